/*
 * Displays a full product record per row: nine Product fields, covering item code, name, size,
 * sub-name, brand, catalog and weight, each copied into its own text view. Row views are inflated
 * once and their lookups cached in a holder stored in the view tag. Binding a recycled row
 * therefore only sets text.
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

public class ShowProductListAdapter extends ArrayAdapter<Product> {
	
	private final Context context;
	private final List<Product> showProductList;
	
	/**
	 * The list backs the ArrayAdapter and is read by position in getView.
	 */
	public ShowProductListAdapter(Context context, int textViewResourceId, List<Product> showProductList) {
		super(context, textViewResourceId, showProductList);
		this.context = context;
		this.showProductList = showProductList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// All nine findViewById lookups run only when a row is first inflated.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.tmp_show_product_list_rowlayout, parent, false);
			
			holder = new ViewHolder();
			holder.productID = (TextView) convertView.findViewById(R.id.productID);
			holder.productName = (TextView) convertView.findViewById(R.id.productName);
			holder.productQSize = (TextView) convertView.findViewById(R.id.productQSize);
			holder.productSubName = (TextView) convertView.findViewById(R.id.productSubName);
			holder.brandID = (TextView) convertView.findViewById(R.id.brandID);
			holder.brandName = (TextView) convertView.findViewById(R.id.brandName);
			holder.catalogID = (TextView) convertView.findViewById(R.id.catalogID);
			holder.catalogName = (TextView) convertView.findViewById(R.id.catalogName);
			holder.itemWeight = (TextView) convertView.findViewById(R.id.itemWeight);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The item is fetched once, and each of its fields is written to the matching view,
		// overwriting whatever a recycled row showed before.
		Product p = showProductList.get(position);
		holder.productID.setText(p.getItemCodeID());
		holder.productName.setText(p.getProductName());
		holder.productQSize.setText(p.getProductQSize());
		holder.productSubName.setText(p.getProductSubName());
		holder.brandID.setText(p.getBrandID());
		holder.brandName.setText(p.getBrandName());
		holder.catalogID.setText(p.getCatalogID());
		holder.catalogName.setText(p.getCatalogName());
		holder.itemWeight.setText(p.getItemWeight());
		
		return convertView;
	}
	
	/**
	 * One field per text view in the row layout, filled once at inflation.
	 */
	static class ViewHolder {
		public TextView productID;
		public TextView productName;
		public TextView productQSize;
		public TextView productSubName;
		public TextView brandID;
		public TextView brandName;
		public TextView catalogID;
		public TextView catalogName;
		public TextView itemWeight;
	}
}
