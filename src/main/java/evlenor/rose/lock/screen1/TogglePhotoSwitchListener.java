/*
 * Toggles "enable_photo" in "MyPref" between "enable" and "disable" and sets PhotoMaskActivity's
 * onOffButton to switch_off or switch_on to match. A missing value counts as enabled, so the first
 * tap disables it. Unlike the mask frame listeners, it calls showInterstitial on every tap without
 * checking loadFlag.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.view.View;

class TogglePhotoSwitchListener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    TogglePhotoSwitchListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.prefsEditor = this.activity.prefs.edit();
        this.activity.photoState = this.activity.prefs.getString("enable_photo", "enable");
        if (this.activity.photoState != null) {
            // The comparison ignores case. Any stored value other than some casing of "enable" is
            // treated as off and is replaced by "enable".
            if (this.activity.photoState.equalsIgnoreCase("enable")) {
                this.activity.prefsEditor.putString("enable_photo", "disable");
                this.activity.prefsEditor.commit();
                this.activity.onOffButton.setBackgroundResource(R.drawable.switch_off);
            } else {
                this.activity.prefsEditor.putString("enable_photo", "enable");
                this.activity.prefsEditor.commit();
                this.activity.onOffButton.setBackgroundResource(R.drawable.switch_on);
            }
        }
        this.activity.showInterstitial();
    }
}
