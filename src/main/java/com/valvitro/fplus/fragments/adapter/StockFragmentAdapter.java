/*
 * Displays three parallel string lists as product-stock rows. The id list is handed to
 * ArrayAdapter, so its size sets the row count, and getView reads the same position from the name
 * and remain lists, which must be at least as long. Each row is inflated once and its text views
 * are cached in a ViewHolder tag, so later binds only reset the text. The getters return entries
 * from the backing lists by position.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;

import java.util.ArrayList;

public class StockFragmentAdapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * The constructor always replaces these empty starting lists with its arguments.
     */
    private ArrayList<String> id = new ArrayList<String>();
    private ArrayList<String> name = new ArrayList<String>();
    private ArrayList<String> remain = new ArrayList<String>();

    public StockFragmentAdapter(Context context, int resource, ArrayList<String> id, ArrayList<String> name, ArrayList<String> remain) {
        super(context, resource, id);
        this.context = context;
        this.id = id;
        this.name = name;
        this.remain = remain;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.product_stock_list_rowlayout, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_id = (TextView) rowView.findViewById(R.id.textview_product_list_product_id);
            viewHolder.txt_name = (TextView) rowView.findViewById(R.id.textview_product_list_product_name);
            viewHolder.txt_remain = (TextView) rowView.findViewById(R.id.textview_product_list_product_amount_remain);
            // Storing the holder as the tag lets a recycled row skip the three findViewById
            // lookups.
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        holder.txt_id.setText(id.get(position));
        holder.txt_name.setText(name.get(position));
        String replace = remain.get(position);
        // Every space becomes a line break, so a remain value such as "12 box" shows "12" on one
        // line and "box" below it.
        replace = replace.replace(" ","\n");
        holder.txt_remain.setText(replace);

        return rowView;
    }

    public String getID(int position) {
        return id.get(position);
    }

    public String getName(int position) {
        return name.get(position);
    }

    public String getRemain(int position) {
        return remain.get(position);
    }

    // view holder pattern
    static class ViewHolder {
        public TextView txt_id;
        public TextView txt_name;
        public TextView txt_remain;
    }
}
