/*
 * Shows the current month's planned store visits for the logged-in sales rep and opens the chosen
 * visit's route detail. It switches the default locale to Thai so the month name is Thai, then
 * formats the current month twice: as a display heading with the year shifted by 543, and as month
 * and year parts used to filter VisitRoute rows by their SQLiteDateForm column. queryAllVisitRoute
 * fills the list shown through VisitRouteAdapter, and queryAreaSaleBC looks up the rep's area and
 * zone in SaleBC. Tapping a row passes its date, route and the zone to the VisitRoute fragment.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.VisitRouteAdapter;
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VisitMain extends Fragment {
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private ListView listview_route;
    private Activity activity;
    /**
     * Holds the month at index 0 and the four-digit year at index 1, from the "MM yyyy" pattern;
     * queryAllVisitRoute needs it set first.
     */
    private String[] cut_sqlForm;
    private String saleCode,saleArea,saleZone;
    private TextView txt_area,txt_mount;
    private Context applicationContext;
    private Locale localeForDisplayThaiMonth;
    private List<VisitStoreDetail> visitStoreDetailList = new ArrayList<VisitStoreDetail>();
    private List<com.valvitro.fplus.pojo.VisitRoute> visitRouteList = new ArrayList<com.valvitro.fplus.pojo.VisitRoute>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.visit_main, container, false);
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
        localeForDisplayThaiMonth = new Locale("th", "TH");
        // Changes the process-wide default locale as well as this configuration, so the
        // SimpleDateFormat instances created below, and any created later elsewhere, use Thai.
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        // The sale code from the session is the key for the SaleBC lookup in queryAreaSaleBC.
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        Calendar calendar = Calendar.getInstance();
        String stringForMonth = new SimpleDateFormat("MMMM yyyy").format(calendar.getTime());
        String[] cut_stringForMonth = stringForMonth.split(" ");
        String sqlForm = new SimpleDateFormat("MM yyyy").format(calendar.getTime());
        cut_sqlForm = sqlForm.split(" ");

        // Must follow the cut_sqlForm assignment, since the query builds its date range from it.
        queryAllVisitRoute();
        queryAreaSaleBC();

        txt_mount = (TextView) rootView.findViewById(R.id.txt_mount);
        // show the year in the Thai Buddhist Era
        txt_mount.setText(cut_stringForMonth[0] + " " + String.valueOf(Integer.parseInt(cut_stringForMonth[1]) + 543));
        txt_area = (TextView) rootView.findViewById(R.id.txt_area);
        txt_area.setText("เขต " + saleArea);

        listview_route = (ListView) rootView.findViewById(R.id.listview_route);
        VisitRouteAdapter visitRouteAdapter = new VisitRouteAdapter(getActivity().getApplicationContext(), R.layout.visit_main_header, visitRouteList);
        listview_route.setAdapter(visitRouteAdapter);
        listview_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // This VisitRoute is the fragment class in this package, distinct from the pojo of
                // the same name, which is why the pojo is always written with its full package.
                VisitRoute visitRoute = new VisitRoute();
                Bundle bundle = new Bundle();
                bundle.putString("getDate", visitRouteList.get(position).getVisit_date());
                bundle.putString("getSQLiteDateForm", visitRouteList.get(position).getSqliteDateForm());
                bundle.putString("getRoute", visitRouteList.get(position).getRoute());
                bundle.putString("getRouteName", visitRouteList.get(position).getRoute_name());
                bundle.putString("getZone", saleZone);
                visitRoute.setArguments(bundle);
                // Replacing the container and adding to the back stack lets the back button return
                // to this month list.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, visitRoute).addToBackStack(null).commit();
            }
        });

        return rootView;
    }
    private void queryAllVisitRoute(){

        visitRouteList.clear();
        // Compares date strings, so for month 03 of year Y the range is 'Y-03-01' to 'Y-03-31';
        // the fixed day 31 covers every month because shorter months have no later day strings in
        // that range.
        String sqliteQuery = "SELECT * FROM "+"VisitRoute"+" WHERE "+"SQLiteDateForm"+" BETWEEN '"+cut_sqlForm[1]+"-"+cut_sqlForm[0]+"-01' AND '"+cut_sqlForm[1]+"-"+cut_sqlForm[0]+"-31'";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, null);
        if (cursor.moveToFirst()) {
            do {
                com.valvitro.fplus.pojo.VisitRoute visitRoute = new com.valvitro.fplus.pojo.VisitRoute();
                // Column indexes 0 to 5 follow the table's column order because the query uses
                // SELECT *.
                visitRoute.setArea(cursor.getString(0));
                visitRoute.setRoute(cursor.getString(1));
                visitRoute.setFrequency(cursor.getString(2));
                visitRoute.setVisit_date(cursor.getString(3));
                visitRoute.setRoute_name(cursor.getString(4));
                visitRoute.setSqliteDateForm(cursor.getString(5));
                visitRouteList.add(visitRoute);
            } while (cursor.moveToNext());
        }

        if(visitRouteList.size() == 0){
            Toast.makeText(getActivity(), "ไม่พบรายการเข้าเยี่ยมของเดือนนี้", Toast.LENGTH_SHORT).show();
        }
    }
    private void queryAreaSaleBC(){

        String sqliteQuery = "SELECT "+"SALE_AREA"+", "+"SALE_ZONE"+" FROM "+"SaleBC"+" "+"WHERE "+"SALECODE"+" = ?";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, new String[]{String.valueOf(saleCode)});
        // Only the first matching SaleBC row is read; the area labels the heading and the zone is
        // passed on when a route is opened.
        cursor.moveToFirst();
        saleArea = cursor.getString(0);
        saleZone = cursor.getString(1);
    }
}
