/*
 * Drives a screen for building a stock withdrawal request. The user picks a withdrawal type, a
 * destination from the WithdrawsDestination table, a delivery date and a remark, then adds
 * products through a cascading type, brand, size and taste search dialog followed by a quantity
 * dialog with unit buttons. Chosen products live in six parallel lists that addProduct and
 * DelInGiveLinear keep in step, and both call showDataIntoLinear, which recomputes the on-pack
 * free items and redraws every row. The Next button validates the inputs and the date, builds a
 * new withdrawal number from the local Withdraws table in getWDValues, and hands the values and
 * lists to WD_Detail in a Bundle, while a nested dialog fragment writes a picked date back through
 * the static txtDate field.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.ProductInStockAdapter;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.pojo.Withdraws_Destination;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Fragment whose views, listeners and dialogs are all built in onCreateView; it is also the click
 * listener for the date field and the calendar button.
 */
public class WD_Main extends Fragment implements View.OnClickListener {

    /**
     * Static so the static nested DatePickerTOFragment can write the picked date into it; it
     * refers to the field from the most recent onCreateView.
     */
    private static EditText txtDate;
    private static EditText edtToDate;

    private EditText txtComment;
    private Spinner spinDestination, spinDate, spinWH1, spinDialogSaleZone;
    private RelativeLayout linear_van;
    private LinearLayout linearGetProduct, linear_dialog_button;
    private ImageButton btn_calender, btnToDate;
    private TextView txt_van;
    private Button btnSearchProduct, btnSizeL, btnSizeM, btnSizeS, btnDialogSearch, btnGetProductDialogSearch, btnNext;
    private Dialog customDialog, subDialog, payerDialog, customDialog2;

    /**
     * Helper for the product, unit, on-pack and destination lookups; the db handle below serves
     * the raw SELECTs written in this class.
     */
    private SQLiteDatabaseHandler sqlite;

    private HashMap<String, String> userDetails;
    private ListView list_store, list_sale, list_ChangeAndGet, list_ChangeListByWeight;

    private Context applicationContext;

    private SessionManager sessionManager;
    SQLiteDatabase db = null;

    private String brandName = null;
    private String unitSize;
    /**
     * Pack-size parts of the tapped product, split on '*', with element 0 for the largest unit.
     */
    private String[] sUnit;
    /**
     * Unit names and codes of the tapped product, split on '/'; read by the same index as sUnit, 0
     * for the largest and 2 for the smallest.
     */
    private String[] unitNameList;
    private String[] unitCodeList;
    /**
     * Unit name and code chosen in the quantity dialog; swiftButton sets a default, the unit
     * buttons change it, and Save passes it to addProduct.
     */
    private String getUnit;
    private String getUnitCode;
    /**
     * Warehouse ID from the session, placed inside each generated withdrawal number.
     */
    private String whID;
    /**
     * Sale code from the session, passed to the brand, size and taste lookups of the search
     * dialog.
     */
    private String saleCode;
    private String selectedCustomerType;
    private ArrayList<String> wh1NameList = new ArrayList<String>();
    private ArrayList<String> desNameList = new ArrayList<String>();
    private ArrayList<String> desDateList = new ArrayList<String>();
    /**
     * Six parallel lists of the chosen products: index i of each describes the same row, so every
     * add or remove must touch all six. The amount list holds the quantity converted to smallest
     * units, while the R list holds the count as typed in the chosen unit.
     */
    private ArrayList<String> productGiveIDList = new ArrayList<String>();
    private ArrayList<String> productGiveNameList = new ArrayList<String>();
    private ArrayList<String> productGiveAmountList = new ArrayList<String>();
    private ArrayList<String> productGiveRList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitCodeList = new ArrayList<String>();
    private ArrayList<String> typeIDList = new ArrayList<String>();
    private ArrayList<String> typeNameList = new ArrayList<String>();
    private ArrayList<String> destinationList = new ArrayList<String>();

    /**
     * Placeholder items placed first in the spinners; "nothing chosen" is detected by equals
     * against these texts, so editing one must keep every comparison in step, including the
     * literal copies in getDataBySpinner and the sub_* defaults.
     */
    private static final String DEFAULE_PROVINC_STRING = "-----ทั้งหมด-----";
    private static final String DEFAULE_DISTRICT_STRING = "-----ทั้งหมด-----";
    /**
     * Sole item of a lower spinner that is disabled because the level above has no real choice
     * yet; the brand, size and taste listeners do nothing when it is selected.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";
    private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    /**
     * Same text as DEFAULE_TYPE_STRING; used as the first item of the withdrawal-type spinner and
     * checked first by the Next button.
     */
    private static final String DEFAULE_WH1_STRING = "---เลือกประเภท---";
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    private static final String DEFAULE_DESTINATION_STRING = "---เลือกสถานที่---";
    private static final String DEFAULE_DATE_STRING = "---เลือกวันที่---";
    private static final String DEFAULE_ZONE = "ทั้งหมด";

    private List<String> provinceNameList, districtNameList;
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private String shopProvince, shopDistrict;
    private List<Withdraws_Destination> desList = new ArrayList<Withdraws_Destination>();
    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
    private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
    private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
    private ArrayAdapter<String> spinnerShopDetailTasteAdapter;
    private Spinner spin_province, spin_district, spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize,
            spinnerShopDetailTaste;

    private EditText txtDialogStoreCode,txtDialogStoreName,txtDialogSaleName;
    /**
     * Result of the latest getProductForWithdraws call in the search dialog; only its size is
     * read, to choose between filling the next level and showing a toast.
     */
    private List<AvailableProduct> availableProductList;

