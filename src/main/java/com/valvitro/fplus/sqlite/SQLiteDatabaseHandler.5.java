package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.GiveHeader;
import com.valvitro.fplus.pojo.GiveProduct;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductValues;
import com.valvitro.fplus.pojo.Promotion_Sync;
import com.valvitro.fplus.pojo.Quota;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
	
	public static SQLiteDatabaseHandler sqLiteDatabaseHandlerInstance = null;

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS AllTableStatus");
		db.execSQL("DROP TABLE IF EXISTS Products");
    	db.execSQL("DROP TABLE IF EXISTS Stocks");
    	db.execSQL("DROP TABLE IF EXISTS ProductCatalog");
		db.execSQL("DROP TABLE IF EXISTS Stores");
		db.execSQL("DROP TABLE IF EXISTS StoreTemp");
		db.execSQL("DROP TABLE IF EXISTS StoreGroup");
		db.execSQL("DROP TABLE IF EXISTS StoreArea");
		db.execSQL("DROP TABLE IF EXISTS ProvinceDistrict");
		db.execSQL("DROP TABLE IF EXISTS Orders");
		db.execSQL("DROP TABLE IF EXISTS UpdateStock");
		db.execSQL("DROP TABLE IF EXISTS Unit");
		db.execSQL("DROP TABLE IF EXISTS OrderDetail");
		db.execSQL("DROP TABLE IF EXISTS CancelBill");
		db.execSQL("DROP TABLE IF EXISTS AllTransactions");
    	db.execSQL("DROP TABLE IF EXISTS Promotion");
    	db.execSQL("DROP TABLE IF EXISTS PromotionCr");
    	db.execSQL("DROP TABLE IF EXISTS Withdraw");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawDetail");
    	db.execSQL("DROP TABLE IF EXISTS ExOrder");
    	db.execSQL("DROP TABLE IF EXISTS ExDetail");
    	db.execSQL("DROP TABLE IF EXISTS GiveType");
    	db.execSQL("DROP TABLE IF EXISTS VisitStoreDetail");
    	db.execSQL("DROP TABLE IF EXISTS VisitRoute");
    	db.execSQL("DROP TABLE IF EXISTS VisitNotSaleCause");
    	db.execSQL("DROP TABLE IF EXISTS VisitSave");
    	db.execSQL("DROP TABLE IF EXISTS SaleBC");
    	db.execSQL("DROP TABLE IF EXISTS Transfer");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Detail");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Type");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Status");
    	db.execSQL("DROP TABLE IF EXISTS SKU");
    	db.execSQL("DROP TABLE IF EXISTS LinkUpdateAPK");
    	db.execSQL("DROP TABLE IF EXISTS PostCode");
    	db.execSQL("DROP TABLE IF EXISTS Withdraws");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawsDetail");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawsDestination");
    	db.execSQL("DROP TABLE IF EXISTS MoneyTransfer");
    	db.execSQL("DROP TABLE IF EXISTS RouteSet");
    	db.execSQL("DROP TABLE IF EXISTS RouteDetail");
    	db.execSQL("DROP TABLE IF EXISTS RouteStore");
    	db.execSQL("DROP TABLE IF EXISTS RouteSave");
    	db.execSQL("DROP TABLE IF EXISTS RouteSave_NEW");
    	db.execSQL("DROP TABLE IF EXISTS Log");
    	db.execSQL("DROP TABLE IF EXISTS ShopType");
    	db.execSQL("DROP TABLE IF EXISTS RouteName");
    	db.execSQL("DROP TABLE IF EXISTS CollectGetValues");
        db.execSQL("DROP TABLE IF EXISTS CollectChangeValues");
        db.execSQL("DROP TABLE IF EXISTS CollectSave");
        db.execSQL("DROP TABLE IF EXISTS CollectSaveDetail");
        db.execSQL("DROP TABLE IF EXISTS Promotions");
        db.execSQL("DROP TABLE IF EXISTS GiveHeader");
        db.execSQL("DROP TABLE IF EXISTS GiveProduct");
        db.execSQL("DROP TABLE IF EXISTS GiveSave");
        db.execSQL("DROP TABLE IF EXISTS GiveSaveHeader");
        db.execSQL("DROP TABLE IF EXISTS GiveSaveDetail");
        db.execSQL("DROP TABLE IF EXISTS VisitCheck");
        db.execSQL("DROP TABLE IF EXISTS OrderPromotion");
        db.execSQL("DROP TABLE IF EXISTS Quota");
        db.execSQL("DROP TABLE IF EXISTS ProductValues");
        db.execSQL("DROP TABLE IF EXISTS ImageCustomer");
        db.execSQL("DROP TABLE IF EXISTS QRPayReceive");
        db.execSQL("DROP TABLE IF EXISTS ProductOnpack");
        
		// Create tables again
		onCreate(db);
	}
	public static SQLiteDatabaseHandler getInstance(Context context) {
        if (sqLiteDatabaseHandlerInstance == null) {
            sqLiteDatabaseHandlerInstance =
                    new SQLiteDatabaseHandler(context.getApplicationContext());
        }
        return sqLiteDatabaseHandlerInstance;
    }
	
	public int countAllDataInTable(String tableName) {

		String countQuery = "SELECT COUNT(*) FROM " + tableName;
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    cursor.moveToFirst();
	    int cntRow = 0;
	    try{
	    	cntRow = cursor.getInt(0);
	    }catch(Exception e){}

		if (cursor != null)	{
			cursor.close();
		}

	    return cntRow;
	}
	
	public void deleteFromTable(String tableName) {

		String defineQuery = "DELETE FROM " + tableName;
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(defineQuery, null);
	    cursor.moveToFirst();

		if (cursor != null)	{
			cursor.close();
		}
	    
	}
	
	public void saveOrder(ArrayList<AllTransactions> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (AllTransactions myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("orderID", myObj.getorderID());
		    values.put("saleCode", myObj.getsaleCode());
		    values.put("TransactionStatus", myObj.getTransactionStatus());
		    values.put("ItemFree", myObj.getItemFree());
		    values.put("OrderAddress", myObj.getOrderAddress());
		    values.put("OrderAmount", myObj.getOrderAmount());
		    values.put("OrderComment", myObj.getOrderComment());
		    values.put("OrderCreditDate", myObj.getOrderCreditDate());
		    values.put("OrderCreditDay", myObj.getOrderCreditDay());
		    values.put("OrderDate", myObj.getOrderDate());
		    values.put("OrderDateDelivery", myObj.getOrderDateDelivery());
		    values.put("OrderDis1Per", myObj.getOrderDis1Per());
		    values.put("OrderDiscountAmount", myObj.getOrderDiscountAmount());
		    values.put("OrderEditBy", myObj.getOrderEditBy());
		    values.put("OrderEditDate", myObj.getOrderEditDate());
		    values.put("OrderMobile", myObj.getOrderMobile());
		    values.put("OrderName", myObj.getOrderName());
		    values.put("OrderNote", myObj.getOrderNote());
		    values.put("OrderPostcode", myObj.getOrderPostcode());
		    values.put("OrderStatus", myObj.getOrderStatus());
            values.put("OrderStatusID", myObj.getOrderStatusID());
            values.put("OrderTaxInvoice", myObj.getOrderTaxInvoice());
            values.put("OrderTel", myObj.getOrderTel());
            values.put("OrderType", myObj.getOrderType());
            values.put("OrderVat", myObj.getOrderVat());
            values.put("StockID", myObj.getStockID());
            values.put("StoreID", myObj.getStoreID());
            values.put("OrderDateSqliteFormat", myObj.getOrderDateSqliteFormat());
            values.put("PAYMENT", myObj.getPAYMENT());

            // Inserting Row
            db.insertWithOnConflict("AllTransactions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
	}

    public void saveOrderDetail(ArrayList<OrderDetail> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderDetail myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("ItemCodeID", myObj.getItemCodeID());
		    values.put("ItemFreeStatus", myObj.getItemFreeStatus());
		    values.put("ItemSequence", myObj.getItemSequence());
		    values.put("OrderItemDiscount", myObj.getOrderItemDiscount());
		    values.put("OrderItemQuantity", myObj.getOrderItemQuantity());
		    values.put("OrderItemSellPrice", myObj.getOrderItemSellPrice());
		    values.put("UnitCode", myObj.getUnitCode());
		    values.put("TotalOrderAmountAsSmallestUnit", myObj.getTotalOrderAmountAsSmallestUnit());
		    values.put("OrderID", myObj.getOrderID());
		    values.put("SaleCode", myObj.getSaleCode());

		    // Inserting Row
		    db.insertWithOnConflict("OrderDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.close(); // Closing database connection
	}
	
    public void saveOrderPromotion(ArrayList<OrderPromotion> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderPromotion myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("ORDER_ID", myObj.getORDER_ID());
		    values.put("PROMOTION_ID", myObj.getPROMOTION_ID());
		    values.put("PROMOTION_NAME", myObj.getPROMOTION_NAME());
		    values.put("ITEMCODE_ID", myObj.getITEMCODE_ID());
		    values.put("QTY", myObj.getQTY());
		    values.put("UNIT_NAME", myObj.getUNIT_NAME());
		    values.put("TYPE", myObj.getTYPE());
		    values.put("QTY_BUY", myObj.getQTY_BUY());
		    values.put("PRICE_BUY", myObj.getPRICE_BUY());
		    values.put("COUP_ID", myObj.getCOUP_ID());
		    values.put("STEP_CODE", myObj.getSTEP_CODE());

		    db.insertWithOnConflict("OrderPromotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.close(); // Closing database connection
	}
	
	public void INSERT_addOrderPromotionToSQLite(ArrayList<OrderPromotion> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderPromotion myObj : myObjs) {
	            ContentValues values = new ContentValues();
	            values.put("ORDER_ID", myObj.getORDER_ID());
	            values.put("PROMOTION_ID", myObj.getPROMOTION_ID());
	            values.put("PROMOTION_NAME", myObj.getPROMOTION_NAME());
	            values.put("ITEMCODE_ID", myObj.getITEMCODE_ID());
	            values.put("QTY", myObj.getQTY());
	            values.put("UNIT_NAME", myObj.getUNIT_NAME());
	            values.put("TYPE", myObj.getTYPE());
	            values.put("QTY_BUY", myObj.getQTY_BUY());
	            values.put("PRICE_BUY", myObj.getPRICE_BUY());
	            values.put("COUP_ID", myObj.getCOUP_ID());
                values.put("STEP_CODE", myObj.getSTEP_CODE());

	            db.insertWithOnConflict("OrderPromotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("OrderPromotion", "Y");
        db.close(); // Closing database connection
	}
	
	public void INSERT_addQuotaToSQLite(ArrayList<Quota> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (Quota myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("ID_QUOTA", myObj.getID_QUOTA());
			values.put("PRO_CODE", myObj.getPRO_CODE());
			values.put("ITNO", myObj.getITNO());
			values.put("QUOTA_GROUP", myObj.getQUOTA_GROUP());
			values.put("QUOTA_BRAND", myObj.getQUOTA_BRAND());
			values.put("QUOTA_WEIGHT", myObj.getQUOTA_WEIGHT());
			values.put("QUOTA_FLAVOUR", myObj.getQUOTA_FLAVOUR());
			values.put("QUOTA", myObj.getQUOTA());
			values.put("QUOTA_USE", myObj.getQUOTA_USE());
			db.insertWithOnConflict("Quota", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("Quota", "Y");
		db.close(); // Closing database connection
	}
	
	public void INSERT_addProductValuesToSQLite(ArrayList<ProductValues> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (ProductValues myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("TYPE", myObj.getTYPE());
			values.put("VALUE", myObj.getVALUE());
			values.put("UNIT", myObj.getUNIT());
			values.put("IS_OPEN", myObj.getIS_OPEN());
			db.insertWithOnConflict("ProductValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("ProductValues", "Y");
		db.close(); // Closing database connection
	}
	
	public void addProductListToSQLite(List<Product> myObjs) {
		// SQLite database instance start-up
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Product myObj : myObjs) {
			ContentValues values = new ContentValues();

			values.put("BrandID", myObj.getBrandID());
			values.put("BrandName", myObj.getBrandName());
			values.put("CatalogID", myObj.getCatalogID());
			values.put("CatalogName", myObj.getCatalogName());
			values.put("FlavorName", myObj.getFlavorName());
			values.put("ItemCodeID", myObj.getItemCodeID());
			values.put("ItemWeight", myObj.getItemWeight());
			values.put("ProductName", myObj.getProductName());
			values.put("ProductQSize", myObj.getProductQSize());
			values.put("ProductSubName", myObj.getProductSubName());
			values.put("UnitCode", myObj.getProductUnitCode());
			values.put("UnitName", myObj.getProductUnitName());
			values.put("SellPrice", myObj.getSellPrice());
			values.put("FlavorID", myObj.getFlavorID());
			values.put("IS_OPEN", myObj.getIS_OPEN());
			values.put("PRICE3", myObj.getPRICE3());
			values.put("IS_OPEN3", myObj.getIS_OPEN3());
			values.put("PRICE4", myObj.getPRICE4());
			values.put("IS_OPEN4", myObj.getIS_OPEN4());
			values.put("PRICE5", myObj.getPRICE5());
			values.put("IS_OPEN5", myObj.getIS_OPEN5());

		    db.insertWithOnConflict("Products", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Products", "Y");
        db.close(); // Closing database connection
	}
	
	public void addPromotionListToSQLite(List<Promotion_Sync> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Promotion_Sync myObj : myObjs) {
			ContentValues values = new ContentValues();
            values.put("Description", myObj.getDescription() != null ? myObj.getDescription() : "");
            values.put("FreeID", myObj.getFreeID() != null ? myObj.getFreeID() : "");
            values.put("PromotionName", myObj.getPromotionName() != null ? myObj.getPromotionName() : "");
            values.put("QuantityBuy", myObj.getQuantityBuy() != null ? myObj.getQuantityBuy() : "");
            values.put("QuantityFree", myObj.getQuantityFree() != null ? myObj.getQuantityFree() : "");
            values.put("Discount", myObj.getDiscount() != null ? myObj.getDiscount() : "");
            values.put("FreeType", myObj.getFreeType() != null ? myObj.getFreeType() : "");
            values.put("IsBundle", myObj.getIsBundle() != null ? myObj.getIsBundle() : "0");//0 Default
            values.put("ItemCodeBuy", myObj.getItemCodeBuy() != null ? myObj.getItemCodeBuy() : "");
            values.put("ItemCodeFree", myObj.getItemCodeFree() != null ? myObj.getItemCodeFree() : "");
            values.put("PriceBuy", myObj.getPriceBuy() != null ? myObj.getPriceBuy() : "");
            values.put("ProductCatalogGroupBuy", myObj.getProductCatalogGroupBuy() != null ? myObj.getProductCatalogGroupBuy() : "");
            values.put("ProductFlavorGroupBuy", myObj.getProductFlavorGroupBuy() != null ? myObj.getProductFlavorGroupBuy() : "");
            values.put("UnitCodeBuy", myObj.getUnitCodeBuy() != null ? myObj.getUnitCodeBuy() : "");
            values.put("UnitCodeFree", myObj.getUnitCodeFree() != null ? myObj.getUnitCodeFree() : "");
            values.put("ItemCodeBuyName", myObj.getItemCodeBuyName() != null ? myObj.getItemCodeBuyName() : "");
            values.put("ItemCodeFreeName", myObj.getItemCodeFreeName() != null ? myObj.getItemCodeFreeName() : "");
            values.put("UnitCodeBuyName", myObj.getUnitCodeBuyName() != null ? myObj.getUnitCodeBuyName() : "");
            values.put("UnitCodeFreeName", myObj.getUnitCodeFreeName() != null ? myObj.getUnitCodeFreeName() : "");
            values.put("CatalogNameOrFlavorName", myObj.getCatalogNameOrFlavorName() != null ? myObj.getCatalogNameOrFlavorName() : "");
		    db.insertWithOnConflict("Promotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Promotion", "Y");
        db.close(); // Closing database connection
	}
	
	public void addPromotionCrListToSQLite(List<Promotion_Sync> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Promotion_Sync myObj : myObjs) {
			ContentValues values = new ContentValues();
            values.put("Description", myObj.getDescription() != null ? myObj.getDescription() : "");
            values.put("FreeID", myObj.getFreeID() != null ? myObj.getFreeID() : "");
            values.put("PromotionName", myObj.getPromotionName() != null ? myObj.getPromotionName() : "");
            values.put("QuantityBuy", myObj.getQuantityBuy() != null ? myObj.getQuantityBuy() : "");
            values.put("QuantityFree", myObj.getQuantityFree() != null ? myObj.getQuantityFree() : "");
            values.put("Discount", myObj.getDiscount() != null ? myObj.getDiscount() : "");
            values.put("FreeType", myObj.getFreeType() != null ? myObj.getFreeType() : "");
            values.put("IsBundle", myObj.getIsBundle() != null ? myObj.getIsBundle() : "");
            values.put("ItemCodeBuy", myObj.getItemCodeBuy() != null ? myObj.getItemCodeBuy() : "");
            values.put("ItemCodeFree", myObj.getItemCodeFree() != null ? myObj.getItemCodeFree() : "");
            values.put("PriceBuy", myObj.getPriceBuy() != null ? myObj.getPriceBuy() : "");
            values.put("ProductCatalogGroupBuy", myObj.getProductCatalogGroupBuy() != null ? myObj.getProductCatalogGroupBuy() : "");
            values.put("ProductFlavorGroupBuy", myObj.getProductFlavorGroupBuy() != null ? myObj.getProductFlavorGroupBuy() : "");
            values.put("UnitCodeBuy", myObj.getUnitCodeBuy() != null ? myObj.getUnitCodeBuy() : "");
            values.put("UnitCodeFree", myObj.getUnitCodeFree() != null ? myObj.getUnitCodeFree() : "");
            values.put("ItemCodeBuyName", myObj.getItemCodeBuyName() != null ? myObj.getItemCodeBuyName() : "");
            values.put("ItemCodeFreeName", myObj.getItemCodeFreeName() != null ? myObj.getItemCodeFreeName() : "");
            values.put("UnitCodeBuyName", myObj.getUnitCodeBuyName() != null ? myObj.getUnitCodeBuyName() : "");
            values.put("UnitCodeFreeName", myObj.getUnitCodeFreeName() != null ? myObj.getUnitCodeFreeName() : "");
            values.put("CatalogNameOrFlavorName", myObj.getCatalogNameOrFlavorName() != null ? myObj.getCatalogNameOrFlavorName() : "");
		    db.insertWithOnConflict("PromotionCr", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("PromotionCr", "Y");
        db.close(); // Closing database connection
	}
	
	public void addGiveHeaderListToSQLite(List<GiveHeader> myObjs) {
		SQLiteDatabase db = this.getWritableDatabase();
        			
		for (GiveHeader myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("GIVE_HEAD_ID", myObj.getGIVE_HEAD_ID());
			values.put("GIVE_HEAD_DESC", myObj.getGIVE_HEAD_DESC());
			values.put("GIVE_HEAD_COL", myObj.getGIVE_HEAD_COL());
			values.put("GIVE_HEAD_COL_TYPE", myObj.getGIVE_HEAD_COL_TYPE());
			values.put("GIVE_PRODUCT_TYPE", myObj.getGIVE_PRODUCT_TYPE());
		    db.insertWithOnConflict("GiveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("GiveHeader", "Y");
        db.close(); // Closing database connection
	}
	
	public void addGiveProductListToSQLite(List<GiveProduct> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (GiveProduct myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("GIVE_NO", myObj.getGIVE_NO());
			values.put("GIVE_ITEMCODE_ID", myObj.getGIVE_ITEMCODE_ID());
			values.put("GIVE_IS_OPEN", myObj.getGIVE_IS_OPEN());
			values.put("GIVE_PRODUCT_TYPE", myObj.getGIVE_PRODUCT_TYPE());
			values.put("FC2", myObj.getFC2());
		    db.insertWithOnConflict("GiveProduct", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("GiveProduct", "Y");
        db.close(); // Closing database connection
	}
	
}
