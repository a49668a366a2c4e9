/*
 * Flips the sound setting kept by LockSettings and swaps the sound button image between soundon
 * and soundoff to match. The value read is first copied into WallpaperApp.ringtoneOn, so that
 * field holds the state from before the flip.
 */
package evlenor.rose.lock.screen1;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
    final MainActivity2 activity;

    SoundToggleListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WallpaperApp.ringtoneOn = LockSettings.isSound(this.activity);
        // A null result leaves both the setting and the button unchanged.
        if (WallpaperApp.ringtoneOn != null) {
            if (WallpaperApp.ringtoneOn) {
                LockSettings.setSound(this.activity, false);
                this.activity.soundButton.setBackgroundResource(R.drawable.soundoff);
                return;
            }
            LockSettings.setSound(this.activity, true);
            this.activity.soundButton.setBackgroundResource(R.drawable.soundon);
        }
    }
}
