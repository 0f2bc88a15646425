package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valvitro.fplus.FragmentController;
import com.valvitro.fplus.MainActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SessionManager {

	public static  SessionManager sessionMangerInstance=null;
	
	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Sharedpref file name
	private static final String PREF_NAME = "FPlusPref";

	// All Shared Preferences Keys
	private static final String IS_LOGIN = "isLoggedIn";
	private static final String IS_FirstTimeLogIn = "isFirstTimeLogIn";

	// LocalData Keys Keys
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_SALECODE = "saleCode";
	public static final String KEY_USERFULLNAME = "userFullName";
	public static final String KEY_ADMIN_VID = "adminVID";
	public static final String KEY_AREA_CODE = "areaCode";
	public static final String KEY_LAST_ORDER_DATE = "lastOrderDate";
	public static final String KEY_LAST_ORDER_NO = "lastOrderNo";
	public static final String KEY_TEAM = "team";
	public static final String KEY_WAREHOUSE_ID = "warehouseID";
	
	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, 0);
		editor = pref.edit();
	}

	public static SessionManager getInstance(Context context){
		if(sessionMangerInstance == null){
			sessionMangerInstance =new SessionManager(context);
		}
		return sessionMangerInstance;
	}
	
	/**
	 * Create login session
	 * */
	public void createLoginSession(String saleCode, String username,
			String password, String userFullName, String adminVID,
			String areaCode, String lastOrderDate, String lastOrderNo,
			String warehouseID, String team) {

		// clear ค่าเก่าทิ้ง
		editor.clear();
		editor.commit();

		// Storing login value as TRUE
		editor.putBoolean(IS_LOGIN, true);

		// Storing login value as True (first time login) IS_FirstTimeLogIn
		editor.putBoolean(IS_FirstTimeLogIn, true);

		// Storing user details
		editor.putString(KEY_SALECODE, saleCode);
		editor.putString(KEY_USERNAME, username);
		editor.putString(KEY_PASSWORD, hashPassword(username, password));
		editor.putString(KEY_USERFULLNAME, userFullName);
		editor.putString(KEY_ADMIN_VID, adminVID);
		editor.putString(KEY_AREA_CODE, areaCode);
		editor.putString(KEY_LAST_ORDER_DATE,
				(lastOrderDate == null) ? "" : lastOrderDate);
		editor.putString(KEY_LAST_ORDER_NO,
				(lastOrderNo == null) ? "" : lastOrderNo);
		editor.putString(KEY_WAREHOUSE_ID, warehouseID);
		editor.putString(KEY_TEAM, team);

		// commit changes
		editor.commit();
	}

	/**
	 * รหัสผ่านเก็บเป็นค่า SHA-256 (ผูกกับชื่อผู้ใช้) ไม่เก็บตัวรหัสผ่านจริง
	 * */
	private static String hashPassword(String username, String password) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((username + ":" + password).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	/**
	 * Check login method will check user login status. If true it will
	 * open FragmentController and finish the given activity, else won't do
	 * anything
	 * */
	public void checkLogin(Activity activity) {
		// Check login status
		if (this.isLoggedIn()) {
			// user is logged in, go to FragmentController
			Intent i = new Intent(_context, FragmentController.class);

			// Closing all the Activities
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

			// Starting FragmentController
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);
			Toast.makeText(_context, "ยินดีต้อนรับ " + getUserFullName(),
					Toast.LENGTH_LONG).show();
			activity.finish();
		}

	}

	/**
	 * Get stored session data
	 * */
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();

		user.put(KEY_SALECODE, pref.getString(KEY_SALECODE, null));
		user.put(KEY_USERFULLNAME, pref.getString(KEY_USERFULLNAME, null));
		user.put(KEY_ADMIN_VID, pref.getString(KEY_ADMIN_VID, null));
		user.put(KEY_AREA_CODE, pref.getString(KEY_AREA_CODE, null));
		user.put(KEY_WAREHOUSE_ID, pref.getString(KEY_WAREHOUSE_ID, null));
		user.put(KEY_TEAM, pref.getString(KEY_TEAM, null));
		return user;
	}

	/**
	 * Get stored session data
	 * */
	public String getSaleCode() {
		return pref.getString(KEY_SALECODE, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getUserName() {
		return pref.getString(KEY_USERNAME, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getPassword() {
		return pref.getString(KEY_PASSWORD, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getUserFullName() {
		return pref.getString(KEY_USERFULLNAME, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getAdminVID() {
		return pref.getString(KEY_ADMIN_VID, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getAreaCode() {
		return pref.getString(KEY_AREA_CODE, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getWarehouseID() {
		return pref.getString(KEY_WAREHOUSE_ID, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getLastOrDerNo() {
		return pref.getString(KEY_LAST_ORDER_NO, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getLastOrderDate() {
		return pref.getString(KEY_LAST_ORDER_DATE, null);

	}

	/**
	 * Get stored session data
	 * */
	public String getTeam() {
		return pref.getString(KEY_TEAM, null);

	}

	/**
	 * Mark the session as logged out
	 * */
	public void logoutUser() {

		editor.putBoolean(IS_LOGIN, false);

		// commit changes
		editor.commit();

		// After logout redirect user to MainActivity
		Intent i = new Intent(_context, MainActivity.class);
		// Closing all the Activities
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Starting MainActivity
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_context.startActivity(i);

	}

	/**
	 * Quick check for login
	 * **/
	// Get Login State
	public boolean isLoggedIn() {
		return pref.getBoolean(IS_LOGIN, false);

	}

	public void setIsLoggedInToTrue() {
		editor.putBoolean(IS_LOGIN, true);
		editor.commit();
	}

	public boolean isFirstTimeLogin() {

		return pref.getBoolean(IS_FirstTimeLogIn, true);

	}

	public void setIS_FirstTimeLogInToFalse() {
		editor.putBoolean(IS_FirstTimeLogIn, false);
		editor.commit();
	}
}
