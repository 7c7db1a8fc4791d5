/*
 * Static drawing helpers with fixed colours. drawFrame is called twice, fill then border, so
 * anything drawn in between sits inside the border and never covers it. The window and the prompt
 * build on that pair at fixed offsets from the panel origin.
 */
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
        // Fill first, border second; reversing the calls would paint the fill over the border.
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
            // drawRect covers w + 1 pixels, so w - 1 keeps the outer line inside the w by h box;
            // the inner line, inset by 2, spans x + 2 to x + w - 3.
            g.drawRect(x, y, w - 1, h - 1);
            g.setColor(0x664C20);
            g.drawRect(x + 2, y + 2, w - 5, h - 5);
        }
    }

    /**
     * A question box in the middle of the panel: an optional title, one or two lines, and the
     * labels of the left and right soft keys.
     */
    public static void drawPrompt(Graphics g, String title, String line1, String line2, String yes, String no) {
        int cx = GameConfig.screenWidth >> 1;
        // The box is 100 pixels tall from originY + 100. The title and the two lines sit at 110,
        // 135 and 160, each centred on the screen's middle column.
        drawFrame(g, GameConfig.originX, GameConfig.originY + 100, 240, 100, true);
        drawFrame(g, GameConfig.originX, GameConfig.originY + 100, 240, 100, false);
        if (title != null) {
            GameUtil.drawBorderedString(g, title, cx, GameConfig.originY + 110, Graphics.TOP | Graphics.HCENTER, 0xFF9100, 0);
        }
        GameUtil.drawBorderedString(g, line1, cx, GameConfig.originY + 135, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        if (line2 != null) {
            GameUtil.drawBorderedString(g, line2, cx, GameConfig.originY + 160, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        }
        drawSoftLabels(g, yes, no);
    }

    /** The labels of the left and right soft keys in the bottom corners. */
    public static void drawSoftLabels(Graphics g, String left, String right) {
        // Anchored 2 pixels above the screen bottom and 4 in from each side, so each label grows
        // inward from its corner.
        GameUtil.drawBorderedString(g, left, 4, GameConfig.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT, 0xFFFFFF, 0);
        GameUtil.drawBorderedString(g, right, GameConfig.screenWidth - 4, GameConfig.screenHeight - 2,
                Graphics.BOTTOM | Graphics.RIGHT, 0xFFFFFF, 0);
    }

    /** The left soft key's label, confirm. */
    public static void drawLeftButton(Graphics g, int style) {
        drawSoftLabels(g, "确认", "");
    }

    /** The right soft key's label, back. */
    public static void drawRightButton(Graphics g, int style) {
        drawSoftLabels(g, "", "返回");
    }
}
