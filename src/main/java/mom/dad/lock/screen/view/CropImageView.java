package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Image of the crop dialogs that can be dragged, pinched, flung and double-tapped. When measured,
 * the image is fitted and centred in the view; scale is the zoom relative to that fit, from
 * minScale 1 to maxScale 3.
 */
public class CropImageView extends ImageView
{
	Context context;

	Matrix matrix;

	float[] matrixValues;

	int viewWidth, viewHeight;

	// size of the image on screen at scale 1
	private float fitWidth, fitHeight;

	TouchState touchState;

	ActionCallback actionCallback;

	GestureDetector.OnDoubleTapListener userGestureListener;

	View.OnTouchListener userTouchListener;

	FlingAnimation flingAnimation;

	float scale, minScale, maxScale;

	GestureDetector gestureDetector;

	ScaleGestureDetector scaleDetector;

	public CropImageView(Context context)
	{
		super(context);
		init(context);
	}

	public CropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context ctx)
	{
		context = ctx;
		matrix = new Matrix();
		matrixValues = new float[9];
		touchState = TouchState.NONE;
		scale = 1f;
		minScale = 1f;
		maxScale = 3f;
		gestureDetector = new GestureDetector(ctx, new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(ctx, new ScaleListener(this));
		// MATRIX replaces any scale type from the layout, so only our matrix places the image.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setOnTouchListener(new TouchListener(this));
	}

	public void setActionCallback(ActionCallback callback)
	{
		actionCallback = callback;
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);
		// Each rotation sets a new bitmap with width and height swapped, so it is fitted again.
		fitImageToView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Refitting only when the size changes keeps the user's zoom through later layout passes.
		if (getMeasuredWidth() != viewWidth || getMeasuredHeight() != viewHeight)
		{
			viewWidth = getMeasuredWidth();
			viewHeight = getMeasuredHeight();
			fitImageToView();
		}
	}

	private void fitImageToView()
	{
		Drawable d = getDrawable();
		if (d == null || viewWidth == 0 || viewHeight == 0) return;

		float fit = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
		fitWidth = d.getIntrinsicWidth() * fit;
		fitHeight = d.getIntrinsicHeight() * fit;
		scale = 1f;
		matrix.setScale(fit, fit);
		matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
		setImageMatrix(matrix);
	}

	void setTouchState(TouchState state)
	{
		touchState = state;
	}

	float getImageWidth()
	{
		return fitWidth * scale;
	}

	float getImageHeight()
	{
		return fitHeight * scale;
	}

	// A drag moves the image along an axis only where it is larger than the view.
	float clampTranslation(float delta, float viewSize, float contentSize)
	{
		return contentSize <= viewSize ? 0 : delta;
	}

	/**
	 * Moves the image back so that a larger image leaves no gap at its edges and a smaller one
	 * stays wholly inside the view.
	 */
	void clampMatrix()
	{
		matrix.getValues(matrixValues);
		float fixX = edgeFix(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixY = edgeFix(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		matrix.postTranslate(fixX, fixY);
	}

	private static float edgeFix(float trans, float viewSize, float contentSize)
	{
		float min = Math.min(0, viewSize - contentSize);
		float max = Math.max(0, viewSize - contentSize);
		if (trans < min) return min - trans;
		if (trans > max) return max - trans;
		return 0;
	}

	// clampMatrix, then an image narrower or shorter than the view is centred on that axis
	void updateBounds()
	{
		clampMatrix();
		matrix.getValues(matrixValues);
		if (getImageWidth() < viewWidth) matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		if (getImageHeight() < viewHeight) matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		matrix.setValues(matrixValues);
	}

	// runs the animation step on the next frame
	void postAnimation(Runnable step)
	{
		postOnAnimation(step);
	}

	/**
	 * Multiplies the scale by factor around the focus point. A pinch (stretch true) may go a
	 * quarter past the limits; ScaleListener animates it back when the pinch ends.
	 */
	void zoomTo(double factor, float focusX, float focusY, boolean stretch)
	{
		float lower = stretch ? minScale * 0.75f : minScale;
		float upper = stretch ? maxScale * 1.25f : maxScale;
		// Computed in double so that the last ZoomAnimation frame lands exactly on its target
		// scale, which the double-tap toggle compares with ==.
		float newScale = (float) (scale * factor);
		newScale = Math.max(lower, Math.min(upper, newScale));
		float applied = newScale / scale;
		scale = newScale;
		matrix.postScale(applied, applied, focusX, focusY);
		updateBounds();
	}

	// view coordinates to image coordinates; clip keeps the point on the image
	PointF calculateFocus(float x, float y, boolean clip)
	{
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		if (clip)
		{
			Drawable d = getDrawable();
			point[0] = Math.max(0, Math.min(d.getIntrinsicWidth(), point[0]));
			point[1] = Math.max(0, Math.min(d.getIntrinsicHeight(), point[1]));
		}
		return new PointF(point[0], point[1]);
	}

	// image coordinates to view coordinates
	PointF imageToView(float x, float y)
	{
		float[] point = { x, y };
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}
}
