/*
 * Form for creating or editing a product withdrawal request. Three cascading spinners (type, then
 * size, then taste) filter the products the user can pick. Tapping a product opens a
 * quantity-and-unit dialog, which adds to or merges into the draft list of ordered lines. A
 * request passed in the arguments under "WithdrawRequest" puts the form in edit mode. Without it,
 * a new RQ number is generated from the year, the month and the next running number. Saving checks
 * the fields, numbers the lines, writes to SQLite, marks edited requests for sync again, and pops
 * the back stack.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductCatalog;
import com.valvitro.fplus.pojo.WithdrawProduct;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddNewWithdrawRequestFragment extends Fragment implements View.OnClickListener{

	/**
	 * Status given only to brand-new requests. Edited requests keep the status they already had.
	 */
	private final String NEW_WITHDRAW_REQUEST_STATUS_RAW_DATA = "1";
	/**
	 * Placeholder shown first in the type spinner. The listeners compare the selected text to it
	 * to tell "no type chosen" apart from a real catalog name.
	 */
	private static final String DEFAULT_TYPE_STRING = "---เลือกประเภท---";
	private static final String DEFAULT_SIZE_STRING = "---เลือกขนาด---";
	private static final String DEFAULT_TASTE_STRING = "---เลือกรสชาติ---";
	/**
	 * Placeholder used while the size or taste spinner is disabled. The size and taste listeners
	 * ignore a selection equal to it, so resetting those spinners does not overwrite the product
	 * list.
	 */
	private static final String DEFAULT_DISABLE_STRING = "-------------------";

	/**
	 * Static, so the static DatePickerFragment can write the picked date into it. It refers to the
	 * view of the most recently created form.
	 */
	private static EditText cf_withdraw_receive_date;
	private TextView cf_withdraw_request_no;
	private TextView cf_withdraw_request_date;
	private EditText cf_withdraw_request_location;
	private EditText cf_withdraw_request_note;
	private ImageButton chooseDateButton;
	private Button nextNewWithdrawStepProcessButton;
	private Spinner spinnerType, spinnerSize, spinnerTaste;
	private List<String> typeDataList, sizeDataList, tasteDataList;
	private ArrayAdapter<String> spinnerTypeAdapter, spinnerSizeAdapter, spinnerTasteAdapter;
	private Bundle argument;
	private Activity activity;
	private Context applicationContext;
	/**
	 * Products currently offered for withdrawal. Each spinner listener clears and refills it, then
	 * addAvailableProductListIntoLinear draws it.
	 */
	private List<AvailableProduct> availableProductList = new ArrayList<>();
	private LinearLayout availableWithdrawProductListLinear;
	private LinearLayout newWithdrawOrderedProductListLinear;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private String saleCode;
	private View rootView;
	/**
	 * Null means a new request. When it is set, only element 0 is read, both to fill the form and,
	 * on save, to keep the original status and send flag.
	 */
	private ArrayList<WithdrawRequest> withdrawRequest;
	/**
	 * Draft lines of the request. Edit mode loads them from SQLite, the product dialog adds or
	 * merges into them, each row's delete button removes from them, and saveWithdrawRequest
	 * numbers and stores them.
	 */
	private ArrayList<WithdrawProduct> orderedWithdrawProductList = new ArrayList<>();
	/**
	 * Kept in a field so the dialog's save and cancel listeners can dismiss it.
	 */
	private Dialog customDialog;


	/**
	 * Spinners are set up before the request info is filled in. The ordered list is drawn last
	 * because, in edit mode, setupWithdrawRequestInfo is the step that loads it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/*
		 * Flow เมื่อเริ่มต้น
		 */
		rootView = inflater.inflate(R.layout.fragment_add_new_withdraw_request, container, false);
		this.activity = getActivity();
		this.applicationContext = activity.getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		// The sale code comes from the session and scopes every available-product and catalog
		// query made by the spinners.
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

		argument = getArguments();
		cf_withdraw_request_no = (TextView) rootView.findViewById(R.id.cf_withdraw_request_no);
		cf_withdraw_request_date = (TextView) rootView.findViewById(R.id.cf_withdraw_request_date);
		cf_withdraw_receive_date = (EditText) rootView.findViewById(R.id.cf_withdraw_request_receive_date);
		cf_withdraw_request_location = (EditText) rootView.findViewById(R.id.cf_withdraw_request_location);
		cf_withdraw_request_note = (EditText) rootView.findViewById(R.id.cf_withdraw_request_note);
		chooseDateButton = (ImageButton) rootView.findViewById(R.id.imageButton_withdraw_choose_date);
		availableWithdrawProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_available_withdraw_product_list);
		newWithdrawOrderedProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_new_withdraw_ordered_product_list);
		nextNewWithdrawStepProcessButton = (Button) rootView.findViewById(R.id.btn_next_step_new_withdraw_process);

		// Both the delivery-date field and the calendar button open the same picker.
		cf_withdraw_receive_date.setOnClickListener(this);
		chooseDateButton.setOnClickListener(this);
		nextNewWithdrawStepProcessButton.setOnClickListener(this);

		setupAllSpinnerBehavior();
		setupWithdrawRequestInfo(argument);
		showOrderedWithdrawProductList();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.cf_withdraw_request_receive_date:
				showPickerDate();
				break;
			case R.id.imageButton_withdraw_choose_date:
				showPickerDate();
				break;
			case R.id.btn_next_step_new_withdraw_process:
				saveWithdrawRequest();
				break;
		}
	}

	/*
	 * ใบเบิกใหม่: สร้างเลขที่ใบเบิก / แก้ไข: set ข้อมูลของ Withdraw Request เดิมลงไป
	 */
	private void setupWithdrawRequestInfo(Bundle argument){
		// Edit mode needs both a non-null Bundle and the key. Otherwise the else branch builds a
		// new request number.
		if(argument != null && argument.containsKey("WithdrawRequest")){
			this.withdrawRequest = (ArrayList<WithdrawRequest>) argument.getSerializable("WithdrawRequest");

			cf_withdraw_request_no.setText(withdrawRequest.get(0).getRequestNo());
			cf_withdraw_request_date.setText(withdrawRequest.get(0).getRequestDate());
			cf_withdraw_receive_date.setText(withdrawRequest.get(0).getDeliveryDate());
			cf_withdraw_request_location.setText(withdrawRequest.get(0).getDeliveryPlace());
			cf_withdraw_request_note.setText(withdrawRequest.get(0).getRequestNote());

			// Clear first so the draft holds exactly the stored lines of this request, not lines
			// left from an earlier view.
			orderedWithdrawProductList.clear();
			orderedWithdrawProductList.addAll(sqLiteDatabaseHandler.getWithdrawProductList(withdrawRequest.get(0).getRequestNo()));
		}else {
			Calendar calendar = Calendar.getInstance();
			String yearCode = new SimpleDateFormat("yy").format(calendar.getTime());
			String monthCode = new SimpleDateFormat("MM").format(calendar.getTime());

			// เลขที่ใบเบิก RQ + ปี + เดือน + ลำดับ 3 หลัก
			String latestRQNO = sqLiteDatabaseHandler.getWithdrawLatestRQNO(yearCode, monthCode);
			int runningNo = 1;
			if(latestRQNO != null){
				runningNo = Integer.parseInt(latestRQNO) + 1;
			}

			// %03d pads the running number to at least three digits. Example: runningNo 8 gives
			// "RQ" + yy + MM + "008".
			cf_withdraw_request_no.setText("RQ" + yearCode + monthCode + String.format("%03d", runningNo));
			// The request date is today in dd/MM/yyyy. The delivery date stays empty until the
			// user picks one, and saving requires it.
			cf_withdraw_request_date.setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
		}
	}

	private void setupAllSpinnerBehavior() {
		spinnerType = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_type);
		spinnerSize = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_size);
		spinnerTaste = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_taste);

		// The type list is the placeholder followed by every catalog name from SQLite. Size and
		// taste start with only the disabled placeholder.
		typeDataList = new ArrayList<String>();
		typeDataList.add(DEFAULT_TYPE_STRING);
		for (ProductCatalog productCatalog : sqLiteDatabaseHandler.getAllProductCatalogs()) {
			typeDataList.add(productCatalog.getCatalogName());
		}
		sizeDataList = new ArrayList<String>();
		sizeDataList.add(DEFAULT_DISABLE_STRING);
		tasteDataList = new ArrayList<String>();
		tasteDataList.add(DEFAULT_DISABLE_STRING);

		// Each adapter wraps its list object directly. The listeners therefore change these same
		// lists in place and call notifyDataSetChanged rather than building new adapters.
		spinnerTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
		spinnerType.setAdapter(spinnerTypeAdapter);
		spinnerSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
		spinnerSize.setAdapter(spinnerSizeAdapter);
		spinnerTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
		spinnerTaste.setAdapter(spinnerTasteAdapter);

		spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Any change of type rebuilds the product list and sizes from scratch and always
				// resets taste. A real type loads products and sizes for that catalog; the
				// placeholder empties the products and disables size.
				String selectedTypeName = spinnerType.getSelectedItem().toString();
				availableProductList.clear();
				if (!selectedTypeName.equals(DEFAULT_TYPE_STRING)) {
					availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedTypeName));
					// A catalog with no available products for this sale code shows a toast and
					// leaves size disabled. This keeps the user from choosing sizes that would
					// return nothing.
					if (availableProductList.size() != 0) {
						sizeDataList.clear();
						sizeDataList.add(DEFAULT_SIZE_STRING);
						sizeDataList.addAll(sqLiteDatabaseHandler.getItemWeightListByProductCatalogName(saleCode, selectedTypeName));
						spinnerSize.setEnabled(true);
					} else {
						Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
						sizeDataList.clear();
						sizeDataList.add(DEFAULT_DISABLE_STRING);
						spinnerSize.setEnabled(false);
					}
				} else {
					sizeDataList.clear();
					sizeDataList.add(DEFAULT_DISABLE_STRING);
					spinnerSize.setEnabled(false);
				}
				// Jumping back to index 0 puts the size spinner on a placeholder, so an old size
				// from the previous type cannot stay selected.
				spinnerSize.setSelection(0);
				spinnerSizeAdapter.notifyDataSetChanged();
				tasteDataList.clear();
				tasteDataList.add(DEFAULT_DISABLE_STRING);
				spinnerTaste.setEnabled(false);
				spinnerTaste.setSelection(0);
				spinnerTasteAdapter.notifyDataSetChanged();
				// Redraws even when the list is empty, which removes the rows left from the
				// previous type.
				addAvailableProductListIntoLinear();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selectedTypeName = spinnerType.getSelectedItem().toString();
				String selectedSize = spinnerSize.getSelectedItem().toString();
				// The disabled placeholder is ignored, so the product list already set by the type
				// listener stays as it is.
				if (!selectedSize.equals(DEFAULT_DISABLE_STRING)) {
					availableProductList.clear();
					// A real size filters products by type and size and loads its tastes. The
					// "choose size" placeholder falls back to the type-only product list and
					// disables taste.
					if (!selectedSize.equals(DEFAULT_SIZE_STRING)) {
						availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndItemWeight(saleCode, selectedTypeName, selectedSize));
						tasteDataList.clear();
						tasteDataList.add(DEFAULT_TASTE_STRING);
						tasteDataList.addAll(sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndItemWeight(saleCode, selectedTypeName, selectedSize));
						spinnerTaste.setEnabled(true);
					} else {
						availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedTypeName));
						tasteDataList.clear();
						tasteDataList.add(DEFAULT_DISABLE_STRING);
						spinnerTaste.setEnabled(false);
					}
					spinnerTaste.setSelection(0);
					spinnerTasteAdapter.notifyDataSetChanged();
					addAvailableProductListIntoLinear();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selectedTypeName = spinnerType.getSelectedItem().toString();
				String selectedSize = spinnerSize.getSelectedItem().toString();
				String selectedTaste = spinnerTaste.getSelectedItem().toString();
				// Taste follows the same pattern: the disabled placeholder is ignored, a real
				// taste filters by all three values, and the "choose taste" placeholder falls back
				// to type and size only.
				if (!selectedTaste.equals(DEFAULT_DISABLE_STRING)) {
					availableProductList.clear();
					if (!selectedTaste.equals(DEFAULT_TASTE_STRING)) {
						availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndItemWeightAndFlavorName(saleCode, selectedTypeName, selectedSize, selectedTaste));
					} else {
						availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndItemWeight(saleCode, selectedTypeName, selectedSize));
					}
					addAvailableProductListIntoLinear();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Size and taste start disabled until a type is chosen. The type listener turns size on,
		// and the size listener turns taste on.
		spinnerSize.setEnabled(false);
		spinnerTaste.setEnabled(false);
	}

	/*
	 * แสดงรายการสินค้าที่เลือกเบิกได้
	 */
	private void addAvailableProductListIntoLinear() {
		// Old rows are removed first. Without this, each filter change would add rows on top of
		// the previous ones.
		availableWithdrawProductListLinear.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		for (final AvailableProduct p : availableProductList) {
			View addView = inflater.inflate(R.layout.an_available_withdraw_product_row, null);
			TextView available_product_name = (TextView) addView.findViewById(R.id.available_product_name);
			available_product_name.setText(p.getName());

			addView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog receives only the product name. It looks the name up again to
					// find the item code.
					openNewWithdrawProductDialog(p.getName());
				}
			});

			availableWithdrawProductListLinear.addView(addView);
		}
	}

	/*
	 * Dialog ใส่จำนวนและหน่วยของสินค้าที่จะเบิก
	 */
	private void openNewWithdrawProductDialog(String productName) {
		// Resolves the name to an item code, then to the Product whose unit codes and unit names
		// are "/"-separated lists in matching order.
		final String itemCodeID = sqLiteDatabaseHandler.getAvailableProductByProductName(saleCode, productName).getItemCodeID();
		Product aProduct = sqLiteDatabaseHandler.getAProductByItemCodeID(itemCodeID);
		// Positions in the two lists are paired. Example: codes "A/B" and names "Box/Pack" make
		// the spinner show Box and Pack, and choosing Pack (position 1) stores code "B".
		final String[] productUnitCodes = aProduct.getProductUnitCode().trim().split("/");
		String[] productUnitNames = aProduct.getProductUnitName().trim().split("/");

		customDialog = new Dialog(getActivity());
		customDialog.setContentView(R.layout.custom_dialog_new_withdraw_product);
		customDialog.setTitle("เพิ่มสินค้าที่ต้องการเบิก");

		TextView new_withdraw_product_name = (TextView) customDialog.findViewById(R.id.textview_new_withdraw_product_name);
		final EditText new_withdraw_product_amount = (EditText) customDialog.findViewById(R.id.dialog_new_withdraw_product_amount);
		final Spinner new_withdraw_product_unit_name = (Spinner) customDialog.findViewById(R.id.dialog_new_withdraw_product_unit_name);
		Button save_btn = (Button) customDialog.findViewById(R.id.new_withdraw_product_savebtn);
		Button cancel_btn = (Button) customDialog.findViewById(R.id.new_withdraw_product_cancelbtn);

		new_withdraw_product_name.setText(productName);
		ArrayAdapter<String> spinnerUnitNameArrayAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, productUnitNames);
		new_withdraw_product_unit_name.setAdapter(spinnerUnitNameArrayAdapter);

		save_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String amount = new_withdraw_product_amount.getText().toString().trim();
				// An empty or zero amount is rejected with a toast and the dialog stays open. The
				// isEmpty check runs first, so parseInt is never called on an empty string.
				if (amount.isEmpty() || Integer.parseInt(amount) == 0) {
					Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
				} else {
					addOrderedWithdrawProduct(itemCodeID, Integer.parseInt(amount),
							productUnitCodes[new_withdraw_product_unit_name.getSelectedItemPosition()]);
					customDialog.dismiss();
				}
			}
		});

		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});

		customDialog.show();
	}

	/**
	 * Adds a line to the draft or merges it into an existing one, then redraws the list.
	 */
	private void addOrderedWithdrawProduct(String itemCodeID, int amount, String unitCode) {
		// สินค้าและหน่วยเดียวกัน รวมจำนวนเข้าด้วยกัน
		for (WithdrawProduct aWithdrawProduct : orderedWithdrawProductList) {
			// A match needs both the same item and the same unit. Example: an existing line of "5"
			// in unit B plus 3 in unit B becomes "8"; the same item in unit A gets its own line.
			if (aWithdrawProduct.getItemCodeID().equals(itemCodeID) && aWithdrawProduct.getUnitCode().equals(unitCode)) {
				String qty = String.valueOf(Integer.parseInt(aWithdrawProduct.getQtyWithdraw()) + amount);
				aWithdrawProduct.setQtyWithdraw(qty);
				// Remain is set equal to the new withdraw quantity, matching how a new line
				// starts.
				aWithdrawProduct.setQtyRemain(qty);
				showOrderedWithdrawProductList();
				return;
			}
		}

		WithdrawProduct aWithdrawProduct = new WithdrawProduct();
		aWithdrawProduct.setItemCodeID(itemCodeID);
		aWithdrawProduct.setUnitCode(unitCode);
		aWithdrawProduct.setQtyWithdraw(String.valueOf(amount));
		// A new line starts with nothing accepted, all of its quantity remaining, and acceptance
		// status "0".
		aWithdrawProduct.setQtyAccept("0");
		aWithdrawProduct.setQtyRemain(String.valueOf(amount));
		aWithdrawProduct.setAcceptStatus("0");
		orderedWithdrawProductList.add(aWithdrawProduct);
		showOrderedWithdrawProductList();
	}

	/*
	 * แสดงรายการสินค้าที่เบิก
	 */
	private void showOrderedWithdrawProductList() {
		// Rebuilds every row from the draft list, so the screen always matches the list after an
		// add, merge or delete.
		newWithdrawOrderedProductListLinear.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < orderedWithdrawProductList.size(); i++) {
			WithdrawProduct aWithdrawProduct = orderedWithdrawProductList.get(i);
			View v = inflater.inflate(R.layout.withdraw_new_product_list_rowlayout, null);
			TextView productId = (TextView) v.findViewById(R.id.withdraw_new_product_id);
			TextView productName = (TextView) v.findViewById(R.id.withdraw_new_product_name);
			TextView productAmt = (TextView) v.findViewById(R.id.withdraw_new_product_amt);
			TextView productUnit = (TextView) v.findViewById(R.id.withdraw_new_product_unit);
			Button deleteButton = (Button) v.findViewById(R.id.withdraw_btn_delete_new_product);

			productId.setText(aWithdrawProduct.getItemCodeID());
			productName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(aWithdrawProduct.getItemCodeID()));
			productAmt.setText(aWithdrawProduct.getQtyWithdraw());
			productUnit.setText(getUnitName(aWithdrawProduct.getItemCodeID(), aWithdrawProduct.getUnitCode()));

			// The index is captured per row. Each delete redraws all rows with fresh indices, so
			// the index that later rows hold stays correct.
			final int position = i;
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderedWithdrawProductList.remove(position);
					showOrderedWithdrawProductList();
				}
			});

			newWithdrawOrderedProductListLinear.addView(v);
		}
	}

	/*
	 * บันทึกใบเบิกสินค้าลง SQLite แล้วกลับไปหน้ารายการใบเบิก
	 */
	private void saveWithdrawRequest() {
		// Checks run in order: delivery date, then delivery place, then at least one line. The
		// first failure shows a toast and nothing is saved.
		if (cf_withdraw_receive_date.getText().toString().trim().isEmpty()) {
			Toast.makeText(getActivity(), "กรุณาเลือกวันที่จัดส่ง", Toast.LENGTH_SHORT).show();
		} else if (cf_withdraw_request_location.getText().toString().trim().isEmpty()) {
			Toast.makeText(getActivity(), "กรุณากรอกสถานที่จัดส่ง", Toast.LENGTH_SHORT).show();
		} else if (orderedWithdrawProductList.size() == 0) {
			Toast.makeText(getActivity(), "กรุณาเลือกสินค้า", Toast.LENGTH_SHORT).show();
		} else {
			// Sequence numbers are reassigned 1-based in the current list order. Lines removed
			// earlier therefore leave no gaps.
			for (int i = 0; i < orderedWithdrawProductList.size(); i++) {
				orderedWithdrawProductList.get(i).setSeq(String.valueOf(i + 1));
			}

			WithdrawRequest model = new WithdrawRequest();
			model.setRequestNo(cf_withdraw_request_no.getText().toString());
			model.setRequestDate(cf_withdraw_request_date.getText().toString());
			model.setDeliveryDate(cf_withdraw_receive_date.getText().toString());
			model.setDeliveryPlace(cf_withdraw_request_location.getText().toString());
			model.setRequestNote(cf_withdraw_request_note.getText().toString());
			model.setSaleCode(saleCode);
			model.setRequestDetail(orderedWithdrawProductList);

			// A new request gets status "1" and send flag "YES". An edited request keeps its
			// original status and flag, is written again, and is then marked to sync again.
			if (withdrawRequest == null) {
				model.setRequestStatus(NEW_WITHDRAW_REQUEST_STATUS_RAW_DATA);
				model.setIsSendToService("YES");
				sqLiteDatabaseHandler.addWithdrawRequestToSQLite(model);
			} else {
				model.setRequestStatus(withdrawRequest.get(0).getRequestStatus());
				model.setIsSendToService(withdrawRequest.get(0).getIsSendToService());
				sqLiteDatabaseHandler.addWithdrawRequestToSQLite(model);
				// แก้ไขแล้วต้องส่งใบเบิกใหม่อีกครั้ง
				sqLiteDatabaseHandler.makeWithdrawNeedSync(model.getRequestNo());
			}

			Toast.makeText(getActivity(), "บันทึกใบเบิกสินค้าเรียบร้อยแล้ว", Toast.LENGTH_LONG).show();
			// Leaves the form by popping the fragment back stack after the save.
			this.getFragmentManager().popBackStack();
		}
	}

	/**
	 * Looks up the unit name paired with a code. Example: codes "A/B", names "Box/Pack", code "B"
	 * gives "Pack".
	 */
	private String getUnitName(String itemCodeID, String unitCode) {
		String unitName;
		Product aProduct = sqLiteDatabaseHandler.getAProductByItemCodeID(itemCodeID);
		List<String> productUnitCodes = Arrays.asList(aProduct.getProductUnitCode().trim().split("/"));
		List<String> productUnitNames = Arrays.asList(aProduct.getProductUnitName().trim().split("/"));

		// unknown unit codes fall back to the first unit name
		unitName = productUnitNames.get(productUnitCodes.contains(unitCode) ? productUnitCodes.indexOf(unitCode) : 0);

		return unitName;
	}

	/**
	 * The picker writes its result into the static delivery-date field, not into a value returned
	 * here.
	 */
	private void showPickerDate() {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Static nested dialog with no reference to the form instance. It reaches the field only
	 * through the static cf_withdraw_receive_date.
	 */
	public static class DatePickerFragment extends DialogFragment implements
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
		 * The picker's month is 0-based, the same as Calendar.set, so no adjustment is needed. The
		 * dd/MM/yyyy output shows it 1-based.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			final Calendar c = Calendar.getInstance();
			c.set(year, month, day);

			String strDate = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
			cf_withdraw_receive_date.setText(strDate);
		}

	}
}
