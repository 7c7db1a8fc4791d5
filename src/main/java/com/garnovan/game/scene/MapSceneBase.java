package com.garnovan.game.scene;

import javax.microedition.lcdui.Graphics;

import com.game.app.ui.SceneScript;
import com.game.engine.host.GameHost;
import com.game.engine.scene.StoryBase;
import com.game.engine.script.GameScript;

import kuleGame.main.GameMain;
import kuleGame.main.SceneListener;
import kuleGame.main.Screen;

/**
 * The map screen.
 */
public abstract class MapSceneBase extends GameHost {
    public GameMain mainGame;
    public MapSceneBase sceneManager = this;
    public StoryBase storyScene;
    public SceneScript stageHandler;
    public GameScript gameHost;
    public SceneListener listener;
    public boolean active;

    public MapSceneBase(Screen game) {
        this.mainGame = (GameMain) game;
        this.main = mainGame;
        this.heroLayer = mainGame.party;
    }

    public void setListener(SceneListener listener) {
        this.listener = listener;
    }

    public abstract void runEvents();

    public abstract void setupScene();

    public abstract void createStageHandler();

    public abstract void createHost();

    public void setTips(String[] tips) {
    }

    public void loadMap(int id, String name, String tiles, int camX, int camY, int px, int py, int facing, int index,
            String music) {
    }

    public void addExits(int[][] xy, String image) {
    }

    public void addSavePoints(int[][] xy, String image) {
    }

    public void addBoxes(int[][] xy, int[][] contents, int[] ids, String image) {
    }

    public void addGlowingBoxes(int[][] xy, int[][] contents, int[] ids, String image, String glow) {
    }

    public void addMonsters(int[][] xy, String image) {
    }

    public void addCharacters(int[][] rows) {
    }

    public int getValue(String key) {
        return 0;
    }

    public void setActive(boolean b) {
    }

    public void loadSprites(int[][] rows) {
    }

    public void placeSprites(int[][] points, boolean[][] flags) {
    }

    public void addMarkers(int[][] pos, int[] ids, String image) {
    }

    public void gotoMap(int map, int entry) {
    }

    public void setCurtain(boolean closed) {
    }

    public void playEvent(int n) {
    }

    public void playDefaultEvent(int n) {
    }

    public void endEvent() {
    }

    public void reset() {
        active = true;
    }

    /** True when the player is free to walk, with no story, dialogue or event running. */
    public boolean idle() {
        return true;
    }

    public void input(int type, int a, int b) {
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 360, 360);
    }
}
