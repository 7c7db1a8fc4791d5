/*
 * Runs the game as a state machine: paint and input both switch on state, so a screen change is a
 * write to state that the next frame acts on. Map play, fights, the intro and the passage of state
 * 2 have their own branches. Every other state shows the BaseLayer picked by layer(), which
 * closeLayer drops once it reports closed. Loading is a detour: startLoading records afterLoad,
 * and paint moves to it when progress reaches 100. The empty init* and on* methods are hooks that
 * build what these branches paint.
 */
package kuleGame.main;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.model.Layout;
import com.game.core.save.SaveLayer;
import com.game.core.scene.BaseScene;
import com.game.core.ui.BaseLayer;
import com.game.engine.scene.Scene;
import com.game.engine.script.MapBase;
import com.game.engine.state.GameState;
import com.garnovan.game.scene.MapSceneBase;

/**
 * The running game: its state machine, the screens and layers of each state, the party and the
 * per-game data. The subclass builds the screens (the init* hooks) and runs the world-map passage
 * of state 2 (onPaint and the on* input hooks).
 */
public abstract class GameMain implements Screen {
    /**
     * Values of state. WORLD_MAP, AREA_MAP, INFO, SHOP, SAVE, PURCHASE and HELP are painted
     * through layer().
     */
    public static final int PLAY = 0, FIGHT = 1, TRAVEL = 2, WORLD_MAP = 3, AREA_MAP = 4, INFO = 5, SHOP = 6,
            SAVE = 7, PURCHASE = 8, INTRO = 9, START = 10, HELP = 11, COMPLETED = 12, GAME_OVER = 14, LOADING = 15;

    public GameMidlet midlet;
    /**
     * While this is false, paint draws nothing.
     */
    public boolean inited;
    public int state;
    public int nextState;
    public boolean switching;
    /**
     * Read by the TRAVEL branch of paint once onPaint has moved state elsewhere.
     */
    public boolean pendingSwitch;
    public boolean introFinished;
    /**
     * Set on GAME_OVER, COMPLETED or a failed load.
     */
    public boolean quit;
    public boolean completed;
    public boolean fullVersion;
    public boolean vehicleShown;
    /** 翔天翼 is bought: the B key opens the world map. */
    public boolean flightEnabled;
    public boolean specialReady;
    public boolean artifactShopEnabled;
    public int shopLevel;
    /**
     * Kept by showScreen so that init hooks such as initPurchase can read them.
     */
    public int productId;
    public int productArg1;
    public boolean productArg2;

    public GameScreen loadingScreen;
    public MapSceneBase screen;
    public BaseScene fightScene;
    public GameData gameData = new GameData();
    public BaseLayer bigMapPanel;
    public BaseLayer merchantShop;
    public BaseLayer infoLayer;
    public BaseLayer saveLayer;
    public BaseLayer helpLayer;
    public BaseLayer purchaseTask;
    public BaseLayer mapSelector;
    public Scene introScene;
    public Audio audio;
    public Party party;
    public Controller controller = new Controller();

    /** Where enterLevel sends the party once the passage of state 2 is over. */
    public int levelMap;
    public int levelEntry;
    /** The state that follows the loading screen. */
    int afterLoad;

    /**
     * Resets static data shared between games: the item bag, layout, money, soul and a zeroed 4 by
     * 6 skill table. newGame is not read here.
     */
    public GameMain(GameMidlet midlet, boolean newGame) {
        this.midlet = midlet;
        this.audio = new Audio(midlet);
        this.party = new Party(this);
        ItemBag.clear();
        Layout.clear();
        GameSettings.money = 0;
        GameSettings.soul = 0;
        Level.skillLevel = new int[4][6];
    }

    /** Records the map and entry that the passage of state 2 leads to. */
    public void enterLevel(int mapId, int entry) {
        levelMap = mapId;
        levelEntry = entry;
    }

    /** Restores the save and plays from it; with no save, goes back to the title. */
    public void loadSavedGame() {
        initLevels();
        // screen must exist, since reset is called on it after a successful load.
        initScreen();
        // A failed load only sets quit and leaves state as it was.
        if (!SaveLayer.load(this)) {
            quit = true;
            return;
        }
        screen.reset();
        startLoading(PLAY);
    }

    void startLoading(int then) {
        // The hook must set loadingScreen, because the LOADING branch paints it every frame.
        initLoadingScreen();
        afterLoad = then;
        state = LOADING;
    }

