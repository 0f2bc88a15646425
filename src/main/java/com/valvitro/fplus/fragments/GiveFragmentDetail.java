/*
 * Shows a read-only summary of one give record and lets the user save, print or cancel it.
 * onCreateView reads three lists from the fragment arguments, picks the button labels and
 * visibility from the first record's status and sync flag, then fills the header and product rows.
 * Saving writes all three lists to the local database, logs and cuts stock per line, then moves to
 * printer selection. Cancelling marks the record cancelled through the handler, returns stock per
 * line, logs it, and reopens GiveFragment. Every path reads only index 0 of GiveSaveList, so that
 * list must hold at least one record.
 */
package com.valvitro.fplus.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CutProductUnit;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.StockRemain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Each screen action clears the fragment back stack and replaces frame_container, so this fragment
 * is never returned to with the back button.
 */
public class GiveFragmentDetail extends Fragment {

	private LinearLayout linear_Header, linear_Product;
	private TextView txt_Header;
	
	private ArrayList<GiveSave> GiveSaveList = new ArrayList<GiveSave>();
	private ArrayList<GiveSaveHeader> GiveSaveHeaderList = new ArrayList<GiveSaveHeader>();
	private ArrayList<GiveSaveDetail> GiveSaveDetailList = new ArrayList<GiveSaveDetail>();
	/**
	 * Detail lines exactly as passed in the arguments; these, not GiveSaveDetailList, are what get
	 * shown, saved, printed and returned to stock.
	 */
	private ArrayList<GiveSaveDetail> GiveSaveDetailList_pre = new ArrayList<GiveSaveDetail>();
	
	private SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqLite;
	private Context applicationContext;
	private Button btn_Next,btn_Cancel;
	private Dialog customDialog;
	private Locale localeForDisplayThaiMonth;
	
