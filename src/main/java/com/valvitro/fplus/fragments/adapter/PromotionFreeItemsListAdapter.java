/*
 * Lists the promotion's free OrderedProduct items with name, amount, unit and price, and flags
 * rows whose item would push stock below zero. For each row, isNotEnoughProductAmount loads the
 * AvailableProduct for the stored saleCode and item code. It then subtracts the quantity recorded
 * for that code in the cloned ordered-products map. Rows are inflated once with views cached in a
 * ViewHolder tag, and both background branches are reset on every call.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.LinkedHashMap;
import java.util.List;

public class PromotionFreeItemsListAdapter extends ArrayAdapter<OrderedProduct> {
	private final Context context;
	private final List<OrderedProduct> selectedPromotionFreeItemList;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Raw map keyed by item code. Its values are read through toString and parsed as integers, so
	 * each must print as a whole number.
	 */
	private LinkedHashMap orderedProductsHashMap_Clone;
	/**
	 * Passed with every product code to the database lookup, so stock is read for this sale code
	 * only.
	 */
	private String saleCode;

	public PromotionFreeItemsListAdapter(Context context, int textViewResourceId , 
			List<OrderedProduct> objects, LinkedHashMap orderedProductsHashMap_Clone, String saleCode) {

		super(context, textViewResourceId, objects);
		this.context = context;
		this.selectedPromotionFreeItemList = objects;
		// Obtained through getInstance, then queried once per getView call via
		// isNotEnoughProductAmount.
		this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(context);
		this.orderedProductsHashMap_Clone = orderedProductsHashMap_Clone;
		this.saleCode = saleCode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the API to the inidividual fields of the row
		// layout
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.promotion_free_item_rowlayout, parent, false);

			holder = new ViewHolder();

			//Cache views for faster change of text
			holder.promotion_free_item_name = (TextView) convertView
					.findViewById(R.id.promotion_free_item_name);

			holder.promotion_free_item_amount = (TextView) convertView
					.findViewById(R.id.promotion_free_item_amount);

			holder.promotion_free_item_unit = (TextView) convertView
					.findViewById(R.id.promotion_free_item_unit);

			holder.promotion_free_item_price = (TextView) convertView
					.findViewById(R.id.promotion_free_item_price);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderedProduct orderedProductObj = selectedPromotionFreeItemList.get(position);

		holder.promotion_free_item_name.setText(orderedProductObj.getName());
		holder.promotion_free_item_amount.setText(orderedProductObj.getAmount());
		holder.promotion_free_item_unit.setText(orderedProductObj.getUnit());
		holder.promotion_free_item_price.setText(orderedProductObj.getPrice());
		// The stock check queries the database each time a row is bound, including when a recycled
		// row is rebound.
		if(isNotEnoughProductAmount(orderedProductObj.getItemCodeID()))
		{	
			// Short stock gets a solid rgb(255, 193, 0) background; the else branch restores the
			// bordered drawable so recycled rows lose the flag.
			convertView.setBackgroundColor(Color.rgb(255, 193, 0));

		}
		else
		{
			convertView.setBackgroundResource(R.drawable.border_listview_own_product_lists);
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView promotion_free_item_name;
		public TextView promotion_free_item_amount;
		public TextView promotion_free_item_unit;
		public TextView promotion_free_item_price;
	}

	@Override
	public OrderedProduct getItem(int position) {
		return selectedPromotionFreeItemList.get(position);
	}

	/**
	 * Returns true when the units left, minus any quantity already recorded for the item in the
	 * cloned map, falls below zero. For example, units left "5" with a map value of 7 gives -2 and
	 * returns true, while an equal value gives 0 and returns false.
	 */
	private boolean isNotEnoughProductAmount(String productCode) {
		AvailableProduct availableProductObj = sqLiteDatabaseHandler
				.getAvailableProductByProductID(saleCode, productCode);
		
		int productStockLeft = 0;
		
		// The key used is the item code of the product the database returned, not the productCode
		// argument.
		if(orderedProductsHashMap_Clone.get(availableProductObj.getItemCodeID()) != null)
		{
			productStockLeft = Integer.parseInt(availableProductObj.getUnitLeft())
					- Integer.parseInt(orderedProductsHashMap_Clone.get(
							availableProductObj.getItemCodeID()).toString());
		}
		else
		{
			// With no entry in the map only the database stock counts, and a null units-left value
			// is treated as 0, so that case can never return true.
			productStockLeft = availableProductObj.getUnitLeft() == null ? 0 :
				Integer.parseInt(availableProductObj.getUnitLeft());
		}

		return productStockLeft < 0;
	}
}
