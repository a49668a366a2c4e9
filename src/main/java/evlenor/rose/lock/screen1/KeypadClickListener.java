/*
 * Handles each digit press on the passcode page by appending the button's text to the adapter's
 * enteredPin and lighting dots to match. When the fourth digit arrives, the path depends on the
 * "ChangePasscode" flag in MyPref. In change mode a first entry is held in WallpaperApp and a
 * second entry must match it before it is saved as the new PIN. Otherwise the entry is compared
 * with userPin, unlocking on a match, or locking input and starting WrongPinTask on a mismatch.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class KeypadClickListener implements View.OnClickListener {

	final LockPagerAdapter owner;

	KeypadClickListener(LockPagerAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Presses are dropped while wrongPinLocked is set, that is between a mismatch and
	 * WrongPinTask's reset.
	 */
	public void onClick(View view) {
		if (!owner.wrongPinLocked) {
			Button btn = (Button) view;
			// Lights length plus one dots, counting the digit about to be appended: with two
			// digits entered, dots 0 to 2 light and enteredPin becomes three long; at four or more
			// digits no branch matches.
			if (owner.enteredPin.length() == 0) {
				owner.pinDot0.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot1.setBackgroundResource(R.drawable.openpass);
				owner.pinDot2.setBackgroundResource(R.drawable.openpass);
				owner.pinDot3.setBackgroundResource(R.drawable.openpass);
			} else if (owner.enteredPin.length() == 1) {
				owner.pinDot0.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot1.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot2.setBackgroundResource(R.drawable.openpass);
				owner.pinDot3.setBackgroundResource(R.drawable.openpass);
			} else if (owner.enteredPin.length() == 2) {
				owner.pinDot0.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot1.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot2.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot3.setBackgroundResource(R.drawable.openpass);
			} else if (owner.enteredPin.length() == 3) {
				owner.pinDot0.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot1.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot2.setBackgroundResource(R.drawable.feelpass);
				owner.pinDot3.setBackgroundResource(R.drawable.feelpass);
			}

			// Below pinLength the digit is appended; once four digits are already held, the else
			// branch starts a new entry instead.
			if (owner.enteredPin.length() < owner.pinLength) {
				owner.enteredPin = owner.enteredPin + btn.getText();
				Log.v("PinView", "User entered digits=" + owner.enteredPin.length());

				// Check Cofmmit Password
				if (owner.enteredPin.length() == owner.pinLength) {
					// Same MyPref file the adapter reads the saved PIN and passcode flag from.
					SharedPreferences preferences = owner.context
							.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

					boolean changepass = preferences.getBoolean(
							"ChangePasscode", false);

					// A true ChangePasscode means the typed digits define a new PIN rather than
					// unlock.
					if (changepass) {

						// The static confirmingPasscode flag is false for the first entry and true
						// while waiting for the repeat.
						if (WallpaperApp.confirmingPasscode) {

							// On a match, commit stores the PIN and flags synchronously before the
							// lock screen hides; setPasscode_Enable true makes later pages wire
							// the keypad.
							if (owner.enteredPin
									.equals(WallpaperApp.pendingPasscode)) {
								WallpaperApp.confirmingPasscode = false;
								SharedPreferences.Editor editor = preferences.edit();
								editor.putString("userpinnns", owner.enteredPin);
								editor.putBoolean("ChangePasscode", false);
								editor.putBoolean("setPasscode_Enable", true);
								editor.commit();
								// Updating userPin lets the next unlock check use the new PIN
								// without rebuilding the page.
								owner.userPin = owner.enteredPin;
								Toast.makeText(owner.context,
										"Change Successfully",
										Toast.LENGTH_SHORT).show();
								owner.pinDot0
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot1
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot2
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot3
										.setBackgroundResource(R.drawable.openpass);

								owner.enterPasswordText
										.setText("Enter Passode");
								owner.enteredPin = "";
								LockApplication.hideLockScreen();

							} else {
								// On a mismatch both entries are discarded and the prompt returns
								// to choosing, so the user starts the change over.
								owner.enterPasswordText
										.setText("Choose Passode");
								WallpaperApp.confirmingPasscode = false;
								Toast.makeText(owner.context,
										"Please Try Again", Toast.LENGTH_SHORT)
										.show();
								owner.pinDot0
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot1
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot2
										.setBackgroundResource(R.drawable.openpass);
								owner.pinDot3
										.setBackgroundResource(R.drawable.openpass);
								owner.enteredPin = "";
							}

						} else {

							// First entry of a change: kept in pendingPasscode, the flag is
							// raised, and the digits are cleared to receive the confirmation.
							owner.enterPasswordText.setText("Conform Passode");
							WallpaperApp.pendingPasscode = owner.enteredPin;
							WallpaperApp.confirmingPasscode = true;
							owner.pinDot0
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot1
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot2
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot3
									.setBackgroundResource(R.drawable.openpass);
							owner.enteredPin = "";
						}
					} else {

						// Normal unlock: userPin comes from the page build or the last confirmed
						// change, defaulting to "1234".
						if (owner.enteredPin.equals(owner.userPin)) {
							owner.pinDot0
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot1
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot2
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot3
									.setBackgroundResource(R.drawable.openpass);
							// Only sound positions 1 to 10 create a player; any other value leaves
							// ringtonePlayer as it was before start is called. Each player releases
							// itself when it finishes playing.
							if (WallpaperApp.ringtoneOn) {
								// Sound position is read from the package-named preferences, where
								// the default is 1.
								owner.ringtoneIndex = LockSettings
										.getSoundPosition(owner.context);
								if (owner.ringtoneIndex == 1) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_01);
								} else if (owner.ringtoneIndex == 2) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_02);
								} else if (owner.ringtoneIndex == 3) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_03);
								} else if (owner.ringtoneIndex == 4) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_04);
								} else if (owner.ringtoneIndex == 5) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_05);
								} else if (owner.ringtoneIndex == 6) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_06);
								} else if (owner.ringtoneIndex == 7) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_07);
								} else if (owner.ringtoneIndex == 8) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_08);
								} else if (owner.ringtoneIndex == 9) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_09);
								} else if (owner.ringtoneIndex == 10) {
									owner.ringtonePlayer = MediaPlayer.create(
											owner.context, R.raw.ring_10);
								}
								owner.ringtonePlayer.setOnCompletionListener(MediaPlayer::release);
								owner.ringtonePlayer.start();
							}

							// The lock screen hides after start returns, so the sound keeps
							// playing on its own player.
							LockApplication.hideLockScreen();
						} else {
							// Uses the static animation loaded when the passcode page wired its
							// keypad.
							owner.pinLayout.startAnimation(LockPagerAdapter.shakeAnimation);
							Vibrator vibrator = (Vibrator) owner.context
									.getSystemService(Context.VIBRATOR_SERVICE);
							// Vibrates for 500 ms as the second cue for a wrong PIN.
							vibrator.vibrate(500);

							// Set before the task starts, so presses during its roughly 200 ms
							// pause are ignored and the four wrong digits stay in enteredPin until
							// the reset.
							owner.wrongPinLocked = true;
							Log.v("PinView", "Wrong PIN");
							owner.pinDot0
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot1
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot2
									.setBackgroundResource(R.drawable.openpass);
							owner.pinDot3
									.setBackgroundResource(R.drawable.openpass);

							// The string argument only fills the parameter array; the task returns
							// its own result regardless.
							new WrongPinTask(owner).execute(new String[] { "" });
						}
					}

				}
			} else {
				// Reached when enteredPin already holds pinLength digits: it is cleared and this
				// press becomes the first digit of a new entry.
				owner.enteredPin = "";
				owner.pinDot0.setBackgroundResource(R.drawable.openpass);
				owner.pinDot1.setBackgroundResource(R.drawable.openpass);
				owner.pinDot2.setBackgroundResource(R.drawable.openpass);
				owner.pinDot3.setBackgroundResource(R.drawable.openpass);
				owner.enteredPin = owner.enteredPin + btn.getText();

			}
		}
	}
}
