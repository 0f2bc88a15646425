/*
 * Turns a quantity counted in an item's smallest unit into a string giving the count of each unit
 * followed by that unit's name, such as "2X 1Y 0Z" where X, Y and Z are unit names. getFullUnit
 * calls UnitQuantity, which first loads the item's size rule and unit code list into the UnitQSize
 * and UnitCodeAll fields and then has ruleUnit read them, so the load must come before the
 * calculation. ruleUnit also looks up each unit's display name, and every lookup opens and closes
 * its own connection to the FPlusDatabase file.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.Locale;

public class GenSmallToFullUnit {
    //解析最小单位返回一个单位字符串
    //传入一个最小单位数量，和数据库连接上下文
    //将最小单位数量转成字符串的数量单位形式即可

    private String UnitCodeAll;
    private String UnitQSize;
    private int pointer;
    private Context _context;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;

    public GenSmallToFullUnit(Context mycon){
        _context = mycon;
    }
    /**
     * Quantity must parse as an int, and the item must have a row in Products, since the cursor is
     * read without checking that a row exists.
     */
    public String getFullUnit(String ItemCodeID, String Quantity){
        String Unit = UnitQuantity(ItemCodeID, Quantity);
        return Unit;
    }


    //查询产品明细，规则单位数量和单位组合
    private void queryProductDetail(String ItemCodeID){
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        // The database is opened through the application context; the cursor is closed first and
        // then the connection, before the method returns.
        SQLiteDatabase myDB = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());
        SQLiteCursor myCursor=(SQLiteCursor)myDB.rawQuery(
                "SELECT ProductQSize, UnitCode FROM Products WHERE ItemCodeID = ?"
                , new String[]{String.valueOf(ItemCodeID)});
        // Only the first matching row is used; ProductQSize is a '*'-separated size rule and
        // UnitCode a '/'-separated list of unit codes, largest unit first.
        myCursor.moveToFirst();
        UnitQSize = myCursor.getString(0);
        UnitCodeAll = myCursor.getString(1);
        myCursor.close();
        myDB.close();
    }
    //查询单位名称
    private String queryUnitName(String UnitCode){
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase myDB = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());
        SQLiteCursor myCursor=(SQLiteCursor)myDB.rawQuery(
                "SELECT UnitName FROM Unit WHERE UnitCode = ?"
                , new String[]{String.valueOf(UnitCode)});
        myCursor.moveToFirst();
        String unitName = myCursor.getString(0);
        myCursor.close();
        myDB.close();
        return unitName;
    }
    //用规则公式计算大中小单位到底各能有多少数量
    private String ruleUnit(String Quantity){
        String FullUnit = "";
        // No branch uses the first factor of the size rule; only the later factors set how many
        // smaller units fit in a larger one.
        String[] SQize = UnitQSize.trim().split("\\*");
        String[] SUnit = UnitCodeAll.trim().split("/");
        int UQty = Integer.parseInt(Quantity);
        if (SQize.length == 3){
            // Divisors are each unit's size in smallest units: "1*12*6" gives 72, 6 and 1.
            String[] UQSize = {
                    String.valueOf(Integer.parseInt(SQize[1]) * Integer.parseInt(SQize[2])),
                    SQize[2],
                    "1"
            };
            // Each unit takes what the larger ones leave: 150 with divisors 72/6/1 gives Unit1 =
            // 2, remainder 6, then Unit2 = 1 and Unit3 = 0.
            int Unit1 = UQty/Integer.parseInt(UQSize[0]);
            int Unit2 = (UQty%Integer.parseInt(UQSize[0]))/Integer.parseInt(UQSize[1]);
            int Unit3 = ((UQty%Integer.parseInt(UQSize[0]))%Integer.parseInt(UQSize[1]))/Integer.parseInt(UQSize[2]);

            // SUnit needs at least three codes here, or the indexing throws.
            String Unit1Name = queryUnitName(SUnit[0]);
            String Unit2Name = queryUnitName(SUnit[1]);
            String Unit3Name = queryUnitName(SUnit[2]);

            FullUnit = String.valueOf(Unit1)+ Unit1Name + " " + String.valueOf(Unit2)+ Unit2Name + " " + String.valueOf(Unit3)+ Unit3Name;
        }else if(SQize.length==2){
            String[] UQSize = {
                    SQize[1],
                    "1"
            };
            int Unit1 = UQty/Integer.parseInt(UQSize[0]);
            int Unit2 = (UQty%Integer.parseInt(UQSize[0]))/Integer.parseInt(UQSize[1]);
            String Unit1Name = queryUnitName(SUnit[0]);
            String Unit2Name = queryUnitName(SUnit[1]);

            FullUnit = String.valueOf(Unit1)+ Unit1Name + " " + String.valueOf(Unit2)+ Unit2Name;
        }else{
            // With a single-factor rule, the quantity is shown unchanged with the first unit's
            // name.
            String[] UQSize = {
                    "1"
            };
            String Unit1Name = queryUnitName(SUnit[0]);
            FullUnit = String.valueOf(UQty)+ Unit1Name;
        }

        return FullUnit;
    }

    //注入单位数量计算公式
    private String UnitQuantity(String ItemCodeID, String Quantity){
        queryProductDetail(ItemCodeID);
        return ruleUnit(Quantity);
    }
}
