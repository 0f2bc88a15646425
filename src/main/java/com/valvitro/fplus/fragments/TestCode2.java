/*
 * Camera test screen built on the legacy android.hardware.Camera API. The view only reads session
 * values and opens the database; the camera is opened from onResume and released in onPause. The
 * two find methods scan camera ids for a facing direction and record the result in cameraFront,
 * which chooseCamera reads to decide which direction to open. Each opened camera gets a fresh
 * picture callback that writes the captured JPEG bytes to a timestamped file and restarts the
 * preview. Captures are triggered through captrureListener, which calls takePicture on the open
 * camera.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.QRCodeGererator;
import com.valvitro.fplus.util.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TestCode2 extends Fragment {

    public View rootView;
    public Activity activity;
    public Context applicationContext;
    public Button btn_camera;

    // Shared Preference
    public SessionManager sessionManager;

    public QRCodeGererator qrCodeGererator;
    public InternetConnectionDetector internetConnectionDetector;
    public Boolean isInternetPresent = false;
    public Dialog customDialog;
    // SQLite
    public SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public String saleCode, saleName, area;

    private Camera mCamera;
    private LinearLayout cameraPreview;
    private Camera.PictureCallback mPicture;
    private Button capture, switchCamera;
    /**
     * Each call site invokes this directly with null data. Since the frame bytes are ignored, the
     * call only starts or restarts the preview on the given camera.
     */
    private Camera.PreviewCallback mPreview = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            camera.startPreview();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.test_code2, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);

        sqlite = new SQLiteDatabaseHandler(applicationContext);
        db = getActivity().openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode        = SessionManager.getInstance(applicationContext).getSaleCode();
        saleName        = SessionManager.getInstance(applicationContext).getUserFullName();
        area            = SessionManager.getInstance(applicationContext).getAreaCode();


        return rootView;
    }

    /**
     * Set as a side effect by both find methods, so calling either one changes which branch
     * chooseCamera takes next.
     */
    private boolean cameraFront = false;

    /**
     * Returns the id of the first front-facing camera in id order. It returns -1 when there is
     * none or when zero cameras are reported. On a match it sets cameraFront to true; otherwise it
     * leaves it unchanged.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                cameraFront = true;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Mirror of findFrontFacingCamera. It returns the first back-facing id or -1, and on a match
     * sets cameraFront to false.
     */
    private int findBackFacingCamera() {
        int cameraId = -1;
        //Search for the back facing camera
        //get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        //for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                cameraFront = false;
                break;

            }
        }
        return cameraId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only shows a warning; the code below still runs when the feature is missing.
        if (!hasCamera(getActivity())) {
            Toast toast = Toast.makeText(getActivity(), "Sorry, your phone does not have a camera!", Toast.LENGTH_LONG);
            toast.show();
        }
        // A non-null mCamera means one is already open, so nothing is reopened. onPause nulls it,
        // so this block runs again after every pause.
        if (mCamera == null) {
            //only switch when the front facing camera has id 1
            if (findFrontFacingCamera() == 1) {
                releaseCamera();
                chooseCamera();
            } else {
                Toast toast = Toast.makeText(getActivity(), "Sorry, your phone has only one camera!", Toast.LENGTH_LONG);
                toast.show();
            }
        }

    }

    //Switch between front and back camera
    public void chooseCamera() {
        //if the camera preview is the front
        if (cameraFront) {
            // Coming from the front camera, this looks for a back one. With none found, cameraId
            // is -1, nothing is opened, and mCamera keeps its current value.
            int cameraId = findBackFacingCamera();
            if (cameraId >= 0) {
                //open the backFacingCamera
                //set a picture callback
                //refresh the preview
                mCamera = Camera.open(cameraId);
                // The picture callback is rebuilt for each camera opened, and the preview starts
                // right after. Camera.open throws a RuntimeException when the camera is in use or
                // unavailable, and that exception propagates out of chooseCamera.
                mPicture = getPictureCallback();
                mPreview.onPreviewFrame(null, mCamera);
            }
        } else {
            // From the initial false state, or after a back camera was found, this opens the
            // front-facing camera when one exists.
            int cameraId = findFrontFacingCamera();
            if (cameraId >= 0) {
                //open the frontFacingCamera
                //set a picture callback
                //refresh the preview
                mCamera = Camera.open(cameraId);
                mPicture = getPictureCallback();
                mPreview.onPreviewFrame(null, mCamera);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //when on Pause, release camera in order to be used from other applications
        releaseCamera();
    }

    /**
     * FEATURE_CAMERA reports a camera facing away from the screen, so a device with only a front
     * camera gets the warning even though it has a camera.
     */
    private boolean hasCamera(Context context) {
        //check if the device has camera
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the JPEG callback passed to takePicture. It writes the bytes to a new file, shows the
     * file name, then restarts the preview, because the legacy API stops the preview after each
     * capture.
     */
    private Camera.PictureCallback getPictureCallback() {
        Camera.PictureCallback picture = new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                //make a new picture file

                File pictureFile = getOutputMediaFile();

                // When the storage directory cannot be created, this returns before the preview
                // restart at the end, so the preview stays stopped.
                if (pictureFile == null) {
                    return;
                }
                try {
                    // If opening or writing throws, close and the toast are skipped and the
                    // IOException is ignored, but the preview restart below still runs.
                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    fos.write(data);
                    fos.close();
                    Toast toast = Toast.makeText(getActivity(), "Picture saved: " + pictureFile.getName(), Toast.LENGTH_LONG);
                    toast.show();
                } catch (IOException e) {
                }

                //refresh camera to continue preview
                mPreview.onPreviewFrame(null, mCamera);
            }
        };
        return picture;
    }

    /**
     * Dialog button listener that fires a capture. mCamera must be open and mPicture must be set
     * by chooseCamera first, since both are used directly here.
     */
    DialogInterface.OnClickListener captrureListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            mCamera.takePicture(null, null, mPicture);
        }
    };

    private static File getOutputMediaFile() {
        // Fixed folder under /sdcard that is created on first use. Null is returned if it is
        // missing and cannot be created.
        File mediaStorageDir = new File("/sdcard/", "JCG Camera");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The name has one-second resolution, so two captures in the same second share a path and
        // the second write replaces the first file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * Does nothing when no camera is open. Setting mCamera to null after release is what lets
     * onResume open a camera again.
     */
    private void releaseCamera() {
        // release camera
        if (mCamera != null){
            mCamera.release();
            mCamera = null;
        }
    }
}
