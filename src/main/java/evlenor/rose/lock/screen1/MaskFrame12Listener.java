/*
 * Applies frame_12 in PhotoMaskActivity. It stores mask index 11, the frame number minus one,
 * under "maskview", uses frame_12 as instructionText's background, and redraws photoView from the
 * Base64 photo under key "1", falling back to "img1".
 */
package evlenor.rose.lock.screen1;

import android.view.View;

class MaskFrame12Listener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    MaskFrame12Listener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.prefsEditor.putInt("maskview", 11);
        this.activity.prefsEditor.commit();
        this.activity.savedPhotoKey = this.activity.prefs.getString("1", "img1");
        this.activity.instructionText.setBackgroundResource(R.drawable.frame_12);
        this.activity.showMaskedPhoto(this.activity.photoView, PhotoMaskActivity.decodeBase64Bitmap(this.activity.savedPhotoKey));
        // showInterstitial runs only while loadFlag is set, and clearing it first keeps later taps
        // from showing another.
        if (this.activity.loadFlag) {
            this.activity.loadFlag = false;
            this.activity.showInterstitial();
        }
    }
}
