package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import mom.dad.lock.screen.view.ColorSelectView;

/**
 * Date colour picker. Back asks for confirmation until enabled is true.
 */
public class ColorPickerActivity2 extends Activity {
	Boolean enabled = false;
	private NativeExpressAdView adView;
	ColorSelectView selectColorView;
	private TextView titleText;
	private Button setColorButton;
	SharedPreferences prefs ;
	Typeface  typeface ;
	/**
	 * "Yes" is handled by DismissAndFinishListener and "No" by DismissDialogListener. Both receive
	 * the dialog so they can dismiss it.
	 */
	public void showConfirmDialog(String message) {

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getResources().getString(R.string.app_name));
		dialog.setMessage(message);
		dialog.setButton("Yes", new DismissAndFinishListener(this, dialog));
		dialog.setButton2("No", new DismissDialogListener(this, dialog));
		dialog.show();

	}

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// enabled starts false and ApplyColorListener sets it, so back asks first until a colour
		// was saved.
		if (enabled) {
			finish();
		} else {
			showConfirmDialog("Do you want to back without change color ?");
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in,R.anim.hold);
		setContentView(R.layout.clockcolor);
		// With no network the banner collapses to zero height. Swallowed failures can leave adView
		// null, and the lifecycle methods check for that.
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
					    		     .build(); 
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		// This class only holds the "clock_position" preferences; it never reads them itself.
		prefs = getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);	 
		selectColorView = (ColorSelectView) findViewById(R.id.selectcolor);
			
		titleText = (TextView) findViewById(R.id.title_screen);
		titleText.setText(R.string.changedatecolor);
		titleText.setTypeface(typeface);
		setColorButton = (Button) findViewById(R.id.setcolor);
		setColorButton.setTypeface(typeface);
		setColorButton.setOnClickListener(new ApplyColorListener(this));
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}

	
}
