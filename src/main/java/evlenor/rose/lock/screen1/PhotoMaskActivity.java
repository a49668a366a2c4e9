/*
 * Lets the user take a photo with the camera or pick one from the gallery, crop it, and show it
 * cut to one of 16 mask shapes with a matching frame behind it. A captured file or picked image is
 * decoded into the shared WallpaperApp.wallpaper bitmap, which the crop dialog then shows. The
 * click listeners built in onCreate receive this activity and act on it. Settings live in the
 * "MyPref" preferences: "enable_photo" drives the on/off switch, "maskview" picks the mask, and
 * key "1" holds either the placeholder "img1" or a Base64 image that is decoded and masked at
 * start. An interstitial ad is loaded at start and is shown or reloaded on request.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.CropImageView;

public class PhotoMaskActivity extends Activity {

	private Bitmap savedBitmap;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	String photoState;
	ImageView cropView, photoView;
	RelativeLayout onOffLayout;
	TextView instructionText, onOffText;
	int cropViewId;
	Button onOffButton;
	String savedPhotoKey;
	int maskIndex;
	private ImageView effect1View;
	private ImageView effect2View;
	private ImageView effect3View;
	private ImageView effect4View;
	private ImageView effect5View;
	private ImageView effect6View;
	private ImageView effect7View;
	private ImageView effect8View;
	private ImageView effect9View;
	private ImageView effect10View;
	private ImageView effect11View;
	private ImageView effect12View;
	private ImageView effect13View;
	private ImageView effect14View;
	private ImageView effect15View;
	private ImageView effect16View;

	Boolean loadFlag = true;

	/**
	 * Frame backgrounds in mask order: index n holds frame_n+1, the same pairing showMaskedPhoto
	 * uses.
	 */
	int[] frameIds = { R.drawable.frame_1, R.drawable.frame_2,
			R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
			R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
			R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11,
			R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14,
			R.drawable.frame_15, R.drawable.frame_16 };

	/**
	 * Overwritten from the "savelovephoto" preference each time showMaskedPhoto runs.
	 */
	int saveLovePhoto = 1;
	/**
	 * Absolute path of the file the camera is asked to write. It is set by createPhotoFile and
	 * cleared to null once the result has been handled or when the file could not be made.
	 */
	private String photoPath;
	/**
	 * Chooses the album directory. onCreate assigns it twice, and the later choice, based on the
	 * SDK level, is the one used.
	 */
	private FileLocator fileHelper = null;
	private InterstitialAd interstitialAd;

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view that is not yet measured (height 0 or
	 * less) is measured with no size limits and laid out at the origin, so its wanted size, for
	 * example 200x100, decides the bitmap size. A view that is already measured keeps its current
	 * bounds and size.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap = null;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);

		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	@SuppressLint("NewApi")
	public static Bitmap decodeBase64Bitmap(String str) {
		// The result is null when the decoded bytes are not an image BitmapFactory can read.
		byte[] decodedByte = Base64.decode(str, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0,
				decodedByte.length);

	}

	@SuppressLint("NewApi")
	public static String bitmapToBase64(Bitmap bitmap) {

		ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect. The Base64 text is logged
		// in full before it is returned.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
		String encodedImage = Base64.encodeToString(byteArrayOS.toByteArray(),
				Base64.DEFAULT);
		Log.d("Image Log:", encodedImage);
		return encodedImage;
	}

	/**
	 * Only request code 1 attaches an output file. If the file cannot be created, photoPath is set
	 * to null, the user is told, and the camera is not opened.
	 */
	void startCameraIntent(int requestCode) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		switch (requestCode) {
		case 1:
			try {
				File f = createPhotoFile();
				photoPath = f.getAbsolutePath();
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(f));
			} catch (IOException e) {
				e.printStackTrace();
				photoPath = null;
				Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				return;
			}
			break;
		default:
			break;

		}

		startActivityForResult(cameraIntent, requestCode);
	}

	private String getAppName() {
		return getString(R.string.app_name);
	}

	/**
	 * Returns null when the directory cannot be made, and also when external storage is not
	 * mounted, because dir keeps its initial null.
	 */
	private File getAlbumDir() {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {

			dir = fileHelper.locate(getAppName());

			if (dir != null) {

				// mkdirs() also returns false when the directory already exists, so exists()
				// separates that case from a real failure.
				if (!dir.mkdirs()) {
					if (!dir.exists()) {
						Log.d("CameraSample", "failed to create directory");
						return null;
					}
				}
			}

		} else {

			Log.v(getString(R.string.app_name),
					"External storage is not mounted READ/WRITE.");
		}

		return dir;
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// createTempFile inserts generated characters between the prefix and the suffix, giving
		// names like IMG_<yyyyMMdd_HHmmss>_<generated>.jpg, so two shots in the same second still
		// get distinct files. If getAlbumDir returns null, Java places the file in its default
		// temporary directory.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		return File.createTempFile(imageFileName, ".jpg", getAlbumDir());
	}

	private File createPhotoFile() throws IOException {
		File f = createImageFile();
		photoPath = f.getAbsolutePath();
		return f;
	}

	private void decodeCapturedImage() {

		// A first pass with inJustDecodeBounds reads only the photo size. The sample size is the
		// smaller of the two integer ratios of photo size to view size. For example, a 3000x2000
		// photo for a 600x800 view gives min(5, 2) = 2, decoding about 1500x1000. A view not yet
		// laid out (width or height 0) leaves the factor at 1. A photo smaller than the view gives
		// 0, which BitmapFactory treats as 1.
		cropView = (ImageView) findViewById(cropViewId);
		int width = cropView.getWidth();
		int height = cropView.getHeight();
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photoPath, bmOptions);
		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;
		int scaleFactor = 1;
		if (width > 0 && height > 0) {
			scaleFactor = Math.min(photoWidth / width, photoHeight / height);
		}
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;
		// The decoded bitmap goes into the shared WallpaperApp.wallpaper, which showCropDialog
		// reads.
		WallpaperApp.wallpaper = BitmapFactory.decodeFile(photoPath, bmOptions);
		if (WallpaperApp.wallpaper != null) {
			showCropDialog();

		} else {
			Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
		}
	}

	private void broadcastMediaScan() {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

		File f = new File(photoPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	private void handleCapturedImage() {
		// The media scan must run before photoPath is cleared, because broadcastMediaScan builds
		// its URI from it. Clearing it afterwards means a second result for the same request finds
		// nothing to decode.
		if (photoPath != null) {
			decodeCapturedImage();
			broadcastMediaScan();
			photoPath = null;
		}
	}

	/**
	 * When no ad is ready, this starts loading one instead; the ad appears only on a later call,
	 * once loading has finished.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	public void showCropDialog() {
		// The crop dialog shows the shared WallpaperApp.wallpaper, so that must be set before this
		// runs. The save listener gets the dialog and the crop layout, and the rotate listener
		// gets the crop view.
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.squrecroping);
		RelativeLayout cropLayout = (RelativeLayout) dialog
				.findViewById(R.id.relImgCrop);
		CropImageView cropView = (CropImageView) dialog
				.findViewById(R.id.imgCrop);
		cropView.setImageBitmap(WallpaperApp.wallpaper);
		cropView.setActionCallback(new NoOpCallbackListener(this));
		Button saveButton = (Button) dialog.findViewById(R.id.crop_img_save);

		saveButton.setOnClickListener(new SaveBitmapDialogListener(this,
				cropLayout, dialog));
		Button rotateButton = (Button) dialog
				.findViewById(R.id.crop_img_rotate);

		rotateButton.setOnClickListener(new RotateImageListener(this,
				cropView));
		dialog.show();
	}

	public void showMaskedPhoto(ImageView targetView, Bitmap srcBitmap) {

		Bitmap maskBitmap = null;
		int frameId = 0;
		// A null photo, such as a Base64 string that did not decode, is replaced by the trans
		// drawable. The instruction text is cleared only when a real photo is given.
		if (srcBitmap != null) {
			instructionText.setText("");
		} else {
			srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans);
		}
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		maskIndex = prefs.getInt("maskview", 0);
		saveLovePhoto = prefs.getInt("savelovephoto", 0);

		// Indexes 0 to 15 pair mask_n+1 with frame_n+1.
		// Any other stored value falls back to mask_1 with frame_1.
		if (maskIndex == 0) {

			frameId = R.drawable.frame_1;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_1);

		} else if (maskIndex == 1) {

			frameId = R.drawable.frame_2;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);

		} else if (maskIndex == 2) {
			frameId = R.drawable.frame_3;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_3);

		} else if (maskIndex == 3) {
			frameId = R.drawable.frame_4;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_4);

		} else if (maskIndex == 4) {
			frameId = R.drawable.frame_5;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_5);

		}

		else if (maskIndex == 5) {
			frameId = R.drawable.frame_6;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_6);

		}

		else if (maskIndex == 6) {
			frameId = R.drawable.frame_7;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_7);

		}

		else if (maskIndex == 7) {
			frameId = R.drawable.frame_8;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_8);

		} else if (maskIndex == 8) {
			frameId = R.drawable.frame_9;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_9);

		} else if (maskIndex == 9) {
			frameId = R.drawable.frame_10;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_10);

		} else if (maskIndex == 10) {
			frameId = R.drawable.frame_11;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_11);

		} else if (maskIndex == 11) {
			frameId = R.drawable.frame_12;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_12);

		} else if (maskIndex == 12) {
			frameId = R.drawable.frame_13;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_13);

		} else if (maskIndex == 13) {
			frameId = R.drawable.frame_14;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_14);

		} else if (maskIndex == 14) {
			frameId = R.drawable.frame_15;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_15);

		} else if (maskIndex == 15) {
			frameId = R.drawable.frame_16;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_16);

		} else {

			frameId = R.drawable.frame_1;
			maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask_1);
		}

		// The photo is stretched to the mask's exact size without filtering, ignoring its aspect
		// ratio, so the two bitmaps line up pixel for pixel at (0, 0).
		srcBitmap = Bitmap.createScaledBitmap(srcBitmap,
				maskBitmap.getWidth(), maskBitmap.getHeight(), false);

		Bitmap resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(),
				maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);

		// DST_IN keeps only the photo pixels covered by the mask
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// Drawing the photo first makes it the destination. The mask, drawn with DST_IN, then
		// leaves the photo colour scaled by the mask's alpha: full where the mask is opaque and
		// half where it is 50% transparent.
		canvas.drawBitmap(srcBitmap, 0, 0, null);
		canvas.drawBitmap(maskBitmap, 0, 0, paint);

		paint.setXfermode(null);
		saveLovePhoto = prefs.getInt("savelovephoto", 1);

		// The masked image is shown in imgPhoto1, stretched to fit, with the chosen frame as the
		// background drawn behind it.
		targetView = (ImageView) this.findViewById(R.id.imgPhoto1);
		targetView.setImageBitmap(resultBitmap);
		targetView.setScaleType(ImageView.ScaleType.FIT_XY);
		targetView.setBackgroundResource(frameId);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the camera capture started by startCameraIntent, and request code 2
		// reads the picked image from the URI in the result data. Both paths end in the crop
		// dialog, and a cancelled result does nothing.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				handleCapturedImage();
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				Uri selectedImage = data.getData();
				try {
					WallpaperApp.wallpaper = MediaStore.Images.Media.getBitmap(
							this.getContentResolver(), selectedImage);

					if (WallpaperApp.wallpaper != null) {
						showCropDialog();
					} else {
						Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG)
								.show();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}

			}
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setphoto);

		fileHelper = new DcimFileLocator();
		// The interstitial is created and its first load is started here, so later
		// showInterstitial calls can find a ready ad.
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdCloseListener(this));
		loadInterstitial();

		photoView = (ImageView) findViewById(R.id.imgPhoto1);

		effect1View = (ImageView) findViewById(R.id.effect1);

		effect2View = (ImageView) findViewById(R.id.effect2);

		effect3View = (ImageView) findViewById(R.id.effect3);

		effect4View = (ImageView) findViewById(R.id.effect4);

		effect5View = (ImageView) findViewById(R.id.effect5);

		effect6View = (ImageView) findViewById(R.id.effect6);

		effect7View = (ImageView) findViewById(R.id.effect7);

		effect8View = (ImageView) findViewById(R.id.effect8);

		effect9View = (ImageView) findViewById(R.id.effect9);

		effect10View = (ImageView) findViewById(R.id.effect10);

		effect11View = (ImageView) findViewById(R.id.effect11);

		effect12View = (ImageView) findViewById(R.id.effect12);

		effect13View = (ImageView) findViewById(R.id.effect13);

		effect14View = (ImageView) findViewById(R.id.effect14);

		effect15View = (ImageView) findViewById(R.id.effect15);

		effect16View = (ImageView) findViewById(R.id.effect16);

		instructionText = (TextView) findViewById(R.id.txt1);

		onOffLayout = (RelativeLayout) findViewById(R.id.relonooff);
		onOffText = (TextView) findViewById(R.id.txtonoff);
		onOffButton = (Button) findViewById(R.id.btnonoff);

		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// A missing "enable_photo" value counts as enabled, and the match ignores case.
		photoState = prefs.getString("enable_photo", "enable");

		if (photoState.equalsIgnoreCase("enable")) {
			onOffButton.setBackgroundResource(R.drawable.switch_on);
		} else {

			onOffButton.setBackgroundResource(R.drawable.switch_off);
		}
		onOffLayout.setOnClickListener(new TogglePhotoSwitchListener(this));
		onOffButton.setOnClickListener(new ToggleSwitchPhotoListener(this));
		savedBitmap = null;
		// Key "1" defaults to "img1", which means no photo has been saved yet; any other value is
		// treated as Base64 image text.
		savedPhotoKey = prefs.getString("1", "img1");
		maskIndex = prefs.getInt("maskview", 0);
		// The instruction text takes the frame for the stored mask index as its background,
		// indexing frameIds directly.
		instructionText.setBackgroundResource(frameIds[maskIndex]);
		// Each of the 16 effect views gets its own listener, numbered to match.
		effect1View.setOnClickListener(new MaskFrame1Listener(this));
		effect2View.setOnClickListener(new MaskFrame2Listener(this));
		effect3View.setOnClickListener(new MaskFrame3Listener(this));
		effect4View.setOnClickListener(new MaskFrame4Listener(this));
		effect5View.setOnClickListener(new MaskFrame5Listener(this));
		effect6View.setOnClickListener(new MaskFrame6Listener(this));
		effect7View.setOnClickListener(new MaskFrame7Listener(this));
		effect8View.setOnClickListener(new MaskFrame8Listener(this));
		effect9View.setOnClickListener(new MaskFrame9Listener(this));
		effect10View.setOnClickListener(new MaskFrame10Listener(this));
		effect11View.setOnClickListener(new MaskFrame11Listener(this));
		effect12View.setOnClickListener(new MaskFrame12Listener(this));
		effect13View.setOnClickListener(new MaskFrame13Listener(this));
		effect14View.setOnClickListener(new MaskFrame14Listener(this));
		effect15View.setOnClickListener(new MaskFrame15Listener(this));
		effect16View.setOnClickListener(new MaskFrame16Listener(this));

		if (savedPhotoKey.equalsIgnoreCase("img1")) {
			instructionText.setText("Set Photo");
		} else {
			showMaskedPhoto(photoView, decodeBase64Bitmap(savedPhotoKey));
		}

		photoView.setOnClickListener(new PhotoSourceDialogListener(this));
		Typeface typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		TextView titleText = (TextView) findViewById(R.id.title_screen);

		titleText.setTypeface(typeface);

		// This replaces the DcimFileLocator set at the top of onCreate; FROYO and later use
		// PicturesFileLocator.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			fileHelper = new PicturesFileLocator();
		} else {
			fileHelper = new DcimFileLocator();
		}

		LinearLayout statusBar = (LinearLayout) findViewById(R.id.action_bar);

		statusBar.setOnClickListener(new SaveKeyboardBgListener(this));

		ImageButton setPhotoButton = (ImageButton) findViewById(R.id.LestsSetPhoto);

		setPhotoButton.setOnClickListener(new SaveKeyboardBgImageListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// savedBitmap is stored under "viewbitmap" when the activity saves its state.
		outState.putParcelable("viewbitmap", savedBitmap);
		super.onSaveInstanceState(outState);
	}

}
