/*
 * Fetches one salesperson's order history from the server and replaces the locally stored order
 * details with it. Both public methods post the given SaleCode to the same endpoint and handle the
 * reply the same way. The JSON array is parsed into TransactionSaleHistory objects, the existing
 * order details are deleted, the new transactions are inserted, and the progress dialog is
 * finished. Either failure callback ends the dialog with this service's alert suffix and leaves
 * the stored order details untouched.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.TransactionSaleHistory;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class SaleHistoryService {
	private Activity activity;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Appended to the failure message so the dialog shows which service failed.
	 */
	private String alert = " - SaleHistoryService";
	
	public SaleHistoryService(Activity activity) {
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
	}

	public void getSaleHistory(final ProgressDialogController progressDialog, String SaleCode) {
		RequestParams params = new RequestParams();
		params.put("SaleCode", SaleCode);
		ToHomeRestClient.post("sendOrder.aspx", params,
				new CustomJsonHttpResponseHandler(progressDialog) {

					
					List<TransactionSaleHistory> saleHistoryList = new ArrayList<TransactionSaleHistory>();

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
						
						// The TypeToken subclass keeps the generic element type, so Gson builds
						// TransactionSaleHistory objects rather than untyped maps.
						List<TransactionSaleHistory> data = (List<TransactionSaleHistory>) new Gson().fromJson(response.toString(),new TypeToken<List<TransactionSaleHistory>>() {
						}.getType());
						
						if(data != null) {
							saleHistoryList.addAll(data);
						}									
						
						// Deleting only after a successful, parsed response keeps the previous
						// order details on the device when the request fails; an empty array still
						// clears them.
						sqLiteDatabaseHandler.deleteAllOrderDetail();
						sqLiteDatabaseHandler.addAllTransactionsFromSaleHistory(saleHistoryList);
						
						// The dialog is finished only after both database calls return, so it does
						// not close while the table is half-replaced.
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						Log.e("sync", "SaleHistoryService");

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						
						Log.e("sync", "SaleHistoryService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						
						Log.e("sync", "SaleHistoryService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
						
					}
				});

	}
	
	/**
	 * Same request, parsing and storage steps as getSaleHistory, including the delete before the
	 * insert, so a change to one usually belongs in the other too.
	 */
	public void getSaleHistoryAndWithdrawSequence(final ProgressDialogController progressDialog, String SaleCode) {
		RequestParams params = new RequestParams();
		params.put("SaleCode", SaleCode);
		ToHomeRestClient.post("sendOrder.aspx", params,
				new CustomJsonHttpResponseHandler(progressDialog) {

					
					List<TransactionSaleHistory> saleHistoryList = new ArrayList<TransactionSaleHistory>();

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
						
						List<TransactionSaleHistory> data = (List<TransactionSaleHistory>) new Gson().fromJson(response.toString(),new TypeToken<List<TransactionSaleHistory>>() {
						}.getType());
						
						if(data != null) {
							saleHistoryList.addAll(data);
						}									
						
						sqLiteDatabaseHandler.deleteAllOrderDetail();
						sqLiteDatabaseHandler.addAllTransactionsFromSaleHistory(saleHistoryList);
	
						
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						Log.e("sync", "SaleHistoryService");

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						
						Log.e("sync", "SaleHistoryService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,	String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						
						Log.e("sync", "SaleHistoryService FAIL!");
						getProgressDialogController().finishMyProcessWithError(alert);
						
					}
				});

	}

}
