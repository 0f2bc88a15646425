/*
 * A menu screen that inflates its layout, makes one call to getService on a new ALL_HandChecking
 * with a null argument, then wires four buttons. Each button builds a fresh target fragment with
 * an empty argument Bundle and swaps it into R.id.frame_container, adding the swap to the back
 * stack so Back returns to this menu.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.valvitro.fplus.R;
import com.valvitro.fplus.service.ALL_HandChecking;

public class TF_Fragment extends Fragment {
    private View rootView;
    private Button btn_tf_cancel;
    private Button btn_tf_in;
    private Button btn_wd_cancel;
    private Button btn_wd_in;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching to the fragment manager, which adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.tf_fragment, container, false);


        // onCreateView runs again whenever this menu comes back from the back stack, so this call
        // repeats on each return, not only on first display.
        new ALL_HandChecking(getActivity()).getService(null);

        btn_tf_in=(Button) rootView.findViewById(R.id.btn_tf_in);
        btn_tf_in.setOnClickListener(new OnClickListener() {
              public void onClick(View view) {
                  TF_Search fragment = new TF_Search();
                  Bundle data = new Bundle();
                  // The Bundle is empty, but setting it makes getArguments() in the target return
                  // an object instead of null.
                  fragment.setArguments(data);
                  FragmentManager frgManager = getFragmentManager();
                  // replace removes whatever fragment occupies the container; addToBackStack(null)
                  // records the transaction without a name so Back undoes it.
                  frgManager.beginTransaction().replace(R.id.frame_container, fragment)
                          .addToBackStack(null)
                          .commit();



              }
        });

        // Same transaction as the button above; only the target fragment class differs.
        btn_wd_in=(Button) rootView.findViewById(R.id.btn_wd_in);
        btn_wd_in.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                WD_Search fragment = new WD_Search();
                Bundle data = new Bundle();
                fragment.setArguments(data);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.frame_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        btn_tf_cancel=(Button) rootView.findViewById(R.id.btn_tf_cancel);
        btn_tf_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                TF_Cancel fragment = new TF_Cancel();
                Bundle data = new Bundle();
                fragment.setArguments(data);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.frame_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        btn_wd_cancel=(Button) rootView.findViewById(R.id.btn_wd_cancel);
        btn_wd_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                WD_Cancel fragment = new WD_Cancel();
                Bundle data = new Bundle();
                fragment.setArguments(data);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.frame_container, fragment)
                        .addToBackStack(null)
                        .commit();

            }
        });
        // The fragment manager inserts this view into container after it is returned.
        return rootView;
    }

}
