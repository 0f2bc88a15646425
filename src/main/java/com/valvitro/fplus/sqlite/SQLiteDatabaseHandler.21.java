package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.SaleBC;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

	public List<Product> getAllProductsByWeight(int qty) {
		List<Product> productList = new ArrayList<Product>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CAST(ItemWeight AS INTEGER) <= " + qty
				+ " AND CAST(ItemWeight AS INTEGER) != 0";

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

				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner_PRICE3(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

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
				product.setSellPrice(cursor.getString(15));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner_PRICE4(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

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
				product.setSellPrice(cursor.getString(17));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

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
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsIsOpenToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? "
				+ " AND IS_OPEN = 'Y' ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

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
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsIsOpen5ToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? "
				+ " AND IS_OPEN5 = 'Y' ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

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
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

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
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner_PRICE4(String catalogName, String brandName,
			String itemWeight, String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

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
				product.setSellPrice(cursor.getString(17));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner_price3(String catalogName, String brandName,
			String itemWeight, String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0 ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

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
				product.setSellPrice(cursor.getString(cursor.getColumnIndex("PRICE3")));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsInStock(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT p.*,s.StockRemain FROM Products p " + "INNER JOIN Stocks"
				+ " s ON p.ItemCodeID = s.ItemCodeID " + "WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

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
				product.setStockRemain(cursor.getString(14));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<String> getProductCatalogNamesNoPremium() {
		List<String> catalogNames = new ArrayList<String>();

		String query = "SELECT CatalogName FROM ProductCatalog WHERE CatalogID != 'G099' ";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				catalogNames.add(c.getString(0));
			} while (c.moveToNext());
		}

		if (c != null) {
			c.close();
		}

		return catalogNames;
	}

	public List<SaleBC> getAllSaleBC(String salezone, String salename) {
		List<SaleBC> saleBCList = new ArrayList<SaleBC>();

		int sz = salezone.trim().length();

		String selectQuery;
		List<String> selectionArgs = new ArrayList<String>();

		if (sz == 0)
			selectQuery = "SELECT  * FROM SaleBC WHERE SALECODE = SALECODE";
		else {
			selectQuery = "SELECT  * FROM SaleBC WHERE SALECODE = SALECODE AND SALE_ZONE = ? ";
			selectionArgs.add(salezone);
		}

		String queryName = " AND SALE_NAME LIKE ? ";

		int sn = salename.trim().length();

		if (sn != 0) {
			selectQuery += queryName;
			selectionArgs.add("%" + salename + "%");
		}

		selectQuery += " ORDER BY SALE_NAME";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				SaleBC saleBC = new SaleBC();
				saleBC.setSaleCode(cursor.getString(0));
				saleBC.setSaleName(cursor.getString(1));
				saleBC.setSaleSName(cursor.getString(2));
				saleBC.setSaleZone(cursor.getString(3));
				saleBC.setSaleArea(cursor.getString(4));
				saleBC.setSaleCH(cursor.getString(5));
				saleBC.setSaleWH(cursor.getString(6));
				saleBC.setSalePayer(cursor.getString(7));
				saleBC.setBcCode(cursor.getString(8));
				saleBC.setBcWH(cursor.getString(9));
				saleBC.setIsOpen(cursor.getString(10));
				saleBC.setLastUPD(cursor.getString(11));

				// Adding saleBC to list
				saleBCList.add(saleBC);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		// return saleBC list
		return saleBCList;
	}

	private String getTextStatus(String status) {
		if ("1".equals(status))
			status = "New";
		else if ("2".equals(status))
			status = "รอสินค้า";
		else if ("3".equals(status))
			status = "Complete";
		else if ("4".equals(status))
			status = "Cancel";
		else if ("5".equals(status))
			status = "ปิดใบเบิก";

		return status;
	}
}
