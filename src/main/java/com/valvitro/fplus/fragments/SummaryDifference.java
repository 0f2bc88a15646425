/*
 * Lists the orders in a date range whose PriceDifference is nonzero and shows their sum.
 * onCreateView opens the database, shows the argument dates and converts them into yyyy-MM-dd
 * HH:mm:ss bounds. It then calls GetProduct once, which fills productList with each order number
 * and its difference and writes the formatted total under the list.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SummaryDifferenceAdapter;
import com.valvitro.fplus.pojo.SKUReport;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryDifference extends Fragment {

	private String fromDate, toDate, group;
	private ListView list_product;
	private TextView txt_date, txt_totalPrice;
	private SQLiteDatabaseHandler sqLite;
	SQLiteDatabase db = null;
	private List<SKUReport> productList = new ArrayList<SKUReport>();
	private int product_status = 1;
	private Button btn_good, btn_dmg;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.summary_difference, container,
				false);
		
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        Bundle bundle = getArguments();
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        
        // dates arrive as dd/MM/yyyy
        String arr[];
        // After splitting on '/', index 2 is the year, index 1 the month and index 0 the day.
        arr = fromDate.split("/");
        String arr2[];
        arr2 = toDate.split("/");
        
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_date.setText("วันที่ "+fromDate+" ถึง "+toDate);
        // The start gets 00:00:00 and the end gets 23:59:59, so both end days fall fully inside
        // BETWEEN when compared as text with SQLiteDateForm.
        fromDate = arr[2]+"-"+arr[1]+"-"+arr[0]+" 00:00:00";
        toDate = arr2[2]+"-"+arr2[1]+"-"+arr2[0]+" 23:59:59";
        
    	
    	list_product = (ListView)rootView.findViewById(R.id.list_product);
    	txt_totalPrice = (TextView)rootView.findViewById(R.id.txt_totalPrice);
    	
    	GetProduct();
		
		return rootView;
	}
	
	private void GetProduct() {
		productList.clear();
		
		double totalPrice = 0;
		// Zero differences are dropped in the two text forms '0' and '0.00', and only orders with
		// GiveType '00' are read.
		String query = "SELECT  exno, PriceDifference FROM exorder WHERE GiveType = '00' "
		        + "AND PriceDifference != '0' "
		        + "AND PriceDifference != '0.00' "
				+ "AND SQLiteDateForm BETWEEN ? AND ? ORDER BY exno";
		
		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[] { fromDate, toDate });
		cursor.moveToFirst();
		
		if (cursor.moveToFirst()) {
			do {
				SKUReport sr = new SKUReport();
				// The order number is stored in the item name field of the report object.
				sr.setItem_name(cursor.getString(0));
				sr.setPriceDifference(cursor.getString(1));
				// Each difference is parsed as a double and added to the total, so a non-numeric
				// value throws NumberFormatException and the list does not load.
				totalPrice += Double.parseDouble(cursor.getString(1));
				productList.add(sr);
			} while(cursor.moveToNext());
		}
		
		SummaryDifferenceAdapter adapter = new SummaryDifferenceAdapter(getActivity().getApplicationContext(), R.layout.summary_difference_row, productList);
        list_product.setAdapter(adapter);
        
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
		// The sum is first scaled to 4 places with HALF_UP, then the #,##0.00 pattern prints it
		// with two decimals and thousands separators, so 1234.5 shows as 1,234.50.
		BigDecimal bNum = new BigDecimal(totalPrice );
		bNum = bNum.divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP);

		txt_totalPrice.setText(" รวม : "+formatter.format(bNum)+" บาท");
		
	}
}
