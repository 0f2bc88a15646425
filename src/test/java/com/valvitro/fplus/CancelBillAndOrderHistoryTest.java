/*
 * Checks bill cancellation and order history through the app's own fragments under Robolectric.
 * Each test looks at both the local SQLite tables and the rows the web service stub received.
 * Before each test, setUp starts the stub, logs in and syncs. Most tests first make a sale with
 * sell(), which walks the sale screens and returns the new order ID. They then open screens
 * through openFromHub or StandIn.open and read views by ID with text(). send() pushes pending data
 * to the stub, print() captures what a paired Bluetooth printer receives, and query() and row()
 * read the local and stub tables.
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
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.fragments.ChoosingPrinterDeviceFragment;
import com.valvitro.fplus.fragments.HistoricalOrderDetailsFragment;
import com.valvitro.fplus.fragments.ShopDetailFragment;
import com.valvitro.fplus.fragments.Sale_Fragment_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Cancelling a bill, and the order history (online lookup, details and reprint). */
@RunWith(RobolectricTestRunner.class)
public class CancelBillAndOrderHistoryTest {

    /**
     * Used where an order must already exist before today's sale, and its date lies outside this
     * month's history and print checks.
     */
    private static final String SEED_ORDER = "6801171010002"; // S001's January 2025 credit sale to CR0001, on the stand-in

