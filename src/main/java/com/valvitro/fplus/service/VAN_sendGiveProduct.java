/*
 * Pulls GiveProduct rows from the server with a parameterless POST and maps the returned JSON
 * array to GiveProduct objects through Gson. The local GiveProduct table is replaced only if the
 * first record's COUNT equals the number of records that arrived. A mismatch or an HTTP failure
 * instead sets the table's status to "N" and closes the progress dialog with an error message. A
 * full batch closes it with a success message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.GiveProduct;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendGiveProduct {

    /**
     * Set from each successful response and shared by every call made on this instance.
     */
    private int count = 0;
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Appended to every "sync" log entry so the line names this class.
     */
    private String alert = " - VAN_sendGiveProduct";

    public VAN_sendGiveProduct(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController progressDialogController) {
        ToHomeRestClient.post("VAN_sendGiveProduct.aspx", new RequestParams(), new CustomJsonHttpResponseHandler(progressDialogController) {

            // Created per handler, so one request's rows never mix with another's.
            List<GiveProduct> DataList = new ArrayList();

            @Override
            public void onSuccess(int i, Header[] headers, JSONArray jsonArray) {
                Gson gson = new Gson();
                List<GiveProduct> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<GiveProduct>>() {
                }.getType());
                if (list != null) {
                    DataList.addAll(list);
                }

                // the expected row count is carried in the first record
                try {
                    // Both a missing first record and an unparsable COUNT fall into the catch,
                    // leaving count at 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: four rows with a first COUNT of "4" pass and are stored. A COUNT of "6"
                // with four rows fails the check. No rows at all gives 0 == 0 and passes.
                if (count == DataList.size()){
                    // The delete runs before the insert so only this response's rows remain
                    // afterwards.
                    sqLiteDatabaseHandler.DeleteDataInTable("GiveProduct");
                    sqLiteDatabaseHandler.addGiveProductListToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    sqLiteDatabaseHandler.updateTableStatus("GiveProduct","N");
                    Log.e("sync", alert+" ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            // A failure whose body parsed as a JSON array. The base handler runs first, then the
            // table is flagged "N" and the dialog gets the error message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert+" ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("GiveProduct","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            // The plain-text failure overload takes the same steps but logs "fail3".
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert+" ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("GiveProduct","N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }
}
