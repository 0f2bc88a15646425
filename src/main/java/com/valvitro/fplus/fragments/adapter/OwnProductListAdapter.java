/*
 * Fills a list of AvailableProduct rows by inflating a row layout once per new view and caching
 * its three text views in a ViewHolder tag. Each call then writes the product at the given
 * position into the cached views.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AvailableProduct;

import java.util.List;

/**
 * Adapter for a list view of available products showing name, price and units left.
 * 
 * @see AvailableProduct
 * 
 */
public class OwnProductListAdapter extends ArrayAdapter<AvailableProduct> {
	private final Context context;
	private final List<AvailableProduct> availableProductList;
	
	public OwnProductListAdapter(Context context, int textViewResourceId , List<AvailableProduct> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.availableProductList = objects;
	}

	/**
	 * Called for every row shown; the tag-held holder avoids repeating findViewById when the list
	 * recycles a row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to the inidividual fields of the row
		// layout
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.tmp_sale_details_own_product_list_rowlayout, parent, false);
			holder = new ViewHolder();

			// Cache views for faster change of text
			holder.name = (TextView) convertView
					.findViewById(R.id.name);

			holder.price = (TextView) convertView
					.findViewById(R.id.price);

			holder.unitLeft = (TextView) convertView
					.findViewById(R.id.unitLeft);

			// The holder is attached here so the else branch below can recover it from any reused
			// view.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AvailableProduct availableProduct = availableProductList.get(position);

		holder.name.setText(availableProduct.getName());
		// Concatenating with "" turns the value into text, so a numeric value is shown as digits
		// rather than passed to the setText(int) overload, which would read it as a resource id.
		holder.price.setText("" + availableProduct.getPrice());

		// Same conversion as for the price, applied to the units left.
		holder.unitLeft.setText("" + availableProduct.getUnitLeft());

		return convertView;
	}

	static class ViewHolder {
		public TextView name;
		public TextView price;
		public TextView unitLeft;
	}
}
