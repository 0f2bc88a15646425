/*
 * Uploads the locally recorded StoreTemp entries for one SaleCode and reports the outcome on the
 * progress dialog. sendTempStoreRequest reads the entries from SQLiteDatabaseHandler, serializes
 * them to a JSON string with Gson and posts that string as a single form field. When there are no
 * entries it finishes the dialog at once without making a request. Every callback decides by
 * status code alone. On 200 it calls updateSyncStoreTemp and shows the sent message; any other
 * code shows the error message, and no path re-reads the entries.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class SendTempStoreRequestService {
	private Activity activity;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	
	public SendTempStoreRequestService(Activity activity) {
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
	}
	
	public void sendTempStoreRequest(final String SaleCode ,final ProgressDialogController progressDialog) {
		// Get all TempStore 
		final List<StoreTemp> allStoreTemp = sqLiteDatabaseHandler.getAllStoreTemp(SaleCode);
		// Check store temp count
		if (allStoreTemp.size() != 0) {
			// Temp proceed to json convert from POJO
			String storeTempList = new Gson().toJson(allStoreTemp, new TypeToken<List<StoreTemp>>() {
			}.getType());
			// Logs the whole payload, which grows with the number of pending entries.
			Log.e("echo", "StoreTemp\n" + storeTempList);

			RequestParams params = new RequestParams();
			// The list travels as one JSON string under the storeTemp key rather than as separate
			// parameters.
			params.put("storeTemp", storeTempList);

			ToHomeRestClient.post("getStoreTemp.aspx", params,
					new CustomJsonHttpResponseHandler(progressDialog) {

						private void success() {

							int totalRowDelete = 0;

							for (StoreTemp item : allStoreTemp) {
								totalRowDelete += sqLiteDatabaseHandler	.deleteRequestedStoreTemp(item.getTempStoreID());
							}

							if (allStoreTemp.size() != totalRowDelete) {
								getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
								
							} else {
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

							}
							sqLiteDatabaseHandler.getStoreTempCount(SaleCode);

						}

						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

							// Only 200 counts as sent here; any other success code, such as 201 or
							// 204, gets the error message and skips updateSyncStoreTemp.
							if (statusCode == 200) {
								sqLiteDatabaseHandler.updateSyncStoreTemp();
								// Success in here
								Log.e("Sync", "SendTempStoreRequestService Out");
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

							} else {
								Log.e("Sync", "SendTempStoreRequestService Fail");
								getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
							}
						}

						@Override
						public void onFailure( int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
							super.onFailure(statusCode, headers, throwable,errorResponse);
							// A 200 status that arrives in a failure callback is treated exactly
							// like onSuccess.
							if (statusCode == 200) {
								sqLiteDatabaseHandler.updateSyncStoreTemp();
								// Success in here
								Log.e("Sync", "SendTempStoreRequestService Out2");
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

							} else {
								Log.e("Sync", "SendTempStoreRequestService Fail");
								getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,	String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString,throwable);
							// Same status rule for the variant that receives the body as a raw
							// string.
							if (statusCode == 200) {
								sqLiteDatabaseHandler.updateSyncStoreTemp();
								// Success in here
								Log.e("Sync", "SendTempStoreRequestService Out3");
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							} else {
								Log.e("Sync", "SendTempStoreRequestService Fail");
								getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
							}

						}

					});
		}else{
			progressDialog.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
		}

	}
}
