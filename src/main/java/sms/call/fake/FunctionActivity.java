/*
 * A menu screen leading to three features: the call list, the custom call screen and the new
 * message screen. Each tap plays the shared click animation, finishes this activity and starts the
 * chosen screen. Back works the same way but opens MainActivity, so moving between these screens
 * does not pile up entries on the back stack. onCreate registers this activity as the click
 * listener for all three image views and adds a bottom banner ad over the layout.
 */
package sms.call.fake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * 功能选择页面：来电列表、自定义来电、新短信。
 */
public class FunctionActivity extends Activity implements
		android.view.View.OnClickListener {


    private ImageView mainButton, customizeButton, messageButton;
    // 加载广告条
    private RelativeLayout adLayout;
    private AdView bannerAd;

	/**
	 * 加载Banner广告
	 */
	private void loadBannerAd() {
		// 创建BannerView
		bannerAd = new AdView(this);
		// 设置唯一标识
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// 设置广告尺寸
		bannerAd.setAdSize(AdSize.BANNER);
		// The banner gets its own full-screen RelativeLayout laid over the content view, with the
		// banner itself aligned to the bottom edge.
		adLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adLayout.addView(bannerAd, layoutParams2);// 加载第一层
		this.addContentView(adLayout, adLayoutParams);
		// 发起广告请求
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		// 显示Banner
		adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back opens MainActivity explicitly and finishes this screen, rather than returning to
		// the previous activity.
		Intent intent = new Intent(this, MainActivity.class);
		finish();
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// The cases match the three image views registered in onCreate; any other view id falls
		// through with no action.
		switch (v.getId()) {
		case R.id.function_main_button:
			scaleImpl(mainButton);
			intent = new Intent(this,MycallActivity.class);
			// finish only schedules teardown, so the startActivity call after it still runs and
			// the new screen opens.
			finish();
			startActivity(intent);
			break;
		case R.id.function_customize_button:
			scaleImpl(customizeButton);
			intent = new Intent(this,CustoMizeCallActivity.class);
			finish();
			startActivity(intent);
			break;
		case R.id.function_message_button:
			scaleImpl(messageButton);
			intent = new Intent(this,NewMessageActivity.class);
			finish();
			startActivity(intent);
			break;
		}


	}
	/**
	 * Plays the shared button_click animation on any view; the three menu images use it before
	 * they navigate.
	 */
	public void scaleImpl(View v){
		Animation buttonClick = AnimationUtils.loadAnimation(this,
				R.anim.button_click);
		v.startAnimation(buttonClick);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.function_layout);

		//初始化view
		mainButton = (ImageView) findViewById(R.id.function_main_button);
		customizeButton = (ImageView) findViewById(R.id.function_customize_button);
		messageButton = (ImageView) findViewById(R.id.function_message_button);
		
		//添加监听
		mainButton.setOnClickListener(this);
		customizeButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);

		/**
		 * 加载Banner广告
		 */
		loadBannerAd();
		
	}

}
