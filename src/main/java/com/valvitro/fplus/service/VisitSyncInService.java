/*
 * Pulls the visits saved on the server for one sales code into the local database. getVisitIn
 * posts the code as "SaleCode". When a JSON array comes back, the callback converts it to
 * VisitSave objects and hands them to the shared SQLite handler, then tells the progress
 * controller the step finished. On either failure overload it reports an error tagged with this
 * service's name.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.VisitSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VisitSyncInService {
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;
    /**
     * Passed to the progress controller on failure so the message names this service.
     */
    private String alert = " - VisitSyncInService";

    public VisitSyncInService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getVisitIn(String saleCode, final ProgressDialogController progressDialogController) {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams params = new RequestParams();
        params.put("SaleCode", saleCode);
        ToHomeRestClient.post("sendVisitSave.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Lives in the per-request handler object, so each call starts with an empty list.
            List<VisitSave> dataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<VisitSave>>(){}.getType();
                // The parse uses the same VisitSave type that VisitSaveService uploads, so both
                // directions share one field mapping.
                List<VisitSave> userData = gson.fromJson(response.toString(), type);

                // If parsing gives null, an empty list is stored, so the success message still
                // appears.
                if(userData != null)
                    dataList.addAll(userData);


                // The download is handed to the handler as it is. Nothing here deletes older rows
                // or checks their Sync flag first.
                sqlite.addVisitSaveListToSQLite(dataList);

                Log.e("sync","VisitSyncInService");

                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
            {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("VisitSyncInService", "fail");
                // Nothing is written on failure, so local visits stay as they were.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("VisitSyncInService", "fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
