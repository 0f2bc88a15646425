/*
 * Groups a sale code with a last order number and a last order date as three plain strings, with
 * no annotations, parsing or checks. The date is kept in whatever text form the caller supplies.
 */
package com.valvitro.fplus.pojo;

public class LastOrderNoLastOrderDate {
    private String saleCode;
    private String lastOrderNo;
    private String lastOrderDate;

    public LastOrderNoLastOrderDate() {
    }

    public LastOrderNoLastOrderDate(String saleCode, String lastOrderNo, String lastOrderDate) {
        // This explicit super() only runs Object's constructor, which would happen implicitly
        // anyway.
        super();
        this.saleCode = saleCode;
        this.lastOrderNo = lastOrderNo;
        this.lastOrderDate = lastOrderDate;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getLastOrderNo() {
        return lastOrderNo;
    }

    public void setLastOrderNo(String lastOrderNo) {
        this.lastOrderNo = lastOrderNo;
    }

    public String getLastOrderDate() {
        return lastOrderDate;
    }

    public void setLastOrderDate(String lastOrderDate) {
        this.lastOrderDate = lastOrderDate;
    }
}
