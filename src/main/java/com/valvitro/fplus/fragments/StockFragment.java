/*
 * Shows a stock lookup screen backed by the local SQLite database. Four cascading spinners (type,
 * brand, size, taste) narrow the choices: picking a value asks SQLiteDatabaseHandler for the
 * matching products and the next level's values, and resets every lower spinner to a single
 * disabled placeholder. The search button reads the text box and the spinners' current items,
 * builds a Stocks–Products join with one bound clause per real choice, and fills three parallel
 * lists that a StockFragmentAdapter shows. Each spinner's data list is changed in place and its
 * adapter notified, so those list objects must stay the ones the adapters were built with.
 * onCreateView must set the handler and saleCode before setUpSpinnerNew runs.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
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
import com.valvitro.fplus.fragments.adapter.StockFragmentAdapter;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment whose view is built in onCreateView; its fields hold the widgets, the spinner data
 * lists and the result lists shared by the listeners and the search.
 */
public class StockFragment extends Fragment{
    private Spinner spinnerProductType;
    private Spinner spinnerShopDetailType;
    private Spinner spinnerShopDetailBrand;
    private Spinner spinnerShopDetailSize;
    private Spinner spinnerShopDetailTaste;

    /**
     * Each adapter wraps the matching data list by reference; the listeners clear and refill that
     * list and then call notifyDataSetChanged on the adapter.
     */
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
    private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
    private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
    private ArrayAdapter<String> spinnerShopDetailTasteAdapter;
    private ArrayAdapter<String> dataAdapter;

    /**
     * Each list holds either a placeholder at index 0 followed by database values, or only the
     * disabled placeholder, so no list is ever empty.
     */
    private List<String> typeDataList;
    private List<String> brandDataList;
    private List<String> sizeDataList;
    private List<String> tasteDataList;

    /**
     * All four "all" constants hold the same text, so a comparison against any one of them matches
     * an "all" item in any spinner; index 0 with this text means "no filter at this level".
     */
    private static final String DEFAULE_TYPE_STRING = "----ทั้งหมด----";
    private static final String DEFAULE_BRAND_STRING = "----ทั้งหมด----";
    private static final String DEFAULE_SIZE_STRING = "----ทั้งหมด----";
    private static final String DEFAULE_TASTE_STRING = "----ทั้งหมด----";
    /**
     * Shown as the only item of a spinner that has nothing to choose yet; the listeners ignore it
     * and the search treats it like "all".
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";





    /**
     * Refilled by each listener with the products that match the current selection. Only its size
     * is checked, to decide whether the next spinner gets values or a toast is shown and the lower
     * spinners are disabled.
     */
    private List<AvailableProduct> availableProductList;
    private List<String> productCatalogNameList;







    private Button buttonSearch;
    private EditText editTextProductName;
    private ListView listViewProductStock ;
    private ProductStockListAdapter productStockListAdapter;

    private boolean isFirstSearch = true;





    /**
     * Set in onCreateView; applicationContext backs the spinner adapters and every toast.
     */
    private Activity activity;
    private Context applicationContext;

    /**
     * Receives a new StockFragmentAdapter on each search.
     */
    private ListView stockListView;
    private ArrayList<String> productChangeIDList=new ArrayList<String>();
    private ArrayList<String> productChangeAmountList=new ArrayList<String>();
    private String deviceID = "000000000000000";
    private List<Stock> stockList = new ArrayList<>();
    /**
     * Read from the session in onCreateView and passed to every handler query, so the spinner
     * choices are scoped to this code.
     */
    private String saleCode;
    private String catName = null;
    private String brandName = null;
    private String itemWeight = null;
    private String flavorName =null;
    private int pointer=0;
    /**
     * itemcodeid, itemname and itemremain are parallel: entry i in each describes the same result
     * row. getSQLite clears them at the start of each search.
     */
    private ArrayList<String> itemcodeid=new ArrayList<String>();
    private ArrayList<String> itemname=new ArrayList<String>();
    private ArrayList<String> itemtotal=new ArrayList<String>();
    private ArrayList<String> itemremain=new ArrayList<String>();

