package com.game.engine.script;

import javax.microedition.lcdui.Graphics;

import com.game.core.ui.BaseLayer;

import kuleGame.main.GameMain;

/**
 * The area map of the map group that mapId belongs to.
 */
public class MapBase extends BaseLayer {
    public String[] legend = new String[2];
    public int mapId;

    public MapBase(GameMain game, int mapId) {
        super(game);
        this.mapId = mapId;
    }

    public void init(String[] names, int[][] pos, int[] types, int[][] access, int[][] modes, int cols, int rows) {
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
