/*
 * Runs a collection screen: the user picks a store from a searchable list or enters a general
 * payer by hand, then adds quantities of items picked by group, and finally passes everything to
 * CollectChange. onCreateView binds three buttons: a store search dialog, a chain of item dialogs
 * (group spinner, then item list, then quantity dialog), and a Next button that checks the input.
 * orderList is the shared state: the quantity dialog adds or merges entries, GetToOrderListView
 * redraws the rows and the total, and each row's delete button removes its entry and redraws. The
 * chosen store is kept in fields that setText copies into the name and phone boxes and that Next
 * puts into the arguments.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.CollectGetProductAdapter;
import com.valvitro.fplus.fragments.adapter.StoreListAdapter2;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the selected store and the order list across several short-lived dialogs; the views are
 * bound in onCreateView and the helper methods use them, so the helpers must only run after it.
 */
public class CollectMain extends Fragment {
	
	private Button btn_SearchStore,btn_SearchCollect, btn_Next;
	private Button btnDialogSearch, btnPayer;
	private Spinner spin_province, spin_district;
	private EditText edt_StoreName, edt_Tel, edt_Remark;
	private LinearLayout linear_GetOrder;
	private TextView txt_TotalOrderValues;
	private EditText txtDialogStoreCode, txtDialogStoreName;
	private ListView list_store;
	private Activity activity;
	private Context applicationContext;
	private SessionManager sessionManager;
	private SQLiteDatabaseHandler sqlite;
	/**
	 * Raw database handle used for the CollectGetValues queries in the item dialogs, while store
	 * and province lookups go through the sqlite helper.
	 */
	SQLiteDatabase db = null;
	private String saleCode;
	private String area;
    private Dialog customDialog;
    private Dialog productDialog;
    private Dialog productSubDialog;
    /**
     * Backs the store search results; it is cleared and refilled on each search, and item clicks
     * index into it by position, so it must stay the same list that the adapter shows.
     */
    private List<Store> storeList = new ArrayList<Store>();
    /**
     * Items chosen for collection, one entry per Col_GetNo, with the quantity stored as a string;
     * the whole list is serialized into the arguments for CollectChange.
     */
    private ArrayList<CollectGetValues> orderList = new ArrayList<CollectGetValues>();
    private int totalValues;
    /**
     * Placeholder first entries of the province and district spinners; a search sends an empty
     * string in place of either placeholder.
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
	private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
	/**
	 * The province list is loaded once, on first use, and shared by the search and payer dialogs;
	 * the district list is refilled in place so that its adapter picks up changes through
	 * notifyDataSetChanged.
	 */
	private List<String> provinceNameList;
	private List<String> districtNameList;
	private ArrayAdapter<String> spinnerProvinceAdapter;
   	private ArrayAdapter<String> spinnerDistrictAdapter;
   	
   	private String shopProvince;
	private String shopDistrict;
   	
   	/**
   	 * Current selection, set by a store list click or by the payer dialog, and read by setText and
   	 * by the Next button.
   	 */
   	private String getStoreId;
   	private String getStoreName;
   	private String getStoreTel;
   	private String store_address;
   	private Dialog payerDialog;

    // TextWatcher ของช่องจำนวนใน productSubDialog
    private TextWatcher myTextWatcher = new TextWatcher() {
    	public void afterTextChanged(Editable s) {
    		dynamicTextTotalValues();
    	}
    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    	public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.collect_main, container, false);
		
		activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens the database by name for the raw queries below, then sets its version and locale.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", 268435456, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        
        edt_StoreName = (EditText) rootView.findViewById(R.id.edt_StoreName);
        edt_Tel = (EditText) rootView.findViewById(R.id.edt_Tel);
        edt_Remark = (EditText) rootView.findViewById(R.id.edt_Remark);
        linear_GetOrder = (LinearLayout) rootView.findViewById(R.id.linear_GetOrder);
        txt_TotalOrderValues = (TextView) rootView.findViewById(R.id.txt_TotalOrderValues);
        // Draws the order list, empty at this point, along with the total and name fields; it has
        // to come after the view lookups above because it uses linear_GetOrder,
        // txt_TotalOrderValues, edt_StoreName and edt_Tel.
        GetToOrderListView();
        
