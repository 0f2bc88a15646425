/*
 * Binds stock-out report rows to list items: for each SKUReport it shows the item name and, for
 * sell, free, exchange, collect, give and total, a count and a price. getView inflates the row
 * layout only when no recycled view is passed, caching its thirteen text views in a ViewHolder
 * kept as the view's tag. Counts are shown as the report's strings, while every price goes through
 * the same parse, round and format steps before display.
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

public class SummaryStockOutAdapter extends ArrayAdapter<SKUReport> {
    private final Context context;
    private final List<SKUReport> SKUList;

    public SummaryStockOutAdapter(Context context, int resource, List<SKUReport> skuList) {
        super(context, resource, skuList);
        this.context = context;
        this.SKUList = skuList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a null convertView triggers inflation and lookups; a recycled view keeps its
        // holder, so any view added to the layout needs a field and lookup here too.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.summary_stock_out_row, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_StoreID = (TextView) convertView.findViewById(R.id.txt_StoreID);
            viewHolder.txt_Sell = (TextView) convertView.findViewById(R.id.txt_Sell);
            viewHolder.txt_SellPrice = (TextView) convertView.findViewById(R.id.txt_SellPrice);
            viewHolder.txt_Free = (TextView) convertView.findViewById(R.id.txt_Free);
            viewHolder.txt_FreePrice = (TextView) convertView.findViewById(R.id.txt_FreePrice);
            viewHolder.txt_Exchange = (TextView) convertView.findViewById(R.id.txt_Exchange);
            viewHolder.txt_ExchangePrice = (TextView) convertView.findViewById(R.id.txt_ExchangePrice);
            viewHolder.txt_Collect = (TextView) convertView.findViewById(R.id.txt_Collect);
            viewHolder.txt_CollectPrice = (TextView) convertView.findViewById(R.id.txt_CollectPrice);
            viewHolder.txt_Give = (TextView) convertView.findViewById(R.id.txt_Give);
            viewHolder.txt_GivePrice = (TextView) convertView.findViewById(R.id.txt_GivePrice);
            viewHolder.txt_Total = (TextView) convertView.findViewById(R.id.txt_Total);
            viewHolder.txt_TotalPrice = (TextView) convertView.findViewById(R.id.txt_TotalPrice);

            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // A new DecimalFormat per call gives thousands separators and exactly two decimals, so
        // zero shows as "0.00".
        DecimalFormat fm = new DecimalFormat("#,##0.00");
        // Each price string is parsed to a double and wrapped in a BigDecimal holding that
        // double's exact binary value; a price that is null or not a number throws here and the
        // row is not built.
        BigDecimal SellPrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getSellPrice()));
        // Dividing by one at scale 4 with half-up rounding fixes four decimals, e.g. 12.34567
        // becomes 12.3457; the format then cuts to two with DecimalFormat's half-even rounding,
        // giving "12.35", while 2.125 shows as "2.12".
        BigDecimal SellPriceResult = SellPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal FreePrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getFreePrice()));
        BigDecimal FreePriceResult = FreePrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        // The total price is read from its own field and formatted the same way; it is not summed
        // from the other prices here.
        BigDecimal TotalPrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getTotalPrice()));
        BigDecimal TotalPriceResult = TotalPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal ExchangePrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getExchangePrice()));
        BigDecimal ExchangePriceResult = ExchangePrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal CollectPrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getCollectPrice()));
        BigDecimal CollectPriceResult = CollectPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal GivePrice = new BigDecimal(Double.parseDouble(SKUList.get(position).getGivePrice()));
        BigDecimal GivePriceResult = GivePrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Every value after the name gets a " : " prefix; counts go in unformatted, so a null
        // count shows as "null".
        holder.txt_StoreID.setText(SKUList.get(position).getItem_name());
        holder.txt_Sell.setText(" : " + SKUList.get(position).getSell());
        holder.txt_SellPrice.setText(" : " + fm.format(SellPriceResult));
        holder.txt_Free.setText(" : " + SKUList.get(position).getFree());
        holder.txt_FreePrice.setText(" : " + fm.format(FreePriceResult));
        holder.txt_Exchange.setText(" : " + SKUList.get(position).getExchange());
        holder.txt_ExchangePrice.setText(" : " + fm.format(ExchangePriceResult));
        holder.txt_Collect.setText(" : " + SKUList.get(position).getCollect());
        holder.txt_CollectPrice.setText(" : " + fm.format(CollectPriceResult));
        holder.txt_Give.setText(" : " + SKUList.get(position).getGive());
        holder.txt_GivePrice.setText(" : " + fm.format(GivePriceResult));
        holder.txt_Total.setText(" : " + SKUList.get(position).getTotal());
        holder.txt_TotalPrice.setText(" : " + fm.format(TotalPriceResult));

        return convertView;
    }

    /**
     * Returns the item at that index from the constructor's list, the same object getView reads.
     */
    public SKUReport getGroupList(int _location) {
        return this.SKUList.get(_location);
    }

    static class ViewHolder {
        public TextView txt_StoreID;
        public TextView txt_Sell;
        public TextView txt_SellPrice;
        public TextView txt_Free;
        public TextView txt_FreePrice;
        public TextView txt_Exchange;
        public TextView txt_ExchangePrice;
        public TextView txt_Collect;
        public TextView txt_CollectPrice;
        public TextView txt_Give;
        public TextView txt_GivePrice;
        public TextView txt_Total;
        public TextView txt_TotalPrice;
    }
}
