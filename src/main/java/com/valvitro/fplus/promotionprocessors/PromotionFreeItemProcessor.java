/*
 * Works out free-item promotion candidates for an order. The constructor loads the free-item
 * promotions for an account type into a static list and groups them by free ID. Most methods read
 * that list, so building another instance replaces it for every instance. Order amounts become
 * smallest-unit counts by multiplying by unit sizes from the database handler. Promotions match on
 * buy item code and buy unit name, and each order line is reduced to the one promotion giving the
 * most free items in smallest units. createFakeInputForMixedCase pools lines that share a free ID
 * when that yields more free items.
 */
package com.valvitro.fplus.promotionprocessors;

import android.content.Context;
import android.util.Log;

import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.PromotionCandidate;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionFreeItemProcessor {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Static, so it is shared by all instances and reassigned by each constructor call; every
     * lookup helper below scans it in list order.
     */
    private static ArrayList<Promotion> promotionFreeItemList;
    /**
     * Filled once in the constructor from the static list; createFakeInputForMixedCase uses it to
     * tell whether a free ID has promotions and which buy item codes share it.
     */
    HashMap<String,ArrayList<Promotion>> promotionFreeItemListGroupedByFreeID;

    /**
     * The handler must be set first because getFreeItemPromotionList queries it, and the list must
     * be loaded before grouping reads it.
     */
    public PromotionFreeItemProcessor(Context c,String accountType) {
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(c);
        promotionFreeItemList = getFreeItemPromotionList(accountType);
        promotionFreeItemListGroupedByFreeID=groupFreeItemPromotionByFreeID();
    }

    /**
     * Pools order amounts per free ID in smallest units, then splits each pool back into unit
     * amounts and turns every non-zero unit amount into a candidate using the first promotion
     * whose buy code is that product's item code.
     */
    public List<PromotionCandidate> getFreeItemAcrossPromoFreeID(ArrayList<OrderedProduct> mixedProductList, LinkedHashMap<String, List<OrderedProduct>> productListGroupedByItemCode) {
        ArrayList<OrderedProduct> prodols = getOrderedProductListThatCanBeMixedWithOtherProductsByFreeID(mixedProductList);
        List<PromotionCandidate> prslist = new ArrayList<>();

        HashMap<String, Integer> finalAmountMixedAsSmallestUnit = new HashMap<>();
        HashMap<String, Set<String>> freeIDQuantifiableAs = getConsolidatePromotionsByFreeId();

        String rm = "";
        for (int i = 0; i < prodols.size(); i++) {
            // rm holds the free ID last pooled, so consecutive products sharing a free ID are
            // pooled only once, under the first one's item code.
            if (!rm.equals(getFreeID(prodols.get(i).getItemCodeID()))) {
                rm = getFreeID(prodols.get(i).getItemCodeID());
                // All order lines for this item code are summed, not just the one in prodols; a
                // code missing from productListGroupedByItemCode gives null here.
                List<OrderedProduct> l = productListGroupedByItemCode.get(prodols.get(i).getItemCodeID());
                LinkedHashMap<String, Integer> unitSizeMap = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(prodols.get(i).getItemCodeID());
                int totalAmountInSmallestUnit = 0;
                for (int ii = 0; ii < l.size(); ii++) {
                    Integer originalUnitSize = unitSizeMap.get(l.get(ii).getUnit());
                    totalAmountInSmallestUnit += getTotalOrderAmountAsSmallestUnit(Integer.parseInt(l.get(ii).getAmount()), originalUnitSize);
                }

                Set<String> quantifiables = freeIDQuantifiableAs.get(rm);
                for (int j = 0; j < prodols.size(); j++) {
                    // Other products count toward the pool when their item code is a buy code
                    // under the same free ID; their units are converted with the pivot product's
                    // unit map, so their unit names must appear in it.
                    if (!prodols.get(i).getItemCodeID().equals(prodols.get(j).getItemCodeID()) && quantifiables.contains(prodols.get(j).getItemCodeID())) {
                        totalAmountInSmallestUnit += getTotalOrderAmountAsSmallestUnit(Integer.parseInt(prodols.get(j).getAmount()), unitSizeMap.get(prodols.get(j).getUnit()));
                    }
                }
                finalAmountMixedAsSmallestUnit.put(prodols.get(i).getItemCodeID(), totalAmountInSmallestUnit);
            }
        }

        for (Map.Entry<String, Integer> entry : finalAmountMixedAsSmallestUnit.entrySet()) {
            Promotion tempPromotion = getPromotionFromSpecifiedItemCodeBuy(entry.getKey().toString());
            OrderedProduct tempOrderedProduct = getOrderedProductByItemCodeID(prodols, entry.getKey().toString());
            LinkedHashMap<String, Integer> unitSizeMap = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(tempOrderedProduct.getItemCodeID().toString());

            int multittl = Integer.parseInt(entry.getValue().toString());
            List<Integer> multiAmount = new ArrayList<>();

            // Greedy split in the map's key order, carrying the remainder on. With box=12, pack=6,
            // piece=1 and a total of 31, this gives box 2 (rem 7), pack 1 (rem 1), piece 1.
            for (String keyUnitName : unitSizeMap.keySet()) {
                Integer unitSize = Integer.parseInt(unitSizeMap.get(keyUnitName).toString());
                int result = multittl / unitSize;
                multiAmount.add(result);
                multittl = multittl % unitSize;
            }

            // Built from the same key order as multiAmount, so index i pairs each amount with its
            // unit name.
            List<String> multiUnit = new ArrayList<>();
            for (String keyUnitName : unitSizeMap.keySet()) {
                multiUnit.add(keyUnitName);
            }

            for (int i = 0; i < multiAmount.size(); i++) {
                if (multiAmount.get(i) > 0) {
                    int newFreeItemAmount = getFreeItemAmount(tempPromotion, String.valueOf(multiAmount.get(i)), multiUnit.get(i));
                    if (newFreeItemAmount > 0) {
                        // The free unit must exist in the free item's unit map; a missing name
                        // gives null, which throws NullPointerException when unboxed to int.
                        int freeItemUnitAmnt = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(tempPromotion.getItemCodeFree()).get(tempPromotion.getUnitCodeFreeName());
                        prslist.add(new PromotionCandidate(tempPromotion, String.valueOf(newFreeItemAmount), tempPromotion.getUnitCodeFreeName(), String.valueOf(getTotalOrderAmountAsSmallestUnit(newFreeItemAmount, freeItemUnitAmnt))));
                    }
                }
            }
        }
        return prslist;
    }

    /**
     * Returns a new order list in which lines sharing a free ID are replaced by one repacked
     * product when that gives more free items. Lines without a grouped free ID are copied as they
     * are. Each input line appears at most once, tracked through addedProduct.
     */
    public ArrayList<OrderedProduct> createFakeInputForMixedCase(ArrayList<OrderedProduct> mixedProductList) {
        ArrayList<OrderedProduct> separateProductAsNewProduct = new ArrayList<>();
        ArrayList<OrderedProduct> addedProduct = new ArrayList<>();

        for (int i = 0; i < mixedProductList.size(); i++) {
            OrderedProduct curProdol = mixedProductList.get(i);

            // Lines already absorbed into an earlier pool are skipped, which keeps them from being
            // counted twice.
            if (!addedProduct.contains(curProdol)) {
                String curFreeId = "";

                // get pivot free ID
                for (Promotion promo : promotionFreeItemList) {
                    if (promo.getItemCodeBuy().equals(curProdol.getItemCodeID())) {
                        curFreeId = promo.getFreeID();
                        break;
                    }
                }

                // If no promotion lists this product as its buy item, curFreeId keeps its initial
                // value and the line normally takes the else branch unchanged.
                if (promotionFreeItemListGroupedByFreeID.containsKey(curFreeId)) {

                    // get unit list
                    LinkedHashMap<String, Integer> unitSizeMap = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(curProdol.getItemCodeID());
                    List<String> unitNames = new ArrayList<>();

                    for (String unitName : unitSizeMap.keySet()) {
                        unitNames.add(unitName);
                    }

                    // get buy item code
                    ArrayList<Promotion> freeDataFromSameFreeID = promotionFreeItemListGroupedByFreeID.get(curFreeId);
                    Set<String> selectedItemCode = new HashSet<>();
                    for (Promotion promotion : freeDataFromSameFreeID) {
                        selectedItemCode.add(promotion.getItemCodeBuy());
                    }

                    ArrayList<OrderedProduct> productCanIntegrateWithQuantifiable = new ArrayList<>();
                    ArrayList<OrderedProduct> productCannotIntegrateWithQuantifiable = new ArrayList<>();

                    int totalOrderedSmallestUnitAmount = 0;
                    // Scanning starts at i, so only this line and later ones are pooled; earlier
                    // lines were either already pooled or have a different free ID.
                    for (int j = i; j < mixedProductList.size(); j++) {
                        OrderedProduct temp = mixedProductList.get(j);

                        if (selectedItemCode.contains(temp.getItemCodeID())) {
                            // The line's unit is looked up in the pivot product's unit list; a
                            // unit not in that list gives index -1 and get throws
                            // IndexOutOfBoundsException.
                            int unitNameInd = unitNames.indexOf(temp.getUnit());
                            totalOrderedSmallestUnitAmount += getTotalOrderAmountAsSmallestUnit(Integer.parseInt(temp.getAmount()), Integer.parseInt(unitSizeMap.get(unitNames.get(unitNameInd)).toString()));
                            productCannotIntegrateWithQuantifiable.add(temp);
                            addedProduct.add(temp);
                        }
                    }

                    // separate product
                    for (int j = 0; j < unitNames.size(); j++) {
                        int lastInd = unitNames.size() - 1;
                        OrderedProduct newOrderedProduct = new OrderedProduct();

                        if (j != lastInd) {
                            int result = totalOrderedSmallestUnitAmount / unitSizeMap.get(unitNames.get(j));
                            if (result >= 1) {
                                newOrderedProduct.setName(curProdol.getName());
                                newOrderedProduct.setItemCodeID(curProdol.getItemCodeID());
                                newOrderedProduct.setUnit(unitNames.get(j));
                                // Discount and price are zero because the repacked line exists
                                // only to evaluate promotions.
                                newOrderedProduct.setDiscount("0");
                                newOrderedProduct.setPrice("0");
                                newOrderedProduct.setAmount(String.valueOf(result));
                                totalOrderedSmallestUnitAmount -= result * unitSizeMap.get(unitNames.get(j));

                                productCanIntegrateWithQuantifiable.add(newOrderedProduct);
                            }
                        } else {
                            newOrderedProduct.setName(curProdol.getName());
                            newOrderedProduct.setItemCodeID(curProdol.getItemCodeID());
                            newOrderedProduct.setUnit(unitNames.get(j));
                            newOrderedProduct.setDiscount("0");
                            newOrderedProduct.setPrice("0");
                            newOrderedProduct.setAmount(String.valueOf(totalOrderedSmallestUnitAmount));
                            productCanIntegrateWithQuantifiable.add(newOrderedProduct);
                            break;
                        }
                    }

                    int product1totalfit = getAmountOfFreeItem(productCannotIntegrateWithQuantifiable);
                    int product2totalfit = getAmountOfFreeItem(productCanIntegrateWithQuantifiable);

                    // A tie keeps the original lines, so repacking is used only when it strictly
                    // increases the free items counted in smallest units.
                    if (product2totalfit > product1totalfit) {
                        separateProductAsNewProduct.addAll(productCanIntegrateWithQuantifiable);
                    } else {
                        separateProductAsNewProduct.addAll(productCannotIntegrateWithQuantifiable);
                    }
                } else {
                    if (!addedProduct.contains(curProdol)) {
                        separateProductAsNewProduct.add(curProdol);
                        addedProduct.add(curProdol);
                    }
                }
            }
        }
        return separateProductAsNewProduct;
    }

    /**
     * Scores a set of order lines as the total free items they earn in smallest units. Lines are
     * grouped per item code, the best candidate is chosen per line, and candidates are merged per
     * free unit before summing.
     */
    private int getAmountOfFreeItem(ArrayList<OrderedProduct> prodl) {
        LinkedHashMap<String, List<OrderedProduct>> groupedByItemCode = new LinkedHashMap<>();
        for (OrderedProduct orderedProduct : prodl) {
            if (groupedByItemCode.containsKey(orderedProduct.getItemCodeID())) {
                List<OrderedProduct> currentList = groupedByItemCode.get(orderedProduct.getItemCodeID());
                currentList.add(orderedProduct);
                // currentList is already the stored list, so re-putting it changes nothing;
                // grouping keeps first-seen order.
                groupedByItemCode.put(orderedProduct.getItemCodeID(), currentList);
            } else {
                List<OrderedProduct> newList = new ArrayList<>();
                newList.add(orderedProduct);
                groupedByItemCode.put(orderedProduct.getItemCodeID(), newList);
            }
        }

        // process promotion
        int itemCodeNumber = 0;
        for (Map.Entry<String, List<OrderedProduct>> entry : groupedByItemCode.entrySet()) {
            LinkedHashMap<String, Integer> unitSizeMap = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(entry.getKey().toString());
            List<PromotionCandidate> prslist = getFreeItem(entry.getValue(), unitSizeMap);

            if (prslist.size() != 0) {
                // The free item's unit map is taken from the first candidate, so all candidates in
                // the group are assumed to share that free item code.
                prslist = preparePromotionListForAddingInPromotionListLinear(prslist, sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(prslist.get(0).getPromotion().getItemCodeFree()));
            }

            for (PromotionCandidate prs : prslist) {
                itemCodeNumber += Integer.parseInt(prs.getTotalFreeAmountAsSmallestUnit());
            }
        }
        return itemCodeNumber;
    }

    /**
     * Merges candidates per free unit. For each unit in the map, it sums the free amounts of
     * matching candidates and writes the sum into the last matching candidate, which is mutated in
     * place. Two candidates of 1 box each, with box=12, become one candidate of 2 box and 24
     * smallest units.
     */
    private List<PromotionCandidate> preparePromotionListForAddingInPromotionListLinear(List<PromotionCandidate> rawPRSList, LinkedHashMap<String, Integer> unitSizeMap) {
        List<PromotionCandidate> preparedPRSList = new ArrayList<>();

        for (Map.Entry<String, Integer> entry : unitSizeMap.entrySet()) {
            PromotionCandidate temp = null;
            int currentIterationTotalFreeAmount = 0;

            for (PromotionCandidate prs : rawPRSList) {
                if (prs.getFreeItemUnitName().equals(entry.getKey().toString())) {
                    currentIterationTotalFreeAmount += Integer.parseInt(prs.getFreeItemAmount());
                    temp = prs;
                }
            }

            // Units with no matching candidate are dropped; temp is non-null here because a
            // non-zero sum needs at least one match.
            if (currentIterationTotalFreeAmount != 0) {
                temp.setFreeItemAmount("" + currentIterationTotalFreeAmount);
                temp.setTotalFreeAmountAsSmallestUnit("" + currentIterationTotalFreeAmount * unitSizeMap.get(entry.getKey()));
                preparedPRSList.add(temp);
            }
        }
        return preparedPRSList;
    }

    /**
     * Maps each free ID to a promotion plus every other promotion with that free ID and a
     * different description. A later promotion with the same free ID overwrites the entry, so the
     * last one in list order decides the stored list. Promotions sharing that last one's
     * description other than itself are left out.
     */
    private HashMap<String, ArrayList<Promotion>> groupFreeItemPromotionByFreeID() {
        HashMap<String, ArrayList<Promotion>> tmp = new HashMap<>();
        for (int i = 0; i < promotionFreeItemList.size(); i++) {
            String curFreeId = promotionFreeItemList.get(i).getFreeID();
            ArrayList<Promotion> curQuantifiableList = new ArrayList<>();
            curQuantifiableList.add(promotionFreeItemList.get(i));
            for (int j = 0; j < promotionFreeItemList.size(); j++) {
                if (!promotionFreeItemList.get(j).getDescription().equals(promotionFreeItemList.get(i).getDescription())) {
                    if (promotionFreeItemList.get(j).getFreeID().equals(curFreeId)) {
                        curQuantifiableList.add(promotionFreeItemList.get(j));
                    }
                }
            }
            tmp.put(curFreeId, curQuantifiableList);
        }
        return tmp;
    }

    /**
     * Concatenates the best candidate from each line, so the result has at most one candidate per
     * line.
     */
    public List<PromotionCandidate> getFreeItem(List<OrderedProduct> temp2, LinkedHashMap<String, Integer> unitSizeMap) {
        List<PromotionCandidate> prslistFreeItems = new ArrayList<>();

        for (OrderedProduct orderedProduct : temp2) {
            prslistFreeItems.addAll(processPromotionToGetTotalFreeAmount(orderedProduct.getAmount(), orderedProduct.getUnit(), orderedProduct.getItemCodeID(), unitSizeMap));
        }
        return prslistFreeItems;
    }

    private ArrayList<OrderedProduct> getOrderedProductListThatCanBeMixedWithOtherProductsByFreeID(ArrayList<OrderedProduct> orderedProductList) {
        ArrayList<OrderedProduct> returnProdols = new ArrayList<>();

        for (int i = 0; i < orderedProductList.size(); i++) {
            OrderedProduct currentProduct = orderedProductList.get(i);
            // The returned map is not used; only the logging and the empty loop follow.
            sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(currentProduct.getItemCodeID().toString());

            Log.i("ORDER: ", "" + currentProduct.getName() + ", จำนวน " + currentProduct.getAmount() + currentProduct.getUnit());

            for (int j = 0; j < promotionFreeItemList.size(); j++) {
            }
        }

        Log.i("--------------SIZE", returnProdols.size() + "");
        Log.i("PROD", "" + returnProdols.toString());
        return returnProdols;
    }

    /**
     * True when this single line earns any free-item candidate under the loaded promotions.
     */
    private boolean isAlreadyFree(OrderedProduct orderedProduct, LinkedHashMap<String, Integer> unitSizeMap) {
        List<OrderedProduct> prodl = new ArrayList<>();
        prodl.add(orderedProduct);
        if (getFreeItem(prodl, unitSizeMap).size() != 0) {
            return true;
        }
        return false;
    }

    private String getUnitCode(String itemCodeID, String unit) {
        Product temp = sqLiteDatabaseHandler.getAProductByItemCodeID(itemCodeID);
        // Unit codes and names are slash-separated lists read in parallel by position.
        List<String> unitCode = Arrays.asList(temp.getProductUnitCode().trim().split("/"));
        List<String> unitName = Arrays.asList(temp.getProductUnitName().trim().split("/"));

        // An unknown unit name falls back to index 0, so the first unit code is returned instead
        // of failing.
        int idx = 0;
        if (unitName.contains(unit)) {
            idx = unitName.indexOf(unit);
        }
        return unitCode.get(idx);
    }

    /**
     * Returns the last matching product, or a new empty OrderedProduct when none match, so callers
     * never get null from it.
     */
    private OrderedProduct getOrderedProductByItemCodeID(ArrayList<OrderedProduct> productArrayList, String itemCodeID) {
        OrderedProduct temp = new OrderedProduct();
        for (int i = 0; i < productArrayList.size(); i++) {
            if (productArrayList.get(i).getItemCodeID().equals(itemCodeID)) {
                temp = productArrayList.get(i);
            }
        }
        return temp;
    }

    /**
     * Maps each free ID to the set of buy item codes of all promotions with that free ID; the
     * containsKey check makes each free ID get built once.
     */
    private HashMap<String, Set<String>> getConsolidatePromotionsByFreeId() {
        HashMap<String, Set<String>> freeIDQuantifiableAs = new HashMap<>();

        for (int i = 0; i < promotionFreeItemList.size(); i++) {
            String curFreeId = promotionFreeItemList.get(i).getFreeID();
            Set<String> itemCodeListOnly = new HashSet<>();

            // skip free IDs whose item codes were already collected
            if (!freeIDQuantifiableAs.containsKey(curFreeId)) {
                for (int j = 0; j < promotionFreeItemList.size(); j++) {
                    if (promotionFreeItemList.get(j).getFreeID().equals(curFreeId)) {
                        itemCodeListOnly.add(promotionFreeItemList.get(j).getItemCodeBuy());
                    }
                }
                freeIDQuantifiableAs.put(curFreeId, itemCodeListOnly);
            }
        }
        return freeIDQuantifiableAs;
    }

    /**
     * First match in list order wins, and null is returned when no promotion buys this code.
     */
    private Promotion getPromotionFromSpecifiedItemCodeBuy(String itemCodeBuy) {
        for (int i = 0; i < promotionFreeItemList.size(); i++) {
            if (promotionFreeItemList.get(i).getItemCodeBuy().equals(itemCodeBuy)) {
                return promotionFreeItemList.get(i);
            }
        }
        return null;
    }

    private Promotion getPromotionFromSpecifiedFreeID(String freeID) {
        for (int i=0;i<promotionFreeItemList.size();i++){
            if (promotionFreeItemList.get(i).getFreeID().equals(freeID)) {
                return promotionFreeItemList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the free ID of the first promotion whose buy code matches, or null; callers compare
     * the result with equals, so a null here is passed as the argument.
     */
    private String getFreeID(String itemCodeID) {
        for (int i = 0; i < promotionFreeItemList.size(); i++) {
            if (promotionFreeItemList.get(i).getItemCodeBuy().equals(itemCodeID)) {
                return promotionFreeItemList.get(i).getFreeID();
            }
        }
        return null;
    }

    private ArrayList<Promotion> getFreeItemPromotionList(String accounttype) {
        ArrayList<Promotion> pmlist = new ArrayList<>();
        // Account type "0" reads one promotion table and any other value reads the Cr table.
        if (accounttype.equals("0")){
            pmlist.addAll(sqLiteDatabaseHandler.getPromotionListOnlyFreeItem());
        } else {
            pmlist.addAll(sqLiteDatabaseHandler.getPromotionCrListOnlyFreeItem());
        }
        return pmlist;
    }

    /**
     * Picks at most one free-item candidate for a single order line. Every promotion whose buy
     * code is the item is evaluated, results are keyed by description so a later promotion with
     * the same description replaces an earlier one, and the best total in smallest units wins. A
     * zero amount yields an empty list.
     */
    private List<PromotionCandidate> processPromotionToGetTotalFreeAmount(String totalAmount, String orderedUnitCode, String itemCodeID, LinkedHashMap<String, Integer> unitSizeMap) {
        HashMap<String, PromotionCandidate> mapDescriptionToPrsList = new HashMap<>();
        List<PromotionCandidate> prslist = new ArrayList<>();

        if (Integer.parseInt(totalAmount) != 0) {
            mapDescriptionToPrsList.clear();

            for (int i = 0; i < promotionFreeItemList.size(); i++) {
                if (promotionFreeItemList.get(i).getItemCodeBuy().equals(itemCodeID)) {
                    int freeItemAmtout = getFreeItemAmount(promotionFreeItemList.get(i), totalAmount, orderedUnitCode);
                    if (freeItemAmtout > 0) {
                        int freeItemUnitAmnt = sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(promotionFreeItemList.get(i).getItemCodeFree()).get(promotionFreeItemList.get(i).getUnitCodeFreeName());
                        mapDescriptionToPrsList.put(promotionFreeItemList.get(i).getDescription(), new PromotionCandidate(promotionFreeItemList.get(i), String.valueOf(freeItemAmtout), promotionFreeItemList.get(i).getUnitCodeFreeName(), String.valueOf(getTotalOrderAmountAsSmallestUnit(freeItemAmtout, freeItemUnitAmnt))));
                    }
                }
            }

            PromotionCandidate applyPRS = findBestFreeItemPromotionAndSetValue(mapDescriptionToPrsList);
            if (applyPRS != null) {
                prslist.add(applyPRS);
                int integer = Integer.parseInt(applyPRS.getTotalFreeAmountAsSmallestUnit());
            }
        }
        return prslist;
    }

    /**
     * Free items for one order amount under one promotion. The amount must be in the promotion's
     * buy unit and cover at least one buy quantity, otherwise the result is 0. Buy 10 get 1 with
     * an order of 25 gives 2. The remainder 5 is then tried against every promotion with the same
     * buy item name, and the largest result is added; a buy 5 get 1 tier would make it 3.
     */
    private int getFreeItemAmount(Promotion promotion, String totalAmount, String orderedUnitCode) {
        int order_ttl = Integer.parseInt(totalAmount);
        int promFreeAmount = Integer.parseInt(promotion.getQuantityFree());
        int promBuyAmount = Integer.parseInt(promotion.getQuantityBuy());
        int freeItemAmount = 0;
        int newFreeItemAmount = 0;
        int subPromoFreeAmount = 0;

        if (orderedUnitCode.equals(promotion.getUnitCodeBuyName())) {
            // A zero buy quantity makes this division throw ArithmeticException.
            if ((order_ttl / promBuyAmount) >= 1) {
                freeItemAmount = (order_ttl / promBuyAmount) * promFreeAmount;
                int modu = order_ttl % promBuyAmount;

                if (modu > 0) {
                    for (int x = 0; x < promotionFreeItemList.size(); x++) {
                        if (promotionFreeItemList.get(x).getItemCodeBuyName().equals(promotion.getItemCodeBuyName())) {
                            subPromoFreeAmount = getSubPromoFreeItem(promotionFreeItemList.get(x), String.valueOf(modu), orderedUnitCode);

                            if (subPromoFreeAmount > newFreeItemAmount) {
                                newFreeItemAmount = subPromoFreeAmount;
                            }
                        }
                    }
                }
                freeItemAmount += newFreeItemAmount;
            }
        }
        return freeItemAmount;
    }

    /**
     * Free items a remainder earns under another tier, again only when it is in that tier's buy
     * unit and covers at least one buy quantity.
     */
    private int getSubPromoFreeItem(Promotion promotion, String totalAmount, String orderedUnitCode) {
        int order_ttl = Integer.parseInt(totalAmount);
        int promFreeAmount = Integer.parseInt(promotion.getQuantityFree());
        int promBuyAmount = Integer.parseInt(promotion.getQuantityBuy());
        int freeItemAmount = 0;

        if (orderedUnitCode.equals(promotion.getUnitCodeBuyName())) {
            if ((order_ttl / promBuyAmount) >= 1) {
                int modu = order_ttl % promBuyAmount;
                // An exact multiple returns directly: 10 against buy 5 get 1 gives 2.
                if (modu == 0) {
                    freeItemAmount = (order_ttl / promBuyAmount) * promFreeAmount;
                    return (order_ttl / promBuyAmount) * promFreeAmount;
                } else {
                    // A remainder that is not an exact multiple still earns its whole multiples: 7
                    // against buy 5 get 1 gives 1.
                    freeItemAmount = (order_ttl / promBuyAmount) * promFreeAmount;
                    if (modu > 0) {
                        for (int x = 0; x < promotionFreeItemList.size(); x++) {
                            if (promotionFreeItemList.get(x).getItemCodeBuyName().equals(promotion.getItemCodeBuyName()) && orderedUnitCode.equals(promotion.getUnitCodeBuyName())) {
                                // convert ordered item amount(modu) to decimal unit promotion(order_ttl)
                                order_ttl = modu;

                                if ((order_ttl / promBuyAmount) >= 1) {
                                    freeItemAmount += (order_ttl / promBuyAmount) * promFreeAmount;
                                }
                            }
                        }
                    }
                }
            }
        }

        return freeItemAmount;
    }

    // this step is to normalize several promotion with same condition, if among them have diffrent promotion title(key), only one promotion that yield greatest free item will be selected
    private PromotionCandidate findBestFreeItemPromotionAndSetValue(HashMap<String, PromotionCandidate> map) {
        PromotionCandidate returnPRS = null;
        String associateKey = "";

        // An empty map returns null, which processPromotionToGetTotalFreeAmount checks for.
        if (map.size() != 0) {
            boolean flag = true;
            for (Map.Entry<String, PromotionCandidate> entry : map.entrySet()) {
                if (flag) {
                    associateKey = entry.getKey();
                    flag = false;
                } else {
                    String currentKey = entry.getKey();
                    int tmp1 = Integer.parseInt(map.get(associateKey).getTotalFreeAmountAsSmallestUnit());
                    int tmp2 = Integer.parseInt(map.get(currentKey).getTotalFreeAmountAsSmallestUnit());
                    // Only a strictly larger total replaces the current pick, so on ties the entry
                    // met first in HashMap iteration order is kept.
                    if (tmp2 > tmp1) {
                        associateKey = currentKey;
                    }
                }
            }
            returnPRS = map.get(associateKey);
        }
        return returnPRS;
    }

    /**
     * Converts an amount to smallest units by multiplying by the unit's size: 3 boxes of 12 give
     * 36. The int product can overflow on very large amounts.
     */
    private int getTotalOrderAmountAsSmallestUnit(int orderedAmount, int originUnitSize) {
        return (orderedAmount * originUnitSize);
    }
}
