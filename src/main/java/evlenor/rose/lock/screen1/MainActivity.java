/*
 * Start screen that runs full screen, records the display size in AppConfig and prepares an
 * interstitial ad. When online it also shows an ad grid, filled through a JsonParseTask. Three
 * image buttons are wired to OpenActivityClick, OpenMarketClick and OpenLinkClick. Back starts
 * MainE when online and asks before exiting when offline. On Android M and later it checks the
 * phone-state permission, and it shows a full-screen explanation dialog when the user denies it.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.made.AdLinks;
import com.ads.made.MainE;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

@SuppressLint("InlinedApi")
public class MainActivity extends Activity
{

	ImageView startView, moreAppView, rateUsView;
	TextView adsByText;
	GridView gridView;
	AppListAdapter gridAdapter;
	private InterstitialAd interstitialAd;
	/**
	 * Built in onCreate only when online; left null offline.
	 */
	DisplayImageOptions displayOptions;

	/**
	 * Binds the grid to AdLinks.links. If anything fails, the grid is left as it was.
	 */
	final void initGrid()
	{
		try
		{
			gridView = (GridView) findViewById(R.id.slash_grid);
			// AdLinks.links is read at call time, so the grid reflects whatever that static list
			// holds when this runs.
			gridAdapter = new AppListAdapter(MainActivity.this, AdLinks.links);
			gridView.setAdapter(gridAdapter);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Shows the interstitial only when one is ready; otherwise it starts a load, so a later call
	 * can show it, and nothing is shown now.
	 */
	final void showAd()
	{
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else
		{
			loadAd();
		}
	}

	/**
	 * Needs interstitialAd, which onCreate creates. The request is skipped when an ad is already
	 * loaded, so repeated calls don't replace a ready ad.
	 */
	final void loadAd()
	{
		if (!interstitialAd.isLoaded())
		{
		    AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	private void showPermissionDialog()
	{
		// Full-screen, untitled dialog with a transparent window background; touching outside does
		// not dismiss it, so it closes through its buttons or the back key.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);
		btn_later.setOnClickListener(new DismissDialogClick2(this,dialog));
		btn_letdothis.setOnClickListener(new PermissionAllowListener(this,dialog));
		dialog.show();
	}
	
	// returns false and requests the permission when it is not yet granted
	@SuppressLint("NewApi")
    public boolean checkPhonePermission()
	{
		// Below Android M, permissions are granted at install, so the method returns true there.
		// On M and later a missing grant returns false at once, and the user's answer arrives
		// later in onRequestPermissionsResult with request code 1.
		boolean isPerm = true;
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	       if(checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != 
	                                    PackageManager.PERMISSION_GRANTED) 
	       {
	    	   isPerm=false;
    	       ActivityCompat.requestPermissions(this, new String[]{
    	    		   android.Manifest.permission.READ_PHONE_STATE}, 1); 
	    	   
            }
	    }
	    return isPerm;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 123 is handled; any other result is ignored.
		if(requestCode == 123) {
			Settings.canDrawOverlays(this);
		}
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed()
	{
		try
		{
			// Online, the app hands off to MainE and finishes; offline, it confirms before exit.
			// Exceptions here are swallowed, so a failure leaves the user on this screen.
			if (AppConfig.isNetworkAvailable(getApplicationContext()))
			{
				Intent intent = new Intent(MainActivity.this, MainE.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
			else
			{

				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setMessage(("Are you sure want to Exit ?"));
				alertDialog.setCancelable(true);
				alertDialog.setPositiveButton("Yes", new FinishAppClick(this));

				alertDialog.setNegativeButton("No", new CancelDialogClick(this));
				AlertDialog alert = alertDialog.create();
				alert.show();
			}
		}
		catch (Exception e)
		{
		}
	}

	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.slash);

		// The interstitial is created and starts loading before the rest of setup, so it has time
		// to be ready when showAd is called.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		interstitialAd.setAdListener(new AdCloseListener2(this));

		loadAd();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The screen size goes into static AppConfig fields for other code to read.
		AppConfig.screenWidth = size.x;
		AppConfig.screenHeight = size.y;
		adsByText = (TextView) findViewById(R.id.adsBy);
		adsByText.setVisibility(View.GONE);
		try
		{
			// the app grid is only shown when online
			if (AppConfig.isNetworkAvailable(getApplicationContext()))
			{
				adsByText.setVisibility(View.VISIBLE);

				gridView = (GridView) findViewById(R.id.slash_grid);
				gridView.setVisibility(View.VISIBLE);

				// Lifts StrictMode thread restrictions for the main thread, which permits network
				// and disk work there.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty)
						.showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build();
				// Started last in the online branch, after the grid is visible and displayOptions
				// exist.
				new JsonParseTask(MainActivity.this).execute(new String[] {});
			}
			else
			{
				gridView = (GridView) findViewById(R.id.slash_grid);
				gridView.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
		}
		
		startView = (ImageView) findViewById(R.id.start);
		moreAppView = (ImageView) findViewById(R.id.moreapp);
		rateUsView = (ImageView) findViewById(R.id.rateus);
		
		
		
		startView.setOnClickListener(new OpenActivityClick(this));
		rateUsView.setOnClickListener(new OpenMarketClick(this));
		moreAppView.setOnClickListener(new OpenLinkClick(this));
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    
	    // Only the first result is checked, whatever the request code. A denial shows the
	    // explanation dialog again, while an empty result array does nothing.
	    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
	    {
	    	showPermissionDialog();
	    }
	}
}
