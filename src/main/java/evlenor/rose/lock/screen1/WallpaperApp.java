package evlenor.rose.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Keeps process-wide static state that activities and listeners share: background bitmaps, the
 * current wallpaper, and passcode and ringtone flags. It also converts bitmaps to and from Base64
 * text for storing in preferences. The statics last as long as the process, so values set in one
 * screen are seen in the others.
 */
public class WallpaperApp extends Application {

	// VARIABLES
	public static ArrayList<String> savedList = new ArrayList<String>();
	public static String packageName = "evlenor.roselwp.hk";
	public static Bitmap bgBitmap1 = null;
	public static Bitmap bgBitmap2 = null;
	public static Bitmap bgBitmap3 = null;
	public static Bitmap bgBitmap4 = null;
	public static Bitmap bgBitmap5 = null;
	public static Bitmap bgBitmap6 = null;
	public static Bitmap bgBitmap7 = null;
	public static Bitmap bgBitmap8 = null;
	public static Bitmap bgBitmap9 = null;
	
	public static Bitmap bgBitmap10 = null;
	public static Bitmap bgBitmap11 = null;
	public static Bitmap bgBitmap12 = null;
	public static Bitmap bgBitmap13 = null;
	public static Bitmap bgBitmap14 = null;
	public static Bitmap bgBitmap15 = null;

	public static boolean firstRun = true;

	// PLAY STORE Links
	public static String playStoreUrl1 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl2 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl3 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl4 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl5 = "https://play.google.com/store/apps/details?id=m";

	public static String pendingPasscode = "";
	public static String stringValue2 = "";
	public static String stringValue3 = "";
	public static String stringValue4 = "";
	public static String stringValue5 = "";
	/**
	 * Written by ApplyWallpaperClick after a capture and replaced by RotateImageClick on each
	 * turn.
	 */
	public static Bitmap wallpaper = null;
	
	public static Boolean lockOption = false;
	public static Boolean ringtoneOn = false;
	/**
	 * RingtonePageListener rereads this flag from "MyPref" on every page change before deciding
	 * whether to unlock.
	 */
	public static Boolean passcodeEnabled = false;
	public static Boolean confirmingPasscode = false;
	public static Boolean rainEnabled = false;
	
	// METHODS
	public static Bitmap decodeBase64Bitmap(String input)
    {
        // decodeByteArray returns null if the bytes are not an image.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0,  decodedBytes.length);
    }  
	
	/**
	 * PNG is lossless, so the quality of 100 is ignored. DEFAULT adds line breaks to the output,
	 * and decodeBase64Bitmap's DEFAULT decode accepts them, so the two calls round-trip.
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
		byte[] b = byteArrayBitmapStream.toByteArray();
		String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

		// The whole encoded image is written to the debug log, which can be very long for large
		// bitmaps.
		Log.d("Image Log:", encodedImage);
		return encodedImage;
	}

	/**
	 * Works the same way as AppConfig.isNetworkAvailable: a null active network means offline, and
	 * connecting counts as online.
	 */
	public static boolean isNetworkAvailable(Context c) {
		ConnectivityManager connectivityManager = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkinfo = connectivityManager
				.getActiveNetworkInfo();

		return activeNetworkinfo != null && activeNetworkinfo.isConnectedOrConnecting();
	}

}
