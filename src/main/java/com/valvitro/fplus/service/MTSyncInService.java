/*
 * Downloads MoneyTransfer rows for one area and replaces the local MoneyTransfer table with them.
 * getMoneyTransferIn opens the database into the db field and posts the zone as AREA. The response
 * handler clears the table through that db and then stores the parsed list through sqlite. On
 * either failure the table is left as it was and the controller is closed with
 * finishAllMyProcessWithError rather than finishMyProcessWithError.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class MTSyncInService {

	/**
	 * Shared between getMoneyTransferIn, which opens it, and its response handler, which runs the
	 * table delete on it.
	 */
	SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	private String alert = " - MTSyncInService";

	
	public MTSyncInService(Activity activity) {
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getMoneyTransferIn(String zone , final ProgressDialogController controller) {
		
		
		db = activity.openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		RequestParams params = new RequestParams();
		params.put("AREA", zone);
		
		ToHomeRestClient.post("sendMoneyTransfer.aspx", params,
				new CustomJsonHttpResponseHandler(controller) {
					List<MoneyTransfer> dataList = new ArrayList<MoneyTransfer>();

					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						
							Gson gson = new Gson();
							List<MoneyTransfer> data = gson.fromJson(response.toString(), new TypeToken<List<MoneyTransfer>>() {}.getType());
							

							String deleteTable = "DELETE FROM "+"MoneyTransfer";
							// The DELETE only runs when the cursor is first moved, so moveToFirst
							// is needed for the table to be emptied before the new rows go in.
							SQLiteCursor cursordeleteTable = (SQLiteCursor) db.rawQuery(deleteTable, null);
							cursordeleteTable.moveToFirst();
							
							// If Gson returns null, dataList stays empty and the table is left
							// empty after the delete.
							if (data != null) {
								dataList.addAll(data);
							}
							
							sqlite.addMoneyTransferToSQLite(dataList);
							Log.e("sync", "MTSyncInService");
							
							getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
							
						}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Log.e("sync", "MTSyncInService FAIL!");
						getProgressDialogController().finishAllMyProcessWithError(
								alert);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Log.e("sync", "MTSyncInService FAIL!");
						getProgressDialogController().finishAllMyProcessWithError(
								alert);
					}
				});
	}
}
