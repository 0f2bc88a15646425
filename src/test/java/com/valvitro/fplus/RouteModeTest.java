/*
 * Robolectric tests of route visiting. Setup logs in, syncs, enables GPS and simulates one fix.
 * Each test opens the route list, picks the first route's store list and confirms check-in on a
 * store before acting on the detail screen. Results are checked through list rows, toasts, dialogs
 * and raw SQL on RouteSave_NEW and VisitCheck through the query helper, which joins the first
 * row's columns with "|".
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.fragments.RouteModeStore2;
import com.valvitro.fplus.fragments.RouteModeStoreDetail;
import com.valvitro.fplus.fragments.Sale_Fragment;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Route mode (RouteMode → RouteModeStore2 → RouteModeStoreDetail) with check-in and check-out. */
@RunWith(RobolectricTestRunner.class)
public class RouteModeTest {

    private WebServiceStub stub;
    private Activity menu;
    private LocationManager location;

    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
        StandIn.sync(menu);
        location = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
        // These coordinates are the ones the visit test expects to find in the VisitCheck row.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.668012);
        here.setLongitude(100.60411);
        shadowOf(location).simulateLocation(here);
    }

    @Test
    public void visitWithoutSaleStoresTheReasonAndChecksOut() throws Exception {
        Fragment stores = routeOfDay1();
        assertEquals("ร้านป้าแดง โชห่วย", row(stores, 0, R.id.txt_storeName));
        assertEquals("รอเยี่ยม", row(stores, 0, R.id.txt_status));
        Fragment detail = checkIn(stores, 0, DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail instanceof RouteModeStoreDetail);
        assertEquals(" : CS0001", ((TextView) detail.getView().findViewById(R.id.txt_storeID)).getText().toString());
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty()); // the check-in's reading lets go of the GPS

        detail.getView().findViewById(R.id.btn_notSaleCause).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        select((Spinner) dialog.findViewById(R.id.spin_cause), "ร้านปิด");
        dialog.findViewById(R.id.btn_visit_dialog_submit).performClick();
        // Idling the main looper runs any posted work, such as toasts and screen changes, before
        // the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ทำการเยี่ยม เสร็จสิ้น", ShadowToast.getTextOfLatestToast());
        // The pending visit row must carry the store set, sequence 0, the store, "-" as order id,
        // the chosen reason, the area and SYNC "No".
        assertEquals("SS1|0|CS0001|-|ร้านปิด|BKK|No", query("SELECT RouteSet, Seq, StoreID, OrderID, Remark, AREA, SYNC FROM RouteSave_NEW WHERE StoreID = 'CS0001' AND SYNC = 'No'"));
        assertEquals("13.668012|100.60411|จันทร์|Day 01|A|ร้านปิด|N", query("SELECT LATITUDE, LONGITUDE, ROUTE, VISIT_DAY, CUS_TYPE, NOTE, SYNC FROM VisitCheck WHERE CUNO = 'CS0001' AND SYNC = 'N'"));
        // After check-out, CHECK_OUT holds a value other than "-".
        assertFalse(query("SELECT CHECK_OUT FROM VisitCheck WHERE CUNO = 'CS0001' AND SYNC = 'N'").equals("-"));

        Fragment back = StandIn.screen(menu);
        assertTrue(back instanceof RouteModeStore2);
        assertEquals("เยี่ยมแล้ว", row(back, 0, R.id.txt_status));
        // The store list now shows the store as visited, and the visited counter reads 1.
        assertEquals("1", ((TextView) back.getView().findViewById(R.id.txt_visitStore)).getText().toString());
    }

    @Test
    public void saleOpensTheSaleScreenForThatStore() throws Exception {
        Fragment detail = checkIn(routeOfDay1(), 1, DialogInterface.BUTTON_POSITIVE);
        detail.getView().findViewById(R.id.btn_sale).performClick();

        Fragment sale = StandIn.screen(menu);
        assertTrue(sale instanceof Sale_Fragment);
        assertEquals("Route", sale.getArguments().getString("FromPage"));
        Customer customer = ((ArrayList<Customer>) sale.getArguments().getSerializable("customersList")).get(0);
        assertEquals("CR0001 มินิมาร์ทสุขใจ CoOrCredit SS1 จันทร์ Day 01", customer.getCUS_CODE() + " " + customer.getCUS_NAME() + " "
                + customer.getSEND_TYPE() + " " + customer.getSTORESET() + " " + customer.getROUTE_NAME() + " " + customer.getVISIT_DAY());
    }

    @Test
    public void aStoreIsRecordedOnlyAfterCheckInAndOnceAMonth() throws Exception {
        // a visit of this month recorded on another day, as the server hands it back at sync
        stub.table("RouteSave_NEW").add(new HashMap<>(Map.of("RouteSet", "SS1", "Seq  ", "0", "StoreID", "CS0001", "OrderID", "-",
                "VisitDate", LocalDate.now().withDayOfMonth(1) + " 09:00:00", "Remark", "ร้านปิด", "AREA", "BKK", "SYNC", "Yes")));
        // Syncing again brings the added row into the local database before the store list is
        // opened.
        StandIn.sync(menu);
        ((ListView) routeOfDay1().getView().findViewById(R.id.listview_store)).performItemClick(null, 0, 0);
        assertEquals("ร้านป้าแดง โชห่วย\nได้มีการเข้าเยี่ยมไปแล้ว", ShadowToast.getTextOfLatestToast());
        // A store already visited this month opens its detail with both the sale and no-sale
        // buttons disabled.
        assertDisabled(StandIn.screen(menu));

        Fragment routes = StandIn.open(menu, "เส้นทางเข้าเยี่ยม");
        routes.getView().findViewById(R.id.btn_store_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edt_Dialog_CusCode)).setText("XX9999");
        // A store code that is not found only produces a toast; the search dialog is then
        // dismissed by hand.
        search.findViewById(R.id.btn_Dialog_Search).performClick();
        assertEquals("ไม่พบร้านค้า...", ShadowToast.getTextOfLatestToast());
        search.dismiss();

        // Declining check-in still opens the detail, but with both action buttons disabled.
        assertDisabled(checkIn(routeOfDay1(), 1, DialogInterface.BUTTON_NEGATIVE));

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        checkIn(routeOfDay1(), 1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("GPS ยังไม่ได้เปิดใช้งาน\nต้องการไปที่หน้าตั้งค่าหรือไม่?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With GPS off, check-in shows the settings alert and no unsynced VisitCheck row is
        // written.
        assertEquals("0", query("SELECT COUNT(*) FROM VisitCheck WHERE SYNC = 'N'"));
    }

    private static void assertDisabled(Fragment detail) {
        assertTrue(detail instanceof RouteModeStoreDetail);
        assertFalse(detail.getView().findViewById(R.id.btn_sale).isEnabled());
        assertFalse(detail.getView().findViewById(R.id.btn_notSaleCause).isEnabled());
    }

    /** RouteMode lists the route plan; the first entry is day 1 (RouteSet R1, จันทร์, store set SS1). */
    private Fragment routeOfDay1() {
        Fragment routes = StandIn.open(menu, "เส้นทางเข้าเยี่ยม");
        ListView list = (ListView) routes.getView().findViewById(R.id.listview_route);
        // The route plan must hold exactly three entries before the first is chosen.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        return StandIn.screen(menu);
    }

    private Fragment checkIn(Fragment stores, int position, int button) {
        ((ListView) stores.getView().findViewById(R.id.listview_store)).performItemClick(null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("ต้องการเช็คอินที่\n"));
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StandIn.screen(menu);
    }

    private static String row(Fragment screen, int position, int id) {
        ListView list = (ListView) screen.getView().findViewById(R.id.listview_store);
        // Builds the row view through the adapter so its text can be read without the list having
        // laid it out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        // Fails the test when the spinner has no item with that text, instead of leaving the
        // selection unchanged.
        throw new AssertionError("no " + item);
    }

    private String query(String sql) {
        try (Cursor c = SQLiteDatabaseHandler.getInstance(menu).getReadableDatabase().rawQuery(sql, null)) {
            // Only the first row is read, so each query is written to return one row; a COUNT
            // query returns its number as a string.
            c.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            return row.toString();
        }
    }
}
