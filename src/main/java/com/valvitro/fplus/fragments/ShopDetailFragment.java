/*
 * Builds the order-entry screen for one store. Four cascading spinners filter products read
 * through a SQLite handler. Each product row shows the stock left after what is already ordered,
 * and tapping a row opens a dialog where the user picks an amount and a unit. Saved amounts are
 * kept in two places: as rows in the ordered-products layout, with one row per unit that has a
 * positive count, and as smallest-unit totals per item code in orderedProductsHashMap, so save,
 * delete and reload paths must keep both in step. The arguments Bundle is shared state: it
 * supplies the store and any earlier order on entry, holds the same list and map objects, and is
 * handed as the same object to the promotion or history fragment. Unit arithmetic throughout is a
 * greedy split over each product's unit-size map in its iteration order.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.PromotionCandidate;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.StockRemain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener so one onClick handles both the next-step and history buttons.
 * Every other listener is an anonymous class that reads and writes this fragment's fields, so
 * those fields act as shared state between the spinners, the product rows, the dialog and the
 * ordered rows.
 */
public class ShopDetailFragment extends Fragment implements View.OnClickListener {

    private Button nextStepProcessButton,historicalOrderButton;
    /**
     * Bundle returned by getArguments(). It is changed in place and passed by reference to
     * setArguments of the next fragment, so whatever is put here, or left here from an earlier
     * pass, is what PromotionDetailFragment or SaleHistoricalOrderFragment receives.
     */
    private Bundle arguments;
    private View rootView;
    private Context applicationContext;
    private Activity activity;
    /**
     * Read from the Bundle on every entry. Its getters are only used for the CoOrCredit type, but
     * it is written back into the Bundle for every type when navigating on.
     */
    private Store selectedStore;
    /**
     * Source of every product, brand, size and taste list in this fragment; each query is scoped
     * by saleCode.
     */
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Two row containers: the available products matching the current filters, and the current
     * order. The order container is what getOrderProductListFromItsLinear turns into
     * OrderedProduct objects, so its rows are what the next screen sees.
     */
    private LinearLayout availableProductListLinear;
    private LinearLayout orderedProductListLinear;
    /**
     * Order lines as last collected from the ordered-rows layout. On entry it is the list stored
     * in the Bundle, and getOrderProductListFromItsLinear refills this same object, so the Bundle
     * entry sees the new contents without a second put.
     */
    private ArrayList<OrderedProduct> orderedProductList;
    /**
     * Raw map from item code to the total ordered amount in the smallest unit. For example, 3
     * boxes of size 24 are stored as 72. The stock shown on a product row is that product's
     * unitLeft minus this value.
     */
    private LinkedHashMap orderedProductsHashMap;
    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize, spinnerShopDetailTaste;
    private TextView textViewShopDetailShopInfo;
    /**
     * Backing lists of the four spinner adapters. Listeners clear and refill these same objects
     * and then call notifyDataSetChanged, so they must not be reassigned after
     * setupAllSpinnerBehavior has built the adapters over them.
     */
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter, spinnerShopDetailSizeAdapter, spinnerShopDetailTasteAdapter;
    /**
     * Products matching the current spinner filters. Every listener, and
     * reloadAvailableProductListLinear, clears and refills it before the available rows are
     * redrawn.
     */
    private List<AvailableProduct> availableProductList;
    private SessionManager sessionManager;
    /**
     * Sale code taken from the session when the view is created; every product query passes it.
     */
    private String saleCode;
    private RadioGroup radioVatGroup;
    private RadioButton selectedRadioVat;
    private String selectedCustomerType;
    /**
     * Store fields chosen by customer type in onCreateView and written into the Bundle by
     * nextStepProcess.
     */
    private String storeName;
    private String storeID;
    private String storeAddress;
    private String storeTax;
    private String storeDetailInfoString;
    private String fromPage;
    private boolean recreatePage;
    /**
     * Holds "implicit" or "explicit" once nextStepProcess or goToPOHistoryPage has read the radio
     * group. On a new instance it is null, so onCreateView checks the implicit button.
     */
    private String selectedVatString;
    /**
     * Placeholder entries at index 0 of each spinner. A level-specific DEFAULT_*_STRING means the
     * level is enabled but nothing is chosen, so the coarser filter applies.
     * DEFAULT_DISABLE_STRING means the level is disabled, and its listener then leaves the rows
     * alone. isSpinnerValueValid rejects all five.
     */
    private static final String DEFAULT_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULT_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULT_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULT_TASTE_STRING = "---เลือกรสชาติ---";
    private static final String DEFAULT_DISABLE_STRING = "-------------------";
    /**
     * Dialog most recently opened from a product row. It is replaced on each row click.
     * swiftButton looks up the size buttons through it, so it must be assigned before swiftButton
     * runs.
     */
    Dialog customDialog;
    Button btnSizeL, btnSizeM, btnSizeS;
    /**
     * Output of cutUnit: a count joined directly to a unit name for the first, second and third
     * unit, with unused positions set to empty strings. Callers read them right after calling
     * cutUnit, because the next call overwrites them.
     */
    String remainL, remainM, remainS;
    int swift = 0;
    private String visitDay;
    private String StoreAbout;
    private String getRouteName = "-";
    String cusType = "-";
    /**
     * Unit spinner of the open dialog, held at fragment level so swiftButton can move its
     * selection. Its position indexes both the unit names and the price array split from the
     * product's price text.
     */
    Spinner product_unit_name;
    SQLiteDatabase db = null;


