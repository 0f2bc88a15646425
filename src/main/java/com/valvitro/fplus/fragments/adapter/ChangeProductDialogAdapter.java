/*
 * Lists Product entries as dialog rows showing the item code, the product name, and the weight
 * followed by a fixed text suffix. getView inflates change_product_dialog_list_row only when no
 * view is recycled and keeps its TextViews in a ViewHolder tag. getItem reads the same list that
 * backs the superclass, so a clicked position maps to the Product shown in that row.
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

public class ChangeProductDialogAdapter extends ArrayAdapter<Product> {
	private final Context context;
	private final List<Product> productByWeightList;

    public ChangeProductDialogAdapter(final Context context,final int resource, final List<Product> productByWeightList){
    	super(context,resource,productByWeightList);
        this.context   = context;
        this.productByWeightList   = productByWeightList;
    }
    
    /**
     * Caches the code, name and weight TextViews of one row.
     */
    static class ViewHolder {
    	public TextView txt_DialogListID;
    	public TextView txt_DialogListName;
    	public TextView txt_DialogListWeight;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        
        // Inflates with attachToRoot false only when rowView is null; a recycled row brings its
        // holder in the tag.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.change_product_dialog_list_row, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.txt_DialogListID = (TextView) rowView.findViewById(R.id.txt_DialogListID);
            viewHolder.txt_DialogListName = (TextView) rowView.findViewById(R.id.txt_DialogListName);
            viewHolder.txt_DialogListWeight = (TextView) rowView.findViewById(R.id.txt_DialogListWeight);
            
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        // position indexes productByWeightList, whose size the superclass reports as the row
        // count.
        Product itemPosition = productByWeightList.get(position);

        //setting view = data
        viewHolder.txt_DialogListID.setText(itemPosition.getItemCodeID()); 								   
        viewHolder.txt_DialogListName.setText(itemPosition.getProductName());	
        // The weight is joined with a space and a fixed suffix, so a weight of 250 shows as 250, a
        // space, then that suffix. The concatenation also turns the value into a String before
        // setText.
        viewHolder.txt_DialogListWeight.setText(itemPosition.getItemWeight() + " \u0e01\u0e23\u0e31\u0e21");
        
        return rowView;
    }
    
    @Override
    public Product getItem(int position){
    	// Reads productByWeightList directly; since it backs the superclass, the result is the
    	// Product drawn at that row.
    	return productByWeightList.get(position);
    }
}
