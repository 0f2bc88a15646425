/*
 * Checks and changes per-item quantities in the Stocks table of the local SQLite database
 * FPlusDatabase, and looks up unit codes in the Unit table. Every helper opens the database
 * through the application context, runs one statement with its values bound as parameters, and
 * closes it again, so no connection outlives a call. The stock checks and CutStock call CheckItem
 * first and read StockRemain only afterwards, because CheckRemain assumes a matching row exists.
 * PlusStock adds to an existing row or inserts a new one.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class StockRemain {


    private Context applicationContext;
    private SQLiteDatabaseHandler sqlite;

    private Activity activity;
    private Context _context;
    private SQLiteDatabase db = null;


    /**
     * Only the context is kept; the database is opened anew inside each method.
     */
    public StockRemain(Context context) {
        _context = context;
    }

    // เช็คว่ามีสินค้านั้นๆ ใน stock หรือไม่
    public boolean CheckItemInStock(String itemCodeID) {
        return CheckItem(itemCodeID) > 0;
    }

    // เช็คว่าสินค้านั้นๆ มี remain ใน stock หรือไม่
    public boolean CheckItemRemainInStock(String itemCodeID, String saleAmount) {
        // Because of the &&, CheckRemain runs only when a row exists; saleAmount must parse as an
        // int or NumberFormatException is thrown.
        return CheckItem(itemCodeID) > 0 && CheckRemain(itemCodeID) >= Integer.parseInt(saleAmount);
    }

    // ตัด StockRemain > 0
    public boolean CutStock(String itemCodeID, String amount) {
        boolean result;
        result = false;
        // b uses the same short-circuit, so amount is parsed and the remaining stock read only for
        // items that exist.
        boolean a = CheckItem(itemCodeID) > 0;
        boolean b = a && CheckRemain(itemCodeID) >= Integer.parseInt(amount);
        if (a) {
            if (b) {
                applicationContext = _context.getApplicationContext();
                db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
                db.setVersion(1);
                db.setLocale(Locale.getDefault());
                // amount has already been checked by Integer.parseInt
                String UPDATE_STOCK = (new StringBuilder("UPDATE Stocks SET StockRemain = StockRemain - "))
                        .append(amount).append(" WHERE ItemCodeID = ?").toString();
                // The statement runs when the cursor is first moved, so moveToFirst must come
                // before close. Example: StockRemain 10 with amount 3 leaves 7. Every row with
                // this item code is reduced.
                SQLiteCursor cursorStockItem = (SQLiteCursor) db.rawQuery(UPDATE_STOCK,
                        new String[]{String.valueOf(itemCodeID)});
                cursorStockItem.moveToFirst();
                cursorStockItem.close();
                db.close();
                result = true;
            } else {
                // Shortfall is reported with a Toast and false, and stock is left unchanged.
                Toast.makeText(_context, "สินค้าใน Stock ไม่เพียงพอ", Toast.LENGTH_SHORT).show();
                result = false;
            }
        } else {
            Toast.makeText(_context, "ไม่มีสินค้านี้ใน Stock", Toast.LENGTH_SHORT).show();
            result = false;
        }

        return result;
    }

    // เพิ่ม StockRemain > 0
    public boolean PlusStock(String ItemCode, String amount, String saleCode) {
        boolean result;
        result = false;
        boolean a = CheckItem(ItemCode) > 0;
        // Parsed only so that a non-integer throws before any write; the value is discarded, and
        // the method returns true whenever it gets past this line.
        Integer.parseInt(amount);
        result = true;
        if (a) {
            applicationContext = _context.getApplicationContext();
            db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
            db.setVersion(1);
            db.setLocale(Locale.getDefault());
            // amount has already been checked by Integer.parseInt
            String UPDATE_STOCK = (new StringBuilder("UPDATE Stocks SET StockRemain = StockRemain + "))
                    .append(amount).append(" WHERE ItemCodeID = ?").toString();
            // Adds to every row with this item code, e.g. 7 plus 5 gives 12.
            SQLiteCursor cursorStockItem = (SQLiteCursor) db.rawQuery(UPDATE_STOCK,
                    new String[]{String.valueOf(ItemCode)});
            cursorStockItem.moveToFirst();
            cursorStockItem.close();
            db.close();
        } else {
            applicationContext = _context.getApplicationContext();
            db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
            db.setVersion(1);
            db.setLocale(Locale.getDefault());
            // The new row takes its catalog and product name from Products through sub-selects,
            // which yield NULL if the item is missing there; StockRemain is set to amount and
            // StockTotal to 0.
            String INSERT_STOCK = (new StringBuilder(
                    "INSERT INTO Stocks (ItemCodeID, SaleCode, ProductCatalog, ProductName, StockRemain, StockTotal)"))
                    .append(" VALUES (?, ?, (SELECT CatalogID FROM Products WHERE ItemCodeID = ?),")
                    .append(" (SELECT ProductName FROM Products WHERE ItemCodeID = ?), '")
                    .append(amount).append("', '0')").toString();
            // The bindings follow the four placeholders in order: item code, sale code, then the
            // item code once for each sub-select.
            SQLiteCursor cursorStockItem = (SQLiteCursor) db.rawQuery(INSERT_STOCK,
                    new String[]{String.valueOf(ItemCode), String.valueOf(saleCode),
                            String.valueOf(ItemCode), String.valueOf(ItemCode)});
            cursorStockItem.moveToFirst();
            cursorStockItem.close();
            db.close();

        }

        return result;
    }

    // นับจำนวน ว่ามีสินค้าใน stock รึป่าว > 0 มี, 0 ไม่มี
    private int CheckItem(String itemCodeID) {
        String COUNT_STOCK = "";
        applicationContext = _context.getApplicationContext();
        db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        COUNT_STOCK = "SELECT COUNT(*) FROM Stocks WHERE ItemCodeID = ?";

        SQLiteCursor cursorStockItem = (SQLiteCursor) db.rawQuery(COUNT_STOCK,
                new String[]{String.valueOf(itemCodeID)});
        cursorStockItem.moveToFirst();

        // COUNT(*) always yields one row, so this read works for unknown items too; duplicate rows
        // give a count above 1.
        int count = cursorStockItem.getInt(0);
        cursorStockItem.close();
        db.close();
        return count;
    }

    private int CheckRemain(String itemCodeID) {
        String SELECT_STOCK = "";
        applicationContext = _context.getApplicationContext();
        db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SELECT_STOCK = "SELECT StockRemain FROM Stocks WHERE ItemCodeID = ?";
        SQLiteCursor cursorStockItem = (SQLiteCursor) db.rawQuery(SELECT_STOCK,
                new String[]{String.valueOf(itemCodeID)});
        try {
            cursorStockItem.moveToFirst();

            // Reads only the first matching row; with no row getInt throws, and the finally block
            // still closes the cursor and the database.
            return cursorStockItem.getInt(0);
        } finally {
            cursorStockItem.close();
            db.close();
        }
    }

    public String getNameToCode(String UnitName) {
        String SELECT_UNITCODE_UNIT = "";
        applicationContext = _context.getApplicationContext();
        db = applicationContext.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SELECT_UNITCODE_UNIT = "SELECT UnitCode FROM Unit WHERE UnitName = ?";
        SQLiteCursor cursorUnit = (SQLiteCursor) db.rawQuery(SELECT_UNITCODE_UNIT,
                new String[]{String.valueOf(UnitName)});

        cursorUnit.moveToFirst();
        // This is returned when no unit has the given name, because getString on the empty cursor
        // throws and the catch swallows it.
        String strUnitCode = "-";
        try {
            strUnitCode = cursorUnit.getString(0);
        } catch (Exception ex) {
        }
        ;
        cursorUnit.close();
        db.close();
        return strUnitCode;
    }

}
