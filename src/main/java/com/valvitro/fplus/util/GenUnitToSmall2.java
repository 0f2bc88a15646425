/*
 * Does the same unit-to-smallest conversion as GenUnitToSmall, but the caller supplies the size
 * rule and unit code list, so no database is read. splitUnit stores the unit's index in the
 * pointer field and ruleSmallUnit then reads it, so splitUnit must be called first.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

public class GenUnitToSmall2 {

    /**
     * Keeps its value between calls; when UnitCode is not in the list, the previous index is used
     * again.
     */
    private int pointer;
    private Context _context;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;

    public GenUnitToSmall2(Context mycon){
        _context = mycon;
    }
    public String getSmallQty(String TradeQuantity, String UnitCode, String ProductUnitQSize, String ProductUnitCode){

        String smallqty = SmallQuantity(TradeQuantity,UnitCode,ProductUnitQSize,ProductUnitCode);
        return smallqty;
    }

    //单位组合列表分拆
    private void splitUnit(String UnitCode, String ProductUnitCode){
        String[] SUnit = ProductUnitCode.split("/");
        // No break, so if a code appears twice, its last position is used.
        for (int i=0; i<=SUnit.length-1;i++){
            if (SUnit[i].equals(UnitCode)){
                pointer = i;
            }
        }
    }

    //用规则公式把选择单位的数量换算成最小单位数量
    private int ruleSmallUnit(String Quantity, String ProductUnitQSize){
        String[] SQize = ProductUnitQSize.split("\\*");
        String[] UQSize;
        if (SQize.length == 3){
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

        // With rule "1*24", quantity 3 of the unit at index 1 gives 3 * 1 = 3, and at index 0
        // gives 3 * 24 = 72.
        int SmallQty = UnitQty * Integer.parseInt(UQSize[pointer]);
        return SmallQty;
    }

    //注入单位数量计算公式
    private String SmallQuantity(String TradeQuantity, String UnitCode, String ProductUnitQSize, String ProductUnitCode){
        splitUnit(UnitCode, ProductUnitCode);
        String strQty = String.valueOf(ruleSmallUnit(TradeQuantity, ProductUnitQSize));
        return strQty;
    }
}
