/*
 * Completes a sync step for the last order number without any network call.
 * sendUpdateLastOrderNoLastOrderDate reads the stored last order number from the session, builds a
 * one-element list of LastOrderNoLastOrderDate from the sale code, that number and "-". It then
 * logs and finishes the progress dialog with a Thai success message.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.valvitro.fplus.pojo.LastOrderNoLastOrderDate;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class LastOrderNoLastOrderDateService {

    private Activity activity;

    public LastOrderNoLastOrderDateService(Activity activity) {
        this.activity = activity;
    }

    public void sendUpdateLastOrderNoLastOrderDate(String saleCode, final ProgressDialogController progressDialogController) {
        // The session is looked up through the application context, not the activity itself.
        SessionManager session = SessionManager.getInstance(this.activity.getApplicationContext());
        String LastORderNo2 = session.getLastOrDerNo();

        // The sale code, the session's last order number and "-" are passed in that order.
        LastOrderNoLastOrderDate lastOrderNoLastOrderDate = new LastOrderNoLastOrderDate(saleCode, LastORderNo2, "-");
        List<LastOrderNoLastOrderDate> list = new ArrayList();
        list.add(lastOrderNoLastOrderDate);

        Log.e("Sync","LastOrderNoLastOrderDateService Out");
        // Success is reported right away, because this method sends nothing to the server.
        progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
    }
}
