package com.zalratix.mergeville;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frame animation that loops through its frames at a fixed delay per frame.
 */
public class Animation {
	private Sprite[] frames;  // frames of the animation
	private float delay;      // time each frame is shown
	private float time;       // time accumulated towards the next frame
	private int currentframe;
	private int timesplayed;
	
	public Animation(){
		
	}
	
	public Animation(TextureRegion[] frames){
		// 1/12 s per frame, which is 12 frames per second.
		this(frames,1/12f);
	}
	
	public Animation(TextureRegion[] frames,float delay){
		setFrames(frames,delay);
	}
	
	public Animation(Sprite[] frames,float delay){
		this.frames=frames;
		this.delay=delay;
		time=0;
		currentframe=0;
		timesplayed=0;
	}
	
	public void setFrames(TextureRegion[] textureregion,float delay){
		this.frames=new Sprite[textureregion.length];
		for(int i=0;i<textureregion.length;i++){
			this.frames[i]=new Sprite(textureregion[i]);
			frames[i].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);  //linear texture filtering
		}
		this.delay=delay; 
		time=0;
		currentframe=0;
		timesplayed=0;     //animation starts at frame '0'
	}
	public void update(float dt){
		if (delay <=0) return; //there is no delay so no need to animate;
		time+=dt;
		// A long dt can advance several frames, e.g. delay 0.1 and dt 0.25 steps twice and keeps
		// 0.05.
		while (time >= delay) { //advance one frame for every full delay that has passed
		step();
		}
		
		
	}
	private void step(){
		time-=delay; //keep only the time left over beyond the delay
		currentframe++;
		if(currentframe==frames.length){
			currentframe=0;
		}
		// Counts frames stepped, not full loops.
		timesplayed++;
	}
	public Sprite getFrames() {
		return frames[currentframe];
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public float getDelay() {
		return delay;
	}

	public void setDelay(float delay) {
		this.delay = delay;
	}

	public int getCurrentframe() {
		return currentframe;
	}

	public void setCurrentframe(int currentframe) {
		this.currentframe = currentframe;
	}

	public int getTimesplayed() {
		return timesplayed;
	}

	public void setTimesplayed(int timesplayed) {
		this.timesplayed = timesplayed;
	}
}
