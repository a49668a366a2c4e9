/*
 * Switches the lock screen on or off from MainActivity2. The current state is the "enable" string
 * kept in the "MyPref" shared preferences. Turning it off writes "disable", shows lockoff and
 * stops the lock service. Turning it on either hands off to enableLock or writes "enable", shows
 * lockon and starts the service directly.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleListener implements View.OnClickListener {
    final MainActivity2 activity;

    LockToggleListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.prefsEditor = this.activity.prefs.edit();
        // With no stored value the lock counts as off on API 23 and later but as on below it. On
        // older devices the first tap therefore disables it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.enableState = this.activity.prefs.getString("enable", "disable");
        } else {
            this.activity.enableState = this.activity.prefs.getString("enable", "enable");
        }
        if (this.activity.enableState != null) {
            if (this.activity.enableState.equalsIgnoreCase("enable")) {
                this.activity.prefsEditor.putString("enable", "disable");
                // commit writes synchronously, so the new state is stored before the service is
                // stopped.
                this.activity.prefsEditor.commit();
                this.activity.lockButton.setBackgroundResource(R.drawable.lockoff);
                this.activity.stopLockService();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later, turning on goes through enableLock, which asks for the
                // overlay permission first when it is missing.
                this.activity.enableLock();
            } else {
                this.activity.enabled = true;
                this.activity.prefsEditor.putString("enable", "enable");
                this.activity.prefsEditor.commit();
                this.activity.lockButton.setBackgroundResource(R.drawable.lockon);
                this.activity.startLockService();
            }
        }
    }
}
