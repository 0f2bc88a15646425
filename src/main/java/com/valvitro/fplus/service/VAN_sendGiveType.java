/*
 * Fetches the full list of give types and mirrors it into the local GiveType SQLite table. The
 * request is posted to PC_sendGiveType.aspx. The handler converts the JSON array into GiveType
 * objects and checks the row count against the COUNT field of the first element. On a match it
 * replaces the table contents and reports success through the progress dialog controller.
 * Otherwise, and on HTTP failure, it marks the table status "N" and reports an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendGiveType {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private int count = 0;
    private String alert = " - VAN_sendGiveType";

    public VAN_sendGiveType(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController progressDialogController) {
        final RequestParams params = new RequestParams();
        // RequestParams is left empty, so unlike the area-scoped downloads this endpoint gets no
        // AREA or TEST filter.
        ToHomeRestClient.post("PC_sendGiveType.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<GiveType> DataList = new ArrayList<GiveType>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<GiveType> user = gson.fromJson(response.toString(), new TypeToken<List<GiveType>>() {
                }.getType());
                if (user != null) {
                    DataList.addAll(user);
                }

                try {
                    // If the list is empty or null, or COUNT is not an integer, this throws and
                    // count falls back to 0.
                    count = Integer.parseInt(user.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // The rows are trusted as complete only when the declared total equals what
                // arrived. For example, 8 declared and 8 parsed passes, and 8 declared with 7
                // parsed fails.
                if (count == DataList.size()) {
                    // The delete runs before the insert so stale give types do not survive
                    // alongside the new list.
                    sqLiteDatabaseHandler.DeleteDataInTable("GiveType");
                    sqLiteDatabaseHandler.addGiveTypeListToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    // On a mismatch the existing GiveType rows stay in place; only the table's
                    // status is changed.
                    sqLiteDatabaseHandler.updateTableStatus("GiveType", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // This overload handles an error body that arrives as a JSON array; the one below
                // handles a plain string body, and both end the same way.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("GiveType", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("GiveType", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
