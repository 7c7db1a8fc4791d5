/*
 * Base for overlay panels that share the game object and a world-map cursor index. Taps become key
 * codes, so a subclass handles all input in onKeyPressed.
 */
package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

import com.game.core.util.GameUtil;

import kuleGame.main.GameMain;

/**
 * A panel shown over the game in its own state: painted every frame and given the state's input.
 * Setting closed hands control back to the map.
 */
public abstract class BaseLayer {
    public GameMain game;
    /** The world map's cursor, 0..6. */
    public int cityIndex;
    public boolean closed;

    public BaseLayer(GameMain game) {
        this.game = game;
    }

    public abstract void paint(Graphics g);

    /** A tap acts as the key it stands for. */
    public void onPointerPressed(int x, int y) {
        onKeyPressed(GameUtil.touchKey(x, y));
    }

    public void onKeyPressed(int key) {
    }

    /**
     * Does nothing by default; a panel overrides it to let go of what it loaded.
     */
    public void unload() {
    }
}
