/*
 * Shows one store from a sales route and records what happened on the visit. onCreateView reads
 * the store and route keys from the fragment arguments, fills the header, lists the customer
 * images already saved for the store, and enables the sale and no-sale buttons only if the store
 * has no RouteSave_NEW row this month and the handler reports a check-in. The camera button opens
 * an image dialog whose gallery and camera buttons return through onActivityResult; upload sends
 * one ImageCustomer entry plus the loaded bitmap to SyncFragment2. The no-sale button opens a
 * cause dialog that inserts a RouteSave_NEW row, checks out and pops the back stack. customDialog,
 * image_id, uri and bitmap carry state between clicks, activity results and uploads.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.pojo.VisitNotSaleCause;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CNNumberGenerator;
import com.valvitro.fplus.util.GPSTracker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Two database paths are held side by side: sqlite, the project handler, covers check-in,
 * check-out, images and customer lists, while db, opened by name, runs the raw queries written in
 * this class.
 */
public class RouteModeStoreDetail extends Fragment {
    SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    private static final int CAMERA_REQUEST = 1888;

    private Activity activity;
    private Context applicationContext;
    private CNNumberGenerator cnNumberGenerator;

    private GPSTracker gps;
    private String cusType = "-";
    /**
     * Most of these come from the fragment arguments in onCreateView; fromDate and toDate are
     * rewritten by QueryCheckStatus, and latitude and longitude by the check-in dialog.
     */
    private String getStoreID, getStoreName, getRouteName = "-", getAREA, getStoreAddress, getStoreSet, fromDate, toDate, latitude, longitude, getDay;
    private int getPosition;

    private List<Store> storeList = new ArrayList<>();
    private List<VisitNotSaleCause> causeList = new ArrayList<>();
    private List<ImageCustomer> AllImageCustomerList = new ArrayList<>();
    private ArrayList<Customer> customersList = new ArrayList<>();
    private List<ImageCustomer> ImageCustomerList = new ArrayList<>();

    /**
     * Created here and never attached to a FragmentManager; this class only calls its
     * UPLOAD_CustomerImage.
     */
    private SyncFragment2 syncFragment2 = new SyncFragment2();

    private LinearLayout list_img;
    private TextView txt_storeID, txt_storeName, txt_district, txt_day, txt_province, txt_storePhone;
    private Button btn_sale, btn_notSaleCause, btn_camera;
    private Spinner spin_cause;
    private EditText edit_other;
    private Button  btn_visit_dialog_submit;
    /**
     * Set when the camera is launched and read back in onActivityResult, so it must outlive the
     * trip to the camera app.
     */
    public Uri uri;
    /**
     * Shared by the image dialog and the no-sale cause dialog, so whichever was built last is the
     * one check_btn_img_Upload and onActivityResult look into.
     */
    private Dialog customDialog;
    private Dialog ImagecustomDialog;
    /**
     * Last image loaded by onActivityResult; the upload passes it along with image_id.
     */
    public Bitmap bitmap;


    // Request Code
    public static final int REQUEST_CAMERA = 0;
    /**
     * These request codes pick the branch in onActivityResult: REQUEST_CAMERA reads from uri,
     * REQUEST_GALLERY from the returned Intent data.
     */
    public static final int REQUEST_GALLERY = 1;

    // Default Image Type
    public static final String DEF_IMG_TYPE = "--- กรุงณาเลือก ---";



