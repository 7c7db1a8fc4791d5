package com.store.purchase;

import javax.microedition.lcdui.Graphics;

import com.game.core.engine.GameEngine;
import com.game.core.ui.BaseLayer;

/**
 * Buys a product through the billing service.
 */
public class PurchaseTask extends BaseLayer {
    int productId;

    public PurchaseTask(GameEngine game, int productId, int arg1, boolean arg2) {
        super(game);
        this.productId = productId;
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
