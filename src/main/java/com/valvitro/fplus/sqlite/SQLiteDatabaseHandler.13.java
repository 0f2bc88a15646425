package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductCatalog;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.pojo.TransactionCancel;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {


    public List<Product> getProductsByItemCodeID(ArrayList<String> itemCodeID){
        List<Product> productList = new ArrayList<>();

        for (String item:itemCodeID){
            String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(item);
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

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
                    productList.add(product);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
        }


        return productList;
    }

    public Product getAProductByItemCodeID(String itemCodeID){
        Product product = new Product();

        String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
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
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();


        return product;
    }

    public List<Stock> getStocks(String saleCode, String catalogName, String productName){

        List<Stock> stockList = new ArrayList<>();
        String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode);
        String productCatalogID = null;

        // "All categories" means no catalog filter
        if (!catalogName.equals("ทุกประเภท")){
            productCatalogID = getProductCatalogIDByCatalogName(catalogName);
        }
        if (productCatalogID!= null){
            selectQuery = selectQuery + " AND ProductCatalog = " + DatabaseUtils.sqlEscapeString(productCatalogID);
        }
        if (productName.trim().length()>0){
            selectQuery = selectQuery + " AND ProductName LIKE " + DatabaseUtils.sqlEscapeString("%" + productName + "%");
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                Stock stock = new Stock();
                stock.setProductID(cursor.getString(0));
                stock.setSaleCode(cursor.getString(1));
                stock.setProductCatalog(cursor.getString(2));
                stock.setProductName(cursor.getString(3));
                stock.setStkRemain(cursor.getString(4));
                stock.setStkTotal(cursor.getString(5));

                stockList.add(stock);
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return stockList;
    }


    public int getStockCountWithSaleCode(String saleCode){
        String countQuery = "SELECT  * FROM Stocks WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    public String getProductCatalogIDByCatalogName(String catalogName){
        String catalogID = "";
        String selectQuery = "SELECT CatalogID FROM ProductCatalog WHERE CatalogName = " + DatabaseUtils.sqlEscapeString(catalogName);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                catalogID = cursor.getString(0);
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return catalogID;
    }


    public String getProductCatalogNameByItemCodeID(String itemCodeID){
        String catalogName = "";
        String selectQuery = "SELECT CatalogName FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                catalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return catalogName;
    }

    public String getProductNameByItemCodeID(String itemCodeID){
        String productName = "";
        String selectQuery = "SELECT ProductName FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                productName = cursor.getString(cursor.getColumnIndex("ProductName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return productName;
    }

    public String getUnitNameByUnitCode(String unitCode){

        String unitName = "";
        String selectQuery = "SELECT UnitName FROM Unit WHERE UnitCode = " + DatabaseUtils.sqlEscapeString(unitCode);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return unitName;
    }

    public String getUnitCodeByUnitName(String unitName){

        String unitCode = "";
        String selectQuery = "SELECT UnitCode FROM Unit WHERE UnitName = " + DatabaseUtils.sqlEscapeString(unitName);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return unitCode;
    }

    public List<String> getAllProductCatalogNames(){

        List<String> catalogNameList = new ArrayList<>();
        String selectQuery = "SELECT CatalogName FROM ProductCatalog";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                catalogNameList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return catalogNameList;
    }

    public List<ProductCatalog> getAllProductCatalogs(){

        List<ProductCatalog> productCatalogList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM ProductCatalog";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ProductCatalog productCatalog = new ProductCatalog();
                productCatalog.setCatalogID(cursor.getString(0));
                productCatalog.setCatalogName(cursor.getString(1));
                productCatalogList.add(productCatalog);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return productCatalogList;
    }


    public List<Store> getAllStores_New(String storeID, String storeName, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = null;


        if(storeID.equals("-")){
            selectQuery = "SELECT * FROM Stores WHERE StoreID IS NOT NULL ";
        }else{
            selectQuery = "SELECT * FROM Stores WHERE StoreID IS NOT NULL  AND TRIM(StoreID) = " + DatabaseUtils.sqlEscapeString(storeID.trim());
        }

        if(!storeName.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreName) = " + DatabaseUtils.sqlEscapeString(storeName.trim());
        }

        if(!storeProvince.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(!storeDistricts.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }



        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }

    public List<Store> getAllStores(String storeArea, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE TRIM(StoreArea) LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<StoreTemp> getAllStoreTemp(String saleCode) {

        List<StoreTemp> storeList = new ArrayList<>();
        String selectQuery = "SELECT  TempStoreID,SaleCode,StoreAddress,StoreArea,StoreContactHour," +
                "StoreDistrict,StoreGroup,StoreLocationLatitude," +
                "StoreLocationLongitude,StoreMobile,StoreName,StorePostcode,StoreProvince," +
                "StoreTel,StoreType,StoreTaxID, RouteID" +
                ",ShopType,CustomerName, StoreInsert" +
                "  FROM StoreTemp"
                + " WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND Sync = 'No'";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                StoreTemp storeTemp = new StoreTemp();
                storeTemp.setTempStoreID(cursor.getString(cursor.getColumnIndex("TempStoreID")));
                storeTemp.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
                storeTemp.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                storeTemp.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
                storeTemp.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
                storeTemp.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                storeTemp.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
                storeTemp.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
                storeTemp.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
                storeTemp.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                storeTemp.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
                storeTemp.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                storeTemp.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                storeTemp.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
                storeTemp.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
                storeTemp.setStoreTaxID(cursor.getString(cursor.getColumnIndex("StoreTaxID")));
                storeTemp.setRouteID(cursor.getString(cursor.getColumnIndex("RouteID")));
                storeTemp.setShopType(cursor.getString(cursor.getColumnIndex("ShopType")));
                storeTemp.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));
                storeTemp.setStoreInsert(cursor.getString(cursor.getColumnIndex("StoreInsert")));

                storeList.add(storeTemp);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return storeList;
    }

    public List<ImageCustomer> getAllImageCustomer(String cusCode,String imgName) {

        List<ImageCustomer> imgList = new ArrayList<>();
        String selectQuery = null;
        if(cusCode.equalsIgnoreCase("-")){
             selectQuery = "SELECT  IMG_ID,IMG_DATE," +
                    "IMG_NAME,CUS_CODE,CUS_TYPE," +
                    "IMG_TYPE,AREA" +
                    "  FROM ImageCustomer"
                    + " WHERE IMG_ID != '' ";
        }else{
             selectQuery = "SELECT  IMG_ID,IMG_DATE," +
                    "IMG_NAME,CUS_CODE,CUS_TYPE," +
                    "IMG_TYPE,AREA" +
                    "  FROM ImageCustomer"
                    + " WHERE IMG_ID != '' " + " AND CUS_CODE = " + DatabaseUtils.sqlEscapeString(cusCode) + " ";
        }

        if(!imgName.equalsIgnoreCase("-")){
            selectQuery = selectQuery + " AND IMG_NAME = " + DatabaseUtils.sqlEscapeString(imgName) + " ";
        }


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ImageCustomer imageCustomer= new ImageCustomer();

                imageCustomer.setIMG_ID(cursor.getString(cursor.getColumnIndex("IMG_ID")));
                imageCustomer.setIMG_DATE(cursor.getString(cursor.getColumnIndex("IMG_DATE")));
                imageCustomer.setIMG_NAME(cursor.getString(cursor.getColumnIndex("IMG_NAME")));
                imageCustomer.setCUS_CODE(cursor.getString(cursor.getColumnIndex("CUS_CODE")));
                imageCustomer.setCUS_TYPE(cursor.getString(cursor.getColumnIndex("CUS_TYPE")));
                imageCustomer.setIMG_TYPE(cursor.getString(cursor.getColumnIndex("IMG_TYPE")));
                imageCustomer.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));

                imgList.add(imageCustomer);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return imgList;
    }



    public List<RouteMode> getAllRouteSaveSync() {

        List<RouteMode> storeList = new ArrayList<>();
        String selectQuery = "SELECT Day AS Day, " +
                "VisitDate AS VisitDate, SQLiteDateFormat AS " +
                "SQLiteDateFormat, StoreID AS StoreID, " +
                "OrderID AS OrderID, VisitComment AS " +
                "VisitComment, AREA AS AREA, " +
                " 'Yes' AS Sync" +

                " FROM RouteSave WHERE Sync = 'No'";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                RouteMode routeMode = new RouteMode();
                routeMode.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                routeMode.setVisitDate(cursor.getString(cursor.getColumnIndex("VisitDate")));
                routeMode.setSQLiteDateFormat(cursor.getString(cursor.getColumnIndex("SQLiteDateFormat")));
                routeMode.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                routeMode.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                routeMode.setVisitComment(cursor.getString(cursor.getColumnIndex("VisitComment")));
                routeMode.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));
                routeMode.setSync(cursor.getString(cursor.getColumnIndex("Sync")));

                storeList.add(routeMode);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return storeList;
    }

    public int getStoreTempCount(String saleCode){
        String countQuery = "SELECT  * FROM StoreTemp WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode) +
                " AND Sync = 'No'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }



    public List<Store> getStoresByStoreID(String storeArea, String storeID, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE StoreArea LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%") + " AND " +
                "StoreID LIKE " + DatabaseUtils.sqlEscapeString("%" + storeID + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }





    public List<Store> getOneStore(String storeID){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE " +
                "StoreID = " + DatabaseUtils.sqlEscapeString(storeID);


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<Store> getStoresByStoreName(String storeArea, String storeName, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE TRIM(StoreArea) LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%") + " AND " +
                "StoreName LIKE " + DatabaseUtils.sqlEscapeString("%" + storeName + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince)" + " = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict)" + " = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<TransactionCancel> getAllTransactionsCancel(String saleCode) {

        List<TransactionCancel> transactionCancelsList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('New')) AND OrderStatusID = '1'" +
                " ORDER BY datetime(OrderDateSqliteFormat) DESC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transactionCancelsList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transactionCancelsList;
    }

    public List<TransactionCancel> getAllTransactionsCancelledWhenCallingServiceSuccess(String saleCode) {

        List<TransactionCancel> transactionCancelsList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('NewAndCancelled', " +
                "'HistoryAndCancelled'))";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transactionCancelsList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transactionCancelsList;
    }

    public List<TransactionCancel> getTransactionCancelByShopName(String saleCode, String shopName){
        List<TransactionCancel> transList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('New')) AND OrderStatusID = '1'" +
                " AND OrderName  LIKE " + DatabaseUtils.sqlEscapeString("%" + shopName + "%") +
                " ORDER BY datetime(OrderDateSqliteFormat) DESC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transList;
    }
}
