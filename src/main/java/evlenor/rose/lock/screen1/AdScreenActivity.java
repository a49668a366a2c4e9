package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Settings menu screen. Each row opens its own settings screen and then tries to show an
 * interstitial ad; only the system-lock row skips the ad.
 */
public class AdScreenActivity extends Activity implements View.OnClickListener {
	private NativeExpressAdView adView;
	private InterstitialAd interstitialAd;
	private TextView titleText, passcodeLabel,themeLabel,wallpaperLabel,timeColorLabel,dateColorLabel,soundLabel,systemLockLabel,rainLabel;
	private RelativeLayout passcodeLayout,wallpaperLayout,themeLayout,timeColorLayout,dateColorLayout,soundLayout,systemLockLayout,rainLayout;
	Typeface typeface;

	/**
	 * Must run after setContentView. Every id looked up here has to exist in R.layout.setting, or
	 * the setTypeface and setOnClickListener calls below throw. The font asset is loaded once and
	 * shared by all labels.
	 */
	private void initViews() {
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		titleText = (TextView) findViewById(R.id.title_screen);
		wallpaperLabel = (TextView) findViewById(R.id.txtWallpaper);
		themeLabel = (TextView) findViewById(R.id.TxtTheme);
		timeColorLabel = (TextView) findViewById(R.id.txtTimeColor);
		dateColorLabel = (TextView) findViewById(R.id.txtDateColor);
		passcodeLabel = (TextView) findViewById(R.id.txtPasscode);
		soundLabel = (TextView) findViewById(R.id.txtSound);
		rainLabel = (TextView) findViewById(R.id.rain_setting);
		systemLockLabel = (TextView) findViewById(R.id.txtSystemLock);
		titleText.setTypeface(typeface);
		wallpaperLabel.setTypeface(typeface);
		themeLabel.setTypeface(typeface);
		timeColorLabel.setTypeface(typeface);
		dateColorLabel.setTypeface(typeface);
		soundLabel.setTypeface(typeface);
		systemLockLabel.setTypeface(typeface);
		rainLabel.setTypeface(typeface);
		passcodeLabel.setTypeface(typeface);
		
		passcodeLayout = (RelativeLayout) findViewById(R.id.Passcode);
		wallpaperLayout = (RelativeLayout) findViewById(R.id.Wallpaper);
		themeLayout = (RelativeLayout) findViewById(R.id.Theme);
		timeColorLayout = (RelativeLayout) findViewById(R.id.TimeColor);
		dateColorLayout = (RelativeLayout) findViewById(R.id.DateColor);
		soundLayout = (RelativeLayout) findViewById(R.id.Sound);
		rainLayout = (RelativeLayout) findViewById(R.id.Rain_layout);
		systemLockLayout = (RelativeLayout) findViewById(R.id.SystemLock);
		
		passcodeLayout.setOnClickListener(this);
		wallpaperLayout.setOnClickListener(this);
		themeLayout.setOnClickListener(this);
		timeColorLayout.setOnClickListener(this);
		dateColorLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		systemLockLayout.setOnClickListener(this);
		rainLayout.setOnClickListener(this);

	}


	/**
	 * A miss only requests a load, so the click that caused it shows no ad.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready, otherwise start loading one.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();

		}
	}

		/**
		 * Needs interstitialAd to be set, so it can only be called once onCreate has run. A
		 * request is skipped while an ad is already loaded, so a ready ad is never replaced.
		 */
		final void loadInterstitial() {
			if (!interstitialAd.isLoaded()) {
						
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
		    		     .build();
				interstitialAd.loadAd(adRequest);
			}
		}
	
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() 
	{
	     super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		
		// All rows share this listener and are told apart by view id. A view with no matching
		// branch is ignored.
		if (v.getId()==R.id.Rain_layout) {
			Intent i = new Intent(this,RainSettingActivity.class);
			startActivity(i);
			// Called right after startActivity so this fade replaces the default transition for
			// this launch.
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.Passcode) {
			Intent i = new Intent(this,PasscodeSettingsActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.Wallpaper) {
			Intent i = new Intent(this,WallpaperActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.Theme) {
			Intent i = new Intent(this,ThemeSelectActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.TimeColor) {
			Intent i = new Intent(this,ColorPickerActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.DateColor) {
			Intent i = new Intent(this,ColorPickerActivity2.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.Sound) {
			Intent i = new Intent(this,SoundSettingsActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		}else if (v.getId()==R.id.SystemLock) {
			// Opens the system screen for setting the device lock. No interstitial is shown on
			// this path.
			Intent i = new Intent();
			i.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		}
			
	}
	@Override
	@SuppressLint("NewApi")
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setting);
		// The interstitial is created and its first load starts before the views are wired, so an
		// ad can be ready by the first click.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
	    interstitialAd.setAdListener(new AdClosedListener(this));
		 loadInterstitial();
		// With no network the banner collapses to zero height. Any exception is swallowed and can
		// leave adView null, which the lifecycle methods check.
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
		initViews();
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
		// The exit animation is set here, so leaving this screen fades it out.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}


}
