/*
 * Holds, per role and slot, the equipped item row, with -1 for empty; InfoLayer and GameSettings
 * read and change it.
 */
package com.game.core.model;

/**
 * The equipment each role wears: equipped[role][slot] is an item table row or -1. Slots: 0 weapon,
 * 1 head, 2 body, 3 feet, 4 ring.
 */
public class Layout {
    public static int[][] equipped;

    static {
        // Runs when the class loads, so every slot starts empty; clear also wipes all equipment
        // later.
        clear();
    }

    public static void clear() {
        // A fresh array, so references taken to the old rows no longer follow changes.
        equipped = new int[4][5];
        for (int r = 0; r < 4; r++) {
            for (int s = 0; s < 5; s++) {
                equipped[r][s] = -1;
            }
        }
    }

    public static void place(int role, int slot, int itemId) {
        equipped[role][slot] = itemId;
    }
}
