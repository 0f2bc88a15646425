/*
 * Lists the stores of one route day, shows visit and sale counters for that day, and runs the
 * check-in step before a store's detail is opened. onCreateView reads the route fields from the
 * fragment arguments and binds the header views. It then calls queryStoreSet, which loads the
 * stores, binds the list and calls Total to refresh the counters. Tapping a store goes through
 * Check_CheckIn, which opens RouteModeStoreDetail at once or first shows CheckInDialog. A
 * confirmed check-in saves a VisitCheck record, reloads the list and counters, then navigates.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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
import com.valvitro.fplus.fragments.adapter.RouteStoreAdapter;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RouteModeStore extends Fragment {

    private Activity activity;
    private Context applicationContext;

    SQLiteDatabase db = null;
    SQLiteDatabaseHandler sqlite;

    private TextView txt_date, txt_zone, txt_route, txt_totalStore, txt_visitStore, txt_saleStore;
    private ListView listview_store;
    private String[] cut_sqlForm;

    private String salecode;
    private String fromDate, toDate;
    /**
     * Counts returned by COUNT(*), kept as strings; they are filled by the one-argument
     * QueryCheckStatus and shown by Total.
     */
    private String visit, sell;

    // Receiver from bundle.
    private int getPosition;
    private String RouteSet;
    private String RouteName;
    private String SEQ;
    private String AREA;
    private String StoreSet;
    private String Team;

    private GPSTracker gps;
    private String latitude, longitude;

    private List<com.valvitro.fplus.pojo.RouteMode> visitStoreDetailList = new ArrayList<com.valvitro.fplus.pojo.RouteMode>();

    private int count = 0;
    private int countSave = 0;
    /**
     * Fixed at "A" and used in the check-in test, in the saved VisitCheck and in the detail
     * arguments.
     */
    private String cusType = "A";


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.visit_route, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Missing keys give Bundle's defaults: 0 for getPosition and null for the strings.
        Bundle bundle = getArguments();
        getPosition = bundle.getInt("getPosition");
        RouteSet    = bundle.getString("getRouteSet");
        RouteName   = bundle.getString("getRouteName");
        SEQ         = bundle.getString("getSEQ");
        AREA        = bundle.getString("getAREA");
        StoreSet    = bundle.getString("getStoreSet");
        salecode    = bundle.getString("getSaleCode");
        Team        = SessionManager.getInstance(applicationContext).getTeam();

        Calendar mcurrentTime = Calendar.getInstance();
        cut_sqlForm = new SimpleDateFormat("MM yyyy").format(mcurrentTime.getTime()).split(" ");

        txt_date        = (TextView)view.findViewById(R.id.txt_date);
        txt_zone        = (TextView)view.findViewById(R.id.txt_zone);
        txt_route       = (TextView)view.findViewById(R.id.txt_route);
        txt_totalStore  = (TextView)view.findViewById(R.id.txt_totalStore);
        txt_visitStore  = (TextView)view.findViewById(R.id.txt_visitStore);
        txt_saleStore   = (TextView)view.findViewById(R.id.txt_saleStore);
        listview_store  = (ListView)view.findViewById(R.id.listview_store);

        // The route position is zero-based, so position 0 shows "Day 01" and 9 shows "Day 10"; the
        // same label is built wherever a day is matched in the database.
        txt_date.setText("Day " + String.format("%02d",(getPosition+1)));
        txt_zone.setText("Zone " + querySaleZone(salecode));
        txt_route.setText("Route " + RouteName);

        // At this point the store list is still empty and countSave is 0, so these show 0 until
        // queryStoreSet overwrites them.
        txt_totalStore.setText(String.valueOf(visitStoreDetailList.size()));
        txt_visitStore.setText(String.valueOf(countSave));
        txt_saleStore.setText(String.valueOf(countSave));

        // Must run after the text views are bound, because Total writes to them.
        queryStoreSet();

        return view;
    }

    // Open the store detail directly if already checked in or visited, otherwise ask to check in.
    private void Check_CheckIn(int position) {

        // Checked in this order: a check-in found by IsCheckIn opens the detail, then a RouteSave
        // row for this day and store in the current month also opens it (with a toast), and
        // otherwise the check-in dialog is shown.
        if ( sqlite.IsCheckIn(cusType, "Day " + String.format("%02d", (getPosition + 1)), RouteName, visitStoreDetailList.get(position).getStoreID()) ) {
            // เช็คอิน และ บันทึกข้อมูลการเยี่ยมไปแล้ว
            GoToNextFrag(position);
        } else if( QueryCheckStatus("Day " + String.format("%02d", (getPosition + 1)), visitStoreDetailList.get(position).getStoreID()) > 0 ) {
            // ได้มีการเยี่ยมเรียบร้อยแล้ว
            GoToNextFrag(position);
            Toast.makeText(getActivity(), visitStoreDetailList.get(position).getStoreName()+"\nได้มีการเข้าเยี่ยมไปแล้ว", Toast.LENGTH_SHORT).show();
        } else {
            // ยังไม่ได้เช็คอิน
            CheckInDialog(position);
        }
    }

    /**
     * Counts RouteSave rows for one day label and store whose timestamp falls between the first of
     * the current month and the end of today; it also overwrites the fromDate and toDate fields.
     */
    private int QueryCheckStatus(String Day, String StoreID) {

        // Find range of date in this month.
        Calendar EndOfMonth = Calendar.getInstance();
        SimpleDateFormat dateCurrent = new SimpleDateFormat("dd/MM/yyyy");
        String[] cut_CurrentDay = dateCurrent.format(EndOfMonth.getTime()).split("/");

        // The date parts are reordered into year-month-day text; on the 15th of a month this gives
        // yyyy-MM-15 23:59:59.
        toDate = cut_CurrentDay[2] + "-" + cut_CurrentDay[1] + "-" + cut_CurrentDay[0] + " 23:59:59"; // yyyy-MM-dd HH:mm:ss

        // Moves the same Calendar to the month's first day, the actual minimum of DAY_OF_MONTH, so
        // fromDate becomes yyyy-MM-01 00:00:00.
        EndOfMonth.set(Calendar.DATE, EndOfMonth.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        cut_CurrentDay = dateCurrent.format(EndOfMonth.getTime()).split("/");

        fromDate = cut_CurrentDay[2] + "-" + cut_CurrentDay[1] + "-" + cut_CurrentDay[0] + " 00:00:00"; // yyyy-MM-dd HH:mm:ss

        // BETWEEN compares text here, so only SQLiteDateFormat values written in the same
        // zero-padded yyyy-MM-dd HH:mm:ss pattern fall into the range.
        String query = "SELECT COUNT(*) FROM RouteSave WHERE Day = ? AND StoreID = ? AND SQLiteDateFormat BETWEEN ? AND ?";
        SQLiteCursor cursor_checkData = (SQLiteCursor) db.rawQuery(query, new String[]{Day, String.valueOf(StoreID), fromDate, toDate});
        cursor_checkData.moveToFirst();
        return cursor_checkData.getInt(0);
    }

    /**
     * Passes the day label, the tapped store's fields, the route name, area and cusType to
     * RouteModeStoreDetail; the back stack entry lets Back return to this list.
     */
    private void GoToNextFrag(int position) {
        Fragment RouteModeStoreDetail;
        RouteModeStoreDetail = new RouteModeStoreDetail();

        Bundle bundle = new Bundle();
        bundle.putString("getDay", "Day " + String.format("%02d",(getPosition+1)));
        bundle.putString("getStoreID", visitStoreDetailList.get(position).getStoreID());
        bundle.putString("getStoreName", visitStoreDetailList.get(position).getStoreName());
        bundle.putString("getStoreAddress", visitStoreDetailList.get(position).getStoreAddress());
        bundle.putString("getRouteName", RouteName);
        bundle.putString("getAREA", AREA);
        bundle.putString("cusType", cusType);
        RouteModeStoreDetail.setArguments(bundle);

        getFragmentManager().beginTransaction().replace(R.id.frame_container, RouteModeStoreDetail).addToBackStack(null).commit();
    }

    // Ask to check in at the store; skipping goes straight to its detail.
    private void CheckInDialog(int position) {

        // A new tracker is made on each dialog, and the coordinates in the message are read when
        // the dialog is built.
        gps = new GPSTracker(activity);

        // A final copy of the position so the button listeners can use it.
        final int positon = position;
        AlertDialog.Builder checkInDialog = new AlertDialog.Builder(getActivity());
        checkInDialog.setMessage("ต้องการเช็ค" + "อินที่\n" + visitStoreDetailList.get(positon).getStoreName() + "\nLAT : " + String.valueOf(gps.getLatitude()) + "\nLNG : " + String.valueOf(gps.getLongitude()));
        checkInDialog.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Check your network and GPS.
                if(gps.canGetLocation()) {
                    // A reading of exactly 0 in either coordinate counts as no fix and stores a
                    // fixed Thai text in both fields instead.
                    if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                        latitude = String.valueOf(gps.getLatitude());
                        longitude = String.valueOf(gps.getLongitude());
                    } else {
                        latitude = "ไม่พบสัญญาณ";
                        longitude = "ไม่พบสัญญาณ";
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // Add storeID and checkIN to array.
                    ArrayList<VisitCheck> check_In = new ArrayList<VisitCheck>();
                    VisitCheck checkIN_OUT = new VisitCheck();
                    checkIN_OUT.setLATITUDE(latitude);
                    checkIN_OUT.setLONGITUDE(longitude);
                    checkIN_OUT.setCHECK_IN(sdf.format(calendar.getTime()));
                    checkIN_OUT.setCHECK_OUT("-");
                    checkIN_OUT.setCUNO(visitStoreDetailList.get(positon).getStoreID());
                    checkIN_OUT.setCONO("-");
                    checkIN_OUT.setROUTE(RouteName);
                    checkIN_OUT.setVISIT_DAY("Day " + String.format("%02d", (getPosition + 1)));
                    checkIN_OUT.setCUS_TYPE(cusType);
                    checkIN_OUT.setNOTE("-");
                    checkIN_OUT.setTEAM(Team);
                    checkIN_OUT.setSYNC("N");
                    check_In.add(checkIN_OUT);
                    // Placeholder "-" fields and SYNC "N" are written with the check-in time;
                    // CHECK_OUT is left as "-" here.
                    sqlite.addVisitCheckToSQLite(check_In);

                    // Reloads the list and counters before leaving, so they are current when Back
                    // returns here.
                    queryStoreSet();
                    GoToNextFrag(positon);

                } else{
                    // Without location access nothing is saved and no navigation happens; the
                    // dialog is still dismissed below.
                    gps.showSettingsAlert();
                }

                dialog.dismiss();
            }
        });
        // Skipping opens the store detail without saving any check-in.
        checkInDialog.setNegativeButton("ข้าม", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GoToNextFrag(positon);
                dialog.dismiss();
            }
        });
        AlertDialog alert = checkInDialog.create();
        alert.show();

    }

    /**
     * Clears first so that calls after a check-in rebuild the list instead of adding duplicate
     * stores.
     */
    private void queryStoreSet() {
        visitStoreDetailList.clear();

        String query = "SELECT StoreID, StoreName, StoreAddress FROM RouteStore WHERE StoreSet = ?";
        SQLiteCursor cursor_StoreSet = (SQLiteCursor) db.rawQuery(query, new String[]{String.valueOf(StoreSet)});

        cursor_StoreSet.moveToFirst();

        if (cursor_StoreSet.moveToFirst()) {
            do {
                com.valvitro.fplus.pojo.RouteMode visitStoreDetail = new com.valvitro.fplus.pojo.RouteMode();
                visitStoreDetail.setStoreID(cursor_StoreSet.getString(0));
                visitStoreDetail.setStoreName(cursor_StoreSet.getString(1));
                visitStoreDetail.setStoreAddress(cursor_StoreSet.getString(2));

                visitStoreDetailList.add(visitStoreDetail);
            } while (cursor_StoreSet.moveToNext());
        }

        // The adapter also gets the day label and route name.
        RouteStoreAdapter routeStore = new RouteStoreAdapter(getActivity().getApplicationContext(), R.layout.visit_route_header, visitStoreDetailList, "Day " + String.format("%02d",(getPosition + 1)), RouteName);
        listview_store.setAdapter(routeStore);
        listview_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Check_CheckIn(position);
            }
        });

        // Counters are refreshed on every reload, after the list size is known.
        Total();
    }

    /**
     * Returns the SALE_ZONE of the first matching row, or "" when the sale code has no row.
     */
    private String querySaleZone(String SaleCode) {
        String query = "SELECT SALE_ZONE FROM SaleBC WHERE SALECODE = ?";
        SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[]{String.valueOf(SaleCode)});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }
        return cursor.getString(0);
    }

    /**
     * The total is the number of stores loaded, while the visit and sale figures come from the
     * day-wide counts set by the one-argument QueryCheckStatus.
     */
    private void Total() {
        QueryCheckStatus("Day " + String.format("%02d",(getPosition+1)));
            txt_totalStore.setText(String.valueOf(visitStoreDetailList.size()));
            txt_visitStore.setText(visit);
            txt_saleStore.setText(sell);
    }

    /**
     * Uses the same month-start-to-today range as the two-argument overload, but counts every
     * RouteSave row for the day label, whatever the store.
     */
    private void QueryCheckStatus(String Day) {

        // Find range of date in this month.
        Calendar EndOfMonth = Calendar.getInstance();
        SimpleDateFormat dateCurrent = new SimpleDateFormat("dd/MM/yyyy");
        String[] cut_CurrentDay = dateCurrent.format(EndOfMonth.getTime()).split("/");

        toDate = cut_CurrentDay[2] + "-" + cut_CurrentDay[1] + "-" + cut_CurrentDay[0] + " 23:59:59"; // yyyy-MM-dd HH:mm:ss

        EndOfMonth.set(Calendar.DATE, EndOfMonth.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        cut_CurrentDay = dateCurrent.format(EndOfMonth.getTime()).split("/");

        fromDate = cut_CurrentDay[2] + "-" + cut_CurrentDay[1] + "-" + cut_CurrentDay[0] + " 00:00:00"; // yyyy-MM-dd HH:mm:ss

        // Rows whose VisitComment equals the fixed sold comment are counted as sales.
        String query = "SELECT COUNT(*) FROM RouteSave WHERE Day = ? AND VisitComment = 'ขายแล้ว' AND SQLiteDateFormat BETWEEN ? AND ?";
        SQLiteCursor cursor_checkData = (SQLiteCursor) db.rawQuery(query, new String[]{Day, fromDate, toDate});
        cursor_checkData.moveToFirst();
        sell = cursor_checkData.getString(0);

        // Rows with any other comment are counted as visits; in SQL a NULL VisitComment fails both
        // = and !=, so those rows are in neither count.
        query = "SELECT COUNT(*) FROM RouteSave WHERE Day = ? AND VisitComment != 'ขายแล้ว' AND SQLiteDateFormat BETWEEN ? AND ?";
        cursor_checkData = (SQLiteCursor) db.rawQuery(query, new String[]{Day, fromDate, toDate});
        cursor_checkData.moveToFirst();
        visit = cursor_checkData.getString(0);
    }
}
