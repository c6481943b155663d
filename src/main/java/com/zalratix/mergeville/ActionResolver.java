/*
 * Lets shared game code control ads, leaderboard sign-in and score submission, and save or load
 * player progress.
 */
package com.zalratix.mergeville;

public interface ActionResolver{	 	
	void showTopAdd();
	void hideAllAdds();
	void showBottomAdd();
	void showAllAdds();
	void signIn();
	void signOut();
	void showScores();	
	void submitScore(long score);
	boolean isSignedIn();
	void save_userData();
	void get_userData();
}
