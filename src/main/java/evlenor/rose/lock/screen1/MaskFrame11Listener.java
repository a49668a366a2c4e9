/*
 * Applies frame_11 in PhotoMaskActivity. It saves mask index 10 under "maskview", sets frame_11 as
 * instructionText's background, and redraws photoView with the Base64 photo stored under key "1",
 * falling back to "img1".
 */
package evlenor.rose.lock.screen1;

import android.view.View;

class MaskFrame11Listener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    MaskFrame11Listener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefsEditor.putInt("maskview", 10);
        this.activity.prefsEditor.commit();
        this.activity.savedPhotoKey = this.activity.prefs.getString("1", "img1");
        this.activity.instructionText.setBackgroundResource(R.drawable.frame_11);
        this.activity.showMaskedPhoto(this.activity.photoView, PhotoMaskActivity.decodeBase64Bitmap(this.activity.savedPhotoKey));
        // The flag is cleared before showing, so repeated taps show no further interstitial until
        // the flag is set again.
        if (this.activity.loadFlag) {
            this.activity.loadFlag = false;
            this.activity.showInterstitial();
        }
    }
}
