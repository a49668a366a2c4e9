package com.ads.made;

import android.app.Activity;

/**
 * Stand-in for the publisher's ad-network exit screen, which the start screen's back opens when
 * online: a plain empty Activity.
 */
public class MainE extends Activity {
}
