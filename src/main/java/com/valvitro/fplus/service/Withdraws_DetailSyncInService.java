/*
 * Downloads the withdrawal detail rows for one sale code and stores them locally.
 * getWithdraws_DetailIn posts SaleCode to the server. The response handler parses the returned
 * JSON array with Gson into Withdraws_Detail objects and hands them to SQLiteDatabaseHandler
 * before finishing the progress dialog. Both failure callbacks log and finish the dialog with an
 * error whose text carries the service name from alert.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class Withdraws_DetailSyncInService {
    private Activity activity;
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;

    /**
     * Passed as the error text on failure, so the dialog message names the step that failed.
     */
    private String alert = " - Withdraws_DetailSyncInService";

    // constructor
    public Withdraws_DetailSyncInService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns at once; the request completes asynchronously and every outcome is reported through
     * pController.
     */
    public void getWithdraws_DetailIn(final String SaleCode, final ProgressDialogController pController) {
        db = activity.openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", SaleCode);
        ToHomeRestClient.post("sendWithdraws_Detail.aspx", params,
                new CustomJsonHttpResponseHandler(pController) {
                    // Belongs to this one handler instance, so each call to getWithdraws_DetailIn
                    // starts from an empty list.
                    List<Withdraws_Detail> dataList = new ArrayList<Withdraws_Detail>();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONArray response) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<Withdraws_Detail>>() {
                        }.getType();
                        // Gson can yield null for a null body. The check below avoids calling
                        // addAll with null, and in that case an empty list is still passed to the
                        // SQLite call.
                        List<Withdraws_Detail> List1 = gson.fromJson(response.toString(), type);
                        if (List1 != null) {
                            dataList.addAll(List1);
                        }
                        sqlite.addWithdraws_DetailListToSQLite(dataList);
                        Log.e("sync", "Withdraws_DetailSyncInService");
                        getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Log.e("sync", "Withdraws_DetailSyncInService FAIL!");
                        // Both failure overloads report the same text, whatever the status code or
                        // body.
                        getProgressDialogController().finishMyProcessWithError(alert);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers,
                                responseString, throwable);
                        Log.e("sync", "Withdraws_DetailSyncInService FAIL!");
                        getProgressDialogController().finishMyProcessWithError(alert);
                    }
                });
    }
}
