/*
 * Works out the free items a customer earns after billing from the amounts spent. The constructor
 * loads three promotion lists from the SQLite handler: one checked against the whole order total,
 * one against per-catalog totals and one against per-flavor totals. StoreAbout decides whether the
 * regular or the Cr queries are used. Each process method walks its list in order and grants a
 * promotion as many times as the remaining amount covers its buy price, then subtracts what was
 * used. For a bundle it also pulls in the sibling free items that share the free ID. The catalog
 * and flavor methods first group ordered products by the product's catalog or flavor name and sum
 * each group's per-item-code prices.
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

public class PromotionFreeItemAfterBillingProcessor {

    /**
     * The three lists are static, so each new processor replaces them for every instance; the
     * process methods read them and also change the free quantities on the Promotion objects they
     * hold.
     */
    private static ArrayList<Promotion> promotionFreeItemAllTypeAfterBillingItemList;
    private static ArrayList<Promotion> promotionFreeItemCatalogTypeAfterBillingItemList;
    private static ArrayList<Promotion> promotionFreeItemFlavorTypeAfterBillingItemList;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Selects the promotion source: "0" picks the regular queries and any other value picks the Cr
     * queries; it must not be null, since the loaders call equals on it.
     */
    private String StoreAbout;

    public PromotionFreeItemAfterBillingProcessor(Context context, String StoreAbout) {
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(context);
        this.StoreAbout = StoreAbout;
        // Loading happens here, after sqLiteDatabaseHandler and StoreAbout are set, because each
        // loader reads both.
        promotionFreeItemAllTypeAfterBillingItemList = getFreeItemAllTypeAfterBillingPromotionListFromSQLite();
        promotionFreeItemCatalogTypeAfterBillingItemList = getFreeItemCatalogTypeAfterBillingPromotionListFromSQLite();
        promotionFreeItemFlavorTypeAfterBillingItemList = getFreeItemFlavorTypeAfterBillingPromotionListFromSQLite();
    }

    //************************** TYPE:1 (PROCESSOR) *********************************** (1st)
    public List<Promotion> processFreeItemAllTypeAfterBillingPromotion(double totalGrandPrice) {
        // Holds granted promotions in list order, with bundle siblings placed right after the
        // promotion that triggered them; it stays empty when the total is below every buy price.
        final List<Promotion> promotionFreeAfterBillingList = new ArrayList<>();
        double grandTotalPrice = totalGrandPrice;
        // Free IDs already granted; a later bundle promotion with one of these IDs is skipped so a
        // bundle is not granted twice, but a non-bundle promotion with a repeated ID is still
        // evaluated.
        final List<String> checkedFreeIDList = new ArrayList<>();

        for (int i=0; i< promotionFreeItemAllTypeAfterBillingItemList.size(); i++)
        {
            Promotion promotion = promotionFreeItemAllTypeAfterBillingItemList.get(i);

            if(checkedFreeIDList.contains(promotion.getFreeID()) && promotion.isBundle())
            {
                continue;
            }


            // priceBuy must be numeric text, otherwise Double.parseDouble throws
            // NumberFormatException.
            double buyValue = Double.parseDouble(promotion.getPriceBuy());
            if(grandTotalPrice >= buyValue) {
                // Example: a total of 2500 and a buy price of 1000 give freeQty 2, a free quantity
                // of "1" becomes "2", and 500 is left for the promotions that follow, so earlier
                // promotions in the list consume the total first.
                int freeQty = (int) (grandTotalPrice / buyValue);
                // The multiplied quantity is written back as text onto the Promotion object taken
                // from the static list, and that same object is returned.
                promotion.setQuantityFree((Integer.parseInt(promotion.getQuantityFree()) * freeQty)+"");
                promotionFreeAfterBillingList.add(promotion);
                grandTotalPrice -= freeQty * buyValue;

                addFreeItemForSameFreeIDAndSameBundle(promotionFreeAfterBillingList, promotion,
                        promotionFreeItemAllTypeAfterBillingItemList, freeQty);

                checkedFreeIDList.add(promotion.getFreeID());
            }

        }

        return promotionFreeAfterBillingList;
    }



    //************************** TYPE:2 (PROCESSOR) *********************************** (2nd)
    public List<Promotion> processFreeItemCatalogTypeAfterBillingPromotion(LinkedHashMap<String,Product> allProductsListByItemCodeAndProduct, ArrayList<OrderedProduct> orderedProductArrayList, LinkedHashMap<String, Double> totalGrandPricePerOrderWithDiscountAndOthersByItemCode) {
        final List<Promotion> promotionFreeAfterBillingList = new ArrayList<>();
        // Groups ordered products by catalog name in order of first appearance; products missing
        // from the product map are left out, so their prices never count toward any group.
        LinkedHashMap<String, List<OrderedProduct>> consolidatedOrderedProductsByCatalogName = getConsolidatedOrderedProductsByCatalogName(allProductsListByItemCodeAndProduct, orderedProductArrayList);
        // Shared across all catalog groups, so a bundle granted for one catalog is skipped for
        // every later catalog.
        final List<String> checkedFreeIDList = new ArrayList<>();

        for (Map.Entry<String, List<OrderedProduct>> entry : consolidatedOrderedProductsByCatalogName.entrySet()) {

            // Each group starts from its own total; money spent in one catalog never carries over
            // to another.
            double grandPrice = getGrandTotalPriceOfSpecificGroup(totalGrandPricePerOrderWithDiscountAndOthersByItemCode, entry.getValue());


            for (int i=0; i< promotionFreeItemCatalogTypeAfterBillingItemList.size(); i++)
            {
                Promotion promotion = promotionFreeItemCatalogTypeAfterBillingItemList.get(i);
                if(checkedFreeIDList.contains(promotion.getFreeID()) && promotion.isBundle())
                {
                    continue;
                }
                else {
                    if(entry.getKey().equals(promotion.getProductCatalogGroupBuy())) {
                        double buyValue = Double.parseDouble(promotion.getPriceBuy());
                        if(grandPrice >= buyValue) {
                            int freeQty = (int) (grandPrice / buyValue);
                            promotion.setQuantityFree((Integer.parseInt(promotion.getQuantityFree()) * freeQty)+"");
                            promotionFreeAfterBillingList.add(promotion);
                            // Only this group's remainder shrinks, so the next matching promotion
                            // for the same catalog sees only what is left.
                            grandPrice -= freeQty * buyValue;

                            addFreeItemForSameFreeIDAndSameBundle(promotionFreeAfterBillingList, promotion,
                                    promotionFreeItemCatalogTypeAfterBillingItemList, freeQty);

                            checkedFreeIDList.add(promotion.getFreeID());
                        }

                    }
                }

            }

        }

        return promotionFreeAfterBillingList;
    }


    //************************** TYPE:3 (PROCESSOR) *********************************** (3rd)
    public List<Promotion> processFreeItemAFlavorTypeAfterBillingPromotion(LinkedHashMap<String,Product> allProductsListByItemCodeAndProduct, ArrayList<OrderedProduct> orderedProductArrayList, LinkedHashMap<String, Double> totalGrandPricePerOrderWithDiscountAndOthersByItemCode) {
        final List<Promotion> promotionFreeAfterBillingList = new ArrayList<>();
        // Same grouping rule as the catalog method, keyed by the product's flavor name.
        LinkedHashMap<String, List<OrderedProduct>> consolidatedOrderedProductsByFlavorName = getConsolidatedOrderedProductsByFlavorName(allProductsListByItemCodeAndProduct, orderedProductArrayList);
        final List<String> checkedFreeIDList = new ArrayList<>();

        for (Map.Entry<String, List<OrderedProduct>> entry : consolidatedOrderedProductsByFlavorName.entrySet()) {

            // Each flavor group is priced on its own, as in the catalog method.
            double grandPrice = getGrandTotalPriceOfSpecificGroup(totalGrandPricePerOrderWithDiscountAndOthersByItemCode, entry.getValue());


            for (int i=0; i< promotionFreeItemFlavorTypeAfterBillingItemList.size(); i++)
            {
                Promotion promotion = promotionFreeItemFlavorTypeAfterBillingItemList.get(i);
                if(checkedFreeIDList.contains(promotion.getFreeID()) && promotion.isBundle())
                {
                    continue;
                }
                else {
                    if(entry.getKey().equals(promotion.getProductFlavorGroupBuy())) {
                        double buyValue = Double.parseDouble(promotion.getPriceBuy());
                        if(grandPrice >= buyValue) {
                            int freeQty = (int) (grandPrice / buyValue);
                            promotion.setQuantityFree((Integer.parseInt(promotion.getQuantityFree()) * freeQty)+"");
                            promotionFreeAfterBillingList.add(promotion);
                            grandPrice -= freeQty * buyValue;

                            addFreeItemForSameFreeIDAndSameBundle(promotionFreeAfterBillingList, promotion,
                                    promotionFreeItemFlavorTypeAfterBillingItemList, freeQty);

                            // Recorded across all flavor groups, so a granted bundle is not
                            // granted again for another flavor.
                            checkedFreeIDList.add(promotion.getFreeID());
                        }

                    }
                }

            }

        }

        return promotionFreeAfterBillingList;
    }


    /**
     * For a bundle promotion, adds each other entry of the given list that has the same free ID,
     * is also a bundle and differs in free item code or unit code, with its quantity multiplied by
     * the same freeQty. The triggering promotion is left out because its codes match. Non-bundle
     * promotions add nothing.
     */
    private void addFreeItemForSameFreeIDAndSameBundle(List<Promotion> promotionFreeAfterBillingList, Promotion promotion, ArrayList<Promotion> promotionFreeItemAfterBillingItemList, int freeQtyForSamePromo)
    {
        if(promotion.isBundle()) {
            for (Promotion bundleNotEqual : promotionFreeItemAfterBillingItemList) {

                if (promotion.getFreeID().equals(bundleNotEqual.getFreeID())) {
                    if(bundleNotEqual.isBundle()) {
                        // Other free items of the same bundle
                        if (!promotion.getItemCodeFree().equals(bundleNotEqual.getItemCodeFree()) ||
                                !promotion.getUnitCodeFree().equals(bundleNotEqual.getUnitCodeFree())) {
                            // Example: freeQty 3 turns a sibling quantity of "2" into "6"; as with
                            // the triggering promotion, the change is made on the object held in
                            // the list.
                            bundleNotEqual.setQuantityFree((Integer.parseInt(bundleNotEqual.getQuantityFree()) * freeQtyForSamePromo + ""));
                            promotionFreeAfterBillingList.add(bundleNotEqual);
                        }
                    }
                }
            }
        }
    }


    /**
     * Reports whether any entry shares the free ID but has a different free item code; unit code
     * and bundle flag are not checked.
     */
    @Deprecated
    private boolean isAnotherFreeItemWithSameFreeID(Promotion promotion, ArrayList<Promotion> promotionFreeItemAfterBillingItemList)
    {
        for (Promotion bundleNotEqual : promotionFreeItemAfterBillingItemList) {

            if (promotion.getFreeID().equals(bundleNotEqual.getFreeID())) {
                if (!promotion.getItemCodeFree().equals(bundleNotEqual.getItemCodeFree())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the same entries that the method above tests for, leaving their quantities
     * unchanged.
     */
    @Deprecated
    private List<Promotion> getAnotherFreeItemWithSameFreeID(Promotion promotion, ArrayList<Promotion> promotionFreeItemAfterBillingItemList)
    {
        List<Promotion> bundleList = new ArrayList<>();
        for (Promotion bundleNotEqual : promotionFreeItemAfterBillingItemList) {

            if (promotion.getFreeID().equals(bundleNotEqual.getFreeID())) {
                if (!promotion.getItemCodeFree().equals(bundleNotEqual.getItemCodeFree())) {
                    bundleList.add(bundleNotEqual);
                }
            }
        }
        return bundleList;
    }

    /**
     * Sums the per-item-code prices for one group: item codes absent from the price map add
     * nothing, and a repeated code adds once. Example: ordered lines A, A, B with A=300 and B=200
     * give 500, not 800.
     */
    private double getGrandTotalPriceOfSpecificGroup(final LinkedHashMap<String, Double> totalGrandPricePerOrderWithDiscountAndOthersByItemCode, List<OrderedProduct> orderedProductListPerCategory) {
        double grandPrice = 0;
        List<String> alreadyAddedPriceItemCodes = new ArrayList<>();
        for (OrderedProduct orderedProduct :orderedProductListPerCategory) {
            if(totalGrandPricePerOrderWithDiscountAndOthersByItemCode.containsKey(orderedProduct.getItemCodeID())) {
                // Count each item code's price only once
                if(!alreadyAddedPriceItemCodes.contains(orderedProduct.getItemCodeID())) {
                    grandPrice += totalGrandPricePerOrderWithDiscountAndOthersByItemCode.get(orderedProduct.getItemCodeID());
                }
                alreadyAddedPriceItemCodes.add(orderedProduct.getItemCodeID());
            }
        }
        return grandPrice;
    }

    /**
     * Groups ordered products by the catalog name of their product, keeping names in
     * first-appearance order, which is the order the catalog processor visits groups.
     */
    private LinkedHashMap<String, List<OrderedProduct>> getConsolidatedOrderedProductsByCatalogName(final LinkedHashMap<String,Product> allProductsListByItemCodeAndProduct, ArrayList<OrderedProduct> orderedProductArrayList) {
        LinkedHashMap<String, List<OrderedProduct>> catalogMappedOrderedProducts = new LinkedHashMap<>();

        for(OrderedProduct orderedProduct : orderedProductArrayList)
        {
            // Catalog is from items
            if(allProductsListByItemCodeAndProduct.containsKey(orderedProduct.getItemCodeID())) {
                List<OrderedProduct> orderedProducts;
                if (catalogMappedOrderedProducts.containsKey(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID()).getCatalogName())) {
                    orderedProducts = catalogMappedOrderedProducts.get(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID())
                            .getCatalogName());
                } else {
                    orderedProducts = new ArrayList<OrderedProduct>();
                }
                orderedProducts.add(orderedProduct);
                // For a first-seen name this stores the new list; for a known name it puts back
                // the same list.
                catalogMappedOrderedProducts.put(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID()).getCatalogName(), orderedProducts);
            }

        }

        return  catalogMappedOrderedProducts;
    }

    /**
     * Same grouping as by catalog, keyed by flavor name instead.
     */
    private LinkedHashMap<String, List<OrderedProduct>> getConsolidatedOrderedProductsByFlavorName(final LinkedHashMap<String,Product> allProductsListByItemCodeAndProduct, ArrayList<OrderedProduct> orderedProductArrayList) {
        LinkedHashMap<String, List<OrderedProduct>> flavorMappedOrderedProducts = new LinkedHashMap<>();

        for(OrderedProduct orderedProduct : orderedProductArrayList)
        {
            // Flavor is from items
            if(allProductsListByItemCodeAndProduct.containsKey(orderedProduct.getItemCodeID())) {
                List<OrderedProduct> orderedProducts;
                if (flavorMappedOrderedProducts.containsKey(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID()).getFlavorName())) {
                    orderedProducts = flavorMappedOrderedProducts.get(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID())
                            .getFlavorName());
                } else {
                    orderedProducts = new ArrayList<OrderedProduct>();
                }
                orderedProducts.add(orderedProduct);
                flavorMappedOrderedProducts.put(allProductsListByItemCodeAndProduct.get(orderedProduct.getItemCodeID()).getFlavorName(), orderedProducts);
            }

        }

        return  flavorMappedOrderedProducts;
    }


    //************************** Get data from SQLite to Array List
    private ArrayList<Promotion> getFreeItemAllTypeAfterBillingPromotionListFromSQLite()
    {
        // The returned ArrayList is new, but it holds the same Promotion objects that the handler
        // returned.
        ArrayList<Promotion> promotionHashMap = new ArrayList<>();
        // Only the exact string "0" selects the regular list; any other value selects the Cr list.
        if(StoreAbout.equals("0"))
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionListFreeItemAllTypeAfterBilling());
        else
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionCrListFreeItemAllTypeAfterBilling());

        return  promotionHashMap;
    }

    private ArrayList<Promotion> getFreeItemCatalogTypeAfterBillingPromotionListFromSQLite()
    {
        ArrayList<Promotion> promotionHashMap = new ArrayList<>();
        // Same source choice as the all-type loader, applied to the catalog promotions.
        if(StoreAbout.equals("0"))
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionListFreeItemCatalogTypeAfterBilling());
        else
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionCrListFreeItemCatalogTypeAfterBilling());

        return  promotionHashMap;
    }

    private ArrayList<Promotion> getFreeItemFlavorTypeAfterBillingPromotionListFromSQLite()
    {
        ArrayList<Promotion> promotionHashMap = new ArrayList<>();

        // Same source choice again, applied to the flavor promotions.
        if(StoreAbout.equals("0"))
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionListFreeItemFlavorTypeAfterBilling());
        else
            promotionHashMap.addAll(sqLiteDatabaseHandler.getPromotionCrListFreeItemFlavorTypeAfterBilling());
        return  promotionHashMap;
    }

}
