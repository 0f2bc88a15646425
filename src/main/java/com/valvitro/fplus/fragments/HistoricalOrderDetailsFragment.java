/*
 * Shows one past sales order and hands it to a printer-selection screen. onCreateView reads the
 * order number from the fragment arguments. initialPage binds the views and attaches an adapter to
 * an empty list, and retriveAndPrepareReqData then loads the order header, store address and line
 * items for the session's sale code. assignAllValuesToInstances fills the views and copies the
 * line items into a print list. Later steps read values that earlier ones put into fields and into
 * the TextViews, so the call order matters. Print computes totals and discounts and opens
 * ChoosingPrinterDeviceFragment with a Bundle; close pops the back stack.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.HistoricalOrderDetailsListAdapter;
import com.valvitro.fplus.pojo.OrderedProductDetails;
import com.valvitro.fplus.pojo.OrderedProductPack;
import com.valvitro.fplus.pojo.TransactionSaleHistory;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for both buttons; onClick tells them apart by view id.
 */
public class HistoricalOrderDetailsFragment extends Fragment implements View.OnClickListener{

    //views
    private View rootView;
    private TextView a_historical_order_details_page_order_no;
    private TextView a_historical_order_details_page_order_date;
    private TextView a_historical_order_details_page_order_status;
    private TextView a_historical_order_details_page_store_id;
    private TextView a_historical_order_details_page_store_name;
    private TextView a_historical_order_details_page_store_tel;
    private TextView a_historical_order_details_page_store_address;
    private TextView a_historical_order_details_page_total_price;
    private TextView a_historical_order_details_page_order_note;
    private Button btn_order_details_print_bill;
    private Button btn_order_details_close;
    private ListView listViewShowHistoricalOrderDetailsList;


    //beans
    private List<OrderedProductDetails> orderedProductDetailsListRepresent;
    /**
     * Rebuilt from the displayed line items and passed whole to the printing fragment as a
     * Serializable; initialPage allocates a new list each time the view is created, so coming back
     * from the back stack does not duplicate rows.
     */
    private ArrayList<OrderedProductPack> orderedProductListForPrint;
    private HistoricalOrderDetailsListAdapter showHistoricalOrderDetailsListAdapter;
    /**
     * Together with the session's sale code, this key selects both the order header and its line
     * items.
     */
    private String orderNo;
    private TransactionSaleHistory transactionSaleHistory;


    //Other Variable
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private SessionManager sessionManager;
    private String storeAddress;
    SQLiteDatabaseHandler sqlite;

