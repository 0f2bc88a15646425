/*
 * Maps Stock entries to rows of product id, product name and remaining stock. getView inflates the
 * row layout only when no recycled view is supplied, keeps the three text views in a ViewHolder
 * attached as the tag, and on every call writes the Stock at the position into them.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Stock;

import java.util.List;

public class ProductStockListAdapter extends ArrayAdapter<Stock>{
	private final Context context;
    private final List<Stock> stockList;
    
	/**
	 * The list is passed to the superclass too, so the row count comes from it as well as the rows
	 * getView binds.
	 */
	public ProductStockListAdapter(Context context, int textViewResourceId, List<Stock> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
        this.stockList = objects;
	}
	
	/**
	 * A non-null convertView is a row this adapter inflated earlier, so its tag is cast back to
	 * the ViewHolder rather than searched again.
	 */
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder will buffer the assess to the inidividual fields of the row
        // layout
        ViewHolder holder;
        
        if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            convertView = inflater.inflate(R.layout.product_stock_list_rowlayout, parent, false);
            
            holder = new ViewHolder();
            
            // Cache views for faster change of text
            holder.productID = (TextView) convertView
                    .findViewById(R.id.textview_product_list_product_id);
            
            holder.productName = (TextView) convertView
                    .findViewById(R.id.textview_product_list_product_name);
            
            holder.stkRemain = (TextView) convertView
                    .findViewById(R.id.textview_product_list_product_amount_remain);
            
            // The holder tag is what makes reuse in the else branch possible; a view without it
            // would cast to null there.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        Stock stock = stockList.get(position);
        
        holder.productID.setText(stock.getProductID());
        holder.productName.setText(stock.getProductName());
        // The remaining stock is written exactly as the Stock object holds it, with no parsing or
        // formatting.
        holder.stkRemain.setText(stock.getStkRemain());
        
        return convertView;
    }
    
    static class ViewHolder {
        public TextView productID;
        public TextView productName;
        public TextView stkRemain;
    }
}
