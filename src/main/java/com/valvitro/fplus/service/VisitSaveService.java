/*
 * Uploads the visit records still marked unsynced for one sales code, then marks them synced once
 * the server accepts them. getVisitSaveService reads the matching VisitSave rows with their SQLite
 * rowids, turns the rows into a JSON array and posts it as the "data" parameter. The asynchronous
 * callback later uses that same rowid list to set Sync to 'Yes'. The database handle is kept in a
 * field so the callback can still reach it after the method has returned.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.VisitSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VisitSaveService {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Set on each call and read by the response callback, so a second call made before the first
     * reply arrives replaces the handle that callback uses.
     */
    SQLiteDatabase db = null;

    public VisitSaveService(Activity activity) {

        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);

    }

    public void getVisitSaveService(final String salecode, final ProgressDialogController progressDialogController) {

        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        final List<VisitSave> listVisitSaveOut = new ArrayList<>();
        final List<String> rowIds = new ArrayList<>();
        // Only rows with Sync = 'No' are picked, so confirmed rows are not sent twice. The rowid
        // is selected last and kept apart from the JSON.
        SQLiteCursor c = (SQLiteCursor) db.rawQuery("SELECT "
                        + "VisitDate" + ", "
                        + "StoreID" + ", "
                        + "OrderID" + ", "
                        + "VisitComment" + ","
                        + "SaleCode" + ", "
                        + "rowid"
                        + " FROM " + "VisitSave"
                        + " WHERE "+ "SaleCode" + " = ?"
                        + " AND " + "Sync"
                        + " = 'No'"
                , new String[]{String.valueOf(salecode)});

        if (c.moveToFirst()) {
            do {
                VisitSave visitSaveData = new VisitSave();
                visitSaveData.setVisitDate(c.getString(0));
                visitSaveData.setStoreID(c.getString(1));
                visitSaveData.setOrderID(c.getString(2));
                visitSaveData.setVisitComment(c.getString(3));
                visitSaveData.setSaleCode(c.getString(4));
                listVisitSaveOut.add(visitSaveData);
                // rowIds holds exactly the rows that go into this one request.
                rowIds.add(c.getString(5));
            } while (c.moveToNext());
        }

        // With no pending rows no request is made, and the progress controller gets no finish call
        // from this method.
        if (!listVisitSaveOut.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<VisitSave>>() {}.getType();
            String jsonOutput = gson.toJson(listVisitSaveOut, type);
            Log.e("jsonOutput",jsonOutput);
            RequestParams params = new RequestParams();
            params.put("data", jsonOutput);
            ToHomeRestClient.post("getVisitSave.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public  void  onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // Only rows captured at read time are updated. If rows 3 and 7 were sent, the
                    // clause becomes rowid IN (3,7), so visits saved while the request was in
                    // flight stay 'No' for the next run. rowIds is never empty here, because the
                    // post only happens for a non-empty list.
                    SQLiteCursor c = (SQLiteCursor) db.rawQuery("UPDATE "
                                    + "VisitSave"
                                    + " SET " + "Sync"
                                    + " = 'Yes'"
                                    + " WHERE " + "rowid" + " IN (" + TextUtils.join(",", rowIds) + ")"
                            ,null);
                    // rawQuery only prepares the statement; the UPDATE runs when the cursor is
                    // stepped.
                    c.moveToFirst();
                    Log.e("Sync","VisitSaveService Out");
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A reply with status 200 can still land here when its body is not a JSON
                    // array. It counts as delivered, so onSuccess marks the rows synced; onSuccess
                    // does not read the array, so passing null is fine.
                    if(statusCode==200) {
                        onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        // The rows keep Sync = 'No', so the next call sends them again.
                        Log.e("Sync","VisitSaveService Fail");
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Same rule for replies that arrive as plain text.
                    if(statusCode==200) {
                        onSuccess(statusCode, headers, (JSONArray) null);
                    } else {
                        Log.e("Sync","VisitSaveService Fail");
                        getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                    }
                }
            });
        }
    }
}
