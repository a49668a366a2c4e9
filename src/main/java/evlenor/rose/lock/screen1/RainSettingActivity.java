/*
 * Shows one on/off switch for the rain setting, stored as the boolean "setRain_Enable" in the
 * private "MyPref" preferences. onCreate loads the ad, applies the font, wires the switch and
 * paints it from the stored value. onClick then flips that value and repaints the switch. Turning
 * the setting on also calls LockApplication.showLockScreen, while turning it off only stores
 * false.
 */
package evlenor.rose.lock.screen1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

@SuppressWarnings("deprecation")
public class RainSettingActivity extends Activity implements OnClickListener
{
	private Button rainToggleButton;
	RelativeLayout rainToggleLayout;
	SharedPreferences prefs ;
	
	private NativeExpressAdView adView;
	
	@Override
	public void onClick(View v) 
	{
		// The row layout and the button share this handler, so a tap on either one flips the
		// setting exactly once.
		if (v.getId() == R.id.relonoff || v.getId() == R.id.btnonoff) 
		{
			// The flag is read fresh from preferences on each tap, defaulting to true when the key
			// is missing, so on a first run with nothing stored the first tap writes false and
			// shows switch_off.
			WallpaperApp.rainEnabled = prefs.getBoolean("setRain_Enable", true);
			if (WallpaperApp.rainEnabled) 
			{
				// commit writes synchronously, so the stored value has already changed by the time
				// the switch image is swapped.
				Editor editor = prefs.edit();
				editor.putBoolean("setRain_Enable", false);
				editor.commit();
				rainToggleButton.setBackgroundResource(R.drawable.switch_off);
			} 
			else 
			{
				Editor editor = prefs.edit();
				editor.putBoolean("setRain_Enable", true);
				editor.commit();
				rainToggleButton.setBackgroundResource(R.drawable.switch_on);
				// This call goes through LockApplication.manager, so it needs the lock service
				// binding made in LockApplication.onCreate.
				LockApplication.showLockScreen();
			}
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rain_setting);
		
		TextView rainTextView, titleView;
	    final Typeface typeface;
	    
	    try 
		{
			// With a network the ad is requested, tagged for child-directed treatment. Without one
			// the ad view's height is set to 0 so it takes no room. Any exception here is caught
			// so the font and switch setup below still run.
			if (WallpaperApp.isNetworkAvailable(getApplicationContext())) 
			{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
				.build();
				adView.loadAd(adRequest);
			} 
			else 
			{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		} 

		catch (Exception e) 
		{
			
		}
		
	    titleView = (TextView) findViewById(R.id.title_screen);
		rainTextView = (TextView) findViewById(R.id.txt_onoff);

		typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		titleView.setTypeface(typeface);
		rainTextView.setTypeface(typeface);
		
        rainToggleLayout = (RelativeLayout) findViewById(R.id.relonoff);
		rainToggleButton = (Button) findViewById(R.id.btnonoff);
		rainToggleButton.setOnClickListener(this);	
		rainToggleLayout.setOnClickListener(this);
		
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		// The same default of true is used here as in onClick, so the switch painted at start
		// matches what the first tap will flip.
		WallpaperApp.rainEnabled = prefs.getBoolean("setRain_Enable", true);
		if (WallpaperApp.rainEnabled) 
		{
			rainToggleButton.setBackgroundResource(R.drawable.switch_on);
		} 
		else 
		{
			rainToggleButton.setBackgroundResource(R.drawable.switch_off);
		}
	}
	
	@Override
	public void onDestroy() 
	{
		// adView stays null if the lookup above threw, so each lifecycle method checks it before
		// use.
		if (adView != null) 
		{
			adView.destroy();
		}
	    super.onDestroy();
	}
	
	@Override
    public void onPause() 
    {
        if (adView != null) 
        {
            adView.pause();
        }
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        if (adView != null) 
        {
            adView.resume();
        } 
    }
}
