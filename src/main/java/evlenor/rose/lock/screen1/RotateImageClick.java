package evlenor.rose.lock.screen1;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.CropImageView;

/**
 * Rotates the shared wallpaper bitmap a quarter turn and shows the result in the crop view.
 */
class RotateImageClick implements View.OnClickListener {

	final WallpaperActivity owner;
	private final CropImageView imageView;
	
	RotateImageClick(WallpaperActivity owner, CropImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Matrix matrix = new Matrix();
			// A positive 90 rotates clockwise, and width and height swap. For example, 1080×1920
			// becomes 1920×1080.
			matrix.postRotate(90);
			// The rotated copy replaces the shared bitmap, so repeated taps accumulate turns. A
			// null wallpaper throws here, and the exception is swallowed.
			WallpaperApp.wallpaper = Bitmap.createBitmap(WallpaperApp.wallpaper, 0, 0,
					WallpaperApp.wallpaper.getWidth(), WallpaperApp.wallpaper.getHeight(), matrix,
					true);
			imageView.setImageBitmap(WallpaperApp.wallpaper);

		} catch (Exception xe) {

		}
	}
}
