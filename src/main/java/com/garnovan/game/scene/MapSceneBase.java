/*
 * Runs one map. reset builds its objects and stage, paint does each frame's work in a fixed order,
 * and afterFrame handles what must wait for the end of the frame. Input only records keys;
 * walking, touching and talking happen from paint while idle holds. A story request waits for the
 * fade to end, and a story fight runs first. A story's end advances GameData.storyStep and lays
 * out the stage again. Map changes go through pendingMap so the current frame can finish.
 */
package com.garnovan.game.scene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.app.config.skill.StringTable;
import com.game.app.ui.SceneScript;
import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.player.ItemBag;
import com.game.core.util.GameUtil;
import com.game.engine.host.GameHost;
import com.game.engine.scene.StoryBase;
import com.game.engine.script.GameScript;
import com.game.engine.sprite.MapSprite;
import com.game.engine.state.GameState;
import com.game.monster.EncounterTable;

import kuleGame.main.GameMain;
import kuleGame.main.SceneListener;
import kuleGame.main.Screen;

/**
 * The map screen. Entering a map (reset, after mapId and entryIndex are set) clears its objects,
 * runs setupScene and createStageHandler and fades in. The hero walks with the arrow keys and the
 * camera follows within the map's edges. Touching an exit or a marker sets the value of that
 * trigger ("shijian", from the map's data file), runs the stage handler's onEvent and, unless that
 * requested a story, runEvents. A requested story starts once the map is shown and plays over the
 * map until it ends; then the story step moves on and the stage is laid out again.
 */
public abstract class MapSceneBase extends GameHost {
    /**
     * Object kinds. touching skips CHARACTER, which only talk reaches, and touch handles SAVE and
     * MONSTER before any trigger.
     */
    static final int EXIT = 0, SAVE = 1, BOX = 2, GLOW_BOX = 3, MONSTER = 4, MARKER = 5, CHARACTER = 6;

    /** A thing on the map: its kind, place, image and kind-specific data. */
    public static class MapObject {
        public int kind;
        public int x;
        public int y;
        public Image image;
        public Image glow;
        /** A chest's {count, item}. */
        public int[] contents;
        /** A chest's opened-flag id, or a marker's stage. */
        public int id;
        public MapSprite sprite;
        public boolean removed;
    }

    public GameMain mainGame;
    public MapSceneBase sceneManager = this;
    public StoryBase storyScene;
    public SceneScript stageHandler;
    public GameScript gameHost;
    public SceneListener listener;
    public boolean active;
    /**
     * tips[0] is drawn on the black frame shown during a map change.
     */
    public String[] tips = new String[] { "", "", "" };
    /**
     * Used until readMapFile reads the map's size; walk clamps the hero and follow clamps the
     * camera against these.
     */
    public int mapWidth = 360;
    public int mapHeight = 360;
    /**
     * MapObject entries in the order added. touching and talk take the first match, and draw
     * paints them in this order.
     */
    public Vector objects = new Vector();
    /** The map file's triggers {x, y, w, h, value}. */
    public int[][] triggers = new int[0][];
    /** The value of the trigger just touched. */
    public int touchedValue = -1;
    public int facing = 4;
    /** A story was requested by the stage handler and has not started yet. */
    public boolean storyRequested;
    /**
     * -1 means no change. While it is set, idle is false, and afterFrame consumes it.
     */
    public int pendingMap = -1;
    public int pendingEntry;
    public MapObject touched;
    /** The roaming monster whose fight runs. */
    public MapObject fightMonster;
    public String music;
    /**
     * Set by reset and cleared when GameUtil.fadeIn reports it is done. Walking and the start of a
     * requested story wait for it.
     */
    boolean fading;
    /**
     * Makes the next paint record the object under the hero as already touched, so standing on it
     * does not fire it.
     */
    boolean laidOut;
    /**
     * The direction key being held, 0 for none; walk reads it on each idle frame.
     */
    int heldKey;

    public MapSceneBase(Screen game) {
        this.mainGame = (GameMain) game;
        this.main = mainGame;
        this.heroLayer = mainGame.party;
    }

    public void setListener(SceneListener listener) {
        this.listener = listener;
    }

