/*
 * Uploads the locally stored collect records for one sale code to the server and reports the
 * outcome through the caller's ProgressDialogController. getOrder reads the records from
 * SQLiteDatabaseHandler, turns the whole list into one JSON string with Gson and posts it as the
 * orderData field. The response handler calls updateCollectSync and finishes the process with the
 * success text once the server accepts the upload; for any other status it ends every process with
 * an error. An empty list sends nothing and finishes at once with the same success text.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class CollectOrderService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    public CollectOrderService(Activity activity) {
        this.activity = activity;
        // The handler comes from SQLiteDatabaseHandler.getInstance rather than a constructor, and
        // the response callbacks below use it after getOrder has returned.
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns before the server answers, so its result is only reported through
     * progressDialogController.
     */
    public void getOrder(String saleCode,final ProgressDialogController progressDialogController) {


    List<CollectSave> collectSaveList = sqLiteDatabaseHandler.getCollectSaveSync(saleCode);
    // The anonymous TypeToken subclass keeps the element type CollectSave, which erasure would
    // otherwise drop, so Gson writes each element by its own fields.
    Type listType = new TypeToken<List<CollectSave>>() {
    }.getType();
    if (!collectSaveList.isEmpty()) {
        Gson gson1 = new Gson();

        String jsonOutput = gson1.toJson(collectSaveList, listType);
        Log.e("jsonOutput", jsonOutput);
        RequestParams params = new RequestParams();
        params.put("orderData", jsonOutput);
        Log.e("echo", jsonOutput);

        // The request is posted asynchronously; none of the callbacks below has run by the time
        // getOrder returns.
        ToHomeRestClient.post("getCollectOrder.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            @Override
            public void onSuccess(int statusCode, Header[] headers,  JSONArray response) {
                    // The records are flagged only here and in the 200 branches, so a failed
                    // upload leaves their local state unchanged.
                    sqLiteDatabaseHandler.updateCollectSync();
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,  Throwable error, JSONArray response) {
                super.onFailure(statusCode, headers, error, response);

                    // A 200 status that still reaches the failure path counts as delivered, with
                    // the same steps as onSuccess.
                    if (statusCode == 200) {

                        sqLiteDatabaseHandler.updateCollectSync();
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                    } else {
                        Log.e("CollectOrderService", "fail-2 : " + statusCode);
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }


            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);

                    // This overload gets responses whose body was not parsed as JSON, so a 200
                    // reply with a plain body lands here and is treated as success.
                    if (statusCode == 200) {
                            sqLiteDatabaseHandler.updateCollectSync();
                            getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        } else {
                            Log.e("CollectOrderService", "fail-3 : " + statusCode);
                            // updateCollectSync is skipped on this branch, so the records keep
                            // whatever sync state they had before the call.
                            getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                        }
            }
        });
    } else {
        progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
    }
    }

}
