/*
 * Translates between unit names and unit codes by querying the Unit table of FPlusDatabase,
 * opening and closing the connection on every call. Both lookups use the first matching row and
 * return "-" when no value can be read.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class GenUnitCode {
    private Context _context;
    private Activity activity;
    /**
     * Reassigned on each call and closed before each method returns normally.
     */
    private SQLiteDatabase db=null;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    public GenUnitCode(Context mycon){
        _context = mycon;
    }
    public String getNameToCode(String UnitName){
        db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SQLiteCursor myCursor=(SQLiteCursor)db.rawQuery(
                "SELECT UnitCode FROM Unit WHERE UnitName = ?",
                new String[]{String.valueOf(UnitName)});
        // On an empty result the cursor has no current row, so getString throws; the catch
        // swallows that exception and the "-" default is returned.
        myCursor.moveToFirst();
        String ReturnUnitCode ="-";
        try{
            ReturnUnitCode = myCursor.getString(0);
        }catch (Exception e){

        }
        myCursor.close();
        db.close();
        return ReturnUnitCode;
    }
    public String getCodeToName(String UnitCode){
        db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SQLiteCursor myCursor=(SQLiteCursor)db.rawQuery(
                "SELECT UnitName FROM Unit WHERE UnitCode = ?",
                new String[]{String.valueOf(UnitCode)});
        // Mirrors getNameToCode with the lookup and result columns swapped.
        myCursor.moveToFirst();
        String ReturnUnitName ="-";
        try{
            ReturnUnitName = myCursor.getString(0);
        }catch (Exception e){

        }
        myCursor.close();
        db.close();
        return ReturnUnitName;
    }
}
