/*
 * Pinch-zoom handler for CropImageView. It sets ZOOM when the pinch starts and applies each step's
 * scale factor around the fingers' focus. When the pinch ends it returns to NONE and, if the scale
 * left the minScale to maxScale range, animates it back inside.
 */
package mom.dad.lock.screen.view;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final CropImageView zoomView;

	ScaleListener(CropImageView zoomView)
	{
		super();
		this.zoomView = zoomView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		// getScaleFactor is relative to the previous event, so zoomTo receives a small step
		// factor, not an absolute scale.
		zoomView.zoomTo(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
		if (zoomView.actionCallback != null) zoomView.actionCallback.onMatrixChanged();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		zoomView.setTouchState(TouchState.ZOOM);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{
		super.onScaleEnd(detector);
		zoomView.setTouchState(TouchState.NONE);
		float animateToZoom = zoomView.scale;
		boolean needsAnimate = false;

		// bring the scale back into the allowed range
		if (zoomView.scale > zoomView.maxScale)
		{
			animateToZoom = zoomView.maxScale;
			needsAnimate = true;
		}
		else if (zoomView.scale < zoomView.minScale)
		{
			animateToZoom = zoomView.minScale;
			needsAnimate = true;
		}

		// Example: ending at 4 with maxScale 3 animates to 3 around the view center; a scale
		// already inside the range posts nothing.
		if (needsAnimate)
		{
			ZoomAnimation anim = new ZoomAnimation(zoomView, animateToZoom, zoomView.viewWidth / 2, zoomView.viewHeight / 2, true);
			zoomView.postAnimation(anim);
		}
	}
}
