/*
 * Part of the stand-in for the company's web service (see WebServiceStub): which endpoint is answered how.
 * One generic mechanism per family of endpoints, configured by the tables of registrations in register():
 * F1/F2 download (a table, filtered by request parameters, optionally joined to its parent table or nesting its
 * child rows, with COUNT), F3/F4 upload (upsert the posted documents and their nested child rows, echo or
 * acknowledge), F5 stock confirmation of a withdraw/transfer, F6 computed replies. Every reply is computed from
 * the stand-in's tables and the request's form fields; nothing is canned.
 */
package com.valvitro.fplus.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Endpoints {

    static final String AWAIT_RECEIPT = "รอรับสินค้า", DONE = "เสร็จสิ้น";

    /**
     * F1/F2 downloads: endpoint, table, filters "param=column,..." (a row matches when the parameter equals
     * the column), an optional join "Parent:childColumn=parentColumn" (the filters then select the
     * parent rows and the reply holds their child rows; "" for none), then nested child lists as in UPLOADS,
     * "jsonKey>table:childCol=parentCol" (each reply row carries its child rows under jsonKey).
     */
    private static final String[][] DOWNLOADS = {
            {"VAN_sendProduct", "Products"},
            {"VAN_sendProductCatalog", "ProductCatalog"},
            {"sendProductCatalog", "ProductCatalog"},
            {"VAN_sendPromotion2", "Promotion", "CREDIT=CREDIT"},
            {"VAN_sendPromotion", "Promotions"},
            {"VAN_sendStock", "Stocks", "SaleCode=SaleCode"},
            {"sendStock", "Stocks", "SaleCode=SaleCode"},
            {"VAN_sendUnit", "Unit"},
            {"VAN_sendOrder", "Orders", "SaleCode=SaleCode"},
            {"VAN_sendOrderDetail", "OrderDetail", "SaleCode=SaleCode", "Orders:OrderID=OrderID"},
            {"VAN_sendOrderPromotion", "OrderPromotion", "AREA=AREA", "Orders:ORDER_ID=OrderID"},
            {"VAN_sendOrderOne", "Orders", "OrderID=OrderID"},
            {"VAN_sendOrderDetailOne", "OrderDetail", "OrderID=OrderID"},
            {"VAN_sendOrderPromotionOne", "OrderPromotion", "OrderID=ORDER_ID"},
            {"VAN_sendStore", "Stores", "AREA=StoreArea"},
            {"VAN_sendStoreTemp", "StoreTemp", "SaleCode=SaleCode"},
            {"VAN_sendStoreGroup", "StoreGroup"},
            {"VAN_sendStoreArea", "StoreArea"},
            {"VAN_sendSKU", "SKU"},
            {"VAN_sendTransferStatus", "TransferStatus"},
            {"VAN_sendTransferType", "TransferType"},
            {"VAN_sendTransfer", "Transfer", "SaleCode=SALE_CODE"},
            {"VAN_sendTransferDetail", "Transfer_Detail", "SaleCode=SALE_CODE", "Transfer:TF_NO=TF_NO"},
            {"VAN_sendWithdraws", "Withdraws", "SaleCode=SaleCode"},
            {"VAN_sendWithdrawsDetail", "WithdrawsDetail", "SaleCode=SaleCode", "Withdraws:WD_NO=WD_NO"},
            {"VAN_sendWithdrawsDestination", "WithdrawsDestination", "AREA=AREA"},
            {"VAN_sendSaleBC", "SaleBC"},
            {"PC_sendGiveType", "GiveType"},
            {"VAN_sendVisitNotSaleCause", "VisitNotSaleCause"},
            {"VAN_sendProvinceDistrict", "ProvinceDistrict"},
            {"VAN_sendMoneyTransfer", "MoneyTransfer", "AREA=AREA"},
            {"VAN_sendRouteSet", "RouteSet", "AREA=AREA"},
            {"VAN_sendRouteDetail", "RouteDetail", "AREA=AREA"},
            {"VAN_sendRouteStore", "RouteStore", "AREA=AREA"},
            {"VAN_sendRouteSave_NEW", "RouteSave_NEW", "AREA=AREA"},
            {"VAN_sendExOrder", "ExOrder", "SaleCode=SaleCode"},
            {"VAN_sendExDetail", "ExDetail", "SaleCode=SaleCode", "ExOrder:ExNO=ExNO"},
            {"PC_sendCollectGetValues", "CollectGetValues"},
            {"PC_sendCollectChangeValues", "CollectChangeValues"},
            {"VAN_sendCollectSave", "CollectSave", "AREA=AREA"},
            {"VAN_sendCollectSaveDetail", "CollectSaveDetail", "AREA=AREA", "CollectSave:Col_ID=Col_ID"},
            {"VAN_sendGiveHeader", "GiveHeader"},
            {"VAN_sendGiveProduct", "GiveProduct"},
            {"VAN_sendGiveSave", "GiveSave", "AREA=GIVE_AREA"},
            {"VAN_sendGiveSaveDetail", "GiveSaveDetail", "AREA=GIVE_AREA", "GiveSave:GIVE_ID=GIVE_ID"},
            {"VAN_sendGiveSaveHeader", "GiveSaveHeader", "AREA=GIVE_AREA", "GiveSave:GIVE_ID=GIVE_ID"},
            {"VAN_sendVisitCheck", "VisitCheck", "AREA=AREA"},
            {"VAN_sendQuota", "Quota", "AREA=AREA"},
            {"VAN_sendShopType", "ShopType"},
            {"VAN_sendProductValues", "ProductValues"},
            {"VAN_sendImageCustomer", "ImageCustomer", "AREA=AREA"},
            {"VAN_sendProductOnPack", "ProductOnPack", "AREA=AREA"},
            {"sendLinkUpdateAPK", "LinkUpdateAPK"},
            {"sendRouteStore", "VisitRoute", "area=AREA"},
            {"sendVisitAllStore", "VisitStoreDetail", "area=AREA"},
            {"sendVisitNotSaleCause", "VisitNotSaleCause"},
            {"sendWithdraw", "WithdrawRequest", "saleCode=SaleCode", "", "RequestDetail>WithdrawRequestDetail:RequestNo=RequestNo"},
    };

    /**
     * F3 (echo) and F4 (ack) uploads: endpoint, form field holding the JSON list, table, key columns, values set on
     * each stored row, "echo" or "ack", then the nested child lists "jsonKey>table:childCol=parentCol,...#COUNT_FIELD"
     * (the first pair links the child to its document; a document whose COUNT_FIELD differs from its child count is
     * not stored). Set values: "col=literal" and "col=@param" overwrite; "col=$col2" copies and "col=%col2" turns a
     * date into "yyyy-MM-dd HH:mm:ss" where the row's value is missing or empty; "col=*" keeps the server's value.
     */
    private static final String[][] UPLOADS = {
            {"VAN_getOrder", "orderData", "Orders", "OrderID",
                    "TransactionStatus=History,StockID=$StoreID,OrderDateSQLiteFormat=%OrderDate", "echo",
                    "OrderDetail>OrderDetail:OrderID=OrderID,SaleCode=SaleCode#COUNT_DETAIL",
                    "OrderPromotion>OrderPromotion:ORDER_ID=OrderID#COUNT_PROMOTION"},
            {"VAN_getStoreTemp2", "orderData", "StoreTemp", "TempStoreID", "Sync=Yes", "echo"},
            {"VAN_getCollect", "orderData", "CollectSave", "Col_ID", "SYNC=YES", "echo",
                    "CollectSaveDetail>CollectSaveDetail:Col_ID=Col_ID#COUNT_DETAIL"},
            {"VAN_getGiveSave", "orderData", "GiveSave", "GIVE_ID", "GIVE_SYNC=YES", "echo",
                    "GiveSaveDetail>GiveSaveDetail:GIVE_ID=GIVE_ID#COUNT_DETAIL",
                    "GiveSaveHeader>GiveSaveHeader:GIVE_ID=GIVE_ID#COUNT_HEADER"},
            {"VAN_getRouteSave_NEW", "data", "RouteSave_NEW", "RouteSet,StoreID,VisitDate", "SYNC=Yes", "echo"},
            {"VAN_getLogOrder2", "data", "OrderLog", "OrderID,Seq,PageProcess", "SaleCode=@SaleCode", "echo"},
            {"VAN_getVisitCheck", "orderData", "VisitCheck", "SALECODE,CHECK_IN", "SYNC=Y", "echo"},
            {"VAN_getExOrder3", "orderData", "ExOrder", "ExNO", "Sync=Yes,AREA=@AREA,SQLiteDateForm=%ExDate", "echo",
                    "EX_Detail>ExDetail:ExNO=ExNO#COUNT_DETAIL"},
            {"VAN_getWithdraws", "orderData", "Withdraws", "WD_NO", "", "echo",
                    "Withdraws_Detail>WithdrawsDetail:WD_NO=WD_NO,WD_Status=WD_Status#COUNT_DETAIL"},
            {"VAN_getTransfer", "orderData", "Transfer", "TF_NO", "SQLiteDateForm=%TF_Date", "echo",
                    "Transfer_Detail>Transfer_Detail:TF_NO=TF_NO,TF_Status=TF_Status#COUNT_DETAIL"},
            {"VAN_getImageCustomer", "orderData", "ImageCustomer", "IMG_ID,CUS_CODE", "SYNC=Y,IMG_FILE=@IMAGE", "echo"},
            {"VAN_getMoneyTransferOut", "orderData", "MoneyTransfer", "AREA,MT_Date", "MT_Status=*", "echo"},
            {"getWithdraw", "orderData", "WithdrawRequest", "RequestNo", "", "ack",
                    "RequestDetail>WithdrawRequestDetail:RequestNo=RequestNo"},
            {"getStoreTemp", "storeTemp", "StoreTemp", "TempStoreID", "Sync=Yes", "ack"},
            {"updateStock", "data", "UpdateStock", "saleCode,ItemCode", "", "ack"},
    };

    /** Renames on upload, per table: uploaded name > stored (downloaded) name. */
    private static final Map<String, String> RENAME = Map.of(
            "Orders", "AdminID>SaleCode,Itemfree>ItemFree",
            "OrderDetail", "OrderItemSequence>ItemSequence,s_qty>TotalOrderAmountAsSmallestUnit");

    /** Columns the app reads as non-null (.trim(), NOT NULL): a reply row lacking one carries "". */
    private static final Map<String, String> COLUMNS = Map.of(
            "Orders", "OrderID SaleCode StoreID OrderDate OrderDateSQLiteFormat OrderAmount PAYMENT ItemFree"
                    + " OrderAddress OrderComment OrderCreditDate OrderCreditDay OrderDateDelivery OrderDis1Per"
                    + " OrderDiscountAmount OrderEditBy OrderEditDate OrderMobile OrderName OrderNote OrderPostcode"
                    + " OrderStatus OrderStatusID OrderTaxInvoice OrderTel OrderType OrderVat StockID TransactionStatus",
            "OrderDetail", "ItemCodeID ItemFreeStatus ItemSequence OrderItemDiscount OrderItemQuantity"
                    + " OrderItemSellPrice UnitCode TotalOrderAmountAsSmallestUnit OrderID SaleCode",
            "Promotions", "PROMOTION_TYPE FREE_BY FREE_ID PROMOTION_NAME PROMOTION_DESC WEIGHT_BUY GROUP_BUY"
                    + " FLAVOUR_BUY BRAND_BUY ITEMCODE_BUY QTY_BUY PRICE_BUY WEIGHT_FREE GROUP_FREE FLAVOUR_FREE"
                    + " BRAND_FREE ITEMCODE_FREE QTY_FREE DISCOUNT DISCOUNT_PERCENT SHOPTYPE STEP_CODE",
            "VisitCheck", "SALECODE ZONE AREA LATITUDE LONGITUDE CHECK_IN CHECK_OUT CUNO CONO ROUTE VISIT_DAY"
                    + " CUS_TYPE NOTE TEAM SYNC",
            "ImageCustomer", "IMG_ID IMG_DATE IMG_NAME CUS_CODE CUS_TYPE IMG_TYPE AREA SYNC",
            "ProvinceDistrict", "ProvinceID ProvinceName DistrictFullString PostCode",
            "ProductOnPack", "SEQ ITEMCODE_ID QTY ITEMCODE_ONPACK QTY_ONPACK");

    /** Withdraw/transfer life cycle as the app maps it before upload (local status > server status). */
    private static final Map<String, String> LIFE_CYCLE = Map.of(
            "รายการใหม่", "รออนุมัติ", "รายการยกเลิกใหม่", "ยกเลิก", AWAIT_RECEIPT, DONE);

    /**
     * Stock documents (F5, approval): table, key, status column, detail table, column naming the sending van, the
     * status the back office's approval sets, and the approved quantity of a detail "column=requested column".
     * "Withdraw" is the old-style request, which WithdrawReceiveProductFragment receives at status "2" (รอสินค้า).
     */
    private static final Map<String, String[]> DOCS = Map.of(
            "Withdraws", new String[]{"Withdraws", "WD_NO", "WD_Status", "WithdrawsDetail", "", AWAIT_RECEIPT, "Real_QTY=Req_QTY"},
            "Transfer", new String[]{"Transfer", "TF_NO", "TF_Status", "Transfer_Detail", "TF_Destination", AWAIT_RECEIPT, "Real_QTY=Req_QTY"},
            "Withdraw", new String[]{"WithdrawRequest", "RequestNo", "RequestStatus", "WithdrawRequestDetail", "", "2", "qty_accept=qty_withdraw"});

    private static final Gson GSON = new Gson();

    private Endpoints() {
    }

    static void register(WebServiceStub s) {
        for (String[] d : DOWNLOADS) {
            s.serve(d[0], p -> download(s, p, d));
        }
        for (String[] u : UPLOADS) {
            s.serve(u[0], p -> upload(s, p, u));
        }
        s.serve("VAN_getUpdateWDStock2", p -> confirm(s, p, DOCS.get("Withdraws")));
        s.serve("VAN_getUpdateTFStock2", p -> confirm(s, p, DOCS.get("Transfer")));
        s.serve("authen", p -> authen(s, p));
        s.serve("ALL_HandChecking", p -> withCount(List.of(row("RES", s.table("Settings").get(0).get("HANDCHECK_RES")))));
        s.serve("VAN_genCustomerTempID", p -> List.of(row("RES", nextTempStoreId(s, str(p.get("AREA"))))));
    }

    // ---- F1/F2 download -------------------------------------------------------------------------------------

    private static List<Map<String, Object>> download(WebServiceStub s, Map<String, String> p, String[] d) {
        String table = d[1], filter = d.length > 2 ? d[2] : "";
        List<Map<String, Object>> rows = new ArrayList<>();
        if (d.length > 3 && !d[3].isEmpty()) {
            String[] join = d[3].split("[:=]");
            Set<String> parents = new HashSet<>();
            for (Map<String, Object> parent : select(s.table(join[0]), filter, p)) {
                parents.add(str(parent.get(join[2])));
            }
            for (Map<String, Object> r : s.table(table)) {
                if (parents.contains(str(r.get(join[1])))) {
                    rows.add(r);
                }
            }
        } else {
            rows = select(s.table(table), filter, p);
        }
        List<Map<String, Object>> reply = complete(s, table, rows);
        for (int c = 4; c < d.length; c++) {
            nest(s, reply, Child.of(d[c]));
        }
        if (table.equals("VisitRoute")) {
            reply.forEach(Endpoints::visitDate);
        }
        if (table.equals("WithdrawRequest")) {
            reply.forEach(Endpoints::requestDates);
        }
        return withCount(reply);
    }

    /** Puts each row's child rows (linked by the child's first "childCol=parentCol") under the child's JSON key. */
    private static void nest(WebServiceStub s, List<Map<String, Object>> rows, Child child) {
        String[] link = child.links()[0].split("=");
        for (Map<String, Object> r : rows) {
            List<Map<String, Object>> nested = new ArrayList<>();
            for (Map<String, Object> c : s.table(child.table())) {
                if (str(c.get(link[0])).equals(str(r.get(link[1])))) {
                    nested.add(new LinkedHashMap<>(c));
                }
            }
            r.put(child.json(), nested);
        }
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, String filter, Map<String, String> p) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            boolean match = true;
            for (String clause : filter.isEmpty() ? new String[0] : filter.split(",")) {
                String[] pc = clause.split("=");
                match &= p.get(pc[0]) != null && p.get(pc[0]).equals(str(r.get(pc[1])));
            }
            if (match) {
                result.add(r);
            }
        }
        return result;
    }

    /** Copies of the rows, each carrying every column of its table (the union of the stored rows' columns). */
    private static List<Map<String, Object>> complete(WebServiceStub s, String table, List<Map<String, Object>> rows) {
        Set<String> columns = new LinkedHashSet<>(List.of(COLUMNS.getOrDefault(table, "").split(" ")));
        s.table(table).forEach(r -> columns.addAll(r.keySet()));
        columns.remove("");
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            columns.forEach(c -> copy.putIfAbsent(c, ""));
            copies.add(copy);
        }
        return copies;
    }

    /** A visit plan row holding VISIT_DAY (day of month) is visited on that day of the current month, "M/d/yyyy". */
    private static void visitDate(Map<String, Object> r) {
        if (str(r.get("dateVisit")).isEmpty() && !str(r.get("VISIT_DAY")).isEmpty()) {
            LocalDate now = LocalDate.now();
            int day = Math.min(Integer.parseInt(str(r.get("VISIT_DAY"))), now.lengthOfMonth());
            r.put("dateVisit", now.getMonthValue() + "/" + day + "/" + now.getYear());
        }
    }

    /**
     * An old-style request's dates as WithdrawService's addAllWithdrawFromService parses them: RequestDate
     * "MM/dd/yyyy", DeliveryDate "d/M/yyyy". The app uploads them (getWithdraw) as "dd/MM/yyyy" (the helper's date
     * format) and "MM/dd/yyyy hh:mm:ss a" (SendWithdrawRequestService); a date in another form is left as stored.
     */
    private static void requestDates(Map<String, Object> r) {
        redate(r, "RequestDate", "dd/MM/yyyy", "MM/dd/yyyy");
        redate(r, "DeliveryDate", "MM/dd/yyyy hh:mm:ss a", "d/M/yyyy");
    }

    private static void redate(Map<String, Object> r, String column, String from, String to) {
        try {
            LocalDate date = LocalDate.parse(str(r.get(column)), DateTimeFormatter.ofPattern(from, Locale.US));
            r.put(column, date.format(DateTimeFormatter.ofPattern(to, Locale.US)));
        } catch (DateTimeParseException e) {
            // not in the uploaded form: served as stored
        }
    }

    // ---- F3/F4 upload ---------------------------------------------------------------------------------------

    /** A nested child list of an uploaded document: "jsonKey>table:childCol=parentCol,...#COUNT_FIELD". */
    private record Child(String json, String table, String[] links, String count) {
        static Child of(String spec) {
            String[] part = spec.split("[>:#]");
            return new Child(part[0], part[1], part[2].split(","), part.length > 3 ? part[3] : "");
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> upload(WebServiceStub s, Map<String, String> p, String[] u) {
        String table = u[2];
        List<Child> children = new ArrayList<>();
        for (int c = 6; c < u.length; c++) {
            children.add(Child.of(u[c]));
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        documents:
        for (Map<String, Object> head : parse(p.get(u[1]))) {
            head.remove("COUNT");
            Map<String, List<Map<String, Object>>> doc = new LinkedHashMap<>();
            for (Child child : children) {
                List<Map<String, Object>> rows = new ArrayList<>();
                if (head.remove(child.json()) instanceof List<?> nested) {
                    nested.forEach(o -> rows.add(rename(child.table(), new LinkedHashMap<>((Map<String, Object>) o))));
                }
                if (head.containsKey(child.count()) && Integer.parseInt(str(head.get(child.count()))) != rows.size()) {
                    continue documents; // incomplete document: neither stored nor echoed
                }
                doc.put(child.table(), rows);
            }
            rename(table, head);
            Map<String, Object> old = find(s.table(table), u[3].split(","), head);
            setValues(head, u[4], p, old);
            if (DOCS.containsKey(table)) {
                String status = DOCS.get(table)[2];
                head.put(status, LIFE_CYCLE.getOrDefault(str(head.get(status)), str(head.get(status))));
            }
            Map<String, List<Map<String, Object>>> oldDoc = new LinkedHashMap<>();
            for (Child child : children) {
                oldDoc.put(child.table(), replaceChildren(s.table(child.table()), child.links(), old, head, doc.get(child.table())));
            }
            if (table.equals("Orders")) {
                head.putIfAbsent("AREA", areaOf(s, str(head.get("SaleCode"))));
                moveOrderStock(s, old, oldDoc, +1);
                moveOrderStock(s, head, doc, -1);
            }
            s.table(table).remove(old);
            s.table(table).add(head);
            stored.add(head);
        }
        return u[5].equals("echo") ? complete(s, table, stored) : new ArrayList<>();
    }

    /** Applies the "col=value" settings of an upload (see UPLOADS) to a document's row. */
    private static void setValues(Map<String, Object> head, String settings, Map<String, String> p, Map<String, Object> old) {
        for (String set : settings.isEmpty() ? new String[0] : settings.split(",")) {
            String column = set.substring(0, set.indexOf('=')), value = set.substring(set.indexOf('=') + 1);
            switch (value.isEmpty() ? ' ' : value.charAt(0)) {
                case '@' -> head.put(column, str(p.get(value.substring(1))));
                case '$', '%' -> {
                    if (str(head.get(column)).isEmpty()) {
                        Object source = head.get(value.substring(1));
                        head.put(column, value.charAt(0) == '$' ? source : sqliteDate(source));
                    }
                }
                case '*' -> {
                    if (old != null && old.containsKey(column)) {
                        head.put(column, old.get(column));
                    }
                }
                default -> head.put(column, value);
            }
        }
    }

    /**
     * Replaces the child rows of the document held before (old, may be null) by the uploaded ones, which take the
     * linked columns from their document; returns the child rows it removed.
     */
    private static List<Map<String, Object>> replaceChildren(List<Map<String, Object>> rows, String[] links,
                                                             Map<String, Object> old, Map<String, Object> head,
                                                             List<Map<String, Object>> uploaded) {
        String[] link = links[0].split("=");
        List<Map<String, Object>> removed = new ArrayList<>();
        for (Map<String, Object> r : new ArrayList<>(rows)) {
            if (old != null && str(r.get(link[0])).equals(str(old.get(link[1])))) {
                removed.add(r);
                rows.remove(r);
            }
        }
        for (Map<String, Object> r : uploaded) {
            for (String pair : links) {
                r.put(pair.split("=")[0], head.get(pair.split("=")[1]));
            }
            rows.add(r);
        }
        return removed;
    }

    /** A sale takes its items (ordered and free, in smallest units) out of the van; a cancelled one ('5') does not. */
    private static void moveOrderStock(WebServiceStub s, Map<String, Object> order, Map<String, List<Map<String, Object>>> doc, int sign) {
        if (order == null || str(order.get("OrderStatusID")).equals("5")) {
            return;
        }
        String sale = str(order.get("SaleCode"));
        for (Map<String, Object> d : doc.get("OrderDetail")) {
            addStock(s, sale, str(d.get("ItemCodeID")), sign * num(d.get("TotalOrderAmountAsSmallestUnit")));
        }
        for (Map<String, Object> free : doc.get("OrderPromotion")) {
            if (str(free.get("TYPE")).endsWith("FREEITEM")) {
                addStock(s, sale, str(free.get("ITEMCODE_ID")), sign * num(free.get("QTY")));
            }
        }
    }

    // ---- F5 stock confirmation and the back office's approval -------------------------------------------------

    /** The van confirms receipt: a document awaiting receipt is done and its quantities join the van's stock. */
    private static List<Map<String, Object>> confirm(WebServiceStub s, Map<String, String> p, String[] d) {
        List<Map<String, Object>> sent = parse(p.get("orderData"));
        Map<String, Object> doc = sent.isEmpty() ? null : find(s.table(d[0]), new String[]{d[1]}, sent.get(0));
        if (doc == null) {
            return new ArrayList<>();
        }
        List<Map<String, Object>> details = children(s, d, doc);
        if (str(doc.get(d[2])).equals(AWAIT_RECEIPT)) {
            doc.put(d[2], DONE);
            String from = str(doc.get(d[4]));
            boolean fromVan = !from.isEmpty() && !from.equals(p.get("SaleCode"))
                    && find(s.table("SaleBC"), new String[]{"SALECODE"}, row("SALECODE", from)) != null;
            for (Map<String, Object> r : details) {
                r.put(d[2], DONE);
                addStock(s, str(p.get("SaleCode")), str(r.get("ItemCodeID")), num(r.get("QTY")));
                if (fromVan) {
                    addStock(s, from, str(r.get("ItemCodeID")), -num(r.get("QTY")));
                }
            }
        }
        List<Map<String, Object>> echo = new ArrayList<>();
        for (Map<String, Object> r : details) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put(d[2], doc.get(d[2]));
            echo.add(copy);
        }
        return echo;
    }

    /**
     * Back office: the document takes its approved status (awaits receipt), each detail approved in full (e.g. Real_QTY
     * = the requested Req_QTY; an old-style request's qty_accept = its qty_withdraw). Details that carry the document's
     * status column take the status too.
     */
    static boolean approve(WebServiceStub s, String table, String docNo) {
        String[] d = DOCS.get(table);
        Map<String, Object> doc = d == null ? null : find(s.table(d[0]), new String[]{d[1]}, row(d[1], docNo));
        if (doc == null) {
            return false;
        }
        String[] qty = d[6].split("=");
        doc.put(d[2], d[5]);
        for (Map<String, Object> r : children(s, d, doc)) {
            if (r.containsKey(d[2])) {
                r.put(d[2], d[5]);
            }
            String approved = str(r.get(qty[1])).isEmpty() ? str(r.get(qty[0])) : str(r.get(qty[1]));
            r.put(qty[0], approved.isEmpty() ? str(r.get("QTY")) : approved);
        }
        return true;
    }

    private static List<Map<String, Object>> children(WebServiceStub s, String[] d, Map<String, Object> doc) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.table(d[3])) {
            if (str(r.get(d[1])).equals(str(doc.get(d[1])))) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Adds qty (smallest units, may be negative) to a van's StockRemain, as the app's stockPlusRemain does. */
    private static void addStock(WebServiceStub s, String sale, String item, int qty) {
        Map<String, Object> stock = find(s.table("Stocks"), new String[]{"SaleCode", "ItemCodeID"},
                row("SaleCode", sale, "ItemCodeID", item));
        if (stock != null) {
            stock.put("StockRemain", String.valueOf(num(stock.get("StockRemain")) + qty));
        } else if (qty > 0) {
            Map<String, Object> product = find(s.table("Products"), new String[]{"ItemCodeID"}, row("ItemCodeID", item));
            s.table("Stocks").add(row("ItemCodeID", item, "SaleCode", sale,
                    "ProductCatalog", product == null ? "" : str(product.get("CatalogID")),
                    "ProductName", product == null ? "" : str(product.get("ProductName")),
                    "StockRemain", String.valueOf(qty), "StockTotal", "0"));
        }
    }

    // ---- F6 computed ----------------------------------------------------------------------------------------

    /** The user whose id and password match, with the last order number the server holds for the user's sale code. */
    private static List<Map<String, Object>> authen(WebServiceStub s, Map<String, String> p) {
        for (Map<String, Object> user : s.table("Users")) {
            if (Objects.equals(user.get("Admin_ID"), p.get("Admin_ID")) && Objects.equals(user.get("Admin_PASSWORD"), p.get("Admin_PASSWORD"))) {
                Map<String, Object> reply = new LinkedHashMap<>(user);
                reply.remove("Admin_PASSWORD");
                reply.put("status", "success");
                reply.put("lastOrderNo", "");
                reply.put("lastOrderDate", "");
                for (Map<String, Object> order : s.table("Orders")) {
                    if (Objects.equals(order.get("SaleCode"), user.get("sale_Code"))
                            && str(order.get("OrderID")).compareTo(str(reply.get("lastOrderNo"))) > 0) {
                        reply.put("lastOrderNo", order.get("OrderID"));
                        reply.put("lastOrderDate", order.get("OrderDate"));
                    }
                }
                return List.of(reply);
            }
        }
        return List.of(row("status", "fail"));
    }

    /**
     * The next temporary store id of the area: its prefix (the rule of SaleNewStore.generateTempStoreID) and a running
     * number above every id with that prefix the server holds, 10 characters in all (5 + 5 for the usual areas).
     */
    private static String nextTempStoreId(WebServiceStub s, String area) {
        Map<String, Object> user = find(s.table("Users"), new String[]{"areaCode"}, row("areaCode", area));
        String team = user == null ? "" : str(user.get("Team"));
        boolean ce217 = area.equalsIgnoreCase("CE217") || area.equalsIgnoreCase("C/E217");
        String prefix = area.startsWith("NE") || area.startsWith("N/E") ? area.replace("NE", "VZ")
                : !(area.startsWith("CE") || area.startsWith("C/E")) ? (area.startsWith("CS") || area.startsWith("C/S")
                ? area.replace("CS", "VS") : area.startsWith("BE") ? area.replace("BE", "VB") : "V" + area)
                : team.equals("1") && !ce217 ? area.replace("CE", "VC")
                : team.equals("1") || team.equals("2") ? area.replace("CE", "VE") : "V" + area;
        int last = 0;
        for (Map<String, Object> r : s.table("StoreTemp")) {
            String id = str(r.get("TempStoreID"));
            if (id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                last = Math.max(last, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        return prefix + String.format("%0" + Math.max(1, 10 - prefix.length()) + "d", last + 1);
    }

    // ---- helpers --------------------------------------------------------------------------------------------

    private static String areaOf(WebServiceStub s, String sale) {
        Map<String, Object> bc = find(s.table("SaleBC"), new String[]{"SALECODE"}, row("SALECODE", sale));
        Map<String, Object> user = find(s.table("Users"), new String[]{"sale_Code"}, row("sale_Code", sale));
        return bc != null ? str(bc.get("SALE_AREA")) : user != null ? str(user.get("areaCode")) : "";
    }

    private static List<Map<String, Object>> parse(String json) {
        List<Map<String, Object>> rows = json == null || json.isBlank() ? null
                : GSON.fromJson(json, new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
        return rows == null ? new ArrayList<>() : rows;
    }

    private static Map<String, Object> rename(String table, Map<String, Object> r) {
        for (String pair : RENAME.getOrDefault(table, "").split(",")) {
            if (pair.contains(">") && r.containsKey(pair.split(">")[0])) {
                r.put(pair.split(">")[1], r.remove(pair.split(">")[0]));
            }
        }
        return r;
    }

    /** The row whose key columns equal the probe's. */
    private static Map<String, Object> find(List<Map<String, Object>> rows, String[] key, Map<String, Object> probe) {
        for (Map<String, Object> r : rows) {
            boolean match = true;
            for (String k : key) {
                match &= str(r.get(k)).equals(str(probe.get(k)));
            }
            if (match) {
                return r;
            }
        }
        return null;
    }

    /** "M/d/yyyy[ H:mm[:ss][ AM|PM]]" (the app's and the server's document dates) as "yyyy-MM-dd HH:mm:ss". */
    static String sqliteDate(Object date) {
        String v = str(date).trim();
        Matcher m = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})(?:\\D+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?)?").matcher(v);
        if (v.matches("\\d{4}-\\d{2}-\\d{2}.*") || !m.find()) {
            return v;
        }
        int hour = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
        if (m.group(7) != null) {
            boolean pm = m.group(7).equalsIgnoreCase("PM");
            hour = pm && hour < 12 ? hour + 12 : !pm && hour == 12 ? 0 : hour;
        }
        return String.format("%s-%02d-%02d %02d:%s:%s", m.group(3), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                hour, m.group(5) == null ? "00" : m.group(5), m.group(6) == null ? "00" : m.group(6));
    }

    private static int num(Object value) {
        String v = str(value).trim();
        return v.isEmpty() ? 0 : (int) Math.round(Double.parseDouble(v));
    }

    private static String str(Object value) {
        return value == null ? "" : value.toString();
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Copies of the rows, each carrying COUNT: the number of rows, as the app checks it. */
    static List<Map<String, Object>> withCount(List<Map<String, Object>> rows) {
        List<Map<String, Object>> reply = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put("COUNT", String.valueOf(rows.size()));
            reply.add(copy);
        }
        return reply;
    }
}
