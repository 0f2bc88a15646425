/*
 * Holds one order or transaction record as 29 string fields. Gson maps each field from a JSON key
 * spelled exactly like the field, so keys are case-sensitive. Objects are built empty for Gson or
 * the setters, or all at once through the 29-argument constructor. AllTransactions_Add copies
 * every field of a given record into a new object and returns it as the only entry of a new list.
 * Amounts, dates and flags stay as text, and nothing here parses them or ties one field to
 * another.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllTransactions {

	/**
	 * The SerializedName value matches the field name, so the JSON must use "orderID" and not
	 * "OrderID". The same rule holds for every other field, such as "TransactionStatus" and
	 * "PAYMENT".
	 */
	@SerializedName("orderID")
	private String orderID;

	@SerializedName("saleCode")
	private String saleCode;

	@SerializedName("TransactionStatus")
	private String TransactionStatus;
	
	@SerializedName("ItemFree")
	private String ItemFree;
	
	@SerializedName("OrderAddress")
	private String OrderAddress;
	
	/**
	 * The amount, the discount fields and OrderVat are kept as strings. No arithmetic happens
	 * here, so a discount is never applied to OrderAmount inside this class.
	 */
	@SerializedName("OrderAmount")
	private String OrderAmount;
	
	@SerializedName("OrderComment")
	private String OrderComment;
	
	/**
	 * OrderCreditDate and OrderCreditDay are separate values. Neither is computed from the other
	 * or from OrderDate, so changing one leaves the others as they were.
	 */
	@SerializedName("OrderCreditDate")
	private String OrderCreditDate;
	
	@SerializedName("OrderCreditDay")
	private String OrderCreditDay;
	
	@SerializedName("OrderDate")
	private String OrderDate;
	
	@SerializedName("OrderDateDelivery")
	private String OrderDateDelivery;
	
	@SerializedName("OrderDis1Per")
	private String OrderDis1Per;
	
	@SerializedName("OrderDiscountAmount")
	private String OrderDiscountAmount;
	
	@SerializedName("OrderEditBy")
	private String OrderEditBy;
	
	@SerializedName("OrderEditDate")
	private String OrderEditDate;
	
	@SerializedName("OrderMobile")
	private String OrderMobile;
	
	@SerializedName("OrderName")
	private String OrderName;
	
	@SerializedName("OrderNote")
	private String OrderNote;
	
	@SerializedName("OrderPostcode")
	private String OrderPostcode;
	
	/**
	 * OrderStatus and OrderStatusID are stored separately. A setter changes only one of them, so
	 * callers must keep the pair in step themselves.
	 */
	@SerializedName("OrderStatus")
	private String OrderStatus;
	
	@SerializedName("OrderStatusID")
	private String OrderStatusID;
	
	@SerializedName("OrderTaxInvoice")
	private String OrderTaxInvoice;
	
	@SerializedName("OrderTel")
	private String OrderTel;
	
	@SerializedName("OrderType")
	private String OrderType;
	
	@SerializedName("OrderVat")
	private String OrderVat;
	
	@SerializedName("StockID")
	private String StockID;
	
	@SerializedName("StoreID")
	private String StoreID;
	
	/**
	 * A second date field, separate from OrderDate. The two are not converted into each other
	 * here, so both must be supplied when each is needed.
	 */
	@SerializedName("OrderDateSqliteFormat")
	private String OrderDateSqliteFormat;
	
	@SerializedName("PAYMENT")
	private String PAYMENT;

	/**
	 * Leaves every field null. Gson and AllTransactions_Add use this constructor and then fill the
	 * fields.
	 */
	public AllTransactions(){
		
	}
	
	/**
	 * All 29 parameters are Strings, so passing two of them in the wrong order still compiles and
	 * silently stores values in the wrong fields. The order here must match the assignments below.
	 */
	public AllTransactions( 
			String orderID,
			String saleCode,
			String TransactionStatus, 
			String ItemFree ,
			String OrderAddress, 
			String OrderAmount,
			String OrderComment,
			String OrderCreditDate,
			String OrderCreditDay,
			String OrderDate,
			String OrderDateDelivery,
			String OrderDis1Per,
			String OrderDiscountAmount,
			String OrderEditBy,
			String OrderEditDate,
			String OrderMobile,
			String OrderName,
			String OrderNote,
			String OrderPostcode,
			String OrderStatus,
			String OrderStatusID,
			String OrderTaxInvoice,
			String OrderTel,
			String OrderType,
			String OrderVat,
			String StockID,
			String StoreID,
			String OrderDateSqliteFormat,
			String PAYMENT
			){
		
		this.orderID = orderID;
		this.saleCode = saleCode;
		this.TransactionStatus = TransactionStatus;
		this.ItemFree = ItemFree;
		this.OrderAddress= OrderAddress;
		this.OrderAmount = OrderAmount;
		this.OrderComment = OrderComment;
		this.OrderCreditDate= OrderCreditDate;
		this.OrderCreditDay = OrderCreditDay;
		this.OrderDate= OrderDate;
		this.OrderDateDelivery = OrderDateDelivery;
		this.OrderDis1Per = OrderDis1Per;
		this.OrderDiscountAmount = OrderDiscountAmount;
		this.OrderEditBy = OrderEditBy;
		this.OrderEditDate = OrderEditDate;
		this.OrderMobile = OrderMobile;
		this.OrderName = OrderName;
		this.OrderNote = OrderNote;
		this.OrderPostcode = OrderPostcode;
		this.OrderStatus = OrderStatus;
		this.OrderStatusID = OrderStatusID;
		this.OrderTaxInvoice= OrderTaxInvoice;
		this.OrderTel = OrderTel;
		this.OrderType = OrderType;
		this.OrderVat = OrderVat;
		this.StockID = StockID;
		this.StoreID = StoreID;
		this.OrderDateSqliteFormat = OrderDateSqliteFormat;
		this.PAYMENT =  PAYMENT;
	}
	
	/**
	 * The accessors keep the field's lowercase start (getorderID, getsaleCode, setorderID,
	 * setsaleCode). Search for these exact spellings when renaming.
	 */
	public String getorderID() {
		return orderID;
	}
	
	public String getsaleCode() {
		return saleCode;
	}

	public String getTransactionStatus(){
		return TransactionStatus;
	}
	
	public String getItemFree(){
		return ItemFree;
	}
	
	public String getOrderAddress(){
		return OrderAddress;
	}
	
	public String getOrderAmount(){
		return OrderAmount;
	}
	
	public String getOrderComment(){
		return OrderComment;
	}
	
	public String getOrderCreditDate(){
		return OrderCreditDate;
	}
	
	public String getOrderCreditDay(){
		return OrderCreditDay;
	}
	
	public String getOrderDate(){
		return OrderDate;
	}
	
	public String getOrderDateDelivery(){
		return OrderDateDelivery;
	}
	
	public String getOrderDis1Per(){
		return OrderDis1Per;
	}
	
	public String getOrderDiscountAmount(){
		return OrderDiscountAmount;
	}
	
	public String getOrderEditBy(){
		return OrderEditBy;
	}
	
	public String getOrderEditDate(){
		return OrderEditDate;
	}
	
	public String getOrderMobile(){
		return OrderMobile;
	}
	
	public String getOrderName(){
		return OrderName;
	}
	
	public String getOrderNote(){
		return OrderNote;
	}
	
	public String getOrderPostcode(){
		return OrderPostcode;
	}
	
	public String getOrderStatus(){
		return OrderStatus;
	}
	
	public String getOrderStatusID(){
		return OrderStatusID;
	}
	
	public String getOrderTaxInvoice(){
		return OrderTaxInvoice;
	}

	public String getOrderTel(){
		return OrderTel;
	}
	
	public String getOrderType(){
		return OrderType;
	}
	
	public String getOrderVat(){
		return OrderVat;
	}
	
	public String getStockID(){
		return StockID;
	}
	
	public String getStoreID(){
		return StoreID;
	}
	
	public String getOrderDateSqliteFormat(){
		return OrderDateSqliteFormat;
	}
	
	public String getPAYMENT(){
		return PAYMENT;
	}
	
	/**
	 * The setters only assign the reference. They do no trimming, validation or null check.
	 */
	public void setorderID(String orderID) {
		this.orderID = orderID;
	}


	public void setsaleCode(String saleCode){
		this.saleCode = saleCode;
	}

	public void setTransactionStatus(String TransactionStatus){
		this.TransactionStatus = TransactionStatus;
	}
	
	public void setItemFree(String ItemFree){
		this.ItemFree = ItemFree;
	}
	
	public void setOrderAddress(String OrderAddress){
		this.OrderAddress = OrderAddress;
	}
	
	public void setOrderAmount(String OrderAmount){
		this.OrderAmount = OrderAmount;
	}
	
	public void setOrderComment(String OrderComment){
		this.OrderComment = OrderComment;
	}
	
	public void setOrderCreditDate(String OrderCreditDate){
		this.OrderCreditDate = OrderCreditDate;
	}
	
	public void setOrderCreditDay(String OrderCreditDay){
		this.OrderCreditDay = OrderCreditDay;
	}
	
	public void setOrderDate(String OrderDate){
		this.OrderDate = OrderDate;
	}
	
	public void setOrderDateDelivery(String OrderDateDelivery){
		this.OrderDateDelivery = OrderDateDelivery;
	}
	
	public void setOrderDis1Per(String OrderDis1Per){
		this.OrderDis1Per = OrderDis1Per;
	}
	
	public void setOrderDiscountAmount(String OrderDiscountAmount){
		this.OrderDiscountAmount = OrderDiscountAmount;
	}
	
	public void setOrderEditBy(String OrderEditBy){
		this.OrderEditBy = OrderEditBy;
	}
	
	public void setOrderEditDate(String OrderEditDate){
		this.OrderEditDate = OrderEditDate;
	}
	
	public void setOrderMobile(String OrderMobile){
		this.OrderMobile = OrderMobile;
	}
	
	public void setOrderName(String OrderName){
		this.OrderName = OrderName;
	}
	
	public void setOrderNote(String OrderNote){
		this.OrderNote = OrderNote;
	}
	
	public void setOrderPostcode(String OrderPostcode){
		this.OrderPostcode = OrderPostcode;
	}
	
	public void setOrderStatus(String OrderStatus){
		this.OrderStatus = OrderStatus;
	}
	
	public void setOrderStatusID(String OrderStatusID){
		this.OrderStatusID = OrderStatusID;
	}
	
	public void setOrderTaxInvoice(String OrderTaxInvoice){
		this.OrderTaxInvoice = OrderTaxInvoice;
	}
	
	public void setOrderTel(String OrderTel){
		this.OrderTel = OrderTel;
	}
	
	public void setOrderType(String OrderType){
		this.OrderType = OrderType;
	}
	
	public void setOrderVat(String OrderVat){
		this.OrderVat = OrderVat;
	}
	
	public void setStockID(String StockID){
		this.StockID = StockID;
	}
	
	public void setStoreID(String StoreID){
		this.StoreID = StoreID;
	}
	
	public void setOrderDateSqliteFormat(String OrderDateSqliteFormat){
		this.OrderDateSqliteFormat = OrderDateSqliteFormat;
	}
	
	/**
	 * The last field that AllTransactions_Add copies. A field added to the class must also gain a
	 * copy line there, or the copy will leave it null.
	 */
	public void setPAYMENT(String PAYMENT){
		this.PAYMENT = PAYMENT;
	}
	
	/**
	 * Reads only from allOrders and never from this instance, so any AllTransactions object can
	 * serve as the receiver. It builds a new list and a new object and copies all 29 fields
	 * through getter/setter pairs. The strings are shared, not duplicated. For example, a source
	 * with orderID "A1" gives a list of size 1 whose get(0).getorderID() is "A1". A null allOrders
	 * throws NullPointerException at the first getter. Each call returns a new list, so a caller
	 * collecting several orders must merge the lists itself.
	 */
	public ArrayList<AllTransactions> AllTransactions_Add(final AllTransactions allOrders) {
		ArrayList<AllTransactions> arrayList = new ArrayList<AllTransactions>();
		arrayList.clear();
		// the copied values go into a fresh entry at index 0
		arrayList.add(new AllTransactions());
		arrayList.get(0).setorderID(allOrders.getorderID());
		arrayList.get(0).setsaleCode(allOrders.getsaleCode());
		arrayList.get(0).setTransactionStatus(allOrders.getTransactionStatus());
		arrayList.get(0).setItemFree(allOrders.getItemFree());
		arrayList.get(0).setOrderAddress(allOrders.getOrderAddress());
		arrayList.get(0).setOrderAmount(allOrders.getOrderAmount());
		arrayList.get(0).setOrderComment(allOrders.getOrderComment());
		arrayList.get(0).setOrderCreditDate(allOrders.getOrderCreditDate());
		arrayList.get(0).setOrderCreditDay(allOrders.getOrderCreditDay());
		arrayList.get(0).setOrderDate(allOrders.getOrderDate());
		arrayList.get(0).setOrderDateDelivery(allOrders.getOrderDateDelivery());
		arrayList.get(0).setOrderDis1Per(allOrders.getOrderDis1Per());
		arrayList.get(0).setOrderDiscountAmount(allOrders.getOrderDiscountAmount());
		arrayList.get(0).setOrderEditBy(allOrders.getOrderEditBy());
		arrayList.get(0).setOrderEditDate(allOrders.getOrderEditDate());
		arrayList.get(0).setOrderMobile(allOrders.getOrderMobile());
		arrayList.get(0).setOrderName(allOrders.getOrderName());
		arrayList.get(0).setOrderNote(allOrders.getOrderNote());
		arrayList.get(0).setOrderPostcode(allOrders.getOrderPostcode());
		arrayList.get(0).setOrderStatus(allOrders.getOrderStatus());
		arrayList.get(0).setOrderStatusID(allOrders.getOrderStatusID());
		arrayList.get(0).setOrderTaxInvoice(allOrders.getOrderTaxInvoice());
		arrayList.get(0).setOrderTel(allOrders.getOrderTel());
		arrayList.get(0).setOrderType(allOrders.getOrderType());
		arrayList.get(0).setOrderVat(allOrders.getOrderVat());
		arrayList.get(0).setStockID(allOrders.getStockID());
		arrayList.get(0).setStoreID(allOrders.getStoreID());
		arrayList.get(0).setOrderDateSqliteFormat(allOrders.getOrderDateSqliteFormat());
		arrayList.get(0).setPAYMENT(allOrders.getPAYMENT());
		// The returned list always holds exactly one element.
		return arrayList;
	}
}
