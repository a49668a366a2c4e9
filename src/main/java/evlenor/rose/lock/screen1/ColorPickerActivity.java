/*
 * Screen that shows a color selector with a styled title and a button whose click is handled by
 * ColorPickClick, above a child-directed native ad. onCreate loads the layout, the ad, a font
 * asset and the "clock_position" preferences, then wires up the views. The ad is paused, resumed
 * and destroyed along with the activity. Back finishes at once when colorChanged is set and asks
 * for confirmation otherwise.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import mom.dad.lock.screen.view.ColorSelectView;

public class ColorPickerActivity extends Activity
{
	
	ColorSelectView colorSelector;
	private Button setColorButton;
	private TextView titleText;
	Typeface typeface;
	SharedPreferences prefs;
	/**
	 * Read by onBackPressed: when true, back leaves without the confirmation dialog. It is
	 * package-visible, so other classes in this package can set it.
	 */
	Boolean colorChanged = false;
	private NativeExpressAdView adView = null;
	
	/**
	 * Builds a dialog titled with the app name; the Yes and No handlers are each given this
	 * activity and the dialog.
	 */
	public void showConfirmDialog(String message)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		alertDialog.setTitle(getResources().getString(R.string.app_name));

		alertDialog.setMessage(message);

		alertDialog.setButton("Yes",new ExitDialogListener(this, alertDialog));

		alertDialog.setButton2("No", new DismissDialogListener2(this,alertDialog));

		alertDialog.show();
	}

	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed()
	{
		if(colorChanged)
		{
			this.finish();
		}
		else
			showConfirmDialog("Do you want to back without change color ?");
	}
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fades this screen in; onPause plays the matching fade out.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.clockcolor);
		try
		{
			// the ad is loaded when online, otherwise its space is collapsed
			if (WallpaperApp.isNetworkAvailable(getApplicationContext()))
			{
				adView = (NativeExpressAdView)this.findViewById(R.id.adView);
			    AdRequest reqAd = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			    adView.loadAd(reqAd);
			}
			else
			{
				adView = (NativeExpressAdView)this.findViewById(R.id.adView);
				// Offline, the ad view stays in the layout but shrinks to zero height, so it takes
				// no space. Any failure in this block is ignored and the rest of setup still runs.
				adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{
		}
		
		typeface = Typeface.createFromAsset(getAssets(),"mypassion.otf");

		// The private preferences file is opened once here and kept in prefs for the activity's
		// lifetime.
		prefs = this.getApplicationContext().getSharedPreferences("clock_position",Context.MODE_PRIVATE);
		colorSelector = (ColorSelectView) findViewById(R.id.selectcolor);
		titleText = (TextView) findViewById(R.id.title_screen);
		titleText.setText(R.string.changetimecolor);
		titleText.setTypeface(typeface);
		setColorButton = (Button) findViewById(R.id.setcolor);
		setColorButton.setTypeface(typeface);
		// colorSelector, prefs and colorChanged are package-visible, so the click handler built
		// with this activity can reach them.
		setColorButton.setOnClickListener(new ColorPickClick(this));
	}
	
	@Override
	public void onDestroy()
	{
		// adView stays null only if the ad setup failed before the lookup; otherwise the ad's
		// resources are released before the activity goes.
		if (adView != null)
	    	adView.destroy();
	            
	    super.onDestroy();
	}
	
	@Override
    public void onPause()
    {
        if (adView != null)
        	adView.pause();
            
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);    
        super.onPause();
    }
	
	@Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        	adView.resume();
    }
}
