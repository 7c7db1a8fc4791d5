/*
 * Drives the title screen as a small state machine on mode. The first paint calls the subclass's
 * init, which must supply entries and prompts through createMenu and setLabels before anything is
 * drawn. Keys and pointer presses go to the subclass hooks first and then to key, which moves
 * between modes. Choosing a new game or a load calls initLoadingScreen and switches to LOADING;
 * paint then draws only the loading screen until it reaches 100 and hands over to the midlet.
 */
package com.game.core.base;

import javax.microedition.lcdui.Graphics;

import com.app.config.data.HelpInfo;
import com.game.core.config.GameConfig;
import com.game.core.save.SaveLayer;
import com.game.core.ui.AlertBox;
import com.game.core.ui.Effects;
import com.game.core.ui.TextParser;
import com.game.core.util.GameUtil;

import kuleGame.main.GameMidlet;
import kuleGame.main.GameScreen;

/**
 * The title menu. The subclass gives its entries and prompts in init (createMenu, setLabels);
 * this class draws them and runs them: the music prompt on the first start, then a one-line menu
 * at the bottom whose entries are told apart by their labels.
 */
public abstract class SceneBase {
    /**
     * Values of mode; LOADING is the one mode in which input is dropped and only the loading
     * screen is drawn.
     */
    static final int MUSIC = 0, LIST = 1, HELP = 2, SETTINGS = 3, ABOUT = 4, EXIT = 5, OVERWRITE = 6, LOADING = 7;

    public GameMidlet midlet;
    public GameScreen loadingScreen;
    public int mode;
    public int selected;

    /**
     * Decides whether the first paint opens the music prompt or goes straight to the entry list.
     */
    private final boolean firstStart;
    private boolean inited;
    public String[] items;
    /**
     * gaps[0] and gaps[1] push the left and right arrows away from the label; colors[0] is the
     * arrow colour, colors[1] the border colour.
     */
    private int[] gaps;
    private int[] colors;
    private int menuY;
    private int textColor;
    private String url;
    /**
     * Each prompt holds three strings passed to Effects.drawPrompt in order; the overwrite prompt
     * borrows exitPrompt[1] and [2].
     */
    private String[] musicPrompt;
    private String[] exitPrompt;
    private String[] optionLabels;
    private String[] overwritePrompt;
    /**
     * Help page index, reset to 0 each time help is opened.
     */
    private int page;
    private boolean newGame;
    /** 读取进度 found no save; the notice says so until a key. */
    public boolean noSave;
    private final AlertBox notice = new AlertBox();
    /**
     * Help pages and the settings and about pages use parsers built with different first marker
     * characters.
     */
    private final TextParser helpText = new TextParser('*', '+', '#');
    private final TextParser text = new TextParser('/', '+', '#');

    public SceneBase(GameMidlet midlet, boolean firstStart) {
        this.midlet = midlet;
        this.firstStart = firstStart;
    }

    public abstract void init();

    public abstract void initLoadingScreen();

    public abstract void onPaint(Graphics g);

    public abstract void onPointer(int x, int y);

    public abstract void onKey(int key);

    public abstract void onHide();

    public void createMenu(int style, int[] gaps, int[] colors, String[] items, int y, int unused, int textColor,
            int unused2, String url, String[] musicPrompt, String[] exitPrompt) {
        this.gaps = gaps;
        this.colors = colors;
        this.items = items;
        this.menuY = y;
        this.textColor = textColor;
        this.url = url;
        this.musicPrompt = musicPrompt;
        this.exitPrompt = exitPrompt;
    }

    public void setLabels(String[] optionLabels, String[] overwritePrompt) {
        this.optionLabels = optionLabels;
        this.overwritePrompt = overwritePrompt;
    }

    /** Shows the entry list again, as after leaving a game. */
    public void reset() {
        mode = LIST;
    }

