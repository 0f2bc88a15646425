package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotions;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    //--------------------------------------------- Query Data ---------------------------------------------
    public List<Product> getProductForSpinner_switch(String type, String brand, String size, String flavor, Boolean isOpen) {
        List<Product> productList = new ArrayList<Product>();
        String SQL_QUERY = "SELECT  " +
                "a.BrandID, " +
                "a.BrandName, " +
                "a.CatalogID, " +
                "a.CatalogName, " +
                "a.FlavorName, " +
                "a.ItemCodeID, " +
                "a.ItemWeight, " +
                "a.ProductName, " +
                "a.ProductQSize, " +
                "a.ProductSubName, " +
                "a.UnitCode, " +
                "a.UnitName, " +
                "a.SellPrice, " +
                "a.FlavorID, " +
                "a.IS_OPEN " +
                "FROM Products a " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE b.StockRemain > 0";

        List<String> args = new ArrayList<String>();
        if (!type.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.CatalogName = ?";
            args.add(type);
        }
        if (!brand.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.BrandName = ?";
            args.add(brand);
        }
        if (!size.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.ItemWeight = ?";
            args.add(size);
        }
        if (!flavor.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.FlavorName = ?";
            args.add(flavor);
        }
        if (!isOpen)
            SQL_QUERY = SQL_QUERY + " AND a.IS_OPEN = 'Y'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, args.toArray(new String[0]));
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

                productList.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return productList;
    }

    public List<String> getBrandProductForSpin(String catalogType) {
        String SQL_QUERY = "SELECT DISTINCT a.BrandName " +
                "FROM Products a " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY a.BrandName";

        List<String> brandList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType)});

        if (cursor.moveToFirst()) {
            do {
                String brand = cursor.getString(cursor.getColumnIndex("BrandName"));

                brandList.add(brand);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return brandList;
    }

    public List<String> getBrandGiveProductForSpin(String catalogType, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.BrandName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND b.StockRemain > 0 " +
                " AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY a.BrandName";

        List<String> brandList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String Brand = cursor.getString(cursor.getColumnIndex("BrandName"));

                brandList.add(Brand);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return brandList;
    }

    public List<String> getSizeGiveProductForSpin(String catalogType, String brand, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.ItemWeight " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND b.StockRemain > 0 " +
                "AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY CAST(a.ItemWeight AS INTEGER)";

        List<String> sizeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String ItemWeight = cursor.getString(cursor.getColumnIndex("ItemWeight"));

                sizeList.add(ItemWeight);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return sizeList;
    }

    public List<String> getTasteGiveProductForSpin(String catalogType, String brand, String size, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.FlavorName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND a.ItemWeight = ? " +
                "AND b.StockRemain > 0 " +
                " AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY a.FlavorName";

        List<String> tasteList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(size), String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String FlavorName = cursor.getString(cursor.getColumnIndex("FlavorName"));

                tasteList.add(FlavorName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return tasteList;
    }

    public List<String> getSizeProductForSpin(String catalogType, String brand) {
        String SQL_QUERY = "SELECT DISTINCT a.ItemWeight " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY CAST(a.ItemWeight AS INTEGER)";

        List<String> sizeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand)});

        if (cursor.moveToFirst()) {
            do {
                String ItemWeight = cursor.getString(cursor.getColumnIndex("ItemWeight"));

                sizeList.add(ItemWeight);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return sizeList;
    }

    public List<String> getTasteProductForSpin(String catalogType, String brand, String size) {
        String SQL_QUERY = "SELECT DISTINCT a.FlavorName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND a.ItemWeight = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY a.FlavorName";

        List<String> tasteList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(size)});

        if (cursor.moveToFirst()) {
            do {
                String FlavorName = cursor.getString(cursor.getColumnIndex("FlavorName"));

                tasteList.add(FlavorName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return tasteList;
    }

    public List<String> getTypeProductForSpin() {
        String SQL_QUERY = "SELECT DISTINCT CatalogName " +
                "FROM Products " +
                "ORDER BY CatalogID";

        List<String> typeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, null);

        if (cursor.moveToFirst()) {
            do {
                String CatalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));

                typeList.add(CatalogName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return typeList;
    }

    public List<String> getTypeGiveProductForSpin(String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.CatalogName " +
                " FROM Products a " +
                "INNER JOIN GiveProduct b " +
                "ON a.ItemCodeID = b.GIVE_ITEMCODE_ID " +
                "WHERE TRIM(b.GIVE_IS_OPEN) = 'Y' " +
                "AND b.GIVE_PRODUCT_TYPE = ? " +
                "ORDER BY a.CatalogID";

        List<String> typeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String CatalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));

                typeList.add(CatalogName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return typeList;
    }

    public double getPromotionsDiscount(String promotionType, String item, String quantity){
        double discount = 0.00d;
        String QUERY = "SELECT DISCOUNT, DISCOUNT_PERCENT "
                + "FROM Promotions "
                + "WHERE PROMOTION_TYPE = ? "
                + "AND ITEMCODE_BUY = ? "
                + "AND CAST(? AS Integer) >=  CAST(QTY_BUY AS Integer) "
                + "ORDER BY CAST(QTY_BUY AS Integer) DESC "
                + "LIMIT 1";

        final SQLiteDatabase DB = this.getReadableDatabase();
        final Cursor CURSOR = DB.rawQuery(QUERY, new String[]{String.valueOf(promotionType), String.valueOf(item),
                String.valueOf(quantity)});

        CURSOR.moveToFirst();

        try {
            if (promotionType.equals("ส่วนลด(เปอร์เซ็นต์)")) {
                discount = Double.parseDouble(CURSOR.getString(1).equals("-") ? "0.0" : CURSOR.getString(1));
            } else {
                discount = Double.parseDouble(CURSOR.getString(0).equals("-") ? "0.0" : CURSOR.getString(0));
            }
        } catch (Exception e) {
            discount = 0.00d;
        }


        if (CURSOR != null)
            CURSOR.close();
        DB.close();

        return discount;
    }

    public ArrayList<Promotions> getRulePromotion(String promotionType, String shopType) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT DISTINCT "
                + " FREE_ID, "
                + " CASE "
                + "WHEN ITEMCODE_BUY != '-' "
                + " THEN 'GET' "
                + "ELSE '-' "
                + "END AS ITEMCODE_BUY, "
                + " WEIGHT_BUY, "
                + " FLAVOUR_BUY, "
                + " BRAND_BUY, "
                + " GROUP_BUY "
                + " FROM Promotions "
                + " WHERE PROMOTION_TYPE = ? "
                + " AND (SHOPTYPE = ? OR SHOPTYPE = '-') ";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, new String[]{String.valueOf(promotionType), String.valueOf(shopType)});

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setWEIGHT_BUY(cursor.getString(2));
                promotions.setFLAVOUR_BUY(cursor.getString(3));
                promotions.setBRAND_BUY(cursor.getString(4));
                promotions.setGROUP_BUY(cursor.getString(5));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public String getFreeItemByGroup(String catalog, String flavor, String weight, String brand) {
        String QUERY = "SELECT  ItemCodeID  FROM Products WHERE ItemCodeID IS NOT NULL ";
        List<String> args = new ArrayList<String>();

        if (!catalog.equals("-")) {
            QUERY = QUERY + " AND CatalogName = ? ";
            args.add(catalog);
        }

        if (!flavor.equals("-")) {
            QUERY = QUERY + " AND FlavorName = ? ";
            args.add(flavor);
        }

        if (!weight.equals("-")) {
            QUERY = QUERY + " AND ItemWeight = ? ";
            args.add(weight);
        }

        if (!brand.equals("-")) {
            QUERY = QUERY + " AND BrandName = ? ";
            args.add(brand);
        }

        QUERY = QUERY + " LIMIT 1 ";

        String result = "-";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        final Cursor CURSOR = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (CURSOR.moveToFirst()) {
            try {
                result = CURSOR.getString(0);
            } catch (Exception e) {
            }
        } else {
            result = "";
        }

        CURSOR.moveToFirst();

        if (CURSOR != null)
            CURSOR.close();

        return result;
    }

    public ArrayList<Promotions> queryItemCode_Buy(String free_id) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT  FREE_ID,  ITEMCODE_BUY  FROM Promotions  WHERE FREE_ID = ?";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, new String[]{String.valueOf(free_id)});

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public ArrayList<Promotions> queryConvertToItemCode_Buy(String free_id, String catalog, String flavor, String weight, String brand) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT  ?,  ItemCodeID  FROM Products WHERE ItemCodeID IS NOT NULL ";
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(free_id));

        if (!catalog.equals("-")) {
            QUERY = QUERY + " AND CatalogName = ? ";
            args.add(catalog);
        }

        if (!flavor.equals("-")) {
            QUERY = QUERY + " AND FlavorName = ? ";
            args.add(flavor);
        }

        if (!weight.equals("-")) {
            QUERY = QUERY + " AND ItemWeight = ? ";
            args.add(weight);
        }

        if (!brand.equals("-")) {
            QUERY = QUERY + " AND BrandName = ? ";
            args.add(brand);
        }

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public ArrayList<Promotions> groupItemByFreeID_AfterBill(ArrayList<Promotions> buyItems) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        List<String> args = new ArrayList<String>();

        String QUERY = "SELECT  "
                + "s.FreeID AS FreeID,  "
                + "s.Item AS Item,  "
                + "s.UnitCode AS UnitCode,  "
                + "SUM(s.Qty) AS Qty,  "
                + "SUM(s.Price) AS Price  "
                + "FROM  "
                + "(SELECT  ? AS FreeID, ? AS Qty, ? AS Price, ? AS Item, ? AS UnitCode";
        addGroupItemArgs(args, buyItems.get(0));

        for (int index = 1; index <= buyItems.size() - 1; index++) {
            QUERY = QUERY + " UNION SELECT  ?, ?, ?, ?, ? ";
            addGroupItemArgs(args, buyItems.get(index));
        }

        QUERY = QUERY + " ) s GROUP BY s.FreeID";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setFREE_BY(cursor.getString(2));
                promotions.setQTY_BUY(cursor.getString(3));
                promotions.setPRICE_BUY(cursor.getString(4));
                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    private static void addGroupItemArgs(List<String> args, Promotions item) {
        args.add(String.valueOf(item.getFREE_ID()));
        args.add(String.valueOf(item.getQTY_BUY()));
        args.add(String.valueOf(item.getPRICE_BUY()));
        args.add(String.valueOf(item.getITEMCODE_BUY()));
        args.add(String.valueOf(item.getFREE_BY()));
    }

    public ArrayList<Promotions> groupItemByFreeID(ArrayList<Promotions> buyItems) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        List<String> args = new ArrayList<String>();

        String QUERY = "SELECT  "
                + "s.FreeID AS FreeID,  "
                + "s.Item AS Item,  "
                + "s.UnitCode AS UnitCode,  "
                + "SUM(s.Qty) AS Qty,  "
                + "SUM(s.Price) AS Price  "
                + "FROM  "
                + "(SELECT  ? AS FreeID, ? AS Qty, ? AS Price, ? AS Item, ? AS UnitCode";
        addGroupItemArgs(args, buyItems.get(0));

        for (int index = 1; index <= buyItems.size() - 1; index++) {
            QUERY = QUERY + " UNION SELECT  ?, ?, ?, ?, ? ";
            addGroupItemArgs(args, buyItems.get(index));
        }

        QUERY = QUERY + " ) s GROUP BY s.FreeID, s.Item";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setFREE_BY(cursor.getString(2));
                promotions.setQTY_BUY(cursor.getString(3));
                promotions.setPRICE_BUY(cursor.getString(4));
                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

}
