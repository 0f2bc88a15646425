/*
 * Shows a store's past orders for the current sale code and can refill the caller's
 * ordered-product collections from one of them. onCreateView reads the store and two collections
 * from the fragment arguments, then fills the header from the database and adds one clickable row
 * per order. Tapping a row opens HistoricalOrderDetailsFragment for that order. The update button
 * copies the first order in orderList into the collections, changing them in place, and then pops
 * the back stack.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Order;
import com.valvitro.fplus.pojo.OrderedProduct;
import com.valvitro.fplus.pojo.OrderedProductDetails;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SaleHistoricalOrderFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private Bundle arguments;
    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String saleCode;
    private Store selectedStore;
    private ArrayList<OrderedProduct> orderedProductList;
    /**
     * Raw map from item code to the total ordered quantity in the smallest unit, kept as Integer
     * values by updateOrdersToShopDetail.
     */
    private LinkedHashMap orderedProductsHashMap;
    private List<Order> orderList;

    private TextView textViewHistoricalOrderStoreName, textViewHistoricalOrderTotalPrice;
    private LinearLayout historicalOrderListLinear;
    private Button updateOrdersToShopDetailButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.historical_order, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        // The arguments must hold the "SelectedStore" entry, because its name and ID are read
        // below with no null check.
        arguments = getArguments();

        selectedStore = (Store) arguments.getSerializable("SelectedStore");
        orderedProductList = (ArrayList<OrderedProduct>) arguments.getSerializable("OrderedProductList");
        orderedProductsHashMap = (LinkedHashMap) arguments.getSerializable("OrderedProductsHashMap");

        textViewHistoricalOrderStoreName = (TextView) rootView.findViewById(R.id.textView_historical_order_store_name);
        textViewHistoricalOrderTotalPrice = (TextView) rootView.findViewById(R.id.textView_historical_order_total_price);
        historicalOrderListLinear = (LinearLayout) rootView.findViewById(R.id.linear_historical_order_list);
        updateOrdersToShopDetailButton = (Button) rootView.findViewById(R.id.button_update_orders_to_shop_detail);
        updateOrdersToShopDetailButton.setOnClickListener(this);

        textViewHistoricalOrderStoreName.setText(selectedStore.getStoreName());
        textViewHistoricalOrderTotalPrice.setText(sqLiteDatabaseHandler.getAllAmountInOrder(selectedStore.getStoreID()));

        // addOrderListIntoLinear iterates this list, so it must be loaded first; the update button
        // later reuses it.
        orderList = sqLiteDatabaseHandler.getOrderListFromSaleCodeAndStoreID(saleCode, selectedStore.getStoreID());
        addOrderListIntoLinear();
        return rootView;
    }

    private void addOrderListIntoLinear() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        // Each row's listener captures its own final order, so a tap opens the order shown on that
        // row.
        for (final Order order : orderList) {
            View addView = inflater.inflate(R.layout.historical_order_list_row, null);
            TextView historical_order_list_date = (TextView) addView.findViewById(R.id.historical_order_list_date);
            TextView historical_order_list_invoice_no = (TextView) addView.findViewById(R.id.historical_order_list_invoice_no);
            TextView historical_order_list_price = (TextView) addView.findViewById(R.id.historical_order_list_price);

            historical_order_list_date.setText(order.getDateFormattedForHistoryPage());
            historical_order_list_invoice_no.setText(order.getOrderID());
            historical_order_list_price.setText(order.getOrderAmount());

            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HistoricalOrderDetailsFragment historicalOrderDetailsFragment = new HistoricalOrderDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("HistoricalOrderOrderNo", order.getOrderID());
                    historicalOrderDetailsFragment.setArguments(bundle);
                    // Replace plus addToBackStack lets the back button return to this list.
                    getFragmentManager().beginTransaction()
                            .replace(R.id.frame_container, historicalOrderDetailsFragment).addToBackStack(null)
                            .commit();
                }
            });
            historicalOrderListLinear.addView(addView);
        }
    }

    //สั่งซ้ำตามรายการสั่งซื้อล่าสุดของร้าน แล้วกลับไปหน้าเลือกสินค้า
    private void updateOrdersToShopDetail() {
        // An empty list shows a toast and leaves both collections and the back stack unchanged.
        if (orderList.size() != 0) {
            // Only orderList.get(0) is copied, so which order is repeated depends on the order the
            // query returns.
            List<OrderedProductDetails> orderedProductDetailsList = sqLiteDatabaseHandler
                    .getOrderedProductDetailsBySaleCodeAndOrderNo(saleCode, orderList.get(0).getOrderID());
            // Both collections are cleared first, so the repeated order replaces whatever was
            // selected before rather than adding to it.
            orderedProductList.clear();
            orderedProductsHashMap.clear();
            for (OrderedProductDetails orderedProductDetails : orderedProductDetailsList) {
                //ข้ามของแถม (บันทึกไว้ราคา 0)
                if (Double.parseDouble(orderedProductDetails.getOrderItemSellPrice()) == 0) {
                    continue;
                }
                String itemCodeID = orderedProductDetails.getItemCodeID();
                orderedProductList.add(new OrderedProduct(orderedProductDetails.getProductName(),
                        orderedProductDetails.getOrderItemQuantity(),
                        orderedProductDetails.getOrderItemSellPrice(),
                        orderedProductDetails.getUnitName(),
                        itemCodeID));

                // Quantity is converted to the smallest unit using the unit size for this unit
                // name; for example, 3 of a unit of size 12 gives 36.
                int amountAsSmallestUnit = Integer.parseInt(orderedProductDetails.getOrderItemQuantity())
                        * sqLiteDatabaseHandler.getUnitSizeMapFromByCodeID(itemCodeID).get(orderedProductDetails.getUnitName());
                // The same item can appear again under another unit, so the earlier total is
                // added: 36 plus an earlier 5 stores 41.
                if (orderedProductsHashMap.get(itemCodeID) != null) {
                    amountAsSmallestUnit += Integer.parseInt(orderedProductsHashMap.get(itemCodeID).toString());
                }
                orderedProductsHashMap.put(itemCodeID, amountAsSmallestUnit);
            }
            // Returning to the previous fragment only happens once both collections have been
            // rebuilt.
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), "ไม่พบรายการสั่งซื้อของร้านค้านี้", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_update_orders_to_shop_detail:
                updateOrdersToShopDetail();
                break;
        }
    }
}
