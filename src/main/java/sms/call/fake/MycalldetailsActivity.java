/*
 * Screen where the user sets up a fake incoming call: avatar, name, number, call screen type,
 * delay, vibration and voice. onCreate wires every button to onClick and the spinner to
 * DelayItemSelectedListener, and it starts two interstitial loads and a banner. The call type
 * dialog's listeners write callType and the delay listener writes delayMillis. The start button
 * reads both, builds callIntent and posts a DelayedCallRunnable for delayMillis. It then finishes
 * and goes to the home screen, so the call screen appears later from the application context.
 */
package sms.call.fake;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/* lets the user set up the details of the fake call */
public class MycalldetailsActivity extends Activity implements View.OnClickListener {

	/**
	 * Package-private because the call type listeners swap its background after a choice.
	 */
	Button optionButton;
	private Button settingsButton, vibrationButton, voiceButton,
			startCallButton;

	/**
	 * Indexed by the "index" extra modulo the five entries.
	 */
	private static int[] avatarIcons = { R.drawable.avatar_a, R.drawable.avatar_b,
			R.drawable.avatar_c, R.drawable.avatar_d, R.drawable.avatar_e };

	private int avatarIndex;

	private ImageView avatarImage;

	private EditText nameEdit, numberEdit;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	private Vibrator vibrator;

	/**
	 * Both toggles start off on every launch and are passed to the call screen as the "vibration"
	 * and "voice" extras.
	 */
	private boolean vibrationEnabled = false;
	private boolean voiceEnabled = false;

	private Spinner delaySpinner;

	/**
	 * Built by the start button and read later by DelayedCallRunnable, so it must be set before
	 * that runnable is posted.
	 */
	Intent callIntent;
	
	/**
	 * Package-private so that InterstitialListener can check and show it.
	 */
	InterstitialAd interstitialAd;
	private AdView adView;
	private RelativeLayout adLayout;
	private InterstitialAd secondInterstitialAd;

	/**
	 * The default 5000 matches spinner position 0 until DelayItemSelectedListener overwrites it.
	 */
	int delayMillis = 5000;

	// call screen type (1, 2 or 3), chosen in the call type dialog
	int callType = 2;

	/** called when the activity is started (first launched) */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature has to be requested before content is added, so both window
		// settings come before setContentView.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_mycallinfo);

		// shared preferences (store config data)
		prefs = getSharedPreferences("data", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		delaySpinner = (Spinner) findViewById(R.id.spinner_delay);

		optionButton = (Button) findViewById(R.id.button_calloption);
		
		settingsButton = (Button) findViewById(R.id.button_calldetails_settings);
		vibrationButton = (Button) findViewById(R.id.button_calldetails_vibration);
		voiceButton = (Button) findViewById(R.id.button_calldetails_voice);

		startCallButton = (Button) findViewById(R.id.button_calldetails_start);

		avatarImage = (ImageView) findViewById(R.id.mycalldetail_avatar);
		nameEdit = (EditText) findViewById(R.id.mycalldetail_name);
		numberEdit = (EditText) findViewById(R.id.mycalldetail_number);

		// -1 means no avatar was passed, and the layout's own background stays. Otherwise the
		// index wraps by 5; for example, 7 gives 7 % 5 = 2, which is avatar_c.
		avatarIndex = getIntent().getIntExtra("index", -1);

		if (avatarIndex != -1) {
			avatarImage.setBackgroundResource(avatarIcons[avatarIndex
					% avatarIcons.length]);
		}

		optionButton.setOnClickListener(this);
		
		settingsButton.setOnClickListener(this);
		vibrationButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);

		startCallButton.setOnClickListener(this);
		delaySpinner
				.setOnItemSelectedListener(new DelayItemSelectedListener(this));
		
		loadSecondInterstitialAd();
		loadInterstitialAd();
		setupBannerAd();
	}
	
/**
 * Builds a full-size RelativeLayout, pins a banner AdView to its bottom edge and requests an ad
 * for it.
 */
