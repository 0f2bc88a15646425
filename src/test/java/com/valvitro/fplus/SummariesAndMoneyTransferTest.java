/*
 * Robolectric tests for the summary reports and the money-transfer report, each starting from a
 * logged-in, synced app and, where needed, one cash sale made through the sale screens. A report
 * is reached by opening the summaries menu, pressing a report button, filling the date-range
 * dialog and pressing search; StandIn.screen then returns whatever fragment is shown, which stays
 * SummarizingFragment when the dialog rejects its input. Date ranges are built from today so they
 * cover the sale. The money-transfer test uploads the sale through the sync screen, sends the day
 * through a confirm dialog and checks the report screen, the local MoneyTransfer table and the
 * stub's table.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.valvitro.fplus.fragments.SummarizingFragment;
import com.valvitro.fplus.fragments.SummaryChange;
import com.valvitro.fplus.fragments.SummaryDifference;
import com.valvitro.fplus.fragments.SummaryStock;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The summaries and the daily money-transfer report, over a cash sale made through the sale screens
 * (1 case of IT001 to CS0001 for 120.00, with promotion P001's free IT003).
 */
@RunWith(RobolectricTestRunner.class)
public class SummariesAndMoneyTransferTest {

    /**
     * Reseeded for each test by StandIn.start; the money-transfer test reads what was sent from
     * its MoneyTransfer table.
     */
    private WebServiceStub stub;
    private Activity menu;
    /** Today and the first of this month as a device shows them (the JVM's th_TH dates are Buddhist-era). */
    private final String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    /**
     * Keeps the /MM/yyyy part of today and sets the day to 01, so a range from it to today spans
     * this month up to the sale.
     */
    private final String firstOfMonth = "01" + today.substring(2);

