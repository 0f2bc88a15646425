/*
 * Lists local sales totals per day and lets the user send one day's money-transfer data.
 * searchDataToList reads the two date fields, queries the local SQLite tables for per-day cash and
 * QR totals plus each day's stored status, and fills my_list. showDataIntoLinear then rebuilds one
 * row per list entry. The static date fields are written by the static picker dialogs, and their
 * text watcher triggers a new search on every change. The sync button and each row's send button
 * start a remote call, then refresh the list on a fixed two-second timer rather than on
 * completion.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.service.MTSyncOutService;
import com.valvitro.fplus.service.VAN_sendMoneyTransfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MT_Main extends Fragment implements View.OnClickListener {

    private View rootView;

    private Activity activity;
    private Context context;

    /**
     * Static so the static nested picker fragments can write into them; every new fragment
     * instance replaces these references with its own views.
     */
    private static EditText edtFromDate;
    private static EditText edtToDate;
    private ImageButton btnFromDate;
    private ImageButton btnToDate;
    private Button btnSync;
    private Button btn_send;
    private LinearLayout linearList;

    private InternetConnectionDetector internetConnectionDetector;
    /**
     * Refreshed from the detector at the start of each sync method, so it reflects connectivity at
     * click time.
     */
    private Boolean isInternetPresent = false;

    private SessionManager sessionManager;
    private HashMap<String, String> userDetails;

    /**
     * Used only to read its TEST value, which is passed to both sync services.
     */
    private SyncFragment2 syncFragment2;

    /* DB */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;

    /**
     * salecode filters the pending-data checks in AlertDialogSync; AREA is passed to both sync
     * services.
     */
    private String salecode, AREA;

    /**
     * Both bounds are rebuilt by every search in "yyyy-MM-dd HH:mm:ss" form so they compare as
     * text against the stored date columns.
     */
    private String fromDate;
    private String todate;

    private Locale localeForDisplayThaiMonth;

    /**
     * Cleared and refilled by each search and read by position from the row buttons; rows are
     * rebuilt right after every refill, so a row's index matches the list it was drawn from.
     */
    private List<MoneyTransfer> my_list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before the locale change below so the same object can be updated and reapplied.
        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();

        activity = getActivity();
        context = activity.getApplicationContext();
         /* DB */
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        /* Session details */
        internetConnectionDetector = new InternetConnectionDetector(context);
        sessionManager = SessionManager.getInstance(context);
        salecode = SessionManager.getInstance(context).getSaleCode();
        AREA = SessionManager.getInstance(context).getAreaCode();

        /* Change Locale of Device */
        localeForDisplayThaiMonth = new Locale("th", "TH");
        // Changes the process-wide default locale, so the default-locale SimpleDateFormat
        // instances below and in the pickers format under it.
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());

        /*Check Service Running*/
        ALL_HandChecking handChecking = new ALL_HandChecking(getActivity());
        handChecking.getService(null);

        rootView = inflater.inflate(R.layout.mt_main, container, false);

        edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
        btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_fromdate);
        btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_todate);
        btnSync = (Button) rootView.findViewById(R.id.btn_sync);
        btn_send = (Button) rootView.findViewById(R.id.btn_send);
        linearList = (LinearLayout) rootView.findViewById(R.id.linearList);

        syncFragment2 = new SyncFragment2();

        /* Setting Date Picker */
        Calendar c = Calendar.getInstance();
        // The to-date is today and the from-date is the first day of the current month; if today
        // is the 17th, the range is the 1st to the 17th.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        edtToDate.setText(formattedDate);
        c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
        String firstdayOfMonth = df.format(c.getTime());
        edtFromDate.setText(firstdayOfMonth);

        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        btnSync.setOnClickListener(this);

        // The initial setText calls run before the watchers are attached, so they do not trigger a
        // search on their own.
        searchDataToList();

        // From here on, every text change in either field, including a picker result, reruns the
        // search.
        edtFromDate.addTextChangedListener(myTextWatcher);
        edtToDate.addTextChangedListener(myTextWatcher);

        searchDataToList();

        return rootView;
    }

    public void onClick(View v) {
        // The icon button and the text field both open the same picker for their date.
        switch (v.getId()) {
            case R.id.imageButton_fromdate:
                showPickerFromDate();
                break;
            case R.id.imageButton_todate:
                showPickerToDate();
                break;
            case R.id.editText_fromdate:
                showPickerFromDate();
                break;
            case R.id.editText_todate:
                showPickerToDate();
                break;
            case R.id.btn_sync:
                /*
                * Sync In
                * เช็คสถานะในระบบก่อนว่ามีสถาณะอะไรบ้าง
                * */
                SyncInData();

                // A single two-second countdown; the list is reread after that delay whether or
                // not the status request has finished.
                CountDownTimer cdt = new CountDownTimer(2000, 2000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        searchDataToList();
                    }
                };
                cdt.start();

                break;
        }
    }

    /**
     * Takes the day in yyyy-MM-dd form, as stored in MT_Date. Without a connection it only shows a
     * toast and starts nothing.
     */
    private void SyncOutData(String date) {
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Activity activity = getActivity();
        Context context = activity.getApplicationContext();
        if (isInternetPresent){
            /* Sync Out Functions */
            //ส่งข้อมูลปลีกเฉพาะวันที่ระบก่อน
            ProgressDialogController progressDialogController
                    = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังส่งข้อมูลการโอนเงิน...",
                    1);
            // The progress dialog is handed to the service together with the date, the TEST value
            // and the area code.
            progressDialogController.show();
            MTSyncOutService salesServiceOut = new MTSyncOutService(activity);
            salesServiceOut.getOrder(syncFragment2.TEST, date,AREA, progressDialogController);
        } else {
            Toast.makeText(context, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same connectivity gate as SyncOutData; sends the area code and TEST value to the status
     * service.
     */
    private void SyncInData(){
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Activity activity = getActivity();
        Context context = activity.getApplicationContext();
        if (isInternetPresent){
            /* Sync in Functions */
            //เช็คสถานะ
            ProgressDialogController progressDialogController
                    = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังเช็คสถานะล่าสุด",
                    1);
            progressDialogController.show();

            VAN_sendMoneyTransfer van_sendMoneyTransfer = new VAN_sendMoneyTransfer(activity);
            van_sendMoneyTransfer.getService(progressDialogController, AREA, syncFragment2.TEST);

        } else {
            Toast.makeText(context, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
        }
    }

    private TextWatcher myTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            searchDataToList();
        }
    };

    /**
     * Expects both fields in dd/MM/yyyy. Text without two slashes makes the index lookups below
     * throw ArrayIndexOutOfBoundsException, but the pickers always write that format.
     */
    private void searchDataToList(){
        my_list.clear();

        String fromDateTemp = edtFromDate.getText().toString();
        String todateTemp = edtToDate.getText().toString();

        String FROM_DATE[] = fromDateTemp.split("/");
        String TODATE[] = todateTemp.split("/");

        // Reorders to yyyy-MM-dd and widens to whole days, so the to-date's rows up to 23:59:59
        // fall inside BETWEEN. Zero-padded years, months and days sort correctly as text.
        fromDate = FROM_DATE[2] + "-" +  FROM_DATE[1] +  "-" +  FROM_DATE[0] + " 00:00:00" ;
        todate = TODATE[2] + "-" +  TODATE[1] +  "-" +  TODATE[0] + " 23:59:59" ;

        // substr(x,0,11) keeps the first ten characters, the yyyy-MM-dd part. Days come from
        // AllTransactions rows with an empty OrderNote and from ExOrder rows, and UNION merges
        // duplicate days. For each day, Price adds cash-payment order amounts to ExOrder price
        // differences, and QR totals QR-Code payments. ifnull yields '0' when a day has no
        // matching rows.
        String query = ""
                +   "SELECT  "
                +   "s.Date, "
                +   "( ifnull((SELECT SUM(OrderAmount) FROM AllTransactions WHERE OrderStatusID != '5'  AND substr(OrderDateSqliteFormat,0, 11) = s.Date AND PAYMENT = 'เงินสด'), '0')" //ยอดเงินสดจาก Datebase
                + " + ifnull((SELECT SUM(PriceDifference) FROM ExOrder WHERE GiveType != '99'  AND substr(SQLiteDateForm,0, 11) = s.Date), '0') "                 //ยอดปลีกที่เป็นเงินสด
                +   ") AS Price, "
                +   "ifnull((SELECT SUM(OrderAmount) FROM AllTransactions WHERE OrderStatusID != '5'  AND substr(OrderDateSqliteFormat,0, 11) = s.Date AND PAYMENT = 'QR-Code'), '0') AS QR " //ยอดสแกน QR-Code จาก Datebase
                +   " FROM (SELECT DISTINCT substr(a.OrderDateSqliteFormat,0, 11) AS Date " // จากตาราง AllTransactions
                +   "FROM AllTransactions a  WHERE a.OrderNote = '' AND a.OrderDateSqliteFormat " //Sync จากใบงานมาเลือกแค่วันที่
                +   "BETWEEN ? AND ?"                                                            // วันที่ระบ
                +   "  UNION "
                +   "SELECT DISTINCT substr(e.SQLiteDateForm,0, 11) AS Date "                                                    // จากตาราง ExOrder
                +   "FROM ExOrder e WHERE e.GiveType != '99' AND e.SQLiteDateForm BETWEEN ? AND ?"
                + " ) s"
                +   " ORDER BY s.Date DESC";
        Log.e("echo", "MT" + "\n" + query);
        // Bind values follow the order of the four placeholders: the AllTransactions range first,
        // then the ExOrder range.
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[]{fromDate, todate, fromDate, todate});
        if (cursor.moveToFirst()) {
            do {
                MoneyTransfer mt = new MoneyTransfer();
                mt.setMT_Date(cursor.getString(0));
                mt.setMT_Values(cursor.getString(1));
                mt.setMT_Values_QR(cursor.getString(2));

                // The day string is concatenated into the SQL text rather than bound. If several
                // rows share the day, only the first status is used.
                SQLiteCursor MTCursor = (SQLiteCursor) db.rawQuery(""
                        + "SELECT MT_Status FROM "
                        + "MoneyTransfer WHERE MT_Date = '"
                        + cursor.getString(0) + "'",null);

                MTCursor.moveToFirst();

                // A day with no MoneyTransfer row gets "-", the only status that shows a send
                // button.
                if (MTCursor.getCount() == 0) mt.setMT_Status("-");
                else {
                    mt.setMT_Status(MTCursor.getString(0));
                }

                my_list.add(mt);

            } while (cursor.moveToNext());
        }

        showDataIntoLinear();

    }

    private void showDataIntoLinear(){

        // Clearing first makes each search replace the rows instead of adding to them.
        linearList.removeAllViews();

        Button btnSend;

        for(int j = 0; j <= my_list.size() - 1; j++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View insertPoint = inflater.inflate(R.layout.mt_search_row, null);
            TextView storeID_txt = (TextView) insertPoint.findViewById(R.id.txt_StoreID);
            TextView text_txt = (TextView) insertPoint.findViewById(R.id.txt_text);
            TextView no_txt = (TextView) insertPoint.findViewById(R.id.txt_no);
            TextView status_txt = (TextView) insertPoint.findViewById(R.id.txt_status);
            btnSend = (Button) insertPoint.findViewById(R.id.btn_send);

            final int rowIndex = j;

            final MoneyTransfer mt = my_list.get(j);

            // Hidden by default and made visible only for the "-" status below.
            btnSend.setVisibility(View.INVISIBLE);

            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            // The totals arrive as strings and may be the '0' fallback. Each is parsed as a double
            // and set to four decimal places, rounding half up. The total adds the two doubles
            // before conversion. For example, "1500" and "250.5" display as 1,500.00, 250.50 and
            // 1,750.50.
            BigDecimal cash = new BigDecimal(Double.parseDouble(mt.getMT_Values())).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal qrCode = new BigDecimal(Double.parseDouble(mt.getMT_Values_QR())).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal summarize = new BigDecimal(Double.parseDouble(mt.getMT_Values()) + Double.parseDouble(mt.getMT_Values_QR())).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            // MT_Date is yyyy-MM-dd and is shown in reverse order as dd/MM/yyyy.
            String DATE[] = mt.getMT_Date().split("-");

            // 1st cell
            storeID_txt.setText(DATE[2] + "/" +  DATE[1] +  "/" +  DATE[0]);

            // 2nd cell
            text_txt.setText("เงินสด" + "\n" + "QR-Pay" + "\n" + "รวม");

            // 3rd cell
            no_txt.setText(formatter.format(cash) + "\n" + formatter.format(qrCode) + "\n" + formatter.format(summarize));

            // 4th cell
            status_txt.setText(mt.getMT_Status());

            // status color
            if(mt.getMT_Status().equals("OK")) {
                // Only two exact status strings get a colour; any other status, including "-", is
                // shown in black.
                status_txt.setTextColor(Color.parseColor("#07e602"));
            } else if (mt.getMT_Status().equals("รอตรวจสอบ")) {
                status_txt.setTextColor(Color.parseColor("#097dff"));
            } else{
                status_txt.setTextColor(Color.parseColor("#000000"));
            }

            if(mt.getMT_Status().equals("-")) btnSend.setVisibility(View.VISIBLE);

            // add row to the list layout
            linearList.addView(insertPoint);

            // The refresh runs two seconds after the click whichever way the dialog is answered,
            // or after a refusal toast.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogSync(rowIndex);

                    CountDownTimer cdt = new CountDownTimer(2000, 2000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            searchDataToList();
                        }
                    };
                    cdt.start();
                }
            });
        }
    }

    /**
     * Offers a send only when none of three tables hold unsynced work: new or new-and-cancelled
     * transactions for this sale code, cancelled bills for it, and ExOrder rows not yet synced.
     * Otherwise unsynced ExOrder rows get their own toast, which takes precedence over the toast
     * for transactions or cancelled bills.
     */
    private void AlertDialogSync(final int position){

        String allTransaction = "SELECT * FROM AllTransactions"
                + " WHERE saleCode"
                + " = '" + salecode + "'"
                + " AND ( TransactionStatus IN ('New', 'NewAndCancelled'))";

        String cancelBill = "SELECT  * FROM CancelBill"
                + " WHERE SaleCode"
                + " = '" + salecode + "'";

        String exOrder = "SELECT * FROM ExOrder WHERE Sync = 'No'";

        // The cursors are used only for their row counts.
        SQLiteCursor allTrnCursor = (SQLiteCursor) db.rawQuery(allTransaction, null);
        allTrnCursor.moveToFirst();

        SQLiteCursor cancelBillCursor = (SQLiteCursor) db.rawQuery(cancelBill, null);
        cancelBillCursor.moveToFirst();

        SQLiteCursor exOrderCursor = (SQLiteCursor) db.rawQuery(exOrder, null);
        exOrderCursor.moveToFirst();

        int countAllTrn = allTrnCursor.getCount();
        int countCancelBill = cancelBillCursor.getCount();
        int countExOrder = exOrderCursor.getCount();

        if(countAllTrn == 0 && countCancelBill == 0 && countExOrder == 0) {

            String DATE[] = my_list.get(position).getMT_Date().split("-");

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("ข้อมูลวันที่ " + DATE[2] + "/" +  DATE[1] +  "/" +  DATE[0] + " ส่งได้ครั้งเดียวเท่านั้น" + "\n" + "ต้องการส่งข้อมูลหรือไม่?");
            alertDialog.setPositiveButton("ส่ง", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the yyyy-MM-dd day of the chosen row, read again from my_list when
                    // the dialog is confirmed.
                    SyncOutData(my_list.get(position).getMT_Date());
                    dialog.cancel();
                }
            });
            alertDialog.setNegativeButton("ไม่ใช่ตอนนี้", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        } else if(countExOrder > 0) {
            Toast.makeText(getActivity(), "มีรายการเปลี่ยนสินค้ายังไม่ได้อัพเดท กรุณากด Sync ข้อมูลก่อน", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getActivity(), "มีข้อมูลการสั่งซื้อสินค้า หรือยกเลิกบิลที่ยังไม่ได้อัพเดท  กรุณากด Sync ข้อมูลก่อน", Toast.LENGTH_LONG).show();
        }

    }

    private void showPickerFromDate(){
        DialogFragment newFragment = new DatePickerFROMFragment();
        // Both pickers are shown under the same tag "datePicker".
        newFragment.show(getFragmentManager(), "datePicker");
    }

    public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker always opens on today's date, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            dpd.setTitle("กรุณาเลือกวันที่");

            return dpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formatDate = df.format(c.getTime());
            edtFromDate.setText(formatDate);
        }

    }

    private void showPickerToDate(){
        DialogFragment newFragment = new DatePickerTOFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on today's date, as the from-date picker does.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            dpd.setTitle("กรุณาเลือกวันที่");

            return dpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formatDate = df.format(c.getTime());
            edtToDate.setText(formatDate);
        }

    }


}
