/*
 * Lets the user exchange the free items a promotion granted after a bill for alternative free
 * items, checking stock and keeping the value of the exchange. The arguments bundle supplies the
 * free-item list and a map of ordered amounts keyed by item code; the list feeds a ListView, and
 * tapping a row opens a dialog whose name spinner fills the amount spinner from
 * availableAmountOFAlternatives, which is rebuilt on each tap. Choosing an amount recomputes how
 * much of the original item remains from the buy prices of the two items. Saving adds the new item
 * to the list, updates the tapped row, moves amounts in the map and writes both back into the same
 * bundle. The next button then pops the back stack, while isFirstTimeSelectItem keeps the
 * spinner's automatic first selection from showing a toast.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import java.util.List;

/**
 * Fragment that owns the exchange screen and handles its two bottom buttons through onClick.
 */
public class ChangingPromotionFreeItemsAfterBill extends Fragment implements View.OnClickListener {

    /**
     * Sole entry of the amount spinner while no alternative is chosen; the amount listener treats
     * it as not savable.
     */
    private static final String DEFAULT_DISABLE_STRING = "----------------";
    /**
     * First entry of the amount list before a real count is picked; also keeps save disabled.
     */
    private static final String DEFAULT_NEW_FREE_AMOUNT_STRING = "---เลือกจำนวน---";
    /**
     * First entry of the name list; selecting it resets the amount spinner instead of filling it.
     */
    private static final String DEFAULT_NEW_FREE_NAME_STRING = "---เลือกสินค้า---";
    /**
     * Prefix of the unit label built by getFullFormatForRepresentUnit.
     */
    private static final String BASED_UNIT_TEXT = "จำนวน ";

    /**
     * Bundle returned by getArguments; it is read for input and updateBundle writes the fragment's
     * results back into it.
     */
    private Bundle arguments;
    private ListView listViewPromotionFreeItemList;

    private PromotionFreeItemsListAdapter showPromotionFreeItemListAdapter;
    /**
     * Rows shown in the list, read from the bundle; passed to the adapter, mutated by
     * updateListViewAdapter and then refreshed with notifyDataSetChanged.
     */
    private ArrayList<OrderedProduct> freeAfterBillItemList;

    private String storeName, storeAddress, storeID, storeDetailInfoString, storeTax, fromPage;
    private String selectedVatString;
    private String selectedCustomerType;
    private String saleCode;
    private String visitDay;
    /**
     * Keeps "-" when the bundle has no value for this key; cusType below keeps it too.
     */
    private String getRouteName = "-";
    private String cusType = "-";
    private Store selectedStore;
    /**
     * Raw map from item code to ordered amount; values are read through toString and parseInt, and
     * updateOrderProductHashMap stores Integer totals in smallest units.
     */
    private LinkedHashMap orderedProductsHashMap_Clone;
    private ArrayList<Promotion> alternativeFreeItemList;

    private Dialog customDialog;
    private Button finishChangingPromotionFreeItems, cancelChangingPromotionFreeItems;

    /**
     * Backing lists of the two spinner adapters; the amount list is cleared and refilled in place
     * so its adapter sees the change.
     */
    private ArrayList<String> freeItemNameList, freeItemAmountList;
    private ArrayAdapter<String> newFreeItemNameAdapter, newFreeItemAmountAdapter;
    /**
     * Keyed by alternative display name and rebuilt each time a row is tapped; each entry holds
     * the item code and the largest count that can be exchanged.
     */
    private HashMap<String, ItemNameAndItemCode> availableAmountOFAlternatives;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * True while the name spinner's next selection event is the automatic one raised when a dialog
     * opens; save and close set it back to true.
     */
    private boolean isFirstTimeSelectItem;

    private Activity activity;
    private Context applicationContext;

