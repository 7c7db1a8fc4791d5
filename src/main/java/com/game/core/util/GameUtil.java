/*
 * Static helpers used across scenes: table parsing, random numbers, image loading, touch mapping,
 * outlined text, translucent fills and image-strip digits. They also run a screen fade whose
 * progress lives in one shared static level, so only one fade can run at a time. A level of -1
 * means no fade is running, and fadeOut and fadeIn both read and reset it.
 */
package com.game.core.util;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.config.GameConfig;

/**
 * Drawing, loading and number helpers shared by every scene.
 */
public class GameUtil {
    private static final Random random = new Random();
    /** Darkness of the running fade, 0 (clear) to FADE_STEPS (black). */
    private static int fadeLevel = -1;
    private static final int FADE_STEPS = 10;

    /** All numbers in the tables are strings; this is the text of n. */
    public static String getString(int n) {
        return String.valueOf(n);
    }

    /** The non-empty, trimmed parts of s between separators. */
    public static String[] split(String s, char sep) {
        java.util.Vector parts = new java.util.Vector();
        int start = 0;
        // Runs to i == length so the final part is closed too. Empty parts are dropped, so
        // "/3/120/50/" gives "3", "120" and "50".
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == sep) {
                String part = s.substring(start, i).trim();
                if (part.length() > 0) {
                    parts.addElement(part);
                }
                start = i + 1;
            }
        }
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }

    /** The numbers of a field between separators, such as "/3/120/50/" or "500/50" with '/'. */
    public static int[] numbers(String field, char sep) {
        String[] parts = split(field, sep);
        int[] n = new int[parts.length];
        for (int i = 0; i < n.length; i++) {
            // A part that is not a whole number throws NumberFormatException.
            n[i] = Integer.parseInt(parts[i]);
        }
        return n;
    }

    /** A value from lo up to hi, hi excluded. */
    public static int randomInt(int lo, int hi) {
        if (hi <= lo) {
            return lo;
        }
        // The unsigned shift clears the sign bit, so the remainder is never negative; lo 5 and hi
        // 8 give 5 plus a remainder of 3, so 5 to 7.
        return lo + (random.nextInt() >>> 1) % (hi - lo);
    }

    /** Loads "/x" as "/x.png"; a missing image gives null. */
    public static Image loadImage(String name) {
        try {
            // Probing the stream first turns a missing resource into null instead of an exception
            // from createImage.
            InputStream in = GameUtil.class.getResourceAsStream(name + ".png");
            if (in == null) {
                return null;
            }
            in.close();
            return Image.createImage(name + ".png");
        } catch (Exception e) {
            return null;
        }
    }

    /** True when (x,y) lies in rect {x, y, w, h}; with inside false the test is inverted. */
    public static boolean hitTest(int x, int y, int[] rect, boolean inside) {
        // The rectangle is half-open: x == rect[0] + rect[2] is outside.
        boolean hit = x >= rect[0] && y >= rect[1] && x < rect[0] + rect[2] && y < rect[1] + rect[3];
        return hit == inside;
    }

    /** The key a tap stands for: a soft key corner, an arrow round the centre, or the centre. */
    public static int touchKey(int x, int y) {
        int[][] rects = { GameConfig.touchLeftSoft, GameConfig.touchRightSoft, GameConfig.touchUp, GameConfig.touchDown,
                GameConfig.touchLeft, GameConfig.touchRight };
        int[] keys = { GameConfig.keyLeftSoft, GameConfig.keyRightSoft, GameConfig.keyUp, GameConfig.keyDown,
                GameConfig.keyLeft, GameConfig.keyRight };
        // The first matching rectangle wins, so the soft key corners take priority over the arrows
        // where they overlap.
        for (int i = 0; i < rects.length; i++) {
            if (hitTest(x, y, rects[i], true)) {
                return keys[i];
            }
        }
        return GameConfig.keyFire;
    }

    /** Draws text with a one-pixel border of the second colour. */
    public static void drawBorderedString(Graphics g, String text, int x, int y, int anchor, int color, int border) {
        g.setFont(GameConfig.font);
        // Four copies offset by one pixel in each direction form the outline; the text in its own
        // colour goes on top.
        g.setColor(border);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /** Fills a rectangle with a translucent ARGB colour. */
    public static void fillAlphaRect(Graphics g, int x, int y, int w, int h, int argb) {
        if (w <= 0 || h <= 0) {
            return;
        }
        // Graphics fills paint opaque colour only. So the translucent fill is a one-row ARGB image
        // of width w, drawn h times, once per row.
        int[] row = new int[w];
        for (int i = 0; i < w; i++) {
            row[i] = argb;
        }
        Image img = Image.createRGBImage(row, w, 1, true);
        for (int j = 0; j < h; j++) {
            g.drawImage(img, x, y + j, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Draws value with a strip of ten digit images, each digitW wide. With leftAlign false the
     * number ends at x; with it true the number starts at x.
     */
    public static void drawNumber(Image digits, Graphics g, int value, int x, int y, int digitW, int digitH,
            boolean leftAlign, boolean sign, int gap) {
        String s = String.valueOf(value);
        int w = s.length() * (digitW + gap);
        int left = leftAlign ? x : x - w;
        // The caller's clip is saved here and restored after each digit.
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int dx = left + i * (digitW + gap);
            // Characters other than 0 to 9, such as a minus sign, fall back to the font in white.
            // Every digit does too when there is no strip.
            if (digits == null || d < 0 || d > 9) {
                g.setColor(0xFFFFFF);
                g.drawChar(s.charAt(i), dx, y, Graphics.TOP | Graphics.LEFT);
                continue;
            }
            g.setClip(dx, y, digitW, digitH);
            // The strip holds digit d at d * digitW, so shifting the image left by that much under
            // a one-digit clip shows just that digit. For 305 with digitW 8, gap 1 and right
            // alignment at 100, w = 27, so the digits start at 73, 82 and 91.
            g.drawImage(digits, dx - d * digitW, y, Graphics.TOP | Graphics.LEFT);
            g.setClip(cx, cy, cw, ch);
        }
    }

    /** Darkens the screen a step per call; true once it is black, and the next fade starts anew. */
    public static boolean fadeOut(Graphics g) {
        if (fadeLevel < 0) {
            fadeLevel = 0;
        }
        // The first call goes to 1. The tenth reaches FADE_STEPS, is drawn solid black and answers
        // true.
        fadeLevel++;
        shade(g, fadeLevel);
        if (fadeLevel >= FADE_STEPS) {
            fadeLevel = -1;
            return true;
        }
        return false;
    }

    /** Lightens the screen from black a step per call; true once it is clear. */
    public static boolean fadeIn(Graphics g) {
        if (fadeLevel < 0) {
            fadeLevel = FADE_STEPS;
        }
        // Starts from 10, so the first frame is level 9. The ninth call reaches 0, which shade
        // skips, and answers true.
        fadeLevel--;
        shade(g, fadeLevel);
        if (fadeLevel <= 0) {
            fadeLevel = -1;
            return true;
        }
        return false;
    }

    private static void shade(Graphics g, int level) {
        if (level <= 0) {
            return;
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        if (level >= FADE_STEPS) {
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        } else {
            // The alpha is level * 255 / 10 in the top byte; level 4 gives 102, so 0x66000000.
            fillAlphaRect(g, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, (level * 255 / FADE_STEPS) << 24);
        }
    }
}
