/*
 * Fetches the temporary store records for one sale code from SendStoreTemp.aspx and stores them
 * through the SQLiteDatabaseHandler singleton. getStore posts a single SaleCode parameter through
 * ToHomeRestClient and returns immediately. The anonymous CustomJsonHttpResponseHandler parses the
 * JSON array with Gson on success, and each outcome ends the caller's progress controller.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class StoreTempService {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - StoreTempService";
    private Activity activity;

    public StoreTempService(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Asynchronous: the method only sends the request, and storage happens in onSuccess.
     */
    public void getStore(final String saleCode, final ProgressDialogController progressDialog) {

        RequestParams params = new RequestParams();
        // Only SaleCode is sent; unlike StoreService, no DeviceID goes with this request.
        params.put("SaleCode", saleCode);
        ToHomeRestClient.post("SendStoreTemp.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            List<StoreTemp> storeList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                // The TypeToken supplies the List<StoreTemp> type to Gson; the null check below
                // keeps addAll from receiving a null list.
                List<StoreTemp> stores = gson.fromJson(json, new TypeToken<List<StoreTemp>>() {
                }.getType());
                Log.e("echo",json);
                if (stores != null) {
                    storeList.addAll(stores);
                }
                // An empty list is passed on unchanged; this class issues no delete, so the
                // treatment of old rows is up to addStoreTempListToSQLite.
                sqLiteDatabaseHandler.addStoreTempListToSQLite(storeList);

                Log.e("sync", "StoreTempService");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("sync", "StoreTempService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            // Overload for string bodies, reported exactly like the JSON array failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "StoreTempService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
