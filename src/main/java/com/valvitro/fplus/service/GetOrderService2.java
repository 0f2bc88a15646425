/*
 * Uploads order sync records for a sale code and applies the per-order statuses the server sends
 * back to the local transactions. getOrder reads the records with getOrderSyncOut and posts them
 * as one JSON string in orderData. The handler's onSuccess parses the reply into OrderSyncOut
 * items, then calls updateAllTransactionStatusNewToHistory once per item with that item's order ID
 * and status ID. Unlike GetOrderService, it starts no follow-up services. A failure callback
 * carrying status 200 reports success but changes nothing locally.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.OrderSyncOut;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GetOrderService2 {
	
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	/**
	 * Used only as a prefix in the failure log lines.
	 */
	private String alert = "VAN_getOrder" ;
	
	public GetOrderService2 ( Activity activity){
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity); 
	}
	
	public void getOrder(final ProgressDialogController progressDialogController, final String Salecode)
	{
		final List<OrderSyncOut>  listOrderSync = sqlite.getOrderSyncOut(Salecode); 

	
		if(!listOrderSync.isEmpty()){
			
			String jsonOutput = new Gson().toJson(listOrderSync, 
				new TypeToken<List<OrderSyncOut>>(){}.getType());
			Log.e("jsonOutput", jsonOutput);
			
			RequestParams params = new RequestParams();
			
			 params.put("orderData", jsonOutput); 
			
			 Log.e("echo", jsonOutput);
			
	
		ToHomeRestClient.post("getOrder2.aspx",  params , 
				new CustomJsonHttpResponseHandler(progressDialogController) {
		
		// Fresh for each request, because the handler is created anew on every call.
		List<OrderSyncOut> m_dataList =new ArrayList<OrderSyncOut>();
		
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
				
					Gson gson = new Gson();

					String re=response.toString();
					
					
					
					List<OrderSyncOut> list = gson.fromJson(re,new TypeToken<List<OrderSyncOut>>(){}.getType());
					if(list != null)
					{
						m_dataList.addAll(list);
					}
					
					// Runs once per reply item. Example: a reply of three items makes three update
					// calls, each with its own order and status ID. An empty or null reply makes
					// none, yet success is still reported.
					for(int i = 0; i<= m_dataList.size() -1 ;i++)
					{
					sqlite.updateAllTransactionStatusNewToHistory(Salecode,m_dataList.get(i).getOrderID(),m_dataList.get(i).getOrderStatusID());
					}
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							}
				@Override
				public void onFailure(int ErrorCode, Header[] arg1, Throwable arg2 , JSONArray arg3) {
					super.onFailure(ErrorCode,arg1, arg2 , arg3);
					// The user is shown success here, but no statuses are applied, because no
					// reply items are parsed on this path.
					if(ErrorCode == 200)
					{
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
					}
					else{
						
						Log.e("sync", alert + " fail 2");
						getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
					}
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					if(statusCode == 200)
					{
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");		
					}
					else{
						
						Log.e("sync", alert + " fail 3");
						getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
					}
				}
			});
		}
		else{
			// Nothing to upload, so success is reported without any request being made.
			progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
		}
		
		
	}
}
