package com.fenmeto.dc;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The main menu: one page with the menu picture and a message; a tap on it opens the game.
 */
public class Main_Menu_Activity extends FragmentActivity {

	/** Whether music and sounds play; the game's sound button switches it. */
	public static boolean isSoundOn = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start; on restore the fragment manager brings the fragment back, and
		// adding it again would stack a second page.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, MyFragment.newInstance("Tap to play", this, "menu.png"))
					.commit();
		}
	}

}
