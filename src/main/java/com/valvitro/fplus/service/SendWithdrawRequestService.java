/*
 * Sends every withdraw request that the local database lists as needing sync to getWithdraw.aspx
 * in one POST, as a Gson JSON array under the orderData field. Before that, each request's
 * delivery date is rewritten in place from the day-first form to a month-first form with a time.
 * The response handler reports the result on the progress dialog and, on status 200, calls
 * makeAllWithdrawNotSync. When no requests are pending, no request is made and the dialog is
 * finished at once.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SendWithdrawRequestService {

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");

    private Activity activity;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    public SendWithdrawRequestService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns before the response arrives. The controller is finished by the handler callbacks, or
     * directly on the empty path.
     */
    public void sendWithdrawRequest(ProgressDialogController progressDialogController) {

        List<WithdrawRequest> allNeedSyncWithdrawRequestList = sqLiteDatabaseHandler.getAllNeedSyncWithdrawRequestList();
        // Locale.US keeps the AM/PM marker in English whatever the device locale is.
        SimpleDateFormat resultSimpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

        SimpleDateFormat deliverySimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        if (allNeedSyncWithdrawRequestList.size() != 0) {
            for (WithdrawRequest withdrawRequest : allNeedSyncWithdrawRequestList) {
                try {
                    // Parsing a date-only string gives midnight, so day 5, month 3 comes out as
                    // 03/05/yyyy 12:00:00 AM. If parsing throws, the stack trace is printed and
                    // the original string is sent unchanged.
                    withdrawRequest.setDeliveryDate(resultSimpleDateFormat.format(deliverySimpleDateFormat.parse(withdrawRequest.getDeliveryDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Serialized after the loop, so the JSON carries the converted dates.
            String orderDataJSONFormat = new Gson().toJson(allNeedSyncWithdrawRequestList, new TypeToken<List<WithdrawRequest>>() {
            }.getType());

            Log.e("orderData", orderDataJSONFormat);

            RequestParams params = new RequestParams();
            params.put("orderData", orderDataJSONFormat);
            ToHomeRestClient.post("getWithdraw.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    super.onSuccess(statusCode, headers, response);
                }

                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                }

                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    // Only a 200 runs success(). Other statuses leave the database untouched and
                    // finish the dialog with the error message.
                    if (statusCode == 200) {
                        success();
                    } else {
                        getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // A 200 that reaches a failure callback is still treated as a success.
                    if (statusCode == 200) {
                        success();
                    } else {
                        getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    if (statusCode == 200) {
                        success();
                    } else {
                        getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                    super.onFailure(statusCode, headers, throwable, errorResponse);

                }

                // Shared by the three 200 branches: it updates the database first and only then
                // finishes the dialog.
                private void success() {
                    sqLiteDatabaseHandler.makeAllWithdrawNotSync();
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }
            });

        } else {
            // Reached only when the list is empty. No network call is made.
            progressDialogController.finishMyProcessWithService("ไม่มีข้อมูลร้านค้าใหม่ที่ต้องขออนุมัติ");
        }

    }


}
