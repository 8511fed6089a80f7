/*
 * A call list screen: a Gallery shows the five drawables in imageIds through GalleryAdapter and
 * opens on the middle one. Next to it is an ImageSwitcher whose views come from
 * ImageSwitcherFactory. Selection and clicks are handled by separate listener objects, each given
 * this activity. Back returns to the menu screen.
 */
package sms.call.fake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageSwitcher;

/**
 * 来电列表页面，用画廊展示可选的图片。
 */
public class MycallActivity extends Activity{

	Gallery gallery;	//android里的画廊
	ImageSwitcher imageSwitcher;
	public int selectedIndex;
	
	static int[] imageIds = new int[]{R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5};

	@Override
	public void onBackPressed() {

		// Back opens FunctionActivity and finishes this one.
		Intent intent = new Intent(this, FunctionActivity.class);
		this.finish();
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mycall_layout);

		gallery  = (Gallery) findViewById(R.id.mycall_gallery);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.mycall_imageswitcher);

		gallery.setAdapter(new GalleryAdapter(this,this));
		// imageIds.length/2 is 5/2 = 2, the third picture, so the gallery opens centred.
		gallery.setSelection(imageIds.length/2);//默认选中
		gallery.setOnItemSelectedListener(new MycallItemSelectedListener(this));

		imageSwitcher.setFactory(new ImageSwitcherFactory(this,this));
		imageSwitcher.setOnClickListener(new MycallDetailsClickListener(this));

	}
}
