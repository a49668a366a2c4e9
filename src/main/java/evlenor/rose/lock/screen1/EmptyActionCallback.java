/*
 * Satisfies the ActionCallback interface with an empty onMatrixChanged, so crop-view matrix
 * changes trigger nothing.
 */
package evlenor.rose.lock.screen1;

import mom.dad.lock.screen.view.ActionCallback;

/**
 * No-op ActionCallback used by WallpaperActivity.
 */
class EmptyActionCallback implements ActionCallback {
	 final WallpaperActivity owner;
	 
	 EmptyActionCallback(WallpaperActivity owner) {
		 this.owner = owner;
	 }

		@Override
		public void onMatrixChanged() {
		}
	}
