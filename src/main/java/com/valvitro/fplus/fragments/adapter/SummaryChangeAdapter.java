/*
 * Shows one SKUReport per row: item name, full quantity with unit, lot and date. The same list is
 * handed to ArrayAdapter, so its size sets the row count. Views are inflated once and cached in a
 * ViewHolder tag.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.SKUReport;

import java.util.List;

public class SummaryChangeAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> SKUList;

    public SummaryChangeAdapter(Context context, int resource, List<SKUReport> skuList) {
        super(context, resource, skuList);
        this.context = context;
        this.SKUList = skuList;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.summary_change_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_name= (TextView) rowView.findViewById(R.id.txt_name);
            viewHolder.txt_unit= (TextView) rowView.findViewById(R.id.txt_unit);
            // Only the unit and lot fields have their backgrounds cleared, once at inflation; name
            // and date keep theirs.
            viewHolder.txt_unit.setBackground(null);
            viewHolder.txt_lot= (TextView) rowView.findViewById(R.id.txt_lot);
            viewHolder.txt_lot.setBackground(null);
            viewHolder.txt_date= (TextView) rowView.findViewById(R.id.txt_date);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.txt_name.setText(SKUList.get(position).getItem_name());
        holder.txt_unit.setText(SKUList.get(position).getFullQtyUnit());
        holder.txt_lot.setText(SKUList.get(position).getLOT());
        // Only the text before the first space is shown, so "A B" gives "A". A value with no space
        // is shown whole, and even an empty string splits into one element, so date[0] always
        // exists.
        String date[] = SKUList.get(position).getDate().split(" ");
        holder.txt_date.setText(date[0]);

        return rowView;
    }

    /**
     * Returns the report at that position from the same list that backs the rows.
     */
    public SKUReport getGroupList(int position) {
        return SKUList.get(position);
    }

    // view holder pattern
    static class ViewHolder {
        public TextView txt_name;
        public TextView txt_unit;
        public TextView txt_lot;
        public TextView txt_date;
    }
}
