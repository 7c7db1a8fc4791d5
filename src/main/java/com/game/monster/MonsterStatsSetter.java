/*
 * Computes a MonsterRoster's stats and rewards. applyAllStats first resets baseLevel, the three
 * rewards and isBoss from the monster's scale. It then runs one set of three switches: keyed on
 * typeId in hard mode, otherwise on scene.getLevel(). Within each set no case repeats, so at most
 * one setStats call fires, passing base numbers and -1 where a reset reward should stay. Some
 * cases also branch on GameData.storyStep or mark the monster as a boss.
 */
package com.game.monster;

import com.game.core.data.GameData;

public class MonsterStatsSetter
{

    /**
     * The monster whose fields every method here reads and writes, set once by the constructor.
     */
    MonsterRoster monster;

    public MonsterStatsSetter(MonsterRoster monster)
    {
        this.monster = monster;
    }

    /**
     * Picks stats by scene level, not by typeId, so in normal mode every monster in a listed level
     * gets the same base numbers. Its cases pass speed 0, which leaves speed at 2 * scale.
     */
    private void applyStatsForSmallType()
    {
        switch (monster.scene.getLevel())
        {
        case 2:
        case 3:
            monster.setStats(60, 120, 0, 0, 0, -1, -1, -1);
            break;

        case 7:
            monster.setStats(40, 170, 0, 0, 0, -1, -1, -1);
            break;

        case 10:
            monster.setStats(28, 120, 0, 0, 0, -1, -1, -1);
            break;

        case 14:
            monster.setStats(30, 120, 0, 0, 0, -1, -1, -1);
            break;

        case 15:
            monster.setStats(60, 280, 0, 0, 0, -1, -1, -1);
            break;
        }
    }

    /**
     * Level 21 at scale 1 yields attack 160 + 32 = 192 and life 4000 + 800 = 4800.
     */
    private void applyStatsForMediumType()
    {
        switch (monster.scene.getLevel())
        {
        case 9:
            monster.setStats(85, 500, 38, 0, 0, -1, -1, -1);
            break;

        case 18:
            monster.setStats(65, 500, 40, 0, 0, -1, -1, -1);
            break;

        case 20:
            monster.setStats(62, 550, 43, 0, 0, -1, -1, -1);
            break;

        case 21:
            monster.setStats(160, 4000, 70, 0, 0, -1, -1, -1);
            break;
        }
    }

    private void applyStatsForLargeType()
    {
        switch (monster.scene.getLevel())
        {
        case 12:
            // On level 12, story step 120 gets a far weaker version than every other step.
            if (GameData.storyStep == 120)
                monster.setStats(80, 500, 40, 0, 0, -1, -1, -1);
            else
                monster.setStats(400, 8000, 120, 0, 0, -1, -1, -1);
            break;

        // These are the only level cases that set isBoss, and the two levels share one stat line.
        case 22:
        case 23:
            monster.setStats(235, 4000, 120, 0, 0, -1, -1, -1);
            monster.isBoss = true;
            break;
        }
    }

    private void applyBaseStats()
    {
        switch (monster.typeId)
        {
        case 1:
            monster.setStats(65, 200, 0, 0, 0, 150, 40, 30);
            break;

        case 2:
            monster.setStats(80, 360, 100, 0, 0, 200, 50, 40);
            break;

        case 3:
            monster.setStats(60, 200, 0, 0, 0, 150, 50, 30);
            break;

        case 4:
            // Any other story step makes no setStats call for typeId 4, so the defaults stay.
            if (GameData.storyStep == 14)
                monster.setStats(88, 700, 0, 0, 0, 600, 130, 80);
            else
            if (GameData.storyStep == 92)
                monster.setStats(280, 3000, 0, 0, 0, 5000, 300, 220);
            else
            if (GameData.storyStep == 130)
            {
                monster.setStats(2200, 80000, 190, 10, 10, 8000, 450, 400);
                monster.isBoss = true;
            }
            break;

        case 5:
            monster.setStats(90, 800, 0, 0, 0, 1500, 140, 100);
            break;

        case 6:
            // Story step 34 gives lower stats and rewards than any other step, for example 500 exp
            // instead of 1400.
            if (GameData.storyStep == 34)
                monster.setStats(70, 500, 0, 0, 0, 500, 60, 40);
            else
                monster.setStats(100, 600, 0, 0, 0, 1400, 150, 100);
            break;

        case 8:
            monster.setStats(280, 1000, 35, 0, 0, 1200, 75, 70);
            break;

        case 9:
            monster.setStats(380, 4000, 0, 0, 0, 4500, 300, 220);
            break;

        case 90:
            // Zero, unlike -1, overwrites the default expReward, soulReward and gold.
            monster.setStats(99999, 999999, 0, 0, 0, 0, 0, 0);
            break;
        }
    }

