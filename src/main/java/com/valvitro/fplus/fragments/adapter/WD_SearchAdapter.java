/*
 * Shows withdrawal search results, one row per Withdraws item, with its date, number and status.
 * The date text is split at its first space, and the two parts are shown on separate lines. The
 * status text is matched against a fixed set of status literals. Each match sets both the status
 * text colour and the row background, and any other value falls back to black on white. getItem
 * reads from the same list that getView binds from.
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
import com.valvitro.fplus.pojo.Withdraws;

import java.util.List;

public class WD_SearchAdapter extends ArrayAdapter<Withdraws> {
	private final Context context;
	/**
	 * The same list handed to the superclass; both getView and getItem index into it directly.
	 */
	private final List<Withdraws> TFList;
	
	static class ViewHolder {
		public LinearLayout linear_bg;
		public TextView txt_no;
		public TextView txt_date;
		public TextView txt_status;
	}
	
	public WD_SearchAdapter(Context context, int textViewResourceId,
			List<Withdraws> TFList) {
		super(context, textViewResourceId, TFList);
		this.context = context;
		this.TFList = TFList;
	}
	
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// Inflates tf_search_row only when there is no view to recycle; note that txt_no is bound
		// to the view with ID txt_text.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
	        rowView = inflater.inflate(R.layout.tf_search_row, parent, false);
	        viewHolder = new ViewHolder();
 
	        viewHolder.linear_bg = (LinearLayout) rowView.findViewById(R.id.linear_bg);
	        viewHolder.txt_date = (TextView) rowView.findViewById(R.id.txt_date);
	        viewHolder.txt_no = (TextView) rowView.findViewById(R.id.txt_text);
	        viewHolder.txt_status = (TextView) rowView.findViewById(R.id.txt_status);
	        rowView.setTag(viewHolder);
	    }
		
		viewHolder = (ViewHolder) rowView.getTag();
		
		Withdraws withdraws = TFList.get(position);
		// WD_Date must contain a space; otherwise arrTime has one element and arrTime[1] throws
		// ArrayIndexOutOfBoundsException. Anything after a second space is not shown.
		String[] arrTime = withdraws.getWD_Date().split(" ");
		viewHolder.txt_date.setText(arrTime[0]+"\n"+arrTime[1]);
		viewHolder.txt_no.setText(withdraws.getWD_NO());
		viewHolder.txt_status.setText(withdraws.getWD_Status());
		
		// Every branch sets both the text colour and the background, so a recycled row never keeps
		// the colours of the item it showed before.
		if(viewHolder.txt_status.getText().toString().equals("รายการใหม่")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#464646"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
		} else if(viewHolder.txt_status.getText().toString().equals("รออนุมัติ")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#e48100"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if(viewHolder.txt_status.getText().toString().equals("อนุมัติ")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#00a71f"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if(viewHolder.txt_status.getText().toString().equals("รอบัญชี CN")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#00a71f"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if(viewHolder.txt_status.getText().toString().equals("รอรับสินค้า")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#00a71f"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#c1ffcd"));
		} else if(viewHolder.txt_status.getText().toString().equals("รับสินค้าแล้ว")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#0018ff"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
		} else if(viewHolder.txt_status.getText().toString().equals("เสร็จสิ้น")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#0018ff"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if(viewHolder.txt_status.getText().toString().equals("รายการยกเลิกใหม่")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#d3d4d4"));
		} else if(viewHolder.txt_status.getText().toString().equals("ยกเลิก")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if(viewHolder.txt_status.getText().toString().equals("ไม่อนุมัติ")) {
			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			viewHolder.txt_status.setTextColor(Color.parseColor("#000000"));
			viewHolder.linear_bg.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		return rowView;
	}

	/**
	 * Overridden to read from this adapter's own list; the position must be within its size.
	 */
	@Override
	public Withdraws getItem(int position) {
		return this.TFList.get(position);
	}
	
}
