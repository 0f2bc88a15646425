/*
 * Downloads the withdraw requests for one sales code and stores them through the shared SQLite
 * handler. getWithdraws posts the code as "saleCode". When a JSON array comes back, the callback
 * converts it into WithdrawRequest objects, passes them to addAllWithdrawFromService and tells the
 * progress controller the step is done. Either failure overload reports an error carrying this
 * service's name.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawService {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * The leading newline puts the service name on its own line when the controller adds it to the
     * error text.
     */
    private String alert = "\n - WithdrawService";

    public WithdrawService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * This constructor leaves activity null. getWithdraws only uses the handler, so it works from
     * either constructor.
     */
    public WithdrawService(Context context){ this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(context);}

    public void getWithdraws(final String saleCode, final ProgressDialogController progressDialogController){

        RequestParams params = new RequestParams();
        params.put("saleCode",saleCode);

        ToHomeRestClient.post("sendWithdraw.aspx",params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Built once per request together with the handler, so every reply starts from an
            // empty list.
            List<WithdrawRequest> withdrawRequestList = new ArrayList<WithdrawRequest>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();
                Type type = new TypeToken<List<WithdrawRequest>>(){}.getType();
                // Gson maps each element of the array to one WithdrawRequest; for a reply of []
                // the list is empty.
                List<WithdrawRequest> listData = gson.fromJson(response.toString(),type);

                // With a null result nothing is added, and an empty list is still passed on below.
                if(listData!=null){
                    withdrawRequestList.addAll(listData);
                }

                // Any change to the local tables is left to the handler; this callback deletes
                // nothing itself.
                sqLiteDatabaseHandler.addAllWithdrawFromService(withdrawRequestList);
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
            {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("WithdrawService", "fail");
                // On failure no data is stored, and only this step is reported as failed.
                getProgressDialogController().finishMyProcessWithError(alert);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("WithdrawService", "fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }
}
