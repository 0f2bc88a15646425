/*
 * Retrieves the give save records for one area from the server and writes them into local SQLite.
 * getService sends AREA as a form field. The handler deserialises the JSON array response into
 * GiveSave objects with Gson, passes them to addGiveSaveListToSQLite, and then completes the
 * progress dialog with a Thai success message. On failure it logs and completes the dialog with an
 * error carrying the class name.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveSaveService {
    private Activity activity;
    /**
     * Taken from SQLiteDatabaseHandler.getInstance in the constructor, and used to persist the
     * downloaded rows.
     */
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    /**
     * Shared by the log output and the error dialog text.
     */
    private String alert = "GiveSaveService";

    public GiveSaveService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * The area filter is applied by the server. The value is passed through unchanged under the
     * form key "AREA".
     */
    public void getService(final ProgressDialogController progressDialogController, String AREA) {
        RequestParams params = new RequestParams();
        params.put("AREA", AREA);
        ToHomeRestClient.post("sendGiveSave.aspx",
                params, new CustomJsonHttpResponseHandler(progressDialogController) {
                    // Created with each handler, so each call to getService collects only its own
                    // response.
                    List<GiveSave> dataList = new ArrayList();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray arr) {

                        Gson gson = new Gson();

                        Type listType = new TypeToken<List<GiveSave>>() {
                        }.getType();
                        // Gson needs the TypeToken to produce a List of GiveSave, and an empty
                        // array gives an empty list.
                        List<GiveSave> listData = gson.fromJson(arr.toString(), listType);
                        if (listData != null) {
                            dataList.addAll(listData);
                        }
                        // Rows reach SQLite before the dialog is finished, so the success message
                        // follows the store call.
                        sqlite.addGiveSaveListToSQLite(dataList);
                        getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray jsonArray) {
                        // Super is called first so the base handler's failure work happens before
                        // the error dialog.
                        super.onFailure(statusCode, headers, throwable, jsonArray);
                        Log.e("sync", alert + " fail2");
                        getProgressDialogController().finishMyProcessWithError(alert);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String
                            responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // "fail3" identifies the failure overload that receives the body as a
                        // string, which happens when it cannot be parsed as JSON.
                        Log.e("sync", alert + " fail3");

                        getProgressDialogController().finishMyProcessWithError(alert);
                    }

                }
        );
    }
}
