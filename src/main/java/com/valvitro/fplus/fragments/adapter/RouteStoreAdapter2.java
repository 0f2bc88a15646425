/*
 * Renders store rows from fully prepared RouteMode items without database access; the visit status
 * text and check-in state come from each item. The row whose store ID equals the constructor's
 * search ID, ignoring case, gets a highlight background, and every other row is reset to white.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;

public class RouteStoreAdapter2 extends ArrayAdapter<RouteMode> {
	
	SQLiteDatabaseHandler sqlite;

	private final Context context;
	private final List<RouteMode> DataList;
	
	/**
	 * Store ID to highlight; it must be non-null because equalsIgnoreCase is called on it for
	 * every row.
	 */
	private String getSearchStoreID;
	
	SQLiteDatabase db = null;

	public RouteStoreAdapter2(Context context, int textViewResourceId, List<RouteMode> DataList, String getSearchStoreID) {
		super(context, textViewResourceId, DataList);
		this.context = context;
		this.DataList = DataList;
		this.getSearchStoreID = getSearchStoreID;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;

		// Inflate and look up views only for a new row; recycled rows reuse the tagged holder.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.visit_route_header, parent, false);
			
			holder = new ViewHolder();

			holder.txt_storeID = (TextView) convertView.findViewById(R.id.txt_storeID);
			holder.txt_storeName = (TextView) convertView.findViewById(R.id.txt_storeName);
			holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
			holder.txt_CheckIn = (TextView) convertView.findViewById(R.id.txt_CheckIn);
			holder.linear_view = (LinearLayout) convertView.findViewById(R.id.linear_view);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// highlight the searched store
		if (getSearchStoreID.equalsIgnoreCase(DataList.get(position).getStoreID())) {
			holder.linear_view.setBackgroundColor(Color.parseColor("#FFD1FAFF"));
		} else {
			// White is set explicitly so that a recycled row that was highlighted loses the
			// highlight.
			holder.linear_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		
		holder.txt_storeID.setText(DataList.get(position).getStoreID());
		holder.txt_storeName.setText(DataList.get(position).getStoreName());
		// The status text is shown unchanged and compared exactly against three known labels to
		// choose a colour.
		holder.txt_status.setText(DataList.get(position).getVisitStatus());
		// Pending (รอเยี่ยม) is red, sold (ขายแล้ว) blue and visited (เยี่ยมแล้ว) green; any other
		// text falls back to red, the same as pending.
		if (DataList.get(position).getVisitStatus().equals("รอเยี่ยม")) {
			holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
		} else if (DataList.get(position).getVisitStatus().equals("ขายแล้ว")) {
			holder.txt_status.setTextColor(Color.parseColor("#097dff"));
		} else if (DataList.get(position).getVisitStatus().equals("เยี่ยมแล้ว")) {
			holder.txt_status.setTextColor(Color.parseColor("#07e602"));
		} else {
			holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
		}
		
		// Only a status equal to "CheckOut", in any letter case, hides the badge with GONE so it
		// takes no space; every other value shows the check-in label.
		if (DataList.get(position).getCheckInStatus().equalsIgnoreCase("CheckOut")) {
			holder.txt_CheckIn.setVisibility(View.GONE);
		} else {
			holder.txt_CheckIn.setText("เช็คอิน");
			holder.txt_CheckIn.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	public RouteMode getVisitStoreList(int position) {
		return DataList.get(position);
	}
	
	static class ViewHolder {
		public TextView txt_storeID;
		public TextView txt_storeName;
		public TextView txt_status;
		public TextView txt_CheckIn;
		public LinearLayout linear_view;
	}
}
