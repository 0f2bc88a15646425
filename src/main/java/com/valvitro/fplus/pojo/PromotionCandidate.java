/*
 * Pairs a Promotion with the free amount it yields, the unit name of that amount, and the same
 * amount counted in the smallest unit. The three amounts are plain text, and there are no JSON
 * annotations.
 */
package com.valvitro.fplus.pojo;

public class PromotionCandidate {
    private Promotion promotion;
    private String freeItemAmount;//免费的数量
    private String freeItemUnitName;//免费的单位名
    private String totalFreeAmountAsSmallestUnit;//按最小单位计的免费总量

    public PromotionCandidate() {
    }

    /**
     * Keeps the Promotion by reference and stores the three strings unchecked. The two amounts are
     * separate fields, so nothing here keeps them consistent with each other.
     */
    public PromotionCandidate(Promotion promotion, String freeItemAmount, String freeItemUnitName, String totalFreeAmountAsSmallestUnit) {
        this.promotion = promotion;
        this.freeItemAmount = freeItemAmount;
        this.freeItemUnitName = freeItemUnitName;
        this.totalFreeAmountAsSmallestUnit = totalFreeAmountAsSmallestUnit;
    }

    public String getTotalFreeAmountAsSmallestUnit() {
        return totalFreeAmountAsSmallestUnit;
    }

    public void setTotalFreeAmountAsSmallestUnit(String totalFreeAmountAsSmallestUnit) {
        this.totalFreeAmountAsSmallestUnit = totalFreeAmountAsSmallestUnit;
    }

    /**
     * Returns the same Promotion object, so changes made to it are visible wherever it is held.
     */
    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public String getFreeItemAmount() {
        return freeItemAmount;
    }

    public void setFreeItemAmount(String freeItemAmount) {
        this.freeItemAmount = freeItemAmount;
    }

    public String getFreeItemUnitName() {
        return freeItemUnitName;
    }

    public void setFreeItemUnitName(String freeItemUnitName) {
        this.freeItemUnitName = freeItemUnitName;
    }
}
