/*
 * Builds document numbers and image name prefixes from a date, the signed-in user's session
 * details and local SQLite data. Numbers have the form two-digit year, two-digit month, the fixed
 * segment 93, the warehouse ID and a four-digit running number. getCNNumber takes the date from a
 * day/month/year string and finds the next running number from the highest matching CN_NO in
 * ExOrder. getCN_NO uses today's date with the year shifted by 543 and asks SQLiteDatabaseHandler
 * for the running number. getIMG_ID combines that shifted year and month with a rewritten area
 * code, and each public method reloads the session itself.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CNNumberGenerator {
    private SQLiteDatabaseHandler sqlite;
    private Activity activity;
    private Context applicationContext;
    private Context _context;

    private SessionManager session;
    private HashMap<String, String> userDetails;
    private static final String PREF_NAME = "FPlusPref";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;


    /**
     * Set by splitDayMonthYear and read by generateInvoiceNumber; each getCNNumber call overwrites
     * them before use.
     */
    private String day = "";
    private String month = "";
    private String year = "";

    public CNNumberGenerator(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // SetData
    private void setDay(String day) {
        this.day = day;
    }

    private void setMonth(String month) {
        this.month = month;
    }

    /**
     * Keeps everything after the first two characters, so 2024 becomes 24; a one-character year
     * throws StringIndexOutOfBoundsException.
     */
    private void setYear(String year) {
        this.year = year.substring(2);
    }


    /**
     * Expects at least three slash-separated parts; 05/03/2024 gives day 05, month 03 and year 24,
     * and fewer parts throw ArrayIndexOutOfBoundsException.
     */
    private void splitDayMonthYear(String date) {
        String[] parts = date.split("/");
        this.setDay(parts[0]);
        this.setMonth(parts[1]);
        this.setYear(parts[2]);
    }


    /**
     * Counts ExOrder rows whose CN_NO starts with year+month. If there are none the number is 1;
     * otherwise it takes the greatest such CN_NO and adds one to its running number. The result is
     * zero-padded to four digits, so 41 becomes 0041.
     */
    private String getRunningNumber(String year, String month) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SQLiteCursor cursor = null;
        String RUNNING_NUMBER = "1";
        cursor = (SQLiteCursor) db.rawQuery("SELECT COUNT(*) FROM "
                + "ExOrder"
                + " WHERE " + "CN_NO"
                + " LIKE ?", new String[]{year + month + "%"});
        cursor.moveToFirst();
        if (Integer.parseInt(cursor.getString(0)) != 0) {
            cursor = (SQLiteCursor) db.rawQuery("SELECT "
                    + "CN_NO" + " FROM "
                    + "ExOrder" + " WHERE "
                    + "CN_NO" + " LIKE ?"
                    + " ORDER BY "
                    + "CN_NO" + " DESC LIMIT 1", new String[]{year + month + "%"});
            cursor.moveToFirst();
            // Characters 9 to 12 follow the four-character date prefix, the 93 segment and a
            // three-character warehouse ID; for 670393W010041 this reads 0041. Because the running
            // part is fixed width, DESC string order picks the numerically highest.
            int LAST_ITEM = Integer.parseInt(cursor.getString(0).substring(9, 13));

            Log.e("echo", "LAST " + String.valueOf(LAST_ITEM));
            RUNNING_NUMBER = Integer.toString(LAST_ITEM + 1);
        }
        return String.format("%04d", Integer.parseInt(RUNNING_NUMBER));
    }

    private String generateInvoiceNumber(String type, String chaged_on) {
        session = new SessionManager(_context);
        userDetails = session.getUserDetails();
        splitDayMonthYear(chaged_on);
        // Example: date 05/03/2567, warehouse W01 and last stored number 0041 give 670393W010042.
        String ORDER_NO_LAST = year + month + "93" + userDetails.get("warehouseID") + getRunningNumber(year, month);
        return ORDER_NO_LAST;
    }

    public String getCNNumber(String type, String chaged_on) {
        String CN_NO = generateInvoiceNumber(type, chaged_on);

        return CN_NO;
    }

    public String getCN_NO() {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        session = new SessionManager(_context);
        userDetails = session.getUserDetails();
        session = session.getInstance(applicationContext);
        String cn_no = userDetails.get("warehouseID");

        Calendar c = Calendar.getInstance();
        SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.US);
        SimpleDateFormat yFormat = new SimpleDateFormat("yyyy", Locale.US);
        String Year = yFormat.format(c.getTime());

        // The year is shifted by 543 before its last two digits are kept, so 2024 becomes 2567 and
        // the prefix starts with 67.
        Year = String.valueOf(Integer.parseInt(Year) + 543);
        // The running number for the yymm prefix comes from SQLiteDatabaseHandler and is padded to
        // four digits.
        String RUNNING = String.format("%04d", sqlite.getRunningCN_NO(Year.substring(2) + mFormat.format(c.getTime())));
        String CN_NO = Year.substring(2) + mFormat.format(c.getTime()) + "93"
                + cn_no + RUNNING;

        return CN_NO;
    }

    public String getIMG_ID(String type) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        session = new SessionManager(_context);
        userDetails = session.getUserDetails();
        session = session.getInstance(applicationContext);
        String areacode = userDetails.get("areaCode");

        Calendar c = Calendar.getInstance();
        SimpleDateFormat yFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.US);


        String Year = String.valueOf(Integer.parseInt(yFormat.format(c.getTime()))+ 543);
        String Month = mFormat.format(c.getTime());
        String DateImg = Year.substring(2, 4) + Month;
        Log.e("echo", DateImg );

        // Only the first matching prefix rule applies, and replace rewrites every occurrence of
        // that text in the code; other area codes pass through unchanged.
        if (areacode.startsWith("N/E")) {
            areacode = areacode.replace("N/E", "Z");
        } else if (areacode.startsWith("C/E")) {
            areacode = areacode.replace("C/E", "CE");
        } else if (areacode.startsWith("C/S")) {
            areacode = areacode.replace("C/S", "CS");
        }

        // For example, area C/S01 in month 03 with shifted year 2567 gives CA6703CS01.
        String IMG_NAME = "CA" + DateImg + areacode;
        Log.e("echo", "IMG_NAME : "+ IMG_NAME );
        return IMG_NAME;
    }

}
