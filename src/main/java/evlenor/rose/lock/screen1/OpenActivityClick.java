package evlenor.rose.lock.screen1;

import android.content.Intent;
import android.view.View;

class OpenActivityClick implements View.OnClickListener {

	final MainActivity owner;

	OpenActivityClick(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Does nothing until the phone-state permission is granted (asking for it if not); then it
		// opens MainActivity2 and shows the interstitial.
		if (owner.checkPhonePermission()) {
			Intent intent = new Intent(owner,
					MainActivity2.class);
			owner.startActivity(intent);
			owner.showAd();
			owner.overridePendingTransition(android.R.anim.fade_in,
					R.anim.hold);
		}
	}
}
