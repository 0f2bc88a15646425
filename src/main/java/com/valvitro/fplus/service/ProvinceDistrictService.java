/*
 * Loads province and district records from sendProvince.aspx into the shared SQLite handler.
 * getProvinceDistrict POSTs an empty parameter set, decodes the returned JSON array into
 * ProvinceDistrict objects with Gson and stores them with addProvinceDistrictToSQLite. It then
 * closes the progress step with the success message; both failure callbacks close it with the
 * error label and store nothing.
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ProvinceDistrictService {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Activity activity;
	private String alert = " - ProvinceDistrictService";
	
	public ProvinceDistrictService(Activity act) {
		activity = act;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	public void getProvinceDistrict(ProgressDialogController progressDialogController){
		// Empty parameters: the request is a POST but sends no form fields.
		RequestParams params = new RequestParams();

		ToHomeRestClient.post("sendProvince.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<ProvinceDistrict> provinceDistrictList;
			
			{
				provinceDistrictList = new ArrayList<ProvinceDistrict>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				// A null from Gson is skipped, so an empty list is stored and the step still
				// finishes instead of failing.
				List<ProvinceDistrict> tempProvinceDistrictList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ProvinceDistrict>>(){}.getType());
				if (tempProvinceDistrictList != null) {
					provinceDistrictList.addAll(tempProvinceDistrictList);
				}
				sqLiteDatabaseHandler.addProvinceDistrictToSQLite(provinceDistrictList);
				Log.e("sync", "ProvinceDistrictService");
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				// The JSON-array overload handles error bodies that parse as an array and the
				// String overload handles the rest; both end the step the same way.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", "ProvinceDistrictService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", "ProvinceDistrictService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
}
