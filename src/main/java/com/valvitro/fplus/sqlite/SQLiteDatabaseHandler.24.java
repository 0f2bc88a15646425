package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.LogOrder;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // Check All Row
    public int CheckAllRow(String column){
        String Table = "Orders";

        if(column.equalsIgnoreCase("1")){
            Table = "Stores";
        }else if(column.equalsIgnoreCase("2")){
            Table = "LinkUpdateAPK";
        }else if(column.equalsIgnoreCase("3")){
            Table = "SKU";
        }else if(column.equalsIgnoreCase("4")){
            Table = "Transfer_Status";
        }else if(column.equalsIgnoreCase("5")){
            Table = "Transfer_Type";
        }else if(column.equalsIgnoreCase("6")){
            Table = "Transfer";
        }else if(column.equalsIgnoreCase("7")){
            Table = "Transfer_Detail";
        }else if(column.equalsIgnoreCase("8")){
            Table = "Withdraws";
        }else if(column.equalsIgnoreCase("9")){
            Table = "WithdrawsDetail";
        }else if(column.equalsIgnoreCase("10")){
            Table = "WithdrawsDestination";
        }else if(column.equalsIgnoreCase("11")){
            Table = "SaleBC";
        }else if(column.equalsIgnoreCase("12")){
            Table = "GiveType";
        }else if(column.equalsIgnoreCase("13")){
            Table = "VisitRoute";
        }else if(column.equalsIgnoreCase("14")){
            Table = "VisitStoreDetail";
        }else if(column.equalsIgnoreCase("15")){
            Table = "VisitNotSaleCause";
        }else if(column.equalsIgnoreCase("16")){
            Table = "Products";
        }else if(column.equalsIgnoreCase("17")){
            Table = "Promotion";
        }else if(column.equalsIgnoreCase("18")){
            Table = "PromotionCr";
        }else if(column.equalsIgnoreCase("19")){
            Table = "Unit";
        }else if(column.equalsIgnoreCase("20")){
            Table = "Orders";
        }else if(column.equalsIgnoreCase("21")){
            Table = "AllTransactions";
        }else if(column.equalsIgnoreCase("22")){
            Table = "Orders";
        }else if(column.equalsIgnoreCase("23")){
            Table = "StoreGroup";
        }else if(column.equalsIgnoreCase("24")){
            Table = "StoreArea";
        }else if(column.equalsIgnoreCase("25")){
            Table = "ProvinceDistrict";
        }else if(column.equalsIgnoreCase("26")){
            Table = "ProductCatalog";
        }else if(column.equalsIgnoreCase("27")){
            Table = "Stocks";
        }else if(column.equalsIgnoreCase("28")){
            Table = "MoneyTransfer";
        }else if(column.equalsIgnoreCase("29")){
            Table = "RouteSet";
        }else if(column.equalsIgnoreCase("30")){
            Table = "RouteDetail";
        }else if(column.equalsIgnoreCase("31")){
            Table = "RouteStore";
        }else if(column.equalsIgnoreCase("32")){
            Table = "RouteSave";
        }else if(column.equalsIgnoreCase("33")){
            Table = "ExOrder";
        }else if(column.equalsIgnoreCase("34")){
            Table = "ExDetail";
        }else if(column.equalsIgnoreCase("35")){
            Table = "CollectGetValues";
        }else if(column.equalsIgnoreCase("36")){
            Table = "CollectChangeValues";
        }else if(column.equalsIgnoreCase("37")){
            Table = "CollectSave";
        }else if(column.equalsIgnoreCase("38")){
            Table = "CollectSaveDetail";
        }else if(column.equalsIgnoreCase("39")){
            Table = "StoreTemp";
        }else if(column.equalsIgnoreCase("40")){
            Table = "RouteSave_NEW";
        }else{
            Table = null;
        }

        int ReturnString;

        String selectQuery = "SELECT * FROM " + Table;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        ReturnString = cursor.getCount();

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Check Last CN No
    public String CheckLastCN_NO(String front, String back){
        String TF_NO;
        TF_NO = front + back;

        String selectQuery =    " SELECT CN_NO FROM ExOrder " +
                                " WHERE CN_NO LIKE ? " +
                                " ORDER BY CN_NO DESC LIMIT 1 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{TF_NO + "%"});

        String ReturnString = "";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductName
    public String getProductName(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT ProductName FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductUnitName
    public String getProductUnitName(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT UnitName FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // ดึง ITEMCODE, GROUP, BRAND, WEIGHT, FLAVOUR FROM Promotions
    public Promotions getIGBWF_FromPromotions(String FreeID){
        Promotions ReturnValue = new Promotions();

        String selectQuery = " SELECT  ItemCodeFree, " +
                " GROUP_FREE, " +
                " BRAND_FREE, " +
                " WEIGHT_FREE, " +
                " FLAVOUR_FREE " +
                " FROM Promotions" +
                " WHERE FREE_ID = ?" +
                " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FreeID)});

        if (cursor.moveToFirst()) {
            ReturnValue.setITEMCODE_FREE(cursor.getString(0));
            ReturnValue.setGROUP_FREE(cursor.getString(1));
            ReturnValue.setBRAND_FREE(cursor.getString(2));
            ReturnValue.setWEIGHT_FREE(cursor.getString(3));
            ReturnValue.setFLAVOUR_FREE(cursor.getString(4));
        }else{
            ReturnValue.setITEMCODE_FREE("-");
            ReturnValue.setGROUP_FREE("-");
            ReturnValue.setBRAND_FREE("-");
            ReturnValue.setWEIGHT_FREE("-");
            ReturnValue.setFLAVOUR_FREE("-");
        }

        if (cursor != null) cursor.close();

        return ReturnValue;
    }

    // Get SUnit name FROM Promotions
    public String getSUnit_FromPromotions(String FreeID){
        String ReturnValue = "-";

        String selectQuery = " SELECT  ITEMCODE_FREE, " +
                " GROUP_FREE, " +
                " BRAND_FREE, " +
                " WEIGHT_FREE, " +
                " FLAVOUR_FREE " +
                " FROM Promotions" +
                " WHERE FREE_ID = ?" +
                " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FreeID)});

        if (cursor.moveToFirst()) {
            ReturnValue = getProductUnitNameFromGroup(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
        }

        if (cursor != null) cursor.close();

        return ReturnValue;
    }

    // ดึง ProductUnitName From Group ITEM, GROUP, BRAND, WEIGHT, FLAVOUR
    public String getProductUnitNameFromGroup(String ITEMCODE, String GROUP, String BRAND, String WEIGHT, String FLAVOUR){
        String ProductUnitName = "-";

        if(!ITEMCODE.equals("-")){
            ProductUnitName = getSUnitName(ITEMCODE);
        }else{
            String selectQuery =
                    " SELECT ItemCodeID FROM Products " +
                            " WHERE ItemCodeID IS NOT NULL ";
            List<String> args = new ArrayList<>();

            if(!GROUP.equals("-")){
                selectQuery += " AND CatalogName = ? ";
                args.add(GROUP);
            }

            if(!BRAND.equals("-")){
                selectQuery += " AND BrandName = ? ";
                args.add(BRAND);
            }

            if(!WEIGHT.equals("-")){
                selectQuery += " AND ItemWeight = ? ";
                args.add(WEIGHT);
            }

            if(!FLAVOUR.equals("-")){
                selectQuery += " AND FlavorName = ? ";
                args.add(FLAVOUR);
            }

            selectQuery += " LIMIT 1 ";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

            if (cursor.moveToFirst()) {
                ProductUnitName = getSUnitName(cursor.getString(0));
            }

            if (cursor != null) cursor.close();
        }

        return ProductUnitName;
    }

    // Get Product Feild
    public String getProductFeild(String Item, String FeildName){
        String ItemCodeID;
        ItemCodeID = Item;
        String ReturnString = "-";

        String selectQuery = "SELECT " + FeildName + " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});
        
        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductPrice
    public String getProductPrice(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT SellPrice FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductUnitCode
    public String getProductUnitCode(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT UnitCode FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductQSize
    public String getProductQSize(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT ProductQSize FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // ตรวจสอบสินค้าว่ามีเหลือในสต็อกกี่ชิ้น
    public String CheckStockRemain(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT StockRemain FROM Stocks WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // GetProductPrice
    public String GetProductPrice_SelectPrice(String column, String PriceName){
        String ItemCodeID;
        ItemCodeID = column;

        String SelectField = "SellPrice";

        if(PriceName.equalsIgnoreCase("PRICE1")){
            SelectField = "SellPrice";
        }else if(PriceName.equalsIgnoreCase("PRICE2")){
            SelectField = "SellPrice";
        }else if(PriceName.equalsIgnoreCase("PRICE3")){
            SelectField = "PRICE3";
        }else if(PriceName.equalsIgnoreCase("PRICE4")){
            SelectField = "PRICE4";
        }else if(PriceName.equalsIgnoreCase("PRICE5")){
            SelectField = "PRICE5";
        }

        String selectQuery = "SELECT " + SelectField + " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0/0/0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // GetProductPrice
    public String GetProductPrice(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT SellPrice FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0/0/0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Insert Log
    public void InsertLog(String Seq, String ItemCodeID, String Qty, String PageProcess, String OrderID){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "INSERT INTO Log (Seq, ItemCodeID, Qty, PageProcess, DateProcess, OrderId  ) VALUES " +
                "(?, ?, ?, ?, ?, ?  )";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Seq), String.valueOf(ItemCodeID),
                String.valueOf(Qty), String.valueOf(PageProcess), dateProcess, String.valueOf(OrderID)});
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // Cancel Log
    public void CancelLog(String OrderNo){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "UPDATE Log SET " +
                " PageProcess = 'Cancel '||PageProcess, " +
                " DateProcess = ? " +
                " WHERE OrderId = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{dateProcess, String.valueOf(OrderNo)});
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // UpdatePromotion58
    public void UpdatePromotion58(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "UPDATE Promotion SET " +
                " CatalogNameOrFlavorName = 'พรีเมี่ยม' " +
                " WHERE FreeID = '58'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // GetLog
    public List<LogOrder> getLog()
    {
        List<LogOrder> ReturnList = new ArrayList<>();

        String selectQuery = "SELECT Seq, ItemCodeID, Qty, PageProcess, DateProcess, OrderId  FROM Log";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                LogOrder lg = new LogOrder();

                lg.setSeq(cursor.getString(0));
                lg.setItemCodeID(cursor.getString(1));
                lg.setQty(cursor.getString(2));
                lg.setPageProcess(cursor.getString(3));
                lg.setDateProcess(cursor.getString(4));
                lg.setOrderID(cursor.getString(5));

                ReturnList.add(lg);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // Delete_Log
    public void ClearLog(String OrderNo, String SEQ){
        String LogOrderNo = OrderNo;

        String selectQuery = "DELETE FROM Log WHERE OrderId = ? AND Seq = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(LogOrderNo), String.valueOf(SEQ)});

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();
    }

    // GetWD_DetailSyncStock
    public List<Withdraws_Detail> getWD_DetailSyncStock(String wd_No){
        List<Withdraws_Detail> ReturnList = new ArrayList<>();
        String WD_No;
        WD_No = wd_No;

        String selectQuery = " SELECT  b.WD_NO, " +
                " b.SEQ, " +
                " b.ItemCodeID, " +
                " b.QTY " +
                " FROM WithdrawsDetail b INNER JOIN Withdraws a " +
                " ON a.WD_NO = b.WD_NO" +
                " WHERE b.WD_NO = ?" +
                " AND a.WD_Status = 'รอรับสินค้า'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(WD_No)});

        if (cursor.moveToFirst()) {
            do {
                Withdraws_Detail arraylist = new Withdraws_Detail();

                arraylist.setWD_NO(cursor.getString(cursor.getColumnIndex("WD_NO")));
                arraylist.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // GetTF_DetailSyncStock
    public List<Transfer_Detail> getTF_DetailSyncStock2(String TF_No){
        List<Transfer_Detail> ReturnList = new ArrayList<>();
        String TransferNo;
        TransferNo = TF_No;

        String selectQuery = " SELECT  b.TF_NO, " +
                " b.SEQ, " +
                " b.ItemCodeID, " +
                " b.QTY " +
                " FROM Transfer_Detail b INNER JOIN Transfer a " +
                " ON a.TF_NO = b.TF_NO" +
                " WHERE b.TF_NO = ?" +
                " AND a.TF_Status = 'รอรับสินค้า'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(TransferNo)});

        if (cursor.moveToFirst()) {
            do {
                Transfer_Detail arraylist = new Transfer_Detail();

                arraylist.setTF_NO(cursor.getString(cursor.getColumnIndex("TF_NO")));
                arraylist.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // Get items and quantities of a transfer
    public List<Transfer_Detail> getTF_DetailSyncStock(String TF_No){
        List<Transfer_Detail> ReturnList = new ArrayList<>();
        String TransferNo;
        TransferNo = TF_No;

        String selectQuery = " SELECT ItemCodeID, QTY " +
                " FROM Transfer_Detail " +
                " WHERE TF_NO = ?" ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(TransferNo)});

        if (cursor.moveToFirst()) {
            do {
                Transfer_Detail arraylist = new Transfer_Detail();

                arraylist.setItemCodeID(cursor.getString(0));
                arraylist.setQTY(cursor.getString(1));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // getProductForSpinner
    public List<Product> getProductForSpinner(String GROUP, String BRAND, String WEIGHT, String FLAVOUR){
        List<Product> ReturnList = new ArrayList<>();

        String selectQuery = " SELECT  a.BrandID, " +
                " a.BrandName, " +
                " a.CatalogID, " +
                " a.CatalogName, " +
                " a.FlavorName, " +
                " a.ItemCodeID, " +
                " a.ItemWeight, " +
                " a.ProductName, " +
                " a.ProductQSize, " +
                " a.ProductSubName, " +
                " a.UnitCode, " +
                " a.UnitName, " +
                " a.SellPrice, " +
                " a.FlavorID, " +
                " a.IS_OPEN " +
                " FROM Products a" +
                " INNER JOIN Stocks b ON a.ItemCodeID = b.ItemCodeID " +
                " WHERE a.IS_OPEN = 'Y'" +
                " AND b.StockRemain > 0";
        List<String> args = new ArrayList<>();

        if (!GROUP.equals("-")) {
            selectQuery += " AND a.CatalogName = ?";
            args.add(GROUP);
        }

        if (!BRAND.equals("-")) {
            selectQuery += " AND a.BrandName = ?";
            args.add(BRAND);
        }

        if (!WEIGHT.equals("-")) {
            selectQuery += " AND a.ItemWeight = ?";
            args.add(WEIGHT);
        }

        if (!FLAVOUR.equals("-")) {
            selectQuery += " AND a.FlavorName = ?";
            args.add(FLAVOUR);
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Product arraylist = new Product();

                arraylist.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                arraylist.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                arraylist.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                arraylist.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                arraylist.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                arraylist.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                arraylist.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                arraylist.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                arraylist.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                arraylist.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                arraylist.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                arraylist.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                arraylist.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

}
