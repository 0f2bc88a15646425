/*
 * Uploads one customer photo with its ImageCustomer metadata and stores the records the server
 * returns. getOrder encodes the Bitmap as PNG in memory and sends it as a file part named by
 * ImageName, together with the metadata JSON and the TEST flag. On a JSON array reply, it inserts
 * the parsed rows with INSERT_addImageCustomerToSQLite. The metadata list comes from the caller
 * rather than SQLite. When that list is empty or ImageName is null, the request is skipped and
 * completion is reported.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_getUploadCustomerImage {

    SQLiteDatabase db = null;
    /**
     * Tag prefix for the two failure log lines.
     */
    private String alert = "VAN_getUploadCustomerImage";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public VAN_getUploadCustomerImage(Activity act)
    {
        this.activity = act;
        this.sqlite = SQLiteDatabaseHandler.getInstance(act);
    }

    /**
     * getdata must not be null, and Image must not be null whenever getdata has entries and
     * ImageName is set, since both are dereferenced without checks.
     */
    public void getOrder(Bitmap Image ,final String ImageName ,List<ImageCustomer> getdata, String TEST ,final ProgressDialogController progressDialogController)
    {
        // Opens or creates FPlusDatabase with version 1 and the default locale; the insert later
        // goes through sqlite.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        // Both conditions are needed: an empty list or a null name sends nothing, and the dialog
        // is still finished as successful.
        if(!getdata.isEmpty()&& ImageName != null)
        {
            Gson gson = new Gson();
            Type orderType = new TypeToken<List<ImageCustomer>>() {}.getType();
            String orderDataJson = gson.toJson(getdata, orderType);


            RequestParams params =  new RequestParams();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output; the whole
            // encoded image is held in memory as bytecode.
            Image.compress(Bitmap.CompressFormat.PNG,100,baos);
            byte[] bytecode = baos.toByteArray();


            params.put("TEST", TEST);
            params.put("orderData", orderDataJson);
            // The bytes are sent as a file part with ImageName as its file name, and the same name
            // is also sent as a plain field.
            params.put("IMAGE", new ByteArrayInputStream(bytecode),ImageName);
            params.put("IMAGE_NAME", ImageName);



            ToHomeRestClient.post("VAN_getUploadCustomerImage.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {



                // Held by this handler instance, so each upload starts from an empty list.
                List<ImageCustomer> dataList = new ArrayList<ImageCustomer>();


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray resp) {

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ImageCustomer>>() {}.getType();
                    List<ImageCustomer> yourList = gson.fromJson(resp.toString(), listType);
                    if (yourList != null) {
                        dataList.addAll(yourList);
                    }


                    // An empty reply inserts nothing but still reports completion below.
                    if(!dataList.isEmpty())
                    {

                        sqlite.INSERT_addImageCustomerToSQLite(dataList);

                    }




                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }



                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // Status 200 in a failure callback still counts as sent; other codes log and
                    // end only this process with the error message.
                    if(statusCode==200)
                    {

                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", alert + " fail 2");

                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // Same status rule for a reply the handler received as text.
                    if(statusCode==200)
                    {

                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    }else {
                        Log.e("sync", alert + " fail 3");

                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });

        }else {
            // data empty
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
