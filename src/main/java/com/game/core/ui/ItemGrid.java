package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A grid of the bag's items with a cursor.
 */
public class ItemGrid {
    int x, y, cols, rows;
    int selected;

    public ItemGrid(int x, int y, int cols, int rows) {
        this.x = x;
        this.y = y;
        this.cols = cols;
        this.rows = rows;
    }

    public void init() {
        selected = 0;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void drawBackground(Graphics g) {
    }

    public void drawItems(Graphics g) {
    }

    public void drawCursor(Graphics g) {
    }

    public void onKeyPressed(int key) {
    }

    public void onPointerPressed(int x, int y) {
    }

    public void gc() {
    }
}
