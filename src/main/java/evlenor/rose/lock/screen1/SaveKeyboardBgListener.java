/*
 * Captures the rel_keybord_bg layout from its drawing cache, converts it to a Base64 string via
 * WallpaperApp.encodeBitmapToBase64, stores it as "saveloveimage" in "MyPref", and shows a success
 * toast.
 */
package evlenor.rose.lock.screen1;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveKeyboardBgListener implements View.OnClickListener {
    final PhotoMaskActivity activity;

    SaveKeyboardBgListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout mainLayout = (RelativeLayout) this.activity.findViewById(R.id.rel_keybord_bg);
        // Drawing cache is enabled before reading it and disabled only after encoding, because
        // disabling it releases the bitmap.
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = mainLayout.getDrawingCache();
        String str = WallpaperApp.encodeBitmapToBase64(bitmap);
        this.activity.prefs = this.activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.prefsEditor = this.activity.prefs.edit();
        // A later tap replaces the stored image, since the key never changes.
        this.activity.prefsEditor.putString("saveloveimage", str);
        this.activity.prefsEditor.commit();
        Toast.makeText(this.activity, "Change Successfully", Toast.LENGTH_LONG).show();
        mainLayout.setDrawingCacheEnabled(false);
    }
}
