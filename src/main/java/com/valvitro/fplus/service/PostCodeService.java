/*
 * Seeds the local post code table once from a bundled CSV asset. getData opens the app's SQLite
 * file itself instead of going through the handler, and counts the rows in the post code table.
 * Only when that count is zero does it stream postdata.csv, skip the header and insert the first
 * four comma-separated fields of each line as province, amphur, district and post code, so a later
 * call finds rows and does nothing.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class PostCodeService {
	private String alert = "\n - PostCodeService";
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	
	SQLiteDatabase db = null;
	
	public PostCodeService(Activity act) {
		activity = act;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}
	Context context;
	public void getData() {
		db = this.activity.openOrCreateDatabase(
				"FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY,
				null);
		this.db.setVersion(1);
		this.db.setLocale(Locale.getDefault());

		RequestParams params = new RequestParams();

		int rowcount2 = 0;
		String query = "SELECT COUNT(*) FROM " + sqlite.TABLE_POSTCODE;
		SQLiteCursor c = (SQLiteCursor) db.rawQuery(query, null);
		c.moveToFirst();
		// COUNT(*) always returns exactly one row, so moveToFirst succeeds; the count is read as
		// text and parsed, e.g. "0" becomes 0 and starts the seeding.
		rowcount2 = Integer.parseInt(c.getString(0));
		
		// Seed the post code table from the bundled CSV only when it is empty
		if(rowcount2 == 0){
			
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader
			            (activity.getAssets().open("postdata.csv")));	
				String line = null;
				try {
					// Skip the CSV header row
					in.readLine();
					while ( (line = in.readLine()) != null )
			        {
						// A plain split on commas: fields after the fourth are ignored, and a line
						// with fewer than four fields makes the indexing below throw
						// ArrayIndexOutOfBoundsException, which neither IOException handler
						// catches.
						String[] firstLine = (line.split(","));
						// Values are bound through placeholders, so a quote inside a CSV field is
						// stored as text and does not alter the statement.
						db
				        .execSQL("INSERT INTO " + sqlite.TABLE_POSTCODE + " (" 
				        + sqlite.KEY_PROVINCE_NAME + ", " 
				        + sqlite.KEY_POST_AMPHUR + ", "
				        + sqlite.KEY_POST_DISTRICT + ", "
				        + sqlite.KEY_POST_POSTCODE + ") VALUES " 
				        + "(?, ?, ?, ?);",
				        new Object[] { firstLine[0], firstLine[1], firstLine[2], firstLine[3] });
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
