/*
 * Drives one new game, booted once for the whole class, with emulator key presses that walk the
 * hero to sellers, townspeople and chests, then reads the engine's state to check the results.
 * talkToSeller is the shared route into a shop. It enters the map, holds RIGHT and optionally
 * DOWN, presses FIRE once for the greeting and once more for the shop, then waits for the SHOP
 * state. All tests share one game, so money and bag contents carry over from one test to the next.
 * The last test reads the data tables and builds MerchantShop objects directly instead of using
 * keys.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.game.core.data.GameData;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.shop.MerchantShop;
import com.game.core.ui.StoreBase;
import com.garnovan.dialog.MapScene;

import kuleGame.main.GameMain;

/** Talking, shops and chests on 新安城 (map 4), driven by keys from KMidlet. */
public class ShopTest {
    @BeforeClass
    public static void boot() {
        newGame();
    }

    /**
     * Read afresh on every call, because midlet.engine can change: StoryTest sees it go to null at
     * the title and start again.
     */
    static GameMain game() {
        return midlet.engine;
    }

    /** From entry 2 (72, 443): the equipment seller stands at (125, 449). */
    static StoreBase talkToSeller(int frames, boolean down) {
        MapScene map = enter(18, 4, 2);
        hold(RIGHT, frames);
        if (down) {
            hold(DOWN, 17);
        }
        key(FIRE);
        assertFalse("the greeting shows", map.dialog.isEmpty());
        key(FIRE);
        // The state does not change on the same key press that ends the greeting, so the test
        // polls with a limit of 10.
        until(() -> game().state == GameMain.SHOP, 10, "the shop");
        return (StoreBase) game().merchantShop;
    }

    @Test
    public void theEquipmentSellerOpensHisShop() {
        StoreBase shop = talkToSeller(7, false);
        assertEquals(9, shop.type);
        assertEquals("<装备商>", shop.title);
        key(SOFT_RIGHT);
        assertEquals(GameMain.PLAY, game().state);
        // The shop is dropped when it is left, so the next talkToSeller call cannot return a shop
        // from an earlier test.
        assertNull("the next shop has its own type", game().merchantShop);
    }

    @Test
    public void theArtifactMerchantOnMap22OpensAShopUnderHisName() {
        MapScene map = enter(18, 22, 2);
        walkTo(185, 560);
        key(FIRE);
        assertFalse("the greeting shows", map.dialog.isEmpty());
        key(FIRE);
        until(() -> game().state == GameMain.SHOP, 10, "the shop");
        assertEquals("<神器商>", ((StoreBase) game().merchantShop).title);
        key(SOFT_RIGHT);
    }

    @Test
    public void buyingAPotionCostsItsPriceAndFillsTheBagUnlessMoneyIsShort() {
        StoreBase shop = talkToSeller(6, true);
        assertEquals(1, shop.type);
        // 120 covers exactly one potion at 100. The first buy leaves 120 − 100 = 20, and 20 is too
        // little for a second one.
        GameSettings.money = 120;
        int potions = ItemBag.count(2);
        key(DOWN);
        key(DOWN); // 回血草, 100
        key(FIRE);
        assertEquals(20, GameSettings.money);
        assertEquals(potions + 1, ItemBag.count(2));
        key(FIRE);
        assertEquals("refused", 20, GameSettings.money);
        assertEquals(potions + 1, ItemBag.count(2));
        key(FIRE);
        key(SOFT_RIGHT);
        assertEquals(GameMain.PLAY, game().state);
    }

    @Test
    public void aTownspersonSpeaks() {
        MapScene map = enter(18, 4, 1);
        // the beauty stands at (318, 456); from entry 1 (248, 187) walk down to face her
        walkTo(318, 400);
        hold(DOWN, 3);
        key(FIRE);
        assertFalse(map.dialog.isEmpty());
        // Each dialog entry is a String[] with the speaker's name at index 1.
        assertEquals("美女", ((String[]) map.dialog.elementAt(0))[1]);
        key(FIRE);
        assertTrue(map.dialog.isEmpty());
    }

    @Test
    public void aChestGivesItsItemOnce() {
        MapScene map = enter(18, 4, 1);
        int before = ItemBag.count(54);
        // Reaching (427, 59) adds item 54 without any key press, because the count is checked
        // straight after the walk.
        walkTo(427, 187);
        walkTo(427, 59);
        assertEquals(before + 1, ItemBag.count(54));
        key(FIRE);
        // The hero walks off and back so the chest is touched a second time. An unchanged count
        // shows it stays opened.
        walkTo(427, 120);
        walkTo(427, 59);
        assertEquals("opened for good", before + 1, ItemBag.count(54));
    }

    @Test
    public void itemRowsGiveTheirPricesAndShopsTheirRows() {
        assertEquals(50, GameData.price(0));
        assertEquals(400, GameData.price(10));
        assertEquals(100, GameData.price(16));
        assertArrayEquals(new int[] { 1, 45, 100 }, GameData.numbers(16));
        // The midlet's monitor is held while shops are built directly and the engine flag is
        // flipped, so these steps run as one block.
        synchronized (midlet) {
            assertArrayEquals(new int[] { 10, 11, 12, 13, 14, 15 }, new MerchantShop(game(), 0).itemIds);
            // Shop 2 takes its title from artifactShopEnabled. The flag is left false at the end.
            game().artifactShopEnabled = false;
            assertEquals("<随身商店>", new MerchantShop(game(), 2).title);
            game().artifactShopEnabled = true;
            assertEquals("<神器商>", new MerchantShop(game(), 2).title);
            game().artifactShopEnabled = false;
            assertEquals(16, new MerchantShop(game(), 9).itemIds.length);
        }
    }
}
