/*
 * Shows ProductInStock rows in one of two modes fixed at construction by pointer. When pointer is
 * 1, rows use a header layout with its background cleared. When pointer is 2, each row also shows
 * the stock remaining after subtracting the quantities already chosen for that item code. Those
 * quantities come from two parallel lists, itemcode and amount, that share the same indexes, so
 * amount must have an entry for every index of itemcode.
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
import com.valvitro.fplus.pojo.ProductInStock;

import java.util.ArrayList;
import java.util.List;

public class ProductInStockAdapter extends ArrayAdapter<ProductInStock> {
	private final Context context;
	private final List<ProductInStock> productList;
	private ArrayList<String> amount = new ArrayList<String>();
	private ArrayList<String> itemcode = new ArrayList<String>();
	/**
	 * Mode flag chosen by the caller: 1 selects the header layout in getView, 2 turns on the
	 * remaining-stock calculation. Since it never changes after construction, every recycled view
	 * comes from the same layout.
	 */
	private int pointer;
	
	/**
	 * The two lists are stored by reference, so changes the caller makes to them show up the next
	 * time a row is rebound.
	 */
	public ProductInStockAdapter(Context context, int textViewResourceId , List<ProductInStock> objects, ArrayList<String> inputamount, ArrayList<String> inputitemcode, int inputpointer) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.productList = objects;
		this.amount = inputamount;
		this.itemcode = inputitemcode;
		this.pointer = inputpointer;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder will buffer the assess to the inidividual fields of the row
		// layout
		ViewHolder holder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			holder = new ViewHolder();

			// With pointer 1 the header layout is used, and its LinearLayout background is removed
			// with setBackground(null). Every other value uses the normal product row layout.
			if(pointer == 1) {
				convertView = inflater.inflate(R.layout.change_get_dialog_headerlayout, parent, false);

				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				holder.layout.setBackground(null);
			}
			else {
				convertView = inflater.inflate(R.layout.change_and_get_product_row, parent, false);
			}
			
			// Cache views for faster change of text
			holder.txt_productID = (TextView) convertView
					.findViewById(R.id.txt_productID);
			
			holder.txt_productName = (TextView) convertView
					.findViewById(R.id.txt_productName);
			
			// Looked up in both layouts, but its text and colour are set only when pointer is 2.
			holder.txt_productRemain = (TextView) convertView
					.findViewById(R.id.txt_productRemain);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ProductInStock product = productList.get(position);

		holder.txt_productID.setText(product.getItemCodeID());
		holder.txt_productName.setText(product.getProductName());
		// Remaining stock equals the parsed stock remain minus the sum of amount[i] for every
		// index i where itemcode[i] matches this product. For example, stock "10", itemcode [A, B,
		// A] and amount ["2", "5", "3"] give product A 10 - 2 - 3 = 5. Duplicate item codes are
		// all subtracted.
		if(pointer == 2) {
			int remainamt = Integer.parseInt(product.getStockRemain());
			//loop ดู amount ทั้งหมดว่ามี itemcode ที่เลือกไว้หรือป่าว ถ้ามี ลดจาก original stock remain
			if(itemcode.size() != 0) {
				// Walks every index of itemcode and reads the amount at the same index, which
				// relies on the two lists staying aligned.
				for (int i = 0; i <= itemcode.size() - 1; i++) {
					if (itemcode.get(i).equals(product.getItemCodeID())) {
						remainamt = remainamt - Integer.parseInt(amount.get(i));
					}
				}
			}
			holder.txt_productRemain.setText("คงเหลือ : " + String.valueOf(remainamt));

			// The result can go negative. Zero or below is shown in red, and both branches set a
			// colour so a recycled row never keeps the previous one.
			if(remainamt <= 0) {
				holder.txt_productRemain.setTextColor(Color.RED);
			}
			else {
				holder.txt_productRemain.setTextColor(Color.parseColor("#45ad27"));
			}
		}

		return convertView;
	}
	
	static class ViewHolder {
		public TextView txt_productID;
		public TextView txt_productName;
		public TextView txt_productRemain;
		public LinearLayout layout;
	}
	
	@Override
	public ProductInStock getItem(int position) {
		// Returns the product from the constructor's list at this position.
		return productList.get(position);
	}
}
