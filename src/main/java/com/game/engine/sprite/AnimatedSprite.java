/*
 * Loads a sheet of equal-size frames and draws one of them, picked by animation row and frame
 * column, with the position as the frame's bottom centre. The constructor sets the size and frame
 * counts. setAnimation and nextFrame pick the frame, setPosition places it, and paint clips the
 * sheet down to that frame.
 */
package com.game.engine.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.app.config.skill.StringTable;
import com.game.core.util.GameUtil;

/**
 * A sprite of numbered, looping animations. The ".sprite" file is text: a header line, then the
 * frame width and height, then the frame count of each animation. In the ".png" animation
 * a is row a and frame f is column f. The position is the sprite's foot: the frame is drawn
 * centred above it. A missing file gives a sprite that draws nothing.
 */
public class AnimatedSprite {
    /** Frame counts per animation. */
    public int[] spriteData;
    public Image image;
    public int width;
    public int height;
    private int animation;
    private int frame;
    private int x;
    private int y;

    public AnimatedSprite(String spritePath, String pngPath) {
        // One frame by default, kept when the text has fewer than two lines, so getFrameCount and
        // nextFrame still work.
        spriteData = new int[] { 1 };
        StringTable t = new StringTable();
        t.loadLines(spritePath);
        String[] lines = t.getAll();
        if (lines.length < 2) {
            return;
        }
        try {
            // Width and height come from the first returned line and the frame counts from the
            // second. Any failure leaves image null, so paint draws nothing.
            int[] size = GameUtil.numbers(lines[0], ' ');
            width = size[0];
            height = size[1];
            spriteData = GameUtil.numbers(lines[1], ' ');
            image = Image.createImage(pngPath);
        } catch (Exception e) {
            image = null;
        }
    }

    public void setAnimation(int animation) {
        if (animation != this.animation) {
            this.animation = animation;
            // Setting the same animation again keeps the frame, so callers can set it every tick
            // without restarting it.
            frame = 0;
        }
    }

    public int getAnimation() {
        return animation;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getFrame() {
        return frame;
    }

    public int getFrameCount() {
        if (spriteData == null || animation < 0 || animation >= spriteData.length) {
            return 1;
        }
        return spriteData[animation];
    }

    /** Moves to the next frame, back to the first after the last. */
    public void nextFrame() {
        frame++;
        if (frame >= getFrameCount()) {
            frame = 0;
        }
    }

    public void paint(Graphics g) {
        if (image == null || spriteData == null) {
            return;
        }
        int left = x - (width >> 1);
        int top = y - height;
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(left, top, width, height);
        // Example: width 32 and height 48 at (100, 200) clip to (84, 152). Frame 2 of animation 1
        // then draws the sheet at (20, 104), so that frame fills the clip. The previous clip is
        // restored afterwards.
        g.drawImage(image, left - frame * width, top - animation * height, Graphics.TOP | Graphics.LEFT);
        g.setClip(cx, cy, cw, ch);
    }
}
