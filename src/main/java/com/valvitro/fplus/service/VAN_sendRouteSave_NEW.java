/*
 * Downloads route-save rows for one area and replaces the local RouteSave_NEW table with them when
 * the row count checks out. getService posts TEST and AREA, and the anonymous handler parses the
 * JSON array with Gson. It compares the first row's COUNT with the number of rows received, then
 * either clears and refills the table or sets its status to "N". In every case it finishes the
 * progress dialog.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.RouteSave_NEW;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class VAN_sendRouteSave_NEW {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendRouteSave_NEW";
    private int count = 0;

    public VAN_sendRouteSave_NEW(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns at once; the outcome arrives later through the handler callbacks.
     */
    public void getService(final ProgressDialogController progressDialogController, String AREA, String TEST) {

        RequestParams params = new RequestParams();
        params.put("TEST", TEST);
        params.put("AREA", AREA);

        ToHomeRestClient.post("VAN_sendRouteSave_NEW.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<RouteSave_NEW> DataList = new ArrayList<RouteSave_NEW>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, org.json.JSONArray json) {

                // TypeToken keeps the generic element type so Gson builds RouteSave_NEW objects
                // rather than maps.
                Type TypeList = new TypeToken<List<RouteSave_NEW>>() {}.getType();
                List<RouteSave_NEW> DataModel = new Gson().fromJson(json.toString(), TypeList);

                if (DataModel != null && !DataModel.isEmpty()) {
                    DataList.addAll(DataModel);
                }

                // The first row carries the total row count sent by the server
                try {
                    // An empty array makes get(0) throw and a non-numeric COUNT makes parseInt
                    // throw; both leave count at 0.
                    count = Integer.parseInt(DataModel.get(0).getCOUNT());
                } catch (Exception Ex) {
                    count = 0;
                }
                // Example: COUNT "5" with 4 rows is rejected, while 3 rows each carrying COUNT "3"
                // pass. An empty array gives 0 == 0 and passes, so the table is cleared and left
                // empty.
                if (count == DataList.size()) {
                    /* UPDATE ROUTESAVE_NEW */
                    sqLiteDatabaseHandler.DeleteDataInTable("RouteSave_NEW");
                    // Deleting first means the table holds only this reply's rows.
                    sqLiteDatabaseHandler.INSERT_addRouteSave_NEW(DataList);
                    Log.e("sync", alert );
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                /* ไม่อัพเดต */
                    sqLiteDatabaseHandler.updateTableStatus("RouteSave_NEW", "N");
                    // A rejected reply leaves the existing rows in place.
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, org.json.JSONArray json) {
                super.onFailure(statusCode, headers, e, json);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("RouteSave_NEW", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads, for a JSON body and for a text body, end the same way.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("RouteSave_NEW", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
