/*
 * Runnable that animates the CropImageView's zoom to a target scale over 500 ms with eased timing,
 * while sliding a chosen focus point toward the view center. Each run scales by the ratio of the
 * wanted scale to the current one, re-centers, updates the bounds and matrix, then posts itself
 * again. The view stays in ANIMATE_ZOOM until the final frame sets NONE.
 */
package mom.dad.lock.screen.view;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable
{

	final CropImageView zoomView;
	private long startTime;
	private AccelerateDecelerateInterpolator interpolator;
	private float startScale;
	private float endScale;
	private PointF startPoint;
	private PointF endPoint;
	private float focusX;
	private float focusY;
	private boolean fixFocus;

	ZoomAnimation(CropImageView zoomView, float targetScale, float focusX, float focusY, boolean fixFocus)
	{
		this.zoomView = zoomView;
		this.interpolator = new AccelerateDecelerateInterpolator();

		zoomView.setTouchState(TouchState.ANIMATE_ZOOM);
		this.startTime = System.currentTimeMillis();
		this.startScale = zoomView.scale;
		this.endScale = targetScale;
		this.fixFocus = fixFocus;

		PointF imageFocus = zoomView.calculateFocus(focusX, focusY, false);
		this.focusX = imageFocus.x;
		this.focusY = imageFocus.y;

		// The focus from calculateFocus is kept and projected again each frame. startPoint is
		// where that focus sits on screen now, and endPoint is the view center.
		startPoint = zoomView.imageToView(this.focusX, this.focusY);
		endPoint = new PointF( (zoomView.viewWidth) / 2, (zoomView.viewHeight) / 2);
	}

	// eased progress of a 500 ms animation, from 0 to 1
	private float getProgress()
	{
		// Example: 250 ms in gives 0.5, which the accelerate-decelerate curve maps to 0.5.
		// Anything past 500 ms is capped at 1, so the last frame lands exactly on the target.
		float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 500f);
		return interpolator.getInterpolation(progress);
	}

	private void translateToCenter(float progress)
	{
		float diffX = (endPoint.x - startPoint.x) * progress;
		float diffY = (endPoint.y - startPoint.y) * progress;
		float currentX = startPoint.x + diffX;
		float currentY = startPoint.y + diffY;
		PointF focusNow = zoomView.imageToView(focusX, focusY);
		// The shift is measured from where the focus sits after this frame's zoom, so it also
		// corrects any drift zoomTo caused.
		zoomView.matrix.postTranslate(currentX - focusNow.x, currentY - focusNow.y);
	}

	// scale factor to apply relative to the current scale
	private double interpolateScale(float t)
	{
		// Returned as a ratio to the current scale, the same form of factor zoomTo gets from pinch
		// steps. Example: start 1, end 3 and t 0.5 want 2; at a current scale of 1.5 the factor is
		// about 1.33.
		double scale = startScale + (endScale - startScale) * t;
		return scale / zoomView.scale;
	}

	@Override
	public void run()
	{
		float t = getProgress();

		double deltaScale = interpolateScale(t);
		zoomView.zoomTo(deltaScale, focusX, focusY, fixFocus);

		translateToCenter(t);

		zoomView.updateBounds();
		zoomView.setImageMatrix(zoomView.matrix);
		if (zoomView.actionCallback != null) zoomView.actionCallback.onMatrixChanged();

		// t reaches exactly 1 only after 500 ms, so a frame at full progress always runs before
		// the state goes back to NONE.
		if (t < 1f)
		{
			zoomView.postAnimation(this);
		}
		else
		{
			zoomView.setTouchState(TouchState.NONE);
		}
	}
}
