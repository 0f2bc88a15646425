/*
 * Lets the user swap free promotion items for alternative free items and keeps a running count of
 * ordered amounts in step with each swap. onCreateView reads the arguments bundle, copies the
 * promotion-page lists and map, and shows the copied free-item list. Tapping a row opens a dialog.
 * Its name spinner lists alternatives loaded from the database. Its amount spinner offers 0 up to
 * the smaller of the row's amount and the alternative's remaining stock. Saving rewrites the
 * copied list and moves the exchanged amount, scaled by unit size, from the original item's code
 * to the new one in the copied map. The finish button writes the copies back into the arguments
 * bundle and pops the back stack, while cancel pops without writing.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.PromotionFreeItemsListAdapter;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.ExchangeFreeItem;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A click on the finish or cancel button is routed through onClick, and row taps are handled by an
 * anonymous listener built in onCreateView.
 */
public class ChangingPromotionFreeItems extends Fragment implements View.OnClickListener {

    private Context applicationContext;
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private ListView listViewPromotionFreeItemList;
    private PromotionFreeItemsListAdapter showPromotionFreeItemListAdapter;
    private Button finishChangingPromotionFreeItems;
    private Button cancelChangingPromotionFreeItems;
    private Dialog customDialog;
    private ArrayAdapter<String> newFreeItemNameAdapter;
    private ArrayAdapter<String> newFreeItemAmountAdapter;
    /**
     * Set to an empty list in onCreateView, but the alternatives are collected into a local list
     * in getNewFreeItemNameDataList instead.
     */
    private ArrayList<Promotion> alternativeFreeItemList;
    private ArrayList<String> freeItemNameList;
    private ArrayList<String> freeItemAmountList;
    /**
     * Keyed by the alternative's display name, so two alternatives with the same name share one
     * entry and the later one overwrites the earlier. Rebuilt on every row tap, then read by the
     * amount spinner and the save button of that dialog.
     */
    private HashMap<String, ItemNameAndItemCode> availableAmountOFAlternatives;
    /**
     * Sole entry of the amount spinner when the chosen name is the placeholder, while the spinner
     * is disabled.
     */
    private static final String DEFAULT_DISABLE_STRING = "----------------";
    /**
     * Always index 0 of the name spinner, so a freshly opened dialog starts on this placeholder.
     */
    private static final String DEFAULT_NEW_FREE_NAME_STRING = "---เลือกสินค้า---";
    private static final String DEFAULT_NEW_FREE_AMOUNT_STRING = "---เลือกจำนวน---";
    private static final String BASED_UNIT_TEXT = "จำนวน ";
    /**
     * True while a dialog's first name-spinner callback is still pending. That callback fires for
     * the initial placeholder selection, and this flag keeps it from showing the not-found toast.
     */
    private boolean isFirstTimeSelectItem;
    /**
     * Filled from the arguments but not read anywhere here. The dialogs work on the _Clone copy
     * instead.
     */
    private LinkedHashMap orderedProductsHashMap;
    private ArrayList<OrderedProduct> selectedPromotionFreeItemList;
    private String storeID;
    private String storeName;
    private String storeAddress;
    private String saleCode;
    private String storeDetailInfoString;
    private ArrayList<OrderedProduct> orderedProductList;
    private Bundle arguments;

    // dupplicated data list - use for passing to 'SalePreviewOrderedProducts'
    private ArrayList<OrderedProduct> orderedProductList_Clone;
    private ArrayList<OrderedProduct> selectedPromotionFreeItemList_Clone;
    /**
     * Maps item code to an ordered amount. Values may be Integer or any type whose toString parses
     * as an int, because every read goes through toString and Integer.parseInt.
     */
    private LinkedHashMap orderedProductsHashMap_Clone;
    private Store selectedStore;
    private String selectedCustomerType;
    private String selectedVatString;

    /**
     * One alternative free item: its name, its code, and its remaining stock kept as a decimal
     * string so it can be parsed back with Integer.parseInt.
     */
    class ItemNameAndItemCode {
        String itemName;    // Alternative free item name.
        String itemCode;    // Alternative free item code.
        String itemAmount;

        public String getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemCode() {
            return itemCode;
        }
    }

    public ChangingPromotionFreeItems() {
        // Required empty public constructor
    }

