package com.game.engine.host;

import com.game.engine.sprite.SpriteGroup;

import kuleGame.main.GameMain;
import kuleGame.main.Party;

/**
 * The map scene as the stage scripts, the cutscenes and the dialogue see it.
 */
public abstract class GameHost {
    public GameMain main;
    public int mapId;
    public int entryIndex;
    public int camX;
    public int camY;
    public boolean sceneDone;
    public SpriteGroup spriteGroup = new SpriteGroup();
    public Party heroLayer;

    public abstract int getValue(String key);

    public abstract void setActive(boolean active);

    public abstract void loadSprites(int[][] rows);

    public abstract void placeSprites(int[][] points, boolean[][] flags);

    public abstract void addMarkers(int[][] pos, int[] ids, String image);

    public abstract void gotoMap(int map, int entry);

    public abstract void setCurtain(boolean closed);
}
