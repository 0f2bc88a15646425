/*
 * Lists Promotion entries as rows showing the promotion name, the free-item type and the catalog
 * or flavor name. getView inflates the row once per new view, keeps the three text views in a
 * ViewHolder set as the tag, and rebinds them from the promotion at the position on every call.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Promotion;

import java.util.List;

public class PromotionListAdapter extends ArrayAdapter<Promotion> {
	private final Context context;
	private final List<Promotion> promotionList;

	public PromotionListAdapter(Context context, int textViewResourceId , List<Promotion> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.promotionList = objects;
	}

	/**
	 * Called for each visible row; the null check separates inflating a new row from reusing one
	 * the list recycled.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to the inidividual fields of the row
		// layout
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.promotion_list_rowlayout, parent, false);

			holder = new ViewHolder();

			// Cache views for faster change of text
			holder.promotion_name = (TextView) convertView
					.findViewById(R.id.promotion_name);

			holder.promotion_type = (TextView) convertView
					.findViewById(R.id.promotion_type);

			holder.promotion_product_type = (TextView) convertView
					.findViewById(R.id.promotion_product_type);

			// Tagging the row with its holder lets later calls skip findViewById when the view is
			// reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Promotion promotion = promotionList.get(position);

		// All three fields are set on every call so a reused row shows only this promotion's text.
		holder.promotion_name.setText(promotion.getPromotionName());
		holder.promotion_type.setText(promotion.getFreetype());
		holder.promotion_product_type.setText(promotion.getCatalogNameOrFlavorName());

		return convertView;
	}

	static class ViewHolder {
		public TextView promotion_name;
		public TextView promotion_type;
		public TextView promotion_product_type;
	}

	/**
	 * Reads the promotion from the constructor's list, the same one getView binds.
	 */
	@Override
	public Promotion getItem(int position) {
		return promotionList.get(position);
	}
}