    public void paint(Graphics g) {
        // Runs init lazily, on the first paint, so the subclass sets up its menu on the paint
        // thread; until then input is ignored.
        if (!inited) {
            init();
            inited = true;
            mode = firstStart ? MUSIC : LIST;
        }
        if (mode == LOADING) {
            loadingScreen.paint(g);
            // Once loading completes, the screen is freed and mode returns to LIST, so a later
            // return to this menu shows the list and not the loader; the midlet is then told which
            // kind of start to load.
            if (loadingScreen.progress >= 100) {
                loadingScreen.unload();
                loadingScreen = null;
                onHide();
                mode = LIST;
                midlet.loadMain(newGame);
            }
            return;
        }
        // Clears to black before the subclass draws its backdrop in onPaint.
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        onPaint(g);
        int cx = GameConfig.screenWidth >> 1;
        switch (mode) {
        case MUSIC:
            Effects.drawPrompt(g, null, musicPrompt[0], null, musicPrompt[1], musicPrompt[2]);
            break;
        case LIST:
            String label = items[selected];
            int half = GameConfig.font.stringWidth(label) >> 1;
            // The arrows sit around the centred label. With cx 180, a 48-pixel label (half 24) and
            // gaps[0] 50, "<" lands at 180 - 24 - 50 + 30 = 136.
            GameUtil.drawBorderedString(g, label, cx, menuY, Graphics.TOP | Graphics.HCENTER, textColor, colors[1]);
            GameUtil.drawBorderedString(g, "<", cx - half - gaps[0] + 30, menuY, Graphics.TOP | Graphics.HCENTER, colors[0], colors[1]);
            GameUtil.drawBorderedString(g, ">", cx + half + gaps[1] - 30, menuY, Graphics.TOP | Graphics.HCENTER, colors[0], colors[1]);
            break;
        case HELP:
            // Title and body of the same page index come from the two rows of HelpInfo.helpTexts.
            drawPage(g, HelpInfo.helpTexts[0][page], HelpInfo.helpTexts[1][page], helpText);
            GameUtil.drawBorderedString(g, "<" + (page + 1) + "/" + HelpInfo.helpTexts[0].length + ">", cx,
                    GameConfig.originY + 290, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
            break;
        case SETTINGS:
            // The page title is the entry labelled 游戏设置, so that label must be in items.
            drawPage(g, items[indexOf("游戏设置")], "", text);
            // Shows the current volume choice; key keeps volume within 0 to options.length - 1.
            GameUtil.drawBorderedString(g, optionLabels[0] + "  <" + midlet.options[midlet.volume] + ">", cx,
                    GameConfig.originY + 120, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
            GameUtil.drawBorderedString(g, optionLabels[1], cx, GameConfig.originY + 150,
                    Graphics.TOP | Graphics.HCENTER, colors[0], 0);
            break;
        case ABOUT:
            drawPage(g, items[indexOf("游戏关于")], HelpInfo.resText, text);
            break;
        case EXIT:
            Effects.drawPrompt(g, null, exitPrompt[0], null, exitPrompt[1], exitPrompt[2]);
            break;
        case OVERWRITE:
            Effects.drawPrompt(g, overwritePrompt[0], overwritePrompt[1], overwritePrompt[2], exitPrompt[1], exitPrompt[2]);
            break;
        }
        // The no-save notice is drawn over whatever mode is current; once show reports true, the
        // flag is cleared and the notice is reset for its next use.
        if (noSave && notice.show("没有存档!", g)) {
            noSave = false;
            notice.init();
        }
    }

    /**
     * Draws a window with the title in angle brackets, the body through the given parser, and the
     * right soft key button.
     */
    private void drawPage(Graphics g, String title, String body, TextParser parser) {
        Effects.drawWindow(g);
        GameUtil.drawBorderedString(g, "<" + title + ">", GameConfig.screenWidth >> 1, GameConfig.originY + 17,
                Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        parser.draw(g, body, GameConfig.originX + 16, GameConfig.originY + 50, 208, 0, 0xFFFFFF, 0xFFFF00);
        Effects.drawRightButton(g, 0);
    }

    /**
     * Linear search by exact label; answers -1 when no entry matches.
     */
    private int indexOf(String label) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(label)) {
                return i;
            }
        }
        return -1;
    }

