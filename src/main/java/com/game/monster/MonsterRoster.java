/*
 * Registers a monster's combatant entries by its typeId and rescales its stats from base numbers.
 * registerCombatants takes one path from scene.hardMode. Hard mode runs only the table for typeIds
 * 1 to 20 (no 7) and 90. Normal mode runs seven helpers whose cases cover typeIds 21 to 43 except
 * 42, with no typeId in two helpers, so at most one addCombatant call fires. applyStats hands this
 * object to a new MonsterStatsSetter, which picks base numbers and feeds them back through
 * setStats.
 */
package com.game.monster;

import com.game.core.scene.BaseScene;
import com.game.core.base.GameActor;
import com.game.core.data.GameData;

public class MonsterRoster extends GameActor
{

    /**
     * Normal-mode entries for typeIds 37 to 39, passing third arguments 17, 18 and 19.
     */
    private void registerLateCombatants()
    {
        switch (typeId)
        {
        case 37: 
            addCombatant("2", "剑塚密卫", 17, new int[] {
                11
            }, true);
            break;

        case 38: 
            addCombatant("5", "啸天虎", 18, new int[] {
                6
            }, true);
            break;

        case 39: 
            addCombatant("12", "绝情刀客", 19, new int[] {
                10, 12
            }, true);
            break;
        }
    }

    /**
     * Called before registerLateCombatants although its typeIds are higher. No two helpers share a
     * typeId, so the call order does not change which entry is added.
     */
    private void registerEndgameCombatants()
    {
        switch (typeId)
        {
        case 40: 
            addCombatant("14", "霸元锤匪", 21, new int[] {
                4, 13
            }, true);
            break;

        case 41: 
            addCombatant("11", "食魂恶犬", 20, new int[] {
                6, 0
            }, true);
            break;

        case 43: 
            addCombatant("12", "界狱霸主", 22, new int[] {
                10, 14
            }, true);
            break;
        }
    }

    /**
     * Hard-mode table. Every entry here passes 0 as the third argument, and several typeIds share
     * a first argument: 2, 3, 6 and 90 all pass "2", and 8, 9 and 17 all pass "8".
     */
    private void registerBaseCombatants()
    {
        switch (typeId)
        {
        case 1:
            addCombatant("1", "混混", 0, new int[] {
                1
            }, true);
            break;

        case 2:
            addCombatant("2", "蒙面人头领", 0, new int[] {
                3
            }, true);
            break;

        case 3:
            addCombatant("2", "蒙面人", 0, new int[] {
                1
            }, true);
            break;

        case 4:
            // For typeId 4 the entry depends on the story step. Values 14, 92 and 130 register one,
            // two and three ids. Any other step registers no combatant at all.
            if (GameData.storyStep == 14)
                addCombatant("4", "百里摘星", 0, new int[] {
                    15
                }, true);
            else
            if (GameData.storyStep == 92)
                addCombatant("4", "百里摘星", 0, new int[] {
                    15, 16
                }, true);
            else
            if (GameData.storyStep == 130)
                addCombatant("4", "百里摘星", 0, new int[] {
                    15, 16, 17
                }, true);
            break;

        case 5:
            addCombatant("5", "猛虎", 0, new int[] {
                0
            }, true);
            break;

        case 6:
            addCombatant("2", "黑衣人", 0, new int[] {
                5, 3
            }, true);
            break;

        case 8:
            addCombatant("8", "捕快", 0, new int[] {
                9, 3
            }, true);
            break;

        // Same first argument and name as case 8, with id 11 appended to its two ids.
        case 9:
            addCombatant("8", "捕快", 0, new int[] {
                9, 3, 11
            }, true);
            break;

        // Passes the same first argument as case 14, but with ids 4, 14 instead of 4, 13.
        case 10:
            addCombatant("14", "镖师", 0, new int[] {
                4, 14
            }, true);
            break;

        case 11:
            addCombatant("11", "地狱恶犬", 0, new int[] {
                6, 0
            }, true);
            break;

        case 12:
            // Story step 90 gets a shorter id array than every other step. Case 13
            // below follows the same split.
            if (GameData.storyStep == 90)
                addCombatant("12", "大虎", 0, new int[] {
                    10
                }, true);
            else
                addCombatant("12", "大虎", 0, new int[] {
                    10, 12
                }, true);
            break;

        case 13:
            if (GameData.storyStep == 90)
                addCombatant("13", "二虎", 0, new int[] {
                    7, 8
                }, true);
            else
                addCombatant("13", "二虎", 0, new int[] {
                    7, 8, 18
                }, true);
            break;

        case 14:
            addCombatant("14", "守山队头领", 0, new int[] {
                4, 13
            }, true);
            break;

        case 15:
            addCombatant("1", "铁雁弟子", 0, new int[] {
                3
            }, true);
            break;

        case 16:
            addCombatant("16", "杨箫", 0, new int[] {
                19, 20
            }, true);
            break;

        case 17:
            addCombatant("8", "白柳湖弟子", 0, new int[] {
                10
            }, true);
            break;

        case 18:
            addCombatant("18", "炉鬼", 0, new int[] {
                21, 22
            }, true);
            break;

        case 19:
            addCombatant("19", "何铮", 0, new int[] {
                23, 24, 22
            }, true);
            break;

        // Registers the same name as case 4 under first argument "20". Unlike case 4 it does not
        // depend on the story step, and its third id is 25 rather than 17.
        case 20:
            addCombatant("20", "百里摘星", 0, new int[] {
                15, 16, 25
            }, true);
            break;

        // Its single id 26 appears in no other entry.
        case 90:
            addCombatant("2", "孤独求败", 0, new int[] {
                26
            }, true);
            break;
        }
    }

