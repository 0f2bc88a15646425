/*
 * Binds transfer search results to list rows showing a date split over two lines, a transfer
 * number and a status, then colours the status text and row background by the status value.
 * getView inflates the row layout only when no recycled view is passed and caches the background
 * layout and three text views in a ViewHolder kept as the view's tag. getItem reads from the list
 * passed to the constructor.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Transfer;

import java.util.List;

public class TF_SearchAdapter extends ArrayAdapter<Transfer> {
    private final Context context;
    private final List<Transfer> TFList;

    public TF_SearchAdapter(Context context, int resource, List<Transfer> tf) {
        super(context, resource, tf);
        this.context = context;
        this.TFList = tf;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.tf_search_row, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            // The background layout is kept so each status branch can repaint the whole row, not
            // only the text.
            viewHolder.linear_bg = (LinearLayout) convertView.findViewById(R.id.linear_bg);
            viewHolder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            // The transfer number goes into the view with id txt_text.
            viewHolder.txt_no = (TextView) convertView.findViewById(R.id.txt_text);
            viewHolder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);

            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        Transfer TF = TFList.get(position);
        // A date string with one space shows its two parts on separate lines; with no space, index
        // 1 is out of range and ArrayIndexOutOfBoundsException is thrown, and anything after a
        // second space is dropped.
        String[] itemNoResult = TF.getTF_Date().split(" ");

        holder.txt_date.setText(itemNoResult[0] + "\n" + itemNoResult[1]);
        holder.txt_no.setText(TF.getTF_NO());
        // The status text set here is read back by the colour branches below, which compare it
        // exactly, so a status with other spacing or wording takes the final branch.
        holder.txt_status.setText(TF.getTF_Status());

        // Colour the row by transfer status
        if (holder.txt_status.getText().toString().equals("รายการใหม่")) {
            // Every branch sets both the text colour and the background, so a recycled row never
            // keeps the previous status's colours.
            holder.txt_status.setTextColor(Color.parseColor("#464646"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        } else if (holder.txt_status.getText().toString().equals("รออนุมัติ")) {
            holder.txt_status.setTextColor(Color.parseColor("#e48100"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (holder.txt_status.getText().toString().equals("อนุมัติ")) {
            holder.txt_status.setTextColor(Color.parseColor("#00a71f"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (holder.txt_status.getText().toString().equals("รอบัญชี CN")) {
            holder.txt_status.setTextColor(Color.parseColor("#00a71f"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (holder.txt_status.getText().toString().equals("รอรับสินค้า")) {
            holder.txt_status.setTextColor(Color.parseColor("#00a71f"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#c1ffcd"));
        } else if (holder.txt_status.getText().toString().equals("รับสินค้าแล้ว")) {
            holder.txt_status.setTextColor(Color.parseColor("#0018ff"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        } else if (holder.txt_status.getText().toString().equals("เสร็จสิ้น")) {
            holder.txt_status.setTextColor(Color.parseColor("#0018ff"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (holder.txt_status.getText().toString().equals("รายการยกเลิกใหม่")) {
            holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
        } else if (holder.txt_status.getText().toString().equals("ยกเลิก")) {
            holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (holder.txt_status.getText().toString().equals("ไม่อนุมัติ")) {
            holder.txt_status.setTextColor(Color.parseColor("#ff0000"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // Any status not listed above, including an empty one, gets this default pair of
            // colours.
            holder.txt_status.setTextColor(Color.parseColor("#000000"));
            holder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

    @Override
    public Transfer getItem(int position) {
        return TFList.get(position);
    }

    static class ViewHolder {
        public LinearLayout linear_bg;
        public TextView txt_date;
        public TextView txt_no;
        public TextView txt_status;
    }
}
