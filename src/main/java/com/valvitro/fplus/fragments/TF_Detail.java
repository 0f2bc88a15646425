/*
 * Shows one stock transfer's header and item rows, read from the fragment arguments, and offers a
 * single button whose label and action depend on where the screen was opened from (pointer "main",
 * "search" or "cancel") and on the transfer status. onCreateView copies the arguments into fields,
 * then fills the header, builds the item rows and wires the button, in that order, because all
 * three read those fields. From "main" the button writes the transfer and its items to the local
 * database through db. From "cancel" it can mark a new transfer as cancelled, and several status
 * cases start a server sync through VAN_getTransfer. Most paths end by clearing the back stack and
 * replacing frame_container with a list screen.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.service.VAN_getTransfer;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class TF_Detail extends Fragment {
	
	private View rootView;
	
	// Set TextView
	private TextView txt_tf_no, txt_tf_date, txt_tf_type, txt_tf_status, txt_tf_from, txt_tf_to, txt_tf_remark;
	/**
	 * Container for the item rows; setLinear empties it and refills it with one inflated row per
	 * item.
	 */
	private LinearLayout linear_productList;
	
	// Button submit
	private Button btn_submit;
	
	//Dialog
	private Dialog customDialog;
	
	//Set Activity
	private Activity activity;
	//Set Context
	private Context applicationContext;
	
	// Database
	SQLiteDatabase db = null;
	/**
	 * Used for name lookups and the cancel log, while db is used directly for the raw SQL
	 * statements in this class.
	 */
	private SQLiteDatabaseHandler sqlite;
	
	// Internet Detector
	private InternetConnectionDetector internetConnectionDetector;
	/**
	 * Overwritten with a fresh connectivity check each time SyncData runs.
	 */
	private Boolean isInternetPresent = false;
	
	// Sync Fragment 2
	private SyncFragment2 syncFragment2;
	
	// Bundle
	private String pointer,des_id,des_name,tf_date,tf_no,tf_type,tf_status,tf_destination,
						tf_remark,tf_area,tf_sqlitedate;
	
	// Array List
	private ArrayList<String> product_id = new ArrayList<String>();
	/**
	 * Together with product_id, these lists are parallel: index i in each describes the same item.
	 * Every append or read must keep them the same length. onCreateView replaces them with the
	 * argument lists.
	 */
	private ArrayList<String> product_name = new ArrayList<String>();
	private ArrayList<String> product_qty = new ArrayList<String>();
	private ArrayList<String> product_R_qty = new ArrayList<String>();
	private ArrayList<String> product_unitcode = new ArrayList<String>();
	private ArrayList<String> product_unitname = new ArrayList<String>();
	/**
	 * Pack entries stay apart from the parallel lists until combineOnPack merges them in; they are
	 * shown as extra rows meanwhile.
	 */
	private ArrayList<Transfer_Detail> product_onpackList = new ArrayList<Transfer_Detail>();

	//Session Manager
	private SessionManager sessionManager;
	//SaleCode that Use
	private String saleCode, saleName;
		
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
                             Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves attaching the view to the fragment manager, which
		// adds the returned view itself.
		rootView = inflater.inflate(R.layout.tf_detail, container, false);

		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		
		// ********** Detect Internet Connection **********
		internetConnectionDetector = new InternetConnectionDetector(applicationContext);
		
		//Database
		sqlite = new SQLiteDatabaseHandler(applicationContext);       
    	// Opens the app database by name, creating it if absent. Every rawQuery on db in this
    	// class runs against this handle.
    	db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
      	db.setVersion(1);
      	db.setLocale(Locale.getDefault());
      	
      	//Session Manage
      	sessionManager = SessionManager.getInstance(applicationContext);
      	//Get Transporter SaleCode
      	saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
      	//Get FullName
      	saleName = SessionManager.getInstance(applicationContext).getUserFullName();
      	
      	// Syncfragment2
      	syncFragment2 = new SyncFragment2();
      	
      	//Get Bundle
		Bundle bundle = this.getArguments();
		// The arguments must be present and carry these keys; a missing Bundle would fail on the
		// first getString.
		pointer = bundle.getString("pointer");
		des_id = bundle.getString("des_id");
		des_name = bundle.getString("des_name");
		tf_date = bundle.getString("tf_date");
		tf_no = bundle.getString("tf_no");
		tf_type = bundle.getString("tf_type");
		tf_status = bundle.getString("tf_status");
		tf_destination = bundle.getString("tf_destination");
		tf_remark = bundle.getString("tf_remark");
		tf_area = bundle.getString("tf_area");
		tf_sqlitedate = bundle.getString("tf_sqlitedate");
		product_id = bundle.getStringArrayList("product_id");
		product_name = bundle.getStringArrayList("product_name");
		product_qty = bundle.getStringArrayList("product_qty");
		product_R_qty = bundle.getStringArrayList("product_R_qty");
		product_unitcode = bundle.getStringArrayList("product_unitcode");
		product_unitname = bundle.getStringArrayList("product_unitname");
		
		// If the key is absent, product_onpackList keeps its initial empty list, so both
		// combineOnPack and the second loop in setLinear do nothing.
		if(bundle.containsKey("product_onpackList")){
			ArrayList<Transfer_Detail> array = (ArrayList<Transfer_Detail>) bundle.getSerializable("product_onpackList");
			product_onpackList = array;
		}
		
		// Set TextView
		setTextView();
		//Set Linear, inflate row
		setLinear();
		//Set Button Submit
		setButtonSubmit();
				
		// By now the header, the rows and the button listener are all set from the argument
		// fields.
		return rootView;
	}
	
	/**
	 * Fills the header labels. tf_sqlitedate is expected as year-month-day followed by a space and
	 * a time, and is rewritten as day/month/year.
	 */
	private void setTextView() {
		//Head
		String[] arr_date = tf_sqlitedate.split("-");
		Log.e("echo", arr_date[2]);
		// Splitting on "-" gives [year, month, "day time"]. Splitting the third part on a space
		// leaves the day alone in arr_date2[0], so fewer than three dash parts would throw here.
		String[] arr_date2 = arr_date[2].split(" ");
		
		// An empty remark is shown as "-" and the field itself is changed, so GoToPrint later
		// passes "-" too.
		if(tf_remark.equals(""))
			tf_remark = "-";
									
		txt_tf_no = (TextView) rootView.findViewById(R.id.txt_tf_no);
		txt_tf_date = (TextView) rootView.findViewById(R.id.txt_tf_date);
		txt_tf_type = (TextView) rootView.findViewById(R.id.txt_tf_type);
		txt_tf_status = (TextView) rootView.findViewById(R.id.txt_tf_status);
		txt_tf_from = (TextView) rootView.findViewById(R.id.txt_tf_from);
		txt_tf_to = (TextView) rootView.findViewById(R.id.txt_tf_to);
		txt_tf_remark = (TextView) rootView.findViewById(R.id.txt_tf_remark);
		
		txt_tf_no.setText("เลขที่ : "+tf_no);
		// Rebuilt in day/month/year order from the two split arrays.
		txt_tf_date.setText("วันที่ : "+arr_date2[0]+"/"+arr_date[1]+"/"+arr_date[0]);
		txt_tf_type.setText("ประเภท : "+tf_type);
		txt_tf_status.setText("สถานะ : "+tf_status);
		txt_tf_from.setText("รับโอนจาก : "+des_name);
		// The receiver shown is the signed-in user's full name from the session, not a value from
		// the arguments.
		txt_tf_to.setText("ผู้รับ : "+saleName);
		txt_tf_remark.setText("หมายเหตุ : "+tf_remark);
		
	}
	
	/**
	 * Moves every pack entry into the parallel lists so that they are saved like ordinary items.
	 * Names are looked up from the local tables because the entries carry only item and unit
	 * codes.
	 */
	private void combineOnPack(){
		//Combine pack code to product_id and productamount arrays
		for(int i=0;i<=product_onpackList.size()-1;i++){
			product_id.add(product_onpackList.get(i).getItemCodeID());
			product_name.add(sqlite.getProductNameByItemCodeID(product_onpackList.get(i).getItemCodeID()));
			product_qty.add(product_onpackList.get(i).getQTY());
			product_R_qty.add(product_onpackList.get(i).getReal_QTY());
			product_unitcode.add(product_onpackList.get(i).getUnitCode());
			product_unitname.add(sqlite.getUnitNameByUnitCode(product_onpackList.get(i).getUnitCode()));
		}
		// Clearing the list afterwards means the entries now live only in the parallel lists and
		// are not appended a second time.
		product_onpackList.clear();
	}
	
	/**
	 * Builds one row per item. Parallel-list items come first, then any pack entries not yet
	 * merged, with numbering running on across both groups.
	 */
	private void setLinear(){
		//Inflate Linear, from give_product_detail_row.xml
		int row = 0;
		row = product_id.size();

		linear_productList = (LinearLayout) rootView.findViewById(R.id.linear_productList);
		linear_productList.removeAllViews();
		
		// Rows show product_R_qty, the received quantity, rather than product_qty.
		for (int i = 0; i <= row -1; i++) {
				LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = inflater.inflate(R.layout.give_product_detail_row, null);
					
				// Instance Component
				TextView txt_n = (TextView) v.findViewById(R.id.txt_number);
				TextView txt_name = (TextView) v.findViewById(R.id.txt_productName);
				TextView txt_amount = (TextView) v.findViewById(R.id.txt_productAmount);
				TextView txt_unit = (TextView) v.findViewById(R.id.txt_productUnit);
					
				// Set Component
				txt_n.setText(String.valueOf(i+1));
				txt_name.setText(product_name.get(i));
				txt_amount.setText(product_R_qty.get(i));
				txt_unit.setText(product_unitname.get(i));
					
				linear_productList.addView(v);
			}

		// Pack rows continue the numbering after the list items. With 3 list items and 2 pack
		// entries, the pack rows are numbered 4 and 5, from product_id.size()+i+1.
		for (int i = 0; i <= product_onpackList.size() -1; i++) {
				LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = inflater.inflate(R.layout.give_product_detail_row, null);
				
				// Instance Component
				TextView txt_n = (TextView) v.findViewById(R.id.txt_number);
				TextView txt_name = (TextView) v.findViewById(R.id.txt_productName);
				TextView txt_amount = (TextView) v.findViewById(R.id.txt_productAmount);
				TextView txt_unit = (TextView) v.findViewById(R.id.txt_productUnit);
				
				// Set Component
				txt_n.setText(String.valueOf(product_id.size()+i+1));
				txt_name.setText(sqlite.getProductNameByItemCodeID(product_onpackList.get(i).getItemCodeID()));
				// Pack rows show the entry's QTY, since pack entries are kept in a separate list
				// from the parallel ones.
				txt_amount.setText(product_onpackList.get(i).getQTY());
				txt_unit.setText(sqlite.getUnitNameByUnitCode(product_onpackList.get(i).getUnitCode()));
				
				// Add to Linear
				linear_productList.addView(v);
		}
	}

	/**
	 * Sets the button label from pointer and tf_status, then attaches the click handler that acts
	 * on the same pair. A pointer or status matched by no branch leaves the layout's own label and
	 * a click that does nothing.
	 */
	private void setButtonSubmit(){
		btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

		// The label table here must match the click branches below. A status given a "Sync" label
		// is one whose click calls SyncData.
		if(pointer.equals("main"))
			btn_submit.setText("บันทึกรายการ");
		else if(pointer.equals("search")){
			if(tf_status.equals("รายการใหม่"))
				btn_submit.setText("Sync");
			else if(tf_status.equals("รออนุมัติ"))
				btn_submit.setText("ย้อนกลับ");
			else if(tf_status.equals("อนุมัติ"))
				btn_submit.setText("ย้อนกลับ");
			else if(tf_status.equals("รอบัญชี CN"))
				btn_submit.setText("ย้อนกลับ");
			else if(tf_status.equals("รอรับสินค้า"))
				btn_submit.setText("รับสินค้า");
			else if(tf_status.equals("รับสินค้าแล้ว"))
				btn_submit.setText("Sync");
			else if(tf_status.equals("เสร็จสิ้น"))
				btn_submit.setText("พิมพ์ใบรับสินค้า");
			else if(tf_status.equals("ยกเลิก"))
				btn_submit.setText("ย้อนกลับ");
			else if(tf_status.equals("รายการยกเลิกใหม่"))
				btn_submit.setText("Sync");
			else if(tf_status.equals("ไม่อนุมัติ"))
				btn_submit.setText("ย้อนกลับ");
		}else if(pointer.equals("cancel")){
			// In cancel mode only a new transfer can be cancelled, and a new cancellation can be
			// synced; every other status only leads back.
			if(tf_status.equals("รายการยกเลิกใหม่"))
				btn_submit.setText("Sync");
			else if(tf_status.equals("รายการใหม่"))
				btn_submit.setText("ยกเลิกรายการ");
			else
				btn_submit.setText("ย้อนกลับ");
		}
		// pointer and tf_status are read when the button is clicked, not when it is wired. A
		// status changed by CancelOrder is therefore seen by later clicks.
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pointer.equals("main")){
					//Save data to database
					SaveData();
					// The data is saved before the sync prompt, so choosing "not now" in the
					// dialog still leaves the transfer stored locally.
					AlertDialogSync(pointer);
				}else if(pointer.equals("search")){
					if(tf_status.equals("รายการใหม่")){
						SyncData();
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						// Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back
						// stack entry. The replaced list screen then becomes the base, and Back
						// does not return to this detail.
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รออนุมัติ")){
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("อนุมัติ")){
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รอบัญชี CN")){
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รอรับสินค้า")){
						//SyncUpdateStock
						syncFragment2.SyncUpdateStock(getActivity(), tf_no, saleCode, "TF");
						// The other status branches navigate the same way: they clear the back
						// stack and show TF_Search.
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รับสินค้าแล้ว")){
						SyncData();
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("เสร็จสิ้น")){
						// Finished transfers go to the printer screen instead of a list, with
						// GoToPrint doing its own navigation.
						GoToPrint();
					}else if(tf_status.equals("ยกเลิก")){
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รายการยกเลิกใหม่")){
						SyncData();
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("ไม่อนุมัติ")){
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Search();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}
				}else if(pointer.equals("cancel")){
					if(tf_status.equals("รายการยกเลิกใหม่")){
						SyncData();
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Cancel();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}else if(tf_status.equals("รายการใหม่")){
						// Opens the cancel dialog and stays on this screen. Navigation happens
						// only after the dialog confirms and the sync prompt is answered.
						CancelOrder(tf_no);
					}else{
						FragmentManager fragmentManager = getFragmentManager();
						Fragment fragment = new TF_Cancel();
						fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
					}
				}
			}

		});
	}
	
	/**
	 * Opens the printer selection screen with the transfer header and item lists as arguments,
	 * replacing this screen after clearing the back stack.
	 */
	private void GoToPrint(){
		//Print Previous Receipt
		Fragment fragment = new ChoosingPrinterDeviceFragment();  
		Bundle bundle = new Bundle();
		// The receiving fragment gets CustomerType "Transfer" together with the tf_ header fields
		// below.
		bundle.putString("CustomerType","Transfer");
		
		bundle.putString("tf_date", tf_date);
		bundle.putString("tf_no", tf_no);
		bundle.putString("tf_type", tf_type);
		bundle.putString("tf_status", tf_status);
		bundle.putString("tf_destination", tf_destination);
		bundle.putString("tf_remark", tf_remark);
		bundle.putString("tf_area", tf_area);
		bundle.putString("tf_sqlitedate", tf_sqlitedate);
		
		// These are the same list objects held by this fragment; product_unitcode is not among the
		// keys passed.
		bundle.putStringArrayList("product_id", product_id);
		bundle.putStringArrayList("product_name", product_name);
		bundle.putStringArrayList("product_qty", product_qty);
		bundle.putStringArrayList("product_R_qty", product_R_qty);
		bundle.putStringArrayList("product_unitname", product_unitname);
		
		fragment.setArguments(bundle);
		
		getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	private void AddStock(){
		// Add Stock at Transporter
		for(int i=0;i<=product_id.size()-1;i++){
			sqlite.stockPlusRemain(product_id.get(i),product_qty.get(i),saleCode);
			sqlite.InsertLog(String.valueOf(i+1), product_id.get(i), product_qty.get(i), "Tf_In", tf_no);
		}
		db.rawQuery("UPDATE Transfer"+
				" SET TF_Status = '"+"เสร็จสิ้น"+"'"+
				" WHERE TF_NO = ?", new String[]{tf_no}).moveToFirst();
		Toast.makeText(getActivity(), "สินค้าถูกเพิ่มใน Stock", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Saves the transfer header and one detail row per item. Pack entries are merged first so they
	 * are stored as detail rows too. Each statement is run through rawQuery, and calling
	 * moveToFirst on the returned cursor makes SQLite execute it.
	 */
	private void SaveData(){
		//Combine pack code to product_id and productamount arrays
		combineOnPack();
	    //SaveData to Database
		db.rawQuery("INSERT INTO Transfer VALUES ("
				+"?, "
				+"?, "
				+"?, "
				+"?, "
				+"?, "
				+"?, "
				+"?, "
				+"?, "
				+"'', "
				+"?)", new String[]{tf_date, tf_no, tf_type, tf_status, tf_destination,
						tf_remark, tf_area, saleCode, tf_sqlitedate}).moveToFirst();
		//SendData to Detail table
				for(int i=0;i<=product_id.size()-1;i++){
					// Each detail row is keyed by tf_no plus a line number starting at 1. For
					// three items the line numbers are 1, 2 and 3, in parallel-list order.
					db.rawQuery("INSERT INTO Transfer_Detail VALUES ("
			        		+"?, "
					        +"?, "
							+"?, "
							+"?, "
							+"?, "
							+"?)", new String[]{tf_no, String.valueOf(i+1), product_id.get(i),
									product_qty.get(i), product_R_qty.get(i), product_unitcode.get(i)}).moveToFirst();
				}
				//Toast complete
				Toast.makeText(getActivity(), "บันทึกข้อมูลเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
	}
				

	/**
	 * Sends this transfer's number and current status to the server through VAN_getTransfer when a
	 * connection is detected; otherwise it only shows a toast. Callers navigate away right after
	 * calling it whatever the outcome.
	 */
	private void SyncData(){
    	isInternetPresent = internetConnectionDetector.isConnectingToInternet();
    	Activity activity = getActivity();
    	Context applicationContext = activity.getApplicationContext();
    	if(isInternetPresent){
    		// The progress dialog is shown here and handed to getOrder along with the transfer
    		// number and status.
    		ProgressDialogController pg = new ProgressDialogController(activity, "กรุณารอสักครู่...", 
    				"กำลังอัพเดทรายการโอนสินค้า...", 1);
    		pg.show();
    		
    		VAN_getTransfer tf_van = new VAN_getTransfer(activity);
    		tf_van.getOrder(tf_no, tf_status, SyncFragment2.TEST, pg);
    		
    	}else{
    		Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้",
    				Toast.LENGTH_LONG).show();
    	}
    }
	
	/**
	 * Shows a dialog asking for a cancel reason. On confirm it sets the local transfer's status to
	 * the new-cancellation value, appends the reason to its remark, writes the cancel log and then
	 * offers a sync.
	 */
	private void CancelOrder(final String tf_no){
		 customDialog = new Dialog(getActivity());
		 customDialog.setContentView(R.layout.cancel_detail_dialog);
		 customDialog.setTitle("ยกเลิกรายการขอรับโอน");
		 //Set Button
		 Button btnDialogClose = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
		 Button btnDialogConfirm = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
		 //Set TextView
		 TextView txtSubHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
		 TextView txtGiveExchangeNo = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
		 final TextView txtCancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);
		 //Set TextView Text
		 txtSubHead.setText("ยกเลิกรายการ เลขที่ ");
		 txtGiveExchangeNo.setText(tf_no);
		 
		 btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
			 //Validator
			 if(txtCancelComment.length()==0){
				 // An empty reason is rejected, and the dialog stays open so it can be typed in.
				 Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ",Toast.LENGTH_SHORT).show();
			 }else{
				 //Mark the transfer as a new cancellation
				 db.rawQuery("UPDATE Transfer"+
					    	" SET TF_Status = '"+"รายการยกเลิกใหม่"+"'"+
				    		" WHERE TF_NO = ?", new String[]{tf_no}).moveToFirst();
					
					// SQLite's || operator concatenates the existing remark, a fixed separator and
					// the bound reason, so earlier remark text is kept.
					db.rawQuery("UPDATE Transfer"+
						    	" SET TF_Remark"+
						    	" = TF_Remark"+
					    	"||' /ยกเลิกรายการเพราะ '"+"||"+"?"+
				    		" WHERE TF_NO = ?", new String[]{txtCancelComment.getText().toString(), tf_no}).moveToFirst();
					// The field is updated to match the database so that a later SyncData sends
					// the new status.
					tf_status = "รายการยกเลิกใหม่";
					//Cancel stock log
					sqlite.CancelLog(tf_no);
					
					Toast.makeText(getActivity(), "ยกเลิกรายการ "+tf_no+" เรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
					customDialog.dismiss();
					// Called from the cancel flow, so pointer is "cancel" here. Either choice in
					// the prompt leads to TF_Fragment.
					AlertDialogSync(pointer);
		        }
			 }
		        
		 });
		 btnDialogClose.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	customDialog.dismiss();
		        }
		 });
		 customDialog.show();
	}

	/**
	 * Asks whether to sync now. Both answers clear the back stack and show TF_Fragment; only the
	 * positive one calls SyncData first.
	 */
	private void AlertDialogSync(String pointer){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("ต้องการ Sync ข้อมูลเลยหรือไม่?");
		builder.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Call sync function
            	SyncData();
        		// Navigation follows SyncData immediately, while the progress dialog it showed is
        		// still passed to getOrder.
        		FragmentManager fragmentManager = getFragmentManager();
    			Fragment fragment = new TF_Fragment();
    			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            }
        });
		builder.setNegativeButton("ไม่ใช่ตอนนี้", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// Declining skips the sync and leaves the locally saved data unsent.
            	FragmentManager fragmentManager = getFragmentManager();
    			Fragment fragment = new TF_Fragment();
    			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    			fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            }
    	});
        builder.create().show(); //Show
	}
	
}
