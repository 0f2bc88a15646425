package com.valvitro.fplus.sqlite;
import android.database.sqlite.SQLiteOpenHelper;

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


}