    /**
     * The stub returned by StandIn.start; row() reads the tables it received.
     */
    private WebServiceStub stub;
    /**
     * The activity returned by logIn; every screen is opened through it and read back with
     * StandIn.screen.
     */
    private Activity menu;
    /**
     * Read directly by query() to check what the screens wrote.
     */
    private SQLiteDatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
        // The sync runs after login so the local tables hold the data the stock, quota and history
        // checks count on.
        StandIn.sync(menu);
    }

    /**
     * Sells, cancels with a reason, checks that stock and quota come back, then sends and checks
     * the stub's copy and the local cleanup.
     */
    @Test
    public void cancellingASavedBillReturnsItsStockAndTheCancelGoesUpOnTheNextSend() throws Exception {
        // Selling 1 carton takes IT001 to 72 and raises P001's quota use to 2; the cancel below
        // brings them to 96 and 1, so the carton counts 24 units here.
        String order = sell();
        assertEquals("72", query("SELECT StockRemain FROM Stocks WHERE ItemCodeID = 'IT001'"));
        assertEquals("2", query("SELECT QUOTA_USE FROM Quota WHERE PRO_CODE = 'P001'"));

        Fragment cancel = openFromHub(R.id.button_cancel_bill);
        cancel.getView().findViewById(R.id.button_cancel_bill_search).performClick();
        ListView list = cancel.getView().findViewById(R.id.linear_all_transactions_list);
        assertEquals(1, list.getAdapter().getCount()); // only unsent sales; the synced seed orders are history
        // Tapping the only row opens the cancel dialog for that sale.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_cancel_comment)).setText("ลูกค้าไม่รับสินค้า");
        dialog.findViewById(R.id.cancel_savebtn).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, list.getAdapter().getCount());
        // The row stays in AllTransactions with status NewAndCancelled and OrderStatusID 5, while
        // the reason waits in the CancelBill table for the send.
        assertEquals("NewAndCancelled 5", query("SELECT TransactionStatus || ' ' || OrderStatusID FROM AllTransactions WHERE orderID = '" + order + "'"));
        assertEquals("ลูกค้าไม่รับสินค้า", query("SELECT OrderNote FROM CancelBill WHERE OrderID = '" + order + "'"));
        // The 24 units return (72 + 24 = 96) and the quota use drops back by one.
        assertEquals("96", query("SELECT StockRemain FROM Stocks WHERE ItemCodeID = 'IT001'"));
        assertEquals("1", query("SELECT QUOTA_USE FROM Quota WHERE PRO_CODE = 'P001'"));

        send();
        Map<String, Object> sent = row("Orders", "OrderID", order);
        // The stub's order row carries status 5 and the same note.
        assertEquals("5", sent.get("OrderStatusID"));
        assertEquals("ลูกค้าไม่รับสินค้า", sent.get("OrderNote"));
        assertEquals("96", row("Stocks", "ItemCodeID", "IT001").get("StockRemain")); // a cancelled sale never left the van
        // Every log row the stub got for this order is marked as a cancel; allMatch is also true
        // when there is none.
        assertTrue(stub.table("OrderLog").stream().filter(r -> order.equals(r.get("OrderID")))
                .allMatch(r -> "Cancel Sell_Out".equals(r.get("PageProcess"))));
        // After a successful send both local records of the cancelled sale are gone: its
        // transaction row and every CancelBill row.
        assertEquals("0", query("SELECT COUNT(*) FROM AllTransactions WHERE orderID = '" + order + "'"));
        assertEquals("0", query("SELECT COUNT(*) FROM CancelBill"));
    }

    /**
     * Checks the one-filter rule of the cancel search, then that saving needs a reason and that
     * closing the dialog changes nothing.
     */
    @Test
    public void cancelSearchTakesOneFilterAndSavingNeedsAReason() throws Exception {
        String order = sell();
        Fragment cancel = openFromHub(R.id.button_cancel_bill);
        EditText shop = cancel.getView().findViewById(R.id.editText_store_name);
        EditText invoice = cancel.getView().findViewById(R.id.editText_invoice_number);
        View search = cancel.getView().findViewById(R.id.button_cancel_bill_search);
        ListView list = cancel.getView().findViewById(R.id.linear_all_transactions_list);

        // With both shop name and invoice number filled in, the search is refused with a toast and
        // the list stays empty.
        shop.setText("สุขใจ");
        invoice.setText(order);
        search.performClick();
        assertEquals("กรุณาค้นหาด้วยชื่อร้านค้า หรือหมายเลขใบสั่งซื้อ อย่างใดอย่างหนึ่ง", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        // The shop name alone finds the sale.
        invoice.setText("");
        search.performClick();
        assertEquals(1, list.getAdapter().getCount());
        shop.setText("");
        // An invoice number that matches nothing empties the list.
        invoice.setText("9999");
        search.performClick();
        assertEquals(0, list.getAdapter().getCount());
        // The last 9 of the order's 13 digits still find it, so the invoice filter accepts a
        // trailing part of the number and not only the whole.
        invoice.setText(order.substring(4));
        search.performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(order, text(list.getAdapter().getView(0, null, list), R.id.transaction_cancel_invoiceno));

        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(R.id.editText_cancel_comment);
        View save = dialog.findViewById(R.id.cancel_savebtn);
        // Save stays disabled while the reason is empty and follows the text both ways as it
        // changes.
        assertFalse(save.isEnabled());
        reason.setText("x");
        assertTrue(save.isEnabled());
        reason.setText("");
        assertFalse(save.isEnabled());
        // Closing through the other button leaves the sale as it was: still listed, still New with
        // status 1, and no CancelBill row.
        dialog.findViewById(R.id.cancel_cancelbtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("New 1", query("SELECT TransactionStatus || ' ' || OrderStatusID FROM AllTransactions WHERE orderID = '" + order + "'"));
        assertEquals("0", query("SELECT COUNT(*) FROM CancelBill"));
    }

    /**
     * Searches this month's history, checks the sale's row, opens its detail and reprints the
     * bill.
     */
    @Test
    public void historyBetweenTwoDatesShowsTheSaleAndReprintsIt() throws Exception {
        String order = sell();
        Fragment history = openFromHub(R.id.button_historical_order_details);
        // The range runs from the first of this month to today, so it covers the sale just made;
        // on the first of a month both dates are the same day.
        Calendar today = Calendar.getInstance();
        SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy", Locale.US); // a device's calendar is Gregorian
        ((EditText) history.getView().findViewById(R.id.editText_to_date)).setText(dmy.format(today.getTime()));
        today.set(Calendar.DAY_OF_MONTH, 1);
        ((EditText) history.getView().findViewById(R.id.editText_from_date)).setText(dmy.format(today.getTime()));
        history.getView().findViewById(R.id.button_search_store).performClick();

        ListView list = history.getView().findViewById(R.id.listView_historical_order_details);
        assertEquals(1, list.getAdapter().getCount()); // the seed orders of January 2025 lie outside
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(order, text(row, R.id.historical_order_order_no));
        // The total is the one carton's 120.00; the free IT003 adds nothing.
        assertEquals("120.00", text(row, R.id.historical_order_total_price));
        assertEquals("New Order", text(row, R.id.historical_order_order_status));
        assertEquals("เงินสด", text(row, R.id.historical_order_pay));

        // Tapping the row leads to Sale_Fragment_Detail, which the wait polls for before the
        // detail is read.
        list.performItemClick(null, 0, 0);
        StandIn.waitFor(() -> StandIn.screen(menu) instanceof Sale_Fragment_Detail);
        View detail = StandIn.screen(menu).getView();
        assertEquals("เลขที่ : " + order, text(detail, R.id.txt_OrderID));
        assertEquals("ชำระโดย : เงินสด", text(detail, R.id.PayBy));

        // The reprint runs through the printer screen; the captured bill must name the order, the
        // shop and both the sold and the free item.
        String bill = print(() -> detail.findViewById(R.id.btn_Next).performClick());
        assertTrue(bill, bill.contains("เลขที่ : " + order) && bill.contains("มินิมาร์ทสุขใจ")
                && bill.contains("น้ำดื่มฟ้าใส 600 มล.") && bill.contains("ผงปรุงรสฟ้าใส 75 กรัม")); // with the free item
        assertTrue(StandIn.screen(menu) instanceof Sale_Fragment_Detail); // finishing the reprint goes back
    }

    /**
     * Walks the date checks in order: both empty, only the end, only the start, a start after the
     * end, then a valid range.
     */
    @Test
    public void historyDatesAreChecked() throws Exception {
        Fragment history = openFromHub(R.id.button_historical_order_details);
        EditText from = history.getView().findViewById(R.id.editText_from_date);
        EditText to = history.getView().findViewById(R.id.editText_to_date);
        View search = history.getView().findViewById(R.id.button_search_store);
        ListView list = history.getView().findViewById(R.id.listView_historical_order_details);

        from.setText("");
        to.setText("");
        search.performClick();
        // Each missing date has its own toast: one for both, one for the start only and one for
        // the end only.
        assertEquals("กรุณาเลือกวันที่ค้นหาเริ่มต้น และวันที่ค้นหาสิ้นสุด", ShadowToast.getTextOfLatestToast());
        to.setText("31/01/2025");
        search.performClick();
        assertEquals("กรุณาเลือกวันที่ค้นหาเริ่มต้น", ShadowToast.getTextOfLatestToast());
        from.setText("15/01/2025");
        to.setText("");
        search.performClick();
        assertEquals("กรุณาเลือกวันที่ค้นหาสิ้นสุด", ShadowToast.getTextOfLatestToast());
        to.setText("14/01/2025");
        search.performClick();
        // A start after the end gets its own toast, and no search runs, so the list stays empty.
        assertEquals("กรุณาเลือกวันที่ค้นหาเริ่มต้น ก่อนวันที่ค้นหาสิ้นสุด", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        to.setText("17/01/2025"); // the last day counts in full
        search.performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(SEED_ORDER, text(list.getAdapter().getView(0, null, list), R.id.historical_order_order_no));
    }

    /**
     * Sends a sale, looks it up online by ID, then opens it for reprint and checks its lines,
     * total and payment.
     */
    @Test
    public void onlineLookupShowsASentSaleTheStandInHoldsAndOpensItForReprint() throws Exception {
        String order = sell();
        // The sale is sent first so the stub holds it when the lookup asks.
        send();
        View view = StandIn.open(menu, "ค้นหาบิลขาย").getView();
        ((EditText) view.findViewById(R.id.edt_order_id)).setText(order);
        view.findViewById(R.id.btn_search).performClick();
        // The wait polls until btn_next shows, which the lookup's found result brings up.
        StandIn.waitFor(() -> view.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        assertEquals(order, text(view, R.id.txt_order_id_res));
        assertEquals("CR0001", text(view, R.id.txt_customer_id_res));
        assertEquals("มินิมาร์ทสุขใจ", text(view, R.id.txt_customer_name_res));

        view.findViewById(R.id.btn_next).performClick();
        StandIn.waitFor(() -> StandIn.screen(menu) instanceof Sale_Fragment_Detail);
        View detail = StandIn.screen(menu).getView();
        assertEquals("เลขที่ : " + order, text(detail, R.id.txt_OrderID));
        // The sold item is listed in linear_OrderDetail and the free IT003 in the separate
        // OrderDetail layout.
        assertEquals("IT001", text(((LinearLayout) detail.findViewById(R.id.linear_OrderDetail)).getChildAt(0), R.id.txt_row_ItemCodeID));
        assertEquals("IT003", text(((LinearLayout) detail.findViewById(R.id.OrderDetail)).getChildAt(0), R.id.txt_row_ItemCodeID));
        assertEquals("ยอดสุทธิ : 120.00", text(detail, R.id.txt_Total_Pay));
        assertEquals("ชำระโดย : เงินสด", text(detail, R.id.PayBy));
    }

    /**
     * An unknown ID shows the not-found message, and with no network the known seed order shows
     * the connection message.
     */
    @Test
    public void onlineLookupOfAnUnknownIdOrOfflineShowsTheMessage() throws Exception {
        View view = StandIn.open(menu, "ค้นหาบิลขาย").getView();
        ((EditText) view.findViewById(R.id.edt_order_id)).setText("6801171019999");
        view.findViewById(R.id.btn_search).performClick();
        StandIn.waitFor(() -> view.findViewById(R.id.linear_res2).getVisibility() == View.VISIBLE);
        // The not-found message shows both inline and in an alert, and the Next button stays gone.
        assertEquals("ไม่พบหมายเลขบิลการขายนี้", text(view, R.id.txt_res2));
        assertEquals("ไม่พบหมายเลขบิลการขายนี้", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, view.findViewById(R.id.btn_next).getVisibility());

        // Clearing the active network makes the next search fail on connectivity; it is checked
        // without waiting, so the message is set at the click itself.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) view.findViewById(R.id.edt_order_id)).setText(SEED_ORDER);
        view.findViewById(R.id.btn_search).performClick();
        assertEquals("กรุณาเชื่อมต่ออินเตอร์เน็ต", text(view, R.id.txt_res2));
        assertEquals(View.VISIBLE, view.findViewById(R.id.linear_internet).getVisibility());
    }

    /**
     * Opens a store's purchase history: the seed order's details cannot be printed, while today's
     * sale shows its line and prints.
     */
    @Test
    public void orderDetailsFromTheStoresHistoryPrintOnlyThisMonthsBills() throws Exception {
        String order = sell();
        // as VisitStore's "ขาย" opens it: on the JVM the visit plan (VisitMain) finds no route, th_TH being Buddhist there
        StandIn.open(menu, "ขายสินค้า");
        // The shop screen is built by hand with the arguments that visit flow passes, and is put
        // on the back stack so closing the details returns to it.
        ShopDetailFragment shop = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("SelectedStore", db.getOneStore("CR0001").get(0));
        args.putString("CustomerType", "CoOrCredit");
        args.putString("FromPage", "Visit");
        shop.setArguments(args);
        menu.getFragmentManager().beginTransaction().replace(R.id.frame_container, shop).addToBackStack(null).commit();
        StandIn.screen(menu).getView().findViewById(R.id.button_po_history).performClick();

        LinearLayout orders = StandIn.screen(menu).getView().findViewById(R.id.linear_historical_order_list);
        assertEquals(2, orders.getChildCount()); // today's sale first, then the seed order
        assertEquals(SEED_ORDER, text(orders.getChildAt(1), R.id.historical_order_list_invoice_no));
        orders.getChildAt(1).performClick();
        View old = StandIn.screen(menu).getView();
        // The seed order's total, shown as it came from the sync.
        assertEquals("228.00", text(old, R.id.a_historical_order_details_page_total_price));
        assertFalse(old.findViewById(R.id.btn_order_details_print_bill).isEnabled()); // not this month
        old.findViewById(R.id.btn_order_details_close).performClick();
        StandIn.screen(menu);

        // The list is fetched again because the details screen replaced the view read earlier.
        orders = StandIn.screen(menu).getView().findViewById(R.id.linear_historical_order_list);
        assertEquals(order, text(orders.getChildAt(0), R.id.historical_order_list_invoice_no));
        orders.getChildAt(0).performClick();
        Fragment details = StandIn.screen(menu);
        assertTrue(details instanceof HistoricalOrderDetailsFragment);
        View view = details.getView();
        assertEquals(order, text(view, R.id.a_historical_order_details_page_order_no));
        assertEquals("New Order", text(view, R.id.a_historical_order_details_page_order_status));
        assertEquals("120.00", text(view, R.id.a_historical_order_details_page_total_price));
        ListView lines = view.findViewById(R.id.listview_a_historical_order_details_products);
        View line = lines.getAdapter().getView(0, null, lines);
        // One product line read as code, amount, unit and price: 1 ลัง of IT001 at 120.00.
        assertEquals("IT001 1 ลัง 120.00", text(line, R.id.a_historical_order_details_product_id) + " "
                + text(line, R.id.a_historical_order_details_product_amount) + " "
                + text(line, R.id.a_historical_order_details_product_unit) + " " + text(line, R.id.a_historical_order_details_product_price));
        // Today's sale falls in this month, so its print button is enabled, unlike the seed
        // order's.
        assertTrue(view.findViewById(R.id.btn_order_details_print_bill).isEnabled());

        String bill = print(() -> view.findViewById(R.id.btn_order_details_print_bill).performClick());
        // The bill carries the order number, the tax ID line, the item name and the net total
        // padded to the bill's width.
        assertTrue(bill, bill.contains("เลขที่ : " + order) && bill.contains("เลขประจำตัวผู้เสียภาษี : 0105551234567")
                && bill.contains("น้ำดื่มฟ้าใส 600 มล.") && bill.contains("ยอดสุทธิ                    120.00"));
        assertTrue(StandIn.screen(menu) instanceof HistoricalOrderDetailsFragment);
    }

    /** A cash sale of 1 carton of IT001 to CR0001 through the sale screens (P001 adds 1 IT003 free); its invoice no. */
    private String sell() throws Exception {
        // A GPS fix is set before the sale screens open, so it is there when the check-in asks.
        LocationManager location = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.68934);
        here.setLongitude(100.61022);
        shadowOf(location).simulateLocation(here); // for the check-in

        // The customer search finds CR0001 by ID; picking the row raises a confirmation whose
        // positive button leads on to the sale screen.
        Fragment stores = openFromHub(R.id.button_co_or_credit_customer);
        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_id)).setText("CR0001");
        stores.getView().findViewById(R.id.button_search_store).performClick();
        ((ListView) stores.getView().findViewById(R.id.listView_retrived_stores)).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A wait with an always-true condition follows each click that changes screens, before
        // StandIn.screen reads the new one.
        StandIn.waitFor(() -> true);
        Fragment sale = StandIn.screen(menu);
        ((ListView) sale.getView().findViewById(R.id.list_group_or_product)).performItemClick(null, 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.btnSizeL).performClick();
        ((EditText) quantity.findViewById(R.id.dialog_ordered_product_amount)).setText("1");
        quantity.findViewById(R.id.savebtn).performClick();
        // Three Next steps and one confirmation save the sale; the flow ends on the printer
        // chooser, which this helper leaves without printing.
        sale.getView().findViewById(R.id.btn_Next).performClick();
        StandIn.waitFor(() -> true);
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        StandIn.waitFor(() -> true);
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        assertTrue(StandIn.screen(menu) instanceof ChoosingPrinterDeviceFragment);
        // The order is found as a row with status New; query reads only the first row, so this
        // relies on no other New row existing.
        return query("SELECT orderID FROM AllTransactions WHERE TransactionStatus = 'New'");
    }

    private void send() throws Exception {
        Fragment sync = StandIn.open(menu, "ซิงค์ข้อมูล");
        // The send is checked only through the result alert's success message.
        sync.getView().findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing the alert means later alert checks see a new dialog and not this one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** Pairs a printer, runs the action that opens the printer screen, prints on the printer, finishes; the text. */
    private String print(Runnable openPrinter) throws Exception {
        // Granting BLUETOOTH_CONNECT and bonding one device gives the printer list a single entry
        // to pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Woosim");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // The socket's output sink is read on a separate thread, because the app writes to it
        // while the test thread waits.
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Writes to printed are synchronized with the test thread's reads of it.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                // The loop ends at end of stream (-1), on a zero-length read, or on any read
                // error, which is swallowed.
                for (int n; (n = sink.read(buffer)) > 0; ) {
                    synchronized (printed) {
                        printed.write(buffer, 0, n);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon, a reader blocked on the sink does not keep the JVM running after the tests.
        reader.setDaemon(true);
        reader.start();

        openPrinter.run();
        StandIn.screen(menu);
        ((ListView) StandIn.screen(menu).getView().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        // The wait ends once the TIS-620 text holds the thank-you line the bill prints.
        StandIn.waitFor(() -> {
            synchronized (printed) {
                return new String(printed.toByteArray(), Charset.forName("TIS-620")).contains("ขอบคุณที่ใช้บริการ");
            }
        });
        // btnfinish closes the print dialog, after which StandIn.screen reads the screen that
        // opened the printer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnfinish).performClick();
        StandIn.screen(menu);
        synchronized (printed) {
            return new String(printed.toByteArray(), Charset.forName("TIS-620"));
        }
    }

    /**
     * Opens the sale hub from the menu, clicks one of its buttons and returns the screen that
     * click leads to.
     */
    private Fragment openFromHub(int button) {
        StandIn.open(menu, "ขายสินค้า").getView().findViewById(button).performClick();
        return StandIn.screen(menu);
    }

    private String query(String sql) {
        // Returns the first column of the first row as text, or null when the query gives no rows;
        // try-with-resources closes the cursor.
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Throws ClassCastException if the view with that ID is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first stub row whose column equals the value, skipping rows with SaleCode S002;
     * orElseThrow raises NoSuchElementException when none matches.
     */
    private Map<String, Object> row(String table, String column, String value) {
        return stub.table(table).stream().filter(r -> value.equals(r.get(column)) && !"S002".equals(r.get("SaleCode")))
                .findFirst().orElseThrow();
    }
}
