package com.fenmeto.dc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.bubbleswallpaper.providers.Prefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host's part for the app in Robolectric. It launches the manifest's launcher
 * activity, starts each activity that the foreground one asks for, taps the menu page, then lets
 * the game run, printing the HUD each game second. Run it with {@code mvn -q test -Dtest=Play}.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	static final int GAME_SECONDS = 30;

	@Test
	public void play() throws Exception {
		// Sends Log lines, including the stubs' ones, to standard output.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity that the manifest names.
		Activity splash = start(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		Activity menu = start(waitForNextActivity(splash));
		System.out.println("splash finished: " + splash.isFinishing());

		// the fragment's page is the parent of its message
		((View) menu.findViewById(R.id.textView).getParent()).performClick();
		MainActivity game = (MainActivity) start(waitForNextActivity(menu));

		for (int second = 1; second <= GAME_SECONDS && !game.isGameOver; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// myScene is null while loading, and the HUD texts do not exist yet.
			if (game.myScene != null) {
				System.out.println("second " + second + ": " + hud(game));
			}
		}
		System.out.println("game over: " + game.isGameOver);
		System.out.println("stored high score: "
				+ Prefs.getPrefs(context).getLong("HighScore", 0));
	}

	static String hud(MainActivity game) {
		// Newlines become spaces so each second prints on one line.
		return (game.centerText.getText() + " | " + game.scoreText.getText() + " | "
				+ game.highScoreText.getText()).replace('\n', ' ');
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		System.out.println("starting " + type.getSimpleName());
		// Passing the intent lets the activity's getIntent() see what its caller sent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits, in real time as the splash's timer does, for the activity to ask for the next one. */
	static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		// 200 rounds of 50 ms give the activity about 10 s of real time before failing.
		for (int i = 0; i < 200; i++) {
			// Runs only the main-looper work already due, without moving the clock.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
	}
}
