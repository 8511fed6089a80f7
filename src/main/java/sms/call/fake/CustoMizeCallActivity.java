/*
 * Builds a fake incoming call from what the user sets on this screen: a caller name and number, an
 * optional avatar photo, and vibration and voice switches. The avatar comes from the camera or the
 * gallery and goes through the system crop activity. It comes back in onActivityResult as PNG
 * bytes, which are kept in libraryPicBytes. The static hasRecording flag is raised when source.wav
 * exists, and it gates both the voice switch and the preview player. The call button packs every
 * setting into an intent for one of three call screens, finishes this activity, shows the home
 * screen and posts a delayed task; onCreate also requests a banner and two interstitial ads.
 */
package sms.call.fake;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Display;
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

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 个性化设置，1，拍照设置头像
 * 2，在系统相册里选择头像
 * 3,设置vibration，voice的开启与禁用
 * 4,录音设置:录制音频并试听，是否选择录制好的音频作为铃声。
 * 5,callButton,把所有开启状态的信息，铃声等传给自定义来电页面call。
 */
public class CustoMizeCallActivity extends Activity implements
		android.view.View.OnClickListener {

	Button photoButton;
	private Button vibrationButton, voiceButton, callButton,configButton;
	private Uri imageUri;
	private ImageView libraryImage,galleryImage,recordImage,playImage;
	private EditText nameInput, numberInput;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	/**
	 * PNG bytes of the avatar. This stays null until a crop returns or the starting intent carries
	 * "libraryPic", and the call intent gets it only when it is non-null.
	 */
	private byte[] libraryPicBytes;
	Intent callIntent;
	private boolean vibrationEnabled = false;// 关闭震动.
	/**
	 * This flag can only be switched on while hasRecording is true, so a voice call is never
	 * requested before a recording is found.
	 */
	private boolean voiceEnabled = false;// 关闭铃声.
	private int aspectX, aspectY;
	private Spinner spinner;

	/**
	 * These flags are static, so they outlive this instance and carry over when this activity is
	 * started again. isPlaying tells of this instance's own player.
	 */
	public static boolean hasRecording = false,hasSourceFile = false;// 是否拥有录音
	public boolean isPlaying = false;
	int delayMillis = 5000;// 5秒后启动定时任务
	int callType = 2;// 3：CallActivity，2：Call2Activity，1：Call3Activity
	private Vibrator vibrator;
	/**
	 * Half the display width and height in pixels, set in onCreate. startCrop uses them as the
	 * crop output size, with 115 taken off the height; on a 720x1280 display that gives 360 by
	 * 525.
	 */
	private int halfWidth, halfHeight;
	private static String faceLookDir = "/FaceLook";
	/**
	 * sourceFileExists checks for source.wav in this folder. The preview player spells the same
	 * full path out itself, so the two must be changed together.
	 */
	final String recordDir = "/sdcard/APKS_1/";
	private MediaPlayer player;
	private int callIndex;
	/**
	 * Request code 5 marks a camera capture. onActivityResult treats 2 as a crop result and 3 as a
	 * gallery pick, so all three codes must stay distinct.
	 */
	final int callTypeThree = 3,callTypeTwo = 2,cameraRequestCode  = 5;
	WavRecorder recorder = null;

	// 加载广告条
	private RelativeLayout adLayout;
	private AdView bannerAd;
	// 加载插屏广告
	InterstitialAd interstitialAd;
	private InterstitialAd secondInterstitialAd;
	/**
	 * imageUri must be set before this is called, either by the camera branch or by the gallery
	 * branch of onActivityResult. The return-data extra asks for the cropped bitmap in the result
	 * extras, which the request code 2 branch reads back.
	 */
	private void startCrop() {// 修剪头像大小
		Intent cameraIntent = new Intent("com.android.camera.action.CROP");
		cameraIntent.setDataAndType(imageUri, "image/*");
		cameraIntent.putExtra("crop", "true");
		cameraIntent.putExtra("aspectX", this.aspectX);
		cameraIntent.putExtra("aspectY", this.aspectY);
		cameraIntent.putExtra("outputX", this.halfWidth);
		cameraIntent.putExtra("outputY", this.halfHeight-115);
		cameraIntent.putExtra("return-data", true);// 裁剪完后返回bitmap数据
		startActivityForResult(cameraIntent, 2);// 执行裁剪，后面reqeCode为2
	}

	/**
	 *
	 *  加载Banner广告
	 */
	private void loadBannerAd() {
		// 创建BannerView
		bannerAd = new AdView(this);
		// 设置唯一标识
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// 设置广告尺寸
		bannerAd.setAdSize(AdSize.BANNER);
		// The banner sits in its own full-screen RelativeLayout, pinned to the bottom edge and
		// added on top of the inflated content, so the layout file needs no slot for it.
		adLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		adLayout.addView(bannerAd, layoutParams2);// 加载第一层
		this.addContentView(adLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// 发起广告请求
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		// 显示Banner
		adLayout.setVisibility(View.VISIBLE);
	}

	/** Button点击效果的动画 */
	public void animateButton(Button btn) {// 添加按钮的动画效果
		Animation buttonClick = AnimationUtils.loadAnimation(this,
				R.anim.button_click);
		btn.startAnimation(buttonClick);
	}

	/**
	 * Returns true only when source.wav is found in recordDir. Any exception thrown by the check
	 * is swallowed and leaves the result false.
	 */
	public boolean sourceFileExists() {// 判断是否存在source.wav
		boolean flag = false;
		try {
			File file = new File(recordDir + "source.wav");
			if (file.exists()) {
				flag = true;
			}
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * The camera writes its full-size photo to temp.jpg at the external storage root. The camera
	 * branch of onActivityResult rebuilds that same path for the crop, so the two file names must
	 * match.
	 */
	protected void openCamera() {// 把拍摄的照片保存到系统目录里
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				Environment.getExternalStorageDirectory(), "temp.jpg")));// 把拍摄的照片保存到系统根目录里，并且为了下面进行裁剪。
		startActivityForResult(intent, cameraRequestCode);
	}

	/**
	 * 加载插屏广告
	 */
	public void loadInterstitialAd() {

		interstitialAd = new InterstitialAd(CustoMizeCallActivity.this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

	}

	/**
	 *
	 * 加载第二插屏广告
	 */
	public void loadSecondInterstitialAd() {
		secondInterstitialAd = new InterstitialAd(this);
		// 设置唯一标识
		secondInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// 发起广告请求
		AdRequest adRequest = new AdRequest.Builder().build();
		secondInterstitialAd.loadAd(adRequest);

	}

	/**
	 * 自定义图片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// EXTRA_OUTPUT was given to the camera, so the result intent is not read here. Instead the
		// photo is found again at the temp.jpg path and passed on to the crop.
		if ((requestCode == cameraRequestCode) && (resultCode == RESULT_OK)) {// 启动裁剪
			this.imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
			System.out.println("kuangao:"+halfWidth+halfHeight);
			startCrop();
		} else if (requestCode == 2) {// 裁剪结果
			try {
				Bitmap picBitmap = intent.getExtras().getParcelable("data");
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value of 100 has no effect. The bytes are
				// decoded again just below so the preview shows exactly what will be sent.
				picBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				System.out.println("localBitmap.getHeight()"
						+ picBitmap.getHeight());
				System.out.println("localBitmap.getWidth()"
						+ picBitmap.getWidth());
				byte[] bs = bos.toByteArray();

				// The cropped PNG bytes show on this screen, and the call button passes them on
				// under the "libraryPic" key.
				this.libraryPicBytes = bs;
				this.libraryImage.setImageBitmap(BitmapFactory.decodeByteArray(bs, 0, bs.length));
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 3 && resultCode == RESULT_OK) {// 图库，相册
			try {
				// The gallery's content Uri goes straight to the crop step. A null intent throws
				// here, which ends in an "Error" toast.
				this.imageUri = intent.getData();
				startCrop();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Error",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Back goes to the menu screen and finishes this one, instead of returning to whatever
		// activity lay below it.
		Intent intent = new Intent(this, FunctionActivity.class);
		this.finish();
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// The preview player is created only on first playback, so the null check covers a screen
		// where nothing was ever played.
		if(player != null) player.release();
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		String name, telnumber;

		switch (v.getId()) {

		case R.id.custom_photo_button:// 弹出选择头像的对话框
			animateButton(photoButton);
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.select_dialog_layout, null);
			final Dialog dialog1 = new Dialog(this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = dialog1.getWindow();
			WindowManager.LayoutParams lps = window.getAttributes();
			// Places the chooser dialog 40 px from the left and 100 px from the top, at 300 by
			// 300. These are raw pixels, not density-independent units.
			window.setGravity(Gravity.TOP | Gravity.LEFT);
			lps.x = 40;
			lps.y = 100;
			lps.width = 300;
			lps.height = 300;
			lps.alpha = 1f;
			window.setAttributes(lps);
			dialog1.setContentView(dialogView);
			dialog1.show();

			ImageView openDigital = (ImageView) dialogView.findViewById(R.id.open_digtal_image);
			ImageView selectPhoto = (ImageView) dialogView.findViewById(R.id.selectpicture_image);
			ImageView cancel = (ImageView) dialogView.findViewById(R.id.dialog_cancel_image);
			openDigital.setOnClickListener(new CameraClickListener(this,dialog1));
			selectPhoto.setOnClickListener(new GalleryClickListener(this,dialog1));
			cancel.setOnClickListener(new CancelClickListener(this,dialog1));

			break;

		case R.id.custom_call_button:// 拨打按钮，同时启动定时器。
			animateButton(callButton);
			// Both fields are trimmed, so "  Tom " is sent as "Tom". Empty fields are sent as
			// empty strings.
			name = nameInput.getText().toString().trim();
			telnumber = numberInput.getText().toString().trim();
			callIntent = null;
			if(callType == callTypeThree){
				callIntent = new Intent(getApplicationContext(), CallActivity.class);
			}else if(callType == callTypeTwo){
				callIntent = new Intent(getApplicationContext(),
						Call2Activity.class);
			}else if(callType == 1){
				callIntent = new Intent(getApplicationContext(),
						Call3Activity.class);
			}
			// The extras carry everything the call screen receives: the two strings, the avatar
			// bytes when present, and the two switch states.
			callIntent.putExtra("name", name);
			callIntent.putExtra("telnum", telnumber);
			if (this.libraryPicBytes != null) {
				callIntent.putExtra("libraryPic", this.libraryPicBytes);
			}
			callIntent.putExtra("vibration", vibrationEnabled);
			callIntent.putExtra("voice", voiceEnabled);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 返回桌面
			// This screen is closed and the home screen shown. CustomCallRunnable is posted to start
			// the call screen delayMillis later (5000 ms). The Handler belongs to the main thread,
			// so the task still runs after finish().
			finish();
			Handler handler = new Handler();
			handler.postDelayed(new CustomCallRunnable(this),
					delayMillis);// 延迟执行定时任务
			startActivity(home);
			break;

		case R.id.custom_config_button://
			animateButton(configButton);
			Intent configIntent = new Intent(this,ConfigActivity.class);
			startActivity(configIntent);
			break;
		case R.id.custom_vibration_button:// 震动按钮
			animateButton(vibrationButton);
			// Flips the flag and sets a background that shows the new state. A 50 ms vibration
			// confirms the tap whether the switch turned on or off.
			vibrationEnabled = vibrationEnabled ? false : true;
			if (vibrationEnabled == true) {
				vibrationButton
						.setBackgroundResource(R.drawable.call_vibrate_begin);
				vibrator.vibrate(50);
			} else {
				vibrationButton
						.setBackgroundResource(R.drawable.call_vibrate_end);
				vibrator.vibrate(50);
			}
			break;
		case R.id.custom_voice_button:// 声音按钮
			animateButton(voiceButton);
			// Without a recording, the voice flag keeps its value and a toast asks the user to
			// record first.
			if (hasRecording) {// 录音中这里判断存在数据
				voiceEnabled = voiceEnabled ? false : true;
				if (voiceEnabled == true) {
					voiceButton
							.setBackgroundResource(R.drawable.call_vibrate_begin);
					vibrator.vibrate(50);
				} else {
					voiceButton
							.setBackgroundResource(R.drawable.call_vibrate_end);
					vibrator.vibrate(50);
				}
			} else {
				Toast.makeText(getApplicationContext(),"you should record voice at first!",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.custom_record_image:// 点击录制
			Intent intentRecord =  new Intent(this,RecordActivity.class);
			startActivity(intentRecord);
			break;
		case R.id.custom_play_image://点击试听按钮
			if(hasRecording){
				// A second tap while audio plays pauses it and rewinds to the start, so the next
				// tap plays from the beginning.
				if(isPlaying){
					player.pause();
					player.seekTo(0);
					isPlaying = false;
				}else {
					String url = "/sdcard/APKS_1/source.wav";
					// Any earlier player is released before a new one is made, so at most one
					// player holds the file. MediaPlayer.create returns null when the file can't
					// be opened, and then nothing plays and isPlaying stays false.
					if(player != null) player.release();
					player = MediaPlayer.create(this, Uri.parse(url));
					if(player == null) break;
					player.start();
					Toast.makeText(getApplicationContext(),
							"playing...", Toast.LENGTH_SHORT).show();
					isPlaying = true;
					player.setOnCompletionListener(new PlaybackCompletionListener(this));
				}
			}
			break;
		case R.id.custom_gallery_image://选择头像来源
			// Camera and Gallery are the dialog's positive and negative buttons; each listener
			// receives this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(CustoMizeCallActivity.this);
			builder.setMessage("Choose a photo option");

			builder.setPositiveButton("Camera", new CameraOptionListener(this));
			builder.setNegativeButton("Gallery", new GalleryOptionListener(this));
			builder.show();
		}



	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.customize_call_layout);

		// 初始化preference
		this.preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
		preferencesEditor = this.preferences.edit();
		hasSourceFile = sourceFileExists();

		// 获取屏幕宽高
		Display display = getWindowManager().getDefaultDisplay();

		// getWidth and getHeight give the full display size in pixels. Only the halves are kept,
		// because they feed the crop output size.
		this.halfWidth = display.getWidth() / 2;
		this.halfHeight = display.getHeight() / 2;

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		spinner = (Spinner) this.findViewById(R.id.custom_spinner);
		this.photoButton = (Button) findViewById(R.id.custom_photo_button);
		this.configButton = (Button) findViewById(R.id.custom_config_button);
		this.vibrationButton = (Button) findViewById(R.id.custom_vibration_button);
		this.voiceButton = (Button) findViewById(R.id.custom_voice_button);
		this.callButton = (Button) findViewById(R.id.custom_call_button);
		this.libraryImage = (ImageView) findViewById(R.id.library_pic);
		this.galleryImage = (ImageView) findViewById(R.id.custom_gallery_image);
		this.nameInput = (EditText) findViewById(R.id.custom_name_input);
		this.numberInput = (EditText) findViewById(R.id.custom_number_input);
		this.recordImage = (ImageView) findViewById(R.id.custom_record_image);
		this.playImage = (ImageView) findViewById(R.id.custom_play_image);
		// callIndex is -1 when the starting intent has no "index" extra.
		this.callIndex = getIntent().getIntExtra("index", -1);

		// hasRecording is static and only raised here, never cleared. It keeps any earlier value
		// when the file is missing.
		if(hasSourceFile){
			hasRecording = true;
			this.playImage.setBackgroundResource(R.drawable.play_button_open);
		}

		// An avatar passed in under the same "libraryPic" key that the call button sends is shown
		// at once and kept for the next call.
		if (getIntent().getByteArrayExtra("libraryPic") != null) {
			this.libraryPicBytes = getIntent().getByteArrayExtra("libraryPic");
			this.libraryImage.setImageBitmap(BitmapFactory.decodeByteArray(
					this.libraryPicBytes, 0, this.libraryPicBytes.length));
		}

		// 注册按钮监听器
		this.photoButton.setOnClickListener(this);
		this.configButton.setOnClickListener(this);
		this.vibrationButton.setOnClickListener(this);
		this.voiceButton.setOnClickListener(this);
		this.callButton.setOnClickListener(this);
		this.galleryImage.setOnClickListener(this);
		this.recordImage.setOnClickListener(this);
		this.playImage.setOnClickListener(this);


		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		/**
		 * 加载第二个插屏广告
		 */
		loadSecondInterstitialAd();


		/*
		 * 加载插屏广告
		 */
		loadInterstitialAd();

		/**
		 * 加载Banner广告
		 *
		 */
		loadBannerAd();

	}


}
