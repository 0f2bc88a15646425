/*
 * Shows a per-group sales summary for a date range, read from a local SQLite database: one row per
 * product with the quantity sold, the quantity given free and the net amount, plus group totals.
 * onCreateView reads the range and group from the arguments, wires the previous/next buttons, the
 * switch and the spinner, and each of these redraws through showListViewUnit, which first runs
 * showListViewPrice and then its own query. Both queries feed cutUnit, which writes its result
 * into the shared fields sellUnit, totalUnit and SUnit instead of returning it, so each caller
 * reads those fields right after the call. The running totals are instance fields that only ever
 * grow, so every caller zeroes them before a redraw.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SummaryGroupAdapter;
import com.valvitro.fplus.pojo.SKUReport;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryGroup extends Fragment {
    /**
     * Handle opened in onCreateView and used by every query afterwards; the queries assume it is
     * open before switch_data runs.
     */
    SQLiteDatabase db = null;
    private ListView list_product;
    private TextView txt_totalPrice, txt_totalSell, txt_totalFree, txt_date, txt_totalSubPrice;
    /**
     * fromDate and toDate hold the SQLite-format range bounds after onCreateView. SUnit, totalUnit
     * and sellUnit are outputs of cutUnit, and group is the group name bound into every query.
     */
    private String fromDate, toDate, SUnit, totalUnit, sellUnit, group;
    /**
     * Rows for the list adapter: skuList is built by showListViewUnit and skuPriceList by
     * showListViewPrice, and both are cleared at the start of each rebuild.
     */
    private List<SKUReport> skuList = new ArrayList<>();
    private List<SKUReport> skuPriceList = new ArrayList<>();
    /**
     * totalSell and totalFree are sums in the smallest unit, taken over all rows of the current
     * group and reset by the caller before each redraw.
     */
    private int totalSell = 0, totalFree = 0, pointer = 1;
    /**
     * totalPrice adds up the price column of showListViewPrice; it is the VAT-inclusive amount
     * that is split for display.
     */
    private double totalPrice = 0, totalSellPrice = 0;
    private SQLiteDatabaseHandler sqLite;
    private Spinner spin_group;
    private ArrayList<String> groupList = new ArrayList<>();
    private String defaltTextSpin = "---กรุณาเลือก---";
    private Switch aSwitch;
    /**
     * Query mode: 1 lists every product in the group, and 0 keeps only products with some sold or
     * free quantity in the range.
     */
    private int switch_d = 1;
    private Button btn_price, btn_unit, btn_pre,btn_next;

    public SummaryGroup() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.summary_group, container, false);

        // Opens the app database, creating it if it is missing, with the default locale; every
        // query in this fragment runs on this handle.
        db = getActivity().openOrCreateDatabase("FPlusDatabase",SQLiteDatabase.CREATE_IF_NECESSARY,null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // The arguments must hold fromDate and toDate as day/month/year strings split by "/", and
        // a group name; a missing date makes the split below throw.
        Bundle bundle = getArguments();
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        group = bundle.getString("group");
        String[] fseDate = fromDate.split("/");
        String[] fleDate = toDate.split("/");

        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        // The header shows the dates as the caller gave them, so it must be set before the fields
        // are rewritten below.
        txt_date.setText("วันที่ "+fromDate + " ถึง "+toDate);

        // Reverses day/month/year into year-month-day and pads with a time of day so that BETWEEN
        // on OrderDateSqliteFormat covers both whole days.
        fromDate = fseDate[2] + "-" + fseDate[1] + "-" + fseDate[0] + " 00:00:00";
        toDate = fleDate[2] + "-" + fleDate[1] + "-" + fleDate[0] + " 23:59:59";

        txt_totalPrice = (TextView) rootView.findViewById(R.id.txt_totalPrice);
        txt_totalSell = (TextView) rootView.findViewById(R.id.txt_totalSell);
        txt_totalFree = (TextView) rootView.findViewById(R.id.txt_totalFree);
        txt_totalSubPrice = (TextView) rootView.findViewById(R.id.txt_totalSubPrice);

        list_product = (ListView) rootView.findViewById(R.id.list_product);
        spin_group = (Spinner) rootView.findViewById(R.id.spin_group);
        aSwitch = (Switch) rootView.findViewById(R.id.switch_data);
        btn_pre = (Button) rootView.findViewById(R.id.btn_pre);
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the current group is not at index 0; it moves the spinner back
                // one entry and zeroes the totals, since the query methods add to them.
                if(groupList.indexOf(group)-1!=-1){
                    btn_pre.setEnabled(true);
                    btn_next.setEnabled(true);
                    spin_group.setSelection(groupList.indexOf(group)-1);
                    totalSell = 0;
                    totalFree = 0;
                    totalPrice = 0;
                    showListViewUnit(switch_d);
                }
            }
        });

        btn_next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the current group is not the last in groupList, stepping the
                // spinner forward one entry before the totals are zeroed and the list redrawn.
                if(groupList.indexOf(group)+1!=groupList.size()){
                    btn_next.setEnabled(true);
                    btn_pre.setEnabled(true);
                    spin_group.setSelection(groupList.indexOf(group)+1);
                    totalSell = 0;
                    totalFree = 0;
                    totalPrice = 0;
                    showListViewUnit(switch_d);
                }
            }
        });
        // Order matters: switch_data draws the first list for the group from the arguments,
        // spinner then fills groupList, which the buttons need, and spinnerClick attaches the
        // selection listener last.
        switch_data();
        spinner();
        spinnerClick();
        return rootView;
    }

    /**
     * The switch starts checked (mode 1). Each toggle zeroes the totals and reruns the queries in
     * the new mode.
     */
    private void switch_data() {
        aSwitch.setChecked(true);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The two branches differ only in the value of switch_d; both zero the
                // accumulators so the redraw starts from nothing.
                if (isChecked == true) {
                    switch_d = 1;
                    totalSell = 0;
                    totalFree = 0;
                    totalPrice = 0;
                    showListViewUnit(switch_d);
                } else {
                    switch_d = 0;
                    totalSell = 0;
                    totalFree = 0;
                    totalPrice = 0;
                    showListViewUnit(switch_d);
                }
            }
        });

        // Draws the first list right away. setChecked above ran before the listener was attached,
        // so it did not trigger a draw.
        if (aSwitch.isChecked() == true) {
            switch_d = 1;
            totalSell = 0;
            totalFree = 0;
            totalPrice = 0;
            showListViewUnit(switch_d);
        } else {
            switch_d = 0;
            totalSell = 0;
            totalFree = 0;
            totalPrice = 0;
            showListViewUnit(switch_d);
        }
    }

    private void spinner() {
        groupList.clear();
        // Group names come out in GroupSEQ order. The column is cast to decimal so it sorts by
        // number and not by text.
        String sql = "SELECT DISTINCT " + "GroupName" + " FROM " + "SKU"
                + " ORDER BY CAST("+ "GroupSEQ" +" as decimal)";
        SQLiteCursor cur = (SQLiteCursor) db.rawQuery(sql, null);
        cur.moveToFirst();

        // An empty SKU table leaves groupList empty and the spinner without entries.
        if (cur.moveToFirst()) {
            do {
                groupList.add(cur.getString(0));
            } while (cur.moveToNext());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, groupList);
        spin_group.setAdapter(adapter);
        // Preselects the group passed in the arguments, found by its name in groupList.
        spin_group.setSelection(groupList.indexOf(group));
    }

    private void spinnerClick(){
        spin_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected name becomes the group for all later queries, and this is the only
                // place in the fragment that changes group after onCreateView.
                group = spin_group.getSelectedItem().toString();
                totalSell = 0;
                totalFree = 0;
                totalPrice = 0;
                showListViewUnit(switch_d);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Calls showListViewPrice first, which adds to totalPrice, then runs its own query to fill
     * skuList and add to totalSell and totalFree. It then builds the adapter from both lists and
     * renders the totals.
     */
    private void showListViewUnit(int para) {
        skuList.clear();
        showListViewPrice(para);
        String sql = "";
        // Each product row gets three correlated sums over orders whose status is not '5' and
        // whose date is in range. Sell counts lines with a positive sell price and free counts
        // lines priced at zero or below, both in the smallest unit. Price is sell price times
        // quantity minus discount, over positive-priced lines only.
        if (para == 1) {

            sql = "SELECT k.ItemCodeID ,p.ProductName, "
                    + "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS sell, " +

                    "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) <= 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS free, " +

                    "(SELECT SUM((d.OrderItemSellPrice * OrderItemQuantity)-d.OrderItemDiscount) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS price, " +

                    "(SELECT p.UnitName FROM Products p WHERE p.ItemCodeID = k.ItemCodeID) AS Unit, " +

                    "(SELECT p.ProductQSize FROM Products p WHERE p.ItemCodeID = k.ItemCodeID) AS ProductQSize " +

                    "FROM SKU k " +
                    "INNER JOIN Products p ON k.ItemCodeID = p.ItemCodeID WHERE k.GroupName = ? ORDER BY  CAST(k.SEQ as decimal)";

        } else {
            // Same select wrapped in an outer query that drops products whose sell and free sums
            // are both NULL, so only items with movement in the range are listed.
            sql = "SELECT g.* FROM (SELECT k.ItemCodeID ,p.ProductName, "
                    + "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS sell, " +

                    "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) <= 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS free, " +

                    "(SELECT SUM((d.OrderItemSellPrice * d.OrderItemQuantity)-d.OrderItemDiscount) FROM OrderDetail d INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5' "
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS price, " +

                    "(SELECT p.UnitName FROM Products p WHERE p.ItemCodeID = k.ItemCodeID) AS Unit, " +

                    "(SELECT p.ProductQSize FROM Products p WHERE p.ItemCodeID = k.ItemCodeID) AS ProductQSize " +

                    "FROM SKU k " +
                    "INNER JOIN Products p ON k.ItemCodeID = p.ItemCodeID"
                    + " WHERE k.GroupName = ?" +
                    " ORDER BY  CAST(k.SEQ as decimal) ) g WHERE g.sell IS NOT NULL OR g.free IS NOT NULL";

        }

        // date range for each of the three sub-queries, then the group name
        String[] args = {fromDate, toDate, fromDate, toDate, fromDate, toDate, String.valueOf(group)};

        Log.e("echo","Unit\n" + sql);
        // Result columns by index: 0 item code, 1 product name, 2 sell, 3 free, 4 price, 5 unit
        // names, 6 package sizes.
        SQLiteCursor cur = (SQLiteCursor) db.rawQuery(sql, args);
        cur.moveToFirst();

        if (cur.moveToFirst()) {
            do {
                SKUReport skuData = new SKUReport();

                // Splits this row's sold quantity into package levels. It sets sellUnit for the
                // row and SUnit to the row's smallest-unit name, which the free label below uses.
                cutUnit(cur.getString(2), cur.getString(5), cur.getString(6), "list");

                // The product name is what gets stored through setGroupName.
                skuData.setGroupName(cur.getString(1));
                skuData.setSell(sellUnit);
                skuData.setUnit(cur.getString(5));
                skuData.setProductQSize(cur.getString(6));

                // A NULL sum means the item had no free lines in range, and it shows as 0.
                if (cur.getString(3) == null) {
                    skuData.setFree("0" + "\n" + SUnit);
                } else {
                    skuData.setFree(cur.getString(3) + "\n" + SUnit);
                }
                skuList.add(skuData);

                if (cur.getString(2) == null) {
                    totalSell += 0;
                } else {
                    // The sums come back as strings; the sold and free quantities are parsed as
                    // int and added to the group totals.
                    totalSell += Integer.parseInt(cur.getString(2));
                } if (cur.getString(3) == null) {
                    totalFree += 0;
                } else {
                    totalFree += Integer.parseInt(cur.getString(3));
                }
                if (cur.getString(4) == null) {
                    skuData.setPrice("0" + "\n" + "บาท");
                } else {
                    skuData.setPrice(cur.getString(4) + "\n" + "บาท");
                }

            } while (cur.moveToNext());

        }
        // The adapter gets both lists, the quantity rows and the price rows, built in the same
        // pass.
        SummaryGroupAdapter adapter = new SummaryGroupAdapter(getActivity().getApplicationContext(), R.layout.summary_row, this.skuList, this.skuPriceList);
        this.list_product.setAdapter(adapter);

        if (skuList.size() != 0) {
            // The group total sold is broken down using the package sizes and unit names of the
            // first row, even when the rows have different sizes.
            cutUnit(String.valueOf(totalSell), skuList.get(0).getUnit(), skuList.get(0).getProductQSize(), "total");
        } else {
            try {
                // With no rows, get(0) throws before cutUnit runs, and the catch sets the total
                // label to "-".
                cutUnit(String.valueOf(totalSell), skuList.get(0).getUnit(), skuList.get(0).getProductQSize(), "total");
            } catch(Exception ex){
                totalUnit = ("-");
            }
        }

        this.txt_totalSell.setText(totalUnit);
        // Free totals are shown as a plain number in the smallest unit, using whatever SUnit the
        // last cutUnit call left.
        this.txt_totalFree.setText(String.valueOf(totalFree) + "\n" + SUnit);
        // Treats totalPrice as including 7% VAT and takes out the net amount. For example, 107
        // gives a net of 100 and VAT of 7.
        double num = totalPrice * 100 / 107;
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // Dividing by 1 with scale 4 rounds each amount half-up to four decimals, and
        // DecimalFormat then shows two decimals with thousands separators.
        BigDecimal bigDecimal = new BigDecimal(totalPrice).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigSub = new BigDecimal(num).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigVat = new BigDecimal(totalPrice - num).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        this.txt_totalPrice.setText("  ยอดขายรวมสุทธิ : "+decimalFormat.format(bigSub)+" บาท"+"\n"
                +"  ภาษี 7%                : "+decimalFormat.format(bigVat)+" บาท"+"\n"
                +"  ยอดขายรวม         : "+ decimalFormat.format(bigDecimal) + " บาท");
        // The second price label shows the gross total, VAT included.
        this.txt_totalSubPrice.setText(decimalFormat.format(bigDecimal)+"\n" + "บาท");
    }

    /**
     * Runs the same three-sum query as showListViewUnit to fill skuPriceList with free labels and
     * to add each row's price column into totalPrice. Here the rows are ordered by k.SEQ without a
     * cast, so the order is by text.
     */
    private void showListViewPrice(int para) {
        skuPriceList.clear();
        String sql = "";
        if (para == 1) {

            sql = "SELECT k.ItemCodeID ,p.ProductName, "
                    + " (SELECT SUM(d.TotalOrderAmountAsSmallestUnit) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS sell, "
                    + " (SELECT SUM(d.TotalOrderAmountAsSmallestUnit) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) <= 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS free, "
                    + " (SELECT SUM((d.OrderItemSellPrice * d.OrderItemQuantity)-d.OrderItemDiscount) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS price, "
                    + " (SELECT p.UnitName"
                    + " FROM Products p"
                    + " WHERE p.ItemCodeID = k.ItemCodeID) AS unit,"
                    + " (SELECT p.ProductQSize"
                    + " FROM Products p"
                    + " WHERE p.ItemCodeID = k.ItemCodeID) AS productQSize"
                    + " FROM SKU k"
                    + " INNER JOIN Products p ON k.ItemCodeID = p.ItemCodeID"
                    + " WHERE k.GroupName = ?"
                    + "  ORDER BY k.SEQ";

        } else {

            // The outer query keeps only products with a non-NULL sell or free sum, as in the unit
            // query for mode 0.
            sql = "SELECT g.* FROM(SELECT k.ItemCodeID ,p.ProductName, "
                    + " (SELECT SUM(d.TotalOrderAmountAsSmallestUnit) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS sell, "
                    + " (SELECT SUM(d.TotalOrderAmountAsSmallestUnit) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) <= 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS free, "
                    + " (SELECT SUM((d.OrderItemSellPrice * d.OrderItemQuantity)-d.OrderItemDiscount) "
                    + " FROM OrderDetail d"
                    + " INNER JOIN AllTransactions a"
                    + " ON d.OrderID = a.orderID"
                    + " WHERE d.ItemCodeID = k.ItemCodeID"
                    + " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
                    + " AND a.OrderStatusID != '5'"
                    + " AND a.OrderDateSqliteFormat BETWEEN ? AND ?" + ") AS price, "
                    + " (SELECT p.UnitName"
                    + " FROM Products p"
                    + " WHERE p.ItemCodeID = k.ItemCodeID) AS unit,"
                    + " (SELECT p.ProductQSize"
                    + " FROM Products p"
                    + " WHERE p.ItemCodeID = k.ItemCodeID) AS productQSize"
                    + " FROM SKU k"
                    + " INNER JOIN Products p ON k.ItemCodeID = p.ItemCodeID"
                    + " WHERE k.GroupName = ?"
                    + "  ORDER BY k.SEQ"
                    + " ) g WHERE g.sell IS NOT NULL OR g.free IS NOT NULL";

        }

        // date range for each of the three sub-queries, then the group name
        String[] args = {fromDate, toDate, fromDate, toDate, fromDate, toDate, String.valueOf(group)};

        Log.e("echo","Price\n" + sql);
        SQLiteCursor cur = (SQLiteCursor) db.rawQuery(sql, args);
        cur.moveToFirst();

        if (cur.moveToFirst()) {
            do {
                SKUReport skuData = new SKUReport();

                // Used here only for its effect on SUnit, so the free label that follows carries
                // this row's smallest-unit name.
                cutUnit(cur.getString(2), cur.getString(5), cur.getString(6), "list");

                skuData.setGroupName(cur.getString(1));
                if (cur.getString(3) == null) {
                    skuData.setFree("0" + "\n" + SUnit);
                } else {
                    skuData.setFree(cur.getString(3) + "\n" + SUnit);
                }

                skuPriceList.add(skuData);

                if (cur.getString(4) == null) {
                    totalSellPrice += 0;
                } else {
                    totalSellPrice += Double.parseDouble(cur.getString(4));
                }

                // totalPrice is the value the VAT split in showListViewUnit reads; NULL prices add
                // nothing.
                if (cur.getString(4) == null) {
                    totalPrice += 0;
                } else {
                    totalPrice += Double.parseDouble(cur.getString(4));
                }

            } while (cur.moveToNext());

        }
    }

    // Splits an amount given in the smallest unit into the package levels of productQsize
    // ("a*b*c", "a*b" or "a") and labels each level with the names in serverUnit ("x/y/z").
    private void cutUnit(String data, String serverUnit, String productQsize, String whereAdd) {

        // A NULL or empty sum is treated as 0, so items with no orders still get a breakdown of
        // zeros.
        if(data==null||data.equals("")||data.isEmpty()){
            data = "0";
        }

        // The package string is split on "*" and the unit names on "/". There must be at least as
        // many names as levels, or the Unit index below throws.
        String[] qSize = productQsize.split("\\*");
        String[] Unit = serverUnit.split("/");

        if (qSize.length == 3) {

            // For three levels the top level holds the second times the third factor in smallest
            // units. For sizes "10*12*6" and an amount of 1000, UnitBar is 72, which gives 13 of
            // the top level with 64 left over.
            int UnitBar = Integer.parseInt(qSize[1]) * Integer.parseInt(qSize[2]);
            int UnitBox = Integer.parseInt(qSize[2]);

            int Bar = Integer.parseInt(data) / (UnitBar);
            // The remainder is split into middle and smallest units. In the same example, 64 gives
            // 10 of the middle level (60) and 4 pieces, and 13*72+10*6+4 = 1000.
            int Box = (Integer.parseInt(data) % UnitBar) / UnitBox;
            int Piece = ((Integer.parseInt(data) % UnitBar) % UnitBox) / 1;

            // whereAdd chooses which shared field receives the text, "list" for the current row or
            // "total" for the group. Any other value changes only SUnit.
            if (whereAdd.equals("list")) {
                sellUnit = Bar + Unit[0] + "\n" + Box + Unit[1] + "\n" + Piece + Unit[2];
            } else if (whereAdd.equals("total")) {
                totalUnit = Bar + Unit[0] + "\n" + Box + Unit[1] + "\n" + Piece + Unit[2];
            }

        } else if (qSize.length == 2) {

            // With two levels the second factor is the number of smallest units per box. For
            // example, size "1*12" with an amount of 30 gives 2 boxes and 6 pieces.
            int UnitBox = Integer.parseInt(qSize[1]);

            int Box = Integer.parseInt(data) / (UnitBox);
            int Piece = (Integer.parseInt(data) % UnitBox) / 1;

            if (whereAdd.equals("list")) {
                sellUnit = Box + Unit[0] + "\n" + Piece + Unit[1];
            } else if (whereAdd.equals("total")) {
                totalUnit = Box + Unit[0] + "\n" + Piece + Unit[1];
            }

        } else if (qSize.length == 1) {

            // With one level only the whole count of that size appears in the text, and the total
            // form puts the unit name on its own line.
            int UnitBar = Integer.parseInt(qSize[0]);

            int Bar = Integer.parseInt(data) / UnitBar;
            int Piece = (Integer.parseInt(data) % UnitBar) / 1;

            if (whereAdd.equals("list")) {
                sellUnit = Bar + Unit[0];
            } else if (whereAdd.equals("total")) {
                totalUnit = Bar + "\n" + Unit[0];
            }
        }

        // The last unit name is the smallest unit, the one the free quantities are counted in; it
        // is set on every call, whichever branch ran.
        this.SUnit = Unit[Unit.length - 1];
    }

}
