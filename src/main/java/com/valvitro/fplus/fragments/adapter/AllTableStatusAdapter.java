/*
 * Feeds a ListView one row per AllTableStatus, showing the table name and a SUCCESS or FAILURE
 * label on a background colour chosen by the status. getView inflates the row layout only when the
 * ListView offers no view to recycle. It stores the child views in a ViewHolder set as the row's
 * tag, and reads them back from that tag on reuse. The list handed to the ArrayAdapter superclass
 * is the same one kept in dataList, so the row count and the rows drawn both come from one list.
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
import com.valvitro.fplus.pojo.AllTableStatus;

import java.util.List;

public class AllTableStatusAdapter extends ArrayAdapter<AllTableStatus> {
	private final Context context;
	private final List<AllTableStatus> dataList;

    public AllTableStatusAdapter(final Context context,final int resource, final List<AllTableStatus> dataList){
    	super(context,resource,dataList);
        this.context   = context;
        this.dataList   = dataList;
    }
    
    /**
     * Caches the child views found once at inflation, so a recycled row skips repeated
     * findViewById calls; it travels with the row through setTag and getTag.
     */
    static class ViewHolder {
        public LinearLayout layout_table;
    	public TextView txt_tablename;
        public TextView txt_tablestatus;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        String txtTableStatus = "";
        
        // A null rowView means no recycled row is available, so a new one is inflated with
        // attachToRoot false, leaving the ListView to add it itself.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.all_table_status_row, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.layout_table = (LinearLayout) rowView.findViewById(R.id.layout_table);
            viewHolder.txt_tablename = (TextView) rowView.findViewById(R.id.txt_tablename);
            viewHolder.txt_tablestatus = (TextView) rowView.findViewById(R.id.txt_tablestatus);
            
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        AllTableStatus itemPosition = dataList.get(position);
        // Only the exact string Y counts as success. Any other value, including lower-case y or an
        // empty string, falls to FAILURE, and a null status throws NullPointerException because
        // equals is called on it.
        if(itemPosition.getTABLE_STATUS().equals("Y")){
        	txtTableStatus = "SUCCESS";
        	// Both branches set the background, so a recycled row never keeps the colour of the
        	// item it showed before.
        	viewHolder.layout_table.setBackgroundColor(Color.parseColor("#FFA3FEA9"));
        }
        else{
        	txtTableStatus = "FAILURE";
        	viewHolder.layout_table.setBackgroundColor(Color.parseColor("#FFFB9D9D"));
        }
        
        //setting view = data    				   
        viewHolder.txt_tablename.setText(itemPosition.getTABLE_NAME());
        viewHolder.txt_tablestatus.setText(txtTableStatus); 
        
        return rowView;
    }
    
    @Override
    public AllTableStatus getItem(int position){
    	// Reads dataList directly; since that is the list given to the superclass, the result is
    	// the item drawn at that row.
    	return dataList.get(position);
    }

}
