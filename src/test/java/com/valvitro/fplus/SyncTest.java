package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private WebServiceStub stub;
    private Activity menu;
    private SQLiteDatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        stub = StandIn.start();
        menu = StandIn.logIn();
        db = SQLiteDatabaseHandler.getInstance(menu);
    }

    @Test
    public void syncFillsTheTablesAndTheStatusScreenShowsThem() throws Exception {
        StandIn.sync(menu);
        assertEquals(stub.table("Products").size(), db.countAllDataInTable("Products"));
        // Only stores of area BKK are loaded, so the expected count filters the server's rows the
        // same way.
        assertEquals(stub.table("Stores").stream().filter(r -> "BKK".equals(r.get("StoreArea"))).count(), db.countAllDataInTable("Stores"));
        assertEquals(stub.table("Promotions").size(), db.countAllDataInTable("Promotions"));
        assertTrue(db.countAllDataInTable("Stocks") > 0);

        Fragment status = StandIn.open(menu, "สถานะข้อมูล");
        ListView list = (ListView) status.getView().findViewById(R.id.listView_table);
        // This is only a lower bound on the number of tables listed.
        assertTrue(list.getAdapter().getCount() > 40);
        List<String> loaded = new ArrayList<>();
        for (com.valvitro.fplus.pojo.AllTableStatus table : db.getAllTableStatus("Y")) {
            loaded.add(table.getTABLE_NAME());
        }
        assertTrue(loaded.containsAll(List.of("Products", "Stores", "Stocks", "Promotions", "RouteStore", "WithdrawsDestination")));
    }

    /** An unsent sale, as the sale screen leaves it: a New transaction with its detail line. */
    private void unsentOrder(String orderId) {
        SQLiteDatabase raw = db.getWritableDatabase();
        // TransactionStatus 'New' makes the order count as unsent. The tests below rely on that to
        // block the master sync and to be picked up by the send button.
        raw.execSQL("INSERT INTO AllTransactions (orderID, saleCode, TransactionStatus, ItemFree, OrderAddress, OrderAmount, OrderDate,"
                + " OrderDiscountAmount, OrderName, OrderNote, OrderStatusID, OrderVat, StoreID, OrderDateSqliteFormat, PAYMENT)"
                + " VALUES (?, 'S001', 'New', '0', 'บางนา', '240.00', '12/10/2026 10:00:00 AM', '0.00', 'ร้านป้าแดง โชห่วย', '', '1', '1',"
                + " 'CS0001', '2026-12-10 10:00:00', 'เงินสด')", new Object[]{orderId});
        // This insert names no columns, so its values must follow OrderDetail's column order.
        // Adding or reordering a column in that table breaks it.
        raw.execSQL("INSERT INTO OrderDetail VALUES ('IT001', '01', '1', '0.00', '2', '120', 'CTN', '48', ?, 'S001')", new Object[]{orderId});
    }

    @Test
    public void syncRefusesWhileAnOrderIsUnsent() throws Exception {
        StandIn.sync(menu);
        unsentOrder("6912101010001");
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        StandIn.open(menu, "ซิงค์ข้อมูล").getView().findViewById(R.id.button_sync_data).performClick();
        assertEquals("มีข้อมูลการสั่งซื้อสินค้า หรือยกเลิกบิลที่ยังไม่ได้อัพเดท กรุณาอัพเดทข้อมูลการสั่งซื้อสินค้า หรือบิลที่ถูกยกเลิกก่อนการ Sync ข้อมูล",
                ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast. The dialog count must not change, so no confirmation dialog
        // may open.
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void sendUploadsTheUnsentOrderAndItComesBackOnTheNextSync() throws Exception {
        StandIn.sync(menu);
        unsentOrder("6912101010001");
        Fragment sync = StandIn.open(menu, "ซิงค์ข้อมูล");
        sync.getView().findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store).performClick();
        StandIn.waitFor(StandIn::alertShown);
        assertEquals("ส่งข้อมูลเรียบร้อย", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Map<String, Object> order = stub.table("Orders").stream().filter(r -> "6912101010001".equals(r.get("OrderID"))).findFirst().get();
        assertEquals("S001", order.get("SaleCode"));
        assertTrue(stub.table("OrderDetail").stream().anyMatch(r -> "6912101010001".equals(r.get("OrderID"))));
        // Nothing is left pending for S001 once the send succeeds.
        assertEquals(0, db.getAllTransactionsCountForSendingGetOrder("S001"));

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        StandIn.sync(menu);
        Cursor back = db.getReadableDatabase().rawQuery("SELECT TransactionStatus FROM AllTransactions WHERE orderID = '6912101010001'", null);
        assertTrue(back.moveToFirst());
        // After it is sent, the next sync brings the order back from the server as History instead
        // of New.
        assertEquals("History", back.getString(0));
        back.close();
    }
}