    /**
     * Order matters: checkRequiredArguments must fill the _Clone fields before cloneRequiredList
     * copies them. The adapter must also receive those copies, because updateListViewAdapter edits
     * the same list and then notifies this adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Inflate the layout for changing free items.
        View view = inflater.inflate(R.layout.fragment_changing_free_item, parent, false);
        activity = this.getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        alternativeFreeItemList = new ArrayList<>();
        freeItemNameList = new ArrayList<>();
        freeItemAmountList = new ArrayList<>();
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        arguments = getArguments();
        checkRequiredArguments(arguments);
        cloneRequiredList(); // use for passing to 'SalePreviewOrderedProducts'
        // Start suppressed so that the first dialog's initial placeholder callback stays silent.
        isFirstTimeSelectItem = true;
        listViewPromotionFreeItemList = (ListView) view.findViewById(R.id.listview_promotion_free_items_list);
        // The adapter is given the copied free-item list and the copied amount map, so every later
        // edit to those copies appears in the list view.
        showPromotionFreeItemListAdapter = new PromotionFreeItemsListAdapter(applicationContext,
                R.layout.promotion_free_item_rowlayout, selectedPromotionFreeItemList_Clone, orderedProductsHashMap_Clone, saleCode);
        listViewPromotionFreeItemList.setAdapter(showPromotionFreeItemListAdapter);

        listViewPromotionFreeItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            TextView promotionCurrentFreeItemName;
            TextView promotionCurrentFreeItemAmount;
            TextView promotionCurrentFreeItemUnit;
            Spinner promotionNewFreeItemName;
            Spinner promotionNewFreeItemAmount;
            TextView promotionNewFreeItemUnit;
            TextView dialogTextviewOriginalAmountTextFormat;
            TextView dialogTextviewExchangedAmountTextFormat;
            Button close_btn;
            Button save_btn;

            // position is final because the save listener uses it later to find the original row
            // inside the copied list.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Get the current position's data
                final OrderedProduct selectedPromotionFreeItem  = (OrderedProduct)listViewPromotionFreeItemList.getItemAtPosition(position);
                String originalFreeCode = selectedPromotionFreeItem.getItemCodeID();
                String originalFreeItemName = selectedPromotionFreeItem.getName();
                String orderedFreeItemUnit = selectedPromotionFreeItem.getUnit();
                // Also rebuilds availableAmountOFAlternatives as a side effect. That must happen
                // before the spinner callbacks below read it.
                freeItemNameList = getNewFreeItemNameDataList(originalFreeCode, originalFreeItemName, orderedFreeItemUnit);
                // Starts as just the amount placeholder. It is refilled in place by the
                // name-spinner callback, so the adapter built on this same list object sees the
                // change.
                freeItemAmountList = getNewFreeItemAmountDataList();
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.custom_dialog_promotion_changing_free_item);
                customDialog.setTitle(R.string.change_free_items_dl_title);
                // Not cancelable, so the dialog closes only through the save or close buttons, and
                // each of them resets isFirstTimeSelectItem.
                customDialog.setCancelable(false);

                // Set up widget's reference object
                promotionCurrentFreeItemName = (TextView) customDialog.findViewById(R.id.dialog_textview_confirmed_free_item_name);                                                   // free item name that will be changed
                promotionCurrentFreeItemAmount = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_current_free_amount);
                promotionCurrentFreeItemUnit = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_current_free_unit);
                promotionNewFreeItemName = (Spinner) customDialog.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_name);
                promotionNewFreeItemAmount = (Spinner) customDialog.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_amount);
                promotionNewFreeItemUnit = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_choose_new_free_item_unit);
                dialogTextviewOriginalAmountTextFormat = (TextView) customDialog.findViewById(R.id.dialog_textview_original_amount_text_format);
                dialogTextviewExchangedAmountTextFormat = (TextView) customDialog.findViewById(R.id.dialog_textview_exchanged_amount_text_format);
                save_btn = (Button) customDialog.findViewById(R.id.dialog_btn_change_free_item_savebtn);
                close_btn = (Button) customDialog.findViewById(R.id.dialog_btn_change_free_item_cancelbtn);

                // Set value for widget
                promotionCurrentFreeItemName.setText(selectedPromotionFreeItem.getName());
                promotionCurrentFreeItemAmount.setText(selectedPromotionFreeItem.getAmount());
                promotionCurrentFreeItemUnit.setText(selectedPromotionFreeItem.getUnit());
                // With unit "box" this shows the base label followed by "(box):".
                dialogTextviewOriginalAmountTextFormat.setText(getFullFormatForRepresentUnit(selectedPromotionFreeItem.getUnit()));

                // Set value for spinner adapter
                newFreeItemNameAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, freeItemNameList);
                promotionNewFreeItemName.setAdapter(newFreeItemNameAdapter);

                newFreeItemAmountAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, freeItemAmountList);
                promotionNewFreeItemAmount.setAdapter(newFreeItemAmountAdapter);

                // The spinner calls this once for its initial placeholder and again on each user
                // choice. Every call disables save until an amount is chosen again.
                promotionNewFreeItemName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Get new free item name and display on spinner
                        String newFreeItemSelected = promotionNewFreeItemName.getSelectedItem().toString();
                        save_btn.setEnabled(false);

                        // For a real alternative, the amount choices run from 0 to min(original
                        // amount, stock left). For example, an original amount of 5 with 3 left
                        // gives placeholder, 0, 1, 2, 3, and 8 left gives 0 to 5. A negative stock
                        // figure skips the loop and leaves only the placeholder.
                        if (!newFreeItemSelected.equals(DEFAULT_NEW_FREE_NAME_STRING)) {
                            // The row's amount must be a decimal integer string, or
                            // Integer.parseInt throws NumberFormatException.
                            int originalFreeItemAmount = Integer.parseInt(selectedPromotionFreeItem.getAmount()); // associated original free item amount
                            int availableAmountOfSelectedAlternatives = getAvailableAmountOFSpecificAlternative(newFreeItemSelected);
                            int initItemAmountList = availableAmountOfSelectedAlternatives >= originalFreeItemAmount ?
                                         originalFreeItemAmount : availableAmountOfSelectedAlternatives;
                            // Clears and refills the same list object the adapter holds, so
                            // notifyDataSetChanged below is enough to redraw the spinner.
                            freeItemAmountList.clear();
                            freeItemAmountList.add(DEFAULT_NEW_FREE_AMOUNT_STRING);
                            for (int i = 0; i <= initItemAmountList; i++) {
                                freeItemAmountList.add(String.valueOf(i));
                            }
                            promotionNewFreeItemAmount.setEnabled(true);
                            promotionNewFreeItemAmount.setSelection(0); // Initialize the default selection.
                            newFreeItemAmountAdapter.notifyDataSetChanged();
                        } else {                                         // Invalid case, disable this selection.
                            // The toast shows only for a selection after the initial one, so
                            // opening a dialog does not warn.
                            if(!isFirstTimeSelectItem)
                                Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรายการของแถมที่เลือก", Toast.LENGTH_LONG).show();
                            freeItemAmountList.clear();
                            freeItemAmountList.add(DEFAULT_DISABLE_STRING);
                            promotionNewFreeItemAmount.setEnabled(false);
                            promotionNewFreeItemAmount.setSelection(0); // Initialize the default selection.
                            newFreeItemAmountAdapter.notifyDataSetChanged();
                        }
                        // Cleared after any callback, so a later return to the placeholder does
                        // show the toast.
                        isFirstTimeSelectItem = false;
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Save is enabled only for a positive number. The placeholders and "0" keep it
                // disabled.
                promotionNewFreeItemAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Get new free item amount and display on spinner
                        String newFreeItemSelected = promotionNewFreeItemAmount.getSelectedItem().toString();

                        if (newFreeItemSelected.equalsIgnoreCase(DEFAULT_NEW_FREE_AMOUNT_STRING) || newFreeItemSelected.equalsIgnoreCase(DEFAULT_DISABLE_STRING) ||
                                newFreeItemSelected.equalsIgnoreCase("0")) {
                            save_btn.setEnabled(false);
                        } else {
                            save_btn.setEnabled(true);
                            // Worked example: a row amount of 5 with 2 chosen shows 3 in the
                            // current-amount view. Save later passes that text to
                            // updateListViewAdapter as the row's new amount.
                            int newFreeItemAmountChoicd = Integer.parseInt(newFreeItemSelected);
                            // Recomputed from the row's own amount each time, so changing the
                            // choice from 2 to 4 shows 1, not a running difference.
                            int confirmFreeItemAmount = Integer.parseInt(selectedPromotionFreeItem.getAmount());
                            int remainingFreeItemAmount = confirmFreeItemAmount - newFreeItemAmountChoicd;
                            promotionCurrentFreeItemAmount.setText(String.valueOf(remainingFreeItemAmount));
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // The new item is given the original item's unit. The unit-size lookup for the new
                // item at save time relies on this same unit string.
                promotionNewFreeItemUnit.setText(selectedPromotionFreeItem.getUnit()); // initial newly unit item.
                dialogTextviewExchangedAmountTextFormat.setText(getFullFormatForRepresentUnit(selectedPromotionFreeItem.getUnit()));
                // Reset after attaching the spinner listeners, so save starts disabled even before
                // the spinner's first callback has run.
                save_btn.setEnabled(false); // Initially disabled until a valid new free item amount is selected

                //Call on the save button and change to selected new free item, in listview.
                save_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Get new produc that selected to exchange for original selected item (view above)
                        String newExchangeItemName = promotionNewFreeItemName.getSelectedItem().toString();
                        // Resolves the code by display name through availableAmountOFAlternatives.
                        // An unknown name gives an empty code string.
                        String newExchangeFreeItemCode = getNewFreeItemCode(newExchangeItemName);
                        String newExchangeItemAmount = promotionNewFreeItemAmount.getSelectedItem().toString();
                        String newExchangeItemUnit = promotionNewFreeItemUnit.getText().toString();
                        // Exchanged items always carry price "0".
                        String newExchangeItemPrice = "0";//(default) free
                        OrderedProduct newSelectedProduct = new OrderedProduct(newExchangeItemName, newExchangeItemAmount, newExchangeItemPrice, newExchangeItemUnit, newExchangeFreeItemCode);

                        // Construct exchange record for original and new free item
                        ExchangeFreeItem exchangeItem = new ExchangeFreeItem();
                        exchangeItem.setOriginalFreeItemCode(selectedPromotionFreeItem.getItemCodeID());
                        exchangeItem.setOriginalFreeItemName(selectedPromotionFreeItem.getName());
                        exchangeItem.setNewItemFreeCode(newExchangeFreeItemCode);
                        exchangeItem.setNewItemFreeName(newExchangeItemName);
                        exchangeItem.setNumberOfItemsExchanged(newExchangeItemAmount);

                        // Update listview's data
                        updateListViewAdapter(newSelectedProduct, position, showPromotionFreeItemListAdapter, promotionCurrentFreeItemAmount.getText().toString());

                        // Convert exchanged amount to smallest unit for both items and update ordered amounts
                        String originalFreeItemName               = selectedPromotionFreeItem.getName();
                        // The number exchanged, in the row's unit. It is used to scale both the
                        // amount taken from the original item and the amount given to the new one.
                        int amountOfOriginalSelected              = Integer.parseInt(newExchangeItemAmount);
                        // Both stock lookups require the codes to exist in the database and the
                        // row's unit to be present in each product's unit-size map. A missing unit
                        // yields a null Integer, which throws when it is unboxed in
                        // getTotalOrderAmountAsSmallestUnit.
                        AvailableProduct availOF                  = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, exchangeItem.getOriginalFreeItemCode());
                        Map<String, Integer> unitSizeMapOF        = availOF.getUnitSizeMap();
                        Integer unitSizeEAMCOF                    = unitSizeMapOF.get(selectedPromotionFreeItem.getUnit());
                        // Worked example: exchanging 2 of a unit whose size is 12 gives 24.
                        int equivalentlyAmountToSmallestUnitOF    = getTotalOrderAmountAsSmallestUnit(amountOfOriginalSelected, unitSizeEAMCOF);

                        AvailableProduct availNF                  = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, exchangeItem.getNewItemFreeCode());
                        Map<String, Integer> unitSizeMapNF        = availNF.getUnitSizeMap();
                        // Looked up under the original row's unit, since the new item was given
                        // that same unit.
                        Integer unitSizeEAMCNF                    = unitSizeMapNF.get(selectedPromotionFreeItem.getUnit());
                        int equivalentlyAmountToSmallestUnitNF    = getTotalOrderAmountAsSmallestUnit(amountOfOriginalSelected, unitSizeEAMCNF);

                        // The original item's code must be debited before the new item's code is
                        // credited. The copied map then keeps the exchange as a transfer between
                        // the two codes.
                        updateOrderProductHashMap(exchangeItem.getOriginalFreeItemCode(), equivalentlyAmountToSmallestUnitOF, "remove", orderedProductsHashMap_Clone);
                        updateOrderProductHashMap(newExchangeFreeItemCode, equivalentlyAmountToSmallestUnitNF, "add", orderedProductsHashMap_Clone);

                        customDialog.dismiss();
                        // Re-arms suppression so the next dialog's initial placeholder callback
                        // does not toast.
                        isFirstTimeSelectItem = true;
                    }
                });
                //Call on the close button
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        // Re-arms suppression for the next dialog. Closing this way leaves the
                        // list and map untouched.
                        isFirstTimeSelectItem = true;
                    }
                });

                // Show customize dialog which build above into screen
                customDialog.show();
            }
        });

        // Set up reference for widget
        finishChangingPromotionFreeItems = (Button) view.findViewById(R.id.btn_changing_free_items_next_step_process);
        // Both buttons share this fragment's onClick, which branches on the view id.
        finishChangingPromotionFreeItems.setOnClickListener(this);
        cancelChangingPromotionFreeItems = (Button) view.findViewById(R.id.btn_changing_free_items_cancel);
        cancelChangingPromotionFreeItems.setOnClickListener(this);

        return view;
    }

    /**
     * Requires all three _Clone fields to be set by checkRequiredArguments, because a missing one
     * is null and iterating it throws NullPointerException. Each product is rebuilt as a new
     * OrderedProduct carrying only name, amount, price, unit and code. Later setAmount calls and
     * list edits therefore touch these new objects and lists, not the ones read from the bundle.
     */
    private void cloneRequiredList() {
        ArrayList<OrderedProduct> cloneOP = new ArrayList<>();
        for (OrderedProduct s : orderedProductList_Clone) {
            OrderedProduct op = new OrderedProduct();
            op.setName(s.getName());
            op.setAmount(s.getAmount());
            op.setPrice(s.getPrice());
            op.setUnit(s.getUnit());
            op.setItemCodeID(s.getItemCodeID());
            cloneOP.add(op);
        }
        orderedProductList_Clone = new ArrayList<OrderedProduct>();
        orderedProductList_Clone.addAll(cloneOP);

        ArrayList<OrderedProduct> cloneSFIL = new ArrayList<OrderedProduct>();
        for (OrderedProduct e : selectedPromotionFreeItemList_Clone) {
            OrderedProduct op = new OrderedProduct();
            op.setName(e.getName());
            op.setAmount(e.getAmount());
            op.setPrice(e.getPrice());
            op.setUnit(e.getUnit());
            op.setItemCodeID(e.getItemCodeID());
            cloneSFIL.add(op);
        }
        selectedPromotionFreeItemList_Clone = new ArrayList<OrderedProduct>();
        selectedPromotionFreeItemList_Clone.addAll(cloneSFIL);

        // The map copy shares its value objects, but values are only ever replaced with put, never
        // mutated, so the map read from the bundle keeps its contents.
        LinkedHashMap<String, Object> cloneOPHM = new LinkedHashMap<String, Object>();
        // Standard clone
        for (Object key : orderedProductsHashMap_Clone.keySet()) {
            // Keys are stored as strings. Lookups by String item code therefore match even if the
            // bundled map used other key objects with the same toString.
            cloneOPHM.put(key.toString(), orderedProductsHashMap_Clone.get(key));
        }
        // After the two passes the field holds a fresh LinkedHashMap with the original insertion
        // order, so the adapter and later updates never write into the map read from the bundle.
        orderedProductsHashMap_Clone = new LinkedHashMap<String, Object>();
        // Copy entries back into a fresh map.
        for(Object k : cloneOPHM.keySet()){
            orderedProductsHashMap_Clone.put(k.toString(), cloneOPHM.get(k));
        }
    }

