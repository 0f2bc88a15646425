/*
 * Logs a user in by posting the ID and password to authen.aspx and acting on the JSON array that
 * comes back. A reply of exactly one record with status success fills the SessionManager singleton
 * with the user's sale code, name, area, last order data, warehouse and team. It then opens
 * FragmentController and finishes the current activity. Any other reply shows a message and leaves
 * the user on the current screen. The progress dialog is closed on every path through the handler.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.FragmentController;
import com.valvitro.fplus.pojo.Authen;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class AuthenService {

	private Activity activity;
	private Context applicationContext;

	public AuthenService(Activity activity) {
		this.activity = activity;
		this.applicationContext = activity.getApplicationContext();
	}

	public void getAuthen(final ProgressDialogController progressDialogController, final String userID, final String password) {
		RequestParams params = new RequestParams();
		params.put("Admin_ID", userID);
		params.put("Admin_PASSWORD", password);
		ToHomeRestClient.post("authen.aspx", params, 
				new CustomJsonHttpResponseHandler(progressDialogController){

			@Override
			public void onSuccess(int stausCode, Header[] headers,JSONArray response){
				Gson gson = new Gson();
				List<Authen> list = gson.fromJson(response.toString(),new TypeToken<List<Authen>>(){}.getType());
				// Zero records or more than one are reported as a login problem, not as wrong
				// credentials.
				if(list.size()==1) {
					Authen authen = list.get(0);
					// Only the exact lower-case string success counts as a valid login. Anything
					// else means the credentials were rejected.
					if(authen.getStatus().equals("success")) {
						SessionManager sessionManager = SessionManager.getInstance(applicationContext);
						
						// The display name joins the first and last name with one space, so A and
						// B become A B. The same name is used in the welcome message.
						String userName = authen.getAdminFirstName()+" "+authen.getAdminLastName();
						sessionManager.createLoginSession(authen.getSaleCode(), userID, password, userName, authen.getAdminVID(), authen.getAreaCode(), authen.getLastOrderDate(), 
								authen.getLastOrderNo(), authen.getWarehouseID(), authen.getTeam());
						Intent intent = new Intent(applicationContext,FragmentController.class);
						// The next screen is started before the dialog closes and the current
						// activity finishes, so the login screen is not kept on the back stack.
						activity.startActivity(intent);
						getProgressDialogController().finishMyProcessWithService_Login("ยินดีต้อนรับ "+userName);
						Log.e("sync", "AuthenService");
						activity.finish();
						
					}else {
						getProgressDialogController().finishMyProcessWithService("ข้อมูลผู้ใช้งานไม่ถูกต้อง กรุณากรอกชื่อผู้ใช้งานหรือรหัสผ่านใหม่อีกครั้ง");
					}
				}else {
					getProgressDialogController().finishMyProcessWithService("มีปัญหาการเข้าสู่ระบบ กรุณาติดต่อแอดมิน");
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("AuthenService", "fail");
				getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("AuthenService", "fail");
				getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

		});

	}


}
