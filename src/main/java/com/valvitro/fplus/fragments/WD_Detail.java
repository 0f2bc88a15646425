/*
 * Shows one withdraw document passed in through the fragment arguments: header text views, one
 * numbered row per product, and a single action button. The button's label and click behaviour
 * depend on the "pointer" argument ("main", "search" or "cancel") and on the status string.
 * Product data is held in parallel string lists that share an index, plus an optional list of
 * on-pack detail objects. The on-pack items are drawn after the regular rows and are merged into
 * the lists only when saving. Depending on the branch, a click saves the header and details to
 * SQLite, hands off to SyncFragment2, opens a cancel dialog that rewrites the local row, or opens
 * the printer chooser. Every branch that leaves the screen first clears the whole back stack and
 * then replaces frame_container.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Must be created with an arguments Bundle, because onCreateView reads it without a null check.
 * The whole screen is built in that one call, so the fields below only hold document data after it
 * has run.
 */
public class WD_Detail extends Fragment {
    private View rootView;
    private InternetConnectionDetector internetConnectionDetector;
    private Activity activity;
    private Context applicationContext;
    /**
     * Raw handle used only for the direct UPDATE statements in AddStock and CancelOrder; the other
     * reads and writes go through sqlite.
     */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private Boolean isInternetPresent = false;
    private String saleCode;
    private String saleName;
    private SessionManager sessionManager;
    private SyncFragment2 syncFragment2;
    /**
     * Selects the screen mode: "main", "search" or "cancel". Any other value leaves the button
     * with its layout label, and a click then does nothing.
     */
    private String pointer;
    private TextView txt_wd_no,txt_wd_date,txt_wd_delivery_date,txt_wd_destination,txt_wd_remark,txt_wd_status;
    /**
     * Header values copied from the arguments. wd_remark becomes "-" when it is empty, and
     * wd_status is reassigned after a confirmed cancel.
     */
    private String wd_date,wd_no,wd_delivery_date,wd_destination,wd_remark,wd_status,wd_area,wd_sqlitedate,Req_QTY,
    wd_des_no,wd_wh;
    /**
     * The product_* lists are parallel: index i in each one describes the same line. Each list
     * must hold at least product_id.size() entries, or setLinear, SaveData and GoToPrint's
     * consumer read past the end.
     */
    private ArrayList<String> product_id = new ArrayList<String>();
    private ArrayList<String> product_name = new ArrayList<String>();
    private ArrayList<String> product_qty = new ArrayList<String>();
    private ArrayList<String> product_R_qty = new ArrayList<String>();
    private ArrayList<String> product_unitcode = new ArrayList<String>();
    private ArrayList<String> product_unitname = new ArrayList<String>();
    /**
     * Stays empty unless the arguments contain product_Req_qty. setLinear uses its emptiness to
     * choose between showing only the real quantity or "requested/real".
     */
    private ArrayList<String> product_Req_qty = new ArrayList<String>();
    private LinearLayout linear_productList;
    private Button btn_submit;
    /**
     * On-pack lines are kept as objects rather than in the parallel lists. They are drawn
     * separately until SaveData folds them into the lists and clears this one.
     */
    private ArrayList<Withdraws_Detail> product_onpackList = new ArrayList<Withdraws_Detail>();
    /**
     * Held in a field so the confirm handler inside CancelOrder can dismiss it.
     */
    private Dialog customDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.wd_detail, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        internetConnectionDetector = new InternetConnectionDetector(applicationContext);

        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens the database file directly for the raw UPDATE queries. The version and locale are
        // set again each time the view is created.
        db = getActivity().openOrCreateDatabase("FPlusDatabase",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager=SessionManager.getInstance(applicationContext);

        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        saleName = SessionManager.getInstance(applicationContext).getUserFullName();

        // Every getString below runs on bundle without a null check. pointer, wd_status, wd_remark
        // and wd_sqlitedate must also be non-null, because later code calls methods on them.
        Bundle bundle = this.getArguments();

        pointer = bundle.getString("pointer");
        wd_date = bundle.getString("wd_date");
        wd_no = bundle.getString("wd_no");
        wd_delivery_date = bundle.getString("wd_delivery_date");
        wd_destination = bundle.getString("wd_destination");
        wd_remark = bundle.getString("wd_remark");
        wd_status = bundle.getString("wd_status");
        wd_area = bundle.getString("wd_area");
        wd_sqlitedate = bundle.getString("wd_sqlitedate");
        wd_des_no = bundle.getString("wd_des_no");
        wd_wh = bundle.getString("wd_wh");

        // These replace the empty lists set at declaration; a missing key yields null here.
        product_id = bundle.getStringArrayList("product_id");
        product_name = bundle.getStringArrayList("product_name");
        product_qty = bundle.getStringArrayList("product_qty");
        product_R_qty = bundle.getStringArrayList("product_R_qty");
        product_unitcode = bundle.getStringArrayList("product_unitcode");
        product_unitname = bundle.getStringArrayList("product_unitname");
        // Only replaced when the key is present. Without it the on-pack list stays empty and
        // setLinear's second loop draws nothing.
        if (bundle.containsKey("product_onpackList")) {
            product_onpackList = (ArrayList<Withdraws_Detail>)
                    bundle.getSerializable("product_onpackList");
        }

        syncFragment2 = new SyncFragment2();

        // getArguments returns the same Bundle as above, so this check only guards the
        // requested-quantity read.
        Bundle bundleCheck = getArguments();
        if (bundleCheck != null) {
            if (bundleCheck.containsKey("product_Req_qty")) {
                product_Req_qty = bundle.getStringArrayList("product_Req_qty");
            }
        }

        // Each step reads fields filled above. The click listener installed by setButtonSubmit
        // re-reads pointer and wd_status when it fires, not at install time.
        setTextView();
        setLinear();
        setButtonSubmit();

        return rootView;
    }

