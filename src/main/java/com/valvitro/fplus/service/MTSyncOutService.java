/*
 * Sends the money transfer rows for one date and area to the server and records the status it
 * returns for each. getOrder first calls addMoneyTransfer for the date and then reads the rows to
 * upload with getMoneyTransferSyncOut, so the read sees any change the first call makes for that
 * date. The list is posted as JSON to VAN_getMoneyTransferOut.aspx, and for each record in the
 * reply updateMoneyTransferSync is called with its MT_Date and MT_Status.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class MTSyncOutService {

	SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;

	private String alert = "VAN_getMoneyTransferOut";

	
	/**
	 * Overwritten by each getOrder call with the rows selected for the given date and area.
	 */
	private List<MoneyTransfer> transferList = new ArrayList<MoneyTransfer>();

	public MTSyncOutService(Activity activity) {
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
		}

	public void getOrder(String test,final String mtDate , String area ,final ProgressDialogController controller) {
		
		
		db = activity.openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		sqlite.addMoneyTransfer(mtDate);
		
		transferList = sqlite.getMoneyTransferSyncOut(mtDate, area);

		// With no rows to send, no request is made and the controller is finished at once with the
		// same message as a successful upload.
		if(!transferList.isEmpty()){

		Gson gson = new Gson();
		Type listType = new TypeToken<List<MoneyTransfer>>() {
		}.getType();

		String orderData = gson.toJson(transferList, listType);

		RequestParams params = new RequestParams();
		params.put("orderData", orderData);
		params.put("TEST", test);
		
		ToHomeRestClient.post("VAN_getMoneyTransferOut.aspx", params,
				new CustomJsonHttpResponseHandler(controller) {
					List<MoneyTransfer> dataList = new ArrayList<MoneyTransfer>();

					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						
							Gson gson = new Gson();
							List<MoneyTransfer> data = gson.fromJson(response.toString(), new TypeToken<List<MoneyTransfer>>() {}.getType());
							
							if (data != null) {
								dataList.addAll(data);
							}
							
							// Local rows are updated only for records the server returns; a reply
							// of two records with dates d1 and d2 gives two
							// updateMoneyTransferSync calls, one per date with its status.
							for (int i = 0; i <= dataList.size() - 1; i++) {
								sqlite.updateMoneyTransferSync(dataList.get(i)
										.getMT_Date(), dataList.get(i)
										.getMT_Status() );
							}
							
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							
						}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						
						// A failure callback with status 200 is still treated as a completed
						// upload, but no statuses are updated.
						if(statusCode==200){
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
						}else{
							Log.e("sync", alert+" fail 2");
							getProgressDialogController().finishMyProcessWithError(
									"มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
						}
						
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						
						if(statusCode==200){
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
						}else{
							Log.e("sync", alert+" fail 3");
						getProgressDialogController().finishMyProcessWithError(
								"มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
						}
						
						
					}
				});
	}else{
		controller.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
	}
	}
}
