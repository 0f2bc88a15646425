/*
 * Lets a salesperson find a store in the local SQLite data and open a sale screen for it. The
 * search uses the session's area, an optional province and district, and either a store ID or a
 * store name. Tapping a result asks the database whether a check-in already exists. If one does,
 * Sale_Fragment opens straight away; if not, a dialog offers to record a GPS-stamped visit, to
 * skip, or to photograph the store. The photo dialog starts the camera or gallery with
 * startActivityForResult, and onActivityResult loads the returned bitmap into the dialog's
 * ImageView. It then tags that view so the upload button is enabled only when an image and a type
 * are both chosen. Upload turns image_id, the bitmap and a one-item ImageCustomerList into a call
 * on SyncFragment2, and these fields are shared between the dialog handlers and the result
 * callback.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.StoreListAdapter;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CNNumberGenerator;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.SessionManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SaleCoOrCreditChoosingStoreFragment extends Fragment {

    /**
     * A new GPSTracker is created each time CheckInDialog runs; latitude and longitude keep the
     * last values read as strings, or a fallback label when either coordinate was zero.
     */
    private GPSTracker gps ;
    private String latitude;
    private String longitude;

    private Activity activity;
    private List<String> provinceNameList;
    private Spinner spinnerProvince;
    private List<String> districtNameList;
    private Spinner spinnerDistrict;
    private EditText editTextSaleShopID;
    private EditText editTextSaleShopName;
    private Button buttonSearchStore;
    private Button buttonNewStore;
    private ListView listViewShowStores;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    /**
     * Generates image IDs with the "CO" prefix when the camera or gallery button is pressed.
     */
    private CNNumberGenerator cnNumberGenerator;
    private String saleCode;
    private String selectedCustomerType;
    /**
     * First entry of the image-type spinner; check_btn_img_Upload keeps upload disabled while it
     * is selected.
     */
    public static final String DEF_IMG_TYPE = "--- กรุงณาเลือก ---";

    /**
     * Placeholder labels at position 0 of the province and district spinners; the search handler
     * turns them into empty strings before querying.
     */
    private static final String DEFAULE_PROVINC_STRING = "ทุกจังหวัด";
    private static final String DEFAULE_DISTRICT_STRING = "ทุกอำเภอ";
    /**
     * One list reused across selections; GoToNextFrag2 clears and refills it before putting it in
     * the next fragment's arguments.
     */
    private ArrayList<Customer> customersList;

    /**
     * Fixed customer type "B", passed to IsCheckIn, genCustomer and each VisitCheck so lookups and
     * writes use the same value.
     */
    private String cusType = "B";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Context applicationContext;

    /**
     * Holds one record at a time, because GenImageCustomerList clears it before adding.
     */
    private List<ImageCustomer> ImageCustomerList = new ArrayList<>();
    private String area;
    /**
     * Used here only as the object whose UPLOAD_CustomerImage sends the chosen image and its
     * record list.
     */
    private SyncFragment2 syncFragment2 = new SyncFragment2();
    private Dialog ImagecustomDialog;
    private String Team;
    /**
     * Set in onActivityResult from the camera or gallery result and read when the user confirms an
     * immediate upload.
     */
    public Bitmap bitmap;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * MediaStore entry created just before the camera intent; onActivityResult reads the captured
     * photo back from it.
     */
    public Uri uri;
    /**
     * Request codes matched in onActivityResult; the gallery button passes the literal 1, which
     * equals REQUEST_GALLERY.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    /**
     * Reset to "-" whenever the image dialog opens and replaced by a generated ID when a camera or
     * gallery button is pressed.
     */
    String image_id = "-";

    String mCurrentPhotoPath;


    /**
     * Creates customersList here so it exists before any view is built and survives view
     * recreation.
     */
    public SaleCoOrCreditChoosingStoreFragment() {
        customersList = new ArrayList<>();
    }


    /**
     * Reads the sale code, area and team from the session and the "CustomerType" argument, so
     * arguments carrying that key must be set before the fragment is shown. It then wires the
     * spinners, the search button and the new-store button. The province and district lists are
     * fields, so when the view is rebuilt on back navigation the same lists are reused and only
     * the adapters are recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_co_or_credit_choosing_store, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        cnNumberGenerator = new CNNumberGenerator(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        Team = SessionManager.getInstance(applicationContext).getTeam();

        listViewShowStores = (ListView)layout.findViewById(R.id.listView_retrived_stores);
        Bundle bundle = getArguments();
        selectedCustomerType = bundle.getString("CustomerType");

        spinnerProvince = (Spinner)layout.findViewById(R.id.spinner_sale_selected_province);
        spinnerDistrict = (Spinner)layout.findViewById(R.id.spinner_sale_selected_district);
        //1 If provinceList has not been initiated, then create one list to show in the spinnerSearchProvince
        if(provinceNameList == null){
            provinceNameList = new ArrayList<>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            // Real province names follow the placeholder, so position 0 always stands for every
            // province.
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }
        //2 If districtNameList has not been created then create one list to show in the spinnerSearchDistrict
        if(districtNameList == null){
            districtNameList = new ArrayList<>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }
        //3 Create Province Adapter and specify spinner layout to use when list appears
        spinnerProvinceAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, provinceNameList);
        spinnerProvince.setAdapter(spinnerProvinceAdapter);

        //4 Create District Adapter and specify spinner layout to use when list appears
        spinnerDistrictAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, districtNameList);
        spinnerDistrict.setAdapter(spinnerDistrictAdapter);


        // A real province reloads the district list for that province behind its placeholder and
        // resets the district spinner to position 0. Choosing the province placeholder leaves only
        // the district placeholder, so no district can be picked without a province.
        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedProvincename = spinnerProvince.getSelectedItem().toString();
                if(!selectedProvincename.equals(DEFAULE_PROVINC_STRING)){
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    districtNameList.addAll(sqLiteDatabaseHandler.getProvinceDistrictByProvinceName(selectedProvincename).getDistrictNameList());
                    // Needed because the adapter wraps the same districtNameList object that was
                    // just changed in place; without it the spinner would show stale rows.
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spinnerDistrict.setSelection(0);
                }else{
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        editTextSaleShopID =(EditText) layout.findViewById(R.id.editText_sale_shop_id);
        editTextSaleShopID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextSaleShopName = (EditText)layout.findViewById(R.id.editText_sale_shop_name);
        editTextSaleShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        buttonSearchStore = (Button)layout.findViewById(R.id.button_search_store);
        // Exactly one of four cases runs, depending on which text fields are filled. Example: ID
        // empty, name "abc", province placeholder and district placeholder give
        // getStoresByStoreName(area, "abc", "", ""). With both fields empty, every store in the
        // area for the chosen province and district is listed.
        buttonSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<Store> storeList = new ArrayList<>();
                String storeID = editTextSaleShopID.getText().toString().trim();
                String storeName = editTextSaleShopName.getText().toString().trim();
                String provinceID = spinnerProvince.getSelectedItem().toString();
                String districtID = spinnerDistrict.getSelectedItem().toString();

                // Placeholders are sent as empty strings, so the query receives no province or
                // district name.
                if(provinceID.equals(DEFAULE_PROVINC_STRING)){
                    provinceID = "";
                }
                if(districtID.equals(DEFAULE_DISTRICT_STRING)){
                    districtID = "";
                }

                // Searching by ID and name together is refused with a toast, and the list keeps
                // whatever adapter it had before.
                if(storeID.length() > 0 && storeName.length() > 0){
                    Toast.makeText(applicationContext, "กรุณาค้นหาด้วยรหัสร้านค้า หรือชื่อร้านค้า อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                }else if(storeID.length() == 0 && storeName.length() == 0){
                    storeList.addAll(sqLiteDatabaseHandler.getAllStores(area, provinceID, districtID));
                    StoreListAdapter saleShowStoreAdapter = new StoreListAdapter(getActivity().getApplicationContext(), R.layout.store_list_rowlayout, storeList);
                    listViewShowStores.setAdapter(saleShowStoreAdapter);
                    // Each branch installs the same click handler; rows hold Store objects from
                    // StoreListAdapter, and a tap starts the check-in flow for that store.
                    listViewShowStores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Store selectedStore = (Store)listViewShowStores.getItemAtPosition(position);
                            Check_CheckIn(selectedStore);
                        }
                    });
                }else if(storeID.length() > 0 ){
                    storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreID(area, storeID, provinceID, districtID));
                    StoreListAdapter saleShowStoreAdapter = new StoreListAdapter(getActivity().getApplicationContext(), R.layout.store_list_rowlayout, storeList);
                    listViewShowStores.setAdapter(saleShowStoreAdapter);
                    listViewShowStores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Store selectedStore = (Store)listViewShowStores.getItemAtPosition(position);
                            Check_CheckIn(selectedStore);
                        }
                    });
                }else if(storeName.length() >0){
                    storeList.addAll(sqLiteDatabaseHandler.getStoresByStoreName(area, storeName, provinceID, districtID));
                    StoreListAdapter saleShowStoreAdapter = new StoreListAdapter(getActivity().getApplicationContext(), R.layout.store_list_rowlayout, storeList);
                    listViewShowStores.setAdapter(saleShowStoreAdapter);
                    listViewShowStores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Store selectedStore = (Store)listViewShowStores.getItemAtPosition(position);
                            Check_CheckIn(selectedStore);
                        }
                    });

                }

                System.out.println(storeList.size());
            }
        });


        buttonNewStore = (Button)layout.findViewById(R.id.button_new_store);
        // Replaces this screen with SaleNewStore and adds the change to the back stack, so Back
        // returns to the search.
        buttonNewStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleNewStore newStore = new SaleNewStore();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, newStore, "Newstore");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return layout;
    }

    /**
     * Looks up an existing check-in by cusType, "-" for open deal and order number, and the store
     * ID. A true result skips the dialog and goes straight to the sale screen.
     */
    private void Check_CheckIn(final Store selectedStore) {
        String open_deal = "-";
        String cono = "-";
        Boolean _isToday = sqLiteDatabaseHandler.IsCheckIn(cusType, open_deal,cono,selectedStore.getStoreID());
        if (_isToday) {
            GoToNextFrag2(selectedStore);
        } else {
            CheckInDialog(selectedStore);
        }
    }


    /**
     * Builds the customer list for the store from genCustomer, with "-" in two positions, cusType
     * and the type received in this fragment's arguments. It passes the list with FromPage
     * "SaleCoOrCredit" to Sale_Fragment. The transaction uses add, not replace, so this fragment
     * stays in the container under the sale screen until Back pops the entry.
     */
    private void GoToNextFrag2(final Store selectedStore){
        customersList.clear();
        customersList.addAll(sqLiteDatabaseHandler.genCustomer(selectedStore.getStoreID(),"-","-",cusType,selectedCustomerType));

        Sale_Fragment selling_fragment = new Sale_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customersList", customersList);
        bundle.putString("FromPage", "SaleCoOrCredit");
        selling_fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, selling_fragment, "Selling");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * commit() schedules the transaction rather than running it at once, so the arguments set just
     * after it still reach ShopDetailFragment before it is attached.
     */
    private void GoToNextFrag(final Store selectedStore){
        ShopDetailFragment showDetailOfStoreFragment = new ShopDetailFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, showDetailOfStoreFragment, "Back06");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectedStore", selectedStore);
        bundle.putString("CustomerType", selectedCustomerType);
        bundle.putString("cusType", cusType);
        showDetailOfStoreFragment.setArguments(bundle);
    }


    /**
     * Offers three choices for a store with no check-in: confirm records a visit and opens the
     * sale screen, the photo button opens the image dialog, and skip opens the sale screen without
     * writing a visit.
     */
    private void CheckInDialog(final Store selectedStore) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ต้องการเช็คอินที่\n" + selectedStore.getStoreName());

        gps = new GPSTracker(activity);
        builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            // Without a location provider, the settings alert is shown and nothing is saved and no
            // navigation happens; the dialog is dismissed in both cases.
            if(gps.canGetLocation()){

                // If either coordinate is exactly zero, both are replaced by the fallback label,
                // so the record is still written. Example: 13.75 and 0.0 store the label in both
                // fields.
                if((gps.getLatitude() != 0) && (gps.getLongitude() != 0)){
                    latitude = String.valueOf(gps.getLatitude());
                    longitude = String.valueOf(gps.getLongitude());
                } else {
                    latitude = "ไม่พบสัญญาณ";
                    longitude = "ไม่พบสัญญาณ";
                }
                final Calendar calendar = Calendar.getInstance();
                // Check-in time uses the device's default zone and a 24-hour clock.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String current_Datetime = simpleDateFormat.format(calendar.getTime());

                // Written as a one-item list; CHECK_OUT is "-" and SYNC is "N", the same flag
                // image records get, and the store ID goes in CUNO.
                ArrayList<VisitCheck> VisitCheckList = new ArrayList<VisitCheck>();
                VisitCheck visitCheck = new VisitCheck();
                visitCheck.setLATITUDE(latitude);
                visitCheck.setLONGITUDE(longitude);
                visitCheck.setCHECK_IN(current_Datetime);
                visitCheck.setCHECK_OUT("-");
                visitCheck.setCUNO(selectedStore.getStoreID());
                visitCheck.setCONO("-");
                visitCheck.setROUTE("-");
                visitCheck.setVISIT_DAY("-");
                visitCheck.setCUS_TYPE(cusType);
                visitCheck.setNOTE("-");
                visitCheck.setTEAM(Team);
                visitCheck.setSYNC("N");

                VisitCheckList.add(visitCheck);
                sqLiteDatabaseHandler.addVisitCheckToSQLite(VisitCheckList);
                GoToNextFrag2(selectedStore);
            }else{
                gps.showSettingsAlert();
            }
                dialog.dismiss();
            }
        });

        // AlertDialog buttons close their dialog on click, so after this button the check-in
        // prompt is gone and only the image dialog remains; the sale screen is not opened from
        // this path.
        builder.setNeutralButton("ถ่ายภาพ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String getStoreID = selectedStore.getStoreID();
                getImageDialog(getStoreID);
            }
        });

        builder.setNegativeButton("ข้าม", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                GoToNextFrag2(selectedStore);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Builds a new image dialog on each call and keeps it in ImagecustomDialog, because
     * check_btn_img_Upload and onActivityResult find its views through that field.
     */
    private void getImageDialog(final String getStoreID) {

        ImagecustomDialog = new Dialog(getActivity());
        ImagecustomDialog.setContentView(R.layout.get_image_dialog);
        ImagecustomDialog.setTitle("จัดเก็บรูปภาพ");

        image_id = "-";

        SQLiteDatabase db;
        db = getActivity().openOrCreateDatabase(
                "FPlusDatabase"
                , SQLiteDatabase.CREATE_IF_NECESSARY
                , null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        final ImageView img_img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        final Button btn_img_Uri = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Uri);
        final Button btn_img_OpenCam = (Button) ImagecustomDialog.findViewById(R.id.btn_img_OpenCam);
        final Spinner spin_img_type = (Spinner) ImagecustomDialog.findViewById(R.id.spin_img_type);
        final Button btn_img_Next = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Next);
        final Button btn_img_Upload = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Upload);


        // Image categories the user must pick from; position 0 is the placeholder that blocks
        // upload.
        List<String> iList = new ArrayList<String>();
        iList.clear();
        iList.add(DEF_IMG_TYPE);
        iList.add("ร้านค้าแต่งสวยงาม");
        iList.add("ร้านค้าใหม่");
        iList.add("ร้านค้าตกแต่งร้านเจ");
        iList.add("อื่นๆ");

        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, iList);
        spin_img_type.setAdapter(Adapter);
        // Every type change re-evaluates whether upload may be enabled.
        spin_img_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                check_btn_img_Upload();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Run once so the upload button starts in the state matching the current image tag and
        // type.
        check_btn_img_Upload();


        btn_img_Uri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a chooser for any image type with request code 1. image_id is generated on
                // the click, before any result returns, so a cancelled pick still replaces the
                // previous ID.
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.setType("image/*"); // will show me all the images from gallery
                startActivityForResult(Intent.createChooser(photoPickerIntent,
                        "Select Picture"), 1);

                //genImageID
                image_id = cnNumberGenerator.getIMG_ID("CO");
                final String imageFileName = image_id + ".jpg";
            }
        });

        btn_img_OpenCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Get Image from Camera
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                uri = applicationContext.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAMERA);

                //genImageID
                image_id = cnNumberGenerator.getIMG_ID("CO");
                final String imageFileName = image_id + ".jpg";
            }
        });

        // Builds the image record first, using image_id as both its ID and name, the store ID,
        // "CO" and the chosen type. It then asks whether to upload now or later. "Now" uploads the
        // current bitmap and closes both dialogs. "Later" closes only the question, so the image
        // dialog stays open.
        btn_img_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                GenImageCustomerList(image_id , image_id , getStoreID , "CO" , spin_img_type.getSelectedItem().toString());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ต้องการ Upload รูปภาพ...");
                builder.setPositiveButton("ทันที", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        syncFragment2.UPLOAD_CustomerImage(getActivity(), bitmap, image_id, ImageCustomerList);
                        dialog.dismiss();
                        ImagecustomDialog.dismiss();
                    }
                });

                builder.setNegativeButton("ภายหลัง", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        // Closes the image dialog without building a record or uploading.
        btn_img_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagecustomDialog.dismiss();
            }
        });

        ImagecustomDialog.show();
    }


    /**
     * Enables upload only when the image view's tag is not "empty", ignoring case, and the type is
     * not the placeholder. For example, tag "gotcha" with a real type enables it, and tag "empty"
     * disables it whatever the type. Views are found through ImagecustomDialog, so getImageDialog
     * must have run first.
     */
    private void check_btn_img_Upload(){
        final ImageView img_img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        final Button btn_img_Upload = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Upload);
        final Spinner spin_img_type = (Spinner) ImagecustomDialog.findViewById(R.id.spin_img_type);
        if(!String.valueOf(img_img_Store.getTag()).equalsIgnoreCase("empty")){
            if(!spin_img_type.getSelectedItem().toString().equalsIgnoreCase(DEF_IMG_TYPE)) {
                btn_img_Upload.setEnabled(true);
            }else{
                btn_img_Upload.setEnabled(false);
            }
        }else{
            btn_img_Upload.setEnabled(false);
        }
    }


    /**
     * Fragment.startActivityForResult sends results here. Only an OK result with a matching
     * request code changes the image, so a cancelled pick keeps the previous bitmap and tag.
     * Success sets the tag to "gotcha" and a failed load sets it to "empty", and the upload button
     * is then checked again. ImagecustomDialog must already exist when a result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final ImageView img_img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        check_btn_img_Upload();
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            try {
                // Reads the photo the camera wrote to the Uri created before launch; any exception
                // marks the image as missing.
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), uri);
                if (bitmap != null) {
                    img_img_Store.setImageBitmap(bitmap);
                    img_img_Store.setTag("gotcha");
                }

            } catch (Exception e) {
                e.printStackTrace();
                img_img_Store.setTag("empty");
            }
            check_btn_img_Upload();
        } else if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // The gallery result carries the chosen image's Uri in the returned intent's data.
            Uri imageUri = data.getData();
            // Image is selected by the user
            applicationContext.getContentResolver().notifyChange(imageUri, null);

            // Only FileNotFoundException and IOException are caught on this path; either one marks
            // the image as missing.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(),
                        imageUri);
                if (bitmap != null) {
                    img_img_Store.setImageBitmap(bitmap);
                    img_img_Store.setTag("gotcha");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                img_img_Store.setTag("empty");
            } catch (IOException e) {
                e.printStackTrace();
                img_img_Store.setTag("empty");
            }
            check_btn_img_Upload();

        }
    }



    //Create the list of images handed to the upload
    private void GenImageCustomerList(String IMG_ID , String IMG_NAME , String CUS_CODE , String CUS_TYPE , String IMG_TYPE){
        // Stamps the record with the current time in the same format as check-ins and with the
        // session area. SYNC "N" is set, and the list ends with exactly this one record for the
        // upload.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String img_date = simpleDateFormat.format(calendar.getTime());

        //ImageCustomer Class
        ImageCustomer imageCustomer = new ImageCustomer();
        ImageCustomerList.clear();
        imageCustomer.setIMG_ID(IMG_ID);
        imageCustomer.setIMG_DATE(img_date);
        imageCustomer.setIMG_NAME(IMG_NAME);
        imageCustomer.setCUS_CODE(CUS_CODE);
        imageCustomer.setCUS_TYPE(CUS_TYPE);
        imageCustomer.setIMG_TYPE(IMG_TYPE);
        imageCustomer.setAREA(area);
        imageCustomer.setSYNC("N");
        ImageCustomerList.add(imageCustomer);
    }




}
