/*
 * Reports whether the device's active network is connected, asking ConnectivityManager afresh on
 * each call instead of caching the result.
 */
package com.valvitro.fplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ตรวจสอบการเชื่อมต่ออินเทอร์เน็ต
 *
 */

public class InternetConnectionDetector {

    private Context _context;

    public InternetConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     * @return true เมื่อเครื่องเชื่อมต่อเครือข่ายอยู่
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false without
        // calling isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
