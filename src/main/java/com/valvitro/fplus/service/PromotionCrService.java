/*
 * Replaces the locally stored credit promotions with the list served by sendPromotionCredit.aspx.
 * getPromotion sends a GET with no parameters and decodes the JSON array into Promotion objects
 * with Gson. It then clears the credit promotion table, inserts the new list and closes the
 * progress step with the success message. Either failure callback closes the step with the error
 * label instead and leaves the stored rows as they were.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class PromotionCrService {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Same text as PromotionService's label, so an error from either service reaches the
	 * controller as identical text.
	 */
	private String alert = " - PromotionService";
		
	public PromotionCrService(Activity act) {
		sqLiteDatabaseHandler = new SQLiteDatabaseHandler(act);
	}
	
	public PromotionCrService(Context context) {
		sqLiteDatabaseHandler = new SQLiteDatabaseHandler(context);
	}
	
	public void getPromotion(ProgressDialogController progressDialogController){
		ToHomeRestClient.get("sendPromotionCredit.aspx", null, new CustomJsonHttpResponseHandler(progressDialogController) {
			List<Promotion> promotionList;
			
			{
				promotionList = new ArrayList<Promotion>();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
				List<Promotion> tempProductList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Promotion>>(){}.getType());
				if (tempProductList != null) {
					promotionList.addAll(tempProductList);
				}
				// Deleting before adding makes the table hold exactly the download; an empty or
				// null response leaves it empty.
				sqLiteDatabaseHandler.deletePromotionsCr();
				sqLiteDatabaseHandler.addPromotionCrList(promotionList);
				this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				Log.e("sync", "PromotionCrService");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", "PromotionCrService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Log.e("sync", "PromotionCrService FAIL!");
				this.getProgressDialogController().finishMyProcessWithError(alert);
			}
		});
	}
}
