/*
 * Binds Store objects to rows showing id, name, address, a phone number and a check-in badge. On
 * each getView call the app's "FPlusDatabase" is reopened if the cached handle is null or closed,
 * and a fresh SQLiteDatabaseHandler is built. That handler is then asked whether the row's store
 * has a check-in record, which decides whether the badge is shown. Rows are inflated once and
 * their views cached in a ViewHolder tag, so each bind must reset every field it may have changed
 * on a recycled row.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class StoreListAdapter extends ArrayAdapter<Store> {
    private final Context context;
    private final List<Store> storeList;
    /**
     * Reassigned on every getView call, so it holds the handler built for the latest row.
     */
    SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    public StoreListAdapter(Context context, int resource, List<Store> storeList) {
        super(context, resource, storeList);
        this.context = context;
        this.storeList = storeList;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(
                    "FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            db.setVersion(1);
            db.setLocale(Locale.getDefault());
        }
        sqlite = new SQLiteDatabaseHandler(context);

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.store_list_rowlayout, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.storeID = (TextView) rowView.findViewById(R.id.store_id);
            viewHolder.storeName = (TextView) rowView.findViewById(R.id.store_name);
            viewHolder.storeAddress = (TextView) rowView.findViewById(R.id.store_address);
            viewHolder.storeTel = (TextView) rowView.findViewById(R.id.store_tel);
            viewHolder.txt_CheckIn = (TextView) rowView.findViewById(R.id.txt_CheckIn);
            // Captured right after inflation, before any bind changes it, so the layout's own
            // badge height can be restored on a recycled row that had been collapsed.
            viewHolder.checkInHeight = viewHolder.txt_CheckIn.getLayoutParams().height;
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        Store nameList = storeList.get(position);
        holder.storeID.setText(nameList.getStoreID());
        holder.storeName.setText(nameList.getStoreName());
        // The phone field after this shows the tel when the trimmed mobile is empty or the tel is
        // null, and shows the mobile in every other case.
        holder.storeAddress.setText(nameList.getStoreAddress());
        // test if store mobile is not available add store tel
        if(nameList.getStoreMobile().trim().equals("") || nameList.getStoreTel() == null)
            holder.storeTel.setText(nameList.getStoreTel());
        else
            holder.storeTel.setText(nameList.getStoreMobile());
        // Asks the handler whether a check-in record matches "B", "-", "-" and this store id. Both
        // branches set the height and the visibility, because a recycled row may arrive in either
        // state.
        if(sqlite.IsCheckIn("B", "-", "-", nameList.getStoreID())) {
            holder.txt_CheckIn.getLayoutParams().height = holder.checkInHeight;
            holder.txt_CheckIn.setVisibility(View.VISIBLE);
            holder.txt_CheckIn.setText("เช็คอิน");
            holder.txt_CheckIn.setTextColor(Color.parseColor("#FF53933F"));
            holder.txt_CheckIn.setBackgroundColor(Color.parseColor("#FF8CF76B"));
        } else {
            // INVISIBLE alone still reserves the badge's space, so the height is also set to 0 to
            // collapse it.
            holder.txt_CheckIn.getLayoutParams().height = 0;
            holder.txt_CheckIn.setVisibility(View.INVISIBLE);
        }
        return rowView;
    }

    /**
     * Reads from the same list that was passed to the superclass, typed as Store.
     */
    public Store getItem(int position) {
        return storeList.get(position);
    }

    static class ViewHolder {
        public TextView storeID;
        public TextView storeName;
        public TextView storeAddress;
        public TextView storeTel;
        public TextView txt_CheckIn;
        public int checkInHeight;
    }
}
