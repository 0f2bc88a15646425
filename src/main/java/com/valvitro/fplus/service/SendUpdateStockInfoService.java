/*
 * Uploads the stock updates stored locally for one sale code to the server, and removes them from
 * SQLite once the server answers with status 200. Both public methods read the rows through the
 * shared SQLiteDatabaseHandler, turn them into a JSON array with Gson, and post it as the data
 * field to updateStock.aspx. sendUpdateStock finishes the progress dialog on every path.
 * sendUpdateStockSequence goes on to StockService.getStocksSequence after an upload that succeeds
 * or has nothing to send, and stops the whole process with finishAllMyProcessWithError otherwise.
 * Results arrive later through the handler callbacks, so both methods return before the upload
 * completes.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.UpdateStock;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class SendUpdateStockInfoService {

    /**
     * Kept so that sendUpdateStockSequence can build a StockService for the next step.
     */
    private Activity activity;
    /**
     * Obtained through getInstance in the constructor and used both to read pending rows and to
     * delete them after a 200 response.
     */
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    public SendUpdateStockInfoService(Activity activity){
        this.activity=activity;
        this.sqLiteDatabaseHandler=SQLiteDatabaseHandler.getInstance(activity);
    }


    /**
     * Reads the rows for saleCode and posts them. The controller is handed to the response
     * handler, which reports the outcome later, and no row is deleted unless a callback sees
     * status 200.
     */
    public void sendUpdateStock(final String saleCode, ProgressDialogController progressDialogController){


        List<UpdateStock> updateStockList = sqLiteDatabaseHandler.getUpdateStockList(saleCode);

        // When the list is empty, no request is made, nothing is deleted, and the dialog is
        // finished at once with its own message.
        if(updateStockList.size()==0){
            progressDialogController.finishMyProcessWithService("ไม่มีข้อมูลการสั่งซื้อสินค้า");
            return;
        }



        // The TypeToken gives Gson the generic List<UpdateStock> type, so the output is a JSON
        // array with one object per row.
        String jsonOutput = new Gson().toJson(updateStockList, new TypeToken<List<UpdateStock>>() {
        }.getType());

        Log.e("jsonOutput", jsonOutput);

        RequestParams params = new RequestParams();
        params.put("data", jsonOutput);
        // The post runs asynchronously. saleCode is final because the anonymous handler captures
        // it for the delete.
        ToHomeRestClient.post("updateStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                // Only a 200 deletes the sent rows. Any other status keeps them, so a later call
                // resends the same batch.
                if (statusCode == 200) {
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // A failure callback that carries status 200 is handled exactly like a success, so
                // the rows are still deleted. super.onFailure runs first.
                if (statusCode == 200) {
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                // Same rule as the JSONArray failure overload, for responses that arrive as a raw
                // string.
                if (statusCode == 200) {
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    getProgressDialogController().finishMyProcessWithService("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }
            }

        });

    }


    /**
     * The chained variant. After a 200, or when nothing is pending, it finishes this step and
     * starts getStocksSequence with the same saleCode, the literal string shown and the same
     * controller. On any other status it ends the whole process instead.
     */
    public void sendUpdateStockSequence(final String saleCode, ProgressDialogController progressDialogController){


        List<UpdateStock> updateStockList = sqLiteDatabaseHandler.getUpdateStockList(saleCode);

        // Having nothing to send counts as done here, so the chain moves straight on to the stock
        // step without a request.
        if(updateStockList.size()==0){
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            new StockService(activity).getStocksSequence(saleCode, "000000000000000", progressDialogController);
            return;
        }



        String jsonOutput = new Gson().toJson(updateStockList, new TypeToken<List<UpdateStock>>() {
        }.getType());

        Log.e("jsonOutput", jsonOutput);

        RequestParams params = new RequestParams();
        params.put("data", jsonOutput);
        ToHomeRestClient.post("updateStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                // Here the rows are deleted before this step is finished and the next one starts.
                if (statusCode == 200) {
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    new StockService(activity).getStocksSequence(saleCode, "000000000000000", getProgressDialogController());
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    // finishAllMyProcessWithError is used instead of finishMyProcessWithService,
                    // and getStocksSequence is not called, so a failed upload ends the chain.
                    getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // As in sendUpdateStock, a 200 seen by a failure callback counts as success and
                // the chain continues.
                if (statusCode == 200) {
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    new StockService(activity).getStocksSequence(saleCode, "000000000000000", getProgressDialogController());
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                if (statusCode == 200) {
                    sqLiteDatabaseHandler.deleteUpdateStockBySaleCode(saleCode);
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    new StockService(activity).getStocksSequence(saleCode, "000000000000000", getProgressDialogController());
                } else {
                    Log.e("SendUpdateStockInfoService", "fail");
                    getProgressDialogController().finishAllMyProcessWithError("มีความผิดพลาดขณะที่ส่งข้อมูล กรุณาส่งใหม่อีกครั้ง");
                }
            }

        });

    }

}
