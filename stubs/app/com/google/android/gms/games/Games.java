/*
 * Stand-in for the games services' leaderboards (not to be had here). submitScore keeps the best
 * score sent for each leaderboard id on this device; getLeaderboardIntent gives an Intent that
 * names the leaderboard and carries that best score.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
		private static final Map<String, Long> best = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Long kept = best.get(leaderboardId);
			// Kept in memory only; the library sends the score to the games server.
			if (kept == null || score > kept) {
				best.put(leaderboardId, score);
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			Long kept = best.get(leaderboardId);
			return new Intent(ACTION_SHOW).putExtra("leaderboard", leaderboardId)
					.putExtra("score", kept == null ? 0L : kept);
		}
	}
}