    /**
     * Every test starts synced, so the sale screens and reports have master data in the local
     * database.
     */
    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
        StandIn.sync(menu);
    }

    @Test
    public void summariesOfTheMonthShowTheSaleTotals() throws Exception {
        // The sale is made first so the month's reports include it.
        sellOneCaseOfWater();

        View overview = summary(R.id.btn_sum, firstOfMonth, today).getView();
        assertEquals("วันที่ " + firstOfMonth + " ถึง " + today, text(overview, R.id.txt_date));
        assertEquals(" จำนวนบิล : 1 บิล", text(overview, R.id.txt_bill));
        assertEquals(" ยอดขายรวม : 120.00 บาท", text(overview, R.id.txt_van));
        assertEquals(" 1. CS0001 ร้านป้าแดง โชห่วย : 120.00 บาท", text(overview, R.id.txt_store1));
        assertEquals(" 2. -", text(overview, R.id.txt_store2));
        LinearLayout top = overview.findViewById(R.id.linear_top_product);
        // The top-products layout holds two children, and child 1 is the one checked as the sold
        // product.
        assertEquals(2, top.getChildCount());
        assertEquals("IT001", text(top.getChildAt(1), R.id.top_product_id));
        assertEquals("น้ำดื่มฟ้าใส 600 มล.\n1ลัง 0แพ็ค 0ขวด", text(top.getChildAt(1), R.id.top_product_name));

        // A group is chosen at spinner index 1 because searching with no group only shows a toast,
        // as the second test checks.
        Dialog dialog = summaryDialog(R.id.btn_sumGroup, firstOfMonth, today);
        ((Spinner) dialog.findViewById(R.id.spin_group)).setSelection(1);
        dialog.findViewById(R.id.btn_summarySearch).performClick();
        View group = StandIn.screen(menu).getView();
        assertEquals("1ลัง\n0แพ็ค\n0ขวด", text(group, R.id.txt_totalSell));
        assertEquals("120.00\nบาท", text(group, R.id.txt_totalSubPrice));
        ((Switch) group.findViewById(R.id.switch_data)).setChecked(false);
        assertEquals(1, ((ListView) group.findViewById(R.id.list_product)).getAdapter().getCount());

        // The stock report's total changes with the mode: the whole stock first, then the sold
        // amount after btn_out, then the balance after btn_balance.
        View stock = summary(R.id.btn_sumStock, firstOfMonth, today).getView();
        assertEquals(" รวม : 3,180.00 บาท", text(stock, R.id.txt_SumTotal));
        stock.findViewById(R.id.btn_out).performClick();
        assertEquals(" : 1ลัง 0แพ็ค 0ขวด", text(row(stock, 0), R.id.txt_Sell));
        assertEquals(" รวม : 120.00 บาท", text(stock, R.id.txt_SumTotal));
        stock.findViewById(R.id.btn_balance).performClick();
        assertEquals("3ลัง\n0แพ็ค\n0ขวด", text(row(stock, 0), R.id.txt_Remain));
        assertEquals("99ชิ้น", text(row(stock, 2), R.id.txt_Remain));
        assertEquals(" รวม : 3,045.00 บาท", text(stock, R.id.txt_SumTotal));

        Fragment summarizing = StandIn.open(menu, "สรุปยอด");
        // The quota report opens straight from its button, with no date-range dialog, and is read
        // from the menu's frame.
        summarizing.getView().findViewById(R.id.btn_sumQuota).performClick();
        View quota = StandIn.screen(menu).getView();
        quota.findViewById(R.id.btn_out).performClick();
        assertEquals("2 ชิ้น", text(row(quota, 0), R.id.txt_detail));
        quota.findViewById(R.id.btn_balance).performClick();
        assertEquals("98 ชิ้น", text(row(quota, 0), R.id.txt_detail));
    }

    @Test
    public void summaryChecksAndTheExchangeSummaries() throws Exception {
        // Searching the group report with no group chosen only toasts and leaves the summaries
        // screen in place.
        Dialog dialog = summaryDialog(R.id.btn_sumGroup, firstOfMonth, today);
        dialog.findViewById(R.id.btn_summarySearch).performClick();
        assertEquals("กรุณาเลือกกลุ่ม", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.screen(menu) instanceof SummarizingFragment);

        // Each end date lies a day, a month or a year before the start date, and each toast names
        // which of the three fields is too early.
        String[][] endBeforeStart = {
                {"14/06/2025", "ไม่ควรเลือกวันที่น้อยกว่าช่องบน"},
                {"15/05/2025", "ไม่ควรเลือกเดือนที่น้อยกว่าช่องบน"},
                {"15/06/2024", "ไม่ควรเลือกปีที่น้อยกว่าช่องบน"}};
        // Each pass reopens the summaries screen, and the assertion shows a rejected range opens
        // no report.
        for (String[] c : endBeforeStart) {
            summaryDialog(R.id.btn_sumStock, "15/06/2025", c[0]).findViewById(R.id.btn_summarySearch).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(StandIn.screen(menu) instanceof SummarizingFragment);
        }
        // an earlier day of a later month, an earlier month of a later year
        assertTrue(summary(R.id.btn_sumStock, "20/11/2026", "05/12/2026") instanceof SummaryStock);
        assertTrue(summary(R.id.btn_sumStock, "15/12/2025", "11/12/2026") instanceof SummaryStock);

        // the seed's exchange of 20/12/2024: 2 bottles of IT002 taken back in good state, no price difference
        Fragment change = summary(R.id.btn_sumProductStatus, "01/12/2024", "31/12/2024");
        assertTrue(change instanceof SummaryChange);
        ListView taken = change.getView().findViewById(R.id.list_product);
        assertEquals(1, taken.getAdapter().getCount());
        assertEquals("0ลัง\n2ขวด", text(row(change.getView(), 0), R.id.txt_unit));
        assertEquals("L2412", text(row(change.getView(), 0), R.id.txt_lot));
        // The seed exchange has no damaged items, so switching to them toasts and empties the
        // list.
        change.getView().findViewById(R.id.btn_dmg).performClick();
        assertEquals("ไม่พบสินค้ารับคืน", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) change.getView().findViewById(R.id.list_product)).getAdapter().getCount());

        // With no price difference in the seed exchange, the difference report lists nothing and
        // totals 0.00.
        Fragment difference = summary(R.id.btn_sumDifference, "01/12/2024", "31/12/2024");
        assertTrue(difference instanceof SummaryDifference);
        assertEquals(0, ((ListView) difference.getView().findViewById(R.id.list_product)).getAdapter().getCount());
        assertEquals(" รวม : 0.00 บาท", text(difference.getView(), R.id.txt_totalPrice));
    }

    @Test
    public void moneyTransferDayWithACashSaleShowsItsAmountAndIsSentOnce() throws Exception {
        sellOneCaseOfWater();
        View day = moneyTransferDay();
        assertEquals(today, text(day, R.id.txt_StoreID));
        assertEquals("120.00\n0.00\n120.00", text(day, R.id.txt_no));
        assertEquals("-", text(day, R.id.txt_status));
        assertEquals(View.VISIBLE, day.findViewById(R.id.btn_send).getVisibility());

        // The latest dialog is kept so the later assertSame proves the refused send opened no new
        // dialog, only a toast.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        day.findViewById(R.id.btn_send).performClick();
        assertEquals("มีข้อมูลการสั่งซื้อสินค้า หรือยกเลิกบิลที่ยังไม่ได้อัพเดท  กรุณากด Sync ข้อมูลก่อน",
                ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        // The sale is uploaded through the sync screen first; before that the send is refused.
        Fragment sync = StandIn.open(menu, "ซิงค์ข้อมูล");
        sync.getView().findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", message());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The screen is opened again after the upload, and a send now asks for confirmation first.
        day = moneyTransferDay();
        day.findViewById(R.id.btn_send).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ข้อมูลวันที่ " + today + " ส่งได้ครั้งเดียวเท่านั้น\nต้องการส่งข้อมูลหรือไม่?", message());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", message());
        // Advances the main looper's clock by two seconds so tasks the send posted with a delay
        // run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The rows are read from the screen now in the frame, not from the row view taken before
        // the send.
        LinearLayout rows = StandIn.screen(menu).getView().findViewById(R.id.linearList);
        assertEquals(1, rows.getChildCount());
        assertEquals("รอตรวจสอบ", text(rows.getChildAt(0), R.id.txt_status));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.btn_send).getVisibility());
        // Rearranges dd/MM/yyyy into yyyy-MM-dd by substrings (year from index 6, month from 3 to
        // 5, day from 0 to 2), the form MT_Date is queried in locally and on the stub.
        String isoToday = today.substring(6) + "-" + today.substring(3, 5) + "-" + today.substring(0, 2);
        Cursor local = SQLiteDatabaseHandler.getInstance(menu).getReadableDatabase()
                .rawQuery("SELECT MT_Status FROM MoneyTransfer WHERE MT_Date = ?", new String[]{isoToday});
        assertTrue(local.moveToFirst());
        assertEquals("รอตรวจสอบ", local.getString(0));
        local.close();
        // Exactly one stub row for today shows the day was stored once on the server.
        assertEquals(1, stub.table("MoneyTransfer").stream().filter(r -> isoToday.equals(r.get("MT_Date"))).count());
        Map<String, Object> sent = stub.table("MoneyTransfer").stream().filter(r -> isoToday.equals(r.get("MT_Date"))).findFirst().get();
        assertEquals("BKK", sent.get("AREA"));
        assertEquals("รอตรวจสอบ", sent.get("MT_Status"));

        // a give-away of 2 January stays out of a search that ends on 1 January
        SQLiteDatabaseHandler.getInstance(menu).getWritableDatabase().execSQL("INSERT INTO ExOrder (ExNO, GiveType, "
                + "PriceDifference, SQLiteDateForm) VALUES ('EX-0102', '1', '50', '2025-01-02 10:00:00')");
        View mt = StandIn.open(menu, "โอนเงิน").getView();
        ((EditText) mt.findViewById(R.id.editText_fromdate)).setText("01/01/2025");
        ((EditText) mt.findViewById(R.id.editText_todate)).setText("01/01/2025");
        assertEquals(0, ((LinearLayout) mt.findViewById(R.id.linearList)).getChildCount());
    }

    /** A cash sale through the sale hub, the credit/CO store search, the product, promotion and detail screens. */
    private void sellOneCaseOfWater() throws Exception {
        // Enters the sale through the credit/CO customer button, searches store CS0001, picks the
        // first result and answers the dialog that follows with its negative button.
        StandIn.open(menu, "ขายสินค้า").getView().findViewById(R.id.button_co_or_credit_customer).performClick();
        View store = StandIn.screen(menu).getView();
        ((EditText) store.findViewById(R.id.editText_sale_shop_id)).setText("CS0001");
        store.findViewById(R.id.button_search_store).performClick();
        ((ListView) store.findViewById(R.id.listView_retrived_stores)).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sale = StandIn.screen(menu).getView();
        ((Switch) sale.findViewById(R.id.switch_allProduct)).setChecked(true);
        ((ListView) sale.findViewById(R.id.list_group_or_product)).performItemClick(null, 0, 0);
        // The amount dialog opened by the click is the latest dialog; saving it with 1 adds one
        // case to the order.
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.dialog_ordered_product_amount)).setText("1");
        amount.findViewById(R.id.savebtn).performClick();
        sale.findViewById(R.id.btn_Next).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        StandIn.screen(menu).getView().findViewById(R.id.btn_Next).performClick();
        // The final Next asks for confirmation; the positive button saves the sale, and idling
        // runs what the save posted before the toast is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("บันทึกรายการขายแล้ว", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the summaries, presses a report button and fills its date-range dialog. */
    private Dialog summaryDialog(int button, String from, String to) {
        // The summaries screen is reopened on each call, so the button is found even while a
        // report is showing.
        StandIn.open(menu, "สรุปยอด").getView().findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_from_date)).setText(from);
        ((EditText) dialog.findViewById(R.id.editText_to_date)).setText(to);
        return dialog;
    }

    private Fragment summary(int button, String from, String to) {
        // Whatever the search leaves in the frame is returned, so a rejected range returns the
        // summaries screen itself.
        summaryDialog(button, from, to).findViewById(R.id.btn_summarySearch).performClick();
        return StandIn.screen(menu);
    }

    /** The money-transfer screen over today; returns today's row. */
    private View moneyTransferDay() {
        View mt = StandIn.open(menu, "โอนเงิน").getView();
        ((EditText) mt.findViewById(R.id.editText_fromdate)).setText(today);
        ((EditText) mt.findViewById(R.id.editText_todate)).setText(today);
        // No search is pressed: the test expects today's row right after both dates are typed, and
        // exactly one of it.
        LinearLayout rows = mt.findViewById(R.id.linearList);
        assertEquals(1, rows.getChildCount());
        return rows.getChildAt(0);
    }

    /**
     * Builds a fresh row view for position i with a null convertView, so it reflects the adapter's
     * data when called rather than a row on screen.
     */
    private static View row(View screen, int i) {
        ListView list = screen.findViewById(R.id.list_product);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Reads the latest alert dialog's message; it fails with an exception when no alert dialog has
     * been shown.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Reads a TextView's text by id; a missing id or a view of another type fails the test with an
     * exception.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