    /**
     * Needs a non-null arguments Bundle that carries SelectedStore and CustomerType. CustomerType
     * is compared with equals on the value itself, so a missing value throws NullPointerException
     * before any view is filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shop_details, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        sessionManager = SessionManager.getInstance(applicationContext);
        // saleCode is read once here and reused by every query in the spinner listeners and in
        // reloadAvailableProductListLinear.
        saleCode = sessionManager.getSaleCode();
        // Opens or creates the named database through the Activity and sets its version and locale
        // on the returned handle, which is stored in db.
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        arguments = getArguments();

        selectedStore = (Store) arguments.getSerializable("SelectedStore");
        selectedCustomerType = arguments.getString("CustomerType");
        // When the Bundle already holds a list, that same object is reused, and
        // reCreateOrderedProductList redraws its lines below. Otherwise a new empty list is
        // created and stored back in the Bundle, so later screens share the object.
        if (arguments.containsKey("OrderedProductList")) {
            orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList");
        } else if (orderedProductList == null) {
            orderedProductList = new ArrayList<>();
            arguments.putSerializable("OrderedProductList", orderedProductList);
        }
        // The same reuse-or-create rule as the list. Keeping the map object in the Bundle means
        // stock deductions survive a recreated view as long as the Bundle does.
        if (arguments.containsKey("OrderedProductsHashMap")) {
            orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap");
        } else if (orderedProductsHashMap == null) {
            orderedProductsHashMap = new LinkedHashMap<String, Integer>();
            arguments.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);
        }
        if (arguments.containsKey("FromPage")) {
            fromPage = arguments.getString("FromPage");
        }
        // visitDay and getRouteName fall back to "-" when absent. StoreAbout and cusType keep
        // their current field values instead, which are null and "-" on a new instance.
        if (arguments.containsKey("visitDay")) {
            visitDay = arguments.getString("visitDay");
        } else {
            visitDay = "-";
        }
        if (arguments.containsKey("getRouteName")) {
            getRouteName = arguments.getString("getRouteName");
        } else {
            getRouteName = "-";
        }
        if (arguments.containsKey("StoreAbout")) {
            StoreAbout = arguments.getString("StoreAbout");
        }
        if (arguments.containsKey("cusType")) {
            cusType = arguments.getString("cusType");
        }
        // The three customer types fill the same five store fields from different sources. General
        // uses the session's admin VID as the ID, "-" as the tax ID, and an address built from the
        // District and Province keys. CoOrCredit reads the Store object. NewStore reads separate
        // Bundle keys. Any other type leaves the fields unchanged.
        if (selectedCustomerType.equals("General")) {
            storeID = sessionManager.getAdminVID();
            storeName = arguments.getString("SaleShopName");
            storeTax = "-";
            storeAddress = "อ." + arguments.getString("District") + " " + "จ." + arguments.getString("Province");
            storeDetailInfoString = " ชื่อ:" + storeName + " ที่อยู่:" + "อ." + arguments.getString("District") + " " + "จ." + arguments.getString("Province");
        } else if (selectedCustomerType.equals("CoOrCredit")) {
            storeID = selectedStore.getStoreID();
            storeName = selectedStore.getStoreName();
            storeAddress = selectedStore.getStoreAddress();
            storeTax = selectedStore.getStoreTaxID();
            storeDetailInfoString = "รหัส:" + storeID + " ชื่อ:" + storeName + " ที่อยู่:" + storeAddress;
        } else if (selectedCustomerType.equals("NewStore")) {
            storeID = arguments.getString("StoreID");
            storeName = arguments.getString("SaleShopName");
            storeTax = arguments.getString("storeTax");
            storeAddress = arguments.getString("storeAddress");
            storeDetailInfoString = "รหัส:" + storeID + " ชื่อ:" + storeName + " ที่อยู่:" + storeAddress;
        }

        textViewShopDetailShopInfo = (TextView) rootView.findViewById(R.id.textView_shop_detail_shop_info);
        // Shows the summary string built above; for General it has no code part, only name and
        // address.
        textViewShopDetailShopInfo.setText(storeDetailInfoString);


        radioVatGroup = (RadioGroup) rootView.findViewById(R.id.radio_group_vat_choices);
        // The literal-first comparison does not throw while selectedVatString is still null. A
        // value kept on this instance from an earlier navigation is restored when the view is
        // rebuilt.
        if ("explicit".equals(selectedVatString)) {
            radioVatGroup.check(R.id.radioButton_explicit_vat);
        } else {
            radioVatGroup.check(R.id.radioButton_implicit_vat);
        }
        setupAllSpinnerBehavior();
        availableProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_available_product_list);
        orderedProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_ordered_product_list);
        nextStepProcessButton = (Button) rootView.findViewById(R.id.btn_next_step_process);
        historicalOrderButton = (Button) rootView.findViewById(R.id.button_po_history);

        // The history button stays visible for CoOrCredit and any other type; only General and
        // NewStore hide it.
        if(selectedCustomerType.equals("General") || selectedCustomerType.equals("NewStore")){
            historicalOrderButton.setVisibility(View.GONE);
        }
        availableProductListLinear.setClickable(true);
        orderedProductListLinear.setClickable(true);
        nextStepProcessButton.setOnClickListener(this);
        historicalOrderButton.setOnClickListener(this);
        // Redraws the saved lines into the freshly inflated ordered layout. It needs both
        // orderedProductListLinear and the list from the Bundle, so it must stay after both are
        // set.
        reCreateOrderedProductList();
        return rootView;

    }

    /**
     * Inflates one ordered row per OrderedProduct and shows amount times unit price as the line
     * total. For example, amount "3" and price "240.5" give 721.50. Each row's delete button needs
     * the product's unit-size map, so the product is looked up again by item code through the
     * handler. The returned product is dereferenced, so each saved item code must exist for this
     * sale code.
     */
    private void reCreateOrderedProductList() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < orderedProductList.size(); i++) {
            View addView = inflater.inflate(R.layout.an_ordered_product_row, null);
            final TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
            TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
            final TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
            final TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
            final TextView ordered_product_price2 = (TextView) addView.findViewById(R.id.ordered_product_price2);
            final TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

            ordered_product_name.setText(orderedProductList.get(i).getName());
            ordered_product_amount.setText(orderedProductList.get(i).getAmount());
            ordered_product_unit.setText(orderedProductList.get(i).getUnit());
            ordered_product_price.setText(orderedProductList.get(i).getPrice());
            // compute ordered
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            // The double product is turned into its Double.toString text before building the
            // BigDecimal. Dividing by one at scale 4 with HALF_UP rounds it, and the pattern then
            // prints two decimals with grouping. Tracing 721.5: "721.5", then 721.5000, then
            // "721.50".
            BigDecimal orderedPrice = new BigDecimal(Double.parseDouble(orderedProductList.get(i).getAmount()) * Double.parseDouble(orderedProductList.get(i).getPrice()) + "");
            ordered_product_price2.setText(formatter.format(orderedPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP)));

            ordered_product_id.setText(orderedProductList.get(i).getItemCodeID());
            String productItemCodeID = orderedProductList.get(i).getItemCodeID();
            AvailableProduct newAvailableProduct = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode,
                    productItemCodeID);

            // The remove button uses this map to turn the row's unit label back into smallest
            // units before subtracting from orderedProductsHashMap.
            addRemoveButtons(addView, newAvailableProduct.getUnitSizeMap());
            // Tapping a row only shows a toast with its fields. Changing an ordered line goes
            // through the delete button or a new save from the product row.
            addView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String debugMsg = "itemCodeID: " + ordered_product_id.getText().toString() + ", " +
                            ordered_product_name.getText().toString() + ", " +
                            ordered_product_unit.getText().toString() + ", " +
                            ordered_product_price.getText().toString();
                    Toast.makeText(getActivity(), debugMsg, Toast.LENGTH_LONG).show();
                }
            });

            orderedProductListLinear.addView(addView);
        }
    }

    /**
     * Wires the four cascading filters: type, brand, size and taste. Each listener re-queries
     * availableProductList with every coarser chosen value plus its own, resets the finer spinners
     * and redraws the available rows. Choosing a level's placeholder re-runs the query of the
     * level above. A real value that yields no products shows a toast and disables the finer
     * levels.
     */
    private void setupAllSpinnerBehavior() {
        spinnerShopDetailType = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_taste);

        // Only the type list starts with real values. The other three start with just the disable
        // string and are filled by the listeners.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();
        availableProductList = new ArrayList<>();

        // Each adapter wraps the list object passed in, so the in-place edits the listeners make
        // show up after notifyDataSetChanged.
        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);
        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);
        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);
        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parentView,
                                       View advanceView, int position, long id) {
                // Rows are removed on every type selection, including the placeholder, so the
                // available layout stays empty until a real type with products is picked.
                String selectedTypeName = spinnerShopDetailType.getSelectedItem().toString();
                availableProductListLinear.removeAllViews();
                if (!selectedTypeName.equals(DEFAULT_TYPE_STRING)) {
                    availableProductList.clear();
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode,
                            selectedTypeName));
                    // A type with products but no brand names still shows its products, with
                    // brand, size and taste all disabled.
                    if (availableProductList.size() != 0) {
                        List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode,
                                selectedTypeName);
                        if (brandNameList.size() != 0) {
                            // Brand gets its placeholder first, so index 0 means all brands of
                            // this type. Size and taste drop to the disable string because they
                            // depend on a chosen brand.
                            brandDataList.clear();
                            brandDataList.add(DEFAULT_BRAND_STRING);
                            brandDataList.addAll(brandNameList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        } else {
                            brandDataList.clear();
                            brandDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                        // Products are drawn after the spinners are reset, whichever brand case
                        // applied.
                        addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                    } else {
                        // No products for this type: every finer level is disabled and no rows are
                        // drawn.
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                        brandDataList.clear();
                        brandDataList.add(DEFAULT_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                        sizeDataList.clear();
                        sizeDataList.add(DEFAULT_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                        tasteDataList.clear();
                        tasteDataList.add(DEFAULT_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Back to the type placeholder: the list is emptied and every finer spinner is
                    // disabled.
                    availableProductList.clear();
                    brandDataList.clear();
                    brandDataList.add(DEFAULT_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);
                    spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                    sizeDataList.clear();
                    sizeDataList.add(DEFAULT_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                    tasteDataList.clear();
                    tasteDataList.add(DEFAULT_DISABLE_STRING);
                    spinnerShopDetailTaste.setEnabled(false);
                    spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> arg0) {
            }
        });

        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every query passes the type spinner's current text, so this listener relies on
                // the type spinner holding a real type whenever brand holds a real value.
                String selectedTypeName = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
                // While the brand spinner holds only the disable string, because no type is chosen
                // or the type has no brands, a selection event changes nothing here and the rows
                // drawn by the type listener stay.
                if (!selectedBrandName.equals(DEFAULT_DISABLE_STRING)) {
                    availableProductListLinear.removeAllViews();
                    if (!selectedBrandName.equals(DEFAULT_BRAND_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode,
                                selectedTypeName, selectedBrandName));
                        if (availableProductList.size() != 0) {
                            // Sizes come from the type and brand pair. If there are none, the size
                            // spinner is left as it was and only taste is disabled, but the
                            // products are still drawn.
                            List<String> ItemWeightList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode,
                                    selectedTypeName, selectedBrandName);
                            if (ItemWeightList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_SIZE_STRING);
                                sizeDataList.addAll(ItemWeightList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        } else {
                            // No product for this brand: size and taste are disabled. The brand
                            // spinner keeps its list, so another brand can be picked.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Brand placeholder chosen: this repeats the type listener's work. It
                        // re-queries by type, refills the brand list with its placeholder, and
                        // disables size and taste.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode,
                                selectedTypeName));
                        if (availableProductList.size() != 0) {
                            List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode,
                                    selectedTypeName);
                            if (brandNameList.size() != 0) {
                                brandDataList.clear();
                                brandDataList.add(DEFAULT_BRAND_STRING);
                                brandDataList.addAll(brandNameList);
                                spinnerShopDetailBrand.setEnabled(true);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                brandDataList.clear();
                                brandDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailBrand.setEnabled(false);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        } else {
                            // The type itself returned no products, so brand is disabled as well
                            // as size and taste.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                            brandDataList.clear();
                            brandDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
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

        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Works like the brand listener one level down. A real size filters by type, brand
                // and size and fills the taste spinner. The placeholder falls back to the type and
                // brand query and rebuilds the size list. The disable string leaves everything
                // unchanged.
                String selectedTypeName = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeName = spinnerShopDetailSize.getSelectedItem().toString();
                if (!selectedSizeName.equals(DEFAULT_DISABLE_STRING)) {
                    availableProductListLinear.removeAllViews();
                    if (!selectedSizeName.equals(DEFAULT_SIZE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode,
                                selectedTypeName, selectedBrandName, selectedSizeName));
                        if (availableProductList.size() != 0) {
                            List<String> TasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode,
                                    selectedTypeName, selectedBrandName, selectedSizeName);
                            // No tastes for this size: the products are still shown, but taste
                            // stays disabled.
                            if (TasteList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_TASTE_STRING);
                                tasteDataList.addAll(TasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        } else {
                            // No product for this size: only taste is disabled, and the size list
                            // stays so another size can be chosen.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Size placeholder chosen: falls back to the type and brand query,
                        // rebuilds the size list with its placeholder and disables taste.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode,
                                selectedTypeName, selectedBrandName));
                        if (availableProductList.size() != 0) {
                            List<String> ItemWeightList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode,
                                    selectedTypeName, selectedBrandName);
                            if (ItemWeightList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_SIZE_STRING);
                                sizeDataList.addAll(ItemWeightList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        } else {
                            // Nothing for the type and brand pair: size and taste are both
                            // disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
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

        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last level has nothing below it, so a real taste only re-queries with all
                // four values and redraws. The placeholder falls back to the type, brand and size
                // query and rebuilds the taste list.
                String selectedTypeName = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeName = spinnerShopDetailSize.getSelectedItem().toString();
                String selectedTastename = spinnerShopDetailTaste.getSelectedItem().toString();
                if (!selectedTastename.equals(DEFAULT_DISABLE_STRING)) {
                    availableProductListLinear.removeAllViews();
                    if (!selectedTastename.equals(DEFAULT_TASTE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode,
                                selectedTypeName, selectedBrandName, selectedSizeName, selectedTastename));
                        if (availableProductList.size() != 0) {
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);

                        } else {
                            // With no match, the cleared list is passed on and draws nothing, so
                            // the layout stays empty after removeAllViews.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        }
                    } else {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode,
                                selectedTypeName, selectedBrandName, selectedSizeName));
                        if (availableProductList.size() != 0) {
                            List<String> TasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode,
                                    selectedTypeName, selectedBrandName, selectedSizeName);
                            if (TasteList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_TASTE_STRING);
                                tasteDataList.addAll(TasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                        } else {
                            // No product for the type, brand and size: taste is disabled and no
                            // rows are drawn.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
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
        // Size and taste start disabled. Brand is left enabled but shows only the disable string,
        // which its listener ignores.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Placeholder first, so index 0 means no type. The remaining entries are all product catalog
     * names from the handler, in the order it returns them.
     */
    private List<String> getTypeDataList() {
        List<String> listData = new ArrayList<String>();
        listData.add(DEFAULT_TYPE_STRING);
        listData.addAll(sqLiteDatabaseHandler.getAllProductCatalogNames());

        return listData;
    }

    /**
     * Brand starts as a single disable entry; geSizeDataList and getTasteDataList build the same
     * one-entry list for size and taste.
     */
    private List<String> getBrandDataList() {
        List<String> listData = new ArrayList<String>();
        listData.add(DEFAULT_DISABLE_STRING);
        return listData;
    }

    private List<String> geSizeDataList() {
        List<String> listData = new ArrayList<String>();
        listData.add(DEFAULT_DISABLE_STRING);
        return listData;
    }

    private List<String> getTasteDataList() {
        List<String> listData = new ArrayList<String>();
        listData.add(DEFAULT_DISABLE_STRING);
        return listData;
    }

    /**
     * Appends one clickable row per product to linear without clearing it, so callers remove old
     * rows first. The stock shown is unitLeft minus the item's total in orderedProductsHashMap.
     * For example, unitLeft "100" with 72 ordered shows 28, which cutUnit splits, with units box,
     * pack and piece of sizes 24, 6 and 1, into "1box 0pack 4piece". Clicking a row opens a dialog
     * whose saved amount updates the row, the map and the ordered layout.
     */
    private void addAvailableProductListIntoLinear(List<AvailableProduct> products, final LinearLayout linear) {

        for (final AvailableProduct p : products) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                    .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.an_available_product_row, null);
            TextView available_product_name = (TextView) addView.findViewById(R.id.available_product_name);
            TextView available_product_price = (TextView) addView.findViewById(R.id.available_product_price);
            TextView available_unit_left = (TextView) addView.findViewById(R.id.available_unit_left);
            TextView available_unit_left2 = (TextView) addView.findViewById(R.id.available_unit_left2);
            final String itemCodeID = p.getItemCodeID();
            // unitNameList keeps the map's key order. Index i of this list, of the unit spinner,
            // of the price array split on "/" and of the map's values therefore all refer to the
            // same unit.
            final LinkedHashMap<String, Integer> unitSizeMap = p.getUnitSizeMap();
            final List<String> unitNameList = new ArrayList<>();
            for (String unitName : unitSizeMap.keySet()) {
                unitNameList.add(unitName);
            }

            available_product_name.setText(p.getName());
            // The whole price text is shown, including every "/"-separated unit price; the dialog
            // splits it later.
            available_product_price.setText(p.getPrice());

            // An entry that has dropped to 0 after deletes still takes this branch and subtracts
            // nothing.
            if (orderedProductsHashMap.get(p.getItemCodeID()) != null) {
                int p_orderedAmount = Integer.parseInt(orderedProductsHashMap.get(p.getItemCodeID()).toString());
                int total_p_orderedUnitLeft = Integer.parseInt(p.getUnitLeft()) - p_orderedAmount;
                available_unit_left.setText(total_p_orderedUnitLeft + "");

                cutUnit(total_p_orderedUnitLeft, p.getUnitSizeMap(), unitNameList);

                // Zero or negative stock shows the sold-out label in opaque red (ARGB 0xFFFF0000).
                // Positive stock shows the unit breakdown in opaque black.
                if (total_p_orderedUnitLeft <= 0) {
                    available_unit_left2.setTextColor(0xFFFF0000);
                    available_unit_left2.setText("สินค้าหมด");
                } else {
                    available_unit_left2.setTextColor(0xFF000000);
                    available_unit_left2.setText(remainL + " " + remainM + " " + remainS);
                }

            } else {
                // No order for this item yet, so the handler's unitLeft text is shown as it is.
                available_unit_left.setText(p.getUnitLeft());

                cutUnit(Integer.parseInt(p.getUnitLeft()), p.getUnitSizeMap(), unitNameList);

                if (Integer.parseInt(p.getUnitLeft()) <= 0) {
                    available_unit_left2.setTextColor(0xFFFF0000);
                    available_unit_left2.setText("สินค้าหมด");
                } else {
                    available_unit_left2.setTextColor(0xFF000000);
                    available_unit_left2.setText(remainL + " " + remainM + " " + remainS);
                }
            }


            // The fields of this listener belong to one product row and persist between clicks.
            // Each click rebuilds them through dialogInitialSetUp before the watchers and buttons
            // are attached, so that call must come first.
            addView.setOnClickListener(new View.OnClickListener() {

                String productName, orderProductAmount, productUnitName;
                HashMap<String, PromotionCandidate> freeItemsPromotionCandidates;
                List<PromotionCandidate> bestPromotionListFromCandidates;
                TextView product_name, available_product_amount, available_product_amount2, product_price_per_unit;
                TextView product_total_as_min_unit;
                TextView product_total_as_min_unit2;
                EditText ordered_product_amount;
                String[] pricePerUnitArrayGlobal;
                Button save_btn;
                Button cancel_btn;


                @Override
                public void onClick(View v) {
                    dialogInitialSetUp();
                    // Every edit of the amount recomputes the dialog's stock, total and
                    // save-button state.
                    ordered_product_amount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            processDataDialog();
                        }
                    });

                    // Changing the unit, from the spinner itself or through the size buttons,
                    // recomputes as well, because both the unit size and the price change.
                    product_unit_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(android.widget.AdapterView<?> parentView,
                                                   View advanceView, int arg2, long arg3) {
                            processDataDialog();
                        }

                        @Override
                        public void onNothingSelected(android.widget.AdapterView<?> arg0) {
                        }
                    });


                    save_btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Save uses the numbers processDataDialog last wrote. The dialog's
                            // remaining stock becomes the row's stock, and the smallest-unit
                            // amount goes into the hash map. processDataDialog disables this
                            // button when the remainder is below zero or the amount is zero.
                            available_unit_left.setText(available_product_amount.getText().toString());
                            // The breakdown is recomputed with this row's own map and unit list,
                            // because remainL, remainM and remainS may still hold another row's
                            // values.
                            cutUnit(Integer.parseInt(available_product_amount.getText().toString()), unitSizeMap, unitNameList);
                            if (Integer.parseInt(available_product_amount.getText().toString()) <= 0) {
                                available_unit_left2.setTextColor(0xFFFF0000);
                                available_unit_left2.setText("สินค้าหมด");
                            } else {
                                available_unit_left2.setTextColor(0xFF000000);
                                available_unit_left2.setText(remainL + " " + remainM + " " + remainS);
                            }
                            // The map takes the smallest-unit figure from the dialog, so repeated
                            // saves of one item add up. For example, 72 and then 24 gives 96.
                            updateOrderProductHashMap(itemCodeID, Integer.parseInt(product_total_as_min_unit.getText().toString()), "add", orderedProductsHashMap);
                            // bundled free item added alongside this product when in stock
                            if (itemCodeID.equals("10052001008")) {
                                StockRemain stock = new StockRemain(activity);
                                if (stock.CheckItemInStock("600501003")) {
                                    int plateAmount = Integer.parseInt(product_total_as_min_unit.getText().toString());
                                    // The extra count adds one per 12 and one per 60 of the
                                    // ordered smallest units, using integer division. For example,
                                    // 120 becomes 120 + 10 + 2 = 132, while 11 stays 11.
                                    plateAmount = plateAmount + plateAmount / 12 + plateAmount / 60;
                                    // The extra row is added only when StockRemain reports enough
                                    // of that item. The hash map is updated first, so a later
                                    // lookup of this item code in getOrderProductListFromItsLinear
                                    // finds an entry.
                                    if (stock.CheckItemRemainInStock("600501003", String.valueOf(plateAmount))) {
                                        updateOrderProductHashMap("600501003", plateAmount, "add", orderedProductsHashMap);
                                        LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                                                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                                        View addView = inflater.inflate(R.layout.an_ordered_product_row, null);
                                        TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                                        TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                                        TextView ordered_product_price2 = (TextView) addView.findViewById(R.id.ordered_product_price2);
                                        TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
                                        TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
                                        TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

                                        ordered_product_name.setText("จานลึกอากาเนะ 8\" ติดลาย");
                                        // cup_summary recomputes the same figure as plateAmount,
                                        // so the row's amount matches what went into the hash map.
                                        int cup_j = (int) Integer.parseInt(product_total_as_min_unit.getText().toString())/12;
                                        int cup_k = (int) Integer.parseInt(product_total_as_min_unit.getText().toString())/60;
                                        int cup_summary = Integer.parseInt(product_total_as_min_unit.getText().toString()) + cup_j + cup_k;
                                        ordered_product_amount.setText(String.valueOf(cup_summary));
                                        // The extra row carries zero unit and line prices. Its
                                        // name differs from the ordered product, so
                                        // addAnOrderedProductIntoLinear does not count it among
                                        // that product's rows.
                                        ordered_product_price.setText("0");
                                        ordered_product_price2.setText("0");
                                        ordered_product_unit.setText("ใบ");
                                        ordered_product_id.setText("600501003");
                                        orderedProductListLinear.addView(addView);
                                    }
                                }
                            }

                            // bundled free item added alongside this product when in stock
                            if (itemCodeID.equals("10010101019")) {
                                StockRemain stock = new StockRemain(activity);
                                if (stock.CheckItemInStock("600102013")) {
                                    // Here the extra amount equals the smallest-unit count one for
                                    // one, with nothing added per 12 or per 60.
                                    if (stock.CheckItemRemainInStock("600102013", product_total_as_min_unit.getText().toString())) {
                                        updateOrderProductHashMap("600102013", Integer.parseInt(product_total_as_min_unit.getText().toString()), "add", orderedProductsHashMap);
                                        LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                                                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                                        View addView = inflater.inflate(R.layout.an_ordered_product_row, null);
                                        TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                                        TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                                        TextView ordered_product_price2 = (TextView) addView.findViewById(R.id.ordered_product_price2);
                                        TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
                                        TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
                                        TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

                                        ordered_product_name.setText("จานลึกฟ้าไทย 8\" ติดลาย");
                                        int cup_j = 0;
                                        int cup_summary = Integer.parseInt(product_total_as_min_unit.getText().toString()) + cup_j + 0;
                                        ordered_product_amount.setText(String.valueOf(cup_summary));
                                        ordered_product_price.setText("0");
                                        ordered_product_price2.setText("0");
                                        ordered_product_unit.setText("ใบ");
                                        ordered_product_id.setText("600102013");
                                        orderedProductListLinear.addView(addView);
                                    }
                                }
                            }


                            // Merging happens after the hash map update. It uses the amount typed
                            // in the dialog and the selected unit, not the smallest-unit total,
                            // and it needs the full price array so each resulting unit row gets
                            // its own price.
                            addAnOrderedProductIntoLinear(available_product_name.getText().toString(),
                                    ordered_product_amount.getText().toString(),
                                    product_unit_name.getSelectedItem().toString(),
                                    product_price_per_unit.getText().toString(), itemCodeID, pricePerUnitArrayGlobal, unitSizeMap, unitNameList, orderedProductListLinear);

                            // The dialog closes only after the row label, the hash map and the
                            // ordered layout have been updated.
                            customDialog.dismiss();
                        }
                    });

                    cancel_btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Cancel closes without touching the row, the map or the layout; the
                            // dialog's previews were never written back.
                            customDialog.dismiss();
                        }
                    });

                    customDialog.show();

                }

                // Builds a new dialog and fills it from this row's current texts. The row's
                // remaining stock, already net of ordered amounts, becomes the starting available
                // amount. It assigns every view field the listeners in onClick use and ends by
                // wiring the size buttons.
                private void dialogInitialSetUp() {
                    String debugMsg = "itemCodeID: " + itemCodeID + ", " +
                            available_product_name.getText().toString() + ", " +
                            available_product_price.getText().toString() + ", " +
                            available_unit_left.getText().toString();
                    Toast.makeText(getActivity(), debugMsg, Toast.LENGTH_LONG).show();

                    // The fragment-wide customDialog field now points to this new dialog, which
                    // swiftButton and the save and cancel handlers rely on.
                    customDialog = new Dialog(getActivity());
                    customDialog.setContentView(R.layout.custom_dialog_selling);
                    customDialog.setTitle("เลือกสินค้า");

                    //View set up
                    product_name = (TextView) customDialog.findViewById(R.id.textview_confirmed_product_name);
                    available_product_amount = (TextView) customDialog.findViewById(R.id.dialog_available_product_amount);
                    available_product_amount2 = (TextView) customDialog.findViewById(R.id.dialog_available_product_amount2);
                    ordered_product_amount = (EditText) customDialog.findViewById(R.id.dialog_ordered_product_amount);
                    product_unit_name = (Spinner) customDialog.findViewById(R.id.dialog_product_unit_name);
                    product_price_per_unit = (TextView) customDialog.findViewById(R.id.dialog_product_price_per_unit);
                    product_total_as_min_unit = (TextView) customDialog.findViewById(R.id.dialog_product_total_as_min_unit);
                    product_total_as_min_unit2 = (TextView) customDialog.findViewById(R.id.dialog_product_total_as_min_unit2);
                    save_btn = (Button) customDialog.findViewById(R.id.savebtn);
                    cancel_btn = (Button) customDialog.findViewById(R.id.cancelbtn);

                    product_name.setText(available_product_name.getText().toString());

                    // The starting available amount equals the row's stock label, so amounts saved
                    // earlier are already deducted.
                    available_product_amount.setText(available_unit_left.getText().toString());

                    cutUnit(Integer.parseInt(available_unit_left.getText().toString()), unitSizeMap, unitNameList);
                    // Unlike the product row, the dialog separates exactly zero, shown in red with
                    // the breakdown, from negative stock, shown in red with a shortage message.
                    if (Integer.parseInt(available_unit_left.getText().toString()) <= 0) {
                        if (Integer.parseInt(available_unit_left.getText().toString()) == 0) {
                            available_product_amount2.setTextColor(0xFFFF0000);
                            available_product_amount2.setText(remainL + " " + remainM + " " + remainS);
                        } else {
                            available_product_amount2.setTextColor(0xFFFF0000);
                            available_product_amount2.setText("สินค้าไม่เพียงพอ");
                        }
                    } else {
                        available_product_amount2.setTextColor(0xFF000000);
                        available_product_amount2.setText(remainL + " " + remainM + " " + remainS);
                    }

                    // The unit spinner lists names in map key order, the same order the prices and
                    // the size buttons use.
                    ArrayAdapter spinnerUnitNameArrayAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, unitNameList);
                    product_unit_name.setAdapter(spinnerUnitNameArrayAdapter);

                    // prices per unit are separated by "/"
                    String[] pricePerUnitArray = available_product_price.getText().toString().trim().split("/");
                    // The first price matches index 0 of the unit spinner, which swiftButton
                    // selects.
                    product_price_per_unit.setText(pricePerUnitArray[0]);

                    freeItemsPromotionCandidates = new HashMap<>();
                    bestPromotionListFromCandidates = new ArrayList<>();
                    productName = product_name.getText().toString();
                    // Kept so setUpDynamicOnChangedValue and the save path can pick the price for
                    // whichever unit is chosen.
                    pricePerUnitArrayGlobal = pricePerUnitArray;
                    // Reads the starting values before swiftButton runs. With an empty amount
                    // field, orderProductAmount becomes "0".
                    setUpDynamicOnChangedValue();
                    swiftButton(unitNameList);
                }

                // Refreshes the cached amount text, unit name and shown unit price from the
                // dialog. The price is taken from pricePerUnitArrayGlobal at the spinner's
                // position, so a price text with fewer "/" parts than there are units throws
                // ArrayIndexOutOfBoundsException when a later unit is chosen.
                private void setUpDynamicOnChangedValue() {
                    orderProductAmount = (ordered_product_amount.getText().toString() == null || ordered_product_amount.getText().toString().isEmpty()) ? "0" : ordered_product_amount.getText().toString();
                    productUnitName = product_unit_name.getSelectedItem().toString();
                    product_price_per_unit.setText(pricePerUnitArrayGlobal[product_unit_name.getSelectedItemPosition()]);
                }

                // Recomputes every derived dialog value from the entered amount and the selected
                // unit. Example: stock 100 and 3 of a unit of size 24 give 72 smallest units and a
                // remainder of 28; the total is 3 times that unit's price (240 gives 720.00), and
                // save is enabled. Amount text that is not a whole number makes Integer.parseInt
                // throw.
                private void processDataDialog() {

                    setUpDynamicOnChangedValue();
                    bestPromotionListFromCandidates.clear();
                    Integer selectedUnitSizeValue = unitSizeMap.get(productUnitName);
                    // Converts the entered count to smallest units, using the selected unit's size
                    // from unitSizeMap.
                    final int productAmountAsMinUnit = getTotalOrderAmountAsSmallestUnit(Integer.parseInt(orderProductAmount), selectedUnitSizeValue);
                    int totalOrderedAmountTemp = getTotalOrderedAmountAsSmallestUnitFromOrderedLinear(productName) + productAmountAsMinUnit;
                    LinkedHashMap<String, String> updatedProductSolidAmountAndUnitMap = new LinkedHashMap<>();
                    updatedProductSolidAmountAndUnitMap.putAll(getSolidOrderedAmountAndUnit(totalOrderedAmountTemp, unitSizeMap));

                    // Stock is measured from the row's own label, not from the previous dialog
                    // value, so each edit replaces the deduction rather than adding to it.
                    int temp_orderedProductUnitLeft = Integer.parseInt(available_unit_left.getText().toString()) - productAmountAsMinUnit;
                    available_product_amount.setText(temp_orderedProductUnitLeft + "");

                    cutUnit(temp_orderedProductUnitLeft, unitSizeMap, unitNameList);
                    if (temp_orderedProductUnitLeft <= 0) {
                        if (temp_orderedProductUnitLeft == 0) {
                            available_product_amount2.setTextColor(0xFFFF0000);
                            available_product_amount2.setText(remainL + " " + remainM + " " + remainS);
                        } else {
                            available_product_amount2.setTextColor(0xFFFF0000);
                            available_product_amount2.setText("สินค้าไม่เพียงพอ");
                        }
                    } else {
                        available_product_amount2.setTextColor(0xFF000000);
                        available_product_amount2.setText(remainL + " " + remainM + " " + remainS);
                    }

                    // The save handler later reads this label back as the smallest-unit amount to
                    // add to the map.
                    product_total_as_min_unit.setText(productAmountAsMinUnit + "");

                    //update product_total_as_min_unit2
                    double orderproductpaid = 0;
                    // Empty text leaves the paid amount at 0, so the total shows 0.00 while the
                    // zero amount keeps save disabled.
                    if (ordered_product_amount.getText().toString() != null && !ordered_product_amount.getText().toString().equals("")) {
                        orderproductpaid = Double.parseDouble(ordered_product_amount.getText().toString());
                    }
                    double productTotalPrice = orderproductpaid * Double.parseDouble(product_price_per_unit.getText().toString());
                    DecimalFormat formatter = new DecimalFormat("#,##0.00");
                    // new BigDecimal(double) keeps the double's exact binary value. The scale-4
                    // HALF_UP division and the two-decimal pattern then round it for display.
                    BigDecimal productTotalPrice_big_decimal = new BigDecimal(productTotalPrice);

                    product_total_as_min_unit2.setText(String.valueOf(formatter.format(productTotalPrice_big_decimal.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP))));

                    //disable save button
                    if (temp_orderedProductUnitLeft >= 0 && productAmountAsMinUnit != 0) {
                        save_btn.setEnabled(true);
                    } else {
                        save_btn.setEnabled(false);
                    }

                }

                // Splits a smallest-unit total greedily across the units in map order: it divides
                // by each size, records the quotient under the unit name and continues with the
                // remainder. With sizes 24, 6 and 1, a total of 34 gives 1, 1 and 4. A size of 0
                // throws ArithmeticException.
                private LinkedHashMap<String, String> getSolidOrderedAmountAndUnit(int totalOrderedProductAmountAsMinUnit, LinkedHashMap<String, Integer> unitSizeLinkedHashMap) {
                    LinkedHashMap<String, String> updatedSolidOrderedAmountAndUnitHashMap = new LinkedHashMap<>();
                    int updatedSolidOrderAmount;
                    for (Map.Entry<String, Integer> p : unitSizeLinkedHashMap.entrySet()) {
                        Integer productUnitSize = p.getValue();
                        updatedSolidOrderAmount = totalOrderedProductAmountAsMinUnit / productUnitSize;
                        updatedSolidOrderedAmountAndUnitHashMap.put(p.getKey(), updatedSolidOrderAmount + "");
                        totalOrderedProductAmountAsMinUnit = totalOrderedProductAmountAsMinUnit % productUnitSize;
                    }
                    return updatedSolidOrderedAmountAndUnitHashMap;
                }

                // Sums the smallest-unit amounts of the ordered rows whose name equals
                // productName, converting each row by its unit label. For example, rows "1 box"
                // and "4 piece" with sizes 24 and 1 give 28. A row whose unit label is not a key
                // of this product's map makes the lookup return null and throws
                // NullPointerException.
                private int getTotalOrderedAmountAsSmallestUnitFromOrderedLinear(String productName) {
                    int totalOrderedAmountAsSmallestUnitFromOrderedLinear = 0;
                    for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {
                        TextView ordered_product_name = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
                        TextView ordered_product_amount = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
                        TextView ordered_product_price = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_price);
                        TextView ordered_product_unit = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
                        TextView ordered_product_id = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_id);
                        if (productName.equals(ordered_product_name.getText().toString())) {
                            Integer productUnitSize = Integer.parseInt(unitSizeMap.get(ordered_product_unit.getText().toString() == null ? "" : ordered_product_unit.getText().toString()).toString());
                            totalOrderedAmountAsSmallestUnitFromOrderedLinear += getTotalOrderAmountAsSmallestUnit((ordered_product_amount.getText().toString() != null && !ordered_product_amount.getText().toString().isEmpty()) ? Integer.parseInt(ordered_product_amount.getText().toString()) : 0, productUnitSize);
                        }
                    }
                    return totalOrderedAmountAsSmallestUnitFromOrderedLinear;
                }

            });


            // Rows are appended in the order of the products list.
            linear.addView(addView);
        }

    }

    /**
     * Merges a newly saved amount into the ordered layout so a product appears as at most one row
     * per unit. It totals the matching rows in smallest units, adds the new amount, splits the sum
     * greedily in unitSizeHashMap order, removes the old rows and appends one row per unit with a
     * positive count. Example with sizes 24, 6 and 1: an existing 1 box plus 10 pieces is 34,
     * giving rows of 1 box, 1 pack and 4 pieces at the end of the layout.
     */
    private void addAnOrderedProductIntoLinear(final String productName, final String productAmount, String productUnitName, String productPricePerUnit,
                                               String itemCodeID, String[] productPricePerUnitArray, LinkedHashMap<String, Integer> unitSizeHashMap, List<String> unitNameList, final LinearLayout linear) {

        //This productName, productAmount and unitSizeHashMap are the most latest order product from available product list
        final Integer unitSizeFromSelectedUnitName = Integer.parseInt(unitSizeHashMap.get(productUnitName).toString());
        int productAmountAsSmallestUnitTemp = getTotalOrderAmountAsSmallestUnit(Integer.parseInt(productAmount), unitSizeFromSelectedUnitName);
        int orderedProductAmountAsSmallestUnit = 0;
        boolean isDeleteProcess = false;
        List<Integer> orderedProductItemIndexList = new ArrayList<>();
        //1. for loop to get and sum all from ordered product list (may be in many unit size so, get each and then find the amount as min unit size) using productName

        for (int i = 0; i < linear.getChildCount(); i++) {
            TextView ordered_product_name = (TextView) linear.getChildAt(i).findViewById(R.id.ordered_product_name);
            TextView ordered_product_amount = (TextView) linear.getChildAt(i).findViewById(R.id.ordered_product_amount);
            TextView ordered_product_price = (TextView) linear.getChildAt(i).findViewById(R.id.ordered_product_price);
            TextView ordered_product_unit = (TextView) linear.getChildAt(i).findViewById(R.id.ordered_product_unit);
            TextView ordered_product_id = (TextView) linear.getChildAt(i).findViewById(R.id.ordered_product_id);
            //2. rows of the same product are merged
            if (productName.equals(ordered_product_name.getText().toString())) {
                // Indices are collected during the scan and removed afterwards, so the loop bound
                // from getChildCount stays valid while scanning.
                orderedProductItemIndexList.add(i);
                // Rows are matched by display name, not by item code, so two products sharing a
                // name would be merged together.
                Integer productUnitSize = Integer.parseInt(unitSizeHashMap.get(ordered_product_unit.getText().toString() == null ? "" : ordered_product_unit.getText().toString()).toString());
                // Empty amount text counts as zero.
                orderedProductAmountAsSmallestUnit += getTotalOrderAmountAsSmallestUnit((ordered_product_amount.getText().toString() != null && !ordered_product_amount.getText().toString().isEmpty()) ? Integer.parseInt(ordered_product_amount.getText().toString()) : 0, productUnitSize);
                isDeleteProcess = true;
            }
        }

        //3. orderedProductAmountAsSmallestUnit = orderedProductAmountAsSmallestUnit + productAmountAsSmallestUnitTemp
        int updatedOrderProductAmountAsSmallUnit = orderedProductAmountAsSmallestUnit + productAmountAsSmallestUnitTemp;
        //4. find the solid amount of all sizes for this and also its' real unit
        List<Integer> updatesOrderProductAmountListAsSolidUnit = new ArrayList<>();
        // The same greedy split as getSolidOrderedAmountAndUnit, but into a list indexed like
        // unitNameList and the price array.
        for (Object p : unitSizeHashMap.keySet()) {
            Integer productUnitSize = Integer.parseInt(unitSizeHashMap.get(p).toString());
            int updatesOrderProductAmountAsSolidUnit = updatedOrderProductAmountAsSmallUnit / productUnitSize;
            updatesOrderProductAmountListAsSolidUnit.add(updatesOrderProductAmountAsSolidUnit);
            updatedOrderProductAmountAsSmallUnit = updatedOrderProductAmountAsSmallUnit % productUnitSize;
        }

        //7. do the real remove old entries
        if (isDeleteProcess) {
            // Removal runs from the highest index down, so the lower indices still point at the
            // right rows. For example, indices 1 and 3 are removed as 3 and then 1.
            for (int i = orderedProductItemIndexList.size() - 1; i >= 0; i--) {
                linear.removeViewAt(orderedProductItemIndexList.get(i));
            }
        }

        //8. and add new item into it
        for (int i = 0; i < updatesOrderProductAmountListAsSolidUnit.size(); i++) {
            // Units with a zero count get no row, so a total of 30 with sizes 24, 6 and 1 yields
            // only box and pack rows.
            if (updatesOrderProductAmountListAsSolidUnit.get(i) > 0) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                        .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                View addView = inflater.inflate(R.layout.an_ordered_product_row, null);
                final TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                TextView ordered_product_price2 = (TextView) addView.findViewById(R.id.ordered_product_price2);
                final TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
                final TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
                final TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

                ordered_product_name.setText(productName);
                ordered_product_amount.setText(updatesOrderProductAmountListAsSolidUnit.get(i).toString());
                ordered_product_unit.setText(unitNameList.get(i));
                // The price is taken at the same index i as the unit, so the "/"-separated prices
                // must follow the map's unit order.
                ordered_product_price.setText(productPricePerUnitArray[i]);
                // compute ordered
                DecimalFormat formatter = new DecimalFormat("#,##0.00");
                // The line total is the count times that unit's price, built through strings and
                // rounded as in reCreateOrderedProductList. For example, 2 at 12.25 gives 24.50.
                BigDecimal orderedPrice = new BigDecimal(Double.parseDouble(Integer.parseInt(updatesOrderProductAmountListAsSolidUnit.get(i).toString()) + "") * Double.parseDouble(productPricePerUnitArray[i]) + "");
                ordered_product_price2.setText(formatter.format(orderedPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP)));

                ordered_product_id.setText(itemCodeID);

                // The delete button needs the unit-size map to convert this row back into smallest
                // units.
                addRemoveButtons(addView, unitSizeHashMap);

                // Listener of each ordered product inside the linear
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String debugMsg = "itemCodeID: " + ordered_product_id.getText().toString() + ", " +
                                ordered_product_name.getText().toString() + ", " +
                                ordered_product_unit.getText().toString() + ", " +
                                ordered_product_price.getText().toString();
                        Toast.makeText(getActivity(), debugMsg, Toast.LENGTH_LONG).show();
                    }
                });

                linear.addView(addView);
            }
        }
    }

    /**
     * Adjusts an item's smallest-unit total. "add" stores the old total plus the amount; "remove"
     * stores the old total minus the amount, so 72 minus 24 leaves 48. With no entry yet, the
     * given amount is stored as it is for either operation, and any other operation string
     * overwrites with the amount. Entries are not deleted here, so a fully removed item stays at
     * 0.
     */
    private void updateOrderProductHashMap(String productItemCodeID, int orderedAmountAsSmallestUnit, String operation, LinkedHashMap<String, Integer> orderedProductsHashMap) {

        if ("add".equals(operation)) {
            if (orderedProductsHashMap.get(productItemCodeID) != null) {
                orderedAmountAsSmallestUnit += Integer.parseInt(orderedProductsHashMap.get(productItemCodeID).toString());
            }
        } else if ("remove".equals(operation)) {
            if (orderedProductsHashMap.get(productItemCodeID) != null) {
                orderedAmountAsSmallestUnit = Integer.parseInt(orderedProductsHashMap.get(productItemCodeID).toString()) - orderedAmountAsSmallestUnit;
            }
        }
        orderedProductsHashMap.put(productItemCodeID, orderedAmountAsSmallestUnit);

    }

    /**
     * Wires the row's delete button. A click converts the row's amount and unit to smallest units,
     * subtracts that from orderedProductsHashMap, detaches the row from its parent, and redraws
     * the available products so their stock labels grow back. Other rows of the same product are
     * left as they are.
     */
    private void addRemoveButtons(final View orderRowView, final LinkedHashMap<String, Integer> unitSizeMap) {
        final Button delete_product = (Button) orderRowView.findViewById(R.id.ordered_product_delete);
        delete_product.setOnClickListener(new View.OnClickListener() {
            TextView ordered_product_name, ordered_product_amount, ordered_product_unit, ordered_product_id;
            String productName, itemCodeID;

            @Override
            public void onClick(View v) {
                ordered_product_name = (TextView) orderRowView.findViewById(R.id.ordered_product_name);
                ordered_product_amount = (TextView) orderRowView.findViewById(R.id.ordered_product_amount);
                ordered_product_unit = (TextView) orderRowView.findViewById(R.id.ordered_product_unit);
                ordered_product_id = (TextView) orderRowView.findViewById(R.id.ordered_product_id);

                // The row's unit label must be a key of unitSizeMap, which is the map captured
                // when the row was created.
                Integer unitSizeFromSelectedUnitName = Integer.parseInt(unitSizeMap.get(ordered_product_unit.getText().toString()).toString());
                productName = ordered_product_name.getText().toString();
                itemCodeID = ordered_product_id.getText().toString();
                int finalOrderedProductAmount = getTotalOrderAmountAsSmallestUnit(Integer.parseInt(ordered_product_amount.getText().toString()), unitSizeFromSelectedUnitName);
                updateOrderProductHashMap(itemCodeID, finalOrderedProductAmount, "remove", orderedProductsHashMap);

                ((LinearLayout) orderRowView.getParent()).removeView(orderRowView);

                for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {
                    TextView ordered_product_name = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
                    TextView ordered_product_amount = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
                    TextView ordered_product_unit = (TextView) orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
                    if (productName.equals(ordered_product_name.getText().toString())) {
                        Integer productUnitSize = Integer.parseInt(unitSizeMap.get(ordered_product_unit.getText().toString() == null ? "" : ordered_product_unit.getText().toString()).toString());
                        getTotalOrderAmountAsSmallestUnit((ordered_product_amount.getText().toString() != null && !ordered_product_amount.getText().toString().isEmpty()) ? Integer.parseInt(ordered_product_amount.getText().toString()) : 0, productUnitSize);
                    }
                }
                // Redrawing is needed because the available rows' stock labels are only computed
                // when the rows are built.
                reloadAvailableProductListLinear();
            }

            private LinkedHashMap<String, String> getSolidOrderedAmountAndUnit(int totalOrderedProductAmountAsMinUnit, LinkedHashMap<String, Integer> unitSizeLinkedHashMap) {
                LinkedHashMap<String, String> updatedSolidOrderedAmountAndUnitHashMap = new LinkedHashMap<>();
                int updatedSolidOrderAmount;
                for (Map.Entry<String, Integer> p : unitSizeLinkedHashMap.entrySet()) {
                    Integer productUnitSize = p.getValue();
                    updatedSolidOrderAmount = totalOrderedProductAmountAsMinUnit / productUnitSize;
                    updatedSolidOrderedAmountAndUnitHashMap.put(p.getKey(), updatedSolidOrderAmount + "");
                    totalOrderedProductAmountAsMinUnit = totalOrderedProductAmountAsMinUnit % productUnitSize;
                }
                return updatedSolidOrderedAmountAndUnitHashMap;
            }
        });
    }

    /**
     * Rebuilds the available rows with the most specific filter whose levels, from type down, are
     * all real values. For example, type and brand chosen with size on its placeholder uses the
     * type-and-brand query. With no real type the list stays empty and nothing is drawn. Spinner
     * lists and selections are not changed.
     */
    private void reloadAvailableProductListLinear() {
        //reload because deducted amount value might have some changes
        String latestSelectedTastename = spinnerShopDetailTaste.getSelectedItem().toString();
        String latestSelectedSizeName = spinnerShopDetailSize.getSelectedItem().toString();
        String latestSelectedBrandName = spinnerShopDetailBrand.getSelectedItem().toString();
        String latestSelectedTypeName = spinnerShopDetailType.getSelectedItem().toString();
        availableProductListLinear.removeAllViews();
        availableProductList.clear();
        if (isSpinnerValueValid(latestSelectedTastename) && isSpinnerValueValid(latestSelectedSizeName) && isSpinnerValueValid(latestSelectedBrandName) && isSpinnerValueValid(latestSelectedTypeName)) {
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode,
                    latestSelectedTypeName, latestSelectedBrandName, latestSelectedSizeName, latestSelectedTastename));
        } else if (isSpinnerValueValid(latestSelectedSizeName) && isSpinnerValueValid(latestSelectedBrandName) && isSpinnerValueValid(latestSelectedTypeName)) {
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode,
                    latestSelectedTypeName, latestSelectedBrandName, latestSelectedSizeName));
        } else if (isSpinnerValueValid(latestSelectedBrandName) && isSpinnerValueValid(latestSelectedTypeName)) {
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode,
                    latestSelectedTypeName, latestSelectedBrandName));
        } else if (isSpinnerValueValid(latestSelectedTypeName)) {
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode,
                    latestSelectedTypeName));
        }
        addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
    }

    /**
     * False for any of the five placeholder strings, so only entries that came from the handler
     * count as a chosen filter.
     */
    private boolean isSpinnerValueValid(String value) {
        return !value.equals(DEFAULT_TYPE_STRING)
                && !value.equals(DEFAULT_BRAND_STRING)
                && !value.equals(DEFAULT_SIZE_STRING)
                && !value.equals(DEFAULT_TASTE_STRING)
                && !value.equals(DEFAULT_DISABLE_STRING);
    }

    /**
     * Clears the given list in place and refills it with one OrderedProduct per row of the layout,
     * in row order, logging each at error level; the same list object is returned. Rows added
     * directly by the save path become entries too. The hash map lookup dereferences its result,
     * so each row's item code needs a map entry.
     */
    private ArrayList<OrderedProduct> getOrderProductListFromItsLinear(ArrayList<OrderedProduct> orderedProductList, LinearLayout orderedProductsLinear) {
        orderedProductList.clear();
        for (int i = 0; i < orderedProductsLinear.getChildCount(); i++) {
            TextView ordered_product_name = (TextView) orderedProductsLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
            TextView ordered_product_amount = (TextView) orderedProductsLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
            TextView ordered_product_price = (TextView) orderedProductsLinear.getChildAt(i).findViewById(R.id.ordered_product_price);
            TextView ordered_product_unit = (TextView) orderedProductsLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
            TextView ordered_product_id = (TextView) orderedProductsLinear.getChildAt(i).findViewById(R.id.ordered_product_id);

            OrderedProduct orderedProduct = new OrderedProduct(ordered_product_name.getText().toString(),
                    ordered_product_amount.getText().toString(),
                    ordered_product_price.getText().toString(),
                    ordered_product_unit.getText().toString(),
                    ordered_product_id.getText().toString());

            Log.e("NEXT OrderProductList: ",
                    "itemCodeID: " + ordered_product_id.getText().toString() + ", " +
                            ordered_product_name.getText().toString() + ", " +
                            ordered_product_amount.getText().toString() + ", " +
                            ordered_product_unit.getText().toString() + ", " +
                            ordered_product_price.getText().toString());
            orderedProductList.add(orderedProduct);
            Integer orderProductAmountFromHashMap = Integer.parseInt(orderedProductsHashMap.get(orderedProduct.getItemCodeID()).toString());
        }
        return orderedProductList;
    }

    private void nextStepProcess() {
        // The returned object is the same one already held, so the Bundle entry for the list
        // reflects the rows without another put.
        orderedProductList = getOrderProductListFromItsLinear(orderedProductList, orderedProductListLinear);
        printAllOrderedProductsHashMapLog();
        //Using RadioButton to get the selected Vat type
        int selectedId = radioVatGroup.getCheckedRadioButtonId();
        // onCreateView checks one of the two buttons, so the checked ID resolves to a view here.
        selectedRadioVat = (RadioButton) rootView.findViewById(selectedId);
        // The VAT type is chosen by comparing the button's displayed text with two label literals.
        // A label matching neither leaves selectedVatString as it was.
        if (selectedRadioVat.getText().toString().equals("ภาษีรวม")) {
            selectedVatString = "implicit";
        } else if (selectedRadioVat.getText().toString().equals("ภาษีแยก")) {
            selectedVatString = "explicit";
        }

        // With no lines it only shows a toast and stays on this screen.
        if (orderedProductList.size() != 0) {
            PromotionDetailFragment promotionDetailFragment = new PromotionDetailFragment();
            arguments.putString("storeName", storeName);
            arguments.putString("storeID", storeID);
            arguments.putString("storeAddress", storeAddress);
            arguments.putString("ShopDetail", storeDetailInfoString);
            arguments.putString("CustomerType", selectedCustomerType);
            arguments.putString("SelectedVatType", selectedVatString);
            arguments.putString("storeTax", storeTax);
            arguments.putSerializable("SelectedStore", selectedStore);
            arguments.putSerializable("OrderedProductList", orderedProductList);
            // The list and the map are each stored under two keys, and both keys point to the same
            // objects.
            arguments.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);
            arguments.putSerializable("OrderedProductList_For_Promotion_Page", orderedProductList);
            arguments.putSerializable("OrderedProductsHashMap_For_Promotion_Page", orderedProductsHashMap);
            arguments.putString("FromPage", fromPage);
            arguments.putString("visitDay", visitDay);
            arguments.putString("getRouteName", getRouteName);
            arguments.putString("StoreAbout", StoreAbout);
            arguments.putString("cusType", cusType);

            // Removing these keys keeps values set on an earlier pass through the shared Bundle
            // from reaching PromotionDetailFragment.
            arguments.remove("isFromChangingPromotionFreeItem");
            arguments.remove("isFromChangingPromotionFreeItemAfterBill");

            promotionDetailFragment.setArguments(arguments);

            // replace with addToBackStack keeps this fragment instance, so going back rebuilds its
            // view with the same fields and the same Bundle.
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, promotionDetailFragment, "ShopToPromotion").addToBackStack(null)
                    .commit();
        } else {
            Toast.makeText(getActivity(), "ไม่มีสินค้าในรายการที่สั่งซื้อ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Collects the rows and the VAT choice as nextStepProcess does and opens
     * SaleHistoricalOrderFragment, but it navigates even when no lines exist. commit only
     * schedules the transaction, so the arguments set afterwards are in place before the new
     * fragment is created.
     */
    private void goToPOHistoryPage() {
        orderedProductList = getOrderProductListFromItsLinear(orderedProductList, orderedProductListLinear);
        printAllOrderedProductsHashMapLog();
        SaleHistoricalOrderFragment saleHistoricalOrderFragment = new SaleHistoricalOrderFragment();

        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, saleHistoricalOrderFragment, "ShopToHistory").addToBackStack(null)
                .commit();
        int selectedId = radioVatGroup.getCheckedRadioButtonId();
        selectedRadioVat = (RadioButton) rootView.findViewById(selectedId);
        if (selectedRadioVat.getText().toString().equals("ภาษีรวม")) {
            selectedVatString = "implicit";
        } else if (selectedRadioVat.getText().toString().equals("ภาษีแยก")) {
            selectedVatString = "explicit";
        }
        // Only these keys are written here; store names, addresses and the other entries stay as
        // earlier steps left them in the shared Bundle.
        arguments.putSerializable("SelectedStore", selectedStore);
        arguments.putSerializable("OrderedProductList", orderedProductList);
        arguments.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);
        arguments.putString("CustomerType", selectedCustomerType);
        arguments.putString("SelectedVatType", selectedVatString);

        saleHistoricalOrderFragment.setArguments(arguments);
    }

    /**
     * Logs each map entry at error level in the entry's key=value text form.
     */
    private void printAllOrderedProductsHashMapLog() {
        for (Object p : orderedProductsHashMap.entrySet()) {
            Log.e("orderedProductsHashMap_LOG", p.toString());
        }
    }

    /**
     * Single handler for the two buttons registered in onCreateView, dispatching on the view ID;
     * any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step_process:
                nextStepProcess();
                break;
            case R.id.button_po_history:
                goToPOHistoryPage();
                break;
        }
    }

    /**
     * Splits remainOrderProductToCut into up to three unit counts and stores each count joined to
     * its unit name in remainL, remainM and remainS. Sizes are looked up by the names in unitName,
     * in list order. Example with sizes 24, 6 and 1 and a value of 53: 53/24 = 2, 53%24 = 5, 5/6 =
     * 0 and 5%6 = 5, giving "2box", "0pack" and "5piece". Negative input gives zero or negative
     * counts, because Java division truncates toward zero. unitName needs at least one entry.
     */
    public void cutUnit(int remainOrderProductToCut, LinkedHashMap<String, Integer> MapSize, List<String> unitName) {
        List<Integer> ListSize = new ArrayList<Integer>();
        for (int k = 0; k <= unitName.size() - 1; k++) {
            ListSize.add(MapSize.get(unitName.get(k)));//add MapSize to ListSize for cut its size
        }

        // solid unit
        if (ListSize.size() == 3) {
            remainL = (remainOrderProductToCut / ListSize.get(0)) + unitName.get(0);
            remainM = ((remainOrderProductToCut % ListSize.get(0)) / ListSize.get(1)) + unitName.get(1);
            remainS = ((remainOrderProductToCut % ListSize.get(0)) % ListSize.get(1) / ListSize.get(2)) + unitName.get(2);

        } else if (ListSize.size() == 2) {
            remainL = (remainOrderProductToCut / ListSize.get(0)) + unitName.get(0);
            remainM = ((remainOrderProductToCut % ListSize.get(0)) / ListSize.get(1)) + unitName.get(1);
            remainS = "";

        } else {
            // One unit, or more than three: only the first unit is shown, and any further units
            // are left out of the breakdown.
            remainL = (remainOrderProductToCut / ListSize.get(0)) + unitName.get(0);
            remainM = "";
            remainS = "";
        }

    }

    /**
     * Mirrors the unit spinner with up to three buttons labelled with the unit names. A press
     * highlights its own button, dims the others and selects the matching spinner index, and the
     * spinner listener then runs processDataDialog. Unused buttons are hidden with INVISIBLE, so
     * they keep their layout space. With zero or more than three units, no button is set up.
     */
    private void swiftButton(final List<String> unitName) {
        btnSizeL = (Button) customDialog.findViewById(R.id.btnSizeL);
        btnSizeM = (Button) customDialog.findViewById(R.id.btnSizeM);
        btnSizeS = (Button) customDialog.findViewById(R.id.btnSizeS);
        if (unitName.size() == 1) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitName.get(0));
            // Index 0 is selected up front, so the dialog starts on the first unit and matches the
            // first price shown.
            product_unit_name.setSelection(0);

            btnSizeL.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    product_unit_name.setSelection(0);
                }
            });

        } else if (unitName.size() == 2) {
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeL.setText(unitName.get(0));
            btnSizeM.setText(unitName.get(1));
            product_unit_name.setSelection(0);

            btnSizeL.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    product_unit_name.setSelection(0);
                }
            });

            btnSizeM.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    product_unit_name.setSelection(1);
                }
            });
        } else if (unitName.size() == 3) {
            btnSizeL.setText(unitName.get(0));
            btnSizeM.setText(unitName.get(1));
            btnSizeS.setText(unitName.get(2));
            product_unit_name.setSelection(0);

            btnSizeL.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    product_unit_name.setSelection(0);
                }
            });

            btnSizeM.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);
                    product_unit_name.setSelection(1);
                }
            });

            btnSizeS.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);
                    product_unit_name.setSelection(2);
                }
            });

        }

    }

    /**
     * Converts a count in one unit to smallest units; for example, 3 at size 24 is 72. This is
     * plain int multiplication, so very large values wrap around.
     */
    private int getTotalOrderAmountAsSmallestUnit(int productSolidAmount, int sizeForOneMajorUnit) {
        return productSolidAmount * sizeForOneMajorUnit;
    }

}
