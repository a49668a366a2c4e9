/*
 * Gesture callbacks for CropImageView: a double tap toggles zoom with an animation, a fling starts
 * a FlingAnimation, and long press and single tap become view clicks. When the view has a user
 * listener, it is called first on a double tap and replaces performClick on a confirmed single
 * tap.
 */
package mom.dad.lock.screen.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	final CropImageView zoomView;

	GestureListener(CropImageView zoomView)
	{
		super();
		this.zoomView = zoomView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		boolean consumed = false;
		if (zoomView.userGestureListener != null) consumed = zoomView.userGestureListener.onDoubleTap(e);

		// Zoom toggling starts only from the idle state, so a double tap during a drag, pinch,
		// fling or running animation is left to the user listener.
		if (zoomView.touchState == TouchState.NONE)
		{
			// toggle between minimum and maximum zoom
			float targetScale;
			// This is an exact comparison. Any other scale, such as 1.7 with limits 1 and 3, zooms
			// out to 1; only exactly 1 zooms in to 3.
			if (zoomView.scale == zoomView.minScale)
			{
				targetScale = zoomView.maxScale;
			}
			else
			{
				targetScale = zoomView.minScale;
			}

			ZoomAnimation anim = new ZoomAnimation(zoomView, targetScale, e.getX(), e.getY(), false);
			zoomView.postAnimation(anim);
			consumed = true;
		}

		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		if (zoomView.userGestureListener != null) { return zoomView.userGestureListener.onDoubleTapEvent(e); }
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Only one fling runs at a time: the previous one is stopped before its replacement is
		// posted.
		if (zoomView.flingAnimation != null) zoomView.flingAnimation.cancel();

		zoomView.flingAnimation = new FlingAnimation(zoomView, (int) velocityX, (int) velocityY);
		zoomView.postAnimation(zoomView.flingAnimation);
		// The fling is always started; the return value comes from the base class.
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		zoomView.performLongClick();
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		if (zoomView.userGestureListener != null)
		{
			return zoomView.userGestureListener.onSingleTapConfirmed(e);
		}
		else
		{
			return zoomView.performClick();
		}
	}
}
