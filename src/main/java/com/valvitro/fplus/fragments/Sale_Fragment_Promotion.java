/*
 * Shows the promotions that apply to an order being sold and lets the user swap free items before
 * moving on. onCreateView takes the customer and order lines from the fragment arguments.
 * calculateDiscountPrice then writes per-line discounts into those order lines, and
 * addAllPromotionList gathers free-item and bill-discount results into AllFreeItemList; the
 * set...Linear methods redraw the layout sections from these lists. AllFreeItemList is the shared
 * state: the change dialog edits it in place and redraws, and stock checks subtract both ordered
 * quantities and free items from the local stock figure. Next hands the order lines, free items,
 * lacking positions and on-pack list to Sale_Fragment_Detail, after a confirm when any free item
 * lacks stock.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CalPromotions;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * State lives in the fields below and is rebuilt from the arguments each time onCreateView runs;
 * the change dialog and the redraw methods all read and write the same lists.
 */
public class Sale_Fragment_Promotion extends Fragment {

    SQLiteDatabase db = null;
    private Calendar c;
    private String formattedDate;
    private Activity activity;
    private Context applicationContext;
    private SessionManager sessionManager;
    private SQLiteDatabaseHandler sqlite;
    private GenSmallToFullUnit2 genSmallToFullUnit2;
    private CalPromotions promotion;

    /**
     * Replaced by the list from the arguments; calculateDiscountPrice writes discounts into these
     * same objects, which are then passed on unchanged to the next fragment.
     */
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
    /**
     * Results of every promotion query, in query order. TYPE picks the section: ONPACK_FREEITEM
     * and COMBO_FREEITEM become clickable free-item rows, COMBO_DISCOUNT becomes a bill-discount
     * row. Indexes double as the positions used by the change dialog and position_itemLack, so any
     * insert or remove must be followed by a redraw.
     */
    private ArrayList<OrderPromotion> AllFreeItemList = new ArrayList<>();
    /**
     * Filled by addItemOnPack with one computed on-pack gift per combined item code, and passed on
     * to the next fragment.
     */
    private ArrayList<OrderPromotion> getfreeItemOnpackList = new ArrayList<>();
    private ArrayList<Customer> customersList = new ArrayList<>();
    /**
     * Indexes into AllFreeItemList whose quantity exceeds the stock left for them, rebuilt on
     * every setFreeItemLinear call.
     */
    private ArrayList<Integer> position_itemLack = new ArrayList<>();

    private LinearLayout linear_discount_product;
    private LinearLayout linear_free_item_coupon;
    private LinearLayout linear_discount_new;
    private LinearLayout linear_free_item_new;
    private LinearLayout linear_free_item_onpack;

    private Dialog customDialog;

    private Button btn_Next;

    private String FromPage;
    private String saleCode;
    private String saleArea;

    private ArrayAdapter<String> spinnerGroupAdapter;
    private ArrayAdapter<String> spinnerWeightAdapter;
    private ArrayAdapter<String> spinnerItemAdapter;
    private ArrayAdapter<String> spinnerQtyAdapter;

    /**
     * True when the latest redraw found at least one free item short of stock; read by the Next
     * button.
     */
    private boolean FreeItem_isLack = false;

    /**
     * Reads the arguments, wires the Next button, then computes and draws discounts and promotions
     * before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_fragment_promotion, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        // Local database helper used for stock, product names, unit names and promotion
        // descriptions throughout this fragment.
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        SessionManager s = SessionManager.getInstance(applicationContext);
        saleCode = s.getSaleCode();
        saleArea = s.getAreaCode();

        genSmallToFullUnit2 = new GenSmallToFullUnit2(getActivity());
        promotion = new CalPromotions(getActivity());

        c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        formattedDate = df.format(c.getTime());

        // The bundle must carry these keys, and both lists must be non-empty, because later steps
        // read customersList.get(0) and orderDetailList.get(0) with no checks.
        Bundle bundle = getArguments();
        FromPage = bundle.getString("FromPage");
        customersList = (ArrayList<Customer>) bundle.getSerializable("customersList");
        orderDetailList = (ArrayList<OrderDetail>) bundle.getSerializable("orderDetailList");

        linear_discount_product = (LinearLayout) rootView.findViewById(R.id.linear_discount_product);
        linear_free_item_coupon = (LinearLayout) rootView.findViewById(R.id.linear_free_item_coupon);
        linear_discount_new = (LinearLayout) rootView.findViewById(R.id.linear_discount_new);
        linear_free_item_new = (LinearLayout) rootView.findViewById(R.id.linear_free_item_new);
        linear_free_item_onpack = (LinearLayout) rootView.findViewById(R.id.linear_free_item_onpack);
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When stock is short, the user confirms before going on; the positive button
                // proceeds exactly as the no-lack path, the negative one only closes the prompt so
                // free items can still be changed.
                if (FreeItem_isLack) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setMessage("มีสินค้าแถมไม่พอ\nต้องการทำรายการต่อ โดยไม่แถมสินค้าชิ้นนั้นหรือไม่?");
                    builder.setPositiveButton("ไปต่อ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            GoToNextFrag();
                        }
                    });
                    builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    GoToNextFrag();
                }
            }
        });

        // Order matters: discounts must be written into the order lines before setDiscountLinear
        // reads them, and addAllPromotionList draws the free-item and bill-discount sections
        // itself through setFreeItemLinear.
        calculateDiscountPrice();
        addAllPromotionList();
        setDiscountLinear();

        return rootView;
    }

    /**
     * Every line's discount is reset to "0.00" first so lines with no matching promotion show no
     * discount row. Each discount entry is then matched to a line by item code and unit code, and
     * its QTY string is taken as the discount amount; a QTY of "-" leaves "0.00". When several
     * entries match one line, the last match wins. Example: line (A, unit 01) and entry (A, 01,
     * "15.50") give the line a discount of "15.50".
     */
    private void calculateDiscountPrice() {
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            orderDetailList.get(i).setOrderItemDiscount("0.00");
        }

