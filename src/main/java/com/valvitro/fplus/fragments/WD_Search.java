/*
 * Lists stock withdrawals from the local SQLite database, filtered by a date range, a
 * document-number fragment and a status, and lets the user open one for detail or start a new one.
 * onCreateView opens the database, fills the status spinner and sets the default range to the
 * first of this month through today, then runs the first search. Each search rebuilds the shared
 * WDList and the list adapter. A tap on a row gathers the header from WDList and its lines from
 * WithdrawsDetail into a Bundle for WD_Detail. The sync button asks SyncFragment2 to update
 * statuses, then reloads the list after a delay.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.WD_SearchAdapter;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Row order in the ListView matches WDList, so a click position indexes WDList directly.
 */
public class WD_Search extends Fragment implements View.OnClickListener {

	private View rootView;

	private SyncFragment2 syncFragment2;
	private InternetConnectionDetector internetConnectionDetector;
	private SessionManager sessionManager;
	private HashMap<String,String> userDetails;

	private Context applicationContext;
	private Activity activity;
	private Locale localeForDisplayThaiMonth;
	private ImageButton btnFromDate , btnToDate;
	private Button btnSearchList , btnSync , btnAddList;
	/**
	 * Static so the static date-picker dialogs below can write the chosen date back into these
	 * fields.
	 */
	private static EditText edtFromDate , edtToDate;
	private String todate , fromDate , saleCode;
	private EditText txt_number , txt_salename;
	private Spinner spin_destination;
	private ArrayList<String> destinationList = new ArrayList<>();
	/**
	 * First spinner entry, meaning no status filter; searchDataToList compares the selection
	 * against this exact string.
	 */
	private String spinStart = "---ทั้งหมด---";


	private String salecode;

	private ListView listSale , listStore;
	 private SQLiteDatabaseHandler sqlite;
	 SQLiteDatabase db = null;

	private Boolean isInternetPresent = false;
	/**
	 * Rebuilt by every search and read again by the row click listener, so it must not change
	 * between a search and the click.
	 */
	private List<Withdraws> WDList = new ArrayList<Withdraws>();



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
		activity = (Activity) getActivity();
		applicationContext = activity.getApplicationContext();


