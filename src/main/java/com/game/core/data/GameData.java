/*
 * Static game tables, each replaced as a whole by its setter, plus per-game flags kept in each
 * instance. Prices and stat values are parsed from the item rows' text columns whenever they are
 * asked for.
 */
package com.game.core.data;

/**
 * The story step and the item table, and an instance per game holding its flags: the flag of a
 * chest id is 1 once the chest is opened. Then the skill tables: skillTable[role][slot] is the active
 * skill row a role has in that slot.
 */
public class GameData {
    /** Even while waiting on a map, odd while a cutscene plays. */
    public static int storyStep;
    /** 68 rows {kind, name, numbers, ...}; kind "1" is a consumable, "2" equipment. */
    public static String[][] itemTable = new String[0][];
    public static int[][] itemColors = new int[0][];

    /**
     * 64 flags; an index outside 0 to 63 throws ArrayIndexOutOfBoundsException.
     */
    public int[] flags = new int[64];

    public static void setItemTable(String[][] names, int[][] colors) {
        itemTable = names;
        itemColors = colors;
    }

    /** The numbers of an item row, e.g. "500/50" (amount, price) or "1/45/100" (level, value, price). */
    public static int[] numbers(int item) {
        // Splits column 2 of the row at '/' and parses it again on every call.
        return com.game.core.util.GameUtil.numbers(itemTable[item][2], '/');
    }

    /** The price of an item: the last of its numbers. */
    public static int price(int item) {
        // The last number is the price: "1/45/100" gives 100 and "500/50" gives 50.
        int[] n = numbers(item);
        return n[n.length - 1];
    }

    public void setFlag(int index, int value) {
        flags[index] = value;
    }

    public int getFlag(int index) {
        return flags[index];
    }

    public static String[][] activeSkills = new String[0][];
    /**
     * A 4 x 6 table of zeros until setActiveSkillGroups replaces it; gainExp reads slots 0 to 5 of
     * each role.
     */
    public static int[][] skillTable = new int[4][6];
    public static String[][] passiveSkills = new String[0][];
    public static int[][] skillLinks = new int[0][];

    public static void setActiveSkills(String[][] rows) {
        activeSkills = rows;
    }

    public static void setActiveSkillGroups(int[][] groups) {
        skillTable = groups;
    }

    public static void setPassiveSkills(String[][] rows) {
        passiveSkills = rows;
    }

    public static void setSkillLinks(int[][] rows) {
        skillLinks = rows;
    }
}
