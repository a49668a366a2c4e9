package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

/**
 * Holds the full-screen lock overlay. Phone-state and screen on/off receivers stay registered for
 * the service's lifetime.
 */
public class LockService extends Service {

	private WindowManager windowManager;
	private boolean overlayShown;
	private BroadcastReceiver phoneReceiver;
	private BatteryActivity overlayView;
	Binder binder = new LocalBinder(this);
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
			WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_FULLSCREEN,
			PixelFormat.TRANSLUCENT);

	BroadcastReceiver screenReceiver = new ScreenOffReceiver(this);

	/**
	 * overlayShown guards against adding the view twice. A fresh view replaces overlayView on each
	 * add. On failure the flag stays false, so the next call retries.
	 */
	public void addOverlay() {
		if (windowManager != null && overlayView != null && !overlayShown) {
			try {
				overlayView = new BatteryActivity(this);
				layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
				windowManager.addView(overlayView, layoutParams);
				overlayShown = true;
			} catch (Exception e) {
			}
		}
	}

	@SuppressLint("NewApi")
	public void removeOverlay() {
		// The flag is cleared only after removeView succeeds. A failed removal leaves it true.
		if (windowManager != null && overlayView != null && overlayShown) {
			try {
				overlayView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				windowManager.removeView(overlayView);
				overlayShown = false;
			} catch (Exception e) {
			}
		}
	}


	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		overlayView = new BatteryActivity(this);
		phoneReceiver = new PhoneStateReceiver(
				this);
		// Every receiver registered here is unregistered in onDestroy; unregistering one that was
		// never registered throws.
		IntentFilter phoneFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		registerReceiver(phoneReceiver, phoneFilter);
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, screenFilter);
	} 

	@Override
	public void onDestroy() {
		unregisterReceiver(phoneReceiver);
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY lets the system recreate the service after killing it, with a null intent.
		// The arguments are unused.
		return Service.START_STICKY;
	}


	@Override
	@SuppressLint("NewApi")
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);	 
	}
}
