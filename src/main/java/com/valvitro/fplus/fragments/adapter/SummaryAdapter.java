/*
 * Shows SKUReport rows with group name, sell and free counts from one list, and the price from a
 * second list at the same position. The group list is handed to ArrayAdapter and sets the row
 * count. The price list must therefore hold at least as many entries, or getView throws
 * IndexOutOfBoundsException. Views are inflated once and cached in a ViewHolder tag.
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

public class SummaryAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> GroupList;
    private final List<SKUReport> PriceList;

    public SummaryAdapter(Context context, int resource, List<SKUReport> groupList, List<SKUReport> priceList) {
        super(context, resource, groupList);
        this.context = context;
        this.GroupList = groupList;
        this.PriceList = priceList;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.summary_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_name= (TextView) rowView.findViewById(R.id.txt_name);
            viewHolder.txt_sell= (TextView) rowView.findViewById(R.id.txt_sell);
            // The backgrounds of the three number fields are cleared once per inflated row, and
            // recycled rows keep them cleared without repeating the step.
            viewHolder.txt_sell.setBackground(null);
            viewHolder.txt_free= (TextView) rowView.findViewById(R.id.txt_free);
            viewHolder.txt_free.setBackground(null);
            viewHolder.txt_price= (TextView) rowView.findViewById(R.id.txt_price);
            viewHolder.txt_price.setBackground(null);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.txt_name.setText(GroupList.get(position).getGroupName());
        holder.txt_sell.setText(GroupList.get(position).getSell());
        holder.txt_free.setText(GroupList.get(position).getFree());
        // The price comes from the second list, not from the group entry that supplies the other
        // three values.
        holder.txt_price.setText(PriceList.get(position).getPrice());

        return rowView;
    }

    /**
     * Returns an entry from the group list only.
     */
    public SKUReport getGroupList(int position) {
        return GroupList.get(position);
    }

    // view holder pattern
    static class ViewHolder {
        public TextView txt_name;
        public TextView txt_sell;
        public TextView txt_free;
        public TextView txt_price;
    }
}
