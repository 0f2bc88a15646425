/*
 * Builds the next temporary store ID for a prefix. It reads the highest matching ID from the
 * StoreTemp table in the local FPlusDatabase and adds one to its running part.
 */
package com.valvitro.fplus.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

/**
 * NumberGenerator สำหรับสร้างรหัสร้านค้าชั่วคราว (TempStoreID) ของร้านค้าใหม่
 *
 */

public class TempStoreNumberGenerator {

    private final static int RUNNING_NUMBER_LENGTH = 5;

    private Context _context;

    public TempStoreNumberGenerator(Context context) {
        this._context = context;
    }

    /**
     * รหัสร้านค้าชั่วคราว: prefix + เลขรันนิ่ง 5 หลัก ต่อจากรหัสล่าสุดที่มี prefix เดียวกันในตาราง StoreTemp
     *
     * @param prefix prefix ของเขตการขาย เช่น "VC217"
     * @return String รหัสร้านค้าชั่วคราว
     */
    public String generateNewTempStoreID2(String prefix) {
        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        // IDs are ordered as text, which matches numeric order because running numbers are
        // zero-padded. For prefix VC217 and latest ID VC21700041, the substring from position 6 is
        // 00041, which casts to 41.
        Cursor cursor = db.rawQuery("SELECT CAST(SUBSTR(TempStoreID, " + (prefix.length() + 1) + ", "
                + RUNNING_NUMBER_LENGTH + ") AS INT) FROM StoreTemp"
                + " WHERE SUBSTR(TempStoreID, 1, " + prefix.length() + ") = ?"
                + " ORDER BY TempStoreID DESC LIMIT 1", new String[]{prefix});
        // With no matching row the count starts at 1, giving VC21700001. A running value above
        // 99999 makes the number longer than five digits.
        int running = 1;
        if (cursor.moveToFirst()) {
            running = cursor.getInt(0) + 1;
        }
        cursor.close();
        return prefix + String.format(Locale.US, "%05d", running);
    }

}
