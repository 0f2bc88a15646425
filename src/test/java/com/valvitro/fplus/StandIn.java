package com.valvitro.fplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.valvitro.fplus.service.ToHomeRestClient;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;
import com.valvitro.fplus.util.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The web service's stand-in for tests and AppStart: one per JVM, at the address the app reads from fplus.base.url. */
public final class StandIn {

    /**
     * Seed data directory, set with -Dfplus.data; a relative path resolves against the JVM's
     * working directory.
     */
    public static final File DATA = new File(System.getProperty("fplus.data", "stubs/data"));
    private static WebServiceStub stub;
    private static boolean serialClient;

    private StandIn() {
    }

    /** The stand-in with its seed data, and the app's singletons let go of the previous test's context. */
    public static synchronized WebServiceStub start() throws Exception {
        if (stub == null) {
            stub = new WebServiceStub(DATA);
            System.setProperty("fplus.base.url", stub.baseUrl());
        } else {
            stub.load(DATA);
        }
        // getClient is called on no instance, so the client is static and one swap of its thread
        // pool covers every later test.
        if (!serialClient) {
            // loopj 1.4.8 shares one HttpContext between its threads: under a loaded host, concurrent requests can
            // pick up each other's released connection ("Connection has been shut down"). The host runs them in turn.
            Method getClient = ToHomeRestClient.class.getDeclaredMethod("getClient");
            getClient.setAccessible(true);
            ((AsyncHttpClient) getClient.invoke(null)).setThreadPool(Executors.newSingleThreadExecutor());
            serialClient = true;
        }
        // Clearing these makes the next getInstance build them over the new test's context rather
        // than hold the previous test's.
        SQLiteDatabaseHandler.sqLiteDatabaseHandlerInstance = null;
        SessionManager.sessionMangerInstance = null;
        return stub;
    }

    /** Logs the seed salesman in through the login screen and returns the menu (FragmentController). */
    public static Activity logIn() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.edtUsername)).setText("van01");
        ((EditText) main.findViewById(R.id.edtPassword)).setText("1234");
        main.findViewById(R.id.btn_login).performClick();
        // The login answer arrives on another thread, so wait until the login screen asks to start
        // the next activity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNext consumes the intent peeked above; the menu is built from it, so it receives
        // whatever extras login put there.
        return Robolectric.buildActivity(FragmentController.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens the menu entry with this title and returns the screen it shows. */
    public static Fragment open(Activity menu, String title) {
        ListView list = (ListView) menu.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                // Runs the fragment transaction the click posted.
                shadowOf(Looper.getMainLooper()).idle();
                return screen(menu);
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The screen in the menu's frame. */
    public static Fragment screen(Activity menu) {
        // Without this, a just-committed replacement is not yet visible to findFragmentById.
        menu.getFragmentManager().executePendingTransactions();
        return menu.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Syncs the master data through the sync screen, as a user does before selling. */
    public static void sync(Activity menu) throws Exception {
        Fragment sync = open(menu, "ซิงค์ข้อมูล");
        sync.getView().findViewById(R.id.button_sync_data).performClick();
        waitFor(StandIn::alertShown);
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The message is read first. Dismissing matters because alertShown checks isShowing, so a
        // later wait would otherwise end at once on this dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        if (!message.equals("ซิงค์ข้อมูลเรียบร้อย")) {
            throw new AssertionError(message);
        }
    }

    /** Whether the app shows a message dialog (a progress dialog is an AlertDialog too). */
    public static boolean alertShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The sync's progress dialog would otherwise end the wait before the answer arrives.
        return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();   // first what the click posted, e.g. the dismissal of its dialog
        // At most 1500 rounds of 20 ms, about 30 s. When time runs out it returns without failing,
        // and the caller's assertions report it.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
