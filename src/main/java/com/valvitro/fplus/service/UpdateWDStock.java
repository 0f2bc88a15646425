/*
 * Sends the detail rows of one withdrawal to the server as a stock update and reports the outcome
 * through a ProgressDialogController. sentUpdate opens the local database, fetches the
 * withdrawal's rows from the SQLiteDatabaseHandler, turns them into a Gson JSON array and posts
 * them with the user code. It uses the same endpoint and field names as the transfer variant, so
 * the server receives both kinds under orderData. The post is asynchronous. The controller is
 * closed in whichever callback runs, or immediately when the withdrawal has no rows. Nothing is
 * written back locally.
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

public class UpdateWDStock {
    /**
     * Replaced by a freshly opened handle on every sentUpdate call.
     */
    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Reassigned on each call with the rows of the requested withdrawal only.
     */
    private List<Withdraws_Detail> withdrawsList = new ArrayList<Withdraws_Detail>();

    public UpdateWDStock(Activity activity) {
        this.activity = activity;
        // The database helper comes from getInstance, with the activity as context.
        sqlite = SQLiteDatabaseHandler.getInstance(activity);

    }

    /**
     * withdraw selects which rows are read, and userCode is posted as SaleCode. pd must not be
     * null, because every branch ends by finishing it.
     */
    public void sentUpdate(String userCode, String withdraw, final ProgressDialogController pd) {
        // 268435456 has the same value as SQLiteDatabase.CREATE_IF_NECESSARY
        db = activity.openOrCreateDatabase("FPlusDatabase", 268435456, null);
        // The version and locale are set on the opened handle before the query below.
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        withdrawsList = sqlite.getWD_DetailSyncStock(withdraw);

        // An empty withdrawal skips the request and goes straight to the else branch.
        if (withdrawsList.isEmpty() == false) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so the JSON is an array of
            // Withdraws_Detail objects.
            Type type = new TypeToken<List<Withdraws_Detail>>() {
            }.getType();
            String json = gson.toJson(withdrawsList, type);
            Log.e("jsonOutput", json);
            RequestParams params = new RequestParams();
            // The JSON string and the user code are the only two form fields sent.
            params.put("orderData", json);
            params.put("SaleCode", userCode);
            Log.e("echo", json);
            ToHomeRestClient.post("sendUpdateSaleStock2.aspx", params, new CustomJsonHttpResponseHandler(pd) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray timeline) {

                    // Passes the same message literal as the empty-list branch at the end.
                    getProgressDialogController().finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");
                    Log.e("sync", "UpdateWDStock Success");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A failure callback with status 200 still got a server reply, so it is closed
                    // as success with the same literal as onSuccess. Other statuses end all
                    // processes with an error.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");

                    } else {
                        Log.e("sync", "UpdateWDStock Fail");
                        getProgressDialogController().finishAllMyProcessWithError("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e41\u0e2d\u0e14\u0e21\u0e34\u0e19");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // For string responses, a 200 closes with the literal that the transfer
                    // variant uses on success, not the one at 154.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");
                    } else {
                        Log.e("sync", "UpdateWDStock Fail");
                        getProgressDialogController().finishAllMyProcessWithError("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e41\u0e2d\u0e14\u0e21\u0e34\u0e19");
                    }
                }
            });
        } else {
            // Runs only when no rows were found, and closes the dialog without contacting the
            // server.
            pd.finishMyProcessWithService("\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");
        }
    }
}
