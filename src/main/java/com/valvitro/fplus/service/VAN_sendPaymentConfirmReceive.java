/*
 * Posts a transaction ID and amount to the VAN_sendPaymentConfirmReceive.aspx endpoint and
 * replaces the local QRPayReceive rows for that transaction with the rows the server returns. The
 * response handler parses the JSON array with Gson and takes the expected row count and the
 * transaction ID from the first row. It writes to SQLite only when that count equals the number of
 * rows received. On a count mismatch or either failure callback it sets the QRPayReceive table
 * status to "N" and ends the progress dialog with an error; on a match it ends the dialog after a
 * two-second timer.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.QRPayReceive;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendPaymentConfirmReceive {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendPaymentConfirmReceive";
    /**
     * Both are fields of the outer object and are overwritten on every onSuccess from the first
     * row of that response.
     */
    private int count = 0;
    private String transectionId = "";
    public VAN_sendPaymentConfirmReceive(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController dialogController, String transactionID, String amount,String TEST) {


        RequestParams params = new RequestParams();
        params.put("TEST",TEST);
        params.put("transactionId", transactionID);
        params.put("amount",amount);

        ToHomeRestClient.post("VAN_sendPaymentConfirmReceive.aspx",params, new CustomJsonHttpResponseHandler(dialogController) {

            // Held by the handler, so each getService call starts with an empty list, since each
            // call creates a new handler.
            List<QRPayReceive> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<QRPayReceive> weekList = new Gson().fromJson(response.toString(),
                        new TypeToken<List<QRPayReceive>>() {
                        }.getType());
                if (weekList != null) {
                    DataList.addAll(weekList);
                }

                try {
                    // An empty array throws on get(0), and a null list or a non-numeric COUNT also
                    // throws; each of these resets count to 0 and transectionId to an empty
                    // string.
                    count = Integer.parseInt(weekList.get(0).getCOUNT());
                    transectionId = weekList.get(0).gettransactionId();
                }catch (Exception e){count = 0;transectionId = "";}



                // Example: a first-row COUNT of "3" with three rows received takes the replace
                // branch, while COUNT "3" with two rows takes the else branch and writes nothing;
                // an empty array gives 0 == 0 and also takes the replace branch.
                if(count == DataList.size()){
                    //ล้างข้อมูล
                    sqLiteDatabaseHandler.DeleteQRPayRecInTable(transectionId);
                    // The insert runs after the delete, so the transaction's rows end up as
                    // exactly the returned set rather than old and new together.
                    sqLiteDatabaseHandler.INSERT_addQRPayReveiceToSQLite(DataList);
                    Log.e("sync", alert);

                    //รอสัก2วิ
                    CountDownTimer mydown = new CountDownTimer(2000, 2000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                        }
                    };
                    // The timer's total and interval are both 2000 ms, and the dialog is finished
                    // only in onFinish, two seconds after the rows are written.
                    mydown.start();


                } else {
                    // Nothing is deleted or inserted on this path; only the table status flag
                    // changes.
                    sqLiteDatabaseHandler.updateTableStatus("QRPayReceive", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // This overload receives a JSON array error body and the String overload below
                // receives a raw one; both call the parent handler first and then end in the same
                // error state.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("QRPayReceive", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                super.onFailure(statusCode, headers, res, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("QRPayReceive", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });

    }
}
