/*
 * Shows one row per HistoricalOrder with order date, order number, store name, total price, status
 * and payment type. It colours the payment cell when a QR-code payment has not yet been received.
 * The constructor creates a SQLiteDatabaseHandler, and getView queries it through
 * checkQRPayReceive with each row's order number. Rows are inflated once, their views are cached
 * in a ViewHolder tag, and they are refilled from the list on every call.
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
import com.valvitro.fplus.pojo.HistoricalOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class HistoricalOrderListAdapter extends ArrayAdapter<HistoricalOrder> {
	private final Context context;
	private final List<HistoricalOrder> historicalOrderList;
	private SQLiteDatabase db = null;
	/**
	 * Used only in getView to ask, per order number, whether its QR payment has been received.
	 */
	private SQLiteDatabaseHandler sqlite;

	public HistoricalOrderListAdapter(Context context, int textViewResourceId , List<HistoricalOrder> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.historicalOrderList = objects;
		//get database (create if not exist)
		sqlite = new SQLiteDatabaseHandler(context);
		db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
	}

	/**
	 * Runs each time a row scrolls into view, so the payment lookup below runs again every time a
	 * row is shown, not once per order.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the API to the inidividual fields of the row
		// layout
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.historical_order_rowlayout, parent, false);

			holder = new ViewHolder();

			// Cache views for faster change of text
			holder.historical_order_details_order_date = (TextView) convertView
					.findViewById(R.id.historical_order_date);

			holder.historical_order_details_order_no = (TextView) convertView
					.findViewById(R.id.historical_order_order_no);

			holder.historical_order_details_store_name = (TextView) convertView
					.findViewById(R.id.historical_order_store_name);

			holder.historical_order_details_total_price = (TextView) convertView
					.findViewById(R.id.historical_order_total_price);
			
			holder.historical_order_details_order_status = (TextView) convertView
					.findViewById(R.id.historical_order_order_status);
			
			holder.historical_order_pay = (TextView) convertView
					.findViewById(R.id.historical_order_pay);

			holder.linear_row = (LinearLayout) convertView.findViewById(R.id.linear_row);

			// The holder also caches linear_row, although getView only sets text and the payment
			// cell's background.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HistoricalOrder order = historicalOrderList.get(position);

		// All three conditions must hold for the highlight: checkQRPayReceive returns false for
		// this order number, the payment text equals "QR-Code" ignoring case, and the status is
		// not "Order Cancel" ignoring case. For example, an unpaid QR-Code order whose status is
		// "Order Cancel" stays white. The lookup is the first operand, so it runs for every row,
		// including rows that are not QR payments.
		if(!sqlite.checkQRPayReceive(order.getHistorical_order_order_no()) && order.getHistorical_order_pay().equalsIgnoreCase("QR-Code") && !order.getHistorical_order_order_status().equalsIgnoreCase("Order Cancel")){
			holder.historical_order_pay.setBackgroundColor(Color.parseColor("#FA8072"));
		}else {
			holder.historical_order_pay.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}

		// All six text fields are overwritten on each call so recycled rows show only this order's
		// values.
		holder.historical_order_details_order_date.setText(order.getHistorical_order_order_date());
		holder.historical_order_details_order_no.setText(order.getHistorical_order_order_no());
		holder.historical_order_details_store_name.setText(order.getHistorical_order_store_name());
		holder.historical_order_details_total_price.setText(order.getHistorical_order_total_price());
		holder.historical_order_details_order_status.setText(order.getHistorical_order_order_status());
		holder.historical_order_pay.setText(order.getHistorical_order_pay());		

		return convertView;
	}

	static class ViewHolder {
		public TextView historical_order_details_order_date;
		public TextView historical_order_details_order_no;
		public TextView historical_order_details_store_name;
		public TextView historical_order_details_order_status;		
		public TextView historical_order_details_total_price;
		public TextView historical_order_pay;
		public LinearLayout linear_row;
	}

	/**
	 * Returns the same object getView binds at this position, read from the list passed to the
	 * constructor.
	 */
	@Override
	public HistoricalOrder getItem(int position) {
		return historicalOrderList.get(position);
	}

}
