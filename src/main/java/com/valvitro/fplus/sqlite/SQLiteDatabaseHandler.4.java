package com.valvitro.fplus.sqlite;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.text.SimpleDateFormat;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper{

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

}
