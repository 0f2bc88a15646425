/*
 * Downloads the transfer detail rows for one sale code and stores them in the local database
 * through the shared SQLiteDatabaseHandler. getTransfer_DetailIn posts SaleCode, and the anonymous
 * handler parses the returned JSON array into Transfer_Detail objects with Gson. It saves them and
 * then finishes the ProgressDialogController. Either failure callback finishes the dialog with an
 * error that carries the class tag held in alert.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class Transfer_DetailSyncInService {

    private Activity activity;
    /**
     * Suffix handed to the dialog on failure, so the error shows which sync step failed.
     */
    private String alert = " - Transfer_DetailSyncInService";
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public Transfer_DetailSyncInService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getTransfer_DetailIn(final String saleCode, final ProgressDialogController progressDialogController) {
        this.db = this.activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        this.db.setVersion(1);
        this.db.setLocale(Locale.getDefault());

        RequestParams tableData = new RequestParams();
        tableData.put("SaleCode", saleCode);

        ToHomeRestClient.post("sendTransfer_Detail.aspx", tableData, new CustomJsonHttpResponseHandler(progressDialogController) {

            // Created with each handler, so every call to getTransfer_DetailIn starts from an
            // empty list.
            List<Transfer_Detail> dataList = new ArrayList<Transfer_Detail>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type t = new TypeToken<List<Transfer_Detail>>() {}.getType();
                // Gson returns null instead of a list for empty input, which the check below
                // guards against. An empty array yields an empty list, and the store call still
                // runs with it.
                List<Transfer_Detail> responseList = gson.fromJson(response.toString(), t);

                if(responseList != null) {
                    dataList.addAll(responseList);
                }
                // Rows are written before the dialog is finished, so the controller only hears of
                // success once the save call has returned.
                sqlite.addTransfer_DetailListToSQLite(dataList);
                Log.e("sync","Transfer_DetailSyncInService");
                this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync","Transfer_DetailSyncInService FAIL!");
                // Both failure overloads end the dialog the same way, whether the error body came
                // back as JSON or as text.
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync","Transfer_DetailSyncInService FAIL!");
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
