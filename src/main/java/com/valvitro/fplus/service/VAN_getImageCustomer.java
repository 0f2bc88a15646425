/*
 * Uploads one customer image together with its ImageCustomer records and stores the records the
 * server sends back. getOrder turns the list into JSON and compresses the bitmap to PNG in memory.
 * It posts the image bytes as a file part named NamePic1, together with the JSON, the name and
 * TEST. On success the returned records are inserted through the shared SQLite handler. Every
 * outcome, including a skipped upload, closes the passed ProgressDialogController. Only a non-200
 * failure shows an error text, and with no autosync flag here success always uses the plain
 * finish.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getImageCustomer {

    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public VAN_getImageCustomer(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    SQLiteDatabase db = null;

    private String alert = "VAN_getImageCustomer";

    public void getOrder(Bitmap bitmap1, String NamePic1, List<ImageCustomer> img, String TEST, final ProgressDialogController processing) {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // An empty list or a null picture name skips the upload and reports success; bitmap1 is
        // only compressed once both checks pass.
        if (!img.isEmpty() && NamePic1 != null) {
            Gson gson1;
            gson1 = new Gson();
            String json = gson1.toJson(img, new TypeToken<List<ImageCustomer>>() {
            }.getType());
            RequestParams params = new RequestParams();
            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output. The whole
            // encoded image is held in memory as bb1.
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos1);
            byte[] bb1 = bos1.toByteArray();
            //add data to params
            params.put("TEST", TEST);
            params.put("orderData", json);
            // The bytes are wrapped in a stream and sent as a file part whose filename is
            // NamePic1; the same name also goes as a plain field.
            params.put("IMAGE", new ByteArrayInputStream(bb1), NamePic1);
            params.put("IMAGE_NAME", NamePic1);
            ToHomeRestClient.post("VAN_getImageCustomer.aspx", params, new CustomJsonHttpResponseHandler(processing) {

                List<ImageCustomer> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArr) {

                    Gson gson = new Gson();

                    List<ImageCustomer> dataList_tmp = gson.fromJson(jsonArr.toString(), new TypeToken<List<ImageCustomer>>() {
                    }.getType());

                    if (dataList_tmp != null) {
                        dataList.addAll(dataList_tmp);
                    }

                    // The returned rows are inserted in one call, and only when at least one came
                    // back; an empty array still ends in success.
                    if (!dataList.isEmpty()) {

                        sqlite.INSERT_addImageCustomerToSQLite(dataList);

                    }
                    this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A failure callback that still carries status 200 is reported as success, so
                    // only other statuses log and show the error text.
                    if (statusCode == 200) {
                        this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail 2");
                        this.getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Same rule as the JSONArray overload, applied to failures whose body is a
                    // plain string.
                    if (statusCode == 200) {
                        this.getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail 3");
                        this.getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }

                }
            });
        } else {
            processing.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
