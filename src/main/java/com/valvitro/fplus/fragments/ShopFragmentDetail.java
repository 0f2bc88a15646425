/*
 * Shows one store's details, received as string arguments from the search screen, each in its own
 * text view.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitro.fplus.R;

public class ShopFragmentDetail extends Fragment{

    private TextView txt_StoreID,txt_StoreName,txt_StoreTel,txt_StoreAddress,txt_StoreLatitude,txt_StoreLongitude;
    private String storeID,storeName,storeTel,storeAddress,storeLatitude,storeLongitude,storeTax;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail,container,false);

        // The arguments must be set before this view is created, because the bundle is used
        // without a null check. ShopFragment sets them under the same keys read here.
        Bundle bundle = this.getArguments();

        storeID       = bundle.getString("storeID");
        storeName     = bundle.getString("storeName");
        storeTel      = bundle.getString("storeTel");
        storeAddress  = bundle.getString("storeAddress");
        storeLatitude = bundle.getString("storeLatitude");
        storeLongitude= bundle.getString("storeLongitude");
        storeTax      = bundle.getString("storeTax");

        txt_StoreID       = (TextView)view.findViewById(R.id.txt_StoreID);
        txt_StoreName     = (TextView)view.findViewById(R.id.txt_StoreName);
        txt_StoreTel      = (TextView)view.findViewById(R.id.txt_StoreTel);
        txt_StoreAddress  = (TextView)view.findViewById(R.id.txt_StoreAddress);
        txt_StoreLatitude = (TextView)view.findViewById(R.id.txt_StoreLatitude);
        txt_StoreLongitude= (TextView)view.findViewById(R.id.txt_StoreLongitude);

        // Each value is shown after a ": " prefix. A key absent from the bundle yields null, which
        // string concatenation renders as ": null".
        txt_StoreID.setText(": " + storeID);
        txt_StoreName.setText(": " + storeName);
        txt_StoreTel.setText(": " + storeTel);
        txt_StoreAddress.setText(": " + storeAddress);
        txt_StoreLatitude.setText(": " + storeLatitude);
        txt_StoreLongitude.setText(": " + storeLongitude);

        return view;
    }
}
