/*
 * Splits each give-detail line into one line per unit and prices each new line from the product
 * table. cutGiveSaveDetail asks GenSmallToFullUnit2 to express each quantity as space-separated
 * qty/unitName pairs. It turns each pair back into a small-unit quantity with GenUnitToSmall2 and
 * builds a new GiveSaveDetail with the same give ID and item code, a fresh sequence number and a
 * price from GetPriceByRQty. GetPriceByRQty multiplies a quantity by the sell price that belongs
 * to the given unit in the product's slash-separated price and unit-code lists.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CutProductUnit {
	
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;

	private Context _context;
    private Context applicationContext;
	
	// constructor 
	public CutProductUnit(Context context){
		this._context = context;
	}
	
	/**
	 * Builds a new list and leaves the input list unchanged; an empty input gives an empty list.
	 * Sequence numbers run from 1 across all output lines, so two items that split into 2 and 1
	 * pieces get seq 1, 2 and 3.
	 */
	public ArrayList<GiveSaveDetail> cutGiveSaveDetail(ArrayList<GiveSaveDetail> GiveSaveDetail){		
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		ArrayList<GiveSaveDetail> givesave = new ArrayList<GiveSaveDetail>();
		
		for(int n=0;n<=GiveSaveDetail.size()-1;n++){
			Log.e("echo", GiveSaveDetail.get(n).getGIVE_QTY());
		}
		
		GenSmallToFullUnit2 gdu = new GenSmallToFullUnit2(activity);
		GenUnitToSmall2 gdu_rev = new GenUnitToSmall2(activity);
		
		int seq = 1;
		for (int i = 0; i <= GiveSaveDetail.size() - 1; i++) {	
			// The stored quantity is split using the item's unit names and Q size read from
			// SQLite.
			String gq_small =  GiveSaveDetail.get(i).getGIVE_QTY();
			// each entry is "qty/unitName", separated by spaces
			String[] unitall_unitcutback = gdu
					.getFullUnitOneLineForCut(
							gq_small,
							sqlite.getProductUnitName(GiveSaveDetail.get(i).getGIVE_ITEMCODEID()),
							sqlite.getProductQSize(GiveSaveDetail.get(i).getGIVE_ITEMCODEID()))
					.split(" ");
			
			for (int n = 0; n <= unitall_unitcutback.length-1; n++) {				

				// cutqtyn[0] is the quantity and cutqtyn[1] the unit name, which is mapped to a
				// unit code; an entry without a slash throws ArrayIndexOutOfBoundsException.
				String[] cutqtyn = unitall_unitcutback[n].split("/");			
				String unit_cutback = sqlite.getUnitCodeByUnitName(cutqtyn[1]);
				ArrayList<String> getuset = new ArrayList<String>();
				// The first two entries of this unit set are passed to getSmallQty, so the set
				// must hold at least two.
				getuset.addAll(sqlite.getUnitSetForGenSmallUnit2(GiveSaveDetail.get(i).getGIVE_ITEMCODEID()));
				
				GiveSaveDetail cutDetail=new GiveSaveDetail();
												
				cutDetail.setGIVE_ID(GiveSaveDetail.get(i).getGIVE_ID());
				cutDetail.setGIVE_SEQ(String.valueOf(seq));
				cutDetail.setGIVE_ITEMCODEID(GiveSaveDetail.get(i).getGIVE_ITEMCODEID());
				cutDetail.setGIVE_QTY(gdu_rev.getSmallQty(cutqtyn[0],
							unit_cutback, getuset.get(0), getuset.get(1)));				
				cutDetail.setGIVE_UNITCODE(unit_cutback);				
				// The price is computed from the quantity in this line's own unit, not the
				// converted small quantity, and is left unformatted.
				cutDetail.setGIVE_PRICE(GetPriceByRQty(GiveSaveDetail.get(i).getGIVE_ITEMCODEID(),cutqtyn[0] , unit_cutback, false));
				

				givesave.add(cutDetail);				
				seq++;
			} 
		} 
		
		return givesave;
	}
	
	/**
	 * Only the first product row returned for itemcode is used. SellPrice and ProductUnitCode are
	 * parallel slash-separated lists, and the price at UnitCode's index is taken; a UnitCode not
	 * found in the list falls back to index 0.
	 */
	public String GetPriceByRQty(String itemcode, String RQTY, String UnitCode, Boolean format_true) {		
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());       
        
        ArrayList<Product> product = sqlite.getProductsByItemCodeID(itemcode);
        String SellPrice[] = product.get(0).getSellPrice().split("/");
        String PCode[] = product.get(0).getProductUnitCode().split("/");
        int n_PCode = 0;
		for(int n=0; n<=PCode.length-1; n++){
			if(UnitCode.equals(PCode[n])){
				n_PCode = n;
				break;				
			}
		}        
        
        String total;  
		if (format_true) {			
			// RQTY must be an integer string; RQTY 3 at price 12.5 gives 37.5, shown as 37.50, and
			// 1234.5 would show as 1,234.50.
			double dtotal = Integer.parseInt(RQTY) * Double.parseDouble(SellPrice[n_PCode]);
            DecimalFormat dcf = new DecimalFormat("#,##0.00");
            // Dividing by one with scale 4 and HALF_UP rounds the exact value of the double to
            // four places before DecimalFormat shows two decimals.
            BigDecimal bd2 = new BigDecimal(dtotal).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            total = dcf.format(bd2);
		} else { 
			double dtotal = Integer.parseInt(RQTY) * Double.parseDouble(SellPrice[n_PCode]);	
			// String.valueOf of a double, so 37.5 stays 37.5, and values of ten million or more
			// appear in exponent form.
			total = String.valueOf(dtotal);
		}
		
		return total;
		
	}
}
