/*
 * Shows every product stored in the local SQLite database in a list with a header. When there are
 * no products, it shows a no-data message and hides the header instead.
 */
package com.valvitro.fplus.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.ShowProductListAdapter;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.List;

public class RetrievedProductFragment extends Fragment {

	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public RetrievedProductFragment() {
    }
     
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
    	Context context = getActivity().getApplicationContext();
    	SQLiteDatabaseHandler sqLiteDatabaseHandler = new SQLiteDatabaseHandler(context);
        View rootView = inflater.inflate(R.layout.fragment_retrieved_product, container, false);
       
        LinearLayout header = (LinearLayout) rootView.findViewById(R.id.ll_show_product_list);
        final ListView listView = (ListView) rootView.findViewById(R.id.listView_show_product_list);
        TextView noData = (TextView) rootView.findViewById(R.id.textview_no_data_at_local_msg);
        List<Product> products = sqLiteDatabaseHandler.getAllProducts();
        
        // In the empty case the ListView never gets an adapter, so it shows no rows while only the
        // message remains visible.
        if(products.size() != 0){
        	//hide empty data text
        	noData.setVisibility(View.GONE);
        	listView.setAdapter(new ShowProductListAdapter(getActivity().getApplicationContext(),R.layout.tmp_show_product_list_rowlayout,products));
        }else{
        	noData.setVisibility(View.VISIBLE);
        	header.setVisibility(View.GONE);
        }
        
        return rootView;
    }

}
