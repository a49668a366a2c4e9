/*
 * On click from MainActivity2, checks network availability through AppConfig. When online, it asks
 * for confirmation before leaving for the store: Yes goes to OpenPlayStoreListener and No goes to
 * CancelDialogListener. When offline it shows a toast instead, and any exception is swallowed
 * silently.
 */
package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    RateAppClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (AppConfig.isNetworkAvailable(this.activity.getApplicationContext())) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                alert.setMessage("Are you sure want to go play store ?");
                alert.setCancelable(true);
                alert.setPositiveButton("Yes", new OpenPlayStoreListener(this));
                alert.setNegativeButton("No", new CancelDialogListener(this));
                alert.create().show();
                // Returning here skips the offline toast below.
                return;
            }
            Toast.makeText(this.activity, "Please cheack your internet connection ! ! !", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
