/*
 * Lists ExOrder records as rows of date, number, store name and status in give_product_store_row.
 * The status text colour and the row background are chosen from the sync flag and the status
 * string. Each getView call first makes sure the db field holds an open handle to the
 * FPlusDatabase database, opening or creating it when the field is null or closed. It then
 * inflates or recycles the row through a ViewHolder tag. The date is shown with its first two
 * slash fields swapped, and getItem reads the same list that backs the superclass.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class GiveProductStoreAdapter extends ArrayAdapter<ExOrder> {
	SQLiteDatabaseHandler sqlite;
	/**
	 * Starts null, so the first getView call opens the database; later calls keep the handle while
	 * isOpen reports true.
	 */
	SQLiteDatabase db = null;
	private final Context context;
	private final List<ExOrder> giveList;

    public GiveProductStoreAdapter(final Context context,final int resource, final List<ExOrder> giveList){
    	super(context,resource,giveList);
        this.context   	= context;
        this.giveList   = giveList;
    }
    
    /**
     * Caches the four TextViews and the LinearLayout whose background is recoloured per row.
     */
    static class ViewHolder {
    	public TextView txt_Date;
        public TextView txt_ExNO;
        public TextView txt_StoreName;
        public TextView txt_Status;
        public LinearLayout linear_bg;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    public View getView(final int position, View rowView, final ViewGroup parent) {
    	
    	// Opened with the read-write and create-if-necessary flags, so a missing database file is
    	// created rather than causing a failure; version 1 and the default locale are applied each
    	// time it is reopened.
    	if (db == null || !db.isOpen()) {
    		db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY, null);
    		db.setVersion(1);
    		db.setLocale(Locale.getDefault());
    	}
    	
        ViewHolder viewHolder = null;
        
        // A new row is inflated only when rowView is null; recycled rows carry their holder in the
        // tag.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.give_product_store_row, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);	
            viewHolder.txt_ExNO = (TextView) rowView.findViewById(R.id.txt_ExNO);
            viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
            viewHolder.txt_Status = (TextView) rowView.findViewById(R.id.txt_Status);
            viewHolder.linear_bg = (LinearLayout) rowView.findViewById(R.id.linear_bg);
            
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        ExOrder itemPosition = giveList.get(position);
        
        // The whole date value is split on slashes with nothing cut off, so A/B/C shows as B/A/C.
        // Fewer than three fields throws ArrayIndexOutOfBoundsException when the text is built.
        String dateArray[] = itemPosition.getExDate().split("/");
        
        //setting view = data
        viewHolder.txt_Date.setText(dateArray[1] + "/" + dateArray[0] + "/" + dateArray[2]);	
        viewHolder.txt_ExNO.setText(itemPosition.getExNO());
        viewHolder.txt_StoreName.setText(itemPosition.getStoreName());	
        viewHolder.txt_Status.setText(itemPosition.getStatus());	
        
        // Any letter case of No selects the first colour set. Every other sync value, including an
        // empty one, goes to the second, and a null flag throws NullPointerException.
        if(itemPosition.getSync().equalsIgnoreCase("No")){
        	// In this branch three specific status strings share one text colour, and any other
        	// status gets a different one; all four cases set the same background colour.
        	if(itemPosition.getStatus().equals("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34")){
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#00acd3"));
        		viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        	else if(itemPosition.getStatus().equals("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19")){
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#00acd3"));
        		viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        	else if(itemPosition.getStatus().equals("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01")){
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#00acd3"));
        		viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        	else{
        		// Setting both the text colour and the background in every branch keeps a recycled
        		// row from carrying over the colours of a previous item.
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#464646"));
				viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        }
        else{
        	// For rows whose flag is not No, two specific status strings each get their own text
        	// colour over the shared background colour.
        	if(itemPosition.getStatus().equals("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34")){
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#00a71f"));
        		viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        	else if(itemPosition.getStatus().equals("\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34")){
        		viewHolder.txt_Status.setTextColor(Color.parseColor("#d30000"));
        		viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        	}
        	else{
				// Any other status here uses #000000 text and a drawable background instead of a
				// plain colour, which replaces whatever colour a recycled row had.
				viewHolder.txt_Status.setTextColor(Color.parseColor("#000000"));
				viewHolder.linear_bg.setBackgroundResource(R.drawable.border_listview_own_product_lists);
        	}
        }
        
        return rowView;
    }
    
    @Override
    public ExOrder getItem(int position){
    	// Reads giveList directly; since it backs the superclass, a position maps to the ExOrder
    	// shown there.
    	return giveList.get(position);
    }
}
