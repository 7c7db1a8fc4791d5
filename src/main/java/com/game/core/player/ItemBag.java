package com.game.core.player;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
            slots[1].setElementAt(String.valueOf(Integer.parseInt(slots[1].elementAt(i).toString()) + 1), i);
        }
    }

    /** True when the bag holds item id. */
    public static boolean hasItem(int id, boolean any) {
        return slots[0].indexOf(String.valueOf(id)) >= 0;
    }

    public static void drawItemInfo(Graphics g, int x, int y, Image word, Image num3, int itemId, int count) {
    }
}
