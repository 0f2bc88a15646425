/*
 * Runs one store's visit screen for the current sales session. It reads the store ID, store name
 * and completion flag from the fragment arguments and opens the local SQLite database. It then
 * loads this month's route rows, the store details and the not-sale causes into three lists before
 * the views are built. The sale button hands the first loaded store to ShopDetailFragment. The
 * not-sale button opens a dialog whose submit writes a VisitSave row, marks the visit complete,
 * reloads the list and pops the back stack, with statusComplete deciding whether both buttons stay
 * enabled.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.VisitStoreFrequencyAdapter;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.VisitNotSaleCause;
import com.valvitro.fplus.pojo.VisitStoreDetailJoinVisitRoute;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VisitStore extends Fragment{
    private TextView txt_storeID;
    private TextView txt_storeName;
    /**
     * Store ID from the arguments; it is the bind parameter of both store queries and the store
     * column written to VisitSave.
     */
    private String getStoreID;
    /**
     * Taken from SessionManager and written as the last bound value of every VisitSave row.
     */
    private String saleCode;
    private String getstoreName;
    private ListView listView_visitStore;
    private Button btn_visitSale;
    private Button btn_visitNotSale;
    private Spinner spin_cause;
    private EditText edit_other;
    private Button btn_visit_dialog_submit;
    /**
     * Only the exact text "yes" disables both buttons; it must be non-null because
     * checkCompleteEnable calls equals on it.
     */
    private String statusComplete;
    /**
     * A new dialog is built on every not-sale click, so edit_other, spin_cause and
     * btn_visit_dialog_submit always point into the latest dialog.
     */
    private Dialog customDialog;


    private List<VisitStoreDetailJoinVisitRoute> visitStoreFrequencyList = new ArrayList();
    /**
     * The sale button passes element 0, so it needs at least one row returned by
     * queryVisitStoreDetail.
     */
    private List<Store> storeList = new ArrayList();
    private List<VisitNotSaleCause> causeList = new ArrayList();

    private Context applicationContext;

    /**
     * Attached to the dialog's free-text field; only afterTextChanged acts, keeping submit
     * disabled while the special cause entry is selected and the field is empty.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the spinner and submit fields, which are assigned when the dialog is built,
            // before this watcher can fire.
            if(spin_cause.getSelectedItem().toString().equals("อื่นๆ") && edit_other.length() == 0){
                btn_visit_dialog_submit.setEnabled(false);
            }else btn_visit_dialog_submit.setEnabled(true);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {      }

    };
    SQLiteDatabaseHandler sqlite;
    /**
     * Opened in onCreateView; every query helper and the insert use this handle, so none may run
     * before it is set.
     */
    SQLiteDatabase db=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.visit_store, container , false);
        applicationContext = getActivity().getApplicationContext();


        Activity activity = getActivity();
        // CREATE_IF_NECESSARY creates the database file if it does not exist yet; later calls
        // reuse the same named file.
        db = activity.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        // The arguments bundle must be present and supply all three keys; a missing statusComplete
        // breaks checkCompleteEnable.
        Bundle getBundle = this.getArguments();
        getStoreID = getBundle.getString("getStoreID");
        getstoreName = getBundle.getString("getStoreName");
        statusComplete = getBundle.getString("statusComplete");

        // The three queries fill the lists before the views exist, so addToListView and the sale
        // button find data already loaded.
        queryAllVisitStoreDetailByRoute();
        queryVisitStoreDetail();
        queryAllCause();

        txt_storeID = (TextView) rootView.findViewById(R.id.txt_storeID);
        txt_storeName = (TextView) rootView.findViewById(R.id.txt_storeName);
        listView_visitStore = (ListView) rootView.findViewById(R.id.listView_visitStore);
        btn_visitSale = (Button) rootView.findViewById(R.id.btn_visitSale);
        btn_visitNotSale = (Button) rootView.findViewById(R.id.btn_visitNotSale);

        txt_storeID.setText("รหัสร้านค้า   " + getStoreID);
        txt_storeName.setText("ชื่อร้านค้า    " + getstoreName);

        // Must run after the buttons are looked up, since it enables or disables them.
        checkCompleteEnable();
        addToListView();


        btn_visitSale.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ShopDetailFragment fragment = new ShopDetailFragment();

            Bundle bundle = new Bundle();
            // Passes the store row as a Serializable, with fixed strings telling
            // ShopDetailFragment the customer type and that it came from this page.
            bundle.putSerializable("SelectedStore", storeList.get(0));
            bundle.putString("CustomerType", "CoOrCredit");
            bundle.putString("FromPage", "Visit");
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
            }
        });

        btn_visitNotSale.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.visit_not_selling_dialog);
                customDialog.setTitle("ระบุสาเหตุที่ร้านค้าไม่ซื้อ");


                edit_other = (EditText) customDialog.findViewById(R.id.edit_other);
                edit_other.addTextChangedListener(myTextWatcher);

                btn_visit_dialog_submit = (Button) customDialog.findViewById(R.id.btn_visit_dialog_submit);
                btn_visit_dialog_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // One instant formatted two ways: a US-locale 12-hour text stored as the
                        // visit date, and a 24-hour text for SQLite; at 15:05:09 the first gives
                        // 03:05:09 PM and the second 15:05:09.
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a" ,Locale.US);
                        String visitDate = format.format(calendar.getTime());
                        SimpleDateFormat insertSQLiteDatetime  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        String cause;
                        // The special entry stores a fixed prefix followed by the typed text; any
                        // other entry stores the spinner text as is.
                        if(spin_cause.getSelectedItem().toString().equals("อื่นๆ")) {
                            cause = "ร้านค้าไม่ซื้อเพราะ " + edit_other.getText().toString();
                        }
                        else{
                            cause = spin_cause.getSelectedItem().toString();
                        }

                        // insert on VisitSave table
                        insertVisitSave(visitDate, getStoreID, "-", cause, insertSQLiteDatetime.format(calendar.getTime()), saleCode);
                        // After the insert the dialog closes, the flag becomes "yes" so both
                        // buttons disable, the list reloads from the database, and then the back
                        // stack is popped to leave this screen.
                        customDialog.dismiss();
                        statusComplete = "yes";
                        checkCompleteEnable();
                        visitStoreFrequencyList.clear();
                        queryAllVisitStoreDetailByRoute();
                        addToListView();
                        Toast.makeText(getActivity() , "ทำการเยี่ยม เสร็จสิ้น", Toast.LENGTH_LONG).show();
                        getActivity().getFragmentManager().popBackStack();

                    }
                });

                // show causes for select
                List<String> causeList_String = new ArrayList();
                // This prompt sits at index 0, so each spinner position is one higher than its
                // index in causeList.
                causeList_String.add("-----กรุณาเลือก-----");
                for (int i = 0; i <= causeList.size() - 1; i++) {
                    causeList_String.add(causeList.get(i).getCause_detail());
                }

                ArrayAdapter<String> adapter= new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, causeList_String);
                spin_cause = (Spinner) customDialog.findViewById(R.id.spin_cause);
                spin_cause.setAdapter(adapter);

                // Enables the free-text field only for the special entry, and enables submit only
                // when neither the prompt is selected nor the special entry is selected with empty
                // text.
                spin_cause.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // เช็คค่า ใน spinner
                        if(spin_cause.getSelectedItem().toString().equals("อื่นๆ")) {
                            edit_other.setEnabled(true);
                        } else{
                            edit_other.setEnabled(false);
                        }

                        if((spin_cause.getSelectedItem().toString().equals("อื่นๆ") && edit_other.length() == 0) || spin_cause.getSelectedItem().toString().equals("-----กรุณาเลือก-----")){
                            btn_visit_dialog_submit.setEnabled(false);
                        }else btn_visit_dialog_submit.setEnabled(true);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


                // close the dialog
                Button close = (Button) customDialog.findViewById(R.id.btn_visit_dialog_close);
                // Closing dismisses the dialog without writing anything or changing
                // statusComplete.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                customDialog.show();

            }
        });
        return rootView;
    }

    /**
     * Both buttons always share one state, chosen by statusComplete alone.
     */
    private void checkCompleteEnable(){
        if(statusComplete.equals("yes")){
            btn_visitSale.setEnabled(false);
            btn_visitNotSale.setEnabled(false);
        }else{
            btn_visitSale.setEnabled(true);
            btn_visitNotSale.setEnabled(true);
        }
    }
    /**
     * Builds a fresh adapter over the shared list on each call, so a reload shows whatever the
     * last query left in visitStoreFrequencyList.
     */
    private void addToListView() {
        VisitStoreFrequencyAdapter adapter = new VisitStoreFrequencyAdapter(getActivity().getApplicationContext(),
                R.layout.visit_store_row, visitStoreFrequencyList);
        listView_visitStore.setAdapter(adapter);
        listView_visitStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    /*按照new Date年月找 visitStoreDetail */
    private void queryAllVisitStoreDetailByRoute() {
        SQLiteCursor cursor;
        // Cleared first so a reload does not append to the earlier result.
        visitStoreFrequencyList.clear();

        Calendar calendar = Calendar.getInstance();
        // For the third month the text is "03" and the year, which the query turns into the bounds
        // year-03-01 and year-03-31, compared as text against SQLiteDateForm.
        SimpleDateFormat format = new SimpleDateFormat("MM yyyy");
        String getDate = format.format(calendar.getTime());
        String[] split_getDate = getDate.split(" ");

        // NATURAL JOIN matches VisitRoute and VisitStoreDetail on every column name they share.
        cursor = (SQLiteCursor) db.rawQuery("SELECT r.dateVisit, r.frequency, d.StoreID, r.SQLiteDateForm" +
                                            " FROM VisitRoute r NATURAL JOIN VisitStoreDetail d" +
                                            " WHERE d.StoreID = ? AND SQLiteDateForm" +
                                            " BETWEEN '" + split_getDate[1] + "-" + split_getDate[0] + "-01'" + " AND '" + split_getDate[1] + "-" + split_getDate[0] + "-31'", new String[]{getStoreID});

        // With no row for this store in the month, the list stays empty.
        if (!cursor.moveToFirst()) {
            return;
        }
        // Only the first result row is read; its frequency column is parsed as an int, so "3" runs
        // i from 0 to 2 and adds the object three times, zero adds nothing, and non-numeric text
        // throws NumberFormatException.
        VisitStoreDetailJoinVisitRoute visitStore = new VisitStoreDetailJoinVisitRoute();
        // one list row per visit of the month's frequency
        for (int i = 0; i <= Integer.parseInt(cursor.getString(1)) - 1; i++) {
            visitStore.setVisit_date(cursor.getString(0));
            visitStore.setFrequency(cursor.getString(1));
            visitStore.setStore_id(cursor.getString(2));
            visitStore.setSqliteDateForm(cursor.getString(3));
            visitStoreFrequencyList.add(visitStore);
        }
    }

    /**
     * Fills storeList with every VisitStoreDetail row for the store ID, mapping columns by
     * position.
     */
    private void queryVisitStoreDetail() {
        SQLiteCursor cursor;
        storeList.clear();
        cursor = (SQLiteCursor) db.rawQuery("SELECT StoreID, StoreName, StoreAddress" +
                                            " FROM VisitStoreDetail" +
                                            " WHERE StoreID = ?", new String[]{getStoreID});
        if (cursor.moveToFirst()) {
            do {
                Store store = new Store();
                store.setStoreID(cursor.getString(0));
                store.setStoreName(cursor.getString(1));
                store.setStoreAddress(cursor.getString(2));

                storeList.add(store);
            } while (cursor.moveToNext());
        }
    }

    /**
     * SELECT * is read by position, so column 0 must be the cause ID and column 1 its text, which
     * becomes the spinner entry.
     */
    private void queryAllCause() {
        SQLiteCursor cursor;
        causeList.clear();
        cursor = (SQLiteCursor) db.rawQuery("SELECT * FROM " + "VisitNotSaleCause", null);
        if (cursor.moveToFirst()) {
            do {
                VisitNotSaleCause notSaleCause = new VisitNotSaleCause();
                notSaleCause.setCause_id(cursor.getString(0));
                notSaleCause.setCause_detail(cursor.getString(1));

                causeList.add(notSaleCause);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Binds six values and fixes the seventh column to 'No'; the caller passes "-" as storeName,
     * and the date strings arrive already formatted.
     */
    private void insertVisitSave(String visitDate, String storeID, String storeName, String cause, String sqliteForm, String saleCode) {
        SQLiteCursor cursor = null;
        // the insert runs when the cursor is moved
        cursor = (SQLiteCursor) db.rawQuery("INSERT INTO VisitSave VALUES (?, ?, ?, ?, ?, ?, 'No')", new String[]{visitDate, storeID, storeName, cause, sqliteForm, saleCode});
        cursor.moveToFirst();
    }
}
