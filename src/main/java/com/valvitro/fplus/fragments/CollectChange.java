/*
 * Lets the user pick exchange products against the value of items already collected, which arrive
 * in the fragment arguments, and passes both lists to CollectDetail. onCreateView reads the
 * session and arguments and wires two buttons. The search button opens a dialog with a group
 * spinner and a product list, and each product opens a quantity sub-dialog. Confirming a quantity
 * adds or merges an entry in orderChangeList, then GetToOrderListView rebuilds the rows and
 * totals. The orderChangeList, productDialog, productSubDialog and remain fields are shared across
 * these callbacks. remain and productSubDialog must be set by a product click before the quantity
 * watcher runs.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.CollectChangeProductAdapter;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CollectChange extends Fragment {
	
	/**
	 * Application context, used for the database helper and the session lookups so they do not
	 * hold the fragment's activity.
	 */
	private Context applicationContext;
	private Activity activity;
	/**
	 * Helper that supplies the running-number lookup, while the raw queries below go through db.
	 */
	private SQLiteDatabaseHandler sqlite;
	private SessionManager sessionManager;
	/**
	 * Raw handle on the same named database file, used for the group, product and stock queries.
	 */
	SQLiteDatabase db = null;
	
	private String storeID;
	private String storeName;
	private String storeTel;
	private String storeAddress;
	private String storeRemark;
	private String saleCode;
	private String area;
	private String whID;
	/**
	 * Collect ID built by GenCollectID, together with col_date and sqliteDateFormat, just before
	 * navigating to CollectDetail.
	 */
	private String col_id;

	private String col_date;
	private String sqliteDateFormat;

    private LinearLayout linear_ChangeOrder;
    private TextView txt_GetValues;
    private TextView txt_ChangeValues;
    private TextView txt_RemainValues;
    private Button btn_SearchCollect;
    private Button btn_Next;
	
	/**
	 * Received items with their quantities and unit values, taken from the arguments; only read
	 * here, to compute the total received value.
	 */
	private ArrayList<CollectGetValues> orderList = new ArrayList<CollectGetValues>();
	/**
	 * Exchange items chosen on this screen, one entry per Col_ChangeNo, with the picked amount
	 * held in GetChangeQty.
	 */
	private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<CollectChangeValues>();
 
    private Dialog productDialog;
    private Dialog productSubDialog;
   
    /**
     * Stock on hand for the product open in the quantity sub-dialog; reset on each product click
     * and read by dynamicTextTotalValues.
     */
    private int remain = 0;
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.collect_change, container, false);
        activity = getActivity();
    	applicationContext = activity.getApplicationContext();
    	
    	//SQLite
		sqlite = new SQLiteDatabaseHandler(applicationContext);		
		// Opens the database file by name, creating it if absent, so the rawQuery calls work on
		// this handle.
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		//SessionManager
		sessionManager = SessionManager.getInstance(applicationContext);
		// Warehouse ID (whID) becomes the area part of the generated collect ID.
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		area = SessionManager.getInstance(applicationContext).getAreaCode();
		whID = SessionManager.getInstance(applicationContext).getWarehouseID();
    		
        Bundle getData = getArguments();
        storeID = getData.getString("StoreID");
        storeName = getData.getString("StoreName");
        storeTel = getData.getString("StoreTel");
        storeAddress = getData.getString("StoreAddress");
        storeRemark = getData.getString("StoreRemark");
        // Assumes the caller put a serializable ArrayList under "orderList"; totals read it, so a
        // missing entry would fail there.
        orderList = (ArrayList<CollectGetValues>) getData.getSerializable("orderList");
        
        //BindLayout
        linear_ChangeOrder = (LinearLayout) view.findViewById(R.id.linear_ChangeOrder);
        txt_GetValues = (TextView) view.findViewById(R.id.txt_GetValues);
        txt_ChangeValues = (TextView) view.findViewById(R.id.txt_ChangeValues);
        txt_RemainValues = (TextView) view.findViewById(R.id.txt_RemainValues);
        // Called after the three total TextViews are bound, because it ends in
        // CalTotalOrderValues, which writes to them; this also puts a parseable number in
        // txt_RemainValues for the Next check.
        GetToOrderListView();
        
        btn_SearchCollect = (Button) view.findViewById(R.id.btn_SearchCollect);
        btn_SearchCollect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				productDialog = new Dialog(getActivity());
				productDialog.setContentView(R.layout.collect_product_dialog);
				productDialog.setTitle("สินค้าที่แลก");
				// Fills the spinner each time the dialog is created, since every click builds a
				// new Dialog with fresh views.
				setSpinnerProductDialog();
				productDialog.show();
			}
		});
        
        btn_Next = (Button) view.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
			
        	@Override
			public void onClick(View arg0) {
				boolean checkOrder = (orderChangeList.size() == 0) ? true : false;
				// Reads the remaining value from the label written by CalTotalOrderValues
				// (received total minus exchange total), so Next is refused whenever the exchange
				// costs more than was received.
				boolean checkRemain = (Double.parseDouble(txt_RemainValues.getText().toString()) < 0) ? true : false;
				if (checkOrder) {
					Toast.makeText(getActivity(), "กรุณาเลือกซองที่รับ", Toast.LENGTH_SHORT).show();
				} else if (checkRemain) {
					Toast.makeText(getActivity(), "มูลค่าซองรวมไม่เพียงพอ ต่อการแลก", Toast.LENGTH_SHORT).show();
				} else {
					// Must run before the bundle is built, as it sets col_id, col_date and
					// sqliteDateFormat.
					GenCollectID();
					CollectDetail collectDetail = new CollectDetail();
					Bundle data = new Bundle();
	                data.putString("StoreID", storeID);                                    
	                data.putString("StoreName", storeName);
	                data.putString("StoreTel", storeTel);
	                data.putString("StoreAddress", storeAddress);
	                data.putString("StoreRemark", storeRemark);
	                
	                data.putSerializable("orderGetList", orderList);
	                data.putSerializable("orderChangeList", orderChangeList);
	                
	                data.putString("Col_Date", col_date);
	                data.putString("Col_ID", col_id);
	                data.putString("Col_SQLiteDate", sqliteDateFormat);
	                // Marks the caller as this screen and the record as new for CollectDetail.
	                data.putString("CheckPoiter", "CollectChange");
	                data.putString("Status", "NEW");
	                collectDetail.setArguments(data);
	                getFragmentManager().beginTransaction().replace(R.id.frame_container, collectDetail).addToBackStack(null).commit();
				}
			}
		});
        return view;
    }
    
    /**
     * Builds col_id as "P" + year + month + warehouse ID + running number, and stamps the two date
     * strings from the same Calendar instant so all three agree.
     */
    private void GenCollectID(){
        String area_id = whID;
        
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy HH:mm:ss a", Locale.US);
        col_date = sdf.format(cal.getTime());
	
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    sqliteDateFormat = sdf2.format(cal.getTime());
        
        // Buddhist-era year, last two digits
        SimpleDateFormat sdf_Y = new SimpleDateFormat("yyyy");
        String strY = sdf_Y.format(cal.getTime());
        int intY = Integer.parseInt(strY);
        intY += 543;
        // Taking from index 2 of the shifted four-digit year keeps its last two digits, and the
        // two-digit month is appended after it.
        strY = String.valueOf(intY).substring(2);
        
        SimpleDateFormat sdf_M = new SimpleDateFormat("MM");
        String strM = sdf_M.format(cal.getTime());
        
        String strYM = strY+strM;
        
        // The lookup is keyed by the year-month string, so numbering is per month; the result must
        // parse as an int or Integer.parseInt throws.
        String getRunning = sqlite.getRunningCollect(strYM);
        int runningNo = Integer.parseInt(getRunning);      
        Log.e("echo", "RunCol : " + String.valueOf(runningNo) + " | " + String.format("%02d", runningNo + 1));     
        
        // The next number is runningNo + 1, zero-padded to two digits, or three once runningNo
        // reaches 99. For example, 5 gives "06" and 99 gives "100", both placed after the
        // warehouse ID.
        String running_id = (runningNo >= 99) ? "P" + strYM + area_id + String.format("%03d", runningNo + 1) : "P" + strYM + area_id + String.format("%02d", runningNo + 1);  
        Log.e("echo", "RunCol 2 : " + ((runningNo >= 99) ? "P" + strYM + area_id + String.format("%03d", runningNo + 1) : "P" + strYM + area_id + String.format("%02d", runningNo + 1)));     
        col_id = running_id;
	}
    
    /**
     * Fills the group spinner with a placeholder followed by each distinct Col_ChangeGroup, and
     * reloads the product list on every selection.
     */
    private void setSpinnerProductDialog() {
		final Spinner spin_Group = (Spinner)productDialog.findViewById(R.id.spin_Group);		
    	ArrayList<String> arrayGroup = new ArrayList<String>();   
    	arrayGroup.clear();
    	arrayGroup.add("-----เลือกกลุ่ม-----");
    	SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT DISTINCT Col_ChangeGroup  FROM CollectChangeValues", null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
    		do {
                arrayGroup.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }        
    	ArrayAdapter<String> adapter_Group = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, arrayGroup);
        spin_Group.setAdapter(adapter_Group); 
        
        spin_Group.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Selecting the placeholder also runs the product query, using the placeholder
				// text as the group name.
				setListViewProductDialog(spin_Group.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});      	
	}
    
    /**
     * Lists the exchange products of one group, then opens a quantity dialog for the tapped
     * product and adds the confirmed amount to orderChangeList.
     */
    private void setListViewProductDialog(String GroupName){
    	ListView listView_Product = (ListView)productDialog.findViewById(R.id.listView_Product);
    	final ArrayList<CollectChangeValues> productGetList = new ArrayList<CollectChangeValues>();
    	productGetList.clear();
    	
    	// The INNER JOIN keeps only products that have a matching Stocks row; DISTINCT folds
    	// duplicate joined rows.
    	String sqlString = "SELECT DISTINCT " +
    			" a.Col_ChangeNo,  " +
    			" a.Col_ChangeItemCodeID,  " +
				" a.Col_ChangeName,  " +
				" a.Col_ChangeGroup,  " +
				" a.Col_ChangeQty,  " +
				" a.Col_ChangeUnit,  " +
				" a.Col_ChangeValue  " +				
				" FROM CollectChangeValues a " +
				" INNER JOIN Stocks b ON " +
				" a.Col_ChangeItemCodeID = b.ItemCodeID" +
				" WHERE a.Col_ChangeGroup = ?";
    	SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqlString, new String[] { GroupName });
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
    		do {
                CollectChangeValues product = new CollectChangeValues();
                product.setCol_ChangeNo(cursor.getString(0));
                product.setCol_ChangeItemCodeID(cursor.getString(1));
                product.setCol_ChangeName(cursor.getString(2));
                product.setCol_ChangeGroup(cursor.getString(3));
                product.setCol_ChangeQty(cursor.getString(4));
                product.setCol_ChangeUnit(cursor.getString(5));
                product.setCol_ChangeValue(cursor.getString(6));
                productGetList.add(product);
            } while (cursor.moveToNext());
        }
        
        // productGetList is final so the click handlers below can index it by the tapped position.
        CollectChangeProductAdapter adt = new CollectChangeProductAdapter(getActivity().getApplicationContext(),	R.layout.collect_product_dialog_row, productGetList);
        listView_Product.setAdapter(adt);        
        
        listView_Product.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		    @Override
	        public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
		    	productSubDialog = new Dialog(getActivity());
		    	productSubDialog.setContentView(R.layout.collect_product_sub_dialog);
		    	productSubDialog.setTitle("จำนวน");		        
		    	// Cleared first so a product with no stock row does not inherit the previous
		    	// product's count.
		    	remain = 0;
		    	
		    	final TextView txt_Name = (TextView)productSubDialog.findViewById(R.id.txt_Name);
		    	final TextView txt_Values = (TextView)productSubDialog.findViewById(R.id.txt_Values);
		    	final TextView txt_Remain = (TextView)productSubDialog.findViewById(R.id.txt_Remain);
		    	final TextView txt_RemainUnit = (TextView)productSubDialog.findViewById(R.id.txt_RemainUnit);
		    	final TextView txt_Unit = (TextView)productSubDialog.findViewById(R.id.txt_Unit);
		    	final EditText edt_Qty = (EditText)productSubDialog.findViewById(R.id.edt_Qty);
		    	Button btn_Ok = (Button)productSubDialog.findViewById(R.id.btn_Ok);
		    	
		    	String sqlString = "SELECT StockRemain FROM Stocks WHERE ItemCodeID = ?"; 
		    	SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqlString, new String[] { productGetList.get(position).getCol_ChangeItemCodeID() });
		        cursor.moveToFirst();
		        
		        // If the stock query returns no row, reading column 0 throws and remain falls back
		        // to 0.
		        try{
		        	remain = cursor.getInt(0);
		        } catch(Exception e){
		        	remain = 0;
		        }
		        
		        DecimalFormat dcf = new DecimalFormat("###0.00");
		        // Rounds the unit value to 4 decimals and shows it with 2 and no grouping, so
		        // dynamicTextTotalValues can parse txt_Values back with Double.parseDouble.
		        BigDecimal bigOpt1 = new BigDecimal(Double.parseDouble(productGetList.get(position).getCol_ChangeValue()));
		        		bigOpt1 = bigOpt1.divide(new BigDecimal(1), 4,BigDecimal.ROUND_HALF_UP);
		        		
		        if (cursor.getInt(0) <= 0) {
		        	txt_Remain.setTextColor(Color.RED);
				} else {
					txt_Remain.setTextColor(Color.parseColor("#45ad27"));
				}
		        txt_Remain.setText(cursor.getString(0));
				txt_RemainUnit.setText(productGetList.get(position).getCol_ChangeUnit());
		        txt_Unit.setText(productGetList.get(position).getCol_ChangeUnit());
		        txt_Name.setText(productGetList.get(position).getCol_ChangeName());
		        txt_Values.setText(dcf.format(bigOpt1));
		        
		        // The watcher is a shared field; it finds its views through productSubDialog,
		        // which points at the dialog just created.
		        edt_Qty.addTextChangedListener(myTextWatcher);
		        
		        btn_Ok.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// An empty box and the literal "0" are rejected separately; other text
						// goes to Integer.parseInt.
						boolean checkQty = (edt_Qty.getText().toString().length() <= 0) ? true : false;
						
						if(checkQty){
							Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
						} else if (edt_Qty.getText().toString().equals("0")){
							Toast.makeText(getActivity(), "จำนวนต้องมากกว่า 0", Toast.LENGTH_SHORT).show();
						} else {
							// After typing, txt_Remain holds remain minus the typed quantity.
							// Subtracting what is already picked for the same item code rejects
							// the add when stock would go negative. For example, remain 10, typed
							// 4 and 7 already picked gives -1.
							boolean checkRemain = (Integer.parseInt(txt_Remain.getText().toString()) - getAddedQty(productGetList.get(position).getCol_ChangeItemCodeID()) < 0) ? true : false;
							if (checkRemain) {
								Toast.makeText(getActivity(), "สินค้าใน Stock ไม่พอ", Toast.LENGTH_SHORT).show();
							} else {
								boolean duplicate = false;
								int duplicateCol_GetNo = 0;
								// Entries are matched by Col_ChangeNo, while the stock check above
								// sums by item code, so entries with different numbers that share
								// an item code count against one stock.
								for (int i = 0; i <= orderChangeList.size() - 1; i++) {
									if (productGetList.get(position).getCol_ChangeNo().equals(orderChangeList.get(i).getCol_ChangeNo())) {
										duplicate = true;
										duplicateCol_GetNo = i;
										break;
									}
								}
								
								if (duplicate) {
									// For a product already in the list, the new amount is added
									// to its quantity instead of adding a second row.
									int sumGetQty = Integer.parseInt(orderChangeList.get(duplicateCol_GetNo).getGetChangeQty()) + Integer.parseInt(edt_Qty.getText().toString());
									orderChangeList.get(duplicateCol_GetNo).setGetChangeQty(String.valueOf(sumGetQty));
								} else {
									CollectChangeValues obj = new CollectChangeValues();									
									obj.setCol_ChangeNo(productGetList.get(position).getCol_ChangeNo());
									obj.setCol_ChangeItemCodeID(productGetList.get(position).getCol_ChangeItemCodeID());
									obj.setCol_ChangeName(productGetList.get(position).getCol_ChangeName());
									obj.setCol_ChangeGroup(productGetList.get(position).getCol_ChangeGroup());
									obj.setCol_ChangeQty(productGetList.get(position).getCol_ChangeQty());
									obj.setCol_ChangeUnit(productGetList.get(position).getCol_ChangeUnit());
									obj.setCol_ChangeValue(productGetList.get(position).getCol_ChangeValue());
									obj.setGetChangeQty(edt_Qty.getText().toString());
									orderChangeList.add(obj);
								}								
								// Rebuilds the rows and totals before closing, so the main screen
								// shows the change at once.
								GetToOrderListView(); 
								productSubDialog.dismiss(); 
							}
						}
					}
				});
		        productSubDialog.show();    	
		    }
		});
    }
    
    // TextWatcher  
    private TextWatcher myTextWatcher = new TextWatcher() {
	  // Runs on every edit of the quantity box to refresh the line total and the stock left.
	  public void afterTextChanged(Editable s) {
		  dynamicTextTotalValues();
	  }
	  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	  }
	  public void onTextChanged(CharSequence s, int start, int before, int count) {
	  }
    };
    
    /**
     * Recomputes the sub-dialog's line value and stock left from the typed quantity; an empty box
     * counts as 0.
     */
    private void dynamicTextTotalValues(){
    	TextView txt_Remain = (TextView)productSubDialog.findViewById(R.id.txt_Remain);
    	TextView txt_Values = (TextView)productSubDialog.findViewById(R.id.txt_Values);
    	EditText edt_Qty = (EditText)productSubDialog.findViewById(R.id.edt_Qty);
    	TextView txt_TotalValues = (TextView)productSubDialog.findViewById(R.id.txt_TotalValues);
    	
    	double m_Values = Double.parseDouble(txt_Values.getText().toString());
    	int m_Qty = (edt_Qty.length() == 0) ? 0 : Integer.parseInt(edt_Qty.getText().toString());
    	
    	DecimalFormat dcf = new DecimalFormat("#,##0.00");
    	// Rounded to 4 decimals, then shown with 2 and grouping. For example, unit value 12.50 × 4
    	// gives "50.00".
    	BigDecimal bigOpt1 = new BigDecimal(m_Values * m_Qty);
		bigOpt1 = bigOpt1.divide(new BigDecimal(1), 4,BigDecimal.ROUND_HALF_UP);
    	txt_TotalValues.setText(dcf.format(bigOpt1));
    	
    	// Shows stock minus typed quantity, red when negative. With remain 10, qty 12 gives -2 in
    	// red and qty 6 gives 6 in green.
    	txt_Remain.setText(String.valueOf(remain - m_Qty));
    	if (remain - m_Qty < 0) {
    		txt_Remain.setTextColor(Color.RED);
		} else {
    		txt_Remain.setTextColor(Color.parseColor("#45ad27"));
		}
    }
    
    /**
     * Clears and re-inflates one row per orderChangeList entry, so row numbers and delete indexes
     * always match the list after any add or removal.
     */
    private void GetToOrderListView(){
    	linear_ChangeOrder.removeAllViews();
    	for(int i = 0; i <= orderChangeList.size() - 1; i++){
			LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View addView = inflater.inflate(R.layout.collect_main_row, null);	
    		TextView txt_No = (TextView)addView.findViewById(R.id.txt_No);
    		TextView txt_Name = (TextView)addView.findViewById(R.id.txt_Name);
    		TextView txt_Qty = (TextView)addView.findViewById(R.id.txt_Qty);
    		TextView txt_Values = (TextView)addView.findViewById(R.id.txt_Values);
    		Button btn_Del = (Button)addView.findViewById(R.id.btn_Del); 
    		
    		txt_No.setText(String.valueOf(i + 1));
    		txt_Name.setText(orderChangeList.get(i).getCol_ChangeName());
    		txt_Qty.setText(orderChangeList.get(i).getGetChangeQty() + "\n" + orderChangeList.get(i).getCol_ChangeUnit());
    		// The row value is unit value × picked quantity. GetChangeQty must be an integer
    		// string, while the value may have decimals, for example 12.5 × 2 = 25.0.
    		double calTotalOrderValues = Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue()) * Integer.parseInt(orderChangeList.get(i).getGetChangeQty());
    		txt_Values.setText(String.valueOf(calTotalOrderValues) + "\nบาท");
    		linear_ChangeOrder.addView(addView);
    		
    		// The index is captured per row; it stays valid because every deletion rebuilds all
    		// rows.
    		final int finalI = i;
    		btn_Del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					DelInOrderLinear(finalI);
				}
			});    		
    	}
    	// Totals are refreshed on every rebuild, so the remaining value is current after each add
    	// or delete.
    	CalTotalOrderValues();
    }
    
    /**
     * Received total minus exchange total goes to the remaining label. For example, received 3 ×
     * 10 = 30 and exchanged 2 × 12.5 = 25 leaves 5.0 in black, while a negative result is red.
     */
    private void CalTotalOrderValues(){
    	double totalGetValues = 0;
    	for(int i = 0; i <= orderList.size() - 1; i++){
    		// Here the unit value goes through Integer.parseInt, so Col_GetValue must be a
    		// whole-number string or this throws.
    		totalGetValues += Double.parseDouble(orderList.get(i).getGetQty()) * Integer.parseInt(orderList.get(i).getCol_GetValue());
    	}
    	double totalChangeValues = 0;
    	for(int i = 0; i <= orderChangeList.size() - 1; i++){
    		totalChangeValues += Double.parseDouble(orderChangeList.get(i).getGetChangeQty()) * Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue());
    	}
    	double totalRemainValues = totalGetValues - totalChangeValues;
    	
    	txt_GetValues.setText(String.valueOf(totalGetValues));
    	txt_ChangeValues.setText(String.valueOf(totalChangeValues));
    	txt_RemainValues.setText(String.valueOf(totalRemainValues));
    	
    	if(totalRemainValues < 0){
    		txt_RemainValues.setTextColor(Color.RED);
    	} else {
    		txt_RemainValues.setTextColor(Color.BLACK);
    	}
    }
    
    /**
     * Removes by position, then rebuilds, which renumbers the rows and recomputes the totals.
     */
    private void DelInOrderLinear(int i){
    	orderChangeList.remove(i);
    	GetToOrderListView();
    }
    
    /**
     * Sums the quantities already picked for one item code across all entries. A null code matches
     * nothing and returns 0.
     */
    private int getAddedQty(String itemCodeID){
    	int added = 0;
    	for (CollectChangeValues item : orderChangeList) {
    		if (itemCodeID != null && itemCodeID.equals(item.getCol_ChangeItemCodeID())) {
    			added += Integer.parseInt(item.getGetChangeQty());
    		}
    	}
    	return added;
    }
}
