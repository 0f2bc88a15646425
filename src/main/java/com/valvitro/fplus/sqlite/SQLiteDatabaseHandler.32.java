package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.QRPayReceive;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.pojo.Store;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {


    public ArrayList<RouteMode> getRouteStoreRes_NEW(String routeSet, String VisitDateFrom, String routePlan, String check_main) {

        ArrayList<RouteMode> array_list = new ArrayList<RouteMode>();
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar calendar = Calendar.getInstance();
        final String DALocalT = dateFormat.format(calendar.getTime()) + " 23:59:59";
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String MDTLocalT = dateFormat.format(calendar.getTime()) + " 00:00:00";

        String selectQuery = "SELECT  a.StoreID, " +
                " a.StoreName, " +
                " a.StoreAddress, " +
                " (CASE IFNULL((SELECT IFNULL(c.Remark, 'NULL') FROM RouteSave_NEW c WHERE c.RouteSet = ? AND c.StoreID = a.StoreID AND c.VisitDate BETWEEN '" + MDTLocalT + "' AND '" + DALocalT + "' ORDER BY c.VisitDate  DESC LIMIT 1) , 'NULL')" +
                "   WHEN 'NULL' THEN 'รอเยี่ยม'" +
                "   WHEN 'ขายแล้ว' THEN 'ขายแล้ว'" +
                "   ELSE 'เยี่ยมแล้ว'" +
                "   END" +
                "   ) AS Visit, " +
                " IFNULL((SELECT c.CHECK_OUT FROM VisitCheck c WHERE c.ROUTE = ? AND VISIT_DAY = ? ";
        if (check_main.equals("D")) {
            selectQuery += " AND c.NOTE = a.StoreID ";
        } else {
            selectQuery += " AND c.CUNO = a.StoreID ";
        }
        selectQuery += " AND CUS_TYPE = 'A' ORDER BY c.CHECK_IN DESC LIMIT 1),'') AS CheckOut, a.StoreSet AS StoreSet FROM RouteStore a WHERE a.StoreSet = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(routeSet), String.valueOf(routePlan), String.valueOf(VisitDateFrom), String.valueOf(routeSet)});

        if (res.moveToFirst()) {
            do {
                RouteMode data = new RouteMode();
                data.setStoreID(res.getString(res.getColumnIndex("StoreID")));
                data.setStoreName(res.getString(res.getColumnIndex("StoreName")));
                data.setStoreAddress(res.getString(res.getColumnIndex("StoreAddress")));
                data.setVisitStatus(res.getString(res.getColumnIndex("Visit")));
                if (res.getString(res.getColumnIndex("CheckOut")).equalsIgnoreCase("-")) {
                    data.setCheckInStatus("CheckIn");
                } else {
                    data.setCheckInStatus("CheckOut");
                }
                data.setStoreSet(res.getString(res.getColumnIndex("StoreSet")));
                array_list.add(data);
            } while (res.moveToNext());
        }

        if (res != null) {
            res.close();
        }
        return array_list;
    }

    public boolean IsVisit(String StoreSet, String StoreID) {
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar calendar = Calendar.getInstance();
        final String DALocalT = dateFormat.format(calendar.getTime()) + " 23:59:59";
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String MDTLocalT = dateFormat.format(calendar.getTime()) + " 00:00:00";


        String query = "SELECT COUNT(*) FROM RouteSave WHERE Day = ? AND StoreID = ? AND SQLiteDateFormat BETWEEN '" + MDTLocalT + "' AND '" + DALocalT + "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        c = db.rawQuery(query, new String[]{String.valueOf(StoreSet), String.valueOf(StoreID)});

        c.moveToFirst();
        boolean flag = false;
        try {
            if (c.getString(0).equals("0")) {
                flag = false;
            } else {
                flag = true;
            }
        } catch (Exception e) {
        }

        if (c != null) {
            c.close();
        }
        db.close();
        return flag;
    }

    public boolean IsVisit_NEW(String routeSet, String StoreID) {
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar calendar = Calendar.getInstance();
        final String DALocalT = dateFormat.format(calendar.getTime()) + " 23:59:59";
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String MDTLocalT = dateFormat.format(calendar.getTime()) + " 00:00:00";

        String query = "SELECT COUNT(*) FROM RouteSave_NEW WHERE RouteSet = ? AND StoreID = ? AND VisitDate BETWEEN '" + MDTLocalT + "' AND '" + DALocalT + "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        c = db.rawQuery(query, new String[]{String.valueOf(routeSet), String.valueOf(StoreID)});

        c.moveToFirst();
        boolean flag = false;
        try {
            if (c.getString(0).equals("0")) {
                flag = false;
            } else {
                flag = true;
            }
        } catch (Exception e) {
        }

        if (c != null) {
            c.close();
        }
        db.close();
        return flag;
    }

    public ArrayList<String> getCustomField_ArrayList(Boolean is_distinct, String FieldSelect, String From, String WhereField, String WhereValue, String OderBy) {
        ArrayList<String> array_list = new ArrayList<String>();

        String selectQuery = " SELECT ";
        String[] args = null;

        if (is_distinct) {
            selectQuery += " DISTINCT ";
        }
        selectQuery = selectQuery + " " + FieldSelect + " FROM " + From;

        if (!WhereField.equals("-")) {
            selectQuery = selectQuery + " WHERE " + WhereField + " LIKE ?";
            args = new String[]{String.valueOf(WhereValue)};
        }

        if (!OderBy.equals("-")) {
            selectQuery = selectQuery + " ORDER BY " + OderBy;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, args);

        if (res.moveToFirst()) {
            do {
                array_list.add(res.getString(0));
            } while (res.moveToNext());
        }

        if (res != null) {
            res.close();
        }
        return array_list;
    }

    public String getCustomField_String(Boolean is_distinct, String FieldSelect, String From, String WhereField, String OderBy) {
        String selectQuery = " SELECT ";
        String result = "-";

        if (is_distinct) {
            selectQuery += " DISTINCT ";
        }

        selectQuery = selectQuery + " " + FieldSelect + " FROM " + From;

        if (!WhereField.equals("-")) {
            selectQuery = selectQuery + " WHERE " + WhereField + " ";
        }

        if (!OderBy.equals("-")) {
            selectQuery = selectQuery + " ORDER BY " + OderBy;
        }

        selectQuery = selectQuery + " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, null);
        if (res.moveToFirst()) {
            try {
                result = res.getString(0);
            } catch (Exception e) {
                result = "-";
            }
        } else {
            result = null;
        }
        if (res != null) {
            res.close();
        }

        return result;

    }

    public List<QRPayReceive> getQRPayReceive(String OrderID) {
        List<QRPayReceive> array_list = new ArrayList<QRPayReceive>();

        String selectQuery = "SELECT a.transactionId, a.confirmId, a.resDesc, a.resCode ";
        selectQuery += " FROM QRPayReceive a ";
        selectQuery += " WHERE a.transactionId IS NOT NULL ";
        String[] args = null;
        if (!OrderID.equals("-")) {
            selectQuery = selectQuery + " AND a.transactionId = ? ";
            args = new String[]{OrderID};
        }

        selectQuery += " LIMIT 1 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, args);

        if (res.moveToFirst()) {
            do {
                QRPayReceive data = new QRPayReceive();
                data.settransactionId(res.getString(res.getColumnIndex("transactionId")));
                data.setconfirmId(res.getString(res.getColumnIndex("confirmId")));
                data.setresDesc(res.getString(res.getColumnIndex("resDesc")));
                data.setresCode(res.getString(res.getColumnIndex("resCode")));
                array_list.add(data);
            } while (res.moveToNext());
        }

        if (res != null) {
            res.close();
        }
        return array_list;
    }

    public boolean checkQRPayReceive(String OrderID) {
        String selectQuery = "SELECT a.transactionId, a.confirmId, a.resDesc, a.resCode ";
        selectQuery += " FROM QRPayReceive a ";
        selectQuery += " WHERE a.transactionId = ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(OrderID)});
        res.moveToFirst();
        boolean found = res.moveToFirst();

        if (res != null) {
            res.close();
        }
        return found;
    }


    public List<Store> SearchCustomer(String StoreID, String StoreName) {
        List<Store> array_list = new ArrayList<Store>();

        String selectQuery = "SELECT a.SaleCode, a.StoreAbout, a.StoreAddress, a.StoreArea, a.StoreContactHour, a.StoreDateUpdate, a.StoreDebtor, a.StoreDistrict, a.StoreEnable, a.StoreGroup, a.StoreID, a.StoreLocationLatitude, a.StoreLocationLongitude, a.StoreMobile, a.StoreName, a.StorePostcode, a.StoreProvince, a.StoreTel, a.StoreType, a.Store_s ";
        selectQuery += " FROM Stores a ";
        selectQuery += " WHERE a.StoreID IS NOT NULL ";
        List<String> args = new ArrayList<String>();
        if (!StoreID.equals("-")) {
            selectQuery = selectQuery + " AND a.StoreID LIKE ? ";
            args.add("%" + StoreID + "%");
        }
        if (!StoreName.equals("-")) {
            selectQuery = selectQuery + " AND a.StoreName LIKE ? ";
            args.add("%" + StoreName + "%");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, args.toArray(new String[0]));

        if (res.moveToFirst()) {
            do {
                Store data = new Store();
                data.setSaleCode(res.getString(res.getColumnIndex("SaleCode")));
                data.setStoreAbout(res.getString(res.getColumnIndex("StoreAbout")));
                data.setStoreAddress(res.getString(res.getColumnIndex("StoreAddress")));
                data.setStoreArea(res.getString(res.getColumnIndex("StoreArea")));
                data.setStoreContactHour(res.getString(res.getColumnIndex("StoreContactHour")));
                data.setStoreDateUpdate(res.getString(res.getColumnIndex("StoreDateUpdate")));
                data.setStoreDebtor(res.getString(res.getColumnIndex("StoreDebtor")));
                data.setStoreDistrict(res.getString(res.getColumnIndex("StoreDistrict")));
                data.setStoreEnable(res.getString(res.getColumnIndex("StoreEnable")));
                data.setStoreGroup(res.getString(res.getColumnIndex("StoreGroup")));
                data.setStoreID(res.getString(res.getColumnIndex("StoreID")));
                data.setStoreLocationLatitude(res.getString(res.getColumnIndex("StoreLocationLatitude")));
                data.setStoreLocationLongitude(res.getString(res.getColumnIndex("StoreLocationLongitude")));
                data.setStoreMobile(res.getString(res.getColumnIndex("StoreMobile")));
                data.setStoreName(res.getString(res.getColumnIndex("StoreName")));
                data.setStorePostcode(res.getString(res.getColumnIndex("StorePostcode")));
                data.setStoreProvince(res.getString(res.getColumnIndex("StoreProvince")));
                data.setStoreTel(res.getString(res.getColumnIndex("StoreTel")));
                data.setStoreType(res.getString(res.getColumnIndex("StoreType")));
                data.setStore_s(res.getString(res.getColumnIndex("Store_s")));
                array_list.add(data);
            } while (res.moveToNext());
        }

        if (res != null) {
            res.close();
        }
        return array_list;
    }

    public String getOneRouteByStoreID(String StoreID) {
        String query = "SELECT b.RouteName ";
        query += " FROM RouteStore a";
        query += " INNER JOIN RouteDetail b ON a.StoreSet = b.StoreSet ";
        query += " WHERE a.StoreID = ? ";
        query += " LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        c = db.rawQuery(query, new String[]{String.valueOf(StoreID)});

        c.moveToFirst();
        String result = "-";
        try {
            result = c.getString(0);
        } catch (Exception e) {
            result = "-";
        }

        if (c != null) {
            c.close();
        }
        db.close();
        return result;
    }

    public ArrayList<String> getAllRouteByStoreID(String StoreID) {
        ArrayList<String> array_list = new ArrayList<String>();

        String query = "SELECT b.RouteName ";
        query += " FROM RouteStore a";
        query += " INNER JOIN RouteDetail b ON a.StoreSet = b.StoreSet ";
        query += " WHERE a.StoreID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(StoreID)});

        if (res.moveToFirst()) {
            do {
                array_list.add(res.getString(0));
            } while (res.moveToNext());
        }
        res.moveToFirst();
        if (res != null) {
            res.close();
        }
        return array_list;
    }


    public String checkForRunningCustomerTemp(String StoreID) {
        String result = StoreID;
        String selectQuery = "SELECT ";
        selectQuery += " CASE WHEN substr(?, 6, 5) > substr(TempStoreID, 6, 5) ";
        selectQuery += " THEN ? ";
        selectQuery += " ELSE substr(TempStoreID, 1, 5) || printf('%05d', (substr(TempStoreID, 6, 5)+1)) ";
        selectQuery += " END ";
        selectQuery += " FROM StoreTemp";
        selectQuery += " WHERE substr(TempStoreID, 1, 5) = substr(?, 1, 5) ";
        selectQuery += " ORDER BY TempStoreID DESC ";
        selectQuery += " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(StoreID), String.valueOf(StoreID), String.valueOf(StoreID)});
        res.moveToFirst();

        try {
            if (res.getString(0) == null) {
                Log.e("echo", "1.1/" + result);
            } else {
                result = res.getString(0);
                Log.e("echo", "1.2/" + result);
            }
        } catch (Exception e) {
            Log.e("echo", "2/" + result);
        }
        if (res != null) {
            res.close();
        }

        return result;
    }
}
