package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.Order;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.StoreApproved;
import com.valvitro.fplus.pojo.StoreArea;
import com.valvitro.fplus.pojo.StoreGroup;
import com.valvitro.fplus.pojo.StoreTemp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper{
	
	//INSERT ORDER DETAIL
	public void addOrderDetailSyncList(List<OrderDetail> OrderDetailList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (OrderDetail orderDetail : OrderDetailList) {
			ContentValues values = new ContentValues();
			values.put("ItemCodeID", orderDetail.getItemCodeID()); 
			values.put("ItemFreeStatus", orderDetail.getItemFreeStatus()); 
			values.put("ItemSequence", orderDetail.getItemSequence());
			values.put("OrderItemDiscount", orderDetail.getOrderItemDiscount()); 
			values.put("OrderItemQuantity", orderDetail.getOrderItemQuantity()); 
			values.put("OrderItemSellPrice", orderDetail.getOrderItemSellPrice()); 
			values.put("UnitCode", orderDetail.getUnitCode()); 
			values.put("TotalOrderAmountAsSmallestUnit", orderDetail.getTotalOrderAmountAsSmallestUnit()); 
			values.put("OrderID", orderDetail.getOrderID());
			values.put("SaleCode", orderDetail.getSaleCode());
			
			db.insertWithOnConflict("OrderDetail", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		db.close(); // Closing database connection	
		
	}
	
	public void INSERT_addOrderDetailSyncList(List<OrderDetail> OrderDetailList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (OrderDetail orderDetail : OrderDetailList) {
			ContentValues values = new ContentValues();
			values.put("ItemCodeID", orderDetail.getItemCodeID()); 
			values.put("ItemFreeStatus", orderDetail.getItemFreeStatus()); 
			values.put("ItemSequence", orderDetail.getItemSequence());
			values.put("OrderItemDiscount", orderDetail.getOrderItemDiscount()); 
			values.put("OrderItemQuantity", orderDetail.getOrderItemQuantity()); 
			values.put("OrderItemSellPrice", orderDetail.getOrderItemSellPrice()); 
			values.put("UnitCode", orderDetail.getUnitCode()); 
			values.put("TotalOrderAmountAsSmallestUnit", orderDetail.getTotalOrderAmountAsSmallestUnit()); 
			values.put("OrderID", orderDetail.getOrderID());
			values.put("SaleCode", orderDetail.getSaleCode());
			
			db.insertWithOnConflict("OrderDetail", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("OrderDetail", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	public List<Order> getOrderListFromSaleCodeAndStoreID(String SaleCode, String StoreID) {
		List<Order> orderList = new ArrayList<Order>();
		String selectQuery = " SELECT OrderDate, OrderAmount, orderID, saleCode, StoreID "
				+ " FROM AllTransactions"
				+ " WHERE saleCode = ? "
				+ " AND StoreID = ? "
				+ " AND OrderDateSqliteFormat >= '2017-01-01 00:00:00' "
				+ " AND OrderStatusID != '5'"
				+ " ORDER BY datetime(OrderDateSqliteFormat) DESC";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(SaleCode), String.valueOf(StoreID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				
				Order order = new Order();
				
				order.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
				order.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
				order.setOrderID(cursor.getString(cursor.getColumnIndex("orderID")));
				order.setSaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
				order.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
				orderList.add(order);
				
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return orderList;  
	}
	
	
	//INSERT STORE
	public void addStoreListToSQLite(List<Store> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (Store store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("Admin_Login", store.getAdminLogin());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAbout", store.getStoreAbout());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDateUpdate", store.getStoreDateUpdate());
			values.put("StoreDebtor", store.getStoreDebtor());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreEnable", store.getStoreEnable());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreID", store.getStoreID());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("Store_s", store.getStore_s());
			values.put("TopProductsStr", store.getStoreTopProductsStr());
			values.put("TotalAmount", store.getStoreTotalAmount());
			values.put("storeTaxID", store.getStoreTaxID());
			
			db.insertWithOnConflict("Stores", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Stores", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	
	//ADD STORE TEMP
	public void addStoreTempListToSQLite(List<StoreTemp> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreTemp store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID2());
			values.put("Sync", "Yes");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		db.close(); // Closing database connection	
		
	}
	
	public void INSERT_addStoreTempListToSQLite(List<StoreTemp> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreTemp store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID2());
			values.put("Sync", "Yes");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreTemp", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	public int addApprovedStoreList(List<StoreApproved> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		int countSuccess = 0;
		
		for (StoreApproved store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDateUpdate", store.getStoreDateUpdate());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreID", store.getNewStoreID());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("Store_s", store.getStore_status());
			
			// only move the store over when its temp row was removed
			int storeTempDel = db.delete("StoreTemp", "TempStoreID = ?",new String[] { store.getTempStoreID() });
			if(storeTempDel!=0){
				db.insertWithOnConflict("Stores", null, values,SQLiteDatabase.CONFLICT_REPLACE);
				countSuccess++;
			}
		}
		
		db.close(); // Closing database connection	
		return countSuccess;
		
	}
	
	//ADD STORE TEMP
	public void addStoreTempToSQLite(StoreTemp store) {
		SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID());
			values.put("Sync", "No");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE TEMP
	public List<StoreTemp> getStoreTempByStoreID(String saleCode, String storeID) {
		List<StoreTemp> StoreTempList = new ArrayList<StoreTemp>();
		String selectQuery = "SELECT " +
				" TempStoreID," +
				"SaleCode," +
				"StoreAddress," +
				"StoreArea," +
				"StoreContactHour," +
				"StoreDistrict," +
				"StoreGroup," +
				"StoreLocationLatitude," +
				"StoreLocationLongitude," +
				"StoreMobile," +
				"StoreName," +
				"StorePostcode," +
				"StoreProvince," +
				"StoreTel," +
				"StoreType," +
				"StoreTaxID" +
				" FROM StoreTemp" +
				" WHERE SaleCode = ? AND TempStoreID = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(saleCode), String.valueOf(storeID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				StoreTemp store = new StoreTemp();
				
				store.setTempStoreID(cursor.getString(cursor.getColumnIndex("TempStoreID")));
				store.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
				store.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
				store.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
				store.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
				store.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
				store.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
				store.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
				store.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
				store.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
				store.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
				store.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
				store.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
				store.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
				store.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
				store.setStoreTaxID(cursor.getString(cursor.getColumnIndex("StoreTaxID")));
				
				StoreTempList.add(store);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return StoreTempList;  
	}
	
	//ADD STORE GROUP
	public void addStoreGroupListToSQLite(List<StoreGroup> StoreGroupList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreGroup storeGroup : StoreGroupList) {
			ContentValues values = new ContentValues();
			values.put("StoreGroupID", storeGroup.getStoreGroupID()); 
			values.put("StoreGroupName", storeGroup.getStoreGroupName()); 
			
			db.insertWithOnConflict("StoreGroup", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreGroup", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE GROUP COUNT
	public int getStoreGroupCount() {
		String countQuery = "SELECT  * FROM StoreGroup";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET ALL STORE GROUP
	public LinkedHashMap<String, String> getAllLinkedHashMapStoreGroup() {
		LinkedHashMap<String, String> storeGroupList = new LinkedHashMap<String, String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM StoreGroup";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				
				storeGroupList.put(cursor.getString(cursor.getColumnIndex("StoreGroupName")), cursor.getString(cursor.getColumnIndex("StoreGroupID")));
				
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return storeGroupList;  
	}
	
	//ADD STORE AREA
	public void addStoreAreaListToSQLite(List<StoreArea> StoreAreaList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreArea storeArea : StoreAreaList) {
			ContentValues values = new ContentValues();
			values.put("StoreAreaID", storeArea.getStoreAreaID()); 
			values.put("StoreAreaName", storeArea.getStoreAreaName()); 
			
			db.insertWithOnConflict("StoreArea", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreArea", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE AREA COUNT
	public int getStoreAreaCount() {
		String countQuery = "SELECT  * FROM StoreArea";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET PRODUCT COUNT
	public int getProductCount() {
		String countQuery = "SELECT  * FROM Products";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET STORE COUNT
	public int getStoreCount() {
		String countQuery = "SELECT  * FROM Stores";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET STORE COUNT WITH SALECODE
	public int getStoreCountWithSaleCode(String saleCode) {
		String countQuery = "SELECT  * FROM Stores"
				+ " WHERE SaleCode = ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(saleCode) });
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET ALL STORE AREA
	public LinkedHashMap<String, String> getAllLinkedHashMapStoreArea() {
		LinkedHashMap<String, String> storeAreaList = new LinkedHashMap<String, String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM StoreArea";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				storeAreaList.put(cursor.getString(cursor.getColumnIndex("StoreAreaName")), cursor.getString(cursor.getColumnIndex("StoreAreaID")));
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return storeAreaList;  
	}
	
	public int getProductCatalogCount() {
		String countQuery = "SELECT  * FROM ProductCatalog";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	public int getProvinceDistrictCount() {
		String countQuery = "SELECT  * FROM ProvinceDistrict";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	public List<Promotion> getFreeID2() {
		List<Promotion> promotionList = new ArrayList<Promotion>();
		String countQuery = "SELECT Distinct FreeID, ItemCodeBuy, UnitCodeBuyName FROM Promotion"
				+ " WHERE FreeType = '\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Promotion promotion = new Promotion();
				promotion.setFreeID(cursor.getString(0));
				promotion.setItemCodeBuy(cursor.getString(1));
				promotion.setUnitCodeBuyName(cursor.getString(2));
				promotionList.add(promotion);
			} while (cursor.moveToNext());
		}
		
		if (cursor != null)
			cursor.close();
		
		return promotionList;
	        
		
	}
	
	public String getFreeID(String itemCodeBuy, String unitCodeBuyName) {
		String selectQuery = "SELECT FreeID FROM "
				+ "Promotion"
				+ " WHERE FreeType = '\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14'"
				+ " AND ItemCodeBuy = ?"
				+ " AND UnitCodeBuyName = ?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(itemCodeBuy), String.valueOf(unitCodeBuyName) });
		cursor.moveToFirst();
		String freeID = cursor.getString(0);
		
		if (cursor != null)
			cursor.close();
		
		return freeID;
	        
		
	}
	
	//GET STORE ABOUT
	public String getStoreAbout(String StoreID) {
		String countQuery = "SELECT StoreAbout FROM Stores"
				+ " WHERE StoreID = ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(StoreID) });

		cursor.moveToFirst();
		String storeAbout = cursor.getString(0);
		
		if (cursor != null)
			cursor.close();
		
		return storeAbout;
	}
	
	//GET ALL PRODUCTS
	public List<Product> getAllProducts() {
		List<Product> productList = new ArrayList<Product>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Product product = new Product();
				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		// return current productList
		return productList;  
	}
	
	//GET LIST OF PRODUCTS BY ITEMCODEID
	public ArrayList<Product> getProductsByItemCodeID(String itemCodeID) {
		ArrayList<Product> productList = new ArrayList<Product>();
				String selectQuery = "SELECT  * FROM Products"
						+ " WHERE ItemCodeID = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(itemCodeID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Product product = new Product();
				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		// return current productList
		return productList;  
	}

}
