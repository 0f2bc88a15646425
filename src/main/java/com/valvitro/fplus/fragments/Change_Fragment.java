/*
 * Drives a product-exchange screen: the user picks a store from the local SQLite tables or types
 * in a general payer, then builds a list of products taken back from the store and a list of
 * products handed over in exchange. A shared pointer field (1 for taken back, 2 for handed over)
 * tells the common product dialog, the spinner cascade and the amount sub-dialog which list to
 * feed. Each list is a set of parallel string lists indexed together, with a running double total
 * that is redrawn after every add or delete. Next checks the store, both lists and the totals,
 * then sends everything in a Bundle to ChangeProductDetail.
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
 * All state lives in fields, so it survives view re-creation. The pointer field (1 = products
 * taken from the store, 2 = products handed over) must be set before setUpSpinnerNew,
 * getDataBySpinner, swiftButton or dynamicTextAmount run, because each of them branches on it.
 * customDialog is reused for each dialog this screen opens, and subDialog holds the amount dialog
 * that the unit buttons and the text watcher look up their views in.
 */
public class Change_Fragment extends Fragment {
    /**
     * Opened in onCreateView. The queries in this class go through sqLiteDatabaseHandler, not
     * through this handle.
     */
    SQLiteDatabase db = null;
    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private SessionManager sessionManager;

    /**
     * saleCode is passed to the brand, size and taste list queries. area scopes every store
     * search.
     */
    private String saleCode;
    private String area;
    private String SalePayer;

    /**
     * Read from the fragment arguments under the key "CustomerType".
     */
    private String selectedCustomerType;

    /**
     * customDialog is replaced each time the store search, get-product or change-product dialog
     * opens. Any later dismiss() on it closes whichever of those dialogs was opened last.
     */
    private Dialog customDialog;
    private Dialog subDialog;
    private Dialog payerDialog;
    private ListView list_store;
    private ListView list_ChangeAndGet;

    private EditText txtName;
    private EditText txtPhone;

    private Spinner spinnerShopDetailType;
    private Spinner spinnerShopDetailBrand;
    private Spinner spinnerShopDetailSize;
    private Spinner spinnerShopDetailTaste;
    private Spinner spin_province;
    private Spinner spin_district;

    private EditText txtDialogStoreCode;
    private EditText txtDialogStoreName;

    private Button btnSearchStore;
    private Button btnDialogSearch;
    private Button btnSearchGetProduct;
    private Button btnSearchChangeProduct;
    private Button btnNext;
    private Button btnPayer;

    private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
    private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
    private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
    private ArrayAdapter<String> spinnerShopDetailTasteAdapter;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;

    private List<String> typeDataList;
    private List<String> brandDataList;
    private List<String> sizeDataList;
    private List<String> tasteDataList;
    private List<String> districtNameList;
    private List<String> provinceNameList;

    /**
     * Cleared and refilled by each spinner listener. It serves only as a yes/no check that the
     * chosen filter level has products before the next spinner level is filled.
     */
    private List<AvailableProduct>  availableProductList;

    /**
     * These four values describe the chosen store and go straight into the Bundle built by Next. A
     * picked store row overwrites all four, and so does the payer dialog, which also clears the
     * phone number.
     */
    private String getStoreName;
    private String getStoreTel = "";
    private String getStoreAddress = "";
    private String getStoreID = "";

    private LinearLayout linearGetList;
    private LinearLayout linearChangeList;

    private TextView txt_GetSumPrice;
    private TextView txt_ChangeSumPrice;
    private TextView txt_Difference;

    /**
     * Parallel lists for products taken from the store: index i in every one of these nine lists
     * describes the same row. Every add appends to all nine and every delete removes index i from
     * all nine, so they always have equal sizes. Amount holds entered count times units per chosen
     * unit, RealAmount the count as typed, Price the row value (unit price times count), and
     * Status is "3" when marked damaged or "1" otherwise.
     */
    private ArrayList<String> productGetIDList = new ArrayList<>();
    private ArrayList<String> productGetNameList = new ArrayList<>();
    private ArrayList<String> productGetAmountList = new ArrayList<>();
    private ArrayList<String> productGetRealAmountList = new ArrayList<>();
    private ArrayList<String> productGetUnitList = new ArrayList<>();
    private ArrayList<String> productGetUnitCodeList = new ArrayList<>();
    private ArrayList<String> productGetPriceList = new ArrayList<>();
    private ArrayList<String> productGetLOTList = new ArrayList<>();
    private ArrayList<String> productGetStatusList = new ArrayList<>();


    /**
     * Parallel lists for products handed over, kept index-aligned like the get lists. Rows with
     * the same product name and unit are merged rather than appended. LOT is always "" and Status
     * always "2" for these rows.
     */
    private ArrayList<String> productChangeIDList = new ArrayList<>();
    private ArrayList<String> productChangeNameList = new ArrayList<>();
    private ArrayList<String> productChangeAmountList = new ArrayList<>();
    private ArrayList<String> productChangeRealAmountList = new ArrayList<>();
    private ArrayList<String> productChangeUnitList = new ArrayList<>();
    private ArrayList<String> productChangeUnitCodeList = new ArrayList<>();
    private ArrayList<String> productChangeLOTList = new ArrayList<>();
    private ArrayList<String> productChangeStatusList = new ArrayList<>();
    private ArrayList<String> productChangePriceList = new ArrayList<>();

    /**
     * Number of base units in the currently chosen unit: SPerL, SPerM or SPerS, as set by
     * swiftButton and its buttons. The amount typed in the sub-dialog is multiplied by it to get
     * base units, for example 2 boxes times 24 gives 48.
     */
    private int productAmount = 0;

    //FOR CUSTOMIZEABLE DIALOG
    private int pointer = 0;
    /**
     * Stock still free for the product open in the sub-dialog, in base units and kept as a decimal
     * string. Only the change flow (pointer 2) sets it. It is the product's stock remain minus the
     * base-unit amounts already on change rows with the same item code.
     */
    private String textRemain = "0";
    private int m = 0;
    /**
     * Flag set by the merge loop in the change-row save: 1 when an existing row absorbed the new
     * amount, 0 when a new row must be appended.
     */
    private int n = 0;
    /**
     * Running totals in currency, changed on each add and delete. They drive the sum labels, the
     * difference label, the check in Next and the difference sent on.
     */
    private double totalGetPrice = 0;
    private double totalChangePrice = 0;

    /**
     * Snapshots of the three total labels, taken in Next before navigating away, so onCreateView
     * can put the same text back when the view is rebuilt.
     */
    private String getSumPrice;
    private String changeSumPrice;
    private String differencePrice;
    private String getDifference;

    /**
     * Filled by genereteTotalPrice just before the Bundle is built, as plain "###0.00" strings
     * without grouping separators.
     */
    private String sentTotalGetPrice;
    private String sentTotalChangePrice;
    private String difference;

    //Get Unit Name and Code
    private String getUnit;
    /**
     * getUnit and getUnitCode follow the unit button the user presses and are stored on get rows.
     * getSUnit and getSUnitCode are fixed by swiftButton to the last name and code in the unit
     * lists and are what change rows record and match on.
     */
    private String getUnitCode;
    private String getSUnit;
    private String getSUnitCode;

    private Button btnSizeL;
    private Button btnSizeM;
    private Button btnSizeS;

    /**
     * Current product filters for getDataBySpinner. They start equal to the matching placeholder
     * constants, so until a spinner listener replaces them none of that method's branches match
     * and it produces an empty list.
     */
    private String sub_productCatalogName = "---เลือกประเภท---";
    private String sub_brandName = "---เลือกแบรนด์---";
    private String sub_itemWeight = "---เลือกขนาด---";
    private String sub_flavorName = "---เลือกรสชาติ---";

    /**
     * Unit names and codes of the product open in the sub-dialog, split on "/", largest unit
     * first. The length of unitNameList picks which unit buttons swiftButton shows.
     */
    private String[] unitNameList;
    private String[] unitCodeList;

