/*
 * Uploads locally stored LogOrder records and clears the ones the server acknowledges. getOrder
 * reads all pending logs through sqlite.getLog, serialises them to JSON and posts them with the
 * sale code and TEST value to VAN_getLogOrder2.aspx. The server replies with a JSON array of
 * records, and each returned OrderID and Seq pair is removed locally with ClearLog, so rows the
 * server does not echo back stay for a later upload. isAutoLogin picks which finish method on the
 * progress controller closes the process, on both success and error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.LogOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class LogService {
	
	SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	private String alert = "LogService";
	
	
	/**
	 * Replaced on every getOrder call with the current contents of the local log; it is never
	 * appended to.
	 */
	private List<LogOrder> transferList = new ArrayList<LogOrder>();
	
	public LogService(Activity activity) {
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}

	/**
	 * When there is nothing to send, no request is made and the controller is finished straight
	 * away with the same message as a successful upload.
	 */
	public void getOrder(final String salecode,final ProgressDialogController controller,String TEST,final boolean isAutoLogin) {
		
		db = activity.openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		transferList = sqlite.getLog();
		
		if(!transferList.isEmpty()){
		
		Gson gson = new Gson();
		Type listType = new TypeToken<List<LogOrder>>() {
		}.getType();

		// The explicit list type makes Gson write a JSON array of LogOrder objects, which is sent
		// as the data field.
		String orderData = gson.toJson(transferList, listType);

		RequestParams params = new RequestParams();
		params.put("data", orderData);
		params.put("SaleCode", salecode);
		params.put("TEST", TEST);
		ToHomeRestClient.post("VAN_getLogOrder2.aspx", params,
				new CustomJsonHttpResponseHandler(controller) {
					List<LogOrder> dataList = new ArrayList<LogOrder>();

					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						
							Gson gson = new Gson();
							List<LogOrder> data = gson.fromJson(response.toString(), new TypeToken<List<LogOrder>>() {}.getType());
							
							if (data != null) {
								dataList.addAll(data);
							}
							
							// Visits every returned record; i <= size - 1 is the same bound as i <
							// size, and an empty reply clears nothing.
							for (int i = 0; i <= dataList.size() - 1; i++) {
								sqlite.ClearLog(dataList.get(i).getOrderID(), dataList.get(i).getSeq());
							}
							if(isAutoLogin){
								getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
							}else{
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							}
							
						}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						
						// A failure callback with status 200 means the server answered OK but the
						// body was not handled as a JSON array; it still counts as sent, though no
						// log rows are cleared in that case.
						if(statusCode==200){
							if(isAutoLogin){
								getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
							}else{
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							}
						}else{
							Log.e(alert, "fail-2 : "+statusCode);
							if(isAutoLogin){
								getProgressDialogController().finishMyProcessWithError(
										"ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
							}else{
								getProgressDialogController().finishMyProcessWithError(
										"มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
							}
							
						}
						
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						
						if(statusCode==200){
							if(isAutoLogin){
								getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
							}else{
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							}
						}else{
							Log.e(alert, "fail-3 : "+statusCode);
							if(isAutoLogin){
								getProgressDialogController().finishMyProcessWithError(
										"ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
							}else{
								getProgressDialogController().finishMyProcessWithError(
										"มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
							}
							
						}
						
						
					}
				});
		}else{
			if(isAutoLogin){
				controller.finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
			}else{
				controller.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
			}
		}
	}
}
