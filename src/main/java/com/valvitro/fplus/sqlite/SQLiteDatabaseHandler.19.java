package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.pojo.ExDetailJoinProduct;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.util.GenUnitToSmall2;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper{

	public void addExDetailListToSQLite(List<ExDetail> articleDetailList,
										Context context) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("ListPrice", articleDetail.getListPrice());

			if (articleDetail.getProduct_Status().equals("2")) {
				insertValues.put("RealQty", articleDetail.getQty());
				insertValues.put("Qty", articleDetail.getQty());
			} else {
				// Qty is stored converted to the smallest unit, RealQty keeps the entered amount
				String UnitQSize = articleDetail.getUnitQSize();
				String AllUnitCode = articleDetail.getAllUnitCode();
				GenUnitToSmall2 genunit = new GenUnitToSmall2(context);
				String InsertQty = genunit.getSmallQty(articleDetail.getQty(), articleDetail.getUnitCode(), UnitQSize, AllUnitCode);
				insertValues.put("RealQty", articleDetail.getQty());
				insertValues.put("Qty", InsertQty);
			}

			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		database.close();
	}

	public void addExDetailListToSQLite2(List<ExDetail> articleDetailList) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("RealQty", articleDetail.getRealQty());
			insertValues.put("Qty", articleDetail.getQty());
			insertValues.put("ListPrice", articleDetail.getListPrice());
			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		database.close();
	}

	public void INSERT_addExDetailListToSQLite2(List<ExDetail> articleDetailList) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("RealQty", articleDetail.getRealQty());
			insertValues.put("Qty", articleDetail.getQty());
			insertValues.put("ListPrice", articleDetail.getListPrice());
			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		updateTableStatus("ExDetail", "Y");
		database.close();
	}

	public int getVisitSaveSyncNoCount(String saleCode){
		int SyncNoCount = 0;

		String query = "SELECT * FROM VisitSave WHERE SaleCode = ? AND Sync = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(saleCode)});
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getRouteModeSyncNoCount(){
		int SyncNoCount = 0;

		String query = "SELECT * FROM RouteSave WHERE Sync = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getRouteSaveSyncNoCount() {
		int SyncNoCount = 0;
		String query = "SELECT * FROM RouteSave_NEW WHERE SYNC = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getCollectSyncNoCount() {
		int SyncNoCount = 0;

		String query = "SELECT * FROM CollectSave WHERE SYNC = 'NO'";

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount= cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getGiveSaveSyncNoCount() {
		String query = "SELECT * FROM GiveSave WHERE GIVE_SYNC = 'NO'";

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		int  SyncNoCount = cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getExOrderSyncNoCount(String exNo){
		String query = "";
		String[] args = null;
		int SyncNoCount = 0;

		// "-" counts unsynced orders of every ExNO
		if(!exNo.equals("-")){
			query = "SELECT * FROM ExOrder WHERE Sync = 'No' "
					+ " AND ExNO = ? ";
			args = new String[]{exNo};
		} else{
			query = "SELECT * FROM ExOrder WHERE Sync = 'No' ";
		}

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, args);
		SyncNoCount= cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public void stockCutRemain(String ItemCodeID, String Qty, String SaleCode){

		String queryForCheck = "SELECT COUNT(ItemCodeID) From Stocks WHERE ItemCodeID = ? AND SaleCode = ?";

		SQLiteDatabase sqliteDatabaseColumn = this.getWritableDatabase();

		Cursor cursorColumn = sqliteDatabaseColumn.rawQuery(queryForCheck,
				new String[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
		cursorColumn.moveToFirst();
		if (Integer.parseInt(cursorColumn.getString(0)) > 0) {

			String query = "UPDATE Stocks SET StockRemain = StockRemain - ?"
					+ " WHERE ItemCodeID = ? AND SaleCode = ?";

			SQLiteDatabase database = this.getReadableDatabase();
			database.execSQL(query, new Object[]{Qty, String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
			database.close();
		} else {
			Log.e("echo", ItemCodeID + " IS EMPTY IN STOCK...");
		}
	}

	public void stockPlusRemain(String ItemCodeID, String Qty, String SaleCode) {
		String queryForCheck = "SELECT COUNT(ItemCodeID) From Stocks WHERE ItemCodeID = ? AND SaleCode = ?";

		SQLiteDatabase sqliteDatabaseColumn = this.getWritableDatabase();

		Cursor cursorColumn = sqliteDatabaseColumn.rawQuery(queryForCheck,
				new String[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
		cursorColumn.moveToFirst();
		if (Integer.parseInt(cursorColumn.getString(0)) > 0) {
			String query = "UPDATE Stocks SET StockRemain = StockRemain + ?"
					+ " WHERE ItemCodeID = ? AND SaleCode = ?";
			SQLiteDatabase database = this.getReadableDatabase();
			database.execSQL(query, new Object[]{Qty, String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
			database.close();

		} else {
			// no stock row yet for this item and sale code
			stockAddRemain(ItemCodeID, Qty, SaleCode);
		}
	}

	public void stockAddRemain(String ItemCodeID, String Qty, String SaleCode) {

		String query = "INSERT INTO Stocks (ItemCodeID, SaleCode, ProductCatalog, ProductName, StockRemain, StockTotal)"
				+ " VALUES (?, ?, "
				+ "(SELECT CatalogID FROM Products WHERE ItemCodeID = ?), "
				+ "(SELECT ProductName FROM Products WHERE ItemCodeID = ?), ?, '0')";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query, new Object[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode),
				String.valueOf(ItemCodeID), String.valueOf(ItemCodeID), String.valueOf(Qty)});
		database.close();
	}

	public void updateExOrderSync(){
		String query = "";
		query = "UPDATE ExOrder SET Sync = 'Yes'";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query);
		database.close();
	}

	public void updateExOrderStatus(
			String ExNO,
			String Status,
			String Sync,
			String GiveType
	)
	{
		String query = "";
		List<Object> args = new ArrayList<Object>();

		query = "UPDATE ExOrder SET "
				+ " Status = ? "
				+ ", Sync = ? ";
		args.add(String.valueOf(Status));
		args.add(String.valueOf(Sync));

		// "-" leaves GiveType unchanged
		if (!GiveType.equals("-")) {
			query += " , GiveType = ? ";
			args.add(GiveType);
		}

		query += " WHERE ExNO = ? ";
		args.add(String.valueOf(ExNO));

		SQLiteDatabase database = this.getReadableDatabase();

		database.execSQL(query, args.toArray());
		database.close();
	}

	public void updateCollectSync() {
		String query = "";
		query = "UPDATE CollectSave SET SYNC = 'YES'";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query);
		database.close();

	}

	public int getCountGive_ExDateFromGiveOrder(String ExDate) {

		int counter = 0;

		String query = "SELECT COUNT(*) FROM ExOrder" +
				" WHERE SUBSTR(ExNO,3,4)" +
				" = ?";

		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		Cursor cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(ExDate)});

		cursor.moveToFirst();
		counter = cursor.getInt(0);

		if(cursor != null){
			cursor.close();
		}

		return counter;
	}

	public void updateCancelExOrder(String ExNO, String GiveType, String Remark) {

		String query = "UPDATE ExOrder SET "
				+ "GiveType = ?"
				+ ", Remark = Remark||' /ยกเลิกราย"
				+ "การเพราะ "
				+"'||?"
				+ ",  Status = 'ยกเลิก'"
				+ ",  Sync = 'No'"
				+ " WHERE ExNO = ?";

		SQLiteDatabase database = this.getReadableDatabase();

		database.execSQL(query, new Object[]{String.valueOf(GiveType), String.valueOf(Remark), String.valueOf(ExNO)});

		CancelLog(ExNO);
		database.close();

	}

	public List<ExOrder> getAllExOrderBetweenDate(String SaleCode, String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT * FROM ExOrder WHERE "
				+ "SQLiteDateForm BETWEEN ? AND ? AND "
				+ "SaleCode = ? AND "
				+ "GiveType != '99' AND "
				+ "ExType = 'แจกรายการ/แลกซอง'";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));
		args.add(String.valueOf(SaleCode));
		if(ExNO.trim().length() != 0) {
			query = query + " AND ExNO LIKE ?";
			args.add("%" + ExNO + "%");
		}
		if (StoreName.trim().length() != 0) {
			query = query  + " AND StoreName LIKE ?";
			args.add("%" + StoreName + "%");
		}
		query += " ORDER BY SQLiteDateForm DESC";

		Log.e("echo", query);

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(0));
				exorderobj.setExNO(cursor.getString(1));
				exorderobj.setExDate(cursor.getString(2));
				exorderobj.setStoreID(cursor.getString(3));
				exorderobj.setStoreName(cursor.getString(4));
				exorderobj.setStoreAddress(cursor.getString(5));
				exorderobj.setStoreTel(cursor.getString(6));
				exorderobj.setGiveType(cursor.getString(7));
				exorderobj.setRemark(cursor.getString(8));
				exorderobj.setSaleCode(cursor.getString(9));
				exorderobj.setPriceDifference(cursor.getString(10));
				exorderobj.setSqliteDateForm(cursor.getString(11));
				exorderobj.setSync(cursor.getString(12));
				exorderobj.setCN_NO(cursor.getString(13));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public List<ExOrder> changeAllExOrderBetweenDate(String SaleCode, String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT * FROM ExOrder WHERE "
				+ "SQLiteDateForm BETWEEN ? AND ?+1 AND "
				+ "SaleCode = ? AND "
				+ "GiveType != '99' AND "
				+ "ExType = 'ร้านค้าเปลี่ยนสินค้า'";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));
		args.add(String.valueOf(SaleCode));
		if(ExNO.trim().length() != 0) {
			query = query + " AND ExNO LIKE ?";
			args.add("%" + ExNO + "%");
		}
		if (StoreName.trim().length() != 0) {
			query = query  + " AND StoreName LIKE ?";
			args.add("%" + StoreName + "%");
		}
		query += " ORDER BY SQLiteDateForm DESC";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(0));
				exorderobj.setExNO(cursor.getString(1));
				exorderobj.setExDate(cursor.getString(2));
				exorderobj.setStoreID(cursor.getString(3));
				exorderobj.setStoreName(cursor.getString(4));
				exorderobj.setStoreAddress(cursor.getString(5));
				exorderobj.setStoreTel(cursor.getString(6));
				exorderobj.setGiveType(cursor.getString(7));
				exorderobj.setRemark(cursor.getString(8));
				exorderobj.setSaleCode(cursor.getString(9));
				exorderobj.setPriceDifference(cursor.getString(10));
				exorderobj.setSqliteDateForm(cursor.getString(11));
				exorderobj.setSync(cursor.getString(12));
				exorderobj.setCN_NO(cursor.getString(13));
				exorderobj.setStatus(cursor.getString(14));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public List<ExOrder> changeAllExOrderBetweenDate2(String Status, String Sync,String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT "
				+ " ExType, ExNO, ExDate, StoreID, StoreName, StoreAddress, StoreTel, GiveType,"
				+ " Remark, SaleCode, PriceDifference, SQLiteDateForm, Sync, CN_NO, Status "
				+ " FROM ExOrder WHERE ("
				+ "SQLiteDateForm BETWEEN ?"
				+ " AND ?+1) "
				+ " AND ExType = 'ร้านค้าเปลี่ยนสินค้า' ";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));

		// "-" disables the matching filter
		if(!ExNO.trim().equals("-")) {
			query = query  + " AND ExNO LIKE ? ";
			args.add("%" + ExNO + "%");
		}

		if (!StoreName.trim().equals("-")) {
			query = query + " AND StoreName LIKE ? ";
			args.add("%" + StoreName + "%");
		}

		if(!Status.trim().equals("-")){
			query = query + " AND Status = ? ";
			args.add(Status);
		}

		if(!Sync.trim().equals("-")){
			query = query + " AND Sync = ? ";
			args.add(Sync);
		}

		query += " ORDER BY SQLiteDateForm DESC";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(cursor.getColumnIndex("ExType")));
				exorderobj.setExNO(cursor.getString(cursor.getColumnIndex("ExNO")));
				exorderobj.setExDate(cursor.getString(cursor.getColumnIndex("ExDate")));
				exorderobj.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
				exorderobj.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
				exorderobj.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
				exorderobj.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
				exorderobj.setGiveType(cursor.getString(cursor.getColumnIndex("GiveType")));
				exorderobj.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
				exorderobj.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
				exorderobj.setPriceDifference(cursor.getString(cursor.getColumnIndex("PriceDifference")));
				exorderobj.setSqliteDateForm(cursor.getString(cursor.getColumnIndex("SQLiteDateForm")));
				exorderobj.setSync(cursor.getString(cursor.getColumnIndex("Sync")));
				exorderobj.setCN_NO(cursor.getString(cursor.getColumnIndex("CN_NO")));
				exorderobj.setStatus(cursor.getString(cursor.getColumnIndex("Status")));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public String getGiveType(String GiveTypeID) {

		String GiveName = "";

		String query = "SELECT TypeName"
				+ " FROM GiveType"
				+ " WHERE TypeID"
				+ " = ?";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(GiveTypeID)});
		Log.e("echo", "Give\n" + query);

		cursor.moveToFirst();
		GiveName = cursor.getString(0);

		if(cursor != null) {
			cursor.close();
		}

		return GiveName;
	}

	public List<ExDetailJoinProduct> getExDetailJoinProduct(String ExNo){

		List<ExDetailJoinProduct> ExDetailObjJoinList = new ArrayList<ExDetailJoinProduct>();

		String query = "";

		query = "SELECT g.ExNO"
				+ ", (SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO)"
				+ ", g.Seq, p.ItemCodeID, p.ProductName, g.Qty, g.RealQty"
				+ ", (SELECT u.UnitName FROM Unit u INNER JOIN ExDetail f ON u.UnitCode = f.UnitCode"
				+ " WHERE g.UnitCode = f.UnitCode)"
				+ ", g.UnitCode"
				+ ",  p.SellPrice"
				+ ",  p.UnitName"
				+ " FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID"
				+ " WHERE g.ExNO = ?";
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ExNo)});
		if(cursor.moveToFirst()){
			do{
				ExDetailJoinProduct exdetailobj = new ExDetailJoinProduct();
				exdetailobj.setExNO(cursor.getString(0));
				exdetailobj.setExDate(cursor.getString(1));
				exdetailobj.setSeq(cursor.getString(2));
				exdetailobj.setItemCodeID(cursor.getString(3));
				exdetailobj.setProductName(cursor.getString(4));
				exdetailobj.setQty(cursor.getString(5));
				exdetailobj.setRealQty(cursor.getString(6));
				exdetailobj.setUnit(cursor.getString(7));
				exdetailobj.setUnitCode(cursor.getString(8));
				exdetailobj.setPrice(cursor.getString(9));
				exdetailobj.setUnitname(cursor.getString(10));

				ExDetailObjJoinList.add(exdetailobj);
			}while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null){
			cursor.close();
		}

		return ExDetailObjJoinList;
	}

	public List<ExDetailJoinProduct> ExDetailJoinProductGet(String ExNo){

		List<ExDetailJoinProduct> ExDetailObjJoinList = new ArrayList<ExDetailJoinProduct>();

		String query = "";

		query = "SELECT g.ExNO"
				+ ", (SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO)"
				+ ", g.Seq, p.ItemCodeID, p.ProductName, g.Qty, g.RealQty"
				+ ", (SELECT u.UnitName FROM Unit u INNER JOIN ExDetail f ON u.UnitCode = f.UnitCode"
				+ " WHERE g.UnitCode = f.UnitCode)"
				+ ", g.UnitCode"
				+ ", g.Product_Status" // 9
				+ ", g.LOT"

				//////////////////// ExOrder table //////////////////
				+ ", (SELECT n.PriceDifference FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"
				+ ", (SELECT n.StoreID FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreID"
				+ ", (SELECT n.StoreName FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreName"
				+ ", (SELECT n.StoreAddress FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreAddress"
				+ ", (SELECT n.StoreTel FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"
				+ ", (SELECT n.SQLiteDateForm FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"

				+ ",  p.PRICE3"
				+ ",  p.UnitName"

				+ " FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID"
				+ " WHERE g.ExNO = ?"
				+ " AND g.Product_Status != '2'";

		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ExNo)});

		if(cursor.moveToFirst()){
			do{
				ExDetailJoinProduct exdetailobj = new ExDetailJoinProduct();
				exdetailobj.setExNO(cursor.getString(0));
				exdetailobj.setExDate(cursor.getString(1));
				exdetailobj.setSeq(cursor.getString(2));
				exdetailobj.setItemCodeID(cursor.getString(3));
				exdetailobj.setProductName(cursor.getString(4));
				exdetailobj.setQty(cursor.getString(5));
				exdetailobj.setRealQty(cursor.getString(6));
				exdetailobj.setUnit(cursor.getString(7));
				exdetailobj.setUnitCode(cursor.getString(8));
				exdetailobj.setProduct_Status(cursor.getString(9));
				exdetailobj.setLot(cursor.getString(10));
				exdetailobj.setPriceDifference(cursor.getString(11));
				exdetailobj.setStoreName(cursor.getString(13));
				exdetailobj.setStoreAddress(cursor.getString(14));
				exdetailobj.setPrice(cursor.getString(17));
				exdetailobj.setUnitname(cursor.getString(18));

				ExDetailObjJoinList.add(exdetailobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExDetailObjJoinList;
	}

}
