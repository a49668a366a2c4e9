package evlenor.rose.lock.screen1;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Turns image-loader byte counts into a 0–100 value on the item's progress bar.
 */
class ProgressListener implements ImageLoadingProgressListener {
	final AppListAdapter owner;
	private final ProgressBar progressBar;
	
	ProgressListener(AppListAdapter owner, ProgressBar progressBar) {
		this.owner = owner;
		this.progressBar = progressBar;
	}

    // loading progress
    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float maths avoids integer truncation. For example, 512 of 2048 bytes gives 25.0, which
        // rounds to 25.
        progressBar.setProgress(Math.round(100.0f * current / total));
    }
}
