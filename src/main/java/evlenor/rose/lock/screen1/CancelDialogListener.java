/*
 * Cancels the rate-app confirmation dialog when its "No" button is pressed, leaving the user on
 * the current screen.
 */
package evlenor.rose.lock.screen1;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RateAppClickListener rateListener;

    CancelDialogListener(RateAppClickListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
