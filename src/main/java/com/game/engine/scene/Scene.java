/*
 * Base for full-screen scenes: subclasses must paint each frame, while input and unload default to
 * doing nothing, so a scene overrides only what it needs.
 */
package com.game.engine.scene;

import javax.microedition.lcdui.Graphics;

import kuleGame.main.GameMain;

/**
 * A full-screen scene of the game, such as the intro: painted every frame of its state and given
 * that state's input.
 */
public abstract class Scene {
    public GameMain game;

    public Scene(GameMain game) {
        this.game = game;
    }

    public abstract void paint(Graphics g);

    public void pointerPressed(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    public void unload() {
    }
}
