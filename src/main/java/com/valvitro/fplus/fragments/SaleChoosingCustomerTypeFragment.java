/*
 * Sales menu screen that opens one of five screens in frame_container and shows the app version.
 * Each button builds its target fragment, replaces the container with it under a tag and adds the
 * transaction to the back stack, so Back returns to this menu. Four of the buttons attach a
 * Bundle, three of them carrying a CustomerType value and one empty. Before any button is wired,
 * onCreateView calls ALL_HandChecking.getService with null, and setAppVersion reads the version
 * from a properties file in the assets.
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
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.util.AssetsPropertyReader;

import java.util.Properties;

public class SaleChoosingCustomerTypeFragment extends Fragment {

    private Activity activity;
    private Context applicationContext;
    private Button buttonGeneralCustomer;
    private Button buttonCoOrCreditCustomer;
    private Button buttonHistoricalOrderDetails;
    private Button buttonCancelBill;
    private Button btn_StoreTemp;
    private AssetsPropertyReader assetsPropertyReader;
    private TextView textViewAppVersion;
    private Properties prop;
    private SyncFragment2 syncFragment2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_choosing_customer_type, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        assetsPropertyReader = new AssetsPropertyReader(applicationContext);
        // The menu reads SyncFragment2.TEST through the class itself in setAppVersion, not through
        // this instance.
        syncFragment2 = new SyncFragment2();

        textViewAppVersion = (TextView) view.findViewById(R.id.textview_app_version);

        ALL_HandChecking handChecking = new ALL_HandChecking(getActivity());
        // Runs each time the view is created, so returning to this menu through Back calls the
        // service again.
        handChecking.getService(null);

        // Only needs textViewAppVersion, which is found just above, so it can run before the
        // buttons are set up.
        setAppVersion();

        btn_StoreTemp = (Button) view.findViewById(R.id.btn_StoreTemp);
        buttonGeneralCustomer = (Button) view.findViewById(R.id.button_general_customer);
        buttonGeneralCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new SaleGeneralRecordingStoreInfoFragment();
                // The tag lets other code look this fragment up by name through the fragment
                // manager.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "Back01")
                        .addToBackStack(null)
                        .commit();


                //------- Pass data to SaleGeneralRecordingStoreInfo
                Bundle bundle = new Bundle();
                // CustomerType tells the target which flow opened it: "General" here, "NewStore"
                // and "CoOrCredit" for the buttons below.
                bundle.putString("CustomerType", "General");
                fragment.setArguments(bundle);
            }
        });
        btn_StoreTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store search under tag "Back02", marked as a new-store flow by its
                // bundle.
                Fragment fragment = new StoreTempSearch();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "Back02")
                        .addToBackStack(null)
                        .commit();


                //------- Pass data to StoreTempSearch
                Bundle bundle = new Bundle();
                bundle.putString("CustomerType", "NewStore");
                fragment.setArguments(bundle);
            }
        });

        buttonCoOrCreditCustomer = (Button) view.findViewById(R.id.button_co_or_credit_customer);
        buttonCoOrCreditCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses tag "Selling_co" rather than the "BackNN" pattern the other buttons use.
                Fragment fragment = new SaleCoOrCreditChoosingStoreFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "Selling_co")
                        .addToBackStack(null)
                        .commit();


                //------- Pass data to SaleCoOrCreditChoosingStore
                Bundle bundle = new Bundle();
                bundle.putString("CustomerType", "CoOrCredit");
                fragment.setArguments(bundle);
            }
        });

        buttonHistoricalOrderDetails = (Button) view.findViewById(R.id.button_historical_order_details);
        buttonHistoricalOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No arguments are set for this screen, unlike the other buttons.
                Fragment fragment = new HistoricalOrderFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "Back04")
                        .addToBackStack(null)
                        .commit();
            }
        });

        buttonCancelBill = (Button) view.findViewById(R.id.button_cancel_bill);
        buttonCancelBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new CancelBillFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "Back05")
                        .addToBackStack(null)
                        .commit();

                // An empty Bundle, so the cancel screen gets arguments with no keys in them.
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
            }

        });

        return view;
    }

    /**
     * Reads app.version from f-plus-config.properties, using "0" when the key is missing, and adds
     * a test marker unless SyncFragment2.TEST is "0". With the key missing and TEST at "0" the
     * label reads "(V.0)"; with any other TEST value it reads "(V.0) : (TEST VERSION)".
     */
    private void setAppVersion() {
        prop = assetsPropertyReader.getProperties("f-plus-config.properties");
        String appVersion = prop.getProperty("app.version", "0");
        if (SyncFragment2.TEST.equals("0")) {
            textViewAppVersion.setText("(V." + appVersion + ")");
        } else {
            textViewAppVersion.setText("(V." + appVersion + ") : (TEST VERSION)");
        }
    }
}
