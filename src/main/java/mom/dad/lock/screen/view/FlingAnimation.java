/*
 * Runnable that animates a fling of the CropImageView's image. The constructor turns the current
 * matrix translation into scroller limits. Each run moves the matrix by the scroller's step since
 * the last frame and posts itself again until the scroll ends. It puts the view in FLING, and
 * cancel returns it to NONE.
 */
package mom.dad.lock.screen.view;

import android.graphics.Matrix;

class FlingAnimation implements Runnable
{

	final CropImageView zoomView;

	FlingScroller scroller;

	int lastX, lastY;

	FlingAnimation(CropImageView zoomView, int velocityX, int velocityY)
	{
		this.zoomView = zoomView;
		zoomView.setTouchState(TouchState.FLING);
		scroller = new FlingScroller(zoomView, zoomView.context);

		zoomView.matrix.getValues(zoomView.matrixValues);
		int startX = (int) zoomView.matrixValues[Matrix.MTRANS_X];
		int startY = (int) zoomView.matrixValues[Matrix.MTRANS_Y];

		// an image smaller than the view cannot be flung along that axis
		int minX;
		int maxX;
		if (zoomView.getImageWidth() > zoomView.viewWidth)
		{
			minX = zoomView.viewWidth - (int) zoomView.getImageWidth();
			maxX = 0;
		}
		else
		{
			maxX = minX = startX;
		}

		int minY;
		int maxY;
		if (zoomView.getImageHeight() > zoomView.viewHeight)
		{
			minY = zoomView.viewHeight - (int) zoomView.getImageHeight();
			maxY = 0;
		}
		else
		{
			maxY = minY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		lastX = startX;
		lastY = startY;
	}

	public void cancel()
	{
		if (scroller != null)
		{
			zoomView.setTouchState(TouchState.NONE);
			scroller.forceFinished(true);
		}
	}

	@Override
	public void run()
	{
		if (zoomView.actionCallback != null) zoomView.actionCallback.onMatrixChanged();

		if (scroller.isFinished())
		{
			// With the scroller dropped, a later cancel does nothing.
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset())
		{
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();

			// The scroller reports absolute positions, but postTranslate adds to the matrix, so
			// only the change since the previous frame is applied.
			int movedX = newX - lastX;
			int movedY = newY - lastY;
			lastX = newX;
			lastY = newY;

			zoomView.matrix.postTranslate(movedX, movedY);
			zoomView.clampMatrix();
			zoomView.setImageMatrix(zoomView.matrix);
			zoomView.postAnimation(this);
		}
	}
}