    /**
     * Builds the list and its row dialog; steps run in an order because later ones read fields
     * filled by earlier ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_changing_free_item, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        // The database handler is needed before any row is tapped, since building the name list
        // and saving both query it.
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);

        alternativeFreeItemList = new ArrayList<>();
        freeItemNameList = new ArrayList<>();
        freeItemAmountList = new ArrayList<>();
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        arguments = getArguments();
        // Must run before the adapter is built, because it fills freeAfterBillItemList and
        // orderedProductsHashMap_Clone, which the adapter receives.
        checkRequiredArguments(arguments);
        isFirstTimeSelectItem = true;


        listViewPromotionFreeItemList = (ListView) view.findViewById(R.id.listview_promotion_free_items_list);
        showPromotionFreeItemListAdapter = new PromotionFreeItemsListAdapter(getActivity().getApplicationContext()
                , R.layout.promotion_free_item_rowlayout, freeAfterBillItemList, orderedProductsHashMap_Clone, saleCode);
        listViewPromotionFreeItemList.setAdapter(showPromotionFreeItemListAdapter);

        listViewPromotionFreeItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Views are fields of the listener so the nested spinner and button listeners reach
            // the ones of the dialog opened by the latest tap.
            Button close_btn;
            TextView promotionCurrentFreeItemName, promotionCurrentFreeItemAmount, promotionCurrentFreeItemUnit;
            TextView promotionNewFreeItemUnit;
            TextView dialogTextviewOriginalAmountTextFormat, dialogTextviewExchangedAmountTextFormat;

            Spinner promotionNewFreeItemName, promotionNewFreeItemAmount;

            Button save_btn;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Final so the nested listeners keep reading the tapped row after this method
                // returns.
                final OrderedProduct promotion = (OrderedProduct) listViewPromotionFreeItemList.getItemAtPosition(position);

                String itemCodeID = promotion.getItemCodeID();
                String originalFreeItemName = promotion.getName();
                String originalFreeItemUnit = promotion.getUnit();
                String originalAmount = promotion.getAmount();

                // Building the name list also refreshes availableAmountOFAlternatives, which the
                // name spinner listener relies on, so this must come before the spinners get their
                // adapters.
                freeItemNameList = getNewFreeItemAfterBillNameDataList(itemCodeID, originalFreeItemName, originalFreeItemUnit, originalAmount);
                freeItemAmountList = getNewFreeItemAmountDataList();

                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.custom_dialog_promotion_changing_free_item);
                customDialog.setTitle(R.string.change_free_items_dl_title);
                // The dialog closes only through save or close, and both reset
                // isFirstTimeSelectItem.
                customDialog.setCancelable(false);

                //set layout object
                promotionCurrentFreeItemName = (TextView) customDialog.findViewById(R.id.dialog_textview_confirmed_free_item_name);
                promotionCurrentFreeItemAmount = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_current_free_amount);
                promotionCurrentFreeItemUnit = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_current_free_unit);
                promotionNewFreeItemName = (Spinner) customDialog.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_name);
                promotionNewFreeItemAmount = (Spinner) customDialog.findViewById(R.id.dialog_spinner_change_free_item_choose_new_free_item_amount);
                promotionNewFreeItemUnit = (TextView) customDialog.findViewById(R.id.dialog_textview_change_free_item_choose_new_free_item_unit);
                dialogTextviewOriginalAmountTextFormat = (TextView) customDialog.findViewById(R.id.dialog_textview_original_amount_text_format);
                dialogTextviewExchangedAmountTextFormat = (TextView) customDialog.findViewById(R.id.dialog_textview_exchanged_amount_text_format);

                save_btn = (Button) customDialog.findViewById(R.id.dialog_btn_change_free_item_savebtn);
                close_btn = (Button) customDialog.findViewById(R.id.dialog_btn_change_free_item_cancelbtn);

                //set layout data
                promotionCurrentFreeItemName.setText(promotion.getName());
                promotionCurrentFreeItemAmount.setText(promotion.getAmount());
                promotionCurrentFreeItemUnit.setText(promotion.getUnit());

                // The unit label of the original amount uses the tapped row's unit.
                dialogTextviewOriginalAmountTextFormat.setText(getFullFormatForRepresentUnit(promotion.getUnit()));

                //set adapter to spinner
                newFreeItemNameAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, freeItemNameList);
                promotionNewFreeItemName.setAdapter(newFreeItemNameAdapter);

                newFreeItemAmountAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, freeItemAmountList);
                promotionNewFreeItemAmount.setAdapter(newFreeItemAmountAdapter);

                // A Spinner reports its initial selection after layout, so this listener first
                // runs with the placeholder at position 0.
                promotionNewFreeItemName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String getSelectedFreeName = promotionNewFreeItemName.getSelectedItem().toString();

                        // Save is disabled on every name change because the amount spinner is
                        // reset to a placeholder below.
                        save_btn.setEnabled(false);
                        if (getSelectedFreeName.equals(DEFAULT_NEW_FREE_NAME_STRING) == false) {

                            // For example, an available count of 3 gives the choices placeholder,
                            // 0, 1, 2, 3; 0 is offered but keeps save disabled.
                            int getAvailableAmount = getAvailableAmountOFSpecificAlternative(getSelectedFreeName);

                            //fill amount choices from 0 up to the available amount
                            freeItemAmountList.clear();
                            freeItemAmountList.add(DEFAULT_NEW_FREE_AMOUNT_STRING);
                            for (int i = 0; i <= getAvailableAmount; i++) {
                                freeItemAmountList.add(String.valueOf(i));
                            }

                            promotionNewFreeItemAmount.setEnabled(true);
                            promotionNewFreeItemAmount.setSelection(0);
                            newFreeItemAmountAdapter.notifyDataSetChanged();
                        } else {

                            // The toast appears only when the user goes back to the placeholder,
                            // not for the automatic first event.
                            if (!isFirstTimeSelectItem) {
                                Toast.makeText(applicationContext, "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e08\u0e32\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e2d\u0e07\u0e41\u0e16\u0e21\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01", 1).show();
                            }

                            freeItemAmountList.clear();
                            freeItemAmountList.add(DEFAULT_DISABLE_STRING);
                            promotionNewFreeItemAmount.setEnabled(false);
                            promotionNewFreeItemAmount.setSelection(0);
                            newFreeItemAmountAdapter.notifyDataSetChanged();
                        }

                        // Cleared after the first event so later placeholder selections do show
                        // the toast.
                        isFirstTimeSelectItem = false;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                promotionNewFreeItemAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String getSelectedNewFreeAmount = promotionNewFreeItemAmount.getSelectedItem().toString();

                        // Placeholders and 0 keep save disabled; any other entry is a positive
                        // count parsed below.
                        if (getSelectedNewFreeAmount.equalsIgnoreCase(DEFAULT_NEW_FREE_AMOUNT_STRING) || getSelectedNewFreeAmount.equalsIgnoreCase(DEFAULT_DISABLE_STRING) || getSelectedNewFreeAmount.equalsIgnoreCase("0")) {
                            save_btn.setEnabled(false);
                        } else {
                            save_btn.setEnabled(true);

                            int originalPromotionAmount = Integer.parseInt(promotion.getAmount());
                            int selectedNewFreeAmount = Integer.parseInt(getSelectedNewFreeAmount);
                            int originalPriceBuy = getPriceBuyOfFreeItem(promotion.getItemCodeID(), promotion.getUnit(), promotion.getName());
                            // The new item's price is looked up by name among alternatives of the
                            // original item code and unit, and is 0 when the name is not found.
                            int newPriceBuy = getPriceBuyOfFreeItem(promotion.getItemCodeID(), promotion.getUnit(), promotionNewFreeItemName.getSelectedItem().toString());
                            // Remaining original amount after spending the chosen count at the new
                            // price; e.g. original 5 at buy price 100, new price 50, chosen 4
                            // gives (500 - 200) / 100 = 3, and chosen 3 gives 350 / 100 = 3 after
                            // truncation. With an original price of 0 it falls back to 5 - 4 = 1.
                            int afterChangingAmount = originalPriceBuy > 0
                                    ? (originalPromotionAmount * originalPriceBuy - selectedNewFreeAmount * newPriceBuy) / originalPriceBuy
                                    : originalPromotionAmount - selectedNewFreeAmount;

                            // The current-amount label now holds the remaining original amount,
                            // which save reads back.
                            promotionCurrentFreeItemAmount.setText(String.valueOf(afterChangingAmount));
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                //closed setOnItemSelectedListeners.


                promotionNewFreeItemUnit.setText(promotion.getUnit());
                // The new item is offered in the same unit as the original, matching the unit used
                // to query alternatives.
                dialogTextviewExchangedAmountTextFormat.setText(getFullFormatForRepresentUnit(promotion.getUnit()));

                // Save starts disabled until a nonzero count is chosen.
                save_btn.setEnabled(false);

                save_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //get data from spinner.
                        String selectedFreeItemName = promotionNewFreeItemName.getSelectedItem().toString();
                        // Code comes from availableAmountOFAlternatives, or an empty string when
                        // the name has no entry.
                        String newFreeItemCode = getNewFreeItemCode(selectedFreeItemName);

                        String selectedFreeItemAmount = promotionNewFreeItemAmount.getSelectedItem().toString();
                        String newItemAmountString = String.valueOf(selectedFreeItemAmount);
                        String newFreeItemUnit = promotionNewFreeItemUnit.getText().toString();
                        // The new free row carries a price of "0".
                        String newFreeItemPriceForEach = "0";

                        //save to listview. (will save only changed one).
                        OrderedProduct temp = new OrderedProduct(selectedFreeItemName, newItemAmountString, newFreeItemPriceForEach, newFreeItemUnit, newFreeItemCode);

                        //set exchange values
                        ExchangeFreeItem exchangeFreeItem = new ExchangeFreeItem();
                        exchangeFreeItem.setOriginalFreeItemCode(promotion.getItemCodeID());
                        exchangeFreeItem.setOriginalFreeItemName(promotion.getName());
                        exchangeFreeItem.setNewItemFreeCode(newFreeItemCode);
                        exchangeFreeItem.setNewItemFreeName(selectedFreeItemName);
                        exchangeFreeItem.setNumberOfItemsExchanged(selectedFreeItemAmount);

                        // Count of the original item given up, in its own unit; e.g. 5 shown
                        // before and 3 remaining gives 2.
                        int removeAmount = Integer.parseInt(promotion.getAmount()) - Integer.parseInt(promotionCurrentFreeItemAmount.getText().toString());

                        //update free after bill item list.
                        updateListViewAdapter(temp, position, showPromotionFreeItemListAdapter, promotionCurrentFreeItemAmount.getText().toString());

                        //update orderedProductsHashMap_Clone.

                        //เดิม - เท่าใด
                        LinkedHashMap<String, Integer> originalUnitSizeMap = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, exchangeFreeItem.getOriginalFreeItemCode()).getUnitSizeMap();
                        // Without a unit size map nothing is removed from the ordered map;
                        // otherwise e.g. 2 of a unit holding 12 gives 24.
                        if (originalUnitSizeMap == null) {
                            removeAmount *= 0;
                        } else {
                            removeAmount = getTotalOrderAmountAsSmallestUnit(removeAmount, originalUnitSizeMap.get(promotion.getUnit()));
                        }

                        //เป็น - เท่าใด
                        int addAmount = 0;
                        // The new product's size for the original unit converts the chosen count
                        // to smallest units; e.g. 4 of a unit holding 6 gives 24.
                        LinkedHashMap<String, Integer> newUnitSizeMap = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, exchangeFreeItem.getNewItemFreeCode()).getUnitSizeMap();
                        addAmount = Integer.parseInt(selectedFreeItemAmount);
                        int unitSizeNumber = newUnitSizeMap.get(promotion.getUnit());
                        addAmount = getTotalOrderAmountAsSmallestUnit(addAmount, unitSizeNumber);

                        // These totals feed the stock check the next time a row is tapped, which
                        // subtracts map values from each alternative's stock.
                        updateOrderProductHashMap(promotion.getItemCodeID(), removeAmount, "remove", orderedProductsHashMap_Clone);
                        updateOrderProductHashMap(newFreeItemCode, addAmount, "add", orderedProductsHashMap_Clone);

                        // Resetting the flag keeps the next dialog's automatic first selection
                        // silent.
                        customDialog.dismiss();
                        isFirstTimeSelectItem = true;
                    }
                });

                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        isFirstTimeSelectItem = true;
                    }
                });

                customDialog.show();

            }
        });

        // Both buttons are handled by this fragment's onClick.
        finishChangingPromotionFreeItems = (Button) view.findViewById(R.id.btn_changing_free_items_next_step_process);
        finishChangingPromotionFreeItems.setOnClickListener(this);

        cancelChangingPromotionFreeItems = (Button) view.findViewById(R.id.btn_changing_free_items_cancel);
        cancelChangingPromotionFreeItems.setOnClickListener(this);

        // Writes the output keys at once so they exist even if no exchange is saved.
        updateBundle();
        return view;
    }

    /**
     * Reads each expected key; a missing key is logged and its field stays null, or "-" for
     * getRouteName and cusType. cusType is optional and logs nothing, and a null bundle is only
     * logged. updateBundle writes back fromPage, visitDay, getRouteName and cusType.
     */
    private void checkRequiredArguments(Bundle arguments) {

        if (arguments != null) {
            if (arguments.containsKey("FreeAfterBillItemList")) {
                // The stored value must be an ArrayList of OrderedProduct, otherwise the cast
                // fails at runtime.
                freeAfterBillItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("FreeAfterBillItemList");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'FreeAfterBillItemList' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("OrderedProductsHashMap_For_Promotion_Page")) {
                orderedProductsHashMap_Clone = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap_For_Promotion_Page");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'OrderedProductsHashMap_For_Promotion_Page' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("storeName")) {
                storeName = arguments.getString("storeName");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeName' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("storeID")) {
                storeID = arguments.getString("storeID");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeID' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("storeTax")) {
                storeTax = arguments.getString("storeTax");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeTax' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("ShopDetail")) {
                storeDetailInfoString = arguments.getString("ShopDetail");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'ShopDetail' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("storeAddress")) {
                storeAddress = arguments.getString("storeAddress");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'storeAddress' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("SelectedStore")) {
                selectedStore = (Store) arguments.getSerializable("SelectedStore");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedStore' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("CustomerType")) {
                selectedCustomerType = arguments.getString("CustomerType");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'CustomerType' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("SelectedVatType")) {
                selectedVatString = arguments.getString("SelectedVatType");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'SelectedVatType' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("FromPage")) {
                fromPage = arguments.getString("FromPage");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'FromPage' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("visitDay")) {
                visitDay = arguments.getString("visitDay");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'visitDay' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("getRouteName")) {
                getRouteName = arguments.getString("getRouteName");
            } else {
                Log.e("ERROR_MISSING_ARGUMENT", "'getRouteName' does not exist in class: ChangingPromotionFreeItemsAfterBill | method: checkRequiredArguments()");
            }

            if (arguments.containsKey("cusType")) {
                cusType = arguments.getString("cusType");
            }

        } else {
            Log.e("ChangingPromotionFreeItems class", "Bundle args is null");
        }
    }

