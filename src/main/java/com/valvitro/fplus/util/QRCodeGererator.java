package com.valvitro.fplus.util;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * สร้างข้อความสำหรับ QR-Code ชำระเงิน (Thai QR Payment แบบ Bill Payment ตามมาตรฐาน EMVCo)
 * แต่ละ Tag อยู่ในรูปแบบ ID (2 หลัก) + ความยาว (2 หลัก) + ค่า
 *
 */

public class QRCodeGererator {

    // Application ID ของ Thai QR Bill Payment (ภายใน Tag 30)
    private final static String BILL_PAYMENT_AID = "A000000677010112";
    // Biller ID: เลขประจำตัวผู้เสียภาษีของบริษัท 13 หลัก + suffix 2 หลัก
    private final static String BILLER_ID = "000000000000000";
    // รหัสสกุลเงินบาท (ISO 4217)
    private final static String CURRENCY_THB = "764";
    private final static String COUNTRY_CODE = "TH";

    private String orderID;
    private String customerCode;
    private String price;

    /**
     * context, saleCode, area และ team ไม่ได้ใช้ในข้อความ QR
     *
     * @param orderID      เลขที่ใบสั่งขาย (Reference 1)
     * @param customerCode รหัสร้านค้า (Reference 2)
     * @param price        ยอดเงิน
     */
    public QRCodeGererator(Context context, String saleCode, String area, String orderID,
                           String customerCode, String price, String team) {
        this.orderID = orderID;
        this.customerCode = customerCode;
        this.price = price;
    }

    private String tag(String id, String value) {
        return id + String.format(Locale.US, "%02d", value.length()) + value;
    }

    // Payload Format Indicator
    public String Tag00() {
        return tag("00", "01");
    }

    // Point of Initiation Method: 12 = QR ใช้ครั้งเดียว (ระบุยอดเงิน)
    public String Tag01() {
        return tag("01", "12");
    }

    // Merchant Account Information (Bill Payment): AID, Biller ID, Reference 1, Reference 2
    public String Tag30() {
        return tag("30", tag("00", BILL_PAYMENT_AID)
                + tag("01", BILLER_ID)
                + tag("02", orderID)
                + tag("03", customerCode));
    }

    // Transaction Currency
    public String Tag53() {
        return tag("53", CURRENCY_THB);
    }

    // Transaction Amount ทศนิยม 2 ตำแหน่ง
    public String Tag54() {
        if (price.isEmpty()) return "";
        return tag("54", new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    // Country Code
    public String Tag58() {
        return tag("58", COUNTRY_CODE);
    }

    /**
     * CRC (CRC-16/CCITT-FALSE) ของข้อความทั้งหมดก่อนหน้า รวม "6304"
     *
     * @param data ข้อความ Tag00 ถึง Tag58
     * @return String "6304" + CRC 4 หลัก (hex ตัวพิมพ์ใหญ่)
     */
    public String Tag63(String data) {
        String input = data + "6304";
        int crc = 0xFFFF;
        for (byte b : input.getBytes()) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc = crc << 1;
                }
            }
        }
        return "6304" + String.format("%04X", crc & 0xFFFF);
    }

    /**
     * @return String ข้อความ QR-Code ของใบสั่งขาย
     */
    public String gen_Order() {
        // ไม่มีเลขที่ใบสั่งขาย รหัสร้านค้า และยอดเงิน: ค่า QR-Code ว่าง
        if (orderID.isEmpty() && customerCode.isEmpty() && price.isEmpty()) return "";
        String data = Tag00() + Tag01() + Tag30() + Tag53() + Tag54() + Tag58();
        return data + Tag63(data);
    }

}
