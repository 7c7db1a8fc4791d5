package com.game.core.scene;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.base.BaseMonster;
import com.game.core.base.GameActor;

import kuleGame.main.GameMain;

/**
 * A fight: the heroes against the enemies. The subclass gives the data and draws the command
 * menu through the hooks.
 */
public abstract class BaseScene {
    public GameMain game;
    public BaseMonster[] heroes = new BaseMonster[0];
    public GameActor[] enemies = new GameActor[0];
    public int activeHero;
    public boolean specialEnabled;
    public boolean shaking;
    public boolean flashing;
    public boolean bossFight;
    public boolean hardMode;
    public GameActor currentTarget;
    public int actionMode;
    public int state;
    public boolean actionStarted;
    public Object pendingEffect;
    public int previousScreen;
    public int currentScreen;
    public int turnCounter;
    public Image digitImage;
    public Image topImage;
    public Image tileImage;
    /** 0 while the fight runs, WON or LOST once it is over. */
    public int result;
    public static final int WON = 1, LOST = 2;

    public BaseScene(GameMain game) {
        this.game = game;
    }

    public void castSkill(int mpCost) {
    }

    public void useItem(int itemRow) {
    }

    public void onHeadShown() {
    }

    public void beginTargeting(int mode) {
    }

    public int getMapId() {
        return game.screen.mapId;
    }

    public int getLevel() {
        return getMapId();
    }

    public void setDialogue(String[][] rows) {
    }

    public void setDefeatDialogue(String[][] rows) {
    }

    public void setDefeatDialogue(int[][] rows) {
    }

    public void setBattleTexts(String defeat, String[] flee, String[] rewards, String[] a, String[] b,
            String[] phases, String[] levelUp, String combo) {
    }

    public void paint(Graphics g) {
    }

    public void input(int type, int a, int b) {
    }

    public abstract void initBattle();

    public abstract void initEnemyTable();

    public abstract int[] getEnemyIds();

    public abstract boolean containsPlayer();

    public abstract int getResultCode();

    public abstract String getMusicName();

    public abstract void createEnemySprites();

    public abstract void loadEnemies();

    public abstract void drawResultPanels();

    public abstract void resetFight();

    public abstract void paintScene(Graphics g);

    public abstract void render(Graphics g);

    public abstract void onPointerPressed(int x, int y);

    public abstract void onKeyPressed(int key);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void releaseResources();
}
