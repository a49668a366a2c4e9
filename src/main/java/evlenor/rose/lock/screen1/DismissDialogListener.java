/*
 * Dialog button handler that only dismisses the AlertDialog it was built with. Unlike
 * DismissAndFinishListener, it leaves ColorPickerActivity2 open.
 */
package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ColorPickerActivity2 activity;
    private final AlertDialog alertDialog;

    DismissDialogListener(ColorPickerActivity2 activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertDialog.dismiss();
    }
}
