/*
 * Hosts the game on Android: onCreate sets up an ad-capable layout, sets the store links, prepares
 * the games sign-in helper, embeds the libGDX view built from MainClass and loads saved progress.
 * The activity hands itself to MainClass as the ActionResolver, so game code reaches ads, the
 * leaderboard and preferences through the methods below. Lifecycle callbacks start and stop the ad
 * service and flip InputHandler.resume. The back key acts only while the main menu is shown.
 */
package com.zalratix.mergeville;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.games.Games;

import tg.basegame.GameHelper;

public class AndroidLauncher extends AndroidApplication implements ActionResolver{
	public GameHelper gamehelper;	
	private static final int REQUEST_CODE_UNUSED = 9004;	
	private RelativeLayout layout;
	public AdService adservice;
	/**
	 * Two separate preference files: this one holds the high score and prefrence1 the coin count.
	 * Both stay null until onCreate reaches them, so save_userData and get_userData must not run
	 * earlier.
	 */
	Preferences prefrence;
	Preferences prefrence1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_main);		
	    layout=findViewById(R.id.add);
		// Runs before the game view is made, so MainClass.RateUrl is set before any screen can
		// open it.
		Defaultdata.store(getApplicationContext());

		AndroidApplicationConfiguration config=new AndroidApplicationConfiguration();		
		config.useImmersiveMode=true;
		config.useWakelock=true;
		config.hideStatusBar=true;
		config.numSamples=4;
		
		gamehelper = new GameHelper(this, 1);
		gamehelper.enableDebugLog(false);		
		GameHelper.GameHelperListener gameHelperListner=new GameHelper.GameHelperListener() {
			
			@Override
			public void onSignInSucceeded() {
				
			}
			
			@Override
			public void onSignInFailed() {
				
			}
		};
		gamehelper.setup(gameHelperListner);
		// Passing this gives MainClass its ActionResolver, and this call also sets up the libGDX
		// backend, which is why Gdx.app is read only further down.
		View gameView=initializeForView(new MainClass(this), config);
		layout.addView(gameView);
		
		adservice=new AdService();
		adservice.addView(this, layout, true, true, false, 104,181,true);
		adservice.AdPosition(0, 3);	
		// Needs Gdx.app, which exists only after initializeForView above.
		prefrence=Gdx.app.getPreferences("mypref");
		prefrence1=Gdx.app.getPreferences("mypref1");
		// Loads the stored high score and coins into InitLevel, or 0 for each on first run.
		get_userData();
	}
	
	 @Override
	    public void onBackPressed() {
		 // Outside the main menu the back key is swallowed: super.onBackPressed is never called,
		 // so the activity stays open.
		 if(MainMenu.menuPage){
		 	 System.out.println("Launcher back ...");
	         AlertDialog.Builder alertbox = new AlertDialog.Builder(AndroidLauncher.this);
	         // The dialog is not cancelable, so only one of the three buttons closes it.
	         alertbox.setCancelable(false); 
	         alertbox.setTitle("Do you Want to Exit?");
	         alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int which) {
	            	 Gdx.app.exit();
	                 AndroidLauncher.this.finish();
	                 // After libGDX exits and the activity finishes, the process is killed, so no
	                 // static game state survives into the next launch.
	                 android.os.Process.killProcess(android.os.Process.myPid());
	             }
	         });
	         alertbox.setNeutralButton("Rate It", new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int which) {
	            	 Gdx.net.openURI(MainClass.RateUrl);
	            	 dialog.cancel();
	             }
	         });
	         alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int which) {
	            	 dialog.cancel();
	             }
	         });
	         alertbox.show();
		 }
	 }

	 
	 @Override
	 protected void onPause(){
	  super.onPause();
	  System.out.println("onPause ...");
      // Cleared here and set again in onResume, so input code can tell when the app is in the
      // background.
      InputHandler.resume = false;
      if (PlayScreen.randomImage != null) {
    	  InputHandler.objectmove = false;
          InputHandler.objectmove = false;
          System.out.println("onPause Position ");
      }
	 }
	 @Override
	 protected void onStart(){
		super.onStart();
		// The ad service is started both here and in onResume, and stopped only in onStop.
		adservice.StartAdService();
		gamehelper.onStart(this);
	 }
	 @Override
	 protected void onResume(){
	 super.onResume();
     InputHandler.resume = true;
	 adservice.StartAdService();
     System.out.println("onResume ...");
	 }
	 @Override
	 protected void onStop(){
		super.onStop(); 
		adservice.StopAdService();
	 }
	 @Override
	 protected void onActivityResult(int request, int response, Intent data){
		 super.onActivityResult(request, response, data);
		 // Forwarded so the helper can finish a sign-in flow that returns through an activity
		 // result.
		 gamehelper.onActivityResult(request, response, data);
	 }
	 
	@Override
	public void showTopAdd() {
		// Each show or hide method sets both ad slots, so one call fully decides which ads are
		// visible.
		adservice.isTopAdVisible(true);
		adservice.isBottomAdVisible(false);
	}

	@Override
	public void showBottomAdd() {
		adservice.isTopAdVisible(false);
		adservice.isBottomAdVisible(true);
	}

	@Override
	public void showAllAdds() {
		adservice.isTopAdVisible(true);
		adservice.isBottomAdVisible(true);
	}

	@Override
	public void hideAllAdds() {
		adservice.isTopAdVisible(false);
		adservice.isBottomAdVisible(false);
	}

	@Override
	public void signIn() {
		try{
		// Posted to the UI thread because callers such as GameOver reach this from actions run on
		// the render thread. Any exception raised while posting is ignored.
		runOnUiThread(new Runnable(){			
			@Override
			public void run() {
				gamehelper.beginUserInitiatedSignIn();					
			}
		});
		}catch(Exception e){}
	}

	@Override
	public void signOut() {
		try{
			runOnUiThread(new Runnable(){
				public void run() {
					gamehelper.signOut();
				}});
		}catch(Exception e){}
	}

	@Override
	public void submitScore(long score) {
		// When the player is not signed in, the score is dropped rather than queued.
		if(isSignedIn()){
			Games.Leaderboards.submitScore(gamehelper.getApiClient(), getString(R.string.leaderboard), score);
		}
	}

	@Override
	public void showScores() {
	    if(isSignedIn()){
	    	startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gamehelper.getApiClient(), getString(R.string.leaderboard)),REQUEST_CODE_UNUSED);
	    }else{
	    	// Starts sign-in instead, so the player must ask for the board again once signed in.
	    	signIn();
	    }
	}

	@Override
	public boolean isSignedIn() {
		return gamehelper.isSignedIn();
	}

	@Override
	public void save_userData() {
		prefrence.putInteger("high_score",InitLevel.level_Hscore);
		// Each file is flushed right after its put, so the value is written before the method
		// returns.
		prefrence.flush();
		prefrence1.putInteger("coin",InitLevel.level_Hcoin);
		prefrence1.flush();
	}

	@Override
	public void get_userData() {
		InitLevel.level_Hscore=prefrence.getInteger("high_score",0);
		InitLevel.level_Hcoin=prefrence1.getInteger("coin",0);
	}
}
