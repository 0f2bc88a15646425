/*
 * Fetches one order's header, detail and promotion rows from the server by order ID, each method
 * using its own endpoint and returning a list. Each method resets the shared count field, posts
 * OrderID and TEST, and registers a handler that parses the JSON array with Gson and compares the
 * row count the server reports against the rows received. Only on a match does the handler copy
 * the rows into the list the method returned and close the progress dialog with the success
 * message. A mismatch or a failed request closes it with the error message and leaves that list
 * empty.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Order_Sync;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendOrderOne {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Suffix appended to every log message so the sync logs show which class wrote them.
     */
    private String alert = " - VAN_sendOrderOne";
    /**
     * Shared by all three methods: each call resets it, and its success handler overwrites it with
     * the count parsed from the response.
     */
    private int count=0;
    public VAN_sendOrderOne (Activity activity){
        this.activity=activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }
    /**
     * Returns res, which the handler fills; it stays empty unless onSuccess runs and the count
     * check passes.
     */
    public ArrayList<Order_Sync> getOrder(final ProgressDialogController progressDialogController,String orderID,String TEST){
        // Declared final so the anonymous handler below can add to it.
        final ArrayList<Order_Sync> res = new ArrayList<>();
        count=0;
        RequestParams params = new RequestParams();
        params.put("OrderID",orderID);
        params.put("TEST",TEST);
        // The handler is built with the caller's dialog controller, and every callback reaches it
        // through getProgressDialogController() to close the dialog.
        ToHomeRestClient.post("VAN_sendOrderOne.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Collects the parsed rows before the count check; each request gets its own handler,
            // so this starts empty every time.
            ArrayList<Order_Sync> DataList = new ArrayList<Order_Sync>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                String str="";
                str = response.toString();
                // The TypeToken carries the generic list type, which is erased at runtime, so Gson
                // can build Order_Sync objects from each JSON element.
                ArrayList<Order_Sync> pojos = gson.fromJson(str, new TypeToken<List<Order_Sync>>(){}.getType());
                // A null parse result leaves DataList empty instead of throwing here.
                if (pojos != null) {
                    DataList.addAll(pojos);
                }
                // The server sends the expected row count in each record; the batch counts only when it matches
                try{count = Integer.parseInt(pojos.get(0).getCOUNT());}catch(Exception ex){count=0;}
                Log.e("sync",alert+"/getOrder/"+count+"\n"+str);
                // Only the first record's COUNT is read. With three records and COUNT "3", the
                // batch passes; with COUNT "5", it fails. An empty array makes get(0) throw, so
                // count falls to 0, matches size 0 and passes with no rows. A non-numeric COUNT
                // also becomes 0 and fails unless the array is empty.
                if (count==DataList.size()){
                    // res is the list already handed back to the caller, so adding here is the
                    // only way the rows reach it.
                    res.addAll(DataList);
                    Log.e("sync",alert+"/getOrder");
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else {
                    Log.e("sync",alert+"/getOrder ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }
            // Both failure overloads call super first so the base handler's own failure handling
            // still runs, then close the dialog with the error message without touching res.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + "/getOrder ----- fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            // Overload that receives the raw response text instead of a parsed JSON array.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + "/getOrder ----- fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
        return res;
    }
    /**
     * Same flow as getOrder against the detail endpoint, yielding OrderDetail rows under the same
     * count rule.
     */
    public ArrayList<OrderDetail> getOrderDetail(final ProgressDialogController progressDialogController,String orderID,String TEST){
        final ArrayList<OrderDetail> res = new ArrayList<>();
        count=0;
        RequestParams params = new RequestParams();
        params.put("OrderID",orderID);
        params.put("TEST",TEST);
        ToHomeRestClient.post("VAN_sendOrderDetailOne.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            ArrayList<OrderDetail> DataList = new ArrayList<OrderDetail>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                String str="";
                str = response.toString();
                ArrayList<OrderDetail> pojos = gson.fromJson(str, new TypeToken<List<OrderDetail>>(){}.getType());
                if (pojos != null) {
                    DataList.addAll(pojos);
                }
                // Same first-record COUNT rule as getOrder: a parse failure or an empty array
                // gives 0.
                try{count = Integer.parseInt(pojos.get(0).getCOUNT());}catch(Exception ex){count=0;}
                Log.e("sync",alert+"/getOrderDetail/"+count+"\n"+str);
                if (count==DataList.size()){
                    res.addAll(DataList);
                    Log.e("sync",alert+"/getOrderDetail");
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else {
                    Log.e("sync",alert+"/getOrderDetail ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + "/getOrderDetail ----- fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + "/getOrderDetail ----- fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
        return res;
    }
    /**
     * Same flow against the promotion endpoint; rows are only returned here, never written to
     * SQLite.
     */
    public ArrayList<OrderPromotion> getOrderPromotion(final ProgressDialogController progressDialogController,String orderID,String TEST){
        final ArrayList<OrderPromotion> res = new ArrayList<>();
        count=0;
        RequestParams params = new RequestParams();
        params.put("OrderID",orderID);
        params.put("TEST",TEST);
        ToHomeRestClient.post("VAN_sendOrderPromotionOne.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            ArrayList<OrderPromotion> DataList = new ArrayList<OrderPromotion>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                String str="";
                str = response.toString();
                ArrayList<OrderPromotion> pojos = gson.fromJson(str, new TypeToken<List<OrderPromotion>>(){}.getType());
                if (pojos != null) {
                    DataList.addAll(pojos);
                }
                // As in the other two methods, an empty array yields count 0 and counts as a
                // complete batch.
                try{count = Integer.parseInt(pojos.get(0).getCOUNT());}catch(Exception ex){count=0;}
                Log.e("sync",alert+"/getOrderPromotion/"+count+"\n"+str);
                if (count==DataList.size()){
                    res.addAll(DataList);
                    Log.e("sync",alert+"/getOrderPromotion");
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else {
                    Log.e("sync",alert+"/getOrderPromotion ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + "/getOrderPromotion ----- fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + "/getOrderPromotion ----- fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
        // Holds promotion rows only after a matching count, and is empty otherwise.
        return res;
    }
}
