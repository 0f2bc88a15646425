/*
 * Uploads the withdraw records read for a user and customer, then writes back the status the
 * server returns for each withdraw number. getOrder opens the FPlusDatabase file, reads the
 * records through the shared SQLiteDatabaseHandler, and posts them as JSON to
 * VAN_getWithdraws.aspx. The response handler updates local rows by WD_NO and closes the
 * ProgressDialogController. Unlike the visit-check upload, there is no sync flag, so success
 * always ends through finishMyProcessWithService. A failure whose status code is 200 is also
 * reported as success.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getWithdraws {

    /**
     * Set on each call to getOrder by opening the database file; the records themselves are read
     * through sqlite.
     */
    SQLiteDatabase db = null;
    private String alert = "VAN_getWithdraws";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;


    /**
     * Replaced by the query result on every getOrder call, so it only ever holds the latest batch.
     */
    private List<Withdraws> withdrawsList = new ArrayList<Withdraws>();

    public VAN_getWithdraws(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getOrder(String KS_USER, String DI_CustNo, String TEST,final ProgressDialogController progressDialogController) {

        // Opens the file, creating it if needed, then sets version 1 and the device locale on
        // every call.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // The records to upload come from getWithdrawsSyncOut2, filtered by user and customer.
        withdrawsList = sqlite.getWithdrawsSyncOut2(KS_USER, DI_CustNo);



            // With an empty list no request is made, and the dialog finishes with the success
            // message.
            if (!withdrawsList.isEmpty()) {
                Gson gson = new Gson();
                Type WithDrawsType = new TypeToken<List<Withdraws>>() {
                }.getType();
                String userJson = gson.toJson(withdrawsList, WithDrawsType);

                RequestParams params = new RequestParams();
                params.put("TEST", TEST);
                // The list is sent as one JSON array string under orderData, next to the TEST
                // value.
                params.put("orderData", userJson);

                Log.e("echo", "WithDraws" + "\n" + userJson);

                ToHomeRestClient.post("VAN_getWithdraws.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

                    List<Withdraws> dataList = new ArrayList<>();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        Type OSDType = new TypeToken<List<Withdraws>>() {

                        }.getType();
                        Gson gson = new Gson();
                        // The reply is parsed as a list of Withdraws; a null result leaves
                        // dataList empty, so no rows are updated.
                        List<Withdraws> loadData = gson.fromJson(response.toString(), OSDType);
                        if (loadData != null) {
                            dataList.addAll(loadData);
                        }

                        // The server decides the stored state. Each returned record updates its
                        // local row by WD_NO with the returned WD_Status. For example, one record
                        // returned with WD_NO "A" updates only row "A", and any other uploaded
                        // rows stay as they were.
                        for (int i = 0; i <= dataList.size() - 1; i++) {
                            sqlite.updateWithdrawsAllSync(dataList.get(i).getWD_NO(),dataList.get(i).getWD_Status());
                        }
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                    }

                    // A 200 status that reaches this handler is still treated as success. Only
                    // other codes log "fail 2" and show the retry error.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if(statusCode==200) {
                            getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }else{
                            Log.e("sync", alert + " fail 2");
                            getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                        }
                    }
                    // Same rule for a plain-text failure: 200 ends with success, and any other
                    // code logs "fail 3" and shows the error.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        if(statusCode==200) {
                            getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }else{
                            Log.e("sync", alert + " fail 3");
                            getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                        }

                    }
                });
            }else{
                progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            }

    }
}