    public abstract void runEvents();

    public abstract void setupScene();

    public abstract void createStageHandler();

    public abstract void createHost();

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    /** Enters map mapId at entryIndex. */
    public void reset() {
        // Order matters: stale objects, sprites, dialogue and requests are cleared first. Only the
        // first hero is then shown, and setupScene and createStageHandler build the map and the
        // stage.
        active = true;
        objects.removeAllElements();
        spriteGroup.sprites = new MapSprite[0];
        dialog.removeAllElements();
        shopAfterDialog = -1;
        curtain = false;
        sceneDone = false;
        storyRequested = false;
        pendingMap = -1;
        heldKey = 0;
        for (int i = 0; i < 3; i++) {
            heroLayer.heroes[i].host = this;
            heroLayer.heroes[i].visible = i == 0;
        }
        setupScene();
        createStageHandler();
        laidOut = true;
        fading = true;
        mainGame.controller.setActive(true);
    }

    /**
     * Loads the map: its size and triggers from "/map/<name>", the camera, the hero's screen
     * position and facing, and its music.
     */
    public void loadMap(int id, String name, String tiles, int camX, int camY, int px, int py, int facing, int index,
            String music) {
        readMapFile("/map/" + name);
        this.camX = camX;
        this.camY = camY;
        this.facing = facing;
        // px and py are screen positions; subtracting the camera gives map coordinates. For
        // example, px 120 with camX -200 puts the hero at x 320.
        heroLayer.member1.x = px - camX;
        heroLayer.member1.y = py - camY;
        heroLayer.member1.setAnimation(facing);
        this.music = music;
        mainGame.audio.play(music, true);
    }

    /** The map file: a header line, the size, then a trigger "x y w h value" a line. */
    private void readMapFile(String path) {
        StringTable t = new StringTable();
        t.loadLines(path);
        String[] lines = t.getAll();
        // Each line splits into numbers on spaces. Row 0 is the size and each later row is a
        // trigger, so three lines give two triggers. An empty file gives the screen's size and no
        // triggers.
        int[][] rows = new int[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            rows[i] = GameUtil.numbers(lines[i], ' ');
        }
        mapWidth = rows.length > 0 ? rows[0][0] : GameConfig.screenWidth;
        mapHeight = rows.length > 0 ? rows[0][1] : GameConfig.screenHeight;
        triggers = new int[Math.max(0, rows.length - 1)][];
        for (int i = 0; i < triggers.length; i++) {
            triggers[i] = rows[i + 1];
        }
    }

    private MapObject add(int kind, int x, int y, String image) {
        MapObject o = new MapObject();
        o.kind = kind;
        o.x = x;
        o.y = y;
        o.image = image == null ? null : GameUtil.loadImage(image);
        objects.addElement(o);
        return o;
    }

    public void addExits(int[][] xy, String image) {
        for (int i = 0; i < xy.length; i++) {
            add(EXIT, xy[i][0], xy[i][1], image);
        }
    }

    public void addSavePoints(int[][] xy, String image) {
        for (int i = 0; i < xy.length; i++) {
            add(SAVE, xy[i][0], xy[i][1], image);
        }
    }

    public void addBoxes(int[][] xy, int[][] contents, int[] ids, String image) {
        for (int i = 0; i < xy.length; i++) {
            MapObject o = add(BOX, xy[i][0], xy[i][1], image);
            // contents and ids are matched to xy by index and must be at least as long.
            o.contents = contents[i];
            o.id = ids[i];
        }
    }

    public void addGlowingBoxes(int[][] xy, int[][] contents, int[] ids, String image, String glow) {
        for (int i = 0; i < xy.length; i++) {
            MapObject o = add(GLOW_BOX, xy[i][0], xy[i][1], image);
            o.contents = contents[i];
            o.id = ids[i];
            o.glow = GameUtil.loadImage(glow);
        }
    }

    public void addMonsters(int[][] xy, String image) {
        for (int i = 0; i < xy.length; i++) {
            add(MONSTER, xy[i][0], xy[i][1], image);
        }
    }

