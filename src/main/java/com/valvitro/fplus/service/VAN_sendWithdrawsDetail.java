/*
 * Downloads withdraw detail rows for a sale code from VAN_sendWithdrawsDetail.aspx and replaces
 * the local WithdrawsDetail table with them. It then starts the next service in the sync chain,
 * VAN_sendWithdraws. getService posts the request, and its handler converts the JSON array with
 * Gson. The data is accepted only when the COUNT value in the first record equals the number of
 * records received. Failed checks and HTTP failures mark the table status "N" and end the progress
 * controller with an error; the pointer argument chooses which error call is made.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.AssetsPropertyReader;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendWithdrawsDetail {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendWithdrawsDetail";

    private AssetsPropertyReader assetsPropertyReader;
    /**
     * Expected row count from the response; it is overwritten on each success callback.
     */
    private int count = 0;

    public VAN_sendWithdrawsDetail(Activity mActivity){
        activity = mActivity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * pointer only matters on failure. A value of 1 calls finishMyProcessWithError, and any other
     * value calls finishAllMyProcessWithError.
     */
    public void getService(final ProgressDialogController progressDialogController,final String SaleCode ,final String AREA,final int pointer ){

        RequestParams params = new RequestParams();
        params.put("TEST",AREA);
        params.put("SaleCode",SaleCode);

        ToHomeRestClient.post("VAN_sendWithdrawsDetail.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            // Holds the parsed records of the one response this handler receives.
            List<Withdraws_Detail> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<Withdraws_Detail> responseData = gson.fromJson(response.toString(),
                        new TypeToken<List<Withdraws_Detail>>() {
                        }.getType());
                if (responseData != null) {
                    DataList.addAll(responseData);
                }

                // Same rule as the destination sync: use the first record's COUNT, or 0 when the
                // list is empty or null or the value is not numeric. An empty reply therefore
                // passes the check with zero rows.
                try {count = Integer.parseInt(responseData.get(0).getCOUNT());} catch (Exception e) {count = 0;}

                if(count == DataList.size()) {
                    // The table is cleared first so that it holds only this response's rows after
                    // the insert.
                    sqLiteDatabaseHandler.DeleteDataInTable("WithdrawsDetail");
                    sqLiteDatabaseHandler.INSERT_Withdraws_DetailListToSQLite(DataList);
                    Log.e("sync", alert);

                    /**
                     * เรียก Service ลำดับถัดไป
                     */

                    new VAN_sendWithdraws(activity).getService(progressDialogController, SaleCode, AREA);

                    // VAN_sendWithdraws has already been started with the same controller, sale
                    // code and area, so the chain continues before this step reports its own
                    // success message.
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

                }else{

                    sqLiteDatabaseHandler.updateTableStatus("WithdrawsDetail", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");

                    // Example: pointer 1 ends only this process with finishMyProcessWithError,
                    // while pointer 2 calls finishAllMyProcessWithError instead.
                    if(pointer==1){
                        getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                    }else {
                        getProgressDialogController().finishAllMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync",alert + " ----- fail2");
                // Same status flag and pointer rule as the count mismatch, here for a failure with
                // a JSON error body.
                sqLiteDatabaseHandler.updateTableStatus("WithdrawsDetail","N");

                if(pointer==1){
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }else {
                    getProgressDialogController().finishAllMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                // Same handling for a failure whose body is a plain string.
                sqLiteDatabaseHandler.updateTableStatus("WithdrawsDetail","N");

                if(pointer==1){
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }else {
                    getProgressDialogController().finishAllMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

        });
    }

}