    public void paint(Graphics g) {
        if (!inited) {
            return;
        }
        switch (state) {
        case INTRO:
            introScene.paint(g);
            break;
        // START does all its work in one frame. It drops the intro, builds the levels, starts the
        // game and goes to LOADING, which then leads to PLAY.
        case START:
            if (introScene != null) {
                introScene.unload();
                introScene = null;
            }
            initLevels();
            startGame();
            startLoading(PLAY);
            break;
        case LOADING:
            loadingScreen.paint(g);
            if (loadingScreen.progress >= 100) {
                // The loading screen is released before the state changes, so every startLoading
                // builds a fresh one.
                loadingScreen.unload();
                loadingScreen = null;
                state = afterLoad;
            }
            break;
        case PLAY:
            screen.paint(g);
            break;
        case FIGHT:
            fightScene.paint(g);
            // A nonzero result ends the fight in the same frame that drew it.
            if (fightScene.result != 0) {
                endFight();
            }
            break;
        case TRAVEL:
            // Releases any world map panel still held when the passage starts.
            if (bigMapPanel != null) {
                bigMapPanel.unload();
                bigMapPanel = null;
            }
            onPaint(g);
            // When onPaint has left TRAVEL with pendingSwitch set, the party moves through a
            // loading screen into the new state. For example, after enterLevel(5, 1) and a switch
            // to PLAY, mapId becomes 5 and entryIndex 1, and afterLoad becomes PLAY.
            if (state != TRAVEL && pendingSwitch) {
                pendingSwitch = false;
                screen.mapId = levelMap;
                screen.entryIndex = levelEntry;
                screen.reset();
                startLoading(state);
            }
            break;
        case COMPLETED:
        // Both states only set quit.
        case GAME_OVER:
            quit = true;
            break;
        default:
            // endFight clears merchantShop, so the shop is built again the next time SHOP is
            // painted.
            if (state == SHOP && merchantShop == null) {
                initMerchant();
            }
            BaseLayer layer = layer();
            if (layer != null) {
                layer.paint(g);
                if (layer.closed) {
                    closeLayer();
                }
            } else {
                // A layer state whose layer was never built falls back to the map.
                state = PLAY;
            }
            break;
        }
    }

    /** The layer that the current state shows, if any. */
    BaseLayer layer() {
        // Returns null for PLAY, FIGHT, TRAVEL and the other states that have no layer.
        switch (state) {
        case WORLD_MAP:
            return bigMapPanel;
        case AREA_MAP:
            return mapSelector;
        case INFO:
            return infoLayer;
        case SHOP:
            return merchantShop;
        case SAVE:
            return saveLayer;
        case PURCHASE:
            return purchaseTask;
        case HELP:
            return helpLayer;
        }
        return null;
    }

    /** Drops the current layer and goes back to the map. */
    void closeLayer() {
        BaseLayer layer = layer();
        // The current state must have a layer, and paint only calls this after layer() returned
        // one.
        layer.unload();
        switch (state) {
        case WORLD_MAP:
            bigMapPanel = null;
            // Closing the world map brings back the current map's music.
            audio.play(screen.music, true);
            break;
        case AREA_MAP:
            mapSelector = null;
            break;
        case INFO:
            infoLayer = null;
            break;
        case SHOP:
            merchantShop = null;
            break;
        case SAVE:
            saveLayer = null;
            break;
        case PURCHASE:
            purchaseTask = null;
            break;
        case HELP:
            helpLayer = null;
            break;
        }
        // A layer opened during a fight goes back to it. endFight clears fightScene, so outside a
        // fight this leads to PLAY.
        state = fightScene != null ? FIGHT : PLAY;
    }

    /** Starts a fight for an event: a story stage, or GameState.RANDOM_FIGHT. */
    public void startFight(int event) {
        GameState.currentEvent = event;
        initFightScene();
        fightScene.start();
        state = FIGHT;
    }

    /**
     * Ends the fight: a loss is game over unless the story goes on after it; otherwise the map
     * takes over again.
     */
    void endFight() {
        boolean won = fightScene.result == BaseScene.WON;
        // A lost boss fight in the final event still goes on. With result not WON, bossFight true
        // and isFinalEvent true, goesOn is true while won is false.
        boolean goesOn = won || (fightScene.bossFight && fightScene.isFinalEvent());
        fightScene.raiseFallen();
        fightScene.onHide();
        fightScene.releaseResources();
        // Dropping the scene here means the next startFight must build a new one through
        // initFightScene.
        fightScene = null;
        merchantShop = null;
        if (!goesOn) {
            state = GAME_OVER;
            return;
        }
        state = PLAY;
        // won tells fightOver a victory apart from a loss that the story carries past.
        screen.fightOver(won);
    }