    /** Rows {spriteId, x, y, facing, ...}; talking to row i dispatches event (mapId, i). */
    public void addCharacters(int[][] rows) {
        for (int i = 0; i < rows.length; i++) {
            MapObject o = add(CHARACTER, rows[i][1], rows[i][2], null);
            o.id = i;
            o.sprite = new MapSprite(this, spritePath(rows[i][0]), rows[i][1], rows[i][2], rows[i][3]);
        }
    }

    /** Marker i shows, and can be touched, while the story step is ids[i]. */
    public void addMarkers(int[][] pos, int[] ids, String image) {
        for (int i = 0; i < pos.length; i++) {
            MapObject o = add(MARKER, pos[i][0], pos[i][1], image);
            o.id = ids[i];
        }
    }

    /** Sprite ids from 100 on are the party's characters, the others the map's people. */
    static String spritePath(int id) {
        // Example: 103 gives "/hero/3" and 7 gives "/npc/7"; MapSprite then adds ".sprite" and
        // ".png".
        return id >= 100 ? "/hero/" + (id - 100) : "/npc/" + id;
    }

    /** Replaces the stage sprites; row i {spriteId, x, y, facing} becomes sprite i. */
    public void loadSprites(int[][] rows) {
        MapSprite[] sprites = new MapSprite[rows.length];
        for (int i = 0; i < rows.length; i++) {
            sprites[i] = new MapSprite(this, spritePath(rows[i][0]), rows[i][1], rows[i][2], rows[i][3]);
            // Stage sprites play each animation once and hold the last frame.
            sprites[i].looping = false;
        }
        spriteGroup.sprites = sprites;
    }

    /** Rows {sprite, x1, y1, x2, y2, ...}: the sprite is drawn at each point whose flag is set. */
    public void placeSprites(int[][] points, boolean[][] flags) {
        for (int i = 0; i < points.length; i++) {
            // points[i][0] indexes the current stage sprites, so loadSprites must run first.
            spriteGroup.sprites[points[i][0]].setCopies(points[i], flags[i]);
        }
    }

    public int getValue(String key) {
        // key is not read; every key gives the value that the last touch computed.
        return touchedValue;
    }

    /** Requests the stage's story. */
    public void setActive(boolean b) {
        // b is not read. The story itself starts in afterFrame, once no story runs and the fade is
        // over.
        storyRequested = true;
    }

    /** Changes map after this frame. */
    public void gotoMap(int map, int entry) {
        // reset runs in afterFrame, so the rest of this frame still draws the old map.
        pendingMap = map;
        pendingEntry = entry;
    }

    /** Shows the lines that the map's script queues for event n; the hero stays. */
    public void playEvent(int n) {
        if (gameHost != null) {
            gameHost.dispatchEvent(mapId, n);
        }
    }

    /** Leaves for the world map with city n under the cursor. */
    public void playDefaultEvent(int n) {
        mainGame.initBigMapPanel();
        mainGame.bigMapPanel.cityIndex = n;
        mainGame.state = GameMain.WORLD_MAP;
    }

    /** Shows a line of text in the dialogue box. */
    public void say(String text) {
        dialog.addElement(new String[] { text, null, null });
    }

    /** Ends the event and gives control back. */
    public void endEvent() {
        mainGame.controller.setActive(true);
    }

    /** True when the player is free to walk, with no story, dialogue or event running. */
    public boolean idle() {
        return storyScene == null && dialog.isEmpty() && !fading && !storyRequested
                && pendingMap < 0 && mainGame.controller.active;
    }

    /** Input from the frame loop: 0 key pressed, 1 released, 2 pointer pressed, 3 released. */
    public void input(int type, int a, int b) {
        // Releasing the held key, or any pointer release, stops walking. Releasing some other key
        // does nothing, because the branch below drops every type except presses.
        if (type == 3 || (type == 1 && a == heldKey)) {
            heldKey = 0;
            return;
        }
        if (type == 2) {
            // A touch is turned into a key, so touch and keys share the rest of this method.
            a = GameUtil.touchKey(a, b);
        } else if (type != 0) {
            return;
        }
        if (storyScene != null || !dialog.isEmpty()) {
            // During a story or dialogue, any press only sets keyHit for this frame.
            keyHit = true;
        } else if (direction(a) >= 0) {
            // The walking itself happens in paint, one step per frame while the key stays held.
            heldKey = a;
        } else if (a == GameConfig.keyFire || a == GameConfig.KEY_NUM5) {
            if (idle()) {
                talk();
            }
        }
    }

