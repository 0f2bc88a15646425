package com.valvitro.fplus.sqlite;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table-creation statements and the database name, version and column-key constants used for
 * the app's local SQLite tables.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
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

}
