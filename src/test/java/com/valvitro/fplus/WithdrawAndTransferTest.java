/*
 * Drives the withdraw (WD_), transfer (TF_) and older request screens under Robolectric, from
 * filling a form to printing the goods receipt. Each test builds a document through the forms and
 * checks it in the app's SQLite tables through value() and in the stub's tables through row(). It
 * then has stub.approve stand in for the back office and brings the approval down with the list's
 * sync or the master sync, before receiving the goods into stock and printing. setUp sets the
 * real-spinner-selection property before StandIn.start and syncs once, so every test starts from
 * the synced seed data. Spinner listeners and screen changes run on the main looper, so the
 * helpers call idle() after those clicks.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.pojo.Withdraws;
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
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Withdraw (เบิก), old-style request and transfer (โอน) documents. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAndTransferTest {

    /**
     * Tests change its tables and call approve on it; row() and serverStock() read what the app
     * sent.
     */
    private WebServiceStub stub;
    private Activity menu;
    /**
     * The app's own database handler, used by value() for the local copies of documents and stock.
     */
    private SQLiteDatabaseHandler db;

    /**
     * The property is set before StandIn.start so the app starts up with it in force.
     */
    @Before
    public void setUp() throws Exception {
        // spinners tell their listener after layout, as on a device (the pickers reset their own spinner)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
        StandIn.sync(menu);
    }

    /**
     * Clears the property so it does not carry over into other test classes in the same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * A saved withdraw stays local and shows a Sync button; pressing it sends the header and both
     * lines, and the status becomes รออนุมัติ on both sides.
     */
    @Test
    public void newWithdrawIsSavedAndSentAndAwaitsApproval() throws Exception {
        String no = newWithdraw("เบิกเพิ่ม");
        assertEquals("บันทึกข้อมูลเรียบร้อยแล้ว", toast());
        assertEquals("รายการใหม่", wdStatus(no));
        // ซีอิ๊ว 2 ลัง = 24 ขวด, and its on-pack ผงปรุงรส 2 ชิ้น
        assertEquals("24", value("SELECT QTY FROM WithdrawsDetail WHERE ItemCodeID = 'IT002' AND WD_NO = ?", no));
        // So the saved withdraw holds two lines though only one product was picked.
        assertEquals("2", value("SELECT QTY FROM WithdrawsDetail WHERE ItemCodeID = 'IT003' AND WD_NO = ?", no));

        View detail = openRow(no);
        // The same submit button's label follows the document's state; here the unsent withdraw
        // offers Sync.
        assertEquals("Sync", submit(detail).getText().toString());
        submit(detail).performClick();
        // Sending ends with an alert, so waitFor holds the checks until the send has finished.
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("รออนุมัติ", wdStatus(no));
        Map<String, Object> sent = row("Withdraws", "WD_NO", no);
        assertEquals("รออนุมัติ", sent.get("WD_Status"));
        assertEquals("คลังสินค้าบางนา", sent.get("WD_Destination"));
        assertEquals("101", sent.get("Des_WH"));
        // Both lines reach the server copy, the picked product and its free item.
        assertEquals(2, stub.table("WithdrawsDetail").stream().filter(r -> no.equals(r.get("WD_NO"))).count());
    }

    /**
     * After the approval comes down, receiving adds the approved amount to local stock and to the
     * server's stock, and the finished withdraw then offers a printed receipt.
     */
    @Test
    public void approvedWithdrawIsReceivedIntoStockAndPrinted() throws Exception {
        int before = stock("IT003");
        stub.approve("Withdraws", "W680110102"); // back office: 50 ชิ้น ผงปรุงรส
        // open() returns the withdraw list, whose sync button fetches the approval made in the
        // stub.
        open(R.id.btn_wd_in).findViewById(R.id.btn_sync).performClick();
        StandIn.waitFor(StandIn::alertShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the list reloads after the update

        View detail = openRow("W680110102");
        assertEquals("รับสินค้า", submit(detail).getText().toString());
        // The first line's amount shows both figures as 50, the approved quantity.
        assertEquals("50/50", text(((ViewGroup) detail.findViewById(R.id.linear_productList)).getChildAt(0), R.id.txt_productAmount));
        submit(detail).performClick();
        StandIn.waitFor(StandIn::alertShown);
        // Receiving adds exactly the 50 approved pieces to the local IT003 stock.
        assertEquals(before + 50, stock("IT003"));
        assertEquals("เสร็จสิ้น", wdStatus("W680110102"));
        assertEquals("เสร็จสิ้น", row("Withdraws", "WD_NO", "W680110102").get("WD_Status"));
        // The server's stock for van S001 is updated as well, reading 150 afterwards.
        assertEquals("150", serverStock("S001", "IT003"));

        detail = openRow("W680110102");
        // Once finished, the same button offers printing instead of receiving.
        assertEquals("พิมพ์ใบรับสินค้า", submit(detail).getText().toString());
        String printed = print(detail);
        assertTrue(printed, printed.contains("ใบรับสินค้าเบิก") && printed.contains("W680110102"));
        assertTrue(printed, printed.contains("ผงปรุงรสฟ้าใส 75 กรัม") && printed.contains("50 ชิ้น"));
        // After printing the app is back on the withdraw list.
        assertEquals("WD_Search", screenName());

        // the salesman leaves the list before its reload after the update
        StandIn.screen(menu).getView().findViewById(R.id.btn_sync).performClick();
        StandIn.waitFor(StandIn::alertShown);
        // The hub is opened right after the sync click and the clock is then run on 3 seconds, so
        // the delayed reload has its chance to take the screen back.
        Fragment hub = StandIn.open(menu, "เบิก / โอนสินค้า");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Checks by identity that the hub is still the current screen, meaning the late reload did
        // not replace it.
        assertTrue(StandIn.screen(menu) == hub);
    }

    /**
     * Next checks the fields in a fixed order, and each message appears only once the fields
     * before it are filled.
     */
    @Test
    public void withdrawFormShowsItsMessages() throws Exception {
        View main = open(R.id.btn_wd_in, R.id.btnAddList);
        assertEquals("กรุณาเลือกประเภทการเบิกสินค้า", next(main));
        select(main, R.id.spinWH1, "สินค้าช่วยระบาย");
        assertEquals("กรุณาเลือกสถานที่จัดส่ง", next(main));
        select(main, R.id.spinDestination, "คลังสินค้ารังสิต");
        assertEquals("กรุณากรอกหมายเหตุ", next(main));
        type(main, R.id.txtComment, "ด่วน");
        assertEquals("กรุณาเลือกสินค้า", next(main));
        // An amount of 0 is refused with a toast, and the picker is then run again with 1.
        pickProduct(main, "น้ำดื่ม", "น้ำดื่มฟ้าใส 600 มล.", "0");
        assertEquals("กรุณาใส่จำนวน", toast());
        pickProduct(main, "น้ำดื่ม", "น้ำดื่มฟ้าใส 600 มล.", "1");

        // The day before today, as the base for both past dates below.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        // Yesterday in dd/MM/yyyy and the last day of the year before are both refused, and the
        // form stays on WD_Main.
        for (String past : new String[]{new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), "31/12/" + (day.get(Calendar.YEAR) - 1)}) {
            type(main, R.id.txtDate, past);
            assertEquals("ไม่ควรเลือกวันที่น้อยกว่าปัจจุบัน", next(main));
            assertEquals("WD_Main", screenName());
        }
        String later = "01/01/" + (day.get(Calendar.YEAR) + 2); // an earlier month of a later year
        type(main, R.id.txtDate, later);
        next(main);
        View detail = StandIn.screen(menu).getView();
        // The detail screen shows the later date and the chosen destination as the form entered
        // them.
        assertEquals("วันที่จัดส่ง : " + later, text(detail, R.id.txt_rq_delivery_date));
        assertEquals("สถานที่จัดส่ง : คลังสินค้ารังสิต", text(detail, R.id.txt_rq_destination));
        // Submitting saves the withdraw without sending it, which the sync checks below depend on.
        submit(detail).performClick();
        idle();
        assertEquals("113", value("SELECT Des_WH FROM Withdraws WHERE WD_Remark = ?", "ด่วน")); // ช่วยระบาย: WH1

        // the unsent withdraw holds back the list's update and the master sync, which offers the list
        StandIn.screen(menu).getView().findViewById(R.id.btn_sync).performClick();
        // The list's sync is refused while any document there is unsent.
        assertEquals("มีรายการที่ยังไม่ได้ Sync (สีเทา) \nกรุณา Sync แต่ละรายการก่อน", toast());
        // The master sync does not run either; it asks whether to go to the withdraw/transfer
        // list.
        StandIn.open(menu, "ซิงค์ข้อมูล").getView().findViewById(R.id.button_sync_data).performClick();
        AlertDialog redirect = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("มีข้อมูลเบิก/โอนสินค้าที่ยังไม่ได้ Sync\nต้องการไปที่หน้าข้อมูลเบิก/โอนสินค้าหรือไม่",
                String.valueOf(shadowOf(redirect).getMessage()));
        // The positive answer leads to WD_Search, as the screen-name check shows.
        redirect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("WD_Search", screenName());
    }

    /**
     * The earlier-saved withdraw keeps its status while the later one is cancelled with a reason
     * and then sent.
     */
    @Test
    public void newWithdrawIsCancelledWithAReasonAndSent() throws Exception {
        String kept = newWithdraw("เบิกประจำวัน");
        String no = newWithdraw("เบิกผิด");
        // After the leading letter the numbers run on, so the second withdraw's number is the
        // first's plus one.
        assertEquals(Long.parseLong(kept.substring(1)) + 1, Long.parseLong(no.substring(1)));
        // openRow searches whichever list is shown, so the cancel list is opened first.
        open(R.id.btn_wd_cancel);
        cancelWithReason(openRow(no), "สั่งซ้ำ");
        assertEquals("ยกเลิกรายการ " + no + " เรียบร้อยแล้ว", toast());
        assertEquals("รายการยกเลิกใหม่", wdStatus(no));
        // The reason is appended to the original remark after " /ยกเลิกรายการเพราะ ".
        assertEquals("เบิกผิด /ยกเลิกรายการเพราะ สั่งซ้ำ", value("SELECT WD_Remark FROM Withdraws WHERE WD_NO = ?", no));

        open(R.id.btn_wd_cancel);
        View detail = openRow(no);
        // The locally cancelled withdraw again offers Sync, which sends the cancellation.
        assertEquals("Sync", submit(detail).getText().toString());
        submit(detail).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ยกเลิก", row("Withdraws", "WD_NO", no).get("WD_Status"));
        assertEquals("ยกเลิก", wdStatus(no));
        // The first withdraw still reads รายการใหม่ after the other was cancelled.
        assertEquals("รายการใหม่", wdStatus(kept));
    }

    /**
     * Saving a transfer asks whether to sync now; the positive answer sends it and it awaits
     * approval, like a withdraw.
     */
    @Test
    public void newTransferIsSavedAndSentAndAwaitsApproval() throws Exception {
        String no = newTransfer("โอนน้ำดื่ม");
        assertEquals("ต้องการ Sync ข้อมูลเลยหรือไม่?", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("รายการใหม่", tfStatus(no));
        answerSync(DialogInterface.BUTTON_POSITIVE);
        // The send finishes on its own, so the test polls the local status until it changes.
        StandIn.waitFor(() -> "รออนุมัติ".equals(tfStatus(no)));
        assertEquals("รออนุมัติ", tfStatus(no));
        Map<String, Object> sent = row("Transfer", "TF_NO", no);
        assertEquals("รออนุมัติ", sent.get("TF_Status"));
        // TF_Destination holds the van picked in the form, and TF_Type is "1" for a transfer taken
        // from another van.
        assertEquals("S002", sent.get("TF_Destination"));
        assertEquals("1", sent.get("TF_Type"));
        assertEquals("24", row("Transfer_Detail", "TF_NO", no).get("QTY")); // 1 ลัง = 24 ขวด
        // After the send the app stays on the transfer screen.
        assertEquals("TF_Fragment", screenName());
    }

    /**
     * Receiving an approved transfer moves the amount from the other van's stock into this one's.
     */
    @Test
    public void approvedTransferIsReceivedIntoStockAndPrinted() throws Exception {
        int before = stock("IT001");
        stub.approve("Transfer", "T680110102"); // 1 ลัง น้ำดื่ม from van S002
        open(R.id.btn_tf_in).findViewById(R.id.btn_sync).performClick();
        StandIn.waitFor(StandIn::alertShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // value() returns null when no row matches, so this checks that the sync did not copy van
        // S002's own request into the local table.
        assertNull(value("SELECT TF_NO FROM Transfer WHERE TF_NO = ?", "T680110201")); // van S002's own request

        View detail = openRow("T680110102");
        // The detail names the van the goods come from.
        assertEquals("รับโอนจาก : สมหญิง ส่งไว สมหญิง", text(detail, R.id.txt_tf_from));
        assertEquals("รับสินค้า", submit(detail).getText().toString());
        submit(detail).performClick();
        StandIn.waitFor(StandIn::alertShown);
        // The transfer is 1 ลัง of water, so IT001's local stock rises by 24.
        assertEquals(before + 24, stock("IT001"));
        assertEquals("เสร็จสิ้น", tfStatus("T680110102"));
        // On the server van S001 reads 120 for IT001 and van S002 reads 24 afterwards.
        assertEquals("120", serverStock("S001", "IT001"));
        assertEquals("24", serverStock("S002", "IT001"));

        String printed = print(openRow("T680110102"));
        assertTrue(printed, printed.contains("ใบรับโอนสินค้า") && printed.contains("T680110102"));
        assertTrue(printed, printed.contains("น้ำดื่มฟ้าใส 600 มล.") && printed.contains("1 ลัง"));
        // After printing the app is back on the transfer list.
        assertEquals("TF_Search", screenName());

        // The same late-reload check as for withdraws: the hub opened right after the sync click
        // must still be shown 3 seconds on.
        StandIn.screen(menu).getView().findViewById(R.id.btn_sync).performClick();
        StandIn.waitFor(StandIn::alertShown);
        Fragment hub = StandIn.open(menu, "เบิก / โอนสินค้า");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(StandIn.screen(menu) == hub);
    }

    /**
     * The transfer form checks type, van, remark and product in that order. A transfer left unsent
     * blocks the list's sync, and cancelling it asks the sync question again.
     */
    @Test
    public void transferFormShowsItsMessagesAndAnUnsentTransferIsCancelled() throws Exception {
        View main = open(R.id.btn_tf_in, R.id.btnAddList);
        assertEquals("กรุณาเลือกประเภทการโอนสินค้า", next(main));
        select(main, R.id.spinType, "รับโอนสินค้าจากรถคันอื่น");
        assertEquals("กรุณาเลือกรถที่โอนสินค้า", next(main));
        chooseVan(main, "สมหญิง");
        assertEquals("กรุณากรอกหมายเหตุ", next(main));
        type(main, R.id.txtComment, "ขอโอน");
        assertEquals("กรุณาเลือกสินค้า", next(main));

        String no = newTransfer("โอนผิด");
        // The negative answer leaves the transfer unsent, which is why the list's sync is refused
        // next.
        answerSync(DialogInterface.BUTTON_NEGATIVE);
        open(R.id.btn_tf_in).findViewById(R.id.btn_sync).performClick();
        assertEquals("มีรายการที่ยังไม่ได้ Sync (สีเทา) \nกรุณา Sync แต่ละรายการก่อน", toast());

        // Cancelling from the cancel list asks to sync again, and the positive answer sends the
        // cancellation with its reason in the remark.
        open(R.id.btn_tf_cancel);
        cancelWithReason(openRow(no), "รถไม่ว่าง");
        assertEquals("รายการยกเลิกใหม่", tfStatus(no));
        answerSync(DialogInterface.BUTTON_POSITIVE);
        StandIn.waitFor(() -> "ยกเลิก".equals(tfStatus(no)));
        assertEquals("ยกเลิก", tfStatus(no));
        assertEquals("ยกเลิก", row("Transfer", "TF_NO", no).get("TF_Status"));
        assertEquals("โอนผิด /ยกเลิกรายการเพราะ รถไม่ว่าง", row("Transfer", "TF_NO", no).get("TF_Remark"));
    }

    /**
     * Takes one request through its life: validation, save, edit, master-sync guard, send, a
     * refused early receive, approval, partial and full receipt, and closing.
     */
    @Test
    public void oldStyleRequestIsAddedEditedSentApprovedAndReceived() throws Exception {
        View form = openRequestForm();
        // The form fills in the request's number and date itself; both are kept to check the later
        // screens against.
        String no = text(form, R.id.cf_withdraw_request_no);
        String date = text(form, R.id.cf_withdraw_request_date);
        assertEquals("กรุณาเลือกวันที่จัดส่ง", saveRequest(form));
        form.findViewById(R.id.imageButton_withdraw_choose_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 4 is shown below as 05.
        picker.updateDate(2030, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15/05/2030", text(form, R.id.cf_withdraw_request_receive_date));
        assertEquals("กรุณากรอกสถานที่จัดส่ง", saveRequest(form));
        type(form, R.id.cf_withdraw_request_location, "คลังบางนา");
        assertEquals("กรุณาเลือกสินค้า", saveRequest(form));
        // An empty amount is refused with a toast; the amount dialog stays open and is dismissed
        // before retrying.
        requestProduct(form, "เครื่องปรุง", "ซีอิ๊วฟ้าใส 700 มล.", "");
        assertEquals("กรุณาใส่จำนวน", toast());
        ShadowDialog.getLatestDialog().dismiss();
        requestProduct(form, "เครื่องปรุง", "ซีอิ๊วฟ้าใส 700 มล.", "3");
        // A second product makes the request two lines, which the receive steps below tick one at
        // a time.
        requestProduct(form, "เครื่องปรุง", "ผงปรุงรสฟ้าใส 75 กรัม", "2");
        assertEquals("บันทึกใบเบิกสินค้าเรียบร้อยแล้ว", saveRequest(form));

        // New: the dialog's edit button opens the form with the request, where another ลัง is added
        ListView rows = requests();
        // A saved but unsent request lists as New.
        assertEquals("New", status(rows, no));
        // Tapping a New row opens a dialog with edit and cancel buttons rather than a screen.
        rows.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_withdraw_request_editbtn).performClick();
        idle();
        form = StandIn.screen(menu).getView();
        assertEquals(no, text(form, R.id.cf_withdraw_request_no));
        // Adding 1 more of a product already listed merges into its line: 3 + 1 shows as 4.
        requestProduct(form, "เครื่องปรุง", "ซีอิ๊วฟ้าใส 700 มล.", "1");
        assertEquals("4", text(((ViewGroup) form.findViewById(R.id.linear_new_withdraw_ordered_product_list)).getChildAt(0),
                R.id.withdraw_new_product_amt));
        saveRequest(form);

        // the master sync would replace the unsent request with the server's copy: it asks to send first
        Fragment sync = StandIn.open(menu, "ซิงค์ข้อมูล");
        sync.getView().findViewById(R.id.button_sync_data).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("มีข้อมูลการสั่งซื้อสินค้า"));
        sync.getView().findViewById(R.id.button_send_withdraw).performClick();
        StandIn.waitFor(StandIn::alertShown);
        Map<String, Object> sent = row("WithdrawRequest", "RequestNo", no);
        assertEquals("คลังบางนา", sent.get("DeliveryPlace"));
        // The server gets the delivery date month first with a midnight time, while the form shows
        // it day first.
        assertEquals("05/15/2030 12:00:00 AM", sent.get("DeliveryDate"));
        // The first detail row is the edited soy-sauce line: 4 CTN, under lower-camel-case keys.
        Map<String, Object> item = row("WithdrawRequestDetail", "RequestNo", no);
        assertEquals("IT002", item.get("itemCodeID"));
        assertEquals("4", item.get("qty_withdraw"));
        assertEquals("CTN", item.get("unitCode"));
        // isSendToService still reads NO after the send, and it turns YES once the request is
        // complete below.
        assertEquals("NO", value("SELECT isSendToService FROM Withdraw WHERE RQ_NO = ?", no));

        // sent: the row opens the receive screen, where nothing can be received before the server approves it
        rows = requests();
        // Once sent the request lists as Sync Ok, and its row now opens the receive screen instead
        // of the dialog.
        assertEquals("Sync Ok", status(rows, no));
        rows.performItemClick(null, 0, 0);
        idle();
        View receive = StandIn.screen(menu).getView();
        assertEquals(no, text(receive, R.id.cf_withdraw_request_no));
        // Before approval both receiving and closing are refused with toasts that name the current
        // status.
        receive.findViewById(R.id.btn_next_step_new_withdraw_process).performClick();
        assertEquals("สินค้าที่เบิกยังได้รับไม่ครบทุกรายการ สถานะใบเบิกสินค้า: Sync Ok", toast());
        receive.findViewById(R.id.btn_close_this_withdraw_request).performClick();
        assertEquals("ไม่สามารถปิดใบเบิกสินค้าที่ยังไม่ Completed ได้", toast());

        // the back office approves it and the master sync brings that down: now its items can be ticked and received
        assertTrue(stub.approve("Withdraw", no));
        StandIn.sync(menu);
        // The master sync brings the approval down as a new RQ_status value, and the list shows
        // รอสินค้า.
        assertEquals("2", value("SELECT RQ_status FROM Withdraw WHERE RQ_NO = ?", no));
        rows = requests();
        assertEquals("รอสินค้า", status(rows, no));
        rows.performItemClick(null, 0, 0);
        idle();
        receive = StandIn.screen(menu).getView();
        assertEquals("รอสินค้า", text(receive, R.id.cf_withdraw_request_status));
        // The request date stays as first issued through the edit and the approval.
        assertEquals(date, text(receive, R.id.cf_withdraw_request_date));
        View line = ((ViewGroup) receive.findViewById(R.id.linear_received_withdraw_ordered_product_list)).getChildAt(0);
        // The receive amount equals the edited quantity, 4, and the line can now be ticked.
        assertEquals("4", text(line, R.id.receive_a_withdraw_product_receive_amt));
        CheckBox tick = (CheckBox) line.findViewById(R.id.receive_checkBox);
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.setChecked(true);
        receive.findViewById(R.id.btn_next_step_new_withdraw_process).performClick();
        // With one of two lines ticked the request is still incomplete, and the toast says so with
        // its status.
        assertEquals("สินค้าที่เบิกยังได้รับไม่ครบทุกรายการ สถานะใบเบิกสินค้า: รอสินค้า", toast());

        // reopened, the line received before stays received: ticking the other completes the request
        requests().performItemClick(null, 0, 0);
        // idle lets the reopened receive screen finish its layout before its lines are read.
        idle();
        receive = StandIn.screen(menu).getView();
        line = ((ViewGroup) receive.findViewById(R.id.linear_received_withdraw_ordered_product_list)).getChildAt(1);
        tick = (CheckBox) line.findViewById(R.id.receive_checkBox);
        tick.setChecked(true);
        receive.findViewById(R.id.btn_next_step_new_withdraw_process).performClick();
        // Ticking the last line completes the request; its checkbox is hidden and its detail row
        // reads accepted, with 0 remaining.
        assertEquals("คุณได้รับสินค้าครบถ้วนเรียบร้อยแล้ว สถานะใบเบิกสินค้า: Complete", toast());
        assertEquals("Complete", text(receive, R.id.cf_withdraw_request_status));
        assertEquals(View.GONE, tick.getVisibility());
        assertEquals("3", value("SELECT RQ_status FROM Withdraw WHERE RQ_NO = ?", no));
        assertEquals("YES", value("SELECT isSendToService FROM Withdraw WHERE RQ_NO = ?", no));
        assertEquals("1", value("SELECT accept_status FROM WithdrawDetail WHERE RQ_NO = ?", no));
        assertEquals("0", value("SELECT qty_remain FROM WithdrawDetail WHERE RQ_NO = ?", no));
        // Only a completed request can be closed; closing sets RQ_status once more.
        receive.findViewById(R.id.btn_close_this_withdraw_request).performClick();
        assertEquals("ปิดใบเบิกเรียบร้อยแล้ว", toast());
        assertEquals("5", value("SELECT RQ_status FROM Withdraw WHERE RQ_NO = ?", no));
    }

    /**
     * Checks the list's date-order guard, then cancels a saved, unsent request from its row
     * dialog.
     */
    @Test
    public void newOldStyleRequestIsCancelled() throws Exception {
        StandIn.open(menu, "ใบขอเบิกสินค้า").getView().findViewById(R.id.imageButton_withdraw_to_date).performClick();
        // The to-date picker refuses to open before a from-date is chosen.
        assertEquals("กรุณาเลือกวันที่ From ก่อน", toast());
        View form = openRequestForm();
        String no = text(form, R.id.cf_withdraw_request_no);
        // Types the delivery date straight into the field instead of using the picker.
        type(form, R.id.cf_withdraw_request_receive_date, "15/05/2030");
        type(form, R.id.cf_withdraw_request_location, "คลังบางนา");
        requestProduct(form, "น้ำดื่ม", "น้ำดื่มฟ้าใส 600 มล.", "5");
        saveRequest(form);

        ListView rows = requests();
        rows.performItemClick(null, 0, 0);
        // The row dialog's cancel button cancels the request at once, with no reason asked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_withdraw_request_cancel_withdraw_request).performClick();
        assertEquals("ยกเลิกใบเบิกสินค้าเรียบร้อยแล้ว", toast());
        assertEquals("4", value("SELECT RQ_status FROM Withdraw WHERE RQ_NO = ?", no));
        assertEquals("Cancel", status(rows, no));
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    /** Makes a withdraw through WD_Main and saves it on WD_Detail; returns its number (the screen is WD_Search). */
    private String newWithdraw(String remark) {
        // Fills every field WD_Main checks, so next goes straight on to WD_Detail.
        View main = open(R.id.btn_wd_in, R.id.btnAddList);
        select(main, R.id.spinWH1, "สินค้าปกติ");
        select(main, R.id.spinDestination, "คลังสินค้าบางนา");
        type(main, R.id.txtComment, remark);
        pickProduct(main, "เครื่องปรุง", "ซีอิ๊วฟ้าใส 700 มล.", "2");
        next(main);
        View detail = StandIn.screen(menu).getView();
        // The number is read from the label by dropping its "เลขที่ : " prefix.
        String no = text(detail, R.id.txt_rq_no).replace("เลขที่ : ", "");
        submit(detail).performClick();
        // idle lets the save and the return to the list finish before the number is returned.
        idle();
        return no;
    }

    /** Makes a transfer from van S002 through TF_Main and saves it on TF_Detail; the sync question is left open. */
    private String newTransfer(String remark) {
        // Chooses the transfer type before the van, as the form requires.
        View main = open(R.id.btn_tf_in, R.id.btnAddList);
        select(main, R.id.spinType, "รับโอนสินค้าจากรถคันอื่น");
        chooseVan(main, "สมหญิง");
        type(main, R.id.txtComment, remark);
        pickProduct(main, "น้ำดื่ม", "น้ำดื่มฟ้าใส 600 มล.", "1");
        next(main);
        View detail = StandIn.screen(menu).getView();
        // The number is read from the label by dropping its "เลขที่ : " prefix.
        String no = text(detail, R.id.txt_tf_no).replace("เลขที่ : ", "");
        submit(detail).performClick();
        idle();
        assertEquals("บันทึกข้อมูลเรียบร้อยแล้ว", toast());
        return no;
    }

    /**
     * Presses a button of the latest alert, the sync-now question: positive sends the document and
     * negative leaves it unsent.
     */
    private void answerSync(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Checks that confirming with an empty reason is refused first, then types the reason and
     * confirms; the dialog's content view serves as the root for type().
     */
    private void cancelWithReason(View detail, String reason) {
        assertEquals("ยกเลิกรายการ", submit(detail).getText().toString());
        submit(detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancelDetailConfirm).performClick();
        assertEquals("กรุณาใส่สาเหตุที่ยกเลิกรายการ", toast());
        type(dialog.findViewById(android.R.id.content), R.id.txt_CancelComment, reason);
        dialog.findViewById(R.id.btnCancelDetailConfirm).performClick();
        idle();
    }

    /**
     * The name search must find exactly one salesman, and picking him writes a label starting with
     * that name into the form.
     */
    private void chooseVan(View main, String name) {
        main.findViewById(R.id.linear_van).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(android.R.id.content), R.id.txtDialogSaleName, name);
        dialog.findViewById(R.id.btnSearchSale).performClick();
        ListView sales = (ListView) dialog.findViewById(R.id.list_sale);
        assertEquals(1, sales.getAdapter().getCount());
        sales.performItemClick(null, 0, 0);
        assertTrue(text(main, R.id.txt_van).startsWith(name));
    }

    /** WD_Main's and TF_Main's product picker: catalog, the product's row, then the amount in the largest unit. */
    private void pickProduct(View main, String catalog, String product, String amount) {
        main.findViewById(R.id.btnSearchProduct).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing the catalog fills the picker's list with that catalog's products.
        select(picker.findViewById(android.R.id.content), R.id.spinner_shop_detail_type, catalog);
        ListView list = (ListView) picker.findViewById(R.id.list_ChangeAndGet);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The list holds ProductInStock items, matched on their product name.
            if (product.equals(((ProductInStock) list.getAdapter().getItem(i)).getProductName())) {
                list.performItemClick(null, i, i);
                Dialog amountDialog = ShadowDialog.getLatestDialog();
                type(amountDialog.findViewById(android.R.id.content), R.id.txt_productAmount, amount);
                amountDialog.findViewById(R.id.btn_subSave).performClick();
                // Closes the product picker once the amount dialog has saved.
                picker.dismiss();
                idle();
                return;
            }
        }
        // A product missing from the catalog fails the test here.
        throw new AssertionError("no product " + product);
    }

    /** AddNewWithdrawRequestFragment's pickers: catalog, the product's row, then the amount in the first unit. */
    private void requestProduct(View form, String catalog, String product, String amount) {
        // The catalog spinner fills linear_available_withdraw_product_list, whose rows are matched
        // by their name text.
        select(form, R.id.spinner_shop_detail_type, catalog);
        ViewGroup products = (ViewGroup) form.findViewById(R.id.linear_available_withdraw_product_list);
        for (int i = 0; i < products.getChildCount(); i++) {
            if (product.equals(text(products.getChildAt(i), R.id.available_product_name))) {
                products.getChildAt(i).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                type(dialog.findViewById(android.R.id.content), R.id.dialog_new_withdraw_product_amount, amount);
                // Saving adds the line to the form, or merges it into an existing line of the same
                // product.
                dialog.findViewById(R.id.new_withdraw_product_savebtn).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no product " + product);
    }

    private View openRequestForm() {
        // Opens the request list from the menu and presses its add button, which leads to the
        // empty form.
        StandIn.open(menu, "ใบขอเบิกสินค้า").getView().findViewById(R.id.withdraw_btn_add).performClick();
        return StandIn.screen(menu).getView();
    }

    /**
     * Returns the latest toast, which is the save's message or the first field it refuses.
     */
    private String saveRequest(View form) {
        form.findViewById(R.id.btn_next_step_new_withdraw_process).performClick();
        idle();
        return toast();
    }

    /**
     * Reopens the list from the menu each time, so statuses and rows are reloaded.
     */
    private ListView requests() {
        return (ListView) StandIn.open(menu, "ใบขอเบิกสินค้า").getView().findViewById(R.id.listView_withdraw_request_list);
    }

    /**
     * Builds each row view from the adapter and reads the status beside the matching number; an
     * unknown number throws.
     */
    private static String status(ListView rows, String no) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (no.equals(text(row, R.id.withdraw_request_no))) {
                return text(row, R.id.withdraw_request_status);
            }
        }
        throw new AssertionError("no request " + no);
    }

    /** Opens the hub from the menu and presses its button, then the next screen's buttons; returns the last screen. */
    private View open(int... buttons) {
        // With no buttons given it returns the hub's own view.
        View screen = StandIn.open(menu, "เบิก / โอนสินค้า").getView();
        for (int button : buttons) {
            screen.findViewById(button).performClick();
            screen = StandIn.screen(menu).getView();
        }
        return screen;
    }

    /** Taps the document's row on the list now shown, searching from the seed data's month on. */
    private View openRow(String no) {
        View list = StandIn.screen(menu).getView();
        // The from-date is set before searching so the seed documents fall within the range.
        type(list, R.id.editText_fromdate, "01/01/2025");
        list.findViewById(R.id.btnSearchList).performClick();
        ListView rows = (ListView) list.findViewById(R.id.listSale);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            // List items are Withdraws or Transfer, depending on which list is shown.
            if (no.equals(item instanceof Withdraws ? ((Withdraws) item).getWD_NO() : ((Transfer) item).getTF_NO())) {
                rows.performItemClick(null, i, i);
                idle();
                return StandIn.screen(menu).getView();
            }
        }
        throw new AssertionError("no row " + no);
    }

    /** Presses the detail's print button, chooses the paired printer and returns what it printed (TIS-620). */
    private String print(View detail) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // getOutputStreamSink on this socket's shadow yields, as an InputStream, the bytes the app
        // writes for printing.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // sink.read blocks, so reading runs on a daemon thread that cannot keep the JVM running;
        // each write locks the buffer that printed() reads.
        Thread reader = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    synchronized (bytes) {
                        bytes.write(b);
                    }
                }
            } catch (Exception closed) {
                // the app closed the socket
            }
        });
        reader.setDaemon(true);
        reader.start();

        // On a finished document the submit button is the print button.
        submit(detail).performClick();
        idle();
        ((ListView) StandIn.screen(menu).getView().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        // Waits for the receiver's signature line, the last text checked on these receipts.
        StandIn.waitFor(() -> printed(bytes).contains("(ผู้รับสินค้า)"));
        // The finish button closes the dialog left open after printing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnfinish).performClick();
        idle();
        return printed(bytes);
    }

    /**
     * Decodes everything received so far as TIS-620, under the same lock as the reader thread.
     */
    private static String printed(ByteArrayOutputStream bytes) {
        synchronized (bytes) {
            return new String(bytes.toByteArray(), Charset.forName("TIS-620"));
        }
    }

    /** Presses the form's next button and returns the message it shows. */
    private static String next(View main) {
        // idle runs before the toast is read, so the click's message has been shown.
        main.findViewById(R.id.btnNext).performClick();
        idle();
        return toast();
    }

    /**
     * One button id serves every state; tests tell them apart by label: Sync, รับสินค้า,
     * พิมพ์ใบรับสินค้า or ยกเลิกรายการ.
     */
    private static Button submit(View detail) {
        return (Button) detail.findViewById(R.id.btn_submit);
    }

    /**
     * The latest toast shown, which can be one from an earlier step if the last action showed
     * none.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Tests check the current screen by class simple name, such as WD_Search or TF_Fragment.
     */
    private String screenName() {
        return StandIn.screen(menu).getClass().getSimpleName();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * With real spinner selection the listener fires only after layout, so idle runs before
     * returning; a missing label throws.
     */
    private static void select(View screen, int id, String item) {
        Spinner spinner = (Spinner) screen.findViewById(id);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Runs the main looper some frames on, so layouts happen (and the spinners tell their listeners). */
    private static void idle() {
        // 100 ms of main-looper time, enough for posted clicks, layouts and screen changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Queries local stock by item alone, taking the first row; Integer.parseInt throws if no row
     * exists, since value() then returns null.
     */
    private int stock(String item) {
        return Integer.parseInt(value("SELECT StockRemain FROM Stocks WHERE ItemCodeID = ?", item));
    }

    /**
     * Filters the stub's Stocks by van and item; get() throws if there is no such row.
     */
    private String serverStock(String sale, String item) {
        return String.valueOf(stub.table("Stocks").stream()
                .filter(r -> sale.equals(r.get("SaleCode")) && item.equals(r.get("ItemCodeID"))).findFirst().get().get("StockRemain"));
    }

    private String wdStatus(String no) {
        return value("SELECT WD_Status FROM Withdraws WHERE WD_NO = ?", no);
    }

    private String tfStatus(String no) {
        return value("SELECT TF_Status FROM Transfer WHERE TF_NO = ?", no);
    }

    /**
     * Binds arg to the single ? and returns the first column of the first row, or null when
     * nothing matches.
     */
    private String value(String sql, String arg) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{arg})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Returns the first stub row whose key column equals value, and fails the test when there is
     * none.
     */
    private Map<String, Object> row(String table, String key, String value) {
        return stub.table(table).stream().filter(r -> value.equals(r.get(key))).findFirst()
                .orElseThrow(() -> new AssertionError("stand-in has no " + table + " " + value));
    }
}
