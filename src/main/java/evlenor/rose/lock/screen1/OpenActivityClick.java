package evlenor.rose.lock.screen1;

import android.content.Intent;
import android.view.View;

class OpenActivityClick implements View.OnClickListener {

	final A11 owner;

	OpenActivityClick(A11 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Does nothing until an ad has loaded; then it opens MainActivity2 and loads the next ad.
		if (owner.isAdLoaded()) {
			Intent intent = new Intent(owner,
					MainActivity2.class);
			owner.startActivity(intent);
			owner.loadNextAd();
			owner.overridePendingTransition(android.R.anim.fade_in,
					R.anim.hold);
		}
	}
}
