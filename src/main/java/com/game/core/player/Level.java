package com.game.core.player;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.data.GameData2;

/**
 * The skills each role has learnt: skillLevel[role][slot] is 0 for an unknown skill.
 */
public class Level {
    public static int[][] skillLevel = new int[4][6];

    /** The role learns the skill in the given slot. */
    public static void setup(int role, int slot) {
        skillLevel[role][slot] = 1;
    }

    public static boolean hasSkill(int role, int skillId) {
        for (int s = 0; s < 6; s++) {
            if (GameData2.skillTable[role][s] == skillId) {
                return skillLevel[role][s] > 0;
            }
        }
        return false;
    }

    public static int getSkillCost(int role, int skillId) {
        return 0;
    }

    public static int getMpCost(int skillId, int role, int cost) {
        return cost;
    }

    public static void drawSkillList(Graphics g, int role, Image words, Image sicon, Image words1, Image num3, int x,
            int y) {
    }

    public static void drawSkillInfo(Image words1, Image num3, int role, int slot, int x, int y, int lines) {
    }
}
