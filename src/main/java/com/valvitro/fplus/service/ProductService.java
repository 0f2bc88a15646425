/*
 * Fetches the products for one sale code and device from sendProduct.aspx and stores them through
 * the shared SQLite handler. Both methods POST SaleCode and DeviceID, decode the JSON array with
 * Gson and write the list with addProductListToSQLite. getProducts then just closes the progress
 * step. The sequence method, only after a successful product download, also starts the promotion,
 * credit promotion and unit downloads on the same progress controller. A failed product request
 * closes the step with the error label and starts none of them.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ProductService {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Activity activity;
	private String alert = " - ProductService";
	
	public ProductService(Activity act) {
		activity = act;
		// Uses the shared handler instance, unlike the two promotion services started below, which
		// each construct their own.
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getProducts(String saleId, String softwareName, ProgressDialogController progressDialogController){
		RequestParams params = new RequestParams();
		params.put("SaleCode", saleId);
		params.put("DeviceID", softwareName);
		
		ToHomeRestClient.post("sendProduct.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<Product> productList;
			
			{
				productList = new ArrayList<Product>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				// A null result from Gson is skipped, so the store receives an empty list and the
				// step still finishes.
				List<Product> tempProductList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Product>>(){}.getType());
				if (tempProductList != null) {
					productList.addAll(tempProductList);
				}
				sqLiteDatabaseHandler.addProductListToSQLite(productList);
				Log.e("sync", "ProductService");
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, error, errorResponse);
				Log.e("ProductService", "fail");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseData, Throwable error) {
				super.onFailure(statusCode, headers, responseData, error);
				Log.e("ProductService", "fail");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
	
	public void getProductAndSaleHistoryAndWithdrawAndPromotionAsSequence(String saleId, String softwareName, ProgressDialogController progressDialogController){
		RequestParams params = new RequestParams();
		params.put("SaleCode", saleId);
		params.put("DeviceID", softwareName);
		
		ToHomeRestClient.post("sendProduct.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<Product> productList;
			
			{
				productList = new ArrayList<Product>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				List<Product> tempProductList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Product>>(){}.getType());
				if (tempProductList != null) {
					productList.addAll(tempProductList);
				}
				sqLiteDatabaseHandler.addProductListToSQLite(productList);
				// The product step is closed before the follow-up requests are issued, so the
				// controller sees this step finish first.
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				// Each follow-up receives the same controller, and the two promotion services
				// close their own steps on it; the unit request reuses saleId captured from the
				// enclosing method.
				new PromotionService(activity).getPromotion(this.getProgressDialogController());
				new PromotionCrService(activity).getPromotion(this.getProgressDialogController());
				new UnitService(activity).getUnit(this.getProgressDialogController(), saleId);
				Log.e("sync", "ProductService");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, error, errorResponse);
				Log.e("sync", "ProductService FAIL!");
				// On failure nothing is stored and no promotion or unit download is started.
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseData, Throwable error) {
				super.onFailure(statusCode, headers, responseData, error);
				Log.e("sync", "ProductService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
	
}
