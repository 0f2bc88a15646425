/*
 * Shows one product exchange with a store and drives it through its life: saving, asking for
 * approval, approving, cancelling, returning stock, syncing and printing. onCreateView copies the
 * argument bundle into parallel lists for the items taken back ("get") and the items handed out
 * ("change"), draws them as rows, then CheckButton picks one of ten button layouts from IsSave,
 * the sync flag and the status text. Saving writes one ExDetail row per item and one ExOrder row,
 * cuts the change items from stock and adds back the get items with status "1". Cancelling and
 * returning stock reverse those two stock moves. Each action ends by replacing the screen with
 * ChangeProductStore or ChoosingPrinterDeviceFragment.
 */
package com.valvitro.fplus.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.CNNumberGenerator;
import com.valvitro.fplus.util.InvoiceNumberGenerator;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint("NewApi")
public class ChangeProductDetail extends Fragment
{
	private View rootView;
	
	private Context applicationContext;
	private Activity activity;
	
	private HashMap<String, String> userDetails;
	
	private Button btnPrintDetail, btnCancelDetail, btnSPCancel;
	private LinearLayout linearGet, linearChange;
	private Dialog customDialog;
	private TextView txtNumberAndDate, txtSaleName, txtStore, txtDifference;
	
	/**
	 * Plain string state filled from the arguments or built in onCreateView. getEx_NO and getCN_NO
	 * are overwritten by GenerateInvoiceNumber when a new exchange is saved, so later calls in the
	 * same click use the new numbers.
	 */
	private String getCN_NO, cn_no, getEx_NO, getEx_Date, nuwSub, selectType, storeName, storeTel, storeID, storeAddress, difference, getProductTotalPrice, changeProductTotalPrice, txtComment, area, status, initialFormattedToDate, getDate,
					getYear, formattedDate, saleCode, sqliteDate, saveExDate;
	
	/**
	 * Nine parallel lists for the taken-back items: index i in every list describes the same item,
	 * so all nine must stay the same length. Status "1" items are the ones that move in and out of
	 * stock.
	 */
	private ArrayList<String> getProductID = new ArrayList<String>();
	private ArrayList<String> getProductName = new ArrayList<String>();
	private ArrayList<String> getProductAmount = new ArrayList<String>();
	private ArrayList<String> getProductRealAmount = new ArrayList<String>();
	private ArrayList<String> getProductUnit = new ArrayList<String>();
	private ArrayList<String> getProductUnitCode = new ArrayList<String>();
	private ArrayList<String> getProductStatus = new ArrayList<String>();
	private ArrayList<String> getProductLOT = new ArrayList<String>();
	private ArrayList<String> getProductPrice = new ArrayList<String>();
	
	/**
	 * Nine parallel lists for the items handed to the store. Every one of them is cut from stock
	 * on save and added back on cancel or stock return.
	 */
	private ArrayList<String> changeProductID = new ArrayList<String>();
	private ArrayList<String> changeProductName = new ArrayList<String>();
	private ArrayList<String> changeProductAmount = new ArrayList<String>();
	private ArrayList<String> changeProductRealAmount = new ArrayList<String>();
	private ArrayList<String> changeProductUnit = new ArrayList<String>();
	private ArrayList<String> changeProductUnitCode = new ArrayList<String>();
	private ArrayList<String> changeProductStatus = new ArrayList<String>();
	private ArrayList<String> changeProductLOT = new ArrayList<String>();	
	private ArrayList<String> changeProductPrice = new ArrayList<String>();
	
	/**
	 * Combined lists that addDataProductToSQLite fills with the get items first and the change
	 * items after, so that a single index walks every detail row.
	 */
	private ArrayList<String> productIDList = new ArrayList<String>();
	private ArrayList<String> productNameList = new ArrayList<String>();
	private ArrayList<String> productAmountList = new ArrayList<String>();
	private ArrayList<String> productAmountRealList = new ArrayList<String>();
	private ArrayList<String> productUnitList = new ArrayList<String>();
	private ArrayList<String> productUnitCodeList = new ArrayList<String>();
	private ArrayList<String> productStatusList = new ArrayList<String>();
	private ArrayList<String> productLOTList = new ArrayList<String>();
	private ArrayList<String> productListPriceList = new ArrayList<String>();
	
	/**
	 * On-pack items kept apart from the plain lists. They are drawn as extra rows and merged into
	 * the plain lists only by combineOnPack at save time.
	 */
	private ArrayList<ExDetail> product_onpackList_get = new ArrayList<ExDetail>();
	private ArrayList<ExDetail> product_onpackList_change = new ArrayList<ExDetail>();
	
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	/**
	 * Used only to send the current ExNO to the server via SyncOut_ExOrder.
	 */
	private SyncFragment2 syncFragment2;
	private SessionManager session;
	/**
	 * Raw handle used only by CheckRemainForCancel for its direct queries on ExDetail and Stocks.
	 */
	private SQLiteDatabase db = null;
	
