package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "slide to unlock" hint. Its text is painted with a gradient holding a light band, and
 * SlideUnlockController moves the band from left to right by setting bandPosition.
 */
public class SlideUnlockTextView extends TextView
{
	private LinearGradient gradient;

	private final Matrix gradientMatrix = new Matrix();

	private float bandWidth;

	// 0 puts the band just off the left edge, 1 just off the right edge
	private float bandPosition;

	public SlideUnlockTextView(Context context)
	{
		super(context);
	}

	public SlideUnlockTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	void setBandPosition(float position)
	{
		bandPosition = position;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The band is a third of the width wide. CLAMP paints the text colour on both sides of it.
		bandWidth = w / 3f;
		int textColor = getCurrentTextColor();
		gradient = new LinearGradient(-bandWidth, 0, 0, 0, new int[] { textColor, Color.WHITE, textColor }, null, Shader.TileMode.CLAMP);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (gradient != null)
		{
			gradientMatrix.setTranslate(bandPosition * (getWidth() + bandWidth), 0);
			gradient.setLocalMatrix(gradientMatrix);
			getPaint().setShader(gradient);
		}
		super.onDraw(canvas);
	}
}
