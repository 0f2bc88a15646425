package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Promotions;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

	/*
	*
	* For Promotion
	*
	* */

	public ArrayList<Promotions> getMatchPromotion_AfterBill_Spac(Promotions data){
		ArrayList<Promotions> res = new ArrayList<>();

		String strSQL =	  " SELECT DISTINCT  a.ITEMCODE_BUY " +
							  ",  a.GROUP_BUY" +
							  ",  a.FLAVOUR_BUY" +
							  ",  a.WEIGHT_BUY" +
							  ",  a.BRAND_BUY" +
							  ",  a.QTY_FREE " +
							  ",  a.STEP_CODE " +
							  " FROM Promotions a  " +
							  " WHERE a.FREE_ID = ? " +
							  "  AND ITEMCODE_BUY = ? " +
							 " " +
							  " AND  CASE WHEN a.PRICE_BUY != '-'  " +
							  "  THEN CAST(a.PRICE_BUY AS DECIMAL) <= CAST(? AS DECIMAL)  " +
							  "  ELSE CAST(a.QTY_BUY AS INTEGER) <= CAST(? AS DECIMAL)  " +
							  "  END  " +
							 " " +
							  " ORDER BY  CASE " +
							  "   WHEN a.PRICE_BUY != '-'  THEN CAST(a.PRICE_BUY AS DECIMAL) " +
							  "  ELSE CAST(a.QTY_BUY AS INTEGER)  " +
							  " END  DESC LIMIT 1";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(data.getFREE_ID()), String.valueOf(data.getITEMCODE_BUY()),
				String.valueOf(data.getPRICE_BUY()), String.valueOf(data.getQTY_BUY())});
		cursor.moveToFirst();
		if (cursor.moveToFirst()) {
			do {
				Promotions item = new Promotions();
				item.setFREE_ID(data.getFREE_ID());
				item.setITEMCODE_BUY(data.getITEMCODE_BUY());
				item.setQTY_BUY(data.getQTY_BUY());
				item.setPRICE_BUY(data.getPRICE_BUY());
				item.setQTY_FREE(cursor.getString(cursor.getColumnIndex("QTY_FREE")));
				item.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));
				res.add(item);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public ArrayList<OrderPromotion> getResAfterBill_Spec(ArrayList<Promotions> itemList,String type) {

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = " SELECT DISTINCT a.*, " +
							" (SELECT COUNT(*) FROM Promotions b WHERE b.FREE_ID = a.FREE_ID AND b.STEP_CODE = a.STEP_CODE) AS COUNT " +
			                " FROM Promotions a  " +
							" WHERE a.PROMOTION_TYPE = ? " +
							" ORDER BY a.FREE_ID, a.STEP_CODE ";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(type)});
		cursor.moveToFirst();
		if (cursor.moveToFirst()) {
			String multiple = "0";
			int COUNTDETAIL = 0;
			String freeId = "";
			do {
				for (int i = 0; i <= itemList.size() - 1; i++) {
					if(itemList.get(i).getITEMCODE_BUY().equals(cursor.getString(cursor.getColumnIndex("ITEMCODE_BUY")))){
						if(freeId.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"))))
						{
							COUNTDETAIL = COUNTDETAIL+1;

							// whole number of step quantities bought
							int buyQty = Integer.parseInt(itemList.get(i).getQTY_BUY());
							int stepQty = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
							double mul = buyQty / stepQty;

							if(mul <= Double.parseDouble(multiple)){
								multiple = String.valueOf(mul);
							}

							freeId = cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"));

						}else{
							COUNTDETAIL = 1;

							int buyQty = Integer.parseInt(itemList.get(i).getQTY_BUY());
							int stepQty = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
							double mul = (buyQty / stepQty);
							multiple = String.valueOf(mul);

							freeId = cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"));

						}

						String qtybuy = itemList.get(i).getQTY_BUY();
						String priceBuy = itemList.get(i).getPRICE_BUY();

						break;
					}
				}

				if (COUNTDETAIL == cursor.getInt(cursor.getColumnIndex("COUNT"))) {
					boolean callQuota = false;

					if (InQuota(cursor.getString(cursor.getColumnIndex("FREE_ID")))){
						callQuota = true;
					}else{
						callQuota = false;
					}

					OrderPromotion orderPromotion = new OrderPromotion();
					String COMBO = "";

					orderPromotion.setORDER_ID("");
					orderPromotion.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex("FREE_ID")));
					orderPromotion.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex("PROMOTION_NAME")));
					if(cursor.getString(cursor.getColumnIndex("ITEMCODE_FREE")).equals("-")){
						COMBO = getFreeItemByGroup(cursor.getString(cursor.getColumnIndex("GROUP_FREE")),cursor.getString(cursor.getColumnIndex("FLAVOUR_FREE"))
								,cursor.getString(cursor.getColumnIndex("WEIGHT_FREE")),cursor.getString(cursor.getColumnIndex("BRAND_FREE")));
					}else{
						COMBO = cursor.getString(cursor.getColumnIndex("ITEMCODE_FREE"));
					}

					double qty = Double.parseDouble(multiple);

					Double d = new Double(qty);
					int finalQty = d.intValue();

					int QTY = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_FREE")));
					QTY = QTY * finalQty;

					orderPromotion.setITEMCODE_ID(COMBO);
					if(callQuota){
						if(getQuotaRemain(cursor.getString(cursor.getColumnIndex("FREE_ID"))) < QTY){
							orderPromotion.setQTY(String.valueOf(getQuotaRemain(cursor.getString(cursor.getColumnIndex("FREE_ID")))));
						}else{
							orderPromotion.setQTY(String.valueOf(QTY));
						}
					}else{
						orderPromotion.setQTY(String.valueOf(QTY));
					}

					orderPromotion.setUNIT_NAME(getSUnitName(COMBO));
					orderPromotion.setTYPE("COMBO_FREEITEM");
					orderPromotion.setQTY_BUY("-");
					orderPromotion.setPRICE_BUY("-");
					orderPromotion.setCOUP_ID("-");
					orderPromotion.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));

					if(callQuota){
						if(Integer.parseInt(orderPromotion.getQTY()) > 0){
							orderPromotionList.add(orderPromotion);
						}
					}else{
						orderPromotionList.add(orderPromotion);
					}

				}

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getFreeItemToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																 String item_code, String catalog, String weight, String flavour, String brand,
																  String qtyBuy, String priceBuy, String step
																) {

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT  ?," +
							" ?," +
							" (SELECT b.PROMOTION_NAME FROM Promotions b WHERE b.FREE_ID = ?)," +
							" a.ItemCodeID," +
							"  ?," +
							" a.UnitName," +
							" ? " +
							"FROM Products a  WHERE a.ItemCodeID IS NOT NULL ";
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(orderId));
		args.add(String.valueOf(freeId));
		args.add(String.valueOf(freeId));
		args.add(String.valueOf(qtyStep));
		args.add(String.valueOf(type));

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND a.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND a.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND a.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND a.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND a.CatalogName = ? ";
			args.add(catalog);
		}

		strSQL = strSQL + " AND a.IS_OPEN = 'Y' " +
							"ORDER BY a.ItemCodeID LIMIT 1";

		Log.e("echo","item : \n"+strSQL);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, args.toArray(new String[0]));
		if (cursor.moveToFirst()) {
			do {
				String finalQty = "0";

				boolean callQuota = false;
				if (InQuota(cursor.getString(1))){
					callQuota = true;

				}else{
					callQuota = false;
				}

				// qtyStep is "freeQty:stepSize:P|Q"; a plain number is used as the quantity itself
				String[] countFree = cursor.getString(4).split(":");

				try {
					double salesPrice = Double.parseDouble(countFree[1]);
					double salesQty = Integer.parseInt(countFree[0]);
					double priceByFree;
					if (countFree[2].equalsIgnoreCase("P")) {
						priceByFree = Double.parseDouble(priceBuy);
					} else {
						priceByFree = Double.parseDouble(qtyBuy);
					}

					int freeSets = new Double(priceByFree / salesPrice).intValue();
					int freeQty = new Double(freeSets * salesQty).intValue();

					if(callQuota){
						if(getQuotaRemain(cursor.getString(1)) < freeQty){
							finalQty = String.valueOf(getQuotaRemain(cursor.getString(1)));
						}else{
							finalQty =String.valueOf(freeQty);
						}
					}else{
						finalQty =String.valueOf(freeQty);
					}

				}catch (Exception e){
					if(callQuota){
						if(getQuotaRemain(cursor.getString(1)) < Integer.parseInt(cursor.getString(4))){
							finalQty = String.valueOf(getQuotaRemain(cursor.getString(1)));
						}else{
							finalQty =cursor.getString(4);
						}
					}else{
						finalQty =cursor.getString(4);
					}
				}

				OrderPromotion orderPromotion = new OrderPromotion();
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(finalQty);
				orderPromotion.setUNIT_NAME(getSUnitName(cursor.getString(3)));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				if(callQuota){
					if(Integer.parseInt(orderPromotion.getQTY()) > 0){
						orderPromotionList.add(orderPromotion);
					}
				}else{
					orderPromotionList.add(orderPromotion);
				}

			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();
		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																 String item_code, String catalog, String weight, String flavour, String brand,
																   String qtyBuy, String priceBuy, String step
																) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT DISTINCT" +
				"  ?, " +
				" ?," +
				" a.PROMOTION_NAME," +
				" '-' AS ItemCodeID," +
				" ? AS Qty," +
				" '\u0e1a\u0e32\u0e17'," +
				" ? " +
				" FROM Promotions a " +
				" WHERE a.Free_ID = ? ";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId), String.valueOf(freeId),
				 String.valueOf(qtyStep), String.valueOf(type), String.valueOf(freeId)});
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format(Double.parseDouble(cursor.getString(4)))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountPercentToOrderPromotion2(String orderId,String freeId, String qtyStep, String type,
																		 String item_code, String catalog, String weight, String flavour, String brand,
																		 ArrayList<OrderDetail> orderDetailList, String total_price, String qtyBuy, String priceBuy, String step) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		double discount = 0;
		for (int i = 0; i <= orderDetailList.size() - 1; i++) {
			boolean isMatch = checkProductInGFWB(orderDetailList.get(i).getItemCodeID(),catalog, weight, flavour, brand);
			if (isMatch) {
				discount += Double.parseDouble(orderDetailList.get(i).getTotalPrice()) - Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
			}
		}

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(orderId));
		args.add(String.valueOf(freeId));

		String strSQL = "SELECT DISTINCT " +
				"  ? AS OrderID, " +
				" ? AS FreeID," +
				" a.PROMOTION_NAME AS PROMOTION_NAME,"+
				" '-' AS ItemCodeID," +
				" (" +
				"  ((" +
				"  CASE WHEN " +
					"    (SELECT CAST(SUM(x.TOTAL_PRICE) AS DECIMAL) " +
					"   FROM Orders z INNER JOIN " +
					"   (" +
					"     SELECT " +
					"       q.OrderID AS ORDER_ID," +
					"       SUM((CAST(q.OrderItemSellPrice AS DECIMAL) * CAST(q.OrderItemQuantity AS INTEGER)) - CAST(q.OrderItemDiscount AS DECIMAL)) AS TOTAL_PRICE " +
					"     FROM OrderDetail q INNER JOIN Products w ON q.ItemCodeID = w.ItemCodeID " +
					"      WHERE w.ItemCodeID IS NOT NULL  " +
					"";

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND w.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND w.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND w.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND w.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND w.CatalogName = ? ";
			args.add(catalog);
		}

					strSQL = strSQL +
					"     GROUP BY q.OrderID " +
					"        ) x " +
					"     ON z.ORDER_ID = x.ORDER_ID " +
					"        WHERE z.COMBO_STATUS = 'OPEN'  " +
					"AND z.COMBO_NO = ?" +
					") IS NULL  " +
					" THEN CAST('0.0' AS DECIMAL)    ELSE     (SELECT CAST(SUM(x.TOTAL_PRICE) AS DECIMAL)    " +
					"  FROM Orders z INNER JOIN " +
					"        (" +
					"          SELECT" +
					"            q.OrderID AS ORDER_ID," +
					"            SUM((CAST(q.OrderItemSellPrice AS DECIMAL) * CAST(q.OrderItemQuantity AS INTEGER)) - CAST(q.OrderItemDiscount AS DECIMAL)) AS TOTAL_PRICE " +
					"          FROM OrderDetail q INNER JOIN Products w ON q.ItemCodeID = w.ItemCodeID  " +
					"           WHERE w.ItemCodeID IS NOT NULL  ";
		args.add(String.valueOf(total_price));

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND w.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND w.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND w.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND w.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND w.CatalogName = ? ";
			args.add(catalog);
		}

					strSQL = strSQL +
					"     GROUP BY q.OrderID " +
					"        ) x " +
					"     ON z.ORDER_ID = x.ORDER_ID  " +
					"        WHERE z.COMBO_STATUS = 'OPEN'  " +
					"AND z.COMBO_NO = ?" +
					")    END     + CAST(? AS DECIMAL)   )) " +
					" ) AS Qty," +
					"  '\u0e1a\u0e32\u0e17' AS UnitName," +
					"  ? AS Type  " +
					"  FROM Promotions a " +
					"  WHERE a.Free_ID = ? LIMIT 1";
		args.add(String.valueOf(total_price));
		args.add(String.valueOf(discount));
		args.add(String.valueOf(type));
		args.add(String.valueOf(freeId));

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, args.toArray(new String[0]));
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format((Double.parseDouble(priceBuy)/100) * Double.parseDouble(qtyStep))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountPercentToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																		String item_code, String catalog, String weight, String flavour, String brand,
																		String qtyBuy, String priceBuy, ArrayList<OrderDetail> orderDetailList, String step) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		double discount = 0;
		for (int i = 0; i <= orderDetailList.size() - 1; i++) {
			boolean isMatch = checkProductInGFWB(orderDetailList.get(i).getItemCodeID(),catalog, weight, flavour, brand);
			if (isMatch) {
				discount += Double.parseDouble(orderDetailList.get(i).getTotalPrice()) - Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
			}
		}

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT DISTINCT " +
				"  ? AS OrderID, " +
				" ? AS FreeID," +
				" a.PROMOTION_NAME AS PROMOTION_NAME,"+
				" '-' AS ItemCodeID," +
				" (" +
				"  ((" +
				"  CASE WHEN '0' IS NULL   THEN CAST('0.0' AS DECIMAL)    ELSE '0'    END     + CAST(? AS DECIMAL)   )) " +
				" ) AS Qty," +
				"  '\u0e1a\u0e32\u0e17' AS UnitName," +
				"  ? AS Type  " +
				"  FROM Promotions a " +
				"  WHERE a.Free_ID = ? LIMIT 1";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId), String.valueOf(freeId),
				 String.valueOf(discount), String.valueOf(type), String.valueOf(freeId)});
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format((Double.parseDouble(cursor.getString(4))/100) * Double.parseDouble(qtyStep))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public boolean checkProductInGFWB(String item_code, String catalog, String weight, String flavour, String brand) {

		String strSQL = "SELECT * FROM Products WHERE ItemCodeID = ? ";
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(item_code));

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND CatalogName = ? ";
			args.add(catalog);
		}

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, args.toArray(new String[0]));
		cursor.moveToFirst();
		boolean res = false;
		if (cursor.moveToFirst()) {
			res = true;
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public boolean checkDuplicateOrderID_updatePAYMENT(String orderId) {

		String strSQL = "SELECT * FROM AllTransactions " +
				"WHERE orderID = ? ";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId)});
		cursor.moveToFirst();
		boolean res = false;
		if (cursor.moveToFirst()) {
			res = true;
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public String getPromotionDesc(String FREE_ID) {
		String id = "-";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT CASE WHEN PROMOTION_DESC IS NOT NULL  " +
				" THEN PROMOTION_DESC ELSE '-'  END  FROM Promotions WHERE FREE_ID = ? LIMIT 1 ";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FREE_ID)});
		cursor.moveToFirst();
		try {
			id = cursor.getString(0);
		}catch (Exception e){
			id = "-";
		}

		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return id;
	}

}
