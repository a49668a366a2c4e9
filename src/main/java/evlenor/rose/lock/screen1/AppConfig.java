package evlenor.rose.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Holds app-wide settings in static fields that other classes read directly: store links, the
 * ad-feed URLs, the fallback icon, the screen size used to size grid icons, and a network check.
 */
public class AppConfig extends Application {
	public static ArrayList<String> appList = new ArrayList<String>();
	public static String marketSearchUrl = "market://search?q=pub:Sample+Publisher";
	public static String exitAdUrl = "http://ads.example/adnetwork/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=exit";
	public static String tickAdUrl = "http://ads.example/adnetwork/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=ticktostart";	
	public static String fallbackIcon = "";
	public static int screenWidth, screenHeight;
	/**
	 * marketDetailsUrl and marketDetailsPrefix hold the same text. JsonParseTask compares each
	 * feed link to the prefix and, on a match, stores marketDetailsUrl in its place.
	 */
	public static String marketDetailsUrl ="market://details?id=";
	public static String marketDetailsPrefix ="market://details?id=";
	/**
	 * Returns false when there is no active network, since getActiveNetworkInfo then gives null. A
	 * network that is still connecting counts as available.
	 */
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	public static String butterflyPackage = "evlenor.butterflylwp.hk";
	public static String parisPackage = "evlenor.parislwp.hk";
	public static String naturePackage = "evlenor.naturelwp.hk";
	public static String springPackage = "evlenor.springlwp.hk";
	public static String threedPackage = "evlenor.threedlwp.hk";
	public static String waterfallPackage = "evlenor.waterfalllwp.hk";
	public static String carPackage = "evlenor.carlwp.hk";
	public static String heartPackage = "evlenor.heartlwp.hk";
	public static String bikePackage = "evlenor.bikelwp.hk";
	
	public static boolean adsEnabled = true;
	public static boolean adsShown = true;
}
