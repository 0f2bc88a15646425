/*
 * Uploads locally stored give save records for one area and then marks them locally with the
 * status the server sends back. getOrder reads the pending rows from SQLite and serialises them
 * with Gson. It posts them as the single form field "orderData" to the upload endpoint. The
 * server's JSON array reply supplies a GIVE_ID and GIVE_STATUS for each record, and each pair is
 * written back through updateGiveSaveAllSync. If there is nothing to send, no request is made and
 * the dialog finishes with the success message straight away.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveSaveSyncOut {
    private Activity activity;
    /**
     * Obtained from SQLiteDatabaseHandler.getInstance in the constructor. The same handler serves
     * both the read of pending rows and the later status updates.
     */
    private SQLiteDatabaseHandler sqlite;
    private String alert = "GiveSaveSyncOut";

    public GiveSaveSyncOut(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * The progress dialog is always finished on some path: directly when the list is empty, or
     * from one of the three callbacks after the request.
     */
    public void getOrder(final ProgressDialogController progressDialogController, String AREA) {

        List<GiveSave> list;
        // Passes "-" together with the caller's AREA to select the rows to upload.
        list = sqlite.getGiveSaveSyncOut("-", AREA);
        if (!list.isEmpty()) {
            Gson gson = new Gson();

            //create a type token
            Type listType = new TypeToken<List<GiveSave>>() {
            }.getType();

            //pass our list to toJson function
            String jsonOutput = gson.toJson(list, listType);
            // The whole JSON payload is written to the error log here and again below.
            Log.e("jsonOutput", jsonOutput);

            RequestParams params = new RequestParams();
            // The entire list goes in one request as one JSON string, not one request per record.
            params.put("orderData", jsonOutput);
            Log.e("echo", jsonOutput);
            ToHomeRestClient.post("getGiveSave.aspx",
                    params, new CustomJsonHttpResponseHandler(progressDialogController) {
                        // This list is local to the handler, so each upload collects only its own
                        // reply.
                        List<GiveSave> dataList = new ArrayList();

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONArray arr) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<GiveSave>>() {
                            }.getType();
                            List<GiveSave> listData = gson.fromJson(arr.toString(), listType);
                            if (listData != null) {
                                dataList.addAll(listData);
                            }
                            // Walks every returned element, indices 0 to size-1. For a reply of
                            // three records, updateGiveSaveAllSync runs three times with each
                            // record's id and status. An empty reply updates nothing but still
                            // reports success.
                            for (int i = 0; i <= (dataList.size() - 1); i++) {
                                sqlite.updateGiveSaveAllSync(dataList.get(i).getGIVE_ID(), dataList.get(i).getGIVE_STATUS());
                            }

                            // Uses the captured controller parameter directly rather than asking
                            // the handler for it.
                            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray jsonArray) {
                            super.onFailure(statusCode, headers, throwable, jsonArray);
                            // The library can report a failure while the HTTP status is 200, for
                            // example when the body is not the expected JSON array. Such a reply
                            // counts as delivered, but no local statuses are updated.
                            if (statusCode == 200) {
                                progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                            } else {
                                Log.e("sync", alert + " fail 2");
                                progressDialogController.finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String
                                responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            if (statusCode == 200) {
                                progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                            } else {
                                // Any status other than 200 ends with a Thai retry message instead
                                // of the class name used by the download services.
                                Log.e("sync", alert + " fail 3");

                                progressDialogController.finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                            }
                        }

                    }
            );
        }else
        {
            // Reached when no pending rows exist for the area, so the upload is skipped entirely.
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }


    }
}
