/*
 * Downloads the store records for one sale code and hands them to
 * SQLiteDatabaseHandler.addApprovedStoreList, then closes the progress step with one of two
 * outcome messages. getApprovedStore only posts the sale code, and the anonymous handler does all
 * the work when the reply arrives. Nothing is deleted beforehand, so how new rows combine with
 * stored ones depends entirely on addApprovedStoreList. Either failure callback logs and closes
 * the step with a fixed error message that differs from both outcome texts.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.StoreApproved;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GetApprovedStoreService {

    /**
     * This is the only state, obtained in either constructor through getInstance.
     */
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    public GetApprovedStoreService(Activity activity)
    {
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }
    /**
     * Lets callers that hold only a Context use the service. Both constructors do nothing but
     * fetch the handler.
     */
    public GetApprovedStoreService(Context ctx)
    {
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(ctx);
    }

    public void getApprovedStore(String Salecode, final ProgressDialogController progressDialogController)
    {


        RequestParams params = new RequestParams();
        params.put("SaleCode", Salecode);

        ToHomeRestClient.post("sendStoreTemp.aspx", params,  new CustomJsonHttpResponseHandler(progressDialogController) {


            List<StoreApproved> m_approvedStoreList = new ArrayList<StoreApproved>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson=new Gson();
                String response_data = response.toString();

                List<StoreApproved> list = gson.fromJson(response_data, new TypeToken<List<StoreApproved>>() {}.getType());
                if(list != null)
                {
                    m_approvedStoreList.addAll(list);
                }

                // The first message is shown only when rows were parsed and addApprovedStoreList
                // returns nonzero. A zero return, or an empty or null reply, gives the second
                // message. Example: a reply of [] leaves the list at size 0 and skips the database
                // call entirely.
                if(m_approvedStoreList.size() != 0) {

                    if(sqLiteDatabaseHandler.addApprovedStoreList(m_approvedStoreList) !=0){
                        getProgressDialogController().finishMyProcessWithService("อัพเดทข้อมูลร้านค้าเรียบร้อย");
                    }else{
                        getProgressDialogController().finishMyProcessWithService("ไม่พบข้อมูลร้านค้าที่ต้องอัพเดท");
                    }

                }else{

                    getProgressDialogController().finishMyProcessWithService("ไม่พบข้อมูลร้านค้าที่ต้องอัพเดท");
                }

            }
            @Override
            public void onFailure(int ErrorCode, Header[] arg1, Throwable arg2, JSONArray arg3) {
                super.onFailure(ErrorCode,arg1, arg2, arg3);

                Log.e("GetApprovedStoreService", "fail");
                // The same fixed message is used for both failure shapes.
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,String responseString, Throwable arg2) {
                super.onFailure(statusCode, headers, responseString, arg2);

                Log.e("GetApprovedStoreService", "fail");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
