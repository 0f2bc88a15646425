/*
 * Uploads the locally stored orders of one sale code and marks them with the statuses the server
 * returns. getOrder reads the rows for saleCode and posts them as orderData JSON with the TEST
 * flag. The anonymous handler then updates each returned order by saleCode, order id and status
 * id. Every path closes the passed ProgressDialogController: autosync selects the login-variant
 * finish on success and a separate error text on failure. A failure callback that still has status
 * 200 counts as success.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.OrderSyncOut;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getOrder {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public VAN_getOrder(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    private String alert = "VAN_getOrder";

    /**
     * saleCode both selects the rows sent and is passed with each status update inside the
     * callback, which is why it is final.
     */
    public void getOrder(final ProgressDialogController processing, final String saleCode, final String TEST, final boolean autosync) {

        // An empty result means no request is made; the else branch closes the dialog straight
        // away.
        List<OrderSyncOut> tOrderSyncOut = sqlite.getOrderSyncOut2(saleCode);

        if (!tOrderSyncOut.isEmpty()) {
            Gson gson1;
            gson1 = new Gson();
            String json = gson1.toJson(tOrderSyncOut, new TypeToken<List<OrderSyncOut>>() {
            }.getType());

            RequestParams params = new RequestParams();
            params.put("TEST", TEST);
            params.put("orderData", json);
            ToHomeRestClient.post("VAN_getOrder.aspx", params, new CustomJsonHttpResponseHandler(processing) {

                // Created anew with each handler, so results from one post never mix with another.
                List<OrderSyncOut> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArr) {

                    Gson gson = new Gson();

                    List<OrderSyncOut> dataList_tmp = gson.fromJson(jsonArr.toString(), new TypeToken<List<OrderSyncOut>>() {
                    }.getType());

                    if (dataList_tmp != null) {
                        dataList.addAll(dataList_tmp);
                    }

                    // Walks every returned order. An empty array gives size()-1 = -1 and no
                    // updates, while two orders give i = 0 and 1, each updated under the same
                    // saleCode.
                    for (int i = 0; i <= dataList.size() - 1; i++) {

                        sqlite.updateAllTransactionStatusNewToHistory(saleCode, dataList.get(i).getOrderID(), dataList.get(i).getOrderStatusID());

                    }
                    if (autosync) {
                        this.getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
                    } else {
                        this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A 200 status arriving in a failure callback is treated as delivered, using
                    // the same autosync split as onSuccess, so no error is shown.
                    if (statusCode == 200) {
                        if (autosync) {
                            this.getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
                        } else {
                            this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }

                    } else {
                        // Only non-200 failures log, tagged fail 2 here and fail 3 in the string
                        // overload so the two cases can be told apart.
                        Log.e("sync", alert + " fail 2");
                        if (autosync) {
                            this.getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                        } else {
                            this.getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                        }

                    }
                }

                // Mirrors the JSONArray overload for failures whose body is a plain string, with
                // identical status and autosync handling.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (statusCode == 200) {
                        if (autosync) {
                            this.getProgressDialogController().finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
                        } else {
                            this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }
                    } else {
                        Log.e("sync", alert + " fail 3");
                        if (autosync) {
                            this.getProgressDialogController().finishMyProcessWithError("ส่งข้อมูลอัตโนมัติ ไม่สำเร็จ");
                        } else {
                            this.getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                        }

                    }

                }
            });
        } else {
            // With nothing pending the sync still reports success, so the caller's flow is the
            // same whether or not orders existed.
            if (autosync) {
                processing.finishMyProcessWithService_Login("ส่งข้อมูลเรียบร้อย");
            } else {
                processing.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            }
        }
    }
}
