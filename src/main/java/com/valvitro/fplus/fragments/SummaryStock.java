/*
 * Shows a per-product stock report for a date range in one of three modes (goods in, goods out or
 * remaining balance), optionally limited to one product catalog. onCreateView turns the dd/MM/yyyy
 * range from the arguments into start-of-day and end-of-day bounds, fills the category spinner and
 * wires three mode buttons. Each button and each category change calls GetData with the mode kept
 * in swicth. GetData runs one query whose subqueries sum the movements of each item inside the
 * range, converts smallest-unit counts to full-unit text, values them and binds the list adapter
 * for that mode. The grand total of the values is shown below the list.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SummaryStockBalanceAdapter;
import com.valvitro.fplus.fragments.adapter.SummaryStockInAdapter;
import com.valvitro.fplus.fragments.adapter.SummaryStockOutAdapter;
import com.valvitro.fplus.pojo.SKUReport;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenTotalPrice;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryStock extends Fragment {

	private Activity activity;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqLite;
	SQLiteDatabase db = null;
	private Spinner spin_category;
	private ListView list_product;
	private TextView txt_SumTotal;
	private Button btn_in;
	private Button btn_out;
	private Button btn_balance;
	private String fromDate;
	private String toDate;

    private TextView txt_date;

    /**
     * Rows for the list; cleared and refilled on each GetData call and handed to the adapter.
     */
    private ArrayList<SKUReport> SKUList = new ArrayList<SKUReport>();
    private ArrayList<String> categoryList = new ArrayList<String>();
    /**
     * Label for all categories; GetData adds no catalog filter while it is selected.
     */
    private String defaltTextSpin = "----ทั้งหมด----";
    /**
     * Current report mode, from 1 to 3; it is kept so that a category change re-runs the mode last
     * chosen by a button.
     */
    private int swicth = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.summary_stock, container,
				false);
		activity = this.getActivity();
		applicationContext = activity.getApplicationContext();
		sqLite = new SQLiteDatabaseHandler(applicationContext);
		db = getActivity().openOrCreateDatabase("FPlusDatabase",
				268435456, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		Bundle bundle = this.getArguments();
		// Both bounds must be day/month/year strings separated by "/"; fewer than three parts
		// throws when the parts are indexed below.
		fromDate = bundle.getString("fromDate");
		toDate = bundle.getString("toDate");
		String strDateFrom = fromDate;
		String strDateTo = toDate;
		String[] tFROM = strDateFrom.split("/");
		String[] tTO = strDateTo.split("/");
		txt_date = (TextView) rootView.findViewById(R.id.txt_date);
		txt_date.setText("วันที่ " + strDateFrom + " ถึง " + strDateTo);
		// The range is rewritten as yyyy-MM-dd, with 00:00:00 for the start and 23:59:59 for the
		// end, so the whole last day is included. SQL BETWEEN compares these as text, which
		// matches date order when the day and month have two digits.
		fromDate = tFROM[2]+"-"+tFROM[1]+"-"+tFROM[0]+" 00:00:00";
		toDate = tTO[2]+"-"+tTO[1]+"-"+tTO[0]+" 23:59:59";

		txt_SumTotal = (TextView) rootView.findViewById(R.id.txt_SumTotal);
		spin_category = (Spinner) rootView.findViewById(R.id.spin_category);
		list_product = (ListView) rootView.findViewById(R.id.list_product);

		// ประเภทสินค้า: ทั้งหมด หรือ CatalogName
		categoryList.clear();
		categoryList.add(defaltTextSpin);
		categoryList.addAll(sqLite.getAllProductCatalogNames());
		ArrayAdapter<String> category_Adapter = new ArrayAdapter<String>(
				getActivity(), R.layout.spinner_item, categoryList);
		spin_category.setAdapter(category_Adapter);
		// A category change reloads the report in the current mode; Spinner also reports its first
		// selection after layout, which runs GetData again.
		spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				GetData(swicth);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		btn_in = (Button) rootView.findViewById(R.id.btn_in);
		btn_in.setText("สินค้าเข้า");
		btn_in.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button highlights itself, dims the other two, stores its mode and reloads
				// the report.
				btn_in.setBackgroundResource(R.drawable.selector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
    			swicth = 1;
    			GetData(swicth);
			}
		});

        btn_out = (Button)rootView.findViewById(R.id.btn_out);
        btn_out.setText("สินค้าออก");
        btn_out.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.selector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
    			swicth = 2;
    			GetData(swicth);
			}
		});

        btn_balance = (Button)rootView.findViewById(R.id.btn_balance);
        btn_balance.setText("สินค้าคงเหลือ");
        btn_balance.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
    	        btn_balance.setBackgroundResource(R.drawable.selector_sku_btn);
    			swicth = 3;
    			GetData(swicth);
			}
		});

		// The first load uses mode 1.
		GetData(swicth);
		return rootView;
	}

	// 1 = สินค้าเข้า (ยกมา + เบิก + โอน + รับคืนจากการเปลี่ยน), 2 = สินค้าออก (ขาย + แถม + เปลี่ยน + แลกซอง + แจก), 3 = คงเหลือ
	// จำนวนทุกช่องเป็นหน่วยเล็กสุด แปลงเป็นหน่วยเต็มด้วย GenSmallToFullUnit2 มูลค่าคิดตามราคาสินค้าด้วย GenTotalPrice
	private void GetData(int sSwitch){
		// The list is emptied first so each call shows only the current mode and filter.
		SKUList.clear();
		double sumTotal = 0;

		// Column indexes read below: 0 item code, 1 name, 2 StockTotal, 3 StockRemain, 4 unit
		// name, 5 ProductQSize, then the ten date-bounded sums 6 Withdraws, 7 Transfer, 8
		// ExchangeIn, 9 sell, 10 free, 11 price, 12 ExchangeOut, 13 Collect, 14 Give and 15
		// GiveStore. A subquery with no matching rows yields NULL, which getQty reads as 0. Sales
		// and free goods are split by whether the sell price is above zero, and orders with status
		// '5' are left out.
		String query = "SELECT s.ItemCodeID, p.ProductName, s.StockTotal, s.StockRemain, p.UnitName, p.ProductQSize, "
				// เบิกสินค้าที่รับเข้า stock แล้ว
				+ "(SELECT SUM(d.QTY) FROM WithdrawsDetail d INNER JOIN Withdraws w ON d.WD_NO = w.WD_NO"
				+ " WHERE d.ItemCodeID = s.ItemCodeID AND w.WD_Status = 'เสร็จสิ้น'"
				+ " AND w.SQLiteDateForm BETWEEN ? AND ?) AS Withdraws, "
				// โอนสินค้าที่รับเข้า stock แล้ว
				+ "(SELECT SUM(d.QTY) FROM Transfer_Detail d INNER JOIN Transfer t ON d.TF_NO = t.TF_NO"
				+ " WHERE d.ItemCodeID = s.ItemCodeID AND t.TF_Status = 'เสร็จสิ้น'"
				+ " AND t.SQLiteDateForm BETWEEN ? AND ?) AS Transfer, "
				// เปลี่ยนสินค้า: รับคืนสภาพดี
				+ "(SELECT SUM(e.Qty) FROM ExDetail e INNER JOIN ExOrder o ON e.ExNO = o.ExNO"
				+ " WHERE e.ItemCodeID = s.ItemCodeID AND o.GiveType = '00' AND e.Product_Status = '1'"
				+ " AND o.SQLiteDateForm BETWEEN ? AND ?) AS ExchangeIn, "
				// ขาย
				+ "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
				+ " ON d.OrderID = a.orderID WHERE d.ItemCodeID = s.ItemCodeID"
				+ " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
				+ " AND a.OrderStatusID != '5' "
				+ " AND a.OrderDateSqliteFormat BETWEEN ? AND ?) AS sell, "
				// แถม
				+ "(SELECT SUM(d.TotalOrderAmountAsSmallestUnit) FROM OrderDetail d INNER JOIN AllTransactions a"
				+ " ON d.OrderID = a.orderID WHERE d.ItemCodeID = s.ItemCodeID"
				+ " AND CAST(d.OrderItemSellPrice as decimal) <= 0 "
				+ " AND a.OrderStatusID != '5' "
				+ " AND a.OrderDateSqliteFormat BETWEEN ? AND ?) AS free, "
				// ยอดขาย
				+ "(SELECT SUM((d.OrderItemSellPrice * d.OrderItemQuantity)-d.OrderItemDiscount) FROM OrderDetail d INNER JOIN AllTransactions a"
				+ " ON d.OrderID = a.orderID WHERE d.ItemCodeID = s.ItemCodeID"
				+ " AND CAST(d.OrderItemSellPrice as decimal) > 0 "
				+ " AND a.OrderStatusID != '5' "
				+ " AND a.OrderDateSqliteFormat BETWEEN ? AND ?) AS price, "
				// เปลี่ยนสินค้า: ให้ร้านค้า
				+ "(SELECT SUM(e.Qty) FROM ExDetail e INNER JOIN ExOrder o ON e.ExNO = o.ExNO"
				+ " WHERE e.ItemCodeID = s.ItemCodeID AND o.GiveType = '00' AND e.Product_Status = '2'"
				+ " AND o.SQLiteDateForm BETWEEN ? AND ?) AS ExchangeOut, "
				// แลกซอง
				+ "(SELECT SUM(c.QTY) FROM CollectSaveDetail c INNER JOIN CollectSave v ON c.Col_ID = v.Col_ID"
				+ " WHERE c.ItemCodeID = s.ItemCodeID AND v.Col_Status != 'CANCEL'"
				+ " AND v.SQLiteDateForm BETWEEN ? AND ?) AS Collect, "
				// แจกสินค้า
				+ "(SELECT SUM(g.GIVE_QTY) FROM GiveSaveDetail g INNER JOIN GiveSave v ON g.GIVE_ID = v.GIVE_ID"
				+ " WHERE g.GIVE_ITEMCODEID = s.ItemCodeID AND v.GIVE_STATUS != 'Cancel'"
				+ " AND v.GIVE_DATE BETWEEN ? AND ?) AS Give, "
				// แจกรายการ/แลกซอง ให้ร้านค้า (ExOrder ที่ไม่ได้ยกเลิก)
				+ "(SELECT SUM(e.Qty) FROM ExDetail e INNER JOIN ExOrder o ON e.ExNO = o.ExNO"
				+ " WHERE e.ItemCodeID = s.ItemCodeID AND o.GiveType != '99' AND e.Product_Status = '0'"
				+ " AND o.SQLiteDateForm BETWEEN ? AND ?) AS GiveStore "
				+ "FROM Stocks s "
				+ "INNER JOIN Products p ON s.ItemCodeID = p.ItemCodeID WHERE s.ItemCodeID = p.ItemCodeID";

		// Each of the ten subqueries has one BETWEEN with two placeholders, so the range is bound
		// ten times in the same order, 20 values in all.
		List<String> selectionArgs = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			selectionArgs.add(fromDate);
			selectionArgs.add(toDate);
		}

		String category = spin_category.getSelectedItem().toString();
		// The catalog value is added after the 20 date values because its placeholder comes last
		// in the SQL.
		if (!category.equals(defaltTextSpin)) {
			query = query + " AND p.CatalogName = ?";
			selectionArgs.add(category);
		}
		query = query + " ORDER BY s.ItemCodeID";

		Log.e("echo", query);
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, selectionArgs.toArray(new String[0]));
		cursor.moveToFirst();

		GenSmallToFullUnit2 gstf = new GenSmallToFullUnit2(getActivity());
		GenTotalPrice gtp = new GenTotalPrice(getActivity());
		DecimalFormat fm = new DecimalFormat("#,##0.00");

		if (cursor.moveToFirst()) {
			do {
				String itemCode = cursor.getString(0);
				String unit = cursor.getString(4);
				String qSize = cursor.getString(5);

				SKUReport sr = new SKUReport();
				sr.setItemcodeid(itemCode);
				sr.setItem_name(cursor.getString(1));

				// Mode 1 adds opening stock, withdrawals, transfers and good-condition exchange
				// returns, e.g. 100 + 24 + 12 + 2 = 138 smallest units, and values that total.
				if (sSwitch == 1) {
					int startIn = getQty(cursor.getString(2));
					int withdraws = getQty(cursor.getString(6));
					int transfer = getQty(cursor.getString(7));
					int exchange = getQty(cursor.getString(8));
					int total = startIn + withdraws + transfer + exchange;
					double totalPrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(total)));

					sr.setStartIn(gstf.getFullUnitOneLine(String.valueOf(startIn), unit, qSize));
					sr.setWithdraws(gstf.getFullUnitOneLine(String.valueOf(withdraws), unit, qSize));
					sr.setTransfer(gstf.getFullUnitOneLine(String.valueOf(transfer), unit, qSize));
					sr.setExchange(gstf.getFullUnitOneLine(String.valueOf(exchange), unit, qSize));
					sr.setTotal(gstf.getFullUnitOneLine(String.valueOf(total), unit, qSize));
					// Only this mode formats the value with grouping and two decimals; modes 2 and
					// 3 store String.valueOf of the double.
					sr.setTotalPrice(fm.format(new BigDecimal(totalPrice).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP)));
					sumTotal += totalPrice;

				} else if (sSwitch == 2) {
					int sell = getQty(cursor.getString(9));
					int free = getQty(cursor.getString(10));
					int exchange = getQty(cursor.getString(12));
					int collect = getQty(cursor.getString(13));
					// Give combines the GiveSave quantities with the ExOrder quantities that have
					// status '0'.
					int give = getQty(cursor.getString(14)) + getQty(cursor.getString(15));
					int total = sell + free + exchange + collect + give;

					// The sales value comes straight from the SQL as price times quantity minus
					// discount; the other outgoing kinds are valued through GenTotalPrice from
					// their smallest-unit counts.
					double sellPrice = (cursor.getString(11) == null) ? 0 : Double.parseDouble(cursor.getString(11));
					double freePrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(free)));
					double exchangePrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(exchange)));
					double collectPrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(collect)));
					double givePrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(give)));
					double totalPrice = sellPrice + freePrice + exchangePrice + collectPrice + givePrice;

					sr.setSell(gstf.getFullUnitOneLine(String.valueOf(sell), unit, qSize));
					sr.setSellPrice(String.valueOf(sellPrice));
					sr.setFree(gstf.getFullUnitOneLine(String.valueOf(free), unit, qSize));
					sr.setFreePrice(String.valueOf(freePrice));
					sr.setExchange(gstf.getFullUnitOneLine(String.valueOf(exchange), unit, qSize));
					sr.setExchangePrice(String.valueOf(exchangePrice));
					sr.setCollect(gstf.getFullUnitOneLine(String.valueOf(collect), unit, qSize));
					sr.setCollectPrice(String.valueOf(collectPrice));
					sr.setGive(gstf.getFullUnitOneLine(String.valueOf(give), unit, qSize));
					sr.setGivePrice(String.valueOf(givePrice));
					sr.setTotal(gstf.getFullUnitOneLine(String.valueOf(total), unit, qSize));
					sr.setTotalPrice(String.valueOf(totalPrice));
					sumTotal += totalPrice;

				} else {
					// Balance uses the StockRemain column, which the date range does not limit.
					int remain = getQty(cursor.getString(3));
					double totalPrice = Double.parseDouble(gtp.GetTotalPrice(itemCode, String.valueOf(remain)));

					sr.setTotal(gstf.getFullUnitOneLine(String.valueOf(remain), unit, qSize));
					sr.setTotalPrice(String.valueOf(totalPrice));
					sumTotal += totalPrice;
				}

				SKUList.add(sr);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// The adapter must match the mode, since each mode sets only some of the row fields.
		if (sSwitch == 1) {
			SummaryStockInAdapter adapter = new SummaryStockInAdapter(getActivity().getApplicationContext(), R.layout.summary_stock_row, SKUList);
			list_product.setAdapter(adapter);
		} else if (sSwitch == 2) {
			SummaryStockOutAdapter adapter = new SummaryStockOutAdapter(getActivity().getApplicationContext(), R.layout.summary_stock_out_row, SKUList);
			list_product.setAdapter(adapter);
		} else {
			SummaryStockBalanceAdapter adapter = new SummaryStockBalanceAdapter(getActivity().getApplicationContext(), R.layout.summary_stock_balance_row, SKUList);
			list_product.setAdapter(adapter);
		}

		// The sum is rounded to four places half-up, then shown with grouping and two decimals.
		BigDecimal bNum = new BigDecimal(sumTotal);
		bNum = bNum.divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP);
		txt_SumTotal.setText(" รวม : " + fm.format(bNum) + " บาท");
	}

	/**
	 * Null or empty text counts as 0; any other text must be an integer, because Integer.parseInt
	 * throws on anything else, e.g. "2.5".
	 */
	private int getQty(String qty) {
		if (qty == null || qty.equals("")) {
			return 0;
		}
		return Integer.parseInt(qty);
	}

}