		// All queries in this class run on this handle, so it must be open before setSpinner and
		// the first search below.
		db = getActivity().openOrCreateDatabase("FPlusDatabase",SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		sessionManager = SessionManager.getInstance(applicationContext);

		salecode = SessionManager.getInstance(applicationContext).getSaleCode();

		localeForDisplayThaiMonth = new Locale("th", "TH");
		// Both the process default locale and the base context's resources are switched to Thai;
		// the default affects any later Locale.getDefault() lookups, such as the SimpleDateFormat
		// instances in this class.
		Locale.setDefault(localeForDisplayThaiMonth);
		config.locale = localeForDisplayThaiMonth;
		getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

		rootView = inflater.inflate(R.layout.tf_search, container, false);
		edtFromDate = (EditText)rootView.findViewById(R.id.editText_fromdate);
		edtToDate  = (EditText)rootView.findViewById(R.id.editText_todate);
		btnFromDate = (ImageButton)rootView.findViewById(R.id.imageButton_fromdate);
		btnToDate  = (ImageButton)rootView.findViewById(R.id.imageButton_todate);
		btnSearchList  = (Button)rootView.findViewById(R.id.btnSearchList);
		btnAddList  = (Button)rootView.findViewById(R.id.btnAddList);
		btnSync  = (Button)rootView.findViewById(R.id.btn_sync);
		txt_number  = (EditText)rootView.findViewById(R.id.editText_number);
		spin_destination  = (Spinner)rootView.findViewById(R.id.spin_destination);
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

		syncFragment2 = new SyncFragment2();

		// Must run before searchDataToList, which reads the spinner's selected item; the sentinel
		// entry guarantees a non-null selection even when the status table is empty.
		setSpinner();


		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		String toDate = sdf1.format(calendar.getTime());
		edtToDate.setText(toDate);

		// Keeps month and year and moves the day to the month's minimum (1), so the default range
		// covers the current month to date.
		calendar.set(Calendar.DAY_OF_MONTH ,  Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
		String fromDate = sdf1.format(calendar.getTime());
		edtFromDate.setText(fromDate);

		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
		btnSearchList.setOnClickListener(this);
		btnAddList.setOnClickListener(this);
		btnSync.setOnClickListener(this);

		searchDataToList();
		return rootView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.editText_fromdate :
				showPickerFromDate();
				break;

			case R.id.editText_todate :
				showPickerToDate();
				break;

			case R.id.imageButton_fromdate :
				showPickerFromDate();
				  break;

			case R.id.imageButton_todate :
				showPickerToDate();
				break;

			case R.id.btn_sync:
				// Uses saleCode from the session; a null or empty code is passed through
				// unchanged.
				syncFragment2.WithdrawsUpdateStatus(getActivity() , saleCode);
				// reload the list once the status update has had time to run
				new CountDownTimer(2000, 2000) {

					// The interval equals the total duration, so no tick does useful work and only
					// onFinish matters.
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						searchDataToList();
					}
				}.start();

				break;

			case R.id.btnSearchList :
				searchDataToList();
				break;

			case R.id.btnAddList :
				add();
				break;
		}
	}

	/**
	 * Query text is built in pieces while the arguments list grows in the same order as the ?
	 * placeholders; adding a clause without its argument, or out of order, would bind values to
	 * the wrong placeholders.
	 */
	private void searchDataToList(){

		WDList.clear();

		// Both fields must hold dd/MM/yyyy, as the defaults and the pickers write; other text
		// would leave too few parts and fail at index 2.
		String[] fDate = edtFromDate.getText().toString().split("/");
		String[] tDate = edtToDate.getText().toString().split("/");
		// Reorders the parts into year-month-day so the text bounds compare in date order, and
		// pads the times to span whole days; dd/MM/yyyy becomes yyyy-MM-dd 00:00:00 and yyyy-MM-dd
		// 23:59:59.
		fromDate = fDate[2] + "-" + fDate[1] + "-" + fDate[0] + " 00:00:00";
		todate = tDate[2] + "-" + tDate[1] + "-" + tDate[0] + " 23:59:59";

		List<String> args = new ArrayList<String>();
		String sql = "SELECT * FROM Withdraws WHERE SQLiteDateForm BETWEEN ? AND ? ";
		args.add(fromDate);
		args.add(todate);

		// An empty number box adds no filter; otherwise the text matches anywhere in WD_NO, so
		// "12" finds any number containing 12.
		if(!txt_number.getText().toString().equals("")) {
			sql = sql + " AND WD_NO LIKE ? ";
			args.add("%" + txt_number.getText().toString() + "%");
		}

		// The status shown in the spinner is used directly as the WD_Status value to match.
		if(!spin_destination.getSelectedItem().toString().equals(spinStart)) {
			sql = sql + " AND WD_Status = ? ";
			args.add(spin_destination.getSelectedItem().toString());
		}

		// Always appended last, so rows with this status never appear, even when the spinner names
		// that status.
		sql = sql + " AND WD_Status != 'ยกเลิก' ORDER BY WD_NO DESC ";

		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(sql, args.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {

				Withdraws withdraws = new Withdraws();
				// Indices assume the column order of the Withdraws table returned by SELECT *; a
				// change to that table's layout shifts every field read here.
				withdraws.setWD_Date(cursor.getString(0));
				withdraws.setWD_NO(cursor.getString(1));
				withdraws.setWD_DeliveryDate(cursor.getString(2));
				withdraws.setWD_Destination(cursor.getString(3));
				withdraws.setWD_Remark(cursor.getString(4));
				withdraws.setWD_Status(cursor.getString(5));
				withdraws.setAREA(cursor.getString(6));
				withdraws.setSaleCode(cursor.getString(7));
				withdraws.setSQLiteDateForm(cursor.getString(8));
				withdraws.setDes_No(cursor.getString(9));
				withdraws.setDes_WH(cursor.getString(10));

				WDList.add(withdraws);

			} while (cursor.moveToNext());
		}

		// A new adapter and click listener are attached on every search, replacing the previous
		// ones.
		WD_SearchAdapter transferAdapter = new WD_SearchAdapter(applicationContext, R.layout.tf_search_row, WDList) ;
		ListView listCheck = (ListView)rootView.findViewById(R.id.listSale) ;
		listCheck.setAdapter(transferAdapter);

		listCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				WD_Detail myFragment = new WD_Detail();
				Bundle bundle = new Bundle();
				bundle.putString("pointer", "search");
				bundle.putString("wd_date",  WDList.get(position).getWD_Date());
				bundle.putString("wd_no",  WDList.get(position).getWD_NO());
				bundle.putString("wd_delivery_date",  WDList.get(position).getWD_DeliveryDate());
				bundle.putString("wd_destination",  WDList.get(position).getWD_Destination());
				bundle.putString("wd_remark",  WDList.get(position).getWD_Remark());
				bundle.putString("wd_status",  WDList.get(position).getWD_Status());
				bundle.putString("wd_area",  WDList.get(position).getAREA());
				bundle.putString("wd_sqlitedate",  WDList.get(position).getSQLiteDateForm());
				bundle.putString("wd_des_no",  WDList.get(position).getDes_No());
				bundle.putString("wd_wh",  WDList.get(position).getDes_WH());

				// Each scalar subquery yields NULL when no Products or Unit row matches, so the
				// name lists can hold null entries.
				SQLiteCursor cursorProductDetail = (SQLiteCursor)db.rawQuery ("SELECT "

						+ " t.ItemCodeID"
						+ ", " + " (SELECT ProductName From Products"
						+   " WHERE ItemCodeID = t.ItemCodeID)"
						+ ", " + " t.QTY"
						+ ", " + " t.Real_QTY"
						+ ", " + " t.UnitCode"
						+ ", " + " (SELECT UnitName From Unit"
						+   " WHERE UnitCode = t.UnitCode)"
						+ ", " + " t.Req_QTY"
						+ " FROM WithdrawsDetail t"
						+ " WHERE WD_NO = ?", new String[] { String.valueOf(WDList.get(position).getWD_NO()) });

				cursorProductDetail.moveToFirst();

				// These seven lists are parallel: index i in each describes the same detail row,
				// and WD_Detail reads them by the same index.
				ArrayList<String> ProductID = new ArrayList<String>();
				ArrayList<String> ProductName = new ArrayList<String>();
				ArrayList<String> ProductQTY = new ArrayList<String>();
				ArrayList<String> ProductR_QTY = new ArrayList<String>();
				ArrayList<String> productUnitCode = new ArrayList<String>();
				ArrayList<String> productUnitName = new ArrayList<String>();
				ArrayList<String> productReqQuantity = new ArrayList<String>();


				if(cursorProductDetail.moveToFirst()) {
					do {

						ProductID.add(cursorProductDetail.getString(0));
						ProductName.add(cursorProductDetail.getString(1));
						ProductQTY.add(cursorProductDetail.getString(2));
						ProductR_QTY.add(cursorProductDetail.getString(3));
						productUnitCode.add(cursorProductDetail.getString(4));
						productUnitName.add(cursorProductDetail.getString(5));
						productReqQuantity.add(cursorProductDetail.getString(6));

					} while (cursorProductDetail.moveToNext());
				}

				bundle.putStringArrayList("product_id", ProductID);
				bundle.putStringArrayList("product_name", ProductName);
				bundle.putStringArrayList("product_qty", ProductQTY);
				bundle.putStringArrayList("product_R_qty", ProductR_QTY);
				bundle.putStringArrayList("product_unitcode", productUnitCode);
				bundle.putStringArrayList("product_unitname", productUnitName);
				bundle.putStringArrayList("product_Req_qty", productReqQuantity);
				myFragment.setArguments(bundle);

				// Added to the back stack so Back returns to this search screen.
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, myFragment)
						.addToBackStack(null)
						.commit();
			}
		});
	}

	/**
	 * Opens WD_Main with an empty argument Bundle, on the back stack like the detail view.
	 */
	private void add() {

		WD_Main myFragment = new WD_Main();
		Bundle bundle = new Bundle();
		myFragment.setArguments(bundle);
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, myFragment)
				.addToBackStack(null)
				.commit();
	}

	/**
	 * Starts from the sentinel, then appends each status name from Transfer_Status except the one
	 * whose ID is 'S005'; calling again clears the list first, so entries are not duplicated.
	 */
	private void setSpinner() {

		destinationList.clear();
		destinationList.add(spinStart);

		SQLiteCursor cursorDestination = (SQLiteCursor)db.rawQuery ("SELECT "

				+ "TF_Status"
				+ " FROM " + "Transfer_Status"
				+ " WHERE " + "TF_StatusID" + " != 'S005'", null);

		if(cursorDestination.moveToFirst()) {
			do {
				destinationList.add(cursorDestination.getString(0));
			} while (cursorDestination.moveToNext());
		}

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item , destinationList);
		spin_destination.setAdapter(dataAdapter);
	}

	private void showPickerFromDate() {
		DatePickerFROMFragment date = new DatePickerFROMFragment();
		date.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DatePickerTOFragment date = new DatePickerTOFragment();
		date.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Always opens on today's date, not the date already in the field; the list updates only on
	 * the next search.
	 */
	public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			dialog.setTitle("กรุณาเลือกวันที่");
			return dialog;
		}

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
			String currentDateandTime = sdf1.format(c.getTime());

			// Writes through the static field, which points at the views of the most recently
			// created WD_Search.
			edtFromDate.setText(currentDateandTime);

		}
	}

	/**
	 * Same as the from-date picker, but writes to the end-date field.
	 */
	public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			dialog.setTitle("กรุณาเลือกวันที่");
			return dialog;
		}

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
			String currentDateandTime = sdf1.format(c.getTime());

			// The end date gets 23:59:59 only when the search builds its query, so the whole
			// chosen day is included.
			edtToDate.setText(currentDateandTime);

		}
	}

}
