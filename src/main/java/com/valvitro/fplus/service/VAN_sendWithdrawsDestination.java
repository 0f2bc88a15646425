/*
 * Downloads the withdraw destination list for an area from the VAN_sendWithdrawsDestination.aspx
 * endpoint and replaces the local WithdrawsDestination table with it. getService posts TEST and
 * AREA. The anonymous handler parses the JSON array with Gson and checks that the row count given
 * in the first record equals the number of records received. Only when they match does it clear
 * and refill the table. On a mismatch or either HTTP failure, the table status is set to "N" and
 * the progress controller is finished with an error, so every path ends the controller's process.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws_Destination;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendWithdrawsDestination {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Suffix added to "sync" log lines so they show which service wrote them.
     */
    private String alert = " - VAN_sendWithdrawsDestination";

    /**
     * Expected row count read from the first record's COUNT field. It is an instance field, so
     * each success callback overwrites it.
     */
    private int count = 0;

    public VAN_sendWithdrawsDestination(Activity mActivity){
        activity = mActivity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController progressDialogController,final String AREA ,String TEST){

        RequestParams params = new RequestParams();
        params.put("TEST",TEST);
        params.put("AREA",AREA);

        ToHomeRestClient.post("VAN_sendWithdrawsDestination.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            // A new handler is created on each getService call, so this list starts empty for
            // every request.
            List<Withdraws_Destination> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<Withdraws_Destination> responseData = gson.fromJson(response.toString(),
                        new TypeToken<List<Withdraws_Destination>>() {
                        }.getType());
                if (responseData != null) {
                    DataList.addAll(responseData);
                }

                // COUNT arrives as a string and only the first record's value is read. An empty
                // array or a null parse result makes get(0) throw, and a non-numeric value fails
                // to parse; both set count to 0. Example: three records with COUNT "3" give count
                // 3 and pass the check, while COUNT "5" with three records fails it.
                try {count = Integer.parseInt(responseData.get(0).getCOUNT());} catch (Exception e) {count = 0;}

                // For an empty reply, count and size are both 0, so this branch still runs and the
                // table ends up empty.
                if(count == DataList.size()) {
                    // Deleting before inserting makes the table hold exactly this response rather
                    // than old rows plus new ones.
                    sqLiteDatabaseHandler.DeleteDataInTable("WithdrawsDestination");
                    sqLiteDatabaseHandler.addWithdrawsDestinationListToSQLite(DataList);
                    Log.e("sync", alert);

                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

                }else{

                    // The old rows stay in place, but the table is flagged "N" as not synced.
                    sqLiteDatabaseHandler.updateTableStatus("WithdrawsDestination", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync",alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("WithdrawsDestination","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("WithdrawsDestination","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }

}
