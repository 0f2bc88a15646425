/*
 * Syncs the visit route for an area. It posts the area to sendRouteStore.aspx, stores the returned
 * VisitRoute records through SQLiteDatabaseHandler, and then starts two follow-up syncs. After
 * saving, it finishes its own process on the progress controller and launches
 * VisitStoreDetailService for the same area, then VisitNotSaleCauseService. Both follow-ups
 * receive the same controller. On either failure callback the follow-ups are not started, and the
 * process ends with an error.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.VisitRoute;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VisitRouteService {


    private String alert = " - VisitRouteService";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    SQLiteDatabase db = null;

    public VisitRouteService(Activity activity){
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * area is sent as the "area" parameter and is also passed on to the store detail sync.
     */
    public void getVisitRoute(final String area ,final ProgressDialogController progressDialogController){
        db = activity.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        RequestParams params = new RequestParams();
        params.put("area", area);

        ToHomeRestClient.post("sendRouteStore.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<VisitRoute> dataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<VisitRoute> responseData = gson.fromJson(response.toString(), new TypeToken<List<VisitRoute>>(){}.getType());
                if(responseData != null){
                    dataList.addAll(responseData);
                }

                // No count check is made; any parsed list, including an empty one, is stored.
                sqlite.addVisitRouteToSQLite(dataList);

                // This step reports success before the follow-ups start. VisitNotSaleCauseService
                // ends with its own finish call on the same controller.
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                Log.e("sync","VisitRouteService");

                // The store detail sync is started first, then the not-sale cause sync. Both are
                // reached only after a successful route reply.
                new VisitStoreDetailService(activity).getVisitStoreDetail(area,getProgressDialogController());

                new VisitNotSaleCauseService(activity).getVisitNotSaleCause(getProgressDialogController());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "VisitRouteService FAIL!");
                // The follow-up syncs are skipped here, so a route failure also leaves store
                // details and not-sale causes unsynced in this run.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "VisitRouteService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
