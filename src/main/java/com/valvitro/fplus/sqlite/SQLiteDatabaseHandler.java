package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.AllTableStatus;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.CancelBill;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.pojo.CollectSaveDetail;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.pojo.ExDetailJoinProduct;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.pojo.ExOrderSync;
import com.valvitro.fplus.pojo.GiveHeader;
import com.valvitro.fplus.pojo.GiveProduct;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.pojo.HistoricalOrder;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.LinkUpdateAPK;
import com.valvitro.fplus.pojo.LogOrder;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.pojo.Order;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderDetailForAddingBySaleHistory;
import com.valvitro.fplus.pojo.OrderDetailForSelling;
import com.valvitro.fplus.pojo.OrderDetailSyncOut;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.OrderSyncOut;
import com.valvitro.fplus.pojo.Order_Sync;
import com.valvitro.fplus.pojo.OrderedProductDetails;
import com.valvitro.fplus.pojo.PostCode;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductCatalog;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.pojo.ProductValues;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Promotion_Sync;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.pojo.ProvinceDistrict;
import com.valvitro.fplus.pojo.QRPayReceive;
import com.valvitro.fplus.pojo.Quota;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.pojo.RouteSave_NEW;
import com.valvitro.fplus.pojo.SKU;
import com.valvitro.fplus.pojo.SaleBC;
import com.valvitro.fplus.pojo.ShopType;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.StoreApproved;
import com.valvitro.fplus.pojo.StoreArea;
import com.valvitro.fplus.pojo.StoreGroup;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.pojo.TransactionCancel;
import com.valvitro.fplus.pojo.TransactionNew;
import com.valvitro.fplus.pojo.TransactionSaleHistory;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.pojo.TransferStatus;
import com.valvitro.fplus.pojo.TransferType;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.pojo.Unit;
import com.valvitro.fplus.pojo.UpdateStock;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.pojo.VisitNotSaleCause;
import com.valvitro.fplus.pojo.VisitRoute;
import com.valvitro.fplus.pojo.VisitSave;
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.pojo.WithdrawProduct;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.pojo.Withdraws_Destination;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenTotalPrice;
import com.valvitro.fplus.util.GenUnitToSmall2;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    /**
     * Table Products
     */
    private static final String CREATE_PRODUCTS_TABLE = "CREATE TABLE Products("
            + "BrandID TEXT,"
            + "BrandName TEXT,"
            + "CatalogID TEXT,"
            + "CatalogName TEXT,"
            + "FlavorName TEXT,"
            + "ItemCodeID TEXT PRIMARY KEY NOT NULL,"
            + "ItemWeight TEXT,"
            + "ProductName TEXT,"
            + "ProductQSize TEXT,"
            + "ProductSubName TEXT,"
            + "UnitCode TEXT,"
            + "UnitName TEXT,"
            + "SellPrice TEXT,"
            + "FlavorID TEXT,"
            + "IS_OPEN TEXT, " +            //  new price

            "PRICE3 TEXT, " +
            "IS_OPEN3 TEXT, " +

            "PRICE4 TEXT, " +
            "IS_OPEN4 TEXT," +

            "PRICE5 TEXT, " +
            "IS_OPEN5 TEXT" +

            ")";
    /**
     * Table Unit
     */
    private static final String CREATE_UNIT_TABLE = "CREATE TABLE Unit("
            + "UnitCode TEXT PRIMARY KEY NOT NULL,"
            + "UnitName TEXT NOT NULL"
            + ")";
    /**
     * Table Stocks
     */
    private static final String CREATE_STOCKS_TABLE = "CREATE TABLE Stocks("
            + "ItemCodeID TEXT NOT NULL,"
            + "SaleCode TEXT NOT NULL,"
            + "ProductCatalog TEXT,"
            + "ProductName TEXT,"
            + "StockRemain TEXT,"
            + "StockTotal TEXT,"
            + "PRIMARY KEY ( ItemCodeID,SaleCode)" + ")";
    /**
     * Table Stores
     */
    private static final String CREATE_STORES_TABLE = "CREATE TABLE Stores("
            + "Admin_Login TEXT,"
            + "SaleCode TEXT,"
            + "StoreAbout TEXT,"
            + "StoreAddress TEXT,"
            + "StoreArea TEXT,"
            + "StoreContactHour TEXT,"
            + "StoreDateUpdate TEXT,"
            + "StoreDebtor TEXT,"
            + "StoreDistrict TEXT,"
            + "StoreEnable TEXT,"
            + "StoreGroup TEXT,"
            + "StoreID TEXT PRIMARY KEY NOT NULL,"
            + "StoreLocationLatitude TEXT,"
            + "StoreLocationLongitude TEXT,"
            + "StoreMobile TEXT,"
            + "StoreName TEXT,"
            + "StorePostcode TEXT,"
            + "StoreProvince TEXT,"
            + "StoreTel TEXT,"
            + "StoreType TEXT,"
            + "Store_s TEXT,"
            + "TopProductsStr TEXT,"
            + "TotalAmount TEXT, " +
            "storeTaxID TEXT"
            + ")";

    /**
     * Table Orders
     */
    private static final String CREATE_ORDER_TABLE = "CREATE TABLE Orders("
            + "OrderDate TEXT NOT NULL,"
            + "OrderID TEXT NOT NULL,"
            + "OrderAmount TEXT NOT NULL,"
            + "OrderStoreID TEXT NOT NULL,"
            + "SaleCode TEXT NOT NULL," +
            "OrderDateSQLiteFormat TEXT, " +

            "PAYMENT TEXT, " +

            "PRIMARY KEY ( OrderDate,OrderID,OrderAmount,OrderStoreID,SaleCode)" + ")";

    /**
     * Table OrderDetail
     */
    private static final String CREATE_ORDER_DETAIL_TABLE = "CREATE TABLE OrderDetail("
            + "ItemCodeID TEXT NOT NULL,"
            + "ItemFreeStatus TEXT NOT NULL,"
            + "ItemSequence TEXT NOT NULL,"
            + "OrderItemDiscount TEXT NOT NULL,"
            + "OrderItemQuantity TEXT NOT NULL,"
            + "OrderItemSellPrice TEXT NOT NULL,"
            + "UnitCode TEXT NOT NULL,"
            + "TotalOrderAmountAsSmallestUnit TEXT NOT NULL,"
            + "OrderID TEXT NOT NULL,"
            + "SaleCode TEXT NOT NULL,"
            + " PRIMARY KEY ( ItemCodeID,ItemFreeStatus,ItemSequence,OrderItemDiscount,OrderItemQuantity,OrderItemSellPrice,UnitCode,TotalOrderAmountAsSmallestUnit,OrderID,SaleCode)"
            + ")";

    /**
     * Table AllTransactions
     */
    private static final String CREATE_ALL_TRANSACTIONS_TABLE = "CREATE TABLE AllTransactions("
            + "orderID TEXT NOT NULL,"
            + "saleCode TEXT NOT NULL,"
            + "TransactionStatus TEXT,"
            + "ItemFree TEXT,"
            + "OrderAddress TEXT,"
            + "OrderAmount TEXT,"
            + "OrderComment TEXT,"
            + "OrderCreditDate TEXT,"
            + "OrderCreditDay TEXT,"
            + "OrderDate TEXT,"
            + "OrderDateDelivery TEXT,"
            + "OrderDis1Per TEXT,"
            + "OrderDiscountAmount TEXT,"
            + "OrderEditBy TEXT,"
            + "OrderEditDate TEXT,"
            + "OrderMobile TEXT,"
            + "OrderName TEXT,"
            + "OrderNote TEXT,"
            + "OrderPostcode TEXT,"
            + "OrderStatus TEXT,"
            + "OrderStatusID TEXT,"
            + "OrderTaxInvoice TEXT,"
            + "OrderTel TEXT,"
            + "OrderType TEXT,"
            + "OrderVat TEXT,"
            + "StockID TEXT,"
            + "StoreID TEXT,"
            + "OrderDateSqliteFormat TEXT,"
            + "PAYMENT TEXT," +
            " PRIMARY KEY ( orderID,saleCode)"
            + ")";

    /**
     * Table UpdateStock
     */
    private static final String CREATE_UPDATE_STOCK_TABLE = "CREATE TABLE UpdateStock("
            + "UpdateStockSaleCode TEXT NOT NULL,"
            + "UpdateStockItemCodeID TEXT NOT NULL,"
            + "UpdateStockSellAmount TEXT,"
            + "PRIMARY KEY ( UpdateStockSaleCode,UpdateStockItemCodeID)"
            + ")";

    /**
     * Table CancelBill
     */
    private static final String CREATE_CANCEL_BILL_TABLE = "CREATE TABLE CancelBill("
            + "OrderID TEXT NOT NULL,"
            + "SaleCode TEXT NOT NULL,"
            + "OrderNote TEXT,"
            + "PRIMARY KEY ( OrderID,SaleCode)" + ")";

    /**
     * Table RouteName
     */
    private static final String CREATE_R_NAME = "CREATE TABLE RouteName("
            + "RouteID TEXT, "
            + "RouteName TEXT )";
    /**
     * Table RouteSet
     */
    private static final String CREATE_R_SET_TABLE = "CREATE TABLE RouteSet("
            + "RouteSet TEXT PRIMARY KEY NOT NULL, "
            + "Frequency TEXT" + ")";
    /**
     * Table RouteStore
     */
    private static final String CREATE_R_STORE_TABLE = "CREATE TABLE RouteStore("
            + "StoreSet TEXT, "
            + "StoreID TEXT, "
            + "StoreType TEXT, "
            + "StoreName TEXT, "
            + "StoreAddress TEXT )";

    /**
     * Table RouteDetail
     */
    private static final String CREATE_R_DETAIL_TABLE = "CREATE TABLE RouteDetail("
            + "RouteSet TEXT, "
            + "RouteName TEXT, "
            + "SEQ TEXT, "
            + "AREA TEXT, "
            + "StoreSet TEXT )";

    /**
     * Table RouteSave
     */
    private static final String CREATE_R_SAVE_TABLE = "CREATE TABLE RouteSave("
            + "Day TEXT, "
            + "VisitDate TEXT, "
            + "SQLiteDateFormat TEXT, "
            + "StoreID TEXT, "
            + "OrderID TEXT, "
            + "VisitComment TEXT, "
            + "AREA TEXT, " +
            "Sync TEXT )";

    /**
     * Table RouteSave_NEW
     */
    private static final String CREATE_R_SAVE_NEW_TABLE = "CREATE TABLE RouteSave_NEW("
            + "RouteSet TEXT, "
            + "Seq TEXT, "
            + "StoreID TEXT, "
            + "OrderID TEXT, "
            + "VisitDate TEXT, "
            + "Remark TEXT, "
            + "AREA TEXT, "
            + "SYNC TEXT )";

    /**
     * Table Promotions
     */
    private static final String CREATE_PROMOTIONS_TABLE = "CREATE TABLE Promotions("
            + "PROMOTION_TYPE TEXT, "
            + "FREE_BY TEXT, "
            + "FREE_ID TEXT, "
            + "PROMOTION_NAME TEXT, "
            + "PROMOTION_DESC TEXT, "
            + "WEIGHT_BUY TEXT, "
            + "GROUP_BUY TEXT, "
            + "FLAVOUR_BUY TEXT, "
            + "BRAND_BUY TEXT, "
            + "ITEMCODE_BUY TEXT, "
            + "QTY_BUY TEXT, "
            + "PRICE_BUY TEXT, "
            + "WEIGHT_FREE TEXT, "
            + "GROUP_FREE TEXT, "
            + "FLAVOUR_FREE TEXT, "
            + "BRAND_FREE TEXT, "
            + "ITEMCODE_FREE TEXT, "
            + "QTY_FREE TEXT, "
            + "DISCOUNT TEXT, "
            + "DISCOUNT_PERCENT TEXT, " +
            "STEP_CODE TEST, " +
            "SHOPTYPE TEST " +
            ")";

    /**
     * Table OrderPromotion
     */

    private static final String CREATE_ORDER_PROMOTION_TABLE = "CREATE TABLE OrderPromotion("
            + "ORDER_ID TEXT, "
            + "PROMOTION_ID TEXT, "
            + "PROMOTION_NAME TEXT, "
            + "ITEMCODE_ID TEXT, "
            + "QTY TEXT, "
            + "UNIT_NAME TEXT, "
            + "TYPE TEXT, "
            + "QTY_BUY TEXT, "
            + "PRICE_BUY TEXT, " +
            "COUP_ID TEXT, " +
            "STEP_CODE TEXT " +
            ")";


    /**
     * Table Quota
     */
    private static final String CREATE_QUOTA_TABLE = "CREATE TABLE Quota("
            + "ID_QUOTA TEXT, "
            + "PRO_CODE TEXT, "
            + "ITNO TEXT, "
            + "QUOTA_GROUP TEXT, "
            + "QUOTA_BRAND TEXT, "
            + "QUOTA_WEIGHT TEXT, "
            + "QUOTA_FLAVOUR TEXT, "
            + "QUOTA TEXT, "
            + "QUOTA_USE TEXT )";

    /**
     * Table ProductOnpack
     */
    private static final String CREATE_PO_TABLE = "CREATE TABLE ProductOnpack("
            + "SEQ TEXT, "
            + "ITEMCODE_ID TEXT, "
            + "QTY TEXT, "
            + "ITEMCODE_ONPACK TEXT, "
            + "QTY_ONPACK TEXT )";

    /**
     * Table Log
     */
    private static final String CREATE_LOG_TABLE = "CREATE TABLE Log("
            + "Seq TEXT, "
            + "ItemCodeID TEXT, "
            + "Qty TEXT, "
            + "PageProcess TEXT, "
            + "DateProcess TEXT, "
            + "OrderId TEXT )";

    /**
     * Table LINK_UPDATE_APK
     */
    private static final String CREATE_LINK_UPDATE_APK_TABLE = "CREATE TABLE LinkUpdateAPK("
            + "Version TEXT, "
            + "Link TEXT)";

    /**
     * Table QRPayReceive
     */
    private static final String CREATE_QRPAY_RECEIVE_TABLE = "CREATE TABLE QRPayReceive("
            + "resCode TEXT, "
            + "resDesc TEXT, "
            + "transactionId TEXT, "
            + "confirmId TEXT )";


    /**
     * Table Promotion ค้างเดิม
     */
    private static final String CREATE_PROMOTION_TABLE = "CREATE TABLE Promotion("
            + "Description TEXT NOT NULL,"
            + "FreeID TEXT NOT NULL,"
            + "PromotionName TEXT NOT NULL,"
            + "QuantityBuy TEXT NOT NULL,"
            + "QuantityFree TEXT NOT NULL,"
            + "Discount TEXT NOT NULL,"
            + "FreeType TEXT NOT NULL,"
            + "IsBundle TEXT NOT NULL,"
            + "ItemCodeBuy TEXT NOT NULL,"
            + "ItemCodeFree TEXT NOT NULL,"
            + "PriceBuy TEXT NOT NULL,"
            + "ProductCatalogGroupBuy TEXT NOT NULL,"
            + "ProductFlavorGroupBuy TEXT NOT NULL,"
            + "UnitCodeBuy TEXT NOT NULL,"
            + "UnitCodeFree TEXT NOT NULL,"
            + "ItemCodeBuyName TEXT NOT NULL,"
            + "ItemCodeFreeName TEXT NOT NULL,"
            + "UnitCodeBuyName TEXT NOT NULL,"
            + "UnitCodeFreeName TEXT NOT NULL,"
            + "CatalogNameOrFlavorName TEXT NOT NULL,"
            + " PRIMARY KEY ( Description,FreeID,PromotionName,QuantityBuy,QuantityFree,Discount,FreeType,IsBundle,ItemCodeBuy,ItemCodeFree,PriceBuy,ProductCatalogGroupBuy,ProductFlavorGroupBuy,UnitCodeBuy,UnitCodeFree,ItemCodeBuyName,ItemCodeFreeName,UnitCodeBuyName,UnitCodeFreeName,CatalogNameOrFlavorName)" + ")";

    /**
     * Table Promotion ค้างใหม่
     */
    private static final String CREATE_PROMOTION_CR_TABLE = "CREATE TABLE PromotionCr("
            + "Description TEXT NOT NULL,"
            + "FreeID TEXT NOT NULL,"
            + "PromotionName TEXT NOT NULL,"
            + "QuantityBuy TEXT NOT NULL,"
            + "QuantityFree TEXT NOT NULL,"
            + "Discount TEXT NOT NULL,"
            + "FreeType TEXT NOT NULL,"
            + "IsBundle TEXT NOT NULL,"
            + "ItemCodeBuy TEXT NOT NULL,"
            + "ItemCodeFree TEXT NOT NULL,"
            + "PriceBuy TEXT NOT NULL,"
            + "ProductCatalogGroupBuy TEXT NOT NULL,"
            + "ProductFlavorGroupBuy TEXT NOT NULL,"
            + "UnitCodeBuy TEXT NOT NULL,"
            + "UnitCodeFree TEXT NOT NULL,"
            + "ItemCodeBuyName TEXT NOT NULL,"
            + "ItemCodeFreeName TEXT NOT NULL,"
            + "UnitCodeBuyName TEXT NOT NULL,"
            + "UnitCodeFreeName TEXT NOT NULL,"
            + "CatalogNameOrFlavorName TEXT NOT NULL,"
            + " PRIMARY KEY ( Description,FreeID,PromotionName,QuantityBuy,QuantityFree,Discount,FreeType,IsBundle,ItemCodeBuy,ItemCodeFree,PriceBuy,ProductCatalogGroupBuy,ProductFlavorGroupBuy,UnitCodeBuy,UnitCodeFree,ItemCodeBuyName,ItemCodeFreeName,UnitCodeBuyName,UnitCodeFreeName,CatalogNameOrFlavorName)" + ")";

    /**
     * Table CollectChangeValues
     */

    private static final String CREATE_COL_CHANGE_VALUES = "CREATE TABLE CollectChangeValues("
            + "Col_ChangeNo TEXT, "
            + "Col_ChangeItemCodeID TEXT, "
            + "Col_ChangeName TEXT, "
            + "Col_ChangeGroup TEXT, "
            + "Col_ChangeQty TEXT, "
            + "Col_ChangeUnit TEXT, "
            + "Col_ChangeValue TEXT, "
            + "Col_ChangeIsOpen TEXT )";

    /**
     * Table CollectGetValues
     */
    private static final String CREATE_COL_GET_VALUES = "CREATE TABLE CollectGetValues("
            + "Col_GetNo TEXT, "
            + "Col_GetName TEXT, "
            + "Col_GetGroup TEXT, "
            + "Col_GetValue TEXT, "
            + "Col_GetIsOpen TEXT )";


    /**
     * Table CollectSave
     */
    private static final String CREATE_COL_SAVE_TABLE = "CREATE TABLE CollectSave ( "
            + "Col_ID TEXT PRIMARY KEY NOT NULL, "
            + "Col_Date TEXT, "
            + "Col_StoreID TEXT, "
            + "Col_StoreName TEXT, "
            + "Col_StoreAddress TEXT, "
            + "Col_StoreTel TEXT, "
            + "Col_Remark TEXT, "
            + "Col_Status TEXT, "
            + "SQLiteDateForm TEXT, "
            + "SYNC TEXT  ) ";


    /**
     * Table Withdraws
     */
    private static final String CREATE_WD_TABLE = "CREATE TABLE Withdraws("
            + "WD_Date TEXT,"
            + "WD_NO TEXT PRIMARY KEY NOT NULL,"
            + "WD_DeliveryDate TEXT,"
            + "WD_Destination TEXT,"
            + "WD_Remark TEXT,"
            + "WD_Status TEXT,"
            + "AREA TEXT,"
            + "SaleCode TEXT,"
            + "SQLiteDateForm TEXT, " +

            "Des_No TEXT," +
            "Des_WH TEXT" +
            ")";

    /**
     * Table WithdrawsDetail
     */
    private static final String CREATE_WD_DETAIL_TABLE = "CREATE TABLE WithdrawsDetail("
            + "WD_NO TEXT,"
            + "SEQ TEXT, "
            + "ItemCodeID TEXT,"
            + "QTY TEXT,"
            + "Real_QTY TEXT,"
            + "UnitCode TEXT," +
            "Req_QTY TEXT " +
            ")";

    /**
     * Table ExOrder
     */
    private static final String CREATE_EX_ORDER_TABLE = "CREATE TABLE ExOrder("
            + "ExType TEXT,"
            + "ExNO TEXT PRIMARY KEY NOT NULL," +
            "ExDate TEXT," +
            "StoreID TEXT," +
            "StoreName TEXT," +
            "StoreAddress TEXT," +
            "StoreTel TEXT," +
            "GiveType TEXT," +
            "Remark TEXT," +
            "SaleCode TEXT," +
            "PriceDifference TEXT," +
            "SQLiteDateForm TEXT, " +
            "Sync TEXT, " +
            "CN_NO TEXT, " +
            "Status TEST " +
            ")";

    /**
     * Table ExDetail
     */
    private static final String CREATE_EX_DETAIL_TABLE = "CREATE TABLE ExDetail("
            + "Seq TEXT,"
            + "ExNO TEXT,"
            + "ItemCodeID TEXT," +
            "Qty TEXT," +
            "RealQty TEXT," +
            "UnitCode TEXT," +
            "Product_Status TEXT, " +
            "LOT TEXT, " +
            "ListPrice TEXT" +
            ")";

    /**
     * Table GiveType
     */
    private static final String CREATE_GIVE_TYPE_TABLE = "CREATE TABLE GiveType("
            + "TypeID TEXT PRIMARY KEY NOT NULL,"
            + "TypeName TEXT)";

    /**
     * Table TF
     */
    private static final String CREATE_TF_TABLE = "CREATE TABLE Transfer("
            + "TF_Date TEXT,"
            + "TF_NO TEXT PRIMARY KEY NOT NULL,"
            + "TF_Type TEXT,"
            + "TF_Status TEXT,"
            + "TF_Destination TEXT,"
            + "TF_Remark TEXT,"
            + "AREA TEXT,"
            + "SALE_CODE TEXT,"
            + "CN_NO TEXT,"
            + "SQLiteDateForm TEXT)";
    /**
     * Table TF Type
     */
    private static final String CREATE_TF_TYPE_TABLE = "CREATE TABLE" + " Transfer_Type" + "(" +
            "TF_Type TEXT PRIMARY KEY NOT NULL,TF_TypeDetail TEXT,TF_TypeClass TEXT)";

    /**
     * Table TF Status
     */
    private static final String CREATE_TF_STATUS_TABLE = "CREATE TABLE" + " Transfer_Status" + "(" +
            "TF_StatusID TEXT PRIMARY KEY NOT NULL,TF_Status TEXT)";

    /**
     * Table TF Detail
     */
    private static final String CREATE_TF_DETAIL_TABLE = "CREATE TABLE Transfer_Detail("
            + "TF_NO TEXT,"
            + "SEQ TEXT, "
            + "ItemCodeID TEXT," +
            "QTY TEXT," +
            "Real_QTY TEXT," +
            "UnitCode TEXT)";

    /**
     * Table CollectSaveDetail
     */
    private static final String CREATE_COL_SAVE_D_TABLE = "CREATE TABLE CollectSaveDetail ( "
            + "Col_ID TEXT, "
            + "ItemCodeID TEXT, "
            + "ItemName TEXT, "
            + "Value TEXT, "
            + "QTY TEXT, "
            + "RealQTY TEXT, "
            + "UnitCode TEXT, "
            + "Type TEXT  ) ";

    /**
     * Table ProductCatalog
     */
    private static final String CREATE_PRODUCT_CATALOG_TABLE = "CREATE TABLE ProductCatalog("
            + "CatalogID TEXT PRIMARY KEY NOT NULL,"
            + "CatalogName TEXT NOT NULL"
            + ")";
    /**
     * Table Province and District
     */
    private static final String CREATE_PROVINCE_DISTRICT_TABLE = "CREATE TABLE ProvinceDistrict("
            + "ProvinceID TEXT PRIMARY KEY NOT NULL,"
            + "ProvinceName TEXT,"
            + "DistrictFullString TEXT, "
            + "PostCode TEXT"
            + ")";
    /**
     * Table StoreArea
     */
    private static final String CREATE_STORE_AREA_TABLE = "CREATE TABLE StoreArea("
            + "StoreAreaID TEXT PRIMARY KEY NOT NULL,"
            + "StoreAreaName TEXT)";

    /**
     * Table StoreGroup
     */
    private static final String CREATE_STORE_GROUP_TABLE = "CREATE TABLE StoreGroup("
            + "StoreGroupID TEXT PRIMARY KEY NOT NULL,"
            + "StoreGroupName TEXT)";

    /**
     * Table ShopType
     */
    private static final String CREATE_SHOP_TYPE_TABLE = "CREATE TABLE ShopType("
            + "ShopTypeID TEXT, "
            + "ShopTypeDes TEXT )";
    /**
     * Table StoreTemp
     */
    private static final String CREATE_STORE_TEMP_TABLE = "CREATE TABLE StoreTemp("
            + "TempStoreID TEXT PRIMARY KEY NOT NULL,"
            + "SaleCode TEXT,"
            + "StoreAddress TEXT,"
            + "StoreArea TEXT,"
            + "StoreContactHour TEXT,"
            + "StoreDistrict TEXT,"
            + "StoreGroup TEXT,"
            + "StoreLocationLatitude TEXT,"
            + "StoreLocationLongitude TEXT,"
            + "StoreMobile TEXT,"
            + "StoreName TEXT,"
            + "StorePostcode TEXT,"
            + "StoreProvince TEXT,"
            + "StoreTel TEXT,"
            + "StoreType TEXT,"
            + "StoreTaxID TEXT, " +
            "Sync TEXT, " +
            "RouteID TEXT, " +
            "ShopType TEXT, " +
            "CustomerName TEXT, " +
            "StoreInsert TEXT " +
            ")";

    /**
     * Table B / C
     */
    private static final String CREATE_SALEBC_TABLE = "CREATE TABLE SaleBC("
            + "SALECODE TEXT PRIMARY KEY NOT NULL,"
            + "SALE_NAME TEXT,"
            + "SALE_SNAME TEXT,"
            + "SALE_ZONE TEXT,"
            + "SALE_AREA TEXT,"
            + "SALE_CH TEXT,"
            + "SALE_WH TEXT,"
            + "SALE_PAYER TEXT,"
            + "BC_CODE TEXT,"
            + "BC_WH TEXT,"
            + "IS_OPEN TEXT,"
            + "LAST_UPD TEXT" + ")";

    /**
     * Table VisitCheck
     */
    private static final String CREATE_VISIT_CHECK_TABLE = "CREATE TABLE VisitCheck("
            + "LATITUDE TEXT, "
            + "LONGITUDE TEXT, "
            + "CHECK_IN TEXT, "
            + "CHECK_OUT TEXT, "
            + "CUNO TEXT, "
            + "CONO TEXT, "
            + "ROUTE TEXT, "
            + "VISIT_DAY TEXT, "
            + "CUS_TYPE TEXT, "
            + "NOTE TEXT, "
            + "TEAM TEXT, " +
            "SYNC TEXT )";

    /**
     * Table ProductValues
     */
    private static final String CREATE_PRODUCT_VALUES_TABLE = "CREATE TABLE ProductValues("
            + "TYPE TEXT, "
            + "VALUE TEXT, "
            + "UNIT TEXT, "
            + "IS_OPEN TEXT )";

    /**
     * Table ImageCustomer
     */
    private static final String CREATE_IMG_CUSTOMER_TABLE = "CREATE TABLE ImageCustomer("
            + "IMG_ID TEXT, "
            + "IMG_DATE TEXT, "
            + "IMG_NAME TEXT, "
            + "CUS_CODE TEXT, "
            + "CUS_TYPE TEXT, "
            + "IMG_TYPE TEXT, "
            + "AREA TEXT, " +
            "SYNC TEXT )";

    /**
     * Table MoneyTransfer
     */
    private static final String CREATE_MT_TABLE = "CREATE TABLE" + " MoneyTransfer" + "(" +
            "MT_Date TEXT PRIMARY KEY NOT NULL,MT_Status TEXT)";

    /**
     * Table VisitRoute
     */
    private static final String CREATE_VISIT_ROUTE_TABLE = "CREATE TABLE VisitRoute("
            + "AREA TEXT,"
            + "ROUTE TEXT PRIMARY KEY NOT NULL,"
            + "frequency TEXT,"
            + "dateVisit TEXT, "
            + "route_name TEXT, "
            + "SQLiteDateForm TEXT)";

    /**
     * Table VisitStoreDetail
     */
    private static final String CREATE_VISIT_STORE_DETAIL_TABLE = "CREATE TABLE VisitStoreDetail("
            + "SumOrder TEXT, "
            + "PVN TEXT,"
            + "StoreID TEXT PRIMARY KEY NOT NULL,"
            + "StoreName TEXT,"
            + "StoreAddress TEXT,"
            + "ZONE TEXT,"
            + "AREA TEXT,"
            + "ROUTE TEXT,"
            + "ACT TEXT,"
            + "StoreType TEXT)";

    /**
     * Table VisitNotSaleCause
     */
    private static final String CREATE_VISIT_NOTSALE_CAUSE = "CREATE TABLE VisitNotSaleCause ( cause_id TEXT PRIMARY KEY NOT NULL, cause_detail TEXT)";

    /**
     * Table AllTableStatus
     */
    private static final String CREATE_ATS_TABLE = "CREATE TABLE AllTableStatus(TABLE_NAME TEXT, TABLE_STATUS TEXT, TABLE_DETAIL TEXT )";
    /**
     * Table VisitSave
     */
    private static final String CREATE_VISIT_SAVE_TABLE = "CREATE TABLE VisitSave(" +
            "VisitDate TEXT," +
            "StoreID TEXT," +
            "OrderID TEXT," +
            "VisitComment TEXT, " +
            "SQLiteDateForm TEXT, " +
            "SaleCode TEXT, " +
            "Sync TEXT)";

    /**
     * Table PostCode
     */

    private static final String CREATE_POSTCODE_TABLE = "CREATE TABLE PostCode ( " +
            "Province TEXT, " +
            "Amphur TEXT," +
            "District TEXT, " +
            "PostCode TEXT)";

    /**
     * Table SKU
     */
    private static final String CREATE_SKU_TABLE = "CREATE TABLE SKU("
            + "GroupID TEXT, "
            + "GroupName TEXT, "
            + "ItemCodeID TEXT, "
            + "SEQ TEXT, "
            + "GroupSEQ TEXT)";

    //region Give
    /**
     * Table GiveHeader
     */
    private static final String CREATE_GIVE_H = "CREATE TABLE GiveHeader("
            + "GIVE_HEAD_ID TEXT, "
            + "GIVE_HEAD_DESC TEXT, "
            + "GIVE_HEAD_COL TEXT, "
            + "GIVE_HEAD_COL_TYPE TEXT, " +
            "GIVE_PRODUCT_TYPE TEXT )";

    /**
     * Table GiveProduct
     */
    private static final String CREATE_GIVE_P = "CREATE TABLE GiveProduct("
            + "GIVE_NO TEXT, "
            + "GIVE_ITEMCODE_ID TEXT, "
            + "GIVE_IS_OPEN TEXT, " +
            "GIVE_PRODUCT_TYPE TEXT, " +
            "FC2 TEXT )";

    /**
     * Table GiveSave
     */
    private static final String CREATE_GIVE_S = "CREATE TABLE GiveSave("
            + "GIVE_ID TEXT, "
            + "GIVE_DATE TEXT, "
            + "GIVE_HEAD_ID TEXT, "
            + "GIVE_STATUS TEXT, "
            + "GIVE_AREA TEXT, " +
            "GIVE_SYNC TEXT )";


    /**
     * Table GiveSaveHeader
     */
    private static final String CREATE_GIVE_SH = "CREATE TABLE GiveSaveHeader("
            + "GIVE_ID TEXT, "
            + "GIVE_HEAD_SEQ TEXT, "
            + "GIVE_HEAD_COL TEXT, "
            + "GIVE_HEAD_COL_DESC TEXT )";

    /**
     * Table GiveSaveDetail
     */
    private static final String CREATE_GIVE_SD = "CREATE TABLE GiveSaveDetail("
            + "GIVE_ID TEXT, "
            + "GIVE_SEQ TEXT, "
            + "GIVE_ITEMCODEID TEXT, "
            + "GIVE_QTY TEXT, "
            + "GIVE_UNITCODE TEXT, " +
            "GIVE_PRICE TEXT )";
    //endregion


/**
 * Table-creation statements and the database name, version and column-key constants used for
 * the app's local SQLite tables.
 */
    //Version of SQLite DATABASE_NAME Start=======================================================

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "FPlusDatabase";

    //Version of SQLite DATABASE_NAME End=========================================================

    //************************************************************************************
    // AllTransactionItemProductStatus table name
    public static final String KEY_ATS_TABLE_NAME = "TABLE_NAME";
    public static final String KEY_ATS_TABLE_DETAIL = "TABLE_DETAIL";
    public static final String KEY_ATS_TABLE_STATUS = "TABLE_STATUS";

    //===========================================================================

    // FPlus All Orders table name
    public static final String KEY_ALL_TRANSACTION_ORDER_ID = "orderID";
    public static final String KEY_ALL_TRANSACTION_SALECODE = "saleCode";
    public static final String KEY_ALL_TRANSACTION_STORE_ID = "StoreID";
    public static final String KEY_ALL_TRANSACTION_STOCK_ID = "StockID";
    public static final String KEY_ALL_TRANSACTION_ORDER_DATE = "OrderDate";
    public static final String KEY_ALL_TRANSACTION_ORDER_DATE_SQLITE_FORMAT = "OrderDateSqliteFormat";
    public static final String KEY_ALL_TRANSACTION_ORDER_DATE_DELIVERY = "OrderDateDelivery";
    public static final String KEY_ALL_TRANSACTION_ORDER_NAME = "OrderName";
    public static final String KEY_ALL_TRANSACTION_ORDER_ADDRESS = "OrderAddress";
    public static final String KEY_ALL_TRANSACTION_ORDER_POSTCODE = "OrderPostcode";
    public static final String KEY_ALL_TRANSACTION_ORDER_TEL = "OrderTel";
    public static final String KEY_ALL_TRANSACTION_ORDER_MOBILE = "OrderMobile";
    public static final String KEY_ALL_TRANSACTION_ORDER_COMMENT = "OrderComment";
    public static final String KEY_ALL_TRANSACTION_ORDER_NOTE = "OrderNote";
    public static final String KEY_ALL_TRANSACTION_ORDER_STATUS = "OrderStatus";
    public static final String KEY_ALL_TRANSACTION_ORDER_TYPE = "OrderType";
    public static final String KEY_ALL_TRANSACTION_ORDER_VAT = "OrderVat";
    public static final String KEY_ALL_TRANSACTION_ORDER_DIS_1_PER = "OrderDis1Per";
    public static final String KEY_ALL_TRANSACTION_ORDER_AMOUNT = "OrderAmount";
    public static final String KEY_ALL_TRANSACTION_ORDER_DISCOUNT_AMOUNT = "OrderDiscountAmount";
    public static final String KEY_ALL_TRANSACTION_ORDER_CREDIT_DATE = "OrderCreditDate";
    public static final String KEY_ALL_TRANSACTION_ORDER_CREDIT_DAY = "OrderCreditDay";
    public static final String KEY_ALL_TRANSACTION_ORDER_EDIT_BY = "OrderEditBy";
    public static final String KEY_ALL_TRANSACTION_ORDER_EDIT_DATE = "OrderEditDate";
    public static final String KEY_ALL_TRANSACTION_ORDER_TAX_INVOICE = "OrderTaxInvoice";
    public static final String KEY_ALL_TRANSACTION_ORDER_STATUS_ID = "OrderStatusID";
    public static final String KEY_ALL_TRANSACTION_ORDER_PAYMENT = "PAYMENT";
    public static final String KEY_ALL_TRANSACTION_TRANSACTION_STATUS = "TransactionStatus";
    public static final String KEY_ALL_TRANSACTION_ITEM_FREE = "ItemFree";

    // Link table name
    public static final String KEY_LINK_VERSION = "Version";
    public static final String KEY_LINK_LINK = "Link";

    // Post Code table name
    public static final String KEY_POST_DISTRICT = "District";
    public static final String KEY_POST_AMPHUR = "Amphur";
    public static final String KEY_POST_PROVINCE = "Province";
    public static final String KEY_POST_POSTCODE = "PostCode";

    // Province table name
    public static final String KEY_PROVINCE_ID = "ProvinceID";
    public static final String KEY_PROVINCE_NAME = "ProvinceName";
    public static final String KEY_PROVINCE_POSTCODE = KEY_POST_POSTCODE;
    public static final String KEY_PROVINCE_DISTRICTS = "DistrictFullString";

    // Product table name
    public static final String KEY_PRODUCT_ITEMCODE_ID = "ItemCodeID";
    public static final String KEY_PRODUCT_CATALOG_ID = "CatalogID";
    public static final String KEY_PRODUCT_BRAND_ID = "BrandID";
    public static final String KEY_PRODUCT_FLAVOR_ID = "FlavorID";
    public static final String KEY_PRODUCT_CATALOG_NAME = "CatalogName";
    public static final String KEY_PRODUCT_BRAND_NAME = "BrandName";
    public static final String KEY_PRODUCT_FLAVOR_NAME = "FlavorName";
    public static final String KEY_PRODUCT_NAME = "ProductName";
    public static final String KEY_PRODUCT_SUB_NAME = "ProductSubName";
    public static final String KEY_PRODUCT_Q_SIZE = "ProductQSize";
    public static final String KEY_PRODUCT_UNIT_CODE = "UnitCode";
    public static final String KEY_PRODUCT_UNIT_NAME = "UnitName";
    public static final String KEY_PRODUCT_ITEM_WEIGHT = "ItemWeight";
    public static final String KEY_PRODUCT_SELL_PRICE = "SellPrice";
    public static final String KEY_PRODUCT_IS_OPEN = "IS_OPEN";

    // Product Value table name
    public static final String KEY_PV_TYPE = "TYPE";
    public static final String KEY_PV_VALUE = "VALUE";
    public static final String KEY_PV_UNIT = "UNIT";
    public static final String KEY_PV_IS_OPEN = "IS_OPEN";

    // Product Price Group table name
    public static final String KEY_PRODUCT_PRICE3 = "PRICE3";
    public static final String KEY_PRODUCT_IS_OPEN3 = "IS_OPEN3";
    public static final String KEY_PRODUCT_PRICE4 = "PRICE4";
    public static final String KEY_PRODUCT_IS_OPEN4 = "IS_OPEN4";
    public static final String KEY_PRODUCT_PRICE5 = "PRICE5";
    public static final String KEY_PRODUCT_IS_OPEN5 = "IS_OPEN5";

    // Product Catalog table name
    public static final String KEY_PRODUCT_CATALOG_CATALOG_ID = "CatalogID";
    public static final String KEY_PRODUCT_CATALOG_CATALOG_NAME = "CatalogName";

    // Customer image table name
    public static final String KEY_IMG_CUS_CUS_CODE = "CUS_CODE";
    public static final String KEY_IMG_CUS_IMG_ID = "IMG_ID";
    public static final String KEY_IMG_CUS_IMG_NAME = "IMG_NAME";
    public static final String KEY_IMG_CUS_IMG_DATE = "IMG_DATE";
    public static final String KEY_IMG_CUS_IMG_TYPE = "IMG_TYPE";
    public static final String KEY_IMG_CUS_AREA = "AREA";
    public static final String KEY_IMG_CUS_CUS_TYPE = "CUS_TYPE";
    public static final String KEY_IMG_CUS_SYNC = "SYNC";

    // Order table name
    public static final String KEY_ORDER_ID = "OrderID";
    public static final String KEY_ORDER_ORDERDATE = "OrderDate";
    public static final String KEY_ORDER_SALECODE = "SaleCode";
    public static final String KEY_ORDER_PAYMENT = "PAYMENT";
    public static final String KEY_ORDER_ORDERAMOUNT = "OrderAmount";
    public static final String KEY_ORDER_STORE_ID = "OrderStoreID";
    public static final String KEY_ORDER_ORDERDATE_SQLITE_FORMAT = "OrderDateSQLiteFormat";

    // OrderDetail table name
    public static final String KEY_ORDER_DETAIL_ORDER_ID = "OrderID";
    public static final String KEY_ORDER_DETAIL_ITEM_CODE_ID = "ItemCodeID";
    public static final String KEY_ORDER_DETAIL_SALECODE = "SaleCode";
    public static final String KEY_ORDER_DETAIL_UNIT_CODE = "UnitCode";
    public static final String KEY_ORDER_DETAIL_ITEM_SEQUENCE = "ItemSequence";
    public static final String KEY_ORDER_DETAIL_ITEM_FREE_STATUS = "ItemFreeStatus";
    public static final String KEY_ORDER_DETAIL_ORDER_ITEM_QUANTITY = "OrderItemQuantity";
    public static final String KEY_ORDER_DETAIL_TOTAL_ORDER_AMOUNT_AS_SMALLEST_UNIT = "TotalOrderAmountAsSmallestUnit";
    public static final String KEY_ORDER_DETAIL_ORDER_ITEM_SELL_PRICE = "OrderItemSellPrice";
    public static final String KEY_ORDER_DETAIL_ORDER_ITEM_DISCOUNT = "OrderItemDiscount";

    // qr station table
    public static final String KEY_QR_REC_DESC = "resDesc";
    public static final String KEY_QR_REC_CONFIRM_ID = "confirmId";

    // Order_P table name
    public static final String KEY_ORDER_P_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_ORDER_P_ORDER_ID = "ORDER_ID";
    public static final String KEY_ORDER_P_TYPE = "TYPE";
    public static final String KEY_ORDER_P_PROMOTION_ID = "PROMOTION_ID";
    public static final String KEY_ORDER_P_QTY_BUY = "QTY_BUY";
    public static final String KEY_ORDER_P_STEP_CODE = "STEP_CODE";
    public static final String KEY_ORDER_P_QTY = "QTY";
    public static final String KEY_ORDER_P_PRICE_BUY = "PRICE_BUY";
    public static final String KEY_ORDER_P_COUP_ID = "COUP_ID";
    public static final String KEY_ORDER_P_PROMOTION_NAME = "PROMOTION_NAME";
    public static final String KEY_ORDER_P_UNIT_NAME = "UNIT_NAME";

    // Promotions table name
    public static final String KEY_PROMOTIONS_ITEMCODE_BUY = "ITEMCODE_BUY";
    public static final String KEY_PROMOTIONS_ITEMCODE_FREE = "ITEMCODE_FREE";
    public static final String KEY_PROMOTIONS_PRICE_BUY = "PRICE_BUY";
    public static final String KEY_PROMOTIONS_TYPE = "PROMOTION_TYPE";
    public static final String KEY_PROMOTIONS_STEP_CODE = "STEP_CODE";
    public static final String KEY_PROMOTIONS_NAME = "PROMOTION_NAME";
    public static final String KEY_PROMOTIONS_QTY_BUY = "QTY_BUY";
    public static final String KEY_PROMOTIONS_FREE_BY = "FREE_BY";
    public static final String KEY_PROMOTIONS_QTY_FREE = "QTY_FREE";
    public static final String KEY_PROMOTIONS_DESC = "PROMOTION_DESC";
    public static final String KEY_PROMOTIONS_BRAND_BUY = "BRAND_BUY";
    public static final String KEY_PROMOTIONS_FLAVOUR_BUY = "FLAVOUR_BUY";
    public static final String KEY_PROMOTIONS_GROUP_BUY = "GROUP_BUY";
    public static final String KEY_PROMOTIONS_BRAND_FREE = "BRAND_FREE";
    public static final String KEY_PROMOTIONS_FLAVOUR_FREE = "FLAVOUR_FREE";
    public static final String KEY_PROMOTIONS_GROUP_FREE = "GROUP_FREE";
    public static final String KEY_PROMOTIONS_WEIGHT_BUY = "WEIGHT_BUY";
    public static final String KEY_PROMOTIONS_DISCOUNT = "DISCOUNT";
    public static final String KEY_PROMOTIONS_FREE_ID = "FREE_ID";
    public static final String KEY_PROMOTIONS_WEIGHT_FREE = "WEIGHT_FREE";
    public static final String KEY_PROMOTIONS_DISCOUNT_PERCENT = "DISCOUNT_PERCENT";
    public static final String KEY_PROMOTIONS_SHOPTYPE = "SHOPTYPE";

    public static final String KEY_PROMOTION_PRODUCT_CATALOG_GROUP_BUY = "ProductCatalogGroupBuy";
    public static final String KEY_PROMOTION_PRODUCT_FLAVOR_GROUP_BUY = "ProductFlavorGroupBuy";
    public static final String KEY_PROMOTION_ITEM_CODE_BUY_NAME = "ItemCodeBuyName";
    public static final String KEY_PROMOTION_ITEM_CODE_FREE_NAME = "ItemCodeFreeName";
    public static final String KEY_PROMOTION_ITEM_CODE_BUY = "ItemCodeBuy";
    public static final String KEY_PROMOTION_ITEM_CODE_FREE = "ItemCodeFree";
    public static final String KEY_PROMOTION_UNIT_CODE_BUY = "UnitCodeBuy";
    public static final String KEY_PROMOTION_UNIT_CODE_FREE = "UnitCodeFree";
    public static final String KEY_PROMOTION_UNIT_CODE_BUY_NAME = "UnitCodeBuyName";
    public static final String KEY_PROMOTION_UNIT_CODE_FREE_NAME = "UnitCodeFreeName";
    public static final String KEY_PROMOTION_CATALOG_NAME_OR_FLAVOR_NAME = "CatalogNameOrFlavorName";
    public static final String KEY_PROMOTION_PROMOTION_NAME = "PromotionName";
    public static final String KEY_PROMOTION_DESCRIPTION = "Description";
    public static final String KEY_PROMOTION_IS_BUNDLE = "IsBundle";
    public static final String KEY_PROMOTION_FREE_TYPE = "FreeType";
    public static final String KEY_PROMOTION_QUANTITY_BUY = "QuantityBuy";
    public static final String KEY_PROMOTION_QUANTITY_FREE = "QuantityFree";
    public static final String KEY_PROMOTION_PRICE_BUY = "PriceBuy";
    public static final String KEY_PROMOTION_DISCOUNT = "Discount";
    public static final String KEY_PROMOTION_FREEID = "FreeID";

    // MyOrder table name
    public static final String KEY_MT_DATE = "MT_Date";
    public static final String KEY_MT_STATUS = "MT_Status";

    // Cancel bill table name
    public static final String KEY_CANCEL_BILL_ORDER_ID = "OrderID";
    public static final String KEY_CANCEL_BILL_SALECODE = "SaleCode";
    public static final String KEY_CANCEL_BILL_ORDER_NOTE = "OrderNote";

    // check stock table name
    public static final String KEY_COL_SAVE_SQLITE_DATE_FORMAT = "SQLiteDateForm";
    public static final String KEY_COL_SAVE_ID = "Col_ID";
    public static final String KEY_COL_SAVE_DATE = "Col_Date";
    public static final String KEY_COL_SAVE_STORE_ID = "Col_StoreID";
    public static final String KEY_COL_SAVE_STORE_NAME = "Col_StoreName";
    public static final String KEY_COL_SAVE_STORE_TEL = "Col_StoreTel";
    public static final String KEY_COL_SAVE_STORE_ADDRESS = "Col_StoreAddress";
    public static final String KEY_COL_SAVE_STATUS = "Col_Status";
    public static final String KEY_COL_SAVE_SYNC = "SYNC";
    public static final String KEY_COL_SAVE_REMARK = "Col_Remark";


    // Col_DETAIL table name
    public static final String KEY_COL_SAVE_D_ID = "Col_ID";
    public static final String KEY_COL_SAVE_D_TYPE = "Type";
    public static final String KEY_COL_SAVE_D_ITEMCODEID = "ItemCodeID";
    public static final String KEY_COL_SAVE_D_ITEMNAME = "ItemName";
    public static final String KEY_COL_SAVE_D_UNITCODE = "UnitCode";
    public static final String KEY_COL_SAVE_D_QTY = "QTY";
    public static final String KEY_COL_SAVE_D_R_QTY = "RealQTY";
    public static final String KEY_COL_SAVE_D_VALUES = "Value";

    // Col detail table name
    public static final String KEY_COL_CHANGE_NO = "Col_ChangeNo";
    public static final String KEY_COL_CHANGE_VALUES = "Col_ChangeValue";
    public static final String KEY_COL_GET_NO = "Col_GetNo";
    public static final String KEY_COL_GET_VALUES = "Col_GetValue";
    public static final String KEY_COL_CHANGE_ITEMCODEID = "Col_ChangeItemCodeID";
    public static final String KEY_COL_CHANGE_NAME = "Col_ChangeName";
    public static final String KEY_COL_CHANGE_QTY = "Col_ChangeQty";
    public static final String KEY_COL_CHANGE_UNIT = "Col_ChangeUnit";
    public static final String KEY_COL_GET_NAME = "Col_GetName";
    public static final String KEY_COL_CHANGE_GROUP = "Col_ChangeGroup";
    public static final String KEY_COL_GET_GROUP = "Col_GetGroup";
    public static final String KEY_COL_CHANGE_IS_OPEN = "Col_ChangeIsOpen";
    public static final String KEY_COL_GET_IS_OPEN = "Col_GetIsOpen";

    // give type table name
    public static final String KEY_GIVE_TYPE_ID = "TypeID";
    public static final String KEY_GIVE_TYPE_NAME = "TypeName";

    // give P table name

    public static final String KEY_GIVE_P_NO = "GIVE_NO";
    public static final String KEY_GIVE_P_ITEMCODE_ID = "GIVE_ITEMCODE_ID";
    public static final String KEY_GIVE_P_IS_OPEN = "GIVE_IS_OPEN";
    public static final String KEY_GIVE_P_PRODUCT_TYPE = "GIVE_PRODUCT_TYPE";
    public static final String KEY_GIVE_P_FC2 = "FC2";

    // Give head table name
    public static final String KEY_GIVE_H_ID = "GIVE_HEAD_ID";
    public static final String KEY_GIVE_H_DESC = "GIVE_HEAD_DESC";
    public static final String KEY_GIVE_H_COL_TYPE = "GIVE_HEAD_COL_TYPE";
    public static final String KEY_GIVE_H_COL = "GIVE_HEAD_COL";
    public static final String KEY_GIVE_H_PRODUCT_TYPE = "GIVE_PRODUCT_TYPE";

    // give save table name
    public static final String KEY_GIVE_S_ID = "GIVE_ID";
    public static final String KEY_GIVE_S_HEAD_ID = "GIVE_HEAD_ID";
    public static final String KEY_GIVE_S_DATE = "GIVE_DATE";
    public static final String KEY_GIVE_S_AREA = "GIVE_AREA";
    public static final String KEY_GIVE_S_SYNC = "GIVE_SYNC";
    public static final String KEY_GIVE_S_STATUS = "GIVE_STATUS";


    // give save detail table name
    public static final String KEY_GIVE_SD_ID = "GIVE_ID";
    public static final String KEY_GIVE_SD_SEQ = "GIVE_SEQ";
    public static final String KEY_GIVE_SD_ITEMCODEID = "GIVE_ITEMCODEID";
    public static final String KEY_GIVE_SD_UNITCODE = "GIVE_UNITCODE";
    public static final String KEY_GIVE_SD_QTY = "GIVE_QTY";
    public static final String KEY_GIVE_SD_PRICE = "GIVE_PRICE";

    // give S_h table name
    public static final String KEY_GIVE_SH_ID = "GIVE_ID";
    public static final String KEY_GIVE_SH_HEAD_COL = "GIVE_HEAD_COL";
    public static final String KEY_GIVE_SH_HEAD_COL_DESC = "GIVE_HEAD_COL_DESC";
    public static final String KEY_GIVE_SH_HEAD_SEQ = "GIVE_HEAD_SEQ";

    // logs table name
    public static final String KEY_LOG_ORDER_ID = "OrderId";
    public static final String KEY_LOG_QTY = "Qty";
    public static final String KEY_LOG_ITEMCODEID = "ItemCodeID";
    public static final String KEY_LOG_SEQ = "Seq";
    public static final String KEY_LOG_DATE = "DateProcess";
    public static final String KEY_LOG_PAGE = "PageProcess";

    // promotion order table name
    public static final String KEY_PO_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_PO_QTY = "QTY";
    public static final String KEY_PO_SEQ = "SEQ";
    public static final String KEY_PO_QTY_ONPACK = "QTY_ONPACK";
    public static final String KEY_PO_ITEMCODE_ONPACK = "ITEMCODE_ONPACK";

    // ex order table name
    public static final String KEY_EX_ORDER_EXNO = "ExNO";
    public static final String KEY_EX_ORDER_SALECODE = "SaleCode";
    public static final String KEY_EX_ORDER_STORE_ID = "StoreID";
    public static final String KEY_EX_ORDER_CN_NO = "CN_NO";
    public static final String KEY_EX_ORDER_STORE_NAME = "StoreName";
    public static final String KEY_EX_ORDER_STORE_TEL = "StoreTel";
    public static final String KEY_EX_ORDER_STORE_ADDRESS = "StoreAddress";
    public static final String KEY_EX_ORDER_EXTYPE = "ExType";
    public static final String KEY_EX_ORDER_EXDATE = "ExDate";
    public static final String KEY_EX_ORDER_GIVE_TYPE = "GiveType";
    public static final String KEY_EX_ORDER_REMARK = "Remark";
    public static final String KEY_EX_ORDER_STATUS = "Status";
    public static final String KEY_EX_ORDER_PRICE_DIFFERENCE = "PriceDifference";
    public static final String KEY_EX_ORDER_SYNC = "Sync";
    public static final String KEY_EX_ORDER_SQLITE_DATEFORM = "SQLiteDateForm";

    // ex Detail table name
    public static final String KEY_EX_DETAIL_EXNO = "ExNO";
    public static final String KEY_EX_DETAIL_STATUS = "Product_Status";
    public static final String KEY_EX_DETAIL_SEQ = "Seq";
    public static final String KEY_EX_DETAIL_ITEMCODEID = "ItemCodeID";
    public static final String KEY_EX_DETAIL_UNITCODE = "UnitCode";
    public static final String KEY_EX_DETAIL_QTY = "Qty";
    public static final String KEY_EX_DETAIL_REAL_QTY = "RealQty";
    public static final String KEY_EX_DETAIL_LISTPRICE = "ListPrice";
    public static final String KEY_EX_DETAIL_LOT = "LOT";

    // Tables create statement
    private static final String CREATE_WITHDRAW_TABLE = "CREATE TABLE Withdraw (" +
            "RQ_DATE DATE NOT NULL," +
            "RQ_NO TEXT NOT NULL," +
            "RQ_status TEXT NOT NULL," +
            "deliveryDate TEXT NOT NULL," +
            "deliveryPlace TEXT NOT NULL," +
            "saleCode TEXT NOT NULL," +
            "deliveryNote TEXT NOT NULL," +
            "isSendToService TEXT NOT NULL, PRIMARY KEY ( RQ_NO,saleCode))";

    private static final String CREATE_WITHDRAW_DETAIL_TABLE = "CREATE TABLE WithdrawDetail (" +
            "itemCodeID TEXT NOT NULL," +
            "qty_accept TEXT NOT NULL," +
            "qty_withdraw TEXT NOT NULL," +
            "seq TEXT NOT NULL," +
            "unitCode TEXT NOT NULL," +
            "qty_remain TEXT NOT NULL," +
            "accept_status TEXT NOT NULL," +
            "RQ_NO TEXT NOT NULL," +
            " PRIMARY KEY ( RQ_NO,itemCodeID,unitCode,seq))";

/**
 * Database helper of the app. The public string constants name the database
 * tables, their columns, and the status labels used by the handler.
 */

	public static final String TABLE_LOG = "Log";

	public static final String TABLE_PRODUCTS = "Products";

	public static final String TABLE_PRODUCT_CATALOG = "ProductCatalog";

	public static final String TABLE_POSTCODE = "PostCode";
	public static final String TABLE_ALL_TRANSACTIONS = "AllTransactions";

	public static final String TABLE_STORES = "Stores";
	public static final String TABLE_PRODUCT_VALUES = "ProductValues";
	public static final String TABLE_PRODUCT_ONPACK = "ProductOnpack";
	public static final String TABLE_ORDER = "Orders";
	public static final String TABLE_ORDER_DETAIL = "OrderDetail";
	public static final String TABLE_IMG_CUSTOMER = "ImageCustomer";
	public static final String TABLE_PROMOTION = "Promotion";
	public static final String TABLE_ORDER_PROMOTION = "OrderPromotion";
	public static final String TABLE_GIVE_TYPE = "GiveType";
	public static final String TABLE_GIVE_PRODUCT = "GiveProduct";
	public static final String TABLE_PROMOTIONS = "Promotions";
	public static final String TABLE_COL_CHANGE_VALUES = "CollectChangeValues";
	public static final String TABLE_COL_GET_VALUES = "CollectGetValues";
	public static final String TABLE_COL_SAVE = "CollectSave";
	public static final String TABLE_COL_SAVE_DETAIL = "CollectSaveDetail";
	public static final String TABLE_CANCEL_BILL = "CancelBill";
	public static final String TABLE_PROMOTION_CR = "PromotionCr";
	public static final String TABLE_EX_ORDER = "ExOrder";
	public static final String TABLE_EX_DETAIL = "ExDetail";
	public static final String TABLE_GIVE_SAVE = "GiveSave";
	public static final String TABLE_GIVE_SAVE_DETAIL = "GiveSaveDetail";
	public static final String TABLE_GIVE_SAVE_HEADER = "GiveSaveHeader";
	public static final String TABLE_MT = "MoneyTransfer";
	public static final String STAT_EX_PENDING = "รออนุมัติ";
	public static final String STAT_EX_APPROVE = "อนุมัติ";
	public static final String STAT_EX_REJECT = "ไม่อนุมัติ";
	public static final String STAT_EX_CANCEL = "ยกเลิก";
	public static final String STAT_EX_RETURN = "คืนสต๊อก";
	public static final String STAT_EX_COMPLETE = "เสร็จสิ้น";

	public static final String TABLE_UNIT = "Unit";

	public static final String TABLE_TF_TYPE = "Transfer_Type";
	public static final String TABLE_TF_STATUS = "Transfer_Status";
	public static final String TABLE_TF = "Transfer";
	public static final String TABLE_TF_DETAIL = "Transfer_Detail";
	public static final String TABLE_QRPAY_RECEIVE = "QRPayReceive";
	public static final String TABLE_UPDATE_STOCK = "UpdateStock";

	public static final String TABLE_STOCKS = "Stocks";

	public static final String TABLE_VISIT_STORE_DETAIL = "VisitStoreDetail";
	public static final String TABLE_VISIT_CHECK = "VisitCheck";
	public static final String TABLE_VISIT_SAVE = "VisitSave";
	public static final String TABLE_VISIT_NOTSALE_CAUSE = "VisitNotSaleCause";

	public static final String TABLE_SALEBC = "SaleBC";
	public static final String TABLE_ALL_TABLE_STATUS = "AllTableStatus";
	public static final String TABLE_STORE_TEMP = "StoreTemp";
	public static final String TABLE_STORE_AREA = "StoreArea";
	public static final String TABLE_STORE_GROUP = "StoreGroup";
	public static final String TABLE_VISIT_ROUTE = "VisitRoute";
	public static final String TABLE_ROUTE_SAVE = "RouteSave";

	public static final String TABLE_ROUTE_STORE = "RouteStore";
	public static final String TABLE_ROUTE_SAVE_NEW = "RouteSave_NEW";
	public static final String TABLE_WITHDRAW = "Withdraw";
	public static final String TABLE_WITHDRAW_DETAIL = "WithdrawDetail";
	public static final String TABLE_WITHDRAWS = "Withdraws";
	public static final String TABLE_WITHDRAWS_DETAIL = "WithdrawsDetail";
	public static final String TABLE_WITHDRAWS_DESTINATION = "WithdrawsDestination";

	public static final String TABLE_ROUTE_SET = "RouteSet";
	public static final String TABLE_ROUTE_DETAIL = "RouteDetail";

	public static final String TABLE_SHOP_TYPE = "ShopType";

	public static final String TABLE_ROUTE_NAME = "RouteName";

	public static final String TABLE_LINK_UPDATE_APK = "LinkUpdateAPK";
	public static final String TABLE_GIVE_HEADER = "GiveHeader";
	public static final String TABLE_PROVINCE_DISTRICT = "ProvinceDistrict";
	public static final String TABLE_SKU = "SKU";
	public static final String TABLE_QUOTA = "Quota";

	public static final String KEY_SHOP_TYPE_ID = "ShopTypeID";
	public static final String KEY_SHOP_TYPE_DES = "ShopTypeDes";

	public static final String KEY_TF_NO = "TF_NO";
	public static final String KEY_TF_REMARK = "TF_Remark";
	public static final String KEY_TF_DATE = "TF_Date";
	public static final String KEY_TF_STATUS = "TF_Status";
	public static final String KEY_TF_STATUS_ID = "TF_StatusID";
	public static final String KEY_TF_STATUS_DETAIL = "TF_Status";
	public static final String KEY_TF_TYPE_ID = "TF_Type";
	public static final String KEY_TF_TYPE = "TF_Type";
	public static final String KEY_TF_TYPE_DETAIL = "TF_TypeDetail";
	public static final String KEY_TF_TYPE_CLASS = "TF_TypeClass";
	public static final String KEY_TF_SALECODE = "SALE_CODE";
	public static final String KEY_TF_AREA = "AREA";
	public static final String KEY_TF_DESTINATION = "TF_Destination";
	public static final String KEY_TF_CN_NO = "CN_NO";
	public static final String KEY_TF_SQLITE_DATE_FORM = "SQLiteDateForm";

	public static final String KEY_TF_DETAIL_TF_NO = "TF_NO";
	public static final String KEY_TF_DETAIL_ITEMCODE_ID = "ItemCodeID";
	public static final String KEY_TF_DETAIL_UNIT_CODE = "UnitCode";
	public static final String KEY_TF_DETAIL_REAL_QTY = "Real_QTY";
	public static final String KEY_TF_DETAIL_QTY = "QTY";
	public static final String KEY_TF_DETAIL_SEQ = "SEQ";

	public static final String KEY_WD_NO = "WD_NO";
	public static final String KEY_WD_REMARK = "WD_Remark";
	public static final String KEY_WD_DATE = "WD_Date";
	public static final String KEY_WD_DELIVERY_DATE = "WD_DeliveryDate";
	public static final String KEY_WD_SALECODE = "SaleCode";
	public static final String KEY_WD_STATUS = "WD_Status";
	public static final String KEY_WD_DESTINATION = "WD_Destination";
	public static final String KEY_WD_AREA = "AREA";
	public static final String KEY_WD_SQLITE_DATE_FORM = "SQLiteDateForm";

	public static final String KEY_WD_DETAIL_WD_NO = "WD_NO";
	public static final String KEY_WD_DETAIL_ITEMCODE_ID = "ItemCodeID";
	public static final String KEY_WD_DETAIL_UNIT_CODE = "UnitCode";
	public static final String KEY_WD_DETAIL_QTY = "QTY";
	public static final String KEY_WD_DETAIL_REQ_QTY = "Req_QTY";
	public static final String KEY_WD_DETAIL_REAL_QTY = "Real_QTY";
	public static final String KEY_WD_DETAIL_SEQ = "SEQ";

	public static final String KEY_WDS_DES_NO = "Des_No";
	public static final String KEY_WDS_DES_WH = "Des_WH";
	public static final String KEY_WD_DES_NO = "Des_NO";
	public static final String KEY_WD_DES_WH = "WH";
	public static final String KEY_WD_DES_WH1 = "WH1";
	public static final String KEY_WD_DES_DATE = "Des_Date";
	public static final String KEY_WD_DES_NAME = "Des_Name";

	public static final String KEY_SKU_GROUP_ID = "GroupID";
	public static final String KEY_SKU_GROUP_NAME = "GroupName";
	public static final String KEY_SKU_ITEMCODE_ID = "ItemCodeID";
	public static final String KEY_SKU_GROUP_SEQ = "GroupSEQ";
	public static final String KEY_SKU_SEQ = "SEQ";

	public static final String KEY_STORE_PROVINCE = "StoreProvince";
	public static final String KEY_STORE_DISTRICT = "StoreDistrict";
	public static final String KEY_STORE_AREA = "StoreArea";

	public static final String KEY_STORE_TYPE = "StoreType";
	public static final String KEY_STORE_ENABLE = "StoreEnable";
	public static final String KEY_STORE_ID = "StoreID";
	public static final String KEY_STORE_NAME = "StoreName";
	public static final String KEY_STORE_ADDRESS = "StoreAddress";
	public static final String KEY_STORE_POSTCODE = "StorePostcode";
	public static final String KEY_STORE_TEL = "StoreTel";
	public static final String KEY_STORE_MOBILE = "StoreMobile";
	public static final String KEY_STORE_DEBTOR = "StoreDebtor";
	public static final String KEY_STORE_GROUP = "StoreGroup";
	public static final String KEY_STORE_CONTACTHOUR = "StoreContactHour";
	public static final String KEY_STORE_DATEUPDATE = "StoreDateUpdate";
	public static final String KEY_STORE_ABOUT = "StoreAbout";
	public static final String KEY_STORE_LOCATION_LATITUDE = "StoreLocationLatitude";
	public static final String KEY_STORE_LOCATION_LONGITUDE = "StoreLocationLongitude";
	public static final String KEY_STORE_SALECODE = "SaleCode";
	public static final String KEY_STORE_TAX = "storeTaxID";
	public static final String KEY_STORE_S = "Store_s";
	public static final String KEY_STORE_ADMIN_LOGIN = "Admin_Login";
	public static final String KEY_STORE_TOP_PRODUCTS_STR = "TopProductsStr";
	public static final String KEY_STORE_TOTAL_AMOUNT = "TotalAmount";
	public static final String KEY_STORE_AREA_ID = "StoreAreaID";
	public static final String KEY_STORE_AREA_NAME = "StoreAreaName";
	public static final String KEY_STORE_GROUP_ID = "StoreGroupID";
	public static final String KEY_STORE_GROUP_NAME = "StoreGroupName";

	public static final String KEY_R_STORE_ID = "StoreID";
	public static final String KEY_R_STORE_NAME = "StoreName";
	public static final String KEY_R_STORE_ADDRESS = "StoreAddress";
	public static final String KEY_R_STORE_SET = "StoreSet";
	public static final String KEY_R_STORE_TYPE = "StoreType";

	public static final String KEY_R_SET_ROUTE_SET = "RouteSet";
	public static final String KEY_R_SET_FREQUENCY = "Frequency";

	public static final String KEY_R_NAME_ID = "RouteID";
	public static final String KEY_R_NAME_NAME = "RouteName";

	public static final String KEY_R_DETAIL_ROUTE_SET = "RouteSet";
	public static final String KEY_R_DETAIL_STORE_SET = "StoreSet";
	public static final String KEY_R_DETAIL_AREA = "AREA";
	public static final String KEY_R_DETAIL_ROUTE_NAME = "RouteName";
	public static final String KEY_R_DETAIL_SEQ = "SEQ";

	public static final String KEY_R_SAVE_AREA = "AREA";
	public static final String KEY_R_SAVE_DAY = "Day";
	public static final String KEY_R_SAVE_ORDER_ID = "OrderID";
	public static final String KEY_R_SAVE_SQLITE_DATE = "SQLiteDateFormat";
	public static final String KEY_R_SAVE_STORE_ID = "StoreID";
	public static final String KEY_R_SAVE_SYNC = "Sync";
	public static final String KEY_R_SAVE_VISIT_COMMENT = "VisitComment";
	public static final String KEY_R_SAVE_VISIT_DATE = "VisitDate";

	public static final String KEY_R_SAVE_NEW_ROUTESET = "RouteSet";
	public static final String KEY_R_SAVE_NEW_STORE_ID = "StoreID";
	public static final String KEY_R_SAVE_NEW_VISIT_DATE = "VisitDate";
	public static final String KEY_R_SAVE_NEW_ORDER_ID = "OrderID";
	public static final String KEY_R_SAVE_NEW_SEQ = "Seq";
	public static final String KEY_R_SAVE_NEW_REMARK = "Remark";
	public static final String KEY_R_SAVE_NEW_SYNC = "SYNC";
	public static final String KEY_R_SAVE_NEW_AREA = "AREA";

	public static final String KEY_UNIT_CODE = "UnitCode";
	public static final String KEY_UNIT_NAME = "UnitName";

	public static final String KEY_STOCK_ITEMCODE_ID = "ItemCodeID";
	public static final String KEY_STOCK_PRODUCT_NAME = "ProductName";
	public static final String KEY_STOCK_STK_REMAIN = "StockRemain";
	public static final String KEY_STOCK_STK_TOTAL = "StockTotal";
	public static final String KEY_STOCK_SALE_CODE = "SaleCode";
	public static final String KEY_STOCK_PRODUCT_CATALOG = "ProductCatalog";

	public static final String KEY_UPDATE_STOCK_SALECODE = "UpdateStockSaleCode";
	public static final String KEY_UPDATE_STOCK_ITEMCODE_ID = "UpdateStockItemCodeID";
	public static final String KEY_UPDATE_STOCK_SELL_AMOUNT = "UpdateStockSellAmount";

	public static final String KEY_VC_VISIT_DAY = "VISIT_DAY";
	public static final String KEY_VC_CUNO = "CUNO";
	public static final String KEY_VC_CHECK_IN = "CHECK_IN";
	public static final String KEY_VC_CHECK_OUT = "CHECK_OUT";
	public static final String KEY_VC_LATITUDE = "LATITUDE";
	public static final String KEY_VC_LONGITUDE = "LONGITUDE";
	public static final String KEY_VC_CONO = "CONO";
	public static final String KEY_VC_CUS_TYPE = "CUS_TYPE";
	public static final String KEY_VC_TEAM = "TEAM";
	public static final String KEY_VC_NOTE = "NOTE";
	public static final String KEY_VC_ROUTE = "ROUTE";
	public static final String KEY_VC_SYNC = "SYNC";

	public static final String KEY_SALEBC_SALECODE = "SALECODE";
	public static final String KEY_SALEBC_SALE_NAME = "SALE_NAME";
	public static final String KEY_SALEBC_SALE_SNAME = "SALE_SNAME";
	public static final String KEY_SALEBC_SALE_WH = "SALE_WH";
	public static final String KEY_SALEBC_SALE_AREA = "SALE_AREA";
	public static final String KEY_SALEBC_SALE_ZONE = "SALE_ZONE";
	public static final String KEY_SALEBC_SALE_PAYER = "SALE_PAYER";
	public static final String KEY_SALEBC_SALE_CH = "SALE_CH";
	public static final String KEY_SALEBC_LAST_UPD = "LAST_UPD";
	public static final String KEY_SALEBC_BC_CODE = "BC_CODE";
	public static final String KEY_SALEBC_BC_WH = "BC_WH";
	public static final String KEY_SALEBC_IS_OPEN = "IS_OPEN";

	public static final String KEY_STORE_TEMP_TEMP_STORE_ID = "TempStoreID";
	public static final String KEY_STORE_TEMP_STORE_TAX_ID = "StoreTaxID";
	public static final String KEY_STORE_TEMP_STORE_INSERT = "StoreInsert";
	public static final String KEY_STORE_TEMP_NAME = "StoreName";
	public static final String KEY_STORE_TEMP_TYPE = "StoreType";
	public static final String KEY_STORE_TEMP_MOBILE = "StoreMobile";
	public static final String KEY_STORE_TEMP_TEL = "StoreTel";
	public static final String KEY_STORE_TEMP_ADDRESS = "StoreAddress";
	public static final String KEY_STORE_TEMP_LOCATION_LATITUDE = "StoreLocationLatitude";
	public static final String KEY_STORE_TEMP_LOCATION_LONGITUDE = "StoreLocationLongitude";
	public static final String KEY_STORE_TEMP_GROUP = "StoreGroup";
	public static final String KEY_STORE_TEMP_SHOP_TYPE = "ShopType";
	public static final String KEY_STORE_TEMP_AREA = "StoreArea";
	public static final String KEY_STORE_TEMP_DISTRICT = "StoreDistrict";
	public static final String KEY_STORE_TEMP_PROVINCE = "StoreProvince";
	public static final String KEY_STORE_TEMP_POSTCODE = "StorePostcode";
	public static final String KEY_STORE_TEMP_CUSTOMER_NAME = "CustomerName";
	public static final String KEY_STORE_TEMP_CONTACTHOUR = "StoreContactHour";
	public static final String KEY_STORE_TEMP_SYNC = "Sync";
	public static final String KEY_STORE_TEMP_ROUTE_ID = "RouteID";
	public static final String KEY_STORE_TEMP_SALECODE = "SaleCode";

	public static final String TRANSACTION_STATUS_NEW = "New";
	public static final String TRANSACTION_STATUS_HISTORY = "History";
	public static final String TRANSACTION_STATUS_HISTORY_AND_CANCELLED = "HistoryAndCancelled";

	public static final String KEY_VISIT_SAVE_SYNC = "Sync";
	public static final String KEY_VISIT_SAVE_ORDER_ID = "OrderID";
	public static final String KEY_VISIT_SAVE_STORE_ID = "StoreID";
	public static final String KEY_VISIT_SAVE_SALE_CODE = "SaleCode";
	public static final String KEY_VISIT_SAVE_VISIT_DATE = "VisitDate";
	public static final String KEY_VISIT_SAVE_VISIT_COMMENT = "VisitComment";
	public static final String KEY_VISIT_SAVE_SQLITE_DATE_FORM = "SQLiteDateForm";

	public static final String KEY_VISIT_ROUTE_AREA = "AREA";
	public static final String KEY_VISIT_ROUTE_ROUTE = "ROUTE";
	public static final String KEY_VISIT_ROUTE_VISIT_DATE = "dateVisit";
	public static final String KEY_VISIT_ROUTE_NAME = "route_name";
	public static final String KEY_VISIT_ROUTE_SQLITE_DATE_FROM = "SQLiteDateForm";
	public static final String KEY_VISIT_ROUTE_FREQUENCY = "frequency";

	public static final String KEY_VISIT_NOTSALE_CAUSE_ID = "cause_id";
	public static final String KEY_VISIT_NOTSALE_CAUSE_DETAIL = "cause_detail";

	public static final String KEY_VISIT_STORE_DETAIL_AREA = "AREA";
	public static final String KEY_VISIT_STORE_DETAIL_ZONE = "ZONE";
	public static final String KEY_VISIT_STORE_DETAIL_ROUTE = "ROUTE";
	public static final String KEY_VISIT_STORE_DETAIL_STORE_ID = "StoreID";
	public static final String KEY_VISIT_STORE_DETAIL_STORE_NAME = "StoreName";
	public static final String KEY_VISIT_STORE_DETAIL_STORE_ADDRESS = "StoreAddress";
	public static final String KEY_VISIT_STORE_DETAIL_ACT = "ACT";
	public static final String KEY_VISIT_STORE_DETAIL_PVN = "PVN";
	public static final String KEY_VISIT_STORE_DETAIL_SHOP_TYPE = "StoreType";
	public static final String KEY_VISIT_STORE_DETAIL_SUM_ORDER = "SumOrder";

	public static final String KEY_QR_REC_RESCODE = "resCode";
	public static final String KEY_QR_REC_ORDER_ID = "transactionId";

	public static final String KEY_Q_ID_QUOTA = "ID_QUOTA";
	public static final String KEY_Q_ITNO = "ITNO";
	public static final String KEY_Q_PRO_CODE = "PRO_CODE";
	public static final String KEY_Q_QUOTA = "QUOTA";
	public static final String KEY_Q_QUOTA_BRAND = "QUOTA_BRAND";
	public static final String KEY_Q_QUOTA_FLAVOUR = "QUOTA_FLAVOUR";
	public static final String KEY_Q_QUOTA_GROUP = "QUOTA_GROUP";
	public static final String KEY_Q_QUOTA_USE = "QUOTA_USE";
	public static final String KEY_Q_QUOTA_WEIGHT = "QUOTA_WEIGHT";

	public static final String KEY_WITHDRAW_RQ_NO = "RQ_NO";
	public static final String KEY_WITHDRAW_DELIVERY_DATE = "deliveryDate";
	public static final String KEY_WITHDRAW_DELIVERY_PLACE = "deliveryPlace";
	public static final String KEY_WITHDRAW_SALECODE = "saleCode";
	public static final String KEY_WITHDRAW_DELIVERY_NOTE = "deliveryNote";
	public static final String KEY_WITHDRAW_RQ_STATUS = "RQ_status";
	public static final String KEY_WITHDRAW_RQ_DATE = "RQ_DATE";
	public static final String KEY_WITHDRAW_IS_SEND_TO_SERVICE = "isSendToService";

	public static final String KEY_WITHDRAW_DETAIL_RQ_NO = "RQ_NO";
	public static final String KEY_WITHDRAW_DETAIL_SEQ = "seq";
	public static final String KEY_WITHDRAW_DETAIL_QTY_REMAIN = "qty_remain";
	public static final String KEY_WITHDRAW_DETAIL_QTY_WITHDRAW = "qty_withdraw";
	public static final String KEY_WITHDRAW_DETAIL_ITEM_CODE_ID = "itemCodeID";
	public static final String KEY_WITHDRAW_DETAIL_UNIT_CODE = "unitCode";
	public static final String KEY_WITHDRAW_DETAIL_ACCEPT_STATUS = "accept_status";
	public static final String KEY_WITHDRAW_DETAIL_QTY_ACCEPT = "qty_accept";


    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static SQLiteDatabaseHandler sqLiteDatabaseHandlerInstance;

 // Arbitary constants for creating database value

    public static final String TRANSACTION_STATUS_NEW_AND_CANCELLED = "NewAndCancelled";

    public static final String WITHDRAW_IS_SEND_TO_SERVICE_VALUE_YES = "YES";
    public static final String WITHDRAW_IS_SEND_TO_SERVICE_VALUE_NO   = "NO";

    public SQLiteDatabaseHandler(Context context) {
        super(context, "FPlusDatabase", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //Create Table AllTableStatus for notify product table updating status
        String SQL_CREATE_ALLTABLESTATUS = "CREATE TABLE AllTableStatus(TABLE_NAME TEXT, TABLE_STATUS TEXT, TABLE_DETAIL TEXT )";
        db.execSQL(SQL_CREATE_ALLTABLESTATUS);

        //Create Table Products for contain all of product data
        String SQL_CREATE_PRODUCTS = "CREATE TABLE Products(BrandID TEXT,BrandName TEXT,CatalogID TEXT,CatalogName TEXT,FlavorName TEXT,ItemCodeID TEXT PRIMARY KEY NOT NULL,ItemWeight TEXT,ProductName TEXT,ProductQSize TEXT,ProductSubName TEXT,UnitCode TEXT,UnitName TEXT,SellPrice TEXT,FlavorID TEXT,IS_OPEN TEXT, PRICE3 TEXT, IS_OPEN3 TEXT, PRICE4 TEXT, IS_OPEN4 TEXT,PRICE5 TEXT, IS_OPEN5 TEXT)";
        db.execSQL(SQL_CREATE_PRODUCTS);

        //Create Table Stocks for contain all of stock data
        String SQL_CREATE_STOCKS = "CREATE TABLE Stocks(ItemCodeID TEXT NOT NULL,SaleCode TEXT NOT NULL,ProductCatalog TEXT,ProductName TEXT,StockRemain TEXT,StockTotal TEXT,PRIMARY KEY ( ItemCodeID,SaleCode))";
        db.execSQL(SQL_CREATE_STOCKS);

        // Create Table ProductCatalog for contain all of ProductCatalogName and ProductCatalogID
        String SQL_CREATE_PRODUCT_CATALOG = "CREATE TABLE ProductCatalog(CatalogID TEXT PRIMARY KEY NOT NULL,CatalogName TEXT NOT NULL)";
        db.execSQL(SQL_CREATE_PRODUCT_CATALOG);

        // Create Table Stores for contain all of Stores data
        String SQL_CREATE_STORES = "CREATE TABLE Stores(Admin_Login TEXT,SaleCode TEXT,StoreAbout TEXT,StoreAddress TEXT,StoreArea TEXT,StoreContactHour TEXT,StoreDateUpdate TEXT,StoreDebtor TEXT,StoreDistrict TEXT,StoreEnable TEXT,StoreGroup TEXT,StoreID TEXT PRIMARY KEY NOT NULL,StoreLocationLatitude TEXT,StoreLocationLongitude TEXT,StoreMobile TEXT,StoreName TEXT,StorePostcode TEXT,StoreProvince TEXT,StoreTel TEXT,StoreType TEXT,Store_s TEXT,TopProductsStr TEXT,TotalAmount TEXT, storeTaxID TEXT)";
        db.execSQL(SQL_CREATE_STORES);

        //Create Table Temporary Store
        String SQL_CREATE_TEMP_STORE = "CREATE TABLE StoreTemp(TempStoreID TEXT PRIMARY KEY NOT NULL,SaleCode TEXT,StoreAddress TEXT,StoreArea TEXT,StoreContactHour TEXT,StoreDistrict TEXT,StoreGroup TEXT,StoreLocationLatitude TEXT,StoreLocationLongitude TEXT,StoreMobile TEXT,StoreName TEXT,StorePostcode TEXT,StoreProvince TEXT,StoreTel TEXT,StoreType TEXT,StoreTaxID TEXT, Sync TEXT, RouteID TEXT, ShopType TEXT, CustomerName TEXT, StoreInsert TEXT )";
        db.execSQL(SQL_CREATE_TEMP_STORE);

        //Create Table StoreGroup for contain all of store group name and id
        String SQL_CREATE_STORE_GROUP = "CREATE TABLE StoreGroup(StoreGroupID TEXT PRIMARY KEY NOT NULL,StoreGroupName TEXT)";
        db.execSQL(SQL_CREATE_STORE_GROUP);

        //Create Table StoreArea for contain all of store area name and id
        String SQL_CREATE_STORE_AREA = "CREATE TABLE StoreArea(StoreAreaID TEXT PRIMARY KEY NOT NULL,StoreAreaName TEXT)";
        db.execSQL(SQL_CREATE_STORE_AREA);

        //Create Table ProvinceDistrict for contain all of district and province
        String SQL_CREATE_PROVINCE_DISTRICT = "CREATE TABLE ProvinceDistrict(ProvinceID TEXT PRIMARY KEY NOT NULL,ProvinceName TEXT,DistrictFullString TEXT, PostCode TEXT)";
        db.execSQL(SQL_CREATE_PROVINCE_DISTRICT);

        //Create Table Orders for contain all of order
        String SQL_CREATE_ORDERS = "CREATE TABLE Orders(OrderDate TEXT NOT NULL,OrderID TEXT NOT NULL,OrderAmount TEXT NOT NULL,OrderStoreID TEXT NOT NULL,SaleCode TEXT NOT NULL,OrderDateSQLiteFormat TEXT, PAYMENT TEXT, PRIMARY KEY ( OrderDate,OrderID,OrderAmount,OrderStoreID,SaleCode))";
        db.execSQL(SQL_CREATE_ORDERS);

        //Create UpdateStock for updating stock table
        String SQL_CREATE_UPDATE_STOCK = "CREATE TABLE UpdateStock(UpdateStockSaleCode TEXT NOT NULL,UpdateStockItemCodeID TEXT NOT NULL,UpdateStockSellAmount TEXT,PRIMARY KEY ( UpdateStockSaleCode,UpdateStockItemCodeID))";
        db.execSQL(SQL_CREATE_UPDATE_STOCK);

        //Create Unit for contain unit code and name
        String SQL_CREATE_UNIT = "CREATE TABLE Unit(UnitCode TEXT PRIMARY KEY NOT NULL,UnitName TEXT NOT NULL)";
        db.execSQL(SQL_CREATE_UNIT);

        //Create OrderDetail for contain order items
        String SQL_CREATE_ORDER_DETAIL = "CREATE TABLE OrderDetail(ItemCodeID TEXT NOT NULL,ItemFreeStatus TEXT NOT NULL,ItemSequence TEXT NOT NULL,OrderItemDiscount TEXT NOT NULL,OrderItemQuantity TEXT NOT NULL,OrderItemSellPrice TEXT NOT NULL,UnitCode TEXT NOT NULL,TotalOrderAmountAsSmallestUnit TEXT NOT NULL,OrderID TEXT NOT NULL,SaleCode TEXT NOT NULL, PRIMARY KEY ( ItemCodeID,ItemFreeStatus,ItemSequence,OrderItemDiscount,OrderItemQuantity,OrderItemSellPrice,UnitCode,TotalOrderAmountAsSmallestUnit,OrderID,SaleCode))";
        db.execSQL(SQL_CREATE_ORDER_DETAIL);

        //Create CancelBill for contain cancel bill
        String SQL_CREATE_CANCEL_BILL = "CREATE TABLE CancelBill(OrderID TEXT NOT NULL,SaleCode TEXT NOT NULL,OrderNote TEXT,PRIMARY KEY ( OrderID,SaleCode))";
        db.execSQL(SQL_CREATE_CANCEL_BILL);

        //Create ALLTransaction for contain transaction of order server
        String SQL_CREATE_ALLTRANSACTION = "CREATE TABLE AllTransactions(orderID TEXT NOT NULL,saleCode TEXT NOT NULL,TransactionStatus TEXT,ItemFree TEXT,OrderAddress TEXT,OrderAmount TEXT,OrderComment TEXT,OrderCreditDate TEXT,OrderCreditDay TEXT,OrderDate TEXT,OrderDateDelivery TEXT,OrderDis1Per TEXT,OrderDiscountAmount TEXT,OrderEditBy TEXT,OrderEditDate TEXT,OrderMobile TEXT,OrderName TEXT,OrderNote TEXT,OrderPostcode TEXT,OrderStatus TEXT,OrderStatusID TEXT,OrderTaxInvoice TEXT,OrderTel TEXT,OrderType TEXT,OrderVat TEXT,StockID TEXT,StoreID TEXT,OrderDateSqliteFormat TEXT,PAYMENT TEXT, PRIMARY KEY ( orderID,saleCode))";
        db.execSQL(SQL_CREATE_ALLTRANSACTION);

        //Create Promotion for contain promotion data
        String SQL_CREATE_PROMOTION = "CREATE TABLE Promotion(Description TEXT NOT NULL,FreeID TEXT NOT NULL,PromotionName TEXT NOT NULL,QuantityBuy TEXT NOT NULL,QuantityFree TEXT NOT NULL,Discount TEXT NOT NULL,FreeType TEXT NOT NULL,IsBundle TEXT NOT NULL,ItemCodeBuy TEXT NOT NULL,ItemCodeFree TEXT NOT NULL,PriceBuy TEXT NOT NULL,ProductCatalogGroupBuy TEXT NOT NULL,ProductFlavorGroupBuy TEXT NOT NULL,UnitCodeBuy TEXT NOT NULL,UnitCodeFree TEXT NOT NULL,ItemCodeBuyName TEXT NOT NULL,ItemCodeFreeName TEXT NOT NULL,UnitCodeBuyName TEXT NOT NULL,UnitCodeFreeName TEXT NOT NULL,CatalogNameOrFlavorName TEXT NOT NULL, PRIMARY KEY ( Description,FreeID,PromotionName,QuantityBuy,QuantityFree,Discount,FreeType,IsBundle,ItemCodeBuy,ItemCodeFree,PriceBuy,ProductCatalogGroupBuy,ProductFlavorGroupBuy,UnitCodeBuy,UnitCodeFree,ItemCodeBuyName,ItemCodeFreeName,UnitCodeBuyName,UnitCodeFreeName,CatalogNameOrFlavorName))";
        db.execSQL(SQL_CREATE_PROMOTION);

        //Create PromotionCr for contain promotion data
        String SQL_CREATE_PROMOTION_CREDIT = "CREATE TABLE PromotionCr(Description TEXT NOT NULL,FreeID TEXT NOT NULL,PromotionName TEXT NOT NULL,QuantityBuy TEXT NOT NULL,QuantityFree TEXT NOT NULL,Discount TEXT NOT NULL,FreeType TEXT NOT NULL,IsBundle TEXT NOT NULL,ItemCodeBuy TEXT NOT NULL,ItemCodeFree TEXT NOT NULL,PriceBuy TEXT NOT NULL,ProductCatalogGroupBuy TEXT NOT NULL,ProductFlavorGroupBuy TEXT NOT NULL,UnitCodeBuy TEXT NOT NULL,UnitCodeFree TEXT NOT NULL,ItemCodeBuyName TEXT NOT NULL,ItemCodeFreeName TEXT NOT NULL,UnitCodeBuyName TEXT NOT NULL,UnitCodeFreeName TEXT NOT NULL,CatalogNameOrFlavorName TEXT NOT NULL, PRIMARY KEY ( Description,FreeID,PromotionName,QuantityBuy,QuantityFree,Discount,FreeType,IsBundle,ItemCodeBuy,ItemCodeFree,PriceBuy,ProductCatalogGroupBuy,ProductFlavorGroupBuy,UnitCodeBuy,UnitCodeFree,ItemCodeBuyName,ItemCodeFreeName,UnitCodeBuyName,UnitCodeFreeName,CatalogNameOrFlavorName))";
        db.execSQL(SQL_CREATE_PROMOTION_CREDIT);

        //Create Withdraw for contain withdraw data
        String SQL_CREATE_WITHDRAW = "CREATE TABLE Withdraw (RQ_DATE DATE NOT NULL,RQ_NO TEXT NOT NULL,RQ_status TEXT NOT NULL,deliveryDate TEXT NOT NULL,deliveryPlace TEXT NOT NULL,saleCode TEXT NOT NULL,deliveryNote TEXT NOT NULL,isSendToService TEXT NOT NULL, PRIMARY KEY ( RQ_NO,saleCode))";
        db.execSQL(SQL_CREATE_WITHDRAW);

        //Create Withdraw Detail for contain withdraw data detail
        String SQL_CREATE_WITHDRAW_DETAIL = "CREATE TABLE WithdrawDetail (" +
                "itemCodeID TEXT NOT NULL," +
                "qty_accept TEXT NOT NULL,"+
                "qty_withdraw TEXT NOT NULL,seq TEXT NOT NULL,"+
                "unitCode TEXT NOT NULL," +
                "qty_remain TEXT NOT NULL,"+
                "accept_status TEXT NOT NULL,"+
                "RQ_NO TEXT NOT NULL, PRIMARY KEY ( RQ_NO,itemCodeID,unitCode,seq))";
        db.execSQL(SQL_CREATE_WITHDRAW_DETAIL);

        //Create Exchange Order
        String SQL_CREATE_EXCHANGE_ORDER = "CREATE TABLE ExOrder" +
                "(ExType TEXT," +
                "ExNO TEXT PRIMARY KEY NOT NULL," +
                "ExDate TEXT," +
                "StoreID TEXT," +
                "StoreName TEXT," +
                "StoreAddress TEXT," +
                "StoreTel TEXT," +
                "GiveType TEXT," +
                "Remark TEXT," +
                "SaleCode TEXT," +
                "PriceDifference TEXT," +
                "SQLiteDateForm TEXT, Sync TEXT, CN_NO TEXT, Status TEST )";
        db.execSQL(SQL_CREATE_EXCHANGE_ORDER);

        //Create Exchange Detail
        String SQL_CREATE_EXCHANGE_DETAIL = "CREATE TABLE ExDetail(Seq TEXT,ExNO TEXT,ItemCodeID TEXT,Qty TEXT,RealQty TEXT,UnitCode TEXT,Product_Status TEXT, LOT TEXT, ListPrice TEXT)";
        db.execSQL(SQL_CREATE_EXCHANGE_DETAIL);

        //Create Give Type
        String SQL_CREATE_GIVE_TYPE = "CREATE TABLE GiveType(TypeID TEXT PRIMARY KEY NOT NULL,TypeName TEXT)";
        db.execSQL(SQL_CREATE_GIVE_TYPE);

        //Create Visit Store Detail
        String SQL_CREATE_VISIT_STORE_DETAIL = "CREATE TABLE VisitStoreDetail(SumOrder TEXT, PVN TEXT,StoreID TEXT PRIMARY KEY NOT NULL,StoreName TEXT,StoreAddress TEXT,ZONE TEXT,AREA TEXT,ROUTE TEXT,ACT TEXT,StoreType TEXT)";
        db.execSQL(SQL_CREATE_VISIT_STORE_DETAIL);

        //Create Visit Store Route
        String SQL_CREATE_VISIT_ROUTE = "CREATE TABLE VisitRoute(AREA TEXT,ROUTE TEXT PRIMARY KEY NOT NULL,frequency TEXT,dateVisit TEXT, route_name TEXT, SQLiteDateForm TEXT)";
        db.execSQL(SQL_CREATE_VISIT_ROUTE);

        //Create Visit Not Sale Cause
        String SQL_CREATE_VISIT_NOT_SALE_CAUSE = "CREATE TABLE VisitNotSaleCause ( cause_id TEXT PRIMARY KEY NOT NULL, cause_detail TEXT)";
        db.execSQL(SQL_CREATE_VISIT_NOT_SALE_CAUSE);

        //Create Visit Save
        String SQL_CREATE_VISIT_SAVE = "CREATE TABLE VisitSave(VisitDate TEXT,StoreID TEXT,OrderID TEXT,VisitComment TEXT, SQLiteDateForm TEXT, SaleCode TEXT, Sync TEXT)";
        db.execSQL(SQL_CREATE_VISIT_SAVE);

        //Create Sale BC
        String SQL_CREATE_SALE_BACKUP = "CREATE TABLE SaleBC(" +
                "SALECODE TEXT PRIMARY KEY NOT NULL," +
                "SALE_NAME TEXT," +
                "SALE_SNAME TEXT," +
                "SALE_ZONE TEXT," +
                "SALE_AREA TEXT," +
                "SALE_CH TEXT," +
                "SALE_WH TEXT," +
                "SALE_PAYER TEXT," +
                "BC_CODE TEXT," +
                "BC_WH TEXT," +
                "IS_OPEN TEXT," +
                "LAST_UPD TEXT)";
        db.execSQL(SQL_CREATE_SALE_BACKUP);

        //Create Table Transfer
        String SQL_CREATE_Transfer = "CREATE TABLE Transfer(" +
                "TF_Date TEXT," +
                "TF_NO TEXT PRIMARY KEY NOT NULL," +
                "TF_Type TEXT," +
                "TF_Status TEXT," +
                "TF_Destination TEXT," +
                "TF_Remark TEXT," +
                "AREA TEXT," +
                "SALE_CODE TEXT," +
                "CN_NO TEXT," +
                "SQLiteDateForm TEXT)";
        db.execSQL(SQL_CREATE_Transfer);

        //Create Table Transfer Detail
        String SQL_CREATE_Transfer_Detail = "CREATE TABLE Transfer_Detail(TF_NO TEXT,SEQ TEXT, ItemCodeID TEXT,QTY TEXT,Real_QTY TEXT,UnitCode TEXT)";
        db.execSQL(SQL_CREATE_Transfer_Detail);

        //Create Table Transfer Type
        String SQL_CREATE_Transfer_Type = "CREATE TABLE Transfer_Type(TF_Type TEXT PRIMARY KEY NOT NULL,TF_TypeDetail TEXT,TF_TypeClass TEXT)";
        db.execSQL(SQL_CREATE_Transfer_Type);

        //Create Table Transfer Status
        String SQL_CREATE_Transfer_Status = "CREATE TABLE Transfer_Status(TF_StatusID TEXT PRIMARY KEY NOT NULL,TF_Status TEXT)";
        db.execSQL(SQL_CREATE_Transfer_Status);

        //Create Table SKU
        String SQL_CREATE_SKU = "CREATE TABLE SKU(GroupID TEXT, GroupName TEXT, ItemCodeID TEXT, SEQ TEXT, GroupSEQ TEXT)";
        db.execSQL(SQL_CREATE_SKU);

        //Create Link Update APK
        String SQL_CREATE_LINKUPDATE = "CREATE TABLE LinkUpdateAPK(Version TEXT, Link TEXT)";
        db.execSQL(SQL_CREATE_LINKUPDATE);

        //Create Post Code
        String SQL_CREATE_POSTCODE = "CREATE TABLE PostCode ( Province TEXT, Amphur TEXT,District TEXT, PostCode TEXT)";
        db.execSQL(SQL_CREATE_POSTCODE);

        //Create Table Withdraws
        String SQL_CREATE_Withdraws = "CREATE TABLE Withdraws(" +
                "WD_Date TEXT," +
                "WD_NO TEXT PRIMARY KEY NOT NULL," +
                "WD_DeliveryDate TEXT," +
                "WD_Destination TEXT," +
                "WD_Remark TEXT," +
                "WD_Status TEXT," +
                "AREA TEXT," +
                "SaleCode TEXT," +
                "SQLiteDateForm TEXT," +
                " Des_No TEXT," +
                "Des_WH TEXT)";
        db.execSQL(SQL_CREATE_Withdraws);

        //Create Table Withdraws Detail
        String SQL_CREATE_WithdrawsDetail = "CREATE TABLE WithdrawsDetail(WD_NO TEXT,SEQ TEXT, ItemCodeID TEXT,QTY TEXT,Real_QTY TEXT,UnitCode TEXT,Req_QTY TEXT )";
        db.execSQL(SQL_CREATE_WithdrawsDetail);

        //Create Table Withdraws Destination
        String SQL_CREATE_WithdrawsDestination = "CREATE TABLE WithdrawsDestination(Des_NO TEXT, Des_Name TEXT, Des_Date TEXT, WH TEXT, WH1 TEXT )";
        db.execSQL(SQL_CREATE_WithdrawsDestination);


        //Create Money Transfer
        String SQL_CREATE_MONEY_TRANSFER = "CREATE TABLE MoneyTransfer(MT_Date TEXT PRIMARY KEY NOT NULL,MT_Status TEXT)";
        db.execSQL(SQL_CREATE_MONEY_TRANSFER);

        //Create Route Set
        String SQL_CREATE_ROUTE_SET = "CREATE TABLE RouteSet(RouteSet TEXT PRIMARY KEY NOT NULL, Frequency TEXT)";
        db.execSQL(SQL_CREATE_ROUTE_SET);

        //Create Route Detail
        String SQL_CREATE_ROUTE_DETAIL = "CREATE TABLE RouteDetail(RouteSet TEXT, RouteName TEXT, SEQ TEXT, AREA TEXT, StoreSet TEXT )";
        db.execSQL(SQL_CREATE_ROUTE_DETAIL);

        //Create Route Store
        String SQL_CREATE_ROUTE_STORE = "CREATE TABLE RouteStore(StoreSet TEXT, StoreID TEXT, StoreType TEXT, StoreName TEXT, StoreAddress TEXT )";
        db.execSQL(SQL_CREATE_ROUTE_STORE);

        //Create Route Save
        String SQL_CREATE_ROUTE_SAVE = "CREATE TABLE RouteSave(Day TEXT, VisitDate TEXT, SQLiteDateFormat TEXT, StoreID TEXT, OrderID TEXT, VisitComment TEXT, AREA TEXT, Sync TEXT )";
        db.execSQL(SQL_CREATE_ROUTE_SAVE);

        //Create Route Save New
        String SQL_CREATE_ROUTE_SAVE_NEW = "CREATE TABLE RouteSave_NEW(RouteSet TEXT, Seq TEXT, StoreID TEXT, OrderID TEXT, VisitDate TEXT, Remark TEXT, AREA TEXT, SYNC TEXT )";
        db.execSQL(SQL_CREATE_ROUTE_SAVE_NEW);

        //Create Log
        String SQL_CREATE_LOG = "CREATE TABLE Log(Seq TEXT, ItemCodeID TEXT, Qty TEXT, PageProcess TEXT, DateProcess TEXT, OrderId TEXT )";
        db.execSQL(SQL_CREATE_LOG);

        //Create Shop Type
        String SQL_CREATE_SHOPTYPE = "CREATE TABLE ShopType(ShopTypeID TEXT, ShopTypeDes TEXT )";
        db.execSQL(SQL_CREATE_SHOPTYPE);

        //Create Route Name
        String SQL_CREATE_ROUTENAME = "CREATE TABLE RouteName(RouteID TEXT, RouteName TEXT )";
        db.execSQL(SQL_CREATE_ROUTENAME);

        //Create Collection Get Values
        String SQL_CREATE_COLLECTION_GET_VALUES = "CREATE TABLE CollectGetValues(Col_GetNo TEXT, Col_GetName TEXT, Col_GetGroup TEXT, Col_GetValue TEXT, Col_GetIsOpen TEXT )";
        db.execSQL(SQL_CREATE_COLLECTION_GET_VALUES);

        //Create Collection Change Values
        String SQL_CREATE_COLLECTION_CHNAGE_VALUES = "CREATE TABLE CollectChangeValues(Col_ChangeNo TEXT, Col_ChangeItemCodeID TEXT, Col_ChangeName TEXT, Col_ChangeGroup TEXT, Col_ChangeQty TEXT, Col_ChangeUnit TEXT, Col_ChangeValue TEXT, Col_ChangeIsOpen TEXT )";
        db.execSQL(SQL_CREATE_COLLECTION_CHNAGE_VALUES);

        //Create Collection Save
        String SQL_CREATE_COLLECTION_SAVE = "CREATE TABLE CollectSave ( Col_ID TEXT PRIMARY KEY NOT NULL, Col_Date TEXT, Col_StoreID TEXT, Col_StoreName TEXT, Col_StoreAddress TEXT, Col_StoreTel TEXT, Col_Remark TEXT, Col_Status TEXT, SQLiteDateForm TEXT, SYNC TEXT  ) ";
        db.execSQL(SQL_CREATE_COLLECTION_SAVE);

        //Create Collection Save Detail
        String SQL_CREATE_COLLECTION_SAVE_DETAIL = "CREATE TABLE CollectSaveDetail ( Col_ID TEXT, ItemCodeID TEXT, ItemName TEXT, Value TEXT, QTY TEXT, RealQTY TEXT, UnitCode TEXT, Type TEXT  ) ";
        db.execSQL(SQL_CREATE_COLLECTION_SAVE_DETAIL);

        //Create Promotions
        String SQL_CREATE_PROMOTIONS = "CREATE TABLE Promotions(PROMOTION_TYPE TEXT, FREE_BY TEXT, FREE_ID TEXT, PROMOTION_NAME TEXT, PROMOTION_DESC TEXT, WEIGHT_BUY TEXT, GROUP_BUY TEXT, FLAVOUR_BUY TEXT, BRAND_BUY TEXT, ITEMCODE_BUY TEXT, QTY_BUY TEXT, PRICE_BUY TEXT, WEIGHT_FREE TEXT, GROUP_FREE TEXT, FLAVOUR_FREE TEXT, BRAND_FREE TEXT, ITEMCODE_FREE TEXT, QTY_FREE TEXT, DISCOUNT TEXT, DISCOUNT_PERCENT TEXT, STEP_CODE TEST, SHOPTYPE TEST )";
        db.execSQL(SQL_CREATE_PROMOTIONS);

        //Create Give Header
        String SQL_CREATE_GIVE_HEADER = "CREATE TABLE GiveHeader(GIVE_HEAD_ID TEXT, GIVE_HEAD_DESC TEXT, GIVE_HEAD_COL TEXT, GIVE_HEAD_COL_TYPE TEXT, GIVE_PRODUCT_TYPE TEXT )";
        db.execSQL(SQL_CREATE_GIVE_HEADER);

        //Create Give Product
        String SQL_CREATE_GIVE_PRODUCT = "CREATE TABLE GiveProduct(GIVE_NO TEXT, GIVE_ITEMCODE_ID TEXT, GIVE_IS_OPEN TEXT, GIVE_PRODUCT_TYPE TEXT, FC2 TEXT )";
        db.execSQL(SQL_CREATE_GIVE_PRODUCT);

        //Create Give Save
        String SQL_CREATE_GIVE_SAVE = "CREATE TABLE GiveSave(GIVE_ID TEXT, GIVE_DATE TEXT, GIVE_HEAD_ID TEXT, GIVE_STATUS TEXT, GIVE_AREA TEXT, GIVE_SYNC TEXT )";
        db.execSQL(SQL_CREATE_GIVE_SAVE);

        //Create Give Save Header
        String SQL_CREATE_GIVE_SAVEHEADER = "CREATE TABLE GiveSaveHeader(GIVE_ID TEXT, GIVE_HEAD_SEQ TEXT, GIVE_HEAD_COL TEXT, GIVE_HEAD_COL_DESC TEXT )";
        db.execSQL(SQL_CREATE_GIVE_SAVEHEADER);

        //Create Give Save Detail
        String SQL_CREATE_GIVE_SAVEDETAIL = "CREATE TABLE GiveSaveDetail(GIVE_ID TEXT, GIVE_SEQ TEXT, GIVE_ITEMCODEID TEXT, GIVE_QTY TEXT, GIVE_UNITCODE TEXT, GIVE_PRICE TEXT )";
        db.execSQL(SQL_CREATE_GIVE_SAVEDETAIL);

        //Create Visit Check
        String SQL_CREATE_VISITCHECK = "CREATE TABLE VisitCheck(LATITUDE TEXT, LONGITUDE TEXT, CHECK_IN TEXT, CHECK_OUT TEXT, CUNO TEXT, CONO TEXT, ROUTE TEXT, VISIT_DAY TEXT, CUS_TYPE TEXT, NOTE TEXT, TEAM TEXT, SYNC TEXT )";
        db.execSQL(SQL_CREATE_VISITCHECK);

        //Create Order Promotion
        String SQL_CREATE_ORDERPROMOTION = "CREATE TABLE OrderPromotion(ORDER_ID TEXT, PROMOTION_ID TEXT, PROMOTION_NAME TEXT, ITEMCODE_ID TEXT, QTY TEXT, UNIT_NAME TEXT, TYPE TEXT, QTY_BUY TEXT, PRICE_BUY TEXT, COUP_ID TEXT, STEP_CODE TEXT )";
        db.execSQL(SQL_CREATE_ORDERPROMOTION);

        //Create Quota
        String SQL_CREATE_QUOTA = "CREATE TABLE Quota(ID_QUOTA TEXT, PRO_CODE TEXT, ITNO TEXT, QUOTA_GROUP TEXT, QUOTA_BRAND TEXT, QUOTA_WEIGHT TEXT, QUOTA_FLAVOUR TEXT, QUOTA TEXT, QUOTA_USE TEXT )";
        db.execSQL(SQL_CREATE_QUOTA);

        //Create Product Values
        String SQL_CREATE_PRODUCTVALUES = "CREATE TABLE ProductValues(TYPE TEXT, VALUE TEXT, UNIT TEXT, IS_OPEN TEXT )";
        db.execSQL(SQL_CREATE_PRODUCTVALUES);

        //Create Image Customer
        String SQL_CREATE_IMAGECUSTOMER = "CREATE TABLE ImageCustomer(IMG_ID TEXT, IMG_DATE TEXT, IMG_NAME TEXT, CUS_CODE TEXT, CUS_TYPE TEXT, IMG_TYPE TEXT, AREA TEXT, SYNC TEXT )";
        db.execSQL(SQL_CREATE_IMAGECUSTOMER);

        //Create QR Pay Receive
        String SQL_CREATE_QRPAY = "CREATE TABLE QRPayReceive(resCode TEXT, resDesc TEXT, transactionId TEXT, confirmId TEXT )";
        db.execSQL(SQL_CREATE_QRPAY);

        //Create Product Onpack
        String SQL_CREATE_PRODUCT_ONPACK = "CREATE TABLE ProductOnpack(SEQ TEXT, ITEMCODE_ID TEXT, QTY TEXT, ITEMCODE_ONPACK TEXT, QTY_ONPACK TEXT )";
        db.execSQL(SQL_CREATE_PRODUCT_ONPACK);

    }

	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS AllTableStatus");
		db.execSQL("DROP TABLE IF EXISTS Products");
    	db.execSQL("DROP TABLE IF EXISTS Stocks");
    	db.execSQL("DROP TABLE IF EXISTS ProductCatalog");
		db.execSQL("DROP TABLE IF EXISTS Stores");
		db.execSQL("DROP TABLE IF EXISTS StoreTemp");
		db.execSQL("DROP TABLE IF EXISTS StoreGroup");
		db.execSQL("DROP TABLE IF EXISTS StoreArea");
		db.execSQL("DROP TABLE IF EXISTS ProvinceDistrict");
		db.execSQL("DROP TABLE IF EXISTS Orders");
		db.execSQL("DROP TABLE IF EXISTS UpdateStock");
		db.execSQL("DROP TABLE IF EXISTS Unit");
		db.execSQL("DROP TABLE IF EXISTS OrderDetail");
		db.execSQL("DROP TABLE IF EXISTS CancelBill");
		db.execSQL("DROP TABLE IF EXISTS AllTransactions");
    	db.execSQL("DROP TABLE IF EXISTS Promotion");
    	db.execSQL("DROP TABLE IF EXISTS PromotionCr");
    	db.execSQL("DROP TABLE IF EXISTS Withdraw");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawDetail");
    	db.execSQL("DROP TABLE IF EXISTS ExOrder");
    	db.execSQL("DROP TABLE IF EXISTS ExDetail");
    	db.execSQL("DROP TABLE IF EXISTS GiveType");
    	db.execSQL("DROP TABLE IF EXISTS VisitStoreDetail");
    	db.execSQL("DROP TABLE IF EXISTS VisitRoute");
    	db.execSQL("DROP TABLE IF EXISTS VisitNotSaleCause");
    	db.execSQL("DROP TABLE IF EXISTS VisitSave");
    	db.execSQL("DROP TABLE IF EXISTS SaleBC");
    	db.execSQL("DROP TABLE IF EXISTS Transfer");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Detail");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Type");
    	db.execSQL("DROP TABLE IF EXISTS Transfer_Status");
    	db.execSQL("DROP TABLE IF EXISTS SKU");
    	db.execSQL("DROP TABLE IF EXISTS LinkUpdateAPK");
    	db.execSQL("DROP TABLE IF EXISTS PostCode");
    	db.execSQL("DROP TABLE IF EXISTS Withdraws");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawsDetail");
    	db.execSQL("DROP TABLE IF EXISTS WithdrawsDestination");
    	db.execSQL("DROP TABLE IF EXISTS MoneyTransfer");
    	db.execSQL("DROP TABLE IF EXISTS RouteSet");
    	db.execSQL("DROP TABLE IF EXISTS RouteDetail");
    	db.execSQL("DROP TABLE IF EXISTS RouteStore");
    	db.execSQL("DROP TABLE IF EXISTS RouteSave");
    	db.execSQL("DROP TABLE IF EXISTS RouteSave_NEW");
    	db.execSQL("DROP TABLE IF EXISTS Log");
    	db.execSQL("DROP TABLE IF EXISTS ShopType");
    	db.execSQL("DROP TABLE IF EXISTS RouteName");
    	db.execSQL("DROP TABLE IF EXISTS CollectGetValues");
        db.execSQL("DROP TABLE IF EXISTS CollectChangeValues");
        db.execSQL("DROP TABLE IF EXISTS CollectSave");
        db.execSQL("DROP TABLE IF EXISTS CollectSaveDetail");
        db.execSQL("DROP TABLE IF EXISTS Promotions");
        db.execSQL("DROP TABLE IF EXISTS GiveHeader");
        db.execSQL("DROP TABLE IF EXISTS GiveProduct");
        db.execSQL("DROP TABLE IF EXISTS GiveSave");
        db.execSQL("DROP TABLE IF EXISTS GiveSaveHeader");
        db.execSQL("DROP TABLE IF EXISTS GiveSaveDetail");
        db.execSQL("DROP TABLE IF EXISTS VisitCheck");
        db.execSQL("DROP TABLE IF EXISTS OrderPromotion");
        db.execSQL("DROP TABLE IF EXISTS Quota");
        db.execSQL("DROP TABLE IF EXISTS ProductValues");
        db.execSQL("DROP TABLE IF EXISTS ImageCustomer");
        db.execSQL("DROP TABLE IF EXISTS QRPayReceive");
        db.execSQL("DROP TABLE IF EXISTS ProductOnpack");
        
		// Create tables again
		onCreate(db);
	}
	public static SQLiteDatabaseHandler getInstance(Context context) {
        if (sqLiteDatabaseHandlerInstance == null) {
            sqLiteDatabaseHandlerInstance =
                    new SQLiteDatabaseHandler(context.getApplicationContext());
        }
        return sqLiteDatabaseHandlerInstance;
    }
	
	public int countAllDataInTable(String tableName) {

		String countQuery = "SELECT COUNT(*) FROM " + tableName;
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    cursor.moveToFirst();
	    int cntRow = 0;
	    try{
	    	cntRow = cursor.getInt(0);
	    }catch(Exception e){}

		if (cursor != null)	{
			cursor.close();
		}

	    return cntRow;
	}
	
	public void deleteFromTable(String tableName) {

		String defineQuery = "DELETE FROM " + tableName;
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(defineQuery, null);
	    cursor.moveToFirst();

		if (cursor != null)	{
			cursor.close();
		}
	    
	}
	
	public void saveOrder(ArrayList<AllTransactions> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (AllTransactions myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("orderID", myObj.getorderID());
		    values.put("saleCode", myObj.getsaleCode());
		    values.put("TransactionStatus", myObj.getTransactionStatus());
		    values.put("ItemFree", myObj.getItemFree());
		    values.put("OrderAddress", myObj.getOrderAddress());
		    values.put("OrderAmount", myObj.getOrderAmount());
		    values.put("OrderComment", myObj.getOrderComment());
		    values.put("OrderCreditDate", myObj.getOrderCreditDate());
		    values.put("OrderCreditDay", myObj.getOrderCreditDay());
		    values.put("OrderDate", myObj.getOrderDate());
		    values.put("OrderDateDelivery", myObj.getOrderDateDelivery());
		    values.put("OrderDis1Per", myObj.getOrderDis1Per());
		    values.put("OrderDiscountAmount", myObj.getOrderDiscountAmount());
		    values.put("OrderEditBy", myObj.getOrderEditBy());
		    values.put("OrderEditDate", myObj.getOrderEditDate());
		    values.put("OrderMobile", myObj.getOrderMobile());
		    values.put("OrderName", myObj.getOrderName());
		    values.put("OrderNote", myObj.getOrderNote());
		    values.put("OrderPostcode", myObj.getOrderPostcode());
		    values.put("OrderStatus", myObj.getOrderStatus());
            values.put("OrderStatusID", myObj.getOrderStatusID());
            values.put("OrderTaxInvoice", myObj.getOrderTaxInvoice());
            values.put("OrderTel", myObj.getOrderTel());
            values.put("OrderType", myObj.getOrderType());
            values.put("OrderVat", myObj.getOrderVat());
            values.put("StockID", myObj.getStockID());
            values.put("StoreID", myObj.getStoreID());
            values.put("OrderDateSqliteFormat", myObj.getOrderDateSqliteFormat());
            values.put("PAYMENT", myObj.getPAYMENT());

            // Inserting Row
            db.insertWithOnConflict("AllTransactions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
	}

    public void saveOrderDetail(ArrayList<OrderDetail> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderDetail myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("ItemCodeID", myObj.getItemCodeID());
		    values.put("ItemFreeStatus", myObj.getItemFreeStatus());
		    values.put("ItemSequence", myObj.getItemSequence());
		    values.put("OrderItemDiscount", myObj.getOrderItemDiscount());
		    values.put("OrderItemQuantity", myObj.getOrderItemQuantity());
		    values.put("OrderItemSellPrice", myObj.getOrderItemSellPrice());
		    values.put("UnitCode", myObj.getUnitCode());
		    values.put("TotalOrderAmountAsSmallestUnit", myObj.getTotalOrderAmountAsSmallestUnit());
		    values.put("OrderID", myObj.getOrderID());
		    values.put("SaleCode", myObj.getSaleCode());

		    // Inserting Row
		    db.insertWithOnConflict("OrderDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.close(); // Closing database connection
	}
	
    public void saveOrderPromotion(ArrayList<OrderPromotion> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderPromotion myObj : myObjs) {
		    ContentValues values = new ContentValues();
		    values.put("ORDER_ID", myObj.getORDER_ID());
		    values.put("PROMOTION_ID", myObj.getPROMOTION_ID());
		    values.put("PROMOTION_NAME", myObj.getPROMOTION_NAME());
		    values.put("ITEMCODE_ID", myObj.getITEMCODE_ID());
		    values.put("QTY", myObj.getQTY());
		    values.put("UNIT_NAME", myObj.getUNIT_NAME());
		    values.put("TYPE", myObj.getTYPE());
		    values.put("QTY_BUY", myObj.getQTY_BUY());
		    values.put("PRICE_BUY", myObj.getPRICE_BUY());
		    values.put("COUP_ID", myObj.getCOUP_ID());
		    values.put("STEP_CODE", myObj.getSTEP_CODE());

		    db.insertWithOnConflict("OrderPromotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.close(); // Closing database connection
	}
	
	public void INSERT_addOrderPromotionToSQLite(ArrayList<OrderPromotion> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (OrderPromotion myObj : myObjs) {
	            ContentValues values = new ContentValues();
	            values.put("ORDER_ID", myObj.getORDER_ID());
	            values.put("PROMOTION_ID", myObj.getPROMOTION_ID());
	            values.put("PROMOTION_NAME", myObj.getPROMOTION_NAME());
	            values.put("ITEMCODE_ID", myObj.getITEMCODE_ID());
	            values.put("QTY", myObj.getQTY());
	            values.put("UNIT_NAME", myObj.getUNIT_NAME());
	            values.put("TYPE", myObj.getTYPE());
	            values.put("QTY_BUY", myObj.getQTY_BUY());
	            values.put("PRICE_BUY", myObj.getPRICE_BUY());
	            values.put("COUP_ID", myObj.getCOUP_ID());
                values.put("STEP_CODE", myObj.getSTEP_CODE());

	            db.insertWithOnConflict("OrderPromotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("OrderPromotion", "Y");
        db.close(); // Closing database connection
	}
	
	public void INSERT_addQuotaToSQLite(ArrayList<Quota> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (Quota myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("ID_QUOTA", myObj.getID_QUOTA());
			values.put("PRO_CODE", myObj.getPRO_CODE());
			values.put("ITNO", myObj.getITNO());
			values.put("QUOTA_GROUP", myObj.getQUOTA_GROUP());
			values.put("QUOTA_BRAND", myObj.getQUOTA_BRAND());
			values.put("QUOTA_WEIGHT", myObj.getQUOTA_WEIGHT());
			values.put("QUOTA_FLAVOUR", myObj.getQUOTA_FLAVOUR());
			values.put("QUOTA", myObj.getQUOTA());
			values.put("QUOTA_USE", myObj.getQUOTA_USE());
			db.insertWithOnConflict("Quota", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("Quota", "Y");
		db.close(); // Closing database connection
	}
	
	public void INSERT_addProductValuesToSQLite(ArrayList<ProductValues> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (ProductValues myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("TYPE", myObj.getTYPE());
			values.put("VALUE", myObj.getVALUE());
			values.put("UNIT", myObj.getUNIT());
			values.put("IS_OPEN", myObj.getIS_OPEN());
			db.insertWithOnConflict("ProductValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("ProductValues", "Y");
		db.close(); // Closing database connection
	}
	
	public void addProductListToSQLite(List<Product> myObjs) {
		// SQLite database instance start-up
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Product myObj : myObjs) {
			ContentValues values = new ContentValues();

			values.put("BrandID", myObj.getBrandID());
			values.put("BrandName", myObj.getBrandName());
			values.put("CatalogID", myObj.getCatalogID());
			values.put("CatalogName", myObj.getCatalogName());
			values.put("FlavorName", myObj.getFlavorName());
			values.put("ItemCodeID", myObj.getItemCodeID());
			values.put("ItemWeight", myObj.getItemWeight());
			values.put("ProductName", myObj.getProductName());
			values.put("ProductQSize", myObj.getProductQSize());
			values.put("ProductSubName", myObj.getProductSubName());
			values.put("UnitCode", myObj.getProductUnitCode());
			values.put("UnitName", myObj.getProductUnitName());
			values.put("SellPrice", myObj.getSellPrice());
			values.put("FlavorID", myObj.getFlavorID());
			values.put("IS_OPEN", myObj.getIS_OPEN());
			values.put("PRICE3", myObj.getPRICE3());
			values.put("IS_OPEN3", myObj.getIS_OPEN3());
			values.put("PRICE4", myObj.getPRICE4());
			values.put("IS_OPEN4", myObj.getIS_OPEN4());
			values.put("PRICE5", myObj.getPRICE5());
			values.put("IS_OPEN5", myObj.getIS_OPEN5());

		    db.insertWithOnConflict("Products", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Products", "Y");
        db.close(); // Closing database connection
	}
	
	public void addPromotionListToSQLite(List<Promotion_Sync> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Promotion_Sync myObj : myObjs) {
			ContentValues values = new ContentValues();
            values.put("Description", myObj.getDescription() != null ? myObj.getDescription() : "");
            values.put("FreeID", myObj.getFreeID() != null ? myObj.getFreeID() : "");
            values.put("PromotionName", myObj.getPromotionName() != null ? myObj.getPromotionName() : "");
            values.put("QuantityBuy", myObj.getQuantityBuy() != null ? myObj.getQuantityBuy() : "");
            values.put("QuantityFree", myObj.getQuantityFree() != null ? myObj.getQuantityFree() : "");
            values.put("Discount", myObj.getDiscount() != null ? myObj.getDiscount() : "");
            values.put("FreeType", myObj.getFreeType() != null ? myObj.getFreeType() : "");
            values.put("IsBundle", myObj.getIsBundle() != null ? myObj.getIsBundle() : "0");//0 Default
            values.put("ItemCodeBuy", myObj.getItemCodeBuy() != null ? myObj.getItemCodeBuy() : "");
            values.put("ItemCodeFree", myObj.getItemCodeFree() != null ? myObj.getItemCodeFree() : "");
            values.put("PriceBuy", myObj.getPriceBuy() != null ? myObj.getPriceBuy() : "");
            values.put("ProductCatalogGroupBuy", myObj.getProductCatalogGroupBuy() != null ? myObj.getProductCatalogGroupBuy() : "");
            values.put("ProductFlavorGroupBuy", myObj.getProductFlavorGroupBuy() != null ? myObj.getProductFlavorGroupBuy() : "");
            values.put("UnitCodeBuy", myObj.getUnitCodeBuy() != null ? myObj.getUnitCodeBuy() : "");
            values.put("UnitCodeFree", myObj.getUnitCodeFree() != null ? myObj.getUnitCodeFree() : "");
            values.put("ItemCodeBuyName", myObj.getItemCodeBuyName() != null ? myObj.getItemCodeBuyName() : "");
            values.put("ItemCodeFreeName", myObj.getItemCodeFreeName() != null ? myObj.getItemCodeFreeName() : "");
            values.put("UnitCodeBuyName", myObj.getUnitCodeBuyName() != null ? myObj.getUnitCodeBuyName() : "");
            values.put("UnitCodeFreeName", myObj.getUnitCodeFreeName() != null ? myObj.getUnitCodeFreeName() : "");
            values.put("CatalogNameOrFlavorName", myObj.getCatalogNameOrFlavorName() != null ? myObj.getCatalogNameOrFlavorName() : "");
		    db.insertWithOnConflict("Promotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Promotion", "Y");
        db.close(); // Closing database connection
	}
	
	public void addPromotionCrListToSQLite(List<Promotion_Sync> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();
		
		for (Promotion_Sync myObj : myObjs) {
			ContentValues values = new ContentValues();
            values.put("Description", myObj.getDescription() != null ? myObj.getDescription() : "");
            values.put("FreeID", myObj.getFreeID() != null ? myObj.getFreeID() : "");
            values.put("PromotionName", myObj.getPromotionName() != null ? myObj.getPromotionName() : "");
            values.put("QuantityBuy", myObj.getQuantityBuy() != null ? myObj.getQuantityBuy() : "");
            values.put("QuantityFree", myObj.getQuantityFree() != null ? myObj.getQuantityFree() : "");
            values.put("Discount", myObj.getDiscount() != null ? myObj.getDiscount() : "");
            values.put("FreeType", myObj.getFreeType() != null ? myObj.getFreeType() : "");
            values.put("IsBundle", myObj.getIsBundle() != null ? myObj.getIsBundle() : "");
            values.put("ItemCodeBuy", myObj.getItemCodeBuy() != null ? myObj.getItemCodeBuy() : "");
            values.put("ItemCodeFree", myObj.getItemCodeFree() != null ? myObj.getItemCodeFree() : "");
            values.put("PriceBuy", myObj.getPriceBuy() != null ? myObj.getPriceBuy() : "");
            values.put("ProductCatalogGroupBuy", myObj.getProductCatalogGroupBuy() != null ? myObj.getProductCatalogGroupBuy() : "");
            values.put("ProductFlavorGroupBuy", myObj.getProductFlavorGroupBuy() != null ? myObj.getProductFlavorGroupBuy() : "");
            values.put("UnitCodeBuy", myObj.getUnitCodeBuy() != null ? myObj.getUnitCodeBuy() : "");
            values.put("UnitCodeFree", myObj.getUnitCodeFree() != null ? myObj.getUnitCodeFree() : "");
            values.put("ItemCodeBuyName", myObj.getItemCodeBuyName() != null ? myObj.getItemCodeBuyName() : "");
            values.put("ItemCodeFreeName", myObj.getItemCodeFreeName() != null ? myObj.getItemCodeFreeName() : "");
            values.put("UnitCodeBuyName", myObj.getUnitCodeBuyName() != null ? myObj.getUnitCodeBuyName() : "");
            values.put("UnitCodeFreeName", myObj.getUnitCodeFreeName() != null ? myObj.getUnitCodeFreeName() : "");
            values.put("CatalogNameOrFlavorName", myObj.getCatalogNameOrFlavorName() != null ? myObj.getCatalogNameOrFlavorName() : "");
		    db.insertWithOnConflict("PromotionCr", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("PromotionCr", "Y");
        db.close(); // Closing database connection
	}
	
	public void addGiveHeaderListToSQLite(List<GiveHeader> myObjs) {
		SQLiteDatabase db = this.getWritableDatabase();
        			
		for (GiveHeader myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("GIVE_HEAD_ID", myObj.getGIVE_HEAD_ID());
			values.put("GIVE_HEAD_DESC", myObj.getGIVE_HEAD_DESC());
			values.put("GIVE_HEAD_COL", myObj.getGIVE_HEAD_COL());
			values.put("GIVE_HEAD_COL_TYPE", myObj.getGIVE_HEAD_COL_TYPE());
			values.put("GIVE_PRODUCT_TYPE", myObj.getGIVE_PRODUCT_TYPE());
		    db.insertWithOnConflict("GiveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("GiveHeader", "Y");
        db.close(); // Closing database connection
	}
	
	public void addGiveProductListToSQLite(List<GiveProduct> myObjs) {
        SQLiteDatabase db = this.getWritableDatabase();

		for (GiveProduct myObj : myObjs) {
			ContentValues values = new ContentValues();
			values.put("GIVE_NO", myObj.getGIVE_NO());
			values.put("GIVE_ITEMCODE_ID", myObj.getGIVE_ITEMCODE_ID());
			values.put("GIVE_IS_OPEN", myObj.getGIVE_IS_OPEN());
			values.put("GIVE_PRODUCT_TYPE", myObj.getGIVE_PRODUCT_TYPE());
			values.put("FC2", myObj.getFC2());
		    db.insertWithOnConflict("GiveProduct", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("GiveProduct", "Y");
        db.close(); // Closing database connection
	}
	

    // Adding New GiveSave List
    public void addGiveSaveListToSQLite(List<GiveSave> giveSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSave giveSave : giveSaveList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSave.getGIVE_ID());
            values.put("GIVE_DATE", giveSave.getGIVE_DATE());
            values.put("GIVE_HEAD_ID", giveSave.getGIVE_HEAD_ID());
            values.put("GIVE_STATUS", giveSave.getGIVE_STATUS());
            values.put("GIVE_AREA", giveSave.getGIVE_AREA());
            values.put("GIVE_SYNC", giveSave.getGIVE_SYNC());

            db.insertWithOnConflict("GiveSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSave List, then marking the table status
    public void INSERT_addGiveSaveListToSQLite(List<GiveSave> giveSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSave giveSave : giveSaveList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSave.getGIVE_ID());
            values.put("GIVE_DATE", giveSave.getGIVE_DATE());
            values.put("GIVE_HEAD_ID", giveSave.getGIVE_HEAD_ID());
            values.put("GIVE_STATUS", giveSave.getGIVE_STATUS());
            values.put("GIVE_AREA", giveSave.getGIVE_AREA());
            values.put("GIVE_SYNC", giveSave.getGIVE_SYNC());

            db.insertWithOnConflict("GiveSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSave", "Y");
        db.close();
    }

    // Adding New GiveSaveHeader List
    public void addGiveSaveHeaderListToSQLite(List<GiveSaveHeader> giveSaveHeaderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveHeader giveSaveHeader : giveSaveHeaderList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveHeader.getGIVE_ID());
            values.put("GIVE_HEAD_SEQ", giveSaveHeader.getGIVE_HEAD_SEQ());
            values.put("GIVE_HEAD_COL", giveSaveHeader.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_DESC", giveSaveHeader.getGIVE_HEAD_COL_DESC());

            db.insertWithOnConflict("GiveSaveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSaveHeader List, then marking the table status
    public void INSERT_addGiveSaveHeaderListToSQLite(List<GiveSaveHeader> giveSaveHeaderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveHeader giveSaveHeader : giveSaveHeaderList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveHeader.getGIVE_ID());
            values.put("GIVE_HEAD_SEQ", giveSaveHeader.getGIVE_HEAD_SEQ());
            values.put("GIVE_HEAD_COL", giveSaveHeader.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_DESC", giveSaveHeader.getGIVE_HEAD_COL_DESC());

            db.insertWithOnConflict("GiveSaveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSaveHeader", "Y");
        db.close();
    }

    // Adding New GiveSaveDetail List
    public void addGiveSaveDetailListToSQLite(List<GiveSaveDetail> giveSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveDetail giveSaveDetail : giveSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveDetail.getGIVE_ID());
            values.put("GIVE_SEQ", giveSaveDetail.getGIVE_SEQ());
            values.put("GIVE_ITEMCODEID", giveSaveDetail.getGIVE_ITEMCODEID());
            values.put("GIVE_QTY", giveSaveDetail.getGIVE_QTY());
            values.put("GIVE_UNITCODE", giveSaveDetail.getGIVE_UNITCODE());
            values.put("GIVE_PRICE", giveSaveDetail.getGIVE_PRICE());

            db.insertWithOnConflict("GiveSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSaveDetail List, then marking the table status
    public void INSERT_addGiveSaveDetailListToSQLite(List<GiveSaveDetail> giveSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveDetail giveSaveDetail : giveSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveDetail.getGIVE_ID());
            values.put("GIVE_SEQ", giveSaveDetail.getGIVE_SEQ());
            values.put("GIVE_ITEMCODEID", giveSaveDetail.getGIVE_ITEMCODEID());
            values.put("GIVE_QTY", giveSaveDetail.getGIVE_QTY());
            values.put("GIVE_UNITCODE", giveSaveDetail.getGIVE_UNITCODE());
            values.put("GIVE_PRICE", giveSaveDetail.getGIVE_PRICE());

            db.insertWithOnConflict("GiveSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSaveDetail", "Y");
        db.close();
    }

    // Adding New CollectSave List
    public void addCollectSaveListToSQLite2(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", collectSave.getSYNC());

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New CollectSave List, then marking the table status
    public void INSERT_addCollectSaveListToSQLite2(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", collectSave.getSYNC());

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectSave", "Y");
        db.close();
    }

    // Adding New CollectSave List, stored as already synced
    public void addCollectSaveListToSQLite(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", "YES");

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT ADD PROMOTIONS
    public void addPromotionsToSQLite(List<Promotions> promotionsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotions promotions : promotionsList) {
            ContentValues values = new ContentValues();
            values.put("PROMOTION_TYPE", promotions.getPROMOTION_TYPE().trim());
            values.put("FREE_BY", promotions.getFREE_BY().trim());
            values.put("FREE_ID", promotions.getFREE_ID().trim());
            values.put("PROMOTION_NAME", promotions.getPROMOTION_NAME().trim());
            values.put("PROMOTION_DESC", promotions.getPROMOTION_DESC().trim());
            values.put("WEIGHT_BUY", promotions.getWEIGHT_BUY().trim());
            values.put("GROUP_BUY", promotions.getGROUP_BUY().trim());
            values.put("FLAVOUR_BUY", promotions.getFLAVOUR_BUY().trim());
            values.put("BRAND_BUY", promotions.getBRAND_BUY().trim());
            values.put("ITEMCODE_BUY", promotions.getITEMCODE_BUY().trim());
            values.put("QTY_BUY", promotions.getQTY_BUY().trim());
            values.put("PRICE_BUY", promotions.getPRICE_BUY().trim());
            values.put("WEIGHT_FREE", promotions.getWEIGHT_FREE().trim());
            values.put("GROUP_FREE", promotions.getGROUP_FREE().trim());
            values.put("FLAVOUR_FREE", promotions.getFLAVOUR_FREE().trim());
            values.put("BRAND_FREE", promotions.getBRAND_FREE().trim());
            values.put("ITEMCODE_FREE", promotions.getITEMCODE_FREE().trim());
            values.put("QTY_FREE", promotions.getQTY_FREE().trim());
            values.put("DISCOUNT", promotions.getDISCOUNT().trim());
            values.put("DISCOUNT_PERCENT", promotions.getDISCOUNT_PERCENT().trim());
            values.put("STEP_CODE", promotions.getSTEP_CODE().trim());
            values.put("SHOPTYPE", promotions.getSHOPTYPE().trim());

            db.insertWithOnConflict("Promotions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Promotions", "Y");
        db.close();
    }

    // Adding New CollectSaveDetail List
    public void addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetail : collectSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSaveDetail.getCol_ID());
            values.put("ItemCodeID", collectSaveDetail.getItemCodeID());
            values.put("ItemName", collectSaveDetail.getItemName());
            values.put("Value", collectSaveDetail.getValue());
            values.put("QTY", collectSaveDetail.getQTY());
            values.put("RealQTY", collectSaveDetail.getRealQTY());
            values.put("UnitCode", collectSaveDetail.getUnitCode());
            values.put("Type", collectSaveDetail.getType());

            db.insertWithOnConflict("CollectSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New INSERT CollectSaveDetail List
    public void INSERT_addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetail : collectSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSaveDetail.getCol_ID());
            values.put("ItemCodeID", collectSaveDetail.getItemCodeID());
            values.put("ItemName", collectSaveDetail.getItemName());
            values.put("Value", collectSaveDetail.getValue());
            values.put("QTY", collectSaveDetail.getQTY());
            values.put("RealQTY", collectSaveDetail.getRealQTY());
            values.put("UnitCode", collectSaveDetail.getUnitCode());
            values.put("Type", collectSaveDetail.getType());

            db.insertWithOnConflict("CollectSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectSaveDetail", "Y");
        db.close();
    }

    // Adding New CollectGetValues List
    public void addCollectGetValuesSQLite(List<CollectGetValues> collectGetValuesList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectGetValues collectGetValues : collectGetValuesList) {
            ContentValues values = new ContentValues();
            values.put("Col_GetNo", collectGetValues.getCol_GetNo());
            values.put("Col_GetName", collectGetValues.getCol_GetName());
            values.put("Col_GetGroup", collectGetValues.getCol_GetGroup());
            values.put("Col_GetValue", collectGetValues.getCol_GetValue());
            values.put("Col_GetIsOpen", collectGetValues.getCol_GetIsOpen());

            db.insertWithOnConflict("CollectGetValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectGetValues", "Y");
        db.close();
    }

    //  Adding New CollectChangeValues List
    public void addCollectChangeValuesSQLite(List<CollectChangeValues> collectChangeValuesList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectChangeValues collectChangeValues : collectChangeValuesList) {
            ContentValues values = new ContentValues();
            values.put("Col_ChangeNo", collectChangeValues.getCol_ChangeNo());
            values.put("Col_ChangeItemCodeID", collectChangeValues.getCol_ChangeItemCodeID());
            values.put("Col_ChangeName", collectChangeValues.getCol_ChangeName());
            values.put("Col_ChangeGroup", collectChangeValues.getCol_ChangeGroup());
            values.put("Col_ChangeQty", collectChangeValues.getCol_ChangeQty());
            values.put("Col_ChangeUnit", collectChangeValues.getCol_ChangeUnit());
            values.put("Col_ChangeValue", collectChangeValues.getCol_ChangeValue());
            values.put("Col_ChangeIsOpen", collectChangeValues.getCol_ChangeIsOpen());
            db.insertWithOnConflict("CollectChangeValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectChangeValues", "Y");
        db.close();
    }

    // Adding New MoneyTransfer List
    public void addMoneyTransferToSQLite(List<MoneyTransfer> moneyTransferList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (MoneyTransfer moneyTransfer : moneyTransferList) {
            ContentValues values = new ContentValues();
            values.put("MT_Date", moneyTransfer.getMT_Date());
            values.put("MT_Status", moneyTransfer.getMT_Status());
            db.insertWithOnConflict("MoneyTransfer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New MoneyTransfer List, then marking the table status
    public void INSERT_addMoneyTransferToSQLite(List<MoneyTransfer> moneyTransferList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (MoneyTransfer moneyTransfer : moneyTransferList) {
            ContentValues values = new ContentValues();
            values.put("MT_Date", moneyTransfer.getMT_Date());
            values.put("MT_Status", moneyTransfer.getMT_Status());
            db.insertWithOnConflict("MoneyTransfer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("MoneyTransfer", "Y");
        db.close();
    }

    // Adding New Link Update APK Version List
    public void addLinkUpdateAPK(List<LinkUpdateAPK> linkUpdateAPKList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (LinkUpdateAPK linkUpdateAPK : linkUpdateAPKList) {
            ContentValues values = new ContentValues();
            values.put("Version", linkUpdateAPK.getVersion());
            values.put("Link", linkUpdateAPK.getLink());
            db.insertWithOnConflict("LinkUpdateAPK", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New ShopType List
    public void addShopType(List<ShopType> shopTypeList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ShopType shopType : shopTypeList) {
            ContentValues values = new ContentValues();
            values.put("ShopTypeID", shopType.getShopTypeID());
            values.put("ShopTypeDes", shopType.getShopTypeDes());
            db.insertWithOnConflict("ShopType", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New PostCode List
    public void addPostCode(List<PostCode> postCodeList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (PostCode postCode : postCodeList) {
            ContentValues values = new ContentValues();
            values.put("Province", postCode.getProvince());
            values.put("Amphur", postCode.getAmphur());
            values.put("District", postCode.getDistrict());
            values.put("PostCode", postCode.getPostCode());
            db.insertWithOnConflict("PostCode", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New Stock List
    public void addStockList(List<Stock> stockList, String userNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock stock : stockList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", stock.getProductID());
            values.put("SaleCode", userNo);
            values.put("ProductCatalog", stock.getProductCatalog());
            values.put("ProductName", stock.getProductName());
            values.put("StockRemain", stock.getStkRemain());
            values.put("StockTotal", stock.getStkTotal());
            db.insertWithOnConflict("Stocks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT Adding New Stock List
    public void INSERT_addStockList(List<Stock> stockList, String userNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock stock : stockList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", stock.getProductID());
            values.put("SaleCode", userNo);
            values.put("ProductCatalog", stock.getProductCatalog());
            values.put("ProductName", stock.getProductName());
            values.put("StockRemain", stock.getStkRemain());
            values.put("StockTotal", stock.getStkTotal());
            db.insertWithOnConflict("Stocks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Stocks", "Y");
        db.close();
    }

    // addVisitCheckToSQLite
    public void addVisitCheckToSQLite(List<VisitCheck> visitCheckList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitCheck visitCheck : visitCheckList) {
            ContentValues values = new ContentValues();
            values.put("LATITUDE", visitCheck.getLATITUDE().trim());
            values.put("LONGITUDE", visitCheck.getLONGITUDE().trim());
            values.put("CHECK_IN", visitCheck.getCHECK_IN().trim());
            values.put("CHECK_OUT", visitCheck.getCHECK_OUT().trim());
            values.put("CUNO", visitCheck.getCUNO().trim());
            values.put("CONO", visitCheck.getCONO().trim());
            values.put("ROUTE", visitCheck.getROUTE().trim());
            values.put("VISIT_DAY", visitCheck.getVISIT_DAY().trim());
            values.put("CUS_TYPE", visitCheck.getCUS_TYPE().trim());
            values.put("NOTE", visitCheck.getNOTE().trim());
            values.put("TEAM", visitCheck.getTEAM().trim());
            values.put("SYNC", visitCheck.getSYNC().trim());

            db.insertWithOnConflict("VisitCheck", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT addVisitCheckToSQLite
    public void INSERT_addVisitCheckToSQLite(List<VisitCheck> visitCheckList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitCheck visitCheck : visitCheckList) {
            ContentValues values = new ContentValues();
            values.put("LATITUDE", visitCheck.getLATITUDE().trim());
            values.put("LONGITUDE", visitCheck.getLONGITUDE().trim());
            values.put("CHECK_IN", visitCheck.getCHECK_IN().trim());
            values.put("CHECK_OUT", visitCheck.getCHECK_OUT().trim());
            values.put("CUNO", visitCheck.getCUNO().trim());
            values.put("CONO", visitCheck.getCONO().trim());
            values.put("ROUTE", visitCheck.getROUTE().trim());
            values.put("VISIT_DAY", visitCheck.getVISIT_DAY().trim());
            values.put("CUS_TYPE", visitCheck.getCUS_TYPE().trim());
            values.put("NOTE", visitCheck.getNOTE().trim());
            values.put("TEAM", visitCheck.getTEAM().trim());
            values.put("SYNC", visitCheck.getSYNC().trim());

            db.insertWithOnConflict("VisitCheck", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("VisitCheck", "Y");
        db.close();
    }

    // INSERT addImageCustomerToSQLite
    public void INSERT_addImageCustomerToSQLite(List<ImageCustomer> imageCustomerList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ImageCustomer imageCustomer : imageCustomerList) {
            ContentValues values = new ContentValues();
            values.put("IMG_ID", imageCustomer.getIMG_ID().trim());
            values.put("IMG_DATE", imageCustomer.getIMG_DATE().trim());
            values.put("IMG_NAME", imageCustomer.getIMG_NAME().trim());
            values.put("CUS_CODE", imageCustomer.getCUS_CODE().trim());
            values.put("CUS_TYPE", imageCustomer.getCUS_TYPE().trim());
            values.put("IMG_TYPE", imageCustomer.getIMG_TYPE().trim());
            values.put("AREA", imageCustomer.getAREA().trim());
            values.put("SYNC", imageCustomer.getSYNC().trim());

            db.insertWithOnConflict("ImageCustomer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ImageCustomer", "Y");
        db.close();
    }

    // INSERT addQRPayReveiceToSQLite
    public void INSERT_addQRPayReveiceToSQLite(List<QRPayReceive> qrPayReceiveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (QRPayReceive qrPayReceive : qrPayReceiveList) {
            ContentValues values = new ContentValues();
            values.put("resCode", qrPayReceive.getresCode().trim());
            values.put("resDesc", qrPayReceive.getresDesc().trim());
            values.put("transactionId", qrPayReceive.gettransactionId().trim());
            values.put("confirmId", qrPayReceive.getconfirmId().trim());

            db.insertWithOnConflict("QRPayReceive", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("QRPayReceive", "Y");
        db.close();
    }

    // INSERT ProductOnPack List
    public void INSERT_addProductOnPackListToSQLite(List<ProductOnPack> productOnPackList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ProductOnPack productOnPack : productOnPackList) {
            ContentValues values = new ContentValues();
            values.put("SEQ", productOnPack.getSEQ().trim());
            values.put("ITEMCODE_ID", productOnPack.getITEMCODE_ID().trim());
            values.put("QTY", productOnPack.getQTY().trim());
            values.put("ITEMCODE_ONPACK", productOnPack.getITEMCODE_ONPACK().trim());
            values.put("QTY_ONPACK", productOnPack.getQTY_ONPACK().trim());

            db.insertWithOnConflict("ProductOnpack", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ProductOnpack", "Y");
        db.close();
    }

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


    // ========= AllTableStatus
    public List<AllTableStatus> getAllTableStatus(String condition) {
        List<AllTableStatus> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "TABLE_NAME" + "," +
                " " + "TABLE_STATUS" + "," +
                " " + "TABLE_DETAIL" + " " +
                " FROM AllTableStatus WHERE TABLE_NAME IS NOT NULL ";
        String[] selectionArgs = null;

        if (!condition.equals("-")){
            selectQuery += " AND " + "TABLE_STATUS" + " = ? ";
            selectionArgs = new String[]{condition};
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                AllTableStatus myClass = new AllTableStatus();

                myClass.setTABLE_NAME(cursor.getString(cursor.getColumnIndex( "TABLE_NAME" )));
                myClass.setTABLE_STATUS(cursor.getString(cursor.getColumnIndex( "TABLE_STATUS" )));
                myClass.setTABLE_DETAIL(cursor.getString(cursor.getColumnIndex( "TABLE_DETAIL" )));

                resultList.add(myClass);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    // ========= OrderPromotion
    public List<OrderPromotion> GETALL_OrderPromotion(String condition) {
        List<OrderPromotion> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "ORDER_ID" + "," +
                " " + "PROMOTION_ID" + "," +
                " " + "PROMOTION_NAME" + "," +
                " " + "ITEMCODE_ID" + "," +
                " " + "QTY" + "," +
                " " + "UNIT_NAME" + "," +
                " " + "TYPE" + "," +
                " " + "QTY_BUY" + "," +
                " " + "PRICE_BUY" + "," +
                " " + "COUP_ID" + "," +
                " " + "STEP_CODE" + " " +
                " FROM " + "OrderPromotion" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                OrderPromotion myClass = new OrderPromotion();
                myClass.setORDER_ID(cursor.getString(cursor.getColumnIndex( "ORDER_ID" )));
                myClass.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex( "PROMOTION_ID" )));
                myClass.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex( "PROMOTION_NAME" )));
                myClass.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex( "ITEMCODE_ID" )));
                myClass.setQTY(cursor.getString(cursor.getColumnIndex( "QTY" )));
                myClass.setUNIT_NAME(cursor.getString(cursor.getColumnIndex( "UNIT_NAME" )));
                myClass.setTYPE(cursor.getString(cursor.getColumnIndex( "TYPE" )));
                myClass.setQTY_BUY(cursor.getString(cursor.getColumnIndex( "QTY_BUY" )));
                myClass.setPRICE_BUY(cursor.getString(cursor.getColumnIndex( "PRICE_BUY" )));
                myClass.setCOUP_ID(cursor.getString(cursor.getColumnIndex( "COUP_ID" )));
                myClass.setSTEP_CODE(cursor.getString(cursor.getColumnIndex( "STEP_CODE" )));
                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }

    // ========= Quota
    public List<Quota> GETALL_Quota(String condition) {
        List<Quota> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "ID_QUOTA" + "," +
                " " + "PRO_CODE" + "," +
                " " + "ITNO" + "," +
                " " + "QUOTA_GROUP" + "," +
                " " + "QUOTA_BRAND" + "," +
                " " + "QUOTA_WEIGHT" + "," +
                " " + "QUOTA_FLAVOUR" + "," +
                " " + "QUOTA" + "," +
                " " + "QUOTA_USE" + " " +
                " FROM " + "Quota" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quota myClass = new Quota();
                myClass.setID_QUOTA(cursor.getString(cursor.getColumnIndex( "ID_QUOTA" )));
                myClass.setPRO_CODE(cursor.getString(cursor.getColumnIndex( "PRO_CODE" )));
                myClass.setITNO(cursor.getString(cursor.getColumnIndex( "ITNO" )));
                myClass.setQUOTA_GROUP(cursor.getString(cursor.getColumnIndex( "QUOTA_GROUP" )));
                myClass.setQUOTA_BRAND(cursor.getString(cursor.getColumnIndex( "QUOTA_BRAND" )));
                myClass.setQUOTA_WEIGHT(cursor.getString(cursor.getColumnIndex( "QUOTA_WEIGHT" )));
                myClass.setQUOTA_FLAVOUR(cursor.getString(cursor.getColumnIndex( "QUOTA_FLAVOUR" )));
                myClass.setQUOTA(cursor.getString(cursor.getColumnIndex( "QUOTA" )));
                myClass.setQUOTA_USE(cursor.getString(cursor.getColumnIndex( "QUOTA_USE" )));

                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }




    // ========= ProductValues
    public List<ProductValues> GETALL_ProductValues(String condition) {
        List<ProductValues> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "TYPE" + "," +
                " " + "VALUE" + "," +
                " " + "UNIT" + "," +
                " " + "IS_OPEN" + " " +
                " FROM " + "ProductValues" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ProductValues myClass = new ProductValues();
                myClass.setTYPE(cursor.getString(cursor.getColumnIndex( "TYPE" )));
                myClass.setVALUE(cursor.getString(cursor.getColumnIndex( "VALUE" )));
                myClass.setUNIT(cursor.getString(cursor.getColumnIndex( "UNIT" )));
                myClass.setIS_OPEN(cursor.getString(cursor.getColumnIndex( "IS_OPEN" )));

                resultList.add(myClass);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    public int countTableStatus(String tableName) {
        String countQuery = "SELECT COUNT(*) FROM AllTableStatus WHERE " +
                "TABLE_NAME" + " = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;

        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(tableName)});
        cursor.moveToFirst();
        try {
            count = cursor.getInt(0);
        }
        catch (Exception e) { }
        if (cursor != null) {
            cursor.close();
        }

        return count;
    }





    public void deleteUpdateStockBySaleCode(String saleCode) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete("UpdateStock",
                "UpdateStockSaleCode" + " = ?",
                new String[]{saleCode});
        sqLiteDatabase.close();
    }



    public List<UpdateStock> getUpdateStockList(String saleCode) {
        List<UpdateStock> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " * FROM "+ "UpdateStock" +" WHERE "+ "UpdateStockSaleCode" +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursor.moveToFirst()) {
            do {
                String itemCode = cursor.getString(cursor.getColumnIndex("UpdateStockItemCodeID"));
                UpdateStock myClass = new UpdateStock();
                myClass.setSaleCode(cursor.getString(cursor.getColumnIndex("UpdateStockSaleCode")));
                myClass.setItemCode(itemCode);
                myClass.setSellAmount(cursor.getString(cursor.getColumnIndex("UpdateStockSellAmount")));
                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    public void addUpdateStock(String updateStockSaleCode,
                               String updateStockItemCodeID,
                               String updateStockSellAmount) {

        SQLiteDatabase db = this.getWritableDatabase();
        int biggerStockSellAmount = Integer.parseInt(updateStockSellAmount);
        UpdateStock updateStock = getAUpdateStockBySaleCodeAndItemCodeID(updateStockSaleCode, updateStockItemCodeID);
        if (updateStock.getSellAmount() != null) {
            biggerStockSellAmount += Integer.parseInt(updateStock.getSellAmount());
        }

        ContentValues cv = new ContentValues();
        cv.put("UpdateStockSaleCode", updateStockSaleCode);
        cv.put("UpdateStockItemCodeID", updateStockItemCodeID);
        cv.put("UpdateStockSellAmount", biggerStockSellAmount);

        db.insertWithOnConflict("UpdateStock", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }


    public UpdateStock getAUpdateStockBySaleCodeAndItemCodeID(String saleCode, String itemCodeID) {
        String selectStringQuery = "SELECT * " +
                "FROM " + "UpdateStock" + " "
                + "WHERE " + "UpdateStockSaleCode" + " = ? "
                + "AND " + "UpdateStockItemCodeID" + " = ?";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectStringQuery,
                new String[]{String.valueOf(saleCode), String.valueOf(itemCodeID)});
        UpdateStock result = new UpdateStock();

        if (cursor.moveToFirst()) {
            result.setSaleCode(cursor.getString(cursor.getColumnIndex( "UpdateStockSaleCode" )));
            result.setItemCode(cursor.getString(cursor.getColumnIndex( "UpdateStockItemCodeID" )));
            result.setSellAmount(cursor.getString(cursor.getColumnIndex( "UpdateStockSellAmount" )));
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }




    public void addOrderDetailWhenSell(int itemSequence,
                                       String saleCode,
                                       String orderID,
                                       String itemCodeID,
                                       String orderItemQuantity,
                                       String orderItemSellPrice,
                                       String unitName,
                                       String discount) {
        SQLiteDatabase database = this.getWritableDatabase();

        String selectUnitCodeByUnitNameQuery = "SELECT * FROM " + "Unit"
                + " WHERE " + "UnitName" + " = ?";

        Cursor unitCursor = database.rawQuery(selectUnitCodeByUnitNameQuery, new String[]{String.valueOf(unitName)});

        Unit tmpUnit = new Unit();
        if (unitCursor.moveToFirst()){
            tmpUnit.setUnitCode(unitCursor.getString(unitCursor.getColumnIndex("UnitCode")));
        }

        if (unitCursor != null){
            unitCursor.close();
        }

        String selectProductsQuery = "SELECT * FROM " + "Products"
                + " WHERE " + "ItemCodeID" + " = ?";

        Cursor cursor = database.rawQuery(selectProductsQuery, new String[]{String.valueOf(itemCodeID)});
        String productQSize = "";
        String unitCode = "";
        if (cursor.moveToFirst()){
            productQSize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
            unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
        }
        if (cursor != null){
            cursor.close();
        }

        // Map each unit code of the product to its size in smallest units
        String[] splitQSize = productQSize.trim().split("\\*");
        String[] splitUnitName = unitCode.trim().split("/");
        List<Integer> originQSize = computeSplitQSize(splitQSize);
        Map<String, Integer> productUnitCodeMapToQSize = new LinkedHashMap<>();
        for (int index = 0 ; index < splitQSize.length ; index++) {
            String key = splitUnitName[index].trim().replaceAll("/", "");
            Integer value = originQSize.get(index);
            productUnitCodeMapToQSize.put(key, value);
        }

        int totalOrderAmountAsSmallestUnit;
        int qSizeOfUnitCodeSelected = productUnitCodeMapToQSize.get(tmpUnit.getUnitCode());
        totalOrderAmountAsSmallestUnit = Integer.parseInt(orderItemQuantity) * qSizeOfUnitCodeSelected;

        ContentValues cv = new ContentValues();
        cv.put("ItemCodeID", itemCodeID);
        cv.put("ItemFreeStatus", "");
        cv.put("ItemSequence", itemSequence);
        cv.put("OrderItemDiscount", discount);
        cv.put("OrderItemQuantity", orderItemQuantity);
        cv.put("OrderItemSellPrice", orderItemSellPrice);
        cv.put("UnitCode", tmpUnit.getUnitCode());
        cv.put("TotalOrderAmountAsSmallestUnit", totalOrderAmountAsSmallestUnit);
        cv.put("OrderID", orderID);
        cv.put("SaleCode", saleCode);


        this.InsertLog(String.valueOf(itemSequence),itemCodeID,String.valueOf(totalOrderAmountAsSmallestUnit),"Sell_Out",orderID);

        database.insertWithOnConflict("OrderDetail", null , cv, SQLiteDatabase.CONFLICT_REPLACE);
        database.close();

    }



    public void addOrderDetailListWhenLoadFromService(List<OrderDetailForAddingBySaleHistory> orderDetailForAddingBySaleHistoryList,
                                                      String orderID,
                                                      String saleCode) {
        SQLiteDatabase database = this.getWritableDatabase();

        for (OrderDetailForAddingBySaleHistory detail : orderDetailForAddingBySaleHistoryList) {

            String selectProductsQuery = "SELECT * FROM " + "Products"
                    + " WHERE " + "ItemCodeID" + " = ?";

            Cursor cursor = database.rawQuery(selectProductsQuery, new String[]{String.valueOf(detail.getItemCodeID())});
            String productQSize = "";
            String unitCode = "";
            if (cursor.moveToFirst()) {
                productQSize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
            }
            if (cursor != null) {
                cursor.close();
            }

            String[] splitQSize = productQSize.trim().split("\\*");
            String[] splitUnitName = unitCode.trim().split("/");
            List<Integer> originQSize = computeSplitQSize(splitQSize);
            Map<String, Integer> productUnitCodeMapToQSize = new LinkedHashMap<>();
            for (int index = 0; index < splitQSize.length; index++) {
                try {
                    String key = splitUnitName[index].trim().replaceAll("/", "");
                    Integer value = originQSize.get(index);
                    productUnitCodeMapToQSize.put(key, value);
                } catch (Exception ignored) {
                }
            }

            int qSizeOfUnitCodeSelected;
            if (productUnitCodeMapToQSize.size() == 0){
                Log.e("ERROR_MISSING_VALUE", "class: SQLiteDatabaseHandler | method: " +
                        "addOrderDetailListWhenLoadFromService() | unitSizeMap.size() == 0, " +
                        "itemCodeID = " + detail.getItemCodeID());
                qSizeOfUnitCodeSelected = 1;
            }else {
                // Caution: product may not has this UnitCode
                if (productUnitCodeMapToQSize.get(detail.getUnitCode()) == null){
                    Log.e("ERROR_VALUE_INCORRECT", "class: SQLiteDatabaseHandler | method: " +
                            "addOrderDetailListWhenLoadFromService() | null == unitSizeMap.get(orderDetailForAddingBySaleHistory.getUnitCode()), " +
                            "OrderID = " + orderID + ", " +
                            "itemCodeID = " + detail.getItemCodeID());
                    qSizeOfUnitCodeSelected = 1;
                }else {
                    qSizeOfUnitCodeSelected = productUnitCodeMapToQSize.get(detail.getUnitCode());
                }
            }

            int totalOrderAmountAsSmallestUnit = Integer.parseInt(detail.getOrderItemQuantity()) * qSizeOfUnitCodeSelected;

            ContentValues cv = new ContentValues();
            cv.put("ItemCodeID", detail.getItemCodeID());
            cv.put("ItemFreeStatus", detail.getItemFreeStatus());
            cv.put("ItemSequence", detail.getItemSequence());
            cv.put("OrderItemDiscount", detail.getOrderItemDiscount());
            cv.put("OrderItemQuantity", detail.getOrderItemQuantity());
            cv.put("OrderItemSellPrice", detail.getOrderItemSellPrice());
            cv.put("UnitCode", detail.getUnitCode());
            cv.put("TotalOrderAmountAsSmallestUnit", totalOrderAmountAsSmallestUnit);
            cv.put("OrderID", orderID);
            cv.put("SaleCode", saleCode);

            database.insertWithOnConflict("OrderDetail", null , cv, SQLiteDatabase.CONFLICT_REPLACE);        }
        database.close();
    }



    public List<OrderedProductDetails> getOrderedProductDetailsBySaleCodeAndOrderNo(String saleCode, String orderNo) {
        List<OrderedProductDetails> resultList = new ArrayList<>();

        String selectQuery = "SELECT" +
                " od." + "ItemCodeID" + "," +
                " od." + "ItemFreeStatus" + "," +
                " od." + "ItemSequence" + "," +
                " od." + "OrderItemDiscount" + "," +
                " od." + "OrderItemQuantity" + "," +
                " od." + "OrderItemSellPrice" + "," +
                " od." + "UnitCode" + "," +

                " p." + "ProductName" + "," +
                " u." + "UnitName" +
                " FROM " + "OrderDetail" + " as od" +
                " INNER JOIN " + "Products" + " as p" +
                " ON " + "od." + "ItemCodeID" + " = p." + "ItemCodeID" +
                " INNER JOIN " + "Unit" + " as u" +
                " ON " + "od." + "UnitCode" + " = u." + "UnitCode" +
                " WHERE" +
                " od." + "SaleCode" + " = ?" +
                " AND" +
                " od." + "OrderID" + " = ?";


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(saleCode), String.valueOf(orderNo)});
        if (cursor.moveToFirst()) {
            do {
                String discount = cursor.getString(cursor.getColumnIndex( "OrderItemDiscount" ));
                String orderItemQuantity = cursor.getString(cursor.getColumnIndex( "OrderItemQuantity" ));
                String orderItemSellPrice = cursor.getString(cursor.getColumnIndex( "OrderItemSellPrice" ));

                // Calculate formula here
                double netDiscount = Double.parseDouble(discount);
                double netPrice =  (Double.parseDouble(orderItemQuantity) * Double.parseDouble(orderItemSellPrice)) - netDiscount;

                // Create number formatter for double to str (95.00)
                DecimalFormat f = new DecimalFormat("0.00");
                String netPriceStr = f.format(netPrice);

                OrderedProductDetails myClass = new OrderedProductDetails();
                myClass.setItemCodeID(cursor.getString(cursor.getColumnIndex( "ItemCodeID" )));
                myClass.setItemFreeStatus(cursor.getString(cursor.getColumnIndex( "ItemFreeStatus" )));
                myClass.setItemSequence(cursor.getString(cursor.getColumnIndex( "ItemSequence" )));
                myClass.setOrderItemDiscount(discount);
                myClass.setOrderItemQuantity(orderItemQuantity);
                myClass.setOrderItemSellPrice(orderItemSellPrice);
                myClass.setUnitCode(cursor.getString(cursor.getColumnIndex( "UnitCode" )));
                myClass.setProductName(cursor.getString(cursor.getColumnIndex( "ProductName" )));
                myClass.setUnitName(cursor.getString(cursor.getColumnIndex( "UnitName" )));
                myClass.setNetPrice(netPriceStr);

                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()){
            database.close();
        }


        return resultList;
    }






    public void addPromotionList(List<Promotion> promotionList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotion promotion : promotionList) {

            ContentValues cv = new ContentValues();
            cv.put("Description", promotion.getDescription() == null ?
                    "" : promotion.getDescription());
            cv.put("FreeID", promotion.getFreeID() == null ?
                    "" : promotion.getFreeID());
            cv.put("PromotionName", promotion.getPromotionName() == null ?
                    "" : promotion.getPromotionName());
            cv.put("QuantityBuy", promotion.getQuantityBuy() == null ?
                    "" : promotion.getQuantityBuy());
            cv.put("QuantityFree", promotion.getQuantityFree() == null ?
                    "" : promotion.getQuantityFree());
            cv.put("Discount", promotion.getDiscount() == null ?
                    "" : promotion.getDiscount());
            cv.put("FreeType", promotion.getFreetype() == null ?
                    "" : promotion.getFreetype());
            cv.put("IsBundle", promotion.getIsBundle() == null ?
                    "" : promotion.getIsBundle());
            cv.put("ItemCodeBuy", promotion.getItemCodeBuy() == null ?
                    "" : promotion.getItemCodeBuy());
            cv.put("ItemCodeFree", promotion.getItemCodeFree() == null ?
                    "" : promotion.getItemCodeFree());
            cv.put("PriceBuy", promotion.getPriceBuy() == null ?
                    "" : promotion.getPriceBuy());
            cv.put("ProductCatalogGroupBuy", promotion.getProductCatalogGroupBuy() == null ?
                    "" : promotion.getProductCatalogGroupBuy());
            cv.put("ProductFlavorGroupBuy", promotion.getProductFlavorGroupBuy() == null ?
                    "" : promotion.getProductFlavorGroupBuy());
            cv.put("UnitCodeBuy", promotion.getUnitCodeBuy() == null ?
                    "" : promotion.getUnitCodeBuy());
            cv.put("UnitCodeFree", promotion.getUnitCodeFree() == null ?
                    "" : promotion.getUnitCodeFree());

            cv.put("ItemCodeBuyName", getProductNameByItemCodeID(promotion.getItemCodeBuy()));
            cv.put("ItemCodeFreeName", getProductNameByItemCodeID(promotion.getItemCodeFree()));
            cv.put("UnitCodeBuyName", getUnitNameByUnitCode(promotion.getUnitCodeBuy()));
            cv.put("UnitCodeFreeName", getUnitNameByUnitCode(promotion.getUnitCodeFree()));

            cv.put("CatalogNameOrFlavorName", promotion.getFreetype().equals("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25")
                    ? promotion.getProductCatalogGroupBuy().equals("ALL") && promotion.getProductFlavorGroupBuy().equals("ALL")
                    ? "ALL" : promotion.getProductCatalogGroupBuy().trim().length() != 0
                    ? getProductCatalogNameByItemCodeID(promotion.getItemCodeFree()) : promotion.getProductFlavorGroupBuy().trim().length() != 0
                    ? promotion.getProductFlavorGroupBuy().trim() : ""
                    : getProductCatalogNameByItemCodeID(promotion.getItemCodeBuy())
            );

            db.insertWithOnConflict("Promotion", null , cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }




    public void addPromotionCrList(List<Promotion> promotionList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Promotion promotion : promotionList) {
            ContentValues values = new ContentValues();

            values.put("Description", (promotion.getDescription() == null) ? "" : promotion.getDescription());
            values.put("FreeID", (promotion.getFreeID() == null) ? "" : promotion.getFreeID());
            values.put("PromotionName", (promotion.getPromotionName() == null) ? "" : promotion.getPromotionName());
            values.put("QuantityBuy", (promotion.getQuantityBuy() == null) ? "" : promotion.getQuantityBuy());
            values.put("QuantityFree", (promotion.getQuantityFree() == null) ? "" : promotion.getQuantityFree());
            values.put("Discount", (promotion.getDiscount() == null) ? "" : promotion.getDiscount());
            values.put("FreeType", (promotion.getFreetype() == null) ? "" : promotion.getFreetype());
            values.put("IsBundle", (promotion.getIsBundle() == null) ? "" : promotion.getIsBundle());
            values.put("ItemCodeBuy", (promotion.getItemCodeBuy() == null) ? "" : promotion.getItemCodeBuy());
            values.put("ItemCodeFree", (promotion.getItemCodeFree() == null) ? "" : promotion.getItemCodeFree());
            values.put("PriceBuy", (promotion.getPriceBuy() == null) ? "" : promotion.getPriceBuy());
            values.put("ProductCatalogGroupBuy", (promotion.getProductCatalogGroupBuy() == null) ? "" : promotion.getProductCatalogGroupBuy());
            values.put("ProductFlavorGroupBuy", (promotion.getProductFlavorGroupBuy() == null) ? "" : promotion.getProductFlavorGroupBuy());
            values.put("UnitCodeBuy", (promotion.getUnitCodeBuy() == null) ? "" : promotion.getUnitCodeBuy());
            values.put("UnitCodeFree", (promotion.getUnitCodeFree() == null) ? "" : promotion.getUnitCodeFree());

            values.put("ItemCodeBuyName", getProductNameByItemCodeID(promotion.getItemCodeBuy()));
            values.put("ItemCodeFreeName", getProductNameByItemCodeID(promotion.getItemCodeFree()));
            values.put("UnitCodeBuyName", getUnitNameByUnitCode(promotion.getUnitCodeBuy()));
            values.put("UnitCodeFreeName", getUnitNameByUnitCode(promotion.getUnitCodeFree()));


            String promotionCatalogOrFlavor = "";
            if(promotion.getFreetype().equals("ท้ายบิล")){  // ท้ายบิล: ใช้ catalog group หรือ flavor group ของโปรโมชั่น
                if (promotion.getProductCatalogGroupBuy().equals("ALL") && promotion.getProductFlavorGroupBuy().equals("ALL")) {

                    promotionCatalogOrFlavor = "ALL";
                } else if (promotion.getProductCatalogGroupBuy().trim().length() != 0 ) {
                    promotionCatalogOrFlavor = promotion.getProductCatalogGroupBuy().trim();
                } else if (promotion.getProductFlavorGroupBuy().trim().length() != 0 ) {
                    promotionCatalogOrFlavor = promotion.getProductFlavorGroupBuy().trim();
                }
            } else { // ใช้ชื่อ catalog ของสินค้าที่ซื้อ
                promotionCatalogOrFlavor = getProductCatalogNameByItemCodeID(promotion.getItemCodeBuy());
            }

            values.put("CatalogNameOrFlavorName", promotionCatalogOrFlavor);

            // Inserting Row
            db.insertWithOnConflict("PromotionCr", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }

    public List<Promotion> getAllPromotions() {
        List<Promotion> promotionList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionByPromotionNameAndPromotionTypeAndPromotionCatalogOrFlavor(String promotionName, String promotionType, String promotionCatalogOrFlavor) {
        List<Promotion> promotionList = new ArrayList<>();
        List<String> selectionArgs = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE 1=1";

        if(promotionName.length()!=0) {
            selectQuery = "SELECT  * FROM Promotion WHERE 1=1 AND PromotionName LIKE ?";
            selectionArgs.add("%" + promotionName + "%");
        }
        if(promotionType.length()!=0 && (!promotionType.equals("ทุกประเภทโปรโมชั่น"))) {
            selectQuery = selectQuery + " AND FreeType = ?";
            selectionArgs.add(promotionType);
        }
        if(promotionCatalogOrFlavor.length()!=0 && (!promotionCatalogOrFlavor.equals("ทุกประเภทสินค้า"))) {
            selectQuery = selectQuery + " AND CatalogNameOrFlavorName = ?";
            selectionArgs.add(promotionCatalogOrFlavor);
        }


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return promotionList;
    }

    public List<String> getPromotionAllCatalogNameOrFlavorNameList() {
        List<String> catalogNameOrFlavorNameList = new ArrayList<>();
        String selectQuery = "SELECT  DISTINCT CatalogNameOrFlavorName FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                catalogNameOrFlavorNameList.add(cursor.getString(cursor.getColumnIndex("CatalogNameOrFlavorName")));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return catalogNameOrFlavorNameList;
    }

    public List<String> getPromotionAllTypeList() {
        List<String> freeTypeList = new ArrayList<>();
        String selectQuery = "SELECT  DISTINCT FreeType FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                freeTypeList.add(cursor.getString(cursor.getColumnIndex("FreeType")));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return freeTypeList;
    }

    public List<Promotion> getPromotionsByPromotionName(String promotionName) {
        List<Promotion> promotionList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE PromotionName LIKE ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + promotionName + "%" });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionsByPromotionFreeID(String freeID) {
        List<Promotion> promotionList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE FreeID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { freeID });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public ArrayList<Promotion> getAlternativeFreeItemList(String itemCodeFree, String UnitCodeFree) {

        ArrayList<Promotion> promotionList = new ArrayList<>();
        // getAllFreeType ที่เป็น ของแถม
        String selectQueryGetFreeList = "SELECT FreeID FROM Promotion WHERE " +
                "FreeType = 'ของแถม' AND ItemCodeFree = ? AND UnitCodeFreeName = ?";



        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorGetFreeList = db.rawQuery(selectQueryGetFreeList, new String[] { itemCodeFree, UnitCodeFree });
        // looping through all rows and adding to list
        if (cursorGetFreeList.moveToFirst()) {
            do {
                String selectQueryGetAlternativeFreeItemList = "SELECT * FROM Promotion WHERE FreeID = ?";

                Cursor cursorGetAlternativeFreeItemList = db.rawQuery(selectQueryGetAlternativeFreeItemList,
                        new String[] { cursorGetFreeList.getString(cursorGetFreeList.getColumnIndex("FreeID")) });

                if (cursorGetAlternativeFreeItemList.moveToFirst()) {
                    do {
                        promotionList.add(buildPromotionFromCursor(cursorGetAlternativeFreeItemList));
                    } while (cursorGetAlternativeFreeItemList.moveToNext());
                }
                if (cursorGetAlternativeFreeItemList != null) {
                    cursorGetAlternativeFreeItemList.close();
                }

            } while (cursorGetFreeList.moveToNext());
        }

        // return list
        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }

        return promotionList;
    }

    public ArrayList<Promotion> getAlternativeFreeItemAfterBillList(String itemCodeFree, String UnitCodeFreeName) {
        Product product = getAProductByItemCodeID(itemCodeFree);

        ArrayList<Promotion> promotionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQueryGetFreeList = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = 'ALL'";
        String[] freeListArgs = new String[] { itemCodeFree, UnitCodeFreeName };
        Cursor cursorGetFreeList = db.rawQuery(selectQueryGetFreeList, freeListArgs);

        String selectQueryGetFreeListCatalog = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = ?";
        String[] freeListCatalogArgs = new String[] { itemCodeFree, UnitCodeFreeName, product.getCatalogName() };
        Cursor cursorGetFreeListCatalog = db.rawQuery(selectQueryGetFreeListCatalog, freeListCatalogArgs);

        String selectQueryGetFreeListFlavor = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = ?";
        String[] freeListFlavorArgs = new String[] { itemCodeFree, UnitCodeFreeName, product.getFlavorName() };
        Cursor cursorGetFreeListFlavor = db.rawQuery(selectQueryGetFreeListFlavor, freeListFlavorArgs);

        // promotions for all products take precedence over catalog and flavor ones
        if (cursorGetFreeList.moveToFirst()) {
            promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeList, freeListArgs));
        } else {
            if (cursorGetFreeListCatalog.moveToFirst()) {
                promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeListCatalog, freeListCatalogArgs));
            }
            if (cursorGetFreeListFlavor.moveToFirst()) {
                promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeListFlavor, freeListFlavorArgs));
            }
        }
        promotionList.size();

        // return list
        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }
        if(cursorGetFreeListCatalog != null) {
            cursorGetFreeListCatalog.close();
        }
        if(cursorGetFreeListFlavor != null) {
            cursorGetFreeListFlavor.close();
        }
        db.close();

        return promotionList;
    }


    public List<Promotion> getPromotionListByPreparedQueryForFreeItemAfterBill(String preparedQuery) {
        return getPromotionListByPreparedQueryForFreeItemAfterBill(preparedQuery, null);
    }

    private List<Promotion> getPromotionListByPreparedQueryForFreeItemAfterBill(String preparedQuery, String[] selectionArgs) {
        List<Promotion> promotionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorGetFreeList = db.rawQuery(preparedQuery, selectionArgs);
        cursorGetFreeList.moveToFirst();

        String selectQueryGetAlternativeFreeItemList = "SELECT * FROM Promotion WHERE FreeID = ?";

        Cursor cursorGetAlternativeFreeItemList = db.rawQuery(selectQueryGetAlternativeFreeItemList,
                new String[] { cursorGetFreeList.getString(cursorGetFreeList.getColumnIndex("FreeID")) });

        if (cursorGetAlternativeFreeItemList.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursorGetAlternativeFreeItemList));
            } while (cursorGetAlternativeFreeItemList.moveToNext());
        }
        if (cursorGetAlternativeFreeItemList != null) {
            cursorGetAlternativeFreeItemList.close();
        }

        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }

        return promotionList;
    }



    public int getOrderDetailCount() {
        String countQuery = "SELECT  * FROM OrderDetail";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        return count;
    }

    public String getAllAmountInOrder(String storeID) {

        String m_DateCreate = "2017-01-01 00:00:00";

        String countQuery = "SELECT  CASE WHEN SUM(OrderAmount)  IS NULL THEN '0' ELSE SUM(OrderAmount) END AS OrderAmount FROM AllTransactions WHERE StoreID = ? AND "
                + "OrderDateSqliteFormat >= ? AND OrderStatusID != '5'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] { storeID, m_DateCreate });
        cursor.moveToFirst();
        String amount = cursor.getString(0);

        if(cursor != null) {
            cursor.close();
        }
        return amount;
    }

    public void deletePromotions() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("Promotion", null, null);
        db.close(); // Closing database connection
    }

    public void deletePromotionsCr() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("PromotionCr", null, null);
        db.close(); // Closing database connection
    }

    public void deleteWithdraw(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Withdraw", null, null);
        db.close(); // Closing database connection
    }
    public void deleteWithdrawDetail(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("WithdrawDetail", null, null);
        db.close(); // Closing database connection
    }

    public void deleteAllOrderDetail() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("OrderDetail", null, null);
        db.close(); // Closing database connection

    }

    public void deleteOrderDetailBySaleCodeAndOrderID(String saleCode, String orderID) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("OrderDetail", "SaleCode = ? AND OrderID = ?", new String[] { saleCode, orderID });
        db.close(); // Closing database connection
    }


    public void addProductCatalogList(List<ProductCatalog> productCatalogList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (ProductCatalog productCatalog : productCatalogList) {
            ContentValues values = new ContentValues();
            values.put("CatalogID", productCatalog.getCatalogID());
            values.put("CatalogName", productCatalog.getCatalogName());

            // Inserting Row
            db.insertWithOnConflict("ProductCatalog", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        updateTableStatus("ProductCatalog", "Y");

        db.close(); // Closing database connection
    }

    public void addUnitList(List<Unit> unitList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Unit unit : unitList) {
            ContentValues values = new ContentValues();

            values.put("UnitCode", unit.getUnitCode());
            values.put("UnitName", unit.getUnitName());

            // Inserting Row
            db.insertWithOnConflict("Unit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        updateTableStatus("Unit", "Y");

        db.close(); // Closing database connection
    }

    public void addCancelBill(CancelBill cancelBill) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("OrderID", cancelBill.getOrderID());
        values.put("OrderNote", cancelBill.getOrderNote());
        values.put("SaleCode", cancelBill.getSaleCode());

        // Inserting Row into CancelBill
        db.insertWithOnConflict("CancelBill", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ?"
                + " AND ( TransactionStatus IN ('New', 'History')) AND orderID = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[] { cancelBill.getSaleCode(), cancelBill.getOrderID() });

        if (cursor.moveToFirst()) {

            String transactionStatus = cursor.getString(cursor.getColumnIndex("TransactionStatus"));
            String newTransactionStatus;
            if(transactionStatus.equals("New")){
                newTransactionStatus = "NewAndCancelled";
            } else if(transactionStatus.equals("History")) {
                newTransactionStatus = "HistoryAndCancelled";
            } else {
                newTransactionStatus = "";
            }

            String cancelStatus = "UPDATE AllTransactions SET TransactionStatus= ?, OrderStatusID = '5' "
                    + "WHERE saleCode= ? AND orderID= ?";
            db.execSQL(cancelStatus, new Object[] { newTransactionStatus, cancelBill.getSaleCode(), cancelBill.getOrderID() });

            // Record Cancel Log
            CancelLog(cancelBill.getOrderID());
        }

        // เสร็จแล้ว cursor
        if(cursor != null) {
            cursor.close();
        }

        // บวก stock คืนที่พนักงาน
        String selectQueryOrderDetail = "SELECT * FROM OrderDetail WHERE SaleCode = ?"
                + " AND OrderID = ?";

        Cursor cursorOrderDetail = db.rawQuery(selectQueryOrderDetail, new String[] { cancelBill.getSaleCode(), cancelBill.getOrderID() });
        if (cursorOrderDetail.moveToFirst()) {
            do {

                // ไล่ดูแต่ละ items ใน Transactions
                String itemCode = cursorOrderDetail.getString(cursorOrderDetail.getColumnIndex("ItemCodeID"));
                String totalOrderAmountAsSmallestUnit = cursorOrderDetail.getString(cursorOrderDetail.getColumnIndex("TotalOrderAmountAsSmallestUnit"));
                Stock stock = getAStockBySaleCodeAndItemCodeID(cancelBill.getSaleCode(), itemCode);

                int newStock = Integer.parseInt(stock.getStkRemain()) + Integer.parseInt(totalOrderAmountAsSmallestUnit);
                String goodQty = "UPDATE Stocks SET StockRemain=? WHERE SaleCode=?" + " AND ItemCodeID=?";

                if (!db.isOpen())
                    db = this.getWritableDatabase();
                db.execSQL(goodQty, new Object[] { String.valueOf(newStock), cancelBill.getSaleCode(), itemCode });
            } while (cursorOrderDetail.moveToNext());
        }

        if(cursorOrderDetail != null) {
            cursorOrderDetail.close();
        }

        db.close(); // Closing database connection
    }

    public List<CancelBill> getAllCancelBill(String saleCode) {
        List<CancelBill> cancelBillList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM CancelBill WHERE SaleCode = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { saleCode });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CancelBill cancelBill = new CancelBill();
                cancelBill.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                cancelBill.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                cancelBill.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));

                cancelBillList.add(cancelBill);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return cancelBillList;
    }

    //get AllCancelBill Count...
    public int getAllCancelBillCount(String saleCode) {

        String selectQuery = "SELECT  * FROM CancelBill WHERE SaleCode = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { saleCode });
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }



    public String checkCollectSync(String col_ID){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT SYNC FROM CollectSave WHERE Col_ID = ?";
        Log.e("echo", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[] { col_ID });
        cursor.moveToFirst();
        String status = cursor.getString(0);
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return status;
    }

    public int getAllExchangeCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM ExOrder WHERE Sync = 'No'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllTransferCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Transfer WHERE TF_Status = 'รายการใหม่' OR "
                + "TF_Status = 'รายการยกเลิกใหม่' OR TF_Status = 'รับสินค้าแล้ว'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllTransferCount2(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Transfer WHERE TF_Status = 'รอรับสินค้า'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllWithdrawsCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR "
                + "WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllWithdrawsCount2(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllGiveSaveCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM GiveSave WHERE GIVE_SYNC = 'N'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }


	public void deleteAllCancelBillBySaleCode(String saleCode){  	
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.delete("CancelBill", "SaleCode" + " = ?", new String[] { saleCode });
    	db.close();
    }

    public void addAllTransactionsFromSell(TransactionNew trnsFromSell){

    	SQLiteDatabase db = this.getWritableDatabase();
    	
    	ContentValues valuesSubmit = new ContentValues();
    	valuesSubmit.put("ItemFree", trnsFromSell.getItemFree());
    	valuesSubmit.put("OrderAddress", trnsFromSell.getOrderAddress()); 
    	valuesSubmit.put("OrderAmount", trnsFromSell.getOrderAmount());        
        valuesSubmit.put("OrderComment", "");
        valuesSubmit.put("OrderCreditDate", "");        
        valuesSubmit.put("OrderCreditDay", "");
        valuesSubmit.put("OrderDate", trnsFromSell.getOrderDate()); 
        valuesSubmit.put("OrderDateDelivery", "");
        valuesSubmit.put("OrderDis1Per", "");        
        valuesSubmit.put("OrderDiscountAmount", trnsFromSell.getOrderDiscountAmount());
        valuesSubmit.put("OrderEditBy", ""); 
        valuesSubmit.put("OrderEditDate", "");        
        valuesSubmit.put("OrderMobile", trnsFromSell.getOrderMobile());
        valuesSubmit.put("OrderName", trnsFromSell.getOrderName()); 
        valuesSubmit.put("OrderNote", trnsFromSell.getOrderNote());        
        valuesSubmit.put("OrderPostcode", trnsFromSell.getOrderPostcode());   
        valuesSubmit.put("OrderStatus", "");
        valuesSubmit.put("OrderStatusID", trnsFromSell.getOrderStatusID());
        valuesSubmit.put("OrderTaxInvoice", trnsFromSell.getOrderTaxInvoice()); 
        valuesSubmit.put("OrderTel", trnsFromSell.getOrderTel());        
        valuesSubmit.put("OrderType", "");        
        valuesSubmit.put("OrderVat", trnsFromSell.getOrderVat());     
        valuesSubmit.put("StockID", "");
        valuesSubmit.put("StoreID", trnsFromSell.getStoreID());        
        valuesSubmit.put("orderID", trnsFromSell.getOrderID());
        valuesSubmit.put("saleCode", trnsFromSell.getSaleCode());  
        valuesSubmit.put("TransactionStatus", "New");
        valuesSubmit.put("OrderDateSqliteFormat", trnsFromSell.getDateFormattedForSQLite());
        valuesSubmit.put("PAYMENT", trnsFromSell.getPAYMENT());
        db.insertWithOnConflict("AllTransactions", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();

    }
    
    public void addAllTransactionsFromSaleHistory(List<TransactionSaleHistory> transactions){

    	SQLiteDatabase db = this.getWritableDatabase();

    	for (TransactionSaleHistory trn:transactions) {

        	ContentValues valuesSubmit = new ContentValues();
        	valuesSubmit.put("ItemFree", trn.getItemFree());
        	valuesSubmit.put("OrderAddress", trn.getOrderAddress());
        	valuesSubmit.put("OrderAmount", trn.getOrderAmount());
            valuesSubmit.put("OrderComment", trn.getOrderComment());
            valuesSubmit.put("OrderCreditDate", trn.getOrderCreditDate());
            valuesSubmit.put("OrderCreditDay", trn.getOrderCreditDay());
            valuesSubmit.put("OrderDate", trn.getOrderDate());
            valuesSubmit.put("OrderDateDelivery", trn.getOrderDateDelivery());
            valuesSubmit.put("OrderDis1Per", trn.getOrderDis1Per());
            valuesSubmit.put("OrderDiscountAmount", trn.getOrderDiscountAmount());
            valuesSubmit.put("OrderEditBy", trn.getOrderEditBy());
            valuesSubmit.put("OrderEditDate", trn.getOrderEditDate());
            valuesSubmit.put("OrderMobile", trn.getOrderMobile());
            valuesSubmit.put("OrderName", trn.getOrderName());
            valuesSubmit.put("OrderNote", trn.getOrderNote());
            valuesSubmit.put("OrderPostcode", trn.getOrderPostcode());
            valuesSubmit.put("OrderStatus", trn.getOrderStatus());
            valuesSubmit.put("OrderStatusID", trn.getOrderStatusID());
            valuesSubmit.put("OrderTaxInvoice", trn.getOrderTaxInvoice());
            valuesSubmit.put("OrderTel", trn.getOrderTel());
            valuesSubmit.put("OrderType", trn.getOrderType());
            valuesSubmit.put("OrderVat", trn.getOrderVat());
            valuesSubmit.put("StockID", trn.getStockID());
            valuesSubmit.put("StoreID", trn.getStoreID());
            valuesSubmit.put("orderID", trn.getOrderID());
            valuesSubmit.put("saleCode", trn.getSaleCode());
            valuesSubmit.put("TransactionStatus", "History");
            valuesSubmit.put("OrderDateSqliteFormat", trn.getDateFormattedForSQLite());
            valuesSubmit.put("PAYMENT", trn.getPAYMENT());        

            addOrderDetailListWhenLoadFromService(trn.getOrderDetailForAddingBySaleHistory(), trn.getOrderID(), trn.getSaleCode());
            
	        // the detail insert may have closed the database
	        if(!db.isOpen()){
	        	db = this.getWritableDatabase();
	        }

	        db.insertWithOnConflict("AllTransactions", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
	        
		} 
    	db.close();
    }
	
	public void removeAllWithdraw(){
		
		SQLiteDatabase db = null;
		
		try {
			db = this.getWritableDatabase();
			
			String selectQuery_count1 = "DELETE FROM Withdraw";
			
			SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery(selectQuery_count1, null);
			
			cursor1.moveToFirst();
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		if(db != null && db.isOpen()){
			
			db.close();
			
		}
		
		removeAllWithdrawDetail();
	}

	public void removeAllWithdrawDetail(){
		
		SQLiteDatabase db = null;
				
		try {
			db = this.getWritableDatabase();
			
			String selectQuery_count2 = "DELETE FROM WithdrawDetail";
			
			SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(selectQuery_count2, null);

			cursor2.moveToFirst();
			
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		if(db != null && db.isOpen()){
			
			db.close();
			
		}
		
		
	}

	public void addAllWithdrawFromService(List<WithdrawRequest> withdrawList){
			
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy"); 	

			removeAllWithdraw();
			
			SQLiteDatabase db = null;

			try {
			
			        Iterator<WithdrawRequest> iterator = withdrawList.iterator();

			        db = null;

			        while (iterator.hasNext()) {

			        	WithdrawRequest withdraw = iterator.next();

			        	db = this.getWritableDatabase();

			        	ContentValues valuesSubmit = new ContentValues();

		                valuesSubmit.put("RQ_DATE", String.valueOf(formatter.parse(withdraw.getRequestDate()).getTime()));
		                valuesSubmit.put("RQ_NO", withdraw.getRequestNo());
		                valuesSubmit.put("RQ_status", withdraw.getRequestStatus());

		                // delivery date arrives as d/M/yyyy and is stored as MM/dd/yyyy
		                String[] arr = withdraw.getDeliveryDate().split("/");
		                
		                String m = String.format("%02d", Integer.parseInt(arr[1]));
		                String d = String.format("%02d", Integer.parseInt(arr[0]));
		                String inputDeliveryDate = m + "/" + d + "/" + arr[2];

		                valuesSubmit.put("deliveryDate", inputDeliveryDate);
		                valuesSubmit.put("deliveryPlace", withdraw.getDeliveryPlace());
		                valuesSubmit.put("saleCode", withdraw.getSaleCode());
		                valuesSubmit.put("deliveryNote", withdraw.getRequestNote());
		                valuesSubmit.put("isSendToService", "NO");
		                db.insertWithOnConflict("Withdraw", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE); 

		                addAllWithdrawDetailWhenLoadFromService(withdraw.getRequestDetail(), withdraw.getRequestNo());
							        	        
					} 

			} catch (Exception e) {

				e.printStackTrace();
			}

			if(db != null && db.isOpen()){
				
				db.close();
				
			}
		}
	
    public void addAllWithdrawDetailWhenLoadFromService(List<WithdrawProduct> withdrawDetailList, String rqNo){ 
    	
    	SQLiteDatabase db = this.getWritableDatabase();

	        for (WithdrawProduct withdrawDetail:withdrawDetailList) {
	
	        	ContentValues valuesSubmit = new ContentValues();
	
	        	valuesSubmit.put("itemCodeID", withdrawDetail.getItemCodeID());
	        	valuesSubmit.put("qty_accept", withdrawDetail.getQtyAccept()); 
	        	valuesSubmit.put("qty_withdraw", withdrawDetail.getQtyWithdraw());        		
	            valuesSubmit.put("seq", withdrawDetail.getSeq());
	            valuesSubmit.put("unitCode", withdrawDetail.getUnitCode());
	            valuesSubmit.put("RQ_NO", rqNo); 
	            valuesSubmit.put("accept_status", withdrawDetail.getAcceptStatus());        		
	            valuesSubmit.put("qty_remain", withdrawDetail.getQtyRemain());   		
	        		        
		        db.insertWithOnConflict("WithdrawDetail", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
	        
	    	}
        if(db != null && db.isOpen()){
        	
        	db.close();
        	
        }
    	
    }
    
    public TransactionSaleHistory getATransactionHistoryBySaleCodeAndOrderNo(String searchSaleCode, String searchOrderID){
	    	
	    	TransactionSaleHistory trn = new TransactionSaleHistory();
	    	
	    	String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND orderID = ?"; 
			SQLiteDatabase db = this.getWritableDatabase();
	        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(searchSaleCode), String.valueOf(searchOrderID) });
	        
	        if (c.moveToFirst()) {

	        	trn.setItemFree( c.getString( c.getColumnIndex( "ItemFree" ) ) );
	        	trn.setOrderAddress( c.getString( c.getColumnIndex( "OrderAddress" ) ) );
	        	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );
	        	trn.setOrderComment( c.getString( c.getColumnIndex( "OrderComment" ) ) );
	        	trn.setOrderCreditDate( c.getString( c.getColumnIndex( "OrderCreditDate" ) ) );
	        	trn.setOrderCreditDay( c.getString( c.getColumnIndex( "OrderCreditDay" ) ) );
	        	trn.setOrderDate( c.getString( c.getColumnIndex( "OrderDate" ) ) );
	        	trn.setOrderDateDelivery( c.getString( c.getColumnIndex( "OrderDateDelivery" ) ) );
	        	trn.setOrderDis1Per( c.getString( c.getColumnIndex( "OrderDis1Per" ) ) );
	        	trn.setOrderDiscountAmount( c.getString( c.getColumnIndex( "OrderDiscountAmount" ) ) );
	        	trn.setOrderEditBy( c.getString( c.getColumnIndex( "OrderEditBy" ) ) );
	        	trn.setOrderEditDate( c.getString( c.getColumnIndex( "OrderEditDate" ) ) );
	        	trn.setOrderMobile( c.getString( c.getColumnIndex( "OrderMobile" ) ) );
	        	trn.setOrderName( c.getString( c.getColumnIndex( "OrderName" ) ) );
	        	trn.setOrderNote( c.getString( c.getColumnIndex( "OrderNote" ) ) );
	        	trn.setOrderPostcode( c.getString( c.getColumnIndex( "OrderPostcode" ) ) );
	        	trn.setOrderStatus( c.getString( c.getColumnIndex( "OrderStatus" ) ) );
	        	trn.setOrderStatusID( c.getString( c.getColumnIndex( "OrderStatusID" ) ) );
	        	trn.setOrderTaxInvoice( c.getString( c.getColumnIndex( "OrderTaxInvoice" ) ) );
	        	trn.setOrderTel( c.getString( c.getColumnIndex( "OrderTel" ) ) );
	        	trn.setOrderType( c.getString( c.getColumnIndex( "OrderType" ) ) );
	        	trn.setOrderVat( c.getString( c.getColumnIndex( "OrderVat" ) ) );
	        	trn.setStockID( c.getString( c.getColumnIndex( "StockID" ) ) );
	        	trn.setStoreID( c.getString( c.getColumnIndex( "StoreID" ) ) );
	        	trn.setOrderID( c.getString( c.getColumnIndex( "orderID" ) ) );
	        	trn.setSaleCode( c.getString( c.getColumnIndex( "saleCode" ) ) );
	        	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );
	        	
	        }
	        
			if (c != null)
				c.close();

	        return trn;

	}
    
    public List<HistoricalOrder> getHistoricalOrderBetweenDate(String getSaleCode, String fromDate, String toDate){
    	List<HistoricalOrder> trns = new ArrayList<HistoricalOrder>();
    	
    	String[] splitFromDate = fromDate.split("/");
    	String[] splitToDate = toDate.split("/");

    	// dd/MM/yyyy input turned into SQLite datetime bounds
    	String fromDateStr = splitFromDate[2] +"-"+ splitFromDate[1] +"-"+ splitFromDate[0] +" 00:00:00";
    	String toDateStr = splitToDate[2] +"-"+ splitToDate[1] +"-"+ splitToDate[0] +" 23:59:59";
    	
    	String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND OrderDateSqliteFormat >= datetime(?) AND OrderDateSqliteFormat <= datetime(?) ORDER BY datetime(OrderDateSqliteFormat) DESC";

    	SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(getSaleCode), fromDateStr, toDateStr });

        if (c.moveToFirst()) {
            do {

            	HistoricalOrder trn = new HistoricalOrder();

            	String[] splitOrderDate = c.getString( c.getColumnIndex( "OrderDate" ) ).split("/");
            	String displayFormatOrderDate = splitOrderDate[1] + "/" + splitOrderDate[0] + "/" + splitOrderDate[2].substring(0,4);

            	trn.setHistorical_order_order_date( displayFormatOrderDate );
            	trn.setHistorical_order_order_no( c.getString( c.getColumnIndex( "orderID" ) ) );

            	String orderStatusIDFromDb = c.getString( c.getColumnIndex( "OrderStatusID" ) );
            	String orderStatusID = "";

            	if(orderStatusIDFromDb.equals("1")){

            		orderStatusID = "New Order";

            	}else if(orderStatusIDFromDb.equals("2")){

            		orderStatusID = "Processing  Order";

            	}else if(orderStatusIDFromDb.equals("5")){

            		orderStatusID = "Order Cancel";

            	}else if(orderStatusIDFromDb.equals("9")){

            		orderStatusID = "NOrder Complete";

            	}

            	trn.setHistorical_order_order_status( orderStatusID );

            	trn.setHistorical_order_store_name( c.getString( c.getColumnIndex( "OrderName" ) ) );

            	trn.setHistorical_order_total_price( c.getString( c.getColumnIndex( "OrderAmount" ) ) );

            	trn.setHistorical_order_pay( c.getString( c.getColumnIndex("PAYMENT") ) );

                // Adding order to list
                trns.add(trn);

            } while (c.moveToNext());
        }

		if (c != null)
			c.close();

        return trns;
    }
        
    public int getAllTransactionsCount() {
    	
    	String selectQuery = "SELECT  * FROM AllTransactions";
    	SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int allTransactionsCount = cursor.getCount();

		if (cursor != null)
			cursor.close();

        return allTransactionsCount;

    }
    
    public List<TransactionNew> getAllTransactionsForSendingGetOrder(String searchSaleCode) {
    	    	
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND ( TransactionStatus IN ('New', 'NewAndCancelled'))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(searchSaleCode) });

        List<TransactionNew> transactions = new ArrayList<TransactionNew>();
        
        if (c.moveToFirst()) {
            do {

            	TransactionNew trn = new TransactionNew();

            	String OrderID = c.getString( c.getColumnIndex( "orderID" ) );
            	trn.setItemFree( c.getString( c.getColumnIndex( "ItemFree" ) ) );
            	trn.setOrderAddress( c.getString( c.getColumnIndex( "OrderAddress" ) ) );
            	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );

            	trn.setOrderDate( c.getString( c.getColumnIndex( "OrderDate" ) ) );
            	trn.setOrderDiscountAmount( c.getString( c.getColumnIndex( "OrderDiscountAmount" ) ) );
            	trn.setOrderMobile( c.getString( c.getColumnIndex( "OrderMobile" ) ) );
            	trn.setOrderName( c.getString( c.getColumnIndex( "OrderName" ) ) );
            	trn.setOrderNote( c.getString( c.getColumnIndex( "OrderNote" ) ) );
            	trn.setOrderPostcode( c.getString( c.getColumnIndex( "OrderPostcode" ) ) );
            	trn.setOrderStatusID( c.getString( c.getColumnIndex( "OrderStatusID" ) ) );
            	trn.setOrderTaxInvoice( c.getString( c.getColumnIndex( "OrderTaxInvoice" ) ) );
            	trn.setOrderTel( c.getString( c.getColumnIndex( "OrderTel" ) ) );
            	trn.setOrderVat( c.getString( c.getColumnIndex( "OrderVat" ) ) );
            	trn.setStoreID( c.getString( c.getColumnIndex( "StoreID" ) ) );
            	trn.setOrderID( OrderID );
            	trn.setSaleCode( c.getString( c.getColumnIndex( "saleCode" ) ) );

            	
            	//before send order we get order detail first
            	String query2 = "SELECT * FROM OrderDetail WHERE SaleCode = ? AND OrderID = ?";
				Cursor c2 = db.rawQuery(query2, new String[] { String.valueOf(searchSaleCode), String.valueOf(OrderID) });
            	
            	List<OrderDetailForSelling> orderDetailForSelling = new ArrayList<OrderDetailForSelling>();
            	
            	if (c2.moveToFirst()) {
                	do {

    	            	OrderDetailForSelling trnResult = new OrderDetailForSelling();

    	            	trnResult.setItemCodeID( c2.getString( c2.getColumnIndex( "ItemCodeID" ) ) );
    	            	trnResult.setItemSequence( c2.getString( c2.getColumnIndex( "ItemSequence" ) ) );
    	            	trnResult.setOrderItemDiscount( c2.getString( c2.getColumnIndex( "OrderItemDiscount" ) ) );
    	            	trnResult.setOrderItemQuantity( c2.getString( c2.getColumnIndex( "OrderItemQuantity" ) ) );
    	            	trnResult.setOrderItemSellPrice( c2.getString( c2.getColumnIndex( "OrderItemSellPrice" ) ) );
    	            	trnResult.setUnitCode( c2.getString( c2.getColumnIndex( "UnitCode" ) ) );
    	            	
    	                // Adding detail to list
    	            	orderDetailForSelling.add(trnResult);

                	} while (c2.moveToNext());
                }
            	
				if (c2 != null)
					c2.close();

            	trn.setOrderDetailForSelling( orderDetailForSelling );

                // Adding trn to list
                transactions.add(trn);

            } while (c.moveToNext());
        }

		if (c != null)
			c.close();


        return transactions;
    }


    public List<OrderSyncOut> getOrderSyncOut2(String SaleCode) {
        String selectQuery = "SELECT  " +
                " a.orderID AS OrderID, " +
                " a.OrderName AS OrderName, " +
                " a.saleCode AS AdminID, " +
                " a.OrderAddress AS OrderAddress, " +
                " a.OrderAmount AS OrderAmount, " +
                " a.OrderDate AS OrderDate, " +
                " a.OrderStatusID AS OrderStatusID, " +
                " a.OrderComment AS OrderComment, " +
                " a.OrderTel AS OrderTel, " +
                " a.OrderMobile AS OrderMobile, " +
                " a.OrderPostcode AS OrderPostcode, " +
                " a.OrderDiscountAmount AS OrderDiscountAmount, " +
                " CASE WHEN a.OrderStatusID = '5' THEN (SELECT b.OrderNote FROM CancelBill b WHERE b.OrderID = a.OrderID) ELSE a.OrderComment END AS OrderNote, " +
                " a.StoreID AS StoreID, " +
                " a.ItemFree AS Itemfree, " +
                " '1' AS OrderVat, " +
                " '0' AS OrderDis1Per, " +
                " a.OrderDateDelivery AS OrderDateDelivery, " +
                " a.OrderEditBy AS OrderEditBy, " +
                " a.OrderEditDate AS OrderEditDate, " +
                " '' AS OrderRefer, " +
                " '1' AS OrderStatus, " +
                " a.OrderTaxInvoice AS OrderTaxInvoice, " +
                " '1' AS OrderType, " +
                " '0' AS OrderSend, " +
                " a.saleCode AS Admin_Code, " +
                " (select count(b.itemcodeid) from OrderDetail b where b.orderid = a.orderID) AS COUNT_DETAIL, " +
                " (select count(b.ITEMCODE_ID) from OrderPromotion b where b.ORDER_ID = a.orderID) AS COUNT_PROMOTION, " +
                " a.PAYMENT AS PAYMENT " +
                " FROM AllTransactions a " +
                "WHERE  " +
                " a.saleCode = ? AND " +
                "( a.TransactionStatus IN ('New', 'NewAndCancelled')) " +
                " ORDER BY a.OrderID DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        List<OrderSyncOut> orderSyncOutList = new ArrayList<OrderSyncOut>();
        if (cursor.moveToFirst()) {
            do {
                OrderSyncOut orderSyncOut = new OrderSyncOut();
                String orderID = cursor.getString(cursor.getColumnIndex("OrderID"));
                orderSyncOut.setOrderID(orderID);
                orderSyncOut.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderSyncOut.setAdminID(cursor.getString(cursor.getColumnIndex("AdminID")));
                orderSyncOut.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderSyncOut.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderSyncOut.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderSyncOut.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderSyncOut.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderSyncOut.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderSyncOut.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderSyncOut.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderSyncOut.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderSyncOut.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderSyncOut.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderSyncOut.setItemfree(cursor.getString(cursor.getColumnIndex("Itemfree")));
                orderSyncOut.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderSyncOut.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderSyncOut.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderSyncOut.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderSyncOut.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderSyncOut.setOrderRefer(cursor.getString(cursor.getColumnIndex("OrderRefer")));
                orderSyncOut.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderSyncOut.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderSyncOut.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderSyncOut.setOrderSend(cursor.getString(cursor.getColumnIndex("OrderSend")));
                orderSyncOut.setAdmin_Code(cursor.getString(cursor.getColumnIndex("Admin_Code")));
                orderSyncOut.setPAYMENT(cursor.getString(cursor.getColumnIndex("PAYMENT")));
                orderSyncOut.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));
                orderSyncOut.setCOUNT_PROMOTION(cursor.getString(cursor.getColumnIndex("COUNT_PROMOTION")));

                String selectQuery2 = "SELECT   " +
                        "ItemSequence AS OrderItemSequence, " +
                        "ItemCodeID AS ItemCodeID, " +
                        "OrderItemQuantity AS OrderItemQuantity, " +
                        "OrderItemSellPrice AS OrderItemSellPrice, " +
                        "OrderItemDiscount AS OrderItemDiscount, " +
                        "'01' AS ItemFreeStatus, " +
                        "'0' AS SendCondition, " +
                        "UnitCode AS UnitCode, " +
                        "'' AS ItemID, " +
                        "TotalOrderAmountAsSmallestUnit AS s_qty " +
                        " FROM OrderDetail" +
                        " WHERE SaleCode = ? AND " +
                        "OrderID = ?";

                Cursor cursor2 = db.rawQuery(selectQuery2,
                        new String[]{String.valueOf(SaleCode), String.valueOf(orderID)});
                List<OrderDetailSyncOut> orderDetailSyncOutList = new ArrayList<OrderDetailSyncOut>();

                if (cursor2.moveToFirst()) {
                    do {
                        OrderDetailSyncOut orderDetailSyncOut = new OrderDetailSyncOut();
                        orderDetailSyncOut.setOrderItemSequence(cursor2.getString(cursor2.getColumnIndex("OrderItemSequence")));
                        orderDetailSyncOut.setItemCodeID(cursor2.getString(cursor2.getColumnIndex("ItemCodeID")));
                        orderDetailSyncOut.setOrderItemQuantity(cursor2.getString(cursor2.getColumnIndex("OrderItemQuantity")));
                        orderDetailSyncOut.setOrderItemSellPrice(cursor2.getString(cursor2.getColumnIndex("OrderItemSellPrice")));
                        orderDetailSyncOut.setOrderItemDiscount(cursor2.getString(cursor2.getColumnIndex("OrderItemDiscount")));
                        orderDetailSyncOut.setItemFreeStatus(cursor2.getString(cursor2.getColumnIndex("ItemFreeStatus")));
                        orderDetailSyncOut.setSendCondition(cursor2.getString(cursor2.getColumnIndex("SendCondition")));
                        orderDetailSyncOut.setUnitCode(cursor2.getString(cursor2.getColumnIndex("UnitCode")));
                        orderDetailSyncOut.setItemID(cursor2.getString(cursor2.getColumnIndex("ItemID")));
                        orderDetailSyncOut.sets_qty(cursor2.getString(cursor2.getColumnIndex("s_qty")));
                        orderDetailSyncOutList.add(orderDetailSyncOut);
                    } while (cursor2.moveToNext());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                orderSyncOut.setOrderDetail(orderDetailSyncOutList);
                String str = "SELECT  " +
                        " ORDER_ID AS ORDER_ID , " +
                        " PROMOTION_ID AS PROMOTION_ID , " +
                        " PROMOTION_NAME AS PROMOTION_NAME , " +
                        " ITEMCODE_ID AS ITEMCODE_ID , " +
                        " QTY AS QTY , " +
                        " UNIT_NAME AS UNIT_NAME , " +
                        " TYPE AS TYPE , " +
                        " QTY_BUY AS QTY_BUY , " +
                        " PRICE_BUY AS PRICE_BUY , " +
                        " COUP_ID AS COUP_ID , " +
                        " STEP_CODE AS STEP_CODE " +
                        " FROM OrderPromotion" +
                        " WHERE ORDER_ID = ?";

                Cursor cursor3 = db.rawQuery(str, new String[]{String.valueOf(orderID)});
                List<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();
                if (cursor3.moveToFirst()) {
                    do {
                        OrderPromotion orderPromotion = new OrderPromotion();
                        orderPromotion.setORDER_ID(cursor3.getString(cursor3.getColumnIndex("ORDER_ID")));
                        orderPromotion.setPROMOTION_ID(cursor3.getString(cursor3.getColumnIndex("PROMOTION_ID")));
                        orderPromotion.setPROMOTION_NAME(cursor3.getString(cursor3.getColumnIndex("PROMOTION_NAME")));
                        orderPromotion.setITEMCODE_ID(cursor3.getString(cursor3.getColumnIndex("ITEMCODE_ID")));
                        orderPromotion.setQTY(cursor3.getString(cursor3.getColumnIndex("QTY")));
                        orderPromotion.setUNIT_NAME(cursor3.getString(cursor3.getColumnIndex("UNIT_NAME")));
                        orderPromotion.setTYPE(cursor3.getString(cursor3.getColumnIndex("TYPE")));
                        orderPromotion.setQTY_BUY(cursor3.getString(cursor3.getColumnIndex("QTY_BUY")));
                        orderPromotion.setPRICE_BUY(cursor3.getString(cursor3.getColumnIndex("PRICE_BUY")));
                        orderPromotion.setCOUP_ID(cursor3.getString(cursor3.getColumnIndex("COUP_ID")));
                        orderPromotion.setSTEP_CODE(cursor3.getString(cursor3.getColumnIndex("STEP_CODE")));
                        orderPromotionList.add(orderPromotion);
                    } while (cursor3.moveToNext());
                }
                if (cursor3 != null) {
                    cursor3.close();
                }
                orderSyncOut.setOrderPromotion(orderPromotionList);
                orderSyncOutList.add(orderSyncOut);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return orderSyncOutList;
    }

    public List<OrderSyncOut> getOrderSyncOut(String SaleCode) {
        String selectQuery = "SELECT  " +
                " a.orderID AS OrderID, " +
                " a.OrderName AS OrderName, " +
                " a.saleCode AS AdminID, " +
                " a.OrderAddress AS OrderAddress, " +
                " a.OrderAmount AS OrderAmount, " +
                " a.OrderDate AS OrderDate, " +
                " a.OrderStatusID AS OrderStatusID, " +
                " a.OrderComment AS OrderComment, " +
                " a.OrderTel AS OrderTel, " +
                " a.OrderMobile AS OrderMobile, " +
                " a.OrderPostcode AS OrderPostcode, " +
                " a.OrderDiscountAmount AS OrderDiscountAmount, " +
                " CASE WHEN a.OrderStatusID = '5' THEN (SELECT b.OrderNote FROM CancelBill b WHERE b.OrderID = a.OrderID) ELSE a.OrderComment END AS OrderNote, " +
                " a.StoreID AS StoreID, " +
                " a.ItemFree AS Itemfree, " +
                " '1' AS OrderVat, " +
                " '0' AS OrderDis1Per, " +
                " a.OrderDateDelivery AS OrderDateDelivery, " +
                " a.OrderEditBy AS OrderEditBy, " +
                " a.OrderEditDate AS OrderEditDate, " +
                " '' AS OrderRefer, " +
                " '1' AS OrderStatus, " +
                " a.OrderTaxInvoice AS OrderTaxInvoice, " +
                " '1' AS OrderType, " +
                " '0' AS OrderSend, " +
                " a.saleCode AS Admin_Code " +
                " FROM AllTransactions a " +
                "WHERE  " +
                " a.saleCode = ? AND " +
                "( a.TransactionStatus IN ('New', 'NewAndCancelled'))" +
                " ORDER BY a.OrderID DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        List<OrderSyncOut> orderSyncOutList = new ArrayList<OrderSyncOut>();
        if (cursor.moveToFirst()) {
            do {
                OrderSyncOut orderSyncOut = new OrderSyncOut();
                String orderID = cursor.getString(cursor.getColumnIndex("OrderID"));
                orderSyncOut.setOrderID(orderID);
                orderSyncOut.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderSyncOut.setAdminID(cursor.getString(cursor.getColumnIndex("AdminID")));
                orderSyncOut.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderSyncOut.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderSyncOut.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderSyncOut.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderSyncOut.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderSyncOut.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderSyncOut.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderSyncOut.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderSyncOut.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderSyncOut.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderSyncOut.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderSyncOut.setItemfree(cursor.getString(cursor.getColumnIndex("Itemfree")));
                orderSyncOut.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderSyncOut.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderSyncOut.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderSyncOut.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderSyncOut.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderSyncOut.setOrderRefer(cursor.getString(cursor.getColumnIndex("OrderRefer")));
                orderSyncOut.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderSyncOut.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderSyncOut.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderSyncOut.setOrderSend(cursor.getString(cursor.getColumnIndex("OrderSend")));
                orderSyncOut.setAdmin_Code(cursor.getString(cursor.getColumnIndex("Admin_Code")));

                String selectQuery2 = "SELECT   " +
                        "ItemSequence AS OrderItemSequence, " +
                        "ItemCodeID AS ItemCodeID, " +
                        "OrderItemQuantity AS OrderItemQuantity, " +
                        "OrderItemSellPrice AS OrderItemSellPrice, " +
                        "OrderItemDiscount AS OrderItemDiscount, " +
                        "'01' AS ItemFreeStatus, " +
                        "'0' AS SendCondition, " +
                        "UnitCode AS UnitCode, " +
                        "'' AS ItemID, " +
                        "TotalOrderAmountAsSmallestUnit AS s_qty " +
                        " FROM OrderDetail" +
                        " WHERE SaleCode = ? AND " +
                        "OrderID = ?";

                Cursor cursor2 = db.rawQuery(selectQuery2,
                        new String[]{String.valueOf(SaleCode), String.valueOf(orderID)});
                List<OrderDetailSyncOut> orderDetailSyncOutList = new ArrayList<OrderDetailSyncOut>();

                if (cursor2.moveToFirst()) {
                    do {
                        OrderDetailSyncOut orderDetailSyncOut = new OrderDetailSyncOut();
                        orderDetailSyncOut.setOrderItemSequence(cursor2.getString(cursor2.getColumnIndex("OrderItemSequence")));
                        orderDetailSyncOut.setItemCodeID(cursor2.getString(cursor2.getColumnIndex("ItemCodeID")));
                        orderDetailSyncOut.setOrderItemQuantity(cursor2.getString(cursor2.getColumnIndex("OrderItemQuantity")));
                        orderDetailSyncOut.setOrderItemSellPrice(cursor2.getString(cursor2.getColumnIndex("OrderItemSellPrice")));
                        orderDetailSyncOut.setOrderItemDiscount(cursor2.getString(cursor2.getColumnIndex("OrderItemDiscount")));
                        orderDetailSyncOut.setItemFreeStatus(cursor2.getString(cursor2.getColumnIndex("ItemFreeStatus")));
                        orderDetailSyncOut.setSendCondition(cursor2.getString(cursor2.getColumnIndex("SendCondition")));
                        orderDetailSyncOut.setUnitCode(cursor2.getString(cursor2.getColumnIndex("UnitCode")));
                        orderDetailSyncOut.setItemID(cursor2.getString(cursor2.getColumnIndex("ItemID")));
                        orderDetailSyncOut.sets_qty(cursor2.getString(cursor2.getColumnIndex("s_qty")));
                        orderDetailSyncOutList.add(orderDetailSyncOut);
                    } while (cursor2.moveToNext());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                orderSyncOut.setOrderDetail(orderDetailSyncOutList);
                orderSyncOutList.add(orderSyncOut);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return orderSyncOutList;
    }

    public void updateAllTransactionStatusNewToHistory(String SaleCode) {
        String updateQuery = "UPDATE AllTransactions" +
                " SET TransactionStatus='History'" +
                " WHERE saleCode=?" +
                " AND TransactionStatus = 'New'";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(updateQuery, new Object[]{String.valueOf(SaleCode)});
        db.close();
    }

    public void updateAllTransactionStatusNewToHistory(String SaleCode, String id, String status) {
        // status "5" is a cancelled order: drop it and its cancel record instead of archiving it
        if (status.equals("5")) {
            String deleteQuery = "DELETE FROM AllTransactions" +
                    " WHERE orderID = ?";

            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(deleteQuery, new Object[]{String.valueOf(id)});
            db.close();
            DeleteOrderCancel(id);
        } else {
            String updateQuery = "UPDATE AllTransactions" +
                    " SET TransactionStatus='History'" +
                    " WHERE saleCode=?" +
                    " AND TransactionStatus = 'New' " +
                    " AND orderID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(updateQuery, new Object[]{String.valueOf(SaleCode), String.valueOf(id)});
            db.close();
        }
    }

    public void DeleteOrderCancel(String id){
        String deleteQuery = "DELETE FROM CancelBill " +
                " WHERE OrderID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(deleteQuery, new Object[]{String.valueOf(id)});
        db.close();
    }

    public int getAllTransactionsCountForSendingGetOrder(String SaleCode) {
        String selectQuery = "SELECT * FROM AllTransactions" +
                " WHERE saleCode = ? AND " +
                "( TransactionStatus IN ('New', 'NewAndCancelled')) ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        int count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public void deleteAllTransactionStatusCancelled(String SaleCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("AllTransactions", "saleCode = ? AND " +
                        "TransactionStatus = ?",
                new String[]{SaleCode, "NewAndCancelled"});
        db.delete("AllTransactions", "saleCode = ? AND " +
                        "TransactionStatus = ?",
                new String[]{SaleCode, "HistoryAndCancelled"});
        db.close();
    }

    public void addOrderList(List<Order> orderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Order order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderID", order.getOrderID());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderStoreID", order.getStoreID());
            contentValues.put("SaleCode", order.getSaleCode());
            contentValues.put("OrderDateSQLiteFormat", order.getDateFormattedForSQLite());
            contentValues.put("PAYMENT", order.getPAYMENT());
            db.insertWithOnConflict("Orders", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    public void addOrderSyncList(List<Order_Sync> orderList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Order_Sync order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderID", order.getOrderID());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderStoreID", order.getStoreID());
            contentValues.put("SaleCode", order.getSaleCode());
            contentValues.put("OrderDateSQLiteFormat", order.getOrderDateSQLiteFormat());
            contentValues.put("PAYMENT", order.getPAYMENT());
            db.insertWithOnConflict("Orders", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }

        for (Order_Sync order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ItemFree", order.getItemFree());
            contentValues.put("OrderAddress", order.getOrderAddress());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderComment", order.getOrderComment());
            contentValues.put("OrderCreditDate", order.getOrderCreditDate());
            contentValues.put("OrderCreditDay", order.getOrderCreditDay());
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderDateDelivery", order.getOrderDateDelivery());
            contentValues.put("OrderDis1Per", order.getOrderDis1Per());
            contentValues.put("OrderDiscountAmount", order.getOrderDiscountAmount());
            contentValues.put("OrderEditBy", order.getOrderEditBy());
            contentValues.put("OrderEditDate", order.getOrderEditDate());
            contentValues.put("OrderMobile", order.getOrderMobile());
            contentValues.put("OrderName", order.getOrderName());
            contentValues.put("OrderNote", order.getOrderNote());
            contentValues.put("OrderPostcode", order.getOrderPostcode());
            contentValues.put("OrderStatus", order.getOrderStatus());
            contentValues.put("OrderStatusID", order.getOrderStatusID());
            contentValues.put("OrderTaxInvoice", order.getOrderTaxInvoice());
            contentValues.put("OrderTel", order.getOrderTel());
            contentValues.put("OrderType", order.getOrderType());
            contentValues.put("OrderVat", order.getOrderVat());
            contentValues.put("StockID", order.getStockID());
            contentValues.put("StoreID", order.getStoreID());
            contentValues.put("orderID", order.getOrderID());
            contentValues.put("saleCode", order.getSaleCode());
            contentValues.put("TransactionStatus",
                    order.getTransactionStatus());
            contentValues.put("OrderDateSqliteFormat",
                    order.getOrderDateSQLiteFormat());
            contentValues.put("PAYMENT",
                    order.getPAYMENT());
            db.insertWithOnConflict("AllTransactions",
                    null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Orders", "Y");
        updateTableStatus("AllTransactions", "Y");
        db.close();
    }

	
	//INSERT ORDER DETAIL
	public void addOrderDetailSyncList(List<OrderDetail> OrderDetailList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (OrderDetail orderDetail : OrderDetailList) {
			ContentValues values = new ContentValues();
			values.put("ItemCodeID", orderDetail.getItemCodeID()); 
			values.put("ItemFreeStatus", orderDetail.getItemFreeStatus()); 
			values.put("ItemSequence", orderDetail.getItemSequence());
			values.put("OrderItemDiscount", orderDetail.getOrderItemDiscount()); 
			values.put("OrderItemQuantity", orderDetail.getOrderItemQuantity()); 
			values.put("OrderItemSellPrice", orderDetail.getOrderItemSellPrice()); 
			values.put("UnitCode", orderDetail.getUnitCode()); 
			values.put("TotalOrderAmountAsSmallestUnit", orderDetail.getTotalOrderAmountAsSmallestUnit()); 
			values.put("OrderID", orderDetail.getOrderID());
			values.put("SaleCode", orderDetail.getSaleCode());
			
			db.insertWithOnConflict("OrderDetail", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		db.close(); // Closing database connection	
		
	}
	
	public void INSERT_addOrderDetailSyncList(List<OrderDetail> OrderDetailList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (OrderDetail orderDetail : OrderDetailList) {
			ContentValues values = new ContentValues();
			values.put("ItemCodeID", orderDetail.getItemCodeID()); 
			values.put("ItemFreeStatus", orderDetail.getItemFreeStatus()); 
			values.put("ItemSequence", orderDetail.getItemSequence());
			values.put("OrderItemDiscount", orderDetail.getOrderItemDiscount()); 
			values.put("OrderItemQuantity", orderDetail.getOrderItemQuantity()); 
			values.put("OrderItemSellPrice", orderDetail.getOrderItemSellPrice()); 
			values.put("UnitCode", orderDetail.getUnitCode()); 
			values.put("TotalOrderAmountAsSmallestUnit", orderDetail.getTotalOrderAmountAsSmallestUnit()); 
			values.put("OrderID", orderDetail.getOrderID());
			values.put("SaleCode", orderDetail.getSaleCode());
			
			db.insertWithOnConflict("OrderDetail", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("OrderDetail", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	public List<Order> getOrderListFromSaleCodeAndStoreID(String SaleCode, String StoreID) {
		List<Order> orderList = new ArrayList<Order>();
		String selectQuery = " SELECT OrderDate, OrderAmount, orderID, saleCode, StoreID "
				+ " FROM AllTransactions"
				+ " WHERE saleCode = ? "
				+ " AND StoreID = ? "
				+ " AND OrderDateSqliteFormat >= '2017-01-01 00:00:00' "
				+ " AND OrderStatusID != '5'"
				+ " ORDER BY datetime(OrderDateSqliteFormat) DESC";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(SaleCode), String.valueOf(StoreID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				
				Order order = new Order();
				
				order.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
				order.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
				order.setOrderID(cursor.getString(cursor.getColumnIndex("orderID")));
				order.setSaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
				order.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
				orderList.add(order);
				
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return orderList;  
	}
	
	
	//INSERT STORE
	public void addStoreListToSQLite(List<Store> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (Store store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("Admin_Login", store.getAdminLogin());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAbout", store.getStoreAbout());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDateUpdate", store.getStoreDateUpdate());
			values.put("StoreDebtor", store.getStoreDebtor());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreEnable", store.getStoreEnable());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreID", store.getStoreID());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("Store_s", store.getStore_s());
			values.put("TopProductsStr", store.getStoreTopProductsStr());
			values.put("TotalAmount", store.getStoreTotalAmount());
			values.put("storeTaxID", store.getStoreTaxID());
			
			db.insertWithOnConflict("Stores", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("Stores", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	
	//ADD STORE TEMP
	public void addStoreTempListToSQLite(List<StoreTemp> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreTemp store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID2());
			values.put("Sync", "Yes");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		db.close(); // Closing database connection	
		
	}
	
	public void INSERT_addStoreTempListToSQLite(List<StoreTemp> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreTemp store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID2());
			values.put("Sync", "Yes");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreTemp", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	public int addApprovedStoreList(List<StoreApproved> StoreList) {
		SQLiteDatabase db = this.getWritableDatabase();
		int countSuccess = 0;
		
		for (StoreApproved store : StoreList) {
			ContentValues values = new ContentValues();
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDateUpdate", store.getStoreDateUpdate());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreID", store.getNewStoreID());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("Store_s", store.getStore_status());
			
			// only move the store over when its temp row was removed
			int storeTempDel = db.delete("StoreTemp", "TempStoreID = ?",new String[] { store.getTempStoreID() });
			if(storeTempDel!=0){
				db.insertWithOnConflict("Stores", null, values,SQLiteDatabase.CONFLICT_REPLACE);
				countSuccess++;
			}
		}
		
		db.close(); // Closing database connection	
		return countSuccess;
		
	}
	
	//ADD STORE TEMP
	public void addStoreTempToSQLite(StoreTemp store) {
		SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("TempStoreID", store.getTempStoreID());
			values.put("SaleCode", store.getSaleCode());
			values.put("StoreAddress", store.getStoreAddress());
			values.put("StoreArea", store.getStoreArea());
			values.put("StoreContactHour", store.getStoreContactHour());
			values.put("StoreDistrict", store.getStoreDistrict());
			values.put("StoreGroup", store.getStoreGroup());
			values.put("StoreLocationLatitude", store.getStoreLocationLatitude());
			values.put("StoreLocationLongitude", store.getStoreLocationLongitude());
			values.put("StoreMobile", store.getStoreMobile());
			values.put("StoreName", store.getStoreName());
			values.put("StorePostcode", store.getStorePostcode());
			values.put("StoreProvince", store.getStoreProvince());
			values.put("StoreTel", store.getStoreTel());
			values.put("StoreType", store.getStoreType());
			values.put("StoreTaxID", store.getStoreTaxID());
			values.put("Sync", "No");
			values.put("RouteID", store.getRouteID());
			values.put("ShopType", store.getShopType());
			values.put("CustomerName", store.getCustomerName());
			values.put("StoreInsert", store.getStoreInsert());
			
			db.insertWithOnConflict("StoreTemp", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE TEMP
	public List<StoreTemp> getStoreTempByStoreID(String saleCode, String storeID) {
		List<StoreTemp> StoreTempList = new ArrayList<StoreTemp>();
		String selectQuery = "SELECT " +
				" TempStoreID," +
				"SaleCode," +
				"StoreAddress," +
				"StoreArea," +
				"StoreContactHour," +
				"StoreDistrict," +
				"StoreGroup," +
				"StoreLocationLatitude," +
				"StoreLocationLongitude," +
				"StoreMobile," +
				"StoreName," +
				"StorePostcode," +
				"StoreProvince," +
				"StoreTel," +
				"StoreType," +
				"StoreTaxID" +
				" FROM StoreTemp" +
				" WHERE SaleCode = ? AND TempStoreID = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(saleCode), String.valueOf(storeID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				StoreTemp store = new StoreTemp();
				
				store.setTempStoreID(cursor.getString(cursor.getColumnIndex("TempStoreID")));
				store.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
				store.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
				store.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
				store.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
				store.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
				store.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
				store.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
				store.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
				store.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
				store.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
				store.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
				store.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
				store.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
				store.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
				store.setStoreTaxID(cursor.getString(cursor.getColumnIndex("StoreTaxID")));
				
				StoreTempList.add(store);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return StoreTempList;  
	}
	
	//ADD STORE GROUP
	public void addStoreGroupListToSQLite(List<StoreGroup> StoreGroupList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreGroup storeGroup : StoreGroupList) {
			ContentValues values = new ContentValues();
			values.put("StoreGroupID", storeGroup.getStoreGroupID()); 
			values.put("StoreGroupName", storeGroup.getStoreGroupName()); 
			
			db.insertWithOnConflict("StoreGroup", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreGroup", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE GROUP COUNT
	public int getStoreGroupCount() {
		String countQuery = "SELECT  * FROM StoreGroup";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET ALL STORE GROUP
	public LinkedHashMap<String, String> getAllLinkedHashMapStoreGroup() {
		LinkedHashMap<String, String> storeGroupList = new LinkedHashMap<String, String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM StoreGroup";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				
				storeGroupList.put(cursor.getString(cursor.getColumnIndex("StoreGroupName")), cursor.getString(cursor.getColumnIndex("StoreGroupID")));
				
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return storeGroupList;  
	}
	
	//ADD STORE AREA
	public void addStoreAreaListToSQLite(List<StoreArea> StoreAreaList) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		for (StoreArea storeArea : StoreAreaList) {
			ContentValues values = new ContentValues();
			values.put("StoreAreaID", storeArea.getStoreAreaID()); 
			values.put("StoreAreaName", storeArea.getStoreAreaName()); 
			
			db.insertWithOnConflict("StoreArea", null, values,SQLiteDatabase.CONFLICT_REPLACE);
		}
		
		updateTableStatus("StoreArea", "Y");
		
		db.close(); // Closing database connection	
		
	}
	
	//GET STORE AREA COUNT
	public int getStoreAreaCount() {
		String countQuery = "SELECT  * FROM StoreArea";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET PRODUCT COUNT
	public int getProductCount() {
		String countQuery = "SELECT  * FROM Products";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET STORE COUNT
	public int getStoreCount() {
		String countQuery = "SELECT  * FROM Stores";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET STORE COUNT WITH SALECODE
	public int getStoreCountWithSaleCode(String saleCode) {
		String countQuery = "SELECT  * FROM Stores"
				+ " WHERE SaleCode = ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(saleCode) });
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	//GET ALL STORE AREA
	public LinkedHashMap<String, String> getAllLinkedHashMapStoreArea() {
		LinkedHashMap<String, String> storeAreaList = new LinkedHashMap<String, String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM StoreArea";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				storeAreaList.put(cursor.getString(cursor.getColumnIndex("StoreAreaName")), cursor.getString(cursor.getColumnIndex("StoreAreaID")));
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		return storeAreaList;  
	}
	
	public int getProductCatalogCount() {
		String countQuery = "SELECT  * FROM ProductCatalog";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	public int getProvinceDistrictCount() {
		String countQuery = "SELECT  * FROM ProvinceDistrict";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();

		if (cursor != null)
			cursor.close();
		
		// return count
		return count;
	}
	
	public List<Promotion> getFreeID2() {
		List<Promotion> promotionList = new ArrayList<Promotion>();
		String countQuery = "SELECT Distinct FreeID, ItemCodeBuy, UnitCodeBuyName FROM Promotion"
				+ " WHERE FreeType = '\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Promotion promotion = new Promotion();
				promotion.setFreeID(cursor.getString(0));
				promotion.setItemCodeBuy(cursor.getString(1));
				promotion.setUnitCodeBuyName(cursor.getString(2));
				promotionList.add(promotion);
			} while (cursor.moveToNext());
		}
		
		if (cursor != null)
			cursor.close();
		
		return promotionList;
	        
		
	}
	
	public String getFreeID(String itemCodeBuy, String unitCodeBuyName) {
		String selectQuery = "SELECT FreeID FROM "
				+ "Promotion"
				+ " WHERE FreeType = '\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14'"
				+ " AND ItemCodeBuy = ?"
				+ " AND UnitCodeBuyName = ?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(itemCodeBuy), String.valueOf(unitCodeBuyName) });
		cursor.moveToFirst();
		String freeID = cursor.getString(0);
		
		if (cursor != null)
			cursor.close();
		
		return freeID;
	        
		
	}
	
	//GET STORE ABOUT
	public String getStoreAbout(String StoreID) {
		String countQuery = "SELECT StoreAbout FROM Stores"
				+ " WHERE StoreID = ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(StoreID) });

		cursor.moveToFirst();
		String storeAbout = cursor.getString(0);
		
		if (cursor != null)
			cursor.close();
		
		return storeAbout;
	}
	
	//GET ALL PRODUCTS
	public List<Product> getAllProducts() {
		List<Product> productList = new ArrayList<Product>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Product product = new Product();
				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		// return current productList
		return productList;  
	}
	
	//GET LIST OF PRODUCTS BY ITEMCODEID
	public ArrayList<Product> getProductsByItemCodeID(String itemCodeID) {
		ArrayList<Product> productList = new ArrayList<Product>();
				String selectQuery = "SELECT  * FROM Products"
						+ " WHERE ItemCodeID = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(itemCodeID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Product product = new Product();
				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}
		
		if(cursor!=null)
			cursor.close();
		
		// return current productList
		return productList;  
	}



    public List<Product> getProductsByItemCodeID(ArrayList<String> itemCodeID){
        List<Product> productList = new ArrayList<>();

        for (String item:itemCodeID){
            String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(item);
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Product product = new Product();
                    product.setBrandID(cursor.getString(0));
                    product.setBrandName(cursor.getString(1));
                    product.setCatalogID(cursor.getString(2));
                    product.setCatalogName(cursor.getString(3));
                    product.setFlavorName(cursor.getString(4));
                    product.setItemCodeID(cursor.getString(5));
                    product.setItemWeight(cursor.getString(6));
                    product.setProductName(cursor.getString(7));
                    product.setProductQSize(cursor.getString(8));
                    product.setProductSubName(cursor.getString(9));
                    product.setProductUnitCode(cursor.getString(10));
                    product.setProductUnitName(cursor.getString(11));
                    product.setSellPrice(cursor.getString(12));
                    product.setFlavorID(cursor.getString(13));
                    productList.add(product);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
        }


        return productList;
    }

    public Product getAProductByItemCodeID(String itemCodeID){
        Product product = new Product();

        String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                product.setBrandID(cursor.getString(0));
                product.setBrandName(cursor.getString(1));
                product.setCatalogID(cursor.getString(2));
                product.setCatalogName(cursor.getString(3));
                product.setFlavorName(cursor.getString(4));
                product.setItemCodeID(cursor.getString(5));
                product.setItemWeight(cursor.getString(6));
                product.setProductName(cursor.getString(7));
                product.setProductQSize(cursor.getString(8));
                product.setProductSubName(cursor.getString(9));
                product.setProductUnitCode(cursor.getString(10));
                product.setProductUnitName(cursor.getString(11));
                product.setSellPrice(cursor.getString(12));
                product.setFlavorID(cursor.getString(13));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();


        return product;
    }

    public List<Stock> getStocks(String saleCode, String catalogName, String productName){

        List<Stock> stockList = new ArrayList<>();
        String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode);
        String productCatalogID = null;

        // "All categories" means no catalog filter
        if (!catalogName.equals("ทุกประเภท")){
            productCatalogID = getProductCatalogIDByCatalogName(catalogName);
        }
        if (productCatalogID!= null){
            selectQuery = selectQuery + " AND ProductCatalog = " + DatabaseUtils.sqlEscapeString(productCatalogID);
        }
        if (productName.trim().length()>0){
            selectQuery = selectQuery + " AND ProductName LIKE " + DatabaseUtils.sqlEscapeString("%" + productName + "%");
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                Stock stock = new Stock();
                stock.setProductID(cursor.getString(0));
                stock.setSaleCode(cursor.getString(1));
                stock.setProductCatalog(cursor.getString(2));
                stock.setProductName(cursor.getString(3));
                stock.setStkRemain(cursor.getString(4));
                stock.setStkTotal(cursor.getString(5));

                stockList.add(stock);
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return stockList;
    }


    public int getStockCountWithSaleCode(String saleCode){
        String countQuery = "SELECT  * FROM Stocks WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    public String getProductCatalogIDByCatalogName(String catalogName){
        String catalogID = "";
        String selectQuery = "SELECT CatalogID FROM ProductCatalog WHERE CatalogName = " + DatabaseUtils.sqlEscapeString(catalogName);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                catalogID = cursor.getString(0);
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return catalogID;
    }


    public String getProductCatalogNameByItemCodeID(String itemCodeID){
        String catalogName = "";
        String selectQuery = "SELECT CatalogName FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                catalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return catalogName;
    }

    public String getProductNameByItemCodeID(String itemCodeID){
        String productName = "";
        String selectQuery = "SELECT ProductName FROM Products WHERE ItemCodeID = " + DatabaseUtils.sqlEscapeString(itemCodeID);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                productName = cursor.getString(cursor.getColumnIndex("ProductName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return productName;
    }

    public String getUnitNameByUnitCode(String unitCode){

        String unitName = "";
        String selectQuery = "SELECT UnitName FROM Unit WHERE UnitCode = " + DatabaseUtils.sqlEscapeString(unitCode);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return unitName;
    }

    public String getUnitCodeByUnitName(String unitName){

        String unitCode = "";
        String selectQuery = "SELECT UnitCode FROM Unit WHERE UnitName = " + DatabaseUtils.sqlEscapeString(unitName);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()){
            do {
                unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
            }while (cursor.moveToNext());
        }
        if (cursor!=null)
            cursor.close();

        return unitCode;
    }

    public List<String> getAllProductCatalogNames(){

        List<String> catalogNameList = new ArrayList<>();
        String selectQuery = "SELECT CatalogName FROM ProductCatalog";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                catalogNameList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return catalogNameList;
    }

    public List<ProductCatalog> getAllProductCatalogs(){

        List<ProductCatalog> productCatalogList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM ProductCatalog";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ProductCatalog productCatalog = new ProductCatalog();
                productCatalog.setCatalogID(cursor.getString(0));
                productCatalog.setCatalogName(cursor.getString(1));
                productCatalogList.add(productCatalog);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return productCatalogList;
    }


    public List<Store> getAllStores_New(String storeID, String storeName, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = null;


        if(storeID.equals("-")){
            selectQuery = "SELECT * FROM Stores WHERE StoreID IS NOT NULL ";
        }else{
            selectQuery = "SELECT * FROM Stores WHERE StoreID IS NOT NULL  AND TRIM(StoreID) = " + DatabaseUtils.sqlEscapeString(storeID.trim());
        }

        if(!storeName.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreName) = " + DatabaseUtils.sqlEscapeString(storeName.trim());
        }

        if(!storeProvince.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(!storeDistricts.equals("-")) {
            selectQuery = selectQuery + " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }



        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }

    public List<Store> getAllStores(String storeArea, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE TRIM(StoreArea) LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<StoreTemp> getAllStoreTemp(String saleCode) {

        List<StoreTemp> storeList = new ArrayList<>();
        String selectQuery = "SELECT  TempStoreID,SaleCode,StoreAddress,StoreArea,StoreContactHour," +
                "StoreDistrict,StoreGroup,StoreLocationLatitude," +
                "StoreLocationLongitude,StoreMobile,StoreName,StorePostcode,StoreProvince," +
                "StoreTel,StoreType,StoreTaxID, RouteID" +
                ",ShopType,CustomerName, StoreInsert" +
                "  FROM StoreTemp"
                + " WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND Sync = 'No'";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                StoreTemp storeTemp = new StoreTemp();
                storeTemp.setTempStoreID(cursor.getString(cursor.getColumnIndex("TempStoreID")));
                storeTemp.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
                storeTemp.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                storeTemp.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
                storeTemp.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
                storeTemp.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                storeTemp.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
                storeTemp.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
                storeTemp.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
                storeTemp.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                storeTemp.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
                storeTemp.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                storeTemp.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                storeTemp.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
                storeTemp.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
                storeTemp.setStoreTaxID(cursor.getString(cursor.getColumnIndex("StoreTaxID")));
                storeTemp.setRouteID(cursor.getString(cursor.getColumnIndex("RouteID")));
                storeTemp.setShopType(cursor.getString(cursor.getColumnIndex("ShopType")));
                storeTemp.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));
                storeTemp.setStoreInsert(cursor.getString(cursor.getColumnIndex("StoreInsert")));

                storeList.add(storeTemp);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return storeList;
    }

    public List<ImageCustomer> getAllImageCustomer(String cusCode,String imgName) {

        List<ImageCustomer> imgList = new ArrayList<>();
        String selectQuery = null;
        if(cusCode.equalsIgnoreCase("-")){
             selectQuery = "SELECT  IMG_ID,IMG_DATE," +
                    "IMG_NAME,CUS_CODE,CUS_TYPE," +
                    "IMG_TYPE,AREA" +
                    "  FROM ImageCustomer"
                    + " WHERE IMG_ID != '' ";
        }else{
             selectQuery = "SELECT  IMG_ID,IMG_DATE," +
                    "IMG_NAME,CUS_CODE,CUS_TYPE," +
                    "IMG_TYPE,AREA" +
                    "  FROM ImageCustomer"
                    + " WHERE IMG_ID != '' " + " AND CUS_CODE = " + DatabaseUtils.sqlEscapeString(cusCode) + " ";
        }

        if(!imgName.equalsIgnoreCase("-")){
            selectQuery = selectQuery + " AND IMG_NAME = " + DatabaseUtils.sqlEscapeString(imgName) + " ";
        }


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ImageCustomer imageCustomer= new ImageCustomer();

                imageCustomer.setIMG_ID(cursor.getString(cursor.getColumnIndex("IMG_ID")));
                imageCustomer.setIMG_DATE(cursor.getString(cursor.getColumnIndex("IMG_DATE")));
                imageCustomer.setIMG_NAME(cursor.getString(cursor.getColumnIndex("IMG_NAME")));
                imageCustomer.setCUS_CODE(cursor.getString(cursor.getColumnIndex("CUS_CODE")));
                imageCustomer.setCUS_TYPE(cursor.getString(cursor.getColumnIndex("CUS_TYPE")));
                imageCustomer.setIMG_TYPE(cursor.getString(cursor.getColumnIndex("IMG_TYPE")));
                imageCustomer.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));

                imgList.add(imageCustomer);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return imgList;
    }



    public List<RouteMode> getAllRouteSaveSync() {

        List<RouteMode> storeList = new ArrayList<>();
        String selectQuery = "SELECT Day AS Day, " +
                "VisitDate AS VisitDate, SQLiteDateFormat AS " +
                "SQLiteDateFormat, StoreID AS StoreID, " +
                "OrderID AS OrderID, VisitComment AS " +
                "VisitComment, AREA AS AREA, " +
                " 'Yes' AS Sync" +

                " FROM RouteSave WHERE Sync = 'No'";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                RouteMode routeMode = new RouteMode();
                routeMode.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                routeMode.setVisitDate(cursor.getString(cursor.getColumnIndex("VisitDate")));
                routeMode.setSQLiteDateFormat(cursor.getString(cursor.getColumnIndex("SQLiteDateFormat")));
                routeMode.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                routeMode.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                routeMode.setVisitComment(cursor.getString(cursor.getColumnIndex("VisitComment")));
                routeMode.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));
                routeMode.setSync(cursor.getString(cursor.getColumnIndex("Sync")));

                storeList.add(routeMode);

            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();


        return storeList;
    }

    public int getStoreTempCount(String saleCode){
        String countQuery = "SELECT  * FROM StoreTemp WHERE SaleCode = " + DatabaseUtils.sqlEscapeString(saleCode) +
                " AND Sync = 'No'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }



    public List<Store> getStoresByStoreID(String storeArea, String storeID, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE StoreArea LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%") + " AND " +
                "StoreID LIKE " + DatabaseUtils.sqlEscapeString("%" + storeID + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince) = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict) = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }





    public List<Store> getOneStore(String storeID){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE " +
                "StoreID = " + DatabaseUtils.sqlEscapeString(storeID);


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<Store> getStoresByStoreName(String storeArea, String storeName, String storeProvince, String storeDistricts){

        List<Store> storeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Stores WHERE TRIM(StoreArea) LIKE " + DatabaseUtils.sqlEscapeString("%" + storeArea + "%") + " AND " +
                "StoreName LIKE " + DatabaseUtils.sqlEscapeString("%" + storeName + "%");

        if(storeProvince.trim().length() != 0){
            selectQuery += " AND TRIM(StoreProvince)" + " = " + DatabaseUtils.sqlEscapeString(storeProvince.trim());
        }

        if(storeDistricts.trim().length() != 0){
            selectQuery += " AND TRIM(StoreDistrict)" + " = " + DatabaseUtils.sqlEscapeString(storeDistricts.trim());
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                Store store = buildStoreFromCursor(cursor);
                storeList.add(store);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return storeList;
    }


    public List<TransactionCancel> getAllTransactionsCancel(String saleCode) {

        List<TransactionCancel> transactionCancelsList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('New')) AND OrderStatusID = '1'" +
                " ORDER BY datetime(OrderDateSqliteFormat) DESC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transactionCancelsList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transactionCancelsList;
    }

    public List<TransactionCancel> getAllTransactionsCancelledWhenCallingServiceSuccess(String saleCode) {

        List<TransactionCancel> transactionCancelsList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('NewAndCancelled', " +
                "'HistoryAndCancelled'))";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transactionCancelsList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transactionCancelsList;
    }

    public List<TransactionCancel> getTransactionCancelByShopName(String saleCode, String shopName){
        List<TransactionCancel> transList = new ArrayList<>();
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = " + DatabaseUtils.sqlEscapeString(saleCode) + " AND " +
                "( TransactionStatus IN ('New')) AND OrderStatusID = '1'" +
                " AND OrderName  LIKE " + DatabaseUtils.sqlEscapeString("%" + shopName + "%") +
                " ORDER BY datetime(OrderDateSqliteFormat) DESC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do {
                TransactionCancel transactionCancel = new TransactionCancel();
                transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
                transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));

                transList.add(transactionCancel);

            }while (cursor.moveToNext());
        }

        if(cursor!=null)
            cursor.close();


        return transList;
    }

	public List<TransactionCancel> getTransactionCancelByInvoiceNo(String saleCode, String invoiceNo){
		List<TransactionCancel> list = new ArrayList<TransactionCancel>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT * FROM AllTransactions "
				+ "WHERE saleCode = ?"
				+ " AND (" + " TransactionStatus IN ("
				+ "'New')) " + "AND OrderStatusID = '1' "
				+ "AND orderID  LIKE ? "
				+ "ORDER BY datetime(OrderDateSqliteFormat) DESC";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), "%" + invoiceNo + "%"});
		if (cursor.moveToFirst()) {
			do {
				TransactionCancel transactionCancel = new TransactionCancel();
				transactionCancel.setDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
				transactionCancel.setInvoiceNo(cursor.getString(cursor.getColumnIndex("orderID")));
				transactionCancel.setShopName(cursor.getString(cursor.getColumnIndex("OrderName")));
				list.add(transactionCancel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
		
	}
	
	public List<StoreGroup> getAllStoreGroupList() {
		List<StoreGroup> storeGroups = new ArrayList<StoreGroup>();
		String selectQuery = "SELECT  * FROM StoreGroup";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				StoreGroup _storeGroup = new StoreGroup();
				_storeGroup.setStoreGroupID(cursor.getString(cursor.getColumnIndex("StoreGroupID")));
				_storeGroup.setStoreGroupName(cursor.getString(cursor.getColumnIndex("StoreGroupName")));
				storeGroups.add(_storeGroup);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return storeGroups;
	}
	
	public void addProvinceDistrictToSQLite(List<ProvinceDistrict> provinceDistricts){
	SQLiteDatabase db	= this.getWritableDatabase();
		for(ProvinceDistrict provinceDistrict : provinceDistricts){
			ContentValues valuesProvinceDistrict = new ContentValues();
			valuesProvinceDistrict.put("ProvinceID", provinceDistrict.getProvinceID().trim());
			valuesProvinceDistrict.put("ProvinceName", provinceDistrict.getProvinceName().trim());
			valuesProvinceDistrict.put("DistrictFullString", provinceDistrict.getDistrictFullString().trim());
			valuesProvinceDistrict.put("PostCode", provinceDistrict.getPostCode().trim());
			db.insertWithOnConflict("ProvinceDistrict", null, valuesProvinceDistrict, SQLiteDatabase.CONFLICT_REPLACE);
		}
		updateTableStatus("ProvinceDistrict", "Y");
		db.close();
	}

	public void deleteAllWithdraws(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Withdraws", null, null);
		db.delete("WithdrawsDetail", null, null);
		db.close();
	}
	
	public void deleteAllData(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Products", null, null);
		db.delete("Stocks", null, null);
		db.delete("ProductCatalog", null, null);
		db.delete("Stores", null, null);
		db.delete("StoreTemp", null, null);
		db.delete("StoreGroup", null, null);
		db.delete("StoreArea", null, null);
		db.delete("ProvinceDistrict", null, null);
		db.delete("Orders", null, null);
		db.delete("UpdateStock", null, null);
		db.delete("Unit", null, null);
		db.delete("OrderDetail", null, null);
		db.delete("CancelBill", null, null);
		db.delete("AllTransactions", null, null);
		db.delete("Promotion", null, null);
		db.delete("Promotions", null, null);
		db.delete("Withdraw", null, null);
		db.delete("WithdrawDetail", null, null);
		db.delete("Promotions", null, null);
		db.delete("GiveHeader", null, null);
		db.delete("GiveProduct", null, null);
		db.delete("GiveSave", null, null);
		db.delete("GiveSaveHeader", null, null);
		db.delete("GiveSaveDetail", null, null);
		db.delete("VisitCheck", null, null);

		db.close();
	}
	
	public void deleteAllData2(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("AllTableStatus", null, null);
		db.delete("Products", null, null);
		db.delete("Stocks", null, null);
		db.delete("ProductCatalog", null, null);
		db.delete("Stores", null, null);
		db.delete("StoreTemp", null, null);
		db.delete("StoreGroup", null, null);
		db.delete("StoreArea", null, null);
		db.delete("ProvinceDistrict", null, null);
		db.delete("Orders", null, null);
		db.delete("UpdateStock", null, null);
		db.delete("Unit", null, null);
		db.delete("OrderDetail", null, null);
		db.delete("CancelBill", null, null);
		db.delete("AllTransactions", null, null);
		db.delete("Promotion", null, null);
		db.delete("PromotionCr", null, null);
		db.delete("Withdraw", null, null);
		db.delete("WithdrawDetail", null, null);
		db.delete("ExOrder", null, null);
		db.delete("ExDetail", null, null);
		db.delete("GiveType", null, null);
		db.delete("VisitStoreDetail", null, null);
		db.delete("VisitRoute", null, null);
		db.delete("VisitNotSaleCause", null, null);
		db.delete("VisitSave", null, null);
		db.delete("SaleBC", null, null);
		db.delete("Transfer", null, null);
		db.delete("Transfer_Detail", null, null);
		db.delete("Transfer_Type", null, null);
		db.delete("Transfer_Status", null, null);
		db.delete("SKU", null, null);
		db.delete("LinkUpdateAPK", null, null);
		db.delete("PostCode", null, null);
		db.delete("Withdraws", null, null);
		db.delete("WithdrawsDetail", null, null);
		db.delete("WithdrawsDestination", null, null);
		db.delete("MoneyTransfer", null, null);
		db.delete("RouteSet", null, null);
		db.delete("RouteDetail", null, null);
		db.delete("RouteStore", null, null);
		db.delete("RouteSave", null, null);
		db.delete("RouteSave_NEW", null, null);
		db.delete("RouteName", null, null);
		db.delete("Log", null, null);
		db.delete("ShopType", null, null);
		db.delete("CollectGetValues", null, null);
		db.delete("CollectChangeValues", null, null);
		db.delete("CollectSave", null, null);
		db.delete("CollectSaveDetail", null, null);
		db.delete("Promotions", null, null);
		db.delete("GiveHeader", null, null);
		db.delete("GiveProduct", null, null);
		db.delete("GiveSave", null, null);
		db.delete("GiveSaveHeader", null, null);
		db.delete("GiveSaveDetail", null, null);
		db.delete("VisitCheck", null, null);
		db.delete("OrderPromotion", null, null);
		db.delete("Quota", null, null);
		db.delete("ImageCustomer", null, null);
		db.delete("QRPayReceive", null, null);
		db.delete("ProductOnpack", null, null);

		db.close();
	}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogName(String saleCode, String productCatalogName){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				String sellPrice="0";
				String productQSize="";
				String unitName="";
				String itemCodeID="";
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					productQSize = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					itemCodeID =  curPro.getString(curPro.getColumnIndex("ItemCodeID"));
				}
				if(curPro != null){
					curPro.close();
				}
				
				String[] units = productQSize.trim().split("\\*");
				String[] unitLefts = unitName.trim().split("/");
				List<Integer> qSizeList = computeSplitQSize(units);
				LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
				for(int i = 0; i < units.length; i++){
					unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
				}
				
				AvailableProduct availableProduct = new AvailableProduct();
				availableProduct.setName(cursor.getString(3));
				availableProduct.setPrice(sellPrice);
				availableProduct.setUnitLeft(cursor.getString(4));
				availableProduct.setUnitSizeMap(unitSizeMap);
				availableProduct.setItemCodeID(itemCodeID);
				
				results.add(availableProduct);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	public List<String> getProductQSizeListByProductCatalogName(String saleCode, String productCatalogName){
		List<String> results = new ArrayList<String>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT DISTINCT ProductQSize FROM Products WHERE ItemCodeID = ? ORDER BY ProductQSize", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					do{
						if(!results.contains(curPro.getString(curPro.getColumnIndex("ProductQSize")))){
							results.add(curPro.getString(curPro.getColumnIndex("ProductQSize")));
						}
					}while(curPro.moveToNext());
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
public List<String> getItemWeightListByProductCatalogName(String saleCode, String productCatalogName){
		List<String> results = new ArrayList<String>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? ORDER BY ItemWeight", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
				if(curPro.moveToFirst()){
					do{
						if(!results.contains(curPro.getString(curPro.getColumnIndex("ItemWeight")))){
							results.add(curPro.getString(curPro.getColumnIndex("ItemWeight")));
						}
					}while(curPro.moveToNext());
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}

public List<String> getBrandNameListByProductCatalogName(String saleCode, String productCatalogName){
	List<String> results = new ArrayList<String>();
	String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
	String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
	SQLiteDatabase db = this.getWritableDatabase();
	
	Cursor cursor = db.rawQuery(query, queryArgs);
	if (cursor.moveToFirst()) {
		do {
			Cursor curPro = db.rawQuery("SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID")))});
			if(curPro.moveToFirst()){
				do{
					if(!results.contains(curPro.getString(curPro.getColumnIndex("BrandName")))){
						results.add(curPro.getString(curPro.getColumnIndex("BrandName")));
					}
				}while(curPro.moveToNext());
			}
			if(curPro != null){
				curPro.close();
			}
			
		} while (cursor.moveToNext());
	}
	if (cursor != null) {
		cursor.close();
	}
	return results;
}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndProductQSize(String saleCode, String productCatalogName, String productQSize){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ProductQSize = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					
					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}
					
					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					
					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndItemWeight(String saleCode, String productCatalogName, String itemWeight){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ItemWeight = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					
					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}
					
					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					
					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}
				
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}
	
	//By ItemCodeID
	public LinkedHashMap<String, Integer> getUnitSizeMapFromByCodeID(String itemCodeID){
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(itemCodeID)});
		LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
		if(curPro.moveToFirst()){
			String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
			String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));

			String[] units = productQSize2.trim().split("\\*");
			String[] unitLefts = unitName.trim().split("/");
			List<Integer> qSizeList = computeSplitQSize(units);
			for(int i = 0; i < units.length; i++){
				unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
			}
		}else {
			Log.e("ERROR_DATA_NOT_EXIST", "class: SQLiteDatabastHnalder | method getUnitSizeMapFromByCodeID(...) | Cannot find product by itemCodeID = " + itemCodeID);
		}
		curPro.close();
		db.close();
		return unitSizeMap;
	}

	public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode, String productCatalogName, String brandName, String itemWeight){
		List<AvailableProduct> results = new ArrayList<AvailableProduct>();
		String query = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?"
				+" AND StockRemain > 0";
		String[] queryArgs = new String[]{String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(query, queryArgs);
		if (cursor.moveToFirst()) {
			do {
				Cursor curPro = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?"
						+" AND BrandName = ? AND ItemWeight = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});
				if(curPro.moveToFirst()){
					String sellPrice = curPro.getString(curPro.getColumnIndex("SellPrice"));
					String productQSize2 = curPro.getString(curPro.getColumnIndex("ProductQSize"));
					String unitName = curPro.getString(curPro.getColumnIndex("UnitName"));
					String itemCodeID = curPro.getString(curPro.getColumnIndex("ItemCodeID"));

					String[] units = productQSize2.trim().split("\\*");
					String[] unitLefts = unitName.trim().split("/");
					List<Integer> qSizeList = computeSplitQSize(units);
					LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<String, Integer>();
					for(int i = 0; i < units.length; i++){
						unitSizeMap.put(unitLefts[i].trim().replaceAll("/", ""), qSizeList.get(i));
					}

					AvailableProduct availableProduct = new AvailableProduct();
					availableProduct.setName(cursor.getString(3));
					availableProduct.setPrice(sellPrice);
					availableProduct.setUnitLeft(cursor.getString(4));
					availableProduct.setUnitSizeMap(unitSizeMap);
					availableProduct.setItemCodeID(itemCodeID);

					results.add(availableProduct);
				}
				if(curPro != null){
					curPro.close();
				}

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return results;
	}



	public AvailableProduct getAvailableProductByProductID(String productCatalogName, String itemCodeID) {
		AvailableProduct ap = new AvailableProduct();
		
		String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ItemCodeID = ?";
		
		SQLiteDatabase db = this.getWritableDatabase();
		// null values are bound as the text "null", as they were written into the query before
		Cursor ca = db.rawQuery(selectQuery, new String[]{String.valueOf(productCatalogName), String.valueOf(itemCodeID)});
		if(ca.moveToFirst()){
			do{
				Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID")))});
				if(c.moveToFirst()){
					
					String price = c.getString(c.getColumnIndex("SellPrice"));
					String qSize = c.getString(c.getColumnIndex("ProductQSize"));
					String unit = c.getString(c.getColumnIndex("UnitName"));
					
					String productItemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));

					String[] numberOfUnitString = qSize.trim().split("\\*");
					String[] unitStringLength = unit.trim().split("/");

					
					List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
					
					LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
					
					for(int i=0;i<numberOfUnitString.length;i++){
						map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
					}
					
					ap.setName(ca.getString(3));
					ap.setPrice(price);
					ap.setUnitLeft(ca.getString(4));
					ap.setUnitSizeMap(map);
					ap.setItemCodeID(productItemCodeID);
				}
				if(c!=null){
					c.close();
				}
				
			}while(ca.moveToNext());
		}
		if(ca!=null){
			ca.close();
		}
		
		if(db!=null){
			db.close();
		}
		
		return ap;
	}

	public AvailableProduct getAvailableProductByProductName(String productCatalogName,
			String productName) {
		AvailableProduct ap = new AvailableProduct();
		
		String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductName = ?";
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor ca = db.rawQuery(selectQuery, new String[]{String.valueOf(productCatalogName), String.valueOf(productName)});
		if(ca.moveToFirst()){
			do{
				Cursor c = db.rawQuery("SELECT * FROM Products WHERE ProductName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ProductName")))});
				if(c.moveToFirst()){
					
					String price = c.getString(c.getColumnIndex("SellPrice"));
					String qSize = c.getString(c.getColumnIndex("ProductQSize"));
					String unit = c.getString(c.getColumnIndex("UnitName"));

					String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
					
					String[] numberOfUnitString = qSize.trim().split("\\*");
					String[] unitStringLength = unit.trim().split("/");

					
					List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
					
					LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
					
					for(int i=0;i<numberOfUnitString.length;i++){
						map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
					}
					
					ap.setName(ca.getString(3));
					ap.setPrice(price);
					ap.setUnitLeft(ca.getString(4));
					ap.setUnitSizeMap(map);
					ap.setItemCodeID(itemCodeID);
				}
				if(c!=null){
					c.close();
				}
				
			}while(ca.moveToNext());
		}
		if(ca!=null){
			ca.close();
		}
		
		if(db!=null){
			db.close();
		}
		
		return ap;
	}
	
	
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandName(String productCatalogName, String productCatalogID, String brandName) {
			List<AvailableProduct> productList = new ArrayList<>();
		
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND BrandName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));
						String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						ap.setItemCodeID(itemCodeID);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}
		
		public List<String> getTasteListByProductCatalogNameAndProductQSize(String productCatalogName, String productCatalogID, String productQSize){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND ProductQSize = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}

		public List<String> getTasteListByProductCatalogNameAndItemWeight(String productCatalogName, String productCatalogID, String itemWeight){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND ItemWeight = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}

		
		public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight(String productCatalogName, String productCatalogID, String brandName, String itemWeight){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? AND BrandName = ? AND ItemWeight = ? ORDER BY FlavorName", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("FlavorName")))){
								productList.add(c.getString(c.getColumnIndex("FlavorName")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}
		
		
		public List<String> getSizeListByProductCatalogNameAndBrandName(String productCatalogName, String productCatalogID, String brandName){
			List<String> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
			
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? AND BrandName = ? ORDER BY ItemWeight", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});
					if(c.moveToFirst()){
						
						do{
							if(!productList.contains(c.getString(c.getColumnIndex("ItemWeight")))){
								productList.add(c.getString(c.getColumnIndex("ItemWeight")));
							}
						}while(c.moveToNext());
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			
			if(ca!=null){
				ca.close();
			}
			
			return productList;
		}
		
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndProductQSizeAndFlavorName(String productCatalogName, String productCatalogID, String productQSize, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ProductQSize = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(productQSize), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));

						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}

		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndItemWeightAndFlavorName(String productCatalogName, String productCatalogID, String itemWeight, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ?";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND ItemWeight = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(itemWeight), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));

						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}

		
		
		public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String productCatalogName, String productCatalogID, String brandName, String itemWeight, String flavorName) {
			List<AvailableProduct> productList = new ArrayList<>();
			
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductCatalog = ? AND StockRemain > 0";
			String[] selectArgs = new String[]{String.valueOf(productCatalogName), String.valueOf(getProductCatalogIDByCatalogName(productCatalogID))};
					
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor ca = db.rawQuery(selectQuery, selectArgs);
			if(ca.moveToFirst()){
				do{
										
					Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND BrandName = ? AND ItemWeight = ? AND FlavorName = ?", new String[]{String.valueOf(ca.getString(ca.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight), String.valueOf(flavorName)});
					if(c.moveToFirst()){
						
						String price = c.getString(c.getColumnIndex("SellPrice"));
						String qSize = c.getString(c.getColumnIndex("ProductQSize"));
						String unit = c.getString(c.getColumnIndex("UnitName"));
						String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));
						
						String[] numberOfUnitString = qSize.trim().split("\\*");
						String[] unitStringLength = unit.trim().split("/");

						
						List<Integer> splitQSize = this.computeSplitQSize(numberOfUnitString);
						
						LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
						
						for(int i=0;i<numberOfUnitString.length;i++){
							map.put(unitStringLength[i].trim().replaceAll("/", ""), splitQSize.get(i));
						}
						
						AvailableProduct ap = new AvailableProduct();
						
						ap.setName(ca.getString(3));
						ap.setPrice(price);
						ap.setUnitLeft(ca.getString(4));
						ap.setUnitSizeMap(map);
						ap.setItemCodeID(itemCodeID);
						
						productList.add(ap);
					}
					if(c!=null){
						c.close();
					}
					
				}while(ca.moveToNext());
			}
			if(ca!=null){
				ca.close();
			}
			
			
			
			return productList;
		}
		
		// for each level, the product of all the sizes after it
		private List<Integer> computeSplitQSize(String[] strings) {
			List<Integer> l = new ArrayList<>();
			
			int j=1;
			int i = 0;
			
			for(i=0;i<strings.length;i++){
				j = 1;
				for(int k=i+1;k<strings.length;k++){
					j *= Integer.parseInt(strings[k]);
				}
				l.add(j);

			}
			
			return l;
		}
		
		

		public Stock getAStockBySaleCodeAndProductName(String saleCode, String productName) {
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ProductName = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), String.valueOf(productName)});
			
			Stock s = new Stock();
			
			if(c.moveToFirst()){
				do{
					
					s.setProductID(c.getString(0));
					s.setSaleCode(c.getString(1));
					s.setProductCatalog(c.getString(2));
					s.setProductName(c.getString(3));
					s.setStkRemain(c.getString(4));
					s.setStkTotal(c.getString(5));
					
				}while(c.moveToNext());
			}
			if(c!=null){
				c.close();
			}
			
			db.close();
			
			return s;
		}

		public Stock getAStockBySaleCodeAndItemCodeID(String saleCode, String itemCodeID) {
			String selectQuery = "SELECT * FROM Stocks WHERE SaleCode = ? AND ItemCodeID = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode), String.valueOf(itemCodeID)});
			
			Stock s = new Stock();
			
			if(c.moveToFirst()){
				do{
					
					s.setProductID(c.getString(0));
					s.setSaleCode(c.getString(1));
					s.setProductCatalog(c.getString(2));
					s.setProductName(c.getString(3));
					s.setStkRemain(c.getString(4));
					s.setStkTotal(c.getString(5));
					
				}while(c.moveToNext());
			}
			if(c!=null){
				c.close();
			}
			
			db.close();
			
			return s;
		}

		public List<String> getAllProvinceNames() {
			List<String> provinceNames = new ArrayList<>();
			
			String selectQuery = "SELECT DISTINCT p.ProvinceName FROM ProvinceDistrict p INNER JOIN Stores s  ON TRIM(p.ProvinceName) = TRIM(s.StoreProvince)";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					provinceNames.add(c.getString(c.getColumnIndex("ProvinceName")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return provinceNames;
		}
		
		public List<String> getAllShopType() {
			List<String> shopTypeDescriptions = new ArrayList<>();
			
			String selectQuery = "SELECT ShopTypeDes FROM ShopType";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					shopTypeDescriptions.add(c.getString(c.getColumnIndex("ShopTypeDes")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return shopTypeDescriptions;
		}

		public List<String> getAllRouteName() {
			List<String> routes = new ArrayList<>();
			
			String selectQuery = "SELECT RouteName FROM RouteDetail";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			
			if(c.moveToFirst()){
				do{
					routes.add(c.getString(c.getColumnIndex("RouteName")));
				}while(c.moveToNext());
			}
			
			if(c!=null){
				c.close();
			}
			
			return routes;
		}

		public ProvinceDistrict getProvinceDistrictByProvinceName(String provinceName) {
			ProvinceDistrict pd = new ProvinceDistrict();
			
			String selectQuery = "SELECT  * FROM ProvinceDistrict WHERE ProvinceName = ?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(provinceName)});
			if(c.moveToFirst()){
				pd.setProvinceID(c.getString(c.getColumnIndex("ProvinceID")));
				pd.setProvinceName(c.getString(c.getColumnIndex("ProvinceName")));
				pd.setDistrictFullString(c.getString(c.getColumnIndex("DistrictFullString")));
				pd.setPostCode(c.getString(c.getColumnIndex("PostCode")));
			}
			if(c!=null){
				c.close();
			}
			return pd;
		}

		public void updateDecreaseStock(String saleCode, String productName, String decreaUnit) {
			
			Stock s = this.getAStockBySaleCodeAndProductName(saleCode, productName);
			
			int remainStock = Integer.parseInt(s.getStkRemain()) - Integer.parseInt(decreaUnit);
			
			String updateQuery = "UPDATE Stocks SET StockRemain=? WHERE SaleCode=? AND ProductName=?";
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL(updateQuery, new Object[]{String.valueOf(remainStock), String.valueOf(saleCode), String.valueOf(productName)});
		}

		public void updateSyncStoreTemp() {
			String updateQuery = "UPDATE StoreTemp SET Sync = 'Yes'";
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL(updateQuery);
		}



    public void updateSyncStoreTemp2(String tempStoreID) {
        String sql = "UPDATE StoreTemp SET Sync = 'Yes' WHERE TempStoreID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql, new Object[]{tempStoreID});
    }

    public void updateSyncImageCustomer(String IMG_ID, String IMG_DATE, String CUS_ID) {
        String sql = "UPDATE ImageCustomer SET SYNC = 'Y' WHERE IMG_ID = ? AND IMG_DATE = ? AND CUS_CODE = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql, new Object[]{IMG_ID, IMG_DATE, CUS_ID});
    }

    public void updateDecreaseStockByItemCodeID(String saleCode, String itemCodeID, String quantity) {
        Log.e("echo", "Cut STK : " + itemCodeID + " | " + quantity);

        Stock aExistStock = getAStockBySaleCodeAndItemCodeID(saleCode, itemCodeID);
        if (null != aExistStock.getStkRemain()) {
            int stkRemainStock = Integer.parseInt(aExistStock.getStkRemain());
            int qtyStock = Integer.parseInt(quantity);

            // Remaining stock never goes below zero
            int newCalculateQty = stkRemainStock - qtyStock;
            if (newCalculateQty < 0) {
                newCalculateQty = 0;
            }
            String sql = "UPDATE Stocks " +
                    "SET StockRemain=?" +
                    " WHERE SaleCode=?" +
                    " AND ItemCodeID=?";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sql, new Object[]{String.valueOf(newCalculateQty), saleCode, itemCodeID});
        }
    }

    public List<Promotion> getPromotionListOnlyFreeItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ของแถม'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getFixFreeItem(String FreeItemCode) {
        String Description = null;
        String FreeID = null;
        String PromotionName = null;
        String QuantityBuy = null;
        String QuantityFree = null;
        String ItemCodeBuy = null;
        String ItemCodeFree = null;
        String UnitCodeBuy = null;
        String UnitCodeFree = null;
        String ItemCodeBuyName = null;
        String ItemCodeFreeName = null;
        String UnitCodeBuyName = null;
        String UnitCodeFreeName = null;
        String CatalogNameOrFlavorName = null;

        // Only this item code has a fixed free item; any other code yields a row of 'null' values
        if (FreeItemCode.equals("10010101019")) {
            Description = "ของแถม ผงปรุงรส รสหมู ตราฟ้าไทย 1200 ก. 1*6 แถมจานกระเบื้อง";
            FreeID = "F01";
            PromotionName = "ของแถมไม่ On pack F01";
            QuantityBuy = "1";
            QuantityFree = "1";
            ItemCodeBuy = "600102013";
            ItemCodeFree = "600102013";
            UnitCodeBuy = "0006";
            UnitCodeFree = "0006";
            ItemCodeBuyName = "จานลึกฟ้าไทย 8\" ติดลาย";
            ItemCodeFreeName = "จานลึกฟ้าไทย 8\" ติดลาย";
            UnitCodeBuyName = "ใบ";
            UnitCodeFreeName = "ใบ";
            CatalogNameOrFlavorName = "พรีเมี่ยม";
        }

        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT " +
                "'" + Description + "'" + " AS Description, " +
                "'" + FreeID + "'" + " AS FreeID, " +
                "'" + PromotionName + "'" + " AS PromotionName, " +
                "'" + QuantityBuy + "'" + " AS QuantityBuy, " +
                "'" + QuantityFree + "'" + " AS QuantityFree, " +
                " '' AS Discount, " +
                " 'ของแถม'" + " AS FreeType, " +
                " '' AS IsBundle, " +
                "'" + ItemCodeBuy + "'" + " AS ItemCodeBuy, " +
                "'" + ItemCodeFree + "'" + " AS ItemCodeFree, " +
                " '' AS PriceBuy, " +
                " '' AS ProductCatalogGroupBuy, " +
                " '' AS ProductFlavorGroupBuy, " +
                "'" + UnitCodeBuy + "'" + " AS UnitCodeBuy, " +
                "'" + UnitCodeFree + "'" + " AS UnitCodeFree, " +
                "'" + ItemCodeBuyName + "'" + " AS ItemCodeBuyName, " +
                "'" + ItemCodeFreeName + "'" + " AS ItemCodeFreeName, " +
                "'" + UnitCodeBuyName + "'" + " AS UnitCodeBuyName, " +
                "'" + UnitCodeFreeName + "'" + " AS UnitCodeFreeName, " +
                "'" + CatalogNameOrFlavorName + "'" + " AS CatalogNameOrFlavorName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListOnlyFreeItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ของแถม'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListOnlyDiscountItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ส่วนลด'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListOnlyDiscountItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ส่วนลด'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    private Promotion buildPromotionFromCursor(Cursor cursor) {
        Promotion promotion = new Promotion();

        promotion.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
        promotion.setFreeID(cursor.getString(cursor.getColumnIndex("FreeID")));
        promotion.setPromotionName(cursor.getString(cursor.getColumnIndex("PromotionName")));
        promotion.setQuantityBuy(cursor.getString(cursor.getColumnIndex("QuantityBuy")));
        promotion.setQuantityFree(cursor.getString(cursor.getColumnIndex("QuantityFree")));
        promotion.setDiscount(cursor.getString(cursor.getColumnIndex("Discount")));
        promotion.setFreetype(cursor.getString(cursor.getColumnIndex("FreeType")));
        promotion.setIsBundle(cursor.getString(cursor.getColumnIndex("IsBundle")));
        promotion.setItemCodeBuy(cursor.getString(cursor.getColumnIndex("ItemCodeBuy")));
        promotion.setItemCodeFree(cursor.getString(cursor.getColumnIndex("ItemCodeFree")));
        promotion.setPriceBuy(cursor.getString(cursor.getColumnIndex("PriceBuy")));
        promotion.setProductCatalogGroupBuy(cursor.getString(cursor.getColumnIndex("ProductCatalogGroupBuy")));
        promotion.setProductFlavorGroupBuy(cursor.getString(cursor.getColumnIndex("ProductFlavorGroupBuy")));
        promotion.setUnitCodeBuy(cursor.getString(cursor.getColumnIndex("UnitCodeBuy")));
        promotion.setUnitCodeFree(cursor.getString(cursor.getColumnIndex("UnitCodeFree")));
        promotion.setItemCodeBuyName(cursor.getString(cursor.getColumnIndex("ItemCodeBuyName")));
        promotion.setItemCodeFreeName(cursor.getString(cursor.getColumnIndex("ItemCodeFreeName")));
        promotion.setUnitCodeBuyName(cursor.getString(cursor.getColumnIndex("UnitCodeBuyName")));
        promotion.setUnitCodeFreeName(cursor.getString(cursor.getColumnIndex("UnitCodeFreeName")));
        promotion.setCatalogNameOrFlavorName(cursor.getString(cursor.getColumnIndex("CatalogNameOrFlavorName")));

        return promotion;
    }

    private Store buildStoreFromCursor(Cursor cursor) {
        Store store = new Store();

        store.setAdminLogin(cursor.getString(cursor.getColumnIndex("Admin_Login")));
        store.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
        store.setStoreAbout(cursor.getString(cursor.getColumnIndex("StoreAbout")));
        store.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
        store.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
        store.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
        store.setStoreDateUpdate(cursor.getString(cursor.getColumnIndex("StoreDateUpdate")));
        store.setStoreDebtor(cursor.getString(cursor.getColumnIndex("StoreDebtor")));
        store.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
        store.setStoreEnable(cursor.getString(cursor.getColumnIndex("StoreEnable")));
        store.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
        store.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
        store.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
        store.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
        store.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
        store.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
        store.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
        store.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
        store.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
        store.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
        store.setStore_s(cursor.getString(cursor.getColumnIndex("Store_s")));
        store.setStoreTopProductsStr(cursor.getString(cursor.getColumnIndex("TopProductsStr")));
        store.setStoreTotalAmount(cursor.getString(cursor.getColumnIndex("TotalAmount")));
        store.setStoreTaxID(cursor.getString(cursor.getColumnIndex("storeTaxID")));
        return store;
    }

    private WithdrawRequest buildWithDrawFromCursor(Cursor cursor) {
        WithdrawRequest withDrawNote = new WithdrawRequest();
        withDrawNote.setSaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
        withDrawNote.setDeliveryDate(cursor.getString(cursor.getColumnIndex("deliveryDate")));
        withDrawNote.setDeliveryPlace(cursor.getString(cursor.getColumnIndex("deliveryPlace")));
        withDrawNote.setRequestNote(cursor.getString(cursor.getColumnIndex("deliveryNote")));
        try {
            // RQ_DATE holds epoch milliseconds as text
            Date date = new Date();
            date.setTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("RQ_DATE"))));
            withDrawNote.setRequestDate(simpleDateFormat.format(date));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        withDrawNote.setRequestNo(cursor.getString(cursor.getColumnIndex("RQ_NO")));
        withDrawNote.setRequestStatus(cursor.getString(cursor.getColumnIndex("RQ_status")));
        withDrawNote.setIsSendToService(cursor.getString(cursor.getColumnIndex("isSendToService")));
        return withDrawNote;
    }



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


	public void addExDetailListToSQLite(List<ExDetail> articleDetailList,
										Context context) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("ListPrice", articleDetail.getListPrice());

			if (articleDetail.getProduct_Status().equals("2")) {
				insertValues.put("RealQty", articleDetail.getQty());
				insertValues.put("Qty", articleDetail.getQty());
			} else {
				// Qty is stored converted to the smallest unit, RealQty keeps the entered amount
				String UnitQSize = articleDetail.getUnitQSize();
				String AllUnitCode = articleDetail.getAllUnitCode();
				GenUnitToSmall2 genunit = new GenUnitToSmall2(context);
				String InsertQty = genunit.getSmallQty(articleDetail.getQty(), articleDetail.getUnitCode(), UnitQSize, AllUnitCode);
				insertValues.put("RealQty", articleDetail.getQty());
				insertValues.put("Qty", InsertQty);
			}

			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		database.close();
	}

	public void addExDetailListToSQLite2(List<ExDetail> articleDetailList) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("RealQty", articleDetail.getRealQty());
			insertValues.put("Qty", articleDetail.getQty());
			insertValues.put("ListPrice", articleDetail.getListPrice());
			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		database.close();
	}

	public void INSERT_addExDetailListToSQLite2(List<ExDetail> articleDetailList) {
		SQLiteDatabase database = this.getWritableDatabase();

		for (ExDetail articleDetail : articleDetailList) {
			ContentValues insertValues = new ContentValues();
			insertValues.put("Seq", articleDetail.getSeq());
			insertValues.put("ExNO", articleDetail.getExNO());
			insertValues.put("ItemCodeID", articleDetail.getItemCodeID());
			insertValues.put("UnitCode", articleDetail.getUnitCode());
			insertValues.put("Product_Status", articleDetail.getProduct_Status());
			insertValues.put("LOT", articleDetail.getLot());
			insertValues.put("RealQty", articleDetail.getRealQty());
			insertValues.put("Qty", articleDetail.getQty());
			insertValues.put("ListPrice", articleDetail.getListPrice());
			database.insertWithOnConflict("ExDetail", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		}//foreach
		updateTableStatus("ExDetail", "Y");
		database.close();
	}

	public int getVisitSaveSyncNoCount(String saleCode){
		int SyncNoCount = 0;

		String query = "SELECT * FROM VisitSave WHERE SaleCode = ? AND Sync = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(saleCode)});
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getRouteModeSyncNoCount(){
		int SyncNoCount = 0;

		String query = "SELECT * FROM RouteSave WHERE Sync = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getRouteSaveSyncNoCount() {
		int SyncNoCount = 0;
		String query = "SELECT * FROM RouteSave_NEW WHERE SYNC = 'No'";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount = cursor.getCount();

		if (cursor != null) {
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getCollectSyncNoCount() {
		int SyncNoCount = 0;

		String query = "SELECT * FROM CollectSave WHERE SYNC = 'NO'";

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		SyncNoCount= cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getGiveSaveSyncNoCount() {
		String query = "SELECT * FROM GiveSave WHERE GIVE_SYNC = 'NO'";

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		int  SyncNoCount = cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public int getExOrderSyncNoCount(String exNo){
		String query = "";
		String[] args = null;
		int SyncNoCount = 0;

		// "-" counts unsynced orders of every ExNO
		if(!exNo.equals("-")){
			query = "SELECT * FROM ExOrder WHERE Sync = 'No' "
					+ " AND ExNO = ? ";
			args = new String[]{exNo};
		} else{
			query = "SELECT * FROM ExOrder WHERE Sync = 'No' ";
		}

		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, args);
		SyncNoCount= cursor.getCount();

		if (cursor != null){
			cursor.close();
		}
		database.close();

		return SyncNoCount;
	}

	public void stockCutRemain(String ItemCodeID, String Qty, String SaleCode){

		String queryForCheck = "SELECT COUNT(ItemCodeID) From Stocks WHERE ItemCodeID = ? AND SaleCode = ?";

		SQLiteDatabase sqliteDatabaseColumn = this.getWritableDatabase();

		Cursor cursorColumn = sqliteDatabaseColumn.rawQuery(queryForCheck,
				new String[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
		cursorColumn.moveToFirst();
		if (Integer.parseInt(cursorColumn.getString(0)) > 0) {

			String query = "UPDATE Stocks SET StockRemain = StockRemain - ?"
					+ " WHERE ItemCodeID = ? AND SaleCode = ?";

			SQLiteDatabase database = this.getReadableDatabase();
			database.execSQL(query, new Object[]{Qty, String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
			database.close();
		} else {
			Log.e("echo", ItemCodeID + " IS EMPTY IN STOCK...");
		}
	}

	public void stockPlusRemain(String ItemCodeID, String Qty, String SaleCode) {
		String queryForCheck = "SELECT COUNT(ItemCodeID) From Stocks WHERE ItemCodeID = ? AND SaleCode = ?";

		SQLiteDatabase sqliteDatabaseColumn = this.getWritableDatabase();

		Cursor cursorColumn = sqliteDatabaseColumn.rawQuery(queryForCheck,
				new String[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
		cursorColumn.moveToFirst();
		if (Integer.parseInt(cursorColumn.getString(0)) > 0) {
			String query = "UPDATE Stocks SET StockRemain = StockRemain + ?"
					+ " WHERE ItemCodeID = ? AND SaleCode = ?";
			SQLiteDatabase database = this.getReadableDatabase();
			database.execSQL(query, new Object[]{Qty, String.valueOf(ItemCodeID), String.valueOf(SaleCode)});
			database.close();

		} else {
			// no stock row yet for this item and sale code
			stockAddRemain(ItemCodeID, Qty, SaleCode);
		}
	}

	public void stockAddRemain(String ItemCodeID, String Qty, String SaleCode) {

		String query = "INSERT INTO Stocks (ItemCodeID, SaleCode, ProductCatalog, ProductName, StockRemain, StockTotal)"
				+ " VALUES (?, ?, "
				+ "(SELECT CatalogID FROM Products WHERE ItemCodeID = ?), "
				+ "(SELECT ProductName FROM Products WHERE ItemCodeID = ?), ?, '0')";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query, new Object[]{String.valueOf(ItemCodeID), String.valueOf(SaleCode),
				String.valueOf(ItemCodeID), String.valueOf(ItemCodeID), String.valueOf(Qty)});
		database.close();
	}

	public void updateExOrderSync(){
		String query = "";
		query = "UPDATE ExOrder SET Sync = 'Yes'";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query);
		database.close();
	}

	public void updateExOrderStatus(
			String ExNO,
			String Status,
			String Sync,
			String GiveType
	)
	{
		String query = "";
		List<Object> args = new ArrayList<Object>();

		query = "UPDATE ExOrder SET "
				+ " Status = ? "
				+ ", Sync = ? ";
		args.add(String.valueOf(Status));
		args.add(String.valueOf(Sync));

		// "-" leaves GiveType unchanged
		if (!GiveType.equals("-")) {
			query += " , GiveType = ? ";
			args.add(GiveType);
		}

		query += " WHERE ExNO = ? ";
		args.add(String.valueOf(ExNO));

		SQLiteDatabase database = this.getReadableDatabase();

		database.execSQL(query, args.toArray());
		database.close();
	}

	public void updateCollectSync() {
		String query = "";
		query = "UPDATE CollectSave SET SYNC = 'YES'";
		SQLiteDatabase database = this.getReadableDatabase();
		database.execSQL(query);
		database.close();

	}

	public int getCountGive_ExDateFromGiveOrder(String ExDate) {

		int counter = 0;

		String query = "SELECT COUNT(*) FROM ExOrder" +
				" WHERE SUBSTR(ExNO,3,4)" +
				" = ?";

		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		Cursor cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(ExDate)});

		cursor.moveToFirst();
		counter = cursor.getInt(0);

		if(cursor != null){
			cursor.close();
		}

		return counter;
	}

	public void updateCancelExOrder(String ExNO, String GiveType, String Remark) {

		String query = "UPDATE ExOrder SET "
				+ "GiveType = ?"
				+ ", Remark = Remark||' /ยกเลิกราย"
				+ "การเพราะ "
				+"'||?"
				+ ",  Status = 'ยกเลิก'"
				+ ",  Sync = 'No'"
				+ " WHERE ExNO = ?";

		SQLiteDatabase database = this.getReadableDatabase();

		database.execSQL(query, new Object[]{String.valueOf(GiveType), String.valueOf(Remark), String.valueOf(ExNO)});

		CancelLog(ExNO);
		database.close();

	}

	public List<ExOrder> getAllExOrderBetweenDate(String SaleCode, String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT * FROM ExOrder WHERE "
				+ "SQLiteDateForm BETWEEN ? AND ? AND "
				+ "SaleCode = ? AND "
				+ "GiveType != '99' AND "
				+ "ExType = 'แจกรายการ/แลกซอง'";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));
		args.add(String.valueOf(SaleCode));
		if(ExNO.trim().length() != 0) {
			query = query + " AND ExNO LIKE ?";
			args.add("%" + ExNO + "%");
		}
		if (StoreName.trim().length() != 0) {
			query = query  + " AND StoreName LIKE ?";
			args.add("%" + StoreName + "%");
		}
		query += " ORDER BY SQLiteDateForm DESC";

		Log.e("echo", query);

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(0));
				exorderobj.setExNO(cursor.getString(1));
				exorderobj.setExDate(cursor.getString(2));
				exorderobj.setStoreID(cursor.getString(3));
				exorderobj.setStoreName(cursor.getString(4));
				exorderobj.setStoreAddress(cursor.getString(5));
				exorderobj.setStoreTel(cursor.getString(6));
				exorderobj.setGiveType(cursor.getString(7));
				exorderobj.setRemark(cursor.getString(8));
				exorderobj.setSaleCode(cursor.getString(9));
				exorderobj.setPriceDifference(cursor.getString(10));
				exorderobj.setSqliteDateForm(cursor.getString(11));
				exorderobj.setSync(cursor.getString(12));
				exorderobj.setCN_NO(cursor.getString(13));
				exorderobj.setStatus(cursor.getString(14));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public List<ExOrder> changeAllExOrderBetweenDate(String SaleCode, String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT * FROM ExOrder WHERE "
				+ "SQLiteDateForm BETWEEN ? AND ? AND "
				+ "SaleCode = ? AND "
				+ "GiveType != '99' AND "
				+ "ExType = 'ร้านค้าเปลี่ยนสินค้า'";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));
		args.add(String.valueOf(SaleCode));
		if(ExNO.trim().length() != 0) {
			query = query + " AND ExNO LIKE ?";
			args.add("%" + ExNO + "%");
		}
		if (StoreName.trim().length() != 0) {
			query = query  + " AND StoreName LIKE ?";
			args.add("%" + StoreName + "%");
		}
		query += " ORDER BY SQLiteDateForm DESC";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(0));
				exorderobj.setExNO(cursor.getString(1));
				exorderobj.setExDate(cursor.getString(2));
				exorderobj.setStoreID(cursor.getString(3));
				exorderobj.setStoreName(cursor.getString(4));
				exorderobj.setStoreAddress(cursor.getString(5));
				exorderobj.setStoreTel(cursor.getString(6));
				exorderobj.setGiveType(cursor.getString(7));
				exorderobj.setRemark(cursor.getString(8));
				exorderobj.setSaleCode(cursor.getString(9));
				exorderobj.setPriceDifference(cursor.getString(10));
				exorderobj.setSqliteDateForm(cursor.getString(11));
				exorderobj.setSync(cursor.getString(12));
				exorderobj.setCN_NO(cursor.getString(13));
				exorderobj.setStatus(cursor.getString(14));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public List<ExOrder> changeAllExOrderBetweenDate2(String Status, String Sync,String StartSQLDate, String EndSQLDate, String ExNO, String StoreName){
		List<ExOrder> ExOrderList = new ArrayList<ExOrder>();
		List<String> args = new ArrayList<String>();

		String query = "SELECT "
				+ " ExType, ExNO, ExDate, StoreID, StoreName, StoreAddress, StoreTel, GiveType,"
				+ " Remark, SaleCode, PriceDifference, SQLiteDateForm, Sync, CN_NO, Status "
				+ " FROM ExOrder WHERE ("
				+ "SQLiteDateForm BETWEEN ?"
				+ " AND ?) "
				+ " AND ExType = 'ร้านค้าเปลี่ยนสินค้า' ";
		args.add(String.valueOf(StartSQLDate));
		args.add(String.valueOf(EndSQLDate));

		// "-" disables the matching filter
		if(!ExNO.trim().equals("-")) {
			query = query  + " AND ExNO LIKE ? ";
			args.add("%" + ExNO + "%");
		}

		if (!StoreName.trim().equals("-")) {
			query = query + " AND StoreName LIKE ? ";
			args.add("%" + StoreName + "%");
		}

		if(!Status.trim().equals("-")){
			query = query + " AND Status = ? ";
			args.add(Status);
		}

		if(!Sync.trim().equals("-")){
			query = query + " AND Sync = ? ";
			args.add(Sync);
		}

		query += " ORDER BY SQLiteDateForm DESC";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

		if(cursor.moveToFirst()) {
			do{
				ExOrder exorderobj = new ExOrder();
				exorderobj.setExType(cursor.getString(cursor.getColumnIndex("ExType")));
				exorderobj.setExNO(cursor.getString(cursor.getColumnIndex("ExNO")));
				exorderobj.setExDate(cursor.getString(cursor.getColumnIndex("ExDate")));
				exorderobj.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
				exorderobj.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
				exorderobj.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
				exorderobj.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
				exorderobj.setGiveType(cursor.getString(cursor.getColumnIndex("GiveType")));
				exorderobj.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
				exorderobj.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
				exorderobj.setPriceDifference(cursor.getString(cursor.getColumnIndex("PriceDifference")));
				exorderobj.setSqliteDateForm(cursor.getString(cursor.getColumnIndex("SQLiteDateForm")));
				exorderobj.setSync(cursor.getString(cursor.getColumnIndex("Sync")));
				exorderobj.setCN_NO(cursor.getString(cursor.getColumnIndex("CN_NO")));
				exorderobj.setStatus(cursor.getString(cursor.getColumnIndex("Status")));

				ExOrderList.add(exorderobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExOrderList;
	}

	public String getGiveType(String GiveTypeID) {

		String GiveName = "";

		String query = "SELECT TypeName"
				+ " FROM GiveType"
				+ " WHERE TypeID"
				+ " = ?";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(GiveTypeID)});
		Log.e("echo", "Give\n" + query);

		cursor.moveToFirst();
		GiveName = cursor.getString(0);

		if(cursor != null) {
			cursor.close();
		}

		return GiveName;
	}

	public List<ExDetailJoinProduct> getExDetailJoinProduct(String ExNo){

		List<ExDetailJoinProduct> ExDetailObjJoinList = new ArrayList<ExDetailJoinProduct>();

		String query = "";

		query = "SELECT g.ExNO"
				+ ", (SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO)"
				+ ", g.Seq, p.ItemCodeID, p.ProductName, g.Qty, g.RealQty"
				+ ", (SELECT u.UnitName FROM Unit u INNER JOIN ExDetail f ON u.UnitCode = f.UnitCode"
				+ " WHERE g.UnitCode = f.UnitCode)"
				+ ", g.UnitCode"
				+ ",  p.SellPrice"
				+ ",  p.UnitName"
				+ " FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID"
				+ " WHERE g.ExNO = ?";
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ExNo)});
		if(cursor.moveToFirst()){
			do{
				ExDetailJoinProduct exdetailobj = new ExDetailJoinProduct();
				exdetailobj.setExNO(cursor.getString(0));
				exdetailobj.setExDate(cursor.getString(1));
				exdetailobj.setSeq(cursor.getString(2));
				exdetailobj.setItemCodeID(cursor.getString(3));
				exdetailobj.setProductName(cursor.getString(4));
				exdetailobj.setQty(cursor.getString(5));
				exdetailobj.setRealQty(cursor.getString(6));
				exdetailobj.setUnit(cursor.getString(7));
				exdetailobj.setUnitCode(cursor.getString(8));
				exdetailobj.setPrice(cursor.getString(9));
				exdetailobj.setUnitname(cursor.getString(10));

				ExDetailObjJoinList.add(exdetailobj);
			}while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null){
			cursor.close();
		}

		return ExDetailObjJoinList;
	}

	public List<ExDetailJoinProduct> ExDetailJoinProductGet(String ExNo){

		List<ExDetailJoinProduct> ExDetailObjJoinList = new ArrayList<ExDetailJoinProduct>();

		String query = "";

		query = "SELECT g.ExNO"
				+ ", (SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO)"
				+ ", g.Seq, p.ItemCodeID, p.ProductName, g.Qty, g.RealQty"
				+ ", (SELECT u.UnitName FROM Unit u INNER JOIN ExDetail f ON u.UnitCode = f.UnitCode"
				+ " WHERE g.UnitCode = f.UnitCode)"
				+ ", g.UnitCode"
				+ ", g.Product_Status" // 9
				+ ", g.LOT"

				//////////////////// ExOrder table //////////////////
				+ ", (SELECT n.PriceDifference FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"
				+ ", (SELECT n.StoreID FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreID"
				+ ", (SELECT n.StoreName FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreName"
				+ ", (SELECT n.StoreAddress FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreAddress"
				+ ", (SELECT n.StoreTel FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"
				+ ", (SELECT n.SQLiteDateForm FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO)"

				+ ",  p.PRICE3"
				+ ",  p.UnitName"

				+ " FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID"
				+ " WHERE g.ExNO = ?"
				+ " AND g.Product_Status != '2'";

		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ExNo)});

		if(cursor.moveToFirst()){
			do{
				ExDetailJoinProduct exdetailobj = new ExDetailJoinProduct();
				exdetailobj.setExNO(cursor.getString(0));
				exdetailobj.setExDate(cursor.getString(1));
				exdetailobj.setSeq(cursor.getString(2));
				exdetailobj.setItemCodeID(cursor.getString(3));
				exdetailobj.setProductName(cursor.getString(4));
				exdetailobj.setQty(cursor.getString(5));
				exdetailobj.setRealQty(cursor.getString(6));
				exdetailobj.setUnit(cursor.getString(7));
				exdetailobj.setUnitCode(cursor.getString(8));
				exdetailobj.setProduct_Status(cursor.getString(9));
				exdetailobj.setLot(cursor.getString(10));
				exdetailobj.setPriceDifference(cursor.getString(11));
				exdetailobj.setStoreName(cursor.getString(13));
				exdetailobj.setStoreAddress(cursor.getString(14));
				exdetailobj.setPrice(cursor.getString(17));
				exdetailobj.setUnitname(cursor.getString(18));

				ExDetailObjJoinList.add(exdetailobj);
			} while (cursor.moveToNext());
		}
		cursor.moveToFirst();

		if(cursor != null) {
			cursor.close();
		}

		return ExDetailObjJoinList;
	}



    public List<ExDetailJoinProduct> ExDetailJoinProductChange(String ExNo) {
        List<ExDetailJoinProduct> ListExDetailJoinProduct = new ArrayList<ExDetailJoinProduct>();

        String selectQuery = "SELECT "
                + "g.ExNO, "
                + "(SELECT q.ExDate FROM ExOrder q WHERE q.ExNO = g.ExNO), "
                + "g.Seq, "
                + "p.ItemCodeID, "
                + "p.ProductName, "
                + "g.Qty, "
                + "g.RealQty, "
                + "(SELECT u.UnitName FROM Unit u WHERE u.UnitCode = g.UnitCode), "
                + "g.UnitCode, "
                + "g.Product_Status, "
                + "g.LOT, "
                + "(SELECT n.PriceDifference FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.StoreID FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreID, "
                + "(SELECT n.StoreName FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreName, "
                + "(SELECT n.StoreAddress FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreAddress, "
                + "(SELECT n.StoreTel FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.SQLiteDateForm FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + " p.PRICE4, "
                + " p.UnitName, "
                + " (SELECT z.CN_NO FROM ExOrder z WHERE z.ExNO = g.ExNO)"
                + " FROM"
                + " ExDetail g"
                + " INNER JOIN"
                + " Products p"
                + " ON"
                + " p.ItemCodeID = g.ItemCodeID"
                + " WHERE"
                + " g.ExNO = ?"
                + " AND"
                + " g.Product_Status = '2'";
        Log.e("echo", selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});
        if (cursor.moveToFirst()) {
            do {
                ExDetailJoinProduct changExDetailJoinProduct = new ExDetailJoinProduct();
                changExDetailJoinProduct.setExNO(cursor.getString(0));
                changExDetailJoinProduct.setExDate(cursor.getString(1));
                changExDetailJoinProduct.setSeq(cursor.getString(2));
                changExDetailJoinProduct.setItemCodeID(cursor.getString(3));
                changExDetailJoinProduct.setProductName(cursor.getString(4));
                changExDetailJoinProduct.setQty(cursor.getString(5));
                changExDetailJoinProduct.setRealQty(cursor.getString(6));
                changExDetailJoinProduct.setUnit(cursor.getString(7));
                changExDetailJoinProduct.setUnitCode(cursor.getString(8));
                changExDetailJoinProduct.setProduct_Status(cursor.getString(9));
                changExDetailJoinProduct.setLot(cursor.getString(10));
                changExDetailJoinProduct.setPriceDifference(cursor.getString(11));
                changExDetailJoinProduct.setStoreName(cursor.getString(13));
                changExDetailJoinProduct.setStoreAddress(cursor.getString(14));
                changExDetailJoinProduct.setPrice(cursor.getString(17));
                changExDetailJoinProduct.setUnitname(cursor.getString(18));
                changExDetailJoinProduct.setCN_NO(cursor.getString(19));
                ListExDetailJoinProduct.add(changExDetailJoinProduct);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return ListExDetailJoinProduct;
    }

    public List<ExOrder> getAllExOrder(String saleCode) {
        List<ExOrder> listExOrder = new ArrayList<ExOrder>();
        String selectQuery = "SELECT * FROM ExOrder WHERE SaleCode = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursor.moveToFirst()) {
            do {
                ExOrder exOrder = new ExOrder();
                exOrder.setExType(cursor.getString(0));
                exOrder.setExNO(cursor.getString(1));
                exOrder.setExDate(cursor.getString(2));
                exOrder.setStoreID(cursor.getString(3));
                exOrder.setStoreName(cursor.getString(4));
                exOrder.setStoreAddress(cursor.getString(5));
                exOrder.setStoreTel(cursor.getString(6));
                exOrder.setGiveType(cursor.getString(7));
                exOrder.setRemark(cursor.getString(8));
                exOrder.setSaleCode(cursor.getString(9));
                exOrder.setPriceDifference(cursor.getString(10));
                exOrder.setSqliteDateForm(cursor.getString(11));
                exOrder.setSync(cursor.getString(12));
                exOrder.setCN_NO(cursor.getString(13));

                listExOrder.add(exOrder);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return listExOrder;
    }

    public List<ExOrderSync> getExOrderSync(String ExNoWANT) {
        List<ExOrderSync> listExOrderSync = new ArrayList<ExOrderSync>();
        String selectQuery = "";
        String[] selectArgs = null;
        if (!ExNoWANT.equals("-")) {
            selectQuery = "SELECT "
                    + " a.ExNO, "
                    + " a.ExDate, "
                    + " a.SaleCode, "
                    + " a.StoreID, "
                    + " a.StoreName, "
                    + " a.StoreAddress, "
                    + " a.StoreTel, "
                    + " a.ExType, "
                    + " a.GiveType, "
                    + " a.PriceDifference, "
                    + " a.Remark, "
                    + " a.CN_NO, "
                    + " a.Status, "
                    + " (SELECT COUNT(*) FROM ExDetail WHERE ExNO = a.ExNO) AS COUNT_DETAIL "
                    + " FROM "
                    + " ExOrder a "
                    + " WHERE "
                    + " a.Sync = 'No' "
                    + " AND "
                    + " a.ExNO = ? ";
            selectArgs = new String[]{ExNoWANT};
        } else {
            selectQuery = "SELECT "
                    + " a.ExNO, "
                    + " a.ExDate, "
                    + " a.SaleCode, "
                    + " a.StoreID, "
                    + " a.StoreName, "
                    + " a.StoreAddress, "
                    + " a.StoreTel, "
                    + " a.ExType, "
                    + " a.GiveType, "
                    + " a.PriceDifference, "
                    + " a.Remark, "
                    + " a.CN_NO, "
                    + " a.Status, "
                    + " (SELECT COUNT(*) FROM ExDetail WHERE ExNO = a.ExNO) AS COUNT_DETAIL "
                    + " FROM "
                    + " ExOrder a "
                    + " WHERE "
                    + " a.Sync = 'No' ";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorExOrder = db.rawQuery(selectQuery, selectArgs);
        if (cursorExOrder.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String exNo = cursorExOrder.getString(0);

                exOrderSync.setExNO(exNo);
                exOrderSync.setExDate(cursorExOrder.getString(1));
                exOrderSync.setSaleCode(cursorExOrder.getString(2));
                exOrderSync.setStoreID(cursorExOrder.getString(3));
                exOrderSync.setStoreName(cursorExOrder.getString(4));
                exOrderSync.setStoreAddress(cursorExOrder.getString(5));
                exOrderSync.setStoreTel(cursorExOrder.getString(6));
                exOrderSync.setExType(cursorExOrder.getString(7));
                exOrderSync.setGiveType(cursorExOrder.getString(8));
                exOrderSync.setPriceDifference(cursorExOrder.getString(9));
                exOrderSync.setRemark(cursorExOrder.getString(10));
                exOrderSync.setCN_NO(cursorExOrder.getString(11));
                exOrderSync.setStatus(cursorExOrder.getString(12));
                exOrderSync.setCOUNT_DETAIL(cursorExOrder.getString(13));

                String selectDetail = "SELECT "
                        + " Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(exNo)});
                List<ExDetail> listExDetail = new ArrayList<ExDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(cursorDetail.getString(0));
                        exDetail.setItemCodeID(cursorDetail.getString(1));
                        exDetail.setRealQty(cursorDetail.getString(2));
                        exDetail.setUnitCode(cursorDetail.getString(3));
                        exDetail.setProduct_Status(cursorDetail.getString(4));
                        exDetail.setLot(cursorDetail.getString(5));
                        exDetail.setQty(cursorDetail.getString(6));
                        exDetail.setListPrice(cursorDetail.getString(7));

                        listExDetail.add(exDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                exOrderSync.setExDetail(listExDetail);
                listExOrderSync.add(exOrderSync);

            } while (cursorExOrder.moveToNext());
        }
        cursorExOrder.moveToFirst();
        if (cursorExOrder != null) {
            cursorExOrder.close();
        }
        return listExOrderSync;
    }

    public void updateExOrderAllSync(String ExNo, String status) {
        String updateQuery = "UPDATE ExOrder SET Sync = 'Yes', Status = ?"
                + " "
                + " WHERE ExNO = ?";
        SQLiteDatabase sqlitedb = this.getReadableDatabase();
        sqlitedb.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(ExNo)});
        sqlitedb.close();
    }

    public List<ExOrderSync> getAllExOrderSync(String saleCode) {
        List<ExOrderSync> listExOrderSync = new ArrayList<ExOrderSync>();
        String selectQuery = "SELECT "
                + " ExNO, "
                + " ExDate, "
                + " SaleCode, "
                + " StoreID, "
                + " StoreName, "
                + " StoreAddress, "
                + " StoreTel, "
                + " ExType, "
                + " GiveType, "
                + " PriceDifference, "
                + " Remark, "
                + " CN_NO, "
                + " Status "
                + " FROM ExOrder WHERE SaleCode = ?"
                + " AND Sync = 'No'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorExOrder = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursorExOrder.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String exNo = cursorExOrder.getString(0);

                exOrderSync.setExNO(exNo);
                exOrderSync.setExDate(cursorExOrder.getString(1));
                exOrderSync.setSaleCode(cursorExOrder.getString(2));
                exOrderSync.setStoreID(cursorExOrder.getString(3));
                exOrderSync.setStoreName(cursorExOrder.getString(4));
                exOrderSync.setStoreAddress(cursorExOrder.getString(5));
                exOrderSync.setStoreTel(cursorExOrder.getString(6));
                exOrderSync.setExType(cursorExOrder.getString(7));
                exOrderSync.setGiveType(cursorExOrder.getString(8));
                exOrderSync.setPriceDifference(cursorExOrder.getString(9));
                exOrderSync.setRemark(cursorExOrder.getString(10));
                exOrderSync.setCN_NO(cursorExOrder.getString(11));
                exOrderSync.setStatus(cursorExOrder.getString(12));

                String selectDetail = "SELECT "
                        + " Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(exNo)});
                List<ExDetail> listExDetail = new ArrayList<ExDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(cursorDetail.getString(0));
                        exDetail.setItemCodeID(cursorDetail.getString(1));
                        exDetail.setUnitCode(cursorDetail.getString(3));
                        exDetail.setProduct_Status(cursorDetail.getString(4));
                        exDetail.setLot(cursorDetail.getString(5));
                        exDetail.setListPrice(cursorDetail.getString(6));
                        exDetail.setQty(cursorDetail.getString(2));
                        listExDetail.add(exDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                exOrderSync.setExDetail(listExDetail);
                listExOrderSync.add(exOrderSync);

            } while (cursorExOrder.moveToNext());
        }
        cursorExOrder.moveToFirst();
        if (cursorExOrder != null) {
            cursorExOrder.close();
        }
        return listExOrderSync;
    }

    public List<CollectSave> getCollectSaveSync2(String area) {
        List<CollectSave> listCollectSave = new ArrayList<CollectSave>();
        String selectCollectSave = "SELECT "
                + " a.Col_ID, "
                + " a.Col_Date, "
                + " a.Col_StoreID, "
                + " a.Col_StoreName, "
                + " a.Col_StoreAddress, "
                + " a.Col_StoreTel, "
                + " a.Col_Remark, "
                + " a.Col_Status, "
                + " a.SQLiteDateForm, "
                + " (SELECT COUNT(*) FROM CollectSaveDetail WHERE Col_ID = a.Col_ID) AS COUNT_DETAIL "
                + " FROM "
                + " CollectSave a "
                + " WHERE a.SYNC = 'NO'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorCollectSave = db.rawQuery(selectCollectSave, null);
        if (cursorCollectSave.moveToFirst()) {
            do {
                CollectSave saveCollect = new CollectSave();
                String colID = cursorCollectSave.getString(0);

                saveCollect.setAREA(area);
                saveCollect.setCol_ID(cursorCollectSave.getString(0));
                saveCollect.setCol_Date(cursorCollectSave.getString(1));
                saveCollect.setCol_StoreID(cursorCollectSave.getString(2));
                saveCollect.setCol_StoreName(cursorCollectSave.getString(3));
                saveCollect.setCol_StoreAddress(cursorCollectSave.getString(4));
                saveCollect.setCol_StoreTel(cursorCollectSave.getString(5));
                saveCollect.setCol_Remark(cursorCollectSave.getString(6));
                saveCollect.setCol_Status(cursorCollectSave.getString(7));
                saveCollect.setSQLiteDateForm(cursorCollectSave.getString(8));
                saveCollect.setCOUNT_DETAIL(cursorCollectSave.getString(9));

                String selectDetail = "SELECT "
                        + "Col_ID, "
                        + "ItemCodeID, "
                        + "ItemName, "
                        + "Value, "
                        + "QTY, "
                        + "RealQTY, "
                        + "UnitCode, "
                        + "Type "
                        + " FROM CollectSaveDetail WHERE Col_ID = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(colID)});
                List<CollectSaveDetail> listCollectSaveDetail = new ArrayList<CollectSaveDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        CollectSaveDetail saveCollectDetail = new CollectSaveDetail();
                        saveCollectDetail.setCol_ID(cursorDetail.getString(0));
                        saveCollectDetail.setItemCodeID(cursorDetail.getString(1));
                        saveCollectDetail.setItemName(cursorDetail.getString(2));
                        saveCollectDetail.setValue(cursorDetail.getString(3));
                        saveCollectDetail.setQTY(cursorDetail.getString(4));
                        saveCollectDetail.setRealQTY(cursorDetail.getString(5));
                        saveCollectDetail.setUnitCode(cursorDetail.getString(6));
                        saveCollectDetail.setType(cursorDetail.getString(7));

                        listCollectSaveDetail.add(saveCollectDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                saveCollect.setCollectSaveDetail(listCollectSaveDetail);
                listCollectSave.add(saveCollect);

            } while (cursorCollectSave.moveToNext());
        }
        cursorCollectSave.moveToFirst();
        if (cursorCollectSave != null) {
            cursorCollectSave.close();
        }
        return listCollectSave;
    }

    public List<CollectSave> getCollectSaveSync(String area) {
        List<CollectSave> listCollectSave = new ArrayList<CollectSave>();
        String selectCollectSave = "SELECT "
                + "?, "
                + "Col_ID, "
                + "Col_Date, "
                + "Col_StoreID, "
                + "Col_StoreName, "
                + "Col_StoreAddress, "
                + "Col_StoreTel, "
                + "Col_Remark, "
                + "Col_Status, "
                + "SQLiteDateForm "
                + " FROM CollectSave WHERE SYNC = 'NO'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorCollectSave = db.rawQuery(selectCollectSave, new String[]{String.valueOf(area)});
        if (cursorCollectSave.moveToFirst()) {
            do {
                CollectSave saveCollect = new CollectSave();
                String colID = cursorCollectSave.getString(1);

                saveCollect.setAREA(cursorCollectSave.getString(0));
                saveCollect.setCol_ID(cursorCollectSave.getString(1));
                saveCollect.setCol_Date(cursorCollectSave.getString(2));
                saveCollect.setCol_StoreID(cursorCollectSave.getString(3));
                saveCollect.setCol_StoreName(cursorCollectSave.getString(4));
                saveCollect.setCol_StoreAddress(cursorCollectSave.getString(5));
                saveCollect.setCol_StoreTel(cursorCollectSave.getString(6));
                saveCollect.setCol_Remark(cursorCollectSave.getString(7));
                saveCollect.setCol_Status(cursorCollectSave.getString(8));
                saveCollect.setSQLiteDateForm(cursorCollectSave.getString(9));

                String selectDetail = "SELECT "
                        + "Col_ID, "
                        + "ItemCodeID, "
                        + "ItemName, "
                        + "Value, "
                        + "QTY, "
                        + "RealQTY, "
                        + "UnitCode, "
                        + "Type "
                        + " FROM CollectSaveDetail WHERE Col_ID = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(colID)});
                List<CollectSaveDetail> listCollectSaveDetail = new ArrayList<CollectSaveDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        CollectSaveDetail saveCollectDetail = new CollectSaveDetail();
                        saveCollectDetail.setCol_ID(cursorDetail.getString(0));
                        saveCollectDetail.setItemCodeID(cursorDetail.getString(1));
                        saveCollectDetail.setItemName(cursorDetail.getString(2));
                        saveCollectDetail.setValue(cursorDetail.getString(3));
                        saveCollectDetail.setQTY(cursorDetail.getString(4));
                        saveCollectDetail.setRealQTY(cursorDetail.getString(5));
                        saveCollectDetail.setUnitCode(cursorDetail.getString(6));
                        saveCollectDetail.setType(cursorDetail.getString(7));

                        listCollectSaveDetail.add(saveCollectDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                saveCollect.setCollectSaveDetail(listCollectSaveDetail);
                listCollectSave.add(saveCollect);

            } while (cursorCollectSave.moveToNext());
        }
        cursorCollectSave.moveToFirst();
        if (cursorCollectSave != null) {
            cursorCollectSave.close();
        }
        return listCollectSave;
    }

    public ArrayList<ExDetail> getOneExDetail(String ExNo) {
        ArrayList<ExDetail> exDetailList = new ArrayList<ExDetail>();

        String selectQuery = "SELECT "
                + "Seq, "
                + "ExNO, "
                + "ItemCodeID, "
                + "Qty, "
                + "RealQty, "
                + "UnitCode, "
                + "Product_Status, "
                + "LOT, "
                + "ListPrice"
                + " FROM ExDetail WHERE ExNO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});

        if (cursor.moveToFirst()) {
            do {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(cursor.getString(cursor.getColumnIndex("Seq")));
                exDetail.setExNO(cursor.getString(cursor.getColumnIndex("ExNO")));
                exDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                exDetail.setQty(cursor.getString(cursor.getColumnIndex("Qty")));
                exDetail.setRealQty(cursor.getString(cursor.getColumnIndex("RealQty")));
                exDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                exDetail.setProduct_Status(cursor.getString(cursor.getColumnIndex("Product_Status")));
                exDetail.setLot(cursor.getString(cursor.getColumnIndex("LOT")));
                exDetail.setListPrice(cursor.getString(cursor.getColumnIndex("ListPrice")));
                exDetailList.add(exDetail);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return exDetailList;
    }

    public ArrayList<ProductOnPack> getFreeItemOnPack(String ItemCodeId) {
        ArrayList<ProductOnPack> ListProductOnPack = new ArrayList<ProductOnPack>();

        String selectQuery = "SELECT "
                + " SEQ, ITEMCODE_ID, QTY, ITEMCODE_ONPACK, QTY_ONPACK "
                + " FROM ProductOnpack WHERE ITEMCODE_ID = ? "
                + " LIMIT 1 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeId)});

        if (cursor.moveToFirst()) {
            do {
                ProductOnPack productOnPack = new ProductOnPack();
                productOnPack.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                productOnPack.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                productOnPack.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
                productOnPack.setITEMCODE_ONPACK(cursor.getString(cursor.getColumnIndex("ITEMCODE_ONPACK")));
                productOnPack.setQTY_ONPACK(cursor.getString(cursor.getColumnIndex("QTY_ONPACK")));
                ListProductOnPack.add(productOnPack);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return ListProductOnPack;
    }

    public List<ExDetail> getAllExDetailSync(String ExNo) {
        List<ExDetail> listExDetail = new ArrayList<ExDetail>();

        String selectQuery = "SELECT Seq, ItemCodeID, Qty, UnitCode, Product_Status, LOT, ListPrice FROM ExDetail WHERE ExNO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});

        if (cursor.moveToFirst()) {
            do {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(cursor.getString(0));
                exDetail.setItemCodeID(cursor.getString(1));
                exDetail.setQty(cursor.getString(2));
                exDetail.setUnitCode(cursor.getString(3));
                exDetail.setProduct_Status(cursor.getString(4));
                exDetail.setLot(cursor.getString(5));
                exDetail.setListPrice(cursor.getString(6));
                listExDetail.add(exDetail);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return listExDetail;
    }

    public List<ExOrderSync> exOrderToJSONForm(String userID) {
        String selectQuery = "SELECT  ExNO, ExDate, SaleCode, StoreID, " +
                "StoreName, StoreAddress, StoreTel, ExType, GiveType, PriceDifference, Remark " +
                " FROM ExOrder WHERE SaleCode = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor exOrderCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userID)});
        List<ExOrderSync> exOrderSyncList = new ArrayList<ExOrderSync>();

        if (exOrderCursor.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String ExNo = exOrderCursor.getString(exOrderCursor.getColumnIndex("ExNO"));
                exOrderSync.setExType(exOrderCursor.getString(exOrderCursor.getColumnIndex("ExType")));
                exOrderSync.setExNO(ExNo);
                exOrderSync.setExDate(exOrderCursor.getString(exOrderCursor.getColumnIndex("ExDate")));
                exOrderSync.setStoreID(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreID")));
                exOrderSync.setStoreName(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreName")));
                exOrderSync.setStoreAddress(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreAddress")));
                exOrderSync.setStoreTel(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreTel")));
                exOrderSync.setGiveType(exOrderCursor.getString(exOrderCursor.getColumnIndex("GiveType")));
                exOrderSync.setRemark(exOrderCursor.getString(exOrderCursor.getColumnIndex("Remark")));
                exOrderSync.setSaleCode(exOrderCursor.getString(exOrderCursor.getColumnIndex("SaleCode")));
                exOrderSync.setPriceDifference(exOrderCursor.getString(exOrderCursor.getColumnIndex("PriceDifference")));

                String selectQueryDetail = "SELECT  Seq, ItemCodeID, Qty, UnitCode, Product_Status, LOT, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";

                Cursor exDetailCursor = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(ExNo)});
                List<ExDetail> exDetaiList = new ArrayList<ExDetail>();
                if (exDetailCursor.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(exDetailCursor.getString(exDetailCursor.getColumnIndex("Seq")));
                        exDetail.setItemCodeID(exDetailCursor.getString(exDetailCursor.getColumnIndex("ItemCodeID")));
                        exDetail.setQty(exDetailCursor.getString(exDetailCursor.getColumnIndex("Qty")));
                        exDetail.setUnitCode(exDetailCursor.getString(exDetailCursor.getColumnIndex("UnitCode")));
                        exDetail.setProduct_Status(exDetailCursor.getString(exDetailCursor.getColumnIndex("Product_Status")));
                        exDetail.setLot(exDetailCursor.getString(exDetailCursor.getColumnIndex("LOT")));
                        exDetail.setListPrice(exDetailCursor.getString(exDetailCursor.getColumnIndex("ListPrice")));
                        exDetaiList.add(exDetail);
                    } while (exDetailCursor.moveToNext());
                }
                if (exDetailCursor != null) {
                    exDetailCursor.close();
                }
                exOrderSync.setExDetail(exDetaiList);
                exOrderSyncList.add(exOrderSync);
            } while (exOrderCursor.moveToNext());
        }
        if (exOrderCursor != null) {
            exOrderCursor.close();
        }

        return exOrderSyncList;
    }

    public List<GiveType> getAllGiveType() {
        List<GiveType> ListGiveType = new ArrayList<GiveType>();

        String selectQuery = "SELECT "
                + " * "
                + " FROM "
                + "GiveType"
                + " WHERE "
                + "TypeID"
                + " != '00' "
                + " AND "
                + "TypeID"
                + " != '99'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                GiveType giveType = new GiveType();
                giveType.setTypeID(cursor.getString(0));
                giveType.setTypeName(cursor.getString(1));
                ListGiveType.add(giveType);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return ListGiveType;
    }



	public List<Product> getAllProductsByWeight(int qty) {
		List<Product> productList = new ArrayList<Product>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CAST(ItemWeight AS INTEGER) <= " + qty
				+ " AND CAST(ItemWeight AS INTEGER) != 0";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Product product = new Product();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));

				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner_PRICE3(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(15));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner_PRICE4(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(17));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsIsOpenToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? "
				+ " AND IS_OPEN = 'Y' ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsIsOpen5ToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Products WHERE CatalogName = ? "
				+ " AND IS_OPEN5 = 'Y' ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				int p3 = cursor.getColumnIndex("ProductQSize");
				String _productQSize = cursor.getString(p3);

				int p4 = cursor.getColumnIndex("UnitName");
				String _unitName = cursor.getString(p4);

				String[] arrayQSize = _productQSize.trim().split("\\*");

				String[] arrayUnitName = _unitName.trim().split("/");

				List<Integer> qList = computeSplitQSize(arrayQSize);

				LinkedHashMap<String, Integer> unitList = new LinkedHashMap<String, Integer>();

				for (int i = 0; i < arrayQSize.length; i++) {
					unitList.put(arrayUnitName[i].trim().replaceAll("/", ""), qList.get(i));
				}

				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));
				product.setUnitSizeMap(unitList);

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner_PRICE4(String catalogName, String brandName,
			String itemWeight, String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(17));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsStockToSpinner_price3(String catalogName, String brandName,
			String itemWeight, String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT  p.*,s.StockRemain AS StockRemain FROM Products p "
				+ "INNER JOIN Stocks s ON p.ItemCodeID = s.ItemCodeID WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0 ";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(cursor.getColumnIndex("PRICE3")));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<ProductInStock> getAllProductsInStock(String catalogName, String brandName, String itemWeight,
			String flavorName) {
		List<ProductInStock> productList = new ArrayList<ProductInStock>();
		// Select All Query
		String selectQuery = "SELECT p.*,s.StockRemain FROM Products p " + "INNER JOIN Stocks"
				+ " s ON p.ItemCodeID = s.ItemCodeID " + "WHERE p.CatalogName = ? "
				+ "AND s.StockRemain > 0";
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(String.valueOf(catalogName));

		if (brandName != null) {
			selectQuery += " AND p.BrandName = ?";
			selectionArgs.add(brandName);
		}
		if (itemWeight != null) {
			selectQuery += " AND p.ItemWeight = ?";
			selectionArgs.add(itemWeight);
		}
		if (flavorName != null) {
			selectQuery += " AND p.FlavorName = ?";
			selectionArgs.add(flavorName);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProductInStock product = new ProductInStock();

				product.setBrandID(cursor.getString(0));
				product.setBrandName(cursor.getString(1));
				product.setCatalogID(cursor.getString(2));
				product.setCatalogName(cursor.getString(3));
				product.setFlavorName(cursor.getString(4));
				product.setItemCodeID(cursor.getString(5));
				product.setItemWeight(cursor.getString(6));
				product.setProductName(cursor.getString(7));
				product.setProductQSize(cursor.getString(8));
				product.setProductSubName(cursor.getString(9));
				product.setProductUnitCode(cursor.getString(10));
				product.setProductUnitName(cursor.getString(11));
				product.setSellPrice(cursor.getString(12));
				product.setFlavorID(cursor.getString(13));
				product.setStockRemain(cursor.getString(cursor.getColumnIndex("StockRemain")));

				// Adding product to list
				productList.add(product);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// return product list
		return productList;
	}

	public List<String> getProductCatalogNamesNoPremium() {
		List<String> catalogNames = new ArrayList<String>();

		String query = "SELECT CatalogName FROM ProductCatalog WHERE CatalogID != 'G099' ";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				catalogNames.add(c.getString(0));
			} while (c.moveToNext());
		}

		if (c != null) {
			c.close();
		}

		return catalogNames;
	}

	public List<SaleBC> getAllSaleBC(String salezone, String salename) {
		List<SaleBC> saleBCList = new ArrayList<SaleBC>();

		int sz = salezone.trim().length();

		String selectQuery;
		List<String> selectionArgs = new ArrayList<String>();

		if (sz == 0)
			selectQuery = "SELECT  * FROM SaleBC WHERE SALECODE = SALECODE";
		else {
			selectQuery = "SELECT  * FROM SaleBC WHERE SALECODE = SALECODE AND SALE_ZONE = ? ";
			selectionArgs.add(salezone);
		}

		String queryName = " AND SALE_NAME LIKE ? ";

		int sn = salename.trim().length();

		if (sn != 0) {
			selectQuery += queryName;
			selectionArgs.add("%" + salename + "%");
		}

		selectQuery += " ORDER BY SALE_NAME";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				SaleBC saleBC = new SaleBC();
				saleBC.setSaleCode(cursor.getString(0));
				saleBC.setSaleName(cursor.getString(1));
				saleBC.setSaleSName(cursor.getString(2));
				saleBC.setSaleZone(cursor.getString(3));
				saleBC.setSaleArea(cursor.getString(4));
				saleBC.setSaleCH(cursor.getString(5));
				saleBC.setSaleWH(cursor.getString(6));
				saleBC.setSalePayer(cursor.getString(7));
				saleBC.setBcCode(cursor.getString(8));
				saleBC.setBcWH(cursor.getString(9));
				saleBC.setIsOpen(cursor.getString(10));
				saleBC.setLastUPD(cursor.getString(11));

				// Adding saleBC to list
				saleBCList.add(saleBC);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		// return saleBC list
		return saleBCList;
	}

	private String getTextStatus(String status) {
		if ("1".equals(status))
			status = "New";
		else if ("2".equals(status))
			status = "รอสินค้า";
		else if ("3".equals(status))
			status = "Complete";
		else if ("4".equals(status))
			status = "Cancel";
		else if ("5".equals(status))
			status = "ปิดใบเบิก";

		return status;
	}

    public List<Product> getProductsByItemCodeID(ArrayList<String> itemCodeIDs, int transType) {
        List<Product> productList = new ArrayList<Product>();
        // Select all columns of each requested item
        for (String itemCodeID : itemCodeIDs) {
            String selectQuery = "SELECT  * FROM Products WHERE ItemCodeID = ? AND ItemWeight != '25000'";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(itemCodeID)});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Product product = new Product();
                    product.setBrandID(cursor.getString(0));
                    product.setBrandName(cursor.getString(1));
                    product.setCatalogID(cursor.getString(2));
                    product.setCatalogName(cursor.getString(3));
                    product.setFlavorName(cursor.getString(4));
                    product.setItemCodeID(cursor.getString(5));
                    product.setItemWeight(cursor.getString(6));
                    product.setProductName(cursor.getString(7));
                    product.setProductQSize(cursor.getString(8));
                    product.setProductSubName(cursor.getString(9));
                    product.setProductUnitCode(cursor.getString(10));
                    product.setProductUnitName(cursor.getString(11));
                    product.setSellPrice(cursor.getString(12));
                    product.setFlavorID(cursor.getString(13));
                    productList.add(product);
                } while (cursor.moveToNext());
            }
            if(cursor != null) {
                cursor.close();
            }
        }
        return productList;
    }

    public List<AvailableProduct> getSelectAvailableProduct_Price1(String catalog, String brand, String weight, String flavor, String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL  AND ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("SellPrice"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProduct_Price3(String catalog, String brand, String weight, String flavor, String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT * FROM Products  WHERE ItemCodeID IS NOT NULL  AND ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("PRICE3"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProductInStock_Price3(String catalog, String brand, String weight, String flavor,
            String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                + " INNER JOIN Stocks b"
                + " ON a.ItemCodeID = b.ItemCodeID"
                + " WHERE a.ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                            + " INNER JOIN Stocks b"
                            + " ON a.ItemCodeID = b.ItemCodeID"
                            + " WHERE a.ItemCodeID IS NOT NULL "
                            + " AND a.ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("PRICE3"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor.getString(cursor.getColumnIndex("StockRemain")));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getSelectAvailableProductInStock_Price1(String catalog, String brand, String weight, String flavor,
            String itemID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                + " INNER JOIN Stocks b"
                + " ON a.ItemCodeID = b.ItemCodeID"
                + " WHERE a.ItemCodeID IS NOT NULL ";
        if (!itemID.equals("-")) {
            selectQuery = "SELECT a.*, b.StockRemain FROM Products a "
                            + " INNER JOIN Stocks b"
                            + " ON a.ItemCodeID = b.ItemCodeID"
                            + " WHERE a.ItemCodeID IS NOT NULL "
                            + " AND a.ItemCodeID = ? ";
            args.add(itemID);
        }
        if (!catalog.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalog);
        }
        if (!brand.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brand);
        }
        if (!weight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(weight);
        }
        if (!flavor.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavor);
        }
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String sellPrice = cursor.getString(cursor.getColumnIndex("SellPrice"));
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor.getString(cursor.getColumnIndex("StockRemain")));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }

    public List<AvailableProduct> getProductForWithdraws(String catalogName,String brandName, String itemWeight, String flavorName, String itemCodeID) {
        List<AvailableProduct> availableProducts = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selectQuery = "SELECT a.* FROM Products a "
                + " WHERE a.IS_OPEN5 = 'Y'" ;
        if (!itemCodeID.equals("-")) {
            selectQuery = "SELECT a.* FROM Products a "
                    + " WHERE a.IS_OPEN5 = 'Y'"
                    + " AND a.ItemCodeID = ? ";
            args.add(itemCodeID);
        }
        if (!catalogName.equals("-")) {
            selectQuery += " AND a.CatalogName = ? ";
            args.add(catalogName);
        }
        if (!brandName.equals("-")) {
            selectQuery += " AND a.BrandName = ? ";
            args.add(brandName);
        }
        if (!itemWeight.equals("-")) {
            selectQuery += " AND a.ItemWeight = ? ";
            args.add(itemWeight);
        }
        if (!flavorName.equals("-")) {
            selectQuery += " AND a.FlavorName = ? ";
            args.add(flavorName);
        }
        Log.e("echo","TF_P Query1\n" + selectQuery);
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String productQsize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName = cursor.getString(cursor.getColumnIndex("UnitName"));
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor.getString(cursor.getColumnIndex("ProductName")));
                ap.setPrice(cursor.getString(cursor.getColumnIndex("PRICE5")));
                ap.setUnitLeft("10000");
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                availableProducts.add(ap);
            } while (cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return availableProducts;
    }
    public List<AvailableProduct> getProductsByProductCatalogName(String staffID, String catalogName) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?";
                Cursor cursor1 = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID")))});
                if(cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                }
                else
                {
                    sellPrice = "0";
                    productQsize = "";
                    unitName = "";
                    itemCodeID = "";
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
                String[] productQSize = productQsize.trim().split("\\*");
                String[] unitNames = unitName.trim().split("/");
                List<Integer> qSizeList = computeSplitQSize(productQSize);
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                for (int i = 0; i < productQSize.length; i++) {
                    map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                }
                AvailableProduct ap = new AvailableProduct();
                ap.setName(cursor0.getString(3));
                ap.setPrice(sellPrice);
                ap.setUnitLeft(cursor0.getString(4));
                ap.setUnitSizeMap(map);
                ap.setItemCodeID(itemCodeID);
                products.add(ap);
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }

    public List<String> getBrandNameListByProductCatalogName2(String staffID, String catalogName) {
        List<String> brandNames = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName";
                Cursor cursor1 = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID")))});
                if (cursor1.moveToFirst()) {
                    do {
                        if(!brandNames.contains(cursor1.getString(cursor1.getColumnIndex("BrandName"))))
                        {
                            brandNames.add(cursor1.getString(cursor1.getColumnIndex("BrandName")));
                        }
                    } while (cursor1.moveToNext());
                }
                if (cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return brandNames;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandName(String staffID, String catalogName, String brandName) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName)});
                if (cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                    String[] productQSize = productQsize.trim().split("\\*");
                    String[] unitNames = unitName.trim().split("/");
                    List<Integer> qSizeList = computeSplitQSize(productQSize);
                    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                    for (int i = 0; i < productQSize.length; i++) {
                        map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                    }
                    AvailableProduct ap = new AvailableProduct();
                    ap.setName(cursor0.getString(3));
                    ap.setPrice(sellPrice);
                    ap.setUnitLeft(cursor0.getString(4));
                    ap.setUnitSizeMap(map);
                    ap.setItemCodeID(itemCodeID);
                    products.add(ap);
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }

    public List<String> getSizeListByProductCatalogNameAndBrandName2(String staffID, String catalogName, String brandName) {
        List<String> sizeList = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " ORDER BY ItemWeight";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName)});
                if (cursor1.moveToFirst()) {
                    do {
                        if(!sizeList.contains(cursor1.getString(cursor1.getColumnIndex("ItemWeight"))))
                        {
                            sizeList.add(cursor1.getString(cursor1.getColumnIndex("ItemWeight")));
                        }
                    } while (cursor1.moveToNext());
                }
                if (cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }

        if(cursor0 != null) {
            cursor0.close();
        }
        return sizeList;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeight(String staffID, String catalogName, String brandName, String itemWeight) {
        List<AvailableProduct> products = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, "
                + "CatalogID AS ProductCatalog, "
                + "ProductName, "
                + "'10000' as StockRemain, "
                + "'10000' as StockTotal  "
                + "FROM Products WHERE CatalogID = ?";
        String[] args = new String[]{String.valueOf(staffID),
                String.valueOf(getProductCatalogIDByCatalogName(catalogName))};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor0 = db.rawQuery(selectQuery, args);
        // looping through all rows and adding to list
        String sellPrice;
        String productQsize;
        String unitName;
        String itemCodeID;
        if (cursor0.moveToFirst()) {
            do {
                selectQuery = "SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?";
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{
                        String.valueOf(cursor0.getString(cursor0.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight)});
                if(cursor1.moveToFirst())
                {
                    sellPrice = cursor1.getString(cursor1.getColumnIndex("SellPrice"));
                    productQsize = cursor1.getString(cursor1.getColumnIndex("ProductQSize"));
                    unitName = cursor1.getString(cursor1.getColumnIndex("UnitName"));
                    itemCodeID = cursor1.getString(cursor1.getColumnIndex("ItemCodeID"));
                    String[] productQSize = productQsize.trim().split("\\*");
                    String[] unitNames = unitName.trim().split("/");
                    List<Integer> qSizeList = computeSplitQSize(productQSize);
                    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                    for (int i = 0; i < productQSize.length; i++) {
                        map.put(unitNames[i].trim().replaceAll("/", ""), qSizeList.get(i));
                    }
                    AvailableProduct ap = new AvailableProduct();
                    ap.setName(cursor0.getString(3));
                    ap.setPrice(sellPrice);
                    ap.setUnitLeft(cursor0.getString(4));
                    ap.setUnitSizeMap(map);
                    ap.setItemCodeID(itemCodeID);
                    products.add(ap);
                }
                if(cursor1 != null)
                {
                    cursor1.close();
                }
            } while (cursor0.moveToNext());
        }
        if(cursor0 != null) {
            cursor0.close();
        }
        return products;
    }

    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(String saleCode, String productCatalogName, String brandName, String itemWeight) {
        List<String> availableTasteList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);
        String query = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, '10000' as StockRemain, '10000' as StockTotal "
                + " FROM Products"
                + " WHERE CatalogID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(saleCode), String.valueOf(catalogID)});
        if (cursor.moveToFirst()) {
            do {
                Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?"
                        + " ORDER BY FlavorName", new String[]{
                        String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight)});

                if (c.moveToFirst()) {
                    do {
                        if (!availableTasteList.contains(c.getString(c.getColumnIndex("FlavorName")))) {
                            availableTasteList.add(c.getString(c.getColumnIndex("FlavorName")));
                        }
                    } while (c.moveToNext());
                }

                if (c != null) {
                    c.close();
                }

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return availableTasteList;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode, String productCatalogName, String brandName, String itemWeight, String flavorName) {
        List<AvailableProduct> availableProducts = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);
        String query = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, '10000' as StockRemain, '10000' as StockTotal "
                + " FROM Products"
                + " WHERE CatalogID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(saleCode), String.valueOf(catalogID)});
        if (cursor.moveToFirst()) {
            do {
                Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?"
                        + " AND FlavorName = ?", new String[]{
                        String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight),
                        String.valueOf(flavorName)});
                if (c.moveToFirst()) {
                    String sellPrice = c.getString(c.getColumnIndex("SellPrice"));
                    String productQSize = c.getString(c.getColumnIndex("ProductQSize"));
                    String unitName = c.getString(c.getColumnIndex("UnitName"));
                    String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));

                    String arrProductQsize[] = productQSize.trim().split("\\*");
                    String arrUnitName[] = unitName.trim().split("/");
                    List<Integer> splitQSize = computeSplitQSize(arrProductQsize);

                    LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<>();
                    for (int i = 0; i < arrProductQsize.length; i++) {
                        unitSizeMap.put(arrUnitName[i].trim().replaceAll("/", ""), splitQSize.get(i));
                    }

                    AvailableProduct availableProduct = new AvailableProduct();
                    availableProduct.setName(cursor.getString(3));
                    availableProduct.setPrice(sellPrice);
                    availableProduct.setUnitLeft(cursor.getString(4));
                    availableProduct.setUnitSizeMap(unitSizeMap);
                    availableProduct.setItemCodeID(itemCodeID);
                    availableProducts.add(availableProduct);
                }
                if (c != null) {
                    c.close();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return availableProducts;
    }

    public void addSKUToSQLite(List<SKU> skuList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (SKU sku : skuList) {
            ContentValues values = new ContentValues();
            values.put("GroupID", sku.getGroupID());
            values.put("GroupName", sku.getGroupName());
            values.put("ItemCodeID", sku.getItemcodeid());
            values.put("SEQ", sku.getSeq());
            values.put("GroupSEQ", sku.getGroupSEQ());
            db.insertWithOnConflict("SKU", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("SKU", "Y");

        db.close(); // Closing database connection
    }

    public List<Transfer> getTransferSyncOut2(String TF_NO, String AREA) {
        List<Transfer> syncOutTransferList = new ArrayList<>();

        String query = "SELECT TF_Date, TF_NO, TF_Type, TF_Status, TF_Destination, TF_Remark, AREA, SALE_CODE, CN_NO, (SELECT COUNT(*) FROM Transfer_Detail WHERE TF_NO = ?) AS COUNT_DETAIL"
                + " FROM Transfer"
                + " WHERE TF_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(TF_NO), String.valueOf(TF_NO)});
        if (cursor.moveToFirst()) {
            do {
                Transfer transfer_sync = new Transfer();
                transfer_sync.setTF_Date(cursor.getString(0));
                transfer_sync.setTF_NO(cursor.getString(1));
                transfer_sync.setTF_Type(cursor.getString(2));

                if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(3).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    transfer_sync.setTF_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    transfer_sync.setTF_Status(cursor.getString(3));
                }

                transfer_sync.setTF_Destination(cursor.getString(4));
                transfer_sync.setTF_Remark(cursor.getString(5));
                transfer_sync.setAREA(cursor.getString(6));
                transfer_sync.setSALE_CODE(cursor.getString(7));
                transfer_sync.setCN_NO(cursor.getString(8));
                transfer_sync.setCOUNT_DETAIL(cursor.getString(9));

                List<Transfer_Detail> transferDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM Transfer_Detail"
                        + " WHERE TF_NO = ?", new String[]{String.valueOf(TF_NO)});
                if (cursor2.moveToFirst()) {
                    do {
                        Transfer_Detail transfer_detail = new Transfer_Detail();
                        transfer_detail.setSEQ(cursor2.getString(1));
                        transfer_detail.setItemCodeID(cursor2.getString(2));
                        transfer_detail.setQTY(cursor2.getString(3));
                        transfer_detail.setReal_QTY(cursor2.getString(4));
                        transfer_detail.setUnitCode(cursor2.getString(5));
                        transferDetailList.add(transfer_detail);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                transfer_sync.setTransfer_Detail(transferDetailList);

                syncOutTransferList.add(transfer_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutTransferList;
    }

    public List<Transfer> getTransferSyncOut(String TF_NO, String AREA) {
        List<Transfer> syncOutTransferList = new ArrayList<>();

        String query = "SELECT TF_Date, TF_NO, TF_Type, TF_Status, TF_Destination, TF_Remark, AREA, SALE_CODE, CN_NO "
                + " FROM Transfer"
                + " WHERE TF_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(TF_NO)});
        if (cursor.moveToFirst()) {
            do {
                Transfer transfer_sync = new Transfer();
                transfer_sync.setTF_Date(cursor.getString(0));
                transfer_sync.setTF_NO(cursor.getString(1));
                transfer_sync.setTF_Type(cursor.getString(2));

                if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(3).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    transfer_sync.setTF_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    transfer_sync.setTF_Status(cursor.getString(3));
                }

                transfer_sync.setTF_Destination(cursor.getString(4));
                transfer_sync.setTF_Remark(cursor.getString(5));
                transfer_sync.setAREA(cursor.getString(6));
                transfer_sync.setSALE_CODE(cursor.getString(7));
                transfer_sync.setCN_NO(cursor.getString(8));

                List<Transfer_Detail> transferDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM Transfer_Detail"
                        + " WHERE TF_NO = ?", new String[]{String.valueOf(TF_NO)});
                if (cursor2.moveToFirst()) {
                    do {
                        Transfer_Detail transfer_detail = new Transfer_Detail();
                        transfer_detail.setSEQ(cursor2.getString(1));
                        transfer_detail.setItemCodeID(cursor2.getString(2));
                        transfer_detail.setQTY(cursor2.getString(3));
                        transfer_detail.setReal_QTY(cursor2.getString(4));
                        transfer_detail.setUnitCode(cursor2.getString(5));
                        transferDetailList.add(transfer_detail);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                transfer_sync.setTransfer_Detail(transferDetailList);

                syncOutTransferList.add(transfer_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutTransferList;
    }

    public List<MoneyTransfer> getMoneyTransferSyncOut(String mtDate, String area) {
        List<MoneyTransfer> syncOutMoneyTransferList = new ArrayList<>();

        String query = "SELECT MT_Date, MT_Status  "
                + "FROM MoneyTransfer"
                + " WHERE MT_Date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mtDate)});
        if (cursor.moveToFirst()) {
            do {
                MoneyTransfer moneyTransferSync = new MoneyTransfer();
                moneyTransferSync.setMT_Date(cursor.getString(0));
                moneyTransferSync.setMT_Status(cursor.getString(1));
                moneyTransferSync.setAREA(area);

                syncOutMoneyTransferList.add(moneyTransferSync);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutMoneyTransferList;
    }

    public void updateTransferAllSync(String transferNo, String transferStatus) {
        if (!transferStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")
                && !transferStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
            transferStatus.equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32");
        }

        String query = "UPDATE Transfer"
                + " SET TF_Status = ?"
                + "  WHERE TF_NO = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(transferStatus), String.valueOf(transferNo)});
        db.close();
    }

    public void addMoneyTransfer(String mtDate) {
        if (chechCountMoneyTransfer(mtDate) == 0) {
            String query = "INSERT INTO MoneyTransfer"
                    + " VALUES (?, '\u0e23\u0e2d\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a')";
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(query, new Object[]{String.valueOf(mtDate)});
            db.close();
        }
    }

    public int chechCountMoneyTransfer(String mtDate) {
        String query = "SELECT COUNT(*) FROM MoneyTransfer"
                + " WHERE MT_Date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mtDate)});
        cursor.moveToFirst();
        int count = 0;
        try {
            count = cursor.getInt(0);
        } catch (Exception e) {

        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public void updateWithdrawsAllSync(String withdrawNo, String withdrawsStatus) {
        if (!withdrawsStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")
                && !withdrawsStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
            withdrawsStatus.equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32");
        }

        String query = "UPDATE Withdraws"
                + " SET WD_Status = ?"
                + "  WHERE WD_NO = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(withdrawsStatus), String.valueOf(withdrawNo)});
        db.close();
    }

    public void updateMoneyTransferSync(String mtDate, String mtStatus) {
        String query = "UPDATE MoneyTransfer"
                + " SET MT_Status = ?"
                + "  WHERE MT_Date = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(mtStatus), String.valueOf(mtDate)});
        db.close();
    }

    public List<Withdraws> getWithdrawsSyncOut2(String wd_No, String AREA) {
        List<Withdraws> syncOutWDsList = new ArrayList<>();

        String query = "SELECT "
                + " a.WD_Date, "
                + " a.WD_NO, "
                + " a.WD_DeliveryDate, "
                + " a.WD_Destination, "
                + " a.WD_Remark, "
                + " a.WD_Status, "
                + " a.AREA, "
                + " a.SaleCode, "
                + " a.SQLiteDateForm, "
                + " a.Des_No, "
                + " a.Des_WH, "
                + " (SELECT COUNT(*) FROM WithdrawsDetail b WHERE b.WD_NO = a.WD_NO) AS COUNT_DETAIL "
                + " FROM Withdraws a WHERE a.WD_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wd_No)});
        Log.e("echo", "WD\n" + query);
        if (cursor.moveToFirst()) {
            do {
                String wd_No2 = cursor.getString(1);

                Withdraws withdraws_sync = new Withdraws();
                withdraws_sync.setWD_Date(cursor.getString(0));
                withdraws_sync.setWD_NO(cursor.getString(1));
                withdraws_sync.setWD_DeliveryDate(cursor.getString(2));
                withdraws_sync.setWD_Destination(cursor.getString(3));
                withdraws_sync.setWD_Remark(cursor.getString(4));

                if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(5).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    withdraws_sync.setWD_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    withdraws_sync.setWD_Status(cursor.getString(5));
                }

                withdraws_sync.setAREA(cursor.getString(6));
                withdraws_sync.setSaleCode(cursor.getString(7));
                withdraws_sync.setSQLiteDateForm(cursor.getString(8));
                withdraws_sync.setDes_No(cursor.getString(9));
                withdraws_sync.setDes_WH(cursor.getString(10));
                withdraws_sync.setCOUNT_DETAIL(cursor.getString(11));

                List<Withdraws_Detail> WithdrawsDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM WithdrawsDetail"
                        + " WHERE WD_NO = ?", new String[]{String.valueOf(wd_No2)});
                if (cursor2.moveToFirst()) {
                    do {
                        Withdraws_Detail WithdrawsDetail_sync = new Withdraws_Detail();
                        WithdrawsDetail_sync.setWD_NO(wd_No2);
                        WithdrawsDetail_sync.setSEQ(cursor2.getString(1));
                        WithdrawsDetail_sync.setItemCodeID(cursor2.getString(2));
                        WithdrawsDetail_sync.setQTY(cursor2.getString(3));
                        WithdrawsDetail_sync.setReal_QTY(cursor2.getString(4));
                        WithdrawsDetail_sync.setUnitCode(cursor2.getString(5));
                        WithdrawsDetail_sync.setReq_QTY(cursor2.getString(6));

                        WithdrawsDetailList.add(WithdrawsDetail_sync);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                withdraws_sync.setWithdraws_Detail(WithdrawsDetailList);

                syncOutWDsList.add(withdraws_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutWDsList;
    }

    public List<Withdraws> getWithdrawsSyncOut(String wd_No, String AREA) {
        List<Withdraws> syncOutWDsList = new ArrayList<>();

        String query = "SELECT WD_Date, WD_NO, WD_DeliveryDate, WD_Destination, WD_Remark, WD_Status, AREA, SaleCode "
                + " FROM Withdraws"
                + " WHERE WD_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wd_No)});
        if (cursor.moveToFirst()) {
            do {
                Withdraws withdraws_sync = new Withdraws();
                withdraws_sync.setWD_Date(cursor.getString(0));
                withdraws_sync.setWD_NO(cursor.getString(1));
                withdraws_sync.setWD_DeliveryDate(cursor.getString(2));
                withdraws_sync.setWD_Destination(cursor.getString(3));
                withdraws_sync.setWD_Remark(cursor.getString(4));

                if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(5).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    withdraws_sync.setWD_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    withdraws_sync.setWD_Status(cursor.getString(5));
                }

                withdraws_sync.setAREA(cursor.getString(6));
                withdraws_sync.setSaleCode(cursor.getString(7));
                List<Withdraws_Detail> WithdrawsDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM WithdrawsDetail"
                        + " WHERE WD_NO = ?", new String[]{String.valueOf(wd_No)});
                if (cursor2.moveToFirst()) {
                    do {
                        Withdraws_Detail WithdrawsDetail_sync = new Withdraws_Detail();
                        WithdrawsDetail_sync.setSEQ(cursor2.getString(1));
                        WithdrawsDetail_sync.setItemCodeID(cursor2.getString(2));
                        WithdrawsDetail_sync.setQTY(cursor2.getString(3));
                        WithdrawsDetail_sync.setReal_QTY(cursor2.getString(4));
                        WithdrawsDetail_sync.setUnitCode(cursor2.getString(5));
                        WithdrawsDetail_sync.setReq_QTY(cursor2.getString(6));
                        WithdrawsDetailList.add(WithdrawsDetail_sync);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                withdraws_sync.setWithdraws_Detail(WithdrawsDetailList);

                syncOutWDsList.add(withdraws_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutWDsList;
    }

    // Check All Row
    public int CheckAllRow(String column){
        String Table = "Orders";

        if(column.equalsIgnoreCase("1")){
            Table = "Stores";
        }else if(column.equalsIgnoreCase("2")){
            Table = "LinkUpdateAPK";
        }else if(column.equalsIgnoreCase("3")){
            Table = "SKU";
        }else if(column.equalsIgnoreCase("4")){
            Table = "Transfer_Status";
        }else if(column.equalsIgnoreCase("5")){
            Table = "Transfer_Type";
        }else if(column.equalsIgnoreCase("6")){
            Table = "Transfer";
        }else if(column.equalsIgnoreCase("7")){
            Table = "Transfer_Detail";
        }else if(column.equalsIgnoreCase("8")){
            Table = "Withdraws";
        }else if(column.equalsIgnoreCase("9")){
            Table = "WithdrawsDetail";
        }else if(column.equalsIgnoreCase("10")){
            Table = "WithdrawsDestination";
        }else if(column.equalsIgnoreCase("11")){
            Table = "SaleBC";
        }else if(column.equalsIgnoreCase("12")){
            Table = "GiveType";
        }else if(column.equalsIgnoreCase("13")){
            Table = "VisitRoute";
        }else if(column.equalsIgnoreCase("14")){
            Table = "VisitStoreDetail";
        }else if(column.equalsIgnoreCase("15")){
            Table = "VisitNotSaleCause";
        }else if(column.equalsIgnoreCase("16")){
            Table = "Products";
        }else if(column.equalsIgnoreCase("17")){
            Table = "Promotion";
        }else if(column.equalsIgnoreCase("18")){
            Table = "PromotionCr";
        }else if(column.equalsIgnoreCase("19")){
            Table = "Unit";
        }else if(column.equalsIgnoreCase("20")){
            Table = "Orders";
        }else if(column.equalsIgnoreCase("21")){
            Table = "AllTransactions";
        }else if(column.equalsIgnoreCase("22")){
            Table = "Orders";
        }else if(column.equalsIgnoreCase("23")){
            Table = "StoreGroup";
        }else if(column.equalsIgnoreCase("24")){
            Table = "StoreArea";
        }else if(column.equalsIgnoreCase("25")){
            Table = "ProvinceDistrict";
        }else if(column.equalsIgnoreCase("26")){
            Table = "ProductCatalog";
        }else if(column.equalsIgnoreCase("27")){
            Table = "Stocks";
        }else if(column.equalsIgnoreCase("28")){
            Table = "MoneyTransfer";
        }else if(column.equalsIgnoreCase("29")){
            Table = "RouteSet";
        }else if(column.equalsIgnoreCase("30")){
            Table = "RouteDetail";
        }else if(column.equalsIgnoreCase("31")){
            Table = "RouteStore";
        }else if(column.equalsIgnoreCase("32")){
            Table = "RouteSave";
        }else if(column.equalsIgnoreCase("33")){
            Table = "ExOrder";
        }else if(column.equalsIgnoreCase("34")){
            Table = "ExDetail";
        }else if(column.equalsIgnoreCase("35")){
            Table = "CollectGetValues";
        }else if(column.equalsIgnoreCase("36")){
            Table = "CollectChangeValues";
        }else if(column.equalsIgnoreCase("37")){
            Table = "CollectSave";
        }else if(column.equalsIgnoreCase("38")){
            Table = "CollectSaveDetail";
        }else if(column.equalsIgnoreCase("39")){
            Table = "StoreTemp";
        }else if(column.equalsIgnoreCase("40")){
            Table = "RouteSave_NEW";
        }else{
            Table = null;
        }

        int ReturnString;

        String selectQuery = "SELECT * FROM " + Table;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        ReturnString = cursor.getCount();

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Check Last CN No
    public String CheckLastCN_NO(String front, String back){
        String TF_NO;
        TF_NO = front + back;

        String selectQuery =    " SELECT CN_NO FROM ExOrder " +
                                " WHERE CN_NO LIKE ? " +
                                " ORDER BY CN_NO DESC LIMIT 1 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{TF_NO + "%"});

        String ReturnString = "";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductName
    public String getProductName(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT ProductName FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductUnitName
    public String getProductUnitName(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT UnitName FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // ดึง ITEMCODE, GROUP, BRAND, WEIGHT, FLAVOUR FROM Promotions
    public Promotions getIGBWF_FromPromotions(String FreeID){
        Promotions ReturnValue = new Promotions();

        String selectQuery = " SELECT  ItemCodeFree, " +
                " GROUP_FREE, " +
                " BRAND_FREE, " +
                " WEIGHT_FREE, " +
                " FLAVOUR_FREE " +
                " FROM Promotions" +
                " WHERE FREE_ID = ?" +
                " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FreeID)});

        if (cursor.moveToFirst()) {
            ReturnValue.setITEMCODE_FREE(cursor.getString(0));
            ReturnValue.setGROUP_FREE(cursor.getString(1));
            ReturnValue.setBRAND_FREE(cursor.getString(2));
            ReturnValue.setWEIGHT_FREE(cursor.getString(3));
            ReturnValue.setFLAVOUR_FREE(cursor.getString(4));
        }else{
            ReturnValue.setITEMCODE_FREE("-");
            ReturnValue.setGROUP_FREE("-");
            ReturnValue.setBRAND_FREE("-");
            ReturnValue.setWEIGHT_FREE("-");
            ReturnValue.setFLAVOUR_FREE("-");
        }

        if (cursor != null) cursor.close();

        return ReturnValue;
    }

    // Get SUnit name FROM Promotions
    public String getSUnit_FromPromotions(String FreeID){
        String ReturnValue = "-";

        String selectQuery = " SELECT  ITEMCODE_FREE, " +
                " GROUP_FREE, " +
                " BRAND_FREE, " +
                " WEIGHT_FREE, " +
                " FLAVOUR_FREE " +
                " FROM Promotions" +
                " WHERE FREE_ID = ?" +
                " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FreeID)});

        if (cursor.moveToFirst()) {
            ReturnValue = getProductUnitNameFromGroup(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
        }

        if (cursor != null) cursor.close();

        return ReturnValue;
    }

    // ดึง ProductUnitName From Group ITEM, GROUP, BRAND, WEIGHT, FLAVOUR
    public String getProductUnitNameFromGroup(String ITEMCODE, String GROUP, String BRAND, String WEIGHT, String FLAVOUR){
        String ProductUnitName = "-";

        if(!ITEMCODE.equals("-")){
            ProductUnitName = getSUnitName(ITEMCODE);
        }else{
            String selectQuery =
                    " SELECT ItemCodeID FROM Products " +
                            " WHERE ItemCodeID IS NOT NULL ";
            List<String> args = new ArrayList<>();

            if(!GROUP.equals("-")){
                selectQuery += " AND CatalogName = ? ";
                args.add(GROUP);
            }

            if(!BRAND.equals("-")){
                selectQuery += " AND BrandName = ? ";
                args.add(BRAND);
            }

            if(!WEIGHT.equals("-")){
                selectQuery += " AND ItemWeight = ? ";
                args.add(WEIGHT);
            }

            if(!FLAVOUR.equals("-")){
                selectQuery += " AND FlavorName = ? ";
                args.add(FLAVOUR);
            }

            selectQuery += " LIMIT 1 ";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

            if (cursor.moveToFirst()) {
                ProductUnitName = getSUnitName(cursor.getString(0));
            }

            if (cursor != null) cursor.close();
        }

        return ProductUnitName;
    }

    // Get Product Feild
    public String getProductFeild(String Item, String FeildName){
        String ItemCodeID;
        ItemCodeID = Item;
        String ReturnString = "-";

        String selectQuery = "SELECT " + FeildName + " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});
        
        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductPrice
    public String getProductPrice(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT SellPrice FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductUnitCode
    public String getProductUnitCode(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT UnitCode FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Get ProductQSize
    public String getProductQSize(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT ProductQSize FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "-";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // ตรวจสอบสินค้าว่ามีเหลือในสต็อกกี่ชิ้น
    public String CheckStockRemain(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT StockRemain FROM Stocks WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // GetProductPrice
    public String GetProductPrice_SelectPrice(String column, String PriceName){
        String ItemCodeID;
        ItemCodeID = column;

        String SelectField = "SellPrice";

        if(PriceName.equalsIgnoreCase("PRICE1")){
            SelectField = "SellPrice";
        }else if(PriceName.equalsIgnoreCase("PRICE2")){
            SelectField = "SellPrice";
        }else if(PriceName.equalsIgnoreCase("PRICE3")){
            SelectField = "PRICE3";
        }else if(PriceName.equalsIgnoreCase("PRICE4")){
            SelectField = "PRICE4";
        }else if(PriceName.equalsIgnoreCase("PRICE5")){
            SelectField = "PRICE5";
        }

        String selectQuery = "SELECT " + SelectField + " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0/0/0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // GetProductPrice
    public String GetProductPrice(String column){
        String ItemCodeID;
        ItemCodeID = column;

        String selectQuery = "SELECT SellPrice FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeID)});

        String ReturnString = "0/0/0";

        if (cursor.moveToFirst())
        {
            ReturnString = cursor.getString(0);
        }

        if (cursor != null)
            cursor.close();

        return ReturnString;
    }

    // Insert Log
    public void InsertLog(String Seq, String ItemCodeID, String Qty, String PageProcess, String OrderID){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "INSERT INTO Log (Seq, ItemCodeID, Qty, PageProcess, DateProcess, OrderId  ) VALUES " +
                "(?, ?, ?, ?, ?, ?  )";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Seq), String.valueOf(ItemCodeID),
                String.valueOf(Qty), String.valueOf(PageProcess), dateProcess, String.valueOf(OrderID)});
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // Cancel Log
    public void CancelLog(String OrderNo){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "UPDATE Log SET " +
                " PageProcess = 'Cancel '||PageProcess, " +
                " DateProcess = ? " +
                " WHERE OrderId = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{dateProcess, String.valueOf(OrderNo)});
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // UpdatePromotion58
    public void UpdatePromotion58(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateProcess = sdf.format(c.getTime());

        String selectQuery = "UPDATE Promotion SET " +
                " CatalogNameOrFlavorName = 'พรีเมี่ยม' " +
                " WHERE FreeID = '58'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

    }

    // GetLog
    public List<LogOrder> getLog()
    {
        List<LogOrder> ReturnList = new ArrayList<>();

        String selectQuery = "SELECT Seq, ItemCodeID, Qty, PageProcess, DateProcess, OrderId  FROM Log";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                LogOrder lg = new LogOrder();

                lg.setSeq(cursor.getString(0));
                lg.setItemCodeID(cursor.getString(1));
                lg.setQty(cursor.getString(2));
                lg.setPageProcess(cursor.getString(3));
                lg.setDateProcess(cursor.getString(4));
                lg.setOrderID(cursor.getString(5));

                ReturnList.add(lg);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // Delete_Log
    public void ClearLog(String OrderNo, String SEQ){
        String LogOrderNo = OrderNo;

        String selectQuery = "DELETE FROM Log WHERE OrderId = ? AND Seq = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(LogOrderNo), String.valueOf(SEQ)});

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();
    }

    // GetWD_DetailSyncStock
    public List<Withdraws_Detail> getWD_DetailSyncStock(String wd_No){
        List<Withdraws_Detail> ReturnList = new ArrayList<>();
        String WD_No;
        WD_No = wd_No;

        String selectQuery = " SELECT  b.WD_NO, " +
                " b.SEQ, " +
                " b.ItemCodeID, " +
                " b.QTY " +
                " FROM WithdrawsDetail b INNER JOIN Withdraws a " +
                " ON a.WD_NO = b.WD_NO" +
                " WHERE b.WD_NO = ?" +
                " AND a.WD_Status = 'รอรับสินค้า'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(WD_No)});

        if (cursor.moveToFirst()) {
            do {
                Withdraws_Detail arraylist = new Withdraws_Detail();

                arraylist.setWD_NO(cursor.getString(cursor.getColumnIndex("WD_NO")));
                arraylist.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // GetTF_DetailSyncStock
    public List<Transfer_Detail> getTF_DetailSyncStock2(String TF_No){
        List<Transfer_Detail> ReturnList = new ArrayList<>();
        String TransferNo;
        TransferNo = TF_No;

        String selectQuery = " SELECT  b.TF_NO, " +
                " b.SEQ, " +
                " b.ItemCodeID, " +
                " b.QTY " +
                " FROM Transfer_Detail b INNER JOIN Transfer a " +
                " ON a.TF_NO = b.TF_NO" +
                " WHERE b.TF_NO = ?" +
                " AND a.TF_Status = 'รอรับสินค้า'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(TransferNo)});

        if (cursor.moveToFirst()) {
            do {
                Transfer_Detail arraylist = new Transfer_Detail();

                arraylist.setTF_NO(cursor.getString(cursor.getColumnIndex("TF_NO")));
                arraylist.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // Get items and quantities of a transfer
    public List<Transfer_Detail> getTF_DetailSyncStock(String TF_No){
        List<Transfer_Detail> ReturnList = new ArrayList<>();
        String TransferNo;
        TransferNo = TF_No;

        String selectQuery = " SELECT ItemCodeID, QTY " +
                " FROM Transfer_Detail " +
                " WHERE TF_NO = ?" ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(TransferNo)});

        if (cursor.moveToFirst()) {
            do {
                Transfer_Detail arraylist = new Transfer_Detail();

                arraylist.setItemCodeID(cursor.getString(0));
                arraylist.setQTY(cursor.getString(1));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }

    // getProductForSpinner
    public List<Product> getProductForSpinner(String GROUP, String BRAND, String WEIGHT, String FLAVOUR){
        List<Product> ReturnList = new ArrayList<>();

        String selectQuery = " SELECT  a.BrandID, " +
                " a.BrandName, " +
                " a.CatalogID, " +
                " a.CatalogName, " +
                " a.FlavorName, " +
                " a.ItemCodeID, " +
                " a.ItemWeight, " +
                " a.ProductName, " +
                " a.ProductQSize, " +
                " a.ProductSubName, " +
                " a.UnitCode, " +
                " a.UnitName, " +
                " a.SellPrice, " +
                " a.FlavorID, " +
                " a.IS_OPEN " +
                " FROM Products a" +
                " INNER JOIN Stocks b ON a.ItemCodeID = b.ItemCodeID " +
                " WHERE a.IS_OPEN = 'Y'" +
                " AND b.StockRemain > 0";
        List<String> args = new ArrayList<>();

        if (!GROUP.equals("-")) {
            selectQuery += " AND a.CatalogName = ?";
            args.add(GROUP);
        }

        if (!BRAND.equals("-")) {
            selectQuery += " AND a.BrandName = ?";
            args.add(BRAND);
        }

        if (!WEIGHT.equals("-")) {
            selectQuery += " AND a.ItemWeight = ?";
            args.add(WEIGHT);
        }

        if (!FLAVOUR.equals("-")) {
            selectQuery += " AND a.FlavorName = ?";
            args.add(FLAVOUR);
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Product arraylist = new Product();

                arraylist.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                arraylist.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                arraylist.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                arraylist.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                arraylist.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                arraylist.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                arraylist.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                arraylist.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                arraylist.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                arraylist.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                arraylist.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                arraylist.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                arraylist.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                arraylist.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                arraylist.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                ReturnList.add(arraylist);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return ReturnList;
    }


    //--------------------------------------------- Query Data ---------------------------------------------
    public List<Product> getProductForSpinner_switch(String type, String brand, String size, String flavor, Boolean isOpen) {
        List<Product> productList = new ArrayList<Product>();
        String SQL_QUERY = "SELECT  " +
                "a.BrandID, " +
                "a.BrandName, " +
                "a.CatalogID, " +
                "a.CatalogName, " +
                "a.FlavorName, " +
                "a.ItemCodeID, " +
                "a.ItemWeight, " +
                "a.ProductName, " +
                "a.ProductQSize, " +
                "a.ProductSubName, " +
                "a.UnitCode, " +
                "a.UnitName, " +
                "a.SellPrice, " +
                "a.FlavorID, " +
                "a.IS_OPEN " +
                "FROM Products a " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE b.StockRemain > 0";

        List<String> args = new ArrayList<String>();
        if (!type.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.CatalogName = ?";
            args.add(type);
        }
        if (!brand.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.BrandName = ?";
            args.add(brand);
        }
        if (!size.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.ItemWeight = ?";
            args.add(size);
        }
        if (!flavor.equals("-")) {
            SQL_QUERY = SQL_QUERY + " AND a.FlavorName = ?";
            args.add(flavor);
        }
        if (!isOpen)
            SQL_QUERY = SQL_QUERY + " AND a.IS_OPEN = 'Y'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                productList.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return productList;
    }

    public List<String> getBrandProductForSpin(String catalogType) {
        String SQL_QUERY = "SELECT DISTINCT a.BrandName " +
                "FROM Products a " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY a.BrandName";

        List<String> brandList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType)});

        if (cursor.moveToFirst()) {
            do {
                String brand = cursor.getString(cursor.getColumnIndex("BrandName"));

                brandList.add(brand);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return brandList;
    }

    public List<String> getBrandGiveProductForSpin(String catalogType, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.BrandName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND b.StockRemain > 0 " +
                " AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY a.BrandName";

        List<String> brandList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String Brand = cursor.getString(cursor.getColumnIndex("BrandName"));

                brandList.add(Brand);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return brandList;
    }

    public List<String> getSizeGiveProductForSpin(String catalogType, String brand, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.ItemWeight " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND b.StockRemain > 0 " +
                "AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY CAST(a.ItemWeight AS INTEGER)";

        List<String> sizeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String ItemWeight = cursor.getString(cursor.getColumnIndex("ItemWeight"));

                sizeList.add(ItemWeight);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return sizeList;
    }

    public List<String> getTasteGiveProductForSpin(String catalogType, String brand, String size, String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.FlavorName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "INNER JOIN GiveProduct c " +
                "ON a.ItemCodeID = b.ItemCodeID AND b.ItemCodeID = c.GIVE_ITEMCODE_ID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND a.ItemWeight = ? " +
                "AND b.StockRemain > 0 " +
                " AND c.GIVE_PRODUCT_TYPE = ? " +
                " ORDER BY a.FlavorName";

        List<String> tasteList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(size), String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String FlavorName = cursor.getString(cursor.getColumnIndex("FlavorName"));

                tasteList.add(FlavorName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return tasteList;
    }

    public List<String> getSizeProductForSpin(String catalogType, String brand) {
        String SQL_QUERY = "SELECT DISTINCT a.ItemWeight " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY CAST(a.ItemWeight AS INTEGER)";

        List<String> sizeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand)});

        if (cursor.moveToFirst()) {
            do {
                String ItemWeight = cursor.getString(cursor.getColumnIndex("ItemWeight"));

                sizeList.add(ItemWeight);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return sizeList;
    }

    public List<String> getTasteProductForSpin(String catalogType, String brand, String size) {
        String SQL_QUERY = "SELECT DISTINCT a.FlavorName " +
                "FROM Products a  " +
                "INNER JOIN Stocks b " +
                "ON a.ItemCodeID = b.ItemCodeID " +
                "WHERE a.CatalogName = ? " +
                "AND a.BrandName = ? " +
                "AND a.ItemWeight = ? " +
                "AND b.StockRemain > 0 " +
                "ORDER BY a.FlavorName";

        List<String> tasteList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(catalogType), String.valueOf(brand),
                String.valueOf(size)});

        if (cursor.moveToFirst()) {
            do {
                String FlavorName = cursor.getString(cursor.getColumnIndex("FlavorName"));

                tasteList.add(FlavorName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return tasteList;
    }

    public List<String> getTypeProductForSpin() {
        String SQL_QUERY = "SELECT DISTINCT CatalogName " +
                "FROM Products " +
                "ORDER BY CatalogID";

        List<String> typeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, null);

        if (cursor.moveToFirst()) {
            do {
                String CatalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));

                typeList.add(CatalogName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return typeList;
    }

    public List<String> getTypeGiveProductForSpin(String giveProductType) {
        String SQL_QUERY = "SELECT DISTINCT a.CatalogName " +
                " FROM Products a " +
                "INNER JOIN GiveProduct b " +
                "ON a.ItemCodeID = b.GIVE_ITEMCODE_ID " +
                "WHERE TRIM(b.GIVE_IS_OPEN) = 'Y' " +
                "AND b.GIVE_PRODUCT_TYPE = ? " +
                "ORDER BY a.CatalogID";

        List<String> typeList = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        cursor = db.rawQuery(SQL_QUERY, new String[]{String.valueOf(giveProductType)});

        if (cursor.moveToFirst()) {
            do {
                String CatalogName = cursor.getString(cursor.getColumnIndex("CatalogName"));

                typeList.add(CatalogName);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return typeList;
    }

    public double getPromotionsDiscount(String promotionType, String item, String quantity){
        double discount = 0.00d;
        String QUERY = "SELECT DISCOUNT, DISCOUNT_PERCENT "
                + "FROM Promotions "
                + "WHERE PROMOTION_TYPE = ? "
                + "AND ITEMCODE_BUY = ? "
                + "AND CAST(? AS Integer) >=  CAST(QTY_BUY AS Integer) "
                + "ORDER BY CAST(QTY_BUY AS Integer) DESC "
                + "LIMIT 1";

        final SQLiteDatabase DB = this.getReadableDatabase();
        final Cursor CURSOR = DB.rawQuery(QUERY, new String[]{String.valueOf(promotionType), String.valueOf(item),
                String.valueOf(quantity)});

        CURSOR.moveToFirst();

        try {
            if (promotionType.equals("ส่วนลด(เปอร์เซ็นต์)")) {
                discount = Double.parseDouble(CURSOR.getString(1).equals("-") ? "0.0" : CURSOR.getString(1));
            } else {
                discount = Double.parseDouble(CURSOR.getString(0).equals("-") ? "0.0" : CURSOR.getString(0));
            }
        } catch (Exception e) {
            discount = 0.00d;
        }


        if (CURSOR != null)
            CURSOR.close();
        DB.close();

        return discount;
    }

    public ArrayList<Promotions> getRulePromotion(String promotionType, String shopType) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT DISTINCT "
                + " FREE_ID, "
                + " CASE "
                + "WHEN ITEMCODE_BUY != '-' "
                + " THEN 'GET' "
                + "ELSE '-' "
                + "END AS ITEMCODE_BUY, "
                + " WEIGHT_BUY, "
                + " FLAVOUR_BUY, "
                + " BRAND_BUY, "
                + " GROUP_BUY "
                + " FROM Promotions "
                + " WHERE PROMOTION_TYPE = ? "
                + " AND (SHOPTYPE = ? OR SHOPTYPE = '-') ";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, new String[]{String.valueOf(promotionType), String.valueOf(shopType)});

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setWEIGHT_BUY(cursor.getString(2));
                promotions.setFLAVOUR_BUY(cursor.getString(3));
                promotions.setBRAND_BUY(cursor.getString(4));
                promotions.setGROUP_BUY(cursor.getString(5));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public String getFreeItemByGroup(String catalog, String flavor, String weight, String brand) {
        String QUERY = "SELECT  ItemCodeID  FROM Products WHERE ItemCodeID IS NOT NULL ";
        List<String> args = new ArrayList<String>();

        if (!catalog.equals("-")) {
            QUERY = QUERY + " AND CatalogName = ? ";
            args.add(catalog);
        }

        if (!flavor.equals("-")) {
            QUERY = QUERY + " AND FlavorName = ? ";
            args.add(flavor);
        }

        if (!weight.equals("-")) {
            QUERY = QUERY + " AND ItemWeight = ? ";
            args.add(weight);
        }

        if (!brand.equals("-")) {
            QUERY = QUERY + " AND BrandName = ? ";
            args.add(brand);
        }

        QUERY = QUERY + " LIMIT 1 ";

        String result = "-";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        final Cursor CURSOR = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (CURSOR.moveToFirst()) {
            try {
                result = CURSOR.getString(0);
            } catch (Exception e) {
            }
        } else {
            result = "";
        }

        CURSOR.moveToFirst();

        if (CURSOR != null)
            CURSOR.close();

        return result;
    }

    public ArrayList<Promotions> queryItemCode_Buy(String free_id) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT  FREE_ID,  ITEMCODE_BUY  FROM Promotions  WHERE FREE_ID = ?";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, new String[]{String.valueOf(free_id)});

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public ArrayList<Promotions> queryConvertToItemCode_Buy(String free_id, String catalog, String flavor, String weight, String brand) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        String QUERY = "SELECT  ?,  ItemCodeID  FROM Products WHERE ItemCodeID IS NOT NULL ";
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(free_id));

        if (!catalog.equals("-")) {
            QUERY = QUERY + " AND CatalogName = ? ";
            args.add(catalog);
        }

        if (!flavor.equals("-")) {
            QUERY = QUERY + " AND FlavorName = ? ";
            args.add(flavor);
        }

        if (!weight.equals("-")) {
            QUERY = QUERY + " AND ItemWeight = ? ";
            args.add(weight);
        }

        if (!brand.equals("-")) {
            QUERY = QUERY + " AND BrandName = ? ";
            args.add(brand);
        }

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));

                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    public ArrayList<Promotions> groupItemByFreeID_AfterBill(ArrayList<Promotions> buyItems) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        List<String> args = new ArrayList<String>();

        String QUERY = "SELECT  "
                + "s.FreeID AS FreeID,  "
                + "s.Item AS Item,  "
                + "s.UnitCode AS UnitCode,  "
                + "SUM(s.Qty) AS Qty,  "
                + "SUM(s.Price) AS Price  "
                + "FROM  "
                + "(SELECT  ? AS FreeID, ? AS Qty, ? AS Price, ? AS Item, ? AS UnitCode";
        addGroupItemArgs(args, buyItems.get(0));

        for (int index = 1; index <= buyItems.size() - 1; index++) {
            QUERY = QUERY + " UNION SELECT  ?, ?, ?, ?, ? ";
            addGroupItemArgs(args, buyItems.get(index));
        }

        QUERY = QUERY + " ) s GROUP BY s.FreeID";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setFREE_BY(cursor.getString(2));
                promotions.setQTY_BUY(cursor.getString(3));
                promotions.setPRICE_BUY(cursor.getString(4));
                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }

    private static void addGroupItemArgs(List<String> args, Promotions item) {
        args.add(String.valueOf(item.getFREE_ID()));
        args.add(String.valueOf(item.getQTY_BUY()));
        args.add(String.valueOf(item.getPRICE_BUY()));
        args.add(String.valueOf(item.getITEMCODE_BUY()));
        args.add(String.valueOf(item.getFREE_BY()));
    }

    public ArrayList<Promotions> groupItemByFreeID(ArrayList<Promotions> buyItems) {
        ArrayList<Promotions> promotionsArrayList = new ArrayList<Promotions>();
        List<String> args = new ArrayList<String>();

        String QUERY = "SELECT  "
                + "s.FreeID AS FreeID,  "
                + "s.Item AS Item,  "
                + "s.UnitCode AS UnitCode,  "
                + "SUM(s.Qty) AS Qty,  "
                + "SUM(s.Price) AS Price  "
                + "FROM  "
                + "(SELECT  ? AS FreeID, ? AS Qty, ? AS Price, ? AS Item, ? AS UnitCode";
        addGroupItemArgs(args, buyItems.get(0));

        for (int index = 1; index <= buyItems.size() - 1; index++) {
            QUERY = QUERY + " UNION SELECT  ?, ?, ?, ?, ? ";
            addGroupItemArgs(args, buyItems.get(index));
        }

        QUERY = QUERY + " ) s GROUP BY s.FreeID, s.Item";

        final SQLiteDatabase writableDB = this.getWritableDatabase();
        Cursor cursor = null;
        cursor = writableDB.rawQuery(QUERY, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Promotions promotions = new Promotions();
                promotions.setFREE_ID(cursor.getString(0));
                promotions.setITEMCODE_BUY(cursor.getString(1));
                promotions.setFREE_BY(cursor.getString(2));
                promotions.setQTY_BUY(cursor.getString(3));
                promotions.setPRICE_BUY(cursor.getString(4));
                promotionsArrayList.add(promotions);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return promotionsArrayList;
    }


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

	/*
	*
	* For Promotion
	*
	* */

	public ArrayList<Promotions> getMatchPromotion_AfterBill_Spac(Promotions data){
		ArrayList<Promotions> res = new ArrayList<>();

		String strSQL =	  " SELECT DISTINCT  a.ITEMCODE_BUY " +
							  ",  a.GROUP_BUY" +
							  ",  a.FLAVOUR_BUY" +
							  ",  a.WEIGHT_BUY" +
							  ",  a.BRAND_BUY" +
							  ",  a.QTY_FREE " +
							  ",  a.STEP_CODE " +
							  " FROM Promotions a  " +
							  " WHERE a.FREE_ID = ? " +
							  "  AND ITEMCODE_BUY = ? " +
							 " " +
							  " AND  CASE WHEN a.PRICE_BUY != '-'  " +
							  "  THEN CAST(a.PRICE_BUY AS DECIMAL) <= CAST(? AS DECIMAL)  " +
							  "  ELSE CAST(a.QTY_BUY AS INTEGER) <= CAST(? AS DECIMAL)  " +
							  "  END  " +
							 " " +
							  " ORDER BY  CASE " +
							  "   WHEN a.PRICE_BUY != '-'  THEN CAST(a.PRICE_BUY AS DECIMAL) " +
							  "  ELSE CAST(a.QTY_BUY AS INTEGER)  " +
							  " END  DESC LIMIT 1";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(data.getFREE_ID()), String.valueOf(data.getITEMCODE_BUY()),
				String.valueOf(data.getPRICE_BUY()), String.valueOf(data.getQTY_BUY())});
		cursor.moveToFirst();
		if (cursor.moveToFirst()) {
			do {
				Promotions item = new Promotions();
				item.setFREE_ID(data.getFREE_ID());
				item.setITEMCODE_BUY(data.getITEMCODE_BUY());
				item.setQTY_BUY(data.getQTY_BUY());
				item.setPRICE_BUY(data.getPRICE_BUY());
				item.setQTY_FREE(cursor.getString(cursor.getColumnIndex("QTY_FREE")));
				item.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));
				res.add(item);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public ArrayList<OrderPromotion> getResAfterBill_Spec(ArrayList<Promotions> itemList,String type) {

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = " SELECT DISTINCT a.*, " +
							" (SELECT COUNT(*) FROM Promotions b WHERE b.FREE_ID = a.FREE_ID AND b.STEP_CODE = a.STEP_CODE) AS COUNT " +
			                " FROM Promotions a  " +
							" WHERE a.PROMOTION_TYPE = ? " +
							" ORDER BY a.FREE_ID, a.STEP_CODE ";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(type)});
		cursor.moveToFirst();
		if (cursor.moveToFirst()) {
			String multiple = "0";
			int COUNTDETAIL = 0;
			String freeId = "";
			do {
				for (int i = 0; i <= itemList.size() - 1; i++) {
					if(itemList.get(i).getITEMCODE_BUY().equals(cursor.getString(cursor.getColumnIndex("ITEMCODE_BUY")))){
						if(freeId.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"))))
						{
							COUNTDETAIL = COUNTDETAIL+1;

							// whole number of step quantities bought
							int buyQty = Integer.parseInt(itemList.get(i).getQTY_BUY());
							int stepQty = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
							double mul = buyQty / stepQty;

							if(mul <= Double.parseDouble(multiple)){
								multiple = String.valueOf(mul);
							}

							freeId = cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"));

						}else{
							COUNTDETAIL = 1;

							int buyQty = Integer.parseInt(itemList.get(i).getQTY_BUY());
							int stepQty = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
							double mul = (buyQty / stepQty);
							multiple = String.valueOf(mul);

							freeId = cursor.getString(cursor.getColumnIndex("FREE_ID")) + "|" +  cursor.getString(cursor.getColumnIndex("STEP_CODE"));

						}

						String qtybuy = itemList.get(i).getQTY_BUY();
						String priceBuy = itemList.get(i).getPRICE_BUY();

						break;
					}
				}

				if (COUNTDETAIL == cursor.getInt(cursor.getColumnIndex("COUNT"))) {
					boolean callQuota = false;

					if (InQuota(cursor.getString(cursor.getColumnIndex("FREE_ID")))){
						callQuota = true;
					}else{
						callQuota = false;
					}

					OrderPromotion orderPromotion = new OrderPromotion();
					String COMBO = "";

					orderPromotion.setORDER_ID("");
					orderPromotion.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex("FREE_ID")));
					orderPromotion.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex("PROMOTION_NAME")));
					if(cursor.getString(cursor.getColumnIndex("ITEMCODE_FREE")).equals("-")){
						COMBO = getFreeItemByGroup(cursor.getString(cursor.getColumnIndex("GROUP_FREE")),cursor.getString(cursor.getColumnIndex("FLAVOUR_FREE"))
								,cursor.getString(cursor.getColumnIndex("WEIGHT_FREE")),cursor.getString(cursor.getColumnIndex("BRAND_FREE")));
					}else{
						COMBO = cursor.getString(cursor.getColumnIndex("ITEMCODE_FREE"));
					}

					double qty = Double.parseDouble(multiple);

					Double d = new Double(qty);
					int finalQty = d.intValue();

					int QTY = Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY_FREE")));
					QTY = QTY * finalQty;

					orderPromotion.setITEMCODE_ID(COMBO);
					if(callQuota){
						if(getQuotaRemain(cursor.getString(cursor.getColumnIndex("FREE_ID"))) < QTY){
							orderPromotion.setQTY(String.valueOf(getQuotaRemain(cursor.getString(cursor.getColumnIndex("FREE_ID")))));
						}else{
							orderPromotion.setQTY(String.valueOf(QTY));
						}
					}else{
						orderPromotion.setQTY(String.valueOf(QTY));
					}

					orderPromotion.setUNIT_NAME(getSUnitName(COMBO));
					orderPromotion.setTYPE("COMBO_FREEITEM");
					orderPromotion.setQTY_BUY("-");
					orderPromotion.setPRICE_BUY("-");
					orderPromotion.setCOUP_ID("-");
					orderPromotion.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));

					if(callQuota){
						if(Integer.parseInt(orderPromotion.getQTY()) > 0){
							orderPromotionList.add(orderPromotion);
						}
					}else{
						orderPromotionList.add(orderPromotion);
					}

				}

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getFreeItemToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																 String item_code, String catalog, String weight, String flavour, String brand,
																  String qtyBuy, String priceBuy, String step
																) {

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT  ?," +
							" ?," +
							" (SELECT b.PROMOTION_NAME FROM Promotions b WHERE b.FREE_ID = ?)," +
							" a.ItemCodeID," +
							"  ?," +
							" a.UnitName," +
							" ? " +
							"FROM Products a  WHERE a.ItemCodeID IS NOT NULL ";
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(orderId));
		args.add(String.valueOf(freeId));
		args.add(String.valueOf(freeId));
		args.add(String.valueOf(qtyStep));
		args.add(String.valueOf(type));

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND a.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND a.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND a.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND a.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND a.CatalogName = ? ";
			args.add(catalog);
		}

		strSQL = strSQL + " AND a.IS_OPEN = 'Y' " +
							"ORDER BY a.ItemCodeID LIMIT 1";

		Log.e("echo","item : \n"+strSQL);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(strSQL, args.toArray(new String[0]));
		if (cursor.moveToFirst()) {
			do {
				String finalQty = "0";

				boolean callQuota = false;
				if (InQuota(cursor.getString(1))){
					callQuota = true;

				}else{
					callQuota = false;
				}

				// qtyStep is "freeQty:stepSize:P|Q"; a plain number is used as the quantity itself
				String[] countFree = cursor.getString(4).split(":");

				try {
					double salesPrice = Double.parseDouble(countFree[1]);
					double salesQty = Integer.parseInt(countFree[0]);
					double priceByFree;
					if (countFree[2].equalsIgnoreCase("P")) {
						priceByFree = Double.parseDouble(priceBuy);
					} else {
						priceByFree = Double.parseDouble(qtyBuy);
					}

					int freeSets = new Double(priceByFree / salesPrice).intValue();
					int freeQty = new Double(freeSets * salesQty).intValue();

					if(callQuota){
						if(getQuotaRemain(cursor.getString(1)) < freeQty){
							finalQty = String.valueOf(getQuotaRemain(cursor.getString(1)));
						}else{
							finalQty =String.valueOf(freeQty);
						}
					}else{
						finalQty =String.valueOf(freeQty);
					}

				}catch (Exception e){
					if(callQuota){
						if(getQuotaRemain(cursor.getString(1)) < Integer.parseInt(cursor.getString(4))){
							finalQty = String.valueOf(getQuotaRemain(cursor.getString(1)));
						}else{
							finalQty =cursor.getString(4);
						}
					}else{
						finalQty =cursor.getString(4);
					}
				}

				OrderPromotion orderPromotion = new OrderPromotion();
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(finalQty);
				orderPromotion.setUNIT_NAME(getSUnitName(cursor.getString(3)));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				if(callQuota){
					if(Integer.parseInt(orderPromotion.getQTY()) > 0){
						orderPromotionList.add(orderPromotion);
					}
				}else{
					orderPromotionList.add(orderPromotion);
				}

			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();
		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																 String item_code, String catalog, String weight, String flavour, String brand,
																   String qtyBuy, String priceBuy, String step
																) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT DISTINCT" +
				"  ?, " +
				" ?," +
				" a.PROMOTION_NAME," +
				" '-' AS ItemCodeID," +
				" ? AS Qty," +
				" '\u0e1a\u0e32\u0e17'," +
				" ? " +
				" FROM Promotions a " +
				" WHERE a.Free_ID = ? ";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId), String.valueOf(freeId),
				 String.valueOf(qtyStep), String.valueOf(type), String.valueOf(freeId)});
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format(Double.parseDouble(cursor.getString(4)))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountPercentToOrderPromotion2(String orderId,String freeId, String qtyStep, String type,
																		 String item_code, String catalog, String weight, String flavour, String brand,
																		 ArrayList<OrderDetail> orderDetailList, String total_price, String qtyBuy, String priceBuy, String step) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		double discount = 0;
		for (int i = 0; i <= orderDetailList.size() - 1; i++) {
			boolean isMatch = checkProductInGFWB(orderDetailList.get(i).getItemCodeID(),catalog, weight, flavour, brand);
			if (isMatch) {
				discount += Double.parseDouble(orderDetailList.get(i).getTotalPrice()) - Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
			}
		}

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(orderId));
		args.add(String.valueOf(freeId));

		String strSQL = "SELECT DISTINCT " +
				"  ? AS OrderID, " +
				" ? AS FreeID," +
				" a.PROMOTION_NAME AS PROMOTION_NAME,"+
				" '-' AS ItemCodeID," +
				" (" +
				"  ((" +
				"  CASE WHEN " +
					"    (SELECT CAST(SUM(x.TOTAL_PRICE) AS DECIMAL) " +
					"   FROM Orders z INNER JOIN " +
					"   (" +
					"     SELECT " +
					"       q.OrderID AS ORDER_ID," +
					"       SUM((CAST(q.OrderItemSellPrice AS DECIMAL) * CAST(q.OrderItemQuantity AS INTEGER)) - CAST(q.OrderItemDiscount AS DECIMAL)) AS TOTAL_PRICE " +
					"     FROM OrderDetail q INNER JOIN Products w ON q.ItemCodeID = w.ItemCodeID " +
					"      WHERE w.ItemCodeID IS NOT NULL  " +
					"";

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND w.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND w.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND w.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND w.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND w.CatalogName = ? ";
			args.add(catalog);
		}

					strSQL = strSQL +
					"     GROUP BY q.OrderID " +
					"        ) x " +
					"     ON z.OrderID = x.ORDER_ID " +
					"        WHERE z.OrderID = ?" +
					") IS NULL  " +
					" THEN CAST('0.0' AS DECIMAL)    ELSE     (SELECT CAST(SUM(x.TOTAL_PRICE) AS DECIMAL)    " +
					"  FROM Orders z INNER JOIN " +
					"        (" +
					"          SELECT" +
					"            q.OrderID AS ORDER_ID," +
					"            SUM((CAST(q.OrderItemSellPrice AS DECIMAL) * CAST(q.OrderItemQuantity AS INTEGER)) - CAST(q.OrderItemDiscount AS DECIMAL)) AS TOTAL_PRICE " +
					"          FROM OrderDetail q INNER JOIN Products w ON q.ItemCodeID = w.ItemCodeID  " +
					"           WHERE w.ItemCodeID IS NOT NULL  ";
		args.add(String.valueOf(orderId));

		if (!item_code.equals("-")) {
			strSQL = strSQL + " AND w.ItemCodeID = ? ";
			args.add(item_code);
		}

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND w.ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND w.FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND w.BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND w.CatalogName = ? ";
			args.add(catalog);
		}

					strSQL = strSQL +
					"     GROUP BY q.OrderID " +
					"        ) x " +
					"     ON z.OrderID = x.ORDER_ID  " +
					"        WHERE z.OrderID = ?" +
					")    END     + CAST(? AS DECIMAL)   )) " +
					" ) AS Qty," +
					"  '\u0e1a\u0e32\u0e17' AS UnitName," +
					"  ? AS Type  " +
					"  FROM Promotions a " +
					"  WHERE a.Free_ID = ? LIMIT 1";
		args.add(String.valueOf(orderId));
		args.add(String.valueOf(discount));
		args.add(String.valueOf(type));
		args.add(String.valueOf(freeId));

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, args.toArray(new String[0]));
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setCOUP_ID("-");
				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format((Double.parseDouble(priceBuy)/100) * Double.parseDouble(qtyStep))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public ArrayList<OrderPromotion> getDiscountPercentToOrderPromotion(String orderId,String freeId, String qtyStep, String type,
																		String item_code, String catalog, String weight, String flavour, String brand,
																		String qtyBuy, String priceBuy, ArrayList<OrderDetail> orderDetailList, String step) {

		DecimalFormat dfPer = new DecimalFormat("0.00");
		double discount = 0;
		for (int i = 0; i <= orderDetailList.size() - 1; i++) {
			boolean isMatch = checkProductInGFWB(orderDetailList.get(i).getItemCodeID(),catalog, weight, flavour, brand);
			if (isMatch) {
				discount += Double.parseDouble(orderDetailList.get(i).getTotalPrice()) - Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
			}
		}

		ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

		String strSQL = "SELECT DISTINCT " +
				"  ? AS OrderID, " +
				" ? AS FreeID," +
				" a.PROMOTION_NAME AS PROMOTION_NAME,"+
				" '-' AS ItemCodeID," +
				" (" +
				"  ((" +
				"  CASE WHEN '0' IS NULL   THEN CAST('0.0' AS DECIMAL)    ELSE '0'    END     + CAST(? AS DECIMAL)   )) " +
				" ) AS Qty," +
				"  '\u0e1a\u0e32\u0e17' AS UnitName," +
				"  ? AS Type  " +
				"  FROM Promotions a " +
				"  WHERE a.Free_ID = ? LIMIT 1";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId), String.valueOf(freeId),
				 String.valueOf(discount), String.valueOf(type), String.valueOf(freeId)});
		if (cursor.moveToFirst()) {
			do {

				OrderPromotion orderPromotion = new OrderPromotion();

				orderPromotion.setORDER_ID(cursor.getString(0));
				orderPromotion.setPROMOTION_ID(cursor.getString(1));
				orderPromotion.setPROMOTION_NAME(cursor.getString(2));
				orderPromotion.setITEMCODE_ID(cursor.getString(3));
				orderPromotion.setQTY(String.valueOf(dfPer.format((Double.parseDouble(cursor.getString(4))/100) * Double.parseDouble(qtyStep))));
				orderPromotion.setUNIT_NAME(cursor.getString(5));
				orderPromotion.setTYPE(cursor.getString(6));
				orderPromotion.setQTY_BUY(qtyBuy);
				orderPromotion.setPRICE_BUY(priceBuy);
				orderPromotion.setCOUP_ID("-");
				orderPromotion.setSTEP_CODE(step);

				orderPromotionList.add(orderPromotion);
			} while (cursor.moveToNext());
		}

		cursor.moveToFirst();

		if (cursor != null) {
			cursor.close();
		}

		return orderPromotionList;
	}

	public boolean checkProductInGFWB(String item_code, String catalog, String weight, String flavour, String brand) {

		String strSQL = "SELECT * FROM Products WHERE ItemCodeID = ? ";
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(item_code));

		if (!weight.equals("-")) {
			strSQL = strSQL + " AND ItemWeight = ? ";
			args.add(weight);
		}

		if (!flavour.equals("-")) {
			strSQL = strSQL + " AND FlavorName = ? ";
			args.add(flavour);
		}

		if (!brand.equals("-")) {
			strSQL = strSQL + " AND BrandName = ? ";
			args.add(brand);
		}

		if (!catalog.equals("-")) {
			strSQL = strSQL + " AND CatalogName = ? ";
			args.add(catalog);
		}

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, args.toArray(new String[0]));
		cursor.moveToFirst();
		boolean res = false;
		if (cursor.moveToFirst()) {
			res = true;
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public boolean checkDuplicateOrderID_updatePAYMENT(String orderId) {

		String strSQL = "SELECT * FROM AllTransactions " +
				"WHERE orderID = ? ";

		 Cursor cursor = this.getWritableDatabase().rawQuery(strSQL, new String[]{String.valueOf(orderId)});
		cursor.moveToFirst();
		boolean res = false;
		if (cursor.moveToFirst()) {
			res = true;
		}

		if (cursor != null) {
			cursor.close();
		}

		return res;
	}

	public String getPromotionDesc(String FREE_ID) {
		String id = "-";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT CASE WHEN PROMOTION_DESC IS NOT NULL  " +
				" THEN PROMOTION_DESC ELSE '-'  END  FROM Promotions WHERE FREE_ID = ? LIMIT 1 ";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FREE_ID)});
		cursor.moveToFirst();
		try {
			id = cursor.getString(0);
		}catch (Exception e){
			id = "-";
		}

		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return id;
	}


    public ArrayList<String> sortArrayListInt(ArrayList<String> list_Int) {
        ArrayList<String> sortArrInt = new ArrayList<String>();
        sortArrInt.clear();
        String query = "SELECT a.f1  FROM  (SELECT ? AS f1 ";
        String[] args = new String[list_Int.size()];
        args[0] = list_Int.get(0);

        for (int k = 1; k <= list_Int.size() - 1; k++) {
            query += " UNION SELECT ? ";
            args[k] = list_Int.get(k);
        }

        query += " ) a ORDER BY CAST(a.f1 AS INTEGER) ";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                sortArrInt.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return sortArrInt;
    }

    public List<Product> GetPromotionRuleForChangeItem(String FREE_ID, String ItemCodeID) {
        List<Product> productList = new ArrayList<Product>();
        String query = "SELECT DISTINCT  ITEMCODE_FREE,  GROUP_FREE,  FLAVOUR_FREE,  WEIGHT_FREE,  BRAND_FREE  FROM Promotions  WHERE FREE_ID = ? ";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{FREE_ID});
        if (cursor.moveToFirst()) {
            do {
                if (!cursor.getString(0).equals("-")) {
                    productList.addAll(getProductFromPromotionRule2(FREE_ID, ItemCodeID));
                } else {
                    productList.addAll(getProductFromPromotionRule(FREE_ID, ItemCodeID, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                }
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return productList;
    }

    public List<Product> getProductFromPromotionRule(String FREE_ID, String ItemCodeID, String ITEM_FREE, String Group_Free, String Flavour_Free, String Weight_Free, String Brand_Free) {
        List<Product> productList = new ArrayList<Product>();

        String query = "SELECT  a.BrandID,  a.BrandName,  a.CatalogID,  a.CatalogName,  a.FlavorName,  a.ItemCodeID,  a.ItemWeight,  a.ProductName,  a.ProductQSize,  a.ProductSubName,  a.UnitCode,  a.UnitName,  a.SellPrice,  a.FlavorID,  a.IS_OPEN  FROM Products a  WHERE a.ItemCodeID != ? " +
                "AND a.IS_OPEN = 'Y' ";
        List<String> args = new ArrayList<String>();
        args.add(ItemCodeID);

        // "-" means the rule does not restrict on that field
        if (!ITEM_FREE.equals("-")) {
            query += " AND a.ItemCodeID = ?";
            args.add(ITEM_FREE);
        }

        if (!Group_Free.equals("-")) {
            query += " AND a.CatalogName = ?";
            args.add(Group_Free);
        }

        if (!Flavour_Free.equals("-")) {
            query += " AND a.FlavorName = ?";
            args.add(Flavour_Free);
        }

        if (!Weight_Free.equals("-")) {
            query += " AND a.ItemWeight = ?";
            args.add(Weight_Free);
        }

        if (!Brand_Free.equals("-")) {
            query += " AND a.BrandName = ?";
            args.add(Brand_Free);
        }

        query += " AND (SELECT CAST(c.StockRemain AS INTEGER)" +
                " FROM Stocks c WHERE c.ItemCodeID = a.ItemCodeID) > 0 ";

        query += " ORDER BY a.ItemCodeID";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
                product.setFreeID(FREE_ID);
                productList.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return productList;
    }

    public List<Product> getProductFromPromotionRule2(String FreeID, String ItemCodeID) {
        List<Product> promoRule = new ArrayList<Product>();
        String query = "SELECT DISTINCT  a.BrandID,  a.BrandName,  a.CatalogID,  a.CatalogName,  a.FlavorName,  a.ItemCodeID,  a.ItemWeight,  a.ProductName,  a.ProductQSize,  a.ProductSubName,  a.UnitCode,  a.UnitName,  a.SellPrice,  a.FlavorID,  a.IS_OPEN  FROM Products a INNER JOIN Promotions b ON a.ItemCodeID = b.ITEMCODE_FREE " +
                " WHERE b.FREE_ID = ? AND a.ItemCodeID != ?  AND (SELECT CAST(c.StockRemain AS INTEGER) FROM Stocks c WHERE c.ItemCodeID = a.ItemCodeID) > 0 " +
                " ORDER BY a.ItemCodeID";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{FreeID, ItemCodeID});
        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
                product.setFreeID(FreeID);
                promoRule.add(product);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promoRule;
    }

    public ArrayList<GiveHeader> getGiveHeader(){
        ArrayList<GiveHeader> giveHeaderList = new ArrayList<GiveHeader>();
        giveHeaderList.clear();
        String query = "SELECT GIVE_HEAD_ID, GIVE_HEAD_DESC, GIVE_HEAD_COL, GIVE_HEAD_COL_TYPE," +
                " GIVE_PRODUCT_TYPE " +
                " FROM GiveHeader";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()){
            do {
                GiveHeader giveHeader = new GiveHeader();
                giveHeader.setGIVE_HEAD_ID(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_ID")));
                giveHeader.setGIVE_HEAD_DESC(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_DESC")));
                giveHeader.setGIVE_HEAD_COL(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_COL")));
                giveHeader.setGIVE_HEAD_COL_TYPE(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_COL_TYPE")));
                giveHeader.setGIVE_PRODUCT_TYPE(cursor.getString(cursor.getColumnIndex("GIVE_PRODUCT_TYPE")));
                giveHeaderList.add(giveHeader);
            }while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return giveHeaderList;
    }

    // Highest running number used so far for the given year, over collect and give records
    public String getRunningCollect(String y) {
        String lastRunningNo = "0";

        String query = "SELECT IFNULL(( " +
                " SELECT CAST(SUBSTR(a.Col_ID,9,3) AS INTEGER) AS col1 FROM CollectSave a WHERE SUBSTR(a.Col_ID,2,4) = ? " +
                " UNION " +
                " SELECT CAST(SUBSTR(b.GIVE_ID,9,3) AS INTEGER) FROM GiveSave b WHERE SUBSTR(b.GIVE_ID,2,4) = ? " +
                " ORDER BY col1 DESC " +
                " LIMIT 1" +
                " ), '0')";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.rawQuery(query, new String[]{y, y});
        c.moveToFirst();

        try {
            lastRunningNo = c.getString(0);
        } catch (Exception e) {
        }

        if (c != null) {
            c.close();
        }

        db.close();

        return lastRunningNo;
    }

    public ArrayList<String> getUnitSetForGenSmallUnit2(String itemLo) {
        String query = "SELECT ProductQSize, UnitCode  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{itemLo});
        ArrayList<String> slist = new ArrayList<String>();

        cursor.moveToFirst();
        try {
            slist.add(cursor.getString(0));
            slist.add(cursor.getString(1));
        } catch (Exception e) {
            slist.clear();
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return slist;
    }

    // Last "/"-separated part of the unit name, i.e. the smallest unit
    public String getSUnitName(String itemCodeId) {
        String sp = "";
        String query = "SELECT UnitName " +
                " FROM Products WHERE ItemCodeID = ? LIMIT 1";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{itemCodeId});
        cursor.moveToFirst();
        try {
            String[] part = cursor.getString(0).split("/");
            for (int i = 0; i <= part.length - 1; i++) {
                sp = part[i];
            }
        } catch (Exception e) {
            sp = "";
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return sp;
    }

    // Last "/"-separated part of the unit code, i.e. the smallest unit
    public String getSUnitCode(String ItemCodeID) {
        String sp = "";

        String query = "SELECT UnitCode " +
                " FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{ItemCodeID});
        cursor.moveToFirst();
        try {
            String[] part = cursor.getString(0).split("/");
            for (int i = 0; i <= part.length - 1; i++) {
                sp = part[i];
            }
        } catch (Exception e) {
            sp = "";
        }

        if (cursor != null) {
            cursor.close();
        }
        database.close();

        return sp;
    }

    public void GiveOrderCancel(String GiveID, String desc){
        String updateGive = "UPDATE GiveSave SET GIVE_STATUS = 'Cancel' " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(updateGive, new Object[]{GiveID});
        database.close();

        String updateGiveHead = "UPDATE GiveSaveHeader SET GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC||' / ยกเลิกราย" +
                "การเพราะ '||? " +
                " WHERE GIVE_ID = ?" +
                " AND GIVE_HEAD_COL = 'หมายเหตุ'";

        SQLiteDatabase database2 = getReadableDatabase();
        database2.execSQL(updateGiveHead, new Object[]{String.valueOf(desc), GiveID});
        database2.close();
    }

    public void updateGiveSaveAllSync(String GiveID, String Status){
        String update = "UPDATE GiveSave" +
                " SET GIVE_SYNC = 'YES', GIVE_STATUS = ? " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(update, new Object[]{Status, GiveID});
        database.close();
    }

    public void updateRouteSaveAllSync(String RouteSet, String StoreID){
        String update = "UPDATE RouteSave_NEW SET SYNC = 'Yes' " +
                " WHERE StoreID = ? " +
                " AND RouteSet = ?";
        SQLiteDatabase database = getReadableDatabase();
        database.execSQL(update, new Object[]{StoreID, RouteSet});
        database.close();
    }

    public List<GiveSave> getGiveSaveSyncOut2(String GiveID) {
        List<GiveSave> giveSaveList = new ArrayList<GiveSave>();

        String query = "";
        String[] args = null;
        // "-" selects every unsynced record instead of a single one
        if (!GiveID.equals("-")){
            args = new String[]{GiveID};
            query = "SELECT " +
                    "  a.GIVE_ID," +
                    "  a.GIVE_DATE," +
                    "  a.GIVE_HEAD_ID," +
                    "  a.GIVE_STATUS," +
                    "  a.GIVE_AREA," +
                    "  a.GIVE_SYNC," +
                    "  (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    "  (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER " +
                    " FROM GiveSave a" +
                    " WHERE a.GIVE_SYNC = 'NO' " +
                    " AND GIVE_ID = ? ";
        } else {
            query = "SELECT " +
                    "  a.GIVE_ID," +
                    "  a.GIVE_DATE," +
                    "  a.GIVE_HEAD_ID," +
                    "  a.GIVE_STATUS," +
                    "  a.GIVE_AREA," +
                    "  a.GIVE_SYNC," +
                    "  (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    "  (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER " +
                    " FROM GiveSave a" +
                    " WHERE a.GIVE_SYNC = 'NO' ";
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSave = new GiveSave();
                String GiveID2 = cursor.getString(cursor.getColumnIndex("GIVE_ID"));
                giveSave.setGIVE_ID(cursor.getString(cursor.getColumnIndex("GIVE_ID")));
                giveSave.setGIVE_DATE(cursor.getString(cursor.getColumnIndex("GIVE_DATE")));
                giveSave.setGIVE_HEAD_ID(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_ID")));
                giveSave.setGIVE_STATUS(cursor.getString(cursor.getColumnIndex("GIVE_STATUS")));
                giveSave.setGIVE_AREA(cursor.getString(cursor.getColumnIndex("GIVE_AREA")));
                giveSave.setGIVE_SYNC(cursor.getString(cursor.getColumnIndex("GIVE_SYNC")));
                giveSave.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));
                giveSave.setCOUNT_HEADER(cursor.getString(cursor.getColumnIndex("COUNT_HEADER")));

                List<GiveSaveDetail> giveSaveDetailList = new ArrayList<GiveSaveDetail>();
                String QueryXL = "SELECT GIVE_ID, GIVE_SEQ, GIVE_ITEMCODEID, GIVE_QTY, GIVE_UNITCODE, GIVE_PRICE " +
                        " FROM GiveSaveDetail WHERE GIVE_ID = ?";
                Cursor cursor1 = database.rawQuery(QueryXL, new String[]{GiveID2});
                if (cursor1.moveToFirst()) {
                    do {
                        GiveSaveDetail gsd = new GiveSaveDetail();
                        gsd.setGIVE_ID(cursor1.getString(cursor1.getColumnIndex("GIVE_ID")));
                        gsd.setGIVE_SEQ(cursor1.getString(cursor1.getColumnIndex("GIVE_SEQ")));
                        gsd.setGIVE_ITEMCODEID(cursor1.getString(cursor1.getColumnIndex("GIVE_ITEMCODEID")));
                        gsd.setGIVE_QTY(cursor1.getString(cursor1.getColumnIndex("GIVE_QTY")));
                        gsd.setGIVE_UNITCODE(cursor1.getString(cursor1.getColumnIndex("GIVE_UNITCODE")));
                        gsd.setGIVE_PRICE(cursor1.getString(cursor1.getColumnIndex("GIVE_PRICE")));
                        giveSaveDetailList.add(gsd);
                    } while (cursor1.moveToNext());
                }
                cursor1.moveToFirst();
                giveSave.setGiveSaveDetail(giveSaveDetailList);

                List<GiveSaveHeader> giveSaveHeaderList = new ArrayList<GiveSaveHeader>();
                String query2 = "SELECT GIVE_ID, GIVE_HEAD_SEQ, GIVE_HEAD_COL, GIVE_HEAD_COL_DESC " +
                        " FROM GiveSaveHeader WHERE GIVE_ID = ?";
                Cursor cursor2 = database.rawQuery(query2, new String[]{GiveID2});
                if (cursor2.moveToFirst()) {
                    do {
                        GiveSaveHeader gsh = new GiveSaveHeader();
                        gsh.setGIVE_ID(cursor2.getString(cursor2.getColumnIndex("GIVE_ID")));
                        gsh.setGIVE_HEAD_SEQ(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_SEQ")));
                        gsh.setGIVE_HEAD_COL(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_COL")));
                        gsh.setGIVE_HEAD_COL_DESC(cursor2.getString(cursor2.getColumnIndex("GIVE_HEAD_COL_DESC")));
                        giveSaveHeaderList.add(gsh);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                giveSave.setGiveSaveHeader(giveSaveHeaderList);

                giveSaveList.add(giveSave);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return giveSaveList;
    }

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

                String[] detailColumns = new String[]{"GIVE_ID", "GIVE_SEQ", "GIVE_ITEMCODEID", "GIVE_QTY", "GIVE_UNITCODE", "GIVE_PRICE"};
                String SQL = "SELECT " + detailColumns[0] + ", " + detailColumns[1] + ", " + detailColumns[2] + ", " + detailColumns[3] + ", " + detailColumns[4] + ", " + detailColumns[5] + " ";
                SQL += " FROM GiveSaveDetail ";
                SQL += "WHERE GIVE_ID = ?";
                List<GiveSaveDetail> details = new ArrayList<GiveSaveDetail>();
                Cursor detailCursor = db.rawQuery(SQL, new String[]{GIVE_ID});
                if (detailCursor.moveToFirst()) {
                    do {
                        GiveSaveDetail detail = new GiveSaveDetail();
                        detail.setGIVE_ID(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[0])));
                        detail.setGIVE_SEQ(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[1])));
                        detail.setGIVE_ITEMCODEID(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[2])));
                        detail.setGIVE_QTY(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[3])));
                        detail.setGIVE_UNITCODE(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[4])));
                        detail.setGIVE_PRICE(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[5])));
                        details.add(detail);
                    } while (detailCursor.moveToNext());
                }
                detailCursor.moveToFirst();
                note.setGiveSaveDetail(details);


                String[] headerColumns = new String[]{"GIVE_ID", "GIVE_HEAD_SEQ", "GIVE_HEAD_COL", "GIVE_HEAD_COL_DESC"};
                String headerQuery = "SELECT " + headerColumns[0] + ", " + headerColumns[1] + ", " + headerColumns[2] + ", " + headerColumns[3] + " ";
                headerQuery += " FROM GiveSaveHeader ";
                headerQuery += "WHERE GIVE_ID = ?";
                List<GiveSaveHeader> headers = new ArrayList<GiveSaveHeader>();

                Cursor headerCursor = db.rawQuery(headerQuery, new String[]{GIVE_ID});
                if (headerCursor.moveToFirst()) {
                    do {
                        GiveSaveHeader header = new GiveSaveHeader();
                        header.setGIVE_ID(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[0])));
                        header.setGIVE_HEAD_SEQ(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[1])));
                        header.setGIVE_HEAD_COL(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[2])));
                        header.setGIVE_HEAD_COL_DESC(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[3])));
                        headers.add(header);
                    } while (headerCursor.moveToNext());
                }
                headerCursor.moveToFirst();
                note.setGiveSaveHeader(headers);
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

                //a.GIVE_ID, a.GIVE_SEQ, a.detailColumns, a.GIVE_QTY, a.GIVE_UNITCODE, a.GIVE_PRICE
                String[] detailColumns = new String[]{"GIVE_ID", "GIVE_SEQ", "GIVE_ITEMCODEID", "GIVE_QTY", "GIVE_UNITCODE", "GIVE_PRICE"};
                String SQL = "SELECT " + detailColumns[0] + ", " + detailColumns[1] + ", " + detailColumns[2] + ", " + detailColumns[3] + ", " + detailColumns[4] + ", " + detailColumns[5] + " ";
                SQL += " FROM GiveSaveDetail ";
                SQL += "WHERE GIVE_ID = ?";
                List<GiveSaveDetail> details = new ArrayList<GiveSaveDetail>();
                Cursor detailCursor = db.rawQuery(SQL, new String[]{give_id});
                if (detailCursor.moveToFirst()) {
                    do {
                        GiveSaveDetail detail = new GiveSaveDetail();
                        detail.setGIVE_ID(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[0])));
                        detail.setGIVE_SEQ(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[1])));
                        detail.setGIVE_ITEMCODEID(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[2])));
                        detail.setGIVE_QTY(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[3])));
                        detail.setGIVE_UNITCODE(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[4])));
                        detail.setGIVE_PRICE(detailCursor.getString(detailCursor.getColumnIndex(detailColumns[5])));
                        details.add(detail);
                    } while (detailCursor.moveToNext());
                }
                detailCursor.moveToFirst();
                note.setGiveSaveDetail(details);
                //a.GIVE_ID, a.GIVE_HEAD_SEQ, a.GIVE_HEAD_COL, a.GIVE_HEAD_COL_DESC
                String[] headerColumns = new String[]{"GIVE_ID", "GIVE_HEAD_SEQ", "GIVE_HEAD_COL", "GIVE_HEAD_COL_DESC"};
                String headerQuery = "SELECT " + headerColumns[0] + ", " + headerColumns[1] + ", " + headerColumns[2] + ", " + headerColumns[3] + " ";
                headerQuery += " FROM GiveSaveHeader ";
                headerQuery += "WHERE GIVE_ID = ?";
                List<GiveSaveHeader> headers = new ArrayList<GiveSaveHeader>();
                Cursor headerCursor = db.rawQuery(headerQuery, new String[]{give_id});
                if (headerCursor.moveToFirst()) {
                    do {
                        GiveSaveHeader header = new GiveSaveHeader();
                        header.setGIVE_ID(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[0])));
                        header.setGIVE_HEAD_SEQ(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[1])));
                        header.setGIVE_HEAD_COL(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[2])));
                        header.setGIVE_HEAD_COL_DESC(headerCursor.getString(headerCursor.getColumnIndex(headerColumns[3])));
                        headers.add(header);
                    } while (headerCursor.moveToNext());
                }
                headerCursor.moveToFirst();
                note.setGiveSaveHeader(headers);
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

    // Adds finished transfer quantities back to stock, then stores the transfer status
    public void PlusStock_TF_Sync(List<Transfer_Detail> transfer_details, String STOCK_ID_Cus) {
        if (transfer_details.size() > 0) {
            for (int i = 0; i <= transfer_details.size() - 1; i++) {
                if (transfer_details.get(i).getTF_Status().equals("เสร็จสิ้น")) {
                    stockPlusRemain(transfer_details.get(i).getItemCodeID(), transfer_details.get(i).getQTY(), STOCK_ID_Cus);
                }
            }

            String UPDATE_ORDER = "UPDATE Transfer SET TF_Status = ?  WHERE TF_NO = ? ";
            SQLiteDatabase db_STOCK = this.getReadableDatabase();
            db_STOCK.execSQL(UPDATE_ORDER, new Object[]{String.valueOf(transfer_details.get(0).getTF_Status()), String.valueOf(transfer_details.get(0).getTF_NO())});
            db_STOCK.close();
        }
    }

    public void updateVisitCheckAfterSync(String CHECK_IN) {
        String UPDATE_SQL = "UPDATE VisitCheck SET SYNC = 'Y'  WHERE CHECK_IN = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(UPDATE_SQL, new Object[]{String.valueOf(CHECK_IN)});
        db.close();
    }

    public void DeleteDataInTable(String tableName) {
        String DELETE_ADDRESS = "DELETE FROM " + tableName;
        SQLiteDatabase db_OPTION = this.getReadableDatabase();
        db_OPTION.execSQL(DELETE_ADDRESS);
        db_OPTION.close();
    }

    public void DeleteQRPayRecInTable(String Transaction_ID) {
        String DELETE_SQL = "DELETE FROM QRPayReceive WHERE transactionId = ?";
        SQLiteDatabase db_OPTION = this.getReadableDatabase();
        db_OPTION.execSQL(DELETE_SQL, new Object[]{String.valueOf(Transaction_ID)});
        db_OPTION.close();
    }

    public void setQuotaUse(String Code, String value, String operator) {
        String UPDATE = "UPDATE Quota " +
                " SET QUOTA_USE = CAST(QUOTA_USE AS INTEGER) " + operator + " " + value + "  WHERE PRO_CODE = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(UPDATE, new Object[]{String.valueOf(Code)});
        db.close();
    }

    public int getWithdrawsCheckNoSyncCount(int state) {
        int count = 0;
        String countQuery = "";
        if (state == 1) {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";
        } else if (state == 2) {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";
        } else {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว' OR WD_Status = 'รอรับสินค้า'";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getCountTable(String TABLE_NAME) {
        int count = 0;
        String countQuery = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getVisitCheckNoSyncCount() {
        int count = 0;
        String selectQuery = "SELECT * FROM VisitCheck WHERE SYNC = 'N'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getImageCustomerCount() {
        int count = 0;
        String selectQuery = "SELECT * FROM ImageCustomer WHERE SYNC = 'N'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public String getWH1_WithdrawsDestination(String DesName, int state) {
        String selectQuery = "SELECT WH, WH1  FROM WithdrawsDestination WHERE Des_Name = ? LIMIT 1 ";
        String WH1 = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(DesName)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            if (state == 1) {
                WH1 = cursor.getString(cursor.getColumnIndex("WH"));

            } else if (state == 2) {
                WH1 = cursor.getString(cursor.getColumnIndex("WH1"));

            }

        } catch (Exception e) {

        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return WH1;

    }

    public String getWD_DES_NO(String DesName) {
        String selectQuery = "SELECT Des_NO  FROM WithdrawsDestination WHERE Des_Name = ? LIMIT 1 ";
        String DES_NO = "-";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(DesName)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            DES_NO = cursor.getString(cursor.getColumnIndex("Des_NO"));

        } catch (Exception e) {
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return DES_NO;
    }

    public String getZone(String SALE_AREA) {
        String selectQuery = "select  case when SALE_ZONE = 'BKK' then 'B' else SALE_ZONE end  from SaleBC where SALE_AREA = ? limit 1";
        String SALE_ZONE = "-";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SALE_AREA)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            SALE_ZONE = cursor.getString(0);

        } catch (Exception e) {
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return SALE_ZONE;
    }


    public ArrayList<Customer> genCustomer(String STORE_ID, String WEEK, String ROUTENAME, String STORETYPE, String SEND_TYPE) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " StoreName," +
                " StoreAddress," +
                " StoreProvince," +
                " StoreDistrict," +
                " StorePostcode," +
                " storeTaxID," +
                " StoreTel," +
                " StoreMobile," +
                " StoreAbout," +
                " StoreType " +
                " FROM Stores WHERE StoreID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(STORE_ID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(STORE_ID);
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_ABOUT(cursor.getString(cursor.getColumnIndex("StoreAbout")));
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                customer.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                customer.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("storeTaxID")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("StoreTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                customer.setSHOPTYPE(cursor.getString(cursor.getColumnIndex("StoreType")));
                customer.setVISIT_DAY(WEEK);
                customer.setROUTE_NAME(ROUTENAME);
                customer.setCUS_TYPE(STORETYPE);
                customer.setSEND_TYPE(SEND_TYPE);

                // Adding customer to list
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<Customer> genCustomer_Route_NEW(String STORE_ID, String WEEK__VISITDETAIL, String strTitle, String StoreType, String typeRoute, String ROUTE_ID) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " StoreName," +
                " StoreAddress," +
                " StoreProvince," +
                " StoreDistrict," +
                " StorePostcode," +
                " storeTaxID," +
                " StoreTel," +
                " StoreMobile," +
                " StoreAbout," +
                " StoreType " +
                " FROM Stores WHERE StoreID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(STORE_ID)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(STORE_ID);
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_ABOUT(cursor.getString(cursor.getColumnIndex("StoreAbout")));
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                customer.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                customer.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("storeTaxID")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("StoreTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                customer.setSHOPTYPE(cursor.getString(cursor.getColumnIndex("StoreType")));
                customer.setVISIT_DAY(WEEK__VISITDETAIL);
                customer.setROUTE_NAME(strTitle);
                customer.setCUS_TYPE(StoreType);
                customer.setSEND_TYPE(typeRoute);
                customer.setSTORESET(ROUTE_ID);
                customer.setSEQ("0");
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<Customer> genCustomerFromOrder(String orderID, String STATUSID) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " a.StoreID, " +
                " a.OrderName, " +
                " a.OrderAddress, " +
                " a.OrderPostcode, " +
                " a.OrderTaxInvoice, " +
                " a.OrderTel, " +
                " a.OrderMobile, " +
                " (CASE WHEN (SELECT b.CUS_TYPE FROM VisitCheck b WHERE b.CONO = a.orderID LIMIT 1) IS NOT NULL " +
                "       THEN (SELECT b.CUS_TYPE FROM VisitCheck b WHERE b.CONO = a.orderID LIMIT 1) " +
                "       ELSE '-' " +
                "       END " +
                "   ) AS CUS_TYPE" +
                " FROM AllTransactions a " +
                " WHERE a.orderID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(cursor.getString(cursor.getColumnIndex("StoreID")));
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("OrderName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("OrderName")));
                customer.setSTORE_ABOUT("0");
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                customer.setCUS_PROVINCE("-");
                customer.setCUS_DISTRICT("-");
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("OrderTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                customer.setVISIT_DAY("-");
                customer.setROUTE_NAME("-");
                customer.setCUS_TYPE(cursor.getString(cursor.getColumnIndex("CUS_TYPE")));
                customer.setSEND_TYPE(STATUSID);
                // Adding customer to list
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<AllTransactions> getOneOrder(String orderID) {
        ArrayList<AllTransactions> productsArrayList = new ArrayList<>();

        String selectQuery = "SELECT orderID, saleCode, TransactionStatus, ItemFree, OrderAddress, OrderAmount, OrderComment, OrderCreditDate, OrderCreditDay, " +
                "OrderDate, OrderDateDelivery, OrderDis1Per, OrderDiscountAmount, OrderEditBy, OrderEditDate, OrderMobile, OrderName, OrderNote, " +
                "OrderPostcode, OrderStatus, OrderStatusID, OrderTaxInvoice, OrderTel, OrderType, OrderVat, StockID, StoreID, OrderDateSqliteFormat, PAYMENT " +
                " FROM AllTransactions " +
                " WHERE orderID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                AllTransactions orderItems = new AllTransactions();
                orderItems.setorderID(cursor.getString(cursor.getColumnIndex("orderID")));
                orderItems.setsaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
                orderItems.setTransactionStatus(cursor.getString(cursor.getColumnIndex("TransactionStatus")));
                orderItems.setItemFree(cursor.getString(cursor.getColumnIndex("ItemFree")));
                orderItems.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderItems.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderItems.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderItems.setOrderCreditDate(cursor.getString(cursor.getColumnIndex("OrderCreditDate")));
                orderItems.setOrderCreditDay(cursor.getString(cursor.getColumnIndex("OrderCreditDay")));
                orderItems.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderItems.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderItems.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderItems.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderItems.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderItems.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderItems.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderItems.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderItems.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderItems.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderItems.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderItems.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderItems.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderItems.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderItems.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderItems.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderItems.setStockID(cursor.getString(cursor.getColumnIndex("StockID")));
                orderItems.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderItems.setOrderDateSqliteFormat(cursor.getString(cursor.getColumnIndex("OrderDateSqliteFormat")));
                orderItems.setPAYMENT(cursor.getString(cursor.getColumnIndex("PAYMENT")));

                // Adding transaction to list
                productsArrayList.add(orderItems);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return productsArrayList;
    }

    public ArrayList<OrderDetail> getOneOrderDetail(String orderID) {
        ArrayList<OrderDetail> _itemdetailsArrayList = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ItemFreeStatus, ItemSequence, OrderItemDiscount, OrderItemQuantity, OrderItemSellPrice, UnitCode, " +
                "TotalOrderAmountAsSmallestUnit, OrderID, SaleCode " +
                " FROM OrderDetail " +
                " WHERE OrderID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                OrderDetail orderDetail = new OrderDetail();
                orderDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                orderDetail.setItemFreeStatus(cursor.getString(cursor.getColumnIndex("ItemFreeStatus")));
                orderDetail.setItemSequence(cursor.getString(cursor.getColumnIndex("ItemSequence")));
                orderDetail.setOrderItemDiscount(cursor.getString(cursor.getColumnIndex("OrderItemDiscount")));
                orderDetail.setOrderItemQuantity(cursor.getString(cursor.getColumnIndex("OrderItemQuantity")));
                orderDetail.setOrderItemSellPrice(cursor.getString(cursor.getColumnIndex("OrderItemSellPrice")));
                orderDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                orderDetail.setTotalOrderAmountAsSmallestUnit(cursor.getString(cursor.getColumnIndex("TotalOrderAmountAsSmallestUnit")));
                orderDetail.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                orderDetail.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));

                Double orderPrice = Double.parseDouble(cursor.getString(cursor.getColumnIndex("OrderItemSellPrice")));
                Double orderQty = (double) Integer.parseInt(cursor.getString(cursor.getColumnIndex("OrderItemQuantity")));
                orderDetail.setTotalPrice(String.valueOf(orderPrice * orderQty));

                _itemdetailsArrayList.add(orderDetail);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return _itemdetailsArrayList;
    }

    public ArrayList<OrderPromotion> getOneOrderPromotion(String orderID) {
        ArrayList<OrderPromotion> orderPromotionArrayList = new ArrayList<>();
        String selectQuery = "SELECT ORDER_ID, PROMOTION_ID, PROMOTION_NAME, ITEMCODE_ID, QTY, UNIT_NAME, TYPE, QTY_BUY, PRICE_BUY, COUP_ID, STEP_CODE " +
                " FROM OrderPromotion " +
                " WHERE ORDER_ID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                OrderPromotion orderPromotion = new OrderPromotion();
                orderPromotion.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                orderPromotion.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex("PROMOTION_ID")));
                orderPromotion.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex("PROMOTION_NAME")));
                orderPromotion.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                orderPromotion.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
                orderPromotion.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
                orderPromotion.setTYPE(cursor.getString(cursor.getColumnIndex("TYPE")));
                orderPromotion.setQTY_BUY(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
                orderPromotion.setPRICE_BUY(cursor.getString(cursor.getColumnIndex("PRICE_BUY")));
                orderPromotion.setCOUP_ID(cursor.getString(cursor.getColumnIndex("COUP_ID")));
                orderPromotion.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));

                orderPromotionArrayList.add(orderPromotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return orderPromotionArrayList;

    }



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
