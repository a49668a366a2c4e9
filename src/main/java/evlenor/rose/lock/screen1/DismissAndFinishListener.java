/*
 * Dialog button handler for ColorPickerActivity2 that dismisses its AlertDialog and then finishes
 * the activity. Dismissing first means the dialog window is gone before the activity closes.
 */
package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final ColorPickerActivity2 activity;
    private final AlertDialog alertDialog;

    DismissAndFinishListener(ColorPickerActivity2 activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertDialog.dismiss();
        this.activity.finish();
    }
}
