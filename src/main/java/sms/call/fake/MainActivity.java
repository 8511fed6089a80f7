/*
 * A start screen that fills four image views with promotion content from adManager. adManager is
 * built from three request URLs, configured, given a finish listener and then started. A fifth
 * image gets its own click listener, and the back button in the layout gets
 * MainToFunctionListener. The back key is routed to adManager.showMore instead of the default
 * handling. Pause and resume are reported to AppActiveManage, and a banner and an interstitial ad
 * are requested during onCreate.
 */
package sms.call.fake;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.agent.AppActiveManage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xt.ads.game.XTAD;

public class MainActivity extends Activity {

	public ImageView adImageOne, adImageTwo, adImageThree, adImageFour;
	public ImageView adImageFive;

	/**
	 * The three request URLs differ only in their cid value. The adManager constructor receives
	 * them in the order three, one, two.
	 */
	String adUrlOne = "http://apps.example/api/a.php?cid=001003";

	String adUrlTwo = "http://apps.example/api/a.php?cid=002001";

	String adUrlThree = "http://apps.example/api/a.php?cid=002002";

	XTAD adManager;

	ImageButton backButton;

	public Handler handler = new UiHandler(this);


	// 加载Banner广告
	private RelativeLayout adLayout;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;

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
		adLayout = new RelativeLayout(this);
		// A full-screen overlay holds the banner, which is pinned to the bottom by the second set
		// of layout params.
		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adLayout.addView(bannerAd, layoutParams2);// 加载第一层
		this.addContentView(adLayout, adLayoutParams);
		// 发起广告请求
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		// 显示Banner
		adLayout.setVisibility(View.VISIBLE);
	}


	/**
	 *  加载插屏
	 */
	public void loadInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		// 设置插屏唯一标识
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// 请求广告
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}


	public void animateButton(ImageButton v) {// 添加按钮的动画效果
		Animation buttonClick = AnimationUtils.loadAnimation(this,
				R.anim.button_click);
		v.startAnimation(buttonClick);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_layout);

		backButton = (ImageButton) this.findViewById(R.id.back_button);
		backButton.setOnClickListener(new MainToFunctionListener(this));

		adImageOne = (ImageView) this.findViewById(R.id.main_ad_one);
		adImageTwo = (ImageView) this.findViewById(R.id.main_ad_two);
		adImageThree = (ImageView) this.findViewById(R.id.main_ad_three);
		adImageFour = (ImageView) this.findViewById(R.id.main_ad_four);
		adImageFive = (ImageView) this.findViewById(R.id.main_ad_five);

		adManager = new XTAD(this, adUrlThree, adUrlOne, adUrlTwo);

		// Only the first four slots receive views; the last four are passed as null.
		adManager.getRootView(this, adImageOne, adImageTwo, adImageThree,
				adImageFour, null, null, null, null);

		adManager.addJFQ();

		// The settings and the finish listener are all given before start is called.
		adManager.setDownAllAtStart(false);

		adManager.setResultForDown(new AdLoadFinishListener(this));
		adManager.start();

		adImageFive.setOnClickListener(new MainMoreClickListener(this));

		/**
		 * 加载Banner广告
		 */
		loadBannerAd();

		/**
		 * 加载插屏广告
		 */
		loadInterstitialAd();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key, super.onKeyDown is not called and adManager.showMore(true) runs
		// instead. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adManager.showMore(true);// 显示更多广告
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each lifecycle call is passed to AppActiveManage after the super call.
		AppActiveManage.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppActiveManage.onResume(this);
	}

}
