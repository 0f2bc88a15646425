/*
 * Fetches unit records with a GET request, writes them to the local database and then finishes the
 * given progress dialog. Unlike the other sync services, it builds its own SQLiteDatabaseHandler
 * instead of taking the shared instance. It can be built from any Context, in which case activity
 * stays null; getUnit never reads activity.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvitro.fplus.pojo.Unit;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class UnitService {
    /**
     * Suffix shown with the dialog's error so the failing step is named.
     */
    private String alert = " - UnitService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public UnitService(Activity activity) {
        this.activity = activity;
        // A new handler is built here rather than fetched with getInstance.
        this.sqLiteDatabaseHandler = new SQLiteDatabaseHandler(activity);
    }

    /**
     * For callers that have only a Context; activity stays null.
     */
    public UnitService(Context context) {
        this.sqLiteDatabaseHandler = new SQLiteDatabaseHandler(context);
    }

    public void getUnit(final ProgressDialogController progressDialogController,String token) {

        // Sent as a GET with no query parameters.
        ToHomeRestClient.get("sendUnit.aspx", null, new CustomJsonHttpResponseHandler(progressDialogController) {

            // Belongs to the handler, so every getUnit call starts with an empty list.
            List<Unit> unitList = new ArrayList<Unit>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type t = new TypeToken<List<Unit>>() {
                }.getType();
                // Gson returns null for empty input, which the check below skips; an empty array
                // gives an empty list.
                List<Unit> responseList = gson.fromJson(response.toString(), t);

                if (responseList != null) {
                    unitList.addAll(responseList);
                }

                // Runs even with an empty list, and always before the dialog is told the sync
                // finished.
                sqLiteDatabaseHandler.addUnitList(unitList);
                Log.e("sync","UnitService");
                this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync","UnitService FAIL!");
                // Either failure body, JSON or text, ends the dialog with the alert suffix.
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync","UnitService FAIL!");
                this.getProgressDialogController().finishMyProcessWithError(alert);
            }

        });
    }
}
