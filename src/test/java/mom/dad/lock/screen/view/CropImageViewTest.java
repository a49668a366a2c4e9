package mom.dad.lock.screen.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import evlenor.rose.lock.screen1.R;
import evlenor.rose.lock.screen1.WallpaperActivity;
import evlenor.rose.lock.screen1.WallpaperApp;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
	CropImageView v;
	long t;

	@Before
	public void setUp() {
		WallpaperApp.wallpaper = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
		Robolectric.buildActivity(WallpaperActivity.class).setup().get().showCropDialog();
		idle(100);
		v = (CropImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imgCrop);
		t = SystemClock.uptimeMillis();
	}

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	float[] m() {
		float[] f = new float[9];
		v.getImageMatrix().getValues(f);
		return f;
	}

	// one event with a pointer at each (x, y) pair
	void touch(int action, long dt, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = i;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		t += dt;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void drag(float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, 500, 50, 50);
		touch(MotionEvent.ACTION_MOVE, 100, 50 + dx, 50 + dy);
		touch(MotionEvent.ACTION_MOVE, 300, 50 + dx, 50 + dy);
		touch(MotionEvent.ACTION_UP, 10, 50 + dx, 50 + dy);
		idle(400);
	}

	void doubleTap() {
		for (int i = 0; i < 2; i++) {
			touch(MotionEvent.ACTION_DOWN, 100, 80, 100);
			touch(MotionEvent.ACTION_UP, 50, 80, 100);
		}
		idle(1000);
	}

	// job 5: the crop image pans on drag, zooms on double-tap, glides on fling, and never leaves a gap
	@Test
	public void dragDoubleTapAndFlingStayInsideEdges() {
		int w = v.getWidth(), h = v.getHeight();
		float fitW = w, fitH = 300f * w / 600;
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
		assertEquals((h - fitH) / 2, m()[Matrix.MTRANS_Y], 0.01);
		drag(40, 40);
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
		assertEquals((h - fitH) / 2, m()[Matrix.MTRANS_Y], 0.01);
		doubleTap();
		assertEquals(3f, v.scale, 0);
		assertEquals(3 * fitW / 600, m()[Matrix.MSCALE_X], 0.001);
		drag(1000, 0);
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
		drag(-1000, 0);
		assertEquals(w - 3 * fitW, m()[Matrix.MTRANS_X], 0.01);
		drag(100, 0);
		touch(MotionEvent.ACTION_DOWN, 500, 50, 50);
		touch(MotionEvent.ACTION_MOVE, 10, 80, 50);
		touch(MotionEvent.ACTION_MOVE, 10, 110, 50);
		touch(MotionEvent.ACTION_UP, 10, 110, 50);
		assertEquals(w - 3 * fitW + 160, m()[Matrix.MTRANS_X], 0.01);
		idle(2000);
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
		doubleTap();
		assertEquals(1f, v.scale, 0);
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
		assertEquals((h - fitH) / 2, m()[Matrix.MTRANS_Y], 0.01);
	}

	// a pinch may overshoot the zoom limits by a quarter and is animated back to them on release
	@Test
	public void pinchOvershootSettlesBackToLimits() {
		float cy = 50;
		touch(MotionEvent.ACTION_DOWN, 100, 0, cy);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 0, cy, 200, cy);
		touch(MotionEvent.ACTION_MOVE, 100, -50, cy, 250, cy);
		touch(MotionEvent.ACTION_MOVE, 100, -1000, cy, 2000, cy);
		assertEquals(3.75f, v.scale, 0.001);
		touch(MotionEvent.ACTION_MOVE, 100, -1000, cy, 2000, cy);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, -1000, cy, 2000, cy);
		touch(MotionEvent.ACTION_UP, 100, -1000, cy);
		idle(1000);
		assertEquals(3f, v.scale, 0.001);
		touch(MotionEvent.ACTION_DOWN, 100, -1000, cy);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, -1000, cy, 2000, cy);
		touch(MotionEvent.ACTION_MOVE, 100, -950, cy, 1950, cy);
		touch(MotionEvent.ACTION_MOVE, 100, 0, cy, 200, cy);
		touch(MotionEvent.ACTION_MOVE, 100, 50, cy, 250, cy);
		assertEquals(0.75f, v.scale, 0.001);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 50, cy, 250, cy);
		touch(MotionEvent.ACTION_UP, 100, 50, cy);
		idle(1000);
		assertEquals(1f, v.scale, 0.001);
		assertEquals(0, m()[Matrix.MTRANS_X], 0.01);
	}
}
