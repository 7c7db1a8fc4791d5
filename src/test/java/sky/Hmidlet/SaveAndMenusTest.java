/*
 * Runs tests of save and load, the info, area and service menus, purchase and the trial, and
 * flight against one game booted once. Tests set the static GameSettings, ItemBag and
 * BillingService values directly, drive the menus by keys and read back the game state. Those that
 * pay set BillingService back to unpaid afterwards, so the next test runs as a trial.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.core.data.GameData;
import com.game.core.info.InfoLayer;
import com.game.core.model.Layout;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.save.SaveLayer;
import com.game.engine.script.MapBase;
import com.garnovan.dialog.MapScene;
import com.garnovan.game.scene.MapSceneBase.MapObject;
import com.store.billing.BillingService;
import com.store.purchase.PurchaseTask;

import kuleGame.main.GameMain;

/** Save and load, the info and service menus, purchase and the trial, the area map and flight. */
public class SaveAndMenusTest {
    @BeforeClass
    public static void boot() {
        newGame();
    }

    static GameMain game() {
        return midlet.engine;
    }

    @Test
    public void aSaveAtASavePointLoadsFromTheTitle() {
        MapScene map = enter(16, 3, 1);
        GameSettings.money = 4321;
        ItemBag.add("5");
        int potions = ItemBag.count(5);
        // Two walks, across and then up, bring the hero onto the save point, which opens the save
        // state.
        walkTo(158, 95);
        walkTo(158, 52);
        assertEquals(GameMain.SAVE, game().state);
        // Two FIREs confirm the save and return to play.
        key(FIRE);
        key(FIRE);
        assertEquals(GameMain.PLAY, game().state);
        assertTrue(SaveLayer.hasSave());
        // quit makes frame drop the game and reset the title.
        game().quit = true;
        until(() -> midlet.engine == null, 10, "the title");
        // Money and bag are wiped so that only the load can bring back 4321 and the potions.
        GameSettings.money = 0;
        ItemBag.clear();
        selectEntry("读取进度");
        key(FIRE);
        until(() -> midlet.engine != null && midlet.engine.state == GameMain.PLAY, 200, "the saved game");
        assertEquals(3, game().screen.mapId);
        assertEquals(16, GameData.storyStep);
        assertEquals(4321, GameSettings.money);
        assertEquals(potions, ItemBag.count(5));
    }

    @Test
    public void theInfoMenuShowsStatsAndEquipsFromTheBag() {
        enter(16, 3, 1);
        ItemBag.add("17");
        int attack = GameSettings.getAttack(0);
        key(SOFT_LEFT);
        assertEquals(GameMain.INFO, game().state);
        InfoLayer info = (InfoLayer) game().infoLayer;
        assertEquals(0, info.role());
        // FIRE on the weapon slot opens the choices, and DOWN and FIRE pick item 17.
        key(FIRE); // the weapon slot
        assertNotNull(info.choices);
        key(DOWN);
        key(FIRE);
        assertEquals(17, Layout.equipped[0][0]);
        assertEquals(0, ItemBag.count(17));
        // Equipping moves 17 out of the bag and puts the previous weapon, 16, into it.
        assertEquals("the old weapon is back in the bag", 1, ItemBag.count(16));
        assertTrue(GameSettings.getAttack(0) != attack);
        key(SOFT_RIGHT);
        assertEquals(GameMain.PLAY, game().state);
    }

