/*
 * Runs the app on the JVM from start to finish and prints each screen's visible text to standard
 * output instead of asserting anything. Only when fplus.user is set does start() go past the login
 * screen. It then fills the form, clicks login and waits for either a started activity or an
 * alert, and reports whichever came. print() heads each dump with a title line and hands the
 * window's decor view to collect(), which walks the view tree depth first.
 */
package com.valvitro.fplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the start: Robolectric stands in for the phone. It starts the web service's stand-in, launches
 * MainActivity and prints the screen; with -Dfplus.user and -Dfplus.password it logs in and prints the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.start();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("Login screen", main);
        String user = System.getProperty("fplus.user");
        // Without a user name the run stops after the login screen, so a plain test run needs no
        // credentials.
        if (user == null) {
            return;
        }
        ((EditText) main.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) main.findViewById(R.id.edtPassword)).setText(System.getProperty("fplus.password", ""));
        main.findViewById(R.id.btn_login).performClick();
        // The wait ends on whichever outcome shows first, a started activity or an alert, so both
        // are checked below.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || StandIn.alertShown());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (StandIn.alertShown()) {
            System.out.println("[dialog] " + shadowOf(alert).getMessage());
        }
        // getNextStartedActivity takes the intent that peek only looked at; it is null when no
        // activity was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            // The menu activity is built from that same intent, so it gets whatever extras login
            // put into it.
            print("Menu", Robolectric.buildActivity(FragmentController.class, next).setup().get());
        }
    }

    private static void print(String title, Activity activity) {
        StringBuilder out = new StringBuilder("==== " + title + " (" + activity.getClass().getSimpleName() + ")\n");
        collect(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Adapter views are expanded through their adapter, building each row with getView and no
        // convertView, so every row prints and not just those laid out.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView) {
            // Empty labels are dropped, but an EditText prints even when empty so input fields
            // stay visible, marked [input].
            if (view instanceof EditText || ((TextView) view).getText().length() > 0) {
                out.append(view instanceof EditText ? "[input] " : "").append(((TextView) view).getText()).append('\n');
            }
        }
    }
}
