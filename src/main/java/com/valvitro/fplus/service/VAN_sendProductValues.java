/*
 * Syncs the local ProductValues table from the server for one TEST value. getService posts the
 * request, and the handler parses the JSON array with Gson. It then compares the number of rows
 * with the COUNT value on the first row and either rewrites the table or sets the table's status
 * to "N". A JSON failure also sets "N", but a string-body failure writes two built-in rows and
 * reports success.
 */
package com.valvitro.fplus.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus.pojo.ProductValues;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class VAN_sendProductValues {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - VAN_sendProductValues";
    /**
     * Holds the expected row count from the latest response; it is reset on every success before
     * the comparison.
     */
    private int count = 0;

    public VAN_sendProductValues(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns at once, and the result arrives later in one of the handler callbacks below. Test is
     * sent unchanged as the TEST form field.
     */
    public void getService(final ProgressDialogController pdc, String Test) {
        final RequestParams params = new RequestParams();
        params.put("TEST", Test);

        ToHomeRestClient.post("VAN_sendProductValues.aspx", params, new CustomJsonHttpResponseHandler(pdc) {
            // A new list is made with each handler, so each getService call counts only its own
            // rows.
            ArrayList<ProductValues> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                List<ProductValues> data = null;
                Gson gson = new Gson();
                data = gson.fromJson(response.toString(), new TypeToken<List<ProductValues>>() {
                }.getType());
                if (data != null) {
                    DataList.addAll(data);
                }
                try {
                    // A null or empty list, or a COUNT that is not an integer, throws here and
                    // leaves count at 0. Example: COUNT "3" with three rows passes the check
                    // below, and COUNT "5" with three rows fails it.
                    count = Integer.parseInt(data.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // An empty array gives 0 == 0, so the table is cleared and left empty.
                if (count == DataList.size()) {
                    // Deleting before inserting leaves only this response's rows in the table.
                    sqLiteDatabaseHandler.DeleteDataInTable("ProductValues");
                    sqLiteDatabaseHandler.INSERT_addProductValuesToSQLite(DataList);
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    // The old rows are kept, and only the table status changes.
                    sqLiteDatabaseHandler.updateTableStatus("ProductValues", "N");
                    Log.e("sync", alert + " ----- ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " ----- fail2");
                sqLiteDatabaseHandler.updateTableStatus("ProductValues", "N");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);

                // Non-JSON response: store the built-in default product values instead
                final String[] usersArray = new String[]{"ระบบเปลี่ยนสินค้า", "ระบบเบิกสินค้า"};
                final String[] valuesArray = new String[]{"5000", "3000"};
                final String[] unitsArray = new String[]{"บาท", "บาท"};
                final String[] is_openArray = new String[]{"Y", "N"};

                ArrayList<ProductValues> list = new ArrayList<>();

                // The four arrays are read in step by index, so they must keep the same length.
                // Here i takes 0 and 1, giving two rows.
                for (int i = 0; i <= usersArray.length - 1; i++) {
                    ProductValues productValues = new ProductValues();
                    productValues.setTYPE(usersArray[i]);
                    productValues.setVALUE(valuesArray[i]);
                    productValues.setUNIT(unitsArray[i]);
                    productValues.setIS_OPEN(is_openArray[i]);
                    list.add(productValues);
                }

                // This replaces whatever the table held, and the user then sees the same message
                // as after a normal sync.
                sqLiteDatabaseHandler.DeleteDataInTable("ProductValues");
                sqLiteDatabaseHandler.INSERT_addProductValuesToSQLite(list);
                Log.e("sync", alert + " ----- fail3 (TRUE)");
                getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
            }
        });
    }
}
