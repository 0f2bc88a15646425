/*
 * Shows one row per store in a search dialog: ID and name joined by a space, address, phone, and a
 * route name looked up per row through the app's database helper. Each getView replaces the helper
 * with a new one built on the application context and reads from it while binding. It also opens
 * the FPlusDatabase connection when it is missing or closed.
 */
package com.valvitro.fplus.fragments.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class SearchStoreAdapter extends ArrayAdapter<Store> {
	
	private final Context context;
	private final List<Store> dataList;
	
	private SQLiteDatabaseHandler sqlite;
	SQLiteDatabase db = null;
	
	private Activity activity;
	private Context applicationContext;
	
	private Locale localeForDisplayThaiMonth;
	
	public SearchStoreAdapter(Context context, int textViewResourceId, List<Store> dataList) {
		super(context, textViewResourceId, dataList);
		this.context = context;
		this.dataList = dataList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		this.applicationContext = this.context.getApplicationContext();
		sqlite = new SQLiteDatabaseHandler(this.applicationContext);
		
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db.setVersion(1);
			db.setLocale(Locale.getDefault());
		}
		
		ViewHolder holder = null;
		// Inflate the row and cache its four text views only when no view is being recycled.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.search_store_dialog_row, parent, false);
			
			holder = new ViewHolder();
			holder.txt_CusCode = (TextView) convertView.findViewById(R.id.txt_CusCode);
			holder.txt_Address = (TextView) convertView.findViewById(R.id.txt_Address);
			holder.txt_CusTel = (TextView) convertView.findViewById(R.id.txt_CusTel);
			holder.txt_CusRoute = (TextView) convertView.findViewById(R.id.txt_CusRoute);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// ID and name share one view, separated by a space; for example, ID "S01" with name "Shop"
		// shows as "S01 Shop".
		holder.txt_CusCode.setText(dataList.get(position).getStoreID() + " " + dataList.get(position).getStoreName());
		holder.txt_Address.setText(dataList.get(position).getStoreAddress());
		holder.txt_CusTel.setText(dataList.get(position).getStoreMobile());
		// The route text costs one helper lookup per bound row, so rows scrolled back into view
		// repeat the lookup.
		holder.txt_CusRoute.setText(sqlite.getOneRouteByStoreID(dataList.get(position).getStoreID()));
		
		return convertView;
	}
	
	/**
	 * Item at the position from the constructor's list.
	 */
	public Store getdataList(int position) {
		return dataList.get(position);
	}
	
	static class ViewHolder {
		public TextView txt_CusCode;
		public TextView txt_Address;
		public TextView txt_CusTel;
		public TextView txt_CusRoute;
	}
}
