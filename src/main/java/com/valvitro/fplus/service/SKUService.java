/*
 * Fetches the full SKU list from the server and replaces the local SKU table with it.
 * getSKUService opens the local database, then posts an empty request to sendSKU.aspx. The success
 * callback parses the JSON array into SKU objects with Gson, clears the SKU table and stores the
 * new rows through the shared handler. Either outcome ends the progress dialog.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.SKU;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class SKUService {
	
	/**
	 * Assigned on each getSKUService call and read later by the asynchronous success callback.
	 */
	SQLiteDatabase db = null;
	private Activity activity;
	private SQLiteDatabaseHandler sqlite;
	private String alert = " - SKU Service";
	
	public SKUService(Activity activity) {
		this.activity = activity;
		this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getSKUService(final ProgressDialogController progressDialog) {
		
		// Must run before the post, since the success handler deletes through db.
		db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		RequestParams params = new RequestParams();
		
		ToHomeRestClient.post("sendSKU.aspx", params,
				new CustomJsonHttpResponseHandler(progressDialog) {

					
					// A fresh list per request, so rows from earlier calls are not re-inserted.
					List<SKU> dataList = new ArrayList<SKU>();

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
						
						List<SKU> data = (List<SKU>) new Gson().fromJson(response.toString(),new TypeToken<List<SKU>>() {
						}.getType());
						
						// If Gson yields null, nothing is added, yet the table is still cleared
						// below, leaving it empty.
						if(data != null) {
							dataList.addAll(data);
						}									
						
						((SQLiteCursor) db.rawQuery("DELETE FROM " + "SKU", null)).moveToFirst();
						sqlite.addSKUToSQLite(dataList);
						
						Log.e("sync", "SKUService");
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Log.e("sync", "SKUService FAIL!");
						// Both failure overloads leave the local SKU table untouched and report
						// the same alert suffix.
						getProgressDialogController().finishMyProcessWithError(alert);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						Log.e("sync", "SKUService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
					}
				});

	}
}
