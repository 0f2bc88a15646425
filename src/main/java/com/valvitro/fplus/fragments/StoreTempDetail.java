/*
 * Shows one store's details, taken from the fragment arguments, with a list of the images already
 * saved for that store. It lets the user pick or photograph a picture, choose its type and upload
 * it, and it starts a visit before opening the sale screen. Taking an image passes data from the
 * dialog's button handlers through onActivityResult using the shared fields customDialog, uri,
 * bitmap and image_id, so the dialog must be built before any result arrives. The sale button
 * either goes straight to Sale_Fragment or first asks for a check-in, which can store a
 * GPS-stamped VisitCheck row.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.StoreTemp;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StoreTempDetail extends Fragment{

    private Activity activity;
    private Context applicationContext;
    /**
     * Opened in onCreateView and used there for the ShopType description lookup.
     */
    SQLiteDatabase db = null;
    private GPSTracker gps ;
    private SessionManager sessionManager;
    private SQLiteDatabaseHandler sqlite;
    private String salecode;
    private String area,Team;
    private CNNumberGenerator cnNumberGenerator;
    private HashMap<String, String> userDetails;
    private String latitude,longitude;
    private TextView txt_StoreID, txt_TaxID, txt_StoreName, txt_CusName, txt_Tel, txt_Address, txt_Mobile, txt_Route, txt_ShopType;
    private String StoreID, TaxID, StoreName, CusName, Tel, Address, Mobile, Route, ShopType, District, Province, PostCode;
    private Button btn_sale , btn_camera;
    private ArrayList<StoreTemp> storeTempList = new ArrayList<StoreTemp>();
    private Dialog customDialog;

    /**
     * Customer type sent to the check-in lookup, written into the VisitCheck row and copied into
     * the Customer handed to the sale screen.
     */
    private String cusType = "C";
    /**
     * Rebuilt by GoToNextFrag2 so that it holds exactly one Customer, the current store.
     */
    private ArrayList<Customer> customersList = new ArrayList<Customer>();

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a camera
     * result from a gallery result.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    /**
     * First spinner entry. check_btn_img_Upload treats it as meaning that no image type has been
     * chosen yet.
     */
    public static final String DEF_IMG_TYPE = "--- กรุงณาเลือก ---";

    /**
     * Last image loaded in onActivityResult; the upload call reads it.
     */
    public Bitmap bitmap;
    /**
     * Content URI created before the camera starts. onActivityResult reads the photo back from it,
     * because the camera result intent is not used.
     */
    public Uri uri;
    private SyncFragment2 syncFragment2 = new SyncFragment2();

    /**
     * ID of the image being taken. It is reset to "-" each time the dialog opens and set when the
     * camera or gallery is launched.
     */
    String image_id = "-";
    /**
     * Holds only the single record built by GenImageCustomerList for the pending upload.
     */
    private List<ImageCustomer> ImageCustomerList = new ArrayList<ImageCustomer>();
    /**
     * Every image row stored for this store, reloaded by showDataIntoLinear.
     */
    private List<ImageCustomer> AllImageCustomerList = new ArrayList<ImageCustomer>();

    private LinearLayout list_img;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Configuration configuration = getActivity().getBaseContext().getResources().getConfiguration();
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        db = getActivity().openOrCreateDatabase(
                "FPlusDatabase", 268435456, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        gps = new GPSTracker(activity);

        sessionManager = SessionManager.getInstance(applicationContext);// Session manager
        salecode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        Team = SessionManager.getInstance(applicationContext).getTeam();
        // refresh language
        getActivity().getBaseContext().getResources().updateConfiguration(configuration,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        rootView = inflater.inflate(R.layout.store_temp_detail, container, false);
        cnNumberGenerator = new CNNumberGenerator(applicationContext);

        // The arguments bundle is required: every field below is read from it with no null check
        // on the bundle itself.
        Bundle bundle = this.getArguments();
        storeTempList = (ArrayList<StoreTemp>) bundle.getSerializable("storeTempList");
        StoreID = bundle.getString("StoreID");
        TaxID = bundle.getString("TaxID");
        StoreName = bundle.getString("StoreName");
        CusName = bundle.getString("CusName");
        Tel = bundle.getString("Tel");
        Mobile = bundle.getString("Mobile");
        Address = bundle.getString("Address");
        Route = bundle.getString("Route");
        ShopType = bundle.getString("ShopType");
        District = bundle.getString("District");
        Province = bundle.getString("Province");
        PostCode = bundle.getString("PostCode");

        txt_StoreID = (TextView) rootView.findViewById(R.id.txt_StoreID);
        txt_TaxID = (TextView) rootView.findViewById(R.id.txt_TaxID);
        txt_StoreName = (TextView) rootView.findViewById(R.id.txt_StoreName);
        txt_CusName = (TextView) rootView.findViewById(R.id.txt_CusName);
        txt_Tel = (TextView) rootView.findViewById(R.id.txt_Tel);
        txt_Mobile = (TextView) rootView.findViewById(R.id.txt_Mobile);
        txt_Address = (TextView) rootView.findViewById(R.id.txt_Address);
        txt_Route = (TextView) rootView.findViewById(R.id.txt_Route);
        txt_ShopType = (TextView) rootView.findViewById(R.id.txt_ShopType);
        btn_sale = (Button) rootView.findViewById(R.id.btn_sale);
        btn_camera = (Button) rootView.findViewById(R.id.btn_camera);
        list_img = (LinearLayout) rootView.findViewById(R.id.list_img);

        // Must run after sqlite, StoreID and list_img are assigned above, because it queries by
        // StoreID and fills list_img.
        showDataIntoLinear();

        txt_StoreID.setText(" : " + StoreID);
        // A null or empty tax ID shows only the prefix. The other fields are not checked, so a
        // null value shows as the text "null" through string concatenation.
        if (TaxID == null || TaxID.equals(""))  txt_TaxID.setText(" : ");
        else    txt_TaxID.setText(" : " + TaxID);
        txt_StoreName.setText(" : " + StoreName);
        txt_CusName.setText(" : " + CusName);
        txt_Tel.setText(" : " + Tel);
        txt_Mobile.setText(" : " + Mobile);
        txt_Address.setText(" : " + Address);
        txt_Route.setText(" : " + Route);

        // Any failure, such as no row for this ShopTypeID (getString on an empty cursor throws),
        // falls back to showing only the prefix.
        try {
            String sql = "SELECT ShopTypeDes  FROM ShopType  WHERE ShopTypeID = ?";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sql, new String[]{ShopType});
            cursor.moveToFirst();
            String shopTypeDes = cursor.getString(0);
            txt_ShopType.setText(" : " + shopTypeDes);
        } catch (Exception ex) {
            txt_ShopType.setText(" : ");
        }

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog();
            }
        });

        btn_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides between going straight to the sale screen and asking for a check-in
                // first.
                Check_CheckIn();
            }
        });

        return rootView;
    }



