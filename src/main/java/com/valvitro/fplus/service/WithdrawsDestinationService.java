/*
 * Replaces the local list of withdraw destinations for an area with the server's copy.
 * getDestination posts the area as "AREA". On a JSON array reply, the callback empties the
 * WithdrawsDestination table through the raw database handle, then inserts the parsed list through
 * the shared handler and reports success. On a failure reply it leaves the table alone and reports
 * an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.Withdraws_Destination;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsDestinationService {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Opened by getDestination and read by the success callback, which runs later and uses it for
     * the delete.
     */
    SQLiteDatabase db = null;
    private String alert = " - WithdrawsDestinationService";

    public WithdrawsDestinationService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }
    public void getDestination(String area,final ProgressDialogController progressDialogController){
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams params = new RequestParams();
        params.put("AREA", area);
        // The request is asynchronous: getDestination returns at once, and the table only changes
        // when the reply arrives.
        ToHomeRestClient.post("sendWithdraws_Destination.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            List<Withdraws_Destination> dataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Withdraws_Destination>>() {}.getType();
                // Parsed before the delete, so if the reply cannot be mapped to
                // Withdraws_Destination the exception comes before the table is cleared.
                List<Withdraws_Destination> userData = gson.fromJson(response.toString(), type);

                    // Every successful reply clears the table, even an empty one. A reply of []
                    // leaves no destinations, and a reply of five leaves exactly five.
                    SQLiteCursor c = (SQLiteCursor) db.rawQuery("DELETE FROM "
                                    + "WithdrawsDestination",null);
                    // The DELETE only runs once the cursor is stepped.
                    c.moveToFirst();

                // A null result inserts nothing, and the table stays empty after the delete above.
                if (userData != null)
                    dataList.addAll(userData);

                sqlite.addWithdrawsDestinationListToSQLite(dataList);
                Log.e("sync", "WithdrawsDestinationService");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "WithdrawsDestinationService FAIL!");
                // The delete only happens on success, so existing destinations survive a failed
                // download.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "WithdrawsDestinationService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
