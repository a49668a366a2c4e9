package evlenor.rose.lock.screen1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private Application app;
	private ShadowApplication shadowApp;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
		shadowApp.clearStartedServices(); // LockApplication's bindService counts as a start
	}

	private MainActivity2 main() {
		return Robolectric.buildActivity(MainActivity2.class).setup().get();
	}

	private String lockPref() {
		return app.getSharedPreferences("MyPref", 0).getString("enable", null);
	}

	private static String nextClass(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	// Job 2: lock on asks for the overlay permission; once allowed it saves "enable" and starts LockService; off saves "disable" and stops it.
	@Test
	public void lockOnAsksOverlayThenStartsServiceAndOffStopsIt() {
		MainActivity2 a = main();
		a.findViewById(R.id.Enablelock).performClick();
		IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", ask.intent.getAction());
		assertEquals("package:" + a.getPackageName(), ask.intent.getDataString());
		assertNull(shadowApp.getNextStartedService());
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, null);
		assertEquals("enable", lockPref());
		assertEquals(LockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		a.findViewById(R.id.Enablelock).performClick();
		assertEquals("disable", lockPref());
		assertEquals(LockService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
	}

	// Lock toggle branches: overlay still refused keeps it off; overlay already allowed turns on without asking; a saved "enable" restarts the service on launch.
	@Test
	public void lockToggleBranches() {
		MainActivity2 a = main();
		a.findViewById(R.id.Enablelock).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(lockPref());
		assertNull(shadowApp.getNextStartedService());
		ShadowSettings.setCanDrawOverlays(true);
		a.findViewById(R.id.Enablelock).performClick();
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		assertEquals("enable", lockPref());
		assertNotNull(shadowApp.getNextStartedService());
		main();
		assertEquals(LockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
	}

	// Job 2: sound on/off flips the unlock sound; Settings opens AdScreenActivity; setas_wall asks, then opens the wallpaper app's market page.
	@Test
	public void soundSettingsAndWallpaperApp() {
		MainActivity2 a = main();
		ImageView sound = a.findViewById(R.id.Sounds);
		sound.performClick();
		assertTrue(LockSettings.isSound(app));
		sound.performClick();
		assertFalse(LockSettings.isSound(app));
		a.findViewById(R.id.Settings).performClick();
		assertEquals(AdScreenActivity.class.getName(), nextClass(a));
		a.findViewById(R.id.setas_wall).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + WallpaperApp.packageName, market.getDataString());
	}

	// Job 3: each settings row opens its screen; system lock opens the system's set-password screen.
	@Test
	public void settingsRowsOpenTheirScreens() {
		AdScreenActivity a = Robolectric.buildActivity(AdScreenActivity.class).setup().get();
		int[] rows = { R.id.Rain_layout, R.id.Passcode, R.id.Wallpaper, R.id.Theme, R.id.TimeColor, R.id.DateColor, R.id.Sound };
		Class<?>[] screens = { RainSettingActivity.class, PasscodeSettingsActivity.class, WallpaperActivity.class,
				ThemeSelectActivity.class, ColorPickerActivity.class, ColorPickerActivity2.class, SoundSettingsActivity.class };
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextClass(a));
		}
		a.findViewById(R.id.SystemLock).performClick();
		assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(a).getNextStartedActivity().getAction());
	}
}
