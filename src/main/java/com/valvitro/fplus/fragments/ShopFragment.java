/*
 * Lets the user search the locally stored stores by code or by name, narrowed by province and
 * district, and opens a detail screen for a tapped result. On creation it opens the app database,
 * reads the area code from the session, fills the province spinner and makes the district spinner
 * follow it. A search click reads both text fields and both spinners and turns the sentinel
 * entries into empty filters. It then refills the shared storeList through one of three handler
 * queries and rebinds the list. Tapping a row copies that Store's fields into a Bundle and swaps
 * in ShopFragmentDetail on the back stack.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.StoreListAdapter2;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopFragment extends Fragment{

    /**
     * Opened in onCreateView; the store and province lookups in this file go through
     * sqLiteDatabaseHandler instead of this handle.
     */
    SQLiteDatabase db = null;
    private Activity activity;
    private Context applicationContext;

    private SessionManager sessionManager;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String saleCode;
    /**
     * Area code from the session; every store query in this file is scoped by it.
     */
    private String area;
    /**
     * The search inputs are overwritten on each click; shopProvince is also written by the
     * province spinner listener.
     */
    private String shopID;
    private String shopName;
    private String shopProvince;
    private String shopDistrict;
    private String storeVax;
    private String store_address;
    private String getStoreId;
    private String getStoreName;
    private String getStoreTel;

    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    /**
     * Sentinel shown at index 0 of both spinners. The search treats a selected sentinel as no
     * filter by replacing it with an empty string.
     */
    private static final String DEFAULE_PROVINC_STRING = "---ทั้งหมด---";
    private static final String DEFAULE_DISTRICT_STRING = "---ทั้งหมด---";

    private Spinner spin_province,spin_district;
    private ListView list_store;
    private EditText txtDialogStoreCode,txtDialogStoreName;
    private Button btnDialogSearch;
    /**
     * Cleared and refilled on each search and handed to the new adapter, so a clicked row's
     * position indexes the same Store that the click listener reads.
     */
    private List<Store> storeList = new ArrayList<Store>();
    private List<String> provinceNameList;
    private List<String> districtNameList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // Opens the database file by name, creating it if absent; version and locale are set on it
        // below.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager  = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();

        ALL_HandChecking checkHand = new ALL_HandChecking(getActivity());
        checkHand.getService(null);

        list_store    = (ListView)view.findViewById(R.id.list_store);
        txtDialogStoreCode  = (EditText)view.findViewById(R.id.txtDialogStoreCode);
        txtDialogStoreName  = (EditText)view.findViewById(R.id.txtDialogStoreName);
        btnDialogSearch     = (Button)view.findViewById(R.id.btnDialogSearch);
        spin_province       = (Spinner)view.findViewById(R.id.spin_province);
        spin_district       = (Spinner)view.findViewById(R.id.spin_district);

        // สำหรับ spinner
        ProvinceAndDistrict();
        // Search click: trims both text fields, reads the text of both spinners and then picks at
        // most one query.
        btnDialogSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopID       = txtDialogStoreCode.getText().toString().trim();
                shopName     = txtDialogStoreName.getText().toString().trim();
                shopProvince = spin_province.getSelectedItem().toString().trim();
                shopDistrict = spin_district.getSelectedItem().toString().trim();

                // Choosing the first entry gives shopProvince "", so the handler receives an empty
                // province, which means no province filter.
                if(shopProvince.equals(DEFAULE_PROVINC_STRING)){
                    shopProvince = "";
                }

                if(shopDistrict.equals(DEFAULE_DISTRICT_STRING)){
                    shopDistrict = "";
                }

                // เคลียร์ข้อมูลทุกครั้งก่อนค้นหา
                storeList.clear();

                // Both fields filled is rejected with a toast, and the list is rebound to the
                // just-cleared storeList so the previous results disappear.
                if(shopID.length() > 0 && shopName.length() > 0){//ใส่รหัสร้านค้า เเละ ใส่ชื่อร้านค้า
                    Toast.makeText(getActivity(), "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                    list_store.setAdapter(new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList));
                }else if(shopID.length() == 0 && shopName.length() == 0){//ไม่ใส่รหัสร้านค้า เเละ ไม่ใส่ชื่อร้านค้า
                    // Lists all stores in the area, filtered only by the province and district
                    // values, either of which may be empty.
                    storeList.addAll(sqLiteDatabaseHandler.getAllStores(area,shopProvince,shopDistrict));

                    StoreListAdapter2 listAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                    list_store.setAdapter(listAdapter);

                }else if(shopID.length() > 0){//ไม่ใส่ชื่อร้านค้า เเต่ใส่รหัสร้านค้า
                    // Reached only with a code and an empty name, because the two earlier branches
                    // cover both-filled and both-empty.
                    storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(area,shopID,shopProvince,shopDistrict));

                    StoreListAdapter2 listAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                    list_store.setAdapter(listAdapter);

                }else if(shopName.length() > 0){//ไม่ใส่รหัสร้านค้า เเต่ใส่ชื่อร้านค้า
                    // The only case left is a name with an empty code, so this condition is always
                    // true when reached.
                    storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(area,shopName,shopProvince,shopDistrict));

                    StoreListAdapter2 listAdapter = new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList);
                    list_store.setAdapter(listAdapter);
                }

                // Set again after each search; it reads storeList at click time, so a row maps to
                // a Store from the latest search.
                list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                        Fragment ShopFragmentDetail = new ShopFragmentDetail();

                        Bundle bundle = new Bundle();
                        // These keys must match the ones read in ShopFragmentDetail.onCreateView,
                        // which pulls each value back out by the same string.
                        bundle.putString("storeID",  storeList.get(position).getStoreID());
                        bundle.putString("storeName", storeList.get(position).getStoreName());
                        bundle.putString("storeTel", storeList.get(position).getStoreTel());
                        bundle.putString("storeAddress", storeList.get(position).getStoreAddress());
                        bundle.putString("storeLatitude", storeList.get(position).getStoreLocationLatitude());
                        bundle.putString("storeLongitude", storeList.get(position).getStoreLocationLongitude());
                        bundle.putString("storeTax", storeList.get(position).getStoreTaxID());

                        ShopFragmentDetail.setArguments(bundle);
                        // Replaces the content of frame_container and pushes the change onto the
                        // back stack, so Back returns to this search screen.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.frame_container, ShopFragmentDetail)
                                .addToBackStack(null)
                                .commit();
                    }
                });
            }
        });
        return view;
    }

    /**
     * Builds both spinners. The province list is loaded once from the handler, behind the
     * sentinel. The district list starts with only the sentinel and is refilled by the province
     * listener. The null checks keep the existing lists if this runs again on the same fragment
     * instance.
     */
    private void ProvinceAndDistrict(){
        if(provinceNameList == null){
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());

        }
        if (districtNameList == null){
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }
        // Each adapter wraps the list object itself, so a later clear and addAll on
        // districtNameList, followed by notifyDataSetChanged, updates the district spinner without
        // a new adapter.
        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
        spin_province.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spin_district.setAdapter(spinnerDistrictAdapter);

        spin_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                shopProvince = spin_province.getSelectedItem().toString();

                // For a real province, the districts become the sentinel plus that province's
                // district names from the handler. The selection resets to the sentinel so a
                // district from the previous province cannot stay selected.
                if(!shopProvince.equals(DEFAULE_PROVINC_STRING)){
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(shopProvince).getDistrictNameList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spin_district.setSelection(0);

                }else{
                    // For the sentinel province, the districts shrink to the sentinel alone, which
                    // leaves no district filter.
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


}
