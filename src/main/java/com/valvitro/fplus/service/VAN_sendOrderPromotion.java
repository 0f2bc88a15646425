/*
 * Downloads the order promotions for an area and replaces the local OrderPromotion table with
 * them. getService posts AREA and TEST. The success handler parses the JSON array with Gson and
 * compares the first record's COUNT to the number of rows received. On a match, the table is
 * emptied and refilled and the dialog closes with the success message. On a mismatch or a failed
 * request, the table keeps its rows, its status is set to N through updateTableStatus, and the
 * dialog closes with the error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendOrderPromotion {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendOrderPromotion";
    /**
     * Set from the first record's COUNT in the success callback, and 0 when that cannot be read.
     */
    private int count=0;
    public VAN_sendOrderPromotion (Activity activity){
        this.activity=activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }
    /**
     * Returns nothing; the outcome shows only through the dialog controller and the SQLite table.
     */
    public void getService(final ProgressDialogController progressDialogController,String test,String AREA){
        RequestParams params = new RequestParams();
        params.put("AREA",AREA);
        params.put("TEST",test);
        ToHomeRestClient.post("VAN_sendOrderPromotion.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            ArrayList<OrderPromotion> DataList = new ArrayList<OrderPromotion>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                String str = response.toString();
                List<OrderPromotion> pojos = gson.fromJson(str, new TypeToken<List<OrderPromotion>>(){}.getType());
                if (pojos != null) {
                    DataList.addAll(pojos);
                }
                // The server sends the expected row count in each record; the table is replaced only when it matches
                try{count = Integer.parseInt(pojos.get(0).getCOUNT());}catch(Exception ex){count=0;}
                // For example, an empty array makes get(0) throw, count becomes 0 and equals size
                // 0, so the table is deleted and nothing is inserted.
                if (count==DataList.size()){
                    // Deleting before inserting keeps old rows from staying alongside the new
                    // batch.
                    sqLiteDatabaseHandler.DeleteDataInTable("OrderPromotion");
                    sqLiteDatabaseHandler.INSERT_addOrderPromotionToSQLite(DataList);
                    Log.e("sync",alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else {
                    // The old rows are left in place; only the table's status changes.
                    sqLiteDatabaseHandler.updateTableStatus("OrderPromotion","N");
                    Log.e("sync",alert+" ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }
            // Either failure leaves the table's rows as they were and marks it N, the same as a
            // count mismatch.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("OrderPromotion","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("OrderPromotion","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
