/*
 * Lets a map's script fill the host's dialogue queue, set the portraits its rows point at and
 * arrange a shop to open after the rows. It keeps no state of its own besides the host.
 */
package com.game.engine.script;

import com.game.engine.host.GameHost;

/**
 * A map's dialogue script: dispatchEvent queues the rows for a character or a hint, which the
 * host shows one by one in its dialogue box.
 */
public abstract class GameScript {
    public GameHost host;

    public GameScript(GameHost host) {
        this.host = host;
    }

    public abstract void dispatchEvent(int mapId, int event);

    /** Queues rows {text, speaker, portrait slot or null, ..., anchor, ...}. */
    public void addLines(String[][] rows) {
        for (int i = 0; i < rows.length; i++) {
            host.dialog.addElement(rows[i]);
        }
    }

    /** The portraits (role ids) that the following rows' portrait slots index. */
    public void setPortraits(int[] portraits) {
        host.portraits = portraits;
    }

    /** Opens the shop of this type once the queued rows are shown. */
    public void openShop(int type) {
        // The map screen opens this shop type once its dialogue queue is empty, then sets the
        // value back to -1.
        host.shopAfterDialog = type;
        host.main.artifactShopEnabled = true;
    }
}
