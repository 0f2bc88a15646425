/*
 * Downloads the collect save detail rows for a sale area and replaces the local CollectSaveDetail
 * table with them. getCollectSaveDetail opens the database directly, because the success callback
 * runs its delete on that handle. It then posts the sale code as AREA. On success the JSON array
 * is parsed with Gson, the table is emptied, and the rows go to SQLiteDatabaseHandler for
 * insertion before the process finishes. Both failure overloads log and finish with an error
 * tagged by alert, leaving the local table as it was.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.CollectSaveDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class CollectSaveDetailService {
    /**
     * Set on every call to getCollectSaveDetail and read later by the success callback, so a
     * second call before the first response replaces the handle the first callback will use.
     */
    SQLiteDatabase db = null;
    /**
     * Suffix passed to the controller on failure so the error names which sync step failed.
     */
    private String alert = " - CollectSaveDetailService";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public CollectSaveDetailService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getCollectSaveDetail(final ProgressDialogController progressDialogController,String saleCode) {
        // The handle is opened on each call and stored in db for the delete in onSuccess; the
        // inserts go through sqlite instead.
        db = activity.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Http Request
        RequestParams params= new RequestParams();
        params.put("AREA", saleCode);

        ToHomeRestClient.post("sendCollectOrderDetail.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // One list per handler instance, and so per request; it is cleared before each fill.
            List<CollectSaveDetail> dataList = new ArrayList<CollectSaveDetail>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,  JSONArray response) {
                Type listType = new TypeToken<List<CollectSaveDetail>>() {
                }.getType();
                // replace local sqlite data with the server's

                Gson gson = new Gson();
                // Gson maps each array element onto CollectSaveDetail by field name; an empty
                // array yields an empty list.
                List<CollectSaveDetail> saleRouteList = gson.fromJson(response.toString(), listType);


                dataList.clear();
                // rawQuery runs lazily, so moveToFirst is what makes the DELETE execute; it runs
                // before the insert so the table ends up holding only the downloaded rows.
                db.rawQuery("DELETE FROM " + "CollectSaveDetail", null).moveToFirst();
                // The null check means a null parse result still empties the table and inserts
                // nothing.
                if (saleRouteList != null) {
                    dataList.addAll(saleRouteList);
                }
                sqlite.addCollectSaveDetailListToSQLite(dataList);
                Log.e("sync", "CollectSaveDetailService");

                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

            }
            @Override
            public void onFailure(int statusCode, Header[] headers,  Throwable error,  JSONArray response) {
                super.onFailure(statusCode, headers, error, response);

                Log.e("sync", "CollectSaveDetailService FAIL!");
                // No delete happens on failure, so the previously synced rows stay usable.
                getProgressDialogController().finishMyProcessWithError(alert);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);

                Log.e("sync", "CollectSaveDetailService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });

    }



}
