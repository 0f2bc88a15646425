/*
 * Downloads the stock list for one sale code and device from sendStock.aspx and replaces the local
 * Stocks table with it. Each of the three public methods opens the FPlusDatabase handle into the
 * shared db field, posts the same two parameters through ToHomeRestClient, and handles the reply
 * in an anonymous CustomJsonHttpResponseHandler built around the caller's progress controller. On
 * success the JSON array is parsed with Gson, the table is emptied and the rows are written
 * through the SQLiteDatabaseHandler singleton. On either failure path the controller is ended with
 * the alert suffix. The third method also reloads a filtered list from the database and refreshes
 * a list adapter.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.fragments.adapter.ProductStockListAdapter;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class StockService {

    /**
     * Raw database handle reopened by every public method; the response callbacks read this field
     * when the reply arrives, so it holds whichever handle the most recent call opened.
     */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Suffix passed to finishMyProcessWithError so the error report names this service.
     */
    private String alert = " - StockService";
    private Activity activity;
    /**
     * Context used to open the database file; both constructors set it, while activity stays null
     * when the Context constructor is used.
     */
    private Context dbContext;

    public StockService(Activity activity){
        this.activity = activity;
        this.dbContext = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Variant for callers holding only a Context; activity is left null, and no method here reads
     * it.
     */
    public StockService(Context context) {
        this.dbContext = context;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(context);
    }

    /**
     * Starts an asynchronous sync and returns at once; the table is replaced only later in
     * onSuccess, and nothing changes locally if the request fails.
     */
    public void getStocks(final String saleCode, final String deviceID, final ProgressDialogController progressDialog) {
        // Opens or creates the FPlusDatabase file, then sets its user version to 1 and its locale
        // to the device default before any statement runs.
        db = dbContext.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", saleCode);
        params.put("DeviceID", deviceID);
        // The relative path is appended to the client's base URL, and SaleCode and DeviceID are
        // sent as form parameters.
        ToHomeRestClient.post("sendStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            // Accumulator owned by this handler instance and filled from a single response.
            List<Stock> stockList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                // The TypeToken gives Gson the generic List<Stock> type, which erasure would
                // otherwise hide; an empty array yields an empty list.
                List<Stock> stockResult = gson.fromJson(json, new TypeToken<List<Stock>>() {
                }.getType());
                // Guards addAll against a null parse result, which leaves the accumulator empty.
                if (stockResult != null) {
                    stockList.addAll(stockResult);
                }
                // rawQuery returns a lazy cursor, so moveToFirst is what makes the DELETE execute;
                // clearing first keeps rows from an earlier sync from remaining beside the new
                // ones.
                db.rawQuery("DELETE FROM " + "Stocks", null).moveToFirst();
                // Writes the new rows tagged with the sale code the request used; an empty list
                // leaves the table empty.
                sqLiteDatabaseHandler.addStockList(stockList, saleCode);
                Log.e("sync", "StockService");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                // Calling super keeps the base handler's own failure handling before this service
                // reports its error.
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("sync", "StockService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            // Second failure overload covers replies whose body arrives as a string rather than a
            // JSON array, and it reports the error the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", "StockService FAIL!");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }

    /**
     * Same request, parsing and table replacement as getStocks; only the log messages differ.
     */
    public void getStocksSequence(final String saleCode, final String deviceID, final ProgressDialogController progressDialog) {
        db = dbContext.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", saleCode);
        params.put("DeviceID", deviceID);
        ToHomeRestClient.post("sendStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            List<Stock> stockList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                List<Stock> stockResult = gson.fromJson(json, new TypeToken<List<Stock>>() {
                }.getType());

                if (stockResult != null) {
                    stockList.addAll(stockResult);
                }
                db.rawQuery("DELETE FROM " + "Stocks", null).moveToFirst();
                sqLiteDatabaseHandler.addStockList(stockList, saleCode);
                Log.e("Sync", "StockService Out");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("Sync", "StockService Fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("Sync", "StockService Fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }

    /**
     * Sync variant that also refreshes a product stock screen: the caller's stockList, shown
     * through productStockListAdapter, is cleared and refilled from the database after the new
     * rows are written.
     */
    public void getStocksAndUpdateListViewInProductStockFragment(final String saleCode, final String deviceID, final ProgressDialogController progressDialog,
                                                                 final String inputProductCode, final String inputCatalogCode,
                                                                 final Context context, final ProductStockListAdapter productStockListAdapter, final List<Stock> stockList) {
        db = dbContext.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        RequestParams params = new RequestParams();
        params.put("SaleCode", saleCode);
        params.put("DeviceID", deviceID);
        ToHomeRestClient.post("sendStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialog) {

            // Server rows are held separately so the caller's stockList is only touched after the
            // database write.
            List<Stock> stockListServer = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONArray responseJSON) {
                // Pulling items from the array
                Gson gson = new Gson();
                String json = responseJSON.toString();
                List<Stock> stockResult = gson.fromJson(json, new TypeToken<List<Stock>>() {
                }.getType());

                if (stockResult != null) {
                    stockListServer.addAll(stockResult);
                }

                // Same forced delete as above; it has to run before addStockList, or the filtered
                // reload below could see rows from the previous sync.
                db.rawQuery("DELETE FROM " + "Stocks", null).moveToFirst();
                sqLiteDatabaseHandler.addStockList(stockListServer, saleCode);

                // The controller is finished before the list is rebuilt, so the reload below runs
                // after the sync is reported done.
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");


                //After synced , Update ListView!
                stockList.clear();
                // Arguments go as sale code, catalog code, then product code, which is not the
                // order this method receives the two codes in.
                List<Stock> stockList2 = sqLiteDatabaseHandler.getStocks(saleCode, inputCatalogCode, inputProductCode);
                // An empty result shows a long toast in the supplied context; the list has already
                // been cleared, so the screen then shows no rows.
                if (stockList2.size() == 0) {
                    Toast.makeText(context, "ไม่พบข้อมูลจากระบบ", Toast.LENGTH_LONG).show();
                }
                // Refills the caller's list in place and then notifies the adapter so the view
                // redraws with the new rows.
                stockList.addAll(stockList2);
                productStockListAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray response) {
                super.onFailure(statusCode, headers, throwable, response);
                Log.e("Sync", "StockService Fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("Sync", "StockService Fail");
                getProgressDialogController().finishMyProcessWithError(alert);
            }
        });
    }


}
