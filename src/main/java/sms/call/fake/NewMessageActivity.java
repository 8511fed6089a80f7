/*
 * Screen for composing a fake message, with a delay spinner, number, text, date and time fields,
 * and a picture. The picture arrives either as "libraryPic" bytes in the launch intent or through
 * onActivityResult. Request 1 is the camera writing temp.jpg, request 3 carries a picked Uri, and
 * both send their Uri to cropPicture. The cropped bitmap returns as request 2 and becomes
 * libraryPicBytes and the preview. The photo, camera and spinner listeners receive this activity,
 * and two interstitial loads start in onCreate.
 */
package sms.call.fake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

/* lets the user edit the details of the fake message */
public class NewMessageActivity extends Activity {

	private static String appFolder = "/FaceLook";

	private Spinner spinner;
	
	Ringtone ringtone;
	
	private Uri defaultRingtoneUri;
	
	private InterstitialAd secondAd;

	EditText numberEdit;
	EditText messageEdit;
	EditText dateEdit;
	EditText timeEdit;

	private Uri pickedImageUri;

	/**
	 * Half of the display size in pixels, used as the crop output size.
	 */
	private int screenWidthHalf;
	private int screenHeightHalf;

	private int cropAspectX;
	private int cropAspectY;

	private ImageView previewImage;

	private ImageView cameraButton;
	Button photoButton;

	InterstitialAd interstitialAd;

	// use for saving and passing bytes data (image data)
	byte[] libraryPicBytes;

	int delayMillis = 5000;
	String msg1 = null;
	String msg2 = null;
	String msg3 = null;
	String contactName = null;
	
	final int typeOne = 1;
	final int typeTwo = 2;
	final int typeThree = 3;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sms);
		
		defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// The default notification sound is resolved once here; nothing in this class plays it.
		ringtone = RingtoneManager.getRingtone(this, defaultRingtoneUri);
		
		Display display = getWindowManager().getDefaultDisplay();
		screenWidthHalf = display.getWidth() / 2;
		screenHeightHalf = display.getHeight() / 2;

		spinner = (Spinner) findViewById(R.id.spinner_delay);

		photoButton = (Button) findViewById(R.id.button_sms_photo);

		messageEdit = (EditText) findViewById(R.id.edit_message);
		timeEdit = (EditText) findViewById(R.id.edit_time);
		dateEdit = (EditText) findViewById(R.id.edit_date);
		numberEdit = (EditText) findViewById(R.id.mycalldetail_name);
		cameraButton = (ImageView) findViewById(R.id.imageview_message_camera);
		previewImage = (ImageView) findViewById(R.id.mycalldetail_avatar);
		
		System.out.println("正在启动！！");

		// receive the bundled data from library and show on screen at the
		// launch time
		if (getIntent().getByteArrayExtra("libraryPic") != null) {
			libraryPicBytes = getIntent().getByteArrayExtra("libraryPic");
			previewImage.setImageBitmap(BitmapFactory.decodeByteArray(libraryPicBytes, 0,libraryPicBytes.length));
		}


		photoButton.setOnClickListener(new PhotoClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));

		spinner.setOnItemSelectedListener(new MessageItemSelectedListener(this));

		loadSecondInterstitialAd();
		loadInterstitialAd();

	}

	public void animateButton(Button button) {
		Animation anim;
		anim = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		button.startAnimation(anim);
	}

	public void loadInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		interstitialAd.setAdListener(new MessageInterstitialListener(this));
		
		AdRequest ad = new AdRequest.Builder().build();
		interstitialAd.loadAd(ad);
		
	}

	public void loadSecondInterstitialAd(){
		secondAd = new InterstitialAd(this);
		secondAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		
		AdRequest ad = new AdRequest.Builder().build();
		secondAd.loadAd(ad);
		
	}
	/**
	 * Sends pickedImageUri to the system crop action and asks for the cropped bitmap back in the
	 * result extras; onActivityResult handles the reply as request 2. pickedImageUri must be set
	 * before this is called.
	 */
	private void cropPicture() {

		// call android's crop function
		Intent cropIntent = new Intent("com.android.camera.action.CROP");

		// indicate image type and Uri
		cropIntent.setDataAndType(pickedImageUri, "image/*");

		// set crop properties
		cropIntent.putExtra("crop", "true");
		// indicate aspect of desired crop
		cropIntent.putExtra("aspectX", cropAspectX);
		cropIntent.putExtra("aspectY", cropAspectY);
		// indicate output X and Y
		cropIntent.putExtra("outputX", screenWidthHalf);

		// Output height is half the screen minus 115 px; for example, a 1080 by 1920 display gives
		// a 540 by 845 crop.
		cropIntent.putExtra("outputY", screenHeightHalf - 115);
		cropIntent.putExtra("return-data", true);

		startActivityForResult(cropIntent, 2);
	}

	/**
	 * The camera writes the full-size photo to temp.jpg on external storage, and the reply comes
	 * back as request 1.
	 */
	protected void openCamera() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File f = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));

		startActivityForResult(intent, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// With EXTRA_OUTPUT the photo sits in the file rather than in data, so the Uri is rebuilt
		// from the same temp.jpg path.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

			File f = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");

			pickedImageUri = Uri.fromFile(f);

			System.out.println("kuangao:" + screenWidthHalf + screenHeightHalf);
			cropPicture();

		} else if (requestCode == 2) {

			try {

				Bundle camerabundle = data.getExtras();

				Bitmap localBitmap = (Bitmap) camerabundle.getParcelable("data");
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value has no effect and the bytes decode back to
				// the same bitmap.
				localBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
				System.out.println("localBitmap.getHeight()"
						+ localBitmap.getHeight());
				System.out.println("localBitmap.getWidth()"
						+ localBitmap.getWidth());

				byte[] imdata = os.toByteArray();

				// after cropping the picture, show it on this screen and keep
				// its bytes for the message
				libraryPicBytes = imdata;
				previewImage.setImageBitmap(BitmapFactory.decodeByteArray(imdata, 0, imdata.length));

			} catch (NullPointerException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {

			try {

				// The picked image's Uri comes from the result data; any failure is printed and
				// shown as an "Error" toast.
				pickedImageUri = data.getData();

				cropPicture();

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back always leads to the function screen, whatever activity was underneath.
		Intent intent = new Intent(this, FunctionActivity.class);
		finish();
		startActivity(intent);
	}

}