    /**
     * For unit "box" this returns BASED_UNIT_TEXT followed by "(box):".
     */
    private String getFullFormatForRepresentUnit(String originalFreeItemUnit) {
        return BASED_UNIT_TEXT + "(" + originalFreeItemUnit + "):";
    }

    /**
     * Starts with the name placeholder, adds each distinct alternative name from the database for
     * the item code and unit except the original name, and keeps the last row whose name equals
     * the original as the reference promotion. Names that
     * setAvailableAmountOFAlternativesAndGetItemShouldNotBeShownList marks out of stock are then
     * dropped; without a reference row the method only logs and availableAmountOFAlternatives
     * keeps its earlier contents.
     */
    private ArrayList<String> getNewFreeItemAfterBillNameDataList(String itemCodeID, String originalFreeItemName, String originalFreeItemUnit, String originalAmount) {
        Promotion selectPromotionTemp = null;
        ArrayList<Promotion> promotionArrayList = new ArrayList<>();
        ArrayList<String> newFreeItemNameList = new ArrayList<>();
        newFreeItemNameList.add(DEFAULT_NEW_FREE_NAME_STRING);

        promotionArrayList.addAll(sqLiteDatabaseHandler.getAlternativeFreeItemAfterBillList(itemCodeID, originalFreeItemUnit));

        for (int i = 0; i < promotionArrayList.size(); i++) {
            String itemCodeFreeName = promotionArrayList.get(i).getItemCodeFreeName();
            // The contains check stops a name from showing twice when several rows share it.
            if (!originalFreeItemName.equals(itemCodeFreeName) && !newFreeItemNameList.contains(itemCodeFreeName)) {
                newFreeItemNameList.add(itemCodeFreeName);
            } else if (originalFreeItemName.equals(itemCodeFreeName)) {
                selectPromotionTemp = promotionArrayList.get(i);
            }
        }

        List<String> itemShouldNotBeShownList = new ArrayList<>();

        if (selectPromotionTemp != null) {
            itemShouldNotBeShownList.addAll(setAvailableAmountOFAlternativesAndGetItemShouldNotBeShownList(selectPromotionTemp, promotionArrayList, originalAmount));
        } else {
            Log.e("ERROR_CANNOT_FIND_PROMOTION", "Error occur in Class : ChangingPromotionFreeItemsAfterBill | Method : getNewFreeItemAfterBillNameDataList(...)");
        }

        for (String itemShouldRemove : itemShouldNotBeShownList) {
            // remove(Object) drops the first match, which is the only one since names were added
            // once.
            newFreeItemNameList.remove(itemShouldRemove);
        }

        return newFreeItemNameList;
    }

