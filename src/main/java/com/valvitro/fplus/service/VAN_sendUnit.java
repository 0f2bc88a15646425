/*
 * Downloads the full set of Unit rows from the server and replaces the local Unit table with them.
 * getService posts an empty form to VAN_sendUnit.aspx through ToHomeRestClient and returns at
 * once. The anonymous handler parses the JSON array with Gson and compares the number of rows with
 * the COUNT value carried in the first row. On a match it rewrites the table and closes the
 * progress dialog with a success message; otherwise it passes status "N" for the table and closes
 * the dialog with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Unit;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendUnit {
	private String alert = " - VAN_sendUnit";
	/**
	 * Holds the expected row count from the latest response. It sits on the outer instance, so a
	 * reused VAN_sendUnit keeps the old value until the next onSuccess overwrites it.
	 */
	private int count = 0;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Activity activity;

	public VAN_sendUnit(Activity activity) {
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}

	/**
	 * Returns before the request finishes. The result is delivered only through the handler
	 * callbacks below, and each of them ends the dialog through finishMyProcessWithService or
	 * finishMyProcessWithError.
	 */
	public void getService(ProgressDialogController mprogressDialogController) {
		RequestParams paraUrl = new RequestParams();
		ToHomeRestClient.post("VAN_sendUnit.aspx", paraUrl,
				new CustomJsonHttpResponseHandler(mprogressDialogController) {

					// Belongs to this handler instance, which is created anew for each getService
					// call, so every download starts from an empty list.
					List<Unit> DataList = new ArrayList<Unit>();

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONArray response) {

						Gson gson = new Gson();
						// The anonymous TypeToken subclass keeps the List<Unit> type past erasure,
						// so Gson builds Unit objects rather than generic maps.
						Type collectionType = new TypeToken<List<Unit>>() {
						}.getType();
						List<Unit> temp = gson.fromJson(response.toString(),
								collectionType);

						if (temp != null) {
							DataList.addAll(temp);
						}
						try {
							// A null or empty temp, or a COUNT that is not a number, throws here;
							// the catch turns that into 0. An empty array therefore gives count 0
							// and size 0, which takes the replace branch and leaves the table
							// empty.
							count = Integer.parseInt(temp.get(0).getCOUNT());
						} catch (Exception e) {
							count = 0;
						}

						// For example, three rows that each carry COUNT "3" match and are stored,
						// while two rows with COUNT "3" do not match and nothing is written.
						if (count == DataList.size()) {
							// Deleting first makes the table hold exactly the received rows
							// afterwards, with none left from the previous sync.
							sqLiteDatabaseHandler.DeleteDataInTable("Unit");
							sqLiteDatabaseHandler.addUnitList(DataList);
							Log.e("sync", alert);

							getProgressDialogController()
									.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						} else {
							// The existing Unit rows stay untouched; only the table's status is
							// set to "N".
							sqLiteDatabaseHandler.updateTableStatus("Unit", "N");
							Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
							getProgressDialogController()
									.finishMyProcessWithError(
											"พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
						}
					}

					// Handles an error status whose body parses as a JSON array. The next overload
					// handles a body that is not JSON, and both end like an incomplete download.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Log.e("sync", alert + " ----- fail2");
						sqLiteDatabaseHandler.updateTableStatus("Unit", "N");
						getProgressDialogController().finishMyProcessWithError(
								"พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						Log.e("sync", alert + " ----- fail3");
						sqLiteDatabaseHandler.updateTableStatus("Unit", "N");
						getProgressDialogController().finishMyProcessWithError(
								"พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
					}

				});
	}
}