    /**
     * Typed quantity times productAmount, that is the count in smallest units, computed when Save
     * is tapped in the quantity dialog.
     */
    private int sumProductAmount = 0;
    /**
     * Smallest units contained in the unit currently chosen in the quantity dialog; always copied
     * from one of SPerL, SPerM or SPerS.
     */
    private int productAmount = 0;
    private int countChangeList = 0;
    /**
     * Smallest units per large, middle and small unit, derived from sUnit when a product is
     * tapped; for a pack size of '1*12*24' they come out as 288, 24 and 1.
     */
    private int SPerL;
    private int SPerM;
    private int SPerS;
    private int m = 0;
    private int sumS = 0;
    /**
     * Row index whose delete button was tapped last; DelInGiveLinear reads it.
     */
    private int positionGive;
    private String textRemain = "0";

    private String catName = null;
    private String itemWeight = null;
    private String flavorName = null;

    /**
     * Current search filter, one value per level; a level still holding its placeholder text adds
     * no filter, and getDataBySpinner uses the deepest level that holds a real value.
     */
    private String sub_productCatalogName = "---เลือกประเภท---";
    private String sub_brandName = "---เลือกแบรนด์---";
    private String sub_itemWeight = "---เลือกขนาด---";
    private String sub_flavorName = "---เลือกรสชาติ---";

    private String des_id;
    private String des_name;
    /**
     * Withdrawal header values, filled by getWDValues right before the Next button copies them
     * into the Bundle for WD_Detail.
     */
    private String saveWDDate;
    private String sqliteDate;
    private String wd_date;
    private String wd_no;
    private String wd_delivery_date;
    private String wd_destination;
    private String wd_status;
    private String wd_remark;
    private String wd_area;
    private String wd_sqlitedate;
    private Activity activity;


