/*
 * Captures the given layout as a bitmap and shows it in PhotoMaskActivity's cropView through
 * showMaskedPhoto. It also stores the bitmap Base64-encoded in "MyPref" under the key formed from
 * saveLovePhoto. The dialog is dismissed whether or not the capture succeeded.
 */
package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SaveBitmapDialogListener implements View.OnClickListener {
    final PhotoMaskActivity activity;
    private final Dialog dialog;
    private final RelativeLayout layout;

    SaveBitmapDialogListener(PhotoMaskActivity activity, RelativeLayout relativeLayout, Dialog dialog) {
        this.activity = activity;
        this.layout = relativeLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String str;
        Bitmap b = PhotoMaskActivity.viewToBitmap(this.layout);
        // When viewToBitmap returns null nothing is shown or saved, and any previously stored
        // photo stays.
        if (b != null) {
            this.activity.showMaskedPhoto(this.activity.cropView, b);
            str = PhotoMaskActivity.bitmapToBase64(b);
            this.activity.prefs = this.activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            this.activity.prefsEditor = this.activity.prefs.edit();
            // With saveLovePhoto at 1, as PhotoSourceDialogListener sets it, the key is "1", which
            // the mask frame listeners read back.
            this.activity.prefsEditor.putString("" + this.activity.saveLovePhoto, str);
            this.activity.prefsEditor.commit();
        }
        this.dialog.dismiss();
    }
}
