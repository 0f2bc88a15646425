/*
 * Downloads the list of give types from the server and stores it in local SQLite. getGiveType
 * first opens or creates the "FPlusDatabase" database on the activity, setting its version and
 * locale. It then posts an empty form to the endpoint. On success, the JSON array is parsed with
 * Gson into GiveType objects, stored through the SQLite handler, and followed by a Thai success
 * message. On either failure it logs and finishes the dialog with the alert text.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveTypeService {

    private Activity activity;
    /**
     * Singleton handler fetched in the constructor. The success callback stores rows through it,
     * not through the db field.
     */
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    /**
     * Starts with " - " and is only used as the error text for the dialog, because the log lines
     * here use fixed strings.
     */
    private String alert = " - GiveTypeService";

    public GiveTypeService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getGiveType(final ProgressDialogController progressDialogController) {
        // CREATE_IF_NECESSARY makes this open the file if it exists and create it otherwise, with
        // no custom cursor factory.
        db = activity.openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Sets the database's stored user version to 1 and its locale to the device default before
        // the request is sent.
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // The request is sent only after the database setup above has returned.
        ToHomeRestClient.post("sentGiveType.aspx",
                new RequestParams(), new CustomJsonHttpResponseHandler(progressDialogController) {
                    // Belongs to this request's handler, so each call starts from an empty list.
                    List<GiveType> dataList = new ArrayList();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray arr) {

                        Gson gson = new Gson();

                        Type listType = new TypeToken<List<GiveType>>() {
                        }.getType();
                        // An empty JSON array gives an empty list, which is still passed to
                        // addGiveTypeListToSQLite.
                        List<GiveType> listData = gson.fromJson(arr.toString(), listType);
                        if (listData != null) {
                            dataList.addAll(listData);
                        }
                        sqlite.addGiveTypeListToSQLite(dataList);
                        Log.e("sync", "GiveTypeService");
                        // The success path closes the captured controller parameter, while the
                        // failure paths ask the handler for its controller.
                        progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray jsonArray) {

                        // Base failure handling runs before the log and the error dialog.
                        super.onFailure(statusCode, headers, throwable, jsonArray);
                        Log.e("sync", "GiveTypeService FAIL!");
                        getProgressDialogController().finishMyProcessWithError(alert);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String
                            responseString, Throwable throwable) {

                        super.onFailure(statusCode, headers, responseString, throwable);
                        // Both failure overloads log the same text, so the log does not show which
                        // one fired.
                        Log.e("sync", "GiveTypeService FAIL!");

                        getProgressDialogController().finishMyProcessWithError(alert);
                    }

                }
        );
    }
}
