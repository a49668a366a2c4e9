package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * "Yes" handler. The dialog is dismissed before ColorPickerActivity finishes, so it is not left on
 * a closing window.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
  final ColorPickerActivity activity;
  private final AlertDialog dialog;

  ExitDialogListener(ColorPickerActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.dialog.dismiss();
    this.activity.finish();
  }
}
