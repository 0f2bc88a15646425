/*
 * Uploads the locally stored exchange order records for a sale code, then always asks
 * LastOrderNoLastOrderDateService to send the last order update for the same sale code. getOrder
 * reads the rows with getAllExOrderSync, puts them into the orderData field with Gson and posts
 * them. onSuccess, or a failure callback carrying status 200, calls updateExOrderSync and finishes
 * with the success text. Any other status skips updateExOrderSync and ends every process with an
 * error. Every path, including the empty-list path that posts nothing, starts the last-order
 * update before the controller is finished, so both steps report to the same controller.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ExOrderSync;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ExOrderService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    public ExOrderService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * salecode is final because every callback passes it to the follow-up last-order request.
     */
    public void getOrder(final String salecode,final ProgressDialogController progressDialogController) {


        // The list is read once, before the request, so rows stored after this call are left for a
        // later upload.
        List<ExOrderSync> exOrderSyncList = sqLiteDatabaseHandler.getAllExOrderSync(salecode);
        // Gson needs the TypeToken to keep the ExOrderSync element type that erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<ExOrderSync>>() {
        }.getType();
        // An empty list skips the upload but still runs the follow-up last-order request in the
        // else branch.
        if (!exOrderSyncList.isEmpty()) {
            Gson gson1 = new Gson();

            String jsonOutput = gson1.toJson(exOrderSyncList, listType);
            Log.e("jsonOutput", jsonOutput);
            RequestParams params = new RequestParams();
            params.put("orderData", jsonOutput);
            Log.e("echo", jsonOutput);

            // The post is asynchronous; getOrder returns before any of these callbacks runs.
            ToHomeRestClient.post("getExchangeProduct2.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public void onSuccess(int statusCode, Header[] headers,  JSONArray response) {
                    // The exchange rows are flagged only after the server has accepted them.
                    sqLiteDatabaseHandler.updateExOrderSync();
                    LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
                    // The controller comes from the handler, which is the one passed to getOrder
                    // unless the setter replaced it, so the follow-up reports to the same dialog.
                    lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode,getProgressDialogController());
                    // Called right after the follow-up is posted, not after it answers.
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                }


                @Override
                public void onFailure(int statusCode, Header[] headers,  Throwable error,  JSONArray response) {
                    super.onFailure(statusCode, headers, error, response);

                    // A 200 status that still reaches this failure path counts as an accepted
                    // upload, with the same steps as onSuccess.
                    if (statusCode == 200) {
                        sqLiteDatabaseHandler.updateExOrderSync();
                        LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
                        lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode, getProgressDialogController());
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                    } else {
                        Log.e("ExOrderService", "fail-2 : " + statusCode);
                        // The follow-up request is sent even though the upload failed, so the last
                        // order update does not depend on this upload succeeding.
                        LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
                        lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode, getProgressDialogController());
                        // finishAllMyProcessWithError is used here rather than
                        // finishMyProcessWithError, and updateExOrderSync is skipped, so the rows
                        // keep their previous sync state.
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }


                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    super.onFailure(statusCode, headers, responseString, error);

                    // This overload gets responses whose body was not parsed as JSON, so a 200
                    // reply with a plain body is treated as success here.
                    if (statusCode == 200) {
                        sqLiteDatabaseHandler.updateExOrderSync();
                        LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
                        lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode, getProgressDialogController());
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("ExOrderService", "fail-3 : " + statusCode);
                        LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
                        lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode, getProgressDialogController());
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }
            });
        } else {
            // With nothing to upload, only the follow-up request is sent, using the controller
            // passed in directly since no handler exists.
            LastOrderNoLastOrderDateService lastOrderNoLastOrderDateService = new LastOrderNoLastOrderDateService(activity);
            lastOrderNoLastOrderDateService.sendUpdateLastOrderNoLastOrderDate(salecode, progressDialogController);
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }

}
