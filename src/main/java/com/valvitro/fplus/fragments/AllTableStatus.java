/*
 * Fragment that lists table status rows from the local SQLite handler and shows a row's detail
 * text in a short toast when the row is tapped. Each time its view is created, it opens the app
 * database, calls ALL_HandChecking's getService with null, then refills the dataList field, which
 * the adapter and the click listener both read.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.AllTableStatusAdapter;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class AllTableStatus extends Fragment {

	private ListView listView_table;
	private SessionManager sessionManager;
	private Activity activity;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqlite;
	SQLiteDatabase db = null;
	ArrayList<com.valvitro.fplus.pojo.AllTableStatus> dataList = new ArrayList<com.valvitro.fplus.pojo.AllTableStatus>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.all_table_status, container,
				false);
		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqlite = new SQLiteDatabaseHandler(applicationContext);
		db = getActivity().openOrCreateDatabase(
				"FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		sessionManager = SessionManager.getInstance(applicationContext);
		listView_table = (ListView) rootView.findViewById(R.id.listView_table);
		new ALL_HandChecking(getActivity()).getService(null);

		// dataList is a field that outlives the view, so clearing it first stops rows from
		// doubling when onCreateView runs again on the same fragment.
		dataList.clear();
		dataList.addAll(sqlite.getAllTableStatus("-"));
		AllTableStatusAdapter adapter = new AllTableStatusAdapter(getActivity()
				.getApplicationContext(), R.layout.give_product_store_row,
				dataList);
		// The adapter is built over dataList itself, so list positions line up with dataList
		// indexes.
		listView_table.setAdapter(adapter);
		listView_table.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Relies on that alignment: position indexes dataList directly to fetch the tapped
				// row.
				Toast.makeText(getActivity(),
						dataList.get(position).getTABLE_DETAIL(),
						Toast.LENGTH_SHORT).show();
			}
		});

		return rootView;
	}
}
