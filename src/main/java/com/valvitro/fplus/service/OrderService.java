/*
 * Pulls a salesperson's orders from the server and rebuilds the local order and sale history data
 * from them. getOrder posts the sale code to sendOrder.aspx, and on success the same JSON array is
 * read twice, once as Order objects and once as TransactionSaleHistory objects. Both lists are
 * then written through the shared SQLiteDatabaseHandler; unlike the other sync services, this one
 * opens no database itself. Both failure callbacks log and report through
 * finishMyProcessWithError.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Order;
import com.valvitro.fplus.pojo.TransactionSaleHistory;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class OrderService {
	
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Activity activity;
	private String alert = " - OrderService";
	
	public OrderService(Activity activity){
		
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	
	public void getOrder(final ProgressDialogController controller , String salecode) {
		
		RequestParams params = new RequestParams();
		
		params.put("SaleCode", salecode);
		
		ToHomeRestClient.post("sendOrder.aspx",params, new CustomJsonHttpResponseHandler(
				controller) {
			List<Order> orderList = new ArrayList<Order>();
			List<TransactionSaleHistory> saleHistoryList = new ArrayList<TransactionSaleHistory>();
			public void onSuccess(int statusCode, Header[] responseHeaders, JSONArray response) {
				Gson gson = new Gson();
				List<Order> orders = gson.fromJson(response.toString(), new TypeToken<List<Order>>() {}.getType());
				if(orders != null){
					orderList.addAll(orders);
				}
				
				// Each array element is mapped again using the TransactionSaleHistory fields, so
				// one element produces an entry in both lists.
				List<TransactionSaleHistory> transactionSaleHistory = gson.fromJson(response.toString(), new TypeToken<List<TransactionSaleHistory>>(){}.getType());
				if(transactionSaleHistory != null){
					saleHistoryList.addAll(transactionSaleHistory);
				}
				// deleteAllOrderDetail runs before both inserts, so the new history and orders are
				// written after the old details are removed; if the reply is empty, nothing is
				// added after the delete.
				sqLiteDatabaseHandler.deleteAllOrderDetail();
				sqLiteDatabaseHandler.addAllTransactionsFromSaleHistory(saleHistoryList);
				sqLiteDatabaseHandler.addOrderList(orderList);
				Log.e("sync", "OrderService");
				getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", "OrderService FAIL!");
				getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", "OrderService FAIL!");
				getProgressDialogController().finishMyProcessWithError(alert);
			}
		});

	}
}
