/*
 * Robolectric tests that log into the app's menu activity, open screens by their menu labels and
 * compare what those screens show with rows in the WebServiceStub tables or the local SQLite
 * database. JUnit runs setUp before every test, so each test gets a fresh stub from StandIn.start
 * and a fresh menu activity from StandIn.logIn. Tests that read server data call StandIn.sync
 * before opening a screen. The tests then click views directly and read the results back through
 * the helpers fill and text.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.fragments.EmployeeCompensationFragment;
import com.valvitro.fplus.fragments.ShopFragmentDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Promotions list, store lookup, APK update, test screens. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsStoresUpdateAndTestScreensTest {

    /**
     * Returned by StandIn.start; its tables supply the expected store and update-link values, so
     * assertions follow the stub's data instead of hard-coding it.
     */
    private WebServiceStub stub;
    /**
     * Activity from StandIn.logIn that StandIn.open and StandIn.screen navigate from;
     * shadowOf(menu) also records the intents the update screen starts.
     */
    private Activity menu;

    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
    }

    @Test
    public void promotionsListShowsEachPromotionOnceAndItsRules() throws Exception {
        // The counts asserted below come from whatever this sync stored locally.
        StandIn.sync(menu);
        View promotions = StandIn.open(menu, "โปรโมชั่น").getView();
        // The list is filled only by a search click; with the type spinner at its first selection,
        // two promotions are expected.
        promotions.findViewById(R.id.button_promotion_search).performClick();
        ListView list = promotions.findViewById(R.id.linear_promotion_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("ซื้อน้ำแถมผงปรุง", text(first, R.id.promotion_name));
        assertEquals("ของแถม", text(first, R.id.promotion_type));

        // Passing a null view with position 0 is enough to fire the item listener; the rules
        // dialog it opens is fetched as the latest dialog.
        list.performItemClick(null, 0, 0);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("P001", ((TextView) rules.findViewById(R.id.dialog_promotion_code)).getText().toString());
        LinearLayout rows = rules.findViewById(R.id.linear_promotion_list);
        // Promotion P001 is expected to carry exactly one rule row in the dialog's LinearLayout.
        assertEquals(1, rows.getChildCount());
        assertEquals("ซื้อน้ำดื่ม 1 ลัง แถมผงปรุงรส 1 ชิ้น", text(rows.getChildAt(0), R.id.dialog_promotion_detail));
        // The dialog is closed before the second search, which reads the same ListView after the
        // spinner changes.
        rules.findViewById(R.id.dl_closebtn).performClick();

        ((Spinner) promotions.findViewById(R.id.spinner_promotion_type)).setSelection(2);
        // With the type spinner at index 2, the same search narrows the list to one promotion, so
        // the list's adapter contents are replaced on each search.
        promotions.findViewById(R.id.button_promotion_search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("ซีอิ๊วลดราคา", text(list.getAdapter().getView(0, null, list), R.id.promotion_name));
    }

    @Test
    public void storeLookupByNameShowsTheStoresDetail() throws Exception {
        StandIn.sync(menu);
        View shop = StandIn.open(menu, "ข้อมูลร้านค้า").getView();
        ((EditText) shop.findViewById(R.id.txtDialogStoreName)).setText("สุขใจ");
        // A search by name alone, with the code field left empty, is expected to match a single
        // store.
        shop.findViewById(R.id.btnDialogSearch).performClick();
        ListView stores = shop.findViewById(R.id.list_store);
        assertEquals(1, stores.getAdapter().getCount());

        // Tapping the row replaces the current screen; StandIn.screen returns the fragment now
        // shown.
        stores.performItemClick(null, 0, 0);
        Fragment detail = StandIn.screen(menu);
        assertTrue(detail instanceof ShopFragmentDetail);
        // If the stub had no CR0001 row, Optional.get would throw NoSuchElementException and fail
        // the test before any field check.
        Map<String, Object> store = stub.table("Stores").stream().filter(r -> "CR0001".equals(r.get("StoreID"))).findFirst().get();
        // Every detail field is shown with a leading ": " before the stored value, latitude and
        // longitude included.
        assertEquals(": CR0001", text(detail.getView(), R.id.txt_StoreID));
        assertEquals(": " + store.get("StoreName"), text(detail.getView(), R.id.txt_StoreName));
        assertEquals(": " + store.get("StoreTel"), text(detail.getView(), R.id.txt_StoreTel));
        assertEquals(": " + store.get("StoreAddress"), text(detail.getView(), R.id.txt_StoreAddress));
        assertEquals(": " + store.get("StoreLocationLatitude"), text(detail.getView(), R.id.txt_StoreLatitude));
        assertEquals(": " + store.get("StoreLocationLongitude"), text(detail.getView(), R.id.txt_StoreLongitude));
    }

    @Test
    public void storeLookupTakesIdOrNameAndNarrowsByDistrict() throws Exception {
        StandIn.sync(menu);
        View shop = StandIn.open(menu, "ข้อมูลร้านค้า").getView();
        ListView stores = shop.findViewById(R.id.list_store);
        // A search with every filter empty returns all three stores.
        shop.findViewById(R.id.btnDialogSearch).performClick();
        assertEquals(3, stores.getAdapter().getCount());

        ((EditText) shop.findViewById(R.id.txtDialogStoreCode)).setText("CR0001");
        ((EditText) shop.findViewById(R.id.txtDialogStoreName)).setText("สุขใจ");
        // Filling both code and name is refused: a toast appears and the list is emptied to zero
        // rows, not left at the previous three.
        shop.findViewById(R.id.btnDialogSearch).performClick();
        assertEquals("กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stores.getAdapter().getCount());

        ((EditText) shop.findViewById(R.id.txtDialogStoreCode)).setText("");
        ((EditText) shop.findViewById(R.id.txtDialogStoreName)).setText("");
        ((Spinner) shop.findViewById(R.id.spin_province)).setSelection(1);
        // Choosing province index 1 fills the district spinner with four entries; district index 3
        // then narrows the search to store CO0001.
        Spinner district = shop.findViewById(R.id.spin_district);
        assertEquals(4, district.getAdapter().getCount());
        district.setSelection(3);
        shop.findViewById(R.id.btnDialogSearch).performClick();
        assertEquals(1, stores.getAdapter().getCount());
        assertEquals("CO0001", text(stores.getAdapter().getView(0, null, stores), R.id.row_storeID));
    }

    @Test
    public void apkCheckShowsTheVersionTheServerGives() throws Exception {
        // No sync is run here, so the version field starts empty until the check fills it.
        View update = StandIn.open(menu, "อัพเดทโปรแกรม").getView();
        assertEquals("", text(update, R.id.txt_version2));
        ListView items = update.findViewById(R.id.listView);

        // Item 0 runs the version check; StandIn.waitFor blocks until StandIn.alertShown reports
        // the result dialog.
        items.performItemClick(null, 0, 0);
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("เช็ค Version เรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Advancing the main looper two seconds runs tasks posted with delays up to that time,
        // after which the version and link fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Map<String, Object> latest = stub.table("LinkUpdateAPK").get(0);
        // The version shown is the stub's first LinkUpdateAPK row with ".apk" appended after the
        // ": " prefix.
        assertEquals(": " + latest.get("Version") + ".apk", text(update, R.id.txt_version2));
        assertEquals(": " + latest.get("Link"), text(update, R.id.txt_link2));
        // The check stores exactly one LinkUpdateAPK row locally, and that row is what a later
        // install step relies on.
        assertEquals(1, SQLiteDatabaseHandler.getInstance(menu).countAllDataInTable("LinkUpdateAPK"));

        // Item 1 starts an ACTION_VIEW intent for the stored link and shows a download toast; item
        // 2 then starts an install intent for the file under the download path.
        items.performItemClick(null, 1, 1);
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(latest.get("Link"), browser.getDataString());
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        items.performItemClick(null, 2, 2);
        Intent install = shadowOf(menu).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/download/FPlus_1_1_apk.apk"));
    }

    @Test
    public void apkCheckNeedsANetworkAndInstallNeedsTheDownload() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView items = StandIn.open(menu, "อัพเดทโปรแกรม").getView().findViewById(R.id.listView);
        items.performItemClick(null, 0, 0);
        assertEquals("ไม่มีการเชื่อมต่ออินเทอร์เน็ต", ShadowToast.getTextOfLatestToast());
        // Even after the delayed tasks run, nothing is written to LinkUpdateAPK when there is no
        // network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, SQLiteDatabaseHandler.getInstance(menu).countAllDataInTable("LinkUpdateAPK"));

        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent no
        // activity resolves, and the test expects the screen to show its toast instead.
        shadowOf(menu.getApplication()).checkActivities(true); // nothing on this device opens the missing file
        items.performItemClick(null, 2, 2);
        assertEquals("กรุณา Download ไฟล์ก่อนติดตั้ง", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrTestScreenDrawsThePayloadAndRefusesAnEmptyOne() throws Exception {
        // The QR screen generates from its prefilled fields on open. Its list holds eight entries:
        // index 4 is one tag and index 7 joins the whole payload after "All Tag\n".
        View qr = StandIn.open(menu, "ทดสอบ QR Code").getView();
        ListView tags = qr.findViewById(R.id.lv_00);
        assertEquals(8, tags.getAdapter().getCount());
        assertEquals("tag54 | 54078500.25", tags.getAdapter().getItem(4));
        assertEquals("All Tag\n00020101021230650016A00000067701011201150000000000000000209OD22222220309STORE3333"
                + "530376454078500.255802TH63044570", tags.getAdapter().getItem(7));
        // A BitmapDrawable in the image view shows a QR bitmap was drawn at open.
        assertTrue(((ImageView) qr.findViewById(R.id.img_qr)).getDrawable() instanceof BitmapDrawable);

        for (int id : new int[]{R.id.edt_OrderID, R.id.edt_CusCode, R.id.edt_Price}) {
            ((EditText) qr.findViewById(id)).setText("");
        }
        // With all three inputs cleared, generating shows an error toast, and the combined entry
        // shrinks to the bare "All Tag\n" header.
        qr.findViewById(R.id.btn_Gen).performClick();
        assertEquals("ERROR : ค่า QR-Code ว่าง", ShadowToast.getTextOfLatestToast());
        assertEquals("All Tag\n", tags.getAdapter().getItem(7));
    }

    @Test
    public void cameraProbeSaysWhatTheDeviceLacks() throws Exception {
        // With no cameras registered, opening shows two toasts: showedToast finds the first among
        // all shown, while getTextOfLatestToast sees only the last.
        StandIn.open(menu, "ทดสอบกล้อง");
        assertTrue(ShadowToast.showedToast("Sorry, your phone does not have a camera!"));
        assertEquals("Sorry, your phone has only one camera!", ShadowToast.getTextOfLatestToast());

        // a back camera (id 0) and a front one (id 1): the screen opens the back one
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            // ShadowCamera keys each info by id; passing the facing constant makes the ids 0 and
            // 1.
            ShadowCamera.addCameraInfo(facing, info);
        }
        StandIn.open(menu, "ทดสอบกล้อง");
        // After the second open, the last opened camera id must be the back camera's.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void unitTesterConvertsAndReportsBadInput() throws Exception {
        StandIn.sync(menu);
        View unit = StandIn.open(menu, "ทดสอบหน่วยสินค้า").getView();
        // For IT001, 30 splits as 1 CTN (24, as the 2 CTN → 48 check below shows), then 1 PAK of
        // 6, then 0 left over.
        fill(unit, R.id.edt_s2fu_item, "IT001", R.id.edt_s2fu_qty, "30");
        unit.findViewById(R.id.btn_s2fu).performClick();
        assertEquals("1ลัง 1แพ็ค 0ขวด", text(unit, R.id.txt_s2fu));
        fill(unit, R.id.edt_u2s_item, "IT001", R.id.edt_u2s_qty, "2", R.id.edt_u2s_unit, "CTN");
        unit.findViewById(R.id.btn_u2s).performClick();
        assertEquals("48 ขวด", text(unit, R.id.txt_u2s));
        // The size string 1*4*6 with units CTN/PAK/BTL gives 6 of the smallest unit per PAK, so 2
        // PAK gives 12.
        fill(unit, R.id.edt_u2s2_rqty, "2", R.id.edt_u2s2_unitcode, "PAK", R.id.edt_u2s2_qsize, "1*4*6",
                R.id.edt_u2s2_allunit, "CTN/PAK/BTL");
        unit.findViewById(R.id.btn_u2s2).performClick();
        assertEquals("12", text(unit, R.id.txt_u2s2));

        // Only the quantity is replaced; the item field keeps IT001, so "abc" alone triggers the
        // error text.
        fill(unit, R.id.edt_s2fu_qty, "abc");
        unit.findViewById(R.id.btn_s2fu).performClick();
        assertEquals("ข้อมูลผิดพลาด!", text(unit, R.id.txt_s2fu));
        // Quantity 2 and unit CTN stay from before, so only the unknown item IT999 causes the
        // error.
        fill(unit, R.id.edt_u2s_item, "IT999");
        unit.findViewById(R.id.btn_u2s).performClick();
        assertEquals("ข้อมูลผิดพลาด!", text(unit, R.id.txt_u2s));
        // A unit code not among the item's units gets its own message, distinct from the generic
        // error.
        fill(unit, R.id.edt_s2u_item, "IT001", R.id.edt_s2u_qty, "48", R.id.edt_s2u_unit, "BOX");
        unit.findViewById(R.id.btn_s2u).performClick();
        assertEquals("ไม่พบ UnitCode!", text(unit, R.id.txt_s2u));
    }

    @Test
    public void employeeCompensationOpensItsEmptyScreen() {
        // Only the fragment type and the presence of a view are checked; the screen has no content
        // to assert.
        Fragment screen = StandIn.open(menu, "ค่าตอบแทนพนักงาน");
        assertTrue(screen instanceof EmployeeCompensationFragment);
        assertNotNull(screen.getView());
    }

    /**
     * Takes alternating view id and text pairs. An odd count throws ArrayIndexOutOfBoundsException
     * at i + 1, and a wrong type at either position throws ClassCastException.
     */
    private static void fill(View screen, Object... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        }
    }

    /**
     * Throws if the id is missing (NullPointerException) or the view is not a TextView
     * (ClassCastException), either of which fails the calling test.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
