/*
 * Shows a quota summary list for a date range passed in through the fragment's arguments. It shows
 * the range, hides the layout's type row and total line, and wires three buttons that each set a
 * mode and reload the list. Every reload replaces the contents of one shared QuotaList with the
 * database handler's quota rows. It then hands that list and the current mode to a new
 * SummaryQuotaAdapter. The mode field keeps the last button chosen, and the first load uses mode
 * 1.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SummaryQuotaAdapter;
import com.valvitro.fplus.pojo.Quota;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Locale;

public class SummaryQuota extends Fragment {

	private Activity activity;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqLite;
	SQLiteDatabase db = null;
	private Spinner spin_category;
	private ListView list_product;
	private TextView txt_SumTotal;
	private Button btn_in;
	private Button btn_out;
	private Button btn_balance;
	private String fromDate;
	private String toDate;
	private LinearLayout Linear_type;
	
    private TextView txt_date;
	
    private ArrayList<Quota> QuotaList = new ArrayList<Quota>();
    /**
     * Current display mode passed to the adapter: btn_in, btn_out and btn_balance set it to 1, 2
     * and 3. It starts at 1, so the first load matches btn_in.
     */
    private int swicth = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.summary_stock, container,
				false);
		activity = this.getActivity();
		applicationContext = activity.getApplicationContext();
		sqLite = new SQLiteDatabaseHandler(applicationContext);
		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				268435456, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		// The arguments are required: a null bundle or a missing key fails here or at the split
		// below. Both dates must be dd/MM/yyyy so that each split yields three parts.
		Bundle bundle = this.getArguments();
		fromDate = bundle.getString("fromDate");
		toDate = bundle.getString("toDate");
		String strDateFrom = fromDate;
		String strDateTo = toDate;
		String[] tFROM = strDateFrom.split("/");
		String[] tTO = strDateTo.split("/");
		txt_date = (TextView) rootView.findViewById(R.id.txt_date);
		txt_date.setText("วันที่ " + strDateFrom + " ถึง " + strDateTo);
		// Reorders the parts [dd, MM, yyyy] into "yyyy-MM-dd 00:00:00" for the start and
		// "yyyy-MM-dd 23:59:59" for the end. Both days are then covered whole, and the values
		// compare correctly as text.
		fromDate = tFROM[2]+"-"+tFROM[1]+"-"+tFROM[0]+" 00:00:00";
		toDate = tTO[2]+"-"+tTO[1]+"-"+tTO[0]+" 23:59:59";
		
		txt_SumTotal = (TextView) rootView.findViewById(R.id.txt_SumTotal);
		spin_category = (Spinner) rootView.findViewById(R.id.spin_category);
		list_product = (ListView) rootView.findViewById(R.id.list_product);
		Linear_type = (LinearLayout) rootView.findViewById(R.id.Linear_type);
		
		// The shared summary_stock layout has a type row and a total line that this screen does
		// not use. INVISIBLE alone still reserves their space, so the height is forced to 0 to
		// collapse them.
		Linear_type.getLayoutParams().height = 0;
		Linear_type.setVisibility(LinearLayout.INVISIBLE);
		
		txt_SumTotal.getLayoutParams().height = 0;
		txt_SumTotal.setVisibility(TextView.INVISIBLE);
		
		btn_in = (Button) rootView.findViewById(R.id.btn_in);
		btn_in.setText("Quota ทั้งหมด");
		// These listeners refer to btn_out and btn_balance, which are assigned below. This works
		// because clicks only arrive after onCreateView has finished.
		btn_in.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Highlights the pressed button and unhighlights the other two before reloading.
				btn_in.setBackgroundResource(R.drawable.selector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
    			swicth = 1;
    			GetData(swicth);
			}
		});
		
        btn_out = (Button)rootView.findViewById(R.id.btn_out);
        btn_out.setText("Quota แถม");
        btn_out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.selector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
    			swicth = 2;
    			GetData(swicth);
			}
		});
        
        btn_balance = (Button)rootView.findViewById(R.id.btn_balance);
        btn_balance.setText("Quota คงเหลือ");
        btn_balance.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.selector_sku_btn);
    			swicth = 3;
    			GetData(swicth);
			}
		});
		
		// The first load uses the default mode 1 and leaves every button background unchanged.
		GetData(swicth);
		return rootView;
	}

	//เช็คค่าที่ได้ แล้วเรียกใช้ adapter เพื่อ set ค่า
	private void GetData(int sSwitch){
		// Clearing and refilling keeps one list instance. The query takes only the fixed argument
		// "-", so the mode changes what the adapter receives, not what is loaded.
		QuotaList.clear();
		//เรียกใช้ database ให้ return ค่า Quota ออกมา
		QuotaList.addAll(sqLite.GETALL_Quota("-"));
		
		// A new adapter is built on each call so that the mode reaches it through its constructor;
		// setAdapter then redraws the list.
		SummaryQuotaAdapter tmpAdapter = new SummaryQuotaAdapter(getActivity().getApplicationContext(), R.layout.summary_quota_row, QuotaList, sSwitch);
		list_product.setAdapter(tmpAdapter);
	    
	}
	
}
