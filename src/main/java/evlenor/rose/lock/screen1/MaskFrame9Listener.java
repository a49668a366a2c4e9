package evlenor.rose.lock.screen1;

import android.view.View;

/**
 * Selects the ninth mask (index 8): stores the choice, redraws the saved photo
 * inside frame_9, and shows the interstitial at most once per loadFlag.
 */
class  MaskFrame9Listener implements View.OnClickListener {
	
	final PhotoMaskActivity owner;	

	MaskFrame9Listener(PhotoMaskActivity owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.prefsEditor.putInt("maskview", 8);
		owner.prefsEditor.commit();
		owner.savedPhotoKey = owner.prefs.getString("1", "img1");
		owner.instructionText
				.setBackgroundResource(R.drawable.frame_9);
		owner.showMaskedPhoto(
				owner.photoView,
				PhotoMaskActivity
						.decodeBase64Bitmap(owner.savedPhotoKey));
		// Clearing loadFlag before showing the ad stops repeated clicks from showing it again.
		if (owner.loadFlag) {
			owner.loadFlag = false;
			owner.showInterstitial();
		}

	}
}
