/*
 * Warns the user when local data is incomplete. The constructor gets the SQLiteDatabaseHandler
 * instance and opens the database. DataInTable asks the handler for table status entries flagged N
 * and, if there are any, shows a dialog that cannot be cancelled and asks the user to sync again.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Locale;

public class CheckAllData {

    private SQLiteDatabaseHandler sqlite;
    private Activity activity;

    private Context applicationContext;
    private Context _context;


    public int counter = 0;


    public CheckAllData(Context context){
        this._context = context;
        sqlite = SQLiteDatabaseHandler.getInstance(context);
        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
    }
    public void DataInTable() {

        // Only the number of returned entries matters here, so the element type is left raw.
        ArrayList AlertList = new ArrayList<>();
        AlertList.clear();
        // Any exception from the query or the dialog is swallowed, so a failure just shows no
        // warning.
        try {
            AlertList.addAll(sqlite.getAllTableStatus("N"));

                // Any non-empty result shows the dialog; the context passed in must be able to
                // host a dialog, such as an Activity.
                if (AlertList.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_context);

                    // Since the dialog cannot be cancelled, only the button closes it, and the
                    // button only dismisses it.
                    builder.setMessage("มีข้อมูลไม่สมบูรณ์"+ "\n" + "กรุณา Sync ข้อมูลเข้าเครื่องใหม่")
                            .setCancelable(false)
                            .setPositiveButton("ไปที่หน้า Sync",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int id) {

                                            dialog.dismiss();
                                            return;
                                        }
                                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();

                }
            }catch (Exception er){

            }
    }
}
