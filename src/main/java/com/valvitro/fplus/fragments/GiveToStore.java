/*
 * Records goods being given out to a store. The user picks a store, or types in a payer, chooses a
 * give type and collects products with quantities, then moves on to a GiveProductDetail fragment.
 * Store search and product search each run in a dialog that queries SQLiteDatabaseHandler,
 * filtered by the session's area code and sale code. Chosen products live in seven index-aligned
 * string lists that add, merge and delete keep in step, and these lists go forward in a Bundle.
 * The product dialog narrows stock through cascading type, brand, size and taste spinners. A
 * quantity dialog then converts the entered count into smallest units and checks it against the
 * remaining stock.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.ProductInStockAdapter;
import com.valvitro.fplus.fragments.adapter.StoreListAdapter2;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The dialogs and helper methods share state through fields rather than parameters. swiftButton
 * sets the unit, unit code, units-per-step and price fields that dynamicTextAmount and the save
 * handler read afterwards. The quantity handlers also find their views through the current
 * subDialog field.
 */
public class GiveToStore extends Fragment {
    SQLiteDatabase db = null;
    private Spinner spinType, spin_province, spin_district;
    private Button btnSizeS, btnSizeM, btnSizeL, btnDialogSearch, btnSearchStore, btnSearchGetProduct, btnPayer, btnNext;
    private EditText txtName, txtPhone, txtComment, txtDialogStoreCode, txtDialogStoreName;
    private Dialog customDialog, customDialog2, subDialog;

    private LinearLayout linearGetProduct;
    private ListView list_store, list_ChangeListByWeight, list_ChangeAndGet;
    /**
     * Details of the selected store. They are filled either by tapping a row in the store search
     * list or by the manual payer dialog, and onClick of btnNext reads them when building the
     * Bundle.
     */
    private String getStoreName, getStoreTel, shopProvince, shopDistrict, getUnit, getUnitCode, getStoreId, sumDiapartUnitText;

    /**
     * Row index to delete. Each row's delete button sets it just before calling DelInGiveLinear.
     */
    private int positionGive;
    /**
     * The province list is loaded from the database once and reused by both the store search
     * dialog and the payer dialog. The district list is cleared and refilled in place whenever the
     * store search province changes.
     */
    private List<String> provinceNameList, districtNameList;

    private Dialog payerDialog;

    private Context applicationContext;
    private Activity activity;

    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;

    /**
     * These seven lists are parallel: index i in every list describes the same chosen line. Add
     * and remove always touch all seven together, and a merge updates only amount, entered count
     * and price at the same index.
     */
    private ArrayList<String> productGiveIDList = new ArrayList<String>();
    private ArrayList<String> productGiveNameList = new ArrayList<String>();
    /**
     * Quantity in the product's smallest unit, for example 2 cartons of 24 stored as "48". The
     * remaining stock calculation subtracts these values.
     */
    private ArrayList<String> productGiveAmountList = new ArrayList<String>();
    /**
     * The raw count the user typed in the chosen unit, for example "2". This value is shown in the
     * row list.
     */
    private ArrayList<String> productGiveRList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitList = new ArrayList<String>();
    private ArrayList<String> productGiveUnitCodeList = new ArrayList<String>();
    /**
     * Line price as a double in string form: unit price times entered count, added up on merges.
     * genereteTotalPrice sums this list.
     */
    private ArrayList<String> productGivePriceList = new ArrayList<String>();

    /**
     * typeIDList and typeNameList are filled together in addListSpinType. A spinType position
     * therefore indexes typeIDList to get the ID of the displayed name.
     */
    private ArrayList<String> typeIDList = new ArrayList<String>();
    private ArrayList<String> typeNameList = new ArrayList<String>();
    private List<GiveType> typeList = new ArrayList<GiveType>();
    /**
     * unitNameList and unitCodeList come from splitting the product's unit fields on '/'. sUnit
     * comes from splitting the pack size on '*', and sPrice from splitting the sell price on '/'.
     * Index 0 is always the largest unit.
     */
    private String[] unitNameList, unitCodeList, sUnit, sPrice;
    private List<Store> storeList = new ArrayList<Store>();
    /**
     * billPointer is passed unchanged to the detail fragment. productAmount is the number of
     * smallest units in the currently chosen unit, and sumProductAmount is that value times the
     * entered count. m marks whether the save handler merged into an existing row (1) or not (0).
     */
    private int countChangeList = 0, productAmount = 0, sumProductAmount = 0, billPointer = 2, m = 0, switchBtnPush = 0, sumS = 0;
    /**
     * Smallest units contained in one large, medium and small unit. A value of 0 means the product
     * has no such level.
     */
    private int SPerL, SPerM, SPerS;
    /**
     * Unit prices for each level, plus productPrice, which holds the price of whichever unit
     * button is currently chosen.
     */
    private double PricePerL, PricePerS, PricePerM, productPrice = 0;
    private SessionManager sessionManager;
    /**
     * textRemain is the stock still free for the tapped product after subtracting lines already
     * chosen. catName, brandName, itemWeight and flavorName are the stock query filters, or null.
     * store_address stays null until a store or payer is chosen, and btnNext checks it.
     */
    private String textRemain = "0", textInput = "0", catName = null, brandName = null, itemWeight = null, flavorName = null, area, unitSize, saleCode,
            selectedCustomerType , totalPrice, store_address;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * These placeholder texts are always the first item of their spinner. Handlers compare the
     * selected text against them to tell "nothing chosen" apart from a real value.
     */
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    /**
     * Marks a spinner level that is disabled because its parent level has no choice. Cascade
     * listeners ignore any selection equal to this text.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";
    /**
     * Current cascade filter values, starting at their placeholders. getDataBySpinner turns any
     * value still equal to its placeholder into null before querying stock.
     */
    private String sub_productCatalogName = DEFAULE_TYPE_STRING;
    private String sub_brandName = DEFAULE_BRAND_STRING;
    private String sub_itemWeight = DEFAULE_SIZE_STRING;
    private String sub_flavorName = DEFAULE_TASTE_STRING;
    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize, spinnerShopDetailTaste;
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter, spinnerShopDetailSizeAdapter, spinnerShopDetailTasteAdapter;
    /**
     * Result of the latest availability query for the current cascade selection. It is checked
     * only for emptiness to decide whether the next level is filled or disabled.
     */
    private List<AvailableProduct> availableProductList;

