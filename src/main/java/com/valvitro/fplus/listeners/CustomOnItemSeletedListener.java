/*
 * Shows a short toast with the chosen item's toString() text each time the AdapterView reports a
 * selection, and does nothing when the selection is cleared.
 */
package com.valvitro.fplus.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class CustomOnItemSeletedListener implements
		AdapterView.OnItemSelectedListener {

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,

	long id) {
		
		// The parent's context hosts the toast, and the text comes from the adapter item at pos,
		// so a null item there would throw NullPointerException.
		Toast.makeText(
				parent.getContext(),
				"OnItemSelectedListener : "
						+ parent.getItemAtPosition(pos).toString(),
						Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	

}
