/*
 * Prices an item from its '/'-separated price list, whose entries line up by position with the
 * item's '/'-separated unit codes. Product data comes from the SQLiteDatabaseHandler obtained in
 * the constructor. A quantity is either split into per-unit counts with GenSmallToFullUnit2.getQty
 * and priced unit by unit, or given in one unit and multiplied by that unit's price. Results come
 * back as a raw double, its String.valueOf form, or a grouped two-decimal string.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GenTotalPrice {
    //获得所有单位的金额
    //单位的价格是多少
    //单位的金额是多少
    private Context _context;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    String full_unit = "";
    public GenTotalPrice(Context mycon){
        _context = mycon;


        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase myDB = _context.getApplicationContext().openOrCreateDatabase(
                "FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY,
                null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());
    }
    /**
     * qty is in smallest units. For rule "1*12*6", prices "144/13/2.5" and qty 150, the counts are
     * 2, 1 and 0, so the total is 2*144 + 1*13 = 301.0, returned as "301.0"; the price list needs
     * at least as many entries as there are counts.
     */
    public String GetTotalPrice(String ItemCodeID, String qty){
        GenSmallToFullUnit2 FullUnitToSet = new GenSmallToFullUnit2(_context);
        String QSize = sqlite.getProductQSize(ItemCodeID);
        String Price = sqlite.getProductPrice(ItemCodeID);
        String[] PriceSet;
        PriceSet = Price.split("/");
        String FullUnit = FullUnitToSet.getQty(qty, QSize);
        String[] QtySet = FullUnit.split(" ");
        Double TotalPriceValue = 0.00;
        for (int i =0; i<=QtySet.length -1;i++){
            Double p = Double.parseDouble( PriceSet[i]);
            Double q = (double) Integer.parseInt(QtySet[i]);
            Double t = p*q;
            TotalPriceValue += t;
        }
        String TotalPrice = "0.00";
        TotalPrice = String.valueOf(TotalPriceValue);
        return TotalPrice;
    }
    //获得一个单位的价格
    public String GetOneProductPrice(String ItemCodeID, String productUnitCode){
        GenSmallToFullUnit2 FullUnitToSet = new GenSmallToFullUnit2(_context);

        String Price = sqlite.getProductPrice(ItemCodeID);
        String[] PriceSet;
        PriceSet = Price.split("/");
        String productUnit = sqlite.getProductUnitCode(ItemCodeID);
        String[] UnitCodeSet = productUnit.split("/");
        String PriceTmp = "0.00";
        for (int i =0; i<=UnitCodeSet.length -1;i++){
            if (UnitCodeSet[i].equals(productUnitCode)){
                PriceTmp = PriceSet[i];
            }
        }
        String TotalPrice = PriceTmp;
        return TotalPrice;
    }

    /**
     * qsize_qty is a space-separated count list like getQty's output, such as "2 1 0"; each count
     * is multiplied by the price at the same position.
     */
    public double GetPriceByQSize(String itemCodeID, String qsize_qty) {
        String[] QtySet = qsize_qty.split(" ");
        String[] PriceSet = sqlite.GetProductPrice(itemCodeID).split("/");

        double total_price = 0.00;
        for(int i=0; i<= QtySet.length-1; i++){
            double qty_item = (double)Integer.parseInt(QtySet[i]);
            double price_item = Double.parseDouble(PriceSet[i]);
            total_price += qty_item * price_item;
        }
        return total_price;

    }

    public double GetPriceByUnitCode(String itemCodeID, String qty, String unitCode){
        ArrayList<String > StockList = new ArrayList<String>();
        StockList.addAll( sqlite.getUnitSetForGenSmallUnit2(itemCodeID) );
        // The second element of the handler's unit set is taken as the '/'-separated unit code
        // list.
        String productUnitCode = StockList.get(1);

        String[] UnitSet = productUnitCode.split("/");
        int pointer = 0;
        // The first match sets the price index; a unit code not in the list falls back to index 0,
        // the first price.
        for (int i=0; i<=UnitSet.length-1;i++){
            if (UnitSet[i].equals(unitCode)){
                pointer = i;
                break;
            }
        }

        String price_rule = sqlite.GetProductPrice(itemCodeID);
        String[] price_set = price_rule.split("/");
        double price = Double.parseDouble(price_set[pointer]);
        // qty is counted in the chosen unit, so 3 at a price of 13 gives 39.0.
        double total_price = price * (double) Integer.parseInt(qty);
        return total_price;
    }

    public double GetPriceByUnitCode_SelectPrice(String itemCodeID, String qty, String unitCode, String priceType){
        ArrayList<String > StockList = new ArrayList<String>();
        StockList.addAll( sqlite.getUnitSetForGenSmallUnit2(itemCodeID) );
        String productUnitCode = StockList.get(1);

        String[] UnitSet = productUnitCode.split("/");
        int pointer = 0;
        for (int i=0; i<=UnitSet.length-1;i++){
            if (UnitSet[i].equals(unitCode)){
                pointer = i;
                break;
            }
        }
        // Works as GetPriceByUnitCode does, except that the handler picks the price list by
        // priceType.
        String price_rule = sqlite.GetProductPrice_SelectPrice(itemCodeID, priceType);
        String[] price_set = price_rule.split("/");
        double price = Double.parseDouble(price_set[pointer]);
        double total_price = price * (double) Integer.parseInt(qty);
        return total_price;
    }

    public String GetPriceByRQty(String itemCodeID, String qty, String unitCode, Boolean needCalculate){
        ArrayList<Product> product_return =  sqlite.getProductsByItemCodeID(itemCodeID);
        String[] UnitSet;
        // Uses the first product returned for the item; an empty list throws.
        String product_price = product_return.get(0).getSellPrice();
        String[] PriceSet = product_price.split("/");
        int index =0 ;
        String product_unit_code = product_return.get(0).getProductUnitCode();
        UnitSet = product_unit_code.split("/");
        for (int i=0; i<=UnitSet.length-1;i++){
            if (unitCode.equals(UnitSet[i])){
                index = i;
                break;
            }
        }
        String total_price;
        if(needCalculate) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            // Dividing by 1 with scale 4 rounds half up to four places; the format then groups
            // thousands and shows two decimals with the default locale's symbols, so qty 1000 at
            // 12.5 gives "12,500.00" where ',' and '.' are used.
            BigDecimal b = new BigDecimal( (double)Integer.parseInt(qty) * Double.parseDouble(PriceSet[index]) );
            BigDecimal b2 = new BigDecimal(1);
            total_price = df.format(b.divide(b2, 4, BigDecimal.ROUND_HALF_UP));
        }else{
            // Unformatted, the same product comes back as String.valueOf of the double, such as
            // "12500.0".
            total_price = String.valueOf((double)Integer.parseInt(qty) * Double.parseDouble(PriceSet[index]));
        }
        return total_price;
    }
}
