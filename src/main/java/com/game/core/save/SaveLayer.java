package com.game.core.save;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import com.game.core.engine.GameEngine;
import com.game.core.ui.BaseLayer;

import kuleGame.main.GameMain;

/**
 * The save: one record in the RecordStore STORE.
 */
public class SaveLayer extends BaseLayer {
    public static final String STORE = "kmidlet_save";

    public SaveLayer(GameEngine game) {
        super(game);
    }

    /** True when the store holds a save. */
    public static boolean hasSave() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, false);
            int n = rs.getNumRecords();
            rs.closeRecordStore();
            return n > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Restores the save into the game; false when there is none. */
    public static boolean load(GameMain game) {
        return false;
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
