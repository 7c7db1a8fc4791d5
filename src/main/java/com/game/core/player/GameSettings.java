package com.game.core.player;

import com.game.engine.state.PlayerStats;

/**
 * The roles' levels, experience, current HP and MP, and the party's money.
 */
public class GameSettings {
    public static int money;
    public static int[] level = new int[4];
    public static int[] exp = new int[4];
    public static int[] nextExp = new int[4];
    public static int[] currentHp = new int[4];
    public static int[] currentMp = new int[4];

    /** Sets a role's level and base stats and refills its HP and MP. */
    public static void defineLevel(int role, int lvl, int next, int attack, int defense, int hp, int mp, int p7,
            int speed, int p9, int p10, int p11, int hit, int crit, int dodge, int p15, int p16, int p17) {
        level[role] = lvl;
        exp[role] = 0;
        nextExp[role] = next;
        PlayerStats.attack[role] = attack;
        PlayerStats.defense[role] = defense;
        PlayerStats.maxHp[role] = hp;
        PlayerStats.maxMp[role] = mp;
        PlayerStats.speed[role] = speed;
        currentHp[role] = hp;
        currentMp[role] = mp;
    }

    /** Raises a role by one level. */
    public static void addUnit(int role) {
        level[role]++;
    }

    public static int getMaxHp(int role) {
        return PlayerStats.maxHp[role];
    }

    public static int getMaxMp(int role) {
        return PlayerStats.maxMp[role];
    }
}
