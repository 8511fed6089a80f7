/*
 * Builds the image views that an ImageSwitcher in MycallActivity swaps between; ViewSwitcher calls
 * makeView once for each of its two children.
 */
package sms.call.fake;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {
	
	final MycallActivity activity;
	private Context context;

	public ImageSwitcherFactory(MycallActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public View makeView() {

		// A new view on each call, because the switcher adds every returned view as its own child.
		ImageView i = new ImageView(context);
		// The size is 400 x 400 raw pixels, not dp, so the physical size changes with screen
		// density.
		i.setLayoutParams(new FrameLayout.LayoutParams(400, 400));
		return i;
	}

}
