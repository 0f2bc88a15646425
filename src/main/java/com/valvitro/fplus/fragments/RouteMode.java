/*
 * Shows the sales rep's route plan for the current month and lets a store search narrow what the
 * route list is given. onCreateView opens the local database and switches the default locale to
 * Thai. It fills visitRouteList through Query, builds the header text and wires a search dialog
 * that looks stores up through SQLiteDatabaseHandler. ShowList binds the adapter and sends the
 * tapped route's fields, the sale code and the last picked store ID to a RouteModeStore2 fragment.
 * visitRouteList and getSearchStoreID are the state shared between the list, the dialog and the
 * navigation.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.RouteModeAdapter;
import com.valvitro.fplus.fragments.adapter.SearchStoreAdapter;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RouteMode extends Fragment {
    private Activity activity;
    private Context applicationContext;

    /**
     * Opened in onCreateView and read directly by Query, while the SQLiteDatabaseHandler in sqlite
     * serves the store search and the route lookup by store.
     */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private Locale localeForDisplayThaiMonth;
    private String saleCode;
    private String saleArea;
    private String saleZone;
    private String[] cut_sqlForm;
    /**
     * Starts as "-" and becomes the ID of the store last picked in the search dialog, then is
     * forwarded with every route tap.
     */
    private String getSearchStoreID = "-";

    private TextView txt_mount;
    private TextView txt_area;
    private Button btn_store_search;
    private Dialog customDialog;
    private ListView listview_route;
    /**
     * Always empty when first passed to ShowList; a search replaces it with the routes returned
     * for the picked store.
     */
    private ArrayList<String> route = new ArrayList<String>();

    private List<VisitStoreDetail> visitStoreDetailList = new ArrayList<VisitStoreDetail>();
    /**
     * Filled by Query; its indices must match the list view positions, because the item click
     * reads entries by position.
     */
    private List<com.valvitro.fplus.pojo.RouteMode> visitRouteList = new ArrayList<com.valvitro.fplus.pojo.RouteMode>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.visit_main, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        // The database locale is set from Locale.getDefault() before the Thai default is applied
        // below, so the first view gets the previous default and later views get Thai.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Switch the default locale to Thai so month names are shown in Thai.
        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
        localeForDisplayThaiMonth = new Locale("th", "TH");
        // Locale.setDefault is process-wide, so every later default-locale formatting in the app,
        // including other fragments, uses Thai from here on.
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;

        activity = getActivity();
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        saleArea = SessionManager.getInstance(applicationContext).getAreaCode();

        Calendar mcurrentTime = Calendar.getInstance();

        // The pattern has no explicit locale, so it uses the Thai default set just above and
        // yields a Thai month name followed by the year.
        String thaiMonth = new SimpleDateFormat("MMMM yyyy").format(mcurrentTime.getTime());
        // The header below needs exactly two parts, the month name and the year, split on the
        // single space.
        String[] thaiMonth_cut = thaiMonth.split(" ");

        cut_sqlForm = new SimpleDateFormat("MM yyyy").format(mcurrentTime.getTime()).split(" ");

        listview_route  = (ListView)view.findViewById(R.id.listview_route);

        // Query must run before ShowList because the adapter and the click handler read
        // visitRouteList.
        Query();
        route.clear();
        ShowList(route);

        // The year part is parsed as an int and raised by 543, so 2024 is shown as 2567.
        txt_mount       = (TextView) view.findViewById(R.id.txt_mount);
        // Buddhist era year.
        txt_mount.setText(thaiMonth_cut[0] + " " + String.valueOf(Integer.parseInt(thaiMonth_cut[1]) + 543));

        txt_area        = (TextView) view.findViewById(R.id.txt_area);
        txt_area.setText("เขต " + saleArea);

        btn_store_search = (Button)view.findViewById(R.id.btn_store_search);
        btn_store_search.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom Dialog
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.search_store_dialog);
                customDialog.setTitle("ค้นหาร้านค้า");

                final EditText edt_Dialog_CusCode = (EditText) customDialog.findViewById(R.id.edt_Dialog_CusCode);
                final EditText edt_Dialog_CusName = (EditText) customDialog.findViewById(R.id.edt_Dialog_CusName);
                Button btn_Dialog_Search = (Button) customDialog.findViewById(R.id.btn_Dialog_Search);
                final ListView listview_Dialog_CusList = (ListView)customDialog.findViewById(R.id.listview_Dialog_CusList);

                // One-element final arrays let the nested click listener assign these values.
                final String[] CusCode = new String[1];
                final String[] CusName = new String[1];
                final ArrayList<Store> CusList = new ArrayList<Store>();

                btn_Dialog_Search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggle the soft keyboard after search.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                        // An empty field is sent to SearchCustomer as "-" rather than as an empty
                        // string.
                        if (edt_Dialog_CusCode.length() == 0) {
                            CusCode[0] = "-";
                        } else {
                            CusCode[0] = edt_Dialog_CusCode.getText().toString();
                        }

                        if (edt_Dialog_CusName.length() == 0) {
                            CusName[0] = "-";
                        } else {
                            CusName[0] = edt_Dialog_CusName.getText().toString();
                        }

                        // Cleared first so that each search replaces the previous results instead
                        // of appending to them.
                        CusList.clear();
                        CusList.addAll(sqlite.SearchCustomer(CusCode[0], CusName[0]));
                        if (CusList.size() == 0) { // If no store found.
                            Toast.makeText(getActivity(), "ไม่พบร้านค้า...", Toast.LENGTH_LONG).show();
                        } else {
                            // Found store.
                            SearchStoreAdapter store = new SearchStoreAdapter(getActivity().getApplicationContext(), R.layout.search_store_dialog_row, CusList);
                            listview_Dialog_CusList.setAdapter(store);
                            // A tap rebuilds the main list with the picked store's routes, records
                            // that store's ID and closes the dialog.
                            listview_Dialog_CusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                    ShowList(sqlite.getAllRouteByStoreID(CusList.get(position).getStoreID()));
                                    // Set after ShowList, but the route click listener reads the
                                    // field only when tapped, so it still forwards this new ID.
                                    getSearchStoreID = CusList.get(position).getStoreID();

                                    customDialog.dismiss();
                                }
                            });
                        }
                    }
                });
                customDialog.show();
            }
        });


        return view;
    }

    /**
     * Builds a new adapter from visitRouteList and the given route list on every call, replacing
     * any earlier adapter and listener.
     */
    private void ShowList(ArrayList<String> route) {
        RouteModeAdapter visit = new RouteModeAdapter(getActivity().getApplicationContext(), R.layout.visit_main_header, visitRouteList, route);
        listview_route.setAdapter(visit);
        listview_route.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                Fragment RouteModeStore = new RouteModeStore2();

                Bundle bundle = new Bundle();
                // The raw list position is passed along with the route fields, so it depends on
                // the repeated row order that Query builds.
                bundle.putInt("getPosition", position);
                bundle.putString("getRouteSet", visitRouteList.get(position).getRouteSet());
                bundle.putString("getRouteName", visitRouteList.get(position).getRouteName());
                bundle.putString("getSEQ", visitRouteList.get(position).getSEQ());
                bundle.putString("getAREA", visitRouteList.get(position).getAREA());
                bundle.putString("getStoreSet", visitRouteList.get(position).getStoreSet());
                bundle.putString("getSaleCode", saleCode);
                bundle.putString("getSearchStoreID", getSearchStoreID);
                RouteModeStore.setArguments(bundle);

                // Adding to the back stack lets Back return to this route list.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, RouteModeStore).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Rebuilds visitRouteList from scratch: for each RouteSet row it runs the RouteDetail query
     * for that set as many times as the row's second column says.
     */
    private void Query() {

        visitRouteList.clear();
        String query_RotueSet = "SELECT * FROM RouteSet";
        SQLiteCursor cursor_RotueSet = (SQLiteCursor) db.rawQuery(query_RotueSet, null);

        cursor_RotueSet.moveToFirst();
        if (cursor_RotueSet.moveToFirst()) {
            do {
                // Add the route details once per count in the RouteSet's second column.
                for (int i = 1; i <= cursor_RotueSet.getInt(1); i++) {
                    // Casting SEQ to a number orders the entries as 1, 2, ..., 9, 10 rather than
                    // the text order 1, 10, 2.
                    String query_RouteDetail = "SELECT * FROM RouteDetail WHERE RouteSet = ? ORDER BY CAST(SEQ as decimal)";
                    SQLiteCursor cursor_RotueDetail = (SQLiteCursor) db.rawQuery(query_RouteDetail, new String[]{String.valueOf(cursor_RotueSet.getString(0))});
                    cursor_RotueDetail.moveToFirst();
                    if (cursor_RotueDetail.moveToFirst()) {
                        do {
                            com.valvitro.fplus.pojo.RouteMode visitRouteDetail = new com.valvitro.fplus.pojo.RouteMode();
                            visitRouteDetail.setRouteSet(cursor_RotueDetail.getString(0));
                            visitRouteDetail.setRouteName(cursor_RotueDetail.getString(1));
                            visitRouteDetail.setSEQ(cursor_RotueDetail.getString(2));
                            visitRouteDetail.setAREA(cursor_RotueDetail.getString(3));
                            visitRouteDetail.setStoreSet(cursor_RotueDetail.getString(4));
                            visitRouteList.add(visitRouteDetail);
                        } while (cursor_RotueDetail.moveToNext());
                    }
                    // Each inner cursor is closed before the next repetition opens a new one.
                    cursor_RotueDetail.close();
                }
            }
            while (cursor_RotueSet.moveToNext());
        }
    }
}
