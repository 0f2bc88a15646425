/*
 * Shows one row per salesperson record, with code, name and zone, in a search dialog row layout,
 * reusing row views through a holder kept in the view tag.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.SaleBC;

import java.util.List;

public class SaleBCAdapter extends ArrayAdapter<SaleBC> {
	
	private final Context context;
	private final List<SaleBC> saleList;
	
	public SaleBCAdapter(Context context, int textViewResourceId, List<SaleBC> saleList) {
		super(context, textViewResourceId, saleList);
		this.context = context;
		this.saleList = saleList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The three text views are inflated and looked up only for a new row; a recycled row takes
		// them from its tag.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.tf_search_sale_dialog_row, parent, false);
			
			holder = new ViewHolder();
			holder.salecode = (TextView) convertView.findViewById(R.id.txt_salecode);
			holder.salename = (TextView) convertView.findViewById(R.id.txt_salename);
			holder.salezone = (TextView) convertView.findViewById(R.id.txt_salezone);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		SaleBC s = saleList.get(position);
		holder.salecode.setText(s.getSaleCode());
		holder.salename.setText(s.getSaleName());
		holder.salezone.setText(s.getSaleZone());
		
		return convertView;
	}

	/**
	 * Returns the item straight from the list given to the constructor, so callers get the same
	 * SaleBC objects the rows display.
	 */
	@Override
	public SaleBC getItem(int position) {
		return saleList.get(position);
	}
	
	static class ViewHolder {
		public TextView salecode;
		public TextView salename;
		public TextView salezone;
	}
}
