/*
 * Downloads order sync rows for one sale code from VAN_sendOrder.aspx and keeps them locally only
 * when the number of rows received matches the count the server reports. getService posts SaleCode
 * and TEST and hands the reply to an anonymous handler. On a match, the handler clears Orders and
 * AllTransactions, inserts the rows and closes the progress dialog with a success message. On a
 * mismatch, or in either failure callback, it sets both tables' status to "N" and closes the
 * dialog with an error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Order_Sync;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendOrder {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - VAN_sendOrder";
    /**
     * Expected row count taken from the first received record; it is an outer field that each
     * success callback overwrites.
     */
    private int count = 0;

    public VAN_sendOrder(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getService(final ProgressDialogController progressDialogController, String SaleCode, String TEST) {
        final RequestParams params = new RequestParams();
        params.put("SaleCode", SaleCode);
        params.put("TEST", TEST);
        ToHomeRestClient.post("VAN_sendOrder.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Collects rows for this request only, because each getService call creates a new
            // handler and therefore a new list.
            List<Order_Sync> DataList = new ArrayList<Order_Sync>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<Order_Sync> dataList = new Gson().fromJson(response.toString(), new TypeToken<List<Order_Sync>>() {
                }.getType());
                if (dataList != null) {
                    this.DataList.addAll(dataList);
                }

                // The server reports the expected number of rows in each record
                try {
                    // A null list, an empty list or a non-numeric COUNT throws here and is caught,
                    // so count becomes 0; an empty array therefore gives 0 == 0 and takes the
                    // replace path with no rows.
                    count = Integer.parseInt(dataList.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: three rows each carrying COUNT "3" give 3 == 3 and replace local data;
                // two rows carrying COUNT "3" give 3 != 2, so existing rows stay and are marked
                // "N".
                if (count == DataList.size()) {
                    // Both tables are emptied before the insert, so afterwards they hold only rows
                    // from this response.
                    sqLiteDatabaseHandler.DeleteDataInTable("Orders");
                    sqLiteDatabaseHandler.DeleteDataInTable("AllTransactions");
                    sqLiteDatabaseHandler.addOrderSyncList(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    sqLiteDatabaseHandler.updateTableStatus("Orders", "N");
                    sqLiteDatabaseHandler.updateTableStatus("AllTransactions", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both failure overloads leave local rows untouched and mark them exactly as the
                // count-mismatch branch does.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Orders", "N");
                sqLiteDatabaseHandler.updateTableStatus("AllTransactions", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("Orders", "N");
                sqLiteDatabaseHandler.updateTableStatus("AllTransactions", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }
}
