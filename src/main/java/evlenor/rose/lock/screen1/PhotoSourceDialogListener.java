/*
 * Begins photo selection in PhotoMaskActivity. It marks imgPhoto1 as the crop target and sets
 * saveLovePhoto to 1, persisting that value as "savelovephoto". It then shows a
 * Camera/Gallary/Cancel list, and PhotoSourceChoiceListener handles the choice.
 */
package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.view.View;

class PhotoSourceDialogListener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    PhotoSourceDialogListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.cropViewId = R.id.imgPhoto1;
        // SaveBitmapDialogListener later uses this number as its preference key, so the result is
        // stored under "1", the key the mask frame listeners read.
        this.activity.saveLovePhoto = 1;
        this.activity.prefsEditor.putInt("savelovephoto", this.activity.saveLovePhoto);
        this.activity.prefsEditor.commit();
        final CharSequence[] items = new CharSequence[]{"Camera", "Gallary", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Make your selection");
        builder.setItems(items, new PhotoSourceChoiceListener(this));
        builder.create().show();
    }
}
