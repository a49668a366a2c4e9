package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Rain falling over the lock screen. startTicker moves the drops and redraws every 30 ms, but only
 * while the rain setting ("setRain_Enable" in the "MyPref" preferences, default true) is on;
 * stopTicker stops them and clears the rain.
 */
public class RainView extends View
{
	private static final int DROP_COUNT = 80;

	private static final long FRAME_MS = 30;

	private final float[] dropX = new float[DROP_COUNT];

	private final float[] dropY = new float[DROP_COUNT];

	// pixels per frame; a faster drop is also drawn longer
	private final float[] dropSpeed = new float[DROP_COUNT];

	private final Random random = new Random();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private boolean raining;

	private final Runnable ticker = new Runnable()
	{
		@Override
		public void run()
		{
			for (int i = 0; i < DROP_COUNT; i++)
			{
				dropY[i] += dropSpeed[i];
				// a drop below the bottom starts again above the top at a new place
				if (dropY[i] > getHeight()) resetDrop(i, -dropSpeed[i] * 2);
			}
			invalidate();
			postDelayed(this, FRAME_MS);
		}
	};

	public RainView(Context context)
	{
		super(context);
		init();
	}

	public RainView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		paint.setColor(Color.argb(140, 255, 255, 255));
		paint.setStrokeWidth(2f);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void startTicker()
	{
		removeCallbacks(ticker);
		// RainSettingActivity commits this flag; it is read on each start, so a change shows the
		// next time the lock screen starts the rain.
		raining = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("setRain_Enable", true);
		if (raining) post(ticker);
		invalidate();
	}

	public void stopTicker()
	{
		raining = false;
		removeCallbacks(ticker);
		invalidate();
	}

	/**
	 * Spreads the drops over the whole view again. BatteryActivity calls this with zeros, so the
	 * view's own size is used instead of the arguments.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		for (int i = 0; i < DROP_COUNT; i++)
		{
			resetDrop(i, random.nextFloat() * getHeight());
		}
	}

	private void resetDrop(int i, float y)
	{
		dropX[i] = random.nextFloat() * getWidth();
		dropY[i] = y;
		dropSpeed[i] = 12 + random.nextFloat() * 18;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (!raining) return;
		for (int i = 0; i < DROP_COUNT; i++)
		{
			canvas.drawLine(dropX[i], dropY[i], dropX[i], dropY[i] + dropSpeed[i] * 2, paint);
		}
	}
}
