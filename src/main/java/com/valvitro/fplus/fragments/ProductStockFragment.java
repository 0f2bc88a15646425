/*
 * Shows the stock records stored locally for the session's sale code, filtered by a product-name
 * field and a product-type spinner. Each search clears the shared stockList, refills it from
 * SQLite and notifies the list adapter. The spinner holds a fixed first entry followed by the
 * catalog names from the database. While the fragment is resumed, a connectivity receiver checks
 * whether any stock exists for the sale code. If none does and Wi-Fi or mobile is up, it starts a
 * catalog sync and a stock sync under one progress dialog, handing them the same adapters and
 * lists the screen displays.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.ProductStockListAdapter;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.service.ProductCatalogService;
import com.valvitro.fplus.service.StockService;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ProductStockFragment extends Fragment {

    /**
     * Spinner adapter over productCatalogNameList; the catalog sync receives both, so it can
     * refill the list and refresh the spinner through this adapter.
     */
    private ArrayAdapter<String> dataAdapter;
    private ProductStockListAdapter productStockListAdapter;
    private Spinner spinnerProductType;
    private EditText editTextProductName;
    private ListView listViewProductStock;
    private Button buttonSearch;
    /**
     * Backing list shared by the list adapter, searchData and the stock sync; it is only cleared
     * and refilled, never replaced, so the adapter keeps showing the current object.
     */
    private List<Stock> stockList = new ArrayList<Stock>();;
    private List<String> productCatalogNameList;
    private String saleCode;
    /**
     * Stays true until the first spinner selection event has run its search, so that early search
     * shows no toast on an empty result.
     */
    private boolean isFirstSearch = true;
    private String deviceID = "000000000000000";
    private Context applicationContext;
    private Activity activity;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    //receiver registered at ProductStockFragment, reacts to connectivity changes
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //only sync when no stock is stored yet for the current sale code
            int stockSize = sqLiteDatabaseHandler.getStockCountWithSaleCode(SessionManager.getInstance(applicationContext).getSaleCode());
            // Any stored stock for the sale code makes the receiver do nothing, so a sync only
            // happens while the local table has no rows for that code.
            if (stockSize == 0) {
                ConnectivityManager connManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                boolean isMobileConn = false;
                boolean isWifiConn = false;
                if (mWifi != null && mWifi.isConnectedOrConnecting()) {
                    isWifiConn = true;
                }
                if (mobile != null && mobile.isConnectedOrConnecting()) {
                    isMobileConn = true;
                }

                // Both network types are checked with isConnectedOrConnecting, so a connection
                // that is still being set up also counts as online.
                if (!isMobileConn && !isWifiConn) {
                    Toast.makeText(applicationContext, "กรุณาเชื่อมต่ออินเทอร์เนตเพื่ออัพเดตข้อมูลลงสู่เครื่อง", Toast.LENGTH_LONG).show();
                } else {

                    //getting the product's catalog names and append them into the spinner here
                    //call ProductCatalogService and create an instance
                    ProductCatalogService productCatalogService = new ProductCatalogService(context);

                    //progress dialog shared by the catalog and stock sync
                    ProgressDialogController progress = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2);
                    progress.show();
                    //call getProductCatalogAndUpdateSpinnerInProductStockFragment
                    productCatalogService.getProductCatalogAndUpdateSpinnerInProductStockFragment(sqLiteDatabaseHandler, dataAdapter, productCatalogNameList, progress);

                    //sync stocks and update the list view
                    StockService stockService = new StockService(activity);
                    // The stock sync gets the current search text and type, read the same way as
                    // in searchData, with no spinner selection mapped to an empty string.
                    String searchProduct = editTextProductName.getText().toString();
                    String searchType = spinnerProductType.getSelectedItem() == null ? "" : spinnerProductType.getSelectedItem().toString();
                    stockService.getStocksAndUpdateListViewInProductStockFragment(SessionManager.getInstance(applicationContext).getSaleCode(),
                            deviceID, progress, searchProduct, searchType, applicationContext, productStockListAdapter, stockList);

                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver relies on views, adapters and the database handler set in onCreateView,
        // which the fragment lifecycle runs before onResume.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the register in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(getActivity().getApplicationContext());
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        // Read once per view creation and used by every searchData call, while the receiver reads
        // the sale code from SessionManager on each broadcast.
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        View rootView = inflater.inflate(R.layout.fragment_product_stock, container, false);

        editTextProductName = (EditText) rootView.findViewById(R.id.editText_product_stock_product_name);

        //spinner selection triggers a search
        spinnerProductType = (Spinner) rootView.findViewById(R.id.spinner_product_stock_product_type);
        spinnerProductType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The search runs before the flag is cleared, so only the first selection event is
                // exempt from the empty-result toast.
                searchData();
                isFirstSearch = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listViewProductStock = (ListView) rootView.findViewById(R.id.listView_product_stock_list);

        //create Search button event
        buttonSearch = (Button) rootView.findViewById(R.id.product_stock_search);
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();
            }
        });

        //add spinner
        addItemOnSpinnerProductType(spinnerProductType, sqLiteDatabaseHandler, applicationContext);

        //bind list view with adapter
        productStockListAdapter = new ProductStockListAdapter(applicationContext, R.layout.product_stock_list_rowlayout, stockList);
        listViewProductStock.setAdapter(productStockListAdapter);

        return rootView;
    }

    /**
     * Reuses the existing name list object when there is one, then rebuilds it: catalog names [A,
     * B] give [fixed first entry, A, B]. A new adapter is set on the spinner on every call.
     */
    private void addItemOnSpinnerProductType(Spinner spinner, SQLiteDatabaseHandler sqLiteDatabase, Context context) {
        if (productCatalogNameList == null)
            productCatalogNameList = new ArrayList<String>();
        productCatalogNameList.clear();

        productCatalogNameList.add("ทุกประเภท");
        productCatalogNameList.addAll(sqLiteDatabase.getAllProductCatalogNames());

        dataAdapter = new ArrayAdapter(context, R.layout.spinner_item, productCatalogNameList);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Queries only the local database; no network is used here. The empty-result toast is skipped
     * while isFirstSearch is true, and the list is still cleared, so no rows remain.
     */
    private void searchData() {
        String searchProduct = editTextProductName.getText().toString();
        String searchType = spinnerProductType.getSelectedItem() == null ? "" : spinnerProductType.getSelectedItem().toString();
        stockList.clear();
        List<Stock> stocks = sqLiteDatabaseHandler.getStocks(saleCode, searchType, searchProduct);
        if (stocks.size() == 0 && !isFirstSearch) {
            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
        }
        stockList.addAll(stocks);
        productStockListAdapter.notifyDataSetChanged();
    }
}
