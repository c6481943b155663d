/*
 * Runs the main menu. A Stage on a camera fixed at 480 units tall, with width scaled to the screen
 * aspect, shows the background, an animated title and the buttons, while a SpriteBatch draws the
 * scrolling water sprite. When the title's intro sequence finishes, it slides the play and
 * settings buttons up from below the screen and sets menuPage. A single stage-level listener
 * resolves each touch-up with stage.hit and dispatches by actor name. Touching play sets isplay,
 * and render then steps play_animation and switches to PlayScreen at frame index 8.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class MainMenu extends InputAdapter implements Screen{
	OrthographicCamera camera;
	SpriteBatch batch;
	Stage stage;
	Image menubg,playbtn,menu_name,water,morebtn,settingbtn,ratebtn,lboardbtn;
	Group Menu_group;
	SpriteDrawable play_dreb;
	/**
	 * width and height are camera units; scrollTime is the water's U offset and stays in the range
	 * 0 to 1.
	 */
	float width,height,scrollTime;
	Animation play_animation;
	/**
	 * These flags are static, so they outlive any one MainMenu; show resets isplay, but it does
	 * not reset menuPage.
	 */
	static boolean ismusic=true,issound=true;
	static boolean menuBack,isplay, menuPage;
	Sprite s;
	@Override
	public void show() {
		// For example, a 1920x1080 screen gives sr ≈ 1.778, so width ≈ 853.3 and height is 480.
		float sr = (float)Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		width = 480 * sr;
		height = 480;
		System.out.println("Current Game Running.");
		batch=new SpriteBatch();
		stage=new Stage();
		camera=new OrthographicCamera();
		camera.viewportWidth=width;
		camera.viewportHeight=height;
		// Centering the camera on half the viewport puts world (0,0) at the bottom-left corner of
		// the screen.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight/2, 0);
		camera.update();
		// The stage and the batch share one camera, so actor and water coordinates line up.
		stage.getViewport().setCamera(camera);
		batch.setProjectionMatrix(camera.combined);
		
		menubg=new Image(LoadBitmap.menu_bg);
		menubg.setBounds(0, 0, width, height);		
		stage.addActor(menubg);
		
		isplay=false;
		play_animation=new Animation(LoadBitmap.play_Sprite, 1/9f);
		// The drawable starts on the current frame, and render swaps its sprite every tick while
		// isplay is true.
		play_dreb=new SpriteDrawable(play_animation.getFrames());
		playbtn=new Image(play_dreb);
		playbtn.setSize(160, 170);
		playbtn.setOrigin(playbtn.getWidth()/2, playbtn.getHeight()/2);
		playbtn.setName("playbtn");
		// Starts fully below the screen at y = -170, and the title sequence later reveals it.
		playbtn.setPosition(width*.5f-playbtn.getWidth()/2,-playbtn.getHeight());
		stage.addActor(playbtn);
		
		menu_name=new Image(LoadBitmap.menu_name);
		menu_name.setSize(400, 300);		
		menu_name.setOrigin(menu_name.getWidth()/2, menu_name.getHeight()/2);
		menu_name.setPosition(width/2-menu_name.getWidth()/2,180);
		// Scale 0 hides the title until the sequence grows it.
		menu_name.setScale(0);		
		stage.addActor(menu_name);		
		// Timeline: in 0.8 s the title scales to 1 while spinning -360°, then it shrinks by 0.2 to
		// 0.8 in 0.3 s and swings back to 1 in 0.5 s. Only after these 1.6 s does the run block
		// fire.
		menu_name.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1, 1,.8f),
				Actions.rotateBy(-360, .8f)),Actions.scaleBy(-.2f, -.2f,.3f),
				Actions.scaleBy(.2f, .2f,.5f,Interpolation.swing),Actions.run(new Runnable() {			
					@Override
					public void run() {
						// Keeps x, rises to y=40 in 0.6 s, then bobs 10 units up and down forever,
						// 5 s per cycle.
						playbtn.addAction(Actions.sequence(Actions.moveTo(playbtn.getX(), 40, .6f,Interpolation.swing),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								playbtn.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 10, 2.5f,Interpolation.swing),Actions.moveBy(0, -10, 2.5f,Interpolation.swing))));
							}
						})));
						// settingbtn is assigned further down in show, but this block only runs
						// after the 1.6 s sequence, by which time the field is already set.
						settingbtn.addAction(Actions.moveTo(settingbtn.getX(), 0, .6f,Interpolation.swing));
						menuPage = true;						
					}
				})));
		
		settingbtn=new Image(LoadBitmap.setting_btn);
		settingbtn.setSize(120, 130);
		settingbtn.setOrigin(settingbtn.getWidth()/2, settingbtn.getHeight()/2);
		settingbtn.setPosition(0, -settingbtn.getHeight());
		settingbtn.setName("settingbtn");
		stage.addActor(settingbtn);
		
		Menu_group = new Group();
		Menu_group.setSize(120, height);
		// Starts at x = -120, fully off the left edge; the child buttons are positioned relative
		// to the group.
		Menu_group.setPosition(-Menu_group.getWidth(), 0);
		
		morebtn=new Image(LoadBitmap.more_btn);
		morebtn.setSize(120, 130);
		morebtn.setOrigin(morebtn.getWidth()/2, morebtn.getHeight()/2);
		morebtn.setPosition(0, 270);
		morebtn.setName("morebtn");
		Menu_group.addActor(morebtn);
		
		ratebtn=new Image(LoadBitmap.rate_btn);
		ratebtn.setSize(120, 130);
		ratebtn.setOrigin(ratebtn.getWidth()/2, ratebtn.getHeight()/2);
		ratebtn.setPosition(0, 150);
		ratebtn.setName("ratebtn");
		Menu_group.addActor(ratebtn);
		
		lboardbtn=new Image(LoadBitmap.lboard_btn);
		lboardbtn.setSize(120, 130);
		lboardbtn.setOrigin(lboardbtn.getWidth()/2, lboardbtn.getHeight()/2);
		lboardbtn.setPosition(0, 30);
		lboardbtn.setName("lboardbtn");
		Menu_group.addActor(lboardbtn);
		stage.addActor(Menu_group);
		
		// The stage receives input, and the back key is left to the system.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(false);
		
		stage.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Returning true claims the touch, so the stage delivers the matching touchUp to
				// this listener.
				return true;
			}					
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// With touchable set to false, actors are tested regardless of their touchable
				// flag. The deepest hit actor is returned, so a press inside Menu_group yields the
				// button itself, not the group.
				Actor a = stage.hit(x, y, false);
				if(a != null && a.getName() != null && a.getName().equals("playbtn")){
					isplay = true;
					menuPage = false;
				}
				
				if(a != null && a.getName() != null && a.getName().equals("settingbtn")){
					// The button bounce-shrinks and restores in 0.3 s each, then drops below the
					// screen. After that, Menu_group slides to x=0 in 0.8 s.
					a.addAction(Actions.sequence(Actions.scaleBy(- .2f, - .2f, .3f, Interpolation.bounce), 
							Actions.scaleBy( .2f,  .2f, .3f, Interpolation.bounce),
							Actions.moveTo(0, -a.getHeight(), .6f),
							Actions.run(new Runnable() { 
						@Override
						public void run() {							
							Menu_group.addAction(Actions.moveTo(0, Menu_group.getY(), .8f, Interpolation.swing));
						}  
					})));
				}
				if(a != null && a.getName() != null && a.getName().equals("morebtn")){
					a.addAction(Actions.sequence(Actions.scaleBy(- .2f, - .2f, .3f, Interpolation.bounce), 
							Actions.scaleBy( .2f,  .2f, .3f, Interpolation.bounce),
							Actions.run(new Runnable() { 
						@Override
						public void run() {
							// After the press animation, the URL opens and the layout snaps back
							// instantly: settings returns to y=0 and the group returns to x=-120.
							Gdx.net.openURI(MainClass.defaultUrl);
							settingbtn.setPosition(0, 0);
							Menu_group.setPosition(-Menu_group.getWidth(), Menu_group.getY());
						}  
					})));
				}
				if(a != null && a.getName() != null && a.getName().equals("ratebtn")){
					a.addAction(Actions.sequence(Actions.scaleBy(- .2f, - .2f, .3f, Interpolation.bounce), 
							Actions.scaleBy( .2f,  .2f, .3f, Interpolation.bounce),
							Actions.run(new Runnable() { 
						@Override
						public void run() {
							Gdx.net.openURI(MainClass.RateUrl);
							settingbtn.setPosition(0, 0);
							Menu_group.setPosition(-Menu_group.getWidth(), Menu_group.getY());
						} 
					})));
				}
				if(a != null && a.getName() != null && a.getName().equals("lboardbtn")){
					a.addAction(Actions.sequence(Actions.scaleBy(- .2f, - .2f, .3f, Interpolation.bounce), 
							Actions.scaleBy( .2f,  .2f, .3f, Interpolation.bounce),
							Actions.run(new Runnable() { 
						@Override
						public void run() {
							settingbtn.setPosition(0, 0);
							Menu_group.setPosition(-Menu_group.getWidth(), Menu_group.getY());
							// The layout is restored before showScores is called.
							MainClass.actionResolver.showScores();
						}  
					})));
				}
			}

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(Keys.BACK == keycode){
					System.out.println("menu Back");
				}
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// The coverage buffer bit is added only when the buffer format reports coverage sampling.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
		
		batch.begin();
		// The water is drawn before the stage, so stage actors render over it.
		LoadBitmap.menu_water.draw(batch);		
		batch.end();
		
		stage.draw();
		stage.act(delta);
		MainClass.actionResolver.showBottomAdd();
		
		// scroll the water texture horizontally
		scrollTime +=0.0005;
		if(scrollTime > 1)
			scrollTime = 0;
		// U runs from scrollTime+1 down to scrollTime, which draws one mirrored texture width
		// shifted by the offset; for example, 0.25 gives u=1.25 and u2=0.25.
		LoadBitmap.menu_water.setU(scrollTime + 1);
		LoadBitmap.menu_water.setU2(scrollTime);
		
		
		if(isplay){
			play_animation.update(delta);
			play_dreb.setSprite(play_animation.getFrames());
			// Index 8 is the last of the 9 frames. setScreen then calls hide on this screen, which
			// disposes its batch and stage.
			if(play_animation.getCurrentframe()==8){
				((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
			}
		}
		
		
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		// show creates a fresh batch and stage each time, so calls to show and hide must
		// alternate.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void dispose() {
		
	}

}
