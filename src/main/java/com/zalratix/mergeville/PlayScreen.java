/*
 * Runs the play screen of a hexagon-grid game in which a randomly offered object is placed on the
 * board. The constructor loads the current level and sets up one camera, 480 units high, shared by
 * three stages and a sprite batch. It then places a hexagon cell for each positive level-matrix
 * entry and offers the first object. Most state is static, so the helper methods work without an
 * instance and share the current stages, score, coin and offered object. Bird and cloud animations
 * reschedule themselves from RunnableActions at the end of their sequences. render animates, draws
 * and checks BACK on every frame.
 */
package com.zalratix.mergeville;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class PlayScreen implements Screen

{
	static SpriteBatch batch;
	static Stage stage, cloud_stj, fontstage;
	static OrthographicCamera camera;
	static float width, height;
	/**
	 * Cell and object sizes are in camera units; top_gap is how far the first grid row sits below
	 * the top edge.
	 */
	static float top_gap = 80, boxW = 90, boxH = 66, objW = 90, objH = 66;
	/**
	 * hexa_gap spaces columns by 0.79 of a cell width so neighbouring hexagons interlock;
	 * hexa_diff is half a cell width.
	 */
	static float hexa_gap = .79f, hexa_diff = boxW / 2;
	static Image scoreImg, replace_btn, replace_btn_Coin, returnImage;
	static Animation fire_animation, fountain_animation, lightnig_animation, powerup_animation, coin_animation;
	public static SpriteDrawable fire_dreb, fontain_dreb, lightnig_dreb, powerup_dreb, coin_dreb;
	/**
	 * zombieval is the level-matrix value counted as a fire cell and is also the randomObj code
	 * for the fire offer.
	 */
	static int zombieval = 11, fountainVal = 12;
	Group matGroup;
	static int rows, col, score, coin;
	static float left_gap;
	static float scrollTime;
	static float hit_gapH = boxH / 2, draw_gapH = 5;
	static boolean pickRandom, playPage;
	static FontActor score_Act, score_Text_Act, coin_Text_Act, coin_Act;
	static Image randomImage;
	/**
	 * randomObj is the code of the current offer: 2–8 index objects[code-2], 9 is lightning, 10 is
	 * powerup and 11 is fire; rval keeps the raw 2–8 draw of the last random pick.
	 */
	static int randomObj, rval;
	static Group replaceGroup;

	public PlayScreen()
	{
		InitLevel.init_Level(InitLevel.level);
		// Height is fixed at 480 and width follows the screen aspect, so a 1920x1080 screen gives
		// sr ≈ 1.778 and width ≈ 853.3.
		float sr = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		width = 480 * sr;
		height = 480;
		camera = new OrthographicCamera();
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
		camera.update();
		stage = new Stage();
		batch = new SpriteBatch();
		stage.getViewport().setCamera(camera);
		batch.setProjectionMatrix(camera.combined);
		cloud_stj = new Stage();
		cloud_stj.getViewport().setCamera(camera);
		fontstage = new Stage();
		fontstage.getViewport().setCamera(camera);

		scoreImg = new Image(LoadBitmap.scoreImg);
		scoreImg.setSize(width * .05f, 18);
		scoreImg.setOrigin(scoreImg.getWidth() / 2, scoreImg.getHeight() / 2);
		scoreImg.setPosition(width * .9f, 455);
		stage.addActor(scoreImg);

		score_Act = new FontActor(width * .93f, 430, String.valueOf(score));
		score_Act.setScale(.35f);
		fontstage.addActor(score_Act);


		coin_Act = new FontActor(width * .85f, 430, String.valueOf(coin));
		coin_Act.setScale(.35f);
		fontstage.addActor(coin_Act);

		matGroup = new Group();

		left_gap = 80;

		// lay out the hexagon grid; odd columns are shifted down by half a cell
		float val = 0;
		// x is left_gap + 0.79 * j * boxW, so column 2 starts at 80 + 0.79 * 180 = 222.2. For row
		// 1 of odd column 1, y is 480 - (80 + 66 + 33) = 301.
		for (int j = 0; j < col; j++)
		{
			for (int i = 0; i <= rows - 1; i++)
			{
				// Entries of zero or below leave a hole, with no cell actor.
				if (InitLevel.level_Matrix[i][j] > 0)
				{
					Image matrix = new Image(LoadBitmap.hexa);
					matrix.setSize(boxW, boxH);
					matrix.setOrigin(boxW / 2, boxH / 2);
					matrix.setName("matrix");
					if (j % 2 == 0)
						matrix.setPosition(left_gap + hexa_gap * val, height - (top_gap + i * boxH));
					else
						matrix.setPosition(left_gap + hexa_gap * val, height - (top_gap + i * boxH + boxH * .5f));
					stage.addActor(matrix);
					// The actor carries its matrix row, column and position through MyObject, so a
					// hit actor can be mapped back to the level matrix.
					matrix.setUserObject(new MyObject(i, j, matrix.getX(), matrix.getY()));
				}
			}
			// val grows for every column, even one with no cells, so column x positions never
			// depend on the level's holes.
			val += boxW;
		}

		fire_animation = new Animation(LoadBitmap.fire_Sprite, 1 / 7f);
		// render replaces each drawable's sprite with the current frame, so every Image built from
		// these drawables animates without its own update.
		fire_dreb = new SpriteDrawable(fire_animation.getFrames());

		fountain_animation = new Animation(LoadBitmap.fountain_Sprite, 1 / 7f);
		fontain_dreb = new SpriteDrawable(fountain_animation.getFrames());


		lightnig_animation = new Animation(LoadBitmap.lightnig_sprite, 0.1f);
		lightnig_dreb = new SpriteDrawable(lightnig_animation.getFrames());

		powerup_animation = new Animation(LoadBitmap.powrerup_sprite, 0.1f);
		powerup_dreb = new SpriteDrawable(powerup_animation.getFrames());

		coin_animation = new Animation(LoadBitmap.coin_sprite, 0.1f);
		coin_dreb = new SpriteDrawable(coin_animation.getFrames());


		replace_btn = new Image(LoadBitmap.replace);
		replace_btn.setSize(90, 80);
		replace_btn.setOrigin(replace_btn.getWidth() / 2, replace_btn.getHeight() / 2);
		replace_btn.setPosition(width * .8f, 150);
		replace_btn.setName("replace");
		stage.addActor(replace_btn);

		replace_btn_Coin = new Image(LoadBitmap.coin_sprite[0]);
		replace_btn_Coin.setOrigin(replace_btn_Coin.getWidth() / 2, replace_btn_Coin.getHeight() / 2);
		replace_btn_Coin.setPosition(width * .815f, 145);
		stage.addActor(replace_btn_Coin);

		// Label showing 50 beside the coin icon on the replace button.
		coin_Text_Act = new FontActor(width * .87f, 152, "50");
		coin_Text_Act.setScale(.35f);
		fontstage.addActor(coin_Text_Act);

		// Hexagon slot under the offered object: the slot sits at y 240 and the offer at y 245.
		Image baseRndom = new Image(LoadBitmap.hexa);
		baseRndom.setSize(boxW, boxH);
		baseRndom.setOrigin(boxW / 2, boxH / 2);
		baseRndom.setPosition(width * .8f, 240);
		stage.addActor(baseRndom);
		// Must run after the stage and the fire, powerup and lightning drawables exist, because
		// the offer may be built from one of them.
		getRandomObj();
		Gdx.input.setInputProcessor(new InputHandler(PlayScreen.stage));
		move_random_Bird();
		move_random_cloud();
		// The replace panel is built off screen at x = width, on cloud_stj, so it draws above the
		// board.
		replace_Panel();
	}

	/**
	 * Sends one bird along one of six fixed paths on cloud_stj. Each bird starts the next bird
	 * before removing itself, so one chain of birds keeps running after the constructor's first
	 * call.
	 */
	public static void move_random_Bird()
	{
		int r = MathUtils.random(1, 6);
		switch (r)
		{
		case 1:
			Image bird = new Image(LoadBitmap.bird1);
			bird.setSize(90, 100);
			bird.setOrigin(bird.getWidth() / 2, bird.getHeight() / 2);
			bird.setPosition(-5, -1);
			cloud_stj.addActor(bird);
			// The bird starts at (-5, -1) and moves to (750, 2 * height) over 14 s, then waits 30
			// s before handing over.
			bird.addAction(sequence(moveTo(750, height * 2, 14), delay(30), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_Bird();
					bird.remove();
				}
			}));
			break;
		case 2:
			Image bird1 = new Image(LoadBitmap.bird2);
			bird1.setSize(90, 100);
			bird1.setOrigin(bird1.getWidth() / 2, bird1.getHeight() / 2);
			bird1.setPosition(width, 150);
			cloud_stj.addActor(bird1);
			bird1.addAction(sequence(moveTo(300, height * 2, 14), delay(10), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_Bird();
					bird1.remove();
				}
			}));
			break;
		case 3:
			Image bird3 = new Image(LoadBitmap.bird);
			bird3.setSize(90, 100);
			bird3.setOrigin(bird3.getWidth() / 2, bird3.getHeight() / 2);
			bird3.setPosition(width, 250);
			cloud_stj.addActor(bird3);
			bird3.addAction(sequence(moveTo(300, -height * 2, 12), delay(10), new RunnableAction()
			{

				@Override
				public void run()
				{
					move_random_Bird();
					bird3.remove();
				}
			}));


			break;
		case 4:
			Image bird4 = new Image(LoadBitmap.bird3);
			bird4.setSize(90, 100);
			bird4.setOrigin(bird4.getWidth() / 2, bird4.getHeight() / 2);
			bird4.setPosition(100, height);
			cloud_stj.addActor(bird4);
			bird4.addAction(sequence(moveTo(width * 2, 10, 10), delay(20), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_Bird();
					bird4.remove();
				}
			}));

			break;
		case 5:
			Image bird5 = new Image(LoadBitmap.bird1);
			bird5.setSize(90, 100);
			bird5.setOrigin(bird5.getWidth() / 2, bird5.getHeight() / 2);
			bird5.setPosition(-50, 250);
			cloud_stj.addActor(bird5);
			bird5.addAction(sequence(moveTo(300, height * 2, 12), delay(25), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_Bird();
					bird5.remove();
				}
			}));

			break;
		case 6:
			Image bird6 = new Image(LoadBitmap.bird1);
			bird6.setSize(90, 100);
			bird6.setOrigin(bird6.getWidth() / 2, bird6.getHeight() / 2);
			bird6.setPosition(250, -50);
			cloud_stj.addActor(bird6);
			bird6.addAction(sequence(moveTo(width * 2, 380, 12), delay(30), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_Bird();
					bird6.remove();
				}
			}));

			break;
		}
	}

	/**
	 * Starts one of three cloud drifts. Case 1 adds two clouds, but only the first one restarts
	 * the chain, so one chain continues whichever case is drawn.
	 */
	public static void move_random_cloud()
	{
		int r = MathUtils.random(1, 3);
		switch (r)
		{
		case 1:
			Image cloud = new Image(LoadBitmap.cloud1);
			cloud.setSize(300, 200);
			cloud.setOrigin(cloud.getWidth() / 2, cloud.getHeight() / 2);
			cloud.setPosition(0, 300);
			cloud_stj.addActor(cloud);
			cloud.addAction(sequence(moveTo(width, 300, 35), delay(10), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_cloud();
					cloud.remove();
				}
			}));

			Image cloud1 = new Image(LoadBitmap.cloud);
			cloud1.setSize(300, 200);
			cloud1.setOrigin(cloud1.getWidth() / 2, cloud1.getHeight() / 2);
			cloud1.setPosition(width * 2, -10);
			cloud_stj.addActor(cloud1);
			// This cloud crosses from 2 * width to -width over 45 s and only removes itself.
			cloud1.addAction(sequence(moveTo(-width, -10, 45), delay(20), new RunnableAction()
			{
				@Override
				public void run()
				{
					cloud1.remove();
				}
			}));

			break;
		case 2:
			Image cloud2 = new Image(LoadBitmap.cloud1);
			cloud2.setSize(300, 200);
			cloud2.setOrigin(cloud2.getWidth() / 2, cloud2.getHeight() / 2);
			cloud2.setPosition(-200, 300);
			cloud_stj.addActor(cloud2);
			cloud2.addAction(sequence(moveTo(width, 300, 35), delay(15), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_cloud();
					cloud2.remove();
				}
			}));

			break;
		case 3:
			Image cloud3 = new Image(LoadBitmap.cloud);
			cloud3.setSize(300, 200);
			cloud3.setOrigin(cloud3.getWidth() / 2, cloud3.getHeight() / 2);
			cloud3.setPosition(width, -10);
			cloud_stj.addActor(cloud3);
			cloud3.addAction(sequence(moveTo(-width, -10, 45), delay(10), new RunnableAction()
			{
				@Override
				public void run()
				{
					move_random_cloud();
					cloud3.remove();
				}
			}));

			break;
		}
	}

	/**
	 * Builds an object-sized image, centred for scaling, with a name that hit tests can read back.
	 */
	public static Image createActor(Texture texture, String name)
	{
		Image img = new Image(texture);
		img.setSize(objW, objH);
		img.setOrigin(objW / 2, objH / 2);
		img.setName(name);
		return img;
	}

	/**
	 * Counts fire cells on the board, then draws the next offer. Below score 70 only plain objects
	 * 2–5 appear. From 70 the draw is 2–8, and a 6 (fire) is redrawn from 2–5 when four or more
	 * fire cells exist.
	 */
	public static void getRandomObj()
	{
		int count = 0;
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < col; j++)
			{
				if (InitLevel.level_Matrix[i][j] == zombieval)
					count++;
			}
		}

		if (score < 70)
		{
			randomObj = MathUtils.random(2, 5);
		}
		else
		{
			randomObj = MathUtils.random(2, 8);
			if (randomObj == 6 && count >= 4)
			{
				randomObj = MathUtils.random(2, 5);
			}
			else if (rval == 6 || rval == 7)
			{
				randomObj = MathUtils.random(2, 5);
			}
		}
		// rval stores the draw before 6, 7 and 8 are remapped to 11, 10 and 9, so the check above
		// compares raw draws.
		rval = randomObj;
		if (randomObj <= 5)
		{
			randomImage = new Image(LoadBitmap.objects[randomObj - 2]);
			randomImage.setName("randomImage");

		}
		else if (randomObj == 6)
		{
			randomObj = zombieval;
			randomImage = new Image(fire_dreb);
			randomImage.setName("zombie");
		}
		else if (randomObj == 7)
		{
			randomObj = 10;
			randomImage = new Image(powerup_dreb);
			randomImage.setName("powerup");
		}
		else if (randomObj == 8)
		{
			randomObj = 9;
			randomImage = new Image(lightnig_dreb);
			randomImage.setName("lighting");
		}
		randomImage.setSize(objW, objH);
		randomImage.setOrigin(objW / 2, objH / 2);
		randomImage.setPosition(width * .8f, 245);
		// The offer starts at scale 0 and fully transparent, then pops in with a swing over 0.2 s
		// while fading in over 0.5 s.
		randomImage.setScale(0);
		randomImage.addAction(fadeOut(0));
		stage.addActor(randomImage);
		randomImage.addAction(parallel(scaleTo(1, 1, 0.2f, Interpolation.swing), fadeIn(0.5f)));

		pickRandom = true;
	}

	/**
	 * Builds a full-screen panel holding eight 180-unit tiles in two rows of four, named "2" to
	 * "9". The panel is parked just right of the view.
	 */
	public static void replace_Panel()
	{
		replaceGroup = new Group();
		replaceGroup.setSize(width, height);
		replaceGroup.setOrigin(replaceGroup.getWidth() / 2, replaceGroup.getHeight() / 2);
		replaceGroup.setPosition(width, 0);
		Image panel = new Image(LoadBitmap.blackbg);
		panel.setSize(width, height);
		panel.setOrigin(panel.getWidth() / 2, panel.getHeight() / 2);
		replaceGroup.addActor(panel);
		panel.setPosition(0, 0);
		Image panelimg[] = new Image[8];
		// Four tiles plus five gaps fill the width. With width 853.3 the gap is 26, so tile 1 sits
		// at x = 180 + 2 * 26 = 232. A width below 720 gives a negative gap, and the tiles
		// overlap.
		int gap = (int) ((width - 720) / 5);
		for (int i = 0; i < panelimg.length; i++)
		{
			panelimg[i] = new Image(LoadBitmap.p[i]);
			panelimg[i].setSize(180, 180);
			panelimg[i].setOrigin(panelimg[i].getWidth() / 2, panelimg[i].getHeight() / 2);
			panelimg[i].setName(i + 2 + "");
			replaceGroup.addActor(panelimg[i]);
			if (i < 4)
			{
				panelimg[i].setPosition(
						(i * panelimg[i].getWidth()) + ((i + 1) * gap), 245);
			}
			else
			{
				panelimg[i].setPosition((((i - 4) * panelimg[i].getWidth())
						+ (((i - 4) + 1) * gap)), 55);
			}
		}
		cloud_stj.addActor(replaceGroup);
	}

	/**
	 * Swaps the current offer for the given code, which is expected to be 2–11. Values up to 8
	 * index objects[val-2], so val must be at least 2.
	 */
	public static void replace_Object(int val)
	{
		randomObj = val;
		// The probe point lies inside the offer image, which spans x from width * 0.8 to +90 and y
		// from 245 to 311. Any offer actor found there is removed before the new one is added.
		Actor aa = stage.hit(width * .8f + 30, 275, false);
		// && binds tighter than ||, so each name test carries its own null checks.
		if (aa != null && aa.getName() != null && aa.getName().equals("randomImage")
				|| (aa != null && aa.getName() != null && aa.getName().equals("zombie")
				|| (aa != null && aa.getName() != null && aa.getName().equals("powerup")
				|| (aa != null && aa.getName() != null && aa.getName().equals("lighting")))))
		{
			aa.remove();
			aa.clear();
		}

		// The 8 limit is checked before the special codes, so 9, 10 and 11 reach their own
		// branches only because they exceed 8.
		if (randomObj <= 8)
		{
			randomImage = new Image(LoadBitmap.objects[randomObj - 2]);
			randomImage.setName("randomImage");
		}
		else if (randomObj == zombieval)
		{
			randomImage = new Image(fire_dreb);
			randomImage.setName("zombie");
		}
		else if (randomObj == 10)
		{
			randomImage = new Image(powerup_dreb);
			randomImage.setName("powerup");
		}
		else if (randomObj == 9)
		{
			randomImage = new Image(lightnig_dreb);
			randomImage.setName("lighting");
		}
		randomImage.setSize(objW, objH);
		randomImage.setOrigin(objW / 2, objH / 2);
		randomImage.setPosition(width * .8f, 245);
		randomImage.setScale(0);
		randomImage.addAction(fadeOut(0));
		stage.addActor(randomImage);
		randomImage.addAction(parallel(scaleTo(1, 1, 0.2f, Interpolation.swing), fadeIn(0.5f)));

		pickRandom = true;
	}

	/**
	 * Builds a fresh, unanimated copy of the current offer at (x, y) on the stage, using the same
	 * code mapping as replace_Object. It leaves randomObj and pickRandom unchanged.
	 */
	public static Image returnObj(float x, float y)
	{
		if (randomObj <= 8)
		{
			returnImage = new Image(LoadBitmap.objects[randomObj - 2]);
			returnImage.setName("randomImage");
		}
		else if (randomObj == zombieval)
		{
			returnImage = new Image(fire_dreb);
			returnImage.setName("zombie");
		}
		else if (randomObj == 10)
		{
			returnImage = new Image(powerup_dreb);
			returnImage.setName("powerup");
		}
		else if (randomObj == 9)
		{
			returnImage = new Image(lightnig_dreb);
			returnImage.setName("lighting");
		}
		returnImage.setSize(objW, objH);
		returnImage.setOrigin(objW / 2, objH / 2);
		returnImage.setPosition(x, y);
		stage.addActor(returnImage);
		return 	returnImage;
	}


	@Override
	public void show()
	{
		// With BACK caught, the key reaches the check in render instead of closing the app.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
				| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

		// Frames advance before the stages draw, so animated images show this frame's sprite.
		fire_animation.update(delta);
		fire_dreb.setSprite(fire_animation.getFrames());
		fountain_animation.update(delta);
		fontain_dreb.setSprite(fountain_animation.getFrames());
		lightnig_animation.update(delta);
		lightnig_dreb.setSprite(lightnig_animation.getFrames());
		powerup_animation.update(delta);
		powerup_dreb.setSprite(powerup_animation.getFrames());

		batch.begin();
		// The water is drawn before its U values change, so each scroll step shows on the next
		// frame.
		LoadBitmap.menu_water.draw(batch);
		batch.end();

		// scroll the water texture horizontally
		scrollTime += .0004f;
		// The step is per frame, not scaled by delta, so a full cycle takes 2500 frames. U runs
		// from scrollTime + 1 down to scrollTime, a one-texture span shifted by scrollTime.
		if (scrollTime > 1)
			scrollTime = 0;

		LoadBitmap.menu_water.setU(scrollTime + 1);
		LoadBitmap.menu_water.setU2(scrollTime);

		batch.begin();
		batch.draw(LoadBitmap.play_bg, 0, 0, width, height);
		batch.end();

		stage.draw();
		stage.act(delta);
		fontstage.draw();
		fontstage.act(delta);

		coin_animation.update(delta);
		coin_dreb.setSprite(coin_animation.getFrames());
		batch.begin();
		batch.draw(coin_dreb.getSprite(), width * .83f, 460, 20, 19);
		batch.end();

		batch.begin();
		// The dragged object is drawn above the board but below cloud_stj, so birds, clouds and
		// the replace panel cover it.
		if (InputHandler.objectmove)
		{
			batch.draw(InputHandler.movingobj, InputHandler.movingobj.getX(), InputHandler.movingobj.getY(), objW, objH);
		}
		batch.end();
		cloud_stj.draw();
		cloud_stj.act(delta);

		playPage = true;

		if (Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
			// High score and coin are kept only when this run beat them, then saved before the
			// main menu opens.
			if (InitLevel.level_Hscore < score)
				InitLevel.level_Hscore = score;
			if (InitLevel.level_Hcoin < coin)
				InitLevel.level_Hcoin = coin;
			MainClass.actionResolver.save_userData();
			MainClass.actionResolver.get_userData();
			GameOver.inialize_Variables();
			batch.dispose();

			((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
		}
		MainClass.actionResolver.showBottomAdd();
	}

	@Override
	public void resize(int width, int height)
	{
		stage.getViewport().getCamera().unproject(new Vector3(width, height, 0));
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	/**
	 * The batch stays, since GameOver still draws with it; it is released where the game ends:
	 * in the BACK handler, or by GameOver before it leaves.
	 */
	@Override
	public void hide()
	{
		// The stages are static and recreated by each PlayScreen constructor, so disposing them
		// here leaves nothing for a later screen to reuse.
		stage.dispose();
		cloud_stj.dispose();
		fontstage.dispose();
	}

	@Override
	public void dispose()
	{

	}

}
