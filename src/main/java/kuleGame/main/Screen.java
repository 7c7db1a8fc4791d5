/*
 * A one-method contract: the caller hands over the frame's Graphics to draw on.
 */
package kuleGame.main;

import javax.microedition.lcdui.Graphics;

/**
 * Something that draws a whole frame: the game itself and the loading screen.
 */
public interface Screen {
    void paint(Graphics g);
}
