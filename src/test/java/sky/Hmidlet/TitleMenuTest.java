/*
 * Boots the MIDlet once and drives its title menu with keys. The tests run in name order, a_ to
 * j_, and each starts from the menu state the previous one left. a_ declines music, which sets the
 * volume to 0 for c_. h_ writes a save record and then deletes the store, so i_ starts a game
 * without the overwrite prompt. j_ quits that game back to the title and exits the MIDlet. f_
 * alone builds a separate MainMenu and leaves the running one alone.
 */
package sky.Hmidlet;

import static org.junit.Assert.*;
import static sky.Hmidlet.Emulator.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;

import com.app.config.data.HelpInfo;
import com.game.core.config.GameConfig;
import com.game.core.mainmenu.MainMenu;
import com.game.core.save.SaveLayer;

import kuleGame.main.GameMain;

/** The title menu, tried by keys from the MIDlet's start; the tests run in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleMenuTest {
    /**
     * These values match the numbers read from midlet.menu.mode.
     */
    static final int MUSIC = 0, LIST = 1, HELP = 2, SETTINGS = 3, ABOUT = 4, EXIT = 5, OVERWRITE = 6;

    @BeforeClass
    public static void boot() {
        start();
    }

    @Test
    public void a_musicPromptThenTheEntries() {
        until(() -> midlet.menu.items != null, 50, "menu built");
        assertEquals(MUSIC, midlet.menu.mode);
        // SOFT_RIGHT on the music prompt declines music, which sets the volume to 0.
        key(SOFT_RIGHT);
        assertEquals(LIST, midlet.menu.mode);
        assertEquals("no music", 0, midlet.volume);
        assertEquals(Arrays.asList("新游戏", "读取进度", "更多游戏", "游戏帮助", "游戏设置", "游戏关于", "退出游戏"),
                Arrays.asList(midlet.menu.items));
        // LEFT on the first entry wraps around to the last one.
        key(LEFT);
        assertEquals("the list wraps", "退出游戏", midlet.menu.items[midlet.menu.selected]);
    }

    @Test
    public void b_helpShowsItsThreePages() {
        selectEntry("游戏帮助");
        key(FIRE);
        assertEquals(HELP, midlet.menu.mode);
        // Three RIGHT presses go through the three help pages before SOFT_RIGHT returns to the
        // list.
        assertEquals(3, HelpInfo.helpTexts[0].length);
        key(RIGHT);
        key(RIGHT);
        key(RIGHT);
        key(SOFT_RIGHT);
        assertEquals(LIST, midlet.menu.mode);
    }

    @Test
    public void c_settingsChangeTheVolumeWithinItsFourSteps() {
        selectEntry("游戏设置");
        key(FIRE);
        assertEquals(SETTINGS, midlet.menu.mode);
        // Volume starts at 0 after a_. Five RIGHT presses are more than the steps there are, so
        // the value stops at the top option "大", and one LEFT brings it to "中".
        for (int i = 0; i < 5; i++) {
            key(RIGHT);
        }
        assertEquals("大", midlet.options[midlet.volume]);
        key(LEFT);
        assertEquals("中", midlet.options[midlet.volume]);
        key(SOFT_RIGHT);
        assertEquals(LIST, midlet.menu.mode);
    }

    @Test
    public void d_aboutShowsTheSecondLineOfRes() {
        selectEntry("游戏关于");
        key(FIRE);
        assertEquals(ABOUT, midlet.menu.mode);
        assertTrue(seen().contains("游戏版本 1.0"));
        key(FIRE);
        assertEquals(LIST, midlet.menu.mode);
    }

    @Test
    public void e_exitPromptBackKeepsTheGameRunning() {
        selectEntry("退出游戏");
        key(FIRE);
        assertEquals(EXIT, midlet.menu.mode);
        key(SOFT_RIGHT);
        assertEquals(LIST, midlet.menu.mode);
        // The frame counter keeps rising after the exit prompt is declined, which shows the MIDlet
        // is still running.
        int f = midlet.frames;
        frames(5);
        assertTrue(midlet.frames > f);
    }

    @Test
    public void f_otherChannelsListSixEntriesWithoutMoreGames() {
        GameConfig.channel = "OTHER";
        MainMenu other = new MainMenu(midlet, false);
        other.init();
        // The channel is put back before the assert, so later tests get "CMCC" even if this check
        // fails. init read the channel already, and without "CMCC" the list has no "更多游戏".
        GameConfig.channel = "CMCC";
        assertEquals(Arrays.asList("新游戏", "读取进度", "游戏帮助", "游戏设置", "游戏关于", "退出游戏"),
                Arrays.asList(other.items));
    }

    @Test
    public void g_loadWithoutSaveReturnsToTheTitle() {
        selectEntry("读取进度");
        key(FIRE);
        // With an empty store, loading only shows a notice and no engine is created.
        assertTrue(seen().contains("没有存档!"));
        assertNull("no game starts", midlet.engine);
        key(FIRE);
        assertFalse("a key closes the notice", seen().contains("没有存档!"));
        assertEquals(LIST, midlet.menu.mode);
    }

    @Test
    public void h_newGameAsksBeforeOverwritingASave() throws Exception {
        // A single one-byte record is enough for New Game to ask before overwriting.
        RecordStore rs = RecordStore.openRecordStore(SaveLayer.STORE, true);
        rs.addRecord(new byte[] { 1 }, 0, 1);
        rs.closeRecordStore();
        selectEntry("新游戏");
        key(FIRE);
        assertEquals(OVERWRITE, midlet.menu.mode);
        key(SOFT_RIGHT);
        assertEquals(LIST, midlet.menu.mode);
        // The store is deleted so that i_ finds no save and starts the game directly.
        RecordStore.deleteRecordStore(SaveLayer.STORE);
    }

    @Test
    public void i_newGameLoadsAndStartsTheIntro() {
        selectEntry("新游戏");
        key(FIRE);
        until(() -> midlet.engine != null, 200, "game started");
        assertEquals(GameMain.INTRO, midlet.engine.state);
    }

    @Test
    public void j_exitConfirmEndsTheMidlet() throws Exception {
        // Setting quit makes the engine return to the title, leaving midlet.engine null.
        midlet.engine.quit = true;
        until(() -> midlet.engine == null, 20, "back at title");
        selectEntry("退出游戏");
        key(FIRE);
        // SOFT_LEFT is sent straight through MicroEmulator's display access instead of key(). The
        // loop below then waits up to 5 seconds for the current MIDlet to change.
        org.microemu.MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(SOFT_LEFT);
        long end = System.currentTimeMillis() + 5000;
        while (org.microemu.MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertNotSame("the MIDlet ended", midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
    }
}