//------------------------------------------------ Image -----------------------------------------------------
    /** For the Image Upload */
    private void getImageDialog() {
        // A new dialog replaces the field each time. check_btn_img_Upload and onActivityResult
        // find their views through this field, so they act on the most recently opened dialog.
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.get_image_dialog);
        customDialog.setTitle("จัดเก็บรูปภาพ");
        image_id = "-";

        SQLiteDatabase db = null;
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                268435456, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        Button btn_img_Uri = (Button) customDialog.findViewById(R.id.btn_img_Uri);
        Button btn_img_OpenCam = (Button) customDialog.findViewById(R.id.btn_img_OpenCam);
        final Spinner spin_img_type = (Spinner) customDialog.findViewById(R.id.spin_img_type);
        Button btn_img_Next = (Button) customDialog.findViewById(R.id.btn_img_Next);
        final Button btn_img_Upload = (Button) customDialog.findViewById(R.id.btn_img_Upload);

        ArrayList<String> imgTypeList = new ArrayList<String>();
        imgTypeList.clear();

        // The placeholder entry is at position 0, so it is the selection when the dialog opens and
        // Upload starts out disabled.
        imgTypeList.add(DEF_IMG_TYPE);
        imgTypeList.add("ร้านค้าแต่งสวยงาม");
        imgTypeList.add("ร้านค้าใหม่");
        imgTypeList.add("ร้านค้าตกแต่งร้านเจ");
        imgTypeList.add("อื่นๆ");

        spin_img_type.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, imgTypeList));
        // Re-checks the Upload button on every type change. The listener also fires for the
        // initial selection.
        spin_img_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                check_btn_img_Upload();
                Log.e("echo", "-----4----- Spin = ");
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)   {   }
        });

        // Sets the initial enabled state from the image view's tag and the default spinner entry.
        check_btn_img_Upload();
        Log.e("echo", "-----5----- Open = ");

        btn_img_Uri.setOnClickListener(new View.OnClickListener() {

            Intent intent;
            @Override
            public void onClick(View v) {

                // Opens a chooser for any image. The ID is assigned right after the launch call
                // returns, so it is already set when onActivityResult runs for REQUEST_GALLERY.
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent,
                        "Select Picture"), REQUEST_GALLERY);
                image_id = cnNumberGenerator.getIMG_ID("TEMP");
                String image_name = image_id + ".jpg";
            }
        });

        btn_img_OpenCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inserts an empty MediaStore entry first so the camera has a target URI to write
                // into. onActivityResult reads the bitmap back from that same uri.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION,
                        "From your Camera");

                uri = applicationContext.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAMERA);
                // Camera images get IDs generated with the "CO" argument and gallery images with
                // "TEMP". In both cases the ID is also used as the image name when the record is
                // built.
                image_id = cnNumberGenerator.getIMG_ID("CO");
                String image_name = image_id + ".jpg";
            }
        });

        btn_img_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the one-record list before asking. If the user chooses to upload later,
                // the record stays in ImageCustomerList but nothing is uploaded and the image
                // dialog stays open.
                GenImageCustomerList(image_id, image_id, StoreID,
                        "TEMP", spin_img_type.getSelectedItem().toString());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ต้องการ Upload รูปภาพ...");
                builder.setPositiveButton("ทันที", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the current bitmap with its record. The CountDownTimer's interval
                        // equals its total, so onTick does nothing and onFinish reloads the stored
                        // image list two seconds after the upload call returns.
                        syncFragment2.UPLOAD_CustomerImage(getActivity(), bitmap, image_id, ImageCustomerList);
                        final CountDownTimer im_cot = new CountDownTimer(2000,2000) {
                            @Override
                            public void onTick(long l) {}
                            @Override
                            public void onFinish() {
                                showDataIntoLinear();
                            }
                        }.start();

                        dialog.dismiss();
                        customDialog.dismiss();
                    }
                });
                // Closes only the confirmation, leaving the image dialog open so the user can
                // still upload or press Next.
                builder.setNegativeButton("ภายหลัง",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // Closes the image dialog without creating or uploading any record.
        btn_img_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Upload is enabled only when the image view's tag is not "empty" and a real type is selected.
     * onActivityResult sets the tag to "gotcha" on a successful load. A null tag becomes the
     * string "null" through String.valueOf, which does not count as empty.
     */
    private void check_btn_img_Upload() {
        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        Button btn_img_Upload = (Button) customDialog.findViewById(R.id.btn_img_Upload);
        Spinner spin_img_type = (Spinner) customDialog.findViewById(R.id.spin_img_type);

        if (String.valueOf(img_img_Store.getTag()).equalsIgnoreCase("empty")) {
            btn_img_Upload.setEnabled(false);
        } else {
            if (spin_img_type.getSelectedItem().toString().equalsIgnoreCase(DEF_IMG_TYPE))
                btn_img_Upload.setEnabled(false);
            else
                btn_img_Upload.setEnabled(true);
        }
    }

    /**
     * The first check runs before any image is loaded, so a cancelled or failed pick still leaves
     * the button state matching the current tag and selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {
        ImageView img_img_Store = (ImageView) customDialog.findViewById(R.id.img_img_Store);
        check_btn_img_Upload();

        // Any result code other than RESULT_OK leaves the previous bitmap and tag unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == getActivity().RESULT_OK) {

            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), uri);
                // A null bitmap leaves the tag as it was. Any exception marks the view empty,
                // which disables Upload.
                if (bitmap != null) {
                    img_img_Store.setImageBitmap(bitmap);
                    img_img_Store.setTag("gotcha");
                }
            } catch (Exception e) {
                e.printStackTrace();
                img_img_Store.setTag("empty");
            }
            check_btn_img_Upload();
        } else if (requestCode == REQUEST_GALLERY
                && resultCode == getActivity().RESULT_OK) {

            // This local uri is the picked image. It hides the uri field, which holds only the
            // camera target.
            Uri uri = data.getData();
            applicationContext.getContentResolver().notifyChange(uri, null);

            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), uri);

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

    /**
     * Replaces ImageCustomerList with a single record stamped with the current local time as
     * "yyyy-MM-dd HH:mm:ss", the session area and SYNC "N". The second clear does the same thing
     * as the first because nothing is added between them.
     */
    private void GenImageCustomerList(String imgID, String imgName, String imgCUSCode, String CusType, String imgType) {
        ImageCustomerList.clear();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        ImageCustomer ImageCustomer = new ImageCustomer();
        ImageCustomerList.clear();

        ImageCustomer.setIMG_ID(imgID);
        ImageCustomer.setIMG_DATE(formattedDate);
        ImageCustomer.setIMG_NAME(imgName);
        ImageCustomer.setCUS_CODE(imgCUSCode);
        ImageCustomer.setCUS_TYPE(CusType);
        ImageCustomer.setIMG_TYPE(imgType);
        ImageCustomer.setAREA(area);
        ImageCustomer.setSYNC("N");

        ImageCustomerList.add(ImageCustomer);
    }

    /**
     * Reloads the store's image rows from SQLite and rebuilds the list view from scratch.
     * removeAllViews first means that repeated calls, as after an upload, do not duplicate rows.
     */
    private void showDataIntoLinear() {

        AllImageCustomerList.clear();
        // Load the saved images of this store
        AllImageCustomerList.addAll(sqlite.getAllImageCustomer(StoreID,"-"));

        list_img.removeAllViews();
        for (int i = 0; i <= AllImageCustomerList.size() - 1; i++) {

            LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.image_customer_row, null);
            TextView txt_img_date = (TextView) addView.findViewById(R.id.txt_img_date);
            TextView txt_img_name = (TextView) addView.findViewById(R.id.txt_img_name);

            // Keeps the first ten characters, which for the "yyyy-MM-dd HH:mm:ss" format written
            // by GenImageCustomerList is the date part. A stored date shorter than ten characters
            // would throw here.
            txt_img_date.setText(AllImageCustomerList.get(i).getIMG_DATE().substring(0, 10));
            txt_img_name.setText(AllImageCustomerList.get(i).getIMG_NAME());

            list_img.addView(addView);
        }
    }

