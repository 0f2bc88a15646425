/*
 * Lists saved collection records from a local SQLite database and opens a detail screen for the
 * one tapped. Records are filtered by an inclusive date range, by optional substrings of the ID
 * and store name, and records with status CANCEL are left out. onCreateView sets a Thai locale,
 * opens the database, binds the views, fills the dates from the first of the current month to
 * today, and runs the first search. The date pickers write into the two static date fields, and
 * the next search reads them. Tapping a row fills the two shared item lists through GetValues,
 * then hands them and the record's fields to CollectDetail.
 */
package com.valvitro.fplus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.CollectProductStoreAdapter;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CollectSearch extends Fragment implements View.OnClickListener{

    private SQLiteDatabaseHandler sqLite;
    private Context applicationContext;

    //SQLite
    private SQLiteDatabase db = null;

    /**
     * Static so that the static nested date picker dialogs can write into them; they point at the
     * views of the most recently created instance.
     */
    private static EditText edtFromDate;
    private static EditText edtToDate;
    private ImageButton btnFromDate, btnToDate;
    private Button btnSearchList, btnAddList;
    private EditText txt_number,txt_storename,editText_number,editText_store_name;
    private TextView txt_store;
    private ListView listStore;
    private Dialog customDialog = null;
    private HashMap<String, String> userDetails;
    private SessionManager session;

    private Locale localeForDisplayThaiMonth;

    /**
     * Shared between GetValues, which clears and refills them, and the item-click handler, which
     * puts them into the CollectDetail arguments.
     */
    private ArrayList<CollectGetValues> orderGetList = new ArrayList<CollectGetValues>();
    private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<CollectChangeValues>();

    /**
     * Assigned only by GetDetailData from the Stores table.
     */
    private String StoreAddress,StoreTel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Language
        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
        // The Thai locale becomes the JVM default, so the date formatters below, which take no
        // locale, use it too.
        localeForDisplayThaiMonth = new Locale("th", "TH");
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;

        //SQLite
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        // Must run after Locale.setDefault so that the database collation gets the Thai locale.
        db.setLocale(Locale.getDefault());

        // Pushes the Thai locale into the base context resources, so later resource lookups
        // resolve Thai strings.
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());

        applicationContext = getActivity().getApplicationContext();
        sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);

        View rootView = inflater.inflate(R.layout.change_product_store, container, false);

        //Service
        (new ALL_HandChecking(getActivity())).getService(null);

        //Find View
        edtFromDate         = (EditText) rootView.findViewById(R.id.editText_from_date);
        edtToDate           = (EditText) rootView.findViewById(R.id.editText_to_date);
        btnFromDate         = (ImageButton) rootView.findViewById(R.id.imageButton_from_date);
        btnToDate           = (ImageButton) rootView.findViewById(R.id.imageButton_to_date);
        btnSearchList       = (Button) rootView.findViewById(R.id.btnSearchList);
        btnAddList          = (Button) rootView.findViewById(R.id.btnAddList);
        listStore           = (ListView) rootView.findViewById(R.id.listStore);
        editText_number     = (EditText) rootView.findViewById(R.id.editText_number);
        editText_store_name = (EditText) rootView.findViewById(R.id.editText_store_name);
        txt_store           = (TextView) rootView.findViewById(R.id.txt_store);

        //Date
        Calendar c = Calendar.getInstance();
        // AddToList splits this dd/MM/yyyy text on "/" and reads index 2 as the year, so both date
        // fields must keep this form.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        edtToDate.setText(formattedDate);
        // Moves the same calendar to day 1 of the current month. If today is the 17th, To shows
        // today and From shows the 1st of the same month and year.
        c.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        formattedDate = df.format(c.getTime());
        edtFromDate.setText(formattedDate);

        //Listener
        edtFromDate.setOnClickListener(this);
        // The text fields and the image buttons share onClick, which opens the matching picker by
        // view id.
        edtToDate.setOnClickListener(this);
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        btnSearchList.setOnClickListener(this);
        btnAddList.setOnClickListener(this);

        // Runs only after both date fields are filled, because AddToList indexes the split date
        // parts and would throw on empty text.
        AddToList();

        return rootView;
    }

    /**
     * Builds and runs the filtered query, loads each row into a CollectSave, replaces the list
     * adapter, and registers a click handler bound to this result list. Each search press starts
     * this over.
     */
    private void AddToList(){

        // A fresh list per call, final so that the click handler below captures exactly the rows
        // shown by this adapter.
        final ArrayList<CollectSave> AllColList = new ArrayList<CollectSave>();
        AllColList.clear();

        String[] splitFrom = edtFromDate.getText().toString().split("/");
        String[] splitTo = edtToDate.getText().toString().split("/");
        // Turns day/month/year into year-month-day text with whole-day times. D/M/Y becomes Y-M-D
        // 00:00:00 and Y-M-D 23:59:59, so both end days are included when compared as strings.
        String fromDate = splitFrom[2]+"-"+splitFrom[1]+"-"+splitFrom[0]+" 00:00:00";
        String toDate = splitTo[2]+"-"+splitTo[1]+"-"+splitTo[0]+" 23:59:59";

        // Under SQL rules, a NULL Col_Status makes this test unknown, so such rows are excluded as
        // well as CANCEL ones.
        String selectQuery = "SELECT * FROM CollectSave WHERE Col_Status != 'CANCEL' " ;
        ArrayList<String> selectionArgs = new ArrayList<String>();

        // An empty field adds no condition. Text such as 12 becomes the bound pattern %12%, which
        // matches any ID containing it.
        if(editText_number.getText().toString().length() > 0){

            selectQuery += " AND Col_ID LIKE ? ";
            selectionArgs.add("%"+editText_number.getText().toString()+"%");

        }

        if(editText_store_name.getText().toString().length() > 0){

            selectQuery += " AND Col_StoreName LIKE ? ";
            selectionArgs.add("%"+editText_store_name.getText().toString()+"%");

        }

        // BETWEEN includes both bounds. The comparison is textual, so it orders correctly only if
        // SQLiteDateForm is stored as year-month-day text.
        selectQuery += " AND SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"' ORDER BY SQLiteDateForm DESC" ;

        // The argument array follows the order in which the placeholders were appended, ID first
        // and then store name, and it may be empty.
        SQLiteCursor c = (SQLiteCursor) db.rawQuery(selectQuery, selectionArgs.toArray(new String[selectionArgs.size()]));

        // An empty result skips the loop and leaves the list empty, so the adapter shows no rows.
        if (c.moveToFirst()) {
            do {
                CollectSave cg = new CollectSave();
                // The indexes 0 to 8 rely on the column order of the CollectSave table, because
                // the query selects all columns.
                cg.setCol_ID(c.getString(0));
                cg.setCol_Date(c.getString(1));
                cg.setCol_StoreID(c.getString(2));
                cg.setCol_StoreName(c.getString(3));
                cg.setCol_StoreAddress(c.getString(4));
                cg.setCol_StoreTel(c.getString(5));
                cg.setCol_Remark(c.getString(6));
                cg.setCol_Status(c.getString(7));
                cg.setSQLiteDateForm(c.getString(8));

                AllColList.add(cg);
            } while (c.moveToNext());
        }
        c.close();

        // A new adapter is set on every search, which replaces the previous results.
        CollectProductStoreAdapter adp = new CollectProductStoreAdapter(getActivity().getApplicationContext(), R.layout.give_product_store_row, AllColList);
        listStore.setAdapter(adp);

        // The listener is replaced on every search, so a position always indexes the list that the
        // current adapter shows.
        listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Must run before the arguments are built so that the shared lists hold this
                // record's items when they are put into the Bundle.
                GetValues(AllColList.get(position).getCol_ID());

                Log.e("echo","1 ColDetail :"+StoreAddress+" Size:"+String.valueOf(orderGetList.size())+"/"+String.valueOf(orderChangeList.size()));

                //Open Fragment
                Fragment fragment = new CollectDetail();
                // Carries the tapped record's fields under fixed keys, together with its item
                // lists and a CheckPoiter value of CollectSearch.
                Bundle args = new Bundle();
                args.putString("StoreID", AllColList.get(position).getCol_StoreID());
                args.putString("StoreName", AllColList.get(position).getCol_StoreName());
                args.putString("StoreTel", AllColList.get(position).getCol_StoreTel());
                args.putString("StoreAddress", AllColList.get(position).getCol_StoreAddress());
                args.putString("StoreRemark", AllColList.get(position).getCol_Remark());
                args.putSerializable("orderGetList", orderGetList);
                args.putSerializable("orderChangeList", orderChangeList);
                args.putString("Col_Date", AllColList.get(position).getCol_Date());
                args.putString("Col_ID", AllColList.get(position).getCol_ID());
                args.putString("Col_SQLiteDate", AllColList.get(position).getSQLiteDateForm());
                args.putString("CheckPoiter","CollectSearch");
                args.putString("Status",AllColList.get(position).getCol_Status());

                fragment.setArguments(args);

                FragmentManager fragmentManager = getFragmentManager();
                // Being added to the back stack, Back returns to this search screen.
                fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();

                Log.e("echo","2 ColDetail :"+StoreAddress+" Size:"+String.valueOf(orderGetList.size())+"/"+String.valueOf(orderChangeList.size()));
            }
        });

    }

    /**
     * Loads one record's item lines in two passes. GetIn lines from CollectSaveDetail are joined
     * to CollectGetValues, and ChangeOut lines are joined to CollectChangeValues on the item code.
     * DISTINCT drops identical joined rows.
     */
    private void GetValues(String ColId){

        // Clearing first stops a previous tap's items from building up in the shared lists.
        orderGetList.clear();
        orderChangeList.clear();

        //Get Values
        String selectQuery = "SELECT DISTINCT "
                +" a.ItemCodeID AS Col_GetNo, "
                +" a.ItemName AS Col_GetName, "
                +" b.Col_GetGroup AS Col_GetGroup, "
                +" a.Value AS Col_GetValue, "
                +" b.Col_GetIsOpen AS Col_GetIsOpen, "
                +" a.QTY AS GetQty "
                +"FROM CollectSaveDetail a "
                +"INNER JOIN CollectGetValues b ON a.ItemCodeID = b.Col_GetNo "
                +"WHERE a.Type = 'GetIn' AND a.Col_ID = ?" ;
        SQLiteCursor c = (SQLiteCursor) db.rawQuery(selectQuery, new String[]{String.valueOf(ColId)});

        c.moveToFirst();
        if (c.moveToFirst()) {
            do {
                CollectGetValues cg = new CollectGetValues();
                // The getString indexes follow the aliased SELECT order, from Col_GetNo at 0 to
                // GetQty at 5.
                cg.setCol_GetNo(c.getString(0));
                cg.setCol_GetName(c.getString(1));
                cg.setCol_GetGroup(c.getString(2));
                cg.setCol_GetValue(c.getString(3));
                cg.setCol_GetIsOpen(c.getString(4));
                cg.setGetQty(c.getString(5));

                orderGetList.add(cg);
            } while (c.moveToNext());
        }
        c.close();

        //Change Values
        String selectQuery2 = "SELECT DISTINCT "
                +" b.Col_ChangeNo AS Col_ChangeNo, "
                +" a.ItemCodeID AS Col_ChangeItemCodeID, "
                +" a.ItemName AS Col_ChangeName, "
                +" b.Col_ChangeGroup AS Col_ChangeGroup, "
                +" b.Col_ChangeQty AS Col_ChangeQty, "
                +" b.Col_ChangeUnit AS Col_ChangeUnit, "
                +" a.Value AS Col_ChangeValue, "
                +" a.QTY AS getChangeQty "
                +" FROM CollectSaveDetail a "
                +"INNER JOIN CollectChangeValues b ON a.ItemCodeID = b.Col_ChangeItemCodeID "
                +"WHERE a.Type = 'ChangeOut' AND a.Col_ID = ?";
        SQLiteCursor c2 = (SQLiteCursor) db.rawQuery(selectQuery2, new String[]{String.valueOf(ColId)});

        c2.moveToFirst();

        if (c2.moveToFirst()) {
            do {
                CollectChangeValues cc = new CollectChangeValues();
                // The getString indexes follow the aliased SELECT order, from Col_ChangeNo at 0 to
                // getChangeQty at 7.
                cc.setCol_ChangeNo(c2.getString(0));
                cc.setCol_ChangeItemCodeID(c2.getString(1));
                cc.setCol_ChangeName(c2.getString(2));
                cc.setCol_ChangeGroup(c2.getString(3));
                cc.setCol_ChangeQty(c2.getString(4));
                cc.setCol_ChangeUnit(c2.getString(5));
                cc.setCol_ChangeValue(c2.getString(6));
                cc.setGetChangeQty(c2.getString(7));

                orderChangeList.add(cc);
            } while (c2.moveToNext());
        }
        c2.close();


    }


    private void GetDetailData(String StoreID){

        String selectQuery = "SELECT StoreTel, StoreAddress FROM Stores WHERE StoreID = ? ";
        SQLiteCursor c = (SQLiteCursor) db.rawQuery(selectQuery, new String[]{String.valueOf(StoreID)});
        c.moveToFirst();

        StoreTel = c.getString(0);
        StoreAddress = c.getString(1);

    }


    @Override
    public void onClick(View v) {
        // Each text field and its image button open the same picker. Search reruns the query with
        // the current field values, and Add moves to the collection entry screen.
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
            default:
                break;
        }
    }


    private void showPickerFromDate() {
        DialogFragment fragment = new DatePickerFROMFragment();
        fragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * A static nested DialogFragment that does not depend on its outer fragment, so it reaches the
     * from-date field through the static reference.
     */
    public static class DatePickerFROMFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker always opens on today, whatever date the field holds.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The fragment itself receives onDateSet.
            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
            datePicker.setTitle("กรุณาเลือกวันที่");
            return datePicker;
        }

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            Calendar cal = Calendar.getInstance();
            // The picker's month is zero-based like Calendar's, so it passes through unchanged.
            cal.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = dateFormat.format(cal.getTime());

            // Changing the date does not search; the new range takes effect on the next Search
            // press.
            edtFromDate.setText(formattedDate);
        }
    }


    private void showPickerToDate() {
        DialogFragment fragment = new DatePickerTOFragment();
        fragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Mirrors the from-date picker but writes into the to-date field.
     */
    public static class DatePickerTOFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
            datePicker.setTitle("กรุณาเลือกวันที่");
            return datePicker;
        }

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            Calendar cal = Calendar.getInstance();
            // AddToList later gives this date the time 23:59:59.
            cal.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = dateFormat.format(cal.getTime());

            edtToDate.setText(formattedDate);

        }
    }

    /**
     * Opens CollectMain with an empty argument Bundle and puts this screen on the back stack.
     */
    private void addStore() {
        Fragment fragment = new CollectMain();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();

    }

}