    /**
     * Opens the database, reads sale code, warehouse ID and area from the session, reads the
     * CustomerType argument, wires the views and fills the destination and type spinners.
     * getArguments() has to return a Bundle here, otherwise this call throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.wd_main, container, false);

        // Opens or creates the FPlusDatabase file read-write; the raw queries of getWDValues,
        // SpinnerDestination and GetDes_Date run on this handle.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY, null);

        activity = this.getActivity();

        applicationContext = activity.getApplicationContext();

        sqlite = new SQLiteDatabaseHandler(applicationContext);

        db.setVersion(1);

        db.setLocale(Locale.getDefault());

        sessionManager = sessionManager.getInstance(applicationContext);

        saleCode = sessionManager.getInstance(applicationContext).getSaleCode();

        whID = sessionManager.getInstance(applicationContext).getWarehouseID();

        wd_area = sessionManager.getInstance(applicationContext).getAreaCode();

        selectedCustomerType = getArguments().getString("CustomerType");


        txtDate = (EditText) rootView.findViewById(R.id.txtDate);
        txtComment = (EditText) rootView.findViewById(R.id.txtComment);
        spinDestination = (Spinner) rootView.findViewById(R.id.spinDestination);
        spinDate = (Spinner) rootView.findViewById(R.id.spinDate);
        spinWH1 = (Spinner) rootView.findViewById(R.id.spinWH1);
        linearGetProduct = (LinearLayout) rootView.findViewById(R.id.linearGetProduct);
        linear_van = (RelativeLayout) rootView.findViewById(R.id.linear_van);
        btn_calender = (ImageButton)rootView.findViewById(R.id.btn_calender);

        // Pre-fills the delivery date with today in dd/MM/yyyy; the Next button parses it back by
        // splitting on '/', so the picker has to write the same format.
        String currentDate = "dd/MM/yyyy";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(currentDate);

        String formattedDate = df.format(c.getTime());

        txtDate.setText(formattedDate);

        txtDate.setOnClickListener(this);
        btn_calender.setOnClickListener(this);

        linearGetProduct.setClickable(true);

        // Has to run after activity is assigned above, because it inflates rows through it. On a
        // fresh fragment the product lists are empty and no rows appear; the lists are instance
        // fields, so they keep their rows when the view is rebuilt on the same instance, as when
        // coming back from the back stack.
        showDataIntoLinear();
        // Fills the destination and withdrawal-type spinners and attaches the destination listener
        // that loads dates.
        SpinnerDestination();

        btnSearchProduct = (Button) rootView.findViewById(R.id.btnSearchProduct);

        // Builds a new search Dialog on each tap; setUpSpinnerNew must follow setContentView
        // because it looks up its spinners inside customDialog.
        btnSearchProduct.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("เบิกสินค้า");

                // Kept in a field because getDataBySpinner fills this list from the stored filter.
                list_ChangeAndGet = (ListView)customDialog.findViewById(R.id.list_ChangeAndGet);

                setUpSpinnerNew();

                customDialog.show();
            }
        });

        btnNext = (Button) rootView.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: withdrawal type,
                // destination, remark, at least one product, then the date.
                if (spinWH1.getSelectedItem().toString().equals(DEFAULE_WH1_STRING)) {
                    Toast.makeText(getActivity(), "กรุณาเลือกประเภทการเบิกสินค้า", Toast.LENGTH_SHORT).show();
                } else if (spinDestination.getSelectedItem().toString().equals(DEFAULE_DESTINATION_STRING)) {
                    Toast.makeText(getActivity(), "กรุณาเลือกสถานที่จัดส่ง", Toast.LENGTH_SHORT).show();
                } else if (txtComment.length() == 0) {
                    Toast.makeText(getActivity(), "กรุณากรอกหมายเหตุ", Toast.LENGTH_SHORT).show();
                }else if (productGiveIDList.size() == 0) {
                    Toast.makeText(getActivity(), "กรุณาเลือกสินค้า", Toast.LENGTH_SHORT).show();
                } else {
                    String currentDate = "dd/MM/yyyy";
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat(currentDate);

                    String formattedDate = df.format(c.getTime());
                    // Today and the picked delivery date are split into day, month and year and
                    // compared year first, then month, then day; an earlier picked date only shows
                    // a toast. For example day 14 month 6 against today's day 15 month 6 in the
                    // same year passes the year and month checks and fails at the day check.
                    String[] date_curr = formattedDate.split("/");//0->d , 1->M , 2 -> y

                    String[] date_get = txtDate.getText().toString().split("/");//0->d , 1->M , 2 -> y

                    if(Integer.parseInt(date_curr[2]) > Integer.parseInt(date_get[2])){
                        Toast.makeText(getActivity(), "ไม่ควรเลือกวันที่น้อยกว่าปัจจุบัน", Toast.LENGTH_SHORT).show();
                    } else {
                        if(Integer.parseInt(date_curr[2]) == Integer.parseInt(date_get[2])
                                && Integer.parseInt(date_curr[1]) > Integer.parseInt(date_get[1])){
                            Toast.makeText(getActivity(), "ไม่ควรเลือกวันที่น้อยกว่าปัจจุบัน", Toast.LENGTH_SHORT).show();
                        } else {
                            if(Integer.parseInt(date_curr[2]) == Integer.parseInt(date_get[2])
                                    && Integer.parseInt(date_curr[1]) == Integer.parseInt(date_get[1])
                                    && Integer.parseInt(date_curr[0]) > Integer.parseInt(date_get[0])){
                                Toast.makeText(getActivity(), "ไม่ควรเลือกวันที่น้อยกว่าปัจจุบัน", Toast.LENGTH_SHORT).show();
                            } else {
                                // Generates wd_no and the other header fields from the clock and
                                // the form; it has to run before the Bundle is filled, since the
                                // bundle reads those fields.
                                getWDValues();

                                WD_Detail fragmentSaleOrder_Detail = new WD_Detail();


                                Bundle args = new Bundle();
                                args.putString("pointer", "main");

                                args.putString("wd_date", wd_date);
                                args.putString("wd_no", wd_no);
                                // The delivery date sent is the text of txtDate as the user left
                                // it.
                                args.putString("wd_delivery_date", txtDate.getText().toString());
                                args.putString("wd_destination", wd_destination);
                                args.putString("wd_remark", wd_remark);
                                args.putString("wd_status", wd_status);
                                args.putString("wd_area", wd_area);
                                args.putString("wd_sqlitedate", wd_sqlitedate);
                                // Destination number and warehouse are looked up from the chosen
                                // destination name; getWH also depends on the withdrawal type
                                // selected in spinWH1.
                                args.putString("wd_des_no", sqlite.getWD_DES_NO(wd_destination));
                                args.putString("wd_wh", getWH(wd_destination));
                                // The six product lists are put in the same index order, so row i
                                // of each still describes one product on the detail screen.
                                args.putStringArrayList("product_id", productGiveIDList);
                                args.putStringArrayList("product_name", productGiveNameList);
                                args.putStringArrayList("product_qty", productGiveAmountList);
                                args.putStringArrayList("product_R_qty", productGiveRList);
                                args.putStringArrayList("product_unitcode", productGiveUnitCodeList);
                                args.putStringArrayList("product_unitname", productGiveUnitList);
                                // Free items as last computed by showDataIntoLinear; every add and
                                // delete redraws, so they match the current product lists.
                                args.putSerializable("product_onpackList", getfreeItemOnpackList);
                                fragmentSaleOrder_Detail.setArguments(args);
                                // Replaces this screen in frame_container and records it on the
                                // back stack so Back returns here.
                                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragmentSaleOrder_Detail).addToBackStack(null).commit();
                            }
                        }
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Free items derived from the chosen products; rebuilt from scratch on each addItemOnPack call
     * and shown as rows without a delete button.
     */
    private ArrayList<Withdraws_Detail> getfreeItemOnpackList = new ArrayList<Withdraws_Detail>();
    /**
     * Builds one Withdraws_Detail per chosen product with SEQ numbered from 1, then for each one
     * that has an on-pack rule adds a free-item detail with SEQ '-' to getfreeItemOnpackList. It
     * copies wd_no and wd_status as they stand at call time, which are null until getWDValues
     * first runs.
     */
    private void addItemOnPack() {

        getfreeItemOnpackList.clear();

        // Working list for this call only; just the free items leave the method.
        ArrayList<Withdraws_Detail> WD_members = new ArrayList<Withdraws_Detail>();
        WD_members.clear();

        for (int j = 0; j <= (productGiveIDList.size() - 1); j++) {
            Withdraws_Detail WD_invoice = new Withdraws_Detail();
            WD_invoice.setWD_NO(wd_no);
            WD_invoice.setSEQ(String.valueOf(j + 1));
            WD_invoice.setItemCodeID(productGiveIDList.get(j));
            WD_invoice.setQTY(productGiveAmountList.get(j));
            WD_invoice.setReal_QTY(productGiveRList.get(j));
            WD_invoice.setUnitCode(productGiveUnitCodeList.get(j));
            WD_invoice.setReq_QTY(productGiveAmountList.get(j));
            WD_invoice.setWD_Status(wd_status);
            WD_members.add(WD_invoice);
        }

        List<ProductOnPack> productOnpackList = new ArrayList<ProductOnPack>();

        for (int i = 0; i <= (WD_members.size() - 1); i++) {

            // Only the first on-pack rule returned for an item is used; the list is cleared after
            // use so the next item starts empty, and it stays empty when no rule is found.
            productOnpackList.addAll(sqlite.getFreeItemOnPack(WD_members.get(i).getItemCodeID()));

            if(productOnpackList.size() > 0){

                // Free quantity is QTY_ONPACK for each full block of the rule's QTY, using integer
                // division: with a rule of 1 free per 12 and an amount of 30, 30/12 is 2, so qty
                // is 2. The amount used is the smallest-unit value, and a rule QTY of 0 makes the
                // division throw ArithmeticException.
                int qty = Integer.parseInt(productOnpackList.get(0).getQTY_ONPACK())*(Integer.parseInt(WD_members.get(i).getQTY())/Integer.parseInt(productOnpackList.get(0).getQTY()));

                Withdraws_Detail WD_invoice = new Withdraws_Detail();
                WD_invoice.setWD_NO(wd_no);
                WD_invoice.setSEQ("-");
                WD_invoice.setItemCodeID(productOnpackList.get(0).getITEMCODE_ONPACK());
                WD_invoice.setQTY(qty+"");
                WD_invoice.setReal_QTY(qty+"");
                // The free item's unit code comes from getSUnitCode for the free item's own code.
                WD_invoice.setUnitCode(sqlite.getSUnitCode(productOnpackList.get(0).getITEMCODE_ONPACK()));
                WD_invoice.setReq_QTY(qty+"");
                WD_invoice.setWD_Status(wd_status);
                getfreeItemOnpackList.add(WD_invoice);
                productOnpackList.clear();
            }



        }

    }

