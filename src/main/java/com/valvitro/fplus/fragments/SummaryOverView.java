/*
 * Builds a sales summary screen for a date range passed in as fragment arguments. onCreateView
 * turns the two dd/MM/yyyy dates into inclusive text bounds and stores them in fromDate and
 * toDate. It then fills three sections from the local database: the bill count and total, the top
 * three stores by amount, and the top ten products. Each helper reads those shared bounds, so it
 * must run after the conversion. Every section leaves out AllTransactions rows whose OrderStatusID
 * is '5'.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.util.GenSmallToFullUnit2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class SummaryOverView extends Fragment {

	/**
	 * Hold the raw dd/MM/yyyy arguments until onCreateView rewrites them as 'yyyy-MM-dd HH:mm:ss'
	 * bounds, which all three queries then bind.
	 */
	private String fromDate, toDate;
	private TextView txt_date, txt_bill, txt_van, txt_store1, txt_store2, txt_store3;
	private LinearLayout linear_top_product;
	SQLiteDatabase db = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.summary_overview, container,
				false);

		// Opens, or creates if absent, the same database name that WD_Cancel opens.
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Requires arguments holding "fromDate" and "toDate"; with no Bundle, or with either value
        // missing, the calls below throw.
        Bundle bundle = getArguments();
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");

        // dates arrive as dd/MM/yyyy
        String arr[];
        arr = fromDate.split("/");
        String arr2[];
        arr2 = toDate.split("/");

        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        // The heading shows the dates as received, so it has to be set before the next two lines
        // overwrite the fields.
        txt_date.setText("วันที่ "+fromDate+" ถึง "+toDate);
        // Start of day and end of day make the textual BETWEEN cover both end days completely, so
        // dd/MM/yyyy becomes yyyy-MM-dd 00:00:00 for the start and yyyy-MM-dd 23:59:59 for the
        // end. Text order matches date order only when every part is zero-padded.
        fromDate = arr[2]+"-"+arr[1]+"-"+arr[0]+" 00:00:00";
        toDate = arr2[2]+"-"+arr2[1]+"-"+arr2[0]+" 23:59:59";

        txt_bill = (TextView) rootView.findViewById(R.id.txt_bill);
        txt_van = (TextView) rootView.findViewById(R.id.txt_van);
        txt_store1 = (TextView) rootView.findViewById(R.id.txt_store1);
        txt_store2 = (TextView) rootView.findViewById(R.id.txt_store2);
        txt_store3 = (TextView) rootView.findViewById(R.id.txt_store3);
        linear_top_product = (LinearLayout) rootView.findViewById(R.id.linear_top_product);

        // Each helper depends on the converted bounds above, and GetTopProduct also needs the
        // inflater to build its rows.
        GetBill();
        GetTopStore();
        GetTopProduct(inflater);

		return rootView;
	}

	// จำนวนบิลและยอดขายรวมของรถ (ไม่นับบิลที่ยกเลิก)
	private void GetBill() {
		// An aggregate query without GROUP BY returns exactly one row, so moveToFirst needs no
		// check. With no matching orders, COUNT is 0 and SUM is null.
		String query = "SELECT COUNT(orderID), SUM(OrderAmount) FROM AllTransactions "
				+ "WHERE OrderStatusID != '5' "
				+ "AND OrderDateSqliteFormat BETWEEN ? AND ?";

		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[] { fromDate, toDate });
		cursor.moveToFirst();

		double totalPrice = 0;
		// A null SUM, meaning no orders in the range, leaves the total at 0, which is shown as
		// 0.00.
		if (cursor.getString(1) != null) {
			totalPrice = Double.parseDouble(cursor.getString(1));
		}

		DecimalFormat formatter = new DecimalFormat("#,##0.00");
		BigDecimal bNum = new BigDecimal(totalPrice);
		// Rounds half-up to four places before the two-place format. For example, a sum of 1234.5
		// becomes 1234.5000 and is shown as 1,234.50.
		bNum = bNum.divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP);

		txt_bill.setText(" จำนวนบิล : "+cursor.getString(0)+" บิล");
		txt_van.setText(" ยอดขายรวม : "+formatter.format(bNum)+" บาท");
	}

	// ร้านค้าที่มียอดซื้อสูงสุด 3 อันดับ
	private void GetTopStore() {
		// Every slot first gets a numbered dash, so when fewer than three stores match, the
		// remaining slots read "2. -" or "3. -".
		TextView[] txt_store = { txt_store1, txt_store2, txt_store3 };
		for (int i = 0; i < txt_store.length; i++) {
			txt_store[i].setText(" " + (i + 1) + ". -");
		}

		// Groups by store and ranks by the summed amount cast to decimal. LIMIT 3 keeps the index
		// i inside the three-element array. Each line shows StoreID, the group's OrderName and the
		// summed Amount.
		String query = "SELECT StoreID, OrderName, SUM(OrderAmount) AS Amount FROM AllTransactions "
				+ "WHERE OrderStatusID != '5' "
				+ "AND OrderDateSqliteFormat BETWEEN ? AND ? "
				+ "GROUP BY StoreID ORDER BY SUM(CAST(OrderAmount as decimal)) DESC LIMIT 3";

		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[] { fromDate, toDate });
		cursor.moveToFirst();

		DecimalFormat formatter = new DecimalFormat("#,##0.00");
		int i = 0;
		if (cursor.moveToFirst()) {
			do {
				// The summed Amount arrives as text, is parsed as a double, and is then rounded
				// and formatted like the bill total.
				BigDecimal bNum = new BigDecimal(Double.parseDouble(cursor.getString(2)));
				bNum = bNum.divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP);
				txt_store[i].setText(" " + (i + 1) + ". " + cursor.getString(0) + " " + cursor.getString(1)
						+ " : " + formatter.format(bNum) + " บาท");
				i++;
			} while(cursor.moveToNext());
		}
	}

	// สินค้าขายดี 10 อันดับ (ตามยอดขาย)
	private void GetTopProduct(LayoutInflater inflater) {
		// The header goes in first and the product rows are appended after it. Each call adds to
		// linear_top_product, so everything appears once per created view.
		linear_top_product.addView(inflater.inflate(R.layout.top_product_headerlayout, null));

		// Ranks by revenue (sell price times quantity minus discount), but the figure shown is the
		// summed TotalOrderAmountAsSmallestUnit. Name, unit name and ProductQSize come from
		// correlated subqueries on Products. Lines with a sell price of 0 or less are left out,
		// and LIMIT 10 caps the rows.
		String query = "SELECT d.ItemCodeID, (SELECT p.ProductName FROM Products p WHERE p.ItemCodeID = d.ItemCodeID) AS ProductName, "
				+ "SUM(d.TotalOrderAmountAsSmallestUnit) AS sell, "
				+ "(SELECT p.UnitName FROM Products p WHERE p.ItemCodeID = d.ItemCodeID) AS Unit, "
				+ "(SELECT p.ProductQSize FROM Products p WHERE p.ItemCodeID = d.ItemCodeID) AS ProductQSize "
				+ "FROM OrderDetail d INNER JOIN AllTransactions a ON d.OrderID = a.orderID "
				+ "WHERE CAST(d.OrderItemSellPrice as decimal) > 0 "
				+ "AND a.OrderStatusID != '5' "
				+ "AND a.OrderDateSqliteFormat BETWEEN ? AND ? "
				+ "GROUP BY d.ItemCodeID "
				+ "ORDER BY SUM((d.OrderItemSellPrice * d.OrderItemQuantity)-d.OrderItemDiscount) DESC LIMIT 10";

		SQLiteCursor cursor = (SQLiteCursor)db.rawQuery(query, new String[] { fromDate, toDate });
		cursor.moveToFirst();

		// Created once per call and reused for every row.
		GenSmallToFullUnit2 gstf = new GenSmallToFullUnit2(getActivity());

		if (cursor.moveToFirst()) {
			do {
				View view = inflater.inflate(R.layout.top_product_row, null);
				TextView top_product_id = (TextView) view.findViewById(R.id.top_product_id);
				TextView top_product_name = (TextView) view.findViewById(R.id.top_product_name);

				top_product_id.setText(cursor.getString(0));
				// The second line of each row comes from GenSmallToFullUnit2, given the summed
				// smallest-unit amount, the unit name and ProductQSize, in that order.
				top_product_name.setText(cursor.getString(1) + "\n"
						+ gstf.getFullUnitOneLine(cursor.getString(2), cursor.getString(3), cursor.getString(4)));

				linear_top_product.addView(view);
			} while(cursor.moveToNext());
		}
	}
}
