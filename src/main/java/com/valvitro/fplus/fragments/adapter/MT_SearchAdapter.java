/*
 * Renders MoneyTransfer records as rows showing the date in reordered form, the amount formatted
 * with grouping and two decimals, and a status in a colour chosen from its exact text. A send
 * button on each row is shown only when the status is "-". Rows are inflated once, their views are
 * cached in a ViewHolder tag, and every visible property is reset on each call so recycled rows
 * carry nothing over.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.MoneyTransfer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MT_SearchAdapter extends ArrayAdapter<MoneyTransfer> {

    private final Context context;
    private final List<MoneyTransfer> TFList;

    public MT_SearchAdapter(Context context, int textViewResourceId, List<MoneyTransfer> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.TFList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder will buffer the assess to the inidividual fields of the row
        // layout
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.mt_search_row, parent, false);

            holder = new ViewHolder();

            // Cache views for faster change of text
            holder.txt_date = (TextView) convertView.findViewById(R.id.txt_head);
            // The amount is shown in the view cached from R.id.txt_text, and the date in
            // R.id.txt_head.
            holder.txt_no = (TextView) convertView.findViewById(R.id.txt_text);
            holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
            holder.btn_send = (Button) convertView.findViewById(R.id.btn_send);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MoneyTransfer tf = TFList.get(position);

        // Hiding the button first undoes a VISIBLE state left on a recycled row; only the "-"
        // check below turns it back on.
        holder.btn_send.setVisibility(View.INVISIBLE);

        DecimalFormat money = new DecimalFormat("#,##0.00");
        // Parses the stored value text as a double, then rescales it to four decimals with half-up
        // rounding. The "#,##0.00" pattern then rounds it to two for display, for example
        // "1234.5678" becomes 1234.5678 and is shown as "1,234.57". Text that is not a number
        // makes parseDouble throw.
        BigDecimal Tempinputamt = new BigDecimal(Double.parseDouble(tf.getMT_Values())).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Expects at least three dash-separated parts and prints them in reverse order with
        // slashes, so "A-B-C" becomes "C/B/A". Fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] temp = tf.getMT_Date().split("-");
        holder.txt_date.setText(temp[2] + "/" + temp[1] + "/" + temp[0]);
        holder.txt_no.setText(money.format(Tempinputamt));
        holder.txt_status.setText(tf.getMT_Status());

        // Comparison is exact and case-sensitive: "OK" and the Thai status text each get their own
        // colour, and every other value falls back to black. The fallback also clears a colour
        // left on a recycled row.
        if (tf.getMT_Status().equals("OK")) {
            holder.txt_status.setTextColor(Color.parseColor("#07e602"));
        } else if (tf.getMT_Status().equals("รอตรวจสอบ")) {
            holder.txt_status.setTextColor(Color.parseColor("#097dff"));
        } else {
            holder.txt_status.setTextColor(Color.parseColor("#000000"));
        }

        // Only the literal "-" status shows the send button; any other value leaves it hidden.
        if(tf.getMT_Status().equals("-")) {
            holder.btn_send.setVisibility(View.VISIBLE);
        }

        return convertView;

    }

    static class ViewHolder {
        public TextView txt_date;
        public TextView txt_no;
        public TextView txt_status;
        public Button btn_send;
    }

    @Override
    public MoneyTransfer getItem(int position) {
        // Reads the transfer from the constructor's list by position.
        return TFList.get(position);
    }

}
