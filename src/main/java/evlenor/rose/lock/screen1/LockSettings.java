/*
 * Static accessors for one SharedPreferences file named after the app package, separate from the
 * MyPref file that holds the passcode. Setters write with commit, which blocks until the value is
 * stored, so a page built afterwards sees it. Getters supply a default when a key is absent: sound
 * position and time theme 1, both clock colours -1, background 0, and false for the boolean flags.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.content.SharedPreferences;

public class LockSettings {
	
	private static String lockEnabledKey = "LockEnnabe";
	private static String soundKey = "Sound";
	private static String vibrateKey = "vibrate";
	private static String soundPositionKey = "Sound_position";
	private static String timeThemeKey = "TimeThemepos";
	/**
	 * Its text serves as both key and default, so getSlideHint returns this text until a different
	 * hint is stored under it.
	 */
	private static String slideHintKey = ">> Slide To Unlock";
	private static String clockColor1Key = "clockcolor1";
	private static String clockColor2Key = "clockcolor2";
	private static String clockSizeKey = "clocksize";
	private static String clockKey = "clock";
	private static String backgroundKey = "background1";
	private static String lockKey;
	private static String photoKey = "Photo";
	
	/**
	 * Read by the adapter to decide whether the passcode page prompts for a new passcode.
	 */
	public static Boolean isLockEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(lockKey, false);
	}
	
	/**
	 * Setters share one pattern: open the package-named file, edit, then commit.
	 */
	public static void setSoundPosition(Context context,int value) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt(soundPositionKey, value).commit();
	}
	public static void setSound(Context context,Boolean value) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean(soundKey, value).commit();
	}
	public static void setTimeTheme(Context context,int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt(timeThemeKey, value).commit();
	}
	public static void setClockColor1(Context context,int value) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt(clockColor1Key, value).commit();
	}
	
	public static void setClockColor2(Context context,int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt(clockColor2Key, value).commit();
	}
	
	public static Boolean isSound(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(soundKey, false);
	}
	/**
	 * With the default 1, KeypadClickListener picks the first ringtone when no position was ever
	 * saved.
	 */
	public static int getSoundPosition(Context context) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getInt(soundPositionKey, 1);
	}
	
	/**
	 * LockPagerAdapter maps 1 to 9 onto slideview1 to slideview9; the default 1 picks the first
	 * layout.
	 */
	public static int getTimeTheme(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getInt(timeThemeKey, 1);
	}
	public static String getSlideHint(Context context) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getString(slideHintKey,slideHintKey);
	}
	
	/**
	 * The stored int is passed straight to setTextColor for the time view, so it must be a colour
	 * int.
	 */
	public static int getClockColor1(Context context) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getInt(clockColor1Key,-1);
	}
	
	/**
	 * Same as getClockColor1 but applied to the date view.
	 */
	public static int getClockColor2(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getInt(clockColor2Key,-1);
	}
	public static Boolean isVibrate(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(vibrateKey, false);
	}
	public static int getBackground(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getInt(backgroundKey, 0);
	}
	
	
}
