/*
 * Runs the board logic of a hexagonal merge game on the shared InitLevel.level_Matrix, where 1
 * marks an empty cell. check_match flood-fills the same-valued group around a cell into algroup.
 * group_Object then slides the other members onto that cell, empties their cells, raises the cell
 * one value and adds points. clear_object instead fades the group out for score and coins. When a
 * merge ends without a further match, kill_zombie turns walled-in zombies into fountains and may
 * clear a fountain group, while update_zombie moves each zombie into at most one empty neighbour
 * through zombie_movement. All methods share static lists and counters, so algroup must be empty
 * before check_match, and follow-up steps run later from animation callbacks.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class GroupObject {
	
	/**
	 * Cells as Vector3 with x = row, y = column and z = value. Vector3 equality compares all three
	 * components, so contains and remove find an entry only with its exact value. check_match
	 * fills the list, and group_Object and clear_object empty it at the end of every call.
	 */
	static ArrayList<Vector3> algroup = new ArrayList<Vector3>();
	static ArrayList<Vector3> altapobj = new ArrayList<Vector3>();
	/**
	 * Zombies to move or convert this turn. Each entry keeps the i and j it was created with even
	 * after it moves; its moved flag is what stops further moves and keeps kill_zombie from
	 * converting it.
	 */
	static ArrayList<zombieObj> alzombie = new ArrayList<zombieObj>();
	/**
	 * Keys of zombie cells gathered by check_neibhours, written as the row digits followed by the
	 * column digits.
	 */
	static ArrayList<String> alneibour = new ArrayList<String>();
	/**
	 * The static tapI and tapJ are read by kill_zombie; group_Object's parameters of the same
	 * names shadow them, so group_Object never assigns these fields. checkVal carries the merged
	 * value into the animation callbacks, count numbers the direction attempts in one
	 * zombie_movement cycle, and seq_No holds the start direction drawn by update_zombie.
	 */
	static int tapI,tapJ,tapVal,count,checkVal,seq_No = 1;
	/**
	 * Score label made by the latest group_Object call; its end callback removes whatever this
	 * field holds when that callback runs.
	 */
	static FontActor ActScr1;
	static ParticleEffect peffect;
	/**
	 * Duration in seconds for the score label flight, the merge slides (through calculate_Speed),
	 * the clear fades and each zombie step.
	 */
	static float speed = 0.4f;
	/**
	 * While set, update_zombie rebuilds alzombie from the board; the first direction tried in
	 * zombie_movement clears it.
	 */
	static boolean random_movement;
	
	/**
	 * Expects algroup to hold the group that check_match built for (tapI, tapJ, tapVal). With
	 * three or more members it empties every other member's cell and slides that member's actor to
	 * the tapped cell. When the first slide ends, the tapped piece is replaced with one of value
	 * tapVal + 1. That callback may call check_match and group_Object again, so one tap can chain
	 * several merges.
	 */
	public static void group_Object(int tapI,int tapJ,int tapVal){
		checkVal = tapVal;
		// With fewer than three cells nothing is merged, but the list is still cleared at the end.
		if(algroup.size() >= 3){
			float yy;
			// Points are counted before the removal below: each listed cell is worth tapVal - 1.
			int lscr = algroup.size()*(tapVal-1);
			// The tapped cell is taken out so the loop below neither empties it nor slides its
			// actor; it stays the target of the merge.
			if (algroup.contains(new Vector3(tapI,tapJ,tapVal))){
				algroup.remove(new Vector3(tapI,tapJ,tapVal));
			}
			// Odd columns sit half a box lower, so their label starts boxH / 2 further down.
			if (tapJ % 2 == 0){yy = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH );} 
			else {yy = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH + PlayScreen.boxH/2);}
			// The label shows (size + 1) * (tapVal - 1), which equals lscr when the tapped cell
			// was listed: a group of 4 cells of value 3 gives lscr = 8, and after the removal (3 +
			// 1) * 2 = 8.
			ActScr1 = new FontActor(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.boxW/2,PlayScreen.boxH/2 + yy,"+" + (algroup.size()+1)*(tapVal-1));
			ActScr1.setScale(0.35f);
			PlayScreen.fontstage.addActor(ActScr1);
			// The points reach the score only after the label has flown toward the score area and
			// faded, so the shown score lags the merge by speed seconds.
			ActScr1.addAction(Actions.sequence(
		    		Actions.parallel(Actions.moveTo(PlayScreen.width*0.85f,400, speed), Actions.fadeOut(speed)),
		    		Actions.run(new Runnable() {
		        		public void run() {ActScr1.remove();
		        		PlayScreen.score += lscr; PlayScreen.score_Act.setText(""+PlayScreen.score);
		        		// The score label pulses to 0.39 and back to its resting 0.35 over 0.2 s.
		        		PlayScreen.score_Act.addAction(Actions.sequence(Actions.scaleTo(.39f,.39f,.1f),Actions.scaleTo(.35f,.35f,.1f)));
		        		}})));
			
			for (int a=0;a<algroup.size();a++){
			 if ((int)algroup.get(a).y % 2 == 0){
				 // Hit point for an even column: the column's left edge plus hexa_diff, and the
				 // cell's y plus hit_gapH.
				 final Actor actor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(a).y * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff, PlayScreen.height - (PlayScreen.top_gap + algroup.get(a).x * PlayScreen.boxH) +
						 PlayScreen.hit_gapH, false);
				 // The member's cell is emptied at once, before its slide starts, so any
				 // check_match run from a callback already sees these cells as empty.
				 InitLevel.level_Matrix [(int)algroup.get(a).x][(int)algroup.get(a).y] = 1;
					final float y;
					// Target y of the tapped cell, half a box lower for odd columns, as for yy
					// above.
					if (tapJ % 2 == 0){y = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH);} 
					else {y = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH + PlayScreen.boxH / 2);}
					
					// calculate_Speed gives back the fixed duration GroupObject.speed for any
					// nonzero distance, so all members arrive together; this local name shadows
					// the static field.
					float speed = calculate_Speed(actor.getX(), actor.getY(), PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap, y);
				 // Each member slides to the tapped cell and is removed on arrival; the callback
				 // works from tapI, tapJ, tapVal and y, not from the members listed in algroup,
				 // which is cleared before it runs.
				 actor.addAction(Actions.sequence(Actions.moveTo(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap, y, speed  ), Actions.run(new Runnable(){public void  run() {
					 actor.remove();
					 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,y + PlayScreen.hit_gapH, false);
					 // The piece on the tapped cell is removed on arrival; actors named matrix and
					 // actors with no name are left in place.
					 if(actor1 != null) {if(actor1.getName() != null) {if(!actor1.getName().equals("matrix")){actor1.remove();}}}
					 // Every member runs this callback, but only the first finds the cell still at
					 // tapVal; it raises the cell to tapVal + 1, so later arrivals create no
					 // second piece and no second chain step.
					 if(InitLevel.level_Matrix[tapI][tapJ] == tapVal){
					 InitLevel.level_Matrix[tapI][tapJ] = tapVal + 1;
						// Pieces of value v use objects[v - 2], so the new value tapVal + 1 maps
						// to index tapVal - 1; merging 3s shows objects[2].
						final Image randomImage = new Image(LoadBitmap.objects[tapVal +1 -2]);
						randomImage.setSize(PlayScreen.boxW, PlayScreen.boxH);
						randomImage.setOrigin(PlayScreen.boxW/2, PlayScreen.boxH/2);
						randomImage.setPosition(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap,y +
								 PlayScreen.draw_gapH);
						// Starts at scale 0 and fully faded, then grows in over 0.01 s with the
						// swing curve.
						randomImage.setScale(0, 0);							
						randomImage.addAction(Actions.fadeOut(0));
						// An empty name makes later merge and clear hit tests treat this image as
						// a removable piece, and zombie_movement, which only moves actors named z,
						// leaves it alone.
						randomImage.setName("");
						// The user object records the cell and its draw position without
						// draw_gapH.
						randomImage.setUserObject(new MyObject(tapI,tapJ, PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap,y));
						PlayScreen.stage.addActor(randomImage);
						
						randomImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1,1,0.01f,Interpolation.swing),Actions.fadeIn(0.01f)),
						    		Actions.run(new Runnable() {
						        		public void run() {
						        			// The chain continues only while the merged value
						        			// equals PlayScreen.randomObj and is not 7. Both then
						        			// step up by one: merging 3s with randomObj 3 makes
						        			// checkVal and randomObj 4, and the next check_match
						        			// looks for 4s around the same cell.
						        			if(checkVal == PlayScreen.randomObj && checkVal != 7){
						        				checkVal = PlayScreen.randomObj + 1;
						        				PlayScreen.randomObj = checkVal;
						        				// group_Object emptied algroup when it scheduled the
						        				// slides, so this check_match starts a fresh group;
						        				// on a match the recursive group_Object merges it
						        				// into the same cell.
						        				if(check_match(tapI,tapJ,checkVal)){
						        					group_Object(tapI,tapJ,checkVal);
						        				}else{	
						        					// With no further match the new piece pulses, and
						        					// kill_zombie runs only after the pulse ends, 0.05 +
						        					// 0.08 + 0.08 = 0.21 s later.
						        					randomImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,0.05f),Actions.scaleTo(1.1f, 1.1f,0.08f),
										        		Actions.scaleTo(1f, 1f,0.08f),Actions.run(new Runnable() {
						                         		public void run() {
						                         			kill_zombie();}})));
						        					// The failed check_match left its partial group in
						        					// algroup; dropping it lets the next check_match
						        					// start empty.
						        					if(algroup.size() > 0){  
						        	    				algroup.clear();
						        	    			}
						        					// A new random piece is requested only when
						        					// PlayScreen.pickRandom is false.
						        					if(!PlayScreen.pickRandom){
						        						PlayScreen.getRandomObj();}
						        				}
						        			}
						        			else if(checkVal == 7){
						        				if(check_match(tapI,tapJ,8)){
							        				clear_object(tapI,tapJ,8);
							        			}else{	
							        				randomImage.addAction(Actions.sequence(
							        						Actions.scaleTo(0.8f, 0.8f,0.05f),Actions.scaleTo(1.1f, 1.1f,0.08f),
											        		Actions.scaleTo(1f, 1f,0.08f),
							                         		Actions.run(new Runnable() {
							 						        public void run() {
									        					kill_zombie();
							                         		}
							                         			})
							        					));
							        				if(algroup.size() > 0){  
							        	    			algroup.clear();}
							        			}
							        			// Runs whether or not the 8s were cleared.
							        			if(!PlayScreen.pickRandom){PlayScreen.getRandomObj();}
						        			}
						        		}
							})));
					 }
				 }})));
			 }
			 
			else {
			 if ((int)algroup.get(a).y % 2 != 0){
				 // Odd-column branch: it matches the even one above except that the hit point lies
				 // half a box lower, as the column does.
				 final Actor actor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(a).y * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff, PlayScreen.height - ( PlayScreen.boxH / 2) -
						 (PlayScreen.top_gap + algroup.get(a).x * PlayScreen.boxH) + PlayScreen.hit_gapH, false);
				 InitLevel.level_Matrix [(int)algroup.get(a).x][(int)algroup.get(a).y] = 1;
					final float y;
					if (tapJ % 2 == 0){y = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH);} 
					else {y = PlayScreen.height - (PlayScreen.top_gap + tapI * PlayScreen.boxH + PlayScreen.boxH / 2);}
					float speed = calculate_Speed(actor.getX(), actor.getY(), PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap, y);
				 actor.addAction(Actions.sequence(Actions.moveTo(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap,y, speed  ), Actions.run(new Runnable(){public void  run() {
					 actor.remove();
					 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,y + PlayScreen.hit_gapH, false);
					 if(actor1 != null) {if(actor1.getName() != null) {if(!actor1.getName().equals("matrix")){actor1.remove();}}}
					 if(InitLevel.level_Matrix[tapI][tapJ] == tapVal){
					 InitLevel.level_Matrix[tapI][tapJ] = tapVal + 1;
						final Image randomImage = new Image(LoadBitmap.objects[tapVal +1 -2]);
						randomImage.setSize(PlayScreen.boxW, PlayScreen.boxH);
						randomImage.setOrigin(PlayScreen.boxW/2, PlayScreen.boxH/2);
						randomImage.setPosition(PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap,y +
								 PlayScreen.draw_gapH);
						randomImage.setScale(0, 0);							
						randomImage.setName("");
						randomImage.setUserObject(new MyObject(tapI,tapJ, PlayScreen.left_gap + tapJ * PlayScreen.boxW * PlayScreen.hexa_gap,y));
						randomImage.addAction(Actions.fadeOut(0));
						PlayScreen.stage.addActor(randomImage);
						
						randomImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1,1,0.01f,Interpolation.swing),Actions.fadeIn(0.01f)),
						    		Actions.run(new Runnable() {
						        		public void run() {
						        			if(checkVal == PlayScreen.randomObj && checkVal != 7){
						        				checkVal = PlayScreen.randomObj + 1;
						        				PlayScreen.randomObj = checkVal;
						        				if(check_match(tapI,tapJ,checkVal)){
						        					group_Object(tapI,tapJ,checkVal);
						        				}else{	
						        					randomImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,0.05f),Actions.scaleTo(1.1f, 1.1f,0.08f),
										        		Actions.scaleTo(1f, 1f,0.08f),Actions.run(new Runnable() {
						                         		public void run() {
						                         			kill_zombie();}})));
						        					if(algroup.size() > 0){  
						        	    				algroup.clear(); }
						        					if(!PlayScreen.pickRandom){
						        						PlayScreen.getRandomObj();}
						        				}
						        			}
						        			else if(checkVal == 7){
						        				if(check_match(tapI,tapJ,8)){
							        				clear_object(tapI,tapJ,8);
							        			}else{	
							        				randomImage.addAction(Actions.sequence(
							        						Actions.scaleTo(0.8f, 0.8f,0.05f),Actions.scaleTo(1.1f, 1.1f,0.08f),
											        		Actions.scaleTo(1f, 1f,0.08f),
							                         		Actions.run(new Runnable() {
							 						        public void run() {
									        					kill_zombie();
							                         		}
							                         			})
							        					));
							        				if(algroup.size() > 0){  
							        	    			algroup.clear();}
							        			}
							        			if(!PlayScreen.pickRandom){PlayScreen.getRandomObj();}
						        			}
						        		}
							})));
					 }
				 }})));
			}
		}
	}}algroup.clear();
}

