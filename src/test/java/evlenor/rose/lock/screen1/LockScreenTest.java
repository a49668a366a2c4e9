package evlenor.rose.lock.screen1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.TimeZone;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	static Application app;
	static SharedPreferences my;

	// Robolectric then binds LockService for real, as Android does for LockApplication.onCreate's bindService.
	@BeforeClass public static void bindReal() { System.setProperty("robolectric.bindRealServices", "true"); }
	@AfterClass public static void unbindReal() { System.clearProperty("robolectric.bindRealServices"); }

	@Before public void setUp() { start(); }

	static void start() { // LockApplication's binding arrives
		app = RuntimeEnvironment.getApplication();
		my = app.getSharedPreferences("MyPref", 0);
		idle();
	}

	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	static BatteryActivity lockView() {
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
			if (v instanceof BatteryActivity) return (BatteryActivity) v;
		return null;
	}

	static BatteryActivity shown() { idle(); assertNotNull(lockView()); return lockView(); }

	static void type(View lock, String pin) {
		for (char c : pin.toCharArray()) lock.findViewById(app.getResources().getIdentifier("btnkey" + c, "id", app.getPackageName())).performClick();
	}

	static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

	static int resOf(Drawable d) { return shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId(); }

	static void waitOutShake(BatteryActivity lock) throws InterruptedException { // WrongPinTask sleeps ~200 ms off the main thread
		for (int i = 0; i < 300 && lock.pagerAdapter.wrongPinLocked; i++) { Thread.sleep(10); idle(); }
	}

	static void send(String action, String phoneState) { app.sendBroadcast(new Intent(action).putExtra(TelephonyManager.EXTRA_STATE, phoneState)); idle(); }

	@Test public void lockShowsSettingsAndSwipeUnlocksWithSound() { // job 11, no passcode
		my.edit().putInt("mywallpaper", R.drawable.bg3).commit();
		LockSettings.setClockColor1(app, 0xFFFF0000);
		LockSettings.setClockColor2(app, 0xFF00FF00);
		LockSettings.setSound(app, true);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring_01), new ShadowMediaPlayer.MediaInfo(500, 0));
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60));
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("RoseTel");
		LockApplication.showLockScreen();
		BatteryActivity lock = shown();
		assertEquals(R.drawable.bg3, resOf(lock.findViewById(R.id.img).getBackground()));
		TextView time = lock.findViewById(R.id.timing), date = lock.findViewById(R.id.dates);
		assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
		assertTrue(date.getText().toString().matches("\\w+,\\d\\d \\w+"));
		assertEquals(0xFFFF0000, time.getCurrentTextColor());
		assertEquals(0xFF00FF00, date.getCurrentTextColor());
		assertEquals(">> Slide To Unlock", text(lock, R.id.slideunlockscreen));
		assertEquals("60%", text(lock, R.id.txt_battery));
		assertEquals(R.drawable.battery5, resOf(((ImageView) lock.findViewById(R.id.img_battery)).getDrawable()));
		assertEquals("RoseTel", text(lock, R.id.networkoperaters));
		for (int key : new int[] { KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_HOME })
			assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		long t = SystemClock.uptimeMillis();
		lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 200, 0));
		for (int i = 1; i <= 6; i++) lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 45, 200, 0));
		lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 290, 200, 0));
		assertTrue(lock.player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the sound ends: its player is released
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lock.player).getState());
		assertNull(lockView());
	}

	@Test public void keypadShakesOnWrongPinAndUnlocksOnRight() throws Exception { // job 11, passcode
		my.edit().putBoolean("setPasscode_Enable", true).putString("userpinnns", "1357").commit();
		LockApplication.showLockScreen();
		BatteryActivity lock = shown();
		type(lock, "2468");
		assertNotNull(lock.findViewById(R.id.Lin_passcodeeffects).getAnimation());
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		waitOutShake(lock);
		assertEquals("", lock.pagerAdapter.enteredPin);
		assertEquals(R.drawable.openpass, resOf(lock.findViewById(R.id.txt_passcodeeffects3).getBackground()));
		type(lock, "1357");
		assertNull(lockView());
	}

	@Test public void pinEntryIgnoresKeysWhileShakingAndDeleteClears() throws Exception { // PIN check rules
		my.edit().putBoolean("setPasscode_Enable", true).putString("userpinnns", "1357").commit();
		LockApplication.showLockScreen();
		BatteryActivity lock = shown();
		type(lock, "24681");
		assertEquals("2468", lock.pagerAdapter.enteredPin);
		waitOutShake(lock);
		type(lock, "13");
		assertEquals(R.drawable.feelpass, resOf(lock.findViewById(R.id.txt_passcodeeffects1).getBackground()));
		lock.findViewById(R.id.btn_delet).performClick();
		assertEquals("", lock.pagerAdapter.enteredPin);
		assertEquals(R.drawable.openpass, resOf(lock.findViewById(R.id.txt_passcodeeffects1).getBackground()));
	}

	@Test public void lockShowsOnScreenOffHidesWhileRinging() { // job 12
		my.edit().putString("enable", "enable").commit();
		send(Intent.ACTION_SCREEN_OFF, null);
		shown();
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_RINGING);
		assertNull(lockView());
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_IDLE);
		shown();
	}

	@Test public void receiversKeepLockOffUnlessEnabled() { // receivers' branches
		send(Intent.ACTION_SCREEN_OFF, null); // nothing saved: off from API 23
		assertNull(lockView());
		my.edit().putString("enable", "enable").commit();
		send(Intent.ACTION_SCREEN_ON, null);
		assertNull(lockView());
		LockApplication.showLockScreen();
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_OFFHOOK);
		shown();
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, null); // no state extra
		shown();
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_RINGING);
		my.edit().putString("enable", "disable").commit();
		send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_IDLE);
		assertNull(lockView());
	}

	@Test public void batteryIconFollowsLevelBands() { // BatteryLevelReceiver bands
		LockApplication.showLockScreen();
		BatteryActivity lock = shown();
		int[][] bands = { { 5, 0, R.drawable.battery1 }, { 15, 0, R.drawable.battery2 }, { 25, 0, R.drawable.battery3 }, { 40, 0, R.drawable.battery4 },
				{ 50, 0, R.drawable.battery5 }, { 89, 0, R.drawable.battery6 }, { 90, 0, R.drawable.battery_full }, { 30, 1, R.drawable.battery_charg } };
		for (int[] b : bands) {
			app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", b[0]).putExtra("plugged", b[1]));
			idle();
			assertEquals(b[0] + "%", text(lock, R.id.txt_battery));
			assertEquals("level " + b[0], b[2], resOf(((ImageView) lock.findViewById(R.id.img_battery)).getDrawable()));
		}
	}

	@Test public void clockFollows12or24HourSetting() { // LockPagerAdapter.getTimeText
		long at = 15 * 3600000L + 7 * 60000L;
		SystemClock.setCurrentTimeMillis(at - TimeZone.getDefault().getOffset(at));
		LockPagerAdapter pager = new LockPagerAdapter(app, new int[2], LayoutInflater.from(app));
		assertEquals("03:07", pager.getTimeText());
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		assertEquals("15:07", pager.getTimeText());
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
		assertEquals("03:07", pager.getTimeText());
	}

	@Test public void themePicksClockLayout() { // theme -> slideview layout, with and without passcode
		LayoutInflater inflater = LayoutInflater.from(app);
		LockPagerAdapter pager = new LockPagerAdapter(app, new int[2], inflater);
		for (boolean passcode : new boolean[] { false, true }) {
			my.edit().putBoolean("setPasscode_Enable", passcode).commit();
			for (int theme = 1; theme <= 9; theme++) {
				LockSettings.setTimeTheme(app, theme);
				LinearLayout page = (LinearLayout) pager.instantiateItem(new ViewPager(app), 1);
				LinearLayout want = (LinearLayout) inflater.inflate(app.getResources().getIdentifier("slideview" + theme, "layout", app.getPackageName()), null);
				assertEquals("theme " + theme, want.getGravity(), page.getGravity());
				assertEquals("theme " + theme, ((TextView) want.findViewById(R.id.timing)).getTextSize(), ((TextView) page.findViewById(R.id.timing)).getTextSize(), 0);
			}
		}
	}
}
