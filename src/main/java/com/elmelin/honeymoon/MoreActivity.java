/*
 * Shows the full-screen More apps list: it builds one GameDetails per app and hands that list to
 * GameListBaseAdapter on the ListView from the more layout.
 */
package com.elmelin.honeymoon;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;

public class MoreActivity extends Activity {
	/* GameListBaseAdapter holds this many icons, names and publishers */
	private static final int GAME_COUNT = 22;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);

		ArrayList<GameDetails> gameDetails = new ArrayList<GameDetails>();
		for (int i = 0; i < GAME_COUNT; i++) {
			gameDetails.add(new GameDetails());
		}
		// The cast holds only if R.id.list in the more layout is a ListView; findViewById comes
		// after setContentView so the view exists.
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new GameListBaseAdapter(this, gameDetails));
	}
}
