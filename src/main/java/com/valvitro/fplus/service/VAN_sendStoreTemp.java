/*
 * Pulls the temporary store records for one SaleCode, with a TEST flag, from the server and stores
 * them in the local "StoreTemp" table. getService sends both values as post parameters. The
 * handler parses the JSON array with Gson and checks its length against the COUNT held in the
 * first record. A full batch clears the table and inserts the new rows; a short batch or a failed
 * request sets the table status to "N" instead, and the progress dialog ends with an error.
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

public class VAN_sendStoreTemp {
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public VAN_sendStoreTemp(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    private String alert = " - VAN_sendStoreTemp";
    private int count = 0;

    /**
     * Returns as soon as the request is queued; results arrive through the callbacks below.
     */
    public void getService(final ProgressDialogController progressDialogController, String SaleCode, String TEST){

        RequestParams params = new RequestParams();
        params.put("TEST", TEST);
        params.put("SaleCode", SaleCode);
        ToHomeRestClient.post("VAN_sendStoreTemp.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController){
            // Scoped to this call's handler, so records from earlier requests are never mixed in.
            List<StoreTemp> DataList = new ArrayList<StoreTemp>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                String result = response.toString();

                List<StoreTemp> data1 = new Gson().fromJson(result, new TypeToken<List<StoreTemp>>(){}.getType());
                if (data1 != null) {
                    DataList.addAll(data1);
                }

                // The first record carries the total row count reported by the server
                try {
                    // An empty or null reply makes get(0) throw, and count falls to 0 in the
                    // catch.
                    count = Integer.parseInt(data1.get(0).getCOUNT());
                }
                catch (Exception e){
                    count = 0;
                }
                // Example: 2 records with a first COUNT of "2" match and are stored; 2 records
                // with COUNT "7" leave the old rows and set the status to "N". An empty reply
                // matches 0 to 0.
                if (count == DataList.size()) {
                    sqLiteDatabaseHandler.DeleteDataInTable("StoreTemp");
                    sqLiteDatabaseHandler.INSERT_addStoreTempListToSQLite(DataList);
                    Log.e("sync", alert);
                    progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    sqLiteDatabaseHandler.updateTableStatus("StoreTemp","N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // The base class's failure handling runs before the table status is set.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("StoreTemp","N");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                super.onFailure(statusCode, headers, string, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("StoreTemp","N");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });

    }
}
