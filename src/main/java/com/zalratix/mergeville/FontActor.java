/*
 * Draws one text string as a scene2d actor that can be moved, rotated, scaled and faded like other
 * actors. The text is laid out once at 0,0 in a glyph cache, and draw places it with a transform
 * matrix built from the actor's position, rotation, scale and origin.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FontActor extends Actor{  
	private Matrix4 matrix=new Matrix4();
	private Matrix4 oldMatrix=new Matrix4();
    private BitmapFontCache bitmapFontCache;
    private GlyphLayout glplayout;

	public FontActor(float posX,float posY,String fontText){
		if(fontText.equals("score")){
		      bitmapFontCache=new BitmapFontCache(LoadBitmap.font);
		}else{
          bitmapFontCache=new BitmapFontCache(LoadBitmap.font);
		}
		glplayout=bitmapFontCache.setText(fontText,0,0);
		setPosition(posX,posY);
		// The origin is the text centre: layout at y 0 runs downward, so -height/2 is its middle,
		// and rotation and scale pivot there.
		setOrigin(glplayout.width/2,-glplayout.height/2);
	}
	@Override
	public void draw(Batch batch, float alpha){
		Color color=getColor();
		bitmapFontCache.setColor(color.r,color.g,color.b, color.a * alpha);
		// The matrix translates to the position, rotates, scales, then shifts by minus the origin,
		// so the text centre lands at getX, getY.
		matrix.idt();
		matrix.translate(getX(),getY(),0);
		matrix.rotate(0,0,1,getRotation());
		matrix.scale(getScaleX(),getScaleY(),1);
		matrix.translate(-getOriginX(),-getOriginY(),0);
		// The batch's own transform is put back afterwards, so actors drawn later are not moved.
		oldMatrix.set(batch.getTransformMatrix());
		batch.setTransformMatrix(matrix);
		bitmapFontCache.draw(batch);
		batch.setTransformMatrix(oldMatrix);
	}
	public void setAlpha(int alpha){
  	   Color color=getColor();
  	   setColor(color.r,color.g,color.b, alpha);
	}
	public void setText(String newFontText){
	 glplayout=bitmapFontCache.setText(newFontText,0,0);
	 // Recomputed so that new text stays centred on the same position.
	 setOrigin(glplayout.width/2,-glplayout.height/2);
     }
}
