/*
 * Gives the per-line discount for an ordered product from the discount promotions loaded once per
 * construction. It picks the largest per-unit discount among promotions that match the item code
 * and unit and whose QuantityBuy the ordered amount reaches, then multiplies it by that amount.
 */
package com.valvitro.fplus.promotionprocessors;

import android.content.Context;

import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class PromotionDiscountProcessor {

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    /**
     * Static, so the latest constructed instance's list is the one every instance uses.
     */
    private static ArrayList<Promotion> allPromotionDiscountItemList;

    public PromotionDiscountProcessor(Context context, String storeAboutCode) {
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(context);
        allPromotionDiscountItemList = getDiscountPromotionList(storeAboutCode);
    }

    public double calculateDiscount(OrderedProduct orderedProduct) {
        return getDiscountAmt(orderedProduct, allPromotionDiscountItemList);
    }

    private ArrayList<Promotion> getDiscountPromotionList(String StoreAbout) {
        ArrayList<Promotion> allPromotionList = new ArrayList<>();
        if (StoreAbout.equals("0"))
            allPromotionList.addAll(sqLiteDatabaseHandler.getPromotionListOnlyDiscountItem());
        else
            allPromotionList.addAll(sqLiteDatabaseHandler.getPromotionCrListOnlyDiscountItem());
        return allPromotionList;
    }

    /**
     * Example: amount 5 with matching promotions of discount 2 (QuantityBuy 3) and 3 (QuantityBuy
     * 10) keeps only 2 and returns 10.0; with no match the result is 0.0. QuantityBuy and amount
     * must parse as integers, or parseInt throws NumberFormatException.
     */
    private double getDiscountAmt(OrderedProduct orderedProduct, ArrayList<Promotion> eachPromotionSubList) {

        double discountAmt, discountAmtMax = 0.0d, temp;
        boolean b1, b2, b3;

        Combine(orderedProduct);

        for (int h = 0; h < eachPromotionSubList.size(); h++) {
            b1 = eachPromotionSubList.get(h).getItemCodeBuy().equals(orderedProduct.getItemCodeID());
            b2 = eachPromotionSubList.get(h).getUnitCodeBuyName().equals(orderedProduct.getUnit());
            b3 = Integer.parseInt(eachPromotionSubList.get(h).getQuantityBuy()) <= Integer.parseInt(orderedProduct.getAmount());

            if (b1 && b2 && b3) {
                discountAmt = Double.parseDouble(eachPromotionSubList.get(h).getDiscount());
                // Only a strictly larger discount replaces the maximum, so negative discounts
                // never apply.
                if (discountAmt > discountAmtMax) {
                    discountAmtMax = discountAmt;
                }
            }
        }

        temp = Integer.parseInt(orderedProduct.getAmount()) * discountAmtMax;
        return temp;
    }

    private void Combine(OrderedProduct orderedProduct) {
        List<Promotion> promotionSubList = new ArrayList<Promotion>();
        promotionSubList.addAll(sqLiteDatabaseHandler.getFreeID2());

        boolean b1, b2;

        for(int h = 0; h <= promotionSubList.size() - 1; h++) {
            b1 = promotionSubList.get(h).getItemCodeBuy().equals(orderedProduct.getItemCodeID());
            b2 = promotionSubList.get(h).getUnitCodeBuyName().equals(orderedProduct.getUnit());

            if (b1 && b2) {
                if (promotionSubList.get(h).getFreeID().equals("1129")) {

                }
            }
        }
    }

}
