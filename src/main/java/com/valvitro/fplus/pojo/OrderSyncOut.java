/*
 * Models a whole order for sync output. It holds header data such as ids, name, contact details,
 * amounts, dates, status, tax invoice, type, payment and admin code, plus a list of
 * OrderDetailSyncOut lines and a list of OrderPromotion entries, each list with its own count
 * field. Gson maps every field to its JSON key and nests the two lists as arrays of those objects.
 * The class keeps no link between the lists and their counts, or between the header's OrderID and
 * the ids inside each line or promotion; any agreement depends on whoever fills the object.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSyncOut {
    /**
     * Every field name equals its JSON key, so the annotations only matter once a field is
     * renamed. Keeping the annotation string during a rename preserves the wire format.
     */
    @SerializedName("OrderID")
    private String OrderID;
    @SerializedName("OrderName")
    private String OrderName;
    @SerializedName("AdminID")
    private String AdminID;
    @SerializedName("OrderAddress")
    private String OrderAddress;
    /**
     * Amounts, OrderVat and OrderDis1Per are plain strings: no number parsing, rounding or check
     * against the detail lines happens here, so a value such as "1,250.00" is passed on exactly as
     * set.
     */
    @SerializedName("OrderAmount")
    private String OrderAmount;
    /**
     * Dates are strings with no format imposed by this class; whatever text is set is what Gson
     * writes.
     */
    @SerializedName("OrderDate")
    private String OrderDate;
    @SerializedName("OrderStatusID")
    private String OrderStatusID;
    @SerializedName("OrderComment")
    private String OrderComment;
    @SerializedName("OrderTel")
    private String OrderTel;
    @SerializedName("OrderMobile")
    private String OrderMobile;
    @SerializedName("OrderPostcode")
    private String OrderPostcode;
    @SerializedName("OrderDiscountAmount")
    private String OrderDiscountAmount;
    @SerializedName("OrderNote")
    private String OrderNote;
    @SerializedName("StoreID")
    private String StoreID;
    /**
     * Gson matches keys case-sensitively, so the lower-case f in Itemfree is part of the key.
     */
    @SerializedName("Itemfree")
    private String Itemfree;
    @SerializedName("OrderVat")
    private String OrderVat;
    @SerializedName("OrderDis1Per")
    private String OrderDis1Per;
    @SerializedName("OrderDateDelivery")
    private String OrderDateDelivery;
    @SerializedName("OrderEditBy")
    private String OrderEditBy;
    @SerializedName("OrderEditDate")
    private String OrderEditDate;
    @SerializedName("OrderRefer")
    private String OrderRefer;
    @SerializedName("OrderStatus")
    private String OrderStatus;
    @SerializedName("OrderTaxInvoice")
    private String OrderTaxInvoice;
    @SerializedName("OrderType")
    private String OrderType;
    @SerializedName("OrderSend")
    private String OrderSend;
    @SerializedName("Admin_Code")
    private String Admin_Code;
    @SerializedName("PAYMENT")
    private String PAYMENT;
    /**
     * COUNT_DETAIL is not derived from OrderDetail. With three detail lines it stays null until
     * set, and setting it to "5" does not change the list.
     */
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    /**
     * Serialised as a JSON array of OrderDetailSyncOut objects, each with its own keys.
     */
    @SerializedName("OrderDetail")
    private List<OrderDetailSyncOut> OrderDetail;
    /**
     * Like COUNT_DETAIL, this count is independent of the OrderPromotion list and is not set by
     * the constructor.
     */
    @SerializedName("COUNT_PROMOTION")
    private String COUNT_PROMOTION;
    /**
     * The field shares its name with the OrderPromotion class. In type positions such as
     * List<OrderPromotion> the name still refers to the class.
     */
    @SerializedName("OrderPromotion")
    private List<OrderPromotion> OrderPromotion;

    /**
     * Leaves every field null, including both lists, so code reading getOrderDetail() or
     * getOrderPromotion() must handle null.
     */
    public OrderSyncOut() {
    }

    /**
     * Takes 29 values in field order, skipping COUNT_DETAIL and COUNT_PROMOTION, which stay null.
     * Most arguments are adjacent Strings, so two passed in the wrong order still compile and land
     * in the wrong fields.
     */
    public OrderSyncOut(String orderID, String orderName, String adminID, String orderAddress, String orderAmount, String orderDate, String orderStatusID, String orderComment, String orderTel, String orderMobile, String orderPostcode, String orderDiscountAmount, String orderNote, String storeID, String itemfree, String orderVat, String orderDis1Per, String orderDateDelivery, String orderEditBy, String orderEditDate, String orderRefer, String orderStatus, String orderTaxInvoice, String orderType, String orderSend, String admin_Code, String PAYMENT, List<OrderDetailSyncOut> orderDetail, List<OrderPromotion> orderPromotion) {
        OrderID = orderID;
        OrderName = orderName;
        AdminID = adminID;
        OrderAddress = orderAddress;
        OrderAmount = orderAmount;
        OrderDate = orderDate;
        OrderStatusID = orderStatusID;
        OrderComment = orderComment;
        OrderTel = orderTel;
        OrderMobile = orderMobile;
        OrderPostcode = orderPostcode;
        OrderDiscountAmount = orderDiscountAmount;
        OrderNote = orderNote;
        StoreID = storeID;
        Itemfree = itemfree;
        OrderVat = orderVat;
        OrderDis1Per = orderDis1Per;
        OrderDateDelivery = orderDateDelivery;
        OrderEditBy = orderEditBy;
        OrderEditDate = orderEditDate;
        OrderRefer = orderRefer;
        OrderStatus = orderStatus;
        OrderTaxInvoice = orderTaxInvoice;
        OrderType = orderType;
        OrderSend = orderSend;
        Admin_Code = admin_Code;
        // PAYMENT matches its parameter name exactly, so this. is required here; the other fields
        // differ from their parameters in case.
        this.PAYMENT = PAYMENT;
        // The lists are stored as the same objects the caller passed, not copies, so later changes
        // the caller makes to them show up in this order.
        OrderDetail = orderDetail;
        OrderPromotion = orderPromotion;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderName() {
        return OrderName;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public String getAdminID() {
        return AdminID;
    }

    public void setAdminID(String adminID) {
        AdminID = adminID;
    }

    public String getOrderAddress() {
        return OrderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        OrderAddress = orderAddress;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderStatusID() {
        return OrderStatusID;
    }

    public void setOrderStatusID(String orderStatusID) {
        OrderStatusID = orderStatusID;
    }

    public String getOrderComment() {
        return OrderComment;
    }

    public void setOrderComment(String orderComment) {
        OrderComment = orderComment;
    }

    public String getOrderTel() {
        return OrderTel;
    }

    public void setOrderTel(String orderTel) {
        OrderTel = orderTel;
    }

    public String getOrderMobile() {
        return OrderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        OrderMobile = orderMobile;
    }

    public String getOrderPostcode() {
        return OrderPostcode;
    }

    public void setOrderPostcode(String orderPostcode) {
        OrderPostcode = orderPostcode;
    }

    public String getOrderDiscountAmount() {
        return OrderDiscountAmount;
    }

    public void setOrderDiscountAmount(String orderDiscountAmount) {
        OrderDiscountAmount = orderDiscountAmount;
    }

    public String getOrderNote() {
        return OrderNote;
    }

    public void setOrderNote(String orderNote) {
        OrderNote = orderNote;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getItemfree() {
        return Itemfree;
    }

    public void setItemfree(String itemfree) {
        Itemfree = itemfree;
    }

    public String getOrderVat() {
        return OrderVat;
    }

    public void setOrderVat(String orderVat) {
        OrderVat = orderVat;
    }

    public String getOrderDis1Per() {
        return OrderDis1Per;
    }

    public void setOrderDis1Per(String orderDis1Per) {
        OrderDis1Per = orderDis1Per;
    }

    public String getOrderDateDelivery() {
        return OrderDateDelivery;
    }

    public void setOrderDateDelivery(String orderDateDelivery) {
        OrderDateDelivery = orderDateDelivery;
    }

    public String getOrderEditBy() {
        return OrderEditBy;
    }

    public void setOrderEditBy(String orderEditBy) {
        OrderEditBy = orderEditBy;
    }

    public String getOrderEditDate() {
        return OrderEditDate;
    }

    public void setOrderEditDate(String orderEditDate) {
        OrderEditDate = orderEditDate;
    }

    public String getOrderRefer() {
        return OrderRefer;
    }

    public void setOrderRefer(String orderRefer) {
        OrderRefer = orderRefer;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderTaxInvoice() {
        return OrderTaxInvoice;
    }

    public void setOrderTaxInvoice(String orderTaxInvoice) {
        OrderTaxInvoice = orderTaxInvoice;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderSend() {
        return OrderSend;
    }

    public void setOrderSend(String orderSend) {
        OrderSend = orderSend;
    }

    public String getAdmin_Code() {
        return Admin_Code;
    }

    public void setAdmin_Code(String admin_Code) {
        Admin_Code = admin_Code;
    }

    public String getPAYMENT() {
        return PAYMENT;
    }

    public void setPAYMENT(String PAYMENT) {
        this.PAYMENT = PAYMENT;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    /**
     * Returns the stored list itself, or null until set; adding or removing lines through it
     * changes what is serialised.
     */
    public List<OrderDetailSyncOut> getOrderDetail() {
        return OrderDetail;
    }

    /**
     * Keeps the given reference and leaves COUNT_DETAIL as it was.
     */
    public void setOrderDetail(List<OrderDetailSyncOut> orderDetail) {
        OrderDetail = orderDetail;
    }


    public String getCOUNT_PROMOTION() {
        return COUNT_PROMOTION;
    }

    public void setCOUNT_PROMOTION(String COUNT_PROMOTION) {
        this.COUNT_PROMOTION = COUNT_PROMOTION;
    }

    /**
     * Returns the stored list itself, or null if never set; edits through it alter the order's
     * promotions.
     */
    public List<OrderPromotion> getOrderPromotion() {
        return OrderPromotion;
    }

    /**
     * Stores the reference as given and leaves COUNT_PROMOTION unchanged.
     */
    public void setOrderPromotion(List<OrderPromotion> orderPromotion) {
        OrderPromotion = orderPromotion;
    }

}