    /** The facing (4 down, 5 up, 6 left, 7 right) a key walks to, or -1. */
    static int direction(int key) {
        if (key == GameConfig.keyDown || key == GameConfig.KEY_NUM8) {
            return 4;
        } else if (key == GameConfig.keyUp || key == GameConfig.KEY_NUM2) {
            return 5;
        } else if (key == GameConfig.keyLeft || key == GameConfig.KEY_NUM4) {
            return 6;
        } else if (key == GameConfig.keyRight || key == GameConfig.KEY_NUM6) {
            return 7;
        }
        return -1;
    }

    /** Talks to the character in front of the hero. */
    void talk() {
        MapSprite hero = heroLayer.member1;
        // The probe point is 24 pixels ahead. Example: facing 7 at (100, 200) probes (124, 200),
        // and a character at (140, 190) is within 24 on both axes, so it is spoken to.
        int fx = hero.x + (facing == 6 ? -24 : facing == 7 ? 24 : 0);
        int fy = hero.y + (facing == 4 ? 24 : facing == 5 ? -24 : 0);
        for (int i = 0; i < objects.size(); i++) {
            MapObject o = (MapObject) objects.elementAt(i);
            if (o.kind == CHARACTER && Math.abs(o.x - fx) < 24 && Math.abs(o.y - fy) < 24) {
                if (gameHost != null) {
                    gameHost.dispatchEvent(mapId, o.id);
                }
                return;
            }
        }
    }

    /** The touchable object under the hero's feet, or null. */
    MapObject touching() {
        MapSprite hero = heroLayer.member1;
        for (int i = 0; i < objects.size(); i++) {
            MapObject o = (MapObject) objects.elementAt(i);
            if (o.kind == CHARACTER || !shown(o)) {
                continue;
            }
            // Both tests are strict, so the hit box is 31 pixels wide and 37 tall around the
            // object's point.
            if (Math.abs(hero.x - o.x) < 16 && Math.abs(hero.y - o.y) < 19) {
                return o;
            }
        }
        return null;
    }

    /** False for a beaten monster and for a marker of another story step. */
    static boolean shown(MapObject o) {
        return !o.removed && (o.kind != MARKER || o.id == GameData.storyStep);
    }

    static boolean chest(MapObject o) {
        return o.kind == BOX || o.kind == GLOW_BOX;
    }

    /** The value of the map file's trigger that holds (x, y), or -1. */
    public int valueAt(int x, int y) {
        for (int i = 0; i < triggers.length; i++) {
            int[] t = triggers[i];
            // Rectangles include their left and top edges but not the right and bottom. For
            // example, {10, 20, 30, 40, 5} answers 5 for x 10 to 39 and y 20 to 59. The first
            // matching trigger in file order wins.
            if (x >= t[0] && y >= t[1] && x < t[0] + t[2] && y < t[1] + t[3]) {
                return t[4];
            }
        }
        return -1;
    }

    /**
     * The hero walked onto o. A closed chest gives its items once; exits, markers and chests are
     * triggers; a save point opens the save.
     */
    void touch(MapObject o) {
        // Save points and monsters return at once, so they never set touchedValue or reach the
        // stage handler.
        if (o.kind == SAVE) {
            mainGame.initSave();
            mainGame.state = GameMain.SAVE;
            return;
        }
        if (o.kind == MONSTER) {
            fightMonster = o;
            heldKey = 0;
            mainGame.startFight(GameState.RANDOM_FIGHT);
            return;
        }
        // The flag is kept in gameData under the chest's id, so the items are given only once,
        // however often the chest is touched.
        if (chest(o) && mainGame.gameData.getFlag(o.id) == 0) {
            mainGame.gameData.setFlag(o.id, 1);
            // contents[0] copies of item contents[1] go into the bag one at a time, and the
            // dialogue line names the item from GameData.itemTable with the count.
            for (int i = 0; i < o.contents[0]; i++) {
                ItemBag.add(String.valueOf(o.contents[1]));
            }
            say("获得+" + GameData.itemTable[o.contents[1]][1] + "#x" + o.contents[0]);
        }
        // The trigger is looked up at the object's point, not the hero's, so the object must sit
        // inside a trigger rectangle to give a value other than -1.
        touchedValue = valueAt(o.x, o.y);
        stageHandler.onEvent();
        // If onEvent asked for a story through setActive, runEvents is skipped and the story
        // starts at the end of the frame.
        if (!storyRequested) {
            runEvents();
        }
    }

