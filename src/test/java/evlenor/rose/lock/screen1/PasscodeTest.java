package evlenor.rose.lock.screen1;

import static evlenor.rose.lock.screen1.LockScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
	Activity screen;

	@BeforeClass public static void bindReal() { LockScreenTest.bindReal(); }
	@AfterClass public static void unbindReal() { LockScreenTest.unbindReal(); }

	@Before public void setUp() {
		start();
		screen = Robolectric.buildActivity(PasscodeSettingsActivity.class).setup().get();
	}

	@Test public void switchOnAsksNewPinTwiceAndSavesIt() { // job 4
		screen.findViewById(R.id.relmoreappfunda).performClick();
		assertEquals(AppConfig.marketSearchUrl, shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.btnonoff).performClick();
		assertTrue(my.getBoolean("setPasscode_Enable", false));
		assertTrue(my.getBoolean("ChangePasscode", false));
		BatteryActivity lock = shown();
		type(lock, "2580");
		assertEquals("Conform Passode", text(lock, R.id.enterpassword));
		type(lock, "2580");
		assertEquals("2580", my.getString("userpinnns", null));
		assertFalse(my.getBoolean("ChangePasscode", true));
		assertNull(lockView());
	}

	@Test public void changeNeedsPasscodeOnAndMismatchStartsOver() { // PIN change rules, switch off
		screen.findViewById(R.id.rel_passcode).performClick();
		idle();
		assertEquals("First Enable Passcode", ShadowToast.getTextOfLatestToast());
		assertNull(lockView());
		my.edit().putBoolean("setPasscode_Enable", true).putString("userpinnns", "1111").commit();
		screen.findViewById(R.id.rel_passcode).performClick();
		assertTrue(my.getBoolean("ChangePasscode", false));
		BatteryActivity lock = shown();
		type(lock, "1234");
		type(lock, "4321");
		assertEquals("Choose Passode", text(lock, R.id.enterpassword));
		assertEquals("1111", my.getString("userpinnns", null));
		type(lock, "9999");
		assertEquals("Conform Passode", text(lock, R.id.enterpassword));
		type(lock, "9999");
		assertEquals("9999", my.getString("userpinnns", null));
		screen.findViewById(R.id.relonoff).performClick();
		assertFalse(my.getBoolean("setPasscode_Enable", true));
	}
}
