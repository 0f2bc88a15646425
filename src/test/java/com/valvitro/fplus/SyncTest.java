package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.widget.ListView;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(stub.table("Stores").stream().filter(r -> "BKK".equals(r.get("StoreArea"))).count(), db.countAllDataInTable("Stores"));
        assertEquals(stub.table("Promotions").size(), db.countAllDataInTable("Promotions"));
        assertTrue(db.countAllDataInTable("Stocks") > 0);

        Fragment status = StandIn.open(menu, "สถานะข้อมูล");
        ListView list = (ListView) status.getView().findViewById(R.id.listView_table);
        assertTrue(list.getAdapter().getCount() > 40);
        List<String> loaded = new ArrayList<>();
        for (com.valvitro.fplus.pojo.AllTableStatus table : db.getAllTableStatus("Y")) {
            loaded.add(table.getTABLE_NAME());
        }
        assertTrue(loaded.containsAll(List.of("Products", "Stores", "Stocks", "Promotions", "RouteStore", "WithdrawsDestination")));
    }
}
