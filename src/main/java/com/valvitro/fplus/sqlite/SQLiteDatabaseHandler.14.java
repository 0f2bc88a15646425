package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.ProvinceDistrict;
import com.valvitro.fplus.pojo.StoreGroup;
import com.valvitro.fplus.pojo.TransactionCancel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

	public List<TransactionCancel> getTransactionCancelByInvoiceNo(String saleCode, String invoiceNo){
		List<TransactionCancel> list = new ArrayList<TransactionCancel>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT * FROM AllTransactions "
				+ "WHERE saleCode = ?"
				+ " AND (" + " TransactionStatus IN ("
				+ "'New')) " + "AND OrderStatusID = '1' "
				+ "AND orderID  LIKE ? "
				+ "ORDER BY datetime(OrderDateSqliteFormat) DESC";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), "%" + invoiceNo + "%"});
		if (cursor.moveToFirst()) {
			do {
				TransactionCancel transactionCancel = new TransactionCancel();
				transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
				transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
				transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));
				list.add(transactionCancel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
		
	}
	
	public List<StoreGroup> getAllStoreGroupList() {
		List<StoreGroup> storeGroups = new ArrayList<StoreGroup>();
		String selectQuery = "SELECT  * FROM StoreGroup";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				StoreGroup _storeGroup = new StoreGroup();
				_storeGroup.setStoreGroupID(cursor.getString(cursor.getColumnIndex("StoreGroupID")));
				_storeGroup.setStoreGroupName(cursor.getString(cursor.getColumnIndex("StoreGroupName")));
				storeGroups.add(_storeGroup);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return storeGroups;
	}
	
	public void addProvinceDistrictToSQLite(List<ProvinceDistrict> provinceDistricts){
	SQLiteDatabase db	= this.getWritableDatabase();
		for(ProvinceDistrict provinceDistrict : provinceDistricts){
			ContentValues valuesProvinceDistrict = new ContentValues();
			valuesProvinceDistrict.put("ProvinceID", provinceDistrict.getProvinceID().trim());
			valuesProvinceDistrict.put("ProvinceName", provinceDistrict.getProvinceName().trim());
			valuesProvinceDistrict.put("DistrictFullString", provinceDistrict.getDistrictFullString().trim());
			valuesProvinceDistrict.put("PostCode", provinceDistrict.getPostCode().trim());
			db.insertWithOnConflict("ProvinceDistrict", null, valuesProvinceDistrict, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("ProvinceDistrict", "Y");
		db.close();
	}

	public void deleteAllWithdraws(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Withdraws", null, null);
		db.delete("WithdrawsDetail", null, null);
		db.close();
	}
	
	public void deleteAllData(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Products", null, null);
		db.delete("Stocks", null, null);
		db.delete("ProductCatalog", null, null);
		db.delete("Stores", null, null);
		db.delete("StoreTemp", null, null);
		db.delete("StoreGroup", null, null);
		db.delete("StoreArea", null, null);
		db.delete("ProvinceDistrict", null, null);
		db.delete("Orders", null, null);
		db.delete("UpdateStock", null, null);
		db.delete("Unit", null, null);
		db.delete("OrderDetail", null, null);
		db.delete("CancelBill", null, null);
		db.delete("AllTransactions", null, null);
		db.delete("Promotion", null, null);
		db.delete("Promotions", null, null);
		db.delete("Withdraw", null, null);
		db.delete("WithdrawDetail", null, null);
		db.delete("Promotions", null, null);
		db.delete("GiveHeader", null, null);
		db.delete("GiveProduct", null, null);
		db.delete("GiveSave", null, null);
		db.delete("GiveSaveHeader", null, null);
		db.delete("GiveSaveDetail", null, null);
		db.delete("VisitCheck", null, null);

		db.close();
	}
	
	public void deleteAllData2(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("AllTableStatus", null, null);
		db.delete("Products", null, null);
		db.delete("Stocks", null, null);
		db.delete("ProductCatalog", null, null);
		db.delete("Stores", null, null);
		db.delete("StoreTemp", null, null);
		db.delete("StoreGroup", null, null);
		db.delete("StoreArea", null, null);
		db.delete("ProvinceDistrict", null, null);
		db.delete("Orders", null, null);
		db.delete("UpdateStock", null, null);
		db.delete("Unit", null, null);
		db.delete("OrderDetail", null, null);
		db.delete("CancelBill", null, null);
		db.delete("AllTransactions", null, null);
		db.delete("Promotion", null, null);
		db.delete("PromotionCr", null, null);
		db.delete("Withdraw", null, null);
		db.delete("WithdrawDetail", null, null);
		db.delete("ExOrder", null, null);
		db.delete("ExDetail", null, null);
		db.delete("GiveType", null, null);
		db.delete("VisitStoreDetail", null, null);
		db.delete("VisitRoute", null, null);
		db.delete("VisitNotSaleCause", null, null);
		db.delete("VisitSave", null, null);
		db.delete("SaleBC", null, null);
		db.delete("Transfer", null, null);
		db.delete("Transfer_Detail", null, null);
		db.delete("Transfer_Type", null, null);
		db.delete("Transfer_Status", null, null);
		db.delete("SKU", null, null);
		db.delete("LinkUpdateAPK", null, null);
		db.delete("PostCode", null, null);
		db.delete("Withdraws", null, null);
		db.delete("WithdrawsDetail", null, null);
		db.delete("WithdrawsDestination", null, null);
		db.delete("MoneyTransfer", null, null);
		db.delete("RouteSet", null, null);
		db.delete("RouteDetail", null, null);
		db.delete("RouteStore", null, null);
		db.delete("RouteSave", null, null);
		db.delete("RouteSave_NEW", null, null);
		db.delete("RouteName", null, null);
		db.delete("Log", null, null);
		db.delete("ShopType", null, null);
		db.delete("CollectGetValues", null, null);
		db.delete("CollectChangeValues", null, null);
		db.delete("CollectSave", null, null);
		db.delete("CollectSaveDetail", null, null);
		db.delete("Promotions", null, null);
		db.delete("GiveHeader", null, null);
		db.delete("GiveProduct", null, null);
		db.delete("GiveSave", null, null);
		db.delete("GiveSaveHeader", null, null);
		db.delete("GiveSaveDetail", null, null);
		db.delete("VisitCheck", null, null);
		db.delete("OrderPromotion", null, null);
		db.delete("Quota", null, null);
		db.delete("ImageCustomer", null, null);
		db.delete("QRPayReceive", null, null);
		db.delete("ProductOnpack", null, null);

		db.close();
	}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogName(String saleCode, String productCatalogName){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				String sellPrice="0";
				String productQSize="";
				String unitName="";
				String itemCodeID="";
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					productQSize = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					itemCodeID =  curPro.getString(curPro.getColumnIndex("ItemCodeID"));
				}
				if(curPro != null){
					curPro.close();
				}
				
				String[] units = productQSize.trim().split("\\*");
				String[] unitLefts = unitName.trim().split("/");
				List<Integer> qSizeList = computeSplitQSize(units);
				LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
				for(int i = 0; i < units.length; i++){
					unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
				}
				
				AvailableProduct availableProduct = new AvailableProduct();
				availableProduct.setName(cursor.getString(3));
				availableProduct.setPrice(sellPrice);
				availableProduct.setUnitLeft(cursor.getString(4));
				availableProduct.setUnitSizeMap(unitSizeMap);
				availableProduct.setItemCodeID(itemCodeID);
				
				results.add(availableProduct);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	public List<String> getProductQSizeListByProductCatalogName(String saleCode, String productCatalogName){
		List<String> results = new ArrayList<String>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT DISTINCT ProductQSize FROM Products WHERE ItemCodeID = ? ORDER BY ProductQSize", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					do{
						if(!results.contains(curPro.getString(curPro.getColumnIndex("ProductQSize")))){
							results.add(curPro.getString(curPro.getColumnIndex("ProductQSize")));
						}
					}while(curPro.moveToNext());
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
public List<String> getItemWeightListByProductCatalogName(String saleCode, String productCatalogName){
		List<String> results = new ArrayList<String>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? ORDER BY ItemWeight", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					do{
						if(!results.contains(curPro.getString(curPro.getColumnIndex("ItemWeight")))){
							results.add(curPro.getString(curPro.getColumnIndex("ItemWeight")));
						}
					}while(curPro.moveToNext());
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}

public List<String> getBrandNameListByProductCatalogName(String saleCode, String productCatalogName){
	List<String> results = new ArrayList<String>();
	String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
	String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
	SQLiteDatabase db = this.getWritableDatabase();
	
	Cursor cursor = db.rawQuery(query, queryArgs);
	if (cursor.moveToFirst()) {
		do {
			Cursor curPro = db.rawQuery("SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
			if(curPro.moveToFirst()){
				do{
					if(!results.contains(curPro.getString(curPro.getColumnIndex("BrandName")))){
						results.add(curPro.getString(curPro.getColumnIndex("BrandName")));
					}
				}while(curPro.moveToNext());
			}
			if(curPro != null){
				curPro.close();
			}
			
		} while (cursor.moveToNext());
	}
	if (cursor != null) {
		cursor.close();
	}
	return results;
}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndProductQSize(String saleCode, String productCatalogName, String productQSize){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ProductQSize = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					
					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}
					
					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					
					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndItemWeight(String saleCode, String productCatalogName, String itemWeight){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ItemWeight = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					
					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}
					
					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					
					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	//By ItemCodeID
	public LinkedHashMap<String, Integer> getUnitSizeMapFromByCodeID(String itemCodeID){
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(itemCodeID)});
		LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
		if(curPro.moveToFirst()){
			String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
			String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));

			String[] units = productQSize2.trim().split("\\*");
			String[] unitLefts = unitName.trim().split("/");
			List<Integer> qSizeList = computeSplitQSize(units);
			for(int i = 0; i < units.length; i++){
				unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
			}
		}else {
			Log.e("ERROR_DATA_NOT_EXIST", "class: SQLiteDatabastHnalder | method getUnitSizeMapFromByCodeID(...) | Cannot find product by itemCodeID = " + itemCodeID);
		}
		curPro.close();
		db.close();
		return unitSizeMap;
	}

	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode, String productCatalogName, String brandName, String itemWeight){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?"
				+" AND StockRemain > 0";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?"
						+" AND BrandName = ? AND ItemWeight = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					String itemCodeID = curPro.getString(curPro.getColumnIndex("ItemCodeID"));

					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}

					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					availableProduct.setItemCodeID(itemCodeID);

					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}


}
