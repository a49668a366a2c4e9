/*
 * Shows and hides one grid item's progress bar around an image load. ProgressListener advances the
 * same bar while bytes arrive.
 */
package evlenor.rose.lock.screen1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
	final AppListAdapter owner;
	private final ProgressBar progressBar;
	
	ImageLoadListener(AppListAdapter owner, ProgressBar progressBar) {
		this.owner = owner;
		this.progressBar = progressBar;
	}
	
    // loading started
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Resetting to 0 means the bar starts empty before ProgressListener reports any progress.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    // loading complete
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Hiding the bar lets the finished icon show without the overlay.
        progressBar.setVisibility(View.GONE);
    }

    // loading failed
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed load also hides the bar, so it never stays stuck on screen.
        progressBar.setVisibility(View.GONE);
    }

	
}