private void setupBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		
		adView.setAdSize(AdSize.BANNER);
		adLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams adBarParam= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		adBarParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adLayout.addView(adView,adBarParam);
		// addContentView layers the overlay on top of the existing layout instead of replacing it,
		// so the banner floats over the bottom of the screen.
		addContentView(adLayout, bannerParams);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Plays the scale animation on a button as tap feedback; every button in onClick calls it
	 * first, except voice when no recording exists.
	 */
	public void animateButton(Button button) {
		Animation anim;
		anim = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		button.startAnimation(anim);
	}

	/**
	 * Looks for the WAV file that RecordActivity writes; any exception from the check gives false.
	 */
	public boolean hasRecordedVoice() {
		boolean voiceExists = false;

		try {
			voiceExists = new File("/sdcard/APKS_1/source.wav")
					.exists();
		} catch (Exception e) {
		}

		return voiceExists;
	}

	/*
	 * load the first ad when the activity is started, the loaded ad is shown
	 * as soon as it has been loaded
	 */
	public void loadInterstitialAd(){
		// Each call replaces the previous interstitial object with a fresh one and a fresh
		// listener.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		interstitialAd.setAdListener(new InterstitialListener(this));
		
		AdRequest ad = new AdRequest.Builder().build();
		interstitialAd.loadAd(ad);
	}

	/*
	 * load a second ad when the activity is started, without a listener
	 */
	public void loadSecondInterstitialAd(){
		// Same ad unit as loadInterstitialAd, but it has no listener, so loading does not trigger
		// a show.
		secondInterstitialAd = new InterstitialAd(this);
		secondInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		
		AdRequest ad = new AdRequest.Builder().build();
		secondInterstitialAd.loadAd(ad);
	}
	
	/** called when clicking the back button in the activity */
	@Override
	public void onBackPressed() {
		// return to the call list
		Intent intent = new Intent(this, MycallActivity.class);
		// Finishing first keeps this screen off the back stack behind the call list.
		finish();
		startActivity(intent);
	}

	/* handles the buttons of this screen */
	@Override
	public void onClick(View v) {

		Toast toast;

		switch (v.getId()) {

		// when clicking the option button, show the call type dialog
		case R.id.button_calloption:
			animateButton(optionButton);
			
			LayoutInflater factory = getLayoutInflater();

			// dialog style
			final View callTypeCustomDlg = factory.inflate(
					R.layout.dialog_option_calltype, null);
			final Dialog callTypeDialog = new Dialog(this);
			callTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = callTypeDialog.getWindow();

			// The dialog window is anchored top-left, offset 40 px right and 100 px down, and set
			// to 300 by 300 px at full opacity.
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.TOP | Gravity.LEFT);
			lp.x = 40;
			lp.y = 100;
			lp.width = 300;
			lp.height = 300;
			lp.alpha = 1f;

			// The edited attributes only take effect once they are set back on the window.
			window.setAttributes(lp);
			callTypeDialog.setContentView(callTypeCustomDlg);
			callTypeDialog.show();
			ImageView fullscreenImage = (ImageView) callTypeCustomDlg
					.findViewById(R.id.imageview_calltype_fullscreen);
			ImageView peekImage = (ImageView) callTypeCustomDlg
					.findViewById(R.id.imageview_calltype_peek);
			ImageView alertImage = (ImageView) callTypeCustomDlg
					.findViewById(R.id.imageview_calltype_alert);

			// Fullscreen maps to type 1, peek to 2 and alert to 3; each listener also dismisses
			// this dialog.
			fullscreenImage
					.setOnClickListener(new CallTypeOneListener(this,callTypeDialog));
			peekImage.setOnClickListener(new CallTypeTwoListener(this,callTypeDialog));
			alertImage.setOnClickListener(new CallTypeThreeListener(this,callTypeDialog));
			break;

		// when clicking the setting button, open the config screen
		case R.id.button_calldetails_settings:
			animateButton(settingsButton);
			startActivity(new Intent(this, ConfigActivity.class));
			break;

		// when clicking the vibration button, toggle vibration
		case R.id.button_calldetails_vibration:
			animateButton(vibrationButton);

			// Each tap flips the flag and swaps the background, with a 50 ms buzz in either
			// direction as feedback.
			vibrationEnabled = !vibrationEnabled;

			if (vibrationEnabled) {
				vibrationButton
						.setBackgroundResource(R.drawable.button_calldetails_settings_on);
				vibrator.vibrate(50);
			} else {
				vibrationButton
						.setBackgroundResource(R.drawable.button_calldetails_settings_off);
				vibrator.vibrate(50);
			}

			break;
		
		case R.id.button_calldetails_voice:
			// Voice can only be toggled once a recording exists; otherwise a toast is shown and
			// voiceEnabled is left unchanged.
			if (hasRecordedVoice()) {
				animateButton(voiceButton);
				
				voiceEnabled = !voiceEnabled;
				
				if (voiceEnabled) {
					voiceButton.setBackgroundResource(R.drawable.button_calldetails_settings_on);
					vibrator.vibrate(50);
				} else {
					voiceButton.setBackgroundResource(R.drawable.button_calldetails_settings_off);
					vibrator.vibrate(50);
				}
			} else {
				toast = Toast.makeText(getApplicationContext(),
						"you should record your voice in the second function!",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.button_calldetails_start:
			animateButton(startCallButton);

			String callerName = nameEdit.getText().toString().trim();
			String callNumber = numberEdit.getText().toString().trim();

			// callType defaults to 2, and the dialog listeners set only 1, 2 or 3. Any other value
			// would leave callIntent null before the putExtra calls.
			callIntent = null;
			if (callType == 3) {
				callIntent = new Intent(getApplicationContext(),
						CallActivity.class);
			} else if (callType == 2) {
				callIntent = new Intent(getApplicationContext(),
						Call2Activity.class);
			} else if (callType == 1) {
				callIntent = new Intent(getApplicationContext(),
						Call3Activity.class);
			}

			callIntent.putExtra("name", callerName);
			callIntent.putExtra("telnum", callNumber);
			callIntent.putExtra("index", avatarIndex);
			callIntent.putExtra("vibration", vibrationEnabled);
			callIntent.putExtra("voice", voiceEnabled);

			// NEW_TASK is needed because DelayedCallRunnable starts this intent from the
			// application context, not from an activity.
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// return to home after clicking start button
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// start the call screen after the chosen delay
			new Handler().postDelayed(new DelayedCallRunnable(this), delayMillis);

			// The Handler is bound to the main looper, so the posted runnable still fires after
			// this activity finishes. For example, the 30 s option shows the call screen 30 s
			// after the tap.
			finish();
			startActivity(home);
			break;
		}
	}

}