    private void registerEarlyBandits()
    {
        switch (typeId)
        {
        // The only entry in the file that passes null where every other entry passes an id array.
        case 21:
            addCombatant("2", "强盗", 3, null, true);
            break;

        case 22:
            addCombatant("1", "刀匪", 1, new int[] {
                1
            }, true);
            break;

        case 23:
            addCombatant("5", "猛虎", 2, new int[] {
                0
            }, true);
            break;
        }
    }

    private void registerRiverBandits()
    {
        switch (typeId)
        {
        case 24:
            addCombatant("1", "江湖混混", 4, new int[] {
                1
            }, true);
            break;

        case 25:
            addCombatant("8", "雇佣刀客", 5, new int[] {
                3, 1
            }, true);
            break;

        case 26:
            addCombatant("16", "浪迹剑客", 6, new int[] {
                3, 2
            }, true);
            break;

        case 27:
            addCombatant("14", "凶残府卫", 7, new int[] {
                4
            }, true);
            break;
        }
    }

    private void registerIronGuards()
    {
        switch (typeId)
        {
        case 28:
            addCombatant("16", "客卿剑士", 9, new int[] {
                3, 2
            }, true);
            break;

        case 29:
            addCombatant("14", "铁燕统领", 10, new int[] {
                4
            }, true);
            break;

        case 30:
            addCombatant("5", "豢养猛虎", 8, new int[] {
                0
            }, true);
            break;
        }
    }

    private void registerRangedGuards()
    {
        switch (typeId)
        {
        case 31:
            addCombatant("2", "铁燕密探", 12, new int[] {
                5
            }, true);
            break;

        case 32:
            addCombatant("11", "断尾恶犬", 11, new int[] {
                6, 0
            }, true);
            break;

        case 33:
            addCombatant("13", "守山枪卫", 13, new int[] {
                7, 8
            }, true);
            break;
        }
    }

    private void registerPrisonGuards()
    {
        switch (typeId)
        {
        case 34:
            addCombatant("11", "嗜血狂犬", 14, new int[] {
                6, 0
            }, true);
            break;

        case 35:
            addCombatant("13", "酷刑狱吏", 15, new int[] {
                7, 8
            }, true);
            break;

        case 36:
            addCombatant("8", "牢狱守卫", 16, new int[] {
                9, 10
            }, true);
            break;
        }
    }

    // The first three values grow with scale; -1 for the last three keeps the current value.
    public void setStats(int npcAttack, int npcLife, int npcSpeed, int npcCritChance, int npcDodgeChance, int npcExpReward, 
            int npcSoulReward, int npcGoldReward)
    {
        // Integer division drops the remainder first. Attack 28 at scale 2 gives 2 * (28 / 5) + 28
        // = 2 * 5 + 28 = 38, and a base below 5 gets no scaling at all.
        attack = scale * (npcAttack / 5) + npcAttack;
        // Life scales the same way. 120 at scale 2 gives 2 * 24 + 120 = 168.
        maxLife = scale * (npcLife / 5) + npcLife;
        // Speed grows by a flat 2 per scale step rather than by a fifth of its base, so a base of
        // 0 at scale 3 still ends at 6.
        speed = npcSpeed + 2 * scale;
        // Crit and dodge chances are taken as given, with no -1 check, so every call overwrites
        // them.
        critChance = npcCritChance;
        dodgeChance = npcDodgeChance;
        if (npcExpReward != -1)
            expReward = npcExpReward;
        if (npcSoulReward != -1)
            soulReward = npcSoulReward;
        if (npcGoldReward != -1)
            gold = npcGoldReward;
    }

    /**
     * Does no work beyond the GameActor constructor.
     */
    public MonsterRoster(BaseScene scene, int typeId, int x, int y)
    {
        super(scene, typeId, x, y);
    }

    @Override
    public void registerCombatants()
    {
        // A hard-mode scene registers nothing for typeIds 21 to 43, and a normal scene registers
        // nothing for typeIds up to 20 or for 90.
        if (scene.hardMode)
        {
            registerBaseCombatants();
        } else
        {
            // In normal mode each handled typeId passes its own third argument from 1 to 22. For
            // example, 21 passes 3, 22 passes 1 and 43 passes 22.
            registerEarlyBandits();
            registerRiverBandits();
            registerIronGuards();
            registerRangedGuards();
            registerPrisonGuards();
            registerEndgameCombatants();
            registerLateCombatants();
        }
    }

    /**
     * Builds a fresh MonsterStatsSetter on each call. It holds only a reference to this monster,
     * and applyAllStats writes straight into the monster's fields.
     */
    @Override
    public void applyStats()
    {
        (new MonsterStatsSetter(this)).applyAllStats();
    }
}
