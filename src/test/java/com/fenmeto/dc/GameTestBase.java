package com.fenmeto.dc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.bubbleswallpaper.providers.Prefs;

import java.time.Duration;
import java.util.Random;

import org.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as the app does and drives it with its clock and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	static final int LEFT = 0, RIGHT = 1;

	ActivityController<MainActivity> controller;
	MainActivity game;

	/**
	 * Statics outlive each test in the same JVM, so speed, sound and Prefs are reset before every
	 * test.
	 */
	@Before
	public void resetStatics() {
		Main_Menu_Activity.isSoundOn = true;
		Enemy.enemiesSpeed = 3.5f;
		// Prefs holds its objects in static fields; clearing them keeps one test's application out
		// of the next.
		Prefs.prefs = null;
		Prefs.editor = null;
	}

	/** Starts the game and runs it past its loading second. */
	void startGame() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		run(1.1);
	}

	static void run(double seconds) {
		// Moves Robolectric's looper clock forward and runs what falls due, including each 16 ms
		// engine tick: run(1.0) gives about 62 ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Makes every new enemy start in the given lane, swerving or not. */
	void traffic(final int lane, final boolean swerve) {
		// nextInt returns the value whatever the bound, so it must be below every bound the game
		// passes.
		game.rand = fixed(lane);
		game.randShouldChangeLane = fixed(swerve ? 1 : 0);
	}

	static Random fixed(final int value) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return value;
			}
		};
	}

	View surfaceView() {
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		// The content's first child is the game's layout, whose first child is the surface view.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Sends a touch, given in the game's camera units, to the game's surface view. */
	void touch(int action, float x, float y) {
		View view = surfaceView();
		// The inverse of Engine.onTouch on a 570 by 990 camera: with a 1140-pixel-wide view, x 100
		// is sent as 200.
		float scaleX = view.getWidth() == 0 ? 1 : view.getWidth() / 570f;
		float scaleY = view.getHeight() == 0 ? 1 : view.getHeight() / 990f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tapOn(Shape shape) {
		float[] centre = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2,
				shape.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	void swipe(float fromX, float toX) {
		// Left to right moves the car towards the right lane; 0.3 s lets the move finish.
		touch(MotionEvent.ACTION_DOWN, fromX, 500);
		touch(MotionEvent.ACTION_UP, toX, 500);
		run(0.3);
	}

	/** Waits for the work that pauseGame's thread hands to the update thread. */
	void awaitPaused() throws InterruptedException {
		// Up to 300 rounds of 10 ms real sleep, each also moving the looper 20 ms, about 3 s in
		// all.
		for (int i = 0; i < 300 && !game.isGamePaused; i++) {
			Thread.sleep(10);
			run(0.02);
		}
		assertTrue("paused", game.isGamePaused);
	}

	/** Lets traffic fall into the car in its left lane until the game ends. */
	void crash() {
		traffic(LEFT, false);
		// At most 20 half-seconds, 10 s of play, before the test fails.
		for (int i = 0; i < 20 && !game.isGameOver; i++) {
			run(0.5);
		}
		assertTrue("game over", game.isGameOver);
	}

	static long storedHighScore() {
		// 0 when no high score has been stored.
		return Prefs.getPrefs(RuntimeEnvironment.getApplication()).getLong("HighScore", 0);
	}

	static void storeHighScore(long score) {
		Prefs.getEditor(RuntimeEnvironment.getApplication()).putLong("HighScore", score).commit();
	}
}
