/*
 * Keeps the bag as two parallel Vectors of strings, item ids and counts, where index i of one
 * matches index i of the other. add and remove change both at one index, count and hasItem look an
 * id up by its decimal text, and use spends one potion through remove before raising a role's HP
 * or MP.
 */
package com.game.core.player;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.data.GameData;
import com.game.core.util.GameUtil;

/**
 * The bag: slots[0] holds item ids (item table rows) and slots[1] their counts, in parallel.
 */
public class ItemBag {
    public static Vector[] slots = { new Vector(), new Vector() };

    public static void clear() {
        slots = new Vector[] { new Vector(), new Vector() };
    }

    /** Adds one of item id. */
    public static void add(String id) {
        int i = slots[0].indexOf(id);
        if (i < 0) {
            slots[0].addElement(id);
            slots[1].addElement("1");
        } else {
            // Counts are text: "2" is parsed, raised by one and stored back as "3".
            slots[1].setElementAt(String.valueOf(Integer.parseInt(slots[1].elementAt(i).toString()) + 1), i);
        }
    }

    /** Takes one of item id out of the bag. */
    public static void remove(int id) {
        int i = slots[0].indexOf(String.valueOf(id));
        if (i < 0) {
            return;
        }
        // Reaching 0 removes the id and its count together, which keeps the two Vectors parallel.
        int n = Integer.parseInt(slots[1].elementAt(i).toString()) - 1;
        if (n > 0) {
            slots[1].setElementAt(String.valueOf(n), i);
        } else {
            slots[0].removeElementAt(i);
            slots[1].removeElementAt(i);
        }
    }

    /**
     * Uses one potion of row item on a role: rows of kind 1/2 restore that much HP/MP, kinds 4/5
     * that share of the maximum. Answers what it restored; other items do nothing and stay.
     */
    public static int use(int item, int role) {
        int[] n = GameData.numbers(item);
        int kind = Integer.parseInt(GameData.itemTable[item][3]);
        // Kind 4 with n[0] of 25 on a role whose maximum HP is 400 gives 400 * 25 / 100 = 100.
        int hp = kind == 1 ? n[0] : kind == 4 ? GameSettings.getMaxHp(role) * n[0] / 100 : 0;
        int mp = kind == 2 ? n[0] : kind == 5 ? GameSettings.getMaxMp(role) * n[0] / 100 : 0;
        // Only rows whose field 0 is "1" are used; otherwise, or when nothing would be restored,
        // the bag is left unchanged.
        if (!GameData.itemTable[item][0].equals("1") || hp + mp == 0) {
            return 0;
        }
        remove(item);
        // HP and MP stop at the maximum, but the answer is hp + mp before that cap.
        GameSettings.currentHp[role] = Math.min(GameSettings.getMaxHp(role), GameSettings.currentHp[role] + hp);
        GameSettings.currentMp[role] = Math.min(GameSettings.getMaxMp(role), GameSettings.currentMp[role] + mp);
        return hp + mp;
    }

    public static int count(int id) {
        int i = slots[0].indexOf(String.valueOf(id));
        // An id not in the bag counts 0.
        return i < 0 ? 0 : Integer.parseInt(slots[1].elementAt(i).toString());
    }

    /** True when the bag holds item id. */
    public static boolean hasItem(int id, boolean any) {
        return slots[0].indexOf(String.valueOf(id)) >= 0;
    }

    /** The item's name and count on the info line. */
    public static void drawItemInfo(Graphics g, int x, int y, Image word, Image num3, int itemId, int count) {
        GameUtil.drawBorderedString(g, GameData.itemTable[itemId][1] + " x" + count, x, y + 2, Graphics.TOP | Graphics.LEFT,
                GameData.itemColors[itemId][0], 0);
    }
}