    /**
     * Fills the header fields from the clock and the form. The number is 'W', two digits of the
     * Buddhist-era year, the two-digit month, whID and a two-digit sequence one above the highest
     * found for that year-and-month prefix.
     */
    private void  getWDValues() {
        String pattern = "M/d/yyyy HH:mm:ss a";
        String gen_sqlitedate = "yyyy-MM-dd HH:mm:ss";
        String gen_no = "yyyy";
        String gen_no2 = "MM";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);

        SimpleDateFormat df_sqlite = new SimpleDateFormat(gen_sqlitedate);

        SimpleDateFormat df_genno = new SimpleDateFormat(gen_no);
        String yymmdd;
        int calen = Integer.parseInt(df_genno.format(c.getTime()));

        // Buddhist-era year
        int y = calen + 543;
        String yy = String.valueOf(y);

        SimpleDateFormat df_genno2 = new SimpleDateFormat(gen_no2);

        String date2 = df_genno2.format(c.getTime());

        // Last two digits of the Buddhist-era year followed by the two-digit month, so the prefix
        // changes each month, not each day.
        yymmdd = yy.substring(2) + date2;

        // Returns characters 9 and 10 of the highest WD_NO starting with 'W' plus this prefix, or
        // '00' when none exists; highest means last in text order, and the same sub-select runs
        // twice, once for the NULL test and once for the value.
        String while_query = "SELECT " +

                " CASE WHEN (SELECT SUBSTR(" + "WD_NO" + ",9,2) FROM " + "Withdraws" +
                " WHERE " + "WD_NO" + " LIKE 'W" + yymmdd + "%'" +
                " ORDER BY " + "WD_NO" + " DESC LIMIT 1) IS NULL " +

                " THEN '00' " +

                " ELSE (SELECT SUBSTR(" + "WD_NO" + ",9,2) FROM " + "Withdraws" +
                " WHERE " + "WD_NO" + " LIKE 'W" + yymmdd + "%'" +
                " ORDER BY " + "WD_NO" + " DESC LIMIT 1) " +
                " END AS " + "WD_NO";

        // A SELECT without FROM yields exactly one row, so moveToFirst always lands on the CASE
        // result.
        SQLiteCursor cu = (SQLiteCursor) db.rawQuery(while_query, null);
        cu.moveToFirst();


        // saveWDDate uses US-locale M/d/yyyy with time and am/pm marker; sqliteDate uses
        // yyyy-MM-dd HH:mm:ss in the default locale.
        saveWDDate = df.format(c.getTime());
        sqliteDate = df_sqlite.format(c.getTime());

        wd_date = saveWDDate;

        // Sequence is the found value plus one, zero-padded: '07' gives '08' and no earlier number
        // gives '01'. %02d only pads, so a found '99' gives '100', and parseInt throws if those
        // two stored characters are not digits.
        wd_no = ("W" + yymmdd + whID + String.format("%02d", (Integer.parseInt(cu.getString(0))) + 1));
        Log.e("echo", "New gen :" + wd_no+"/"+(Integer.parseInt(cu.getString(0))));

        // Destination name as shown in the spinner; the Next button has already rejected the
        // placeholder.
        wd_destination = spinDestination.getSelectedItem().toString();
        wd_delivery_date = spinDate.getSelectedItem().toString();

        wd_remark = txtComment.getText().toString();
        // Each new withdrawal starts with this fixed status text.
        wd_status = "รายการใหม่";


        wd_area = wd_area;

