/*
 * Asks the server's ALL_HandChecking.aspx endpoint, with no parameters, whether a sync-out should
 * run. If the first record in the reply has a RES flag of Y, it calls SyncOut on a SyncFragment2
 * with the stored activity. getService returns at once. The anonymous handler runs later and
 * writes its answer into the res field. When the request fails, the progress dialog is closed with
 * a fixed error message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.fragments.SyncFragment2;
import com.valvitro.fplus.pojo.Standard;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ALL_HandChecking {

	private Activity activity;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private String alert = " - ALL_HandChecking";
	private int count = 0;
	/**
	 * Holds the RES flag from the last reply. It is set to N whenever the reply cannot supply one.
	 */
	private String res = "N";
	private SyncFragment2 syncFragment;

	public ALL_HandChecking(Activity activity) {
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}

	public void getService(final ProgressDialogController progressDialogController) {
		RequestParams params = new RequestParams();
		// A new SyncFragment2 is created on each call, and only its SyncOut method is used.
		syncFragment = new SyncFragment2();
		ToHomeRestClient.post("ALL_HandChecking.aspx", params, 
				new CustomJsonHttpResponseHandler(progressDialogController){
			ArrayList<Standard> DataList = new ArrayList<Standard>();

			@Override
			public void onSuccess(int stausCode, Header[] headers,JSONArray response){
				Gson gson = new Gson();
				List<Standard> list = gson.fromJson(response.toString(),new TypeToken<List<Standard>>(){}.getType());
				if(list!=null){
					DataList.addAll(list);
				}								
				// An empty or null list makes this line throw. The catch turns that into N, so no
				// sync-out happens. The check below ignores case, so y also triggers SyncOut.
				try {
					res = list.get(0).getRES();
				}catch (Exception e) {
					res = "N";
				}

				if(res.equalsIgnoreCase("Y")){
					syncFragment.SyncOut(activity, true);
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){
				super.onFailure(statusCode, headers, responseString, throwable);
				getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

		});

	}

}
