/*
 * Holds what a JSON response handler needs to refresh a product type spinner: the database
 * handler, the adapter, the list behind it and a progress dialog controller. No response callback
 * is overridden here; updateSpinnerProductType is protected, so subclasses call it from their own
 * callbacks. The accessors let a caller swap any of these after construction.
 */
package com.valvitro.fplus.service;

import android.widget.ArrayAdapter;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.List;

public class CustomJsonHttpResponseHandlerForUpdatingSpinner extends JsonHttpResponseHandler {
    /**
     * Always the first entry after a refresh, ahead of the names read from the database.
     */
    private static final String DEFAULT_PRODUCT_CATALOG_NAME = "ทุกประเภท";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private ArrayAdapter<String> dataAdapter;
    /**
     * Expected to be the list the adapter was built on, because the refresh changes it in place
     * and only notifies the adapter.
     */
    private List<String> productCatalogNameList;
    private ProgressDialogController progressDialogController;

    public CustomJsonHttpResponseHandlerForUpdatingSpinner(SQLiteDatabaseHandler sqLiteDatabaseHandler, ArrayAdapter<String> dataAdapter, List<String> productCatalogNameList, ProgressDialogController progressDialogController) {
        this.sqLiteDatabaseHandler = sqLiteDatabaseHandler;
        this.dataAdapter = dataAdapter;
        this.productCatalogNameList = productCatalogNameList;
        this.progressDialogController = progressDialogController;
    }

    public SQLiteDatabaseHandler getSqLiteDatabaseHandler() {
        return sqLiteDatabaseHandler;
    }

    public void setSqLiteDatabaseHandler(SQLiteDatabaseHandler sqLiteDatabaseHandler) {
        this.sqLiteDatabaseHandler = sqLiteDatabaseHandler;
    }

    public ArrayAdapter<String> getDataAdapter() {
        return dataAdapter;
    }

    public void setDataAdapter(ArrayAdapter<String> dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    public List<String> getProductCatalogNameList() {
        return productCatalogNameList;
    }

    public void setProductCatalogNameList(List<String> productCatalogNameList) {
        this.productCatalogNameList = productCatalogNameList;
    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    /**
     * For example, if getAllProductCatalogNames returns A and B, the list becomes the default
     * entry, then A, then B. Clearing first stops old names from piling up across refreshes, and
     * duplicates from the database are kept as they come.
     */
    protected void updateSpinnerProductType() {
        productCatalogNameList.clear();
        productCatalogNameList.add(DEFAULT_PRODUCT_CATALOG_NAME);
        productCatalogNameList.addAll(sqLiteDatabaseHandler.getAllProductCatalogNames());
        // The adapter is only told to redraw; no new list is handed to it.
        dataAdapter.notifyDataSetChanged();
    }
}