	private String salecode;
	private HashMap<String, String> userDetails;
	private SessionManager session;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// set language
		Configuration config = this.getActivity().getBaseContext()
				.getResources().getConfiguration();
		localeForDisplayThaiMonth = new Locale("th", "TH");
		// The Thai default must be set before db.setLocale below, because that call reads
		// Locale.getDefault().
		Locale.setDefault(localeForDisplayThaiMonth);
		config.locale = localeForDisplayThaiMonth;
		// Database
		db = this.getActivity().openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		applicationContext = getActivity().getApplicationContext();
		sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);
		View rootView = inflater.inflate(R.layout.give_fragment_detail,
				container, false);
		
		salecode = SessionManager.getInstance(applicationContext).getSaleCode();

		// getArguments() must not be null and must carry all three serializable lists, or the
		// casts and get(0) calls below fail.
		Bundle bundle = this.getArguments();
		GiveSaveHeaderList = (ArrayList<GiveSaveHeader>) bundle
				.getSerializable("GiveSaveHeaderList");
		GiveSaveDetailList_pre = (ArrayList<GiveSaveDetail>) bundle
				.getSerializable("GiveSaveDetailList");
		GiveSaveList = (ArrayList<GiveSave>) bundle.getSerializable("GiveSaveList");
		
		txt_Header = (TextView) rootView.findViewById(R.id.txt_Header);
		
		linear_Header = (LinearLayout) rootView.findViewById(R.id.linear_Header);
		linear_Product = (LinearLayout) rootView
				.findViewById(R.id.linear_Product);
		
		btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
		btn_Cancel = (Button) rootView.findViewById(R.id.btn_Cancel);
		
		txt_Header.setText("สรุปรายการ"+sqLite.getGiveColName(GiveSaveList.get(0).getGIVE_HEAD_ID()));

		// Temp means the record is not yet stored, so the main button both saves and prints, and
		// there is nothing to cancel yet.
		if(GiveSaveList.get(0).getGIVE_STATUS().equalsIgnoreCase("Temp"))
		{
			btn_Next.setText("บันทึก/พิมพ์");
			btn_Cancel.setVisibility(Button.INVISIBLE);
			btn_Cancel.setEnabled(false);
			// Invisible alone would still reserve the button's space, so the height is also set to
			// zero to collapse it.
			btn_Cancel.getLayoutParams().height = 0;
		}
		else if(GiveSaveList.get(0).getGIVE_STATUS().equalsIgnoreCase("New")){
			// Only a New record whose sync flag is NO can be cancelled; once synced, or in any
			// other status, it can only be printed.
			if(GiveSaveList.get(0).getGIVE_SYNC().equalsIgnoreCase("NO"))
			{
				btn_Next.setText("พิมพ์");
				btn_Cancel.setVisibility(Button.VISIBLE);
				btn_Cancel.setEnabled(true);
			}
			else
			{
				btn_Next.setText("พิมพ์");
				btn_Cancel.setVisibility(Button.INVISIBLE);
				btn_Cancel.setEnabled(false);				
				btn_Cancel.getLayoutParams().height = 0;
			}
		}		
		else
		{
			btn_Next.setText("พิมพ์");
			btn_Cancel.setVisibility(Button.INVISIBLE);
			btn_Cancel.setEnabled(false);			
			btn_Cancel.getLayoutParams().height = 0;
		}
		
		btn_Next.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
				// The status is read at click time, so the choice between saving first and
				// printing directly follows the record's current state.
				if(GiveSaveList.get(0).getGIVE_STATUS().equalsIgnoreCase("Temp"))
				{
		    		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getActivity());
		    		confirmDialog.setMessage("ต้องการบันทึกรายการ "+GiveSaveList.get(0).getGIVE_ID()+" หรือไม่?");
		    		confirmDialog.setPositiveButton("บันทึก",
		    			new DialogInterface.OnClickListener(){
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					//save data
		    					SaveAllData();
				    			Toast.makeText(getActivity(), "บันทึกรายการขายแล้ว", Toast.LENGTH_SHORT).show();
				    			dialog.dismiss();
				    	    	GoToPrint();
		    				}
		    			} );
		    		confirmDialog.setNegativeButton("ตรวจสอบ",
		    			new DialogInterface.OnClickListener(){
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					dialog.dismiss();
		    				}
		    			} );
		    		AlertDialog alertForm = confirmDialog.create();
		    		alertForm.show();
				}
				else
				{
		    		GoToPrint();
				}
	 		}
	    });
		
		btn_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rechecks the cancel condition even though the button is only shown in this case,
				// and compares the status without regard to case.
				if(GiveSaveList.get(0).getGIVE_SYNC().equalsIgnoreCase("NO") && GiveSaveList.get(0).getGIVE_STATUS().equalsIgnoreCase("NEW"))
				{
					customDialog = new Dialog(getActivity());
					//use cancel_order.xml as the dialog layout
					customDialog.setContentView(R.layout.cancel_order);
					customDialog.setTitle("ยกเลิกรายการแจกสินค้า");

			        TextView txt_header = (TextView)customDialog.findViewById(R.id.txt_header);
			        final EditText edt_comment = (EditText)customDialog.findViewById(R.id.edt_comment);
			        Button dialogButton = (Button) customDialog.findViewById(R.id.btn_submit);
			        Button dialogButtonClose = (Button) customDialog.findViewById(R.id.btn_close);
					
			        txt_header.setText("ต้องการยกเลิกรายการแจกสินค้า"+" เลขที่ "+GiveSaveList.get(0).getGIVE_ID());
			        
					dialogButton.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View view) {
			            	// An empty reason is refused, so every cancellation stored through
			            	// CancelGive carries a non-empty comment.
			            	if(edt_comment.length() == 0)
			        		{
			        			Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
			        		}
			        		else
			        		{
			        			CancelGive(edt_comment.getText().toString());
								Toast.makeText(getActivity(), "ยกเลิกรายการ "+GiveSaveList.get(0).getGIVE_ID()+" เรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
								customDialog.dismiss();
				            	
				            	FragmentManager fm = getFragmentManager();
				        		Fragment desFragment = new GiveFragment();
				        		// Popping with null and INCLUSIVE clears the whole back stack
				        		// before GiveFragment replaces the container.
				        		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				        		fm.beginTransaction()
				        				.replace(R.id.frame_container, desFragment)
				        				.commit();
			        		}
			            }
			        });
			        dialogButtonClose.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) 
			            {
			            	customDialog.dismiss();
			            }
			        });
			        customDialog.show();
				}
				else
				{
					Toast.makeText(getActivity(), "ไม่สามารถยกเลิกรายการ "+GiveSaveList.get(0).getGIVE_ID()+" ได้", Toast.LENGTH_SHORT).show();
				}
			}
		});
	

		// ConvertData runs before the rows are drawn; showDataIntoLinear then renumbers GIVE_SEQ,
		// which SaveAllData later writes to the log.
		ConvertData();
		showHeaderIntoLinear();
		showDataIntoLinear();
		return rootView;
	}
	
	/**
	 * Passes the untouched detail list and the header name to ChoosingPrinterDeviceFragment,
	 * tagging the job with the customer type Give2.
	 */
	private void GoToPrint() {
		ChoosingPrinterDeviceFragment desFragment = new ChoosingPrinterDeviceFragment();
		Bundle bdl = new Bundle();
		bdl.putString("GiveHeaderName",sqLite.getGiveColName(GiveSaveList.get(0).getGIVE_HEAD_ID()));
		bdl.putSerializable("GiveSaveList", GiveSaveList);
		bdl.putSerializable("GiveSaveHeaderList", GiveSaveHeaderList);
		bdl.putSerializable("GiveSaveDetailList", GiveSaveDetailList_pre);
		bdl.putString("CustomerType", "Give2");
		desFragment.setArguments(bdl);
		
		FragmentManager fm = getFragmentManager();
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.frame_container, desFragment)
						.commit();	
	}
	
	/**
	 * Reverses a saved record: the handler first marks it cancelled with the comment, then each
	 * detail line's item id and quantity go to StockRemain.PlusStock for the current sale code,
	 * and finally a cancel log entry is written for the record id.
	 */
	private void CancelGive(String comment) {
		sqLite.GiveOrderCancel(GiveSaveList.get(0).getGIVE_ID(),comment);
		StockRemain stock = new StockRemain(getActivity());
		for(int i=0;i<=GiveSaveDetailList_pre.size()-1;i++)
		{
			stock.PlusStock(GiveSaveDetailList_pre.get(i).getGIVE_ITEMCODEID(), GiveSaveDetailList_pre.get(i).getGIVE_QTY(),salecode);			
		}
		sqLite.CancelLog(GiveSaveList.get(0).getGIVE_ID());
	}
	
	/**
	 * The status is changed to New before the list is written, so the stored record and the
	 * in-memory copy both read New; a later visit then offers print and, while unsynced, cancel.
	 */
	private void SaveAllData() {
		GiveSaveList.get(0).setGIVE_STATUS("New");
		sqLite.addGiveSaveListToSQLite(GiveSaveList);
		sqLite.addGiveSaveHeaderListToSQLite(GiveSaveHeaderList);
		sqLite.addGiveSaveDetailListToSQLite(GiveSaveDetailList_pre);
		
		// One GIVE_OUT log row per detail line, keyed by the sequence number assigned when the
		// rows were drawn, the item id, the quantity and the record id.
		for(int i=0;i<=GiveSaveDetailList_pre.size()-1;i++)
		{
			sqLite.InsertLog(GiveSaveDetailList_pre.get(i).getGIVE_SEQ(),GiveSaveDetailList_pre.get(i).getGIVE_ITEMCODEID(),
					GiveSaveDetailList_pre.get(i).getGIVE_QTY(),"GIVE_OUT",GiveSaveDetailList_pre.get(i).getGIVE_ID());
		}
		
		// Stock is cut per line for the current sale code after all records and logs are written;
		// with two lines for one item, that item is cut twice.
		for(int i=0;i<=GiveSaveDetailList_pre.size()-1;i++)
		{
			sqLite.stockCutRemain(GiveSaveDetailList_pre.get(i).getGIVE_ITEMCODEID(), GiveSaveDetailList_pre.get(i).getGIVE_QTY(),salecode);		
		}
	}
	
	/**
	 * Builds key and value rows: first the record id, then one row per header entry in list order.
	 */
	private void showHeaderIntoLinear(){
		linear_Header.removeAllViews();
		// Runs exactly once, adding the record id row ahead of the header entries.
		for (int i = 0; i <= 0; i++) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(
					R.layout.give_fragment_detail_h_row, null);
			TextView txt_Col = (TextView) rowView.findViewById(R.id.txt_Col);
			TextView txt_ColDetail = (TextView) rowView
					.findViewById(R.id.txt_ColDetail);
			txt_Col.setText("หมายเลขรายการ");
			txt_ColDetail.setText(GiveSaveList.get(0).getGIVE_ID());
			linear_Header.addView(rowView, linear_Header.getChildCount());
		}
		for (int i = 0; i <= GiveSaveHeaderList.size() - 1; i++) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(
					R.layout.give_fragment_detail_h_row, null);
			TextView txt_Col = (TextView) rowView.findViewById(R.id.txt_Col);
			TextView txt_ColDetail = (TextView) rowView
					.findViewById(R.id.txt_ColDetail);
			// For the header column equal to the store label, the stored value is a store code, so
			// the name is looked up through getStoreName instead of shown raw.
			if (GiveSaveHeaderList.get(i).getGIVE_HEAD_COL().equals("ร้านค้า"))
			{
				txt_Col.setText(GiveSaveHeaderList.get(i).getGIVE_HEAD_COL());
				txt_ColDetail.setText(
						sqLite.getStoreName(GiveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC()));
			}
			else
			{
				txt_Col.setText(GiveSaveHeaderList.get(i).getGIVE_HEAD_COL());
				txt_ColDetail.setText(GiveSaveHeaderList.get(i)
						.getGIVE_HEAD_COL_DESC());
			}
			linear_Header.addView(rowView, linear_Header.getChildCount());
		}
	}
	
	/**
	 * One row per detail line with a hidden delete button, since lines cannot be edited on this
	 * summary.
	 */
	private void showDataIntoLinear() {
		linear_Product.removeAllViews();
		for (int i = 0; i < GiveSaveDetailList_pre.size(); i++) {
			// inflate give_fragment_product_row.xml for each row
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(
					R.layout.give_fragment_product_row, null);
			TextView txt_No = (TextView) rowView.findViewById(R.id.txt_No);
			TextView txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
			TextView txt_Qty = (TextView) rowView.findViewById(R.id.txt_Qty);
			TextView txt_Values = (TextView) rowView.findViewById(R.id.txt_Values);
			Button btn_del = (Button) rowView.findViewById(R.id.btn_del);
			
			btn_del.setVisibility(Button.INVISIBLE);
		
			DecimalFormat twoDForm = new DecimalFormat("#,##0.00");
			// The price string is parsed as a double, rounded half up to four places, then shown
			// with two decimals and grouping; a price of 1234.5 becomes 1234.5000 and prints as
			// 1,234.50.
			BigDecimal bd = new BigDecimal(Double.parseDouble(GiveSaveDetailList_pre.get(i).getGIVE_PRICE()));
			bd = bd.divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);
			
			// Sequence numbers restart at 1 on every redraw, overwriting whatever GIVE_SEQ the
			// lines carried in.
			GiveSaveDetailList_pre.get(i).setGIVE_SEQ(String.valueOf(i + 1));
			txt_No.setText(GiveSaveDetailList_pre.get(i).getGIVE_SEQ());
			txt_Name.setText(sqLite.getProductName(GiveSaveDetailList_pre.get(i).getGIVE_ITEMCODEID()));
			// Quantity and the item's unit name share one cell, split by a newline.
			txt_Qty.setText(GiveSaveDetailList_pre.get(i).getGIVE_QTY()+ "\n"+sqLite.getSUnitName(GiveSaveDetailList_pre.get(i).getGIVE_ITEMCODEID()));
			txt_Values.setText(twoDForm.format(bd));
			linear_Product.addView(rowView, linear_Product.getChildCount());
		}
	}

	/**
	 * Fills GiveSaveDetailList from CutProductUnit.cutGiveSaveDetail applied to the passed-in
	 * lines; addAll appends to whatever the list already holds.
	 */
	private void ConvertData() {
		CutProductUnit cut = new CutProductUnit(getActivity());
		GiveSaveDetailList.addAll(cut.cutGiveSaveDetail(GiveSaveDetailList_pre));
	}
}
