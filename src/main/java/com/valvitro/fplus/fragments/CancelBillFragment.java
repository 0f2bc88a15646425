/*
 * Lists bills a salesperson can cancel and records a cancellation. A search button refills a
 * shared list from the SQLite handler by shop name, by invoice number or with no filter, always
 * scoped to the session's sale code, and notifies the adapter after each refill. After a search,
 * tapping a row opens a dialog whose save button stays disabled until a comment is typed. Saving
 * stores a CancelBill, passes each of the order's free-item promotions to setQuotaUse, and drops
 * the row from the visible list.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.TransactionCancelListAdapter;
import com.valvitro.fplus.pojo.CancelBill;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.TransactionCancel;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment screen that owns the search fields, the result list and the per-row cancellation
 * dialog.
 */
public class CancelBillFragment extends Fragment {

    private ListView listViewShowTransactionCancelList;
    private TransactionCancelListAdapter showTransactionCancelListAdapter;
    /**
     * Backing list shared by reference with the adapter; searches and saves mutate it in place and
     * then notify, so the adapter never needs a new list.
     */
    private List<TransactionCancel> transactionCancelList;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private SessionManager session;
    private Button buttonSearchAllTransactions;
    /**
     * Holds the most recently opened dialog; the save and cancel handlers dismiss it through this
     * field.
     */
    private Dialog customDialog;
    private EditText editTextInvoiceNo;
    private EditText editTextShopName;
    /**
     * Application context used for the database handler, session and toasts, while the dialog is
     * built from the activity.
     */
    private Context applicationContext;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.cancel_bill, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        session = new SessionManager(applicationContext);

        listViewShowTransactionCancelList = (ListView) rootView.findViewById(R.id.linear_all_transactions_list);

        transactionCancelList = new ArrayList<>();

        // The adapter wraps the same list object created above, which is why later clear and
        // addAll calls show up after notifyDataSetChanged.
        showTransactionCancelListAdapter = new TransactionCancelListAdapter(getActivity().getApplicationContext(), R.layout.transaction_cancel_list_rowlayout, transactionCancelList);

        listViewShowTransactionCancelList.setAdapter(showTransactionCancelListAdapter);


        editTextShopName = (EditText) rootView.findViewById(R.id.editText_store_name);

        editTextShopName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        editTextInvoiceNo = (EditText) rootView.findViewById(R.id.editText_invoice_number);

        editTextInvoiceNo.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        buttonSearchAllTransactions = (Button) rootView.findViewById(R.id.button_cancel_bill_search);

        buttonSearchAllTransactions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both inputs are trimmed, so whitespace-only text counts as empty; for example a
                // shop name of three spaces with no invoice number lists all transactions.
                String shopName = editTextShopName.getText().toString().trim();
                String invoiceNo = editTextInvoiceNo.getText().toString().trim();

                // When both criteria are filled, for example shop "A" and invoice "1", only a long
                // toast is shown and the list keeps its previous contents.
                if (shopName.length() > 0 && invoiceNo.length() > 0) {

                    Toast.makeText(applicationContext, "กรุณาค้นหาด้วยชื่อร้านค้า หรือหมายเลขใบสั่งซื้อ อย่างใดอย่างหนึ่ง", Toast.LENGTH_LONG).show();
                } else {
                    // Neither criterion given: load every cancellable transaction for the sale
                    // code.
                    if (shopName.length() == 0 && invoiceNo.length() == 0) {

                        transactionCancelList.clear();
                        transactionCancelList.addAll(sqLiteDatabaseHandler.getAllTransactionsCancel(session.getSaleCode()));
                        showTransactionCancelListAdapter.notifyDataSetChanged();

                    } else if (shopName.length() > 0) {
                        // Only the shop name is set here, since the both-set case was handled
                        // above.
                        transactionCancelList.clear();
                        transactionCancelList.addAll(sqLiteDatabaseHandler.getTransactionCancelByShopName(session.getSaleCode(), shopName));
                        showTransactionCancelListAdapter.notifyDataSetChanged();

                    } else if (invoiceNo.length() > 0) {
                        // Reached only when the shop name is empty and the invoice number is not.
                        transactionCancelList.clear();
                        transactionCancelList.addAll(sqLiteDatabaseHandler.
                                getTransactionCancelByInvoiceNo(session.getSaleCode(), invoiceNo));
                        showTransactionCancelListAdapter.notifyDataSetChanged();
                    }
                }

