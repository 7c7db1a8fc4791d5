/*
 * Runs fight tests on the live game. Most walk the hero onto the roaming monster on map 2 through
 * meetMonster, wait for a hero's command phase, press keys through the fight menus and read the
 * fight scene and the static GameSettings, ItemBag and Level tables. The others call damage,
 * gainExp or MonsterRoster directly. All tests share one game booted once, so each fight test ends
 * with leaveFight to put the state back to PLAY.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Method;

import com.game.core.base.GameActor;
import com.game.core.data.GameData;
import com.game.core.fight.FightScene;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.scene.BaseScene;
import com.game.monster.MonsterRoster;
import com.garnovan.dialog.MapScene;

import kuleGame.main.GameMain;

/** Fights, driven by keys from KMidlet. */
public class FightTest {
    @BeforeClass
    public static void boot() {
        newGame();
    }

    static GameMain game() {
        return midlet.engine;
    }

    /** Walks from map 2's entry 1 onto the roaming monster at (150, 122). */
    static BaseScene meetMonster() {
        MapScene map = enter(16, 2, 1);
        walkTo(150, 122);
        // Walking there at story step 16 must start a fight within 20 frames.
        until(() -> game().state == GameMain.FIGHT, 20, "a fight");
        return game().fightScene;
    }

    /** Waits for the command phase of a hero. */
    static void command(BaseScene f) {
        // Also stops at a result or at phase 4 and above, so a finished fight does not hang the
        // wait; the eight frames after let the menu settle before keys arrive.
        until(() -> f.phase == 1 || f.result != 0 || f.phase >= 4, 400, "command phase");
        frames(8);
    }

    @Test
    public void aRoamingMonsterStartsAFightThatAttacksWinAndItsLevelUpTeachesASkillForTheNext() {
        GameSettings.defineLevel(0, 1, 380, 60, 40, 500, 350, 0, 7, 0, 0, 0, 100, 5, 5, 0, 0, 1000);
        // Hero 0 is raised to level 19 and left one point short of the next level, so any
        // experience from this fight gives exactly level 20.
        while (GameSettings.level[0] < 19) {
            GameSettings.levelUp(0);
        }
        GameSettings.exp[0] = GameSettings.nextExp[0] - 1;
        int second = GameData.skillTable[0][1]; // 荡魄刺, learnt at 20
        assertFalse(Level.hasSkill(0, second));
        int money = GameSettings.money;
        BaseScene f = meetMonster();
        assertFalse(f.bossFight);
        for (int i = 0; i < f.enemies.length; i++) {
            // These ids match the default enemy row 21 to 23 checked in the last test.
            assertTrue("map 2's enemies", f.enemies[i].typeId >= 21 && f.enemies[i].typeId <= 23);
        }
        // Each command phase attacks the first living enemy; 60 rounds bound the loop.
        for (int i = 0; i < 60 && f.phase != 4; i++) {
            command(f);
            if (f.phase == 1) {
                key(FIRE); // attack
                key(FIRE); // the first living enemy
            }
        }
        assertEquals("<战斗胜利>", 4, f.phase);
        assertTrue(GameSettings.money > money);
        assertEquals(20, GameSettings.level[0]);
        assertTrue(Level.hasSkill(0, second));
        assertFalse("夺命斩 waits for 30", Level.hasSkill(0, GameData.skillTable[0][2]));
        // FIRE leaves the result screen; the map must then hold neither a fightScene nor a
        // fightMonster.
        key(FIRE);
        until(() -> game().state == GameMain.PLAY, 20, "back on the map");
        assertNull(game().fightScene);
        assertTrue(game().screen.fightMonster == null);
        f = meetMonster();
        command(f);
        // Set just before the skill, so 300 less its 80 gives 220.
        GameSettings.currentMp[0] = 300;
        key(LEFT); // 使用技能
        key(FIRE);
        key(DOWN);
        key(FIRE); // 荡魄刺, 80 MP
        key(FIRE); // its one target
        assertEquals(220, GameSettings.currentMp[0]);
        leaveFight();
    }

    @Test
    public void anEnemysPlainAttackStrikesCriticalAtItsChance() throws Exception {
        BaseScene f = meetMonster();
        command(f);
        // Under the lock the frame loop cannot move the fight on while its actors are rigged.
        synchronized (midlet) {
            GameActor e = f.enemies[0];
            // A huge attack, a critical chance of 100 and no skills make the enemy strike plainly
            // and critically; the other heroes are dead so hero 0 is the target, dodge -100 rules
            // out a miss, and 99999 HP keeps it alive.
            e.attack = 1000;
            e.critChance = 100; // its critical chance
            e.skillIds = null;
            for (int k = 1; k < f.heroes.length; k++) {
                f.heroes[k].dead = true;
            }
            int role = f.heroes[0].roleId;
            GameSettings.dodge[role] = -100;
            GameSettings.currentHp[role] = 99999;
            // enemyAct is private, so it is reached by reflection and run for enemy 0.
            Method act = BaseScene.class.getDeclaredMethod("enemyAct", int.class);
            act.setAccessible(true);
            act.invoke(f, 0);
            int plain = 1000 - GameSettings.getDefense(role) / 2;
            // Lower bound of a critical hit: the plain damage at its lowest 90%, times 3/2, less 1
            // for rounding; a defence of 100 gives 950, then 855, then 1282, so the bound is 1281.
            assertTrue(99999 - GameSettings.currentHp[role] >= plain * 9 / 10 * 3 / 2 - 1);
            // dodge goes back to 5 for the tests that follow.
            GameSettings.dodge[role] = 5;
        }
        leaveFight();
    }

