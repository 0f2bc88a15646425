package com.valvitro.fplus.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenTotalPrice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public Boolean IsFixItemCode_OnPack(String FreeID) {
        Boolean isFixItemCode = false;
        String emString = "";
        emString += " SELECT ITEMCODE_BUY FROM Promotions ";
        emString += " WHERE FREE_ID = ? ";
        emString += "LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(FreeID)});
        // A promotion bound to one item code has ITEMCODE_BUY set to something other than "-"
        if (c.moveToFirst() && !c.getString(0).equals("-")) {
            isFixItemCode = true;
        }
        if (c != null) c.close();
        db.close();
        return isFixItemCode;
    }

    public Boolean NewStoreHaveOrder(String StoreID) {
        Boolean noOrder = false;
        String emString = "";
        emString += " SELECT COUNT(*) FROM AllTransactions ";
        emString += " WHERE StoreID = ? ";
        emString += " AND OrderStatusID != '5' LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(StoreID)});
        // True when the store has no transaction other than status 5
        if (c.moveToFirst() && c.getString(0).equals("0")) {
            noOrder = true;
        }
        if (c != null) c.close();
        db.close();
        return noOrder;
    }

    public int getStockRemain(String ItemCodeID) {

        String emString = "SELECT " +
                " StockRemain " +
                " FROM Stocks " +
                " WHERE ItemCodeID = ? " +
                " LIMIT 1 ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(ItemCodeID)});
        c.moveToFirst();
        int ChkEmpty = 0;
        try {
            ChkEmpty = c.getInt(0);
        } catch (Exception ex) {
            ChkEmpty = 0;
        }
        if (c != null) c.close();
        return ChkEmpty;
    }

    public int getQuotaRemain(String ProCode) {

        String emString = "SELECT " +
                " (CAST(QUOTA AS INTEGER) - CAST(QUOTA_USE AS INTEGER)) " +
                " FROM Quota " +
                " WHERE PRO_CODE = ? " +
                " LIMIT 1 ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(ProCode)});
        c.moveToFirst();
        int ChkEmpty = 0;
        try {
            ChkEmpty = c.getInt(0);
        } catch (Exception ex) {
            ChkEmpty = 0;
        }
        if (c != null) c.close();
        return ChkEmpty;
    }

    public boolean InQuota(String ProCode) {

        String emString = "SELECT " +
                " * " +
                " FROM Quota " +
                " WHERE PRO_CODE = ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(ProCode)});
        c.moveToFirst();
        boolean ChkEmpty = c.moveToFirst();
        if (c != null) c.close();
        return ChkEmpty;
    }

    private String getFirstItemCodeIDFromGroup(String GROUP_FREE, String WEIGHT_FREE, String BRAND_FREE, String FLAVOUR_FREE) {
        String setItemCodeID = "-";
        ArrayList<String> args = new ArrayList<String>();

        String emString = "SELECT ItemCodeID from Products where ItemCodeID IS NOT NULL ";
        if (!GROUP_FREE.equals("-")) {
            emString += " AND CatalogName = ? ";
            args.add(GROUP_FREE);
        }
        if (!WEIGHT_FREE.equals("-")) {
            emString += " AND ItemWeight = ? ";
            args.add(WEIGHT_FREE);
        }
        if (!BRAND_FREE.equals("-")) {
            emString += " AND BrandName = ? ";
            args.add(BRAND_FREE);
        }
        if (!FLAVOUR_FREE.equals("-")) {
            emString += " AND FlavorName = ? ";
            args.add(FLAVOUR_FREE);
        }
        emString += " LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, args.toArray(new String[0]));
        c.moveToFirst();
        try {
            setItemCodeID = c.getString(0);
        } catch (Exception ex) {
        }
        c.moveToFirst();
        if (c != null) c.close();
        db.close();
        return setItemCodeID;
    }

    public String getResaltPromotion(String PromotionID, String ResultIfNotBAHT, String ResultIfBAHT, String UnitofNotBaht) {
        String setItemCodeID = "- null";
        String emString = "";
        emString += " SELECT ";
        emString += " CASE WHEN (SELECT QTY_BUY FROM Promotions WHERE FREE_ID = ? LIMIT 1) != '-' THEN ? ";
        emString += " ELSE 'บาท' ";
        emString += " END ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(PromotionID), String.valueOf(getSUnitName(UnitofNotBaht))});
        c.moveToFirst();
        try {
            setItemCodeID = (!c.getString(0).equals("บาท")) ? ResultIfNotBAHT + " " + c.getString(0) : ResultIfBAHT + " " + c.getString(0);
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return setItemCodeID;
    }

    public String getOneFieldProductValues(String Field, String Where) {
        String setItemCodeID = "-";
        String emString = "";
        emString += " SELECT " + Field + " FROM ProductValues ";
        emString += (!Where.equals("-")) ? Where : "";
        emString += " LIMIT 1 ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, null);
        c.moveToFirst();
        try {
            setItemCodeID = c.getString(0);
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return setItemCodeID;
    }

    public String checkSyncExOrder(String ExNo) {
        String setItemCodeID = "-";
        String emString = "";
        emString += " SELECT ";
        emString += " Sync ";
        emString += " FROM ExOrder ";
        emString += " WHERE ExNO = ? ";
        emString += " LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(ExNo)});
        c.moveToFirst();
        try {
            setItemCodeID = c.getString(0);
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return setItemCodeID;
    }

    public ArrayList<OrderPromotion> GetOrderPromotion_OnPack_Group(Promotions ThisPromotion, boolean CheckEachItem, String Type) {

        ArrayList<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();
        ArrayList<String> args = new ArrayList<String>();
        String emString = "";
        emString += "SELECT ";
        emString += " PROMOTION_TYPE AS PROMOTION_TYPE ,";
        emString += " FREE_BY AS FREE_BY ,";
        emString += " FREE_ID AS FREE_ID ,";
        emString += " PROMOTION_NAME AS PROMOTION_NAME ,";
        emString += " PROMOTION_DESC AS PROMOTION_DESC ,";
        emString += " WEIGHT_BUY AS WEIGHT_BUY ,";
        emString += " GROUP_BUY AS GROUP_BUY ,";
        emString += " FLAVOUR_BUY AS FLAVOUR_BUY ,";
        emString += " BRAND_BUY AS BRAND_BUY ,";
        emString += " ITEMCODE_BUY AS ITEMCODE_BUY ,";
        emString += " QTY_BUY AS QTY_BUY ,";
        emString += " PRICE_BUY AS PRICE_BUY ,";
        emString += " WEIGHT_FREE AS WEIGHT_FREE ,";
        emString += " GROUP_FREE AS GROUP_FREE ,";
        emString += " FLAVOUR_FREE AS FLAVOUR_FREE ,";
        emString += " BRAND_FREE AS BRAND_FREE ,";
        emString += " ITEMCODE_FREE AS ITEMCODE_FREE ,";
        emString += " QTY_FREE AS QTY_FREE ,";
        emString += " DISCOUNT AS DISCOUNT ,";
        emString += " DISCOUNT_PERCENT AS DISCOUNT_PERCENT ,";
        emString += " STEP_CODE AS STEP_CODE ";
        emString += " FROM Promotions";
        emString += " WHERE FREE_ID = ? ";
        args.add(String.valueOf(ThisPromotion.getFREE_ID()));
        if (CheckEachItem) {
            emString += " AND ITEMCODE_BUY = ? ";
            args.add(String.valueOf(ThisPromotion.getITEMCODE_BUY()));
        }
        emString += " ORDER BY CAST(QTY_BUY AS INTEGER) DESC, CAST(PRICE_BUY AS INTEGER) DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, args.toArray(new String[0]));
        int sumOfCartQty = Integer.parseInt(ThisPromotion.getQTY_BUY());
        double sumOfCartPrice = Double.parseDouble(ThisPromotion.getPRICE_BUY());
        if (c.moveToFirst()) {
            do {
                OrderPromotion orderPromotion = new OrderPromotion();
                int TotalQTYFree = 0;
                //1.1.0 Get How Many DropDown Must Get
                if (!c.getString(c.getColumnIndex("QTY_BUY")).equals("-")) {
                    TotalQTYFree = Integer.parseInt(c.getString(c.getColumnIndex("QTY_FREE"))) * (sumOfCartQty / Integer.parseInt(c.getString(c.getColumnIndex("QTY_BUY"))));
                    sumOfCartQty = (sumOfCartQty % Integer.parseInt(c.getString(c.getColumnIndex("QTY_BUY"))));
                } else {
                    Double val1 = Double.valueOf(sumOfCartPrice / Double.parseDouble(c.getString(c.getColumnIndex("PRICE_BUY"))));
                    TotalQTYFree = val1.intValue() * Integer.parseInt(c.getString(c.getColumnIndex("QTY_FREE")));
                    double val2 = (Integer.parseInt(c.getString(c.getColumnIndex("PRICE_BUY"))));
                    sumOfCartPrice = (sumOfCartPrice % val2);
                }
                if (TotalQTYFree > 0) {
                    //1.2.0 Set Main
                    orderPromotion.setCOUP_ID("-");
                    orderPromotion.setORDER_ID("-");
                    orderPromotion.setPROMOTION_ID(ThisPromotion.getFREE_ID());
                    orderPromotion.setPROMOTION_NAME(getPromotionDesc(ThisPromotion.getFREE_ID()));
                    //1.1.0 Set Each Item Result
                    String setItemCodeID = (!c.getString(c.getColumnIndex("ITEMCODE_FREE")).equals("-")) ? c.getString(c.getColumnIndex("ITEMCODE_FREE")) : getFirstItemCodeIDFromGroup(c.getString(c.getColumnIndex("GROUP_FREE")), c.getString(c.getColumnIndex("WEIGHT_FREE")), c.getString(c.getColumnIndex("BRAND_FREE")), c.getString(c.getColumnIndex("FLAVOUR_FREE")));
                    orderPromotion.setITEMCODE_ID(setItemCodeID);
                    orderPromotion.setQTY(String.valueOf(TotalQTYFree));
                    orderPromotion.setUNIT_NAME(getSUnitName(setItemCodeID));
                    orderPromotion.setTYPE(Type);
                    orderPromotion.setQTY_BUY(ThisPromotion.getQTY_BUY());
                    orderPromotion.setPRICE_BUY(ThisPromotion.getPRICE_BUY());
                    orderPromotion.setSTEP_CODE(c.getString(c.getColumnIndex("STEP_CODE")));
                    //1.3.0 Add to list
                    orderPromotionList.add(orderPromotion);
                }

            } while (c.moveToNext());
        }

        c.moveToFirst();
        //Close
        if (c != null) c.close();
        return orderPromotionList;
    }

    public ArrayList<OrderPromotion> CalculateOnpackDiscount(Promotions ThisPromotion, Context ctx) {
        GenTotalPrice genTotalPrice = new GenTotalPrice(ctx);
        GenSmallToFullUnit2 genSmallToFullUnit = new GenSmallToFullUnit2(ctx);
        DecimalFormat df = new DecimalFormat("0.00");
        ArrayList<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();
        String emString = "";
        emString += "SELECT DISTINCT ";
        emString += " FREE_ID AS FREE_ID ,";
        emString += " QTY_BUY AS QTY_BUY ,";
        emString += " PRICE_BUY AS PRICE_BUY ,";
        emString += " DISCOUNT AS DISCOUNT ,";
        emString += " DISCOUNT_PERCENT AS DISCOUNT_PERCENT ,";
        emString += " STEP_CODE AS STEP_CODE ";
        emString += " FROM Promotions";
        emString += " WHERE FREE_ID = ? ";
        emString += " ORDER BY QTY_BUY DESC, PRICE_BUY DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(ThisPromotion.getFREE_ID())});
        double sumOfCartQty = Double.parseDouble(ThisPromotion.getQTY_BUY());
        double sumOfCartPrice = Double.parseDouble(ThisPromotion.getPRICE_BUY());

        //QTYSize
        String QTYSize = getProductQSize(ThisPromotion.getITEMCODE_BUY());
        String[] UnitNames = getProductUnitName(ThisPromotion.getITEMCODE_BUY()).split("/");
        getProductFeild(ThisPromotion.getITEMCODE_BUY(), "SellPrice");
        String[] QSizes = genSmallToFullUnit.getRuleQSize(QTYSize).split("/");

        if (c.moveToFirst()) {
            do {
                //0.1.0 Get How Many Must Get
                if (!c.getString(c.getColumnIndex("QTY_BUY")).equals("-")) {
                    double val1 = sumOfCartQty / Double.parseDouble(c.getString(c.getColumnIndex("QTY_BUY")));
                    double TotalQTY_BUY;
                    if (Double.valueOf(val1).intValue() > 0) {
                        TotalQTY_BUY = sumOfCartQty % Double.parseDouble(c.getString(c.getColumnIndex("QTY_BUY")));
                        double val2 = (sumOfCartQty - TotalQTY_BUY);
                        String SUnitName = "";
                        //1.0.0 Convert to Unit
                        for (int i = 0; i <= QSizes.length - 1; i++) {
                            if (val2 >= Integer.parseInt(QSizes[i])) {
                                SUnitName = UnitNames[i];
                                break;
                            }
                        }
                        String UnitCodeID = getUnitCodeByUnitName(SUnitName);

                        Double TotalDiscount = (!c.getString(c.getColumnIndex("DISCOUNT")).equals("-")) ? (Double.parseDouble(c.getString(c.getColumnIndex("DISCOUNT"))) * (val2)) : (Double.parseDouble(genTotalPrice.GetOneProductPrice(ThisPromotion.getITEMCODE_BUY(), UnitCodeID)) / 100) * Double.parseDouble(c.getString(c.getColumnIndex("DISCOUNT_PERCENT"))) * val2;
                        String QTY_BUY = String.valueOf(Double.valueOf((val2)).intValue());
                        if (val2 > 0) {
                            OrderPromotion orderPromotion = new OrderPromotion();
                            orderPromotion.setCOUP_ID("-");
                            orderPromotion.setORDER_ID("");
                            orderPromotion.setPROMOTION_ID(c.getString(c.getColumnIndex("FREE_ID")));
                            orderPromotion.setPROMOTION_NAME(getPromotionDesc(c.getString(c.getColumnIndex("FREE_ID"))));
                            orderPromotion.setITEMCODE_ID(ThisPromotion.getITEMCODE_BUY());
                            orderPromotion.setQTY(String.valueOf(df.format(TotalDiscount)));
                            orderPromotion.setUNIT_NAME(SUnitName);
                            orderPromotion.setTYPE("ONPACK_DISCOUNT");
                            orderPromotion.setQTY_BUY(QTY_BUY);
                            orderPromotion.setUNIT_CODE(ThisPromotion.getFREE_BY());
                            orderPromotion.setPRICE_BUY(String.valueOf(genTotalPrice.GetOneProductPrice(ThisPromotion.getITEMCODE_BUY(), UnitCodeID)));
                            orderPromotion.setSTEP_CODE(c.getString(c.getColumnIndex("STEP_CODE")));
                            //1.3.0 Add to list
                            orderPromotionList.add(orderPromotion);
                        } else {
                            TotalQTY_BUY = sumOfCartQty;
                        }
                    } else {
                        TotalQTY_BUY = sumOfCartQty;
                    }
                    // Only the remainder is carried to the next step
                    sumOfCartQty = TotalQTY_BUY;
                } else {
                    double PriceBuy = Double.parseDouble(c.getString(c.getColumnIndex("PRICE_BUY")));
                    if (Double.valueOf(sumOfCartPrice / PriceBuy).intValue() > 0) {
                        double TotalPRICE_BUY = sumOfCartPrice % Double.parseDouble(c.getString(c.getColumnIndex("PRICE_BUY")));
                        double val2 = (sumOfCartPrice - TotalPRICE_BUY);
                        String SUnitName = "";
                        //1.0.0 Convert to Unit
                        for (int i = 0; i <= QSizes.length - 1; i++) {
                            if (val2 >= Integer.parseInt(QSizes[i])) {
                                SUnitName = UnitNames[i];
                                break;
                            }
                        }
                        String UnitCodeID = getUnitCodeByUnitName(SUnitName);

                        Double TotalDiscount = (!c.getString(c.getColumnIndex("DISCOUNT")).equals("-")) ? (Double.parseDouble(c.getString(c.getColumnIndex("DISCOUNT"))) * (val2)) : (Double.parseDouble(genTotalPrice.GetOneProductPrice(ThisPromotion.getITEMCODE_BUY(), UnitCodeID)) / 100) * Double.parseDouble(c.getString(c.getColumnIndex("DISCOUNT_PERCENT"))) * val2;
                        String QTY_BUY = String.valueOf(Double.valueOf((val2)).intValue());
                        if (val2 > 0) {
                            OrderPromotion orderPromotion = new OrderPromotion();
                            orderPromotion.setCOUP_ID("-");
                            orderPromotion.setORDER_ID("");
                            orderPromotion.setPROMOTION_ID(c.getString(c.getColumnIndex("FREE_ID")));
                            orderPromotion.setPROMOTION_NAME(getPromotionDesc(c.getString(c.getColumnIndex("FREE_ID"))));
                            orderPromotion.setITEMCODE_ID(ThisPromotion.getITEMCODE_BUY());
                            orderPromotion.setQTY(String.valueOf(df.format(TotalDiscount)));
                            orderPromotion.setUNIT_NAME(SUnitName);
                            orderPromotion.setTYPE("ONPACK_DISCOUNT");
                            orderPromotion.setQTY_BUY(QTY_BUY);
                            orderPromotion.setUNIT_CODE(ThisPromotion.getFREE_BY());
                            orderPromotion.setPRICE_BUY(String.valueOf(genTotalPrice.GetOneProductPrice(ThisPromotion.getITEMCODE_BUY(), UnitCodeID)));
                            orderPromotion.setSTEP_CODE(c.getString(c.getColumnIndex("STEP_CODE")));
                            //1.3.0 Add to list
                            orderPromotionList.add(orderPromotion);
                            sumOfCartPrice = TotalPRICE_BUY;
                        }
                    }
                }
            } while (c.moveToNext());
        }

        c.moveToFirst();
        //Close
        if (c != null) c.close();
        return orderPromotionList;
    }

    public String querySaleZone(String SaleCode) {
        String saleZone = "-";
        String emString = "";
        emString += "SELECT SALE_ZONE FROM SaleBC ";
        emString += "WHERE SALECODE = ? ";
        emString += "LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(SaleCode)});
        c.moveToFirst();
        try {
            saleZone = c.getString(0);
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return saleZone;
    }

    public int getRunningCN_NO(String Prefix) {
        String emString = "";
        emString += "SELECT  CAST(SUBSTR(CN_NO,10,4) AS INT) FROM ExOrder ";
        emString += "WHERE SUBSTR(CN_NO,1,4) = ? ";
        emString += " ORDER BY CN_NO DESC LIMIT 1";
        Log.e("echo", "CNNO\n" + emString);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(Prefix)});
        c.moveToFirst();
        // Next running number; 1 when nothing matches yet
        int running = 1;
        try {
            running = 1 + c.getInt(0);
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return running;
    }

    // The first two parameters are not used
    public String getRunningIMG_ID(String Unused1, String Unused2, String Prefix) {
        String emString = "";
        emString += "SELECT  CAST(SUBSTR(IMG_ID,11,3) AS INT) FROM ImageCustomer ";
        emString += "WHERE SUBSTR(IMG_ID,3,4) = ? ";
        emString += " ORDER BY IMG_ID DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(Prefix)});
        c.moveToFirst();
        String running = "001";
        try {
            running = String.format("%03d", Integer.valueOf(c.getInt(0) + 1));
        } catch (Exception ex) {
        }
        if (c != null) c.close();
        db.close();
        return running;
    }

    public ArrayList<RouteMode> getRouteStoreRes(String StoreSet, String Day, String Route, String StoreIdType) {
        ArrayList<RouteMode> routeList = new ArrayList<RouteMode>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = df.format(calendar.getTime()) + " 23:59:59";
        // From the first day of the current month
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String startDate = df.format(calendar.getTime()) + " 00:00:00";
        String emString = "";
        emString += "SELECT ";
        emString += " a.StoreID, ";
        emString += " a.StoreName, ";
        emString += " a.StoreAddress, ";
        emString += " (CASE IFNULL((SELECT IFNULL(c.VisitComment, 'NULL') FROM RouteSave c WHERE c.Day = ? AND c.StoreID = a.StoreID AND c.SQLiteDateFormat BETWEEN '"
                + startDate + "' AND '" + endDate + "' ORDER BY c.SQLiteDateFormat  DESC LIMIT 1) , 'NULL') ";
        emString += "  WHEN 'NULL' THEN '\u0e23\u0e2d\u0e40\u0e22\u0e35\u0e48\u0e22\u0e21' ";
        emString += "  WHEN '\u0e02\u0e32\u0e22\u0e41\u0e25\u0e49\u0e27' THEN '\u0e02\u0e32\u0e22\u0e41\u0e25\u0e49\u0e27' ";
        emString += "  ELSE '\u0e40\u0e22\u0e35\u0e48\u0e22\u0e21\u0e41\u0e25\u0e49\u0e27' ";
        emString += "  END ";
        emString += "  ) AS Visit, ";
        emString += " IFNULL((SELECT c.CHECK_OUT FROM VisitCheck c WHERE c.ROUTE = ? AND VISIT_DAY = ? ";
        // Type "D" stores the store id in NOTE, otherwise in CUNO
        emString += (StoreIdType.equals("D")) ? " AND c.NOTE = a.StoreID " : " AND c.CUNO = a.StoreID ";
        emString += " AND CUS_TYPE = 'A' ORDER BY c.CHECK_IN DESC LIMIT 1),'') AS CheckOut FROM RouteStore a WHERE a.StoreSet = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(emString, new String[]{String.valueOf(Day), String.valueOf(Route), String.valueOf(Day), String.valueOf(StoreSet)});
        if (c.moveToFirst()) {
            do {
                RouteMode routeMode = new RouteMode();
                routeMode.setStoreID(c.getString(c.getColumnIndex("StoreID")));
                routeMode.setStoreName(c.getString(c.getColumnIndex("StoreName")));
                routeMode.setStoreAddress(c.getString(c.getColumnIndex("StoreAddress")));
                routeMode.setVisitStatus(c.getString(c.getColumnIndex("Visit")));
                if (c.getString(c.getColumnIndex("CheckOut")).equalsIgnoreCase("-")) {
                    routeMode.setCheckInStatus("CheckIn");
                } else {
                    routeMode.setCheckInStatus("CheckOut");
                }
                routeList.add(routeMode);
            } while (c.moveToNext());
        }
        if (c != null) c.close();
        return routeList;
    }
}