        btn_SearchStore = (Button) rootView.findViewById(R.id.btn_SearchStore);
        btn_SearchStore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// A new dialog is built on each click, and the list, text, spinner and button
				// fields are rebound to it, so later handlers always refer to the current dialog.
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.change_search_dialog);
	            customDialog.setTitle(R.string.change_search_store);

	            list_store = (ListView) customDialog.findViewById(R.id.list_store);
	            txtDialogStoreCode = (EditText) customDialog.findViewById(R.id.txtDialogStoreCode);
	            txtDialogStoreName = (EditText) customDialog.findViewById(R.id.txtDialogStoreName);
	            btnDialogSearch = (Button) customDialog.findViewById(R.id.btnDialogSearch);
	            btnPayer = (Button) customDialog.findViewById(R.id.btnPayer);
	            spin_province = (Spinner) customDialog.findViewById(R.id.spin_province);
				spin_district = (Spinner) customDialog.findViewById(R.id.spin_district);
				
				txtDialogStoreCode.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					@Override
					public void afterTextChanged(Editable s) {}
				});	
				
				txtDialogStoreName.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					@Override
					public void afterTextChanged(Editable s) {}
				});
				
				// Fills the province and district spinners, so it must run after spin_province and
				// spin_district are bound above.
				ProvinceAndDistrict();
				
				btnDialogSearch.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						String strStoreID = txtDialogStoreCode.getText().toString().trim();
						String strStoreName = txtDialogStoreName.getText().toString().trim();

						// Reads both spinners at search time; the placeholder entries are turned
						// into empty strings before the queries.
						shopProvince = spin_province.getSelectedItem().toString().trim();
						shopDistrict = spin_district.getSelectedItem().toString().trim();

						if (shopProvince.equals(DEFAULE_PROVINC_STRING)) shopProvince = "";
						if (shopDistrict.equals(DEFAULE_DISTRICT_STRING)) shopDistrict = "";
						
						// Cleared first so every branch starts empty; in the both-filled branch
						// the empty list is bound again to wipe old results.
						storeList.clear();
						
						// ========== ตรวจสอบ และ กรองข้อมูล ==========
						
						if (strStoreID.length() > 0 && strStoreName.length() > 0) {
							// Only one of store code or store name may be filled; with both
							// filled, this shows a warning and an empty list.
							Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือ ชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
							list_store.setAdapter(new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList));

						} else if (strStoreID.length() == 0 && strStoreName.length() == 0) {
							// Neither field is filled, so this lists all stores of the session
							// area with the province and district filters.
							storeList.addAll(sqlite.getAllStores(area, shopProvince, shopDistrict));
							
							StoreListAdapter2 StoreListAdapter2 = new StoreListAdapter2(getActivity()
									.getApplicationContext(), R.layout.change_search_dialog_row,
									storeList);

							list_store.setAdapter(StoreListAdapter2);

							// A click copies the chosen store into the selection fields, fills the
							// name and phone boxes through setText, and closes the dialog; the
							// other two branches repeat this handler.
							list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
									Store value = storeList.get(arg2);
									getStoreName = value.getStoreName();
									getStoreTel = value.getStoreTel();
									store_address = value.getStoreAddress();
									getStoreId = value.getStoreID();
									setText();
									customDialog.dismiss();
								}
							});
						} else if (strStoreID.length() > 0) {
							// Only the store code is filled.
							storeList.addAll(sqlite.getStoresByStoreID(area, strStoreID, shopProvince, shopDistrict));
							
							StoreListAdapter2 StoreListAdapter2 = new StoreListAdapter2(getActivity()
									.getApplicationContext(), R.layout.change_search_dialog_row,
									storeList);

							list_store.setAdapter(StoreListAdapter2);

							list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
									Store value = storeList.get(arg2);
									getStoreName = value.getStoreName();
									getStoreTel = value.getStoreTel();
									store_address = value.getStoreAddress();
									getStoreId = value.getStoreID();
									setText();
									customDialog.dismiss();
								}
							});
						} else if (strStoreName.length() > 0) {
							// Reached only when the code is empty and the name is filled, because
							// the code check comes first.
							storeList.addAll(sqlite.getStoresByStoreName(area, strStoreName, shopProvince, shopDistrict));

							StoreListAdapter2 StoreListAdapter2 = new StoreListAdapter2(getActivity()
									.getApplicationContext(), R.layout.change_search_dialog_row,
									storeList);

							list_store.setAdapter(StoreListAdapter2);

							list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
									Store value = storeList.get(arg2);
									getStoreName = value.getStoreName();
									getStoreTel = value.getStoreTel();
									store_address = value.getStoreAddress();
									getStoreId = value.getStoreID();
									setText();
									customDialog.dismiss();
								}
							});
						}// end esle
					}
				});
		        //ผู้จ่าย
		        btnPayer.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Lets the user enter a general payer with no store record, typing a name
						// and choosing province and district by hand.
						payerDialog = new Dialog(getActivity());
				    	payerDialog.setContentView(R.layout.dialog_payer_store);
				    	payerDialog.setTitle("ร้านค้าทั่วไป");
				    	
				    	final EditText txt_payerName = (EditText) payerDialog.findViewById(R.id.txt_payerName);
				    	final Spinner spinnerProvince = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_province);
				    	final Spinner spinnerDistrict = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_district);				
						Button btnPayerNext = (Button) payerDialog.findViewById(R.id.btnPayerNext);
						
						// Reuses the shared province cache and district default, with the same
						// placeholder texts as the constants.
						if (provinceNameList == null) {
							provinceNameList = new ArrayList<String>();
							provinceNameList.add("---เลือกจังหวัด---");
							provinceNameList.addAll(sqlite.getAllProvinceNames());
						}
						// set default item in districtList
						if (districtNameList == null) {
							districtNameList = new ArrayList<String>();
							districtNameList.add("---เลือกอำเภอ---");
						}
						spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
						spinnerProvince.setAdapter(spinnerProvinceAdapter);
						// This dialog has its own district list and adapter, so picking a province
						// here leaves the search dialog's district spinner unchanged.
						final List<String> payerDistrictList = new ArrayList<String>();
						payerDistrictList.add("---เลือกอำเภอ---");
						final ArrayAdapter<String> payerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, payerDistrictList);
						spinnerDistrict.setAdapter(payerDistrictAdapter);
						spinnerProvince.setOnItemSelectedListener(new OnItemSelectedListener() {
							// Choosing a real province reloads its districts and resets the
							// selection to the placeholder; choosing the placeholder leaves only
							// the district placeholder.
							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
								String selectedProvince = spinnerProvince.getSelectedItem().toString();
								if(!selectedProvince.equals("---เลือกจังหวัด---")){
									payerDistrictList.clear();
									payerDistrictList.add("---เลือกอำเภอ---");
									payerDistrictList.addAll(sqlite.getProvinceDistrictByProvinceName(selectedProvince).getDistrictNameList());
									payerDistrictAdapter.notifyDataSetChanged();
									spinnerDistrict.setSelection(0);
								}else{
									payerDistrictList.clear();
									payerDistrictList.add("---เลือกอำเภอ---");
									payerDistrictAdapter.notifyDataSetChanged();
								}
							}
							public void onNothingSelected(AdapterView<?> arg0) {}
						});
						
						btnPayerNext.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// All three are required: a non-empty name, a real province and a
								// real district.
								if (txt_payerName.length() == 0 || spinnerProvince.getSelectedItem().toString().equals("---เลือกจังหวัด---") || spinnerDistrict.getSelectedItem().toString().equals("---เลือกอำเภอ---")) {
									Toast.makeText(getActivity(), "กรุณากรอกข้อมูลให้ครบ", Toast.LENGTH_SHORT).show();
								} else {
									getStoreName = txt_payerName.getText().toString();
									getStoreTel = "";
									// Builds the address from the chosen names, so district A in
									// province B gives "อ.A จ.B"; the phone is blank and the ID
									// comes from the session's admin VID.
									store_address = "อ."+spinnerDistrict.getSelectedItem().toString()+" จ."+spinnerProvince.getSelectedItem().toString() ;
									getStoreId = SessionManager.getInstance(applicationContext).getAdminVID();
									setText();
									payerDialog.dismiss();
									// Both dialogs are closed because the selection is complete.
									customDialog.dismiss();
								}
							}
						});
						
				    	payerDialog.show();
					}
				});
				
				customDialog.show();
			}
		});
        
        btn_SearchCollect = (Button) rootView.findViewById(R.id.btn_SearchCollect);
        btn_SearchCollect.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The dialog is assigned before setSpinnerProductDialog runs, since both helpers
				// look up views through the productDialog field.
				productDialog = new Dialog(getActivity());
				productDialog.setContentView(R.layout.collect_product_dialog);
				productDialog.setTitle("ประเภทซอง");
				
				setSpinnerProductDialog();
				
				productDialog.show();
			}
		});
        
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean b1 = false;// true = ยังไม่ได้ใส่ชื่อร้านค้า
				boolean b2 = false;// true = ยังไม่ได้ใสเบอร์
				boolean b3 = false;// true = ยังไม่ได้ใส่ Remark
				boolean b4 = false;// true = ยังไม่ได้เลือกซอง
				
				// b1 to b3 are true when the matching field is empty.
				b1 = edt_StoreName.getText().length() == 0 ? true : false;
				b2 = edt_Tel.getText().length() == 0 ? true : false;
				b3 = edt_Remark.getText().length() == 0 ? true : false;
				b4 = orderList.size() == 0 ? true : false;
				
				// Store fields are checked before the order list, so when both are missing only
				// the store message appears.
				if (b1 || b2 || b3) {
					Toast.makeText(getActivity(), "กรุณากรอกข้อมูลร้านค้าให้ครบ", Toast.LENGTH_SHORT).show();
				} else {
					if (b4) {
						Toast.makeText(getActivity(), "กรุณาเลือกซองที่รับ", Toast.LENGTH_SHORT).show();
					} else {
						CollectChange changeDialog = new CollectChange();
						
						Bundle args = new Bundle();
						// ID, name and address come from the last selection fields, not from the
						// name box text; phone and remark are read from the boxes as typed.
						args.putString("StoreID", getStoreId);
						args.putString("StoreName", getStoreName);
						args.putString("StoreTel", edt_Tel.getText().toString());
						args.putString("StoreAddress", store_address);
						args.putString("StoreRemark", edt_Remark.getText().toString());
						args.putSerializable("orderList", orderList);
						changeDialog.setArguments(args);
						
						FragmentManager fragmentManager = getFragmentManager();
						// Replaces the fragment in frame_container and adds the change to the back
						// stack, so Back returns to this screen.
						fragmentManager.beginTransaction().replace(R.id.frame_container, changeDialog).addToBackStack(null).commit();
					}
				}
			}
		});
		
		return rootView;
	}
	
	// =======================================================================
	// ***************************  Method  *********************************
	// =======================================================================
	
	private void setText() {
		// The name is always overwritten from the selection, but the phone is only filled when
		// empty, so a typed number survives the later calls that GetToOrderListView makes after
		// each redraw.
		edt_StoreName.setText(getStoreName);
		if (edt_Tel.getText().toString().length() <= 0) edt_Tel.setText(getStoreTel);
	}
	
	/**
	 * Fills the group spinner with a placeholder followed by each distinct Col_GetGroup value from
	 * CollectGetValues.
	 */
	private void setSpinnerProductDialog() {
		final Spinner spin_Group = (Spinner) productDialog.findViewById(R.id.spin_Group);
		ArrayList<String> arrayGroup = new ArrayList<String>();
		arrayGroup.clear();
		arrayGroup.add("-----เลือกกลุ่ม-----");
		String selectQuery = "SELECT DISTINCT " + "Col_GetGroup" + "  FROM " + "CollectGetValues";
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		// The if on moveToFirst decides whether to loop; an empty table leaves only the
		// placeholder.
		if (cursor.moveToFirst()) {
			do {
				arrayGroup.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, arrayGroup);
		spin_Group.setAdapter(adapter);
		
		spin_Group.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Every selection reloads the item list, the initial placeholder included; the
			// placeholder text is also queried as a group name.
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				setListViewProductDialog(spin_Group.getSelectedItem().toString());
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
	}
	
	/**
	 * Loads the items of one group into the dialog's list and opens a quantity dialog when one is
	 * clicked.
	 */
	private void setListViewProductDialog(String selectedGroup) {
		ListView productListView = (ListView) productDialog.findViewById(R.id.listView_Product);
		final ArrayList<CollectGetValues> productGetList = new ArrayList<CollectGetValues>();
		productGetList.clear();
		
		// The group is bound through the ? parameter rather than joined into the SQL text.
		String selectQuery = "SELECT DISTINCT Col_GetNo, Col_GetName, Col_GetGroup, Col_GetValue, Col_GetIsOpen  FROM CollectGetValues WHERE Col_GetGroup = ?";
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, new String[] { selectedGroup });
		cursor.moveToFirst();
		if (cursor.moveToFirst()) {
			do {
				CollectGetValues collectGetValues = new CollectGetValues();
				collectGetValues.setCol_GetNo(cursor.getString(0));
				collectGetValues.setCol_GetName(cursor.getString(1));
				collectGetValues.setCol_GetGroup(cursor.getString(2));
				collectGetValues.setCol_GetValue(cursor.getString(3));
				collectGetValues.setCol_GetIsOpen(cursor.getString(4));
				
				productGetList.add(collectGetValues);
			} while (cursor.moveToNext());
		}
		
		CollectGetProductAdapter collectGetProductAdapter = new CollectGetProductAdapter(getActivity().getApplicationContext(), R.layout.collect_product_dialog_row, productGetList);
		productListView.setAdapter(collectGetProductAdapter);
		
		productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// arg2 is the clicked position in productGetList, made final so the OK handler can use
			// it.
			public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				productSubDialog = new Dialog(getActivity());
				productSubDialog.setContentView(R.layout.collect_product_sub_dialog);
				productSubDialog.setTitle("จำนวน");
				
				TextView txt_Name = (TextView) productSubDialog.findViewById(R.id.txt_Name);
				final TextView txt_Values = (TextView) productSubDialog.findViewById(R.id.txt_Values);
				final EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
				Button btn_Ok = (Button) productSubDialog.findViewById(R.id.btn_Ok);
				TableRow row_Remain = (TableRow) productSubDialog.findViewById(R.id.row_Remain); 
				// Zero height plus INVISIBLE hides the remainder row without leaving empty space.
				row_Remain.getLayoutParams().height = 0;
				row_Remain.setVisibility(View.INVISIBLE);
				
				java.text.DecimalFormat frm = new java.text.DecimalFormat("###0.00");
				// Parses the unit value as a double, divides by one with scale 4 (the int value of
				// ROUND_HALF_UP) rounding half up, then formats it to two decimals, so "12.5"
				// becomes "12.50"; dynamicTextTotalValues later parses this text back.
				BigDecimal totalBig = new BigDecimal(Double.parseDouble(productGetList.get(arg2).getCol_GetValue()));
                BigDecimal one = new BigDecimal(1);
                BigDecimal total = totalBig.divide(one, BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP);
				
				txt_Name.setText(productGetList.get(arg2).getCol_GetName());
				txt_Values.setText(frm.format(total));
				// The quantity total is recomputed after each edit of the box.
				edt_Qty.addTextChangedListener(myTextWatcher);
				btn_Ok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (edt_Qty.getText().toString().length() <= 0) {
							Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
						} else {
							// Empty input is caught above; here the exact text "0" is rejected.
							if (!edt_Qty.getText().toString().equals("0")) {
								boolean isAlready = false;
								int positionInOrderList = 0;
								// Linear search for an entry with the same Col_GetNo; it stops at
								// the first match.
								for (int i = 0; i <= orderList.size()-1; i++) {
									if (productGetList.get(arg2).getCol_GetNo().equals(orderList.get(i).getCol_GetNo())) {
										isAlready = true;
										positionInOrderList = i;
										break;
									}
								}
								
								if (isAlready) {
									// Merges into the existing entry, so a stored "2" plus an
									// entered "3" becomes "5", kept as a string.
									orderList.get(positionInOrderList).setGetQty(String.valueOf(Integer.parseInt(orderList.get(positionInOrderList).getGetQty())+Integer.parseInt(edt_Qty.getText().toString())));
								} else {
									// Builds a fresh entry copied field by field from the item,
									// with the entered quantity added.
									CollectGetValues collectGetValues = new CollectGetValues();
									collectGetValues.setCol_GetNo(productGetList.get(arg2).getCol_GetNo());
									collectGetValues.setCol_GetName(productGetList.get(arg2).getCol_GetName());
									collectGetValues.setCol_GetGroup(productGetList.get(arg2).getCol_GetGroup());
									collectGetValues.setCol_GetValue(productGetList.get(arg2).getCol_GetValue());
									collectGetValues.setCol_GetIsOpen(productGetList.get(arg2).getCol_GetIsOpen());
									collectGetValues.setGetQty(edt_Qty.getText().toString());
									
									orderList.add(collectGetValues);
								}
								
								// Redraws before dismissing, so the main screen shows the new row
								// and total right away.
								GetToOrderListView();
								productSubDialog.dismiss();	
							} else {
								Toast.makeText(getActivity(), "จำนวนต้องมากกว่า 0", Toast.LENGTH_SHORT).show();
							}
						}// end if
					}
				});
				productSubDialog.show();
			}
		});
	}
	
	/**
	 * Rebuilds every row from orderList on each call, numbering from 1, with the name, quantity
	 * and line value.
	 */
	private void GetToOrderListView() {
		linear_GetOrder.removeAllViews();
		for (int i = 0; i <= orderList.size()-1; i++) {
			LayoutInflater convertView = (LayoutInflater) activity.getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View view = convertView.inflate(R.layout.collect_main_row, null);
			
			TextView txt_No = (TextView) view.findViewById(R.id.txt_No);
			TextView txt_Name = (TextView) view.findViewById(R.id.txt_Name);
			TextView txt_Qty = (TextView) view.findViewById(R.id.txt_Qty);
			TextView txt_Values = (TextView) view.findViewById(R.id.txt_Values);
			Button btn_Del = (Button) view.findViewById(R.id.btn_Del);
			
			txt_No.setText(String.valueOf(i+1));
			txt_Name.setText(orderList.get(i).getCol_GetName());
			txt_Qty.setText(orderList.get(i).getGetQty()+"\nซอง");
			// The line value is the int value times the int quantity, so "20" and "3" show "60",
			// with the unit on the next line.
			txt_Values.setText(String.valueOf(Integer.parseInt(orderList.get(i).getCol_GetValue())*Integer.parseInt(orderList.get(i).getGetQty()))+"\nบาท");
			
			linear_GetOrder.addView(view);
			
			// Each row keeps its own index; because every change rebuilds all rows, the indices
			// still match list positions after a removal.
			final int index = i;
			btn_Del.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DelInOrderLinear(index);
				}
			});
		}// end for
		
		// The total and the name and phone boxes are refreshed after each rebuild.
		CalTotalOrderValues();
		setText();
	}
	
	/*
	 * รวมมูลค่าของซองทั้งหมดในรายการ
	 */
	private void CalTotalOrderValues() {
		// Sums quantity times value as a double, so entries ("3", "20") and ("2", "5") give 70.0,
		// shown as "70.0" by String.valueOf.
		double total = 0;
		for (int i = 0; i <= orderList.size()-1; i++) {
			total += Double.parseDouble(orderList.get(i).getGetQty()) * Integer.parseInt(orderList.get(i).getCol_GetValue());
		}
		txt_TotalOrderValues.setText(String.valueOf(total));
	}
	
	private void DelInOrderLinear(int index) {
		// Removes the entry, then redraws, which renumbers the rows and rebinds the delete
		// indices.
		orderList.remove(index);
		GetToOrderListView();
	}
	
	/*
	 * คำนวณมูลค่ารวมจากจำนวนที่ใส่ใน productSubDialog
	 */
	private void dynamicTextTotalValues() {
		// Views are found through the current productSubDialog, the one whose box fired the
		// watcher.
		TextView txt_Values = (TextView) productSubDialog.findViewById(R.id.txt_Values);
		EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
		TextView txt_TotalValues = (TextView) productSubDialog.findViewById(R.id.txt_TotalValues);
		
		// Reads the formatted unit value back from txt_Values; an empty quantity counts as 0.
		double valuePrd = Double.parseDouble(txt_Values.getText().toString());
		int number = (edt_Qty.length() == 0) ? 0 : Integer.parseInt(edt_Qty.getText().toString());
		java.text.DecimalFormat frmTotalValues = new java.text.DecimalFormat("#,##0.00");
		
		// 12.50 times 3 gives 37.5, shown as "37.50"; 20.00 times 1500 gives "30,000.00" with
		// grouping commas.
		BigDecimal totalBig = new BigDecimal(valuePrd*number);
        BigDecimal one = new BigDecimal(1);
        BigDecimal total = totalBig.divide(one, BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP);
		
		txt_TotalValues.setText(frmTotalValues.format(total));
	}
	
	/**
	 * Fills the search dialog's spinners from the province cache and the shared district list, and
	 * reloads districts when the province changes.
	 */
	private void ProvinceAndDistrict() {
		if (provinceNameList == null) {
			provinceNameList = new ArrayList<String>();
			provinceNameList.add(DEFAULE_PROVINC_STRING);
			provinceNameList.addAll(sqlite.getAllProvinceNames());
		}
		// set default item in districtList
		if (districtNameList == null) {
			districtNameList = new ArrayList<String>();
			districtNameList.add(DEFAULE_DISTRICT_STRING);
		}
		spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
		spin_province.setAdapter(spinnerProvinceAdapter);
		
		spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
		spin_district.setAdapter(spinnerDistrictAdapter);

		spin_province.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Keeps shopProvince up to date and refills the district list in place; for a real
			// province it also resets the district selection to the placeholder.
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// on change selected spinner item
				shopProvince = spin_province.getSelectedItem().toString();
				if(!shopProvince.equals(DEFAULE_PROVINC_STRING)){
					districtNameList.clear();
					districtNameList.add(DEFAULE_DISTRICT_STRING);
					districtNameList.addAll(sqlite.getProvinceDistrictByProvinceName(shopProvince).getDistrictNameList());
					spinnerDistrictAdapter.notifyDataSetChanged();
					spin_district.setSelection(0);
				}else{
					districtNameList.clear();
					districtNameList.add(DEFAULE_DISTRICT_STRING);
					spinnerDistrictAdapter.notifyDataSetChanged();
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
	}// ProvinceAndDistrict
	
}
