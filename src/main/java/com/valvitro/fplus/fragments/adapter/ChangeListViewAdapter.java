/*
 * Shows product rows built from three parallel string lists, name, amount and unit, where entry i
 * of each list describes the same row. Only the name list is handed to the ArrayAdapter
 * superclass, so its size sets how many rows appear. The amount and unit lists must be at least as
 * long, or getView throws IndexOutOfBoundsException. The three public getters read single entries
 * back by position for callers working with a chosen row.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvitro.fplus.R;

import java.util.List;

public class ChangeListViewAdapter extends ArrayAdapter<String> {

	private final Context context;
	/**
	 * Sets the row count through the superclass; the amount and unit lists are read at the same
	 * indexes alongside it.
	 */
	private final List<String> productChangeNameList;
	private final List<String> productChangeAmountList;
	private final List<String> productChangeUnitList;

    public ChangeListViewAdapter(final Context context,final int resource, final List<String> productChangeNameList,final List<String> productChangeAmountList
    		,final List<String> productChangeUnitList){
    	super(context,resource,productChangeNameList);
        this.context 			   	= context;
        this.productChangeNameList 	= productChangeNameList;
        this.productChangeAmountList= productChangeAmountList;
        this.productChangeUnitList 	= productChangeUnitList;
    }
    
    /**
     * Holds the row's name, amount and unit TextViews between recycles.
     */
    static class ViewHolder {
    	public TextView txt_Name;
    	public TextView txt_Amount;
    	public TextView txt_Unit;
    	public Button btn_GetDel;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        
        // A new row is inflated only when none is offered for reuse, and its holder is attached as
        // the tag for later calls.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.change_product_row, parent, false);
            
            viewHolder = new ViewHolder();
            
            //assign rows
            viewHolder.txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
            viewHolder.txt_Amount = (TextView) rowView.findViewById(R.id.txt_Amount);
            viewHolder.txt_Unit = (TextView) rowView.findViewById(R.id.txt_Unit);
            
            rowView.setTag(viewHolder);
           
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        //set value to textview
        viewHolder.txt_Name.setText(productChangeNameList.get(position));
        // Amount and unit come from their own lists at the same index, so all three lists must be
        // kept in the same order and changed together.
        viewHolder.txt_Amount.setText(productChangeAmountList.get(position));
        viewHolder.txt_Unit.setText(productChangeUnitList.get(position));
        
        return rowView;
    }
    
    //method for get product name
    public String changeNameList(final int position){
    	// Returns the name at position from the list that backs the superclass, the same entry
    	// getItem would give.
    	return productChangeNameList.get(position);
    }
    
    
    //method for get product amount
    public String changeAmountList(final int position){
    	// Reads the amount list by position; a position past its end throws even when it is valid
    	// for the name list.
    	return productChangeAmountList.get(position);
    }
    
    //method for get product unit
    public String changeUnitList(final int position){
    	// Reads the unit list by position, with the same length rule as the amount list.
    	return productChangeUnitList.get(position);
    }
}
