/*
 * Reads a single position from Android's LocationManager. The constructor checks which providers
 * are enabled, registers this object for updates and takes the last known fix, trying the network
 * first and GPS only when the network gave none. When a fix arrives, either straight away or later
 * through onLocationChanged, latitude and longitude are stored and updates are removed, so the
 * object keeps one reading. canGetLocation reflects only whether a provider was enabled at
 * construction, and showSettingsAlert sends the user to the location settings.
 */
package com.valvitro.fplus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * อ่านพิกัดปัจจุบันจาก LocationManager (Network / GPS)
 *
 */

public class GPSTracker implements LocationListener {

    // ระยะทางขั้นต่ำที่จะอัพเดทพิกัด (เมตร)
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    // เวลาขั้นต่ำที่จะอัพเดทพิกัด (มิลลิวินาที)
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;

    /**
     * Used both for the system service and to build the dialog and start the settings screen, so
     * it must be a context that can show an AlertDialog.
     */
    private Context _context;
    private LocationManager locationManager;
    /**
     * Set once in getLocation and never reset, even if no fix is ever received.
     */
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this._context = context;
        getLocation();
    }

    private void getLocation() {
        locationManager = (LocationManager) _context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both providers off, no listener is registered, canGetLocation stays false and both
        // coordinates stay 0.
        if (isNetworkEnabled || isGPSEnabled) {
            canGetLocation = true;
            Location location = null;
            if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // GPS is only asked when the network produced no cached fix, so a stale network fix
            // wins over GPS.
            if (isGPSEnabled && location == null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // Without any cached fix the listener stays registered, and the coordinates remain 0
            // until onLocationChanged runs.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // ได้พิกัดแล้ว เลิกรับการอัพเดท
                locationManager.removeUpdates(this);
            }
        }
    }

    /**
     * @return ละติจูด (0 เมื่อยังไม่ได้พิกัด)
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return ลองจิจูด (0 เมื่อยังไม่ได้พิกัด)
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return true เมื่อเปิด GPS หรือ Network location อยู่
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * แจ้งเตือนให้เปิด GPS พร้อมปุ่มไปยังหน้าตั้งค่าตำแหน่ง
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);
        alertDialog.setTitle("ตั้งค่า GPS");
        alertDialog.setMessage("GPS ยังไม่ได้เปิดใช้งาน\nต้องการไปที่หน้าตั้งค่าหรือไม่?");
        alertDialog.setPositiveButton("ตั้งค่า", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                _context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Removing updates after the first fix means later movement is not tracked; a new
        // GPSTracker is needed for a fresh reading.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

}
