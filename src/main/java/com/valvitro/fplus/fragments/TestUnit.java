/*
 * Test screen for the unit conversion helpers. Each of five buttons reads its own group of text
 * fields, passes the raw strings to one converter built with the activity, and writes the result
 * to its own TextView. Two buttons also look up a unit name in the local database through the
 * private query methods and append it to the converted quantity. Any exception from a converter,
 * including a failed parse of typed text, becomes the same error message instead of a result.
 * onCreateView also sets the process default locale to Thai, which stays in effect after this
 * fragment is gone.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenSmallToUnit;
import com.valvitro.fplus.util.GenUnitToSmall;
import com.valvitro.fplus.util.GenUnitToSmall2;
import com.valvitro.fplus.util.SessionManager;

import java.util.Locale;

public class TestUnit extends Fragment {

    private SQLiteDatabaseHandler sqlite;
    private Activity activity;
    private Context applicationContext;
    private String saleCode, saleArea, saleZone;

    private Button btn_s2fu,btn_s2u,btn_u2s,btn_s2fu2,btn_u2s2;
    private EditText edt_u2s_item,edt_u2s_qty,edt_u2s_unit;
    private EditText edt_s2u_item,edt_s2u_qty,edt_s2u_unit;
    private EditText edt_s2fu_item,edt_s2fu_qty;
    private EditText edt_s2fu2_Qty,edt_s2fu2_UnitName,edt_s2fu2_UnitQSize;
    private EditText edt_u2s2_rqty,edt_u2s2_unitcode,edt_u2s2_qsize,edt_u2s2_allunit;
    private TextView txt_u2s,txt_s2u,txt_s2fu,txt_s2fu2,txt_u2s2;
    private Locale localeForDisplayThaiMonth;
    SQLiteDatabase db = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_unit, container, false);

        db = getActivity().openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        db.setVersion(1);
        // This runs before the default locale is switched below, so the database gets the locale
        // that was the default at this point.
        db.setLocale(Locale.getDefault());

        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
        localeForDisplayThaiMonth = new Locale("th", "TH");
        // Locale.setDefault is process-wide, so later locale-sensitive formatting of dates and
        // numbers anywhere in the app follows Thai rules from here on.
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        txt_s2fu    = (TextView) rootView.findViewById(R.id.txt_s2fu);
        txt_s2u     = (TextView) rootView.findViewById(R.id.txt_s2u);
        txt_u2s     = (TextView) rootView.findViewById(R.id.txt_u2s);
        txt_s2fu2   = (TextView) rootView.findViewById(R.id.txt_s2fu2);
        txt_u2s2    = (TextView) rootView.findViewById(R.id.txt_u2s2);

        edt_s2fu_item   = (EditText) rootView.findViewById(R.id.edt_s2fu_item);
        edt_s2fu_qty    = (EditText) rootView.findViewById(R.id.edt_s2fu_qty);
        edt_s2fu2_Qty       = (EditText) rootView.findViewById(R.id.edt_s2fu2_Qty);
        edt_s2fu2_UnitName  = (EditText) rootView.findViewById(R.id.edt_s2fu2_UnitName);
        edt_s2fu2_UnitQSize = (EditText) rootView.findViewById(R.id.edt_s2fu2_UnitQSize);
        edt_s2u_item    = (EditText) rootView.findViewById(R.id.edt_s2u_item);
        edt_s2u_qty     = (EditText) rootView.findViewById(R.id.edt_s2u_qty);
        edt_s2u_unit    = (EditText) rootView.findViewById(R.id.edt_s2u_unit);
        edt_u2s_item    = (EditText) rootView.findViewById(R.id.edt_u2s_item);
        edt_u2s_qty     = (EditText) rootView.findViewById(R.id.edt_u2s_qty);
        edt_u2s_unit    = (EditText) rootView.findViewById(R.id.edt_u2s_unit);
        edt_u2s2_rqty       = (EditText) rootView.findViewById(R.id.edt_u2s2_rqty);
        edt_u2s2_unitcode   = (EditText) rootView.findViewById(R.id.edt_u2s2_unitcode);
        edt_u2s2_qsize      = (EditText) rootView.findViewById(R.id.edt_u2s2_qsize);
        edt_u2s2_allunit    = (EditText) rootView.findViewById(R.id.edt_u2s2_allunit);

        btn_s2fu    = (Button) rootView.findViewById(R.id.btn_s2fu);
        btn_s2fu2   = (Button) rootView.findViewById(R.id.btn_s2fu2);
        btn_s2u     = (Button) rootView.findViewById(R.id.btn_s2u);
        btn_u2s     = (Button) rootView.findViewById(R.id.btn_u2s);
        btn_u2s2    = (Button) rootView.findViewById(R.id.btn_u2s2);

        // Item code and quantity go to the helper as typed, and its string result is shown
        // unchanged. Any exception, including one from the helper's constructor, shows the error
        // text instead.
        btn_s2fu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item     = edt_s2fu_item.getText().toString();
                String sqty     = edt_s2fu_qty.getText().toString();
                try {
                    GenSmallToFullUnit s2fu = new GenSmallToFullUnit(getActivity());
                    txt_s2fu.setText(s2fu.getFullUnit(item, sqty));
                }catch (Exception e){
                    txt_s2fu.setText("ข้อมูลผิดพลาด!");
                }
            }
        });

        // Unlike the first button, this variant takes the unit name and size from the fields
        // rather than an item code.
        btn_s2fu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty      = edt_s2fu2_Qty.getText().toString();
                String unitName = edt_s2fu2_UnitName.getText().toString();
                String qsize    = edt_s2fu2_UnitQSize.getText().toString();
                try {
                    GenSmallToFullUnit2 s2fu2 = new GenSmallToFullUnit2(getActivity());
                    txt_s2fu2.setText(s2fu2.getFullUnit(qty, unitName, qsize));
                }catch (Exception e){
                    txt_s2fu2.setText("ข้อมูลผิดพลาด!");
                }
            }
        });

        btn_s2u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item     = edt_s2u_item.getText().toString();
                String qty      = edt_s2u_qty.getText().toString();
                String unit     = edt_s2u_unit.getText().toString();

                String uname = null;
                // The unit code must exist in the Unit table. A failed lookup shows the not-found
                // message and returns before any conversion runs.
                try {  uname = queryUnitName(unit); }catch (Exception e){  txt_s2u.setText("ไม่พบ UnitCode!"); return; }

                try {
                    GenSmallToUnit s2u = new GenSmallToUnit(getActivity());
                    // The output is the converted quantity, a space, and the unit name found
                    // above.
                    txt_s2u.setText(s2u.getUnitQty(item, qty, unit) + " " + uname);
                }catch (Exception e){
                    txt_s2u.setText("ข้อมูลผิดพลาด!");
                }
            }
        });

        btn_u2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item     = edt_u2s_item.getText().toString();
                String qty      = edt_u2s_qty.getText().toString();
                String unit     = edt_u2s_unit.getText().toString();

                String uname = null;
                // This catch does not return, so the conversion below still runs and its result or
                // error text replaces the message. uname stays null in that case.
                try {  uname = querySmallUnitName(item); }catch (Exception e){  txt_u2s.setText("ไม่พบ UnitName!"); }

                try {
                    GenUnitToSmall u2s = new GenUnitToSmall(getActivity());
                    // If the name lookup failed, string concatenation appends the literal text
                    // "null" after the quantity.
                    txt_u2s.setText(u2s.getSmallQty(item, qty, unit) + " " + uname);
                }catch (Exception e){
                    txt_u2s.setText("ข้อมูลผิดพลาด!");
                }
            }
        });

        // This variant needs four typed values and no database lookup. The helper receives them as
        // raw strings, and any exception shows the error text.
        btn_u2s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rqty     = edt_u2s2_rqty.getText().toString();
                String unitcode = edt_u2s2_unitcode.getText().toString();
                String qsize    = edt_u2s2_qsize.getText().toString();
                String allunit  = edt_u2s2_allunit.getText().toString();

                try {
                    GenUnitToSmall2 u2s2 = new GenUnitToSmall2(getActivity());
                    txt_u2s2.setText(u2s2.getSmallQty(rqty, unitcode, qsize, allunit));
                }catch (Exception e){
                    txt_u2s2.setText("ข้อมูลผิดพลาด!");
                }
            }
        });

        return rootView;
    }

    /**
     * Returns UnitName from the first row whose UnitCode matches. With no match, moveToFirst
     * returns false and getString throws, which the caller treats as a missing unit code.
     */
    private String queryUnitName(String unit){
        SQLiteCursor cu = (SQLiteCursor) db.rawQuery("SELECT UnitName FROM Unit WHERE UnitCode = ?",
                new String[]{unit});
        cu.moveToFirst();

        return cu.getString(0);
    }

    /**
     * Reads the product's UnitName by item code; a missing item makes getString throw, as in
     * queryUnitName.
     */
    private String querySmallUnitName(String item){
        SQLiteCursor cu = (SQLiteCursor) db.rawQuery("SELECT UnitName FROM Products WHERE ItemCodeID = ?",
                new String[]{item});
        cu.moveToFirst();

        // UnitName holds units separated by "/"; the smallest unit is the last part
        String[] arr = cu.getString(0).split("/");
        // "Box/Pack/Piece" gives "Piece", "Box/Piece" gives "Piece", and "Piece" gives "Piece". A
        // value with four or more parts returns the whole string unsplit.
        if(arr.length==3){
            return arr[2].toString();
        }else if(arr.length==2){
            return arr[1].toString();
        }else{
            return cu.getString(0);
        }
    }
}
