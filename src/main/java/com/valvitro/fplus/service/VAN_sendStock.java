/*
 * Pulls the stock rows for one sales code from the web service and replaces the local Stocks table
 * with them. The request posts SaleCode and TEST. onSuccess parses the JSON array and compares its
 * size with the first row's COUNT. On a match, it clears Stocks and inserts the rows together with
 * the same SaleCode; otherwise, it marks Stocks with status "N" and reports an error. Both failure
 * callbacks also mark Stocks "N" and close the progress dialog with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendStock {

	// DECLARE INITIAL CLASS
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;

	// DECLEAR INITIAL VARIABLE
	private int count = 0;

	// PASS PARAMETER FROM UI
	private Activity activity;

	private String alert = " - VAN_sendStock";

	public VAN_sendStock(Activity activity2) {

		this.activity = activity2;

		this.sqLiteDatabaseHandler = SQLiteDatabaseHandler
				.getInstance(this.activity);

	}

	// SQLITE
	/** Start - Pull New Data From WebService to SQLite DB */
	public void getService(
			final ProgressDialogController progressDialogController,
			final String SaleCode, String test) {

		// PASS PARAMS
		RequestParams params = new RequestParams();
		// SaleCode is final because the handler below reads it again when inserting; test is used
		// only here, so it need not be.
		params.put("SaleCode", SaleCode);
		// **for test
		params.put("TEST", test);
		
		String url = "VAN_sendStock.aspx";
		ToHomeRestClient.post(url, params, new CustomJsonHttpResponseHandler(
				progressDialogController) {

			// Rows of this single request; each getService call gets a new handler and so a new
			// list.
			List<Stock> DataList = new ArrayList<Stock>();

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONArray response) {
				/**Start - JSON Reading */
				Gson gson = new Gson();
				List<Stock> singleData = gson.fromJson(response.toString(),
						new TypeToken<List<Stock>>() {
						}.getType());

				if (singleData != null) {
					DataList.addAll(singleData);
				}

				try {
					// A null or empty list, or a non-numeric COUNT, throws here and sets count to
					// 0.
					count = Integer.parseInt(singleData.get(0).getCOUNT());
				} catch (Exception e) {
					count = 0;
				}

				// Example: 5 rows whose first COUNT is "5" replace the table, while 5 rows with
				// COUNT "8" leave the old rows and flag the table. An empty array gives 0 == 0, so
				// Stocks is cleared and success is reported.
				if (count == DataList.size()) {
					sqLiteDatabaseHandler
							.DeleteDataInTable("Stocks");
					// The SaleCode sent in the request is stored along with the rows.
					sqLiteDatabaseHandler.INSERT_addStockList(DataList,
							SaleCode);
					Log.e("sync", alert);
					progressDialogController
							.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				} else {
					sqLiteDatabaseHandler.updateTableStatus(
							"Stocks", "N");
					Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
					progressDialogController
							.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				// Both failure paths keep the rows already in Stocks and only set the table status
				// to "N".
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", alert + " ----- fail2");
				sqLiteDatabaseHandler.updateTableStatus(
						"Stocks", "N");
				progressDialogController
						.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);

				Log.e("sync", alert + " ----- fail3");
				sqLiteDatabaseHandler.updateTableStatus(
						"Stocks", "N");
				progressDialogController
						.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				
			}
		});
	}
}
