/*
 * Checks the launcher activity's own work: the exit dialog on BACK, the settings panel's links and
 * leaderboard button, sign-in and score submission, banner visibility by screen and lifecycle,
 * saved best score and coins, store links by channel, and pause and resume. Most tests run a Host
 * to draw frames and send touches. Others build further AndroidLauncher instances with Robolectric
 * to reach what launch and the lifecycle do. A browser is registered with Host.browser before any
 * link is opened, so that started() can read the Intent the link produced.
 */
package com.zalratix.mergeville;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.games.Games;
import com.zalratix.mergeville.host.GlHostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** J10 to J16: the launcher's dialog, links, sign-in, leaderboard, ads, saved data and lifecycle. */
@RunWith(GlHostRunner.class)
public class LauncherTest {
	@Test
	public void backOpensTheExitDialogOnlyOnTheMenuPage() {
		Host host = new Host();
		host.toBoard();
		// On the board, BACK through the activity opens no dialog.
		host.activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// BACK through the game view leaves the board for the menu, and the 2.6 s let its title
		// come in.
		host.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		host.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		host.run(2.6f);
		assertTrue(MainMenu.menuPage);
		// Without an app that resolves the rate link, the neutral button would have nothing to
		// start.
		host.browser(MainClass.RateUrl);

		host.activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog; the activity keeps running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.idle();
		assertFalse(dialog.isShowing());
		host.activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button opens the rate link and does not finish the activity.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertEquals(MainClass.RateUrl, host.started().getDataString());
		assertFalse(host.activity.isFinishing());
		host.activity.onBackPressed();
		// Only the positive button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.idle();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void settingsPanelOpensMoreRateAndTheLeaderboard() {
		Host host = new Host();
		host.toMenu();
		host.browser(MainClass.defaultUrl);
		host.browser(MainClass.RateUrl);
		// Settings button positions paired in order with the link each one opens.
		float[][] buttons = {{60, 335}, {60, 215}};
		String[] links = {MainClass.defaultUrl, MainClass.RateUrl};
		for (int b = 0; b < 2; b++) {
			// The panel is opened with a tap at (60, 65) on each pass and given 2.3 s before its
			// button is tapped.
			host.tap(60, 65);
			host.run(2.3f);
			host.tap(buttons[b][0], buttons[b][1]);
			host.run(0.8f);
			assertEquals(links[b], host.started().getDataString());
		}
		host.activity.signOut();
		host.tap(60, 65);
		host.run(2.3f);
		// Signed out, the leaderboard button starts nothing but signs the player in, so the next
		// press opens the leaderboard.
		host.tap(60, 95);
		host.run(0.8f);
		assertNull(host.started());
		assertTrue(host.activity.isSignedIn());
		host.tap(60, 65);
		host.run(2.3f);
		host.tap(60, 95);
		host.run(0.8f);
		assertEquals(Games.Leaderboards.ACTION_SHOW, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void signInFromTheSplashAndScoresOnlyWhenSignedIn() {
		// Built and set up alone, a launcher is not signed in; the Host's launcher, whose GL
		// surface is then created, is.
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertFalse(activity.isSignedIn());
		Host host = new Host();
		activity = host.activity;
		assertTrue(activity.isSignedIn());
		String board = activity.getString(R.string.leaderboard);
		// The best score Games.Leaderboards holds for this id, 0 when none has been sent.
		long best = Games.Leaderboards.getLeaderboardIntent(null, board).getLongExtra("score", 0);

		activity.signOut();
		assertFalse(activity.isSignedIn());
		// While signed out these calls start nothing; after them the player is signed in again.
		activity.submitScore(best + 10);
		activity.showScores();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(activity.isSignedIn());
		// Signed in, the higher score is kept and carried in the Intent that shows the
		// leaderboard.
		activity.submitScore(best + 10);
		activity.showScores();
		Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(board, shown.getStringExtra("leaderboard"));
		assertEquals(best + 10, shown.getLongExtra("score", 0));
	}

	@Test
	public void bannersFollowTheScreensAndTheLifecycle() {
		Host host = new Host();
		AdService ads = host.activity.adservice;
		// On the first frame, the splash, both banners are hidden.
		host.frame();
		assertEquals(View.GONE, ads.topAd.getVisibility());
		assertEquals(View.GONE, ads.bottomAd.getVisibility());
		host.toMenu();
		// Menu and board show only the bottom banner.
		assertEquals(View.GONE, ads.topAd.getVisibility());
		assertEquals(View.VISIBLE, ads.bottomAd.getVisibility());
		host.toBoard();
		host.frame();
		assertEquals(View.GONE, ads.topAd.getVisibility());
		assertEquals(View.VISIBLE, ads.bottomAd.getVisibility());
		// Game over shows both banners, with the service running.
		host.fillTheBoard();
		assertTrue(host.screen() instanceof GameOver);
		assertEquals(View.VISIBLE, ads.topAd.getVisibility());
		assertEquals(View.VISIBLE, ads.bottomAd.getVisibility());
		assertTrue(ads.running);

		// A separate launcher: setup starts the ad service, pause and stop stop it, and restart,
		// start and resume start it again.
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		ads = controller.get().adservice;
		assertTrue(ads.running);
		controller.pause().stop();
		assertFalse(ads.running);
		controller.restart().start().resume();
		assertTrue(ads.running);
	}

	@Test
	public void bestScoreAndCoinsAreSavedAndReadAtLaunch() {
		// Launch reads the saved values, which replaces the 7s set here.
		InitLevel.level_Hscore = 7;
		InitLevel.level_Hcoin = 7;
		AndroidLauncher first = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertEquals(0, InitLevel.level_Hscore);
		assertEquals(0, InitLevel.level_Hcoin);
		InitLevel.level_Hscore = 120;
		InitLevel.level_Hcoin = 60;
		// Saved at 120 and 60 and cleared in memory, then a new launch reads them back.
		first.save_userData();
		InitLevel.level_Hscore = 0;
		InitLevel.level_Hcoin = 0;
		Robolectric.buildActivity(AndroidLauncher.class).setup();
		assertEquals(120, InitLevel.level_Hscore);
		assertEquals(60, InitLevel.level_Hcoin);
	}

	@Test
	public void storeLinksFollowTheChannel() {
		String app = "com.zalratix.mergeville";
		// Defaultdata.cid picks the store. 104 comes twice: the second pass installs that store's
		// app first, which turns both links to its sam: scheme.
		int[] channels = {102, 103, 104, 104, 108};
		String[] rate = {"http://www.amazon.com/gp/mas/dl/android?p=" + app,
				"http://apps.samsung.com/appquery/appDetail.as?appId=" + app, "http://slideme.org/app/" + app,
				"sam://details?id=" + app, "https://play.google.com/store/apps/details?id=" + app};
		String[] more = {"http://www.amazon.com/s/ref=", "http://apps.samsung.com/", "http://slideme.org/user/",
				"sam://search", "https://play.google.com/store/apps/developer"};
		try {
			for (int c = 0; c < channels.length; c++) {
				Defaultdata.cid = channels[c];
				ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
				if (c == 3) {
					PackageInfo store = new PackageInfo();
					store.packageName = "com.slideme.sam.manager";
					shadowOf(controller.get().getPackageManager()).installPackage(store);
				}
				controller.setup();
				assertEquals(rate[c], MainClass.RateUrl);
				assertTrue(MainClass.defaultUrl.startsWith(more[c]));
			}
			// A channel not in the list falls back to the Play Store links.
			Defaultdata.cid = 1;
			Robolectric.buildActivity(AndroidLauncher.class).setup();
			assertEquals(rate[4], MainClass.RateUrl);
		} finally {
			// Left at 108, the Play Store channel, even when an assertion fails.
			Defaultdata.cid = 108;
		}
	}

	@Test
	public void pauseStopsAHeldPieceAndResumeMarksTheGameResumed() throws Exception {
		Host host = new Host();
		host.toBoard();
		// Holding the preview piece mid-drag sets objectmove.
		host.touch(MotionEvent.ACTION_DOWN, 685, 278);
		host.touch(MotionEvent.ACTION_MOVE, 600, 300);
		assertTrue(InputHandler.objectmove);
		boolean[] paused = {false};
		// libGDX's pause waits for the render loop to handle it, so frames keep being drawn on
		// another thread until pause returns; otherwise the call would block.
		Thread frames = new Thread(() -> {
			while (!paused[0]) host.frame();
		});
		frames.start();
		host.controller.pause();
		paused[0] = true;
		frames.join();
		// Pause drops the held piece and clears resume; resume sets it again.
		assertFalse(InputHandler.resume);
		assertFalse(InputHandler.objectmove);
		host.controller.resume();
		assertTrue(InputHandler.resume);
	}
}
