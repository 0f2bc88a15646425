/*
 * Shows one Quota per row, with the promotion code as heading and a quantity whose meaning depends
 * on pointer: 1 shows the quota, 2 the amount used, 3 what remains. The unit after the number is
 * looked up through SQLiteDatabaseHandler by promotion code. The database handle and that handler
 * are created on the first getView call and kept for later rows. Views are inflated once and
 * cached in a ViewHolder tag.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Quota;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class SummaryQuotaAdapter extends ArrayAdapter<Quota> {
    private final Context context;
    private final List<Quota> DataList;
    SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;
    /**
     * Final and set in the constructor, so every row of one adapter is shown in the same mode.
     */
    private final int pointer;

    public SummaryQuotaAdapter(Context context, int resource, List<Quota> dataList, int pointer) {
        super(context, resource, dataList);
        this.context = context;
        this.DataList = dataList;
        this.pointer = pointer;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // Only a null handle triggers this block, so the handler is built once, together with the
        // first database open.
        if (db == null) {
            db = context.openOrCreateDatabase(
                    "FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            db.setVersion(1);
            db.setLocale(Locale.getDefault());
            sqlite = new SQLiteDatabaseHandler(context);
        }

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.summary_quota_row, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_head= (TextView) rowView.findViewById(R.id.txt_head);
            viewHolder.txt_subhead= (TextView) rowView.findViewById(R.id.txt_subhead);
            viewHolder.txt_detail= (TextView) rowView.findViewById(R.id.txt_detail);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.txt_head.setText(DataList.get(position).getPRO_CODE());
        // Both strings must hold decimal integers. Otherwise Integer.parseInt throws
        // NumberFormatException and the bind stops here.
        int quota =Integer.parseInt(DataList.get(position).getQUOTA());
        int quota_use = Integer.parseInt(DataList.get(position).getQUOTA_USE());
        // For any pointer other than 1, 2 or 3 no case runs, so the subhead and detail keep
        // whatever text the view already had.
        switch (pointer) {
            case 1:
                holder.txt_subhead.setText("จำนวนสินค้า");
                holder.txt_detail.setText(String.valueOf(quota)+" "+sqlite.getSUnit_FromPromotions(DataList.get(position).getPRO_CODE()));
                break;
            case 2:
                holder.txt_subhead.setText("จำนวนสินค้า");
                holder.txt_detail.setText(String.valueOf(quota_use)+" "+sqlite.getSUnit_FromPromotions(DataList.get(position).getPRO_CODE()));
                break;
            case 3:
                holder.txt_subhead.setText("จำนวนสินค้า");
                // Remaining is quota minus used: a quota of 10 with 3 used shows "7", a space and
                // the unit. When use exceeds quota, the negative result is shown as it is.
                holder.txt_detail.setText(String.valueOf(quota - quota_use)+" "+sqlite.getSUnit_FromPromotions(DataList.get(position).getPRO_CODE()));
                break;
        }


        return rowView;
    }

    /**
     * Returns the Quota at that position from the list that backs the rows.
     */
    public Quota getGroupList(int position) {
        return DataList.get(position);
    }

    // view holder pattern
    static class ViewHolder {
        public TextView txt_head;
        public TextView txt_subhead;
        public TextView txt_detail;
    }
}
