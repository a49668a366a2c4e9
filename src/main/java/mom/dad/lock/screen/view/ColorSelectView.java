package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour field to pick from by touch. Hue runs from left to right through the spectrum; from top
 * to bottom each hue goes from white, through the pure hue at mid height, to black. getColor
 * returns the colour under the marker, white until the user touches.
 */
public class ColorSelectView extends View
{
	private final Paint huePaint = new Paint();

	private final Paint shadePaint = new Paint();

	private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float markerX, markerY;

	private int color = Color.WHITE;

	public ColorSelectView(Context context)
	{
		super(context);
		init();
	}

	public ColorSelectView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		markerPaint.setStyle(Paint.Style.STROKE);
		markerPaint.setStrokeWidth(4f);
	}

	public int getColor()
	{
		return color;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		huePaint.setShader(new LinearGradient(0, 0, w, 0,
				new int[] { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED },
				null, Shader.TileMode.CLAMP));
		// White fades out over the top half and black fades in over the bottom half; the hard stop
		// at mid height avoids a grey mix of the two.
		shadePaint.setShader(new LinearGradient(0, 0, 0, h,
				new int[] { Color.WHITE, 0x00FFFFFF, 0x00000000, Color.BLACK },
				new float[] { 0f, 0.5f, 0.5f, 1f }, Shader.TileMode.CLAMP));
		// The marker keeps the chosen colour's place when the size changes.
		if (oldw > 0 && oldh > 0)
		{
			markerX = markerX * w / oldw;
			markerY = markerY * h / oldh;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
		canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
		markerPaint.setColor(Color.BLACK);
		canvas.drawCircle(markerX, markerY, 14, markerPaint);
		markerPaint.setColor(Color.WHITE);
		canvas.drawCircle(markerX, markerY, 10, markerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (getWidth() == 0 || getHeight() == 0) return false;
		markerX = Math.max(0, Math.min(getWidth(), event.getX()));
		markerY = Math.max(0, Math.min(getHeight(), event.getY()));

		// the same colour the gradients paint at the marker
		float hue = 360f * markerX / getWidth();
		float depth = markerY / getHeight();
		float saturation = depth < 0.5f ? depth * 2 : 1f;
		float value = depth < 0.5f ? 1f : 2 - depth * 2;
		color = Color.HSVToColor(new float[] { hue, saturation, value });
		invalidate();
		return true;
	}
}
