package mom.dad.lock.screen.view;

import android.graphics.Matrix;

/**
 * Scrolls the image with a decaying fling velocity. Each frame moves the matrix by the change in
 * scroller position.
 */
class FlingAnimation implements Runnable
{

	final CropImageView zoomView;

	FlingScroller scroller;

	int lastX, lastY;

	FlingAnimation(CropImageView ctx, int velocityX, int velocityY)
	{
		zoomView = ctx;
		ctx.setTouchState(TouchState.FLING);
		scroller = new FlingScroller(ctx, ctx.context);

		ctx.matrix.getValues(ctx.matrixValues);
		int startX = (int) ctx.matrixValues[Matrix.MTRANS_X];
		int startY = (int) ctx.matrixValues[Matrix.MTRANS_Y];

		// an image smaller than the view cannot be flung along that axis
		int minX;
		int maxX;
		if (ctx.getImageWidth() > ctx.viewWidth)
		{
			// For a 1500-wide image in a 1000-wide view, the translation may range from -500 to 0,
			// so the image edges never come inside the view.
			minX = ctx.viewWidth - (int) ctx.getImageWidth();
			maxX = 0;
		}
		else
		{
			// Equal bounds pin this axis at its current translation.
			maxX = minX = startX;
		}

		int minY;
		int maxY;
		if (ctx.getImageHeight() > ctx.viewHeight)
		{
			minY = ctx.viewHeight - (int) ctx.getImageHeight();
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
			// Dropping the scroller makes any later cancel do nothing.
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset())
		{
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();

			// Only the change since the last frame is applied, because the matrix already holds
			// the earlier moves.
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
