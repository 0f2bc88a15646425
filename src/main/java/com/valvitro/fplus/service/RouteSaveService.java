/*
 * Pulls the saved route records for one area from the server and replaces the local route save
 * table with them. getRouteSave opens the database, posts AREA to sendRouteSave.aspx and leaves
 * the rest to the anonymous handler. On success the handler parses the JSON array into RouteMode
 * objects, clears the table, inserts the list through addRouteSave and signals completion. On
 * either failure it logs and reports the service tag.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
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

public class RouteSaveService {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Appended to the failure report so the controller can tell which download failed.
     */
    private String alert = " - RouteSaveService";

    public RouteSaveService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getRouteSave(final ProgressDialogController progressDialogController,String AREA) {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams requestParams = new RequestParams();
        requestParams.put("AREA", AREA);
        ToHomeRestClient.post("sendRouteSave.aspx", requestParams, new CustomJsonHttpResponseHandler(progressDialogController) {
            // This is a field of the handler instance, so it starts empty for each request.
            List<RouteMode> dataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<RouteMode> list = gson.fromJson(response.toString(), new TypeToken<List<RouteMode>>() {
                }.getType());
                //delete old rows from table
                String str = "DELETE FROM " + sqlite.TABLE_ROUTE_SAVE;
                SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(str, null);
                // The DELETE runs when the cursor is moved and clears every row, including any
                // whose sync column is still 'No', so records not yet posted by
                // RouteSaveOutService are gone if this runs before it.
                cursor.moveToFirst();

                if (list != null) {
                    dataList.addAll(list);
                }

                // The insert comes after the clear, so the table holds exactly the server's list,
                // and an empty reply leaves it empty.
                sqlite.addRouteSave(dataList);
                Log.e("sync", "RouteSaveService");
                getProgressDialogController().finishMyProcessWithService("\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "RouteSaveService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "RouteSaveService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });

    }


}
