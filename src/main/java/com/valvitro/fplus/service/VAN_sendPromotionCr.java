/*
 * Syncs the local PromotionCr table from VAN_sendPromotion2.aspx with CREDIT set to "1". The
 * parsed JSON array is accepted only when its size equals the COUNT value carried by its first
 * row. On a match the table is cleared and refilled through addPromotionCrListToSQLite. On a
 * mismatch or either failure callback, the old rows stay, the table status becomes "N", and the
 * progress dialog ends with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Promotion_Sync;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendPromotionCr {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendPromotionCr";
    /**
     * Set from the first row's COUNT on each success, and 0 when that cannot be read as an
     * integer.
     */
    private int count = 0;

    public VAN_sendPromotionCr(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController pdc) {
        final RequestParams params = new RequestParams();
        // This is the only request difference from VAN_sendPromotion, which sends "0" and writes
        // the Promotion table.
        params.put("CREDIT", "1");

        ToHomeRestClient.post("VAN_sendPromotion2.aspx", params, new CustomJsonHttpResponseHandler(pdc) {
            // A fresh list per handler keeps each request's row count separate.
            List<Promotion_Sync> DataList = new ArrayList<Promotion_Sync>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<Promotion_Sync> data = null;
                Gson gson = new Gson();
                data = gson.fromJson(response.toString(), new TypeToken<List<Promotion_Sync>>() {
                }.getType());
                if (data != null) {
                    DataList.addAll(data);
                }

                try {
                    // An empty or null list makes get(0) throw, and a non-numeric COUNT makes
                    // parseInt throw. Both leave count at 0.
                    count = Integer.parseInt(data.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "4" with four rows is accepted, and COUNT "4" with three rows is
                // rejected. An empty array passes as 0 == 0 and empties the table.
                if (count == DataList.size()) {
                    // The table is cleared first so that it ends up holding exactly this
                    // response's rows.
                    sqLiteDatabaseHandler.DeleteDataInTable("PromotionCr");
                    sqLiteDatabaseHandler.addPromotionCrListToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    sqLiteDatabaseHandler.updateTableStatus("PromotionCr", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("PromotionCr", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, java.lang.Throwable t) {
                // A string-body failure is handled the same way as a JSON one, with status "N" and
                // an error message.
                super.onFailure(statusCode, headers, res, t);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("PromotionCr", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
