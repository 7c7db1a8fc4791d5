/*
 * Base for the loading screen: every paint goes to paintLoading, and drawText lays a name and a
 * marked-up text into a box using one TextParser shared by all calls.
 */
package kuleGame.main;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.ui.TextParser;

/**
 * Base of the loading screen. progress runs from 0 to 100; paint draws the next loading frame.
 */
public abstract class GameScreen implements Screen {
    public Screen listener;
    public int progress;
    private final TextParser parser = new TextParser('/', '+', '#');

    public void setListener(Screen listener) {
        this.listener = listener;
    }

    public void paint(Graphics g) {
        paintLoading(g);
    }

    /** Draws a text box at (x, y) holding name on its first line and the marked-up text below. */
    public void drawText(Graphics g, String name, String text, int x, int y) {
        // The box is centred, as wide as the screen less x on each side, and the text wraps 8
        // pixels narrower, e.g. a 240-wide screen at x 10 gives 220 and 212.
        int w = GameConfig.screenWidth - 2 * x;
        int line = GameConfig.font.getHeight() + 2;
        g.setColor(0xFFFFFF);
        g.setFont(GameConfig.font);
        g.drawString(name, x + 4, y, Graphics.TOP | Graphics.LEFT);
        parser.draw(g, text, x + 4, y + line, w - 8, 0, 0xFFFFFF, 0xFFFF00);
    }

    public abstract void paintLoading(Graphics g);

    public abstract void unload();
}
