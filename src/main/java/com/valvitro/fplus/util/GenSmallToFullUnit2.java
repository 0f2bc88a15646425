/*
 * Splits a quantity in an item's smallest unit into counts per unit. The caller passes in a
 * '*'-separated size rule and a '/'-separated unit code list, so no database is touched. Each
 * public method parses the rule the same way and differs only in its output: unit codes on
 * separate lines, on one line, one line with zero counts left out, bare counts, or the per-unit
 * divisors themselves. Every method writes its result to the full_unit field and returns it, so
 * the field holds only the last call's result.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

public class GenSmallToFullUnit2 {
    //解析最小单位返回一个单位字符串
    //传入一个最小单位数量，和数据库连接上下文
    //将最小单位数量转成字符串的数量单位形式即可

    private Context _context;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    String full_unit = "";
    public GenSmallToFullUnit2(Context mycon){
        _context = mycon;
    }
    /**
     * For rule "1*12*6", codes "A/B/C" and quantity 150, the divisors are 72, 6 and 1, and the
     * result is "2A", "1B" and "0C" joined by newlines.
     */
    public String getFullUnit(String Quantity, String productUnitCode, String productQSize){
        String[] UnitSet = productUnitCode.trim().split("/");
        String[] qSizeAry = productQSize.trim().split("\\*");
        int qsize_len = qSizeAry.length;
        // Quantity must parse as an int; a zero factor in the rule makes the division throw
        // ArithmeticException.
        int Qty = Integer.parseInt(Quantity);
        if (qsize_len == 3){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]) * Integer.parseInt(qSizeAry[2]);
            int qsize_x2 = Integer.parseInt(qSizeAry[2]);
            int qsize_x3 = 1;

            String UnitTab1 = String.valueOf( Qty/qsize_x1)+UnitSet[0]+"\n";
            String UnitTab2 = String.valueOf(((Qty%qsize_x1)/qsize_x2)) + UnitSet[1] +"\n";
            String UnitTab3 = String.valueOf((((Qty%qsize_x1)%qsize_x2)/qsize_x3))+ UnitSet[2];

            full_unit = UnitTab1 + UnitTab2 + UnitTab3;
        }else if (qsize_len == 2){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]);
            int qsize_x2 = 1;

            String UnitTab1 = String.valueOf( Qty/qsize_x1)+UnitSet[0]+"\n";
            String UnitTab2 = String.valueOf(((Qty%qsize_x1)/qsize_x2))+UnitSet[1];

            full_unit = UnitTab1 + UnitTab2;
        } else {
            // Unlike the multi-part branches, a single-factor rule uses its own value as the
            // divisor, so rule "6" with quantity 20 gives 3 plus the unit code and drops the
            // remainder 2.
            int qsize_x1 = Integer.parseInt(qSizeAry[0]);
            String UnitTab1 = String.valueOf( Qty/qsize_x1)+UnitSet[0];
            full_unit = UnitTab1;
        }

        return full_unit;
    }

    /**
     * Returns each unit's size in smallest units, joined by '/': "1*12*6" gives "72/6/1", "1*24"
     * gives "24/1", and "5" gives "5".
     */
    public String getRuleQSize(String productQSize){
        String[] qSizeAry = productQSize.trim().split("\\*");
        int qsize_len = qSizeAry.length;
        if(qsize_len == 3){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]) * Integer.parseInt(qSizeAry[2]);
            int qsize_x2 = Integer.parseInt(qSizeAry[2]);
            int qsize_x3 = 1;
            full_unit = String.valueOf(qsize_x1) + "/" + String.valueOf(qsize_x2) + "/" + String.valueOf(qsize_x3);
        }else if (qsize_len == 2){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]);
            int qsize_x2 = 1;
            full_unit = String.valueOf(qsize_x1) + "/" + String.valueOf(qsize_x2);
        } else {
            // Parsing and then formatting throws on a non-numeric rule and turns forms such as
            // "05" into "5".
            full_unit = String.valueOf(Integer.parseInt(qSizeAry[0]));
        }
        return full_unit;
    }

    /**
     * Same split as getFullUnit but joined with single spaces: 150 with "1*12*6" and "A/B/C" gives
     * "2A 1B 0C".
     */
    public String getFullUnitOneLine(String Quantity, String productUnitCode, String productQSize){
        String[] UnitSet = productUnitCode.trim().split("/");
        String[] qSizeAry = productQSize.trim().split("\\*");
        int qsize_len = qSizeAry.length;
        int Qty = Integer.parseInt(Quantity);
        if (qsize_len == 3){
            int QSizeX1 = Integer.parseInt(qSizeAry[1]) * Integer.parseInt(qSizeAry[2]);
            int QSizeX2 = Integer.parseInt(qSizeAry[2]);
            int QSizeX3 = 1;

            String Unit1 = String.valueOf( Qty/QSizeX1)+UnitSet[0];
            String Unit2 = String.valueOf(((Qty%QSizeX1)/QSizeX2))+ UnitSet[1];
            String Unit3 = String.valueOf((((Qty%QSizeX1)%QSizeX2)/QSizeX3))+ UnitSet[2];

            full_unit = Unit1+" "+Unit2+" "+Unit3;
        }else if (qsize_len == 2){
            int QSizeX1 = Integer.parseInt(qSizeAry[1]);
            int QSizeX2 = 1;

            String Unit1 = String.valueOf( Qty/QSizeX1)+UnitSet[0];
            String Unit2 = String.valueOf(((Qty%QSizeX1)/QSizeX2))+UnitSet[1];

            full_unit = Unit1+" "+Unit2;
        } else {
            int QSizeX1 = Integer.parseInt(qSizeAry[0]);
            String Unit1 = String.valueOf( Qty/QSizeX1)+UnitSet[0];
            full_unit = Unit1;
        }

        return full_unit;

    }

    /**
     * Leaves out units whose count is zero and writes each remaining unit as count, '/', code: 150
     * with "1*12*6" and "A/B/C" gives "2/A 1/B ", trailing space included, and a quantity of 0
     * gives an empty string.
     */
    public String getFullUnitOneLineForCut(String Quantity, String productUnitCode, String productQSize){
        String[] UnitSet = productUnitCode.trim().split("/");
        String[] qSizeAry = productQSize.trim().split("\\*");

        int qsize_len = qSizeAry.length;
        int Qty = Integer.parseInt(Quantity);
        if (qsize_len == 3){
            int QSizeX1 = Integer.parseInt(qSizeAry[1]) * Integer.parseInt(qSizeAry[2]);
            int QSizeX2 = Integer.parseInt(qSizeAry[2]);
            int QSizeX3 = 1;

            int Unit1Qty = Qty/QSizeX1;
            String Unit1 = "";
            // Only positive counts are written, so negative counts are left out as well.
            if(Unit1Qty > 0){
                Unit1 = String.valueOf(Unit1Qty) + "/" + UnitSet[0] + " ";
            }

            int Unit2Qty = (Qty%QSizeX1)/QSizeX2;
            String Unit2 = "";
            if(Unit2Qty > 0){
                Unit2 = String.valueOf(Unit2Qty) + "/" + UnitSet[1] + " ";
            }

            int Unit3Qty = ((Qty%QSizeX1)%QSizeX2)/QSizeX3;
            String Unit3 = "";
            if(Unit3Qty > 0){
                Unit3 = String.valueOf(Unit3Qty) + "/" + UnitSet[2];
            }
            full_unit = Unit1+Unit2+Unit3;
        }else if (qsize_len == 2){
            int QSizeX1 = Integer.parseInt(qSizeAry[1]);
            int QSizeX2 = 1;

            int Unit1Qty = Qty/QSizeX1;
            String Unit1 = "";
            if(Unit1Qty > 0){
                Unit1 = String.valueOf(Unit1Qty) + "/" + UnitSet[0] + " ";
            }

            int Unit2Qty = (Qty%QSizeX1)/QSizeX2;
            String Unit2 = "";
            if(Unit2Qty > 0){
                Unit2 = String.valueOf(Unit2Qty) + "/" + UnitSet[1];
            }

            full_unit = Unit1+Unit2;
        } else {
            int QSizeX1 = Integer.parseInt(qSizeAry[0]);
            int Unit1Qty = Qty/QSizeX1;
            String Unit1 = "";
            if(Unit1Qty > 0){
                Unit1 = String.valueOf(Unit1Qty) + "/" + UnitSet[0];
            }
            full_unit = Unit1;
        }

        return full_unit;

    }




    /**
     * Returns only the counts, space-separated in unit order, such as "2 1 0" for 150 with
     * "1*12*6"; GenTotalPrice.GetTotalPrice splits this on spaces and pairs each count with a
     * price.
     */
    public String getQty(String Quantity, String productQSize){
        String[] qSizeAry = productQSize.trim().split("\\*");
        int qsize_len = qSizeAry.length;
        int Qty = Integer.parseInt(Quantity);
        if (qsize_len == 3){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]) * Integer.parseInt(qSizeAry[2]);
            int qsize_x2 = Integer.parseInt(qSizeAry[2]);
            int qsize_x3 = 1;

            String UnitTab1 = String.valueOf( Qty/qsize_x1)+" ";
            String UnitTab2 = String.valueOf(((Qty%qsize_x1)/qsize_x2)) + " ";
            String UnitTab3 = String.valueOf((((Qty%qsize_x1)%qsize_x2)/qsize_x3));

            full_unit = UnitTab1 + UnitTab2 + UnitTab3;
        }else if (qsize_len == 2){
            int qsize_x1 = Integer.parseInt(qSizeAry[1]);
            int qsize_x2 = 1;

            String UnitTab1 = String.valueOf( Qty/qsize_x1)+" ";
            String UnitTab2 = String.valueOf(((Qty%qsize_x1)/qsize_x2));

            full_unit = UnitTab1 + UnitTab2;
        } else {
            int qsize_x1 = Integer.parseInt(qSizeAry[0]);
            String UnitTab1 = String.valueOf( Qty/qsize_x1);
            full_unit = UnitTab1;
        }

        return full_unit;

    }

}
