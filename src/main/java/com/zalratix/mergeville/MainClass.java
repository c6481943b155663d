/*
 * Keeps the constructor's ActionResolver statically for screens; create() loads LoadBitmap assets,
 * then shows Splash_Screen.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Game;

public class MainClass extends Game {
	public static ActionResolver actionResolver;
	public static String defaultUrl="";
	public static String RateUrl = "";
	 public MainClass(ActionResolver ar) {
			actionResolver=ar;
		}
	@Override
	public void create() {
		new LoadBitmap();
		setScreen(new Splash_Screen());
	}
}
