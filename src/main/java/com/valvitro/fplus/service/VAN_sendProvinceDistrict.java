/*
 * Downloads the province and district list and replaces the local ProvinceDistrict table with it.
 * The handler parses the JSON array with Gson and checks the row count against the COUNT value in
 * the first record. Only when they match does it clear the table, insert the rows and report
 * success; a mismatch or any HTTP failure sets the table status to "N" and shows an error instead.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ProvinceDistrict;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendProvinceDistrict {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendProvinceDistrict";
    /**
     * Expected row count from the latest response; it lives on the instance, so each call
     * overwrites it.
     */
    private int count = 0;
    public VAN_sendProvinceDistrict(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getService(final ProgressDialogController progressDialogController) {
        RequestParams request2 = new RequestParams();
        ToHomeRestClient.post("VAN_sendProvinceDistrict.aspx", request2, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Created with each handler, so rows from separate getService calls never mix.
            List<ProvinceDistrict> DataList = new ArrayList<ProvinceDistrict>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Type listType = new TypeToken<List<ProvinceDistrict>>() {}.getType();
                List<ProvinceDistrict> datalist = new Gson().fromJson(response.toString(), listType);
                if (datalist!=null){
                    DataList.addAll(datalist);
                }

                // Only the first record's COUNT is read. A null list, an empty array or a
                // non-numeric value throws, which leaves count at 0.
                try{
                    count = Integer.parseInt(datalist.get(0).getCOUNT());
                }catch (Exception e){
                    count = 0;
                }
                // With COUNT "120" and 120 rows the table is replaced, but with 119 rows it is
                // not. An empty array gives 0 == 0, so the table is cleared and success is
                // reported.
                if(count==DataList.size()){
                    // Deleting before inserting leaves only this response's rows in the table.
                    sqLiteDatabaseHandler.DeleteDataInTable("ProvinceDistrict");
                    sqLiteDatabaseHandler.addProvinceDistrictToSQLite(DataList);
                    Log.e("sync", alert );
                    this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    sqLiteDatabaseHandler.updateTableStatus("ProvinceDistrict","N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // The base handler's failure handling runs first, before the table is flagged.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("ProvinceDistrict","N");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            // Handles failures whose body arrives as plain text rather than a JSON array.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                Log.e("sync", alert + " ----- fail3" );
                sqLiteDatabaseHandler.updateTableStatus("ProvinceDistrict","N");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
