/*
 * Fetches the full transfer status list and replaces the local Transfer_Status table when the
 * number of rows received equals the COUNT in the first row. The request carries no parameters,
 * unlike the transfer and detail requests, which send SaleCode and TEST. On success or a short
 * batch, and on either failure callback, the progress controller is finished with the matching
 * message. A short batch or a failed request sets the table's status to "N" instead of touching
 * its rows.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.TransferStatus;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendTransferStatus {
    private Activity                            activity;
    private SQLiteDatabaseHandler               sqLiteDatabaseHandler;
    private String                              alert = " - VAN_sendTransferStatus";
    /**
     * Total taken from the first row of the latest response; it persists between calls on the same
     * object.
     */
    private int                                 count = 0;

    public VAN_sendTransferStatus(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getService(final ProgressDialogController pdc){
        // Left empty, so nothing identifies a sales code in this request.
        RequestParams params = new RequestParams();

        ToHomeRestClient.post("VAN_sendTransferStatus.aspx", params, new CustomJsonHttpResponseHandler(pdc){
        // Fresh per request, because a new anonymous handler is built on each getService call.
        List<TransferStatus> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<TransferStatus> list;
                Gson gson = new Gson();
                Type typeList = new TypeToken<List<TransferStatus>>(){}.getType();
                list = (List<TransferStatus>)gson.fromJson(response.toString(), typeList);
                if(list != null){
                    DataList.addAll(list);
                }
                // Any exception, such as an empty list or a non-numeric COUNT, resets the expected
                // total to 0.
                try{
                    count = Integer.parseInt(list.get(0).getCOUNT());
                }catch(Exception e){
                    count = 0;
                }
                // Example: COUNT "3" with rows A, B and C passes and reloads the table; with only
                // A and B the old contents stay and an error is shown. An empty response passes as
                // 0 == 0 and leaves the table empty.
                if(count == DataList.size()){
                    // Delete then insert, so the table ends up holding exactly this batch.
                    sqLiteDatabaseHandler.DeleteDataInTable("Transfer_Status");
                    sqLiteDatabaseHandler.addTransferStatusListToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    sqLiteDatabaseHandler.updateTableStatus("Transfer_Status", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // JSON-bodied failure: superclass handling, then the "N" status mark and the error
                // message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Transfer_Status", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // String-bodied failure, handled the same way as the JSON variant.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("Transfer_Status", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }

}
