/*
 * Lists GiveSave records as rows of date, ID, name and status in give_fragment_header, with the
 * row background set by the sync flag. Each getView call makes sure the db field holds an open
 * FPlusDatabase handle. It also fetches the SQLiteDatabaseHandler instance for the application
 * context, whose getGiveColName lookup by head ID supplies the name column. Rows are inflated or
 * recycled through a ViewHolder tag, and getItem reads the list that also backs the superclass.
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
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class GiveSaveSearchAdapter extends ArrayAdapter<GiveSave> {
	/**
	 * Reassigned on every getView call from getInstance, before any row asks it for a name.
	 */
	private SQLiteDatabaseHandler sqLite;
	/**
	 * Null until the first getView, which opens the database and opens it again whenever it is
	 * found closed.
	 */
	private SQLiteDatabase db = null;
	private final Context context;
	private final List<GiveSave> giveList;

    public GiveSaveSearchAdapter(final Context context,final int resource, final List<GiveSave> giveList){
    	super(context,resource,giveList);
        this.context       = context;
        this.giveList      = giveList;   
    }
    
    static class ViewHolder {
    	public TextView txt_Date;
        public TextView txt_ExNO;
        public TextView txt_StoreName;
        public TextView txt_Status;
        public LinearLayout linear_productList;
    }
    
    // Inflate each row of the ListView, determining the information that will be added to it for each column.
    public View getView(final int position, View rowView, final ViewGroup parent) {
    	
    	// The read-write and create-if-necessary flags create the database file when absent;
    	// version 1 and the default locale are set on each reopen.
    	if (db == null || !db.isOpen()) {
    	db = context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
    	}
        
    	// Asks for the handler with the application context rather than the adapter's own context,
    	// and does so before the row below needs its name lookup.
    	sqLite = SQLiteDatabaseHandler.getInstance(context.getApplicationContext());
    	
        ViewHolder viewHolder = null;
        
        // Inflates only when rowView is null; otherwise the holder saved in the tag is reused.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.give_fragment_header, parent, false);
            viewHolder = new ViewHolder();
            //assign rows
            viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);	
            viewHolder.txt_ExNO = (TextView) rowView.findViewById(R.id.txt_ExNO);
            viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
            viewHolder.txt_Status = (TextView) rowView.findViewById(R.id.txt_Status);
            viewHolder.linear_productList = (LinearLayout) rowView.findViewById(R.id.linear_productList);
            
            rowView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        GiveSave itemPosition = giveList.get(position);
        
        // Text after the first space is dropped, and the date is split on dashes with its three
        // fields printed in reverse, so X-Y-Z followed by a time shows as Z/Y/X. Fewer than three
        // fields throws ArrayIndexOutOfBoundsException.
        String dataArray[] = itemPosition.getGIVE_DATE().split(" ");
        String dateArray[] = dataArray[0].split("-");
        
        //setting view = data
        viewHolder.txt_Date.setText(dateArray[2] + "/" + dateArray[1] + "/" + dateArray[0]);	
        viewHolder.txt_ExNO.setText(itemPosition.getGIVE_ID());
        // The name is not read from GiveSave but looked up through the handler by head ID, and
        // this lookup runs each time a row is bound.
        viewHolder.txt_StoreName.setText(sqLite.getGiveColName(itemPosition.getGIVE_HEAD_ID()));	
        viewHolder.txt_Status.setText(itemPosition.getGIVE_STATUS());	
        
        // Any letter case of NO gets the tinted background and every other value gets #FFFFFF.
        // Setting the colour in both branches clears whatever a recycled row showed before.
        if(itemPosition.getGIVE_SYNC().equalsIgnoreCase("NO")){
        	viewHolder.linear_productList.setBackgroundColor(Color.parseColor("#FFD1FAFF"));
        }
        else{
        	viewHolder.linear_productList.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        
        return rowView;
    }
    
    @Override
    public GiveSave getItem(int position){
    	// Reads giveList, the superclass's backing list, so the result is the GiveSave drawn at
    	// that row.
    	return giveList.get(position);
    }
}
