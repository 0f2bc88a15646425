/*
 * Records one swap of a free gift item: the code and name of the original item, the code and name
 * of the item given instead, and how many were exchanged, all as Strings set through setters.
 */
package com.valvitro.fplus.pojo;

public class ExchangeFreeItem {
    private String originalFreeItemCode;
    private String originalFreeItemName;
    private String newItemFreeCode;
    private String newItemFreeName;
    private String numberOfItemsExchanged;

    public String getOriginalFreeItemName() {
        return originalFreeItemName;
    }

    public void setOriginalFreeItemName(String originalFreeItemName) {
        this.originalFreeItemName = originalFreeItemName;
    }

    public String getOriginalFreeItemCode() {
        return originalFreeItemCode;
    }

    public void setOriginalFreeItemCode(String originalFreeItemCode) {
        this.originalFreeItemCode = originalFreeItemCode;
    }

    public String getNewItemFreeName() {
        return newItemFreeName;
    }

    public void setNewItemFreeName(String newItemFreeName) {
        this.newItemFreeName = newItemFreeName;
    }

    public String getNewItemFreeCode() {
        return newItemFreeCode;
    }

    public void setNewItemFreeCode(String newItemFreeCode) {
        this.newItemFreeCode = newItemFreeCode;
    }

    public String getNumberOfItemsExchanged() {
        return numberOfItemsExchanged;
    }

    public void setNumberOfItemsExchanged(String numberOfItemsExchanged) {
        this.numberOfItemsExchanged = numberOfItemsExchanged;
    }
}
