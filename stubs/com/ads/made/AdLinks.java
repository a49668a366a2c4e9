package com.ads.made;

import java.util.ArrayList;

/**
 * Stand-in for the publisher's ad-network library: the "more apps" links and icons that
 * JsonParseTask fills (same length, same order) and the tile that was last tapped.
 */
public class AdLinks {
	public static ArrayList<String> links = new ArrayList<String>();
	public static ArrayList<String> icons = new ArrayList<String>();
	public static int selectedPosition;
	public static String selectedLink;
}
