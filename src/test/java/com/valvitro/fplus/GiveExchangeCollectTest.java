/*
 * Robolectric tests that drive the app's give-away, product-exchange and packet-collection screens
 * through their views. They check the results in the local SQLite tables, the van stock, the bytes
 * sent to a Bluetooth printer, and the rows WebServiceStub holds after an upload. Each test starts
 * from the menu activity that setUp logs in and syncs, opens a menu entry, and fills forms with
 * the click/type/select/tap helpers, most of which idle the main looper afterwards. Printed output
 * is caught only if printer() runs before the action that leads to the printer screen. Uploads are
 * read back through held and count once answer() has closed the reply.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import org.junit.After;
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
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** Give-aways (GiveSave and ExOrder), product exchange with a store, packet collection. */
@RunWith(RobolectricTestRunner.class)
public class GiveExchangeCollectTest {

    /**
     * Started by StandIn.start; held and count read its tables, and tests put values into those
     * rows before sync() so the app picks the change up on its next download.
     */
    private WebServiceStub stub;
    /**
     * Activity from StandIn.logIn; StandIn.open, StandIn.screen and StandIn.sync all work from it.
     */
    private Activity menu;
    /**
     * Handler from getInstance(menu); value() and the direct row delete in the exchange cancel
     * test go through it.
     */
    private SQLiteDatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        // spinners notify their listener after layout, as on a device (the pickers set their own spinner's selection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
        // Synced last, so each test begins with the stock it asserts against: 100 of IT003 and 60
        // of IT002.
        sync();
    }

    @After
    public void tearDown() {
        // Cleared so the real-selection setting does not leak into other test classes run in the
        // same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Gives 5 of IT003 from 100, so stock reads 95; cancelling puts it back to 100. The upload
     * then holds one detail row and three header rows for the give.
     */
    @Test
    public void giveToAStoreIsSavedCutsTheStockPrintsAndIsCancelledAndSent() throws Exception {
        View form = open("แจกสินค้า");
        select(form.findViewById(R.id.spin_GiveHeader), "แจกสินค้าตัวอย่างให้ร้านค้า");
        LinearLayout fields = form.findViewById(R.id.linear_GiveHeader);
        chooseStore(fields.getChildAt(0), R.id.btn_store, "CS0001");
        type(fields.getChildAt(1), R.id.edt_text, "แจกชิม");
        View amount = pickGive(form, "IT003");
        click(amount, R.id.btnSizeL);
        type(amount, R.id.dialog_ordered_product_amount, "5");
        click(amount, R.id.savebtn);
        click(form, R.id.btn_Next);

        ByteArrayOutputStream printed = printer();
        click(screen(), R.id.btn_Next);
        // The second space-separated word of the confirmation message is the new GIVE_ID that the
        // rest of the test queries by.
        String id = confirm().split(" ")[1];
        assertEquals("บันทึกรายการขายแล้ว", toast());
        assertEquals("New", value("SELECT GIVE_STATUS FROM GiveSave WHERE GIVE_ID = ?", id));
        assertEquals("5", value("SELECT GIVE_QTY FROM GiveSaveDetail WHERE GIVE_ID = ?", id));
        // Header sequence 1 holds the store chosen in the first field of linear_GiveHeader.
        assertEquals("CS0001", value("SELECT GIVE_HEAD_COL_DESC FROM GiveSaveHeader WHERE GIVE_ID = ? AND GIVE_HEAD_SEQ = '1'", id));
        assertEquals("95", stock("IT003"));
        String text = print(printed);
        assertTrue(text, text.contains(id) && text.contains("ร้านป้าแดง โชห่วย") && text.contains("ผงปรุงรสฟ้าใส 75 กรัม"));

        // The list is filtered by its date fields, so both are set to today and searched before
        // the new give can be tapped.
        View list = today(screen());
        tap(list.findViewById(R.id.listStore), o -> ((GiveSave) o).getGIVE_ID().equals(id));
        click(screen(), R.id.btn_Cancel);
        cancel(R.id.edt_comment, R.id.btn_submit);
        assertEquals("Cancel", value("SELECT GIVE_STATUS FROM GiveSave WHERE GIVE_ID = ?", id));
        // Sequence 3 holds the remark typed into the second field, with " / " and the cancel
        // reason appended on cancel.
        assertEquals("แจกชิม / ยกเลิกรายการเพราะ ร้านปิด", value("SELECT GIVE_HEAD_COL_DESC FROM GiveSaveHeader WHERE GIVE_ID = ? AND GIVE_HEAD_SEQ = '3'", id));
        assertEquals("100", stock("IT003"));

        // This sync-screen button sends transactions and cancelled bills; the reply is read by
        // answer().
        click(StandIn.open(menu, "ซิงค์ข้อมูล").getView(), R.id.button_update_transactions_and_cancelled_bill_and_new_store);
        assertEquals("ส่งข้อมูลเรียบร้อย", answer());
        assertEquals("YES", value("SELECT GIVE_SYNC FROM GiveSave WHERE GIVE_ID = ?", id));
        assertEquals("Cancel", held("GiveSave", "GIVE_ID", id).get("GIVE_STATUS"));
        assertEquals(1, count("GiveSaveDetail", "GIVE_ID", id));
        assertEquals(3, count("GiveSaveHeader", "GIVE_ID", id));
    }

    /**
     * One unit of IT002 is recorded as Qty 12 and takes stock from 60 to 48, so its first unit
     * counts 12 pieces; cancelling adds the 12 back to make 60.
     */
    @Test
    public void giveItemsAreCheckedSavedAsAnExOrderCutTheStockPrintAndAreCancelled() throws Exception {
        View form = open("แจกจัดร้านค้า");
        assertEquals("กรุณาเลือกร้านค้า", clickForToast(form, R.id.btnNext));
        chooseStore(form, R.id.btnSearchStore, "CR0001");
        assertEquals("กรุณาเลือกสินค้า", clickForToast(form, R.id.btnNext));
        View amount = pick(form, R.id.btnSearchGetProduct, "เครื่องปรุง", o -> ((ProductInStock) o).getItemCodeID().equals("IT002"));
        type(amount, R.id.txt_productAmount, "1");
        click(amount, R.id.btn_subSave);
        click(form, R.id.btnNext);

        ByteArrayOutputStream printed = printer();
        click(screen(), R.id.btnPrintDetail);
        assertEquals("บันทึกข้อมูลแล้ว", toast());
        // ExType marks the give-items record among ExOrder rows, so no number has to be read from
        // a dialog.
        String no = value("SELECT ExNO FROM ExOrder WHERE ExType = ?", "แจกรายการ/แลกซอง");
        assertEquals("มินิมาร์ทสุขใจ", value("SELECT StoreName FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("12", value("SELECT Qty FROM ExDetail WHERE ExNO = ?", no));
        assertEquals("48", stock("IT002"));
        String text = print(printed);
        assertTrue(text, text.contains(no) && text.contains("แจกสินค้าตัวอย่าง") && text.contains("ซีอิ๊วฟ้าใส 700 มล.") && text.contains("240.00"));

        View list = screen();
        type(list, R.id.editText_number, no);
        type(list, R.id.editText_store_name, "มินิ");
        // Filling both the number and the store name is refused; the name is then cleared so the
        // search runs on the number alone.
        assertEquals("'เลขที่' หรือ 'ชื่อร้านค้า' กรุณาค้นหาอย่างใดอย่างหนึ่ง", clickForToast(list, R.id.btnSearchList));
        type(list, R.id.editText_store_name, "");
        tap(click(list, R.id.btnSearchList).findViewById(R.id.listStore), o -> ((ExOrder) o).getExNO().equals(no));
        click(screen(), R.id.btnCancelDetail);
        cancel(R.id.txt_CancelComment, R.id.btnCancelDetailConfirm);
        // A cancelled give-items record is marked by GiveType 99 as well as by its status.
        assertEquals("99", value("SELECT GiveType FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("ยกเลิก", value("SELECT Status FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("60", stock("IT002"));

        click(StandIn.open(menu, "ซิงค์ข้อมูล").getView(), R.id.button_update_transactions_and_cancelled_bill_and_new_store);
        assertEquals("ส่งข้อมูลเรียบร้อย", answer());
        assertEquals("Yes", value("SELECT Sync FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("99", held("ExOrder", "ExNO", no).get("GiveType"));
        assertEquals(1, count("ExDetail", "ExNO", no));
    }

    /**
     * Each refusal is the next rule checked on Next, in order: type, store, remark, phone, then
     * products.
     */
    @Test
    public void giveFormsRefuseMissingFieldsAShortPhoneAndBadAmounts() throws Exception {
        View form = open("แจกสินค้า");
        assertEquals("กรุณาเลือกประเภทก่อน", clickForToast(form, R.id.btn_searchProduct));
        assertEquals("กรุณาเลือกประเภท", clickForToast(form, R.id.btn_Next));
        select(form.findViewById(R.id.spin_GiveHeader), "แจกสินค้าตัวอย่างให้ร้านค้า");
        assertEquals("กรุณาระบุร้านค้า", clickForToast(form, R.id.btn_Next));
        LinearLayout fields = form.findViewById(R.id.linear_GiveHeader);
        View search = clickForDialog(fields.getChildAt(0), R.id.btn_store);
        type(search, R.id.txtDialogStoreCode, "CO");
        type(search, R.id.txtDialogStoreName, "ร้าน");
        assertEquals("กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", clickForToast(search, R.id.btnDialogSearch));
        type(search, R.id.txtDialogStoreName, "");
        tap(click(search, R.id.btnDialogSearch).findViewById(R.id.list_store), o -> ((Store) o).getStoreID().equals("CO0001"));
        assertEquals("กรุณาระบุหมายเหตุ", clickForToast(form, R.id.btn_Next));
        type(fields.getChildAt(1), R.id.edt_text, "ตัวอย่าง");
        // A four-digit phone is refused; the ten-digit number typed next is accepted.
        type(fields.getChildAt(0), R.id.edt_tel, "0812");
        assertEquals("กรุณาระบุหมายเลขโทรศัพท์ให้ถูกต้อง", clickForToast(form, R.id.btn_Next));
        type(fields.getChildAt(0), R.id.edt_tel, "0812345603");
        assertEquals("กรุณาเลือกสินค้า", clickForToast(form, R.id.btn_Next));

        View amount = pickGive(form, "IT003");
        type(amount, R.id.dialog_ordered_product_amount, "101");
        assertFalse(amount.findViewById(R.id.savebtn).isEnabled());   // more than the 100 in the van
        type(amount, R.id.dialog_ordered_product_amount, "0");
        assertEquals("กรุณาใส่จำนวน", clickForToast(amount, R.id.savebtn));
        type(amount, R.id.dialog_ordered_product_amount, "60");
        click(amount, R.id.savebtn);
        amount = pickGive(form, "IT003");   // 60 more of the same is within the 100 alone, not with the 60 listed
        type(amount, R.id.dialog_ordered_product_amount, "60");
        assertEquals("จำนวนสินค้าเกินสต็อกคงเหลือ", clickForToast(amount, R.id.savebtn));
    }

    /**
     * Worked numbers: one carton given is worth 216 + 13 = 229, which is below the 280 returned,
     * so Next is refused. A second carton makes 458, and 458 − 280 = 178, the difference shown and
     * printed.
     */
    @Test
    public void exchangeWorthLessThanTheReturnIsRefusedAValidOneMovesTheStockBothWaysPrintsAndIsCancelled() throws Exception {
        View form = openChange("CS0001");
        exchange(form, R.id.btnSearchGetProduct, "IT003", "20", false);      // 20 ชิ้น x 14 = 280
        exchange(form, R.id.btnSearchChangeProduct, "IT002", "1", false);    // 1 ลัง 216 + on-pack ผงปรุง 13
        assertEquals("สินค้าเปลี่ยนไม่ควรมีมูลค้าน้อยกว่าสินค้าที่รับ", clickForToast(form, R.id.btnNext));
        // Adding the same item again raises the given side to two cartons.
        exchange(form, R.id.btnSearchChangeProduct, "IT002", "1", false);
        assertEquals("มูลค่าส่วนต่าง 178.00 บาท", text(form, R.id.txt_Difference));
        View detail = clickForScreen(form, R.id.btnNext);
        assertEquals("บันทึก/พิมพ์", text(detail, R.id.btnPrintDetail));

        ByteArrayOutputStream printed = printer();
        assertEquals("บันทึกข้อมูลแล้ว", clickForToast(detail, R.id.btnPrintDetail));
        // Only this test's exchange is unsynced, so Sync = 'No' finds it.
        String no = value("SELECT ExNO FROM ExOrder WHERE Sync = ?", "No");
        String cn = value("SELECT CN_NO FROM ExOrder WHERE ExNO = ?", no);
        assertTrue(no + " " + cn, no.matches("\\d{4}13101\\d{4}") && cn.matches("\\d{4}93101\\d{4}"));   // yyMM, cash, warehouse, running
        assertEquals("เสร็จสิ้น", value("SELECT Status FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("20", value("SELECT Qty FROM ExDetail WHERE ExNO = ? AND Product_Status = '1'", no));
        // Two cartons of IT002 are stored as 24 pieces, which takes stock from 60 to 36.
        assertEquals("24", value("SELECT Qty FROM ExDetail WHERE ExNO = ? AND Product_Status = '2' AND ItemCodeID = 'IT002'", no));
        assertEquals("36", stock("IT002"));
        // 100 + 20 returned − 2 given on-pack = 118.
        assertEquals("118", stock("IT003"));
        String text = print(printed);
        assertTrue(text, text.contains(no) && text.contains(cn) && text.contains("178.00"));

        // After Finish on the printer, the screen is the exchange list, whose rows are ExOrder
        // objects.
        tap(screen().findViewById(R.id.listStore), o -> ((ExOrder) o).getExNO().equals(no));
        assertEquals("ยกเลิกรายการ", text(screen(), R.id.btnSPCancel));
        click(screen(), R.id.btnSPCancel);
        cancel(R.id.txt_CancelComment, R.id.btnCancelDetailConfirm);
        assertEquals("ยกเลิก", value("SELECT Status FROM ExOrder WHERE ExNO = ?", no));
        // Cancelling reverses both directions: IT002 goes 36 + 24 = 60, and IT003 goes 118 − 20 +
        // 2 = 100.
        assertEquals("60", stock("IT002"));
        assertEquals("100", stock("IT003"));
    }

    /**
     * Lowering the approval limit to 100 makes a 140-baht return go through approval instead of
     * being saved at once.
     */
    @Test
    public void exchangeOverTheLimitIsSentForApprovalAndConfirmedOnceApproved() throws Exception {
        // The row whose TYPE names the exchange system holds the limit in VALUE; sync() then
        // carries the new value into the app.
        held("ProductValues", "TYPE", "ระบบเปลี่ยนสินค้า").put("VALUE", "100");
        sync();
        View form = openChange("CR0001");
        exchange(form, R.id.btnSearchGetProduct, "IT003", "10", false);      // 140 บาท, over the 100 บาท limit
        exchange(form, R.id.btnSearchChangeProduct, "IT002", "1", false);
        click(form, R.id.btnNext);
        assertEquals("ขออนุมัติ", text(screen(), R.id.btnPrintDetail));
        click(screen(), R.id.btnPrintDetail);
        // Pressing the positive button sends the request at once, and answer() waits for the
        // upload's reply.
        assertEquals("ต้องการส่งคำขออนุมัติเลยหรือไม่", confirm());
        assertEquals("ส่งข้อมูลเรียบร้อย", answer());
        String no = value("SELECT ExNO FROM ExOrder WHERE Status = ?", "รออนุมัติ");
        assertEquals("Yes", value("SELECT Sync FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("รออนุมัติ", held("ExOrder", "ExNO", no).get("Status"));
        assertEquals("BKK", held("ExOrder", "ExNO", no).get("AREA"));
        // The three detail rows are the returned IT003, the given IT002 carton and the on-pack
        // IT003 that comes with it.
        assertEquals(3, count("ExDetail", "ExNO", no));

        // Changing the row the stub holds and syncing is what makes the app see the approval.
        held("ExOrder", "ExNO", no).put("Status", "อนุมัติ");   // the back office approves
        sync();
        // A search for today is needed before the approved record can be tapped in the list.
        View list = today(StandIn.open(menu, "เปลี่ยนสินค้า").getView());
        tap(list.findViewById(R.id.listStore), o -> ((ExOrder) o).getExNO().equals(no));
        assertEquals("ยืนยันรายการ", text(screen(), R.id.btnPrintDetail));
        click(screen(), R.id.btnPrintDetail);
        assertEquals("ส่งข้อมูลเรียบร้อย", answer());
        assertEquals("เสร็จสิ้น", held("ExOrder", "ExNO", no).get("Status"));
        assertEquals("เสร็จสิ้น", value("SELECT Status FROM ExOrder WHERE ExNO = ?", no));
        assertEquals("Yes", value("SELECT Sync FROM ExOrder WHERE ExNO = ?", no));
    }

    /**
     * The first check, on a form with no store, runs on a separate form from the one used for the
     * rest of the test.
     */
    @Test
    public void exchangeChecksTheFormTheStockAndWhetherACancelCanReturnIt() throws Exception {
        assertEquals("กรุณาเลือกร้านค้า", clickForToast(open("เปลี่ยนสินค้า"), R.id.btnNext));
        View form = openChange("CS0001");
        assertEquals("กรุณาทำรายการสินค้าให้เสร็จ", clickForToast(form, R.id.btnNext));
        View amount = pick(form, R.id.btnSearchChangeProduct, "เครื่องปรุง", o -> ((ProductInStock) o).getItemCodeID().equals("IT002"));
        type(amount, R.id.txt_productAmount, "6");   // 6 ลัง, the van holds 5
        // 6 cartons would be 72 pieces, but only 60 (5 cartons) are in the van, so the
        // remaining-stock label warns and Save stays disabled.
        assertEquals("สินค้าคงเหลือไม่เพียงพอ", text(amount, R.id.txt_remain));
        assertFalse(amount.findViewById(R.id.btn_subSave).isEnabled());
        // The amount dialog stays open while Save is disabled, so it is closed by hand before the
        // next pick.
        ShadowDialog.getLatestDialog().dismiss();

        exchange(form, R.id.btnSearchGetProduct, "IT003", "20", false);
        exchange(form, R.id.btnSearchChangeProduct, "IT002", "2", false);
        // Keeps the first exchange's number: 20 IT003 returned, 2 cartons of IT002 given.
        String first = save(form);
        form = openChange("CS0001");
        exchange(form, R.id.btnSearchGetProduct, "IT002", "1", true);        // a damaged return stays out of the van
        exchange(form, R.id.btnSearchChangeProduct, "IT003", "110", false);
        save(form);
        assertEquals("36", stock("IT002"));   // 60 - 24 given
        assertEquals("8", stock("IT003"));    // 100 + 20 returned - 2 given on-pack - 110 given

        View list = StandIn.open(menu, "เปลี่ยนสินค้า").getView();
        tap(list.findViewById(R.id.listStore), o -> ((ExOrder) o).getExNO().equals(first));
        View cancel = clickForDialog(screen(), R.id.btnSPCancel);
        type(cancel, R.id.txt_CancelComment, "ร้านขอคืน");
        // Cancelling the first exchange would take its 20 returned IT003 back out of the van,
        // which holds only 8, so the cancel is refused.
        assertEquals("Stock คงเหลือไม่เพียงพอ\nไม่สามารถยกเลิกรายการนี้ได้", clickForToast(cancel, R.id.btnCancelDetailConfirm));
        // A refused cancel leaves the record finished.
        assertEquals("เสร็จสิ้น", value("SELECT Status FROM ExOrder WHERE ExNO = ?", first));

        ShadowDialog.getLatestDialog().dismiss();
        // With no stock row at all for IT003, the same refusal follows.
        db.getWritableDatabase().delete("Stocks", "ItemCodeID = ?", new String[]{"IT003"});   // the returned goods have no stock row
        cancel = clickForDialog(screen(), R.id.btnSPCancel);
        type(cancel, R.id.txt_CancelComment, "ร้านขอคืน");
        assertEquals("Stock คงเหลือไม่เพียงพอ\nไม่สามารถยกเลิกรายการนี้ได้", clickForToast(cancel, R.id.btnCancelDetailConfirm));
    }

    /**
     * Worked numbers: 15 caps at 1 baht are worth 15. An IT002 prize at 20 leaves −5 and is
     * refused; an IT003 prize at 10 leaves 5.
     */
    @Test
    public void collectionWorthLessThanTheGoodsIsRefusedAValidOneIsSavedPrintedCancelledAndSent() throws Exception {
        View main = open("แลกซอง");
        chooseStore(main, R.id.btn_SearchStore, "CS0001");
        type(main, R.id.edt_Remark, "แลกของรางวัล");
        collect(main, "ฝา", o -> ((CollectGetValues) o).getCol_GetNo().equals("1"), "15");                 // 15 ฝา x 1 บาท
        View change = clickForScreen(main, R.id.btn_Next);
        collect(change, "ของรางวัล", o -> ((CollectChangeValues) o).getCol_ChangeItemCodeID().equals("IT002"), "1");   // 20 บาท
        // The remaining value 15 − 20 is shown as a floating-point number.
        assertEquals("-5.0", text(change, R.id.txt_RemainValues));
        assertEquals("มูลค่าซองรวมไม่เพียงพอ ต่อการแลก", clickForToast(change, R.id.btn_Next));
        // Removes the first (and only) prize row so that a cheaper prize can take its place.
        click(((LinearLayout) change.findViewById(R.id.linear_ChangeOrder)).getChildAt(0), R.id.btn_Del);
        collect(change, "ของรางวัล", o -> ((CollectChangeValues) o).getCol_ChangeItemCodeID().equals("IT003"), "1");   // 10 บาท
        View detail = clickForScreen(change, R.id.btn_Next);
        assertEquals("มูลค่าคงเหลือ : 5.00 บาท", text(detail, R.id.txt_ChangeUpTo));

        ByteArrayOutputStream printed = printer();
        click(detail, R.id.btn_Next);
        // As with gives, the second word of the confirmation message is the new Col_ID.
        String id = confirm().split(" ")[1];
        assertEquals("บันทึกข้อมูลแล้ว", toast());
        assertEquals("NEW", value("SELECT Col_Status FROM CollectSave WHERE Col_ID = ?", id));
        // Received packets are stored as 'GetIn' rows and prizes as 'ChangeOut' rows in the same
        // detail table.
        assertEquals("15", value("SELECT QTY FROM CollectSaveDetail WHERE Col_ID = ? AND Type = 'GetIn'", id));
        assertEquals("IT003", value("SELECT ItemCodeID FROM CollectSaveDetail WHERE Col_ID = ? AND Type = 'ChangeOut'", id));
        // Only the prize leaves the van: 100 − 1 = 99.
        assertEquals("99", stock("IT003"));
        String text = print(printed);
        assertTrue(text, text.contains(id) && text.contains("ร้านป้าแดง โชห่วย") && text.contains("ฝาขวดน้ำดื่มฟ้าใส"));

        tap(screen().findViewById(R.id.listStore), o -> ((CollectSave) o).getCol_ID().equals(id));
        click(screen(), R.id.btn_Cancel);
        cancel(R.id.edt_comment, R.id.btn_submit);
        assertEquals("CANCEL", value("SELECT Col_Status FROM CollectSave WHERE Col_ID = ?", id));
        assertEquals("100", stock("IT003"));

        click(StandIn.open(menu, "ซิงค์ข้อมูล").getView(), R.id.button_update_transactions_and_cancelled_bill_and_new_store);
        assertEquals("ส่งข้อมูลเรียบร้อย", answer());
        assertEquals("YES", value("SELECT SYNC FROM CollectSave WHERE Col_ID = ?", id));
        assertEquals("CANCEL", held("CollectSave", "Col_ID", id).get("Col_Status"));
        // One packet row and one prize row reach the stub.
        assertEquals(2, count("CollectSaveDetail", "Col_ID", id));
    }

    /**
     * Stock rule worked: 101 is more than the 100 IT003 in the van; 60 is accepted, but another 60
     * would make 120 and is refused.
     */
    @Test
    public void collectionFormsRefuseMissingDataBadAmountsAndGoodsNotInTheVan() throws Exception {
        View main = open("แลกซอง");
        assertEquals("กรุณากรอกข้อมูลร้านค้าให้ครบ", clickForToast(main, R.id.btn_Next));
        View payer = clickForDialog(clickForDialog(main, R.id.btn_SearchStore), R.id.btnPayer);   // a general payer
        type(payer, R.id.txt_payerName, "ร้านริมทาง");
        select(payer.findViewById(R.id.spinner_sale_selected_province), "กรุงเทพมหานคร");
        select(payer.findViewById(R.id.spinner_sale_selected_district), "บางกะปิ");
        click(payer, R.id.btnPayerNext);
        type(main, R.id.edt_Remark, "-");
        assertEquals("กรุณากรอกข้อมูลร้านค้าให้ครบ", clickForToast(main, R.id.btn_Next));   // a payer has no phone yet
        type(main, R.id.edt_Tel, "0899999999");
        assertEquals("กรุณาเลือกซองที่รับ", clickForToast(main, R.id.btn_Next));
        // The predicate o -> true taps the first row of the group.
        collect(main, "ฉลาก", o -> true, "");
        assertEquals("กรุณาใส่จำนวน", toast());
        collect(main, "ฉลาก", o -> true, "0");
        assertEquals("จำนวนต้องมากกว่า 0", toast());
        collect(main, "ฉลาก", o -> true, "200");

        View change = clickForScreen(main, R.id.btn_Next);
        // The goods screen uses the same message when no goods are listed.
        assertEquals("กรุณาเลือกซองที่รับ", clickForToast(change, R.id.btn_Next));
        collect(change, "ของรางวัล", o -> ((CollectChangeValues) o).getCol_ChangeItemCodeID().equals("IT003"), "101");
        assertEquals("สินค้าใน Stock ไม่พอ", toast());
        // A refused amount adds no row to the list.
        assertEquals(0, ((LinearLayout) change.findViewById(R.id.linear_ChangeOrder)).getChildCount());
        collect(change, "ของรางวัล", o -> ((CollectChangeValues) o).getCol_ChangeItemCodeID().equals("IT003"), "60");
        collect(change, "ของรางวัล", o -> ((CollectChangeValues) o).getCol_ChangeItemCodeID().equals("IT003"), "60");
        assertEquals("สินค้าใน Stock ไม่พอ", toast());   // 120 with the 60 listed: more than the 100 in the van
        // txt_Qty shows the amount on its first line, so the list still holds the first 60.
        assertEquals("60", text(((LinearLayout) change.findViewById(R.id.linear_ChangeOrder)).getChildAt(0), R.id.txt_Qty).split("\n")[0]);
    }

    // ---- helpers ----

    /**
     * StandIn.sync, pressed again when it hangs: now and then one of its 48 parallel requests fails on this host in the
     * Apache client's pool ("Connection has been shut down") and reaches onFailure(..., JSONObject), which no service
     * counts, so the progress dialog stays.
     */
    private void sync() throws Exception {
        try {
            StandIn.sync(menu);
        } catch (AssertionError hung) {
            ShadowDialog.getLatestDialog().dismiss();
            StandIn.sync(menu);
        }
    }

    /** Opens the menu entry's list and presses its add button; returns the new document's form. */
    private View open(String title) {
        // The list screen's add button leads to a new, empty form.
        return clickForScreen(StandIn.open(menu, title).getView(), R.id.btnAddList);
    }

    private View openChange(String storeId) {
        // Every exchange needs a store before products can be added, so the store is chosen here.
        View form = open("เปลี่ยนสินค้า");
        chooseStore(form, R.id.btnSearchStore, storeId);
        return form;
    }

    private static void chooseStore(View form, int button, String storeId) {
        View search = clickForDialog(form, button);
        // The search runs with its fields as they are and taps the store whose StoreID matches;
        // tap throws if it is not listed.
        tap(click(search, R.id.btnDialogSearch).findViewById(R.id.list_store), o -> ((Store) o).getStoreID().equals(storeId));
    }

    /** Opens a product picker, chooses the group in its first spinner and taps the row; returns the amount dialog. */
    private static View pick(View form, int button, String group, Predicate<Object> row) {
        click(form, button);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picker layouts differ: some use spinner_shop_detail_type, others spin_Group, and
        // likewise list_ChangeAndGet or listView_Product.
        Spinner spinner = picker.findViewById(R.id.spinner_shop_detail_type);
        select(spinner != null ? spinner : picker.findViewById(R.id.spin_Group), group);
        ListView list = picker.findViewById(R.id.list_ChangeAndGet);
        tap(list != null ? list : picker.findViewById(R.id.listView_Product), row);
        // Tapping the row opens the amount dialog, which is the latest dialog after the picker is
        // closed, so dialog() returns it.
        picker.dismiss();
        return dialog();
    }

    private static View pickGive(View form, String item) {
        // The give picker lists Product rows, unlike the exchange picker, which lists
        // ProductInStock.
        return pick(form, R.id.btn_searchProduct, "เครื่องปรุง", o -> ((Product) o).getItemCodeID().equals(item));
    }

    /** Adds a returned (btnSearchGetProduct) or given (btnSearchChangeProduct) seasoning in its first unit. */
    private static void exchange(View form, int button, String item, String amount, boolean damaged) {
        View sub = pick(form, button, "เครื่องปรุง", o -> ((ProductInStock) o).getItemCodeID().equals(item));
        type(sub, R.id.txt_productAmount, amount);
        // The damage box is set before Save, so that the return is recorded as damaged.
        if (damaged) {
            ((CheckBox) sub.findViewById(R.id.checkDmg)).setChecked(true);
        }
        click(sub, R.id.btn_subSave);
    }

    /** Next, then บันทึก/พิมพ์ on the exchange's detail; returns its number. */
    private String save(View form) {
        click(form, R.id.btnNext);
        click(screen(), R.id.btnPrintDetail);
        // Running numbers grow within a month, so the highest unsynced ExNO is the one just saved.
        return value("SELECT ExNO FROM ExOrder WHERE Sync = ? ORDER BY ExNO DESC", "No");
    }

    /** The packet (CollectMain) or goods (CollectChange) dialog: the group, the row, the amount. */
    private static void collect(View screen, String group, Predicate<Object> row, String amount) {
        View sub = pick(screen, R.id.btn_SearchCollect, group, row);
        // An empty amount is typed as-is, so the dialog's own refusal messages can be checked.
        type(sub, R.id.edt_Qty, amount);
        click(sub, R.id.btn_Ok);
    }

    /** The cancel dialog: refused without a reason, then done with one. */
    private static void cancel(int reason, int submit) {
        View cancel = dialog();
        // Submitting first with an empty reason checks the refusal; the same dialog is then used
        // with a reason.
        assertEquals("กรุณาใส่สาเหตุที่ยกเลิกรายการ", clickForToast(cancel, submit));
        type(cancel, reason, "ร้านปิด");
        click(cancel, submit);
    }

    /** A list's dates set to today in the Gregorian calendar a device uses (the JVM's th_TH default is Buddhist), searched. */
    private static View today(View list) {
        // Locale.US forces the Gregorian year whatever the JVM default locale is.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        type(list, R.id.editText_from_date, today);
        type(list, R.id.editText_to_date, today);
        return click(list, R.id.btnSearchList);
    }

    /** Presses the latest question's positive button; returns the question. */
    private static String confirm() {
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // Idling after the click lets the save run before the caller checks toasts or rows.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The message is read from the dialog already clicked, so callers can still split it.
        return String.valueOf(shadowOf(question).getMessage());
    }

    /** Waits for the stand-in's answer to an upload, closes the message and lets the screen move on. */
    private static String answer() throws Exception {
        // Up to three waits are made, each bounded by StandIn.waitFor, and the loop stops as soon
        // as an alert is shown.
        for (int i = 0; i < 3 && !StandIn.alertShown(); i++) {
            StandIn.waitFor(StandIn::alertShown);   // a loaded machine may take more than one wait
        }
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.dismiss();
        // Three seconds of looper time let any delayed screen change after the alert take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return String.valueOf(shadowOf(done).getMessage());
    }

    /** A paired printer; returns what the app sends to it (read on another thread, the socket's pipe holds 1 KB). */
    private static ByteArrayOutputStream printer() throws Exception {
        // Without BLUETOOTH_CONNECT, the app cannot read the bonded devices or open the socket.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The bonded set is what lets the printer screen list this device.
        shadowOf(adapter).setBondedDevices(Set.of(device));
        // The UUID is the standard Serial Port Profile one; the shadow socket for it exposes what
        // the app writes as an InputStream.
        InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The pipe blocks the writer once 1 KB is unread, so a thread drains it as the app prints.
        Thread reader = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    // Locks bytes because printed() reads it from the test thread.
                    synchronized (bytes) {
                        bytes.write(b);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so that a sink that never closes cannot keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        return bytes;
    }

    /** On the printer screen: chooses the paired printer, waits for the original copy and presses Finish. */
    private String print(ByteArrayOutputStream bytes) throws Exception {
        ((ListView) screen().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        // Waits until the marker text appears in the output before pressing Finish, so that the
        // returned text includes it.
        StandIn.waitFor(() -> printed(bytes).contains("พนักงานขาย)"));
        click(dialog(), R.id.btnfinish);
        return printed(bytes);
    }

    private static String printed(ByteArrayOutputStream bytes) {
        synchronized (bytes) {
            // TIS-620 is the single-byte Thai charset the printed bytes are decoded with; the lock
            // gives a consistent snapshot.
            return new String(bytes.toByteArray(), Charset.forName("TIS-620"));
        }
    }

    private View screen() {
        // The view of whatever StandIn.screen returns for the menu activity; it changes as the app
        // moves on.
        return StandIn.screen(menu).getView();
    }

    private static View dialog() {
        // The decor view of the latest dialog, which findViewById can search for the dialog's
        // controls.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View click(View view, int id) {
        // Returns the same view so that calls can chain; the idle lets posted work and dialogs
        // appear.
        view.findViewById(id).performClick();
        idle();
        return view;
    }

    private static String clickForToast(View view, int id) {
        // Reads the latest toast shown, after the click's idle.
        click(view, id);
        return toast();
    }

    private static View clickForDialog(View view, int id) {
        click(view, id);
        return dialog();
    }

    private View clickForScreen(View view, int id) {
        click(view, id);
        return screen();
    }

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(ListView list, Predicate<Object> which) {
        // Matches on the adapter's items, not on views, so rows not laid out can still be found;
        // the index serves as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (which.test(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails the test when no row matches.
        throw new AssertionError("no such row");
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items must equal the given String exactly.
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Runs the main looper a few frames on, so layouts (and the spinners' notifications) happen. */
    private static void idle() {
        // 100 ms of looper time per action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Map<String, Object> held(String table, String key, String value) {
        // findFirst().get() throws when no held row matches.
        return stub.table(table).stream().filter(r -> value.equals(r.get(key))).findFirst().get();
    }

    private long count(String table, String key, String value) {
        // Returns a long; the assertions compare it with int literals widened to long.
        return stub.table(table).stream().filter(r -> value.equals(r.get(key))).count();
    }

    private String stock(String item) {
        // StockRemain read back as a string, or null when the item has no stock row.
        return value("SELECT StockRemain FROM Stocks WHERE ItemCodeID = ?", item);
    }

    private String value(String sql, String arg) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{arg})) {
            // Only the first column of the first row is read; null when the query finds nothing.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
