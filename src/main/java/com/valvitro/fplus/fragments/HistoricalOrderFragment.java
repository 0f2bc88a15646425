/*
 * Lists the orders for the session's sale code within a chosen date range and opens a selected
 * order in a detail screen. onCreateView switches the app to a Thai locale, wires the views,
 * prefills the range from the first day of the current month to today, and routes every click
 * through onClick. Each end of the range has its own static dialog fragment, which writes the
 * picked date into the shared static date fields. searchStore checks the range and refills the
 * adapter's list from the database, and tapping a row loads that order's records and pushes
 * Sale_Fragment_Detail.
 */
package com.valvitro.fplus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.HistoricalOrderListAdapter;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.HistoricalOrder;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoricalOrderFragment extends Fragment implements View.OnClickListener {
	/**
	 * Static so the static nested picker dialogs can write the chosen date into them; they hold
	 * the views of whichever instance last ran onCreateView.
	 */
	private static EditText edtFromDate,edtToDate;
	private ImageButton btnFromDate,btnToDate;
	private Button buttonSearchStore;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Backing list shared with the adapter; it is changed in place and followed by
	 * notifyDataSetChanged, so it must not be reassigned after the adapter is built.
	 */
	private List<HistoricalOrder> historicalOrderList;
	private ListView listViewShowHistoricalOrderList;
	private HistoricalOrderListAdapter showHistoricalOrderListAdapter;
	private String saleCode;
	private Locale localeForDisplayThaiMonth;
	
	/**
	 * Buffers for the selected order, refilled by GenArrayListForNextFrag before each navigation
	 * and placed in the detail fragment's arguments.
	 */
	private ArrayList<AllTransactions> OrderList = 
			new ArrayList<AllTransactions>();
	private ArrayList<OrderDetail> orderDetailList = 
			new ArrayList<OrderDetail>();
	private ArrayList<OrderPromotion> AllFreeItemList = 
			new ArrayList<OrderPromotion>();
	private ArrayList<Customer> customersList =
			new ArrayList<Customer>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		final Configuration configuration = getActivity().getBaseContext().
		        getResources().getConfiguration();
		 
		// Sets the process-wide default locale and the base context's resources to Thai, so
		// SimpleDateFormat instances built later without an explicit locale also use it.
		localeForDisplayThaiMonth = new Locale("th", "TH");
		 
		Locale.setDefault(localeForDisplayThaiMonth);
		configuration.locale = localeForDisplayThaiMonth;
		getActivity().getBaseContext().getResources().updateConfiguration(configuration,
		          getActivity().getBaseContext().getResources().getDisplayMetrics());
		
		applicationContext = getActivity().getApplicationContext();
		// The handler and sale code are fetched once here and reused by searchStore and
		// GenArrayListForNextFrag.
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		
		View view = inflater.inflate(R.layout.fragment_historical_order, container, false);
		edtFromDate = (EditText) view.findViewById(R.id.editText_from_date);
		edtToDate = (EditText) view.findViewById(R.id.editText_to_date);
		
		buttonSearchStore = (Button) view.findViewById(R.id.button_search_store);
		
		btnFromDate = (ImageButton) view.findViewById(R.id.imageButton_from_date);
		btnToDate = (ImageButton) view.findViewById(R.id.imageButton_to_date);
		listViewShowHistoricalOrderList = 
				(ListView) view.findViewById(R.id.listView_historical_order_details);
		
		historicalOrderList = new ArrayList<HistoricalOrder>();
		showHistoricalOrderListAdapter = new HistoricalOrderListAdapter(
				applicationContext, R.layout.historical_order_rowlayout, historicalOrderList);
		listViewShowHistoricalOrderList.setAdapter(showHistoricalOrderListAdapter);
		listViewShowHistoricalOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View view, int position, long listingId) {
				HistoricalOrder historicalOrder = (HistoricalOrder)
						listViewShowHistoricalOrderList.getItemAtPosition(position);
				// The row's order number is the only key used to load everything the detail screen
				// receives.
				GoToNextFrag(historicalOrder.getHistorical_order_order_no());
			}  
		});
		
		//get current date time with Calendar()
		Calendar calendar = Calendar.getInstance();
		// Same dd/MM/yyyy pattern as the pickers and searchStore, which parses these strings back,
		// so changing it here alone would make that parse fail.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String todayDate = df.format(calendar.getTime());
		edtToDate.setText(todayDate);
		//get first day of current month
		calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
		String firstDateOfMonth = df.format(calendar.getTime());
		edtFromDate.setText(firstDateOfMonth);
		
		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
		buttonSearchStore.setOnClickListener(this);
		
		return view;
	}
	
	/**
	 * Loads the order's records before building the bundle, so the lists are already filled when
	 * they are put into it.
	 */
	private void GoToNextFrag(String orderNoForSend){
		GenArrayListForNextFrag(orderNoForSend);
		Fragment fragment = new Sale_Fragment_Detail();
		//send the selected order's data to Sale_Fragment_Detail
		Bundle bundle = new Bundle();
		// Flag and source-page values read by the detail fragment through its arguments.
		bundle.putBoolean("saveOrder", false);
		bundle.putString("FromPage", "History");
		bundle.putSerializable("customersList", customersList);
		bundle.putSerializable("OrderList", OrderList);
		bundle.putSerializable("orderDetailList", orderDetailList);
		bundle.putSerializable("AllFreeItemList", AllFreeItemList);
		fragment.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		// add rather than replace keeps this fragment in the container, and the back stack entry
		// lets Back return to the list with its search results.
		fragmentManager.beginTransaction()
		.add(R.id.frame_container, fragment, "Selling")
		.addToBackStack(null).commit();
	}
	/**
	 * Clears each buffer before refilling it from the database for one order number, so no rows
	 * from an earlier selection remain; the customer lookup passes the fixed argument CoOrCredit.
	 */
	private void GenArrayListForNextFrag(String orderNoForSend){
		customersList.clear();
		customersList.addAll(sqLiteDatabaseHandler.genCustomerFromOrder(orderNoForSend,"CoOrCredit"));
		OrderList.clear();
		OrderList.addAll(sqLiteDatabaseHandler.getOneOrder(orderNoForSend));
		orderDetailList.clear();
		orderDetailList.addAll(sqLiteDatabaseHandler.getOneOrderDetail(orderNoForSend));
		AllFreeItemList.clear();
		AllFreeItemList.addAll(sqLiteDatabaseHandler.getOneOrderPromotion(orderNoForSend));
	}
	
	@Override
	public void onClick(View v) {
		// Each text field and its icon button open the same picker, so either one edits the same
		// end of the range.
		switch (v.getId()) {
        case R.id.editText_from_date:
        	showPickerFromDate();
            break;
        case R.id.editText_to_date:
        	showPickerToDate();
            break;
 
        case R.id.imageButton_from_date:
        	showPickerFromDate();
            break;
 
        case R.id.imageButton_to_date:
        	showPickerToDate();
            break;
        case R.id.button_search_store:
        	searchStore();
            break;
        default:
            break;
    }
	}
	
	private void showPickerFromDate(){
		DialogFragment newFragment = new DatePickerFROMFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}
	
	/**
	 * Static nested dialog with no reference to the enclosing fragment, so it writes its result
	 * into the static edtFromDate.
	 */
	public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
	 
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        // Use the current date as the default date in the picker
	        final Calendar c = Calendar.getInstance();
	        int year = c.get(Calendar.YEAR);
	        // Calendar months are zero-based, which is what DatePickerDialog expects; the picker
	        // opens on today, not on the field's current value.
	        int month = c.get(Calendar.MONTH);
	        int day = c.get(Calendar.DAY_OF_MONTH);
	 
	        // Create a new instance of DatePickerDialog and return it
	        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
	                this, year, month, day);
	 
	        datePickerDialog.setTitle("กรุณาเลือกวันที่");
	        return datePickerDialog;
	    }
	 
	    public void onDateSet(DatePicker view, int year, int month, int day) {
	        // Show the chosen date in the "from" field
	        Calendar cal = Calendar.getInstance();
	        // Rebuilds a Date from the picked fields (month zero-based) so it formats in the
	        // pattern searchStore parses; the time of day stays at the current clock.
	        cal.set(year, month, day);
	        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	        String formattedDate = dateFormat.format(cal.getTime());
	        edtFromDate.setText(formattedDate);
	    }
	}
	
	private void showPickerToDate(){
		DialogFragment newFragment = new DatePickerTOFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}
	
	/**
	 * Mirror of the from-date picker that writes into edtToDate instead.
	 */
	public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
	 
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        // Use the current date as the default date in the picker
	        final Calendar c = Calendar.getInstance();
	        int year = c.get(Calendar.YEAR);
	        int month = c.get(Calendar.MONTH);
	        int day = c.get(Calendar.DAY_OF_MONTH);
	 
	        // Create a new instance of DatePickerDialog and return it
	        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
	                this, year, month, day);
	 
	        datePickerDialog.setTitle("กรุณาเลือกวันที่");
	        return datePickerDialog;
	    }
	 
	    public void onDateSet(DatePicker view, int year, int month, int day) {
	        // Show the chosen date in the "to" field
	        Calendar cal = Calendar.getInstance();
	        cal.set(year, month, day);
	        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	        String formattedDate = dateFormat.format(cal.getTime());
	        edtToDate.setText(formattedDate);
	    }
	}
	
	private void searchStore(){
		String fromDate = edtFromDate.getText().toString();
		String toDate = edtToDate.getText().toString();
		// Check for empty data in the form
		if (fromDate.isEmpty()&&toDate.isEmpty()) {
			Toast.makeText(
					applicationContext,
					"กรุณาเลือกวันที่ค้นหาเริ่มต้น "
					+ "และวันที่ค้นหาสิ้นสุด", Toast.LENGTH_LONG)
					.show();
		}else if (fromDate.isEmpty()) {
			Toast.makeText(applicationContext,
					"กรุณาเลือกวันที่ค้นหาเริ่มต้น", Toast.LENGTH_LONG)
					.show();
		}else if (toDate.isEmpty()) {
			Toast.makeText(applicationContext,
					"กรุณาเลือกวันที่ค้นหาสิ้นสุด", Toast.LENGTH_LONG)
					.show();
		}else{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			try {
				Date dateFrom = simpleDateFormat.parse(fromDate);
				Date dateTo = simpleDateFormat.parse(toDate);
				
				// after is strict, so equal dates pass and search a single day.
				if(dateFrom.after(dateTo)){
					Toast.makeText(applicationContext,
					"กรุณาเลือกวันที่ค้นหาเริ่มต้น "
					+ "ก่อนวันที่ค้นหาสิ้นสุด", Toast.LENGTH_LONG).show();
				}else{
					// The raw dd/MM/yyyy strings, not the parsed dates, go to the query; the parse
					// serves only the order check.
					List<HistoricalOrder> historicalOrderListTemp = sqLiteDatabaseHandler.getHistoricalOrderBetweenDate(
							saleCode,fromDate,toDate);
					// Refills the adapter's own list in place, then notifies the adapter so the
					// ListView redraws.
					historicalOrderList.clear();
					historicalOrderList.addAll(historicalOrderListTemp);
					showHistoricalOrderListAdapter.notifyDataSetChanged();
				}
			} catch (ParseException e) {
				// An unparseable date only logs the stack trace; the list keeps its previous
				// contents and no message is shown.
				e.printStackTrace();
			}
		}
	}
	
}
