/*
 * Shows one route's stores for a chosen day along with this month's visit totals, and opens a
 * store's visit screen when a row is tapped. onCreateView reads the date, route, route name and
 * zone from the arguments, loads the route's VisitStoreDetail rows into visitStoreDetailList, and
 * fills the header counts. The query helpers return nothing; they write into the shared fields
 * count, countSave and frequency, so each value must be read right after the call that sets it. On
 * a click, the store's visit count for this month is compared with its route frequency, and the
 * result is passed as statusComplete to a new VisitStore fragment.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.VisitStoreAdapter;
import com.valvitro.fplus.pojo.VisitStoreDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VisitRoute extends Fragment {

	// database
	SQLiteDatabaseHandler sqlite;
	/**
	 * Each query helper reopens the same named database and replaces this reference.
	 */
	SQLiteDatabase db = null;

	private String getDate;
	/**
	 * Expected as dash-separated year, month and day, because onCreateView reads index 0 as the
	 * year and index 2 as the day.
	 */
	private String getSQLiteDateForm;
	private String getRoute;
	private String getRouteName;
	private String getZone;
	/**
	 * Holds the current month at index 0 and the year at index 1, from the "MM yyyy" pattern; both
	 * month-range queries build their text bounds from it.
	 */
	private String[] cut_sqlForm;
	/**
	 * Set to "yes" or "no" on each click, just before it is put into the arguments bundle.
	 */
	private String statusComplete;
	/**
	 * Text from VisitRoute.frequency, parsed as an int when a row is clicked.
	 */
	private String frequency;
	
	// View frame
	private TextView txt_date;
	private TextView txt_zone;
	private TextView txt_route;
	private TextView txt_totalStore;
	private TextView txt_visitStore;
	private TextView txt_saleStore;
	private ListView listview_store;

	// List model
	private List<VisitStoreDetail> visitStoreDetailList = new ArrayList<VisitStoreDetail>();
	
	/**
	 * Number of VisitSave rows this month for the last clicked store.
	 */
	private int count = 0;
	/**
	 * Overwritten by each queryAllVisitSaveByStoreID call.
	 */
	private int countSave = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.visit_route, container, false);

		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);

		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		// Get Data from Activity
		Bundle bundle = getArguments();
		// getArguments must be non-null, and getSQLiteDateForm must be present, or the split below
		// throws.
		getDate = bundle.getString("getDate");
		getSQLiteDateForm = bundle.getString("getSQLiteDateForm");
		getRoute = bundle.getString("getRoute");
		getRouteName = bundle.getString("getRouteName");
		getZone = bundle.getString("getZone");
		
		// Format SQL
		Calendar cal = Calendar.getInstance();
		// The month range comes from the device clock, not from the date passed in the arguments.
		SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
		String MonthYear = sdf.format(cal.getTime());
		cut_sqlForm = MonthYear.split(" ");
		String[] cut_date_th_format = getSQLiteDateForm.split("-");

		// Query Data
		queryAllVisitStoreDetailByRoute();

		// Initailize frame
		txt_date = (TextView) view.findViewById(R.id.txt_head);
		txt_zone = (TextView) view.findViewById(R.id.txt_zone);
		txt_route = (TextView) view.findViewById(R.id.txt_route);
		txt_totalStore = (TextView) view.findViewById(R.id.txt_totalStore);
		txt_visitStore = (TextView) view.findViewById(R.id.txt_visitStore);
		txt_saleStore = (TextView) view.findViewById(R.id.txt_saleStore);
		listview_store = (ListView) view.findViewById(R.id.listview_store);

		// SetText to frame (year shown in the Thai Buddhist era)
		txt_date.setText("วันที่  " + cut_date_th_format[2] + "/" + cut_date_th_format[1]
				+ "/" + String.valueOf(Integer.parseInt(cut_date_th_format[0]) + 543));
		txt_zone.setText("Zone " + getZone);
		txt_route.setText("Route " + getRouteName);
		txt_totalStore.setText(String.valueOf(visitStoreDetailList.size()));
		// Order matters: countSave is shared, so each setText must follow its own query. Type 0
		// counts distinct stores with any save this month; type 1 counts only stores whose save
		// carries the fixed VisitComment value.
		queryAllVisitSaveByStoreID(getRoute, 0, cut_sqlForm);
		txt_visitStore.setText(String.valueOf(countSave));
		queryAllVisitSaveByStoreID(getRoute, 1, cut_sqlForm);
		txt_saleStore.setText(String.valueOf(countSave));
		
		// ให้ Adapter เป็น object ของ VisitStoreAdapter
		VisitStoreAdapter adapter = new VisitStoreAdapter(getActivity()
				.getApplicationContext(), R.layout.visit_route_header,
				visitStoreDetailList);
		// เรียกใช้งาน ListView und set Adapter(Adapter) ให้กับตัว ListView
		listview_store.setAdapter(adapter);
		listview_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view,
					int position, long id) {

				// Both queries must run before the comparison; parseInt throws if frequency is
				// null or not numeric.
				queryFrequencyVisitStoreDetailByStoreID(visitStoreDetailList.get(position).getStore_id(),cut_sqlForm);
				queryAllVisitStoreDetailByStoreID(visitStoreDetailList.get(position).getStore_id());
				
				// Complete only on an exact match. For example, with frequency "4", four saves
				// give "yes" and three or five give "no".
				if (count == Integer.parseInt(frequency)) {
					statusComplete = "yes";
				}else{
					statusComplete = "no";
				}
				
				Fragment fragment_visit_progress = new VisitStore();
				Bundle bundle = new Bundle();
				bundle.putString("getStoreID",visitStoreDetailList.get(position).getStore_id());
				bundle.putString("getStoreName",visitStoreDetailList.get(position).getStore_name());
				bundle.putString("statusComplete",statusComplete);
				fragment_visit_progress.setArguments(bundle);
				// The fragment is added to the back stack, so Back returns to this route list.
				getFragmentManager()
						.beginTransaction()
						.replace(R.id.frame_container,
								fragment_visit_progress).addToBackStack(null)
						.commit();

			}
		});

		// return the view to parse the layout
		return view;

	}

	private void queryAllVisitStoreDetailByRoute() {

		// Cleared so that a repeated call does not append duplicates.
		visitStoreDetailList.clear();

		/**** DB **/
		// เรียกใช้ตาราง
		// TABLE: VisitStoreDetail

		// คิวรี่คำสั่ง
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT * FROM "
				+ "VisitStoreDetail" + " WHERE "
				+ "ROUTE" + " = ?", new String[] { String.valueOf(getRoute) });

		// ย้าย cursor pointer ไปยัง record แรก
		if (cursor.moveToFirst()) {

			// วนลูปเพื่อดึงข้อมูล
			do {
				// ให้ VisitStoreDetailModel เป็น object
				VisitStoreDetail VisitStoreDetailModel = new VisitStoreDetail();

				// ระบุตำแหน่ง cursor pointer
				VisitStoreDetailModel.setSumOrder(cursor.getString(0));
				// Depends on the table's column order, because SELECT * is read by position 0 to
				// 9.
				VisitStoreDetailModel.setPvn(cursor.getString(1));
				VisitStoreDetailModel.setStore_id(cursor.getString(2));
				VisitStoreDetailModel.setStore_name(cursor.getString(3));
				VisitStoreDetailModel.setStore_address(cursor.getString(4));
				VisitStoreDetailModel.setZone(cursor.getString(5));
				VisitStoreDetailModel.setArea(cursor.getString(6));
				VisitStoreDetailModel.setRoute(cursor.getString(7));
				VisitStoreDetailModel.setAct(cursor.getString(8));
				VisitStoreDetailModel.setShop_type(cursor.getString(9));
				
				// ทำการ add ข้อมูลลง list
				visitStoreDetailList.add(VisitStoreDetailModel);

			} while (cursor.moveToNext());

		}

	}

	/**
	 * Joins on the store's route and keeps VisitRoute rows whose SQLiteDateForm falls, as text,
	 * between year-month-01 and year-month-31 built from sqlForm.
	 */
	private void queryFrequencyVisitStoreDetailByStoreID(String getStoreID,String[] sqlForm) {

		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);

		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		SQLiteCursor cursor = (SQLiteCursor) db
				.rawQuery("SELECT r.frequency"
						+ " FROM VisitRoute"
						+ " r INNER JOIN VisitStoreDetail"
						+ " s "
						+ " ON r.ROUTE"
						+ " = s.ROUTE"
						+ " WHERE s.StoreID"
						+ " = ? AND "
						+ " r.SQLiteDateForm"
						+ " BETWEEN "
						+ "'"
						+ sqlForm[1]
						+ "-"
						+ sqlForm[0]
						+ "-01'"
						+ " AND "
						+ "'"
						+ sqlForm[1]
						+ "-"
						+ sqlForm[0] + "-31'",
						new String[] { String.valueOf(getStoreID) });
		
		// Reads only the first matching row and expects at least one to exist for the current
		// month.
		cursor.moveToFirst();
		frequency = cursor.getString(0);
		
	}
	
	/**
	 * Both bounds are built by SQLite strftime from its own current date, and SQLiteDateForm is
	 * compared against them as text.
	 */
	private void queryAllVisitStoreDetailByStoreID(String getStoreID) {

		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);

		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		SQLiteCursor cursor = (SQLiteCursor) db
				.rawQuery("SELECT count(*) FROM "
						+ "VisitSave" + " WHERE "
						+ "StoreID" + " = ?  AND "
						+ "SQLiteDateForm"
						+ " BETWEEN strftime('%Y'||'-'||'%m'||'-01 00:00:00 AM')"
						+ " AND strftime('%Y'||'-'||'%m'||'-31 23:23:59 PM')",
						new String[] { String.valueOf(getStoreID) });
		cursor.moveToFirst();
		count = cursor.getInt(0);
	}
	
	/**
	 * Joins saves to stores on routes scheduled this month, keeps only the given route, and stores
	 * the number of distinct StoreIDs in countSave.
	 */
	private void queryAllVisitSaveByStoreID(String getRoute, int type,
			String[] sqlForm) {

		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);

		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		String query = "SELECT DISTINCT s.StoreID"
				+ " FROM VisitSave"
				+ " s INNER JOIN "
				+ "(SELECT * FROM VisitRoute"
				+ " r INNER JOIN VisitStoreDetail"
				+ " d ON r.ROUTE"
				+ " = d.ROUTE"
				+ " WHERE  r.SQLiteDateForm"
				+ " BETWEEN "
				+ "'"
				+ sqlForm[1]
				+ "-"
				+ sqlForm[0]
				+ "-01'"
				+ " AND "
				+ "'"
				+ sqlForm[1]
				+ "-"
				+ sqlForm[0]
				+ "-31')"
				+ " a ON s.StoreID"
				+ " = a.StoreID"
				+ " WHERE a.ROUTE"
				+ " = ?";
		// Type 1 narrows the result to saves with the fixed sold comment; any other type counts
		// all saves.
		if (type == 1) {
			query = query
					+ " AND "
					+ "s.VisitComment"
					+ " = "
					+ "'ขายแล้ว'";
		}
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query,
				new String[] { String.valueOf(getRoute) });
		cursor.moveToFirst();
		// The count is the number of rows returned, one per distinct store, not a count(*) value.
		countSave = cursor.getCount();
	}

}
