/*
 * Holds the stage sprites in an array that the map screen replaces whole. It ticks, shows and
 * paints them in index order, so later sprites draw over earlier ones.
 */
package com.game.engine.sprite;

import javax.microedition.lcdui.Graphics;

/**
 * The stage sprites of the current map, row i of the stage layout being sprites[i].
 */
public class SpriteGroup {
    public MapSprite[] sprites = new MapSprite[0];

    public void setSpriteVisible(int i, boolean visible) {
        sprites[i].setVisible(visible);
    }

    public void tick() {
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].tick();
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].paint(g);
        }
    }
}
