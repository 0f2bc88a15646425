/*
 * Lists transfer records within a date range and opens a detail screen for a chosen record.
 * onCreateView sets the default dates to the first of the current month through today and routes
 * every click to onClick, which opens a date picker or runs searchDataToList. That search fills
 * TFList from the Transfer table. Tapping a row loads its Transfer_Detail lines into parallel
 * lists, which are passed in a Bundle to TF_Detail. The two nested picker dialogs write back to
 * the static date fields, and CancelOrder shows a dialog that marks a transfer cancelled and
 * appends a reason to its remark.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.TF_SearchAdapter;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TF_Cancel extends Fragment implements View.OnClickListener {
	
	private Activity activity;
	private Context applicationContext;
	private View rootView;
	private EditText txt_salename, txt_number;
	private SQLiteDatabaseHandler sqlite;
	private SessionManager sessionManager;
	SQLiteDatabase db = null;
	private String salecode, saleCode;
	private ArrayList<String> destinationList = new ArrayList<String>();
	private String spinStart = "---ทั้งหมด---";
	private List<Transfer> TFList = new ArrayList<Transfer>();
	/**
	 * Static so that the static nested picker fragments, which hold no reference to this fragment,
	 * can write the chosen date back. These fields hold the views of the most recently created
	 * instance.
	 */
	private static EditText edtFromDate;
	private static EditText edtToDate;
	private ImageButton btnFromDate;
	private ImageButton btnToDate;
	private Button btnSearchList;
	private ListView listStore;
	private ListView listSale;
	private Dialog customDialog;
	private String fromDate, todate;

	private Locale localeForDisplayThaiMonth;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tf_cancel, container, false);

		activity = this.getActivity();
		applicationContext = activity.getApplicationContext();
		sqlite = new SQLiteDatabaseHandler(applicationContext);
		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				268435456, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		sessionManager = SessionManager.getInstance(applicationContext);
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
		edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
		btnFromDate = (ImageButton) rootView
				.findViewById(R.id.imageButton_fromdate);
		btnToDate = (ImageButton) rootView
				.findViewById(R.id.imageButton_todate);
		btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
		txt_number = (EditText) rootView.findViewById(R.id.editText_number);

		// Default range: the to-date is today and the from-date is day 1 of the same month,
		// because getActualMinimum(DATE) is 1. For example, on the 17th the range runs from the
		// 1st through the 17th of that month.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedToDate = df.format(c.getTime());
		edtToDate.setText(formattedToDate);
		c.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DATE));
		String formattedFromDate = df.format(c.getTime());
		edtFromDate.setText(formattedFromDate);

		// The text fields and the image buttons both open the same pickers, and every handler goes
		// through onClick below.
		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
		btnSearchList.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through the switch and are ignored.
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

	/**
	 * Requires both date fields in dd/MM/yyyy. Any other text makes the split below give fewer
	 * than three parts, and the indexing throws.
	 */
	private void searchDataToList() {
		TFList.clear();
		String strDateFrom = edtFromDate.getText().toString();
		String strDateTo = edtToDate.getText().toString();
		String[] tFROM = strDateFrom.split("/");
		String[] tTO = strDateTo.split("/");
		// Converted to yyyy-MM-dd with start-of-day and end-of-day times, so the BETWEEN on
		// SQLiteDateForm, compared as text, covers both whole days.
		fromDate = tFROM[2]+"-"+tFROM[1]+"-"+tFROM[0]+" 00:00:00";
		todate = tTO[2]+"-"+tTO[1]+"-"+tTO[0]+" 23:59:59";

		String Query = "SELECT * FROM Transfer WHERE SQLiteDateForm BETWEEN '" + fromDate + "' AND '" + todate + "' ";
		String[] queryArgs = null;
		// An empty number field adds no filter and leaves queryArgs null. Otherwise the typed text
		// is bound as %text%, matching it anywhere inside TF_NO.
		if(!txt_number.getText().toString().equals("")){
			Query = Query + " AND TF_NO LIKE ? ";
			queryArgs = new String[] { "%" + txt_number.getText().toString() + "%" };
		}   	
    	// Appended after the optional LIKE clause, whose trailing space keeps this AND separate.
    	// Only rows in one of the three listed statuses are returned, highest TF_NO first.
    	Query = Query + "AND (TF_Status='รายการใหม่' OR TF_Status='รายการยกเลิกใหม่' OR TF_Status='ยกเลิก') ORDER BY TF_NO DESC ";      
		SQLiteCursor order = (SQLiteCursor) db.rawQuery(Query,queryArgs);
		// moveToFirst returns false on an empty result, leaving TFList empty and the list blank.
		if (order.moveToFirst()) {
			do {
				// Reads by column position from SELECT *, so these indexes follow the Transfer
				// table's column order. Index 8 is skipped and index 9 is mapped to
				// SQLiteDateForm.
				String TF_Date = order.getString(0);
				String TF_NO = order.getString(1);
				String TF_Type = order.getString(2);
				String TF_Status = order.getString(3);
				String TF_Destination = order.getString(4);
				String TF_Remark = order.getString(5);
				String TF_Area = order.getString(6);
				String TF_SaleCode = order.getString(7);
				String TF_SQLiteDate = order.getString(9);

				Transfer TF = new Transfer();
				TF.setTF_Date(TF_Date);
				TF.setTF_NO(TF_NO);
				TF.setTF_Type(TF_Type);
				TF.setTF_Status(TF_Status);
				TF.setTF_Destination(TF_Destination);
				TF.setTF_Remark(TF_Remark);
				TF.setAREA(TF_Area);
				TF.setSALE_CODE(TF_SaleCode);
				TF.setSQLiteDateForm(TF_SQLiteDate);

				TFList.add(TF);

			} while (order.moveToNext());
		}

		// TFList is the same instance that the click handler reads, so pos maps directly to the
		// record shown in that row.
		final TF_SearchAdapter adapter = new TF_SearchAdapter(getActivity()
				.getApplicationContext(), R.layout.tf_search_row, TFList);
		ListView listSale = (ListView) rootView.findViewById(R.id.listSale);
		listSale.setAdapter(adapter);
		listSale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					final int pos, long id) {
				TF_Detail f_tf_detail = new TF_Detail();
				Bundle argument = new Bundle();
				// Marks the caller as "cancel" for TF_Detail; des_id and des_name both carry the
				// destination value.
				argument.putString("pointer", "cancel");
				argument.putString("des_id", TFList.get(pos)
						.getTF_Destination());
				argument.putString("des_name", TFList.get(pos)
						.getTF_Destination());
				argument.putString("tf_date", TFList.get(pos).getTF_Date());
				argument.putString("tf_no", TFList.get(pos).getTF_NO());
				argument.putString("tf_type", TFList.get(pos).getTF_Type());
				argument.putString("tf_status", TFList.get(pos)
						.getTF_Status());
				argument.putString("tf_destination", TFList.get(pos)
						.getTF_Destination());
				argument.putString("tf_remark", TFList.get(pos).getTF_Remark());
				argument.putString("tf_area", TFList.get(pos).getAREA());
				argument.putString("tf_sqlitedate",
						TFList.get(pos).getSQLiteDateForm());

				// ---เอาข้อมูลสินค้ามาแสดงหน้า TF_DETAIL---
				SQLiteCursor product = (SQLiteCursor) db.rawQuery(
						"SELECT  t.ItemCodeID,  (SELECT ProductName From Products WHERE ItemCodeID = t.ItemCodeID),  t.QTY,  t.Real_QTY,  t.UnitCode,  (SELECT UnitName From Unit WHERE UnitCode = t.UnitCode) FROM Transfer_Detail t WHERE TF_NO = ?",
						new String[] { TFList.get(pos).getTF_NO() });
				// The subqueries fill in product and unit names for each detail line, and a
				// missing match yields null in that column. The if below calls moveToFirst again,
				// which puts the cursor back on the first row.
				product.moveToFirst();
				// Six parallel lists with one entry per detail row at the same index, so TF_Detail
				// must read them by shared position.
				ArrayList<String> product_id = new ArrayList<String>();
				ArrayList<String> product_name = new ArrayList<String>();
				ArrayList<String> product_qty = new ArrayList<String>();
				ArrayList<String> product_R_qty = new ArrayList<String>();
				ArrayList<String> product_unitcode = new ArrayList<String>();
				ArrayList<String> product_unitname = new ArrayList<String>();

				if (product.moveToFirst()) {
					do {
						// * 0=*ItemCodeID
						// * 1=*ProductName
						// * 2=*QTY
						// * 3=*Real_QTY
						// * 4=*UnitCode
						// * 5=*UnitName

						product_id.add(product.getString(0));
						product_name.add(product.getString(1));
						product_qty.add(product.getString(2));
						product_R_qty.add(product.getString(3));
						product_unitcode.add(product.getString(4));
						product_unitname.add(product.getString(5));
					} while (product.moveToNext());
				}
				argument.putStringArrayList("product_id", product_id);
				argument.putStringArrayList("product_name", product_name);
				argument.putStringArrayList("product_qty", product_qty);
				argument.putStringArrayList("product_R_qty", product_R_qty);
				argument.putStringArrayList("product_unitcode", product_unitcode);
				argument.putStringArrayList("product_unitname", product_unitname);
				// ---จบ เอาข้อมูลสินค้ามาแสดงหน้า TF_DETAIL---

				f_tf_detail.setArguments(argument);
				// Replaces the current screen and adds it to the back stack, so Back returns to
				// this search list.
				getFragmentManager().beginTransaction().replace(R.id.frame_container, f_tf_detail).addToBackStack(null).commit();
			}
		});
	}

	/**
	 * Shows a confirm dialog for tf_no. The confirm button writes nothing until a reason is
	 * entered, and the close button just dismisses.
	 */
	private void CancelOrder(final String tf_no) {
		customDialog = new Dialog(getActivity());
		customDialog.setContentView(R.layout.cancel_detail_dialog);
		customDialog.setTitle("ยกเลิกรายการขอรับโอน");
		Button btnOK = (Button) customDialog
				.findViewById(R.id.btnCancelDetailClose);
		Button btnConfirm = (Button) customDialog
				.findViewById(R.id.btnCancelDetailConfirm);
		final TextView txt_SubHead = (TextView) customDialog
				.findViewById(R.id.txt_SubHead);
		final TextView txt_ExNO = (TextView) customDialog
				.findViewById(R.id.txt_Give_ExNO);
		final TextView txt_CancelComment = (TextView) customDialog
				.findViewById(R.id.txt_CancelComment);
		txt_SubHead.setText("ยกเลิกรายการ เลขที่ ");
		txt_ExNO.setText(tf_no);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An empty reason only shows a message and leaves the dialog open.
				if (txt_CancelComment.length() == 0) {
					Toast.makeText(
							getActivity(),
							"กรุณาใส่สาเหตุที่ยกเลิกรายการ",
							Toast.LENGTH_SHORT).show();
				} else {
					// rawQuery does not run the statement until the cursor is first moved, so
					// moveToFirst is what actually applies each UPDATE. The status is set first,
					// then the reason is appended to the existing remark after a separator.
					SQLiteCursor cursorUpdate = (SQLiteCursor) db.rawQuery("UPDATE Transfer SET TF_Status = 'ยกเลิก' WHERE TF_NO = ?", new String[] { tf_no });
					cursorUpdate.moveToFirst();

					String comment = txt_CancelComment.getText().toString();
					// The comment and tf_no are bound as arguments, so the typed reason is never
					// spliced into the SQL text.
					SQLiteCursor cursorRemark = (SQLiteCursor) db.rawQuery("UPDATE Transfer SET TF_Remark = TF_Remark||' /ยกเลิกรายการเพราะ '||?" +" WHERE TF_NO = ?", new String[] { comment, tf_no });
					cursorRemark.moveToFirst();

					Toast.makeText(getActivity(),
							"ยกเลิกการขอรับโอนที่ " + tf_no + " เรียบร้อย",
							Toast.LENGTH_SHORT).show();
					// After both updates, closes the dialog and pops the back stack to leave this
					// screen.
					customDialog.dismiss();
					getFragmentManager().popBackStack();
				}
			}
		});
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	/**
	 * Both picker dialogs open on today's date, whatever the field currently shows.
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
			// DatePicker months are 0-based like Calendar's, so month goes straight into set. The
			// result is written as dd/MM/yyyy, the format that searchDataToList splits.
			c.set(year, month, day);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String formattedDate = sdf.format(c.getTime());
			edtFromDate.setText(formattedDate);
		}
	}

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
			// Same flow as the from-date picker, but the result goes to the to-date field.
			edtToDate.setText(formattedDate);
		}
	}

	private void showPickerFromDate() {
		DialogFragment newFragment = new DatePickerFROMFragment();
		// Both pickers use the tag "datePicker"; which field gets updated depends only on the
		// class shown, since each one writes to its own field.
		newFragment.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DialogFragment newFragment = new DatePickerTOFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

}
