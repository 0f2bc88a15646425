/*
 * Shows one row per store with its ID, name and a visit-progress status. For every row, getView
 * runs two queries on the local FPlusDatabase, keyed by the row's store ID. One reads the route
 * frequency and the other counts the store's saved visits. Their results go into the shared fields
 * frequency and count, which getView reads right after, so both queries must finish before the
 * status is built. The status starts as "count/frequency". It becomes a fixed label when count is
 * zero or equals frequency, and its colour is chosen from the final text.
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
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class VisitStoreAdapter extends ArrayAdapter<VisitStoreDetail> {
	private final Context context;
	private final List<VisitStoreDetail> visitStoreDetailList;
	/**
	 * Visit total for the row being bound; queryAllVisitStoreDetailByStoreID overwrites it on
	 * every getView call.
	 */
	private int count = 0;
	
	SQLiteDatabase db = null;
	SQLiteDatabaseHandler sqlite;
	
	/**
	 * Route frequency as text, set by queryFrequencyVisitStoreDetailByStoreID and later parsed as
	 * an integer in getView.
	 */
	private String frequency;
	
	/**
	 * Caches the row's text views in the row's tag so a recycled row skips findViewById.
	 */
	static class ViewHolder {
		public TextView txt_storeID;
		public TextView txt_storeName;
		public TextView txt_status;
	}
	
	public VisitStoreAdapter(final Context context, final int textViewResourceId
								, final List<VisitStoreDetail> visitStoreDetailList) {
					
		super(context, textViewResourceId, visitStoreDetailList);
		
		this.context = context;
		this.visitStoreDetailList = visitStoreDetailList;
	}
	
	@Override
	public View getView(final int position, View rowView, final ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// A null rowView means there is nothing to recycle, so visit_route_header is inflated and
		// its views are cached in a new holder.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        rowView = inflater.inflate(R.layout.visit_route_header, parent, false);
	        viewHolder = new ViewHolder();

	        viewHolder.txt_storeID = (TextView) rowView.findViewById(R.id.txt_storeID);
	        viewHolder.txt_storeName = (TextView) rowView.findViewById(R.id.txt_storeName);
	        viewHolder.txt_status = (TextView) rowView.findViewById(R.id.txt_status);

	        rowView.setTag(viewHolder);
	    }
		
		// Both queries must run before the status text is formatted, because they fill the count
		// and frequency fields read below.
		queryFrequencyVisitStoreDetailByStoreID(visitStoreDetailList.get(position).getStore_id());
		queryAllVisitStoreDetailByStoreID(visitStoreDetailList.get(position).getStore_id());
		
		viewHolder = (ViewHolder) rowView.getTag();
		
		viewHolder.txt_storeID.setText(visitStoreDetailList.get(position).getStore_id());
		viewHolder.txt_storeName.setText(visitStoreDetailList.get(position).getStore_name());
		// Example: 2 visits with frequency "4" shows "2/4"; the branches below replace this only
		// when count is 0 or equals the frequency.
		viewHolder.txt_status.setText(String.valueOf(count) + "/" + frequency);
		
		if(count == 0) {
			viewHolder.txt_status.setText("รอเยี่ยม");
		} else if(count == Integer.parseInt(frequency)) {
			viewHolder.txt_status.setText("ครบแล้ว");
		}
		
		// The colour comes from comparing the final text with the same literals: red for zero
		// visits, green when complete, black for the "x/y" form.
		if(viewHolder.txt_status.getText().toString().equals("รอเยี่ยม")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));
		} else if(viewHolder.txt_status.getText().toString().equals("ครบแล้ว")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#07e602"));
		} else {
			viewHolder.txt_status.setTextColor(Color.parseColor("#000000"));
		}
		
		return rowView;
	}


	
	public VisitStoreDetail getVisitStoreList(int position) {
		return this.visitStoreDetailList.get(position);
	}
	
	/**
	 * Opens the database by name on each call and reads the frequency from the first row of
	 * VisitRoute joined to VisitStoreDetail on ROUTE. If several rows match, only the first is
	 * used. The cursor and the database are closed before returning.
	 */
	private void queryFrequencyVisitStoreDetailByStoreID(String store_id) {
		
		db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		String query = "SELECT r.frequency " + 
			           "FROM VisitRoute r " +
				       "INNER JOIN VisitStoreDetail s " + 
					   " ON r.ROUTE = s.ROUTE" +
				       " WHERE s.StoreID = ?";
				
		SQLiteCursor rawQuery = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(store_id) });
		rawQuery.moveToFirst();
		this.frequency = rawQuery.getString(0);
		rawQuery.close();
		db.close();
	}
	
	private void queryAllVisitStoreDetailByStoreID(String store_id) {
		
		db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// visits of this store within the current month
		String query = "SELECT count(*) FROM VisitSave WHERE StoreID" 
				+ " = ?" + " AND SQLiteDateForm BETWEEN strftime('%Y'||'-'||'%m'||'-01 00:00:00 AM') AND strftime('%Y'||'-'||'%m'||'-31 23:23:59 PM')"; 
		
		// count(*) always returns exactly one row, so moveToFirst followed by getInt(0) reads the
		// total.
		SQLiteCursor rawQuery = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(store_id) });
		rawQuery.moveToFirst();
		this.count = rawQuery.getInt(0);
		rawQuery.close();
		db.close();
	}
	
}
