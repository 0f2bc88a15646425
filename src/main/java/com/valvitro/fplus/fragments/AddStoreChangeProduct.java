/*
 * Records a product exchange with one store. A store is picked from the local database or typed in
 * as a payer. Products taken back from the store and products handed over are chosen through
 * cascading type, brand, size and taste spinners, and a running value difference is shown. Chosen
 * rows live in two sets of parallel string lists (get and change), with totalGetPrice and
 * totalChangePrice kept in step with them. The shared field pointer is set by the button that
 * opened the product dialog, and it decides which query getDataBySpinner runs and which list a
 * saved row joins. The Next button packs the store details and every list into a Bundle for
 * ChangeProductDetail, and onCreateView redraws the saved rows when the view is rebuilt.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
 * The whole draft (store, both product lists, totals and saved label texts) is held in instance
 * fields rather than in views. When the user comes back from ChangeProductDetail, the fragment
 * instance is reused with a fresh view, and onCreateView copies these fields back onto the new
 * widgets.
 */
public class AddStoreChangeProduct extends Fragment {
    /**
     * Backing lists for the four filter spinners. Each adapter wraps one of these exact list
     * objects, so the listeners clear and refill them in place and then call notifyDataSetChanged;
     * swapping in a new list object would leave the adapter showing the old one.
     */
    private List<String> typeDataList;
    private List<String> brandDataList;
    private List<String> sizeDataList;
    private List<String> tasteDataList;
    /**
     * Filled by the spinner listeners only to test whether a chosen type, brand, size or taste has
     * any products at all. The rows actually listed in the dialog come from getDataBySpinner's own
     * query.
     */
    private List<AvailableProduct> availableProductList;
    private Spinner spinnerShopDetailType;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
    private Spinner spinnerShopDetailBrand;
    private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
    private Spinner spinnerShopDetailSize;
    private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
    private Spinner spinnerShopDetailTaste;
    private ArrayAdapter<String> spinnerShopDetailTasteAdapter;
    /**
     * Placeholder first entries of the spinners. Listeners compare the selected text with these
     * constants to tell "nothing chosen yet" from a real value, so a real catalog, brand, size or
     * taste name equal to one of them would be treated as no choice.
     */
    private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    /**
     * Sole entry of a spinner that has been disabled because the level above it has no choice yet.
     * Each listener returns without doing anything when its spinner reports this text.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    /**
     * Current product filter read by getDataBySpinner. A field still holding its placeholder
     * constant counts as unset, and the most specific non-placeholder field decides the query.
     * These fields are not reset when a new product dialog opens, so they keep earlier values
     * until a spinner listener overwrites them.
     */
    private String sub_productCatalogName = DEFAULE_TYPE_STRING;
    private String sub_brandName = DEFAULE_BRAND_STRING;
    private String sub_itemWeight = DEFAULE_SIZE_STRING;
    private String sub_flavorName = DEFAULE_TASTE_STRING;
    private String selectedCustomerType;
    private SessionManager sessionManager;
    SQLiteDatabase db = null;


    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    // SessionStore
    private String saleCode ;
    // Edittext
    private EditText txtName;
    private EditText txtPhone;
    private EditText txtDialogStoreCode;
    private EditText txtDialogStoreName;
    // button
    private Button btnNext;
    private Button btnSearchStore;
    private Button btnSearchGetProduct;
    private Button btnSearchChangeProduct;
    private Button btnSizeS;
    private Button btnSizeM;
    private Button btnSizeL;
    private Button btnDialogSearch;
    private Button btnGetProductDialogSearch;
    private Button btnPayer;
    private List<String> provinceNameList,districtNameList;
    private ArrayAdapter<String> spinnerProvinceAdapter,spinnerDistrictAdapter;
    /**
     * Stock on hand for the product open in the quantity dialog, kept as a decimal string and
     * parsed with Integer.parseInt wherever it is used. It is compared with quantity times
     * productAmount, so it is in the same unit as SPerS, SPerM and SPerL.
     */
    private String textRemain = "0";
    /**
     * Unit names and codes of the clicked product, split on "/". swiftButton maps index 0 to the L
     * button, index 1 to M and index 2 to S, so both arrays must list units in that order.
     */
    private String[] unitNameList;
    private String[] unitCodeList;
    /**
     * Price of one selected unit (PriceL, PriceM or PriceS, chosen in swiftButton). A saved row's
     * price is selectPrice times the typed count, not times the base-unit total.
     */
    private double selectPrice;
    private Dialog payerDialog;
    /**
     * Pieces of the product's size text split on "*" and of its sell price split on "/". Their
     * lengths and order drive SPerS to PriceL in the item click handler.
     */
    private String[] sUnit;
    private String[] sPrice;
    /**
     * How many of the product's smallest unit one S, M or L unit holds, with the matching unit
     * prices. For size "1*4*6" and price "240/60/10": SPerS is 1, SPerM is 6, SPerL is 24, PriceS
     * is 10, PriceM is 60 and PriceL is 240.
     */
    private int SPerS;
    private double PriceS;
    private int SPerM;
    private double PriceM;
    private int SPerL;
    private double PriceL;
    // customDialog list
    private ListView list_store;
    private ListView list_ChangeAndGet;
    // customDialog ลิกค์อ้างอิง
    private Dialog customDialog;
    /**
     * Quantity dialog for one clicked product. dynamicTextAmount and swiftButton find their views
     * in it, so it must be created and given its content view before either runs.
     */
    private Dialog subDialog;
    // ข้อมูลร้านค้าที่ได้มาจากการค้นหา
    private String getStoreName;
    private String getStoreTel = "";
    private String getStoreAddress = "";
    private String getStoreID = "";
    /**เพิงสินค้าที่ต้องเก็บ*/
    private ArrayList<String> productGetIDList = new ArrayList<String>();
    private ArrayList<String> productGetNameList = new ArrayList<String>();
    private ArrayList<String> productGetAmountList = new ArrayList<String>();
    private ArrayList<String> productGetRealAmountList = new ArrayList<String>();
    private ArrayList<String> productGetUnitList = new ArrayList<String>();
    private ArrayList<String> productGetUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productGetPriceList = new ArrayList<String>();
    private ArrayList<String> productGetLOTList = new ArrayList<String>();
    private ArrayList<String> productGetStatusList = new ArrayList<String>();
    private ArrayList<String> productGetRemainList = new ArrayList<String>();

