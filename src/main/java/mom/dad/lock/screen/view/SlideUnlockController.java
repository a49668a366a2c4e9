package mom.dad.lock.screen.view;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Makes a SlideUnlockTextView shimmer: a repeating animation sweeps its light band across the
 * text every 2 seconds while the view is attached to a window.
 */
public class SlideUnlockController
{
	private static final long SWEEP_MS = 2000;

	public void attach(final SlideUnlockTextView view)
	{
		final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(SWEEP_MS);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				view.setBandPosition((Float) animation.getAnimatedValue());
			}
		});

		// The pager removes pages it no longer shows; stopping then keeps the endless animation
		// from holding the view after it is gone.
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
		{
			@Override
			public void onViewAttachedToWindow(View v)
			{
				if (!animator.isStarted()) animator.start();
			}

			@Override
			public void onViewDetachedFromWindow(View v)
			{
				animator.cancel();
			}
		});
		animator.start();
	}
}
