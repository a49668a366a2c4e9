/*
 * Snapshots the rel_keybord_bg layout through its drawing cache and encodes it to Base64 with
 * WallpaperApp.encodeBitmapToBase64. It saves the result under "saveloveimage" in "MyPref" and
 * confirms with a toast.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveKeyboardBgImageListener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    SaveKeyboardBgImageListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout mainLayout = (RelativeLayout) this.activity.findViewById(R.id.rel_keybord_bg);
        // The cache must be on before getDrawingCache. Turning it off at the end releases the
        // cached bitmap, so encoding has to happen before that.
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = mainLayout.getDrawingCache();
        String str = WallpaperApp.encodeBitmapToBase64(bitmap);
        this.activity.prefs = this.activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.prefsEditor = this.activity.prefs.edit();
        // The key is fixed, so each save overwrites the previous image.
        this.activity.prefsEditor.putString("saveloveimage", str);
        this.activity.prefsEditor.commit();
        Toast.makeText(this.activity, "Change Successfully", Toast.LENGTH_LONG).show();
        mainLayout.setDrawingCacheEnabled(false);
    }
}
