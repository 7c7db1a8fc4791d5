package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.util.GameUtil;

/**
 * The window look shared by the panels: the 240x320 panel, framed boxes and the soft key labels.
 */
public class Effects {
    /** Draws the panel window at the panel origin. */
    public static void drawWindow(Graphics g) {
        drawFrame(g, GameConfig.originX, GameConfig.originY, 240, 320, true);
        drawFrame(g, GameConfig.originX, GameConfig.originY, 240, 320, false);
    }

    /** With background true fills the box; with it false draws its border. */
    public static void drawFrame(Graphics g, int x, int y, int w, int h, boolean background) {
        if (background) {
            g.setColor(0x1A1A33);
            g.fillRect(x, y, w, h);
        } else {
            g.setColor(0xCCA050);
            g.drawRect(x, y, w - 1, h - 1);
            g.setColor(0x664C20);
            g.drawRect(x + 2, y + 2, w - 5, h - 5);
        }
    }

    /** A question box in the middle of the panel, with the confirm and back labels. */
    public static void drawPrompt(Graphics g, String title, String line) {
        int cx = GameConfig.screenWidth >> 1;
        drawFrame(g, GameConfig.originX, GameConfig.originY + 100, 240, 100, true);
        drawFrame(g, GameConfig.originX, GameConfig.originY + 100, 240, 100, false);
        GameUtil.drawBorderedString(g, title, cx, GameConfig.originY + 110, Graphics.TOP | Graphics.HCENTER, 0xFF9100, 0);
        GameUtil.drawBorderedString(g, line, cx, GameConfig.originY + 145, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        drawLeftButton(g, 8);
        drawRightButton(g, 0);
    }

    /** The left soft key's label, confirm. */
    public static void drawLeftButton(Graphics g, int style) {
        GameUtil.drawBorderedString(g, "确认", 4, GameConfig.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT, 0xFFFFFF, 0);
    }

    /** The right soft key's label, back. */
    public static void drawRightButton(Graphics g, int style) {
        GameUtil.drawBorderedString(g, "返回", GameConfig.screenWidth - 4, GameConfig.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT, 0xFFFFFF, 0);
    }
}