    @Test
    public void unpaidTheTrialLoopsThroughScene39AndPaidItsFullBranchGoesOn() {
        BillingService.setPaid(false);
        game().fullVersion = false;
        MapScene map = enter(38, 8, 1);
        for (int pass = 0; pass < 2; pass++) {
            int prompts = 0;
            // Each pass presses FIRE until step 371; every purchase prompt is answered with FIRE,
            // which fails while unpaid and sets paid to FALSE.
            for (int i = 0; i < 600 && GameData.storyStep != 371; i++) {
                PurchaseTask prompt = (PurchaseTask) game().purchaseTask;
                if (game().state == GameMain.PURCHASE && prompt.paid == null) {
                    key(FIRE);
                    assertEquals("购买失败!", Boolean.FALSE, prompt.paid);
                    prompts++;
                }
                key(FIRE);
            }
            // Each pass meets three refused prompts and ends on map 7.
            assertEquals(3, prompts);
            assertEquals(7, map.mapId);
            until(() -> GameData.storyStep == 38 && map.idle(), 100, "372 -> 37 -> 38, the hero free");
            for (int i = 0; i < map.objects.size(); i++) {
                MapObject o = (MapObject) map.objects.elementAt(i);
                // Objects of kind 4 are removed so no roaming monster stops the walk.
                o.removed |= o.kind == 4; // no roaming monster in the way
            }
            // The first pass takes the upper exit back to map 8 to play the trial again; the
            // second takes the lower exit to map 4.
            if (pass == 0) {
                walkTo(245, 60);
                until(() -> map.mapId == 8, 50, "map 8 by the upper exit, where stage 38 plays scene 39");
            } else {
                walkTo(245, 620);
                until(() -> map.mapId == 4, 50, "map 4 by the lower exit");
            }
        }
        assertFalse(game().fullVersion);
        BillingService.setPaid(true);
        enter(38, 8, 1);
        for (int i = 0; i < 600 && GameData.storyStep != 40; i++) {
            key(FIRE);
        }
        // paid is cleared again at once so later tests run unpaid; fullVersion stays set.
        BillingService.setPaid(false);
        assertTrue(game().fullVersion);
        assertEquals("the story goes on", 40, GameData.storyStep);
    }

    @Test
    public void aSecondNewGameStartsWithTheValuesOfTheFirst() throws Exception {
        // Values a fresh game must not keep: soul, a large experience gain and item 67.
        GameSettings.soul = 538;
        GameSettings.gainExp(0, 100000);
        ItemBag.add("67");
        game().quit = true;
        until(() -> midlet.engine == null, 10, "the title");
        if (SaveLayer.hasSave()) {
            // The save is deleted before the new game starts.
            RecordStore.deleteRecordStore(SaveLayer.STORE);
        }
        newGame();
        assertEquals(0, GameSettings.soul);
        assertEquals(1, GameSettings.level[0]);
        assertArrayEquals("only the first skill", new int[] { 1, 0, 0, 0, 0, 0 }, Level.skillLevel[0]);
        assertEquals(0, ItemBag.count(67));
        assertEquals(1000, GameSettings.money);
    }

    @Test
    public void theAreaMapMarksTheCurrentMapAndTheDestination() {
        enter(30, 5, 1);
        // GAME_A opens the area map on the current map, and FIRE closes it.
        key(GAME_A);
        assertEquals(GameMain.AREA_MAP, game().state);
        MapBase area = (MapBase) game().mapSelector;
        assertEquals(5, area.mapId);
        assertTrue("新安城 is where stage 30 leads", area.isDestination(0));
        assertFalse(area.isDestination(1));
        key(FIRE);
        assertEquals(GameMain.PLAY, game().state);
    }

    @Test
    public void flightNeedsTheWingBoughtInTheServiceMenu() {
        MapScene map = enter(16, 3, 1);
        game().flightEnabled = false;
        // Without flight, GAME_B keeps the map and shows tips[1] as the first dialog line.
        key(GAME_B);
        assertEquals(GameMain.PLAY, game().state);
        assertEquals(map.tips[1], ((String[]) map.dialog.elementAt(0))[0]);
        key(FIRE);
        // FIRE dismisses the tip; SOFT_RIGHT opens the service menu, whose second entry starts the
        // purchase.
        key(SOFT_RIGHT);
        assertEquals(GameMain.HELP, game().state);
        key(DOWN);
        key(FIRE);
        assertEquals(GameMain.PURCHASE, game().state);
        // Paid only for the one FIRE that buys; the next FIRE dismisses the result.
        BillingService.setPaid(true);
        key(FIRE);
        BillingService.setPaid(false);
        key(FIRE);
        assertTrue(game().flightEnabled);
        key(GAME_B);
        assertEquals(GameMain.WORLD_MAP, game().state);
        // Opening the world map plays "bei"; closing it without flying goes back to the map's own
        // music.
        assertEquals("bei", game().audio.track);
        key(SOFT_RIGHT);
        assertEquals("closed without flying: the map's own music", map.music, game().audio.track);
        // At map 6, entry 1, flight is refused with tips[2].
        enter(16, 6, 1);
        key(GAME_B);
        assertEquals("no flying from the guest room", map.tips[2], ((String[]) map.dialog.elementAt(0))[0]);
        key(FIRE);
    }
}
