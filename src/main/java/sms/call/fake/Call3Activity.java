/*
 * Shows a simulated incoming call in the call_3 layout, using Button widgets, filled from the
 * intent's name, number, icon index, picture bytes, and vibration and voice flags. Creation loads
 * the optional clip, starts the default ringtone and optional vibration, and posts a
 * Call3TimeoutRunnable for 30 seconds later. Accept silences the alerts, hides the incoming panel,
 * shows the answered panel, may start the clip with a Call3CompletionListener, and launches a
 * Call3ThreadTask. Hang-up, decline and back release the player, finish, and start the home
 * screen. Helpers receive this activity, which exposes its package-private state to them.
 */
package sms.call.fake;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Call3Activity extends Activity implements View.OnClickListener {

/**
 * Prefix for the "source.wav" clip loaded in onCreate.
 */
final String soundPath = "/sdcard/APKS_1/";
  
  private String callerName;
  private String phoneNumber;
  /**
   * Indexed by iconIndex % 5; an index of 12, for example, selects 12 % 5 = 2, the third wave
   * drawable, and -1 means no icon.
   */
  private static int[] avatarIcons = {R.drawable.wave1, R.drawable.wave2, R.drawable.wave3, R.drawable.wave4, R.drawable.wave5};
  private RelativeLayout incomingLayout, answeredLayout;
  private TextView headerName, headerNumber, answeredName, answeredNumber;
  private Button acceptButton, declineButton, hangupButton;
  private ImageView backgroundView;
  private ImageView avatarView;
  /**
   * Stays null unless the "libraryPic" extra is present; hasLibraryPic is set in the same step,
   * and the decode calls depend on it.
   */
  private byte[] libraryPicBytes=null;
  private Uri ringtoneUri;
  private Ringtone ringtone;
  private MediaPlayer mediaPlayer; 
  private Vibrator vibrator;
  TextView topLabel, bottomLabel;

  Handler handler;
  /**
   * Flips to true on the first accept so further accept taps skip the playback and thread start.
   */
  boolean answered;
  private boolean vibrationEnabled;
  private boolean voiceEnabled;
  
   /**
    * None of these two counters or dismissed is read or written here; hangupRequested is written
    * only by the hang-up branch.
    */
   int timerTicks=0;
   int retryCount=0;
   private int iconIndex=-1;
  
   boolean dismissed=false;
   boolean hangupRequested=false;
        
   private boolean hasLibraryPic=false; 
   boolean voicePlaying=false;
   
   /**
    * Back stops the ringtone and vibration, pauses the clip if it started, releases the player,
    * then starts the home screen after finish().
    */
   @Override
 	public void onBackPressed() {
 		ringtone.stop();
        vibrator.cancel();
        if(voicePlaying)
        {
        	mediaPlayer.pause();
        }
        // The player may be null because MediaPlayer.create returns null on failure.
        if(mediaPlayer!=null) mediaPlayer.release();
        Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
 	}
   
   @Override
    public void onClick(View v) {
   
      // Each tap carries one view id, so exactly one of these independent checks can match.
      if(v.getId()==R.id.call1hangupbutton) 
      {
        answered=false;
        hangupRequested=true;
        // Hang-up releases only the player and records hangupRequested; the ringtone and vibrator
        // calls belong to decline and accept.
        if(mediaPlayer!=null) mediaPlayer.release();
        Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
      }
      
      if(v.getId()==R.id.call1DeclineButton)
      {
        ringtone.stop();
        vibrator.cancel();
        answered=false;
        if(mediaPlayer!=null) mediaPlayer.release();
        Intent intent = new Intent(Intent.ACTION_MAIN);
	  	intent.addCategory(Intent.CATEGORY_HOME);
	  	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	finish();
	  	startActivity(intent);
      }
      
      if(v.getId()==R.id.call1AcceptButton) 
      {
       ringtone.stop();
       vibrator.cancel();
       // Without this guard, a second accept would call start again and spawn another
       // Call3ThreadTask.
       if(!answered)
       {
        // Requires both the "voice" extra and a loaded player.
        if(voiceEnabled && mediaPlayer!=null)
        {
        	voicePlaying=true;
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new Call3CompletionListener(this));
          }
        
        answered=true;
        incomingLayout.setVisibility(View.INVISIBLE);
        answeredLayout.setVisibility(View.VISIBLE);
        // The picture branch runs after the icon line, so a picture overrides the icon background
        // with pic_shadow_up and the decoded image.
        if(iconIndex!=-1) backgroundView.setBackgroundResource(avatarIcons[iconIndex%avatarIcons.length]);
        if(hasLibraryPic)
        {
         backgroundView.setBackgroundResource(R.drawable.pic_shadow_up);
         backgroundView.setImageBitmap(BitmapFactory.decodeByteArray(libraryPicBytes, 0, libraryPicBytes.length));        	
        }
        answeredName.setText(callerName);
        answeredNumber.setText(phoneNumber);
        Thread delayThread = new Call3ThreadTask(this);
        delayThread.start();
       }
      }
  
    }
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.call_3);
      handler=new Call3Handler(this);    
      callerName=getIntent().getStringExtra("name");
      phoneNumber=getIntent().getStringExtra("telnum");
      iconIndex=getIntent().getIntExtra("index", -1);
      vibrationEnabled=getIntent().getBooleanExtra("vibration", false);
      voiceEnabled=getIntent().getBooleanExtra("voice", false);
      vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
      mediaPlayer = MediaPlayer.create(this, Uri.parse(soundPath+"source.wav")); 
      ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
      ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
      ringtone.play();
      
      // 10,000 ms of vibration, and only when the "vibration" extra is true.
      if(vibrationEnabled) vibrator.vibrate(10000);
      avatarView=(ImageView)findViewById(R.id.call3Avatar);
      backgroundView=(ImageView)findViewById(R.id.call3Background);
      incomingLayout=(RelativeLayout)findViewById(R.id.call3IncomingLayout);
      answeredLayout=(RelativeLayout)findViewById(R.id.call1IncomingLayout);
      acceptButton=(Button)findViewById(R.id.call1AcceptButton);
      declineButton=(Button)findViewById(R.id.call1DeclineButton);
      hangupButton=(Button)findViewById(R.id.call1hangupbutton);
      topLabel=(TextView)findViewById(R.id.call2topLabel);
      bottomLabel=(TextView)findViewById(R.id.call2bottomLabel);
      headerName=(TextView)findViewById(R.id.call1HeaderName);
      answeredName=(TextView)findViewById(R.id.call3answeredName);
      headerNumber=(TextView)findViewById(R.id.call1HeaderNumber);
      answeredNumber=(TextView)findViewById(R.id.call3answeredNumber);
      headerName.setText(callerName);
      headerNumber.setText(phoneNumber);
      
      // A missing extra yields null, leaving the icon as the only avatar source.
      if(getIntent().getByteArrayExtra("libraryPic")!=null) 
      {
       libraryPicBytes=getIntent().getByteArrayExtra("libraryPic");
       hasLibraryPic=true;
      }
      if(hasLibraryPic)
      {
       avatarView.setBackgroundResource(R.drawable.pic_shadow_up);
       avatarView.setImageBitmap(BitmapFactory.decodeByteArray(libraryPicBytes, 0, libraryPicBytes.length));
      }
      // Applied after the picture, so an icon background replaces the shadow background while the
      // decoded bitmap remains.
      if(iconIndex!=-1) avatarView.setBackgroundResource(avatarIcons[iconIndex%avatarIcons.length]);
      acceptButton.setOnClickListener(this);
      declineButton.setOnClickListener(this);
      hangupButton.setOnClickListener(this);
      
      Handler delayHandler = new Handler();
      // The runnable fires 30,000 ms after creation on the main thread, regardless of taps in
      // between.
      delayHandler.postDelayed(new Call3TimeoutRunnable(this), 30000);
    }
  	
}
