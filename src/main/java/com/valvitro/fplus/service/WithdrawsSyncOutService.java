/*
 * Pushes one withdrawal's locally stored records to the server and, once the server accepts them,
 * moves that withdrawal's local WD_Status forward. getOrder loads the rows for a withdrawal number
 * and transfer status through SQLiteDatabaseHandler, serializes them with Gson and posts them as
 * the orderData parameter. The response handler then rewrites WD_Status through the database
 * handle kept in db and closes the progress dialog. The db field is opened inside getOrder and
 * read later by the asynchronous callback, so the callback relies on getOrder having opened it
 * first.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsSyncOutService {
    private Activity activity;
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Replaced on every getOrder call by the handler's result, so the initial empty list is never
     * what gets sent.
     */
    private List<Withdraws> withdrawsList = new ArrayList<Withdraws>();

    // constructor
    public WithdrawsSyncOutService(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * wd_no selects the withdrawal, and tf_status both filters the rows loaded and decides which
     * WD_Status is written on success. The three tf_status values with a mapping are matched
     * exactly; any other value leaves the row unchanged but still reports success. pController is
     * finished on every path, either directly or from the callback.
     */
    public void getOrder(final String wd_no, final String tf_status, final ProgressDialogController pController) {
        // Kept in a field rather than a local because the success callback runs later and issues
        // its UPDATE through this handle.
        db = activity.openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        withdrawsList = sqlite.getWithdrawsSyncOut(wd_no , tf_status);
        // With nothing to send, no request is made and the dialog is finished with the normal
        // completion message.
        if (!withdrawsList.isEmpty()) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type so Gson serializes each element as a
            // Withdraws object.
            Type StorageBinsType = new TypeToken<List<Withdraws>>() {
            }.getType();
            String jsonOutput = gson.toJson(withdrawsList, StorageBinsType);
            Log.e("jsonOutput", jsonOutput);
            RequestParams params = new RequestParams();
            params.put("orderData", jsonOutput);
            Log.e("echo", jsonOutput);
            ToHomeRestClient.post("getWithdrawsOut.aspx", params,
                    new CustomJsonHttpResponseHandler(pController) {
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONArray response) {
                            // rawQuery only prepares a cursor, and moveToFirst is what makes each
                            // UPDATE run; only rows whose WD_NO equals wd_no are touched.
                            if (tf_status.equals("รายการใหม่")) {
                                ((SQLiteCursor) db.rawQuery("UPDATE Withdraws SET WD_Status = '"
                                        + "รออนุมัติ" + "' WHERE WD_NO = ?",
                                        new String[]{String.valueOf(wd_no)})).moveToFirst();
                            } else if (tf_status.equals("รายการยกเลิกใหม่")) {
                                ((SQLiteCursor) db.rawQuery("UPDATE Withdraws SET WD_Status = '"
                                        + "ยกเลิก" + "' WHERE WD_NO = ?",
                                        new String[]{String.valueOf(wd_no)})).moveToFirst();
                            }else if (tf_status.equals("รอรับสินค้า")) {
                                ((SQLiteCursor) db.rawQuery("UPDATE Withdraws SET WD_Status = '"
                                        + "เสร็จสิ้น" + "' WHERE WD_NO = ?",
                                        new String[]{String.valueOf(wd_no)})).moveToFirst();
                            }
                            getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable,
                                    errorResponse);
                            // A 200 status is treated as accepted even though the reply took a
                            // failure path, so the local status still advances through onSuccess.
                            if (statusCode == 200) {
                                onSuccess(statusCode, headers, errorResponse);
                            } else {
                                Log.e("WithdrawsSyncOutService",
                                        "fail-2 : " + statusCode);
                                // Any other status leaves WD_Status as it was and ends the whole
                                // process with an error asking the user to send again.
                                getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers,
                                    responseString, throwable);
                            if (statusCode == 200) {
                                // This overload receives a plain-text body; null is passed because
                                // onSuccess never reads the response array.
                                onSuccess(statusCode, headers, (JSONArray) null);
                            } else {

                                Log.e("WithdrawsSyncOutService",
                                        "fail-3 : " + statusCode);
                                getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                            }
                        }
                    });
        }else{
            pController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