    @Test
    public void aSkillCostsMpAndIsRefusedWithoutEnough() {
        BaseScene f = meetMonster();
        command(f);
        GameSettings.currentMp[0] = 10;
        key(LEFT); // 使用技能
        key(FIRE);
        key(FIRE); // 刀光剑影, 50 MP
        frames(3);
        // At 10 MP the 50 MP skill is refused, the MP is untouched and the command phase stays.
        assertEquals("refused", 10, GameSettings.currentMp[0]);
        assertEquals(1, f.phase);
        key(FIRE); // dismiss 内力不够
        GameSettings.currentMp[0] = 300;
        // The cursor is still on the same skill, so one FIRE uses it: 300 - 50 = 250.
        key(FIRE);
        frames(3);
        assertEquals(250, GameSettings.currentMp[0]);
        assertNotEquals(1, f.phase);
        leaveFight();
    }

    static void leaveFight() {
        // Forces the map state and drops the fight without finishing it, under the lock so no
        // frame sees half the change.
        synchronized (midlet) {
            game().state = GameMain.PLAY;
            game().fightScene = null;
        }
    }

    @Test
    public void theFightShopSellsItsPotionsAndLeadsBackToTheFight() {
        BaseScene f = meetMonster();
        command(f);
        key(LEFT);
        // Two steps left in the command menu reach the shop.
        key(LEFT); // 进入商店
        key(FIRE);
        frames(2);
        assertEquals(GameMain.SHOP, game().state);
        assertEquals(0, ((com.game.core.ui.StoreBase) game().merchantShop).type);
        key(SOFT_RIGHT);
        assertEquals(GameMain.FIGHT, game().state);
        assertNull(game().merchantShop);
        leaveFight();
    }

    @Test
    public void aPotionRestoresHp() {
        BaseScene f = meetMonster();
        command(f);
        GameSettings.currentHp[0] = 100;
        int potions = ItemBag.count(0);
        key(RIGHT); // 使用药品
        key(FIRE);
        key(FIRE); // 止血粉, the bag's first item
        frames(3);
        // The potion raises 100 HP to 600, or to the maximum if that is lower.
        assertEquals(Math.min(600, GameSettings.getMaxHp(0)), GameSettings.currentHp[0]);
        assertEquals(potions - 1, ItemBag.count(0));
        leaveFight();
    }

    @Test
    public void theStoryFightOfStageFourComesFirstAndADefeatEndsTheGame() {
        enter(4, 1, 1);
        until(() -> game().state == GameMain.FIGHT, 50, "story fight");
        BaseScene f = game().fightScene;
        assertTrue(f.bossFight);
        assertEquals("no story yet", 4, GameData.storyStep);
        assertEquals(3, f.enemies.length);
        GameSettings.currentHp[0] = 1;
        // With 1 HP the fight is lost; FIRE is pressed until the game over returns to the title
        // and the engine is gone, and newGame then gives the later tests a game again.
        for (int i = 0; i < 200 && midlet.engine != null; i++) {
            if (f.phase == 1) {
                key(FIRE);
                key(FIRE);
            } else {
                key(FIRE);
            }
        }
        assertNull("game over: back at the title", midlet.engine);
        newGame();
    }

    @Test
    public void damageTakesHalfTheDefenceAndIsAtLeastOne() {
        for (int i = 0; i < 20; i++) {
            // 150 less half of 40 is 130, and 117 to 143 is 90% to 110% of it; 100 less half of
            // 400 is negative, so the floor of 1 applies.
            int d = BaseScene.damage(100, 150, 40);
            assertTrue(d >= 117 && d <= 143);
            assertEquals(1, BaseScene.damage(10, 100, 400));
        }
    }

    @Test
    public void levelsRiseByTheExperienceStep() {
        GameSettings.defineLevel(1, 1, 380, 50, 30, 450, 300, 0, 5, 0, 0, 0, 100, 5, 5, 0, 0, 1000);
        // The first step is 380: 379 points give no level, and one more point gives one.
        assertEquals(0, GameSettings.gainExp(1, 379));
        assertEquals(1, GameSettings.gainExp(1, 1));
        assertEquals(2, GameSettings.level[1]);
        // The step grows by 380 with each level, 380, 760, 1140, so 760 + 1140 crosses two levels.
        assertEquals(760, GameSettings.nextExp[1]);
        assertEquals(495, com.game.engine.state.PlayerStats.maxHp[1]);
        assertEquals(2, GameSettings.gainExp(1, 760 + 1140));
    }

    @Test
    public void storyEnemiesRegisterOnlyInHardModeAndFieldEnemiesOnlyWithout() {
        synchronized (midlet) {
            // A FightScene is built outside the frame loop, under the lock, because MonsterRoster
            // and getEnemyRow read the running game.
            FightScene f = new FightScene(game());
            f.initBattle();
            f.hardMode = true;
            assertEquals("混混", new MonsterRoster(f, 1, 0, 0).name);
            assertNull(new MonsterRoster(f, 21, 0, 0).name);
            f.hardMode = false;
            assertNull(new MonsterRoster(f, 1, 0, 0).name);
            assertNotNull(new MonsterRoster(f, 21, 0, 0).name);
            assertArrayEquals("map 9's row", new int[] { 24, 25, 26, 27 }, withMap(f, 9));
            assertArrayEquals("row 0 for a map without one", new int[] { 21, 22, 23 }, withMap(f, 1));
        }
    }

    static int[] withMap(FightScene f, int map) {
        // getEnemyRow reads the current map id, so the id is swapped for the call and put back
        // after.
        int old = game().screen.mapId;
        game().screen.mapId = map;
        int[] row = f.getEnemyRow();
        game().screen.mapId = old;
        return row;
    }
}
