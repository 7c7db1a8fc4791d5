/*
 * Draws an area map as a grid of named boxes joined by short link lines, and closes on any key or
 * touch. init supplies parallel arrays indexed by node. paint places each node in a cell of a 240
 * by 240 area and colours it from mapId and the story step. canFly reads the links of the node
 * whose type is mapId.
 */
package com.game.engine.script;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.ui.BaseLayer;
import com.game.core.ui.Effects;
import com.game.core.util.GameUtil;

import kuleGame.main.GameMain;

/**
 * The area map of the map group that mapId belongs to: a node per map on a grid of cols x rows
 * cells, red where the party is, yellow where the current quest leads (the story step is in the
 * node's access row), and the links each node's modes name (0 up, 1 down, 2 left, 3 right). Any
 * key closes it.
 */
public class MapBase extends BaseLayer {
    /**
     * Two legend lines, drawn yellow then red to match the destination colour and the current-node
     * colour.
     */
    public String[] legend = new String[2];
    public int mapId;
    public String[] names = new String[0];
    public int[][] pos;
    public int[] types;
    public int[][] access;
    public int[][] modes;
    public int cols = 1;
    public int rows = 1;

    public MapBase(GameMain game, int mapId) {
        super(game);
        this.mapId = mapId;
    }

    public void init(String[] names, int[][] pos, int[] types, int[][] access, int[][] modes, int cols, int rows) {
        this.names = names;
        this.pos = pos;
        this.types = types;
        this.access = access;
        this.modes = modes;
        this.cols = cols;
        this.rows = rows;
    }

    /** True when node i is the current quest's destination. */
    public boolean isDestination(int i) {
        // Entries of -1 pad the row and are skipped, so a row of all -1 never marks a destination.
        for (int k = 0; k < access[i].length; k++) {
            if (access[i][k] != -1 && access[i][k] == GameData.storyStep) {
                return true;
            }
        }
        return false;
    }

    /** False on a map whose node has no links: 翔天翼 cannot take off or land there. */
    public boolean canFly() {
        for (int i = 0; i < names.length; i++) {
            if (types[i] == mapId) {
                // Only the first link is checked, so a node whose modes row starts with -1 counts
                // as having none. A mapId that matches no node allows flying.
                return modes[i][0] != -1;
            }
        }
        return true;
    }

    public void paint(Graphics g) {
        Effects.drawWindow(g);
        // Example: cols 4 gives 60-pixel cells, so a node in column 1 is centred 90 pixels from
        // left. A mode 3 link from it runs 30 pixels right, to the cell's edge.
        int cw = 240 / cols;
        int ch = 240 / rows;
        int left = GameConfig.originX;
        int top = GameConfig.originY + 20;
        int[][] step = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };
        for (int i = 0; i < names.length; i++) {
            int cx = left + pos[i][0] * cw + cw / 2;
            int cy = top + pos[i][1] * ch + ch / 2;
            g.setColor(0xCCA050);
            for (int k = 0; k < modes[i].length; k++) {
                if (modes[i][k] >= 0) {
                    g.drawLine(cx, cy, cx + step[modes[i][k]][0] * cw / 2, cy + step[modes[i][k]][1] * ch / 2);
                }
            }
        }
        // Boxes are drawn in a second pass so they cover the link lines of every node.
        for (int i = 0; i < names.length; i++) {
            int cx = left + pos[i][0] * cw + cw / 2;
            int cy = top + pos[i][1] * ch + ch / 2;
            int color = types[i] == mapId ? 0xFF0000 : isDestination(i) ? 0xFFFF00 : 0x404060;
            g.setColor(color);
            g.fillRect(cx - 34, cy - 12, 68, 24);
            GameUtil.drawBorderedString(g, names[i], cx, cy - GameConfig.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER,
                    0xFFFFFF, 0);
        }
        for (int i = 0; i < legend.length; i++) {
            GameUtil.drawBorderedString(g, legend[i], left + 20, top + 250 + i * 24, Graphics.TOP | Graphics.LEFT,
                    i == 0 ? 0xFFFF00 : 0xFF0000, 0);
        }
    }

    public void onKeyPressed(int key) {
        closed = true;
    }

    public void onPointerPressed(int x, int y) {
        closed = true;
    }
}
