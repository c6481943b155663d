package com.zalratix.mergeville;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalratix.mergeville.host.GlHostRunner;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import javax.microedition.khronos.opengles.GL10;

/** Launches AndroidLauncher in the host and drives it frame by frame, by touches and keys. */
class Host {
	final GL10 gl = GlHostRunner.gl10();
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher activity;
	final AndroidGraphics graphics;

	Host() {
		GameOver.inialize_Variables();
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// The world is 800 by 480; touch flips y with this height.
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
	}

	Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	void frame() {
		try {
			// About 60 frames a second, so the game's frame times track the wall clock that run
			// and until measure.
			Thread.sleep(16);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		graphics.onDrawFrame(gl);
	}

	void run(float seconds) {
		// Timed by the wall clock, so a slow host gets fewer frames, not more time.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) frame();
	}

	/** Runs frames until the given screen shows, at most the given seconds. */
	boolean until(Class<?> screen, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!screen.isInstance(screen()) && System.currentTimeMillis() < end) frame();
		// False on timeout; nothing is thrown.
		return screen.isInstance(screen());
	}

	/** Gives the device an app that opens this link, as a browser would. */
	void browser(String url) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "browser";
		info.activityInfo.name = "Browser";
		Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
	}

	void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the game started, after the UI thread has run what was posted to it. */
	Intent started() {
		idle();
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** A touch at world (x, y); world y runs up from the bottom of the 480-high screen. */
	void touch(int action, float x, float y) {
		long now = System.currentTimeMillis();
		// Android's y runs down from the top, so world y is flipped.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 480 - y, 0));
		// libGDX's Android input handles queued events on the next frame, so each event gets a
		// frame of its own.
		frame();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// A midway move, so the game sees the piece travel before it lands.
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	void key(int action, int code) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(action, code));
		frame();
	}

	/** Splash, then the menu with its title in and the buttons up. */
	void toMenu() {
		until(MainMenu.class, 5);
		run(2.6f);
	}

	/** Taps Play on the menu and waits for the board. */
	void toBoard() {
		toMenu();
		tap(400, 125);
		until(PlayScreen.class, 3);
		run(0.6f);
	}

	/** The centre of cell (i, j) on the board. */
	static float[] cell(int i, int j) {
		// Odd columns sit 33 lower: cell(0, 0) is (125, 433), cell(0, 1) about (196.1, 400).
		return new float[] {80 + 71.1f * j + 45, 480 - (80 + 66 * i) - (j % 2) * 33 + 33};
	}

	/** Drags the preview piece onto cell (i, j) and lets the board settle. */
	void place(int i, int j) {
		float[] c = cell(i, j);
		// (685, 278) is the preview piece; 1.5 s lets merges and moves finish.
		drag(685, 278, c[0], c[1]);
		run(1.5f);
	}

	/** Makes v the preview piece, the replace panel's way, and drops it on cell (i, j). */
	void put(int v, int i, int j) {
		PlayScreen.replace_Object(v);
		// Lets the new preview piece show before it is dragged.
		run(0.3f);
		place(i, j);
	}

	/** Fills every empty cell but (0, 0) with 5s, then drops a 2 on (0, 0): no empty cell is left. */
	void fillTheBoard() {
		for (int[] row : InitLevel.level_Matrix) {
			for (int j = 0; j < row.length; j++) {
				// Written straight into the matrix, with no pieces drawn for them.
				if (row[j] == 1) row[j] = 5;
			}
		}
		// The loop set (0, 0) to 5 too; it must be empty for the last drop.
		InitLevel.level_Matrix[0][0] = 1;
		put(2, 0, 0);
	}

	/**
	 * Only the stage's top-level actors; actors inside groups are not counted.
	 */
	static int count(String name) {
		int n = 0;
		for (Actor a : PlayScreen.stage.getActors()) {
			if (name.equals(a.getName())) n++;
		}
		return n;
	}
}