    /**
     * Attached to the quantity field of each quantity dialog, so the remaining stock label and
     * save button state are recomputed after every edit.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            dynamicTextAmount();
        }
    };


    /**
     * Inflates the screen, loads session codes and give types, and wires three buttons: store
     * search, product search and next. Entries already in the give lists are re-rendered because
     * the lists are fields that outlive the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.give_to_store, container,
                false);
        // Opens the app database file, creating it if missing, then sets its version and locale.
        // Store and product lookups go through sqLiteDatabaseHandler instead.
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);


        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);

        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // saleCode filters every cascade availability query. area filters every store search.
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = sessionManager.getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        selectedCustomerType = getArguments().getString("CustomerType");

        spinType = (Spinner) rootView.findViewById(R.id.spinType);
        txtName = (EditText) rootView.findViewById(R.id.txtName);
        txtPhone = (EditText) rootView.findViewById(R.id.txtPhone);
        txtComment = (EditText) rootView.findViewById(R.id.txtComment);
        linearGetProduct = (LinearLayout) rootView.findViewById(R.id.linearGetProduct);
        linearGetProduct.setClickable(true);

        // Give types must be loaded before the user can press next, because btnNext indexes
        // typeIDList by the spinType position.
        addListSpinType();
        showDataIntoLinear();


        btnSearchStore = (Button) rootView.findViewById(R.id.btnSearchStore);
        btnSearchStore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh store dialog is built on each press and stored in customDialog. The
                // product search button reuses the same field, so only the most recently opened
                // dialog is referenced.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_dialog);
                customDialog.setTitle(R.string.change_search_store);

                list_store = (ListView) customDialog
                        .findViewById(R.id.list_store);
                txtDialogStoreCode = (EditText) customDialog
                        .findViewById(R.id.txtDialogStoreCode);
                txtDialogStoreName = (EditText) customDialog
                        .findViewById(R.id.txtDialogStoreName);
                btnDialogSearch = (Button) customDialog
                        .findViewById(R.id.btnDialogSearch);
                btnPayer = (Button) customDialog
                        .findViewById(R.id.btnPayer);

                spin_province = (Spinner) customDialog.findViewById(R.id.spin_province);
                spin_district = (Spinner) customDialog.findViewById(R.id.spin_district);

                txtDialogStoreCode.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    public void afterTextChanged(Editable s) {
                    }

                });

                txtDialogStoreName.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    public void afterTextChanged(Editable s) {
                    }

                });

                // Must run after spin_province and spin_district are found in the new dialog,
                // because it binds adapters and the province listener to them.
                ProvinceAndDistrict();

                btnDialogSearch.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String store_code = txtDialogStoreCode.getText().toString().trim();
                        String store_name = txtDialogStoreName.getText().toString().trim();
                        // Spinner texts are read at search time, and a placeholder is replaced by
                        // an empty string so its text is never sent as a province or district
                        // value.
                        shopProvince = spin_province.getSelectedItem().toString().trim();
                        shopDistrict = spin_district.getSelectedItem().toString().trim();

                        if (shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                            shopProvince = "";
                        }

                        if (shopDistrict.equals(DEFAULE_DISTRICT_STRING)) {
                            shopDistrict = "";
                        }

                        // The shared list is cleared before each search. Every branch below either
                        // refills it or leaves it empty, and the row click handlers index into
                        // this same list.
                        storeList.clear();

                        // Searching by code and name together is rejected with a toast, and the
                        // list is shown empty.
                        if (store_code.length() > 0 && store_name.length() > 0) {
                            Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                            list_store.setAdapter(new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList));
                        } else if (store_code.length() == 0 && store_name.length() == 0) {
                            // With neither field filled, every store for the area is listed,
                            // narrowed by province and district.
                            storeList.addAll(sqLiteDatabaseHandler.getAllStores(area, shopProvince, shopDistrict));

                            StoreListAdapter2 storeAdapter = new StoreListAdapter2(
                                    getActivity().getApplicationContext(),
                                    R.layout.change_search_dialog_row, storeList);

                            list_store.setAdapter(storeAdapter);
                            list_store
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(
                                                AdapterView<?> parent, View view,
                                                int position, long id) {
                                            // The tapped position indexes storeList directly,
                                            // because the adapter was built on that same list.
                                            Store store = storeList
                                                    .get(position);

                                            getStoreName = store.getStoreName();
                                            getStoreTel = store.getStoreTel();
                                            store_address = store.getStoreAddress();
                                            getStoreId = store.getStoreID();


                                            txtName.setText(getStoreName);
                                            txtPhone.setText(getStoreTel);
                                            // Closing the dialog after a pick leaves the chosen
                                            // store in the fields above, which lets btnNext
                                            // proceed.
                                            customDialog.dismiss();
                                        }
                                    });
                        } else {
                            // Only the code field is filled here, so the code search wins.
                            // Otherwise the name search runs below.
                            if (store_code.length() > 0) {
                                storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(area, store_code, shopProvince, shopDistrict));

                                StoreListAdapter2 storeAdapter = new StoreListAdapter2(
                                        getActivity().getApplicationContext(),
                                        R.layout.change_search_dialog_row, storeList);

                                list_store.setAdapter(storeAdapter);
                                list_store
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> parent, View view,
                                                    int position, long id) {
                                                Store store = storeList
                                                        .get(position);

                                                getStoreName = store.getStoreName();
                                                getStoreTel = store.getStoreTel();
                                                store_address = store.getStoreAddress();
                                                getStoreId = store.getStoreID();


                                                txtName.setText(getStoreName);
                                                txtPhone.setText(getStoreTel);
                                                customDialog.dismiss();
                                            }
                                        });
                            } else {
                                if (store_name.length() > 0) {
                                    storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(area, store_name, shopProvince, shopDistrict));

                                    StoreListAdapter2 storeAdapter = new StoreListAdapter2(
                                            getActivity().getApplicationContext(),
                                            R.layout.change_search_dialog_row,
                                            storeList);

                                    list_store.setAdapter(storeAdapter);
                                    list_store
                                            .setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(
                                                        AdapterView<?> parent, View view,
                                                        int position, long id) {
                                                    Store store = storeList
                                                            .get(position);

                                                    getStoreName = store.getStoreName();
                                                    getStoreTel = store.getStoreTel();
                                                    store_address = store.getStoreAddress();
                                                    getStoreId = store.getStoreID();


                                                    txtName.setText(getStoreName);
                                                    txtPhone.setText(getStoreTel);
                                                    customDialog.dismiss();
                                                }
                                            });
                                }
                            }
                        }
                    }
                });

                // Opens a second dialog on top of the store search, where a payer who is not in
                // the store list can be entered by name, province and district.
                btnPayer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payerDialog = new Dialog(getActivity());
                        payerDialog.setContentView(R.layout.dialog_payer_store);
                        payerDialog.setTitle("ร้านค้าทั่วไป");
                        final EditText txt_payerName = (EditText) payerDialog.findViewById(R.id.txt_payerName);

                        final Spinner spinnerProvince = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_province);
                        final Spinner spinnerDistrict = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_district);

                        Button btnPayerNext = (Button) payerDialog.findViewById(R.id.btnPayerNext);

                        // Reuses the province list cached by ProvinceAndDistrict, or loads it here
                        // if the payer dialog is reached first.
                        if (provinceNameList == null) {
                            provinceNameList = new ArrayList<String>();
                            provinceNameList.add(DEFAULE_PROVINC_STRING);
                            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
                        }
                        if (districtNameList == null) {
                            districtNameList = new ArrayList<String>();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                        }

                        ArrayAdapter<String> payerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
                        spinnerProvince.setAdapter(payerProvinceAdapter);
                        // The payer dialog gets its own district list and adapter, so changing its
                        // province does not disturb the store search spinners.
                        final List<String> payerDistrictList = new ArrayList<String>();
                        payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                        final ArrayAdapter<String> payerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, payerDistrictList);
                        spinnerDistrict.setAdapter(payerDistrictAdapter);

                        spinnerProvince.setOnItemSelectedListener(new OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> arg0,
                                                       View container, int position, long id) {
                                String selectedItem = spinnerProvince
                                        .getSelectedItem().toString();
                                // A real province reloads districts with the placeholder first and
                                // resets the selection to it. Choosing the placeholder again
                                // empties the list back to just the placeholder.
                                if (!selectedItem
                                        .equals(DEFAULE_PROVINC_STRING)) {
                                    payerDistrictList.clear();
                                    payerDistrictList
                                            .add(DEFAULE_DISTRICT_STRING);
                                    payerDistrictList
                                            .addAll(sqLiteDatabaseHandler
                                                    .getProvinceDistrictByProvinceName(
                                                            selectedItem)
                                                    .getDistrictNameList());
                                    payerDistrictAdapter
                                            .notifyDataSetChanged();
                                    spinnerDistrict.setSelection(0);
                                } else {
                                    payerDistrictList.clear();
                                    payerDistrictList
                                            .add(DEFAULE_DISTRICT_STRING);
                                    payerDistrictAdapter
                                            .notifyDataSetChanged();
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });

                        btnPayerNext.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All three inputs are required: a non-empty name, and both
                                // spinners moved off their placeholders.
                                if (txt_payerName.length() == 0 || spinnerProvince.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING)
                                        || spinnerDistrict.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)) {
                                    Toast.makeText(getActivity(), "กรุณากรอกข้อมูลให้ครบ", Toast.LENGTH_SHORT).show();
                                } else {
                                    getStoreName = txt_payerName.getText().toString();
                                    getStoreTel = "";
                                    // The address is built from the chosen district and province
                                    // names with short prefixes. The telephone is left empty.
                                    store_address = "อ." + spinnerDistrict.getSelectedItem().toString() + " จ." + spinnerProvince.getSelectedItem().toString();
                                    // The manual payer takes its store ID from the session's admin
                                    // value instead of a store record.
                                    getStoreId = SessionManager.getInstance(applicationContext).getAdminVID();
                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    payerDialog.dismiss();
                                    // Both dialogs are closed, so the user returns directly to the
                                    // main form.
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

        btnSearchGetProduct = (Button) rootView
                .findViewById(R.id.btnSearchGetProduct);
        btnSearchGetProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the product picker dialog, and setUpSpinnerNew then binds the cascade
                // spinners inside it. list_ChangeAndGet must be set first, because
                // getDataBySpinner fills it.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("แลกสินค้า");

                list_ChangeAndGet = (ListView) customDialog
                        .findViewById(R.id.list_ChangeAndGet);

                setUpSpinnerNew();

                customDialog.show();
            }
        });

        btnNext = (Button) rootView
                .findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A store or payer must have been chosen, since store_address is only set by those
                // paths, and at least one product line must exist.
                if (store_address == null) {
                    Toast.makeText(getActivity(),"กรุณาเลือกร้านค้า",Toast.LENGTH_SHORT).show();
                } else if (productGiveIDList.size() == 0){
                    Toast.makeText(getActivity(),"กรุณาเลือกสินค้า",Toast.LENGTH_SHORT).show();
                } else {
                    // The selected give type ID comes from typeIDList at the spinner position, and
                    // its name is then looked up again from the database.
                    String getTypeName = sqLiteDatabaseHandler.getGiveType(typeIDList.get(spinType.getSelectedItemPosition()));

                    // Fills totalPrice from the current price list. It must run before the Bundle
                    // is built, because totalPrice is null until first computed.
                    genereteTotalPrice();
                    GiveProductDetail giveProductDetail = new GiveProductDetail();

                    Bundle bundle = new Bundle();
                    bundle.putInt("billPointer", billPointer);
                    bundle.putString("getEx_NO", "");
                    bundle.putString("selectType", typeIDList.get(spinType.getSelectedItemPosition()));
                    bundle.putString("selectTypeName", getTypeName);
                    bundle.putString("txtComment", txtComment.getText().toString());

                    bundle.putString ("getStoreId", getStoreId);
                    bundle.putString ("txtName", txtName.getText().toString());
                    bundle.putString ("txtAddress", store_address);
                    bundle.putString ("txtTel", txtPhone.getText().toString());

                    bundle.putString("getTotalPrice", totalPrice);
                    // The live parallel lists are put into the Bundle. The next fragment receives
                    // them in the same index order.
                    bundle.putStringArrayList("productGiveIDList", productGiveIDList);
                    bundle.putStringArrayList("productGiveNameList", productGiveNameList);
                    bundle.putStringArrayList("productGiveAmountList", productGiveAmountList);
                    bundle.putStringArrayList("productGiveRList", productGiveRList);
                    bundle.putStringArrayList("productGiveUnitList", productGiveUnitList);
                    bundle.putStringArrayList("productGiveUnitCodeList", productGiveUnitCodeList);
                    bundle.putStringArrayList("productGivePriceList", productGivePriceList);
                    giveProductDetail.setArguments(bundle);
                    // Replaces the current fragment and adds the transaction to the back stack, so
                    // pressing back returns here with the fields, including the give lists, still
                    // populated.
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frame_container, giveProductDetail)
                            .addToBackStack(null).commit();
                }
            }
        });


        return rootView;
    }

    /**
     * Binds the store search province and district spinners. Selecting a province refills the
     * shared district list in place and notifies its adapter, so the existing adapter shows the
     * new districts.
     */
    private void ProvinceAndDistrict() {
        if (provinceNameList == null) {
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler
                    .getAllProvinceNames());
        }
        if (districtNameList == null) {
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
        spin_province.setAdapter(spinnerProvinceAdapter);
        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spin_district.setAdapter(spinnerDistrictAdapter);


        spin_province.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View container, int position,
                                       long id) {
                // Also stores the choice in shopProvince, although the search button reads the
                // spinner again when it runs.
                shopProvince = spin_province.getSelectedItem().toString();
                if (!shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLiteDatabaseHandler
                            .getProvinceDistrictByProvinceName(shopProvince)
                            .getDistrictNameList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spin_district.setSelection(0);
                } else {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    /**
     * Sums every line price and formats the result with two decimals. For example, "480.0" and
     * "30.5" give 510.5, which becomes "510.50".
     */
    private void genereteTotalPrice() {
        Double price = 0.0;
        for (int i = 0; i <= productGivePriceList.size() - 1; i++) {
            price += Double.parseDouble(productGivePriceList.get(i));
        }

        DecimalFormat df = new DecimalFormat("###0.00");
        // The BigDecimal is first rounded half-up to four places. DecimalFormat then rounds that
        // to two places using its default half-even mode.
        totalPrice = String.valueOf(df.format(new BigDecimal(price).divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP)));
    }

    /**
     * Appends every give type to typeList and the two parallel name and ID lists, then shows the
     * names in spinType. The adapter positions therefore match typeIDList positions.
     */
    private void addListSpinType() {
        typeList.addAll(sqLiteDatabaseHandler.getAllGiveType());
        for (int i = 0; i <= typeList.size() - 1; i++) {
            typeNameList.add(typeList.get(i).getTypeName());
            typeIDList.add(typeList.get(i).getTypeID());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                applicationContext, R.layout.spinner_item, typeNameList);
        // นำ Adapter มาตั้งไว้ที่ Spinner

        spinType.setAdapter(dataAdapter);
    }

    /**
     * Rebuilds the whole row area from the parallel lists. Each row shows ID, name, entered count
     * and unit, and has a delete button bound to its own index.
     */
    private void showDataIntoLinear() {
        linearGetProduct.removeAllViews();
        for (int i = 0; i <= productGiveIDList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getBaseContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            final View addView = inflater.inflate(
                    R.layout.give_to_store_row, null);
            TextView txtProductID = (TextView) addView
                    .findViewById(R.id.productGiveID);
            TextView txtProductName = (TextView) addView
                    .findViewById(R.id.productGiveName);
            TextView txtProductNumber = (TextView) addView
                    .findViewById(R.id.productGiveAmount);
            TextView txtProductUnit = (TextView) addView
                    .findViewById(R.id.productGiveUnit);
            Button btnPlus = (Button) addView.findViewById(R.id.give_del);
            txtProductID.setText(productGiveIDList.get(i));
            txtProductName.setText(productGiveNameList.get(i));
            // The row shows the count as entered in the chosen unit, not the converted
            // smallest-unit amount.
            txtProductNumber.setText(productGiveRList.get(i));
            txtProductUnit.setText(productGiveUnitList.get(i));
            linearGetProduct.addView(addView);
            // Each button captures the index it had when the rows were built. This stays correct
            // because every deletion rebuilds all rows with fresh indices.
            final int finalI = i;
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positionGive = finalI;
                    DelInGiveLinear();
                }
            });
        }
    }

    /**
     * Removes index positionGive from all seven lists, keeping them aligned, then redraws the
     * rows.
     */
    private void DelInGiveLinear() {
        productGiveIDList.remove(positionGive);
        productGiveNameList.remove(positionGive);
        productGiveAmountList.remove(positionGive);
        productGiveRList.remove(positionGive);
        productGiveUnitList.remove(positionGive);
        productGiveUnitCodeList.remove(positionGive);
        productGivePriceList.remove(positionGive);
        showDataIntoLinear();
    }

    /**
     * Runs the stock query for the current cascade filters and shows the result in
     * list_ChangeAndGet. Tapping a product opens a quantity dialog that validates the count and
     * adds or merges a line into the give lists.
     */
    private void getDataBySpinner() {

        final List<ProductInStock> productList = new ArrayList<ProductInStock>();

        // Filters are reset to null each time, so only levels that have moved off their
        // placeholder are passed to the query as non-null values.
        flavorName = null;
        itemWeight = null;
        brandName = null;

        catName = null;

        if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
            flavorName = sub_flavorName;
        }

        if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
            itemWeight = sub_itemWeight;
        }

        if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
            brandName = sub_brandName;
        }

        if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
            catName = sub_productCatalogName;
        }

        productList.addAll(sqLiteDatabaseHandler.getAllProductsInStock(catName, brandName, itemWeight, flavorName));

        // The adapter receives the live give amount and ID lists, the same objects the save
        // handler later changes.
        ProductInStockAdapter product_stockAdapter = new ProductInStockAdapter(
                getActivity().getApplicationContext(), R.layout.change_and_get_product_row,
                productList, productGiveAmountList, productGiveIDList, 2);

        list_ChangeAndGet.setAdapter(product_stockAdapter);
        list_ChangeAndGet.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long id) {
                // Each product tap builds a new quantity dialog and stores it in subDialog.
                // dynamicTextAmount and swiftButton look up their views through that field.
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog);
                subDialog.setTitle("จำนวน");
                final ProductInStock product = productList.get(position);

                // Free stock is the product's remaining stock minus every chosen line with the
                // same item code, across all units. For example, stock 100 with lines of 48 and 6
                // leaves 46.
                textRemain = product.getStockRemain();
                if (productGiveIDList.size() != 0) {
                    textRemain = product.getStockRemain();
                    for (int i = 0; i <= productGiveIDList.size() - 1; i++) {
                        if (productGiveIDList.get(i).equals(product.getItemCodeID())) {
                            textRemain = String.valueOf(Integer.parseInt(textRemain) -
                                    Integer.parseInt(productGiveAmountList.get(i)));
                        }
                    }
                }

                // Example: a pack size of "1*4*6" with price "240/60/10" gives 1 smallest unit per
                // small unit, 6 per medium and 24 per large. The prices are 240 large, 60 medium
                // and 10 small. The first pack-size part is not read.
                sUnit = product.getProductQSize().trim().split("\\*");
                sPrice = product.getSellPrice().trim().split("/");

                if (sUnit.length == 3) {
                    SPerS = 1;
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2])
                            * Integer.parseInt(sUnit[1]);
                    PricePerS = Double.parseDouble(sPrice[2]);
                    PricePerM = Double.parseDouble(sPrice[1]);
                    PricePerL = Double.parseDouble(sPrice[0]);
                } else if (sUnit.length == 2) {
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);
                    PricePerS = 0;
                    PricePerM = Double.parseDouble(sPrice[1]);
                    PricePerL = Double.parseDouble(sPrice[0]);
                } else if (sUnit.length == 1) {
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;
                    PricePerS = 0;
                    PricePerM = 0;
                    PricePerL = Double.parseDouble(sPrice[0]);
                }

                // The unit names and codes are split in the same order as the prices: large first.
                unitNameList = product.getProductUnitName().split("/");
                unitCodeList = product.getProductUnitCode().split("/");

                // Chooses the default unit and draws the initial remaining stock before the dialog
                // is shown. The watcher is attached only afterwards, so the first calculation
                // comes from swiftButton.
                swiftButton();
                subDialog.show();

                final EditText txt_productAmount = (EditText) subDialog
                        .findViewById(R.id.txt_productAmount);
                txt_productAmount.addTextChangedListener(myTextWatcher);
                Button btn_subSave = (Button) subDialog
                        .findViewById(R.id.btn_subSave);

                btn_subSave.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        String forMathProductNumber = txt_productAmount.getText().toString();
                        // An empty field becomes "0" so the multiplication below cannot fail on
                        // parsing. The check after it still rejects the entry.
                        if (txt_productAmount.getText().toString() == null || txt_productAmount.getText().toString().isEmpty()) {
                            forMathProductNumber = "0";
                        }
                        // Converts the typed count into smallest units. For example, 3 of a large
                        // unit worth 24 gives 72.
                        sumProductAmount = productAmount
                                * Integer.parseInt(forMathProductNumber);

                        if (txt_productAmount.getText().toString() == null || txt_productAmount.getText().toString().isEmpty() ||
                                txt_productAmount.getText().toString().equals("0")) {
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
                        } else {
                            if (productGiveIDList.size() != 0) {
                                int i = 0;
                                for (i = 0; i <= productGiveIDList.size() - 1; i++) {
                                    // A line is merged only when both the item code and the unit
                                    // name match. The same product in a different unit gets its
                                    // own row.
                                    if (product.getItemCodeID().equals(productGiveIDList.get(i))
                                            && getUnit.equals(productGiveUnitList.get(i))) {
                                        sumS = sumProductAmount;
                                        // Merging adds the new smallest-unit amount, adds the
                                        // typed count, and adds the unit price times the typed
                                        // count. For example, a line of 2 large (48, price 480)
                                        // plus 1 large becomes 3, 72 and 720.
                                        productGiveAmountList
                                                .set(i,
                                                        String.valueOf(Integer
                                                                .parseInt(productGiveAmountList
                                                                        .get(i))
                                                                + sumProductAmount));
                                        productGiveRList
                                                .set(i,
                                                        String.valueOf(Integer
                                                                .parseInt(productGiveRList
                                                                        .get(i))
                                                                + Integer
                                                                .parseInt(txt_productAmount
                                                                        .getText()
                                                                        .toString())));
                                        productGivePriceList.set(i, String.valueOf(Double.parseDouble(productGivePriceList.get(i))
                                                + productPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                        Log.e("echo", "ซ้ำ\n" + productGivePriceList.get(i));
                                        // m records the merge and break stops the search. The else
                                        // branch resets m to 0 for every non-matching row, so m is
                                        // 0 after the loop only when no row matched.
                                        m = 1;
                                        break;
                                    } else {
                                        m = 0;
                                    }
                                }
                                if (m == 0) {
                                    sumS = sumProductAmount;
                                    // No matching line was found, so one entry is appended to all
                                    // seven lists at the same new index.
                                    productGiveIDList.add(product.getItemCodeID());
                                    productGiveNameList.add(product.getProductName());
                                    productGiveAmountList.add(String.valueOf(sumProductAmount));
                                    productGiveRList.add(txt_productAmount.getText().toString());
                                    productGiveUnitList.add(getUnit);
                                    productGiveUnitCodeList.add(getUnitCode);
                                    productGivePriceList.add(String.valueOf(productPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                    Log.e("echo", "สาม\n" + String.valueOf(productPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                }
                            } else {
                                // This is the first line of the give lists, so there is nothing to
                                // merge with.
                                sumS = sumProductAmount;
                                productGiveIDList.add(product.getItemCodeID());
                                productGiveNameList.add(product.getProductName());
                                productGiveAmountList.add(String.valueOf(sumProductAmount));
                                productGiveRList.add(txt_productAmount.getText().toString());
                                productGiveUnitList.add(getUnit);
                                productGiveUnitCodeList.add(getUnitCode);
                                productGivePriceList.add(String.valueOf(productPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                Log.e("echo", "แรก\n" + String.valueOf(productPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                            }
                            // Rows are redrawn and the quantity dialog is closed only after a
                            // valid count.
                            showDataIntoLinear();
                            subDialog.dismiss();
                        }
                        // Refreshing the product list after every save attempt rebuilds the
                        // adapter from the updated give lists.
                        getDataBySpinner();
                    }
                });

            }
        });

    }

    /**
     * Recomputes the remaining stock label for the current subDialog from textRemain, the typed
     * count and productAmount. It disables saving when the request exceeds stock. An empty field
     * counts as 0.
     */
    private void dynamicTextAmount() {
        Button btnSave = (Button) subDialog
                .findViewById(R.id.btn_subSave);
        TextView txt_remain = (TextView) subDialog
                .findViewById(R.id.txt_remain);

        EditText txt_productAmount = (EditText) subDialog
                .findViewById(R.id.txt_productAmount);

        txt_remain.setText("คงเหลือ " + textRemain);

        int count;
        if (txt_productAmount.length() <= 0) {
            count = 0;
        } else {
            count = Integer.parseInt(txt_productAmount.getText().toString())
                    * productAmount;
        }

        // Example: free stock 100 with 3 typed at 24 per unit gives a count of 72 and shows 28.
        // Typing 5 gives 120, which is over 100.
        int sumStock = Integer.parseInt(textRemain) - count;

        DecimalFormat df = new DecimalFormat("#,##0");
        // Rounding through BigDecimal and then "#,##0" shows an integer with thousands separators,
        // for example 1234 becomes "1,234".
        String amount = String.valueOf(df.format(new BigDecimal(sumStock).divide(new BigDecimal("1"),4,BigDecimal.ROUND_HALF_UP)));

        // The remaining amount is labelled with the last unit name, which is the smallest unit,
        // because textRemain and count are both in smallest units.
        txt_remain.setText("คงเหลือ " + amount + " " + unitNameList[unitNameList.length - 1]);

        // When the request exceeds free stock, the label turns red with a warning and save is
        // disabled. Otherwise it returns to black and save is enabled.
        if (count > Integer.parseInt(textRemain)) {
            txt_remain.setTextColor(Color.RED);
            txt_remain.setText("สินค้าคงเหลือไม่เพียงพอ");
            btnSave.setEnabled(false);
        } else {
            txt_remain.setTextColor(Color.BLACK);
            btnSave.setEnabled(true);
        }
    }

    /**
     * Binds the four cascade spinners in the product dialog. Each level's selection queries
     * availability for the chain chosen so far. If products exist, it fills the next level with a
     * placeholder plus values and enables it, while resetting deeper levels to the disabled
     * marker. It then sets the sub_* filters and reloads the stock list.
     */
    private void setUpSpinnerNew() {
        spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);


        // Type starts with its placeholder and all catalog names. Brand, size and taste start with
        // only the disabled marker.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();
        availableProductList = new ArrayList<>();


        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);


        spinnerShopDetailType.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View container, int position, long id) {
                String selectedItem = spinnerShopDetailType.getSelectedItem().toString();
                // A real type fills brand from the database, while size and taste are disabled.
                // Picking the type placeholder disables all three lower levels.
                if (!selectedItem.equals(DEFAULE_TYPE_STRING)) {
                    availableProductList.clear();
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedItem));
                    // An empty availability result shows a toast and disables the lower levels
                    // without touching the sub_* filters or reloading the stock list.
                    if (availableProductList.size() != 0) {
                        List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedItem);
                        // Availability and brand names are queried separately, so products can
                        // exist while the brand list is empty. In that case brand is disabled as
                        // well.
                        if (brandNameList.size() != 0) {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(brandNameList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }

                        // Choosing a type clears deeper filters to their placeholders, so the
                        // stock list shows the whole type.
                        sub_productCatalogName = selectedItem;
                        sub_brandName = DEFAULE_BRAND_STRING;
                        sub_itemWeight = DEFAULE_SIZE_STRING;
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();
                    } else {
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();

                    }
                } else {
                    // The type placeholder empties availability and disables brand, size and
                    // taste, but does not reload the stock list.
                    availableProductList.clear();
                    brandDataList.clear();
                    brandDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);
                    spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                    sizeDataList.clear();
                    sizeDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                    tasteDataList.clear();
                    tasteDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailTaste.setEnabled(false);
                    spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fires for real brand choices and for the brand placeholder. A selection equal to the
        // disabled marker, set while the level is off, does nothing.
        spinnerShopDetailBrand.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View container, int position, long id) {
                String selectedTypeItem = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandItem = spinnerShopDetailBrand.getSelectedItem().toString();

                if (!selectedBrandItem.equals(DEFAULE_DISABLE_STRING)) {
                    // A real brand fills the size level, leaves taste disabled, and narrows the
                    // stock list to type plus brand.
                    if (!selectedBrandItem.equals(DEFAULE_BRAND_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName
                                (saleCode, selectedTypeItem, selectedBrandItem));
                        if (availableProductList.size() != 0) {
                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedTypeItem, selectedBrandItem);
                            if (sizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = selectedTypeItem;
                            sub_brandName = selectedBrandItem;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Returning to the brand placeholder re-queries at type level, rebuilds
                        // the brand choices and reloads stock for the whole type. sub_brandName
                        // then holds the placeholder, so getDataBySpinner passes brand as null.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedTypeItem));
                        if (availableProductList.size() != 0) {
                            List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedTypeItem);
                            if (brandNameList.size() != 0) {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(brandNameList);
                                spinnerShopDetailBrand.setEnabled(true);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailBrand.setEnabled(false);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = selectedTypeItem;
                            sub_brandName = selectedBrandItem;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern one level down. A real size fills taste and narrows stock to type, brand
        // and size. The size placeholder re-queries at brand level and rebuilds the size choices.
        spinnerShopDetailSize.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View container, int position, long id) {
                String selectedTypeItem = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandItem = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeItem = spinnerShopDetailSize.getSelectedItem().toString();

                if (!selectedSizeItem.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedSizeItem.equals(DEFAULE_SIZE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight
                                (saleCode, selectedTypeItem, selectedBrandItem, selectedSizeItem));
                        if (availableProductList.size() != 0) {
                            List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeItem, selectedBrandItem, selectedSizeItem);
                            if (tasteList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = selectedTypeItem;
                            sub_brandName = selectedBrandItem;
                            // Here sub_itemWeight takes the selected size, so getDataBySpinner
                            // passes it as a filter.
                            sub_itemWeight = selectedSizeItem;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The size placeholder is stored in sub_itemWeight, so the reload below
                        // passes size as null.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName
                                (saleCode, selectedTypeItem, selectedBrandItem));
                        if (availableProductList.size() != 0) {
                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedTypeItem, selectedBrandItem);
                            if (sizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = selectedTypeItem;
                            sub_brandName = selectedBrandItem;
                            sub_itemWeight = selectedSizeItem;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The last level: a real taste applies all four filters. The taste placeholder re-queries
        // at size level and rebuilds the taste choices.
        spinnerShopDetailTaste.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View container, int position, long id) {
                String selectedTypeItem = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandItem = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeItem = spinnerShopDetailSize.getSelectedItem().toString();
                String selectedTasteItem = spinnerShopDetailTaste.getSelectedItem().toString();

                if (!selectedTasteItem.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedTasteItem.equals(DEFAULE_TASTE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler
                                .getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName
                                        (saleCode, selectedTypeItem, selectedBrandItem, selectedSizeItem, selectedTasteItem));
                        // No further level depends on taste, so an empty result only shows a
                        // toast. The filters are still applied and the stock list still reloads.
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();
                        }

                        sub_productCatalogName = selectedTypeItem;
                        sub_brandName = selectedBrandItem;
                        sub_itemWeight = selectedSizeItem;
                        sub_flavorName = selectedTasteItem;
                        getDataBySpinner();
                    } else {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight
                                (saleCode, selectedTypeItem, selectedBrandItem, selectedSizeItem));
                        if (availableProductList.size() != 0) {
                            List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeItem, selectedBrandItem, selectedSizeItem);
                            if (tasteList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = selectedTypeItem;
                            sub_brandName = selectedBrandItem;
                            sub_itemWeight = selectedSizeItem;
                            // The taste placeholder is stored here, and getDataBySpinner turns it
                            // into a null flavor filter.
                            sub_flavorName = selectedTasteItem;
                            getDataBySpinner();
                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Size and taste start disabled. Brand is not disabled here but shows only the disabled
        // marker, which its listener ignores until a type is chosen.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Builds the type spinner items: the placeholder first, then every catalog name from the
     * database.
     */
    private List<String> getTypeDataList() {
        List<String> typeDataList = new ArrayList<>();
        typeDataList.add(DEFAULE_TYPE_STRING);
        typeDataList.addAll(sqLiteDatabaseHandler.getAllProductCatalogNames());
        return typeDataList;
    }

    /**
     * The brand, size and taste spinners each start with just the disabled marker, filled later by
     * the cascade listeners.
     */
    private List<String> getBrandDataList() {
        List<String> brandDataList = new ArrayList<>();
        brandDataList.add(DEFAULE_DISABLE_STRING);
        return brandDataList;
    }

    private List<String> geSizeDataList() {
        List<String> sizeDataList = new ArrayList<>();
        sizeDataList.add(DEFAULE_DISABLE_STRING);
        return sizeDataList;
    }

    private List<String> getTasteDataList() {
        List<String> tasteDataList = new ArrayList<>();
        tasteDataList.add(DEFAULE_DISABLE_STRING);
        return tasteDataList;
    }

    /**
     * Shows one unit button per unit name and makes the first (largest) unit the default. Each
     * button press copies its unit name, code, smallest-unit count and price into the shared
     * fields and recalculates the remaining stock.
     */
    private void swiftButton() {
        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);

        // A single unit hides the medium and small buttons, and the large button uses SPerL and
        // PricePerL.
        if (unitNameList.length == 1) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);

            btnSizeL.setText(unitNameList[0]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;
            productPrice = PricePerL;
            dynamicTextAmount();

            btnSizeL.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    productPrice = PricePerL;
                    dynamicTextAmount();
                }
            });
        }
        else if (unitNameList.length == 2) {
            // Two units hide only the small button. Index 1 pairs with the medium count and price.
            btnSizeS.setVisibility(View.INVISIBLE);

            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;
            productPrice = PricePerL;
            dynamicTextAmount();

            btnSizeL.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);

                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    productPrice = PricePerL;
                    dynamicTextAmount();
                }
            });

            btnSizeM.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    productPrice = PricePerM;
                    dynamicTextAmount();
                }
            });
        }
        else if (unitNameList.length == 3) {
            // Three units show all buttons. Index 2 pairs with SPerS, which is 1, and PricePerS.
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            productAmount = SPerL;
            productPrice = PricePerL;
            dynamicTextAmount();

            btnSizeL.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    productPrice = PricePerL;
                    dynamicTextAmount();
                }
            });
            btnSizeM.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    productPrice = PricePerM;
                    dynamicTextAmount();
                }
            });
            // Choosing the small unit sets productAmount to 1 smallest unit per typed count.
            btnSizeS.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];
                    productAmount = SPerS;
                    productPrice = PricePerS;
                    dynamicTextAmount();
                }
            });
        }
    }
}
