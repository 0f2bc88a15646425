/*
 * Works out the promotions for an order before its preview. Per-item discounts come first and also
 * produce per-item net prices and the bill total; then come free items by ordered quantity, free
 * items after billing and discounts after billing, each listed in its own section. The arguments
 * Bundle is shared state. It is read on entry, written back with the computed lists, and handed to
 * the free-item change pages and the preview page, so a return from a change page reuses the
 * edited lists instead of recomputing them. processDiscount has to run before the after-billing
 * steps because they read grandTotalPrice, priceHashMap and productDataHashMap. Each free item
 * added also raises that item's smallest-unit count in the promotion-page quantity map.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.PromotionCandidate;
import com.valvitro.fplus.promotionprocessors.PromotionDiscountAfterBillingProcessor;
import com.valvitro.fplus.promotionprocessors.PromotionDiscountProcessor;
import com.valvitro.fplus.promotionprocessors.PromotionFreeItemAfterBillingProcessor;
import com.valvitro.fplus.promotionprocessors.PromotionFreeItemProcessor;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PromotionDetailFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private Bundle arguments;
    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private LinearLayout freeItemListLinear, discountListLinear, freeItemAfterBillingListLinear, discountAfterBillingListLinear;
    private Button changeFreeItemButton, changeFreeItemAfterBillingButton, nextStepProcessButton;

    private ArrayList<OrderedProduct> orderedProductList;
    private ArrayList<OrderedProduct> promotionFreeItemList;
    private ArrayList<OrderedProduct> freeAfterBillItemList;
    /**
     * The second map starts as a copy of the first and collects the free-item quantities added by
     * addFreeItem, so the ordered map itself is left unchanged.
     */
    private LinkedHashMap orderedProductsHashMap;
    private LinkedHashMap orderedProductsHashMap_For_Promotion_Page;
    /**
     * Maps each item code to its net price after per-item discount, summed over every order line
     * with that code.
     */
    private LinkedHashMap<String, Double> priceHashMap;
    private LinkedHashMap<String, Product> productDataHashMap;
    private double grandTotalPrice;
    /**
     * The after-billing discount total, passed to the preview as a string.
     */
    private double discountAfterBilling;

    private String storeID;
    private String StoreAbout;
    private DecimalFormat formatter = new DecimalFormat("#,##0.00");
    SQLiteDatabase db = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.promotion_details, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        arguments = getArguments();

        storeID = arguments.getString("storeID");
        StoreAbout = arguments.getString("StoreAbout");
        // Stores reached from the visit page arrive without StoreAbout, so it is looked up here
        // and falls back to "0" when the store row is missing. It is written back into arguments
        // so that later pages, and any return here, have it.
        if (StoreAbout == null) {
            //ร้านค้าจากหน้าเยี่ยม ไม่ได้ส่ง StoreAbout มา
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT StoreAbout FROM Stores WHERE StoreID = ?", new String[]{storeID});
            StoreAbout = cursor.moveToFirst() ? cursor.getString(0) : "0";
            arguments.putString("StoreAbout", StoreAbout);
        }
        orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList_For_Promotion_Page");
        orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap");

        freeItemListLinear = (LinearLayout) rootView.findViewById(R.id.linear_promotion_detail_free_item);
        discountListLinear = (LinearLayout) rootView.findViewById(R.id.linear_promotion_detail_discount);
        freeItemAfterBillingListLinear = (LinearLayout) rootView.findViewById(R.id.linear_promotion_detail_free_item_after_billing);
        discountAfterBillingListLinear = (LinearLayout) rootView.findViewById(R.id.linear_promotion_detail_discount_after_billing);
        changeFreeItemButton = (Button) rootView.findViewById(R.id.button_change_promotion_free_item);
        changeFreeItemAfterBillingButton = (Button) rootView.findViewById(R.id.button_change_promotion_free_item_after_billing);
        nextStepProcessButton = (Button) rootView.findViewById(R.id.btn_promotion_next_step_process);
        changeFreeItemButton.setOnClickListener(this);
        changeFreeItemAfterBillingButton.setOnClickListener(this);
        nextStepProcessButton.setOnClickListener(this);

        // Runs on every entry, including returns, because it rebuilds the price maps, sets each
        // ordered product's discount and lists the per-item discount rows.
        processDiscount();
        if (arguments.getBoolean("isFromChangingPromotionFreeItem") || arguments.getBoolean("isFromChangingPromotionFreeItemAfterBill")) {
            //กลับมาจากหน้าเปลี่ยนของแถม ใช้รายการที่เปลี่ยนแล้ว
            promotionFreeItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("SelectedPromotionFreeItemList_For_Promotion_Page");
            // The after-bill change page returns its list under a key of its own; otherwise the
            // list saved earlier under FreeAfterBillItemList is reused.
            if (arguments.getBoolean("isFromChangingPromotionFreeItemAfterBill")) {
                freeAfterBillItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("FreeItemAfterBillListAfterChanging");
            } else {
                freeAfterBillItemList = (ArrayList<OrderedProduct>) arguments.getSerializable("FreeAfterBillItemList");
            }
            orderedProductsHashMap_For_Promotion_Page = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap_For_Promotion_Page");
        } else {
            // A copy, so that addFreeItem's increments stay out of the ordered map that the
            // arguments carry.
            orderedProductsHashMap_For_Promotion_Page = new LinkedHashMap(orderedProductsHashMap);
            promotionFreeItemList = processFreeItem();
            freeAfterBillItemList = processFreeItemAfterBilling();
        }
        // After-billing discounts are always recomputed from the current totals and never carried
        // over.
        processDiscountAfterBilling();

        // Writing these back means the change pages receive the current lists and a later return
        // picks them up.
        arguments.putSerializable("SelectedPromotionFreeItemList_For_Promotion_Page", promotionFreeItemList);
        arguments.putSerializable("FreeAfterBillItemList", freeAfterBillItemList);
        arguments.putSerializable("OrderedProductsHashMap_For_Promotion_Page", orderedProductsHashMap_For_Promotion_Page);

        addFreeItemsIntoLinear(promotionFreeItemList, freeItemListLinear);
        addFreeItemsIntoLinear(freeAfterBillItemList, freeItemAfterBillingListLinear);
        return rootView;
    }

    //ส่วนลดรายสินค้า
    private void processDiscount() {
        PromotionDiscountProcessor promotionDiscountProcessor = new PromotionDiscountProcessor(applicationContext, StoreAbout);
        priceHashMap = new LinkedHashMap<>();
        productDataHashMap = new LinkedHashMap<>();
        grandTotalPrice = 0;
        for (OrderedProduct orderedProduct : orderedProductList) {
            double discount = promotionDiscountProcessor.calculateDiscount(orderedProduct);
            // Net line price is amount × unit price − discount, so 3 × 20.0 with a discount of 5
            // gives 55.0. The amount must be an integer string.
            double price = Integer.parseInt(orderedProduct.getAmount()) * Double.parseDouble(orderedProduct.getPrice()) - discount;
            orderedProduct.setDiscount(String.valueOf(discount));
            if (discount > 0) {
                addDiscountIntoLinear(orderedProduct.getName(), discount, discountListLinear);
            }
            // Lines that share an item code, such as the same product in different units, add up
            // into one price entry. The product record is simply overwritten with the same lookup.
            if (priceHashMap.containsKey(orderedProduct.getItemCodeID())) {
                price += priceHashMap.get(orderedProduct.getItemCodeID());
            }
            priceHashMap.put(orderedProduct.getItemCodeID(), price);
            productDataHashMap.put(orderedProduct.getItemCodeID(), sqLiteDatabaseHandler.getAProductByItemCodeID(orderedProduct.getItemCodeID()));
        }
        for (Double price : priceHashMap.values()) {
            grandTotalPrice += price;
        }
    }

    //ของแถมตามจำนวนที่ซื้อ
    private ArrayList<OrderedProduct> processFreeItem() {
        PromotionFreeItemProcessor promotionFreeItemProcessor = new PromotionFreeItemProcessor(applicationContext, StoreAbout);
        ArrayList<OrderedProduct> freeItemList = new ArrayList<>();
        LinkedHashMap<String, List<OrderedProduct>> productListGroupedByItemCode = new LinkedHashMap<>();
        // Lines from createFakeInputForMixedCase are grouped by item code in first-seen order, so
        // getFreeItem receives all lines of one code together with that code's unit-size map.
        for (OrderedProduct orderedProduct : promotionFreeItemProcessor.createFakeInputForMixedCase(orderedProductList)) {
            if (!productListGroupedByItemCode.containsKey(orderedProduct.getItemCodeID())) {
                productListGroupedByItemCode.put(orderedProduct.getItemCodeID(), new ArrayList<OrderedProduct>());
            }
            productListGroupedByItemCode.get(orderedProduct.getItemCodeID()).add(orderedProduct);
        }
        for (String itemCodeID : productListGroupedByItemCode.keySet()) {
            LinkedHashMap<String, Integer> unitSizeMap = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(itemCodeID);
            for (PromotionCandidate promotionCandidate : promotionFreeItemProcessor.getFreeItem(productListGroupedByItemCode.get(itemCodeID), unitSizeMap)) {
                addFreeItem(freeItemList, promotionCandidate.getPromotion().getItemCodeFreeName(), promotionCandidate.getFreeItemAmount(),
                        promotionCandidate.getFreeItemUnitName(), promotionCandidate.getPromotion().getItemCodeFree());
            }
        }
        return freeItemList;
    }

    //ของแถมท้ายบิล (ทั้งบิล, ตามประเภท, ตามรสชาติ)
    private ArrayList<OrderedProduct> processFreeItemAfterBilling() {
        PromotionFreeItemAfterBillingProcessor promotionFreeItemAfterBillingProcessor = new PromotionFreeItemAfterBillingProcessor(applicationContext, StoreAbout);
        List<Promotion> promotionList = new ArrayList<>();
        // The all-bill, catalog and flavor results are concatenated in that order. Each matched
        // promotion goes through addFreeItem, so the same item and unit from two promotions merge
        // into one row.
        promotionList.addAll(promotionFreeItemAfterBillingProcessor.processFreeItemAllTypeAfterBillingPromotion(grandTotalPrice));
        promotionList.addAll(promotionFreeItemAfterBillingProcessor.processFreeItemCatalogTypeAfterBillingPromotion(productDataHashMap, orderedProductList, priceHashMap));
        promotionList.addAll(promotionFreeItemAfterBillingProcessor.processFreeItemAFlavorTypeAfterBillingPromotion(productDataHashMap, orderedProductList, priceHashMap));

        ArrayList<OrderedProduct> freeItemList = new ArrayList<>();
        for (Promotion promotion : promotionList) {
            addFreeItem(freeItemList, promotion.getItemCodeFreeName(), promotion.getQuantityFree(),
                    promotion.getUnitCodeFreeName(), promotion.getItemCodeFree());
        }
        return freeItemList;
    }

    //ส่วนลดท้ายบิล (ทั้งบิล, ตามประเภท, ตามรสชาติ)
    private void processDiscountAfterBilling() {
        PromotionDiscountAfterBillingProcessor promotionDiscountAfterBillingProcessor = new PromotionDiscountAfterBillingProcessor(applicationContext, StoreAbout);
        List<Promotion> promotionList = new ArrayList<>();
        promotionList.addAll(promotionDiscountAfterBillingProcessor.processDiscountAllTypeAfterBillingPromotion(grandTotalPrice));
        promotionList.addAll(promotionDiscountAfterBillingProcessor.processDiscountCatalogTypeAfterBillingPromotion(productDataHashMap, orderedProductList, priceHashMap));
        promotionList.addAll(promotionDiscountAfterBillingProcessor.processDiscountFlavorTypeAfterBillingPromotion(productDataHashMap, orderedProductList, priceHashMap));

        // Reset before summing, so repeated calls do not accumulate; each promotion's discount
        // string is parsed as a double, added to the total and also listed.
        discountAfterBilling = 0;
        for (Promotion promotion : promotionList) {
            discountAfterBilling += Double.parseDouble(promotion.getDiscount());
            addDiscountIntoLinear(promotion.getPromotionName(), Double.parseDouble(promotion.getDiscount()), discountAfterBillingListLinear);
        }
    }

    /**
     * Merges free items by item code and unit: an existing 2 of a unit plus a new 1 of the same
     * unit becomes 3, while a different unit stays a separate row. New rows get price "0".
     */
    private void addFreeItem(ArrayList<OrderedProduct> freeItemList, String name, String amount, String unit, String itemCodeID) {
        //รวมจำนวนของแถมตัวเดียวกัน หน่วยเดียวกัน
        boolean isExist = false;
        for (OrderedProduct freeItem : freeItemList) {
            if (freeItem.getItemCodeID().equals(itemCodeID) && freeItem.getUnit().equals(unit)) {
                freeItem.setAmount(String.valueOf(Integer.parseInt(freeItem.getAmount()) + Integer.parseInt(amount)));
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            freeItemList.add(new OrderedProduct(name, amount, "0", unit, itemCodeID));
        }

        //นับของแถมเป็นหน่วยเล็กสุดรวมกับยอดที่สั่ง เพื่อตัด stock
        int amountAsSmallestUnit = Integer.parseInt(amount) * sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(itemCodeID).get(unit);
        if (orderedProductsHashMap_For_Promotion_Page.get(itemCodeID) != null) {
            // The stored value is read through toString, so any value whose text is an integer
            // works, whatever type it was put in as.
            amountAsSmallestUnit += Integer.parseInt(orderedProductsHashMap_For_Promotion_Page.get(itemCodeID).toString());
        }
        orderedProductsHashMap_For_Promotion_Page.put(itemCodeID, amountAsSmallestUnit);
    }

    /**
     * Adds one row per free item; the price column shows the item's price string, which is "0" for
     * rows created by addFreeItem.
     */
    private void addFreeItemsIntoLinear(ArrayList<OrderedProduct> freeItemList, LinearLayout linearLayout) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        for (OrderedProduct freeItem : freeItemList) {
            View addView = inflater.inflate(R.layout.promotion_free_item_rowlayout, null);
            TextView promotion_free_item_name = (TextView) addView.findViewById(R.id.promotion_free_item_name);
            TextView promotion_free_item_amount = (TextView) addView.findViewById(R.id.promotion_free_item_amount);
            TextView promotion_free_item_unit = (TextView) addView.findViewById(R.id.promotion_free_item_unit);
            TextView promotion_free_item_price = (TextView) addView.findViewById(R.id.promotion_free_item_price);
            promotion_free_item_name.setText(freeItem.getName());
            promotion_free_item_amount.setText(freeItem.getAmount());
            promotion_free_item_unit.setText(freeItem.getUnit());
            promotion_free_item_price.setText(freeItem.getPrice());
            linearLayout.addView(addView);
        }
    }

    private void addDiscountIntoLinear(String name, double amount, LinearLayout linearLayout) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.discount_after_billing_promotion_row, null);
        TextView promotion_discount_name = (TextView) addView.findViewById(R.id.promotion_discount_name);
        TextView promotion_discount_amount = (TextView) addView.findViewById(R.id.promotion_discount_amount);
        promotion_discount_name.setText(name);
        // Uses the shared two-decimal grouped format, so 1500 shows "1,500.00".
        promotion_discount_amount.setText(formatter.format(amount));
        linearLayout.addView(addView);
    }

    private void goToChangeFreeItemPage() {
        // A change page opens only when there is something to change. It receives the same
        // arguments Bundle object, and the transaction goes on the back stack.
        if (promotionFreeItemList.size() != 0) {
            ChangingPromotionFreeItems changingPromotionFreeItems = new ChangingPromotionFreeItems();
            changingPromotionFreeItems.setArguments(arguments);
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, changingPromotionFreeItems).addToBackStack(null)
                    .commit();
        } else {
            Toast.makeText(getActivity(), "ไม่มีรายการแถม", Toast.LENGTH_LONG).show();
        }
    }

    private void goToChangeFreeItemAfterBillPage() {
        if (freeAfterBillItemList.size() != 0) {
            ChangingPromotionFreeItemsAfterBill changingPromotionFreeItemsAfterBill = new ChangingPromotionFreeItemsAfterBill();
            changingPromotionFreeItemsAfterBill.setArguments(arguments);
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, changingPromotionFreeItemsAfterBill).addToBackStack(null)
                    .commit();
        } else {
            Toast.makeText(getActivity(), "ไม่มีรายการแถมท้ายบิล", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both free-item lists are merged for the preview. The tag "PromotionToPreview" lets other
     * code find the preview fragment by tag.
     */
    private void nextStepProcess() {
        ArrayList<OrderedProduct> selectedPromotionFreeItemList = new ArrayList<>();
        selectedPromotionFreeItemList.addAll(promotionFreeItemList);
        selectedPromotionFreeItemList.addAll(freeAfterBillItemList);

        SalePreviewOrderedProducts salePreviewOrderedProducts = new SalePreviewOrderedProducts();
        arguments.putSerializable("OrderedProductList_For_Preview_Page", orderedProductList);
        arguments.putSerializable("SelectedPromotionFreeItemList_For_Preview_Page", selectedPromotionFreeItemList);
        arguments.putSerializable("OrderedProductsHashMap_For_Preview_Page", orderedProductsHashMap_For_Promotion_Page);
        arguments.putString("DiscountAfterBilling", String.valueOf(discountAfterBilling));
        salePreviewOrderedProducts.setArguments(arguments);

        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, salePreviewOrderedProducts, "PromotionToPreview").addToBackStack(null)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.button_change_promotion_free_item:
                goToChangeFreeItemPage();
                break;
            case R.id.button_change_promotion_free_item_after_billing:
                goToChangeFreeItemAfterBillPage();
                break;
            case R.id.btn_promotion_next_step_process:
                nextStepProcess();
                break;
        }
    }
}
