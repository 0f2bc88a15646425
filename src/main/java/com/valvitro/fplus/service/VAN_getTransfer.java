/*
 * Sends a sale code's pending transfer records to the server and writes back the status the server
 * returns for each transfer number. getOrder reads the rows through SQLiteDatabaseHandler,
 * serializes them with Gson into an orderData form field and posts them with ToHomeRestClient. The
 * anonymous handler parses the JSON array reply and updates each local row by TF_NO. Each branch
 * ends by closing the ProgressDialogController with a completion or error message, including the
 * branch where no rows are found.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getTransfer {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Replaced on each getOrder call by the rows read from SQLite; only an empty result skips the
     * request.
     */
    private List<Transfer> withdrawsList = new ArrayList<Transfer>();

    public VAN_getTransfer(Activity act)
    {
        this.activity = act;
        this.sqlite = SQLiteDatabaseHandler.getInstance(act);
    }



    public void getOrder(String SaleCode, final String txtPath, String getFromExcel, final ProgressDialogController progressDialogController)
    {
        // Opens or creates FPlusDatabase through the activity and sets version 1 and the default
        // locale on it; rows are read through sqlite, not this handle.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        withdrawsList = sqlite.getTransferSyncOut2(SaleCode,txtPath);
        if(!withdrawsList.isEmpty())
        {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Transfer> type, so Gson
            // writes each element with the Transfer fields.
            Type orderType = new TypeToken<List<Transfer>>() {}.getType();
            String orderDataJson = gson.toJson(withdrawsList, orderType);

            RequestParams params =  new RequestParams();
            params.put("TEST", getFromExcel);
            params.put("orderData", orderDataJson);

            Log.e("echo","Transfer\n"+orderDataJson);

            ToHomeRestClient.post("VAN_getTransfer.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {



                // Held by this handler instance, so each request starts from an empty list.
                List<Transfer> dataList = new ArrayList<Transfer>();


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray resp) {

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Transfer>>() {
                    }.getType();
                    List<Transfer> yourList = gson.fromJson(resp.toString(), listType);
                    if (yourList != null) {
                        dataList.addAll(yourList);
                    }

                    // Runs from 0 to size()-1, so an empty reply gives a bound of -1 and updates
                    // nothing; a reply of three transfers updates indexes 0, 1 and 2 with their
                    // TF_Status.
                    for(int i=0;i<=dataList.size()-1;i++)
                    {
                        sqlite.updateTransferAllSync(dataList.get(i).getTF_NO(),dataList.get(i).getTF_Status());

                    }


                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }



                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // A failure callback with status 200 still counts as a completed send; any
                    // other code is logged and every process is ended with the error message.
                    if(statusCode==200)
                    {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("VAN_getWithdraws", "fail-2 : " + statusCode);
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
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
                        Log.e("VAN_getWithdraws", "fail-3 : " + statusCode);
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }
            });

        }else {
            // data empty
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
