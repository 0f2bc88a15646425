/*
 * Records a product exchange with a store: the user picks a store, builds a list of goods taken
 * back from it and a list of goods handed over, then passes both to ChangeProductDetail. Store
 * search, product search and quantity entry each run in a Dialog built on demand, and every
 * confirmed choice is appended to index-aligned string lists held as fields. Every change to those
 * lists goes through getListToLinear or changeListToLinear, which derive on-pack free items with
 * addItemOnPack, redraw the rows and call calculateTotalPrice. The field pointer (1 for taken-back
 * goods, 2 for handed-over goods) decides which price column, stock query and target list each
 * shared dialog step uses.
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
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.pojo.ProductInStock;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenTotalPrice;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeToStore extends Fragment {
    SQLiteDatabase db = null;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;
    private SessionManager sessionManager;
    /**
     * customDialog is shared by the store search and both product searches; each button click
     * replaces it with a new Dialog, so setUpSpinnerNew and the list listeners always work on the
     * most recently opened one.
     */
    private Dialog customDialog;
    /**
     * Quantity dialog for one clicked product; swiftButton and dynamicTextAmount look up its views
     * by id, so it must have its content view set before either runs.
     */
    private Dialog subDialog;
    private Dialog payerDialog;
    private Button btnSearchStore;
    private Button btnSearchGetProduct;
    private Button btnSearchChangeProduct;
    private Button btnPayer;
    private Button btnNext;
    private ListView list_store;
    private EditText txtDialogStoreCode;
    private EditText txtDialogStoreName;
    private EditText txtName;
    private EditText txtPhone;
    private Button btnDialogSearch;
    /**
     * Refilled by every filter spinner only to test whether the current filter combination matches
     * any product; the rows the user sees come from getDataBySpinner, not from this list.
     */
    private List<AvailableProduct> availableProductList;
    private ListView list_ChangeAndGet;
    private LinearLayout linearGetList;
    private LinearLayout linearChangeList;
    private TextView txt_GetSumPrice;
    private TextView txt_ChangeSumPrice;
    private TextView txt_Difference;
    private Spinner spin_province;
    private Spinner spin_district;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    private List<String> provinceNameList;
    private List<String> districtNameList;
    /**
     * Filled from the search dialog spinners; the search button turns a placeholder value into an
     * empty string before querying.
     */
    private String shopProvince;
    private String shopDistrict;
    private Spinner spinnerShopDetailType;
    private Spinner spinnerShopDetailBrand;
    private Spinner spinnerShopDetailSize;
    private Spinner spinnerShopDetailTaste;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
    private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
    private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
    private ArrayAdapter<String> spinnerShopDetailTasteAdapter;
    private List<String> typeDataList;
    private List<String> brandDataList;
    private List<String> sizeDataList;
    private List<String> tasteDataList;
    /**
     * Read from SessionManager on each onCreateView; saleCode feeds the brand, size and taste
     * lookups and area narrows every store query.
     */
    private String saleCode;
    private String area;
    private String selectedCustomerType;

    /**
     * Price of one unit of the currently chosen size, copied from PriceL, PriceM or PriceS by
     * swiftButton or a size button and multiplied by the typed amount when a line is saved.
     */
    private double selectPrice;
    /**
     * Per-size prices parsed from the "/"-separated sell price of the clicked product, largest
     * size first; a size the product lacks gets 0.
     */
    private double PriceL;
    private double PriceM;
    private double PriceS;

    /**
     * How many smallest units one large, medium or small unit holds, parsed from the "*"-separated
     * size string; 0 marks a size the product does not have.
     */
    private int SPerL;
    private int SPerM;
    private int SPerS;

    /**
     * getUnit and getUnitCode follow the size button last pressed, while getSUnit and getSUnitCode
     * always hold the product's last (smallest) unit, which the handed-over list uses for every
     * row.
     */
    private String getUnit;
    private String getSUnit;
    private String getUnitCode;
    private String getSUnitCode;
    private String getSumPrice;
    private String getDifference;
    /**
     * Store fields are filled only by picking a row in the search dialog or by the payer dialog;
     * tel, address and ID start as empty strings while the name starts null, which onCreateView
     * tests before refilling the text boxes.
     */
    private String getStoreName;
    private String getStoreTel = "";
    private String getStoreAddress = "";
    private String getStoreID = "";

    private GenTotalPrice genTotalPrice;

    /**
     * The nine productGet lists are parallel: index i in each describes the same taken-back line,
     * so every save appends to all nine and DelInGetLinear removes index i from all nine. Amount
     * holds the count in smallest units, RealAmount the count as typed, Price the line value as a
     * decimal string.
     */
    private ArrayList<String> productGetIDList = new ArrayList<String>();
    private ArrayList<String> productGetNameList = new ArrayList<String>();
    private ArrayList<String> productGetAmountList = new ArrayList<String>();
    private ArrayList<String> productGetRealAmountList = new ArrayList<String>();
    private ArrayList<String> productGetUnitList = new ArrayList<String>();
    private ArrayList<String> productGetUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productGetPriceList = new ArrayList<String>();
    private ArrayList<String> productGetLOTList = new ArrayList<String>();
    private ArrayList<String> productGetStatusList = new ArrayList<String>();
    /**
     * Split on "/" from the clicked product with the largest unit first; swiftButton picks its
     * button layout from the length, and dynamicTextAmount labels the remaining stock with the
     * last entry.
     */
    private String[] unitNameList;
    private String[] unitCodeList;
    private Button btnSizeS;
    private Button btnSizeM;
    private Button btnSizeL;
    private String[] sPrice;
    private String[] sUnit;
    private String unitSize;
    /**
     * Parallel lists for handed-over lines, kept aligned the same way as the productGet lists;
     * here Unit and UnitCode always hold the smallest unit, LOT is always empty and Status is
     * always "2".
     */
    private ArrayList<String> productChangeIDList = new ArrayList<String>();
    private ArrayList<String> productChangeNameList = new ArrayList<String>();
    private ArrayList<String> productChangeAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeRealAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productChangeLOTList = new ArrayList<String>();
    private ArrayList<String> productChangeStatusList = new ArrayList<String>();
    private ArrayList<String> productChangePriceList = new ArrayList<String>();
    private String changeSumPrice;
    private String difference;
    /**
     * On-pack free items derived from the matching product lists by addItemOnPack; both are
     * cleared and rebuilt before every redraw, and their ListPrice values count toward the totals.
     */
    private ArrayList<ExDetail> getfreeItemOnpackList_get = new ArrayList<ExDetail>();
    private ArrayList<ExDetail> getfreeItemOnpackList_change = new ArrayList<ExDetail>();

    /**
     * Multiplier from the chosen size to smallest units, copied from SPerL, SPerM or SPerS; for
     * example 48 when one large unit holds 48 small ones, so typing 2 records 96.
     */
    private int productAmount = 0;
    /**
     * Stock still available for the clicked product as an integer string, set only for pointer 2
     * after subtracting what the handed-over list already holds for the same item code.
     */
    private String textRemain = "0";
    /**
     * 0 until a product search button is pressed; 1 routes the product dialog to the taken-back
     * list, 2 to the handed-over list.
     */
    private int pointer = 0;
    private int m = 0;
    /**
     * Set while merging a handed-over save: 1 when an existing row with the same name and unit was
     * increased, 0 when a new row must be appended.
     */
    private int n = 0;
    /**
     * Recomputed from zero by calculateTotalPrice on every redraw; btnNext compares them and
     * passes them on as strings.
     */
    private double sumGetPrice_new = 0.0;
    private double sumChangePrice_new = 0.0;
    private String differencePrice;

    /**
     * Current filter level for getDataBySpinner; the spinner listeners overwrite all four
     * together, and a value equal to its placeholder means that level is unset. They are not reset
     * when a new product dialog opens.
     */
    private String sub_productCatalogName = "---เลือกประเภท---";
    private String sub_brandName = "---เลือกแบรนด์---";
    private String sub_itemWeight = "---เลือกขนาด---";
    private String sub_flavorName = "---เลือกรสชาติ---";

    /**
     * Placeholder shown at index 0 of each filter spinner; comparing a selection against these
     * constants is how the code tells that nothing was chosen at that level.
     */
    private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";

    /**
     * Sole entry of a locked spinner; the brand, size and taste listeners ignore selections equal
     * to it, so rebuilding a locked spinner does not start a query.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";

    /**
     * Province and district placeholders shared by the store search dialog and the payer dialog.
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    /**
     * Attached only to the quantity field of handed-over dialogs; after every edit it reruns
     * dynamicTextAmount so the remaining-stock label and the save button follow the typed number.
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
            //ส่วนที่เป็น EventHandling
            dynamicTextAmount();
        }
    };


    /**
     * Builds the screen, restores rows when the fields already hold lists, and wires the store
     * search, both product searches and the next button; every later action runs from these
     * listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_store_change_product, container, false);
        // The database file is opened and created when absent, with its version set to 1 and the
        // device's default locale.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        // The fragment must be created with an arguments Bundle; a null getArguments() here throws
        // before any view is wired.
        selectedCustomerType = getArguments().getString("CustomerType");
        //คำนวน
        genTotalPrice = new GenTotalPrice(applicationContext);
        //Find View
        txtName = (EditText) view.findViewById(R.id.txtName);
        txtPhone = (EditText) view.findViewById(R.id.txtPhone);
        txt_GetSumPrice = (TextView) view.findViewById(R.id.txt_GetSumPrice);
        txt_ChangeSumPrice = (TextView) view.findViewById(R.id.txt_ChangeSumPrice);
        txt_Difference = (TextView) view.findViewById(R.id.txt_Difference);
        linearGetList = (LinearLayout) view.findViewById(R.id.linearGetList);
        linearChangeList = (LinearLayout) view.findViewById(R.id.linearChangeList);

        // Runs before any rows exist, so on a first visit all three labels read 0.00; the redraws
        // below recompute them again when lists are present.
        calculateTotalPrice();
        // Field values survive while the fragment waits on the back stack, so returning from
        // ChangeProductDetail rebuilds the view with lists already filled; rows are redrawn here
        // only when the taken-back list has entries, and both containers are redrawn together in
        // that case.
        if (productGetNameList.size() > 0) {
            if (getStoreName != null) {
                txtName.setText(getStoreName);
                txtPhone.setText(getStoreTel);
            }
            getListToLinear();
            changeListToLinear();
        }
        btnSearchStore = (Button) view.findViewById(R.id.btnSearchStore);
        btnSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh store dialog is built on each click, so the list and spinners inside it
                // start empty and ProvinceAndDistrict must wire them again.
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
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                txtDialogStoreName.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Needs spin_province and spin_district already found in this dialog, since it
                // sets their adapters and the province listener.
                ProvinceAndDistrict();

                btnDialogSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Store> storeList = new ArrayList<Store>();
                        String storeCode = txtDialogStoreCode.getText().toString().trim();
                        String storeName = txtDialogStoreName.getText().toString().trim();
                        // Both spinners always hold at least their placeholder, so getSelectedItem
                        // is not null here.
                        shopProvince = spin_province.getSelectedItem().toString().trim();
                        shopDistrict = spin_district.getSelectedItem().toString().trim();
                        if (shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                            shopProvince = "";
                        }
                        if (shopDistrict.equals(DEFAULE_DISTRICT_STRING)) {
                            shopDistrict = "";
                        }

                        // Exactly one search mode runs: both boxes filled shows a warning and
                        // queries nothing; both empty lists every store in the area and chosen
                        // province and district; otherwise the filled box picks a search by store
                        // ID or by store name.
                        if (storeCode.length() > 0 && storeName.length() > 0) {
                            Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                        } else if (storeCode.length() == 0 && storeName.length() == 0) {
                            storeList.addAll(sqLiteDatabaseHandler.getAllStores(area, shopProvince, shopDistrict));
                            StoreListAdapter2 adapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(adapter);
                            // storeList is a local created for this click, so position indexes
                            // exactly the rows just shown; a pick copies name, tel, address and ID
                            // into the fields, fills the two text boxes and closes the search
                            // dialog.
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Store store = storeList.get(position);
                                    getStoreName = store.getStoreName();
                                    getStoreTel = store.getStoreTel();
                                    getStoreAddress = store.getStoreAddress();
                                    getStoreID = store.getStoreID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);

                                    customDialog.dismiss();

                                }
                            });
                        } else if (storeCode.length() > 0) {
                            // Same flow as the list-all branch, but the rows come from a search on
                            // the typed store code within the same area and location filters.
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(area, storeCode, shopProvince, shopDistrict));
                            StoreListAdapter2 adapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(adapter);
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Store store = storeList.get(position);
                                    getStoreName = store.getStoreName();
                                    getStoreTel = store.getStoreTel();
                                    getStoreAddress = store.getStoreAddress();
                                    getStoreID = store.getStoreID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);

                                    customDialog.dismiss();

                                }
                            });

                        } else if (storeName.length() > 0) {
                            // Same flow again, with rows from a search on the typed store name.
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(area, storeName, shopProvince, shopDistrict));
                            StoreListAdapter2 adapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(adapter);
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Store store = storeList.get(position);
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

                // Opens a second dialog over the search dialog for a store that is entered by hand
                // rather than picked from the list.
                btnPayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payerDialog = new Dialog(getActivity());
                        payerDialog.setContentView(R.layout.dialog_payer_store);
                        payerDialog.setTitle("ร้านค้าทั่วไป");

                        final EditText txt_payerName = (EditText) payerDialog.findViewById(R.id.txt_payerName);
                        final Spinner spinnerProvince = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_province);
                        final Spinner spinnerDistrict = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_district);
                        Button button2 = (Button) payerDialog.findViewById(R.id.btnPayerNext);

                        // provinceNameList is shared with ProvinceAndDistrict and filled from the
                        // database only once per fragment instance, whichever dialog needs it
                        // first.
                        if (provinceNameList == null) {
                            provinceNameList = new ArrayList<String>();
                            provinceNameList.add(DEFAULE_PROVINC_STRING);
                            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
                        }
                        if (districtNameList == null) {
                            districtNameList = new ArrayList<String>();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                        }
                        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
                        spinnerProvince.setAdapter(spinnerProvinceAdapter);
                        // The payer dialog keeps its own district list and adapter, so changing
                        // province here never rewrites the district spinner of the search dialog
                        // underneath.
                        final List<String> payerDistrictList = new ArrayList<String>();
                        payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                        final ArrayAdapter<String> payerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, payerDistrictList);
                        spinnerDistrict.setAdapter(payerDistrictAdapter);

                        // Choosing a real province reloads that province's districts after a
                        // placeholder and resets the district spinner to the placeholder; choosing
                        // the placeholder leaves only the placeholder.
                        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String choose = spinnerProvince.getSelectedItem().toString();
                                if (!choose.equals(DEFAULE_PROVINC_STRING)) {
                                    payerDistrictList.clear();
                                    payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                                    payerDistrictList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(choose).getDistrictNameList());
                                    payerDistrictAdapter.notifyDataSetChanged();
                                    spinnerDistrict.setSelection(0);

                                } else {
                                    payerDistrictList.clear();
                                    payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                                    payerDistrictAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Accepts only a non-empty name plus a real province and district;
                                // anything else shows a toast and keeps the dialog open.
                                if (txt_payerName.length() != 0 && !spinnerProvince.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING) && !spinnerDistrict.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)) {
                                    getStoreName = txt_payerName.getText().toString();
                                    getStoreTel = "";
                                    // The address is assembled from the chosen district and
                                    // province, each after a fixed prefix, and the phone is left
                                    // empty.
                                    getStoreAddress = "อ." + spinnerDistrict.getSelectedItem().toString() + " จ." + spinnerProvince.getSelectedItem().toString();
                                    SessionManager sessionManager = SessionManager.getInstance(applicationContext);
                                    // A hand-entered store takes its ID from the session's admin
                                    // VID instead of a store record.
                                    getStoreID = sessionManager.getAdminVID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    payerDialog.dismiss();
                                    // Both dialogs close because the payer dialog was opened from
                                    // the search dialog.
                                    customDialog.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), "กรุณากรอกข้อมูลให้ครบ", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        payerDialog.show();
                    }
                });
                customDialog.show();
            }
        });

        btnSearchGetProduct = (Button) view.findViewById(R.id.btnSearchGetProduct);
        btnSearchGetProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่รับมาจากร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                // pointer must be set before setUpSpinnerNew, whose spinner listeners and
                // getDataBySpinner read it to choose the PRICE3 queries and the taken-back list.
                pointer = 1;
                setUpSpinnerNew();
                customDialog.show();
            }
        });

        btnSearchChangeProduct = (Button) view.findViewById(R.id.btnSearchChangeProduct);
        btnSearchChangeProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่เปลี่ยนให้ร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                // pointer 2 routes the same dialog layout to stock queries, PRICE4 and the
                // handed-over list.
                pointer = 2;
                setUpSpinnerNew();
                customDialog.show();
            }
        });

        btnNext = (Button) view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three checks in order: a store name present, both lists non-empty, and the
                // taken-back total not above the handed-over total.
                if (txtName != null && txtName.length() != 0) {
                    if (productGetNameList.size() != 0 && productChangeNameList.size() != 0) {
                        // For example a taken-back total of 500 against a handed-over total of 450
                        // stops here with a toast; 450 against 500 proceeds.
                        if (sumGetPrice_new > sumChangePrice_new) {
                            Toast.makeText(getActivity(), "สินค้าเปลี่ยนไม่ควรมีมูลค้าน้อยกว่าสินค้าที่รับ", Toast.LENGTH_LONG).show();
                        } else {
                            ChangeProductDetail page2 = new ChangeProductDetail();
                            Bundle args = new Bundle();
                            args.putBoolean("IsSave", true);
                            args.putString("storeID", getStoreID);
                            args.putString("storeName", getStoreName);
                            // The phone comes from the text box rather than getStoreTel, so an
                            // edit made after picking the store is what gets passed on.
                            args.putString("storeTel", txtPhone.getText().toString());
                            args.putString("storeAddress", getStoreAddress);

                            // The status depends on an open settings row of a fixed TYPE: with no
                            // such row the second status is used; with one, a taken-back total
                            // above its VALUE selects the first status. For example VALUE 1000 and
                            // a total of 1200 gives the first, 800 the second.
                            if (!sqLiteDatabaseHandler.getOneFieldProductValues("COUNT(*)", " WHERE TYPE = 'ระบบเปลี่ยนสินค้า' AND IS_OPEN = 'Y'").equals("0")) {
                                if (sumGetPrice_new > Double.parseDouble(sqLiteDatabaseHandler.getOneFieldProductValues("VALUE", " WHERE TYPE = 'ระบบเปลี่ยนสินค้า' AND IS_OPEN = 'Y'"))) {
                                    args.putString("status", "รออนุมัติ");
                                } else {
                                    args.putString("status", "เสร็จสิ้น");
                                }
                            } else {
                                args.putString("status", "เสร็จสิ้น");
                            }

                            args.putStringArrayList("getProductID", productGetIDList);
                            args.putStringArrayList("getProductName", productGetNameList);
                            args.putStringArrayList("getProductAmount", productGetAmountList);
                            args.putStringArrayList("getProductRealAmount", productGetRealAmountList);
                            args.putStringArrayList("getProductUnit", productGetUnitList);
                            args.putStringArrayList("getProductUnitCode", productGetUnitCodeList);
                            args.putStringArrayList("getProductStatus", productGetStatusList);
                            args.putStringArrayList("getProductLOT", productGetLOTList);
                            args.putStringArrayList("getProductPrice", productGetPriceList);
                            args.putString("getProductTotalPrice", String.valueOf(sumGetPrice_new));

                            args.putStringArrayList("changeProductID", productChangeIDList);
                            args.putStringArrayList("changeProductName", productChangeNameList);
                            args.putStringArrayList("changeProductAmount", productChangeAmountList);
                            args.putStringArrayList("changeProductRealAmount", productChangeRealAmountList);
                            args.putStringArrayList("changeProductUnit", productChangeUnitList);
                            args.putStringArrayList("changeProductUnitCode", productChangeUnitCodeList);
                            args.putStringArrayList("changeProductStatus", productChangeStatusList);
                            args.putStringArrayList("changeProductLOT", productChangeLOTList);
                            args.putStringArrayList("changeProductPrice", productChangePriceList);
                            args.putString("changeProductTotalPrice", String.valueOf(sumChangePrice_new));

                            args.putSerializable("product_onpackList_get", getfreeItemOnpackList_get);
                            args.putSerializable("product_onpackList_change", getfreeItemOnpackList_change);
                            // The difference is the handed-over total minus the taken-back total,
                            // clamped at zero; the check above already guarantees it is not
                            // negative.
                            args.putString("difference", String.valueOf((sumChangePrice_new - sumGetPrice_new) <= 0 ? 0.0 : sumChangePrice_new - sumGetPrice_new));

                            page2.setArguments(args);
                            // Adding to the back stack keeps this fragment instance and its lists,
                            // which is what the restore branch near the top relies on.
                            getFragmentManager().beginTransaction().replace(R.id.frame_container, page2).addToBackStack(null).commit();
                        }
                    } else {
                        Toast.makeText(getActivity(), "กรุณาทำรายการสินค้าให้เสร็จ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "กรุณาเลือกร้านค้า", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Sums both product lists and both on-pack lists from scratch and writes the two totals and
     * the difference into the labels; it reads nothing but the price strings, so any line that
     * changes a list must be followed by a redraw that calls this.
     */
    private void calculateTotalPrice() {
        sumGetPrice_new = 0.0;
        sumChangePrice_new = 0.0;
        // Each price is a decimal string written by the save handler or addItemOnPack; an empty
        // list leaves its total at 0.0.
        for (int z = 0; z <= productGetPriceList.size() - 1; z++) {
            sumGetPrice_new += Double.parseDouble(productGetPriceList.get(z));
        }
        for (int z = 0; z <= productChangePriceList.size() - 1; z++) {
            sumChangePrice_new += Double.parseDouble(productChangePriceList.get(z));
        }
        for (int z = 0; z <= getfreeItemOnpackList_get.size() - 1; z++) {
            sumGetPrice_new += Double.parseDouble(getfreeItemOnpackList_get.get(z).getListPrice());
        }
        for (int z = 0; z <= getfreeItemOnpackList_change.size() - 1; z++) {
            sumChangePrice_new += Double.parseDouble(getfreeItemOnpackList_change.get(z).getListPrice());
        }
        // Each total goes through BigDecimal at scale 4 with half-up rounding before the
        // two-decimal pattern; for example 1234.5 becomes 1234.5000 and prints as 1234.50.
        DecimalFormat PV_format = new DecimalFormat("###0.00");
        BigDecimal D = new BigDecimal(sumGetPrice_new).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal A = new BigDecimal(sumChangePrice_new).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        // The difference label is clamped at zero the same way btnNext clamps it: change 150 and
        // get 120.5 prints 29.50, while change 100 and get 120.5 prints 0.00.
        BigDecimal N = new BigDecimal((sumChangePrice_new - sumGetPrice_new) <= 0 ? 0.0 : sumChangePrice_new - sumGetPrice_new).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        txt_GetSumPrice.setText("มูลค่า " + PV_format.format(D) + " บาท");
        txt_ChangeSumPrice.setText("มูลค่า " + PV_format.format(A) + " บาท");
        txt_Difference.setText("มูลค่าส่วนต่าง " + PV_format.format(N) + " บาท");
    }

    /**
     * Rebuilds one on-pack list from scratch: 0 works on the taken-back lines with PRICE3, 1 on
     * the handed-over lines with PRICE4; any other value changes nothing.
     */
    private void addItemOnPack(int getOrChange) {
        if (getOrChange == 0) {
            getfreeItemOnpackList_get.clear();
            List<ExDetail> main = new ArrayList<>();
            main.clear();
            // First copies each taken-back line into an ExDetail, numbering them from 1 and
            // looking up each item's size string and unit codes.
            for (int i = 0; i <= productGetIDList.size() - 1; i++) {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(String.valueOf(i + 1));
                exDetail.setExNO("-");
                exDetail.setItemCodeID(productGetIDList.get(i));
                exDetail.setQty(productGetAmountList.get(i));
                exDetail.setRealQty(productGetRealAmountList.get(i));
                exDetail.setUnitCode(productGetUnitCodeList.get(i));
                exDetail.setProduct_Status(productGetStatusList.get(i));
                exDetail.setLot(productGetLOTList.get(i));
                exDetail.setUnitQSize(sqLiteDatabaseHandler.getProductQSize(productGetIDList.get(i)));
                exDetail.setAllUnitCode(sqLiteDatabaseHandler.getProductUnitCode(productGetIDList.get(i)));
                exDetail.setListPrice(productGetPriceList.get(i));
                main.add(exDetail);
            }


            List<ProductOnPack> onpackSearch = new ArrayList<>();

            for (int i = 0; i <= main.size() - 1; i++) {
                // Looks up free-item rules for the line's item code; only the first rule returned
                // is applied, and the list is cleared after use so the next line starts empty.
                onpackSearch.addAll(sqLiteDatabaseHandler.getFreeItemOnPack(main.get(i).getItemCodeID()));
                if (onpackSearch.size() > 0) {
                    // Free quantity is QTY_ONPACK times the whole number of QTY blocks in the
                    // line's smallest-unit amount, using integer division; for example QTY 12,
                    // QTY_ONPACK 1 and an amount of 30 gives 1 × (30 / 12) = 2, and an amount of
                    // 11 gives 0.
                    int onPack_Qty = Integer.parseInt(onpackSearch.get(0).getQTY_ONPACK()) * (Integer.parseInt(main.get(i).getQty()) / Integer.parseInt(onpackSearch.get(0).getQTY()));

                    ExDetail exDetail = new ExDetail();
                    exDetail.setSeq("-");
                    exDetail.setExNO("-");
                    exDetail.setItemCodeID(onpackSearch.get(0).getITEMCODE_ONPACK());
                    exDetail.setQty(String.valueOf(onPack_Qty));
                    exDetail.setRealQty(String.valueOf(onPack_Qty));
                    // The free item is recorded in its own smallest unit and inherits the status
                    // and LOT of the line that earned it.
                    exDetail.setUnitCode(sqLiteDatabaseHandler.getSUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()));
                    exDetail.setProduct_Status(main.get(i).getProduct_Status());
                    exDetail.setLot(main.get(i).getLot());
                    exDetail.setUnitQSize(sqLiteDatabaseHandler.getProductQSize(onpackSearch.get(0).getITEMCODE_ONPACK()));
                    exDetail.setAllUnitCode(sqLiteDatabaseHandler.getProductUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()));

                    // Its value is priced from the PRICE3 column for the free quantity in that
                    // smallest unit, so it adds to the taken-back total.
                    exDetail.setListPrice(String.valueOf(genTotalPrice.GetPriceByUnitCode_SelectPrice(onpackSearch.get(0).getITEMCODE_ONPACK(), String.valueOf(onPack_Qty), sqLiteDatabaseHandler.getSUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()), "PRICE3")));
                    getfreeItemOnpackList_get.add(exDetail);

                    onpackSearch.clear();
                }

            }

        } else if (getOrChange == 1) {
            // Mirrors the branch above for handed-over lines, so their free items add to the
            // handed-over total.
            getfreeItemOnpackList_change.clear();
            List<ExDetail> main = new ArrayList<>();
            main.clear();
            for (int i = 0; i <= productChangeIDList.size() - 1; i++) {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(String.valueOf(i + 1));
                exDetail.setExNO("-");
                exDetail.setItemCodeID(productChangeIDList.get(i));
                exDetail.setQty(productChangeAmountList.get(i));
                exDetail.setRealQty(productChangeRealAmountList.get(i));
                exDetail.setUnitCode(productChangeUnitCodeList.get(i));
                exDetail.setProduct_Status(productChangeStatusList.get(i));
                exDetail.setLot(productChangeLOTList.get(i));
                exDetail.setUnitQSize(sqLiteDatabaseHandler.getProductQSize(productChangeIDList.get(i)));
                exDetail.setAllUnitCode(sqLiteDatabaseHandler.getProductUnitCode(productChangeIDList.get(i)));
                exDetail.setListPrice(productChangePriceList.get(i));
                main.add(exDetail);
            }


            List<ProductOnPack> onpackSearch = new ArrayList<>();

            for (int i = 0; i <= main.size() - 1; i++) {
                onpackSearch.addAll(sqLiteDatabaseHandler.getFreeItemOnPack(main.get(i).getItemCodeID()));
                if (onpackSearch.size() > 0) {
                    // Same integer-division rule: for example QTY 6, QTY_ONPACK 2 and an amount of
                    // 20 gives 2 × (20 / 6) = 6.
                    int onPack_Qty = Integer.parseInt(onpackSearch.get(0).getQTY_ONPACK()) * (Integer.parseInt(main.get(i).getQty()) / Integer.parseInt(onpackSearch.get(0).getQTY()));
                    ExDetail exDetail = new ExDetail();
                    exDetail.setSeq("-");
                    exDetail.setExNO("-");
                    exDetail.setItemCodeID(onpackSearch.get(0).getITEMCODE_ONPACK());
                    exDetail.setQty(String.valueOf(onPack_Qty));
                    exDetail.setRealQty(String.valueOf(onPack_Qty));
                    exDetail.setUnitCode(sqLiteDatabaseHandler.getSUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()));
                    exDetail.setProduct_Status(main.get(i).getProduct_Status());
                    exDetail.setLot(main.get(i).getLot());
                    exDetail.setUnitQSize(sqLiteDatabaseHandler.getProductQSize(onpackSearch.get(0).getITEMCODE_ONPACK()));
                    exDetail.setAllUnitCode(sqLiteDatabaseHandler.getProductUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()));
                    // Handed-over free items are priced from the PRICE4 column instead of PRICE3.
                    exDetail.setListPrice(String.valueOf(genTotalPrice.GetPriceByUnitCode_SelectPrice(onpackSearch.get(0).getITEMCODE_ONPACK(), String.valueOf(onPack_Qty), sqLiteDatabaseHandler.getSUnitCode(onpackSearch.get(0).getITEMCODE_ONPACK()), "PRICE4")));
                    getfreeItemOnpackList_change.add(exDetail);
                    onpackSearch.clear();
                }

            }
        }
    }

    /**
     * Fills the search dialog's province and district spinners and reloads districts when the
     * province changes; the lists are created once per fragment and kept between dialogs, so the
     * last loaded districts reappear when the dialog is opened again.
     */
    private void ProvinceAndDistrict() {
        if (provinceNameList == null) {
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }
        if (districtNameList == null) {
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }
        // New adapters are bound over the shared lists each time, and districtNameList is later
        // changed in place, so notifyDataSetChanged on the same adapter is enough to show new
        // districts.
        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
        spin_province.setAdapter(spinnerProvinceAdapter);
        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spin_district.setAdapter(spinnerDistrictAdapter);

        spin_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // shopProvince is also written here, before the search button overwrites it with
                // the same spinner's value.
                shopProvince = spin_province.getSelectedItem().toString();
                if (!shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(shopProvince).getDistrictNameList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spin_district.setSelection(0);

                } else {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Adds one row per taken-back line to linearGetList, showing the smallest-unit amount, keeping
     * any rows already in the container and adding no on-pack rows or total update.
     */
    private void editToGetLinear() {
        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.get_product_row, null);
            TextView productGetName = (TextView) addView.findViewById(R.id.txt_productGetName);
            TextView productGetAmount = (TextView) addView.findViewById(R.id.txt_productGetAmount);
            TextView productGetUnit = (TextView) addView.findViewById(R.id.txt_productGetUnit);
            TextView productDmg = (TextView) addView.findViewById(R.id.txt_dmg);
            TextView productLOT = (TextView) addView.findViewById(R.id.txt_LOT);
            Button btnDel = (Button) addView.findViewById(R.id.btn_GetDel);


            productGetName.setText(productGetNameList.get(i));
            productGetAmount.setText(productGetAmountList.get(i));
            productGetUnit.setText(productGetUnitList.get(i));
            productLOT.setText(productGetLOTList.get(i));
            if (productGetStatusList.get(i).equals("3")) {
                productDmg.setText("เสีย");
            } else {
                productDmg.setText("ดี");
            }
            linearGetList.addView(addView);
            final int finalI = i;
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInGetLinear(finalI);

                }
            });

        }
    }

    /**
     * Clears linearChangeList and adds one row per handed-over line with its own delete button,
     * without on-pack rows or a total update.
     */
    private void editToChangeLinear() {
        linearChangeList.removeAllViews();
        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.change_product_row, null);
            TextView productName = (TextView) addView.findViewById(R.id.txt_Name);
            TextView productAmount = (TextView) addView.findViewById(R.id.txt_Amount);
            TextView productUnit = (TextView) addView.findViewById(R.id.txt_Unit);
            Button btnDel = (Button) addView.findViewById(R.id.btn_ChangeDel);

            productName.setText(productChangeNameList.get(i));
            productAmount.setText(productChangeAmountList.get(i));
            productUnit.setText(productChangeUnitList.get(i));
            linearChangeList.addView(addView);
            final int finalI = i;
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInChangeLinear(finalI);

                }
            });

        }
    }

    /**
     * Redraws the taken-back rows: rebuilds the on-pack list first so it matches the current
     * lines, clears the container, adds one deletable row per line and then one fixed row per free
     * item, and finally refreshes the totals.
     */
    private void getListToLinear() {
        addItemOnPack(0);
        linearGetList.removeAllViews();
        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.get_product_row, null);
            TextView productGetName = (TextView) addView.findViewById(R.id.txt_productGetName);
            TextView productGetAmount = (TextView) addView.findViewById(R.id.txt_productGetAmount);
            TextView productGetUnit = (TextView) addView.findViewById(R.id.txt_productGetUnit);
            TextView productDmg = (TextView) addView.findViewById(R.id.txt_dmg);
            TextView productLOT = (TextView) addView.findViewById(R.id.txt_LOT);
            Button btnDel = (Button) addView.findViewById(R.id.btn_GetDel);

            productGetName.setText(productGetNameList.get(i));
            // Taken-back rows show the amount as typed next to the unit that was chosen, not the
            // smallest-unit amount.
            productGetAmount.setText(productGetRealAmountList.get(i));
            productGetUnit.setText(productGetUnitList.get(i));
            productLOT.setText(productGetLOTList.get(i));
            // Status "3" comes from the damaged checkbox in the quantity dialog; every other
            // status shows the second label.
            if (productGetStatusList.get(i).equals("3")) {
                productDmg.setText("เสีย");
            } else {
                productDmg.setText("ดี");
            }
            linearGetList.addView(addView);
            // Each delete button captures its own index; after a delete the whole container is
            // redrawn, so every remaining button is bound to its new index.
            final int finalI = i;
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInGetLinear(finalI);

                }
            });

        }
        for (int i = 0; i <= getfreeItemOnpackList_get.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.get_product_row, null);
            TextView productGetName = (TextView) addView.findViewById(R.id.txt_productGetName);
            TextView productGetAmount = (TextView) addView.findViewById(R.id.txt_productGetAmount);
            TextView productGetUnit = (TextView) addView.findViewById(R.id.txt_productGetUnit);
            TextView productDmg = (TextView) addView.findViewById(R.id.txt_dmg);
            TextView productLOT = (TextView) addView.findViewById(R.id.txt_LOT);
            Button btnDel = (Button) addView.findViewById(R.id.btn_GetDel);

            // Free items are labelled by looking up the item name and appending a fixed marker,
            // and their unit name is looked up from the stored unit code.
            productGetName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(getfreeItemOnpackList_get.get(i).getItemCodeID()) + "\n(ของแถม OnPack)");
            productGetAmount.setText(getfreeItemOnpackList_get.get(i).getQty());

            productGetUnit.setText(sqLiteDatabaseHandler.getUnitNameByUnitCode(getfreeItemOnpackList_get.get(i).getUnitCode()));
            productLOT.setText(getfreeItemOnpackList_get.get(i).getLot());

            if (getfreeItemOnpackList_get.get(i).getProduct_Status().equals("3")) {
                productDmg.setText("เสีย");
            } else {
                productDmg.setText("ดี");
            }
            linearGetList.addView(addView);
            // Free rows cannot be deleted on their own; they disappear when the line that earned
            // them is deleted and the list is rebuilt.
            btnDel.setVisibility(View.INVISIBLE);


        }
        calculateTotalPrice();
    }

    /**
     * Redraws the handed-over rows the same way as getListToLinear; these rows show the
     * smallest-unit amount with the smallest unit name, since handed-over lines are stored in that
     * unit.
     */
    private void changeListToLinear() {
        addItemOnPack(1);
        linearChangeList.removeAllViews();
        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.change_product_row, null);
            TextView productName = (TextView) addView.findViewById(R.id.txt_Name);
            TextView productAmount = (TextView) addView.findViewById(R.id.txt_Amount);
            TextView productUnit = (TextView) addView.findViewById(R.id.txt_Unit);
            Button btnDel = (Button) addView.findViewById(R.id.btn_ChangeDel);

            productName.setText(productChangeNameList.get(i));
            productAmount.setText(productChangeAmountList.get(i));
            productUnit.setText(productChangeUnitList.get(i));
            linearChangeList.addView(addView);
            final int finalI = i;
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DelInChangeLinear(finalI);
                }
            });

        }
        for (int i = 0; i <= getfreeItemOnpackList_change.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.change_product_row, null);
            TextView productName = (TextView) addView.findViewById(R.id.txt_Name);
            TextView productAmount = (TextView) addView.findViewById(R.id.txt_Amount);
            TextView productUnit = (TextView) addView.findViewById(R.id.txt_Unit);
            Button btnDel = (Button) addView.findViewById(R.id.btn_ChangeDel);

            productName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(getfreeItemOnpackList_change.get(i).getItemCodeID()) + "\n(ของแถม OnPack)");
            productAmount.setText(getfreeItemOnpackList_change.get(i).getQty());

            productUnit.setText(sqLiteDatabaseHandler.getUnitNameByUnitCode(getfreeItemOnpackList_change.get(i).getUnitCode()));

            linearChangeList.addView(addView);
            btnDel.setVisibility(View.INVISIBLE);
        }

        calculateTotalPrice();
    }

    /**
     * Removes the same index from all nine taken-back lists to keep them aligned, then redraws,
     * which also rebuilds the free items and totals.
     */
    private void DelInGetLinear(int deleteItem) {
        productGetIDList.remove(deleteItem);
        productGetNameList.remove(deleteItem);
        productGetAmountList.remove(deleteItem);
        productGetRealAmountList.remove(deleteItem);
        productGetUnitList.remove(deleteItem);
        productGetUnitCodeList.remove(deleteItem);
        productGetLOTList.remove(deleteItem);
        productGetStatusList.remove(deleteItem);
        productGetPriceList.remove(deleteItem);
        getListToLinear();

    }

    /**
     * Removes the same index from all nine handed-over lists, then redraws and recomputes the
     * totals.
     */
    private void DelInChangeLinear(int deleteItem) {
        productChangeIDList.remove(deleteItem);
        productChangeNameList.remove(deleteItem);
        productChangeAmountList.remove(deleteItem);
        productChangeRealAmountList.remove(deleteItem);
        productChangeUnitList.remove(deleteItem);
        productChangeUnitCodeList.remove(deleteItem);
        productChangeLOTList.remove(deleteItem);
        productChangeStatusList.remove(deleteItem);
        productChangePriceList.remove(deleteItem);
        changeListToLinear();
    }

    /**
     * Loads the products that match the current filter level into the search dialog list and opens
     * the quantity dialog for a clicked row; pointer 1 uses the PRICE3 product query, pointer 2
     * the PRICE4 stock query.
     */
    private void getDataBySpinner() {
        final List<ProductInStock> productList = new ArrayList<ProductInStock>();
        // Only the most specific chosen level decides the query, passing null for the levels below
        // it; if even the type is a placeholder, nothing is queried and the list shows empty.
        if (pointer == 1) {
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner_PRICE3(sub_productCatalogName, sub_brandName, sub_itemWeight, sub_flavorName));
            } else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner_PRICE3(sub_productCatalogName, sub_brandName, sub_itemWeight, null));
            } else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner_PRICE3(sub_productCatalogName, sub_brandName, null, null));
            } else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner_PRICE3(sub_productCatalogName, null, null, null));
            }
        } else if (pointer == 2) {
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner_PRICE4(sub_productCatalogName, sub_brandName, sub_itemWeight, sub_flavorName));
            } else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner_PRICE4(sub_productCatalogName, sub_brandName, sub_itemWeight, null));
            } else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner_PRICE4(sub_productCatalogName, sub_brandName, null, null));
            } else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner_PRICE4(sub_productCatalogName, null, null, null));
            }
        }
        // The adapter also receives the handed-over amounts and IDs plus pointer, and is rebuilt
        // on every call, so a refresh reflects lines saved since the last one.
        final ProductInStockAdapter adapter = new ProductInStockAdapter(getActivity().getApplicationContext(), R.layout.change_and_get_product_row, productList, productChangeAmountList, productChangeIDList, pointer);
        list_ChangeAndGet.setAdapter(adapter);
        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog2);
                subDialog.setTitle("จำนวน");
                final ProductInStock product = productList.get(position);

                // Remaining stock is the product's stock minus every handed-over amount with the
                // same item code; for example stock 100 with existing lines of 24 and 12 gives 64.
                if (pointer == 2) {
                    textRemain = product.getStockRemain();
                    if (productChangeIDList.size() != 0) {
                        textRemain = product.getStockRemain();
                        for (int b = 0; b <= productChangeIDList.size() - 1; b++) {
                            if (productChangeIDList.get(b).equals(product.getItemCodeID())) {
                                textRemain = String.valueOf(Integer.parseInt(textRemain) - Integer.parseInt(productChangeAmountList.get(b)));
                            }
                        }
                    }
                }
                // The size string lists unit sizes separated by "*" and the price string lists
                // prices separated by "/", largest size first.
                sUnit = product.getProductQSize().trim().split("\\*");
                sPrice = product.getSellPrice().trim().split("/");
                // Three sizes: with a size string "1*4*12", one medium holds 12 small and one
                // large holds 12 × 4 = 48 small, and prices at indexes 0, 1, 2 go to large,
                // medium, small.
                if (sUnit.length == 3) {
                    SPerS = 1;
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2]) * Integer.parseInt(sUnit[1]);
                    PriceS = Double.parseDouble(sPrice[2]);
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);
                } else if (sUnit.length == 2) {
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);
                    PriceS = 0;
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);
                } else if (sUnit.length == 1) {
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;
                    PriceS = 0;
                    PriceM = 0;
                    PriceL = Double.parseDouble(sPrice[0]);
                }
                unitNameList = product.getProductUnitName().split("/");
                unitCodeList = product.getProductUnitCode().split("/");
                // swiftButton must run after the multipliers and unit lists above are set, since
                // it copies the large-size values into productAmount and selectPrice and, for
                // pointer 2, already updates the remaining label.
                swiftButton();
                subDialog.show();
                final EditText txt_productAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);
                final EditText txt_LOT = (EditText) subDialog.findViewById(R.id.txt_LOT);
                TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
                CheckBox checkDmg = (CheckBox) subDialog.findViewById(R.id.checkDmg);
                LinearLayout linearLOT = (LinearLayout) subDialog.findViewById(R.id.linearLOT);
                // setup view
                if (pointer == 1) {
                    linearLOT.setVisibility(View.VISIBLE);
                    txt_remain.setVisibility(View.INVISIBLE);

                } else if (pointer == 2) {
                    txt_productAmount.addTextChangedListener(myTextWatcher);
                    linearLOT.setVisibility(View.INVISIBLE);
                    txt_remain.setVisibility(View.VISIBLE);
                }

                Button btn_subSave = (Button) subDialog.findViewById(R.id.btn_subSave);
                btn_subSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // amount is used only in the warning toast text.
                        final String amount = (txt_productAmount.getText().toString() == null || txt_productAmount.getText().toString().isEmpty() ? "0" : txt_productAmount.getText().toString());
                        // Saves only a non-empty amount other than "0"; the field is parsed with
                        // Integer.parseInt, so the amount must be a whole number.
                        if (txt_productAmount.getText().toString() != null && !txt_productAmount.getText().toString().isEmpty() && !txt_productAmount.getText().toString().equals("0")) {

                            if (pointer == 1) {
                                // Taken-back lines are always appended, even for a product already
                                // listed; typing 2 with a large unit holding 48 and costing 300
                                // stores amount 96, real amount 2 and price 600.0.
                                String amountGetIntent = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);

                                productGetIDList.add(product.getItemCodeID());
                                productGetNameList.add(product.getProductName());
                                productGetAmountList.add(amountGetIntent);
                                productGetRealAmountList.add(txt_productAmount.getText().toString());
                                productGetUnitList.add(getUnit);
                                productGetUnitCodeList.add(getUnitCode);
                                productGetLOTList.add(txt_LOT.getText().toString());
                                productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                // The checked damage box gives status "3", otherwise "1".
                                if (checkDmg.isChecked()) {
                                    productGetStatusList.add("3");
                                } else {
                                    productGetStatusList.add("1");
                                }
                                getListToLinear();
                            } else if (pointer == 2) {
                                // The handed-over amount is converted to smallest units the same
                                // way before merging.
                                final String amountChangeIntent = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);
                                if (productChangeNameList.size() != 0) {
                                    for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
                                        // A row with the same product name and smallest unit name
                                        // is increased in place for amount, real amount and price
                                        // instead of adding a second row.
                                        if (product.getProductName().equals(productChangeNameList.get(i)) && getSUnit.equals(productChangeUnitList.get(i))) {
                                            productChangeAmountList.set(i, String.valueOf(Integer.parseInt(productChangeAmountList.get(i)) + Integer.parseInt(amountChangeIntent)));
                                            productChangeRealAmountList.set(i, String.valueOf(Integer.parseInt(productChangeRealAmountList.get(i)) + Integer.parseInt(txt_productAmount.getText().toString())));
                                            productChangePriceList.set(i, String.valueOf(Double.parseDouble(productChangePriceList.get(i)) + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()))));
                                            // The flag breaks out at the first match; when no row
                                            // matches, the last comparison leaves it at 0 and a
                                            // new row is appended below.
                                            n = 1;
                                            break;
                                        } else {
                                            n = 0;
                                        }
                                    }
                                    if (n == 0) {
                                        productChangeIDList.add(product.getItemCodeID());
                                        productChangeNameList.add(product.getProductName());
                                        productChangeAmountList.add(amountChangeIntent);
                                        productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                        productChangeUnitList.add(getSUnit);
                                        productChangeUnitCodeList.add(getSUnitCode);
                                        productChangeLOTList.add("");
                                        productChangeStatusList.add("2");
                                        // New handed-over rows are stored in the smallest unit
                                        // with an empty LOT and status "2".
                                        productChangePriceList.add(String.valueOf(selectPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                    }
                                } else {
                                    productChangeIDList.add(product.getItemCodeID());
                                    productChangeNameList.add(product.getProductName());
                                    productChangeAmountList.add(amountChangeIntent);
                                    productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                    productChangeUnitList.add(getSUnit);
                                    productChangeUnitCodeList.add(getSUnitCode);
                                    productChangeLOTList.add("");
                                    productChangeStatusList.add("2");
                                    productChangePriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                }
                                changeListToLinear();
                            }
                            // The dialog closes only after a successful save; on the warning it
                            // stays open for another try.
                            subDialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน" + amount, Toast.LENGTH_SHORT).show();
                        }
                        // The product list is queried again after every press so its rows follow
                        // the lines just saved, and the click listener is bound again with it.
                        getDataBySpinner();
                    }
                });
            }
        });
    }

    /**
     * Updates the quantity dialog for handed-over goods: remaining equals textRemain minus the
     * typed amount times productAmount, shown with the smallest unit name; when the request
     * exceeds the stock the label turns red and save is disabled.
     */
    private void dynamicTextAmount() {
        Button btn_subSave = (Button) subDialog.findViewById(R.id.btn_subSave);
        TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
        EditText editText = (EditText) subDialog.findViewById(R.id.txt_productAmount);
        txt_remain.setText("คงเหลือ " + textRemain);
        int modifyInt = 0;
        // An empty field counts as 0, so clearing the box shows the full remaining stock and
        // enables save.
        if (editText.length() <= 0) {
            modifyInt = 0;
        } else {
            modifyInt = Integer.parseInt(editText.getText().toString()) * productAmount;
        }
        // For example textRemain 76, typed 1 with a multiplier of 48 leaves 28; typed 2 needs 96,
        // which is more than 76 and blocks save.
        int remainInt = Integer.parseInt(textRemain) - modifyInt;
        DecimalFormat formatter = new DecimalFormat("#,##0");
        // The remainder goes through BigDecimal at scale 4 before the grouping pattern, which
        // prints whole numbers such as 1,250.
        BigDecimal remainBD = new BigDecimal(remainInt).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        String remainZeroDecimals = String.valueOf(formatter.format(remainBD));
        String mUnit = unitNameList[unitNameList.length - 1];
        txt_remain.setText("คงเหลือ " + remainZeroDecimals + " " + mUnit);
        if (modifyInt > Integer.parseInt(textRemain)) {
            txt_remain.setTextColor(Color.RED);
            txt_remain.setText("สินค้าคงเหลือไม่เพียงพอ");
            btn_subSave.setEnabled(false);
        } else {
            txt_remain.setTextColor(Color.BLACK);
            btn_subSave.setEnabled(true);
        }

    }

    /**
     * Builds the four cascading filter spinners of the product dialog: type, brand, size, taste.
     * Each selection checks that matching products exist, fills the next level with its
     * placeholder and values and enables it, locks every deeper level, updates the sub_ filter
     * fields and reloads the product list.
     */
    private void setUpSpinnerNew() {
        spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

        // Fresh lists are made for each dialog; only the type list is loaded from the database,
        // the other three start locked with DEFAULE_DISABLE_STRING.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();

        availableProductList = new ArrayList<AvailableProduct>();
        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(
                applicationContext,
                R.layout.spinner_item,
                typeDataList
        );
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(
                applicationContext,
                R.layout.spinner_item,
                brandDataList
        );
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(
                applicationContext,
                R.layout.spinner_item,
                sizeDataList
        );
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(
                applicationContext,
                R.layout.spinner_item,
                tasteDataList
        );
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // Spinners report their first selection once laid out; the placeholder type then takes the
        // else branch, which only locks the three lower levels.
        spinnerShopDetailType.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String shopDetailType = spinnerShopDetailType.getSelectedItem().toString();
                        if (!shopDetailType.equals(DEFAULE_TYPE_STRING)) {
                            availableProductList.clear();
                            // pointer 1 checks the PRICE3 product set and pointer 2 the in-stock
                            // set, with "-" for every level not yet chosen.
                            if (pointer == 1) {
                                availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, "-", "-", "-", "-"));
                            } else if (pointer == 2) {
                                availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, "-", "-", "-", "-"));
                            }
                            if (availableProductList.size() != 0) {
                                List<String> brandList = new ArrayList<>();
                                if (pointer == 1) {
                                    brandList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName2(saleCode, shopDetailType);
                                } else if (pointer == 2) {
                                    brandList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, shopDetailType);
                                }
                                // If the type has products but no brands for this saleCode, brand
                                // stays locked, yet the sub_ fields still move to the type level
                                // so the list shows every product of that type.
                                if (brandList.size() != 0) {
                                    brandDataList.clear();
                                    brandDataList.add(DEFAULE_BRAND_STRING);
                                    brandDataList.addAll(brandList);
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
                                // All four filter fields are written together, resetting the
                                // deeper levels to their placeholders, before getDataBySpinner
                                // reads them.
                                sub_productCatalogName = shopDetailType;
                                sub_brandName = DEFAULE_BRAND_STRING;
                                sub_itemWeight = DEFAULE_SIZE_STRING;
                                sub_flavorName = DEFAULE_TASTE_STRING;
                                getDataBySpinner();
                            } else {
                                // When the type matches nothing, the lower spinners are locked and
                                // the product list is not reloaded, so it keeps its previous rows.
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
                            // Returning the type to its placeholder locks the lower spinners but
                            // does not reload or clear the product list.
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
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        // Brand selections are ignored while the spinner is locked; a real brand narrows to its
        // sizes, and picking the brand placeholder again falls back to the type level.
        spinnerShopDetailBrand.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String shopDetailType = spinnerShopDetailType.getSelectedItem().toString();
                        String shopDetailBrand = spinnerShopDetailBrand.getSelectedItem().toString();
                        if (!shopDetailBrand.equals(DEFAULE_DISABLE_STRING)) {
                            if (!shopDetailBrand.equals(DEFAULE_BRAND_STRING)) {
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, shopDetailBrand, "-", "-", "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, shopDetailBrand, "-", "-", "-"));
                                }
                                if (availableProductList.size() != 0) {
                                    // Sizes come from the same pair of queries split by pointer:
                                    // the methods ending in 2 for taken-back goods and the others
                                    // for handed-over goods.
                                    List<String> sizeList = new ArrayList<String>();
                                    if (pointer == 1) {
                                        sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName2(saleCode, shopDetailType, shopDetailBrand);
                                    } else if (pointer == 2) {
                                        sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, shopDetailType, shopDetailBrand);
                                    }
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
                                    sub_productCatalogName = shopDetailType;
                                    sub_brandName = shopDetailBrand;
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
                                // The brand placeholder repeats the type-level work, rebuilding
                                // the brand list and reloading products for the type, with
                                // sub_brandName set to the placeholder so getDataBySpinner queries
                                // by type only.
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, "-", "-", "-", "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, "-", "-", "-", "-"));
                                }
                                if (availableProductList.size() != 0) {
                                    List<String> brandList = new ArrayList<>();
                                    if (pointer == 1) {
                                        brandList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName2(saleCode, shopDetailType);
                                    } else if (pointer == 2) {
                                        brandList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, shopDetailType);
                                    }
                                    if (brandList.size() != 0) {
                                        brandDataList.clear();
                                        brandDataList.add(DEFAULE_BRAND_STRING);
                                        brandDataList.addAll(brandList);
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
                                    sub_productCatalogName = shopDetailType;
                                    sub_brandName = shopDetailBrand;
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
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        // Size selections follow the same pattern one level down: a real size loads its tastes,
        // and the size placeholder falls back to the brand level.
        spinnerShopDetailSize.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String shopDetailType = spinnerShopDetailType.getSelectedItem().toString();
                        String shopDetailBrand = spinnerShopDetailBrand.getSelectedItem().toString();
                        String shopDetailSize = spinnerShopDetailSize.getSelectedItem().toString();

                        if (!shopDetailSize.equals(DEFAULE_DISABLE_STRING)) {
                            if (!shopDetailSize.equals(DEFAULE_SIZE_STRING)) {
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, shopDetailBrand, shopDetailSize, "-", "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, shopDetailBrand, shopDetailSize, "-", "-"));
                                }
                                if (availableProductList.size() != 0) {
                                    List<String> tasteList = new ArrayList<String>();
                                    if (pointer == 1) {
                                        tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode, shopDetailType, shopDetailBrand, shopDetailSize);
                                    } else if (pointer == 2) {
                                        tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, shopDetailType, shopDetailBrand, shopDetailSize);
                                    }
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
                                    sub_productCatalogName = shopDetailType;
                                    sub_brandName = shopDetailBrand;
                                    sub_itemWeight = shopDetailSize;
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
                                // The size placeholder redoes the brand-level query and stores the
                                // placeholder in sub_itemWeight, so getDataBySpinner queries by
                                // type and brand.
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, shopDetailBrand, "-", "-", "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, shopDetailBrand, "-", "-", "-"));
                                }
                                if (availableProductList.size() != 0) {
                                    List<String> sizeList = new ArrayList<String>();
                                    if (pointer == 1) {
                                        sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName2(saleCode, shopDetailType, shopDetailBrand);
                                    } else if (pointer == 2) {
                                        sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, shopDetailType, shopDetailBrand);
                                    }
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
                                    sub_productCatalogName = shopDetailType;
                                    sub_brandName = shopDetailBrand;
                                    sub_itemWeight = shopDetailSize;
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
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        // Taste is the last level, so a real taste only checks for matches and reloads the list;
        // no further spinner is refilled.
        spinnerShopDetailTaste.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String shopDetailType = spinnerShopDetailType.getSelectedItem().toString();
                        String shopDetailBrand = spinnerShopDetailBrand.getSelectedItem().toString();
                        String shopDetailSize = spinnerShopDetailSize.getSelectedItem().toString();
                        String shopDetailTaste = spinnerShopDetailTaste.getSelectedItem().toString();

                        if (!shopDetailTaste.equals(DEFAULE_DISABLE_STRING)) {
                            if (!shopDetailTaste.equals(DEFAULE_TASTE_STRING)) {
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, shopDetailBrand, shopDetailSize, shopDetailTaste, "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, shopDetailBrand, shopDetailSize, shopDetailTaste, "-"));
                                }
                                // Even when the chosen taste matches nothing, the filter fields
                                // are updated and the list is reloaded, so it shows empty rather
                                // than keeping old rows.
                                if (availableProductList.size() == 0) {
                                    Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                                    availableProductList.clear();
                                }
                                sub_productCatalogName = shopDetailType;
                                sub_brandName = shopDetailBrand;
                                sub_itemWeight = shopDetailSize;
                                sub_flavorName = shopDetailTaste;
                                getDataBySpinner();
                            } else {
                                // The taste placeholder redoes the size-level query and stores the
                                // placeholder in sub_flavorName, so the list is filtered by type,
                                // brand and size.
                                availableProductList.clear();
                                if (pointer == 1) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(shopDetailType, shopDetailBrand, shopDetailSize, "-", "-"));
                                } else if (pointer == 2) {
                                    availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(shopDetailType, shopDetailBrand, shopDetailSize, "-", "-"));
                                }
                                if (availableProductList.size() != 0) {
                                    List<String> tasteList = new ArrayList<String>();
                                    if (pointer == 1) {
                                        tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode, shopDetailType, shopDetailBrand, shopDetailSize);
                                    } else if (pointer == 2) {
                                        tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, shopDetailType, shopDetailBrand, shopDetailSize);
                                    }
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
                                    sub_productCatalogName = shopDetailType;
                                    sub_brandName = shopDetailBrand;
                                    sub_itemWeight = shopDetailSize;
                                    sub_flavorName = shopDetailTaste;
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
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        // Size and taste start locked until a brand and then a size are chosen; brand is already
        // locked through its listener once the placeholder type reports its first selection.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * The type list is the placeholder followed by every type the database returns for the
     * spinner.
     */
    private List<String> getTypeDataList() {
        List<String> typeDataList = new ArrayList<String>();
        typeDataList.add(DEFAULE_TYPE_STRING);
        typeDataList.addAll(sqLiteDatabaseHandler.getTypeProductForSpin());
        return typeDataList;
    }

    /**
     * Brand, size and taste lists start with only the locked marker; the listeners refill these
     * same list objects, since the adapters hold them.
     */
    private List<String> getBrandDataList() {
        List<String> brandDataList = new ArrayList<String>();
        brandDataList.add(DEFAULE_DISABLE_STRING);
        return brandDataList;
    }

    private List<String> geSizeDataList() {
        List<String> sizeDataList = new ArrayList<String>();
        sizeDataList.add(DEFAULE_DISABLE_STRING);
        return sizeDataList;
    }

    private List<String> getTasteDataList() {
        List<String> tasteDataList = new ArrayList<String>();
        tasteDataList.add(DEFAULE_DISABLE_STRING);
        return tasteDataList;
    }

    /**
     * Sets up the size buttons for the clicked product from the number of unit names, preselects
     * the largest unit, and binds each visible button to copy its unit, multiplier and price into
     * the shared fields; for pointer 2 every change also refreshes the remaining label.
     */
    private void swiftButton() {
        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);
        // Two units: the small button is hidden, the large and medium buttons carry the two names,
        // and the second name is the smallest unit used for handed-over rows.
        if (unitNameList.length == 2) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[1];
            getSUnitCode = unitCodeList[1];
            // The large unit is the default until another button is pressed, so saving without
            // touching a button records the large size.
            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer == 2) {
                dynamicTextAmount();
            }
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });

        } else if (unitNameList.length == 1) {
            // One unit: only the large button stays visible, and that unit is both the chosen unit
            // and the smallest unit.
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[0];
            getSUnitCode = unitCodeList[0];
            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer == 2) {
                dynamicTextAmount();
            }
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
        } else if (unitNameList.length == 3) {
            // Three units: all buttons are shown in large, medium, small order, and the third name
            // becomes the smallest unit.
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[2];
            getSUnitCode = unitCodeList[2];
            productAmount = SPerL;
            selectPrice = PriceL;
            Log.e("echo", "selectPrice = PriceL : " + String.valueOf(selectPrice));
            if (pointer == 2) {
                dynamicTextAmount();
            }

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
            // The small button sets the multiplier to SPerS, which is 1 for a three-size product,
            // and the price to PriceS.
            btnSizeS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];
                    productAmount = SPerS;
                    selectPrice = PriceS;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
        }

    }
}