                // Tapping a row opens the cancellation dialog; bound again after every search
                listViewShowTransactionCancelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                        // Reads the tapped item from the adapter by position, which matches the
                        // shared list's current order.
                        final TransactionCancel selectedTransaction = (TransactionCancel) listViewShowTransactionCancelList.getItemAtPosition(position);
                        // A fresh dialog is built on every tap from the activity, since a dialog
                        // needs an activity window rather than the application context.
                        customDialog = new Dialog(getActivity());
                        customDialog.setContentView(R.layout.custom_dialog_cancellation);
                        customDialog.setTitle(R.string.cancel_bill_dailog_title);

                        final EditText commentEditText = (EditText) customDialog.findViewById(R.id.editText_cancel_comment);
                        final Button saveButton = (Button) customDialog.findViewById(R.id.cancel_savebtn);
                        // Save starts disabled so a cancellation cannot be stored without a
                        // comment.
                        saveButton.setEnabled(false);
                        Button cancelButton = (Button) customDialog.findViewById(R.id.cancel_cancelbtn);

                        commentEditText.addTextChangedListener(new TextWatcher() {

                            public void afterTextChanged(Editable s) {
                                // The comment is not trimmed here, so a single space is enough to
                                // enable save, and clearing the text disables it again.
                                if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().isEmpty()) {
                                    saveButton.setEnabled(true);
                                } else {
                                    saveButton.setEnabled(false);
                                }
                            }

                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                        });

                        saveButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                // The record combines the session's sale code, the tapped row's
                                // invoice number as the order ID and the comment exactly as typed.
                                CancelBill cancelBillNew = new CancelBill();
                                cancelBillNew.setSaleCode(session.getSaleCode());
                                cancelBillNew.setOrderID(selectedTransaction.getInvoiceNo());
                                cancelBillNew.setOrderNote(commentEditText.getText().toString());
                                sqLiteDatabaseHandler.addCancelBill(cancelBillNew);
                                List<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();

                                // Give back the quota used by the cancelled order's free-item promotions
                                String escapedInvoiceNo = selectedTransaction.getInvoiceNo() == null
                                        ? null : selectedTransaction.getInvoiceNo().replace("'", "''");
                                // Quotes are doubled so the invoice stays one SQL string literal,
                                // for example O'Neil becomes O''Neil; the LIKE pattern matches
                                // promotion types ending in FREEITEM.
                                orderPromotionList.addAll(sqLiteDatabaseHandler.GETALL_OrderPromotion(" WHERE ORDER_ID = '" + escapedInvoiceNo +"'" + " AND TYPE LIKE '%FREEITEM' "));
                                for (int i = 0; i <= orderPromotionList.size() - 1; i++) {
                                    // Called once per matched row with its promotion ID, quantity
                                    // and the "-" operator string, so two rows for one promotion
                                    // produce two calls.
                                    sqLiteDatabaseHandler.setQuotaUse(orderPromotionList.get(i).getPROMOTION_ID(), orderPromotionList.get(i).getQTY(), "-");
                                }

                                // Removes by the position captured when the row was tapped,
                                // without re-querying, so the list reflects the cancellation only
                                // locally until the next search.
                                transactionCancelList.remove(position);
                                showTransactionCancelListAdapter.notifyDataSetChanged();
                                // Dismissed only after the insert, the quota updates and the list
                                // update have run.
                                customDialog.dismiss();

                            }
                        });


                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Close dialog
                                customDialog.dismiss();
                            }
                        });

                        // The dialog is shown after all listeners are attached, so the save button
                        // state is set before the user can type.
                        customDialog.show();
                    }
                });
            }
        });
        // Returns the inflated layout with the adapter and the search button listener already
        // attached.
        return rootView;
    }

}
