/*
 * Shows a list of returned item lines from the local database for a date range, filtered by a
 * product status code. onCreateView opens the database and reads fromDate and toDate from the
 * fragment arguments. It shows those dates as given, then rewrites them into yyyy-MM-dd HH:mm:ss
 * bounds that GetProduct binds into its query. GetProduct empties the shared productList, refills
 * it and sets a new adapter on the list. It runs once with status 1 on creation, and again with 1
 * or 3 each time one of the two buttons is pressed, while the buttons swap backgrounds to mark the
 * chosen one.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SummaryChangeAdapter;
import com.valvitro.fplus.pojo.SKUReport;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryChange extends Fragment {

	private String fromDate, toDate, group;
	private ListView list_product;
	private TextView txt_date;
	private SQLiteDatabaseHandler sqLite;
	SQLiteDatabase db = null;
	private List<SKUReport> productList = new ArrayList<SKUReport>();
    private Button btn_good, btn_dmg;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.summary_change, container,
				false);
		
		// db must be open before GetProduct(1) runs further down, because the query runs directly
		// on this handle.
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        Bundle bundle = getArguments();
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        
        // dates arrive as dd/MM/yyyy
        String arr[];
        // Splitting on '/' gives day, month and year at indexes 0, 1 and 2, and both dates are
        // read that way below.
        arr = fromDate.split("/");
        String arr2[];
        arr2 = toDate.split("/");
        
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_date.setText("วันที่ "+fromDate+" ถึง "+toDate);
        // A dd/MM/yyyy start becomes yyyy-MM-dd 00:00:00, and the end date gets 23:59:59. The
        // BETWEEN in GetProduct therefore covers both end days in full when compared as text
        // against SQLiteDateForm.
        fromDate = arr[2]+"-"+arr[1]+"-"+arr[0]+" 00:00:00";
        toDate = arr2[2]+"-"+arr2[1]+"-"+arr2[0]+" 23:59:59";
        
    	
    	list_product = (ListView)rootView.findViewById(R.id.list_product);
    	// Status 1 is loaded first, which is the same code the good button loads.
    	GetProduct(1);
    	
    	btn_good = (Button)rootView.findViewById(R.id.btn_good);
    	btn_good.setOnClickListener(new Button.OnClickListener()
        {
    		public void onClick(View v) {
    			GetProduct(1);
    			btn_good.setBackgroundResource(R.drawable.selector_sku_btn);
    			btn_dmg.setBackgroundResource(R.drawable.unselector_sku_btn);
    		}
        });
    	
    	// btn_dmg is assigned after btn_good's listener is created, which works because that
    	// listener only reads the field when clicked.
    	btn_dmg = (Button)rootView.findViewById(R.id.btn_dmg);
    	btn_dmg.setOnClickListener(new Button.OnClickListener()
        {
    		public void onClick(View v) {
            	GetProduct(3);
            	btn_dmg.setBackgroundResource(R.drawable.selector_sku_btn);
    			btn_good.setBackgroundResource(R.drawable.unselector_sku_btn);
            }
        });
		
		return rootView;
	}
	
	/**
	 * Rebuilds productList for one Product_Status value and displays it. The status is
	 * concatenated into the SQL as a quoted string, while the two dates are bound as parameters.
	 */
	private void GetProduct(int status) {
		productList.clear();
		// Rows are distinct over item, lot, order date and the looked-up values. Correlated
		// subqueries sum Qty and RealQty for the same item, lot and order, and fetch the unit
		// name, the product's unit size name and its pack size. Only orders with GiveType '00' are
		// included.
		String query = "SELECT DISTINCT e.ItemCodeID, (SELECT p.ProductName FROM Products p WHERE p.ItemCodeID = e.ItemCodeID) AS ProductName, "
				+ "(SELECT sum(a.Qty) FROM ExDetail a WHERE a.ItemCodeID = e.ItemCodeID AND a.Product_Status = '"+status+"' AND a.LOT = e.LOT AND a.exno = o.exno) AS Qty, "
				+ "(SELECT sum(a.RealQty) FROM ExDetail a WHERE a.ItemCodeID = e.ItemCodeID AND a.Product_Status = '"+status+"' AND a.LOT = e.LOT AND a.exno = o.exno) AS RealQty, "
				+ "(SELECT u.UnitName FROM ExDetail a INNER JOIN Unit u ON  a.UnitCode = u.UnitCode WHERE a.ItemCodeID = e.ItemCodeID "
				+ "AND a.Product_Status = '"+status+"' AND a.LOT = e.LOT AND a.exno = o.exno) AS Unit, e.LOT, "
				+ " o.ExDate, "
				+ " (SELECT p.UnitName FROM Products p WHERE p.ItemCodeID = e.ItemCodeID) AS UnitNameSize, "
				+ " (SELECT p.ProductQSize FROM Products p WHERE p.ItemCodeID = e.ItemCodeID) AS ProductQSize "
				+ " FROM ExDetail e "
				+ "INNER JOIN ExOrder o ON e.ExNO = o.ExNO "
				+ "WHERE o.GiveType = '00' AND e.Product_Status = '"+status+"' AND o.SQLiteDateForm BETWEEN ? AND ? ORDER BY e.ItemCodeID";
		Log.e("echo", query);
		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[] { fromDate, toDate });
		cursor.moveToFirst();
		
		GenSmallToFullUnit2 gstf = new GenSmallToFullUnit2(getActivity());
		
		// Column indexes follow the SELECT order: 2 is Qty, 4 is the unit name, 5 is the lot and 6
		// is the order date. Columns 7 and 8 are the product's size name and pack size, which are
		// passed to getFullUnit with the quantity.
		if (cursor.moveToFirst()) {
			do {
				SKUReport sr = new SKUReport();
				sr.setItemcodeid(cursor.getString(0));
				sr.setItem_name(cursor.getString(1));
				sr.setQTY(cursor.getString(2));
				sr.setUnit(cursor.getString(4));
				sr.setLOT(cursor.getString(5));
				sr.setDate(cursor.getString(6));
				sr.setFullQtyUnit(gstf.getFullUnit(cursor.getString(2), cursor.getString(7), cursor.getString(8)));
				
				productList.add(sr);
			} while(cursor.moveToNext());
		}
		
		// An empty result still installs an empty adapter below, so rows from the previously
		// chosen status disappear from the list.
		if(productList.size() == 0) {
			Toast.makeText(getActivity(), "ไม่พบสินค้ารับคืน", Toast.LENGTH_SHORT).show();
		}

		// Each call builds a new adapter over the same productList instance.
		SummaryChangeAdapter adapter = new SummaryChangeAdapter(getActivity().getApplicationContext(), R.layout.summary_change_row, productList);
        list_product.setAdapter(adapter);
		
	}

}
