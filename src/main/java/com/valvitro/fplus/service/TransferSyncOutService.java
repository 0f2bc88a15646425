/*
 * Pushes the local rows of one transfer document to the server and, once the server accepts them,
 * moves that document to its next status in the local database. getOrder reads the matching rows
 * through the shared SQLiteDatabaseHandler, serialises them to JSON with Gson and posts them as
 * the orderData form field. The anonymous response handler then rewrites TF_Status through the
 * connection that getOrder opened at the start of the call. The ProgressDialogController passed in
 * is finished on every path, including when there is nothing to send.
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

public class TransferSyncOutService {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    /**
     * Holds the rows read by the latest getOrder call; each call replaces the list rather than
     * adding to it.
     */
    private List<Transfer> transferList = new ArrayList<Transfer>();

    public TransferSyncOutService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getOrder(final String tf_no, final String tf_status, final ProgressDialogController progressDialogController) {
        // The handle is stored in a field because the response callbacks run later and use it to
        // write the new status.
        this.db = this.activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        this.db.setVersion(1);
        this.db.setLocale(Locale.getDefault());

        // The status passed here is the same value the success callback later branches on to pick
        // the follow-on status.
        this.transferList = this.sqlite.getTransferSyncOut(tf_no, tf_status);

        if (!this.transferList.isEmpty()) {
            Gson gson = new Gson();
            // The TypeToken keeps the List<Transfer> element type, so Gson serialises each
            // Transfer's fields.
            Type listType = new TypeToken<List<Transfer>>() {}.getType();
            String jsonOutput = gson.toJson(this.transferList, listType);
            Log.e("jsonOutput", jsonOutput);

            RequestParams transferData = new RequestParams();
            transferData.put("orderData", jsonOutput);

            ToHomeRestClient.post("getTransferOut.aspx", transferData, new CustomJsonHttpResponseHandler(progressDialogController) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // Each of the three known outgoing statuses moves to its own follow-on status;
                    // any other status leaves the row as it is but still reports success.
                    if(tf_status.equals("รายการใหม่")) {
                        // rawQuery only prepares the statement, and moveToFirst steps the cursor
                        // so the UPDATE actually runs. tf_no is bound as an argument rather than
                        // joined into the SQL.
                        db.rawQuery("UPDATE Transfer SET TF_Status = 'รออนุมัติ' WHERE TF_NO = ?", new String[]{tf_no}).moveToFirst();
                    } else if (tf_status.equals("รายการยกเลิกใหม่")) {
                        db.rawQuery("UPDATE Transfer SET TF_Status = 'ยกเลิก' WHERE TF_NO = ?", new String[]{tf_no}).moveToFirst();
                    } else if (tf_status.equals("รอรับสินค้า")) {
                        db.rawQuery("UPDATE Transfer SET TF_Status = 'เสร็จสิ้น' WHERE TF_NO = ?", new String[]{tf_no}).moveToFirst();
                    }
                    this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A 200 status that lands here means the body could not be read as a JSON
                    // array, for example an empty body. The upload itself went through, so the
                    // success path runs with a null response, which it never reads.
                    if(statusCode == Integer.valueOf(200)) {
                        this.onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        Log.e("TransferSyncOutService", "fail-2 : " + String.valueOf(statusCode));
                        this.getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The same rule applies when the failed response arrived as plain text.
                    if(statusCode == Integer.valueOf(200)) {
                        this.onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        Log.e("TransferSyncOutService", "fail-3 : " + String.valueOf(statusCode));
                        this.getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }

            });

        } else {
            // With no matching rows nothing is posted, and the dialog finishes with the same
            // message as a completed send.
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
