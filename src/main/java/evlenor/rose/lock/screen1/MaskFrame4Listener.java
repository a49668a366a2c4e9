/*
 * Applies frame_4 in PhotoMaskActivity. It stores mask index 3 under "maskview", sets frame_4 as
 * instructionText's background, and redraws photoView from the photo under key "1", falling back
 * to "img1" when the key is missing.
 */
package evlenor.rose.lock.screen1;

import android.view.View;

class MaskFrame4Listener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    MaskFrame4Listener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefsEditor.putInt("maskview", 3);
        this.activity.prefsEditor.commit();
        this.activity.savedPhotoKey = this.activity.prefs.getString("1", "img1");
        this.activity.instructionText.setBackgroundResource(R.drawable.frame_4);
        this.activity.showMaskedPhoto(this.activity.photoView, PhotoMaskActivity.decodeBase64Bitmap(this.activity.savedPhotoKey));
        // loadFlag is cleared before showInterstitial, so the ad shows once until something sets
        // the flag again.
        if (this.activity.loadFlag) {
            this.activity.loadFlag = false;
            this.activity.showInterstitial();
        }
    }
}