        wd_sqlitedate = sqliteDate;

    }

    /**
     * Fills the destination spinner with the placeholder and then each distinct Des_Name, attaches
     * the listener that loads that destination's dates, and fills the withdrawal-type spinner.
     */
    private void SpinnerDestination() {
        desNameList.clear();
        desNameList.add(DEFAULE_DESTINATION_STRING);

        String selectQuery = "SELECT DISTINCT " + "Des_Name" + " FROM " + "WithdrawsDestination";


        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {

                desNameList.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }

        ArrayAdapter<String> sNameAdap = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, desNameList);
        spinDestination.setAdapter(sNameAdap);

        SpinnerClick();

        wh1NameList.clear();
        // Index order matters: placeholder, then the two fixed entries that getWH maps to 1 and 2
        // by their text.
        wh1NameList.add(DEFAULE_WH1_STRING);
        wh1NameList.add("สินค้าปกติ");
        wh1NameList.add("สินค้าช่วยระบาย");

        ArrayAdapter<String> spinnerCountShopsAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, wh1NameList);
        spinWH1.setAdapter(spinnerCountShopsAdapter);
    }

    /**
     * Returns the warehouse for a destination name by asking the handler with 1 for the first
     * withdrawal-type entry and 2 for the second; with the placeholder selected it returns an
     * empty string. The selected item is compared with equals against these exact texts, so they
     * must match the ones added in SpinnerDestination.
     */
    private String getWH(String des_name){

        String result = "";

        if(spinWH1.getSelectedItem().equals("สินค้าปกติ")) {

            result = sqlite.getWH1_WithdrawsDestination(des_name, 1);

        } else if(spinWH1.getSelectedItem().equals("สินค้าช่วยระบาย")){

            result = sqlite.getWH1_WithdrawsDestination(des_name, 2);

        }

        return result;

    }

    /**
     * On each destination choice, reloads spinDate with that destination's dates; the placeholder
     * destination leaves spinDate disabled.
     */
    private void SpinnerClick() {
        spinDestination.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetDes_Date(desNameList.get(position));
                if (desNameList.get(position).equals(DEFAULE_DESTINATION_STRING)) {
                    spinDate.setEnabled(false);
                    // GetDes_Date has already set the new adapter, so position 0 is the date
                    // placeholder.
                    spinDate.setSelection(0);
                } else {
                    spinDate.setEnabled(true);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Loads the Des_Date rows for the destination name, bound as a query parameter, and adds each
     * as dd/MM/yyyy behind a placeholder. Each stored value needs at least 8 characters or
     * substring throws.
     */
    private void GetDes_Date(String sName) {
        desDateList.clear();
        desDateList.add(DEFAULE_DATE_STRING);
        String selectQuery;

        selectQuery = "SELECT " + "Des_Date" + " FROM " + "WithdrawsDestination"
                + " WHERE " + "Des_Name" + " = ?";

        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, new String[]{String.valueOf(sName)});
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                // stored as yyyyMMdd, shown as dd/MM/yyyy
                String year = cursor.getString(0).substring(0, 4);
                String month = cursor.getString(0).substring(4, 6);
                String day = cursor.getString(0).substring(6, 8);
                desDateList.add(day + "/" + month + "/" + year);
            } while (cursor.moveToNext());
        }
        // A new adapter per call replaces the previous date list in spinDate.
        ArrayAdapter<String> sNameAdap = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, desDateList);
        spinDate.setAdapter(sNameAdap);
    }

    /**
     * Recomputes the free items, then rebuilds the whole product area: one row per chosen product
     * with a delete button, followed by one row per free item with the delete button hidden. Rows
     * are rebuilt rather than updated, so row indexes match list indexes after each add or delete.
     */
    private void showDataIntoLinear() {

        // Runs first so the free-item rows below reflect the current product lists.
        addItemOnPack();

        linearGetProduct.removeAllViews();
        for(int i=0 ; i<=(productGiveIDList.size() - 1); i++){

            LayoutInflater li = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View getProductChild = li.inflate(R.layout.give_to_store_row, null);

            TextView productGiveID = (TextView) getProductChild.findViewById(R.id.productGiveID);
            TextView productGiveName = (TextView) getProductChild.findViewById(R.id.productGiveName);
            TextView productGiveAmount = (TextView) getProductChild.findViewById(R.id.productGiveAmount);
            TextView productGiveUnit = (TextView) getProductChild.findViewById(R.id.productGiveUnit);
            Button giveDelBut = (Button) getProductChild.findViewById(R.id.give_del);

            productGiveID.setText(productGiveIDList.get(i));
            productGiveName.setText(productGiveNameList.get(i));
            // Shows the count as typed in the chosen unit, not the smallest-unit amount.
            productGiveAmount.setText(productGiveRList.get(i));
            productGiveUnit.setText(productGiveUnitList.get(i));

            linearGetProduct.addView(getProductChild);

            // Each delete button captures its own index; because any delete redraws every row, the
            // captured index stays aligned with the lists.
            final int position = i;
            giveDelBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionGive = position;
                    DelInGiveLinear();
                }
            });
        }

        for(int i=0 ; i<=(getfreeItemOnpackList.size() - 1); i++){

            LayoutInflater li = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View getProductChild = li.inflate(R.layout.give_to_store_row, null);

            TextView productGiveID = (TextView) getProductChild.findViewById(R.id.productGiveID);
            TextView productGiveName = (TextView) getProductChild.findViewById(R.id.productGiveName);
            TextView productGiveAmount = (TextView) getProductChild.findViewById(R.id.productGiveAmount);
            TextView productGiveUnit = (TextView) getProductChild.findViewById(R.id.productGiveUnit);
            Button giveDelBut = (Button) getProductChild.findViewById(R.id.give_del);

            // Free items cannot be deleted on their own; they are recomputed from the products and
            // disappear when their product row is removed.
            giveDelBut.setVisibility(View.INVISIBLE);

            productGiveID.setText(getfreeItemOnpackList.get(i).getItemCodeID());
            // Name and unit are looked up by item and unit code, with a suffix marking the row as
            // an on-pack free item.
            productGiveName.setText(sqlite.getProductNameByItemCodeID(getfreeItemOnpackList.get(i).getItemCodeID()) + "\n(ของแถม OnPack)");
            productGiveAmount.setText(getfreeItemOnpackList.get(i).getQTY());
            productGiveUnit.setText(sqlite.getUnitNameByUnitCode(getfreeItemOnpackList.get(i).getUnitCode()));

            linearGetProduct.addView(getProductChild);
        }
    }

    /**
     * Removes row positionGive from all six lists with the same index, keeping them parallel, then
     * redraws, which also recomputes the free items.
     */
    private void DelInGiveLinear() {

        // List.remove(int) shifts later rows down by one, which the full redraw then reflects.
        productGiveIDList.remove(positionGive);
        productGiveNameList.remove(positionGive);
        productGiveAmountList.remove(positionGive);
        productGiveRList.remove(positionGive);
        productGiveUnitList.remove(positionGive);
        productGiveUnitCodeList.remove(positionGive);

        showDataIntoLinear();
    }

    /**
     * Queries products for the deepest filter level stored in the sub_* fields, passing null for
     * the levels below it, and shows them in the search dialog; when every level is still on its
     * placeholder the list is empty. Tapping a product opens the quantity dialog.
     */
    private void getDataBySpinner() {

        List<ProductInStock> productList = new ArrayList<ProductInStock>();

        flavorName = null;
        itemWeight = null;
        brandName = null;
        catName = null;


        // Checked from the deepest level up, so the most specific stored filter wins.
        if(!sub_flavorName.equals("---เลือกรสชาติ---")) {// flavor

            productList.addAll(sqlite.getAllProductsIsOpen5ToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight,sub_flavorName));

        } else if(!sub_itemWeight.equals("---เลือกขนาด---")){// itemWeight?

            productList.addAll(sqlite.getAllProductsIsOpen5ToSpinner(sub_productCatalogName,sub_brandName,sub_itemWeight,null));

        } else if(!sub_brandName.equals("---เลือกแบรนด์---")){ // brandName?

            productList.addAll(sqlite.getAllProductsIsOpen5ToSpinner(sub_productCatalogName,sub_brandName,null,null));

        } else if(!sub_productCatalogName.equals("---เลือกประเภท---")){ //catName

            productList.addAll(sqlite.getAllProductsIsOpen5ToSpinner(sub_productCatalogName,null,null,null));

        }

        // The adapter receives the live amount and ID lists and the value 1; the item listener
        // below is replaced on each refresh.
        ProductInStockAdapter allProductAc = new ProductInStockAdapter(getActivity().getApplicationContext(), R.layout.change_and_get_product_row, productList,productGiveAmountList,productGiveIDList,1);
        list_ChangeAndGet.setAdapter(allProductAc);

        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,  int arg2, long arg3) {

                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog);
                subDialog.setTitle("จำนวน");

                // Taken from the list built in this same call, so the tapped position matches the
                // adapter.
                final ProductInStock product = productList.get(arg2);

                TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);

                txt_remain.setVisibility(View.INVISIBLE);

                // Pack sizes are '*'-separated with the largest unit first; the number of parts
                // decides how many units the product has.
                sUnit = product.getProductQSize().trim().split("\\*");//0 = L, 1 = M, 2 = S

                // Three parts: S counts 1, M counts sUnit[2] of S, L counts sUnit[1] of M. With
                // '1*12*24', SPerM is 24 and SPerL is 12 times 24, which is 288.
                if(sUnit.length == 3){

                    SPerS = 1;
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2])*Integer.parseInt(sUnit[1]);

                } else if (sUnit.length == 2){

                    // Two parts: M is the smallest and counts 1, L counts sUnit[1] of it, so
                    // '1*12' gives SPerL 12; SPerS is 0 as there is no S unit.
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);

                } else if(sUnit.length == 1){
                    // One part: only L exists, counting 1.
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;

                }


                unitNameList = product.getProductUnitName().split("/");//0 = L, 1 = M, 2 = S
                unitCodeList = product.getProductUnitCode().split("/");//0 = L, 1 = M, 2 = S
                // Runs after the SPer* values are set, since it copies one of them into
                // productAmount as the default.
                swiftButton(product.getItemCodeID());

                subDialog.show();
                final EditText txtProductAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);

                Button btnSave = (Button) subDialog.findViewById(R.id.btn_subSave);

                btnSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        String pA;
                        // An empty field gives a smallest-unit total of 0; addProduct then rejects
                        // the empty text with a toast.
                        if ((txtProductAmount.getText().toString() == null) || txtProductAmount.getText().toString().isEmpty()) {

                            pA = "0";

                        } else {

                            pA = txtProductAmount.getText().toString();

                        }

                        // Example: choosing L with SPerL 288 and typing 2 gives 576 smallest
                        // units, while the typed '2' is passed on as the R count.
                        sumProductAmount = (productAmount*Integer.parseInt(pA));

                        addProduct(product.getItemCodeID(), String.valueOf(sumProductAmount), txtProductAmount.getText().toString(), product.getProductName(), getUnit,getUnitCode);
                        // Refreshes the product list so the adapter sees the updated lists; this
                        // runs even when addProduct rejected the input.
                        getDataBySpinner();
                    }
                });

            }
        });
    }

    /**
     * Adds a product to the six parallel lists or, when a row with the same item ID and unit name
     * exists, adds both the smallest-unit amount and the typed count to that row. An empty or '0'
     * typed count shows a toast and leaves the dialog open; on success it closes the quantity
     * dialog and redraws.
     */
    private void addProduct(String productID, String productSaler, String productR, String productName, String productUnit, String productUnitCode) {

        if (productR == null || productR.isEmpty() || productR.equals("0")) {

            Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();

        } else {
            if (productGiveIDList.size() != 0) {
                for(int a=0 ; a<=(productGiveIDList.size()-1); a++) {
                    // A match needs both ID and unit name, so the same product in another unit
                    // becomes a separate row.
                    if (productID.equals(productGiveIDList.get(a))&&(productUnit.equals(productGiveUnitList.get(a)))) {

                        sumS = Integer.parseInt(productSaler);
                        // Example: a row with amount 288 and count 1 in the large unit, plus 2
                        // more of that unit at SPerL 288, becomes amount 864 and count 3.
                        productGiveAmountList.set(a, String.valueOf(Integer.parseInt(productGiveAmountList.get(a))+Integer.parseInt(productSaler)));
                        productGiveRList.set(a, String.valueOf(Integer.parseInt(productGiveRList.get(a))+Integer.parseInt(productR)));

                        m = 1;
                        break;
                    }
                    // Reset after each non-matching row; a match breaks out with the flag at 1, so
                    // after the loop it tells whether an existing row was updated.
                    m = 0;
                }

                if(m == 0){
                    sumS = Integer.parseInt(productSaler);
                    productGiveIDList.add(productID);
                    productGiveNameList.add(productName);
                    productGiveAmountList.add(productSaler);
                    productGiveRList.add(productR);
                    productGiveUnitList.add(productUnit);
                    productGiveUnitCodeList.add(productUnitCode);
                }

            } else {

                // Empty-list case: appends the first row across all six lists, as the no-match
                // case does.
                sumS = sumProductAmount;
                productGiveIDList.add(productID);
                productGiveNameList.add(productName);
                productGiveAmountList.add(productSaler);
                productGiveRList.add(productR);
                productGiveUnitList.add(productUnit);
                productGiveUnitCodeList.add(productUnitCode);
            }
            // Dismissed only on success, so a rejected entry leaves the dialog open for
            // correction.
            subDialog.dismiss();
            showDataIntoLinear();
        }
    }

    /**
     * Wires the four cascading spinners of the search dialog. Each list object is handed to its
     * adapter once and afterwards only cleared, refilled and followed by notifyDataSetChanged, so
     * replacing a list object would detach it from its spinner. Choosing a level checks with
     * getProductForWithdraws that products exist, fills the next level from the sale-code lookup,
     * resets deeper levels to the disabled placeholder, stores the sub_* filter and refreshes the
     * product list.
     */
    private void setUpSpinnerNew() {

        spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();
        // Fresh for each dialog; the listeners below only read its size.
        availableProductList = new ArrayList<>();

        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // A real type fills the brands and stores the type as the filter; the type placeholder
        // clears and disables the three lower levels without touching the sub_* filter or the
        // product list.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String productCatalog_name = spinnerShopDetailType.getSelectedItem().toString();

                if (!productCatalog_name.equals(DEFAULE_TYPE_STRING)) {

                    availableProductList.clear();
                    // '-' is passed for each level that is not chosen yet.
                    availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,"-","-","-","-"));

                    if (availableProductList.size() != 0) {
                        List<String> brandNameFromProductList = sqlite.getBrandNameListByProductCatalogName2(saleCode,productCatalog_name);

                        if (brandNameFromProductList.size() != 0) {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(brandNameFromProductList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }

                        sub_productCatalogName = productCatalog_name;
                        sub_brandName = DEFAULE_BRAND_STRING;
                        sub_itemWeight = DEFAULE_SIZE_STRING;
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();
                    } else {
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                } else {
                    availableProductList.clear();

                    brandDataList.clear();
                    brandDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);

                    spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                    sizeDataList.clear();
                    sizeDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                    tasteDataList.clear();
                    tasteDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailTaste.setEnabled(false);
                    spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Does nothing on the disabled placeholder. A real brand fills the sizes and filters by
        // type and brand; choosing the brand placeholder re-runs the type step, and storing that
        // placeholder as sub_brandName makes getDataBySpinner fall back to the type filter.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String productCatalog_name = spinnerShopDetailType.getSelectedItem().toString();
                String brand_name = spinnerShopDetailBrand.getSelectedItem().toString();

                if (!brand_name.equals(DEFAULE_DISABLE_STRING)) {
                    if (!brand_name.equals(DEFAULE_BRAND_STRING)) {

                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,brand_name,"-","-","-"));

                        if (availableProductList.size() != 0) {
                            List<String> itemWeightFromProductList = sqlite.getSizeListByProductCatalogNameAndBrandName2(saleCode,productCatalog_name, brand_name);

                            if (itemWeightFromProductList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(itemWeightFromProductList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            sub_productCatalogName = productCatalog_name;
                            sub_brandName = brand_name;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();

                        }
                    } else {
                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,"-","-","-","-"));
                        if (availableProductList.size() != 0) {
                            List<String> brandNameFromProductList = sqlite.getBrandNameListByProductCatalogName2(saleCode,productCatalog_name);

                            if (brandNameFromProductList.size() != 0) {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(brandNameFromProductList);
                                spinnerShopDetailBrand.setEnabled(true);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailBrand.setEnabled(false);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalog_name;
                            sub_brandName = brand_name;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;

                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Does nothing on the disabled placeholder. A real size fills the tastes and filters by
        // type, brand and size; the size placeholder rebuilds the size list and, being stored as
        // sub_itemWeight, makes the product list fall back to the brand filter.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String productCatalog_name = spinnerShopDetailType.getSelectedItem().toString();
                String brand_name = spinnerShopDetailBrand.getSelectedItem().toString();
                String item_weight = spinnerShopDetailSize.getSelectedItem().toString();

                if (!item_weight.equals(DEFAULE_DISABLE_STRING)) {
                    if (!item_weight.equals(DEFAULE_SIZE_STRING)) {

                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,brand_name,item_weight,"-","-"));

                        if (availableProductList.size() != 0) {
                            List<String> tasteFromProductList = sqlite.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode,productCatalog_name, brand_name, item_weight);

                            if (tasteFromProductList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteFromProductList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalog_name;
                            sub_brandName = brand_name;
                            sub_itemWeight = item_weight;
                            sub_flavorName = DEFAULE_TASTE_STRING;

                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Size placeholder chosen: sizes are rebuilt for the current type and
                        // brand.
                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,brand_name,"-","-","-"));
                        if (availableProductList.size() != 0) {
                            List<String> itemWeightFromProductList = sqlite.getSizeListByProductCatalogNameAndBrandName2(saleCode,productCatalog_name, brand_name);

                            if (itemWeightFromProductList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(itemWeightFromProductList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalog_name;
                            sub_brandName = brand_name;
                            sub_itemWeight = item_weight;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A real taste stores the full four-level filter and refreshes even when
        // getProductForWithdraws found nothing, after a toast; the taste placeholder rebuilds the
        // taste list and falls back to the size filter.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String productCatalog_name = spinnerShopDetailType.getSelectedItem().toString();
                String brand_name = spinnerShopDetailBrand.getSelectedItem().toString();
                String item_weight = spinnerShopDetailSize.getSelectedItem().toString();
                String item_taste = spinnerShopDetailTaste.getSelectedItem().toString();

                if (!item_taste.equals(DEFAULE_DISABLE_STRING)) {
                    if (!item_taste.equals(DEFAULE_TASTE_STRING)) {

                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,brand_name,item_weight,item_taste,"-"));
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                        }

                        sub_productCatalogName = productCatalog_name;
                        sub_brandName = brand_name;
                        sub_itemWeight = item_weight;
                        sub_flavorName = item_taste;

                        getDataBySpinner();
                    } else {

                        availableProductList.clear();
                        availableProductList.addAll(sqlite.getProductForWithdraws(productCatalog_name,brand_name,item_weight,"-","-"));

                        if (availableProductList.size() != 0) {
                            List<String> tasteFromProductList = sqlite.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode,productCatalog_name, brand_name, item_weight);

                            if (tasteFromProductList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteFromProductList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalog_name;
                            sub_brandName = brand_name;
                            sub_itemWeight = item_weight;
                            // Here item_taste is the placeholder text, so getDataBySpinner uses
                            // the size level.
                            sub_flavorName = item_taste;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Size and taste start disabled; brand starts enabled but holds only the disabled
        // placeholder until a type is chosen.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Type list for the first spinner: placeholder followed by every catalog name from the
     * handler; the other three builders start with only the disabled placeholder and the listeners
     * fill them later.
     */
    private List<String> getTypeDataList() {
        List<String> labels = new ArrayList<String>();
        labels.add(DEFAULE_TYPE_STRING);

        labels.addAll(sqlite.getAllProductCatalogNames());
        return labels;
    }

    private List<String> getBrandDataList() {
        List<String> labels = new ArrayList<String>();
        labels.add(DEFAULE_DISABLE_STRING);

        return labels;
    }

    private List<String> geSizeDataList() {
        List<String> labels = new ArrayList<String>();
        labels.add(DEFAULE_DISABLE_STRING);
        return labels;
    }

    private List<String> getTasteDataList() {
        List<String> labels = new ArrayList<String>();
        labels.add(DEFAULE_DISABLE_STRING);
        return labels;
    }

    /**
     * Sets up the unit buttons of the quantity dialog from unitNameList, with the largest unit
     * (index 0) and SPerL as the default. Each visible button switches getUnit, getUnitCode and
     * productAmount and moves the highlight. Item codes starting with '1' keep only the large unit
     * enabled; codes starting with '6' keep only the smallest available unit enabled and make it
     * the default. unitCodeList needs at least as many parts as unitNameList.
     */
    private void swiftButton(String itemCode) {

        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);

        if(unitNameList.length == 1){

            // INVISIBLE keeps the hidden buttons' space, so the dialog layout does not shift.
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;

                }
            });

            // With a single unit, both prefixes only disable buttons that are already hidden.
            if (itemCode.startsWith("1")) {
                btnSizeM.setEnabled(false);
                btnSizeS.setEnabled(false);

            } else if (itemCode.startsWith("6")) {
                btnSizeM.setEnabled(false);
                btnSizeS.setEnabled(false);
            }

        } else  if(unitNameList.length == 2){

            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;

                }
            });

            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;

                }
            });

            if (itemCode.startsWith("1")) {
                btnSizeM.setEnabled(false);
                btnSizeS.setEnabled(false);

            } else if (itemCode.startsWith("6")) {
                btnSizeL.setEnabled(false);
                btnSizeS.setEnabled(false);
                // With two units the '6' default moves to the middle unit, so Save uses the only
                // enabled button's unit and SPerM.
                getUnit = unitNameList[1];
                getUnitCode = unitCodeList[1];
                productAmount = SPerM;
            }

        } else  if(unitNameList.length == 3){

            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;

                }
            });

            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;

                }
            });

            btnSizeS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];
                    productAmount = SPerS;

                }
            });

            if (itemCode.startsWith("1")) {
                btnSizeM.setEnabled(false);
                btnSizeS.setEnabled(false);

            } else if (itemCode.startsWith("6")) {
                btnSizeL.setEnabled(false);
                btnSizeM.setEnabled(false);
                // With three units the '6' default is the small unit, so productAmount becomes
                // SPerS, which is 1.
                getUnit = unitNameList[2];
                getUnitCode = unitCodeList[2];
                productAmount = SPerS;
            }

        }



    }

    /**
     * The date field and the calendar button open the same picker; any other view using this
     * listener falls through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDate:
                showPickerToDate();
                break;
            case R.id.btn_calender:
                showPickerToDate();
                break;
        }
    }

    /**
     * Shown through the fragment manager under the tag datePicker; the result comes back through
     * the static txtDate.
     */
    private void showPickerToDate() {
        DatePickerTOFragment date = new DatePickerTOFragment();

        date.show(getFragmentManager(), "datePicker");
    }

    /**
     * Being static, it holds no outer instance and reaches the outer screen only through txtDate.
     */
    public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The picker opens on today, not on the date already in txtDate.
            DatePickerDialog dp = new DatePickerDialog(getActivity(), this, year, month, day);
            dp.setTitle("กรุณาเลือกวันที่");
            return dp;
        }

        /**
         * The picker's month is 0-based and Calendar.set takes 0-based months too, so no
         * adjustment is needed; the text is written as dd/MM/yyyy so the Next button can split it
         * on '/'.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            String currentDate = "dd/MM/yyyy";
            SimpleDateFormat df = new SimpleDateFormat(currentDate);

            String formattedDate = df.format(calendar.getTime());
            txtDate.setText(formattedDate);
        }
    }
}
