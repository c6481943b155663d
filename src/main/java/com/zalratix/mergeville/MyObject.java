/*
 * Stores indices i, j and a float x, y position as Vector2s.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.math.Vector2;

public class MyObject {
	Vector2 ij=new Vector2();
	Vector2 position=new Vector2();
	public MyObject(int i,int j,float x,float y) {
		ij.set(i, j);
		position.set(x, y);
	}
	

}
