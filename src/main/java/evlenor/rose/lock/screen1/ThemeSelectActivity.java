/*
 * Lets the user pick one of nine numbered themes, where each row is a layout plus a button that
 * both route to one onClick. A tap hands the row's number to LockSettings.setTimeTheme, then gives
 * that row's button the tick drawable and the other eight the trans drawable. onCreate does the
 * reverse: it reads LockSettings.getTimeTheme and paints the same markers, so the screen opens
 * showing the stored choice. The ad view is loaded or collapsed depending on the network. The ad
 * view is paused, resumed and destroyed along with the activity.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class ThemeSelectActivity extends Activity implements OnClickListener
{
	/**
	 * Loaded once in onCreate from the "mypassion.otf" asset and applied to the title and all nine
	 * labels.
	 */
	Typeface typeface;
	/**
	 * The label fields only receive the typeface; nothing else reads them after onCreate.
	 */
	private TextView titleView, themeTextView1,themeTextView2,themeTextView3,themeTextView4,themeTextView5
	    ,themeTextView6,themeTextView7,themeTextView8,themeTextView9;
	/**
	 * Each layout and button is numbered 1 to 9 to match the theme number stored through
	 * LockSettings, and both views of a row are click targets for the same choice.
	 */
	private RelativeLayout themeLayout1,themeLayout2,themeLayout3,themeLayout4,themeLayout5,
	    themeLayout6,themeLayout7,themeLayout8,themeLayout9;
	/**
	 * The buttons double as selection markers: the chosen one carries the tick drawable and all
	 * others carry trans.
	 */
	private Button themeButton1, themeButton2, themeButton3, themeButton4,themeButton5,themeButton6,
	    themeButton7,themeButton8,themeButton9;
	/**
	 * Assigned only inside the try in onCreate, so it can be null afterwards and every lifecycle
	 * method checks it first.
	 */
	private NativeExpressAdView adView;
	/**
	 * Adds nothing to the default back handling; the fade-out when leaving comes from onPause.
	 */
	@SuppressLint("NewApi") @Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) 
	{
		// The nine checks are separate ifs rather than else-ifs, but each tests one row's own
		// layout and button ids, so at most one block runs per tap.
		if(v.getId()==R.id.unlockTheme1 || v.getId()==R.id.btnunlockTheme1)
		{
			// The number is stored before the markers change. For example, tapping row 3 stores 3,
			// ticks themeButton3 and clears the other eight.
			LockSettings.setTimeTheme(getApplicationContext(), 1);
			themeButton1.setBackgroundResource(R.drawable.tick);
			// Every other button is reset explicitly because the previous tick could be on any of
			// them; skipping one would leave two rows ticked.
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}		
		if(v.getId()==R.id.unlockTheme2 || v.getId()==R.id.btnunlockTheme2)
		{
			// Row 2 stores 2 and moves the tick to themeButton2.
			LockSettings.setTimeTheme(getApplicationContext(), 2);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.tick);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme3 || v.getId()==R.id.btnunlockTheme3)
		{
			// Row 3 stores 3 and moves the tick to themeButton3.
			LockSettings.setTimeTheme(getApplicationContext(), 3);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.tick);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme4 || v.getId()==R.id.btnunlockTheme4)
		{
			// Row 4 stores 4 and moves the tick to themeButton4.
			LockSettings.setTimeTheme(getApplicationContext(), 4);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.tick);;
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme5 || v.getId()==R.id.btnunlockTheme5)
		{
			// Row 5 stores 5 and moves the tick to themeButton5.
			LockSettings.setTimeTheme(getApplicationContext(), 5);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.tick);;
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme6 || v.getId()==R.id.btnunlockTheme6)
		{
			// Row 6 stores 6 and moves the tick to themeButton6.
			LockSettings.setTimeTheme(getApplicationContext(), 6);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.tick);;
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme7 || v.getId()==R.id.btnunlockTheme7)
		{
			// Row 7 stores 7 and moves the tick to themeButton7.
			LockSettings.setTimeTheme(getApplicationContext(), 7);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.tick);;
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme8 || v.getId()==R.id.btnunlockTheme8)
		{
			// Row 8 stores 8 and moves the tick to themeButton8.
			LockSettings.setTimeTheme(getApplicationContext(), 8);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.tick);;
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		if(v.getId()==R.id.unlockTheme9 || v.getId()==R.id.btnunlockTheme9)
		{
			// Row 9 stores 9 and moves the tick to themeButton9. No tap stores any number outside
			// 1 to 9.
			LockSettings.setTimeTheme(getApplicationContext(), 9);
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.tick);;
		}
	}

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The fade-in enter animation pairs with the fade-out exit set in onPause, and R.anim.hold
		// animates the screen that stays behind.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
	    setContentView(R.layout.timetheme);
	    
	    try 
		{
			// With a network the ad is requested with child-directed treatment. Without one the ad
			// view's height is set to 0 so the rows fill the space. Exceptions are caught so the
			// theme setup below still runs.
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
		
	    // createFromAsset runs once here, and the single Typeface is shared by all ten text views
	    // below.
	    typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		titleView = (TextView) findViewById(R.id.title_screen);
		themeTextView1 = (TextView) findViewById(R.id.txtunlockTheme1);
		themeTextView2 = (TextView) findViewById(R.id.txtunlockTheme2);
		themeTextView3 = (TextView) findViewById(R.id.txtunlockTheme3);
		themeTextView4 = (TextView) findViewById(R.id.txtunlockTheme4);
		themeTextView5 = (TextView) findViewById(R.id.txtunlockTheme5);
		themeTextView6 = (TextView) findViewById(R.id.txtunlockTheme6);
		themeTextView7 = (TextView) findViewById(R.id.txtunlockTheme7);
		themeTextView8 = (TextView) findViewById(R.id.txtunlockTheme8);
		themeTextView9 = (TextView) findViewById(R.id.txtunlockTheme9);
		titleView.setTypeface(typeface);
		themeTextView1.setTypeface(typeface);
		themeTextView2.setTypeface(typeface);
		themeTextView3.setTypeface(typeface);
		themeTextView4.setTypeface(typeface);
		themeTextView5.setTypeface(typeface);
		themeTextView6.setTypeface(typeface);
		themeTextView7.setTypeface(typeface);
		themeTextView8.setTypeface(typeface);
		themeTextView9.setTypeface(typeface);
		
		// These are the unlockThemeN ids that onClick tests for the row layouts; the buttons below
		// use the btnunlockThemeN ids.
		themeLayout1 = (RelativeLayout) findViewById(R.id.unlockTheme1);
		themeLayout2 = (RelativeLayout) findViewById(R.id.unlockTheme2);
		themeLayout3 = (RelativeLayout) findViewById(R.id.unlockTheme3);
		themeLayout4 = (RelativeLayout) findViewById(R.id.unlockTheme4);
		themeLayout5 = (RelativeLayout) findViewById(R.id.unlockTheme5);
		themeLayout6 = (RelativeLayout) findViewById(R.id.unlockTheme6);
		themeLayout7 = (RelativeLayout) findViewById(R.id.unlockTheme7);
		themeLayout8 = (RelativeLayout) findViewById(R.id.unlockTheme8);
		themeLayout9 = (RelativeLayout) findViewById(R.id.unlockTheme9);
		
		themeButton1 = (Button) findViewById(R.id.btnunlockTheme1);
		themeButton2 = (Button) findViewById(R.id.btnunlockTheme2);
		themeButton3 = (Button) findViewById(R.id.btnunlockTheme3);
		themeButton4 = (Button) findViewById(R.id.btnunlockTheme4);
		themeButton5 = (Button) findViewById(R.id.btnunlockTheme5);
		themeButton6 = (Button) findViewById(R.id.btnunlockTheme6);
		themeButton7 = (Button) findViewById(R.id.btnunlockTheme7);
		themeButton8 = (Button) findViewById(R.id.btnunlockTheme8);
		themeButton9 = (Button) findViewById(R.id.btnunlockTheme9);
		
		// Every view that can be tapped gets its listener only after all eighteen fields are
		// assigned, because any block in onClick touches all nine buttons.
		themeLayout1.setOnClickListener(this);
		themeLayout2.setOnClickListener(this);
		themeLayout3.setOnClickListener(this);
		themeLayout4.setOnClickListener(this);
		themeLayout5.setOnClickListener(this);
		themeLayout6.setOnClickListener(this);
		themeLayout7.setOnClickListener(this);
		themeLayout8.setOnClickListener(this);
		themeLayout9.setOnClickListener(this);
		
		// Both the layout and the button of each row get this activity as listener, which is why
		// onClick compares against two ids per row.
		themeButton1.setOnClickListener(this);
		themeButton2.setOnClickListener(this);
		themeButton3.setOnClickListener(this);
		themeButton4.setOnClickListener(this);
		themeButton5.setOnClickListener(this);
		themeButton6.setOnClickListener(this);
		themeButton7.setOnClickListener(this);
		themeButton8.setOnClickListener(this);
		themeButton9.setOnClickListener(this);
		
		// The stored number is read back so the markers match the saved choice before any tap;
		// this mirrors onClick but reads instead of writing.
		int theme = LockSettings.getTimeTheme(getApplicationContext());
		// Values 1 to 9 tick the button with the same number and set trans on the rest. For
		// example, a stored 4 lands in the fourth branch and only themeButton4 shows the tick.
		if(theme==1)
		{
			themeButton1.setBackgroundResource(R.drawable.tick);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==2)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.tick);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==3)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.tick);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==4)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.tick);;
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==5)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.tick);;
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==6)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.tick);;
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==7)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.tick);;
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==8)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.tick);;
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
		else if(theme==9)
		{
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.tick);;
		}
		else if(theme==10)
		{
			// A stored 10 sets trans on all nine buttons so no row is ticked. Any other number
			// matches no branch and leaves each button with its background from the layout.
			themeButton1.setBackgroundResource(R.drawable.trans);
			themeButton2.setBackgroundResource(R.drawable.trans);
			themeButton3.setBackgroundResource(R.drawable.trans);
			themeButton4.setBackgroundResource(R.drawable.trans);
			themeButton5.setBackgroundResource(R.drawable.trans);
			themeButton6.setBackgroundResource(R.drawable.trans);
			themeButton7.setBackgroundResource(R.drawable.trans);
			themeButton8.setBackgroundResource(R.drawable.trans);
			themeButton9.setBackgroundResource(R.drawable.trans);
		}
	}
	/**
	 * Only defers to the default; the markers are painted in onCreate, not again on restart.
	 */
	@Override
	protected void onRestart() 
	{
		super.onRestart();
	}
	@Override
	public void onDestroy() 
	{
		// Destroying the ad view before super.onDestroy releases it while the activity is still
		// being torn down.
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
            // Pausing the ad first keeps it from running while the screen is hidden; onResume
            // undoes this.
            adView.pause();
        }
		// Sets the exit animation here so the screen fades out whenever it leaves the foreground.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void onResume() 
    {
        // The ad resumes after super.onResume so it restarts only once the activity is active
        // again.
        super.onResume();
        if (adView != null) 
        {
            adView.resume();
        } 
    }
	
}
