/*
 * Counts down outstanding service calls behind a plain progress dialog and reports the outcome
 * with Toasts. show opens the dialog, and each finishMyProcessWithService call lowers the static
 * count. At zero the dialog is dismissed, followed by a stored error, a logout that finishes the
 * given activity, or the error passed to that call. No total is kept and progress is never
 * updated.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class ProgressDialogController2 {
    private static ProgressDialog progressDialog;
    private Context context;
    private CharSequence title;
    private CharSequence message;
    /**
     * Static, so constructing any instance resets the count seen by every other instance.
     */
    private static int processServiceCounter;
    private String defaltErrorMessage = "";
    private String errorMessage = defaltErrorMessage;
    private Activity activityThatNeedToBeFinished;
    private static String TotalAlert;

    public ProgressDialogController2(Context context, CharSequence title,
                                     CharSequence message, int processServiceCounter) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
    }

    public ProgressDialogController2(Context context, CharSequence title,
                                     CharSequence message, int processServiceCounter,
                                     Activity activityThatNeedToBeFinished) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
        this.activityThatNeedToBeFinished = activityThatNeedToBeFinished;
    }

    public void show() {

        // The false argument makes the dialog determinate, although no maximum or progress is ever
        // set.
        progressDialog = ProgressDialog.show(context, title, message, false);
    }

    public void finishMyProcessWithService(String errorMessage) {
        // Decrement before the check: starting from 2, the second call dismisses the dialog.
        processServiceCounter--;
        if (processServiceCounter == 0) {
            progressDialog.dismiss();
            if (this.errorMessage != null
                    && this.errorMessage.trim().length() != 0) {
                Toast.makeText(context, this.errorMessage, Toast.LENGTH_LONG)
                        .show();
            } else if (activityThatNeedToBeFinished != null) {
                SessionManager.getInstance(context).logoutUser();
                activityThatNeedToBeFinished.finish();
            } else if (errorMessage.trim().length() != 0) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    public void finishMyProcessWithError(String errorMessage) {
        // Stored first so the zero-count branch reports it, and from then on it wins over logout
        // for this instance.
        this.errorMessage = errorMessage;
        finishMyProcessWithService(errorMessage);

    }

    public void finishAllMyProcessWithError(String errorMessage) {
        // Dismisses immediately without changing the outstanding count.
        progressDialog.dismiss();
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
        return;

    }

}
