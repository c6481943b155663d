/*
 * Follows the board's flows through its UI: buying a piece in the replace panel, filling the board
 * to reach game over with its Retry and Leaderboard buttons, and BACK during play. Taps go to
 * fixed world points: REPLACE is the replace button, and entry gives the centre of a panel entry.
 * The best score is checked in InitLevel, in libGDX preferences and in the best score
 * Games.Leaderboards keeps.
 */
package com.zalratix.mergeville;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.google.android.gms.games.Games;
import com.zalratix.mergeville.host.GlHostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** J7 to J9: the replace panel, game over with Retry and Leaderboard, and BACK during play. */
@RunWith(GlHostRunner.class)
public class PlayFlowTest {
	static final float[] REPLACE = {685, 190};

	/**
	 * Two rows of four entries, 180 wide with 16 before each; 0 to 3 on the upper row (y 335), 4
	 * to 7 on the lower (y 145). For example, entry(6) is x 2 * 180 + 3 * 16 + 90 = 498, y 145.
	 */
	static float[] entry(int i) {
		float x = (i % 4) * 180 + (i % 4 + 1) * 16 + 90;
		return new float[] {x, (i < 4 ? 245 : 55) + 90};
	}

	@Test
	public void replacePanelBuysWhatTheCoinsCover() {
		Host host = new Host();
		host.toBoard();
		// With 40 coins the panel does not open and stays off screen at x 800.
		PlayScreen.coin = 40;
		host.tap(REPLACE[0], REPLACE[1]);
		host.run(1.2f);
		assertFalse(InputHandler.panle_on);
		assertEquals(800, PlayScreen.replaceGroup.getX(), 0.5f);

		// With 120 coins it opens at x 0; entry 1 costs 100 and makes the preview a 3.
		PlayScreen.coin = 120;
		host.tap(REPLACE[0], REPLACE[1]);
		host.run(1.2f);
		assertTrue(InputHandler.panle_on);
		assertEquals(0, PlayScreen.replaceGroup.getX(), 0.5f);
		host.tap(entry(1)[0], entry(1)[1]);
		host.run(1);
		assertFalse(InputHandler.panle_on);
		assertEquals(20, PlayScreen.coin);
		assertEquals(3, PlayScreen.randomObj);
		assertEquals("randomImage", PlayScreen.randomImage.getName());

		// Entry 7 with 450 coins closes the panel but buys nothing: coins and preview stay the
		// same.
		PlayScreen.coin = 450;
		host.tap(REPLACE[0], REPLACE[1]);
		host.run(1.2f);
		host.tap(entry(7)[0], entry(7)[1]);
		host.run(1);
		assertFalse(InputHandler.panle_on);
		assertEquals(450, PlayScreen.coin);
		assertEquals(3, PlayScreen.randomObj);
		host.tap(REPLACE[0], REPLACE[1]);
		host.run(1.2f);
		// Entry 6 costs 400 and makes the preview a 9, named lighting.
		host.tap(entry(6)[0], entry(6)[1]);
		host.run(1);
		assertEquals(50, PlayScreen.coin);
		assertEquals(9, PlayScreen.randomObj);
		assertEquals("lighting", PlayScreen.randomImage.getName());
	}

	@Test
	public void fullBoardEndsTheGameKeepsTheBestAndRetryStartsEmpty() {
		Host host = new Host();
		host.toBoard();
		// Every SpriteBatch, each Stage's too, compiles one shader program.
		int batches = ShaderProgram.getNumManagedShaderPrograms();
		String board = host.activity.getString(R.string.leaderboard);
		// The leaderboard's kept best so far, so best + 25 beats both it and the stored 5.
		long best = Games.Leaderboards.getLeaderboardIntent(null, board).getLongExtra("score", 0);
		InitLevel.level_Hscore = 5;
		PlayScreen.score = (int) best + 25;
		PlayScreen.coin = 40;
		host.fillTheBoard();
		// Game over stores the score and coins in InitLevel and in the two preference files.
		assertTrue(host.until(GameOver.class, 1));
		assertEquals(best + 25, InitLevel.level_Hscore);
		assertEquals(40, InitLevel.level_Hcoin);
		assertEquals(best + 25, Gdx.app.getPreferences("mypref").getInteger("high_score"));
		assertEquals(40, Gdx.app.getPreferences("mypref1").getInteger("coin"));

		// After 2 s the Leaderboard button shows the leaderboard with this score submitted.
		host.run(2);
		host.tap(504, 95);
		host.run(1);
		Intent shown = shadowOf(host.activity).getNextStartedActivityForResult().intent;
		assertEquals(board, shown.getStringExtra("leaderboard"));
		assertEquals(best + 25, shown.getLongExtra("score", 0));

		// Retry opens a new board.
		host.tap(394, 95);
		assertTrue(host.until(PlayScreen.class, 3));
		// The game-over screen's stage is released, and so is what the last game made.
		assertEquals(batches, ShaderProgram.getNumManagedShaderPrograms());
		// Score reset, no 2 or 5 from the last game left, and all 39 cells empty.
		assertEquals(0, PlayScreen.score);
		assertEquals(0, BoardTest.count(2) + BoardTest.count(5));
		assertEquals(39, BoardTest.count(1));
	}

	@Test
	public void backDuringPlaySavesTheBestAndReturnsToTheMenu() {
		Host host = new Host();
		host.toBoard();
		InitLevel.level_Hscore = 5;
		PlayScreen.score = 15;
		// Through the activity, as the device sends it; held until the menu's title is in.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// One frame handles the key: the menu shows, 15 is saved as the high score, and the score
		// is reset.
		host.frame();
		assertTrue(host.screen() instanceof MainMenu);
		assertEquals(15, Gdx.app.getPreferences("mypref").getInteger("high_score"));
		assertEquals(0, PlayScreen.score);
		// The key is released only after the menu's title is in; the BACK that left play opens no
		// exit dialog.
		host.run(2.6f);
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		host.idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
