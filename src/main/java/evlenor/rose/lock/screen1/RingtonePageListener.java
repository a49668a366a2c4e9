package evlenor.rose.lock.screen1;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

/**
 * On each page selection in BatteryActivity, it plays the chosen unlock sound if the ringtone is
 * on, then hides the lock screen. Both happen only when no passcode is set.
 */
class RingtonePageListener implements ViewPager.OnPageChangeListener {
	final BatteryActivity activity;

	RingtonePageListener(BatteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// Passcode state is re-read from "MyPref" on every page change; sound and
		// LockApplication.hideLockScreen() run only when no passcode is set.
		WallpaperApp.passcodeEnabled = activity.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean(
				"setPasscode_Enable", false);
		if (!WallpaperApp.passcodeEnabled) {
			if (WallpaperApp.ringtoneOn) {
				// Stored positions 1 to 10 map directly to ring_01 to ring_10. For example,
				// position 3 plays ring_03.
				activity.soundPosition = LockSettings.getSoundPosition(activity.context);
				if (activity.soundPosition == 1) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_01);
				} else if (activity.soundPosition == 2) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_02);
				} else if (activity.soundPosition == 3) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_03);
				} else if (activity.soundPosition == 4) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_04);
				} else if (activity.soundPosition == 5) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_05);
				} else if (activity.soundPosition == 6) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_06);
				} else if (activity.soundPosition == 7) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_07);
				} else if (activity.soundPosition == 8) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_08);
				} else if (activity.soundPosition == 9) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_09);
				} else if (activity.soundPosition == 10) {
					activity.player = MediaPlayer.create(activity.context, R.raw.ring_10);
				}
				// Each selection creates a new player, which releases itself when it finishes playing.
				activity.player.setOnCompletionListener(MediaPlayer::release);
				activity.player.start();
			}
			
			// The lock screen is hidden even when the ringtone is off.
			LockApplication.hideLockScreen();

		}
	}
}
