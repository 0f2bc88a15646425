/*
 * Lists the phone's bonded Bluetooth devices, opens an RFCOMM serial socket to the one the user
 * taps, and prints a plain-text document to it as TIS-620 bytes. onCreateView reads the session
 * and the arguments bundle, then setPairedDevices fills the list. A tap runs ConnectPrinter, whose
 * worker thread connects and then, back on the UI thread, prints the first copy label and opens
 * the printing dialog. GetDocument picks one builder by CustomerType; each builder reads its own
 * bundle keys and lays out text through the shared Add* helpers at a fixed 32 columns. The socket
 * and stream fields are shared by the worker thread, Print and CloseConnection, and the dialog's
 * finish button closes them before GoBack picks the next screen.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.OrderedProductPack;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ChoosingPrinterDeviceFragment extends Fragment {

	//Serial Port Profile
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	//characters per line of the 2 inch printer
	private static final int LINE_WIDTH = 32;

	private View rootView;
	private Activity activity;
	private Context applicationContext;
	private SQLiteDatabaseHandler sqLite;

	private TextView title_paired_devices;
	private ListView paired_devices;
	private ArrayAdapter<String> pairedDevicesArrayAdapter;
	/**
	 * Holds the BluetoothDevice objects in the same order as the adapter's display strings, so a
	 * list position indexes both.
	 */
	private ArrayList<BluetoothDevice> pairedDeviceList = new ArrayList<BluetoothDevice>();

	private BluetoothAdapter bluetoothAdapter;
	/**
	 * Assigned by the connect thread and set back to null by CloseConnection; Print writes to
	 * outputStream, so printing works only between a successful connect and the next
	 * CloseConnection.
	 */
	private BluetoothSocket bluetoothSocket;
	private OutputStream outputStream;
	private Dialog customDialog;

	/**
	 * Kept for the document builders, which read it again on every print, so each copy is rebuilt
	 * from the same arguments.
	 */
	private Bundle bundle;
	private String customerType;
	private String fromPage;
	private String saleCode;
	private String saleName;

	/**
	 * copyType[0] is printed as soon as the printer connects; the dialog offers all three labels
	 * for further copies.
	 */
	private String[] copyType = {"ต้นฉบับ (ลูกค้า)", "สำเนา (บริษัท)", "สำเนา (พนักงานขาย)"};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.device_list, container, false);

		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqLite = SQLiteDatabaseHandler.getInstance(applicationContext);

		// Both values appear in every document header through AddHeader, and saleName also appears
		// as the receiver on transfer documents.
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		saleName = SessionManager.getInstance(applicationContext).getUserFullName();

		// CustomerType must be present, because GoBack and GetDocument call equals on it; fromPage
		// is only read by GoBack.
		bundle = this.getArguments();
		customerType = bundle.getString("CustomerType");
		fromPage = bundle.getString("fromPage");

		title_paired_devices = (TextView) rootView.findViewById(R.id.title_paired_devices);
		paired_devices = (ListView) rootView.findViewById(R.id.paired_devices);

		setPairedDevices();

		return rootView;
	}

	private void setPairedDevices() {
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Clearing first keeps pairedDeviceList aligned with the newly created adapter when the
		// list is built again.
		pairedDeviceList.clear();
		pairedDevicesArrayAdapter = new ArrayAdapter<String>(activity, R.layout.device_name);
		paired_devices.setAdapter(pairedDevicesArrayAdapter);

		Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
		// With no bonded devices only the title changes and no click listener is set, so the empty
		// list does nothing.
		if (bondedDevices.size() > 0) {
			title_paired_devices.setText("เลือกเครื่องพิมพ์");
			for (BluetoothDevice device : bondedDevices) {
				pairedDeviceList.add(device);
				// Each row shows the device name and its hardware address on two lines.
				pairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
			}
			paired_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Disabling the list stops a second tap from starting another connect thread;
					// it is re-enabled only when the connection fails.
					paired_devices.setEnabled(false);
					ConnectPrinter(pairedDeviceList.get(position));
				}
			});
		} else {
			title_paired_devices.setText("ไม่พบเครื่องพิมพ์ที่จับคู่ไว้");
		}
	}

	//connect() blocks until the printer answers: it runs off the UI thread, the list taking no tap meanwhile
	private void ConnectPrinter(final BluetoothDevice device) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The socket targets the serial port service record, so the device must offer
					// that profile for connect to succeed.
					bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					bluetoothSocket.connect();
					outputStream = bluetoothSocket.getOutputStream();
				} catch (IOException e) {
					// A failed connect closes whatever was opened and nulls both fields before the
					// user is told, so a later tap starts from a clean state.
					CloseConnection();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							paired_devices.setEnabled(true);
							Toast.makeText(activity, "ไม่สามารถเชื่อมต่อเครื่องพิมพ์ได้", Toast.LENGTH_SHORT).show();
						}
					});
					return;
				}

				// Print, the dialog and the toasts touch views, so they are posted back to the UI
				// thread after the stream has been assigned.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//the screen was left while connecting
						if (!isAdded()) {
							CloseConnection();
							return;
						}
						// The original copy prints at once; the dialog then lets the user print
						// more copies over the same open connection.
						Print(copyType[0]);
						ShowPrintingDialog();
					}
				});
			}
		}).start();
	}

	/**
	 * The dialog cannot be cancelled, so its finish button is the only exit, and that button both
	 * closes the socket and navigates away.
	 */
	private void ShowPrintingDialog() {
		customDialog = new Dialog(activity);
		customDialog.setContentView(R.layout.custom_dialog_printing);
		customDialog.setTitle("พิมพ์เอกสาร");
		customDialog.setCancelable(false);

		final RadioGroup radioBillingType = (RadioGroup) customDialog.findViewById(R.id.radioBillingType);
		RadioButton printing_typeodbilling1 = (RadioButton) customDialog.findViewById(R.id.printing_typeodbilling1);
		RadioButton printing_typeodbilling2 = (RadioButton) customDialog.findViewById(R.id.printing_typeodbilling2);
		RadioButton printing_typeodbilling3 = (RadioButton) customDialog.findViewById(R.id.printing_typeodbilling3);
		Button btnprint = (Button) customDialog.findViewById(R.id.btnprint);
		Button btnfinish = (Button) customDialog.findViewById(R.id.btnfinish);

		printing_typeodbilling1.setText(copyType[0]);
		printing_typeodbilling2.setText(copyType[1]);
		printing_typeodbilling3.setText(copyType[2]);
		// The first label has already been printed on connect, so the second is checked by
		// default.
		printing_typeodbilling2.setChecked(true);
		btnprint.setText("พิมพ์");
		btnfinish.setText("เสร็จสิ้น");

		btnprint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checked button's text is one of the copyType strings, so Print receives
				// exactly the label that appears on the paper.
				RadioButton selectedType = (RadioButton) customDialog.findViewById(radioBillingType.getCheckedRadioButtonId());
				Print(selectedType.getText().toString());
			}
		});

		btnfinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The socket is closed before the dialog is dismissed and the screen is replaced,
				// so no connection outlives this fragment.
				CloseConnection();
				customDialog.dismiss();
				GoBack();
			}
		});

		customDialog.show();
	}

	/**
	 * Builds the whole document again on each call, so copies differ only in the label. TIS-620 is
	 * a single-byte Thai encoding, so each character becomes one byte for the printer. On an
	 * IOException only a toast is shown and the connection stays open, so the user can press print
	 * again.
	 */
	private void Print(String copyLabel) {
		try {
			outputStream.write(GetDocument(copyLabel).getBytes("TIS-620"));
			outputStream.flush();
		} catch (IOException e) {
			Toast.makeText(activity, "พิมพ์ไม่สำเร็จ กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Can be called when nothing is open: a null socket is skipped, errors from close are ignored,
	 * and both fields end up null either way.
	 */
	private void CloseConnection() {
		try {
			if (bluetoothSocket != null)
				bluetoothSocket.close();
		} catch (IOException e) {
		}
		bluetoothSocket = null;
		outputStream = null;
	}

	private void GoBack() {
		FragmentManager fragmentManager = getFragmentManager();
		//reprint of an old bill: back to the page that opened the printer
		if (customerType.equals("History") || "HistoricalOrderDetailsFragment".equals(fromPage)) {
			fragmentManager.popBackStack();
			return;
		}

		// Each listed CustomerType returns to its own start screen. Any unmatched value, such as a
		// plain sale type, goes to SaleChoosingCustomerTypeFragment.
		Fragment fragment;
		if (customerType.equals("Change"))
			fragment = new ChangeProductStore();
		else if (customerType.equals("Give"))
			fragment = new GiveProductStore();
		else if (customerType.equals("Give2"))
			fragment = new GiveFragment();
		else if (customerType.equals("Withdraws"))
			fragment = new WD_Search();
		else if (customerType.equals("Transfer"))
			fragment = new TF_Search();
		else if (customerType.equals("Collect"))
			fragment = new CollectSearch();
		else if (customerType.equals("Route"))
			fragment = new RouteMode();
		else
			fragment = new SaleChoosingCustomerTypeFragment();

		// Popping inclusively with a null name empties the whole back stack, so Back cannot return
		// into the finished flow.
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); //Clear Stack
		fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	/**
	 * Follows the same chain as GoBack but has no Route or History branch, so those types, and any
	 * unlisted type, print a sales bill.
	 */
	private String GetDocument(String copyLabel) {
		if (customerType.equals("Change"))
			return ChangeDocument(copyLabel);
		else if (customerType.equals("Give"))
			return GiveDocument(copyLabel);
		else if (customerType.equals("Give2"))
			return Give2Document(copyLabel);
		else if (customerType.equals("Withdraws"))
			return WithdrawsDocument(copyLabel);
		else if (customerType.equals("Transfer"))
			return TransferDocument(copyLabel);
		else if (customerType.equals("Collect"))
			return CollectDocument(copyLabel);
		else
			return SaleDocument(copyLabel);
	}

	//General, CoOrCredit, NewStore, Route, History
	private String SaleDocument(String copyLabel) {
		// The amounts in the bundle are strings that must parse as doubles. The phone line comes
		// from the local database and is left out when no store row matches storeID.
		ArrayList<OrderedProductPack> orderedProductList = (ArrayList<OrderedProductPack>) bundle.getSerializable("OrderedProductList");
		String storeID = bundle.getString("storeID");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "บิลการขาย", copyLabel, bundle.getString("invoiceNumber"), bundle.getString("historyDate"));
		AddLine(sb, "ร้านค้า : " + storeID);
		AddLine(sb, bundle.getString("storeName"));
		AddLine(sb, "ที่อยู่ : " + bundle.getString("storeAddress"));
		List<Store> storeList = sqLite.getOneStore(storeID);
		if (storeList.size() > 0)
			AddLine(sb, "โทร : " + storeList.get(0).getStoreTel());
		AddLine(sb, "เลขประจำตัวผู้เสียภาษี : " + bundle.getString("storeTax"));
		AddSeparator(sb);

		// Line total is quantity times unit price: quantity "3" at 12.5 prints "3 <unit> x 12.50"
		// with 37.50 on the right. A discount line, shown negative, appears only when the discount
		// is non-zero.
		for (int i = 0; i <= orderedProductList.size() - 1; i++) {
			OrderedProductPack product = orderedProductList.get(i);
			double qty = Double.parseDouble(product.getOrderItemQuantity());
			double price = Double.parseDouble(product.getOrderItemSellPrice());
			double discount = Double.parseDouble(product.getOrderItemDiscount());

			AddLine(sb, String.valueOf(i + 1) + ". " + product.getProductName());
			AddLeftRight(sb, "   " + product.getOrderItemQuantity() + " " + product.getUnitName() + " x " + Money(price), Money(qty * price));
			if (discount != 0)
				AddLeftRight(sb, "   ส่วนลด", "-" + Money(discount));
		}
		AddSeparator(sb);

		// Totals, discounts, VAT and net amount are printed as passed in the bundle and are not
		// recomputed from the items.
		AddLeftRight(sb, "รวมเงิน", Money(bundle.getString("TotalPrice")));
		// The left-hand text of this line is the PercentDiscount value itself, not a fixed label.
		AddLeftRight(sb, bundle.getString("PercentDiscount"), Money(bundle.getString("Discount")));
		if (Double.parseDouble(bundle.getString("Discount1")) != 0)
			AddLeftRight(sb, "   ส่วนลดร้านค้า", Money(bundle.getString("Discount1")));
		if (Double.parseDouble(bundle.getString("Discount2")) != 0)
			AddLeftRight(sb, "   ส่วนลดพิเศษ 2%", Money(bundle.getString("Discount2")));
		// Only the value "explicit" prints the VAT amount; any other value prints a note that
		// prices already include VAT.
		if (bundle.getString("selectedVatType").equals("explicit"))
			AddLeftRight(sb, "ภาษีมูลค่าเพิ่ม 7%", Money(bundle.getString("Vat")));
		else
			AddLine(sb, "ราคารวมภาษีมูลค่าเพิ่มแล้ว");
		AddLeftRight(sb, "ยอดสุทธิ", Money(bundle.getString("NetPrice")));

		AddFooter(sb, "ผู้รับสินค้า", "พนักงานขาย");
		AddCenter(sb, "ขอบคุณที่ใช้บริการ");
		AddFeed(sb);
		return sb.toString();
	}

	private String ChangeDocument(String copyLabel) {
		// The lists are parallel and indexed together, so every list must be at least as long as
		// its name list.
		ArrayList<String> getProductName = bundle.getStringArrayList("getProductName");
		ArrayList<String> getProductAmount = bundle.getStringArrayList("getProductAmount");
		ArrayList<String> getProductUnit = bundle.getStringArrayList("getProductUnit");
		ArrayList<String> getProductStatus = bundle.getStringArrayList("getProductStatus");
		ArrayList<String> getProductLOT = bundle.getStringArrayList("getProductLOT");
		ArrayList<String> getProductPrice = bundle.getStringArrayList("getProductPrice");

		ArrayList<String> changeProductName = bundle.getStringArrayList("changeProductName");
		ArrayList<String> changeProductAmount = bundle.getStringArrayList("changeProductAmount");
		ArrayList<String> changeProductUnit = bundle.getStringArrayList("changeProductUnit");
		ArrayList<String> changeProductPrice = bundle.getStringArrayList("changeProductPrice");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "ใบเปลี่ยนสินค้า", copyLabel, bundle.getString("ex_no"), bundle.getString("ex_date"));
		AddLine(sb, "เลขที่ CN : " + bundle.getString("cn_no"));
		AddLine(sb, "ร้านค้า : " + bundle.getString("store_id"));
		AddLine(sb, bundle.getString("store_name"));
		AddLine(sb, "ที่อยู่ : " + bundle.getString("store_address"));
		AddSeparator(sb);

		AddLine(sb, "สินค้าที่รับคืน");
		for (int i = 0; i <= getProductName.size() - 1; i++) {
			// A status of "3" prints one condition label and any other value prints the other.
			String status = getProductStatus.get(i).equals("3") ? "เสีย" : "ดี";
			AddLine(sb, String.valueOf(i + 1) + ". " + getProductName.get(i));
			AddLeftRight(sb, "   " + getProductAmount.get(i) + " " + getProductUnit.get(i) + " (" + status + ")", Money(getProductPrice.get(i)));
			AddLine(sb, "   LOT : " + getProductLOT.get(i));
		}
		AddLeftRight(sb, "รวมมูลค่าสินค้าที่รับคืน", Money(bundle.getString("getProductTotalPrice")));
		AddSeparator(sb);

		AddLine(sb, "สินค้าที่เปลี่ยนให้");
		for (int i = 0; i <= changeProductName.size() - 1; i++) {
			AddLine(sb, String.valueOf(i + 1) + ". " + changeProductName.get(i));
			AddLeftRight(sb, "   " + changeProductAmount.get(i) + " " + changeProductUnit.get(i), Money(changeProductPrice.get(i)));
		}
		AddLeftRight(sb, "รวมมูลค่าสินค้าที่เปลี่ยนให้", Money(bundle.getString("changeProductTotalPrice")));
		AddSeparator(sb);

		// The difference is taken from the bundle as passed, not computed from the two totals
		// above.
		AddLeftRight(sb, "ค่าส่วนต่าง", Money(bundle.getString("difference")) + " บาท");

		AddFooter(sb, "ร้านค้า", "พนักงานขาย");
		AddFeed(sb);
		return sb.toString();
	}

	private String GiveDocument(String copyLabel) {
		ArrayList<String> giveNameList = bundle.getStringArrayList("giveNameList");
		ArrayList<String> giveAmountList = bundle.getStringArrayList("giveAmountList");
		ArrayList<String> giveUnitList = bundle.getStringArrayList("giveUnitList");
		ArrayList<String> givePriceList = bundle.getStringArrayList("givePriceList");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "ใบแจกสินค้า", copyLabel, bundle.getString("ex_no"), bundle.getString("ex_date"));
		AddLine(sb, "ประเภท : " + bundle.getString("selectTypeName"));
		AddLine(sb, "ร้านค้า : " + bundle.getString("store_id"));
		AddLine(sb, bundle.getString("store_name"));
		AddLine(sb, "ที่อยู่ : " + bundle.getString("store_address"));
		AddSeparator(sb);

		for (int i = 0; i <= giveNameList.size() - 1; i++) {
			AddLine(sb, String.valueOf(i + 1) + ". " + giveNameList.get(i));
			AddLeftRight(sb, "   " + giveAmountList.get(i) + " " + giveUnitList.get(i), Money(givePriceList.get(i)));
		}
		AddSeparator(sb);

		AddLeftRight(sb, "รวมมูลค่า", Money(bundle.getString("GiveTotalPrice")));

		AddFooter(sb, "ผู้รับสินค้า", "พนักงานขาย");
		AddFeed(sb);
		return sb.toString();
	}

	private String Give2Document(String copyLabel) {
		ArrayList<GiveSave> giveSaveList = (ArrayList<GiveSave>) bundle.getSerializable("GiveSaveList");
		ArrayList<GiveSaveHeader> giveSaveHeaderList = (ArrayList<GiveSaveHeader>) bundle.getSerializable("GiveSaveHeaderList");
		ArrayList<GiveSaveDetail> giveSaveDetailList = (ArrayList<GiveSaveDetail>) bundle.getSerializable("GiveSaveDetailList");

		// Takes the date part before the first space of the first GiveSave and splits it on "-";
		// parts [y, m, d] are printed as d/m/y. The list must not be empty.
		String[] date = giveSaveList.get(0).getGIVE_DATE().split(" ")[0].split("-");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, bundle.getString("GiveHeaderName"), copyLabel, giveSaveList.get(0).getGIVE_ID(), date[2] + "/" + date[1] + "/" + date[0]);
		for (int i = 0; i <= giveSaveHeaderList.size() - 1; i++) {
			// A header column whose name equals the store label has its description treated as a
			// store id and replaced by the store name from the database; other columns print their
			// description unchanged.
			if (giveSaveHeaderList.get(i).getGIVE_HEAD_COL().equals("ร้านค้า"))
				AddLine(sb, giveSaveHeaderList.get(i).getGIVE_HEAD_COL() + " : " + sqLite.getStoreName(giveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC()));
			else
				AddLine(sb, giveSaveHeaderList.get(i).getGIVE_HEAD_COL() + " : " + giveSaveHeaderList.get(i).getGIVE_HEAD_COL_DESC());
		}
		AddSeparator(sb);

		// Unlike the other builders, this total is summed from the detail prices rather than read
		// from the bundle.
		double total = 0;
		for (int i = 0; i <= giveSaveDetailList.size() - 1; i++) {
			GiveSaveDetail detail = giveSaveDetailList.get(i);
			AddLine(sb, String.valueOf(i + 1) + ". " + sqLite.getProductName(detail.getGIVE_ITEMCODEID()));
			AddLeftRight(sb, "   " + detail.getGIVE_QTY() + " " + sqLite.getSUnitName(detail.getGIVE_ITEMCODEID()), Money(detail.getGIVE_PRICE()));
			total += Double.parseDouble(detail.getGIVE_PRICE());
		}
		AddSeparator(sb);

		AddLeftRight(sb, "รวมมูลค่า", Money(total));

		AddFooter(sb, "ผู้รับสินค้า", "พนักงานขาย");
		AddFeed(sb);
		return sb.toString();
	}

	private String WithdrawsDocument(String copyLabel) {
		// The third part of the split keeps only its first two characters, which drops any time
		// after the day; parts y, m and dd... print as dd/m/y.
		String[] date = bundle.getString("wd_sqlitedate").split("-");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "ใบรับสินค้าเบิก", copyLabel, bundle.getString("wd_no"), date[2].substring(0, 2) + "/" + date[1] + "/" + date[0]);
		AddLine(sb, "วันที่จัดส่ง : " + bundle.getString("wd_delivery_date"));
		AddLine(sb, "สถานที่จัดส่ง : " + bundle.getString("wd_destination"));
		AddLine(sb, "สถานะ : " + bundle.getString("wd_status"));
		AddLine(sb, "หมายเหตุ : " + bundle.getString("wd_remark"));
		AddSeparator(sb);

		AddProductLines(sb);

		AddFooter(sb, "ผู้รับสินค้า", "ผู้ส่งสินค้า");
		AddFeed(sb);
		return sb.toString();
	}

	private String TransferDocument(String copyLabel) {
		String[] date = bundle.getString("tf_sqlitedate").split("-");
		// Here the third part is split on a space instead of being cut to two characters, so the
		// day may have any length.
		String[] date2 = date[2].split(" ");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "ใบรับโอนสินค้า", copyLabel, bundle.getString("tf_no"), date2[0] + "/" + date[1] + "/" + date[0]);
		AddLine(sb, "ประเภท : " + bundle.getString("tf_type"));
		AddLine(sb, "สถานะ : " + bundle.getString("tf_status"));
		AddLine(sb, "รับโอนจาก : " + bundle.getString("tf_destination"));
		AddLine(sb, "ผู้รับ : " + saleName);
		AddLine(sb, "หมายเหตุ : " + bundle.getString("tf_remark"));
		AddSeparator(sb);

		AddProductLines(sb);

		AddFooter(sb, "ผู้รับสินค้า", "ผู้โอนสินค้า");
		AddFeed(sb);
		return sb.toString();
	}

	//product lists of Withdraws and Transfer
	private void AddProductLines(StringBuilder sb) {
		// Shared by the Withdraws and Transfer documents. The quantity and unit are right-aligned
		// with an empty left side, and the closing line counts entries by the size of the name
		// list.
		ArrayList<String> product_name = bundle.getStringArrayList("product_name");
		ArrayList<String> product_R_qty = bundle.getStringArrayList("product_R_qty");
		ArrayList<String> product_unitname = bundle.getStringArrayList("product_unitname");

		for (int i = 0; i <= product_name.size() - 1; i++) {
			AddLine(sb, String.valueOf(i + 1) + ". " + product_name.get(i));
			AddLeftRight(sb, "", product_R_qty.get(i) + " " + product_unitname.get(i));
		}
		AddSeparator(sb);
		AddLine(sb, "รวม " + product_name.size() + " รายการ");
	}

	private String CollectDocument(String copyLabel) {
		ArrayList<CollectGetValues> orderGetList = (ArrayList<CollectGetValues>) bundle.getSerializable("orderGetList");
		ArrayList<CollectChangeValues> orderChangeList = (ArrayList<CollectChangeValues>) bundle.getSerializable("orderChangeList");

		// The date part is split on "/" and its first two fields are swapped: a/b/c prints as
		// b/a/c.
		String[] date = bundle.getString("Col_Date").split(" ")[0].split("/");

		StringBuilder sb = new StringBuilder();
		AddHeader(sb, "ใบแลกซอง", copyLabel, bundle.getString("Col_ID"), date[1] + "/" + date[0] + "/" + date[2]);
		AddLine(sb, "ร้านค้า : " + bundle.getString("StoreID"));
		AddLine(sb, bundle.getString("StoreName"));
		AddLine(sb, "ที่อยู่ : " + bundle.getString("StoreAddress"));
		AddLine(sb, "โทร : " + bundle.getString("StoreTel"));
		AddLine(sb, "หมายเหตุ : " + bundle.getString("StoreRemark"));
		AddSeparator(sb);

		AddLine(sb, "ซองที่รับ");
		double totalGetValues = 0;
		for (int i = 0; i <= orderGetList.size() - 1; i++) {
			CollectGetValues get = orderGetList.get(i);
			// Each value is quantity times unit value, for example 4 at 2.50 gives 10.00, and it
			// is added to the running total.
			double values = Double.parseDouble(get.getGetQty()) * Double.parseDouble(get.getCol_GetValue());
			AddLine(sb, String.valueOf(i + 1) + ". " + get.getCol_GetName());
			AddLeftRight(sb, "   " + get.getGetQty() + " ซอง x " + Money(get.getCol_GetValue()), Money(values));
			totalGetValues += values;
		}
		AddLeftRight(sb, "รวมมูลค่าซอง", Money(totalGetValues));
		AddSeparator(sb);

		AddLine(sb, "สินค้าที่แลก");
		double totalChangeValues = 0;
		for (int i = 0; i <= orderChangeList.size() - 1; i++) {
			CollectChangeValues change = orderChangeList.get(i);
			double values = Double.parseDouble(change.getGetChangeQty()) * Double.parseDouble(change.getCol_ChangeValue());
			AddLine(sb, String.valueOf(i + 1) + ". " + change.getCol_ChangeName());
			AddLeftRight(sb, "   " + change.getGetChangeQty() + " " + change.getCol_ChangeUnit() + " x " + Money(change.getCol_ChangeValue()), Money(values));
			totalChangeValues += values;
		}
		AddLeftRight(sb, "รวมมูลค่าสินค้า", Money(totalChangeValues));
		AddSeparator(sb);

		// The remaining value is the envelope total minus the product total; if products exceed
		// envelopes the result is negative and prints with a minus sign.
		AddLeftRight(sb, "มูลค่าคงเหลือ", Money(totalGetValues - totalChangeValues));

		AddFooter(sb, "ร้านค้า", "พนักงานขาย");
		AddFeed(sb);
		return sb.toString();
	}

	/**
	 * Every document shares this block: app name, title and copy label centred, then number, date
	 * and salesperson between separators.
	 */
	private void AddHeader(StringBuilder sb, String title, String copyLabel, String docNo, String date) {
		AddCenter(sb, getString(R.string.app_name));
		AddCenter(sb, title);
		AddCenter(sb, copyLabel);
		AddSeparator(sb);
		AddLine(sb, "เลขที่ : " + docNo);
		AddLine(sb, "วันที่ : " + date);
		AddLine(sb, "พนักงานขาย : " + saleName);
		AddLine(sb, "รหัสพนักงาน : " + saleCode);
		AddSeparator(sb);
	}

	/**
	 * The blank lines before each dotted line leave room for a handwritten signature above the
	 * centred role name.
	 */
	private void AddFooter(StringBuilder sb, String signName1, String signName2) {
		AddSeparator(sb);
		sb.append("\n\n");
		AddCenter(sb, "ลงชื่อ.....................");
		AddCenter(sb, "(" + signName1 + ")");
		sb.append("\n\n");
		AddCenter(sb, "ลงชื่อ.....................");
		AddCenter(sb, "(" + signName2 + ")");
		sb.append("\n");
	}

	private void AddFeed(StringBuilder sb) {
		sb.append("\n\n\n");
	}

	private void AddLine(StringBuilder sb, String text) {
		sb.append(text).append("\n");
	}

	private void AddSeparator(StringBuilder sb) {
		AddLine(sb, Repeat("-", LINE_WIDTH));
	}

	private void AddCenter(StringBuilder sb, String text) {
		// Padding is half the free width, rounded down: text of width 10 gets (32 - 10) / 2 = 11
		// spaces. Text wider than 32 columns gets no padding.
		AddLine(sb, Repeat(" ", Math.max(0, (LINE_WIDTH - TextWidth(text)) / 2)) + text);
	}

	private void AddLeftRight(StringBuilder sb, String left, String right) {
		// Pads the gap so the right text ends at column 32: a left side of width 20 and "37.50" of
		// width 5 get 7 spaces. When both sides do not fit, a single space is kept and the line
		// runs past 32.
		AddLine(sb, left + Repeat(" ", Math.max(1, LINE_WIDTH - TextWidth(left) - TextWidth(right))) + right);
	}

	//Thai vowels and tone marks above/below a consonant take no column on the printer
	private int TextWidth(String text) {
		// Counts UTF-16 chars but skips U+0E31, U+0E34–U+0E3A and U+0E47–U+0E4E, so a consonant
		// carrying an upper vowel and a tone mark counts as one column.
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\u0E31' || (c >= '\u0E34' && c <= '\u0E3A') || (c >= '\u0E47' && c <= '\u0E4E'))
				continue;
			width++;
		}
		return width;
	}

	private String Repeat(String text, int count) {
		// A count of zero or less returns an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(text);
		return sb.toString();
	}

	/**
	 * Throws NumberFormatException when the value does not parse as a double, so every amount
	 * passed as a string must be numeric.
	 */
	private String Money(String value) {
		return Money(Double.parseDouble(value));
	}

	private String Money(double value) {
		// Always two decimals with grouping: 1234.5 prints as 1,234.50 and 0 as 0.00. The grouping
		// and decimal symbols follow the default locale.
		return new DecimalFormat("#,##0.00").format(value);
	}
}
