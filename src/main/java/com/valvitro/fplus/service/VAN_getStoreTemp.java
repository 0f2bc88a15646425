/*
 * Uploads the StoreTemp rows that the database handler returns for one sale code, and marks as
 * synced those whose IDs the server sends back. The list is serialized with Gson into orderData
 * and posted with SaleCode and TEST. The response handler parses the reply as StoreTemp objects
 * and calls updateSyncStoreTemp2 with each one's temp store ID. autoLogin selects the login or
 * plain finish on success and the error text on failure.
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

public class VAN_getStoreTemp {
    private Activity activity;
    private String alert = "VAN_getStoreTemp";

    private SQLiteDatabaseHandler sqlite;

    public VAN_getStoreTemp(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getOrder(final ProgressDialogController progressDialogController,
                         final String SaleCode, final String TEST,
                         final boolean autoLogin) {

        // SaleCode both filters the local rows here and is sent to the server as its own
        // parameter.
        List<StoreTemp> list = sqlite.getAllStoreTemp(SaleCode);

        if (!list.isEmpty()) {
            String json =
                    new Gson().toJson(list,
                            new TypeToken<List<StoreTemp>>() {
                            }.getType());

            RequestParams params = new RequestParams();
            params.put("orderData", json);
            params.put("SaleCode", SaleCode);
            params.put("TEST", TEST);

            Log.e("echo", "StoreTemp\n" + json);

            ToHomeRestClient.post("VAN_getStoreTemp2.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

                // This list belongs to this request's handler, so it starts empty each time
                // getOrder posts.
                List<StoreTemp> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode,
                                      Header[] headers,
                                      JSONArray response) {

                    // Only the temp store ID of each returned element is used; the guard skips the
                    // add when Gson yields null.
                    List<StoreTemp> temp = new Gson().fromJson(response.toString(),
                            new TypeToken<List<StoreTemp>>() {
                            }.getType());

                    if (temp != null) {
                        dataList.addAll(temp);
                    }

                    // Rows the server did not echo keep their sync state. For a reply of two
                    // elements with IDs A and B, exactly those two rows are updated.
                    for (int i = 0; i <= dataList.size() - 1; i++) {
                        sqlite.updateSyncStoreTemp2(dataList.get(i).getTempStoreID());
                    }
                    // Success is reported even when the reply lists no rows.
                    if (autoLogin) {
                        getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
                    } else {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }

                }

                @Override
                public void onFailure(int statusCode,
                                      Header[] headers,
                                      Throwable throwable,
                                      JSONArray offlineResponse) {
                    super.onFailure(statusCode, headers, throwable, offlineResponse);

                    // Failures leave the local rows untouched; autoLogin only changes which error
                    // text is shown.
                    Log.e("sync", alert + " fail 2");
                    if (autoLogin) {
                        getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                    } else {
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }


                @Override
                public void onFailure(int statusCode,
                                      Header[] headers,
                                      String responseString,
                                      Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Same handling as the JSONArray failure overload, for replies delivered as a
                    // string.
                    Log.e("sync", alert + " fail 3");
                    if (autoLogin) {
                        getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                    } else {
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });
        } else {
            // An empty list means no request is made; the controller is finished directly with the
            // same message the success path uses.
            if (autoLogin) {
                progressDialogController.finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
            } else {
                progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            }
        }

    }

}
