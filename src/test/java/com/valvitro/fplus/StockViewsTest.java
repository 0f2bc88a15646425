package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock views (offline stock by filter, online stock refresh, product list). */
@RunWith(RobolectricTestRunner.class)
public class StockViewsTest {

    /**
     * Reseeded by StandIn.start before each test, so its tables hold the seed rows that the
     * expected counts are read from.
     */
    private WebServiceStub stub;
    /**
     * The FragmentController activity that login returns; every screen in these tests is opened
     * inside it.
     */
    private Activity menu;

    @Before
    public void setUp() throws Exception {
        // start has to run before logIn: it sets the base URL and drops the database and session
        // singletons, so the login works on a fresh database for this test.
        stub = StandIn.start();
        menu = StandIn.logIn();
        // the product pickers set their own spinners from their listeners; on a device (and with this switch)
        // a spinner reports a selection only when it changes, instead of Robolectric's synchronous report
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the spinner switch so it does not carry over into other test classes that run in the
     * same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void stockFilteredByCatalogShowsTheVansStockInFullUnits() throws Exception {
        // The offline stock view reads local tables, so they are filled through the sync screen
        // first.
        StandIn.sync(menu);
        Fragment stock = StandIn.open(menu, "สต๊อคสินค้า");
        Spinner type = stock.getView().findViewById(R.id.spinner_shop_detail_type);
        type.setSelection(1);
        // With real spinner selection the change is reported through the main looper, so idling
        // delivers it to the listener that fills the brand spinner before the brand checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("น้ำดื่ม", type.getSelectedItem());
        Spinner brand = stock.getView().findViewById(R.id.spinner_shop_detail_brand);
        assertTrue(brand.isEnabled());
        assertEquals(2, brand.getAdapter().getCount());

        // The assertions follow the click directly, so the search fills the list without any
        // looper run or wait.
        stock.getView().findViewById(R.id.product_stock_search).performClick();
        ListView list = stock.getView().findViewById(R.id.stockListView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("IT001", text(row, R.id.textview_product_list_product_id));
        assertEquals("4ลัง\n0แพ็ค\n0ขวด", text(row, R.id.textview_product_list_product_amount_remain));

        // Switching to type index 2 and filtering by name narrows the list to a single product,
        // whose remaining amount has only two lines.
        type.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) stock.getView().findViewById(R.id.editText_product_stock_product_name)).setText("ซีอิ๊ว");
        stock.getView().findViewById(R.id.product_stock_search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("5ลัง\n0ขวด", text(list.getAdapter().getView(0, null, list), R.id.textview_product_list_product_amount_remain));
    }

    @Test
    public void onlineStockFillsAnEmptyVanFromTheServer() throws Exception {
        // No sync has run, so the screen starts with an empty list.
        Fragment online = StandIn.open(menu, "สต๊อคสินค้า (ออนไลน์)");
        ListView list = online.getView().findViewById(R.id.listView_product_stock_list);
        assertEquals(0, list.getAdapter().getCount());

        // The connectivity broadcast makes the screen fetch stock from the server; waitFor runs
        // the main looper until a message dialog (not a progress dialog) is showing.
        menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ซิงค์ข้อมูลเรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The expected count is derived from the stub's Stocks rows for salesman S001, so the test
        // follows the seed data; the same count in the local Stocks table shows the rows were
        // stored as well as listed.
        long vanStock = stub.table("Stocks").stream().filter(r -> "S001".equals(r.get("SaleCode"))).count();
        assertEquals(vanStock, list.getAdapter().getCount());
        assertEquals(vanStock, SQLiteDatabaseHandler.getInstance(menu).countAllDataInTable("Stocks"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("IT001", text(row, R.id.textview_product_list_product_id));
        assertEquals("96", text(row, R.id.textview_product_list_product_amount_remain));
        Spinner type = online.getView().findViewById(R.id.spinner_product_stock_product_type);
        // One entry more than the catalog has rows, so the spinner holds an extra entry besides
        // the catalog types.
        assertEquals(1 + stub.table("ProductCatalog").size(), type.getAdapter().getCount());
    }

    @Test
    public void onlineStockNeedsANetworkAndSaysWhenNothingMatches() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no Wi-Fi and no mobile network info the device reports no connection, so the
        // broadcast only shows the toast and stores no stock.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Fragment online = StandIn.open(menu, "สต๊อคสินค้า (ออนไลน์)");
        menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A plain idle is enough here because no server answer is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("กรุณาเชื่อมต่ออินเทอร์เนตเพื่ออัพเดตข้อมูลลงสู่เครื่อง", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SQLiteDatabaseHandler.getInstance(menu).countAllDataInTable("Stocks"));

        StandIn.sync(menu);
        // Opening the sync screen replaced the online screen, so it is opened again to get a
        // fragment showing the synced stock.
        online = StandIn.open(menu, "สต๊อคสินค้า (ออนไลน์)");
        ListView list = online.getView().findViewById(R.id.listView_product_stock_list);
        assertEquals(3, list.getAdapter().getCount());
        ((EditText) online.getView().findViewById(R.id.editText_product_stock_product_name)).setText("กาแฟ");
        online.getView().findViewById(R.id.product_stock_search).performClick();
        assertEquals("ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void productListShowsEveryProductOnceSynced() throws Exception {
        // Before any sync the screen shows its no-data message and hides the product list.
        Fragment empty = StandIn.open(menu, "ข้อมูลสินค้า");
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.textview_no_data_at_local_msg).getVisibility());
        assertEquals(View.GONE, empty.getView().findViewById(R.id.ll_show_product_list).getVisibility());

        StandIn.sync(menu);
        Fragment products = StandIn.open(menu, "ข้อมูลสินค้า");
        assertEquals(View.GONE, products.getView().findViewById(R.id.textview_no_data_at_local_msg).getVisibility());
        ListView list = products.getView().findViewById(R.id.listView_show_product_list);
        assertEquals(stub.table("Products").size(), list.getAdapter().getCount());
        // Position 3, the fourth row, is expected to hold IT004 with pack size text 1*24.
        View last = list.getAdapter().getView(3, null, list);
        assertEquals("IT004", text(last, R.id.productID));
        assertEquals("1*24", text(last, R.id.productQSize));
    }

    /**
     * Reads a TextView's text by id; a missing id or a view of another type fails the test with an
     * exception.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
