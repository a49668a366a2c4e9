package evlenor.rose.lock.screen1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import mom.dad.lock.screen.view.RainView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeTest {
	final Application app = RuntimeEnvironment.getApplication();

	static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static <T extends Activity> T open(Class<T> c) {
		T a = Robolectric.buildActivity(c).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	int setting(String key) {
		return app.getSharedPreferences(app.getPackageName(), 0).getInt(key, 0);
	}

	// taps the colour field two thirds across, half way down (pure blue), and presses Set
	static void pickBlue(Activity a) {
		View field = a.findViewById(R.id.selectcolor);
		long t = SystemClock.uptimeMillis();
		field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, field.getWidth() * 2 / 3f, field.getHeight() / 2f, 0));
		a.findViewById(R.id.setcolor).performClick();
	}

	// job 6: the chosen clock theme is saved and ticked, also on reopening
	@Test
	public void clockThemeIsSaved() {
		ThemeSelectActivity a = open(ThemeSelectActivity.class);
		a.findViewById(R.id.unlockTheme4).performClick();
		assertEquals(4, setting("TimeThemepos"));
		assertEquals(R.drawable.tick, bg(a.findViewById(R.id.btnunlockTheme4)));
		assertEquals(R.drawable.trans, bg(a.findViewById(R.id.btnunlockTheme1)));
		assertEquals(R.drawable.tick, bg(open(ThemeSelectActivity.class).findViewById(R.id.btnunlockTheme4)));
	}

	// job 7: a colour tapped on the field and set is saved as the time (clockcolor1) and date (clockcolor2) colour
	@Test
	public void timeAndDateColoursAreSaved() {
		pickBlue(open(ColorPickerActivity.class));
		assertEquals(0xFF0000FF, setting("clockcolor1"));
		assertEquals(0, setting("clockcolor2"));
		pickBlue(open(ColorPickerActivity2.class));
		assertEquals(0xFF0000FF, setting("clockcolor2"));
	}

	// job 7: back without saving asks first (No stays, Yes leaves); back after saving just leaves
	@Test
	public void backWithoutSavingAsksFirst() {
		for (Class<? extends Activity> c : java.util.Arrays.asList(ColorPickerActivity.class, ColorPickerActivity2.class)) {
			Activity a = open(c);
			a.onBackPressed();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(d.isShowing());
			d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(d.isShowing());
			assertFalse(a.isFinishing());
			a.onBackPressed();
			d = ShadowAlertDialog.getLatestAlertDialog();
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(d.isShowing());
			assertTrue(a.isFinishing());
			a = open(c);
			pickBlue(a);
			a.onBackPressed();
			assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(a.isFinishing());
		}
	}

	// job 8: the chosen unlock sound is saved and ticked, also on reopening
	@Test
	public void unlockSoundIsSaved() {
		SoundSettingsActivity a = open(SoundSettingsActivity.class);
		a.findViewById(R.id.BtnSound7).performClick();
		assertEquals(7, setting("Sound_position"));
		assertEquals(R.drawable.tick, bg(a.findViewById(R.id.BtnSound7)));
		assertEquals(R.drawable.trans, bg(a.findViewById(R.id.BtnSound1)));
		assertEquals(R.drawable.tick, bg(open(SoundSettingsActivity.class).findViewById(R.id.BtnSound7)));
	}

	// job 9: the rain switch flips setRain_Enable, and the lock screen's RainView draws drops only while it is on
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void rainSwitchTurnsRainOnAndOff() {
		shadowOf(Looper.getMainLooper()).idle();
		LockService service = Robolectric.setupService(LockService.class);
		for (ServiceConnection c : shadowOf(app).getBoundServiceConnections())
			c.onServiceConnected(new ComponentName(app, LockService.class), service.onBind(null));
		RainSettingActivity a = open(RainSettingActivity.class);
		View button = a.findViewById(R.id.btnonoff);
		assertEquals(R.drawable.switch_on, bg(button));
		RainView rain = new RainView(app);
		rain.layout(0, 0, 100, 200);
		button.performClick();
		assertFalse(app.getSharedPreferences("MyPref", 0).getBoolean("setRain_Enable", true));
		assertEquals(R.drawable.switch_off, bg(button));
		rain.startTicker();
		assertEquals(0, drawn(rain));
		a.findViewById(R.id.relonoff).performClick();
		assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("setRain_Enable", false));
		assertEquals(R.drawable.switch_on, bg(button));
		rain.startTicker();
		assertTrue(drawn(rain) > 100);
		rain.stopTicker();
		assertEquals(0, drawn(rain));
	}

	static int drawn(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) != 0) n++;
		return n;
	}
}
