/*
 * Loads every texture, font and sprite frame used elsewhere into static fields when the
 * constructor runs, so screens read them directly as LoadBitmap fields without keeping their own
 * copies. Each texture gets linear min and mag filtering, so scaled drawing is smoothed rather
 * than blocky. Strip images are cut by TextureRegion.split into equal cells, and the top row of
 * cells fills a fixed-length Sprite array. The textures, fonts and sprites stay null until the
 * constructor has run, so it must run before any screen reads them; MainClass.create does this
 * first.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadBitmap {
	/**
	 * Each font is read from a .fnt description plus its page image, and both stay null until the
	 * constructor runs.
	 */
	static BitmapFont font,font1;
	 static Texture play_bg,menu_bg,menu_name,hexa,zombie,blackbg,levelclear,retry,home,stone1,stone2,stone3,replace,
	 cloud,cloud1,bird,bird1,bird2,bird3,scoreImg;
	  static Texture more_btn,setting_btn,rate_btn,lboard_btn;
	 
	  static Sprite menu_water;
	  /**
	   * The length of each frame array sets how many cells are read from the top row of its strip.
	   * The strip must therefore be at least that many cells wide, or the copy loop indexes past
	   * the end of the split row and throws ArrayIndexOutOfBoundsException.
	   */
	  static Sprite[] play_Sprite=new Sprite[9];
	  static Sprite[] fire_Sprite=new Sprite[9];
	  static Sprite[] fountain_Sprite=new Sprite[9];
	  static Sprite[] powrerup_sprite=new Sprite[9];
	  static Sprite[] lightnig_sprite=new Sprite[9];
	  /**
	   * Ten 20x19 frames cut from coinsprite.png.
	   */
	  static Sprite[] coin_sprite=new Sprite[10];
	  /**
	   * Index i holds the texture from file (i+2).png, so objects[0] is 2.png and objects[6] is
	   * 8.png.
	   */
	  static Texture[] objects=new Texture[7];
	  static TextureRegion tr;
	  // panel textures panel/1.png .. panel/8.png
	  static Texture[] p=new Texture[8];
	  /**
	   * Creating a Texture uploads it to the GPU, so this must run on the render thread after the
	   * GL context exists, as it does inside create().
	   */
	  public LoadBitmap() {
			play_bg=new Texture(Gdx.files.internal("playbg.png"));
			play_bg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			hexa=new Texture(Gdx.files.internal("hexa.png"));
			hexa.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			zombie=new Texture(Gdx.files.internal("fire.png"));
			zombie.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			menu_bg=new Texture(Gdx.files.internal("Mainpage/menubg.png"));
			menu_bg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			menu_name=new Texture(Gdx.files.internal("Mainpage/name.png"));
			menu_name.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			scoreImg=new Texture(Gdx.files.internal("score.png"));
			scoreImg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			menu_water=new Sprite(new Texture(Gdx.files.internal("Mainpage/menuwater.jpg")));
			// Sized 2400/1.5 = 1600 by 900/1.5 = 600 units, larger than the menu camera's 480
			// height and wide enough for aspect ratios up to 1600/480, about 3.33.
			menu_water.setSize(2400/1.5f,900/1.5f);
			menu_water.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			// Mirrored repeat wrapping is required because MainMenu.render sets U coordinates from
			// 1 to 2. With the default clamp-to-edge wrap, those coordinates would only repeat the
			// edge pixels.
			menu_water.getTexture().setWrap(TextureWrap.MirroredRepeat,TextureWrap.MirroredRepeat);
			
			more_btn=new Texture(Gdx.files.internal("Mainpage/more.png"));
			more_btn.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			setting_btn=new Texture(Gdx.files.internal("Mainpage/settings.png"));
			setting_btn.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			rate_btn=new Texture(Gdx.files.internal("Mainpage/rate.png"));
			rate_btn.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			lboard_btn=new Texture(Gdx.files.internal("Mainpage/lboard.png"));
			lboard_btn.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			blackbg=new Texture(Gdx.files.internal("gameOver/blackbg.png"));
			blackbg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			home=new Texture(Gdx.files.internal("gameOver/home.png"));
			home.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			retry=new Texture(Gdx.files.internal("gameOver/retry.png"));
			retry.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			levelclear=new Texture(Gdx.files.internal("gameOver/gameover.png"));
			levelclear.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			stone1=new Texture(Gdx.files.internal("gameOver/1.png"));
			stone1.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			stone2=new Texture(Gdx.files.internal("gameOver/2.png"));
			stone2.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			stone3=new Texture(Gdx.files.internal("gameOver/3.png"));
			stone3.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			cloud=new Texture(Gdx.files.internal("cloud/1.png"));
			cloud.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			cloud1=new Texture(Gdx.files.internal("cloud/2.png"));
			cloud1.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			bird=new Texture(Gdx.files.internal("bird/b1.png"));
			bird.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			bird1=new Texture(Gdx.files.internal("bird/b2.png"));
			bird1.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			bird2=new Texture(Gdx.files.internal("bird/b3.png"));
			bird2.setFilter(TextureFilter.Linear,TextureFilter.Linear);bird3=new Texture(Gdx.files.internal("bird/b4.png"));
			bird3.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			replace=new Texture(Gdx.files.internal("replace.png"));
			replace.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			// Index i is loaded from panel/(i+1).png, so the loop reads panel/1.png through
			// panel/8.png.
			for (int i = 0; i < p.length; i++) {
				p[i]=new Texture(Gdx.files.internal("panel/"+(i+1)+".png"));
				p[i].setFilter(TextureFilter.Linear,TextureFilter.Linear);
			}
			for (int i = 0; i < objects.length; i++) {
				objects[i]=new Texture(Gdx.files.internal((i+2)+".png"));
				objects[i].setFilter(TextureFilter.Linear,TextureFilter.Linear);
			}
			
			
			
			// The false flip flag keeps glyphs y-up, which matches the y-up orthographic cameras
			// the screens use.
			font1=new BitmapFont(Gdx.files.internal("font/score-nn-export.fnt"),Gdx.files.internal("font/score-nn-export.png"), false);
			// Filtering is set on the font's page texture so that scaled text is smoothed like the
			// other images.
			font1.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			font=new BitmapFont(Gdx.files.internal("font/font.fnt"),Gdx.files.internal("font/font.png"), false);
			font.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
			
			tr=new TextureRegion();
			Texture t=new Texture(Gdx.files.internal("Mainpage/playbtn.png"));
			t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			// Only row 0 of the 160x170 grid is used, so playbtn.png must be at least 9 * 160 =
			// 1440 pixels wide to fill play_Sprite.
			TextureRegion[] t11=TextureRegion.split(t, 160, 170)[0];
			for (int i = 0; i < play_Sprite.length; i++) {
				play_Sprite[i]=new Sprite(t11[i]);
			}
			// fire.png is loaded here as its own Texture, separate from the zombie field, so these
			// frames do not share that texture object.
			Texture f=new Texture(Gdx.files.internal("fire.png"));
			f.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			// Needs at least 9 * 90 = 810 pixels of width in the top 66-pixel row, and the same
			// holds for the fountain, up and lightning strips below.
			TextureRegion[] f1=TextureRegion.split(f, 90, 66)[0];
			for (int i = 0; i < fire_Sprite.length; i++) {
				fire_Sprite[i]=new Sprite(f1[i]);
			}
			Texture fn=new Texture(Gdx.files.internal("fountain.png"));
			fn.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			TextureRegion[] fn1=TextureRegion.split(fn, 90, 66)[0];
			for (int i = 0; i < fountain_Sprite.length; i++) {
				fountain_Sprite[i]=new Sprite(fn1[i]);
			}
			Texture up=new Texture(Gdx.files.internal("up.png"));
			up.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			TextureRegion[] up1=TextureRegion.split(up, 90, 66)[0];
			for (int i = 0; i < powrerup_sprite.length; i++) {
				powrerup_sprite[i]=new Sprite(up1[i]);
			}
			
			Texture ln=new Texture(Gdx.files.internal("lightning.png"));
			ln.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			TextureRegion[] ln1=TextureRegion.split(ln, 90, 66)[0];
			for (int i = 0; i < lightnig_sprite.length; i++) {
				lightnig_sprite[i]=new Sprite(ln1[i]);
			}
			
			Texture c=new Texture(Gdx.files.internal("coinsprite.png"));
			c.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			// Ten 20-pixel cells require coinsprite.png to be at least 200 pixels wide.
			TextureRegion[] c1=TextureRegion.split(c, 20, 19)[0];
			for (int i = 0; i < coin_sprite.length; i++) {
				coin_sprite[i]=new Sprite(c1[i]);
			}
			
			
		}

}
