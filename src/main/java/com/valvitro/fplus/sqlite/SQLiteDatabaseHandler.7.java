package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.RouteSave_NEW;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public void INSERT_addRouteSaveToSQLite(List<RouteSave_NEW> List) {

        SQLiteDatabase db = this.getWritableDatabase();

        for (RouteSave_NEW RouteToSQLite : List) {

            ContentValues values = new ContentValues();
            values.put("RouteSet", RouteToSQLite.getRouteSet().trim());
            values.put("Seq", RouteToSQLite.getSeq().trim());
            values.put("StoreID", RouteToSQLite.getStoreID().trim());
            values.put("OrderID", RouteToSQLite.getOrderID().trim());
            values.put("VisitDate", RouteToSQLite.getVisitDate().trim());
            values.put("Remark", RouteToSQLite.getRemark().trim());
            values.put("AREA", RouteToSQLite.getAREA().trim());
            values.put("SYNC", RouteToSQLite.getSYNC().trim());

            db.insertWithOnConflict("RouteSave_NEW", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        updateTableStatus("RouteSave_NEW", "Y");
        db.close();
    }

    public void addAllTableStatus() {
        List<String> TABLE_NAME = new ArrayList<String>();
        TABLE_NAME.clear();

        TABLE_NAME.add("Products");
        TABLE_NAME.add("ProductCatalog");
        TABLE_NAME.add("Promotion");
        TABLE_NAME.add("PromotionCr");
        TABLE_NAME.add("Stocks");
        TABLE_NAME.add("Unit");
        TABLE_NAME.add("AllTransactions");
        TABLE_NAME.add("Orders");
        TABLE_NAME.add("OrderDetail");
        TABLE_NAME.add("OrderPromotion");
        TABLE_NAME.add("Stores");
        TABLE_NAME.add("StoreTemp");
        TABLE_NAME.add("StoreGroup");
        TABLE_NAME.add("StoreArea");
        TABLE_NAME.add("SKU");
        TABLE_NAME.add("Transfer");
        TABLE_NAME.add("Transfer_Detail");
        TABLE_NAME.add("Transfer_Status");
        TABLE_NAME.add("Transfer_Type");
        TABLE_NAME.add("Withdraws");
        TABLE_NAME.add("WithdrawsDetail");
        TABLE_NAME.add("WithdrawsDestination");
        TABLE_NAME.add("SaleBC");
        TABLE_NAME.add("VisitNotSaleCause");
        TABLE_NAME.add("ProvinceDistrict");
        TABLE_NAME.add("MoneyTransfer");
        TABLE_NAME.add("RouteSet");
        TABLE_NAME.add("RouteDetail");
        TABLE_NAME.add("RouteStore");
        TABLE_NAME.add("RouteSave_NEW");
        TABLE_NAME.add("ExOrder");
        TABLE_NAME.add("ExDetail");
        TABLE_NAME.add("GiveType");
        TABLE_NAME.add("CollectGetValues");
        TABLE_NAME.add("CollectChangeValues");
        TABLE_NAME.add("CollectSave");
        TABLE_NAME.add("CollectSaveDetail");
        TABLE_NAME.add("GiveHeader");
        TABLE_NAME.add("GiveProduct");
        TABLE_NAME.add("GiveSave");
        TABLE_NAME.add("GiveSaveDetail");
        TABLE_NAME.add("GiveSaveHeader");
        //เช็คอิน
        TABLE_NAME.add("VisitCheck");
        //โปรโมชั่น
        TABLE_NAME.add("Promotions");
        TABLE_NAME.add("Quota");

        TABLE_NAME.add("ProductValues");
        TABLE_NAME.add("ShopType");

        TABLE_NAME.add("ImageCustomer");
        TABLE_NAME.add("QRPayReceive");
        TABLE_NAME.add("ProductOnpack");


        // One description per table name, in the same order
        List<String> TABLE_DETAIL = new ArrayList<String>();
        TABLE_DETAIL.clear();

        TABLE_DETAIL.add("ข้อมูลสินค้า");
        TABLE_DETAIL.add("ข้อมูลกลุ่มสินค้า");
        TABLE_DETAIL.add("ข้อมูลโปรโมชั่น (เก่า)");
        TABLE_DETAIL.add("ข้อมูลโปรโมชั่น เครดิต (เก่า)");
        TABLE_DETAIL.add("ข้อมูลสต๊อคสินค้า");
        TABLE_DETAIL.add("ข้อมูลหน่วยสินค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายการสั่งซื้อ");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายการสั่งซื้อ (เก่า)");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด รายการสั่งซื้อ");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียดโปรโมชั่น รายการสั่งซื้อ");
        TABLE_DETAIL.add("ข้อมูลร้านค้า");
        TABLE_DETAIL.add("ข้อมูลร้านค้าใหม่");
        TABLE_DETAIL.add("ข้อมูลกลุ่มร้านค้า");
        TABLE_DETAIL.add("ข้อมูลพื้นที่ร้านค้า");
        TABLE_DETAIL.add("ข้อมูลสินค้า SKU");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายการโอนออกสินค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด รายการโอนออกสินค้า");
        TABLE_DETAIL.add("ข้อมูลสถานะโอนออกสินค้า");
        TABLE_DETAIL.add("ข้อมูลประเภทโอนออกสินค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายการเบิกสินค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด รายการเบิกสินค้า");
        TABLE_DETAIL.add("ข้อมูลสถานที่จัดส่ง เบิกสินค้า");
        TABLE_DETAIL.add("ข้อมูลเซล แต่ละเขต");
        TABLE_DETAIL.add("ข้อมูลเหตุผลที่ร้านค้าไม่ซื้อสินค้า");
        TABLE_DETAIL.add("ข้อมูลจังหวัด และอำเภอ");
        TABLE_DETAIL.add("ข้อมูลการโอนเงิน");
        TABLE_DETAIL.add("ข้อมูลกลุ่มการเข้าเยี่ยม");
        TABLE_DETAIL.add("ข้อมูลรายละเอียด กลุ่มการเข้าเยี่ยม");
        TABLE_DETAIL.add("ข้อมูลร้านค้า ที่ต้องเข้าเยี่ยม");
        TABLE_DETAIL.add("ข้อมูลบันทึกการเข้าเยี่ยม");
        TABLE_DETAIL.add("ข้อมูลการเปลี่ยนสินค้า");
        TABLE_DETAIL.add("ข้อมูลรายละเอียด การเปลี่ยนสินค้า");
        TABLE_DETAIL.add("ข้อมูลสถานะการเปลี่ยนสินค้า");
        TABLE_DETAIL.add("ข้อมูลมูลค่าการรับแลกซอง");
        TABLE_DETAIL.add("ข้อมูลมูลค่าสินค้าสำหรับการแลกซอง");
        TABLE_DETAIL.add("ข้อมูลบันทึกการแลกซอง");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด การแลกซอง");
        TABLE_DETAIL.add("ข้อมูลหัวข้อการแจกจัดร้านค้า");
        TABLE_DETAIL.add("ข้อมูลสินค้าสำหรับแจกจัดร้านค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกการแจกจัดร้านค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด การแจกจัดร้านค้า");
        TABLE_DETAIL.add("ข้อมูลบันทึกรายละเอียด หัวข้อการแจกจัดร้านค้า");
        TABLE_DETAIL.add("ข้อมูลการเช็คอิน");
        TABLE_DETAIL.add("ข้อมูลโปรโมชั่น");
        TABLE_DETAIL.add("ข้อมูลโควต้าของแถม");
        TABLE_DETAIL.add("ข้อมูลมูลค่ารวมต่างๆ");
        TABLE_DETAIL.add("ข้อมูล ShopType");
        TABLE_DETAIL.add("ข้อมูล ภาพถ่ายร้านค้า");
        TABLE_DETAIL.add("ข้อมูล การจ่ายเงินด้วย QR-CODE");
        TABLE_DETAIL.add("ข้อมูล สินค้าแถม OnPack");


        SQLiteDatabase db = this.getWritableDatabase();

        for (int j = 0; j <= (TABLE_NAME.size() - 1); j++) {

            ContentValues values = new ContentValues();
            values.put("TABLE_NAME", TABLE_NAME.get(j).toString());
            values.put("TABLE_STATUS", "N");
            values.put("TABLE_DETAIL", TABLE_DETAIL.get(j).toString());
            db.insertWithOnConflict("AllTableStatus", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    public void addTableStatus(String TABLE_NAME, String TABLE_STATUS) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TABLE_NAME", TABLE_NAME);
        values.put("TABLE_STATUS", TABLE_STATUS);
        values.put("TABLE_DETAIL", "<<<ข้อมูลนี้ถูกเพิ่มเข้ามาภายหลัง กรุณาติดต่อแอดมินเพื่อตรวจสอบ>>>");

        db.insertWithOnConflict("AllTableStatus", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public void updateTableStatus(String TABLE_NAME, String TABLE_STATUS) {

        if (countTableStatus(TABLE_NAME) <= 0) {
            addTableStatus(TABLE_NAME, TABLE_STATUS);
        } else {

            String updateQuery = "UPDATE AllTableStatus" +
                    " SET TABLE_STATUS = ? " +
                    " WHERE TABLE_NAME = ? ";

            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(updateQuery, new Object[]{TABLE_STATUS, TABLE_NAME});
            db.close();
        }
    }

}
