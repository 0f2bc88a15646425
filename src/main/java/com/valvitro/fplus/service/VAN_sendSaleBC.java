/*
 * Pulls the full SaleBC list from the web service and replaces the local SaleBC table with it, but
 * only when the number of rows received equals the COUNT value in the first row. getService posts
 * an empty request. The anonymous handler's onSuccess parses the JSON array with Gson, checks the
 * count, and then either rewrites the table or marks it with status "N". Both failure callbacks
 * mark the table "N" and close the progress dialog with an error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.SaleBC;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendSaleBC {

	// DECLARE INITIAL CLASS
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;

	// DECLEAR INITIAL VARIABLE
	private int count = 0;

	// PASS PARAMETER FROM UI
	private Activity activity;

	private String alert = " - VAN_sendSaleBC";

	public VAN_sendSaleBC(Activity activity2) {

		this.activity = activity2;

		this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);

	}

	// SQLITE
	/** Start - Pull New Data From WebService to SQLite DB */
	public void getService(
			final ProgressDialogController progressDialogController) {

		// PASS PARAMS
		RequestParams params = new RequestParams();

		String url = "VAN_sendSaleBC.aspx";
		ToHomeRestClient.post(url, params, new CustomJsonHttpResponseHandler(
				progressDialogController) {

			// Collects the rows for this one request; every getService call makes a new handler,
			// so each call starts with an empty list.
			List<SaleBC> DataList = new ArrayList<SaleBC>();

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONArray response) {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the List<SaleBC> element type, so Gson
				// builds SaleBC objects rather than generic maps.
				List<SaleBC> singleData = gson.fromJson(response.toString(),
						new TypeToken<List<SaleBC>>() {
						}.getType());

				if (singleData != null) {
					DataList.addAll(singleData);
				}

				// A null or empty list, or a COUNT that is not a number, throws here and leaves
				// count at 0.
				try {
					count = Integer.parseInt(singleData.get(0).getCOUNT());
				} catch (Exception e) {
					count = 0;
				}

				// Example: 3 rows whose first COUNT is "3" replace the table, while 3 rows with
				// COUNT "5" go to the else branch. An empty array gives 0 == 0, so the table is
				// cleared and success is reported.
				if (count == DataList.size()) {
					// Deleting before inserting makes the sync a full replace of the table, not a
					// merge.
					sqLiteDatabaseHandler
							.DeleteDataInTable("SaleBC");
					sqLiteDatabaseHandler.addSaleBCToSQLite(DataList);
					Log.e("sync", alert);
					progressDialogController
							.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				} else {
					sqLiteDatabaseHandler.updateTableStatus(
							"SaleBC", "N");
					Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
					progressDialogController
							.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", alert + " ----- fail2");
				sqLiteDatabaseHandler.updateTableStatus(
						"SaleBC", "N");
				progressDialogController
						.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", alert + " ----- fail3");
				sqLiteDatabaseHandler.updateTableStatus(
						"SaleBC", "N");
				progressDialogController
						.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}
		});
	}
}
