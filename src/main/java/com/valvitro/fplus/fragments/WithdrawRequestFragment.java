/*
 * Lists withdraw requests from the local SQLite database, filtered by request number and by a
 * from/to date range, and opens a different screen for a tapped row depending on its derived
 * status. Both onResume and the search button run processWithdrawRequestSearch. It parses the date
 * fields with the shared formatter into epoch-millisecond strings, refills the list behind the
 * adapter and re-binds the row click handler. The two static date-picker dialogs write into static
 * fields, so the to-date picker needs a from date to have been picked first. Rows labelled New or
 * Complete open a detail dialog with cancel and edit actions, and Waiting or Sync Ok rows open the
 * receive-product screen.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.WithdrawRequestListAdapter;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WithdrawRequestFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set only by the from-date picker and read by the to-date picker and showPickerToDate. It is
	 * static so the static nested dialog fragments can reach it, and it keeps its value across
	 * instances of this fragment. It stays null until a from date is picked.
	 */
	private static Calendar fromDate;

	private static Calendar currentDate = Calendar.getInstance();
	/**
	 * The same pattern is used to display picked dates and to parse the fields back in
	 * processWithdrawRequestSearch, so text written by a picker parses cleanly.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
			new Locale("th", "TH"));

	/**
	 * Static so the nested picker fragments can write into them. They are reassigned each time
	 * onCreateView runs.
	 */
	private static EditText editRequestFromDate;
	private static EditText editRequestToDate;

	private ImageButton buttonFromDate;
	private ImageButton buttonToDate;

	private EditText editRequestNo;

	private Button buttonAddWithdrawRequest;
	private Button buttonSearchWithdrawRequest;
	private ListView listViewShowWithdrawRequestList;
	private WithdrawRequestListAdapter showWithdrawRequestListAdapter;

	/**
	 * The list handed to the adapter. Searches clear and refill this same object and then call
	 * notifyDataSetChanged, and never reassign it.
	 */
	private List<WithdrawRequest> withdrawRequestList;

	private SQLiteDatabaseHandler sqLiteDatabaseHandler;

	private Dialog customDialog;
	private Context applicationContext;
	private Activity activity;
	private String saleCode;

	/**
	 * Display labels that getTextStatus maps status codes onto. The row click handler and the
	 * dialog compare against these labels, not against the raw codes.
	 */
	private final String NEW_WITHDRAW_REQUEST_STATUS_RAW_DATA = "New";
	private final String SYNC_OK_WITHDRAW_REQUEST_STATUS_RAW_DATA = "Sync Ok";
	private final String WAITING_WITHDRAW_REQUEST_STATUS_RAW_DATA = "รอสินค้า";
	private final String COMPLETE_WITHDRAW_REQUEST_STATUS_RAW_DATA = "Complete";
	private final String CANCEL_WITHDRAW_REQUEST_STATUS_RAW_DATA = "Cancel";
	private final String FORCE_CLOSE_WITHDRAW_REQUEST_STATUS_RAW_DATA = "ปิดใบเบิก";

	/**
	 * Binds views and makes this fragment the shared click listener for all four buttons. The
	 * adapter starts over an empty list, and the first load happens in onResume, not here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View withdrawRequestView = inflater.inflate(
				R.layout.fragment_withdraw_request, container, false);

		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler
				.getInstance(applicationContext);
		
		SessionManager sessionManager = SessionManager.getInstance(applicationContext);
		saleCode = sessionManager.getSaleCode();
		
		listViewShowWithdrawRequestList = (ListView) withdrawRequestView
				.findViewById(R.id.listView_withdraw_request_list);
		withdrawRequestList = new ArrayList<WithdrawRequest>();
		showWithdrawRequestListAdapter = new WithdrawRequestListAdapter(
				getActivity().getApplicationContext(),
				R.layout.withdraw_request_list_rowlayout,
				withdrawRequestList);
		listViewShowWithdrawRequestList
				.setAdapter(showWithdrawRequestListAdapter);

		editRequestNo = (EditText) withdrawRequestView
				.findViewById(R.id.editText_withdraw_no_search);
		editRequestNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editRequestFromDate = (EditText) withdrawRequestView
				.findViewById(R.id.editText_withdraw_from_date_search);
		editRequestToDate = (EditText) withdrawRequestView
				.findViewById(R.id.editText_withdraw_to_date_search);

		buttonSearchWithdrawRequest = (Button) withdrawRequestView
				.findViewById(R.id.withdraw_btn_search);
		buttonSearchWithdrawRequest.setOnClickListener(this);

		buttonAddWithdrawRequest = (Button) withdrawRequestView
				.findViewById(R.id.withdraw_btn_add);
		buttonAddWithdrawRequest.setOnClickListener(this);

		buttonFromDate = (ImageButton) withdrawRequestView
				.findViewById(R.id.imageButton_withdraw_from_date);
		buttonFromDate.setOnClickListener(this);

		buttonToDate = (ImageButton) withdrawRequestView
				.findViewById(R.id.imageButton_withdraw_to_date);
		buttonToDate.setOnClickListener(this);

		return withdrawRequestView;
	}

	/**
	 * Reloads the list whenever the fragment becomes visible, including on return from the add,
	 * edit or receive screens pushed onto the back stack.
	 */
	@Override
	public void onResume() {
		super.onResume();

		processWithdrawRequestSearch();
	}

	/**
	 * Dispatches on the clicked view's id. Ids that match no case are ignored.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.withdraw_btn_search:
			processWithdrawRequestSearch();
			break;

		case R.id.withdraw_btn_add:
			withdrawRequestAdd();
			break;

		case R.id.imageButton_withdraw_from_date:
			showPickerFromDate();
			break;

		case R.id.imageButton_withdraw_to_date:
			showPickerToDate();
			break;
		}

	}

	private void showPickerFromDate() {
		DialogFragment newFragment = new DatePickerFROMFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Shows a Thai toast instead of the picker until a from date exists. This guard is what keeps
	 * DatePickerTOFragment.onDateSet from reading a null fromDate.
	 */
	private void showPickerToDate() {
		if (fromDate == null) {
			Toast.makeText(getActivity(),
					"กรุณาเลือกวันที่ From ก่อน",
					Toast.LENGTH_SHORT).show();
		} else {
			DialogFragment newFragment = new DatePickerTOFragment();
			newFragment.show(getFragmentManager(), "datePicker");
		}
	}

	/**
	 * Public static nested class so the framework can re-create the dialog without an outer
	 * instance. It passes its result back only through the static fields.
	 */
	public static class DatePickerFROMFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			Dialog MyDialog = new DatePickerDialog(getActivity(), this, year,
					month, day);
			MyDialog.setTitle("กรุณาเลือกวันที่");

			return MyDialog;
		}

		/**
		 * The picker's month is zero-based, which matches Calendar.set. Calendar.getInstance keeps
		 * the current time of day, so fromDate carries that time, while the text field holds only
		 * the formatted date.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			final Calendar c = Calendar.getInstance();
			c.set(year, month, day);

			fromDate = c;

			String strDate = sdf.format(c.getTime());
			editRequestFromDate.setText(strDate);

		}

	}

	public static class DatePickerTOFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			Dialog MyDialog = new DatePickerDialog(getActivity(), this, year,
					month, day);
			MyDialog.setTitle("กรุณาเลือกวันที่");

			return MyDialog;
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {

			final Calendar c = Calendar.getInstance();

			c.set(year, month, day);

			// The comparison includes time of day. fromDate was created when it was picked, before
			// this calendar, so choosing the same day as From passes. On rejection the to field
			// keeps its previous text.
			if (fromDate.after(c)) {
				Toast.makeText(getActivity(),
						"กรุณาเลือกวันที่หลังจาก From",
						Toast.LENGTH_SHORT).show();
			} else {
				String strDate = sdf.format(c.getTime());
				editRequestToDate.setText(strDate);
			}

		}

	}

	/**
	 * Rebuilds the list from the database using whatever is currently in the three search fields.
	 */
	private void processWithdrawRequestSearch() {

		getSearchCondition();

		// An empty string means that bound is not applied. A bound stays empty when its field is
		// blank or parsing fails.
		String fromDateInUnixTime = "";
		String toDateInUnixTime = "";

		withdrawRequestList.clear();

		Date fromDate = new Date();

		// A parse failure in the from field leaves the try before the to field is read, so both
		// bounds stay empty. A failure only in the to field keeps the from bound.
		try {

			if (!editRequestFromDate.getText().toString().trim().isEmpty()) {
				fromDate = sdf
						.parse(editRequestFromDate.getText().toString().trim());
				// The parsed text has no time part, so each bound is the start of that local day
				// in milliseconds. This holds for the to date as well.
				fromDateInUnixTime = String.valueOf(fromDate.getTime());
			}

			if (!editRequestToDate.getText().toString().trim().isEmpty()) {
				Date toDate = sdf.parse(editRequestToDate.getText().toString()
						.trim());
				toDateInUnixTime = String.valueOf(toDate.getTime());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		withdrawRequestList.addAll(sqLiteDatabaseHandler
				.getWithdrawRequestList(fromDateInUnixTime,
						toDateInUnixTime, editRequestNo.getText()
								.toString().trim()));

		showWithdrawRequestListAdapter.notifyDataSetChanged();

		// A new listener is set on every search and replaces the previous one. It reads the tapped
		// row through the list view, not from a captured list.
		listViewShowWithdrawRequestList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent,
							final View view, int position, long id) {
						WithdrawRequest withdrawRequest = (WithdrawRequest) listViewShowWithdrawRequestList
								.getItemAtPosition(position);

						// Each branch recomputes the label from the row's status code and send
						// flag. Rows labelled Cancel or force-closed (codes 4 and 5), and unknown
						// codes, match neither branch, so a tap on them does nothing.
						if (NEW_WITHDRAW_REQUEST_STATUS_RAW_DATA
								.trim()
								.equals(getTextStatus(withdrawRequest
										.getRequestStatus().trim(),withdrawRequest.getIsSendToService()))
								|| COMPLETE_WITHDRAW_REQUEST_STATUS_RAW_DATA
										.trim()
										.equals(getTextStatus(withdrawRequest
												.getRequestStatus().trim(),withdrawRequest.getIsSendToService()))) {

							openDialog(withdrawRequest);
						} else if (WAITING_WITHDRAW_REQUEST_STATUS_RAW_DATA
								.trim()
								.equals(getTextStatus(withdrawRequest
										.getRequestStatus().trim(),withdrawRequest.getIsSendToService()))
								|| SYNC_OK_WITHDRAW_REQUEST_STATUS_RAW_DATA
										.equals(getTextStatus(withdrawRequest
												.getRequestStatus().trim(),withdrawRequest.getIsSendToService()))) {

							// The request is wrapped in a one-element ArrayList and stored with
							// putSerializable under the key WithdrawRequest. The edit path in
							// openDialog passes it the same way.
							WithdrawReceiveProductFragment withdrawReceiveProductFragment = new WithdrawReceiveProductFragment();

							Bundle args = new Bundle();

							ArrayList<WithdrawRequest> withdrawRequestForBundle = new ArrayList<WithdrawRequest>();
							withdrawRequestForBundle.add(withdrawRequest);

							args.putSerializable("WithdrawRequest",
									withdrawRequestForBundle);

							withdrawReceiveProductFragment.setArguments(args);

							getFragmentManager().beginTransaction()
									.replace(R.id.frame_container,
											withdrawReceiveProductFragment)
									.addToBackStack(null).commit();

						}

					}
				});

	}

	/**
	 * Builds a new Dialog into the customDialog field on each call, and the button handlers
	 * dismiss it. A request whose detail list is null opens nothing.
	 */
	private void openDialog(final WithdrawRequest selectedWithdrawRequest) {

		if (selectedWithdrawRequest.getRequestDetail() != null) {
			customDialog = new Dialog(getActivity());
			customDialog.setContentView(R.layout.custom_dialog_withdraw_request);
			customDialog.setTitle(R.string.withdraw_request_dialog_title);

			LinearLayout layoutWithdrawProductList = (LinearLayout) customDialog
					.findViewById(R.id.linear_withdraw_product_list);

			LayoutInflater inflater = (LayoutInflater) this.getActivity()
					.getBaseContext().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

			TextView requestNumber = (TextView) customDialog
					.findViewById(R.id.dialog_textview_withdraw_request_no);
			requestNumber.setText(selectedWithdrawRequest.getRequestNo());

			TextView requestDate = (TextView) customDialog
					.findViewById(R.id.dialog_textview_withdraw_request_date);
			requestDate.setText(selectedWithdrawRequest.getRequestDate());

			final TextView requestStatus = (TextView) customDialog
					.findViewById(R.id.dialog_textview_withdraw_request_status);
			requestStatus.setText(getTextStatus(
					selectedWithdrawRequest.getRequestStatus(),selectedWithdrawRequest.getIsSendToService()));

			// Adds one inflated row per detail line, showing the item code, the product name
			// looked up by that code, the quantity and the unit name.
			for (int i = 0; i < selectedWithdrawRequest.getRequestDetail()
					.size(); i++) {

				// Inflated with no parent and then attached through addView.
				View aWithdrawProductDetailRowView = inflater.inflate(
						R.layout.dialog_a_withdraw_product_detail_row, null);

				TextView requestProductNumber = (TextView) aWithdrawProductDetailRowView
						.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_id);
				TextView requestProductName = (TextView) aWithdrawProductDetailRowView
						.findViewById(R.id.dialog_a_withdraw_product_detail_product_name);
				TextView requestProductAmt = (TextView) aWithdrawProductDetailRowView
						.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_amt);
				TextView requestProductUnit = (TextView) aWithdrawProductDetailRowView
						.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_unit_name);

				requestProductNumber.setText(selectedWithdrawRequest
						.getRequestDetail().get(i).getItemCodeID());
				requestProductName
						.setText(sqLiteDatabaseHandler
								.getProductNameByItemCodeID(selectedWithdrawRequest
										.getRequestDetail().get(i)
										.getItemCodeID()));
				requestProductAmt.setText(selectedWithdrawRequest
						.getRequestDetail().get(i).getQtyWithdraw());

				// The unit code from the detail line is turned into a display name through the
				// product's parallel unit lists.
				String unitName = getUnitNameByUnitCode(selectedWithdrawRequest
						.getRequestDetail().get(i).getItemCodeID(),
						selectedWithdrawRequest.getRequestDetail().get(i)
								.getUnitCode());

				requestProductUnit.setText(unitName);


				aWithdrawProductDetailRowView
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

							}

						});

				layoutWithdrawProductList.addView(aWithdrawProductDetailRowView);

			}

			Button btnCancelWithdraw;
			btnCancelWithdraw = (Button) customDialog
					.findViewById(R.id.dialog_btn_withdraw_request_cancel_withdraw_request);
			btnCancelWithdraw.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// cancelWithdraw returns null on success and a message on failure. Failure
					// shows that message and leaves the dialog open. Success reloads the list and
					// then dismisses the dialog.
					String resultMessage = sqLiteDatabaseHandler
							.cancelWithdraw(selectedWithdrawRequest
									.getRequestNo());

					if (resultMessage != null) {
						Toast.makeText(getActivity(), resultMessage,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(
								getActivity(),
								"ยกเลิกใบเบิกสินค้าเรียบร้อยแล้ว",
								Toast.LENGTH_LONG).show();
						requestStatus.setText("Cancel");

						processWithdrawRequestSearch();

						customDialog.dismiss();
					}
				}
			});

			// Complete requests cannot be cancelled from this dialog, so the button is hidden.
			if (COMPLETE_WITHDRAW_REQUEST_STATUS_RAW_DATA
					.equals(getTextStatus(selectedWithdrawRequest
							.getRequestStatus(),selectedWithdrawRequest.getIsSendToService()))) {
				btnCancelWithdraw.setVisibility(View.GONE);
			}

			Button closeButton;
			closeButton = (Button) customDialog
					.findViewById(R.id.dialog_btn_withdraw_request_closebtn);
			closeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					customDialog.dismiss();

				}
			});

			Button editButton;
			editButton = (Button) customDialog
					.findViewById(R.id.dialog_btn_withdraw_request_editbtn);
			editButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A send flag exactly equal to NO shows a Thai toast and stays in the dialog.
					// Any other flag opens AddNewWithdrawRequestFragment with the request attached
					// and dismisses the dialog.
					if(selectedWithdrawRequest.getIsSendToService().equals("NO")){
						Toast.makeText(
								getActivity(),
								"ไม่สามารถแก้ไขรายการเบิกสินค้าได้ เนื่องจากส่งรายการไปแล้ว",
								Toast.LENGTH_SHORT).show();
					}else{
						AddNewWithdrawRequestFragment editWithdrawRequestFragment = new AddNewWithdrawRequestFragment();

						Bundle args = new Bundle();

						ArrayList<WithdrawRequest> withdrawRequestForBundle = new ArrayList<WithdrawRequest>();
						withdrawRequestForBundle.add(selectedWithdrawRequest);

						args.putSerializable("WithdrawRequest",
								withdrawRequestForBundle);

						editWithdrawRequestFragment.setArguments(args);

						getFragmentManager().beginTransaction()
								.replace(R.id.frame_container,
										editWithdrawRequestFragment)
								.addToBackStack(null).commit();

						customDialog.dismiss();
					}
				}
			});

			// Complete requests also lose the edit button. Here the status is trimmed before
			// mapping, unlike the cancel-button check above.
			if (COMPLETE_WITHDRAW_REQUEST_STATUS_RAW_DATA
					.trim()
					.equals(getTextStatus(selectedWithdrawRequest
							.getRequestStatus().trim(),selectedWithdrawRequest.getIsSendToService()))) {
				editButton.setVisibility(View.GONE);
			}

			customDialog.show();
		}

	}

	/**
	 * Maps status codes 1 to 5 to labels, with code 1 split on the send flag. For example,
	 * ("1","NO") gives Sync Ok, ("1","YES") gives New, ("3", any) gives Complete, and ("9", any)
	 * returns "9" unchanged. The flag is dereferenced only when the status is "1".
	 */
	private String getTextStatus(String requestStatus, String isSendToService) {

		String result;
		
		if ("1".equals(requestStatus) && isSendToService.equals("NO")) {
			result = SYNC_OK_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		}else if("1".equals(requestStatus)){
			result = NEW_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		}else if ("2".equals(requestStatus)) {
			result = WAITING_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		} else if ("3".equals(requestStatus)) {
			result = COMPLETE_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		} else if ("4".equals(requestStatus)) {
			result = CANCEL_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		} else if ("5".equals(requestStatus)) {
			result = FORCE_CLOSE_WITHDRAW_REQUEST_STATUS_RAW_DATA;
		} else {
			result = requestStatus;
		}

		return result;
	}

	private String getUnitName(String productID, String unitCode) {

		Product product = sqLiteDatabaseHandler
				.getAProductByItemCodeID(productID);

		List<String> unitCodeList = Arrays.asList(product.getProductUnitCode()
				.trim().split("/"));
		List<String> unitNameList = Arrays.asList(product.getProductUnitName()
				.trim().split("/"));
		int originalUnitPosition = 0;

		// looks the unit code up in the unit name list
		if (unitNameList.contains(unitCode)) {
			originalUnitPosition = unitNameList.indexOf(unitCode);
		}
		return unitNameList.get(originalUnitPosition);

	}

	/**
	 * The product's unit codes and unit names are parallel slash-separated strings. The code's
	 * index in the split code list picks the name at the same index, and the lookup falls back to
	 * index 0 when the code is absent. For example, codes "B/P" with names "Box/Pack" give "Pack"
	 * for unit "P" and "Box" for unit "X".
	 */
	private String getUnitNameByUnitCode(String productID, String unitCode) {

		Product product = sqLiteDatabaseHandler
				.getAProductByItemCodeID(productID);

		List<String> unitCodeList = Arrays.asList(product.getProductUnitCode()
				.trim().split("/"));
		List<String> unitNameList = Arrays.asList(product.getProductUnitName()
				.trim().split("/"));
		int originalUnitPosition = 0;

		if (unitCodeList.contains(unitCode)) {
			originalUnitPosition = unitCodeList.indexOf(unitCode);
		}
		return unitNameList.get(originalUnitPosition);

	}

	/**
	 * Pushes a blank add screen with no arguments, unlike the edit path, which attaches the
	 * selected request. Back returns here and onResume reloads the list.
	 */
	private void withdrawRequestAdd() {
		AddNewWithdrawRequestFragment addNewWithdrawRequestfragment = new AddNewWithdrawRequestFragment();
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, addNewWithdrawRequestfragment)
				.addToBackStack(null).commit();
	}

	/**
	 * Picks a label from the filled fields. A from date outranks a request number, so both filled
	 * gives RequestNoAndDate, only a number gives RequestNo, and neither gives All. The to-date
	 * field is not consulted.
	 */
	private String getSearchCondition() {

		String searchCondition = null;

		if (editRequestNo.getText().toString() != null
				&& !"".equals(editRequestNo.getText().toString().trim())) {
			searchCondition = "RequestNo";
		}

		if (editRequestFromDate.getText().toString() != null
				&& !"".equals(editRequestFromDate.getText().toString().trim())) {
			searchCondition = "RequestNoAndDate";
		}

		if (searchCondition == null) {
			searchCondition = "All";
		}

		return searchCondition;
	}

	

}