    /**
     * Each key is read only if present. A missing key, or a null bundle, only logs, and that field
     * keeps its current value, which is null on first creation.
     */
    private void checkRequiredArguments(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("OrderedProductList")) {
                orderedProductList = (ArrayList<OrderedProduct>) bundle.getSerializable("OrderedProductList");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'OrderedProductList' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("SelectedPromotionFreeItemList")) {
                selectedPromotionFreeItemList = (ArrayList<OrderedProduct>) bundle.getSerializable("SelectedPromotionFreeItemList");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedPromotionFreeItemList' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("OrderedProductsHashMap")) {
                orderedProductsHashMap = (LinkedHashMap) bundle.getSerializable("OrderedProductsHashMap");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'OrderedProductsHashMap' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            // The _For_Promotion_Page entries are what this fragment edits and hands back. The
            // plain-named entries above are only stored.
            if (bundle.containsKey("OrderedProductList_For_Promotion_Page")) {
                orderedProductList_Clone = (ArrayList<OrderedProduct>) bundle.getSerializable("OrderedProductList_For_Promotion_Page");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'OrderedProductList' does not exist in class: SalePreviewOrderedProducts | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("SelectedPromotionFreeItemList_For_Promotion_Page")) {
                selectedPromotionFreeItemList_Clone = (ArrayList<OrderedProduct>) bundle.getSerializable("SelectedPromotionFreeItemList_For_Promotion_Page");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedPromotionFreeItemList' does not exist in class: SalePreviewOrderedProducts | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("OrderedProductsHashMap_For_Promotion_Page")) {
                orderedProductsHashMap_Clone = (LinkedHashMap) bundle.getSerializable("OrderedProductsHashMap_For_Promotion_Page");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'OrderedProductsHashMap' does not exist in class: SalePreviewOrderedProducts | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("storeName")) {
                storeName = bundle.getString("storeName");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeName' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("storeID")) {
                storeID = bundle.getString("storeID");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeID' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("ShopDetail")) {
                storeDetailInfoString = bundle.getString("ShopDetail");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'ShopDetail' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("storeAddress")) {
                storeAddress = bundle.getString("storeAddress");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeAddress' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("SelectedStore")) {
                selectedStore = (Store) bundle.getSerializable("SelectedStore");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedStore' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("CustomerType")) {
                selectedCustomerType = (String) bundle.getString("CustomerType");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'CustomerType' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
            if (bundle.containsKey("SelectedVatType")) {
                selectedVatString = (String) bundle.getString("SelectedVatType");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedVatType' does not exist in class: ChangingPromotionFreeItems | method: checkRequiredArguments()");
            }
        } else {
            Log.e("ChangingPromotionFreeItems class", "Bundle args is null");
        }
    }

