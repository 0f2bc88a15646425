package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Promotions;
import java.util.ArrayList;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // The list is turned into an inline UNION subquery and its quantities are summed per promotion and item,
    // capped by the remaining quota where the promotion has one.
    public ArrayList<OrderPromotion> groupOrderRes(ArrayList<OrderPromotion> qai)
    {
        ArrayList<OrderPromotion> bb = new ArrayList<>();
        String q = "SELECT " +
                " s.COUP_ID AS COUP_ID, " +
                " s.ORDER_ID AS ORDER_ID, " +
                " s.PROMOTION_ID AS PROMOTION_ID, " +
                " s.PROMOTION_NAME AS PROMOTION_NAME, " +
                " s.ITEMCODE_ID AS ITEMCODE_ID, " +
                " SUM(s.QTY) AS QTY, " +
                " s.UNIT_NAME AS UNIT_NAME, " +
                " s.TYPE AS TYPE, " +
                " s.QTY_BUY AS QTY_BUY, " +
                " s.PRICE_BUY AS PRICE_BUY, " +
                " s.STEP_CODE AS STEP_CODE " +
                " FROM " +
                " (" +
                "SELECT " +
                " '" + String.valueOf(qai.get(0).getCOUP_ID()).replace("'", "''") + "' AS COUP_ID, " +
                " '" + String.valueOf(qai.get(0).getORDER_ID()).replace("'", "''") + "' AS ORDER_ID, " +
                " '" + String.valueOf(qai.get(0).getPROMOTION_ID()).replace("'", "''") + "' AS PROMOTION_ID, " +
                " '" + String.valueOf(qai.get(0).getPROMOTION_NAME()).replace("'", "''") + "' AS PROMOTION_NAME, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_ID()).replace("'", "''") + "' AS ITEMCODE_ID, " +
                " '" + String.valueOf(qai.get(0).getQTY()).replace("'", "''") + "' AS QTY, " +
                " '" + String.valueOf(qai.get(0).getUNIT_NAME()).replace("'", "''") + "' AS UNIT_NAME, " +
                " '" + String.valueOf(qai.get(0).getTYPE()).replace("'", "''") + "' AS TYPE, " +
                " '" + String.valueOf(qai.get(0).getQTY_BUY()).replace("'", "''") + "' AS QTY_BUY, " +
                " '" + String.valueOf(qai.get(0).getPRICE_BUY()).replace("'", "''") + "' AS PRICE_BUY, " +
                " '" + String.valueOf(qai.get(0).getSTEP_CODE()).replace("'", "''") + "' AS STEP_CODE ";
        for (int i = 1; i <= qai.size()-1; i++)
        {
            q = q + " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getCOUP_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getORDER_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getPROMOTION_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getPROMOTION_NAME()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getUNIT_NAME()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getTYPE()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getPRICE_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getSTEP_CODE()).replace("'", "''") + "' ";
        }
        q = q + " ) s GROUP BY s.PROMOTION_ID, s.ITEMCODE_ID";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst()) {
            do {
                boolean checkQuota = InQuota(cursor.getString(cursor.getColumnIndex("PROMOTION_ID")));
                OrderPromotion oi = new OrderPromotion();
                oi.setCOUP_ID(cursor.getString(cursor.getColumnIndex("COUP_ID")));
                oi.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                oi.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex("PROMOTION_ID")));
                oi.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex("PROMOTION_NAME")));
                oi.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                String qtyFinal;
                if (checkQuota)
                {
                    if (getQuotaRemain(cursor.getString(cursor.getColumnIndex("PROMOTION_ID"))) < Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY"))))
                    {
                        qtyFinal = String.valueOf(getQuotaRemain(cursor.getString(cursor.getColumnIndex("PROMOTION_ID"))));
                    }
                    else
                    {
                        qtyFinal = cursor.getString(cursor.getColumnIndex("QTY"));
                    }
                }
                else
                {
                    qtyFinal = cursor.getString(cursor.getColumnIndex("QTY"));
                }

                oi.setQTY(qtyFinal);
                oi.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
                oi.setTYPE(cursor.getString(cursor.getColumnIndex("TYPE")));
                oi.setQTY_BUY(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
                oi.setPRICE_BUY(cursor.getString(cursor.getColumnIndex("PRICE_BUY")));
                oi.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));
                if (checkQuota)
                {
                    if (Integer.parseInt(qtyFinal) > 0)
                    {
                        bb.add(oi);
                    }
                }
                else
                {
                    bb.add(oi);
                }
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return bb;
    }

    public ArrayList<Promotions> groupItemByFreeID_PerItem(ArrayList<Promotions> qai)
    {
        ArrayList<Promotions> bb = new ArrayList<>();
        String q = "SELECT " +
                " s.FreeID AS FreeID, " +
                " s.ItemBuy AS ItemBuy, " +
                " SUM(s.Qty) AS Qty, " +
                " SUM(s.Price) AS Price " +
                " FROM " +
                " (" +
                "SELECT " +
                " '" + String.valueOf(qai.get(0).getFREE_ID()).replace("'", "''") + "' AS FreeID, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_BUY()).replace("'", "''") + "' AS ItemBuy, " +
                " '" + String.valueOf(qai.get(0).getQTY_BUY()).replace("'", "''") + "' AS Qty, " +
                " '" + String.valueOf(qai.get(0).getPRICE_BUY()).replace("'", "''") + "' AS Price, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_BUY()).replace("'", "''") + "' AS Item ";
        for (int i = 1; i <= qai.size()-1; i++)
        {
            q = q + " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getFREE_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getPRICE_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_BUY()).replace("'", "''") + "' ";
        }
        q = q + " ) s GROUP BY s.FreeID, s.ItemBuy";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst()) {
            do {
                Promotions oi = new Promotions();
                oi.setFREE_ID(cursor.getString(0));
                oi.setITEMCODE_BUY(cursor.getString(1));
                oi.setQTY_BUY(cursor.getString(2));
                oi.setPRICE_BUY(cursor.getString(3));
                bb.add(oi);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return bb;
    }

    public ArrayList<Promotions> groupItemByFreeID_PerFreeID(ArrayList<Promotions> qai)
    {
        ArrayList<Promotions> bb = new ArrayList<>();
        String q = "SELECT " +
                " s.FreeID AS FreeID, " +
                " SUM(s.Qty) AS Qty, " +
                " SUM(s.Price) AS Price, " +
                " s.Item AS Item " +
                " FROM " +
                " (" +
                "SELECT " +
                " '" + String.valueOf(qai.get(0).getFREE_ID()).replace("'", "''") + "' AS FreeID, " +
                " '" + String.valueOf(qai.get(0).getQTY_BUY()).replace("'", "''") + "' AS Qty, " +
                " '" + String.valueOf(qai.get(0).getPRICE_BUY()).replace("'", "''") + "' AS Price, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_BUY()).replace("'", "''") + "' AS Item ";
        for (int i = 1; i <= qai.size()-1; i++)
        {
            q = q + " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getFREE_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getPRICE_BUY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_BUY()).replace("'", "''") + "' ";
        }
        q = q + " ) s GROUP BY s.FreeID";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst()) {
            do {
                Promotions oi = new Promotions();
                oi.setFREE_ID(cursor.getString(0));
                oi.setQTY_BUY(cursor.getString(1));
                oi.setPRICE_BUY(cursor.getString(2));
                oi.setITEMCODE_BUY(cursor.getString(3));
                bb.add(oi);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return bb;
    }

    public ArrayList<OrderPromotion> groupPromotionRes(ArrayList<OrderPromotion> qai)
    {
        ArrayList<OrderPromotion> bb = new ArrayList<>();
        String q = "SELECT " +
                " s.PROMOTION_ID AS PROMOTION_ID, " +
                " s.ITEMCODE_ID AS ITEMCODE_ID, " +
                " SUM(s.QTY) AS QTY " +
                " FROM " +
                " (" +
                "SELECT " +
                " '" + String.valueOf(qai.get(0).getPROMOTION_ID()).replace("'", "''") + "' AS PROMOTION_ID, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_ID()).replace("'", "''") + "' AS ITEMCODE_ID, " +
                " '" + String.valueOf(qai.get(0).getQTY()).replace("'", "''") + "' AS QTY ";
        for (int i = 1; i <= qai.size()-1; i++)
        {
            q = q + " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getPROMOTION_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY()).replace("'", "''") + "' ";
        }
        q = q + " ) s GROUP BY s.ITEMCODE_ID";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst()) {
            do {
                OrderPromotion oi = new OrderPromotion();
                oi.setPROMOTION_ID(cursor.getString(0));
                oi.setITEMCODE_ID(cursor.getString(1));
                oi.setQTY(cursor.getString(2));
                bb.add(oi);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return bb;
    }

    public ArrayList<OrderPromotion> groupPromotionRes2(ArrayList<OrderPromotion> qai)
    {
        ArrayList<OrderPromotion> bb = new ArrayList<>();
        String q = "SELECT " +
                " s.PROMOTION_ID AS PROMOTION_ID, " +
                " s.ITEMCODE_ID AS ITEMCODE_ID, " +
                " s.UNIT_CODE AS UNIT_CODE, " +
                " SUM(s.QTY) AS QTY " +
                " FROM " +
                " (" +
                "SELECT " +
                " '" + String.valueOf(qai.get(0).getPROMOTION_ID()).replace("'", "''") + "' AS PROMOTION_ID, " +
                " '" + String.valueOf(qai.get(0).getITEMCODE_ID()).replace("'", "''") + "' AS ITEMCODE_ID, " +
                " '" + String.valueOf(qai.get(0).getQTY()).replace("'", "''") + "' AS QTY, " +
                " '" + String.valueOf(qai.get(0).getUNIT_CODE()).replace("'", "''") + "' AS UNIT_CODE ";
        for (int i = 1; i <= qai.size()-1; i++)
        {
            q = q + " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getPROMOTION_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getITEMCODE_ID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getQTY()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getUNIT_CODE()).replace("'", "''") + "' ";
        }
        q = q + " ) s GROUP BY s.ITEMCODE_ID, s.UNIT_CODE";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(q, null);
        if (cursor.moveToFirst()) {
            do {
                OrderPromotion oi = new OrderPromotion();
                oi.setPROMOTION_ID(cursor.getString(0));
                oi.setITEMCODE_ID(cursor.getString(1));
                oi.setQTY(cursor.getString(3));
                oi.setUNIT_CODE(cursor.getString(2));
                bb.add(oi);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return bb;
    }

    public ArrayList<Promotions> checkPromotionDiscountPrice(String FREE_ID, String Qty, String Price, String FREE_BY) {
        ArrayList<Promotions> dd = new ArrayList<>();
        String query = "SELECT FREE_ID, DISCOUNT," +
                "  DISCOUNT_PERCENT," +
                "  ITEMCODE_FREE," +
                "  GROUP_FREE," +
                "  BRAND_FREE," +
                "  WEIGHT_FREE," +
                "  FLAVOUR_FREE," +
                "  QTY_FREE," +
                "  STEP_CODE " +
                " FROM Promotions " +
                " WHERE FREE_ID = ?" +
                " AND" +
                "   CASE WHEN QTY_BUY != '-'" +
                "   THEN CAST(QTY_BUY AS INTEGER) <= CAST(? AS INTEGER)" +
                "   ELSE CAST(PRICE_BUY AS DECIMAL) <= CAST(? AS DECIMAL)" +
                "   END " +
                "   ORDER BY " +
                "   CASE WHEN QTY_BUY != '-'" +
                "   THEN CAST(QTY_BUY AS INTEGER)" +
                "   ELSE CAST(PRICE_BUY AS DECIMAL)" +
                "   END " +
                " DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(FREE_ID), String.valueOf(Qty), String.valueOf(Price)});
        if (cursor.moveToFirst()) {
            do {
                Promotions pro = new Promotions();
                pro.setFREE_ID(cursor.getString(0));
                pro.setDISCOUNT(cursor.getString(1));
                pro.setDISCOUNT_PERCENT(cursor.getString(2));
                pro.setITEMCODE_FREE(cursor.getString(3));
                pro.setGROUP_FREE(cursor.getString(4));
                pro.setBRAND_FREE(cursor.getString(5));
                pro.setWEIGHT_FREE(cursor.getString(6));
                pro.setFLAVOUR_FREE(cursor.getString(7));
                pro.setQTY_FREE(cursor.getString(8));
                pro.setSTEP_CODE(cursor.getString(9));
                pro.setFREE_BY(FREE_BY);
                dd.add(pro);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return dd;
    }

    public ArrayList<OrderDetail> getAllItemInAfterBill(ArrayList<OrderDetail> qai) {
        ArrayList<OrderDetail> itemList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT" +
                "  s.ITEMCODE_ID," +
                "  CASE WHEN SUM(s.QTY) IS NULL" +
                "   THEN '0'" +
                "   ELSE SUM(s.QTY)" +
                "   END AS QTY,"+
                "  CASE WHEN SUM(s.PRICE) IS NULL" +
                "   THEN '0.0'" +
                "   ELSE SUM(s.PRICE)" +
                "   END AS PRICE" +
                "  FROM" +
                "  (" +
                "  SELECT DISTINCT" +
                "    '' AS ITEMCODE_ID," +
                "   '' AS QTY," +
                "   '' AS PRICE ";
        // Each line's price is taken net of its item discount.
        for(int i=0;i<=qai.size()-1;i++)
        {
            selectQuery = selectQuery +
                    " UNION SELECT " +
                    " '" + String.valueOf(qai.get(i).getItemCodeID()).replace("'", "''") + "', " +
                    " '" + String.valueOf(qai.get(i).getTotalOrderAmountAsSmallestUnit()).replace("'", "''") + "', " +
                    " '" + String.valueOf(Double.parseDouble(qai.get(i).getTotalPrice()) - Double.parseDouble(qai.get(i).getOrderItemDiscount())) + "' ";
        }
        selectQuery = selectQuery + " ) s WHERE s.ITEMCODE_ID != '' GROUP BY s.ITEMCODE_ID " ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                OrderDetail od = new OrderDetail();
                od.setItemCodeID(cursor.getString(0));
                od.setTotalOrderAmountAsSmallestUnit(cursor.getString(1));
                od.setTotalPrice(cursor.getString(2));
                itemList.add(od);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if(cursor!=null) cursor.close();
        return itemList;
    }


    public ArrayList<OrderPromotion> getCalculatePromotionByFreeID(String COUP_ID, String FREE_ID, String ITEM_NUMBER, String ITEM_PRICE, ArrayList<OrderDetail> orderDetails, String itemFilter, String si) {
        ArrayList<OrderPromotion> dd = new ArrayList<>();
        String query = "SELECT DISTINCT" +
                "  a.FREE_ID," +
                "  a.ITEMCODE_FREE," +
                "  a.GROUP_FREE," +
                "  a.FLAVOUR_FREE," +
                "  a.WEIGHT_FREE," +
                "  a.BRAND_FREE," +
                "  a.QTY_FREE," +
                "  a.DISCOUNT," +
                "  a.DISCOUNT_PERCENT," +
                "  a.STEP_CODE " +
                " FROM Promotions a" +
                " WHERE a.FREE_ID = ? " +
                "  AND   CASE WHEN a.PRICE_BUY != '-' " +
                " THEN CAST(a.PRICE_BUY AS DECIMAL) <= ?" +
                " ELSE CAST(a.QTY_BUY AS INTEGER) <= ?" +
                " END " +
                " ORDER BY " +
                " CASE WHEN a.PRICE_BUY != '-' " +
                " THEN CAST(a.PRICE_BUY AS DECIMAL) " +
                " ELSE CAST(a.QTY_BUY AS INTEGER) END" +
                " DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(FREE_ID), String.valueOf(ITEM_PRICE), String.valueOf(ITEM_NUMBER)});
        Log.e("echo", "pro"+"\n"
                +query);
        cursor.moveToFirst();
        // The best matching step decides the kind: free item, fixed discount or percent discount.
        try {
            if (!cursor.getString(6).equals("-"))
            {
                dd.addAll(getFreeItemToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(6),
                        "COMBO_FREEITEM", cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
            }
            else if (!cursor.getString(7).equals("-"))
            {
                dd.addAll(getDiscountToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(7),
                        "COMBO_DISCOUNT", cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
            }
            else if (!cursor.getString(8).equals("-"))
            {
                if (itemFilter.equals(""))
                {
                    dd.addAll(getDiscountPercentToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(8),"COMBO_DISCOUNT",
                            cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,orderDetails,cursor.getString(9)));
                }
                else
                {
                    dd.addAll(getDiscountPercentToOrderPromotion2(COUP_ID,FREE_ID,cursor.getString(8),"COMBO_DISCOUNT",
                            cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),orderDetails,si,ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
                }

            }
        }
        catch (Exception ex)
        {

        }
        if(cursor!=null) cursor.close();
        return dd;
    }


    public ArrayList<OrderPromotion> getCalculatePromotionByFreeID_2(String COUP_ID, String FREE_ID, String ITEM_NUMBER, String ITEM_PRICE, ArrayList<OrderDetail> orderDetails, String itemFilter, String si) {
        ArrayList<OrderPromotion> dd = new ArrayList<>();
        String query = "SELECT DISTINCT" +
                "  a.FREE_ID," +
                "  a.ITEMCODE_FREE," +
                "  a.GROUP_FREE," +
                "  a.FLAVOUR_FREE," +
                "  a.WEIGHT_FREE," +
                "  a.BRAND_FREE," +
                "  a.QTY_FREE," +
                "  a.DISCOUNT," +
                "  a.DISCOUNT_PERCENT," +
                "  a.STEP_CODE " +
                " FROM Promotions a" +
                " WHERE a.FREE_ID = ? " +
                "  AND   CASE WHEN a.PRICE_BUY != '-' " +
                " THEN CAST(a.PRICE_BUY AS DECIMAL) <= ?" +
                " ELSE CAST(a.QTY_BUY AS INTEGER) <= ?" +
                " END " +
                " ORDER BY " +
                " CASE WHEN a.PRICE_BUY != '-' " +
                " THEN CAST(a.PRICE_BUY AS DECIMAL) " +
                " ELSE CAST(a.QTY_BUY AS INTEGER) END" +
                " DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(FREE_ID), String.valueOf(ITEM_PRICE), String.valueOf(ITEM_NUMBER)});
        cursor.moveToFirst();
        try {
            if (!cursor.getString(6).equals("-"))
            {
                dd.addAll(getFreeItemToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(6),
                        "COMBO_FREEITEM", cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
            }
            else if (!cursor.getString(7).equals("-"))
            {
                dd.addAll(getDiscountToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(7),
                        "COMBO_DISCOUNT", cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
            }
            else if (!cursor.getString(8).equals("-"))
            {
                if (itemFilter.equals(""))
                {
                    dd.addAll(getDiscountPercentToOrderPromotion(COUP_ID,FREE_ID,cursor.getString(8),"COMBO_DISCOUNT",
                            cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),ITEM_NUMBER,ITEM_PRICE,orderDetails,cursor.getString(9)));
                }
                else
                {
                    dd.addAll(getDiscountPercentToOrderPromotion2(COUP_ID,FREE_ID,cursor.getString(8),"COMBO_DISCOUNT",
                            cursor.getString(1), cursor.getString(2),cursor.getString(4),cursor.getString(3),cursor.getString(5),orderDetails,si,ITEM_NUMBER,ITEM_PRICE,cursor.getString(9)));
                }

            }
        }
        catch (Exception ex)
        {

        }
        if(cursor!=null) cursor.close();
        return dd;
    }
}
