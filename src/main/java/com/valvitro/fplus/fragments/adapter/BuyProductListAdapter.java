/*
 * Renders each OrderedProduct as a row with its name, amount, unit and price, inflated from
 * tmp_sale_details_buy_product_list_rowlayout. A row is inflated once and then recycled, with its
 * four TextViews kept in a ViewHolder stored as the row's tag. The list passed in is both the
 * superclass's data, which sets the row count, and the list getView reads by position.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.OrderedProduct;

import java.util.List;

public class BuyProductListAdapter extends ArrayAdapter<OrderedProduct> {
	private final Context context;
	private final List<OrderedProduct> orderedProductList;

    public BuyProductListAdapter(final Context context,final int resource, final List<OrderedProduct> orderedProductList){
    	super(context,resource,orderedProductList);
        this.context   = context;
        this.orderedProductList   = orderedProductList;
    }
    
    /**
     * Holds the four TextViews of one row so that rebinding a recycled row needs no lookups.
     */
    static class ViewHolder {
    	public TextView name;
    	public TextView amount;
    	public TextView unit;
    	public TextView price;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        
        // Inflates only when the ListView passes no view to recycle; otherwise the holder saved
        // earlier by setTag is reused.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.tmp_sale_details_buy_product_list_rowlayout, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.name = (TextView) rowView.findViewById(R.id.name);
            viewHolder.amount = (TextView) rowView.findViewById(R.id.amount);
            viewHolder.unit = (TextView) rowView.findViewById(R.id.unit);
            viewHolder.price = (TextView) rowView.findViewById(R.id.price);
            
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        // position indexes the same list the superclass counts, so it stays in range for every row
        // the ListView was told exists.
        OrderedProduct itemPosition = orderedProductList.get(position);

        //setting view = data
        viewHolder.name.setText(itemPosition.getName());	
        // Appending an empty string makes each argument a String whatever the getter returns; a
        // bare int passed to setText(int) would be taken as a resource ID. An amount of 3
        // therefore shows as the text 3.
        viewHolder.amount.setText(itemPosition.getAmount() + "");
        viewHolder.unit.setText(itemPosition.getUnit() + "");
        viewHolder.price.setText(itemPosition.getPrice() + "");
        
        return rowView;
    }
}
