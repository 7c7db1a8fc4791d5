/*
 * Wraps an AnimatedSprite with a position in map coordinates and converts it to screen coordinates
 * through the host's camera, using 0 when host is null. tick advances the animation at half rate.
 * paint draws the sprite once at its own point, or once at each visible copy point.
 */
package com.game.engine.sprite;

import javax.microedition.lcdui.Graphics;

import com.game.engine.host.GameHost;

/**
 * A sprite standing on the map: a party member or a stage sprite. It keeps map coordinates;
 * getX, getY and setPosition speak screen coordinates (map plus the host's camera), move shifts
 * it. Animations loop unless looping is off; then they play once and hold the last frame.
 */
public class MapSprite {
    public AnimatedSprite sprite;
    public GameHost host;
    public int x;
    public int y;
    public boolean visible = true;
    public boolean looping = true;
    /** Map points {x, y} of the copies drawn instead of the sprite itself, or null. */
    public int[][] copies;
    public boolean[] copyVisible;
    private int ticks;

    public MapSprite(GameHost host, String name, int x, int y, int animation) {
        this.host = host;
        setSprite(name);
        this.x = x;
        this.y = y;
        sprite.setAnimation(animation);
    }

    /** Loads "name.sprite" with "name.png", keeping the animation. */
    public void setSprite(String name) {
        // The constructor calls this while sprite is still null, so the sprite starts at animation
        // 0 and is then set to the requested one.
        int animation = sprite == null ? 0 : sprite.getAnimation();
        sprite = new AnimatedSprite(name + ".sprite", name + ".png");
        sprite.setAnimation(animation);
    }

    /** From a row {index, x1, y1, x2, y2, ...}: the copies at those points, each shown by its flag. */
    public void setCopies(int[] row, boolean[] flags) {
        // Example: row {3, 10, 20, 30, 40} gives copies (10, 20) and (30, 40). flags must have at
        // least as many entries as there are copies.
        copies = new int[(row.length - 1) / 2][];
        for (int j = 0; j < copies.length; j++) {
            copies[j] = new int[] { row[1 + 2 * j], row[2 + 2 * j] };
        }
        copyVisible = flags;
    }

    private int camX() {
        return host == null ? 0 : host.camX;
    }

    private int camY() {
        return host == null ? 0 : host.camY;
    }

    public int getX() {
        // Example: x 300 with camX -100 gives screen x 200, and setPosition(200, ...) under the
        // same camera stores 300 again.
        return x + camX();
    }

    public int getY() {
        return y + camY();
    }

    public void setPosition(int screenX, int screenY) {
        x = screenX - camX();
        y = screenY - camY();
    }

    public void move(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAnimation(int animation) {
        sprite.setAnimation(animation);
    }

    public int getFrame() {
        return sprite.getFrame();
    }

    public int getFrameCount() {
        return sprite.getFrameCount();
    }

    /** Advances the animation every other frame. */
    public void tick() {
        // Example: with looping off and 4 frames, frames 0 to 3 each last two ticks and frame 3
        // then stays.
        if (++ticks % 2 == 0 && (looping || sprite.getFrame() < sprite.getFrameCount() - 1)) {
            sprite.nextFrame();
        }
    }

    public void paint(Graphics g) {
        if (!visible) {
            return;
        }
        if (copies == null) {
            sprite.setPosition(getX(), getY());
            sprite.paint(g);
            return;
        }
        for (int i = 0; i < copies.length; i++) {
            if (copyVisible[i]) {
                // Copies replace the sprite's own position; the one sprite is moved and drawn once
                // per visible copy.
                sprite.setPosition(copies[i][0] + host.camX, copies[i][1] + host.camY);
                sprite.paint(g);
            }
        }
    }
}
