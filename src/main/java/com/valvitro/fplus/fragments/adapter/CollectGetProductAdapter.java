/*
 * Lists CollectGetValues as name and value rows, using the same layout and number handling as the
 * change-value list. The value string is parsed to double and held as a BigDecimal at four places.
 * DecimalFormat shows it grouped with two decimals, followed by a fixed suffix. Rows are inflated
 * once and reused through a ViewHolder tag, and getNameList hands back whole entries from the list
 * that backs the superclass.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.CollectGetValues;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CollectGetProductAdapter extends ArrayAdapter<CollectGetValues> {

	private final Context context;
	private final List<CollectGetValues> productList;

    public CollectGetProductAdapter(final Context context,final int resource, final List<CollectGetValues> productList){
    	super(context,resource,productList);
        this.context   			= context;
        this.productList   		= productList;
    }
    
    /**
     * Holds the name and value TextViews of one collect_product_dialog_row.
     */
    static class ViewHolder {
    	public TextView txt_Name;
    	public TextView txt_Values;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        
        // A new row is built only when rowView is null; otherwise its holder comes from the tag.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.collect_product_dialog_row, parent, false);
            
            viewHolder = new ViewHolder();
            
            //assign rows
            viewHolder.txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
            viewHolder.txt_Values = (TextView) rowView.findViewById(R.id.txt_Values);
           
            rowView.setTag(viewHolder);
           
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
      //Format to 2 decimal places
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        
        //Round value to 4 decimal places (half up)
	    BigDecimal seriously = new BigDecimal(Double.parseDouble(productList.get(position).getCol_GetValue()));
	    // A non-numeric value string makes the parse above throw NumberFormatException. Mode 4 is
	    // ROUND_HALF_UP at scale 4, and the two-decimal DecimalFormat rounds half-even afterwards,
	    // so 2.5 shows as 2.50 and 0.125 shows as 0.12.
	    seriously=seriously.divide(new BigDecimal(1), 4, 4);
	    
        //set value to textview
        viewHolder.txt_Name.setText(productList.get(position).getCol_GetName());
        // The grouped, two-decimal text gets a space and a fixed suffix appended, e.g. 10,000.00
        // followed by that suffix.
        viewHolder.txt_Values.setText(formatter.format(seriously) + " \u0e1a\u0e32\u0e17");
        
        return rowView;
    }
    
    //method for get product name
    public CollectGetValues getNameList(final int position){
    	// Gives back the whole CollectGetValues at that position so callers can read its name and
    	// its value.
    	return productList.get(position);
    }
}
