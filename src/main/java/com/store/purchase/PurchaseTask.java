/*
 * Asks the player to confirm a purchase, then calls BillingService and shows the answer in an
 * alert until that alert ends the layer. paint always draws the prompt, and once paid is set it
 * also draws the alert, closing the layer when show returns true. Before the answer, onKeyPressed
 * handles confirm and back; after it, every key goes to the alert.
 */
package com.store.purchase;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.engine.GameEngine;
import com.game.core.ui.AlertBox;
import com.game.core.ui.BaseLayer;
import com.game.core.ui.Effects;
import com.store.billing.BillingService;

/**
 * Buys a product through the billing service: FULL_VERSION, the whole story, or WING, 翔天翼. The
 * player confirms, the service answers, and the answer is shown; a paid product is the game's.
 */
public class PurchaseTask extends BaseLayer {
    /**
     * These double as indexes into NAMES, so productId must be 0 or 1.
     */
    public static final int FULL_VERSION = 0, WING = 1;
    static final String[] NAMES = { "正式版", "翔天翼" };

    public int productId;
    /** Null until the service has answered. */
    public Boolean paid;
    AlertBox alert = new AlertBox();

    public PurchaseTask(GameEngine game, int productId, int arg1, boolean arg2) {
        super(game);
        this.productId = productId;
    }

    public void paint(Graphics g) {
        Effects.drawPrompt(g, "<提示>", "是否购买[" + NAMES[productId] + "]?", null, "确认", "返回");
        if (paid != null && alert.show(paid.booleanValue() ? "购买成功!" : "购买失败!", g)) {
            closed = true;
        }
    }

    public void onKeyPressed(int key) {
        if (paid != null) {
            alert.onKeyPressed(key);
        } else if (key == GameConfig.keyLeftSoft || key == GameConfig.keyFire || key == GameConfig.KEY_NUM5) {
            // Once paid is set, later keys go to the alert, so a second confirm press cannot buy
            // again.
            paid = new Boolean(BillingService.buy(productId));
            if (paid.booleanValue()) {
                // Every product other than FULL_VERSION is treated as WING here.
                if (productId == FULL_VERSION) {
                    game.fullVersion = true;
                } else {
                    game.flightEnabled = true;
                }
            }
        } else if (key == GameConfig.keyRightSoft) {
            closed = true;
        }
    }

}
