/*
 * Lists transfer records from a local SQLite database, filtered by a date range, a transfer number
 * and a status. It also opens one record's detail, starts a new record and triggers a sync with
 * remote services. onCreateView opens the database, switches the locale to Thai, fills the status
 * spinner, seeds both date fields and runs a first search. searchDataToList rebuilds TFList from
 * the form, and the row click handler reads that same TFList by position to pack the header and
 * detail rows into a Bundle for TF_Detail. The two static date-picker dialogs write straight into
 * the static date fields.
 */
package com.valvitro.fplus.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.TF_SearchAdapter;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.service.VAN_sendTransfer;
import com.valvitro.fplus.service.VAN_sendTransferDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TF_Search extends Fragment implements View.OnClickListener{

	private Context applicationContext;
	private SessionManager sessionManager;
	private SQLiteDatabaseHandler sqlite;
    private  Locale localeForDisplayThaiMonth;
	private View rootView;
	private ListView  listStore, listSale;
	private Button btnSearchList, btnAddList, btnSync;
	private EditText txt_number, txt_salename;
    private ImageButton btnFromDate, btnToDate;
    /**
     * Static so the nested static picker dialogs can write into them; they always point at the
     * fields of the most recently created view.
     */
    private static EditText edtFromDate, edtToDate;
    
	private Spinner spin_destination;
	private String salecode;
	private Activity activity;
	/**
	 * Opened in onCreateView; every query in this class, including the row click handler, goes
	 * through this handle.
	 */
	SQLiteDatabase db = null;

	private ArrayList<String> destinationList = new ArrayList<String>();
	
	/**
	 * The first spinner entry. When it is selected, searchDataToList adds no status condition, so
	 * rows of every status except the one excluded at the end are shown.
	 */
	private String spinStart = "---ทั้งหมด---";
	private String fromDate, todate;
	
	private String saleCode;
	private SyncFragment2 syncFragment2;
	private HashMap<String, String> userDetails;
	private InternetConnectionDetector internetConnectionDetector;
	private Boolean isInternetPresent = false;
	
    /**
     * Shared between searchDataToList and the row click handler; the adapter is built on this
     * list, so a clicked position is an index into it.
     */
    private List<Transfer> TFList = new ArrayList<Transfer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
        Configuration conf = this.getActivity().getBaseContext().getResources().getConfiguration();
		activity = this.getActivity();
		applicationContext = activity.getApplicationContext();
		
		// Opens the database by name with CREATE_IF_NECESSARY, so a missing file is created empty
		// rather than failing.
		this.db = getActivity()
				     .openOrCreateDatabase("FPlusDatabase",
				     SQLiteDatabase.CREATE_IF_NECESSARY, null);
		
	    this.db.setVersion(1);
        this.db.setLocale(Locale.getDefault());
	
		
		//get sale code that ever logged in
		sessionManager = SessionManager.getInstance(applicationContext);
	    salecode = SessionManager.getInstance(applicationContext).getSaleCode();
	    
	    // Sets both the JVM default locale and the resource configuration to Thai;
	    // SimpleDateFormat objects created later without a locale, such as the one below, pick up
	    // this default.
	    localeForDisplayThaiMonth = new Locale ( "th", "TH" ); 
        Locale.setDefault(localeForDisplayThaiMonth);
        conf.locale = localeForDisplayThaiMonth;
        getActivity().getBaseContext().getResources().updateConfiguration(conf,getActivity().getBaseContext().getResources().getDisplayMetrics());
		
		rootView = inflater.inflate(R.layout.tf_search, container, false);
        edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
	    btnFromDate = (ImageButton)  rootView.findViewById(R.id.imageButton_fromdate);
	    btnToDate = (ImageButton)  rootView.findViewById(R.id.imageButton_todate);
		btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
		btnAddList = (Button) rootView.findViewById(R.id.btnAddList);
		btnSync = (Button) rootView.findViewById(R.id.btn_sync);
		txt_number = (EditText) rootView.findViewById(R.id.editText_number);
		spin_destination = (Spinner) rootView.findViewById(R.id.spin_destination);
		
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		syncFragment2 = new SyncFragment2();
		


		 // Must run before searchDataToList, which reads the spinner's selected item; the list
		 // always holds spinStart, so a selection exists even when the status table is empty.
		 setSpinner();

		 

		  Calendar calendar = Calendar.getInstance();
		  SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		  String currentdate = sdf.format(calendar.getTime());
		  
	        edtToDate.setText(currentdate);

	        // Moves the same calendar to day 1 of the current month, so on the 17th the fields
	        // read 01/MM/yyyy to 17/MM/yyyy and cover the month so far.
	        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
		  String currentdate2 = sdf.format(calendar.getTime());
	        
	        edtFromDate.setText(currentdate2);
	        

	    
	    edtFromDate.setOnClickListener(this);
	    edtToDate.setOnClickListener(this);
	    btnFromDate.setOnClickListener(this);
	    btnToDate.setOnClickListener(this);
		btnSearchList.setOnClickListener(this);
		btnAddList.setOnClickListener(this);
		btnSync.setOnClickListener(this);
		// Runs after both date fields are filled, because the search indexes element [2] of each
		// split date and would throw on an empty field.
		searchDataToList();
		return rootView;
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btnSearchList:
			searchDataToList();
			break;
		case R.id.btnAddList:
			add();
			break;
		case R.id.editText_fromdate:
			showPickerFromDate();
			break;
		case R.id.editText_todate:
			showPickerToDate();
			break;
		case R.id.imageButton_fromdate:
			showPickerFromDate();
			break;
		case R.id.imageButton_todate:
			showPickerToDate();
			break;

        case R.id.btn_sync:
            syncData();
            // Refreshes the list after a fixed 2000 ms, without waiting on any signal from the
            // services; onTick does nothing because the tick interval equals the whole duration,
            // so only onFinish matters.
            new CountDownTimer(2000, 2000) {
                 public void onTick(long millisUntilFinished) {
                  
                 }
                 public void onFinish() {
               	  searchDataToList();
                 }
              }.start();


            break;

		default:
			break;
		}
	}
	
	
	private void syncData(){

		
		internetConnectionDetector = new InternetConnectionDetector(applicationContext);
		isInternetPresent = internetConnectionDetector.isConnectingToInternet();
		
		// Counts rows in any of three statuses treated as not yet sent; together with the count
		// below this decides whether a full sync may start.
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT Count(*) FROM " + "Transfer" + " WHERE " + "TF_Status" + " = '"+"รายการใหม่"+"' OR " + "TF_Status" + " = '"+"รายการยกเลิกใหม่"+"' OR " + "TF_Status" + " = '"+"รับสินค้าแล้ว"+"'", null);
		cursor.moveToFirst();
		
	    // Counts rows in a single status that the user must still confirm before a sync is
	    // allowed.
	    SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery("SELECT Count(*) FROM " + "Transfer" + " WHERE " + "TF_Status" + " = '"+"รอรับสินค้า"+"'", null);
		cursor2.moveToFirst();
		
		int statusSend = cursor.getInt(0);
		int statusCheck = cursor2.getInt(0);
		
		
		if(isInternetPresent){
			

			// The services are called only when both counts are zero; any pending row blocks the
			// whole sync and a message is shown instead.
			if(statusSend == 0 && statusCheck == 0){
				

		// One progress dialog is shared by both service calls below, which receive it as their
		// first argument.
		ProgressDialogController pdc = new ProgressDialogController(activity,
		"กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...",
		2);
		
		// Show dialog
		pdc.show();	
				
		VAN_sendTransfer sendTransfer = new VAN_sendTransfer(activity);
		sendTransfer.getService(pdc, saleCode, syncFragment2.TEST);

		VAN_sendTransferDetail sendTransDetail = new VAN_sendTransferDetail(activity);
		sendTransDetail.getService(pdc, saleCode, syncFragment2.TEST);

		
			}

			else{
				// statusCheck is tested first, so when both kinds of pending rows exist only the
				// confirm-first message is shown.
				if(statusCheck > 0){
					Toast.makeText(getActivity(), 
							"มีสินค้าที่ยังไม่ได้กดรับ \nกรุณากดรับสินค้าและ Sync ข้อมูล", Toast.LENGTH_LONG).show();	
				} else if(statusSend > 0){
					Toast.makeText(getActivity(), 
							"มีรายการที่ยังไม่ได้ Sync (สีเทา) \nกรุณา Sync แต่ละรายการก่อน", Toast.LENGTH_LONG).show();	
				} else {
					Toast.makeText(getActivity(), 
							"เกิดการผิดพลาดขณะส่งข้อมูล \nกรุณาลองอีกครั้ง", Toast.LENGTH_LONG).show();	
				}
				
			}
		
		
		} else {
			Toast.makeText(getActivity(), 
					"ไม่มีการเชื่อมต่ออินเทอร์เน็ต \nไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();	
		}
		
		
		
	}
	
	
	@SuppressLint("SimpleDateFormat")
	private void searchDataToList(){

		TFList.clear();
		    
	    // Expects dd/MM/yyyy text as written by onCreateView and the pickers; other text without
	    // two slashes throws here.
	    String[] splitFrom = edtFromDate.getText().toString().split("/");
	    String[] splitTo = edtToDate.getText().toString().split("/");
	    
	    // Reorders to yyyy-MM-dd with times 00:00:00 and 23:59:59, so the text comparison in
	    // BETWEEN takes in the whole of both end days; this matches only if SQLiteDateForm holds
	    // the same zero-padded text form.
	    fromDate = splitFrom[2] + "-" + splitFrom[1] + "-" + splitFrom[0] + " " + "00:00:00";
		todate = splitTo[2] + "-" + splitTo[1] + "-" + splitTo[0] + " " + "23:59:59";


		String queryFin = "SELECT * FROM " + "Transfer" + " WHERE " + "SQLiteDateForm" + " BETWEEN "+ "'" + fromDate +"'" + " AND "+ "'" + todate +"'" + " " ;
		ArrayList<String> queryArgs = new ArrayList<String>();
		
		  if(!txt_number.getText().toString().equals("")){
			  // Substring match: the typed number is wrapped in % on both sides and bound as a
			  // parameter, so input 12 matches any TF_NO containing 12.
			  queryFin = queryFin + " AND " + "TF_NO" + " LIKE " + "?" + " " ;
			  queryArgs.add("%" + txt_number.getText().toString() + "%");
		    }
		    
		    //filter by status
		    if(!spin_destination.getSelectedItem().toString().equals(spinStart)){
		    	// Adds an exact status match; its argument is appended after the number argument,
		    	// matching the order of the placeholders in the SQL.
		    	queryFin = queryFin + " AND " + "TF_Status" + " = " + "?" + " " ;
		    	queryArgs.add(spin_destination.getSelectedItem().toString());
		    }
		    
		    // Rows with the cancelled status are always left out, even if that status were chosen
		    // in the spinner; TF_NO is sorted as stored, newest-looking numbers first for
		    // equal-length text.
		    queryFin = queryFin + " AND " + "TF_Status" + " != " + "'" + "ยกเลิก" + "'" + " ORDER BY " + "TF_NO" + " DESC ";
		    
			
			 SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(queryFin, queryArgs.toArray(new String[0]));
		        //looping cursor to list
		        if(cursor.moveToFirst()){
		            // SELECT * is read by position, so indices 0 to 9 depend on the column order
		            // of the Transfer table.
		            do {
		            	Transfer tf = new Transfer();
		            	tf.setTF_Date(cursor.getString(0));
		            	tf.setTF_NO(cursor.getString(1));
		            	tf.setTF_Type(cursor.getString(2));
		            	tf.setTF_Status(cursor.getString(3));
		            	tf.setTF_Destination(cursor.getString(4));
		            	tf.setTF_Remark(cursor.getString(5));
		            	tf.setAREA(cursor.getString(6));
		            	tf.setSALE_CODE(cursor.getString(7));
		            	tf.setCN_NO(cursor.getString(8));
		            	tf.setSQLiteDateForm(cursor.getString(9));
		            	TFList.add(tf);
		            }while(cursor.moveToNext());
	            }
	           
	            // A new adapter and a new click listener replace the previous ones on every
	            // search, so clicks always resolve against the freshly filled TFList.
	            TF_SearchAdapter adapter = new TF_SearchAdapter(applicationContext,
	            		R.layout.tf_search_row, TFList);

	            ListView list = (ListView) rootView.findViewById(R.id.listSale);
	            list.setAdapter(adapter);
	            list.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
    	    		 @Override 
    	    		 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	    			 TF_Detail tf_detail = new TF_Detail();
    	   			 	Bundle args = new Bundle();
    	   			 	
    	   		     
  	                // Looks up the destination ID in Stores and in SaleBC at once through UNION,
  	                // yielding a store name or a salesperson's first and last name joined by a
  	                // space.
  	                SQLiteCursor search_destination = (SQLiteCursor)db.rawQuery("SELECT " +
                            "StoreID" + ", " + "StoreName" +
                            " FROM " + "Stores" +
                            " WHERE " + "StoreID" +
                            " = '"+TFList.get(position).getTF_Destination()+"'" +
                            " UNION " + "SELECT " + "SALECODE" + ", " +
                            "SALE_NAME"  + "||" + "' '" + "||" + "SALE_SNAME" +
                            " FROM " + "SaleBC" +
                            " WHERE " + "SALECODE" +
                            " = '"+TFList.get(position).getTF_Destination()+"'", null);
  	              search_destination.moveToFirst();
  	              
  	              args.putString("pointer", "search");
  	              args.putString("des_id", TFList.get(position).getTF_Destination());
  	              
  	              // With no match in either table, the raw destination ID is used as the display
  	              // name; otherwise column 1 of the first returned row is used.
  	              if(search_destination.getCount() == 0){
  	            	  args.putString("des_name", TFList.get(position).getTF_Destination());
  	              } else {
  	            	args.putString("des_name", search_destination.getString(1));  
  	              }
  	              
  	              args.putString("tf_date", TFList.get(position).getTF_Date());
          		  args.putString("tf_no", TFList.get(position).getTF_NO());
          		  args.putString("tf_type", TFList.get(position).getTF_Type());
          		  args.putString("tf_status", TFList.get(position).getTF_Status());
          		  args.putString("tf_destination", TFList.get(position).getTF_Destination());
          		  args.putString("tf_remark", TFList.get(position).getTF_Remark());
          		  args.putString("tf_area", TFList.get(position).getAREA());
          		  args.putString("cn_no", TFList.get(position).getCN_NO());
          		  args.putString("tf_sqlitedate", TFList.get(position).getSQLiteDateForm());
        		  

      	             // Loads the transfer's detail lines with product and unit names taken from
      	             // correlated subqueries; a code with no matching row gives a null name.
      	             SQLiteCursor cursorDetail = (SQLiteCursor)db.rawQuery("SELECT "
      		        		+ " t." + "ItemCodeID" + ", "
      		        		+ " (SELECT " + "ProductName" + " From " + "Products" + " WHERE " + "ItemCodeID"
      		        		+ " = t." + "ItemCodeID" + ")"  + ", "
      		        		+ " t." + "QTY" + ", "
      		        		+ " t." + "Real_QTY" + ", "
      		        		+ " t." + "UnitCode" + ", "
      		        		+ " (SELECT " + "UnitName" + " From " + "Unit" + " WHERE " + "UnitCode"
      		        		+ " = t." + "UnitCode" + ")" 
      		        		+ " FROM " + "Transfer_Detail" + " t"
      		        		+ " WHERE "+ "TF_NO" +" = " + "'"+TFList.get(position).getTF_NO()+"'", null);
     		        cursorDetail.moveToFirst();
     		        ArrayList<String> product_id = new ArrayList<String>();
     		        ArrayList<String> product_name = new ArrayList<String>();
     		        ArrayList<String> product_qty = new ArrayList<String>();
     		        ArrayList<String> product_R_qty = new ArrayList<String>();
     		        ArrayList<String> product_unitcode = new ArrayList<String>();
     		       ArrayList<String> product_unitname = new ArrayList<String>();
     		       // Six parallel lists: the same index in each belongs to the same detail row,
     		       // and TF_Detail receives them under separate keys.
     		       if (cursorDetail.moveToFirst()) {
     	                do {
     	                	product_id.add(cursorDetail.getString(0));
     	                	product_name.add(cursorDetail.getString(1));
     	                	product_qty.add(cursorDetail.getString(2));
     	                	product_R_qty.add(cursorDetail.getString(3));
     	                	product_unitcode.add(cursorDetail.getString(4));
     	                	product_unitname.add(cursorDetail.getString(5));
     	                } while (cursorDetail.moveToNext());
     	            }
				
  	             
  	             
		            args.putStringArrayList("product_id", product_id);
		            args.putStringArrayList("product_name", product_name);
		            args.putStringArrayList("product_qty", product_qty);
		            args.putStringArrayList("product_R_qty", product_R_qty);
		            args.putStringArrayList("product_unitcode", product_unitcode);
		            args.putStringArrayList("product_unitname", product_unitname);
        		  
        		  tf_detail.setArguments(args);
   	   		  	  
   	   		  	  // Replaces the content of frame_container and adds the step to the back stack,
   	   		  	  // so Back returns to this search screen.
   	   		  	  getFragmentManager().beginTransaction()
	   	   	          .replace(R.id.frame_container, tf_detail)
	   	   	          .addToBackStack(null).commit();
    	    		 }
    	    });
			 

    }

	

	@SuppressLint("SimpleDateFormat")
	private void add() {
		// Opens TF_Main with an empty argument Bundle in the same container, also on the back
		// stack.
		TF_Main args = new TF_Main();
		Bundle args2 = new Bundle();
		args.setArguments(args2);
		getFragmentManager().beginTransaction()
	          .replace(R.id.frame_container, args)
	          .addToBackStack(null).commit();
	}
	
	
	private void setSpinner(){
		destinationList.clear();
		destinationList.add(spinStart);
		
		// Fills the status filter from Transfer_Status, leaving out the status with ID S005;
		// entries follow spinStart in query order.
		SQLiteCursor Cursor = (SQLiteCursor)db.rawQuery("SELECT "+
		        "TF_Status" + 
		        " FROM " + "Transfer_Status" + 
		        " WHERE " + "TF_StatusID" +
		        " != 'S005'"
		        ,null);
		 if(Cursor.moveToFirst()){
		     do {
		    	 destinationList.add(Cursor.getString(0));
		        
		     } while(Cursor.moveToNext());
		 }
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, destinationList);
		spin_destination.setAdapter(adapter);
		
	    
	}
	
	

	   @SuppressLint("NewApi")
	   
	private void showPickerFromDate() {
		   // Both pickers share the tag "datePicker"; the chosen date goes into the field through
		   // the dialog's own onDateSet.
		   DialogFragment newFragment = new DatePickerFROMFragment();
	      newFragment.show(getFragmentManager(), "datePicker");
	   }
	   
	   @SuppressLint("NewApi")
	private void showPickerToDate() {
		   DialogFragment newFragment = new DatePickerTOFragment();
	      newFragment.show(getFragmentManager(), "datePicker");
	   }
	   
	   
	   // Date picker for the "to" date field
	   @SuppressLint("NewApi")
	public static class DatePickerTOFragment extends DialogFragment
	      implements DatePickerDialog.OnDateSetListener {
	      

	       @Override
	       public Dialog onCreateDialog(Bundle savedInstanceState) {
	          // Use the current date as the default date in the picker
	          final Calendar c = Calendar.getInstance();
	          int year = c.get(Calendar.YEAR);
	          int month = c.get(Calendar.MONTH);
	          int day = c.get(Calendar.DAY_OF_MONTH);
		        
		      DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
		      dialog.setTitle( "กรุณาเลือกวันที่" );
	          // Create a new instance of DatePickerDialog and return it
	          return dialog;
	       }

	       public void onDateSet(DatePicker view, int year, int month, int day) {
	          
	       	Calendar cal = Calendar.getInstance();
	       	// DatePicker months are zero-based, as Calendar.set expects, so no adjustment is
	       	// needed; the time of day stays at now but only the date is formatted.
	       	cal.set(year, month, day);
	       	//Display the date
	       	String dateFormatted = new SimpleDateFormat("dd/MM/yyyy").format(
	       		      cal.getTime());
	       	
	       	// Writes the dd/MM/yyyy text that searchDataToList splits; the list is not refreshed
	       	// until the search button is pressed.
	       	edtToDate.setText(dateFormatted);
	    	
	       }
	    }
	   
	   // Date picker for the "from" date field
	   @SuppressLint("NewApi")
	public static class DatePickerFROMFragment extends DialogFragment
	      implements DatePickerDialog.OnDateSetListener {
	      

	       @Override
	       public Dialog onCreateDialog(Bundle savedInstanceState) {
	          // Use the current date as the default date in the picker
	          final Calendar c = Calendar.getInstance();
	          int year = c.get(Calendar.YEAR);
	          int month = c.get(Calendar.MONTH);
	          int day = c.get(Calendar.DAY_OF_MONTH);
		        
		      // Same set-up as the "to" picker, starting at today regardless of the field's
		      // current value.
		      DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
		      dialog.setTitle( "กรุณาเลือกวันที่" );
	          // Create a new instance of DatePickerDialog and return it
	          return dialog;
	       }

	       public void onDateSet(DatePicker view, int year, int month, int day) {
	          
	       	Calendar cal = Calendar.getInstance();
	       	cal.set(year, month, day);
	       	//Display the date
	       	String dateFormatted = new SimpleDateFormat("dd/MM/yyyy").format(
	       		      cal.getTime());
	       	
	       	// Sets the lower bound of the search range; nothing checks that it falls on or before
	       	// the "to" date, and a reversed range gives an empty BETWEEN result.
	       	edtFromDate.setText(dateFormatted); 	
	       }
	    }

	
 
	
	
}
