/*
 * Fetches all store groups from sendStoreGroup.aspx and passes the parsed list to the
 * SQLiteDatabaseHandler singleton for storage. getStoreGroup posts through ToHomeRestClient and
 * returns at once. The anonymous CustomJsonHttpResponseHandler parses the JSON array with Gson on
 * success and ends the caller's progress controller with a success message or the alert suffix.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.StoreGroup;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class StoreGroupService {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - StoreGroupService";
    private Activity activity;

    public StoreGroupService(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Asynchronous: the call returns before any reply, and local data is written only in
     * onSuccess.
     */
    public void getStoreGroup(final ProgressDialogController progressDialog) {

        // No parameters are added, so the request carries neither sale code nor device ID.
        RequestParams params = new RequestParams();
        ToHomeRestClient.post("sendStoreGroup.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            List<StoreGroup> storeList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                // The TypeToken carries the List<StoreGroup> type to Gson; a null result is
                // skipped by the check below, leaving storeList empty.
                List<StoreGroup> gettingStoreList = gson.fromJson(json, new TypeToken<List<StoreGroup>>() {
                }.getType());
                if (gettingStoreList != null) {
                    storeList.addAll(gettingStoreList);
                }
                // An empty list is still passed on; this class runs no delete itself, so whether
                // old groups remain depends on addStoreGroupListToSQLite.
                sqLiteDatabaseHandler.addStoreGroupListToSQLite(storeList);
                Log.e("sync", "StoreGroupService");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("sync", "StoreGroupService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            // Overload for string bodies, such as a reply that is not a JSON array; it ends the
            // controller the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "StoreGroupService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