    private void applyEliteStats()
    {
        switch (monster.typeId)
        {
        case 10:
            // At scale 2 this gives attack 2 * 60 + 300 = 420, life 2 * 400 + 2000 = 2800 and
            // speed 51 + 4 = 55.
            monster.setStats(300, 2000, 51, 10, 5, 2000, 120, 100);
            break;

        case 11:
            monster.setStats(700, 8000, 70, 10, 5, 6000, 400, 330);
            break;

        case 12:
            if (GameData.storyStep == 90)
                monster.setStats(380, 5000, 75, 10, 5, 3500, 300, 250);
            else
            {
                monster.setStats(2800, 150000, 190, 10, 10, 8000, 650, 500);
                monster.isBoss = true;
            }
            break;

        case 13:
            if (GameData.storyStep == 90)
                monster.setStats(350, 4500, 70, 10, 5, 3500, 150, 120);
            else
            {
                // Unlike the step 90 version, this passes 0 for all three rewards, so at any other
                // step they end at zero.
                monster.setStats(2400, 100000, 190, 10, 10, 0, 0, 0);
                monster.isBoss = true;
            }
            break;

        case 14:
            monster.setStats(730, 20000, 79, 10, 5, 5000, 300, 200);
            break;

        case 15:
            monster.setStats(630, 13000, 70, 10, 5, 2000, 100, 100);
            break;

        case 16:
            monster.setStats(800, 40000, 90, 10, 5, 6000, 350, 250);
            break;

        case 17:
            monster.setStats(740, 30000, 80, 10, 5, 2500, 100, 100);
            break;

        case 18:
            monster.setStats(1300, 60000, 110, 10, 10, 7000, 400, 350);
            break;
        }
    }

    private void applyBossStats()
    {
        switch (monster.typeId)
        {
        case 19:
            // Speed 999 is still scaled, so at scale 1 it ends at 1001.
            monster.setStats(4500, 300000, 999, 0, 0, 9000, 600, 500);
            monster.isBoss = true;
            break;

        case 20:
            monster.setStats(5000, 400000, 999, 0, 0, 9500, 800, 600);
            monster.isBoss = true;
            break;
        }
    }

    public void applyAllStats()
    {
        // The defaults must be written before the switches. A -1 in setStats keeps them, and a
        // level or type with no case keeps them all. At scale 3 this gives soulReward 34, gold 25
        // and expReward 180.
        monster.baseLevel = 100;
        monster.soulReward = 10 + 8 * monster.scale;
        monster.gold = 10 + 5 * monster.scale;
        monster.expReward = 60 + 40 * monster.scale;
        // Only some cases set isBoss. Without this reset, a monster that an earlier pass marked as
        // boss would keep the flag after a pass whose case leaves it alone.
        monster.isBoss = false;
        // Hard mode picks stats by monster type, otherwise by scene level.
        if (monster.scene.hardMode)
        {
            applyBaseStats();
            applyEliteStats();
            applyBossStats();
        } else
        {
            // Attack, maxLife, speed, crit and dodge get no default above. A level or type with no
            // case therefore leaves them at whatever the monster already held.
            applyStatsForSmallType();
            applyStatsForMediumType();
            applyStatsForLargeType();
        }
    }
}