    /**
     * Last selection for which the handler found products. Each starts at the "all" placeholder
     * and is written by the spinner listeners; the search reads the spinners directly instead.
     */
    private String sub_productCatalogName=DEFAULE_TYPE_STRING;
    private String sub_brandName=DEFAULE_BRAND_STRING;
    private String sub_itemWeight=DEFAULE_SIZE_STRING;
    private String sub_flavorName=DEFAULE_TASTE_STRING;

    /**
     * Created in onCreateView before setUpSpinnerNew, because getTypeDataList and every listener
     * query through it.
     */
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;


    /**
     * The order matters: the handler, context and saleCode must exist before setUpSpinnerNew, and
     * the views must be found before it sets their adapters and listeners.
     */
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(getActivity().getApplicationContext());
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        // Must be read before the spinner setup, since every listener passes saleCode to the
        // handler.
        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        new ALL_HandChecking(getActivity()).getService(null);

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.stock_fragment, container, false);

        editTextProductName = (EditText) rootView.findViewById(R.id.editText_product_stock_product_name);
        spinnerShopDetailType = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_taste);
        stockListView = (ListView)rootView.findViewById(R.id.stockListView);
        buttonSearch = (Button) rootView.findViewById(R.id.product_stock_search);

        pointer=1;
        // Called after every findViewById so that the spinners it configures are not null.
        // Spinners report their first selection once laid out, so the type listener runs with the
        // "all" placeholder and takes its reset branch.
        setUpSpinnerNew();



        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search uses the spinners' current items rather than the sub_ fields.
                // getSelectedItem cannot return null here, because every data list keeps at least
                // one entry.
                getSQLite(editTextProductName.getText().toString(),
                        spinnerShopDetailType.getSelectedItem().toString(),
                        spinnerShopDetailBrand.getSelectedItem().toString(),
                        spinnerShopDetailSize.getSelectedItem().toString(),
                        spinnerShopDetailTaste.getSelectedItem().toString());

            }
        });

        return rootView;
    }


    /**
     * Builds the stock query from the name text and the four spinner values, reads every row into
     * the parallel lists, and shows them through a new adapter. It returns nothing; its result is
     * the new adapter on stockListView.
     */
    private void getSQLite(String _productName,
                           String _sub_productCatalogName,
                           String _sub_brandName,
                           String _sub_itemWeight,
                           String _sub_flavorName){

        // Cleared first so a repeated search replaces the previous rows instead of appending to
        // them.
        itemcodeid.clear();itemname.clear();itemtotal.clear();itemremain.clear();

        Activity activity = getActivity();


        // Opens the database by name on every search; it is closed again once the rows have been
        // read.
        SQLiteDatabase myDB = activity.openOrCreateDatabase("FPlusDatabase", 0x10000000, null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());

        // The inner join keeps only stock rows that have a product. The WHERE repeats the join
        // condition so that every optional filter below can simply start with " AND". Columns are
        // read by index later (0 code, 1 name, 2 total, 3 remain, 4 unit name, 5 quantity size),
        // so a change to this SELECT list must keep those indexes in step.
        String selectQuery = "SELECT s.ItemCodeID,  p.ProductName,  s.StockTotal,  " +
                "s.StockRemain,  p.UnitName,  p.ProductQSize  FROM Stocks s "+
                "INNER JOIN Products p ON s.ItemCodeID = p.ItemCodeID WHERE s.ItemCodeID = p.ItemCodeID";



        Log.e("echo", selectQuery);

        // filter values are bound as query arguments
        List<String> selectionArgs = new ArrayList<>();

        // An empty text box adds no name filter. Otherwise the text is wrapped for a substring
        // match: typing "abc" binds "%abc%", which matches any product name containing abc.
        if(!_productName.equals("")){
            selectQuery = selectQuery + " AND p.ProductName LIKE ?";
            selectionArgs.add("%"+_productName+"%");
        }

        // A value equal to either placeholder adds nothing. Clauses and arguments are appended in
        // the same order, which keeps each "?" paired with its value. Example: type "X", brand
        // "Y", size and taste still "all" gives "... AND p.CatalogName = ? AND p.BrandName = ?"
        // with arguments ["X", "Y"].
        if(!_sub_productCatalogName.equals(DEFAULE_TYPE_STRING) && !_sub_productCatalogName.equals(DEFAULE_DISABLE_STRING)){
            selectQuery = selectQuery + " AND p.CatalogName = ?";
            selectionArgs.add(_sub_productCatalogName);
        }

        if(!_sub_brandName.equals(DEFAULE_BRAND_STRING) && !_sub_brandName.equals(DEFAULE_DISABLE_STRING)){
            selectQuery = selectQuery + " AND p.BrandName = ?";
            selectionArgs.add(_sub_brandName);
        }

        if(!_sub_itemWeight.equals(DEFAULE_SIZE_STRING) && !_sub_itemWeight.equals(DEFAULE_DISABLE_STRING)){
            selectQuery = selectQuery + " AND p.ItemWeight = ?";
            selectionArgs.add(_sub_itemWeight);
        }

        if(!_sub_flavorName.equals(DEFAULE_TASTE_STRING) && !_sub_flavorName.equals(DEFAULE_DISABLE_STRING)){
            selectQuery = selectQuery + " AND p.FlavorName = ?";
            selectionArgs.add(_sub_flavorName);
        }


        Log.e("inpp", selectQuery);

        // The arguments are bound in list order. With no filters the array is empty and every
        // joined row comes back.
        SQLiteCursor query = (SQLiteCursor) myDB.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

        // moveToFirst is false for an empty result, so the lists stay empty and the list view gets
        // an adapter with no rows.
        if (query.moveToFirst()) {
            do {
                itemcodeid.add(query.getString(0));
                itemname.add(query.getString(1));

                // A converter is built for each row; getFullUnit receives the remaining stock, the
                // unit name and the product's quantity size, and the string it returns is what the
                // row shows as remaining.
                GenSmallToFullUnit2 gQ = new GenSmallToFullUnit2(this.activity);
                itemremain.add( gQ.getFullUnit(query.getString(3),query.getString(4), query.getString(5)));

            } while (query.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        query.close();
        myDB.close();

        // The adapter receives the field lists themselves, so the next search's clear at the top
        // also empties the rows this adapter shows until it is replaced.
        StockFragmentAdapter stockFragmentAdapter = new StockFragmentAdapter(getActivity().getApplicationContext(),R.layout.product_stock_list_rowlayout,itemcodeid ,itemname ,itemremain);
        stockListView.setAdapter(stockFragmentAdapter);


    }

    /**
     * Builds the initial lists and adapters, then wires the cascade: a choice at one level reloads
     * the next level from the handler and resets all levels below it to the disabled placeholder.
     * Size and taste start disabled.
     */
    private void setUpSpinnerNew(){

            // Only the type list is loaded from the database; brand, size and taste start with
            // just the disabled placeholder.
            typeDataList = getTypeDataList();
            brandDataList = getBrandDataList();
            sizeDataList = geSizeDataList();
            tasteDataList = getTasteDataList();


        availableProductList = new ArrayList<>();

        // The adapters keep references to these list objects. Assigning a new list to a field
        // later would detach it from its spinner, which is why every listener uses clear and
        // addAll instead.
        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext,R.layout.spinner_item,typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext,R.layout.spinner_item,brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext,R.layout.spinner_item,sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext,R.layout.spinner_item,tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);


        // Type listener: a real type loads its brands, while the "all" placeholder disables brand,
        // size and taste.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String typeSelected = spinnerShopDetailType.getSelectedItem().toString();

                if(!typeSelected.equals(DEFAULE_TYPE_STRING)) {

                    availableProductList.clear();
                    // Products for the sale code and type are fetched first; an empty result means
                    // nothing below can match, so the else branch shows a toast and disables the
                    // lower spinners.
                    availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, typeSelected));

                    if(availableProductList.size() != 0){
                        // When brands exist, the brand spinner gets "all" plus the names and is
                        // enabled. Size and taste go back to the disabled placeholder, since their
                        // values depend on a brand that has not been picked yet.
                        List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, typeSelected);

                        if(brandNameList.size() != 0){
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(brandNameList);
                            spinnerShopDetailBrand.setEnabled(true);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }else{
                            // The type has products but no brand names, so all three lower
                            // spinners are disabled.
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailBrand.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }

                        // Recorded only when the type has products.
                        sub_productCatalogName = typeSelected;

                    }else{
                        // Shows a long toast, then leaves each lower spinner with only the
                        // disabled placeholder.
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                        brandDataList.clear();
                        brandDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailBrand.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                        sizeDataList.clear();
                        sizeDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailSize.setEnabled(false);
                        spinnerShopDetailSize.setSelection(0);
                        spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                        tasteDataList.clear();
                        tasteDataList.add(DEFAULE_DISABLE_STRING);
                        spinnerShopDetailTaste.setEnabled(false);
                        spinnerShopDetailTaste.setSelection(0);
                        spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                    }


                }else{
                    // The "all" type clears the product list and leaves brand, size and taste each
                    // holding only the disabled placeholder.
                    availableProductList.clear();

                    brandDataList.clear();
                    brandDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailBrand.setEnabled(false);
                    spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                    sizeDataList.clear();
                    sizeDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailSize.setEnabled(false);
                    spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                    tasteDataList.clear();
                    tasteDataList.add(DEFAULE_DISABLE_STRING);
                    spinnerShopDetailTaste.setEnabled(false);
                    spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Brand listener: the type is read from its spinner, so the brand query always uses the
        // current type.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String typeSelected = spinnerShopDetailType.getSelectedItem().toString();
                String brandSelected = spinnerShopDetailBrand.getSelectedItem().toString();

                // The disabled placeholder is ignored; nothing is reloaded when it is the selected
                // brand.
                if(!brandSelected.equals(DEFAULE_DISABLE_STRING)) {

                    if(!brandSelected.equals(DEFAULE_BRAND_STRING)) {
                        availableProductList.clear();
                        // A real brand loads products for the type and brand; sizes are fetched
                        // only when that list is not empty.
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode, typeSelected, brandSelected));

                        if(availableProductList.size() != 0){
                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, typeSelected, brandSelected);

                            if(sizeList.size() != 0){
                                // The size spinner gets "all" plus the sizes and is enabled; taste
                                // is reset because it depends on a size.
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                // With no sizes, only the taste spinner is reset here.
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            // Type and brand are recorded together once the pair has products.
                            sub_productCatalogName = typeSelected;
                            sub_brandName = brandSelected;
                        }else{
                            // The brand has no products for this type: the toast is shown and size
                            // and taste are disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }

                    }else{
                        // Choosing the "all" brand repeats the type-level reload: the brand list
                        // is rebuilt from the type, and size and taste are reset.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogName(saleCode, typeSelected));

                        if(availableProductList.size() != 0){
                            List<String> brandNameList = sqLiteDatabaseHandler.getBrandNameListByProductCatalogName(saleCode, typeSelected);

                            if(brandNameList.size() != 0){
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(brandNameList);
                                spinnerShopDetailBrand.setEnabled(true);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailBrand.setEnabled(false);
                                spinnerShopDetailBrand.setSelection(0);
                                spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailSize.setEnabled(false);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            // Here brandSelected is the "all" placeholder, so sub_brandName is set
                            // back to it.
                            sub_productCatalogName = typeSelected;
                            sub_brandName = brandSelected;
                        }else{
                            // The current type has no products: the toast is shown and all three
                            // lower spinners are disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailBrand.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailBrandAdapter.notifyDataSetChanged();

                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Size listener: the type and brand are read from their spinners, so the size-level
        // queries use the current upper choices.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String typeSelected = spinnerShopDetailType.getSelectedItem().toString();
                String brandSelected = spinnerShopDetailBrand.getSelectedItem().toString();
                String sizeSelected = spinnerShopDetailSize.getSelectedItem().toString();

                // The disabled placeholder is ignored; nothing is reloaded when it is the selected
                // size.
                if(!sizeSelected.equals(DEFAULE_DISABLE_STRING)) {

                    if(!sizeSelected.equals(DEFAULE_SIZE_STRING)){
                        availableProductList.clear();
                        // A real size loads products for type, brand and size; tastes are fetched
                        // only when that list is not empty.
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode, typeSelected, brandSelected, sizeSelected));

                        if(availableProductList.size() != 0){
                            List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, typeSelected, brandSelected, sizeSelected);

                            if(tasteList.size() != 0){
                                // The taste spinner gets "all" plus the tastes and is enabled;
                                // otherwise it keeps only the disabled placeholder.
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            // Type, brand and size are recorded together once the three have
                            // products.
                            sub_productCatalogName = typeSelected;
                            sub_brandName = brandSelected;
                            sub_itemWeight = sizeSelected;
                        }else{
                            // No products for this size: the toast is shown and only the taste
                            // spinner is disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }

                    }else{
                        // Choosing the "all" size repeats the brand-level reload: sizes are
                        // rebuilt for the current type and brand, and taste is reset.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandName(saleCode, typeSelected, brandSelected));

                        if(availableProductList.size() != 0){
                            List<String> sizeList = sqLiteDatabaseHandler.getSizeListByProductCatalogNameAndBrandName(saleCode, typeSelected, brandSelected);

                            if(sizeList.size() != 0){
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(sizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = typeSelected;
                            sub_brandName = brandSelected;
                            sub_itemWeight = sizeSelected;
                        }else{
                            // The type and brand have no products: the toast is shown and size and
                            // taste are disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            sizeDataList.clear();
                            sizeDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailSize.setEnabled(false);
                            spinnerShopDetailSize.setSelection(0);
                            spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Taste listener, the last level: a real taste only checks for products and records the
        // selection, since no spinner depends on it.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String typeSelected = spinnerShopDetailType.getSelectedItem().toString();
                String brandSelected = spinnerShopDetailBrand.getSelectedItem().toString();
                String sizeSelected = spinnerShopDetailSize.getSelectedItem().toString();
                String tasteSelected = spinnerShopDetailTaste.getSelectedItem().toString();

                if(!tasteSelected.equals(DEFAULE_DISABLE_STRING)) {

                    if(!tasteSelected.equals(DEFAULE_TASTE_STRING)) {
                        availableProductList.clear();
                        // The query uses all four current values. If it finds nothing, only a
                        // toast is shown; the sub_ fields below are still written.
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(saleCode, typeSelected, brandSelected, sizeSelected, tasteSelected));

                        if(availableProductList.size() == 0){
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();

                        }

                        sub_productCatalogName = typeSelected;
                        sub_brandName = brandSelected;
                        sub_itemWeight = sizeSelected;
                        sub_flavorName = tasteSelected;
                    }else{
                        // Choosing the "all" taste rebuilds the taste list for the current type,
                        // brand and size.
                        availableProductList.clear();
                        availableProductList.addAll(sqLiteDatabaseHandler.getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(saleCode, typeSelected, brandSelected, sizeSelected));

                        if(availableProductList.size() != 0){
                            List<String> tasteList = sqLiteDatabaseHandler.getTasteListByProductCatalogNameAndBrandNameAndItemWeight(saleCode, typeSelected, brandSelected, sizeSelected);

                            if(tasteList.size() != 0){
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }

                            sub_productCatalogName = typeSelected;
                            sub_brandName = brandSelected;
                            sub_itemWeight = sizeSelected;
                            sub_flavorName = tasteSelected;
                        }else{
                            // The type, brand and size have no products: the toast is shown and
                            // the taste spinner is disabled.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Size and taste start disabled; each list holds only the disabled placeholder until a
        // brand, and then a size, is picked.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Puts the "all" placeholder at index 0 so the default selection adds no type filter. Example:
     * catalog names [A, B] give [all, A, B].
     */
    private List<String> getTypeDataList() {
        List<String> productCatalogNameList = new ArrayList<>();
        productCatalogNameList.add(DEFAULE_TYPE_STRING);
        productCatalogNameList.addAll(sqLiteDatabaseHandler.getAllProductCatalogNames());
        return productCatalogNameList;
    }

    /**
     * Starts with only the disabled placeholder, so the spinner has a non-null item and the search
     * skips it. The type listener later fills this same list.
     */
    private List<String> getBrandDataList() {
        List<String> brandNameList = new ArrayList<>();
        brandNameList.add(DEFAULE_DISABLE_STRING);
        return brandNameList;
    }

    /**
     * Same single-placeholder start for sizes; the brand listener later fills this same list.
     */
    private List<String> geSizeDataList() {
        List<String> itemWeightList = new ArrayList<>();
        itemWeightList.add(DEFAULE_DISABLE_STRING);
        return itemWeightList;
    }

    /**
     * Same single-placeholder start for tastes; the size listener later fills this same list.
     */
    private List<String> getTasteDataList() {
        List<String> flavorNameList = new ArrayList<>();
        flavorNameList.add(DEFAULE_DISABLE_STRING);
        return flavorNameList;
    }

}
