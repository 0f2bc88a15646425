/*
 * Fetches the list of transfer statuses with an empty form post and stores them locally through
 * the shared SQLiteDatabaseHandler. The anonymous handler turns the JSON array into TransferStatus
 * objects with Gson and passes them to addTransferStatusListToSQLite. It then finishes the given
 * progress dialog; either failure overload finishes the dialog with an error tagged by alert.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.TransferStatus;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class Transfer_StatusService {

    private Activity activity;
    /**
     * Appended to the dialog's error text so a failure names this service.
     */
    private String alert = " - Transfer_StatusService";
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public Transfer_StatusService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getTransfer_Status(final ProgressDialogController progressDialogController) {

        this.db = this.activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        this.db.setVersion(1);
        this.db.setLocale(Locale.getDefault());

        // No parameters are sent, so the server decides which statuses come back.
        ToHomeRestClient.post("sendTransfer_Status.aspx", new RequestParams(), new CustomJsonHttpResponseHandler(progressDialogController) {

            // A fresh list exists for each request, because each call builds a new handler.
            List<TransferStatus> dataList = new ArrayList<TransferStatus>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type t = new TypeToken<List<TransferStatus>>() {}.getType();
                // For an array such as [{...},{...}] this yields two TransferStatus objects; null
                // input gives null, which is skipped below.
                List<TransferStatus> responseList = gson.fromJson(response.toString(), t);

                if(responseList != null) {
                    dataList.addAll(responseList);
                }
                // The save still runs when the list is empty, for example after an empty array.
                sqlite.addTransferStatusListToSQLite(dataList);
                Log.e("sync","Transfer_StatusService");
                this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync","Transfer_StatusService FAIL!");
                // The dialog gets the error ending whether the failure body was JSON or text.
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync","Transfer_StatusService FAIL!");
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