/**
 * Removes a group found by check_match instead of merging it; it is called for groups of 8s and of
 * fountains. Unlike group_Object it keeps the start cell in the list, so with three or more
 * members every listed cell, the tapped one included, is emptied and faded out. Each faded piece
 * leaves a coin that flies to the coin counter.
 */
public static void clear_object(int i,int j,int val){
	checkVal = val;
	if(algroup.size() >= 3){
		// Score is added at once at 19 points per cell, so 5 cleared cells give 95.
		PlayScreen.score += algroup.size() * 19;
		PlayScreen.score_Act.setText(""+PlayScreen.score);
		// This pulse dips to 0.2 before returning to the resting 0.35.
		PlayScreen.score_Act.addAction(Actions.sequence(Actions.scaleTo(.2f,.2f,.1f),Actions.scaleTo(.35f,.35f,.1f)));
			for (int a=0;a<algroup.size();a++){
			 if ((int)algroup.get(a).y % 2 == 0){
				 final Actor actor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(a).y * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff, PlayScreen.height - (PlayScreen.top_gap + algroup.get(a).x * PlayScreen.boxH) +
						 PlayScreen.hit_gapH, false);
				 // The matrix cell is emptied even when no removable actor is found at the hit
				 // point.
				 InitLevel.level_Matrix [(int)algroup.get(a).x][(int)algroup.get(a).y] = 1;

				 // Only a hit actor with a name other than matrix is faded out; a null hit, an
				 // unnamed actor or a matrix actor stays on the stage.
				 if(actor != null) {if(actor.getName() != null) {if(!actor.getName().equals("matrix")){ 
				 actor.addAction(Actions.sequence(Actions.fadeOut(speed),Actions.run(new Runnable(){public void  run() {
					 final Image coin = new Image (PlayScreen.coin_dreb);
						coin.setSize(20, 19);
						coin.setOrigin(coin.getWidth()/2, coin.getHeight()/2);
						// The coin starts at the faded actor's position shifted by the same
						// hexa_diff and hit_gapH offsets used for hit tests, and takes 0.9 s to
						// reach its target.
						coin.setPosition(actor.getX() + PlayScreen.hexa_diff , actor.getY() + PlayScreen.hit_gapH );
						PlayScreen.stage.addActor(coin);
						coin.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width*.7f,420, .9f),
								Actions.run(new Runnable(){public void  run() {
									// The coin total rises on arrival, by 10 per cleared fountain
									// and 20 per other cell, so clearing four fountains adds 40.
									if(val == PlayScreen.fountainVal){PlayScreen.coin += 10;}
									else {PlayScreen.coin += 20;}
									PlayScreen.coin_Act.setText(""+ PlayScreen.coin);
									PlayScreen.coin_Act.addAction(Actions.sequence(Actions.scaleTo(.39f,.39f,.1f),Actions.scaleTo(.35f,.35f,.1f)));
									coin.remove();	
								}})));
					 // The actor is removed only after its fade has ended and its coin exists.
					 actor.remove();
				 }})));
			 }}}
		}
		 
			else {
			 if ((int)algroup.get(a).y % 2 != 0){
				 final Actor actor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(a).y * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff, PlayScreen.height - ( PlayScreen.boxH / 2) -
						 (PlayScreen.top_gap + algroup.get(a).x * PlayScreen.boxH) + PlayScreen.hit_gapH, false);
				 InitLevel.level_Matrix [(int)algroup.get(a).x][(int)algroup.get(a).y] = 1;
				 if(actor != null) {if(actor.getName() != null) {if(!actor.getName().equals("matrix")){
				 actor.addAction(Actions.sequence(Actions.fadeOut(speed),Actions.run(new Runnable(){public void  run() {
					 final Image coin = new Image (PlayScreen.coin_dreb);
						coin.setSize(20, 19);
						coin.setOrigin(coin.getWidth()/2, coin.getHeight()/2);
						coin.setPosition(actor.getX() + PlayScreen.hexa_diff , actor.getY() + PlayScreen.hit_gapH );
						PlayScreen.stage.addActor(coin);
						coin.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width*.7f,420, .9f),
						Actions.run(new Runnable(){public void  run() {
							if(val == PlayScreen.fountainVal){PlayScreen.coin += 10;}
							else {PlayScreen.coin += 20;}
									PlayScreen.coin_Act.setText(""+ PlayScreen.coin);
									PlayScreen.coin_Act.addAction(Actions.sequence(Actions.scaleTo(.39f,.39f,.1f),Actions.scaleTo(.35f,.35f,.1f)));
									coin.remove();	
						}})));
					 actor.remove();
				 }})));
			}}}
		}
	  }
	}
		}			