    private void setTextView() {
        // wd_sqlitedate is split on "-" and shown as the first two characters of the third piece,
        // then the second piece, then the first, joined by "/". It needs at least two dashes and a
        // third piece of two or more characters; otherwise date[2] or substring throws.
        String[] date = wd_sqlitedate.split("-");
        // Replaces an empty remark in the field itself, so SaveData and GoToPrint also receive "-"
        // rather than an empty string.
        if (wd_remark.equals(""))
            wd_remark = "-";

        txt_wd_no = (TextView) rootView.findViewById(R.id.txt_rq_no);
        txt_wd_date = (TextView) rootView.findViewById(R.id.txt_rq_date);
        txt_wd_delivery_date = (TextView) rootView.findViewById(R.id.txt_rq_delivery_date);
        txt_wd_status = (TextView) rootView.findViewById(R.id.txt_rq_status);
        txt_wd_destination = (TextView) rootView.findViewById(R.id.txt_rq_destination);
        txt_wd_remark = (TextView) rootView.findViewById(R.id.txt_rq_comment);

        txt_wd_no.setText("เลขที่ : "+wd_no);
        txt_wd_date.setText("วันที่ : "+date[2].substring(0,2)+"/"+date[1]+"/"+date[0]);
        txt_wd_delivery_date.setText("วันที่จัดส่ง : "+wd_delivery_date);
        txt_wd_status.setText("สถานะ : "+wd_status);
        txt_wd_destination.setText("สถานที่จัดส่ง : "+wd_destination);
        txt_wd_remark.setText("หมายเหตุ : "+wd_remark);
    }

