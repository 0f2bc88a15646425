/*
 * Sends an area and a test flag to VAN_sendProductOnPack.aspx and replaces the local ProductOnpack
 * table with the returned rows. The handler parses the JSON array with Gson and compares the first
 * row's COUNT with the number of rows received. If they match, the table is cleared and the rows
 * inserted; if not, or when either failure callback fires, the ProductOnpack status is set to "N"
 * and the progress dialog ends with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendProductOnpack {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendProductOnPack";
    /**
     * Row count the server reports in the first row of the latest response, or 0 when that can't
     * be read.
     */
    private int count = 0;
    public VAN_sendProductOnpack(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController dialogController, String AREA, String TEST) {


        // AREA and TEST are passed to the endpoint unchanged as form parameters.
        RequestParams params = new RequestParams();
        params.put("AREA", AREA);
        params.put("TEST", TEST);

        ToHomeRestClient.post("VAN_sendProductOnPack.aspx", params, new CustomJsonHttpResponseHandler(dialogController) {

        // Each getService call creates its own handler, so this list starts empty for every
        // request.
        List<ProductOnPack> DataList = new ArrayList<>();
        @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<ProductOnPack> weekList = new Gson().fromJson(response.toString(),
                        new TypeToken<List<ProductOnPack>>() {
                        }.getType());
                if (weekList != null) {
                    DataList.addAll(weekList);
                }

                try {
                    // Throws for an empty array, a null list or a non-numeric COUNT, setting count
                    // to 0; an empty array then matches DataList's size of 0 and clears the table
                    // without inserting anything.
                    count = Integer.parseInt(weekList.get(0).getCOUNT());
                }catch (Exception e){count = 0;}



            // Example: COUNT "25" with 25 rows takes the replace branch, and COUNT "25" with 20
            // rows takes the else branch, leaving existing rows in place.
            if(count == DataList.size()){
                //ล้างข้อมูล
                sqLiteDatabaseHandler.DeleteDataInTable("ProductOnpack");
                // Placed after the delete so the table ends up holding only this response's rows.
                sqLiteDatabaseHandler.INSERT_addProductOnPackListToSQLite(DataList);
                Log.e("sync", alert);
                // The dialog is finished right away, with no delay.
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

            } else {
                sqLiteDatabaseHandler.updateTableStatus("ProductOnpack", "N");
                Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both failure overloads run the parent handler, log which overload fired, flag
                // ProductOnpack with "N" and show the same error message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("ProductOnpack", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                super.onFailure(statusCode, headers, res, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("ProductOnpack", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });

    }
}
