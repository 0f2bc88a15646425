/*
 * Fetches the ExOrder rows for a sales code and overwrites the local ExOrder table only when the
 * row count matches what the server declares. getService posts TEST and SaleCode, and the handler
 * decodes the returned JSON array into ExOrder objects with Gson. It reads COUNT from the first
 * object and compares it with the list size. Equal values clear and reload the table and end the
 * dialog via finishMyProcessWithService. Unequal values, and both failure callbacks, set the
 * status "N" and end the dialog via finishMyProcessWithError.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendExOrder {
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Activity activity;
	private String alert = " - VAN_sendExOrder"; 
	/**
	 * Expected total for the current response, assigned inside the callback.
	 */
	private int count = 0;
	public VAN_sendExOrder(Activity activity)
	{
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	
	
	public void getService(final ProgressDialogController progressController, String SaleCode, String TEST)
	{
		RequestParams params = new RequestParams();
		params.put("TEST", TEST);
		params.put("SaleCode", SaleCode);
		ToHomeRestClient.post("VAN_sendExOrder.aspx", params, new CustomJsonHttpResponseHandler(progressController) {
				// Starts empty for each request, because getService creates a new handler every
				// time.
				List<ExOrder> DataList = new ArrayList<ExOrder>();
				@Override
				  public void onSuccess(int statusCode, Header[] headers, JSONArray responseJSONArray) {

					Gson gson = new Gson();
					List<ExOrder> nList = gson.fromJson(responseJSONArray.toString(), new TypeToken<List<ExOrder>>(){}.getType());
					
					if(nList != null)
					{
						DataList.addAll(nList);
					}
					
					// COUNT of the first record is the row total the server expects
					try
					{
						count = Integer.parseInt(nList.get(0).getCOUNT());
					}
					catch (Exception e)
					{
						// Used when there is no first record or COUNT is not a number. An empty
						// array then gives 0 == 0 and the table is cleared, while 2 rows with a
						// bad COUNT give 0 against 2 and fail.
						count = 0;
					}
					
					if(count == DataList.size())
					{
						// The table is emptied before the insert so the result holds only the
						// server's rows. For example, COUNT "2" with 2 rows leaves exactly 2.
						sqLiteDatabaseHandler.DeleteDataInTable("ExOrder");
						sqLiteDatabaseHandler.INSERT_addExListToSQLite2(DataList);
						
						Log.e("sync", alert);
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
					}
					else
					{
						// A partial set, such as 1 row for COUNT "2", keeps the old rows and marks
						// the table status only.
						sqLiteDatabaseHandler.updateTableStatus("ExOrder", "N");
						Log.e("sync", alert+" ----- ข้อมูลไม่ครบ");
						getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
					}
				    
				  }

				  @Override
				  public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				      // Runs the base handler's failure handling before flagging the table and
				      // closing the dialog.
				      super.onFailure(statusCode, headers, throwable, errorResponse);
				      Log.e("sync", alert+" ----- fail2");
						sqLiteDatabaseHandler.updateTableStatus("ExOrder", "N");
						getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				  }
				  
				  @Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				      super.onFailure(statusCode, headers, responseString, throwable);
				      Log.e("sync", alert+" ----- fail3");
						sqLiteDatabaseHandler.updateTableStatus("ExOrder", "N");
						getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				  }
			});
			
	}

}
