package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Main screen. The lock state is kept as the string "enable" or "disable" under the key "enable"
 * in "MyPref".
 */
public class MainActivity2 extends Activity {
	String enableState;
	ImageView lockButton, soundButton, settingsButton, wallpaperButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Boolean enabled = false;
	private NativeExpressAdView adView;

	final void startLockService() {
		startService(new Intent(this, LockService.class));
	}

	final void stopLockService() {
		stopService(new Intent(this, LockService.class));
	}
	@SuppressLint("NewApi")
	public void enableLock() {
		// The lock overlay needs the draw-over-other-apps permission
		if (!Settings.canDrawOverlays(MainActivity2.this)	) {
			// The result returns to onActivityResult with request code 123; the two values must
			// stay equal.
			Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + this.getPackageName()));
			startActivityForResult(i, 123);
		} else {
			// commit writes the state synchronously before the service starts, so a restart reads
			// "enable".
			enabled = true;
			prefsEditor.putString("enable", "enable");
			prefsEditor.commit();
			lockButton.setBackgroundResource(R.drawable.lockon);
			startLockService();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected  void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data 
			){
		
	      // The result code is ignored and the permission itself is checked again. If it is still
	      // missing, nothing changes and the lock stays off.
	      if (requestCode == 123) {

	          if (Settings.canDrawOverlays(MainActivity2.this)) {
	              enabled = true;
	              	prefsEditor.putString("enable", "enable");
	    			prefsEditor.commit();
	    			lockButton.setBackgroundResource(R.drawable.lockon);
	    			startLockService();

	          }
	      }
	  


	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = this.getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// requestWindowFeature must come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.manage);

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

		lockButton = (ImageView) findViewById(R.id.Enablelock);
		soundButton = (ImageView) findViewById(R.id.Sounds);
		settingsButton = (ImageView) findViewById(R.id.Settings);
		wallpaperButton = (ImageView) findViewById(R.id.setas_wall);
		wallpaperButton.setOnClickListener(new RateAppClickListener(this));
		
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		// Default when nothing is saved: from API 23 the lock starts off until the overlay
		// permission is granted. Older versions start enabled and launch the service at once.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
			enableState = prefs.getString("enable", "disable");
		}else {
			enableState = prefs.getString("enable", "enable");
		}		
		
		// The shared WallpaperApp values are loaded before the sound button reads ringtoneOn below.
		WallpaperApp.lockOption = LockSettings.isLockEnabled(getApplicationContext());
		WallpaperApp.ringtoneOn = LockSettings.isSound(getApplicationContext());

		// While enabled, the service is started on every launch. A repeat startService only
		// reaches the running instance.
		if (enableState.equalsIgnoreCase("enable")) {
			lockButton.setBackgroundResource(R.drawable.lockon);
			startLockService();
		} else {
			lockButton.setBackgroundResource(R.drawable.lockoff);
		}

		if (WallpaperApp.ringtoneOn) {
			soundButton.setBackgroundResource(R.drawable.soundon);
		} else {
			soundButton.setBackgroundResource(R.drawable.soundoff);
		}

		soundButton.setOnClickListener(new SoundToggleListener(this));

		lockButton.setOnClickListener(new LockToggleListener(this));

		settingsButton.setOnClickListener(new OpenAdScreenListener(this));
		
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
