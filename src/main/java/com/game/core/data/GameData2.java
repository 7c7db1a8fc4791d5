package com.game.core.data;

/**
 * The skill tables: skillTable[role][slot] is the active skill row a role has in that slot.
 */
public class GameData2 {
    public static String[][] activeSkills = new String[0][];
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
