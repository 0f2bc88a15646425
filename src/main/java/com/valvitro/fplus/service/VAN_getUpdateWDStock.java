/*
 * Uploads the detail rows of one withdrawal and applies the server's reply to local stock.
 * sentUpdate loads the rows with getWD_DetailSyncStock and posts them as Gson JSON, with the TEST
 * flag and sale code, to VAN_getUpdateWDStock2.aspx. On a JSON array reply, the parsed
 * Withdraws_Detail list and SaleCode go to PlusStock_WD_Sync. Non-200 failures end through
 * finishMyProcessWithError rather than the finish-all call used by the transfer uploads. An empty
 * local list reports completion without a request.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getUpdateWDStock {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Tag prefix for failure log lines, which append the HTTP status code.
     */
    private String alert = "VAN_getUpdateWDStock";
    /**
     * Overwritten by each sentUpdate call with the rows for WithdrawNo.
     */
    private List<Withdraws_Detail> withdrawsList = new ArrayList<Withdraws_Detail>();

    public VAN_getUpdateWDStock(Activity act)
    {
        this.activity = act;
        this.sqlite = SQLiteDatabaseHandler.getInstance(act);
    }


    public void sentUpdate(String SaleCode,String WithdrawNo,String TEST, final ProgressDialogController progressDialogController)
    {
        // Opens or creates FPlusDatabase with version 1 and the default locale; the rows
        // themselves come through sqlite.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        // Rows are chosen by WithdrawNo alone; SaleCode only goes to the server and to the stock
        // update.
        withdrawsList = sqlite.getWD_DetailSyncStock(WithdrawNo);

        if(!withdrawsList.isEmpty())
        {

            Gson gson = new Gson();
            // The TypeToken subclass keeps the List<Withdraws_Detail> element type for Gson.
            Type orderType = new TypeToken<List<Withdraws_Detail>>() {}.getType();
            String orderDataJson = gson.toJson(withdrawsList, orderType);


            RequestParams params =  new RequestParams();
            params.put("orderData", orderDataJson);
            params.put("TEST", TEST);
            params.put("SaleCode", SaleCode);

            Log.e("echo","UpdateWDStock"+orderDataJson);


            ToHomeRestClient.post("VAN_getUpdateWDStock2.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {



                // Held by this handler instance, so each request starts from an empty list.
                List<Withdraws_Detail> dataList = new ArrayList<Withdraws_Detail>();


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray resp) {

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Withdraws_Detail>>() {
                    }.getType();
                    List<Withdraws_Detail> yourList = gson.fromJson(resp.toString(), listType);
                    if (yourList != null) {
                        dataList.addAll(yourList);
                    }



                    // Runs even when the reply parses to an empty list, and the dialog is finished
                    // only after this stock update returns.
                    sqlite.PlusStock_WD_Sync(dataList, SaleCode);
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }



                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // Status 200 in a failure callback still counts as sent. Otherwise the code is
                    // logged under the alert tag and only this process is ended with the error
                    // message.
                    if(statusCode==200)
                    {

                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", alert + " " + statusCode);
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // Same status rule for a reply the handler received as text.
                    if(statusCode==200)
                    {

                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", alert + " " + statusCode);
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });

        }else {
            // data empty
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