//------------------------------------------------ Check_In -----------------------------------------------------

    private void Check_CheckIn() {
        // Asks SQLite whether this store already has a check-in for this customer type and route,
        // passing "-" as the visit day. If it does, the prompt is skipped.
        if (sqlite.IsCheckIn(cusType, "-", Route, StoreID)) {
            GoToNextFrag2();
        } else {
            CheckInDialog();
        }
    }

    /**
     * Packs the store into a one-element Customer list with SEND_TYPE and FromPage set to
     * "NewStore". It then replaces frame_container with Sale_Fragment, adding the change to the
     * back stack so Back returns here.
     */
    private void GoToNextFrag2() {

        customersList.clear();
        Customer Cus = new Customer();

        Cus.setCUS_CODE(StoreID);
        Cus.setCUS_NAME(StoreName);
        Cus.setSTORE_NAME(StoreName);
        // STORE_ABOUT "0" and VISIT_DAY "-" are fixed values here: this store has no visit day.
        Cus.setSTORE_ABOUT("0");
        Cus.setCUS_ADDRESS(Address);
        Cus.setCUS_PROVINCE(Province);
        Cus.setCUS_DISTRICT(District);
        Cus.setCUS_POSTCODE(PostCode);
        Cus.setCUS_TAX(TaxID);
        Cus.setCUS_TEL(Tel);
        Cus.setCUS_MOBILE(Mobile);
        Cus.setVISIT_DAY("-");
        Cus.setROUTE_NAME(Route);
        Cus.setCUS_TYPE(cusType);
        Cus.setSHOPTYPE(ShopType);
        Cus.setSEND_TYPE("NewStore");

        customersList.add(Cus);

        Fragment fragment = new Sale_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("customersList", customersList);
        args.putString("FromPage", "NewStore");
        fragment.setArguments(args);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();

    }

    private void GoToNextFrag() {

        Fragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putString("CustomerType", "NewStore");
        args.putString("StoreID", StoreID);
        args.putString("SaleShopName", StoreName);
        args.putString("storeTax", TaxID);
        args.putString("District", District);
        args.putString("Province", Province);
        args.putString("storeAddress", Address);
        args.putString("getRouteName", Route);
        args.putString("cusType", cusType);
        args.putString("StoreAbout", "0");

        fragment.setArguments(args);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Confirming records a check-in only when GPS is available, then opens the sale screen.
     * Skipping opens the sale screen without writing any VisitCheck row.
     */
    private void CheckInDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ต้องการเช็คอินที่\n" + StoreName);
        builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // When location is unavailable, only the settings alert is shown: no row is
                // written and the screen does not change, so the user must press the sale button
                // again.
                if (gps.canGetLocation()) {
                    // A latitude or longitude of exactly zero is treated as no fix, and both are
                    // stored as the placeholder text instead of numbers.
                    if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                        latitude = String.valueOf(gps.getLatitude());
                        longitude = String.valueOf(gps.getLongitude());
                    } else {
                        latitude = "ไม่พบสัญญาณ";
                        longitude = "ไม่พบสัญญาณ";
                    }

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String formattedDate = df.format(c.getTime());

                    VisitCheck visitCheck;
                    ArrayList<VisitCheck> visitCheckList = new ArrayList<>();
                    visitCheck = new VisitCheck();
                    visitCheck.setLATITUDE(latitude);
                    visitCheck.setLONGITUDE(longitude);
                    visitCheck.setCHECK_IN(formattedDate);
                    // The visit starts open: check-out, order number, visit day and note are "-"
                    // and SYNC is "N".
                    visitCheck.setCHECK_OUT("-");
                    visitCheck.setCUNO(StoreID);
                    visitCheck.setCONO("-");
                    visitCheck.setROUTE(Route);
                    visitCheck.setVISIT_DAY("-");
                    visitCheck.setCUS_TYPE(cusType);
                    visitCheck.setNOTE("-");
                    visitCheck.setTEAM(Team);
                    visitCheck.setSYNC("N");
                    visitCheckList.add(visitCheck);

                    // Writing the row makes IsCheckIn return true on the next sale press, so the
                    // prompt is not shown again for this store.
                    sqlite.addVisitCheckToSQLite(visitCheckList);

                    GoToNextFrag2();
                } else {
                    gps.showSettingsAlert();
                }
                dialog.dismiss();
            }
        });
        // Skipping opens the sale screen without recording a visit, so the next press of the sale
        // button asks again.
        builder.setNegativeButton("ข้าม", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                GoToNextFrag2();

                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
