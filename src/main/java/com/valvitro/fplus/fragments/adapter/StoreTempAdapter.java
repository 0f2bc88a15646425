/*
 * Binds StoreTemp entries to rows showing temp store id, name, mobile and a check-in badge. On
 * each getView call the "FPlusDatabase" handle is reopened if it is null or closed, and a new
 * SQLiteDatabaseHandler is built. The handler is then asked whether a check-in record matches the
 * row's route id and temp store id. Rows are inflated once and their views cached in a ViewHolder
 * tag, so the background, texts and badge are all reset on each bind.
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
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class StoreTempAdapter extends ArrayAdapter<StoreTemp> {
    private final Context context;
    private final List<StoreTemp> dataeList;
    SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public StoreTempAdapter(Context context, int resource, List<StoreTemp> dataeList) {
        super(context, resource, dataeList);
        this.context = context;
        this.dataeList = dataeList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(
                    "FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            db.setVersion(1);
            db.setLocale(Locale.getDefault());
        }
        // Replaced on every call, so the field holds the handler from the latest bind.
        sqlite = new SQLiteDatabaseHandler(context);

        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.store_temp_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.linear_bg = (LinearLayout) rowView.findViewById(R.id.linear_bg);
            viewHolder.txt_StoreID = (TextView) rowView.findViewById(R.id.txt_StoreID);
            viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
            viewHolder.txt_Mobile = (TextView) rowView.findViewById(R.id.txt_Mobile);
            viewHolder.txt_CheckIn = (TextView) rowView.findViewById(R.id.txt_CheckIn);
            // Read before any bind changes the badge's layout params, so it keeps the inflated
            // height to restore on a recycled row that was collapsed.
            viewHolder.checkInHeight = viewHolder.txt_CheckIn.getLayoutParams().height;
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // Reset to white on every bind, so each row starts from the same colour whichever view is
        // reused.
        holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.txt_StoreID.setText(dataeList.get(position).getTempStoreID());
        holder.txt_StoreName.setText(dataeList.get(position).getStoreName());
        holder.txt_Mobile.setText(dataeList.get(position).getStoreMobile());
        String routeID = dataeList.get(position).getRouteID();
        String storeTempID = dataeList.get(position).getTempStoreID();
        // The lookup uses the fixed values "C" and "-" plus this entry's route id and temp store
        // id. Both branches set the height and the visibility, because a recycled row may carry
        // either state.
        if(sqlite.IsCheckIn("C", "-", routeID, storeTempID)) {
            holder.txt_CheckIn.getLayoutParams().height = holder.checkInHeight;
            holder.txt_CheckIn.setVisibility(View.VISIBLE);
            holder.txt_CheckIn.setText("เช็คอิน");
            holder.txt_CheckIn.setTextColor(Color.parseColor("#FF53933F"));
            holder.txt_CheckIn.setBackgroundColor(Color.parseColor("#FF8CF76B"));
        } else {
            // Setting the height to 0 collapses the space that INVISIBLE alone would keep.
            holder.txt_CheckIn.getLayoutParams().height = 0;
            holder.txt_CheckIn.setVisibility(View.INVISIBLE);
        }
        return rowView;
    }

    /**
     * Returns the entry at that position from the list given to the constructor.
     */
    public StoreTemp getNameList(int position) {
        return dataeList.get(position);
    }

    static class ViewHolder {
        public LinearLayout linear_bg;
        public TextView txt_StoreID;
        public TextView txt_StoreName;
        public TextView txt_Mobile;
        public TextView txt_CheckIn;
        public int checkInHeight;
    }
}
