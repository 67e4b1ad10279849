/*
 * Opens Bravaza_Detail on a folder and start position under Robolectric with native graphics. One
 * test checks how prev and next move the step label and the pager. The other builds pinch and drag
 * gestures event by event and sends them through the pager. It then reads the page's image matrix
 * and canScrollHorizontally. The shared time field makes every event 20 ms later than the one
 * before.
 */
package com.bravaza.draw.wildanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Bravaza_DetailTest {
	/**
	 * The second finger's index put into the action bits, so POINTER_DOWN | POINTER_2 says that
	 * pointer 1 went down.
	 */
	private static final int POINTER_2 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	private long time;

	private static Bravaza_Detail open(String folder, int position) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Bravaza_Detail.class).putExtra("Folder", folder)
				.putExtra("position", position);
		// setup() takes the activity through create, start and resume, so its views exist and are
		// laid out.
		return Robolectric.buildActivity(Bravaza_Detail.class, i).setup().get();
	}

	@Test
	public void buttonsStepThroughTheDrawingAndStopAtBothEnds() throws IOException {
		Bravaza_Detail detail = open("Draw1", 0);
		TextView step = detail.findViewById(R.id.textView_stepsize);
		View prev = detail.findViewById(R.id.prev_image), next = detail.findViewById(R.id.next_image);
		// Draw1 has three steps, so the label starts at 1/3 with page 0 showing Draw1/1.png.
		assertEquals("Step:1/3", step.getText().toString());
		Bravaza_MainTest.assertShows("Draw1/1.png", detail.mViewPager.getChildAt(0));
		// At the first step prev changes nothing.
		prev.performClick();
		assertEquals("Step:1/3", step.getText().toString());
		next.performClick();
		assertEquals("Step:2/3", step.getText().toString());
		next.performClick();
		// The third next is past the last step and leaves 3/3 on page 2, the 0-based last page.
		next.performClick();
		assertEquals("Step:3/3", step.getText().toString());
		assertEquals(2, detail.mViewPager.getCurrentItem());
		// A "position" extra of 1 opens on step 2.
		TextView opened = open("Draw1", 1).findViewById(R.id.textView_stepsize);
		assertEquals("Step:2/3", opened.getText().toString());
	}

	@Test
	public void pinchZoomsAPageThatPansUntilZoomedBackToItsFittedSize() {
		Bravaza_View pager = open("Draw1", 0).findViewById(R.id.view_pager);
		Bravaza_Touch page = (Bravaza_Touch) pager.getChildAt(0);
		// The fitted scale, used as the baseline for the zoom checks.
		float fitted = value(page, Matrix.MSCALE_X);
		assertFalse(page.canScrollHorizontally(1));

		// Spreading the fingers from 70..250 to 10..310 widens the span from 180 to 300, a zoom of
		// about 1.67 over five moves.
		pinch(pager, 70, 250, 10, 310);
		assertTrue(value(page, Matrix.MSCALE_X) > fitted);
		assertTrue(page.canScrollHorizontally(1) && page.canScrollHorizontally(-1));
		float x = value(page, Matrix.MTRANS_X);
		// While zoomed, a leftward drag pans the image left and does not change the page.
		drag(pager, 200, 100);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(value(page, Matrix.MTRANS_X) < x);

		// Each reverse pinch would shrink the image by about 0.6. onScale never lets scale fall
		// below 1, so after both the image sits at its fitted scale.
		pinch(pager, 10, 310, 70, 250);
		pinch(pager, 10, 310, 70, 250);
		assertEquals(fitted, value(page, Matrix.MSCALE_X), 1e-3);
		assertFalse(page.canScrollHorizontally(1) || page.canScrollHorizontally(-1));
		drag(pager, 200, 100);
		// At fitted size the same drag turns the page.
		assertEquals(1, pager.getCurrentItem());
	}

	private static float value(Bravaza_Touch page, int index) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		return values[index];
	}

	/**
	 * Sends a full gesture: the first finger down, the second down, five moves, the second up,
	 * then the first up.
	 */
	private void pinch(View view, float a, float b, float toA, float toB) {
		touch(view, MotionEvent.ACTION_DOWN, a);
		touch(view, MotionEvent.ACTION_POINTER_DOWN | POINTER_2, a, b);
		for (int k = 1; k <= 5; k++) {
			// Interpolates both fingers in even fifths: a = 70 to 10 gives 58, 46, 34, 22, 10.
			touch(view, MotionEvent.ACTION_MOVE, a + (toA - a) * k / 5, b + (toB - b) * k / 5);
		}
		touch(view, MotionEvent.ACTION_POINTER_UP | POINTER_2, toA, toB);
		touch(view, MotionEvent.ACTION_UP, toA);
	}

	private void drag(View view, float from, float to) {
		touch(view, MotionEvent.ACTION_DOWN, from);
		for (int k = 1; k <= 5; k++) {
			touch(view, MotionEvent.ACTION_MOVE, from + (to - from) * k / 5);
		}
		touch(view, MotionEvent.ACTION_UP, to);
	}

	// One event at y = 200 with a finger at each x.
	private void touch(View view, int action, float... xs) {
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			fingers[i] = new MotionEvent.PointerProperties();
			fingers[i].id = i;
			fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 200;
		}
		time += 20;
		// Sent to the given view, so the pager's interception runs before the page gets the event.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs.length, fingers, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}
}
