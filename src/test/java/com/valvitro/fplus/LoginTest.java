/*
 * Robolectric tests of the login screen. Each test starts MainActivity, types credentials, taps
 * login, then checks the started activity, the alert shown and the SessionManager state. Correct
 * credentials must open FragmentController with the sale code, area and full name stored and the
 * password absent from FPlusPref. A wrong password keeps the user on the login screen, and the
 * menu's last entry logs out.
 */
package com.valvitro.fplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valvitro.fplus.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        // StandIn.start runs before the activity is built, so MainActivity is created after it.
        StandIn.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void logIn(String user, String password) throws InterruptedException {
        ((EditText) main.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) main.findViewById(R.id.edtPassword)).setText(password);
        main.findViewById(R.id.btn_login).performClick();
        // The click does not finish login at once, so the test waits until either a next activity
        // is queued or an alert is shown, covering both outcomes.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || StandIn.alertShown());
    }

    @Test
    public void rightPasswordOpensTheMenuAndStoresTheSession() throws Exception {
        logIn("van01", "1234");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentController.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        SessionManager session = SessionManager.getInstance(main);
        assertTrue(session.isLoggedIn());
        assertEquals("S001", session.getSaleCode());
        assertEquals("BKK", session.getAreaCode());
        assertEquals("สมชาย ขายดี", session.getUserFullName());
        // No value stored in the FPlusPref preferences may equal the typed password.
        assertTrue(!main.getSharedPreferences("FPlusPref", 0).getAll().containsValue("1234"));

        Activity menu = Robolectric.buildActivity(FragmentController.class, next).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.list_slidermenu);
        // The drawer must show one entry for each item of nav_drawer_items.
        assertEquals(menu.getResources().getStringArray(R.array.nav_drawer_items).length, list.getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() throws Exception {
        logIn("van01", "0000");
        assertEquals("ข้อมูลผู้ใช้งานไม่ถูกต้อง กรุณากรอกชื่อผู้ใช้งานหรือรหัสผ่านใหม่อีกครั้ง",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(!SessionManager.getInstance(main).isLoggedIn());
    }

    @Test
    public void logoutEntryReturnsToTheLoginScreen() throws Exception {
        logIn("van01", "1234");
        Activity menu = Robolectric.buildActivity(FragmentController.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.list_slidermenu);
        // The logout entry is expected to be the drawer's last item, and its text is checked
        // before it is clicked.
        int logout = list.getAdapter().getCount() - 1;
        assertEquals("ออกจากระบบ", list.getAdapter().getItem(logout));
        list.performItemClick(null, logout, logout);
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertTrue(!SessionManager.getInstance(menu).isLoggedIn());
    }
}
