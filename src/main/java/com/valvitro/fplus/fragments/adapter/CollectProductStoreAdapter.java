/*
 * Lists CollectSave records as rows of date, ID and store name in give_product_store_row. getView
 * reuses rows through a ViewHolder tag. It rewrites the stored date by keeping the part before the
 * first space and swapping its first two slash-separated fields. getItem reads the same list that
 * backs the superclass.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.CollectSave;

import java.util.List;

public class CollectProductStoreAdapter extends ArrayAdapter<CollectSave> {
	private final Context context;
	private final List<CollectSave> giveList;

    public CollectProductStoreAdapter(final Context context,final int resource, final List<CollectSave> giveList){
    	super(context,resource,giveList);
        this.context       = context;
        this.giveList      = giveList;   
    }
    
    /**
     * Caches the date, ID and store name TextViews of one row.
     */
    static class ViewHolder {
    	public TextView txt_Date;
        public TextView txt_ExNO;
        public TextView txt_StoreName;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    public View getView(final int position, View rowView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        
        // Inflates only when no recycled row is passed in, and tags the new row with its holder.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.give_product_store_row, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);	
            viewHolder.txt_ExNO = (TextView) rowView.findViewById(R.id.txt_ExNO);
            viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        CollectSave itemPosition = giveList.get(position);
        
        // Only the part before the first space is kept, so a value of A/B/C followed by a time
        // yields A/B/C; a null date throws NullPointerException.
        String dataArray[] = itemPosition.getCol_Date().split(" ");
	    // The first two fields are swapped for display, so A/B/C shows as B/A/C; fewer than three
	    // slash-separated fields makes the index into dateArray throw
	    // ArrayIndexOutOfBoundsException.
	    String dateArray[] = dataArray[0].split("/");
	    
        //setting view = data
        viewHolder.txt_Date.setText(dateArray[1] + "/" + dateArray[0] + "/" + dateArray[2]);	
        viewHolder.txt_ExNO.setText(itemPosition.getCol_ID());
        viewHolder.txt_StoreName.setText(itemPosition.getCol_StoreName());	
        
        return rowView;
    }
    
    @Override
    public CollectSave getItem(int position){
    	// Reads giveList, the superclass's backing list, so the result is the record drawn at that
    	// row.
    	return giveList.get(position);
    }
}