// Emptied on every call, so the next check_match starts fresh.
algroup.clear();			
}
	
	/**
	 * Returns a duration for moveTo: distance / (distance / GroupObject.speed) cancels to
	 * GroupObject.speed. For a distance of 200 the middle value is 200 / 0.4 = 500 and the result
	 * is 200 / 500 = 0.4.
	 */
	public static float calculate_Speed(float curntX, float curntY, float destinationX, float destinationY)
	{
		float distance = (float) Math.sqrt(Math.pow(destinationX - curntX, 2) + Math.pow(destinationY - curntY, 2));
		float speed = distance / GroupObject.speed;
		return distance / speed;
	}
	
	/**
	 * Collects the connected group of cells holding val around (i, j) into algroup and reports
	 * whether it has at least three members. It appends to whatever algroup already holds, so
	 * callers clear the list first. Cells are (row, column) in a layout where odd columns sit half
	 * a box lower.
	 */
	public static boolean check_match(int i,int j,int val){
		// The start cell is listed without checking its matrix value, so it always counts toward
		// the three.
		algroup.add(new Vector3(i, j, val));
		
		// Each straight line stops at the first cell that does not match or is already listed.
		for (int r=j+1;(r<PlayScreen.col && (InitLevel.level_Matrix[i][r] == val
		&& !algroup.contains(new Vector3(i, r, val))));r++){
			algroup.add(new Vector3(i, r, val));
		}	

		for (int l=j-1;(l>=0 && (InitLevel.level_Matrix[i][l] == val
		&& !algroup.contains(new Vector3(i, l, val))));l--){
			algroup.add(new Vector3(i, l, val));
		}
		
		// Down and up follow the same column through the rows.
		for (int d=i+1;(d<PlayScreen.rows && (InitLevel.level_Matrix[d][j] == val
		&& !algroup.contains(new Vector3(d, j, val))));d++){
			algroup.add(new Vector3(d,j, val));
		}
		for (int u=i-1;(u>=0 && (InitLevel.level_Matrix[u][j] == val
		&& !algroup.contains(new Vector3(u, j, val))));u--){
			algroup.add(new Vector3(u,j, val));
		}
		
		// In this offset layout an odd column's side neighbours are (i, j±1) and (i+1, j±1). The
		// row scans above already cover (i, j±1), so only the lower pair is checked here; even
		// columns use (i-1, j±1) below.
		if (j % 2 != 0){
			// odd column: diagonal neighbours in the row below
			if (j-1>=0 && i+1<PlayScreen.rows && (InitLevel.level_Matrix[i+1][j-1] == val
			 &&  !algroup.contains(new Vector3(i+1,j-1, val)))){
				algroup.add(new Vector3(i+1,j-1, val));
			}
			if (j+1<PlayScreen.col && i+1<PlayScreen.rows  && (InitLevel.level_Matrix[i+1][j+1] == val
			 &&  !algroup.contains(new Vector3(i+1,j+1, val)))){
				algroup.add(new Vector3(i+1,j+1, val));
			}}
		
		else if (j % 2 == 0){
			// even column: diagonal neighbours in the row above
			if (j-1>=0 && i-1>=0  && (InitLevel.level_Matrix[i-1][j-1] == val
			 &&  !algroup.contains(new Vector3(i-1,j-1, val)))){
				algroup.add(new Vector3(i-1,j-1, val));
			}
			if (i-1>=0 && j+1<PlayScreen.col && (InitLevel.level_Matrix[i-1][j+1] == val
			 &&  !algroup.contains(new Vector3(i-1,j+1, val)))){
				algroup.add(new Vector3(i-1,j+1, val));
			}
			}
		
		// The loop re-reads the size on each pass, so cells appended by addAdjacent are expanded
		// in turn and the group grows breadth first until no new matching neighbour appears; the
		// contains checks keep each cell listed once.
		for (int a=0;a<algroup.size();a++){
			addAdjacent((int)algroup.get(a).x,(int)algroup.get(a).y,(int)algroup.get(a).z);
		}
		// A start cell with one matching neighbour that touches another matching cell gives three
		// entries and returns true; two entries return false but stay in algroup.
		if(algroup.size() < 3)return false;
		else return true;
	}
	/**
	 * Moves zombies on the board. When random_movement is set, it first appends every zombie cell
	 * to alzombie, scanning from the bottom row up and each row from left to right. It then makes
	 * three passes over alzombie, last entry first, giving each zombie a random start direction.
	 */
	public static void update_zombie(){

		if(random_movement){ 
		for (int r=PlayScreen.rows-1;r>=0;r--){
			for (int f=0;f<PlayScreen.col;f++){
				if (InitLevel.level_Matrix[r][f] == PlayScreen.zombieval){		 
				 alzombie.add(new zombieObj(r,f,false));
		 }}}}
		 // A move empties the zombie's old cell, so a zombie blocked in the first pass can take a
		 // cell vacated by another in a later pass; zombies that already moved keep moved set and
		 // do nothing more in this call.
		 for (int o=0;o<3;o++){
         for (int m=alzombie.size()-1 ;m>=0;m--){
          // MathUtils.random(int, int) includes both ends, so each direction from 1 to 4 can be
          // drawn.
          seq_No = MathUtils.random(1,4);
          zombie_movement(alzombie.get(m).i,alzombie.get(m).j,m,seq_No); 
	      // count must be back at 0 before the next call, or that zombie's direction cycle ends
	      // early.
	      count = 0;}}
	}
	
	/**
	 * Tries to move the zombie at (i, j) into an empty neighbour (1). Direction 1 is down, 2 is
	 * up, 3 is toward the right column and 4 toward the left. The moved flag allows at most one
	 * move per zombie per scan.
	 */
	public static void zombie_movement(int i,int j,int m,int seq_No){		
		// Each case tries one direction, adds one to count and passes on to the next, wrapping
		// from 4 back to 1 while count < 5. Starting at 2 the order is 2, 3, 4, 1, 2, 3, 4, so
		// every direction is tried at least once before the cycle stops.
		switch(seq_No){
	     case 1:
	     {   
	    	 // Even columns are hit at the cell's y plus hit_gapH; odd columns half a box lower.
	    	 if (j % 2 == 0){
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);

				// A move needs an actor named z at the cell, a target inside the board that holds
				// 1, and no earlier move of this zombie.
				if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && i+1 < PlayScreen.rows &&  InitLevel.level_Matrix [i+1][j] == 1 && !alzombie.get(m).moved){
					// The matrix changes before the animation starts, so later zombies in the same
					// pass already see the new layout.
					InitLevel.level_Matrix [i][j] = 1;
					InitLevel.level_Matrix [i+1][j] = PlayScreen.zombieval;
					alzombie.get(m).moved = true;
				    PlayScreen.stage.addActor(actor1);
					// The user object gets the new cell and the target position, one box lower on
					// screen.
					actor1.setUserObject(new MyObject(i+1,j,actor1.getX(),actor1.getY() - PlayScreen.boxH));
					// The closing run action does nothing; the step lasts speed seconds.
					actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX(), actor1.getY() - PlayScreen.boxH, speed )),
		       		Actions.run(new Runnable() {
		        		public void run() {}})));
		    	} 
				 }
	    	 
	    	 else{
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - PlayScreen.boxH/2 - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
	    	 if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && i+1 < PlayScreen.rows && InitLevel.level_Matrix [i+1][j] == 1 && !alzombie.get(m).moved
			){
				InitLevel.level_Matrix [i][j] = 1;
				InitLevel.level_Matrix [i+1][j] = PlayScreen.zombieval;
				alzombie.get(m).moved = true;
				PlayScreen.stage.addActor(actor1);
				actor1.setUserObject(new MyObject(i+1,j,actor1.getX(),actor1.getY() - PlayScreen.boxH));
				actor1.addAction(Actions.sequence(Actions.moveTo(actor1.getX(), actor1.getY() - PlayScreen.boxH, speed),
		       		Actions.run(new Runnable() {
		        		public void run() {}})));
				}
		    	 }
		    	 // The first direction tried in a cycle clears random_movement, so the flag is
		    	 // reset by the first zombie that tries to move.
		    	 if(random_movement){random_movement = false;}
		    	 count++;
		     	 // Falls through to the next direction at once. Once moved is set, the rest of the
		     	 // cycle does nothing.
		     	 zombie_movement(i,j,m,2);
		         break;
	     }
	
	     // Up: the row above, i - 1, one box higher on screen.
	     case 2:
	     {   
	    	 if (j % 2 == 0){
		    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
			    	 PlayScreen.height - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
					if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z")  && !alzombie.get(m).moved && 
							i-1 >= 0 && InitLevel.level_Matrix [i-1][j] == 1 && !alzombie.get(m).moved){
					InitLevel.level_Matrix [i][j] = 1;
					InitLevel.level_Matrix [i-1][j] = PlayScreen.zombieval;
					alzombie.get(m).moved = true;
					PlayScreen.stage.addActor(actor1);
					actor1.setUserObject(new MyObject(i-1,j,actor1.getX(),actor1.getY() + PlayScreen.boxH));
					actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX(), actor1.getY() + PlayScreen.boxH, speed )),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
			    	} 
					 }
		    	 
		    	 else{
		    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
			    	 PlayScreen.height - PlayScreen.boxH/2 - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
		    	 if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && !alzombie.get(m).moved 
		    			 && i-1 >= 0 && InitLevel.level_Matrix [i-1][j] == 1 && !alzombie.get(m).moved
				){
		    	 InitLevel.level_Matrix [i][j] = 1;
		    	 InitLevel.level_Matrix [i-1][j] = PlayScreen.zombieval;
		    		alzombie.get(m).moved = true;
					PlayScreen.stage.addActor(actor1);
					actor1.setUserObject(new MyObject(i-1,j,actor1.getX(),actor1.getY() + PlayScreen.boxH));
					actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX(), actor1.getY() + PlayScreen.boxH, speed)),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
				}
			    	 }
		    	 if(random_movement){random_movement = false;}
		    	 count++;
		    	 zombie_movement(i,j,m,3);
		         break;
	     }
	     case 3:
	     {   
	    	 if (j % 2 == 0){
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
				// The next column is shifted by half a box, so right moves have two targets. From
				// an even column the same-row cell lies half a box lower and is tried first; the
				// cell in row i - 1, half a box higher, is tried next.
				if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && !alzombie.get(m).moved){
					if (j+1 < PlayScreen.col && InitLevel.level_Matrix [i][j+1] == 1 && !alzombie.get(m).moved){
						InitLevel.level_Matrix [i][j] = 1;
						InitLevel.level_Matrix [i][j+1] = PlayScreen.zombieval;
						alzombie.get(m).moved = true;
						PlayScreen.stage.addActor(actor1);
						actor1.setUserObject(new MyObject(i,j+1,actor1.getX()+PlayScreen.boxW * PlayScreen.hexa_gap,
						actor1.getY()-PlayScreen.boxH/2));
						actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()+PlayScreen.boxW
						* PlayScreen.hexa_gap, actor1.getY()-PlayScreen.boxH/2, speed )),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
				    	}
						else if (j+1 < PlayScreen.col && i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j+1] == 1 && !alzombie.get(m).moved
						){
							InitLevel.level_Matrix [i][j] = 1;
							InitLevel.level_Matrix [i-1][j+1] = PlayScreen.zombieval;
							alzombie.get(m).moved = true;
							PlayScreen.stage.addActor(actor1);
							actor1.setUserObject(new MyObject(i-1,j+1,actor1.getX()+PlayScreen.boxW
							* PlayScreen.hexa_gap,actor1.getY()+PlayScreen.boxH/2));
							actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
							+PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()+PlayScreen.boxH/2, speed )),
				       		Actions.run(new Runnable() {
				        		public void run() {}})));
					    	}
					 }
				}else{
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - PlayScreen.boxH/2 - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
			 	if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && !alzombie.get(m).moved){
			 		// From an odd column the next column sits half a box higher, so row i + 1 is
			 		// the lower-right neighbour and is tried first; row i is the upper-right one.
			 		if (
		        		j+1 < PlayScreen.col && i+1 < PlayScreen.rows 
					&& InitLevel.level_Matrix [i+1][j+1] == 1 && !alzombie.get(m).moved){
					InitLevel.level_Matrix [i][j] = 1;
					InitLevel.level_Matrix [i+1][j+1] = PlayScreen.zombieval;
					alzombie.get(m).moved = true;
					PlayScreen.stage.addActor(actor1);
					actor1.setUserObject(new MyObject(i+1,j+1,actor1.getX()+PlayScreen.boxW
					* PlayScreen.hexa_gap,actor1.getY()-PlayScreen.boxH/2));
					actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
					+PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()-PlayScreen.boxH/2, speed )),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
				    	}
					else if (j+1 < PlayScreen.col && InitLevel.level_Matrix [i][j+1] == 1 && !alzombie.get(m).moved
				){
						InitLevel.level_Matrix [i][j] = 1;
						InitLevel.level_Matrix [i][j+1] = PlayScreen.zombieval;
						alzombie.get(m).moved = true;
						PlayScreen.stage.addActor(actor1);
						actor1.setUserObject(new MyObject(i,j+1,actor1.getX()+PlayScreen.boxW * PlayScreen.hexa_gap,actor1.getY()+PlayScreen.boxH/2));
						actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
						+PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()+PlayScreen.boxH/2, speed )),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
				    	}
				 }
				}
		    	 if(random_movement){random_movement = false;}
		    	 count++;
		     	 zombie_movement(i,j,m,4);
		         break;
	     }
	     case 4:
	     {   
	    	 // Left mirrors the right case: from an even column row i (lower left) is tried before
	    	 // row i - 1 (upper left), and from an odd column row i + 1 before row i.
	    	 if (j % 2 == 0){
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
				if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && !alzombie.get(m).moved){

					if (j-1 >= 0 &&  InitLevel.level_Matrix [i][j-1] == 1 && !alzombie.get(m).moved
					){
						InitLevel.level_Matrix [i][j] = 1;
						InitLevel.level_Matrix [i][j-1] = PlayScreen.zombieval;
						alzombie.get(m).moved = true;
						PlayScreen.stage.addActor(actor1);
						actor1.setUserObject(new MyObject(i,j-1,actor1.getX()-PlayScreen.boxW
						* PlayScreen.hexa_gap,actor1.getY()-PlayScreen.boxH/2));
						actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
						-PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()-PlayScreen.boxH/2, speed )),
			       		Actions.run(new Runnable() {
			        		public void run() {}})));
				    	}
					else if (j-1 >= 0 && i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j-1] == 1 && !alzombie.get(m).moved
				){
					InitLevel.level_Matrix [i][j] = 1;
				    InitLevel.level_Matrix [i-1][j-1] = PlayScreen.zombieval;
					alzombie.get(m).moved = true;
					PlayScreen.stage.addActor(actor1);
					actor1.setUserObject(new MyObject(i-1,j-1,actor1.getX()-PlayScreen.boxW
					* PlayScreen.hexa_gap,actor1.getY()+PlayScreen.boxH/2));
					actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
					-PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()+PlayScreen.boxH/2, speed )),
		       		Actions.run(new Runnable() {
		        		public void run() {}})));
			    	}
				}
				}else{
	    	 final Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,
		    	 PlayScreen.height - PlayScreen.boxH/2 - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
			 	if (actor1 != null && actor1.getName() != null && actor1.getName().equals("z") && !alzombie.get(m).moved
		){

		        		if (j-1 >= 0 && i+1 < PlayScreen.rows &&  InitLevel.level_Matrix [i+1][j-1] == 1 && !alzombie.get(m).moved
										){
				InitLevel.level_Matrix [i][j] = 1;
				InitLevel.level_Matrix [i+1][j-1] = PlayScreen.zombieval;
				alzombie.get(m).moved = true;
				PlayScreen.stage.addActor(actor1);
				actor1.setUserObject(new MyObject(i+1,j-1,actor1.getX()-PlayScreen.boxW
				* PlayScreen.hexa_gap,actor1.getY()-PlayScreen.boxH/2));
				actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
				-PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()-PlayScreen.boxH/2, speed )),
		       		Actions.run(new Runnable() {
		        		public void run() {}})));
	    	}
					else if (j-1 >= 0 &&  InitLevel.level_Matrix [i][j-1] == 1 && !alzombie.get(m).moved				
				){
				InitLevel.level_Matrix [i][j] = 1;
				InitLevel.level_Matrix [i][j-1] = PlayScreen.zombieval;
				alzombie.get(m).moved = true;
				PlayScreen.stage.addActor(actor1);
				actor1.setUserObject(new MyObject(i,j-1,actor1.getX()-PlayScreen.boxW
				* PlayScreen.hexa_gap,actor1.getY()+PlayScreen.boxH/2));
				actor1.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor1.getX()
				-PlayScreen.boxW * PlayScreen.hexa_gap, actor1.getY()+PlayScreen.boxH/2, speed )),
		       		Actions.run(new Runnable() {
		        		public void run() {}})));
	    	}
		    	 }}
		    	 count++;
		    	 // With random_movement still set, case 4 as the first try clears it and wraps to
		    	 // direction 1 whatever count is; otherwise it wraps only while count < 5.
		    	 if(random_movement){random_movement = false;zombie_movement(i,j,m,1);}
		    	 else{
		    	 if(count < 5){
		    	 zombie_movement(i,j,m,1);}}
		         break;
	    	}
		    // Any other seq_No leaves the zombie in place.
		    default :
	         
	     }
	}

	/**
	 * Turns each unmoved zombie that has no empty neighbour, and whose whole zombie group has none
	 * either, into a fountain. It then checks one fountain cell for a group of three or more
	 * fountains to clear. It reads the static tapI and tapJ and the alzombie list built by
	 * update_zombie.
	 */
	public static void kill_zombie(){
		
		for (int m=0;m<alzombie.size();m++){
      int  i = alzombie.get(m).i;
      int  j = alzombie.get(m).j;
      int  checksum = 0;
      // check_neibhours only appends to alneibour, so the list is reset for each zombie.
      if(alneibour.size()>0){alneibour.clear();}
      // Zombies that moved this turn are skipped.
      if(!alzombie.get(m).moved)	{
		    	 // checksum starts at 0 and becomes 1 at the first in-board neighbour whose value
		    	 // is neither 0 nor above 1, such as an empty 1; once it is 1 it stays 1. A zombie
		    	 // next to any empty cell therefore keeps checksum 1 and is not converted.
		    	 if ((i+1) < PlayScreen.rows){
				if ((checksum != 1 && InitLevel.level_Matrix [i+1][j]> 1) || (checksum != 1 && InitLevel.level_Matrix [i+1][j]
			== 0) ){checksum = 0;}
				else{checksum = 1;}
					}
				  if((i-1) >= 0){			    		 
		    	if ((checksum != 1 && InitLevel.level_Matrix [i-1][j]> 1) || (checksum != 1 && InitLevel.level_Matrix [i-1][j]
			== 0)) {checksum = 0;}
		    	else{checksum = 1;}
				  }
		    	 // Even columns check the side neighbours in rows i and i - 1; odd columns, below,
		    	 // those in rows i and i + 1.
		    	 if (j % 2 == 0){
                   if((j+1) < PlayScreen.col){		    		 
		    	 if ((checksum != 1 && InitLevel.level_Matrix [i][j+1] > 1) || (checksum != 1 && 
		    	InitLevel.level_Matrix [i][j+1] == 0)) {checksum = 0;}
		    	 else {checksum = 1;}
                   }
		    	 if ((j+1) < PlayScreen.col && (i-1) >= 0){		    		 
		    	 if ((checksum != 1 && InitLevel.level_Matrix [i-1][j+1] > 1) || (checksum != 1 && InitLevel.level_Matrix [i-1][j+1]
		    	== 0))  {checksum = 0;}
		    	else{checksum = 1;}
		    	 }
		    	 if ((j-1) >= 0){		    		 
			    	 if ((checksum != 1 && InitLevel.level_Matrix [i][j-1] > 1) || (checksum != 1 && InitLevel.level_Matrix [i][j-1]
			    	== 0))  {checksum = 0;}
			    	 else{checksum = 1;}
			    	 }
		    	 if ((j-1) >= 0 && (i-1) >= 0){
			    	 if ((checksum != 1 && InitLevel.level_Matrix [i-1][j-1] > 1) || (checksum != 1 && InitLevel.level_Matrix [i-1][j-1]
			    	== 0)) {checksum = 0;}
			    	 else {checksum = 1;}
		    	 }  }
		    	 else {// odd column
	        		if ((j+1) < PlayScreen.col && (i+1) < PlayScreen.rows){
		    	if ((checksum != 1 && InitLevel.level_Matrix [i+1][j+1]> 1) || (checksum != 1 && InitLevel.level_Matrix [i+1][j+1]
		    	== 0))  {checksum = 0;}
		    	else{checksum = 1;}
		    	 }
		    	 if ((j+1) < PlayScreen.col ){		    		 
		    	if ((checksum != 1 && InitLevel.level_Matrix [i][j+1] > 1) || (checksum != 1 && InitLevel.level_Matrix [i][j+1]
		    	== 0)) {checksum = 0;}
		    	else{checksum = 1;}	
		    	 }
		    	 if ((j-1) >= 0 && (i+1) < PlayScreen.rows){		    		 
		    	if ((checksum != 1 && InitLevel.level_Matrix [i+1][j-1]> 1) || (checksum != 1 && InitLevel.level_Matrix [i+1][j-1]
		    	== 0)) {checksum = 0;}
		    	else{checksum = 1;}
		    	 }
		    	 if ((j-1) >= 0){		    		 
		    	if ((checksum != 1 && InitLevel.level_Matrix [i][j-1] > 1) || (checksum != 1 && InitLevel.level_Matrix [i][j-1]
		    	== 0)) {checksum = 0;}
		    	else{checksum = 1;}
		    	 }
		    	 }
		    	 // a zombie with no empty cell around it or its zombie group turns into a fountain
		    	 if (checksum == 0){
             		// check_neibhours also fails when the connected zombie group has an empty
             		// neighbour anywhere, so one zombie with room nearby keeps its whole group
             		// from converting.
             		final boolean check = check_neibhours(i,j);	
                    if(check){
		    		 Actor actor = null;
		    		 // The matrix changes before the actors are swapped, so the fountain checks
		    		 // below see the new value.
		    		 InitLevel.level_Matrix[i][j] = PlayScreen.fountainVal;
		    		 if (j % 2 == 0){actor = PlayScreen.stage.hit(PlayScreen.left_gap +  j * PlayScreen.boxW * PlayScreen.hexa_gap+
		    		PlayScreen.hexa_diff,
		    		PlayScreen.height - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
		    	 }
		    		 else if(j % 2 != 0){
		    			 actor = PlayScreen.stage.hit(PlayScreen.left_gap +  j * PlayScreen.boxW * PlayScreen.hexa_gap+ 
				    	 PlayScreen.hexa_diff,
				    		PlayScreen.height - PlayScreen.boxH/2 - (PlayScreen.top_gap + i * PlayScreen.boxH ) + PlayScreen.hit_gapH, false);
				    	 }
		    		 // The fountain image takes the zombie actor's place and position, with an
		    		 // empty name so later clears can remove it.
		    		 final Image ii = new Image(PlayScreen.fontain_dreb);
			    	 ii.setName("");
			    	 ii.setSize(PlayScreen.boxW, PlayScreen.boxH);
						ii.setOrigin(PlayScreen.boxW/2, PlayScreen.boxH/2);
						ii.setPosition(actor.getX(), actor.getY());
						ii.setUserObject(new MyObject(i,j, actor.getX(),actor.getY()));
			    	 PlayScreen.stage.addActor(ii);
		    		 actor.remove();
		    	 }
      }
		    	 
		    	 }
		}
		// First choice is the cell in the static tapI and tapJ: if it now holds a fountain, its
		// fountain group is checked.
		if(InitLevel.level_Matrix[tapI][tapJ] == PlayScreen.fountainVal){
			 if(check_match(tapI,tapJ,PlayScreen.fountainVal)){
				 System.out.println("Fountain Matchedddd");
				 // clear_object pays 10 coins per cell here, since val equals fountainVal.
				 clear_object(tapI,tapJ,PlayScreen.fountainVal);
				 if(alzombie.size() >0){alzombie.clear();}					        				  
              }
			 else if(algroup.size() > 0){
				 algroup.clear();
			 }
		}
		else{for (int m=0;m<alzombie.size();m++){
            if(!alzombie.get(m).moved){ 
        if(InitLevel.level_Matrix
        [alzombie.get(m).i]
  	    [alzombie.get(m).j] == PlayScreen.fountainVal) {
        	int i = alzombie.get(m).i;
	        int j = alzombie.get(m).j;
	        // Both outcomes of this check clear alzombie, which ends the loop, so only one
	        // fountain cell is checked per call.
	        if(check_match(i,j,PlayScreen.fountainVal)){
				 System.out.println("Fountain Matchedddd");
				 clear_object(i,j,PlayScreen.fountainVal);
				 if(alzombie.size() >0){alzombie.clear();}
				 break;	
	        }
	        else{
			 if(algroup.size() > 0){  
     		    algroup.clear();} 
             if(alzombie.size() >0){alzombie.clear();}	
            }
    	 }
	}
		}
		}
	}
	
	/**
	 * Decides whether the zombie at (i, j) and its connected zombie group are enclosed. Each hex
	 * neighbour that is an unlisted zombie is listed in alneibour, and add_neighbours gathers its
	 * group; an empty neighbour returns false at once. Afterwards every listed zombie must pass
	 * neighbours_space. With no zombie neighbours and no empty neighbour the list stays empty and
	 * the result is true.
	 */
	public static boolean check_neibhours(final int i,final int j){
		 
		if (i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j] == PlayScreen.zombieval
		&& !alneibour.contains(""+(i+1)+j))){
			// For example, row 3, column 5 gives the key 35.
			alneibour.add(""+(i+1)+j);add_neighbours(i+1,j);
		}
		else if(i+1 < PlayScreen.rows && 
		InitLevel.level_Matrix [i+1][j] == 1){ return false;}
		
		if (i-1 >= 0 &&  (InitLevel.level_Matrix [i-1][j] == PlayScreen.zombieval
		&& !alneibour.contains(""+(i-1)+j))){
			alneibour.add(""+(i-1)+j);add_neighbours(i-1,j);
		}
		else if (i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j] == 1){return false;}

		// Side neighbours lie in row i - 1 for even columns and in row i + 1 for odd columns,
		// matching the offset layout.
		if (j % 2 == 0){
			if (j+1 < PlayScreen.col && (InitLevel.level_Matrix [i][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j+1)))){
				alneibour.add(""+ i +(j+1));add_neighbours(i,j+1);
			}
			else if(j+1 < PlayScreen.col && InitLevel.level_Matrix [i][j+1] == 1){return false;}
			
			
			if (j-1 >= 0 &&  (InitLevel.level_Matrix [i][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j-1)))){
				alneibour.add(""+ i +(j-1));add_neighbours(i,j-1);
			}
			else if (j-1 >= 0 &&  InitLevel.level_Matrix [i][j-1] == 1){return false;}
			
			
			if (j+1 < PlayScreen.col && i-1 >= 0 &&  (InitLevel.level_Matrix [i-1][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i-1)+(j+1)))){
				alneibour.add(""+(i-1)+(j+1));add_neighbours(i-1,j+1);}
			else if (j+1 < PlayScreen.col && i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j+1] == 1){return false;}

			if (j-1 >= 0 && i-1 >= 0  && (InitLevel.level_Matrix [i-1][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i-1)+(j-1)))){
				alneibour.add(""+(i-1)+(j-1));add_neighbours(i-1,j-1);
			}
			else if (j-1 >= 0 && i-1 >= 0 && 
			InitLevel.level_Matrix [i-1][j-1] == 1){return false;}
			}
		else if (j % 2 != 0){
			if (j+1 < PlayScreen.col && i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i+1)+(j+1)))){
				alneibour.add(""+(i+1)+(j+1));add_neighbours(i+1,j+1);
			}
			else if (j+1 < PlayScreen.col && i+1 < PlayScreen.rows && 
			InitLevel.level_Matrix [i+1][j+1] == 1){return false;}
			
			if (j-1 >= 0 && i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i+1)+(j-1)))){
				alneibour.add(""+(i+1)+(j-1));add_neighbours(i+1,j-1);
			}
			else if (j-1 >= 0 && i+1 < PlayScreen.rows && 
			InitLevel.level_Matrix [i+1][j-1] == 1){return false;}
			
			
			
			if (j+1 < PlayScreen.col && (InitLevel.level_Matrix [i][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j+1)))){
				alneibour.add(""+ i +(j+1));add_neighbours(i,j+1);
			}
			else if (j+1 < PlayScreen.col && InitLevel.level_Matrix [i][j+1] == 1){return false;}

			if (j-1 >= 0 && (InitLevel.level_Matrix [i][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j-1)))){
				alneibour.add(""+ i +(j-1));add_neighbours(i,j-1);
			}
			else if (j-1 >= 0 && InitLevel.level_Matrix [i][j-1] == 1){return false;}
			}
		boolean result = true;
		for (int s=0;s<alneibour.size();s++){
			// Decoding reads only the first two characters, so a key maps back to its cell only
			// while row and column are both single digits.
			int row = Character.getNumericValue(alneibour.get(s).charAt(0));
			int col = Character.getNumericValue(alneibour.get(s).charAt(1));
			if (!neighbours_space(row,col)){result = false;break;}}
		return result;
	}
	
	/**
	 * Depth-first walk over the zombie cells connected to (i, j), adding each one's key to
	 * alneibour once. The contains checks stop revisits, so the recursion depth is bounded by the
	 * number of zombies. It judges no empty cells; neighbours_space does that afterwards.
	 */
	public static void add_neighbours(final int i,final int j){
		if (i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j] == PlayScreen.zombieval
		&& !alneibour.contains(""+(i+1)+j))){
			alneibour.add(""+(i+1)+j);add_neighbours(i+1,j);
		}
		if (i-1 >= 0 &&  (InitLevel.level_Matrix [i-1][j] == PlayScreen.zombieval
		&& !alneibour.contains(""+(i-1)+j))){
			alneibour.add(""+(i-1)+j);add_neighbours(i-1,j);
		}
		if (j % 2 == 0){
			if (j+1 < PlayScreen.col && (InitLevel.level_Matrix [i][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j+1)))){
				alneibour.add(""+ i +(j+1));add_neighbours(i,j+1);
			}
			if (j-1 >= 0 &&  (InitLevel.level_Matrix [i][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j-1)))){
				alneibour.add(""+ i +(j-1));add_neighbours(i,j-1);
			}
			if (j+1 < PlayScreen.col && i-1 >= 0 && (InitLevel.level_Matrix [i-1][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i-1)+(j+1)))){
				alneibour.add(""+(i-1)+(j+1));add_neighbours(i-1,j+1);}

			if (j-1 >= 0 && i-1 >= 0 && (InitLevel.level_Matrix [i-1][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i-1)+(j-1)))){
				alneibour.add(""+(i-1)+(j-1));add_neighbours(i-1,j-1);
			}
			}
		else if (j % 2 != 0){
			if (j+1 < PlayScreen.col && i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i+1)+(j+1)))){
				alneibour.add(""+(i+1)+(j+1));add_neighbours(i+1,j+1);
			}
			if (j-1 >= 0 && i+1 < PlayScreen.rows && (InitLevel.level_Matrix [i+1][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+(i+1)+(j-1)))){
				alneibour.add(""+(i+1)+(j-1));add_neighbours(i+1,j-1);
			}
			if (j+1 < PlayScreen.col &&  (InitLevel.level_Matrix [i][j+1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j+1)))){
				alneibour.add(""+ i +(j+1));add_neighbours(i,j+1);
			}
			if (j-1 >= 0 &&  (InitLevel.level_Matrix [i][j-1] == PlayScreen.zombieval
			&& !alneibour.contains(""+ i +(j-1)))){
				alneibour.add(""+ i +(j-1));add_neighbours(i,j-1);
			}
			}
		}
	
	/**
	 * Returns false if any in-board hex neighbour of (i, j) holds 1, and true otherwise, including
	 * when every neighbour is off the board or filled.
	 */
	public static boolean neighbours_space(final int i,final int j){
		if (i+1 < PlayScreen.rows && InitLevel.level_Matrix [i+1][j] == 1){return false;}
		if (i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j] == 1){return false;}
		if (j % 2 == 0){
			if (j+1 < PlayScreen.col && InitLevel.level_Matrix [i][j+1] == 1){return false;}
			if (j-1 >= 0 &&  InitLevel.level_Matrix [i][j-1] == 1){return false;}
			if (j+1 < PlayScreen.col && i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j+1] == 1){return false;}
			if (j-1 >= 0 && i-1 >= 0 &&  InitLevel.level_Matrix [i-1][j-1] == 1){return false;}
			}
		else if (j % 2 != 0){
			if (j+1 < PlayScreen.col && i+1 < PlayScreen.rows && InitLevel.level_Matrix [i+1][j+1] == 1){return false;}
			if (j-1 >= 0 && i+1 < PlayScreen.rows && InitLevel.level_Matrix [i+1][j-1] == 1){return false;}
			if (j+1 < PlayScreen.col &&  InitLevel.level_Matrix [i][j+1] == 1){return false;}
			if (j-1 >= 0 &&  InitLevel.level_Matrix [i][j-1] == 1){return false;}
			}
		return true;
	}
	
	/**
	 * Expansion step of check_match. It appends to algroup every unlisted val cell reachable from
	 * (i, j) along its row or column without a gap, plus its two matching diagonal neighbours. It
	 * does not list (i, j) itself, which is already in the list.
	 */
	public static void addAdjacent(int i,int j,int val){

		for (int l=j-1;(l>=0 && (InitLevel.level_Matrix[i][l] == val
		&& !algroup.contains(new Vector3(i, l, val))));l--){
			algroup.add(new Vector3(i, l, val));
		}	
		for (int r=j+1;(r<PlayScreen.col && InitLevel.level_Matrix
		[i][r] == val && !algroup.contains(new Vector3(i, r, val)));r++){
			algroup.add(new Vector3(i, r, val));
		}		
		for (int u=i-1;(u>=0 && (InitLevel.level_Matrix[u][j] == val
		&& !algroup.contains(new Vector3(u,j, val))));u--){
			algroup.add(new Vector3(u,j, val));
		}		
		for (int d=i+1;(d<PlayScreen.rows && (InitLevel.level_Matrix[d][j] == val
		&& !algroup.contains(new Vector3(d,j, val))));d++){
			algroup.add(new Vector3(d,j, val));
		}
		// Same neighbour rule as check_match: odd columns reach row i + 1 and even columns row i -
		// 1.
		if (j % 2 != 0){
			// odd column: diagonal neighbours in the row below
			if (j-1>=0 && i+1<PlayScreen.rows && (InitLevel.level_Matrix[i+1][j-1] == val
			 &&  !algroup.contains(new Vector3(i+1,j-1, val)))){
				algroup.add(new Vector3(i+1,j-1, val));
			}
			if (j+1<PlayScreen.col && i+1<PlayScreen.rows  && (InitLevel.level_Matrix[i+1][j+1] == val
			 &&  !algroup.contains(new Vector3(i+1,j+1, val)))){
				algroup.add(new Vector3(i+1,j+1, val));
			}}		
		 else if (j % 2 == 0){
			// even column: diagonal neighbours in the row above
			if (j-1>=0 && i-1>=0  && (InitLevel.level_Matrix[i-1][j-1] == val
			 &&  !algroup.contains(new Vector3(i-1,j-1, val)))){
				algroup.add(new Vector3(i-1,j-1, val));
			}
			if (i-1>=0 && j+1<PlayScreen.col && (InitLevel.level_Matrix[i-1][j+1] == val
			 &&  !algroup.contains(new Vector3(i-1,j+1, val)))){
				algroup.add(new Vector3(i-1,j+1, val));
			}
			}}
}
