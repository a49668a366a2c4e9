/*
 * Flips the "enable_photo" preference in "MyPref" and updates PhotoMaskActivity's onOffButton
 * image to match, with switch_off for disabled and switch_on for enabled. An absent value is read
 * as enabled. showInterstitial is then called on every tap, with no loadFlag check.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.view.View;

class ToggleSwitchPhotoListener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    ToggleSwitchPhotoListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.prefsEditor = this.activity.prefs.edit();
        this.activity.photoState = this.activity.prefs.getString("enable_photo", "enable");
        if (this.activity.photoState != null) {
            // Since equalsIgnoreCase is used, "ENABLE" also counts as on. Anything else is treated
            // as off and becomes "enable".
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
