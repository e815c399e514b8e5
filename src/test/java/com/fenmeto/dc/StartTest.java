/*
 * Checks the way into the game: the splash fades its logo and opens the menu, the menu page
 * survives a saved-state restart and opens the game on a tap, and the game shows its loading scene
 * before the playing scene and HUD.
 */
package com.fenmeto.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** J1 launch, J2 main menu, J3 game start. */
public class StartTest extends GameTestBase {

	@Test
	public void splashFadesTheLogoThenOpensTheMenuAndCloses() throws Exception {
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		assertNotNull(splash.imgLogo.getDrawable());
		// The splash works in real time, so the loop sleeps 50 ms and idles, up to 100 times,
		// until the splash finishes.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the logo fades", splash.imgLogo.getAnimation());
		assertEquals(Main_Menu_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuPageShowsItsPictureAndMessageAndATapOpensTheGame() {
		ActivityController<Main_Menu_Activity> first = Robolectric.buildActivity(Main_Menu_Activity.class).setup();
		Main_Menu_Activity menu = first.get();
		TextView message = (TextView) menu.findViewById(R.id.textView);
		ImageView picture = (ImageView) menu.findViewById(R.id.img);
		assertEquals("Tap to play", message.getText().toString());
		// The page's picture loads with a width of 300.
		assertEquals(300, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

		Bundle saved = new Bundle();
		// Saving the state and clearing the static MyFragment.activity mimics the process ending.
		// With a saved state, onCreate adds no fragment, so the message shows only if the saved
		// fragment comes back.
		first.saveInstanceState(saved);
		MyFragment.activity = null;
		menu = Robolectric.buildActivity(Main_Menu_Activity.class).setup(saved).get();
		message = (TextView) menu.findViewById(R.id.textView);
		assertEquals("restored after the process ended", "Tap to play", message.getText().toString());

		((View) message.getParent()).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void gameShowsLoadingThenTheSceneWithItsHud() throws Exception {
		storeHighScore(42);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		// Half a second in, the engine still shows the loading scene, and the analytics init has
		// logged once.
		run(0.5);
		assertSame(game.loadingScene, game.getEngine().getScene());
		assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").size());
		// Back, pause and resume during loading don't stop the game from starting: 0.6 s later
		// (1.1 s in) the playing scene shows with the music on.
		game.onBackPressed();
		controller.pause();
		game.runner.join(1000);
		controller.resume();

		run(0.6);
		assertSame(game.myScene, game.getEngine().getScene());
		// The HUD starts with 3 jumps, a score of 0 and the stored 42, and the ad view shares the
		// surface view's parent.
		assertEquals("Jumps \n 3", game.centerText.getText().toString());
		assertEquals("Score \n 0", game.scoreText.getText().toString());
		assertEquals("Highest \n 42", game.highScoreText.getText().toString());
		assertTrue(game.car.hasParent());
		assertTrue(game.bgSound.isPlaying());
		assertSame(surfaceView().getParent(), game.adView.getParent());
	}
}
