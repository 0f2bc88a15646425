/*
 * Synchronises the local "StoreGroup" table with the store group list served by the backend. Each
 * getService call makes one post with no parameters. The success callback deserialises the JSON
 * array with Gson and accepts the batch only if the COUNT field of its first element equals the
 * number of elements received. On a match the table is cleared and refilled; on a mismatch or in
 * either failure callback the table status becomes "N" and the controller finishes with an error
 * message.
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

public class VAN_sendStoreGroup {
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public VAN_sendStoreGroup(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    private String alert = " - VAN_sendStoreGroup";
    /**
     * Overwritten by each success callback and not reset between calls.
     */
    private int count = 0;

    public void getService(final ProgressDialogController progressDialogController){
        RequestParams params = new RequestParams();
        ToHomeRestClient.post("VAN_sendStoreGroup.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController){
            List<StoreGroup> DataList = new ArrayList<StoreGroup>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                String result = response.toString();

                // The TypeToken carries the generic List<StoreGroup> type, which Gson needs
                // because the element type is erased at runtime.
                List<StoreGroup> data1 = new Gson().fromJson(result, new TypeToken<List<StoreGroup>>(){}.getType());
                if (data1 != null) {
                    DataList.addAll(data1);
                }

                // The first record carries the total row count reported by the server
                try {
                    // A missing first record or an unparseable COUNT falls into the catch and
                    // yields 0.
                    count = Integer.parseInt(data1.get(0).getCOUNT());
                }
                catch (Exception e){
                    count = 0;
                }
                // For example, 10 records with COUNT "10" pass; 9 records with COUNT "10" do not.
                if (count == DataList.size()) {
                    // Deleting before the insert leaves only this batch's rows in the table.
                    sqLiteDatabaseHandler.DeleteDataInTable("StoreGroup");
                    sqLiteDatabaseHandler.addStoreGroupListToSQLite(DataList);
                    Log.e("sync", alert);
                    progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    sqLiteDatabaseHandler.updateTableStatus("StoreGroup","N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("StoreGroup","N");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            // Reached when the error body is not a JSON array; it is handled the same way as the
            // other failure, apart from the log tag.
            @Override
            public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                super.onFailure(statusCode, headers, string, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("StoreGroup","N");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });

    }
}
