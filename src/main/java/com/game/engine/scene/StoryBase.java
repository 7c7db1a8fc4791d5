/*
 * Drives cutscenes through subclass step machines. The host calls play each frame, which counts
 * frames, draws the black overlay and the picture, then hands control to updateScene. There the
 * subclass switches on step and calls the one-step helpers until they answer true. The helpers
 * write straight into the host's party sprites, stage sprites and camera, and read input only
 * through the host's takeKey. Waits, emotes and reactions each have a single shared counter, while
 * effects and path sprites keep their state per target or per index.
 */
package com.game.engine.scene;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.app.config.data.HelpInfo;
import com.app.config.skill.StringTable;
import com.game.core.config.GameConfig;
import com.game.core.ui.TextParser;
import com.game.core.util.GameUtil;
import com.game.engine.host.GameHost;
import com.game.engine.sprite.AnimatedSprite;
import com.game.engine.sprite.MapSprite;

/**
 * Base of the cutscenes. The subclass sets the scene up in init and runs it frame by frame in
 * updateScene, which the host calls after drawing the map, its sprites and the curtain. Actor k
 * is party member k; NPC i is row i of the stage's sprite layout. Positions given to these methods
 * are map coordinates. Moves go one step per call and answer true once at the target, at once if
 * the target is already reached or passed. Dialogue comes from the script files "/script/<id>",
 * one line per dialogue line; a key moves on.
 */
public abstract class StoryBase {
    /** Pixels an actor, NPC or the camera moves per call. */
    static final int SPEED = 2;
    /**
     * Pixels the camera moves per call in panCamera and the scroll methods.
     */
    static final int CAMERA_SPEED = 4;
    /**
     * Calls an emote lasts before it answers true.
     */
    static final int EMOTE_FRAMES = 20;
    /**
     * Calls a reaction lasts: 2 pixels up on each of the first four and 2 down on each of the last
     * four, so the sprite ends where it began.
     */
    static final int REACT_FRAMES = 8;
    /**
     * Calls an effect lasts; its ring grows from radius 6 to 26 over the calls in which it is
     * drawn.
     */
    static final int EFFECT_FRAMES = 12;

    public GameHost game;
    /**
     * The subclass's position in its own script; playDialogUntil advances it by one.
     */
    public int step;
    /** The number of dialogue lines finished, which is the index of the next one. */
    public int dialogLine;
    public MapSprite[] props = new MapSprite[0];
    public boolean propsActive;
    public int lockedOption;

    String[] script = new String[0];
    /**
     * Shared by waitFrames, paintWait and prepareScene.
     */
    int waitCounter;
    /**
     * One counter serves every emote call, so targets meant to show together go through one
     * emoteGroups call rather than several emote calls in the same frame.
     */
    int emoteCounter;
    int reactCounter;
    /**
     * Running effects by target, each an int pair {calls so far, kind}.
     */
    Hashtable effects = new Hashtable();
    String[] narration = new String[0];
    int narrationPage;
    boolean overlay;
    Image picture;
    int pictureY;
    /**
     * Frames playDialog stays silent before its next line; setDelay sets it.
     */
    int delay;
    /**
     * Counted up by play and used for the hint blink.
     */
    int frames;
    /**
     * Parallel arrays by sprite index: paths[k] is null while sprite k is idle, otherwise its
     * point list, and pathPoint[k] is the point it is at.
     */
    AnimatedSprite[] pathSprites = new AnimatedSprite[0];
    int[][] paths = new int[0][];
    int[] pathPoint = new int[0];
    private final TextParser parser = new TextParser('/', '+', '#');

    public StoryBase(GameHost host) {
        this.game = host;
    }

    public abstract void init();

    public abstract void updateScene(Graphics g);

    public abstract void paint(Graphics g);

    /** Draws the props over the map, under the curtain. */
    public void paintProps(Graphics g) {
        for (int i = 0; i < props.length; i++) {
            // Each prop advances its animation before it is drawn; the effect rings come after, on
            // top of the props.
            props[i].tick();
            props[i].paint(g);
        }
        paintEffects(g);
    }

