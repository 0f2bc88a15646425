/*
 * Shows a priced preview of a sale built from the fragment arguments and, when the print button is
 * pressed, records the sale in the local database and opens the printer-selection screen.
 * onCreateView reads the ordered products, the promotion free items and a map of stock decrements,
 * then draws one row per item. It also computes the total, discount, VAT and net price into
 * fields. The first press of the print button runs saveOrder, which fixes the invoice number and
 * writes the transaction header, its detail lines, the stock reductions and, for visits, a visit
 * record; goToPrintingPage then works out the tiered discounts and passes everything on. The
 * calendar captured at view creation and the isOrderSaved flag are shared state, so the saved
 * order, its timestamp and its invoice number stay the same across repeated presses and returns
 * from the print screen.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.OrderedProductPack;
import com.valvitro.fplus.pojo.TransactionNew;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InvoiceNumberGenerator;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

public class SalePreviewOrderedProducts extends Fragment implements View.OnClickListener {

    private View rootView;
    private Bundle arguments;
    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private SessionManager sessionManager;
    /**
     * Sale code from the session; it is stamped on the transaction header, every detail line, the
     * stock decrease and the visit record.
     */
    private String saleCode;

    private TextView textViewSaleName, textViewShopDetail, previewDate, previewTime;
    private TextView previewTotalPrice, previewDiscount, previewVat, previewNetPrice;
    private LinearLayout previewOrderedProductListLinear;
    private Button printBillButton, printCancelButton;

    private ArrayList<OrderedProduct> orderedProductList;
    private ArrayList<OrderedProduct> selectedPromotionFreeItemList;
    /**
     * Keys are item codes and values are the quantities subtracted from stock in saveOrder; both
     * are passed on as their toString text.
     */
    private LinkedHashMap orderedProductsHashMap;
    private String storeName, storeID, storeAddress, storeTax, storeDetailInfoString;
    private String selectedCustomerType, selectedVatString, StoreAbout, fromPage;
    /**
     * Bill figures computed in onCreateView; saveOrder stores netPrice and discount, and
     * goToPrintingPage and checkDiscount read all four.
     */
    private double totalPrice, discount, vat, netPrice;

    /**
     * Moment of the sale, set in onCreateView and reused by saveOrder for the order date, the
     * invoice date and the visit timestamp, so all of them match the date and time shown.
     */
    private Calendar calendar;
    /**
     * Assigned only in saveOrder; goToPrintingPage can read it because onClick always saves before
     * printing.
     */
    private String invoiceNumber;
    /**
     * Becomes true once saveOrder has finished; it stops a second save when print is pressed again
     * and keeps the first calendar when the view is rebuilt.
     */
    private boolean isOrderSaved = false;

    /**
     * Percentage chosen by checkDiscount for the first extra discount: a parsed store value, 1 or
     * 0.
     */
    private double PercentDiscount = 0.00;
    /**
     * Extra discount amounts as two-decimal text, filled by checkDiscount and passed to the print
     * screen.
     */
    private String Discount1;
    private String Discount2;
    /**
     * changeFormat writes plain numbers without grouping for storage and the print bundle, e.g.
     * 1234.5 becomes "1234.50"; formatter adds thousands separators for display, e.g. "1,234.50".
     */
    private DecimalFormat changeFormat = new DecimalFormat("###0.00");
    private DecimalFormat formatter = new DecimalFormat("#,##0.00");
    /**
     * Direct handle on the database file opened by name, used for the raw SQL in saveOrder and
     * checkDiscount.
     */
    SQLiteDatabase db = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sale_preview_ordered_products, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = sessionManager.getSaleCode();
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        arguments = getArguments();

        storeName = arguments.getString("storeName");
        storeID = arguments.getString("storeID");
        storeAddress = arguments.getString("storeAddress");
        storeTax = arguments.getString("storeTax");
        storeDetailInfoString = arguments.getString("ShopDetail");
        selectedCustomerType = arguments.getString("CustomerType");
        selectedVatString = arguments.getString("SelectedVatType");
        StoreAbout = arguments.getString("StoreAbout");
        fromPage = arguments.getString("FromPage");
        // The three collections are read by key and cast unchecked; the lists must be non-null
        // because onCreateView, saveOrder and goToPrintingPage iterate them directly.
        orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList_For_Preview_Page");
        selectedPromotionFreeItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("SelectedPromotionFreeItemList_For_Preview_Page");
        orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap_For_Preview_Page");

        textViewSaleName = (TextView) rootView.findViewById(R.id.textView_SaleName);
        textViewShopDetail = (TextView) rootView.findViewById(R.id.textView_ShopDetail);
        previewDate = (TextView) rootView.findViewById(R.id.preview_date);
        previewTime = (TextView) rootView.findViewById(R.id.preview_time);
        previewOrderedProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_preview_ordered_product_list);
        previewTotalPrice = (TextView) rootView.findViewById(R.id.preview_total_price);
        previewDiscount = (TextView) rootView.findViewById(R.id.preview_discount);
        previewVat = (TextView) rootView.findViewById(R.id.preview_vat);
        previewNetPrice = (TextView) rootView.findViewById(R.id.preview_net_price);
        printBillButton = (Button) rootView.findViewById(R.id.button_print_bill);
        printCancelButton = (Button) rootView.findViewById(R.id.button_print_cancel);
        printBillButton.setOnClickListener(this);
        printCancelButton.setOnClickListener(this);

        // The view may be rebuilt after the order has been saved, for example on return from the
        // print screen through the back stack; in that case the earlier calendar is kept, so the
        // preview still shows the saved time.
        if (!isOrderSaved) {
            calendar = Calendar.getInstance();
        }
        textViewSaleName.setText(sessionManager.getUserFullName());
        textViewShopDetail.setText(storeDetailInfoString);
        // The date and time shown use fixed US patterns; the date text is later sent to the print
        // screen as historyDate.
        previewDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime()));
        previewTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.getTime()));

        // Totals are reset on every view creation, so rebuilding the view does not count the items
        // a second time.
        totalPrice = 0;
        // Starts from the end-of-bill discount in the arguments; that value must be a number
        // string, because Double.parseDouble throws on null or other text.
        discount = Double.parseDouble(arguments.getString("DiscountAfterBilling"));
        for (OrderedProduct orderedProduct : orderedProductList) {
            addAnOrderedProductIntoLinear(orderedProduct, orderedProduct.getDiscount());
            // Amount must be an integer string and price a decimal string; e.g. amount "3" at
            // price "12.50" adds 37.50.
            totalPrice += Integer.parseInt(orderedProduct.getAmount()) * Double.parseDouble(orderedProduct.getPrice());
            // Per-line discounts are added onto the end-of-bill discount, so discount holds the
            // bill's whole reduction.
            discount += Double.parseDouble(orderedProduct.getDiscount());
        }
        // Free items are drawn with a zero discount but are not added to totalPrice or discount.
        for (OrderedProduct freeItem : selectedPromotionFreeItemList) {
            addAnOrderedProductIntoLinear(freeItem, "0");
        }

        //ภาษีรวม: ราคาสินค้ารวมภาษีแล้ว, ภาษีแยก: คิดภาษี 7% จากยอดหลังหักส่วนลด
        if ("explicit".equals(selectedVatString)) {
            // Example: a total of 1000.00 with a discount of 100.00 gives VAT 63.00 and a net of
            // 963.00; any other VAT setting, including null, gives VAT 0 and a net of 900.00.
            vat = (totalPrice - discount) * 0.07;
        } else {
            vat = 0.00;
        }
        netPrice = totalPrice - discount + vat;

        previewTotalPrice.setText(formatter.format(totalPrice));
        previewDiscount.setText(formatter.format(discount));
        previewVat.setText(formatter.format(vat));
        previewNetPrice.setText(formatter.format(netPrice));
        return rootView;
    }

    /**
     * Inflates one preview row and appends it to the product list; the row total is amount times
     * price minus productDiscount, e.g. 2 times 50.00 minus 5.00 gives 95.00. The price is shown
     * as its raw text, while the discount and the row total use the grouped two-decimal format.
     */
    private void addAnOrderedProductIntoLinear(OrderedProduct orderedProduct, String productDiscount) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.preview_an_ordered_product_row, null);
        TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
        TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
        TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
        TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
        TextView ordered_product_discount = (TextView) addView.findViewById(R.id.ordered_product_discount);
        TextView ordered_product_total_price = (TextView) addView.findViewById(R.id.ordered_product_total_price);

        double productTotalPrice = Integer.parseInt(orderedProduct.getAmount()) * Double.parseDouble(orderedProduct.getPrice())
                - Double.parseDouble(productDiscount);
        ordered_product_name.setText(orderedProduct.getName());
        ordered_product_amount.setText(orderedProduct.getAmount());
        ordered_product_unit.setText(orderedProduct.getUnit());
        ordered_product_price.setText(orderedProduct.getPrice());
        ordered_product_discount.setText(formatter.format(Double.parseDouble(productDiscount)));
        ordered_product_total_price.setText(formatter.format(productTotalPrice));
        previewOrderedProductListLinear.addView(addView);
    }

    //บันทึกการขาย: AllTransactions, OrderDetail (สินค้าที่สั่ง + ของแถมราคา 0), ตัด stock
    private void saveOrder() {
        // The stored order date uses a 12-hour clock with an AM/PM marker in the US locale, unlike
        // the 24-hour time shown on screen.
        String orderDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(calendar.getTime());
        // The invoice date is day/month/ followed by the Gregorian year plus 543, the Buddhist-era
        // year.
        String invoiceDate = new SimpleDateFormat("dd/MM/", Locale.US).format(calendar.getTime())
                + String.valueOf(calendar.get(Calendar.YEAR) + 543);
        // The generator receives the sale type and the invoice date text; the number it returns
        // becomes the order ID of the header and of every detail line.
        invoiceNumber = new InvoiceNumberGenerator(applicationContext).getInvoiceNumber(getSaleType(), invoiceDate);

        TransactionNew transactionNew = new TransactionNew();
        transactionNew.setOrderID(invoiceNumber);
        transactionNew.setSaleCode(saleCode);
        transactionNew.setStoreID(storeID);
        transactionNew.setOrderName(storeName);
        transactionNew.setOrderAddress(storeAddress);
        transactionNew.setOrderTaxInvoice(storeTax);
        transactionNew.setOrderDate(orderDate);
        // Stored amounts use changeFormat, so they have no thousands separators.
        transactionNew.setOrderAmount(changeFormat.format(netPrice));
        transactionNew.setOrderDiscountAmount(changeFormat.format(discount));
        // The VAT flag is "0" for the explicit VAT setting and "1" for every other setting.
        transactionNew.setOrderVat("explicit".equals(selectedVatString) ? "0" : "1");
        transactionNew.setOrderStatusID("1");
        transactionNew.setItemFree("");
        transactionNew.setOrderMobile("");
        transactionNew.setOrderTel("");
        transactionNew.setOrderNote("");
        transactionNew.setOrderPostcode("");
        transactionNew.setPAYMENT("เงินสด");
        // The header is written first; the detail lines, stock changes and visit record all refer
        // to invoiceNumber.
        sqLiteDatabaseHandler.addAllTransactionsFromSell(transactionNew);

        // One counter runs across both loops, so three products and two free items are numbered 1
        // to 5, with the products first.
        int itemSequence = 1;
        for (OrderedProduct orderedProduct : orderedProductList) {
            sqLiteDatabaseHandler.addOrderDetailWhenSell(itemSequence++, saleCode, invoiceNumber, orderedProduct.getItemCodeID(),
                    orderedProduct.getAmount(), orderedProduct.getPrice(), orderedProduct.getUnit(), orderedProduct.getDiscount());
        }
        // Free items are stored with sell price "0" and discount "0"; the stock summary counts
        // lines priced at zero or less as free goods and lines priced above zero as sales.
        for (OrderedProduct freeItem : selectedPromotionFreeItemList) {
            sqLiteDatabaseHandler.addOrderDetailWhenSell(itemSequence++, saleCode, invoiceNumber, freeItem.getItemCodeID(),
                    freeItem.getAmount(), "0", freeItem.getUnit(), "0");
        }

        //ยอดที่สั่งและของแถมเป็นหน่วยเล็กสุด
        for (Object itemCodeID : orderedProductsHashMap.keySet()) {
            // Each map entry lowers the stock of its item code, for this sale code, by the mapped
            // quantity.
            sqLiteDatabaseHandler.updateDecreaseStockByItemCodeID(saleCode, itemCodeID.toString(),
                    orderedProductsHashMap.get(itemCodeID).toString());
        }

        // Only sales started from a visit get a VisitSave row.
        if ("Visit".equals(fromPage)) {
            // insert on VisitSave table
            SimpleDateFormat insertSQLiteDatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Values are bound in this order: order date, store ID, invoice number, a sold-status
            // text, a yyyy-MM-dd HH:mm:ss timestamp and the sale code; the last column is fixed to
            // 'No'.
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("INSERT INTO VisitSave VALUES (?, ?, ?, ?, ?, ?, 'No')",
                    new String[]{orderDate, storeID, invoiceNumber, "ขายแล้ว", insertSQLiteDatetime.format(calendar.getTime()), saleCode});
            // rawQuery only prepares the statement; moving the cursor is what runs the INSERT.
            cursor.moveToFirst();
        }
        // Set last, so it becomes true only after every write above has returned.
        isOrderSaved = true;
    }

    /**
     * Maps the customer type to the invoice series: "CoOrCredit" gives "Co" when StoreAbout is "0"
     * and "Credit" for any other StoreAbout, including null; every other type gives "General".
     * selectedCustomerType must not be null.
     */
    private String getSaleType() {
        if (selectedCustomerType.equals("CoOrCredit")) {
            return "0".equals(StoreAbout) ? "Co" : "Credit";
        }
        return "General";
    }

    /**
     * Builds the print list in the same order as the saved detail lines, with free items at price
     * and discount "0", works out the extra discounts and replaces this screen with
     * ChoosingPrinterDeviceFragment.
     */
    private void goToPrintingPage() {
        ArrayList<OrderedProductPack> orderedProductListForPrint = new ArrayList<OrderedProductPack>();
        for (OrderedProduct orderedProduct : orderedProductList) {
            orderedProductListForPrint.add(new OrderedProductPack(orderedProduct.getItemCodeID(), orderedProduct.getName(),
                    orderedProduct.getAmount(), orderedProduct.getUnit(), orderedProduct.getPrice(), orderedProduct.getDiscount()));
        }
        for (OrderedProduct freeItem : selectedPromotionFreeItemList) {
            orderedProductListForPrint.add(new OrderedProductPack(freeItem.getItemCodeID(), freeItem.getName(),
                    freeItem.getAmount(), freeItem.getUnit(), "0", "0"));
        }

        // Must run before the bundle is filled, because it sets Discount1 and Discount2, which are
        // read below.
        checkDiscount();

        ChoosingPrinterDeviceFragment printOrderForm = new ChoosingPrinterDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderedProductList", orderedProductListForPrint);
        bundle.putString("historyDate", previewDate.getText().toString());
        bundle.putString("storeName", storeName);
        bundle.putString("storeID", storeID);
        bundle.putString("storeTax", storeTax);
        bundle.putString("invoiceNumber", invoiceNumber);
        bundle.putString("storeAddress", storeAddress);
        bundle.putString("TotalPrice", changeFormat.format(totalPrice));
        bundle.putString("selectedVatType", selectedVatString);
        bundle.putString("Vat", changeFormat.format(vat));
        bundle.putString("Discount", changeFormat.format(discount));
        bundle.putString("NetPrice", changeFormat.format(netPrice));
        // The PercentDiscount key carries a fixed label text, not the numeric PercentDiscount
        // field.
        bundle.putString("PercentDiscount", "ส่วนลดท้ายบิล");
        bundle.putString("Discount1", String.valueOf(Discount1));
        bundle.putString("Discount2", String.valueOf(Discount2));
        bundle.putString("CustomerType", selectedCustomerType);
        bundle.putString("fromPage", "SalePreviewOrderedProducts");
        printOrderForm.setArguments(bundle);

        // The transaction is added to the back stack, so going back rebuilds this view with
        // isOrderSaved still true and no second save happens.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, printOrderForm).addToBackStack(null).commit();
    }

    //ดีเทลช่วยสั่งส่วนลด
    private void checkDiscount() {
        // The current store's StoreAbout drives both extra discounts; if the store is missing the
        // cursor has no row and reading it throws, which the catch blocks below handle.
        String sql = "SELECT StoreAbout FROM Stores WHERE StoreID = ?";

        SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery(sql, new String[]{storeID});
        cursor1.moveToFirst();
        // The first extra discount applies only when the net price is at least 10000.00.
        if (netPrice >= 10000.00) {

            try {
                // A numeric StoreAbout is used as the percentage. If it is null, not a number or
                // absent, the code falls back to counting StoreTemp rows whose ID equals the store
                // ID and starts with C: no rows gives 0 percent, and one or more rows gives 1
                // percent.
                PercentDiscount = Double.parseDouble(cursor1.getString(0));

            } catch (Exception e) {
                String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
                SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer, new String[]{storeID});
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

        //คำนวณ
        BigDecimal Discount1 = new BigDecimal((netPrice / 100) * PercentDiscount);
        Discount1 = Discount1.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        this.Discount1 = String.valueOf(changeFormat.format(Discount1));

        //คำนวณ
        double tempDiscount2 = netPrice - (netPrice / 100) * PercentDiscount;
        tempDiscount2 = tempDiscount2 / 100 * 2;
        try {
            // A StoreAbout of exactly "0" cancels the second discount. When StoreAbout cannot be
            // read or is null, the discount is cancelled unless the store ID appears in StoreTemp
            // starting with C.
            if (cursor1.getString(0).equals("0")) {
                tempDiscount2 = 0;
            }
        } catch (Exception e) {
            String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
            SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer, new String[]{storeID});
            cursor2.moveToFirst();

            if (cursor2.getInt(0) == 0) {
                tempDiscount2 = 0;
            }
        }
        BigDecimal Discount2 = new BigDecimal(tempDiscount2);
        Discount2 = Discount2.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        this.Discount2 = String.valueOf(changeFormat.format(Discount2));
    }

    /**
     * Print saves the order at most once and then always opens the print screen; cancel returns to
     * the previous screen without saving.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_print_bill:
                if (!isOrderSaved) {
                    saveOrder();
                }
                goToPrintingPage();
                break;
            case R.id.button_print_cancel:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
