package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.pojo.RouteSave_NEW;
import com.valvitro.fplus.pojo.ShopType;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.pojo.TransferStatus;
import com.valvitro.fplus.pojo.TransferType;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.pojo.VisitSave;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.pojo.Withdraws_Destination;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper{

    public void addRouteSave(List<RouteMode> routeSaves) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (RouteMode routeSave : routeSaves) {
            ContentValues values_RouteSave = new ContentValues();
            values_RouteSave.put("Day", routeSave.getDay());
            values_RouteSave.put("VisitDate", routeSave.getVisitDate());
            values_RouteSave.put("SQLiteDateFormat", routeSave.getSQLiteDateFormat());
            values_RouteSave.put("StoreID", routeSave.getStoreID());
            values_RouteSave.put("OrderID", routeSave.getOrderID());
            values_RouteSave.put("VisitComment", routeSave.getVisitComment());
            values_RouteSave.put("AREA", routeSave.getAREA());
            values_RouteSave.put("Sync", routeSave.getSync());

            db.insertWithOnConflict("RouteSave", null, values_RouteSave, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    public void addRouteSave_NEW(List<RouteSave_NEW> routeSaves) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (RouteSave_NEW routeSave : routeSaves) {
            ContentValues values_RouteSave_NEW = new ContentValues();
            values_RouteSave_NEW.put("RouteSet", routeSave.getRouteSet());
            values_RouteSave_NEW.put("Seq", routeSave.getSeq());
            values_RouteSave_NEW.put("StoreID", routeSave.getStoreID());
            values_RouteSave_NEW.put("OrderID", routeSave.getOrderID());
            values_RouteSave_NEW.put("VisitDate", routeSave.getVisitDate());
            values_RouteSave_NEW.put("Remark", routeSave.getRemark());
            values_RouteSave_NEW.put("AREA", routeSave.getAREA());
            values_RouteSave_NEW.put("SYNC", routeSave.getSYNC());

            db.insertWithOnConflict("RouteSave_NEW", null, values_RouteSave_NEW, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    public void INSERT_addRouteSave(List<RouteMode> routeSaves) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (RouteMode routeSave : routeSaves) {
            ContentValues values_RouteSave = new ContentValues();
            values_RouteSave.put("Day", routeSave.getDay());
            values_RouteSave.put("VisitDate", routeSave.getVisitDate());
            values_RouteSave.put("SQLiteDateFormat", routeSave.getSQLiteDateFormat());
            values_RouteSave.put("StoreID", routeSave.getStoreID());
            values_RouteSave.put("OrderID", routeSave.getOrderID());
            values_RouteSave.put("VisitComment", routeSave.getVisitComment());
            values_RouteSave.put("AREA", routeSave.getAREA());
            values_RouteSave.put("Sync", routeSave.getSync());

            db.insertWithOnConflict("RouteSave", null, values_RouteSave, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("RouteSave","Y");
        db.close();
    }

    public void INSERT_addRouteSave_NEW(List<RouteSave_NEW> routeSaves) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (RouteSave_NEW routeSave : routeSaves) {
            ContentValues values_RouteSave_NEW = new ContentValues();
            values_RouteSave_NEW.put("RouteSet", routeSave.getRouteSet());
            values_RouteSave_NEW.put("Seq", routeSave.getSeq());
            values_RouteSave_NEW.put("StoreID", routeSave.getStoreID());
            values_RouteSave_NEW.put("OrderID", routeSave.getOrderID());
            values_RouteSave_NEW.put("VisitDate", routeSave.getVisitDate());
            values_RouteSave_NEW.put("Remark", routeSave.getRemark());
            values_RouteSave_NEW.put("AREA", routeSave.getAREA());
            values_RouteSave_NEW.put("SYNC", routeSave.getSYNC());

            db.insertWithOnConflict("RouteSave_NEW", null, values_RouteSave_NEW, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("RouteSave_NEW","Y");
        db.close();
    }

    public void INSERT_addShopTypeToSQLite(List<ShopType> shopTypes) {
        SQLiteDatabase sqlDB = this.getWritableDatabase();

        for(ShopType shopType: shopTypes) {
            ContentValues shoptypes = new ContentValues();
            shoptypes.put("ShopTypeID", shopType.getShopTypeID());
            shoptypes.put("ShopTypeDes", shopType.getShopTypeDes());

            sqlDB.insertWithOnConflict("ShopType", null, shoptypes, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ShopType","Y");
        sqlDB.close();
    }

    public void addTransferTypeListToSQLite(List<TransferType> transferTypes) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (TransferType transferType: transferTypes) {
            ContentValues values = new ContentValues();
            values.put("TF_Type", transferType.getTf_type());
            values.put("TF_TypeDetail", transferType.getTf_typeDetail());
            values.put("TF_TypeClass", transferType.getTf_typeClass());

            db.insertWithOnConflict("Transfer_Type", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Transfer_Type","Y");
        db.close();
    }

    public void addWitchdrawsListToSQLite(List<Withdraws> withdrawsList) {
        SQLiteDatabase dbWithdraws = this.getWritableDatabase();

        for (Withdraws withdraws : withdrawsList) {
            ContentValues values_WD = new ContentValues();
            values_WD.put("WD_Date", withdraws.getWD_Date());
            values_WD.put("WD_NO", withdraws.getWD_NO());
            values_WD.put("WD_DeliveryDate", withdraws.getWD_DeliveryDate());
            values_WD.put("WD_Destination", withdraws.getWD_Destination());
            values_WD.put("WD_Remark", withdraws.getWD_Remark());
            values_WD.put("WD_Status", withdraws.getWD_Status());
            values_WD.put("AREA", withdraws.getAREA());
            values_WD.put("SaleCode", withdraws.getSaleCode());

            // "M/D/YYYY time" -> "YYYY-MM-DD time"
            String dateTime[] = withdraws.getWD_Date().split(" ");
            String date[] = dateTime[0].split("/");
            String month = String.format("%02d",Integer.parseInt(date[0]));
            String day = String.format("%02d",Integer.parseInt(date[1]));
            String sqLiteDateFormat =  date[2] +"-"+ month +"-"+ day +" "+ dateTime[1];

            values_WD.put("SQLiteDateForm", sqLiteDateFormat);

            dbWithdraws.insertWithOnConflict("Withdraws", null, values_WD,SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbWithdraws.close();
    }

    public void addWithdrawsDestinationListToSQLite(List<Withdraws_Destination> withdrawsDestinations) {
        SQLiteDatabase dbWithdrawsDestination = this.getWritableDatabase();

        for (Withdraws_Destination withdrawsDestination : withdrawsDestinations) {
            ContentValues values_WD_Destination = new ContentValues();

            values_WD_Destination.put("Des_NO", withdrawsDestination.getDes_NO());
            values_WD_Destination.put("Des_Name", withdrawsDestination.getDes_Name());
            values_WD_Destination.put("Des_Date", withdrawsDestination.getDes_Date());
            values_WD_Destination.put("WH", withdrawsDestination.getWH());
            values_WD_Destination.put("WH1", withdrawsDestination.getWH1());

            dbWithdrawsDestination.insertWithOnConflict("WithdrawsDestination", null, values_WD_Destination, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("WithdrawsDestination","Y");
        dbWithdrawsDestination.close();
    }

    public void addTransferListToSQLite2(List<Transfer> transfers) {
        SQLiteDatabase dbTransfer = this.getWritableDatabase();

        for (Transfer transfer: transfers) {
            ContentValues values_TF = new ContentValues();
            values_TF.put("TF_Date", transfer.getTF_Date());
            values_TF.put("TF_NO", transfer.getTF_NO());
            values_TF.put("TF_Type", transfer.getTF_Type());
            values_TF.put("TF_Status", transfer.getTF_Status());
            values_TF.put("TF_Destination", transfer.getTF_Destination());
            values_TF.put("TF_Remark", transfer.getTF_Remark());
            values_TF.put("AREA", transfer.getAREA());
            values_TF.put("SALE_CODE", transfer.getSALE_CODE());
            values_TF.put("CN_NO", transfer.getCN_NO());
            values_TF.put("SQLiteDateForm", transfer.getSQLiteDateForm());

            dbTransfer.insertWithOnConflict("Transfer", null, values_TF, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbTransfer.close();
    }

    public void INSERT_addTransferListToSQLite2(List<Transfer> transfers) {
        SQLiteDatabase dbTransfer = this.getWritableDatabase();

        for (Transfer transfer: transfers) {
            ContentValues values_TF = new ContentValues();
            values_TF.put("TF_Date", transfer.getTF_Date());
            values_TF.put("TF_NO", transfer.getTF_NO());
            values_TF.put("TF_Type", transfer.getTF_Type());
            values_TF.put("TF_Status", transfer.getTF_Status());
            values_TF.put("TF_Destination", transfer.getTF_Destination());
            values_TF.put("TF_Remark", transfer.getTF_Remark());
            values_TF.put("AREA", transfer.getAREA());
            values_TF.put("SALE_CODE", transfer.getSALE_CODE());
            values_TF.put("CN_NO", transfer.getCN_NO());
            values_TF.put("SQLiteDateForm", transfer.getSQLiteDateForm());

            dbTransfer.insertWithOnConflict("Transfer", null, values_TF, SQLiteDatabase.CONFLICT_REPLACE);


        }
        updateTableStatus("Transfer","Y");
        dbTransfer.close();
    }

    public void addTransferListToSQLite(List<Transfer> transfers) {
        SQLiteDatabase dbTransfer = this.getWritableDatabase();

        for (Transfer transfer: transfers) {
            ContentValues values_TF = new ContentValues();
            values_TF.put("TF_Date", transfer.getTF_Date());
            values_TF.put("TF_NO", transfer.getTF_NO());
            values_TF.put("TF_Type", transfer.getTF_Type());
            values_TF.put("TF_Status", transfer.getTF_Status());
            values_TF.put("TF_Destination", transfer.getTF_Destination());
            values_TF.put("TF_Remark", transfer.getTF_Remark());
            values_TF.put("AREA", transfer.getAREA());
            values_TF.put("SALE_CODE", transfer.getSALE_CODE());
            values_TF.put("CN_NO", transfer.getCN_NO());

            String dateTime[] = transfer.getTF_Date().split(" ");
            String date[] = dateTime[0].split("/");
            String month = String.format("%02d",Integer.parseInt(date[0]));
            String day = String.format("%02d",Integer.parseInt(date[1]));
            String sqLiteDateFormat =  date[2] +"-"+ month +"-"+ day +" "+ dateTime[1];

            values_TF.put("SQLiteDateForm", sqLiteDateFormat);

            dbTransfer.insertWithOnConflict("Transfer", null, values_TF, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbTransfer.close();
    }

    public void addTransfer_DetailListToSQLite(List<Transfer_Detail> transfer_details) {
        SQLiteDatabase dbTransferDetail = this.getWritableDatabase();

        for (Transfer_Detail transfer_detail: transfer_details) {
            ContentValues values_TF_Detail = new ContentValues();
            values_TF_Detail.put("TF_NO", transfer_detail.getTF_NO());
            values_TF_Detail.put("SEQ", transfer_detail.getSEQ());
            values_TF_Detail.put("ItemCodeID", transfer_detail.getItemCodeID());
            values_TF_Detail.put("QTY", transfer_detail.getQTY());
            values_TF_Detail.put("Real_QTY", transfer_detail.getReal_QTY());
            values_TF_Detail.put("UnitCode", transfer_detail.getUnitCode());

            dbTransferDetail.insertWithOnConflict("Transfer_Detail", null, values_TF_Detail, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbTransferDetail.close();
    }

    public void INSERT_addTransfer_DetailListToSQLite(List<Transfer_Detail> transfer_details) {
        SQLiteDatabase dbTransferDetail = this.getWritableDatabase();

        for (Transfer_Detail transfer_detail: transfer_details) {
            ContentValues values_TF_Detail = new ContentValues();
            values_TF_Detail.put("TF_NO", transfer_detail.getTF_NO());
            values_TF_Detail.put("SEQ", transfer_detail.getSEQ());
            values_TF_Detail.put("ItemCodeID", transfer_detail.getItemCodeID());
            values_TF_Detail.put("QTY", transfer_detail.getQTY());
            values_TF_Detail.put("Real_QTY", transfer_detail.getReal_QTY());
            values_TF_Detail.put("UnitCode", transfer_detail.getUnitCode());

            dbTransferDetail.insertWithOnConflict("Transfer_Detail", null, values_TF_Detail, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Transfer_Detail","Y");
        dbTransferDetail.close();
    }

    public void addTransferStatusListToSQLite(List<TransferStatus> transferStatuses) {
        SQLiteDatabase dbTransferStatus = this.getWritableDatabase();

        for (TransferStatus transferStatus: transferStatuses) {
            ContentValues values_TF_Status = new ContentValues();
            values_TF_Status.put("TF_StatusID", transferStatus.getTf_statusID());
            values_TF_Status.put("TF_Status", transferStatus.getTf_status());

            dbTransferStatus.insertWithOnConflict("Transfer_Status", null, values_TF_Status, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Transfer_Status","Y");
        dbTransferStatus.close();
    }

    public void addWithdrawsListToSQLite2(List<Withdraws> withdrawsList) {
        SQLiteDatabase dbWithdraws = this.getWritableDatabase();

        for (Withdraws withdraws : withdrawsList) {
            ContentValues values_WD = new ContentValues();
            values_WD.put("WD_Date", withdraws.getWD_Date());
            values_WD.put("WD_NO", withdraws.getWD_NO());
            values_WD.put("WD_DeliveryDate", withdraws.getWD_DeliveryDate());
            values_WD.put("WD_Destination", withdraws.getWD_Destination());
            values_WD.put("WD_Remark", withdraws.getWD_Remark());
            values_WD.put("WD_Status", withdraws.getWD_Status());
            values_WD.put("AREA", withdraws.getAREA());
            values_WD.put("SaleCode", withdraws.getSaleCode());
            values_WD.put("SQLiteDateForm", withdraws.getSQLiteDateForm());
            values_WD.put("Des_No", withdraws.getDes_No());
            values_WD.put("Des_WH", withdraws.getDes_WH());

            dbWithdraws.insertWithOnConflict("Withdraws", null, values_WD,SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbWithdraws.close();
    }

    public void INSERT_addWithdrawsListToSQLite2(List<Withdraws> withdrawsList) {
        SQLiteDatabase dbWithdraws = this.getWritableDatabase();

        for (Withdraws withdraws : withdrawsList) {
            ContentValues values_WD = new ContentValues();
            values_WD.put("WD_Date", withdraws.getWD_Date());
            values_WD.put("WD_NO", withdraws.getWD_NO());
            values_WD.put("WD_DeliveryDate", withdraws.getWD_DeliveryDate());
            values_WD.put("WD_Destination", withdraws.getWD_Destination());
            values_WD.put("WD_Remark", withdraws.getWD_Remark());
            values_WD.put("WD_Status", withdraws.getWD_Status());
            values_WD.put("AREA", withdraws.getAREA());
            values_WD.put("SaleCode", withdraws.getSaleCode());
            values_WD.put("SQLiteDateForm", withdraws.getSQLiteDateForm());
            values_WD.put("Des_No", withdraws.getDes_No());
            values_WD.put("Des_WH", withdraws.getDes_WH());

            dbWithdraws.insertWithOnConflict("Withdraws", null, values_WD,SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Withdraws","Y");
        dbWithdraws.close();
    }

    public void addWithdrawsListToSQLite(List<Withdraws> withdrawsList) {
        SQLiteDatabase dbWithdraws = this.getWritableDatabase();

        for (Withdraws withdraws : withdrawsList) {
            ContentValues values_WD = new ContentValues();
            values_WD.put("WD_Date", withdraws.getWD_Date());
            values_WD.put("WD_NO", withdraws.getWD_NO());
            values_WD.put("WD_DeliveryDate", withdraws.getWD_DeliveryDate());
            values_WD.put("WD_Destination", withdraws.getWD_Destination());
            values_WD.put("WD_Remark", withdraws.getWD_Remark());
            values_WD.put("WD_Status", withdraws.getWD_Status());
            values_WD.put("AREA", withdraws.getAREA());
            values_WD.put("SaleCode", withdraws.getSaleCode());

            String dateTime[] = withdraws.getWD_Date().split(" ");
            String date[] = dateTime[0].split("/");
            String month = String.format("%02d",Integer.parseInt(date[0]));
            String day = String.format("%02d",Integer.parseInt(date[1]));
            String sqLiteDateFormat =  date[2] +"-"+ month +"-"+ day +" "+ dateTime[1];

            values_WD.put("SQLiteDateForm", sqLiteDateFormat);

            dbWithdraws.insertWithOnConflict("Withdraws", null, values_WD,SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbWithdraws.close();
    }

    public void addWithdraws_DetailListToSQLite(List<Withdraws_Detail> withdraws_details) {
        SQLiteDatabase dbWithdrawsDetail = this.getWritableDatabase();

        for (Withdraws_Detail withdraws_detail : withdraws_details) {
            ContentValues values_WD_Detail = new ContentValues();
            values_WD_Detail.put("WD_NO", withdraws_detail.getWD_NO());
            values_WD_Detail.put("SEQ", withdraws_detail.getSEQ());
            values_WD_Detail.put("ItemCodeID", withdraws_detail.getItemCodeID());
            values_WD_Detail.put("QTY", withdraws_detail.getQTY());
            values_WD_Detail.put("Real_QTY", withdraws_detail.getReal_QTY());
            values_WD_Detail.put("UnitCode", withdraws_detail.getUnitCode());
            values_WD_Detail.put("Req_QTY", withdraws_detail.getReq_QTY());

            dbWithdrawsDetail.insertWithOnConflict("WithdrawsDetail", null, values_WD_Detail, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbWithdrawsDetail.close();
    }

    public void INSERT_Withdraws_DetailListToSQLite(List<Withdraws_Detail> withdraws_details) {
        SQLiteDatabase dbWithdrawsDetail = this.getWritableDatabase();

        for (Withdraws_Detail withdraws_detail : withdraws_details) {
            ContentValues values_WD_Detail = new ContentValues();
            values_WD_Detail.put("WD_NO", withdraws_detail.getWD_NO());
            values_WD_Detail.put("SEQ", withdraws_detail.getSEQ());
            values_WD_Detail.put("ItemCodeID", withdraws_detail.getItemCodeID());
            values_WD_Detail.put("QTY", withdraws_detail.getQTY());
            values_WD_Detail.put("Real_QTY", withdraws_detail.getReal_QTY());
            values_WD_Detail.put("UnitCode", withdraws_detail.getUnitCode());
            values_WD_Detail.put("Req_QTY", withdraws_detail.getReq_QTY());

            dbWithdrawsDetail.insertWithOnConflict("WithdrawsDetail", null, values_WD_Detail, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("WithdrawsDetail","Y");
        dbWithdrawsDetail.close();
    }

    public void addVisitSaveListToSQLite(List<VisitSave> visitSaveList) {
        SQLiteDatabase dbVisitSave = this.getWritableDatabase();

        for (VisitSave visitSave : visitSaveList) {
            ContentValues values_VisitSave = new ContentValues();
            values_VisitSave.put("VisitDate", visitSave.getVisitDate());
            values_VisitSave.put("StoreID", visitSave.getStoreID());
            values_VisitSave.put("OrderID", visitSave.getOrderID());
            values_VisitSave.put("VisitComment", visitSave.getVisitComment());
            values_VisitSave.put("SaleCode", visitSave.getSaleCode());
            values_VisitSave.put("Sync", "Yes");

            String dateTime[] = visitSave.getVisitDate().split(" ");
            String date[] = dateTime[0].split("/");
            String month = String.format("%02d",Integer.parseInt(date[0]));
            String day = String.format("%02d",Integer.parseInt(date[1]));
            String sqLiteDateFormat =  date[2] +"-"+ month +"-"+ day +" "+ dateTime[1];

            values_VisitSave.put("SQLiteDateForm", sqLiteDateFormat);

            dbVisitSave.insertWithOnConflict("VisitSave", null, values_VisitSave, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbVisitSave.close();
    }

    public void addExListToSQLite(List<ExOrder> exOrders){
        SQLiteDatabase dbEx = this.getWritableDatabase();

        for (ExOrder exOrder: exOrders ) {
            ContentValues values_Ex = new ContentValues();
            values_Ex.put("ExType", exOrder.getExType());
            values_Ex.put("ExNO", exOrder.getExNO());
            values_Ex.put("ExDate", exOrder.getExDate());
            values_Ex.put("StoreID", exOrder.getStoreID());
            values_Ex.put("StoreName", exOrder.getStoreName());
            values_Ex.put("StoreTel", exOrder.getStoreTel());
            values_Ex.put("GiveType", exOrder.getGiveType());
            values_Ex.put("Remark", exOrder.getRemark());
            values_Ex.put("SaleCode", exOrder.getSaleCode());
            values_Ex.put("PriceDifference", exOrder.getPriceDifference());
            values_Ex.put("Sync", "Yes");
            values_Ex.put("CN_NO", exOrder.getCN_NO());
            values_Ex.put("Status", exOrder.getStatus());
            if (exOrder.getStoreAddress() == null || exOrder.getStoreAddress().equals("")) {
                values_Ex.put("StoreAddress", "-");
            } else {
                values_Ex.put("StoreAddress", exOrder.getStoreAddress());
            }

            String dateTime[] = exOrder.getExDate().split(" ");
            String date[] = dateTime[0].split("/");
            String month = String.format("%02d", Integer.parseInt(date[0]));
            String day = String.format("%02d", Integer.parseInt(date[1]));
            String sqLiteDateFormat = date[2] + "-" + month + "-" + day + " " + dateTime[1];

            values_Ex.put("SQLiteDateForm", sqLiteDateFormat);

            dbEx.insertWithOnConflict("ExOrder", null, values_Ex, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbEx.close();
    }

    public void addExListToSQLite2(List<ExOrder> exOrders){
        SQLiteDatabase dbEx = this.getWritableDatabase();

        for (ExOrder exOrder: exOrders ) {

            ContentValues values_Ex = new ContentValues();
            values_Ex.put("ExType", exOrder.getExType());
            values_Ex.put("ExNO", exOrder.getExNO());
            values_Ex.put("ExDate", exOrder.getExDate());
            values_Ex.put("StoreID", exOrder.getStoreID());
            values_Ex.put("StoreName", exOrder.getStoreName());
            values_Ex.put("StoreTel", exOrder.getStoreTel());
            values_Ex.put("GiveType", exOrder.getGiveType());
            values_Ex.put("Remark", exOrder.getRemark());
            values_Ex.put("SaleCode", exOrder.getSaleCode());
            values_Ex.put("PriceDifference", exOrder.getPriceDifference());
            values_Ex.put("Sync", exOrder.getSync());
            values_Ex.put("CN_NO", exOrder.getCN_NO());
            values_Ex.put("Status", exOrder.getStatus());
            values_Ex.put("StoreAddress", exOrder.getStoreAddress());
            values_Ex.put("SQLiteDateForm", exOrder.getSqliteDateForm());

            dbEx.insertWithOnConflict("ExOrder", null, values_Ex, SQLiteDatabase.CONFLICT_REPLACE);
        }
        dbEx.close();
    }

    public void INSERT_addExListToSQLite2(List<ExOrder> exOrders){
        SQLiteDatabase dbEx = this.getWritableDatabase();

        for (ExOrder exOrder: exOrders ) {

            ContentValues values_Ex = new ContentValues();
            values_Ex.put("ExType", exOrder.getExType());
            values_Ex.put("ExNO", exOrder.getExNO());
            values_Ex.put("ExDate", exOrder.getExDate());
            values_Ex.put("StoreID", exOrder.getStoreID());
            values_Ex.put("StoreName", exOrder.getStoreName());
            values_Ex.put("StoreTel", exOrder.getStoreTel());
            values_Ex.put("GiveType", exOrder.getGiveType());
            values_Ex.put("Remark", exOrder.getRemark());
            values_Ex.put("SaleCode", exOrder.getSaleCode());
            values_Ex.put("PriceDifference", exOrder.getPriceDifference());
            values_Ex.put("Sync", exOrder.getSync());
            values_Ex.put("CN_NO", exOrder.getCN_NO());
            values_Ex.put("Status", exOrder.getStatus());
            values_Ex.put("StoreAddress", exOrder.getStoreAddress());
            values_Ex.put("SQLiteDateForm", exOrder.getSqliteDateForm());

            dbEx.insertWithOnConflict("ExOrder", null, values_Ex, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ExOrder","Y");
        dbEx.close();
    }

}
