/*
 * Rotates the shared WallpaperApp.wallpaper bitmap by 90 degrees on each click and shows the
 * result in the given CropImageView. The rotated bitmap replaces the shared field, so rotations
 * build up, e.g. four taps return the image to its starting orientation.
 */
package evlenor.rose.lock.screen1;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.CropImageView;

class RotateImageListener implements View.OnClickListener {
    final PhotoMaskActivity activity;
    private final CropImageView imageView;

    RotateImageListener(PhotoMaskActivity activity, CropImageView cropImageView) {
        this.activity = activity;
        this.imageView = cropImageView;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // Width and height swap, e.g. 1080×1920 becomes 1920×1080. A null wallpaper throws,
            // and the catch ignores it.
            WallpaperApp.wallpaper = Bitmap.createBitmap(WallpaperApp.wallpaper, 0, 0, WallpaperApp.wallpaper.getWidth(), WallpaperApp.wallpaper.getHeight(), matrix, true);
            this.imageView.setImageBitmap(WallpaperApp.wallpaper);
        } catch (Exception e) {
        }
    }
}
