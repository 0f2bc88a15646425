/*
 * Renders one row per store on a route day, showing store ID, name, a visit status and a check-in
 * badge. Each getView opens the database if needed, builds a helper and recomputes the
 * month-to-date window. It then calls QueryCheckStatus, which stores its result in the in and
 * comment fields that the next lines read. Status is pending (red) with no visit this month, sold
 * (blue) when the visit comment equals the sold text, and visited (green) otherwise. The badge
 * shows only when the helper's IsCheckIn reports a check-in for the day, route and store.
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
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.RouteMode;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class RouteStoreAdapter extends ArrayAdapter<RouteMode> {
	
	SQLiteDatabaseHandler sqlite;
	
	private final Context context;
	private final List<RouteMode> visitStoreDetailList;
	private int count = 0;
	
	/**
	 * Day and route are fixed for the adapter's life and filter both the visit query and the
	 * check-in lookup on every row.
	 */
	private String Day;
	private String route;
	private String fromDate;
	private String toDate;
	
	/**
	 * Results of the most recent QueryCheckStatus call, overwritten for each row; comment is read
	 * only when in is non-zero.
	 */
	private int in;
	private String comment;
	
	SQLiteDatabase db = null;
	
	public RouteStoreAdapter(Context context, int textViewResourceId, List<RouteMode> visitStoreDetailList, String Day, String route) {
		super(context, textViewResourceId, visitStoreDetailList);
		this.context = context;
		this.visitStoreDetailList = visitStoreDetailList;
		
		this.Day = Day;
		this.route = route;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Reopen the database when it is missing or closed, since QueryCheckStatus reads db
		// directly.
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db.setVersion(1);
			db.setLocale(Locale.getDefault());
		}
		
		// A new helper is built on each bind and used only for the IsCheckIn lookup below.
		sqlite = new SQLiteDatabaseHandler(context);
		
		// ++++ get DateTime ++++++ //
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = df.format(c.getTime());
		
		String[] toArray = formattedDate.split("/");
		
		// Same window as in the other route adapter: today's dd/MM/yyyy is reordered to
		// "yyyy-MM-dd" plus end-of-day time, so text comparison follows date order.
		toDate = toArray[2] + "-" + toArray[1] + "-" + toArray[0] + " 23:59:59"; // yyyy-MM-dd 23:59:59
		
		c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));//getting the first day of month
		String firstDayOfMonth = df.format(c.getTime());
		
		String[] fromArray = firstDayOfMonth.split("/");
		
		fromDate = fromArray[2] + "-" + fromArray[1] + "-" + fromArray[0] + " 00:00:00";
		
		// ++++ get DateTime ++++++ //
		
		ViewHolder holder = null;
		
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.visit_route_header, parent, false);
			
			holder = new ViewHolder();
			
			holder.txt_storeID = (TextView) convertView.findViewById(R.id.txt_storeID);
			holder.txt_storeName = (TextView) convertView.findViewById(R.id.txt_storeName);
			holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
			holder.txt_CheckIn = (TextView) convertView.findViewById(R.id.txt_CheckIn);
			// Records the badge's layout height at inflation, so a recycled row whose badge was
			// collapsed to 0 can have its height restored.
			holder.checkInHeight = holder.txt_CheckIn.getLayoutParams().height;
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txt_storeID.setText(visitStoreDetailList.get(position).getStoreID());
		holder.txt_storeName.setText(visitStoreDetailList.get(position).getStoreName());
		
		// Must run before the status block, because it sets in and comment for this store.
		QueryCheckStatus(Day, visitStoreDetailList.get(position).getStoreID());
		
		// in is this store's visit count for the day within the month-to-date window.
		if (in == 0) {
			holder.txt_status.setText("รอเยี่ยม");
			holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
		} else {
			// With in above zero, comment holds a matching row's VisitComment, which must be
			// non-null here because equals is called on it.
			if (comment.equals("ขายแล้ว")) {
				holder.txt_status.setText("ขายแล้ว");
				holder.txt_status.setTextColor(Color.parseColor("#097dff"));
			} else {
				holder.txt_status.setText("เยี่ยมแล้ว");
				holder.txt_status.setTextColor(Color.parseColor("#07e602"));
			}
		}
		
		// Height and visibility are both set in each branch because views are recycled. INVISIBLE
		// alone would still reserve space, so the height drops to 0, and the saved height brings
		// it back.
		if(sqlite.IsCheckIn("A", Day, route, visitStoreDetailList.get(position).getStoreID())) {
			holder.txt_CheckIn.getLayoutParams().height = holder.checkInHeight;
			holder.txt_CheckIn.setVisibility(View.VISIBLE);
			holder.txt_CheckIn.setText("เช็คอิน");
			holder.txt_CheckIn.setTextColor(Color.parseColor("#FF53933F"));
			holder.txt_CheckIn.setBackgroundColor(Color.parseColor("#FF8CF76B"));
		} else {
			holder.txt_CheckIn.getLayoutParams().height = 0;
			holder.txt_CheckIn.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Selects the visit count and a VisitComment for one day and store within fromDate..toDate.
	 * With COUNT(*) and a bare column, SQLite returns a single row: the count, plus the comment
	 * from one matching row, or null when none match.
	 */
	private void QueryCheckStatus(String day, String storeID) {
		String query = "SELECT COUNT(*), VisitComment FROM RouteSave WHERE " +
				"Day = ? AND StoreID = ? AND SQLiteDateFormat BETWEEN ? AND ?";
		
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[] { String.valueOf(day), String.valueOf(storeID), fromDate, toDate });
		cursor.moveToFirst();
		this.in = cursor.getInt(0);
		this.comment = cursor.getString(1);
		cursor.close();
	}
	
	/**
	 * Item at the position from the constructor's list.
	 */
	public RouteMode getVisitStoreList(int position) {
		return visitStoreDetailList.get(position);
	}
	
	static class ViewHolder {
		public TextView txt_storeID;
		public TextView txt_storeName;
		public TextView txt_status;
		public TextView txt_CheckIn;
		public int checkInHeight;
	}
}
