/*
 * Drives data synchronisation between the device's local SQLite store and a set of server services
 * from one screen. onCreateView reads the sale code, area and zone into static fields. It then
 * wires buttons whose listeners re-check connectivity, consult counts of local records still
 * waiting to be sent, and either start service calls that share one ProgressDialogController or
 * show a toast. The sync button starts the full download in syncAllDataMethod3 only when nothing
 * local is pending; otherwise it points the user toward the withdraw/transfer screen or asks them
 * to upload first. The other public methods take an Activity, repeat the connectivity check, and
 * hand one or two services a dialog.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.service.GetApprovedStoreService;
import com.valvitro.fplus.service.LogService;
import com.valvitro.fplus.service.RouteNameService;
import com.valvitro.fplus.service.SendTempStoreRequestService;
import com.valvitro.fplus.service.SendUpdateStockInfoService;
import com.valvitro.fplus.service.SendWithdrawRequestService;
import com.valvitro.fplus.service.VAN_getCollect;
import com.valvitro.fplus.service.VAN_getExOrder;
import com.valvitro.fplus.service.VAN_getGiveSave;
import com.valvitro.fplus.service.VAN_getImageCustomer;
import com.valvitro.fplus.service.VAN_getOrder;
import com.valvitro.fplus.service.VAN_getRouteSave_NEW;
import com.valvitro.fplus.service.VAN_getStoreTemp;
import com.valvitro.fplus.service.VAN_getUpdateTFStock;
import com.valvitro.fplus.service.VAN_getUpdateWDStock;
import com.valvitro.fplus.service.VAN_getVisitCheck;
import com.valvitro.fplus.service.VAN_getWithdraws;
import com.valvitro.fplus.service.VAN_sendCollectChangeValues;
import com.valvitro.fplus.service.VAN_sendCollectGetValues;
import com.valvitro.fplus.service.VAN_sendCollectSave;
import com.valvitro.fplus.service.VAN_sendCollectSaveDetail;
import com.valvitro.fplus.service.VAN_sendExDetail;
import com.valvitro.fplus.service.VAN_sendExOrder;
import com.valvitro.fplus.service.VAN_sendGiveHeader;
import com.valvitro.fplus.service.VAN_sendGiveProduct;
import com.valvitro.fplus.service.VAN_sendGiveSave;
import com.valvitro.fplus.service.VAN_sendGiveSaveDetail;
import com.valvitro.fplus.service.VAN_sendGiveSaveHeader;
import com.valvitro.fplus.service.VAN_sendGiveType;
import com.valvitro.fplus.service.VAN_sendImageCustomer;
import com.valvitro.fplus.service.VAN_sendMoneyTransfer;
import com.valvitro.fplus.service.VAN_sendOrder;
import com.valvitro.fplus.service.VAN_sendOrderDetail;
import com.valvitro.fplus.service.VAN_sendOrderPromotion;
import com.valvitro.fplus.service.VAN_sendPaymentConfirmReceive;
import com.valvitro.fplus.service.VAN_sendProduct;
import com.valvitro.fplus.service.VAN_sendProductCatalog;
import com.valvitro.fplus.service.VAN_sendProductOnpack;
import com.valvitro.fplus.service.VAN_sendProductValues;
import com.valvitro.fplus.service.VAN_sendPromotion;
import com.valvitro.fplus.service.VAN_sendPromotionCr;
import com.valvitro.fplus.service.VAN_sendPromotions;
import com.valvitro.fplus.service.VAN_sendProvinceDistrict;
import com.valvitro.fplus.service.VAN_sendQuota;
import com.valvitro.fplus.service.VAN_sendRouteDetail;
import com.valvitro.fplus.service.VAN_sendRouteSave_NEW;
import com.valvitro.fplus.service.VAN_sendRouteSet;
import com.valvitro.fplus.service.VAN_sendRouteStore;
import com.valvitro.fplus.service.VAN_sendSKU;
import com.valvitro.fplus.service.VAN_sendSaleBC;
import com.valvitro.fplus.service.VAN_sendShopType;
import com.valvitro.fplus.service.VAN_sendStock;
import com.valvitro.fplus.service.VAN_sendStore;
import com.valvitro.fplus.service.VAN_sendStoreArea;
import com.valvitro.fplus.service.VAN_sendStoreGroup;
import com.valvitro.fplus.service.VAN_sendStoreTemp;
import com.valvitro.fplus.service.VAN_sendTransfer;
import com.valvitro.fplus.service.VAN_sendTransferDetail;
import com.valvitro.fplus.service.VAN_sendTransferStatus;
import com.valvitro.fplus.service.VAN_sendTransferType;
import com.valvitro.fplus.service.VAN_sendUnit;
import com.valvitro.fplus.service.VAN_sendVisitCheck;
import com.valvitro.fplus.service.VAN_sendVisitNotSaleCause;
import com.valvitro.fplus.service.VisitRouteService;
import com.valvitro.fplus.service.WithdrawService;
import com.valvitro.fplus.service.VAN_sendWithdraws;
import com.valvitro.fplus.service.VAN_sendWithdrawsDestination;
import com.valvitro.fplus.service.VAN_sendWithdrawsDetail;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.List;
import java.util.Locale;

/**
 * Fragment for the sync screen. Several fields are static, so the values set by the most recent
 * onCreateView are shared by every instance and are visible to the static syncAllDataMethod3.
 */
