/*
 * A pinch goes through the ScaleGestureDetector into onScale, which scales the shared matrix about
 * the fingers, and a one-finger drag translates it. After either change, fit() pulls the image
 * back over the view. onSizeChanged resets the matrix to the centred, fitted size and sets scale
 * to 1, so scale is the zoom over that fitted size. The pager learns through canScrollHorizontally
 * whether a drag should pan the image. mapBounds reads the drawable, so an image must be set
 * before layout or touch.
 */
package com.bravaza.draw.wildanimal;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A step image that a pinch zooms (no smaller than its fitted size) and a drag moves while zoomed.
 */
public class Bravaza_Touch extends ImageView {
	private final Matrix matrix = new Matrix();
	private final RectF bounds = new RectF();
	private final ScaleGestureDetector scaleDetector;
	private float scale = 1f, lastX, lastY;

	public Bravaza_Touch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Flooring the factor at 1/scale keeps scale at 1 or more: at scale 1.5 a factor
				// of 0.5 becomes 0.667, and scale lands at exactly 1.
				float factor = Math.max(detector.getScaleFactor(), 1f / scale);
				scale *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fit();
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		matrix.reset();
		mapBounds();
		// CENTER scales the image uniformly to fit and centres it: a 200x100 image in a 400x400
		// view is scaled by 2 and moved down 100.
		matrix.setRectToRect(bounds, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		scale = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			// A second finger makes it a pinch, which the pager must not take for a swipe.
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && scale > 1f) {
			// Moves by the change since the previous event, because lastX and lastY are updated on
			// every event, including the DOWN.
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			fit();
		}
		// The finger that stays when the first one lifts becomes index 0.
		int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		mapBounds();
		// The 1-pixel slack keeps rounding from holding the pager back. At fitted size left >= 0
		// and right <= width, so both directions give false and the pager may swipe.
		return direction < 0 ? bounds.left < -1 : bounds.right > getWidth() + 1;
	}

	// The image's rectangle on the view.
	private void mapBounds() {
		bounds.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
		matrix.mapRect(bounds);
	}

	// Keeps the image over the view, or centred on the axis where it is smaller than the view.
	private void fit() {
		mapBounds();
		matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	/**
	 * Returns the shift for one axis. A 300-wide image at 20..320 in a 400 view is centred by
	 * (400-20-320)/2 = 30. A wider image at 50..850 moves by -50 to close the gap on the left. One
	 * at -100..300 moves by max(100, 0) = 100 to close the gap on the right.
	 */
	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - start - end) / 2;
		}
		return start > 0 ? -start : Math.max(size - end, 0);
	}
}
