/*
 * Replaces the route name table with five fixed entries, synchronously and with no network call:
 * getRouteName empties the table, then inserts each name paired with an id built from its
 * position.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class RouteNameService {

    SQLiteDatabase db = null;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private String alert = " - RouteNameService";

    public RouteNameService(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getRouteName() {
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        //delete old from RouteName
        String str = "DELETE FROM " + sqlite.TABLE_ROUTE_NAME;
        SQLiteCursor cursor3 = (SQLiteCursor) db.rawQuery(str, null);
        // Moving the cursor is what makes SQLite execute the DELETE that rawQuery prepared.
        cursor3.moveToFirst();

        String[] name = {"\u0e40\u0e17\u0e27\u0e23\u0e32\u0e0a-\u0e1a\u0e32\u0e07\u0e23\u0e31\u0e01", "\u0e1a\u0e32\u0e07\u0e01\u0e2d\u0e01\u0e19\u0e49\u0e2d\u0e22-\u0e28\u0e32\u0e25\u0e32\u0e19\u0e49\u0e33\u0e40\u0e22\u0e47\u0e19", "\u0e28\u0e23\u0e35\u0e22\u0e48\u0e32\u0e19-\u0e1a\u0e32\u0e07\u0e1e\u0e25\u0e31\u0e14", "\u0e1a\u0e32\u0e07\u0e41\u0e04-\u0e20\u0e32\u0e29\u0e35\u0e40\u0e08\u0e23\u0e34\u0e0d", "\u0e2a\u0e32\u0e225-\u0e2b\u0e19\u0e2d\u0e07\u0e41\u0e02\u0e21"};
        // Ids come from the position: j = 0 gives "R0" + 1 = R01, and the last of the five gives
        // R05; a tenth entry would give R010, not R10.
        for (int j = 0; j <= name.length - 1; j++) {
            String InsertRouteName = "INSERT INTO "
                    + sqlite.TABLE_ROUTE_NAME + " (" + sqlite.KEY_R_NAME_ID + ", " + sqlite.KEY_R_NAME_NAME + ") "
                    + " VALUES ('" + "R0" + (j + 1) + "', '" + name[j] + "')";

            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(InsertRouteName, null);
            // Each INSERT likewise runs only once its cursor is moved.
            cursor.moveToFirst();

        }

    }
}
