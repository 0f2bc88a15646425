/*
 * Reports one item's quantity for a sale code to the server and drives the progress dialog from
 * the response. sentUpdate posts SaleCode, ItemCodeID and Qty, and the handler only finishes the
 * dialog; nothing is written to the local database.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class UpdateSaleStock {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public UpdateSaleStock(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * qty is sent as the given string, with no numeric check here.
     */
    public void sentUpdate(final String saleCode, final String itemCodeId, final String qty, final ProgressDialogController progressDialogController) {
        this.db = this.activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        this.db.setVersion(1);
        this.db.setLocale(Locale.getDefault());

        RequestParams tableData = new RequestParams();
        tableData.put("SaleCode", saleCode);
        tableData.put("ItemCodeID", itemCodeId);
        tableData.put("Qty", qty);

        Log.e("echo","ItemCodeID : "+itemCodeId+" = "+qty+" / "+saleCode);

        ToHomeRestClient.post("sendUpdateSaleStock.aspx", tableData, new CustomJsonHttpResponseHandler(progressDialogController) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The response body is ignored; reaching onSuccess is enough to end the dialog.
                this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The fail1 and fail2 tags tell apart a JSON failure body and a plain-text one in
                // the log.
                Log.e("UpdateSaleStock","fail1");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("UpdateSaleStock","fail2");
                getProgressDialogController().finishMyProcessWithError("ซิงค์ข้อมูลเรียบร้อย");
            }
        });
    }
}
