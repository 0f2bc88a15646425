/*
 * Fetches all store areas from sendStoreArea.aspx and hands the parsed list to the
 * SQLiteDatabaseHandler singleton. getStoreArea posts through ToHomeRestClient and returns
 * immediately. The anonymous CustomJsonHttpResponseHandler parses the JSON array with Gson on
 * success and ends the caller's progress controller with a success or error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.StoreArea;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class StoreAreaService {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - StoreAreaService";
    private Activity activity;

    public StoreAreaService(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * No local data changes until onSuccess runs; a failed request only reports the alert suffix.
     */
    public void getStoreArea(final ProgressDialogController progressDialog) {

        // Parameters stay empty, so unlike the stock and store calls this request carries no sale
        // code or device ID.
        RequestParams params = new RequestParams();
        ToHomeRestClient.post("sendStoreArea.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            List<StoreArea> storeAreaList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                // The TypeToken supplies the List<StoreArea> element type to Gson; an empty array
                // gives an empty list.
                List<StoreArea> stores = gson.fromJson(json, new TypeToken<List<StoreArea>>() {
                }.getType());
                if (stores != null) {
                    storeAreaList.addAll(stores);
                }
                // Stored as parsed; this class runs no delete of its own, so any clearing of old
                // rows is up to addStoreAreaListToSQLite.
                sqLiteDatabaseHandler.addStoreAreaListToSQLite(storeAreaList);
                Log.e("sync", "StoreAreaService");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("sync", "StoreAreaService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            // Same reporting for replies whose body arrives as a string rather than a JSON array.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "StoreAreaService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
