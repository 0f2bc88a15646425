/*
 * Builds sales-order numbers from a two-digit year, a two-digit month, the digit 1, a sale-type
 * code, the warehouse ID and a four-digit running number. It keeps the count in the FPlusPref
 * preferences, the same file SessionManager writes at login. getInvoiceNumber calls
 * generateInvoiceNumber, which first splits the date into fields that getRunningNumber then
 * compares against the last saved number. The new number is saved as the last order number, so the
 * next call continues the count while the month and year stay the same and restarts at 0001
 * otherwise.
 */
package com.valvitro.fplus.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * NumberGenerator สำหรับสร้างเลขที่ใบสั่งขาย
 *
 */

public class InvoiceNumberGenerator {

    /**
     * Same preference file name as SessionManager, so the warehouse ID and last order number
     * written at login are read here.
     */
    private final static String PREF_NAME = "FPlusPref";
    private final static String KEY_LAST_ORDER_DATE = "lastOrderDate";
    private final static int DEFAULT_RUNNING_NUMBER = 1;
    private final static String KEY_LAST_ORDER_NO = "lastOrderNo";
    private final static String KEY_RUNNING_NUMBER = "runningNumber";

    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Pads the running number to four digits, e.g. 42 becomes 0042; values above 9999 print with
     * all their digits.
     */
    private final NumberFormat RUNNING_NO_FORMAT = new DecimalFormat("0000");
    private final NumberFormat WAREHOUSE_SALE_FORMAT = new DecimalFormat("000");
    /**
     * Set by splitDayMonthYear and read by getRunningNumber, so they always hold the date of the
     * most recent call.
     */
    private String day = "";
    private String month = "";
    private String year = "";

    public InvoiceNumberGenerator(Context context) {
        _context = context;
        pref = _context.getSharedPreferences(PREF_NAME, 0);
        editor = pref.edit();
    }

    private void setDay(String day) {
        this.day = day;
    }

    private void setMonth(String month) {
        this.month = month;
    }

    private void setYear(String twoDigitYear) {
        // Keeps the characters from index 2 on, so "2024" becomes "24"; a string shorter than two
        // characters throws.
        this.year = twoDigitYear.substring(2);
    }

    /**
     * ดึงเลขรันนิ่งล่าสุดมาเก็บไว้ใน SharedPreferences เพื่อนำไปใช้ในการสั่งซื้อครั้งถัดไป หากเป็นการสั่งซื้อวันแรกของเดือน หรือ ปี
     * ใหม่ เลขรันนิ่งที่ได้จะถูก reset (1 = DEFAULT_RUNNING_NUM) เพื่อใช้เป็นเลขที่ต้นของการออกใบสั่งขายในเดือนหรือปีนั้นๆ
     *
     * @return String เลขรันนิ่ง
     */
    private String getRunningNumber() {
        String lastDate = pref.getString(KEY_LAST_ORDER_DATE, "");
        String lastInvoice = pref.getString(KEY_LAST_ORDER_NO, "");
        int runningNum = DEFAULT_RUNNING_NUMBER;

        // Only a 13-character last number with an accepted pair at positions 4–5 is continued;
        // anything else, including the empty default after a fresh login, starts the count at 1.
        if (lastInvoice.trim().length() == 13 && isNewInvoiceID(lastInvoice)) {
            String currentMonth = this.month;
            String currentYear = this.year;
            String lastOrderMonth = getMonthFromInvoiceNumber(lastInvoice);
            String lastOrderYear = getYearFromInvoiceNumber(lastInvoice);
            String lastOrderType = lastInvoice.substring(4, 5);

            // Example: date 05/03/2024 gives month 03 and year 24, and a last number 2403170120041
            // has year 24 and month 03, so 0041 becomes 42 and is formatted as 0042.
            if (currentMonth.equals(lastOrderMonth) && currentYear.equals(lastOrderYear)) {
                runningNum = Integer.parseInt(getRunningNumberFromInvoiceNumber(lastInvoice)) + 1;

            }
        }

        // The value used by the next call comes from the full last order number, not from this
        // key.
        editor.putInt(KEY_RUNNING_NUMBER, runningNum);
        editor.commit();
        return RUNNING_NO_FORMAT.format(runningNum);

    }

    /**
     * Reads the two characters after year and month, which this class writes as "1" plus the
     * sale-type code, giving 13 or 17; 33 and 37 are also accepted.
     */
    private boolean isNewInvoiceID(String invoiceNumber) {
        String id = invoiceNumber.substring(4, 6);
        return id.equals("13") || id.equals("17") || id.equals("33") || id.equals("37");
    }

    private String getSaleTypeCode(String saleType) {
        // Co is coded like General as 3 and Credit as 7; any other value gives an empty code,
        // which makes the number shorter than 13 characters, so the next call restarts at 1.
        return saleType.equals("General") || saleType.equals("Co") ? "3" : saleType.equals("Credit") ? "7" : "";
    }

    private void splitDayMonthYear(String date) {
        // Expects day/month/year separated by slashes; fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String dateString[] = date.split("/");
        setDay(dateString[0]);
        setMonth(dateString[1]);
        setYear(dateString[2]);
    }

    private String getMonthFromInvoiceNumber(String invoiceNumber) {
        return invoiceNumber.substring(2, 4);
    }

    private String getYearFromInvoiceNumber(String invoiceNumber) {
        return invoiceNumber.substring(0, 2);
    }

    private String getRunningNumberFromInvoiceNumber(String invoiceNumber) {
        // For a 13-character number this is the last four digits, e.g. 0041 from 2403170120041.
        return invoiceNumber.substring(9);
    }

    /**
     * สร้างใบสั่งขาย
     *
     * @param saleType ประเภทการขาย "General", "Credit" ("Co" == "General")
     * @param date     string รูปแบบ "dd/mm/yyyy"
     * @return String เลข invoice
     */
    private String generateInvoiceNumber(String saleType, String date) {
        // Must run first, because getRunningNumber compares against the month and year set here.
        splitDayMonthYear(date);
        String saleTypeCode = getSaleTypeCode(saleType);
        // If no warehouse ID is stored, StringBuilder appends the text null.
        String warehouseID = pref.getString(SessionManager.KEY_WAREHOUSE_ID, null);

        String parts[] = {year, month, "1", saleTypeCode,
                warehouseID, getRunningNumber()};
        StringBuilder invoiceNumber = new StringBuilder();
        for (String part : parts) {
            invoiceNumber.append(part);
        }
        return invoiceNumber.toString();
    }

    /**
     * ดึงเลข invoice
     *
     * @param saleType ประเภทการขาย "General", "Co", "Credit"
     * @param date     String รูปแบบ "dd/mm/yyyy"
     * @return String เลข invoice
     */
    public String getInvoiceNumber(String saleType, String date) {
        // Saving the new number is what lets the following call continue the sequence.
        String newInvoice = generateInvoiceNumber(saleType, date);
        editor.putString(KEY_LAST_ORDER_NO, newInvoice);
        editor.commit();
        return newInvoice;
    }

}