    /**เพิงสินค้าที่ต้องเปลี่ยน*/
    private ArrayList<String> productChangeIDList = new ArrayList<String>();
    private ArrayList<String> productChangeNameList = new ArrayList<String>();
    private ArrayList<String> productChangeAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeRealAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productChangeLOTList = new ArrayList<String>();
    private ArrayList<String> productChangeStatusList = new ArrayList<String>();
    private ArrayList<String> productChangePriceList = new ArrayList<String>();
    private ArrayList<String> productChangeRemainList = new ArrayList<String>();
    /**
     * Base units per selected unit, copied from SPerS, SPerM or SPerL when a unit button is
     * chosen. Typed quantity times this value is the amount checked against stock and stored in
     * the Amount lists.
     */
    private int productAmount = 0 ;
    /**
     * 1 while the open product dialog is for products taken back, 2 while it is for products
     * handed over. It is set before setUpSpinnerNew runs, and getDataBySpinner, the quantity
     * dialog and the save handler all branch on it.
     */
    private int pointer = 0;
    /**
     * Result flags of the duplicate scans in the save handler: 1 when the loop found an existing
     * row with the same item ID (and, for n, the same unit), 0 otherwise. Each flag is rewritten
     * on every pass, so it is only meaningful right after its loop.
     */
    private int m = 0;
    private int n = 0;
    /**
     * Quantity typed in the save handler times productAmount, worked out before the input is
     * validated. The change-list merge adds it to an existing row's amount and subtracts it from
     * that row's remain.
     */
    private int sumProductAmount = 0;
    // logic
    private int sumS=0;
    private TextView txt_GetSumPrice;
    /**
     * Running value of the get rows: each save adds selectPrice times count, and each delete
     * subtracts that row's stored price. difference() reads it together with totalChangePrice.
     */
    private double totalGetPrice = 0.00;
    /**
     * Label texts captured when Next is pressed, so that onCreateView can put the same sum and
     * difference texts back after the user returns.
     */
    private String getSumPrice;
    private TextView txt_ChangeSumPrice;
    private double totalChangePrice = 0.00;
    private String changeSumPrice;
    private TextView txt_Difference;
    private String differencePrice;
    /**
     * Difference shown to the user as a formatted string ("0.00" when the exchange is not worth
     * more than the goods taken back). It is passed to ChangeProductDetail under "difference".
     */
    private String getDifference;
    private LinearLayout linearGetList;
    private LinearLayout linearChangeList;
    /**
     * Name and code of the unit whose button is selected, used for get rows. getSUnit and
     * getSUnitCode hold the last unit in unitNameList and label every change row, whichever button
     * is pressed.
     */
    private String getUnit;
    private String getUnitCode;
    private String getSUnit;
    private String getSUnitCode;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_store_change_product, container,
                false);
        // Opens or creates the app database file and stores the handle in db. All store and
        // product lookups in this class go through sqLiteDatabaseHandler instead.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        // Requires the fragment to have been created with an arguments Bundle; with none set,
        // getArguments() returns null and this line throws.
        selectedCustomerType = getArguments().getString("CustomerType");
        txtName = (EditText) view.findViewById(R.id.txtName);
        txtPhone = (EditText) view.findViewById(R.id.txtPhone);
        txt_GetSumPrice = view.findViewById(R.id.txt_GetSumPrice);
        txt_ChangeSumPrice = view.findViewById(R.id.txt_ChangeSumPrice);
        txt_Difference = view.findViewById(R.id.txt_Difference);
        linearGetList = view.findViewById(R.id.linearGetList);
        linearChangeList = view.findViewById(R.id.linearChangeList);
        // The fields survive while this fragment sits on the back stack, but its views are new. So
        // when rows were already taken back, the saved label texts and rows are copied onto the
        // fresh widgets. A draft that has only change rows skips this block.
        if (productGetNameList.size() > 0){
            txt_GetSumPrice.setText(getSumPrice);
            txt_ChangeSumPrice.setText(changeSumPrice);
            txt_Difference.setText(differencePrice);
            txtName.setText(getStoreName);
            txtPhone.setText(getStoreTel);
            editToGetLinear();
            editToChangeLinear();
        }
        // ส่วนค้นหาร้านค้า
        btnSearchStore = (Button) view.findViewById(R.id.btnSearchStore);
        btnSearchStore.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every click and replaces customDialog, so the listeners
                // below always refer to this click's own views.
                customDialog = new Dialog(AddStoreChangeProduct.this.getActivity());
                customDialog.setContentView(R.layout.change_search_dialog);
                customDialog.setTitle(R.string.change_search_store);
                list_store = (ListView) customDialog.findViewById(R.id.list_store);
                txtDialogStoreCode = (EditText) customDialog.findViewById(R.id.txtDialogStoreCode);
                txtDialogStoreName = (EditText) customDialog.findViewById(R.id.txtDialogStoreName);
                btnDialogSearch = (Button) customDialog.findViewById(R.id.btnDialogSearch);
                btnPayer = (Button) customDialog.findViewById(R.id.btnPayer);
                // ---------------------- edit text
                txtDialogStoreCode.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                txtDialogStoreName.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                // ----------------------- button search action
                btnDialogSearch.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // storeList is final so the row click listeners can look up the clicked
                        // Store by position; it is rebuilt on each search press.
                        final List<Store> storeList = new ArrayList<Store>();
                        String searchStoreID = txtDialogStoreCode.getText().toString().trim();
                        String searchStoreName = txtDialogStoreName.getText().toString().trim();
                        if (searchStoreID.length() > 0 && searchStoreName.length() > 0) {
                            Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                        } else if (searchStoreID.length() == 0 && searchStoreName.length() == 0) {
                            storeList.addAll(sqLiteDatabaseHandler.getAllStores(saleCode, "", ""));
                            StoreListAdapter2 storeListAdapter2 = new StoreListAdapter2(getActivity().getApplicationContext(),
                                    R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter2);
                            // Picking a row copies its name, phone, address and ID into the draft
                            // fields, shows name and phone on the main screen and closes the
                            // search dialog. Later steps read only these fields.
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Store store = storeList.get(i);
                                    getStoreName = store.getStoreName();
                                    getStoreTel = store.getStoreTel();
                                    getStoreAddress = store.getStoreAddress();
                                    getStoreID = store.getStoreID();
                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();
                                }
                            });
                        } else if (searchStoreID.length() > 0) {
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(saleCode, searchStoreID, "", ""));
                            StoreListAdapter2 storeListAdapter2 = new StoreListAdapter2(getActivity().getApplicationContext(),
                                    R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter2);
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Store store = storeList.get(i);
                                    getStoreName = store.getStoreName();
                                    getStoreTel = store.getStoreTel();
                                    getStoreAddress = store.getStoreAddress();
                                    getStoreID = store.getStoreID();
                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();
                                }
                            });
                        } else if (searchStoreName.length() > 0) {
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(saleCode,searchStoreName, "", ""));
                            StoreListAdapter2 storeListAdapter2 = new StoreListAdapter2(getActivity().getApplicationContext(),
                                    R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter2);
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Store store = storeList.get(i);
                                    getStoreName = store.getStoreName();
                                    getStoreTel = store.getStoreTel();
                                    getStoreAddress = store.getStoreAddress();
                                    getStoreID = store.getStoreID();
                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();
                                }
                            });
                        }
                    }

                });
                // Payer dialog for a store typed in by hand: the user gives a name and picks
                // province and district, and the store ID comes from the session instead of the
                // store table.
                btnPayer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        payerDialog = new Dialog(AddStoreChangeProduct.this.getActivity());
                        payerDialog.setContentView(R.layout.dialog_payer_store);
                        payerDialog.setTitle("ร้านค้าทั่วไป");
                        final EditText txt_payerName = (EditText) payerDialog.findViewById(R.id.txt_payerName);
                        final Spinner spinnerProvince = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_province);
                        final Spinner spinnerDistrict = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_district);
                        // Local button that shadows the field btnNext; it belongs to the payer
                        // dialog, not to the main screen.
                        Button btnNext = (Button)payerDialog.findViewById(R.id.btnPayerNext);
                        // ------------  province spinner
                        if (provinceNameList == null) {
                            provinceNameList = new ArrayList<String>();
                            provinceNameList.add(DEFAULE_PROVINC_STRING);
                            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
                        }
                        if (districtNameList == null) {
                            districtNameList = new ArrayList<String>();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                        }
                        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext,
                                R.layout.spinner_item, provinceNameList);
                        spinnerProvince.setAdapter(spinnerProvinceAdapter);
                        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext,
                                R.layout.spinner_item, districtNameList);
                        spinnerDistrict.setAdapter(spinnerDistrictAdapter);

                        // Choosing a real province replaces the districts with the placeholder
                        // plus that province's districts and moves the district spinner back to
                        // the placeholder. Choosing the placeholder leaves only the district
                        // placeholder.
                        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                String selectedProvinceName = spinnerProvince.getSelectedItem().toString();
                                if (!selectedProvinceName.equals(DEFAULE_PROVINC_STRING)) {
                                    districtNameList.clear();
                                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(selectedProvinceName).getDistrictNameList());
                                    spinnerDistrictAdapter.notifyDataSetChanged();
                                    spinnerDistrict.setSelection(0);
                                } else {
                                    districtNameList.clear();
                                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                                    spinnerDistrictAdapter.notifyDataSetChanged();
                                }
                            }

                            public void onNothingSelected(AdapterView<?> arg0) {
                            }

                        });
                        // Confirming the payer sets the name from the text field, clears the
                        // phone, builds the address from the selected district and province texts,
                        // and closes both the payer and the search dialogs. Placeholder texts go
                        // into the address unchanged if nothing was chosen.
                        btnNext.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                getStoreName = txt_payerName.getText().toString();
                                getStoreTel = "";
                                getStoreAddress = "อ."+spinnerDistrict.getSelectedItem().toString() + " จ."+ spinnerProvince.getSelectedItem().toString();
                                // The store ID of a hand-entered payer is the session's
                                // getAdminVID value rather than an ID from the store table.
                                getStoreID = SessionManager.getInstance(applicationContext).getAdminVID();
                                txtName.setText(getStoreName);
                                txtPhone.setText(getStoreTel);
                                payerDialog.dismiss();
                                customDialog.dismiss();
                            }
                        });
                        payerDialog.show();
                    }
                });
                customDialog.show();
            }
        });
        // Opens the product dialog for goods taken back from the store.
        btnSearchGetProduct = (Button) view.findViewById(R.id.btnSearchGetProduct);
        btnSearchGetProduct.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog = new Dialog(AddStoreChangeProduct.this.getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่รับมาจากร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                // pointer must be set before setUpSpinnerNew, because the spinner listeners call
                // getDataBySpinner, which chooses its query and row handling from pointer.
                pointer = 1;
                setUpSpinnerNew();
                customDialog.show();
            }
        });
        // Opens the same product dialog layout, this time for goods handed to the store; pointer 2
        // switches to the stock query and the stock check.
        btnSearchChangeProduct = (Button) view.findViewById(R.id.btnSearchChangeProduct);
        btnSearchChangeProduct.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog = new Dialog(AddStoreChangeProduct.this.getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่เปลี่ยนให้ร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                pointer = 2;
                setUpSpinnerNew();
                customDialog.show();

            }
        });
        /**ปุ่มถันไป*/
        btnNext = (Button) view.findViewById(R.id.btnNext);
        // Next requires a non-empty store name and at least one row in each list; otherwise a
        // toast explains what is missing and nothing moves on.
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // txtName.length() is the length of the field's text, so a name cleared by hand
                // blocks Next even after a store was picked.
                if (txtName != null && txtName.length() != 0 ) {

                    if (productGetNameList.size() == 0 || productChangeNameList.size() == 0 ){
                        Toast.makeText(getActivity(), "กรุณาทำรายการสินค้าให้เสร็จ", Toast.LENGTH_SHORT).show();
                    }else {
                        // The three label texts are copied into fields here so that onCreateView
                        // can show them again after the user returns from ChangeProductDetail.
                        getSumPrice = txt_GetSumPrice.getText().toString();
                        changeSumPrice = txt_ChangeSumPrice.getText().toString();
                        differencePrice = txt_Difference.getText().toString();
                        ChangeProductDetail changeProductDetail = new ChangeProductDetail();
                        Bundle bundle = new Bundle();
                        // billPointer 2 goes to ChangeProductDetail with this draft. The phone is
                        // read from txtPhone, so a hand-edited number is sent instead of
                        // getStoreTel.
                        int billPointer = 2;
                        bundle.putInt("billPointer",billPointer);
                        bundle.putString("storeID",getStoreID);
                        bundle.putString("storeName",getStoreName);
                        bundle.putString("storeTel",txtPhone.getText().toString());
                        bundle.putString("storeAddress",getStoreAddress);
                        // The lists are handed over by reference in the Bundle, so changes made to
                        // them later in this fragment affect the same objects the Bundle holds.
                        bundle.putStringArrayList("getProductID",productGetIDList);
                        bundle.putStringArrayList("getProductName",productGetNameList);
                        bundle.putStringArrayList("getProductAmount",productGetAmountList);
                        bundle.putStringArrayList("getProductRealAmount",productGetRealAmountList);
                        bundle.putStringArrayList("getProductUnit",productGetUnitList);
                        bundle.putStringArrayList("getProductUnitCode",productGetUnitCodeList);
                        bundle.putStringArrayList("getProductStatus",productGetStatusList);
                        bundle.putStringArrayList("getProductLOT",productGetLOTList);
                        bundle.putStringArrayList("getProductRemain",productGetRemainList);
                        bundle.putStringArrayList("changeProductID",productChangeIDList);
                        bundle.putStringArrayList("changeProductName",productChangeNameList);
                        bundle.putStringArrayList("changeProductAmount",productChangeAmountList);
                        bundle.putStringArrayList("changeProductRealAmount",productChangeRealAmountList);
                        bundle.putStringArrayList("changeProductUnit",productChangeUnitList);
                        bundle.putStringArrayList("changeProductUnitCode",productChangeUnitCodeList);
                        bundle.putStringArrayList("changeProductStatus",productChangeStatusList);
                        bundle.putStringArrayList("changeProductLOT",productChangeLOTList);
                        bundle.putStringArrayList("changeProductRemain",productChangeRemainList);
                        // getDifference is null until difference() has run once; with both lists
                        // non-empty, getListToLinear or changeListToLinear will already have set
                        // it.
                        bundle.putString("difference",getDifference);
                        changeProductDetail.setArguments(bundle);
                        // replace plus addToBackStack keeps this fragment instance alive while its
                        // view is destroyed, which is what lets the field-based restore in
                        // onCreateView work after Back.
                        getFragmentManager().beginTransaction().replace(R.id.frame_container, changeProductDetail)
                                .addToBackStack(null).commit();
                    }

                }else {
                    Toast.makeText(getActivity(), "กรุณาเลือกร้านค้า",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**Rebuild the rows of received products from the saved lists*/
    private void editToGetLinear() {
        // Builds one get_product_row per saved get row from the stored lists. It does not clear
        // linearGetList first, since it runs only from onCreateView, where the layout has just
        // been inflated and is still empty.
        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View child = inflater.inflate(R.layout.get_product_row, null);
            TextView txt_productGetName = child.findViewById(R.id.txt_productGetName);
            TextView txt_productGetAmount = child.findViewById(R.id.txt_productGetAmount);
            TextView txt_productGetUnit = child.findViewById(R.id.txt_productGetUnit);
            TextView txt_dmg = child.findViewById(R.id.txt_dmg);
            TextView txt_LOT = child.findViewById(R.id.txt_LOT);
            Button btn_GetDel = child.findViewById(R.id.btn_GetDel);
            txt_productGetName.setText(productGetNameList.get(i));
            txt_productGetAmount.setText(productGetRealAmountList.get(i));
            txt_productGetUnit.setText(productGetUnitList.get(i));
            txt_LOT.setText(productGetLOTList.get(i));
            // The condition column shows one text for status "3" and another for any other status;
            // status "3" is stored when checkDmg was ticked on save.
            if (productGetStatusList.get(i).equals("3")){
                txt_dmg.setText("เสีย");
            }else {
                txt_dmg.setText("ดี");
            }
            linearGetList.addView(child);
            // Each delete button captures its row index i at build time. The index stays correct
            // only because every delete rebuilds all rows and rebinds these listeners.
            final int finalI = i;
            btn_GetDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInGetLinear(finalI);
                }
            });

        }
    }

    /**Rebuild the rows of exchanged products from the saved lists*/
    private void editToChangeLinear() {
        // Rebuilds the change rows from the lists without touching the sum or difference labels,
        // which onCreateView has already restored from saved text.
        linearChangeList.removeAllViews();
        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View child = inflater.inflate(R.layout.change_product_row, null);
            TextView txt_Name = child.findViewById(R.id.txt_Name);
            TextView txt_Amount = child.findViewById(R.id.txt_Amount);
            TextView txt_Unit = child.findViewById(R.id.txt_Unit);
            Button btn_ChangeDel = child.findViewById(R.id.btn_ChangeDel);
            txt_Name.setText(productChangeNameList.get(i));
            txt_Amount.setText(productChangeAmountList.get(i));
            txt_Unit.setText(productChangeUnitList.get(i));
            linearChangeList.addView(child);
            final int finalI = i;
            btn_ChangeDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInChangeLinear(finalI);
                }
            });
        }
    }

    /**เอาค่าสินค้าที่ต้องถือมา*/
    private void getListToLinear() {
        // Clears and redraws every get row, refreshing the sum and difference labels on the way;
        // the save handler and DelInGetLinear call it after every list change. With an empty list
        // the loop never runs, so the sum label is not updated here.
        linearGetList.removeAllViews();
        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View child = inflater.inflate(R.layout.get_product_row, null);
            TextView txt_productGetName = child.findViewById(R.id.txt_productGetName);
            TextView txt_productGetAmount = child.findViewById(R.id.txt_productGetAmount);
            TextView txt_productGetUnit = child.findViewById(R.id.txt_productGetUnit);
            TextView txt_dmg = child.findViewById(R.id.txt_dmg);
            TextView txt_LOT = child.findViewById(R.id.txt_LOT);
            Button btn_GetDel = child.findViewById(R.id.btn_GetDel);
            // Sum label formatting: grouping with exactly two decimals, so a total of 1234.5 shows
            // as "1,234.50". The same text is set once per row, and all rows give the same value.
            DecimalFormat dcf = new DecimalFormat("#,##0.00");
            BigDecimal showPrice = new BigDecimal(totalGetPrice);
            // new BigDecimal(double) takes the exact binary value, so it is first rounded to 4
            // places, half up, before DecimalFormat rounds to 2. For 0.1 + 0.2, whose exact value
            // is 0.30000000000000004…, this gives 0.3000 and then "0.30".
            showPrice = showPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            txt_GetSumPrice.setText("มูลค่า " + dcf.format(showPrice) + " บาท");
            txt_productGetName.setText(productGetNameList.get(i));
            txt_productGetAmount.setText(productGetRealAmountList.get(i));
            txt_productGetUnit.setText(productGetUnitList.get(i));
            txt_LOT.setText(productGetLOTList.get(i));
            if (productGetStatusList.get(i).equals("3")){
                txt_dmg.setText("เสีย");
            }else {
                txt_dmg.setText("ดี");
            }
            // Recomputed inside the loop, so a non-empty list always leaves the difference label
            // and getDifference current.
            difference();
            linearGetList.addView(child);
            final int finalI = i;
            btn_GetDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInGetLinear(finalI);
                }
            });
        }
    }
    /**เอาค่าสินค้าที่ต้องเปลี่ยนมา*/
    private void changeListToLinear() {
        // Same rebuild as getListToLinear for the change rows. It shows the base-unit amount from
        // productChangeAmountList (getListToLinear shows the typed count) and refreshes the change
        // sum and difference labels.
        linearChangeList.removeAllViews();
        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View child = inflater.inflate(R.layout.change_product_row, null);
            TextView txt_Name = child.findViewById(R.id.txt_Name);
            TextView txt_Amount = child.findViewById(R.id.txt_Amount);
            TextView txt_Unit = child.findViewById(R.id.txt_Unit);
            Button btn_ChangeDel = child.findViewById(R.id.btn_ChangeDel);
            DecimalFormat dcf = new DecimalFormat("#,##0.00");
            BigDecimal showPrice = new BigDecimal(totalChangePrice);
            showPrice = showPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            txt_ChangeSumPrice.setText("มูลค่า " + dcf.format(showPrice) + " บาท");
            txt_Name.setText(productChangeNameList.get(i));
            txt_Amount.setText(productChangeAmountList.get(i));
            txt_Unit.setText(productChangeUnitList.get(i));
            difference();
            linearChangeList.addView(child);
            final int finalI = i;
            btn_ChangeDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInChangeLinear(finalI);
                }
            });
        }
    }
    /**ส่วนต่าง*/
    private void difference() {
        // Looks the label up through the activity rather than using the txt_Difference field, so
        // it relies on this fragment's view being attached to the activity when called.
        TextView txt_Difference = (TextView) activity.findViewById(R.id.txt_Difference);
        DecimalFormat dcf = new DecimalFormat("#,##0.00");
        // Only a positive difference is shown. With totalChangePrice 150.5 and totalGetPrice 100,
        // the label and getDifference read "50.50"; when the goods taken back are worth as much or
        // more, both read "0.00".
        BigDecimal showPrice = new BigDecimal(totalChangePrice - totalGetPrice);
        showPrice = showPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        if (totalChangePrice > totalGetPrice) {
            txt_Difference.setText("มูลค่าส่วนต่าง " + dcf.format(showPrice) + " บาท");
            getDifference = String.valueOf(dcf.format(showPrice));
        }else {
            txt_Difference.setText("มูลค่าส่วนต่าง 0.00 บาท");
            getDifference = "0.00";
        }

    }
    /**ถ้าผิดพลาด ไม่ประสงค์ทำรายการ ให้ยกเลิกรายการ*/
    private void DelInGetLinear(int position) {
        // Subtracts the row's stored price before the row goes, then removes the same index from
        // all ten get lists to keep them aligned. A position outside the lists throws before
        // anything is removed.
        totalGetPrice = totalGetPrice - Double.parseDouble(productGetPriceList.get(position));
        productGetIDList.remove(position);
        productGetNameList.remove(position);
        productGetAmountList.remove(position);
        productGetRealAmountList.remove(position);
        productGetUnitList.remove(position);
        productGetUnitCodeList.remove(position);
        productGetLOTList.remove(position);
        productGetStatusList.remove(position);
        productGetPriceList.remove(position);
        productGetRemainList.remove(position);
        // When the last row goes, getListToLinear draws nothing and so would leave the old sum;
        // this line writes the raw double instead, for example "0.0", without the two-decimal
        // format.
        if (productGetPriceList.size()==0){
            txt_GetSumPrice.setText("มูลค่า " + String.valueOf(totalGetPrice) + " บาท");
        }
        difference();
        // A full rebuild is needed rather than removing one view: the listeners captured old
        // indices. Deleting B from rows A, B, C leaves C's old listener holding index 2, and the
        // rebuild rebinds C to index 1.
        getListToLinear();
    }

    /**ถ้าผิดพลาด ไม่ประสงค์ทำรายการ ให้ยกเลิกรายการ*/
    private void DelInChangeLinear(int position) {
        // Mirror of DelInGetLinear for the change lists: subtracts the row's price from
        // totalChangePrice, removes the index from every change list, then refreshes the
        // difference and rebuilds the rows.
        totalChangePrice = totalChangePrice - Double.parseDouble(productChangePriceList.get(position));
        productChangeIDList.remove(position);
        productChangeNameList.remove(position);
        productChangeAmountList.remove(position);
        productChangeRealAmountList.remove(position);
        productChangeUnitList.remove(position);
        productChangeUnitCodeList.remove(position);
        productChangeLOTList.remove(position);
        productChangeStatusList.remove(position);
        productChangePriceList.remove(position);
        productChangeRemainList.remove(position);
        if (productChangePriceList.size()==0){
            txt_ChangeSumPrice.setText("มูลค่า " + String.valueOf(totalChangePrice) + " บาท");
        }
        difference();
        changeListToLinear();
    }
    /**Dialog Search Get TT product*/
   private void getDataBySpinner() {
        // Lists products for the current filter. Pointer 1 uses getAllProductsToSpinner and
        // pointer 2 uses getAllProductsStockToSpinner. The most specific filter field that is not
        // a placeholder decides how many filters go in, with null for the finer ones; when all
        // four are placeholders, the list stays empty.
        final List<ProductInStock> productList = new ArrayList<ProductInStock>();
        if (pointer==1){
            // The checks run from taste down to type, so a chosen taste passes all four filters
            // even when the coarser fields are what the query will match; for example, size set
            // and taste unset passes type, brand and size.
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName,sub_brandName,sub_itemWeight,sub_flavorName));
            }else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName,sub_brandName,sub_itemWeight,null));
            }else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName,sub_brandName,null,null));
            }else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName,null,null,null));
            }

        }else if (pointer==2){
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName,sub_brandName,sub_itemWeight,sub_flavorName));
            }else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName,sub_brandName,sub_itemWeight,null));
            }else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName,sub_brandName,null,null));
            }else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName,null,null,null));
            }
        }

        // The adapter also gets the change amount and ID lists and pointer, so it can show rows
        // against what is already on the change list.
        ProductInStockAdapter storeListAdapter = new ProductInStockAdapter(getActivity().getApplicationContext(),
                R.layout.change_and_get_product_row, productList,productChangeAmountList,productChangeIDList,pointer);
        list_ChangeAndGet.setAdapter(storeListAdapter);
        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicking a product opens the quantity dialog. Its unit, price and stock fields
                // are filled from this product before swiftButton and dynamicTextAmount read them.
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog2);
                subDialog.setTitle("จำนวน");
                final ProductInStock product = productList.get(i);
                textRemain = product.getStockRemain();
                /**ถ้าเงื่อน สำหรับ รายการสินค้าที่ร้านค้าจะต้องทำการเปลี่ยน เพื่อคำนวน จำนวนคงเหลือ น้อยกว่า 0 */
                if (productChangeIDList.size() != 0){
                    textRemain = product.getStockRemain();
                    for (int p = 0; p <= productChangeIDList.size()-1; p++) {
                        if (productChangeIDList.get(p).equals(product.getItemCodeID())){
                            textRemain = String.valueOf(Integer.parseInt(textRemain)-Integer.parseInt(productChangeAmountList.get(p)));
                        }
                    }
                }
                // Size text is split on "*" and price on "/". The number of size parts (3, 2 or 1)
                // sets which of S, M and L exist; price parts go from largest unit at index 0 to
                // smallest. With any other part count, the previous product's values stay in
                // place.
                sUnit  = product.getProductQSize().trim().split("\\*");
                sPrice = product.getSellPrice().trim().split("/");
                if (sUnit.length == 3){
                    SPerS = 1;
                    // For "1*4*6": one M is sUnit[2] = 6 base units and one L is 6 × 4 = 24. With
                    // two parts such as "1*12", M is the base unit and L holds 12.
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2]) * Integer.parseInt(sUnit[1]);
                    PriceS = Double.parseDouble(sPrice[2]);
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);
                }else if (sUnit.length == 2){
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);
                    PriceS = 0;
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);
                }else if (sUnit.length == 1){
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;
                    PriceS = 0;
                    PriceM = 0;
                    PriceL = Double.parseDouble(sPrice[0]);
                }

                // Unit names and codes use the same "/" order as the prices, largest first, and
                // swiftButton indexes them in step with SPerL, SPerM and SPerS.
                unitNameList = product.getProductUnitName().split("/");
                unitCodeList = product.getProductUnitCode().split("/");
                // swiftButton picks the largest unit by default. For pointer 2 it also runs
                // dynamicTextAmount right away, so the stock line is filled before the dialog
                // appears.
                swiftButton();
                subDialog.show();
                Button btn_subSave = (Button) subDialog.findViewById(R.id.btn_subSave);
                final EditText txt_productAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);
                final EditText txt_LOT = (EditText) subDialog.findViewById(R.id.txt_LOT);
                final TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
                final CheckBox checkDmg = (CheckBox) subDialog.findViewById(R.id.checkDmg);
                final LinearLayout linearLOT = (LinearLayout) subDialog.findViewById(R.id.linearLOT);
                /**pointer 1: products taken back from the store, pointer 2: products given to the store*/
                if (pointer == 1){
                    linearLOT.setVisibility(View.VISIBLE);
                    txt_remain.setVisibility(View.INVISIBLE);
                }else if (pointer == 2) {
                    // Only the handed-over dialog re-checks stock on each keystroke. The watcher
                    // is one shared instance, and it calls dynamicTextAmount, which always reads
                    // the current subDialog.
                    txt_productAmount.addTextChangedListener(myTextWatcher);
                    linearLOT.setVisibility(View.INVISIBLE);
                    txt_remain.setVisibility(View.VISIBLE);
                }
                btn_subSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // productCount defaults to "0" so that sumProductAmount can be computed
                        // even for empty input. The check below then rejects empty text and the
                        // text "0" with a toast.
                        String productCount = "0";
                        if (txt_productAmount.getText().toString() != null && !txt_productAmount.getText().toString().isEmpty()) {
                            productCount = txt_productAmount.getText().toString();
                        }
                        sumProductAmount = productAmount * Integer.parseInt(productCount);
                        if (txt_productAmount.getText().toString() != null && !txt_productAmount.getText().toString().isEmpty() && !txt_productAmount.getText().toString().equals("0")) {
                            if (pointer == 1){
                                // Base-unit total for the row. With L selected for a "1*4*6"
                                // product, productAmount is 24, so typing 2 stores "48" as amount,
                                // "2" as real amount and 2 × PriceL as price.
                                String getProductAmount = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);
                                // list รายการสินค้าที่รับมาจากร้าน
                                if (productGetNameList.size() != 0 ){
                                    // The labelled loop stops at the first row whose item ID
                                    // matches. On a match, a separate new row is appended rather
                                    // than the old one being changed, and m = 1 skips the plain
                                    // append below.
                                    updateGetStep:
                                    for (int p = 0; p <= productGetNameList.size()-1; p++) {
                                        /**ถ้ามีไอดี ตรงกัน แสดงว่าเพิง สินค้าที่รับมาจากร้านค้า อยู่แล้ว*/
                                        if (product.getItemCodeID().equals(productGetIDList.get(p))){
                                            productGetIDList.add(product.getItemCodeID());
                                            productGetNameList.add(product.getProductName());
                                            productGetAmountList.add(getProductAmount);
                                            productGetRealAmountList.add(txt_productAmount.getText().toString());
                                            productGetUnitList.add(getUnit);
                                            productGetUnitCodeList.add(getUnitCode);
                                            productGetLOTList.add(txt_LOT.getText().toString());
                                            productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                            if (checkDmg.isChecked()){
                                                productGetStatusList.add("3");
                                                productGetRemainList.add(getProductAmount);
                                                Toast.makeText(getActivity(), "ซ้ำ/เสีย" + "\n" + String.valueOf(Integer.parseInt(textRemain)+Integer.parseInt(getProductAmount)), Toast.LENGTH_SHORT).show();
                                            }else {
                                                productGetStatusList.add("1");
                                                // Without checkDmg, the new row's remain continues
                                                // from the matched row's remain: a matched remain of
                                                // "100" plus 48 gives "148". With checkDmg ticked,
                                                // the remain is just this row's own amount.
                                                productGetRemainList.add(String.valueOf(Integer.parseInt(productGetRemainList.get(p))+Integer.parseInt(getProductAmount)));
                                                Toast.makeText(getActivity(), "ซ้ำ/ดี" + "\n" + String.valueOf(Integer.parseInt(textRemain)+Integer.parseInt(getProductAmount)), Toast.LENGTH_SHORT).show();
                                            }
                                            totalGetPrice = totalGetPrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                            m = 1;
                                            break updateGetStep;
                                        } else {
                                            m = 0;
                                        }
                                    }
                                    // No ID matched, so the row is appended. Its remain is stock
                                    // plus the returned amount (textRemain "76" and 24 taken back
                                    // give "100"), or only the returned amount when checkDmg is
                                    // ticked.
                                    if (m==0){
                                        // เพิ่มทั้ง list
                                        productGetIDList.add(product.getItemCodeID());
                                        productGetNameList.add(product.getProductName());
                                        productGetAmountList.add(getProductAmount);
                                        productGetRealAmountList.add(txt_productAmount.getText().toString());
                                        productGetUnitList.add(getUnit);
                                        productGetUnitCodeList.add(getUnitCode);
                                        productGetLOTList.add(txt_LOT.getText().toString());
                                        productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                        totalGetPrice = totalGetPrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                        if (checkDmg.isChecked()){
                                            productGetStatusList.add("3");
                                            productGetRemainList.add(getProductAmount);
                                        }else {
                                            productGetStatusList.add("1");
                                            // textRemain here is the stock figure after
                                            // change-list deductions, so the stored remain
                                            // reflects both lists.
                                            productGetRemainList.add(String.valueOf(Integer.parseInt(textRemain)+Integer.parseInt(getProductAmount)));
                                        }
                                        Toast.makeText(getActivity(), "ล่าง" + "\n" + textRemain+ "+" + getProductAmount, Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    // First row on an empty get list, stored the same way as the
                                    // no-match case: amount, typed count, unit, LOT, price, status
                                    // and remain.
                                    String gTAmount = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);
                                    productGetIDList.add(product.getItemCodeID());
                                    productGetNameList.add(product.getProductName());
                                    productGetAmountList.add(getProductAmount);
                                    productGetRealAmountList.add(txt_productAmount.getText().toString());
                                    productGetUnitList.add(getUnit);
                                    productGetUnitCodeList.add(getUnitCode);
                                    productGetLOTList.add(txt_LOT.getText().toString());
                                    productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                    totalGetPrice = totalGetPrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                    if (checkDmg.isChecked()){
                                        productGetStatusList.add("3");
                                        productGetRemainList.add(getProductAmount);
                                    }else {
                                        productGetStatusList.add("1");
                                        productGetRemainList.add(String.valueOf(Integer.parseInt(textRemain)+Integer.parseInt(getProductAmount)));
                                        Toast.makeText(getActivity(), "แรก" + "\n" + textRemain + "+" + getProductAmount, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Redraws all get rows, the sum and the difference so the main
                                // screen matches the lists.
                                getListToLinear();
                            }else if (pointer == 2){
                                // gTAmount is the base-unit total of this save, used for new
                                // change rows and their remain.
                                String gTAmount = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);
                                // list รายการสินค้าที่ต้องเปลี่ยน
                                if (productChangeNameList.size() != 0 ){
                                    // A row is merged only when both the item ID and the stored
                                    // unit match. Change rows are always stored under getSUnit, so
                                    // this compares with the current product's last unit name.
                                    updateChangeStep:
                                    for (int p = 0; p <= productChangeNameList.size()-1; p++) {
                                        /**ถ้ามีไอดี และ หน่วยนับ ตรงกัน ให้ ทำการ update แค่รายการเดิมที่เคยเพิง */
                                        if (product.getItemCodeID().equals(productChangeIDList.get(p)) && getSUnit.equals(productChangeUnitList.get(p))){
                                            // Merging adds to the existing row: amount 24 becomes
                                            // 48 with sumProductAmount 24, real amount 1 becomes
                                            // 2, the price grows by selectPrice × count, and the
                                            // remain drops by 24, for example from 52 to 28.
                                            sumS = Integer.parseInt(productChangeAmountList.get(p)) + sumProductAmount;
                                            productChangeAmountList.set(p,String.valueOf(Integer.parseInt(productChangeAmountList.get(p)) + sumProductAmount));
                                            productChangeRealAmountList.set(p,String.valueOf(Integer.parseInt(productChangeRealAmountList.get(p)) + Integer.parseInt(txt_productAmount.getText().toString())));
                                            productChangePriceList.set(p,String.valueOf(Double.parseDouble(productChangePriceList.get(p)) + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()))));
                                            totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                            productChangeRemainList.set(p,String.valueOf(Integer.parseInt(productChangeRemainList.get(p))-sumProductAmount));
                                            n = 1;
                                            break updateChangeStep;
                                        } else {
                                            n = 0;
                                        }
                                    }
                                    // No matching row, so a new change row is appended with an
                                    // empty LOT and status "2". Its remain is textRemain minus
                                    // this amount: 76 − 24 gives "52".
                                    if (n==0){
                                        sumS=sumProductAmount;
                                        // เพิ่มทั้ง list
                                        productChangeIDList.add(product.getItemCodeID());
                                        productChangeNameList.add(product.getProductName());
                                        productChangeAmountList.add(gTAmount);
                                        productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                        productChangeUnitList.add(getSUnit);
                                        productChangeUnitCodeList.add(getSUnitCode);
                                        productChangeLOTList.add("");
                                        productChangeStatusList.add("2");
                                        productChangePriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                        totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                        productChangeRemainList.add(String.valueOf(Integer.parseInt(textRemain)-Integer.parseInt(gTAmount)));
                                    }
                                }else {
                                    sumS= sumProductAmount;
                                    productChangeIDList.add(product.getItemCodeID());
                                    productChangeNameList.add(product.getProductName());
                                    productChangeAmountList.add(gTAmount);
                                    productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                    productChangeUnitList.add(getSUnit);
                                    productChangeUnitCodeList.add(getSUnitCode);
                                    productChangeLOTList.add("");
                                    productChangeStatusList.add("2");
                                    productChangePriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                    totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                    productChangeRemainList.add(String.valueOf(Integer.parseInt(textRemain)-Integer.parseInt(gTAmount)));
                                }
                                // Redraws the change rows, the change sum and the difference.
                                changeListToLinear();
                            }
                            // The quantity dialog closes only after a valid count was stored; the
                            // rejected branch leaves it open with a toast.
                            subDialog.dismiss();

                        } else {
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน" + productCount, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
    }







    /**เช็ค Stock คงเหลือ ป้องกันการเปลี่ยนเกิน*/
    private void dynamicTextAmount(){
        // Stock check for the handed-over dialog. It computes typed count × productAmount and
        // shows what would remain in the last unit's name. If the request exceeds textRemain, it
        // shows a warning in red and disables Save, so an over-large exchange cannot be stored.
        Button btn_subSave = (Button) subDialog.findViewById(R.id.btn_subSave);
        TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
        EditText txt_productAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);
        int gTAmount = 0;
        txt_remain.setText("คงเหลือ " + textRemain);
        if (txt_productAmount.length() > 0) {
            gTAmount =  Integer.parseInt(txt_productAmount.getText().toString()) * productAmount;
        }
        // With textRemain "50" and 3 units of 24, the request is 72: the remainder would be −22,
        // and since 72 > 50 the warning replaces it and Save is disabled. An empty field counts as
        // 0.
        int showAferm = Integer.parseInt(textRemain) - gTAmount;
        DecimalFormat dcf = new DecimalFormat("#,##0");
        BigDecimal showPrice = new BigDecimal(showAferm);
        // Scaling an integer to 4 places only feeds DecimalFormat, whose "#,##0" pattern prints
        // whole numbers with grouping, for example 1234 as "1,234".
        showPrice = showPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        String showPrice1 = String.valueOf(dcf.format(showPrice));
        // The last entry of unitNameList names the smallest unit, which matches the base-unit
        // count shown.
        txt_remain.setText("คงเหลือ " + showPrice1 + " " + unitNameList[unitNameList.length-1]);
        if (gTAmount > Integer.parseInt(textRemain)) {
            txt_remain.setTextColor(Color.RED);
            txt_remain.setText("สินค้าคงเหลือไม่เพียงพอ");
            btn_subSave.setEnabled(false);
        } else {
            txt_remain.setTextColor(Color.BLACK);
            btn_subSave.setEnabled(true);
        }
    }
   /**Spinner*/
