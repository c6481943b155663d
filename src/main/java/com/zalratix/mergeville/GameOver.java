/*
 * Shows the end-of-level screen. show builds a camera 480 units high and as wide as the screen
 * ratio allows. level_clear then saves the best score and coins and animates the result panel and
 * buttons into view. touchUp hit-tests the stage to run the retry or leaderboard action, and retry
 * resets shared game state before opening a new PlayScreen. Most fields are static and shared with
 * the static helpers, so show must run before level_clear or touchUp use stage and height.
 * win_lose is a separate check on InitLevel.level_Matrix.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameOver extends InputAdapter implements Screen{
	static Stage stage;
	OrthographicCamera camera;
	static float width,height;
	static Image retry,home,leaderboard;
	static Group clear_group,fail_group;
	static Image blackbg;
	static Image levelclear;
	static Image levelfail;
	
	
	public void show() {
		// For example, a 1920x1080 screen gives sr of about 1.777, so width is about 853.3 and
		// height is 480.
		float sr=(float)Gdx.graphics.getWidth()/Gdx.graphics.getHeight();
		width=480*sr;
		height=480;
		camera=new OrthographicCamera();
		camera.viewportWidth=width;
		camera.viewportHeight=height;
		camera.position.set(camera.viewportWidth/2,camera.viewportHeight/2,0);
		camera.update();
		stage=new Stage();
		stage.getViewport().setCamera(camera);
		
		level_clear();
		Gdx.input.setInputProcessor(this);
	}
	/**
	 * Scans the matrix row by row. The first cell equal to 1 returns false, and reaching the last
	 * cell when it is 0 or above 1 returns true. A negative last cell, or zero rows or columns,
	 * falls through to false.
	 */
	public static boolean win_lose(){
		for(int i=0;i<PlayScreen.rows;i++){
			for(int j=0;j<PlayScreen.col;j++){
				if(InitLevel.level_Matrix[i][j]==0 || InitLevel.level_Matrix[i][j]>1){
					if(i==PlayScreen.rows-1 && j==PlayScreen.col-1){							
						return true;
					}
					continue;
				}else if(InitLevel.level_Matrix[i][j]==1){
					return false;
				}
		   }
		}
		return false;
	}
	public static void level_clear(){
		// Only raises the stored bests and never lowers them. Both are then saved and read back
		// through the ActionResolver.
		if(InitLevel.level_Hscore<PlayScreen.score){
			InitLevel.level_Hscore=PlayScreen.score;
		}
		if(InitLevel.level_Hcoin<PlayScreen.coin){
			InitLevel.level_Hcoin=PlayScreen.coin;
		}
		MainClass.actionResolver.save_userData();
		MainClass.actionResolver.get_userData();
	   	clear_group=new Group();
	  	clear_group.setSize(PlayScreen.width,PlayScreen.height);
	  	// Starts one screen height above view, so the moveTo to y 20 below slides it down into
	  	// place.
	  	clear_group.setPosition(0,height);
	  	levelclear=new Image(LoadBitmap.levelclear);
	  	levelclear.setSize(PlayScreen.width,PlayScreen.height);
	  	levelclear.setOrigin(levelclear.getWidth()/2,levelclear.getHeight()/2);
	    levelclear.setPosition(0,0);
	    clear_group.addActor(levelclear);
	    //retry button
         retry=new Image(LoadBitmap.retry);
        retry.setSize(100, 110);
        retry.setOrigin(retry.getWidth()/2,retry.getHeight()/2);
        retry.setPosition(width*0.43f,40);
        retry.setName("retry");
        // Scale 0 hides the buttons until the panel has landed; the scaleBy of 1 in the action
        // below then grows them to full size.
        retry.setScale(0);

        leaderboard=new Image(LoadBitmap.lboard_btn);
        leaderboard.setSize(100, 110);
        leaderboard.setOrigin(leaderboard.getWidth()/2,leaderboard.getHeight()/2);
        leaderboard.setPosition(width*0.43f+110,40);
        leaderboard.setName("leaderboard");
        leaderboard.setScale(0);

	   blackbg=new Image(LoadBitmap.blackbg);
       blackbg.setSize(PlayScreen.width,PlayScreen.height);
       blackbg.setOrigin(blackbg.getWidth()/2,blackbg.getHeight()/2);
       stage.addActor(blackbg);
       
       	Image stone1=new Image(LoadBitmap.stone1);	
        stone1.setSize(200,60);
        stone1.setOrigin(stone1.getWidth()/2,stone1.getHeight()/2);
        stone1.setPosition(width*0.82f,0);
        stage.addActor(stone1);
    	
    	Image stone2=new Image(LoadBitmap.stone2);	
    	stone2.setSize(200,60);
    	stone2.setOrigin(stone2.getWidth()/2,stone2.getHeight()/2);
    	stone2.setPosition(width*0.400f,0);
    	stage.addActor(stone2);
    	
    	
    	Image stone3=new Image(LoadBitmap.stone3);	
    	stone3.setSize(100,80);
    	stone3.setOrigin(stone3.getWidth()/2,stone3.getHeight()/2);
    	stone3.setPosition(0,400);
    	stage.addActor(stone3);

   		// Added after the background and stones, so the panel and buttons draw on top and are hit
   		// first.
   		stage.addActor(clear_group);
   		stage.addActor(leaderboard);
   		stage.addActor(retry);
	   clear_group.addAction(Actions.sequence(Actions.moveTo(0,20f,0.9f),Actions.run(new Runnable() {		
		@Override 
		public void run() {

			retry.addAction(Actions.scaleBy(1, 1, 0.6f,Interpolation.swing));	
			leaderboard.addAction(Actions.scaleBy(1, 1, 0.6f,Interpolation.swing));	
		}
		  })	   ));
	}
	public boolean touchUp(int screenX, int screenY, int pointer, int button){
		// Converts screen pixels, where y points down, into stage units before hit testing.
		Vector3 vv=stage.getViewport().getCamera().unproject(new Vector3(screenX,screenY,0));
		int hitX=(int)vv.x;
		int hitY=(int)vv.y;
		Actor rObj=stage.hit(hitX,hitY,false);

		if(rObj != null && rObj.getName() != null && rObj.getName().equals("retry")){
			// The press shrinks the button by 0.2 and then grows it by 0.2, so its scale ends
			// where it started before the follow-up runs.
			rObj.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.2f,Interpolation.bounce),Actions.scaleBy(0.2f,0.2f,0.2f,Interpolation.bounce),Actions.run(new Runnable() {
				@Override
				public void run() {
					retry.addAction(Actions.moveTo(retry.getX(),-retry.getHeight(),0.6f));
					leaderboard.addAction(Actions.moveTo(leaderboard.getX(),-leaderboard.getHeight(),0.6f));
					clear_group.addAction(Actions.sequence(Actions.moveTo(0,GameOver.height,1f),Actions.run(new Runnable() {
						@Override
						public void run() {
							blackbg.remove();				
							// Shared state is reset and PlayScreen.batch is disposed before a new
							// PlayScreen is set, so the old round's lists and counters do not
							// carry over.
							inialize_Variables();
							PlayScreen.batch.dispose();
							((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
						}
					})));
				}		
			  })));
		}
		if(rObj != null && rObj.getName() != null && rObj.getName().equals("home")){
			rObj.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.2f,Interpolation.bounce),Actions.scaleBy(0.2f,0.2f,0.2f,Interpolation.bounce),Actions.run(new Runnable() {
				@Override
				public void run() {
					clear_group.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width,clear_group.getY(),1.5f,Interpolation.swing),Actions.run(new Runnable() {
						@Override

						public void run() {
							blackbg.remove();
							inialize_Variables();
							PlayScreen.batch.dispose();
							((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
						}
					})));
				}		
			  })));
		}
		if(rObj != null && rObj.getName() != null && rObj.getName().equals("leaderboard")){
			rObj.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.2f,Interpolation.bounce),Actions.scaleBy(0.2f,0.2f,0.2f,Interpolation.bounce),Actions.run(new Runnable() {
				@Override
				public void run() {
					// Submits the best score, not this round's score; showScores falls back to
					// sign-in when the player is signed out.
					MainClass.actionResolver.submitScore(InitLevel.level_Hscore);
					MainClass.actionResolver.showScores();
				}
			})));
		}
		// Every touch-up is reported as handled, whether or not a button was hit.
		return true;
	}
	public static void inialize_Variables(){

		// reset all game variables to their default state
		PlayScreen.score=0;
		PlayScreen.coin=0;
		InputHandler.objselect=false;  //if object on tap then it is true
	    InputHandler.objectmove=false; //if object on tap and move then it is true	
	    InputHandler.isexist=false;
		GroupObject.random_movement=false;		//selection and movement for random position
	    InputHandler.panle_on=false;
		// seq_No restarts at 1, unlike the other counters, which go to 0.
		GroupObject.seq_No=1;
		GroupObject.count=0;
		GroupObject.checkVal=0; 
		GroupObject.speed=0.4f;
		if(GroupObject.algroup.size()>0){GroupObject.algroup.clear();}
		if(GroupObject.altapobj.size()>0){GroupObject.altapobj.clear();}
		if(GroupObject.alzombie.size() > 0){GroupObject.alzombie.clear();}
		if(GroupObject.alneibour.size() > 0){GroupObject.alneibour.clear();}
	}
	public void render(float delta) {
		
		//scrolling background water
		PlayScreen.batch.begin();
		LoadBitmap.menu_water.draw(PlayScreen.batch);
		PlayScreen.batch.end();
		// Advances by a fixed step per rendered frame, not scaled by delta, and wraps just past 1,
		// after about 2500 frames.
		PlayScreen.scrollTime+=0.0004f;
		if(PlayScreen.scrollTime >1){PlayScreen.scrollTime =0;}
		// The region spans one texture width offset by scrollTime, so the water appears to drift
		// as the offset grows.
		LoadBitmap.menu_water.setU(PlayScreen.scrollTime+1);
		LoadBitmap.menu_water.setU2(PlayScreen.scrollTime);
		
		stage.draw();
		// Drawn before act, so each frame shows the state left by the previous act.
		stage.act(delta);	
		// Called every frame, so both ad slots stay visible while this screen is up.
		MainClass.actionResolver.showAllAdds();
		
	}	
	
	public void resize(int width, int height) {
		
	}

	public void pause() {
		
	}

	public void resume() {
		
	}

	public void hide() {
		// The stage is rebuilt in show, so it is freed each time this screen is left.
		stage.dispose();
	}

	public void dispose() {
		
	}

}
