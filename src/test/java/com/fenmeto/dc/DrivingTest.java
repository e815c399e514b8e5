/*
 * Drives a started game by idling the main looper and fixing each spawn's lane, then checks the
 * car, enemies, coin, virus, score and speed-ups by their positions, flags and HUD texts. Each
 * test starts with startGame, so the game clock already reads 1.1 s. Tests that set car.infected
 * first do so to let traffic pass through the car instead of ending the game.
 */
package com.fenmeto.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** J4 traffic, J5 swipes, J6 jumps, J7 coins, J8 viruses, J9 score, J10 speed-up, J15 AsyncClass. */
public class DrivingTest extends GameTestBase {

	/**
	 * Keeps only the pooled enemies attached to the scene, which are the ones on the road now.
	 */
	List<Enemy> enemiesOnRoad() {
		List<Enemy> onRoad = new ArrayList<Enemy>();
		for (Enemy enemy : game.enemiesList) {
			if (enemy.hasParent()) {
				onRoad.add(enemy);
			}
		}
		return onRoad;
	}

	@Test
	public void enemySpawnsInALaneSwervesFallsAndGoesBackToThePool() throws Exception {
		startGame();
		game.car.infected = true;
		// From here every spawn starts in the right lane and is set to swerve.
		traffic(RIGHT, true);
		game.minLaneChangeTime = 1000;
		run(2.0);
		// At a game clock of 3.1 s (1.1 + 2.0) exactly one enemy is on the road.
		List<Enemy> onRoad = enemiesOnRoad();
		assertEquals(1, onRoad.size());
		Enemy enemy = onRoad.get(0);
		assertEquals(338, enemy.getX(), 0.01);
		float y = enemy.getY();
		// The next spawn starts in the left lane and keeps it, so after remove(enemy) the list
		// holds just that newcomer.
		traffic(LEFT, false);
		run(2.1);
		onRoad = enemiesOnRoad();
		onRoad.remove(enemy);
		Enemy next = onRoad.get(0);
		// This wait passes in real time, not on the looper clock, and is longer than the 1000
		// given to minLaneChangeTime.
		Thread.sleep(1600);
		run(0.5);
		assertEquals("swerved one lane", 135, enemy.getX(), 0.01);
		assertEquals("the next enemy keeps its lane", 135, next.getX(), 0.01);
		assertTrue("falls", enemy.getY() > y);

		// Its 3.5 s fall ends at about 6.5 s; the next spawn, at 7 s, may pick it again.
		run(1.0);
		assertFalse("back in the pool", enemy.hasParent());
		assertFalse(enemy.isStopped);
	}

	@Test
	public void swipesChangeOneLaneEachWayAndNoFurther() {
		startGame();
		game.car.infected = true;
		// The car starts in the left lane at x 126, and a rightward swipe moves it to the right
		// lane at 329 without spending a jump.
		assertEquals(126, game.car.getX(), 0.01);
		swipe(100, 300);
		assertEquals(329, game.car.getX(), 0.01);
		assertEquals(3, game.car.getAvailableJumps());

		// Swiping right again from the right lane leaves x at 329 and spends one jump instead, so
		// 3 becomes 2.
		swipe(100, 300);
		assertEquals("no lane past the right one", 329, game.car.getX(), 0.01);
		assertEquals("the swipe became a jump", 2, game.car.getAvailableJumps());
		// The 2.5 s let that jump end before the car swipes back.
		run(2.5);

		swipe(400, 200);
		assertEquals(126, game.car.getX(), 0.01);
		swipe(400, 200);
		assertEquals("no lane past the left one", 126, game.car.getX(), 0.01);
		assertEquals(1, game.car.getAvailableJumps());
	}

	@Test
	public void tapJumpsInPlaceWithoutCollisions() {
		startGame();
		// A tap with no sideways travel makes the car jump in place.
		tap(300, 500);
		run(0.3);
		assertEquals(126, game.car.getX(), 0.01);
		// While airborne, the car is scaled above its resting 0.5 and collisions are off, and the
		// HUD shows the jumps left.
		assertTrue("scaled up", game.car.getScaleX() > 0.6f);
		assertFalse(game.car.shouldCollide);
		assertEquals("Jumps \n 2", game.centerText.getText().toString());

		// After 2.5 s more the jump is over, with scale back at 0.5 and collisions on.
		run(2.5);
		assertEquals(0.5f, game.car.getScaleX(), 0.001);
		assertTrue(game.car.shouldCollide);
	}