    /** One frame of the scene: the overlay and picture, then the scene's own update. */
    public void play(Graphics g) {
        frames++;
        // The black fill comes before updateScene, so whatever the scene draws lands on it.
        if (overlay) {
            g.setColor(0);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        if (picture != null && game.curtain) {
            g.drawImage(picture, GameConfig.screenWidth >> 1, pictureY, Graphics.TOP | Graphics.HCENTER);
        }
        updateScene(g);
    }

    // Dialogue and timing

    /** The lines of script id; n is not used. */
    public String[] loadScript(int id, int n) {
        StringTable t = new StringTable();
        // StringTable reads the resource line by line, and getAll returns those lines as the
        // script array.
        t.loadLines("/script/" + id);
        return t.getAll();
    }

    public void setScript(String[] script) {
        this.script = script;
        dialogLine = 0;
    }

    /** Draws the current line; a key finishes it. True once the script is used up. */
    public boolean playDialog(Graphics g) {
        if (dialogLine >= script.length) {
            return true;
        }
        // While a delay runs, keys are taken and thrown away, so a press during the pause cannot
        // skip the next line.
        if (delay > 0) {
            delay--;
            game.takeKey();
            return false;
        }
        // Script lines carry no speaker and no portrait.
        game.drawDialog(g, null, script[dialogLine], -1);
        if (game.takeKey()) {
            dialogLine++;
        }
        return false;
    }

    /** At line, moves to the next step and answers true; before it, plays the dialogue. */
    public boolean playDialogUntil(Graphics g, int line) {
        if (dialogLine == line) {
            step++;
            return true;
        }
        playDialog(g);
        return false;
    }

    /** True on the n-th call in a row, then counts again from 0. */
    public boolean waitFrames(int n) {
        // The same counter drives paintWait's dots, so the mark grows while a wait runs.
        if (++waitCounter >= n) {
            waitCounter = 0;
            return true;
        }
        return false;
    }

    /** Draws the pause mark for this frame. */
    public void paintWait(Graphics g) {
        g.setColor(0xFFFFFF);
        // Cycles through 0 to 3 dots, one more every four counts. Because waitFrames resets the
        // counter when it finishes, a wait with n below 4 never shows a dot.
        int dots = (waitCounter / 4) % 4;
        for (int i = 0; i < dots; i++) {
            g.fillRect(GameConfig.screenWidth - 30 + i * 6, GameConfig.screenHeight - 10, 3, 3);
        }
    }

    public void setDelay(int frames) {
        delay = frames;
    }

    // Actors

    MapSprite actor(int a) {
        // Actors are numbered from 1: actor 1 is heroes[0].
        return game.heroLayer.heroes[a - 1];
    }

    /** Actor k shows character ids[k - 1]; positions and visibility stay. */
    public void loadActors(int[] ids) {
        // Only the first three party slots are set; extra ids are ignored.
        for (int k = 0; k < ids.length && k < 3; k++) {
            game.heroLayer.heroes[k].setSprite("/hero/" + ids[k]);
        }
    }

    public void placeActor(int a, int x, int y, int action) {
        place(actor(a), x, y, action);
    }

    public void setActorPosition(int a, int x, int y) {
        actor(a).x = x;
        actor(a).y = y;
    }

    public void setActorAction(int a, int action) {
        actor(a).setAnimation(action);
    }

    public void setActorVisible(int a, boolean visible) {
        actor(a).visible = visible;
    }

    public boolean moveActorUp(int a, int target) {
        return moveY(actor(a), target, -SPEED);
    }

    public boolean moveActorDown(int a, int target) {
        return moveY(actor(a), target, SPEED);
    }

    public boolean moveActorLeft(int a, int target) {
        return moveX(actor(a), target, -SPEED);
    }

    public boolean moveActorRight(int a, int target) {
        return moveX(actor(a), target, SPEED);
    }

    static void place(MapSprite s, int x, int y, int action) {
        s.x = x;
        s.y = y;
        s.setAnimation(action);
    }

    /**
     * One step of p[axis] towards target (the sign of speed gives the direction), stopping at it;
     * true once there, at once if it is there or past already.
     */
    static boolean step(int[] p, int axis, int target, int speed) {
        if (speed < 0 ? p[axis] <= target : p[axis] >= target) {
            return true;
        }
        p[axis] += speed;
        // A step past the target is pulled back to it: from 9 towards 10 at speed 2 gives 11,
        // which is set to 10, and the call answers true.
        if (speed < 0 ? p[axis] <= target : p[axis] >= target) {
            p[axis] = target;
            return true;
        }
        return false;
    }

    static boolean moveY(MapSprite s, int target, int speed) {
        // The coordinate goes through a one-element array so that step, which works on array
        // slots, can move it; the result is written back.
        int[] p = { s.y };
        boolean done = step(p, 0, target, speed);
        s.y = p[0];
        return done;
    }

    static boolean moveX(MapSprite s, int target, int speed) {
        int[] p = { s.x };
        boolean done = step(p, 0, target, speed);
        s.x = p[0];
        return done;
    }

    // NPCs

    MapSprite npc(int i) {
        return game.spriteGroup.sprites[i];
    }

    public void placeNpc(int i, int x, int y, int action) {
        place(npc(i), x, y, action);
    }

    public void setNpcAction(int i, int action) {
        npc(i).setAnimation(action);
    }

    public void setNpcLooping(int i, boolean looping) {
        npc(i).looping = looping;
    }

    public void setNpcVisible(int i, boolean visible) {
        npc(i).visible = visible;
    }

    public boolean moveNpcUp(int i, int target) {
        return moveY(npc(i), target, -SPEED);
    }

    public boolean moveNpcDown(int i, int target) {
        return moveY(npc(i), target, SPEED);
    }

    public boolean moveNpcLeft(int i, int target) {
        return moveX(npc(i), target, -SPEED);
    }

    public boolean moveNpcRight(int i, int target) {
        return moveX(npc(i), target, SPEED);
    }

    /** Loads the sprites that followPath plays, by index. */
    public void loadNpcSprites(String[] paths) {
        // Replaces all path state, so every sprite starts idle with a null path.
        pathSprites = new AnimatedSprite[paths.length];
        this.paths = new int[paths.length][];
        pathPoint = new int[paths.length];
        // Each path names two resources, path + ".sprite" and path + ".png".
        for (int i = 0; i < paths.length; i++) {
            pathSprites[i] = new AnimatedSprite(paths[i] + ".sprite", paths[i] + ".png");
        }
    }

    /**
     * Plays sprite k once at each screen point of xy in turn; true when it has played at the
     * last point.
     */
    public boolean followPath(Graphics g, int k, int[] xy, boolean loop) {
        // A null path marks a fresh run: the point list is kept, and the sprite restarts at
        // animation 0 and point 0.
        if (paths[k] == null) {
            paths[k] = xy;
            pathPoint[k] = 0;
            pathSprites[k].setAnimation(0);
        }
        AnimatedSprite s = pathSprites[k];
        // xy holds x, y pairs, so pathPoint[k] * 2 is the x of the current point.
        s.setPosition(xy[pathPoint[k] * 2], xy[pathPoint[k] * 2 + 1]);
        s.paint(g);
        // The sprite plays all its frames at a point before moving on. With 4 frames and 3 points
        // (6 ints), the point changes after every fourth call and the twelfth call answers true.
        if (s.getFrame() < s.getFrameCount() - 1) {
            s.nextFrame();
            return false;
        }
        s.nextFrame();
        if (++pathPoint[k] * 2 >= xy.length) {
            pathPoint[k] = 0;
            // Clearing the path lets the next call with k start the run over.
            paths[k] = null;
            return true;
        }
        return false;
    }

    // Emotes, reactions and effects: who < 0 is actor -who, else NPC who.

    MapSprite who(int who) {
        return who < 0 ? actor(-who) : npc(who);
    }

    /** The screen point above a sprite, or above its copy. */
    int[] head(int who, int copy) {
        MapSprite s = who(who);
        int x = s.getX();
        int y = s.getY();
        // A copy's point is map-based, so the camera is added. The result is then raised by the
        // sprite's height plus 4.
        if (copy >= 0 && s.copies != null) {
            x = s.copies[copy][0] + game.camX;
            y = s.copies[copy][1] + game.camY;
        }
        return new int[] { x, y - s.sprite.height - 4 };
    }

    void drawBubble(Graphics g, int[] at) {
        g.setColor(0xFFFFFF);
        // A 16 by 16 rounded box ending at the point, with a red bar and a dot inside it.
        g.fillRoundRect(at[0] - 8, at[1] - 16, 16, 16, 6, 6);
        g.setColor(0xC00000);
        g.fillRect(at[0] - 1, at[1] - 13, 3, 7);
        g.fillRect(at[0] - 1, at[1] - 4, 3, 2);
    }

    /** Shows a bubble over the target; true when it has shown for its time. */
    public boolean emote(Graphics g, int who) {
        return emoteAll(g, new int[] { who });
    }

    public boolean emoteAll(Graphics g, int[] who) {
        return emoteGroups(g, pairs(who));
    }

    /** Each target as a pair {target, -1}: the sprite itself, not a copy. */
    static int[][] pairs(int[] who) {
        int[][] pairs = new int[who.length][];
        for (int i = 0; i < who.length; i++) {
            pairs[i] = new int[] { who[i], -1 };
        }
        return pairs;
    }

    /** Pairs {npc, copy}; {-1, -1} is actor 1. */
    public boolean emoteGroups(Graphics g, int[][] pairs) {
        for (int i = 0; i < pairs.length; i++) {
            drawBubble(g, head(pairs[i][0], pairs[i][1]));
        }
        // Bubbles are drawn on every call, including the twentieth, which answers true.
        if (++emoteCounter >= EMOTE_FRAMES) {
            emoteCounter = 0;
            return true;
        }
        return false;
    }

    /** The target hops up and back; true when it is done. */
    public boolean react(Graphics g, int who) {
        return reactAll(g, new int[] { who });
    }

    public boolean reactAll(Graphics g, int[] who) {
        return reactGroups(g, pairs(who));
    }

    public boolean reactGroups(Graphics g, int[][] pairs) {
        // Counter values 0 to 3 move up 2 and values 4 to 7 move down 2, so eight calls end where
        // they began. A named copy is moved if there is one; otherwise the sprite itself moves.
        int dy = reactCounter < REACT_FRAMES / 2 ? -2 : 2;
        for (int i = 0; i < pairs.length; i++) {
            MapSprite s = who(pairs[i][0]);
            if (pairs[i][1] >= 0 && s.copies != null) {
                s.copies[pairs[i][1]][1] += dy;
            } else {
                s.y += dy;
            }
        }
        if (++reactCounter >= REACT_FRAMES) {
            reactCounter = 0;
            return true;
        }
        return false;
    }

    /**
     * Plays effect kind on a target (100 and up: actor target - 99, else NPC target); each
     * target keeps its own time. True on the call that ends it.
     */
    public boolean playEffect(int target, int kind) {
        // Kind is read only on the call that creates the entry; later calls just count. The
        // twelfth call removes the entry and answers true, and a call after that starts a new run.
        Integer key = new Integer(target);
        int[] e = (int[]) effects.get(key);
        if (e == null) {
            e = new int[] { 0, kind };
            effects.put(key, e);
        }
        if (++e[0] >= EFFECT_FRAMES) {
            effects.remove(key);
            return true;
        }
        return false;
    }

    /** Draws the running effects: a ring that widens over its time, coloured by kind. */
    void paintEffects(Graphics g) {
        for (java.util.Enumeration keys = effects.keys(); keys.hasMoreElements();) {
            Integer key = (Integer) keys.nextElement();
            int[] e = (int[]) effects.get(key);
            int target = key.intValue();
            MapSprite s = target >= 100 ? actor(target - 99) : npc(target);
            // The radius grows by 2 per counted call: count 1 gives 6 and count 11 gives 26.
            int r = 4 + e[0] * 2;
            // Only the low two bits of kind pick the colour, so kind 5 draws like kind 1.
            g.setColor(new int[] { 0xFFFFFF, 0xFF4040, 0x40A0FF, 0xFFE040 }[e[1] & 3]);
            // The circle is centred half the sprite's height above its anchor point.
            g.drawArc(s.getX() - r, s.getY() - s.sprite.height / 2 - r, 2 * r, 2 * r, 0, 360);
        }
    }

    // Camera

    public void setCamera(int x, int y) {
        game.camX = x;
        game.camY = y;
    }

    static int toward(int value, int target, int speed) {
        // Moves by speed without overshooting: 10 towards 13 at speed 4 gives 13.
        if (value < target) {
            return Math.min(target, value + speed);
        }
        return Math.max(target, value - speed);
    }

    public void panCameraX(int target, int speed) {
        game.camX = toward(game.camX, target, speed);
    }

    public void panCameraY(int target, int speed) {
        game.camY = toward(game.camY, target, speed);
    }

    /** Pans both axes; true once the camera is at (x, y). */
    public boolean panCamera(int x, int y) {
        panCameraX(x, CAMERA_SPEED);
        panCameraY(y, CAMERA_SPEED);
        // Answers true on the call that arrives, unlike the scroll methods.
        return game.camX == x && game.camY == y;
    }

    /** True when the camera is at target on entry; otherwise it moves a step towards it. */
    public boolean scrollCameraX(int target) {
        // Answers true only on the call after arrival: from 0 towards 8, the calls give 4, then 8,
        // then true.
        if (game.camX == target) {
            return true;
        }
        panCameraX(target, CAMERA_SPEED);
        return false;
    }

    public boolean scrollCameraY(int target) {
        if (game.camY == target) {
            return true;
        }
        panCameraY(target, CAMERA_SPEED);
        return false;
    }

    // Props

    /** One prop per path; xy {-1, -1} draws it only at its marks. */
    public void loadProps(String[] paths, int[][] xy, boolean[] visible) {
        props = new MapSprite[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // paths, xy and visible are read by the same index, so they need equal lengths.
            props[i] = new MapSprite(game, paths[i], xy[i][0], xy[i][1], 0);
            // Props start not looping; setPropsLooping changes all of them at once.
            props[i].looping = false;
            props[i].visible = visible[i];
        }
    }

    /** Rows {prop, x1, y1, ...}: the prop's marks, each shown while its flag is set. */
    public void setPropPaths(int[][] rows, boolean[][] flags) {
        for (int i = 0; i < rows.length; i++) {
            // The first entry of each row picks the prop; the whole row and its flags go to
            // setCopies.
            props[rows[i][0]].setCopies(rows[i], flags[i]);
        }
    }

    public void setMarkVisible(int prop, int mark, boolean visible) {
        props[prop].copyVisible[mark] = visible;
    }

    public void setPropsLooping(boolean looping) {
        for (int i = 0; i < props.length; i++) {
            props[i].looping = looping;
        }
    }

    public boolean isPropAnimationDone(int prop) {
        // True only while the last frame is the current one.
        return props[prop].getFrame() == props[prop].getFrameCount() - 1;
    }

    public void startPropAnimation(int prop, int anim) {
        props[prop].sprite.setAnimation(anim);
    }

    public boolean movePropUp(int prop, int mark, int target, int speed) {
        return moveMark(prop, mark, 1, target, -speed);
    }

    public boolean movePropDown(int prop, int mark, int target, int speed) {
        return moveMark(prop, mark, 1, target, speed);
    }

    public boolean movePropLeft(int prop, int mark, int target, int speed) {
        return moveMark(prop, mark, 0, target, -speed);
    }

    public boolean movePropRight(int prop, int mark, int target, int speed) {
        return moveMark(prop, mark, 0, target, speed);
    }

    boolean moveMark(int prop, int mark, int axis, int target, int speed) {
        // A mark's array is moved in place, axis 0 for x and 1 for y, at the caller's speed.
        return step(props[prop].copies[mark], axis, target, speed);
    }

    // Scene and screen

    /** Readies the scene; it has nothing to show, so calling it again changes nothing. */
    public void prepareScene() {
        // Only the wait counter is reset.
        waitCounter = 0;
    }

    public void lockOption(int n) {
        lockedOption = n;
    }

    /** The closing fade; ends the scene on the frame it completes. */
    public boolean finishScene(Graphics g) {
        // The fade level is shared in GameUtil, so a fadeIn running at the same time would step
        // the same level.
        if (GameUtil.fadeOut(g)) {
            game.sceneDone = true;
            return true;
        }
        return false;
    }

    public void setNarration(String[] pages) {
        narration = pages;
        narrationPage = 0;
    }

    /** Shows the narration a string at a time; a key moves on. True after the last. */
    public boolean showNarration(Graphics g) {
        if (narrationPage >= narration.length) {
            // Reset on completion, so the next call starts at page 0 again; the caller has to move
            // to its next step when this answers true.
            narrationPage = 0;
            return true;
        }
        drawCentred(g, new String[] { narration[narrationPage] });
        if (game.takeKey()) {
            narrationPage++;
        }
        return false;
    }

    /** Shows the whole card (a title or an end) at once; true once a key has closed it. */
    public boolean showNarrationEnd(Graphics g) {
        drawCentred(g, narration);
        // Answers true on the frame a press is taken; nothing is kept between calls.
        return game.takeKey();
    }

    void drawCentred(Graphics g, String[] lines) {
        int lineHeight = GameConfig.font.getHeight() + 2;
        java.util.Vector rows = new java.util.Vector();
        for (int i = 0; i < lines.length; i++) {
            // Each string is wrapped at 300 pixels, and all rows are centred as one block: 4 rows
            // of 16 pixels on a 320-pixel screen start at y = 128.
            String[] wrapped = parser.wrap(lines[i], 300);
            for (int j = 0; j < wrapped.length; j++) {
                rows.addElement(wrapped[j]);
            }
        }
        int y = (GameConfig.screenHeight - rows.size() * lineHeight) >> 1;
        for (int i = 0; i < rows.size(); i++, y += lineHeight) {
            String row = (String) rows.elementAt(i);
            // Each row is centred by its drawn width, which leaves the markup out, and is drawn as
            // a single line.
            parser.draw(g, row, (GameConfig.screenWidth - parser.width(row)) >> 1, y, 300, 1, 0xFFFFFF, 0xFFFF00);
        }
    }

    /** Keeps the screen black under the dialogue. */
    public void setOverlay(boolean on) {
        overlay = on;
    }

    /** Shows picture "/cg/<name>" at the given top while the curtain is closed. */
    public void showPicture(String name, int top) {
        // A missing image leaves picture null, and play then draws nothing.
        picture = GameUtil.loadImage("/cg/" + name);
        pictureY = top;
    }

    /** The controls, from the help's last page, in a box at the top. */
    public void paintTutorial(Graphics g) {
        String[] pages = HelpInfo.helpTexts[1];
        if (pages.length == 0) {
            return;
        }
        GameUtil.fillAlphaRect(g, GameConfig.originX, GameConfig.originY, 240, 180, 0xA0000000);
        // This text uses '*' as its line break, not the '/' of the dialogue.
        new TextParser('*', '+', '#').draw(g, pages[pages.length - 1], GameConfig.originX + 8, GameConfig.originY + 6,
                224, 0, 0xFFFFFF, 0xFFFF00);
    }

    /** The blinking continue mark, while hints are on. */
    public void paintHints(Graphics g) {
        // The mark shows for 8 frames and hides for the next 8, timed by the frames play counts.
        if (GameConfig.hintsEnabled && (frames / 8) % 2 == 0) {
            g.setColor(0xFFFFFF);
            g.fillTriangle(GameConfig.screenWidth / 2 - 6, GameConfig.screenHeight - 110, GameConfig.screenWidth / 2 + 6,
                    GameConfig.screenHeight - 110, GameConfig.screenWidth / 2, GameConfig.screenHeight - 102);
        }
    }
}
