/*
 * Binds each OrderedProductDetails of one past order to a list row showing item code, product
 * name, quantity, unit and net price. getView inflates a row only when the list passes no recycled
 * view. It caches the row's text views in a ViewHolder stored as the view's tag, then fills them
 * from the list entry at the requested position.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.OrderedProductDetails;

import java.util.List;

public class HistoricalOrderDetailsListAdapter extends ArrayAdapter<OrderedProductDetails> {
	private final Context context;
	/**
	 * The list given to the superclass; getView and getItem both index into it, so every position
	 * asked for must lie within its size.
	 */
	private final List<OrderedProductDetails> orderDetailsList;

	public HistoricalOrderDetailsListAdapter(Context context, int textViewResourceId , List<OrderedProductDetails> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.orderDetailsList = objects;
	}

	/**
	 * The list view calls this for each row it shows. A recycled convertView already carries its
	 * ViewHolder tag, so findViewById runs only once per inflated row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to the inidividual fields of the row
		// layout
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Passing parent with attachToRoot false gives the row the list's layout params
			// without adding it to the list, which the list view does itself.
			convertView = inflater.inflate(R.layout.a_historical_order_details_rowlayout, parent, false);

			holder = new ViewHolder();

			// Cache views for faster change of text
			holder.a_historical_order_details_product_id = (TextView) convertView
					.findViewById(R.id.a_historical_order_details_product_id);

			holder.a_historical_order_details_product_name = (TextView) convertView
					.findViewById(R.id.a_historical_order_details_product_name);

			holder.a_historical_order_details_product_amount = (TextView) convertView
					.findViewById(R.id.a_historical_order_details_product_amount);

			holder.a_historical_order_details_product_unit = (TextView) convertView
					.findViewById(R.id.a_historical_order_details_product_unit);

			holder.a_historical_order_details_product_price = (TextView) convertView
					.findViewById(R.id.a_historical_order_details_product_price);

			convertView.setTag(holder);
		} else {
			// Reusing the tag assumes every recycled view was inflated by this adapter from the
			// same row layout.
			holder = (ViewHolder) convertView.getTag();
		}
		
		OrderedProductDetails detail = orderDetailsList.get(position);
		
		// All five fields are set on every call, so a recycled row never keeps text from the item
		// it showed before.
		holder.a_historical_order_details_product_id.setText(detail.getItemCodeID());
		holder.a_historical_order_details_product_name.setText(detail.getProductName());
		holder.a_historical_order_details_product_amount.setText(detail.getOrderItemQuantity());
		holder.a_historical_order_details_product_unit.setText(detail.getUnitName());
		holder.a_historical_order_details_product_price.setText(detail.getNetPrice());

		return convertView;
	}

	static class ViewHolder {
		public TextView a_historical_order_details_product_id;
		public TextView a_historical_order_details_product_name;
		public TextView a_historical_order_details_product_amount;
		public TextView a_historical_order_details_product_unit;
		public TextView a_historical_order_details_product_price;
	}

	/**
	 * Reads straight from the stored list, so the result matches what getView shows at the same
	 * position.
	 */
	@Override
	public OrderedProductDetails getItem(int position) {
		return orderDetailsList.get(position);
	}

}
