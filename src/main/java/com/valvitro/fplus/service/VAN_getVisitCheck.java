/*
 * Uploads the visit-check rows that are not yet synced for one shop, customer and check-in, then
 * marks as synced each row the server sends back. getOrder reads the rows through the shared
 * SQLiteDatabaseHandler, sends them as a single JSON string to VAN_getVisitCheck.aspx, and closes
 * the ProgressDialogController with either a success or an error. The sync flag chooses which
 * finish method is called on success and which error text is shown on failure. When there is
 * nothing to send, no request is made.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getVisitCheck {

    /**
     * Prefix for the failure log lines that both onFailure handlers write under the "sync" tag.
     */
    private String alert = "VAN_getVisitCheck";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public VAN_getVisitCheck(Activity activity){
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getOrder(final ProgressDialogController progressDialogController, String KS_SHOP, String DI_CustNo, String CHECK_IN, String TEST, final boolean sync) {
        // Only rows this query returns are uploaded; an empty list skips the network call and goes
        // straight to the branch at the end.
        List<VisitCheck> visitCheckList = sqlite.getVisitCheckNoSync(KS_SHOP,DI_CustNo,CHECK_IN);

        if(!visitCheckList.isEmpty()) {
            // The TypeToken keeps the generic element type, so Gson writes the list as a JSON
            // array of VisitCheck objects.
            Type OSDType = new TypeToken<List<VisitCheck>>() {
            }.getType();
            Gson gson = new Gson();
            String userJson = gson.toJson(visitCheckList, OSDType);

            RequestParams params = new RequestParams();
            // The whole list travels as one JSON string under orderData; TEST is passed through
            // unchanged.
            params.put("orderData", userJson);
            params.put("TEST", TEST);

            Log.e("echo", "VAN_getVisitCheck" + "\n" + userJson);

            ToHomeRestClient.post("VAN_getVisitCheck.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

                List<VisitCheck> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    Type OSDType = new TypeToken<List<VisitCheck>>() {

                    }.getType();
                    Gson gson = new Gson();
                    // The reply is expected to be a JSON array of VisitCheck; a null parse leaves
                    // dataList empty, so nothing is marked and the dialog still finishes with
                    // success.
                    List<VisitCheck> loadData = gson.fromJson(response.toString(), OSDType);
                    if (loadData != null) {
                        dataList.addAll(loadData);
                    }

                    // A row is marked synced only if its CHECK_IN is echoed back. A row that was
                    // sent but not returned stays unsynced, so the next call sends it again.
                    for (int i = 0; i <= dataList.size()-1; i++) {
                        sqlite.updateVisitCheckAfterSync(dataList.get(i).getCHECK_IN());
                    }

                    // When sync is true the Login variant of the finish call is used; otherwise
                    // the plain one is used, with the same message.
                    if(sync) {
                        getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
                    }else{
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }

                }

                // In both failure overloads the local rows are left unsynced and the dialog ends
                // with an error; sync only decides which message is shown.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.e("sync", alert + " fail 2");

                    if(sync) {
                        getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                    }else{
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.e("sync", alert + " fail 3");

                    if(sync) {
                        getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                    }else{
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });
        }else{

            // Having nothing to send counts as success and closes the dialog exactly as a
            // successful upload would.
            if(sync) {
                progressDialogController.finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
            }else{
                progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            }
        }

    }


}
