/*
 * Shows one withdraw request passed in the fragment arguments and lets the user confirm which of
 * its lines were received. setupWithdrawRequestInfo fills the header fields and builds two row
 * lists from the request's detail lines: a read-only requested list, and a received list whose
 * checkboxes appear only for lines still waiting. confirmReceivingProducts reads those checkboxes,
 * marks accepted lines in SQLite through the shared handler, and completes the request once no
 * line is left. The status TextView's text doubles as state: it decides checkbox visibility and
 * whether closeWithDraw may close the request. aWithdrawProduct and the received rows are built in
 * the same detail order, so an index into one matches the other.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.WithdrawProduct;
import com.valvitro.fplus.pojo.WithdrawRequest;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawReceiveProductFragment extends Fragment implements View.OnClickListener{

	/**
	 * Must equal the label getTextStatus gives status "3", because closeWithDraw compares the
	 * displayed status text against it.
	 */
	private final String COMPLETE_STATUS = "Complete";

	private static EditText cf_withdraw_receive_date;
	private TextView cf_withdraw_request_no;
	private TextView cf_withdraw_request_date;
	private TextView cf_withdraw_request_status;
	private TextView cf_withdraw_request_location;
	private TextView cf_withdraw_request_receive_date;
	private TextView cf_withdraw_request_note;
	private Button nextNewWithdrawStepProcessButton;
	private Button closePageButton;
	private Button closeWithdrawButton;
	private Bundle argument;
	private Activity activity;
	private Context applicationContext;
	private List<AvailableProduct> availableProductList;
	private LinearLayout requestedWithdrawProductListLinear;
	private LinearLayout receivedWithdrawProductListLinear;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private String saleCode;
	private View rootView;
	private ArrayList<WithdrawRequest> withdrawRequest;
	/**
	 * Filled by setupWithdrawRequestInfo in request-detail order;
	 * removeSpecificCheckboxOfReceivedWithdrawProductListLinear relies on index i here matching
	 * child i of the received layout.
	 */
	private ArrayList<WithdrawProduct> aWithdrawProduct = new ArrayList<>();
	private ArrayList<WithdrawProduct> orderedWithdrawProductList;
	private SessionManager sessionManager;


	/**
	 * The views are looked up and the listeners attached before setupWithdrawRequestInfo runs,
	 * because that method writes into those views and reads the status text back.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/*
		 * Flow เมื่อเริ่มต้น
		 */
		this.activity = getActivity();
		this.applicationContext = activity.getApplicationContext();
		rootView = inflater.inflate(R.layout.fragment_receive_product_withdraw_request, container, false);
		this.activity = getActivity();
		this.applicationContext =activity.getApplicationContext();
		// One shared handler instance serves every database read and write in this fragment.
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
		saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

		argument = getArguments();
		cf_withdraw_request_no = (TextView) rootView.findViewById(R.id.cf_withdraw_request_no);
		cf_withdraw_request_date = (TextView) rootView.findViewById(R.id.cf_withdraw_request_date);
		cf_withdraw_request_status = (TextView) rootView.findViewById(R.id.cf_withdraw_request_status);
		cf_withdraw_request_location = (TextView) rootView.findViewById(R.id.cf_withdraw_request_location);
		cf_withdraw_request_receive_date = (TextView) rootView.findViewById(R.id.cf_withdraw_request_receive_date);
		cf_withdraw_request_note = (TextView) rootView.findViewById(R.id.cf_withdraw_request_note);
		requestedWithdrawProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_requested_withdraw_product_list);
		receivedWithdrawProductListLinear = (LinearLayout) rootView.findViewById(R.id.linear_received_withdraw_ordered_product_list);
		nextNewWithdrawStepProcessButton = (Button) rootView.findViewById(R.id.btn_next_step_new_withdraw_process);
		closePageButton = (Button) rootView.findViewById(R.id.btn_close_page);
		closeWithdrawButton = (Button) rootView.findViewById(R.id.btn_close_this_withdraw_request);

		nextNewWithdrawStepProcessButton.setOnClickListener(this);
		closePageButton.setOnClickListener(this);
		closeWithdrawButton.setOnClickListener(this);
		setupWithdrawRequestInfo(argument);
		return rootView;
	}

	/**
	 * Maps a numeric status code to its display label. For example, "1" with sendToService "NO"
	 * gives "Sync Ok", and "1" with any other value gives "New". sendToService is only
	 * dereferenced when status is "1". Unknown codes, including null, come back unchanged.
	 */
	private String getTextStatus(String status, String sendToService){
		if(("1").equals(status) && sendToService.equals("NO")){
			status = "Sync Ok";
		}else if(("1").equals(status)){
			status = "New";
		}else if(("2").equals(status)){
			status = "รอสินค้า";
		}else if(("3").equals(status)){
			status = "Complete";
		}else if(("4").equals(status)){
			status = "Cancel";
		}else if(("5").equals(status)){
			status = "ปิดใบเบิก";
		}
		return status;
	}

	@Override
	public void onClick(View v) {
		// Routes all three buttons through this one listener by view id.
		switch (v.getId()){
			case R.id.btn_next_step_new_withdraw_process:
				confirmReceivingProducts();
				break;
			case R.id.btn_close_page:
				this.getFragmentManager().popBackStack();
				break;
			case R.id.btn_close_this_withdraw_request:
				closeWithDraw();
				break;
		}
	}

	/**
	 * Closing is allowed only when the shown status reads "Complete". A null result from
	 * closeWithdraw means success, which shows a toast and returns to the previous fragment; any
	 * other result is shown as the error text.
	 */
	private void closeWithDraw(){
		if(cf_withdraw_request_status.getText().toString().trim().equals(COMPLETE_STATUS)){
			String error = sqLiteDatabaseHandler.closeWithdraw(cf_withdraw_request_no.getText().toString().trim());
			if(error != null){
				Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
			}else {
				Toast.makeText(getActivity(), "ปิดใบเบิกเรียบร้อยแล้ว", Toast.LENGTH_LONG).show();
				this.getFragmentManager().popBackStack();
			}
		}else {
			Toast.makeText(getActivity(), "ไม่สามารถปิดใบเบิกสินค้าที่ยังไม่ Completed ได้", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a map from "seq,itemCodeID" to whether that line counts as received. A line counts if
	 * its acceptStatus is not "0" (already accepted) or its received-row checkbox is ticked.
	 */
	private void confirmReceivingProducts() {
		Map<String, Boolean> mapResult = new HashMap<String, Boolean>();
		boolean flagToAssure = false;
		// เก็บผลของข้อมูลที่ต้อง update ข้อมูลยในฐานข้อมูลลงใน Map
		for(int i=0;i<aWithdrawProduct.size();i++){
			String itemCodeID = aWithdrawProduct.get(i).getItemCodeID();
			String qtyWithdraw = aWithdrawProduct.get(i).getQtyWithdraw();
			String unitCode = aWithdrawProduct.get(i).getUnitCode();
			String seq = aWithdrawProduct.get(i).getSeq();
			if(!"0".equals(aWithdrawProduct.get(i).getAcceptStatus())
					|| isRequestAndReceiveEquals(itemCodeID, qtyWithdraw, unitCode, seq)){
				mapResult.put(seq+","+itemCodeID, true);
			}else {
				mapResult.put(seq+","+itemCodeID, false);
			}
		}

		// ตรวจผลว่า Status ของสินค้าทุกรายการมี Status เป็น True หรือ False ซะก่อน
		if(!mapResult.containsValue(flagToAssure)){
			cf_withdraw_request_status.setText(this.COMPLETE_STATUS);
			removeAllCheckboxOfReceivedWithdrawProductListLinear();
			// update all request detail status to accept
			sqLiteDatabaseHandler.changeWithdrawAccept(cf_withdraw_request_no.getText().toString(), null, null);
			// update all request status to complete
			sqLiteDatabaseHandler.changeWithdrawStatus(cf_withdraw_request_no.getText().toString(), "3");
			Toast.makeText(applicationContext, "คุณได้รับสินค้าครบถ้วนเรียบร้อยแล้ว สถานะใบเบิกสินค้า: " + this.COMPLETE_STATUS, Toast.LENGTH_LONG).show();
		}else {
			// HashMap iteration order is unspecified, so lines are accepted in no particular
			// order. Lines still unaccepted keep their checkbox, and the status text is left
			// unchanged.
			for (String key : mapResult.keySet()) {
				if(mapResult.get(key)){
					removeSpecificCheckboxOfReceivedWithdrawProductListLinear(key);
					// Splits the key back into seq and item code, so neither part may contain a
					// comma.
					String[] arrSplit = key.split(",");
					String itemCodeID = arrSplit[1];
					String seq = arrSplit[0];
					// update status
					sqLiteDatabaseHandler.changeWithdrawAccept(cf_withdraw_request_no.getText().toString(), seq, itemCodeID);
				}
			}
			Toast.makeText(applicationContext, "สินค้าที่เบิกยังได้รับไม่ครบทุกรายการ สถานะใบเบิกสินค้า: " + cf_withdraw_request_status.getText().toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Hides the checkbox of the row whose seq and item code match the key. It assumes the received
	 * layout has at least as many children as aWithdrawProduct. acceptItem is called inside the
	 * loop, so the same line is written once per product in the list.
	 */
	private void removeSpecificCheckboxOfReceivedWithdrawProductListLinear(String seqAndItemCodeID) {
		for(int i=0;i<aWithdrawProduct.size();i++){
			String itemCodeID = aWithdrawProduct.get(i).getItemCodeID();
			TextView productReceiveSeq = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_receive_seq);
			CheckBox checkBox = (CheckBox) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_checkBox);
			if(seqAndItemCodeID.equals(productReceiveSeq.getText().toString()+","+itemCodeID)){
				checkBox.setVisibility(View.GONE);
			}
			acceptItem(seqAndItemCodeID);
		}
	}

	/**
	 * Used on completion: hides every row's checkbox and writes each row's seq and trimmed item
	 * code through acceptItem.
	 */
	private void removeAllCheckboxOfReceivedWithdrawProductListLinear() {
		for(int i=0;i<receivedWithdrawProductListLinear.getChildCount();i++){
			TextView productRequestId = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_request_id);
			TextView productReceiveSeq = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_receive_seq);
			CheckBox checkBox = (CheckBox) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_checkBox);
			checkBox.setVisibility(View.GONE);
			acceptItem(productReceiveSeq.getText().toString()+","+productRequestId.getText().toString().trim());
		}
	}

	/**
	 * Expects a key shaped "seq,itemCodeID" (for example "2,A100" gives seq "2" and item "A100")
	 * and records that line as accepted for the request number currently displayed.
	 */
	private void acceptItem(String seqAndItemCodeID){
		String requestNo = cf_withdraw_request_no.getText().toString().trim();
		String[] split = seqAndItemCodeID.split(",");
		String seq = split[0];
		String itemCodeID = split[1];
		sqLiteDatabaseHandler.acceptItemWithdraw(requestNo, seq, itemCodeID);
	}

	/**
	 * Scans every received row and returns true when a row with the same item code and seq has its
	 * checkbox ticked. Quantity and unit play no part in the result. A checkbox that was never
	 * shown is unchecked, so it yields false.
	 */
	private boolean isRequestAndReceiveEquals(String itemCodeID, String qtyWithdraw, String unitCode, String seq){
		boolean flag = false;
		for(int i=0; i<receivedWithdrawProductListLinear.getChildCount();i++){
			TextView productReceiveAmt = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_receive_amt);
			TextView productReceiveUnitName = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_receive_unit_name);
			TextView productRequestId = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_request_id);
			TextView productReceiveSeq = (TextView) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_a_withdraw_product_receive_seq);
			CheckBox checkBox = (CheckBox) receivedWithdrawProductListLinear.getChildAt(i).findViewById(R.id.receive_checkBox);
			if(itemCodeID.equals(productRequestId.getText().toString()) && seq.equals(productReceiveSeq.getText().toString())){
				if(checkBox.isChecked()){
					flag = true;
				}
			}
		}
		return flag;
	}

	/*
	 * set ข้อมูลของ Withdraw Product Request ลงไป
	 */
	private void setupWithdrawRequestInfo(Bundle argument){
		// Does nothing unless the arguments carry a "WithdrawRequest" list. Only the first element
		// of that list is displayed.
		if(argument != null) {
			if(argument.containsKey("WithdrawRequest")){

				/* Print Requested WithdrawProductList */
				Context context = getActivity().getBaseContext();
				LayoutInflater inflater;
				inflater = (LayoutInflater) context.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
				this.withdrawRequest = (ArrayList<WithdrawRequest>) argument.getSerializable("WithdrawRequest");


				cf_withdraw_request_no.setText(withdrawRequest.get(0).getRequestNo());
				cf_withdraw_request_date.setText(withdrawRequest.get(0).getRequestDate());
				// The label set here is read back later, both for checkbox visibility below and by
				// closeWithDraw.
				cf_withdraw_request_status.setText(getTextStatus(withdrawRequest.get(0).getRequestStatus(), withdrawRequest.get(0).getIsSendToService()));
				cf_withdraw_request_location.setText(withdrawRequest.get(0).getDeliveryPlace());
				cf_withdraw_request_receive_date.setText(withdrawRequest.get(0).getDeliveryDate());
				cf_withdraw_request_note.setText("What's Note?");


				// Each detail line is added to aWithdrawProduct before its row is inflated, which
				// keeps the list and the rows in the same order.
				for (int i = 0; i < withdrawRequest.get(0).getRequestDetail().size(); i++) {
					WithdrawProduct aRequestedWithdrawProduct = withdrawRequest.get(0).getRequestDetail().get(i);
					aWithdrawProduct.add(aRequestedWithdrawProduct);
					View v = inflater.inflate(R.layout.dialog_a_withdraw_product_detail_row, null);
					TextView productRequestId = (TextView) v.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_id);
					TextView productName = (TextView) v.findViewById(R.id.dialog_a_withdraw_product_detail_product_name);
					TextView productReceiveAmt = (TextView) v.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_amt);
					TextView productReceiveUnitName = (TextView) v.findViewById(R.id.dialog_a_withdraw_product_detail_product_request_unit_name);
					TextView productReceiveSeq = (TextView) v.findViewById(R.id.dialog_a_withdraw_product_detail_seq);


					productRequestId.setText(aRequestedWithdrawProduct.getItemCodeID());
					// Product name and unit label are looked up in SQLite by item code for every
					// row.
					productName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(aRequestedWithdrawProduct.getItemCodeID()));
					productReceiveAmt.setText(aRequestedWithdrawProduct.getQtyAccept());
					productReceiveUnitName.setText(getUnitName(aRequestedWithdrawProduct.getItemCodeID(), aRequestedWithdrawProduct.getUnitCode()));
					productReceiveSeq.setText(aRequestedWithdrawProduct.getSeq());

					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

					requestedWithdrawProductListLinear.addView(v);
				}

				/* Set Received WithdrawProductList */
				for (int i = 0; i < withdrawRequest.get(0).getRequestDetail().size(); i++) {
					WithdrawProduct aReceivedWithdrawProduct = withdrawRequest.get(0).getRequestDetail().get(i);
					View v = inflater.inflate(R.layout.receive_a_withdraw_product_detail_row, null);
					TextView productRequestId = (TextView) v.findViewById(R.id.receive_a_withdraw_product_request_id);
					TextView productName = (TextView) v.findViewById(R.id.receive_a_withdraw_product_name);
					TextView productReceiveAmt = (TextView) v.findViewById(R.id.receive_a_withdraw_product_receive_amt);
					TextView productReceiveUnitName = (TextView) v.findViewById(R.id.receive_a_withdraw_product_receive_unit_name);
					TextView productReceiveSeq = (TextView) v.findViewById(R.id.receive_a_withdraw_product_receive_seq);
					CheckBox checkBox = (CheckBox) v.findViewById(R.id.receive_checkBox);

					// A checkbox is offered only for a line with acceptStatus "0", and only while
					// the displayed status is the label for code "2". Lines in any other case
					// cannot be ticked.
					if(aReceivedWithdrawProduct.getAcceptStatus().equals("0")
							&& cf_withdraw_request_status.getText().toString().equals("รอสินค้า")){
						checkBox.setVisibility(View.VISIBLE);
					}else {
						checkBox.setVisibility(View.GONE);
					}


					productReceiveSeq.setText(aReceivedWithdrawProduct.getSeq());
					productRequestId.setText(aReceivedWithdrawProduct.getItemCodeID());
					productName.setText(sqLiteDatabaseHandler.getProductNameByItemCodeID(aReceivedWithdrawProduct.getItemCodeID()));
					productReceiveAmt.setText(aReceivedWithdrawProduct.getQtyAccept());
					productReceiveUnitName.setText(getUnitName(aReceivedWithdrawProduct.getItemCodeID(), aReceivedWithdrawProduct.getUnitCode()));

					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

					// The child index in this layout must stay aligned with aWithdrawProduct for
					// the index-based lookups above.
					receivedWithdrawProductListLinear.addView(v);
				}
			}
		}
	}

	/**
	 * Product unit codes and names are stored as parallel slash-separated strings, and the code's
	 * position picks the name. For example, codes "01/02" with names "Box/Piece" and unitCode "02"
	 * give index 1, "Piece". The name list must have at least as many entries as the code list, or
	 * an index past its end is requested.
	 */
	private String getUnitName(String itemCodeID, String unitCode) {
		String unitName;
		Product aProduct = sqLiteDatabaseHandler.getAProductByItemCodeID(itemCodeID);
		List<String> productUnitCodes = Arrays.asList(aProduct.getProductUnitCode().trim().split("/"));
		List<String> productUnitNames = Arrays.asList(aProduct.getProductUnitName().trim().split("/"));

		// unknown unit codes fall back to the first unit name
		unitName = productUnitNames.get(productUnitCodes.contains(unitCode) ? productUnitCodes.indexOf(unitCode) : 0);

		return unitName;
	}
}
