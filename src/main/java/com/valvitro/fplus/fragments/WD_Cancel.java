/*
 * Lists withdraw records from the Withdraws table within a date range, optionally filtered by
 * WD_NO, and opens a detail fragment for the chosen one. onCreateView fills the range from the
 * first of the current month to today and routes clicks from the date fields, their icon buttons
 * and the search button through onClick. searchDataToList turns the dd/MM/yyyy texts into bounds,
 * reads the matching rows into WDList and binds them to the list. An item click loads that
 * record's WithdrawsDetail lines and passes everything to WD_Detail as arguments. The static
 * picker dialogs write their results back into the shared static date fields.
 */
package com.valvitro.fplus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.WD_SearchAdapter;
import com.valvitro.fplus.pojo.Withdraws;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WD_Cancel extends Fragment implements View.OnClickListener {

	private View rootView;
	private EditText txt_number;
	SQLiteDatabase db = null;
	/**
	 * Backs the current adapter. It is cleared and refilled on every search, so click positions
	 * always index the latest results.
	 */
	private List<Withdraws> WDList = new ArrayList<Withdraws>();
	/**
	 * Static so the static nested pickers can write into them; each onCreateView replaces them
	 * with the fields of the newest view.
	 */
	private static EditText edtFromDate;
	private static EditText edtToDate;
	private ImageButton btnFromDate;
	private ImageButton btnToDate;
	private Button btnSearchList;
	/**
	 * Search bounds in 'yyyy-MM-dd HH:mm:ss' form, rebuilt on every search.
	 */
	private String fromDate, todate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tf_cancel, container, false);

		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				268435456, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
		edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
		btnFromDate = (ImageButton) rootView
				.findViewById(R.id.imageButton_fromdate);
		btnToDate = (ImageButton) rootView
				.findViewById(R.id.imageButton_todate);
		btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
		txt_number = (EditText) rootView.findViewById(R.id.editText_number);

		// Sets the default range. The to-date is today, and the from-date is the same calendar
		// with its day set to the month's actual minimum (day 1), giving the first of this month.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedToDate = df.format(c.getTime());
		edtToDate.setText(formattedToDate);
		c.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DATE));
		String formattedFromDate = df.format(c.getTime());
		edtFromDate.setText(formattedFromDate);

		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
		btnSearchList.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The date text fields and their icon buttons open the same pickers, so tapping either
		// works.
		switch (v.getId()) {
		case R.id.btnSearchList:
			searchDataToList();

			break;

		case R.id.editText_fromdate:
			showPickerFromDate();
			break;

		case R.id.editText_todate:
			showPickerToDate();
			break;

		case R.id.imageButton_fromdate:
			showPickerFromDate();
			break;

		case R.id.imageButton_todate:
			showPickerToDate();

			break;
		}

	}

	private void searchDataToList() {
		// Clearing first keeps rows from the previous search out of the list.
		WDList.clear();
		String strDateFrom = edtFromDate.getText().toString();
		String strDateTo = edtToDate.getText().toString();
		// Expects dd/MM/yyyy in both fields, as onCreateView and the pickers write it. Text with
		// fewer than three slash-separated parts makes the [2] index throw.
		String[] tFROM = strDateFrom.split("/");
		String[] tTO = strDateTo.split("/");
		fromDate = tFROM[2]+"-"+tFROM[1]+"-"+tFROM[0]+" 00:00:00";
		todate = tTO[2]+"-"+tTO[1]+"-"+tTO[0]+" 23:59:59";

		// The bounds run from 00:00:00 on the from-date to 23:59:59 on the to-date and are
		// compared as text against SQLiteDateForm.
		String Query = "SELECT * FROM Withdraws WHERE SQLiteDateForm BETWEEN '" + fromDate + "' AND '" + todate + "' ";
		String[] queryArgs = null;
		// When a number is typed, WD_NO only has to contain it somewhere, so "12" matches any
		// WD_NO with "12" inside. With the field empty, queryArgs stays null and no placeholder is
		// added.
		if(!txt_number.getText().toString().equals("")){
			Query = Query + " AND WD_NO LIKE ? ";
			queryArgs = new String[] { "%" + txt_number.getText().toString() + "%" };
		}
		// Keeps only the three listed WD_Status values and puts the highest WD_NO first.
		Query = Query + "AND (WD_Status='รายการใหม่' OR WD_Status='รายการยกเลิกใหม่' OR WD_Status='ยกเลิก') ORDER BY WD_NO DESC ";
		SQLiteCursor order = (SQLiteCursor) db.rawQuery(Query,queryArgs);
		if (order.moveToFirst()) {
			do {
				// SELECT * is read by column position, so this mapping depends on the Withdraws
				// table keeping its columns in order 0 to 10.
				String WD_Date = order.getString(0);
				String WD_NO = order.getString(1);
				String WD_DeliveryDate = order.getString(2);
				String WD_Destination = order.getString(3);
				String WD_Remark = order.getString(4);
				String WD_Status = order.getString(5);
				String WD_Area = order.getString(6);
				String WD_SaleCode = order.getString(7);
				String WD_SQLiteDate = order.getString(8);
				String WD_DesNo = order.getString(9);
				String WD_DesWH = order.getString(10);

				Withdraws WD = new Withdraws();
				WD.setWD_Date(WD_Date);
				WD.setWD_NO(WD_NO);
				WD.setWD_DeliveryDate(WD_DeliveryDate);
				WD.setWD_Destination(WD_Destination);
				WD.setWD_Remark(WD_Remark);
				WD.setWD_Status(WD_Status);
				WD.setAREA(WD_Area);
				WD.setSaleCode(WD_SaleCode);
				WD.setSQLiteDateForm(WD_SQLiteDate);
				WD.setDes_No(WD_DesNo);
				WD.setDes_WH(WD_DesWH);

				WDList.add(WD);

			} while (order.moveToNext());
		}

		// Each search sets a fresh adapter and click listener on the list.
		final WD_SearchAdapter adapter = new WD_SearchAdapter(getActivity()
				.getApplicationContext(), R.layout.tf_search_row, WDList);
		ListView listSale = (ListView) rootView.findViewById(R.id.listSale);
		listSale.setAdapter(adapter);
		listSale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					final int pos, long id) {
				WD_Detail f_wd_detail = new WD_Detail();
				Bundle argument = new Bundle();
				// The selected record's header fields are sent as strings, together with "pointer"
				// set to "cancel".
				argument.putString("pointer", "cancel");
				argument.putString("wd_date", WDList.get(pos).getWD_Date());
				argument.putString("wd_no", WDList.get(pos).getWD_NO());
				argument.putString("wd_delivery_date", WDList.get(pos)
						.getWD_DeliveryDate());
				argument.putString("wd_destination", WDList.get(pos)
						.getWD_Destination());
				argument.putString("wd_remark", WDList.get(pos).getWD_Remark());
				argument.putString("wd_status", WDList.get(pos)
						.getWD_Status());
				argument.putString("wd_area", WDList.get(pos).getAREA());
				argument.putString("wd_sqlitedate",
						WDList.get(pos).getSQLiteDateForm());
				argument.putString("wd_des_no", WDList.get(pos).getDes_No());
				argument.putString("wd_wh", WDList.get(pos).getDes_WH());

				// ---เอาข้อมูลสินค้ามาแสดงหน้า WD_DETAIL---
				SQLiteCursor product = (SQLiteCursor) db.rawQuery(
						"SELECT  t.ItemCodeID,  (SELECT ProductName From Products WHERE ItemCodeID = t.ItemCodeID),  t.QTY,  t.Real_QTY,  t.UnitCode,  (SELECT UnitName From Unit WHERE UnitCode = t.UnitCode),  t.Req_QTY FROM WithdrawsDetail t WHERE WD_NO = ?",
						new String[] { WDList.get(pos).getWD_NO() });
				product.moveToFirst();
				// The seven lists are parallel: index i in each one holds the same WithdrawsDetail
				// row of the chosen WD_NO. The product and unit names come from correlated lookups
				// and are null when no match exists. With no detail rows, every list goes out
				// empty.
				ArrayList<String> product_id = new ArrayList<String>();
				ArrayList<String> product_name = new ArrayList<String>();
				ArrayList<String> product_qty = new ArrayList<String>();
				ArrayList<String> product_R_qty = new ArrayList<String>();
				ArrayList<String> product_unitcode = new ArrayList<String>();
				ArrayList<String> product_unitname = new ArrayList<String>();
				ArrayList<String> product_Req_qty = new ArrayList<String>();

				if (product.moveToFirst()) {
					do {
						// * 0=*ItemCodeID
						// * 1=*ProductName
						// * 2=*QTY
						// * 3=*Real_QTY
						// * 4=*UnitCode
						// * 5=*UnitName
						// * 6=*Req_QTY

						product_id.add(product.getString(0));
						product_name.add(product.getString(1));
						product_qty.add(product.getString(2));
						product_R_qty.add(product.getString(3));
						product_unitcode.add(product.getString(4));
						product_unitname.add(product.getString(5));
						product_Req_qty.add(product.getString(6));
					} while (product.moveToNext());
				}
				argument.putStringArrayList("product_id", product_id);
				argument.putStringArrayList("product_name", product_name);
				argument.putStringArrayList("product_qty", product_qty);
				argument.putStringArrayList("product_R_qty", product_R_qty);
				argument.putStringArrayList("product_unitcode", product_unitcode);
				argument.putStringArrayList("product_unitname", product_unitname);
				argument.putStringArrayList("product_Req_qty", product_Req_qty);
				// ---จบ เอาข้อมูลสินค้ามาแสดงหน้า WD_DETAIL---

				f_wd_detail.setArguments(argument);
				// Replaces the container's content with the detail and adds the change to the back
				// stack, so Back returns to this list.
				getFragmentManager().beginTransaction().replace(R.id.frame_container, f_wd_detail).addToBackStack(null).commit();
			}
		});
	}

	/**
	 * The picker opens on today's date, not on the date already in the field. onDateSet writes the
	 * choice into edtFromDate as dd/MM/yyyy, the form searchDataToList splits.
	 */
	public static class DatePickerFROMFragment extends DialogFragment
			implements DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog tmpDataPickerDialog = new DatePickerDialog(
					getActivity(), this, year, month, day);
			tmpDataPickerDialog.setTitle("กรุณาเลือกวันที่");
			return tmpDataPickerDialog;
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar c = Calendar.getInstance();
			// DatePicker's month is zero-based like Calendar's, so it passes straight into set
			// without adjustment.
			c.set(year, month, day);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String formattedDate = sdf.format(c.getTime());
			edtFromDate.setText(formattedDate);
		}
	}

	/**
	 * Works like the from-date picker but writes into edtToDate.
	 */
	public static class DatePickerTOFragment extends DialogFragment
			implements DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog tmpDataPickerDialog = new DatePickerDialog(
					getActivity(), this, year, month, day);
			tmpDataPickerDialog.setTitle("กรุณาเลือกวันที่");
			return tmpDataPickerDialog;
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar c = Calendar.getInstance();
			c.set(year, month, day);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String formattedDate = sdf.format(c.getTime());
			edtToDate.setText(formattedDate);
		}
	}

	private void showPickerFromDate() {
		DialogFragment newFragment = new DatePickerFROMFragment();
		// Both pickers are shown under the same tag, "datePicker".
		newFragment.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DialogFragment newFragment = new DatePickerTOFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

}
