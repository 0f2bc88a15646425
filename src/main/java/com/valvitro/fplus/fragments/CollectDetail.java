/*
 * Shows a read-only summary of one collection record: the store header, a row for each received
 * item, a row for each item given out in exchange, and the three totals, all built from the
 * fragment arguments. It then leads on to printer selection. With the "CollectChange" pointer the
 * main button asks for confirmation and first writes the header, detail lines, log rows and stock
 * deductions through the SQLite handler, then prints; in every other case it only prints. A record
 * whose status is NEW and whose sync check returns NO can be cancelled instead, with a typed
 * reason: this marks it CANCEL and adds the exchanged quantities back to stock. The identifiers
 * and both lists read in onCreateView are shared fields that GoToPrint, SaveAllData and
 * CancelCollect all reuse.
 */
package com.valvitro.fplus.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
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
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.pojo.CollectSaveDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.StockRemain;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CollectDetail extends Fragment {

	private LinearLayout linear_GetOrder, linear_ChangeOrder;
	private TextView txt_Col_ID, txt_StoreName, txt_StoreTel, txt_StoreAddress, txt_Remark;
	private TextView txt_TotalGetValues, txt_TotalChangeValues, txt_ChangeUpTo;

	/**
	 * These empty lists only exist until onCreateView replaces them with the serialized lists from
	 * the arguments.
	 */
	private ArrayList<CollectGetValues> orderGetList = new ArrayList<CollectGetValues>();
	private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<CollectChangeValues>();

	/**
	 * The raw handle is used only for the UPDATE in CancelCollect; every other read and write goes
	 * through sqLite.
	 */
	private SQLiteDatabase db = null;
	private SQLiteDatabaseHandler sqLite;
	private Context applicationContext;
	private Button btn_Next,btn_Cancel;
	private Dialog customDialog;

	private String storeID, storeName, storeTel, storeAddress, storeRemark;
	/**
	 * checkPointer chooses save-and-print or print-only mode, and status takes part in deciding
	 * whether the record can be cancelled.
	 */
	private String col_id, col_date, col_sqliteDate, checkPointer, status;
	private String salecode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Database
		db = this.getActivity().openOrCreateDatabase("FPlusDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		applicationContext = getActivity().getApplicationContext();
		sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);
		View rootView = inflater.inflate(R.layout.collect_detail,
				container, false);

		// salecode picks the stock that PlusStock and stockCutRemain adjust.
		salecode = SessionManager.getInstance(applicationContext).getSaleCode();

		// These keys are required: checkPointer and status are compared with equals below, so a
		// missing key throws a NullPointerException.
		Bundle bundle = this.getArguments();
		storeID = bundle.getString("StoreID");
		storeName = bundle.getString("StoreName");
		storeTel = bundle.getString("StoreTel");
		storeAddress = bundle.getString("StoreAddress");
		storeRemark = bundle.getString("StoreRemark");
		orderGetList = (ArrayList<CollectGetValues>) bundle.getSerializable("orderGetList");
		orderChangeList = (ArrayList<CollectChangeValues>) bundle.getSerializable("orderChangeList");
		col_date = bundle.getString("Col_Date");
		col_id = bundle.getString("Col_ID");
		col_sqliteDate = bundle.getString("Col_SQLiteDate");
		// The key string has to match exactly what the sending fragment puts into the Bundle.
		checkPointer = bundle.getString("CheckPoiter");
		status = bundle.getString("Status");

		txt_Col_ID = (TextView) rootView.findViewById(R.id.txt_Col_ID);
		txt_StoreName = (TextView) rootView.findViewById(R.id.txt_StoreName);
		txt_StoreTel = (TextView) rootView.findViewById(R.id.txt_StoreTel);
		txt_StoreAddress = (TextView) rootView.findViewById(R.id.txt_StoreAddress);
		txt_Remark = (TextView) rootView.findViewById(R.id.txtComment);

		linear_GetOrder = (LinearLayout) rootView.findViewById(R.id.linear_GetOrder);
		linear_ChangeOrder = (LinearLayout) rootView.findViewById(R.id.linear_ChangeOrder);
		txt_TotalGetValues = (TextView) rootView.findViewById(R.id.txt_TotalGetValues);
		txt_TotalChangeValues = (TextView) rootView.findViewById(R.id.txt_TotalChangeValues);
		txt_ChangeUpTo = (TextView) rootView.findViewById(R.id.txt_ChangeUpTo);

		btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
		btn_Cancel = (Button) rootView.findViewById(R.id.btn_Cancel);

		// There are three modes: a CollectChange record gets save-and-print with cancel hidden, a
		// NEW unsynced record gets print with cancel available, and anything else gets print only.
		// Setting the height to 0 collapses the space that INVISIBLE alone would keep.
		if(checkPointer.equals("CollectChange"))
		{
			btn_Next.setText("บันทึก/พิมพ์");
			btn_Cancel.setVisibility(Button.INVISIBLE);
			btn_Cancel.setEnabled(false);
			btn_Cancel.getLayoutParams().height = 0;
		}
		else if(status.equalsIgnoreCase("NEW") && sqLite.checkCollectSync(col_id).equalsIgnoreCase("NO"))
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

		btn_Next.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
				// In save mode the data is written before GoToPrint replaces this fragment, so the
				// printer screen always follows a completed save.
				if(checkPointer.equals("CollectChange"))
				{
		    		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getActivity());
		    		confirmDialog.setMessage("ต้องการบันทึกรายการ "+col_id+" หรือไม่?");
		    		confirmDialog.setPositiveButton("บันทึก",
		    			new DialogInterface.OnClickListener(){
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					//save data
		    					SaveAllData();
				    			Toast.makeText(getActivity(), "บันทึกข้อมูลแล้ว", Toast.LENGTH_SHORT).show();
				    			dialog.dismiss();
				    	    	GoToPrint();
		    				}
		    			} );
		    		// This button only closes the dialog and leaves the user on the summary to
		    		// review the record.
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
				// The condition is checked again at click time, so a record that was synced after
				// this view was built is refused here.
				if(status.equalsIgnoreCase("NEW") && sqLite.checkCollectSync(col_id).equalsIgnoreCase("NO"))
				{
					customDialog = new Dialog(getActivity());
					//use cancel_order.xml as the dialog layout
					customDialog.setContentView(R.layout.cancel_order);
					customDialog.setTitle("ยกเลิกรายการแลกซอง");

			        TextView txt_header = (TextView)customDialog.findViewById(R.id.txt_header);
			        final EditText edt_comment = (EditText)customDialog.findViewById(R.id.edt_comment);
			        Button dialogButton = (Button) customDialog.findViewById(R.id.btn_submit);
			        Button dialogButtonClose = (Button) customDialog.findViewById(R.id.btn_close);

			        txt_header.setText("ต้องการยกเลิกรายการแลกซอง"+" เลขที่ "+col_id);

					dialogButton.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View view) {
			            	// Only an empty reason is rejected; a reason made only of spaces
			            	// passes because the raw length is checked.
			            	if(edt_comment.length() == 0)
			        		{
			        			Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
			        		}
			        		else
			        		{
			        			CancelCollect(edt_comment.getText().toString());
								Toast.makeText(getActivity(), "ยกเลิกรายการ "+col_id+" เรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
								customDialog.dismiss();

				            	// The whole back stack is cleared before CollectSearch is shown,
				            	// so Back cannot return to the cancelled record.
				            	FragmentManager fm = getFragmentManager();
				        		Fragment desFragment = new CollectSearch();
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
					Toast.makeText(getActivity(), "ไม่สามารถยกเลิกรายการ "+col_id+" ได้", Toast.LENGTH_SHORT).show();
				}
			}
		});

		showHeader();
		showGetIntoLinear();
		showChangeIntoLinear();
		CalTotalValues();
		return rootView;
	}

	/**
	 * Forwards the header fields and both lists with CustomerType "Collect". Col_SQLiteDate, the
	 * pointer and Status are not passed on. The back stack is popped inclusively, so this summary
	 * cannot be returned to.
	 */
	private void GoToPrint() {
		ChoosingPrinterDeviceFragment desFragment = new ChoosingPrinterDeviceFragment();
		Bundle bdl = new Bundle();
		bdl.putString("Col_ID", col_id);
		bdl.putString("Col_Date", col_date);
		bdl.putString("StoreID", storeID);
		bdl.putString("StoreName", storeName);
		bdl.putString("StoreTel", storeTel);
		bdl.putString("StoreAddress", storeAddress);
		bdl.putString("StoreRemark", storeRemark);
		bdl.putSerializable("orderGetList", orderGetList);
		bdl.putSerializable("orderChangeList", orderChangeList);
		bdl.putString("CustomerType", "Collect");
		desFragment.setArguments(bdl);

		FragmentManager fm = getFragmentManager();
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.frame_container, desFragment)
						.commit();
	}

	private void CancelCollect(String comment) {
		// The reason is appended to the existing remark with SQLite's || operator and bound as a
		// parameter. Under SQLite's rules, a NULL existing remark makes the whole result NULL.
		db.execSQL("UPDATE CollectSave SET Col_Status = 'CANCEL', " +
				" Col_Remark = Col_Remark||' / ยกเลิกรายการเพราะ '||? " +
				" WHERE Col_ID = ?", new Object[]{comment, col_id});
		StockRemain stock = new StockRemain(getActivity());
		// Each exchanged quantity is returned to the salesman's stock, which reverses the
		// stockCutRemain done in SaveAllData; received items are left alone because saving never
		// changed stock for them.
		for(int i=0;i<=orderChangeList.size()-1;i++)
		{
			stock.PlusStock(orderChangeList.get(i).getCol_ChangeItemCodeID(), orderChangeList.get(i).getGetChangeQty(),salecode);
		}
		sqLite.CancelLog(col_id);
	}

	/**
	 * Writes in a fixed order: one header row, then the detail rows, then one log row per
	 * exchanged item, then a stock deduction per exchanged item. Each detail row passes its
	 * quantity twice. Received items get "-" as unit and type GetIn. Exchanged items get their
	 * unit name converted by getNameToCode and type ChangeOut.
	 */
	private void SaveAllData() {
		ArrayList<CollectSave> CollectSaveList = new ArrayList<CollectSave>();
		CollectSave collectSave = new CollectSave();
		collectSave.setCol_ID(col_id);
		collectSave.setCol_Date(col_date);
		collectSave.setCol_StoreID(storeID);
		collectSave.setCol_StoreName(storeName);
		collectSave.setCol_StoreAddress(storeAddress);
		collectSave.setCol_StoreTel(storeTel);
		collectSave.setCol_Remark(storeRemark);
		collectSave.setCol_Status(status);
		collectSave.setSQLiteDateForm(col_sqliteDate);
		// A newly saved record starts with SYNC set to NO.
		collectSave.setSYNC("NO");
		CollectSaveList.add(collectSave);

		ArrayList<CollectSaveDetail> CollectSaveDetailList = new ArrayList<CollectSaveDetail>();
		for(int i=0;i<=orderGetList.size()-1;i++)
		{
			CollectSaveDetailList.add(new CollectSaveDetail(col_id, orderGetList.get(i).getCol_GetNo(), orderGetList.get(i).getCol_GetName(),
					orderGetList.get(i).getCol_GetValue(), orderGetList.get(i).getGetQty(), orderGetList.get(i).getGetQty(), "-", "GetIn"));
		}
		StockRemain stock = new StockRemain(getActivity());
		for(int i=0;i<=orderChangeList.size()-1;i++)
		{
			CollectSaveDetailList.add(new CollectSaveDetail(col_id, orderChangeList.get(i).getCol_ChangeItemCodeID(), orderChangeList.get(i).getCol_ChangeName(),
					orderChangeList.get(i).getCol_ChangeValue(), orderChangeList.get(i).getGetChangeQty(), orderChangeList.get(i).getGetChangeQty(),
					stock.getNameToCode(orderChangeList.get(i).getCol_ChangeUnit()), "ChangeOut"));
		}

		sqLite.addCollectSaveListToSQLite2(CollectSaveList);
		sqLite.addCollectSaveDetailListToSQLite(CollectSaveDetailList);

		for(int i=0;i<=orderChangeList.size()-1;i++)
		{
			// Log sequence numbers start at 1, which matches the row numbers shown in the exchange
			// list.
			sqLite.InsertLog(String.valueOf(i + 1), orderChangeList.get(i).getCol_ChangeItemCodeID(),
					orderChangeList.get(i).getGetChangeQty(), "COLLECT_OUT", col_id);
		}

		for(int i=0;i<=orderChangeList.size()-1;i++)
		{
			sqLite.stockCutRemain(orderChangeList.get(i).getCol_ChangeItemCodeID(), orderChangeList.get(i).getGetChangeQty(), salecode);
		}
	}

	private void showHeader() {
		// col_date must contain a slash-separated date before the first space. For "x/y/z time"
		// the text shows y/x/z. With fewer than three slash parts, the array index throws.
		String dataArray[] = col_date.split(" ");
		String dateArray[] = dataArray[0].split("/");

		txt_Col_ID.setText("เลขที่ : "+col_id+"\t\tวันที่ : "+dateArray[1] + "/" + dateArray[0] + "/" + dateArray[2]);
		txt_StoreName.setText("ชื่อร้านค้า : "+storeName);
		txt_StoreTel.setText("เบอร์โทร : "+storeTel);
		txt_StoreAddress.setText("ที่อยู่ : "+storeAddress);
		txt_Remark.setText("หมายเหตุ : "+storeRemark);
	}

	private void showGetIntoLinear() {
		// Old rows are cleared first so that calling this again does not duplicate them.
		linear_GetOrder.removeAllViews();
		for (int i = 0; i < orderGetList.size(); i++) {
			// inflate collect_main_row.xml for each row
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.collect_main_row, null);
			TextView txt_No = (TextView) rowView.findViewById(R.id.txt_No);
			TextView txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
			TextView txt_Qty = (TextView) rowView.findViewById(R.id.txt_Qty);
			TextView txt_Values = (TextView) rowView.findViewById(R.id.txt_Values);
			Button btn_Del = (Button) rowView.findViewById(R.id.btn_Del);

			// Delete is hidden because this summary is read-only; INVISIBLE keeps the row's
			// columns aligned.
			btn_Del.setVisibility(Button.INVISIBLE);

			txt_No.setText(String.valueOf(i + 1));
			txt_Name.setText(orderGetList.get(i).getCol_GetName());
			txt_Qty.setText(orderGetList.get(i).getGetQty()+"\nซอง");
			// Both values are parsed as int here, so value "5" and quantity "3" show "15"; a
			// decimal value throws NumberFormatException, even though CalTotalValues parses both
			// as doubles.
			txt_Values.setText(String.valueOf(Integer.parseInt(orderGetList.get(i).getCol_GetValue())*Integer.parseInt(orderGetList.get(i).getGetQty()))+"\nบาท");
			linear_GetOrder.addView(rowView, linear_GetOrder.getChildCount());
		}
	}

	private void showChangeIntoLinear() {
		linear_ChangeOrder.removeAllViews();
		for (int i = 0; i < orderChangeList.size(); i++) {
			// inflate collect_main_row.xml for each row
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.collect_main_row, null);
			TextView txt_No = (TextView) rowView.findViewById(R.id.txt_No);
			TextView txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
			TextView txt_Qty = (TextView) rowView.findViewById(R.id.txt_Qty);
			TextView txt_Values = (TextView) rowView.findViewById(R.id.txt_Values);
			Button btn_Del = (Button) rowView.findViewById(R.id.btn_Del);

			btn_Del.setVisibility(Button.INVISIBLE);

			txt_No.setText(String.valueOf(i + 1));
			txt_Name.setText(orderChangeList.get(i).getCol_ChangeName());
			txt_Qty.setText(orderChangeList.get(i).getGetChangeQty() + "\n" + orderChangeList.get(i).getCol_ChangeUnit());
			// The exchange value is parsed as a double and shown through String.valueOf, so 12.5 ×
			// 2 shows "25.0" rather than the two-decimal format used for the totals.
			double calTotalOrderValues = Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue()) * Integer.parseInt(orderChangeList.get(i).getGetChangeQty());
			txt_Values.setText(String.valueOf(calTotalOrderValues) + "\nบาท");
			linear_ChangeOrder.addView(rowView, linear_ChangeOrder.getChildCount());
		}
	}

	/**
	 * Each total sums quantity × value as doubles, and the remainder is received minus exchanged,
	 * which can be negative. With "#,##0.00", 1234.5 shows "1,234.50" and −20 shows "-20.00".
	 */
	private void CalTotalValues() {
		double totalGetValues = 0;
		for(int i = 0; i <= orderGetList.size() - 1; i++){
			totalGetValues += Double.parseDouble(orderGetList.get(i).getGetQty()) * Double.parseDouble(orderGetList.get(i).getCol_GetValue());
		}
		double totalChangeValues = 0;
		for(int i = 0; i <= orderChangeList.size() - 1; i++){
			totalChangeValues += Double.parseDouble(orderChangeList.get(i).getGetChangeQty()) * Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue());
		}

		DecimalFormat twoDForm = new DecimalFormat("#,##0.00");
		txt_TotalGetValues.setText("มูลค่าซองที่รับ : "+twoDForm.format(totalGetValues)+" บาท");
		txt_TotalChangeValues.setText("มูลค่าสินค้าที่แลก : "+twoDForm.format(totalChangeValues)+" บาท");
		txt_ChangeUpTo.setText("มูลค่าคงเหลือ : "+twoDForm.format(totalGetValues - totalChangeValues)+" บาท");
	}
}