    /**
     * Builds the view, then opens the handler and the raw database before reading arguments,
     * because queryStoreDetail and QueryCheckStatus below query db straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.route_mode_store_detail, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        // Opens the same named database on every call; the raw queries in this class, including
        // the no-sale insert, all run on this db field.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        cnNumberGenerator = new CNNumberGenerator(applicationContext);

        // getArguments() must be non-null; a missing key yields null, which then ends up in the
        // SQL bind arguments and on screen.
        getDay = getArguments().getString("getDay");
        getStoreID = getArguments().getString("getStoreID");
        getStoreSet = getArguments().getString("getStoreSet");
        getAREA = getArguments().getString("getAREA");
        getStoreName = getArguments().getString("getStoreName");
        getStoreAddress = getArguments().getString("getStoreAddress");
        getRouteName = getArguments().getString("getRouteName");
        cusType = getArguments().getString("cusType");


        txt_storeID = (TextView) mview.findViewById(R.id.txt_storeID);
        txt_storeName = (TextView) mview.findViewById(R.id.txt_storeName);
        txt_district = (TextView) mview.findViewById(R.id.txt_district);
        txt_day = (TextView) mview.findViewById(R.id.txt_day);


        // Button
        btn_sale = (Button) mview.findViewById(R.id.btn_sale);
        btn_notSaleCause = (Button) mview.findViewById(R.id.btn_notSaleCause);
        btn_camera = (Button) mview.findViewById(R.id.btn_camera);

        // Image list
        list_img = (LinearLayout) mview.findViewById(R.id.list_img);

        // The views must be looked up before this point, because queryStoreDetail writes to the
        // TextViews and showDataIntoLinear rebuilds list_img.
        queryStoreDetail();
        showDataIntoLinear();

        // A positive count means a visit row already exists for this store this month, so both
        // actions stay locked whether or not it is checked in; otherwise Check_CheckIn decides.
        if (QueryCheckStatus(getStoreSet,getStoreID) > 0) {
            btn_sale.setEnabled(false);
            btn_notSaleCause.setEnabled(false);
        } else {
            Check_CheckIn();
        }

        btn_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getImageDialog();
            }
        });

        btn_sale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // "CoOrCredit" is passed through as FragType to genCustomer_Route_NEW, which
                // builds the customer list handed to Sale_Fragment.
                GoToNextFrag2("CoOrCredit");
            }
        });

        btn_notSaleCause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetSpinnerNotSaleCause();
            }
        });

        return mview;
    }




    /**
     * Builds a new image dialog on each call and replaces customDialog with it; the gallery or
     * camera result comes back later through onActivityResult, which looks up views in this same
     * dialog.
     */
    private void getImageDialog() {
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.get_image_dialog);
        customDialog.setTitle("จัดเก็บรูปภาพ");
        // Reset so an id from an earlier dialog is not reused; a fresh id is made only when the
        // gallery or camera is opened.
        image_id = "-";

        SQLiteDatabase db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        Button btn_img_Uri = (Button) customDialog.findViewById(R.id.btn_img_Uri);
        Button btn_img_OpenCam = (Button) customDialog.findViewById(R.id.btn_img_OpenCam);
        final Spinner spin_img_type = (Spinner) customDialog.findViewById(R.id.spin_img_type);
        Button btn_img_Next = (Button) customDialog.findViewById(R.id.btn_img_Next);
        final Button btn_img_Upload = (Button) customDialog.findViewById(R.id.btn_img_Upload);


        // The first entry is the placeholder DEF_IMG_TYPE; while it is selected
        // check_btn_img_Upload keeps the upload button disabled.
        final ArrayList<String> temp = new ArrayList<>();
        temp.clear();
        temp.add(DEF_IMG_TYPE);
        temp.add("ร้านค้าแต่งสวยงาม");
        temp.add("ร้านค้าใหม่");
        temp.add("ร้านค้าตกแต่งร้านเจ");
        temp.add("อื่นๆ");

