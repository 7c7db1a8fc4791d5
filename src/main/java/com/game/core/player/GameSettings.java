/*
 * Keeps each role's level, experience, current HP and MP, crit and dodge as static arrays, and the
 * base stats in PlayerStats. defineLevel must run for a role before levelUp or gainExp, since they
 * read the growth row it stores. Reported stats add the bonuses of the five worn slots, read
 * through Layout and the item table.
 */
package com.game.core.player;

import com.game.core.data.GameData;
import com.game.core.model.Layout;
import com.game.engine.state.PlayerStats;

/**
 * The roles' levels, experience, current HP and MP, and the party's money and 魂力. A role's
 * stats are its base stats plus what its equipment adds.
 */
public class GameSettings {
    public static final String[] NAMES = { "路云轻", "水凌烟", "百里摘星", "赵火莺" };
    /** Stat codes of the equipment rows. */
    public static final int HP = 0, MP = 1, ATTACK = 2, DEFENSE = 3, DODGE = 5, CRIT = 6, SPEED = 10;

    /**
     * The party's money and 魂力.
     */
    public static int money;
    public static int soul;
    public static int[] level = new int[4];
    public static int[] exp = new int[4];
    public static int[] nextExp = new int[4];
    public static int[] currentHp = new int[4];
    public static int[] currentMp = new int[4];
    public static int[] crit = new int[4];
    public static int[] dodge = new int[4];
    /** Per role: the experience step and the level-1 attack, defence, HP, MP and speed. */
    static int[][] growth = new int[4][];

    /** Sets a role's level and base stats and refills its HP and MP. */
    public static void defineLevel(int role, int lvl, int next, int attack, int defense, int hp, int mp, int p7,
            int speed, int p9, int p10, int p11, int hit, int critRate, int dodgeRate, int p15, int p16, int p17) {
        level[role] = lvl;
        // Experience restarts at 0 and HP and MP refill to the new base values.
        exp[role] = 0;
        nextExp[role] = next;
        // Keeping the level-1 values makes every level add the same amount.
        growth[role] = new int[] { next, attack, defense, hp, mp, speed };
        PlayerStats.attack[role] = attack;
        PlayerStats.defense[role] = defense;
        PlayerStats.maxHp[role] = hp;
        PlayerStats.maxMp[role] = mp;
        PlayerStats.speed[role] = speed;
        crit[role] = critRate;
        dodge[role] = dodgeRate;
        currentHp[role] = hp;
        currentMp[role] = mp;
    }

    /**
     * Raises a role by one level: each base stat grows by a tenth of its level-1 value, speed by
     * one, and the next level needs one experience step more.
     */
    public static void levelUp(int role) {
        int[] g = growth[role];
        level[role]++;
        nextExp[role] += g[0];
        // Growth uses integer division: a level-1 attack of 45 adds 4 per level, and any base
        // below 10 adds nothing.
        PlayerStats.attack[role] += g[1] / 10;
        PlayerStats.defense[role] += g[2] / 10;
        PlayerStats.maxHp[role] += g[3] / 10;
        PlayerStats.maxMp[role] += g[4] / 10;
        PlayerStats.speed[role] += 1;
    }

    /**
     * Adds experience; answers the number of levels gained, each refilling HP and MP and teaching
     * the skills of the role's group whose learn level it reaches.
     */
    public static int gainExp(int role, int amount) {
        int levels = 0;
        exp[role] += amount;
        // Loops to allow several levels at once. With 0 of 100 and a step of 100, gaining 250
        // leaves 150, raises one level and sets the target to 200, where the loop stops.
        while (exp[role] >= nextExp[role]) {
            exp[role] -= nextExp[role];
            levelUp(role);
            // On every level gained, each slot whose learn level is reached is set up again,
            // including slots learned earlier.
            for (int s = 0; s < 6; s++) {
                if (level[role] >= Level.learnLevel(GameData.skillTable[role][s])) {
                    Level.setup(role, s);
                }
            }
            levels++;
            // Refills to the maxima including equipment bonuses.
            currentHp[role] = getMaxHp(role);
            currentMp[role] = getMaxMp(role);
        }
        return levels;
    }

    /** A stat (by equipment code) with what the worn equipment adds. */
    public static int getStat(int role, int code) {
        // Codes without a base value, such as 4, start from 0, so only equipment can give them.
        int value = code == HP ? PlayerStats.maxHp[role] : code == MP ? PlayerStats.maxMp[role]
                : code == ATTACK ? PlayerStats.attack[role] : code == DEFENSE ? PlayerStats.defense[role]
                : code == SPEED ? PlayerStats.speed[role] : code == DODGE ? dodge[role] : code == CRIT ? crit[role] : 0;
        for (int slot = 0; slot < 5; slot++) {
            // Empty slots hold -1, which bonus counts as 0.
            value += bonus(Layout.equipped[role][slot], code);
        }
        return value;
    }

    /** What an equipment row adds to a stat: its values after the level, by their codes. */
    public static int bonus(int item, int code) {
        if (item < 0) {
            return 0;
        }
        String[] row = GameData.itemTable[item];
        int[] n = GameData.numbers(item);
        int add = 0;
        // Number 0 is the level and the last is the price, so only the values between them count,
        // paired with the codes from column 5 on. With "1/45/100" and column 5 "2", 45 is added to
        // attack.
        for (int i = 1; i < n.length - 1 && 4 + i < row.length; i++) {
            if (Integer.parseInt(row[4 + i]) == code) {
                add += n[i];
            }
        }
        return add;
    }

    public static int getMaxHp(int role) {
        return getStat(role, HP);
    }

    public static int getMaxMp(int role) {
        return getStat(role, MP);
    }

    public static int getAttack(int role) {
        return getStat(role, ATTACK);
    }

    public static int getDefense(int role) {
        return getStat(role, DEFENSE);
    }
}
