/*
 * Extends the library's JSON response handler only to carry a ProgressDialogController, so the
 * anonymous handlers in the services can reach the caller's controller from their callbacks.
 */
package com.valvitro.fplus.service;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

public class CustomJsonHttpResponseHandler extends JsonHttpResponseHandler {

    private ProgressDialogController progressDialogController;

    public CustomJsonHttpResponseHandler(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    /**
     * Callbacks read the controller when they run, so a replacement set before the response
     * arrives is the one they use.
     */
    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }
}
