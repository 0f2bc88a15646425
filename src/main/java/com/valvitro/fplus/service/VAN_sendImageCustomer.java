/*
 * Pulls customer image records for an AREA and TEST and stores them in the local ImageCustomer
 * SQLite table. getService sends both values as POST parameters to VAN_sendImageCustomer.aspx. Its
 * callback parses the JSON array with Gson and treats the first element's COUNT as the expected
 * total. The table is wiped and refilled only when that total equals the number of parsed records.
 * A short result or a failed request sets the table status to "N" and closes the progress dialog
 * with an error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendImageCustomer {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Holds the declared total from the most recent successful response; it is reset on every
     * onSuccess.
     */
    private int count = 0;
    private String alert = " - VAN_sendImageCustomer";

    public VAN_sendImageCustomer(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController progressDialogController, String area, String test) {
        final RequestParams params = new RequestParams();
        params.put("AREA", area);
        params.put("TEST", test);
        ToHomeRestClient.post("VAN_sendImageCustomer.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Collects the parsed ImageCustomer records for this one request before they are
            // written to SQLite.
            List<ImageCustomer> DataList = new ArrayList<ImageCustomer>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<ImageCustomer> user = gson.fromJson(response.toString(), new TypeToken<List<ImageCustomer>>() {
                }.getType());
                // Only a non-null list is added, so a null parse leaves DataList empty instead of
                // failing here.
                if (user != null) {
                    DataList.addAll(user);
                }

                try {
                    // Any exception, such as an empty list, a null list or COUNT text that is not
                    // a number, sets count to 0. That then matches only when no records arrived.
                    count = Integer.parseInt(user.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "40" with 40 records refills the table, but COUNT "40" with 39
                // records skips the write.
                if (count == DataList.size()) {
                    // The delete comes first so the insert that follows leaves only the freshly
                    // downloaded images in the table.
                    sqLiteDatabaseHandler.DeleteDataInTable("ImageCustomer");
                    sqLiteDatabaseHandler.INSERT_addImageCustomerToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    // The table's current contents are not touched on a mismatch; the status "N"
                    // is the only change.
                    sqLiteDatabaseHandler.updateTableStatus("ImageCustomer", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both failure overloads do the same three things: log a distinct suffix, set the
                // status to "N" and report the error through the controller.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("ImageCustomer", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                Log.e("sync", alert + " ----- fail3");
                sqLiteDatabaseHandler.updateTableStatus("ImageCustomer", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
