/*
 * Draws a framed message box, centred and sized to the wrapped message, and tracks whether it has
 * been dismissed. Callers call show every frame and forward input to the box. After show answers
 * true they call init, so the next message starts afresh.
 */
package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;

/**
 * A message box over the screen. show draws it each frame and answers true once a key or a tap
 * has dismissed it; init readies the box for the next message.
 */
public class AlertBox {
    /**
     * Set by the first drawn frame; input before that is ignored, so a press made before the box
     * appeared cannot dismiss it.
     */
    private boolean shown;
    private boolean dismissed;
    private final TextParser parser = new TextParser('/', '+', '#');

    public void init() {
        shown = false;
        dismissed = false;
    }

    public boolean show(String message, Graphics g) {
        if (dismissed) {
            return true;
        }
        int w = 200;
        int lines = parser.wrap(message, w - 16).length;
        // The box has one row per wrapped line plus 16 pixels of padding; three lines with a
        // 14-pixel font give 3 * 16 + 16 = 64.
        int h = lines * (GameConfig.font.getHeight() + 2) + 16;
        int x = (GameConfig.screenWidth - w) >> 1;
        int y = (GameConfig.screenHeight - h) >> 1;
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        Effects.drawFrame(g, x, y, w, h, true);
        parser.draw(g, message, x + 8, y + 8, w - 16, 0, 0xFFFFFF, 0xFFFF00);
        Effects.drawFrame(g, x, y, w, h, false);
        shown = true;
        return false;
    }

    public void onKeyPressed(int key) {
        if (shown) {
            dismissed = true;
        }
    }

    public void onPointerPressed(int x, int y) {
        if (shown) {
            dismissed = true;
        }
    }
}
