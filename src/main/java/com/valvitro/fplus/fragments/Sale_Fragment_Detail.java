/*
 * Shows a sale order summary and, for a new order, saves it. Arguments decide the mode: with
 * saveOrder true the order is built from the customer, line and promotion lists passed in, and
 * with it false a stored order is shown from its transaction header. onCreateView fills the
 * header, draws the line and promotion rows, then computes totals, VAT and store discounts into
 * fields that the save, QR and print steps read later. Saving writes the order, its lines,
 * promotions, stock log, stock cuts, quota use and store check-out, then opens a QR payment dialog
 * or goes straight to the printer-choosing fragment.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import com.google.zxing.WriterException;
import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.OrderedProductPack;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InvoiceNumberGenerator;
import com.valvitro.fplus.util.QRCodeGererator;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Sale_Fragment_Detail extends Fragment {

    /**
     * Raw handle to the same named database the handler uses; only the Stores/StoreTemp lookups in
     * checkDiscount and the RouteSave_NEW insert go through it, and everything else goes through
     * sqlite.
     */
    SQLiteDatabase db = null;
    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqlite;

    private ArrayList<Customer> customersList = new ArrayList<>();
    /**
     * In history mode it holds the stored header read at entry; in save mode SaveAllData clears it
     * and reuses it as a one-element list for sqlite.saveOrder.
     */
    private ArrayList<AllTransactions> OrderList = new ArrayList<>();
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
    private ArrayList<OrderPromotion> AllFreeItemList = new ArrayList<>();
    private ArrayList<OrderPromotion> getfreeItemOnpackList = new ArrayList<>();
    /**
     * Indices into AllFreeItemList of free items whose stock was short; these entries are left out
     * of orderPromotionList when saving.
     */
    private ArrayList<Integer> position_itemLack = new ArrayList<>();
    /**
     * Promotions that count for this order: free items, and other types such as COMBO_DISCOUNT. It
     * is read by the totals, the rows, the save and the print list.
     */
    private ArrayList<OrderPromotion> orderPromotionList = new ArrayList<>();

    private TextView txt_OrderID, txt_SaleName, txt_CusName, txt_Tax;
    private TextView txt_totalPrice2, txt_HeadStoreDiscount, txt_StoreDiscount, txt_Discount2;
    private TextView txt_TotalPriceNoVat, txt_Total_Vax, txt_Total_Pay, PayBy;
    private LinearLayout linear_OrderDetail, linear_FreeItem, linear_discount;
    private Button btn_Next, btn_QR;

    private Dialog customDialog;

    private boolean saveOrder;
    private String FromPage;
    private String saleCode;
    private String saleArea;
    private String Team;
    /**
     * Stays "-" in save mode until GenerateInvoiceNumber replaces it during SaveAllData.
     */
    private String orderID = "-";
    private String orderDate;
    private String PAYMENT;
    private String storeID, storeName, storeAddress, storeTax;

    /**
     * TotalPrice, Discount and NetPrice are set by calculateTotalPrice during onCreateView and
     * reused unchanged by SaveAllData, ShowQRCode and GoToPrint.
     */
    private double TotalPrice = 0;
    private double Discount = 0;
    private double NetPrice = 0;
    private double PercentDiscount = 0;
    /**
     * Formatted amounts written by checkDiscount; the defaults "0.00" hold only until the first
     * total calculation.
     */
    private String Discount1 = "0.00";
    private String Discount2 = "0.00";

    /**
     * df adds thousands separators for display; decimalFormat has none and is used for values
     * saved or passed on.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.00");
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Needs arguments to be set, because getArguments() is dereferenced directly. The required
     * keys depend on saveOrder, and in either mode the list read for the header must have at least
     * one element.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_fragment_detail, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqlite = new SQLiteDatabaseHandler(applicationContext);

        // Opened by name, so it reaches the same file as SQLiteDatabaseHandler; checkDiscount runs
        // at the end of this method and needs it already open.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        SessionManager s = SessionManager.getInstance(applicationContext);
        saleCode = s.getSaleCode();
        saleArea = s.getAreaCode();
        Team = s.getTeam();

        Bundle bundle = getArguments();
        saveOrder = bundle.getBoolean("saveOrder");
        FromPage = bundle.getString("FromPage");
        orderDetailList = (ArrayList<OrderDetail>) bundle.getSerializable("orderDetailList");
        AllFreeItemList = (ArrayList<OrderPromotion>) bundle.getSerializable("AllFreeItemList");

        if (saveOrder) {
            customersList = (ArrayList<Customer>) bundle.getSerializable("customersList");
            position_itemLack = (ArrayList<Integer>) bundle.getSerializable("position_itemLack");
            getfreeItemOnpackList = (ArrayList<OrderPromotion>) bundle.getSerializable("getfreeItemOnpackList");

            // สินค้าแถมที่ไม่พอ ไม่แถม (ผู้ใช้ยืนยันให้ทำรายการต่อแล้วที่หน้าโปรโมชั่น)
            for (int i = 0; i <= AllFreeItemList.size() - 1; i++) {
                // Keeps every free item whose index is not listed as short. For example, with
                // three entries and position_itemLack [1], entries 0 and 2 are kept. Pack-based
                // free items are then appended after these.
                if (!position_itemLack.contains(i)) {
                    orderPromotionList.add(AllFreeItemList.get(i));
                }
            }
            orderPromotionList.addAll(getfreeItemOnpackList);

            // Only the first customer is used; store fields come from it here, and SaveAllData
            // reads it again for the saved header.
            storeID = customersList.get(0).getCUS_CODE();
            storeName = customersList.get(0).getSTORE_NAME();
            storeAddress = customersList.get(0).getCUS_ADDRESS();
            storeTax = customersList.get(0).getCUS_TAX();
        } else {
            OrderList = (ArrayList<AllTransactions>) bundle.getSerializable("OrderList");
            // In history mode all promotions passed in are shown, with no filtering for short
            // stock.
            orderPromotionList.addAll(AllFreeItemList);

            // The header of a stored order comes from its first transaction, and orderDate must
            // keep the "MM/dd/yyyy ..." form, because GoToPrint splits it by that layout.
            orderID = OrderList.get(0).getorderID();
            orderDate = OrderList.get(0).getOrderDate();
            PAYMENT = OrderList.get(0).getPAYMENT();
            storeID = OrderList.get(0).getStoreID();
            storeName = OrderList.get(0).getOrderName();
            storeAddress = OrderList.get(0).getOrderAddress();
            storeTax = OrderList.get(0).getOrderTaxInvoice();
        }

        txt_OrderID = (TextView) rootView.findViewById(R.id.txt_OrderID);
        txt_SaleName = (TextView) rootView.findViewById(R.id.txt_SaleName);
        txt_CusName = (TextView) rootView.findViewById(R.id.txt_CusName);
        txt_Tax = (TextView) rootView.findViewById(R.id.txt_Tax);
        linear_OrderDetail = (LinearLayout) rootView.findViewById(R.id.linear_OrderDetail);
        linear_FreeItem = (LinearLayout) rootView.findViewById(R.id.OrderDetail);
        txt_totalPrice2 = (TextView) rootView.findViewById(R.id.txt_totalPrice2);
        linear_discount = (LinearLayout) rootView.findViewById(R.id.linear_discount);
        txt_HeadStoreDiscount = (TextView) rootView.findViewById(R.id.txt_HeadStoreDiscount);
        txt_StoreDiscount = (TextView) rootView.findViewById(R.id.txt_StoreDiscount);
        txt_Discount2 = (TextView) rootView.findViewById(R.id.txt_Discount2);
        txt_TotalPriceNoVat = (TextView) rootView.findViewById(R.id.txt_TotalPriceNoVat);
        txt_Total_Vax = (TextView) rootView.findViewById(R.id.txt_Total_Vax);
        txt_Total_Pay = (TextView) rootView.findViewById(R.id.txt_Total_Pay);
        PayBy = (TextView) rootView.findViewById(R.id.PayBy);
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_QR = (Button) rootView.findViewById(R.id.btn_QR);

        // In save mode this shows "-" at first; SaveAllData sets the text again once the invoice
        // number exists.
        txt_OrderID.setText("เลขที่ : " + orderID);
        txt_SaleName.setText("พนักงานขาย : " + s.getUserFullName());
        txt_CusName.setText("ร้านค้า : " + storeID + " " + storeName);
        txt_Tax.setText("เลขประจำตัวผู้เสียภาษี : " + storeTax);

        // Save mode offers two buttons that differ only in the payment label passed to
        // ConfirmSave; history mode shows the stored payment and only a print button.
        if (saveOrder) {
            PayBy.setVisibility(View.GONE);
            btn_Next.setText("บันทึก/พิมพ์ (เงินสด)");
            btn_QR.setText("บันทึก/พิมพ์ (QR-Code)");

            btn_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmSave("เงินสด");
                }
            });

            btn_QR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmSave("QR-Code");
                }
            });
        } else {
            PayBy.setText("ชำระโดย : " + PAYMENT);
            btn_QR.setVisibility(View.GONE);
            btn_Next.setText("พิมพ์");

            btn_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoToPrint();
                }
            });
        }

        // Must run after storeID and orderPromotionList are set: calculateTotalPrice sums the
        // promotions and its checkDiscount call looks up storeID.
        showOrderDetailLinear();
        showFreeItemLinear();
        calculateTotalPrice();

        return rootView;
    }

    /**
     * The positive button saves before it toasts and navigates, so the print step always sees the
     * new orderID and orderDate. The negative button only closes the dialog and leaves both save
     * buttons enabled.
     */
    private void ConfirmSave(final String payment) {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getActivity());
        confirmDialog.setMessage("ต้องการบันทึกรายการขาย ชำระโดย " + payment + " หรือไม่?");
        confirmDialog.setPositiveButton("บันทึก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SaveAllData(payment);
                Toast.makeText(getActivity(), "บันทึกรายการขายแล้ว", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

                // QR payment goes through the QR dialog, whose own button then prints; cash
                // payment prints at once.
                if (payment.equals("QR-Code")) {
                    ShowQRCode();
                } else {
                    GoToPrint();
                }
            }
        });
        confirmDialog.setNegativeButton("ตรวจสอบ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialog.create().show();
    }

    private void GenerateInvoiceNumber() {
        Calendar date = Calendar.getInstance();
        SimpleDateFormat currentYear = new SimpleDateFormat("yyyy", Locale.US);
        String getYear = currentYear.format(date.getTime());

        SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/", Locale.US);
        String getDate = currentDate.format(date.getTime());

        // The year is shifted by 543 into the Thai Buddhist Era year, so the date passed to the
        // generator is "dd/MM/" plus that year.
        String formattedDate = getDate + String.valueOf(Integer.parseInt(getYear) + 543);
        // The invoice number comes from InvoiceNumberGenerator under the "General" key for the
        // built date, and becomes the id for every row SaveAllData writes.
        orderID = new InvoiceNumberGenerator(applicationContext).getInvoiceNumber("General", formattedDate);
    }

    private void SaveAllData(String payment) {
        // Runs first so that every header, line, promotion, log and check-out row below carries
        // the new orderID.
        GenerateInvoiceNumber();
        PAYMENT = payment;

        Calendar c = Calendar.getInstance();
        // Both strings come from the same Calendar instant: a 12-hour form with AM/PM kept on the
        // order for display and printing, and a 24-hour "yyyy-MM-dd HH:mm:ss" form for SQLite.
        orderDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(c.getTime());
        String sqliteDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());

        Customer customer = customersList.get(0);

        int freeItemCount = 0;
        // Counts promotion entries whose TYPE ends with FREEITEM, not the sum of their quantities;
        // two free-item entries of 5 units each store "2".
        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            if (orderPromotionList.get(i).getTYPE().endsWith("FREEITEM")) {
                freeItemCount++;
            }
        }

        AllTransactions order = new AllTransactions();
        order.setorderID(orderID);
        order.setsaleCode(saleCode);
        order.setTransactionStatus("New");
        order.setItemFree(String.valueOf(freeItemCount));
        order.setOrderAddress(customer.getCUS_ADDRESS());
        // Amounts are stored as plain two-decimal strings from the values computed in
        // calculateTotalPrice; the store discounts Discount1 and Discount2 are not part of them.
        order.setOrderAmount(decimalFormat.format(NetPrice));
        order.setOrderComment("");
        order.setOrderCreditDate("");
        order.setOrderCreditDay("");
        order.setOrderDate(orderDate);
        order.setOrderDateDelivery("");
        order.setOrderDis1Per("");
        order.setOrderDiscountAmount(decimalFormat.format(Discount));
        order.setOrderEditBy("");
        order.setOrderEditDate("");
        order.setOrderMobile(customer.getCUS_MOBILE());
        order.setOrderName(customer.getSTORE_NAME());
        order.setOrderNote("");
        order.setOrderPostcode(customer.getCUS_POSTCODE());
        order.setOrderStatus("");
        order.setOrderStatusID("1");
        order.setOrderTaxInvoice(customer.getCUS_TAX());
        order.setOrderTel(customer.getCUS_TEL());
        order.setOrderType("");
        // A VAT flag of "1" matches the VAT-inclusive totals: NetPrice already contains 7% VAT,
        // and GoToPrint sends the "implicit" VAT type.
        order.setOrderVat("1");
        order.setStockID("");
        order.setStoreID(customer.getCUS_CODE());
        order.setOrderDateSqliteFormat(sqliteDate);
        order.setPAYMENT(PAYMENT);

        OrderList.clear();
        OrderList.add(order);
        sqlite.saveOrder(OrderList);

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            orderDetailList.get(i).setOrderID(orderID);
            // Line sequence numbers start at 1 in list order.
            orderDetailList.get(i).setItemSequence(String.valueOf(i + 1));
            orderDetailList.get(i).setSaleCode(saleCode);
        }
        sqlite.saveOrderDetail(orderDetailList);

        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            orderPromotionList.get(i).setORDER_ID(orderID);
        }
        sqlite.saveOrderPromotion(orderPromotionList);

        // ตัด Stock สินค้าขาย และสินค้าแถม
        int seq = 1;
        // seq runs on across sale lines and then free items, so each log row of the order gets its
        // own number. Two sale lines and one free item log 1, 2 and 3. Sale lines are cut in
        // smallest units.
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            sqlite.InsertLog(String.valueOf(seq), orderDetailList.get(i).getItemCodeID(),
                    orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit(), "Sell_Out", orderID);
            sqlite.stockCutRemain(orderDetailList.get(i).getItemCodeID(),
                    orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit(), saleCode);
            seq++;
        }

        // Only FREEITEM promotions move stock; each also adds its QTY to the promotion's used
        // quota with "+". Discount-type promotions are saved above but cut nothing.
        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            if (orderPromotionList.get(i).getTYPE().endsWith("FREEITEM")) {
                sqlite.InsertLog(String.valueOf(seq), orderPromotionList.get(i).getITEMCODE_ID(),
                        orderPromotionList.get(i).getQTY(), "Sell_Out", orderID);
                sqlite.stockCutRemain(orderPromotionList.get(i).getITEMCODE_ID(),
                        orderPromotionList.get(i).getQTY(), saleCode);
                sqlite.setQuotaUse(orderPromotionList.get(i).getPROMOTION_ID(), orderPromotionList.get(i).getQTY(), "+");
                seq++;
            }
        }

        // Check out ร้านค้า พร้อมเลขที่บิล
        sqlite.CheckOut(customer.getCUS_TYPE(), customer.getROUTE_NAME(), customer.getVISIT_DAY(),
                customer.getCUS_TYPE().equals("D") ? customer.getSTORE_NAME() : customer.getCUS_CODE(),
                orderID, "-");

        // Only a sale started from the route screen writes the route record, holding the store
        // set, customer code, invoice number and SQLite date.
        if (FromPage.equals("Route")) {
            String insertSQL = "INSERT INTO RouteSave_NEW VALUES ( ?, '0', ?, ?, ?, 'ขายแล้ว', ?, 'No' )";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(insertSQL, new String[]{
                    String.valueOf(customer.getSTORESET()), String.valueOf(customer.getCUS_CODE()),
                    orderID, sqliteDate, String.valueOf(saleArea)});
            // The INSERT is sent through rawQuery, which returns a cursor; the statement takes
            // effect when the cursor is first moved, so this call is what writes the row.
            cursor.moveToFirst();
        }

        txt_OrderID.setText("เลขที่ : " + orderID);
        // Both save buttons are disabled once the order is written, so the same order cannot be
        // saved a second time from this screen.
        btn_Next.setEnabled(false);
        btn_QR.setEnabled(false);
    }

    private void ShowQRCode() {
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.qrcode_dialog);
        customDialog.setTitle("ชำระเงินด้วย QR-Code");
        // Not cancelable, so the only way out is the button below, which always goes on to
        // printing.
        customDialog.setCancelable(false);

        ImageView img_qr = (ImageView) customDialog.findViewById(R.id.img_qr);
        TextView txtAmount = (TextView) customDialog.findViewById(R.id.txtAmount);
        Button btn_Ok = (Button) customDialog.findViewById(R.id.btn_Ok);

        txtAmount.setText("ยอดชำระ : " + df.format(NetPrice) + " บาท");

        QRCodeGererator qrCodeGererator = new QRCodeGererator(applicationContext,
                saleCode,
                saleArea,
                orderID,
                storeID,
                decimalFormat.format(NetPrice),
                Team);
        // The payload is built by QRCodeGererator from the sale, area, invoice, store, net amount
        // and team. An empty result only shows a toast: the image stays blank and the print button
        // still works.
        String inputValue = qrCodeGererator.gen_Order();

        if (inputValue.length() > 0) {
            WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();

            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = width < height ? width : height;
            // The QR bitmap is three quarters of the shorter screen side; on a 1080 x 1920 display
            // that gives 1080 * 3 / 4 = 810 pixels.
            smallerDimension = smallerDimension * 3 / 4;

            QRGEncoder qrgEncoder = new QRGEncoder(inputValue, null, "TEXT_TYPE", smallerDimension);
            try {
                Bitmap bitmap = qrgEncoder.encodeAsBitmap();
                img_qr.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // An encoding failure is only logged, and the dialog still opens without an image.
                Log.e("echo", "QR-CODE : " + e.toString());
            }
        } else {
            Toast.makeText(applicationContext, "ERROR : ค่า QR-Code ว่าง", Toast.LENGTH_LONG).show();
        }

        btn_Ok.setText("พิมพ์");
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                GoToPrint();
            }
        });

        customDialog.show();
    }

    /**
     * Builds the list to print: sale lines with their own price and discount, then FREEITEM
     * promotions at 0.00 with the product's small unit name. Discount-type promotions are left
     * out, and only the totals and discount strings carry them.
     */
    private void GoToPrint() {
        ArrayList<OrderedProductPack> orderedProductListForPrint = new ArrayList<>();
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            orderedProductListForPrint.add(new OrderedProductPack(
                    orderDetailList.get(i).getItemCodeID(),
                    sqlite.getProductName(orderDetailList.get(i).getItemCodeID()),
                    orderDetailList.get(i).getOrderItemQuantity(),
                    sqlite.getUnitNameByUnitCode(orderDetailList.get(i).getUnitCode()),
                    orderDetailList.get(i).getOrderItemSellPrice(),
                    orderDetailList.get(i).getOrderItemDiscount()));
        }
        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            if (orderPromotionList.get(i).getTYPE().endsWith("FREEITEM")) {
                orderedProductListForPrint.add(new OrderedProductPack(
                        orderPromotionList.get(i).getITEMCODE_ID(),
                        sqlite.getProductName(orderPromotionList.get(i).getITEMCODE_ID()),
                        orderPromotionList.get(i).getQTY(),
                        sqlite.getSUnitName(orderPromotionList.get(i).getITEMCODE_ID()),
                        "0.00",
                        "0.00"));
            }
        }

        // OrderDate "MM/dd/yyyy hh:mm:ss a" -> "dd/MM/yyyy"
        String[] orderDateArray = orderDate.split(" ")[0].split("/");
        // orderDate "MM/dd/yyyy hh:mm:ss a" loses its time part and splits into [MM, dd, yyyy],
        // and swapping the first two parts gives "dd/MM/yyyy".
        String historyDate = orderDateArray[1] + "/" + orderDateArray[0] + "/" + orderDateArray[2];

        // History mode prints as "History", a "SaleCoOrCredit" source becomes "CoOrCredit", and
        // any other source page name is passed through unchanged.
        String customerType;
        if (!saveOrder) {
            customerType = "History";
        } else if (FromPage.equals("SaleCoOrCredit")) {
            customerType = "CoOrCredit";
        } else {
            customerType = FromPage;
        }

        ChoosingPrinterDeviceFragment printOrderForm = new ChoosingPrinterDeviceFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderedProductList", orderedProductListForPrint);
        bundle.putString("historyDate", historyDate);
        bundle.putString("storeName", storeName);
        bundle.putString("storeID", storeID);
        bundle.putString("storeTax", storeTax);
        bundle.putString("invoiceNumber", orderID);
        bundle.putString("storeAddress", storeAddress);
        // ภาษีรวม (OrderVat = "1"): รวมเงิน = ยอดสุทธิ + ส่วนลด
        bundle.putString("TotalPrice", decimalFormat.format(NetPrice + Discount));
        // VAT is sent as 0.00 with the implicit type because NetPrice already contains it; the
        // printed gross is NetPrice + Discount, which matches TotalPrice up to the two-decimal
        // rounding of both.
        bundle.putString("selectedVatType", "implicit");
        bundle.putString("Vat", decimalFormat.format(0.00));
        bundle.putString("Discount", decimalFormat.format(Discount));
        bundle.putString("NetPrice", decimalFormat.format(NetPrice));
        bundle.putString("PercentDiscount", "ส่วนลดท้ายบิล");
        bundle.putString("Discount1", Discount1);
        bundle.putString("Discount2", Discount2);
        bundle.putString("CustomerType", customerType);
        bundle.putString("fromPage", "Sale_Fragment_Detail");

        printOrderForm.setArguments(bundle);

        FragmentManager fm = getFragmentManager();
        // After a save the whole back stack is cleared before the print screen replaces this one,
        // so Back cannot return to an order that was already saved. In history mode the print
        // screen is pushed so Back returns here.
        if (saveOrder) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.beginTransaction().replace(R.id.frame_container, printOrderForm).commit();
        } else {
            fm.beginTransaction().replace(R.id.frame_container, printOrderForm).addToBackStack(null).commit();
        }
    }

    /**
     * Adds one inflated row per sale line, after first clearing the container so the list is not
     * drawn twice. The quantity, price and discount strings must parse as numbers or
     * Double.parseDouble throws.
     */
    private void showOrderDetailLinear() {
        linear_OrderDetail.removeAllViews();

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = vi.inflate(R.layout.sale_fragment_detail_row, null);

            TextView txt_row_ItemCodeID = (TextView) row.findViewById(R.id.txt_row_ItemCodeID);
            TextView txt_row_ProductName = (TextView) row.findViewById(R.id.txt_row_ProductName);
            TextView txt_row_QTY = (TextView) row.findViewById(R.id.txt_row_QTY);
            TextView txt_row_ProductPrice = (TextView) row.findViewById(R.id.txt_row_ProductPrice);
            TextView txt_row_Discount = (TextView) row.findViewById(R.id.txt_row_Discount);
            TextView txt_row_TotalPrice = (TextView) row.findViewById(R.id.txt_row_TotalPrice);
            LinearLayout RowHide = (LinearLayout) row.findViewById(R.id.RowHide);

            double price = Double.parseDouble(orderDetailList.get(i).getOrderItemSellPrice());
            double qty = Double.parseDouble(orderDetailList.get(i).getOrderItemQuantity());
            double discount = Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());

            BigDecimal bdPrice = new BigDecimal(price).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal bdDiscount = new BigDecimal(discount).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            // Line total is price * qty - discount, rounded half-up to four places, then shown
            // with two; price 25.5, qty 4 and discount 2 give 100.00.
            BigDecimal bdTotal = new BigDecimal(price * qty - discount).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            txt_row_ItemCodeID.setText(orderDetailList.get(i).getItemCodeID());
            txt_row_ProductName.setText(sqlite.getProductName(orderDetailList.get(i).getItemCodeID()));
            txt_row_QTY.setText(orderDetailList.get(i).getOrderItemQuantity() + "\n"
                    + sqlite.getUnitNameByUnitCode(orderDetailList.get(i).getUnitCode()));
            txt_row_ProductPrice.setText(df.format(bdPrice));
            txt_row_Discount.setText(df.format(bdDiscount));
            txt_row_TotalPrice.setText(df.format(bdTotal));
            // Hides the row's promotion part, which this list of sale lines does not use.
            RowHide.setVisibility(View.GONE);

            linear_OrderDetail.addView(row);
        }
    }

    /**
     * Uses the same row layout as sale lines. Every promotion shows its id and name, and FREEITEM
     * entries also fill the item part.
     */
    private void showFreeItemLinear() {
        linear_FreeItem.removeAllViews();

        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = vi.inflate(R.layout.sale_fragment_detail_row, null);

            TextView txt_row_ItemCodeID = (TextView) row.findViewById(R.id.txt_row_ItemCodeID);
            TextView txt_row_ProductName = (TextView) row.findViewById(R.id.txt_row_ProductName);
            TextView txt_row_QTY = (TextView) row.findViewById(R.id.txt_row_QTY);
            TextView txt_row_ProductPrice = (TextView) row.findViewById(R.id.txt_row_ProductPrice);
            TextView txt_row_Discount = (TextView) row.findViewById(R.id.txt_row_Discount);
            TextView txt_row_TotalPrice = (TextView) row.findViewById(R.id.txt_row_TotalPrice);
            TextView txt_row_coupon_name = (TextView) row.findViewById(R.id.txt_row_coupon_name);
            TextView txt_row_coupon_value = (TextView) row.findViewById(R.id.txt_row_coupon_value);
            LinearLayout LinearHide = (LinearLayout) row.findViewById(R.id.LinearHide);

            txt_row_coupon_name.setText(orderPromotionList.get(i).getPROMOTION_ID() + "\n"
                    + orderPromotionList.get(i).getPROMOTION_NAME());

            // A free item shows its code, name, quantity with the small unit name, zero amounts
            // and a free-gift label.
            if (orderPromotionList.get(i).getTYPE().endsWith("FREEITEM")) {
                txt_row_ItemCodeID.setText(orderPromotionList.get(i).getITEMCODE_ID());
                txt_row_ProductName.setText(sqlite.getProductName(orderPromotionList.get(i).getITEMCODE_ID()));
                txt_row_QTY.setText(orderPromotionList.get(i).getQTY() + "\n"
                        + sqlite.getSUnitName(orderPromotionList.get(i).getITEMCODE_ID()));
                txt_row_ProductPrice.setText("0.00");
                txt_row_Discount.setText("0.00");
                txt_row_TotalPrice.setText("0.00");
                txt_row_coupon_value.setText("แถม");
            } else {
                // Other promotion types hide the item part and show QTY as a value with its unit
                // name; QTY "150" is shown as "150.00" followed by the unit name.
                LinearHide.setVisibility(View.GONE);
                txt_row_coupon_value.setText(df.format(new BigDecimal(Double.parseDouble(orderPromotionList.get(i).getQTY()))
                        .divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP)) + " "
                        + orderPromotionList.get(i).getUNIT_NAME());
            }

            linear_FreeItem.addView(row);
        }
    }

    /**
     * Both sums are reset first so a repeated call does not add on top of earlier values.
     */
    private void calculateTotalPrice() {
        TotalPrice = 0;
        Discount = 0;

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            // Gross total is the sum of price * qty over sale lines; discount is the sum of line
            // discounts plus the QTY of every COMBO_DISCOUNT promotion.
            TotalPrice += Double.parseDouble(orderDetailList.get(i).getOrderItemSellPrice())
                    * Double.parseDouble(orderDetailList.get(i).getOrderItemQuantity());
            Discount += Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
        }

        // ส่วนลดท้ายบิล
        for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
            if (orderPromotionList.get(i).getTYPE().equals("COMBO_DISCOUNT")) {
                Discount += Double.parseDouble(orderPromotionList.get(i).getQTY());
            }
        }

        // NetPrice is rounded to two places from the unrounded discount, and only then is Discount
        // itself rounded for display and saving.
        NetPrice = new BigDecimal(TotalPrice - Discount).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Discount = new BigDecimal(Discount).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // ราคารวมภาษีมูลค่าเพิ่ม 7% แล้ว
        BigDecimal priceNoVat = new BigDecimal(NetPrice * 100 / 107).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        // Prices already include 7% VAT, so the pre-tax part is Net * 100 / 107 and VAT is the
        // rest; a net of 107.00 splits into 100.0000 and 7.0000.
        BigDecimal vat = new BigDecimal(NetPrice - priceNoVat.doubleValue()).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Runs after NetPrice is final, because the store discounts are worked out from it.
        checkDiscount();

        txt_totalPrice2.setText("รวมเงิน : " + df.format(TotalPrice) + "\nส่วนลด : " + df.format(Discount));
        txt_TotalPriceNoVat.setText("ราคาก่อนภาษี : " + df.format(priceNoVat));
        txt_Total_Vax.setText("ภาษีมูลค่าเพิ่ม 7% : " + df.format(vat));
        txt_Total_Pay.setText("ยอดสุทธิ : " + df.format(NetPrice));

        // The store discount block shows only when a percentage applies or the 2% amount is
        // non-zero. Neither amount is taken off NetPrice here; they are only shown and later
        // passed to printing.
        if (PercentDiscount == 0 && Double.parseDouble(Discount2) == 0) {
            linear_discount.setVisibility(View.GONE);
        } else {
            txt_HeadStoreDiscount.setText("ส่วนลดร้านค้า " + decimalFormat.format(PercentDiscount) + "%");
            txt_StoreDiscount.setText("ส่วนลดร้านค้า : " + Discount1);
            txt_Discount2.setText("ส่วนลดพิเศษ 2% : " + Discount2);
        }
    }

    // ส่วนลดร้านค้าตาม StoreAbout (ยอด 10,000 บาทขึ้นไป) และส่วนลดพิเศษ 2%
    private void checkDiscount() {
        // Reads the store's percentage from StoreAbout. Any failure to read or parse it, such as
        // no matching row or a non-numeric value, falls to the StoreTemp check in the catch
        // blocks.
        String sql = "SELECT StoreAbout FROM Stores WHERE StoreID = ?";

        SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery(sql, new String[]{String.valueOf(storeID)});
        cursor1.moveToFirst();
        double totalPrice = NetPrice;
        // A percentage applies only when the net is at least 10,000.00; below that PercentDiscount
        // is 0.
        if (totalPrice >= 10000.00) {
            try {
                PercentDiscount = Double.parseDouble(cursor1.getString(0));
            } catch (Exception e) {
                // When StoreAbout cannot be used, a temporary store whose id starts with 'C' gets
                // 1% and any other store gets 0%.
                String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
                SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer, new String[]{String.valueOf(storeID)});
                cursor2.moveToFirst();

                if (cursor2.getInt(0) == 0) {
                    PercentDiscount = 0.00;
                } else {
                    PercentDiscount = 1.00;
                }
            }
        } else {
            PercentDiscount = 0.00;
        }

        // Discount1 is net / 100 * percent; with a net of 20,000.00 and StoreAbout "3" it is
        // 600.00.
        BigDecimal bdDiscount1 = new BigDecimal((totalPrice / 100) * PercentDiscount);
        bdDiscount1 = bdDiscount1.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        Discount1 = decimalFormat.format(bdDiscount1);

        // Discount2 is 2% of what is left after Discount1: (20,000 - 600) * 2 / 100 = 388.00. It
        // is also worked out below 10,000 with no percentage, so a net of 5,000 gives 100.00.
        double tempDiscount2 = totalPrice - (totalPrice / 100) * PercentDiscount;
        tempDiscount2 = tempDiscount2 / 100 * 2;
        try {
            // The 2% is dropped when StoreAbout is exactly "0", or when StoreAbout cannot be read
            // and the store is not a temporary 'C' store.
            if (cursor1.getString(0).equals("0")) {
                tempDiscount2 = 0;
            }
        } catch (Exception e) {
            String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
            SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer, new String[]{String.valueOf(storeID)});
            cursor2.moveToFirst();

            if (cursor2.getInt(0) == 0) {
                tempDiscount2 = 0;
            }
        }
        BigDecimal bdDiscount2 = new BigDecimal(tempDiscount2);
        bdDiscount2 = bdDiscount2.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        Discount2 = decimalFormat.format(bdDiscount2);
    }
}