    /** Walks the hero one step in the held direction and keeps the camera on him. */
    void walk() {
        int dir = direction(heldKey);
        MapSprite hero = heroLayer.member1;
        if (dir < 0) {
            return;
        }
        facing = dir;
        hero.setAnimation(dir);
        hero.tick();
        int step = GameConfig.stepSize;
        hero.x += dir == 6 ? -step : dir == 7 ? step : 0;
        hero.y += dir == 5 ? -step : dir == 4 ? step : 0;
        // The hero keeps his whole sprite on the map.
        hero.x = Math.max(12, Math.min(mapWidth - 12, hero.x));
        hero.y = Math.max(30, Math.min(mapHeight - 2, hero.y));
        follow();
        // touch fires only on stepping onto a different object. Moving within the same one does
        // nothing, and stepping off clears touched so the object can fire again.
        MapObject o = touching();
        if (o != null && o != touched) {
            touched = o;
            touch(o);
        } else if (o == null) {
            touched = null;
        }
    }

    /** Centres the camera on the hero within the map's edges. */
    public void follow() {
        MapSprite hero = heroLayer.member1;
        // The camera stays between screenWidth - mapWidth and 0. Example: with screen 240, map 360
        // and hero x 300, 120 - 300 = -180 is below -120, so camX is -120 and the map's right edge
        // meets the screen's.
        camX = Math.max(GameConfig.screenWidth - mapWidth, Math.min(0, (GameConfig.screenWidth >> 1) - hero.x));
        camY = Math.max(GameConfig.screenHeight - mapHeight, Math.min(0, (GameConfig.screenHeight >> 1) - hero.y));
    }