	@Test
	public void noJumpPastZero() {
		startGame();
		game.car.infected = true;
		// These are four taps against 3 jumps: the first three spend one each, and the fourth, at
		// 0, changes nothing.
		for (int i = 0; i < 4; i++) {
			tap(300, 500);
			run(2.5);
		}
		assertEquals(0, game.car.getAvailableJumps());
		assertEquals("Jumps \n 0", game.centerText.getText().toString());
		// With 0 jumps a tap neither scales the car nor turns collisions off.
		tap(300, 500);
		run(0.3);
		assertTrue("no jump", game.car.shouldCollide);
		assertEquals(0.5f, game.car.getScaleX(), 0.001);
	}

	@Test
	public void coinComesEveryFifteenSecondsAndGivesAJump() {
		startGame();
		// Traffic keeps to the right lane, away from the car in the left, so the game runs on
		// without infection.
		traffic(RIGHT, false);
		// At a clock of 16.3 s the coin has spawned above the top of the screen (y < 0).
		run(15.2);
		Coin coin = game.coinSprite;
		assertTrue(coin.hasParent());
		assertTrue(coin.getY() < 0);

		// Reaching the car, the coin adds a fourth jump, ends, and grows to at least scale 3
		// before leaving the scene.
		run(7.5);
		assertEquals(4, game.car.getAvailableJumps());
		assertEquals("Jumps \n 4", game.centerText.getText().toString());
		assertTrue(coin.isEnded);
		assertFalse("grown and gone", coin.hasParent());
		assertTrue(coin.getScaleX() >= 3.0f);
	}

	@Test
	public void virusLetsCarsPassThroughForTheBlinkThenACrashEndsTheGame() {
		startGame();
		traffic(RIGHT, false);
		// The virus is absent at 45.3 s and present by 46.3 s; 6.5 s later it has infected the
		// car, which blinks with alpha under 1.
		run(44.2);
		assertNull(game.virusPower);
		run(1.0);
		assertNotNull(game.virusPower);
		run(6.5);
		assertTrue("infected", game.car.infected);
		assertTrue(game.car.getAlpha() < 1f);

		// Traffic moves into the car's lane and passes through for 6 s; 4 s later the infection
		// has worn off, so crash() can end the game.
		traffic(LEFT, false);
		run(6);
		assertFalse("enemies pass through", game.isGameOver);
		run(4);
		assertFalse(game.car.infected);
		crash();
	}

	@Test
	public void scoreCountsSecondsAndTheRecordPopsUpOnceThenHighestFollows() {
		storeHighScore(3);
		startGame();
		game.car.infected = true;
		// The score tracks whole clock seconds: 2 at 2.1 s, 4 at 4.1 s and 7 at 7.1 s. At 4 the
		// stored 3 is beaten, so the popup shows once and Highest follows the score from then on.
		run(1.0);
		assertEquals("Score \n2", game.scoreText.getText().toString());
		assertEquals("Highest \n 3", game.highScoreText.getText().toString());
		assertFalse(game.NewHighScore.hasParent());

		run(2.0);
		assertEquals("Score \n4", game.scoreText.getText().toString());
		assertTrue("Wow! New record", game.NewHighScore.hasParent());
		assertEquals("Highest \n 4", game.highScoreText.getText().toString());

		run(3.0);
		assertFalse("popup gone", game.NewHighScore.hasParent());
		assertEquals("Highest \n 7", game.highScoreText.getText().toString());
	}

	@Test
	public void everyTenSecondsTheGameSpeedsUpAndEveryTwentyAPlaneFlies() {
		startGame();
		game.car.infected = true;
		// At the first ten-second tick, seen at 11.3 s, enemy speed drops from 3.5 to 3.35, the
		// other pace values change as asserted, and the plane flies.
		run(10.2);
		assertTrue(game.plane.hasParent());
		assertEquals(3.35f, Enemy.enemiesSpeed, 0.001);
		assertEquals(1.93f, game.enemiesComingDuration, 0.001);
		assertEquals(32f, game.roadSpeed, 0.001);
		assertEquals(0.025f, game.car.carJumpSpeed, 0.001);
		assertEquals(445, game.minLaneChangeTime);

		run(5);
		assertFalse("the plane flew over", game.plane.hasParent());
		// At the second tick, seen at 26.3 s, speed drops another 0.15 to 3.2 with no plane; the
		// third tick, seen at 31.8 s, brings the plane again.
		run(10);
		assertFalse("no plane on the second tick", game.plane.hasParent());
		assertEquals(3.2f, Enemy.enemiesSpeed, 0.001);
		run(5.5);
		assertTrue(game.plane.hasParent());
	}

	@Test
	public void asyncClassMakesTheCarJump() throws Exception {
		startGame();
		// get() waits for the task to finish, so the spent jump (3 to 2) is counted before the
		// check.
		new AsyncClass().execute(game.car).get();
		assertEquals(2, game.car.getAvailableJumps());
		run(0.3);
		assertTrue(game.car.getScaleX() > 0.6f);
	}
}
