/*
 * Lets a user filter the temporary store records kept in the local SQLite database by store ID,
 * name and mobile number, then open one record in a detail screen. onCreateView opens the
 * database, binds the search fields and list, and runs the query once straight away and again on
 * each Search click. ShowListView builds a LIKE query from whichever fields are non-empty, maps
 * each row into a StoreTemp and installs a fresh adapter and row-click listener. Tapping a row
 * copies that record's fields into a Bundle and swaps a StoreTempDetail fragment into the frame
 * container, keeping this search on the back stack.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.StoreTempAdapter;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class StoreTempSearch extends Fragment{

    private View rootView;

    private Activity activity;
    private Context applicationContext;

    private SQLiteDatabaseHandler sqlite;
    /**
     * Opened in onCreateView and used by every ShowListView call, so a search can only run after
     * the view has been created.
     */
    SQLiteDatabase db = null;

    private HashMap<String, String> userDetails;
    private SessionManager sessionManager;
    private String salecode;

    private EditText edt_StoreID;
    private EditText edt_StoreName;
    private EditText edt_Mobile;
    private ListView listView_StoreTemp;
    /**
     * Rebuilt on every search; the row-click listener indexes into it by position, which stays in
     * step with the adapter because both are set in the same ShowListView call.
     */
    private ArrayList<StoreTemp> storeTempList;
    private Button btn_Search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Configuration config = this.getActivity().getBaseContext().getResources().getConfiguration();
        activity = this.getActivity();
        applicationContext = activity.getApplicationContext();

        // Open the local SQLite database
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Sets the database's user version to 1 and uses the device's default locale for localized
        // collation.
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sessionManager = SessionManager.getInstance(applicationContext);

        salecode = SessionManager.getInstance(applicationContext).getSaleCode();

        rootView = inflater.inflate(R.layout.store_temp_search, container, false);

        edt_StoreID = (EditText) rootView.findViewById(R.id.edt_StoreID);
        edt_StoreName = (EditText) rootView.findViewById(R.id.edt_StoreName);
        edt_Mobile = (EditText) rootView.findViewById(R.id.edt_Mobile);
        listView_StoreTemp = (ListView) rootView.findViewById(R.id.listView_StoreTemp);
        btn_Search = (Button) rootView.findViewById(R.id.btn_Search);

        // With every field empty on first display, no filters are added, so the list shows all
        // rows whose SaleCode is not null.
        ShowListView();

        btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListView();
            }
        });
        return rootView;
    }

    private void ShowListView() {
        storeTempList = new ArrayList<StoreTemp>();
        // The fixed WHERE clause gives each optional filter below a place to append " AND ...".
        // The column order here fixes the indices 0 to 11 read from the cursor further down.
        String sql = "SELECT " + "TempStoreID" + ", " + "StoreAddress" + ", " + "StoreDistrict" + ", "
                + "StoreMobile" + ", " + "StoreName" + ", " + "StorePostcode" + ", "
                + "StoreProvince" + ", " + "StoreTel" + ", " + "StoreTaxID" + ", "
                + "RouteID" + ", " + "ShopType" + ", " + "CustomerName" + "  FROM "
                + "StoreTemp" + "  WHERE " + "SaleCode" + " IS NOT NULL ";

        // search terms are passed as bound arguments
        ArrayList<String> args = new ArrayList<String>();
        // Each non-empty field adds one placeholder and one argument together, so the argument
        // count always matches the number of ? marks. For example, typing 12 here appends "AND
        // TempStoreID LIKE ?" with the argument "%12%", which matches any ID containing 12. When
        // several fields are filled in, all of them must match.
        if (edt_StoreID.length() > 0 ){
            sql = sql + " AND " + "TempStoreID" + " LIKE ?";
            args.add("%" + edt_StoreID.getText().toString() + "%");
        }
        if (edt_StoreName.length() > 0 ){
            sql = sql + " AND " + "StoreName" + " LIKE ?";
            args.add("%" + edt_StoreName.getText().toString() + "%");
        }
        if (edt_Mobile.length() > 0 ){
            sql = sql + " AND " + "StoreMobile" + " LIKE ?";
            args.add("%" + edt_Mobile.getText().toString() + "%");
        }
        // The descending TempStoreID order is the order the adapter shows and the click handler
        // indexes by position.
        sql = sql + " ORDER BY " + "TempStoreID" + " DESC";

        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, args.toArray(new String[0]));
        cursor.moveToFirst();

        // moveToFirst returns false for an empty result, so the loop is skipped and the adapter is
        // given an empty list.
        if (cursor.moveToFirst()) {
            do {
                StoreTemp tempDetail = new StoreTemp();
                tempDetail.setTempStoreID(cursor.getString(0));
                tempDetail.setStoreAddress(cursor.getString(1));
                tempDetail.setStoreDistrict(cursor.getString(2));
                tempDetail.setStoreMobile(cursor.getString(3));
                tempDetail.setStoreName(cursor.getString(4));
                tempDetail.setStorePostcode(cursor.getString(5));
                tempDetail.setStoreProvince(cursor.getString(6));
                tempDetail.setStoreTel(cursor.getString(7));
                tempDetail.setStoreTaxID(cursor.getString(8));
                tempDetail.setRouteID(cursor.getString(9));
                tempDetail.setShopType(cursor.getString(10));
                tempDetail.setCustomerName(cursor.getString(11));
                storeTempList.add(tempDetail);
            } while (cursor.moveToNext());
        }

        // A new adapter on each search replaces the old one, so the list shows only the latest
        // results.
        StoreTempAdapter storeTempAdapter = new StoreTempAdapter(getActivity().getApplicationContext(), R.layout.store_temp_row, storeTempList);
        listView_StoreTemp.setAdapter(storeTempAdapter);
        listView_StoreTemp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                StoreTempDetail storeTempDetail = new StoreTempDetail();
                Bundle bundle = new Bundle();
                // position is the tapped row's index in the adapter, so it selects the matching
                // StoreTemp from storeTempList.
                bundle.putString("StoreID", storeTempList.get(position).getTempStoreID());
                bundle.putString("TaxID", storeTempList.get(position).getStoreTaxID());
                bundle.putString("StoreName", storeTempList.get(position).getStoreName());
                bundle.putString("CusName", storeTempList.get(position).getCustomerName());
                bundle.putString("Tel", storeTempList.get(position).getStoreTel());
                bundle.putString("Mobile", storeTempList.get(position).getStoreMobile());
                bundle.putString("Address", storeTempList.get(position).getStoreAddress());
                bundle.putString("District", storeTempList.get(position).getStoreDistrict());
                bundle.putString("Province", storeTempList.get(position).getStoreProvince());
                bundle.putString("PostCode", storeTempList.get(position).getStorePostcode());
                bundle.putString("Route", storeTempList.get(position).getRouteID());
                bundle.putString("ShopType", storeTempList.get(position).getShopType());
                storeTempDetail.setArguments(bundle);
                // addToBackStack(null) lets the Back button return to this search screen instead
                // of leaving the container.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, storeTempDetail).addToBackStack(null).commit();
            }
        });


    }
}