    /** Input from the frame loop: 0 key pressed, 1 key released, 2 pointer pressed, 3 released. */
    public void input(int type, int a, int b) {
        if ((type == 1 || type == 3) && state != PLAY && screen != null) {
            // A key let go while another screen shows stops the hero's walk too.
            screen.input(type, a, b);
        }
        switch (state) {
        case INTRO:
            if (type == 0) {
                introScene.keyPressed(a);
            } else if (type == 2) {
                introScene.pointerPressed(a, b);
            }
            break;
        case TRAVEL:
            if (type == 0) {
                onKeyPressed(a);
            } else if (type == 1) {
                onKeyReleased(a);
            } else if (type == 2) {
                onPointerPressed(a, b);
            } else {
                onPointerReleased(a, b);
            }
            break;
        case PLAY:
            // A pressed key opens a screen only while the map is idle. Otherwise, or when
            // openByKey does not take the key, the map gets it.
            if (type == 0 && screen.idle() && openByKey(a)) {
                break;
            }
            screen.input(type, a, b);
            break;
        case FIGHT:
            fightScene.input(type, a, b);
            break;
        default:
            BaseLayer layer = layer();
            if (layer != null) {
                // Key and pointer releases never reach a layer.
                if (type == 0) {
                    // The right soft key always closes the world map, while other layers receive
                    // it as a normal key.
                    if (a == GameConfig.keyRightSoft && state == WORLD_MAP) {
                        layer.closed = true;
                    } else {
                        layer.onKeyPressed(a);
                    }
                } else if (type == 2) {
                    layer.onPointerPressed(a, b);
                }
            }
            break;
        }
    }

    /**
     * The keys that open a screen from the map: A the area map, B 翔天翼 (the world map, once
     * bought and where the map lets the party fly), the left soft key the info menu and the right
     * soft key the service menu.
     */
    boolean openByKey(int key) {
        if (key == GameConfig.keyA) {
            initSelector();
            state = AREA_MAP;
        } else if (key == GameConfig.keyB) {
            if (!flightEnabled) {
                screen.say(screen.tips[1]);
            } else {
                initSelector();
                // mapSelector is built only to ask canFly and is dropped at once, so this path
                // never enters AREA_MAP.
                boolean canFly = ((MapBase) mapSelector).canFly();
                mapSelector = null;
                if (canFly) {
                    initBigMapPanel();
                    state = WORLD_MAP;
                } else {
                    screen.say(screen.tips[2]);
                }
            }
        } else if (key == GameConfig.keyLeftSoft) {
            initInfo();
            state = INFO;
        } else if (key == GameConfig.keyRightSoft) {
            initHelp();
            state = HELP;
        } else {
            return false;
        }
        // true tells input that the key was used and must not also reach the map.
        return true;
    }


    /** Shows a screen of state n for a product, as the story's purchase prompt does. */
    public void showScreen(int n, int productId, int productArg1, boolean productArg2) {
        this.productId = productId;
        this.productArg1 = productArg1;
        this.productArg2 = productArg2;
        // Only PURCHASE builds its layer here. SHOP is built by paint, and any other layer state
        // with no layer falls back to PLAY on the next paint.
        if (n == PURCHASE) {
            initPurchase();
        }
        state = n;
    }

    /** Plays the special attack of a fight. */
    public void startSequence(int kind, int frames, int repeat, boolean loop) {
        // The arguments are not read, and outside a fight the call does nothing.
        if (fightScene != null) {
            fightScene.special();
        }
    }

    /**
     * Called every frame while state is TRAVEL. To move the party, it must change state and set
     * pendingSwitch after enterLevel.
     */
    public void onPaint(Graphics g) {
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }

    public void initLoadingScreen() {
    }

    /**
     * Must set fightScene, because startFight calls start on it straight away.
     */
    public void initFightScene() {
    }

    public void startGame() {
    }

    /**
     * Must set screen, which PLAY, the passage and closeLayer all use.
     */
    public void initScreen() {
    }

    public void initBigMapPanel() {
    }

    public void initMerchant() {
    }

    public void initInfo() {
    }

    public void initEmpty() {
    }

    public void initSave() {
    }

    public void initBigMap() {
    }

    /**
     * Must set purchaseTask, or the PURCHASE state falls back to PLAY.
     */
    public void initPurchase() {
    }

    public void initHelp() {
    }

    public void releaseBigMap() {
    }

    public void initExtra() {
    }

    public void initLevels() {
    }

    /**
     * Must set mapSelector, which openByKey casts to MapBase.
     */
    public void initSelector() {
    }
}
