/*
 * A splash screen that fades its logo in and out and then moves on to the main menu. onCreate sets
 * the layout and finds the logo. It then schedules the fade to start after 500 ms and the menu
 * launch after 4000 ms, and both delays run on Timer threads.
 */
package com.fenmeto.dc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Splash_Activity extends Activity { 


	ImageView imgLogo;
	// onDestroy cancels both, so leaving the splash opens no menu.
	Timer mTimer, newActivityTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_);
	
		initControls();

		startAnimation();
		startNewActivityAfterDelay(4000);
	}


	public void initControls() {
		
		imgLogo = findViewById(R.id.imgLogo);

	}

	public void startAnimation() {

		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs off the UI thread, so the view animation is posted back with
				// runOnUiThread.
				runOnUiThread(new Runnable() {
					public void run() {
						imgLogo.startAnimation( AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeinout));
					}
				});
			}
		}, 500);



	}
	
	public void startNewActivityAfterDelay(int mDelay) {

		newActivityTimer = new Timer();
		newActivityTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(), Main_Menu_Activity.class);
				startActivity(intent);
				// Finishing removes the splash, so Back from the menu does not return to it.
				finish();
			}
		}, mDelay);
	

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mTimer.cancel();
		newActivityTimer.cancel();
	}

}
