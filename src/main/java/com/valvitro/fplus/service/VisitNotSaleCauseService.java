/*
 * Fetches the list of causes for visits without a sale from sendVisitNotSaleCause.aspx, sending no
 * request parameters. The parsed list is handed to SQLiteDatabaseHandler for storage. The Gson
 * result is copied into a list held by the response handler and saved, and then the shared
 * progress controller is told the process has finished. Both failure callbacks only log and end
 * the process with an error, so nothing is written locally when the request fails.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.VisitNotSaleCause;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VisitNotSaleCauseService {

    /**
     * Class tag that is also passed as the error message to finishMyProcessWithError.
     */
    private String alert = " - VisitNotSaleCauseService";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    SQLiteDatabase db = null;

    public VisitNotSaleCauseService(Activity activity){
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * VisitRouteService calls this after a route sync succeeds, passing its own progress
     * controller.
     */
    public void getVisitNotSaleCause(final ProgressDialogController progressDialogController){
        db = activity.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams params = new RequestParams();

        ToHomeRestClient.post("sendVisitNotSaleCause.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<VisitNotSaleCause> dataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<VisitNotSaleCause> responseData = gson.fromJson(response.toString(), new TypeToken<List<VisitNotSaleCause>>(){}.getType());
                // A null parse result leaves dataList empty, so an empty list is handed to
                // storage.
                if(responseData != null){
                    dataList.addAll(responseData);
                }

                // Unlike the withdraw services, there is no count check here: whatever arrives is
                // stored.
                sqlite.addVisitNotSaleCauseListToSQLite(dataList);
                Log.e("sync","VisitNotSaleCauseService");

                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "VisitNotSaleCauseService FAIL!");
                // The error text is the class tag in alert, not a user-facing message.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "VisitNotSaleCauseService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
