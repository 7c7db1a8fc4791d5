package com.game.engine.scene;

import javax.microedition.lcdui.Graphics;

import com.game.engine.host.GameHost;
import com.game.engine.sprite.MapSprite;

/**
 * Base of the cutscenes. (Plain bodies until the cutscene issue lands.)
 */
public abstract class StoryBase {
    public GameHost game;
    public int step;
    public int dialogLine;
    public MapSprite[] props;
    public boolean propsActive;

    public StoryBase(GameHost host) {
        this.game = host;
    }

    public abstract void init();

    /** Draws the props over the map, under the scene's overlays. */
    public void paintProps(Graphics g) {
    }

    public abstract void updateScene(Graphics g);

    public abstract void paint(Graphics g);

    public boolean playDialog(Graphics g) {
        return false;
    }

    public boolean playDialogUntil(Graphics g, int line) {
        return false;
    }

    public boolean waitFrames(int n) {
        return false;
    }

    public void paintWait(Graphics g) {
    }

    public void placeActor(int a, int x, int y, int action) {
    }

    public void setActorPosition(int a, int x, int y) {
    }

    public void setActorAction(int a, int action) {
    }

    public void setActorVisible(int a, boolean visible) {
    }

    public boolean moveActorUp(int a, int target) {
        return false;
    }

    public boolean moveActorDown(int a, int target) {
        return false;
    }

    public boolean moveActorLeft(int a, int target) {
        return false;
    }

    public boolean moveActorRight(int a, int target) {
        return false;
    }

    public void loadActors(int[] ids) {
    }

    public void placeNpc(int i, int x, int y, int action) {
    }

    public void setNpcAction(int i, int action) {
    }

    public void setNpcLooping(int i, boolean looping) {
    }

    public void setNpcVisible(int i, boolean visible) {
    }

    public boolean moveNpcUp(int i, int target) {
        return false;
    }

    public boolean moveNpcDown(int i, int target) {
        return false;
    }

    public boolean moveNpcLeft(int i, int target) {
        return false;
    }

    public boolean moveNpcRight(int i, int target) {
        return false;
    }

    public void loadNpcSprites(String[] paths) {
    }

    public boolean followPath(Graphics g, int k, int[] xy, boolean f) {
        return false;
    }

    public boolean emote(Graphics g, int who) {
        return false;
    }

    public boolean react(Graphics g, int who) {
        return false;
    }

    public boolean emoteAll(Graphics g, int[] who) {
        return false;
    }

    public boolean reactAll(Graphics g, int[] who) {
        return false;
    }

    public boolean emoteGroups(Graphics g, int[][] pairs) {
        return false;
    }

    public boolean reactGroups(Graphics g, int[][] pairs) {
        return false;
    }

    public boolean playEffect(int target, int kind) {
        return false;
    }

    public void setCamera(int x, int y) {
    }

    public void panCameraX(int target, int speed) {
    }

    public void panCameraY(int target, int speed) {
    }

    public boolean panCamera(int x, int y) {
        return false;
    }

    public boolean scrollCameraX(int target) {
        return false;
    }

    public boolean scrollCameraY(int target) {
        return false;
    }

    public void loadProps(String[] paths, int[][] xy, boolean[] visible) {
    }

    public void setPropPaths(int[][] rows, boolean[][] flags) {
    }

    public void setMarkVisible(int prop, int mark, boolean visible) {
    }

    public void setPropsLooping(boolean looping) {
    }

    public boolean isPropAnimationDone(int prop) {
        return false;
    }

    public void startPropAnimation(int prop, int anim) {
    }

    public boolean movePropUp(int prop, int mark, int target, int speed) {
        return false;
    }

    public boolean movePropDown(int prop, int mark, int target, int speed) {
        return false;
    }

    public boolean movePropLeft(int prop, int mark, int target, int speed) {
        return false;
    }

    public boolean movePropRight(int prop, int mark, int target, int speed) {
        return false;
    }

    public void prepareScene() {
    }

    public void lockOption(int n) {
    }

    public boolean finishScene(Graphics g) {
        return false;
    }

    public void setNarration(String[] pages) {
    }

    public boolean showNarration(Graphics g) {
        return false;
    }

    public boolean showNarrationEnd(Graphics g) {
        return false;
    }

    public void setOverlay(boolean on) {
    }

    public void showPicture(String name, int frames) {
    }

    public void setDelay(int frames) {
    }

    public void paintTutorial(Graphics g) {
    }

    public void paintHints(Graphics g) {
    }

    public String[] loadScript(int id, int n) {
        return null;
    }

    public void setScript(String[] script) {
    }
}