	private int notSave = 0;
	/**
	 * True when the exchange has not been stored yet. It makes the header show "-" with today's
	 * date, and it makes CheckButton offer the save actions (layouts 1 and 3) instead of the
	 * stored-order actions.
	 */
	private boolean IsSave = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Session data is read once here. ReturnStock uses saleCode, while the save and cancel
		// paths read "saleCode" from userDetails.
		rootView = inflater.inflate(R.layout.change_product_detail, container, false);
		activity = getActivity();
		applicationContext = activity.getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		session = new SessionManager(applicationContext);
		userDetails = session.getUserDetails();
		area = session.getAreaCode();
		saleCode = session.getSaleCode();
		
		syncFragment2 = new SyncFragment2();
		// A second connection to the same database file the handler works on. It is needed because
		// CheckRemainForCancel runs SQL directly.
		db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		// onCreateView can run again on the same instance when the view is rebuilt. Clearing here
		// empties the combined lists, which are never reassigned. The get and change lists are
		// replaced from the bundle right after.
		clearArrayList();
		
		Bundle bundle = getArguments();
		// getArguments must be non-null and must carry every key read below; a missing key gives
		// null strings or lists.
		IsSave = bundle.getBoolean("IsSave");
		getCN_NO = bundle.getString("getCN_NO");
		getEx_NO = bundle.getString("getEx_NO");
		getEx_Date = bundle.getString("getEx_Date");
		selectType = bundle.getString("selectType");
		txtComment = bundle.getString("txtComment");
		status = bundle.getString("status");
		storeID = bundle.getString("storeID");
		storeName = bundle.getString("storeName");
		storeTel = bundle.getString("storeTel");
		storeAddress = bundle.getString("storeAddress");
		
		// Normalises the difference to two decimals with no grouping: "1234.5" parses to 1234.5,
		// is rounded to scale 4 (1234.5000) and is formatted as "1234.50". A non-numeric or
		// missing value throws here, because this step has no try block.
		difference = bundle.getString("difference");
		DecimalFormat df = new DecimalFormat("###0.00");
		BigDecimal bd = new BigDecimal(Double.parseDouble(difference));
		bd = bd.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
		difference = df.format(bd);
		
		getProductID = bundle.getStringArrayList ("getProductID");
		getProductName = bundle.getStringArrayList("getProductName");
		getProductAmount = bundle.getStringArrayList("getProductAmount");
		getProductRealAmount = bundle.getStringArrayList("getProductRealAmount");
		getProductUnit = bundle.getStringArrayList("getProductUnit");
		getProductUnitCode = bundle.getStringArrayList("getProductUnitCode");
		getProductStatus = bundle.getStringArrayList("getProductStatus");
		getProductLOT = bundle.getStringArrayList("getProductLOT");
		getProductPrice = bundle.getStringArrayList("getProductPrice");
		getProductTotalPrice = bundle.getString("getProductTotalPrice");
		
		changeProductID = bundle.getStringArrayList("changeProductID");
		changeProductName = bundle.getStringArrayList("changeProductName");
		changeProductAmount = bundle.getStringArrayList("changeProductAmount");
		changeProductRealAmount = bundle.getStringArrayList("changeProductRealAmount");
		changeProductUnit = bundle.getStringArrayList("changeProductUnit");
		changeProductUnitCode = bundle.getStringArrayList("changeProductUnitCode");
		changeProductStatus = bundle.getStringArrayList("changeProductStatus");
		changeProductLOT = bundle.getStringArrayList("changeProductLOT");
		changeProductPrice = bundle.getStringArrayList("changeProductPrice");
		changeProductTotalPrice = bundle.getString("changeProductTotalPrice");
		
		// Without the key, the field keeps its empty initial list, so the on-pack loops below
		// simply do nothing.
		if(bundle.containsKey("product_onpackList_get")) product_onpackList_get = (ArrayList<ExDetail>) bundle.getSerializable("product_onpackList_get");
		if(bundle.containsKey("product_onpackList_change")) product_onpackList_change = (ArrayList<ExDetail>) bundle.getSerializable("product_onpackList_change");
		
		txtNumberAndDate = (TextView) rootView.findViewById(R.id.txtNumberAndDate);
		txtSaleName = (TextView) rootView.findViewById(R.id.txtSaleName);
		txtStore = (TextView) rootView.findViewById(R.id.txtStore);
		txtDifference = (TextView) rootView.findViewById(R.id.txtDifference);
		
		btnPrintDetail = (Button) rootView.findViewById(R.id.btnPrintDetail);
		btnCancelDetail = (Button) rootView.findViewById(R.id.btnCancelDetail);
		btnSPCancel = (Button) rootView.findViewById(R.id.btnSPCancel);
		linearGet = (LinearLayout) rootView.findViewById(R.id.linearGet);
		linearChange = (LinearLayout) rootView.findViewById(R.id.linearChange);	
		
