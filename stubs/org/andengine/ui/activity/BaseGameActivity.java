// Stand-in for AndEngine (no rendering): an Activity that owns the Engine and runs the game's creation chain.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * onCreate builds the engine and the content view. The first time a RenderSurfaceView reports its
 * surface (when attached to the window), the game's chain runs: onCreateResources, onCreateScene,
 * engine.setScene, onPopulateScene. The engine ticks between onResume and onPause.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Builds a plain Engine directly, with no onCreateEngine hook for returning another engine
		// type as AndEngine offers.
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		this.setContentView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	/**
	 * Runs the creation chain only for the first surface; later surfaces are ignored, whereas
	 * AndEngine's activity calls onReloadResources then.
	 */
	@Override
	public void onSurfaceCreated() {
		if (this.mGameCreated) {
			return;
		}
		this.mGameCreated = true;
		try {
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					BaseGameActivity.this.createScene();
				}
			});
		} catch (final Exception e) {
			throw BaseGameActivity.rethrow(e);
		}
	}

	private void createScene() {
		try {
			this.onCreateScene(new OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(final Scene pScene) {
					BaseGameActivity.this.populateScene(pScene);
				}
			});
		} catch (final Exception e) {
			throw BaseGameActivity.rethrow(e);
		}
	}

	private void populateScene(final Scene pScene) {
		this.mEngine.setScene(pScene);
		try {
			// Finishing population triggers nothing more here; AndEngine's activity goes on to
			// onGameCreated and resumes the game.
			this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {
					// Nothing more to do: the engine already ticks while the activity is resumed.
				}
			});
		} catch (final Exception e) {
			throw BaseGameActivity.rethrow(e);
		}
	}

	private static RuntimeException rethrow(final Exception e) {
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		}
		return new RuntimeException(e);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	/**
	 * Only stops the engine; AndEngine also calls the engine's onDestroy and onGameDestroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return this.mEngine.getMusicManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
