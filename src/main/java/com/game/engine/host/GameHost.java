/*
 * Holds the map state that scripts and cutscenes share and draws the dialogue box; subclasses
 * supply map loading and sprites. Input reaches the scripts through the one-frame keyHit flag,
 * which takeKey reads and clears. paintDialog shows the queued rows one per key press, looking up
 * each row's portrait slot in portraits.
 */
package com.game.engine.host;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.config.GameConfig;
import com.game.core.ui.Effects;
import com.game.core.ui.TextParser;
import com.game.core.util.GameUtil;
import com.game.engine.sprite.SpriteGroup;

import kuleGame.main.GameMain;
import kuleGame.main.Party;

/**
 * The map scene as the stage scripts, the cutscenes and the dialogue scripts see it: the current
 * map and camera (screen = map + camera), the stage sprites, the party, the curtain and the
 * dialogue box.
 */
public abstract class GameHost {
    public GameMain main;
    public int mapId;
    public int entryIndex;
    public int camX;
    public int camY;
    public boolean sceneDone;
    public boolean curtain;
    public SpriteGroup spriteGroup = new SpriteGroup();
    public Party heroLayer;
    /** Set by a key press in the frame it arrives; a dialogue line takes it to move on. */
    public boolean keyHit;
    /** Queued dialogue rows {text, speaker, portrait slot or null, ...}, shown one by one. */
    public Vector dialog = new Vector();
    /** The portraits (role ids) that the rows' portrait slots index. */
    public int[] portraits = new int[0];
    /** The shop type to open once the queued rows are shown, or -1. */
    public int shopAfterDialog = -1;
    private final TextParser parser = new TextParser('/', '+', '#');
    private Image portrait;
    private int portraitRole = -1;

    public abstract int getValue(String key);

    public abstract void setActive(boolean active);

    public abstract void loadSprites(int[][] rows);

    public abstract void placeSprites(int[][] points, boolean[][] flags);

    public abstract void addMarkers(int[][] pos, int[] ids, String image);

    public abstract void gotoMap(int map, int entry);

    public void setCurtain(boolean closed) {
        curtain = closed;
    }

    /** Takes the key press of this frame, if any. */
    public boolean takeKey() {
        // Read-and-clear, so one press is taken by at most one caller. A press left untaken stays
        // set until something takes it.
        boolean hit = keyHit;
        keyHit = false;
        return hit;
    }

    /**
     * Draws the dialogue box at the bottom of the screen: the speaker's name, the text, and the
     * portrait of role when it is 0 or more.
     */
    public void drawDialog(Graphics g, String speaker, String text, int role) {
        int h = 96;
        int y = GameConfig.screenHeight - h;
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        if (role >= 0) {
            // The portrait is kept between calls and reloaded only when the role changes; a
            // missing image stays null and is simply not drawn.
            if (role != portraitRole) {
                portrait = GameUtil.loadImage("/head/" + role);
                portraitRole = role;
            }
            if (portrait != null) {
                // Anchored by its bottom at the box's top, so the portrait stands above the box.
                g.drawImage(portrait, 0, y, Graphics.BOTTOM | Graphics.LEFT);
            }
        }
        GameUtil.fillAlphaRect(g, 0, y, GameConfig.screenWidth, h, 0xC0000000);
        Effects.drawFrame(g, 0, y, GameConfig.screenWidth, h, false);
        if (speaker != null) {
            GameUtil.drawBorderedString(g, speaker, 10, y + 6, Graphics.TOP | Graphics.LEFT, 0xFFFF00, 0);
        }
        // The text starts one font row below the top, clear of the speaker's name, and is cut at
        // three lines of width screenWidth - 20.
        parser.draw(g, text == null ? "" : text, 10, y + 8 + GameConfig.font.getHeight(), GameConfig.screenWidth - 20,
                3, 0xFFFFFF, 0xFFFF00);
    }

    /** Draws the first queued row; a key press drops it. True while rows remain. */
    public boolean paintDialog(Graphics g) {
        if (dialog.isEmpty()) {
            return false;
        }
        String[] row = (String[]) dialog.elementAt(0);
        int role = -1;
        // The slot is stored as text; a slot outside portraits gives no portrait rather than an
        // error.
        if (row[2] != null) {
            int slot = Integer.parseInt(row[2]);
            if (slot >= 0 && slot < portraits.length) {
                role = portraits[slot];
            }
        }
        drawDialog(g, row[1], row[0], role);
        if (takeKey()) {
            dialog.removeElementAt(0);
        }
        // Answers true also on the frame that drops the last row; the call after that answers
        // false.
        return true;
    }
}
