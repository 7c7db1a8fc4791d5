/*
 * Runs map tests on the live game: each puts the party on a map with enter, walks it with held
 * arrow keys, and checks map ids, entries, hero positions, the camera, dialogs and the world map
 * panel. boot records the first map and hero position on the first frame of play and then waits
 * for the opening story, so the first test checks values from before that story ran.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.core.data.GameData;
import com.garnovan.dialog.BigMapPanel;
import com.garnovan.dialog.MapScene;

import kuleGame.main.GameMain;

/** New game, walking, exits, hints and the world map, driven by keys from KMidlet. */
public class MapTest {
    static int firstMap, firstX, firstY;

    @BeforeClass
    public static void boot() {
        newGame();
        // The first frame of play, before the opening story starts.
        firstMap = game().screen.mapId;
        firstX = game().party.member1.x;
        firstY = game().party.member1.y;
        until(() -> GameData.storyStep == 1 && game().screen.storyScene != null, 200, "opening story");
    }

    static GameMain game() {
        return midlet.engine;
    }

    @Test
    public void newGameReachesMapOneWithTheOpeningStoryRequested() {
        assertEquals(1, firstMap);
        // 211 - (-8) is 219.
        assertEquals("hero where loadMap puts him", 211 - (-8), firstX);
        assertEquals(92, firstY);
    }

    @Test
    public void walkingOntoTheExitOfMapOneLandsOnMapTwoAtEntryTwo() {
        MapScene map = enter(16, 1, 1);
        // 25 frames of UP reach the top exit from entry 1.
        hold(UP, 25);
        until(() -> map.mapId == 2 && map.idle(), 100, "map 2");
        assertEquals(2, map.entryIndex);
        assertEquals(200, game().party.member1.x);
        assertEquals(922, game().party.member1.y);
        // 360 - 960 is -600; with the hero near the bottom of map 2 the camera stays there.
        assertEquals("camera stops at the bottom edge", 360 - 960, map.camY);
        hold(DOWN, 10);
        assertEquals(360 - 960, map.camY);
        // From 922, ten frames down at about 4 pixels a frame would pass 958, where the hero is
        // held.
        assertEquals("the hero stays on the map", 958, game().party.member1.y);
    }

    @Test
    public void aBlockedExitShowsItsHintAndTheHeroStays() {
        MapScene map = enter(18, 4, 1);
        int x = game().party.member1.x;
        // entry 1 stands below the top exit (245,110); walking up touches it
        hold(UP, 25);
        until(() -> !map.dialog.isEmpty(), 30, "hint shown");
        assertEquals(4, map.mapId);
        key(FIRE);
        until(() -> map.dialog.isEmpty(), 30, "hint dismissed");
        frames(5);
        assertEquals(4, map.mapId);
        // Only UP was held, so an unchanged x shows the hero was not placed at another entry.
        assertEquals(x, game().party.member1.x);
    }

    @Test
    public void aGateExitOpensTheWorldMapWhereLockedCitiesRefuseAndOpenOnesLoad() {
        MapScene map = enter(16, 3, 1);
        hold(UP, 25);
        until(() -> game().state == GameMain.WORLD_MAP, 30, "world map");
        BigMapPanel panel = (BigMapPanel) game().bigMapPanel;
        assertEquals(6, panel.cityIndex);
        key(UP);
        key(UP);
        key(UP);
        key(UP);
        key(UP);
        key(UP);
        key(UP);
        // Seven presses from city 6 end on city 0.
        assertEquals(0, panel.cityIndex);
        key(FIRE);
        frames(3);
        assertEquals("a locked city keeps the world map", GameMain.WORLD_MAP, game().state);
        // A second FIRE comes before moving on, with the world map still open.
        key(FIRE);
        frames(3);
        for (int i = 0; i < 5; i++) {
            key(DOWN);
        }
        assertEquals(5, panel.cityIndex);
        key(FIRE);
        // City 5 loads map 4 at entry 4.
        until(() -> game().state == GameMain.PLAY && map.mapId == 4, 300, "新安城");
        assertEquals(4, map.entryIndex);
    }

    @Test
    public void aKeyLetGoWhileAPanelShowsStopsTheWalk() {
        enter(16, 3, 1);
        org.microemu.DisplayAccess da = org.microemu.MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // RIGHT is held while SOFT_LEFT opens a panel, released while the panel shows, and the
        // panel is then closed; the hero must stand still for ten frames after.
        da.keyPressed(RIGHT);
        frames(3);
        da.keyPressed(SOFT_LEFT);
        frames(2);
        da.keyReleased(RIGHT);
        frames(2);
        key(SOFT_RIGHT);
        int x = game().party.member1.x;
        frames(10);
        assertEquals(x, game().party.member1.x);
    }

    @Test
    public void aMarkerNextToAnExitGivesItsOwnTriggerValue() {
        // Stage 84 on map 15: the marker (366,519) is value 3 and asks for the story; the exit
        // beside it (372,505) would be value 1.
        MapScene map = enter(84, 15, 2);
        assertEquals(3, map.valueAt(366, 519));
        assertEquals(1, map.valueAt(372, 505));
        assertEquals(0, map.valueAt(96, 35));
    }

    @Test
    public void theStageHandlerLaysOutTheStageOfTheStoryStep() {
        MapScene map = enter(2, 1, 1);
        // At step 2, map 1 lays out three sprites with the first hidden; at step 48, map 14's
        // first sprite has four copies with the first hidden.
        assertEquals(3, map.spriteGroup.sprites.length);
        assertFalse(map.spriteGroup.sprites[0].visible);
        MapScene map14 = enter(48, 14, 1);
        assertEquals(4, map14.spriteGroup.sprites[0].copies.length);
        assertFalse(map14.spriteGroup.sprites[0].copyVisible[0]);
    }
}
