package com.game.core.info;

import javax.microedition.lcdui.Graphics;

import com.game.core.engine.GameEngine;
import com.game.core.ui.BaseLayer;

public class InfoLayer extends BaseLayer {
    public InfoLayer(GameEngine game) {
        super(game);
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
