package mom.dad.lock.screen.view;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroller behind FlingAnimation: passes each call on to an OverScroller.
 */
class FlingScroller
{
	private final OverScroller overScroller;

	FlingScroller(CropImageView zoomView, Context context)
	{
		overScroller = new OverScroller(context);
	}

	void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
	{
		overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	void forceFinished(boolean finished)
	{
		overScroller.forceFinished(finished);
	}

	boolean isFinished()
	{
		return overScroller.isFinished();
	}

	boolean computeScrollOffset()
	{
		return overScroller.computeScrollOffset();
	}

	int getCurrX()
	{
		return overScroller.getCurrX();
	}

	int getCurrY()
	{
		return overScroller.getCurrY();
	}
}
