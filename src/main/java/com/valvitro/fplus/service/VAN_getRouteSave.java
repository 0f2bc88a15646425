/*
 * Uploads the route-visit rows not yet synced from the local RouteSave table and marks them synced
 * once the server accepts them. getOrder reads the rows with a raw query on a database it opens
 * itself, turns each into a RouteMode, and keeps each row's rowid in a parallel list. The objects
 * go out as a Gson JSON array in the data parameter. The response handler then uses the saved
 * rowids to set Sync to 'Yes', so only rows read in this call are marked.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getRouteSave {
    private Activity activity;
    private String alert = "VAN_getRouteSave";

    private SQLiteDatabaseHandler sqlite;
    /**
     * Holds the connection opened by getOrder; the response callback reads this field to run its
     * UPDATE after getOrder has returned.
     */
    SQLiteDatabase db = null;

    public VAN_getRouteSave(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getOrder(final ProgressDialogController progressDialogController
            , final String TEST) {

        db = activity.openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        List<RouteMode> list = new ArrayList<RouteMode>();
        // Final so the anonymous handler can read it; entry i is the rowid of list entry i.
        final List<Long> rowIds = new ArrayList<Long>();


        // Column 7 is the constant 'Yes', so every RouteMode sent carries Sync = Yes; column 8 is
        // the rowid kept for the later update.
        SQLiteCursor myc = (SQLiteCursor) db.rawQuery(
                "SELECT " +
                        " Day, " +
                        " VisitDate, " +
                        " SQLiteDateFormat, " +
                        " StoreID, " +
                        " OrderID, " +
                        " VisitComment, " +
                        " AREA, " +
                        " 'Yes', " +
                        " rowid " +
                        " FROM RouteSave" +
                        " WHERE Sync = 'No'"
                , null);

        // moveToFirst returns false when no row has Sync = 'No', which leaves both lists empty.
        if (myc.moveToFirst()) {
            do {
                RouteMode st = new RouteMode();
                st.setDay(myc.getString(0));
                st.setVisitDate(myc.getString(1));
                st.setSQLiteDateFormat(myc.getString(2));
                st.setStoreID(myc.getString(3));
                st.setOrderID(myc.getString(4));
                st.setVisitComment(myc.getString(5));
                st.setAREA(myc.getString(6));
                st.setSync(myc.getString(7));
                list.add(st);
                rowIds.add(myc.getLong(8));
            } while (myc.moveToNext());
        }

        if (!list.isEmpty()) {
            List<RouteMode> OrderList = list;
            Type type = new TypeToken<List<RouteMode>>() {
            }.getType();
            String json = new Gson().toJson(OrderList, type);
            Log.e("jsonOutput", json);


            RequestParams params = new RequestParams();
            params.put("data", json);
            params.put("TEST", TEST);


            // The handler is built with the progress controller so its callbacks can reach it
            // through getProgressDialogController.
            ToHomeRestClient.post("VAN_getRouteSave.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    // Marks exactly the rows read above, by rowid; for example, rowids 3 and 7
                    // give "WHERE rowid IN (3,7)". The response body is never read, so a null
                    // response is accepted here.
                    SQLiteCursor myc = (SQLiteCursor) db.rawQuery(
                            "UPDATE " +
                                    "RouteSave SET " +
                                    "Sync = 'Yes' WHERE rowid IN (" +
                                    TextUtils.join(",", rowIds) + ")",
                            null);
                    // rawQuery only prepares the statement; stepping the cursor here is what makes
                    // SQLite execute the UPDATE.
                    myc.moveToFirst();


                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");


                }


                @Override
                public void onFailure(int statusCode,
                                      Header[] headers,
                                      Throwable throwable,
                                      JSONArray offlineResponse) {
                    super.onFailure(statusCode, headers, throwable, offlineResponse);

                    // A 200 status that reaches the failure path is handled as success, so the
                    // rows are still marked synced.
                    if (statusCode == 200) {
                        onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        Log.e("sync", alert + " fail 2");
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }


                @Override
                public void onFailure(int statusCode,
                                      Header[] headers,
                                      String responseString,
                                      Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // Same rule as the JSONArray failure overload, for replies delivered as a
                    // string.
                    if (statusCode == 200) {
                        onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        Log.e("sync", alert + " fail 3");
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });
        } else {
            // With no unsynced rows nothing is posted, and the dialog is finished with the same
            // message the success path uses.
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }

}
