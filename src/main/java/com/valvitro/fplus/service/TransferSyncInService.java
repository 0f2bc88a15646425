/*
 * Pulls transfer headers for one sale code from sendTransfer.aspx, replaces the local Transfer
 * data with them, and then chains into Transfer_DetailSyncInService for the detail rows.
 * getTransferIn opens the FPlusDatabase handle into the db field, posts the request through
 * ToHomeRestClient and handles the reply in an anonymous CustomJsonHttpResponseHandler. On either
 * failure path the caller's progress controller is ended with the alert suffix and no detail
 * request is made.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class TransferSyncInService {

    private SQLiteDatabaseHandler sqlite;
    /**
     * Set by getTransferIn and read later by onSuccess, so it holds the handle from the most
     * recent call.
     */
    SQLiteDatabase db = null;
    private String alert = " - TransferSyncInService";
    private Activity activity;

    public TransferSyncInService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns once the request is posted; the tables change only when the reply succeeds.
     */
    public void getTransferIn(final String saleCode, final ProgressDialogController progressDialog) {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", saleCode);
        ToHomeRestClient.post("sendTransfer.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            List<Transfer> dataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {

                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                List<Transfer> dataResult = gson.fromJson(json, new TypeToken<List<Transfer>>() {
                }.getType());

                // Both Transfer and Transfer_Detail are emptied before the parse result is
                // checked, each DELETE forced by moveToFirst on its lazy cursor, so a null parse
                // still leaves both tables empty.
                db.rawQuery("DELETE FROM " + "Transfer", null).moveToFirst();
                db.rawQuery("DELETE FROM " + "Transfer_Detail", null).moveToFirst();

                if (dataResult != null) {
                    dataList.addAll(dataResult);
                }
                // Only header rows are written here; Transfer_Detail stays empty until the chained
                // detail sync stores its own data.
                sqlite.addTransferListToSQLite(dataList);

                Log.e("sync", "TransferSyncInService");

                // The detail request is started only after the header rows are saved, and it
                // shares the same progress controller.
                Transfer_DetailSyncInService transfer_detailSyncInService = new Transfer_DetailSyncInService(activity);
                transfer_detailSyncInService.getTransfer_DetailIn(saleCode, progressDialog);

                // Finishes this request's part of the progress controller once the detail request
                // has been started.
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("sync", "TransferSyncInService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "TransferSyncInService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
