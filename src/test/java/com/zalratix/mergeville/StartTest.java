/*
 * Launches the game and follows it from splash to menu to the board, checking the launcher's
 * layout, the default rate link and what the board shows at first. The splash must still show
 * after 2 s and give way to the menu within 2 s more. toBoard then taps Play, and the board is
 * checked against the fresh layout.
 */
package com.zalratix.mergeville;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.zalratix.mergeville.host.GlHostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J1 and J2: the game starts, shows the splash, then the menu, and Play opens the board. */
@RunWith(GlHostRunner.class)
public class StartTest {
	@Test
	public void startsThroughSplashAndMenuToTheBoard() {
		Host host = new Host();
		// The layout holds three views, two of which are the banners AdService.addView adds.
		RelativeLayout layout = host.activity.findViewById(R.id.add);
		assertEquals(3, layout.getChildCount());
		assertTrue(MainClass.RateUrl.endsWith("com.zalratix.mergeville"));
		host.frame();
		System.out.println("screen: " + host.screen().getClass().getSimpleName());
		assertTrue(host.screen() instanceof Splash_Screen);

		host.run(2);
		assertTrue(host.screen() instanceof Splash_Screen);
		assertTrue(host.until(MainMenu.class, 2));
		System.out.println("screen: " + host.screen().getClass().getSimpleName());

		host.toBoard();
		System.out.println("screen: " + host.screen().getClass().getSimpleName());
		assertTrue(host.screen() instanceof PlayScreen);
		// Only 0 and 1 appear in a fresh layout; each nonzero cell has one stage actor named
		// matrix.
		int cells = 0;
		for (int[] row : InitLevel.level_Matrix) {
			for (int v : row) {
				assertTrue(v == 0 || v == 1);
				if (v > 0) cells++;
			}
		}
		System.out.println("board: " + PlayScreen.rows + " x " + PlayScreen.col + ", " + cells + " cells");
		assertEquals(cells, Host.count("matrix"));
		// One replace button, with the preview piece, coins and score all on the board's stage.
		assertEquals(1, Host.count("replace"));
		assertTrue(PlayScreen.randomImage.getStage() == PlayScreen.stage);
		assertTrue(PlayScreen.coin_Act.getStage() != null && PlayScreen.score_Act.getStage() != null);
	}
}
