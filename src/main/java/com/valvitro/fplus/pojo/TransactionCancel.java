/*
 * Holds a cancelled transaction's date, invoice number and shop name. It rewrites the month-first,
 * twelve-hour date text as day-first for a cancel bill page, and gives an empty string when
 * parsing fails.
 */
package com.valvitro.fplus.pojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionCancel {

    /**
     * Locale.US makes the AM/PM marker parse in English whatever the device locale, and hh reads
     * hours 1 to 12.
     */
    private SimpleDateFormat simpleDateFormatOriginalConverter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private SimpleDateFormat simpleDateFormatForCancelBillPage = new SimpleDateFormat("dd/MM/yyyy");
    private String date, invoiceNo, shopName;

    public TransactionCancel() {
    }

    public TransactionCancel(String date, String invoiceNo, String shopName) {
        this.date = date;
        this.invoiceNo = invoiceNo;
        this.shopName = shopName;
    }

    /**
     * Turns month, day and year into day, month and year and drops the time. When parsing has
     * returned null, the result is an empty string.
     */
    public String getDateFormattedForCancelBillPage() {
        Date dateFormattedFromOriginal = getDateFormattedFromOriginal();
        return dateFormattedFromOriginal == null ? "" : simpleDateFormatForCancelBillPage.format(dateFormattedFromOriginal);
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    private Date getDateFormattedFromOriginal() {

        Date date = null;

        try {
            date = simpleDateFormatOriginalConverter.parse(this.date);
        } catch (ParseException e) {
            // The ParseException is printed and swallowed, so date stays null.
            e.printStackTrace();
        }
        return date;
    }
}
