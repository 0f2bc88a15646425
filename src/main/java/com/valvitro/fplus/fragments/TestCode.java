/*
 * Test screen that builds a QR payload from order fields and shows both its parts and the rendered
 * code. It fills four fields with sample values plus the session area, builds a QRCodeGererator
 * from the current field text and the session sale code and team, lists each tag string with its
 * label, and renders the combined payload as a bitmap. GenerateQR runs once when the view is
 * created and again on each button press. Each run creates a new generator, so edits made before a
 * press are picked up.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import com.google.zxing.WriterException;
import com.valvitro.fplus.R;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.QRCodeGererator;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class TestCode extends Fragment {

    public View rootView;
    public Activity activity;
    public Context applicationContext;
    public EditText edt_OrderID, edt_CusCode, edt_Area, edt_Price;
    public Button btn_Gen;
    public ImageView img_qr;

    // Shared Preference
    public SessionManager sessionManager;

    public QRCodeGererator qrCodeGererator;
    public InternetConnectionDetector internetConnectionDetector;
    public Boolean isInternetPresent = false;
    public Dialog customDialog;
    // SQLite
    public SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public String saleCode, Team, saleName, area;
    public ListView lv_00;
    /**
     * Reused across GenerateQR calls. It is cleared before each refill, so the list shows only the
     * latest tags and never piles up duplicates from earlier presses.
     */
    ArrayList<String> tag_list = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.test_code, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);

        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens or creates the database file FPlusDatabase in the app's private storage with
        // write-ahead logging, separately from the SQLiteDatabaseHandler created above.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager = SessionManager.getInstance(applicationContext);
        // Session values are read once here. A session change after the view is created is not
        // seen by later GenerateQR calls, which reuse saleCode and Team.
        saleCode        = SessionManager.getInstance(applicationContext).getSaleCode();
        Team            = SessionManager.getInstance(applicationContext).getTeam();
        saleName        = SessionManager.getInstance(applicationContext).getUserFullName();
        area            = SessionManager.getInstance(applicationContext).getAreaCode();

        lv_00           = (ListView) rootView.findViewById(R.id.lv_00);
        edt_OrderID     = (EditText) rootView.findViewById(R.id.edt_OrderID);
        edt_CusCode     = (EditText) rootView.findViewById(R.id.edt_CusCode);
        edt_Area        = (EditText) rootView.findViewById(R.id.edt_Area);
        edt_Price       = (EditText) rootView.findViewById(R.id.edt_Price);
        btn_Gen         = (Button) rootView.findViewById(R.id.btn_Gen);
        img_qr          = (ImageView) rootView.findViewById(R.id.img_qr);

        // Sample order values. The area field starts from the session area code, and all four
        // fields can be edited before pressing the button.
        edt_OrderID.setText("OD2222222");
        edt_CusCode.setText("STORE3333");
        edt_Area.setText(area);
        edt_Price.setText("8500.246");

        btn_Gen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenerateQR();
            }
        });

        // Generates once at startup so the list and QR image are filled before any click. This
        // needs every view above to be bound first, or GenerateQR would hit null fields.
        GenerateQR();

        return rootView;
    }

    private void GenerateQR(){

        // Field text is passed exactly as typed, with no trimming or validation, so an empty or
        // malformed field goes straight into the generator.
        qrCodeGererator = new QRCodeGererator(applicationContext,
                saleCode,
                edt_Area.getText().toString(),
                edt_OrderID.getText().toString(),
                edt_CusCode.getText().toString(),
                edt_Price.getText().toString(),
                Team);
        tag_list.clear();
        tag_list.add("tag00 | " + qrCodeGererator.Tag00());
        tag_list.add("tag01 | " + qrCodeGererator.Tag01());
        tag_list.add("tag30 | " + qrCodeGererator.Tag30());
        tag_list.add("tag53 | " + qrCodeGererator.Tag53());
        tag_list.add("tag54 | " + qrCodeGererator.Tag54());
        tag_list.add("tag58 | " + qrCodeGererator.Tag58());
        // Tag63 is given the six preceding tag strings joined in the order 00, 01, 30, 53, 54, 58,
        // so adding, removing or reordering a tag above changes the Tag63 value as well.
        tag_list.add("tag63 | " + qrCodeGererator.Tag63(
                qrCodeGererator.Tag00() +
                qrCodeGererator.Tag01() +
                qrCodeGererator.Tag30() +
                qrCodeGererator.Tag53() +
                qrCodeGererator.Tag54() +
                qrCodeGererator.Tag58()));
        // The "All Tag" entry shows the full payload from gen_Order as one list row, after the
        // individual tags.
        tag_list.add("All Tag\n" + qrCodeGererator.gen_Order());

        // A new adapter is built over the shared list on each run and replaces the previous one on
        // the ListView.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(applicationContext,
                android.R.layout.simple_list_item_1, tag_list);

        lv_00.setAdapter(adapter);

        // The payload rendered here comes from a second gen_Order call, separate from the one
        // listed above.
        ShowQRCode(qrCodeGererator.gen_Order());
    }

    private void ShowQRCode(String inputValue) {

        // An empty payload skips encoding and shows an error toast, so the previous QR image stays
        // on screen.
        if (inputValue.length() > 0) {

            WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();

            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // The QR side is three quarters of the shorter screen edge, for example 1080x1920
            // gives 1080 * 3 / 4 = 810 pixels. The multiply comes before the integer divide so no
            // precision is lost first.
            int smallerDimension = width < height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;

            // The encoder gets the payload as plain text with no extra data bundle and a square
            // size in pixels.
            QRGEncoder qrgEncoder = new QRGEncoder(inputValue, null, "TEXT_TYPE", smallerDimension);
            try {
                // Getting QR-Code as Bitmap
                Bitmap bitmap = qrgEncoder.encodeAsBitmap();
                // Setting Bitmap to ImageView
                img_qr.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // An encoding failure is only logged under the tag "echo", and the ImageView keeps
                // whatever bitmap it had.
                Log.e("echo", "QR-CODE : " + e.toString());
            }
        } else {
            Toast.makeText(applicationContext, "ERROR : ค่า QR-Code ว่าง", Toast.LENGTH_LONG).show();
        }
    }
}
