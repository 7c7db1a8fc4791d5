package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.core.data.GameData;
import com.game.core.info.InfoLayer;
import com.game.core.model.Layout;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.save.SaveLayer;
import com.game.engine.script.MapBase;
import com.garnovan.dialog.MapScene;
import com.store.billing.BillingService;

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
        walkTo(158, 95);
        walkTo(158, 52);
        assertEquals(GameMain.SAVE, game().state);
        key(FIRE);
        key(FIRE);
        assertEquals(GameMain.PLAY, game().state);
        assertTrue(SaveLayer.hasSave());
        game().quit = true;
        until(() -> midlet.engine == null, 10, "the title");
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
        key(FIRE); // the weapon slot
        assertNotNull(info.choices);
        key(DOWN);
        key(FIRE);
        assertEquals(17, Layout.equipped[0][0]);
        assertEquals(0, ItemBag.count(17));
        assertEquals("the old weapon is back in the bag", 1, ItemBag.count(16));
        assertTrue(GameSettings.getAttack(0) != attack);
        key(SOFT_RIGHT);
        assertEquals(GameMain.PLAY, game().state);
    }

    @Test
    public void theTrialEndsAtStage371UntilThePurchaseIsPaid() {
        BillingService.setPaid(false);
        game().fullVersion = false;
        enter(38, 8, 1);
        for (int i = 0; i < 600 && GameData.storyStep != 371; i++) {
            key(FIRE);
        }
        assertEquals(371, GameData.storyStep);
        assertFalse(game().fullVersion);
        until(() -> game().state == GameMain.PURCHASE, 50, "the purchase prompt at 371");
        key(FIRE);
        key(FIRE);
        frames(20);
        assertEquals("the story stops", 371, GameData.storyStep);
        assertTrue(game().screen.idle());
        BillingService.setPaid(true);
        enter(38, 8, 1);
        for (int i = 0; i < 600 && GameData.storyStep != 40; i++) {
            key(FIRE);
        }
        BillingService.setPaid(false);
        assertTrue(game().fullVersion);
        assertEquals("the story goes on", 40, GameData.storyStep);
    }

    @Test
    public void theAreaMapMarksTheCurrentMapAndTheDestination() {
        enter(30, 5, 1);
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
        key(GAME_B);
        assertEquals(GameMain.PLAY, game().state);
        assertEquals(map.tips[1], ((String[]) map.dialog.elementAt(0))[0]);
        key(FIRE);
        key(SOFT_RIGHT);
        assertEquals(GameMain.HELP, game().state);
        key(DOWN);
        key(FIRE);
        assertEquals(GameMain.PURCHASE, game().state);
        BillingService.setPaid(true);
        key(FIRE);
        BillingService.setPaid(false);
        key(FIRE);
        assertTrue(game().flightEnabled);
        key(GAME_B);
        assertEquals(GameMain.WORLD_MAP, game().state);
        key(SOFT_RIGHT);
        enter(16, 6, 1);
        key(GAME_B);
        assertEquals("no flying from the guest room", map.tips[2], ((String[]) map.dialog.elementAt(0))[0]);
        key(FIRE);
    }

    @Test
    public void theSaveRecordRoundTrips() throws Exception {
        synchronized (midlet) {
            GameData.storyStep = 64;
            GameSettings.level[2] = 17;
            Layout.equipped[3][4] = 61;
            game().gameData.flags[9] = 1;
            byte[] record = SaveLayer.write(game());
            GameData.storyStep = 0;
            GameSettings.level[2] = 1;
            Layout.equipped[3][4] = -1;
            game().gameData.flags[9] = 0;
            SaveLayer.read(game(), record);
            assertEquals(64, GameData.storyStep);
            assertEquals(17, GameSettings.level[2]);
            assertEquals(61, Layout.equipped[3][4]);
            assertEquals(1, game().gameData.flags[9]);
            assertArrayEquals(record, SaveLayer.write(game()));
        }
    }
}
