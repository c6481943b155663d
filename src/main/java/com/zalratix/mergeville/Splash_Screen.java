/*
 * Shows a splash screen: a background sized to a camera view 480 units high, with a loading image
 * spinning near its bottom, then switches to the main menu after about 2.8 seconds. The
 * constructor builds the stage, starts sign-in and starts the spin. Each frame, render draws,
 * advances actions and checks the elapsed time, and hide frees the textures and stage.
 */
package com.zalratix.mergeville;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Splash_Screen extends ScreenAdapter {

    OrthographicCamera camera = new OrthographicCamera();

    private Image image;
    private Stage stage;

    private long start_time;

    Texture bg;
    Texture loading_img;

    /********************************************************************************************
     * INICIALIZACION
     ********************************************************************************************/
    public Splash_Screen(){

        // Height stays at 480 and width follows the screen's aspect, so a 1920x1080 screen gives
        // about 1.78 and a width of about 853 units.
        float aspect = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        camera.viewportWidth = 480f * aspect;
        camera.viewportHeight = 480f;

        // Centring the camera puts world (0,0) at the view's bottom-left corner.
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        bg = new Texture(Gdx.files.internal("gameboy.jpg"));
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Image bgimg = new Image(bg);
        bgimg.setSize(camera.viewportWidth, camera.viewportHeight);

        stage = new Stage();
        stage.getViewport().setCamera(camera);
        stage.addActor(bgimg);

        start_time = System.currentTimeMillis();

        /////// INICIALIZAR IMAGEN DE LOADING
        loading_img = new Texture(Gdx.files.internal("loading.png"));
        loading_img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        image = new Image(loading_img);
        image.setSize(80,80);
        // The origin at half of the 80-unit size makes the image rotate about its centre instead
        // of its corner.
        image.setOrigin(40,40);
        image.setPosition(camera.viewportWidth/2 - image.getWidth()/2, 90);
        stage.addActor(image);

        MainClass.actionResolver.signIn();
        load_action();
    }

    @Override
    public void render(float delta) {
        // clear screen
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        stage.act(delta);

        MainClass.actionResolver.hideAllAdds();

        // Time counts from construction, and once 2800 ms have passed, setScreen calls hide on
        // this screen, which disposes its resources.
        if(start_time + 2800 < System.currentTimeMillis()){
            ((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
        }
    }

    @Override
    public void hide() {
        bg.dispose();
        loading_img.dispose();
        stage.dispose();
    }

    private void load_action() {
        // A -180 degree turn over 2 seconds, repeated forever, spins the image clockwise at 90
        // degrees per second.
        image.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(-180, 2))));
    }
}
