/*
 * Renders one list row per route day, showing a "Day NN" label, the route name and a visited/total
 * store count read from the app's SQLite database. Each getView call reopens the database if
 * needed and recomputes the month-to-date window into fromDate and toDate. It then runs count
 * queries that read those fields, so the window must be set before any query runs. Rows whose
 * route name appears in the route list given to the constructor get a highlight background, and
 * the count text is coloured by progress.
 */
package com.valvitro.fplus.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class RouteModeAdapter extends ArrayAdapter<RouteMode> {
	
	SQLiteDatabaseHandler sqlite;
	
	/**
	 * Month-to-date window as "yyyy-MM-dd HH:mm:ss" text, rebuilt on every getView and read by the
	 * query helpers as BETWEEN bounds.
	 */
	private String fromDate;
	private String toDate;
	
	private final Context context;
	private final List<RouteMode> visitRouteList;
	private final List<String> countSave = new ArrayList<String>();
	private final List<String> countAmountSave = new ArrayList<String>();
	
	/**
	 * Route names to highlight; when this list is empty every row stays white.
	 */
	private ArrayList<String> route = new ArrayList<String>();
	
	private int count = 0;
	private int countAll = 0;
	private int plus = 1;
	private int complete = 0;
	
	/**
	 * Opened lazily by getView and shared by the query helpers, which assume it is already open.
	 */
	SQLiteDatabase db = null;
	
	/**
	 * visitRouteList backs both the ArrayAdapter and the by-position lookups in getView; route is
	 * stored as given.
	 */
	public RouteModeAdapter(Context context, int textViewResourceId, List<RouteMode> visitRouteList, ArrayList<String> route) {
		super(context, textViewResourceId, visitRouteList);
		this.context = context;
		
		this.visitRouteList = visitRouteList;
		this.route = route;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Reopen the database on first use or after it was closed, because the query helpers
		// called below read from db directly.
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db.setVersion(1);
			db.setLocale(Locale.getDefault());
		}
		
		// ++++ get DateTime ++++++ //
		
		Calendar c = Calendar.getInstance();
		// Today in dd/MM/yyyy is split on "/" and rebuilt year first: parts [dd, MM, yyyy] become
		// "yyyy-MM-dd 23:59:59". The bound then covers the whole of today, and the text sorts in
		// date order.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = df.format(c.getTime());
		
		String[] toArray = formattedDate.split("/");
		
		toDate = toArray[2] + "-" + toArray[1] + "-" + toArray[0] + " 23:59:59"; // yyyy-MM-dd 23:59:59
		
		// Moves the same calendar to the first day of its month; the minimum comes from a fresh
		// instance and is 1 in the Gregorian calendar.
		c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));//getting the first day of month
		String firstDayOfMonth = df.format(c.getTime());     
		
		String[] fromArray = firstDayOfMonth.split("/");
		
		// Midnight of the month's first day, so the window runs from the 1st up to the end of
		// today.
		fromDate = fromArray[2] + "-" + fromArray[1] + "-" + fromArray[0] + " 00:00:00";
		
		// ++++ get DateTime ++++++ //
		
		ViewHolder holder = null;
		
		// Inflate and look up the row views only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.visit_main_header, parent, false);
			
			holder = new ViewHolder();
			
			holder.txt_StoreID = (TextView) convertView.findViewById(R.id.txt_StoreID);
			holder.txt_route = (TextView) convertView.findViewById(R.id.txt_route);
			holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
			holder.linear_view = (LinearLayout) convertView.findViewById(R.id.linear_view);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// highlight rows whose route is in the selected route list
		if (route.size() == 0) {
			holder.linear_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			// Counts how many entries in route equal this row's route name; a single match is
			// enough to highlight, and duplicates only raise the count.
			int count = 0;
			for (int i = 0 ; i <= route.size() - 1 ; i++) {
				if (visitRouteList.get(position).getRouteName().equals(route.get(i))) {
					count = count + 1;
				}
			}
			
			if (count > 0) {
				holder.linear_view.setBackgroundColor(Color.parseColor("#FFD1FAFF"));
			} else {
				holder.linear_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
		}
		
		// Position is 0-based, so row 0 shows "Day 01" and row 9 shows "Day 10"; %02d only pads to
		// two digits, so row 99 shows "Day 100".
		holder.txt_StoreID.setText("Day " + String.format("%02d", (position + 1)));
		
		holder.txt_route.setText(visitRouteList.get(position).getRouteName());
		// Shows visited over total for the row's store set, e.g. "3/5", with both counts returned
		// as text by the query helpers.
		holder.txt_status.setText(QueryCheckStatus_NEW(visitRouteList.get(position).getStoreSet()) + "/" + QueryAllStatus_NEW(visitRouteList.get(position).getStoreSet()));
		
		int checkStatus = Integer.parseInt(QueryCheckStatus_NEW(visitRouteList.get(position).getStoreSet()));
		
		// Red when nothing is visited yet, black when partly done, and green once the visited
		// count reaches the total. A set with no stores gives 0/0 and is green, because 0 is not
		// less than 0.
		if (checkStatus < Integer.parseInt(QueryAllStatus_NEW(visitRouteList.get(position).getStoreSet()))) {
			if (checkStatus == 0) {
				holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
			} else {
				holder.txt_status.setTextColor(Color.parseColor("#000000"));
			}
		} else {
			holder.txt_status.setTextColor(Color.parseColor("#07e602"));
		}
		
		return convertView;
	}
	
	/**
	 * Counts RouteSave_NEW rows for one store set whose VisitDate lies in the fromDate..toDate
	 * window, so getView must set the window and open db first. COUNT(*) always yields one row, so
	 * moveToFirst finds a value even with no matches, and the result is "0".
	 */
	private String QueryCheckStatus_NEW(String sql) {
		String query = "SELECT COUNT(*) FROM RouteSave_NEW WHERE RouteSet = ? " +
				"AND VisitDate BETWEEN ? AND ?";
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(sql), fromDate, toDate });
		cursor.moveToFirst();
		
		String result = cursor.getString(0);
		cursor.close();
		return result;
	}
	
	/**
	 * Counts every store in RouteStore for the store set, with no date limit; this is the
	 * denominator of the status text.
	 */
	private String QueryAllStatus_NEW(String sql) {
		String query_All = "SELECT COUNT(*) FROM RouteStore WHERE StoreSet = ?";
		SQLiteCursor cursor_All = (SQLiteCursor) db.rawQuery(query_All, new String[] { String.valueOf(sql) });
		cursor_All.moveToFirst();
		
		String result = cursor_All.getString(0);
		cursor_All.close();
		return result;
	}
	
	/**
	 * Counts RouteSave rows for one Day value in the same window, comparing the SQLiteDateFormat
	 * column rather than VisitDate.
	 */
	private String QueryCheckStatus(String sql) {
		String query = "SELECT COUNT(*) FROM RouteSave WHERE Day = ? " +
				"AND SQLiteDateFormat BETWEEN ? AND ?";
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(sql), fromDate, toDate });
		cursor.moveToFirst();
		
		return cursor.getString(0);
	}
	
	/**
	 * Same RouteStore count as QueryAllStatus_NEW.
	 */
	private String QueryAllStatus(String sql) {
		String query_All = "SELECT COUNT(*) FROM RouteStore WHERE StoreSet = ?";
		SQLiteCursor cursor_All = (SQLiteCursor) db.rawQuery(query_All, new String[] { String.valueOf(sql) });
		cursor_All.moveToFirst();
		
		return cursor_All.getString(0);
	}
	
	/**
	 * Returns the item at the position straight from the constructor's list; an out-of-range
	 * position throws.
	 */
	public RouteMode getVisitRouteList(int position) {
		return visitRouteList.get(position);
	}
	
	/**
	 * Holds the row's views in the row tag, so findViewById runs only once per inflated row.
	 */
	static class ViewHolder {
		public TextView txt_StoreID;
		public TextView txt_route;
		public TextView txt_status;
		public LinearLayout linear_view;
	}
}
