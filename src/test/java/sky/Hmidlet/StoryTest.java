/*
 * Plays cutscenes on one new game by pressing FIRE, and checks GameData.storyStep, the map's
 * storyScene and the engine state. playUntil is the shared driver: it presses keys until a given
 * step is reached and the hero can move. Later tests call StoryBase helpers directly on a fresh
 * scene from scene(). That scene is an anonymous subclass with empty init, update and paint, so
 * only the base class logic runs. The title test ends the game, so it calls newGame again to leave
 * an engine for any test that runs after it.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.core.data.GameData;
import com.game.core.player.ItemBag;
import com.game.engine.scene.StoryBase;
import com.garnovan.dialog.MapScene;

import kuleGame.main.GameMain;

/** Cutscenes and the story's progress, driven by keys from KMidlet. */
public class StoryTest {
    @BeforeClass
    public static void boot() {
        newGame();
    }

    static GameMain game() {
        return midlet.engine;
    }

    /** Presses OK until the story step reaches step and the hero is free again. */
    static void playUntil(int step, int maxKeys) {
        // The loop ends once the step matches and the screen is idle, or after maxKeys presses.
        // The two frames after each press let the scene move on. The asserts below then show which
        // condition was not met.
        for (int i = 0; i < maxKeys && !(GameData.storyStep == step && game().screen.idle()); i++) {
            key(FIRE);
            frames(2);
        }
        assertEquals(step, GameData.storyStep);
        assertTrue("the hero is free", game().screen.idle());
    }

    @Test
    public void theOpeningStoryPlaysToItsEndOnKeysAlone() {
        MapScene map = enter(0, 1, 1);
        // The story scene appears only after some frames on the map, not as soon as it is entered.
        until(() -> map.storyScene != null, 100, "opening story");
        playUntil(2, 400);
        assertEquals(1, map.mapId);
        assertNull(map.storyScene);
    }

    @Test
    public void aMarkerStoryPlaysWhenItsMarkerIsTouched() {
        MapScene map = enter(2, 1, 1);
        walkTo(170, 165);
        until(() -> GameData.storyStep == 3 && map.storyScene != null, 20, "marker story 3");
        // story 3 ends at stage 4, whose story fight follows at once
        for (int i = 0; i < 300 && GameData.storyStep < 4; i++) {
            key(FIRE);
        }
        assertEquals(4, GameData.storyStep);
        // The fight starts a few frames after step 4 is reached, not on the same frame.
        until(() -> game().state == GameMain.FIGHT, 30, "the fight of stage 4");
    }

    @Test
    public void anArrivalStoryStartsOnEnteringItsMap() {
        MapScene map = enter(6, 1, 1);
        walkTo(213, 26);
        // The arrival story waits until the map has changed, so map 2 is checked first.
        until(() -> map.mapId == 2, 50, "map 2");
        until(() -> GameData.storyStep == 7 && map.storyScene != null, 50, "arrival story 7");
    }

    @Test
    public void theStoneGateRefusesWithoutTheStoneAndOpensWithIt() {
        // With the bag cleared, item "67" is missing, so touching the gate gives story −99, which
        // plays through to −100.
        ItemBag.clear();
        MapScene map = enter(-100, 25, 2);
        walkTo(176, 114);
        until(() -> GameData.storyStep == -99, 20, "the refusal story");
        playUntil(-100, 300);
        ItemBag.add("67");
        // The hero steps away to y 200 first so the gate is touched again, this time with the
        // stone in the bag, which leads to story 109.
        walkTo(176, 200);
        walkTo(176, 114);
        until(() -> GameData.storyStep == 109, 20, "the furnace story");
    }

    @Test
    public void theLastStoryCompletesTheGameAndReturnsToTheTitle() {
        enter(146, 4, 1);
        until(() -> GameData.storyStep == 147, 20, "the last story");
        // The loop stops once the engine is gone, which means the game has returned to the title.
        for (int i = 0; i < 400 && midlet.engine != null; i++) {
            key(FIRE);
        }
        assertNull("back at the title", midlet.engine);
        // Mode 1 is LIST in TitleMenuTest's constants.
        assertEquals(1, midlet.menu.mode);
        // Starts a new game so that tests running after this one still find an engine.
        newGame();
    }

    @Test
    public void movesFinishAtOnceOnceTheTargetIsPassed() {
        StoryBase s = scene();
        s.placeActor(1, 100, 540, 4);
        // At y 540 the target 128 is already passed, so the call returns true at once and y does
        // not change.
        assertTrue("already past", s.moveActorDown(1, 128));
        assertEquals(540, game().party.member1.y);
        // The first call moves up without reaching 537. The second reaches it, and y is clamped to
        // exactly 537 rather than going past it.
        assertFalse(s.moveActorUp(1, 537));
        assertTrue(s.moveActorUp(1, 537));
        assertEquals("stops at the target", 537, game().party.member1.y);
    }

    @Test
    public void playDialogAnswersTrueOnlyWhenTheScriptIsUsedUp() {
        synchronized (midlet) {
            // keyHit is set by hand on the running screen, so the whole check runs under the
            // midlet's monitor.
            checkPlayDialog();
        }
    }

    void checkPlayDialog() {
        StoryBase s = scene();
        game().screen.keyHit = false;
        s.setScript(new String[] { "a", "b" });
        Graphics g = javax.microedition.lcdui.Image.createImage(10, 10).getGraphics();
        assertFalse(s.playDialog(g));
        game().screen.keyHit = true;
        assertFalse(s.playDialog(g));
        assertEquals(1, s.dialogLine);
        assertFalse("stops before line 1", s.playDialogUntil(g, 2));
        assertEquals(0, s.step);
        game().screen.keyHit = true;
        s.playDialog(g);
        assertTrue(s.playDialogUntil(g, 2));
        assertEquals(1, s.step);
        assertTrue(s.playDialog(g));
    }

    @Test
    public void followPathPlaysAtEachPointEvenWhenThePathIsBuiltAnewEachFrame() {
        synchronized (midlet) {
            StoryBase s = scene();
            // Sprites are loaded first because followPath draws actor 0.
            s.loadNpcSprites(new String[] { "/xg/1" });
            Graphics g = javax.microedition.lcdui.Image.createImage(10, 10).getGraphics();
            int calls = 1;
            // A new array is built on every call, so progress along the path must be kept in the
            // scene rather than in the array. Three points at three frames each gives true on call
            // 9.
            while (!s.followPath(g, 0, new int[] { 10, 10, 20, 20, 30, 30 }, false)) {
                calls++;
                assertTrue("ends", calls < 100);
            }
            assertEquals("three frames at each of three points", 9, calls);
        }
    }

    @Test
    public void waitFramesCountsOneSharedCounter() {
        StoryBase s = scene();
        // The counter ignores the argument. Calls 1 and 2 return false and call 3 reaches 3. The
        // counter then resets, so waitFrames(2) starts again from zero.
        assertFalse(s.waitFrames(3));
        assertFalse(s.waitFrames(3));
        assertTrue(s.waitFrames(3));
        assertFalse("starts again", s.waitFrames(2));
    }

    static StoryBase scene() {
        // Each call gives a new scene, so counters such as the one behind waitFrames never carry
        // over from another test.
        return new StoryBase(game().screen) {
            public void init() {
            }

            public void updateScene(Graphics g) {
            }

            public void paint(Graphics g) {
            }
        };
    }
}
