/*
 * Lets the user pick the lock screen background, either one of nine bundled drawables or a photo
 * from the gallery. Tapping a bundled tile writes its drawable id and position to the "MyPref"
 * preferences and moves the tick mark onto that tile. The gallery route checks the storage
 * permission, starts a picker with request code 1, copies the returned image into tempPhotoFile,
 * decodes it downsampled into the shared WallpaperApp.wallpaper and then opens a crop dialog.
 * onCreate must run first, because it sets up the content resolver, the temp file, the preferences
 * editor and all view fields that the other methods use. The ad view is loaded, paused, resumed
 * and destroyed along with the activity's lifecycle.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mom.dad.lock.screen.view.CropImageView;

/**
 * Registered as the click listener for all ten tile layouts, so onClick tells them apart by view
 * id.
 */
public class WallpaperActivity extends Activity implements OnClickListener {

	/**
	 * Clickable tile containers, found in onCreate. Their ids are the ones onClick compares
	 * against.
	 */
	RelativeLayout fromGalleryLayout, wallpaper1Layout, wallpaper2Layout,
			wallpaper3Layout, wallpaper4Layout, wallpaper5Layout,
			wallpaper6Layout, wallpaper7Layout, wallpaper8Layout,
			wallpaper9Layout;

	/**
	 * Font loaded from the "mypassion.otf" asset and applied to the title and every tile caption.
	 */
	Typeface typeface;

	/**
	 * Marker views inside each tile. onClick and onCreate give exactly one of them the tick
	 * drawable and the rest the trans drawable, so the tick shows the current choice.
	 */
	Button fromGalleryButton, wallpaper1Button, wallpaper2Button,
			wallpaper3Button, wallpaper4Button, wallpaper5Button,
			wallpaper6Button, wallpaper7Button, wallpaper8Button,
			wallpaper9Button;

	/**
	 * Title and caption text views, kept only so onCreate can set their typeface.
	 */
	TextView titleScreen, textFromGallery, textWallpaper1, textWallpaper2,
			textWallpaper3, textWallpaper4, textWallpaper5, textWallpaper6,
			textWallpaper7, textWallpaper8, textWallpaper9;

	/**
	 * The private "MyPref" store, holding "mywallpaper" (a drawable resource id) and "wallpos"
	 * (the selected tile, 1 to 9 for bundled images).
	 */
	SharedPreferences preferences;
	/**
	 * One editor, created in onCreate and reused by every tile click, which commits after each
	 * pair of puts.
	 */
	SharedPreferences.Editor preferencesEditor;

	/**
	 * Stays null until onCreate finds it, which is why each lifecycle callback checks it before
	 * use.
	 */
	private NativeExpressAdView adView;

	/**
	 * Picked in onCreate by API level.
	 */
	private FileLocator fileLocator = null;
	/**
	 * Scratch file that a picked gallery image is copied into before decoding. Its location is
	 * chosen in onCreate and read again in onActivityResult.
	 */
	private File tempPhotoFile;

	/**
	 * Cached in onCreate and used by loadScaledBitmap to open the temp file twice, once for the
	 * bounds and once for the pixels.
	 */
	private ContentResolver contentResolver;
	/**
	 * Pixel limit on the longer side of a decoded image, used to work out the sample size in
	 * loadScaledBitmap.
	 */
	final int maxSize = 1024;

	/**
	 * Renders a view into a new ARGB_8888 bitmap of the view's size. A view that has never been
	 * measured is first measured with UNSPECIFIED specs, so it takes its natural content size.
	 * Bitmap.createBitmap rejects a zero width or height, so the view must have some content.
	 */
	public static Bitmap captureView(View view) {

		Bitmap bitmap;

		// A measured height of zero or less means the view has not been through layout yet, so it
		// has no size to copy.
		if (view.getMeasuredHeight() <= 0) {
			// UNSPECIFIED with size 0 puts no limit on the view, so it reports the size its
			// content asks for.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			// The view is laid out at the origin so that drawing lines up with the bitmap's top
			// left corner.
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			// A view that has already been measured is captured at its current on-screen width and
			// height.
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			// Re-applies the view's current bounds, so the view stays where it is while it is
			// drawn into the canvas.
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);
		}