    /** Input from the frame loop: 0 key pressed, 2 pointer pressed; the rest is ignored. */
    public void input(int type, int a, int b) {
        // Input is ignored until the first paint has run init, and during loading.
        if (!inited || mode == LOADING) {
            return;
        }
        if (type == 0) {
            onKey(a);
            // The subclass sees the raw key before the menu logic acts on it.
            key(a);
        } else if (type == 2) {
            onPointer(a, b);
            // A press is turned into a key code by GameUtil.touchKey, so touch follows the same
            // rules as keys.
            key(GameUtil.touchKey(a, b));
        }
    }

    private void key(int key) {
        // While the notice is up, every key goes only to it.
        if (noSave) {
            notice.onKeyPressed(key);
            return;
        }
        // Left soft, fire and 5 confirm; right soft cancels; left, up, 4 and 2 step back; right,
        // down, 6 and 8 step forward.
        boolean yes = key == GameConfig.keyLeftSoft || key == GameConfig.keyFire || key == GameConfig.KEY_NUM5;
        boolean no = key == GameConfig.keyRightSoft;
        boolean prev = key == GameConfig.keyLeft || key == GameConfig.keyUp || key == GameConfig.KEY_NUM4
                || key == GameConfig.KEY_NUM2;
        boolean next = key == GameConfig.keyRight || key == GameConfig.keyDown || key == GameConfig.KEY_NUM6
                || key == GameConfig.KEY_NUM8;
        switch (mode) {
        case MUSIC:
            if (yes || no) {
                // Yes picks the middle volume and no picks 0; with 5 options, yes gives 5 / 2 = 2.
                midlet.volume = yes ? midlet.options.length / 2 : 0;
                mode = LIST;
            }
            break;
        case LIST:
            if (prev) {
                // Wraps at both ends: with 7 items, stepping back from 0 gives (0 + 7 - 1) % 7 =
                // 6.
                selected = (selected + items.length - 1) % items.length;
            } else if (next) {
                selected = (selected + 1) % items.length;
            } else if (yes) {
                choose(items[selected]);
            }
            break;
        case HELP:
            if (prev) {
                // Help pages wrap the same way, counted from the titles in row 0.
                page = (page + HelpInfo.helpTexts[0].length - 1) % HelpInfo.helpTexts[0].length;
            } else if (next) {
                page = (page + 1) % HelpInfo.helpTexts[0].length;
            } else if (yes || no) {
                mode = LIST;
            }
            break;
        case SETTINGS:
            // Volume stops at either end instead of wrapping.
            if (prev && midlet.volume > 0) {
                midlet.volume--;
            } else if (next && midlet.volume < midlet.options.length - 1) {
                midlet.volume++;
            } else if (yes || no) {
                mode = LIST;
            }
            break;
        case ABOUT:
            if (yes || no) {
                mode = LIST;
            }
            break;
        case EXIT:
            if (yes) {
                midlet.exit();
            } else if (no) {
                mode = LIST;
            }
            break;
        case OVERWRITE:
            if (yes) {
                // Confirming the overwrite starts a new game load.
                startLoading(true);
            } else if (no) {
                mode = LIST;
            }
            break;
        }
    }

    /**
     * Entries are told apart only by their label text; a label not listed here does nothing.
     */
    private void choose(String label) {
        if (label.equals("新游戏")) {
            // A new game over an existing save asks first through the OVERWRITE prompt.
            if (SaveLayer.hasSave()) {
                mode = OVERWRITE;
            } else {
                startLoading(true);
            }
        } else if (label.equals("读取进度")) {
            if (SaveLayer.hasSave()) {
                startLoading(false);
            } else {
                noSave = true;
            }
        } else if (label.equals("更多游戏")) {
            // Any failure of the platform request is swallowed, and the menu stays on the list.
            try {
                midlet.platformRequest(url);
            } catch (Exception e) {
            }
        } else if (label.equals("游戏帮助")) {
            page = 0;
            mode = HELP;
        } else if (label.equals("游戏设置")) {
            mode = SETTINGS;
        } else if (label.equals("游戏关于")) {
            mode = ABOUT;
        } else if (label.equals("退出游戏")) {
            mode = EXIT;
        }
    }

    private void startLoading(boolean newGame) {
        // newGame is kept for paint's loadMain call once loading completes. initLoadingScreen must
        // set loadingScreen before mode becomes LOADING, since the next paint draws it.
        this.newGame = newGame;
        initLoadingScreen();
        mode = LOADING;
    }
}
