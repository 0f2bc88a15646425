/*
 * Text response handler that carries a ProgressDialogController for subclasses and overrides both
 * callbacks with empty bodies. A request sent with this class itself therefore ignores its outcome
 * and never touches the controller.
 */
package com.valvitro.fplus.service;

import com.loopj.android.http.TextHttpResponseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import org.apache.http.Header;

public class CustomStringHttpResponseHandler extends TextHttpResponseHandler {

    private ProgressDialogController progressDialogController;

    public CustomStringHttpResponseHandler(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    /**
     * Empty so subclasses need only override the callbacks they use; the default does nothing with
     * the body.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

    }

    /**
     * Errors are dropped here unless a subclass overrides this, so a progress dialog stays open if
     * nobody finishes it.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

    }
}
