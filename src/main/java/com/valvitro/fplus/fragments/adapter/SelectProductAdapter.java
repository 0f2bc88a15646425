/*
 * Lists products for selection, showing item code and name in each row and reusing row views
 * through a holder kept in the view tag.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Product;

import java.util.List;

public class SelectProductAdapter extends ArrayAdapter<Product> {

	private final Context context;
	private final List<Product> dataList;

	public SelectProductAdapter(Context context, int textViewResourceId, List<Product> dataList) {
		super(context, textViewResourceId, dataList);
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.select_product_header, parent, false);

			holder = new ViewHolder();

			holder.txt_productID = (TextView) convertView.findViewById(R.id.txt_productID);
			holder.txt_productName = (TextView) convertView.findViewById(R.id.txt_productName);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txt_productID.setText(dataList.get(position).getItemCodeID());
		holder.txt_productName.setText(dataList.get(position).getProductName());
		// The background is set to white on every bind, so a recycled row shows white even if its
		// layout background was changed after an earlier bind.
		holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));

		return convertView;
	}
	
	/**
	 * Item at the position from the constructor's list.
	 */
	public Product getDataList(int position) {
		return dataList.get(position);
	}

	/**
	 * Views looked up once at inflation and reused for every later bind of the row.
	 */
	static class ViewHolder {
		public TextView txt_productID;
		public TextView txt_productName;
		public LinearLayout layout;
	}
}
