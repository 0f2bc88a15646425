/*
 * Refreshes the local withdraws for one sales code and then starts the download of their detail
 * rows. getWithdrawsIn posts the code. On a JSON array reply, the callback empties both the
 * Withdraws and WithdrawsDetail tables, stores the parsed Withdraws list through the shared
 * handler, and calls Withdraws_DetailSyncInService with the same code and progress controller. A
 * failed reply leaves both tables untouched and reports an error tagged with this service's name.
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

public class WithdrawsSyncInService {
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;
    private String alert = " - WithdrawsSyncInService";

    public WithdrawsSyncInService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * sale_code is final because the callback passes it on to the detail download.
     */
    public void getWithdrawsIn(final String sale_code, final ProgressDialogController progressDialogController) {

        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams params = new RequestParams();
        params.put("SaleCode", sale_code);
        ToHomeRestClient.post("sendWithdraws.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            List<Withdraws> dataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Withdraws>>() {}.getType();

                // Parsing happens before either delete, so a reply that cannot be mapped fails
                // with both tables still intact.
                List<Withdraws> userData = gson.fromJson(response.toString(), type);

                // The parent rows and their details are cleared together, so no detail rows are
                // left over from withdraws that are gone.
                SQLiteCursor c = (SQLiteCursor) db.rawQuery("DELETE FROM "
                        + "Withdraws", null);
                c.moveToFirst();

                SQLiteCursor c2 = (SQLiteCursor) db.rawQuery("DELETE FROM "
                        + "WithdrawsDetail", null);
                // Stepping the cursor runs the delete; it comes before the detail download below
                // is started.
                c2.moveToFirst();

                if (userData != null)
                    dataList.addAll(userData);


                // With a reply of [] both tables stay empty, yet the detail download still starts
                // below.
                sqlite.addWithdrawsListToSQLite(dataList);
                Log.e("sync", "WithdrawsSyncInService");

                // Shares this progress controller and the same sale code. This runs after the
                // Withdraws rows are stored.
                new Withdraws_DetailSyncInService(activity).getWithdraws_DetailIn(sale_code, progressDialogController);

                // This success message comes from the Withdraws step alone; the chained call above
                // reports for itself through the controller.
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
            {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "WithdrawsSyncInService FAIL!");
                // Neither table is cleared and the detail download is not started when this step
                // fails.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "WithdrawsSyncInService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
