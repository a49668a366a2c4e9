package evlenor.rose.lock.screen1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
	static final int COLOUR = 0xFF20A040;
	final Application app = RuntimeEnvironment.getApplication();
	PhotoMaskActivity a;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a = start();
		prefs = app.getSharedPreferences("MyPref", 0);
	}

	PhotoMaskActivity start() {
		PhotoMaskActivity p = Robolectric.buildActivity(PhotoMaskActivity.class, new Intent(app, PhotoMaskActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return p;
	}

	static byte[] png(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(COLOUR);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	// taps the photo and picks the source (0 camera, 1 gallery); returns the request the app made
	IntentForResult choose(int item) {
		a.findViewById(R.id.imgPhoto1).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(a).getNextStartedActivityForResult();
	}

	// saves the crop: the photo is stored and shown at the mask's size in frame 1
	void saveCrop() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		crop.findViewById(R.id.crop_img_save).performClick();
		assertFalse(crop.isShowing());
		assertNotNull(PhotoMaskActivity.decodeBase64Bitmap(prefs.getString("1", "")));
		ImageView photo = a.findViewById(R.id.imgPhoto1);
		assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
		assertEquals(R.drawable.frame_1, PersonalizeTest.bg(photo));
		assertEquals("", ((TextView) a.findViewById(R.id.txt1)).getText().toString());
	}

	// the system's media provider: the scan of a camera output file hands back its Uri
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	// job 10: gallery photo, crop, mask/frame choice, photo on/off, and the masked photo saved for the lock screen
	@Test
	public void galleryPhotoIsMaskedAndSaved() {
		assertEquals("Set Photo", ((TextView) a.findViewById(R.id.txt1)).getText().toString());
		IntentForResult pick = choose(1);
		assertEquals(2, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		Uri uri = Uri.parse("content://media/external/images/media/9");
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		saveCrop();
		a.findViewById(R.id.effect5).performClick();
		assertEquals(4, prefs.getInt("maskview", 0));
		assertEquals(R.drawable.frame_5, PersonalizeTest.bg(a.findViewById(R.id.imgPhoto1)));
		View onOff = a.findViewById(R.id.btnonoff);
		onOff.performClick();
		assertEquals("disable", prefs.getString("enable_photo", ""));
		assertEquals(R.drawable.switch_off, PersonalizeTest.bg(onOff));
		a.findViewById(R.id.relonooff).performClick();
		assertEquals("enable", prefs.getString("enable_photo", ""));
		assertEquals(R.drawable.switch_on, PersonalizeTest.bg(onOff));
		a.findViewById(R.id.LestsSetPhoto).performClick();
		Bitmap saved = WallpaperApp.decodeBase64Bitmap(prefs.getString("saveloveimage", ""));
		assertEquals(a.findViewById(R.id.rel_keybord_bg).getWidth(), saved.getWidth());
	}

	// job 10: a camera photo is written to the file the app names, scaled down to the photo view, scanned and cropped
	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void cameraPhotoIsCropped() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		IntentForResult shot = choose(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		Uri file = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(file.getPath())) {
			out.write(png(800, 400));
		}
		shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
		assertEquals(400, WallpaperApp.wallpaper.getWidth());
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(file, scan.getData());
		saveCrop();
	}

	// mask n pairs with frame n (index 0 with frame_1): only the mask's pixels keep the photo, the frame is behind it and the prompt, also on reopening
	@Test
	public void maskFramePairs() {
		Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(COLOUR);
		for (int i = 0; i < 16; i++) {
			a.findViewById(id("effect" + (i + 1), "id")).performClick();
			assertEquals(i, prefs.getInt("maskview", -1));
			a.showMaskedPhoto(null, photo);
			ImageView shown = a.findViewById(R.id.imgPhoto1);
			Bitmap masked = ((BitmapDrawable) shown.getDrawable()).getBitmap();
			Bitmap mask = BitmapFactory.decodeResource(a.getResources(), id("mask_" + (i + 1), "drawable"));
			for (int x = 0; x < mask.getWidth(); x++)
				for (int y = 0; y < mask.getHeight(); y++)
					if (mask.getPixel(x, y) >>> 24 == 0) assertEquals(0, masked.getPixel(x, y));
					else if (mask.getPixel(x, y) >>> 24 == 255) assertEquals(COLOUR, masked.getPixel(x, y));
			int frame = id("frame_" + (i + 1), "drawable");
			assertEquals(frame, PersonalizeTest.bg(shown));
			assertEquals(frame, PersonalizeTest.bg(a.findViewById(R.id.txt1)));
			assertEquals(frame, PersonalizeTest.bg(start().findViewById(R.id.txt1)));
		}
	}

	int id(String name, String type) {
		return a.getResources().getIdentifier(name, type, app.getPackageName());
	}
}
