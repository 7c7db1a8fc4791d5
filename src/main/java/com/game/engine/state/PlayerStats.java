/*
 * Static arrays of four entries, indexed by role id and shared by all code that reads or sets
 * them.
 */
package com.game.engine.state;

/**
 * The base stats of the four roles, by role id, as GameSettings.defineLevel sets them.
 */
public class PlayerStats {
    public static int[] maxHp = new int[4];
    public static int[] maxMp = new int[4];
    public static int[] attack = new int[4];
    public static int[] defense = new int[4];
    public static int[] speed = new int[4];
}