    /**
     * Appends every on-pack line to the end of the parallel lists, looking up the product name by
     * item code and the unit name by unit code through sqlite, so all six lists grow together.
     * Example: 3 regular lines and 2 on-pack lines give lists of 5, with the on-pack items at
     * indexes 3 and 4. The on-pack list is cleared afterwards, so a second call adds nothing
     * twice.
     */
    private void combineOnPack() {
        for (int i = 0; i <= product_onpackList.size() - 1; i++) {
            product_id.add(product_onpackList.get(i).getItemCodeID());
            product_name.add(sqlite.getProductNameByItemCodeID(product_onpackList.get(i).getItemCodeID()));
            product_qty.add(product_onpackList.get(i).getQTY());
            product_R_qty.add(product_onpackList.get(i).getReal_QTY());
            product_unitcode.add(product_onpackList.get(i).getUnitCode());
            product_unitname.add(sqlite.getUnitNameByUnitCode(product_onpackList.get(i).getUnitCode()));
        }
        product_onpackList.clear();
    }
    /**
     * Rebuilds the product list from scratch. removeAllViews runs first so a repeat call does not
     * duplicate rows; then one row is inflated per regular line, then one per on-pack line.
     */
    private void setLinear(){
        linear_productList = (LinearLayout) rootView.findViewById(R.id.linear_productList);

        linear_productList.removeAllViews();
        for (int i = 0; i <= product_id.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row root's layout_ attributes are not resolved
            // against the list; the row is attached by addView below.
            View addView = inflater.inflate(R.layout.give_product_detail_row, null);

            TextView number = (TextView) addView
                    .findViewById(R.id.txt_number);

            TextView productName = (TextView) addView
                    .findViewById(R.id.txt_productName);

            TextView productAmount = (TextView) addView
                    .findViewById(R.id.txt_productAmount);
            TextView productUnit = (TextView) addView
                    .findViewById(R.id.txt_productUnit);

            number.setText(String.valueOf(i + 1));
            productName.setText(product_name.get(i));
            // With no requested quantities only the real quantity is shown. Otherwise the cell
            // reads requested/real, e.g. "10/8" for requested 10 and real 8.
            if (product_Req_qty.size() == 0) {
                productAmount.setText(product_R_qty.get(i));
            } else {
                productAmount.setText(product_Req_qty.get(i) + "/" + product_R_qty.get(i));
            }
            productUnit.setText(product_unitname.get(i));

            linear_productList.addView(addView);
        }

        // On-pack rows continue the numbering after the regular rows. With 3 regular lines, the
        // first on-pack row is numbered 3 + 0 + 1 = 4. Name and unit come from sqlite lookups, and
        // the amount shown is the on-pack QTY.
        for (int i = 0; i <= product_onpackList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.give_product_detail_row, null);

            TextView number = (TextView) addView
                    .findViewById(R.id.txt_number);

            TextView productName = (TextView) addView
                    .findViewById(R.id.txt_productName);

            TextView productAmount = (TextView) addView
                    .findViewById(R.id.txt_productAmount);

            TextView productUnit = (TextView) addView
                    .findViewById(R.id.txt_productUnit);


            number.setText(String.valueOf(product_id.size() + i + 1));
            productName.setText(sqlite.getProductNameByItemCodeID(product_onpackList.get(i).getItemCodeID()));
            productAmount.setText(product_onpackList.get(i).getQTY());
            productUnit.setText(sqlite.getUnitNameByUnitCode(product_onpackList.get(i).getUnitCode()));
            linear_productList.addView(addView);
        }
    }

    /**
     * Sets the label once, then installs one click listener that re-tests pointer and wd_status
     * when clicked. A status changed later, as CancelOrder does, changes the branch taken but not
     * the label.
     */
    private void setButtonSubmit() {
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
        // In "main" mode the click saves before navigating.
        if (pointer.equals("main")){
            btn_submit.setText("บันทึกรายการ");
        } else if (pointer.equals("search")) {
            if (wd_status.equals("รายการใหม่")) {
                btn_submit.setText("Sync");
            } else if (wd_status.equals("รออนุมัติ")) {
                btn_submit.setText("ย้อนกลับ");
            } else if (wd_status.equals("อนุมัติ")) {
                btn_submit.setText("ย้อนกลับ");
            } else if (wd_status.equals("รอบัญชี CN")) {
                btn_submit.setText("ย้อนกลับ");
            } else if (wd_status.equals("รอรับสินค้า")) {
                btn_submit.setText("รับสินค้า");
            } else if (wd_status.equals("รับสินค้าแล้ว")) {
                btn_submit.setText("Sync");
            } else if (wd_status.equals("เสร็จสิ้น")) {
                btn_submit.setText("พิมพ์ใบรับสินค้า");
            } else if (wd_status.equals("ยกเลิก")) {
                btn_submit.setText("ย้อนกลับ");
            } else if (wd_status.equals("รายการยกเลิกใหม่")) {
                btn_submit.setText("Sync");
            } else if (wd_status.equals("ไม่อนุมัติ")) {
                btn_submit.setText("ย้อนกลับ");
            }
        } else if (pointer.equals("cancel")){
            if (wd_status.equals("รายการยกเลิกใหม่")) {
                btn_submit.setText("Sync");
            } else if (wd_status.equals("รายการใหม่")) {
                btn_submit.setText("ยกเลิกรายการ");
            } else {
                btn_submit.setText("ย้อนกลับ");
            }
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // SaveData runs before navigation so the rows are written before this fragment is
                // replaced.
                if (pointer.equals("main")){
                    SaveData();
                    AlertDialogSync(pointer);
                } else if (pointer.equals("search")) {
                    // Statuses labelled "Sync" call SyncData before returning to WD_Search.
                    if (wd_status.equals("รายการใหม่")) {
                        SyncData();
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every
                        // entry. After the replace, the back button cannot return to this detail
                        // screen.
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("รออนุมัติ")) {
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("อนุมัติ")) {
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("รอบัญชี CN")) {
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("รอรับสินค้า")) {
                        // The "รอรับสินค้า" status hands the stock update to SyncFragment2 with
                        // the document number, the sale code and the "WD" type, then returns to
                        // the search list.
                        syncFragment2.SyncUpdateStock(getActivity(), wd_no, saleCode, "WD");
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("รับสินค้าแล้ว")) {
                        SyncData();
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("เสร็จสิ้น")) {
                        // Only the "เสร็จสิ้น" status leaves for the printer chooser instead of
                        // the search list.
                        GoToPrint();
                    } else if (wd_status.equals("ยกเลิก")) {
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("รายการยกเลิกใหม่")) {
                        SyncData();
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else if (wd_status.equals("ไม่อนุมัติ")) {
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Search();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    }
                }  else if (pointer.equals("cancel")) {
                    // After a pending cancel is synced, navigation returns to WD_Cancel, not
                    // WD_Search.
                    if (wd_status.equals("รายการยกเลิกใหม่")) {
                        SyncData();
                        FragmentManager fragmentManager = getFragmentManager();
                        Fragment fragment = new WD_Cancel();
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                    } else {
                        if (wd_status.equals("รายการใหม่")) {
                            // Only a "รายการใหม่" document can be cancelled here. CancelOrder only
                            // shows a dialog, so this click does not navigate on its own.
                            CancelOrder(wd_no);
                        } else {
                            FragmentManager fragmentManager = getFragmentManager();
                            Fragment fragment = new WD_Cancel();
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
                            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
                        }
                    }
                }
            }
        });

    }

    /**
     * Passes the header and the id, name, quantity, real quantity and unit-name lists to
     * ChoosingPrinterDeviceFragment, using the same keys this fragment reads, tagged with
     * CustomerType "Withdraws". Unit codes, requested quantities, destination number and warehouse
     * are not passed. The back stack is cleared the same way as the other exits.
     */
    private void GoToPrint() {

        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = new ChoosingPrinterDeviceFragment();

        Bundle bundle = new Bundle();
        bundle.putString("CustomerType", "Withdraws");
        bundle.putString("wd_date", wd_date);
        bundle.putString("wd_no", wd_no);
        bundle.putString("wd_delivery_date", wd_delivery_date);
        bundle.putString("wd_destination", wd_destination);
        bundle.putString("wd_remark", wd_remark);
        bundle.putString("wd_status", wd_status);
        bundle.putString("wd_area", wd_area);
        bundle.putString("wd_sqlitedate", wd_sqlitedate);

        bundle.putStringArrayList("product_id",product_id);
        bundle.putStringArrayList("product_name", product_name);
        bundle.putStringArrayList("product_qty", product_qty);
        bundle.putStringArrayList("product_R_qty",product_R_qty);
        bundle.putStringArrayList("product_unitname",product_unitname);
        fragment.setArguments(bundle);

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    /**
     * For each line, adds its quantity to the sale code's remaining stock and writes a "Wd_In" log
     * row with a 1-based sequence and the document number. It then marks the local Withdraws row
     * "เสร็จสิ้น" and shows a toast.
     */
    private void AddStock() {
        for (int i = 0; i <= product_id.size() - 1; i++) {
            sqlite.stockPlusRemain(product_id.get(i), product_qty.get(i), saleCode);
            sqlite.InsertLog(String.valueOf(i + 1), product_id.get(i), product_qty.get(i), "Wd_In", wd_no);
        }
        // rawQuery only compiles the statement; stepping the cursor with moveToFirst is what runs
        // the UPDATE.
        db.rawQuery("UPDATE Withdraws SET WD_Status = '" + "เสร็จสิ้น" +
                "' WHERE WD_NO = ?", new String[]{wd_no}).moveToFirst();
        Toast.makeText(getActivity(), "สินค้าถูกเพิ่มใน Stock", Toast.LENGTH_SHORT).show();
    }

    /**
     * combineOnPack must run first so on-pack lines become ordinary detail rows.
     */
    private void SaveData() {
        combineOnPack();

        ArrayList<Withdraws> withdraws_List = new ArrayList<Withdraws>();
        withdraws_List.clear();

        // The header is wrapped in a one-element list for addWithdrawsListToSQLite2, and it
        // carries the sale code from the session rather than from the arguments.
        Withdraws withdraws_add = new Withdraws();
        withdraws_add.setWD_Date(wd_date);
        withdraws_add.setWD_NO(wd_no);
        withdraws_add.setWD_DeliveryDate(wd_delivery_date);
        withdraws_add.setWD_Destination(wd_destination);
        withdraws_add.setWD_Remark(wd_remark);
        withdraws_add.setWD_Status(wd_status);
        withdraws_add.setAREA(wd_area);
        withdraws_add.setSaleCode(saleCode);
        withdraws_add.setSQLiteDateForm(wd_sqlitedate);
        withdraws_add.setDes_No(wd_des_no);
        withdraws_add.setDes_WH(wd_wh);
        withdraws_List.add(withdraws_add);

        sqlite.addWithdrawsListToSQLite2(withdraws_List);

        ArrayList<Withdraws_Detail> wd_detail = new ArrayList<Withdraws_Detail>();
        wd_detail.clear();

        // Detail SEQ is 1-based and follows list order. For example, 2 regular lines plus 1
        // on-pack line are stored as SEQ 1, 2 and 3, with the on-pack line last.
        for (int i = 0; i <= product_id.size() - 1; i++) {
            Withdraws_Detail withdraws_detail = new Withdraws_Detail();
            withdraws_detail.setWD_NO(wd_no);
            withdraws_detail.setSEQ(String.valueOf(i + 1));
            withdraws_detail.setItemCodeID(product_id.get(i));
            withdraws_detail.setQTY(product_qty.get(i));
            withdraws_detail.setReal_QTY(product_R_qty.get(i));
            withdraws_detail.setUnitCode(product_unitcode.get(i));
            withdraws_detail.setReq_QTY(product_R_qty.get(i));

            wd_detail.add(withdraws_detail);
        }
        sqlite.addWithdraws_DetailListToSQLite(wd_detail);

        Toast.makeText(getActivity(), "บันทึกข้อมูลเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the document number, the in-memory status and the sale code to SyncFragment2.
     * wd_status is read at call time, so a status set by CancelOrder is the one sent.
     */
    private void SyncData() {
        syncFragment2.WithdrawsSyncOut(getActivity(), wd_no, wd_status, saleCode);
    }

    /**
     * Shows a dialog that requires a cancel reason. The wd_no parameter shadows the field; at the
     * one call site it holds the same value.
     */
    private void CancelOrder(final String wd_no) {
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.cancel_detail_dialog);
        customDialog.setTitle("ยกเลิกรายการขอรับโอน");
        Button btnClose    = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
        Button btnConfirm  = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
        final TextView txt_SubHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
        final TextView txt_Give_ExNO = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
        final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);
        txt_SubHead.setText("ยกเลิกรายการ เลขที่ ");
        txt_Give_ExNO.setText(wd_no);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty reason only shows a toast and leaves the dialog open.
                if (txt_CancelComment.length() == 0) {
                    Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
                } else {
                    // The status update runs before the remark update, and each rawQuery is
                    // executed by its moveToFirst call.
                    db.rawQuery("UPDATE Withdraws SET WD_Status = '" + "รายการยกเลิกใหม่" +
                            "' WHERE WD_NO = ?", new String[]{wd_no}).moveToFirst();

                    // The comment is user-typed text, so it is bound as a parameter
                    db.rawQuery("UPDATE Withdraws SET WD_Remark = WD_Remark" +
                            "||' /ยกเลิกรายการเพราะ '||? WHERE WD_NO = ?",
                            new String[]{txt_CancelComment.getText().toString(), wd_no}).moveToFirst();

                    // Keeps the in-memory status in step with the row just updated.
                    wd_status = "รายการยกเลิกใหม่";
                    // CancelLog receives only the document number.
                    sqlite.CancelLog(wd_no);

                    Toast.makeText(getActivity(), "ยกเลิกรายการ " + wd_no + " เรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
                    customDialog.dismiss();
                    // AlertDialogSync opens WD_Search, even though this path starts in cancel
                    // mode.
                    AlertDialogSync(pointer);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Shows no dialog: it ignores its pointer parameter, clears the back stack and replaces
     * frame_container with a new WD_Search.
     */
    private void AlertDialogSync(final String pointer){
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = new WD_Search();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