public class SyncFragment2 extends Fragment{

	private Button sync_button;
	private Button del_button;
	private Button send_new_store_request_button;
	private Button get_approved_store_info_button;
	private Button send_update_stock_button;
	private Button update_transactions_and_cancelled_bill;
	private Button button_send_withdraw;
	private Button btn_update_exchange;
	/**
	 * Zone looked up from the area in onCreateView. Being public static, it keeps the last
	 * looked-up value after this fragment is gone.
	 */
	public static String zone;
	
	private InternetConnectionDetector internetConnectionDetector;
	/**
	 * Overwritten by each button click with a fresh connectivity check, so it never carries a
	 * result from one click to the next.
	 */
	private Boolean isInternetPresent = false;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private TextView no_data_at_local_textview;
	/**
	 * Static application context set in onCreateView. The delete button's toast uses this field
	 * rather than a context fetched at click time.
	 */
	private static Context applicationContext;
    private static Activity activity;


	SQLiteDatabase db = null;
	/**
	 * Passed as the TEST argument to most service calls below. SyncOut_ExOrder forwards its own
	 * test parameter instead, and a few calls take no such argument at all.
	 */
	public static String TEST = "0";
	/**
	 * Set from SessionManager in onCreateView. The button listeners and setPromptText read these
	 * static copies, not the session.
	 */
	public static String saleCode;
	public static String area;
    private static String deviceID = "000000000000000";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_sync, container, false);
		// Stored first so that the database handler, the connection detector and the session
		// lookups below all share the same application context.
		applicationContext = getActivity().getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		
		internetConnectionDetector = new InternetConnectionDetector(applicationContext);
		
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
		area = SessionManager.getInstance(applicationContext).getAreaCode();
        // Zone is derived from area, so this lookup must stay after the area assignment.
        zone = sqLiteDatabaseHandler.getZone(area);
				
		
		no_data_at_local_textview = (TextView) rootView.findViewById(R.id.textview_no_data_at_local_msg);
		// Must come after saleCode is assigned, because setPromptText counts stores for the static
		// saleCode.
		setPromptText(sqLiteDatabaseHandler, no_data_at_local_textview);
		
		sync_button = (Button) rootView.findViewById(R.id.button_sync_data);
		sync_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Connectivity is checked again on every click rather than trusted from when the
				// view was created.
				isInternetPresent = internetConnectionDetector.isConnectingToInternet();

				// These locals shadow the static activity and applicationContext fields for the
				// rest of this listener.
				Activity activity = getActivity();
				Context applicationContext = activity.getApplicationContext();
				
				if (isInternetPresent)
				{
					
					// Ten pending-work counts for this seller and device. The full download below
					// is allowed only when all ten are zero, which is the opposite rule from
					// SyncOut, where any positive count starts an upload.
					int localTransactionCount = sqLiteDatabaseHandler.getAllTransactionsCountForSendingGetOrder(saleCode);
					int localCancelledBillCount = sqLiteDatabaseHandler.getAllCancelBillCount(saleCode);
					// The same '-' argument that SyncOut passes both to this count and to
					// VAN_getExOrder. SyncOut_ExOrder passes one specific order number instead.
					int ExOrderNoCount = sqLiteDatabaseHandler.getExOrderSyncNoCount("-");
					int localTransferCount = sqLiteDatabaseHandler.getAllTransferCount();
					int localTransferCount2 = sqLiteDatabaseHandler.getAllTransferCount2();
					int localWithdrawsCount = sqLiteDatabaseHandler.getAllWithdrawsCount();
					int localWithdrawsCount2 = sqLiteDatabaseHandler.getAllWithdrawsCount2();
					int localGiveSaveCount = sqLiteDatabaseHandler.getAllGiveSaveCount();
					int VisitCheckNoCount = sqLiteDatabaseHandler.getVisitCheckNoSyncCount();
					// Counted as the size of the full list of withdraw requests still needing
					// sync.
					int localWithdrawRequestCount = sqLiteDatabaseHandler.getAllNeedSyncWithdrawRequestList().size();
					
					if(localTransactionCount == 0 && localCancelledBillCount == 0 && ExOrderNoCount == 0 && localTransferCount == 0 && localTransferCount2 == 0
							&& localWithdrawsCount == 0 && localWithdrawsCount2 == 0 && localGiveSaveCount == 0 && VisitCheckNoCount == 0 && localWithdrawRequestCount == 0){
						
						// Starts the download, then hides the no-local-data prompt straight away
						// without counting stores again.
						syncAllDataMethod3(activity, saleCode, deviceID, area);
						no_data_at_local_textview.setVisibility(View.GONE);
					} else {
						// Fixed priority: the ...Count2 values are tested first, then the plain
						// transfer and withdraw counts, and anything else falls to the toast.
						// Example: transfer 0 and transfer2 1 gives the first redirect; transfer 2
						// and both count2 values 0 gives the second; only transactions at 3 gives
						// the toast.
						if(localTransferCount2 > 0 || localWithdrawsCount2 > 0){
							// Both redirect branches open a new WD_Search fragment; only the
							// prompt text passed to ReDirect differs.
							WD_Search withdrawSearch = new WD_Search();
							
							ReDirect(withdrawSearch,"มีสินค้าที่ยังไม่ได้กดรับในระบบ เบิก/โอนสินค้า\nต้องการไปที่หน้าข้อมูลเบิก/โอนสินค้าหรือไม่");
						} else if(localTransferCount > 0 || localWithdrawsCount > 0){
							WD_Search withdrawSearch = new WD_Search();
							
							ReDirect(withdrawSearch,"มีข้อมูลเบิก/โอนสินค้าที่ยังไม่ได้ Sync\nต้องการไปที่หน้าข้อมูลเบิก/โอนสินค้าหรือไม่");
						} else {
							// Reached when orders, cancelled bills, ex orders, give-saves, visit
							// checks or withdraw requests are pending while no transfer or
							// withdraw count is positive.
							Toast.makeText(applicationContext, "มีข้อมูลการสั่งซื้อสินค้า หรือยกเลิกบิลที่ยังไม่ได้อัพเดท กรุณาอัพเดทข้อมูลการสั่งซื้อสินค้า หรือบิลที่ถูกยกเลิกก่อนการ Sync ข้อมูล", Toast.LENGTH_LONG).show();
						}
					}
				} else {
					Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		del_button = (Button) rootView.findViewById(R.id.button_delete_all_data);
		del_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Wipes the local data, then recomputes the prompt so it shows again once no
				// stores remain for saleCode.
				sqLiteDatabaseHandler.deleteAllData();
		        setPromptText(sqLiteDatabaseHandler, no_data_at_local_textview);
		        Toast.makeText(applicationContext, "ลบข้อมูลสำเร็จ", Toast.LENGTH_LONG).show();
			}
		});
		// Hidden after its listener is attached, so the delete action is wired but not shown. The
		// next three buttons follow the same pattern.
		del_button.setVisibility(View.GONE);
		
		send_new_store_request_button = (Button) rootView.findViewById(R.id.button_send_new_store_request);
		send_new_store_request_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isInternetPresent = internetConnectionDetector.isConnectingToInternet();

				Activity activity = getActivity();
				Context applicationContext = activity.getApplicationContext();
				
				if (isInternetPresent)
				{
					// The count of 1 pairs with the single service that is handed this dialog.
					ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังส่งข้อมูล...", 1);
					dialog.show();
		        	// Nothing in this listener dismisses the dialog; it is passed to the service
		        	// together with saleCode.
		        	new SendTempStoreRequestService(activity).sendTempStoreRequest(saleCode, dialog);
				} else {
					Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
				}
			}
		});
		send_new_store_request_button.setVisibility(View.GONE);
		
		get_approved_store_info_button = (Button) rootView.findViewById(R.id.button_get_approved_store_info);
		get_approved_store_info_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isInternetPresent = internetConnectionDetector.isConnectingToInternet();

				Activity activity = getActivity();
				Context applicationContext = activity.getApplicationContext();
				
				if (isInternetPresent)
				{
					ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังอัพเดทร้านค้า...", 1);
					dialog.show();
		        	// Same shape as the store-request button: a dialog is shown first, then passed
		        	// along with saleCode.
		        	new GetApprovedStoreService(activity).getApprovedStore(saleCode, dialog);
				} else {
					Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
				}
			}
		});
		get_approved_store_info_button.setVisibility(View.GONE);
		
		send_update_stock_button = (Button) rootView.findViewById(R.id.button_send_update_stock);
		send_update_stock_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isInternetPresent = internetConnectionDetector.isConnectingToInternet();

				Activity activity = getActivity();
				Context applicationContext = activity.getApplicationContext();
				
				if (isInternetPresent)
				{
					ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังส่งรายการการสั่งซื้อ...", 1);
					dialog.show();
		        	// Stock info is sent for the static saleCode with a dialog counted for one
		        	// service.
		        	new SendUpdateStockInfoService(activity).sendUpdateStock(saleCode, dialog);
				} else {
					Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
				}
			}
		});
		send_update_stock_button.setVisibility(View.GONE);
		
		update_transactions_and_cancelled_bill = (Button) rootView.findViewById(R.id.button_update_transactions_and_cancelled_bill_and_new_store);
		update_transactions_and_cancelled_bill.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Delegates to SyncOut with submit false, so the progress dialog and toasts are
				// shown to the user.
				SyncOut(getActivity(), false);
				
			}
		});

		// This button, the sync button and the update button above are the three that stay visible
		// after setup.
		button_send_withdraw = (Button) rootView.findViewById(R.id.button_send_withdraw);
		button_send_withdraw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				isInternetPresent = internetConnectionDetector.isConnectingToInternet();

				Activity activity = getActivity();
				Context applicationContext = activity.getApplicationContext();
				
				if (isInternetPresent)
				{
					ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังอัพเดทร้านค้า...", 1);
					dialog.show();
		        	// Unlike the store and stock buttons, sendWithdrawRequest is given only the
		        	// dialog and no saleCode.
		        	new SendWithdrawRequestService(activity).sendWithdrawRequest(dialog);
				} else {
					Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
				}
			}
		});
		return rootView;
	}
	
	// When submit is true the sync runs silently: no progress dialog and no toasts.
	public void SyncOut(Activity activity, boolean submit) {
        // Works from the passed Activity rather than this fragment's fields, and re-reads
        // saleCode, area and zone into locals. It therefore does not depend on onCreateView having
        // run, apart from the instance db field set below.
        Context applicationContext = activity.getApplicationContext();
        SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);

        db = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());


        Boolean isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Context mContext = activity.getApplicationContext();

        String saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        String area = SessionManager.getInstance(applicationContext).getAreaCode();
        String zone = sqLiteDatabaseHandler.getZone(area);

        if (isInternetPresent) {
            // Seven counts of unsynced local rows. Any single positive count is enough to start
            // the upload; for example, one unsent visit check with everything else at zero still
            // runs all eight services.
            int localTransactionCount = sqLiteDatabaseHandler.getAllTransactionsCountForSendingGetOrder(saleCode);
            int localStoreCount = sqLiteDatabaseHandler.getStoreTempCount(saleCode);
            int localRouteSaveCount2 = sqLiteDatabaseHandler.getRouteSaveSyncNoCount();
            int localCollectCount2 = sqLiteDatabaseHandler.getCollectSyncNoCount();
            int localGiveSaveCount2 = sqLiteDatabaseHandler.getGiveSaveSyncNoCount();
            int localVisitCheckCount2 = sqLiteDatabaseHandler.getVisitCheckNoSyncCount();
            int localExOrderCount = sqLiteDatabaseHandler.getExOrderSyncNoCount("-");

            if (localTransactionCount > 0 || localStoreCount > 0 ||
                    localRouteSaveCount2 > 0 || localCollectCount2 > 0 || localGiveSaveCount2 > 0 || localVisitCheckCount2 > 0 || localExOrderCount > 0) {
                // The count of 8 matches the eight services handed this dialog below. When submit
                // is true the dialog is still created and passed to them; it is just never shown.
                ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 8);
                if (!(submit)) {
                    dialog.show();
                }
                // The services are keyed differently: orders and store temps by saleCode, collect
                // by area, and give-save and route-save by neither.
                new VAN_getOrder(activity).getOrder(dialog, saleCode, TEST, submit);
                new VAN_getStoreTemp(activity).getOrder(dialog, saleCode, TEST, submit);
                new VAN_getCollect(activity).getOrder(dialog, area, TEST, submit);
                new VAN_getGiveSave(activity).getOrder(dialog, TEST, submit);

                new VAN_getRouteSave_NEW(activity).getOrder(dialog, TEST, submit);

                // LogService takes saleCode first and the dialog second, the reverse of the calls
                // around it.
                new LogService(activity).getOrder(saleCode, dialog, TEST, submit);

                // Visit checks need saleCode, area and zone together, which is why the zone is
                // looked up above.
                new VAN_getVisitCheck(activity).getOrder(dialog, saleCode, area, zone, TEST, submit);
                // VAN_getExOrder is given no submit flag. Its '-' matches the count query above.
                new VAN_getExOrder(activity).getOrder(dialog, area, "-", TEST);
            } else {
                if (!(submit)) {
                    // Shown only when nothing is pending; with submit true the caller gets no
                    // feedback in either case.
                    Toast.makeText(mContext, "ไม่มีข้อมูลการซื้อขาย บิลที่ถูกยกเลิก และร้านค้าใหม่", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (!(submit)) {
                Toast.makeText(mContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
            }
        }
    }
	
	/**
	 * Asks for confirmation before switching screens. Confirming replaces the content, and
	 * cancelling only dismisses the dialog.
	 */
	public void ReDirect(final Fragment nextFrag, String msg) {
		
		Context applicationContext = getActivity().getApplicationContext();
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());


		alertDialogBuilder.setMessage(msg);
			alertDialogBuilder.setPositiveButton("ยืนยัน",
	        new DialogInterface.OnClickListener() {
	          @Override
	          public void onClick(DialogInterface arg0, int arg1) {
	        	  FragmentManager fragmentManager = getFragmentManager();
	        	  // Pops every back-stack entry, so the target becomes the root of
	        	  // frame_container. The replace below is not added to the back stack, so Back
	        	  // does not return here.
	        	  fragmentManager.popBackStack( null, FragmentManager.POP_BACK_STACK_INCLUSIVE );
	        	  fragmentManager.beginTransaction().replace(R.id.frame_container, (Fragment)nextFrag).commit();
	        	  arg0.dismiss();
	          }
	        });
			alertDialogBuilder.setNegativeButton("ยกเลิก",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});

		
		AlertDialog alertDialog = alertDialogBuilder.create();
		
		alertDialog.show();

	}
	
	/**
	 * Sends withdraw details only when no rows are counted as unsynced for the value 1; otherwise
	 * it shows a toast and sends nothing.
	 */
	public void WithdrawsUpdateStatus(Activity activity, String saleCode) {
		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;
				
		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);
				
		
		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());
				
		isInternetPresent = internetConnectionDetector.isConnectingToInternet();
		
		if (isInternetPresent)
		{
			
			int WD_Confirm = sqLiteDatabaseHandler.getWithdrawsCheckNoSyncCount(1);
			int WD_Send = sqLiteDatabaseHandler.getWithdrawsCheckNoSyncCount(2);
			// Only the count for the value 1 decides the branch. Zero starts the send, and any
			// positive number blocks it.
			if(WD_Confirm == 0){
				ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2);
				dialog.show();
				// The last argument is 2 here, whereas syncAllDataMethod3 passes 1 to the same
				// service.
				new VAN_sendWithdrawsDetail(activity).getService(dialog, saleCode, TEST, 2);
			} else if(WD_Confirm > 0){
				Toast.makeText(activity, "มีรายการที่ยังไม่ได้ Sync (สีเทา) \nกรุณา Sync แต่ละรายการก่อน", Toast.LENGTH_LONG).show();
			} else{
				Toast.makeText(activity, "เกิดการผิดพลาดขณะส่งข้อมูล \nกรุณาลองอีกครั้ง", Toast.LENGTH_LONG).show();
			}
			
		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * Re-sends ex orders and their details only once no ex order counted under '-' remains
	 * unsynced. Both services share one dialog built with a count of 2.
	 */
	public void ExOrderUpdateStatus(Activity activity, String saleCode, String area) {
		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);


		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {

			int exOrderNoCount = sqLiteDatabaseHandler.getExOrderSyncNoCount("-");

			if (exOrderNoCount == 0) {
				ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2);
				dialog.show();
				// Header and detail services get the same dialog, sale code and area.
				new VAN_sendExOrder(activity).getService(dialog, saleCode, area);
				new VAN_sendExDetail(activity).getService(dialog, saleCode, area);
			} else {
				Toast.makeText(activity, "มีรายการที่ยังไม่ได้ส่งข้อมูล\n(สีเทา)", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Checks payment confirmation for one lot. No local counts are consulted, only connectivity.
	 */
	public void CheckQRPayStatus(Activity activity, String lot, String saleCode, String area) {
		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);


		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent)
		{

			ProgressDialogController dialog = new ProgressDialogController(activity,"กรุณารอสักครู่...", "กำลังตรวจสอบข้อมูล...",1 );
			dialog.show();
			// lot, saleCode and area go straight to the service along with a dialog counted for
			// one service.
			new VAN_sendPaymentConfirmReceive(activity).getService(dialog, lot,saleCode, area);

		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * The opposite gate to ExOrderUpdateStatus: the count for the given ExOrderNo must be
	 * positive, and only that order is fetched. Example: a count of 0 for the number shows the
	 * error toast and nothing is sent. The test parameter is forwarded in place of the TEST field.
	 */
	public void SyncOut_ExOrder(Activity activity, String area, String ExOrderNo, String test) {

		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);

		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {
			int exOrderNoCount = sqLiteDatabaseHandler.getExOrderSyncNoCount(ExOrderNo);
		if(exOrderNoCount > 0){
			ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 1);
			dialog.show();
			new VAN_getExOrder(activity).getOrder(dialog, area, ExOrderNo, test);
		} else {
			Toast.makeText(activity, "ERROR! ไม่สามารถ Sync ได้ \nกรุณาติดต่อแอดมิน", Toast.LENGTH_LONG).show();
		}


		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Chooses the update service by document type, ignoring case. Both 'WD' and 'wd' go to the
	 * withdraw update, and 'TF' goes to the transfer update.
	 */
	public void SyncUpdateStock(Activity activity, String docNo, String saleCode, String type) {
		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);


		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {

				ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังอัพเดทรายการเบิก/โอนสินค้า...", 1);
				// The dialog is shown before the type is examined, so every branch below has to
				// end it.
				dialog.show();

			// Any other type calls finishMyProcessWithService on the dialog directly, because no
			// service is handed it.
			if(type.equalsIgnoreCase("WD"))
				new VAN_getUpdateWDStock(activity).sentUpdate(saleCode, docNo, TEST, dialog);
			else if(type.equalsIgnoreCase("TF"))
				new VAN_getUpdateTFStock(activity).sentUpdate(saleCode, docNo, TEST, dialog);
			else
				dialog.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");


		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Fetches one withdraw document by number and status. No local counts gate the call, only
	 * connectivity.
	 */
	public void WithdrawsSyncOut(Activity activity, String wdNo, String wdStatus, String saleCode) {

		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);

		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {

				ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังอัพเดทรายการเบิก/โอนสินค้า...", 1);
				dialog.show();
				new VAN_getWithdraws(activity).getOrder(wdNo, wdStatus, TEST, dialog);


		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Uploads one customer image. The bitmap, customer code and current ImageList are passed to
	 * VAN_getImageCustomer together with the dialog.
	 */
	public void UPLOAD_CustomerImage(Activity activity, Bitmap bitmapImage, String custCode, List<ImageCustomer> ImageList) {

		Context applicationContext = activity.getApplicationContext();
		Boolean isInternetPresent = false;

		SQLiteDatabaseHandler sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);

		SQLiteDatabase database = activity.openOrCreateDatabase("FPlusDatabase", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
		database.setVersion(1);
		database.setLocale(Locale.getDefault());

		isInternetPresent = internetConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {

			ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลัง Upload ภาพ...", 1);
			dialog.show();
			new VAN_getImageCustomer(activity).getOrder(bitmapImage, custCode, ImageList, TEST, dialog);


		} else {
			Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * Static full download: it builds one dialog and hands it to every service call below except
	 * RouteNameService. Being static, it reads TEST directly and needs no fragment instance. The
	 * sync button calls it only when no local work is pending.
	 */
	public static void syncAllDataMethod3(Activity activity, String saleCode, String deviceID, String area) {
		
		ProgressDialogController dialog = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 53);
		dialog.show();
		
		// Reference data such as products, promotions and units takes only the dialog.
		// Seller-specific rows (stock, orders, store temps) take saleCode and TEST, while stores
		// take area.
		new VAN_sendProduct(activity).getService(dialog);
		new VAN_sendProductCatalog(activity).getService(dialog);
		new VAN_sendPromotion(activity).getService(dialog);
		new VAN_sendPromotionCr(activity).getService(dialog);
		new VAN_sendStock(activity).getService(dialog, saleCode, TEST);
		new VAN_sendUnit(activity).getService(dialog);
		new VAN_sendOrder(activity).getService(dialog, saleCode, TEST);
		new VAN_sendOrderDetail(activity).getService(dialog, saleCode, TEST);
		new VAN_sendStore(activity).getService(dialog, area, TEST);
		new VAN_sendStoreTemp(activity).getService(dialog, saleCode, TEST);
		new VAN_sendStoreGroup(activity).getService(dialog);
		new VAN_sendStoreArea(activity).getService(dialog);
		new VAN_sendSKU(activity).getService(dialog);

		// Transfer status and type lookups are fetched alongside this seller's transfer headers
		// and details.
		new VAN_sendTransferStatus(activity).getService(dialog);
		new VAN_sendTransferType(activity).getService(dialog);
		new VAN_sendTransfer(activity).getService(dialog, saleCode, TEST);
		new VAN_sendTransferDetail(activity).getService(dialog, saleCode, TEST);

		new VAN_sendWithdraws(activity).getService(dialog, saleCode, TEST);
		// The last argument is 1 here, while WithdrawsUpdateStatus passes 2 to the same service.
		new VAN_sendWithdrawsDetail(activity).getService(dialog, saleCode, TEST, 1);
		new VAN_sendWithdrawsDestination(activity).getService(dialog, area, TEST);
		new WithdrawService(activity).getWithdraws(saleCode, dialog); // old-style requests (Withdraw) with the back office's statuses
		
		new VAN_sendSaleBC(activity).getService(dialog);
		
		new VAN_sendGiveType(activity).getService(dialog);
		
		new VAN_sendVisitNotSaleCause(activity).getService(dialog);
		new VisitRouteService(activity).getVisitRoute(area, dialog); // VisitRoute, then VisitStoreDetail and VisitNotSaleCause (3 finishes)
		new VAN_sendProvinceDistrict(activity).getService(dialog);
		// Money transfers are fetched by area, like the route tables that follow.
		new VAN_sendMoneyTransfer(activity).getService(dialog, area, TEST);

		// Route set, detail, store and save tables are all keyed by area.
		new VAN_sendRouteSet(activity).getService(dialog, area, TEST);
		new VAN_sendRouteDetail(activity).getService(dialog, area, TEST);
		new VAN_sendRouteStore(activity).getService(dialog, area, TEST);
		new VAN_sendRouteSave_NEW(activity).getService(dialog, area, TEST);

		// Ex orders and their details are keyed by saleCode, while the collect and give-save rows
		// below are keyed by area.
		new VAN_sendExOrder(activity).getService(dialog, saleCode, TEST);
		new VAN_sendExDetail(activity).getService(dialog, saleCode, TEST);
		new VAN_sendCollectGetValues(activity).getService(dialog);
		new VAN_sendCollectChangeValues(activity).getService(dialog);
		new VAN_sendCollectSave(activity).getService(dialog, area, TEST);
		new VAN_sendCollectSaveDetail(activity).getService(dialog, area, TEST);
		new VAN_sendGiveHeader(activity).getService(dialog);
		new VAN_sendGiveProduct(activity).getService(dialog);
		new VAN_sendGiveSave(activity).getService(dialog, area, TEST);
		new VAN_sendGiveSaveDetail(activity).getService(dialog, area, TEST);
		new VAN_sendGiveSaveHeader(activity).getService(dialog, area, TEST);
		new VAN_sendVisitCheck(activity).getService(dialog, area, TEST);

		// Watch the argument order: promotions take only TEST, while order promotion and quota
		// take TEST before area, reversed from the area-then-TEST calls above.
		new VAN_sendPromotions(activity).getService(dialog, TEST);
		new VAN_sendOrderPromotion(activity).getService(dialog, TEST, area);
		new VAN_sendQuota(activity).getService(dialog, TEST, area);
		new VAN_sendShopType(activity).getService(dialog);
		new VAN_sendProductValues(activity).getService(dialog, TEST);
		new VAN_sendImageCustomer(activity).getService(dialog, area, TEST);
		new VAN_sendProductOnpack(activity).getService(dialog, area, TEST);

		// The only call here that receives no dialog.
		new RouteNameService(activity).getRouteName();
	}


	/**
	 * Shows the no-local-data prompt when the store count for the static saleCode is zero, and
	 * hides it otherwise. It runs when the view is created and again after a delete-all.
	 */
	private void setPromptText(SQLiteDatabaseHandler dbHandler, TextView textView) {
		int localStoreCode;
		
		localStoreCode = dbHandler.getStoreCountWithSaleCode(saleCode);
		
		if (localStoreCode == 0) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
		
	}

}
