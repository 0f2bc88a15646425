/*
 * Fetches the complete CollectGetValues list from PC_sendCollectGetValues.aspx, sending no
 * parameters. The rows are accepted only if their number equals the COUNT field of the first row.
 * In that case the local table is emptied and refilled; otherwise the table status becomes "N" and
 * the dialog ends with an error. The same thing happens on either kind of request failure.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendCollectGetValues {

    private String alert = " - VAN_sendCollectGetValues";
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * The last parsed row count. It is overwritten in each onSuccess and falls back to 0 when the
     * first row cannot be read.
     */
    private int count = 0;

    public VAN_sendCollectGetValues(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService (final ProgressDialogController progressDialogController) {

        ToHomeRestClient.post("PC_sendCollectGetValues.aspx", new RequestParams(), new CustomJsonHttpResponseHandler(progressDialogController) {

            // The rows that end up in the table are collected here; dataList in onSuccess only
            // holds the parse result.
            List<CollectGetValues> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray jsonObject) {

                Type OSDType = new TypeToken<List<CollectGetValues>>() {

                }.getType();
                Gson gson = new Gson();
                List<CollectGetValues> dataList = gson.fromJson(jsonObject.toString(), OSDType);
                if (dataList != null) {
                    DataList.addAll(dataList);
                }

                try {
                    // COUNT of the first row is the server's stated total. A missing first row, a
                    // null list or a bad number all throw and give 0. An empty reply therefore
                    // matches its size of 0 and empties the table.
                    count = Integer.parseInt(dataList.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                if (count == DataList.size()) {
                    // The table is emptied first, so after the insert it contains only this
                    // response's rows.
                    sqLiteDatabaseHandler.DeleteDataInTable("CollectGetValues");
                    sqLiteDatabaseHandler.addCollectGetValuesSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    // A size mismatch keeps the previous rows and flags the table "N" instead of
                    // storing a partial list.
                    sqLiteDatabaseHandler.updateTableStatus("CollectGetValues", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }

            }

            // Either failure overload logs its own tag, sets "N" and leaves the stored rows
            // unchanged.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("CollectGetValues", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("CollectGetValues", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });

    }

}
