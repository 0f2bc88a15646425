/*
 * Uploads the locally stored new transactions for a sale code. When the server accepts them, it
 * marks them as history and starts two follow-up uploads. getOrder reads the transactions through
 * SQLiteDatabaseHandler, serializes them into one JSON string in the orderData form field, and
 * posts it. The upload counts as accepted when any callback sees status 200, or when there is
 * nothing to send. It then finishes the step with the success message and calls CancelBillService
 * and LastOrderNoLastOrderDateService with the same sale code. Any other status ends through
 * finishAllMyProcessWithError, so the follow-ups are skipped and the transactions stay new.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.TransactionNew;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GetOrderService {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Kept so the follow-up services can be constructed from inside the callbacks.
	 */
	private Activity activity;

	public GetOrderService(Activity activity)
	{
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}

	public void getOrder(final String Salecode ,final ProgressDialogController progressDialogController){
		final List<TransactionNew> listTransactionWithDetail =
				sqLiteDatabaseHandler.getAllTransactionsForSendingGetOrder(Salecode);
		
		// isEmpty is called directly, so getAllTransactionsForSendingGetOrder must return a list,
		// never null.
		if(!listTransactionWithDetail.isEmpty()){

			String jsonOutput = new Gson().toJson(listTransactionWithDetail,
					new TypeToken<List<TransactionNew>>() {
			        }.getType());

			Log.e("jsonOutput", jsonOutput);

			RequestParams params = new RequestParams();

			 // The whole list travels as a single form parameter rather than as a JSON request
			 // body.
			 params.put("orderData", jsonOutput);

			Log.e("echo", jsonOutput);

		ToHomeRestClient.post("getOrder.aspx",  params , new CustomJsonHttpResponseHandler(progressDialogController){

				@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
							if(statusCode == 200)
							{
								// Statuses are flipped before the follow-ups start, so a later
								// retry does not resend these transactions even if a follow-up
								// fails.
								sqLiteDatabaseHandler.updateAllTransactionStatusNewToHistory(Salecode);
								getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
								Log.e("Sync", "GetOrderService Out");
								new CancelBillService(activity).sendCancelBill(Salecode, getProgressDialogController());
								new LastOrderNoLastOrderDateService(activity).sendUpdateLastOrderNoLastOrderDate(Salecode,getProgressDialogController());
							}
							else{
								Log.e("Sync", "GetOrderService Fail");
								getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
							}

					}

					@Override
					public void onFailure(int ErrorCode, Header[] arg1, Throwable arg2 , JSONArray arg3) {
						super.onFailure(ErrorCode,arg1, arg2 , arg3);

						// A 200 that reaches a failure callback is still treated as accepted, so
						// acceptance is judged by the status code alone, whatever the reply body
						// was. The same commit and follow-ups then run.
						if(ErrorCode == 200)
						{
							sqLiteDatabaseHandler.updateAllTransactionStatusNewToHistory(Salecode);
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							new CancelBillService(activity).sendCancelBill(Salecode, getProgressDialogController());
							new LastOrderNoLastOrderDateService(activity).sendUpdateLastOrderNoLastOrderDate(Salecode,getProgressDialogController());
						}
						else{
							Log.e("Sync", "GetOrderService Fail");
							getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);

						// This repeats the 200 rule for a reply that arrived as plain text.
						if(statusCode == 200)
						{
							sqLiteDatabaseHandler.updateAllTransactionStatusNewToHistory(Salecode);
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
							new CancelBillService(activity).sendCancelBill(Salecode, getProgressDialogController());
							new LastOrderNoLastOrderDateService(activity).sendUpdateLastOrderNoLastOrderDate(Salecode,getProgressDialogController());
						}
						else{
							Log.e("Sync", "GetOrderService Fail");
							getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
						}
					}

				});
		}
		else{
			// With nothing to send, success is still reported and the follow-ups still run, so
			// cancelled bills and the last order number are uploaded anyway. The caller's
			// controller is used because no handler exists on this path.
			progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
			new CancelBillService(activity).sendCancelBill(Salecode, progressDialogController);
			new LastOrderNoLastOrderDateService(activity).sendUpdateLastOrderNoLastOrderDate(Salecode, progressDialogController);
		}
	}
}
