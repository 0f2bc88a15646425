/*
 * Downloads the product catalog from sendProductCatalog.aspx and writes it to local SQLite through
 * a handler that each service instance builds for itself. Both methods send a GET with no
 * parameters and decode the JSON array with Gson into ProductCatalog objects. On success they
 * store the list and close the progress step with the success message; on either failure callback
 * they close it with this class's error label. The second method also refreshes a product-type
 * spinner, writing through a database handler passed in by the caller.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvitro.fplus.pojo.ProductCatalog;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

@SuppressWarnings("deprecation")
public class ProductCatalogService {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Label given to the progress controller on failure, so the error can be traced to this
	 * service.
	 */
	private String alert = " - ProductCatalogService";
	
	public ProductCatalogService(Activity act) {
		sqLiteDatabaseHandler = new SQLiteDatabaseHandler(act);
	}
	
	public ProductCatalogService(Context context) {
		sqLiteDatabaseHandler = new SQLiteDatabaseHandler(context);
	}
	
	public void getProductCatalog(ProgressDialogController progressDialogController){
		ToHomeRestClient.get("sendProductCatalog.aspx", null, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<ProductCatalog> productCatalogList;
			
			{
				productCatalogList = new ArrayList<ProductCatalog>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				// The null check covers Gson returning null; in that case an empty list is still
				// stored and the progress step still finishes.
				List<ProductCatalog> tempProductCatalogList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ProductCatalog>>(){}.getType());
				if (tempProductCatalogList != null) {
					productCatalogList.addAll(tempProductCatalogList);
				}
				sqLiteDatabaseHandler.addProductCatalogList(productCatalogList);
				Log.e("sync", "ProductCatalogService");
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				// The superclass failure handling runs first, then the step is closed with the
				// error label; the String overload below does the same for error bodies that are
				// not a JSON array.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", "ProductCatalogService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", "ProductCatalogService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
	
	/**
	 * The sqLiteDatabaseHandler parameter shadows the field, and the callbacks reach the store
	 * through the handler passed here, not the one built in the constructor.
	 */
	public void getProductCatalogAndUpdateSpinnerInProductStockFragment(SQLiteDatabaseHandler sqLiteDatabaseHandler, ArrayAdapter<String> productTypeArrayAdapter, List<String> productTypeList, ProgressDialogController progressDialogController){
		// The adapter, list and database handler go to this handler, and the callbacks get the
		// store back through getSqLiteDatabaseHandler.
		ToHomeRestClient.get("sendProductCatalog.aspx", null, new CustomJsonHttpResponseHandlerForUpdatingSpinner(sqLiteDatabaseHandler, productTypeArrayAdapter, productTypeList, progressDialogController) {
			List<ProductCatalog> productCatalogList;
			
			{
				productCatalogList = new ArrayList<ProductCatalog>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				List<ProductCatalog> tempProductCatalogList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ProductCatalog>>(){}.getType());
				if (tempProductCatalogList != null) {
					productCatalogList.addAll(tempProductCatalogList);
				}
				this.getSqLiteDatabaseHandler().addProductCatalogList(productCatalogList);
				// The spinner is refreshed only after the new catalog is written and before the
				// step is closed; neither failure callback touches it.
				this.updateSpinnerProductType();
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("ProductCatalogService", "fail");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("ProductCatalogService", "fail");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
}