		return bitmap;
	}

	/**
	 * Decodes the image file at path, downsampled by a power of two chosen from maxSize. It
	 * returns null when the file cannot be opened or read, and the callers in onActivityResult
	 * test for that null. The file is opened twice because a decode that reads only the bounds
	 * uses up the stream.
	 */
	private Bitmap loadScaledBitmap(final String path) {

		Uri uri = toUri(path);
		try {

			// first decode only the size. if larger than maxSize we
			// will need to scale it
			int sampleSize = 1;
			InputStream in = contentResolver.openInputStream(uri);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
			// allocates no pixels.
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(in, null, options);
			in.close();
			// Images no larger than 1024 on either side keep a sample size of 1 and are decoded at
			// full size.
			if (options.outHeight > maxSize || options.outWidth > maxSize) {
				// need to reduce the size
				int exp = (int) Math.round(Math.log((double) maxSize
						/ Math.max(options.outHeight, options.outWidth))
						/ Math.log(0.5));
				// exp is round(log2(longer side / maxSize)). For a 3000x2000 image,
				// log2(3000/1024) is about 1.55, which rounds to 2, so the sample size is 4 and
				// the decode is 750x500. For 1200x800, log2(1.17) is about 0.23, which rounds to
				// 0, so the sample size is 1 and the bitmap stays 1200 wide.
				sampleSize = (int) Math.pow(2, exp);
			}

			// then decode the bitmap scaled

			options = new BitmapFactory.Options();
			// A fresh Options object is used so that inJustDecodeBounds is off and real pixels are
			// decoded.
			options.inSampleSize = sampleSize;
			in = contentResolver.openInputStream(uri);
			// The stream is reopened because the first decode already read it. decodeStream can
			// itself return null for data it cannot decode, and that null is passed on to the
			// caller.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();

			return bitmap;
		} catch (final FileNotFoundException e) {
			// Both failure paths log and then fall through to return null.
			Log.e("Act_Camera_Gallary", "file " + path + " not found");
		} catch (final IOException e) {
			Log.e("Act_Camera_Gallary", "file " + path + " not found");
		}
		return null;
	}

	/**
	 * Copies input to output in chunks of up to 1024 bytes until read returns -1. It does not
	 * close or flush either stream, so the caller owns both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		// read may return fewer bytes than the buffer holds, so only bytesRead bytes are written
		// each time.
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	private Uri toUri(final String path) {
		return Uri.fromFile(new File(path));
	}

	/**
	 * Opens the system image picker. Request code 1 sends its result to the case 1 branch of
	 * onActivityResult.
	 */
	private void openGalleryPicker() {
		final Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * Shown when the user denies storage access. It is a full-screen dialog without a title, and
	 * the two buttons get listener classes that each receive this activity and the dialog.
	 */
	private void showPermissionDialog() {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);

		// A transparent window background lets the layout's own shapes show instead of the dialog
		// frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touching outside does not close the dialog, so it can only be closed through one of its
		// buttons.
		dialog.setCanceledOnTouchOutside(false);
		Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);

		btn_later.setOnClickListener(new DismissDialogClick(this, dialog));
		btn_letdothis.setOnClickListener(new PermissionAllowClickListener(this, dialog));

		dialog.show();
	}

	/**
	 * Opens a crop dialog over WallpaperApp.wallpaper, which must be set and non-null before this
	 * is called, as onActivityResult makes sure. Save hands the crop container and the dialog to
	 * ApplyWallpaperClick, and rotate hands the image view to RotateImageClick.
	 */
	@SuppressLint("NewApi")
	public void showCropDialog() {

		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.screencroping);
		RelativeLayout relImgCrop = (RelativeLayout) dialog
				.findViewById(R.id.relImgCrop);
		CropImageView imageView = (CropImageView) dialog
				.findViewById(R.id.imgCrop);
		// The screen size in pixels sets the crop area's size.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;

		// The crop container is set to half the screen in each direction. For example, a 1080x1920
		// display gives a 540x960 area.
		relImgCrop.getLayoutParams().width = width / 2;
		relImgCrop.getLayoutParams().height = height / 2;

		// Reads the static bitmap that onActivityResult just decoded.
		imageView.setImageBitmap(WallpaperApp.wallpaper);
		imageView.setActionCallback(new EmptyActionCallback(this));

		Button saveimg = (Button) dialog.findViewById(R.id.crop_img_save);
		Button rotateimg = (Button) dialog.findViewById(R.id.crop_img_rotate);

		// The save listener gets the container layout, not the image view, together with the
		// dialog.
		saveimg.setOnClickListener(new ApplyWallpaperClick(this, relImgCrop, dialog));

		rotateimg.setOnClickListener(new RotateImageClick(this, imageView));

		dialog.show();

	}

	/**
	 * Returns true when WRITE_EXTERNAL_STORAGE may be used now. On API 23 and above a missing
	 * grant starts a runtime request with request code 1 and returns false, so onClick does not
	 * open the picker. Even when the grant comes through, onRequestPermissionsResult only logs it,
	 * so the user has to tap the gallery tile again.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		boolean flag = true;
		// Below API 23 there is no runtime check, so this branch always returns true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("Act_Camera_Gallary", "Permission is granted");

			} else {

				Log.v("Act_Camera_Gallary", "Permission is revoked");
				// The request runs asynchronously, and its answer arrives in
				// onRequestPermissionsResult.
				ActivityCompat
						.requestPermissions(
								this,
								new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
								1);
				flag = false;
			}
		} else { // permission is automatically granted on sdk<23 upon
					// installation
			Log.v("Act_Camera_Gallary", "Permission is granted");
			flag = true;
		}

		return flag;
	}

	/**
	 * Handles results only when resultCode is RESULT_OK. Cancelled or failed results do nothing,
	 * and super is not called for them either. Each branch that decodes an image stores it in the
	 * shared WallpaperApp.wallpaper and opens the crop dialog only when the decode succeeded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Result of openGalleryPicker. The picked content is first copied into tempPhotoFile,
			// so loadScaledBitmap can read it twice by file path.
			case 1:
				try {

					// Both streams are closed by try-with-resources before the file is decoded, so
					// the copied data is complete on disk.
					try (InputStream inputStream = getContentResolver()
							.openInputStream(data.getData());
							FileOutputStream fileOutputStream = new FileOutputStream(
									tempPhotoFile)) {
						copyStream(inputStream, fileOutputStream);
					}

					// A null result, from an unreadable file or undecodable data, shows the error
					// toast instead of the crop dialog.
					WallpaperApp.wallpaper = loadScaledBitmap(tempPhotoFile
							.getPath());
					if (WallpaperApp.wallpaper != null) {
						showCropDialog();
					} else {
						Toast.makeText(this, "Somthing wrong",
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					// Any failure, including missing intent data or a temp file that cannot be
					// written, ends here with a log entry and a toast.
					Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			// Decodes the temp file, but the bitmap is not kept anywhere.
			case 3:
				BitmapFactory.decodeFile(tempPhotoFile.getPath());
				break;
			// Reads tempPhotoFile as it already is, with no copy step, so the activity that
			// returns code 2 must already have written the file.
			case 2:
				WallpaperApp.wallpaper = loadScaledBitmap(tempPhotoFile
						.getPath());
				if (WallpaperApp.wallpaper != null) {
					showCropDialog();
				} else {
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG)
							.show();
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Handles clicks on the ten tile layouts, told apart by view id. The gallery tile only opens
	 * the picker once the permission check passes. Each bundled tile commits its drawable id and a
	 * "wallpos" from 1 to 9, then puts the tick on its own button and trans on the other nine.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.rel_fromgallary) {
			// If this returns false, a permission request is now pending and nothing else happens
			// on this tap.
			if (checkStoragePermission()) {
				openGalleryPicker();
			}
		} else if (v.getId() == R.id.relWallpaper1) {

			// The resource id itself is stored, and "wallpos" 1 matches the branch for 1 that
			// onCreate uses to restore the tick.
			preferencesEditor.putInt("mywallpaper", R.drawable.bg1);
			preferencesEditor.putInt("wallpos", 1);
			// commit writes synchronously, so the choice is saved before the toast appears.
			preferencesEditor.commit();

			// Every marker is reset, including the gallery one, so only one tick is visible.
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.tick);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper2) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg2);
			preferencesEditor.putInt("wallpos", 2);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.tick);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper3) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg3);
			preferencesEditor.putInt("wallpos", 3);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.tick);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper4) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg4);
			preferencesEditor.putInt("wallpos", 4);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.tick);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper5) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg5);
			preferencesEditor.putInt("wallpos", 5);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.tick);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper6) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg6);
			preferencesEditor.putInt("wallpos", 6);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.tick);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper7) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg7);
			preferencesEditor.putInt("wallpos", 7);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.tick);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper8) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg8);
			preferencesEditor.putInt("wallpos", 8);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.tick);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.relWallpaper9) {

			preferencesEditor.putInt("mywallpaper", R.drawable.bg9);
			preferencesEditor.putInt("wallpos", 9);
			preferencesEditor.commit();

			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.tick);

			Toast.makeText(this, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds the screen and the state the other methods depend on: the ad, the font, the content
	 * resolver, the temp file, the preferences and all view fields. It then restores the tick from
	 * the saved "wallpos".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fades the activity in while the previous one holds still. onPause sets the matching exit
		// animation.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setwallpaper);
		try {

			// An ad is requested only when a network is available. Any exception from this block
			// is caught, so the rest of setup still runs.
			if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {

				adView = (NativeExpressAdView) findViewById(R.id.adView);

				// The request is tagged for child-directed treatment.
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

				adView.loadAd(adRequest);

			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// With no network the ad view is kept but collapsed to zero height, so it takes up
				// no space.
				adView.getLayoutParams().height=0;
			}
		} catch (Exception ex) {

		}

		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");

		contentResolver = getContentResolver();

		// The temp photo goes at the root of external storage when it is mounted, otherwise in the
		// app's private files directory, with the same file name in both cases.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(),
					"temp_photo.jpg");
		}

		// Replaced straight away by the version check below, which decides the final locator.
		fileLocator = new DcimFileLocator();
		// FROYO is API 8. Devices at that level or above use the pictures locator, and older ones
		// use DCIM.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			fileLocator = new PicturesFileLocator();
		} else {
			fileLocator = new DcimFileLocator();
		}
		// The editor is created once here, and every tile click reuses it.
		preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		fromGalleryLayout = (RelativeLayout) findViewById(R.id.rel_fromgallary);
		wallpaper1Layout = (RelativeLayout) findViewById(R.id.relWallpaper1);
		wallpaper2Layout = (RelativeLayout) findViewById(R.id.relWallpaper2);
		wallpaper3Layout = (RelativeLayout) findViewById(R.id.relWallpaper3);
		wallpaper4Layout = (RelativeLayout) findViewById(R.id.relWallpaper4);
		wallpaper5Layout = (RelativeLayout) findViewById(R.id.relWallpaper5);
		wallpaper6Layout = (RelativeLayout) findViewById(R.id.relWallpaper6);
		wallpaper7Layout = (RelativeLayout) findViewById(R.id.relWallpaper7);
		wallpaper8Layout = (RelativeLayout) findViewById(R.id.relWallpaper8);
		wallpaper9Layout = (RelativeLayout) findViewById(R.id.relWallpaper9);

		fromGalleryButton = (Button) findViewById(R.id.btn_fromgallary);
		wallpaper1Button = (Button) findViewById(R.id.btn_Wallpaper1);
		wallpaper2Button = (Button) findViewById(R.id.btn_Wallpaper2);
		wallpaper3Button = (Button) findViewById(R.id.btn_Wallpaper3);
		wallpaper4Button = (Button) findViewById(R.id.btn_Wallpaper4);
		wallpaper5Button = (Button) findViewById(R.id.btn_Wallpaper5);
		wallpaper6Button = (Button) findViewById(R.id.btn_Wallpaper6);
		wallpaper7Button = (Button) findViewById(R.id.btn_Wallpaper7);
		wallpaper8Button = (Button) findViewById(R.id.btn_Wallpaper8);
		wallpaper9Button = (Button) findViewById(R.id.btn_Wallpaper9);

		// All ten tiles share this activity as their click listener.
		fromGalleryLayout.setOnClickListener(this);
		wallpaper1Layout.setOnClickListener(this);
		wallpaper2Layout.setOnClickListener(this);
		wallpaper3Layout.setOnClickListener(this);
		wallpaper4Layout.setOnClickListener(this);
		wallpaper5Layout.setOnClickListener(this);
		wallpaper6Layout.setOnClickListener(this);
		wallpaper7Layout.setOnClickListener(this);
		wallpaper8Layout.setOnClickListener(this);
		wallpaper9Layout.setOnClickListener(this);

		titleScreen = (TextView) findViewById(R.id.title_screen);
		textFromGallery = (TextView) findViewById(R.id.txt_fromgallary);
		textWallpaper1 = (TextView) findViewById(R.id.txt_Wallpaper1);
		textWallpaper2 = (TextView) findViewById(R.id.txt_Wallpaper2);
		textWallpaper3 = (TextView) findViewById(R.id.txt_Wallpaper3);
		textWallpaper4 = (TextView) findViewById(R.id.txt_Wallpaper4);
		textWallpaper5 = (TextView) findViewById(R.id.txt_Wallpaper5);
		textWallpaper6 = (TextView) findViewById(R.id.txt_Wallpaper6);
		textWallpaper7 = (TextView) findViewById(R.id.txt_Wallpaper7);
		textWallpaper8 = (TextView) findViewById(R.id.txt_Wallpaper8);
		textWallpaper9 = (TextView) findViewById(R.id.txt_Wallpaper9);

		titleScreen.setTypeface(typeface);
		textFromGallery.setTypeface(typeface);
		textWallpaper1.setTypeface(typeface);
		textWallpaper2.setTypeface(typeface);
		textWallpaper3.setTypeface(typeface);
		textWallpaper4.setTypeface(typeface);
		textWallpaper5.setTypeface(typeface);
		textWallpaper6.setTypeface(typeface);
		textWallpaper7.setTypeface(typeface);
		textWallpaper8.setTypeface(typeface);
		textWallpaper9.setTypeface(typeface);

		// With no saved value the default is 1, so on first launch bundled wallpaper 1 shows the
		// tick.
		int pos = preferences.getInt("wallpos", 1);

		// A value of 0 ticks the gallery tile. onClick never writes 0, so it has to come from
		// somewhere else.
		if (pos == 0) {
			fromGalleryButton.setBackgroundResource(R.drawable.tick);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 1) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.tick);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 2) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.tick);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 3) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.tick);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 4) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.tick);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 5) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.tick);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 6) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.tick);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 7) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.tick);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 8) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.tick);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		} else if (pos == 9) {
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.tick);

		} else if (pos == 10) {
			// A value of 10 clears every tick. Values outside 0 to 10 match no branch and leave
			// each button with its background from the layout.
			fromGalleryButton.setBackgroundResource(R.drawable.trans);
			wallpaper1Button.setBackgroundResource(R.drawable.trans);
			wallpaper2Button.setBackgroundResource(R.drawable.trans);
			wallpaper3Button.setBackgroundResource(R.drawable.trans);
			wallpaper4Button.setBackgroundResource(R.drawable.trans);
			wallpaper5Button.setBackgroundResource(R.drawable.trans);
			wallpaper6Button.setBackgroundResource(R.drawable.trans);
			wallpaper7Button.setBackgroundResource(R.drawable.trans);
			wallpaper8Button.setBackgroundResource(R.drawable.trans);
			wallpaper9Button.setBackgroundResource(R.drawable.trans);

		}

	}

	/**
	 * The ad view is destroyed before super.onDestroy, while the activity is still valid.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Pauses the ad and sets the exit animation, the reverse of the enter animation chosen in
	 * onCreate.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	/**
	 * Receives the answer to the storage request from checkStoragePermission. Only the first
	 * result is checked, since a single permission was requested.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array means the request was interrupted, and it is treated as neither a
		// grant nor a denial.
		if (grantResults.length == 0) { // the request was cancelled
			return;
		}
		// A grant is only logged. The picker is not opened automatically.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.v("Act_Camera_Gallary", "Permission: " + permissions[0] + "was "
					+ grantResults[0]);

		} else { // permission refused: show the custom permission dialog
			// A denial shows the custom permission dialog, whose buttons let the user postpone or
			// go on.
			showPermissionDialog();
		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();

	}

	/**
	 * Resumes the ad if one was found in onCreate, matching the pause in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
