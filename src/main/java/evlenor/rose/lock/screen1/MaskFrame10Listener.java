package evlenor.rose.lock.screen1;

import android.view.View;

/**
 * Selects the tenth mask (index 9): stores the choice, redraws the saved photo
 * inside frame_10, and shows the interstitial at most once per loadFlag.
 */
class MaskFrame10Listener implements View.OnClickListener {
	
	final PhotoMaskActivity owner;	

	MaskFrame10Listener(PhotoMaskActivity owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.prefsEditor.putInt("maskview", 9);
		owner.prefsEditor.commit();
		owner.savedPhotoKey = owner.prefs.getString("1", "img1");
		owner.instructionText
				.setBackgroundResource(R.drawable.frame_10);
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