    /**
     * Base units per large, medium and small unit, plus the price of one of each, parsed from the
     * product's size and price strings when a product row is tapped. swiftButton copies one pair
     * into productAmount and selectPrice.
     */
    private int SPerL;
    private int SPerM;
    private int SPerS;
    private double PriceL;
    private double PriceM;
    private double PriceS;
    private double selectPrice;
    /**
     * Raw split results: sUnit from the quantity-size string on "*", sPrice from the sell-price
     * string on "/", price index 0 being the large unit.
     */
    private String[] sUnit;
    private String[] sPrice;

    private String unitSize;

    private String shopDistrict;
    private String shopProvince;

    /**
     * Placeholder first entries for the spinners. A spinner showing DEFAULE_DISABLE_STRING is in
     * its disabled state and its listener ignores it. The other placeholders mean "level not
     * chosen", and the search code compares the selected text against them rather than checking
     * positions.
     */
    private final static String DEFAULE_DISABLE_STRING = "-------------------";
    private final static String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    private final static String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private final static String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private final static String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    private final static String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private final static String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";

    /**
     * Inflates the exchange layout, reads the session values, restores any earlier state into the
     * rebuilt view, and wires the four buttons: store search, get products, change products and
     * Next. The handlers only change fields and views; nothing is saved to the database here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_store_change_product, container, false);
        // Creates the database file if it does not exist yet, then sets its version and locale.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);

        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager = SessionManager.getInstance(applicationContext);

        // Each value is read again through SessionManager.getInstance rather than through the
        // sessionManager field; both refer to the same singleton accessor.
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        SalePayer = SessionManager.getInstance(applicationContext).getAdminVID();

        // getArguments() returns null when the fragment was created without a Bundle, so this line
        // needs arguments to be set before the fragment is shown.
        selectedCustomerType = getArguments().getString("CustomerType");
        txtName = (EditText) v.findViewById(R.id.txtName);
        txtPhone = (EditText) v.findViewById(R.id.txtPhone);
        txt_GetSumPrice = (TextView) v.findViewById(R.id.txt_GetSumPrice);
        txt_ChangeSumPrice = (TextView) v.findViewById(R.id.txt_ChangeSumPrice);
        txt_Difference = (TextView) v.findViewById(R.id.txt_Difference);
        linearGetList = (LinearLayout) v.findViewById(R.id.linearGetList);
        linearChangeList = (LinearLayout) v.findViewById(R.id.linearChangeList);

        // The fragment instance keeps its fields when its view is destroyed and rebuilt, for
        // example when the user comes back through the back stack after Next. A non-empty get list
        // marks a session to restore. The labels take the snapshots saved in Next and the rows are
        // re-inflated from the lists. Restore only happens when the get list has rows.
        if (productGetNameList.size() > 0) {
            txt_GetSumPrice.setText(getSumPrice);
            txt_ChangeSumPrice.setText(changeSumPrice);
            txt_Difference.setText(differencePrice);
            txtName.setText(getStoreName);
            txtPhone.setText(getStoreTel);

            // Both row builders run on a freshly inflated, empty layout here, so no earlier rows
            // need clearing.
            editToGetLinear();
            editToChangeLinear();
        }
        //Search Store Content
        btnSearchStore = (Button) v.findViewById(R.id.btnSearchStore);
        // Opens a store search dialog with code and name fields, province and district filters,
        // and a button for entering a general payer instead of a listed store.
        btnSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Must run after spin_province and spin_district have been looked up in the new
                // dialog, because it binds adapters and listeners to those two spinners.
                ProvinceAndDistrict();

                btnDialogSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declared final so each row-click listener below can read the same result
                        // list that the adapter shows.
                        final List<Store> storeList = new ArrayList<Store>();

                        String storeID = txtDialogStoreCode.getText().toString().trim();
                        String storeName = txtDialogStoreName.getText().toString().trim();
                        // A spinner still on its placeholder is sent to the query as an empty
                        // string, not as the placeholder text.
                        shopProvince = spin_province.getSelectedItem().toString().trim();
                        shopDistrict = spin_district.getSelectedItem().toString().trim();

                        if(shopProvince.equals(DEFAULE_PROVINC_STRING)){
                            shopProvince = "";
                        }
                        if(shopDistrict.equals(DEFAULE_DISTRICT_STRING)){
                            shopDistrict = "";
                        }

                        // Searching by code and by name together is rejected with a toast. With
                        // both fields empty every store in the area and filters is listed,
                        // otherwise the one filled field picks the query. The three branches
                        // differ only in the handler method they call.
                        if (storeID.length() > 0 && storeName.length() > 0) {
                            Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                        } else if (storeID.length() == 0 && storeName.length() == 0) {
                            // getActivity() is used directly in the adapter construction, so the
                            // fragment must still be attached when the search button is pressed.
                            storeList.addAll(sqLiteDatabaseHandler.getAllStores(area, shopProvince, shopDistrict));
                            StoreListAdapter2 storeListAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter);

                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    // position indexes storeList, which is the same list the
                                    // adapter was built from. Tapping a row copies the store into
                                    // the four store fields and the two text fields, then closes
                                    // the search dialog.
                                    Store storeNew = storeList.get(position);

                                    getStoreName = storeNew.getStoreName();
                                    getStoreTel = storeNew.getStoreMobile();
                                    getStoreAddress = storeNew.getStoreAddress();
                                    getStoreID = storeNew.getStoreID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();
                                }
                            });

                        } else if (storeID.length() > 0) {
                            // Same flow as the list-all branch, but filtered by the typed store
                            // code.
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(area, storeID, shopProvince, shopDistrict));
                            StoreListAdapter2 storeListAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter);

                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    Store storeNew = storeList.get(position);

                                    getStoreName = storeNew.getStoreName();
                                    getStoreTel = storeNew.getStoreMobile();
                                    getStoreAddress = storeNew.getStoreAddress();
                                    getStoreID = storeNew.getStoreID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();
                                }
                            });
                        } else if (storeName.length() > 0) {
                            // Same flow again, filtered by the typed store name.
                            storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(area, storeName, shopProvince, shopDistrict));
                            StoreListAdapter2 storeListAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                            list_store.setAdapter(storeListAdapter);
                            list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    Store storeNew = storeList.get(position);

                                    getStoreName = storeNew.getStoreName();
                                    getStoreTel = storeNew.getStoreMobile();
                                    getStoreAddress = storeNew.getStoreAddress();
                                    getStoreID = storeNew.getStoreID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    customDialog.dismiss();

                                }
                            });
                        }
                    }
                });

                // Lets the user enter a general payer by name with a province and district instead
                // of choosing a listed store. The result fills the same four store fields.
                btnPayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payerDialog opens on top of customDialog, which stays open until a valid
                        // payer is saved.
                        payerDialog = new Dialog(getActivity());
                        payerDialog.setContentView(R.layout.dialog_payer_store);
                        payerDialog.setTitle("ร้านค้าทั่วไป");
                        final EditText txt_payerName = (EditText)payerDialog.findViewById(R.id.txt_payerName);
                        final Spinner spinnerProvince = (Spinner)payerDialog.findViewById(R.id.spinner_sale_selected_province);
                        final Spinner spinnerDistrict = (Spinner)payerDialog.findViewById(R.id.spinner_sale_selected_district);
                        Button btnPayerNext = (Button)payerDialog.findViewById(R.id.btnPayerNext);

                        // Shares the province list with the search dialog, so the province names
                        // are queried at most once per fragment instance, by whichever dialog
                        // needs them first.
                        if (provinceNameList == null) {
                            provinceNameList = new ArrayList<>();
                            provinceNameList.add(DEFAULE_PROVINC_STRING);
                            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
                        }

                        if (districtNameList == null) {
                            districtNameList = new ArrayList<String>();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                        }

                        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
                        spinnerProvince.setAdapter(spinnerProvinceAdapter);

                        // A separate district list and adapter for this dialog, so choosing a
                        // province here does not rewrite the district list bound to the search
                        // dialog's spinner.
                        final List<String> payerDistrictList = new ArrayList<String>();
                        payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                        final ArrayAdapter<String> payerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, payerDistrictList);
                        spinnerDistrict.setAdapter(payerDistrictAdapter);

                        // On a real province, refills the district list in place with the
                        // placeholder followed by that province's districts, notifies the adapter
                        // and resets the selection to the placeholder. Choosing the province
                        // placeholder shrinks the list back to the placeholder alone.
                        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                final String selectedProvince = spinnerProvince.getSelectedItem().toString();

                                if (!selectedProvince.equals(DEFAULE_PROVINC_STRING)) {
                                    payerDistrictList.clear();
                                    payerDistrictList.add(DEFAULE_DISTRICT_STRING);
                                    payerDistrictList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(selectedProvince).getDistrictNameList());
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
                        btnPayerNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves only when a name is typed and neither spinner is on its
                                // placeholder; otherwise a toast asks for the missing data and the
                                // dialog stays open.
                                if(txt_payerName.length() != 0 && !spinnerProvince.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING) && !spinnerDistrict.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING) ) {

                                    getStoreName = txt_payerName.getText().toString();
                                    getStoreTel = "";
                                    // The address is built from the chosen district and province,
                                    // each prefixed with its short label.
                                    getStoreAddress = "อ." + spinnerDistrict.getSelectedItem().toString() + " จ." + spinnerProvince.getSelectedItem().toString();
                                    // A payer has no store record, so the store ID sent on is the
                                    // admin VID from the session, the same value held in
                                    // SalePayer.
                                    getStoreID = SessionManager.getInstance(applicationContext).getAdminVID();

                                    txtName.setText(getStoreName);
                                    txtPhone.setText(getStoreTel);
                                    payerDialog.dismiss();

                                    // Closes the outer search dialog too, so both dialogs go away
                                    // together.
                                    customDialog.dismiss();

                                }
                                else{
                                    Toast.makeText( getActivity(), "กรุณากรอกข้อมูลให้ครบ", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

                        payerDialog.show();
                    }
                });


                customDialog.show();
            }
        });

        //Get Item Content
        btnSearchGetProduct = (Button) v.findViewById(R.id.btnSearchGetProduct);
        // Opens the product dialog for items taken back from the store.
        btnSearchGetProduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Replaces customDialog, so from here on dismiss calls on it refer to this product
                // dialog.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่รับมาจากร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                // pointer must be set before setUpSpinnerNew, because its listeners and
                // getDataBySpinner choose the pricing queries and the target list from it.
                pointer = 1;
                setUpSpinnerNew();

                customDialog.show();
            }
        });

        //Change Item Content
        btnSearchChangeProduct = (Button) v.findViewById(R.id.btnSearchChangeProduct);
        // Same dialog layout, but with pointer 2 every query and save goes to the change
        // (handed-over) list and stock is checked.
        btnSearchChangeProduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่เปลี่ยนให้ร้านค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                // pointer 2 makes the queries read stock, shows the remaining-stock line in the
                // amount dialog and sends saves to the change lists.
                pointer = 2;
                setUpSpinnerNew();

                customDialog.show();
            }
        });

        //Next Button
        btnNext = (Button)v.findViewById(R.id.btnNext);
        // Refuses to continue until a store name is shown, both lists have rows, and the value
        // taken back does not exceed the value handed over. Equal totals are accepted.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtName is assigned in onCreateView, so in practice it is the empty-text check
                // that decides here.
                if (txtName == null || txtName.length() == 0) {
                    Toast.makeText( getActivity(), "กรุณาเลือกร้านค้า", Toast.LENGTH_SHORT).show();
                } else if (productGetNameList.size() == 0 || productChangeNameList.size() == 0) {
                    Toast.makeText( getActivity(), "กรุณาทำรายการสินค้าให้เสร็จ", Toast.LENGTH_SHORT).show();
                } else {

                    // Uses the running double totals, not the label text. For example, taken
                    // 150.00 against handed over 120.00 is refused, while 120.00 against 120.00
                    // goes through.
                    if (totalGetPrice > totalChangePrice) {
                        Toast.makeText(getActivity(), "สินค้าเปลี่ยนไม่ควรมีมูลค้าน้อยกว่าสินค้าที่รับ", Toast.LENGTH_LONG).show();
                    } else {
                            // Label texts are saved before navigating so that onCreateView can
                            // show them again when this fragment's view is rebuilt after going
                            // back.
                            getSumPrice = txt_GetSumPrice.getText().toString();
                            changeSumPrice = txt_ChangeSumPrice.getText().toString();
                            differencePrice = txt_Difference.getText().toString();
                            // Must run before the Bundle is filled, since it sets
                            // sentTotalGetPrice, sentTotalChangePrice and difference, which are
                            // put in below.
                            genereteTotalPrice();
                            ChangeProductDetail newFragment = new ChangeProductDetail();
                            Bundle bundle = new Bundle();
                            // The receiving fragment reads this pointer value; 2 is the only value
                            // this screen sends.
                            bundle.putInt("billPointer", 2);

                            bundle.putString("storeID", getStoreID);
                            bundle.putString("storeName", getStoreName);

                            // The phone number is taken from the text field rather than from
                            // getStoreTel, so whatever the field shows is what is sent.
                            bundle.putString("storeTel", txtPhone.getText().toString());
                            bundle.putString("storeAddress", getStoreAddress);
                            // The live list objects are put into the Bundle. The nine get keys and
                            // the nine change keys each keep the index alignment of their lists.
                            bundle.putStringArrayList("getProductID", productGetIDList);
                            bundle.putStringArrayList("getProductName", productGetNameList);
                            bundle.putStringArrayList("getProductAmount", productGetAmountList);
                            bundle.putStringArrayList("getProductRealAmount", productGetRealAmountList);
                            bundle.putStringArrayList("getProductUnit", productGetUnitList);
                            bundle.putStringArrayList("getProductUnitCode", productGetUnitCodeList);

                            bundle.putStringArrayList("getProductStatus", productGetStatusList);
                            bundle.putStringArrayList("getProductLOT", productGetLOTList);
                            bundle.putStringArrayList("getProductPrice", productGetPriceList);
                            bundle.putString("getProductTotalPrice", sentTotalGetPrice);

                            bundle.putStringArrayList("changeProductID", productChangeIDList);
                            bundle.putStringArrayList("changeProductName", productChangeNameList);
                            bundle.putStringArrayList("changeProductAmount", productChangeAmountList);
                            bundle.putStringArrayList("changeProductRealAmount", productChangeRealAmountList);
                            bundle.putStringArrayList("changeProductUnit", productChangeUnitList);
                            bundle.putStringArrayList("changeProductUnitCode", productChangeUnitCodeList);

                            bundle.putStringArrayList("changeProductStatus", productChangeStatusList);
                            bundle.putStringArrayList("changeProductLOT", productChangeLOTList);
                            bundle.putStringArrayList("changeProductPrice", productChangePriceList);
                            bundle.putString("changeProductTotalPrice", sentTotalChangePrice);
                            // Formatted as running change total minus running get total, never
                            // negative here because of the check above.
                            bundle.putString("difference", difference);
                            newFragment.setArguments(bundle);
                            // Added to the back stack so Back returns to this same fragment
                            // instance, whose lists and snapshots then rebuild the view in
                            // onCreateView.
                            getFragmentManager().beginTransaction().replace(R.id.frame_container, newFragment).addToBackStack(null).commit();
                    }//end else{}
                }//end else{}
            }//end onclick
        });

        return v;
    }

    /**
     * Binds the search dialog's province and district spinners. The province list is loaded from
     * the database once and reused, and the district list is refilled in place for each chosen
     * province so the adapter bound to it only needs a notify.
     */
    private void ProvinceAndDistrict() {
        if (provinceNameList == null) {
            provinceNameList = new ArrayList<>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }

        // Created once and then kept; every later change clears and refills this same object,
        // which the district adapter made below reads.
        if (districtNameList == null) {
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        // New adapters are made each time the dialog opens because the spinners are new views,
        // while the lists they wrap are the long-lived fields.
        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
        spin_province.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spin_district.setAdapter(spinnerDistrictAdapter);

        // Also stores the chosen province in shopProvince, which the search button reads again and
        // blanks when it is still the placeholder.
        spin_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                shopProvince = spin_province.getSelectedItem().toString();

                // A real province loads its districts after the placeholder and resets the
                // district spinner to the placeholder, so a district from a different province
                // cannot stay selected.
                if (!shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(shopProvince).getDistrictNameList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spin_district.setSelection(0);
                } else {
                    // Back on the province placeholder only the district placeholder remains.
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
     * Re-creates one get row per list entry after the view has been rebuilt. It sets no totals,
     * since onCreateView has already restored the label texts.
     */
    private void editToGetLinear() {
        // Iterates indexes 0 to size-1. When the list is empty the body never runs.
        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View productView = inflater.inflate(R.layout.get_product_row, null);
            TextView txt_productName = (TextView) productView.findViewById(R.id.txt_productGetName);
            TextView txt_amount = (TextView) productView.findViewById(R.id.txt_productGetAmount);
            TextView txt_getUnit = (TextView) productView.findViewById(R.id.txt_productGetUnit);
            TextView txt_getDMG = (TextView) productView.findViewById(R.id.txt_dmg);
            TextView txt_LOT = (TextView) productView.findViewById(R.id.txt_LOT);

            Button btn_Delete = (Button) productView.findViewById(R.id.btn_GetDel);

            txt_productName.setText(productGetNameList.get(i));
            txt_amount.setText(productGetRealAmountList.get(i));
            txt_getUnit.setText(productGetUnitList.get(i));
            txt_LOT.setText(productGetLOTList.get(i));
            // Status "3" is the damaged marker set by the checkbox at save time; any other status
            // is shown as good.
            if (productGetStatusList.get(i).equals("3")) {
                txt_getDMG.setText("เสีย");
            } else {
                txt_getDMG.setText("ดี");
            }
            linearGetList.addView(productView);

            // Each delete button keeps its row index. That stays correct because every delete
            // rebuilds all rows from the lists and so renumbers them.
            final int finalI = i;
            btn_Delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DelInGetLinear(finalI);
                }
            });//end onClickListener

        }//end for
    }

    /**
     * Restores the change rows after the view has been rebuilt, clearing the container first, with
     * the same delete wiring as the get rows.
     */
    private void editToChangeLinear() {
        linearChangeList.removeAllViews();

        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View productView = inflater.inflate(R.layout.change_product_row, null);
            TextView txt_productName = (TextView) productView.findViewById(R.id.txt_Name);
            TextView txt_amount = (TextView) productView.findViewById(R.id.txt_Amount);
            TextView txt_getUnit = (TextView) productView.findViewById(R.id.txt_Unit);

            Button btn_Delete = (Button) productView.findViewById(R.id.btn_ChangeDel);

            txt_productName.setText(productChangeNameList.get(i));
            // Change rows show the base-unit amount (count times units per chosen unit), while get
            // rows show the count as typed.
            txt_amount.setText(productChangeAmountList.get(i));
            txt_getUnit.setText(productChangeUnitList.get(i));

            linearChangeList.addView(productView);

            final int finalI = i;
            btn_Delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DelInChangeLinear(finalI);
                }
            });//end onClickListener
        }//end for

    }//end editToChangeLinear

    /**
     * Clears and rebuilds every get row from the lists and refreshes the get total and the
     * difference. Called after each get add and each get delete.
     */
    private void getListToLinear() {
        linearGetList.removeAllViews();

        for (int i = 0; i <= productGetNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View productView = inflater.inflate(R.layout.get_product_row, null);
            TextView txt_productName = (TextView) productView.findViewById(R.id.txt_productGetName);
            TextView txt_amount = (TextView) productView.findViewById(R.id.txt_productGetAmount);
            TextView txt_getUnit = (TextView) productView.findViewById(R.id.txt_productGetUnit);
            TextView txt_getDMG = (TextView) productView.findViewById(R.id.txt_dmg);
            TextView txt_LOT = (TextView) productView.findViewById(R.id.txt_LOT);

            Button btn_Delete = (Button) productView.findViewById(R.id.btn_GetDel);

            //Display the get list sum price
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            // BigDecimal(double) holds the exact binary value. Dividing by 1 at scale 4 with
            // HALF_UP rounds it to 4 places before the two-place format. For example, 0.1 + 0.2
            // becomes 0.3000 and prints as 0.30, and 1234.5 prints as 1,234.50.
            BigDecimal bd1 = new BigDecimal(totalGetPrice);
            bd1 = bd1.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            // Written on every pass with the same value, so when the list is empty this label is
            // left as it was; DelInGetLinear covers that case itself.
            txt_GetSumPrice.setText("มูลค่า " + formatter.format(bd1) + " บาท");

            txt_productName.setText(productGetNameList.get(i));
            txt_amount.setText(productGetRealAmountList.get(i));
            txt_getUnit.setText(productGetUnitList.get(i));
            txt_LOT.setText(productGetLOTList.get(i));
            if (productGetStatusList.get(i).equals("3")) {
                txt_getDMG.setText("เสีย");
            } else {
                txt_getDMG.setText("ดี");
            }
            // Refreshes the difference label from the running totals. Like the sum label, it is
            // only reached when at least one row exists.
            difference();
            linearGetList.addView(productView);

            // Captured per pass so each button deletes its own row index.
            final int finalI = i;
            btn_Delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DelInGetLinear(finalI);
                }
            });//end onClickListener
        }//end for
    }


    private void changeListToLinear() {
        // Clears the container first so rows are not duplicated. The sum label and difference are
        // refreshed inside the loop, so an empty list leaves them to DelInChangeLinear.
        linearChangeList.removeAllViews();
        for (int i = 0; i <= productChangeNameList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View productView = inflater.inflate(R.layout.change_product_row, null);
            TextView txt_productName = (TextView) productView.findViewById(R.id.txt_Name);
            TextView txt_amount = (TextView) productView.findViewById(R.id.txt_Amount);
            TextView txt_getUnit = (TextView) productView.findViewById(R.id.txt_Unit);

            Button btn_Delete = (Button) productView.findViewById(R.id.btn_ChangeDel);

            //Display The change linear sum price
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            // Same rounding path as the get total: exact double, 4 places HALF_UP, then
            // "#,##0.00". For example, 1440.0 shows as 1,440.00.
            BigDecimal bd = new BigDecimal(totalChangePrice);
            bd = bd.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            txt_ChangeSumPrice.setText("มูลค่า " + formatter.format(bd) + " บาท");

            txt_productName.setText(productChangeNameList.get(i));
            // Shows the base-unit amount, which grows when rows with the same product and unit are
            // merged.
            txt_amount.setText(productChangeAmountList.get(i));
            txt_getUnit.setText(productChangeUnitList.get(i));
            // Called once per row with unchanged totals; the result is the same each time.
            difference();
            linearChangeList.addView(productView);

            final int finalI = i;
            btn_Delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DelInChangeLinear(finalI);
                }
            });//end onClickListener
        }//end for
    }//end changeListToLinear

    //===================================================================================
    //FORMULA FOR CALCULATE THE DIFFERENCE BETWEEN LIST
    //===================================================================================
    private void difference() {
        // Looks the label up through the activity, so it only works while this fragment's view is
        // attached to the activity's hierarchy. Shows change total minus get total, floored at
        // zero, and keeps the same text in getDifference. For example, change 150.0 and get 100.0
        // shows 50.00, while change 100.0 and get 150.0 shows 0.00.
        TextView txt_dF = (TextView) activity.findViewById(R.id.txt_Difference);

        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        // The subtraction is done in double and the result is then rounded like the sum labels.
        BigDecimal bd = new BigDecimal(totalChangePrice - totalGetPrice);
        bd = bd.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Only a positive difference is shown; equal totals and a larger get total both show zero,
        // through the two branches below.
        if (totalChangePrice > totalGetPrice) {
            txt_dF.setText("มูลค่าส่วนต่าง " + formatter.format(bd) + " บาท");
            getDifference = String.valueOf(formatter.format(bd));
        } else if (totalGetPrice > totalChangePrice) {
            // getDifference is kept as the literal zero text in both non-positive cases.
            txt_dF.setText("มูลค่าส่วนต่าง 0.00 บาท");
            getDifference = "0." + "00";
        } else {
            txt_dF.setText("มูลค่าส่วนต่าง 0.00 บาท");
            getDifference = "0." + "00";
        }
    }//END :: difference


    //================================================================================
    //DELETE ITEM IN LINEAR LAYOUT
    //================================================================================
    private void DelInGetLinear(final int i) {
        // The row's price is parsed back from its string and subtracted before the row is removed,
        // because the index must still point to it. All nine lists then drop index i so they stay
        // aligned. For example, a total of 1440.0 with row prices 720.0 and 720.0 becomes 720.0
        // after deleting row 0.
        totalGetPrice = totalGetPrice - Double.parseDouble(productGetPriceList.get(i));
        productGetIDList.remove(i);
        productGetNameList.remove(i);
        productGetAmountList.remove(i);
        productGetRealAmountList.remove(i);
        productGetUnitList.remove(i);
        productGetUnitCodeList.remove(i);
        productGetLOTList.remove(i);
        productGetStatusList.remove(i);
        productGetPriceList.remove(i);

        // getListToLinear only updates the sum label inside its loop, so when the last row is gone
        // the label is written here, with the unformatted double (for example 0.0).
        if (productGetPriceList.size() == 0) {
            txt_GetSumPrice.setText("มูลค่า " + totalGetPrice + " บาท");
        }
        // Runs before the rebuild so the difference label is updated even when no rows remain.
        difference();
        getListToLinear();//Rebuild the rows from the product lists
    }//END :: DelInGetLinear
    //================================================================================
    //DELETE ITEM IN LINEAR LAYOUT
    //================================================================================
    private void DelInChangeLinear(final int i) {
        // Mirror of DelInGetLinear for the change list: subtract the row price from the running
        // total, then remove index i from all nine change lists to keep them aligned.
        totalChangePrice = totalChangePrice - Double.parseDouble(productChangePriceList.get(i));
        productChangeIDList.remove(i);
        productChangeNameList.remove(i);
        productChangeAmountList.remove(i);
        productChangeRealAmountList.remove(i);
        productChangeUnitList.remove(i);
        productChangeUnitCodeList.remove(i);
        productChangeLOTList.remove(i);
        productChangeStatusList.remove(i);
        productChangePriceList.remove(i);

        // With no rows left, changeListToLinear will not touch the sum label, so it is set here to
        // the raw double.
        if (productChangePriceList.size() == 0) {
            txt_ChangeSumPrice.setText("มูลค่า " + totalChangePrice + " บาท");
        }

        difference();
        changeListToLinear();//Rebuild the rows from the product lists
    }//END :: DelInChangeLinear

    //===========================================================================================
    //GET DATA FROM SPINNER TO LISTVIEW
    //===========================================================================================

    private void getDataBySpinner() {

        // Final so the row-click listener below reads the same list that the adapter shows.
        final List<ProductInStock> productList = new ArrayList<>();

        // The most specific filter that is not on its placeholder picks the query: with a taste
        // chosen all four filters are passed, then type, brand and size, then type and brand, then
        // type alone. If even the type is a placeholder no branch runs and the list stays empty.
        if (pointer == 1) {
            // Get rows (pointer 1) use the price-3 product query and change rows (pointer 2) use
            // the stock query. The two chains have the same shape.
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
            // The stock query for the change list; its rows carry the stock remain that the amount
            // dialog checks against.
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight, sub_flavorName));
            } else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight, null));
            } else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, null, null));
            } else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, null, null, null));
            }
        }

        // The adapter also receives the change amounts, the change item IDs and the pointer, so it
        // sees the rows already handed over.
        ProductInStockAdapter productAdapter = new ProductInStockAdapter(getActivity().getApplicationContext(), R.layout.change_and_get_product_row, productList, productChangeAmountList, productChangeIDList, pointer);
        list_ChangeAndGet.setAdapter(productAdapter);
        // Tapping a product opens the amount dialog. Its unit buttons, remaining-stock line and
        // save button all read the fields set below for this product.
        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Replaces subDialog, which dynamicTextAmount and swiftButton later use to find
                // their views.
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog2);
                subDialog.setTitle("จำนวน");
                // position indexes the same productList that the adapter was built from.
                final ProductInStock product = productList.get(position);

                // Free stock is the product's stock remain minus every change row with the same
                // item code. For example, remain "100" with existing rows of 24 and 12 base units
                // gives textRemain "64". Both the remain and the amounts must parse as int.
                if (pointer == 2) {
                    textRemain = product.getStockRemain();
                    if(productChangeIDList.size() != 0){
                        textRemain = product.getStockRemain();
                        // Compares item codes, not names, so rows of the same item in different
                        // units are all subtracted.
                        for(int k = 0; k<= productChangeIDList.size()-1; k++){
                            if(productChangeIDList.get(k).equals(product.getItemCodeID())){
                                textRemain = String.valueOf(Integer.parseInt(textRemain) - Integer.parseInt(productChangeAmountList.get(k)));
                            }//end if
                        }//end for
                    }//end if
                }//end if

                // Unit sizes come as "*"-separated counts and prices as "/"-separated values,
                // largest unit first. For "1*12*6" with "720/60/10": one small unit counts 1, one
                // medium counts 6, and one large counts 6 × 12 = 72 base units, priced 10, 60 and
                // 720.
                sUnit = product.getProductQSize().trim().split("\\*");
                sPrice = product.getSellPrice().trim().split("/");
                // Three sizes: small is the base unit, medium holds sUnit[2] bases, and large
                // holds sUnit[2] × sUnit[1].
                if (sUnit.length == 3) {
                    SPerS = 1;
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2]) * Integer.parseInt(sUnit[1]);
                    PriceS = Double.parseDouble(sPrice[2]);
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);

                } else if (sUnit.length == 2) {
                    // Two sizes: medium becomes the base unit (1) and large holds sUnit[1]; the
                    // small slot gets count 0 and price 0.00. For example, "1*24" makes a large
                    // unit worth 24 base units.
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);
                    PriceS = 0.00;
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);
                } else if (sUnit.length == 1) {
                    // One size: only the large unit exists, counting 1, and its price is
                    // sPrice[0]. Strings that split into more than three parts leave the previous
                    // product's values in place.
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;
                    PriceS = 0.00;
                    PriceM = 0.00;
                    PriceL = Double.parseDouble(sPrice[0]);
                }

                // Must come after the size and price parsing above, because swiftButton copies
                // SPerL and PriceL into productAmount and selectPrice as the default unit.
                unitNameList = product.getProductUnitName().split("/");
                unitCodeList = product.getProductUnitCode().split("/");

                // Runs before show(); the views already exist after setContentView, so swiftButton
                // and dynamicTextAmount can find them.
                swiftButton();

                subDialog.show();

                final EditText txt_productAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);
                final TextView txtRemain = (TextView) subDialog.findViewById(R.id.txt_remain);
                final EditText txt_LOT = (EditText) subDialog.findViewById(R.id.txt_LOT);
                final CheckBox checkDmg = (CheckBox) subDialog.findViewById(R.id.checkDmg);

                final LinearLayout linearLOT = (LinearLayout) subDialog.findViewById(R.id.linearLOT);

                // Taking items back shows the LOT entry and hides the stock line. Handing items
                // over hides LOT and attaches the watcher, so the remaining stock is recomputed on
                // every keystroke.
                if (pointer == 1) {
                    linearLOT.setVisibility(View.VISIBLE);
                    txtRemain.setVisibility(View.INVISIBLE);
                } else if (pointer == 2) {
                    // Attached only in the change flow, since dynamicTextAmount depends on
                    // textRemain, which only that flow sets.
                    txt_productAmount.addTextChangedListener(myTextWatcher);
                    linearLOT.setVisibility(View.INVISIBLE);
                    txtRemain.setVisibility(View.VISIBLE);
                }

                // Save checks the amount, writes one row to the list chosen by pointer, rebuilds
                // that list's views, closes the sub-dialog, then reloads the product list.
                Button btn_subSave = (Button) subDialog.findViewById(R.id.btn_subSave);
                btn_subSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Holds the typed text, or "0" when the field is empty; it is used only in
                        // the warning text.
                        String productAmountValue = "0";

                        if (txt_productAmount.getText().toString() != null && !txt_productAmount.getText().toString().isEmpty()) {
                            productAmountValue = txt_productAmount.getText().toString();
                        }

                        // An empty field or exactly "0" is refused and the sub-dialog stays open.
                        // Any other text must parse as an int, because each branch below calls
                        // Integer.parseInt on it.
                        if (txt_productAmount.getText().toString() == null || txt_productAmount.getText().toString().isEmpty() || txt_productAmount.getText().toString().equals("0")) {
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน" + productAmountValue, Toast.LENGTH_SHORT).show();
                        } else {
                            // Get rows are always appended, never merged. Temp is the base-unit
                            // amount: for example 2 large units at 72 bases each gives 144, and
                            // the row price is selectPrice times the count, so 720 × 2 gives
                            // 1440.0.
                            if (pointer == 1) {
                                int temp = Integer.parseInt(txt_productAmount.getText().toString()) * productAmount;
                                productGetIDList.add(product.getItemCodeID());
                                productGetNameList.add(product.getProductName());
                                productGetAmountList.add(String.valueOf(temp));
                                productGetRealAmountList.add(txt_productAmount.getText().toString());
                                productGetUnitList.add(getUnit);
                                productGetUnitCodeList.add(getUnitCode);


                                productGetLOTList.add(txt_LOT.getText().toString());
                                // The row price and the running total use the same product, so
                                // deleting this row later subtracts exactly what was added here.
                                productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                totalGetPrice = totalGetPrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));

                                // Ticking the damaged box stores status "3", which the row views
                                // show as damaged; otherwise the status is "1".
                                if (checkDmg.isChecked()) {
                                    productGetStatusList.add("3");
                                } else {
                                    productGetStatusList.add("1");
                                }
                                getListToLinear();

                            } else if (pointer == 2) {
                                // For change rows, a row with the same product name and the same
                                // recorded unit (getSUnit) is merged: its base-unit amount, typed
                                // count and price are increased in place. Only when no row matches
                                // is a new row appended.
                                int temp = Integer.parseInt(txt_productAmount.getText().toString()) * productAmount;
                                // With an empty list the merge loop is skipped and the else branch
                                // below appends directly, since n would otherwise keep a stale
                                // value.
                                if (productChangeNameList.size() != 0) {
                                    for (int k = 0; k <= productChangeNameList.size() - 1; k++) {
                                        // Matches on name and on getSUnit, which swiftButton fixes
                                        // to the product's last unit name, so the unit button the
                                        // user pressed does not affect matching.
                                        if (product.getProductName().equals(productChangeNameList.get(k)) && getSUnit.equals(productChangeUnitList.get(k))) {
                                            productChangeAmountList.set(k, String.valueOf(Integer.parseInt(productChangeAmountList.get(k)) + Integer.parseInt(String.valueOf(temp))));
                                            productChangeRealAmountList.set(k, String.valueOf(Integer.parseInt(productChangeRealAmountList.get(k)) + Integer.parseInt(txt_productAmount.getText().toString())));
                                            productChangePriceList.set(k, String.valueOf(Double.parseDouble(productChangePriceList.get(k)) + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()))));
                                            totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));

                                            // Marks the merge and stops scanning, so at most one
                                            // row absorbs the amount.
                                            n = 1;
                                            break;
                                        } //endif
                                        else {
                                            // Reset on each non-matching row. Because the loop
                                            // breaks on a match, n ends at 0 only when no row
                                            // matched.
                                            n = 0;
                                        } //end else
                                    } //end for

                                    // After the loop, n == 0 means no row matched, so a new row is
                                    // added to all nine change lists in the same order.
                                    if(n == 0){
                                        productChangeIDList.add(product.getItemCodeID());
                                        productChangeNameList.add(product.getProductName());
                                        productChangeAmountList.add(String.valueOf(temp));
                                        productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                        productChangeUnitList.add(getSUnit);
                                        productChangeUnitCodeList.add(getSUnitCode);

                                        // Change rows have no LOT and always carry status "2",
                                        // unlike get rows.
                                        productChangeLOTList.add("");
                                        productChangeStatusList.add("2");

                                        // For example, selectPrice 60.0 and count 3 give "180.0";
                                        // the running total gets the same 180.0.
                                        productChangePriceList.add(String.valueOf(selectPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                        totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                    }
                                } else {

                                    // First change row: appended with no merge check, with the
                                    // same fields as the append branch above.
                                    productChangeIDList.add(product.getItemCodeID());
                                    productChangeNameList.add(product.getProductName());
                                    productChangeAmountList.add(String.valueOf(temp));
                                    productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                    productChangeUnitList.add(getSUnit);
                                    productChangeUnitCodeList.add(getSUnitCode);

                                    productChangeLOTList.add("");
                                    productChangeStatusList.add("2");

                                    productChangePriceList.add(String.valueOf(selectPrice * Integer.parseInt(String.valueOf(txt_productAmount.getText().toString()))));

                                    totalChangePrice = totalChangePrice + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                    // Logs the unit price and count, then their product, to the
                                    // error log under the tag "echo".
                                    Log.e("echo", "Add : " + String.valueOf(selectPrice) + "*" + String.valueOf(Double.parseDouble(txt_productAmount.getText().toString())));
                                    Log.e("echo", "Add : " + String.valueOf(selectPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                }//end else
                                // Rebuilds the change rows, which also refreshes the change total
                                // and the difference.
                                changeListToLinear();
                            }//end else if
                            // Closes the amount dialog only after a successful save; a refused
                            // amount leaves it open.
                            subDialog.dismiss();
                        }//end if amount given
                        // Runs on every Save press, so the product list's adapter is rebuilt with
                        // the same filters and receives the updated change lists.
                        getDataBySpinner();//Reload the product list

                    }//end onClick
                });//end onClickListener
            }//end onItemClick
        });//end onItemClickListener
    }//endgetDataBySpinner

    //===========================================================================================
    //Text Watcher For Edit text (productAmount)
    //===========================================================================================
    private TextWatcher myTextWatcher = new TextWatcher() {
        // Only afterTextChanged does any work; it re-runs the stock check on the field's new
        // content.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field again through subDialog rather than using the Editable passed in.
            dynamicTextAmount();
        }
    };


    //===========================================================================================
    //Dynamic Text from (ยอดคงเหลือพร้อมเบิก)
    //===========================================================================================
    private void dynamicTextAmount() {
        // Updates the remaining-stock line while the user types or switches units, and turns Save
        // off when the request exceeds the free stock. The request is the typed count times
        // productAmount, in base units. For example, textRemain 64 with 2 units of 24 shows 40
        // remaining; 3 units (72) turns the text red and disables Save.
        int SubRemain;
        Button btnSave = (Button) subDialog.findViewById(R.id.btn_subSave);
        TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
        EditText txt_productAmount = (EditText) subDialog.findViewById(R.id.txt_productAmount);

        txt_remain.setText("คงเหลือ " + textRemain);
        String result;
        // An empty field counts as zero, so the line shows the full free stock. Any other text
        // must parse as an int.
        if(txt_productAmount.length()>0){
            SubRemain = Integer.parseInt(txt_productAmount.getText().toString())*productAmount;
        }else{
            SubRemain = 0;
        }
        // Can be negative; the over-stock case is handled by the check below, which replaces this
        // text.
        int remainAfter = Integer.parseInt(textRemain) - SubRemain;
        // "#,##0" shows whole numbers with grouping, for example 1234 as 1,234.
        DecimalFormat formatter = new DecimalFormat("#,##0");
        BigDecimal bd = new BigDecimal(remainAfter);
        bd = bd.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        result = String.valueOf(formatter.format(bd));
        // The last unit name is used as the label because the remaining amount is in base units.
        txt_remain.setText("คงเหลือ " + result + " " + unitNameList[unitNameList.length-1]);

        // Equal amounts are allowed; only a request above the free stock disables Save, and any
        // lower amount turns it back on.
        if (SubRemain > Integer.parseInt(textRemain)) {
            txt_remain.setTextColor(Color.RED);
            txt_remain.setText("สินค้าคงเหลือไม่เพียงพอ");
            btnSave.setEnabled(false);
        } else {
            txt_remain.setTextColor(Color.BLACK);
            btnSave.setEnabled(true);
        }

    }//end dynamicTextAmount

    /**
     * Produces the three plain-format strings sent by Next. The get and change totals are
     * re-summed from the per-row price strings, while the difference comes from the running
     * totals.
     */
    private void genereteTotalPrice() {
                /*Set Up format of the decimal at last time*/
        double getP = 0.00;
        double changeP = 0.00;
        // Summing the row prices again gives totals that always match the rows being sent.
        for (int k = 0; k <= productGetPriceList.size() - 1; k++) {
            getP = getP + Double.parseDouble(productGetPriceList.get(k));
        }

        for (int s = 0; s <= productChangePriceList.size() - 1; s++) {
            changeP = changeP + Double.parseDouble(productChangePriceList.get(s));
        }

        // "###0.00" has no grouping separator, so 1440.0 becomes "1440.00", unlike the "1,440.00"
        // shown on screen.
        DecimalFormat formatter = new DecimalFormat("###0.00");
        BigDecimal getF = new BigDecimal(getP);
        BigDecimal changeF = new BigDecimal(changeP);
        // Next only calls this when totalGetPrice does not exceed totalChangePrice, so the
        // difference here is zero or positive.
        BigDecimal diff = new BigDecimal(totalChangePrice - totalGetPrice);
        getF = getF.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        changeF = changeF.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        diff = diff.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        sentTotalGetPrice = String.valueOf(formatter.format(getF));
        sentTotalChangePrice = String.valueOf(formatter.format(changeF));
        difference = String.valueOf(formatter.format(diff));
    }

    //===========================================================================================
    //SETUP SPINNER
    //===========================================================================================
    private void setUpSpinnerNew() {

        // Looks up the four filter spinners in customDialog, so customDialog must already hold the
        // product-search layout and list_ChangeAndGet must be set, because getDataBySpinner uses
        // it.
        spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

        // Each call makes new lists, so each dialog gets its own. The listeners below clear and
        // refill these same objects in place, so their adapters only need notifyDataSetChanged.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();
        // A fresh availability list for this dialog; the spinner listeners clear and refill it.
        availableProductList = new ArrayList<>();

        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);
        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);
        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);
        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // Type is the top of a four-level cascade: type, brand, size, taste. Choosing a level
        // checks that products exist, fills the next level with its placeholder plus names from
        // the database, resets every deeper level to the disabled placeholder, then sets the
        // filters and reloads the product list.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();

                // The remaining arguments are passed as "-" for levels that are not chosen.
                if (!selectedProductCatalogName.equals(DEFAULE_TYPE_STRING)) {
                    availableProductList.clear();
                    // Get rows query the price-3 table, change rows the in-stock price-1 table;
                    // the brand, size and taste name lookups below follow the same split, using
                    // the method with the "2" suffix for pointer 1.
                    if (pointer == 1) {
                        availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, "-", "-", "-", "-"));
                    } else if (pointer == 2) {
                        availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, "-", "-", "-", "-"));
                    }
                    // If there are no products for this type, a toast is shown and all three lower
                    // spinners are disabled; the filters and product list are left unchanged.
                    if (availableProductList.size() != 0) {
                        List<String> BrandNameList = new ArrayList<>();
                        if (pointer == 1) {
                            BrandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName2(saleCode, selectedProductCatalogName);
                        } else if (pointer == 2) {
                            BrandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedProductCatalogName);
                        }

                        // An empty brand list disables the brand spinner. The filters are still
                        // set to this type below, so the product list shows everything of this
                        // type.
                        if (BrandNameList.size() != 0) {

                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(BrandNameList);

                            // The brand spinner is enabled with its placeholder selected; size and
                            // taste stay disabled until a brand is chosen.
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

                            // No brand names for this type: brand, size and taste all show the
                            // disabled placeholder.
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

                        // The lower filters are reset to their placeholders, so getDataBySpinner
                        // takes its type-only branch.
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = DEFAULE_BRAND_STRING;
                        sub_itemWeight = DEFAULE_SIZE_STRING;
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();

                    } else {
                        // No products for this type: warn and disable the three lower spinners.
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
                    // Back on the type placeholder, the lower levels are disabled and no query
                    // runs. The product list and the filters keep their last values.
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

        // Ignores the disabled placeholder, which is what the brand spinner shows before a type is
        // chosen or when a type has no brands.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
                final String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();

                // Reached only when the brand spinner holds real choices; its own placeholder is
                // handled in the else branch below.
                if (!selectedBrandName.equals(DEFAULE_DISABLE_STRING)) {
                    // A real brand fills the size level and filters the product list by type and
                    // brand. A brand with no products shows a toast and disables size and taste.
                    if (!selectedBrandName.equals(DEFAULE_BRAND_STRING)) {
                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, selectedBrandName, "-", "-", "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, selectedBrandName, "-", "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> availableSizeList = new ArrayList<String>();
                            if (pointer == 1) {
                                availableSizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName2(saleCode, selectedProductCatalogName, selectedBrandName);
                            } else if (pointer == 2) {
                                availableSizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedProductCatalogName, selectedBrandName);
                            }

                            if (availableSizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(availableSizeList);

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

                            sub_productCatalogName = selectedProductCatalogName;
                            sub_brandName = selectedBrandName;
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
                        // Going back to the brand placeholder repeats the type-level step: brands
                        // are re-queried and re-shown and size and taste are disabled.
                        // sub_brandName then equals the brand placeholder, so getDataBySpinner
                        // falls back to the type-only query.
                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, "-", "-", "-", "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, "-", "-", "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> BrandNameList = new ArrayList<>();
                            if (pointer == 1) {
                                BrandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName2(saleCode, selectedProductCatalogName);
                            } else if (pointer == 2) {
                                BrandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedProductCatalogName);
                            }

                            if (BrandNameList.size() != 0) {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(BrandNameList);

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

                            sub_productCatalogName = selectedProductCatalogName;
                            // selectedBrandName is the brand placeholder in this branch, which is
                            // what makes the product query ignore the brand.
                            sub_brandName = selectedBrandName;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            // No products even at the type level: warn and disable the brand, size
                            // and taste spinners.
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

        // Same pattern one level down: a real size fills the taste list and filters by type, brand
        // and size. The size placeholder re-runs the brand-level step, and the disabled
        // placeholder is ignored.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
                final String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
                final String selectedSize = spinnerShopDetailSize.getSelectedItem().toString();

                // The disabled placeholder appears while no brand is chosen, so nothing is queried
                // then.
                if (!selectedSize.equals(DEFAULE_DISABLE_STRING)) {
                    // A real size is passed with "-" for taste and the extra argument.
                    if (!selectedSize.equals(DEFAULE_SIZE_STRING)) {
                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, selectedBrandName, selectedSize, "-", "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, selectedBrandName, selectedSize, "-", "-"));
                        }

                        // With products for this size, tastes are loaded; an empty taste list
                        // keeps taste disabled, but the product list is still filtered by size.
                        if (availableProductList.size() != 0) {
                            List<String> flavorList = new ArrayList<String>();
                            if (pointer == 1) {
                                flavorList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode, selectedProductCatalogName, selectedBrandName, selectedSize);
                            } else if (pointer == 2) {
                                flavorList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedProductCatalogName, selectedBrandName, selectedSize);
                            }


                            if (flavorList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(flavorList);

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

                            // The taste filter is reset, so getDataBySpinner takes its type, brand
                            // and size branch.
                            sub_productCatalogName = selectedProductCatalogName;
                            sub_brandName = selectedBrandName;
                            sub_itemWeight = selectedSize;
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
                        // Back on the size placeholder: the size list is re-queried for this type
                        // and brand, and taste is disabled.
                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, selectedBrandName, "-", "-", "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, selectedBrandName, "-", "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> availableSizeList = new ArrayList<String>();
                            if (pointer == 1) {
                                availableSizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName2(saleCode, selectedProductCatalogName, selectedBrandName);
                            } else if (pointer == 2) {
                                availableSizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedProductCatalogName, selectedBrandName);
                            }

                            if (availableSizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(availableSizeList);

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

                            sub_productCatalogName = selectedProductCatalogName;
                            sub_brandName = selectedBrandName;
                            // selectedSize is the size placeholder here, so the product query
                            // falls back to type and brand.
                            sub_itemWeight = selectedSize;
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

        // Lowest level: a real taste narrows the product list by all four filters, and the taste
        // placeholder goes back to the size-level result. The disabled placeholder is ignored.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String selectedProductCatalogName = spinnerShopDetailType.getSelectedItem().toString();
                final String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
                final String selectedSize = spinnerShopDetailSize.getSelectedItem().toString();
                final String selectedTaste = spinnerShopDetailTaste.getSelectedItem().toString();

                // Reached only when the taste spinner holds choices, which requires a size to have
                // been chosen.
                if (!selectedTaste.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedTaste.equals(DEFAULE_TASTE_STRING)) {

                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, selectedBrandName, selectedSize, selectedTaste, "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, selectedBrandName, selectedSize, selectedTaste, "-"));
                        }

                        // An empty result only raises a toast; the filters are still set and the
                        // list reloads, showing no products.
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                        }

                        // All four filters are set, so getDataBySpinner takes its most specific
                        // branch.
                        sub_productCatalogName = selectedProductCatalogName;
                        sub_brandName = selectedBrandName;
                        sub_itemWeight = selectedSize;
                        sub_flavorName = selectedTaste;
                        getDataBySpinner();

                    } else {
                        // The taste placeholder re-queries at size level and reloads the taste
                        // choices before resetting the filter.
                        availableProductList.clear();
                        if (pointer == 1) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProduct_Price3(selectedProductCatalogName, selectedBrandName, selectedSize, "-", "-"));
                        } else if (pointer == 2) {
                            availableProductList.addAll(sqLiteDatabaseHandler.getSelectAvailableProductInStock_Price1(selectedProductCatalogName, selectedBrandName, selectedSize, "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> flavorList = new ArrayList<String>();
                            if (pointer == 1) {
                                flavorList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(saleCode, selectedProductCatalogName, selectedBrandName, selectedSize);
                            } else if (pointer == 2) {
                                flavorList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedProductCatalogName, selectedBrandName, selectedSize);
                            }


                            if (flavorList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(flavorList);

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

                            sub_productCatalogName = selectedProductCatalogName;
                            sub_brandName = selectedBrandName;
                            sub_itemWeight = selectedSize;
                            // selectedTaste is the taste placeholder here, so the query falls back
                            // to type, brand and size.
                            sub_flavorName = selectedTaste;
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

        // Size and taste start disabled. Brand also starts on its one-item disabled list until a
        // type is chosen.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);

    }

    /**
     * Index 0 is the type placeholder, followed by the product types from the database.
     */
    private List<String> getTypeDataList() {
        List<String> dataList = new ArrayList<>();

        // The placeholder must come first: the type listener compares the selected text against it
        // to detect "nothing chosen".
        dataList.add(DEFAULE_TYPE_STRING);
        dataList.addAll(sqLiteDatabaseHandler.getTypeProductForSpin());

        return dataList;
    }

    /**
     * This and the next two builders each return a new one-item list holding the disabled
     * placeholder, which the cascade later fills in place.
     */
    private List<String> getBrandDataList() {
        List<String> dataList = new ArrayList<>();
        dataList.add(DEFAULE_DISABLE_STRING);
        return dataList;
    }

    private List<String> geSizeDataList() {
        List<String> dataList = new ArrayList<>();
        dataList.add(DEFAULE_DISABLE_STRING);
        return dataList;
    }

    private List<String> getTasteDataList() {
        List<String> dataList = new ArrayList<>();
        dataList.add(DEFAULE_DISABLE_STRING);
        return dataList;
    }
    //===========================================================================================
    //SWIFT BUTTON
    //===========================================================================================
    private void swiftButton() {
        // Sets up the unit buttons for the product open in the sub-dialog. The largest unit (index
        // 0) is the default choice, so productAmount and selectPrice start at SPerL and PriceL.
        // getSUnit and getSUnitCode are set once to the last unit name and code and are not
        // changed by the buttons. Needs unitNameList, unitCodeList and the SPer/Price fields
        // already set.
        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);

        // Two units: the small button is hidden, and the large and medium buttons carry the two
        // names.
        if (unitNameList.length == 2) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            // getUnit and getUnitCode follow the pressed button and are stored on get rows. Change
            // rows store getSUnit, the last name.
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            // Fixed to the second, smaller unit for change rows and for the merge match.
            getSUnit = unitNameList[1];
            getSUnitCode = unitCodeList[1];
            // The default is the large unit; for example with "1*24" a count of 2 means 48 base
            // units at PriceL each.
            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer == 2) {
                dynamicTextAmount();
            }

            // Each button sets the unit name and code, the base-unit multiplier and the price,
            // highlights itself, and in the change flow re-runs the stock check so switching units
            // updates the remaining line and the Save state.
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Medium uses SPerM and PriceM, which the two-size parse sets to 1 and sPrice[1].
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // One unit: only the large button is shown, and both get and change rows record that
            // single name and code.
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);

            btnSizeL.setText(unitNameList[0]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            // With one unit the change-row unit is the same as the get-row unit.
            getSUnit = unitNameList[0];
            getSUnitCode = unitCodeList[0];

            productAmount = SPerL;
            selectPrice = PriceL;
            if (pointer == 2) {
                dynamicTextAmount();
            }

            // Only resets the same values, since there is no other unit to switch to.
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Three units: all buttons are shown, large by default, and change rows record the
            // third, smallest unit.
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);
            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            // Index 2 is the smallest unit; it is used for change rows and for the merge match
            // whichever button is pressed.
            getSUnit = unitNameList[2];
            getSUnitCode = unitCodeList[2];
            // Logs the default price under the tag "echo" after setting the large unit as default.
            productAmount = SPerL;
            selectPrice = PriceL;
            Log.e("echo", "selectPrice = PriceL : " + String.valueOf(selectPrice));
            if (pointer == 2) {
                dynamicTextAmount();
            }

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Medium: SPerM base units at PriceM; for example with "1*12*6" that is 6 base units
            // per medium unit.
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Small is the base unit itself: SPerS is 1 in the three-size case, so the typed count
            // equals the base-unit amount.
            btnSizeS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];
                    // With three sizes, 3 small units give productAmount 1 and a row value of 3 ×
                    // PriceS.
                    productAmount = SPerS;
                    selectPrice = PriceS;
                    if (pointer == 2) {
                        dynamicTextAmount();
                    }
                }
            });
        }//end elseif
    }//end swiftButton

}
