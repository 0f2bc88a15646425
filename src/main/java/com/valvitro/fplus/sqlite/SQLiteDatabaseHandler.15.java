package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.ProvinceDistrict;
import com.valvitro.fplus.pojo.Stock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper{

	public AvailableProduct getAvailableProductByProductID(String productCatalogName, String itemCodeID) {
		AvailableProduct ap = new AvailableProduct();
		
		String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ItemCodeID = ?";
		
		SQLiteDatabase db = this.getWritableDatabase();
		// null values are bound as the text "null", as they were written into the query before
		Cursor ca = db.rawQuery(selectQuery, new String[]{String.valueOf(productCatalogName), String.valueOf(itemCodeID)});
		if(ca.moveToFirst()){
			do{
				Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID")))});
				if(c.moveToFirst()){
					
					String price = c.getString(c.getColumnIndex("SellPrice"));
					String qSize = c.getString(c.getColumnIndex("ProductQSize"));
					String unit = c.getString(c.getColumnIndex("UnitName"));
					
					String productItemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));

					String[] numberOfUnitString = qSize.trim().split("\\*");
					String[] unitStringLength = unit.trim().split("/");

					
					List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
					
					LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
					
					for(int i=0;i<numberOfUnitString.length;i++){
						map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
					}
					
					ap.setName(ca.getString(3));
					ap.setPrice(price);
					ap.setUnitLeft(ca.getString(4));
					ap.setUnitSizeMap(map);
					ap.setItemCodeID(productItemCodeID);
				}
				if(c!=null){
					c.close();
				}
				
			}while(ca.moveToNext());
		}
		if(ca!=null){
			ca.close();
		}
		
		if(db!=null){
			db.close();
		}
		
		return ap;
	}

	public AvailableProduct getAvailableProductByProductName(String productCatalogName,
			String productName) {
		AvailableProduct ap = new AvailableProduct();
		
		String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductName = ?";
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor ca = db.rawQuery(selectQuery, new String[]{String.valueOf(productCatalogName), String.valueOf(productName)});
		if(ca.moveToFirst()){
			do{
				Cursor c = db.rawQuery("SELECT * FROM Products WHERE ProductName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ProductName")))});
				if(c.moveToFirst()){
					
					String price = c.getString(c.getColumnIndex("SellPrice"));
					String qSize = c.getString(c.getColumnIndex("ProductQSize"));
					String unit = c.getString(c.getColumnIndex("UnitName"));

					String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
					
					String[] numberOfUnitString = qSize.trim().split("\\*");
					String[] unitStringLength = unit.trim().split("/");

					
					List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
					
					LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
					
					for(int i=0;i<numberOfUnitString.length;i++){
						map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
					}
					
					ap.setName(ca.getString(3));
					ap.setPrice(price);
					ap.setUnitLeft(ca.getString(4));
					ap.setUnitSizeMap(map);
					ap.setItemCodeID(itemCodeID);
				}
				if(c!=null){
					c.close();
				}
				
			}while(ca.moveToNext());
		}
		if(ca!=null){
			ca.close();
		}
		
		if(db!=null){
			db.close();
		}
		
		return ap;
	}
	
	
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandName(String productCatalogName, String productCatalogID, String brandName) {
			List<AvailableProduct> productList = new ArrayList<>();
		
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND BrandName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));
						String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						ap.setItemCodeID(itemCodeID);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}
		
		public List<String> getTasteListByProductCatalogNameAndProductQSize(String productCatalogName, String productCatalogID, String productQSize){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND ProductQSize = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}

		public List<String> getTasteListByProductCatalogNameAndItemWeight(String productCatalogName, String productCatalogID, String itemWeight){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND ItemWeight = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}

		
		public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight(String productCatalogName, String productCatalogID, String brandName, String itemWeight){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND BrandName = ? AND ItemWeight = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}
		
		
		public List<String> getSizeListByProductCatalogNameAndBrandName(String productCatalogName, String productCatalogID, String brandName){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? AND BrandName = ? ORDER BY ItemWeight", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("ItemWeight")))){
								productList.add(c.getString(c.getColumnIndex("ItemWeight")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}
		
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndProductQSizeAndFlavorName(String productCatalogName, String productCatalogID, String productQSize, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ProductQSize = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));

						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}

		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndItemWeightAndFlavorName(String productCatalogName, String productCatalogID, String itemWeight, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ItemWeight = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));

						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}

		
		
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String productCatalogName, String productCatalogID, String brandName, String itemWeight, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ? AND StockRemain > 0";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND BrandName = ? AND ItemWeight = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));
						String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						ap.setItemCodeID(itemCodeID);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}
		
		// for each level, the product of all the sizes after it
		private List<Integer> computeSplitQSize(String[] strings) {
			List<Integer> l = new ArrayList<>();
			
			int j=1;
			int i = 0;
			
			for(i=0;i<strings.length;i++){
				j = 1;
				for(int k=i+1;k<strings.length;k++){
					j *= Integer.parseInt(strings[k]);
				}
				l.add(j);

			}
			
			return l;
		}
		
		

		public Stock getAStockBySaleCodeAndProductName(String saleCode, String productName) {
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductName = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), String.valueOf(productName)});
			
			Stock s = new Stock();
			
			if(c.moveToFirst()){
				do{
					
					s.setProductID(c.getString(0));
					s.setSaleCode(c.getString(1));
					s.setProductCatalog(c.getString(2));
					s.setProductName(c.getString(3));
					s.setStkRemain(c.getString(4));
					s.setStkTotal(c.getString(5));
					
				}while(c.moveToNext());
			}
			if(c!=null){
				c.close();
			}
			
			db.close();
			
			return s;
		}

		public Stock getAStockBySaleCodeAndItemCodeID(String saleCode, String itemCodeID) {
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ItemCodeID = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), String.valueOf(itemCodeID)});
			
			Stock s = new Stock();
			
			if(c.moveToFirst()){
				do{
					
					s.setProductID(c.getString(0));
					s.setSaleCode(c.getString(1));
					s.setProductCatalog(c.getString(2));
					s.setProductName(c.getString(3));
					s.setStkRemain(c.getString(4));
					s.setStkTotal(c.getString(5));
					
				}while(c.moveToNext());
			}
			if(c!=null){
				c.close();
			}
			
			db.close();
			
			return s;
		}

		public List<String> getAllProvinceNames() {
			List<String> provinceNames = new ArrayList<>();
			
			String selectQuery = "SELECT DISTINCT p.ProvinceName FROM ProvinceDistrict p INNER JOIN Stores s  ON TRIM(p.ProvinceName) = TRIM(s.StoreProvince)";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					provinceNames.add(c.getString(c.getColumnIndex("ProvinceName")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return provinceNames;
		}
		
		public List<String> getAllShopType() {
			List<String> shopTypeDescriptions = new ArrayList<>();
			
			String selectQuery = "SELECT ShopTypeDes FROM ShopType";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					shopTypeDescriptions.add(c.getString(c.getColumnIndex("ShopTypeDes")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return shopTypeDescriptions;
		}

		public List<String> getAllRouteName() {
			List<String> routes = new ArrayList<>();
			
			String selectQuery = "SELECT RouteName FROM RouteDetail";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					routes.add(c.getString(c.getColumnIndex("RouteName")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return routes;
		}

		public ProvinceDistrict getProvinceDistrictByProvinceName(String provinceName) {
			ProvinceDistrict pd = new ProvinceDistrict();
			
			String selectQuery = "SELECT  * FROM ProvinceDistrict WHERE ProvinceName = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(provinceName)});
			if(c.moveToFirst()){
				pd.setProvinceID(c.getString(c.getColumnIndex("ProvinceID")));
				pd.setProvinceName(c.getString(c.getColumnIndex("ProvinceName")));
				pd.setDistrictFullString(c.getString(c.getColumnIndex("DistrictFullString")));
				pd.setPostCode(c.getString(c.getColumnIndex("PostCode")));
			}
			if(c!=null){
				c.close();
			}
			return pd;
		}

		public void updateDecreaseStock(String saleCode, String productName, String decreaUnit) {
			
			Stock s = this.getAStockBySaleCodeAndProductName(saleCode, productName);
			
			int remainStock = Integer.parseInt(s.getStkRemain()) - Integer.parseInt(decreaUnit);
			
			String updateQuery = "UPDATE Stocks SET StockRemain=? WHERE SaleCode=? AND ProductName=?";
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL(updateQuery, new Object[]{String.valueOf(remainStock), String.valueOf(saleCode), String.valueOf(productName)});
		}

		public void updateSyncStoreTemp() {
			String updateQuery = "UPDATE StoreTemp SET Sync = 'Yes'";
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL(updateQuery);
		}

}
