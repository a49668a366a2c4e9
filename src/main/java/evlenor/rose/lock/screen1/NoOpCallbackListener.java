/*
 * ActionCallback bound to PhotoMaskActivity whose onMatrixChanged has an empty body, so matrix
 * changes cause no action.
 */
package evlenor.rose.lock.screen1;

import mom.dad.lock.screen.view.ActionCallback;

class NoOpCallbackListener implements ActionCallback {
    final PhotoMaskActivity activity;

    NoOpCallbackListener(PhotoMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatrixChanged() {
    }
}
