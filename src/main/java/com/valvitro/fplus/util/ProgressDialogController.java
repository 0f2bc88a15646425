/*
 * Shows a progress dialog while a set number of background service calls run, and decides what to
 * report when the last one finishes. The constructor sets how many calls are outstanding, and each
 * finish call lowers that count. The non-Login finish variants also move the bar. At zero the
 * dialog is dismissed and one of three things follows: an alert for a stored error, a logout that
 * finishes the given activity, or the error passed to that call. The dialog and both counters are
 * static, so every instance works on the same dialog and count, and the latest constructor or show
 * call replaces them.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class ProgressDialogController {
    private static ProgressDialog progressDialog;
    private static Dialog customDialog;
    /**
     * Total number of calls, used as the bar maximum; only the four-argument constructor sets it,
     * so the five-argument one keeps whatever an earlier instance stored.
     */
    private static int allServices;
    private static String TotalAlert;
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private static int processServiceCounter;
    private String defaltErrorMessage = "";
    /**
     * Stays empty until finishMyProcessWithError stores a message; once set, it takes priority
     * over the other outcomes when the count reaches zero.
     */
    private String errorMessage = defaltErrorMessage;
    private Activity activityThatNeedToBeFinished;


    public ProgressDialogController(Context context, CharSequence title, CharSequence message,
                                    int processServiceCounter) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
        allServices = processServiceCounter;
    }


    public ProgressDialogController(Context context,
                                    CharSequence title, CharSequence message, int processServiceCounter,
                                    Activity activityThatNeedToBeFinished) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
        this.activityThatNeedToBeFinished = activityThatNeedToBeFinished;
    }


    public void show_spinner() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Progress counts finished calls: with 3 services and 2 still outstanding this shows 1 of
        // 3.
        progressDialog.setProgress(allServices - processServiceCounter);
        progressDialog.setMax(allServices);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void show() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(allServices - processServiceCounter);
        progressDialog.setMax(allServices);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sets no style, maximum or progress, and finishMyProcessWithService_Login does not update
     * progress either.
     */
    public void show_Login() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);

        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    public void show_inservice() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);

        progressDialog.setIndeterminate(false);
        // Unlike the other show methods, this dialog can be closed with back or by touching
        // outside it.
        progressDialog.setCanceledOnTouchOutside(true);

        progressDialog.setCancelable(true);
        progressDialog.show();
    }


    public void finishMyProcessWithService(String errorMessage) {
        // The decrement comes before the check, so with a starting count of 1 the first call ends
        // the process; calls after zero make the count negative and never reach the zero branch
        // again.
        processServiceCounter--;
        progressDialog.setProgress(allServices - processServiceCounter);
        if (processServiceCounter == 0) {
            progressDialog.dismiss();

            if (this.errorMessage != null && this.errorMessage.trim().length() != 0) {
                AlertDialogSync(this.errorMessage);
            } else if (activityThatNeedToBeFinished != null) {
                SessionManager.getInstance(context).logoutUser();
                activityThatNeedToBeFinished.finish();
            } else if (errorMessage.trim().length() != 0) {
                AlertDialogSync(errorMessage);
            }
        }
    }


    /**
     * Same outcome order as finishMyProcessWithService, but it leaves progress alone and shows the
     * error for this call as a long Toast instead of an alert.
     */
    public void finishMyProcessWithService_Login(String errorMessage) {
        processServiceCounter--;

        if (processServiceCounter == 0) {
            progressDialog.dismiss();

            if (this.errorMessage != null && this.errorMessage.trim().length() != 0) {
                AlertDialogSync(this.errorMessage);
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
        // Stored before counting down, so if this was the last outstanding call the alert branch
        // picks it up; it then stays in place for later calls on this instance.
        this.errorMessage = errorMessage;
        finishMyProcessWithService(errorMessage);

    }


    public void finishAllMyProcessWithError(String errorMessage) {
        // Ends at once whatever the outstanding count, which is left unchanged.
        progressDialog.dismiss();
        AlertDialogSync(errorMessage);
        return;
    }


    private void AlertDialogSync(String text) {

        // The context must be able to host a dialog, such as an activity; the OK button only
        // closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);

        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });

        AlertDialog alert = builder.create();

        alert.show();

    }
}
