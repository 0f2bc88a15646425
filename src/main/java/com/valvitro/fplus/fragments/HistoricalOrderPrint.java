/*
 * Looks up a past sales bill by the ID typed in, fetching its header, detail lines and promotion
 * lines from three server endpoints in a fixed chain, then shows a summary and lets the user open
 * the bill on the sale detail screen. Search checks connectivity, shows a progress dialog and
 * calls syncOrder; each success handler compares the row count the server reports with the rows
 * received, and only on a match starts the next request, with the last stage calling
 * setTextResult(1). A mismatch or a network failure stops the chain and shows an error panel
 * through setTextResult with a case number. The result lists and the count field are state shared
 * by these callbacks, and the Next button that passes them on is shown only by case 1, so it
 * appears only after all three stages have passed.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Order_Sync;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.service.CustomJsonHttpResponseHandler;
import com.valvitro.fplus.service.ToHomeRestClient;
import com.valvitro.fplus.service.VAN_sendOrderOne;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class HistoricalOrderPrint extends Fragment{

	/**
	 * Opened in onCreateView with version 1 and the default locale; the shown search and display
	 * code reads no data from it.
	 */
	SQLiteDatabase db = null;
	
	private Activity activity;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqlite;
	
	private EditText edt_order_id;
	private Spinner spin_order_type;
	private TextView txt_order_id_res, txt_order_date_res;
	private TextView txt_customer_id_res, txt_customer_name_res;
	private TextView txt_mobile_res, txt_salecode_res, txt_res2;
 
	private LinearLayout linear_res,linear_res2,linear_internet;
	private Button btn_Search,btn_Next;
	private ListView list_orderdetail;
	
	/**
	 * Filled by the order header request; a non-empty list is the precondition for
	 * setTextResult(1), which reads its first element.
	 */
	private ArrayList<Order_Sync> orderList = new ArrayList<Order_Sync>();
	/**
	 * Rebuilt by GenArrayListForNextFrag each time Next is pressed, so repeated presses do not
	 * accumulate entries.
	 */
	private ArrayList<AllTransactions> sendOrderList = new ArrayList<AllTransactions>();
	/**
	 * Filled by the detail request and passed unchanged to the detail screen under the key
	 * "orderDetailList".
	 */
	private ArrayList<OrderDetail> orderDetailList = new ArrayList<OrderDetail>();
	/**
	 * Filled by the promotion request and passed to the detail screen under the key
	 * "AllFreeItemList".
	 */
	private ArrayList<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();
	private ArrayList<Customer> customersList = new ArrayList<Customer>();
	private ArrayList<String> orderTypeList = new ArrayList<String>();

	/**
	 * Suffix added to every log message in the three sync methods so their lines can be told apart
	 * in the "sync" log tag.
	 */
	private String alert = " - VAN_sendOrderOne";
	/**
	 * Row count reported by the server for the current stage; each sync method resets it to 0
	 * before posting, and each success handler overwrites it.
	 */
	private int count = 0;
	private SessionManager sessionManager;
	private VAN_sendOrderOne van_sendOrderOne;
	private InternetConnectionDetector internetConnectionDetector;
	/**
	 * Used only as the source of the TEST value sent with every request.
	 */
	private SyncFragment2 syncFragment2;
	
	@SuppressWarnings("null")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Creates the view, opens the local database, binds widgets and wires the two buttons; the
		// result panels and the Next button start hidden until a search outcome is known.
		View rootView = inflater.inflate(R.layout.historical_order_print, container, false);
		
		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqlite = new SQLiteDatabaseHandler(applicationContext);
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		internetConnectionDetector = new InternetConnectionDetector(applicationContext);
		
		van_sendOrderOne = new VAN_sendOrderOne(activity);
		syncFragment2 = new SyncFragment2();
		
		ALL_HandChecking HandChecking = new ALL_HandChecking(getActivity());
		HandChecking.getService(null);
		
		edt_order_id = (EditText) rootView.findViewById(R.id.edt_order_id);
		spin_order_type = (Spinner) rootView.findViewById(R.id.spin_order_type);
		
		linear_internet = (LinearLayout) rootView.findViewById(R.id.linear_internet);
		linear_res = (LinearLayout) rootView.findViewById(R.id.linear_res);
		linear_res2 = (LinearLayout) rootView.findViewById(R.id.linear_res2);
		txt_order_id_res = (TextView) rootView.findViewById(R.id.txt_order_id_res);
		txt_order_date_res = (TextView) rootView.findViewById(R.id.txt_order_date_res);
		txt_customer_id_res = (TextView) rootView.findViewById(R.id.txt_customer_id_res);
		txt_customer_name_res = (TextView) rootView.findViewById(R.id.txt_customer_name_res);
		txt_mobile_res = (TextView) rootView.findViewById(R.id.txt_mobile_res);
		txt_salecode_res = (TextView) rootView.findViewById(R.id.txt_salecode_res);
		txt_res2 = (TextView) rootView.findViewById(R.id.txt_res2);
		
		btn_Search = (Button)rootView.findViewById(R.id.btn_search);
		btn_Next = (Button)rootView.findViewById(R.id.btn_next);
		
		linear_res2.setVisibility(View.GONE);
		linear_res.setVisibility(View.GONE);
		btn_Next.setVisibility(View.GONE);
		
		// Shows the offline banner at creation time; Sync_Search checks connectivity again on each
		// press and updates the banner.
		if ( internetConnectionDetector.isConnectingToInternet() ){
			linear_internet.setVisibility(View.GONE);
		}else{
			linear_internet.setVisibility(View.VISIBLE);
		}
		
		// Cleared first because onCreateView can run again for the same fragment instance, which
		// would otherwise duplicate the single spinner entry.
		orderTypeList.clear();
		orderTypeList.add("บิลการขาย");
		
		ArrayAdapter<String> orderTypeadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, orderTypeList);
		spin_order_type.setAdapter(orderTypeadapter);
		
		btn_Search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sync_Search();
			}
		});
		
		btn_Next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GoToNextFrag();
			}
		});
		
		return rootView;
	}

	/**
	 * Opens the sale detail screen with this search's data; the fragment is added rather than
	 * replaced, so this screen stays underneath and the back stack entry lets Back return to it.
	 */
	private void GoToNextFrag() {
		GenArrayListForNextFrag();
		Fragment fragment = null;
		fragment = new Sale_Fragment_Detail();
		Bundle args = new Bundle();
		// saveOrder false and FromPage "History" are read by the detail screen to distinguish this
		// reprint path from a new sale.
		args.putBoolean("saveOrder", false);
		args.putString("FromPage", "History");
		args.putSerializable("customersList", customersList);
		args.putSerializable("OrderList", sendOrderList);
		args.putSerializable("orderDetailList", orderDetailList);
		args.putSerializable("AllFreeItemList", orderPromotionList);
		fragment.setArguments(args);
		android.app.FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction().add(R.id.frame_container,fragment,"Selling").addToBackStack( null ).commit();
	}

	// Builds the transaction and customer lists passed on to the sale detail screen
	private void GenArrayListForNextFrag() {
		customersList.clear();
		sendOrderList.clear();
		// Produces exactly one AllTransactions and one Customer per Order_Sync, so both lists have
		// the same length and matching indexes.
		for(int i=0;i<=orderList.size()-1;i++){
			
			AllTransactions transaction = new AllTransactions();
			transaction.setorderID(orderList.get(i).getOrderID());
			transaction.setsaleCode(orderList.get(i).getSaleCode());
			transaction.setTransactionStatus(orderList.get(i).getTransactionStatus());
			transaction.setItemFree(orderList.get(i).getItemFree());
			transaction.setOrderAddress(orderList.get(i).getOrderAddress());
			transaction.setOrderAmount(orderList.get(i).getOrderAmount());
			transaction.setOrderComment(orderList.get(i).getOrderComment());
			transaction.setOrderCreditDate(orderList.get(i).getOrderCreditDate());
			transaction.setOrderCreditDay(orderList.get(i).getOrderCreditDay());
			transaction.setOrderDate(orderList.get(i).getOrderDate());
			transaction.setOrderDateDelivery(orderList.get(i).getOrderDateDelivery());
			transaction.setOrderDis1Per(orderList.get(i).getOrderDis1Per());
			transaction.setOrderDiscountAmount(orderList.get(i).getOrderDiscountAmount());
			transaction.setOrderEditBy(orderList.get(i).getOrderEditBy());
			transaction.setOrderEditDate(orderList.get(i).getOrderEditDate());
			transaction.setOrderMobile(orderList.get(i).getOrderMobile());
			transaction.setOrderName(orderList.get(i).getOrderName());
			transaction.setOrderNote(orderList.get(i).getOrderNote());
			transaction.setOrderPostcode(orderList.get(i).getOrderPostcode());
			transaction.setOrderStatus(orderList.get(i).getOrderStatus());
			transaction.setOrderStatusID(orderList.get(i).getOrderStatusID());
			transaction.setOrderTaxInvoice(orderList.get(i).getOrderTaxInvoice());
			transaction.setOrderTel(orderList.get(i).getOrderTel());
			transaction.setOrderType(orderList.get(i).getOrderType());
			transaction.setOrderVat(orderList.get(i).getOrderVat());
			transaction.setStockID(orderList.get(i).getStockID());
			transaction.setStoreID(orderList.get(i).getStoreID());
			transaction.setOrderDateSqliteFormat(orderList.get(i).getOrderDateSQLiteFormat());
			transaction.setPAYMENT(orderList.get(i).getPAYMENT());
			sendOrderList.add(transaction);
			
			Customer customer = new Customer();
			// The customer code is taken from the order's stock ID, matching the value shown as
			// customer ID in the result panel; fields the order lacks are filled with "-" or "0".
			customer.setCUS_CODE(orderList.get(i).getStockID());
			customer.setCUS_NAME(orderList.get(i).getOrderName());
			customer.setSTORE_NAME(orderList.get(i).getOrderName());
			customer.setSTORE_ABOUT("0");
			customer.setCUS_ADDRESS(orderList.get(i).getOrderAddress());
			customer.setCUS_PROVINCE("-");
			customer.setCUS_DISTRICT("-");
			customer.setCUS_POSTCODE(orderList.get(i).getOrderPostcode());
			customer.setCUS_TAX(orderList.get(i).getOrderTaxInvoice());
			customer.setCUS_TEL(orderList.get(i).getOrderTel());
			customer.setCUS_MOBILE(orderList.get(i).getOrderMobile());
			customer.setVISIT_DAY("-");
			customer.setROUTE_NAME("-");
			customer.setCUS_TYPE("-");
			customer.setSEND_TYPE("CoOrCredit");
			customersList.add(customer);
		}
	}

	/**
	 * Switches between the result panels by outcome code: 1 shows the found order and the Next
	 * button, 2 is set when the order rows fail the count check, 3 for detail rows, 4 for
	 * promotion rows, 5 for any failed request, and 6 when there is no internet.
	 */
	private void setTextResult(int type) {
		switch(type){
		case 1:
			linear_res2.setVisibility(View.GONE);
			linear_res.setVisibility(View.VISIBLE);
			btn_Next.setVisibility(View.VISIBLE);
			
			// Only the first order row is displayed; syncOrder reaches this case only after
			// confirming the list is non-empty.
			txt_order_id_res.setText(orderList.get(0).getOrderID());
			txt_order_date_res.setText(orderList.get(0).getOrderDateSQLiteFormat());
			txt_customer_id_res.setText(orderList.get(0).getStockID());
			txt_customer_name_res.setText(orderList.get(0).getOrderName());
			// An empty mobile number is shown as "-" instead of a blank field.
			txt_mobile_res.setText(orderList.get(0).getOrderMobile().equalsIgnoreCase("") ? "-" : orderList.get(0).getOrderMobile());
			txt_salecode_res.setText(orderList.get(0).getSaleCode());
			break;
		case 2:
			linear_res2.setVisibility(View.VISIBLE);
			txt_res2.setText("ไม่พบหมายเลขบิลการขายนี้");
			linear_res.setVisibility(View.GONE);
			btn_Next.setVisibility(View.GONE);
			break;
		case 3:
			linear_res2.setVisibility(View.VISIBLE);
			txt_res2.setText("ข้อมูล OrderDetail ไม่ครบ กรุณาติดต่อแอดมิน");
			linear_res.setVisibility(View.GONE);
			btn_Next.setVisibility(View.GONE);
			break;
		case 4:
			linear_res2.setVisibility(View.VISIBLE);
			txt_res2.setText("ข้อมูล OrderPromotion ไม่ครบ กรุณาติดต่อแอดมิน");
			linear_res.setVisibility(View.GONE);
			btn_Next.setVisibility(View.GONE);
			break;
		case 5:
			linear_res2.setVisibility(View.VISIBLE);
			txt_res2.setText("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
			linear_res.setVisibility(View.GONE);
			btn_Next.setVisibility(View.GONE);
			break;
		case 6:
			linear_res2.setVisibility(View.VISIBLE);
			txt_res2.setText("กรุณาเชื่อมต่ออินเตอร์เน็ต");
			linear_res.setVisibility(View.GONE);
			btn_Next.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Runs only when online; the progress dialog is created here and handed through all three
	 * requests so the whole chain reports through one controller.
	 */
	private void Sync_Search() {
		if(internetConnectionDetector.isConnectingToInternet()){
			
			ProgressDialogController progressDialogController = new ProgressDialogController (activity , "กรุณารอสักครู่..." , "กำลังซิงค์ข้อมูล..." , 3);
			progressDialogController.show_Login();
			// The order ID is read from the text field at press time, while later stages read the
			// field again when their predecessor succeeds.
			syncOrder(progressDialogController, edt_order_id.getText().toString(), syncFragment2.TEST); 
			linear_internet.setVisibility(View.GONE);
		}else{
			linear_internet.setVisibility(View.VISIBLE);
			setTextResult(6);
		}
	}

	public void syncOrder(
			final ProgressDialogController progressDialogController,
			String orderID, String TEST) {
		
		// Clears all three result lists and the count before posting, so a new search never mixes
		// rows with an earlier one.
		orderList.clear();
		orderDetailList.clear();
		orderPromotionList.clear();
		count = 0;

		RequestParams params = new RequestParams();
		params.put("OrderID", orderID);
		params.put("TEST", TEST);
		ToHomeRestClient.post("VAN_sendOrderOne.aspx",params,
				new CustomJsonHttpResponseHandler(progressDialogController) {

					
					// Created fresh with each handler, so every request starts collecting into an
					// empty list.
					ArrayList<Order_Sync> DataList = new ArrayList<Order_Sync>();

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray timeline) {
						Gson gson = new Gson();

						String jsonString = timeline.toString();

						ArrayList<Order_Sync> dataArrayList = gson.fromJson(jsonString,
								new TypeToken<List<Order_Sync>>() {
								}.getType());

						// Gson yields null for a JSON null body; the guard keeps addAll from
						// failing, and the get(0) below then throws and is caught, leaving count
						// at 0.
						if (dataArrayList != null) {
							DataList.addAll(dataArrayList);
						}

						try{
							// The server repeats the total row count in each row's COUNT field, so
							// the first row's value is read; an empty array or a non-numeric COUNT
							// falls to the catch and gives 0.
							count = Integer.parseInt(dataArrayList.get(0).getCOUNT()); 
						}catch(Exception e){
							count = 0;
						}

						Log.e("sync",alert + "/getOrder/" + count + "\n" + timeline.toString());
					
						// Example: three rows each with COUNT "3" pass and move to the detail
						// stage; three rows with COUNT "4" fail; an empty array gives count 0 and
						// size 0, which the size check rejects, so an order with no rows is
						// reported through case 2.
						if (count == DataList.size() && DataList.size() > 0) {
							orderList.addAll(DataList);
							// The detail request is posted before this stage's dialog is finished,
							// and receives the same controller so the dialog reflects the chained
							// request.
							syncOrderDetail(progressDialogController, edt_order_id.getText().toString(), syncFragment2.TEST);
							Log.e("sync",alert + "/getOrder");
							getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						} else {
							setTextResult(2);
							Log.e("sync",alert + "/getOrder" + " ----- ข้อมูลไม่ครบ");
							getProgressDialogController().finishAllMyProcessWithError( "ไม่พบหมายเลขบิลการขายนี้");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						// Both failure overloads end the chain with case 5; they differ only in
						// whether the error body parsed as a JSON array or arrived as a string.
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						setTextResult(5);
						Log.e("sync", alert + "/getOrder" + " ----- fail2");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						setTextResult(5);
						Log.e("sync", alert + "/getOrder" + " ----- fail3");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}


				});

	}

	/**
	 * Second stage of the chain, called only from the order stage's success handler after
	 * orderList has been filled.
	 */
	public void syncOrderDetail(final ProgressDialogController progressDialogController,
			String orderID, String TEST) {
		// Resets the shared count so a value left by the order stage cannot satisfy this stage's
		// check.
		count = 0;

		RequestParams params = new RequestParams();
		params.put("OrderID", orderID);
		params.put("TEST", TEST);
		ToHomeRestClient.post("VAN_sendOrderDetailOne.aspx",params,
				new CustomJsonHttpResponseHandler(progressDialogController) {

					
					ArrayList<OrderDetail> DataList = new ArrayList<OrderDetail>();

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray timeline) {
						Gson gson = new Gson();

						String jsonString = timeline.toString();

						ArrayList<OrderDetail> dataArrayList = gson.fromJson(jsonString,
								new TypeToken<List<OrderDetail>>() {
								}.getType());

						if (dataArrayList != null) {
							DataList.addAll(dataArrayList);
						}

						try{
							count = Integer.parseInt(dataArrayList.get(0).getCOUNT()); 
						}catch(Exception e){
							count = 0;
						}

						Log.e("sync",alert + "/getOrderDetail/" + count + "\n" + timeline.toString());

						// Unlike the order stage there is no non-empty requirement: an empty array
						// gives count 0 and size 0, which passes and continues with no detail
						// rows.
						if (count == DataList.size()) {
							orderDetailList.addAll(DataList);
							// Continues to the promotion stage with the same dialog controller,
							// again reading the order ID from the field.
							syncOrderPromotion(progressDialogController, edt_order_id.getText().toString(), syncFragment2.TEST);
							Log.e("sync",alert + "/getOrderDetail");
							getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
						} else {
							setTextResult(3);
							Log.e("sync",alert + "/getOrderDetail" + " ----- ข้อมูลไม่ครบ");
							getProgressDialogController().finishAllMyProcessWithError( "ข้อมูล OrderDetail ไม่ครบ กรุณาติดต่อแอดมิน");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						setTextResult(5);
						Log.e("sync", alert + "/getOrderDetail" + " ----- fail2");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						setTextResult(5);
						Log.e("sync", alert + "/getOrderDetail" + " ----- fail3");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}


				});

	}
	
	/**
	 * Final stage, called only after the detail rows have passed their count check; its success is
	 * the only path that shows the result panel.
	 */
	public void syncOrderPromotion(final ProgressDialogController progressDialogController,
			String orderID, String TEST) {
		// Resets the shared count before this stage's request so the detail stage's value is not
		// reused.
		count = 0;

		RequestParams params = new RequestParams();
		params.put("OrderID", orderID);
		params.put("TEST", TEST);
		ToHomeRestClient.post("VAN_sendOrderPromotionOne.aspx",params,
				new CustomJsonHttpResponseHandler(progressDialogController) {

					
					ArrayList<OrderPromotion> DataList = new ArrayList<OrderPromotion>();

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray timeline) {
						Gson gson = new Gson();

						String jsonString = timeline.toString();

						ArrayList<OrderPromotion> dataArrayList = gson.fromJson(jsonString,
								new TypeToken<List<OrderPromotion>>() {
								}.getType());

						if (dataArrayList != null) {
							DataList.addAll(dataArrayList);
						}

						try{
							count = Integer.parseInt(dataArrayList.get(0).getCOUNT()); 
						}catch(Exception e){
							count = 0;
						}

						Log.e("sync",alert + "/getOrderPromotion/" + count + "\n" + timeline.toString());

						// As with details, an empty promotion array passes, since a missing count
						// and an empty list both give 0.
						if (count == DataList.size()) {
							orderPromotionList.addAll(DataList);
							Log.e("sync",alert + "/getOrderPromotion");
							getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
							// Called after the lists are filled so case 1 can read orderList and
							// the Next button exposes complete data.
							setTextResult(1);
						} else {
							setTextResult(4);
							Log.e("sync",alert + "/getOrderPromotion" + " ----- ข้อมูลไม่ครบ");
							getProgressDialogController().finishAllMyProcessWithError( "ข้อมูล OrderPromotion ไม่ครบ กรุณาติดต่อแอดมิน");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						setTextResult(5);
						Log.e("sync", alert + "/getOrderPromotion" + " ----- fail2");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						setTextResult(5);
						Log.e("sync", alert + "/getOrderPromotion" + " ----- fail3");
						getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
					}


				});

	}
}
