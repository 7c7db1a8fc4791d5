package com.game.engine.script;

import com.game.engine.host.GameHost;

/**
 * A map's dialogue script: dispatchEvent queues the rows for a character or a hint.
 */
public abstract class GameScript {
    public GameHost host;

    public GameScript(GameHost host) {
        this.host = host;
    }

    public abstract void dispatchEvent(int event, int stage);

    public void addLines(String[][] rows) {
    }

    public void setFlags(int[] flags) {
    }

    public void openShop(int type) {
    }
}
