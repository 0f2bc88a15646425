/*
 * Shows a menu of report buttons and opens the chosen report fragment in R.id.frame_container,
 * adding it to the back stack. Every button except quota first builds a Dialog from
 * summary_dialog; dateProcess fills its from/to fields with the first of the current month and
 * today, and the dialog's search button passes those strings (and, for the group report, the
 * spinner choice) as "fromDate"/"toDate"/"group" arguments. The date fields are static so the
 * nested DatePicker dialog fragments can write picked dates into whichever dialog is open.
 * customDialog must be created and given its content view before dateProcess or setSpinner runs,
 * since both look up views inside it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SummarizingFragment extends Fragment implements OnClickListener {

	/**
	 * Set in onCreateView; used as the context for the picker dialogs and toasts.
	 */
	private Activity activity;
	private Context applicationContext;

	/**
	 * Replaced on every report button click, so dateProcess, setSpinner and the search handlers
	 * always act on the most recently opened dialog.
	 */
	private Dialog customDialog;

	/**
	 * Row holding the group spinner; only the group report makes it visible, the other dialogs
	 * keep it invisible but still taking space.
	 */
	private LinearLayout linearGroup;

	/**
	 * Static so DatePickerFROMFragment and DatePickerTOFragment, which have no reference to this
	 * fragment, can set the text; rebound to the new dialog's views by each dateProcess call.
	 */
	private static EditText edtFromDate;
	private static EditText edtToDate;
	private ImageButton btnFromDate;
	private ImageButton btnToDate;

	private Button btn_sum;
	private Button btn_sumGroup;// รายงานข้อมูลสินค้าเป็นกลุ่ม
	private Button btn_sumProductStatus;// รายงานสินค้าที่มีการผันแปลง
	private Button btn_sumDifference;
	private Button btn_sumStock;
	private Button btn_sumQuota;

	private Spinner spin_group;

	private String group;

	private SessionManager session;
	private HashMap<String, String> userDetails;

	private SQLiteDatabaseHandler sqLite;

	private Button btn_summatySearch; // ค้นหารายงาน

	/**
	 * Opened in onCreateView and read by setSpinner when the group dialog is built.
	 */
	SQLiteDatabase db = null;

	private Locale localeForDisplayThaiMonth;
	// groupList
	private ArrayList<String> groupList = new ArrayList<String>();

	/**
	 * Placeholder kept at index 0 of the group list; the group search compares against it to tell
	 * "nothing chosen" apart from a real group.
	 */
	private String defaltTextSpin = "---กรุณาเลือก---";

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		activity = getActivity();
		applicationContext = activity.getApplicationContext();

		final View rootView = inflater.inflate(R.layout.fragment_summarizing,
				container, false);

		// Opens or creates the local database file by name; setSpinner reads the SKU table from
		// this handle.
		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		ALL_HandChecking AllHandChecking = new ALL_HandChecking(getActivity());
		AllHandChecking.getService(null);

		btn_sum = (Button) rootView.findViewById(R.id.btn_sum);
		btn_sum.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh dialog per click, so date fields start from the defaults again rather
				// than keeping the previous picks.
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");

				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(View.INVISIBLE);

				// Mode 1 leaves both dates editable.
				dateProcess(1);

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						SummaryOverView summaryOverView = new SummaryOverView();
						Bundle bundle = new Bundle();
						// Dates are passed as the dd/MM/yyyy text shown in the fields, unvalidated
						// for this report.
						bundle.putString("fromDate",
								edtFromDate.getText().toString());
						bundle.putString("toDate",
								edtToDate.getText().toString());
						summaryOverView.setArguments(bundle);

						// replace plus addToBackStack lets Back return to this menu from the
						// report.
						getFragmentManager().beginTransaction()
								.replace(R.id.frame_container, summaryOverView)
								.addToBackStack(null).commit();
						customDialog.dismiss();
					}
				});
				customDialog.show();

			}
		});

		btn_sumGroup = (Button) rootView.findViewById(R.id.btn_sumGroup);
		btn_sumGroup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");

				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				// Only this dialog shows the group row, and setSpinner must follow dateProcess's
				// view lookups on the same dialog.
				linearGroup.setVisibility(View.VISIBLE);

				dateProcess(1);
				setSpinner();

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						SummaryGroup summaryGroup = new SummaryGroup();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate",
								edtFromDate.getText().toString());
						bundle.putString("toDate",
								edtToDate.getText().toString());
						// getSelectedItem is never null here because setSpinner always inserts the
						// placeholder first.
						bundle.putString("group", spin_group.getSelectedItem()
								.toString());
						// Stays in the dialog with a toast while the placeholder is selected.
						if (!spin_group.getSelectedItem().toString()
								.equals(defaltTextSpin)) {
							summaryGroup.setArguments(bundle);

							getFragmentManager().beginTransaction()
									.replace(R.id.frame_container, summaryGroup)
									.addToBackStack(null).commit();
							customDialog.dismiss();
						} else {
							Toast.makeText(getActivity(), "กรุณาเลือกกลุ่ม",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				customDialog.show();

			}
		});

		btn_sumProductStatus = (Button) rootView
				.findViewById(R.id.btn_sumProductStatus);
		btn_sumProductStatus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");

				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(View.INVISIBLE);

				dateProcess(1);

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						SummaryChange summaryChange = new SummaryChange();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate",
								edtFromDate.getText().toString());
						bundle.putString("toDate",
								edtToDate.getText().toString());
						summaryChange.setArguments(bundle);
						getFragmentManager().beginTransaction()
								.replace(R.id.frame_container, summaryChange)
								.addToBackStack(null).commit();
						customDialog.dismiss();
					}
				});
				customDialog.show();

			}
		});

		btn_sumDifference = (Button) rootView
				.findViewById(R.id.btn_sumDifference);
		btn_sumDifference.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");

				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(View.INVISIBLE);

				dateProcess(1);

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						SummaryDifference summaryDifference = new SummaryDifference();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate",
								edtFromDate.getText().toString());
						bundle.putString("toDate",
								edtToDate.getText().toString());
						summaryDifference.setArguments(bundle);
						getFragmentManager()
								.beginTransaction()
								.replace(R.id.frame_container,
										summaryDifference).addToBackStack(null)
								.commit();
						customDialog.dismiss();
					}
				});
				customDialog.show();

			}
		});

		btn_sumStock = (Button) rootView.findViewById(R.id.btn_sumStock);
		btn_sumStock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");

				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(View.INVISIBLE);

				// Mode 0 disables the start-date field and button, so the stock report always
				// starts on the first of the month and only the end date can change.
				dateProcess(0);

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						String forDate = edtFromDate.getText().toString();
						String toDate = edtToDate.getText().toString();

						// dd/MM/yyyy: [0] day, [1] month, [2] year
						String[] f = forDate.split("/");
						String[] t = toDate.split("/");

						// Compares year, then month, then day, each level deciding only when the
						// higher ones are equal; a larger year fails here with the year toast.
						if (Integer.parseInt(f[2]) <= Integer.parseInt(t[2])) {

							// Same year with from month 5 and to month 3 fails here and shows the
							// month toast; a smaller from year skips the month check.
							if (Integer.parseInt(f[2]) < Integer.parseInt(t[2]) || Integer.parseInt(f[1]) <= Integer.parseInt(t[1])) {

								// Same year and month with from day 20 and to day 15 fails and
								// shows the day toast; equal days pass, so a one-day range is
								// allowed.
								if (Integer.parseInt(f[2]) < Integer.parseInt(t[2]) || Integer.parseInt(f[1]) < Integer.parseInt(t[1]) || Integer
										.parseInt(f[0]) <= Integer.parseInt(t[0])) {

									SummaryStock summaryStock = new SummaryStock();
									Bundle bundle = new Bundle();
									bundle.putString("fromDate", edtFromDate
											.getText().toString());
									bundle.putString("toDate", edtToDate
											.getText().toString());
									summaryStock.setArguments(bundle);
									getFragmentManager()
											.beginTransaction()
											.replace(R.id.frame_container,
													summaryStock)
											.addToBackStack(null).commit();
									customDialog.dismiss();

								} else {
									Toast.makeText(
											getActivity(),
											"ไม่ควรเลือกวันที่น้อยกว่าช่องบน",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(getActivity(),
										"ไม่ควรเลือกเดือนที่น้อยกว่าช่องบน",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getActivity(),
									"ไม่ควรเลือกปีที่น้อยกว่าช่องบน",
									Toast.LENGTH_SHORT).show();
						}

					}
				});
				customDialog.show();

			}
		});

		btn_sumQuota = (Button) rootView.findViewById(R.id.btn_sumQuota);
		btn_sumQuota.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// From the first day of the current month up to today
				Calendar c = Calendar.getInstance();
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				String toDate = dateFormat.format(c.getTime());
				// Sets the day to the month's minimum day, so if today is the 17th, toDate is that
				// day and fromDate is the 1st of the same month and year.
				c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance()
						.getActualMinimum(Calendar.DAY_OF_MONTH));
				String fromDate = dateFormat.format(c.getTime());
				Fragment fragment;
				fragment = new SummaryQuota();
				Bundle bundle = new Bundle();
				bundle.putString("fromDate", fromDate);
				bundle.putString("toDate", toDate);
				fragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, fragment)
						.addToBackStack(null).commit();
			}
		});

		return rootView;

	}

	/**
	 * Fills spin_group in the current customDialog with the placeholder followed by each distinct
	 * GroupName from SKU.
	 */
	private void setSpinner() {
		spin_group = (Spinner) customDialog.findViewById(R.id.spin_group);

		// groupList is a field reused across dialogs, so it is cleared to avoid repeating the
		// placeholder and earlier groups.
		groupList.clear();

		groupList.add(defaltTextSpin);

		// GroupSEQ is cast to a number for sorting so that, for example, "10" comes after "9"
		// instead of after "1".
		SQLiteCursor groupCursor = (SQLiteCursor) db.rawQuery("SELECT DISTINCT "
				+ "GroupName"
				+ " FROM "
				+ "SKU"
				+ " ORDER BY CAST(" + "GroupSEQ" + " as decimal)", null);

		groupCursor.moveToFirst();
		// An empty SKU table leaves only the placeholder, which blocks the group search.
		if (groupCursor.moveToFirst()) {
			do {
				String groupName = groupCursor.getString(0);
				groupList.add(groupName);
			} while (groupCursor.moveToNext());
		}

		ArrayAdapter<String> group_Adapter = new ArrayAdapter<String>(
				getActivity(), R.layout.spinner_item, groupList);
		spin_group.setAdapter(group_Adapter);

	}

	/**
	 * Receives clicks from the four date views registered in dateProcess; the text field and its
	 * icon open the same picker.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editText_from_date:
			showPickerFromDate();
			break;
		case R.id.editText_to_date:
			showPickerToDate();
			break;
		case R.id.imageButton_from_date:
			showPickerFromDate();
			break;
		case R.id.imageButton_to_date:
			showPickerToDate(); // ฟังค์ชั่น DialogFragment
			break;
		}
	}

	/**
	 * Binds the static date fields to the current dialog, optionally locks the start date (i ==
	 * 0), fills default dates and routes date clicks to onClick.
	 */
	private void dateProcess(final int i) {

		Configuration config = getActivity().getBaseContext().getResources()
				.getConfiguration();
		localeForDisplayThaiMonth = new Locale("th", "TH");
		// Changes the process-wide default locale and this context's resource configuration, so
		// formatting and later dialogs across the app use Thai, not just this one.
		Locale.setDefault(localeForDisplayThaiMonth);
		config.locale = localeForDisplayThaiMonth;
		getActivity()
				.getBaseContext()
				.getResources()
				.updateConfiguration(
						config,
						getActivity().getBaseContext().getResources()
								.getDisplayMetrics());

		edtFromDate = (EditText) customDialog
				.findViewById(R.id.editText_from_date);
		edtToDate = (EditText) customDialog.findViewById(R.id.editText_to_date);
		btnFromDate = (ImageButton) customDialog
				.findViewById(R.id.imageButton_from_date);
		btnToDate = (ImageButton) customDialog
				.findViewById(R.id.imageButton_to_date);

		// Mode 0 locks the start date
		if (i == 0) {
			edtFromDate.setEnabled(false);
			btnFromDate.setEnabled(false);
		}

		// toDate is formatted before the day is changed, because c is then moved back to the start
		// of the month for fromDate.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String toDate = dateFormat.format(c.getTime());
		edtToDate.setText(toDate);
		c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance()
				.getActualMinimum(Calendar.DAY_OF_MONTH));
		String fromDate = dateFormat.format(c.getTime());
		edtFromDate.setText(fromDate);

		// Registered even when disabled in mode 0; disabled views do not deliver clicks, so the
		// start-date picker cannot open.
		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
	}

	/**
	 * Both pickers share the "datePicker" tag; the fragment itself knows which field to fill by
	 * its class.
	 */
	private void showPickerFromDate() {
		DialogFragment newFragment = new DatePickerFROMFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DialogFragment newFragment = new DatePickerTOFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Picker for the end date; its result reaches the open dialog only through the static
	 * edtToDate.
	 */
	public static class DatePickerTOFragment extends DialogFragment implements
	DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Always opens on today's date, not on the date already in the field.
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dailog = new DatePickerDialog(getActivity(), this,
					year, month, day);
			dailog.setTitle("กรุณาเลือกวันที่");
			return dailog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar newDate = Calendar.getInstance();
			// DatePicker months are zero-based like Calendar's, so the value is passed through
			// unchanged.
			newDate.set(year, month, day);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String date = dateFormat.format(newDate.getTime());
			// Uses the same dd/MM/yyyy pattern that the stock search splits on "/".
			edtToDate.setText(date);
		}
	}

	/**
	 * Picker for the start date; identical to the end-date picker except that it writes
	 * edtFromDate.
	 */
	public static class DatePickerFROMFragment extends DialogFragment implements
	DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dailog = new DatePickerDialog(getActivity(), this,
					year, month, day);
			dailog.setTitle("กรุณาเลือกวันที่");
			return dailog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar newDate = Calendar.getInstance();
			newDate.set(year, month, day);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String date = dateFormat.format(newDate.getTime());
			// Overwrites the start date of whichever dialog dateProcess last bound.
			edtFromDate.setText(date);
		}

	}

}