    /** One frame of the map. */
    public void paint(Graphics g) {
        // The listener hooks run first, so the stage is current before the hero moves and the
        // objects are drawn.
        listener.onTick();
        listener.onUpdate();
        if (laidOut) {
            // The stage's markers are laid out by the first tick; the hero may stand on one.
            touched = touching();
            laidOut = false;
        }
        if (idle()) {
            walk();
        }
        draw(g);
        listener.render(g);
        if (curtain) {
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        if (storyScene != null) {
            storyScene.play(g);
        } else if (!paintDialog(g) && shopAfterDialog >= 0) {
            mainGame.shopLevel = shopAfterDialog;
            shopAfterDialog = -1;
            mainGame.initMerchant();
            mainGame.state = GameMain.SHOP;
        }
        // The fade is drawn over everything else, and fading stays set until fadeIn returns true.
        if (fading && GameUtil.fadeIn(g)) {
            fading = false;
        }
        afterFrame(g);
    }

    /** What waits for the end of the frame: a story's end or start, a map change. */
    void afterFrame(Graphics g) {
        // keyHit lasts one frame, so a press reaches the story or dialogue only on the frame it
        // happened.
        keyHit = false;
        // A story ends when it reports done or when a map change is pending. Either way the story
        // step moves on by one and the party is restored.
        if (storyScene != null && (sceneDone || pendingMap >= 0)) {
            GameData.storyStep++;
            storyScene = null;
            sceneDone = false;
            mainGame.controller.setActive(true);
            heroLayer.restore();
            int action = heroLayer.member1.sprite.getAnimation();
            // Only walk animations 4 to 7 give a facing; any other pose left by the story makes
            // the hero face down.
            facing = action >= 4 && action <= 7 ? action : 4;
            follow();
            // When the hero is leaving, the new map's reset lays out everything, so the stage is
            // laid out again only when staying.
            if (pendingMap < 0) {
                relayStage();
            }
        }
        if (pendingMap >= 0) {
            mapId = pendingMap;
            entryIndex = pendingEntry;
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            // This black frame with tips[0] is all that shows of the change. The return after
            // reset skips starting a story.
            GameUtil.drawBorderedString(g, tips[0], GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1,
                    Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
            reset();
            return;
        }
        if (storyRequested && storyScene == null && !fading && stageHandler != null) {
            storyRequested = false;
            startStory();
        }
    }

    /**
     * After a fight: a roaming monster that lost leaves the map; a story fight's story starts.
     */
    public void fightOver(boolean won) {
        mainGame.audio.play(music, true);
        // touch sets fightMonster for roaming monsters, so null here means a story fight begun by
        // startStory, and its story follows whether the fight was won or lost.
        if (fightMonster != null) {
            // A lost fight leaves the monster in place. touched still points at it, so the hero
            // must step off and back on to fight it again.
            fightMonster.removed = won;
            fightMonster = null;
        } else {
            playStory();
        }
    }

    /** Starts the requested story of the stage, after its fight if the stage has one. */
    protected void startStory() {
        // If the story step is one of EncounterTable's event ids, the fight runs first and
        // fightOver then calls playStory.
        int[] fights = new EncounterTable().getEventIds();
        for (int i = 0; i < fights.length; i++) {
            if (fights[i] == GameData.storyStep) {
                mainGame.startFight(GameData.storyStep);
                return;
            }
        }
        playStory();
    }

    void playStory() {
        for (int k = 1; k <= 3; k++) {
            heroLayer.heroes[k - 1].visible = heroLayer.hasMember(k);
        }
        listener.onEnter();
        // init runs only if onEnter left a story scene in storyScene.
        if (storyScene != null) {
            storyScene.init();
        }
    }

    /** Lays out the stage again for the new story step: sprites, markers, a story request. */
    void relayStage() {
        // Only the stage sprites and markers go; exits, save points, chests, monsters and
        // characters stay. createStageHandler then builds the new step's stage.
        spriteGroup.sprites = new MapSprite[0];
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (((MapObject) objects.elementAt(i)).kind == MARKER) {
                objects.removeElementAt(i);
            }
        }
        createStageHandler();
        laidOut = true;
    }

    void draw(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0x2E4A2E);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0x385838);
        // Grid lines every 40 pixels scroll with the camera. camX is at most 0, so camX -130, for
        // example, puts the first line at x -10.
        for (int x = camX % 40; x < GameConfig.screenWidth; x += 40) {
            g.drawLine(x, 0, x, GameConfig.screenHeight);
        }
        for (int y = camY % 40; y < GameConfig.screenHeight; y += 40) {
            g.drawLine(0, y, GameConfig.screenWidth, y);
        }
        for (int i = 0; i < objects.size(); i++) {
            MapObject o = (MapObject) objects.elementAt(i);
            if (!shown(o)) {
                continue;
            }
            if (o.sprite != null) {
                o.sprite.tick();
                o.sprite.paint(g);
            } else if (o.image != null) {
                int w = o.image.getWidth();
                boolean open = chest(o) && mainGame.gameData.getFlag(o.id) != 0;
                // Chest images hold two frames side by side, closed then open. Example: width 64
                // gives 32-pixel frames, and an open chest is drawn 32 pixels further left so the
                // clip shows the right half.
                int fw = chest(o) ? w / 2 : w;
                int left = o.x + camX - fw / 2;
                int top = o.y + camY - o.image.getHeight() / 2;
                g.clipRect(left, top, fw, o.image.getHeight());
                g.drawImage(o.image, open ? left - fw : left, top, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                if (o.glow != null && !open) {
                    g.drawImage(o.glow, o.x + camX, o.y + camY, Graphics.VCENTER | Graphics.HCENTER);
                }
            }
        }
        // Stage sprites go over the map objects, heroes over both, and story props last.
        spriteGroup.tick();
        spriteGroup.paint(g);
        for (int k = 1; k <= 3; k++) {
            heroLayer.paintMember(g, k, storyScene != null);
        }
        if (storyScene != null) {
            storyScene.paintProps(g);
        }
    }
}
