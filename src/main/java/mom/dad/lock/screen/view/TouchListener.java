/*
 * Touch handler for CropImageView. It passes every event to the gesture and scale detectors. It
 * then drags the image with the finger while the view is idle, dragging or flinging. Last, it
 * applies the matrix and notifies the user touch listener and the action callback.
 */
package mom.dad.lock.screen.view;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{
	final CropImageView zoomView;
	
	TouchListener(CropImageView zoomView)
	{
		this.zoomView = zoomView;
		lastTouch = new PointF();
	}

	private PointF lastTouch;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Both detectors see every event, even during a pinch, so taps, flings and scales are
		// recognised alongside the drag logic.
		zoomView.gestureDetector.onTouchEvent(event);
		zoomView.scaleDetector.onTouchEvent(event);
		PointF current = new PointF(event.getX(), event.getY());

		// In ZOOM and ANIMATE_ZOOM the pinch or animation controls the matrix, so drag handling is
		// skipped.
		if (zoomView.touchState == TouchState.NONE ||
				zoomView.touchState == TouchState.DRAG ||
				zoomView.touchState == TouchState.FLING)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				lastTouch.set(current);
				// A new touch stops any running fling, so the image follows the finger.
				if (zoomView.flingAnimation != null) zoomView.flingAnimation.cancel();
				zoomView.setTouchState(TouchState.DRAG);
				break;

			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				zoomView.setTouchState(TouchState.NONE);
				break;

			case MotionEvent.ACTION_MOVE:
				if (zoomView.touchState == TouchState.DRAG)
				{
					float deltaX = current.x - lastTouch.x;
					float deltaY = current.y - lastTouch.y;
					// Each axis delta passes through clampTranslation with the view and image
					// sizes before the move, and clampMatrix then keeps the result in bounds.
					float fixTransX = zoomView.clampTranslation(deltaX, zoomView.viewWidth, zoomView.getImageWidth());
					float fixTransY = zoomView.clampTranslation(deltaY, zoomView.viewHeight, zoomView.getImageHeight());
					zoomView.matrix.postTranslate(fixTransX, fixTransY);
					zoomView.clampMatrix();
					lastTouch.set(current.x, current.y);
				}
				break;
			}
		}

		zoomView.setImageMatrix(zoomView.matrix);
		if (zoomView.userTouchListener != null) zoomView.userTouchListener.onTouch(v, event);
		if (zoomView.actionCallback != null) zoomView.actionCallback.onMatrixChanged();

		// Returning true consumes the whole gesture, so the view keeps receiving move and up
		// events.
		return true;
	}
}
