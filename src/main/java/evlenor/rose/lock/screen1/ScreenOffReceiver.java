package evlenor.rose.lock.screen1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Shows the lock screen each time the screen turns off, provided the "enable" preference allows
 * it.
 */
class ScreenOffReceiver extends BroadcastReceiver {
	final LockService service;
	
	ScreenOffReceiver(LockService service) {
		this.service = service;
	}

  @Override
  public void onReceive(Context context, Intent intent) {
	    if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
	    	
	    	SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	    	String option;
	    	// The default differs by Android version. From M onward a missing value means
	    	// "disable", while older versions treat a missing value as "enable".
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	    		option = preferences.getString("enable", "disable");
	    	} else {
	    		option = preferences.getString("enable", "enable");
	    	}
	    	// Any stored value other than "enable", in any letter case, leaves LockApplication idle.
	    	if(option.equalsIgnoreCase("enable")) {
	    		LockApplication.showLockScreen();
	    	}
	    }
	  }
}