        CalPromotions calPromotions = new CalPromotions(getActivity());
        ArrayList<OrderPromotion> discountList = new ArrayList<>();
        discountList.clear();
        // The discount query is given the shop type of the first customer, the same value every
        // promotion query in this fragment uses.
        discountList.addAll(calPromotions.GetDiscountPrice3_Group(orderDetailList, customersList.get(0).getSHOPTYPE()));

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            for (int j = 0; j <= discountList.size() - 1; j++) {
                if (orderDetailList.get(i).getItemCodeID().equals(discountList.get(j).getITEMCODE_ID()) &&
                        orderDetailList.get(i).getUnitCode().equals(discountList.get(j).getUNIT_CODE())) {
                    if (!discountList.get(j).getQTY().equals("-")) {
                        orderDetailList.get(i).setOrderItemDiscount(discountList.get(j).getQTY());
                    } else {
                        if (!discountList.get(j).getQTY().equals("-")) {
                            orderDetailList.get(i).setOrderItemDiscount("0.00");
                        } else {
                            orderDetailList.get(i).setOrderItemDiscount("0.00");
                        }
                    }
                }

                // Logs every line/entry pair compared, matched or not.
                Log.e("echo", "if(" + orderDetailList.get(i).getItemCodeID() + ".equal(" + discountList.get(j).getITEMCODE_ID() + " && " + orderDetailList.get(i).getUnitCode() + ".equal(" + discountList.get(j).getUNIT_CODE() + "))");
            }
        }
    }

    /**
     * Packs the current order lines, free items, lacking positions and on-pack list for the detail
     * screen. The transaction adds rather than replaces, and is put on the back stack, so back
     * returns to this fragment with its lists as they were.
     */
    private void GoToNextFrag() {
        Sale_Fragment_Detail fragment = new Sale_Fragment_Detail();
        Bundle args = new Bundle();
        args.putBoolean("saveOrder", true);
        args.putString("FromPage", FromPage);
        args.putSerializable("customersList", customersList);
        args.putSerializable("orderDetailList", orderDetailList);
        args.putSerializable("AllFreeItemList", AllFreeItemList);
        args.putSerializable("position_itemLack", position_itemLack);
        args.putSerializable("getfreeItemOnpackList", getfreeItemOnpackList);

        fragment.setArguments(args);

        getFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, fragment, "Selling_detail")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Merges quantities and prices per item code into combineProductList, which is both changed in
     * place and returned. From order lines it takes the smallest-unit total as QTY and the line
     * total as PRICE_BUY; from free items it copies QTY and PRICE_BUY. An empty target gets a
     * fresh entry. A case-insensitive code match adds to the existing entry: A at 24 and "240"
     * plus an A line of 12 and "120" gives 36 and "360.0". QTY must parse as int and PRICE_BUY as
     * double, or a NumberFormatException is thrown.
     */
    private ArrayList<OrderPromotion> combineItem(Boolean FromOrderDetail,
                                                  ArrayList<OrderDetail> orderDetailList,
                                                  ArrayList<OrderPromotion> freeItemList,
                                                  ArrayList<OrderPromotion> combineProductList) {
        if (FromOrderDetail) {
            for (int i = 0; i <= orderDetailList.size() - 1; i++) {

                if (combineProductList.size() > 0) {
                    for (int k = 0; k <= combineProductList.size() - 1; k++) {

                        if (combineProductList.get(k).getITEMCODE_ID().equalsIgnoreCase(orderDetailList.get(i).getItemCodeID())) {

                            combineProductList.get(k).setQTY(String.valueOf(Integer.parseInt(combineProductList.get(k).getQTY()) +
                                    Integer.parseInt(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit())));
                            combineProductList.get(k).setPRICE_BUY(String.valueOf(Double.parseDouble(combineProductList.get(k).getPRICE_BUY()) +
                                    Double.parseDouble(orderDetailList.get(i).getTotalPrice())));
                        } else {
                            OrderPromotion freeItem = new OrderPromotion();
                            freeItem.setITEMCODE_ID(orderDetailList.get(i).getItemCodeID());
                            freeItem.setQTY(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit());
                            freeItem.setPRICE_BUY(orderDetailList.get(i).getTotalPrice());

                            combineProductList.add(freeItem);
                        }
                    }
                } else {
                    OrderPromotion freeItem = new OrderPromotion();
                    freeItem.setITEMCODE_ID(orderDetailList.get(i).getItemCodeID());
                    freeItem.setQTY(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit());
                    freeItem.setPRICE_BUY(orderDetailList.get(i).getTotalPrice());

                    combineProductList.add(freeItem);
                }
            }
        } else {
            for (int i = 0; i <= freeItemList.size() - 1; i++) {

                if (combineProductList.size() > 0) {
                    for (int k = 0; k <= combineProductList.size() - 1; k++) {

                        if (combineProductList.get(k).getITEMCODE_ID().equalsIgnoreCase(freeItemList.get(i).getITEMCODE_ID())) {

                            combineProductList.get(k).setQTY(String.valueOf(Integer.parseInt(combineProductList.get(k).getQTY()) + Integer.parseInt(freeItemList.get(i).getQTY())));
                            combineProductList.get(k).setPRICE_BUY(String.valueOf(Double.parseDouble(combineProductList.get(k).getPRICE_BUY()) + Double.parseDouble(freeItemList.get(i).getPRICE_BUY())));
                        } else {
                            OrderPromotion freeItem = new OrderPromotion();
                            freeItem.setITEMCODE_ID(freeItemList.get(i).getITEMCODE_ID());
                            freeItem.setQTY(freeItemList.get(i).getQTY());
                            freeItem.setPRICE_BUY(freeItemList.get(i).getPRICE_BUY());

                            combineProductList.add(freeItem);
                        }
                    }
                } else {
                    OrderPromotion freeItem = new OrderPromotion();
                    freeItem.setITEMCODE_ID(freeItemList.get(i).getITEMCODE_ID());
                    freeItem.setQTY(freeItemList.get(i).getQTY());
                    freeItem.setPRICE_BUY(freeItemList.get(i).getPRICE_BUY());

                    combineProductList.add(freeItem);
                }
            }
        }

        return combineProductList;
    }

    /**
     * Totals bought and free quantities per item, then asks the database for an on-pack rule per
     * item code and turns each rule into a gift entry.
     */
    private void addItemOnPack() {
        getfreeItemOnpackList.clear();

        ArrayList<OrderPromotion> combineProductList = new ArrayList<>();

        // Order lines go in first, then the free items already granted, so free items also count
        // toward on-pack thresholds.
        combineItem(true, orderDetailList, null, combineProductList);
        Log.e("echo", "combineProductList_SIZE : = " + combineProductList.size());

        combineItem(false, null, AllFreeItemList, combineProductList);
        Log.e("echo", "combineProductList_SIZE : = " + combineProductList.size());

        for (int i = 0; i <= combineProductList.size() - 1; i++) {
            Log.e("echo", "combineProductList : " +
                    "\nITEMCODE_ID : " + combineProductList.get(i).getITEMCODE_ID() +
                    "\nQTY : " + combineProductList.get(i).getQTY() +
                    "\n-----------------------------------");
        }

        // Holds the rules for one item at a time; it is cleared after use so the next item's
        // lookup starts empty.
        ArrayList<ProductOnPack> productList = new ArrayList<>();

        for (int i = 0; i <= combineProductList.size() - 1; i++) {
            productList.addAll(sqlite.getFreeItemOnPack(combineProductList.get(i).getITEMCODE_ID()));

            if (productList.size() > 0) {
                // Whole multiples of the rule's buy quantity earn QTY_ONPACK gift units each, by
                // integer division. Example: 25 bought with a rule of 12 and 1 per pack gives 25 /
                // 12 = 2, then 2 × 1 = 2 free units. The rule's QTY must be non-zero, or the
                // division throws.
                int calQty = Integer.parseInt(combineProductList.get(i).getQTY()) / Integer.parseInt(productList.get(0).getQTY());
                int QTY = calQty * Integer.parseInt(productList.get(0).getQTY_ONPACK());

                OrderPromotion onpackFreeItem = new OrderPromotion();
                onpackFreeItem.setCOUP_ID("-");
                onpackFreeItem.setORDER_ID(orderDetailList.get(0).getOrderID());
                // Only the first rule row returned for the item is used; the promotion id is its
                // SEQ and the name is built from the bought item code.
                onpackFreeItem.setPROMOTION_ID(productList.get(0).getSEQ());
                onpackFreeItem.setPROMOTION_NAME("OnPack-" + productList.get(0).getITEMCODE_ID());
                onpackFreeItem.setITEMCODE_ID(productList.get(0).getITEMCODE_ONPACK());
                onpackFreeItem.setQTY(String.valueOf(QTY));
                onpackFreeItem.setUNIT_NAME(sqlite.getSUnitCode(productList.get(0).getITEMCODE_ONPACK()));
                onpackFreeItem.setTYPE("ONPACK_FREEITEM");
                // Keeps the combined bought quantity and price alongside the gift so the next
                // screen can show what triggered it.
                onpackFreeItem.setQTY_BUY(combineProductList.get(i).getQTY());
                onpackFreeItem.setPRICE_BUY(combineProductList.get(i).getPRICE_BUY());
                onpackFreeItem.setSTEP_CODE("");

                getfreeItemOnpackList.add(onpackFreeItem);

                productList.clear();
            }
        }

        for (int i = 0; i <= getfreeItemOnpackList.size() - 1; i++) {
            Log.e("echo", "COUP_ID : " + getfreeItemOnpackList.get(i).getCOUP_ID() +
                    "\nORDER_ID : " + getfreeItemOnpackList.get(i).getORDER_ID() +
                    "\nPROMOTION_ID : " + getfreeItemOnpackList.get(i).getPROMOTION_ID() +
                    "\nPROMOTION_NAME : " + getfreeItemOnpackList.get(i).getPROMOTION_NAME() +
                    "\nITEMCODE_ID : " + getfreeItemOnpackList.get(i).getITEMCODE_ID() +
                    "\nQTY : " + getfreeItemOnpackList.get(i).getQTY() +
                    "\nUNIT_NAME : " + getfreeItemOnpackList.get(i).getUNIT_NAME() +
                    "\nTYPE : " + getfreeItemOnpackList.get(i).getTYPE() +
                    "\nQTY_BUY : " + getfreeItemOnpackList.get(i).getQTY_BUY() +
                    "\nPRICE_BUY : " + getfreeItemOnpackList.get(i).getPRICE_BUY() +
                    "\nSTEP_CODE : " + getfreeItemOnpackList.get(i).getSTEP_CODE() +
                    "\n-----------------------------------");
        }

        // Cleared first so repeated calls redraw the section instead of appending duplicate rows.
        linear_free_item_onpack.removeAllViews();

        for (int i = 0; i <= getfreeItemOnpackList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = vi.inflate(R.layout.sale_fragment_promotion_row2, null);

            TextView itemcodeid = (TextView) row.findViewById(R.id.txt_itemcodeid);
            TextView itemname = (TextView) row.findViewById(R.id.txt_itemname);
            TextView qty = (TextView) row.findViewById(R.id.txt_qty);
            LinearLayout linear_row = (LinearLayout) row.findViewById(R.id.linear_row);

            // Rows show promotion id over gift item code, and quantity over the smallest-unit
            // name.
            itemcodeid.setText(getfreeItemOnpackList.get(i).getPROMOTION_ID() + "\n" +
                    getfreeItemOnpackList.get(i).getITEMCODE_ID());

            itemname.setText(sqlite.getProductName(getfreeItemOnpackList.get(i).getITEMCODE_ID()));

            qty.setText(getfreeItemOnpackList.get(i).getQTY() + "\n" +
                    sqlite.getSUnitName(getfreeItemOnpackList.get(i).getITEMCODE_ID()));

            linear_free_item_onpack.addView(row);
        }
    }

    /**
     * Runs the promotion queries in a fixed order and appends all results, so entry positions
     * follow this order. The new-store query is added only for customers whose SEND_TYPE is
     * "NewStore" and for whom NewStoreHaveOrder returns true. The list is cleared first so a rerun
     * does not duplicate entries, and it ends by redrawing the free-item and bill-discount
     * sections.
     */
    private void addAllPromotionList() {
        Log.e("echo", "ShopType : " + customersList.get(0).getSHOPTYPE());

        AllFreeItemList.clear();

        AllFreeItemList.addAll(promotion.GetOnpackFreeItem(orderDetailList, customersList.get(0).getSHOPTYPE()));
        // Each bill-level query also takes the order id, read from the first order line.
        AllFreeItemList.addAll(promotion.GetPromotionAfterBill(orderDetailList, orderDetailList.get(0).getOrderID(), customersList.get(0).getSHOPTYPE()));
        AllFreeItemList.addAll(promotion.GetPromotionAfterBill_Loop(orderDetailList, orderDetailList.get(0).getOrderID(), customersList.get(0).getSHOPTYPE()));
        AllFreeItemList.addAll(promotion.GetPromotionAfterBill_Special(orderDetailList, orderDetailList.get(0).getOrderID(), customersList.get(0).getSHOPTYPE()));

        if (customersList.get(0).getSEND_TYPE().equals("NewStore")
                && sqlite.NewStoreHaveOrder(customersList.get(0).getCUS_CODE())) {
            AllFreeItemList.addAll(promotion.GetPromotionAfterBill_NewStore(orderDetailList, orderDetailList.get(0).getOrderID(), customersList.get(0).getSHOPTYPE()));
        }

        setFreeItemLinear();
    }

    /**
     * Opens a dialog to move some or all of the free item at position to another product offered
     * for that promotion. Choices cascade group, then weight, then item, then quantity, each
     * spinner's list built from ProductForChangeList filtered by the choices above it. Selection
     * callbacks arrive after the adapters are set, so each level also fills the levels below it
     * directly at the moment it sets its own adapter. Submit edits AllFreeItemList and redraws.
     */
    private void setDialogChangeFreeItem(final int position) {
        final CalPromotions promotion = new CalPromotions(activity);
        customDialog = new Dialog(getActivity());

        customDialog.setContentView(R.layout.sale_fragment_promotion_change_dialog);
        customDialog.setTitle("เปลี่ยนของแถม");

        TextView promotion_name = (TextView) customDialog.findViewById(R.id.txt_promotionName);
        final Spinner spin_changeGroup = (Spinner) customDialog.findViewById(R.id.spin_changeGroup);
        final Spinner spin_changeWeight = (Spinner) customDialog.findViewById(R.id.spin_changeWeight);
        final Spinner spin_changeItem = (Spinner) customDialog.findViewById(R.id.spin_changeItem);
        final Spinner spin_changeQty = (Spinner) customDialog.findViewById(R.id.spin_changeQty);
        final Button btn_changeSubmit = (Button) customDialog.findViewById(R.id.btn_changeSubmit);

        promotion_name.setText(AllFreeItemList.get(position).getPROMOTION_NAME());

        final ArrayList<Product> ProductForChangeList = new ArrayList<>();
        ProductForChangeList.clear();
        // Replacement candidates come from the promotion id and current item code of the entry
        // being changed.
        ProductForChangeList.addAll(promotion.ChangeFreeItem(AllFreeItemList.get(position).getPROMOTION_ID(),
                AllFreeItemList.get(position).getITEMCODE_ID()));

        ArrayList<String> itemName = new ArrayList<>();
        itemName.clear();
        for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
            itemName.add(ProductForChangeList.get(i).getProductName());
        }

        // Group names are deduplicated through a HashSet, whose order is arbitrary, then sorted
        // case-insensitively so the spinner order is stable.
        ArrayList<String> catalogName = new ArrayList<>();
        Set<String> catalogSet = new HashSet<>();
        for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
            catalogSet.add(ProductForChangeList.get(i).getCatalogName());
        }
        catalogName.clear();
        catalogName.addAll(catalogSet);
        Collections.sort(catalogName, new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                return obj1.compareToIgnoreCase(obj2);
            }
        });

        // Shared by every listener below; each refill clears it before adding the names for the
        // current group and weight.
        final ArrayList<String> changItemListRes = new ArrayList<>();

        spinnerGroupAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, catalogName);
        spin_changeGroup.setAdapter(spinnerGroupAdapter);
        // Changing the group rebuilds the weight list, reattaches the weight listener, and refills
        // the item and quantity spinners right away for the first weight.
        spin_changeGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int groupPos, long id) {

                ArrayList<String> weightList = new ArrayList<>();
                weightList.clear();
                ArrayList<String> weightName = new ArrayList<>();
                weightName.clear();

                Set<String> weightSet = new HashSet<>();

                for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
                    if (ProductForChangeList.get(i).getCatalogName().equals(spin_changeGroup.getSelectedItem().toString())) {
                        weightSet.add(ProductForChangeList.get(i).getItemWeight());
                    }
                }

                weightName.addAll(weightSet);

                if (weightName.size() > 0) {
                    // Weights are added only when the group has any; the order comes from
                    // sortArrayListInt.
                    weightList.addAll(sqlite.sortArrayListInt(weightName));
                }

                spinnerWeightAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, weightList);
                spin_changeWeight.setAdapter(spinnerWeightAdapter);
                spin_changeWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int weightPos, long id) {
                        changItemListRes.clear();
                        changItemListRes.addAll(getChangeItemBySpin(ProductForChangeList,
                                spin_changeGroup.getSelectedItem().toString(),
                                spin_changeWeight.getSelectedItem().toString()));

                        spinnerItemAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, changItemListRes);
                        spin_changeItem.setAdapter(spinnerItemAdapter);

                        // Quantity choices follow the item now shown first in the item spinner,
                        // looked up by name.
                        getFreeItemQTY(spin_changeQty,
                                position,
                                getChangeItemCode(ProductForChangeList, spin_changeItem.getSelectedItem()));

                        spin_changeItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int itemPos, long id) {
                                // Stays "" when no product name matches; that code is then passed
                                // as-is to getFreeItemQTY.
                                String itemCode = "";
                                for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
                                    if (ProductForChangeList.get(i).getProductName()
                                            .equalsIgnoreCase(spin_changeItem.getSelectedItem().toString())) {
                                        itemCode = ProductForChangeList.get(i).getItemCodeID();
                                        break;
                                    }
                                }

                                getFreeItemQTY(spin_changeQty, position,
                                        itemCode);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

                // Uses whatever weight is selected right after the new adapter is set, so the item
                // list matches the new group without waiting for the weight callback.
                changItemListRes.clear();
                changItemListRes.addAll(getChangeItemBySpin(ProductForChangeList,
                        spin_changeGroup.getSelectedItem().toString(),
                        spin_changeWeight.getSelectedItem().toString()));

                spinnerItemAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, changItemListRes);
                spin_changeItem.setAdapter(spinnerItemAdapter);

                getFreeItemQTY(spin_changeQty,
                        position,
                        getChangeItemCode(ProductForChangeList, spin_changeItem.getSelectedItem()));

                spin_changeItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int itemPos, long id) {
                        String itemCode = "";
                        for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
                            if (ProductForChangeList.get(i).getProductName()
                                    .equalsIgnoreCase(spin_changeItem.getSelectedItem().toString())) {
                                itemCode = ProductForChangeList.get(i).getItemCodeID();
                                break;
                            }
                        }

                        getFreeItemQTY(spin_changeQty, position,
                                itemCode);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Initial fill for the group selected when the dialog opens, which is the first sorted
        // group name.
        ArrayList<String> weightList = new ArrayList<>();
        weightList.clear();
        ArrayList<String> weightName = new ArrayList<>();
        weightName.clear();

        Set<String> weightSet = new HashSet<>();

        for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
            if (ProductForChangeList.get(i).getCatalogName().equals(spin_changeGroup.getSelectedItem().toString())) {
                weightSet.add(ProductForChangeList.get(i).getItemWeight());
            }
        }

        weightName.addAll(weightSet);

        if (weightName.size() > 0) {
            weightList.addAll(sqlite.sortArrayListInt(weightName));
        }

        spinnerWeightAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, weightList);
        spin_changeWeight.setAdapter(spinnerWeightAdapter);
        // Same weight handling as inside the group listener, attached here so it works before any
        // group change.
        spin_changeWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int weightPos, long id) {
                changItemListRes.clear();
                changItemListRes.addAll(getChangeItemBySpin(ProductForChangeList,
                        spin_changeGroup.getSelectedItem().toString(),
                        spin_changeWeight.getSelectedItem().toString()));

                spinnerItemAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, changItemListRes);
                spin_changeItem.setAdapter(spinnerItemAdapter);

                getFreeItemQTY(spin_changeQty,
                        position,
                        getChangeItemCode(ProductForChangeList, spin_changeItem.getSelectedItem()));

                spin_changeItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int itemPos, long id) {
                        String itemCode = "";
                        for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
                            if (ProductForChangeList.get(i).getProductName()
                                    .equalsIgnoreCase(spin_changeItem.getSelectedItem().toString())) {
                                itemCode = ProductForChangeList.get(i).getItemCodeID();
                                break;
                            }
                        }

                        getFreeItemQTY(spin_changeQty, position,
                                itemCode);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // With no candidates, the item and quantity spinners and the submit button are disabled,
        // and the button text shows a message instead.
        if (ProductForChangeList.size() == 0) {
            spin_changeItem.setEnabled(false);
            spin_changeQty.setEnabled(false);
            btn_changeSubmit.setEnabled(false);
            btn_changeSubmit.setText("ไม่มีสินค้าเปลี่ยน");
        } else {
            spin_changeItem.setEnabled(true);
            spin_changeQty.setEnabled(true);
            btn_changeSubmit.setEnabled(true);
        }

        btn_changeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0": the chosen item has none left to give, so nothing changes
                if (spin_changeQty.getSelectedItem().toString().equals("0")) {
                    customDialog.dismiss();
                    return;
                }

                ArrayList<Product> changList = new ArrayList<>();
                changList.clear();

                boolean itemChanChanged = false;

                // Picks the first candidate whose name equals the chosen item name exactly; unlike
                // the lookups above, this match is case-sensitive.
                for (int i = 0; i <= ProductForChangeList.size() - 1; i++) {
                    if (ProductForChangeList.get(i).getProductName().equals(spin_changeItem.getSelectedItem().toString())) {
                        changList.add(ProductForChangeList.get(i));
                        break;
                    }
                }

                // If a free-item entry already gives that product under the candidate's free id as
                // its promotion id, the chosen quantity is added to it instead of creating a
                // second row for the same gift.
                for (int j = 0; j <= AllFreeItemList.size() - 1; j++) {
                    if ((AllFreeItemList.get(j).getTYPE().equals("COMBO_FREEITEM")
                            || AllFreeItemList.get(j).getTYPE().equals("ONPACK_FREEITEM"))
                            && AllFreeItemList.get(j).getITEMCODE_ID().equals(changList.get(0).getItemCodeID())
                            && AllFreeItemList.get(j).getPROMOTION_ID().equals(changList.get(0).getFreeID())) {
                        AllFreeItemList.get(j).setQTY(String.valueOf(Integer.parseInt(AllFreeItemList.get(j).getQTY())
                                + Integer.parseInt(spin_changeQty.getSelectedItem().toString())));
                        itemChanChanged = true;
                        break;
                    }
                }

                if (!itemChanChanged) {
                    // Otherwise a new entry is appended, copying promotion, type, bought quantity,
                    // price and step code from the source entry. Being appended at the end keeps
                    // position pointing at the source entry for the subtraction below.
                    OrderPromotion _ChangeFreeItem = new OrderPromotion();
                    _ChangeFreeItem.setORDER_ID(orderDetailList.get(0).getOrderID());
                    _ChangeFreeItem.setPROMOTION_ID(AllFreeItemList.get(position).getPROMOTION_ID());
                    _ChangeFreeItem.setPROMOTION_NAME(AllFreeItemList.get(position).getPROMOTION_NAME());
                    _ChangeFreeItem.setITEMCODE_ID(changList.get(0).getItemCodeID());
                    _ChangeFreeItem.setQTY(spin_changeQty.getSelectedItem().toString());
                    _ChangeFreeItem.setUNIT_NAME(sqlite.getSUnitName(changList.get(0).getItemCodeID()));
                    _ChangeFreeItem.setTYPE(AllFreeItemList.get(position).getTYPE());
                    _ChangeFreeItem.setQTY_BUY(AllFreeItemList.get(position).getQTY_BUY());
                    _ChangeFreeItem.setPRICE_BUY(AllFreeItemList.get(position).getPRICE_BUY());
                    _ChangeFreeItem.setCOUP_ID("-");
                    _ChangeFreeItem.setSTEP_CODE(AllFreeItemList.get(position).getSTEP_CODE());

                    AllFreeItemList.add(_ChangeFreeItem);
                }

                // The source entry gives up the chosen quantity; at zero or below it is removed.
                // Example: source 5, choose 2 leaves 3; choose 5 removes it. Removal shifts later
                // indexes, which setFreeItemLinear fixes by rebinding every row's position.
                int qty = Integer.parseInt(AllFreeItemList.get(position).getQTY())
                        - Integer.parseInt(spin_changeQty.getSelectedItem().toString());

                if (qty <= 0) {
                    AllFreeItemList.remove(position);
                } else {
                    AllFreeItemList.get(position).setQTY(String.valueOf(Integer.parseInt(AllFreeItemList.get(position).getQTY())
                            - Integer.parseInt(spin_changeQty.getSelectedItem().toString())));
                }

                setFreeItemLinear();

                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Offers 1 up to the smaller of the source entry's quantity and the stock left for the chosen
     * item. Example: source 5 with 3 left gives 1, 2, 3; with 8 left gives 1 to 5; with 0 or less
     * it offers only "0", which submit treats as no change.
     */
    private void getFreeItemQTY(final Spinner spin_changeQty, final int position, String itemCodeID) {
        final ArrayList<String> QTYList = new ArrayList<>();
        QTYList.clear();

        // Remaining stock here subtracts every free entry for the item, including the source entry
        // when the same item is chosen.
        int itemRemain = getItemRemain_perItem(itemCodeID);

        if (itemRemain >= Integer.parseInt(AllFreeItemList.get(position).getQTY())) {
            for (int i = 1; i <= Integer.parseInt(AllFreeItemList.get(position).getQTY()); i++) {
                QTYList.add(String.valueOf(i));
            }
        } else if (itemRemain <= 0) {
            QTYList.add("0");
        } else {
            for (int i = 1; i <= itemRemain; i++) {
                QTYList.add(String.valueOf(i));
            }
        }

        spinnerQtyAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, QTYList);
        spin_changeQty.setAdapter(spinnerQtyAdapter);
    }

    // spin_changeItem lists the names of one group and weight, sorted: find the item by its name
    private String getChangeItemCode(ArrayList<Product> list, Object itemName) {
        String itemCode = "";
        for (int i = 0; i <= list.size() - 1; i++) {
            if (list.get(i).getProductName().equalsIgnoreCase(String.valueOf(itemName))) {
                itemCode = list.get(i).getItemCodeID();
                break;
            }
        }
        return itemCode;
    }

    /**
     * Returns sorted, deduplicated names for a group and weight. A group of "-" returns an empty
     * list; a weight of "-" filters by group only.
     */
    private ArrayList<String> getChangeItemBySpin(ArrayList<Product> list,
                                                  String catalogName,
                                                  String itemWeight) {
        ArrayList<String> changeItemList = new ArrayList<>();

        if (!catalogName.equals("-")) {
            if (!itemWeight.equals("-")) {
                Set<String> itemNameList = new HashSet<>();

                for (int i = 0; i <= list.size() - 1; i++) {
                    if (list.get(i).getCatalogName().equals(catalogName)
                            && list.get(i).getItemWeight().equals(itemWeight)) {
                        itemNameList.add(list.get(i).getProductName());
                    }
                }

                changeItemList.addAll(itemNameList);

                // Names come out of a HashSet in arbitrary order; sorting keeps the spinner order
                // stable between refills.
                Collections.sort(changeItemList);
            } else {
                Set<String> itemNameList = new HashSet<>();

                for (int i = 0; i <= list.size() - 1; i++) {
                    if (list.get(i).getCatalogName().equals(catalogName)) {
                        itemNameList.add(list.get(i).getProductName());
                    }
                }

                changeItemList.addAll(itemNameList);

                Collections.sort(changeItemList);
            }
        }

        return changeItemList;
    }

    /**
     * Draws one row per order line whose discount string is not "0.00", with gross, discount and
     * net price. Each amount is rounded to four places half-up, then formatted to two places with
     * grouping. Example: total 1200 and discount 15.5 show 1,200.00, 15.50 and 1,184.50.
     */
    private void setDiscountLinear() {
        DecimalFormat df = new DecimalFormat("#,##0.00");

        linear_discount_product.removeAllViews();

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = vi.inflate(R.layout.sale_fragment_promotion_row1, null);

            TextView ITEM_CODE_QTY = (TextView) row.findViewById(R.id.txt_itemcodeid);
            TextView QTY = (TextView) row.findViewById(R.id.txt_qty);
            TextView PRICE = (TextView) row.findViewById(R.id.txt_price);
            TextView DISCOUNT = (TextView) row.findViewById(R.id.txt_discount);
            TextView TOTAL_PRICE = (TextView) row.findViewById(R.id.txt_totalprice);

            // Both strings must parse as doubles; calculateDiscountPrice sets the discount, and
            // the total comes from the arguments.
            double discount = Double.parseDouble(orderDetailList.get(i).getOrderItemDiscount());
            double totalPrice = Double.parseDouble(orderDetailList.get(i).getTotalPrice());

            BigDecimal amount_price = new BigDecimal(totalPrice);
            amount_price = amount_price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            BigDecimal price = new BigDecimal(totalPrice - discount);
            price = price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            BigDecimal discount1 = new BigDecimal(discount);
            discount1 = discount1.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            // The test is on the exact string, so a discount stored as "0" rather than "0.00"
            // would still get a row.
            if (!orderDetailList.get(i).getOrderItemDiscount().equals("0.00")) {
                ITEM_CODE_QTY.setText(sqlite.getProductName(orderDetailList.get(i).getItemCodeID()));
                QTY.setText(orderDetailList.get(i).getOrderItemQuantity() + "\n"
                        + sqlite.getUnitNameByUnitCode(orderDetailList.get(i).getUnitCode()));
                PRICE.setText(df.format(amount_price));
                DISCOUNT.setText(df.format(discount1));
                TOTAL_PRICE.setText(df.format(price));
                linear_discount_product.addView(row);
            }
        }
    }

    /**
     * Stock left for the entry at position, given out in list order: local stock minus ordered
     * smallest-unit quantities of the same item, minus free entries for that item earlier in the
     * list. Example: stock 10, ordered 6, an earlier free 3 leaves 1, so an entry asking 2 is
     * short. Earlier entries therefore get stock first.
     */
    private int getItemRemain(int position) {
        int CURRENT_STOCK = sqlite.getStockRemain(AllFreeItemList.get(position).getITEMCODE_ID());

        int SellingQty = 0;

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            if (orderDetailList.get(i).getItemCodeID().equals(AllFreeItemList.get(position).getITEMCODE_ID())) {
                SellingQty += Integer.parseInt(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit());
            }
        }

        int QtyFreeItem = 0;

        for (int i = 0; i < position; i++) {
            if (AllFreeItemList.get(i).getITEMCODE_ID()
                    .equals(AllFreeItemList.get(position).getITEMCODE_ID())) {
                QtyFreeItem += Integer.parseInt(AllFreeItemList.get(i).getQTY());
            }
        }

        return CURRENT_STOCK - SellingQty - QtyFreeItem;
    }

    /**
     * Like getItemRemain but for any item code, subtracting every free entry for it regardless of
     * position; used to cap swap quantities.
     */
    private int getItemRemain_perItem(String itemCodeID) {
        int CURRENT_STOCK = sqlite.getStockRemain(itemCodeID);

        int SellingQty = 0;
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            if (orderDetailList.get(i).getItemCodeID().equals(itemCodeID)) {
                SellingQty += Integer.parseInt(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit());
            }
        }

        int QtyFreeItem = 0;
        for (int i = 0; i <= AllFreeItemList.size() - 1; i++) {
            if (AllFreeItemList.get(i).getITEMCODE_ID().equals(itemCodeID)) {
                QtyFreeItem += Integer.parseInt(AllFreeItemList.get(i).getQTY());
            }
        }

        return CURRENT_STOCK - SellingQty - QtyFreeItem;
    }

    /**
     * Rebuilds the free-item section and the lack state together, so FreeItem_isLack and
     * position_itemLack always match the rows on screen. Rows whose quantity exceeds the stock
     * left for them are highlighted and recorded. Each row opens the change dialog for its index.
     * Ends by redrawing the bill-discount section, so one call refreshes both.
     */
    private void setFreeItemLinear() {
        // Reset before the loop so a swap that resolves a shortage clears the flag that Next
        // checks.
        position_itemLack.clear();
        FreeItem_isLack = false;

        linear_free_item_coupon.removeAllViews();

        for (int i = 0; i <= AllFreeItemList.size() - 1; i++) {

            if (AllFreeItemList.get(i).getTYPE().equals("ONPACK_FREEITEM") || AllFreeItemList.get(i).getTYPE().equals("COMBO_FREEITEM")) {
                LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View row = vi.inflate(R.layout.sale_fragment_promotion_row2, null);

                TextView itemcodeid = (TextView) row.findViewById(R.id.txt_itemcodeid);
                TextView itemname = (TextView) row.findViewById(R.id.txt_itemname);
                TextView qty = (TextView) row.findViewById(R.id.txt_qty);
                LinearLayout linear_row = (LinearLayout) row.findViewById(R.id.linear_row);

                int qty_remain = getItemRemain(i);
                if (qty_remain < Integer.parseInt(AllFreeItemList.get(i).getQTY())) {
                    linear_row.setBackgroundColor(Color.parseColor("#FFFEC754"));
                    FreeItem_isLack = true;
                    position_itemLack.add(i);
                }

                itemcodeid.setText(AllFreeItemList.get(i).getPROMOTION_ID() + "\n" +
                        AllFreeItemList.get(i).getITEMCODE_ID());

                itemname.setText(sqlite.getProductName(AllFreeItemList.get(i).getITEMCODE_ID()));
                qty.setText(AllFreeItemList.get(i).getQTY() + "\n"
                        + sqlite.getSUnitName(AllFreeItemList.get(i).getITEMCODE_ID()));

                linear_free_item_coupon.addView(row);

                // Copied to a final local because the click listener captures it; after a removal
                // the next redraw rebinds all positions.
                final int position = i;

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDialogChangeFreeItem(position);
                    }
                });
            }
        }

        setDiscountBillLinear();
    }

    /**
     * Clears both containers, then draws one row per COMBO_DISCOUNT entry with promotion id,
     * description from the database, and QTY over UNIT_NAME as the discount shown.
     */
    private void setDiscountBillLinear() {
        linear_free_item_new.removeAllViews();
        linear_discount_new.removeAllViews();

        for (int i = 0; i <= AllFreeItemList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (AllFreeItemList.get(i).getTYPE().equals("COMBO_DISCOUNT")) {
                View row = vi.inflate(R.layout.sale_fragment_promotion_row3, null);

                TextView promotion_name = (TextView) row.findViewById(R.id.txt_promotion_name);
                TextView promotion_desc = (TextView) row.findViewById(R.id.txt_promotion_desc);
                TextView discount = (TextView) row.findViewById(R.id.txt_discount);

                promotion_name.setText(AllFreeItemList.get(i).getPROMOTION_ID());
                promotion_desc.setText(sqlite.getPromotionDesc(AllFreeItemList.get(i).getPROMOTION_ID()));
                discount.setText(AllFreeItemList.get(i).getQTY() + "\n"
                        + AllFreeItemList.get(i).getUNIT_NAME());

                linear_discount_new.addView(row);
                // Tapping a discount row only shows a short toast; nothing in the list changes.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "ส่วนลด ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
