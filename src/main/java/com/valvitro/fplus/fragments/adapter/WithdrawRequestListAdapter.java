/*
 * Shows withdraw requests as rows with a request number, a date and a readable status. getView
 * binds the first two fields directly and passes the status code and send flag to getTextStatus,
 * which maps the codes "1" to "5" to display labels. Code "1" has two labels, chosen by the send
 * flag.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.WithdrawRequest;

import java.util.List;

public class WithdrawRequestListAdapter extends ArrayAdapter<WithdrawRequest> {
	private final Context context;
	private final List<WithdrawRequest> withdrawRequestList;
	
	static class ViewHolder {
		public TextView withdrawRequestNo;
		public TextView withdrawRequestDate;
		public TextView withdrawRequestStatus;
	}
	
	public WithdrawRequestListAdapter(Context context, int textViewResourceId,
			List<WithdrawRequest> withdrawRequestList) {
		super(context, textViewResourceId, withdrawRequestList);
		this.context = context;
		this.withdrawRequestList = withdrawRequestList;
	}
	
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// Inflates withdraw_request_list_rowlayout only when the list offers no view to recycle.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
	        rowView = inflater.inflate(R.layout.withdraw_request_list_rowlayout, parent, false);
	        viewHolder = new ViewHolder();
 
	        viewHolder.withdrawRequestNo = (TextView) rowView.findViewById(R.id.withdraw_request_no);
	        viewHolder.withdrawRequestDate = (TextView) rowView.findViewById(R.id.withdraw_request_date);
	        viewHolder.withdrawRequestStatus = (TextView) rowView.findViewById(R.id.withdraw_request_status);
	        rowView.setTag(viewHolder);
		}
		
		viewHolder = (ViewHolder) rowView.getTag();
		
		WithdrawRequest withdrawRequest = this.withdrawRequestList.get(position);
		viewHolder.withdrawRequestNo.setText(withdrawRequest.getRequestNo());
		viewHolder.withdrawRequestDate.setText(withdrawRequest.getRequestDate());
		viewHolder.withdrawRequestStatus.setText(getTextStatus(withdrawRequest.getRequestStatus(), withdrawRequest.getIsSendToService()));
		
		return rowView;
	}
	
	/**
	 * Branch order matters: "1" with isSendToService "NO" gives "Sync Ok" and must be tested
	 * before the plain "1" branch, which gives "New". Because && short-circuits, isSendToService
	 * is read only when the status is "1". An unknown code, such as "7", is returned unchanged.
	 */
	private String getTextStatus(String requestStatus, String isSendToService) {
		
		String result = requestStatus;
		if("1".equals(requestStatus) && isSendToService.equals("NO")) {
			result = "Sync Ok";
		} else if("1".equals(requestStatus)) {
			result = "New";
		} else if("2".equals(requestStatus)) {
			result = "รอสินค้า";
		} else if("3".equals(requestStatus)) {
			result = "Complete";
		} else if("4".equals(requestStatus)) {
			result = "Cancel";
		} else if("5".equals(requestStatus)) {
			result = "ปิดใบเบิก";
		}
		return result;
	}

	/**
	 * Overridden to read from the same list that getView binds from.
	 */
	@Override
	public WithdrawRequest getItem(int position) {
		return this.withdrawRequestList.get(position);
	}
}
