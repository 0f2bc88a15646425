package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.pojo.SaleBC;
import com.valvitro.fplus.pojo.VisitNotSaleCause;
import com.valvitro.fplus.pojo.VisitRoute;
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.pojo.WithdrawProduct;
import com.valvitro.fplus.pojo.WithdrawRequest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private WithdrawProduct buildWithDrawDetailFromCursor(Cursor cursor) {
        WithdrawProduct e = new WithdrawProduct();
        e.setItemCodeID(cursor.getString(cursor.getColumnIndex("itemCodeID")));
        e.setAcceptStatus(cursor.getString(cursor.getColumnIndex("accept_status")));
        e.setQtyAccept(cursor.getString(cursor.getColumnIndex("qty_accept")));
        e.setQtyRemain(cursor.getString(cursor.getColumnIndex("qty_remain")));
        e.setQtyWithdraw(cursor.getString(cursor.getColumnIndex("qty_withdraw")));
        e.setSeq(cursor.getString(cursor.getColumnIndex("seq")));
        e.setUnitCode(cursor.getString(cursor.getColumnIndex("unitCode")));
        return e;
    }

    public int deleteRequestedStoreTemp(String tempStoreID) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("StoreTemp", "TempStoreID" + " = ?",
                new String[]{tempStoreID});
    }

    // *************************(Start) API - Withdraw ***************************************

    public List<WithdrawRequest> getAllWithdrawRequestList() {
        List<WithdrawRequest> list = new ArrayList<>(); // return list
        String selectQuery = "SELECT  * FROM Withdraw";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WithdrawRequest model = buildWithDrawFromCursor(cursor);
                model.setRequestDetail(getWithdrawProductList(model.getRequestNo())); // set product detail
                list.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public List<WithdrawRequest> getAllNeedSyncWithdrawRequestList() {
        List<WithdrawRequest> list = new ArrayList<>(); // return list
        String selectQuery = "SELECT  * FROM Withdraw";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WithdrawRequest model = buildWithDrawFromCursor(cursor);
                model.setRequestDetail(getWithdrawProductList(model.getRequestNo())); // set product detail
                if (model.getIsSendToService().equals("YES")) {
                    list.add(model);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public List<WithdrawRequest> getWithdrawRequestList(String fromDate, String toDate, String requestNo) {
        List<WithdrawRequest> list = new ArrayList<>(); // return list
        String selectQuery = "SELECT  * FROM Withdraw";
        List<String> args = new ArrayList<>();

        boolean notAddAnd = true; // no need add ' AND '

        if (!(fromDate.isEmpty() && toDate.isEmpty() && requestNo.isEmpty())) {// if parameter not empty

            selectQuery = selectQuery + " WHERE ";
            // generate query
            if (!fromDate.isEmpty()) {
                selectQuery = selectQuery + "RQ_DATE >= ?";
                args.add(fromDate);
                notAddAnd = false;
            }

            if (!toDate.isEmpty()) {
                if (!notAddAnd) {
                    selectQuery = selectQuery + " AND ";
                }
                selectQuery = selectQuery + "RQ_DATE <= ?";
                args.add(toDate);
                notAddAnd = false;
            }

            if (!requestNo.isEmpty()) {
                if (!notAddAnd) {
                    selectQuery = selectQuery + " AND ";
                }
                selectQuery = selectQuery + "RQ_NO like ?";
                args.add("%" + requestNo + "%");
            }
        }

        selectQuery = selectQuery + " ORDER BY RQ_NO DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                WithdrawRequest model = buildWithDrawFromCursor(cursor);
                model.setRequestDetail(getWithdrawProductList(model.getRequestNo()));// set product detail
                list.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public List<WithdrawProduct> getWithdrawProductList(String rqNO) {
        List<WithdrawProduct> list = new ArrayList<>(); // return list

        // *** query
        String selectQuery = "SELECT  * FROM WithdrawDetail WHERE RQ_NO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rqNO)});
        if (cursor.moveToFirst()) {
            do {
                WithdrawProduct model = buildWithDrawDetailFromCursor(cursor);
                list.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public String getWithdrawLatestRQNO(String yearCode, String monthCode) {
        new ArrayList<>();
        String selectQuery = "SELECT RQ_NO FROM Withdraw ORDER BY RQ_NO DESC LIMIT 1";

        // *** query
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            String lastRQ_NO = cursor.getString(cursor.getColumnIndex("RQ_NO"));
            String lyCode = lastRQ_NO.substring(2, 4);
            String MYCode = lastRQ_NO.substring(4, 6);
            if (lyCode.equals(yearCode) && MYCode.equals(monthCode)) {
                return lastRQ_NO.substring(lastRQ_NO.length() - 3, lastRQ_NO.length());// return last 3 characters
            }
        }
        return null;
    }

    public String cancelWithdraw(String rqNO) {
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE RQ_NO = ?  LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rqNO)});
        if (cursor.moveToFirst()) {

            WithdrawRequest mWithdrawRequestModel = buildWithDrawFromCursor(cursor);
            mWithdrawRequestModel.setRequestDetail(getWithdrawProductList(mWithdrawRequestModel.getRequestNo()));

            if (mWithdrawRequestModel.getRequestStatus().equals("1")) {
                mWithdrawRequestModel.setRequestStatus("4"); // set request status
                mWithdrawRequestModel.setIsSendToService("YES"); // set isSendToService
                addWithdrawRequestToSQLite(mWithdrawRequestModel);
            } else {
                return "ไม่สามารถยกเลิกได้เนื่องจากไม่ใช่ใบเบิกสินค้าใหม่";
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return "ไม่พบใบเบิกสินค้านี้";
        }

        return null;
    }

    public String closeWithdraw(String rqNO) {
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE RQ_NO = ?  LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rqNO)});
        if (cursor.moveToFirst()) {

            WithdrawRequest model = buildWithDrawFromCursor(cursor);
            model.setRequestDetail(getWithdrawProductList(model.getRequestNo()));

            model.setRequestStatus("5"); // set request status
            model.setIsSendToService("YES"); // set isSendToService
            addWithdrawRequestToSQLite(model);
        } else {
            return "ไม่พบใบเบิกสินค้านี้";
        }

        return null;
    }

    public void addWithdrawRequestToSQLite(WithdrawRequest model) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        try {// parse Date
            Date convertedDate = simpleDateFormat.parse(model.getRequestDate());
            values.put("RQ_DATE", String.valueOf(convertedDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        values.put("saleCode", model.getSaleCode());
        values.put("deliveryPlace", model.getDeliveryPlace());
        values.put("isSendToService", model.getIsSendToService());
        values.put("deliveryDate", model.getDeliveryDate());
        values.put("deliveryNote", model.getRequestNote());
        values.put("RQ_NO", model.getRequestNo());
        values.put("RQ_status", model.getRequestStatus());

        // Insert Row
        db.insertWithOnConflict("Withdraw", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        db.close();
        if (model.getRequestDetail() != null) {// also delete and add data transaction to sqlite
            deleteAllWithdrawDetailListToSQLite(model.getRequestNo());
            addWithdrawDetailListToSQLite(model.getRequestNo(), model.getRequestDetail());
        }
    }

    public void deleteAllWithdrawDetailListToSQLite(String rqNO) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("WithdrawDetail", "RQ_NO" + " = ?", new String[]{rqNO});
        db.close();
    }

    public void addWithdrawDetailListToSQLite(String rqNO, List<WithdrawProduct> list) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (WithdrawProduct model : list) {
            ContentValues values = new ContentValues();

            values.put("qty_remain", model.getQtyRemain());
            values.put("accept_status", model.getAcceptStatus());
            values.put("itemCodeID", model.getItemCodeID());
            values.put("qty_accept", model.getQtyAccept());
            values.put("qty_withdraw", model.getQtyWithdraw());
            values.put("seq", model.getSeq());
            values.put("unitCode", model.getUnitCode());
            values.put("RQ_NO", rqNO);

            // Inserting Row
            db.insertWithOnConflict("WithdrawDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }
        db.close();
    }

    public String acceptItemWithdraw(String rqNO, String seq, String itemCodeID) {
        // *** query
        String selectQuery = "SELECT *  FROM WithdrawDetail WHERE RQ_NO = ? AND itemCodeID = ? AND seq = ?";

        List<WithdrawProduct> products = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(rqNO), String.valueOf(itemCodeID), String.valueOf(seq)});
        if (cursor.moveToFirst()) {
            do {
                WithdrawProduct model = buildWithDrawDetailFromCursor(cursor);
                model.setAcceptStatus("1"); // set accept status
                products.add(model);
            } while (cursor.moveToNext());
            addWithdrawDetailListToSQLite(rqNO, products);
            makeWithdrawNeedSync(rqNO);
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public String makeWithdrawNeedSync(String rqNO) {
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE RQ_NO = ?  LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rqNO)});
        if (cursor.moveToFirst()) {

            WithdrawRequest model = buildWithDrawFromCursor(cursor);
            model.setIsSendToService("YES"); // set isSendToService
            addWithdrawRequestToSQLite(model);
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }

        return "ไม่พบใบเบิกสินค้านี้";
    }


    public String makeAllWithdrawNotSync() {
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE isSendToService = 'YES'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WithdrawRequest model = buildWithDrawFromCursor(cursor);
                model.setIsSendToService("NO"); // set isSendToService
                addWithdrawRequestToSQLite(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return "ไม่พบใบเบิกสินค้านี้";
    }

    public String changeWithdrawStatus(String RQ_NO, String status) {
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE RQ_NO = ?  LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(RQ_NO)});
        if (cursor.moveToFirst()) {

            WithdrawRequest model = buildWithDrawFromCursor(cursor);
            model.setRequestStatus(status); // set request status
            addWithdrawRequestToSQLite(model);
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return "ไม่พบใบเบิกสินค้านี้";
    }

    public String changeWithdrawAccept(String RQ_NO, String Seq, String ItemCodeID) {// accept one item, or all items when Seq is null
        // *** query
        String selectQuery = "SELECT *  FROM Withdraw WHERE RQ_NO = ?  LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(RQ_NO)});
        if (cursor.moveToFirst()) {

            WithdrawRequest model = buildWithDrawFromCursor(cursor);
            model.setRequestDetail(getWithdrawProductList(model.getRequestNo())); // need get list then set accept all item

            for (WithdrawProduct detailModel : model.getRequestDetail()) {
                if ((detailModel.getSeq().equals(Seq) &&
                        detailModel.getItemCodeID().equals(ItemCodeID)) ||
                        Seq == null) {
                    detailModel.setAcceptStatus("1"); // set isAccept to 1 (true)
                    detailModel.setQtyRemain("0");
                }
            }

            addWithdrawRequestToSQLite(model);
            return null;
        }

        if (cursor != null) {
            cursor.close();
        }
        return "ไม่พบใบเบิกสินค้านี้";
    }

    // *************************(Finish) API - Withdraw ***************************************

    public int getGiveTypeCount() {
        int count = 0;
        String selectQuery = "SELECT  * FROM GiveType";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }

        return count;
    }

    public int getVisitStoreDetailCount() {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM VisitStoreDetail", null);

        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public void addExOrderToSQLite(String ExType, String ExNo, String ExDate, String StoreID, String StoreName, String StoreAddress, String StoreTel, String GiveType, String Remark, String SaleCode, String PriceDiff, String sqliteDate, String Sync, String Cn_No, String Status) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("ExType", ExType);
        values.put("ExNO", ExNo);
        values.put("ExDate", ExDate);
        values.put("StoreID", StoreID);
        values.put("StoreName", StoreName);
        values.put("StoreAddress", StoreAddress);
        values.put("StoreTel", StoreTel);
        values.put("GiveType", GiveType);
        values.put("Remark", Remark);
        values.put("SaleCode", SaleCode);
        values.put("PriceDifference", PriceDiff);
        values.put("SQLiteDateForm", sqliteDate);
        values.put("Sync", Sync);
        values.put("CN_NO", Cn_No);
        values.put("Status", Status);

        // Inserting Row
        db.insertWithOnConflict("ExOrder", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        db.close(); // Closing database connection
    }

    public void addExDetailToSQLite(String ExNO, String ItemCodeID, String Qty, String RealQty, String UnitCode, String Seq, String Product_Status, String LOT, String ListPrice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("ExNO", ExNO);
        values.put("ItemCodeID", ItemCodeID);
        values.put("Qty", Qty);
        values.put("RealQty", RealQty);
        values.put("UnitCode", UnitCode);
        values.put("Seq", Seq);
        values.put("Product_Status", Product_Status);
        values.put("LOT", LOT);
        values.put("ListPrice", ListPrice);

        // Inserting Row
        db.insertWithOnConflict("ExDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม

        // log the stock movement according to the product status
        if (Product_Status.equals("0")) {
            InsertLog(Seq, ItemCodeID, Qty, "Ex_Out_Give", ExNO);
        } else if (Product_Status.equals("1")) {
            InsertLog(Seq, ItemCodeID, Qty, "Ex_In", ExNO);
        } else if (Product_Status.equals("2")) {
            InsertLog(Seq, ItemCodeID, Qty, "Ex_Out", ExNO);
        } else if (Product_Status.equals("3")) {
            InsertLog(Seq, ItemCodeID, Qty, "Ex_In_Dmg", ExNO);
        }

        db.close(); // Closing database connection
    }


    public void addGiveTypeListToSQLite(List<GiveType> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveType e : list) {
            ContentValues values = new ContentValues();
            values.put("TypeID", e.getTypeID());
            values.put("TypeName", e.getTypeName());
            // Inserting Row
            db.insertWithOnConflict("GiveType", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }
        updateTableStatus("GiveType", "Y");// set table status

        db.close(); // Closing database connection
    }

    public void addSaleBCToSQLite(List<SaleBC> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (SaleBC e : list) {
            ContentValues values = new ContentValues();

            values.put("SALECODE", e.getSaleCode());
            values.put("SALE_NAME", e.getSaleName());
            values.put("SALE_SNAME", e.getSaleSName());
            values.put("SALE_ZONE", e.getSaleZone());
            values.put("SALE_AREA", e.getSaleArea());
            values.put("SALE_CH", e.getSaleCH());
            values.put("SALE_WH", e.getSaleWH());
            values.put("SALE_PAYER", e.getSalePayer());
            values.put("BC_CODE", e.getBcCode());
            values.put("BC_WH", e.getBcWH());
            values.put("IS_OPEN", e.getIsOpen());
            values.put("LAST_UPD", e.getLastUPD());

            // Inserting Row
            db.insertWithOnConflict("SaleBC", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }
        updateTableStatus("SaleBC", "Y");// set table status

        db.close(); // Closing database connection
    }

    public void addVisitRouteToSQLite(List<VisitRoute> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitRoute e : list) {
            ContentValues values = new ContentValues();
            String[] SDate = e.getVisit_date().split("/");// นำวันที่มาแปลงเป็น SQLiteDate Form 1/20/2017 => 2017-01-20
            String newSQLiteDate = SDate[2] + "-" + String.format("%02d", Integer.parseInt(SDate[0])) + "-" + String.format("%02d", Integer.parseInt(SDate[1]));

            values.put("AREA", e.getArea());
            values.put("ROUTE", e.getRoute());
            values.put("frequency", e.getFrequency());
            values.put("dateVisit", e.getVisit_date());
            values.put("route_name", e.getRoute_name());
            values.put("SQLiteDateForm", newSQLiteDate);

            // Inserting Row
            db.insertWithOnConflict("VisitRoute", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }
        db.close(); // Closing database connection
    }

    public void addVisitStoreDetailToSQLite(List<VisitStoreDetail> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitStoreDetail obj : list) {
            ContentValues values = new ContentValues();

            values.put("SumOrder", obj.getSumOrder());
            values.put("PVN", obj.getPvn());
            values.put("StoreID", obj.getStore_id());
            values.put("StoreName", obj.getStore_name());
            values.put("StoreAddress", obj.getStore_address());
            values.put("ZONE", obj.getZone());
            values.put("AREA", obj.getArea());
            values.put("ROUTE", obj.getRoute());
            values.put("ACT", obj.getAct());
            values.put("StoreType", obj.getShop_type());

            // Inserting Row
            db.insertWithOnConflict("VisitStoreDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }

    public void addVisitNotSaleCauseListToSQLite(List<VisitNotSaleCause> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitNotSaleCause VNSC : list) {
            ContentValues values = new ContentValues();
            values.put("cause_id", VNSC.getCause_id());
            values.put("cause_detail", VNSC.getCause_detail());
            // Inserting Row
            db.insertWithOnConflict("VisitNotSaleCause", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }
        updateTableStatus("VisitNotSaleCause", "Y");// set table status

        db.close(); // Closing database connection
    }

    public void addRouteSet(List<RouteMode> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (RouteMode routeMode : list) {
            ContentValues values = new ContentValues();
            values.put("RouteSet", routeMode.getRouteSet());
            values.put("Frequency", routeMode.getFrequency());
            // Inserting Row
            db.insertWithOnConflict("RouteSet", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }

        updateTableStatus("RouteSet", "Y");// set table status

        db.close(); // Closing database connection
    }

    public void addRouteDetail(List<RouteMode> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (RouteMode routeMode : list) {
            ContentValues values = new ContentValues();
            values.put("RouteSet", routeMode.getRouteSet());
            values.put("RouteName", routeMode.getRouteName());
            values.put("SEQ", routeMode.getSEQ());
            values.put("AREA", routeMode.getAREA());
            values.put("StoreSet", routeMode.getStoreSet());
            // Inserting Row
            db.insertWithOnConflict("RouteDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }

        updateTableStatus("RouteDetail", "Y");// set table status

        db.close(); // Closing database connection
    }

    public void addRouteStore(List<RouteMode> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (RouteMode routeMode : list) {
            ContentValues values = new ContentValues();
            values.put("StoreSet", routeMode.getStoreSet());
            values.put("StoreID", routeMode.getStoreID());
            values.put("StoreType", routeMode.getStoreType());
            values.put("StoreName", routeMode.getStoreName());
            values.put("StoreAddress", routeMode.getStoreAddress());

            // Inserting Row
            db.insertWithOnConflict("RouteStore", null, values, SQLiteDatabase.CONFLICT_REPLACE);   // ถ้ามีข้อมูลซ้ำ replace ข้อมูลเดิม
        }

        updateTableStatus("RouteStore", "Y");// set table status

        db.close(); // Closing database connection
    }
}
