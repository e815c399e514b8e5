// Stand-in for AndEngine (no rendering): a plain View that reports attachment and forwards touches to the Engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Called on the UI thread, unlike AndEngine.
		this.mRendererListener.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		this.mEngine.onTouch(this, pEvent);
		return true;
	}
}
