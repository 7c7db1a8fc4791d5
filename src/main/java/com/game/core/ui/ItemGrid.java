/*
 * Shows the first bag list as a paged grid. first derives the visible page from the clamped
 * cursor. drawBackground, drawItems and drawCursor then paint the cells in that order. Key or tap
 * input moves the cursor only onto slots that hold an item.
 */
package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.player.ItemBag;
import com.game.core.util.GameUtil;

/**
 * The bag's items in a grid of 24-pixel cells, one per bag slot, a page of cols x rows at a time,
 * with a cursor that stays on the bag's items; the page follows the cursor.
 */
public class ItemGrid {
    static final int CELL = 24;
    int x, y, cols, rows;
    /**
     * May point past the bag after items leave it; readers go through getSelectedIndex, which
     * clamps it.
     */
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

    int size() {
        return ItemBag.slots[0].size();
    }

    /** The bag slot of the page's first cell. */
    int first() {
        // Rounds the cursor down to a page boundary: with 4 columns and 3 rows a page holds 12, so
        // cursor 14 gives 12.
        return getSelectedIndex() / (cols * rows) * (cols * rows);
    }

    /** The bag slot under the cursor, always below the bag's size when it holds anything. */
    public int getSelectedIndex() {
        // An empty bag gives min(selected, -1) = -1, which max lifts to 0.
        return Math.max(0, Math.min(selected, size() - 1));
    }

    public void drawBackground(Graphics g) {
        for (int k = 0; k < cols * rows; k++) {
            GameUtil.fillAlphaRect(g, x + (k % cols) * CELL + 1, y + (k / cols) * CELL + 1, CELL - 2, CELL - 2, 0x60000000);
        }
    }

    /** Each item as the first sign of its name. */
    public void drawItems(Graphics g) {
        int first = first();
        for (int k = 0; k < cols * rows && first + k < size(); k++) {
            // Slot entries are item ids stored as text; the id indexes both the item table's name
            // column and the colour table.
            int item = Integer.parseInt(ItemBag.slots[0].elementAt(first + k).toString());
            GameUtil.drawBorderedString(g, GameData.itemTable[item][1].substring(0, 1), x + (k % cols) * CELL + CELL / 2,
                    y + (k / cols) * CELL + (CELL - GameConfig.font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER,
                    GameData.itemColors[item][0], 0);
        }
    }

    public void drawCursor(Graphics g) {
        // Cursor 14 on a 12-cell page gives k = 2, which is column 2 of the top row.
        int k = getSelectedIndex() - first();
        g.setColor(0xFF0000);
        g.drawRect(x + (k % cols) * CELL, y + (k / cols) * CELL, CELL - 1, CELL - 1);
    }

    public void onKeyPressed(int key) {
        int k = getSelectedIndex();
        if (key == GameConfig.keyLeft || key == GameConfig.KEY_NUM4) {
            k--;
        } else if (key == GameConfig.keyRight || key == GameConfig.KEY_NUM6) {
            k++;
        } else if (key == GameConfig.keyUp || key == GameConfig.KEY_NUM2) {
            k -= cols;
        } else if (key == GameConfig.keyDown || key == GameConfig.KEY_NUM8) {
            k += cols;
        }
        // A move that would leave 0..size - 1 is dropped, so the cursor stops at the ends instead
        // of wrapping. Left from a row's first cell goes to the previous row's last cell.
        if (k >= 0 && k < size()) {
            selected = k;
        }
    }

    public void onPointerPressed(int px, int py) {
        int k = first() + (py - y) / CELL * cols + (px - x) / CELL;
        if (px >= x && py >= y && px < x + cols * CELL && py < y + rows * CELL && k < size()) {
            selected = k;
        }
    }

    public void gc() {
    }
}