    /**
     * Only checkDiscount assigns this field; the other methods open the same database file into
     * local variables.
     */
    SQLiteDatabase db = null;
    /**
     * Set by checkDiscount: 0 below the price threshold, otherwise the store's StoreAbout value or
     * the 0/1 fallback.
     */
    private double PercentDiscount = 0.00;
    /**
     * Two-decimal strings computed by checkDiscount and copied into the print bundle; they stay
     * null until print is pressed.
     */
    private String Discount1;
    private String Discount2;
    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 237.6 becomes 237.60.
     */
    private DecimalFormat changeFormat = new DecimalFormat("###0.00");
    private String checkStoreAbout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.a_historical_order_details, container, false);

        // getArguments returns null when no Bundle was set, so callers must supply arguments
        // containing HistoricalOrderOrderNo before this view is built.
        Bundle bundle = this.getArguments();
        orderNo = bundle.getString("HistoricalOrderOrderNo");

        // Must run first: it creates the database handler, session manager, adapter and backing
        // list that the next two calls use.
        initialPage();
        retriveAndPrepareReqData();
        // Runs after loading because it reads transactionSaleHistory and the filled line-item
        // list.
        assignAllValuesToInstances();
        return rootView;
    }



    private void initialPage() {

        applicationContext = getActivity().getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        sessionManager = SessionManager.getInstance(applicationContext);

        a_historical_order_details_page_order_no = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_order_no);
        a_historical_order_details_page_order_date = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_order_date);
        a_historical_order_details_page_order_status = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_order_status);
        a_historical_order_details_page_store_id = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_store_id);
        a_historical_order_details_page_store_name = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_store_name);
        a_historical_order_details_page_store_tel = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_store_tel);
        a_historical_order_details_page_store_address = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_store_address);
        a_historical_order_details_page_total_price = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_total_price);
        a_historical_order_details_page_order_note = (TextView) rootView.findViewById(R.id.a_historical_order_details_page_order_note);

        btn_order_details_print_bill = (Button) rootView.findViewById(R.id.btn_order_details_print_bill);
        btn_order_details_close  = (Button) rootView.findViewById(R.id.btn_order_details_close);
        listViewShowHistoricalOrderDetailsList = (ListView) rootView.findViewById(R.id.listview_a_historical_order_details_products);


        // The adapter holds this same list object, so clear, addAll and notifyDataSetChanged later
        // refresh the ListView without a new adapter.
        orderedProductDetailsListRepresent = new ArrayList<OrderedProductDetails>();
        orderedProductListForPrint = new ArrayList<OrderedProductPack>();

        setUpListViewAndAdapter();
        setUpListener();
    }



    private void setUpListViewAndAdapter() {

        showHistoricalOrderDetailsListAdapter = new HistoricalOrderDetailsListAdapter(applicationContext,R.layout.a_historical_order_details_rowlayout,orderedProductDetailsListRepresent);
        listViewShowHistoricalOrderDetailsList.setAdapter(showHistoricalOrderDetailsListAdapter);
    }


    private void setUpListener(){
        btn_order_details_print_bill.setOnClickListener(this);
        btn_order_details_close.setOnClickListener(this);

    }


    private void retriveAndPrepareReqData() {

        String saleCode = sessionManager.getSaleCode();

        // If the handler returns null, the getStoreID call below throws.
        transactionSaleHistory = sqLiteDatabaseHandler.getATransactionHistoryBySaleCodeAndOrderNo(saleCode,orderNo);


        //อ่านที่อยู่ storeId
        SQLiteDatabase db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        String storeId = String.valueOf(transactionSaleHistory.getStoreID());
        // The same id is checked against both Stores and StoreTemp; UNION also drops duplicate
        // addresses.
        SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery("SELECT StoreAddress From Stores Where StoreID = ?"
                +" UNION SELECT StoreAddress From StoreTemp Where TempStoreID = ?",
                new String[]{storeId, storeId});
        cursor1.moveToFirst();

        // getString on a cursor with no rows throws, so a store found in neither table falls back
        // to the address saved on the order.
        try{
            storeAddress = cursor1.getString(0);
        }catch (Exception e){
            storeAddress = transactionSaleHistory.getOrderAddress();
        }


        List<OrderedProductDetails> orderedProductDetailsList = sqLiteDatabaseHandler.getOrderedProductDetailsBySaleCodeAndOrderNo(saleCode,orderNo);
        // Clearing before addAll keeps rows from an earlier load out of the list.
        orderedProductDetailsListRepresent.clear();
        orderedProductDetailsListRepresent.addAll(orderedProductDetailsList);
        showHistoricalOrderDetailsListAdapter.notifyDataSetChanged();
    }


    private void assignAllValuesToInstances(){
        String orderStatus = transactionSaleHistory.getOrderStatusID();
        String orderTel = transactionSaleHistory.getOrderTel();
        String orderMobile = transactionSaleHistory.getOrderMobile();
        String orderNote = transactionSaleHistory.getOrderNote();
        String orderDate = transactionSaleHistory.getOrderDate();

        String currentOrderStatus = "";
        String storeTelMobile  = "";
        String storeOrderNote   = "";
        String tempOrderNote  = "";
        String formattedOrderDate = "";

        // Only codes 1, 2, 5 and 9 get a label; any other code leaves the status empty.
        // isTransactionCancelled later compares against the exact Order Cancel label.
        if(orderStatus.equals("1")){
            currentOrderStatus = "New Order";
        }else if(orderStatus.equals("2")){
            currentOrderStatus = "Processing  Order";
        }else if(orderStatus.equals("5")){
            currentOrderStatus = "Order Cancel";
        }else if(orderStatus.equals("9")){
            currentOrderStatus = "Order Complete";
        }

        // Both numbers are joined with a comma; when only one exists it is shown alone, and a dash
        // is shown when neither does.
        if(orderTel.isEmpty() == false && orderMobile.isEmpty() == false){
            storeTelMobile = orderTel+", "+orderMobile;
        }else if(orderTel.isEmpty()){
            if(orderMobile.isEmpty()){
                storeTelMobile = "-";
            }else{
                storeTelMobile = orderMobile;
            }
        }else{
            storeTelMobile = orderTel;
        }


        if(orderNote.isEmpty()){
            storeOrderNote = "-";
        }else{
            tempOrderNote = orderNote ;
            storeOrderNote = tempOrderNote;

        }

        String orderDateArray[] ;
        String temp ;

            Log.e("echo", orderDate);
            // swap the first two date parts for display
            orderDateArray = orderDate.split("/");
            // For example 3/15/2024 10:30 becomes 15/3/2024 10:30; the text after the second
            // slash, including any time, is kept. A date with fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            temp = orderDateArray[1] + "/" + orderDateArray[0] + "/" + orderDateArray[2];
            formattedOrderDate = temp ;


        a_historical_order_details_page_order_no.setText(transactionSaleHistory.getOrderID());
        a_historical_order_details_page_order_date.setText(formattedOrderDate);
        a_historical_order_details_page_order_status.setText(currentOrderStatus);
        a_historical_order_details_page_store_id.setText(transactionSaleHistory.getStoreID());
        a_historical_order_details_page_store_name.setText(transactionSaleHistory.getOrderName());
        a_historical_order_details_page_store_tel.setText(storeTelMobile);
        a_historical_order_details_page_store_address.setText(storeAddress);
        a_historical_order_details_page_total_price.setText(transactionSaleHistory.getOrderAmount());
        a_historical_order_details_page_order_note.setText(storeOrderNote);


        //for print //////////////////////////////////////////////////////////////////////////////
        for(OrderedProductDetails orderedProductDetails : orderedProductDetailsListRepresent){
            String productName = orderedProductDetails.getProductName();
            String  orderItemQuantity = orderedProductDetails.getOrderItemQuantity();
            String orderItemSellPrice = orderedProductDetails.getOrderItemSellPrice();
            String unitName = orderedProductDetails.getUnitName();
            String itemCodeID = orderedProductDetails.getItemCodeID();
            String orderItemDiscount = orderedProductDetails.getOrderItemDiscount();
            // Each displayed line item becomes one print pack with code, name, quantity, unit,
            // price and discount in that argument order.
            OrderedProductPack orderedProductPack = new OrderedProductPack(itemCodeID,productName,orderItemQuantity,unitName,orderItemSellPrice,orderItemDiscount);
            orderedProductListForPrint.add(orderedProductPack);
        }


        // Both checks parse the TextViews set above, so this must stay after the setText calls;
        // printing stays enabled only for non-cancelled orders dated in the current month and
        // year.
        if(isTransactionNotInCurrentMonth() || isTransactionCancelled()){
            btn_order_details_print_bill.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {
        // Print builds the bundle and navigates; close returns to the previous back-stack entry.
        switch(v.getId()){
            case R.id.btn_order_details_print_bill:


                prepareAndShowPrintingPage();




                break;
            case R.id.btn_order_details_close:
                getActivity().getFragmentManager().popBackStack();

                break;
        }
    }


    //true when the order's month or year differs from the current ones (printing is then not allowed)
    private boolean isTransactionNotInCurrentMonth(){
        // Reads the displayed day/month/year text: for 15/3/2024 10:30 the month is 3 and the year
        // is the first four characters of 2024 10:30, namely 2024.
        String transactionDateArray[] = a_historical_order_details_page_order_date.getText().toString().split("/");
        String transactionMonth = transactionDateArray[1];
        String transactionYear = transactionDateArray[2].substring(0,4);

        Calendar calendar = Calendar.getInstance();
        // This pattern yields an unpadded month such as 3, so both months are padded to two digits
        // before comparing, making 3 and 03 equal.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy");
        String currentDateArray[] = simpleDateFormat.format(calendar.getTime()).split("/");
        String currentMonth = currentDateArray[1];
        String currentYear = currentDateArray[2].substring(0,4);

        if(transactionMonth.length() == 1){
            transactionMonth = "0"+transactionMonth;
        }

        if(currentMonth.length() == 1){
            currentMonth = "0"+currentMonth;
        }

        if(!transactionMonth.equals(currentMonth) || !transactionYear.equals(currentYear)){
            return true;
        }

        return false;
    }


    private boolean isTransactionCancelled(){

        // Compares against the label chosen in assignAllValuesToInstances rather than the raw
        // status code.
        if(a_historical_order_details_page_order_status.getText().toString().equals("Order Cancel")){
            return true;
        }

        return false;
    }


    private void prepareAndShowPrintingPage(){

        String selectedVatType ;
        double TotalPrice = 0;
        double Vat = 0;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");


        // Both amounts are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException.
        String NetPrice  = transactionSaleHistory.getOrderAmount();
        String Discount = transactionSaleHistory.getOrderDiscountAmount();

        double number1 = Double.parseDouble(NetPrice);
        double number2 = Double.parseDouble(Discount);

        String vatType = transactionSaleHistory.getOrderVat();

        // Only flag 1 counts as implicit; every other value, including empty, is explicit.
        if(vatType.equals("1")){
            selectedVatType = "implicit";
        }else{
            selectedVatType = "explicit";
        }


        // Implicit: total is net plus discount with no vat, e.g. 107 + 0 = 107. Explicit: net 107
        // and discount 10 give (10.7 + 107) / 1.07 = 110, and Vat = 107 + 10 - 110 = 7.
        if(selectedVatType.equals("implicit")){
            TotalPrice = number1 + number2 ;
            Vat = 0.00;
        }else{
            TotalPrice = (number2*1.07+number1)/1.07;
            Vat =  (number1 + number2 - TotalPrice);
        }


        String historyDate_time = a_historical_order_details_page_order_date.getText().toString();
        // Splitting on a space keeps only the date part of 15/3/2024 10:30; without a space the
        // whole text is used.
        String historyDate_time_array[] = historyDate_time.split(" ");



        // Must run before the bundle is filled, since it sets Discount1 and Discount2 read below.
        checkDiscount();



        ChoosingPrinterDeviceFragment printOrderForm = new ChoosingPrinterDeviceFragment();


        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderedProductList",orderedProductListForPrint);
        bundle.putString("historyDate",historyDate_time_array[0]);
        bundle.putString("storeName",transactionSaleHistory.getOrderName());
        bundle.putString("storeID",transactionSaleHistory.getStoreID());

        SQLiteDatabase db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        SQLiteCursor cursor;

        try {
            String storeId = String.valueOf(transactionSaleHistory.getStoreID());
            // DESC ordering puts the greatest tax id from either table first; with no matching row
            // getString throws and the order's own tax invoice value is sent instead.
            cursor = (SQLiteCursor) db.rawQuery("SELECT storeTaxID FROM Stores WHERE StoreID = ?"
                    + " UNION  SELECT StoreTaxID FROM StoreTemp WHERE TempStoreID = ?"
                    + " ORDER BY storeTaxID DESC", new String[]{storeId, storeId});
            cursor.moveToFirst();
            bundle.putString("storeTax", cursor.getString(0));
        }catch (Exception e){
            bundle.putString("storeTax", transactionSaleHistory.getOrderTaxInvoice());
        }

        bundle.putString("invoiceNumber", transactionSaleHistory.getOrderID());
        bundle.putString("storeAddress", storeAddress);

        bundle.putString("TotalPrice", decimalFormat.format(TotalPrice));

        bundle.putString("selectedVatType", selectedVatType);
        bundle.putString("Vat", decimalFormat.format(Vat));

        bundle.putString("Discount", transactionSaleHistory.getOrderDiscountAmount());
        bundle.putString("NetPrice", transactionSaleHistory.getOrderAmount());
        // A fixed label goes under the PercentDiscount key, not the computed percentage.
        bundle.putString("PercentDiscount", "ส่วนลดท้ายบิล");

        bundle.putString("Discount1", String.valueOf(Discount1));
        bundle.putString("Discount2", String.valueOf(Discount2));
        bundle.putString("CustomerType", "CoOrCredit");

        bundle.putString("fromPage","HistoricalOrderDetailsFragment");



        Log.e("echo", "2 ragDate : "+historyDate_time_array[0]);

        printOrderForm.setArguments(bundle);

        // Replacing and adding to the back stack means Back returns here, and onCreateView
        // rebuilds this page from the database.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, printOrderForm).addToBackStack(null).commit();


    }


    //ดีเทลช่วยสั่งส่วนลด
    private void checkDiscount() {

        // Reads the store id and total price from TextViews filled by assignAllValuesToInstances,
        // so it must not run before them.
        final Activity activity = getActivity();

        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        String sql = "SELECT StoreAbout FROM Stores WHERE StoreID = ?";

        SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery(sql,
                new String[]{a_historical_order_details_page_store_id.getText().toString()});
        cursor1.moveToFirst();
        double totalPrice = Double.parseDouble(a_historical_order_details_page_total_price.getText().toString());
        // Only totals of 10000.00 or more get a percentage; below that PercentDiscount is 0.
        if (totalPrice >= 10000.00) {

            try {
                // StoreAbout is parsed as the percentage. If Stores has no row for this id, or the
                // value is null or non-numeric, the catch counts StoreTemp rows with this id
                // starting with C: a match gives 1 percent, none gives 0.
                PercentDiscount = Double.parseDouble(cursor1.getString(0));

            } catch (Exception e) {
                String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
                SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer,
                        new String[]{a_historical_order_details_page_store_id.getText().toString()});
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
        BigDecimal Discount1 = new BigDecimal((totalPrice / 100) * PercentDiscount);
        // Example: total 12000 at 1 percent gives 12000 / 100 * 1 = 120, rounded half-up to four
        // places and formatted as 120.00.
        Discount1 = Discount1.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        this.Discount1 = String.valueOf(changeFormat.format(Discount1));


        //คำนวณ
        double tempDiscount2 = totalPrice - (totalPrice / 100) * PercentDiscount;
        // Discount2 is 2 percent of the total after Discount1: 12000 - 120 = 11880, and 11880 /
        // 100 * 2 = 237.6, shown as 237.60. It is computed below the threshold too, e.g. total
        // 5000 gives 100.00.
        tempDiscount2 = tempDiscount2 / 100 * 2;
        try {
            // A StoreAbout of exactly 0 cancels Discount2; when Stores has no row or a null value,
            // only a StoreTemp id starting with C keeps it.
            if (cursor1.getString(0).equals("0")) {
                tempDiscount2 = 0;
            }
        } catch (Exception e) {
            String sqlCheckCustomer = "SELECT COUNT(*) FROM StoreTemp WHERE TempStoreID = ? AND TempStoreID LIKE 'C%'";
            SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(sqlCheckCustomer,
                    new String[]{a_historical_order_details_page_store_id.getText().toString()});
            cursor2.moveToFirst();

            if (cursor2.getInt(0) == 0) {
                tempDiscount2 = 0;
            }
        }
        // new BigDecimal(double) keeps the double's full binary expansion, so the four-place
        // half-up divide trims it before formatting.
        BigDecimal Discount2 = new BigDecimal(tempDiscount2);
        Discount2 = Discount2.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        this.Discount2 = String.valueOf(changeFormat.format(Discount2));
    }

}
