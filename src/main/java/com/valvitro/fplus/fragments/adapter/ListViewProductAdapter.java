/*
 * Lists products as rows of item code and product name. getView inflates the row layout only when
 * no recycled view is given and caches both text views in a ViewHolder tag. Every later call for
 * that view only rebinds the text from the product at the requested position.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Product;

import java.util.List;

public class ListViewProductAdapter extends ArrayAdapter<Product> {
	private final Context context;
	private final List<Product> productList;
	
	public ListViewProductAdapter(Context context, int textViewResourceId , List<Product> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.productList = objects;
	}
	
	/**
	 * Called per visible row; the convertView null check separates a first inflation from reuse of
	 * a row that scrolled off screen.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to the inidividual fields of the row
		// layout
		ViewHolder holder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(R.layout.change_and_get_product_row, parent, false);
			
			holder = new ViewHolder();
			
			// Cache views for faster change of text
			holder.txt_productID = (TextView) convertView
					.findViewById(R.id.txt_productID);
			
			holder.txt_productName = (TextView) convertView
					.findViewById(R.id.txt_productName);
			
			// Storing the holder as the tag is what lets the else branch skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Product product = productList.get(position);

		// Both fields are rewritten on every call, since a recycled row still holds the previous
		// product's text.
		holder.txt_productID.setText(product.getItemCodeID());
		holder.txt_productName.setText(product.getProductName());
		
		return convertView;
	}
	
	static class ViewHolder {
		public TextView txt_productID;
		public TextView txt_productName;
	}
	
	/**
	 * Indexes the constructor's list directly, the same list getView reads.
	 */
	@Override
	public Product getItem(int position) {
		return productList.get(position);
	}
}
