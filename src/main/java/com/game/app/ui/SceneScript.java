/*
 * Gives a map's stage script a one-time setup: only the first tick call runs onSetup, and onEvent
 * is left for the subclass to answer triggers.
 */
package com.game.app.ui;

/**
 * The stage script of a map: onSetup lays out the current stage once the map is entered, onEvent
 * answers a touched trigger.
 */
public abstract class SceneScript {
    /**
     * False until the first tick; later ticks see true and skip onSetup.
     */
    private boolean setUp;

    public abstract void onSetup();

    public abstract void onEvent();

    /** Runs onSetup on the first tick after the script is made. */
    public void tick() {
        if (!setUp) {
            setUp = true;
            onSetup();
        }
    }
}
