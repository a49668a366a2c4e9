package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import mom.dad.lock.screen.view.RainView;

/**
 * A FrameLayout used as the lock overlay view. It shows the pager, battery, carrier name and
 * wallpaper.
 */
public class BatteryActivity extends FrameLayout {
	int[] icons;
	/**
	 * pageIndex and viewPager are static, so the most recently built instance overwrites them for
	 * every reader.
	 */
	public static int pageIndex = 0;
	LayoutInflater inflater;
	ImageView wallpaperView,wallpaperView2,batteryIcon,networkIcon;
	Context context;
	public static ViewPager viewPager;
	int soundPosition = 1;
	MediaPlayer player;
	private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
	TextView batteryText,networkText;
	LockPagerAdapter pagerAdapter;
	RainView rainView;
	public BatteryActivity(Context context) {
		super(context);
		this.icons = new int[] {R.drawable.appicon,
				R.drawable.appicon};
		this.context = context;
		setupView();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void setupView() {
		
		// The layout must be inflated before any findViewById. refreshSettings needs img and img1
		// to exist.
		setNavVisibility(true);
		inflate(getContext(), R.layout.lockscreensliderview, this);
		refreshSettings();
		rainView = (RainView)findViewById(R.id.snowView);
		
		batteryIcon=(ImageView)findViewById(R.id.img_battery);
		networkIcon=(ImageView)findViewById(R.id.networkpoints);
		batteryText=(TextView)findViewById(R.id.txt_battery);
		networkText=(TextView)findViewById(R.id.networkoperaters);
		
		
		TelephonyManager manager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		networkText.setText(manager.getNetworkOperatorName());
		
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current level right after
		// registering.
		context.registerReceiver(batteryReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		
		inflater = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));
		pagerAdapter = new LockPagerAdapter(context,icons,inflater);
		viewPager = (ViewPager) findViewById(R.id.ViewSlider);
		viewPager.setAdapter(pagerAdapter);
		// icons has two entries, so the pager starts on the second page, index 1.
		viewPager.setCurrentItem(1);
		viewPager
				.setOnPageChangeListener(new RingtonePageListener(this));
		
		((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
		.newKeyguardLock("name").disableKeyguard();
	}



	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void loadWallpaper() 
	{
		SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		wallpaperView = (ImageView) findViewById(R.id.img);
		wallpaperView2=(ImageView)findViewById(R.id.img1);
		// "mywallpaper" holds either a drawable id or the char 'S' (int 83), which marks a gallery
		// picture.
		int wallpaperId = prefs.getInt("mywallpaper", R.drawable.bg1);
		
		// 'S' marks a picture chosen from the gallery, stored as an encoded string
		if (wallpaperId == 'S') {
			String imageString = prefs.getString("gallarypic", "hahaha");
			// "hahaha" stands for "no picture stored". In that case the wallpaper is left
			// untouched.
			if (!imageString.equalsIgnoreCase("hahaha")) {
				Bitmap decodedImage = WallpaperApp.decodeBase64Bitmap(imageString);
				WallpaperApp.wallpaper = decodedImage;
				BitmapDrawable drawable = new BitmapDrawable(getResources(),WallpaperApp.wallpaper);
				wallpaperView.setBackgroundDrawable(drawable);
			}
		} else {
			wallpaperView.setBackgroundResource(prefs.getInt("mywallpaper", R.drawable.bg1));
		}
		
		
	}

	@SuppressLint("NewApi")
	public void refreshSettings() {
		pageIndex = LockSettings.getBackground(context);
		loadWallpaper();
	}

	/**
	 * Used as teardown: stops the rain ticker and clock and clears the shared WallpaperApp.savedList.
	 * Exceptions are swallowed.
	 */
	@Override
	public void destroyDrawingCache() {
		
			try {

				if (rainView!=null) {
					System.out.println("destroyDrawingCache");
					rainView = (RainView)findViewById(R.id.snowView);
					rainView.stopTicker();
					WallpaperApp.savedList.clear();
					pagerAdapter.stopClock();
					
				}
			} catch (Exception e) {
			}
		
		super.destroyDrawingCache();
	}

	

	// Swallow hardware keys while the lock screen is shown
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode()) == KeyEvent.KEYCODE_POWER) {
			return true;
		} else if ((event.getKeyCode()) == KeyEvent.KEYCODE_VOLUME_DOWN) {
			return true;
		} else if ((event.getKeyCode()) == KeyEvent.KEYCODE_POWER) {
			return true;
		} else if ((event.getKeyCode()) == KeyEvent.KEYCODE_VOLUME_UP) {
			return true;
		} else if ((event.getKeyCode()) == KeyEvent.KEYCODE_VOLUME_MUTE) {
			return true;
		} else if ((event.getKeyCode()) == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}
	

	
	@SuppressLint("NewApi")
	@Override
	protected void onAttachedToWindow() 
	{
		// Settings are reloaded on every attach. The ticker and clock are stopped before
		// restarting, so a second attach does not run two of each.
		setNavVisibility(true);
		WallpaperApp.ringtoneOn = LockSettings.isSound(context);
		WallpaperApp.lockOption = LockSettings.isLockEnabled(context);
		  try {
			  if (rainView!=null) {
				  System.out.println("onAttachedToWindow");
				   
				   rainView.stopTicker();
				   WallpaperApp.savedList.clear();
				   pagerAdapter.stopClock();
				   rainView.startTicker();
				   pagerAdapter.startClock();
				   rainView.onSizeChanged(0,0,0,0);
			   }
		} catch (Exception e) {
		}
		  super.onAttachedToWindow();
	}




	/**
	 * The argument is ignored. The status and navigation bars are always hidden; with sticky
	 * immersive mode, a swipe shows them only briefly.
	 */
	@SuppressLint("NewApi")
	void setNavVisibility(boolean invisible) 
	{
	    setSystemUiVisibility(            
	       View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	       | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	       | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	       |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		       | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	       | View.SYSTEM_UI_FLAG_FULLSCREEN
	       );		
	}	
}
