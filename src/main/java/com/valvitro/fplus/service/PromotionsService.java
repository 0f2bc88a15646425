/*
 * Downloads promotion records from VAN_sendPromotion.aspx and hands them to the shared SQLite
 * handler. getService POSTs a single TEST parameter, decodes the JSON array into Promotions
 * objects with Gson and passes the list to addPromotionsToSQLite, then closes the progress step
 * with the success message. No delete comes before the insert here, so whether older rows survive
 * depends on that handler method. Failures close the step with the class name as the error label.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class PromotionsService {
	private Activity activity;
	private String alert = "PromotionsService";
	private SQLiteDatabaseHandler sqlite;
	
	SQLiteDatabase db = null;
	
	public PromotionsService(Activity act) {
		activity = act;		
	    sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getService(ProgressDialogController progressDialogController) {
		RequestParams params = new RequestParams();
		params.put("TEST", "0");
		
		ToHomeRestClient.post("VAN_sendPromotion.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<Promotions> dataList;
			
			{
				dataList = new ArrayList<Promotions>();
			}
			
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
					List<Promotions> tempList = new Gson().fromJson(response.toString(), new TypeToken<List<Promotions>>(){}.getType());
					if (tempList != null) {
						dataList.addAll(tempList);
					}
					
					sqlite.addPromotionsToSQLite(dataList);

					this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				}
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					// The fail2 and fail3 suffixes in the log tell which failure overload ran:
					// fail2 for an error body parsed as a JSON array, fail3 for a plain string
					// body.
					Log.e("sync", alert + " fail2");
					this.getProgressDialogController().finishMyProcessWithError(alert);
				}
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					Log.e("sync", alert + " fail3");
					this.getProgressDialogController().finishMyProcessWithError(alert);
				}
		});
	}
}
