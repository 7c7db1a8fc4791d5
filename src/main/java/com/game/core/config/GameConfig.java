/*
 * Global static settings read by every scene: screen and panel geometry, the menu font, movement
 * steps, feature switches, key codes, and the touch areas that stand in for keys.
 */
package com.game.core.config;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Screen, key and touch settings shared by every scene. The game draws for a 360x360 screen with
 * a 240x320 panel at (60,20). Key fields hold the codes that the game canvas hands on: soft keys
 * and the MIDP game actions are translated to these, digits keep their MIDP codes.
 */
public class GameConfig {
    /** The distribution channel; "CMCC" is the one whose branches the code fills. */
    public static String channel = "CMCC";

    /**
     * The drawing area in pixels; menus centre on screenWidth / 2.
     */
    public static int screenWidth = 360;
    public static int screenHeight = 360;
    /**
     * Also used to measure labels, e.g. for the title menu's arrow positions.
     */
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    /** Top-left corner of the 240x320 panel centred on the screen. */
    public static int originX = 60;
    /**
     * Both centre the panel: (360 - 240) / 2 = 60 and (360 - 320) / 2 = 20.
     */
    public static int originY = 20;
    public static int bottomOffset = 0;

    /** Camera and walking steps, in pixels per frame. */
    public static int stepSize = 4;
    public static int smallStepSize = 2;
    public static int shakeSize = 4;

    /** The purchase prompts are on, so the trial ends where the story asks for the full version. */
    public static boolean paymentEnabled = true;
    public static boolean hintsEnabled = true;

    /**
     * Negative so they never clash with the positive digit codes of Canvas.KEY_NUM0 to KEY_NUM9.
     */
    public static final int keyUp = -1;
    public static final int keyDown = -2;
    public static final int keyLeft = -3;
    public static final int keyRight = -4;
    public static final int keyFire = -5;
    public static final int keyLeftSoft = -6;
    public static final int keyRightSoft = -7;
    /** MIDP's GAME_A (the area map) and GAME_B (翔天翼). */
    public static final int keyA = -21;
    public static final int keyB = -22;
    public static final int KEY_NUM2 = Canvas.KEY_NUM2;
    public static final int KEY_NUM4 = Canvas.KEY_NUM4;
    public static final int KEY_NUM5 = Canvas.KEY_NUM5;
    public static final int KEY_NUM6 = Canvas.KEY_NUM6;
    public static final int KEY_NUM8 = Canvas.KEY_NUM8;

    /** Touch areas {x, y, w, h}: the arrows round the screen centre and the two soft key corners. */
    public static int[] touchUp = { 140, 0, 80, 120 };
    public static int[] touchDown = { 140, 240, 80, 80 };
    public static int[] touchLeft = { 0, 120, 140, 120 };
    public static int[] touchRight = { 220, 120, 140, 120 };
    public static int[] touchCenter = { 140, 120, 80, 120 };
    public static int[] touchLeftSoft = { 0, 320, 100, 40 };
    public static int[] touchRightSoft = { 260, 320, 100, 40 };
}
