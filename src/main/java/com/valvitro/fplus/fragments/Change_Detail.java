/*
 * Android fragment that inflates its layout and, while building its view, opens the local SQLite
 * database and copies the sales code, area code and admin ID from the session singleton into
 * fields.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class Change_Detail extends Fragment{
    private Activity activity;
    private Context applicationContext;
    private String SaleCode, AREA, SalePayer;
    private SessionManager sessionManager;
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private ArrayList<Customer> customersList = new ArrayList<Customer>();
    private ArrayList<ExOrder> ExOrderList = new ArrayList<ExOrder>();
    private ArrayList<ExDetail> ExDetailList = new ArrayList<ExDetail>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.add_store_change_product, container, false);
        // Opens the database file by name and creates it if it does not exist yet.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        // The handler and session manager get the application context, not the activity, so they
        // keep no reference to this activity.
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(applicationContext);
        // Records schema version 1 and sets the locale the database uses for localized collation.
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        sessionManager = SessionManager.getInstance(applicationContext);
        // The three values are read once here, so later session changes are not seen until the
        // view is created again.
        SaleCode = SessionManager.getInstance(applicationContext).getSaleCode();
        AREA = SessionManager.getInstance(applicationContext).getAreaCode();
        SalePayer = SessionManager.getInstance(applicationContext).getAdminVID();

        return rootView;
    }



}
