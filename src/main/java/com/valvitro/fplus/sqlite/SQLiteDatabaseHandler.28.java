package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.GiveHeader;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.Product;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public ArrayList<String> sortArrayListInt(ArrayList<String> list_Int) {
        ArrayList<String> sortArrInt = new ArrayList<String>();
        sortArrInt.clear();
        String query = "SELECT a.f1  FROM  (SELECT ? AS f1 ";
        String[] args = new String[list_Int.size()];
        args[0] = list_Int.get(0);

        for (int k = 1; k <= list_Int.size() - 1; k++) {
            query += " UNION SELECT ? ";
            args[k] = list_Int.get(k);
        }

        query += " ) a ORDER BY CAST(a.f1 AS INTEGER) ";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                sortArrInt.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return sortArrInt;
    }

    public List<Product> GetPromotionRuleForChangeItem(String FREE_ID, String ItemCodeID) {
        List<Product> productList = new ArrayList<Product>();
        String query = "SELECT DISTINCT  ITEMCODE_FREE,  GROUP_FREE,  FLAVOUR_FREE,  WEIGHT_FREE,  BRAND_FREE  FROM Promotions  WHERE FREE_ID = ? ";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{FREE_ID});
        if (cursor.moveToFirst()) {
            do {
                if (!cursor.getString(0).equals("-")) {
                    productList.addAll(getProductFromPromotionRule2(FREE_ID, ItemCodeID));
                } else {
                    productList.addAll(getProductFromPromotionRule(FREE_ID, ItemCodeID, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                }
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return productList;
    }

    public List<Product> getProductFromPromotionRule(String FREE_ID, String ItemCodeID, String ITEM_FREE, String Group_Free, String Flavour_Free, String Weight_Free, String Brand_Free) {
        List<Product> productList = new ArrayList<Product>();

        String query = "SELECT  a.BrandID,  a.BrandName,  a.CatalogID,  a.CatalogName,  a.FlavorName,  a.ItemCodeID,  a.ItemWeight,  a.ProductName,  a.ProductQSize,  a.ProductSubName,  a.UnitCode,  a.UnitName,  a.SellPrice,  a.FlavorID,  a.IS_OPEN  FROM Products a  WHERE a.ItemCodeID != ? " +
                "AND a.IS_OPEN = 'Y' ";
        List<String> args = new ArrayList<String>();
        args.add(ItemCodeID);

        // "-" means the rule does not restrict on that field
        if (!ITEM_FREE.equals("-")) {
            query += " AND a.ItemCodeID = ?";
            args.add(ITEM_FREE);
        }

        if (!Group_Free.equals("-")) {
            query += " AND a.CatalogName = ?";
            args.add(Group_Free);
        }

        if (!Flavour_Free.equals("-")) {
            query += " AND a.FlavorName = ?";
            args.add(Flavour_Free);
        }

        if (!Weight_Free.equals("-")) {
            query += " AND a.ItemWeight = ?";
            args.add(Weight_Free);
        }

        if (!Brand_Free.equals("-")) {
            query += " AND a.BrandName = ?";
            args.add(Brand_Free);
        }

        query += " AND (SELECT CAST(c.StockRemain AS INTEGER)" +
                " FROM Stocks c WHERE c.ItemCodeID = a.ItemCodeID) > 0 ";

        query += " ORDER BY a.ItemCodeID";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
                product.setFreeID(FREE_ID);
                productList.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return productList;
    }

    public List<Product> getProductFromPromotionRule2(String FreeID, String ItemCodeID) {
        List<Product> promoRule = new ArrayList<Product>();
        String query = "SELECT DISTINCT  a.BrandID,  a.BrandName,  a.CatalogID,  a.CatalogName,  a.FlavorName,  a.ItemCodeID,  a.ItemWeight,  a.ProductName,  a.ProductQSize,  a.ProductSubName,  a.UnitCode,  a.UnitName,  a.SellPrice,  a.FlavorID,  a.IS_OPEN  FROM Products a INNER JOIN Promotions b ON a.ItemCodeID = b.ITEMCODE_FREE " +
                " WHERE b.FREE_ID = ? AND a.ItemCodeID != ?  AND (SELECT CAST(c.StockRemain AS INTEGER) FROM Stocks c WHERE c.ItemCodeID = a.ItemCodeID) > 0 " +
                " ORDER BY a.ItemCodeID";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{FreeID, ItemCodeID});
        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
                product.setFreeID(FreeID);
                promoRule.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promoRule;
    }

    public ArrayList<GiveHeader> getGiveHeader(){
        ArrayList<GiveHeader> giveHeaderList = new ArrayList<GiveHeader>();
        giveHeaderList.clear();
        String query = "SELECT GIVE_HEAD_ID, GIVE_HEAD_DESC, GIVE_HEAD_COL, GIVE_HEAD_COL_TYPE," +
                " GIVE_PRODUCT_TYPE " +
                " FROM GiveHeader";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()){
            do {
                GiveHeader giveHeader = new GiveHeader();
                giveHeader.setGIVE_HEAD_ID(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_ID")));
                giveHeader.setGIVE_HEAD_DESC(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_DESC")));
                giveHeader.setGIVE_HEAD_COL(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_COL")));
                giveHeader.setGIVE_HEAD_COL_TYPE(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_COL_TYPE")));
                giveHeader.setGIVE_PRODUCT_TYPE(cursor.getString(cursor.getColumnIndex("GIVE_PRODUCT_TYPE")));
                giveHeaderList.add(giveHeader);
            }while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return giveHeaderList;
    }

    // Highest running number used so far for the given year, over collect and give records
    public String getRunningCollect(String y) {
        String pz = "0";

        String query = "SELECT IFNULL(( " +
                " SELECT CAST(SUBSTR(a.Col_ID,9,3) AS INTEGER) AS col1 FROM CollectSave a WHERE SUBSTR(a.Col_ID,2,4) = ? " +
                " UNION " +
                " SELECT CAST(SUBSTR(b.GIVE_ID,9,3) AS INTEGER) FROM GiveSave b WHERE SUBSTR(b.GIVE_ID,2,4) = ? " +
                " ORDER BY col1 DESC " +
                " LIMIT 1" +
                " ), '0')";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.rawQuery(query, new String[]{y, y});
        c.moveToFirst();

        try {
            pz = c.getString(0);
        } catch (Exception e) {
        }

        if (c != null) {
            c.close();
        }

        db.close();

        return pz;
    }

    public ArrayList<String> getUnitSetForGenSmallUnit2(String itemLo) {
        String query = "SELECT ProductQSize, UnitCode  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{itemLo});
        ArrayList<String> slist = new ArrayList<String>();

        cursor.moveToFirst();
        try {
            slist.add(cursor.getString(0));
            slist.add(cursor.getString(1));
        } catch (Exception e) {
            slist.clear();
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return slist;
    }

    // Last "/"-separated part of the unit name, i.e. the smallest unit
    public String getSUnitName(String itemCodeId) {
        String sp = "";
        String query = "SELECT UnitName " +
                " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{itemCodeId});
        cursor.moveToFirst();
        try {
            String[] part = cursor.getString(0).split("/");
            for (int i = 0; i <= part.length - 1; i++) {
                sp = part[i];
            }
        } catch (Exception e) {
            sp = "";
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return sp;
    }

    // Last "/"-separated part of the unit code, i.e. the smallest unit
    public String getSUnitCode(String ItemCodeID) {
        String sp = "";

        String query = "SELECT UnitCode " +
                " FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{ItemCodeID});
        cursor.moveToFirst();
        try {
            String[] part = cursor.getString(0).split("/");
            for (int i = 0; i <= part.length - 1; i++) {
                sp = part[i];
            }
        } catch (Exception e) {
            sp = "";
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return sp;
    }

    public void GiveOrderCancel(String GiveID, String desc){
        String updateGive = "UPDATE GiveSave SET GIVE_STATUS = 'Cancel' " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(updateGive, new Object[]{GiveID});
        database.close();

        String updateGiveHead = "UPDATE GiveSaveHeader SET GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC||' / ยกเลิกราย" +
                "การเพราะ '||? " +
                " WHERE GIVE_ID = ?" +
                " AND GIVE_HEAD_COL = 'หมายเหตุ'";

        SQLiteDatabase database2 = getReadableDatabase();
        database2.execSQL(updateGiveHead, new Object[]{String.valueOf(desc), GiveID});
        database2.close();
    }

    public void updateGiveSaveAllSync(String GiveID, String Status){
        String update = "UPDATE GiveSave" +
                " SET GIVE_SYNC = 'YES', GIVE_STATUS = ? " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(update, new Object[]{Status, GiveID});
        database.close();
    }

    public void updateRouteSaveAllSync(String RouteSet, String StoreID){
        String update = "UPDATE RouteSave_NEW SET SYNC = 'Yes' " +
                " WHERE StoreID = ? " +
                " AND RouteSet = ?";
        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(update, new Object[]{StoreID, RouteSet});
        database.close();
    }

    public List<GiveSave> getGiveSaveSyncOut2(String GiveID) {
        List<GiveSave> giveSaveList = new ArrayList<GiveSave>();

        String query = "";
        String[] args = null;
        // "-" selects every unsynced record instead of a single one
        if (!GiveID.equals("-")){
            args = new String[]{GiveID};
            query = "SELECT " +
                    "  a.GIVE_ID," +
                    "  a.GIVE_DATE," +
                    "  a.GIVE_HEAD_ID," +
                    "  a.GIVE_STATUS," +
                    "  a.GIVE_AREA," +
                    "  a.GIVE_SYNC," +
                    "  (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    "  (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER " +
                    " FROM GiveSave a" +
                    " WHERE a.GIVE_SYNC = 'NO' " +
                    " AND GIVE_ID = ? ";
        } else {
            query = "SELECT " +
                    "  a.GIVE_ID," +
                    "  a.GIVE_DATE," +
                    "  a.GIVE_HEAD_ID," +
                    "  a.GIVE_STATUS," +
                    "  a.GIVE_AREA," +
                    "  a.GIVE_SYNC," +
                    "  (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    "  (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER " +
                    " FROM GiveSave a" +
                    " WHERE a.GIVE_SYNC = 'NO' ";
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSave = new GiveSave();
                String GiveID2 = cursor.getString(cursor.getColumnIndex("GIVE_ID"));
                giveSave.setGIVE_ID(cursor.getString(cursor.getColumnIndex("GIVE_ID")));
                giveSave.setGIVE_DATE(cursor.getString(cursor.getColumnIndex("GIVE_DATE")));
                giveSave.setGIVE_HEAD_ID(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_ID")));
                giveSave.setGIVE_STATUS(cursor.getString(cursor.getColumnIndex("GIVE_STATUS")));
                giveSave.setGIVE_AREA(cursor.getString(cursor.getColumnIndex("GIVE_AREA")));
                giveSave.setGIVE_SYNC(cursor.getString(cursor.getColumnIndex("GIVE_SYNC")));
                giveSave.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));
                giveSave.setCOUNT_HEADER(cursor.getString(cursor.getColumnIndex("COUNT_HEADER")));

                List<GiveSaveDetail> giveSaveDetailList = new ArrayList<GiveSaveDetail>();
                String QueryXL = "SELECT GIVE_ID, GIVE_SEQ, GIVE_ITEMCODEID, GIVE_QTY, GIVE_UNITCODE, GIVE_PRICE " +
                        " FROM GiveSaveDetail WHERE GIVE_ID = ?";
                Cursor cursor1 = database.rawQuery(QueryXL, new String[]{GiveID2});
                if (cursor1.moveToFirst()) {
                    do {
                        GiveSaveDetail gsd = new GiveSaveDetail();
                        gsd.setGIVE_ID(cursor1.getString(cursor1.getColumnIndex("GIVE_ID")));
                        gsd.setGIVE_SEQ(cursor1.getString(cursor1.getColumnIndex("GIVE_SEQ")));
                        gsd.setGIVE_ITEMCODEID(cursor1.getString(cursor1.getColumnIndex("GIVE_ITEMCODEID")));
                        gsd.setGIVE_QTY(cursor1.getString(cursor1.getColumnIndex("GIVE_QTY")));
                        gsd.setGIVE_UNITCODE(cursor1.getString(cursor1.getColumnIndex("GIVE_UNITCODE")));
                        gsd.setGIVE_PRICE(cursor1.getString(cursor1.getColumnIndex("GIVE_PRICE")));
                        giveSaveDetailList.add(gsd);
                    } while (cursor1.moveToNext());
                }
                cursor1.moveToFirst();
                giveSave.setGiveSaveDetail(giveSaveDetailList);

                List<GiveSaveHeader> giveSaveHeaderList = new ArrayList<GiveSaveHeader>();
                String query2 = "SELECT GIVE_ID, GIVE_HEAD_SEQ, GIVE_HEAD_COL, GIVE_HEAD_COL_DESC " +
                        " FROM GiveSaveHeader WHERE GIVE_ID = ?";
                Cursor cursor2 = database.rawQuery(query2, new String[]{GiveID2});
                if (cursor2.moveToFirst()) {
                    do {
                        GiveSaveHeader gsh = new GiveSaveHeader();
                        gsh.setGIVE_ID(cursor2.getString(cursor2.getColumnIndex("GIVE_ID")));
                        gsh.setGIVE_HEAD_SEQ(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_SEQ")));
                        gsh.setGIVE_HEAD_COL(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_COL")));
                        gsh.setGIVE_HEAD_COL_DESC(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_COL_DESC")));
                        giveSaveHeaderList.add(gsh);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                giveSave.setGiveSaveHeader(giveSaveHeaderList);

                giveSaveList.add(giveSave);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return giveSaveList;
    }
}
