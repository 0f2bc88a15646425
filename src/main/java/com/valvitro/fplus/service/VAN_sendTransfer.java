/*
 * Fetches the transfer rows for one sales code from the server and, when the batch is complete,
 * replaces the local Transfer table with them. getService posts the request. The async handler
 * then parses the JSON array with Gson and compares the row total in the first row's COUNT with
 * the number of rows received. It either deletes and reloads the table or sets the table's status
 * to "N". Every path ends by finishing the progress controller with a success or error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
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

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendTransfer {
    private Activity 							activity;
    private SQLiteDatabaseHandler 				sqLiteDatabaseHandler;
    private String								alert = " - VAN_sendTransfer";
    /**
     * Row total reported by the server in the latest response; as an instance field it is
     * overwritten by each later call on the same object.
     */
    private int									count = 0;

    public VAN_sendTransfer(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * The employee code is sent as SaleCode and Test as TEST; the outcome arrives later through
     * the handler callbacks, not as a return value.
     */
    public void getService(final ProgressDialogController pdc,String receiver_empCode, String Test){

        RequestParams params = new RequestParams();
        params.put("TEST", Test);
        params.put("SaleCode", receiver_empCode);

        ToHomeRestClient.post("VAN_sendTransfer.aspx", params, new CustomJsonHttpResponseHandler(pdc){
            List<Transfer> DataList = new ArrayList<Transfer>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<Transfer> list;
                Gson gson = new Gson();
                Type typeList = new TypeToken<List<Transfer>>(){}.getType();
                list = (List<Transfer>)gson.fromJson(response.toString(), typeList);
                if(list != null){
                    DataList.addAll(list);
                }
                // Only the first row's COUNT is read. An empty array makes get(0) throw and a
                // non-numeric COUNT makes parseInt throw; both cases fall back to 0.
                try{
                    count = Integer.parseInt(list.get(0).getCOUNT());
                }catch(Exception e){
                    count = 0;
                }

                // Example: COUNT "12" with 12 rows replaces the table; COUNT "12" with 10 rows
                // keeps the old rows and reports an error. An empty array gives 0 == 0, so the
                // table is emptied and nothing is inserted.
                if(count == DataList.size()){
                    // Deleting first makes the insert a full replacement rather than adding rows
                    // on top of the previous sync.
                    sqLiteDatabaseHandler.DeleteDataInTable("Transfer");
                    sqLiteDatabaseHandler.INSERT_addTransferListToSQLite2(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    sqLiteDatabaseHandler.updateTableStatus("Transfer", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Runs the superclass handling first, then marks the table "N" and ends the
                // progress step with the error message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("Transfer", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Plain-text counterpart of the JSON failure handler, with the same status mark
                // and error message.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("Transfer", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
