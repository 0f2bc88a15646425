package com.valvitro.fplus.sqlite;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper of the app. The public string constants name the database
 * tables, their columns, and the status labels used by the handler.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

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

}
