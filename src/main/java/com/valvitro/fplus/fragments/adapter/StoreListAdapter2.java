/*
 * Binds Store objects to search-dialog rows showing id, name, and a two-line address built from
 * district and province. Views are inflated once per row and cached in a ViewHolder tag. Every
 * bind overwrites all three text fields, so a recycled row carries nothing over.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Store;

import java.util.List;

public class StoreListAdapter2 extends ArrayAdapter<Store> {
    private final Context context;
    private final List<Store> storeList;

    public StoreListAdapter2(Context context, int resource, List<Store> storeList) {
        super(context, resource, storeList);
        this.context = context;
        this.storeList = storeList;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.change_search_dialog_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.storeID = (TextView) rowView.findViewById(R.id.row_storeID);
            viewHolder.storeName = (TextView) rowView.findViewById(R.id.row_storeName);
            viewHolder.storeAddress = (TextView) rowView.findViewById(R.id.row_storeAddress);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        Store nameList = storeList.get(position);
        holder.storeID.setText(nameList.getStoreID());
        holder.storeName.setText(nameList.getStoreName());
        // The province is trimmed before the comparison, so surrounding spaces do not stop a
        // match. A province equal to this full name, ignoring case, is replaced by its short form.
        String province = nameList.getStoreProvince().trim();
        if(province.equalsIgnoreCase("กรุงเทพมหานคร"))
            province = "กรุงเทพฯ";
        // District and province are joined with a CRLF, so the province appears on its own line.
        holder.storeAddress.setText(nameList.getStoreDistrict() +"\r\n" + province);
        return rowView;
    }

    /**
     * Reads from the same list that backs the rows.
     */
    public Store getItem(int position) {
        return storeList.get(position);
    }

    static class ViewHolder {
        public TextView storeID;
        public TextView storeName;
        public TextView storeAddress;
    }
}
