/*
 * Acts on the row chosen in the list dialog that PhotoSourceDialogListener builds. Row 0 (Camera)
 * calls startCameraIntent with request code 1. Row 1 (Gallary) opens an image chooser with request
 * code 2. Row 2 (Cancel) matches neither branch and starts nothing.
 */
package evlenor.rose.lock.screen1;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PhotoSourceChoiceListener implements DialogInterface.OnClickListener {
    final PhotoSourceDialogListener dialogListener;

    PhotoSourceChoiceListener(PhotoSourceDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (item == 0) {
            this.dialogListener.activity.startCameraIntent(1);
        } else if (item == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            this.dialogListener.activity.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 2);
        }
    }
}
