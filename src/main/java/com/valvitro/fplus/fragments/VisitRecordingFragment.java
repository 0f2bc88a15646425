/*
 * Shows the fixed visit-recording layout without loading any data or handling any input.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitro.fplus.R;

public class VisitRecordingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to the container itself.
        return inflater.inflate(R.layout.fragment_visit_recording, container, false);
    }
}
