package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.Product;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public List<Product> getProductsByItemCodeID(ArrayList<String> itemCodeIDs, int transType) {
        List<Product> productList = new ArrayList<Product>();
        // Select all columns of each requested item
        for (String itemCodeID : itemCodeIDs) {
            String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = ? AND ItemWeight != '25000'";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(itemCodeID)});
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
                    productList.add(product);
                } while (cursor.moveToNext());
            }
            if(cursor != null) {
                cursor.close();
            }
        }
        return productList;
    }

    public List<AvailableProduct> getSelectAvailableProduct_Price1(String catalog, String brand, String weight, String flavor, String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL  AND ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("SellPrice"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProduct_Price3(String catalog, String brand, String weight, String flavor, String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL  AND ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("PRICE3"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProductInStock_Price3(String catalog, String brand, String weight, String flavor,
            String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                + " INNER JOIN Stocks b"
                + " ON a.ItemCodeID = b.ItemCodeID"
                + " WHERE a.ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                            + " INNER JOIN Stocks b"
                            + " ON a.ItemCodeID = b.ItemCodeID"
                            + " WHERE a.ItemCodeID IS NOT NULL "
                            + " AND a.ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("PRICE3"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor.getString(cursor.getColumnIndex("StockRemain")));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProductInStock_Price1(String catalog, String brand, String weight, String flavor,
            String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                + " INNER JOIN Stocks b"
                + " ON a.ItemCodeID = b.ItemCodeID"
                + " WHERE a.ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                            + " INNER JOIN Stocks b"
                            + " ON a.ItemCodeID = b.ItemCodeID"
                            + " WHERE a.ItemCodeID IS NOT NULL "
                            + " AND a.ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("SellPrice"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor.getString(cursor.getColumnIndex("StockRemain")));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getProductForWithdraws(String catalogName,String brandName, String itemWeight, String flavorName, String itemCodeID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.* FROM Products a "
                + " WHERE a.IS_OPEN5 = 'Y'" ;
        if (!itemCodeID.equals("-")) {
            selectQuery = "SELECT a.* FROM Products a "
                    + " WHERE a.IS_OPEN5 = 'Y'"
                    + " AND a.ItemCodeID = ? ";
            args.add(itemCodeID);
        }
        if (!catalogName.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalogName);
        }
        if (!brandName.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brandName);
        }
        if (!itemWeight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(itemWeight);
        }
        if (!flavorName.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavorName);
        }
        Log.e("echo","TF_P Query1\n" + selectQuery);
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(cursor.getString(cursor.getColumnIndex("PRICE5")));
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }
    public List<AvailableProduct> getProductsByProductCatalogName(String staffID, String catalogName) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?";
                Cursor cursor1 = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID")))});
                if(cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                }
                else
                {
                    sellPrice = "0";
                    productQsize = "";
                    unitName = "";
                    itemCodeID = "";
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor0.getString(3));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor0.getString(4));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                products.add(ap);
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }

    public List<String> getBrandNameListByProductCatalogName2(String staffID, String catalogName) {
        List<String> brandNames = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName";
                Cursor cursor1 = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID")))});
                if (cursor1.moveToFirst()) {
                    do {
                        if(!brandNames.contains(cursor1.getString(cursor1.getColumnIndex("BrandName"))))
                        {
                            brandNames.add(cursor1.getString(cursor1.getColumnIndex("BrandName")));
                        }
                    } while (cursor1.moveToNext());
                }
                if (cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return brandNames;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandName(String staffID, String catalogName, String brandName) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName)});
                if (cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                    String[] productQSize = productQsize.trim().split("\\*");
                    String[] unitNames = unitName.trim().split("/");
                    List<Integer> qSizeList = computeSplitQSize(productQSize);
                    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                    for (int i = 0; i < productQSize.length; i++) {
                        map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                    }
                    AvailableProduct ap = new AvailableProduct();
                    ap.setName(cursor0.getString(3));
                    ap.setPrice(sellPrice);
                    ap.setUnitLeft(cursor0.getString(4));
                    ap.setUnitSizeMap(map);
                    ap.setItemCodeID(itemCodeID);
                    products.add(ap);
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }

    public List<String> getSizeListByProductCatalogNameAndBrandName2(String staffID, String catalogName, String brandName) {
        List<String> sizeList = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " ORDER BY ItemWeight";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName)});
                if (cursor1.moveToFirst()) {
                    do {
                        if(!sizeList.contains(cursor1.getString(cursor1.getColumnIndex("ItemWeight"))))
                        {
                            sizeList.add(cursor1.getString(cursor1.getColumnIndex("ItemWeight")));
                        }
                    } while (cursor1.moveToNext());
                }
                if (cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }

        if(cursor0 != null) {
            cursor0.close();
        }
        return sizeList;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeight(String staffID, String catalogName, String brandName, String itemWeight) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight)});
                if(cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                    String[] productQSize = productQsize.trim().split("\\*");
                    String[] unitNames = unitName.trim().split("/");
                    List<Integer> qSizeList = computeSplitQSize(productQSize);
                    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                    for (int i = 0; i < productQSize.length; i++) {
                        map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                    }
                    AvailableProduct ap = new AvailableProduct();
                    ap.setName(cursor0.getString(3));
                    ap.setPrice(sellPrice);
                    ap.setUnitLeft(cursor0.getString(4));
                    ap.setUnitSizeMap(map);
                    ap.setItemCodeID(itemCodeID);
                    products.add(ap);
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }
}
