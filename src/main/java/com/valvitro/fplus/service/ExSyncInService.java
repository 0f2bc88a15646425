/*
 * Downloads the exchange orders for one sale code and replaces the local ExOrder table with them.
 * getExIn opens the database into the shared db field and posts the sale code. The anonymous
 * handler's onSuccess then uses that same field to clear the table, and stores the parsed rows
 * through SQLiteDatabaseHandler. A successful download starts Ex_DetailSyncInService with the same
 * sale code and progress controller, so detail lines are requested only after the order headers
 * arrive. Either failure callback logs and ends the progress step with the alert text, leaving the
 * local table untouched.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class ExSyncInService {
	private SQLiteDatabaseHandler sqlite;
		
	private Activity activity;
	private String alert =" - ExSyncInService";
	SQLiteDatabase db = null;
    
	public ExSyncInService(Activity activity)
	{
		 this.activity = activity;
		 sqlite = SQLiteDatabaseHandler.getInstance(activity); 
	}
	
	public void getExIn(final String Salecode ,final ProgressDialogController progressDialogController)
	{
		// db is assigned here and read later inside the asynchronous onSuccess, so it must be set
		// before the post is issued.
		db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null); 
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", Salecode);
        
        ToHomeRestClient.post("sendExchangeProduct.aspx", params,  new CustomJsonHttpResponseHandler(progressDialogController){

    		// A new handler is built for each call, so this list starts empty per request and rows
    		// from earlier syncs never pile up in it.
    		List<ExOrder> m_dataList =new ArrayList<ExOrder>();
    		
			@Override
        	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        		Gson gson = new Gson();
        		String re = response.toString();
        		 List<ExOrder> list = gson.fromJson(re,new TypeToken<List<ExOrder>>(){}.getType());
        		 
        		 // Clear the local table before storing the fresh data
        		 Cursor c1 = db.rawQuery("DELETE FROM " + "ExOrder", null);
					// rawQuery only prepares the statement, and moving the cursor makes the DELETE
					// actually run. The table is emptied even when parsing yields null, in which
					// case an empty list is stored.
					c1.moveToFirst();
   			
        			if(list != null)
        			{
        				m_dataList.addAll(list);
					
        			}
        		
        			Log.e("echo", re);
        			sqlite.addExListToSQLite(m_dataList);	
			Log.e("sync", "ExSyncInService");
			// The detail request is issued before this step is finished, and both steps share the
			// same progress controller.
			new Ex_DetailSyncInService(activity).getEx_DetailIn(Salecode, progressDialogController);
			getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
        		
        	}


        	@Override
 				public void onFailure(int ErrorCode, Header[] arg1, Throwable arg2, JSONArray arg3) {
 					super.onFailure(ErrorCode,arg1, arg2, arg3);
				Log.e("sync", "ExSyncInService FAIL!");
				// Both failure overloads end the same way, whether the error reply arrived as a
				// JSON array or as plain text.
				getProgressDialogController().finishMyProcessWithError(alert);
 				}
 				@Override
				public void onFailure(int statusCode, Header[] headers,String responseString, Throwable arg2) {
					super.onFailure(statusCode, headers, responseString, arg2);
					Log.e("sync", "ExSyncInService FAIL!");
					getProgressDialogController().finishMyProcessWithError(alert);
				}
		});
	}	
}
