/*
 * Drives an order-entry screen for one store: onCreateView reads the store and any earlier order
 * from the fragment arguments, fills a store header and a VAT choice, and wires four cascading
 * filter spinners whose selections query SQLiteDatabaseHandler and rebuild a list of available
 * product rows. Tapping a product row opens a quantity dialog that previews remaining stock and
 * promotion free items, and saving merges the quantity into the ordered rows and redraws the
 * free-item rows. The three LinearLayouts are the working state: later steps read quantities,
 * units and prices back out of their TextViews, while orderedProductsHashMap keeps each product
 * name's total in its smallest unit. The three buttons turn the rows back into lists, store them
 * in the arguments bundle and replace this fragment with the next screen.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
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
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.PromotionCandidate;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles clicks for the next-step, order-history and change-free-items buttons itself through
 * onClick, which dispatches on the view id.
 */
public class BACKUP_ShopDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * The DEFAULT_* strings are the first entry of the matching spinner list and mean that nothing
     * is chosen; isSpinnerValueValid rejects all five, and every spinner listener compares the
     * selected text against them with equals, so a catalog value spelled exactly like one of them
     * would be treated as no selection.
     */
    private final static String DEFAULT_TYPE_STRING = "---เลือกประเภท---";
    private final static String DEFAULT_BRAND_STRING = "---เลือกแบรนด์---";
    private final static String DEFAULT_SIZE_STRING = "---เลือกขนาด---";
    private final static String DEFAULT_TASTE_STRING = "---เลือกรสชาติ---";
    /**
     * Sole entry of a spinner whose level cannot be chosen yet; the brand, size and taste
     * listeners skip all their work, leaving the rows untouched, when this filler is the selected
     * text.
     */
    private final static String DEFAULT_DISABLE_STRING = "-------------------";

    private View rootView;
    private Bundle arguments;
    private SessionManager sessionManager;
    /**
     * Set to true on both paths through onCreateView, so the ordered and free-item rows are always
     * rebuilt from the lists held at that point.
     */
    private boolean recreatePage;

    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize, spinnerShopDetailTaste;
    /**
     * Each list backs one ArrayAdapter; the listeners clear and refill these same list objects and
     * then call notifyDataSetChanged, so replacing a list with a new object would leave its
     * adapter showing the old entries.
     */
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    /**
     * Reused result holder for the latest product query; it is cleared before each refill and
     * passed to addAvailableProductListIntoLinear to draw rows.
     */
    private List<AvailableProduct> availableProductList;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter, spinnerShopDetailSizeAdapter, spinnerShopDetailTasteAdapter;

    private TextView textViewShopDetailShopInfo;

    /**
     * The rows in these layouts hold the order itself: quantities, units, prices and ids live only
     * as TextView text and are parsed back with Integer.parseInt whenever totals, refunds or the
     * outgoing lists are built.
     */
    private LinearLayout availableProductListLinear, orderedProductListLinear, promotionListLinear;
    /**
     * Raw map from product name to an Integer total in that product's smallest unit, covering
     * ordered quantity plus the free quantity charged against the same stock; readers call
     * toString and parseInt on the value, and a missing key means nothing of that product is
     * recorded.
     */
    private LinkedHashMap orderedProductsHashMap;
    private HashMap<String, Integer> orderedProductsPromotionHashMap;
    private Button nextStepProcessButton, historicalOrderButton, changeFreeItemsButton;
    private RadioGroup radioVatGroup;
    private RadioButton selectedRadioVat;
    /**
     * Free-item promotions loaded from the database in onCreateView; getFreeItem and both
     * processPromotionToGetTotalFreeAmount methods scan it for promotions whose buy item name
     * equals the product name.
     */
    private ArrayList<Promotion> promotionFreeItemList;
    /**
     * Snapshot of the free-item rows, rebuilt from promotionListLinear before leaving the screen
     * and replayed into rows when the page is rebuilt.
     */
    private ArrayList<OrderedProduct> selectedPromotionFreeItemList;
    /**
     * Snapshot of the ordered rows, rebuilt from orderedProductListLinear before leaving the
     * screen and replayed into rows in onCreateView.
     */
    private ArrayList<OrderedProduct> orderedProductList;

    /**
     * selectedVatString holds "implicit" or "explicit"; storeID, storeName, storeAddress and
     * storeDetailInfoString are derived from the customer type in onCreateView and passed on to
     * the next fragment.
     */
    private String storeName, storeAddress, storeID, storeDetailInfoString, selectedCustomerType, saleCode, selectedVatString;
    private Store selectedStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container because the framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.tmp_sale_details, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        sessionManager = SessionManager.getInstance(applicationContext);
        // Every product, brand, size and taste query below is scoped by this sale code.
        saleCode = sessionManager.getSaleCode();
        // Arguments are required: containsKey on a null bundle throws NullPointerException, so
        // whoever creates this fragment must always set arguments.
        arguments = getArguments();

        // With the RecreatePage key each piece of earlier state is restored only if its own key is
        // present; without it the call is a fresh start from a chosen store and customer type.
        if (arguments.containsKey("RecreatePage")) {
            recreatePage = true;
            if (arguments.containsKey("OrderedProductList"))
                orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList");
            if (arguments.containsKey("OrderedProductsHashMap"))
                orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap");
            if (arguments.containsKey("PromotionFreeItemList"))
                promotionFreeItemList = (ArrayList<Promotion>) arguments.getSerializable("PromotionFreeItemList");
            if (arguments.containsKey("SelectedPromotionFreeItemList"))
                selectedPromotionFreeItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("SelectedPromotionFreeItemList");
            if (arguments.containsKey("SelectedStore"))
                selectedStore = (Store) arguments.getSerializable("SelectedStore");
            if (arguments.containsKey("CustomerType"))
                selectedCustomerType = arguments.getString("CustomerType");
            if (arguments.containsKey("SelectedVatType"))
                selectedVatString = arguments.getString("SelectedVatType");
        } else {
            recreatePage = true;
            // On a fresh start SelectedStore may be null for customer types that do not read it,
            // but CustomerType must be present because equals is called on it below.
            selectedStore = (Store) arguments.getSerializable("SelectedStore");
            selectedCustomerType = arguments.getString("CustomerType");
            // When this same instance rebuilds its view the fields still hold lists and are
            // re-read from arguments; on a new instance they are null, so empty lists are created
            // and the ordered list is also stored in arguments under OrderedProductList.
            if (null == orderedProductList) {
                orderedProductList = new ArrayList<OrderedProduct>();
                arguments.putSerializable("OrderedProductList", orderedProductList);
            } else
                orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList");
            if (null == orderedProductsHashMap)
                orderedProductsHashMap = new LinkedHashMap();
            else
                orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap");
            if (null == selectedPromotionFreeItemList)
                selectedPromotionFreeItemList = new ArrayList<OrderedProduct>();
            else
                selectedPromotionFreeItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("SelectedPromotionFreeItemList");
            if (null == promotionFreeItemList) {
                promotionFreeItemList = new ArrayList<Promotion>();
                arguments.putSerializable("PromotionFreeItemList", promotionFreeItemList);
            } else
                promotionFreeItemList = (ArrayList<Promotion>) arguments.getSerializable("PromotionFreeItemList");
        }

        // Exactly three customer types are recognised; any other value leaves storeID, storeName,
        // storeAddress and storeDetailInfoString null. For General the store code comes from the
        // session, and the header shows only the name and the district and province.
        if (selectedCustomerType.equals("General")) {
            storeID = sessionManager.getAdminVID();
            storeName = arguments.getString("SaleShopName");
            // The address is assembled from the District and Province argument strings, each
            // preceded by a short prefix, so both keys should be present for General and NewStore.
            storeAddress = "อ." + arguments.getString("District") + " จ." + arguments.getString("Province");
            storeDetailInfoString =
                    " ชื่อ:" + storeName + " ที่อยู่:อ." +
                            arguments.getString("District") + " จ." + arguments.getString("Province");

        } else if (selectedCustomerType.equals("CoOrCredit")) {
            // CoOrCredit requires a non-null selectedStore, since the code, name and address are
            // all read from it.
            storeID = selectedStore.getStoreID();
            storeName = selectedStore.getStoreName();
            storeAddress = selectedStore.getStoreAddress();
            storeDetailInfoString =
                    "รหัส:" + storeID + " ชื่อ:" + storeName + " ที่อยู่:" + storeAddress;
        } else if (selectedCustomerType.equals("NewStore")) {
            // NewStore takes its code from the StoreID argument and otherwise builds the address
            // the same way as General.
            storeID = arguments.getString("StoreID");
            storeName = arguments.getString("SaleShopName");
            storeAddress = "อ." + arguments.getString("District") + " จ." + arguments.getString("Province");
            storeDetailInfoString =
                    "รหัส:" + storeID + " ชื่อ:" + storeName + " ที่อยู่:" + storeAddress;
        }

        textViewShopDetailShopInfo = (TextView) rootView.findViewById(R.id.textView_shop_detail_shop_info);
        textViewShopDetailShopInfo.setText(storeDetailInfoString);
        radioVatGroup = (RadioGroup) rootView.findViewById(R.id.radio_group_vat_choices);
        // The constant-first equals is null-safe: a missing or unrecognised VAT value selects the
        // implicit button.
        if ("explicit".equals(selectedVatString))
            radioVatGroup.check(R.id.radioButton_explicit_vat);
        else
            radioVatGroup.check(R.id.radioButton_implicit_vat);
        // Must follow the rootView and sqLiteDatabaseHandler assignments above; its listeners also
        // use the layouts assigned below, which works because spinner selection callbacks run only
        // after this method has returned and the view is laid out.
        setupAllSpinnerBehavior();

        // A new list is filled from the database here, so whichever list was restored or created
        // above is not the one the promotion calculations scan.
        promotionFreeItemList = new ArrayList<Promotion>();
        promotionFreeItemList.addAll(sqLiteDatabaseHandler.getPromotionListOnlyFreeItem());

        orderedProductsPromotionHashMap = new HashMap<String, Integer>();

        availableProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_available_product_list);
        orderedProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_ordered_product_list);
        promotionListLinear = (LinearLayout) rootView.findViewById(R.id.linear_free_product_list);
        nextStepProcessButton = (Button) rootView.findViewById(R.id.btn_next_step_process);
        historicalOrderButton = (Button) rootView.findViewById(R.id.button_po_history);
        changeFreeItemsButton = (Button) rootView.findViewById(R.id.button_change_free_items);

        // Only the CoOrCredit customer type keeps the order-history button visible.
        if (selectedCustomerType.equals("General") || selectedCustomerType.equals("NewStore"))
            historicalOrderButton.setVisibility(View.GONE);

        availableProductListLinear.setClickable(true);
        orderedProductListLinear.setClickable(true);
        promotionListLinear.setClickable(true);

        // All three buttons share this fragment's onClick, which switches on the view id.
        nextStepProcessButton.setOnClickListener(this);
        historicalOrderButton.setOnClickListener(this);
        changeFreeItemsButton.setOnClickListener(this);

        // Rebuilds the ordered and free-item rows from the two lists; on a fresh start both lists
        // are empty, so nothing is added. Both lists must be non-null here.
        if (recreatePage) {
            final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < orderedProductList.size(); i++) {
                // Each row is inflated without a parent and appended to orderedProductListLinear
                // at the end of the iteration.
                View addView = layoutInflater.inflate(R.layout.an_ordered_product_row, null);

                final TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
                TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
                final TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

                ordered_product_name.setText(orderedProductList.get(i).getName());
                ordered_product_amount.setText(orderedProductList.get(i).getAmount());
                ordered_product_unit.setText(orderedProductList.get(i).getUnit());
                ordered_product_price.setText(orderedProductList.get(i).getPrice());
                ordered_product_id.setText(orderedProductList.get(i).getItemCodeID());
                // The product's unit-size map is fetched again so the restored row's delete button
                // can convert its quantity to the smallest unit; the lookup must find the product
                // for this sale code.
                AvailableProduct availableProduct = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, orderedProductList.get(i).getItemCodeID());
                addRemoveButtons(addView, availableProduct.getUnitSizeMap());

                // Tapping a restored row only shows its id, name, unit and price in a toast.
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String toastString = "itemCodeID: " + ordered_product_id.getText().toString() + ", " + ordered_product_name.getText().toString() + ", "
                                + ordered_product_unit.getText().toString() + ", " + ordered_product_price.getText().toString();
                        Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();

                    }
                });
                orderedProductListLinear.addView(addView);
            }
            // Restored free-item rows get the same toast on tap but no delete button; they change
            // only when promotions are recalculated.
            for (int i = 0; i < selectedPromotionFreeItemList.size(); i++) {
                View addView = layoutInflater.inflate(R.layout.a_promotion_row, null);

                final TextView promotion_product_name = (TextView) addView.findViewById(R.id.promotion_product_name);
                TextView promotion_product_amount = (TextView) addView.findViewById(R.id.promotion_product_amount);
                TextView promotion_product_unit = (TextView) addView.findViewById(R.id.promotion_product_unit);
                TextView promotion_product_price = (TextView) addView.findViewById(R.id.promotion_product_price);
                final TextView promotion_product_id = (TextView) addView.findViewById(R.id.promotion_product_id);

                promotion_product_name.setText(selectedPromotionFreeItemList.get(i).getName());
                promotion_product_amount.setText(selectedPromotionFreeItemList.get(i).getAmount());
                promotion_product_unit.setText(selectedPromotionFreeItemList.get(i).getUnit());
                promotion_product_price.setText(selectedPromotionFreeItemList.get(i).getPrice());
                promotion_product_id.setText(selectedPromotionFreeItemList.get(i).getItemCodeID());

                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String toastString = "ItemCodeID: " + promotion_product_id.getText().toString() + ", " + promotion_product_name.getText().toString() + ", "
                                + promotion_product_amount.getText().toString() + ", " + promotion_product_unit.getText().toString() + ", " + promotion_product_price.getText().toString();
                        Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();
                    }
                });
                promotionListLinear.addView(addView);
            }
        }

        return rootView;
    }

    /**
     * Finds the four spinners, gives each an adapter over its data list and installs the cascade:
     * type feeds brand, brand feeds size, size feeds taste. Each level queries products for all
     * chosen levels above it, refreshes the next list, resets the levels below to the disabled
     * filler and redraws the available rows.
     */
    private void setupAllSpinnerBehavior() {
        spinnerShopDetailType = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_taste);

        // Only the type list starts with real entries; the other three start holding just the
        // disabled filler until a choice above fills them.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();

        availableProductList = new ArrayList<AvailableProduct>();

        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // Fires on every type change, including the initial selection of the placeholder; the rows
        // are cleared first so they always reflect the current type.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String selectedTypeString = spinnerShopDetailType.getSelectedItem().toString();

                availableProductListLinear.removeAllViews();
                // A real type loads its products; choosing the placeholder clears the products and
                // disables every lower spinner.
                if (!(selectedTypeString.equals(DEFAULT_TYPE_STRING))) {
                    availableProductList.clear();
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedTypeString));

                    if (availableProductList.size() != 0) {

                        // Brands exist: the brand list becomes the placeholder followed by the
                        // brands and is enabled, while size and taste are reset to the filler and
                        // disabled until a brand is picked.
                        List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedTypeString);
                        if (brandNameList.size() != 0) {
                            brandDataList.clear();
                            brandDataList.add(DEFAULT_BRAND_STRING);
                            brandDataList.addAll(brandNameList);
                            spinnerShopDetailBrand.setEnabled(true);
                            // setSelection(0) points each spinner back to its first entry so an
                            // earlier choice does not survive the list refill.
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
                            // No brands for this type: the products are still drawn below, but all
                            // three lower spinners hold only the filler and stay disabled.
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
                        // An empty product result for a real type shows a toast and disables the
                        // lower spinners; no rows are drawn.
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
                    // Placeholder chosen: the rows were already removed above, and the lower
                    // spinners are emptied to the filler and disabled.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The brand level: the filler is ignored, a real brand narrows products by type and brand,
        // and the brand placeholder falls back to all products of the current type.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String selectedTypeString = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandString = spinnerShopDetailBrand.getSelectedItem().toString();
                // The filler shows while brand has nothing to offer; skipping everything here
                // keeps the rows produced by the type level untouched.
                if (!(selectedBrandString.equals(DEFAULT_DISABLE_STRING))) {
                    availableProductListLinear.removeAllViews();
                    if (!(selectedBrandString.equals(DEFAULT_BRAND_STRING))) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode, selectedTypeString, selectedBrandString));

                        if (availableProductList.size() != 0) {

                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedTypeString, selectedBrandString);
                            // Sizes found: size becomes the placeholder plus the sizes and is
                            // enabled, and taste is reset to disabled; with no sizes only taste is
                            // reset and the size list keeps its previous entries.
                            if (sizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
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
                        // Choosing the brand placeholder again repeats the type-level query and
                        // rebuilds the brand list, which also resets brand to its placeholder and
                        // size and taste to the filler.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedTypeString));

                        if (availableProductList.size() != 0) {

                            List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, selectedTypeString);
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The size level follows the same pattern one step down: a real size filters by type,
        // brand and size and fills the taste list, while the size placeholder falls back to the
        // type-and-brand query and rebuilds the size list.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String selectedTypeString = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandString = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeString = spinnerShopDetailSize.getSelectedItem().toString();

                // Nothing happens while size shows the disabled filler, so the rows from the brand
                // level remain.
                if (!(selectedSizeString.equals(DEFAULT_DISABLE_STRING))) {
                    availableProductListLinear.removeAllViews();
                    if (!(selectedSizeString.equals(DEFAULT_SIZE_STRING))) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeString, selectedBrandString, selectedSizeString));

                        if (availableProductList.size() != 0) {

                            List<String> tasteNameList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeString, selectedBrandString, selectedSizeString);
                            if (tasteNameList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_TASTE_STRING);
                                tasteDataList.addAll(tasteNameList);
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
                            // An empty result for a chosen size leaves the rows empty and disables
                            // taste.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULT_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Falls back one level when the size placeholder is chosen; if that brand
                        // query is also empty, size and taste are both disabled.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode, selectedTypeString, selectedBrandString));

                        if (availableProductList.size() != 0) {

                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, selectedTypeString, selectedBrandString);
                            if (sizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULT_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The taste level is the most specific filter: a real taste queries all four values, and
        // the taste placeholder reverts to the type, brand and size query and refreshes the taste
        // list.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String selectedTypeString = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandString = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeString = spinnerShopDetailSize.getSelectedItem().toString();
                String selectedTasteString = spinnerShopDetailTaste.getSelectedItem().toString();

                if (!(selectedTasteString.equals(DEFAULT_DISABLE_STRING))) {
                    availableProductListLinear.removeAllViews();
                    if (!(selectedTasteString.equals(DEFAULT_TASTE_STRING))) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode, selectedTypeString, selectedBrandString, selectedSizeString, selectedTasteString));

                        // An empty four-way result still calls addAvailableProductListIntoLinear,
                        // which adds nothing, so the rows stay cleared.
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                        }
                        addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
                    } else {
                        // Taste placeholder chosen: the products and taste list are rebuilt for
                        // the current type, brand and size, as the size level does for a real
                        // size.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeString, selectedBrandString, selectedSizeString));

                        if (availableProductList.size() != 0) {

                            List<String> tasteNameList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedTypeString, selectedBrandString, selectedSizeString);
                            if (tasteNameList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULT_TASTE_STRING);
                                tasteDataList.addAll(tasteNameList);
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Brand is left enabled, but it holds only the filler, which its listener ignores; size
        // and taste begin disabled.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Prepends the type placeholder to every catalog name from the database, so position 0 always
     * means no type chosen.
     */
    private List<String> getTypeDataList() {
        List<String> typeList = new ArrayList<String>();
        typeList.add(DEFAULT_TYPE_STRING);
        typeList.addAll(sqLiteDatabaseHandler.getAllProductCatalogNames());
        return typeList;
    }

    /**
     * Brand, size and taste lists start with only the disabled filler; the spinner listeners
     * replace their contents later.
     */
    private List<String> getBrandDataList() {
        List<String> brandList = new ArrayList<String>();
        brandList.add(DEFAULT_DISABLE_STRING);
        return brandList;
    }

    private List<String> geSizeDataList() {
        List<String> sizeList = new ArrayList<String>();
        sizeList.add(DEFAULT_DISABLE_STRING);
        return sizeList;
    }

    private List<String> getTasteDataList() {
        List<String> tasteList = new ArrayList<String>();
        tasteList.add(DEFAULT_DISABLE_STRING);
        return tasteList;
    }

    /**
     * Adds one row per product with name, price and remaining stock, and gives each row a click
     * listener that holds its own quantity dialog state. The product's unit-size map is captured
     * per row and drives every unit conversion the dialog and the ordered rows perform.
     */
    private void addAvailableProductListIntoLinear(List<AvailableProduct> availableProductList, LinearLayout availableProductListLinear) {
        for (final AvailableProduct availableProduct : availableProductList) {

            final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View addView = layoutInflater.inflate(R.layout.an_available_product_row, null);
            TextView available_product_name = (TextView) addView.findViewById(R.id.available_product_name);
            TextView available_product_price = (TextView) addView.findViewById(R.id.available_product_price);
            TextView available_unit_left = (TextView) addView.findViewById(R.id.available_unit_left);

            // The key order of the unit-size map fixes the order of unit names in the dialog
            // spinner, which must match the order of the "/"-separated prices and the order used
            // for greedy unit decomposition.
            final String itemCodeID = availableProduct.getItemCodeID();
            LinkedHashMap unitSizeMap = availableProduct.getUnitSizeMap();
            final List<String> unitNameList = new ArrayList<String>();
            Set mapSet = unitSizeMap.keySet();
            for (Iterator i = mapSet.iterator(); i.hasNext(); ) {
                String key = (String) i.next();
                unitNameList.add(key);
            }
            available_product_name.setText(availableProduct.getName());
            available_product_price.setText(availableProduct.getPrice());

            // Remaining stock shown is the database count minus what this product name already
            // consumes in orderedProductsHashMap; for example 50 units left with 20 recorded shows
            // 30.
            if (null != orderedProductsHashMap.get(availableProduct.getName())) {
                int currentUnitLeft = Integer.parseInt(availableProduct.getUnitLeft());
                int orderedUnit = Integer.parseInt(orderedProductsHashMap.get(availableProduct.getName()).toString());
                int unitLeft = currentUnitLeft - orderedUnit;
                available_unit_left.setText("" + unitLeft);
            } else available_unit_left.setText(availableProduct.getUnitLeft());
            // A typed reference to the same map for use inside the listener and its helpers.
            final LinkedHashMap<String, Integer> finalUnitSizeMap = unitSizeMap;
            // One listener object per row keeps its dialog widgets and promotion results in
            // fields, and each click reassigns them through dialogInitialSetUp, so a new dialog
            // never reuses the previous one's widgets.
            addView.setOnClickListener(new View.OnClickListener() {
                Dialog customDialog;
                TextView product_name, available_product_amount, product_price_per_unit, product_total_as_min_unit;
                EditText ordered_product_amount;
                Button save_btn, cancel_btn;
                Spinner product_unit_name;

                // Best free-item candidate for each unit bucket found by the latest
                // processDataDialog run; read by the save button.
                List<PromotionCandidate> bestPromotionListFromCandidates;
                // Candidates for one unit bucket keyed by promotion description, cleared before
                // each bucket is evaluated.
                HashMap<String, PromotionCandidate> freeItemsPromotionCandidates;
                String orderProductAmount, productUnitName, productName;
                // Price per unit in the same order as unitNameList, taken from the product's price
                // text split on "/".
                String[] pricePerUnitArrayGlobal;

                @Override
                public void onClick(View v) {
                    // Must run first: it creates the dialog and assigns the widget fields that the
                    // listeners below attach to.
                    dialogInitialSetUp();
                    // Every edit of the quantity recomputes stock, free items and the save button
                    // state.
                    ordered_product_amount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            processDataDialog();
                        }
                    });

                    // Changing the unit also recomputes, because the same number means a different
                    // smallest-unit quantity in another unit.
                    product_unit_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            processDataDialog();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Order matters: the row's remaining stock and the amount map are updated, the
                    // ordered rows are merged, and only then are the free-item rows redrawn from
                    // the candidates found by the last processDataDialog.
                    save_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the dialog's projected remaining stock into the product row,
                            // which becomes the starting figure for the next dialog on this row.
                            available_unit_left.setText(available_product_amount.getText().toString());
                            // Adds the dialog's net figure, the new order plus free quantity minus
                            // refunded free quantity in the smallest unit, to this product's entry
                            // in orderedProductsHashMap.
                            updateOrderProductHashMap(available_product_name.getText().toString(), Integer.parseInt(
                                    product_total_as_min_unit.getText().toString()), "add", orderedProductsHashMap);
                            addAnOrderedProductIntoLinear(available_product_name.getText().toString(),
                                    ordered_product_amount.getText().toString(),
                                    product_unit_name.getSelectedItem().toString(),
                                    product_price_per_unit.getText().toString(),
                                    itemCodeID,
                                    pricePerUnitArrayGlobal,
                                    finalUnitSizeMap,
                                    unitNameList,
                                    orderedProductListLinear);

                            // With no candidates the existing free-item rows are left unchanged.
                            if (bestPromotionListFromCandidates.size() != 0) {
                                // Candidates are first collapsed to one per free unit, so
                                // addPromotionsIntoLinear receives summed amounts.
                                List<PromotionCandidate> pcList =
                                        preparePromotionListForAddingInPromotionListLinear
                                                (bestPromotionListFromCandidates, finalUnitSizeMap);
                                bestPromotionListFromCandidates = pcList;
                                addPromotionsIntoLinear(bestPromotionListFromCandidates, promotionListLinear);
                            }
                            customDialog.dismiss();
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

                // Walks the unit-size map in order and, for each unit, sums the free amounts of
                // every candidate whose free unit name matches; the last matching candidate object
                // is reused, overwritten with the sum and its smallest-unit total, and kept. For
                // example, two candidates in a unit of size 12 with amounts 1 and 2 become one
                // candidate with amount 3 and total 36. Units with no free amount are dropped.
                private List<PromotionCandidate> preparePromotionListForAddingInPromotionListLinear
                        (List<PromotionCandidate> bestPromotionListFromCandidates,
                         LinkedHashMap<String, Integer> finalUnitSizeMap) {
                    List<PromotionCandidate> pcList = new ArrayList<PromotionCandidate>();

                    Iterator it = finalUnitSizeMap.entrySet().iterator();
                    while (it.hasNext()) {
                        int currentUnitFreeAmount = 0;
                        PromotionCandidate currentPC = null;
                        Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) it.next();
                        for (PromotionCandidate pc : bestPromotionListFromCandidates) {
                            if (pc.getFreeItemUnitName().equals(entry.getKey())) {
                                currentUnitFreeAmount += Integer.parseInt(pc.getFreeItemAmount());
                                currentPC = pc;
                            }
                        }
                        if (currentUnitFreeAmount != 0) {
                            currentPC.setFreeItemAmount(currentUnitFreeAmount + "");
                            currentPC.setTotalFreeAmountAsSmallestUnit
                                    ((currentUnitFreeAmount * finalUnitSizeMap.get(entry.getKey())) + "");
                            pcList.add(currentPC);
                        }
                    }
                    return pcList;
                }

                // Shows a toast of the tapped row, then builds a fresh Dialog from the selling
                // layout, fills the product name and current remaining stock, binds the unit
                // spinner to unitNameList and resets the promotion holders.
                private void dialogInitialSetUp() {
                    String toastString = "itemCodeID: " + itemCodeID + ", " + available_product_name.getText().toString() + ", "
                            + available_product_price.getText().toString() + ", " + available_unit_left.getText().toString();
                    Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();

                    customDialog = new Dialog(getActivity());
                    customDialog.setContentView(R.layout.custom_dialog_selling);
                    customDialog.setTitle("เลือกสินค้า");
                    product_name =
                            (TextView) customDialog.findViewById(R.id.textview_confirmed_product_name);
                    available_product_amount =
                            (TextView) customDialog.findViewById(R.id.dialog_available_product_amount);
                    ordered_product_amount =
                            (EditText) customDialog.findViewById(R.id.dialog_ordered_product_amount);
                    product_unit_name =
                            (Spinner) customDialog.findViewById(R.id.dialog_product_unit_name);
                    product_price_per_unit =
                            (TextView) customDialog.findViewById(R.id.dialog_product_price_per_unit);
                    product_total_as_min_unit =
                            (TextView) customDialog.findViewById(R.id.dialog_product_total_as_min_unit);
                    save_btn =
                            (Button) customDialog.findViewById(R.id.savebtn);
                    cancel_btn =
                            (Button) customDialog.findViewById(R.id.cancelbtn);

                    product_name.setText(available_product_name.getText().toString());
                    // The dialog's remaining stock starts from the row's current figure, which
                    // already reflects earlier saves.
                    available_product_amount.setText(available_unit_left.getText().toString());

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(applicationContext,
                            R.layout.spinner_item, unitNameList);
                    product_unit_name.setAdapter(dataAdapter);

                    // Price text is expected as one price per unit joined by "/"; for "120/10" the
                    // first unit shows 120, and setUpDynamicOnChangedValue later picks the entry
                    // at the selected unit's position.
                    String availablePrice = available_product_price.getText().toString();
                    String[] priceTag = availablePrice.trim().split("/");
                    product_price_per_unit.setText(priceTag[0]);
                    // Fresh holders for each opening, so candidates from an earlier dialog are not
                    // carried into this one.
                    freeItemsPromotionCandidates = new HashMap<String, PromotionCandidate>();
                    bestPromotionListFromCandidates = new ArrayList<PromotionCandidate>();
                    productName = product_name.getText().toString();
                    pricePerUnitArrayGlobal = available_product_price.getText().toString().trim().split("/");
                    // Initialises orderProductAmount, productUnitName and the unit price before
                    // any listener has fired.
                    setUpDynamicOnChangedValue();
                }

                // Reads the current input: empty text becomes "0", the unit name comes from the
                // spinner, and the price shown is the "/"-separated entry at the unit's position,
                // so the price text must hold at least as many entries as there are units.
                private void setUpDynamicOnChangedValue() {

                    if (null != ordered_product_amount.getText().toString() &&
                            !(ordered_product_amount.getText().toString().isEmpty()))
                        orderProductAmount = ordered_product_amount.getText().toString();
                    else orderProductAmount = "0";
                    productUnitName = product_unit_name.getSelectedItem().toString();

                    product_price_per_unit.setText(pricePerUnitArrayGlobal[product_unit_name.getSelectedItemPosition()]);
                }

                // Recomputes the dialog preview. For example, with a unit of size 6, an input of 3
                // is 18 smallest units; if rows for this product already hold 6, the combined 24
                // is split into whole units and each unit bucket is checked against the
                // promotions. The free total and the refund of free items already shown then give
                // the remaining stock and the net total stored on save.
                private void processDataDialog() {
                    setUpDynamicOnChangedValue();

                    // Cleared so only this run's best candidates remain for the save button.
                    bestPromotionListFromCandidates.clear();
                    Integer unitSize = finalUnitSizeMap.get(productUnitName);
                    int orderedAmountAsSmallestUnit = getTotalOrderAmountAsSmallestUnit(Integer.parseInt(orderProductAmount), unitSize);
                    // Existing ordered rows for the same product are included so promotions are
                    // evaluated on the combined order rather than on this entry alone.
                    int totalOrderedAs_SmallUnit = getTotalOrderedAmountAsSmallestUnitFromOrderedLinear(productName);
                    int totalAmountAs_SmallestUnit = totalOrderedAs_SmallUnit + orderedAmountAsSmallestUnit;
                    LinkedHashMap solidOrderedAmountAndUnit = new LinkedHashMap();
                    // Splits the combined smallest-unit quantity greedily into whole units in map
                    // order, so each bucket can match promotions defined for that unit.
                    solidOrderedAmountAndUnit.putAll(getSolidOrderedAmountAndUnit(totalAmountAs_SmallestUnit, finalUnitSizeMap));

                    Iterator iterator = solidOrderedAmountAndUnit.entrySet().iterator();
                    int totalFreeAmountAsSmallestUnit = 0;
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entrySet = (Map.Entry<String, String> )iterator.next();
                        // Each unit bucket contributes the free quantity of its best promotion,
                        // already converted to the smallest unit.
                        totalFreeAmountAsSmallestUnit += processPromotionToGetTotalFreeAmount(entrySet.getValue(), entrySet.getKey());
                    }

                    // Free quantities of this product already shown in the free-item rows were
                    // charged to stock by an earlier save, so they are added back here before the
                    // recalculated free amount is subtracted, avoiding a double deduction.
                    int totalFreeAmountRefund = calculateTotalFreeAmountRefund
                            (totalFreeAmountAsSmallestUnit, productName, finalUnitSizeMap);

                    // For example, 30 left on the row, 12 refunded, 18 newly ordered and 12 free
                    // gives 30 + 12 - 18 - 12 = 12.
                    int available_amount_unit_left = (Integer.parseInt(available_unit_left.getText().toString())
                            + totalFreeAmountRefund) - orderedAmountAsSmallestUnit - totalFreeAmountAsSmallestUnit;
                    available_product_amount.setText("" + available_amount_unit_left);
                    // The net change to this product's stock: new order plus recalculated free
                    // minus the refunded free; save adds this figure to orderedProductsHashMap.
                    product_total_as_min_unit.setText("" + ((totalFreeAmountAsSmallestUnit + orderedAmountAsSmallestUnit) - totalFreeAmountRefund));
                    // Saving is blocked when stock would go negative or when the new entry is
                    // zero, which also covers an empty quantity field.
                    if (available_amount_unit_left < 0 || orderedAmountAsSmallestUnit == 0)
                        save_btn.setEnabled(false);
                    else save_btn.setEnabled(true);
                }

                // Greedy split in the map's iteration order: each unit takes as many whole units
                // as fit and passes the remainder on. With sizes 12, 6 and 1, a total of 20 gives
                // 1, 1 and 2; a remainder left after the last unit is dropped.
                private LinkedHashMap<String, String> getSolidOrderedAmountAndUnit
                        (int totalAmountAs_SmallestUnit, LinkedHashMap<String, Integer> finalUnitSizeMap) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

                    Iterator it = finalUnitSizeMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) it.next();
                        Integer unitSize = entry.getValue();
                        map.put(entry.getKey(), ""+ totalAmountAs_SmallestUnit / unitSize);
                        totalAmountAs_SmallestUnit %= unitSize;
                    }
                    return map;
                }

                // Sums, in the smallest unit, the quantity of every ordered row whose name equals
                // productName; each such row's unit must be a key of the unit-size map, and an
                // empty amount counts as 0.
                private int getTotalOrderedAmountAsSmallestUnitFromOrderedLinear(String productName) {
                    int totalAmountAsSmallestUnit = 0;
                    for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {

                        TextView ordered_product_name = (TextView)
                                orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
                        TextView ordered_product_amount = (TextView)
                                orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
                        TextView ordered_product_price = (TextView)
                                orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_price);
                        TextView ordered_product_unit = (TextView)
                                orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
                        TextView ordered_product_id = (TextView)
                                orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_id);

                        if (productName.equals(ordered_product_name.getText().toString())) {

                            String ordered_product_unit_text = ordered_product_unit.getText().toString() == null ?
                                    "" : ordered_product_unit.getText().toString();

                            Integer unitSize = Integer.parseInt
                                    (finalUnitSizeMap.get(ordered_product_unit_text).toString());
                            int orderProductAmount =
                                    ordered_product_amount.getText().toString() != null &&
                                            !(ordered_product_amount.getText().toString().isEmpty()) ?
                                            Integer.parseInt(ordered_product_amount.getText().toString()) : 0;
                            int amountAsSmallestUnit = getTotalOrderAmountAsSmallestUnit(orderProductAmount, unitSize);
                            totalAmountAsSmallestUnit += amountAsSmallestUnit;
                        }
                    }
                    return totalAmountAsSmallestUnit;
                }

                // Returns 0 when the new free total is 0. Otherwise collects the free-item rows
                // named like this product into a map keyed by unit, so a later row of the same
                // unit replaces an earlier one, and returns their sum in the smallest unit.
                private int calculateTotalFreeAmountRefund
                        (int totalFreeAmountAsSmallestUnit, String productName, LinkedHashMap<String, Integer> finalUnitSizeMap) {
                    if (totalFreeAmountAsSmallestUnit != 0) {
                        Map<String, Integer> unitAmountPromMap = new HashMap<String, Integer>();
                        for (int i = 0; i < promotionListLinear.getChildCount(); i++) {

                            TextView promotion_product_name = (TextView)
                                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_name);
                            TextView promotion_product_unit = (TextView)
                                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_unit);
                            TextView promotion_product_amount = (TextView)
                                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_amount);

                            String promProdName = promotion_product_name.getText().toString();
                            String promProdUnit = promotion_product_unit.getText().toString();
                            int promProdAmount = Integer.parseInt(promotion_product_amount.getText().toString());

                            if (productName.equals(promProdName)) {
                                unitAmountPromMap.put(promProdUnit, promProdAmount);
                            }
                        }

                        int unitSizeAmountProduct = 0;

                        Iterator it = unitAmountPromMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Integer> entry = (Map.Entry) it.next();
                            Integer productAmount = entry.getValue();
                            String productUnit = entry.getKey();
                            Integer unitSize = finalUnitSizeMap.get(productUnit);
                            unitSizeAmountProduct += getTotalOrderAmountAsSmallestUnit(productAmount, unitSize);
                        }
                        return unitSizeAmountProduct;
                    } else return 0;
                }

                // Evaluates one unit bucket: a zero count yields 0. Otherwise every promotion for
                // this product is tried with getFreeItem, each positive result becomes a candidate
                // keyed by description, and the candidate with the largest smallest-unit total is
                // recorded and its total returned.
                private int processPromotionToGetTotalFreeAmount(String orderProductUnitAmount, String productUnitName) {
                    int orderProductUnitAmount_int = Integer.parseInt(orderProductUnitAmount);
                    if (orderProductUnitAmount_int != 0) {

                        int freeItemAmount;
                        // Cleared per bucket, so the best candidate is chosen only among
                        // promotions for this unit's count.
                        freeItemsPromotionCandidates.clear();

                        for (int i = 0; i < promotionFreeItemList.size(); i++) {

                            if (promotionFreeItemList.get(i).getItemCodeBuyName().equals(productName)) {

                                freeItemAmount = getFreeItem(promotionFreeItemList.get(i), orderProductUnitAmount, productUnitName);

                                if (freeItemAmount > 0) {

                                    // A free unit missing from the product's unit-size map cannot
                                    // be converted, so the promotion is logged with the map
                                    // contents and skipped instead of failing when the null size
                                    // is unboxed.
                                    if (null == finalUnitSizeMap.get(promotionFreeItemList.get(i).getUnitCodeFreeName())) {
                                        String errorInfo = "class: ShopDetailFragment | method processPromotionToGetTotalFreeAmount(...) | " +
                                                "null == unitSizeMap.get(promotionFreeItemList.get(i).getUnitCodeFreeName()) | ";
                                        for (String key : finalUnitSizeMap.keySet()) {
                                            errorInfo += " Key: " + key + " value:" + finalUnitSizeMap.get(key);
                                        }
                                        String appendErrorInfo = errorInfo + " | promotionFreeItemList.get(i).getFreeID() = " + promotionFreeItemList.get(i).getFreeID()
                                                + " | promotionFreeItemList.get(i).getItemCodeFree() = " + promotionFreeItemList.get(i).getItemCodeFree()
                                                + " | promotionFreeItemList.get(i).getUnitCodeFreeName(): " + promotionFreeItemList.get(i).getUnitCodeFreeName()
                                                + " promotionFreeItemList.get(i).getUnitCodeFree(): " + promotionFreeItemList.get(i).getUnitCodeFree();
                                        Log.e("ERROR_VALUE_NOT_MATCH", appendErrorInfo);
                                        continue;
                                    }

                                    int unitFreeSize = finalUnitSizeMap.get(promotionFreeItemList.get(i).getUnitCodeFreeName());

                                    // Candidates sharing a description overwrite each other,
                                    // keeping the last promotion in list order with that
                                    // description.
                                    freeItemsPromotionCandidates.put(promotionFreeItemList.get(i).getDescription(),
                                            new PromotionCandidate(promotionFreeItemList.get(i), String.valueOf(freeItemAmount),
                                                    promotionFreeItemList.get(i).getUnitCodeFreeName(), String.valueOf(getTotalOrderAmountAsSmallestUnit(freeItemAmount, unitFreeSize))));
                                }
                            }
                        }

                        // The winner for this bucket is appended, so
                        // bestPromotionListFromCandidates gathers one candidate per unit bucket
                        // that earned free items.
                        PromotionCandidate bestPromotion = findBestFreeItemPromotionAndSetValue(freeItemsPromotionCandidates);
                        if (null != bestPromotion) {
                            bestPromotionListFromCandidates.add(bestPromotion);
                            return Integer.parseInt(bestPromotion.getTotalFreeAmountAsSmallestUnit());
                        } else return 0;
                    } else return 0;
                }

            });
            // Rows are appended in the order of availableProductList.
            availableProductListLinear.addView(addView);
        }
    }

    /**
     * Two passes: first every existing free-item row whose name equals any candidate's free item
     * name is removed, then one row per candidate is added. Removing first keeps a single set of
     * rows per free item even when its units change; rows of other free items are left alone.
     */
    private void addPromotionsIntoLinear(List<PromotionCandidate> bestPromotionListFromCandidates, LinearLayout promotionListLinear) {
        for (final PromotionCandidate promotionCandidate : bestPromotionListFromCandidates) {
            final String pcPromotionFreeItemName = promotionCandidate.getPromotion().getItemCodeFreeName();
            final String pcPromotionFreeUnitName = promotionCandidate.getFreeItemUnitName();
            TextView promotion_product_name, promotion_product_unit;
            for (int i = 0; i < promotionListLinear.getChildCount(); i++) {
                promotion_product_name = (TextView)
                        promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_name);
                promotion_product_unit = (TextView)
                        promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_unit);
                if (pcPromotionFreeItemName.equals(promotion_product_name.getText().toString())) {
                    promotionListLinear.removeViewAt(i);
                    // Stepping i back after removeViewAt keeps the loop from skipping the child
                    // that slid into this index.
                    i--;
                }
            }
        }

        for (final PromotionCandidate promotionCandidate : bestPromotionListFromCandidates) {
            final String pcPromotionFreeItemName = promotionCandidate.getPromotion().getItemCodeFreeName();
            final String pcPromotionFreeUnitName = promotionCandidate.getFreeItemUnitName();

            final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View addView = layoutInflater.inflate(R.layout.a_promotion_row, null);
            TextView promotion_product_name =
                    (TextView) addView.findViewById(R.id.promotion_product_name);
            TextView promotion_product_amount =
                    (TextView) addView.findViewById(R.id.promotion_product_amount);
            TextView promotion_product_unit =
                    (TextView) addView.findViewById(R.id.promotion_product_unit);
            TextView promotion_product_price =
                    (TextView) addView.findViewById(R.id.promotion_product_price);
            TextView promotion_product_id =
                    (TextView) addView.findViewById(R.id.promotion_product_id);

            promotion_product_name.setText(pcPromotionFreeItemName);
            promotion_product_amount.setText(promotionCandidate.getFreeItemAmount());
            promotion_product_unit.setText(pcPromotionFreeUnitName);
            // Free items are always written with a zero price.
            promotion_product_price.setText("0");
            promotion_product_id.setText(promotionCandidate.getPromotion().getItemCodeFree());
            addView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String toastString = "ItemCodeID: " + promotion_product_id.getText().toString() + ", " + promotion_product_name.getText().toString() + ", "
                            + promotion_product_amount.getText().toString() + ", " + promotion_product_unit.getText().toString() + ", " + promotion_product_price.getText().toString();
                    Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();
                }
            });
            promotionListLinear.addView(addView);
        }
    }

    /**
     * Merges a new quantity with any ordered rows of the same product name and rewrites them as
     * whole units. For example, with sizes 12 and 1, an existing row of 1 in the first unit plus
     * 15 of the second gives 27, which becomes rows of 2 and 3 replacing the old row.
     */
    private void addAnOrderedProductIntoLinear
            (String productName, String orderProductAmount, String productUnitName, String product_price_per_unit, String itemCodeID,
             String[] pricePerUnitArrayGlobal, LinkedHashMap<String, Integer> finalUnitSizeMap, List<String> unitNameList, LinearLayout orderedProductListLinear) {

        // The dialog disables save for a zero or empty quantity, so orderProductAmount parses
        // here, and its unit name is a key of the map because the spinner lists those keys.
        Integer orderAmountAsMinimumUnit = getTotalOrderAmountAsSmallestUnit(Integer.parseInt(orderProductAmount),
                Integer.parseInt(finalUnitSizeMap.get(productUnitName).toString()));

        // Indexes of every existing row for this product; they are removed only after their
        // quantities have been read into the total.
        List<Integer> innerLoopDeleteProductIndexForUpdateWhenProductNameIsRepaeated = new ArrayList<Integer>();
        boolean productNameIsRepeated = false; // Flag value for finding whether product name is repeated in OrderedLinearView
        for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {

            // Gathering value from each row in OrderedLinearView
            TextView ordered_product_name = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
            TextView ordered_product_amount = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
            TextView ordered_product_price = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_price);
            TextView ordered_product_unit = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
            TextView ordered_product_id = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_id);

            // Comparing current product name which will be added to OrderedLinearView
            // If its name exists in ordered product view, then use flag value "productNameIsRepeated" to process it
            if (productName.equals(ordered_product_name.getText().toString())) {

                // If product name was repeated in ordered product view, then
                // get index i for further deleting from linear view
                innerLoopDeleteProductIndexForUpdateWhenProductNameIsRepaeated.add(i);

                String ordered_product_unit_text = ordered_product_unit.getText().toString() == null ?
                        "" : ordered_product_unit.getText().toString();

                Integer unitSize = Integer.parseInt
                        (finalUnitSizeMap.get(ordered_product_unit_text).toString());
                int orderProductAmountFromLinearView =
                        ordered_product_amount.getText().toString() != null && !(ordered_product_amount.getText().toString().isEmpty()) ?
                                Integer.parseInt(ordered_product_amount.getText().toString()) : 0;
                int amountAsSmallestUnit = getTotalOrderAmountAsSmallestUnit(orderProductAmountFromLinearView, unitSize);

                orderAmountAsMinimumUnit += amountAsSmallestUnit;
                productNameIsRepeated = true;
            }
        }

        // Decomposes the combined total greedily in the map's order; the list positions line up
        // with unitNameList and pricePerUnitArrayGlobal.
        List<Integer> productQuantityList = new ArrayList<Integer>();
        Iterator it = finalUnitSizeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) it.next();
            Integer unitSize = Integer.parseInt(entry.getValue().toString());
            int unitQuantity = orderAmountAsMinimumUnit / unitSize;
            productQuantityList.add(unitQuantity);
            orderAmountAsMinimumUnit %= unitSize;
        }

        // Removing repeated product name in ordered linear view and update their value
        if (productNameIsRepeated) {
            // Indexes were collected in ascending order, so removing from the last one down keeps
            // the earlier indexes valid.
            for (int p = innerLoopDeleteProductIndexForUpdateWhenProductNameIsRepaeated.size() - 1; p >= 0; p--) {
                orderedProductListLinear.
                        removeViewAt(innerLoopDeleteProductIndexForUpdateWhenProductNameIsRepaeated.get(p));
            }
        }

        // Only units with a positive quantity get a row; name and price are taken by position, so
        // the three orderings must agree.
        for (int i = 0; i < productQuantityList.size(); i++) {

            if (productQuantityList.get(i) > 0) {

                // Creating view for simple product row
                final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = layoutInflater.inflate(R.layout.an_ordered_product_row, null);
                final TextView ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                TextView ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                TextView ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);
                TextView ordered_product_price = (TextView) addView.findViewById(R.id.ordered_product_price);
                final TextView ordered_product_id = (TextView) addView.findViewById(R.id.ordered_product_id);

                ordered_product_name.setText(productName);
                ordered_product_amount.setText(productQuantityList.get(i) + "");
                ordered_product_unit.setText(unitNameList.get(i));
                ordered_product_price.setText(pricePerUnitArrayGlobal[i]);
                ordered_product_id.setText(itemCodeID);

                // Each new row gets its own delete handler bound to the same unit-size map.
                addRemoveButtons(addView, finalUnitSizeMap);
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String toastString = "itemCodeID: " + ordered_product_id.getText().toString() + ", " + ordered_product_name.getText().toString() + ", "
                                + ordered_product_unit.getText().toString() + ", " + ordered_product_price.getText().toString();
                        Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();

                    }
                });
                orderedProductListLinear.addView(addView);
            }
        }
    }

    /**
     * "add" adds amountAsMinimumUnit to the stored total and "remove" subtracts it from the stored
     * total; when no entry exists, or for any other keyword, amountAsMinimumUnit is stored as it
     * is. For example, a stored 30 with a "remove" of 12 leaves 18.
     */
    private void updateOrderProductHashMap(String productName, int amountAsMinimumUnit, String addOrRemove, LinkedHashMap orderedProductsHashMap) {
        if ("add".equals(addOrRemove)) {
            if (null != orderedProductsHashMap.get(productName))
                amountAsMinimumUnit += Integer.parseInt(orderedProductsHashMap.get(productName).toString());
        } else if ("remove".equals(addOrRemove)) {
            if (null != orderedProductsHashMap.get(productName))
                amountAsMinimumUnit = Integer.parseInt(orderedProductsHashMap.get(productName).toString())
                        - amountAsMinimumUnit;
        }
        orderedProductsHashMap.put(productName, amountAsMinimumUnit);
    }

    /**
     * Wires the row's delete control: removing a row updates the amount map, recomputes the
     * product's free items from the rows that remain and reloads the available rows so their stock
     * figures refresh.
     */
    private void addRemoveButtons(final View addView, final LinkedHashMap<String, Integer> finalUnitSizeMap) {

        TextView btnDelete = (Button) addView.findViewById(R.id.ordered_product_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            TextView ordered_product_name, ordered_product_amount, ordered_product_unit;

            // Holders filled by this handler's own promotion helpers, which mirror the dialog
            // versions but work from the remaining rows instead of a dialog input.
            List<PromotionCandidate> bestPromotionListFromCandidates;
            HashMap<String, PromotionCandidate> freeItemsPromotionCandidates;
            String productName;

            @Override
            public void onClick(View v) {
                // Get ordered unit from ordered product row
                // Get name of products from rows of orderedProductListLinear
                ordered_product_name = (TextView) addView.findViewById(R.id.ordered_product_name);
                ordered_product_amount = (TextView) addView.findViewById(R.id.ordered_product_amount);
                ordered_product_unit = (TextView) addView.findViewById(R.id.ordered_product_unit);

                // The row's unit must be a key of the unit-size map to convert its quantity.
                Integer unitSize = Integer.parseInt(finalUnitSizeMap.get(ordered_product_unit.getText().toString()).toString());
                productName = ordered_product_name.getText().toString();

                freeItemsPromotionCandidates = new HashMap<String, PromotionCandidate>();
                bestPromotionListFromCandidates = new ArrayList<PromotionCandidate>();

                int orderAmountAsSmallestUnit =
                        getTotalOrderAmountAsSmallestUnit
                                (Integer.parseInt(ordered_product_amount.getText().toString()), unitSize);
                // The row's quantity is subtracted from the product's total before the row is
                // detached from its parent layout.
                updateOrderProductHashMap(productName, orderAmountAsSmallestUnit, "remove", orderedProductsHashMap);
                ((LinearLayout) addView.getParent()).removeView(addView);

                // Remaining rows of the same product are summed in the smallest unit; promotions
                // are recomputed for this figure.
                int totalAmountAs_SmallestUnit = 0;
                for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {
                    TextView current_product_name = (TextView)
                            orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
                    TextView current_ordered_product_amount = (TextView)
                            orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
                    TextView current_ordered_product_unit = (TextView)
                            orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);

                    if (productName.equals(current_product_name.getText().toString())) {

                        String ordered_product_unit_text =
                                current_ordered_product_unit.getText().toString() == null ?
                                        "" : current_ordered_product_unit.getText().toString();

                        Integer unitSize2 = Integer.parseInt
                                (finalUnitSizeMap.get(ordered_product_unit_text).toString());
                        int orderAmount =
                                current_ordered_product_amount.getText().toString() != null &&
                                        !(current_ordered_product_amount.getText().toString().isEmpty()) ?
                                        Integer.parseInt(current_ordered_product_amount.getText().toString()) : 0;
                        int amountAsSmallestUnit = getTotalOrderAmountAsSmallestUnit(orderAmount, unitSize2);
                        totalAmountAs_SmallestUnit += amountAsSmallestUnit;
                    }
                }
                processPromotionAfterDeletingAnOrderedProduct(totalAmountAs_SmallestUnit, finalUnitSizeMap);
                // Rebuilds the available rows so each shows database stock minus the updated
                // amount map.
                reloadAvailableProductListLinear();
            }

            // Recomputes free items for the remaining total, subtracts the free quantity currently
            // shown for this product from the amount map, removes free-item rows named like this
            // product, and, when new candidates exist, adds their free quantity back to the map
            // and draws them. Free-item rows of other products are left in place.
            private void processPromotionAfterDeletingAnOrderedProduct(int totalAmountAs_SmallestUnit, LinkedHashMap finalUnitSizeMap) {
                LinkedHashMap solidOrderedAmountAndUnit = new LinkedHashMap();
                solidOrderedAmountAndUnit.putAll(getSolidOrderedAmountAndUnit(totalAmountAs_SmallestUnit, finalUnitSizeMap));

                Iterator iterator = solidOrderedAmountAndUnit.entrySet().iterator();
                int totalFreeAmountAsSmallestUnit = 0;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entrySet = (Map.Entry<String, String> )iterator.next();
                    totalFreeAmountAsSmallestUnit += processPromotionToGetTotalFreeAmount(entrySet.getValue(), entrySet.getKey());
                }
                int totalFreeAmountRefund = calculateTotalFreeAmountRefund
                            (totalFreeAmountAsSmallestUnit, productName, finalUnitSizeMap);
                updateOrderProductHashMap(productName, totalFreeAmountRefund, "remove", orderedProductsHashMap);
                for (int i = 0; i < promotionListLinear.getChildCount(); i++) {

                    TextView promotion_product_name = (TextView)
                            promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_name);

                        String promProdName = promotion_product_name.getText().toString();

                        // Only rows whose free item has the product's own name are removed here;
                        // addPromotionsIntoLinear later replaces rows by free item name.
                        if (productName.equals(promProdName)) {
                            promotionListLinear.removeViewAt(i);
                            i--;
                        }
                }
                // No candidates means the remaining order no longer earns free items, so its free
                // rows stay removed and nothing is added back to the map.
                if (bestPromotionListFromCandidates.size() != 0) {
                    updateOrderProductHashMap(productName, totalFreeAmountAsSmallestUnit, "add", orderedProductsHashMap);
                    List<PromotionCandidate> pcList =
                            preparePromotionListForAddingInPromotionListLinear
                                    (bestPromotionListFromCandidates, finalUnitSizeMap);
                    bestPromotionListFromCandidates = pcList;
                    addPromotionsIntoLinear(bestPromotionListFromCandidates, promotionListLinear);
                }
            }

            // Same collapse as the dialog's version: candidates are summed per free unit in map
            // order, and the last matching candidate carries the sum.
            private List<PromotionCandidate> preparePromotionListForAddingInPromotionListLinear
                    (List<PromotionCandidate> bestPromotionListFromCandidates,
                     LinkedHashMap<String, Integer> finalUnitSizeMap) {
                List<PromotionCandidate> pcList = new ArrayList<PromotionCandidate>();

                Iterator it = finalUnitSizeMap.entrySet().iterator();
                while (it.hasNext()) {
                    int currentUnitFreeAmount = 0;
                    PromotionCandidate currentPC = null;
                    Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) it.next();
                    for (PromotionCandidate pc : bestPromotionListFromCandidates) {
                        if (pc.getFreeItemUnitName().equals(entry.getKey())) {
                            currentUnitFreeAmount += Integer.parseInt(pc.getFreeItemAmount());
                            currentPC = pc;
                        }
                    }
                    if (currentUnitFreeAmount != 0) {
                        currentPC.setFreeItemAmount(currentUnitFreeAmount + "");
                        currentPC.setTotalFreeAmountAsSmallestUnit
                                ((currentUnitFreeAmount * finalUnitSizeMap.get(entry.getKey())) + "");
                        pcList.add(currentPC);
                    }
                }
                return pcList;
            }

            // Same greedy split as the dialog's version: whole units in map order, remainder
            // passed on.
            private LinkedHashMap<String, String> getSolidOrderedAmountAndUnit
                    (int totalAmountAs_SmallestUnit, LinkedHashMap<String, Integer> finalUnitSizeMap) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

                Iterator it = finalUnitSizeMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) it.next();
                    Integer unitSize = entry.getValue();
                    map.put(entry.getKey(), ""+ totalAmountAs_SmallestUnit / unitSize);
                    totalAmountAs_SmallestUnit %= unitSize;
                }
                return map;
            }

            // Mirrors the dialog's version without its guard: the free unit name of any promotion
            // that yields free items must be a key of finalUnitSizeMap, because its size is
            // unboxed to int.
            private int processPromotionToGetTotalFreeAmount(String orderProductUnitAmount, String productUnitName) {
                int orderProductUnitAmount_int = Integer.parseInt(orderProductUnitAmount);
                if (orderProductUnitAmount_int != 0) {

                    int freeItemAmount;
                    freeItemsPromotionCandidates.clear();

                    for (int i = 0; i < promotionFreeItemList.size(); i++) {

                        if (promotionFreeItemList.get(i).getItemCodeBuyName().equals(productName)) {

                            freeItemAmount = getFreeItem(promotionFreeItemList.get(i), orderProductUnitAmount, productUnitName);

                            if (freeItemAmount > 0) {
                                int unitFreeSize = finalUnitSizeMap.get(promotionFreeItemList.get(i).getUnitCodeFreeName());
                                freeItemsPromotionCandidates.put(promotionFreeItemList.get(i).getDescription(),
                                        new PromotionCandidate(promotionFreeItemList.get(i), String.valueOf(freeItemAmount),
                                                promotionFreeItemList.get(i).getUnitCodeFreeName(), String.valueOf(getTotalOrderAmountAsSmallestUnit(freeItemAmount, unitFreeSize))));
                            }
                        }
                    }

                    PromotionCandidate bestPromotion = findBestFreeItemPromotionAndSetValue(freeItemsPromotionCandidates);
                    if (null != bestPromotion) {
                        bestPromotionListFromCandidates.add(bestPromotion);
                        return Integer.parseInt(bestPromotion.getTotalFreeAmountAsSmallestUnit());
                    } else return 0;
                } else return 0;
            }

            // Unlike the dialog's version there is no zero shortcut, so the free rows for this
            // product are always summed.
            private int calculateTotalFreeAmountRefund
                    (int totalFreeAmountAsSmallestUnit, String productName, LinkedHashMap<String, Integer> finalUnitSizeMap) {

                Map<String, Integer> unitAmountPromMap = new HashMap<String, Integer>();
                for (int i = 0; i < promotionListLinear.getChildCount(); i++) {

                    TextView promotion_product_name = (TextView)
                            promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_name);
                    TextView promotion_product_unit = (TextView)
                            promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_unit);
                    TextView promotion_product_amount = (TextView)
                            promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_amount);

                    String promProdName = promotion_product_name.getText().toString();
                    String promProdUnit = promotion_product_unit.getText().toString();
                    int promProdAmount = Integer.parseInt(promotion_product_amount.getText().toString());
                    if (productName.equals(promProdName)) {
                        unitAmountPromMap.put(promProdUnit, promProdAmount);
                    }
                }
                int unitSizeAmountProduct = 0;

                Iterator it = unitAmountPromMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = (Map.Entry) it.next();
                    Integer productAmount = entry.getValue();
                    String productUnit = entry.getKey();
                    Integer unitSize = finalUnitSizeMap.get(productUnit);
                    unitSizeAmountProduct += getTotalOrderAmountAsSmallestUnit(productAmount, unitSize);
                }
                return unitSizeAmountProduct;
            }
        });
    }


    /**
     * Redraws the available rows using the most specific query whose filters are all real
     * selections; with type and brand chosen but size on its placeholder, the type-and-brand query
     * runs. When the type itself is not chosen no query runs and the rows stay empty.
     */
    private void reloadAvailableProductListLinear() {
        String selectedTaste = spinnerShopDetailTaste.getSelectedItem().toString();
        String selectedSize = spinnerShopDetailSize.getSelectedItem().toString();
        String selectedBrand = spinnerShopDetailBrand.getSelectedItem().toString();
        String selectedType = spinnerShopDetailType.getSelectedItem().toString();

        availableProductListLinear.removeAllViews();
        availableProductList.clear();
        if (isSpinnerValueValid(selectedTaste) && isSpinnerValueValid(selectedSize) && isSpinnerValueValid(selectedBrand) && isSpinnerValueValid(selectedType))
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode, selectedType, selectedBrand, selectedSize, selectedTaste));
        else if (isSpinnerValueValid(selectedSize) && isSpinnerValueValid(selectedBrand) && isSpinnerValueValid(selectedType))
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode, selectedType, selectedBrand, selectedSize));
        else if (isSpinnerValueValid(selectedBrand) && isSpinnerValueValid(selectedType))
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode, selectedType, selectedBrand));
        else if (isSpinnerValueValid(selectedType))
            availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, selectedType));

        addAvailableProductListIntoLinear(availableProductList, availableProductListLinear);
    }

    /**
     * True only for text that is none of the five placeholder strings.
     */
    private boolean isSpinnerValueValid(String spinnerContent) {
        if (spinnerContent.equals(DEFAULT_TYPE_STRING)
                || spinnerContent.equals(DEFAULT_BRAND_STRING)
                || spinnerContent.equals(DEFAULT_SIZE_STRING)
                || spinnerContent.equals(DEFAULT_TASTE_STRING)
                || spinnerContent.equals(DEFAULT_DISABLE_STRING))
            return false;
        else return true;
    }

    /**
     * Free quantity for one promotion when ordering in one unit; 0 unless the unit is the
     * promotion's buy unit and at least one full buy quantity is reached. For buy 10 get 1 with 25
     * ordered, 2 are free and the remainder 5 is offered to every promotion for the same product
     * through getSubPromoFreeItem, adding the best result; a buy 5 get 1 promotion would raise the
     * total to 3. The buy quantity must be non-zero.
     */
    private int getFreeItem(Promotion promotion, String orderProductUnitAmount, String productUnitName) {

        int orderAmount = Integer.parseInt(orderProductUnitAmount);
        int freeAmount = Integer.parseInt(promotion.getQuantityFree());
        int fullFill = Integer.parseInt(promotion.getQuantityBuy());
        int buyFreeTotal = 0;
        int totalFreeBuyFree = 0;

        if (productUnitName.equals(promotion.getUnitCodeBuyName())) {

            buyFreeTotal = orderAmount / fullFill;
            if (buyFreeTotal >= 1) {
                buyFreeTotal *= freeAmount;
                int quotient = orderAmount % fullFill;

                int subPromoFreeItem = 0;
                if (quotient > 0) {
                    for (int i = 0; i < promotionFreeItemList.size(); i++) {
                        if (promotionFreeItemList.get(i).getItemCodeBuyName().equals(promotion.getItemCodeBuyName())) {
                            int anotherSubPromoFreeItem = getSubPromoFreeItem(promotionFreeItemList.get(i), String.valueOf(quotient), productUnitName);
                            if (anotherSubPromoFreeItem > subPromoFreeItem) {
                                subPromoFreeItem = anotherSubPromoFreeItem;
                            }
                        }
                    }
                    totalFreeBuyFree = buyFreeTotal + subPromoFreeItem;
                    return totalFreeBuyFree;
                } else {
                    totalFreeBuyFree = buyFreeTotal;
                    return totalFreeBuyFree;
                }
            } else return 0;
        } else return 0;
    }

    /**
     * For a remainder passed from getFreeItem: 0 unless the unit is this promotion's buy unit and
     * the count covers its buy quantity; otherwise whole buy quantities times the free quantity,
     * so 5 under buy 5 get 1 gives 1.
     */
    private int getSubPromoFreeItem(Promotion promotion, String orderProductUnitAmount, String productUnitName) {
        int orderAmount = Integer.parseInt(orderProductUnitAmount);
        int freeAmount = Integer.parseInt(promotion.getQuantityFree());
        int fullFill = Integer.parseInt(promotion.getQuantityBuy());
        int buyFreeTotal = 0;
        int totalFreeBuyFree = 0;

        if (productUnitName.equals(promotion.getUnitCodeBuyName())) {

            buyFreeTotal = orderAmount / fullFill;
            if (buyFreeTotal >= 1) {
                int quotient = orderAmount % fullFill;

                if (quotient == 0) {
                    buyFreeTotal *= freeAmount;
                    return buyFreeTotal;
                } else {

                    totalFreeBuyFree = buyFreeTotal * freeAmount;

                    if (quotient > 0) {
                        for (int i = 0; i < promotionFreeItemList.size(); i++) {
                            if (promotionFreeItemList.get(i).getItemCodeBuyName().equals(promotion.getItemCodeBuyName()) &&
                                    productUnitName.equals(promotion.getUnitCodeBuyName())) {
                                int anotherOrderAmount = quotient / fullFill;

                                if (anotherOrderAmount >= 1) {
                                    int anotherFreeAmount = anotherOrderAmount * freeAmount;
                                    totalFreeBuyFree = totalFreeBuyFree + anotherFreeAmount;
                                }
                            }
                        }
                    }
                    return totalFreeBuyFree;
                }
            } else return 0;
        } else return 0;
    }

    /**
     * Converts a count in one unit to the smallest unit; 3 units of size 6 give 18.
     */
    private int getTotalOrderAmountAsSmallestUnit(int orderAmount, int unitSize) {
        return orderAmount * unitSize;
    }

    private PromotionCandidate findBestFreeItemPromotion(HashMap<String, PromotionCandidate> promotionCandidateHashMap) {
        if (promotionCandidateHashMap.size() == 0) return null;
        String key = "";
        boolean firstIndexFlag = true;
        for (Map.Entry<String, PromotionCandidate> entry : promotionCandidateHashMap.entrySet()) {
            if (firstIndexFlag) {
                key = entry.getKey();
                firstIndexFlag = false;
            } else {
                String loopKey = entry.getKey();
                int existingTotalFreeItem = Integer.parseInt(promotionCandidateHashMap.get(key).getTotalFreeAmountAsSmallestUnit());
                int expectedTotalFreeItem = Integer.parseInt(promotionCandidateHashMap.get(loopKey).getTotalFreeAmountAsSmallestUnit());
                if (expectedTotalFreeItem > existingTotalFreeItem) key = loopKey;
            }
        }
        return promotionCandidateHashMap.get(key);
    }

    /**
     * Returns the candidate with the largest smallest-unit total, or null for an empty map. On a
     * tie the first one seen wins, and HashMap iteration order is not defined, so which tied
     * candidate is returned is not fixed.
     */
    private PromotionCandidate findBestFreeItemPromotionAndSetValue(HashMap<String, PromotionCandidate> promotionCandidateHashMap) {
        PromotionCandidate promotionCandidate = null;
        if (promotionCandidateHashMap.size() != 0) {
            String key = "";
            boolean firstIndexFlag = true;
            for (Map.Entry<String, PromotionCandidate> entry : promotionCandidateHashMap.entrySet()) {
                if (firstIndexFlag) {
                    key = entry.getKey();
                    firstIndexFlag = false;
                } else {
                    String loopKey = entry.getKey();
                    int existingTotalFreeItem = Integer.parseInt(promotionCandidateHashMap.get(key).getTotalFreeAmountAsSmallestUnit());
                    int expectedTotalFreeItem = Integer.parseInt(promotionCandidateHashMap.get(loopKey).getTotalFreeAmountAsSmallestUnit());
                    if (expectedTotalFreeItem > existingTotalFreeItem) key = loopKey;
                }
            }
            promotionCandidate = promotionCandidateHashMap.get(key);
        }
        return promotionCandidate;
    }

    /**
     * Clears the given list and refills it with one OrderedProduct per ordered row, in row order,
     * taken from the row texts; the constructor takes name, amount, price, unit and id in that
     * order.
     */
    private ArrayList<OrderedProduct> getOrderProductListFromItsLinear(ArrayList<OrderedProduct> orderProductList, LinearLayout orderedProductListLinear) {
        orderProductList.clear();
        for (int i = 0; i < orderedProductListLinear.getChildCount(); i++) {

            TextView ordered_product_name = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_name);
            TextView ordered_product_amount = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_amount);
            TextView ordered_product_price = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_price);
            TextView ordered_product_unit = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_unit);
            TextView ordered_product_id = (TextView)
                    orderedProductListLinear.getChildAt(i).findViewById(R.id.ordered_product_id);

            OrderedProduct currentOrderedProduct = new OrderedProduct
                    (ordered_product_name.getText().toString(), ordered_product_amount.getText().toString(),
                            ordered_product_price.getText().toString(), ordered_product_unit.getText().toString(),
                            ordered_product_id.getText().toString());
            Log.e("NEXT OrderProductList: ", "itemCodeID: " + ordered_product_id.getText().toString() + ", " + ordered_product_name.getText().toString() + ", "
                    + ordered_product_amount.getText().toString() + ", " + ordered_product_unit.getText().toString() + ", " + ordered_product_price.getText().toString());
            orderProductList.add(currentOrderedProduct);

            // Fails when the product has no valid entry in the ordered amount map
            Integer.parseInt(orderedProductsHashMap.get(currentOrderedProduct.getName()).toString());
        }
        return orderProductList;
    }

    /**
     * Same snapshot for the free-item rows: the passed list is cleared and refilled from the row
     * texts in order.
     */
    private ArrayList<OrderedProduct> getSelectedPromotionFreeItemList(ArrayList<OrderedProduct>
                                                                               getSelectedPromotionFreeItemList, LinearLayout promotionListLinear) {
        getSelectedPromotionFreeItemList.clear();
        for (int i = 0; i < promotionListLinear.getChildCount(); i++) {

            TextView promotion_product_name = (TextView)
                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_name);
            TextView promotion_product_amount = (TextView)
                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_amount);
            TextView promotion_product_price = (TextView)
                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_price);
            TextView promotion_product_unit = (TextView)
                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_unit);
            TextView promotion_product_id = (TextView)
                    promotionListLinear.getChildAt(i).findViewById(R.id.promotion_product_id);

            OrderedProduct selectedPromotionFreeItem = new OrderedProduct
                    (promotion_product_name.getText().toString(), promotion_product_amount.getText().toString(),
                            promotion_product_price.getText().toString(), promotion_product_unit.getText().toString(),
                            promotion_product_id.getText().toString());
            Log.e("NEXT SelectedPromotionFreeItemList: ", "itemCodeID: " + promotion_product_id.getText().toString() + ", " + promotion_product_name.getText().toString() + ", "
                    + promotion_product_amount.getText().toString() + ", " + promotion_product_price.getText().toString() + ", "
                    + promotion_product_unit.getText().toString() + ", " + promotion_product_id.getText().toString());
            getSelectedPromotionFreeItemList.add(selectedPromotionFreeItem);

            // Fails when the free item has an invalid entry in the ordered amount map
            if (null != orderedProductsHashMap.get(selectedPromotionFreeItem.getName()))
                Integer.parseInt(orderedProductsHashMap.get(selectedPromotionFreeItem.getName()).toString());
        }
        return getSelectedPromotionFreeItemList;
    }

    /**
     * Snapshots both row layouts into lists, reads the VAT choice and, if anything is ordered,
     * hands the store details, the lists and the amount map to the preview fragment, keeping this
     * screen on the back stack; with no ordered rows only a toast appears.
     */
    private void nextStepProcess() {

        orderedProductList = getOrderProductListFromItsLinear(orderedProductList, orderedProductListLinear);
        selectedPromotionFreeItemList = getSelectedPromotionFreeItemList(selectedPromotionFreeItemList, promotionListLinear);
        printAllOrderedProductsHashMapLog();
        // onCreateView checks one VAT button, so the checked id resolves to a radio button in this
        // layout.
        int id = this.radioVatGroup.getCheckedRadioButtonId();
        selectedRadioVat = (RadioButton) rootView.findViewById(id);
        // The button's label text is mapped to "implicit" or "explicit"; any other label leaves
        // selectedVatString as it was.
        if (selectedRadioVat.getText().toString().equals("ภาษีรวม"))
            selectedVatString = "implicit";
        else if (selectedRadioVat.getText().toString().equals("ภาษีแยก"))
            selectedVatString = "explicit";

        if (orderedProductList.size() != 0) {

            SalePreviewOrderedProducts salePreviewOrderedProducts = new SalePreviewOrderedProducts();
            // This fragment's own arguments object is filled and passed on, so these keys also
            // remain in this fragment's arguments.
            Bundle bundle = arguments;
            bundle.putString("storeName", storeName);
            bundle.putString("storeID", storeID);
            bundle.putString("storeAddress", storeAddress);
            bundle.putString("ShopDetail", storeDetailInfoString);
            bundle.putString("CustomerType", selectedCustomerType);
            bundle.putString("SelectedVatType", selectedVatString);
            bundle.putSerializable("SelectedStore", selectedStore);
            bundle.putSerializable("OrderedProductList", orderedProductList);
            bundle.putSerializable("SelectedPromotionFreeItemList", selectedPromotionFreeItemList);
            bundle.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);

            // The same objects are stored again under the _For_Preview_Page keys for the preview
            // screen.
            bundle.putSerializable("OrderedProductList_For_Preview_Page", orderedProductList);
            bundle.putSerializable("SelectedPromotionFreeItemList_For_Preview_Page", selectedPromotionFreeItemList);
            bundle.putSerializable("OrderedProductsHashMap_For_Preview_Page", orderedProductsHashMap);
            salePreviewOrderedProducts.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.frame_container, salePreviewOrderedProducts).addToBackStack(null).commit();

        } else {
            Toast.makeText(getActivity(), "ไม่มีสินค้าในรายการที่สั่งซื้อ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * commit only schedules the transaction, so the VAT choice and arguments set after it are in
     * place before the transaction runs. This path passes the database promotion list but none of
     * the store name, ID or address strings.
     */
    private void goToPOHistoryPage() {

        orderedProductList = getOrderProductListFromItsLinear(orderedProductList, orderedProductListLinear);
        selectedPromotionFreeItemList = getSelectedPromotionFreeItemList(selectedPromotionFreeItemList, promotionListLinear);
        printAllOrderedProductsHashMapLog();
        SaleHistoricalOrderFragment historicalFragment = new SaleHistoricalOrderFragment();
        getFragmentManager().beginTransaction().replace(R.id.frame_container, historicalFragment).addToBackStack(null).commit();
        int id = this.radioVatGroup.getCheckedRadioButtonId();
        selectedRadioVat = (RadioButton) rootView.findViewById(id);
        if (selectedRadioVat.getText().toString().equals("ภาษีรวม"))
            selectedVatString = "implicit";
        else if (selectedRadioVat.getText().toString().equals("ภาษีแยก"))
            selectedVatString = "explicit";
        Bundle bundle = arguments;
        bundle.putSerializable("SelectedStore", selectedStore);
        bundle.putSerializable("OrderedProductList", orderedProductList);
        bundle.putSerializable("PromotionFreeItemList", promotionFreeItemList);
        bundle.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);
        bundle.putSerializable("SelectedPromotionFreeItemList", selectedPromotionFreeItemList);
        bundle.putString("CustomerType", selectedCustomerType);
        bundle.putString("SelectedVatType", selectedVatString);
        historicalFragment.setArguments(bundle);
    }

    /**
     * Opens the free-item changing screen only when at least one free-item row exists, with the
     * same bundle contents as the preview step; otherwise a toast is shown.
     */
    private void goToChangeFreeItemPage() {

        orderedProductList = getOrderProductListFromItsLinear(orderedProductList, orderedProductListLinear);
        selectedPromotionFreeItemList = getSelectedPromotionFreeItemList(selectedPromotionFreeItemList, promotionListLinear);
        printAllOrderedProductsHashMapLog();

        if (selectedPromotionFreeItemList.size() != 0) {
            ChangingPromotionFreeItems changFreeItemsFragment = new ChangingPromotionFreeItems();
            getFragmentManager().beginTransaction().replace(R.id.frame_container, changFreeItemsFragment).addToBackStack(null).commit();
            int id = this.radioVatGroup.getCheckedRadioButtonId();
            selectedRadioVat = (RadioButton) rootView.findViewById(id);
            if (selectedRadioVat.getText().toString().equals("ภาษีรวม"))
                selectedVatString = "implicit";
            else if (selectedRadioVat.getText().toString().equals("ภาษีแยก"))
                selectedVatString = "explicit";

            Bundle bundle = arguments;
            bundle.putString("storeName", storeName);
            bundle.putString("storeID", storeID);
            bundle.putString("storeAddress", storeAddress);
            bundle.putString("ShopDetail", storeDetailInfoString);
            bundle.putString("CustomerType", selectedCustomerType);
            bundle.putString("SelectedVatType", selectedVatString);
            bundle.putSerializable("SelectedStore", selectedStore);
            bundle.putSerializable("OrderedProductList", orderedProductList);
            bundle.putSerializable("SelectedPromotionFreeItemList", selectedPromotionFreeItemList);
            bundle.putSerializable("OrderedProductsHashMap", orderedProductsHashMap);

            bundle.putSerializable("OrderedProductList_For_Preview_Page", orderedProductList);
            bundle.putSerializable("SelectedPromotionFreeItemList_For_Preview_Page", selectedPromotionFreeItemList);
            bundle.putSerializable("OrderedProductsHashMap_For_Preview_Page", orderedProductsHashMap);

            changFreeItemsFragment.setArguments(bundle);

        } else {
            Toast.makeText(getActivity(), "ไม่มีรายการแถม", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Logs every name-to-total entry of the amount map at error level before leaving the screen.
     */
    private void printAllOrderedProductsHashMapLog() {
        for (Object entry : orderedProductsHashMap.entrySet()) {
            Log.e("orderedProductsHashMap_LOG", entry.toString());
        }
    }

    /**
     * Routes the three button clicks by view id; any other view is ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_next_step_process:
                nextStepProcess();
                break;
            case R.id.button_change_free_items:
                goToChangeFreeItemPage();
                break;
            case R.id.button_po_history:
                goToPOHistoryPage();
                break;
            default:
                break;
        }

    }
}
