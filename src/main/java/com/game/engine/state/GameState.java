/*
 * Static checks of the story step held in GameData, plus the event id of the fight in progress.
 */
package com.game.engine.state;

import com.game.core.data.GameData;

/**
 * Questions about the story's progress, and the event whose fight is running.
 */
public class GameState {
    /** The event that started the running fight; a roaming monster's fight sets RANDOM_FIGHT. */
    public static int currentEvent = -1;
    /**
     * Integer.MIN_VALUE keeps this apart from -1 and from the story-step values passed to story
     * fights.
     */
    public static final int RANDOM_FIGHT = Integer.MIN_VALUE;

    public static boolean isStage(int n) {
        return GameData.storyStep == n;
    }

    /** True when the story step is one of the row's values; -1 matches nothing. */
    public static boolean isStageIn(int[] row) {
        for (int i = 0; i < row.length; i++) {
            if (row[i] != -1 && row[i] == GameData.storyStep) {
                return true;
            }
        }
        return false;
    }
}
