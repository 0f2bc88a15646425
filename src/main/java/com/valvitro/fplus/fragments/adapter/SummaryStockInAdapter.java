/*
 * Binds stock-in report rows to list items, showing an item name and six report values, each after
 * a " : " prefix. getView inflates the row layout only when no recycled view is passed and keeps
 * its seven text views in a ViewHolder stored as the view's tag, so later calls skip the lookups.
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

public class SummaryStockInAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> SKUList;

    public SummaryStockInAdapter(Context context, int resource, List<SKUReport> skuList) {
        super(context, resource, skuList);
        this.context = context;
        this.SKUList = skuList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused without re-inflating; their tag is assumed to hold this
        // adapter's ViewHolder, and the cast below throws ClassCastException otherwise.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.summary_stock_row, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            // The product name goes into the view with id txt_StoreID in this layout.
            viewHolder.txt_ProductName = (TextView) convertView.findViewById(R.id.txt_StoreID);
            viewHolder.txt_StartIn = (TextView) convertView.findViewById(R.id.txt_StartIn);
            viewHolder.txt_Withdraws = (TextView) convertView.findViewById(R.id.txt_Withdraws);
            viewHolder.txt_Transfer = (TextView) convertView.findViewById(R.id.txt_Transfer);
            viewHolder.txt_Exchange = (TextView) convertView.findViewById(R.id.txt_Exchange);
            viewHolder.txt_Total = (TextView) convertView.findViewById(R.id.txt_Total);
            viewHolder.txt_TotalPrice = (TextView) convertView.findViewById(R.id.txt_TotalPrice);

            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Values are shown as the report's own strings with no number formatting, unlike the
        // stock-out and balance adapters; a null value appears as "null" after the prefix.
        holder.txt_ProductName.setText(SKUList.get(position).getItem_name());
        holder.txt_StartIn.setText(" : " + SKUList.get(position).getStartIn());
        holder.txt_Withdraws.setText(" : " + SKUList.get(position).getWithdraws());
        holder.txt_Transfer.setText(" : " + SKUList.get(position).getTransfer());
        holder.txt_Exchange.setText(" : " + SKUList.get(position).getExchange());
        holder.txt_Total.setText(" : " + SKUList.get(position).getTotal());
        holder.txt_TotalPrice.setText(" : " + SKUList.get(position).getTotalPrice());

        return convertView;
    }

    /**
     * Returns the constructor's list item at that index; an index out of range throws.
     */
    public SKUReport getGroupList(int _location) {
        return this.SKUList.get(_location);
    }

    static class ViewHolder {
        public TextView txt_ProductName;
        public TextView txt_StartIn;
        public TextView txt_Withdraws;
        public TextView txt_Transfer;
        public TextView txt_Exchange;
        public TextView txt_Total;
        public TextView txt_TotalPrice;
    }

}
