/*
 * Shows a numbered list of visit slots for one store and marks which slots already have a saved
 * visit. For the current row's store, getView queries VisitSave, stores the number of matching
 * records in count and appends each record's VisitComment to the sale list. The list is then
 * padded with "-" up to the adapter's size. A row at or below count picks one of two labels by the
 * comment at its own index in sale. Rows past count show the waiting label. Only the first row
 * shows a date, built from its SqliteDateForm.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.VisitStoreDetailJoinVisitRoute;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VisitStoreFrequencyAdapter extends ArrayAdapter<VisitStoreDetailJoinVisitRoute> {
	private final Context context;
	private final List<VisitStoreDetailJoinVisitRoute> VisitStoreDetailJoinVisitRouteList;
	
	private int count = 0;
	/**
	 * One-based position of the row being bound, compared with count.
	 */
	private int intPlus = 0;
	SQLiteDatabase db = null;
	SQLiteDatabaseHandler sqlite;
	/**
	 * Comments read by queryAllVisitStoreDetailByRoute and indexed by row position in getView;
	 * this class only ever appends to it.
	 */
	private final List<String> sale = new ArrayList<String>();
	
	static class ViewHolder {
		public TextView txt_seq;
		public TextView txt_date;
		public TextView txt_status;
	}
	
	public VisitStoreFrequencyAdapter(Context context, int textViewResourceId, List<VisitStoreDetailJoinVisitRoute> VisitStoreDetailJoinVisitRouteList) {
		super(context, textViewResourceId, VisitStoreDetailJoinVisitRouteList);
		this.context = context;
		this.VisitStoreDetailJoinVisitRouteList = VisitStoreDetailJoinVisitRouteList;
	}
	
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// Inflates visit_store_row; note that txt_date is bound to the view with ID txt_head.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        rowView = inflater.inflate(R.layout.visit_store_row, parent, false);
	        viewHolder = new ViewHolder();

	        viewHolder.txt_seq = (TextView) rowView.findViewById(R.id.txt_seq);
	        viewHolder.txt_date = (TextView) rowView.findViewById(R.id.txt_head);
	        viewHolder.txt_status = (TextView) rowView.findViewById(R.id.txt_status);

	        rowView.setTag(viewHolder);
	    }
		
		// Must run before binding, because it fills count and sale, which are read below.
		queryAllVisitStoreDetailByRoute(VisitStoreDetailJoinVisitRouteList.get(position).getStore_id());
		
		viewHolder = (ViewHolder) rowView.getTag();
		
		viewHolder.txt_seq.setText(String.valueOf(position+1));
		
		// Expects year-month-day order: date_full[0] is the year, [1] the month and [2] the day,
		// and the row shows "day/month/year+543".
		String [] date_full = VisitStoreDetailJoinVisitRouteList.get(position).getSqliteDateForm().split("-");
		if(position == 0) {
			// shown in the Thai Buddhist year
			int date_year = Integer.parseInt(date_full[0]) + 543;
			viewHolder.txt_date.setText(date_full[2] + "/" + date_full[1] + "/" + String.valueOf(date_year));
		} else {
			viewHolder.txt_date.setText("-");
		}
		
		// Example: with count 2, positions 0 and 1 (intPlus 1 and 2) show a visited state, and
		// position 2 (intPlus 3) shows the waiting label.
		intPlus = position + 1;
		if(intPlus > count) {
			viewHolder.txt_status.setText("รอเยี่ยม");
		} else {
			// Which of the two visited labels is shown depends on whether the stored comment
			// equals this literal.
			if(sale.get(position).equals("ขายแล้ว")) {
				viewHolder.txt_status.setText("ขายแล้ว");
			} else {
				viewHolder.txt_status.setText("เยี่ยมแล้ว");
			}
		}
		
		// Red marks the waiting label, green the plain visited label, and blue anything else,
		// which here is the sold label.
		if(viewHolder.txt_status.getText().toString().equals("รอเยี่ยม")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));
		} else if(viewHolder.txt_status.getText().toString().equals("เยี่ยมแล้ว")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#07e602"));
		} else {
			viewHolder.txt_status.setTextColor(Color.parseColor("#097dff"));
		}
		
		return rowView;
	}


	
	public VisitStoreDetailJoinVisitRoute getVisitStoreDetailJoinVisitRoute(int position) {
		return this.VisitStoreDetailJoinVisitRouteList.get(position);
	}
	
	private void queryAllVisitStoreDetailByRoute(String store_id) {
		
		db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// visit comments of this store within the current month
		String query = "SELECT VisitComment FROM VisitSave WHERE StoreID" 
				+ " = ?" + " AND SQLiteDateForm BETWEEN strftime('%Y'||'-'||'%m'||'-01 00:00:00 AM') AND strftime('%Y'||'-'||'%m'||'-31 23:23:59 PM')"; 
		        
		SQLiteCursor rawQuery = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(store_id) });
		rawQuery.moveToFirst();
		// getCount gives the number of result rows whatever the cursor position, so count is the
		// number of matching visits.
		this.count = rawQuery.getCount();
		
		// If no rows match, moveToFirst leaves the cursor after the last row, and the loop adds
		// nothing.
		while (!rawQuery.isAfterLast()) {
		    sale.add(rawQuery.getString(0));
		    rawQuery.moveToNext();
		}
		// Example: with 5 list items and 2 entries in sale, i runs from 1 to 3 and adds three "-"
		// entries, so sale reaches 5 entries.
		for(int i = 1; i <= VisitStoreDetailJoinVisitRouteList.size() - sale.size(); i++) {
			sale.add("-");
		}
		rawQuery.close();
		db.close();
	}
}
