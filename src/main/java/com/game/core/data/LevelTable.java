/*
 * Roles 0 and 1 start with slot 0; roles 2 and 3 start with slots 0 and 1.
 */
package com.game.core.data;

/**
 * The skill slots each role knows at the start of a new game, by role id.
 */
public class LevelTable {
    public static int[][] levelData = { { 0 }, { 0 }, { 0, 1 }, { 0, 1 } };
}