        spin_img_type.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, temp));
        // Each type change re-runs the upload check, so the button follows both the chosen type
        // and the image tag.
        spin_img_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                check_btn_img_Upload();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the starting state from the tag the image view has in the layout and the
        // placeholder that is selected by default.
        check_btn_img_Upload();

        // Gallery
        btn_img_Uri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY);

                // The id is made when the picker opens, before any result, so cancelling the
                // picker still leaves this new id in image_id.
                image_id = cnNumberGenerator.getIMG_ID("CO");
                String new_path = image_id + ".jpg";
            }
        });

        // Camera
        btn_img_OpenCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");

                // Inserts an empty MediaStore entry whose URI the camera writes into;
                // onActivityResult then reads the full-size image back from the same uri.
                uri = applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAMERA);

                image_id = cnNumberGenerator.getIMG_ID("CO");
                String new_path = image_id + ".jpg";
            }
        });

        // Button_Upload_ClickListener
        btn_img_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // image_id is passed both as cusCode and as image_id, so the entry's IMG_ID and
                // IMG_NAME are equal, and "CO" becomes its CUS_TYPE.
                GenImageCustomerList(image_id, image_id, getStoreID, "CO", spin_img_type.getSelectedItem().toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ต้องการ Upload รูปภาพ...");
                builder.setPositiveButton("ทันที", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uploads the current bitmap with the single entry built just above, then
                        // refreshes the image list on a fixed 2000 ms timer rather than on
                        // completion.
                        syncFragment2.UPLOAD_CustomerImage(getActivity(), bitmap, image_id, ImageCustomerList);
                        new CountDownTimer(2000, 2000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                showDataIntoLinear();
                            }
                        }.start();
                        dialog.dismiss();

                        customDialog.dismiss();
                    }
                });
                // "Later" closes only the prompt; the image dialog stays open with the same image
                // and id.
                builder.setNegativeButton("ภายหลัง", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = builder.create();
                alert1.show();
            }
        });

        // Button_Next_ClickListener
        btn_img_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        // Show
        customDialog.show();
    }

    /**
     * Upload is enabled only if the preview's tag is not "empty" (compared ignoring case) and the
     * selected type is not DEF_IMG_TYPE; every other case disables it.
     */
    private void check_btn_img_Upload() {
        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        Button btn_img_Upload = (Button) customDialog.findViewById(R.id.btn_img_Upload);
        final Spinner spin_img_type = (Spinner) customDialog.findViewById(R.id.spin_img_type);

        if (!String.valueOf(img_img_Store.getTag()).equalsIgnoreCase("empty")) {
            if (!spin_img_type.getSelectedItem().toString().equalsIgnoreCase(DEF_IMG_TYPE)) {
                btn_img_Upload.setEnabled(true);
            } else {
                btn_img_Upload.setEnabled(false);
            }
        } else {
            btn_img_Upload.setEnabled(false);
        }
    }

    /**
     * Handles both picker results for the image dialog, setting the preview tag to "gotcha" on
     * success and to "empty" on failure, then re-checks the upload button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing to update if no dialog has been built yet.
        if (customDialog == null) {
            return;
        }
        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        // When customDialog is the no-sale cause dialog, this lookup does not find the image view
        // and the result is dropped.
        if (img_img_Store == null) {
            return;
        }

        check_btn_img_Upload();

        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            try {
                // The camera branch catches every Exception, so any failure to read the uri leaves
                // the preview marked "empty" and upload disabled.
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
        }
        // Gallery
        else if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // The gallery branch reads the image from the URI in the returned Intent rather than
            // from the uri field.
            Uri selectedImage = data.getData();
            applicationContext.getContentResolver().notifyChange(selectedImage, null);
            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), selectedImage);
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

    String mCurrentPhotoPath;
    /**
     * Carries the id from the gallery or camera click to the upload click; "-" means no picker was
     * opened since the dialog was built.
     */
    String image_id = "-";


    /**
     * Builds the one entry that the upload sends; clearing the list first keeps it at exactly one
     * entry however many times upload is pressed.
     */
    private void GenImageCustomerList(String cusCode, String image_id, String storeid, String areacode, String imgtype) {

        Calendar c_in = Calendar.getInstance();
        SimpleDateFormat df_in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The yyyy-MM-dd HH:mm:ss pattern is what showDataIntoLinear relies on when it cuts the
        // first ten characters as the date.
        String formattedDate_in = df_in.format(c_in.getTime());

        ImageCustomer imageCustomer = new ImageCustomer();

        ImageCustomerList.clear();

        imageCustomer.setIMG_ID(cusCode);
        imageCustomer.setIMG_DATE(formattedDate_in);
        imageCustomer.setIMG_NAME(image_id);
        imageCustomer.setCUS_CODE(storeid);
        imageCustomer.setCUS_TYPE(areacode);
        imageCustomer.setIMG_TYPE(imgtype);
        // AREA comes from the fragment field set from the arguments, not from a parameter, and
        // SYNC starts as "N".
        imageCustomer.setAREA(getAREA);
        imageCustomer.setSYNC("N");
        ImageCustomerList.add(imageCustomer);

    }


    /**
     * Enables or disables both visit buttons together, using the handler's check-in lookup on
     * customer type, day, route and store.
     */
    private void Check_CheckIn() {
        if (sqlite.IsCheckIn(cusType, getDay, getRouteName, getStoreID)) {
            btn_sale.setEnabled(true);
            btn_notSaleCause.setEnabled(true);
        } else {
            btn_sale.setEnabled(false);
            btn_notSaleCause.setEnabled(false);
        }
    }


    /**
     * Rebuilds the image list from the handler on every call, clearing both the list and the
     * layout first so rows are never doubled after an upload refresh.
     */
    private void showDataIntoLinear() {
        AllImageCustomerList.clear();
        AllImageCustomerList.addAll(sqlite.getAllImageCustomer(getStoreID, "-"));
        list_img.removeAllViews();

        for (int i = 0; i <= AllImageCustomerList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.image_customer_row, null);
            TextView txt_img_date = (TextView) rowView.findViewById(R.id.txt_img_date);
            TextView txt_img_name = (TextView) rowView.findViewById(R.id.txt_img_name);

            // Keeps the first ten characters, which is the yyyy-MM-dd part of the stored
            // timestamp; a stored date shorter than ten characters would throw here.
            String date = AllImageCustomerList.get(i).getIMG_DATE().substring(0, 10);
            txt_img_date.setText(date);
            txt_img_name.setText(AllImageCustomerList.get(i).getIMG_NAME());
            list_img.addView(rowView);
        }
    }

    /**
     * Fills customersList from the handler, using this store's keys plus FragType, and opens
     * Sale_Fragment with it.
     */
    private void GoToNextFrag2(String FragType) {
        customersList.clear();
        customersList.addAll(sqlite.genCustomer_Route_NEW(getStoreID, getDay, getRouteName, cusType, FragType, getStoreSet));

        Fragment fragment = new Sale_Fragment();
        Bundle bundle = new Bundle();
        // customersList is an ArrayList field, so it can be put into the Bundle as a Serializable;
        // "Route" tells the next screen where it was opened from.
        bundle.putSerializable("customersList", customersList);
        bundle.putString("FromPage", "Route");
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // Replacing the frame and adding to the back stack lets Back return to this store screen.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }


    /**
     * Asks for check-in at the current GPS position, then goes on to either the cause dialog or
     * the sale screen depending on FragType.
     */
    private void CheckInDialog(final String FragType) {
        gps = new GPSTracker(activity);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        // The coordinates shown here are read when the dialog is built; the confirm button reads
        // them again, so the saved values can differ.
        builder1.setMessage("ต้องการเช็คอินที่\n" + getStoreName + "\nLAT : " + String.valueOf(gps.getLatitude()) + "\nLNG : " + String.valueOf(gps.getLongitude()));
        builder1.setPositiveButton("ยืนยัน",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (gps.canGetLocation()) {
                            // A zero latitude or longitude counts as no fix, and the text
                            // placeholder is saved in both fields instead of numbers.
                            if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                                latitude = String.valueOf(gps.getLatitude());
                                longitude = String.valueOf(gps.getLongitude());
                            } else {
                                latitude = "ไม่พบสัญญาณ";
                                longitude = "ไม่พบสัญญาณ";
                            }

                            Calendar c_in = Calendar.getInstance();
                            SimpleDateFormat df_in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String formattedDate_in = df_in.format(c_in.getTime());

                            // The check-in row starts with CHECK_OUT "-", TEAM "1" and SYNC "N";
                            // the later CheckOut call is what completes it.
                            final ArrayList<VisitCheck> visitCheckList = new ArrayList<>();
                            VisitCheck visitCheck = new VisitCheck();
                            visitCheck.setLATITUDE(latitude);
                            visitCheck.setLONGITUDE(longitude);
                            visitCheck.setCHECK_IN(formattedDate_in);
                            visitCheck.setCHECK_OUT("-");
                            visitCheck.setCUNO(getStoreID);
                            visitCheck.setCONO("-");
                            visitCheck.setROUTE(getRouteName);
                            visitCheck.setVISIT_DAY(getDay);
                            visitCheck.setCUS_TYPE(cusType);
                            visitCheck.setNOTE("-");
                            visitCheck.setTEAM("1");
                            visitCheck.setSYNC("N");
                            visitCheckList.add(visitCheck);
                            sqlite.addVisitCheckToSQLite(visitCheckList);

                            // Only "VisitNotSellCause" goes to the cause dialog; any other
                            // FragType goes straight to the sale screen.
                            if (FragType.equals("VisitNotSellCause")) {
                                SetSpinnerNotSaleCause();
                            } else {
                                GoToNextFrag2(FragType);
                            }

                        } else {
                            // Without location access, no row is saved and the flow does not go
                            // on; only the settings prompt is shown.
                            gps.showSettingsAlert();
                        }

                        dialog.dismiss();
                    }
                });

        // Skipping goes on to the same next step without saving a check-in row.
        builder1.setNegativeButton("ข้าม",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (FragType.equals("VisitNotSellCause")) {
                            SetSpinnerNotSaleCause();
                        } else {
                            GoToNextFrag2(FragType);
                        }
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * The query's columns are not read: each pass fills the header from the arguments. Because the
     * loop is a do-while, the body runs once before moveToNext is tested, and each pass appends
     * the same Store to storeList.
     */
    private void queryStoreDetail() {
        String selectQuery1 = "SELECT StoreName, StoreTel, StoreDistrict, StoreProvince, StoreAddress FROM Stores WHERE StoreID = ?";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery1, new String[]{String.valueOf(getStoreID)});
        cursor.moveToFirst();

        do {
            txt_day.setText(getDay);
            txt_storeID.setText(" : " + getStoreID);
            txt_storeName.setText(" : " + getStoreName);

            txt_district.setText(" : " + getStoreAddress);

            Store store = new Store();
            store.setStoreID(getStoreID);
            store.setStoreName(getStoreName);
            store.setStoreAddress(getStoreAddress);
            storeList.add(store);
        } while (cursor.moveToNext());
    }

    /**
     * Reloads causeList each time, using the first column as id and the second as the text shown
     * in the spinner; an empty table leaves the list empty.
     */
    private void queryAllCause() {
        String selectQuery;
        SQLiteCursor cursor;
        causeList.clear();
        selectQuery = "SELECT * FROM " + "VisitNotSaleCause";
        cursor = (SQLiteCursor) db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                VisitNotSaleCause cause = new VisitNotSaleCause();
                cause.setCause_id(cursor.getString(0));
                cause.setCause_detail(cursor.getString(1));
                causeList.add(cause);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Builds the cause dialog over customDialog. Submit inserts a visit row and checks out, so
     * QueryCheckStatus will then count this store and lock its buttons on the next visit to this
     * screen.
     */
    private void SetSpinnerNotSaleCause() {
        queryAllCause();

        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.visit_not_selling_dialog);
        customDialog.setTitle("ระบุสาเหตุที่ร้านค้าไม่ซื้อ");

        edit_other = (EditText) customDialog.findViewById(R.id.edit_other);
        // The watcher re-checks submit while free text is typed; the spinner listener below
        // re-checks it when the selection changes.
        edit_other.addTextChangedListener(myTextWatcher);

        btn_visit_dialog_submit = (Button) customDialog.findViewById(R.id.btn_visit_dialog_submit);
        btn_visit_dialog_submit.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                Calendar c_upd = Calendar.getInstance();
                SimpleDateFormat df_upd = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                String formattedDate_upd = df_upd.format(c_upd.getTime());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // This timestamp uses the same yyyy-MM-dd HH:mm:ss pattern as the bounds in
                // QueryCheckStatus, so text comparison in BETWEEN puts them in time order.
                String Update = simpleDateFormat.format(c_upd.getTime());

                String cause;
                // Choosing "อื่นๆ" saves the typed text after a fixed prefix; any other entry
                // saves the entry's own text.
                if (spin_cause.getSelectedItem().toString().equals("อื่นๆ")) {
                    cause = "ร้านค้าไม่ซื้อเพราะ " + edit_other.getText().toString();
                } else {
                    cause = spin_cause.getSelectedItem().toString();
                }

                // The insert runs through rawQuery, which compiles lazily; the moveToFirst below
                // steps the statement, and without it the row would not be written.
                String updateSQL = "INSERT INTO RouteSave_NEW VALUES ( ?, '0', ?, '-', ?, ?, ?, 'No' )";
                SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(updateSQL, new String[]{
                        String.valueOf(getStoreSet), String.valueOf(getStoreID), Update, cause, String.valueOf(getAREA)});
                cursor.moveToFirst();

                customDialog.dismiss();

                // Checks out with the same cause text that was inserted, after the insert, then
                // the toast and popBackStack close this screen.
                sqlite.CheckOut(cusType, getRouteName, getDay, getStoreID, "-", cause);

                Toast.makeText(getActivity(), "ทำการเยี่ยม เสร็จสิ้น", Toast.LENGTH_LONG).show();
                getActivity().getFragmentManager().popBackStack();
            }
        });

        ArrayList<String> temp = new ArrayList<>();
        // The placeholder takes position 0, so spinner position n holds causeList entry n-1.
        temp.add("-----กรุณาเลือก-----");
        for (int i = 0; i <= causeList.size() - 1; i++) {
            temp.add(causeList.get(i).getCause_detail());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, temp);
        spin_cause = (Spinner) customDialog.findViewById(R.id.spin_cause);
        spin_cause.setAdapter(adapter);
        spin_cause.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Free text is editable only while "อื่นๆ" is selected.
                if (!spin_cause.getSelectedItem().toString().equals("อื่นๆ"))
                    edit_other.setEnabled(false);
                else
                    edit_other.setEnabled(true);

                // && binds before ||, so submit is disabled when "อื่นๆ" is selected with empty
                // text, or when the placeholder is selected.
                if (spin_cause.getSelectedItem().toString().equals("อื่นๆ") && edit_other.length() == 0 || spin_cause.getSelectedItem().toString().equals("-----กรุณาเลือก-----")) {
                    btn_visit_dialog_submit.setEnabled(false);
                } else {
                    btn_visit_dialog_submit.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button btn_visit_dialog_close = (Button) customDialog.findViewById(R.id.btn_visit_dialog_close);
        btn_visit_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }

    /**
     * Only afterTextChanged acts: it disables submit while "อื่นๆ" is selected with empty text,
     * and unlike the spinner listener it does not test the placeholder.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (spin_cause.getSelectedItem().toString().equals("อื่นๆ") && edit_other.length() == 0) {
                btn_visit_dialog_submit.setEnabled(false);
            } else {
                btn_visit_dialog_submit.setEnabled(true);
            }
        }
    };

    /**
     * Counts RouteSave_NEW rows for the store between the first day of this month at 00:00:00 and
     * today at 23:59:59. The RouteSet bind uses the getStoreSet field, which onCreateView also
     * passes as route.
     */
    private int QueryCheckStatus(String route, String StoreID) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        String getStrCurrentDate = simpleDateFormat.format(calendar.getTime());

        String[] dateEnd = getStrCurrentDate.split("/");
        // The dd/MM/yyyy parts are put back together in yyyy-MM-dd order, so the bound compares as
        // text the same way the stored timestamps do.
        toDate = dateEnd[2] + "-" + dateEnd[1] + "-" + dateEnd[0] + " 23:59:59";

        Calendar firstDayOfMonth = Calendar.getInstance();
        // getActualMinimum of DAY_OF_MONTH is 1, so this moves a copy of now to the first of the
        // current month.
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        String getFirstDayStrCurrentDate = simpleDateFormat1.format(firstDayOfMonth.getTime());

        String[] dateStart = getFirstDayStrCurrentDate.split("/");
        fromDate = dateStart[2] + "-" + dateStart[1] + "-" + dateStart[0] + " 00:00:00";

        SQLiteCursor cursor;
        String selectQuery = "SELECT COUNT(*) FROM RouteSave_NEW WHERE RouteSet = ? AND StoreID = ? AND VisitDate BETWEEN ? AND ?";
        cursor = (SQLiteCursor) db.rawQuery(selectQuery, new String[]{
                String.valueOf(getStoreSet), String.valueOf(StoreID), fromDate, toDate});
        cursor.moveToFirst();
        // COUNT(*) always returns one row, so moveToFirst succeeds; zero means no visit has been
        // recorded this month.
        return cursor.getInt(0);
    }

}