		Calendar date = Calendar.getInstance();
        // saveExDate uses the M/d/yyyy pattern that the not-saved branch below expects when it
        // splits getEx_Date. sqliteDate is a separate sortable timestamp stored alongside it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy HH:mm:ss a", Locale.US);
        saveExDate = dateFormat.format(date.getTime());
        sqliteDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date.getTime());
        // A new exchange shows today's date as dd/MM/yyyy. A stored one has its first
        // space-separated token, month/day/year, rebuilt as day/month/year. That rebuilt value is
        // also the date passed to the print screen.
        if(IsSave)
        {
        	initialFormattedToDate = new SimpleDateFormat("dd/MM/yyyy").format(date.getTime());
        }
        else
        {
        	// Assumes getEx_Date contains a space and a date with exactly two slashes; any other
        	// shape throws ArrayIndexOutOfBoundsException.
        	String[] getExAgain1 = getEx_Date.split(" ");
			String[] getExAgain2 = getExAgain1[0].split("\\/");
			initialFormattedToDate = getExAgain2[1] +"/"+ getExAgain2[0] +"/"+ getExAgain2[2];
        }
        
        Log.e("echo", "EXDATE : "+initialFormattedToDate);
        if(IsSave)
        {
        	txtNumberAndDate.setText("เลขที่ : -" +"\t\t"+ "วันที่ : "+initialFormattedToDate);
        }
        else
        {
        	// nuwSub repeats the same day/month/year rebuild; it is used only for this header
        	// text.
        	String[] getExAgain1 = getEx_Date.split(" ");
			String[] getExAgain2 = getExAgain1[0].split("\\/");
			nuwSub = getExAgain2[1] +"/"+ getExAgain2[0] +"/"+ getExAgain2[2];
        	txtNumberAndDate.setText("เลขที่ : "+getEx_NO + "\t\t\t\t" +"วันที่ : "+nuwSub);
        }
        
        txtSaleName.setText("พนักงานขาย : "+userDetails.get("userFullName"));
        txtStore.setText("ชื่อร้านค้า : "+storeName+ "\t\t" +"ที่อยู่ : "+storeAddress);
        
        // Adds thousands grouping for display: "1234.50" shows as "1,234.50". If parsing fails,
        // the stored difference text is shown unchanged.
        try
		{
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
			BigDecimal price = new BigDecimal(Double.parseDouble(difference));
			price = price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
			txtDifference.setText("ค่าส่วนต่าง" + " " + decimalFormat.format(price) + " บาท");
		}
		catch(Exception e)
		{
			txtDifference.setText("ค่าส่วนต่าง" + " " + difference + " บาท");
		}
		
        // Rows must exist before CheckButton runs, because the button layout does not redraw the
        // lists.
        addToGetLinear();		
        addToChangeLinear();
        
        CheckButton();
        return rootView;
	}
	
	/**
	 * Folds the on-pack items into the plain get and change lists at the end, looking up display
	 * names and unit names through the handler. It then empties the on-pack lists so a second call
	 * cannot add them twice. For example, 2 get items plus 1 on-pack get item become 3 entries in
	 * every get list.
	 */
	private void combineOnPack()
	{
		for(int i = 0; i <= product_onpackList_get.size() - 1; i++)
		{
			getProductID.add(product_onpackList_get.get(i).getItemCodeID());
			getProductName.add(sqLiteDatabaseHandler.getProductNameByItemCodeID(product_onpackList_get.get(i).getItemCodeID()));
			getProductAmount.add(product_onpackList_get.get(i).getQty());
			getProductRealAmount.add(product_onpackList_get.get(i).getRealQty());
			getProductUnit.add(sqLiteDatabaseHandler.getUnitNameByUnitCode(product_onpackList_get.get(i).getUnitCode()));
			getProductUnitCode.add(product_onpackList_get.get(i).getUnitCode());
			getProductStatus.add(product_onpackList_get.get(i).getProduct_Status());
			getProductLOT.add(product_onpackList_get.get(i).getLot());
			getProductPrice.add(product_onpackList_get.get(i).getListPrice());
		}
		
		for(int i = 0; i <= product_onpackList_change.size() - 1; i++)
		{
			changeProductID.add(product_onpackList_change.get(i).getItemCodeID());
			changeProductName.add(sqLiteDatabaseHandler.getProductNameByItemCodeID(product_onpackList_change.get(i).getItemCodeID()));
			changeProductAmount.add(product_onpackList_change.get(i).getQty());
			changeProductRealAmount.add(product_onpackList_change.get(i).getRealQty());
			changeProductUnit.add(sqLiteDatabaseHandler.getUnitNameByUnitCode(product_onpackList_change.get(i).getUnitCode()));
			changeProductUnitCode.add(product_onpackList_change.get(i).getUnitCode());
			changeProductStatus.add(product_onpackList_change.get(i).getProduct_Status());
			changeProductLOT.add(product_onpackList_change.get(i).getLot());
			changeProductPrice.add(product_onpackList_change.get(i).getListPrice());
		}
		product_onpackList_get.clear();
		product_onpackList_change.clear();
	}
	
	/**
	 * Maps the state to a FixButton layout. Unsaved: "รออนุมัติ" gives 1, "เสร็จสิ้น" gives 3,
	 * anything else gives 7. Stored orders depend on checkSyncExOrder: with "Yes",
	 * "รออนุมัติ"/"ยกเลิก"/"คืนสต๊อก" give 4, "อนุมัติ" gives 5, "เสร็จสิ้น" gives 10,
	 * "ไม่อนุมัติ" gives 8. With "No", the mapping is 2, 5, 6, 4 and 9 for "ยกเลิก"/"คืนสต๊อก".
	 * Any other sync answer sets nothing, and the layout defaults remain.
	 */
	private void CheckButton()
	{
		if(IsSave == true)
		{
			if(status.equals("รออนุมัติ"))
			{
				FixButton(1);
			}
			else if(status.equals("เสร็จสิ้น"))
			{
				FixButton(3);
			}
			else
			{
				FixButton(7);
			}
		}
		else if(IsSave == false)
		{
			// The sync flag is read from the database. When it is not "Yes", the next branch
			// queries it a second time.
			if(sqLiteDatabaseHandler.checkSyncExOrder(getEx_NO).equalsIgnoreCase("Yes"))
			{
				if(status.equals("รออนุมัติ"))
				{
					FixButton(4);
				}
				else if(status.equals("อนุมัติ"))
				{
					FixButton(5);
				}
				else if(status.equals("เสร็จสิ้น"))
				{
					FixButton(10);
				}
				else if(status.equals("ไม่อนุมัติ"))
				{
					FixButton(8);
				}
				else if(status.equals("ยกเลิก"))
				{
					FixButton(4);
				}
				else if(status.equals("คืนสต๊อก"))
				{
					FixButton(4);
				}
				else
				{
					FixButton(7);
				}
			}
			else if(sqLiteDatabaseHandler.checkSyncExOrder(getEx_NO).equalsIgnoreCase("No"))
			{
				if(status.equals("รออนุมัติ"))
				{
					FixButton(2);
				}
				else if(status.equals("อนุมัติ"))
				{
					FixButton(5);
				}
				else if(status.equals("เสร็จสิ้น"))
				{
					FixButton(6);
				}
				else if(status.equals("ไม่อนุมัติ"))
				{
					FixButton(4);
				}
				else if(status.equals("ยกเลิก"))
				{
					FixButton(9);
				}
				else if(status.equals("คืนสต๊อก"))
				{
					FixButton(9);
				}
				else
				{
					FixButton(7);
				}
			}
		}
	}
	
	/**
	 * Sets texts, visibility and click handlers for the three buttons. A layout that is not
	 * selected keeps the XML defaults, so each case sets every button it needs.
	 */
	private void FixButton(int type)
	{
		switch(type)
		{
			case 1:			//รออนุมัติ (IsSave == TRUE)
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("ขออนุมัติ");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				// INVISIBLE alone still reserves the button's space; a zero height also collapses
				// that space.
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The number must be generated before the order is written, because
						// addChangeOrderToDB and the later sync both key on getEx_NO.
						GenerateInvoiceNumber();
						addChangeOrderToDB();
						
						Toast.makeText(getActivity(), "บันทึกข้อมูลแล้ว", Toast.LENGTH_LONG).show();
						// The order is already stored at this point. Declining the prompt only
						// postpones the sync.
						SyncOut(true, "ต้องการส่งคำขออนุมัติเลยหรือไม่");
					}
				});
				break;
			
			case 2:			//รออนุมัติ (not synced)
				btnCancelDetail.setText("ยกเลิกรายการ");
				btnPrintDetail.setText("ขออนุมัติ");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CancelDialog();
					}
				});
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						SyncOut(true, "ต้องการส่งคำขออนุมัติเลยหรือไม่");
					}
				});
				break;
			
			case 3:			//เสร็จสิ้น (IsSave == TRUE)
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("บันทึก/พิมพ์");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Same save path as layout 1, but it opens the printer screen instead of
						// offering a sync. The header date passed on is the one computed in
						// onCreateView.
						GenerateInvoiceNumber();
						addChangeOrderToDB();
						
						Toast.makeText(getActivity(), "บันทึกข้อมูลแล้ว", Toast.LENGTH_LONG).show();
						sentDataToNextFrag(initialFormattedToDate, getEx_NO, getCN_NO);
					}
				});
				break;
				
			case 4:			//status shown only, no action
				btnCancelDetail.setText("-");
				// The button shows the raw status text and is disabled, leaving no action on this
				// screen.
				btnPrintDetail.setText(status);
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setEnabled(false);
				break;
			
			case 5:			//อนุมัติ
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("ยืนยันรายการ");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Approve();
					}
				});
				break;
			
			// Layout for a finished order that is not yet synced. The middle button becomes Sync
			// and the extra button becomes a cancel, so this is the only layout using all three
			// buttons.
			case 6:			//เสร็จสิ้น (not synced)
				btnCancelDetail.setText("Sync");
				btnPrintDetail.setText("พิมพ์");
				btnSPCancel.setText("ยกเลิกรายการ");
				btnSPCancel.setVisibility(View.VISIBLE);
				btnSPCancel.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CancelDialog();
					}
				});
				btnCancelDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						SyncOut(true, "ต้องการส่งข้อมูลขึ้นระบบหรือไม่");
					}
				});
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						sentDataToNextFrag(initialFormattedToDate, getEx_NO, getCN_NO);
					}
				});
				break;
			
			// Shown when the status text matches none of the expected values. The action button is
			// disabled.
			case 7:			//ERROR
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("ERROR!");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setEnabled(false);
				break;
			
			case 8:			//ไม่อนุมัติ (synced)
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("ยืนยันการคืน Stock");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ReturnStock();
					}
				});
				break;
			
			case 9:			//ยกเลิก, คืนสต๊อก (not synced)
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("Sync");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						SyncOut(true, "ต้องการส่งข้อมูลขึ้นระบบหรือไม่");
					}
				});
				break;
			
			case 10:		//เสร็จสิ้น (synced)
				btnCancelDetail.setText("-");
				btnPrintDetail.setText("พิมพ์");
				btnSPCancel.setText("-");
				btnSPCancel.setVisibility(View.GONE);
				btnCancelDetail.setVisibility(View.INVISIBLE);
				btnCancelDetail.getLayoutParams().height = 0;
				btnPrintDetail.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						sentDataToNextFrag(initialFormattedToDate, getEx_NO, getCN_NO);
					}
				});
				break;
		}
	}
	
	/**
	 * Marks the order "เสร็จสิ้น" with sync flag "No" locally first, then sends it at once with no
	 * prompt.
	 */
	private void Approve()
	{
		sqLiteDatabaseHandler.updateExOrderStatus(getEx_NO, "เสร็จสิ้น", "No", "-");
		SyncOut(false, "-");
	}
	
	/**
	 * Undoes the save-time stock moves: get items with status "1" are cut from stock again and
	 * every change item is added back. Then the order is marked "คืนสต๊อก" and sent without a
	 * prompt.
	 */
	private void ReturnStock()
	{
		for(int i = 0; i <= getProductID.size() - 1; i++)
		{
			if(getProductStatus.get(i).equals("1"))
			{
				sqLiteDatabaseHandler.stockCutRemain(getProductID.get(i), getProductAmount.get(i), saleCode);
			}
		}
		for(int i = 0; i <= changeProductID.size() - 1; i++)
		{
			sqLiteDatabaseHandler.stockPlusRemain(changeProductID.get(i), changeProductAmount.get(i), saleCode);
		}
		sqLiteDatabaseHandler.updateExOrderStatus(getEx_NO, "คืนสต๊อก", "No", "99");
		SyncOut(false, "-");
	}
	
	/**
	 * Builds the cancel dialog. The confirm button needs a non-empty reason and a zero result from
	 * CheckRemainForCancel, then reverses the save-time stock moves and records the cancellation
	 * with its reason.
	 */
	private void CancelDialog() //ยกเลิกรายการ
	{
		customDialog = new Dialog(getActivity());
		customDialog.setContentView(R.layout.cancel_detail_dialog);
		customDialog.setTitle("ยกเลิกรายการเปลี่ยนสินค้า");
		
		// This local connection is opened but not read in this method; the stock check uses the db
		// field.
		SQLiteDatabase database = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());
		
		Button btnCancelDetailClose = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
		Button btnCancelDetailConfirm = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
		TextView txt_SubHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
		final TextView txt_ExNO = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
		final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);
		
		txt_SubHead.setText("ยกเลิกรายการ เลขที่ ");
		txt_ExNO.setText(getEx_NO);
		
		// The stock check runs once, when the dialog opens. A stock change made while the dialog
		// is open is not seen.
		final int checkStockRemain = CheckRemainForCancel(getEx_NO);
		btnCancelDetailConfirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(txt_CancelComment.length() == 0)
				{
					Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Any shortage blocks the whole cancellation, so stock is never partly
					// reversed.
					if(checkStockRemain > 0)
					{
						Toast.makeText(getActivity(), "Stock คงเหลือไม่เพียงพอ\nไม่สามารถยกเลิกรายการนี้ได้", Toast.LENGTH_SHORT).show();
					}
					else
					{
						for(int i = 0; i <= getProductID.size() - 1; i++)
						{
							if(getProductStatus.get(i).equals("1"))
							{
								// The same reversal as ReturnStock, but keyed by the session's
								// "saleCode" entry from userDetails.
								sqLiteDatabaseHandler.stockCutRemain(getProductID.get(i), getProductAmount.get(i), userDetails.get("saleCode"));
							}
						}						
						for(int i = 0; i <= changeProductID.size() - 1; i++)
						{
							sqLiteDatabaseHandler.stockPlusRemain(changeProductID.get(i), changeProductAmount.get(i), userDetails.get("saleCode"));
						}
						
						sqLiteDatabaseHandler.updateCancelExOrder(getEx_NO, "99", txt_CancelComment.getText().toString());
						Toast.makeText(getActivity(), "ยกเลิกรายการแลกสินค้าที่ "+getEx_NO +" เรียบร้อย", Toast.LENGTH_SHORT).show();

						customDialog.dismiss();
						// A zero delay moves to the store list as soon as the timer starts;
						// nothing is synced on this path.
						DelayTo_Change_Search(0);
					}
				}
			}
		});
		btnCancelDetailClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}
	
	/**
	 * With btnClick true, a non-cancelable dialog asks first. "ส่ง" sends and leaves after 2000
	 * ms, while "ภายหลัง" leaves at once without sending. With false, the order is sent directly
	 * and the screen is left after the same delay.
	 */
	private void SyncOut(boolean btnClick, String msg)
	{		
		if(btnClick == true)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(msg);
			builder.setCancelable(false);
			builder.setPositiveButton("ส่ง", new AlertDialog.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					syncFragment2.SyncOut_ExOrder(getActivity(), area, getEx_NO, SyncFragment2.TEST);
					DelayTo_Change_Search(2000);
				}
			});
			builder.setNegativeButton("ภายหลัง", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					DelayTo_Change_Search(0);
		        	dialog.dismiss();
				}
			});
			final AlertDialog dialog = builder.create();
			dialog.show();
		}
		else
		{
			syncFragment2.SyncOut_ExOrder(getActivity(), area, getEx_NO, SyncFragment2.TEST);
			DelayTo_Change_Search(2000);
		}
	}
	
	/**
	 * Uses a CountDownTimer with the interval equal to the total only as a one-shot delay, so
	 * onTick does nothing. On finish it pops the whole back stack (null name, inclusive) and shows
	 * ChangeProductStore without a back-stack entry.
	 */
	private void DelayTo_Change_Search(int time)
	{
		new CountDownTimer(time, time)
		{
			@Override
			public void onTick(long millisUntilFinished){}
			
			@Override
			public void onFinish()
			{
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				ChangeProductStore nextFrag = new ChangeProductStore();
				fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				fragmentTransaction.replace(R.id.frame_container, nextFrag).commit();
			}
		}.start();
	}
	
	/**
	 * Counts how many status "1" detail rows of the order cannot be cut from stock. A row counts
	 * when its item has no Stocks row or when its StockRemain is below the row's Qty. For example,
	 * Qty "5" against StockRemain "3" adds 1. An order with no such rows returns 0.
	 */
	private int CheckRemainForCancel(String exNO) //เช็คว่าสินค้ามีมากพอสำหรับการคืนสต็อคมั้ย
	{
		int calculate = 0;
		String query = "SELECT ItemCodeID, Qty FROM ExDetail WHERE ExNO = ? AND Product_Status = '1'";
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[]{String.valueOf(exNO)});
		if(cursor.moveToFirst())
		{
			do
			{
				String query2 = "SELECT StockRemain FROM Stocks WHERE ItemCodeID = ?";
				SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(query2, new String[]{String.valueOf(cursor.getString(0))});
				boolean hasStock = cursor2.moveToFirst();
				if(hasStock) Log.e("echo", cursor2.getString(0) +" < "+ cursor.getString(1));
				// Both values are parsed as whole numbers, so a decimal quantity or stock text
				// throws NumberFormatException.
				if(!hasStock || Integer.parseInt(cursor2.getString(0)) < Integer.parseInt(cursor.getString(1)))
				{
					calculate++;
				}
			}while(cursor.moveToNext());
		}
		return calculate;
	}
	
	/**
	 * Hands everything the print screen needs in a bundle. Only five change lists are passed, and
	 * the "getProductAmount" key carries the real amounts, not the ordered amounts.
	 */
	private void sentDataToNextFrag(String date, String ex_no, String cn_no)
	{
		ChoosingPrinterDeviceFragment choosingPrinterDeviceFragment = new ChoosingPrinterDeviceFragment();
		
		Bundle bundle = new Bundle();
		Log.e("echo", "Ch = "+cn_no);
		bundle.putString("CustomerType", "Change");
		bundle.putString("cn_no", cn_no);
		bundle.putString("ex_no", ex_no);
		bundle.putString("ex_date", date);
		bundle.putString("store_id", storeID);
		bundle.putString("store_name", storeName);
		bundle.putString("store_address", storeAddress);
		bundle.putString("difference", difference);
		bundle.putString("getProductTotalPrice", getProductTotalPrice);
		bundle.putString("changeProductTotalPrice", changeProductTotalPrice);
		
		bundle.putStringArrayList("getProductID", getProductID);
		bundle.putStringArrayList("getProductName", getProductName);
		bundle.putStringArrayList("getProductAmount", getProductRealAmount);
		bundle.putStringArrayList("getProductUnit", getProductUnit);
		bundle.putStringArrayList("getProductStatus", getProductStatus);
		bundle.putStringArrayList("getProductLOT", getProductLOT);
		bundle.putStringArrayList("getProductPrice", getProductPrice);		
		
		bundle.putStringArrayList("changeProductID", changeProductID);
		bundle.putStringArrayList("changeProductName", changeProductName);
		bundle.putStringArrayList("changeProductAmount", changeProductAmount);
		bundle.putStringArrayList("changeProductUnit", changeProductUnit);
		bundle.putStringArrayList("changeProductPrice", changeProductPrice);		
		
		choosingPrinterDeviceFragment.setArguments(bundle);
		
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Clearing the back stack before the replace means going back from the printer screen
		// returns to an empty stack, not to this detail screen.
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentTransaction.replace(R.id.frame_container, choosingPrinterDeviceFragment).addToBackStack(null).commit();
	}
	
	/**
	 * Must run only once per save. combineOnPack appends the on-pack items, and the combined lists
	 * keep growing on every call.
	 */
	private void addDataProductToSQLite()
	{
		combineOnPack();
		SQLiteDatabase db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		
		productIDList.addAll(getProductID);
		productIDList.addAll(changeProductID);
		productNameList.addAll(getProductName);
		productNameList.addAll(changeProductName);
		productAmountList.addAll(getProductAmount);
		productAmountList.addAll(changeProductAmount);
		productAmountRealList.addAll(getProductRealAmount);
		productAmountRealList.addAll(changeProductRealAmount);
		productUnitList.addAll(getProductUnit);
		productUnitList.addAll(changeProductUnit);
		productUnitCodeList.addAll(getProductUnitCode);
		productUnitCodeList.addAll(changeProductUnitCode);
		productStatusList.addAll(getProductStatus);
		productStatusList.addAll(changeProductStatus);
		productLOTList.addAll(getProductLOT);
		productLOTList.addAll(changeProductLOT);
		productListPriceList.addAll(getProductPrice);
		productListPriceList.addAll(changeProductPrice);
		
		// Detail rows are numbered across the combined list. With 2 get items and 3 change items,
		// the sequence values are "1" to "5", and the change items are numbered 3 to 5.
		for(int i = 0; i <= productIDList.size() - 1; i++)
		{
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
			// The list price is parsed, rounded to scale 4 and stored with grouping. For example,
			// "1500" is stored as "1,500.00".
			BigDecimal price = new BigDecimal(Double.parseDouble(productListPriceList.get(i)));
			price = price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
			
			// For status "2" rows, the ordered amount is written in both the quantity and the
			// real-quantity columns. Every other row keeps its own real quantity.
			if(productStatusList.get(i).equals("2"))
			{
				sqLiteDatabaseHandler.addExDetailToSQLite(getEx_NO, productIDList.get(i), productAmountList.get(i), productAmountList.get(i), productUnitCodeList.get(i), String.valueOf(i+1), 
						productStatusList.get(i), productLOTList.get(i), decimalFormat.format(price));
			}
			else
			{
				sqLiteDatabaseHandler.addExDetailToSQLite(getEx_NO, productIDList.get(i), productAmountList.get(i), productAmountRealList.get(i), productUnitCodeList.get(i), String.valueOf(i+1), 
						productStatusList.get(i), productLOTList.get(i), decimalFormat.format(price));
			}
		}
		// Every change item leaves stock, whatever its status.
		for(int i = 0; i <= changeProductID.size() - 1; i++)
		{
			sqLiteDatabaseHandler.stockCutRemain(changeProductID.get(i), changeProductAmount.get(i), userDetails.get("saleCode"));
		}
		
		// Collects the indexes of status "1" get items first, then adds only those items back to
		// stock.
		ArrayList<String> ItemFineID = new ArrayList<String>();
		for(int i = 0; i <= getProductID.size() - 1; i++)
		{
			if(getProductStatus.get(i).equals("1"))
			{
				ItemFineID.add(String.valueOf(i));
			}
		}
		for(int i = 0; i <= ItemFineID.size() - 1; i++)
		{
			int position = Integer.parseInt(ItemFineID.get(i));
			sqLiteDatabaseHandler.stockPlusRemain(getProductID.get(position), getProductAmount.get(position), userDetails.get("saleCode"));
		}
	}
	
	/**
	 * Clears the combined lists and eight of the nine lists in each of the get and change groups.
	 */
	private void clearArrayList()
	{
		productIDList.clear();
		productNameList.clear();
		productAmountList.clear();
		productAmountRealList.clear();
		productUnitList.clear();
		productUnitCodeList.clear();
		productStatusList.clear();
		productLOTList.clear();
		
		getProductID.clear();
		changeProductID.clear();
		getProductName.clear();
		changeProductName.clear();
		getProductAmount.clear();
		changeProductAmount.clear();
		getProductRealAmount.clear();
		changeProductRealAmount.clear();
		getProductUnit.clear();
		changeProductUnit.clear();
		getProductUnitCode.clear();
		changeProductUnitCode.clear();
		getProductStatus.clear();
		changeProductStatus.clear();
		getProductLOT.clear();
		changeProductLOT.clear();
	}
	
	/**
	 * Builds "dd/MM/" followed by the four-digit year plus 543; that string is passed to
	 * InvoiceNumberGenerator with "General" to make the new ExNO. A fresh CN number is generated
	 * with it, and both replace the values that came from the bundle.
	 */
	private void GenerateInvoiceNumber()
	{
		Calendar date = Calendar.getInstance();
	    SimpleDateFormat currentYear = new SimpleDateFormat("yyyy");
	    getYear = currentYear.format(date.getTime());
	    
	    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/");
	    getDate = currentDate.format(date.getTime());
	    
	    formattedDate = getDate + String.valueOf(Integer.parseInt(getYear) + 543);
	    getEx_NO = new InvoiceNumberGenerator(applicationContext).getInvoiceNumber("General", formattedDate);
	    getCN_NO = new CNNumberGenerator(applicationContext).getCN_NO();
	    Log.e("echo", "CN_NO : "+getCN_NO);
	}
	
	/**
	 * Detail rows and stock moves are written before the order header. The header stores the
	 * normalised difference, the sync flag "No", the new CN number and the status passed in.
	 */
	private void addChangeOrderToDB()
	{
		session = new SessionManager(applicationContext);
		addDataProductToSQLite();
		
		sqLiteDatabaseHandler.addExOrderToSQLite("ร้านค้าเปลี่ยนสินค้า", getEx_NO, saveExDate, storeID, storeName, storeAddress, storeTel,
				"00", "", userDetails.get("saleCode"), difference, sqliteDate, "No", getCN_NO, status); 
	}
	
	/**
	 * Draws one row per taken-back item, then one per on-pack item, with sequence numbers that
	 * continue across both. For example, 2 plain items and 1 on-pack item are numbered 1, 2 and 3.
	 * Status "3" shows as "เสีย" and any other status shows as "ดี".
	 */
	private void addToGetLinear()
	{
		for(int i = 0; i <= getProductName.size() - 1; i++)
		{
			LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View view = layoutInflater.inflate(R.layout.change_product_detail_get_row, null);
			TextView txtGetSeq = (TextView) view.findViewById(R.id.txtGetSeq);
			TextView txtGetName = (TextView) view.findViewById(R.id.txtGetName);
			TextView txtGetAmount = (TextView) view.findViewById(R.id.txtGetAmount);
			TextView txtGetUnit = (TextView) view.findViewById(R.id.txtGetUnit);
			TextView txtGetStatus = (TextView) view.findViewById(R.id.txtGetStatus);
			TextView txtGetLOT = (TextView) view.findViewById(R.id.txtGetLOT);
			
			txtGetSeq.setText(String.valueOf(i+1));
			txtGetName.setText(getProductName.get(i));
			// Plain rows show the real amount, while the on-pack rows below show getQty.
			txtGetAmount.setText(getProductRealAmount.get(i));
			txtGetUnit.setText(getProductUnit.get(i));
			if(getProductStatus.get(i).equals("3"))
			{
				txtGetStatus.setText("เสีย");
			}
			else
			{
				txtGetStatus.setText("ดี");
			}
			txtGetLOT.setText(getProductLOT.get(i));
			linearGet.addView(view);
		}
		
		for(int i = 0; i <= product_onpackList_get.size() - 1; i++)
		{
			LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View view = layoutInflater.inflate(R.layout.change_product_detail_get_row, null);
			TextView txtGetSeq = (TextView) view.findViewById(R.id.txtGetSeq);
			TextView txtGetName = (TextView) view.findViewById(R.id.txtGetName);
			TextView txtGetAmount = (TextView) view.findViewById(R.id.txtGetAmount);
			TextView txtGetUnit = (TextView) view.findViewById(R.id.txtGetUnit);
			TextView txtGetStatus = (TextView) view.findViewById(R.id.txtGetStatus);
			TextView txtGetLOT = (TextView) view.findViewById(R.id.txtGetLOT);
			
			txtGetSeq.setText(String.valueOf(getProductName.size() + i + 1));
			// Names and units for on-pack items are looked up in the database, since the on-pack
			// objects carry only codes.
			txtGetName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(product_onpackList_get.get(i).getItemCodeID()));
			txtGetAmount.setText(product_onpackList_get.get(i).getQty());
			txtGetUnit.setText(sqLiteDatabaseHandler.getUnitNameByUnitCode(product_onpackList_get.get(i).getUnitCode()));
			if(product_onpackList_get.get(i).getProduct_Status().equals("3"))
			{
				txtGetStatus.setText("เสีย");
			}
			else
			{
				txtGetStatus.setText("ดี");
			}
			txtGetLOT.setText(product_onpackList_get.get(i).getLot());
			linearGet.addView(view);
		}
	}
	
	/**
	 * Draws the handed-out items the same way as addToGetLinear, with plain rows first and on-pack
	 * rows numbered after them. These rows have no status or LOT columns.
	 */
	private void addToChangeLinear()
	{
		for(int i = 0; i <= changeProductName.size() - 1; i++)
		{
			LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View view = layoutInflater.inflate(R.layout.change_product_detail_change_row, null);
			TextView txtChangeSeq = (TextView) view.findViewById(R.id.txtChangeSeq);
			TextView txtChangeName = (TextView) view.findViewById(R.id.txtChangeName);
			TextView txtChangeAmount = (TextView) view.findViewById(R.id.txtChangeAmount);
			TextView txtChangeUnit = (TextView) view.findViewById(R.id.txtChangeUnit);
			
			txtChangeSeq.setText(String.valueOf(i+1));
			txtChangeName.setText(changeProductName.get(i));
			txtChangeAmount.setText(changeProductAmount.get(i));
			txtChangeUnit.setText(changeProductUnit.get(i));
			linearChange.addView(view);
		}
		
		for(int i = 0; i <= product_onpackList_change.size() - 1; i++)
		{
			LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View view = layoutInflater.inflate(R.layout.change_product_detail_change_row, null);
			TextView txtChangeSeq = (TextView) view.findViewById(R.id.txtChangeSeq);
			TextView txtChangeName = (TextView) view.findViewById(R.id.txtChangeName);
			TextView txtChangeAmount = (TextView) view.findViewById(R.id.txtChangeAmount);
			TextView txtChangeUnit = (TextView) view.findViewById(R.id.txtChangeUnit);
			
			txtChangeSeq.setText(String.valueOf(changeProductName.size() + i + 1));
			txtChangeName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(product_onpackList_change.get(i).getItemCodeID()));
			txtChangeAmount.setText(product_onpackList_change.get(i).getQty());
			txtChangeUnit.setText(sqLiteDatabaseHandler.getUnitNameByUnitCode(product_onpackList_change.get(i).getUnitCode()));
			linearChange.addView(view);
		}
	}
}
