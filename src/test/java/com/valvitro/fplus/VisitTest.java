/*
 * Drives the store-visit and visit-sale screens under Robolectric and checks their toasts, views
 * and database rows. setUp gets a WebServiceStub from StandIn.start and a logged-in activity from
 * StandIn.logIn. Most tests edit stub tables first, then call StandIn.sync, so the synced data
 * already holds those edits. The helpers store() and sale() tap through the route list, the store
 * list and a store's buttons, and StandIn.screen(menu) gives the screen after each tap. query()
 * reads the app's SQLite tables, and print() collects the bytes the app sends over a shadow
 * Bluetooth socket.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.fragments.ChangingPromotionFreeItems;
import com.valvitro.fplus.fragments.ChangingPromotionFreeItemsAfterBill;
import com.valvitro.fplus.fragments.ChoosingPrinterDeviceFragment;
import com.valvitro.fplus.fragments.HistoricalOrderDetailsFragment;
import com.valvitro.fplus.fragments.PromotionDetailFragment;
import com.valvitro.fplus.fragments.SaleHistoricalOrderFragment;
import com.valvitro.fplus.fragments.SalePreviewOrderedProducts;
import com.valvitro.fplus.fragments.ShopDetailFragment;
import com.valvitro.fplus.fragments.VisitRoute;
import com.valvitro.fplus.fragments.VisitStore;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Visits (VisitMain → VisitRoute → VisitStore) and the visit's sale through ShopDetailFragment to the printer. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    /**
     * Tests read and edit this stub's tables, whose rows are column-name-to-value maps, to shape
     * the data the app syncs down.
     */
    private WebServiceStub stub;
    /**
     * Every helper reaches the current screen through StandIn.screen(menu), and query() uses this
     * activity as the context for the database handler.
     */
    private Activity menu;

    /**
     * Runs before each test, so no test sees another's stub edits or saved rows.
     */
    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
    }

    /**
     * Walks the whole no-sale path: the BKK route list, the first route's stores, the first
     * store's not-sale dialog, then the saved VisitSave row and the store's changed status.
     */
    @Test
    public void visitWithoutSaleStoresTheReason() throws Exception {
        StandIn.sync(menu);
        Fragment main = StandIn.open(menu, "เข้าเยี่ยมร้านค้า");
        ListView routes = (ListView) main.getView().findViewById(R.id.listview_route);
        // The expected count comes from the stub's own VisitRoute rows with AREA BKK, so it
        // follows the seed data; routes of any other area must not reach the list.
        assertEquals(stub.table("VisitRoute").stream().filter(r -> "BKK".equals(r.get("AREA"))).count(), routes.getAdapter().getCount());
        assertEquals("เขต BKK", text(main.getView(), R.id.txt_area));

        // store(0, -1) taps only the first route and leaves its store list open for the next call.
        Fragment stores = store(0, -1);
        assertTrue(stores instanceof VisitRoute);
        assertEquals("Route จันทร์", text(stores.getView(), R.id.txt_route));
        assertEquals("2", text(stores.getView(), R.id.txt_totalStore));
        assertEquals("รอเยี่ยม", row(stores, 0, R.id.txt_status));

        // -1 skips the route tap because the route's store list is already the current screen.
        Fragment visit = store(-1, 0);
        assertTrue(visit instanceof VisitStore);
        assertEquals("ชื่อร้านค้า    ร้านป้าแดง โชห่วย", text(visit.getView(), R.id.txt_storeName));
        Dialog dialog = notSale(visit, "ร้านปิด");
        dialog.findViewById(R.id.btn_visit_dialog_submit).performClick();
        // Submitting saves the visit and returns to VisitRoute; waitFor polls until that screen is
        // current, so the checks below run against it.
        StandIn.waitFor(() -> StandIn.screen(menu) instanceof VisitRoute);

        assertEquals("ทำการเยี่ยม เสร็จสิ้น", ShadowToast.getTextOfLatestToast());
        // For a visit without a sale OrderID holds "-" and Sync reads "No"; query joins the first
        // row's columns with "|".
        assertEquals("CS0001|-|ร้านปิด|S001|No", query("SELECT StoreID, OrderID, VisitComment, SaleCode, Sync FROM VisitSave"));
        // The first store's status now reads ครบแล้ว and the route's visited count goes from 0 to
        // 1 of its 2 stores.
        assertEquals("ครบแล้ว", row(StandIn.screen(menu), 0, R.id.txt_status));
        assertEquals("1", text(StandIn.screen(menu).getView(), R.id.txt_visitStore));
        // Reopening a store already visited shows both the sale and the not-sale buttons disabled.
        Fragment again = store(-1, 0);
        assertFalse(again.getView().findViewById(R.id.btn_visitSale).isEnabled());
        assertFalse(again.getView().findViewById(R.id.btn_visitNotSale).isEnabled());
    }

    /**
     * The not-sale submit stays disabled while the spinner shows its placeholder, and with อื่นๆ
     * chosen it stays disabled until the other-reason field has text.
     */
    @Test
    public void otherReasonNeedsItsText() throws Exception {
        StandIn.sync(menu);
        StandIn.open(menu, "เข้าเยี่ยมร้านค้า");
        // store(0, 1) picks the first route's second store, which the saved row shows as CR0001.
        Dialog dialog = notSale(store(0, 1), "-----กรุณาเลือก-----");
        View submit = dialog.findViewById(R.id.btn_visit_dialog_submit);
        assertFalse(submit.isEnabled());
        select((Spinner) dialog.findViewById(R.id.spin_cause), "อื่นๆ");
        assertFalse(submit.isEnabled());
        // Choosing อื่นๆ enables the free-text field that the check on submit depends on.
        assertTrue(dialog.findViewById(R.id.edit_other).isEnabled());
        ((EditText) dialog.findViewById(R.id.edit_other)).setText("ปิดปรับปรุงร้าน");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The saved comment is the typed reason behind a fixed ร้านค้าไม่ซื้อเพราะ prefix, not the
        // spinner label.
        assertEquals("CR0001|ร้านค้าไม่ซื้อเพราะ ปิดปรับปรุงร้าน", query("SELECT StoreID, VisitComment FROM VisitSave"));
    }

    /**
     * Clearing the stub's VisitRoute table before the sync leaves no planned visits; the menu then
     * shows its toast and an empty list.
     */
    @Test
    public void monthWithoutPlannedVisitsShowsTheMessage() throws Exception {
        stub.table("VisitRoute").clear();
        StandIn.sync(menu);
        Fragment main = StandIn.open(menu, "เข้าเยี่ยมร้านค้า");
        assertEquals("ไม่พบรายการเข้าเยี่ยมของเดือนนี้", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) main.getView().findViewById(R.id.listview_route)).getAdapter().getCount());
    }

    /**
     * Follows a cash sale end to end: reorder from history, review three promotion lists, swap the
     * after-bill free item, preview the totals, print, then check the saved order, its lines,
     * stock and the visit row.
     */
    @Test
    public void saleThroughShopDetailSavesTheOrderWithItsPromotionsAndPrintsIt() throws Exception {
        // a cash store (StoreAbout 0), and two after-bill promotions for bills from 200 baht: a free bottle of
        // soy sauce or of water (one FreeID), and 10 baht off
        stub.table("Stores").stream().filter(r -> "CS0001".equals(r.get("StoreID"))).forEach(r -> r.put("StoreAbout", "0"));
        // The soy-sauce row goes in first, and the promotion screen below shows it as the default
        // after-bill free item until it is changed.
        stub.table("Promotion").add(afterBill("P301", "IT002", "ซีอิ๊วฟ้าใส 700 มล.", ""));
        stub.table("Promotion").add(afterBill("P301", "IT001", "น้ำดื่มฟ้าใส 600 มล.", ""));
        stub.table("Promotion").add(afterBill("P302", "", "", "10"));
        StandIn.sync(menu);

        // sale(0) enters the first store of the first route, CS0001, through its sale button.
        Fragment shop = sale(0);
        // The history screen shows the store's past invoice; its update button copies that order's
        // lines back into shop detail, giving the two ordered products counted below.
        shop.getView().findViewById(R.id.button_po_history).performClick();
        Fragment history = StandIn.screen(menu);
        assertTrue(history instanceof SaleHistoricalOrderFragment);
        assertEquals("6801131010001", text(history.getView(), R.id.historical_order_list_invoice_no));
        history.getView().findViewById(R.id.button_update_orders_to_shop_detail).performClick();
        shop = StandIn.screen(menu);
        assertEquals(2, ((ViewGroup) shop.getView().findViewById(R.id.linear_ordered_product_list)).getChildCount());

        // The promotion screen has three lists: per-item free items, after-bill free items and
        // after-bill discounts; rows() reads each without prices.
        shop.getView().findViewById(R.id.btn_next_step_process).performClick();
        Fragment promotions = StandIn.screen(menu);
        assertEquals("ผงปรุงรสฟ้าใส 75 กรัม 1 ชิ้น", rows(promotions, R.id.linear_promotion_detail_free_item));
        assertEquals("ซีอิ๊วฟ้าใส 700 มล. 1 ขวด", rows(promotions, R.id.linear_promotion_detail_free_item_after_billing));
        assertEquals("ท้ายบิลครบ 200 10.00", rows(promotions, R.id.linear_promotion_detail_discount_after_billing));

        // The change screen's first row opens a dialog where water and amount 1 replace the soy
        // sauce; saving and pressing next returns to PromotionDetailFragment with water shown.
        promotions.getView().findViewById(R.id.button_change_promotion_free_item_after_billing).performClick();
        Fragment change = StandIn.screen(menu);
        assertTrue(change instanceof ChangingPromotionFreeItemsAfterBill);
        ((ListView) change.getView().findViewById(R.id.listview_promotion_free_items_list)).performItemClick(null, 0, 0);
        Dialog swap = ShadowDialog.getLatestDialog();
        select((Spinner) swap.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_name), "น้ำดื่มฟ้าใส 600 มล.");
        select((Spinner) swap.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_amount), "1");
        swap.findViewById(R.id.dialog_btn_change_free_item_savebtn).performClick();
        change.getView().findViewById(R.id.btn_changing_free_items_next_step_process).performClick();
        promotions = StandIn.screen(menu);
        assertTrue(promotions instanceof PromotionDetailFragment);
        assertEquals("น้ำดื่มฟ้าใส 600 มล. 1 ขวด", rows(promotions, R.id.linear_promotion_detail_free_item_after_billing));

        // The per-item change screen lists its single free item; passing through it unchanged
        // keeps that item.
        promotions.getView().findViewById(R.id.button_change_promotion_free_item).performClick();
        change = StandIn.screen(menu);
        assertTrue(change instanceof ChangingPromotionFreeItems);
        assertEquals(1, ((ListView) change.getView().findViewById(R.id.listview_promotion_free_items_list)).getAdapter().getCount());
        change.getView().findViewById(R.id.btn_changing_free_items_next_step_process).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_promotion_next_step_process).performClick();

        // IT001 1 CTN at 120 plus IT002 6 BTL at 20 make 240; P302's 10 baht off leaves 230, with
        // 0.00 VAT shown. The four preview rows are the two paid lines and the two free items.
        Fragment preview = StandIn.screen(menu);
        assertTrue(preview instanceof SalePreviewOrderedProducts);
        assertEquals("240.00 10.00 0.00 230.00", text(preview.getView(), R.id.preview_total_price) + " " + text(preview.getView(), R.id.preview_discount)
                + " " + text(preview.getView(), R.id.preview_vat) + " " + text(preview.getView(), R.id.preview_net_price));
        assertEquals(4, ((ViewGroup) preview.getView().findViewById(R.id.linear_preview_ordered_product_list)).getChildCount());

        // On the bill the free lines follow the paid lines as items 3 and 4, priced 0.00.
        String bill = print(preview);
        assertTrue(bill, bill.contains("บิลการขาย") && bill.contains("ร้านค้า : CS0001") && bill.contains("3. ผงปรุงรสฟ้าใส 75 กรัม")
                && bill.contains("4. น้ำดื่มฟ้าใส 600 มล.\n   1 ขวด x 0.00") && bill.matches("(?s).*ส่วนลดท้ายบิล +10\\.00.*ยอดสุทธิ +230\\.00.*"));

        // Printing has saved the order; query takes the first New transaction's OrderID as this
        // sale's number.
        String order = query("SELECT OrderID FROM AllTransactions WHERE TransactionStatus = 'New'");
        assertTrue(bill.contains("เลขที่ : " + order));
        // Adding 543 to the current year gives the Buddhist-era year, and substring(2) keeps its
        // last two digits as the order number's prefix.
        assertTrue(order, order.startsWith(String.valueOf(LocalDate.now().getYear() + 543).substring(2))); // พ.ศ. as the sales hub
        assertEquals("CS0001|230.00|10.00", query("SELECT StoreID, OrderAmount, OrderDiscountAmount FROM AllTransactions WHERE OrderID = '" + order + "'"));
        // The CAST sorts ItemSequence numerically, so a sequence stored as text still keeps 10
        // after 9; the expected lines run paid items first, then the per-item and after-bill free
        // items at price 0.
        assertEquals("IT001 1 120 CTN,IT002 6 20 BTL,IT003 1 0 PCS,IT001 1 0 BTL", query("SELECT group_concat(ItemCodeID || ' ' || OrderItemQuantity || ' '"
                + " || OrderItemSellPrice || ' ' || UnitCode) FROM (SELECT * FROM OrderDetail WHERE OrderID = '" + order + "' ORDER BY CAST(ItemSequence AS INTEGER))"));
        // One subquery per item puts van S001's three remaining stock figures in a single row for
        // query to join.
        assertEquals("71|54|99", query("SELECT (SELECT StockRemain FROM Stocks WHERE SaleCode = 'S001' AND ItemCodeID = 'IT001'),"
                + " (SELECT StockRemain FROM Stocks WHERE SaleCode = 'S001' AND ItemCodeID = 'IT002'), (SELECT StockRemain FROM Stocks WHERE SaleCode = 'S001' AND ItemCodeID = 'IT003')"));
        // VisitSave ties the visit to the order by OrderID and records the sale with the comment
        // ขายแล้ว.
        assertEquals("CS0001|ขายแล้ว", query("SELECT StoreID, VisitComment FROM VisitSave WHERE OrderID = '" + order + "'"));
    }

    /**
     * Checks that pack units adding up to a carton still earn the carton promotion's free item.
     */
    @Test
    public void packsMakingUpACartonEarnTheCartonsFreeItem() throws Exception {
        // the cash store's past order, reordered: 4 แพ็ค of water, a ลัง's worth (P001: 1 ลัง, 1 ชิ้น ผงปรุงรส free)
        stub.table("Stores").stream().filter(r -> "CS0001".equals(r.get("StoreID"))).forEach(r -> r.put("StoreAbout", "0"));
        // putAll rewrites three columns of the matching row in place, before the sync carries the
        // row down; this only works because the stub's rows are mutable maps.
        stub.table("OrderDetail").stream().filter(r -> "6801131010001".equals(r.get("OrderID")) && "IT001".equals(r.get("ItemCodeID")))
                .forEach(r -> r.putAll(Map.of("OrderItemQuantity", "4", "OrderItemSellPrice", "30", "UnitCode", "PAK")));
        StandIn.sync(menu);
        sale(0).getView().findViewById(R.id.button_po_history).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.button_update_orders_to_shop_detail).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_next_step_process).performClick();
        assertEquals("ผงปรุงรสฟ้าใส 75 กรัม 1 ชิ้น", rows(StandIn.screen(menu), R.id.linear_promotion_detail_free_item));
    }

    /**
     * Covers the messages and dead ends around shop detail: next with nothing ordered, a past
     * order's detail page, promotion screens with no free items, a discount-only bill and a store
     * with no past order.
     */
    @Test
    public void shopDetailSaleChecks() throws Exception {
        StandIn.sync(menu);
        Fragment shop = sale(1);
        shop.getView().findViewById(R.id.btn_next_step_process).performClick();
        // Next refuses with a toast while shop detail has no ordered products.
        assertEquals("ไม่มีสินค้าในรายการที่สั่งซื้อ", ShadowToast.getTextOfLatestToast());

        shop.getView().findViewById(R.id.button_po_history).performClick();
        ((ViewGroup) StandIn.screen(menu).getView().findViewById(R.id.linear_historical_order_list)).getChildAt(0).performClick();
        Fragment details = StandIn.screen(menu);
        assertTrue(details instanceof HistoricalOrderDetailsFragment);
        assertTrue(text(details.getView(), R.id.a_historical_order_details_page_order_no).contains("6801171010002"));
        menu.getFragmentManager().popBackStack();
        StandIn.screen(menu).getView().findViewById(R.id.button_update_orders_to_shop_detail).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_next_step_process).performClick();
        Fragment promotions = StandIn.screen(menu);
        // This credit-store reorder earns no free items, so the list is empty; both change buttons
        // only toast and leave PromotionDetailFragment on screen.
        assertEquals("", rows(promotions, R.id.linear_promotion_detail_free_item));
        promotions.getView().findViewById(R.id.button_change_promotion_free_item).performClick();
        assertEquals("ไม่มีรายการแถม", ShadowToast.getTextOfLatestToast());
        promotions.getView().findViewById(R.id.button_change_promotion_free_item_after_billing).performClick();
        assertEquals("ไม่มีรายการแถมท้ายบิล", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.screen(menu) instanceof PromotionDetailFragment);
        // the credit store's 1 ลัง of IT002 gets P102's 24 baht off
        StandIn.screen(menu).getView().findViewById(R.id.btn_promotion_next_step_process).performClick();
        Fragment preview = StandIn.screen(menu);
        assertEquals("24.00", text(preview.getView(), R.id.preview_discount));
        String bill = print(preview);
        // On this bill the per-item discount is printed with a minus sign.
        assertTrue(bill, bill.matches("(?s).*ส่วนลด +-24\\.00.*"));

        // the second route's store has no past order
        StandIn.open(menu, "เข้าเยี่ยมร้านค้า");
        // The second route's first store has no past order, so the history screen's update button
        // only toasts instead of filling shop detail.
        store(1, -1);
        store(-1, 0).getView().findViewById(R.id.btn_visitSale).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.button_po_history).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.button_update_orders_to_shop_detail).performClick();
        assertEquals("ไม่พบรายการสั่งซื้อของร้านค้านี้", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the route (VisitMain) and then the store (VisitRoute) at these positions; -1 skips a step. */
    private Fragment store(int route, int store) {
        // Each position is passed to performItemClick as both the row position and its id.
        if (route >= 0) {
            ((ListView) StandIn.screen(menu).getView().findViewById(R.id.listview_route)).performItemClick(null, route, route);
        }
        if (store >= 0) {
            ((ListView) StandIn.screen(menu).getView().findViewById(R.id.listview_store)).performItemClick(null, store, store);
        }
        // Returns whatever screen the taps led to; callers check its type.
        return StandIn.screen(menu);
    }

    /** The store of the first route at this position, "sale" tapped: the shop-detail screen. */
    private Fragment sale(int position) {
        // Reopens the visit menu on each call, so sale() works from any screen.
        StandIn.open(menu, "เข้าเยี่ยมร้านค้า");
        store(0, position).getView().findViewById(R.id.btn_visitSale).performClick();
        Fragment shop = StandIn.screen(menu);
        // Fails here, not later, if the sale button led anywhere but shop detail.
        assertTrue(shop instanceof ShopDetailFragment);
        return shop;
    }

    /**
     * Presses not-sale on a VisitStore screen and chooses the reason in the dialog's spinner. It
     * leaves the dialog open so the caller can check the submit button or press it.
     */
    private Dialog notSale(Fragment visit, String reason) {
        visit.getView().findViewById(R.id.btn_visitNotSale).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        select((Spinner) dialog.findViewById(R.id.spin_cause), reason);
        return dialog;
    }

    /**
     * Builds one after-bill Promotion row for a 200 baht bill. With an empty item it has
     * QuantityFree "0" and blank unit columns, so only the discount counts.
     */
    private static Map<String, Object> afterBill(String freeID, String item, String itemName, String discount) {
        // Map.of takes at most ten pairs, so the columns are split over two calls; the
        // LinkedHashMap copy makes the row mutable, which Map.of's result is not.
        Map<String, Object> r = new LinkedHashMap<>(Map.of("CREDIT", "0", "FreeID", freeID, "PromotionName", "ท้ายบิลครบ 200",
                "Description", "ซื้อครบ 200 บาท " + freeID, "QuantityFree", item.isEmpty() ? "0" : "1", "Discount", discount,
                "FreeType", "ท้ายบิล", "IsBundle", "0", "ItemCodeFree", item, "PriceBuy", "200"));
        r.putAll(Map.of("ProductCatalogGroupBuy", "ALL", "ProductFlavorGroupBuy", "ALL", "CatalogNameOrFlavorName", "ALL",
                "ItemCodeFreeName", itemName, "UnitCodeFree", item.isEmpty() ? "" : "BTL", "UnitCodeFreeName", item.isEmpty() ? "" : "ขวด"));
        return r;
    }

    /** Prints the previewed order on a paired printer and returns what the printer received. */
    private String print(Fragment preview) throws Exception {
        // BLUETOOTH_CONNECT is granted before the app touches the adapter or the socket.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The bonded device is what the printer screen lists, and the single row tapped below is
        // position 0.
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // getOutputStreamSink gives, as an InputStream, the bytes written to this socket's output
        // stream.
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // sink.read blocks, so the bytes are read on another thread while the test clicks; a
        // daemon thread still blocked when the test ends does not keep the JVM running.
        Thread reader = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    // Locks the same object that printed() locks, so a decode never overlaps a
                    // write.
                    synchronized (received) {
                        received.write(b);
                    }
                }
            } catch (Exception e) {
                // the socket closed
            }
        });
        reader.setDaemon(true);
        reader.start();
        preview.getView().findViewById(R.id.button_print_bill).performClick();
        Fragment printing = StandIn.screen(menu);
        assertTrue(printing instanceof ChoosingPrinterDeviceFragment);
        ((ListView) printing.getView().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        // Waits for the bill's closing thank-you line, so the whole bill has arrived before it is
        // returned.
        StandIn.waitFor(() -> printed(received).contains("ขอบคุณที่ใช้บริการ"));
        return printed(received);
    }

    /**
     * Decodes everything received so far as TIS-620, the single-byte Thai charset the bill text is
     * read in.
     */
    private static String printed(ByteArrayOutputStream received) {
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName("TIS-620"));
        }
    }

    /**
     * Matches the label with equals on each adapter item, so the adapter must hold Strings; a
     * missing label throws at once instead of leaving the old selection.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * getView with no convertView builds the row afresh from the adapter, so the row need not be
     * laid out; only listview_store lists are read.
     */
    private static String row(Fragment screen, int position, int id) {
        ListView list = (ListView) screen.getView().findViewById(R.id.listview_store);
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** The rows of a promotion list: each row's texts but the price, joined by spaces; rows joined by commas. */
    private static String rows(Fragment screen, int id) {
        LinearLayout list = (LinearLayout) screen.getView().findViewById(id);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder one = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Leaves out promotion_free_item_price columns and anything that is not a
                // TextView, so rows compare by name, amount and unit only.
                if (row.getChildAt(j) instanceof TextView && row.getChildAt(j).getId() != R.id.promotion_free_item_price) {
                    one.append(one.length() == 0 ? "" : " ").append(((TextView) row.getChildAt(j)).getText());
                }
            }
            // An empty list gives "", and rows are joined by commas with no trailing comma.
            all.append(i == 0 ? "" : ",").append(one);
        }
        return all.toString();
    }

    /**
     * Reads only the first result row, and the query must return one, since moveToFirst's result
     * is not checked; columns are joined with "|".
     */
    private String query(String sql) {
        try (Cursor c = SQLiteDatabaseHandler.getInstance(menu).getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            return row.toString();
        }
    }
}
