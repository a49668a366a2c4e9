/*
 * Handles the "Yes" button of the rate-app dialog. It opens the app's store page through a market
 * URI built from WallpaperApp.packageName, then applies a fade-in transition. When no installed
 * app can handle the URI, a toast is shown instead.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class OpenPlayStoreListener implements DialogInterface.OnClickListener {
    final RateAppClickListener rateListener;

    OpenPlayStoreListener(RateAppClickListener rateListener) {
        this.rateListener = rateListener;
    }

    @SuppressLint({"InlinedApi"})
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outer catch swallows any other exception from the steps inside, so such failures are
        // silent.
        try {
            Uri uri = Uri.parse("market://details?id=" + WallpaperApp.packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.rateListener.activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.rateListener.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
            // The transition override runs even when opening the store failed and only the toast
            // appeared.
            this.rateListener.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        } catch (Exception e2) {
        }
    }
}
