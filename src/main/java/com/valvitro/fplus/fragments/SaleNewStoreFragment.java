/*
 * Shows a form for registering a new store during a sale, fills its pickers from local SQLite data
 * and, when the next-step button is pressed, validates the input, saves a temporary store record
 * and opens ShopDetailFragment. onCreateView wires everything: it loads area and zone names for
 * the session's sale code and the province list, and drives a province, then district, then post
 * code cascade through two parallel lists. The radio group sets storeType and storeAbout, which
 * the click handler reads later, so the last radio change before the click wins. GPS fills the
 * location field when the view is created and again on each resume.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.TempStoreNumberGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SaleNewStoreFragment extends Fragment {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Context applicationContext;
    private String saleCode;

    private EditText editTextNewStoreName, editTextNewStoreTaxID, editTextNewStoreAddress, editTextNewStoreContactHour,
            editTextNewStorePhoneNo, editTextNewStoreMobileNo, editTextNewStorePostCode, editTextNewStoreStoreLocation;
    /**
     * First entry of provinceNameList; a province spinner still showing it counts as no province
     * chosen, both in the province listener and in getIsRequiredDataComplete.
     */
    private final static String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private final static String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private Spinner spinnerProvince, spinnerDistrict;
    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;
    /**
     * districtNameList and postCodeNameList are kept index-aligned, each starting with a
     * placeholder or "" at index 0, so the district at spinner position n reads its post code from
     * position n.
     */
    private List<String> provinceNameList, districtNameList, postCodeNameList;

    private LinkedHashMap<String, String> customerAreaLinkedHashMap;
    private List<String> customerAreaNameList;
    private SpinnerAdapter customerAreaAdapter;
    private Spinner customerArea;

    private LinkedHashMap<String, String> customerGroupLinkedHashMap;
    private List<String> customerGroupNameList;
    private SpinnerAdapter customerGroupAdapter;
    private Spinner customerGroup;

    /**
     * Compared with the checked radio button's text in setRadioCheckedString, so the button labels
     * must match these strings exactly for the store type to change.
     */
    private static final String STORE_TYPE_CO = "เงินสด";
    private static final String STORE_TYPE_CREDIT = "เครดิตโอนหน่วย";
    private RadioButton radioButton_co, radioButton_credit, checkedRadioButton;
    private RadioGroup rGroup;
    /**
     * storeType goes into the temp store ID and the saved record, while storeAbout is only passed
     * on in the bundle to ShopDetailFragment.
     */
    private String storeType = "V", storeAbout = "0"; // default is store_type = V, store_about = 0

    /**
     * Used only when the group or area spinner has no selected item, for example when the sale
     * code has no SaleBC rows; getIsRequiredDataComplete then rejects the form.
     */
    private final static String DEFAULT_STORE_GROUP_NAME = "---เลือกกลุ่มลูกค้า---";
    private final static String DEFAULT_STORE_AREA_NAME = "---เลือกเขตลูกค้า---";
    private String radioCheckedString;

    private GPSTracker gps;
    private double latitude;
    private double longitude;

    private Button buttonNewStoreNextProcessStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_new_store, container, false);
        activity = getActivity();
        applicationContext = this.activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        // The sale code filters both SaleBC queries below and is stamped on the saved StoreTemp
        // record.
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        // get SQLite database
        Activity activity_df = getActivity();
        // Raw database handle used only for the two DISTINCT queries below, separate from the
        // sqLiteDatabaseHandler instance.
        SQLiteDatabase sqLiteDatabase = activity_df.openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        sqLiteDatabase.setVersion(1);
        sqLiteDatabase.setLocale(Locale.getDefault());

        gps = new GPSTracker(this.activity);
        editTextNewStoreName = (EditText) view.findViewById(R.id.editText_new_store_name);
        editTextNewStoreTaxID = (EditText) view.findViewById(R.id.editText_new_store_tax_id);
        editTextNewStoreAddress = (EditText) view.findViewById(R.id.editText_new_store_address);
        editTextNewStoreContactHour = (EditText) view.findViewById(R.id.editText_new_store_contact_hour);
        editTextNewStorePhoneNo = (EditText) view.findViewById(R.id.new_store_phone_no);
        editTextNewStoreMobileNo = (EditText) view.findViewById(R.id.new_store_mobile_no);
        editTextNewStorePostCode = (EditText) view.findViewById(R.id.new_store_post_code);

        buttonNewStoreNextProcessStep = (Button) view.findViewById(R.id.button_new_store_next_process_step);
        // RadioButton & Radio Group
        radioButton_co = (RadioButton) view.findViewById(R.id.radioButton_co);
        radioButton_credit = (RadioButton) view.findViewById(R.id.radioButton_credit);
        rGroup = (RadioGroup) view.findViewById(R.id.radio_group_customer_type);
        int radioId = rGroup.getCheckedRadioButtonId();
        checkedRadioButton = (RadioButton) rGroup.findViewById(radioId);
        // Listener
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton)  group.findViewById(checkedId);
                // Reads the text of the newly checked button, which setRadioCheckedString maps to
                // the store type codes.
                if (rb.isChecked()) {
                    radioCheckedString = rb.getText().toString();
                    setRadioCheckedString(radioCheckedString);
                }
            }
        });

        // select store table
        if (customerAreaLinkedHashMap == null) {
            customerAreaLinkedHashMap = new LinkedHashMap<>();
            customerAreaLinkedHashMap.putAll(sqLiteDatabaseHandler.getAllLinkedHashMapStoreArea());
        }

        if (customerGroupLinkedHashMap == null) {
            customerGroupLinkedHashMap = new LinkedHashMap<>();
            customerGroupLinkedHashMap.putAll(sqLiteDatabaseHandler.getAllLinkedHashMapStoreGroup());
        }
        if (customerAreaNameList == null) {
            customerAreaNameList = new ArrayList<>();

            // Collects each distinct SALE_AREA for the sale code in cursor order; if no row
            // matches, moveToFirst is false and the list stays empty.
            String selectQueryUNDSC = "SELECT DISTINCT SALE_AREA FROM SaleBC WHERE SALECODE = ?";

            SQLiteCursor cursor = (SQLiteCursor) sqLiteDatabase.rawQuery(selectQueryUNDSC,
                    new String[]{String.valueOf(saleCode)});
            if (cursor.moveToFirst()) {
                do {
                    customerAreaNameList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }
        if (customerGroupNameList == null) {
            customerGroupNameList = new ArrayList<>();

            // SALE_ZONE values feed the customer group spinner below.
            String selectQueryDSCGrp = "SELECT DISTINCT SALE_ZONE FROM SaleBC WHERE SALECODE = ?";
            SQLiteCursor cursorUNDSCZO = (SQLiteCursor) sqLiteDatabase.rawQuery(selectQueryDSCGrp,
                    new String[]{String.valueOf(saleCode)});

            if (cursorUNDSCZO.moveToFirst()) {
                do {
                    customerGroupNameList.add(cursorUNDSCZO.getString(0));
                } while (cursorUNDSCZO.moveToNext());
            }
        }
        // Customer Area
        customerArea = (Spinner) view.findViewById(R.id.spinner_sale_selected_customer_area);
        customerAreaAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.spinner_item, customerAreaNameList);
        customerArea.setAdapter(customerAreaAdapter);
        customerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //---not do anything---
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Customer Group
        customerGroup = (Spinner) view.findViewById(R.id.spinner_sale_selected_customer_group);
        customerGroupAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.spinner_item, customerGroupNameList);
        customerGroup.setAdapter(customerGroupAdapter);
        customerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //---not do anything---
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerProvince = (Spinner) view.findViewById(R.id.spinner_sale_selected_province);
        spinnerDistrict = (Spinner) view.findViewById(R.id.spinner_sale_selected_district);

        if (provinceNameList == null) {
            provinceNameList = new ArrayList<String>();
            // The placeholder at index 0 makes the spinner start on the no-province state.
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }

        if (districtNameList == null) {
            districtNameList = new ArrayList<>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        if (postCodeNameList == null) {
            postCodeNameList = new ArrayList<>();
            postCodeNameList.add("");
        }

        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
        spinnerProvince.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spinnerDistrict.setAdapter(spinnerDistrictAdapter);

        //Province Listener
        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String provinceName = spinnerProvince.getSelectedItem().toString();
                if (!provinceName.equals(DEFAULE_PROVINC_STRING)) {
                    // Add District Name to Spinner
                    districtNameList.clear();
                    postCodeNameList.clear();

                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    postCodeNameList.add("");

                    // Both lists come from the same province lookup, and the district listener
                    // relies on them being in the same order.
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(provinceName).getDistrictNameList());
                    postCodeNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(provinceName).getPostCodeList());

                    spinnerDistrictAdapter.notifyDataSetChanged();
                    // Resetting to position 0 selects the placeholder, whose paired post code ""
                    // clears the post code field.
                    spinnerDistrict.setSelection(0);
                } else {
                    // Choosing the placeholder province only resets the district list; position 0
                    // of postCodeNameList is still "", so the district listener still reads a
                    // valid entry.
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        //District Listener
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with districts [placeholder, A, B] and post codes ["", p1, p2],
                // selecting B at position 2 writes p2 into the post code field.
                editTextNewStorePostCode.setText(postCodeNameList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        editTextNewStoreStoreLocation = (EditText) view.findViewById(R.id.new_store_store_location);
        //check if GPS enabled
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            editTextNewStoreStoreLocation.setText(latitude + "," + longitude);
        } else {
            gps.showSettingsAlert();
        }


        buttonNewStoreNextProcessStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newStorePostCode = editTextNewStorePostCode.getText().toString().trim();
                String newStoreName = editTextNewStoreName.getText().toString().trim();
                String newStoreTaxID = editTextNewStoreTaxID.getText().toString().trim();
                String newStoreAddress = editTextNewStoreAddress.getText().toString().trim();
                String newStoreContactHour = editTextNewStoreContactHour.getText().toString().trim();
                String newStorePhoneNo = editTextNewStorePhoneNo.getText().toString().trim();
                String newStoreMobileNo = editTextNewStoreMobileNo.getText().toString().trim();
                String newStoreTaxID2 = editTextNewStoreTaxID.getText().toString().trim();
                String newStoreProvince = spinnerProvince.getSelectedItem().toString();
                String newStoreDistrict = spinnerDistrict.getSelectedItem().toString();
                String newStoreCustomerArea = (customerArea.getSelectedItem() != null) ? customerArea.getSelectedItem().toString() : DEFAULT_STORE_AREA_NAME;
                String newStoreCustomerGroup = (customerGroup.getSelectedItem() != null) ? customerGroup.getSelectedItem().toString() : DEFAULT_STORE_GROUP_NAME;
                String newStoreStoreLocation = editTextNewStoreStoreLocation.getText().toString().trim();
                // All three checks run on every click, and the branches below report only the
                // first one that fails.
                boolean isLocationFormatCorrect = checkIsLocationFormatCorrect(newStoreStoreLocation);
                boolean isPass = getIsRequiredDataComplete(newStoreName, newStoreAddress, newStoreProvince, newStoreDistrict, newStoreCustomerArea, newStoreCustomerGroup );
                // Length-only check after trimming: a five-character entry passes and a
                // four-character one fails; characters that are not digits are not rejected.
                boolean isPostCodeCorrect = (newStorePostCode.length() == 5) ? true : false;

                if (isPass && isLocationFormatCorrect && isPostCodeCorrect) {
                    String storeTempID, storeTempIDLat, storeTempIDLng;

                    // checkIsLocationFormatCorrect has already confirmed exactly two numeric
                    // parts, so indexes 0 and 1 exist here.
                    String[] locationStrArr = newStoreStoreLocation.split(",");
                    storeTempIDLat = locationStrArr[0].trim();
                    storeTempIDLng = locationStrArr[1].trim();

                    // The ID is the generator's result plus "/HHmmss"; at 14:05:09 it gets
                    // "/140509" appended, so the time part has one-second resolution.
                    storeTempID = generateTempStoreID(storeType, newStorePostCode);
                    Calendar ca = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("/HHmmss", Locale.US);
                    storeTempID += sdf.format(ca.getTime());
                    StoreTemp storeTemp = new StoreTemp();
                    storeTemp.setSaleCode(saleCode);
                    storeTemp.setTempStoreID(storeTempID);
                    storeTemp.setStoreType(storeType);
                    storeTemp.setStoreName(newStoreName);
                    storeTemp.setStoreTaxID(newStoreTaxID);
                    storeTemp.setStoreAddress(newStoreAddress);
                    storeTemp.setStoreContactHour(newStoreContactHour);
                    storeTemp.setStoreTel(newStorePhoneNo);
                    storeTemp.setStoreMobile(newStoreMobileNo);
                    storeTemp.setStoreProvince(newStoreProvince);
                    storeTemp.setStoreDistrict(newStoreDistrict);
                    storeTemp.setStorePostcode(newStorePostCode);
                    storeTemp.setStoreArea(newStoreCustomerArea);
                    storeTemp.setStoreGroup(newStoreCustomerGroup);
                    storeTemp.setStoreLocationLatitude(storeTempIDLat);
                    storeTemp.setStoreLocationLongitude(storeTempIDLng);
                    // The record is written before navigating, so it stays stored even if the user
                    // comes back and edits the form.
                    sqLiteDatabaseHandler.addStoreTempToSQLite(storeTemp);

                    //get parameter and pass to new fragment
                    Fragment fragment = new ShopDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CustomerType", "NewStore");
                    bundle.putString("StoreID", storeTempID);
                    bundle.putString("SaleShopName", newStoreName);
                    bundle.putString("storeTax", newStoreTaxID2);
                    bundle.putString("District", newStoreDistrict);
                    bundle.putString("Province", newStoreProvince);
                    bundle.putString("storeAddress", newStoreAddress);
                    bundle.putString("StoreAbout", storeAbout);
                    fragment.setArguments(bundle);
                    // Adding to the back stack lets the back button return to this form, whose
                    // rebuilt view reuses the lists already loaded.
                    getFragmentManager().beginTransaction().replace(R.id.frame_container,
                            fragment).addToBackStack(null).commit();

                } else if (!isPass) {
                    Toast.makeText(applicationContext, "กรุณากรอกข้อมูลให้ครบถ้วน", Toast.LENGTH_LONG).show();
                } else if (!isLocationFormatCorrect) {
                    Toast.makeText(applicationContext, "กรุณากรอกพิกัดร้านค้าให้ถูกรูปแบบ ดังตัวอย่างต่อไปนี้ -> 13.6362198,100.432123", Toast.LENGTH_LONG).show();
                } else if (!isPostCodeCorrect) {
                    Toast.makeText(applicationContext, "กรุณากรอกรหัสไปรษณีย์ให้ครบ 5 หลัก", Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    /**
     * Requires a non-empty sale code, store type, name and address and a non-placeholder province,
     * district, area and group; tax ID, phone numbers and contact hour are optional, while post
     * code and location are checked separately.
     */
    private boolean getIsRequiredDataComplete(String newStoreName, String newStoreAddress, String newStoreProvince,
                                              String newStoreDistrict, String newStoreCustomerArea, String newStoreCustomerGroup) {
        return this.saleCode.length() != 0
                && this.storeType.trim().length() != 0
                && newStoreName.length() != 0
                && newStoreAddress.length() != 0
                && !newStoreProvince.equals(DEFAULE_PROVINC_STRING)
                && !newStoreDistrict.equals(DEFAULE_DISTRICT_STRING)
                && !newStoreCustomerArea.equals(DEFAULT_STORE_AREA_NAME)
                && !newStoreCustomerGroup.equals(DEFAULT_STORE_GROUP_NAME);
    }

    private String generateTempStoreID(String newStoreStoreType, String newStorePostCode) {
        TempStoreNumberGenerator tempStoreNumberGenerator = new TempStoreNumberGenerator(applicationContext);
        return tempStoreNumberGenerator.generateTempStoreID(newStoreStoreType, newStorePostCode);
    }

    /**
     * Example: "13.63,100.43" splits into two parseable parts and passes; "13.63" gives one part,
     * "a,b" throws NumberFormatException, and "13.63," also fails because split drops the trailing
     * empty string.
     */
    private boolean checkIsLocationFormatCorrect(String newStoreStoreLocation) {
        String[] locationStrArr = newStoreStoreLocation.split(",");
        if (locationStrArr.length == 2) {
            try {
                double newLat = Double.parseDouble(locationStrArr[0].trim());
                double newLng = Double.parseDouble(locationStrArr[1].trim());
                return true;
            } catch (NumberFormatException e) {}
        }

        return false;
    }

    /**
     * Cash text maps to V/0 and credit text to C/1; any other label leaves the previous values
     * unchanged.
     */
    private void setRadioCheckedString(String radioCheckedString) {
        if (radioCheckedString.equals(STORE_TYPE_CO)) {
            storeType = "V";
            storeAbout = "0";
        } else if (radioCheckedString.equals(STORE_TYPE_CREDIT)) {
            storeType = "C";
            storeAbout = "1";
        }
    }

    /**
     * Returns the map's keys in insertion order.
     */
    private List<String> getKeyNameListFromLinkedHashMap(LinkedHashMap<String, String> linkedHashMap) {
        List<String> nameStringList = new ArrayList<>();
        for (Map.Entry m : linkedHashMap.entrySet()) {
            nameStringList.add(m.getKey().toString());
        }
        return nameStringList;
    }

    /**
     * Refreshes the location on each resume, such as after returning from the GPS settings alert,
     * and overwrites any hand-typed coordinates whenever a location is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            editTextNewStoreStoreLocation.setText(latitude + "," + longitude);
        }
    }
}
