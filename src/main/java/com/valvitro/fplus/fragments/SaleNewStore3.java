/*
 * Collects the details of a new store from a form, saves it as a temporary store record in SQLite,
 * and then moves the salesperson on to the sale screen for that store. onCreateView binds the form
 * and sets the submit flow, SetSpinner fills the province, district and shop type spinners and
 * takes a first GPS fix, and onResume refreshes that fix. Submitting validates the inputs and
 * builds a StoreTemp after a confirm dialog. Check_CheckIn then either goes straight to
 * GoToNextFrag2 or, through CheckInDialog, first records a visit check-in. The latitude and
 * longitude fields are shared state: the GPS code writes them, and both the saved location and the
 * check-in read them.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.TempStoreNumberGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SaleNewStore3 extends Fragment
{

	private Context applicationContext;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	
	private EditText edt_StoreName,edt_Postcode,edt_Tel;
	private RadioButton checkedRadioButton;
	private RadioGroup rGroup;
	private Spinner spin_Province,spin_District,spin_Shoptype;
	private TextView txt_Header;
	private Dialog customDialog;
	/**
	 * The first entry of each spinner is one of the DEFAULE_* placeholders below, and submit
	 * compares the selected text with it to detect "nothing chosen".
	 */
	private static final String STORE_TYPE_CO = "เงินสด";
	private static final String STORE_TYPE_CREDIT = "เครดิตโอนหน่วย";
	private static final String DEFAULE_SHOPTYPE_STRING = "---เลือกประเภทร้านค้า---";
	private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
	private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
	private static final String DEFAULE_ROUTE_STRING = "---เลือก Route---";
	
	private Button btn_Next;
	
	private List<String> provinceNameList;
	private List<String> districtNameList;
	private List<String> postCodeNameList;
	private List<String> shoptypeNameList;
	private List<String> routeNameList;
	private ArrayAdapter<String> spinnerProvinceAdapter;
	private ArrayAdapter<String> spinnerDistrictAdapter;
	private ArrayAdapter<String> spinnerShopTypeAdapter;
	private ArrayAdapter<String> spinnerRouteAdapter;
	
	private String saleCode,area,Team;
	private Activity activity;
	
	private String latitude_t, longitude_t;
	/**
	 * Stay 0 until a GPS fix is read in SetSpinner or onResume; CheckInDialog treats a zero value
	 * as no signal.
	 */
	private double latitude, longitude;
	private GPSTracker gps;
	
    /**
     * A separate handle on the "FPlusDatabase" file, used for the raw SaleBC, ShopType and
     * StoreTemp queries; inserts go through sqLiteDatabaseHandler instead.
     */
    private SQLiteDatabase db = null;
	private String storeType = "V";
	
	private int checkSubDistrict = 0;
	private String cusType = "C";
	/**
	 * Reused for each navigation: GoToNextFrag2 clears it and puts in exactly one Customer before
	 * passing it on.
	 */
	private ArrayList<Customer> customersList = new ArrayList<Customer>();

	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState)
	{	
		View rootView = inflater.inflate(R.layout.sale_new_store3, container,
			false);
		
		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		area = SessionManager.getInstance(applicationContext).getAreaCode();
		Team = SessionManager.getInstance(applicationContext).getTeam();
		// setVersion(1) and the default locale are applied every time the view is created.
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
	    db.setLocale(Locale.getDefault());
	    
		edt_StoreName = (EditText) rootView.findViewById(R.id.edt_StoreName);
		edt_Postcode = (EditText) rootView.findViewById(R.id.edt_Postcode);
		edt_Tel = (EditText) rootView.findViewById(R.id.edt_Tel);
		spin_Province = (Spinner) rootView.findViewById(R.id.spin_Province);
		spin_District = (Spinner) rootView.findViewById(R.id.spin_District);
		spin_Shoptype = (Spinner) rootView.findViewById(R.id.spin_Shoptype);
		txt_Header = (TextView) rootView.findViewById(R.id.txt_Header);
		btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
		
		txt_Header.setText("AREA : " + area);
	
		// Must run after the views above are bound, since it attaches adapters and listeners to
		// the spinners and reads GPS.
		SetSpinner();
		
		
		btn_Next.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v)
			{
				
				// Name, post code, province and district are required. A missing shop type falls
				// to the final else, which shows the same message.
				if(edt_StoreName.length()==0||
					edt_Postcode.length()==0||
					spin_Province.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING)||
					spin_District.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING))
				{
					Toast.makeText(applicationContext, "กรุณากรอกข้อมูลสำคัญให้ครบ",
							   Toast.LENGTH_LONG).show();
				}else if(!spin_Shoptype.getSelectedItem().toString().equals(DEFAULE_SHOPTYPE_STRING))
				{
					// The phone number is optional, but if given it needs at least 9 characters; a
					// length of 11 or more passes here but is stored in neither phone field below.
					if(edt_Tel.length()!=0 && edt_Tel.length()<9)
					{
						Toast.makeText(applicationContext, "รูปแบบของเบอร์โทรศัพท์\nไม่ถูกต้อง",
								   Toast.LENGTH_LONG).show();
					}else{
				
						String postCode = edt_Postcode.getText().toString().trim();
						String storeName = edt_StoreName.getText().toString().trim();
						final String storeAddress = spin_District.getSelectedItem().toString()
								+ " "
								+ spin_Province.getSelectedItem().toString();
						final String storeNumber, storeMobile, storeProvince,storeDistrict,storePostcode,storeArea,storeGroup,
							shopType,location,customerName;
						// 9 digits is a landline number, 10 digits a mobile number
						if(edt_Tel.length()==9)
						{
							storeNumber = edt_Tel.getText().toString().trim();
							storeMobile = "";
						}else if(edt_Tel.length()==10)
						{
							storeMobile = edt_Tel.getText().toString().trim();
							storeNumber = "";
						}
						else{
							storeMobile = "";
							storeNumber = "";
						}
						storeProvince = spin_Province.getSelectedItem().toString();
						storeDistrict = spin_District.getSelectedItem().toString();
						storePostcode = postCode;
						storeArea = area;
						// DISTINCT can still give several zones, and only the first row is read;
						// with no row for this sale code, getString on the empty cursor fails.
						SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(
								"SELECT DISTINCT SALE_ZONE FROM SaleBC WHERE SALECODE = ?", 
								new String[]{String.valueOf(saleCode)});
						cursor.moveToFirst();
						storeGroup = cursor.getString(0);
						// The location comes from the GPS fields, not from user input, e.g.
						// 13.6362198 and 100.432123 give "13.6362198,100.432123".
						location = latitude+","+longitude;
						// Maps the selected description back to its ShopTypeID, taking the first
						// matching row.
						SQLiteCursor c1 = (SQLiteCursor) db.rawQuery("SELECT ShopTypeID FROM ShopType WHERE ShopTypeDes = ?",
								new String[]{spin_Shoptype.getSelectedItem().toString()});
						c1.moveToFirst();
						shopType = c1.getString(0);
						customerName = edt_StoreName.getText().toString().trim();
						
						final boolean checkLocation = checkIsLocationFormatCorrect(location);
						boolean checkPostcode = postCode.length() == 5;
						
						// Location is checked before post code, so when both fail only the
						// location message is shown.
						if(checkLocation && checkPostcode)
						{				
							final String[] locationTemp = location.split(",");
							final String tempStoreID = generateTempStoreID(storeType, postCode);
							final StoreTemp storeTemp = new StoreTemp();
							storeTemp.setSaleCode(saleCode);
							storeTemp.setTempStoreID(tempStoreID);
							storeTemp.setStoreType(storeType);
							storeTemp.setStoreName(storeName);
							storeTemp.setStoreTaxID("");
							storeTemp.setStoreAddress(storeAddress);
							storeTemp.setStoreContactHour("");
							storeTemp.setStoreTel(storeNumber);
							storeTemp.setStoreMobile(storeMobile);
							storeTemp.setStoreProvince(storeProvince);
							storeTemp.setStoreDistrict(storeDistrict);
							storeTemp.setStorePostcode(storePostcode);
							storeTemp.setStoreArea(storeArea);
							storeTemp.setStoreGroup(storeGroup);
							storeTemp.setStoreLocationLatitude(locationTemp[0].trim());
							storeTemp.setStoreLocationLongitude(locationTemp[1].trim());
							// A new store has no route yet, so the route is empty; Check_CheckIn
							// and the Customer built later pass this empty value along.
							storeTemp.setRouteID("");
							storeTemp.setShopType(shopType);
							storeTemp.setCustomerName(customerName);
							storeTemp.setStoreTaxID2("");
							
							// Alert Dialog
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage("ยืนยันการบันทึกร้านค้าใหม่");
							builder.setCancelable(false);
							builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
										public void onClick(final DialogInterface dialog, int id) {
											// The record is saved before the check-in step, so
											// skipping or confirming the check-in no longer
											// affects whether the store exists.
											sqLiteDatabaseHandler.addStoreTempToSQLite(storeTemp);
											Toast.makeText(applicationContext, "บันทึกข้อมูลร้านค้าใหม่เรียบร้อย",
													   Toast.LENGTH_LONG).show();
											Check_CheckIn(storeTemp);
											dialog.dismiss();
										}
									});
							builder.setNegativeButton("แก้ไข", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
							AlertDialog alert = builder.create();
							alert.show();
						}else if(!checkLocation){
							Toast.makeText(applicationContext, "กรุณากรอกพิกัดร้านค้าให้ถูกรูปแบบ ดังตัวอย่างต่อไปนี้ -> 13.6362198,100.432123",
									   Toast.LENGTH_LONG).show();
						}else if(!checkPostcode){
							Toast.makeText(applicationContext, "กรุณากรอกรหัสไปรษณีย์ให้ครบ 5 หลัก",
									   Toast.LENGTH_LONG).show();
						}
					}
				}else{
					Toast.makeText(applicationContext, "กรุณากรอกข้อมูลสำคัญให้ครบ",
							   Toast.LENGTH_LONG).show();
				}

			}
		});
		return rootView;
	}
	
	/**
	 * A store that IsCheckIn already reports as checked in, for customer type "C" with visit day
	 * "-", goes straight to the sale screen; otherwise the user is asked whether to check in
	 * first.
	 */
	private void Check_CheckIn(StoreTemp storeList)
	{
		String Tempstore = storeList.getTempStoreID();
		String Route = storeList.getRouteID();
		boolean Check = sqLiteDatabaseHandler.IsCheckIn(cusType,"-",Route,Tempstore);
		if(Check==true)
		{
			GoToNextFrag2(storeList);
		}else{
			CheckInDialog(storeList);
		}
	}
	
	/**
	 * Wraps the new store as a one-element customer list tagged "NewStore" and opens
	 * Sale_Fragment. Because the transaction is added to the back stack, Back returns to this
	 * form.
	 */
	private void GoToNextFrag2(StoreTemp storeList)
	{
			customersList.clear();
			Customer customer = new Customer();
			customer.setCUS_CODE(storeList.getTempStoreID());
			customer.setCUS_NAME(storeList.getStoreName());
			customer.setSTORE_NAME(storeList.getStoreName());
			// Tax comes from StoreTaxID2 and the route name from the route ID, both empty for a
			// store made by this form.
			customer.setSTORE_ABOUT("0");
			customer.setCUS_ADDRESS(storeList.getStoreAddress());
			customer.setCUS_PROVINCE(storeList.getStoreProvince());
			customer.setCUS_DISTRICT(storeList.getStoreDistrict());
			customer.setCUS_POSTCODE(storeList.getStorePostcode());
			customer.setCUS_TAX(storeList.getStoreTaxID2());
			customer.setCUS_TEL(storeList.getStoreTel());
			customer.setCUS_MOBILE(storeList.getStoreMobile());
			customer.setVISIT_DAY("-");
			customer.setROUTE_NAME(storeList.getRouteID());
			customer.setCUS_TYPE(cusType);
			customer.setSEND_TYPE("NewStore");
			customersList.add(customer);
			
			Fragment fragment3 = new Sale_Fragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("customersList",customersList);
			bundle.putString("FromPage", "NewStore");
			fragment3.setArguments(bundle);
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, fragment3).addToBackStack(null).commit();
		
	}
	
	/**
	 * Opens ShopDetailFragment with the store's fields as string arguments. Unlike GoToNextFrag2,
	 * it first pops the whole back stack (POP_BACK_STACK_INCLUSIVE), so Back cannot return to this
	 * form, and it tags the fragment "NewStoreToMain".
	 */
	private void GoToNextFrag(StoreTemp storeList)
	{
        Fragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CustomerType", "NewStore");
        bundle.putString("StoreID", storeList.getTempStoreID());
        bundle.putString("SaleShopName", storeList.getStoreName());
        bundle.putString("storeTax", storeList.getStoreTaxID2());
        bundle.putString("District", storeList.getStoreDistrict());
        bundle.putString("Province", storeList.getStoreProvince());
        bundle.putString("storeAddress", storeList.getStoreAddress());
        bundle.putString("getRouteName", storeList.getRouteID());
        bundle.putString("cusType", cusType);
        bundle.putString("StoreAbout", "0");
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.frame_container, fragment, "NewStoreToMain").commit();
		
	}
	
	/**
	 * Either button ends in GoToNextFrag2. "Confirm" also writes one VisitCheck with SYNC "N" and
	 * check-out "-"; "Skip" writes nothing.
	 */
	private void CheckInDialog(final StoreTemp storeList)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("ต้องการเช็คอินที่\n"+storeList.getStoreName());
		builder.setCancelable(false);
		
		gps = new GPSTracker(activity);
		
		 builder.setPositiveButton("ยืนยัน",
		            new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                	
		                	 // Uses the coordinates last stored in the fields, not the GPSTracker
		                	 // created above. If either one is exactly 0, both are replaced by the
		                	 // no-signal text.
		                	 if (latitude != 0d && longitude != 0d) 
		                	 {
		                        latitude_t = String.valueOf(latitude);
		                        longitude_t = String.valueOf(longitude);
		                    } else {
		                        latitude_t = "ไม่พบสัญญาณ";
		                        longitude_t = "ไม่พบสัญญาณ";
		                    }
		                	 
		        	        Calendar c = Calendar.getInstance();
		        			// The check-in time uses the device clock in the default time zone,
		        			// e.g. "2024-01-05 14:03:09".
		        			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		                	
		                	ArrayList<VisitCheck> addVisitCheck = new ArrayList<VisitCheck>();
		    				VisitCheck visitCheck = new VisitCheck();
		    				visitCheck.setLATITUDE(latitude_t);
		    				visitCheck.setLONGITUDE(longitude_t);
		    				visitCheck.setCHECK_IN("" + sdf.format(c.getTime()));
		    				visitCheck.setCHECK_OUT("-");
		    				visitCheck.setCUNO(storeList.getTempStoreID());
		    				visitCheck.setCONO("-");
		    				visitCheck.setROUTE(storeList.getRouteID());
		    				visitCheck.setVISIT_DAY("-");
		    				visitCheck.setCUS_TYPE(cusType);
		    				visitCheck.setNOTE("-");
		    				visitCheck.setTEAM(Team);
		    				visitCheck.setSYNC("N");
		    				addVisitCheck.add(visitCheck);
		    				sqLiteDatabaseHandler.addVisitCheckToSQLite(addVisitCheck);
		    				GoToNextFrag2(storeList);
		    				dialog.dismiss();
		                }
		            });
		    builder.setNegativeButton("ข้าม",
		       new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   GoToNextFrag2(storeList);
				   dialog.dismiss();
			   	}
		   	});
		    AlertDialog alert = builder.create();
		    alert.show();
	}
	
	/**
	 * The name lists are built only while still null, so a view recreated from the same fragment
	 * instance reuses them, while the adapters are rebuilt and rebound each time.
	 */
	private void SetSpinner() 
	{

		if (provinceNameList == null)
		{
			provinceNameList = new ArrayList<String>();
			provinceNameList.add(DEFAULE_PROVINC_STRING);
			provinceNameList.addAll(sqLiteDatabaseHandler
					.getAllProvinceNames());
		}

		if (districtNameList == null)
		{
			districtNameList = new ArrayList<String>();
			districtNameList.add(DEFAULE_DISTRICT_STRING);
		}
		
		if (routeNameList == null)
		{
			routeNameList = new ArrayList<String>();
			routeNameList.add(DEFAULE_ROUTE_STRING);
			// Builds "R01" to "R25" after the placeholder; %02d pads single digits, so 7 becomes
			// "R07".
			for(int i=1;i<=25;i++)
			{
				routeNameList.add("R"+String.format("%02d", i));
			}	
		}
		
		if (shoptypeNameList == null)
		{
			shoptypeNameList = new ArrayList<String>();
			shoptypeNameList.add(DEFAULE_SHOPTYPE_STRING);
			shoptypeNameList.addAll(sqLiteDatabaseHandler
					.getAllShopType());
		}
		
		// Kept index-aligned with districtNameList: the empty string sits opposite the district
		// placeholder, so position n of the district spinner finds its post code at position n
		// here.
		if (postCodeNameList == null)
		{
			postCodeNameList = new ArrayList<String>();
			postCodeNameList.add("");
		}


		spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, provinceNameList);
		spin_Province.setAdapter(spinnerProvinceAdapter);

		spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, districtNameList);
		spin_District.setAdapter(spinnerDistrictAdapter);
		
		spinnerShopTypeAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, shoptypeNameList);
		spin_Shoptype.setAdapter(spinnerShopTypeAdapter);
		
		spin_Province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				String provinceName;

				provinceName = spin_Province.getSelectedItem().toString();

				// Choosing a real province reloads both lists together to keep them aligned. The
				// placeholder only resets the district list, and index 0 of the post code list is
				// still the empty string.
				if (!provinceName.equals(DEFAULE_PROVINC_STRING)) {

					districtNameList.clear();
					postCodeNameList.clear();
					districtNameList.add(DEFAULE_DISTRICT_STRING);
					postCodeNameList.add("");
					districtNameList
							.addAll(sqLiteDatabaseHandler
					.getProvinceDistrictByProvinceName(provinceName)
					.getDistrictNameList());
					postCodeNameList
							.addAll(sqLiteDatabaseHandler
					.getProvinceDistrictByProvinceName(provinceName)
					.getPostCodeList());
					
					// The adapter wraps districtNameList itself, so changing the list in place and
					// notifying is enough to refresh the spinner.
					spinnerDistrictAdapter.notifyDataSetChanged();
					spin_District.setSelection(0);
				} else {

					districtNameList.clear();
					districtNameList.add(DEFAULE_DISTRICT_STRING);
					spinnerDistrictAdapter.notifyDataSetChanged();
					
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		
		spin_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				// Fills the post code from the position picked; the placeholder at position 0
				// clears the field to "". The user can still edit it, and submit later requires 5
				// characters.
				edt_Postcode.setText(postCodeNameList.get(arg2));
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		
		// A first fix is taken while the form is built. When location is unavailable the settings
		// alert is shown and the coordinates stay at their previous values (0 at first).
		gps = new GPSTracker(activity);
		if (gps.canGetLocation()) 
		{
		 latitude = gps.getLatitude();
		 longitude = gps.getLongitude();
	    } else {
	        gps.showSettingsAlert();
	    }
		
	}
	
	public void onResume()
	{
		super.onResume();
	    // Refreshes the coordinates on return to the fragment, e.g. after the settings alert;
	    // unlike SetSpinner, it shows no alert when location is still unavailable.
	    gps = new GPSTracker(activity);
	    if (gps.canGetLocation()) 
	    {
			 latitude = gps.getLatitude();
			 longitude = gps.getLongitude();
		 }
	}
	
	/**
	 * Returns true when at least one StoreTemp row already has this mobile number, based on
	 * COUNT(*) from the first and only result row.
	 */
	private boolean checkMobile(String Mobile)
	{
		String sql = "SELECT COUNT(*) FROM StoreTemp WHERE StoreMobile = ?";
        
		 SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, new String[]{String.valueOf(Mobile)});
		 cursor.moveToFirst();
		 int count = cursor.getInt(0);
		 
		 if(count>0) 	return true;
		 else 			return false;
		
	}
	
    /**
     * Passes only when the text splits on commas into exactly two parts that each parse as a
     * double. "13.6,100.4" passes; "13.6" or "a,b" fails.
     */
    private boolean checkIsLocationFormatCorrect(String location){
    	String[] locationSplited = location.split(",");
    	if(locationSplited.length!=2) return false;
    	try{
    		Double.parseDouble(locationSplited[0].trim());
    		Double.parseDouble(locationSplited[1].trim());
    	}catch(NumberFormatException e){
    		return false;
    	}
    	return true;
    }
    
    private String generateTempStoreID(String storeType, String postCode)
    {
    	// For areas starting with "N/E" or "NE", the ID is built from "Z" plus the text between
    	// the first and second "E": "NE12" splits into "N","12" and gives "Z12", and "N/E3" gives
    	// "Z3". Other areas are passed unchanged.
    	TempStoreNumberGenerator generator = new TempStoreNumberGenerator(applicationContext);
    	// North-east areas get a "Z" prefix followed by the part after "E"
    	return (area.startsWith("N/E") || area.startsWith("NE")) ? generator.generateNewTempStoreID2("Z"+area.split("E")[1]) : generator.generateNewTempStoreID2(area);
    }
	
}
