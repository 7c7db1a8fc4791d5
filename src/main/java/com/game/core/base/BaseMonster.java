/*
 * The common state of a fight's hero: its scene, role id, position, fallen flag, and a status
 * effect with its own frame counter. Subclasses draw it and free what it loaded.
 */
package com.game.core.base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.scene.BaseScene;

/**
 * A hero of a fight.
 */
public abstract class BaseMonster {
    public BaseScene scene;
    public int roleId;
    public int x;
    public int y;
    public boolean dead;
    public int statusEffect;
    public int statusFrame;

    public BaseMonster(BaseScene scene, int roleId, int x, int y) {
        this.scene = scene;
        this.roleId = roleId;
        this.x = x;
        this.y = y;
    }

    public abstract void draw(Graphics g, int x, int y, int layer, Image image);

    public abstract void releaseResources();
}
