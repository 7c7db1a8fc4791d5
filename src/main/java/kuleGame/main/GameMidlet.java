/*
 * Runs the game as a MIDlet: setup creates a Canvas and starts a thread that repaints it every
 * frameDelay milliseconds. Each paint calls frame, which drains the queued key and pointer events
 * into the game or the title and then draws one of them. The Canvas callbacks only append int[]
 * events to a Vector, so game logic runs inside frame under the MIDlet's own lock, which other
 * code can take to change game state between frames. When the game sets quit, frame drops it and
 * resets the title.
 */
package kuleGame.main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import com.game.core.base.SceneBase;
import com.game.core.config.GameConfig;

/**
 * The MIDlet base. It holds the title menu and the running game and drives whichever is current
 * from one frame loop on a Canvas. Input is queued by the canvas and handed on at the start of
 * the next frame, so the game only ever runs on the frame thread.
 */
public abstract class GameMidlet extends MIDlet implements Runnable {
    /** Milliseconds per frame. */
    public static int frameDelay = 50;

    public SceneBase menu;
    public GameMain engine;
    /** Labels of the music volumes; volume indexes them and 0 is off. */
    public String[] options = { "" };
    public int volume;
    /**
     * Counts finished frames; it rises at the end of frame, so code waiting on it knows a whole
     * frame has run.
     */
    public int frames;

    private Canvas canvas;
    private Thread loop;
    private volatile boolean running;
    /**
     * Each event is an int[3]: the kind (0 key press, 1 key release, 2 pointer press, 3 pointer
     * release), then the translated key code and 0, or the pointer x and y.
     */
    private final Vector input = new Vector();

    public void setOptions(String[] options) {
        this.options = options;
        // The volume starts at the middle label by integer division, e.g. five labels give 2 and
        // four give 2.
        this.volume = options.length / 2;
    }

    public void loadMenu(boolean firstStart) {
    }

    public void loadMain(boolean newGame) {
    }

    public void initLibraries() {
    }

    /** Loads the tables, makes the game canvas current and starts the frame loop. */
    public void setup() {
        initLibraries();
        canvas = new FrameCanvas();

        Display.getDisplay(this).setCurrent(canvas);
        // running is set before the thread starts so that run's first test already sees true;
        // destroyApp clears it, which ends the loop after the current frame.
        running = true;
        loop = new Thread(this);
        loop.start();
    }

    protected void startApp() {
        if (canvas != null) {
            Display.getDisplay(this).setCurrent(canvas);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        running = false;
        if (engine != null) {
            engine.audio.stop();
        }
    }

    /** Ends the MIDlet. */
    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            canvas.repaint();
            // serviceRepaints returns only after paint, and so frame, has finished, so the time
            // measured below covers the whole frame.
            canvas.serviceRepaints();
            // Sleeps what is left of the frame budget, e.g. frameDelay 50 and a 30 ms frame give
            // 20 ms; a frame that overruns still sleeps 1 ms rather than none.
            long left = frameDelay - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 0 ? left : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    /** One frame: hand on the queued input, then draw the game, or the title when none runs. */
    synchronized void frame(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        // The whole queue is drained before drawing, so a press and a release queued in the same
        // frame both reach the game before it paints; while an engine exists the title gets no
        // events.
        while (!input.isEmpty()) {
            int[] e = (int[]) input.elementAt(0);
            input.removeElementAt(0);
            if (engine != null) {
                engine.input(e[0], e[1], e[2]);
            } else if (menu != null) {
                menu.input(e[0], e[1], e[2]);
            }
        }
        if (engine != null) {
            engine.paint(g);
            // quit is tested after paint, so the game's last frame is still drawn.
            if (engine.quit) {
                // Back to the title; the next game builds a new engine.
                engine.audio.stop();
                engine = null;
                menu.reset();
            }
        } else if (menu != null) {
            menu.paint(g);
        }
        frames++;
    }

    /** Translates the phone's key codes to GameConfig's: soft keys, GAME_A/B, digits, actions. */
    int translate(int code) {
        // Soft keys return before getGameAction, so their codes never pass through the device's
        // game-action mapping.
        if (code == GameConfig.keyLeftSoft || code == GameConfig.keyRightSoft) {
            return code;
        }
        int action = 0;
        // getGameAction throws IllegalArgumentException for a code that is not a valid key; that
        // case counts as no action, 0, and the code falls through unchanged.
        try {
            action = canvas.getGameAction(code);
        } catch (IllegalArgumentException e) {
        }
        // GAME_A and GAME_B are tested before the digit range, so a digit the device reports as
        // one of them becomes keyA or keyB, while any other digit, even one mapped to a direction,
        // keeps its digit code.
        if (action == Canvas.GAME_A) {
            return GameConfig.keyA;
        }
        if (action == Canvas.GAME_B) {
            return GameConfig.keyB;
        }
        if (code >= Canvas.KEY_NUM0 && code <= Canvas.KEY_NUM9) {
            return code;
        }
        switch (action) {
        case Canvas.UP:
            return GameConfig.keyUp;
        case Canvas.DOWN:
            return GameConfig.keyDown;
        case Canvas.LEFT:
            return GameConfig.keyLeft;
        case Canvas.RIGHT:
            return GameConfig.keyRight;
        case Canvas.FIRE:
            return GameConfig.keyFire;
        }
        // Keys with no mapped action are passed on as they came.
        return code;
    }

    class FrameCanvas extends Canvas {
        protected void paint(Graphics g) {
            frame(g);
        }

        protected void keyPressed(int code) {
            // Runs on the event thread and only queues; frame does the work.
            input.addElement(new int[] { 0, translate(code), 0 });
        }

        protected void keyReleased(int code) {
            input.addElement(new int[] { 1, translate(code), 0 });
        }

        protected void pointerPressed(int x, int y) {
            input.addElement(new int[] { 2, x, y });
        }

        protected void pointerReleased(int x, int y) {
            input.addElement(new int[] { 3, x, y });
        }
    }
}
