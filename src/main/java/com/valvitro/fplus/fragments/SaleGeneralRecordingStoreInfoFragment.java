/*
 * Collects a shop name plus a province and district for a general sale, then moves on to the sale
 * screen. onCreateView loads province names from the local SQLite handler into one spinner, and
 * refills the district spinner from the same handler whenever a province is picked. The next
 * button requires a typed name and a real choice in both spinners, then asks the handler whether a
 * check-in already exists for this shop. If one exists it opens Sale_Fragment directly; otherwise
 * a dialog first records a GPS-stamped visit check. Session values read at creation feed both the
 * customer record and the visit check.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaleGeneralRecordingStoreInfoFragment extends Fragment {
    /**
     * Placeholder first entries of the province and district lists. The selection listener and the
     * next button compare against these exact strings to mean nothing chosen, so they must never
     * equal a real province or district name.
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private Context applicationContext;
    private EditText editTextSaleShopName;
    private Spinner spinnerProvince;
    private Spinner spinnerDistrict;
    private Button buttonNextProcess;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private List<String> provinceNameList;
    private List<String> districtNameList;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    private String selectedCustomerType;
    private SessionManager sessionManager;
    private Activity activity;
    private String saleCode;
    private String SalePayer;
    private String Team;

    private String latitude;
    private String longitude;
    private GPSTracker gps;

    /**
     * Customer type used for the check-in lookup, the built Customer and the VisitCheck; it is
     * never reassigned in this class.
     */
    private String cusType = "D";

    /**
     * Reused holder passed to Sale_Fragment; GoToNextFrag2 clears it before adding, so it carries
     * exactly one Customer.
     */
    private ArrayList<Customer> customersList = new ArrayList<Customer>();

    public SaleGeneralRecordingStoreInfoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_general_recording_store_info, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        // normal initializing
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);

        // session values
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = sessionManager.getSaleCode();
        SalePayer = sessionManager.getAdminVID();
        Team = sessionManager.getTeam();

        // The arguments must carry "CustomerType"; the value becomes the customer's send type and
        // the ShopDetailFragment argument.
        selectedCustomerType = getArguments().getString("CustomerType");
        // initialized variables with corresponding views
        editTextSaleShopName = view.findViewById(R.id.editText_general_sale_shop_name);
        spinnerProvince = view.findViewById(R.id.spinner_sale_selected_province);
        spinnerDistrict = view.findViewById(R.id.spinner_sale_selected_district);

        // initialized spinners
        if (provinceNameList == null) {
            // The null checks keep lists built earlier if the view is recreated on the same
            // fragment instance, so provinces are not reloaded and the placeholder is not added
            // twice.
            provinceNameList = new ArrayList<>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }
        if (districtNameList == null) {
            districtNameList = new ArrayList<>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        // The adapters wrap the list objects themselves, so the later clear and addAll on
        // districtNameList show up after notifyDataSetChanged without a new adapter.
        spinnerProvinceAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, provinceNameList);
        spinnerProvince.setAdapter(spinnerProvinceAdapter);
        spinnerDistrictAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, districtNameList);
        spinnerDistrict.setAdapter(spinnerDistrictAdapter);

        // reload the district list whenever the province changes
        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This also fires for the initial placeholder selection when the spinner is first
                // laid out; that path takes the else branch and only resets the districts.
                String provinceName = spinnerProvince.getSelectedItem().toString();
                if (!provinceName.equals(DEFAULE_PROVINC_STRING)) {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    // The district list is rebuilt in place, with the placeholder at index 0 and
                    // then the handler's districts for the chosen province. For example, a
                    // province with 3 districts gives 4 entries. Selection goes back to 0 so a
                    // district from the previous province cannot stay selected.
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(provinceName).getDistrictNameList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spinnerDistrict.setSelection(0);
                } else {
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buttonNextProcess = view.findViewById(R.id.button_general_next_step_process);
        buttonNextProcess.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String shopName = editTextSaleShopName.getText().toString();
                String province = spinnerProvince.getSelectedItem().toString();
                String district = spinnerDistrict.getSelectedItem().toString();
                // Because of trim, a name made only of spaces counts as empty; all three checks
                // must pass before the check-in lookup runs.
                if (shopName.trim().length() == 0 || province.equals(DEFAULE_PROVINC_STRING) || district.equals(DEFAULE_DISTRICT_STRING)) {
                    Toast.makeText(applicationContext, "กรุณากรอกข้อมูลให้ครบถ้วน", Toast.LENGTH_LONG).show();
                } else {
                    Check_CheckIn();
                }
            }
        });
        return view;
    }

    private void Check_CheckIn() {
        // The typed shop name is the only user-entered key here; the dialog below stores that same
        // name as the visit note, with "-" in several other fields.
        if (sqLiteDatabaseHandler.IsCheckIn(cusType, "-", "-", editTextSaleShopName.getText().toString())){
            GoToNextFrag2();
        } else {
            CheckInDialog();
        }
    }

    /**
     * Builds one Customer from the form. CUS_CODE comes from the admin VID in the session rather
     * than from a customer table, and contact fields with no input are filled with empty strings
     * or "-".
     */
    private void GoToNextFrag2() {
        customersList.clear();
        Customer c = new Customer();
        c.setCUS_CODE(SalePayer);
        c.setCUS_NAME(editTextSaleShopName.getText().toString());
        c.setSTORE_NAME(editTextSaleShopName.getText().toString());
        c.setSTORE_ABOUT("0");
        // The address is the district prefix and district name, a space, then the province prefix
        // and province name, all taken from the current spinner selections.
        String address = "อ." + spinnerDistrict.getSelectedItem().toString() + " จ." + spinnerProvince.getSelectedItem().toString();
        c.setCUS_ADDRESS(address);
        c.setCUS_PROVINCE(spinnerProvince.getSelectedItem().toString());
        c.setCUS_DISTRICT(spinnerDistrict.getSelectedItem().toString());
        c.setCUS_POSTCODE("");
        c.setCUS_TAX("");
        c.setCUS_TEL("");
        c.setCUS_MOBILE("");
        c.setVISIT_DAY("-");
        c.setROUTE_NAME("-");
        c.setCUS_TYPE(cusType);
        c.setSEND_TYPE(selectedCustomerType);
        customersList.add(c);

        // go to sale frag
        Sale_Fragment condition_frag = new Sale_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customersList", customersList);
        bundle.putString("FromPage", "General");
        condition_frag.setArguments(bundle);
        // addToBackStack lets Back return to this form instead of leaving the screen.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, condition_frag).addToBackStack(null).commit();
    }

    private void GoToNextFrag() {
        // Opens ShopDetailFragment under the tag "Back06" and passes the form values as string
        // arguments, with StoreAbout fixed at "0" as in GoToNextFrag2.
        ShopDetailFragment frag = new ShopDetailFragment();
        getFragmentManager().beginTransaction().replace(R.id.frame_container, frag, "Back06").addToBackStack(null).commit();

        Bundle b = new Bundle();
        b.putString("CustomerType", selectedCustomerType);
        b.putString("SaleShopName", editTextSaleShopName.getText().toString());
        String province = spinnerProvince.getSelectedItem().toString();
        b.putString("Province", province);
        String district = spinnerDistrict.getSelectedItem().toString();
        b.putString("District", district);
        b.putString("StoreAbout", "0");
        b.putString("cusType", cusType);
        frag.setArguments(b);
    }

    private void CheckInDialog() {
        // create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The prompt shows the shop name so the user confirms which shop the check-in is for.
        builder.setMessage("ต้องการเช็คอินที่\n" + editTextSaleShopName.getText().toString());

        // The tracker is created when the dialog is built, and its coordinates are read only when
        // the user confirms.
        gps = new GPSTracker(activity);

        // add a button
        builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // record the check-in locally, then continue to the sale page
                if (gps.canGetLocation()) {
                    // A coordinate of exactly 0.0 on either axis counts as no fix, and both fields
                    // then get the same fixed text instead of numbers.
                    if (gps.getLatitude() != 0.0 && gps.getLongitude() != 0.0) {
                        latitude = String.valueOf(gps.getLatitude());
                        longitude = String.valueOf(gps.getLongitude());
                    } else {
                        latitude = "ไม่พบสัญญาณ";
                        longitude = "ไม่พบสัญญาณ";
                    }

                    // Current TimeStamp
                    Calendar c = Calendar.getInstance();
                    // The pattern gives a local year-month-day date and 24-hour time to the
                    // second; CHECK_OUT stays "-" at this point.
                    SimpleDateFormat datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    ArrayList<VisitCheck> visitChecksList = new ArrayList<VisitCheck>();

                    VisitCheck vc = new VisitCheck();
                    vc.setLATITUDE(latitude);
                    vc.setLONGITUDE(longitude);
                    vc.setCHECK_IN(datetime.format(c.getTime()));
                    vc.setCHECK_OUT("-");
                    // CUNO holds the admin VID, which is the same value GoToNextFrag2 uses as
                    // CUS_CODE. SYNC starts as "N".
                    vc.setCUNO(sessionManager.getAdminVID());
                    vc.setCONO("-");
                    vc.setROUTE("-");
                    vc.setVISIT_DAY("-");
                    vc.setCUS_TYPE(cusType);
                    vc.setNOTE(editTextSaleShopName.getText().toString());
                    vc.setTEAM(Team);
                    vc.setSYNC("N");

                    visitChecksList.add(vc);

                    // The visit is saved before navigating, and only on the branch where location
                    // is available.
                    sqLiteDatabaseHandler.addVisitCheckToSQLite(visitChecksList);
                    GoToNextFrag2();


                } else {
                    // Without location, no visit is saved and the form stays open; the dialog is
                    // still dismissed below.
                    gps.showSettingsAlert();
                }
                dialog.dismiss();
            }
        });
        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
