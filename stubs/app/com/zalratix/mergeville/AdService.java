/*
 * Stand-in for the ad banner service (not in the first commit and not to be had here). It shows
 * no ads: addView puts a plain top and bottom banner view into the launcher's layout beside the
 * game view, the visibility calls show or hide them, and start and stop say whether they run.
 */
package com.zalratix.mergeville;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdService {
	Activity activity;
	TextView topAd, bottomAd;
	boolean running;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom, boolean interstitial,
			int channel, int appId, boolean testMode) {
		this.activity = activity;
		topAd = banner(layout, RelativeLayout.ALIGN_PARENT_TOP);
		bottomAd = banner(layout, RelativeLayout.ALIGN_PARENT_BOTTOM);
		topAd.setVisibility(top ? View.VISIBLE : View.GONE);
		bottomAd.setVisibility(bottom ? View.VISIBLE : View.GONE);
	}

	private TextView banner(RelativeLayout layout, int rule) {
		TextView view = new TextView(layout.getContext());
		view.setText("Ad");
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.LTGRAY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 50);
		params.addRule(rule);
		layout.addView(view, params);
		return view;
	}

	public void AdPosition(int top, int bottom) {
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}

	public void isTopAdVisible(final boolean visible) {
		show(topAd, visible);
	}

	public void isBottomAdVisible(final boolean visible) {
		show(bottomAd, visible);
	}

	private void show(final View view, final boolean visible) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		});
	}
}
