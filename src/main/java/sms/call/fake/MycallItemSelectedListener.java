/*
 * Keeps the call list's image switcher and selectedIndex in step with the spinner's current
 * selection.
 */
package sms.call.fake;

import android.view.View;
import android.widget.AdapterView;

class MycallItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final MycallActivity activity;

	MycallItemSelectedListener(MycallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The modulo wraps positions past the end of the image array; with five images, for
		// example, position 7 shows image 2. The unwrapped position is what gets stored.
		activity.imageSwitcher.setImageResource(MycallActivity.imageIds[position%MycallActivity.imageIds.length]);
		activity.selectedIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
