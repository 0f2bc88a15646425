/*
 * Registers a new temporary store from a form. The province, district, route and shop-type
 * spinners are filled from local SQLite data, and the location field from GPS. On Next it checks
 * the required fields and the mobile number, asks the server for a new temporary customer ID, and
 * builds a StoreTemp that is inserted locally once the user confirms. After the save (IsSave),
 * Next goes to a check-in step instead: a store that is already checked in goes straight to the
 * sale screen, and otherwise a dialog offers check-in, a photo or skip. The photo dialog shares
 * bitmap, uri, image_id and ImageCustomerList with onActivityResult and the upload button.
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.StoreTemp;
import com.valvitro.fplus.pojo.VisitCheck;
import com.valvitro.fplus.service.CustomJsonHttpResponseHandler;
import com.valvitro.fplus.service.ToHomeRestClient;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CNNumberGenerator;
import com.valvitro.fplus.util.GPSTracker;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;
import com.valvitro.fplus.util.TempStoreNumberGenerator;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class SaleNewStore extends Fragment {

    private Activity activity;
    private Context applicationContext;
    private EditText edt_Address, edt_StoreName, edt_CusName, edt_Postcode, edt_VaxNumber, edt_CusDate, edt_Tel, edt_Mobile,
            edt_Location;
    private Spinner spin_Province, spin_District, spin_Route, spin_Shoptype;
    private TextView txt_Header;
    private Button btn_GenStoreName, btn_Address, btn_Next;
    private GPSTracker gps;
    /**
     * Filled from GPSTracker in SetSpinner and again in onResume; they stay 0 when GPS cannot
     * report, and CheckInDialog treats 0 as no signal.
     */
    private double latitude;
    private double longitude;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private CNNumberGenerator cnNumberGenerator;
    private InternetConnectionDetector internetConnectionDetector;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    private ArrayAdapter<String> spinnerShopTypeAdapter;
    private ArrayAdapter<String> spinnerRouteAdapter;
    private List<String> routeNameList;
    private List<String> provinceNameList;
    private List<String> shoptypeNameList;
    private List<String> districtNameList;
    private List<String> postCodeNameList;
    private RadioGroup rGroup;
    private RadioButton checkedRadioButton;
    /**
     * Read from SessionManager once per onCreateView; area feeds the header, the server request,
     * the store's area and each image record, and Team goes into the visit record.
     */
    private String saleCode, area, Team;
    /**
     * Opened in onCreateView and used for the raw queries on SaleBC, ShopType and StoreTemp in
     * this fragment.
     */
    private SQLiteDatabase db = null;

    /**
     * These placeholders sit at index 0 of their spinners, and the Next validation compares the
     * selected item against them, so changing a text here changes what counts as nothing selected.
     */
    private static final String DEFAULE_ROUTE_STRING = "---เลือก Route---";
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private static final String DEFAULE_SHOPTYPE_STRING = "---เลือกประเภทร้านค้า---";
    private static final String STORE_TYPE_CREDIT = "เครดิตโอนหน่วย";
    private static final String STORE_TYPE_CO = "เงินสด";
    private Dialog customDialog, ImagecustomDialog;

    /**
     * Copied into every StoreTemp built in syncOrder; no code in this class assigns it again.
     */
    private String storeType = "V";
    /**
     * Set by the address dialog: 0 when the first sub-district label was chosen, 1 for the second;
     * syncOrder uses it to pick the district prefix of the full address.
     */
    private int checkSubDistrict = 0;
    /**
     * The same customer type goes to IsCheckIn, the visit record, the Customer passed to the sale
     * screen and the ShopDetailFragment bundle.
     */
    private String cusType = "C";
    /**
     * Cleared and refilled with exactly one Customer in GoToNextFrag2, then passed as a
     * Serializable argument to Sale_Fragment.
     */
    private ArrayList<Customer> customersList = new ArrayList<>();
    /**
     * First entry of the image-type spinner; while it is selected the upload button stays
     * disabled.
     */
    public static final String DEF_IMG_TYPE = "--- กรุงณาเลือก ---";

    /**
     * String forms of the coordinates, set only when the check-in is confirmed.
     */
    private String latitude_t, longitude_t;
    /**
     * Stays false until the user confirms the save; from then on Next skips validation and the
     * server call and goes straight to Check_CheckIn with the saved storeTemp, so the same form is
     * not inserted twice.
     */
    private boolean IsSave = false;

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * bitmap holds the last decoded picture for upload; uri is the MediaStore entry the camera
     * writes into, read back in onActivityResult.
     */
    public Bitmap bitmap;
    public Uri uri;
    /**
     * Rebuilt by GenImageCustomerList with a single record and handed to the upload call.
     */
    private List<ImageCustomer> ImageCustomerList = new ArrayList<>();
    private SyncFragment2 syncFragment2 = new SyncFragment2();
    /**
     * Reset to "-" each time the photo dialog opens, then taken from cnNumberGenerator with "TEMP"
     * when the camera or gallery button is pressed; it is used as both image ID and image name.
     */
    String image_id = "-";
    String mCurrentPhotoPath;
    /**
     * Replaced with a fully filled object in syncOrder's success path; the Next handler reads it
     * again once IsSave is true.
     */
    StoreTemp storeTemp = new StoreTemp();
    private SyncFragment2 syncFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_new_store2, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        cnNumberGenerator = new CNNumberGenerator(applicationContext);
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        syncFragment = new SyncFragment2();
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        area = SessionManager.getInstance(applicationContext).getAreaCode();
        Team = SessionManager.getInstance(applicationContext).getTeam();

        // Opens the database file by name and keeps the handle in db for the raw queries; version
        // and locale are set again on every open.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        edt_CusName = (EditText) rootView.findViewById(R.id.edt_CusName);
        edt_StoreName = (EditText) rootView.findViewById(R.id.edt_StoreName);
        edt_Address = (EditText) rootView.findViewById(R.id.edt_Address);
        edt_Postcode = (EditText) rootView.findViewById(R.id.edt_Postcode);
        edt_VaxNumber = (EditText) rootView.findViewById(R.id.edt_VaxNumber);
        edt_CusDate = (EditText) rootView.findViewById(R.id.edt_CusDate);
        edt_Tel = (EditText) rootView.findViewById(R.id.edt_Tel);
        edt_Mobile = (EditText) rootView.findViewById(R.id.edt_Mobile);
        edt_Location = (EditText) rootView.findViewById(R.id.edt_Location);
        spin_Province = (Spinner) rootView.findViewById(R.id.spin_Province);
        spin_District = (Spinner) rootView.findViewById(R.id.spin_District);
        spin_Route = (Spinner) rootView.findViewById(R.id.spin_Route);
        spin_Shoptype = (Spinner) rootView.findViewById(R.id.spin_Shoptype);
        txt_Header = (TextView) rootView.findViewById(R.id.txt_Header);
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_GenStoreName = (Button) rootView.findViewById(R.id.btn_GenStoreName);
        btn_Address = (Button) rootView.findViewById(R.id.btn_Address);


        txt_Header.setText("AREA : " + area);

        // This check runs only when the view is created and does not block the form; Next checks
        // connectivity again before calling the server.
        if (!internetConnectionDetector.isConnectingToInternet()) {
            AlertDialog.Builder internetbuilder = new AlertDialog.Builder(getActivity());
            internetbuilder.setMessage("กรุณาเชื่อมต่อ Internet");
            internetbuilder.setCancelable(false);
            internetbuilder.setPositiveButton("เชื่อมต่อ",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            // The settings screen is started from the activity, not from this
                            // fragment, with its own request code.
                            activity.startActivityForResult(intent, 9003);
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialogSuccess = internetbuilder.create();
            alertDialogSuccess.show();
        }

        // Must run after the views are bound, because it sets adapters on the spinners and writes
        // the GPS position into edt_Location.
        SetSpinner();

        btn_GenStoreName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies the contact name into the store name; with an empty contact name only a
                // toast is shown.
                if (edt_CusName.length() == 0) {
                    Toast.makeText(applicationContext, "กรุณากรอกชื่อผู้ติดต่อก่อน", Toast.LENGTH_LONG).show();
                } else {
                    edt_StoreName.setText(edt_CusName.getText().toString());
                }
            }
        });


        btn_Address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, so each opening starts with empty fields.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.sale_new_store_dialog);
                customDialog.setTitle("ที่อยู่ร้านค้าใหม่");

                final EditText edt_homeNo = (EditText) customDialog.findViewById(R.id.edt_homeNo);
                final EditText edt_road = (EditText) customDialog.findViewById(R.id.edt_road);
                final EditText edt_subDistrict = (EditText) customDialog.findViewById(R.id.edt_subDistrict);
                final Spinner spin_hDistrict = (Spinner) customDialog.findViewById(R.id.spin_hDistrict);
                // A one-element array so the inner click listener can append to the address
                // string; for example house "12", road "X" and sub-district "Y" under the first
                // label give "12 ถ.X ต.Y".
                final String add[] = {""};
                final Button btn_submit = (Button) customDialog.findViewById(R.id.btn_submit);

                final ArrayList<String> hDistricts = new ArrayList<String>();
                // The first label sets checkSubDistrict to 0 and the second sets it to 1 when the
                // address is submitted.
                hDistricts.add("ตำบล");
                hDistricts.add("แขวง");
                spin_hDistrict.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, hDistricts));

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three fields must be non-empty, or only a toast is shown and nothing
                        // is appended.
                        if (edt_homeNo.length() != 0 && edt_road.length() != 0 && edt_subDistrict.length() != 0) {
                            if (edt_homeNo.length() != 0) {
                                add[0] += edt_homeNo.getText().toString();
                            }
                            if (edt_road.length() != 0) {
                                // The trimmed text is used only to test for the road prefix; the
                                // untrimmed text is appended, with the prefix added when it is
                                // missing.
                                if (edt_road.getText().toString().trim().startsWith("ถ.")) {
                                    add[0] += " " + edt_road.getText().toString();
                                } else {
                                    add[0] += " " + "ถ." + edt_road.getText().toString();
                                }
                            }
                            if (edt_subDistrict.length() != 0) {
                                if (spin_hDistrict.getSelectedItem().toString().equals("ตำบล")) {
                                    add[0] += " ต." + edt_subDistrict.getText().toString();
                                    checkSubDistrict = 0;
                                } else {
                                    add[0] += " แขวง" + edt_subDistrict.getText().toString();
                                    checkSubDistrict = 1;
                                }

                            }
                            // Overwrites the main address field, and closing the dialog ends the
                            // edit.
                            edt_Address.setText(add[0]);
                            customDialog.dismiss();

                        } else {
                            Toast.makeText(applicationContext, "กรุณากรอกข้อมูลที่อยู่ให้ครบ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                customDialog.show();
            }
        });

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a save the form is fully validated and sent; after a save the button only
                // repeats the check-in flow for the stored storeTemp.
                if (!IsSave) {
                    // Contact, store name, address, mobile and location must be non-empty and all
                    // four spinners must be off their placeholders; postcode, tax, telephone and
                    // hours are optional here, and the postcode length is tested later in
                    // syncOrder.
                    if (edt_CusName.length() != 0 && edt_StoreName.length() != 0 && edt_Address.length() != 0 &&
                            !spin_Province.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING) && !spin_District.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)
                            && !spin_Route.getSelectedItem().toString().equals(DEFAULE_ROUTE_STRING) && !spin_Shoptype.getSelectedItem().toString().equals(DEFAULE_SHOPTYPE_STRING)
                            && edt_Mobile.length() != 0 && edt_Location.length() != 0) {
                        // Fewer than 10 characters is rejected, for example "0812345678" passes
                        // the length test. Next, checkMobile rejects a number already stored in
                        // StoreTemp, and only then is the server called.
                        if (edt_Mobile.length() < 10) {
                            Toast.makeText(applicationContext, "รูปแบบของเบอร์โทรศัพท์มือถือ\n" +
                                            "ไม่ถูกต้อง",
                                    Toast.LENGTH_LONG).show();
                        } else if (checkMobile(edt_Mobile.getText().toString())) {
                            Toast.makeText(applicationContext, "เบอร์มือถือซ้ำ\n" +
                                            "ร้านค้านี้อาจมีอยู่แล้ว",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // Connectivity is checked again because the server must issue the new
                            // store ID.
                            if (internetConnectionDetector.isConnectingToInternet()) {
                                syncOrder();
                            } else {
                                Toast.makeText(applicationContext, "กรุณาเเชื่อมต่อ Internet",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(applicationContext, "กรุณากรอกข้อมูลสำคัญให้ครบ",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // After a save there is nothing more to validate; this reopens the check-in
                    // decision for the saved store.
                    Check_CheckIn(storeTemp);
                }
            }
        });

        return rootView;
    }

    /**
     * Posts AREA and TEST to the server, expects a JSON array whose first element's RES seeds the
     * new ID, and passes it through checkForRunningCustomerTemp to get the temporary store ID. It
     * then reads the form, looks up the sale zone and shop-type ID, validates location and
     * postcode, and builds storeTemp. The store is inserted only after the user confirms.
     */
    public void syncOrder() {
        // The progress dialog is handed to the response handler, and each callback below finishes
        // it through getProgressDialogController.
        final ProgressDialogController progressDialogController = new ProgressDialogController(activity, "กรุณารอสักครู่...",
                "กำลังซิงค์ข้อมูล...", 1);
        progressDialogController.show_inservice();
        // Written only in the branch where the response cannot be parsed.
        final String[] getOrderResponse = {""};

        RequestParams params = new RequestParams();
        params.put("AREA", area);
        // The TEST flag comes from a static field on SyncFragment2.
        params.put("TEST", SyncFragment2.TEST);

        ToHomeRestClient.post("VAN_genCustomerTempID.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray responseBody) {
                Gson gson = new Gson();
                // A TypeToken is needed so Gson can build a List of Customer rather than a raw
                // list.
                List<Customer> listCustomer = gson.fromJson(responseBody.toString(),
                        new TypeToken<List<Customer>>() {
                        }.getType());

                // The progress dialog is closed with success before the form is validated, so
                // location or postcode errors below appear as toasts after it has closed.
                if (listCustomer != null) {
                    Log.e("sync", "GenStoreTempID/genNewID");
                    getProgressDialogController().finishMyProcessWithService_Login("ซิงค์ข้อมูลเรียบร้อย");
                    // The new ID comes from the first element's RES field, passed through the
                    // database handler before use.
                    String StoreTemp_id = sqLiteDatabaseHandler.checkForRunningCustomerTemp(listCustomer.get(0).getRES().toString());

                    String storepostcode = edt_Postcode.getText().toString().trim();
                    String storename = edt_StoreName.getText().toString().trim();
                    String storetax = edt_VaxNumber.getText().toString().trim();
                    String storeaddress = edt_Address.getText().toString().trim();
                    String storehour = edt_CusDate.getText().toString().trim();
                    String storetel = edt_Tel.getText().toString().trim();
                    String storemobile = edt_Mobile.getText().toString().trim();
                    // Reads the same field as storetax, so both tax values in the StoreTemp are
                    // the same.
                    String storetax2 = edt_VaxNumber.getText().toString().trim();
                    String storeprovince = spin_Province.getSelectedItem().toString();
                    String storedistrict = spin_District.getSelectedItem().toString();

                    // The sale zone of the current saleCode becomes the store group; getString(0)
                    // expects at least one matching SaleBC row.
                    SQLiteCursor cursor_sale = (SQLiteCursor) db.rawQuery("SELECT DISTINCT SALE_ZONE FROM SaleBC WHERE SALECODE = ?",
                            new String[]{saleCode});
                    cursor_sale.moveToFirst();

                    String storearea = area;
                    String storegroup = cursor_sale.getString(0);
                    String storelocation = edt_Location.getText().toString().trim();
                    String InnerStoreRouteID = spin_Route.getSelectedItem().toString();

                    // Maps the selected shop-type description back to its ID; the description is
                    // stored in ShopType as shown in the spinner.
                    SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT ShopTypeID FROM ShopType WHERE ShopTypeDes = ?",
                            new String[]{spin_Shoptype.getSelectedItem().toString()});
                    cursor.moveToFirst();

                    String shopTypeID = cursor.getString(0);
                    String customerName = edt_CusName.getText().toString();

                    // Location and postcode are tested only here, after the server has already
                    // issued an ID.
                    boolean isLocationCorrect = checkIsLocationFormatCorrect(storelocation);
                    // Only the length is tested: "10110" passes and "1011" fails.
                    boolean isStorePostcodeCorrect = storepostcode.length() == 5;

                    if (isLocationCorrect && isStorePostcodeCorrect) {

                        // checkIsLocationFormatCorrect has already ensured exactly two numeric
                        // parts, for example "13.63, 100.43" splits into "13.63" and "100.43".
                        String[] geo = storelocation.split(",");
                        String store_location_latitude = geo[0].trim();
                        String store_location_longitude = geo[1].trim();
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df1 = new SimpleDateFormat("/HHmmss");
                        String time_show = df1.format(c.getTime());
                        // The milliseconds are a fixed ".000" literal in the pattern, so the
                        // insert time has one-second precision.
                        SimpleDateFormat per1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000");
                        String InsertDate = per1.format(c.getTime());

                        storeTemp = new StoreTemp();
                        storeTemp.setSaleCode(saleCode);
                        storeTemp.setTempStoreID(StoreTemp_id);
                        storeTemp.setStoreType(storeType);
                        storeTemp.setStoreName(storename);
                        storeTemp.setStoreTaxID(storetax);
                        // The district prefix follows the sub-district label chosen in the address
                        // dialog; for example "12 ถ.X ต.Y" with district D, province P and
                        // postcode 10110 becomes "12 ถ.X ต.Y อ.D จ.P 10110".
                        if (checkSubDistrict == 0) {
                            storeTemp.setStoreAddress(storeaddress + " อ." + storedistrict + ' ' + "จ."
                                    + storeprovince + ' ' + storepostcode);
                        } else {
                            storeTemp.setStoreAddress(storeaddress + " เขต" + storedistrict + ' ' + "จ."
                                    + storeprovince + ' ' + storepostcode);
                        }
                        storeTemp.setStoreContactHour(storehour);
                        storeTemp.setStoreTel(storetel);
                        storeTemp.setStoreMobile(storemobile);
                        storeTemp.setStoreProvince(storeprovince);
                        storeTemp.setStoreDistrict(storedistrict);
                        storeTemp.setStorePostcode(storepostcode);
                        storeTemp.setStoreArea(storearea);
                        storeTemp.setStoreGroup(storegroup);
                        storeTemp.setStoreLocationLatitude(store_location_latitude);
                        storeTemp.setStoreLocationLongitude(store_location_longitude);
                        storeTemp.setRouteID(InnerStoreRouteID);
                        storeTemp.setShopType(shopTypeID);
                        storeTemp.setCustomerName(customerName);
                        storeTemp.setStoreTaxID2(storetax2);
                        storeTemp.setStoreInsert(InsertDate);

                        // Shows the new ID and cannot be cancelled by tapping outside, so the user
                        // must confirm or go back to editing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("ยืนยันการบันทึกร้านค้าใหม่ " + StoreTemp_id);
                        builder.setCancelable(false);
                        builder.setPositiveButton("ยืนยัน",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Insert first, then the check-in decision, then IsSave,
                                        // all in one click, so a later Next goes straight to
                                        // Check_CheckIn.
                                        sqLiteDatabaseHandler.addStoreTempToSQLite(storeTemp);
                                        Toast.makeText(applicationContext, "บันทึกข้อมูลร้านค้าใหม่เรียบร้อย",
                                                Toast.LENGTH_LONG).show();
                                        Check_CheckIn(storeTemp);
                                        IsSave = true;
                                        dialog.dismiss();
                                    }
                                });
                        // Editing only closes the dialog; IsSave stays false, so the next Next
                        // validates again and requests a new ID from the server.
                        builder.setNegativeButton("แก้ไข",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alertDialority = builder.create();
                        alertDialority.show();
                    } else {
                        if (!isLocationCorrect) {
                            Toast.makeText(applicationContext, "กรุณากรอกพิกัดร้านค้าให้ถูกรูปแบบ ดังตัวอย่างต่อไปนี้ -> 13.6362198,100.432123",
                                    Toast.LENGTH_LONG).show();
                        } else if (!isStorePostcodeCorrect) {
                            Toast.makeText(applicationContext, "กรุณากรอกรหัสไปรษณีย์ให้ครบ 5 หลัก",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // An unparseable response ends with an error message and nothing is built or
                    // saved.
                    getOrderResponse[0] = "-";
                    Log.e("sync", "GenStoreTempID/genNewID ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // The two failure overloads cover a JSON array error body and a plain string one;
                // both let the parent run first and then close all progress with an error.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", "GenStoreTempID/getOrder ----- fail2");
                getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                super.onFailure(statusCode, headers, s, throwable);
                Log.e("sync", "GenStoreTempID/getOrder ----- fail3");
                getProgressDialogController().finishAllMyProcessWithError("การเชื่อมต่อไม่สำเร็จ กรุณาติดต่อแอดมิน");
            }

        });

    }

    /**
     * Asks the local database whether this temporary store already has a check-in on its route; if
     * so it goes straight to the sale screen, otherwise it offers the check-in dialog.
     */
    private void Check_CheckIn(StoreTemp storeTemp) {
        Boolean check_checkin = sqLiteDatabaseHandler.IsCheckIn(cusType, "-", storeTemp.getRouteID(), storeTemp.getTempStoreID());
        if (check_checkin) {
            GoToNextFrag2(storeTemp);
        } else {
            CheckInDialog(storeTemp);
        }
    }

    /**
     * Builds one Customer from the saved store and opens Sale_Fragment with it. The shop-type ID
     * is looked up again from the spinner's current selection rather than taken from storeList.
     * The transaction goes onto the back stack, so Back returns to this form, where IsSave makes
     * Next skip saving again.
     */
    private void GoToNextFrag2(StoreTemp storeList) {
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT ShopTypeID FROM ShopType WHERE ShopTypeDes = ? LIMIT 1",
                new String[]{spin_Shoptype.getSelectedItem().toString()});
        cursor.moveToFirst();
        String shopTypeID = cursor.getString(0);

        customersList.clear();

        Customer customers = new Customer();
        customers.setCUS_CODE(storeList.getTempStoreID());
        // Both CUS_NAME and STORE_NAME take the store name; the contact name is not passed on.
        customers.setCUS_NAME(storeList.getStoreName());
        customers.setSTORE_NAME(storeList.getStoreName());
        customers.setSTORE_ABOUT("0");
        customers.setCUS_ADDRESS(storeList.getStoreAddress());
        customers.setCUS_PROVINCE(storeList.getStoreProvince());
        customers.setCUS_DISTRICT(storeList.getStoreDistrict());
        customers.setCUS_POSTCODE(storeList.getStorePostcode());
        customers.setCUS_TAX(storeList.getStoreTaxID2());
        customers.setCUS_TEL(storeList.getStoreTel());
        customers.setCUS_MOBILE(storeList.getStoreMobile());
        customers.setVISIT_DAY("-");
        customers.setROUTE_NAME(storeList.getRouteID());
        customers.setCUS_TYPE(cusType);
        customers.setSHOPTYPE(shopTypeID);
        // SEND_TYPE and the FromPage argument both mark the sale as coming from this new-store
        // flow.
        customers.setSEND_TYPE("NewStore");

        customersList.add(customers);

        Fragment fragment = new Sale_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customersList", customersList);
        bundle.putString("FromPage", "NewStore");
        fragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment, "Newstore_sell")
                .addToBackStack(null).commit();
    }

    /**
     * Opens ShopDetailFragment for the store, passing its fields as separate string arguments
     * rather than a Customer.
     */
    private void GoToNextFrag(StoreTemp storeList) {
        ShopDetailFragment fragment = new ShopDetailFragment();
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
        // Popping with a null name and the inclusive flag clears the whole back stack, and the
        // replace below is not added to it, so Back cannot return to this form.
        fm.popBackStack(null, fm.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.frame_container, fragment, "NewStoreToMain").commit();
    }


    /**
     * Offers three choices: confirm writes a visit record and opens the sale screen, the neutral
     * button opens the photo dialog, and skip opens the sale screen without a visit record.
     */
    private void CheckInDialog(final StoreTemp storeList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ต้องการเช็คอินที่\n"+storeList.getStoreName());
        // A fresh GPSTracker is made, but the coordinates written below are the fields last set by
        // SetSpinner or onResume.
        gps = new GPSTracker(activity);
        builder.setPositiveButton("ยืนยัน",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If either coordinate is 0, both are stored as the no-signal text rather
                        // than numbers.
                        if (latitude != 0 && longitude != 0) {
                            latitude_t = String.valueOf(latitude);
                            longitude_t = String.valueOf(longitude);
                        } else {
                            latitude_t = "ไม่พบสัญญาณ";
                            longitude_t = "ไม่พบสัญญาณ";
                        }
                        // Check-in time to the second; CHECK_OUT is "-" and SYNC "N", which marks
                        // the record as not yet sent.
                        Calendar cMyDate = Calendar.getInstance();
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        ArrayList<VisitCheck> VisitCheckList = new ArrayList<VisitCheck>();
                        VisitCheck visitCheck = new VisitCheck();
                        visitCheck.setLATITUDE(latitude_t);
                        visitCheck.setLONGITUDE(longitude_t);
                        visitCheck.setCHECK_IN(sd.format(cMyDate.getTime()));
                        visitCheck.setCHECK_OUT("-");
                        visitCheck.setCUNO(storeList.getTempStoreID());
                        visitCheck.setCONO("-");
                        visitCheck.setROUTE(storeList.getRouteID());
                        visitCheck.setVISIT_DAY("-");
                        visitCheck.setCUS_TYPE(cusType);
                        visitCheck.setNOTE("-");
                        visitCheck.setTEAM(Team);
                        visitCheck.setSYNC("N");
                        VisitCheckList.add(visitCheck);

                        sqLiteDatabaseHandler.addVisitCheckToSQLite(VisitCheckList);
                        // The record is written before moving on, so a later Check_CheckIn for
                        // this store finds it and goes straight to the sale screen.
                        GoToNextFrag2(storeList);
                        dialog.dismiss();
                    }

                });
        // AlertDialog buttons close the dialog, so after the photo step the user presses Next
        // again; IsSave is true by then, so Check_CheckIn brings this choice back.
        builder.setNeutralButton("ถ่ายภาพ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getImageDialog(storeList.getTempStoreID());
            }
        });
        builder.setNegativeButton("ข้าม", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Skips the visit record, so the next Check_CheckIn for this store shows this
                // dialog again.
                GoToNextFrag2(storeList);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialority = builder.create();
        alertDialority.show();
    }


    /**
     * Builds the photo dialog for one temporary store: pick from the gallery or shoot with the
     * camera, choose a type, then upload now or later. The result comes back through
     * onActivityResult, which decodes the image into bitmap and updates the preview, and
     * check_btn_img_Upload enables upload only when a picture and a real type are both present.
     */
    private void getImageDialog(String temp_ID) {
        final String Cus_code = temp_ID;
        ImagecustomDialog = new Dialog(getActivity());
        ImagecustomDialog.setContentView(R.layout.get_image_dialog);
        ImagecustomDialog.setTitle("จัดเก็บรูปภาพ");


        // A local handle separate from the db field, opened the same way.
        final SQLiteDatabase db = getActivity().openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Reset on every opening so an earlier image ID is not reused for a new picture.
        image_id = "-";

        final ImageView img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        final Button btn_img_Uri = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Uri);
        final Button btn_img_OpenCam = (Button) ImagecustomDialog.findViewById(R.id.btn_img_OpenCam);
        final Spinner spin_img_type = (Spinner) ImagecustomDialog.findViewById(R.id.spin_img_type);
        final Button btn_img_Next = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Next);
        final Button btn_img_Upload = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Upload);

        // The placeholder comes first, so a new dialog starts with upload disabled until another
        // type is chosen.
        ArrayList<String> imgtype = new ArrayList<>();
        imgtype.clear();
        imgtype.add(DEF_IMG_TYPE);
        imgtype.add("ร้านค้าแต่งสวยงาม");
        imgtype.add("ร้านค้าใหม่");
        imgtype.add("ร้านค้าตกแต่งร้านเจ");
        imgtype.add("อื่นๆ");

        spin_img_type.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, imgtype));
        // Every type change re-evaluates whether upload may be enabled.
        spin_img_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                check_btn_img_Upload();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        check_btn_img_Upload();

        btn_img_Uri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The image ID is generated right after the picker is launched, before any result
                // arrives.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY);

                image_id = cnNumberGenerator.getIMG_ID("TEMP");
                String file_Name = image_id + ".jpg";


            }
        });

        btn_img_OpenCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty MediaStore entry is created first and its uri kept in the field,
                // because the camera writes the full picture there and onActivityResult decodes it
                // from that uri.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                uri = applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAMERA);

                image_id = cnNumberGenerator.getIMG_ID("TEMP");
                String file_Name = image_id + ".jpg";

            }
        });

        btn_img_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record uses image_id as both ID and name, "TEMP" as customer type and the
                // chosen type, and is built before the user picks now or later.
                GenImageCustomerList(image_id, image_id, Cus_code, "TEMP", spin_img_type.getSelectedItem().toString());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ต้องการ Upload รูปภาพ...");
                builder.setPositiveButton("ทันที",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uploads the decoded bitmap with the single-record list, then
                                // closes both the question and the photo dialog.
                                syncFragment2.UPLOAD_CustomerImage(getActivity(), bitmap, image_id, ImageCustomerList);
                                dialog.dismiss();
                                ImagecustomDialog.dismiss();
                            }
                        });
                // Later closes only the question; the photo dialog stays open.
                builder.setNegativeButton("ภายหลัง", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialority = builder.create();
                alertDialority.show();

            }
        });

        // Closes the photo dialog without building a record or uploading.
        btn_img_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagecustomDialog.dismiss();
            }
        });

        ImagecustomDialog.show();

    }

    /**
     * Looks the views up in ImagecustomDialog on each call, so the dialog must already exist. The
     * button is enabled only when the preview tag is not "empty" and a type other than the
     * placeholder is selected.
     */
    private void check_btn_img_Upload() {
        final ImageView img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        final Button btn_img_Upload = (Button) ImagecustomDialog.findViewById(R.id.btn_img_Upload);
        final Spinner spin_img_type = (Spinner) ImagecustomDialog.findViewById(R.id.spin_img_type);

        if (!String.valueOf(img_Store.getTag()).equalsIgnoreCase("empty")) {
            if (spin_img_type.getSelectedItem().toString().equalsIgnoreCase(DEF_IMG_TYPE)) {
                btn_img_Upload.setEnabled(false);
            } else {
                btn_img_Upload.setEnabled(true);
            }
        } else {
            btn_img_Upload.setEnabled(false);
        }

    }

    /**
     * Reads from ImagecustomDialog, so it expects getImageDialog to have run. A camera result is
     * decoded from the uri field and a gallery result from the returned data; on success the
     * preview gets the bitmap and the tag "gotcha", on a decoding error the tag becomes "empty".
     * The upload button is re-evaluated afterwards, and a cancelled result skips decoding.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImageView img_Store = (ImageView) ImagecustomDialog.findViewById(R.id.img_img_Store);
        check_btn_img_Upload();
        if (requestCode == REQUEST_CAMERA && resultCode == getActivity().RESULT_OK) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), uri);
                if (bitmap != null) {
                    img_Store.setImageBitmap(bitmap);
                    img_Store.setTag("gotcha");
                }
            } catch (Exception e) {
                e.printStackTrace();
                img_Store.setTag("empty");
            }

            check_btn_img_Upload();

        } else if (requestCode == REQUEST_GALLERY && resultCode == getActivity().RESULT_OK) {

            Uri selectedImage = data.getData();
            // Tells content observers about the picked image before it is decoded.
            applicationContext.getContentResolver().notifyChange(selectedImage, null);
            try {
                bitmap = MediaStore.Images.Media
                        .getBitmap(applicationContext.getContentResolver(), selectedImage);
                if (bitmap != null) {
                    img_Store.setImageBitmap(bitmap);
                    img_Store.setTag("gotcha");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                img_Store.setTag("empty");
            } catch (IOException e) {
                e.printStackTrace();
                img_Store.setTag("empty");
            }

            check_btn_img_Upload();
        }

    }


    /**
     * Clears the list first, so it always holds exactly one record, stamped with the current time
     * and SYNC "N".
     */
    private void GenImageCustomerList(String Img_id, String imgName, String Cus_code, String Cus_type, String Img_type) {
        Calendar cMyDate = Calendar.getInstance();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = sd.format(cMyDate.getTime());
        ImageCustomer imageCustomer = new ImageCustomer();

        ImageCustomerList.clear();

        imageCustomer.setIMG_ID(Img_id);
        imageCustomer.setIMG_DATE(timeStamp);
        imageCustomer.setIMG_NAME(imgName);
        imageCustomer.setCUS_CODE(Cus_code);
        imageCustomer.setCUS_TYPE(Cus_type);
        imageCustomer.setIMG_TYPE(Img_type);
        imageCustomer.setAREA(area);
        imageCustomer.setSYNC("N");

        ImageCustomerList.add(imageCustomer);

    }

    /**
     * Each list is built only while it is still null, and fields survive a new onCreateView, so
     * returning to this fragment reuses the loaded lists while the adapters are rebuilt around
     * them.
     */
    private void SetSpinner() {
        if (provinceNameList == null) {
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINC_STRING);
            provinceNameList.addAll(sqLiteDatabaseHandler.getAllProvinceNames());
        }

        if (districtNameList == null) {
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        if (routeNameList == null) {
            routeNameList = new ArrayList<String>();
            routeNameList.add(DEFAULE_ROUTE_STRING);
            // Route names come from zero-padding: i = 1 gives "R01" and i = 25 gives "R25", after
            // the placeholder.
            for (int i = 1; i <= 25; i++) {
                routeNameList.add("R" + String.format("%02d", i));
            }
        }

        if (shoptypeNameList == null) {
            shoptypeNameList = new ArrayList<String>();
            shoptypeNameList.add(DEFAULE_SHOPTYPE_STRING);
            shoptypeNameList.addAll(sqLiteDatabaseHandler.getAllShopType());
        }

        if (postCodeNameList == null) {
            postCodeNameList = new ArrayList<String>();
            // postCodeNameList runs in parallel with districtNameList: index 0 is "" to match the
            // district placeholder, so a district spinner position is also an index into the
            // postcodes.
            postCodeNameList.add("");
        }

        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext,
                R.layout.spinner_item, provinceNameList);
        spin_Province.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext,
                R.layout.spinner_item, districtNameList);
        spin_District.setAdapter(spinnerDistrictAdapter);

        spinnerRouteAdapter = new ArrayAdapter<String>(applicationContext,
                R.layout.spinner_item, routeNameList);
        spin_Route.setAdapter(spinnerRouteAdapter);

        spinnerShopTypeAdapter = new ArrayAdapter<String>(applicationContext,
                R.layout.spinner_item, shoptypeNameList);
        spin_Shoptype.setAdapter(spinnerShopTypeAdapter);

        spin_Province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String provinceNameString = spin_Province
                        .getSelectedItem().toString();

                // A real province refills both lists in the same order from the handler's province
                // lookup, keeping district and postcode positions aligned, then moves the district
                // spinner back to its placeholder.
                if (!provinceNameString.equals(DEFAULE_PROVINC_STRING)) {
                    districtNameList.clear();
                    postCodeNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    postCodeNameList.add("");

                    districtNameList.addAll(sqLiteDatabaseHandler
                            .getProvinceDistrictByProvinceName(provinceNameString)
                            .getDistrictNameList());
                    postCodeNameList.addAll(sqLiteDatabaseHandler
                            .getProvinceDistrictByProvinceName(provinceNameString)
                            .getPostCodeList());
                    spinnerDistrictAdapter.notifyDataSetChanged();
                    spin_District.setSelection(0);
                } else {
                    // Choosing the province placeholder resets only the districts;
                    // postCodeNameList is left as is, and its index 0 is still "", so the district
                    // placeholder still maps to an empty postcode.
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spin_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position indexes the parallel list; for example picking the second real
                // district, position 2, writes the postcode at index 2.
                edt_Postcode.setText(postCodeNameList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The position is written as "lat,lon", which checkIsLocationFormatCorrect accepts;
        // without a location source the tracker's settings alert is shown instead.
        gps = new GPSTracker(activity);
        // check if GPS enabled
        if (gps.canGetLocation()) {

            latitude = gps.getLatitude();
            longitude = gps.getLongitude();

            edt_Location.setText(latitude + "," + longitude);
        } else {
            gps.showSettingsAlert();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment and overwrites the location field, including any
        // coordinates typed by hand, whenever GPS can report.
        gps = new GPSTracker(activity);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            edt_Location.setText(latitude + "," + longitude);
        }
    }

    /**
     * Returns true when any StoreTemp row already has exactly this mobile text, which Next treats
     * as a possible duplicate store.
     */
    private boolean checkMobile(String text) {
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT COUNT(*) FROM StoreTemp WHERE StoreMobile = ?",
                new String[]{text});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        if (count > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Accepts text that splits on commas into exactly two parts that both parse as doubles:
     * "13.6,100.4" passes, while "13.6" and "a,b" fail. split drops trailing empty parts, so
     * "13.6," has one part and fails.
     */
    private boolean checkIsLocationFormatCorrect(String locationString) {
        String[] geo = locationString.split(",");

        if (geo.length == 2) {
            try {
                Double.parseDouble(geo[0].trim());
                Double.parseDouble(geo[1].trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    // Builds the temporary store ID from the session's area and team; the parameters are not read.
    private String generateTempStoreID(String areaCode, String teamCode) {
        String vArea;
        TempStoreNumberGenerator tempStoreNumberGenerator = new TempStoreNumberGenerator(applicationContext);
        // Only the "NE" text is rewritten, for example "NE12" becomes "VZ12" before being passed
        // to the generator.
        if (area.startsWith("N/E") || area.startsWith("NE")) {
            vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("NE", "VZ"));

        } else if ((area.startsWith("C/E") || area.startsWith("CE"))) {
            // For these areas the prefix depends on the team: team 1 gives "VC" except for area
            // 217, which gives "VE", and team 2 gives "VE"; for example "CE105" on team 1 becomes
            // "VC105".
            if (Team.equalsIgnoreCase("1")) {
                if (area.equalsIgnoreCase("C/E217") || area.equalsIgnoreCase("CE217")) {
                    vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("CE", "VE"));
                } else {
                    vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("CE", "VC"));
                }
            } else if (Team.equalsIgnoreCase("2")) {
                vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("CE", "VE"));
            } else {
                // Other teams keep the area and only put "V" in front.
                vArea = tempStoreNumberGenerator.generateNewTempStoreID2("V" + area);
            }
        } else if (area.startsWith("C/S") || area.startsWith("CS")) {
            // "CS" becomes "VS" and "BE" becomes "VB", in the same way as the other replacements.
            vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("CS", "VS"));
        } else if (area.startsWith("BE")) {
            vArea = tempStoreNumberGenerator.generateNewTempStoreID2(area.replace("BE", "VB"));
        } else {
            // Any other area gets a leading "V", for example "X9" becomes "VX9".
            vArea = tempStoreNumberGenerator.generateNewTempStoreID2("V" + area);
        }

        // The result is logged before it is returned.
        Log.e("echo", "StoreTemp_id : " + vArea);
        return vArea;
    }
}
