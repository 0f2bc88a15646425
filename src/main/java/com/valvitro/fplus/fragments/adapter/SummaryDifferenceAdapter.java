/*
 * Shows each SKUReport as its item name beside its price difference. The list also backs
 * ArrayAdapter and sets the row count. Views are inflated once and cached in a ViewHolder tag, so
 * each bind only resets the two texts.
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

public class SummaryDifferenceAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> SKUList;

    public SummaryDifferenceAdapter(Context context, int resource, List<SKUReport> skuList) {
        super(context, resource, skuList);
        this.context = context;
        this.SKUList = skuList;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.summary_difference_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_name= (TextView) rowView.findViewById(R.id.txt_name);
            viewHolder.txt_difference= (TextView) rowView.findViewById(R.id.txt_difference);
            // Cleared once per inflated row; recycled rows keep the cleared background.
            viewHolder.txt_difference.setBackground(null);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.txt_name.setText(SKUList.get(position).getItem_name());
        // String concatenation turns the difference into text, then a space and a fixed unit
        // suffix are appended.
        holder.txt_difference.setText(SKUList.get(position).getPriceDifference()+" บาท");
        return rowView;
    }

    /**
     * Returns the report at that position from the list that backs the rows.
     */
    public SKUReport getGroupList(int position) {
        return SKUList.get(position);
    }

    // view holder pattern
    static class ViewHolder {
        public TextView txt_name;
        public TextView txt_difference;
    }
}