    /**
     * Builds the amount label shown next to the spinners: the base label, the unit in parentheses,
     * then a colon.
     */
    private String getFullFormatForRepresentUnit(String orderedFreeItemUnit) {
        String fullFormatCode = BASED_UNIT_TEXT + "(" + orderedFreeItemUnit + "):";
        return fullFormatCode;
    }

    /**
     * Returns the name spinner's data with the placeholder at index 0, followed by each distinct
     * alternative name that differs from the original item's name. If there are no alternatives,
     * only the placeholder remains, so the amount spinner stays disabled.
     */
    private ArrayList<String> getNewFreeItemNameDataList(String oFreeCode, String oFreeItemName, String oFreeItemUnit) {

        ArrayList<Promotion> alternativeFreeItems = new ArrayList<>();
        ArrayList<String> alternativeFreeItemNames = new ArrayList<>();
        alternativeFreeItemNames.add(DEFAULT_NEW_FREE_NAME_STRING); // added default string for new free item name

        // Get list of alternative free item that associated with original free item.
        // The names are used as initial data shown on Spinner component.
        alternativeFreeItems.addAll(sqLiteDatabaseHandler.getAlternativeFreeItemList(oFreeCode, oFreeItemUnit));
        // Collect distinct alternative names, excluding the original free item
        for (int i = 0; i < alternativeFreeItems.size(); i++) {
            String alternativeFreeItemName = alternativeFreeItems.get(i).getItemCodeFreeName();
            // Comparison is by name only. An alternative with the original's name but a different
            // code is left out of the spinner, though it still enters
            // availableAmountOFAlternatives below.
            if (!oFreeItemName.equals(alternativeFreeItemName) && !alternativeFreeItemNames.contains(alternativeFreeItemName)) {
                alternativeFreeItemNames.add(alternativeFreeItemName);
            }
        }
        // Rebuilds the stock map from the full alternative list, before filtering, every time a
        // row is tapped.
        setAvailableAmountOFAlternatives(alternativeFreeItems);
        return alternativeFreeItemNames;
    }

