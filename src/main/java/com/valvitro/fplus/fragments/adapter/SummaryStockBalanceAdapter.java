/*
 * Binds stock-balance report rows to list items: each SKUReport gives an item name, a total split
 * across lines and a total price shown with two decimals. getView inflates the row layout only
 * when no recycled view is passed, and caches its three text views in a ViewHolder kept as the
 * view's tag.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class SummaryStockBalanceAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> SKUList;

    public SummaryStockBalanceAdapter(Context context, int resource, List<SKUReport> skuList) {
        super(context, resource, skuList);
        this.context = context;
        this.SKUList = skuList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.summary_stock_balance_row, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_StoreID = (TextView) convertView.findViewById(R.id.txt_StoreID);
            viewHolder.txt_Remain = (TextView) convertView.findViewById(R.id.txt_Remain);
            viewHolder.txt_Price = (TextView) convertView.findViewById(R.id.txt_Price);

            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The price string is parsed as a double, set to scale 4 with half-up rounding, then
        // formatted with grouping and two decimals, e.g. "1234.5" becomes 1234.5000 and shows as
        // "1,234.50"; a non-numeric price throws NumberFormatException.
        DecimalFormat fm = new DecimalFormat("#,##0.00");
        BigDecimal Price = new BigDecimal(Double.parseDouble(SKUList.get(position).getTotalPrice()));
        BigDecimal PriceResult = Price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Put each space-separated part of the total on its own line
        String itemtotal = SKUList.get(position).getTotal();
        // The split is on a single space, so doubled spaces give empty parts that change the
        // count; one part, or four or more, fall through to the unsplit text.
        String[] totalArr = itemtotal.split(" ");
        String result = "";
        if (totalArr.length == 3) {
            result = totalArr[0] + "\n" + totalArr[1] + "\n" + totalArr[2];
        } else if (totalArr.length == 2) {
            result = totalArr[0] + "\n" + totalArr[1];
        } else {
            result = SKUList.get(position).getTotal();
        }

        holder.txt_StoreID.setText(SKUList.get(position).getItem_name());
        holder.txt_Remain.setText(result);
        holder.txt_Price.setText(fm.format(PriceResult));

        return convertView;
    }

    /**
     * Returns the item at that index straight from the list passed to the constructor.
     */
    public SKUReport getGroupList(int _location) {
        return this.SKUList.get(_location);
    }

    static class ViewHolder {
        public TextView txt_StoreID;
        public TextView txt_Remain;
        public TextView txt_Price;
    }

}
