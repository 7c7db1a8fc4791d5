package com.game.core.data;

/**
 * The story step and the item table, and an instance per game holding its flags: the flag of a
 * chest id is 1 once the chest is opened.
 */
public class GameData {
    /** Even while waiting on a map, odd while a cutscene plays. */
    public static int storyStep;
    /** 68 rows {kind, name, numbers, ...}; kind "1" is a consumable, "2" equipment. */
    public static String[][] itemTable = new String[0][];
    public static int[][] itemColors = new int[0][];

    public int[] flags = new int[64];

    public static void setItemTable(String[][] names, int[][] colors) {
        itemTable = names;
        itemColors = colors;
    }

    public void setFlag(int index, int value) {
        flags[index] = value;
    }

    public int getFlag(int index) {
        return flags[index];
    }
}
