/*
 * Downloads the product list from VAN_sendProduct.aspx, sending no request parameters, and
 * replaces the local Products table with it. The handler parses the JSON array with Gson and reads
 * the expected row count from the first row's COUNT. It clears and refills Products only when that
 * count equals the number of rows received. Otherwise, and on either failure callback, it sets the
 * Products table status to "N" and finishes the progress dialog with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendProduct {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendProduct";
    /**
     * Expected row count from the first row of the latest response; it falls back to 0 when it
     * can't be read.
     */
    private int count = 0;
    public VAN_sendProduct(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }
    public void getService(final ProgressDialogController dialogController) {
        RequestParams params = new RequestParams();

        ToHomeRestClient.post("VAN_sendProduct.aspx",params, new CustomJsonHttpResponseHandler(dialogController) {

            // Starts empty for each getService call because each call builds its own handler.
            List<Product> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<Product> weekList = new Gson().fromJson(response.toString(),
                        new TypeToken<List<Product>>() {
                        }.getType());
                if (weekList != null) {
                    DataList.addAll(weekList);
                }

                try {
                    // An empty or null list or a non-numeric COUNT throws and sets count to 0, so
                    // an empty array matches a DataList size of 0 and Products is cleared with
                    // nothing inserted.
                    count = Integer.parseInt(weekList.get(0).getCOUNT());
                }catch (Exception e){count = 0;}



                // Example: COUNT "120" with 120 rows replaces the table, while 119 rows leaves the
                // existing rows untouched.
                if(count == DataList.size()){
                    //ล้างข้อมูล
                    sqLiteDatabaseHandler.DeleteDataInTable("Products");
                    // Runs after the delete so the table holds only the returned rows.
                    sqLiteDatabaseHandler.addProductListToSQLite(DataList);
                    Log.e("sync", alert);
                    // Here the dialog is finished straight away, with no delay timer.
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

                } else {
                    sqLiteDatabaseHandler.updateTableStatus("Products", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both failure overloads call the parent handler first, then flag Products with
                // status "N".
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Products", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                super.onFailure(statusCode, headers, res, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("Products", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });

    }
}
