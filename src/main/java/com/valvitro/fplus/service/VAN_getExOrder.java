/*
 * Uploads the rows of one ex-order and writes back the status the server returns for each ExNO.
 * getOrder reads the rows for exOrderNo from the SQLiteDatabaseHandler and posts them as JSON,
 * with area and test, to VAN_getExOrder3.aspx. On success, each returned entry updates the local
 * record through updateExOrderAllSync before the ProgressDialogController is closed. Both failure
 * callbacks close it with the same error message. An empty row set closes it without a request.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ExOrderSync;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getExOrder {

	private Activity activity;
	/**
	 * Prefix for the failure log lines.
	 */
	private String alert = "VAN_getExOrder";

	private SQLiteDatabaseHandler sqlite;

	public VAN_getExOrder(Activity activity) {
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}

	/**
	 * area is posted as AREA and test as TEST. exOrderNo only selects which local rows are sent.
	 */
	public void getOrder(final ProgressDialogController pd, final String area, final String exOrderNo,
			final String test) {

		List<ExOrderSync> colSave = sqlite.getExOrderSync(exOrderNo);

		// No rows for this ex-order means no request; the else branch closes the dialog.
		if (colSave.isEmpty() == false) {

			Gson gson = new Gson();
			Type type = new TypeToken<List<ExOrderSync>>() {
			}.getType();
			String json = gson.toJson(colSave, type);
			RequestParams params = new RequestParams();
			// All rows go in one JSON array string under orderData.
			params.put("orderData", json);
			params.put("AREA", area);
			params.put("TEST", test);
			Log.e("echo", "ExOrder\n" + json);

			ToHomeRestClient.post("VAN_getExOrder3.aspx", params, new CustomJsonHttpResponseHandler(pd) {
				List<ExOrderSync> dataList = new ArrayList<ExOrderSync>();

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONArray timeline) {

					Gson gson = new Gson();

					// The TypeToken lets Gson rebuild typed ExOrderSync objects from the
					// JSONArray's text.
					List<ExOrderSync> processList = gson.fromJson(timeline.toString(),
							new TypeToken<List<ExOrderSync>>() {
							}.getType());
					// A null parse result adds nothing, and the loop then does no work.
					if (processList != null) {
						dataList.addAll(processList);
					}

					for (int i = 0; i <= dataList.size() - 1; i++) {
						// Stores the server's status for each ExNO. For example, two returned
						// entries cause two calls, each with that entry's own number and status.
						sqlite.updateExOrderAllSync(dataList.get(i).getExNO(),dataList.get(i).getStatus());
					}

					// Runs after all updates, so the dialog closes only once local records reflect
					// the reply.
					getProgressDialogController()
							.finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");

				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable,
						JSONArray errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);

					Log.e("sync", alert + " fail 2");
					// Unlike the stock uploads, any status here, including 200, is reported as an
					// error.
					getProgressDialogController()
							.finishMyProcessWithError("\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e13\u0e30\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);

					Log.e("sync", alert + " fail 3");
					getProgressDialogController()
							.finishMyProcessWithError("\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e13\u0e30\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
				}

			});
		} else {

			// Closes with the same message literal as a successful upload.
			pd.finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");

		}
	}

}
