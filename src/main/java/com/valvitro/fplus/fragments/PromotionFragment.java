/*
 * Searches promotions stored in the local SQLite database by name and by two spinners, promotion
 * type and catalog-or-flavor, each led by one of the class constants. Pressing search runs the
 * query, keeps one promotion per free ID and refreshes the list through its adapter. Tapping a row
 * opens a dialog listing every stored promotion with that row's free ID. Each promotion is
 * inflated as its own row showing type, name and description, and a close button dismisses the
 * dialog.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.fragments.adapter.PromotionListAdapter;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.service.ALL_HandChecking;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.SessionManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PromotionFragment extends Fragment{
	
	private Activity activity;
    private Context applicationContext;
	private Button buttonSearchPromotion;
	private Spinner spinnerPromotionType;
	private Spinner spinnerPromotionCatalogOrFlavor;
	private EditText editPromotionName;
	private ListView listViewShowPromotionList;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Always the first entry of the promotion-type spinner; when it is selected its text is passed
     * to the query unchanged.
     */
    public static final String ALL_PROMOTION_TYPE = "ทุกประเภทโปรโมชั่น";
    /**
     * Always the first entry of the catalog-or-flavor spinner, passed to the query like any other
     * selection.
     */
    public static final String ALL_CATALOG_OR_FLAVOR = "ทุกประเภทสินค้า";
    
	private PromotionListAdapter showPromotionListAdapter;
	/**
	 * Backing list of showPromotionListAdapter; each search clears and refills it in place so the
	 * adapter keeps the same object.
	 */
	private List<Promotion> promotionList;
	private List<String> promotionTypeList;
	private List<String> promotionCatalogOrFlavorList;
	private ArrayAdapter<String> promotionTypeAdapter;
	private ArrayAdapter<String> promotionCatalogOrFlavorAdapter;
	private SessionManager session; 
	/**
	 * Holds the most recently opened dialog; the close button listener reads this field when
	 * clicked.
	 */
	private Dialog customDialog;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
    	/****define activity and applicationContext****/
    	activity = getActivity();
    	applicationContext = activity.getApplicationContext();
        /****get a SQLiteDatabaseHandler****/
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        /****get SessionManager****/
        session = new SessionManager(applicationContext);
        
		//xml layout to UI
		View rootView = inflater.inflate(R.layout.fragment_promotion, container,
				false);
		
        new ALL_HandChecking(getActivity()).getService(null);
		
	
		//show promotion List
		listViewShowPromotionList = (ListView) rootView.findViewById(R.id.linear_promotion_list);
		promotionList = new ArrayList<Promotion>();
		showPromotionListAdapter = new PromotionListAdapter(getActivity().getApplicationContext(),R.layout.promotion_list_rowlayout,promotionList);
		listViewShowPromotionList.setAdapter(showPromotionListAdapter);
		
		//edit text input Promotion Name
		editPromotionName = (EditText)rootView.findViewById(R.id.editText_promotion_name);
		editPromotionName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Promotion Type Spinner
		promotionTypeList = new ArrayList<String>();
		promotionTypeList.add(ALL_PROMOTION_TYPE);
		// Both spinner lists are built only here, so types or catalog names added to the database
		// later appear only once the view is created again.
		promotionTypeList.addAll(sqLiteDatabaseHandler.getPromotionAllTypeList());
		
		promotionCatalogOrFlavorList = new ArrayList<String>();
		promotionCatalogOrFlavorList.add(ALL_CATALOG_OR_FLAVOR);
		promotionCatalogOrFlavorList.addAll(sqLiteDatabaseHandler.getPromotionAllCatalogNameOrFlavorNameList());
		
		spinnerPromotionType = (Spinner)rootView.findViewById(R.id.spinner_promotion_type);
		promotionTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, promotionTypeList);
		spinnerPromotionType.setAdapter(promotionTypeAdapter);
		
		spinnerPromotionCatalogOrFlavor = (Spinner)rootView.findViewById(R.id.spinner_promotion_product_type);
		promotionCatalogOrFlavorAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, promotionCatalogOrFlavorList);
		spinnerPromotionCatalogOrFlavor.setAdapter(promotionCatalogOrFlavorAdapter);
		
		
		//search button
		buttonSearchPromotion = (Button) rootView.findViewById(R.id.button_promotion_search);
		buttonSearchPromotion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Name and selections are trimmed; a spinner with no selection contributes an
				// empty string.
				String promotionName = editPromotionName.getText().toString().trim();
				String selectedSpinnerPromotionType = spinnerPromotionType.getSelectedItem() == null ? "" :spinnerPromotionType.getSelectedItem().toString().trim();
				String selectedSpinnerPromotionCatalogOrFlavor = spinnerPromotionCatalogOrFlavor.getSelectedItem() == null ? "" : spinnerPromotionCatalogOrFlavor.getSelectedItem().toString().trim();
			
				promotionList.clear();
				// The query result is deduplicated by free ID before display, so promotions
				// [P1(F1), P2(F1), P3(F2)] show as two rows, P1 and P3.
				promotionList.addAll(consolidatePromotionList(
						sqLiteDatabaseHandler.getPromotionByPromotionNameAndPromotionTypeAndPromotionCatalogOrFlavor(promotionName , selectedSpinnerPromotionType, selectedSpinnerPromotionCatalogOrFlavor)));
				showPromotionListAdapter.notifyDataSetChanged();
				
				//show promotion dialog
				listViewShowPromotionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				    @Override
				    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				    	Promotion promotion = (Promotion) listViewShowPromotionList.getItemAtPosition(position);
				    	
						// A new dialog is built on every tap, and customDialog is pointed at it so
						// the close button dismisses this one.
						customDialog = new Dialog(getActivity());
	        			customDialog.setContentView(R.layout.custom_dialog_promotion);
	        			customDialog.setTitle(R.string.promotion_dl_title);
	        			
	        			final LinearLayout parentPromotionList = (LinearLayout) customDialog.findViewById(R.id.linear_promotion_list);
	        			LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
	        			
	        			List<Promotion> promotions = new ArrayList<Promotion>();
	        			// The dialog lists all stored promotions for the free ID, not the single
	        			// consolidated row, so a free ID with three promotions shows three rows.
	        			promotions.addAll(sqLiteDatabaseHandler.getPromotionsByPromotionFreeID(promotion.getFreeID()));
	        			
		            	TextView dialogPromotionCode = (TextView)customDialog.findViewById(R.id.dialog_promotion_code);
	            		dialogPromotionCode.setText(promotion.getFreeID());
	            		
	            		for(int i=0 ; i < promotions.size() ; i++)
	            		{
	                		// Inflated with a null parent, so the layout_* attributes on the row
	                		// layout's root are dropped; addView below gives the row the
	                		// container's default layout params.
	                		View childPromotionList = inflater.inflate(R.layout.dialog_a_promotion_row, null);
	                		TextView tag_promotionFreeType = (TextView) childPromotionList.findViewById(R.id.dialog_promotion_type);
	                		TextView tag_promotionName = (TextView) childPromotionList.findViewById(R.id.dialog_promotion_name);
	                		TextView tag_description = (TextView) childPromotionList.findViewById(R.id.dialog_promotion_detail);

	                		tag_promotionFreeType.setText(promotions.get(i).getFreetype());
	                		tag_promotionName.setText(promotions.get(i).getPromotionName());
	                		tag_description.setText(promotions.get(i).getDescription());

	                		//event when press dialog_a_row
	            			childPromotionList.setOnClickListener(new View.OnClickListener() {
	                		
	            				@Override
	            				public void onClick(View v) {
	                			}
	                		});
	            			parentPromotionList.addView(childPromotionList);
	            		}
	            		//EventDialog : close button
	            		close_btn = (Button) customDialog.findViewById(R.id.dl_closebtn);
	            		//set on button clicked
	            		close_btn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								customDialog.dismiss();
							}
						});
	        			customDialog.show();
	        		
				    }
				});
			}
			//declare button reference in DialogBox 
    		Button close_btn;
    	});
		return rootView;
	}
    
    //keeps only the first promotion of each free ID, in original order
    private List<Promotion> consolidatePromotionList(List<Promotion> promotions){
    	List<Promotion> promotionList = new ArrayList<Promotion>();
    	Map<String, Promotion> promotionMap = new LinkedHashMap<String, Promotion>();
    	
    	if(promotions != null){
    		for(int i=0 ; i < promotions.size() ; i++ ){
    			if(!promotionMap.containsKey(promotions.get(i).getFreeID())){
    				promotionMap.put(promotions.get(i).getFreeID(), promotions.get(i));
    			}
    		}
    	}
    	
    	
       
        for (Map.Entry<String, Promotion> entry : promotionMap.entrySet()) {
        	
        	promotionList.add(entry.getValue());
        	
        }
        
    	
    	return promotionList;
    }
}
