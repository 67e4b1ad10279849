/*
 * Adds no behaviour of its own; it gives the layout a ViewPager under the app's name, with the
 * attribute-set constructor that inflation calls.
 */
package com.bravaza.draw.wildanimal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of step pages; a zoomed Bravaza_Touch keeps a sideways drag through
 * canScrollHorizontally, which the stock ViewPager asks.
 */
public class Bravaza_View extends ViewPager {

	public Bravaza_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
