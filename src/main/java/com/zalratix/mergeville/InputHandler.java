/*
 * Turns touches into play on a grid-based board: touchDown picks up the held piece or a special
 * item from PlayScreen.stage, touchDragged shows a sprite that follows the finger, and touchUp
 * either runs the replace panel or drops the held value (PlayScreen.randomObj) into a cell of
 * InitLevel.level_Matrix. After a drop it hands the cell to GroupObject for matching, grouping and
 * zombie updates, then asks GameOver whether the game has ended. Static flags carry state across
 * one gesture in this order: touchDown sets objselect, touchDragged sets objectmove, and touchUp
 * clears both. Game logic runs only for pointer 0.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class InputHandler implements InputProcessor
{
	/**
	 * Its camera turns screen coordinates into world coordinates; powerUP and lightCLR also
	 * hit-test and add actors on it, while touchDown and touchUp hit-test PlayScreen.stage.
	 */
	Stage stage;
	/**
	 * rObj is the last actor hit, shared by all touch callbacks; powerUP and lightCLR read its
	 * user object, so touchUp must have set it first.
	 */
	Actor panelObj,rObj;
	/**
	 * Holds the parsed panel choice, which the delayed panel runnable then remaps.
	 */
	int panelVal;
	/**
	 * objselect marks a piece picked in touchDown, objectmove marks a drag in progress, and
	 * isexist becomes true after a piece is placed on the board.
	 */
	static boolean objselect, objectmove, isexist;
	/**
	 * panle_on is true while the replace panel is open; taps are then routed to
	 * PlayScreen.cloud_stj.
	 */
	static boolean panle_on, resume;
	/**
	 * Rebuilt on every drag event while a piece is held, and placed at the pointer.
	 */
	static Sprite movingobj;

	public InputHandler(Stage stg)
	{
		this.stage = stg;
	}

	/**
	 * Keys are not used; returning false leaves key events to any other processor.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	public boolean keyUp(int keyCode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		if(pointer==0 && button==Input.Buttons.LEFT)
		{
			// unproject turns y-down screen pixels into world coordinates, so hit tests match
			// actor positions.
			Vector3 v1 = stage.getViewport().getCamera().unproject(new Vector3(x, y, 0));
			rObj = PlayScreen.stage.hit(v1.x, v1.y, false);


			// Since && binds tighter than ||, randomImage can be picked only while the panel is
			// closed, but zombie, powerup and lighting can be picked at any time.
			if((!panle_on && rObj!=null && rObj.getName()!=null && rObj.getName().equals("randomImage")) || 
				(rObj!=null && rObj.getName()!=null && rObj.getName().equals("zombie")) ||
				(rObj!=null && rObj.getName()!=null && rObj.getName().equals("powerup")) ||
				(rObj!=null && rObj.getName()!=null && rObj.getName().equals("lighting")))
			{
				// Picking a piece starts a new gesture, so old tap and zombie lists are cleared
				// and isexist is reset.
				isexist = false;
				objselect = true;
				if(GroupObject.altapobj!=null)
					GroupObject.altapobj.clear();

				if(GroupObject.alzombie!=null)
					GroupObject.alzombie.clear();
			}
		}
		// Every touch is reported as handled, including other pointers and buttons.
		return true;
	}


	@SuppressWarnings("static-access")
	@Override
	public boolean touchUp (int x, int y, int pointer, int button)
	{
		// Extra fingers are ignored but still consumed.
		if (pointer != 0)
		{
			return true;
		}
		else
		{
			Vector3 v1 = stage.getViewport().getCamera().unproject(new Vector3(x, y, 0));
			int	x1 = (int)v1.x, y1 = (int)v1.y;
			// While the panel is open, rObj keeps its earlier actor and is not replaced by the
			// panel tap.
			if(!panle_on)
			{
				rObj = PlayScreen.stage.hit(x1, y1, false);
			}
			

			// 50 coins is the cheapest panel price. panle_on is set only when the 0.4 s bounce
			// ends, so the panel block below does not handle this same tap.
			if(!panle_on && PlayScreen.coin>=50 && rObj!=null && rObj.getName()!=null && rObj.getName().equals("replace"))
			{
				rObj.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,0.2f, Interpolation.bounce), 
						Actions.scaleBy( 0.2f,  0.2f,0.2f, Interpolation.bounce),
						Actions.run(new Runnable()
						{
							@Override
							public void run()
							{
								PlayScreen.cloud_stj.addActor(PlayScreen.replaceGroup);

								PlayScreen.replaceGroup.addAction(Actions.moveTo(0, 0, 0.6f, Interpolation.swing));
								panle_on = true;
								System.out.println("Replace_Btn clicked..");
							}
						}) ));
			}

			if(panle_on)
			{
				// Panel entries must have numeric names, or parseInt throws NumberFormatException.
				panelObj = PlayScreen.cloud_stj.hit(x1, y1, false);
				if(panelObj!=null && panelObj.getName()!=null)
				{
					final int val = Integer.parseInt(panelObj.getName());
					panelVal = val;
					panle_on = false;
					// The purchase runs only after the panel has slid off screen, which takes 0.6
					// s.
					PlayScreen.replaceGroup.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width, 0, 0.6f),
						Actions.run(new Runnable()
						{
							@Override
							public void run()
							{
								// panel entries above 7 skip object value 8
								if(val>7)
									panelVal = val + 1;

								// The price rises by 50 per value, from 50 for 2 to 300 for 7; 9
								// costs 400 and 10 costs 500. For example, entry "8" becomes 9 and
								// costs 400. With too few coins, or an unlisted value, nothing is
								// bought.
								if(panelVal==2 && PlayScreen.coin>=50)
								{
									PlayScreen.coin-=50;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==3 && PlayScreen.coin>=100)
								{
									PlayScreen.coin-=100;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==4 && PlayScreen.coin>=150)
								{
									PlayScreen.coin-=150;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==5 && PlayScreen.coin>=200)
								{
									PlayScreen.coin-=200;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==6 && PlayScreen.coin>=250)
								{
									PlayScreen.coin-=250;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==7 && PlayScreen.coin>=300)
								{
									PlayScreen.coin-=300;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==9 && PlayScreen.coin>=400)
								{
									PlayScreen.coin-=400;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								else if(panelVal==10 && PlayScreen.coin>=500)
								{
									PlayScreen.coin-=500;
									PlayScreen.randomImage.remove();
									PlayScreen.replace_Object(panelVal);
								}
								// The coin label is refreshed even when nothing was bought.
								PlayScreen.coin_Act.setText(""+PlayScreen.coin);
								System.out.println("Replace "+panelVal );
							}
						})));
						
				}
				else
				{
					// A tap that misses every panel entry closes the panel without a purchase.
					panle_on = false;
					PlayScreen.replaceGroup.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width, 0, 0.6f)));
				}
			}


			// The first clause needs the panel closed and a normal value (8 or less); the second
			// lets the zombie value drop onto a matrix cell even while panle_on is true.
			if(!panle_on && objselect && rObj!=null && rObj.getName()!=null && rObj.getName().equals("matrix") &&
				PlayScreen.randomObj<=8 || (objselect && rObj!=null && rObj.getName()!=null && rObj.getName().equals("matrix") &&
				PlayScreen.randomObj==PlayScreen.zombieval) )
			{
				// Matrix cells must carry a MyObject user object, or the cast throws.
				MyObject obj = (MyObject)rObj.getUserObject();

				// The drop must land inside the cell's inner area. For a cell at (100,200) with
				// width, height, boxW and boxH all 80, x must be in (104, 177.6] and y in (208.56,
				// 278.4].
				if(x1>obj.position.x + rObj.getWidth()*0.05f && x1<=obj.position.x + PlayScreen.boxW*0.97f &&
						 y1>obj.position.y + rObj.getHeight()*0.107f && y1<=obj.position.y + PlayScreen.boxH*0.98f)
				{
					PlayScreen.pickRandom = false;
					if(GroupObject.altapobj.size()>0)
						GroupObject.altapobj.clear();
					// The value is written into the matrix before check_match, so the match search
					// can see it.
					InitLevel.level_Matrix[(int) obj.ij.x][(int) obj.ij.y] = PlayScreen.randomObj;

					// altapobj is left holding only this tapped cell, because it was cleared just
					// above.
					GroupObject.altapobj.add(new Vector3((int) obj.ij.x, (int) obj.ij.y, PlayScreen.randomObj));
					GroupObject.tapI = (int) obj.ij.x;
					GroupObject.tapJ = (int) obj.ij.y;
					GroupObject.tapVal = PlayScreen.randomObj;

					System.out.println("RandomObj "+PlayScreen.randomObj);
					// The offset depends on the value: 2 moves right by 4, the zombie value moves
					// left 1.98 and up 7, and any other value is raised by draw_gapH.
					if(PlayScreen.randomObj==2)
						PlayScreen.randomImage.setPosition(obj.position.x + 4f, obj.position.y);
					else if(PlayScreen.randomObj==PlayScreen.zombieval)
						PlayScreen.randomImage.setPosition(obj.position.x -1.98f, obj.position.y +7f);
					else
						PlayScreen.randomImage.setPosition(obj.position.x, obj.position.y + PlayScreen.draw_gapH);

					PlayScreen.randomImage.setUserObject(new MyObject((int)obj.ij.x,(int)obj.ij.y,
																	PlayScreen.randomImage.getX(),PlayScreen.randomImage.getY()));
					// The placed image is renamed, so touchDown no longer picks it as
					// "randomImage"; name "" makes it a valid target for the 9 and 10 branches.
					if(PlayScreen.randomObj<=8)
						PlayScreen.randomImage.setName("");
					else
					{
						PlayScreen.randomImage.setName("z");
					}
					stage.addActor(PlayScreen.randomImage);
					PlayScreen.randomImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, 0.08f)));
					rObj.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.8f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f)));
					isexist = true;

					// The zombie value never groups. Without a match, the old group is dropped,
					// the next random piece is drawn and zombies are updated, then kill_zombie
					// runs.
					if(GroupObject.check_match(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal) && PlayScreen.randomObj!=PlayScreen.zombieval)
					{
						GroupObject.group_Object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);
						GroupObject.random_movement = true;
						GroupObject.count = 0;
						GroupObject.update_zombie();
					}
					else
					{
						if(GroupObject.algroup.size()>0)	 GroupObject.algroup.clear();
						PlayScreen.getRandomObj();
						GroupObject.random_movement = true;
						GroupObject.count = 0;
						GroupObject.update_zombie();
						GroupObject.kill_zombie();
						
					}
					// Win or loss is checked after each placement; when true, a new GameOver
					// screen replaces the current one.
					boolean status = GameOver.win_lose();
					if(status)
					{
						((Game)Gdx.app.getApplicationListener()).setScreen(new GameOver());
					}
				}
				else if(objselect && objectmove)
				{
					// A drag that ends outside the inner area sends the piece back to (width*0.8,
					// 245) in 0.2 s.
					isexist = false;
					Actor actor = PlayScreen.returnObj(x1, y1);
					actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));
				}
			}
			else if((objselect && PlayScreen.randomObj==10 && rObj!=null && rObj.getName()!=null && rObj.getName().equals(""))
						|| (objselect && PlayScreen.randomObj==10 && rObj!=null && rObj.getName()!=null && rObj.getName().equals("matrix")))
			{
				// Value 10 may target either a placed object named "" or an empty matrix cell.
				MyObject obj = (MyObject)rObj.getUserObject();
				if(x1>obj.position.x + rObj.getWidth()*0.05f && x1<=obj.position.x + PlayScreen.boxW*0.97f &&
						 y1>obj.position.y + rObj.getHeight()*0.107f && y1<=obj.position.y + PlayScreen.boxH*0.98f)
				{
					PlayScreen.pickRandom = false;
					powerUP(x1, y1);
				}
				else
				{
					isexist = false;
					Actor actor = PlayScreen.returnObj(x1, y1);
					actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));
				}
			}
			else if((objselect && PlayScreen.randomObj==9 && rObj!=null && rObj.getName()!=null && rObj.getName().equals(""))
						|| (objselect && PlayScreen.randomObj==9 && rObj!=null && rObj.getName()!=null && rObj.getName().equals("matrix")))
			{
				// Value 9 takes the same targets as value 10 but runs lightCLR.
				MyObject obj = (MyObject)rObj.getUserObject();
				if(x1>obj.position.x + rObj.getWidth()*0.05f && x1<=obj.position.x + PlayScreen.boxW*0.97f &&
						 y1>obj.position.y + rObj.getHeight()*0.107f && y1<=obj.position.y + PlayScreen.boxH*0.98f)
				{
					PlayScreen.pickRandom = false;
					lightCLR(x1, y1);
				}
				else
				{
					isexist = false;
					Actor actor = PlayScreen.returnObj(x1, y1);
					actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));

				}
			}
			else if(objselect && objectmove)
			{
				// A drag that ends on no valid target sends the piece back.
				isexist = false;
				Actor actor = PlayScreen.returnObj(x1, y1);
				actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));
			}

			// Both flags are cleared after each pointer-0 release, so the next gesture starts
			// clean.
			objselect = false;
			objectmove = false;
		}
		// Returning false reports a pointer-0 release as not handled.
		return false;
	}


	public void powerUP(int x, int y)
	{
		// Raises the tapped cell's value by one, but only when it is below 8 and the touch is
		// inside the inner area.
		MyObject obj = (MyObject)rObj.getUserObject();
		if(x>obj.position.x + rObj.getWidth()*0.05f && x<=obj.position.x + PlayScreen.boxW*0.97f &&
			y>obj.position.y + rObj.getHeight()*0.107f && y<=obj.position.y + PlayScreen.boxH*0.98f
			&& InitLevel.level_Matrix[(int)obj.ij.x][(int)obj.ij.y]<8)
		{
			PlayScreen.pickRandom = false;
			if(GroupObject.altapobj.size()>0)
				GroupObject.altapobj.clear();
		
			int val = InitLevel.level_Matrix[(int)obj.ij.x][(int)obj.ij.y];
			// Images are indexed by value minus 2. For example, cell 3 becomes 4 and shows
			// LoadBitmap.objects[2].
			InitLevel.level_Matrix[(int) obj.ij.x][(int) obj.ij.y] = val + 1;

			GroupObject.altapobj.add(new Vector3((int) obj.ij.x, (int) obj.ij.y, PlayScreen.randomObj));
			GroupObject.tapI = (int) obj.ij.x;
			GroupObject.tapJ = (int) obj.ij.y;
			GroupObject.tapVal = val+1;

			// randomObj takes the new cell value, so the zombie check below and later code see the
			// upgraded value, not 10.
			PlayScreen.randomObj = GroupObject.tapVal;
			
			final Actor hitActor = stage.hit(x,y, false);
			
			PlayScreen.randomImage = new Image(LoadBitmap.objects[val+1-2]);
			PlayScreen.randomImage.setSize(PlayScreen.boxW, PlayScreen.boxH);
			PlayScreen.randomImage.setOrigin(PlayScreen.boxW/2f, PlayScreen.boxH/2f);
			// When val is above 1, the new image takes the position of the actor under the touch
			// and that actor is removed; otherwise the image uses the cell position raised by
			// draw_gapH.
			if(val>1)
			{
				PlayScreen.randomImage.setPosition(hitActor.getX(),hitActor.getY());
			}
			else
			{
				PlayScreen.randomImage.setPosition(obj.position.x, obj.position.y + PlayScreen.draw_gapH);
			}
			PlayScreen.randomImage.setUserObject(new MyObject((int)obj.ij.x,(int)obj.ij.y,
															PlayScreen.randomImage.getX(),PlayScreen.randomImage.getY()));
			PlayScreen.randomImage.setName("");
			if(val>1)
			hitActor.remove();
			stage.addActor(PlayScreen.randomImage);
			PlayScreen.randomImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, 0.08f)));
			rObj.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.8f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f)));
			isexist = true;

			if(GroupObject.check_match(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal) && PlayScreen.randomObj!=PlayScreen.zombieval)
			{
				// A matched 8 is cleared instead of grouped. A new random piece is drawn only if
				// pickRandom is still false after clear_object.
				if(GroupObject.tapVal < 8)
				{
					GroupObject.group_Object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);
				}
				else if(GroupObject.tapVal==8)
				{
					GroupObject.clear_object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);
					if(!PlayScreen.pickRandom)	PlayScreen.getRandomObj();
				}
				GroupObject.random_movement = true;
				GroupObject.count = 0;
				GroupObject.update_zombie();
			}
			else
			{
				if(GroupObject.algroup.size()>0)	 GroupObject.algroup.clear();
				PlayScreen.getRandomObj();
				GroupObject.random_movement = true;
				GroupObject.count = 0;
				GroupObject.update_zombie();
				GroupObject.kill_zombie();
				
			}
		}
		else if(objselect && objectmove)
		{
			// This is reached when the cell already holds 8 or more; the piece is sent back only
			// if it was dragged.
			isexist = false;
			Actor actor = PlayScreen.returnObj(x, y);
			actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));
		}
	}


	public void lightCLR(int x1, int y1)
	{
		// Resets a cell to 1 when it holds 8 or less, or holds fountainVal.
		MyObject obj = (MyObject)rObj.getUserObject();
		if(x1>obj.position.x + rObj.getWidth()*0.05f && x1<=obj.position.x + PlayScreen.boxW*0.97f &&
			y1>obj.position.y + rObj.getHeight()*0.107f && y1<=obj.position.y + PlayScreen.boxH*0.98f)
		{
			PlayScreen.pickRandom = false;
			if(GroupObject.altapobj.size()>0)
				GroupObject.altapobj.clear();
		
			int val = InitLevel.level_Matrix[(int)obj.ij.x][(int)obj.ij.y];

			if(val<=8 || val==PlayScreen.fountainVal)
			{
				InitLevel.level_Matrix[(int) obj.ij.x][(int) obj.ij.y] = 1;
				final Actor hitActor = stage.hit(x1,y1, false);

				if(val==1)
				{
					// For a cell already at 1, the held image fades out in place of a board actor.
					PlayScreen.randomImage.addAction(Actions.sequence(Actions.fadeOut(0.3f)));
					rObj.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.8f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f)));
				}
				else if(val!=1)
				{
					// The hit actor stays on stage through its 0.3 s fade and is removed
					// afterward.
					hitActor.addAction(
					Actions.sequence(Actions.fadeOut(0.3f),
					Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							hitActor.remove();
						}
					}))
					);
				}
				if(!PlayScreen.pickRandom)
					PlayScreen.getRandomObj();
			}
			// isexist and the movement reset are set even when the cell's value was not cleared.
			isexist = true;

			GroupObject.random_movement = true;
			GroupObject.count = 0;
			// Clearing a value from 2 to 8 costs val minus 1 points; for example, 5 costs 4.
			if(val>1 && val<=8)
			{
				PlayScreen.score-=val-1;
				PlayScreen.score_Act.setText(""+PlayScreen.score);
				// The score label pulses from scale 0.2 back to 0.35.
				PlayScreen.score_Act.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f, 0.1f), Actions.scaleTo(0.35f, 0.35f, 0.1f)));
			}
		}
		else if(objselect && objectmove)
		{
			isexist = false;
			Actor actor = PlayScreen.returnObj(x1, y1);
			actor.addAction(Actions.moveTo(PlayScreen.width*0.8f, 245, 0.2f));
		}
	}


	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		// Pointers other than 0 return true; pointer 0 returns false.
		boolean b= true;
		if(pointer==0)
		{
			Vector3 v1 = stage.getViewport().getCamera().unproject(new Vector3(screenX, screenY, 0));
			int	x1 = (int)v1.x, y1 = (int)v1.y;
			if(objselect)
			{
				objectmove = true;
				
				// Values up to 8 use images indexed by value minus 2. Larger values take the
				// current frame of the matching animation, and a value that matches none keeps the
				// previous movingobj.
				if(PlayScreen.randomObj<=8)
					movingobj = new Sprite(LoadBitmap.objects[PlayScreen.randomObj - 2]);
				else
				{
					if(PlayScreen.randomObj == PlayScreen.zombieval) movingobj = new Sprite(PlayScreen.fire_animation.getFrames());
					if(PlayScreen.randomObj == 10) movingobj = new Sprite(PlayScreen.powerup_animation.getFrames());
					if(PlayScreen.randomObj == 9) movingobj = new Sprite(PlayScreen.lightnig_animation.getFrames());

				}
				// The sprite is centred horizontally on the finger, which sits 30% up from its
				// bottom edge.
				movingobj.setPosition(x1 - movingobj.getWidth()/2f,y1 - movingobj.getHeight()*0.3f);

				// The picked actor leaves the stage while movingobj stands in for it.
				if(rObj!=null) rObj.remove();
			}
			b= false;
		}
		return b;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
