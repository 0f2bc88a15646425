/*
 * Lists saved give records in a date range and opens a chosen record in a detail screen or starts
 * a new one. The view opens with a range from the first of the current month to today, and the
 * list loads once at once. The search button reloads it from the two date fields and the number
 * field. Two static date-picker dialogs write their result straight into the static date fields
 * that AddToList reads. Tapping a row loads that record into three shared lists, which are handed
 * to the detail fragment.
 */
package com.valvitro.fplus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.GiveSaveSearchAdapter;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class GiveFragment extends Fragment implements View.OnClickListener {


    /**
     * Static so that the static nested picker dialogs, which have no outer instance, can write
     * into them; each new view replaces the values held here.
     */
    private static EditText edtFromDate;
    private static EditText edtToDate;
    private ImageButton btnFromDate,btnToDate;
    private Button btnSearchList;
    private Dialog customDialog;
    private EditText txt_number,txt_storename;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLite;
    private SQLiteDatabase db = null;
    private ArrayList<CollectGetValues> orderGetList = new ArrayList<CollectGetValues>();
    private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<CollectChangeValues>();
    private ArrayList<GiveSave> GiveSaveList = new ArrayList<GiveSave>();
    private ArrayList<GiveSaveHeader> GiveSaveHeaderList = new ArrayList<GiveSaveHeader>();
    private ArrayList<GiveSaveDetail> GiveSaveDetailList = new ArrayList<GiveSaveDetail>();
    private ListView listStore;
    private EditText editText_number,editText_store_name;
    private TextView txt_store;
    private LinearLayout linear_storeName;
    private SessionManager session;
    private HashMap<String, String> userDetails;
    private String StoreTel;
    private String StoreAddress;
    private Button btnAddList;
    private Locale localeForDisplayThaiMonth;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets Thai as the process default locale and updates the resource configuration, so later
        // default-locale formatting and resources follow it.
        Configuration conf = getActivity().getBaseContext().getResources().getConfiguration();
        localeForDisplayThaiMonth = new Locale("th","TH");
        Locale.setDefault(localeForDisplayThaiMonth);
        conf.locale = localeForDisplayThaiMonth;
        // Opens or creates the named database with version 1 and the new default locale,
        // separately from the shared handler obtained below.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        getActivity().getBaseContext().getResources().updateConfiguration(conf, getActivity().getBaseContext().getResources().getDisplayMetrics());
        applicationContext = getActivity().getApplicationContext();
        sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);
        View rootView = inflater.inflate(R.layout.give_fragment, container, false);
        new ALL_HandChecking(getActivity()).getService(null);
        edtFromDate = (EditText) rootView.findViewById(R.id.editText_from_date);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_to_date);
        btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_from_date);
        btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_to_date);
        btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
        btnAddList = (Button) rootView.findViewById(R.id.btnAddList);
        listStore = (ListView) rootView.findViewById(R.id.listStore);
        editText_number = (EditText) rootView.findViewById(R.id.editText_number);
        editText_store_name = (EditText) rootView.findViewById(R.id.editText_store_name);
        txt_store = (TextView) rootView.findViewById(R.id.txt_store);
        linear_storeName = (LinearLayout) rootView.findViewById(R.id.linear_storeName);
        // INVISIBLE alone still reserves space, so the height is also forced to 0 to collapse the
        // store-name row.
        linear_storeName.setVisibility(View.INVISIBLE);
        (linear_storeName.getLayoutParams()).height = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        edtToDate.setText(formattedDate);
        // The actual minimum of DAY_OF_MONTH is 1, so only the day changes: day 15 becomes day 01
        // of the same month and year.
        c.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String firstDateOfThisMonth = df.format(c.getTime());
        edtFromDate.setText(firstDateOfThisMonth);
        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        btnSearchList.setOnClickListener(this);
        btnAddList.setOnClickListener(this);
        AddToList();

        return rootView;
    }

    /**
     * Reads the filters, queries the handler and installs a fresh adapter and click listener each
     * time, so a search fully replaces the earlier list.
     */
    private void AddToList() {
        // A new local list per call; the click listener captures it, so row positions always index
        // the results of this search.
        final ArrayList<GiveSave> AllColList = new ArrayList<GiveSave>();
        AllColList.clear();
        String FromDate = "";
        String ToDate = "";
        String Number = "";
        String FromDateDummy = edtFromDate.getText().toString();
        String ToDateDummy = edtToDate.getText().toString();
        // The fields must hold dd/MM/yyyy text, as the pickers write it; text with fewer than
        // three slash-separated parts makes the index reads below throw.
        String[] DateDummyFrom = FromDateDummy.split("/");
        String[] DateDummyTo = ToDateDummy.split("/");
        // Rebuilds as yyyy-MM-dd with start-of-day and end-of-day times so both end dates are
        // included: parts [dd, MM, yyyy] become "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59".
        FromDate = DateDummyFrom[2]+"-"+DateDummyFrom[1]+"-"+DateDummyFrom[0]+" 00:00:00";
        ToDate = DateDummyTo[2]+"-"+DateDummyTo[1]+"-"+DateDummyTo[0]+" 23:59:59";
        // A blank or whitespace-only number is sent as "-" rather than an empty string.
        if(editText_number.getText().toString().trim().length() > 0)
            Number = editText_number.getText().toString().trim();
        else
            Number = "-";
        AllColList.addAll(sqLite.getAllGiveSave(FromDate,ToDate,Number));
        GiveSaveSearchAdapter AllColSearchAdapter = new GiveSaveSearchAdapter(getActivity().getApplicationContext(), R.layout.give_fragment_header, AllColList);
        listStore.setAdapter(AllColSearchAdapter);
        listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Fills the shared lists first, because the header name and bundle below read
                // GiveSaveList.get(0); this needs the lookup to return at least one record.
                GetArrayList(AllColList.get(position).getGIVE_ID());
                GiveFragmentDetail newFragment = new GiveFragmentDetail();
                Bundle args = new Bundle();
                args.putString("GiveHeaderName",sqLite.getGiveColName(GiveSaveList.get(0).getGIVE_HEAD_ID()));
                args.putSerializable("GiveSaveList",GiveSaveList);
                args.putSerializable("GiveSaveHeaderList",GiveSaveHeaderList);
                args.putSerializable("GiveSaveDetailList",GiveSaveDetailList);
                newFragment.setArguments(args);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // add keeps this fragment beneath the detail view, and the back stack entry lets
                // Back remove the detail and return here.
                transaction.add(R.id.frame_container, newFragment, "NewStoreToMain").addToBackStack(null).commit();
            }
        });
    }

    /**
     * Clears all three lists before refilling, so they hold only the record with this ID. Header
     * and detail lists come from the first returned record only.
     */
    private void GetArrayList(String DCol_ID) {
        GiveSaveList.clear();
        GiveSaveHeaderList.clear();
        GiveSaveDetailList.clear();
        GiveSaveList.addAll(sqLite.getOneGiveSave(DCol_ID));
        GiveSaveHeaderList.addAll(GiveSaveList.get(0).getGiveSaveHeader());
        GiveSaveDetailList.addAll(GiveSaveList.get(0).getGiveSaveDetail());
    }

    /**
     * The date text fields and their icon buttons open the same pickers, so either can be tapped.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editText_from_date:
                showPickerFromDate();
                break;
            case R.id.editText_to_date:
                showPickerToDate();
                break;
            case R.id.imageButton_from_date:
                showPickerFromDate();
                break;
            case R.id.imageButton_to_date:
                showPickerToDate();
                break;
            case R.id.btnSearchList:
                AddToList();
                break;
            case R.id.btnAddList:
                addStore();
                break;
        }
    }

    /**
     * Both pickers use the same "datePicker" tag; the dialog's onDateSet writes the chosen date
     * into edtFromDate.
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
     * Opens the product screen over this one with a back stack entry and an empty argument bundle.
     */
    private void addStore() {
        GiveFragmentProduct fp = new GiveFragmentProduct();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fp).addToBackStack(null).commit();
        Bundle args = new Bundle();
        fp.setArguments(args);
    }

    /**
     * Writes the picked date into the static edtToDate; the list is not reloaded until the search
     * button is pressed.
     */
    public static class DatePickerTOFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The dialog always opens on today's date, not the date already in the field.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            dpd.setTitle("กรุณาเลือกวันที่");
            return dpd;
        }

        /**
         * month arrives zero-based, as Calendar.set expects, so it is passed unchanged; the result
         * is formatted as dd/MM/yyyy to match what AddToList splits.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            edtToDate.setText(formattedDate);
        }
    }
    /**
     * Same as the to-date picker but fills edtFromDate, the start of the search range.
     */
    public static class DatePickerFROMFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            dpd.setTitle("กรุณาเลือกวันที่");
            return dpd;
        }

        /**
         * Calendar.getInstance keeps the current time of day, but only the date survives the
         * dd/MM/yyyy format.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            edtFromDate.setText(formattedDate);
        }
    }


}
