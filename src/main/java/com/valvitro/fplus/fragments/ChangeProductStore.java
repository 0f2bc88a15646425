/*
 * Screen for searching stored exchange orders in a date range, optionally filtered by order number
 * or store name. Results appear in a list. Tapping an entry loads that order's two sets of detail
 * lines (the items taken and the items given in exchange) into parallel string lists, each with
 * per-line prices. It then opens ChangeProductDetail with the order header, those lists and each
 * side's total in a Bundle. A separate button opens ChangeToStore to start a new exchange. Setup
 * also sets the default locale to Thai before the dates are formatted.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChangeProductStore extends Fragment implements View.OnClickListener {
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Results of the latest search, shown in the list. The click listener reads it by the clicked
     * row's position.
     */
    private List<ExOrder> changeList = new ArrayList<ExOrder>();
    /**
     * Detail lines for the taken side of the clicked order. They are cleared and reloaded on every
     * click.
     */
    private List<ExDetailJoinProduct> getOrderList = new ArrayList<ExDetailJoinProduct>();
    private List<ExDetailJoinProduct> changeOrderList = new ArrayList<ExDetailJoinProduct>();

    /**
     * Parallel lists for the taken side: index n of each list describes the same detail line. They
     * are sent as Bundle string arrays, so the lists must stay in step.
     */
    private ArrayList<String> getProductID = new ArrayList<String>();
    private ArrayList<String> getProductName = new ArrayList<String>();
    private ArrayList<String> getProductAmount = new ArrayList<String>();
    private ArrayList<String> getProductRealAmount = new ArrayList<String>();
    private ArrayList<String> getProductUnit = new ArrayList<String>();
    private ArrayList<String> getProductUnitCode = new ArrayList<String>();
    private ArrayList<String> getProductStatus = new ArrayList<String>();
    private ArrayList<String> getProductLOT = new ArrayList<String>();
    /**
     * Line totals (unit price times real quantity), added only when a unit name matches the line's
     * unit.
     */
    private ArrayList<String> getProductPrice = new ArrayList<String>();

    /**
     * Same parallel layout as the get* lists, for the exchange side of the order.
     */
    private ArrayList<String> changeProductID = new ArrayList<String>();
    private ArrayList<String> changeProductName = new ArrayList<String>();
    private ArrayList<String> changeProductAmount = new ArrayList<String>();
    private ArrayList<String> changeProductRealAmount = new ArrayList<String>();
    private ArrayList<String> changeProductUnit = new ArrayList<String>();
    private ArrayList<String> changeProductUnitCode = new ArrayList<String>();
    private ArrayList<String> changeProductStatus = new ArrayList<String>();
    private ArrayList<String> changeProductLOT = new ArrayList<String>();
    private ArrayList<String> changeProductPrice = new ArrayList<String>();

    /**
     * Static, so the static date-picker dialogs can write the picked dates straight into these
     * fields.
     */
    private static EditText edtFromDate, edtToDate;
    private ImageButton btnFromDate, btnToDate;
    private EditText txt_number, txt_storename;
    private Button btnSearchList, btnAddList;
    private ListView listStore;
    private Locale localeForDisplayThaiMonth;
    private Context applicationContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locale.setDefault changes the default for the whole process. Later SimpleDateFormat
        // calls here and on other screens that use the default locale follow it.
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
        txt_number = (EditText) rootView.findViewById(R.id.editText_number);
        txt_storename = (EditText) rootView.findViewById(R.id.editText_store_name);
        listStore = (ListView) rootView.findViewById(R.id.listStore);

        /**
         * Show Date to field
         */
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(calendar.getTime());
        edtToDate.setText(formattedDate);

        /**
         * Show Date From field
         */
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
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

        // Runs one search straight away so the list is filled with the default range before any
        // tap.
        searchDataToListStore();

        return rootView;
    }

    /**
     * From and To use separate picker classes because each writes to a different static field.
     * Both open on today's date.
     */
    public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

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

            edtFromDate.setText(thisDate);
        }
    }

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

        // Each date field and its calendar button open the same picker.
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

    /**
     * Both pickers are shown under the same fragment tag.
     */
    private void showPickerFromDate() {
        DialogFragment newFragment = new DatePickerFROMFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    private void showPickerToDate() {
        DialogFragment newFragment = new DatePickerTOFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Opens ChangeToStore with CustomerType "Change" and adds it to the back stack, so Back
     * returns to this search screen.
     */
    private void addStore() {
        Fragment fragment = new ChangeToStore();

        Bundle bundle = new Bundle();
        bundle.putString("CustomerType", "Change");
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();

    }

    /**
     * Turns dd/MM/yyyy into yyyy-MM-dd with 00:00:00 on the start and 23:59:59 on the end, so the
     * whole last day is included. Each field must contain three "/"-separated parts.
     */
    private void searchDataToListStore() {

        String[] fromItemList = edtFromDate.getText().toString().split("/");
        String[] toItemList = edtToDate.getText().toString().split("/");
        String fromDate = fromItemList[2] + "-" + fromItemList[1] + "-" + fromItemList[0] + " 00:00:00";
        String toDate = toItemList[2] + "-" + toItemList[1] + "-" + toItemList[0] + " 23:59:59";

        String number = txt_number.getText().toString();
        String storeName = txt_storename.getText().toString();

        // Order number and store name cannot be used together. With both filled, a toast is shown
        // and the current list stays unchanged.
        if (number.length() > 0 && storeName.length() > 0) {
            Toast.makeText(getActivity(), "'เลขที่' หรือ 'ชื่อร้านค้า' กรุณาค้นหาอย่างใดอย่างหนึ่ง", Toast.LENGTH_SHORT).show();
            return;
        }

        changeList.clear();
        // "-" is passed for every filter that is not used. Both leading arguments are always "-"
        // here.
        changeList.addAll(sqLiteDatabaseHandler.changeAllExOrderBetweenDate2("-", "-", fromDate, toDate,
                number.length() > 0 ? number : "-", storeName.length() > 0 ? storeName : "-"));

        // A new adapter is built on every search, so the list shows exactly the latest changeList.
        listStore.setAdapter(new GiveProductStoreAdapter(getActivity().getApplicationContext(), R.layout.give_product_store_row, changeList));

        // The listener is set again after each search. It reads changeList when clicked, so it
        // always uses the latest results.
        listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                Fragment fragment = new ChangeProductDetail();
                FragmentManager fragmentManager = getFragmentManager();

                // The lists are fields reused on every click, so they are emptied first. Otherwise
                // lines from an earlier order would add up in the Bundle.
                clearArrayList();

                getOrderList.addAll(sqLiteDatabaseHandler.ExDetailJoinProductGet(changeList.get(i).getExNO()));
                for (int a = 0; a <= getOrderList.size() - 1; a++) {
                    getProductID.add(getOrderList.get(a).getItemCodeID());
                    getProductName.add(getOrderList.get(a).getProductName());
                    getProductAmount.add(getOrderList.get(a).getQty());
                    getProductRealAmount.add(getOrderList.get(a).getRealQty());
                    getProductUnit.add(getOrderList.get(a).getUnit());
                    getProductUnitCode.add(getOrderList.get(a).getUnitCode());
                    getProductStatus.add(getOrderList.get(a).getProduct_Status());
                    getProductLOT.add(getOrderList.get(a).getLot());

                    // Price and unit name are parallel "/"-separated lists. The price at the index
                    // whose unit name equals the line's unit is multiplied by the real quantity.
                    // Example: prices "10/120", names "Piece/Box", unit Box, real quantity "2"
                    // gives 240.0.
                    String[] itemList = getOrderList.get(a).getPrice().split("/");
                    String[] unitnameList = getOrderList.get(a).getUnitname().split("/");
                    for (int q = 0; q <= unitnameList.length - 1; q++) {
                        if (unitnameList[q].equals(getOrderList.get(a).getUnit())) {
                            getProductPrice.add(String.valueOf(Double.parseDouble(itemList[q]) * Double.parseDouble(getOrderList.get(a).getRealQty())));
                        }
                    }
                }

                // The exchange side is built the same way, from ExDetailJoinProductChange for the
                // same order number.
                changeOrderList.addAll(sqLiteDatabaseHandler.ExDetailJoinProductChange(changeList.get(i).getExNO()));
                for (int a = 0; a <= changeOrderList.size() - 1; a++) {
                    changeProductID.add(changeOrderList.get(a).getItemCodeID());
                    changeProductName.add(changeOrderList.get(a).getProductName());
                    changeProductAmount.add(changeOrderList.get(a).getQty());
                    changeProductRealAmount.add(changeOrderList.get(a).getRealQty());
                    changeProductUnit.add(changeOrderList.get(a).getUnit());
                    changeProductUnitCode.add(changeOrderList.get(a).getUnitCode());
                    changeProductStatus.add(changeOrderList.get(a).getProduct_Status());
                    changeProductLOT.add(changeOrderList.get(a).getLot());

                    String[] itemList = changeOrderList.get(a).getPrice().split("/");
                    String[] unitnameList = changeOrderList.get(a).getUnitname().split("/");
                    for (int q = 0; q <= unitnameList.length - 1; q++) {
                        if (unitnameList[q].equals(changeOrderList.get(a).getUnit())) {
                            changeProductPrice.add(String.valueOf(Double.parseDouble(itemList[q]) * Double.parseDouble(changeOrderList.get(a).getRealQty())));
                        }
                    }
                }

                Bundle args = new Bundle();
                // IsSave false, together with the order's stored header fields, tells
                // ChangeProductDetail that it is showing an existing order.
                args.putBoolean("IsSave", false);
                args.putString("getCN_NO", changeList.get(i).getCN_NO());
                args.putString("getEx_NO", changeList.get(i).getExNO());
                args.putString("getEx_Date", changeList.get(i).getExDate());
                args.putString("selectType", changeList.get(i).getGiveType());
                args.putString("txtComment", changeList.get(i).getRemark());
                args.putString("status", changeList.get(i).getStatus());
                args.putString("storeID", changeList.get(i).getStoreID());
                args.putString("storeName", changeList.get(i).getStoreName());
                args.putString("storeTel", changeList.get(i).getStoreTel());
                args.putString("storeAddress", changeList.get(i).getStoreAddress());
                args.putString("difference", changeList.get(i).getPriceDifference());

                args.putStringArrayList("getProductID", getProductID);
                args.putStringArrayList("getProductName", getProductName);
                args.putStringArrayList("getProductAmount", getProductAmount);
                args.putStringArrayList("getProductRealAmount", getProductRealAmount);
                args.putStringArrayList("getProductUnit", getProductUnit);
                args.putStringArrayList("getProductUnitCode", getProductUnitCode);
                args.putStringArrayList("getProductStatus", getProductStatus);
                args.putStringArrayList("getProductLOT", getProductLOT);
                args.putStringArrayList("getProductPrice", getProductPrice);
                // Each side's total comes from its own price list, so the two totals can be shown
                // side by side.
                args.putString("getProductTotalPrice", genereteTotalPrice(getProductPrice));

                args.putStringArrayList("changeProductID", changeProductID);
                args.putStringArrayList("changeProductName", changeProductName);
                args.putStringArrayList("changeProductAmount", changeProductAmount);
                args.putStringArrayList("changeProductRealAmount", changeProductRealAmount);
                args.putStringArrayList("changeProductUnit", changeProductUnit);
                args.putStringArrayList("changeProductUnitCode", changeProductUnitCode);
                args.putStringArrayList("changeProductStatus", changeProductStatus);
                args.putStringArrayList("changeProductLOT", changeProductLOT);
                args.putStringArrayList("changeProductPrice", changeProductPrice);
                args.putString("changeProductTotalPrice", genereteTotalPrice(changeProductPrice));
                fragment.setArguments(args);

                // Added to the back stack so Back returns to these search results.
                fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
            }
        });
    }


    /**
     * Adds up the price strings as doubles, sets a scale of 4 with rounding mode 4
     * (BigDecimal.ROUND_HALF_UP), and formats with two decimals and no grouping. Example:
     * ["240.0", "12.5"] gives "252.50"; an empty list gives "0.00".
     */
    private String genereteTotalPrice(ArrayList<String> priceList) {
        double totalPriceAmount = 0.0;

        for (int amount = 0; amount <= priceList.size() - 1; amount++) {
            totalPriceAmount = totalPriceAmount + Double.parseDouble(priceList.get(amount));

        }
        return String.valueOf(new DecimalFormat("###0.00").format((new BigDecimal(totalPriceAmount)).divide(new BigDecimal(1), 4, 4)));
    }


    /**
     * Empties both detail-line lists and all eighteen parallel lists. It must run before each
     * click fills them again.
     */
    private void clearArrayList() {
        getOrderList.clear();
        changeOrderList.clear();

        getProductID.clear();
        getProductName.clear();
        getProductAmount.clear();
        getProductRealAmount.clear();
        getProductUnit.clear();
        getProductUnitCode.clear();
        getProductStatus.clear();
        getProductLOT.clear();
        getProductPrice.clear();

        changeProductID.clear();
        changeProductName.clear();
        changeProductAmount.clear();
        changeProductRealAmount.clear();
        changeProductUnit.clear();
        changeProductUnitCode.clear();
        changeProductStatus.clear();
        changeProductLOT.clear();
        changeProductPrice.clear();
    }
}
