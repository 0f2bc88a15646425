/*
 * Downloads the full SaleBC list from the server and passes it to SQLiteDatabaseHandler for
 * storage. getData opens the shared database and posts a request with no parameters. The anonymous
 * handler converts the JSON array to SaleBC objects with Gson, saves them and closes the progress
 * dialog with a fixed message. Both failure callbacks instead end the dialog with this service's
 * alert suffix. Unlike the SKU sync, nothing in this class deletes existing rows before storing.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.SaleBC;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class SaleBCService {
	SQLiteDatabase db = null;
	private Activity activity;
	private SQLiteDatabaseHandler sqlite;
	private String alert = " - SaleBCService";
	
	public SaleBCService(Activity activity) {
		this.activity = activity;
		this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getData(final ProgressDialogController progressDialog) {
		
		db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		RequestParams params = new RequestParams();
		
		ToHomeRestClient.post("sendAllSaleBC.aspx", params,
				new CustomJsonHttpResponseHandler(progressDialog) {

					
					// Created per handler instance, so each getData call starts with an empty
					// list.
					List<SaleBC> dList = new ArrayList<SaleBC>();

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
						
						List<SaleBC> data = (List<SaleBC>) new Gson().fromJson(response.toString(),new TypeToken<List<SaleBC>>() {
						}.getType());
						
						// Gson yields null rather than a list for an empty body; the check then
						// stores an empty list instead of throwing.
						if(data != null) {
							dList.addAll(data);
						}									
						
						sqlite.addSaleBCToSQLite(dList);
						
						Log.e("sync", "SaleBCService");
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Log.e("sync", "SaleBCService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						Log.e("sync", "SaleBCService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
					}
				});

	}
}
