/*
 * Drives the app's sales screens end to end under Robolectric. Before each test it logs in through
 * StandIn and syncs the local SQLite data from a WebServiceStub. Each test then taps through store
 * choice, check-in, product picking, promotions and the order summary. It checks the local tables,
 * the bill bytes captured from a shadow Bluetooth printer and, after a sync, the rows the stub
 * received. The private helpers share the menu activity, the database handler and the stub, and
 * they must follow the order in which the app moves between fragments. print only works after
 * printer has paired a device and started collecting its output.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvitro.fplus.fragments.ChoosingPrinterDeviceFragment;
import com.valvitro.fplus.fragments.SaleChoosingCustomerTypeFragment;
import com.valvitro.fplus.fragments.Sale_Fragment;
import com.valvitro.fplus.fragments.Sale_Fragment_Detail;
import com.valvitro.fplus.pojo.Product;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /**
     * Server side of the sync; row() reads what the app uploaded, and one test adds promotion
     * rules to it before syncing again.
     */
    private WebServiceStub stub;
    /**
     * Activity every screen is opened from; StandIn.screen(menu) returns whichever fragment it
     * currently shows.
     */
    private Activity menu;
    /**
     * Local database handler, read directly by only() to check what a sale wrote.
     */
    private SQLiteDatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        // The stub is started first, and logIn and the sync below follow it.
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
        // Copies the stub's data into the local tables that the tests later query (stores,
        // products, Stocks, Promotions).
        StandIn.sync(menu);
        LocationManager gps = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled for every test; storeSearchAndCheckInMessages turns it off again to reach
        // the warning.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Fixed position for check-ins; its latitude 13.68934 is what the first test expects in
        // VisitCheck.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.68934);
        here.setLongitude(100.61022);
        shadowOf(gps).simulateLocation(here);
    }

    @Test
    public void cashSaleToACreditStoreIsSavedPrintedAndSent() throws Exception {
        // Pairing comes first so that the printer screen reached after saving has a device to
        // list.
        ByteArrayOutputStream printer = printer();
        Fragment sale = creditStore("CR0001");
        // One L unit each of IT001 and IT002, which together qualify for promotion P001.
        pick(sale, "IT001", R.id.btnSizeL, "1");
        pick(sale, "IT002", R.id.btnSizeL, "1");
        Fragment promotion = next(sale);
        // The promotion screen shows P001 with its free item IT003 and that item's name, next to
        // the amounts 12.00 and 228.00.
        assertTrue(texts(promotion.getView()).containsAll(List.of("P001\nIT003", "ผงปรุงรสฟ้าใส 75 กรัม", "12.00", "228.00")));

        Fragment detail = next(promotion);
        // The summary's net total is 348.00 for the two bought units; the free item adds nothing
        // to it.
        assertTrue(texts(detail.getView()).contains("ยอดสุทธิ : 348.00"));
        save(detail, R.id.btn_Next);
        String bill = print(printer);

        // The cash sale is found by store, payment and amount, and only() fails unless exactly one
        // such row exists.
        String orderId = only("SELECT orderID FROM AllTransactions WHERE StoreID = 'CR0001' AND PAYMENT = 'เงินสด' AND OrderAmount = '348.00'");
        // Two bought lines; the free item is stored apart, in OrderPromotion.
        assertEquals("2", only("SELECT COUNT(*) FROM OrderDetail WHERE OrderID = '" + orderId + "'"));
        assertEquals("P001 IT003 1 COMBO_FREEITEM", only("SELECT PROMOTION_ID || ' ' || ITEMCODE_ID || ' ' || QTY || ' ' || TYPE FROM OrderPromotion WHERE ORDER_ID = '" + orderId + "'"));
        // Stock left per item, sorted by item code: IT001 72, IT002 48, IT003 99, the last being
        // one piece less for the free item.
        assertEquals("72 48 99", only("SELECT group_concat(StockRemain, ' ') FROM (SELECT StockRemain FROM Stocks ORDER BY ItemCodeID)"));
        // The check-in row keeps the simulated latitude and the new order id, and it stays
        // unsynced (SYNC = 'N') until the sync below.
        assertEquals("13.68934 " + orderId, only("SELECT LATITUDE || ' ' || CONO FROM VisitCheck WHERE CUNO = 'CR0001' AND SYNC = 'N'"));
        for (String text : List.of(orderId, "ร้านค้า : CR0001", "มินิมาร์ทสุขใจ", "น้ำดื่มฟ้าใส 600 มล.", "ซีอิ๊วฟ้าใส 700 มล.", "ผงปรุงรสฟ้าใส 75 กรัม", "348.00")) {
            assertTrue(text, bill.contains(text));
        }
        // After the bill is printed and finished, the app goes back to choosing the customer type.
        assertTrue(StandIn.screen(menu) instanceof SaleChoosingCustomerTypeFragment);

        // Sends transactions, cancelled bills and new stores to the stub; the alert below confirms
        // it.
        StandIn.open(menu, "ซิงค์ข้อมูล").getView().findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The stub's Orders, OrderDetail and OrderPromotion tables now hold the same order, amount
        // and free item.
        assertEquals("348.00", row("Orders", "OrderID", orderId).get("OrderAmount"));
        assertEquals(2, stub.table("OrderDetail").stream().filter(r -> orderId.equals(r.get("OrderID"))).count());
        assertEquals("IT003", row("OrderPromotion", "ORDER_ID", orderId).get("ITEMCODE_ID"));
        // Once sent, the local transaction moves from New to History.
        assertEquals("History", only("SELECT TransactionStatus FROM AllTransactions WHERE orderID = '" + orderId + "'"));
    }

    @Test
    public void generalCustomerNeedsAShopNameThenSellsAndPrints() throws Exception {
        ByteArrayOutputStream printer = printer();
        Fragment form = hub(R.id.button_general_customer);
        Spinner province = form.getView().findViewById(R.id.spinner_sale_selected_province);
        Spinner district = form.getView().findViewById(R.id.spinner_sale_selected_district);
        // Province and district are chosen but the shop name is still blank, so the next step is
        // refused with a toast and the screen stays.
        province.setSelection(1);
        district.setSelection(1);
        form.getView().findViewById(R.id.button_general_next_step_process).performClick();
        assertEquals("กรุณากรอกข้อมูลให้ครบถ้วน", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.screen(menu) == form);

        ((EditText) form.getView().findViewById(R.id.editText_general_sale_shop_name)).setText("ร้านริมทาง");
        form.getView().findViewById(R.id.button_general_next_step_process).performClick();
        // With the name filled in, the check-in prompt appears and is accepted.
        checkIn(AlertDialog.BUTTON_POSITIVE);
        Fragment sale = StandIn.screen(menu);
        // Four L units of IT003 at 15.00 each give the 60.00 that is checked in the database and
        // on the bill.
        pick(sale, "IT003", R.id.btnSizeL, "4");
        // Goes through the promotion screen to the summary and saves with the ordinary save
        // button.
        save(next(next(sale)), R.id.btn_Next);
        String bill = print(printer);

        // A general customer's sale is stored under store id V01, with the typed shop name as the
        // order name.
        assertEquals("V01 ร้านริมทาง 60.00", only("SELECT StoreID || ' ' || OrderName || ' ' || OrderAmount FROM AllTransactions WHERE TransactionStatus = 'New'"));
        // The check-in for a general customer is typed D and keeps the shop name in NOTE.
        assertEquals("ร้านริมทาง", only("SELECT NOTE FROM VisitCheck WHERE CUS_TYPE = 'D'"));
        assertTrue(bill.contains("ร้านริมทาง") && bill.contains("4 ชิ้น x 15.00") && bill.contains("60.00"));
    }

    @Test
    public void qrPaymentShowsTheQrForTheSaleAmount() throws Exception {
        ByteArrayOutputStream printer = printer();
        Fragment sale = creditStore("CO0001");
        // Three M units of IT002 come to 60.00.
        pick(sale, "IT002", R.id.btnSizeM, "3");
        // Saving with btn_QR records the payment as QR-Code and opens a dialog with the amount and
        // a QR image.
        save(next(next(sale)), R.id.btn_QR);

        String orderId = only("SELECT orderID FROM AllTransactions WHERE StoreID = 'CO0001' AND PAYMENT = 'QR-Code'");
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("ยอดชำระ : 60.00 บาท", ((TextView) qr.findViewById(R.id.txtAmount)).getText().toString());
        // The image's bitmap is read back into text with ZXing through decode.
        String payload = decode(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qr)).getDrawable()).getBitmap());
        // The payload must hold the order id after "02" and its length (a 12-character id gives
        // "0212…"), the text 60.00 after fixed characters, and the store id CO0001.
        assertTrue(payload, payload.contains("02" + orderId.length() + orderId) && payload.contains("540560.00") && payload.contains("0306CO0001"));

        // Closing the QR dialog moves on to the printer screen, so the bill is printed as for
        // cash.
        qr.findViewById(R.id.btn_Ok).performClick();
        assertTrue(print(printer).contains("60.00"));
    }

    @Test
    public void pendingNewStoreSaleIsReprintedFromHistory() throws Exception {
        ByteArrayOutputStream printer = printer();
        // Lists the new stores still pending; the first one, VBKK000001, is sold to.
        Fragment search = hub(R.id.btn_StoreTemp);
        ((ListView) search.getView().findViewById(R.id.listView_StoreTemp)).performItemClick(null, 0, 0);
        StandIn.screen(menu).getView().findViewById(R.id.btn_sale).performClick();
        // Declining the check-in still opens the sale screen, but no VisitCheck row is written.
        checkIn(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", only("SELECT COUNT(*) FROM VisitCheck WHERE CUNO = 'VBKK000001'"));
        Fragment sale = StandIn.screen(menu);
        pick(sale, "IT001", R.id.btnSizeM, "2");
        // printer() was called but not print(), so the printer screen is left open without
        // printing anything.
        save(next(next(sale)), R.id.btn_Next);
        StandIn.waitFor(() -> true);
        assertTrue(StandIn.screen(menu) instanceof ChoosingPrinterDeviceFragment);

        // no printer at hand: the bill is printed later from the history
        Fragment detail = latestOrderInHistory();
        // The history detail repeats the payment, the store id with its name, and the 60.00 total
        // (2 M packs at 30.00).
        assertTrue(texts(detail.getView()).containsAll(List.of("ชำระโดย : เงินสด", "ร้านค้า : VBKK000001 ร้านน้องใหม่", "ยอดสุทธิ : 60.00")));
        reprint(detail);
        String bill = print(printer);
        assertTrue(bill, bill.contains("ร้านน้องใหม่") && bill.contains("2 แพ็ค x 30.00") && bill.contains("60.00"));
        // After a reprint the app comes back to the same detail fragment, not to the start of a
        // new sale.
        assertTrue(StandIn.screen(menu) == detail);
    }

    @Test
    public void productPickingKeepsToTheVanStock() throws Exception {
        Fragment sale = creditStore("CS0001");
        // Next with no products picked gives a toast and keeps the sale screen.
        sale.getView().findViewById(R.id.btn_Next).performClick();
        assertEquals("ไม่มีสินค้าในรายการที่สั่งซื้อ", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.screen(menu) == sale);

        // 101 pieces is more than the van holds, so the dialog stays open with save disabled and
        // pick() cannot save.
        pick(sale, "IT003", R.id.btnSizeL, "101");
        Dialog tooMany = ShadowDialog.getLatestDialog();
        assertTrue(tooMany.isShowing() && !tooMany.findViewById(R.id.savebtn).isEnabled());
        ((EditText) tooMany.findViewById(R.id.dialog_ordered_product_amount)).setText("60");
        tooMany.findViewById(R.id.savebtn).performClick();
        // A further 41 would bring the total to 101, so this dialog also stays open and is
        // cancelled.
        pick(sale, "IT003", R.id.btnSizeL, "41");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelbtn).performClick();
        // 40 more fills the line to 100 pieces, all the IT003 the van has.
        pick(sale, "IT003", R.id.btnSizeL, "40");
        Spinner type = sale.getView().findViewById(R.id.spinner_shop_detail_type);
        // Selecting the first real product type filters the list to its single product, and pick()
        // only searches the list currently shown.
        type.setSelection(1);
        assertEquals("น้ำดื่ม", type.getSelectedItem());
        assertEquals(1, ((ListView) sale.getView().findViewById(R.id.list_group_or_product)).getCount());
        pick(sale, "IT001", R.id.btnSizeM, "1");
        ViewGroup rows = sale.getView().findViewById(R.id.ProductList);
        assertEquals(2, rows.getChildCount());
        // The first row merges the three additions: 60 + 40 = 100 pieces, at 15.00 each making
        // 1,500.00.
        assertTrue(texts(rows.getChildAt(0)).containsAll(List.of("IT003", "100\nชิ้น", "1,500.00")));

        rows.getChildAt(1).findViewById(R.id.btn_prod_del).performClick();
        // The delete button asks first; after confirming, only the IT003 row is left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("IT003"));
    }

    @Test
    public void freeItemShortOfStockIsLeftOutAfterTheWarning() throws Exception {
        Fragment sale = creditStore("CR0001");
        pick(sale, "IT001", R.id.btnSizeL, "1");
        // All 100 IT003 in stock are sold, so none is left for P001's free IT003.
        pick(sale, "IT003", R.id.btnSizeL, "100");
        Fragment promotion = next(sale);
        assertTrue(texts(promotion.getView()).contains("P001\nIT003"));
        // Next on the promotion screen finds the free item short and asks whether to go on without
        // it.
        promotion.getView().findViewById(R.id.btn_Next).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("มีสินค้าแถมไม่พอ\nต้องการทำรายการต่อ โดยไม่แถมสินค้าชิ้นนั้นหรือไม่?", shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);

        Fragment detail = StandIn.screen(menu);
        // After accepting, the summary lists no free items.
        assertEquals(0, ((ViewGroup) detail.getView().findViewById(R.id.OrderDetail)).getChildCount());
        save(detail, R.id.btn_Next);
        String orderId = only("SELECT orderID FROM AllTransactions WHERE TransactionStatus = 'New'");
        assertEquals("0", only("SELECT COUNT(*) FROM OrderPromotion WHERE ORDER_ID = '" + orderId + "'"));
        // IT003's stock falls to 0, and the amount 1620.00 is 100 × 15.00 for IT003 plus 120.00
        // for the single IT001 unit.
        assertEquals("0 1620.00", only("SELECT s.StockRemain || ' ' || a.OrderAmount FROM Stocks s, AllTransactions a WHERE s.ItemCodeID = 'IT003' AND a.orderID = '" + orderId + "'"));
    }

    @Test
    public void freeItemChangedToAnItemWithNoneLeftStaysAsItWas() throws Exception {
        // P001's free item may also be taken as น้ำดื่ม or ซีอิ๊ว (rules whose bought item is not on this bill)
        for (String free : List.of("IT001", "IT002")) {
            // Each copy keeps the first rule's other columns and changes only the bought and the
            // free item.
            Map<String, Object> rule = new HashMap<>(stub.table("Promotions").get(0));
            // The bought item IT004 is not on this bill, so these rules only make IT001 and IT002
            // offered as alternative free items.
            rule.put("ITEMCODE_BUY", "IT004");
            rule.put("ITEMCODE_FREE", free);
            stub.table("Promotions").add(rule);
        }
        // Syncing again brings the added rules into the local Promotions table.
        StandIn.sync(menu);
        Fragment sale = creditStore("CR0001");
        pick(sale, "IT001", R.id.btnSizeL, "4"); // all the van's น้ำดื่ม, for 4 free ผงปรุงรส
        ViewGroup freeItems = next(sale).getView().findViewById(R.id.linear_free_item_coupon);
        // Tapping the free item opens the dialog for swapping it for another item.
        freeItems.getChildAt(0).performClick();
        StandIn.waitFor(() -> true);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("น้ำดื่มฟ้าใส 600 มล.", ((Spinner) change.findViewById(R.id.spin_changeItem)).getSelectedItem());
        // IT001 has nothing left after the sale, so the only quantity offered for it is 0.
        assertEquals("0", ((Spinner) change.findViewById(R.id.spin_changeQty)).getSelectedItem());
        // Submitting a zero swap keeps the original free item: one row, P001 IT003, 4 pieces.
        change.findViewById(R.id.btn_changeSubmit).performClick();
        StandIn.waitFor(() -> true);
        assertEquals(1, freeItems.getChildCount());
        assertTrue(texts(freeItems).containsAll(List.of("P001\nIT003", "4\nชิ้น")));
    }

    @Test
    public void storeSearchAndCheckInMessages() throws Exception {
        Fragment stores = hub(R.id.button_co_or_credit_customer);
        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_id)).setText("CR0001");
        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_name)).setText("สุขใจ");
        stores.getView().findViewById(R.id.button_search_store).performClick();
        // Searching needs either a store id or a name, not both.
        assertEquals("กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", ShadowToast.getTextOfLatestToast());

        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_id)).setText("");
        // With the id cleared, the name alone finds the single matching store.
        stores.getView().findViewById(R.id.button_search_store).performClick();
        ListView found = stores.getView().findViewById(R.id.listView_retrived_stores);
        assertEquals(1, found.getAdapter().getCount());
        LocationManager gps = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off, accepting the check-in shows the settings
        // prompt instead of checking in.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(gps).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        found.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        assertEquals("GPS ยังไม่ได้เปิดใช้งาน\nต้องการไปที่หน้าตั้งค่าหรือไม่?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No visit is recorded and the store list stays on screen.
        assertEquals("0", only("SELECT COUNT(*) FROM VisitCheck WHERE SYNC = 'N'"));
        assertTrue(StandIn.screen(menu) == stores);
    }

    @Test
    public void checkInPhotoFromTheGalleryIsUploaded() throws Exception {
        Fragment stores = hub(R.id.button_co_or_credit_customer);
        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_id)).setText("CR0001");
        stores.getView().findViewById(R.id.button_search_store).performClick();
        ((ListView) stores.getView().findViewById(R.id.listView_retrived_stores)).performItemClick(null, 0, 0);
        // The neutral button of the check-in prompt opens the photo dialog, whose upload button
        // starts disabled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        StandIn.waitFor(() -> true);
        Dialog photo = ShadowDialog.getLatestDialog();
        View upload = photo.findViewById(R.id.btn_img_Upload);
        assertTrue(!upload.isEnabled());

        // Choosing from the gallery starts an activity for a result; the test answers it with a
        // content URI.
        photo.findViewById(R.id.btn_img_Uri).performClick();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // An 8×8 PNG is served through the shadow content resolver under that URI, so the app can
        // read a real image.
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(menu.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        // A picture alone does not enable upload; the image type spinner must also move off its
        // first entry.
        assertTrue(!upload.isEnabled());
        ((Spinner) photo.findViewById(R.id.spin_img_type)).setSelection(1);
        assertTrue(upload.isEnabled());

        upload.performClick();
        AlertDialog when = ShadowAlertDialog.getLatestAlertDialog();
        // Upload asks for confirmation before it starts.
        assertEquals("ต้องการ Upload รูปภาพ...", shadowOf(when).getMessage().toString());
        when.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The upload finishes asynchronously; the wait ends when a local ImageCustomer row for
        // CR0001 exists.
        StandIn.waitFor(() -> !"0".equals(only("SELECT COUNT(*) FROM ImageCustomer WHERE CUS_CODE = 'CR0001'")));
        Map<String, Object> image = row("ImageCustomer", "CUS_CODE", "CR0001");
        // The stub received the chosen image type and CUS_TYPE CO for this store.
        assertEquals("ร้านค้าแต่งสวยงาม CO", image.get("IMG_TYPE") + " " + image.get("CUS_TYPE"));
        // The local row carries the same IMG_ID as the uploaded one.
        assertEquals("1", only("SELECT COUNT(*) FROM ImageCustomer WHERE CUS_CODE = 'CR0001' AND IMG_ID = '" + image.get("IMG_ID") + "'"));
    }

    @Test
    public void printerScreenSaysWhenNoPrinterIsPairedOrItCannotConnect() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        // No device is bonded yet, so the printer screen shows its empty message and an empty
        // list.
        Fragment printers = reprint(latestOrderInHistory());
        assertEquals("ไม่พบเครื่องพิมพ์ที่จับคู่ไว้", ((TextView) printers.getView().findViewById(R.id.title_paired_devices)).getText().toString());
        assertEquals(0, ((ListView) printers.getView().findViewById(R.id.paired_devices)).getCount());

        // Pairs a device; its output is not read here.
        printer();
        // Closing the socket before the app uses it is what leads to the failed-connection toast
        // asserted below.
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        printers = reprint(latestOrderInHistory());
        // Resetting the toasts makes the count below measure only what the tap causes.
        ShadowToast.reset();
        ((ListView) printers.getView().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        assertEquals(0, ShadowToast.shownToastCount()); // the tap returns at once: connecting is off the UI thread
        StandIn.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("ไม่สามารถเชื่อมต่อเครื่องพิมพ์ได้", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.screen(menu) == printers);
    }

    /** Pairs a printer with the phone and collects what it prints (Robolectric's one socket pipes only 1 KB). */
    private ByteArrayOutputStream printer() throws Exception {
        // The app needs this permission to list bonded devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The single bonded device becomes the first row of the app's paired-devices list.
        shadowOf(adapter).setBondedDevices(Set.of(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Bytes the app writes to the socket arrive on this stream.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Draining on its own thread keeps the pipe from filling while the app prints; writes are
        // synchronized because print() reads the buffer from the test thread.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                // Ends when read returns 0 or less, or throws.
                for (int n; (n = sink.read(buffer)) > 0; ) {
                    synchronized (printed) {
                        printed.write(buffer, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // the app closed the socket
            }
        });
        // A daemon thread cannot keep the test JVM running if the socket is never closed.
        reader.setDaemon(true);
        reader.start();
        return printed;
    }

    /** On the printer screen: taps the printer, returns the bill it got and presses เสร็จสิ้น. */
    private String print(ByteArrayOutputStream printed) throws Exception {
        // Lets pending main-thread work finish so the printer screen is current.
        StandIn.waitFor(() -> true);
        Fragment screen = StandIn.screen(menu);
        assertTrue(screen instanceof ChoosingPrinterDeviceFragment);
        ((ListView) screen.getView().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        String bill = "";
        // Polls up to 100 times 20 ms, about 2 s, idling the main looper each round, until the
        // bill's closing line has arrived.
        for (int i = 0; i < 100 && !bill.contains("ขอบคุณที่ใช้บริการ"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (printed) {
                // The buffer is decoded as TIS-620, the Thai single-byte charset.
                bill = printed.toString("TIS-620");
            }
        }
        // The finish button sits in the latest dialog, which the app shows after printing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnfinish).performClick();
        StandIn.waitFor(() -> true);
        // If the closing line never arrived, whatever was collected is returned and the caller's
        // assertions fail.
        return bill;
    }

    /** Opens the sale history (its dates as the phone's picker gives them: on the JVM the screen's th_TH locale
     * turns to the Buddhist calendar) and taps the latest order. */
    private Fragment latestOrderInHistory() throws Exception {
        // Opens the order history from the sales hub.
        Fragment history = hub(R.id.button_historical_order_details);
        ((EditText) history.getView().findViewById(R.id.editText_from_date)).setText("01/01/2020");
        ((EditText) history.getView().findViewById(R.id.editText_to_date)).setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        history.getView().findViewById(R.id.button_search_store).performClick();
        ((ListView) history.getView().findViewById(R.id.listView_historical_order_details)).performItemClick(null, 0, 0);
        Fragment detail = StandIn.screen(menu);
        assertTrue(detail instanceof Sale_Fragment_Detail);
        return detail;
    }

    private Fragment reprint(Fragment detail) {
        // On a history detail, btn_Next opens the printer screen, which is returned.
        detail.getView().findViewById(R.id.btn_Next).performClick();
        return StandIn.screen(menu);
    }

    private Fragment hub(int button) {
        // Every test enters through the sales menu entry, then the given hub button.
        StandIn.open(menu, "ขายสินค้า").getView().findViewById(button).performClick();
        return StandIn.screen(menu);
    }

    private Fragment creditStore(String storeId) throws Exception {
        // Searches by store id, takes the first result and accepts the check-in, ending on the
        // sale screen.
        Fragment stores = hub(R.id.button_co_or_credit_customer);
        ((EditText) stores.getView().findViewById(R.id.editText_sale_shop_id)).setText(storeId);
        stores.getView().findViewById(R.id.button_search_store).performClick();
        ((ListView) stores.getView().findViewById(R.id.listView_retrived_stores)).performItemClick(null, 0, 0);
        checkIn(AlertDialog.BUTTON_POSITIVE);
        return StandIn.screen(menu);
    }

    private void checkIn(int button) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the latest alert is the check-in prompt.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("ต้องการเช็คอินที่"));
        dialog.getButton(button).performClick();
        StandIn.waitFor(() -> true);
        // Both accepting and declining the check-in lead to the sale screen.
        assertTrue(StandIn.screen(menu) instanceof Sale_Fragment);
    }

    /** Taps the product in the sale list, picks its unit, types the quantity and saves. */
    private void pick(Fragment sale, String itemCode, int unit, String quantity) {
        ListView products = sale.getView().findViewById(R.id.list_group_or_product);
        // Linear search of the list as currently filtered; itemCode must be in it, or the loop
        // runs past the adapter's end.
        int row = 0;
        while (!((Product) products.getAdapter().getItem(row)).getItemCodeID().equals(itemCode)) {
            row++;
        }
        // The position serves as both row and id of the click.
        products.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The unit button is chosen before the quantity is typed.
        dialog.findViewById(unit).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_ordered_product_amount)).setText(quantity);
        if (dialog.findViewById(R.id.savebtn).isEnabled()) { // a disabled button takes no tap
            dialog.findViewById(R.id.savebtn).performClick();
        }
    }

    private Fragment next(Fragment screen) throws Exception {
        // Taps next, lets the transition run, and returns the fragment now shown.
        screen.getView().findViewById(R.id.btn_Next).performClick();
        StandIn.waitFor(() -> true);
        return StandIn.screen(menu);
    }

    /** Presses the save button of the order summary and confirms. */
    private void save(Fragment detail, int button) throws Exception {
        detail.getView().findViewById(button).performClick();
        // Confirms the save prompt; a toast then reports the sale as saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        assertEquals("บันทึกรายการขายแล้ว", ShadowToast.getTextOfLatestToast());
    }

    private String only(String sql) {
        // The cursor is closed by try-with-resources.
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            // Exactly one row is required, and the SQL is the failure message.
            assertEquals(sql, 1, cursor.getCount());
            cursor.moveToFirst();
            // Returns the first column as text, so counts come back as strings such as "0".
            return cursor.getString(0);
        }
    }

    private Map<String, Object> row(String table, String key, String value) {
        // First row of the stub table whose key column equals value; none found throws
        // NoSuchElementException.
        return stub.table(table).stream().filter(r -> value.equals(r.get(key))).findFirst().orElseThrow();
    }

    /**
     * Collects the texts depth-first, in layout order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Containers are searched without checking their own visibility; only each leaf's own
        // visibility flag is checked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads every pixel as ARGB ints, one row of width after another.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // ZXing throws if no QR code is found in the image.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
