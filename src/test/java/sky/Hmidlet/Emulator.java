/*
 * Boots KMidlet inside MicroEmulator on a background thread and then drives it from the test
 * thread. key, hold and tap queue input through the emulator's DisplayAccess and block on the
 * MIDlet's frames counter. until polls a condition frame by frame, and enter and seen take the
 * MIDlet's lock so they run between frames. Every helper works on the one cached midlet, so start
 * must run first.
 */
package sky.Hmidlet;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;

import com.game.core.data.GameData;
import com.garnovan.dialog.MapScene;

import kuleGame.main.GameMain;
import kuleGame.main.GameMidlet;

/**
 * Starts the game headless in MicroEmulator through KMidlet and drives it by keys, as a player
 * would. Each test class runs in its own JVM, so each gets a fresh phone.
 */
public class Emulator {
    public static KMidlet midlet;

    /**
     * Raw device key codes; GAME_A and GAME_B are the digit codes 49 and 51, which
     * GameMidlet.translate turns into keyA and keyB when the device reports them as those game
     * actions.
     */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7,
            GAME_A = 49, GAME_B = 51;

    public static KMidlet start() {
        if (midlet != null) {
            return midlet;
        }
        // Set before the MIDlet boots, so each frame of the run lasts about 2 ms instead of 50.
        GameMidlet.frameDelay = 2;
        // The MIDlet gets in-memory record storage and is loaded by the system class loader, so
        // the tests read and write the same static fields the game uses.
        new Thread(() -> Headless.main(new String[] { "--device", "device/device.xml", "--rms", "memory",
                "--appclassloader", "system", "sky.Hmidlet.KMidlet" })).start();
        long end = System.currentTimeMillis() + 20000;
        // Ready means the current MIDlet is a KMidlet that has finished two frames; a 20-second
        // deadline turns a hang into a failure.
        while (!(MIDletBridge.getCurrentMIDlet() instanceof KMidlet) || ((KMidlet) MIDletBridge.getCurrentMIDlet()).frames < 2) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the game did not start");
            }
            sleep(10);
        }
        midlet = (KMidlet) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    /** Presses and releases a key of the phone (raw MIDP key codes), then lets two frames pass. */
    public static void key(int code) {
        DisplayAccess da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        da.keyPressed(code);
        // A frame between press and release keeps them apart, so the game can see the key down
        // before it sees it up; the two frames after let the release be handled.
        frames(1);
        da.keyReleased(code);
        frames(2);
    }

    /** Holds a key down for n frames. */
    public static void hold(int code, int n) {
        DisplayAccess da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        da.keyPressed(code);
        frames(n);
        da.keyReleased(code);
        frames(2);
    }

    public static void tap(int x, int y) {
        DisplayAccess da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // Both events are queued back to back, so one frame can handle the press and the release
        // together.
        da.pointerPressed(x, y);
        da.pointerReleased(x, y);
        frames(2);
    }

    public static void frames(int n) {
        int target = midlet.frames + n;
        // The deadline grows by 20 ms for each awaited frame on top of 20 seconds.
        long end = System.currentTimeMillis() + 20000 + n * 20L;
        while (midlet.frames < target) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the frame loop stopped");
            }
            sleep(1);
        }
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs frames until the condition holds; fails after maxFrames. */
    public static void until(Condition c, int maxFrames, String what) {
        for (int i = 0; i < maxFrames; i++) {
            if (c.holds()) {
                return;
            }
            frames(1);
        }
        // The condition gets one last check after the final frame, so it may first hold after
        // exactly maxFrames frames.
        if (!c.holds()) {
            throw new AssertionError("never reached: " + what);
        }
    }

    /** Selects the title entry with this label. */
    public static void selectEntry(String label) {
        until(() -> midlet.menu.items != null, 50, "menu");
        // At most items.length presses, so a missing label stops with the error below instead of
        // looping.
        for (int i = 0; i < midlet.menu.items.length && !midlet.menu.items[midlet.menu.selected].equals(label); i++) {
            key(RIGHT);
        }
        if (!midlet.menu.items[midlet.menu.selected].equals(label)) {
            throw new AssertionError("no entry " + label);
        }
    }

    /** From the title: a new game, through the intro, up to play on the first map. */
    public static void newGame() {
        start();
        until(() -> midlet.menu.items != null, 50, "menu built");
        // In mode 0 the right soft key is pressed before the entries are walked.
        if (midlet.menu.mode == 0) {
            key(SOFT_RIGHT);
        }
        selectEntry("新游戏");
        key(FIRE);
        until(() -> midlet.engine != null, 200, "game started");
        // Up to 400 FIRE presses, each with three spare frames, while the intro runs.
        for (int i = 0; i < 400 && midlet.engine.state == GameMain.INTRO; i++) {
            key(FIRE);
            frames(3);
        }
        until(() -> midlet.engine.state == GameMain.PLAY, 200, "play");
    }

    /** Puts the party on a map at an entry with the story at a step, as a loaded game does. */
    public static MapScene enter(int step, int map, int entry) {
        GameMain game = midlet.engine;
        frames(1);
        // Holding the MIDlet's lock keeps frame, which takes the same lock, from running in the
        // middle of these writes; storyScene is cleared so no earlier story carries over, and
        // reset rebuilds the map from mapId and entryIndex.
        synchronized (midlet) {
            GameData.storyStep = step;
            game.screen.storyScene = null;
            game.screen.mapId = map;
            game.screen.entryIndex = entry;
            game.screen.reset();
            game.state = GameMain.PLAY;
        }
        // Either the map settles, or the story step starts a story at once.
        until(() -> game.screen.idle() || game.screen.storyScene != null, 100, "map shown");
        return (MapScene) game.screen;
    }

    /** Walks the hero by the arrow keys to about (x, y) on the map: across first, then along. */
    public static void walkTo(int x, int y) {
        int dx = x - midlet.engine.party.member1.x;
        // Assumes about 4 pixels per held frame and leaves any rest under 4, e.g. dx 50 holds
        // RIGHT for 12 frames and ends about 2 pixels short.
        if (Math.abs(dx) >= 4) {
            hold(dx < 0 ? LEFT : RIGHT, Math.abs(dx) / 4);
        }
        int dy = y - midlet.engine.party.member1.y;
        if (Math.abs(dy) >= 4) {
            hold(dy < 0 ? UP : DOWN, Math.abs(dy) / 4);
        }
    }

    /** The text that one frame of the title or the game draws, as the player reads it. */
    public static String seen() {
        StringBuilder text = new StringBuilder();
        // An extra paint into a private 360 by 400 image whose drawString adds a line and whose
        // drawChar adds a bare character; it bypasses frame, so no input is drained and frames
        // does not rise.
        Graphics2D screen = new BufferedImage(360, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
        screen.setClip(0, 0, 360, 400);
        Graphics g = new J2SEDisplayGraphics(screen, null) {
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('\n');
            }

            public void drawChar(char c, int x, int y, int anchor) {
                text.append(c);
            }
        };
        synchronized (midlet) {
            if (midlet.engine != null) {
                midlet.engine.paint(g);
            } else {
                midlet.menu.paint(g);
            }
        }
        return text.toString();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers need not declare InterruptedException.
            throw new RuntimeException(e);
        }
    }
}
