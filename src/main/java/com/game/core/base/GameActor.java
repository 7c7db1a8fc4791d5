/*
 * The common state of a fight's enemy, filled in two steps during construction:
 * registerCombatants, then applyStats, after the scene, type id and position are stored.
 */
package com.game.core.base;

import com.game.core.scene.BaseScene;

/**
 * An enemy of a fight: its combatant and its stats.
 */
public abstract class GameActor {
    public BaseScene scene;
    public int typeId;
    public int x;
    public int y;
    public int scale;
    public int attack;
    public int maxLife;
    public int speed;
    public int critChance;
    public int dodgeChance;
    public int expReward;
    public int soulReward;
    public int gold;
    public boolean isBoss;
    public int baseLevel;
    public String spriteId;
    public String name;
    public int[] skillIds;
    /** The fight's current HP (the maximum is maxLife), whether it fell, and turns it must skip. */
    public int life;
    public boolean dead;
    public int status;

    public GameActor(BaseScene scene, int typeId, int x, int y) {
        this.scene = scene;
        this.typeId = typeId;
        this.x = x;
        this.y = y;
        // Both hooks run from the constructor, before any subclass field initialisers, so they can
        // rely only on the fields set above.
        registerCombatants();
        applyStats();
    }

    /**
     * Each call overwrites the sprite, name, scale and skills, so only the last call's values
     * remain; the shown flag is not stored.
     */
    public void addCombatant(String spriteId, String name, int scale, int[] skillIds, boolean shown) {
        this.spriteId = spriteId;
        this.name = name;
        this.scale = scale;
        this.skillIds = skillIds;
    }

    public abstract void registerCombatants();

    public abstract void applyStats();
}
