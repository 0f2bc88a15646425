package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.RouteSave_NEW;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public List<GiveSave> getGiveSaveSyncOut(String give_id, String saleCode) {
        List<GiveSave> listX = new ArrayList<GiveSave>();

        String GiveSave = "SELECT "
                + "  a.GIVE_ID"
                + ",  a.GIVE_DATE"
                + ",  a.GIVE_HEAD_ID"
                + ",  a.GIVE_STATUS"
                + ",  a.GIVE_AREA"
                + ",  a.GIVE_SYNC"
                + ",  (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL"
                + ",  (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER"
                + ", ? AS SALECODE "
                + " FROM GiveSave a"
                + " WHERE a.GIVE_SYNC = 'NO' ";
        List<String> args = new ArrayList<String>();
        args.add(saleCode);
        if (!give_id.equals("-")) {
            GiveSave += " AND GIVE_ID = ? ";
            args.add(give_id);
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cNote = db.rawQuery(GiveSave, args.toArray(new String[0]));
        if (cNote.moveToFirst()) {
            do {
                GiveSave note = new GiveSave();
                String GIVE_ID = cNote.getString(cNote.getColumnIndex("GIVE_ID"));
                note.setGIVE_ID(cNote.getString(cNote.getColumnIndex("GIVE_ID")));
                note.setGIVE_DATE(cNote.getString(cNote.getColumnIndex("GIVE_DATE")));
                note.setGIVE_HEAD_ID(cNote.getString(cNote.getColumnIndex("GIVE_HEAD_ID")));
                note.setGIVE_STATUS(cNote.getString(cNote.getColumnIndex("GIVE_STATUS")));
                note.setGIVE_AREA(cNote.getString(cNote.getColumnIndex("GIVE_AREA")));
                note.setGIVE_SYNC(cNote.getString(cNote.getColumnIndex("GIVE_SYNC")));
                note.setCOUNT_DETAIL(cNote.getString(cNote.getColumnIndex("COUNT_DETAIL")));
                note.setCOUNT_HEADER(cNote.getString(cNote.getColumnIndex("COUNT_HEADER")));
                note.setSALECODE(cNote.getString(cNote.getColumnIndex("SALECODE")));

                String[] GIVE_ITEMCODEID = new String[]{"GIVE_ID", "GIVE_SEQ", "GIVE_ITEMCODEID", "GIVE_QTY", "GIVE_UNITCODE", "GIVE_PRICE"};
                String SQL = "SELECT " + GIVE_ITEMCODEID[0] + ", " + GIVE_ITEMCODEID[1] + ", " + GIVE_ITEMCODEID[2] + ", " + GIVE_ITEMCODEID[3] + ", " + GIVE_ITEMCODEID[4] + ", " + GIVE_ITEMCODEID[5] + " ";
                SQL += " FROM GiveSaveDetail ";
                SQL += "WHERE GIVE_ID = ?";
                List<GiveSaveDetail> lia = new ArrayList<GiveSaveDetail>();
                Cursor curA = db.rawQuery(SQL, new String[]{GIVE_ID});
                if (curA.moveToFirst()) {
                    do {
                        GiveSaveDetail detail = new GiveSaveDetail();
                        detail.setGIVE_ID(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[0])));
                        detail.setGIVE_SEQ(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[1])));
                        detail.setGIVE_ITEMCODEID(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[2])));
                        detail.setGIVE_QTY(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[3])));
                        detail.setGIVE_UNITCODE(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[4])));
                        detail.setGIVE_PRICE(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[5])));
                        lia.add(detail);
                    } while (curA.moveToNext());
                }
                curA.moveToFirst();
                note.setGiveSaveDetail(lia);


                String[] GIVE_ITEMCOD = new String[]{"GIVE_ID", "GIVE_HEAD_SEQ", "GIVE_HEAD_COL", "GIVE_HEAD_COL_DESC"};
                String GIVE_ITEMCODE = "SELECT " + GIVE_ITEMCOD[0] + ", " + GIVE_ITEMCOD[1] + ", " + GIVE_ITEMCOD[2] + ", " + GIVE_ITEMCOD[3] + " ";
                GIVE_ITEMCODE += " FROM GiveSaveHeader ";
                GIVE_ITEMCODE += "WHERE GIVE_ID = ?";
                List<GiveSaveHeader> liz = new ArrayList<GiveSaveHeader>();

                Cursor ziz = db.rawQuery(GIVE_ITEMCODE, new String[]{GIVE_ID});
                if (ziz.moveToFirst()) {
                    do {
                        GiveSaveHeader header = new GiveSaveHeader();
                        header.setGIVE_ID(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[0])));
                        header.setGIVE_HEAD_SEQ(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[1])));
                        header.setGIVE_HEAD_COL(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[2])));
                        header.setGIVE_HEAD_COL_DESC(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[3])));
                        liz.add(header);
                    } while (ziz.moveToNext());
                }
                ziz.moveToFirst();
                note.setGiveSaveHeader(liz);
                listX.add(note);
            } while (cNote.moveToNext());
        }
        cNote.moveToFirst();
        if (cNote != null) {
            cNote.close();
        }
        return listX;
    }

    public List<GiveSave> getOneGiveSave(String give_id) {
        List<GiveSave> listX = new ArrayList<GiveSave>();
        String GiveSave = "SELECT "
                + "  a.GIVE_ID"
                + ",  a.GIVE_DATE"
                + ",  a.GIVE_HEAD_ID"
                + ",  a.GIVE_STATUS"
                + ",  a.GIVE_AREA"
                + ",  a.GIVE_SYNC "
                + " FROM GiveSave a "
                + "WHERE a.GIVE_ID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cNote = db.rawQuery(GiveSave, new String[]{give_id});
        if (cNote.moveToFirst()) {
            do {
                GiveSave note = new GiveSave();
                //a.GIVE_ID, a.GIVE_DATE,  a.GIVE_HEAD_ID,  a.GIVE_STATUS,  a.GIVE_AREA,  a.GIVE_SYNC
                note.setGIVE_ID(cNote.getString(cNote.getColumnIndex("GIVE_ID")));
                note.setGIVE_DATE(cNote.getString(cNote.getColumnIndex("GIVE_DATE")));
                note.setGIVE_HEAD_ID(cNote.getString(cNote.getColumnIndex("GIVE_HEAD_ID")));
                note.setGIVE_STATUS(cNote.getString(cNote.getColumnIndex("GIVE_STATUS")));
                note.setGIVE_AREA(cNote.getString(cNote.getColumnIndex("GIVE_AREA")));
                note.setGIVE_SYNC(cNote.getString(cNote.getColumnIndex("GIVE_SYNC")));

                //a.GIVE_ID, a.GIVE_SEQ, a.GIVE_ITEMCODEID, a.GIVE_QTY, a.GIVE_UNITCODE, a.GIVE_PRICE
                String[] GIVE_ITEMCODEID = new String[]{"GIVE_ID", "GIVE_SEQ", "GIVE_ITEMCODEID", "GIVE_QTY", "GIVE_UNITCODE", "GIVE_PRICE"};
                String SQL = "SELECT " + GIVE_ITEMCODEID[0] + ", " + GIVE_ITEMCODEID[1] + ", " + GIVE_ITEMCODEID[2] + ", " + GIVE_ITEMCODEID[3] + ", " + GIVE_ITEMCODEID[4] + ", " + GIVE_ITEMCODEID[5] + " ";
                SQL += " FROM GiveSaveDetail ";
                SQL += "WHERE GIVE_ID = ?";
                List<GiveSaveDetail> lia = new ArrayList<GiveSaveDetail>();
                Cursor curA = db.rawQuery(SQL, new String[]{give_id});
                if (curA.moveToFirst()) {
                    do {
                        GiveSaveDetail detail = new GiveSaveDetail();
                        detail.setGIVE_ID(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[0])));
                        detail.setGIVE_SEQ(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[1])));
                        detail.setGIVE_ITEMCODEID(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[2])));
                        detail.setGIVE_QTY(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[3])));
                        detail.setGIVE_UNITCODE(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[4])));
                        detail.setGIVE_PRICE(curA.getString(curA.getColumnIndex(GIVE_ITEMCODEID[5])));
                        lia.add(detail);
                    } while (curA.moveToNext());
                }
                curA.moveToFirst();
                note.setGiveSaveDetail(lia);
                //a.GIVE_ID, a.GIVE_HEAD_SEQ, a.GIVE_HEAD_COL, a.GIVE_HEAD_COL_DESC
                String[] GIVE_ITEMCOD = new String[]{"GIVE_ID", "GIVE_HEAD_SEQ", "GIVE_HEAD_COL", "GIVE_HEAD_COL_DESC"};
                String GIVE_ITEMCODE = "SELECT " + GIVE_ITEMCOD[0] + ", " + GIVE_ITEMCOD[1] + ", " + GIVE_ITEMCOD[2] + ", " + GIVE_ITEMCOD[3] + " ";
                GIVE_ITEMCODE += " FROM GiveSaveHeader ";
                GIVE_ITEMCODE += "WHERE GIVE_ID = ?";
                List<GiveSaveHeader> liz = new ArrayList<GiveSaveHeader>();
                Cursor ziz = db.rawQuery(GIVE_ITEMCODE, new String[]{give_id});
                if (ziz.moveToFirst()) {
                    do {
                        GiveSaveHeader header = new GiveSaveHeader();
                        header.setGIVE_ID(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[0])));
                        header.setGIVE_HEAD_SEQ(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[1])));
                        header.setGIVE_HEAD_COL(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[2])));
                        header.setGIVE_HEAD_COL_DESC(ziz.getString(ziz.getColumnIndex(GIVE_ITEMCOD[3])));
                        liz.add(header);
                    } while (ziz.moveToNext());
                }
                ziz.moveToFirst();
                note.setGiveSaveHeader(liz);
                listX.add(note);
            } while (cNote.moveToNext());
        }
        cNote.moveToFirst();
        if (cNote != null) {
            cNote.close();
        }

        return listX;
    }

    public List<Product> getGiveProductForSpinner(String catalogName, String brandName, String itemWeight, String flavorName, String product_type) {
        List<Product> product_list = new ArrayList<Product>();
        String selectQuery = "SELECT "
                + " a.BrandID"
                + ",  a.BrandName"
                + ",  a.CatalogID"
                + ",  a.CatalogName"
                + ",  a.FlavorName"
                + ",  a.ItemCodeID"
                + ",  a.ItemWeight"
                + ",  a.ProductName"
                + ",  a.ProductQSize"
                + ",  a.ProductSubName"
                + ",  a.UnitCode"
                + ",  a.UnitName"
                + ",  a.SellPrice"
                + ",  a.FlavorID"
                + ",  a.IS_OPEN "
                + " FROM Products a "
                + "INNER JOIN Stocks b "
                + "INNER JOIN GiveProduct c  ON a.ItemCodeID = b.ItemCodeID"
                + " AND b.ItemCodeID = c.GIVE_ITEMCODE_ID"
                + " WHERE TRIM(c.GIVE_IS_OPEN) = 'Y'"
                + " AND b.StockRemain > 0"
                + " AND c.GIVE_PRODUCT_TYPE = ? ";
        List<String> args = new ArrayList<String>();
        args.add(product_type);

        if (!catalogName.equals("-")) {
            selectQuery += " AND a.CatalogName = ?";
            args.add(catalogName);
        }
        if (!brandName.equals("-")) {
            selectQuery += " AND a.BrandName = ?";
            args.add(brandName);
        }
        if (!itemWeight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ?";
            args.add(itemWeight);
        }
        if (!flavorName.equals("-")) {
            selectQuery += " AND a.FlavorName = ?";
            args.add(flavorName);
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cProduct = db.rawQuery(selectQuery, args.toArray(new String[0]));
        if (cProduct.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cProduct.getString(cProduct.getColumnIndex("BrandID")));
                product.setBrandName(cProduct.getString(cProduct.getColumnIndex("BrandName")));
                product.setCatalogID(cProduct.getString(cProduct.getColumnIndex("CatalogID")));
                product.setCatalogName(cProduct.getString(cProduct.getColumnIndex("CatalogName")));
                product.setFlavorName(cProduct.getString(cProduct.getColumnIndex("FlavorName")));
                product.setItemCodeID(cProduct.getString(cProduct.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cProduct.getString(cProduct.getColumnIndex("ItemWeight")));
                product.setProductName(cProduct.getString(cProduct.getColumnIndex("ProductName")));
                product.setProductQSize(cProduct.getString(cProduct.getColumnIndex("ProductQSize")));
                product.setProductSubName(cProduct.getString(cProduct.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cProduct.getString(cProduct.getColumnIndex("UnitCode")));
                product.setProductUnitName(cProduct.getString(cProduct.getColumnIndex("UnitName")));
                product.setSellPrice(cProduct.getString(cProduct.getColumnIndex("SellPrice")));
                product.setFlavorID(cProduct.getString(cProduct.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cProduct.getString(cProduct.getColumnIndex("IS_OPEN")));
                product_list.add(product);
            } while (cProduct.moveToNext());
        }
        if (cProduct != null) {
            cProduct.close();
        }
        return product_list;
    }

    public List<GiveSave> getAllGiveSave(String DateToday, String DueDate, String GIVE_ID) {
        List<GiveSave> listX = new ArrayList<GiveSave>();
        String selectQuery = "";
        String[] selectionArgs = null;
        if (!GIVE_ID.equals("-")) {
            // the search text is bound as an argument so quotes in it cannot alter the query
            selectQuery = "SELECT GIVE_ID, GIVE_DATE, GIVE_HEAD_ID, GIVE_STATUS, GIVE_AREA, GIVE_SYNC "
                    + " FROM GiveSave "
                    + "WHERE GIVE_ID IS NOT NULL  AND GIVE_ID LIKE '%' || ? || '%' ";
            selectionArgs = new String[]{GIVE_ID, DateToday, DueDate};
        } else {
            selectQuery = "SELECT GIVE_ID, GIVE_DATE, GIVE_HEAD_ID, GIVE_STATUS, GIVE_AREA, GIVE_SYNC "
                    + " FROM GiveSave "
                    + "WHERE GIVE_ID IS NOT NULL ";
            selectionArgs = new String[]{DateToday, DueDate};
        }
        selectQuery += " AND GIVE_DATE BETWEEN ? AND ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cNote = db.rawQuery(selectQuery, selectionArgs);

        if (cNote.moveToFirst()) {
            do {
                GiveSave owners = new GiveSave();
                owners.setGIVE_ID(cNote.getString(cNote.getColumnIndex("GIVE_ID")));
                owners.setGIVE_DATE(cNote.getString(cNote.getColumnIndex("GIVE_DATE")));
                owners.setGIVE_HEAD_ID(cNote.getString(cNote.getColumnIndex("GIVE_HEAD_ID")));
                owners.setGIVE_STATUS(cNote.getString(cNote.getColumnIndex("GIVE_STATUS")));
                owners.setGIVE_AREA(cNote.getString(cNote.getColumnIndex("GIVE_AREA")));
                owners.setGIVE_SYNC(cNote.getString(cNote.getColumnIndex("GIVE_SYNC")));
                listX.add(owners);
            } while (cNote.moveToNext());
        }
        if (cNote != null) {
            cNote.close();
        }
        return listX;
    }

    public String getGiveColName(String GIVE_HEAD_ID) {
        String ColName = "-";
        String selectQuery = "SELECT GIVE_HEAD_DESC "
                + " FROM GiveHeader "
                + "WHERE GIVE_HEAD_ID = ? LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cGive = db.rawQuery(selectQuery, new String[]{GIVE_HEAD_ID});
        cGive.moveToFirst();
        try {
            ColName = cGive.getString(0);
        } catch (Exception e) {

        }
        if (cGive != null) {
            cGive.close();
        }
        db.close();
        return ColName;
    }

    public String getStoreName(String storeid) {
        String storename = "-";
        String selectQuery = "SELECT "
                + "StoreName "
                + " FROM Stores "
                + "WHERE StoreID = ? LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cStore = db.rawQuery(selectQuery, new String[]{storeid});

        cStore.moveToFirst();
        try {
            storename = cStore.getString(0);
        } catch (Exception e) {
        }

        if (cStore != null) {
            cStore.close();
        }
        db.close();
        return storename;
    }

    public void updateCollectAllSync(String Col_ID) {
        String selectQuery = "UPDATE CollectSave"
                + " SET SYNC = 'YES' "
                + " WHERE Col_ID = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(selectQuery, new Object[]{Col_ID});
        db.close();
    }

    // --------------------------  VisitCheck  --------------------------//
    public List<VisitCheck> getVisitCheckNoSync(String SALECODE, String AREA, String ZONE) {
        List<VisitCheck> data_list = new ArrayList<VisitCheck>();
        String selectQuery = "SELECT "
                + " LATITUDE"
                + ",  LONGITUDE"
                + ",  CHECK_IN"
                + ",  CHECK_OUT"
                + ",  CUNO"
                + ",  CONO"
                + ",  ROUTE"
                + ",  VISIT_DAY"
                + ",  CUS_TYPE"
                + ",  NOTE"
                + ",  TEAM"
                + ",  ? AS SALECODE"
                + ", ? AS ZONE"
                + ", ? AS AREA"
                + " FROM VisitCheck WHERE SYNC = 'N'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cVisitCheck = db.rawQuery(selectQuery, new String[]{SALECODE, ZONE, AREA});
        if (cVisitCheck.moveToFirst()) {
            do {
                VisitCheck owners = new VisitCheck();
                owners.setLATITUDE(cVisitCheck.getString(cVisitCheck.getColumnIndex("LATITUDE")));
                owners.setLONGITUDE(cVisitCheck.getString(cVisitCheck.getColumnIndex("LONGITUDE")));
                owners.setCHECK_IN(cVisitCheck.getString(cVisitCheck.getColumnIndex("CHECK_IN")));
                owners.setCHECK_OUT(cVisitCheck.getString(cVisitCheck.getColumnIndex("CHECK_OUT")));
                owners.setCUNO(cVisitCheck.getString(cVisitCheck.getColumnIndex("CUNO")));
                owners.setCONO(cVisitCheck.getString(cVisitCheck.getColumnIndex("CONO")));
                owners.setROUTE(cVisitCheck.getString(cVisitCheck.getColumnIndex("ROUTE")));
                owners.setVISIT_DAY(cVisitCheck.getString(cVisitCheck.getColumnIndex("VISIT_DAY")));
                owners.setCUS_TYPE(cVisitCheck.getString(cVisitCheck.getColumnIndex("CUS_TYPE")));
                owners.setNOTE(cVisitCheck.getString(cVisitCheck.getColumnIndex("NOTE")));
                owners.setTEAM(cVisitCheck.getString(cVisitCheck.getColumnIndex("TEAM")));
                owners.setSALECODE(cVisitCheck.getString(cVisitCheck.getColumnIndex("SALECODE")));
                owners.setZONE(cVisitCheck.getString(cVisitCheck.getColumnIndex("ZONE")));
                owners.setAREA(cVisitCheck.getString(cVisitCheck.getColumnIndex("AREA")));
                data_list.add(owners);
            } while (cVisitCheck.moveToNext());
        }
        if (cVisitCheck != null) {
            cVisitCheck.close();
        }
        return data_list;
    }

    // --------------------------  RouteSave_NEW  --------------------------//
    public List<RouteSave_NEW> getRouteSaveNoSync() {
        List<RouteSave_NEW> data_list = new ArrayList<RouteSave_NEW>();
        String selectQuery = "SELECT " + " RouteSet"
                + ",  Seq"
                + ",  StoreID"
                + ",  OrderID"
                + ",  VisitDate"
                + ",  Remark"
                + ",  AREA"
                + "  FROM RouteSave_NEW WHERE SYNC = 'No'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cRouteSave = db.rawQuery(selectQuery, null);
        if (cRouteSave.moveToFirst()) {
            do {
                RouteSave_NEW owners = new RouteSave_NEW();
                owners.setRouteSet(cRouteSave.getString(cRouteSave.getColumnIndex("RouteSet")));
                owners.setSeq(cRouteSave.getString(cRouteSave.getColumnIndex("Seq")));
                owners.setStoreID(cRouteSave.getString(cRouteSave.getColumnIndex("StoreID")));
                owners.setOrderID(cRouteSave.getString(cRouteSave.getColumnIndex("OrderID")));
                owners.setVisitDate(cRouteSave.getString(cRouteSave.getColumnIndex("VisitDate")));
                owners.setRemark(cRouteSave.getString(cRouteSave.getColumnIndex("Remark")));
                owners.setAREA(cRouteSave.getString(cRouteSave.getColumnIndex("AREA")));
                data_list.add(owners);
            } while (cRouteSave.moveToNext());
        }
        if (cRouteSave != null) {
            cRouteSave.close();
        }
        return data_list;
    }

    public Boolean IsCheckIn(String CusType, String Visitday, String Route, String CusNO) {
        Boolean isCheckIn = false;
        String selectQuery = "";
        selectQuery += " SELECT CHECK_OUT, CHECK_IN"
                + " FROM VisitCheck "
                + " WHERE ROUTE = ? "
                + " AND VISIT_DAY = ?";
        if (CusType.equals("D")) {
            selectQuery += " AND NOTE = ? ";
        } else {
            selectQuery += " AND CUNO = ? ";
        }
        selectQuery += " AND CUS_TYPE = ? "
                + " ORDER BY CHECK_IN DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cVC = db.rawQuery(selectQuery, new String[]{Route, Visitday, CusNO, CusType});
        Log.e("echo", "CheckIn\n" + selectQuery);
        if (cVC.moveToFirst()) {
            if (cVC.getString(0).equals("-")) {
                isCheckIn = true;
            } else {
                isCheckIn = false;
            }
        }
        if (cVC != null) {
            cVC.close();
        }
        db.close();
        return isCheckIn;
    }

    public void CheckOut(String CUS_TPYE, String ROUTE, String VISITDAY, String CUNO, String CONO, String NOTE) {
        String selectQuery = "";
        String NOW = "";
        //Create object of DateFormat
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //get current date time with Calendar().getTime()
        Calendar cal = Calendar.getInstance();
        //Pass format to SimpleDateFormat Object. Format.format(date) will return date in provided format
        NOW = simpl.format(cal.getTime());
        selectQuery += " SELECT CHECK_OUT, CHECK_IN"
                + " FROM VisitCheck "
                + " WHERE ROUTE = ? "
                + " AND VISIT_DAY = ? ";
        if (CUS_TPYE.equals("D")) {
            selectQuery += " AND NOTE = ? ";
        } else {
            selectQuery += " AND CUNO = ? ";
        }
        selectQuery += " AND CUS_TYPE = ? "
                + " ORDER BY CHECK_IN DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cVC = db.rawQuery(selectQuery, new String[]{ROUTE, VISITDAY, CUNO, CUS_TPYE});
        if (cVC.moveToFirst()) {
            if (cVC.getString(0).equals("-")) {

                selectQuery = "";
                selectQuery = "UPDATE VisitCheck"
                        + " SET CHECK_OUT = ?, "
                        + "CONO = ?, "
                        + "SYNC = 'N' ";
                List<Object> bindArgs = new ArrayList<Object>();
                bindArgs.add(NOW);
                bindArgs.add(CONO);
                // the free-text note is bound as an argument so quotes in it cannot alter the statement
                if (!NOTE.equals("-")) {
                    selectQuery += ", NOTE = ? ";
                    bindArgs.add(NOTE);
                }

                selectQuery += " WHERE CHECK_IN = ? ";
                bindArgs.add(cVC.getString(1));

                if (CUS_TPYE.equals("D")) {
                    selectQuery += " AND NOTE = ? ";
                } else {
                    selectQuery += " AND CUNO = ? ";
                }
                bindArgs.add(CUNO);
                SQLiteDatabase dbC = this.getReadableDatabase();
                dbC.execSQL(selectQuery, bindArgs.toArray());
                dbC.close();
            }
        }

        if (cVC != null) {
            cVC.close();
        }
        db.close();
    }

    public void PlusStock_WD_Sync(List<Withdraws_Detail> list, String SALECODE) {
        if (list.size() > 0) {
            String WD_STATUS = list.get(0).getWD_Status();
            String WD_NO_main = list.get(0).getWD_NO();
            for (int i = 0; i <= list.size() - 1; i++) {
                if (list.get(i).getWD_Status().equals("เสร็จสิ้น")) {
                    stockPlusRemain(
                            list.get(i).getItemCodeID(),
                            list.get(i).getQTY(),
                            SALECODE
                    );
                }
            }
            String selectQuery = "UPDATE Withdraws"
                    + " SET WD_Status = ?  WHERE "
                    + "WD_NO = ? ";
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(selectQuery, new Object[]{WD_STATUS, WD_NO_main});
            db.close();
        }
    }
}