    /**
     * Always a one-element list holding the amount placeholder. The name-spinner callback replaces
     * its contents later.
     */
    private ArrayList<String> getNewFreeItemAmountDataList() {
        ArrayList<String> alternativeFreeItemAmounts = new ArrayList<>();

        // set up default value for spinner component
        alternativeFreeItemAmounts.add(DEFAULT_NEW_FREE_AMOUNT_STRING);
        return alternativeFreeItemAmounts;
    }

    /**
     * Computes each alternative's remaining stock from the database, minus any amount already
     * counted in the copied map. For example, a stock of "10" with 4 already counted under that
     * code leaves 6. With no counted amount the stock figure is taken as is, or 0 if it is null.
     */
    private void setAvailableAmountOFAlternatives(ArrayList<Promotion> p){   // p = promotion list of alternative items

        if(availableAmountOFAlternatives == null)
            availableAmountOFAlternatives = new HashMap<>();

        // Cleared so names from an earlier row tap cannot match this row's dialog.
        availableAmountOFAlternatives.clear();

        // Each alternative's free item code is looked up in the database, and getItemCodeFree must
        // return a product that exists there, because stock is used without a null check.
        for (Promotion e: p) {
            // Handling available amount of item left.
            AvailableProduct stock = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, e.getItemCodeFree().toString());
            int countAmount = 0;
            int units = 0;
            int leftOver = 0;
            // The copied map is keyed by item code, so amounts already moved here by earlier swaps
            // in this fragment lower the offered stock.
            if (orderedProductsHashMap_Clone.get(stock.getItemCodeID()) != null) {
                // This branch parses the stock without a null check, while the other branch guards
                // it.
                units = Integer.parseInt(stock.getUnitLeft());
                countAmount = Integer.parseInt(orderedProductsHashMap_Clone.get(stock.getItemCodeID()).toString());
                leftOver = units - countAmount;
            } else {
                if (stock.getUnitLeft() != null)
                    leftOver = Integer.parseInt(stock.getUnitLeft());
            }

            //Set field for pass to class 'ItemNameAndItemCode'
            ItemNameAndItemCode itemNameAndItemCode = new ItemNameAndItemCode();
            itemNameAndItemCode.setItemName(e.getItemCodeFreeName());
            itemNameAndItemCode.setItemCode(e.getItemCodeFree());
            itemNameAndItemCode.setItemAmount(String.valueOf(leftOver));

            // Keyed by name to match the spinner's text, which is all the dialog callbacks have to
            // look it up with.
            availableAmountOFAlternatives.put(e.getItemCodeFreeName(), itemNameAndItemCode);
        }
    }

    // Returns the available amount of the named alternative, or 0 if it is unknown.
    private int getAvailableAmountOFSpecificAlternative(String n){

        return availableAmountOFAlternatives.get(n) != null ? Integer.parseInt(availableAmountOFAlternatives.get(n).getItemAmount()) : 0;
    }

    /**
     * Returns the code of the named alternative, or an empty string with a log entry if the name
     * was not in the last rebuilt stock map.
     */
    private String getNewFreeItemCode(String n) {
        String oFreeItemCode = "";
        if (availableAmountOFAlternatives.get(n) != null) {
            oFreeItemCode = availableAmountOFAlternatives.get(n).getItemCode();
        }else {
            Log.e("ERROR_VALUE_NOT_FOUND", "class: ChangingPromotionFreeItems | method: getNewFreeItemCode(...) ");
        }
        return oFreeItemCode;
    }

    /**
     * First merges the new product into the copied list: a row matching name, unit and code gets
     * its amount increased, and otherwise the product is appended. Then the tapped row is set to
     * the remaining amount, or removed when that is 0. Worked example: rows [A 5] with 2 swapped
     * to B become [A 3, B 2]. Swapping all 5 gives remaining 0, so A is removed, leaving [B 5].
     */
    private void updateListViewAdapter(OrderedProduct selectedProduct, int position, PromotionFreeItemsListAdapter adapter,
                                       String newAmountFreeItem) {

        boolean isExist = false;

        // Check new selected item that already exists in listview or not.
        // If it already exists => update amount value from current to selected amount.
        for (int i = 0; i < selectedPromotionFreeItemList_Clone.size(); i++) {
            // All three fields must match for a merge, so the same name in another unit is added
            // as a separate row.
            if (selectedPromotionFreeItemList_Clone.get(i).getName().equals(selectedProduct.getName()) &&
                    selectedPromotionFreeItemList_Clone.get(i).getUnit().equals(selectedProduct.getUnit()) &&
                    selectedPromotionFreeItemList_Clone.get(i).getItemCodeID().equals(selectedProduct.getItemCodeID())) {

                // Both amounts must be decimal integer strings. For example, an existing 3 plus 2
                // becomes "5".
                int sum = Integer.parseInt(selectedPromotionFreeItemList_Clone.get(i).getAmount()) + Integer.parseInt(selectedProduct.getAmount());
                String updatedAmount = String.valueOf(sum);
                selectedPromotionFreeItemList_Clone.get(i).setAmount(updatedAmount);
                isExist = true;
                break;
            }
        }

        // If it doesn't exists => add new itemp which not exists in listview
        if (!isExist)
            selectedPromotionFreeItemList_Clone.add(selectedProduct);

        // Update amount value for original selected item
        int amountConverterToString = Integer.parseInt(newAmountFreeItem);
        // newAmountFreeItem is the remaining amount shown in the dialog, which is never negative
        // because choices are capped at the row's amount.
        if (amountConverterToString == 0) {
            // Removing shifts every later row up by one.
            selectedPromotionFreeItemList_Clone.remove(position);
        } else {
            selectedPromotionFreeItemList_Clone.get(position).setAmount(newAmountFreeItem);
        }
        // The adapter holds this same list, so notifying it is enough to redraw the rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * productName actually receives an item code. With "add" the amount is added to the existing
     * value, or stored as is when the key is absent. With "remove" it is subtracted from an
     * existing value. For example, {X: 24} after removing 12 becomes {X: 12}. A remove on an
     * absent key, or any other value of which, stores finalAmount unchanged.
     */
    private void updateOrderProductHashMap(String productName, int finalAmount, String which, LinkedHashMap map) {
        int integerRemainingFreeItemAmount = finalAmount;

        if ("add".equals(which)) {
            if (map.get(productName) != null) {
                int c = Integer.parseInt(map.get(productName).toString());
                integerRemainingFreeItemAmount = finalAmount + c;
            } else {
                integerRemainingFreeItemAmount = finalAmount;
            }
        } else if ("remove".equals(which)) {
            if (map.get(productName) != null) {
                int c = Integer.parseInt(map.get(productName).toString());
                integerRemainingFreeItemAmount = c - finalAmount;
            }
        }
        // Always stores an Integer, replacing whatever type the key held before.
        map.put(productName, integerRemainingFreeItemAmount);
    }

    /**
     * Writes the copies into this fragment's own arguments bundle under the same keys they were
     * read from, then pops the back stack. The orderedProductList copy is not written back.
     */
    private void changingFreeItemsNextStepProcess() {

        // hand the changed free items back to 'PromotionDetailFragment'
        arguments.putSerializable("SelectedPromotionFreeItemList_For_Promotion_Page", selectedPromotionFreeItemList_Clone);
        arguments.putSerializable("OrderedProductsHashMap_For_Promotion_Page", orderedProductsHashMap_Clone);
        // Sets a flag in the bundle that marks it as coming back from this screen.
        arguments.putBoolean("isFromChangingPromotionFreeItem", true);

        getFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changing_free_items_next_step_process:
                changingFreeItemsNextStepProcess();
                break;
            case R.id.btn_changing_free_items_cancel:
                // navigate back to previous fragment
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Multiplies the count by the unit size. For example, 3 units of size 6 give 18. unitSize is a
     * primitive int, so passing a null Integer throws NullPointerException, and very large
     * products overflow silently.
     */
    private int getTotalOrderAmountAsSmallestUnit(int amount, int unitSize){
        return amount * unitSize;
    }
}
