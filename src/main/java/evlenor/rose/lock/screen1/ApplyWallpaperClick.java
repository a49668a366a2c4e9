/*
 * Saves the cropped view as the new background and stores it in preferences as Base64 PNG. It
 * marks the gallery button as the chosen one, confirms with a toast, and closes the dialog.
 */
package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class ApplyWallpaperClick implements View.OnClickListener {
	final WallpaperActivity owner;
	private final RelativeLayout layout;
	private final Dialog dialog;

	ApplyWallpaperClick(WallpaperActivity owner, RelativeLayout layout, Dialog dialog) {
		this.owner = owner;
		this.layout = layout;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		Bitmap bm = WallpaperActivity.captureView(layout);

		// This value is committed before the capture is checked. A null capture therefore changes
		// only "mywallpaper" and leaves the dialog open.
		owner.preferencesEditor.putInt("mywallpaper", 83);
		
		owner.preferencesEditor.commit();
		if (bm != null) {

			// The capture is kept in the shared static field, where RotateImageClick also reads
			// and replaces it.
			WallpaperApp.wallpaper = bm;

			String gp = WallpaperApp
					.encodeBitmapToBase64(WallpaperApp.wallpaper);

			owner.preferencesEditor.putString("gallarypic", gp);
			// "wallpos" is reset to 0 alongside the gallery image.
			owner.preferencesEditor.putInt("wallpos", 0);

			owner.preferencesEditor.commit();

			// Only the gallery button gets the tick. All nine preset buttons are cleared, so
			// exactly one choice appears selected.
			owner.fromGalleryButton.setBackgroundResource(R.drawable.tick);
			owner.wallpaper1Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper2Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper3Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper4Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper5Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper6Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper7Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper8Button.setBackgroundResource(R.drawable.trans);
			owner.wallpaper9Button.setBackgroundResource(R.drawable.trans);
			Toast.makeText(owner, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}
}
