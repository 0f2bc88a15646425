/*
 * Fetches quota rows for one area and replaces the local Quota table with them. The request
 * carries the area and a count value, and the reply is a JSON array that Gson turns into Quota
 * objects. The table is rewritten only when the number of rows received equals the COUNT in the
 * first record. Otherwise, or on any HTTP failure, the table status is set to "N" and an error is
 * shown.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Quota;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendQuota {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendQuota";
    /**
     * Written by each response, so it reflects only the most recent call on this instance.
     */
    private int count = 0;
    public VAN_sendQuota(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * The argument order here is header_count and then area, the reverse of the route sync
     * classes.
     */
    public void getService(final ProgressDialogController progressDialogController, String header_count,String area) {
        RequestParams request = new RequestParams();
        request.put("AREA", area);
        // The header_count argument is sent under the TEST key.
        request.put("TEST", header_count);
        ToHomeRestClient.post("VAN_sendQuota.aspx", request, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Held by the per-call handler, so it starts empty for each request.
            ArrayList<Quota> DataList = new ArrayList<Quota>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Type listType = new TypeToken<List<Quota>>() {}.getType();
                List<Quota> datalist = new Gson().fromJson(response.toString(), listType);
                if (datalist!=null){
                    DataList.addAll(datalist);
                }

                try{
                    // Only the first record's COUNT is trusted. An empty or null list makes get(0)
                    // throw, and count falls back to 0.
                    count = Integer.parseInt(datalist.get(0).getCOUNT());
                }catch (Exception e){
                    count = 0;
                }

                // For example, COUNT "40" with 40 rows passes, while 39 rows fails. An empty reply
                // passes as 0 == 0 and empties the table.
                if(count==DataList.size()){
                    sqLiteDatabaseHandler.DeleteDataInTable("Quota");
                    sqLiteDatabaseHandler.INSERT_addQuotaToSQLite(DataList);
                    Log.e("sync", alert );
                    this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    // The existing Quota rows stay untouched and only the table status changes.
                    sqLiteDatabaseHandler.updateTableStatus("Quota","N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Quota","N");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            // Covers the overload used when the error body is a string.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                Log.e("sync", alert + " ----- fail3" );
                sqLiteDatabaseHandler.updateTableStatus("Quota","N");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
