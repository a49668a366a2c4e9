package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Hides the lock overlay while the phone rings and restores it once the call state returns to
 * idle, but only if locking is enabled.
 */
class PhoneStateReceiver extends BroadcastReceiver {

	final LockService service;
	
	PhoneStateReceiver(LockService service) {
		this.service = service;
	}
	
        @SuppressLint("NewApi")
        @Override
       public void onReceive(Context context, Intent intent) {
    	  
           // Broadcasts without EXTRA_STATE give null here and change nothing.
           String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
           // Off-hook changes nothing, so an answered call keeps the overlay removed until the
           // phone is idle again.
           if(TelephonyManager.EXTRA_STATE_RINGING.equals(state)){
        	   service.removeOverlay();
           } else if(TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
        	   SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        	   String option;
        	   // The default for a missing "enable" value depends on the Android version. From M
        	   // onward it is "disable", so the overlay stays off until enabled. Older versions
        	   // default to "enable".
        	   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        		 option = preferences.getString("enable", "disable");  
        	   } else {
        		  option = preferences.getString("enable", "enable"); 
        	   }
        	   
        	   if(option.equalsIgnoreCase("enable")) {
        		   service.addOverlay();
        	   }
           }
       }

}
