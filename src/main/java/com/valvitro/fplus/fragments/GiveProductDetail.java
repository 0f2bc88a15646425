/*
 * Shows a product give-away order as a printable summary and either saves it as a new order or
 * lets the user cancel an existing one. onCreateView reads the store, type and parallel product
 * lists from the fragment arguments, fills the header and one row per product, and branches on
 * billPointer: 1 shows an existing order with its stored number and date, 2 builds a fresh order
 * number. For a new order the print button writes the detail rows and stock deductions, then the
 * order header, and hands off to ChoosingPrinterDeviceFragment; for an existing order it only
 * hands off. Cancelling an existing order whose Sync flag is not Yes adds its amounts back to
 * Stocks and marks the order with status 99.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GiveProductDetail extends Fragment {
        private Context applicationContext;
        private View rootView;
        private SessionManager session;
        private SQLiteDatabaseHandler sqLiteDatabaseHandler ;
        private Activity activity;
        private LinearLayout linear_productList;
        /**
         * Mode taken from the billPointer argument: 1 views an existing order (cancel and
         * reprint), 2 builds a new order (save and print); any other value leaves both buttons
         * without an action.
         */
        private int pointer=0;
        /**
         * The product lists are parallel: index i in each list describes the same product, and
         * onCreateView replaces these initial lists with the ones passed in the arguments.
         */
        private ArrayList<String> productIDList = new ArrayList<String>();
        private ArrayList<String> nameList = new ArrayList<String>();
        private ArrayList<String> amountList = new ArrayList<String>();
        private ArrayList<String> realAmountList = new ArrayList<String>();
        private ArrayList<String> unitList = new ArrayList<String>();
        private ArrayList<String> unitCodeList = new ArrayList<String>();
        private ArrayList<String> priceList = new ArrayList<>();
    private HashMap<String,String> dataToGiveOrderTable;

    private Dialog customDialog;
    private HashMap<String,String> userDetails;

    private String getEx_NO;
    private String getEx_Date;
    private String getTotalPrice;
    private String selectType;
    private String selectTypeName;
    private String comment;
    private String storeID;
    private String storeName;
    private String storeAddress;
    private String storeTel;
    private String ex_no;
    private TextView txt_date;
    private TextView txt_saleName;
    private TextView txt_storeName;
    private TextView txt_head;

    /**
     * Display form of the creation time, dd/MM/yyyy HH:mm, shown in the header and passed on as
     * the date of a new order.
     */
    private String initialFormattedToDate;
    /**
     * US-locale M/d/yyyy HH:mm:ss a form of the same instant, stored as the order date in ExOrder.
     */
    private String saveExDate;
    /**
     * Day/month swapped date of an existing order, built in onCreateView and passed on when
     * reprinting.
     */
    private String nuwSub;

    /**
     * yyyy-MM-dd HH:mm:ss form of the same instant, passed alongside saveExDate when the order
     * header is saved.
     */
    private String sqliteDate;

    /**
     * Set to 1 after the first save so that pressing print again does not insert the order and cut
     * stock a second time.
     */
    private int notSave = 0;

    private Button btnCancelDetail,btnPrintDetail,btnCancelDetailClose,btnCancelDetailConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.give_product_detail, container, false);

        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        session = new SessionManager(applicationContext);

        userDetails = session.getUserDetails();
        Activity activate = getActivity();
        // Opens the app database directly for the Sync lookup below, alongside the helper in
        // sqLiteDatabaseHandler.
        SQLiteDatabase Db = activate.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        Db.setVersion(1);
        Db.setLocale(Locale.getDefault());

        // Every key is read without a fallback, so the caller must supply all of them; the list
        // for each product key must be at least as long as nameList for addToLinear.
        Bundle args = getArguments();
        pointer = args.getInt("billPointer");
        getEx_NO    = args.getString("getEx_NO");
        getEx_Date  = args.getString("getEx_Date");
        selectType  = args.getString("selectType");
        selectTypeName  = args.getString("selectTypeName");
        comment     = args.getString("txtComment");
        storeID     = args.getString("getStoreId");
        storeName   = args.getString("txtName");
        storeAddress= args.getString("txtAddress");
        storeTel    = args.getString("txtTel");
        getTotalPrice =   args.getString("getTotalPrice");
        productIDList = args.getStringArrayList("productGiveIDList");
        nameList = args.getStringArrayList("productGiveNameList");
        amountList = args.getStringArrayList("productGiveAmountList");
        realAmountList = args.getStringArrayList("productGiveRList");
        unitList = args.getStringArrayList("productGiveUnitList");
        unitCodeList = args.getStringArrayList("productGiveUnitCodeList");
        priceList = args.getStringArrayList("productGivePriceList");

        linear_productList = (LinearLayout) rootView.findViewById(R.id.linear_productList);
        btnCancelDetail =   (Button) rootView.findViewById(R.id.btnCancelDetail);
        btnPrintDetail  =   (Button) rootView.findViewById(R.id.btnPrintDetail);

        txt_storeName   = (TextView) rootView.findViewById(R.id.txt_storeName);
        txt_date        = (TextView) rootView.findViewById(R.id.txt_date);
        txt_saleName    = (TextView) rootView.findViewById(R.id.txt_saleName);
        txt_head        = (TextView) rootView.findViewById(R.id.txt_head);

        // All three formatted strings come from this one Calendar, so they describe the same
        // instant.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        initialFormattedToDate = simpleDateFormat.format(calendar.getTime());

        Locale loc = new Locale("en","US");
        SimpleDateFormat SDF = new SimpleDateFormat("M/d/yyyy HH:mm:ss a",loc);
        saveExDate = SDF.format(calendar.getTime());

        SimpleDateFormat SDF_sqlite = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sqliteDate = SDF_sqlite.format(calendar.getTime());

        //SET HEAD
        txt_head.setText(selectTypeName);
        txt_saleName.setText("พนักงานขาย : "+userDetails.get("userFullName"));
        txt_storeName.setText("ชื่อร้านค้า : "+storeName+"\t\tที่อยู่ : "+storeAddress);
        // Rows are built before the mode branch, so they appear the same for existing and new
        // orders.
        addToLinear();

        if(pointer == 1){
            // Swaps the first two slash-separated parts, e.g. 3/14/2017 10:00:00 AM splits into 3,
            // 14 and 2017 10:00:00 AM and becomes 14/3/2017 10:00:00 AM; the value needs at least
            // two slashes.
            String[] stringSplite = getEx_Date.split("/");
            String newData = stringSplite[1]+"/"+stringSplite[0]+"/"+stringSplite[2];
            nuwSub = newData;
            txt_date.setText("เลขที่ : "+getEx_NO+"\t\tวันที่ : "+newData);
            btnCancelDetail.setText(R.string.change_cancel_detail);

        }// existing order
        else if(pointer == 2){
            // Must run before the header text below, which reads ex_no.
            generateGive_ExNO();
            txt_date.setText("เลขที่ : "+ex_no+"\t\tวันที่ : "+initialFormattedToDate);
            btnCancelDetail.setText("ย้อนกลับ");
        }// new order

        if(pointer == 1) {
            // Reads the Sync column of the shown order; getString(0) needs a matching row, and a
            // Yes value disables cancelling.
            SQLiteCursor primaryCursor = (SQLiteCursor) Db.rawQuery("SELECT Sync FROM ExOrder WHERE ExNO = ?",
                    new String[]{String.valueOf(getEx_NO)});
             primaryCursor.moveToFirst();
             String Check = primaryCursor.getString(0);
            if (Check.equalsIgnoreCase("Yes")) {
                btnCancelDetail.setEnabled(false);
                btnCancelDetail.setText("Sync ข้อมูลแล้ว");
            } else {
                btnCancelDetail.setEnabled(true);
            }
        }

        btnCancelDetail.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(pointer == 1) {
                    customDialog = new Dialog(getActivity());
                    customDialog.setContentView(R.layout.cancel_detail_dialog);
                    customDialog.setTitle("ยกเลิกรายการแจกสินค้า");

                    Activity activitys = getActivity();
                    SQLiteDatabase Db = activitys.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    Db.setVersion(1);
                    Db.setLocale(Locale.getDefault());

                    btnCancelDetailClose    = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
                    btnCancelDetailConfirm  = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);

                    final TextView txtSubHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
                    final TextView txtGiveExNo = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
                    final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);

                    txtSubHead.setText("ยกเลิกรายการ เลขที่ ");
                    txtGiveExNo.setText(getEx_NO);

                    btnCancelDetailConfirm.setOnClickListener(new Button.OnClickListener(){
                        @Override
                        public void onClick(View v) {

                            // A cancel reason is required; with an empty field only a toast is
                            // shown and the dialog stays open.
                            if(txt_CancelComment.length() == 0){
                                Toast.makeText(getActivity(),"กรุณาใส่สาเหตุที่ยกเลิกรายการ",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // give the cancelled amounts back to stock
                                for (int i = 0; i <= productIDList.size() - 1; i++) {
                                    // Returns each product's amountList value to StockRemain, the
                                    // same amount that stockCutRemain deducted when the order was
                                    // saved.
                                    SQLiteCursor cursor = (SQLiteCursor) Db.rawQuery("UPDATE Stocks SET StockRemain = StockRemain+? WHERE ItemCodeID = ?;",
                                            new String[]{String.valueOf(amountList.get(i)), String.valueOf(productIDList.get(i))});
                                    // A cursor from rawQuery does not execute its statement until
                                    // it is accessed, so moveToFirst is what makes the UPDATE run.
                                    cursor.moveToFirst();
                                }
                                // Marks the order with status code 99 and stores the reason typed
                                // into the dialog.
                                sqLiteDatabaseHandler.updateCancelExOrder(getEx_NO, "99", txt_CancelComment.getText().toString());
                                Toast.makeText(getActivity(), "ยกเลิกรายการแลกสินค้าที่ " + getEx_NO + " เรียบร้อย",Toast.LENGTH_SHORT).show();
                                customDialog.dismiss();
                                // Leaves this screen after the cancel so the cancelled order is
                                // not shown as active.
                                getFragmentManager().popBackStack();
                            }

                        }
                    });

                    btnCancelDetailClose.setOnClickListener(new Button.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });

                    customDialog.show();


                }
                else if(pointer == 2){

                    getFragmentManager().popBackStack();

                }
            }
        });

        if(notSave == 1){
            btnPrintDetail.setEnabled(false);
        }

        btnPrintDetail.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Existing orders are only reprinted with their stored number and swapped date;
                // nothing is written to the database.
                if(pointer == 1) {
                    sentDataToNextFrag(nuwSub, getEx_NO);
                }
                else if(pointer == 2 && notSave == 0){

                    // Saves before handing off, so the printer screen receives an order that
                    // already exists in SQLite.
                    addGiveOrderToDB();
                    Toast.makeText(getActivity(),"บันทึกข้อมูลแล้ว",Toast.LENGTH_LONG).show();
                    sentDataToNextFrag(initialFormattedToDate, ex_no);
                    // Set after the hand-off call, which has already queued the replacement of
                    // this fragment.
                    notSave = 1;

                }

            }
        });


        return rootView;
    }

    /**
     * Builds a number of the form CN + two-digit Buddhist-era year + month + - + warehouseID +
     * three-digit counter and stores it in ex_no.
     */
    private void generateGive_ExNO(){

        // Only its size is used, as the counter base when the month already has orders.
        List<ExOrder> allExOrder = sqLiteDatabaseHandler.getAllExOrder(userDetails.get("saleCode"));

        Calendar calendar = Calendar.getInstance();
        Integer CountId ;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm");
        String temp = simpleDateFormat.format(calendar.getTime());
        String getCurrentYearString = new SimpleDateFormat("yyyy").format(calendar.getTime());
        // Buddhist era year
        Integer getCurrentYear = Integer.parseInt(getCurrentYearString)+543;
        SimpleDateFormat CurrentMonth = new SimpleDateFormat("MM");
        // Keeps the last two digits of the Buddhist-era year, e.g. 2024 + 543 = 2567 gives 67.
        String Give_ExNO = String.valueOf(getCurrentYear).substring(2);
        String ZeroCount = CurrentMonth.format(calendar.getTime());
        SimpleDateFormat simpleDateFormatDB = new SimpleDateFormat("MM/yyyy");
        String DateMath = simpleDateFormatDB.format(calendar.getTime());

        // If no order exists for the year-month prefix, e.g. 6705 for May, numbering restarts at
        // 1.
        if(sqLiteDatabaseHandler.getCountGive_ExDateFromGiveOrder(Give_ExNO+ZeroCount) == 0){
            CountId = 1;

        }

        else {

            // Otherwise the counter is one more than the number of orders returned for this sale
            // code, e.g. 12 orders give 13.
            Integer nowmaxID = allExOrder.size();
            CountId = nowmaxID + 1;
        }

        // With prefix 6705, warehouseID 07 and counter 13 this gives CN6705-07013; %03d pads to
        // three digits but counters above 999 become four digits wide.
        Give_ExNO = "CN"+Give_ExNO+ZeroCount + "-" + userDetails.get("warehouseID") + String.format("%03d", CountId);

        ex_no = Give_ExNO;

    }

    /**
     * Writes one ExDetail row per product under ex_no, numbering the rows from 1, and deducts that
     * product's amountList value from the sale code's stock.
     */
    private void  addDataProductToSQLite(){

        for(int i = 0; i<= productIDList.size()-1;i++) {
            // ---> ADD ExDetail
            sqLiteDatabaseHandler.addExDetailToSQLite(ex_no, productIDList.get(i), amountList.get(i), realAmountList.get(i), unitCodeList.get(i), String.valueOf(i + 1), "0", "","0");
            // ---> CUT Stocks
            sqLiteDatabaseHandler.stockCutRemain(productIDList.get(i), amountList.get(i),userDetails.get("saleCode"));
        }

    }

    /**
     * Empties six of the parallel lists; priceList is left as is.
     */
    private void clearArrayList(){

        productIDList.clear();
        nameList.clear();
        amountList.clear();
        realAmountList.clear();
        unitList.clear();
        unitCodeList.clear();

    }

    /**
     * Detail rows and stock cuts are written first, then the ExOrder header with Sync set to No,
     * the sale code from the session and both date strings.
     */
    private void addGiveOrderToDB(){

        session = new SessionManager(applicationContext);

        addDataProductToSQLite();
        sqLiteDatabaseHandler.addExOrderToSQLite("แจกรายการ/แลกซอง",ex_no,saveExDate, storeID, storeName, storeAddress, storeTel,
                selectType,comment,userDetails.get("saleCode"),"0",sqliteDate,"No","","-");
    }

    /**
     * Inflates one row per entry in nameList, numbering from 1 and showing the real amount and
     * unit at the same index.
     */
    private void addToLinear(){

        for (int i = 0; i <= nameList.size()-1; i++){

            LayoutInflater mInflater = (LayoutInflater)activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = mInflater.inflate(R.layout.give_product_detail_row, null);
            TextView txt_number = (TextView) addView.findViewById(R.id.txt_number);
            TextView txt_productName = (TextView) addView.findViewById(R.id.txt_productName);
            TextView txt_productQuantity = (TextView) addView.findViewById(R.id.txt_productAmount);
            TextView txt_productUnit = (TextView) addView.findViewById(R.id.txt_productUnit);

            txt_number.setText(String.valueOf(i+1));
            txt_productName.setText(nameList.get(i));
            txt_productQuantity.setText(realAmountList.get(i));
            txt_productUnit.setText(unitList.get(i));

            linear_productList.addView(addView);
        }
    }

    /**
     * Passes the order and its product lists to the printer chooser, keyed as that fragment reads
     * them.
     */
    private void sentDataToNextFrag(String date,String exNO){

        ChoosingPrinterDeviceFragment frag = new ChoosingPrinterDeviceFragment();

        Bundle args = new Bundle();
        args.putString("CustomerType","Give");
        args.putString("ex_no", exNO);
        args.putString("ex_date", date);
        args.putString("store_id", storeID);
        args.putString("store_name", storeName);
        args.putString("store_address", storeAddress);
        args.putString("giveSelectType",selectType);
        args.putString("selectTypeName",selectTypeName);
        args.putString("GiveTotalPrice", getTotalPrice);
        args.putStringArrayList("giveIDList", productIDList);
        args.putStringArrayList("giveNameList", nameList);
        // The printer screen receives realAmountList under the amount key, the same values shown
        // in this screen's rows.
        args.putStringArrayList("giveAmountList", realAmountList);
        args.putStringArrayList("giveUnitList", unitList);
        args.putStringArrayList("givePriceList", priceList);
        frag.setArguments(args);
        // Clears the whole back stack first, so Back from the printer screen does not return to
        // this order or the screens before it.
        getFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, frag)
                .addToBackStack(null)
                .commit();
    }



}
