/*
 * Converts a quantity given in a chosen unit into the item's smallest unit by multiplying by that
 * unit's size. getSmallQty loads the item's size rule and unit code list into fields, records the
 * chosen unit's position in pointer, and then multiplies. The steps must run in that order,
 * because each one reads what the one before it stored.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class GenUnitToSmall {

    private String UnitCodeAll;
    private String UnitQSize;
    private int pointer;
    private Context _context;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;

    public GenUnitToSmall(Context mycon){
        _context = mycon;
    }
    public String getSmallQty(String ItemCodeID, String TradeQuantity, String UnitCode){

        String smallqty = SmallQuantity(ItemCodeID,TradeQuantity,UnitCode);
        return smallqty;
    }


    //查询产品明细，规则单位数量和单位组合
    private void queryProductDetail(String ItemCodeID){
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase myDB = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());
        SQLiteCursor myCursor=(SQLiteCursor)myDB.rawQuery(
                "SELECT ProductQSize, UnitCode FROM Products WHERE ItemCodeID = ?"
                , new String[]{String.valueOf(ItemCodeID)});
        // Requires a Products row for the item; only the first row is read.
        myCursor.moveToFirst();
        UnitQSize = myCursor.getString(0);
        UnitCodeAll = myCursor.getString(1);
        myCursor.close();
        myDB.close();
    }

    //单位组合列表分拆
    private void splitUnit(String UnitCode){
        String[] SUnit = UnitCodeAll.split("/");
        // The last match wins; with no match, pointer keeps its previous value, which is 0 on a
        // new instance.
        for (int i=0; i<=SUnit.length-1;i++){
            if (SUnit[i].equals(UnitCode)){
                pointer = i;
            }
        }
    }

    //用规则公式把选择单位的数量换算成最小单位数量
    private int ruleSmallUnit(String Quantity){
        String[] SQize = UnitQSize.split("\\*");
        String[] UQSize;
        if (SQize.length == 3){
            // For "1*12*6" the table is 72, 6, 1, so index 0 is the largest unit and the last
            // index is the smallest.
            UQSize = new String[]{
                    String.valueOf(Integer.parseInt(SQize[1]) * Integer.parseInt(SQize[2])),
                    SQize[2],
                    "1"
            };
        }else if(SQize.length==2){
            UQSize = new String[]{
                    SQize[1],
                    "1"
            };
        }else{
            UQSize = new String[]{
                    "1"
            };
        }
        int UnitQty = Integer.parseInt(Quantity);

        // 2 of the unit at index 0 under "1*12*6" gives 144, and at index 1 gives 12; the int
        // product wraps silently if it passes Integer.MAX_VALUE.
        int SmallQty = UnitQty * Integer.parseInt(UQSize[pointer]);
        return SmallQty;
    }

    //注入单位数量计算公式
    private String SmallQuantity(String ItemCodeID, String TradeQuantity, String UnitCode){
        queryProductDetail(ItemCodeID);
        splitUnit(UnitCode);
        String strQty = String.valueOf(ruleSmallUnit(TradeQuantity));
        return strQty;
    }
}
