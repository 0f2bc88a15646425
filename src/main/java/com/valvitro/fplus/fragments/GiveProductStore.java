/*
 * Lists a salesperson's product-give orders from the local SQLite database within a date range and
 * opens the details of a chosen order. onCreateView switches the app to Thai, fills the two date
 * fields with the first of the current month and today, and routes every click to onClick. A
 * search reads the date fields and either the number or the store-name filter, queries orders for
 * the session's sale code and shows them. Tapping a row loads that order's detail lines into
 * parallel string lists, totals their prices and passes everything to GiveProductDetail in a
 * Bundle.
 */
package com.valvitro.fplus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.GiveProductStoreAdapter;
import com.valvitro.fplus.pojo.ExDetailJoinProduct;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GiveProductStore extends Fragment implements View.OnClickListener {
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Orders currently shown in the list; a row tap uses its position to index this list directly.
     */
    private List<ExOrder> giveList = new ArrayList<ExOrder>();
    private List<ExDetailJoinProduct> giveOrderList = new ArrayList<ExDetailJoinProduct>();
    /**
     * One entry per detail line at the same index in the ID, name, amount, real amount, unit and
     * unit-code lists; the price list gets one line total for each unit-name match instead.
     */
    private ArrayList<String> productGiveIDList = new ArrayList<String>();
    private ArrayList<String> productGiveNameList = new ArrayList<String>();
    private ArrayList<String> productGiveAmountList = new ArrayList<String>();
    private ArrayList<String> productGiveRealAmountList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productGivePriceList = new ArrayList<String>();
    /**
     * Static so the static nested date-picker dialogs, which hold no reference to this fragment,
     * can write the chosen date back into these fields.
     */
    private static EditText edtFromDate, edtToDate;
    private ImageButton btnFromDate, btnToDate;
    private EditText txt_number, txt_storename;
    /**
     * Two-decimal text of the summed line totals, set by genereteTotalPrice and then put into the
     * detail Bundle.
     */
    private String sentTotalPrice;
    private Button btnSearchList, btnAddList;
    private Locale localeForDisplayThaiMonth;
    private Dialog customDialog;
    private Context applicationContext;
    private SessionManager session;
    private HashMap<String, String> userDetails;
    private ListView listStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets Thai as both the JVM default locale and the resource configuration before
        // inflating, so layout strings and any formatter later built with the default locale
        // follow Thai.
        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
        localeForDisplayThaiMonth = new Locale("th", "TH");
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        applicationContext = getActivity().getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        View rootView = inflater.inflate(R.layout.change_product_store, container, false);

        edtFromDate = (EditText) rootView.findViewById(R.id.editText_from_date);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_to_date);
        btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_from_date);
        btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_to_date);
        btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
        btnAddList = (Button) rootView.findViewById(R.id.btnAddList);

        /**
         * Show Date to field
         */
        Calendar calendar = Calendar.getInstance();
        // dd/MM/yyyy is the format both fields hold; searchDataToListStore splits on '/' and
        // expects day, month and year in that order.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(calendar.getTime());
        edtToDate.setText(formattedDate);

        /**
         * Show Date From field
         */
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        // The calendar now sits on the actual minimum day of the current month, so the default
        // range runs from the first of this month to today.
        String formattedFromDate = df.format(calendar.getTime());
        edtFromDate.setText(formattedFromDate);

        /**
         * EditText Listener
         */
        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);
        /**
         * ImageButton Listener (PopupDatePicker)
         */
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        /**
         * SearchList
         */
        btnSearchList.setOnClickListener(this);
        /**
         * Add store
         */
        btnAddList.setOnClickListener(this);

        return rootView;
    }

    /**
     * Picker for the start of the search range; it reaches the host's field only through the
     * static edtFromDate.
     */
    public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog always opens on today's date, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        /**
         * month arrives zero-based like Calendar.MONTH, so it goes to cal.set unchanged and the
         * formatter shows it one-based.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {

            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
            String thisDate = dateformat.format(cal.getTime());

            edtFromDate.setText(thisDate);
        }
    }

    /**
     * Same as the FROM picker but writes to edtToDate; the day chosen becomes the inclusive end of
     * the search range.
     */
    public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {

            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
            String thisDate = dateformat.format(cal.getTime());

            edtToDate.setText(thisDate);
        }
    }


    @Override
    public void onClick(View v) {

        // Each date field and its image button open the same picker, so tapping the text or the
        // icon behaves alike.
        switch (v.getId()) {
            case R.id.btnSearchList:
                searchDataToListStore();
                break;
            case R.id.btnAddList:
                addStore();
                break;
            case R.id.imageButton_from_date:
                showPickerFromDate();
                break;
            case R.id.imageButton_to_date:
                showPickerToDate();
                break;
            case R.id.editText_from_date:
                showPickerFromDate();
                break;
            case R.id.editText_to_date:
                showPickerToDate();
                break;

        }
    }

    private void showPickerFromDate() {
        DialogFragment newFragment = new DatePickerFROMFragment();
        // Both pickers are shown under the same tag "datePicker".
        newFragment.show(getFragmentManager(), "datePicker");
    }

    private void showPickerToDate() {
        DialogFragment newFragment = new DatePickerTOFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    private void addStore() {
        // Replaces this fragment in frame_container with GiveToStore and adds the swap to the back
        // stack, so Back returns here; GiveToStore receives an empty arguments Bundle.
        Fragment fragment = new GiveToStore();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

    }

    private void searchDataToListStore() {

        session = new SessionManager(applicationContext);
        // The saleCode from the session limits every query below to the logged-in salesperson.
        userDetails = session.getUserDetails();
        ListView listStore = (ListView) getActivity().findViewById(R.id.listStore);

        txt_number = (EditText) getActivity().findViewById(R.id.editText_number);
        txt_storename = (EditText) getActivity().findViewById(R.id.editText_store_name);

        giveList.clear();

        String[] fromItemList = edtFromDate.getText().toString().split("/");
        String[] toItemList = edtToDate.getText().toString().split("/");
        // Rebuilds each date as yyyy-MM-dd, with a start-of-day time for the start and an
        // end-of-day time for the end, so both boundary days are covered in full.
        String fromDate = fromItemList[2] + "-" + fromItemList[1] + "-" + fromItemList[0] + " 00:00:00";
        String toDate = toItemList[2] + "-" + toItemList[1] + "-" + toItemList[0] + " 23:59:59";

        String number = txt_number.getText().toString();
        String storeName = txt_storename.getText().toString();

        // Loads the store-name result first; when both filters are filled only the toast below
        // runs, so this result is what gets shown.
        giveList.addAll(sqLiteDatabaseHandler.getAllExOrderBetweenDate(userDetails.get("saleCode"), fromDate, toDate, "", storeName));

        // Number and store name are exclusive filters: neither returns all orders in the range,
        // and one alone filters by that value.
        if (((number.length() > 0 && storeName.length() > 0))) {
            Toast.makeText(getActivity(), "'เลขที่' หรือ 'ชื่อร้านค้า' กรุณาค้นหาอย่างใดอย่างหนึ่ง", Toast.LENGTH_SHORT).show();
        } else if (number.length() == 0 && storeName.length() == 0) {
            giveList.clear();
            giveList.addAll(sqLiteDatabaseHandler.getAllExOrderBetweenDate(userDetails.get("saleCode"), fromDate, toDate, "", ""));
        } else if (number.length() > 0) {
            giveList.clear();
            giveList.addAll(sqLiteDatabaseHandler.getAllExOrderBetweenDate(userDetails.get("saleCode"), fromDate, toDate, number, ""));
        } else if (storeName.length() > 0) {
            giveList.clear();
            giveList.addAll(sqLiteDatabaseHandler.getAllExOrderBetweenDate(userDetails.get("saleCode"), fromDate, toDate, "", storeName));
        }

        // A new adapter and a new item listener are set on every search.
        listStore.setAdapter(new GiveProductStoreAdapter(getActivity().getApplicationContext(), R.layout.give_product_store_row, giveList));

        listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                // Position i indexes giveList, so the order loaded here is the row the adapter
                // showed at that position.
                Fragment fragment = new GiveProductDetail();
                FragmentManager fragmentManager = getFragmentManager();

                // Clearing first stops a second tap from appending to the previous order's lines.
                clearArrayList();

                giveOrderList.addAll(sqLiteDatabaseHandler.getExDetailJoinProduct(giveList.get(i).getExNO()));
                for (int a = 0; a <= giveOrderList.size() - 1; a++) {
                    productGiveIDList.add(giveOrderList.get(a).getItemCodeID());
                    productGiveNameList.add(giveOrderList.get(a).getProductName());

                    productGiveAmountList.add(giveOrderList.get(a).getQty());
                    productGiveRealAmountList.add(giveOrderList.get(a).getRealQty());

                    productGiveUnitList.add(giveOrderList.get(a).getUnit());
                    productGiveUnitCodeList.add(giveOrderList.get(a).getUnitCode());


                    // Price and unit names are slash-separated lists matched by position; the
                    // line's unit picks which price applies.
                    String[] itemList = giveOrderList.get(a).getPrice().split("/");
                    String[] unitnameList = giveOrderList.get(a).getUnitname().split("/");
                    for (int q = 0; q <= unitnameList.length - 1; q++) {
                        if (unitnameList[q].equals(giveOrderList.get(a).getUnit())) {
                            String priceValue = itemList[q];
                            // Line total is unit price times real quantity, not ordered quantity:
                            // price "120/10", unit names "box/piece", unit "piece" and real qty
                            // "3" pick index 1 and add "30.0"; a line whose unit matches no name
                            // adds no price entry.
                            productGivePriceList.add(String.valueOf(Double.parseDouble(priceValue) * Double.parseDouble(giveOrderList.get(a).getRealQty())));

                        }

                    }


                }

                // Runs after the loop because it sums the finished productGivePriceList into
                // sentTotalPrice.
                genereteTotalPrice();

                // Looks up the display name for the order's give-type code, sent alongside the
                // code itself.
                String getTypeName = sqLiteDatabaseHandler.getGiveType(giveList.get(i).getGiveType());

                Bundle args = new Bundle();
                args.putString("getEx_NO", giveList.get(i).getExNO());
                args.putString("getEx_Date", giveList.get(i).getExDate());
                args.putString("selectType", giveList.get(i).getGiveType());
                args.putString("txtComment", giveList.get(i).getRemark());
                args.putString("getStoreId", giveList.get(i).getStoreID());
                args.putString("txtName", giveList.get(i).getStoreName());
                args.putString("txtAddress", giveList.get(i).getStoreAddress());

                args.putString("getTotalPrice", sentTotalPrice);
                args.putString("selectTypeName", getTypeName);
                args.putInt("billPointer", 1);
                args.putStringArrayList("productGiveIDList", productGiveIDList);
                args.putStringArrayList("productGiveNameList", productGiveNameList);
                args.putStringArrayList("productGiveAmountList", productGiveAmountList);
                // Real quantities travel under the key "productGiveRList", which differs from the
                // field name.
                args.putStringArrayList("productGiveRList", productGiveRealAmountList);
                args.putStringArrayList("productGiveUnitList", productGiveUnitList);
                args.putStringArrayList("productGiveUnitCodeList", productGiveUnitCodeList);
                args.putStringArrayList("productGivePriceList", productGivePriceList);
                fragment.setArguments(args);

                // Arguments are attached before the commit, so GiveProductDetail has them when it
                // is created.
                fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
            }
        });
    }


    /**
     * Adds the line totals as doubles, rounds half-up to 4 decimals through BigDecimal (rounding
     * mode 4), then shows two decimals, e.g. 30.0 + 12.5 gives "42.50"; an empty list gives
     * "0.00", and a non-numeric entry throws NumberFormatException.
     */
    private void genereteTotalPrice() {
        double totalPriceAmount = 0.0;

        for (int amount = 0; amount <= productGivePriceList.size() - 1; amount++) {
            totalPriceAmount = totalPriceAmount + Double.parseDouble(productGivePriceList.get(amount));

        }
        sentTotalPrice = String.valueOf(new DecimalFormat("###0.00").format((new BigDecimal(totalPriceAmount)).divide(new BigDecimal(1), 4, 4)));
    }


    /**
     * Empties the detail list and the per-line lists so each row tap rebuilds them from nothing.
     */
    private void clearArrayList() {
        giveOrderList.clear();
        productGiveIDList.clear();
        productGiveNameList.clear();
        productGiveAmountList.clear();
        productGiveRealAmountList.clear();

        productGiveUnitList.clear();
        productGiveUnitCodeList.clear();
        productGiveUnitCodeList.clear();
        productGivePriceList.clear();

    }
}
