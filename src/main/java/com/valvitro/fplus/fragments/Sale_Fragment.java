/*
 * Builds a sale order. Four cascading spinners (type, brand, size, taste) and a switch filter the
 * product list read from SQLite. Tapping a product opens a quantity dialog with up to three unit
 * buttons, where the remaining stock and the line price are recalculated on every change. Saved
 * lines are merged into orderDetailList, which is redrawn as deletable rows. Next passes the
 * lines, along with the customer list and FromPage from the arguments, on to
 * Sale_Fragment_Promotion. The dialog listeners and calStockRemain share selectUnit, and the
 * item-click handler indexes productList by the adapter's position.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.SelectProductAdapter;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.GenSmallToFullUnit2;
import com.valvitro.fplus.util.GenUnitToSmall2;
import com.valvitro.fplus.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Sale_Fragment extends Fragment {

    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqlite;
    private GenSmallToFullUnit2 genSmallToFullUnit2;
    private GenUnitToSmall2 genUnitToSmall2;

    private ArrayList<Customer> customersList = new ArrayList<>();
    /**
     * Order lines collected so far; it is read by getItemRemain, merged by addOrderDetail and
     * rendered by showOrderDetailLinear.
     */
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
    /**
     * Always refilled in place by getDataBySpinner, so it stays the same list the current adapter
     * shows and list positions map straight into it.
     */
    private List<Product> productList = new ArrayList<>();

    private Switch switch_allProduct;
    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize, spinnerShopDetailTaste;
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter, spinnerShopDetailSizeAdapter, spinnerShopDetailTasteAdapter;
    private ListView list_group_or_product;
    private LinearLayout ProductList;
    private Button btn_Next;

    private Dialog customDialog;
    private Button btnSizeL, btnSizeM, btnSizeS;
    /**
     * Index of the unit chosen in the open dialog, used on the split unit-code and unit-price
     * arrays; it is reset to 0 each time a dialog opens.
     */
    private int selectUnit = 0;

    private String FromPage;
    private String saleCode;

    /**
     * Placeholder entries: each spinner's first item is one of these, and isSpinnerValueValid
     * rejects all five, so a placeholder never reaches a query as a filter.
     */
    private static final String DEFAULT_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULT_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULT_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULT_TASTE_STRING = "---เลือกรสชาติ---";
    private static final String DEFAULT_DISABLE_STRING = "-------------------";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_fragment, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqlite = new SQLiteDatabaseHandler(applicationContext);

        saleCode = SessionManager.getInstance(applicationContext).getSaleCode();

        genSmallToFullUnit2 = new GenSmallToFullUnit2(getActivity());
        genUnitToSmall2 = new GenUnitToSmall2(getActivity());

        Bundle bundle = getArguments();
        FromPage = bundle.getString("FromPage");
        // Both values are not used here and are only forwarded unchanged by GoToNextFrag.
        customersList = (ArrayList<Customer>) bundle.getSerializable("customersList");

        switch_allProduct = (Switch) rootView.findViewById(R.id.switch_allProduct);
        spinnerShopDetailType = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = (Spinner) rootView.findViewById(R.id.spinner_shop_detail_taste);
        list_group_or_product = (ListView) rootView.findViewById(R.id.list_group_or_product);
        ProductList = (LinearLayout) rootView.findViewById(R.id.ProductList);
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);

        switch_allProduct.setText("แสดงสินค้าทั้งหมด");
        switch_allProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either state re-queries, passing the switch state as the last argument of the
                // product query.
                getDataBySpinner();
            }
        });

        list_group_or_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because the adapter was built over productList itself.
                setDialogSelectProduct(productList.get(position));
            }
        });

        btn_Next.setText("ถัดไป");
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving on requires at least one order line.
                if (orderDetailList.size() != 0) {
                    GoToNextFrag();
                } else {
                    Toast.makeText(getActivity(), "ไม่มีสินค้าในรายการที่สั่งซื้อ", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Spinners must have adapters with an entry before getDataBySpinner runs, because
        // getSpinnerValue calls getSelectedItem on all four.
        setUpSpinner();
        getDataBySpinner();
        // Draws any lines already in orderDetailList; it is empty when the fragment is new.
        showOrderDetailLinear();

        return rootView;
    }

    private void GoToNextFrag() {
        Sale_Fragment_Promotion fragment = new Sale_Fragment_Promotion();
        Bundle args = new Bundle();
        args.putString("FromPage", FromPage);
        args.putSerializable("customersList", customersList);
        args.putSerializable("orderDetailList", orderDetailList);

        fragment.setArguments(args);

        // add rather than replace keeps this fragment in the container under the new one, and the
        // back stack entry returns to it.
        getFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, fragment, "Selling_promotion")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Only the type list comes from the database at start; the other three hold just the disabled
     * placeholder and are disabled at the end. Each listener refills the spinners below it and
     * clears the rest, then re-queries the products, so the filters narrow step by step from type
     * down to taste.
     */
    private void setUpSpinner() {
        typeDataList = new ArrayList<>();
        typeDataList.add(DEFAULT_TYPE_STRING);
        typeDataList.addAll(sqlite.getTypeProductForSpin());

        brandDataList = new ArrayList<>();
        brandDataList.add(DEFAULT_DISABLE_STRING);
        sizeDataList = new ArrayList<>();
        sizeDataList.add(DEFAULT_DISABLE_STRING);
        tasteDataList = new ArrayList<>();
        tasteDataList.add(DEFAULT_DISABLE_STRING);

        spinnerShopDetailTypeAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);
        spinnerShopDetailBrandAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);
        spinnerShopDetailSizeAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);
        spinnerShopDetailTasteAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Read from the spinner rather than from position; placeholder text is checked by
                // value.
                String productCatalogName = spinnerShopDetailType.getSelectedItem().toString();

                // Choosing the type placeholder gives an empty list, so brand ends up disabled.
                if (!productCatalogName.equals(DEFAULT_TYPE_STRING)) {
                    setSpinnerData(brandDataList, DEFAULT_BRAND_STRING,
                            sqlite.getBrandProductForSpin(productCatalogName),
                            spinnerShopDetailBrand, spinnerShopDetailBrandAdapter);
                } else {
                    setSpinnerData(brandDataList, DEFAULT_BRAND_STRING, new ArrayList<String>(),
                            spinnerShopDetailBrand, spinnerShopDetailBrandAdapter);
                }
                // A new type invalidates any size or taste, so both are emptied and disabled
                // whatever brand shows.
                setSpinnerData(sizeDataList, DEFAULT_SIZE_STRING, new ArrayList<String>(),
                        spinnerShopDetailSize, spinnerShopDetailSizeAdapter);
                setSpinnerData(tasteDataList, DEFAULT_TASTE_STRING, new ArrayList<String>(),
                        spinnerShopDetailTaste, spinnerShopDetailTasteAdapter);

                getDataBySpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sizes depend on the type as well as the brand, so both current values are
                // passed.
                String productCatalogName = spinnerShopDetailType.getSelectedItem().toString();
                String brandName = spinnerShopDetailBrand.getSelectedItem().toString();

                if (isSpinnerValueValid(brandName)) {
                    setSpinnerData(sizeDataList, DEFAULT_SIZE_STRING,
                            sqlite.getSizeProductForSpin(productCatalogName, brandName),
                            spinnerShopDetailSize, spinnerShopDetailSizeAdapter);
                } else {
                    setSpinnerData(sizeDataList, DEFAULT_SIZE_STRING, new ArrayList<String>(),
                            spinnerShopDetailSize, spinnerShopDetailSizeAdapter);
                }
                setSpinnerData(tasteDataList, DEFAULT_TASTE_STRING, new ArrayList<String>(),
                        spinnerShopDetailTaste, spinnerShopDetailTasteAdapter);

                getDataBySpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String productCatalogName = spinnerShopDetailType.getSelectedItem().toString();
                String brandName = spinnerShopDetailBrand.getSelectedItem().toString();
                String itemWeight = spinnerShopDetailSize.getSelectedItem().toString();

                // Tastes are looked up with all three parent values.
                if (isSpinnerValueValid(itemWeight)) {
                    setSpinnerData(tasteDataList, DEFAULT_TASTE_STRING,
                            sqlite.getTasteProductForSpin(productCatalogName, brandName, itemWeight),
                            spinnerShopDetailTaste, spinnerShopDetailTasteAdapter);
                } else {
                    setSpinnerData(tasteDataList, DEFAULT_TASTE_STRING, new ArrayList<String>(),
                            spinnerShopDetailTaste, spinnerShopDetailTasteAdapter);
                }

                getDataBySpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getDataBySpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // These three stay disabled until a parent choice supplies options through setSpinnerData.
        spinnerShopDetailBrand.setEnabled(false);
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Changes the same list object the adapter was built over, which is why notifyDataSetChanged
     * is enough to show it. The list never ends up empty: for example, ["A","B"] becomes [prompt,
     * "A", "B"] with the spinner enabled, and an empty list becomes [DEFAULT_DISABLE_STRING] with
     * the spinner disabled.
     */
    private void setSpinnerData(List<String> dataList, String defaultString, List<String> newDataList,
                                Spinner spinner, ArrayAdapter<String> adapter) {
        dataList.clear();
        if (newDataList.size() != 0) {
            dataList.add(defaultString);
            dataList.addAll(newDataList);
            spinner.setEnabled(true);
        } else {
            dataList.add(DEFAULT_DISABLE_STRING);
            spinner.setEnabled(false);
        }
        // Resets to the prompt so a stale child value never stays selected after its parent
        // changes.
        spinner.setSelection(0);
        adapter.notifyDataSetChanged();
    }

    private boolean isSpinnerValueValid(String value) {
        return !value.equals(DEFAULT_TYPE_STRING)
                && !value.equals(DEFAULT_BRAND_STRING)
                && !value.equals(DEFAULT_SIZE_STRING)
                && !value.equals(DEFAULT_TASTE_STRING)
                && !value.equals(DEFAULT_DISABLE_STRING);
    }

    /**
     * Unselected filters are sent to the query as "-" instead of the placeholder text.
     */
    private String getSpinnerValue(Spinner spinner) {
        String value = spinner.getSelectedItem().toString();
        if (isSpinnerValueValid(value)) {
            return value;
        } else {
            return "-";
        }
    }

    // สินค้าที่มีใน Stock (StockRemain > 0) ตามประเภท แบรนด์ ขนาด รสชาติ
    private void getDataBySpinner() {
        productList.clear();
        productList.addAll(sqlite.getProductForSpinner_switch(
                getSpinnerValue(spinnerShopDetailType),
                getSpinnerValue(spinnerShopDetailBrand),
                getSpinnerValue(spinnerShopDetailSize),
                getSpinnerValue(spinnerShopDetailTaste),
                switch_allProduct.isChecked()));

        // A new adapter is attached on each call, over the same productList.
        SelectProductAdapter adapter = new SelectProductAdapter(applicationContext,
                R.layout.select_product_header, productList);
        list_group_or_product.setAdapter(adapter);
    }

    // จำนวนที่เหลือใน Stock (หน่วยเล็กสุด) หักจำนวนที่อยู่ในรายการสั่งซื้อแล้ว
    private int getItemRemain(String itemCodeID) {
        // Counts every line of this item, whatever its unit, because each line stores its amount
        // in the smallest unit; for example, 100 in stock with lines of 24 and 12 leaves 64.
        int CURRENT_STOCK = sqlite.getStockRemain(itemCodeID);

        int SellingQty = 0;
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            if (orderDetailList.get(i).getItemCodeID().equals(itemCodeID)) {
                SellingQty += Integer.parseInt(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit());
            }
        }

        return CURRENT_STOCK - SellingQty;
    }

    /**
     * The product's unit names, codes and prices are "/"-separated strings that are read by the
     * same index, so position i in each refers to the same unit. There are only three unit
     * buttons, so units after the third cannot be chosen. The remaining stock is computed once
     * when the dialog opens and is not refreshed while it is shown.
     */
    private void setDialogSelectProduct(final Product product) {
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_dialog_selling);
        customDialog.setTitle("จำนวน");

        TextView dialog_textview_product_name = (TextView) customDialog.findViewById(R.id.textview_confirmed_product_name);
        final TextView dialog_product_remain = (TextView) customDialog.findViewById(R.id.dialog_available_product_amount2);
        final EditText dialog_ordered_product_amount = (EditText) customDialog.findViewById(R.id.dialog_ordered_product_amount);
        final TextView dialog_product_price_per_unit = (TextView) customDialog.findViewById(R.id.dialog_product_price_per_unit);
        final TextView dialog_product_total_as_min_unit2 = (TextView) customDialog.findViewById(R.id.dialog_product_total_as_min_unit2);
        TextView txt_fix_qty = (TextView) customDialog.findViewById(R.id.txt_fix_qty);
        final Button savebtn = (Button) customDialog.findViewById(R.id.savebtn);
        Button cancelbtn = (Button) customDialog.findViewById(R.id.cancelbtn);
        btnSizeL = (Button) customDialog.findViewById(R.id.btnSizeL);
        btnSizeM = (Button) customDialog.findViewById(R.id.btnSizeM);
        btnSizeS = (Button) customDialog.findViewById(R.id.btnSizeS);

        final String[] unitName = product.getProductUnitName().trim().split("/");
        final String[] unitCode = product.getProductUnitCode().trim().split("/");
        final String[] unitPrice = product.getSellPrice().trim().split("/");
        final int itemRemain = getItemRemain(product.getItemCodeID());

        txt_fix_qty.setText("จำนวนสินค้า");
        // Save stays off until calStockRemain sees an amount that fits in stock.
        savebtn.setEnabled(false);
        // Matches the first unit button, which is drawn as selected below.
        selectUnit = 0;

        dialog_textview_product_name.setText(product.getItemCodeID() + "\n" + product.getProductName());

        calStockRemain(product, itemRemain, unitCode, unitPrice, dialog_ordered_product_amount,
                dialog_product_remain, dialog_product_price_per_unit, dialog_product_total_as_min_unit2, savebtn);

        dialog_ordered_product_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, so an empty field goes back to showing the full
                // remaining stock with save disabled.
                calStockRemain(product, itemRemain, unitCode, unitPrice, dialog_ordered_product_amount,
                        dialog_product_remain, dialog_product_price_per_unit, dialog_product_total_as_min_unit2, savebtn);
            }
        });

        final Button[] btnSize = {btnSizeL, btnSizeM, btnSizeS};
        for (int i = 0; i <= btnSize.length - 1; i++) {
            // Buttons with no matching unit are hidden, so selectUnit can only take valid indices.
            if (i <= unitName.length - 1) {
                btnSize[i].setText(unitName[i]);
                btnSize[i].setBackgroundResource(i == 0 ? R.drawable.selector_btn : R.drawable.unselector_btn);

                final int unitIndex = i;
                btnSize[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the buttons in use are reset, because the hidden ones were never
                        // shown as selected.
                        for (int j = 0; j <= unitName.length - 1; j++) {
                            btnSize[j].setBackgroundResource(R.drawable.unselector_btn);
                        }
                        btnSize[unitIndex].setBackgroundResource(R.drawable.selector_btn);

                        selectUnit = unitIndex;
                        calStockRemain(product, itemRemain, unitCode, unitPrice, dialog_ordered_product_amount,
                                dialog_product_remain, dialog_product_price_per_unit, dialog_product_total_as_min_unit2, savebtn);
                    }
                });
            } else {
                btnSize[i].setVisibility(View.INVISIBLE);
            }
        }

        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = dialog_ordered_product_amount.getText().toString();

                // The extra check for a value above zero is needed because an amount of 0 leaves
                // the remaining stock unchanged, so calStockRemain would have enabled save.
                if (!amount.isEmpty() && Integer.parseInt(amount) > 0) {
                    // The unit code and price are taken at selectUnit, the unit currently
                    // highlighted.
                    addOrderDetail(product, amount, unitCode[selectUnit], unitPrice[selectUnit]);

                    showOrderDetailLinear();
                    customDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }

    /**
     * Converts the typed quantity into smallest units and shows the stock left after it. For
     * example, if itemRemain is 50 and getSmallQty returns 48, 2 remains and save is enabled; at
     * 72 the result is -22, which turns the remainder red and disables save.
     */
    private void calStockRemain(Product product, int itemRemain, String[] unitCode, String[] unitPrice,
                                EditText dialog_ordered_product_amount, TextView dialog_product_remain,
                                TextView dialog_product_price_per_unit, TextView dialog_product_total_as_min_unit2,
                                Button savebtn) {
        DecimalFormat df = new DecimalFormat("#,##0.00");

        dialog_product_price_per_unit.setText(unitPrice[selectUnit] + " บาท");

        if (dialog_ordered_product_amount.getText().toString().length() != 0) {
            // Only emptiness is checked before parsing, so the field is expected to hold digits
            // only.
            int qty = Integer.parseInt(dialog_ordered_product_amount.getText().toString());
            int smallQty = Integer.parseInt(genUnitToSmall2.getSmallQty(String.valueOf(qty), unitCode[selectUnit],
                    product.getProductQSize(), product.getProductUnitCode()));

            dialog_product_remain.setText(genSmallToFullUnit2.getFullUnitOneLine(
                    String.valueOf(itemRemain - smallQty),
                    product.getProductUnitName(),
                    product.getProductQSize()));

            if (itemRemain - smallQty < 0) {
                savebtn.setEnabled(false);
                dialog_product_remain.setTextColor(Color.parseColor("#ff0000"));
            } else {
                savebtn.setEnabled(true);
                dialog_product_remain.setTextColor(Color.parseColor("#000000"));
            }

            // The double product is wrapped in a BigDecimal and rounded half-up to four places
            // before formatting; for example, 12.5 × 3 = 37.5 shows "37.50 บาท".
            BigDecimal price = new BigDecimal(Double.parseDouble(unitPrice[selectUnit]) * qty);
            price = price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
            dialog_product_total_as_min_unit2.setText(df.format(price) + " บาท");
        } else {
            dialog_product_remain.setText(genSmallToFullUnit2.getFullUnitOneLine(
                    String.valueOf(itemRemain),
                    product.getProductUnitName(),
                    product.getProductQSize()));

            savebtn.setEnabled(false);

            // With no amount typed, stock at or below zero is still shown in red as a warning.
            if (itemRemain <= 0) {
                dialog_product_remain.setTextColor(Color.parseColor("#ff0000"));
            } else {
                dialog_product_remain.setTextColor(Color.parseColor("#000000"));
            }

            dialog_product_total_as_min_unit2.setText("0.00 บาท");
        }
    }

    // รวมสินค้าเดียวกันในหน่วยเดียวกันไว้ในแถวเดียว
    private void addOrderDetail(Product product, String amount, String unitCode, String unitPrice) {
        // The conversion to smallest units is done once and used both when merging and when
        // creating a new line.
        String smallQty = genUnitToSmall2.getSmallQty(amount, unitCode, product.getProductQSize(), product.getProductUnitCode());

        boolean IsFound = false;
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            if (orderDetailList.get(i).getItemCodeID().equals(product.getItemCodeID())
                    && orderDetailList.get(i).getUnitCode().equals(unitCode)) {
                // Quantity and the smallest-unit total are added up. The total price is then
                // recalculated from the new unit price and the merged quantity; for example, 2 + 3
                // at 10 gives 5 and "50.0".
                int qty = Integer.parseInt(orderDetailList.get(i).getOrderItemQuantity()) + Integer.parseInt(amount);
                int totalSmallQty = Integer.parseInt(orderDetailList.get(i).getTotalOrderAmountAsSmallestUnit()) + Integer.parseInt(smallQty);

                orderDetailList.get(i).setOrderItemQuantity(String.valueOf(qty));
                orderDetailList.get(i).setTotalOrderAmountAsSmallestUnit(String.valueOf(totalSmallQty));
                orderDetailList.get(i).setTotalPrice(String.valueOf(Double.parseDouble(unitPrice) * qty));
                IsFound = true;
                break;
            }
        }

        if (!IsFound) {
            OrderDetail orderDetail = new OrderDetail(
                    product.getItemCodeID(),
                    "",
                    String.valueOf(orderDetailList.size() + 1),
                    "0.00",
                    amount,
                    unitPrice,
                    unitCode,
                    smallQty,
                    "-",
                    saleCode,
                    String.valueOf(Double.parseDouble(unitPrice) * Integer.parseInt(amount)));
            orderDetailList.add(orderDetail);
        }
    }

    /**
     * Rebuilds every row from scratch, so it is called again after each add or delete.
     */
    private void showOrderDetailLinear() {
        DecimalFormat df = new DecimalFormat("#,##0.00");

        ProductList.removeAllViews();

        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            LayoutInflater vi = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = vi.inflate(R.layout.sale_fragment_order_row, null);

            TextView txt_prod_itemcodeid = (TextView) row.findViewById(R.id.txt_prod_itemcodeid);
            TextView txt_prod_name = (TextView) row.findViewById(R.id.txt_prod_name);
            TextView txt_prod_qty = (TextView) row.findViewById(R.id.txt_prod_qty);
            TextView txt_prod_price = (TextView) row.findViewById(R.id.txt_prod_price);
            TextView txt_prod_totalprice = (TextView) row.findViewById(R.id.txt_prod_totalprice);
            Button btn_prod_del = (Button) row.findViewById(R.id.btn_prod_del);

            // Renumbering on each redraw keeps sequences running from 1 to n after a deletion.
            orderDetailList.get(i).setItemSequence(String.valueOf(i + 1));

            BigDecimal price = new BigDecimal(Double.parseDouble(orderDetailList.get(i).getOrderItemSellPrice()));
            price = price.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            // Uses the same four-place half-up rounding as the dialog before two-decimal
            // formatting.
            BigDecimal totalPrice = new BigDecimal(Double.parseDouble(orderDetailList.get(i).getTotalPrice()));
            totalPrice = totalPrice.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            txt_prod_itemcodeid.setText(orderDetailList.get(i).getItemCodeID());
            // The product name and unit name are looked up in the database for each row, not
            // stored on the line.
            txt_prod_name.setText(sqlite.getProductName(orderDetailList.get(i).getItemCodeID()));
            txt_prod_qty.setText(orderDetailList.get(i).getOrderItemQuantity() + "\n"
                    + sqlite.getUnitNameByUnitCode(orderDetailList.get(i).getUnitCode()));
            txt_prod_price.setText(df.format(price));
            txt_prod_totalprice.setText(df.format(totalPrice));
            btn_prod_del.setText("ลบ");

            ProductList.addView(row);

            // The captured index is only valid until the next redraw; deletion redraws right away,
            // so each row gets its new position.
            final int position = i;
            btn_prod_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                    alertDialogBuilder.setMessage("ต้องการลบรายการสินค้าหรือไม่?");
                    alertDialogBuilder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            orderDetailList.remove(position);
                            showOrderDetailLinear();
                        }
                    });
                    alertDialogBuilder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    alertDialogBuilder.create().show();
                }
            });
        }
    }
}
