/*
 * Uploads the bill cancellations stored locally for one sale code. Once the server accepts them,
 * it removes the cancelled orders from SQLite and then starts a stock refresh. The cancellations
 * are sent as a JSON array in a single data parameter to updateCancleBill.aspx. When the server
 * accepts them, order details are deleted for each invoice of the cancelled transactions, then the
 * cancelled transactions, then the cancel-bill rows. Each path that ends in success, including the
 * one with nothing to send, closes the progress step and calls StockService.getStocksSequence with
 * the same sale code and controller.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.CancelBill;
import com.valvitro.fplus.pojo.TransactionCancel;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class CancelBillService {

	private Activity activity;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	
	public CancelBillService(Activity activity) {
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void sendCancelBill(final String sale_code, final ProgressDialogController progressDialogController) {
		
		List<CancelBill> listTransactionsCancelBill = sqLiteDatabaseHandler.getAllCancelBill(sale_code);
		
		// With nothing queued, no request is sent, but the step is still reported as done so that
		// stock sync follows.
		if(listTransactionsCancelBill.size()!=0) {
			Gson gson = new Gson();
			final String jsonOutput = (String) gson.toJson(listTransactionsCancelBill, new TypeToken<List<CancelBill>>(){}.getType());
			Log.e("jsonOutput_CancelBillService", jsonOutput);
			RequestParams params = new RequestParams();
			params.put("data", jsonOutput);
			ToHomeRestClient.post("updateCancleBill.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
				
				@Override
				public void onSuccess(int stausCode, Header[] headers,JSONArray response){
					// The library calls onSuccess for any 2xx reply. A 2xx other than 200, such as
					// 204, therefore takes the error branch and skips local cleanup.
					if(stausCode==200) {
						// The cancelled transactions must be read before
						// deleteAllTransactionStatusCancelled removes them. Otherwise their
						// invoice numbers would be gone and their order details would be left
						// behind.
						List<TransactionCancel> listTransactionsCancel = sqLiteDatabaseHandler.getAllTransactionsCancelledWhenCallingServiceSuccess(sale_code);
						for(TransactionCancel t : listTransactionsCancel) {
							sqLiteDatabaseHandler.deleteOrderDetailBySaleCodeAndOrderID(sale_code,t.getInvoiceNo());
						}
						sqLiteDatabaseHandler.deleteAllTransactionStatusCancelled(sale_code);
						// The cancel-bill rows are removed last. While they remain, the next call
						// posts the same cancellations again.
						sqLiteDatabaseHandler.deleteAllCancelBillBySaleCode(sale_code);
						
						Log.e("Sync", "CancelBillService Out");
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						// Stock sync continues with the same sale code and controller. The string
						// of zeros is passed through unchanged.
						new StockService(activity).getStocksSequence(sale_code,"000000000000000",getProgressDialogController());
					}else {
						Log.e("Sync", "CancelBillService Fail");
						// This path closes every step, not just the current one, and starts no
						// stock sync. The queued cancellations stay in SQLite and are sent again
						// on the next call.
						getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
					super.onFailure(statusCode, headers,throwable, errorResponse);
					// A 200 reply that could not be parsed still means the server took the data
					if(statusCode==200) {
						List<TransactionCancel> listTransactionsCancel = sqLiteDatabaseHandler.getAllTransactionsCancelledWhenCallingServiceSuccess(sale_code);
						for(TransactionCancel t : listTransactionsCancel) {
							sqLiteDatabaseHandler.deleteOrderDetailBySaleCodeAndOrderID(sale_code,t.getInvoiceNo());
						}
						sqLiteDatabaseHandler.deleteAllTransactionStatusCancelled(sale_code);
						sqLiteDatabaseHandler.deleteAllCancelBillBySaleCode(sale_code);
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						new StockService(activity).getStocksSequence(sale_code,"000000000000000",getProgressDialogController());
					}else {
						Log.e("Sync", "CancelBillService Fail");
						getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,String response, Throwable throwable) {
					super.onFailure(statusCode, headers,response, throwable);
					// A 200 reply that could not be parsed still means the server took the data
					if(statusCode==200) {
						List<TransactionCancel> listTransactionsCancel = sqLiteDatabaseHandler.getAllTransactionsCancelledWhenCallingServiceSuccess(sale_code);
						for(TransactionCancel t : listTransactionsCancel) {
							sqLiteDatabaseHandler.deleteOrderDetailBySaleCodeAndOrderID(sale_code,t.getInvoiceNo());
						}
						sqLiteDatabaseHandler.deleteAllTransactionStatusCancelled(sale_code);
						sqLiteDatabaseHandler.deleteAllCancelBillBySaleCode(sale_code);
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						new StockService(activity).getStocksSequence(sale_code,"000000000000000",getProgressDialogController());
					}else {
						Log.e("Sync", "CancelBillService Fail");
						getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
					}
				}
				
			});
			
		}else {
			progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			new StockService(activity).getStocksSequence(sale_code,"000000000000000",progressDialogController);
		}
		
	}


}
