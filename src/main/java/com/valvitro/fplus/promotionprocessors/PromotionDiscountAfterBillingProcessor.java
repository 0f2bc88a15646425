/*
 * Computes after-billing discount promotions in three variants: one against the whole bill total,
 * one against the total of ordered items grouped by catalog name, and one against groups by flavor
 * name. The constructor loads all three promotion lists from SQLite through the store code, and
 * each process method walks its list in stored order. Each FreeID is evaluated at most once, and
 * its other entries are appended alongside it. A matched promotion has its computed amount written
 * back into its discount field, and a running total is reduced before later promotions are
 * compared against it.
 */
package com.valvitro.fplus.promotionprocessors;

import android.content.Context;

import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PromotionDiscountAfterBillingProcessor {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Store code read by the three loaders: exactly "0" selects the getPromotionList* queries, and
     * any other value selects the getPromotionCr* queries; a null value would throw in equals.
     */
    private String StoreAbout;

    /**
     * Static, so constructing another instance replaces these lists for every instance; the
     * process methods read whichever lists the latest constructor loaded.
     */
    private static ArrayList<Promotion> promotionDiscountAllTypeAfterBillingItemList;
    private static ArrayList<Promotion> promotionDiscountCatalogTypeAfterBillingItemList;
    private static ArrayList<Promotion> promotionDiscountFlavorTypeAfterBillingItemList;

    /**
     * The store code must be assigned before the loaders run, because each loader branches on it.
     */
    public PromotionDiscountAfterBillingProcessor(Context mContext, String storeAboutCode) {
        StoreAbout = storeAboutCode;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(mContext);
        promotionDiscountAllTypeAfterBillingItemList = getDiscountAllTypeAfterBillingPromotionListFromSQLite();
        promotionDiscountCatalogTypeAfterBillingItemList = getDiscountCatalogTypeAfterBillingPromotionListFromSQLite();
        promotionDiscountFlavorTypeAfterBillingItemList = getDiscountFlavorTypeAfterBillingPromotionListFromSQLite();
    }

    /**
     * Returns the promotions whose PriceBuy threshold the bill total reaches, taken in list order,
     * with each one's discount replaced by the money amount it yields; an empty list means no
     * threshold was reached.
     */
    public List<Promotion> processDiscountAllTypeAfterBillingPromotion(double grandTotalPriceAllItems) {
        List<Promotion> temporaryPromotionList = new ArrayList<>();
        List<String> processedPromotionList = new ArrayList<>();
        boolean isDeprecated;
        double priceBuyAfterBilling, discountAllTypeAfterBilling;

        for (Promotion promotion : promotionDiscountAllTypeAfterBillingItemList) {

            // A FreeID already applied earlier in this call is skipped, so duplicates of the same
            // promotion group are counted once.
            if(processedPromotionList.contains(promotion.getFreeID()))
                continue;

            priceBuyAfterBilling = Double.parseDouble(promotion.getPriceBuy());
            if (grandTotalPriceAllItems >= priceBuyAfterBilling) {
                isDeprecated = false;
                double discountAfterBillingAmount = 0.0d;
                // Number of whole threshold multiples in the total, e.g. total 250 and PriceBuy
                // 100 give 2; this truncates toward zero.
                int exchangePriceBuyScale = (int) (grandTotalPriceAllItems / priceBuyAfterBilling);
                String discountAfterBilling = promotion.getDiscount().trim();
                char[] chars = {'%'};

                // A discount ending in '%' is a percentage of the total, and anything else is a
                // fixed amount per threshold multiple; an empty discount string throws here
                // because charAt(-1) is out of range.
                if (discountAfterBilling.charAt(discountAfterBilling.length() - 1) == chars[0]) {
                    isDeprecated = true;
                }

                if (isDeprecated) {
                    discountAllTypeAfterBilling = Double.parseDouble(discountAfterBilling.replace('%', ' ').trim());
                    // Percentage rounded to two decimals: "5%" on 250 gives 0.05 * 250 = 12.5,
                    // then Math.round(1250) / 100 = 12.5, and the total drops to 237.5.
                    discountAfterBillingAmount = (double)Math.round((discountAllTypeAfterBilling / 100) * grandTotalPriceAllItems * 100) / 100;
                    // Overwrites the discount string on the cached Promotion, so later reads of
                    // this object see the computed amount instead of the configured value.
                    promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                    temporaryPromotionList.add(promotion);
                } else {
                    discountAllTypeAfterBilling = Double.parseDouble(discountAfterBilling);
                    // Fixed discount times multiples, e.g. "10" with scale 2 gives 20.0.
                    discountAfterBillingAmount = discountAllTypeAfterBilling * exchangePriceBuyScale;
                    promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                    temporaryPromotionList.add(promotion);
                    // Reassigned so that the subtraction below removes the consumed threshold
                    // rather than the discount: with 250, 100 and scale 2 it removes 200, leaving
                    // 50 for later promotions.
                    discountAfterBillingAmount = priceBuyAfterBilling * exchangePriceBuyScale;
                }
                // Later promotions compare their PriceBuy against this reduced total, so list
                // order decides which ones still qualify.
                grandTotalPriceAllItems = grandTotalPriceAllItems - discountAfterBillingAmount;
                // Entries sharing this FreeID but with a different ItemCodeFree are appended
                // unchanged, without their own threshold check or discount calculation.
                if(isAnotherDiscountWithSameFreeID(promotion, promotionDiscountAllTypeAfterBillingItemList)) {
                    temporaryPromotionList.addAll(getAnotherDiscountWithSameFreeID(promotion, promotionDiscountAllTypeAfterBillingItemList));
                }
                processedPromotionList.add(promotion.getFreeID());
            }
        }
        return temporaryPromotionList;
    }

    /**
     * Same calculation as the whole-bill variant, but each catalog-name group's own total is
     * compared against promotions whose ProductCatalogGroupBuy equals the group name; the group
     * totals come from priceHashMap keyed by item code.
     */
    public List<Promotion> processDiscountCatalogTypeAfterBillingPromotion(LinkedHashMap<String, Product> productDataHashMap,
                                                                           ArrayList<OrderedProduct> orderedProductArrayList,
                                                                           LinkedHashMap<String, Double> priceHashMap) {

        List<Promotion> temporaryPromotionList = new ArrayList<>();
        // Groups keep the order in which their first ordered product appears; ordered products
        // absent from productDataHashMap fall into no group.
        LinkedHashMap<String, List<OrderedProduct>> hashMapOfOrderedProductByCatalogName = getConsolidatedOrderedProductsByCatalogName(productDataHashMap, orderedProductArrayList);
        double priceBuyAfterBilling, discountAllTypeAfterBilling, grandTotalActualPriceOfGroup;
        List<String> processedPromotionList = new ArrayList<>();
        boolean isDeprecated;

        // The processed FreeID list lives outside this loop, so a FreeID handled under one catalog
        // group is skipped in all later groups.
        for (Map.Entry<String, List<OrderedProduct>> entryOrderedProductByCatalogName : hashMapOfOrderedProductByCatalogName.entrySet()) {
            // Reset per group, so reductions made under one group do not carry into the next.
            grandTotalActualPriceOfGroup = getGrandTotalPriceOfSpecificGroup(priceHashMap, entryOrderedProductByCatalogName.getValue());
            for (Promotion promotion : promotionDiscountCatalogTypeAfterBillingItemList){

                if(processedPromotionList.contains(promotion.getFreeID()))
                    continue;

                // Only promotions whose catalog name equals this group's key are evaluated against
                // it.
                if(entryOrderedProductByCatalogName.getKey().equals(promotion.getProductCatalogGroupBuy())) {
                    priceBuyAfterBilling = Double.parseDouble(promotion.getPriceBuy());
                    if (grandTotalActualPriceOfGroup >= priceBuyAfterBilling) {
                        isDeprecated = false;
                        double discountAfterBillingAmount = 0.0d;
                        int exchangePriceBuyScale = (int) (grandTotalActualPriceOfGroup / priceBuyAfterBilling);
                        String discountAfterBilling = promotion.getDiscount().trim();
                        char[] chars = {'%'};

                        if (discountAfterBilling.charAt(discountAfterBilling.length()-1) == chars[0]) {
                            isDeprecated = true;
                        }

                        if (isDeprecated) {
                            discountAllTypeAfterBilling = Double.parseDouble(discountAfterBilling.replace('%', ' ').trim());
                            discountAfterBillingAmount = (double)Math.round(((discountAllTypeAfterBilling / 100) * grandTotalActualPriceOfGroup) * 100) / 100;
                            promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                            temporaryPromotionList.add(promotion);
                            // In the percentage branch, the group total drops by the rounded
                            // discount amount itself.
                            grandTotalActualPriceOfGroup = grandTotalActualPriceOfGroup - discountAfterBillingAmount;
                        }
                        else {
                            // Parsed from getDiscount() again rather than the trimmed copy, so
                            // surrounding spaces are left for parseDouble, which ignores leading
                            // and trailing whitespace.
                            discountAllTypeAfterBilling = Double.parseDouble(promotion.getDiscount());
                            discountAfterBillingAmount = discountAllTypeAfterBilling * exchangePriceBuyScale;
                            promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                            temporaryPromotionList.add(promotion);
                            // In the fixed branch, the group total drops by the consumed
                            // threshold, e.g. group 350, PriceBuy 100 and scale 3 leave 50.
                            grandTotalActualPriceOfGroup = grandTotalActualPriceOfGroup - priceBuyAfterBilling * exchangePriceBuyScale;
                        }
                    }
                    // Unlike the whole-bill variant, the sibling entries are appended and the
                    // FreeID is recorded whenever the catalog name matches, even if the group
                    // total was below PriceBuy.
                    if(isAnotherDiscountWithSameFreeID(promotion, promotionDiscountCatalogTypeAfterBillingItemList)) {
                        temporaryPromotionList.addAll(getAnotherDiscountWithSameFreeID(promotion, promotionDiscountCatalogTypeAfterBillingItemList));
                    }

                    processedPromotionList.add(promotion.getFreeID());
                }
            }
        }
        return temporaryPromotionList;
    }

    /**
     * Same as the catalog variant, but groups ordered products by flavor name and matches
     * promotions on ProductFlavorGroupBuy.
     */
    public List<Promotion> processDiscountFlavorTypeAfterBillingPromotion(LinkedHashMap<String, Product> productDataHashMap,
                                                                          ArrayList<OrderedProduct> orderedProductArrayList,
                                                                          LinkedHashMap<String, Double> priceHashMap) {

        List<Promotion> temporaryPromotionList = new ArrayList<>();
        // Groups by Product flavor name, in first-seen order; ordered products missing from
        // productDataHashMap are left out.
        LinkedHashMap<String, List<OrderedProduct>> hashMapOfOrderedProductByFlavorName = getConsolidatedOrderedProductsByFlavorName(productDataHashMap, orderedProductArrayList);
        double priceBuyAfterBilling, discountAllTypeAfterBilling, grandTotalActualPriceOfGroup;
        List<String> processedPromotionList = new ArrayList<>();
        boolean isDeprecated;

        for (Map.Entry<String, List<OrderedProduct>> entryOrderedProductByFlavorName : hashMapOfOrderedProductByFlavorName.entrySet()) {
            // Sums each distinct item code in this flavor group once, using priceHashMap.
            grandTotalActualPriceOfGroup = getGrandTotalPriceOfSpecificGroup(priceHashMap, entryOrderedProductByFlavorName.getValue());
            for (Promotion promotion : promotionDiscountFlavorTypeAfterBillingItemList){


                if(processedPromotionList.contains(promotion.getFreeID()))
                    continue;

                // The FreeID is recorded below whenever the flavor matches, so later entries of
                // the same FreeID are skipped even if this one did not reach PriceBuy.
                if(entryOrderedProductByFlavorName.getKey().equals(promotion.getProductFlavorGroupBuy())) {
                    priceBuyAfterBilling = Double.parseDouble(promotion.getPriceBuy());
                    if (grandTotalActualPriceOfGroup >= priceBuyAfterBilling) {
                        isDeprecated = false;
                        double discountAfterBillingAmount = 0.0d;
                        // Whole multiples of PriceBuy in the group total, truncated, e.g. 199 /
                        // 100 gives 1.
                        int exchangePriceBuyScale = (int) (grandTotalActualPriceOfGroup / priceBuyAfterBilling);
                        String discountAfterBilling = promotion.getDiscount().trim();
                        char[] chars = {'%'};

                        if (discountAfterBilling.charAt(discountAfterBilling.length()-1) == chars[0]) {
                            isDeprecated = true;
                        }

                        if (isDeprecated) {
                            discountAllTypeAfterBilling = Double.parseDouble(discountAfterBilling.replace('%', ' ').trim());
                            discountAfterBillingAmount = (double)Math.round(((discountAllTypeAfterBilling / 100) * grandTotalActualPriceOfGroup) * 100) / 100;
                            promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                            temporaryPromotionList.add(promotion);
                            grandTotalActualPriceOfGroup = grandTotalActualPriceOfGroup - discountAfterBillingAmount;
                        }
                        else {
                            discountAllTypeAfterBilling = Double.parseDouble(promotion.getDiscount());
                            discountAfterBillingAmount = discountAllTypeAfterBilling * exchangePriceBuyScale;
                            promotion.setDiscount(String.valueOf(discountAfterBillingAmount));
                            temporaryPromotionList.add(promotion);
                            // Removes the consumed threshold multiples from the group total, not
                            // the discount amount.
                            grandTotalActualPriceOfGroup = grandTotalActualPriceOfGroup - priceBuyAfterBilling * exchangePriceBuyScale;
                        }
                    }
                    if(isAnotherDiscountWithSameFreeID(promotion, promotionDiscountFlavorTypeAfterBillingItemList)) {
                        temporaryPromotionList.addAll(getAnotherDiscountWithSameFreeID(promotion, promotionDiscountFlavorTypeAfterBillingItemList));
                    }
                    processedPromotionList.add(promotion.getFreeID());
                }
            }
        }
        return temporaryPromotionList;
    }

    /**
     * True when the list holds another entry with the same FreeID but a different ItemCodeFree;
     * the promotion itself never matches because its ItemCodeFree is equal.
     */
    private boolean isAnotherDiscountWithSameFreeID(Promotion promotion, ArrayList<Promotion> promotionDiscountTypeAfterBillingItemList) {

        for (Promotion p : promotionDiscountTypeAfterBillingItemList){
            if (promotion.getFreeID().equals(p.getFreeID())
                    && !promotion.getItemCodeFree().equals(p.getItemCodeFree())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the same entries that isAnotherDiscountWithSameFreeID detects, in list order; the
     * returned Promotion objects are the cached ones.
     */
    private List<Promotion> getAnotherDiscountWithSameFreeID(Promotion promotion, ArrayList<Promotion> promotionDiscountTypeAfterBillingItemList) {

        List<Promotion> anotherDiscountWithSameFreeIDList = new ArrayList<>();

        for (Promotion p : promotionDiscountTypeAfterBillingItemList){
            if (promotion.getFreeID().equals(p.getFreeID())
                    && !promotion.getItemCodeFree().equals(p.getItemCodeFree())) {
                anotherDiscountWithSameFreeIDList.add(p);
            }
        }
        return anotherDiscountWithSameFreeIDList;
    }

    /**
     * Adds priceHashMap's value once per distinct item code; repeated ordered lines of one item
     * count once, items without a price add nothing, and an empty list gives 0.0.
     */
    private double getGrandTotalPriceOfSpecificGroup(LinkedHashMap<String, Double> priceHashMap, List<OrderedProduct> orderedProductListByCatalogName) {

        double grandTotalCatalogTypeAfterBillingPrice = 0.d;
        List<String> uniqueOrderedProductName = new ArrayList<>();
        String itemCodeID;

        for (OrderedProduct orderedProduct : orderedProductListByCatalogName) {
            itemCodeID = orderedProduct.getItemCodeID();
            // The seen-code list uses linear contains, so cost grows with the square of the group
            // size.
            if (!uniqueOrderedProductName.contains(itemCodeID) && priceHashMap.containsKey(itemCodeID)) {
                grandTotalCatalogTypeAfterBillingPrice = grandTotalCatalogTypeAfterBillingPrice + priceHashMap.get(itemCodeID);
                uniqueOrderedProductName.add(itemCodeID);
            }
        }
        return grandTotalCatalogTypeAfterBillingPrice;
    }

    /**
     * Builds catalog name → ordered products, appending each product to the list of its catalog as
     * found in productDataHashMap.
     */
    private LinkedHashMap<String, List<OrderedProduct>> getConsolidatedOrderedProductsByCatalogName(LinkedHashMap<String, Product> productDataHashMap, ArrayList<OrderedProduct> orderedProductArrayList) {
        LinkedHashMap<String, List<OrderedProduct>> hashMapOfOrderedProductByCatalogName = new LinkedHashMap<String, List<OrderedProduct>>();
        List<OrderedProduct> orderedProductByCatalogName;

        for (OrderedProduct orderedProduct : orderedProductArrayList) {
            if (productDataHashMap.containsKey(orderedProduct.getItemCodeID())) {
                if (hashMapOfOrderedProductByCatalogName.containsKey(productDataHashMap.get(orderedProduct.getItemCodeID()).getCatalogName()))
                    orderedProductByCatalogName = hashMapOfOrderedProductByCatalogName.get(productDataHashMap.get(orderedProduct.getItemCodeID()).getCatalogName());
                else
                    orderedProductByCatalogName = new ArrayList<>();

                orderedProductByCatalogName.add(orderedProduct);
                // The put is needed for a newly created list; for an existing key it stores the
                // same list again.
                hashMapOfOrderedProductByCatalogName.put(productDataHashMap.get(orderedProduct.getItemCodeID()).getCatalogName(), orderedProductByCatalogName);
            }
        }
        return hashMapOfOrderedProductByCatalogName;
    }

    /**
     * Builds flavor name → ordered products in the same way as the catalog grouping, keyed by
     * getFlavorName.
     */
    private LinkedHashMap<String, List<OrderedProduct>> getConsolidatedOrderedProductsByFlavorName(LinkedHashMap<String, Product> productDataHashMap, ArrayList<OrderedProduct> orderedProductArrayList) {
        LinkedHashMap<String, List<OrderedProduct>> hashMapOfOrderedProductByFlavorName = new LinkedHashMap<String, List<OrderedProduct>>();
        List<OrderedProduct> orderedProductByFlavorName;

        for (OrderedProduct orderedProduct : orderedProductArrayList) {
            if (productDataHashMap.containsKey(orderedProduct.getItemCodeID())) {
                if (hashMapOfOrderedProductByFlavorName.containsKey(productDataHashMap.get(orderedProduct.getItemCodeID()).getFlavorName()))
                    orderedProductByFlavorName = hashMapOfOrderedProductByFlavorName.get(productDataHashMap.get(orderedProduct.getItemCodeID()).getFlavorName());
                else
                    orderedProductByFlavorName = new ArrayList<>();

                orderedProductByFlavorName.add(orderedProduct);
                hashMapOfOrderedProductByFlavorName.put(productDataHashMap.get(orderedProduct.getItemCodeID()).getFlavorName(), orderedProductByFlavorName);
            }
        }
        return hashMapOfOrderedProductByFlavorName;
    }

    /**
     * Copies the query result into a new ArrayList, chosen by the store code.
     */
    private ArrayList<Promotion> getDiscountAllTypeAfterBillingPromotionListFromSQLite() {

        ArrayList<Promotion> discountAllTypeAfterBillingItemList = new ArrayList<>();

        if (StoreAbout.equals("0"))
            discountAllTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionListDiscountAllTypeAfterBilling());
        else
            discountAllTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionCrListDiscountAllTypeAfterBilling());

        return discountAllTypeAfterBillingItemList;
    }

    private ArrayList<Promotion> getDiscountCatalogTypeAfterBillingPromotionListFromSQLite() {

        ArrayList<Promotion> discountCatalogTypeAfterBillingItemList = new ArrayList<>();

        if (StoreAbout.equals("0"))
            discountCatalogTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionListDiscountCatalogTypeAfterBilling());
        else
            discountCatalogTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionCrListDiscountCatalogTypeAfterBilling());

        return discountCatalogTypeAfterBillingItemList;
    }

    private ArrayList<Promotion> getDiscountFlavorTypeAfterBillingPromotionListFromSQLite() {

        ArrayList<Promotion> discountFlavorTypeAfterBillingItemList = new ArrayList<>();

        if (StoreAbout.equals("0"))
            discountFlavorTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionListDiscountFlavorTypeAfterBilling());
        else
            discountFlavorTypeAfterBillingItemList.addAll(sqLiteDatabaseHandler.getPromotionCrListDiscountFlavorTypeAfterBilling());

        return discountFlavorTypeAfterBillingItemList;
    }


}
