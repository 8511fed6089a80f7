/*
 * Feeds MycallActivity's static imageIds to a Gallery. Each position maps to one drawable
 * resource, and the item ID is simply the position.
 */
package sms.call.fake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

class GalleryAdapter extends BaseAdapter {
	
	final MycallActivity activity;
	private Context context;

	GalleryAdapter(MycallActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return MycallActivity.imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource ID boxed as an Integer, not a drawable.
		return MycallActivity.imageIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One picture for each entry of imageIds.
		ImageView image = new ImageView(context);
		image.setImageResource(MycallActivity.imageIds[position]);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A new view is made on every call and convertView is never reused. The 160 by 160 size is
		// in raw pixels, so its size on screen varies with density.
		image.setLayoutParams(new Gallery.LayoutParams(160, 160));
		return image;
	}
	
}
