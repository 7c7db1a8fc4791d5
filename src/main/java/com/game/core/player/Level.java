/*
 * Tracks which of each role's six skill slots are learnt and reads skill values from
 * GameData.activeSkills rows, parsing their '/'-separated fields with GameUtil.numbers.
 * GameData.skillTable[role][slot] maps a slot to its row, so hasSkill finds a row's slot and then
 * checks its level. drawSkillList must run before drawSkillInfo, which draws with the Graphics the
 * list stored.
 */
package com.game.core.player;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.data.GameData;
import com.game.core.util.GameUtil;

/**
 * The skills each role has learnt: skillLevel[role][slot] is 0 for an unknown skill.
 */
public class Level {
    /**
     * Any value above 0 counts as learnt; setup writes 1.
     */
    public static int[][] skillLevel = new int[4][6];

    /** The role learns the skill in the given slot. */
    public static void setup(int role, int slot) {
        skillLevel[role][slot] = 1;
    }

    public static boolean hasSkill(int role, int skillId) {
        for (int s = 0; s < 6; s++) {
            // The first slot holding the row decides; a row outside the role's table is never
            // known.
            if (GameData.skillTable[role][s] == skillId) {
                return skillLevel[role][s] > 0;
            }
        }
        return false;
    }

    /** The numbers of an active skill row: targets, power, [chance, turns,] MP cost. */
    public static int[] numbers(int skillId) {
        return GameUtil.numbers(GameData.activeSkills[skillId][2], '/');
    }

    /** 2 a hit, 1 a hit that may cause a status, 4 a heal. */
    public static int kind(int skillId) {
        return Integer.parseInt(GameData.activeSkills[skillId][0]);
    }

    /** The level at which a skill is learnt: field 5 of a status attack's row, else field 4. */
    public static int learnLevel(int skillId) {
        // Only the first number of that field is used.
        return GameUtil.numbers(GameData.activeSkills[skillId][kind(skillId) == 1 ? 5 : 4], '/')[0];
    }

    /** The MP a skill costs. */
    public static int getSkillCost(int role, int skillId) {
        int[] n = numbers(skillId);
        // Whatever the count of numbers, the last one is the cost: "1/120/15" costs 15.
        return n[n.length - 1];
    }

    public static int getMpCost(int skillId, int role, int cost) {
        return cost;
    }

    /** The Graphics of the list drawn this frame, which the info below it draws with. */
    static Graphics last;

    /** The role's six skills on rows 21 pixels apart: known ones white with their MP cost. */
    public static void drawSkillList(Graphics g, int role, Image words, Image sicon, Image words1, Image num3, int x,
            int y) {
        last = g;
        for (int s = 0; s < 6; s++) {
            int row = GameData.skillTable[role][s];
            boolean known = hasSkill(role, row);
            // Unknown skills still show their name, in grey and without a cost.
            GameUtil.drawBorderedString(g, GameData.activeSkills[row][1] + (known ? "  MP" + getSkillCost(role, row) : ""),
                    x + 4, y + s * 21 + 2, Graphics.TOP | Graphics.LEFT, known ? 0xFFFFFF : 0x808080, 0);
        }
    }

    /** The chosen skill's targets, power and MP cost, drawn with the list's Graphics. */
    public static void drawSkillInfo(Image words1, Image num3, int role, int slot, int x, int y, int lines) {
        int row = GameData.skillTable[role][slot];
        int[] n = numbers(row);
        String[] text = { GameData.activeSkills[row][1], "MP " + getSkillCost(role, row),
                (kind(row) == 4 ? "+" + n[1] : n[1] + "%") };
        // Nothing is drawn until drawSkillList has stored a Graphics.
        for (int i = 0; i < text.length && last != null; i++) {
            GameUtil.drawBorderedString(last, text[i], x, y + i * 20, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        }
    }
}
