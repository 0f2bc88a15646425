/*
 * Uploads locally recorded route visits that have not been sent yet, then marks them as sent.
 * getRouteSaveOut reads every route save row whose sync column is 'No', turns each into a
 * RouteMode and remembers its SQLite rowid. It serialises the list to JSON and posts it as the
 * data field to getRouteSave.aspx. When the server accepts it, only the remembered rowids are
 * switched to 'Yes'. On an error status the rows stay 'No' and the controller's
 * finishAllMyProcessWithError is called.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class RouteSaveOutService {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public RouteSaveOutService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getRouteSaveOut(final ProgressDialogController progressDialogController) {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        //Get unsynced rows from RouteSave
        List<RouteMode> listRouteSave = new ArrayList<>();
        // Filled in the same order as the list, and final so the callback can build its UPDATE
        // from it.
        final List<String> sentRowIds = new ArrayList<>();
        // The constant 'Yes' is selected as column 7 so each uploaded record already carries Sync
        // = Yes, while the stored rows stay 'No' until the server replies; rowid comes back as
        // column 8.
        String query = "SELECT  "
                + sqlite.KEY_R_SAVE_DAY + ",  "
                + sqlite.KEY_R_SAVE_VISIT_DATE + ",  "
                + sqlite.KEY_R_SAVE_SQLITE_DATE + ",  "
                + sqlite.KEY_R_SAVE_STORE_ID + ",  "
                + sqlite.KEY_R_SAVE_ORDER_ID + ",  "
                + sqlite.KEY_R_SAVE_VISIT_COMMENT + ",  "
                + sqlite.KEY_R_SAVE_AREA + ",  'Yes', rowid  FROM "
                + sqlite.TABLE_ROUTE_SAVE
                + " WHERE " + sqlite.KEY_R_SAVE_SYNC + " = 'No'"; //Sync is No

        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                RouteMode routeMode = new RouteMode();
                // Columns are read by position, so these indexes must follow the order of the
                // SELECT list above.
                routeMode.setDay(cursor.getString(0));
                routeMode.setVisitDate(cursor.getString(1));
                routeMode.setSQLiteDateFormat(cursor.getString(2));
                routeMode.setStoreID(cursor.getString(3));
                routeMode.setOrderID(cursor.getString(4));
                routeMode.setVisitComment(cursor.getString(5));
                routeMode.setAREA(cursor.getString(6));
                routeMode.setSync(cursor.getString(7));
                sentRowIds.add(cursor.getString(8));

                listRouteSave.add(routeMode);
            } while (cursor.moveToNext());
        }
        // When there are no unsynced rows, nothing is posted and the controller is not called from
        // this method.
        if (!listRouteSave.isEmpty()) {

            Gson gson = new Gson();
            String jsonOutput = gson.toJson(listRouteSave, new TypeToken<List<RouteMode>>() {
            }.getType());
            Log.e("jsonOutput", jsonOutput);

            RequestParams requestParams = new RequestParams();
            // The whole batch travels in a single form field as one JSON array string.
            requestParams.put("data", jsonOutput);
            ToHomeRestClient.post("getRouteSave.aspx", requestParams, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    //update Sync = Yes
                    String sql = "UPDATE " + sqlite.TABLE_ROUTE_SAVE + " SET " + sqlite.KEY_R_SAVE_SYNC + " = "
                            + "'Yes' WHERE rowid IN (" + TextUtils.join(",", sentRowIds) + ")";

                    // Only the rowids read earlier are updated, so rows 3 and 7 give "rowid IN
                    // (3,7)", and rows saved while the request was in flight stay 'No'; moving the
                    // cursor is what executes the UPDATE.
                    SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, null);
                    cursor.moveToFirst();

                    Log.e("Sync", "RouteSaveOutService Out");
                    getProgressDialogController().finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A 200 can arrive here when the reply is not a JSON array; it is treated as
                    // delivered, and because onSuccess never reads its response argument, passing
                    // null is fine.
                    if (statusCode == 200) {
                        onSuccess(statusCode, headers, (JSONArray) null);

                    }else {
                        Log.e("Sync", "RouteSaveOutService Fail");
                        // Any other status leaves the rows at 'No', so the next call resends the
                        // same records.
                        getProgressDialogController().finishAllMyProcessWithError("\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e13\u0e30\u0e17\u0e35\u0e48\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e2a\u0e48\u0e07\u0e43\u0e2b\u0e21\u0e48\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
                    }
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The same rule applies to a reply that came back as a plain string: status
                    // 200 counts as delivered.
                    if (statusCode == 200) {
                        onSuccess(statusCode, headers, (JSONArray) null);

                    }else {
                        Log.e("Sync", "RouteSaveOutService Fail");
                        getProgressDialogController().finishAllMyProcessWithError("\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e13\u0e30\u0e17\u0e35\u0e48\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e2a\u0e48\u0e07\u0e43\u0e2b\u0e21\u0e48\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07");
                    }
                }}
            );
        }
    }

}