    /**
     * Until a name is chosen, the amount spinner holds only the placeholder.
     */
    private ArrayList<String> getNewFreeItemAmountDataList() {
        ArrayList<String> newFreeItemAmountList = new ArrayList<>();
        newFreeItemAmountList.add(DEFAULT_NEW_FREE_AMOUNT_STRING);
        return newFreeItemAmountList;
    }

    /**
     * Treats the original free amount times its buy price as a budget and stores, for every
     * alternative row including the original, how many units that budget buys; e.g. 5 at 100 gives
     * 500, so an alternative at 120 allows 4. Alternatives with no stock left are returned for
     * hiding.
     */
    private List<String> setAvailableAmountOFAlternativesAndGetItemShouldNotBeShownList(Promotion selectPromotionTemp, ArrayList<Promotion> promotionArrayList, String originalAmount) {
        List<String> itemShouldNotBeShownList = new ArrayList<>();

        if (availableAmountOFAlternatives == null) {
            availableAmountOFAlternatives = new HashMap<>();
        }

        //clear availableAmountOFAlternatives value.
        availableAmountOFAlternatives.clear();

        //total buy value of the original free amount
        int promotionAmountOutOfStep = Integer.parseInt(originalAmount);
        int buyStep = Integer.parseInt(selectPromotionTemp.getPriceBuy());
        int totalMoneval = promotionAmountOutOfStep * buyStep;

        for (Promotion promotion : promotionArrayList) {
            AvailableProduct availableProductByProductID = sqLiteDatabaseHandler.getAvailableProductByProductID(saleCode, promotion.getItemCodeFree().toString());

            int availableProductUnitLeft = 0;

            //นำยอดที่สั่งไปลบยอดที่เหลืออยู่
            if (orderedProductsHashMap_Clone.get(availableProductByProductID.getItemCodeID()) != null) {
                availableProductUnitLeft = Integer.parseInt(availableProductByProductID.getUnitLeft()) - Integer.parseInt(orderedProductsHashMap_Clone.get(availableProductByProductID.getItemCodeID()).toString());
            } else {
                // A missing unit count leaves stock at 0, so the name is hidden.
                if (availableProductByProductID.getUnitLeft() == null) {
                    availableProductUnitLeft *= 0;
                } else {
                    availableProductUnitLeft = Integer.parseInt(availableProductByProductID.getUnitLeft());
                }
            }

            if (availableProductUnitLeft <= 0) {
                itemShouldNotBeShownList.add(promotion.getItemCodeFreeName());
            }

            // Integer division truncates, so any remainder of the budget cannot be exchanged.
            int availableExchangedAmount = totalMoneval / Integer.parseInt(promotion.getPriceBuy());

            ItemNameAndItemCode itemNameAndItemCode = new ItemNameAndItemCode();
            itemNameAndItemCode.setItemName(promotion.getItemCodeFreeName());
            itemNameAndItemCode.setItemCode(promotion.getItemCodeFree());
            itemNameAndItemCode.setItemAmount(String.valueOf(availableExchangedAmount));
            // Keyed by name, so a later row with the same name replaces an earlier one.
            availableAmountOFAlternatives.put(promotion.getItemCodeFreeName(), itemNameAndItemCode);
        }

        return itemShouldNotBeShownList;
    }

