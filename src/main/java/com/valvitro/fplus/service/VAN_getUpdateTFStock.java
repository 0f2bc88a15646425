/*
 * Uploads the stock transfer detail rows selected by txtPath, tagged with the sale code, and
 * applies the server's reply to local stock. sentUpdate loads the rows through
 * SQLiteDatabaseHandler and posts them as Gson JSON to VAN_getUpdateTFStock2.aspx. On a JSON array
 * reply, the parsed Transfer_Detail list goes to PlusStock_TF_Sync before the dialog is closed.
 * Failure callbacks end with an error unless the status is 200, and an empty local list reports
 * completion without any request.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getUpdateTFStock {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Overwritten by each sentUpdate call with the detail rows read for txtPath.
     */
    private List<Transfer_Detail> withdrawsList = new ArrayList<Transfer_Detail>();

    public VAN_getUpdateTFStock(Activity act)
    {
        this.activity = act;
        this.sqlite = SQLiteDatabaseHandler.getInstance(act);
    }


    public void sentUpdate(String SaleCode, String txtPath,String getFromExcel, final ProgressDialogController progressDialogController)
    {
        // Opens or creates FPlusDatabase with version 1 and the default locale; the queries below
        // go through sqlite instead.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        // Only txtPath selects the rows; SaleCode goes to the server and to the stock update.
        withdrawsList = sqlite.getTF_DetailSyncStock2(txtPath);

        Log.e("echo"," TF : "+txtPath);

        if(!withdrawsList.isEmpty())
        {

            Gson gson = new Gson();
            Type orderType = new TypeToken<List<Transfer_Detail>>() {}.getType();
            String orderDataJson = gson.toJson(withdrawsList, orderType);


            RequestParams params =  new RequestParams();
            // The request carries three fields: the JSON rows, the TEST flag taken from
            // getFromExcel, and the sale code.
            params.put("orderData", orderDataJson);
            params.put("TEST", getFromExcel);
            params.put("SaleCode", SaleCode);


            ToHomeRestClient.post("VAN_getUpdateTFStock2.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {


                // Held by this handler instance, so each request starts from an empty list.
                List<Transfer_Detail> dataList = new ArrayList<Transfer_Detail>();


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray resp) {

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Transfer_Detail>>() {
                    }.getType();
                    List<Transfer_Detail> yourList = gson.fromJson(resp.toString(), listType);
                    if (yourList != null) {
                        dataList.addAll(yourList);
                    }

                 // The parsed list, empty or not, is applied in one call. SaleCode can be read
                 // inside the anonymous class because the parameter is never reassigned.
                 sqlite.PlusStock_TF_Sync(dataList, SaleCode);
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }



                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // Status 200 in a failure callback still counts as done; other codes end all
                    // processes with the sync error message.
                    if(statusCode==200)
                    {

                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", "UpdateTFStock Fail");
                        getProgressDialogController().finishAllMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    if(statusCode==200)
                    {

                        // This text-reply path finishes with a different completion string from
                        // the other callbacks.
                        getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", "UpdateTFStock Fail");
                        getProgressDialogController().finishAllMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                    }
                }
            });

        }else {
            // data empty
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
