/*
 * Syncs the local Promotions table from VAN_sendPromotion.aspx, sending the caller's TEST value.
 * The success callback turns the JSON array into Promotions objects with Gson and checks that
 * their number matches the COUNT field on the first object. A match replaces the table through
 * addPromotionsToSQLite. A mismatch, or either failure callback, keeps the existing rows, sets the
 * table status to "N", and ends the progress dialog with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendPromotions {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendPromotions";
    /**
     * Overwritten by each success with the server's COUNT, or with 0 if it cannot be parsed.
     */
    private int count = 0;

    public VAN_sendPromotions(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * The request is asynchronous, and pdc is handed to the handler so that every callback can
     * close the dialog.
     */
    public void getService(final ProgressDialogController pdc, String Test) {
        final RequestParams params = new RequestParams();
        params.put("TEST", Test);

        ToHomeRestClient.post("VAN_sendPromotion.aspx", params, new CustomJsonHttpResponseHandler(pdc) {
            // A new list is made with each handler, so the size check sees only this response.
            List<Promotions> DataList = new ArrayList<Promotions>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<Promotions> data = null;
                Gson gson = new Gson();
                data = gson.fromJson(response.toString(), new TypeToken<List<Promotions>>() {
                }.getType());
                if (data != null) {
                    DataList.addAll(data);
                }

                try {
                    // Null or empty data, or a COUNT that is not an integer, throws and sets count
                    // to 0.
                    count = Integer.parseInt(data.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "7" with seven rows is accepted, and COUNT "7" with six rows is
                // rejected. An empty array passes as 0 == 0 and clears the table.
                if (count == DataList.size()) {
                    // Deleting before inserting leaves no rows from an earlier sync.
                    sqLiteDatabaseHandler.DeleteDataInTable("Promotions");
                    sqLiteDatabaseHandler.addPromotionsToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    sqLiteDatabaseHandler.updateTableStatus("Promotions", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Promotions", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // A string-body failure gets the same status "N" and error message as the JSON
                // failure above.
                super.onFailure(statusCode, headers, res, t);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("Promotions", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
