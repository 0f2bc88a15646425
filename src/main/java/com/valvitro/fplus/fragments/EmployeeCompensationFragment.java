/*
 * Inflates and shows the employee compensation layout, with no data binding and no input handling.
 * The empty public constructor lets the framework recreate the fragment.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitro.fplus.R;

public class EmployeeCompensationFragment extends Fragment {
    public EmployeeCompensationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_employee_compensation, container, false);

        return rootView;
    }

}
