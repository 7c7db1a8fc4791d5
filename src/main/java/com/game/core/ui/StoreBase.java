package com.game.core.ui;

import javax.microedition.lcdui.Graphics;

import kuleGame.main.GameMain;

/**
 * A shop of a given type: the subclass names its title and items (item table rows).
 */
public class StoreBase extends BaseLayer {
    public int type;
    public String title;
    public int[] itemIds;

    public StoreBase(GameMain game, int type) {
        super(game);
        this.type = type;
    }

    public void initShop(String title, int[] itemIds) {
        this.title = title;
        this.itemIds = itemIds;
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
