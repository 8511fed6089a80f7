/*
 * Records the call screen picked in CustoMizeCallActivity's spinner as callType, turning the
 * zero-based position into 1, 2 or 3.
 */
package sms.call.fake;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final CustoMizeCallActivity activity;

	SpinnerSelectionListener(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The entries are the call screens of callType 1, 2 and 3, in that order.
		activity.callType = position + 1;
	}

	/**
	 * The previous callType stays in effect.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
