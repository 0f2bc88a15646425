/*
 * Refills the ShopType table with a fixed list of thirteen shop type codes and their descriptions.
 * getShopType opens FPlusDatabase directly through the activity and deletes every existing row
 * first, then inserts one row per code, so repeated calls leave the same contents rather than
 * duplicates.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class ShopTypeService {

    private Activity activity;
    /**
     * A new handle is opened by each getShopType call and stored here.
     */
    SQLiteDatabase db=null;
    private SQLiteDatabaseHandler sqlite;
    private String alert=" - ShopTypeService";

    public ShopTypeService(Activity activity){
        this.activity=activity;
        this.sqlite=SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getShopType() {
        db = activity.openOrCreateDatabase("FPlusDatabase", 268435456, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // rawQuery + moveToFirst is what actually executes the statement
        SQLiteCursor c = (SQLiteCursor) db
                .rawQuery("DELETE FROM ShopType", null);
        c.moveToFirst();

        // shopTypeIDs and shopTypeDes are parallel arrays. Index i of one pairs with index i of
        // the other, so both must keep the same length and order, 13 entries each.
        String[] shopTypeIDs = { "011", "021", "031", "041","042", "051", "061","062", "071", "081", "091", "101", "111" };
        String[] shopTypeDes = {
                "แผงตลาดสด",
                "โชห่วย(ริมถนน) / ในตลาดสด / รถเร่ขาย",
                "มินิมาร์ท(เดี่ยว) / สหกรณ์",
                "ผู้ประกอบการณ์อาหาร(ร้านอาหาร)",
                "ผู้ประกอบการณ์อาหาร(แผงลอย/รถเข็น)",
                "โต๊ะจีน/จัดเลี้ยง/โรงแรม",
                "ร้านค้าส่ง มีหน้าร้าน",
                "ร้านค้าส่ง ไม่มีหน้าร้าน",
                "กลุ่มอุตสาหกรรม",
                "ห้างค้าส่งทันสมัย",
                "Hyper market",
                "Supermarket",
                "คอนวีเนี่ยนสโตร์",
        };

        // Each INSERT is run through rawQuery and moveToFirst, the same way as the DELETE.
        for (int i = 0; i <= shopTypeIDs.length - 1; i++) {
            String insertQryMT = "INSERT INTO ShopType (ShopTypeID, ShopTypeDes)  VALUES ('" + shopTypeIDs[i] + "', '"
                    + shopTypeDes[i] + "')";
            c = (SQLiteCursor) db.rawQuery(insertQryMT, null);
            c.moveToFirst();
        }
    }
}
