/*
 * Downloads collect-get values from sendCollectGetValues.aspx, sending no parameters, and stores
 * them with the shared SQLiteDatabaseHandler. Gson parses the reply array into CollectGetValues
 * objects, which are collected in a list owned by the handler. That list is passed in one call to
 * addCollectGetValuesSQLite, and then the progress step is marked done. Before posting, the method
 * opens FPlusDatabase itself and sets its version to 1 and its locale to the device default.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class CollectGetValuesService {

	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	/**
	 * Sent as the error message by both failure callbacks.
	 */
	private String alert = " - CollectGetValueService";
	SQLiteDatabase db = null;
	public CollectGetValuesService(Activity activity) {
		this.activity=activity;
		this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}

	public void getCollectGetValues(final ProgressDialogController progressDialogController) {
		db = this.activity.openOrCreateDatabase("FPlusDatabase",SQLiteDatabase.CREATE_IF_NECESSARY,null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		RequestParams params = new RequestParams();
		ToHomeRestClient.post("sendCollectGetValues.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController){
			// Each request gets a new handler, so values from an earlier call are never appended
			// again.
			List<CollectGetValues> dataList = new ArrayList<CollectGetValues>();

			@Override
			public void onSuccess(int stausCode, Header[] headers,JSONArray response) {
				Gson gson = new Gson();
				List<CollectGetValues> list = gson.fromJson(response.toString(),new TypeToken<List<CollectGetValues>>(){}.getType());
				// A null parse result leaves the list empty, and that empty list is still passed
				// to the insert.
				if(list!=null){
					dataList.addAll(list);
				}			
				// Runs only on a successful reply, so a failed request writes nothing.
				sqlite.addCollectGetValuesSQLite(dataList);
				Log.e("sync", "CollectGetValuesService");
				getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", "CollectGetValuesService FAIL!");
				getProgressDialogController().finishMyProcessWithError(alert);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", "CollectGetValuesService FAIL!");
				getProgressDialogController().finishMyProcessWithError(alert);
			}

		});
	}
}
