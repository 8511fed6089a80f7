/*
 * Shows a preview of the created message built from the launch extras. The "libraryPic" bytes
 * become the avatar, "name" fills the name view and "msg1" the message text. "msg2" and "msg3" go
 * into the date and time views. ContinueClickListener receives this activity and its
 * package-private views, and back leaves for the home screen.
 */
package sms.call.fake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/* shows how the created message looks like */
public class NowMessageActivity extends Activity {

	private TextView msg1;
	TextView msg2;
	TextView msg3;
	TextView msp;
	TextView timeView;
	TextView dateView;
	private TextView numberView;
	TextView status;

	private String msg1Data;
	String msg2Data;
	String msg3Data;
	private String nameData;

	// variables used for preview
	private ImageView avatarImage;

	private Button continueButton;

	EditText reply;

	private byte[] libraryPicBytes;

	boolean enabled = true;
	int mode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_cmp_replies);

		msg1 = (TextView) findViewById(R.id.textview_message_record);
		msg2 = (TextView) findViewById(R.id.textview_message_record2);
		msg3 = (TextView) findViewById(R.id.textview_message_record3);
		msp = (TextView) findViewById(R.id.sms_msp);
		timeView = (TextView) findViewById(R.id.sms_time);
		dateView = (TextView) findViewById(R.id.sms_date);

		avatarImage = (ImageView) findViewById(R.id.imageview_calltype_fullscreen);

		numberView = (TextView) findViewById(R.id.textview_comprply_name);

		status = (TextView) findViewById(R.id.time);

		reply = (EditText) findViewById(R.id.edit_comprply_replies);

		if (getIntent().getByteArrayExtra("libraryPic") != null) {
			libraryPicBytes = getIntent().getByteArrayExtra("libraryPic");
		}

		// show the passed picture, if there is one
		if (libraryPicBytes != null && libraryPicBytes.length > 0) {
			avatarImage.setImageBitmap(BitmapFactory.decodeByteArray(
					libraryPicBytes, 0, libraryPicBytes.length));
		}

		// A missing string extra gives null, which setText shows as empty text.
		msg1Data = getIntent().getStringExtra("msg1");

		msg2Data = getIntent().getStringExtra("msg2");
		msg3Data = getIntent().getStringExtra("msg3");

		nameData = getIntent().getStringExtra("name");

		continueButton = (Button) findViewById(R.id.button_comprply_continue);

		numberView.setText(nameData);

		msg1.setText(msg1Data);
		dateView.setText(msg2Data);
		timeView.setText(msg3Data);

		continueButton.setOnClickListener(new ContinueClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Home is launched after finishing, so this preview is not returned to.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		finish();
		startActivity(intent);
	}

}
