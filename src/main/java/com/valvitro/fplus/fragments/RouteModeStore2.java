/*
 * Shows the stores of one route day with three counts (stores listed, stores visited without a
 * sale this month, stores that sold this month) and handles a tap on a store. onCreateView reads
 * the route arguments and fills the header, then getDataList loads the rows through
 * SQLiteDatabaseHandler, binds them with setVisitList and recounts with Total. A tap runs
 * Check_CheckIn, which either opens RouteModeStoreDetail directly or first offers CheckInDialog to
 * save a GPS check-in row. Every way out of this screen goes through GoToNextFrag, which reads the
 * tapped row from visitStoreList by position, so that list must match what the adapter shows.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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
import com.valvitro.fplus.fragments.adapter.RouteStoreAdapter2;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CNNumberGenerator;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RouteModeStore2 extends Fragment {

    private TextView txt_date, txt_zone, txt_route, txt_totalStore, txt_visitStore, txt_saleStore;
    private ListView listview_store;
    SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    private Activity activity;
    Dialog customDialog;

    /**
     * Route arguments from the caller, the month-to-date bounds set by Total, and the check-in
     * coordinates, all kept as strings; StoreSet, fromDate and toDate are pasted into the count
     * queries in Total.
     */
    private String RouteSet, RouteName, SEQ, AREA, StoreSet, salecode, Team, toDate, visit, sell, Day, fromDate, latitude, longitude, getSearchStoreID;
    /**
     * Rows of the current route day, cleared and refilled by getDataList; every tap handler and
     * GoToNextFrag index it by list position.
     */
    private List<com.valvitro.fplus.pojo.RouteMode> visitStoreList = new ArrayList<>();
    /**
     * Customer type used in the store query, the check-in row and the detail bundle; nothing in
     * this class assigns it again.
     */
    private String cusType = "A";
    /**
     * getPosition is the zero-based day index passed in by the caller.
     */
    private int getPosition, count, countSave;
    private GPSTracker gps;
    private String[] cut_sqlForm;
    private CNNumberGenerator cnNumberGenerator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.visit_route, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        cnNumberGenerator = new CNNumberGenerator(applicationContext);

        Bundle bundle = getArguments();
        // Zero-based, so the label below adds one and pads to two digits: 0 gives "Day 01" and 11
        // gives "Day 12".
        getPosition = bundle.getInt("getPosition");
        RouteSet = bundle.getString("getRouteSet");
        RouteName = bundle.getString("getRouteName");
        SEQ = bundle.getString("getSEQ");
        AREA = bundle.getString("getAREA");
        StoreSet = bundle.getString("getStoreSet");
        salecode = bundle.getString("getSaleCode");
        Team = SessionManager.getInstance(applicationContext).getTeam();
        // Day is the key passed to the store query and to the detail screen, so it must use the
        // same padded form as the label.
        Day = "Day " + String.format("%02d", (getPosition + 1));
        getSearchStoreID = bundle.getString("getSearchStoreID");

        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("MM yyyy");
        String dateNow = formatter.format(currentDate.getTime());
        // "MM yyyy" split on the space gives a two-element array, month first and year second.
        cut_sqlForm = dateNow.split(" ");

        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_zone = (TextView) view.findViewById(R.id.txt_zone);
        txt_route = (TextView) view.findViewById(R.id.txt_route);
        txt_totalStore = (TextView) view.findViewById(R.id.txt_totalStore);
        txt_visitStore = (TextView) view.findViewById(R.id.txt_visitStore);
        txt_saleStore = (TextView) view.findViewById(R.id.txt_saleStore);
        listview_store = (ListView) view.findViewById(R.id.listview_store);

        txt_date.setText("Day " + String.format("%02d", (getPosition + 1)));
        txt_zone.setText("Zone " + (sqlite.querySaleZone(salecode)));
        txt_route.setText("Route " + StoreSet);
        // Initial values only; visitStoreList is still empty here, so the total shows 0 until
        // getDataList runs Total below.
        txt_totalStore.setText(String.valueOf(visitStoreList.size()));
        txt_visitStore.setText(String.valueOf(countSave));
        txt_saleStore.setText(String.valueOf(countSave));

        // Must run after the views are found, because setVisitList and Total write to
        // listview_store and the count views.
        getDataList();

        return view;
    }

    /**
     * Builds a window from the first of the current month at 00:00:00 to today at 23:59:59 and
     * shows three counts: rows in the list, RouteSave_NEW visits for this StoreSet whose Remark
     * differs from the sale marker, and those whose Remark equals it. The date is formatted as
     * day/month/year and split on "/", so s[2], s[1], s[0] rebuild it as year-month-day. On the
     * 15th of a month, toDate is the 15th at 23:59:59 and fromDate the 1st at 00:00:00.
     */
    private void Total() {

        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        String gDate = formatter.format(currentDate.getTime());
        String[] s = gDate.split("/");
        String d1 = s[2] + "-" + s[1] + "-" + s[0] + " 23:59:59";
        toDate = d1;
        // Moves the same calendar back to the first day of the month; getActualMinimum of
        // DAY_OF_MONTH is 1 in the Gregorian calendar.
        currentDate.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String gDatefr = formatter.format(currentDate.getTime());
        String[] strDatefr = gDatefr.split("/");
        String dfrom = strDatefr[2] + "-" + strDatefr[1] + "-" + strDatefr[0] + " 00:00:00";
        fromDate = dfrom;

        txt_totalStore.setText(String.valueOf(visitStoreList.size()));
        txt_visitStore.setText(sqlite.getCustomField_String(false, "COUNT(*)", "RouteSave_NEW", "RouteSet = '" + StoreSet + "' AND Remark != 'ขายแล้ว'" + " AND VisitDate BETWEEN '" + fromDate + "' AND '" + toDate + "'", "-"));
        txt_saleStore.setText(sqlite.getCustomField_String(false, "COUNT(*)", "RouteSave_NEW", "RouteSet = '" + StoreSet + "' AND Remark = 'ขายแล้ว'" + " AND VisitDate BETWEEN '" + fromDate + "' AND '" + toDate + "'", "-"));


    }

    /**
     * Clearing first stops repeated calls from stacking duplicate rows; rebinding and recounting
     * then pick up the new contents.
     */
    private void getDataList() {
        visitStoreList.clear();
        visitStoreList.addAll(sqlite.getRouteStoreRes_NEW(StoreSet, Day, RouteName, cusType));
        setVisitList();
        Total();
    }

    private void setVisitList() {
        // A new adapter is made on each reload, and getSearchStoreID is passed along with the
        // rows.
        RouteStoreAdapter2 adapter = new RouteStoreAdapter2(getActivity().getApplicationContext(), R.layout.visit_route_header, visitStoreList, getSearchStoreID);
        listview_store.setAdapter(adapter);
        listview_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Check_CheckIn(position);
            }
        });
    }

    /**
     * Three outcomes: a row already marked CheckIn opens the detail screen, a store the database
     * reports as visited opens it with a toast, and any other store gets the check-in dialog.
     */
    private void Check_CheckIn(int position) {
        if (visitStoreList.get(position).getCheckInStatus().equalsIgnoreCase("CheckIn")) {

            GoToNextFrag(position);
        } else { // CHECK IN
            if (sqlite.IsVisit_NEW(StoreSet, visitStoreList.get(position).getStoreID())) {
                GoToNextFrag(position);
                Toast.makeText(getActivity(), visitStoreList.get(position).getStoreName() + "\n" + "ได้มีการเข้าเยี่ยมไปแล้ว", Toast.LENGTH_SHORT).show();
            } else {
                CheckInDialog(position);
            }
        }
    }

    SQLiteDatabase db = null;

    /**
     * The coordinates shown in the message are read once when the dialog is built; Confirm reads
     * the tracker again, so the saved values can differ from those shown.
     */
    private void CheckInDialog(final int position) {
        gps = new GPSTracker(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ต้องการเช็คอินที่\n" + visitStoreList.get(position).getStoreName() +
                "\nLAT : " + String.valueOf(gps.getLatitude()) + "\n" +
                "LNG : " + String.valueOf(gps.getLongitude()));
        builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                //Get GPS
                if (gps.canGetLocation()) {
                    // A coordinate of exactly zero is treated as no fix, and both fields then get
                    // the same placeholder text instead of numbers.
                    if (gps.getLatitude() != 0D && gps.getLongitude() != 0D) {
                        latitude = String.valueOf(gps.getLatitude());
                        longitude = String.valueOf(gps.getLongitude());
                    } else {
                        latitude = "ไม่พบสัญญาณ";
                        longitude = "ไม่พบสัญญาณ";
                    }

                    //Add CheckIn
                    Calendar c = Calendar.getInstance();
                    // The check-in time uses the same year-month-day order as the window bounds
                    // built in Total.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    ArrayList<VisitCheck> visitlist = new ArrayList<>();
                    VisitCheck visitCheck = new VisitCheck();
                    visitCheck.setLATITUDE(latitude);
                    visitCheck.setLONGITUDE(longitude);
                    visitCheck.setCHECK_IN(df.format(c.getTime()));
                    // Check-out, order number and note start as "-", and SYNC starts as "N".
                    visitCheck.setCHECK_OUT("-");
                    visitCheck.setCUNO(visitStoreList.get(position).getStoreID());
                    visitCheck.setCONO("-");
                    visitCheck.setROUTE(RouteName);
                    visitCheck.setVISIT_DAY("Day " + String.format("%02d", (getPosition + 1)));
                    visitCheck.setCUS_TYPE(cusType);
                    visitCheck.setNOTE("-");
                    visitCheck.setTEAM(Team);
                    visitCheck.setSYNC("N");
                    visitlist.add(visitCheck);
                    sqlite.addVisitCheckToSQLite(visitlist);

                    // Reloads before navigating, so GoToNextFrag reads position from the reloaded
                    // list and the counts include the new check-in.
                    getDataList();
                    GoToNextFrag(position);

                } else {
                    // With no location available, nothing is saved and the screen stays here; the
                    // dialog still closes below.
                    gps.showSettingsAlert();
                }
                dialog.dismiss();
            }
        });
        // Skip still opens the detail screen but writes no check-in row.
        builder.setNegativeButton("ข้าม", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                GoToNextFrag(position);
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Passes the route context and the chosen store's ID, name and address to
     * RouteModeStoreDetail; position must be valid for visitStoreList as it is now.
     */
    private void GoToNextFrag(int position) {
        Fragment fragment = new RouteModeStoreDetail();
        Bundle bundle = new Bundle();
        bundle.putString("getDay", Day);
        bundle.putString("getStoreSet", StoreSet);
        bundle.putString("getStoreID", visitStoreList.get(position).getStoreID());
        bundle.putString("getStoreName", visitStoreList.get(position).getStoreName());
        bundle.putString("getStoreAddress", visitStoreList.get(position).getStoreAddress());
        bundle.putString("getRouteName", RouteName);
        bundle.putString("getAREA", AREA);
        bundle.putString("cusType", cusType);
        fragment.setArguments(bundle);
        // Added to the back stack, so Back returns here and onCreateView runs again, which reloads
        // the list and counts.
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
