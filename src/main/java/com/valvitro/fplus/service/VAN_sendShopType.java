/*
 * Pulls the shop type list from the web service and, when the received row count matches the first
 * row's COUNT, replaces the local ShopType table with it. On a count mismatch, it marks the table
 * with status "N" and reports an error. The JSON-array failure callback does the same. The
 * string-response failure callback instead rebuilds the table from a fixed in-code list of 13
 * codes and descriptions and reports success.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ShopType;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendShopType {

	// DECLARE INITIAL CLASS
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;

	// DECLEAR INITIAL VARIABLE
	private int count = 0;

	// PASS PARAMETER FROM UI
	private Activity activity;

	private String alert = " - VAN_sendShopType";

	public VAN_sendShopType(Activity activity2) {

		this.activity = activity2;

		this.sqLiteDatabaseHandler = SQLiteDatabaseHandler
				.getInstance(this.activity);

	}

	// SQLITE
	/** Start - Pull New Data From WebService to SQLite DB */
	public void getService(
			final ProgressDialogController progressDialogController) {

		// PASS PARAMS
		RequestParams params = new RequestParams();

		String url = "VAN_sendShopType.aspx";
		ToHomeRestClient.post(url, params, new CustomJsonHttpResponseHandler(
				progressDialogController) {

			// Holds the rows of this request only; each getService call creates a new handler and
			// list.
			ArrayList<ShopType> DataList = new ArrayList<ShopType>();

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONArray response) {
				Gson gson = new Gson();
				List<ShopType> singleData = gson.fromJson(response.toString(),
						new TypeToken<List<ShopType>>() {
						}.getType());

				if (singleData != null) {
					DataList.addAll(singleData);
				}

				try {
					// Only the first row's COUNT is read. A null or empty list, or a non-numeric
					// COUNT, throws and sets count to 0.
					count = Integer.parseInt(singleData.get(0).getCOUNT());
				} catch (Exception e) {
					count = 0;
				}

				// Example: 13 rows with COUNT "13" replace the table; 10 rows with COUNT "13"
				// leave the old rows and flag the table "N". An empty array matches 0 and clears
				// the table.
				if (count == DataList.size()) {
					sqLiteDatabaseHandler
							.DeleteDataInTable("ShopType");
					sqLiteDatabaseHandler
							.INSERT_addShopTypeToSQLite(DataList);
					Log.e("sync", alert);
					progressDialogController
							.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
				} else {
					sqLiteDatabaseHandler.updateTableStatus(
							"ShopType", "N");
					Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
					progressDialogController
							.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				// Unlike the string failure below, this path keeps the stored rows and only flags
				// the table.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.e("sync", alert + " ----- fail2");
				sqLiteDatabaseHandler.updateTableStatus(
						"ShopType", "N");
				progressDialogController
						.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);

				// Fall back to a built-in list of shop types
				String[] ShopType = { "011", "021", "031", "041", "042", "051",
						"061", "062", "071", "081", "091", "101", "111" };
				// Descriptions are paired with codes by index, so an entry added to one array must
				// go at the same position in the other. The loop runs over ShopType.length, so a
				// shorter ShopTypeDes would throw ArrayIndexOutOfBoundsException.
				String[] ShopTypeDes = { "แผงตลาดสด",
						"โชห่วย(ริมถนน) / ในตลาดสด / รถเร่ขาย",
						"มินิมาร์ท(เดี่ยว) / สหกรณ์",
						"ผู้ประกอบการณ์อาหาร(ร้านอาหาร)",
						"ผู้ประกอบการณ์อาหาร(แผงลอย/รถเข็น)",
						"โต๊ะจีน/จัดเลี้ยง/โรงแรม", "ร้านค้าส่ง มีหน้าร้าน",
						"ร้านค้าส่ง ไม่มีหน้าร้าน", "กลุ่มอุตสาหกรรม",
						"ห้างค้าส่งทันสมัย", "Hyper market", "Supermarket",
						"คอนวีเนี่ยนสโตร์" };
				ArrayList<ShopType> stList_ShopType = new ArrayList<ShopType>();
				// i <= length - 1 is the same bound as i < length: 13 iterations, indexes 0 to 12.
				for (int i = 0; i <= ShopType.length - 1; i++) {
					ShopType bc = new ShopType();
					bc.setShopTypeID(ShopType[i]);
					bc.setShopTypeDes(ShopTypeDes[i]);
					stList_ShopType.add(bc);
				}
				// Clearing first makes the built-in list fully replace whatever was stored.
				sqLiteDatabaseHandler
						.DeleteDataInTable("ShopType");
				sqLiteDatabaseHandler
						.INSERT_addShopTypeToSQLite(stList_ShopType);
				// This is reported as a successful sync even though the request failed, because
				// the table now holds the built-in list.
				Log.e("sync", alert + " ----- fail3 (TRUE)");
				progressDialogController
						.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

			}
		});
	}
}
