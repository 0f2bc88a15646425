/*
 * Fetches LinkUpdateAPK records from the server and replaces the local LinkUpdateAPK table with
 * them. getLinkUpdateAPK opens the database into the db field and posts an empty request to
 * sendLinkUpdateAPK.aspx. The response handler then clears the table through that same db and
 * stores the parsed rows through sqlite. Both failure callbacks log and report an error through
 * the progress controller, leaving the table as it was.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.LinkUpdateAPK;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class LinkUpdateAPKService {
	
	/**
	 * Set by getLinkUpdateAPK and read later inside the response handler, so it is always opened
	 * before the request that leads to a callback is posted.
	 */
	SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	/**
	 * Text passed to finishMyProcessWithError on either failure path.
	 */
	private String alert = " - LinkUpdateAPKService";
	
	public LinkUpdateAPKService(Activity activity) {
		
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	

	public void getLinkUpdateAPK(final ProgressDialogController controller) {
		
		db = activity.openOrCreateDatabase("FPlusDatabase",SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db.setVersion(1);
			db.setLocale(Locale.getDefault());
		RequestParams params = new RequestParams();

		ToHomeRestClient.post("sendLinkUpdateAPK.aspx", params,
				new CustomJsonHttpResponseHandler(controller) {
					List<LinkUpdateAPK> dataList = new ArrayList<LinkUpdateAPK>();

					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						
							Gson gson = new Gson();
							// The response is a JSON array, and Gson maps each element to one
							// LinkUpdateAPK, so an array of three objects yields a list of three.
							List<LinkUpdateAPK> data = gson.fromJson(response.toString(), new TypeToken<List<LinkUpdateAPK>>() {}.getType());
							
							
							String deleteTable = "DELETE FROM "+"LinkUpdateAPK";
							// rawQuery only runs its statement once the cursor is first moved, so
							// moveToFirst is what actually empties the table; the delete comes
							// before the insert so old rows never mix with new ones.
							SQLiteCursor cursordeleteTable = (SQLiteCursor) db.rawQuery(deleteTable, null);
							cursordeleteTable.moveToFirst();
							
							// If Gson returns null, nothing is inserted and the table stays empty
							// after the delete.
							if (data != null) {
								dataList.addAll(data);
							}
							
							sqlite.addLinkUpdateAPK(dataList);
							Log.e("sync", "LinkUpdateAPKService");
							getProgressDialogController().finishMyProcessWithService("เช็ค Version เรียบร้อย");
							
						}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Log.e("sync", "LinkUpdateAPKService : FAIL");
						getProgressDialogController().finishMyProcessWithError(
								alert);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Log.e("sync", "LinkUpdateAPKService : FAIL");
						getProgressDialogController().finishMyProcessWithError(
								alert);
					}
				});
	}
}
