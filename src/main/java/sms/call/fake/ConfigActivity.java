/*
 * Shows a three-panel walkthrough in a full-screen window with no title bar: go hides the first
 * panel and shows the second, next swaps the second for the third, and finish(View) or back closes
 * the activity. The View-taking methods have the public single-View form Android needs for onClick
 * handlers declared in layout XML.
 */
package sms.call.fake;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class ConfigActivity extends Activity {

  private RelativeLayout introLayout, stepTwoLayout, stepThreeLayout;
  
  /**
   * Overload of Activity.finish that lets a view click close the screen.
   */
  public void finish(View v) {
    finish();  
  }
  
  /**
   * Moves from the first panel to the second.
   */
  public void go(View v) {
    introLayout.setVisibility(View.INVISIBLE);
    stepTwoLayout.setVisibility(View.VISIBLE);
  }
  
  public void next(View v) {
    stepTwoLayout.setVisibility(View.INVISIBLE);
    stepThreeLayout.setVisibility(View.VISIBLE);
  }
  
  @Override
	public void onBackPressed() {
		finish();
	}
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.config);
    // All three panels must exist in the config layout, or the later visibility calls throw
    // NullPointerException.
    introLayout=(RelativeLayout)findViewById(R.id.call3IncomingLayout);
    stepTwoLayout=(RelativeLayout)findViewById(R.id.call1IncomingLayout);
    stepThreeLayout=(RelativeLayout)findViewById(R.id.call1CallInProgressLayout);
  }
  
}
