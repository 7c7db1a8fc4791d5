package com.game.core.fight;

import javax.microedition.lcdui.Graphics;

import com.game.core.engine.GameEngine;

/**
 * The short world-map passage of state 2 to the chosen city.
 */
public class BigMapScene {
    GameEngine game;

    public BigMapScene(GameEngine game) {
        this.game = game;
    }

    public void paint(Graphics g) {
        game.switching = true;
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }

    public void unload() {
    }
}