    /**
     * Queries the database on each call and returns the first matching row's buy price, or 0 when
     * no alternative has that name.
     */
    private int getPriceBuyOfFreeItem(String itemCodeID, String unit, String freeItemName) {
        for (Promotion p : sqLiteDatabaseHandler.getAlternativeFreeItemAfterBillList(itemCodeID, unit)) {
            if (freeItemName.equals(p.getItemCodeFreeName())) {
                return Integer.parseInt(p.getPriceBuy());
            }
        }
        return 0;
    }

    /**
     * Returns 0 when the name has no entry or no amount, which leaves only the placeholder and 0
     * in the amount spinner.
     */
    private int getAvailableAmountOFSpecificAlternative(String getSelectedFreeName) {
        int availableAmount = 0;
        ItemNameAndItemCode itemTempItemNameAndItemCode = availableAmountOFAlternatives.get(getSelectedFreeName);
        if (itemTempItemNameAndItemCode != null) {
            String itemAmount = itemTempItemNameAndItemCode.getItemAmount();
            if (itemAmount != null) {
                availableAmount = Integer.parseInt(itemAmount);
            }
        }

        return availableAmount;
    }

    /**
     * Holder for one alternative in availableAmountOFAlternatives; itemAmount is the largest
     * exchangeable count kept as a string.
     */
    class ItemNameAndItemCode {
        String itemName;
        String itemCode;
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

