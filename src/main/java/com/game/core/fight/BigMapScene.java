/*
 * Draws the world map centred on black and lets GameUtil's fade run over it; all input is ignored
 * during the passage.
 */
package com.game.core.fight;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.config.GameConfig;
import com.game.core.engine.GameEngine;
import com.game.core.util.GameUtil;

/**
 * The short world-map passage of state 2: the world map fades out, then the game switches to the
 * chosen city.
 */
public class BigMapScene {
    GameEngine game;
    Image backdrop;

    public BigMapScene(GameEngine game) {
        this.game = game;
        // The null check in paint lets the fade run even when no image was returned.
        backdrop = GameUtil.loadImage("/bigmap/bigmap");
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        if (backdrop != null) {
            g.drawImage(backdrop, GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
        }
        // Each paint advances the fade; once fadeOut reports true, switching is set for the
        // engine, and it is set again on every later frame.
        if (GameUtil.fadeOut(g)) {
            game.switching = true;
        }
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }

    /**
     * Drops the image reference so it can be collected once the scene is left.
     */
    public void unload() {
        backdrop = null;
    }
}