private void setUpSpinnerNew() {
    // Binds the four filter spinners of the current customDialog, so it must run after that
    // dialog's content view is set. Type starts with the catalog names; brand, size and taste
    // start as single disabled entries.
    spinnerShopDetailType = (Spinner)customDialog.findViewById(R.id.spinner_shop_detail_type);
    spinnerShopDetailBrand = (Spinner)customDialog.findViewById(R.id.spinner_shop_detail_brand);
    spinnerShopDetailSize = (Spinner)customDialog.findViewById(R.id.spinner_shop_detail_size);
    spinnerShopDetailTaste = (Spinner)customDialog.findViewById(R.id.spinner_shop_detail_taste);
    // Fresh lists are built for every dialog, and the adapters below wrap them; the listeners
    // later refill these same objects.
    typeDataList = getTypeDataList();
    brandDataList = getBrandDataList();
    sizeDataList = geSizeDataList();
    tasteDataList = getTasteDataList();

    availableProductList = new ArrayList<AvailableProduct>();
    // spinner action
    spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext,
            R.layout.spinner_item, typeDataList);
    spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);
    spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext,
            R.layout.spinner_item, brandDataList);
    spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);
    spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext,
            R.layout.spinner_item, sizeDataList);
    spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);
    spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext,
            R.layout.spinner_item, tasteDataList);
    spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

    // Choosing a type reloads the brand list, disables and clears size and taste, and resets the
    // brand, size and taste filters before listing the type's products. Spinners report their
    // first selection after layout, so the placeholder branch also runs when the dialog opens.
    spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
            // A type with products but no brand names still lists its products, but leaves the
            // brand spinner disabled.
            if (!selectedProductCatalogName.equals(DEFAULE_TYPE_STRING)) {
                availableProductList.clear();
                // get availableProductList by selectedProductCatalogName
                availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode,selectedProductCatalogName));
                if (availableProductList.size()!=0){
                    List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode,selectedProductCatalogName);
                    if (brandNameList.size() != 0){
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
                        // notify DataSetChanged here
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    } else{
                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailBrand.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                    // Coarser filter fields are set and finer ones put back to placeholders before
                    // the query, so getDataBySpinner filters by type alone.
                    sub_productCatalogName = selectedProductCatalogName;
                    sub_brandName = DEFAULE_BRAND_STRING;
                    sub_itemWeight = DEFAULE_SIZE_STRING;
                    sub_flavorName = DEFAULE_TASTE_STRING;
                    getDataBySpinner();
                }else{
                    // A type with no available products disables the lower spinners, and
                    // getDataBySpinner is not called, so the list from the previous filter stays
                    // on screen.
                    Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                    brandDataList.clear();
                    brandDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);
                    spinnerShopDetailSize.setSelection(0);
                    // notify DataSetChanged here
                    spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                    sizeDataList.clear();
                    sizeDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSize.setSelection(0);
                    // notify DataSetChanged here
                    spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                    tasteDataList.clear();
                    tasteDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailTaste.setEnabled(false);
                    spinnerShopDetailTaste.setSelection(0);
                    // notify DataSetChanged here
                    spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                }
            } else{
                // Back on the type placeholder: lower spinners are cleared and disabled, while the
                // sub_ filter fields and the shown product list keep their previous values.
                availableProductList.clear();
                brandDataList.clear();
                brandDataList.add(DEFAULE_DISABLE_STRING);
                spinnerShopDetailBrand.setEnabled(false);
                // notify DataSetChanged here
                spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                sizeDataList.clear();
                sizeDataList.add(DEFAULE_DISABLE_STRING);
                spinnerShopDetailSize.setEnabled(false);
                // notify DataSetChanged here
                spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                tasteDataList.clear();
                tasteDataList.add(DEFAULE_DISABLE_STRING);
                spinnerShopDetailTaste.setEnabled(false);
                // notify DataSetChanged here
                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
            }
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    });

    // Brand choice. The disabled entry is ignored; otherwise size and taste filters are reset
    // first. A real brand loads its sizes; the brand placeholder reloads the type's brands and
    // lists the type's products again.
    spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
            String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
            if (!selectedBrandName.equals(DEFAULE_DISABLE_STRING)) {
                sub_itemWeight = DEFAULE_SIZE_STRING;
                sub_flavorName = DEFAULE_TASTE_STRING;
                if (!selectedBrandName.equals(DEFAULE_BRAND_STRING)) {
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode,selectedProductCatalogName, selectedBrandName));
                    if (availableProductList.size()!=0){
                        List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode,selectedProductCatalogName, selectedBrandName);
                        if (sizeList.size() != 0){
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_SIZE_STRING);
                            sizeDataList.addAll(sizeList);
                            spinnerShopDetailSize.setEnabled(true);
                            spinnerShopDetailSize.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else{
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                        availableProductList.clear();
                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                } else{
                    // The brand placeholder was picked, so the brand list is rebuilt for the type
                    // and selection returns to position 0. sub_brandName then takes the
                    // placeholder, and the query falls back to type only.
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode,selectedProductCatalogName));
                    if (availableProductList.size() != 0){
                        List<String> brandList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode,selectedProductCatalogName);
                        if (brandList.size() != 0){
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(brandList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else{
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    });


    // Size choice, built like the brand listener one level down. A real size loads its tastes and
    // filters by type, brand and size; the size placeholder reloads the sizes and filters by type
    // and brand.
    spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

            String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
            String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
            String selectedItemWeight = spinnerShopDetailSize.getSelectedItem().toString();
            if (!selectedItemWeight.equals(DEFAULE_DISABLE_STRING)) {
                if (!selectedItemWeight.equals(DEFAULE_SIZE_STRING)) {
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode,selectedProductCatalogName, selectedBrandName, selectedItemWeight));
                    if (availableProductList.size() != 0){
                        List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode,selectedProductCatalogName, selectedBrandName, selectedItemWeight);
                        if (tasteList.size()!=0){
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_TASTE_STRING);
                            tasteDataList.addAll(tasteList);
                            spinnerShopDetailTaste.setEnabled(true);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }else {
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        sub_itemWeight = selectedItemWeight;
                        // Taste is put back to its placeholder so getDataBySpinner does not keep
                        // an old taste filter with the new size.
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                        availableProductList.clear();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                } else{
                    // sub_itemWeight receives the size placeholder here, and getDataBySpinner
                    // treats it as unset, so the products are listed by type and brand.
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode,selectedProductCatalogName, selectedBrandName));
                    if (availableProductList.size()!=0){
                        List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode,selectedProductCatalogName, selectedBrandName);
                        if (sizeList.size() != 0){
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_SIZE_STRING);
                            sizeDataList.addAll(sizeList);
                            spinnerShopDetailSize.setEnabled(true);
                            spinnerShopDetailSize.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else{
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        sub_itemWeight = selectedItemWeight;
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                        availableProductList.clear();
                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    });

    // Taste choice. A real taste always updates the filter and lists products, even when the
    // availability query returns nothing, in which case a toast is also shown. The taste
    // placeholder reloads the taste list for type, brand and size.
    spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
            String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
            String selectedItemWeight = spinnerShopDetailSize.getSelectedItem().toString();
            String selectedFlavorName = spinnerShopDetailTaste.getSelectedItem().toString();
            if (!selectedFlavorName.equals(DEFAULE_DISABLE_STRING)) {
                if (!selectedFlavorName.equals(DEFAULE_TASTE_STRING)) {
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode,selectedProductCatalogName, selectedBrandName, selectedItemWeight, selectedFlavorName));
                    // The list is refreshed even with no available products, unlike the upper
                    // levels, which keep the previous list in that case.
                    if (availableProductList.size() == 0){
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                        availableProductList.clear();
                    }
                    sub_productCatalogName = selectedProductCatalogName;
                    sub_brandName = selectedBrandName;
                    sub_itemWeight = selectedItemWeight;
                    sub_flavorName = selectedFlavorName;
                    getDataBySpinner();
                } else{
                    // Taste placeholder: tastes are reloaded for the current size and
                    // sub_flavorName becomes the placeholder, so the query filters down to size
                    // only.
                    availableProductList.clear();
                    // get availableProductList
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode,selectedProductCatalogName, selectedBrandName, selectedItemWeight));
                    if (availableProductList.size() != 0){
                        List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode,selectedProductCatalogName, selectedBrandName, selectedItemWeight);
                        if (tasteList.size() != 0){
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_TASTE_STRING);
                            tasteDataList.addAll(tasteList);
                            spinnerShopDetailTaste.setEnabled(true);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }else {
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            // notify DataSetChanged here
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        sub_itemWeight = selectedItemWeight;
                        sub_flavorName = selectedFlavorName;
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                        availableProductList.clear();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        // notify DataSetChanged here
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    });

    // Size and taste start disabled, to match their single disabled entries, until a type and then
    // a brand are chosen.
    spinnerShopDetailSize.setEnabled(false);
    spinnerShopDetailTaste.setEnabled(false);
}

    /**
     * Type list: placeholder first, then the catalog names from getProductCatalogNamesNoPremium.
     * Position 0 is always the placeholder, which the type listener relies on.
     */
    private List<String> getTypeDataList() {
        List<String> data = new ArrayList<String>();
        data.add(DEFAULE_TYPE_STRING);
        data.addAll(sqLiteDatabaseHandler.getProductCatalogNamesNoPremium());
        return data;
    }

    /**
     * Brand, size and taste lists start with only the disabled entry, which their listeners ignore
     * until the level above fills them.
     */
    private List<String> getBrandDataList() {
        List<String> data = new ArrayList<String>();
        data.add(DEFAULE_DISABLE_STRING);
        return data;
    }

    private List<String> geSizeDataList() {
        List<String> data = new ArrayList<String>();
        data.add(DEFAULE_DISABLE_STRING);
        return data;
    }

    private List<String> getTasteDataList() {
        List<String> data = new ArrayList<String>();
        data.add(DEFAULE_DISABLE_STRING);
        return data;
    }
    /**
     * Shared watcher that re-runs the stock check after every edit of the handed-over quantity.
     * Because dynamicTextAmount reads subDialog, it works on whichever quantity dialog is current.
     */
    private TextWatcher myTextWatcher =new TextWatcher() {
        public void afterTextChanged(Editable s) {
            dynamicTextAmount();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    /**
     * Sets up the unit buttons from the number of unit names. The largest unit is preselected:
     * getUnit and getUnitCode from index 0, productAmount = SPerL and selectPrice = PriceL.
     * getSUnit takes the last unit, and each button click switches unit, count and price together.
     */
    private void swiftButton(){
        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);
        // Two units: S is hidden, L and M show indexes 0 and 1. For "1*12" with prices "120/10",
        // pressing M gives productAmount 1 and price 10.
        if (unitNameList.length == 2) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[1];
            getSUnitCode = unitCodeList[1];
            productAmount = SPerL;
            selectPrice = PriceL;
            // For handed-over goods the stock line is recomputed at once, because productAmount
            // has just changed.
            if (pointer==2) {dynamicTextAmount();}
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });
        }else if (unitNameList.length == 1) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[0];
            getSUnitCode = unitCodeList[0];
            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer==2) {dynamicTextAmount();}
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });

        }else if (unitNameList.length == 3) {
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[2];
            getSUnitCode = unitCodeList[2];
            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer==2) {dynamicTextAmount();}
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });
            btnSizeS.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];
                    // Choosing S sets productAmount to SPerS, which is 1 for a three-part size, so
                    // the typed count equals the base-unit amount.
                    productAmount = SPerS;
                    selectPrice = PriceS;
                    if (pointer==2) {dynamicTextAmount();}
                }
            });
        }
    }


}
