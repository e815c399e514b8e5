/*
 * Returns false for every touch, leaving each event unconsumed by this listener.
 */
package com.fenmeto.dc;

import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

	public boolean onTouch(final View v, final MotionEvent event) {

		return false;

	}

}
