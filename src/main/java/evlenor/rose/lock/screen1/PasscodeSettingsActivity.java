/*
 * Shows a settings screen for the lock-screen passcode: an on/off switch, a change-passcode row
 * and a more-apps row, with a banner ad above them. The switch state lives in the "MyPref"
 * preferences under "setPasscode_Enable", and each read copies it into
 * WallpaperApp.passcodeEnabled so other code sees the current value. Turning the passcode on, or
 * asking to change it, sets "ChangePasscode" and then calls LockApplication.showLockScreen(). The
 * ad view is paused, resumed and destroyed along with the activity lifecycle.
 */
package evlenor.rose.lock.screen1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class PasscodeSettingsActivity extends Activity implements
		View.OnClickListener {
	Typeface typeface;

	RelativeLayout onOffLayout, moreAppsLayout, changePasscodeLayout;
	private TextView titleText, pass_onofftxt, pass_txtset, txt_moreapps;

	private Button pass_onoffbtn;
	private NativeExpressAdView adView;

	@Override
	public void onClick(View v) {
		// The more-apps row opens the store search URL from AppConfig only when WallpaperApp
		// reports a network. Any exception from startActivity, such as no app to handle the link,
		// becomes a toast.
		if (v.getId() == R.id.relmoreappfunda) {

			if (WallpaperApp.isNetworkAvailable(this)) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(AppConfig.marketSearchUrl));
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.relonoff || v.getId() == R.id.btnonoff) {

			// The row and the button share this branch. The flag is re-read from preferences on
			// every click, so the switch flips from the stored value and not from the button
			// image.
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("MyPref", MODE_PRIVATE);

			WallpaperApp.passcodeEnabled = prefs.getBoolean(
					"setPasscode_Enable", false);

			if (WallpaperApp.passcodeEnabled) {
				// Turning the passcode off writes only the enable flag; "ChangePasscode" keeps
				// whatever value it had.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("setPasscode_Enable", false);
				editor.commit();
				pass_onoffbtn.setBackgroundResource(R.drawable.switch_off);

			} else {
				// Turning the passcode on also sets "ChangePasscode" to true before calling
				// LockApplication.showLockScreen(). Both keys go in one commit, so they are written
				// together.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("ChangePasscode", true);
				editor.putBoolean("setPasscode_Enable", true);
				editor.commit();
				pass_onoffbtn.setBackgroundResource(R.drawable.switch_on);
				LockApplication.showLockScreen();
			}
		} else if (v.getId() == R.id.rel_passcode) {
			// Changing the passcode is allowed only while it is enabled. This sets
			// "ChangePasscode" and shows the lock screen, leaving the enable flag as it was.
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("MyPref", MODE_PRIVATE);
			WallpaperApp.passcodeEnabled = prefs.getBoolean(
					"setPasscode_Enable", false);
			if (WallpaperApp.passcodeEnabled) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("ChangePasscode", true);
				editor.commit();
				LockApplication.showLockScreen();

			} else {
				Toast.makeText(PasscodeSettingsActivity.this,
						"First Enable Passcode", Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpasscode);
		try {

			// With a network, the ad is loaded with child-directed treatment. Without one, its
			// height is set to 0 so the view takes no space. Any exception here is swallowed, so
			// the rest of the screen is still set up.
			if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}

		}

		catch (Exception e) {
		}
		onOffLayout = (RelativeLayout) findViewById(R.id.relonoff);
		changePasscodeLayout = (RelativeLayout) findViewById(R.id.rel_passcode);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.relmoreappfunda);

		titleText = (TextView) findViewById(R.id.title_screen);
		pass_onofftxt = (TextView) findViewById(R.id.txt_onoff);
		pass_txtset = (TextView) findViewById(R.id.txtpasscode);
		txt_moreapps = (TextView) findViewById(R.id.txtmoreapps);

		pass_onoffbtn = (Button) findViewById(R.id.btnonoff);

		// One font from the assets is shared by the title and all three row labels.
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf"); 
		pass_onofftxt.setTypeface(typeface);
		pass_txtset.setTypeface(typeface);
		txt_moreapps.setTypeface(typeface);
		titleText.setTypeface(typeface);

		pass_onoffbtn.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		changePasscodeLayout.setOnClickListener(this);
		onOffLayout.setOnClickListener(this);
		SharedPreferences prefs = getApplicationContext()
				.getSharedPreferences("MyPref", MODE_PRIVATE);
		WallpaperApp.passcodeEnabled = prefs.getBoolean(
				"setPasscode_Enable", false);
		// The switch image starts from the stored flag, which defaults to off when the key is
		// missing.
		if (WallpaperApp.passcodeEnabled) {
			pass_onoffbtn.setBackgroundResource(R.drawable.switch_on);

		} else {
			pass_onoffbtn.setBackgroundResource(R.drawable.switch_off);
		}

	}

	@Override
	public void onDestroy() {
		// adView stays null only if the lookup above threw, so each lifecycle call checks for
		// null first.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause(), while onResume resumes it only after
		// super.onResume().
		if (adView != null) {
			adView.pause();
		}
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
