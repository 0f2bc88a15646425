/*
 * Robolectric tests that walk the new-store path through the app's screens: fill the SaleNewStore
 * form, confirm it, find the store in the pending-store list and detail, check in, attach a photo,
 * sell to it and send it. Before each test, setUp starts the WebServiceStub, logs in, turns on GPS
 * with a fixed location and syncs. After that the local database holds one pending store,
 * VBKK000001, whose mobile is 0812345605. Helpers press views by id and read results back from
 * alert dialogs, toasts, the SQLite handler (row) and the stub's tables (find). The answer helper
 * reads the latest alert dialog, so each call must come after the dialog that step expects is
 * showing.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.fragments.SaleNewStore;
import com.valvitro.fplus.fragments.Sale_Fragment;
import com.valvitro.fplus.fragments.StoreTempDetail;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register a new store (SaleNewStore), find it among the pending stores (StoreTempSearch/Detail), sell to it. */
@RunWith(RobolectricTestRunner.class)
public class SaleNewStoreTest {

    /**
     * The fake web service: tests add rows to its tables to act as other devices, and read back
     * what the app sent.
     */
    private WebServiceStub stub;
    /**
     * The activity returned by StandIn.logIn; every screen is a fragment read through
     * StandIn.screen(menu).
     */
    private Activity menu;
    private SQLiteDatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        // The order is start, logIn, GPS fix, then sync. The location set below is the one the
        // form fills in and the check-in records.
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
        // The provider is enabled before the location is simulated, so the app sees a fix at
        // 13.6621, 100.6099; test one reads these numbers back from StoreTemp and VisitCheck.
        LocationManager gps = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.6621);
        here.setLongitude(100.6099);
        shadowOf(gps).simulateLocation(here);
        StandIn.sync(menu);
    }

    @Test
    public void newStoreIsSavedUnderTheStandInsIdAndListedAsPending() throws Exception {
        // since the sync another van of the area has sent VBKK000007 (this van holds only VBKK000001)
        stub.table("StoreTemp").add(new HashMap<>(Map.of("TempStoreID", "VBKK000007", "SaleCode", "S003", "Sync", "Yes")));
        Fragment form = openForm();
        fill(form, "0898765432");
        form.getView().findViewById(R.id.btn_Next).performClick();
        // The confirmation alert appears only once the app has worked out the new id, so the test
        // waits for it before answering.
        StandIn.waitFor(StandIn::alertShown);
        // The id is VBKK000008, one past the highest id in the stub's StoreTemp (VBKK000007). It
        // is not one past VBKK000001, the only id this van holds.
        assertEquals("ยืนยันการบันทึกร้านค้าใหม่ VBKK000008", answer("ยืนยัน"));
        assertEquals("บันทึกข้อมูลร้านค้าใหม่เรียบร้อย", ShadowToast.getTextOfLatestToast());
        // Skipping the check-in still opens the sale screen with the new store as its customer,
        // which the next line checks.
        assertEquals("ต้องการเช็คอินที่\nร้านสมหมาย", answer("ข้าม"));
        assertEquals("VBKK000008", saleCustomer().getCUS_CODE());
        // The address is built from the address dialog plus the province and district spinners.
        // The coordinates come from the GPS fix. ShopType is stored as 011 although the spinner
        // showed a name, and Sync is No because nothing has been sent yet.
        assertEquals("S001|15/2 ถ.สรรพาวุธ แขวงบางนาเหนือ เขตบางนา จ.กรุงเทพมหานคร 10260|0898765432|13.6621|100.6099|R03|011|No",
                row("SELECT SaleCode, StoreAddress, StoreMobile, StoreLocationLatitude, StoreLocationLongitude, RouteID,"
                        + " ShopType, Sync FROM StoreTemp WHERE TempStoreID = 'VBKK000008'"));

        openHub();
        Fragment search = hubButton(R.id.btn_StoreTemp);
        ListView list = (ListView) search.getView().findViewById(R.id.listView_StoreTemp);
        // Two pending stores are listed: VBKK000001 from the sync and the new one, which comes
        // first.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("VBKK000008", ((TextView) first.findViewById(R.id.txt_StoreID)).getText().toString());
        list.performItemClick(first, 0, 0);
        Fragment detail = StandIn.screen(menu);
        assertTrue(detail instanceof StoreTempDetail);
        // Detail labels are prefixed with " : ", so the expected texts carry it too.
        assertEquals(" : ร้านสมหมาย", text(detail, R.id.txt_StoreName));
        assertEquals(" : แผงตลาดสด", text(detail, R.id.txt_ShopType));
        detail.getView().findViewById(R.id.btn_sale).performClick();
        // This time the check-in is confirmed, so a VisitCheck row is written for the temporary
        // id.
        assertEquals("ต้องการเช็คอินที่\nร้านสมหมาย", answer("ยืนยัน"));
        assertEquals("VBKK000008", saleCustomer().getCUS_CODE());
        // The visit stores the GPS fix and route R03, CUS_TYPE C, and "-" as CHECK_OUT because the
        // visit is still open.
        assertEquals("13.6621|100.6099|R03|C|-", row("SELECT LATITUDE, LONGITUDE, ROUTE, CUS_TYPE, CHECK_OUT FROM VisitCheck"
                + " WHERE CUNO = 'VBKK000008'"));
    }

    @Test
    public void formChecksShowTheAppsMessagesAndSaveNothing() throws Exception {
        Fragment form = openForm();
        // Nine digits fail the mobile format check. Each next call clears the toasts and waits for
        // a fresh one.
        fill(form, "089876543");
        assertEquals("รูปแบบของเบอร์โทรศัพท์มือถือ\nไม่ถูกต้อง", next(form));
        set(form, R.id.edt_Mobile, "0812345605"); // the mobile of the pending store the sync brought
        assertEquals("เบอร์มือถือซ้ำ\nร้านค้านี้อาจมีอยู่แล้ว", next(form));
        set(form, R.id.edt_Mobile, "0898765432");
        set(form, R.id.edt_Location, "13.6621 100.6099");
        // A space instead of a comma between latitude and longitude is rejected.
        assertEquals("กรุณากรอกพิกัดร้านค้าให้ถูกรูปแบบ ดังตัวอย่างต่อไปนี้ -> 13.6362198,100.432123", next(form));
        set(form, R.id.edt_Location, "13.6621,100.6099");
        set(form, R.id.edt_Postcode, "1026");
        // Four digits are one short of the five the postcode needs.
        assertEquals("กรุณากรอกรหัสไปรษณีย์ให้ครบ 5 หลัก", next(form));
        set(form, R.id.edt_Postcode, "10260");
        // With no active network and every field valid, the app stops at the internet message.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("กรุณาเเชื่อมต่อ Internet", next(form));
        set(form, R.id.edt_Location, "");
        // With the network still off, an empty location gives the missing-fields message instead,
        // so that check runs before the network one.
        assertEquals("กรุณากรอกข้อมูลสำคัญให้ครบ", next(form));
        // Only the store brought by the sync remains, so no failed attempt saved a row.
        assertEquals(1, db.countAllDataInTable("StoreTemp"));
    }

    @Test
    public void aSecondStoreBeforeTheSendTakesTheNextLocalId() throws Exception {
        register("0898765432");
        answer("ข้าม");
        // the server still holds VBKK000001 only and answers VBKK000002 again; the app goes on from its own
        Fragment form = openForm();
        fill(form, "0898765433");
        form.getView().findViewById(R.id.btn_Next).performClick();
        StandIn.waitFor(StandIn::alertShown);
        // The first store took VBKK000002, so the second takes VBKK000003 even though the server
        // answers VBKK000002 again.
        assertEquals("ยืนยันการบันทึกร้านค้าใหม่ VBKK000003", answer("ยืนยัน"));
        // The table holds three rows: the synced store and the two just registered.
        assertEquals(3, db.countAllDataInTable("StoreTemp"));
    }

    @Test
    public void photoOfAPendingStoreIsUploadedAndListedOnItsDetail() throws Exception {
        openHub();
        ListView list = (ListView) hubButton(R.id.btn_StoreTemp).getView().findViewById(R.id.listView_StoreTemp);
        // With no store registered, row 0 is VBKK000001 from the sync.
        list.performItemClick(null, 0, 0);
        Fragment detail = StandIn.screen(menu);
        detail.getView().findViewById(R.id.btn_camera).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.btn_img_Uri).performClick();
        // The gallery button starts an activity for a result under REQUEST_GALLERY.
        assertEquals(StoreTempDetail.REQUEST_GALLERY, shadowOf(menu).getNextStartedActivityForResult().requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are registered for the content URI, so the app can read a real picture
        // when it opens it.
        shadowOf(menu.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // The result is handed straight to the detail fragment with the picture URI as data.
        detail.onActivityResult(StoreTempDetail.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(picture));
        ((Spinner) photo.findViewById(R.id.spin_img_type)).setSelection(2);
        // The upload button turns on only once both a picture and an image type are chosen.
        assertTrue(photo.findViewById(R.id.btn_img_Upload).isEnabled());
        photo.findViewById(R.id.btn_img_Upload).performClick();
        assertEquals("ต้องการ Upload รูปภาพ...", answer("ทันที"));
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Map<String, Object> sent = find(stub.table("ImageCustomer"), "CUS_CODE", "VBKK000001");
        assertEquals("ร้านค้าใหม่", sent.get("IMG_TYPE"));
        // The stub keeps uploaded files keyed by IMG_ID, so the file must sit under the same id as
        // the row.
        assertTrue(stub.files().containsKey(String.valueOf(sent.get("IMG_ID"))));
        // Locally the image is marked TEMP, as it belongs to a pending store, and SYNC Y, as it
        // has already gone up.
        assertEquals(sent.get("IMG_ID") + "|TEMP|Y", row("SELECT IMG_ID, CUS_TYPE, SYNC FROM ImageCustomer WHERE CUS_CODE = 'VBKK000001'"));
        // The main looper clock is moved on two seconds so delayed work runs before the image list
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayout images = (LinearLayout) detail.getView().findViewById(R.id.list_img);
        assertEquals(1, images.getChildCount());
        assertEquals(sent.get("IMG_ID"), ((TextView) images.getChildAt(0).findViewById(R.id.txt_img_name)).getText().toString());
    }

    @Test
    public void saleToTheNewStoreIsSavedWithItsTemporaryIdAndBothGoUpOnTheNextSend() throws Exception {
        register("0898765432");
        answer("ยืนยัน");
        Fragment sale = StandIn.screen(menu);
        ListView products = (ListView) sale.getView().findViewById(R.id.list_group_or_product);
        // Row 0 of the product list is ordered with quantity 2.
        products.performItemClick(null, 0, 0);
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.dialog_ordered_product_amount)).setText("2");
        qty.findViewById(R.id.savebtn).performClick();
        // Three Next taps go from sale to promotion to order summary, and the third raises the
        // save question answered with "บันทึก".
        sale.getView().findViewById(R.id.btn_Next).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        answer("บันทึก");
        // The sale is filed under the temporary id with status New, which means it has not been
        // sent yet.
        assertEquals("VBKK000002|ร้านสมหมาย|New", row("SELECT StoreID, OrderName, TransactionStatus FROM AllTransactions"
                + " WHERE StoreID = 'VBKK000002'"));

        // One button on the sync screen sends transactions, cancelled bills and new stores; the
        // test then waits until the new store's local Sync becomes Yes.
        StandIn.open(menu, "ซิงค์ข้อมูล").getView()
                .findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store).performClick();
        StandIn.waitFor(() -> "Yes".equals(row("SELECT Sync FROM StoreTemp WHERE TempStoreID = 'VBKK000002'")));
        Map<String, Object> sent = find(stub.table("StoreTemp"), "TempStoreID", "VBKK000002");
        assertEquals("ร้านสมหมาย", sent.get("StoreName"));
        assertEquals("Yes", sent.get("Sync"));
        // The order reaches the stub under the temporary id as well.
        assertEquals("VBKK000002", find(stub.table("Orders"), "StoreID", "VBKK000002").get("StoreID"));
    }

    /** Registers a complete new store and leaves the check-in question open. */
    private void register(String mobile) throws InterruptedException {
        Fragment form = openForm();
        fill(form, mobile);
        form.getView().findViewById(R.id.btn_Next).performClick();
        StandIn.waitFor(StandIn::alertShown);
        answer("ยืนยัน");
    }

    /**
     * Opens the sale hub from the menu entry "ขายสินค้า".
     */
    private Fragment openHub() {
        return StandIn.open(menu, "ขายสินค้า");
    }

    /**
     * Taps a button on whatever screen is on top and returns the screen on top afterwards.
     */
    private Fragment hubButton(int id) {
        StandIn.screen(menu).getView().findViewById(id).performClick();
        return StandIn.screen(menu);
    }

    /**
     * Goes from the hub to the store list, then to the new-store form, and asserts that form
     * opened.
     */
    private Fragment openForm() {
        openHub();
        hubButton(R.id.button_co_or_credit_customer);
        Fragment form = hubButton(R.id.button_new_store);
        assertTrue(form instanceof SaleNewStore);
        return form;
    }

    /** Fills the whole form as a user does; the location comes from the GPS. */
    private void fill(Fragment form, String mobile) {
        set(form, R.id.edt_CusName, "ร้านสมหมาย");
        // Presses the shop-name button after the name is typed. The saved name stays "ร้านสมหมาย",
        // as the later assertions show.
        form.getView().findViewById(R.id.btn_GenStoreName).performClick();
        form.getView().findViewById(R.id.btn_Address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.edt_homeNo)).setText("15/2");
        ((EditText) address.findViewById(R.id.edt_road)).setText("สรรพาวุธ");
        ((EditText) address.findViewById(R.id.edt_subDistrict)).setText("บางนาเหนือ");
        ((Spinner) address.findViewById(R.id.spin_hDistrict)).setSelection(1);
        address.findViewById(R.id.btn_submit).performClick();
        // Province is picked before district. select idles the looper after each pick, so any work
        // the province choice posts has run before the district item is looked up.
        select(form, R.id.spin_Province, "กรุงเทพมหานคร");
        select(form, R.id.spin_District, "บางนา");
        select(form, R.id.spin_Route, "R03");
        select(form, R.id.spin_Shoptype, "แผงตลาดสด");
        set(form, R.id.edt_Mobile, mobile);
    }

    private void set(Fragment form, int id, String value) {
        ((EditText) form.getView().findViewById(id)).setText(value);
    }

    /** Picks an item and lets the screen settle, as between a user's taps. */
    private void select(Fragment form, int spinner, String item) {
        // Looks for the item with equals against each entry, so entries must be Strings; an item
        // that is not there fails the test with an AssertionError.
        Spinner s = (Spinner) form.getView().findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Taps the form's save button and returns the message the app toasts once the stand-in has answered. */
    private String next(Fragment form) throws InterruptedException {
        // Clearing old toasts means a message from an earlier tap cannot be returned for this one.
        ShadowToast.reset();
        form.getView().findViewById(R.id.btn_Next).performClick();
        // The sync-complete toast left over from setUp is not counted as the answer.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && !"ซิงค์ข้อมูลเรียบร้อย".equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the button with this label on the dialog shown and returns the dialog's message. */
    private String answer(String label) {
        // The message is read before any button is pressed, because pressing dismisses the dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Positive, neutral and negative buttons are tried in that order. The first one whose
        // label matches is pressed, and the looper is idled so the work it posts runs.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which) != null && label.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return message;
            }
        }
        throw new AssertionError("no button " + label + " on " + message);
    }

    /**
     * Asserts the sale screen was opened from the new-store path (FromPage NewStore) and returns
     * the first customer passed to it.
     */
    private Customer saleCustomer() {
        Fragment sale = StandIn.screen(menu);
        assertTrue(sale instanceof Sale_Fragment);
        assertEquals("NewStore", sale.getArguments().getString("FromPage"));
        return ((List<Customer>) sale.getArguments().getSerializable("customersList")).get(0);
    }

    private String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The first row of a query, its columns joined with "|" (null when there is none). */
    private String row(String sql) {
        // Returns null when there are no rows, and "Yes".equals(null) is false, so the wait in the
        // last test keeps polling until the row says Yes. A null column is written as "null",
        // because String.valueOf and StringBuilder.append both write it that way.
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            StringBuilder b = new StringBuilder(String.valueOf(c.getString(0)));
            for (int i = 1; i < c.getColumnCount(); i++) {
                b.append('|').append(c.getString(i));
            }
            return b.toString();
        }
    }

    /**
     * value.equals is called on the argument, so a map without the column is simply skipped. If
     * nothing matches, the test fails with the column and value in the message.
     */
    private static Map<String, Object> find(List<Map<String, Object>> rows, String column, String value) {
        return rows.stream().filter(r -> value.equals(r.get(column))).findFirst()
                .orElseThrow(() -> new AssertionError("no " + column + " " + value));
    }
}
