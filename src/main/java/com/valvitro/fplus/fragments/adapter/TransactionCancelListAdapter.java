/*
 * Binds cancelled transactions to list rows showing a formatted date, invoice number and shop
 * name. getView inflates the row layout only when no recycled view is passed, caching the three
 * text views in a ViewHolder kept as the view's tag, and getItem reads straight from the list
 * given to the constructor.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.TransactionCancel;

import java.util.List;

public class TransactionCancelListAdapter extends ArrayAdapter<TransactionCancel> {
    private final Context context;
    private final List<TransactionCancel> transactionCancelList;


    public TransactionCancelListAdapter(Context context, int resource, List<TransactionCancel> transactionCancelList) {
        super(context, resource, transactionCancelList);
        this.context = context;
        this.transactionCancelList = transactionCancelList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows skip inflation and reuse the holder in their tag, so each call must set
        // all three texts to overwrite the previous row's values.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.transaction_cancel_list_rowlayout, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.transaction_cancel_date);
            viewHolder.invoiceNo = (TextView) convertView.findViewById(R.id.transaction_cancel_invoiceno);
            viewHolder.shopName = (TextView) convertView.findViewById(R.id.transaction_cancel_shop_name);

            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        TransactionCancel transactionCancel = this.transactionCancelList.get(position);
        // The date text comes already formatted from the TransactionCancel item; no formatting is
        // done here.
        holder.date.setText(transactionCancel.getDateFormattedForCancelBillPage());
        holder.invoiceNo.setText(transactionCancel.getInvoiceNo());
        holder.shopName.setText(transactionCancel.getShopName());

        return convertView;
    }

    @Override
    public TransactionCancel getItem(int position) {
        // Indexes the constructor's list directly; an index out of range throws.
        return this.transactionCancelList.get(position);
    }

    static class ViewHolder {
        public TextView date;
        public TextView invoiceNo;
        public TextView shopName;
    }
}
