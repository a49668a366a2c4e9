package evlenor.rose.lock.screen1;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import java.io.ByteArrayInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	WallpaperActivity a;
	SharedPreferences prefs;
	static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
	static final String[] PERMS = { WRITE_EXTERNAL_STORAGE };

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		prefs = a.getSharedPreferences("MyPref", 0);
	}

	// the system's permission screen answers the storage request
	private void answer(int result) {
		IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
		assertArrayEquals(PERMS, req.intent.getStringArrayExtra(NAMES));
		if (result == PackageManager.PERMISSION_GRANTED)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra(NAMES, PERMS)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] { result }));
	}

	// picks a PNG (or junk) of the given size from the gallery
	private void pick(int w, int h, boolean png) {
		a.findViewById(R.id.rel_fromgallary).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadowOf(a.getContentResolver()).registerInputStream(uri,
				new ByteArrayInputStream(png ? PhotoTest.png(w, h) : new byte[] { 1, 2, 3 }));
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// job 5: a built-in background is saved for the lock screen and ticked, also on reopening
	@Test
	public void builtInBackgroundIsSaved() {
		a.findViewById(R.id.relWallpaper5).performClick();
		assertEquals(R.drawable.bg5, prefs.getInt("mywallpaper", 0));
		assertEquals(R.drawable.tick, PersonalizeTest.bg(a.findViewById(R.id.btn_Wallpaper5)));
		assertEquals(R.drawable.trans, PersonalizeTest.bg(a.findViewById(R.id.btn_Wallpaper1)));
		WallpaperActivity again = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		assertEquals(R.drawable.tick, PersonalizeTest.bg(again.findViewById(R.id.btn_Wallpaper5)));
	}

	// job 5: gallery picture after the storage permission, cropped in the dialog (rotate, save)
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void galleryPictureIsCroppedAndSaved() {
		a.findViewById(R.id.rel_fromgallary).performClick();
		answer(PackageManager.PERMISSION_GRANTED);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		pick(40, 80, true);
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		crop.findViewById(R.id.crop_img_rotate).performClick();
		assertEquals(80, WallpaperApp.wallpaper.getWidth());
		crop.findViewById(R.id.crop_img_save).performClick();
		assertFalse(crop.isShowing());
		assertEquals('S', prefs.getInt("mywallpaper", 0));
		assertEquals(0, prefs.getInt("wallpos", -1));
		Bitmap saved = WallpaperApp.decodeBase64Bitmap(prefs.getString("gallarypic", ""));
		View area = crop.findViewById(R.id.relImgCrop);
		assertEquals(area.getWidth(), saved.getWidth());
		assertEquals(PhotoTest.COLOUR, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertEquals(R.drawable.tick, PersonalizeTest.bg(a.findViewById(R.id.btn_fromgallary)));
	}

	// a large picture is downsampled by a power of two; one that can't be decoded gets a toast, no crop
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void galleryPictureLoadRules() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		pick(4096, 8, true);
		assertEquals(1024, WallpaperApp.wallpaper.getWidth());
		ShadowDialog.getLatestDialog().dismiss();
		pick(10, 10, false);
		assertEquals("Somthing wrong", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// a refused permission shows the permission dialog: Later closes it, "Let's do this" asks again
	@Test
	public void refusedPermissionDialog() {
		a.findViewById(R.id.rel_fromgallary).performClick();
		answer(PackageManager.PERMISSION_DENIED);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_later).performClick();
		assertFalse(d.isShowing());
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		a.findViewById(R.id.rel_fromgallary).performClick();
		answer(PackageManager.PERMISSION_DENIED);
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(d.isShowing());
		answer(PackageManager.PERMISSION_GRANTED);
	}
}
