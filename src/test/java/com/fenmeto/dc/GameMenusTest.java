/*
 * Plays the game to a crash or a pause, then checks the menus that follow. For each button, the
 * back key and leaving the activity, it checks the effect on the paused flag, the music, the
 * stored record and the activities started. The menu panel sits at y 230 when shown and at -700
 * when hidden, and the tests wait 1.2 to 1.5 s for it to get there.
 */
package com.fenmeto.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** J11 crash, J12 pause, J13 restart and main menu, J14 sound button. */
public class GameMenusTest extends GameTestBase {

	@Test
	public void crashWrecksTheCarsEndsTheGameAndSavesTheRecord() {
		startGame();
		crash();
		// The crash swaps the car for the explosion, shows Game Over without Resume, stops the
		// music and stores the score, since this test stored no record before.
		assertFalse("the car is replaced by its wreck", game.car.hasParent());
		assertTrue(game.explosion.hasParent());
		assertEquals("Game Over!", game.gameOverText.getText().toString());
		assertFalse("no Resume", game.menuBtnResume.isVisible());
		assertFalse(game.bgSound.isPlaying());
		assertEquals(game.mPlayerScore, storedHighScore());

		// After 1.5 s the panel and text have slid in, the explosion has played once, and the Ads
		// log shows exactly one interstitial show request.
		run(1.5);
		assertEquals(57, game.gameOverText.getX(), 0.01);
		assertEquals(230, game.menuBackground.getY(), 0.01);
		assertFalse("the explosion played once", game.explosion.hasParent());
		assertEquals(1, ShadowLog.getLogsForTag("Ads").stream()
				.filter(log -> log.msg.contains("interstitial ad show")).count());
	}

	@Test
	public void highScoreIsSavedOnlyWhenBeaten() {
		storeHighScore(100);
		startGame();
		crash();
		// The crash comes long before a score of 100, so the stored 100 stays.
		assertTrue(game.mPlayerScore < 100);
		assertEquals(100, storedHighScore());
	}

	@Test
	public void stopButtonBackKeyAndLeavingPauseTheGame() throws Exception {
		startGame();
		game.car.infected = true;
		tapOn(game.btnStop);
		awaitPaused();
		// The pause ends the runner thread within a second.
		game.runner.join(1000);
		assertFalse("the pause leaves no thread behind", game.runner.isAlive());
		run(1.2);
		assertEquals(230, game.menuBackground.getY(), 0.01);
		assertFalse(game.bgSound.isPlaying());
		CharSequence score = game.scoreText.getText();
		// Three seconds of pause leave the score text unchanged.
		run(3);
		assertEquals("scoring stops", score, game.scoreText.getText());

		// Resume unpauses the game, restarts the music and hides the panel.
		tapOn(game.menuBtnResume);
		run(1.2);
		assertFalse(game.isGamePaused);
		assertTrue(game.bgSound.isPlaying());
		assertEquals(-700, game.menuBackground.getY(), 0.01);

		// Back pauses a running game and resumes a paused one.
		game.onBackPressed();
		run(0.1);
		awaitPaused();
		game.onBackPressed();
		run(0.1);
		assertFalse("back resumes", game.isGamePaused);

		// Leaving the activity ends the runner thread, and coming back finds the game paused.
		controller.pause();
		game.runner.join(1000);
		controller.resume();
		awaitPaused();
	}

	@Test
	public void backIsIgnoredAfterGameOver() {
		startGame();
		crash();
		// After game over, back neither resumes the game nor moves the panel.
		game.onBackPressed();
		run(1.5);
		assertTrue(game.isGamePaused);
		assertEquals(230, game.menuBackground.getY(), 0.01);
	}

	@Test
	public void restartFromGameOverStartsANewGameWithTheStartSpeed() throws Exception {
		// These are the threads alive before the game, so the check below looks only at the game's
		// new Timer- threads.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		startGame();
		crash();
		run(1.5);
		// A changed speed shows whether Restart puts back the start speed of 3.5.
		Enemy.enemiesSpeed = 2.5f;
		// One tap on Restart must start exactly one new game activity and finish this one.
		tapOn(game.menuBtnRestart);
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertNull("one tap starts one game", shadowOf(game).getNextStartedActivity());
		assertTrue(game.isFinishing());
		assertEquals(3.5f, Enemy.enemiesSpeed, 0.001);

		// Destroying the activity must end each Timer- thread it started, with up to a second
		// allowed for each.
		controller.pause().stop().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				thread.join(1000);
				assertFalse("the game's timers end with it", thread.isAlive());
			}
		}
	}

	@Test
	public void mainMenuFromPauseGoesBackWithTheStartSpeed() throws Exception {
		startGame();
		tapOn(game.btnStop);
		awaitPaused();
		run(1.2);
		Enemy.enemiesSpeed = 2.5f;
		// Main Menu only finishes the game: it starts no activity, and it resets the speed.
		tapOn(game.menuBtnMainMenu);
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(3.5f, Enemy.enemiesSpeed, 0.001);
	}

	@Test
	public void soundButtonSwitchesMusicDuringPlayOnly() throws Exception {
		startGame();
		// Each tap flips isSoundOn, the tile (0 for off, 1 for on) and the music.
		tapOn(game.soundSheet);
		assertFalse(Main_Menu_Activity.isSoundOn);
		assertEquals(0, game.soundSheet.getCurrentTileIndex());
		assertFalse(game.bgSound.isPlaying());
		tapOn(game.soundSheet);
		assertTrue(Main_Menu_Activity.isSoundOn);
		assertEquals(1, game.soundSheet.getCurrentTileIndex());
		assertTrue(game.bgSound.isPlaying());

		tapOn(game.btnStop);
		awaitPaused();
		// While the game is paused, the tap changes nothing.
		tapOn(game.soundSheet);
		assertTrue("ignored while paused", Main_Menu_Activity.isSoundOn);
		assertEquals(1, game.soundSheet.getCurrentTileIndex());
	}
}
