/*
 * Builds a give-away document on screen: the user picks a header type, fills in the header fields
 * that type defines (a store field also brings a phone field), and adds products with quantities
 * through a filtered product dialog. onCreateView creates the document number and date, loads the
 * header definitions and wires the two buttons. SetHeaderSpinner and showDataIntoHeaderLinear
 * rebuild GiveSaveHeaderList whenever the type changes, while getDataBySpinner, swiftButton and
 * calStockRemain turn a chosen product, unit and amount into a GiveSaveDetail row. The fields
 * selectSizeX, ProductPrice, GiveProductType and the store selection are shared state that one
 * listener writes and another reads. The Next button checks the header values and hands all three
 * lists to GiveFragmentDetail in a Bundle.
 */
package com.valvitro.fplus.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.valvitro.fplus.fragments.adapter.SelectProductAdapter;
import com.valvitro.fplus.fragments.adapter.StoreListAdapter2;
import com.valvitro.fplus.pojo.GiveHeader;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenTotalPrice;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GiveFragmentProduct extends Fragment {

    /**
     * Filter spinners of the product dialog; setUpSpinnerNew looks them up again inside each new
     * customDialog, so they always point at the dialog opened last.
     */
    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize,
            spinnerShopDetailTaste;
    /**
     * Unit-name spinner inside the quantity dialog, looked up by swiftButton; only the one-unit
     * button touches it, resetting it to its first entry.
     */
    Spinner product_unit_name;

    /**
     * ProductPrice is the price of one chosen unit, taken from the "/"-separated sell price
     * string; PriceXQty is the last line total calStockRemain worked out, and it is reset to 0
     * whenever the amount is empty.
     */
    double ProductPrice, PriceXQty;
    /**
     * list_ChangeAndGet shows product search results in the product dialog; list_store shows store
     * search results in the store dialog.
     */
    private ListView list_ChangeAndGet, list_store;
    Button btnSizeL, btnSizeM, btnSizeS;
    private Button btn_Next,btn_searchProduct,btnPayer;
    /**
     * Refilled by every filter spinner listener; only its size is read, to decide whether the
     * current filter combination matches any product at all.
     */
    private List<Product> availableProductList;
    /**
     * customDialog is shared by the product dialog and the store search dialog, so it refers to
     * whichever was opened last; subDialog is the quantity dialog for one product.
     */
    private Dialog customDialog, subDialog, payerDialog;
    /**
     * Backing lists of the four filter adapters. Listeners clear and refill them in place and then
     * call notifyDataSetChanged, so they must stay the same list objects the adapters were built
     * with.
     */
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqLite;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter,
            spinnerShopDetailBrandAdapter,
            spinnerShopDetailSizeAdapter,
            spinnerShopDetailTasteAdapter;
    /**
     * Two decimals with thousands grouping, e.g. 1234.5 becomes "1,234.50".
     */
    private DecimalFormat changeFormat = new DecimalFormat("#,##0.00");
    /**
     * The four filter names go to the product query, with "-" meaning no filter on that level.
     * area and whID come from the session; GiveID and GiveDate are set once per created view by
     * GenCollectID.
     */
    private String catName = null,brandName = null,itemWeight = null,flavorName = null,area,
            GiveID,GiveDate,whID;
    private ArrayList<String> HeaderList = new ArrayList<String>();
    /**
     * After GenGiveSave it holds exactly one GiveSave, the document header passed on by the Next
     * button.
     */
    private ArrayList<GiveSave> GiveSaveList = new ArrayList<GiveSave>();
    /**
     * One entry per item code; saving the same item again adds to that entry's quantity instead of
     * adding a row. Quantities are the typed amount times the unit multiplier.
     */
    private ArrayList<GiveSaveDetail> GiveSaveDetailList = new ArrayList<GiveSaveDetail>();
    /**
     * All header definition rows from the database. Several rows share one header ID, one row per
     * column, each with a description, column name and column type.
     */
    private ArrayList<GiveHeader> GiveHeaderList = new ArrayList<GiveHeader>();
    /**
     * Values for the chosen header type, in display order, with a phone entry placed right after
     * the store entry. The Next button checks that none of them is an empty string.
     */
    private  ArrayList<GiveSaveHeader> GiveSaveHeaderList = new ArrayList<GiveSaveHeader>();
    private ArrayAdapter<String> spinnerGiveHeaderAdapter;
    private Spinner spin_GiveHeader;
    private LinearLayout linear_GiveHeader,linear_ProductList;
    private EditText txtDialogStoreCode, txtDialogStoreName;
    private EditText edt_Remark,edt_StoreName,edt_Tel;
    private Button btnDialogSearch, btn_SearchCollect,btn_SearchStore;
    /**
     * Multiplier of the unit currently chosen in the quantity dialog, i.e. how many stored units
     * one typed unit counts as. swiftButton sets it first and the unit buttons change it;
     * calStockRemain and the save button read it.
     */
    int selectSizeX;
    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;
    private Spinner spin_province, spin_district;
    /**
     * Province and district filters of the store search; getStoreId and getStoreTel hold the store
     * picked in that dialog and are cleared each time the header type changes.
     */
    private String shopProvince, shopDistrict,getStoreTel,getStoreId;
    /**
     * Built lazily by ProvinceAndDistrict, so the province list is read from the database once per
     * fragment instance and reused by later store dialogs.
     */
    private List<String> provinceNameList,districtNameList;
    /**
     * Placeholder entries kept at index 0 of the spinners; the code compares the selected text
     * with them to tell "nothing chosen" (the prompt strings) from "level not available" (the
     * dashed string).
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---"
            ,DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---"
            ,DEFAULE_SIZE_STRING = "---เลือกขนาด---"
            ,DEFAULE_TASTE_STRING = "---เลือกรสชาติ---"
            ,DEFAULE_TYPE_STRING = "---เลือกประเภท---"
            ,DEFAULE_BRAND_STRING = "---เลือกแบรนด์---"
            ,DEFAULE_DISABLE_STRING = "-------------------";

    /**
     * Prompt entry at the top of the header type spinner; both buttons refuse to go on while it is
     * selected.
     */
    private String DEFAULE_GIVE_HEADER_STRING = "กรุณาเลือกประเภท";
    private SessionManager session;
    private Context applicationContext;
    private List<Store> storeList = new ArrayList<Store>();
    /**
     * "-" stands for no header chosen, and showDataIntoHeaderLinear treats it as a request to
     * clear the header area.
     */
    private String HeaderID = "-";
    /**
     * Product type of the chosen header, passed to every product, type, brand, size and taste
     * query. It stays empty until a header is picked, and the search button is blocked until then.
     */
    private String GiveProductType = "";
    /**
     * Last filter values the spinner listeners accepted, written each time a level produces
     * products.
     */
    private String sub_productCatalogName = "---เลือกประเภท---", sub_brandName = "---เลือกแบรนด์---", sub_itemWeight = "---เลือกขนาด---", sub_flavorName = "---เลือกรสชาติ---";

    public GiveFragmentProduct() {

    }

    /**
     * Opens the local database, reads the session, creates the document number, loads header
     * definitions and wires both buttons. GenCollectID must run before any header rows are built
     * because each GiveSaveHeader copies GiveID, and the spinner needs GiveHeaderList filled
     * first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        Configuration configuration = getActivity().getBaseContext()
                .getResources().getConfiguration();
        // Opens the database file by name, creating it when absent, then sets its version to 1 and
        // its locale to the device default.
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        /* get language locale */
        db.setLocale(Locale.getDefault());

        // Reapplies the current configuration to the base context resources, with the same display
        // metrics.
        getActivity().getBaseContext().getResources()
                .updateConfiguration(configuration,
                        getActivity().getBaseContext().getResources()
                                .getDisplayMetrics());

        applicationContext = getActivity().getApplicationContext();

        sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);

        View view = inflater.inflate(R.layout.give_fragment_product, container, false);

        // whID is embedded in the document number, so it has to be read before GenCollectID runs.
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        whID = SessionManager.getInstance(applicationContext).getWarehouseID();

        // A new running number is read each time the view is created, so recreating the view gives
        // a new document number and date.
        GiveID = GenCollectID();

        btn_searchProduct = (Button) view.findViewById(R.id.btn_searchProduct);
        btn_Next = (Button) view.findViewById(R.id.btn_Next);
        spin_GiveHeader = (Spinner) view.findViewById(R.id.spin_GiveHeader);
        linear_ProductList = (LinearLayout) view.findViewById(R.id.linear_ProductList);
        linear_GiveHeader = (LinearLayout) view.findViewById(R.id.linear_GiveHeader);

        // Cleared before refilling so a recreated view does not list each header definition twice.
        GiveHeaderList.clear();
        GiveHeaderList.addAll(sqLite.getGiveHeader());

        // Android reports the spinner's initial selection to its listener, which lands on the
        // prompt and so starts with HeaderID "-" and an empty header area.
        SetHeaderSpinner();

        // init button
        btn_searchProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The product dialog needs GiveProductType, which only exists once a real header
                // type is selected.
                if(spin_GiveHeader.getSelectedItem().toString().equals(DEFAULE_GIVE_HEADER_STRING)){
                    Toast.makeText(getActivity(), "กรุณาเลือกประเภทก่อน", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new dialog per click; setContentView must come before setUpSpinnerNew because
                // that method finds the filter spinners inside customDialog.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.select_product);
                customDialog.setTitle("เลือกสินค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                setUpSpinnerNew(GiveProductType);
                customDialog.show();
            }
        });

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilds GiveSaveList before any check, so it always carries the current
                // HeaderID and the same GiveID and GiveDate.
                GenGiveSave();

                if(spin_GiveHeader.getSelectedItem().toString().equals(DEFAULE_GIVE_HEADER_STRING)){
                    Toast.makeText(getActivity(), "กรุณาเลือกประเภท", Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean blank = false;
                String colBlank = "";

                // Stops at the first entry whose value is an empty string and keeps its column
                // name for the message. Store and phone entries start empty, so a store header
                // blocks Next until a store is chosen.
                for(int i = 0;i <= GiveSaveHeaderList.size()-1;i++){
                    if(GiveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC().equalsIgnoreCase("")){
                        blank = true;
                        colBlank = GiveSaveHeaderList.get(i).getGIVE_HEAD_COL();
                        break;
                    }
                }

                // Writes every header entry's sequence, column and value to the error log.
                for(int i = 0;i <= GiveSaveHeaderList.size()-1;i++){
                    Log.e("echo", " | "+
                            GiveSaveHeaderList.get(i).getGIVE_HEAD_SEQ()+" | "+
                            GiveSaveHeaderList.get(i).getGIVE_HEAD_COL()+" | "+
                            GiveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC()+" | ");
                }

                if(!blank) {

                    boolean isFound = false;
                    String condition = "";

                    // Looks for the first phone-number entry; condition keeps its value for the
                    // length check.
                    for(int i = 0;i <= GiveSaveHeaderList.size()-1;i++){
                        if(GiveSaveHeaderList.get(i).getGIVE_HEAD_COL().equals("เบอร์โทร")){
                            isFound = true;
                            condition = GiveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC();
                            break;
                        }
                    }

                    // && binds tighter than ||, so this reads (long enough and found) or not
                    // found. With no phone entry the check passes; with one, 9 characters pass
                    // (e.g. "123456789") and 8 fail.
                    if(condition.length() >= 9 && isFound || !isFound) {
                        // At least one product row is required before moving on.
                        if (GiveSaveDetailList.size() > 0) {
                            GiveFragmentDetail newFragment = new GiveFragmentDetail();
                            Bundle args = new Bundle();
                            // The three lists go into the Bundle as Serializable values, which
                            // ArrayList is; their entries must be serializable too.
                            args.putSerializable("GiveSaveList", GiveSaveList);
                            args.putSerializable("GiveSaveHeaderList", GiveSaveHeaderList);
                            args.putSerializable("GiveSaveDetailList", GiveSaveDetailList);
                            newFragment.setArguments(args);
                            // add rather than replace, with a back-stack entry, so this fragment
                            // stays underneath and Back returns to it.
                            getFragmentManager().beginTransaction()
                                    .add(R.id.frame_container, newFragment, "NewStoreToMain")
                                    .addToBackStack(null).commit();
                        } else {
                            Toast.makeText(getActivity(), "กรุณาเลือกสินค้า", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    else{
                        Toast.makeText(getActivity(), "กรุณาระบุหมายเลขโทรศัพท์ให้ถูกต้อง", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else{
                    Toast.makeText(getActivity(), "กรุณาระบุ"+colBlank, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

        return view;
    }

    /**
     * Replaces the single document header record with the current ID, date, area and HeaderID,
     * marked with status "Temp" and sync "NO".
     */
    private void GenGiveSave(){

        GiveSaveList.clear();
        GiveSave giveSave = new GiveSave();
        giveSave.setGIVE_ID(GiveID);
        giveSave.setGIVE_DATE(GiveDate);
        giveSave.setGIVE_HEAD_ID(HeaderID);
        giveSave.setGIVE_STATUS("Temp");
        giveSave.setGIVE_AREA(area);
        giveSave.setGIVE_SYNC("NO");
        GiveSaveList.add(giveSave);
    }

    /**
     * Builds the document number and, as a side effect, sets GiveDate. The result is "P", the last
     * two digits of the year plus 543, the two-digit month, the warehouse ID, and the next running
     * number for that year and month.
     */
    private String GenCollectID(){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.US);
        // US locale with 24-hour HH followed by the AM/PM marker, stored as text in GiveDate.
        GiveDate = dateFormat.format(c.getTime());

        // The year is formatted with the default locale, parsed, then shifted by 543; substring(2)
        // keeps the last two digits of the four-digit result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YearAD = sdf.format(c.getTime());
        int year = Integer.parseInt(YearAD)+543;

        SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
        String Month = sdf2.format(c.getTime());

        // runKey is those two year digits plus the month, four characters, and is also the key the
        // running counter is looked up by.
        String runKey = String.valueOf(year).substring(2)+Month;

        // getRunningCollect returns the last used number for runKey as text; parseInt throws if it
        // is not a plain integer.
        int Run = Integer.parseInt(sqLite.getRunningCollect(runKey));

        Log.e("echo", "RunCol : "+String.valueOf(Run)+" | "+String.format("%02d",Run+1) );

        String RunCode;
        // The next number is Run+1, padded to two or three digits. Run 7 gives "08", Run 98 gives
        // "99", Run 99 gives "100" and Run 123 gives "124".
        if(Run >= 99){
            RunCode = "P" + runKey + whID +String.format("%03d",Run+1);
            Log.e("echo", "RunCol 2 : P" + runKey + whID +String.format("%03d",Run+1));
        }
        else {
            RunCode = "P" + runKey + whID +String.format("%02d",Run+1);
            Log.e("echo", "RunCol 2 : P" + runKey + whID +String.format("%02d",Run+1));
        }
        return RunCode;
    }

    /**
     * Fills the header type spinner with the prompt followed by each distinct header description.
     * A HashSet removes the repeats that come from one row per column, so the entries after the
     * prompt follow hash order, not database order.
     */
    private void SetHeaderSpinner() {

        Set<String> hSet = new HashSet<String>();

        for(int i=0;i<=GiveHeaderList.size()-1;i++){
            hSet.add(GiveHeaderList.get(i).getGIVE_HEAD_DESC());
        }

        List<String> headerDataList = new ArrayList<String>();
        headerDataList.add(DEFAULE_GIVE_HEADER_STRING);
        headerDataList.addAll(hSet);

        spinnerGiveHeaderAdapter = new ArrayAdapter<String>(this.applicationContext,
                R.layout.spinner_item, headerDataList);
        spin_GiveHeader.setAdapter(spinnerGiveHeaderAdapter);

        // On every change, whatever the new value, the picked store is forgotten, all product rows
        // are dropped and the empty product area is redrawn, so switching type discards the
        // products added so far.
        spin_GiveHeader.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {

                String selected = spin_GiveHeader.getSelectedItem().toString();
                getStoreTel = "";
                getStoreId = "";
                GiveSaveDetailList.clear();
                showDataIntoLinear();


                // For a real type, the first definition row with that description supplies
                // HeaderID and GiveProductType, and its columns are then drawn; the prompt sends
                // "-", which clears the header area.
                if(!selected.equals(DEFAULE_GIVE_HEADER_STRING)) {
                    for (int i = 0; i <= GiveHeaderList.size() - 1; i++) {
                        if (GiveHeaderList.get(i).getGIVE_HEAD_DESC().equals(selected)) {
                            HeaderID = GiveHeaderList.get(i).getGIVE_HEAD_ID();
                            GiveProductType =  GiveHeaderList.get(i).getGIVE_PRODUCT_TYPE();
                            showDataIntoHeaderLinear(HeaderID);
                            break;
                        }
                    }
                }
                else{
                    HeaderID = "-";
                    showDataIntoHeaderLinear(HeaderID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Draws one input row per column of header ID and rebuilds GiveSaveHeaderList to match.
     * Columns are gathered in definition order; a store column gets a read-only name, a phone
     * field and a search button and adds two entries, and every other column adds one editable
     * entry.
     */
    private void showDataIntoHeaderLinear(String ID){

        List<String> headerSeqList = new ArrayList<String>();
        List<String> headerNameList = new ArrayList<String>();
        List<String> headerTypeList = new ArrayList<String>();

        int i=0;
        int seq = 0;
        for(i=0;i<=GiveHeaderList.size()-1;i++){
            if (GiveHeaderList.get(i).getGIVE_HEAD_ID().equals(ID)) {
                seq = seq + 1;
                headerSeqList.add(String.valueOf(seq));
                headerNameList.add(GiveHeaderList.get(i).getGIVE_HEAD_COL());
                headerTypeList.add(GiveHeaderList.get(i).getGIVE_HEAD_COL_TYPE());
            }
        }

        // Views and entries are cleared even for "-", which is how choosing the prompt empties the
        // header area.
        linear_GiveHeader.removeAllViews();
        GiveSaveHeaderList.clear();

        if(!ID.equals("-")){

            // seq restarts to number the saved entries, which can outnumber the columns: columns
            // [store, remark] become entries 1 store, 2 phone, 3 remark.
            seq = 0;

            boolean haveStore = false;

            for(i=0;i<=headerNameList.size()-1;i++) {

                if(headerNameList.get(i).equals("ร้านค้า")) {

                    LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View giveproductLayout = inflater.inflate(R.layout.give_fragment_product_header_store, null);
                    TextView txt_header = (TextView) giveproductLayout.findViewById(R.id.txt_header);
                    EditText edt_text = (EditText) giveproductLayout.findViewById(R.id.edt_text);
                    EditText edt_tel = (EditText) giveproductLayout.findViewById(R.id.edt_tel);
                    Button btn_store = (Button) giveproductLayout.findViewById(R.id.btn_store);

                    // The store name can only be filled by picking from the search dialog, never
                    // typed.
                    edt_text.setEnabled(false);

                    txt_header.setText(headerNameList.get(i));

                    seq = seq + 1;
                    // Two entries for one column, the store and its phone, both starting empty so
                    // the blank check on Next names the store until one is picked.
                    GiveSaveHeader giveSaveHeader = new GiveSaveHeader();
                    giveSaveHeader.setGIVE_ID(GiveID);
                    giveSaveHeader.setGIVE_HEAD_SEQ(String.valueOf(seq));
                    giveSaveHeader.setGIVE_HEAD_COL(headerNameList.get(i));
                    giveSaveHeader.setGIVE_HEAD_COL_DESC("");
                    GiveSaveHeaderList.add(giveSaveHeader);

                    seq = seq + 1;
                    GiveSaveHeader giveSaveHeader2 = new GiveSaveHeader();
                    giveSaveHeader2.setGIVE_ID(GiveID);
                    giveSaveHeader2.setGIVE_HEAD_SEQ(String.valueOf(seq));
                    giveSaveHeader2.setGIVE_HEAD_COL("เบอร์โทร");
                    giveSaveHeader2.setGIVE_HEAD_COL_DESC("");
                    GiveSaveHeaderList.add(giveSaveHeader2);

                    btn_store.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The store dialog is built afresh on each click and the dialog fields
                            // are reassigned to its views.
                            customDialog = new Dialog(getActivity());
                            customDialog.setContentView(R.layout.change_search_dialog2);

                            customDialog.setTitle(R.string.change_search_store);
                            list_store = (ListView) customDialog.findViewById(R.id.list_store);
                            txtDialogStoreCode = (EditText) customDialog.findViewById(R.id.txtDialogStoreCode);
                            txtDialogStoreName = (EditText) customDialog.findViewById(R.id.txtDialogStoreName);
                            btnDialogSearch = (Button) customDialog.findViewById(R.id.btnDialogSearch);

                            spin_province = (Spinner) customDialog.findViewById(R.id.spin_province);
                            spin_district = (Spinner) customDialog.findViewById(R.id.spin_district);

                            // Both text watchers are empty; the list only changes when the search
                            // button is pressed.
                            txtDialogStoreCode.addTextChangedListener(new TextWatcher() {

                                @Override
                                public void beforeTextChanged(CharSequence s, int start,
                                                              int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            txtDialogStoreName.addTextChangedListener(new TextWatcher() {

                                @Override
                                public void beforeTextChanged(CharSequence s, int start,
                                                              int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            // Binds the province and district spinners of this dialog to the
                            // shared lists.
                            ProvinceAndDistrict();

                            btnDialogSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Placeholder selections are turned into empty strings so the
                                    // store queries get no province or district filter.
                                    String storeCode = txtDialogStoreCode.getText().toString().trim();
                                    String storeName = txtDialogStoreName.getText().toString().trim();
                                    shopProvince = spin_province.getSelectedItem().toString().trim();
                                    shopDistrict = spin_district.getSelectedItem().toString().trim();

                                    if (shopProvince.equals(DEFAULE_PROVINC_STRING)) {
                                        shopProvince = "";
                                    }
                                    if (shopDistrict.equals(DEFAULE_DISTRICT_STRING)) {
                                        shopDistrict = "";
                                    }

                                    // Cleared before the branches so each search starts from an
                                    // empty result.
                                    storeList.clear();

                                    // Searching by code and name at once is refused: a message is
                                    // shown and the list is bound to the now empty result.
                                    if (storeCode.length() > 0 && storeName.length() > 0) {
                                        Toast.makeText(applicationContext,
                                                "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง",
                                                Toast.LENGTH_LONG).show();
                                        list_store.setAdapter(new StoreListAdapter2(getActivity().getApplicationContext(), R.layout.change_search_dialog_row, storeList));
                                        return;
                                    } else if (storeCode.length() == 0 && storeName.length() == 0) {
                                        storeList.addAll(sqLite.getAllStores(area,shopProvince,shopDistrict));
                                        StoreListAdapter2 adapter = new StoreListAdapter2(
                                                getActivity().getApplicationContext(), R.layout.change_search_dialog_row,
                                                storeList);
                                        list_store.setAdapter(adapter);
                                        list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Keeps the picked store's ID and mobile, shows its
                                                // name fetched by ID, then fills the phone field.
                                                // Setting the name fires the watcher that copies ID
                                                // and phone into GiveSaveHeaderList, and setting the
                                                // phone fires the phone watcher.
                                                Store store = storeList.get(position);
                                                getStoreId = store.getStoreID();
                                                getStoreTel = store.getStoreMobile();

                                                edt_text.setText(sqLite.getStoreName(getStoreId));
                                                edt_tel.setText(getStoreTel);
                                                customDialog.dismiss();
                                            }
                                        });

                                    } else if (storeCode.length() > 0) {
                                        storeList.addAll(sqLite.getStoresByStoreID(area, storeCode,shopProvince,shopDistrict));
                                        StoreListAdapter2 adapter = new StoreListAdapter2(
                                                getActivity().getApplicationContext(), R.layout.change_search_dialog_row,
                                                storeList);
                                        list_store.setAdapter(adapter);
                                        list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Store store = storeList.get(position);
                                                getStoreId = store.getStoreID();
                                                getStoreTel = store.getStoreMobile();

                                                edt_text.setText(sqLite.getStoreName(getStoreId));
                                                edt_tel.setText(getStoreTel);
                                                customDialog.dismiss();
                                            }
                                        });
                                    } else if (storeName.length() > 0) {
                                        storeList.addAll(sqLite.getStoresByStoreName(area, storeName,shopProvince,shopDistrict));
                                        StoreListAdapter2 adapter = new StoreListAdapter2(
                                                getActivity().getApplicationContext(), R.layout.change_search_dialog_row,
                                                storeList);
                                        list_store.setAdapter(adapter);
                                        list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Store store = storeList.get(position);
                                                getStoreId = store.getStoreID();
                                                getStoreTel = store.getStoreMobile();

                                                edt_text.setText(sqLite.getStoreName(getStoreId));
                                                edt_tel.setText(getStoreTel);
                                                customDialog.dismiss();

                                            }
                                        });
                                    }

                                }
                            });
                            customDialog.show();

                        }
                    });

                    // H is the column position; when no column before it is a store, it equals
                    // this store entry's index in GiveSaveHeaderList.
                    final int H = i;

                    edt_text.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // The store entry receives getStoreId, not the shown name, so the
                            // saved value is the store ID; the phone entry receives getStoreTel.
                            if(GiveSaveHeaderList.get(H).getGIVE_HEAD_COL().equals("ร้านค้า")){
                                for(int i = 0;i<= GiveSaveHeaderList.size()-1;i++) {
                                    GiveSaveHeaderList.get(H).setGIVE_HEAD_COL_DESC(getStoreId);

                                    if (GiveSaveHeaderList.get(i).getGIVE_HEAD_COL().equals("เบอร์โทร")){
                                        GiveSaveHeaderList.get(i).setGIVE_HEAD_COL_DESC(getStoreTel);
                                        break;
                                    }
                                }
                            }
                            else{
                                GiveSaveHeaderList.get(H).setGIVE_HEAD_COL_DESC(edt_text.getText().toString());
                            }
                        }
                    });

                    // Typing in the phone field overrides the phone taken from the chosen store.
                    edt_tel.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // Writes into the first phone-number entry, the one added with the
                            // store.
                            for(int i = 0;i<= GiveSaveHeaderList.size()-1;i++){
                                if (GiveSaveHeaderList.get(i).getGIVE_HEAD_COL().equals("เบอร์โทร")){
                                    GiveSaveHeaderList.get(i).setGIVE_HEAD_COL_DESC(edt_tel.getText().toString());
                                    break;
                                }
                            }
                        }
                    });

                    linear_GiveHeader.addView(giveproductLayout);

                    haveStore = true;

                }else{
                    LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View giveproductLayout = inflater.inflate(R.layout.give_fragment_product_header, null);
                    TextView txt_header = (TextView) giveproductLayout.findViewById(R.id.txt_header);
                    EditText edt_text = (EditText) giveproductLayout.findViewById(R.id.edt_text);

                    edt_text.setEnabled(true);

                    // Column type from the definition: 2 gives a phone keypad limited to 10
                    // characters, 4 a number keypad, and 1, 3 or any other value keep the default
                    // text input. A non-numeric type throws.
                    int colType = Integer.parseInt(headerTypeList.get(i));

                    if(colType == 1){

                    }
                    else if(colType == 2){
                        // setFilters replaces the field's filters with this single 10-character
                        // limit.
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(10);
                        edt_text.setFilters(filterArray);

                        // Input type flags set the keyboard shown, while the 10-character limit
                        // comes from the filter.
                        edt_text.setInputType(InputType.TYPE_CLASS_PHONE|InputType.TYPE_CLASS_NUMBER);
                    }
                    else if(colType == 3){

                    }
                    else if(colType == 4){
                        edt_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    txt_header.setText(headerNameList.get(i));

                    seq = seq + 1;
                    GiveSaveHeader giveSaveHeader = new GiveSaveHeader();
                    giveSaveHeader.setGIVE_ID(GiveID);
                    giveSaveHeader.setGIVE_HEAD_SEQ(String.valueOf(seq));
                    giveSaveHeader.setGIVE_HEAD_COL(headerNameList.get(i));
                    giveSaveHeader.setGIVE_HEAD_COL_DESC("");
                    GiveSaveHeaderList.add(giveSaveHeader);

                    // finalHaveStore is captured when the row is made: true only for columns drawn
                    // after the store column, so the remark in [store, remark] (column 1) writes
                    // to entry 2.
                    final int H = i;
                    final boolean finalHaveStore = haveStore;

                    edt_text.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // a store row before this one occupies an extra phone entry
                            if(finalHaveStore) {
                                GiveSaveHeaderList.get(H + 1).setGIVE_HEAD_COL_DESC(edt_text.getText().toString());
                            }
                            else{
                                GiveSaveHeaderList.get(H).setGIVE_HEAD_COL_DESC(edt_text.getText().toString());
                            }

                        }
                    });

                    linear_GiveHeader.addView(giveproductLayout);
                }

            }
        }

    }

    /**
     * Reads the four filter spinners, turns prompt or dashed entries into "-", queries products of
     * GiveProductType and shows them. Each click on a result opens the quantity dialog, and saving
     * there calls this method again to refresh.
     */
    private void getDataBySpinner() {

        // searchList is local and captured by the click listener, so positions always index the
        // list that was shown when it was bound.
        List<Product> searchList = new ArrayList<Product>();

        searchList.clear();

        catName = null;
        brandName = null;
        itemWeight = null;
        flavorName = null;

        catName = spinnerShopDetailType.getSelectedItem().toString();
        if(catName.equals("---เลือกประเภท---") || catName.equals("-------------------")){
            catName = "-";
        }
        else{
            catName = spinnerShopDetailType.getSelectedItem().toString();
        }

        brandName = spinnerShopDetailBrand.getSelectedItem().toString();
        if(brandName.equals("---เลือกแบรนด์---") || brandName.equals("-------------------")){
            brandName = "-";
        }
        else{
            brandName = spinnerShopDetailBrand.getSelectedItem().toString();
        }

        itemWeight = spinnerShopDetailSize.getSelectedItem().toString();
        if(itemWeight.equals("---เลือกขนาด---") || itemWeight.equals("-------------------")){
            itemWeight = "-";
        }
        else{
            itemWeight = spinnerShopDetailSize.getSelectedItem().toString();
        }

        flavorName = spinnerShopDetailTaste.getSelectedItem().toString();
        if(flavorName.equals("---เลือกรสชาติ---") || flavorName.equals("-------------------")){
            flavorName = "-";
        }
        else{
            flavorName = spinnerShopDetailTaste.getSelectedItem().toString();
        }

        searchList.addAll(sqLite.getGiveProductForSpinner(catName, brandName, itemWeight, flavorName,GiveProductType));
        SelectProductAdapter adapter = new SelectProductAdapter(
                getActivity().getApplicationContext(), R.layout.select_product_header,
                searchList);
        list_ChangeAndGet.setAdapter(adapter);

        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // A new quantity dialog for each clicked product.
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.custom_dialog_selling);
                subDialog.setTitle("จำนวน");

                TextView dialog_textview_product_name = (TextView) subDialog
                        .findViewById(R.id.textview_confirmed_product_name);

                TextView dialog_product_unit = (TextView) subDialog
                        .findViewById(R.id.dialog_available_product_amount2);

                EditText dialog_ordered_product_amount = (EditText) subDialog
                        .findViewById(R.id.dialog_ordered_product_amount);

                final TextView dialog_product_price_per_unit = (TextView) subDialog
                        .findViewById(R.id.dialog_product_price_per_unit);

                final TextView dialog_product_total_as_min_unit2 = (TextView) subDialog
                        .findViewById(R.id.dialog_product_total_as_min_unit2);

                TextView txt_fix_qty = (TextView) subDialog
                        .findViewById(R.id.txt_fix_qty);

                Button savebtn = (Button) subDialog
                        .findViewById(R.id.savebtn);

                Button cancelbtn = (Button) subDialog
                        .findViewById(R.id.cancelbtn);

                txt_fix_qty.setText("จำนวนสินค้า");
                // Save starts disabled; calStockRemain enables it only for a typed amount that
                // fits the stock.
                savebtn.setEnabled(false);

                PriceXQty = 0;
                // The sell price holds one price per unit separated by "/"; the first part is used
                // first, matching swiftButton's default unit. For "120/10", ProductPrice becomes
                // 120.
                String price2 = searchList.get(position).getSellPrice();
                String[] parts = price2.split("/");
                ProductPrice = Double.parseDouble(parts[0]);
                dialog_product_price_per_unit.setText(parts[0]+" บาท");
                dialog_product_total_as_min_unit2.setText("0.00 บาท");

                GenSmallToFullUnit2 generate = new GenSmallToFullUnit2(getActivity());
                GenTotalPrice totalPrice = new GenTotalPrice(getActivity());

                dialog_textview_product_name.setText(searchList.get(position)
                        .getItemCodeID() + "\n" + searchList.get(position).getProductName());

                // Shows the current stock remainder, formatted by the unit names and sizes.
                dialog_product_unit.setText(generate.getFullUnitOneLine(sqLite.CheckStockRemain(searchList.get(position)
                        .getItemCodeID()),
                        searchList.get(position).getProductUnitName().toString(),
                        searchList.get(position).getProductQSize().toString()));

                // Every edit of the amount recomputes the remainder, the total and the save button
                // state.
                dialog_ordered_product_amount.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calStockRemain(dialog_product_total_as_min_unit2, dialog_product_unit, dialog_ordered_product_amount,
                                position, searchList.get(position).getItemCodeID(), savebtn,
                                String.valueOf(ProductPrice),
                                searchList.get(position).getProductUnitName().toString(),
                                searchList.get(position).getProductQSize().toString());
                    }

                });

                ArrayList<String> sizeArr = new ArrayList<String>();
                ArrayList<String> sizeArrX = new ArrayList<String>();

                sizeArr.clear();
                sizeArrX.clear();

                // Unit names split on "/" and unit sizes on "*", paired by index; the size string
                // needs at least as many parts as the name string, or the loop runs past its end.
                String[] separated = searchList.get(position).getProductUnitName().toString().split("/");

                String[] separated2 = searchList.get(position).getProductQSize().toString().split("\\*");

                for (int i = 0; i <= separated.length - 1; i++) {
                    sizeArr.add(separated[i]);
                    sizeArrX.add(separated2[i]);
                }

                // Sets selectSizeX to the first button's multiplier and wires the unit buttons
                // before the dialog is shown.
                swiftButton(sizeArr, sizeArrX, dialog_product_unit, dialog_product_price_per_unit, dialog_ordered_product_amount,
                        position, searchList.get(position).getItemCodeID(),
                        searchList.get(position).getSellPrice(),
                        savebtn, dialog_product_total_as_min_unit2,
                        searchList.get(position).getProductUnitName().toString(),
                        searchList.get(position).getProductQSize().toString());

                savebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String amount = null;
                        amount = dialog_ordered_product_amount.getText().toString();
                        boolean IsFound = false;

                        // An empty amount or exactly "0" is rejected with a message and no change.
                        if (amount != null && !dialog_ordered_product_amount.getText().toString().isEmpty() && !dialog_ordered_product_amount.getText().toString().equals("0")) {
                            if (GiveSaveDetailList.size() != 0) {
                                int i = 0;
                                // If the item is already listed, the new amount times selectSizeX
                                // is added to its stored quantity and checked against stock.
                                // Example: 24 stored plus 2 at multiplier 12 gives 48, refused if
                                // stock is 40; otherwise the price is recomputed for the whole
                                // quantity.
                                for (i = 0; i <= GiveSaveDetailList.size() - 1; i++) {
                                    if (searchList.get(position).getItemCodeID().equals(GiveSaveDetailList.get(i).getGIVE_ITEMCODEID())) {
                                        int OrderedPlus = Integer.parseInt(GiveSaveDetailList.get(i).getGIVE_QTY());
                                        OrderedPlus = OrderedPlus + (Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX);
                                        if (OrderedPlus > Integer.parseInt(sqLite.CheckStockRemain(searchList.get(position).getItemCodeID()))) {
                                            Toast.makeText(getActivity(), "จำนวนสินค้าเกินสต็อกคงเหลือ", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        GiveSaveDetailList.get(i).setGIVE_QTY(String.valueOf(OrderedPlus));
                                        GiveSaveDetailList.get(i).setGIVE_PRICE(String.valueOf(totalPrice.GetPriceByUnitCode(searchList.get(position)
                                                .getItemCodeID(), String.valueOf(OrderedPlus), sqLite.getSUnitCode(searchList.get(position).getItemCodeID()))));
                                        IsFound = true;
                                        break;
                                    }
                                }

                                // A new item gets a row with the amount times selectSizeX and the
                                // item's small unit code; its only stock check is the save button
                                // state kept by calStockRemain.
                                if (!IsFound) {
                                    GiveSaveDetail giveSaveDetail = new GiveSaveDetail();
                                    giveSaveDetail.setGIVE_ID(GiveID);
                                    giveSaveDetail.setGIVE_ITEMCODEID(searchList.get(position).getItemCodeID());
                                    giveSaveDetail.setGIVE_QTY(String.valueOf(Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX));
                                    giveSaveDetail.setGIVE_UNITCODE(sqLite.getSUnitCode(searchList.get(position).getItemCodeID()));
                                    giveSaveDetail.setGIVE_PRICE(String.valueOf(totalPrice.GetPriceByUnitCode(searchList.get(position)
                                            .getItemCodeID(), String.valueOf(Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX), sqLite.getSUnitCode(searchList.get(position).getItemCodeID()))));
                                    GiveSaveDetailList.add(giveSaveDetail);
                                }
                            } else {
                                GiveSaveDetail giveSaveDetail = new GiveSaveDetail();
                                giveSaveDetail.setGIVE_ID(GiveID);
                                giveSaveDetail.setGIVE_ITEMCODEID(searchList.get(position).getItemCodeID());
                                giveSaveDetail.setGIVE_QTY(String.valueOf(Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX));
                                giveSaveDetail.setGIVE_UNITCODE(sqLite.getSUnitCode(searchList.get(position).getItemCodeID()));
                                giveSaveDetail.setGIVE_PRICE(String.valueOf(totalPrice.GetPriceByUnitCode(searchList.get(position)
                                        .getItemCodeID(), String.valueOf(Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX), sqLite.getSUnitCode(searchList.get(position).getItemCodeID()))));
                                GiveSaveDetailList.add(giveSaveDetail);
                            }

                            // Redraws the product rows before closing the quantity dialog.
                            showDataIntoLinear();
                            subDialog.dismiss();

                        } else {
                            Toast toast = Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                        // Runs after every save click, rejected ones included, so the result list
                        // and its click listener are rebound.
                        getDataBySpinner();

                    }
                });

                cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subDialog.dismiss();
                    }
                });
                subDialog.show();
            }
        });

    }

    /**
     * Rebuilds the product area from GiveSaveDetailList: number, product name, stored quantity
     * with the small unit name, and price, each with a delete button that asks for confirmation.
     */
    private void showDataIntoLinear(){

        linear_ProductList.removeAllViews();

        for(int i = 0;i <= GiveSaveDetailList.size()-1;i++){

            LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View giveproductLayout = inflater.inflate(R.layout.give_fragment_product_row, null);

            TextView txt_No = (TextView) giveproductLayout.findViewById(R.id.txt_No);
            TextView txt_Name = (TextView) giveproductLayout.findViewById(R.id.txt_Name);
            TextView txt_Qty = (TextView) giveproductLayout.findViewById(R.id.txt_Qty);
            TextView txt_Values = (TextView) giveproductLayout.findViewById(R.id.txt_Values);
            Button btn_del = (Button) giveproductLayout.findViewById(R.id.btn_del);

            btn_del.setVisibility(View.VISIBLE);

            GenSmallToFullUnit2 generate = new GenSmallToFullUnit2(getActivity());
            GenTotalPrice totalPrice = new GenTotalPrice(getActivity());

            txt_No.setText(String.valueOf(i+1));
            txt_Name.setText(sqLite.getProductName(GiveSaveDetailList.get(i).getGIVE_ITEMCODEID()));
            txt_Qty.setText(GiveSaveDetailList.get(i).getGIVE_QTY()+"\n"+
                    sqLite.getSUnitName(GiveSaveDetailList.get(i).getGIVE_ITEMCODEID()));
            // The price text is parsed as a double, rounded half-up to 4 decimals, then shown with
            // 2 decimals and grouping, e.g. "150.5" becomes "150.50".
            txt_Values.setText(new DecimalFormat("#,##0.00").format(new BigDecimal(Double.parseDouble(GiveSaveDetailList.get(i).getGIVE_PRICE())).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP)));

            linear_ProductList.addView(giveproductLayout);

            // finalI is the position when the row was drawn; because each delete redraws every
            // row, positions and list indexes stay matched.
            final int finalI = i;
            btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            getActivity());

                    alertDialogBuilder.setMessage("ต้องการลบรายการสินค้าหรือไม่?");

                    // set positive button: Yes message
                    alertDialogBuilder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            DelInGiveLinear(finalI);

                        }
                    });

                    // set negative button: No message
                    alertDialogBuilder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            });
        }
    }

    /**
     * Removes the entry and redraws, which renumbers the rows and rebinds each delete button to
     * its new position.
     */
    private void DelInGiveLinear(int position){

        GiveSaveDetailList.remove(position);
        showDataIntoLinear();

    }

    /**
     * With an amount, shows stock minus amount times selectSizeX, disabling save and showing red
     * when negative, and shows price times amount as the total. Example: stock 100, amount 3,
     * multiplier 12 gives 64 left; price 120 gives "360.00 บาท". With no amount it shows the plain
     * stock, disables save and shows 0.00.
     */
    private void calStockRemain(TextView dialog_product_total_as_min_unit2, TextView dialog_product_remain, EditText dialog_ordered_product_amount, final int position, String itemID, Button savebtn, String price, String unitName, String qSize) {

        GenSmallToFullUnit2 generate = new GenSmallToFullUnit2(getActivity());

        if (dialog_ordered_product_amount.getText().toString().length() != 0) {

            dialog_product_remain
                    .setText(generate.getFullUnitOneLine(
                            String.valueOf(Integer.parseInt(sqLite.CheckStockRemain(itemID)) - Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX),
                            unitName, qSize));

            if (Integer.parseInt(sqLite.CheckStockRemain(itemID)) - Integer.parseInt(dialog_ordered_product_amount.getText().toString()) * selectSizeX < 0) {
                savebtn.setEnabled(false);
                dialog_product_remain.setTextColor(Color.parseColor("#ff0000"));
            } else {
                savebtn.setEnabled(true);
                dialog_product_remain.setTextColor(Color.parseColor("#000000"));
            }

            // price is already the price of one chosen unit, so it is multiplied by the typed
            // amount, not by selectSizeX; rounding to 4 places comes before the 2-decimal display.
            PriceXQty = Double.parseDouble(price) * Integer.parseInt(dialog_ordered_product_amount.getText().toString());
            BigDecimal bd = new BigDecimal(PriceXQty);
            BigDecimal roundPrice = bd.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            dialog_product_total_as_min_unit2.setText(String.valueOf(changeFormat.format(roundPrice)) + " บาท");
        } else {

            dialog_product_remain.setText(generate.getFullUnitOneLine(
                    sqLite.CheckStockRemain(itemID),
                    unitName,
                    qSize));

            savebtn.setEnabled(false);

            // Red here means the stock itself is below zero before anything is ordered.
            if (Integer.parseInt(sqLite.CheckStockRemain(itemID)) < 0) {
                dialog_product_remain.setTextColor(Color.parseColor("#ff0000"));
            } else {
                dialog_product_remain.setTextColor(Color.parseColor("#000000"));
            }

            PriceXQty = 0;
            dialog_product_total_as_min_unit2
                    .setText("0.00"+ " บาท");
        }
    }

    /**
     * Binds the four filter spinners to fresh lists: types for productType under a prompt, the
     * other three holding only the dashed entry. Each listener queries products for the levels
     * chosen so far, refills the next level, resets deeper levels to the dashed entry and
     * refreshes the result list through getDataBySpinner.
     */
    private void setUpSpinnerNew(final String productType){
        spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();

        // A new list per dialog; the listeners below use it to test whether a filter combination
        // has products.
        availableProductList = new ArrayList<Product>();

        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(
                this.applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(
                this.applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(
                this.applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(
                this.applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String productCatalogName = spinnerShopDetailType
                        .getSelectedItem().toString();

                // A real type: products are queried by type alone to check it has any.
                if (!productCatalogName.equals(DEFAULE_TYPE_STRING)) {
                    availableProductList.clear();

                    availableProductList.addAll(sqLite.getGiveProductForSpinner(
                            productCatalogName,
                            "-","-","-",productType));

                    if (availableProductList.size() != 0) {
                        // Brands available for this type become the brand list under its prompt.
                        List<String> catDataList = null;
                        catDataList = sqLite.getBrandGiveProductForSpin(productCatalogName,productType);
                        if (catDataList.size() != 0) {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(catDataList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);

                            spinnerShopDetailBrandAdapter
                                    .notifyDataSetChanged();

                            // Size and taste depend on the brand, so they fall back to the dashed
                            // entry and are disabled until a brand is chosen.
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter
                                    .notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();

                        } else {
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter
                                    .notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter
                                    .notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();
                        }

                        sub_productCatalogName = productCatalogName;

                        getDataBySpinner();

                    } else {
                        // No products for this type: a message, all deeper levels disabled, and an
                        // empty result list.
                        Toast.makeText(
                                applicationContext,
                                "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก",
                                Toast.LENGTH_LONG).show();

                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailBrandAdapter
                                .notifyDataSetChanged();

                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailSizeAdapter
                                .notifyDataSetChanged();

                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste
                                .setEnabled(false);
                        spinnerShopDetailTaste
                                .setSelection(0);
                        spinnerShopDetailTasteAdapter
                                .notifyDataSetChanged();

                        availableProductList.clear();

                        getDataBySpinner();

                    }

                } else {
                    // Back on the type prompt: deeper levels are disabled and the result list is
                    // left as last shown.
                    availableProductList.clear();

                    brandDataList.clear();
                    brandDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);
                    spinnerShopDetailBrandAdapter
                            .notifyDataSetChanged();

                    sizeDataList.clear();
                    sizeDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSizeAdapter
                            .notifyDataSetChanged();

                    tasteDataList.clear();
                    tasteDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailTaste
                            .setEnabled(false);
                    spinnerShopDetailTasteAdapter
                            .notifyDataSetChanged();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String productCatalogName = spinnerShopDetailType
                        .getSelectedItem().toString();

                String brandName = spinnerShopDetailBrand
                        .getSelectedItem().toString();

                // The dashed entry means the brand level is not available; selecting it, including
                // the reset above, does nothing.
                if (!brandName.equals(DEFAULE_DISABLE_STRING)) {
                    // A real brand: products are checked by type and brand, and the sizes for that
                    // pair fill the size list.
                    if (!brandName.equals(DEFAULE_BRAND_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        brandName,"-","-",productType));

                        if (availableProductList.size() != 0) {
                            List<String> itemWeightDataList = null;

                            itemWeightDataList = sqLite
                                    .getSizeGiveProductForSpin(productCatalogName,
                                            brandName,productType);
                            if (itemWeightDataList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(itemWeightDataList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter
                                        .notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();

                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalogName;
                            sub_brandName = brandName;

                            getDataBySpinner();

                        } else {
                            Toast.makeText(
                                    applicationContext,
                                    "ไม่พบข้อมูลจากแบรนด์ที่เลือก",
                                    Toast.LENGTH_LONG).show();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();

                            availableProductList.clear();
                            getDataBySpinner();
                        }
                    } else {
                        // The brand prompt re-runs the type-level query and rebuilds the brand
                        // list, the same result as choosing the type again, and keeps the prompt
                        // selected.
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        "-","-","-",productType));

                        if (availableProductList.size() != 0) {
                            List<String> catDataList = null;
                            catDataList = sqLite
                                    .getBrandGiveProductForSpin(productCatalogName,productType);

                            if (catDataList.size() != 0) {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(catDataList);
                                spinnerShopDetailBrand.setEnabled(true);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter
                                        .notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter
                                        .notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();

                            } else {
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailBrand.setEnabled(false);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter
                                        .notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter
                                        .notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalogName;
                            sub_brandName = brandName;

                            getDataBySpinner();

                        } else {
                            Toast.makeText(
                                    applicationContext,
                                    "ไม่พบข้อมูลจากแบรนด์ที่เลือก",
                                    Toast.LENGTH_LONG).show();

                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailBrandAdapter
                                    .notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter
                                    .notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();

                            availableProductList.clear();
                            getDataBySpinner();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String productCatalogName = spinnerShopDetailType
                        .getSelectedItem().toString();

                String brandName = spinnerShopDetailBrand
                        .getSelectedItem().toString();

                String itemWeight = spinnerShopDetailSize
                        .getSelectedItem().toString();

                // As for brands, the dashed entry is ignored, a real size fills the taste list,
                // and the prompt rebuilds the size list from type and brand.
                if (!itemWeight.equals(DEFAULE_DISABLE_STRING)) {

                    if (!itemWeight.equals(DEFAULE_SIZE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        brandName, itemWeight,"-",productType));

                        if (availableProductList.size() != 0) {

                            // Tastes for the chosen type, brand and size; an empty result leaves
                            // taste disabled.
                            List<String> flavorNameDataList = sqLite.getTasteGiveProductForSpin(productCatalogName, brandName, itemWeight,productType);

                            if (flavorNameDataList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(flavorNameDataList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();

                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalogName;
                            sub_brandName = brandName;
                            sub_itemWeight = itemWeight;

                            getDataBySpinner();

                        } else {
                            Toast.makeText(
                                    applicationContext,
                                    "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก",
                                    Toast.LENGTH_LONG).show();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();

                            availableProductList.clear();
                            getDataBySpinner();

                        }

                    } else {
                        // The size prompt: products are checked by type and brand only, and the
                        // size list is refilled.
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        brandName, "-", "-",productType));

                        if (availableProductList.size() != 0) {
                            List<String> itemWeightDataList = null;

                            itemWeightDataList = sqLite
                                    .getSizeGiveProductForSpin(productCatalogName,
                                            brandName,productType);

                            if (itemWeightDataList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(itemWeightDataList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter
                                        .notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();

                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalogName;
                            sub_brandName = brandName;
                            sub_itemWeight = itemWeight;

                            getDataBySpinner();

                        } else {
                            Toast.makeText(
                                    applicationContext,
                                    "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก",
                                    Toast.LENGTH_LONG).show();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter
                                    .notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();

                            availableProductList.clear();
                            getDataBySpinner();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String productCatalogName = spinnerShopDetailType
                        .getSelectedItem().toString();

                String brandName = spinnerShopDetailBrand
                        .getSelectedItem().toString();

                String itemWeight = spinnerShopDetailSize
                        .getSelectedItem().toString();

                String flavorName = spinnerShopDetailTaste
                        .getSelectedItem().toString();

                // The dashed entry is ignored; a real taste is checked with all four levels, and
                // the prompt rebuilds the taste list from the other three.
                if (!flavorName.equals(DEFAULE_DISABLE_STRING)) {

                    if (!flavorName.equals(DEFAULE_TASTE_STRING)) {
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        brandName, itemWeight, flavorName,productType));

                        // With no match for the full combination, a message is shown and the list
                        // refreshed; the code below still records the values and refreshes once
                        // more.
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext,
                                    "ไม่พบข้อมูลจากรสชาติที่เลือก",
                                    Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            getDataBySpinner();
                        }

                        sub_productCatalogName = productCatalogName;
                        sub_brandName = brandName;
                        sub_itemWeight = itemWeight;
                        sub_flavorName = flavorName;

                        getDataBySpinner();

                    } else {
                        availableProductList.clear();
                        availableProductList.addAll(sqLite
                                .getGiveProductForSpinner(productCatalogName,
                                        brandName, itemWeight, "-",productType));

                        if (availableProductList.size() != 0) {

                            List<String> flavorNameDataList = sqLite
                                    .getTasteGiveProductForSpin(productCatalogName, brandName,
                                            itemWeight,productType);

                            if (flavorNameDataList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(flavorNameDataList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();

                            } else {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter
                                        .notifyDataSetChanged();
                            }

                            sub_productCatalogName = productCatalogName;
                            sub_brandName = brandName;
                            sub_itemWeight = itemWeight;
                            sub_flavorName = flavorName;

                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext,
                                    "ไม่พบข้อมูลจากรสชาติที่เลือก",
                                    Toast.LENGTH_LONG).show();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter
                                    .notifyDataSetChanged();

                            availableProductList.clear();
                            getDataBySpinner();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Size and taste start disabled; brand stays enabled but shows only the dashed entry,
        // which its listener ignores.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Type list for the filter dialog: prompt first, then the types of GiveProductType, the same
     * value setUpSpinnerNew receives as productType.
     */
    private List<String> getTypeDataList() {
        List<String> typeList = new ArrayList<String>();
        typeList.add(DEFAULE_TYPE_STRING);

        typeList.addAll(sqLite
                .getTypeGiveProductForSpin(GiveProductType));

        return typeList;
    }

    /**
     * A new single-entry list on each call, so each dialog's adapter gets its own list to refill.
     */
    private List<String> getBrandDataList() {
        List<String> brandList = new ArrayList<String>();
        brandList.add(DEFAULE_DISABLE_STRING);
        return brandList;
    }

    private List<String> geSizeDataList() {
        List<String> sizeList = new ArrayList<String>();
        sizeList.add(DEFAULE_DISABLE_STRING);
        return sizeList;
    }

    private List<String> getTasteDataList() {
        List<String> flavorList = new ArrayList<String>();
        flavorList.add(DEFAULE_DISABLE_STRING);
        return flavorList;
    }

    /**
     * Labels the unit buttons with the unit names and gives each a multiplier and a price part. A
     * click marks the pressed button, stores its multiplier in selectSizeX and its price in
     * ProductPrice, updates the price line and recomputes through calStockRemain.
     */
    private void swiftButton(List<String> sizeArr, List<String> sizeArrX,
                             TextView dialog_product_remain, TextView dialog_price, EditText dialog_ordered_product_amount,
                             int position, String itemcodeid, String price, Button savebtn, TextView dialog_product_total_as_min_unit2, String s_unitname, String s_unitQsize) {

        btnSizeL = (Button) subDialog.findViewById(R.id.btnSizeL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnSizeM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnSizeS);
        product_unit_name = (Spinner) subDialog.findViewById(R.id.dialog_product_unit_name);

        int Large = 0, Medium = 0, Small = 0;

        // One price per unit, indexed like the buttons: qPrice[0] for L, [1] for M, [2] for S.
        final String[] qPrice = price.split("/");

        // Multipliers from the "*" size parts. Two parts "1*12" give M=1 and L=12. Three parts
        // "1*6*4" give S=1, M=4 and L=6*4=24.
        if (sizeArrX.size() == 1) {
            Large = Integer.parseInt(sizeArrX.get(0));
        } else if (sizeArrX.size() == 2) {
            Medium = Integer.parseInt(sizeArrX.get(0));
            Large = Integer.parseInt(sizeArrX.get(1));
        } else if (sizeArrX.size() == 3) {
            Small = Integer.parseInt(sizeArrX.get(0));
            Medium = Integer.parseInt(sizeArrX.get(2));
            Large = Integer.parseInt(sizeArrX.get(1)) * Integer.parseInt(sizeArrX.get(2));
        } else {
            // Any other count only shows a message; the multipliers stay 0.
            Toast.makeText(getActivity(), "Unit Error!", Toast.LENGTH_LONG).show();
        }

        // The first button is the default, matching the first price part used when the dialog
        // opened.
        selectSizeX = Large;

        // Unused buttons are made INVISIBLE, so they keep their space in the layout.
        if (sizeArr.size() == 1) {
            btnSizeL.setText(sizeArr.get(0));
            btnSizeM.setVisibility(View.INVISIBLE);
            btnSizeS.setVisibility(View.INVISIBLE);

            final int finalLarge = Large;
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);

                    product_unit_name.setSelection(0);

                    selectSizeX = finalLarge;
                    ProductPrice = Double.parseDouble(qPrice[0]);
                    dialog_price.setText(qPrice[0] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[0], s_unitname, s_unitQsize);
                }
            });

        } else if (sizeArr.size() == 2) {
            btnSizeL.setText(sizeArr.get(0));
            btnSizeM.setText(sizeArr.get(1));
            btnSizeS.setVisibility(View.INVISIBLE);

            final int finalLarge1 = Large;
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);

                    selectSizeX = finalLarge1;
                    ProductPrice = Double.parseDouble(qPrice[0]);
                    dialog_price.setText(qPrice[0] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[0], s_unitname, s_unitQsize);
                }
            });

            final int finalMedium = Medium;
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);

                    selectSizeX = finalMedium;
                    ProductPrice = Double.parseDouble(qPrice[1]);
                    dialog_price.setText(qPrice[1] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[1], s_unitname, s_unitQsize);
                }
            });

        } else if (sizeArr.size() == 3) {

            btnSizeL.setText(sizeArr.get(0));
            btnSizeM.setText(sizeArr.get(1));
            btnSizeS.setText(sizeArr.get(2));

            final int finalLarge2 = Large;
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                    selectSizeX = finalLarge2;
                    ProductPrice = Double.parseDouble(qPrice[0]);
                    dialog_price.setText(qPrice[0] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[0], s_unitname, s_unitQsize);
                }
            });

            final int finalMedium1 = Medium;
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                    selectSizeX = finalMedium1;
                    ProductPrice = Double.parseDouble(qPrice[1]);
                    dialog_price.setText(qPrice[1] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[1], s_unitname, s_unitQsize);
                }
            });

            final int finalSmall = Small;
            btnSizeS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);

                    selectSizeX = finalSmall;
                    ProductPrice = Double.parseDouble(qPrice[2]);
                    dialog_price.setText(qPrice[2] + " บาท");
                    calStockRemain(dialog_product_total_as_min_unit2, dialog_product_remain, dialog_ordered_product_amount,
                            position, itemcodeid, savebtn, qPrice[2], s_unitname, s_unitQsize);
                }
            });
        }
    }

    /**
     * Fills the province spinner once per fragment instance and starts the district list with its
     * prompt; every store dialog gets new adapters over these same lists. Choosing a province
     * refills the districts.
     */
    private void ProvinceAndDistrict() {

        if (provinceNameList == null) {
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLite.getAllProvinceNames());
        }

        if (districtNameList == null) {
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        spinnerProvinceAdapter = new ArrayAdapter<String>(this.applicationContext,
                R.layout.spinner_item, provinceNameList);
        spin_province.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(this.applicationContext,
                R.layout.spinner_item, districtNameList);
        spin_district.setAdapter(spinnerDistrictAdapter);

        spin_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                shopProvince = spin_province.getSelectedItem().toString();
                if (!shopProvince.equals(DEFAULE_PROVINC_STRING)) {

                    // The district list is refilled in place so the adapter built over it sees the
                    // change after notifyDataSetChanged.
                    districtNameList.clear();

                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLite
                            .getProvinceDistrictByProvinceName(shopProvince)
                            .getDistrictNameList());

                    spinnerDistrictAdapter.notifyDataSetChanged();
                    // Returns the district spinner to its prompt, so a district from the previous
                    // province is not kept.
                    spin_district.setSelection(0);

                } else {

                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);

                    spinnerDistrictAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
}
