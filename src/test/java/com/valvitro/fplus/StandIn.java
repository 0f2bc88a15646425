package com.valvitro.fplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.stub.WebServiceStub;
import com.valvitro.fplus.util.SessionManager;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The web service's stand-in for tests and AppStart: one per JVM, at the address the app reads from fplus.base.url. */
public final class StandIn {

    public static final File DATA = new File(System.getProperty("fplus.data", "stubs/data"));
    private static WebServiceStub stub;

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
        SQLiteDatabaseHandler.sqLiteDatabaseHandlerInstance = null;
        SessionManager.sessionMangerInstance = null;
        return stub;
    }

    /** Whether the app shows a message dialog (a progress dialog is an AlertDialog too). */
    public static boolean alertShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
