/*
 * Holds no state; the calling scene base decides the order of the calls, and onEnter's boolean
 * goes back to it.
 */
package kuleGame.main;

import javax.microedition.lcdui.Graphics;

/**
 * What a map scene is told by its base: a story is requested (onEnter), the frame is drawn
 * (render, after the map), and each frame ticks (onTick, then onUpdate).
 */
public interface SceneListener {
    boolean onEnter();

    void render(Graphics g);

    void onTick();

    void onUpdate();
}
