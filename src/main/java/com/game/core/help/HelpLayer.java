package com.game.core.help;

import javax.microedition.lcdui.Graphics;

import com.game.core.engine.GameEngine;
import com.game.core.ui.BaseLayer;

public class HelpLayer extends BaseLayer {
    public HelpLayer(GameEngine game) {
        super(game);
    }

    public void paint(Graphics g) {
        closed = true;
    }
}