    /**
     * Returns the stored code for the name, or an empty string after logging when there is none.
     */
    private String getNewFreeItemCode(String selectedNewFreeName) {
        String newFreeCode = "";
        if (availableAmountOFAlternatives.get(selectedNewFreeName) != null) {
            newFreeCode = availableAmountOFAlternatives.get(selectedNewFreeName).getItemCode();
        } else {
            Log.e("ERROR_VALUE_NOT_FOUND", "class: ChangingPromotionFreeItems | method: getNewFreeItemCode(...) ");
        }

        return newFreeCode;
    }

    /**
     * If a row has the same name, unit and code as the new item, its amount grows by the new
     * count; otherwise the new item is appended at the end, so position still points to the edited
     * row. That row then takes the remaining amount, or is removed when 0 remains; e.g. row 5,
     * exchange 4 of another item, remaining 3 leaves that row at 3 plus a new row of 4.
     */
    private void updateListViewAdapter(OrderedProduct promotion, int position, PromotionFreeItemsListAdapter showPromotionFreeItemListAdapter, String currentFreeItemAmount) {
        //merge into an existing entry of the same product, otherwise append it
        boolean isExist = false;
        for (OrderedProduct orderedProduct : freeAfterBillItemList) {
            if (orderedProduct.getName().equals(promotion.getName())
                    && orderedProduct.getUnit().equals(promotion.getUnit())
                    && orderedProduct.getItemCodeID().equals(promotion.getItemCodeID())
                    ) {
                int newAmount = Integer.parseInt(orderedProduct.getAmount()) + Integer.parseInt(promotion.getAmount());
                orderedProduct.setAmount(String.valueOf(newAmount));
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            freeAfterBillItemList.add(promotion);
        }

        //update the remaining amount of the changed item.
        int changingPromotionAmount = Integer.parseInt(currentFreeItemAmount);
        if (changingPromotionAmount == 0) {
            // Removing shifts later rows up, which is why the new item is appended before this
            // step.
            freeAfterBillItemList.remove(position);
        } else {
            freeAfterBillItemList.get(position).setAmount(currentFreeItemAmount);
        }

        showPromotionFreeItemListAdapter.notifyDataSetChanged();
        // Results go back into the bundle after every save, not only when next is pressed.
        updateBundle();
    }

    /**
     * Output list goes under a key other than its input key, while the map reuses its input key;
     * the two flags are always true.
     */
    private void updateBundle() {
        arguments.putSerializable("FreeItemAfterBillListAfterChanging", freeAfterBillItemList);
        arguments.putSerializable("OrderedProductsHashMap_For_Promotion_Page", orderedProductsHashMap_Clone);

        arguments.putBoolean("isFromChangingPromotionFreeItemAfterBill", true);
        arguments.putBoolean("isChangeAfterBill", true);

        arguments.putString("FromPage", fromPage);
        arguments.putString("visitDay", visitDay);
        arguments.putString("getRouteName", getRouteName);
        arguments.putString("cusType", cusType);
    }

    /**
     * "add" stores the existing amount plus orderedAmount and "remove" stores the existing amount
     * minus it, with a missing key counted as 0; e.g. 30 minus 24 stores 6, and removing 24 from a
     * missing key stores -24. Any other type stores orderedAmount as is.
     */
    private void updateOrderProductHashMap(String itemCodeID, int orderedAmount, String type, LinkedHashMap orderedProductsHashMap_origin) {
        int calculatedAmount = orderedAmount;
        if ("add".equals(type)) {
            calculatedAmount = orderedAmount;

            if (orderedProductsHashMap_origin.get(itemCodeID) != null) {
                int orderedProductsAmount = Integer.parseInt(orderedProductsHashMap_origin.get(itemCodeID).toString());
                calculatedAmount += orderedProductsAmount;
            }
        } else if ("remove".equals(type)) {
            calculatedAmount = -orderedAmount;

            if (orderedProductsHashMap_origin.get(itemCodeID) != null) {
                int orderedProductsAmount = Integer.parseInt(orderedProductsHashMap_origin.get(itemCodeID).toString());
                calculatedAmount += orderedProductsAmount;
            }
        }

        orderedProductsHashMap_origin.put(itemCodeID, calculatedAmount);
    }

    /**
     * Writes the results again before returning to the previous fragment.
     */
    private void changingFreeItemsAfterBillNextStepProcess() {
        updateBundle();
        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
    }

    /**
     * Cancel pops without calling updateBundle, yet exchanges already saved remain in the bundle
     * because each save wrote them there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changing_free_items_cancel:
                FragmentManager fm = getFragmentManager();
                fm.popBackStack();
                break;
            case R.id.btn_changing_free_items_next_step_process:
                changingFreeItemsAfterBillNextStepProcess();
                break;
        }

    }

    /**
     * Converts a count in a larger unit to smallest units; e.g. 2 units of 12 gives 24.
     */
    private int getTotalOrderAmountAsSmallestUnit(int orderedAmount, int totalSmallUnitByLargerUnit) {
        return (orderedAmount * totalSmallUnitByLargerUnit);
    }
}
