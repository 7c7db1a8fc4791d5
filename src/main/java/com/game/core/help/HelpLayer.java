/*
 * An overlay with two states held in page: the two-entry menu when page is negative, or a help
 * page otherwise. Keys move within whichever state is showing; the purchase entry hands off to the
 * engine's purchase screen, and setting closed ends the layer.
 */
package com.game.core.help;

import javax.microedition.lcdui.Graphics;

import com.app.config.data.HelpInfo;
import com.game.core.config.GameConfig;
import com.game.core.engine.GameEngine;
import com.game.core.ui.BaseLayer;
import com.game.core.ui.Effects;
import com.game.core.ui.TextParser;
import com.game.core.util.GameUtil;
import com.store.purchase.PurchaseTask;

import kuleGame.main.GameMain;

/**
 * The service menu of the right soft key: the help pages, and the purchase of 翔天翼. In the help,
 * left and right turn the pages; the right soft key goes back.
 */
public class HelpLayer extends BaseLayer {
    static final String[] ENTRIES = { "游戏帮助", "翔天翼" };
    /**
     * Only 0 or 1, since the menu has exactly two entries.
     */
    public int selected;
    /** The help page shown, or -1 for the menu. */
    public int page = -1;
    private final TextParser parser = new TextParser('*', '+', '#');

    public HelpLayer(GameEngine game) {
        super(game);
    }

    public void paint(Graphics g) {
        Effects.drawWindow(g);
        int cx = GameConfig.screenWidth >> 1;
        // A negative page draws the menu with the selected entry in orange; otherwise it draws one
        // help page's title and text.
        if (page < 0) {
            GameUtil.drawBorderedString(g, "<服务选单>", cx, GameConfig.originY + 17, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
            for (int i = 0; i < ENTRIES.length; i++) {
                GameUtil.drawBorderedString(g, ENTRIES[i], cx, GameConfig.originY + 80 + i * 30, Graphics.TOP | Graphics.HCENTER,
                        i == selected ? 0xFF9100 : 0xFFFFFF, 0);
            }
            Effects.drawLeftButton(g, 8);
        } else {
            GameUtil.drawBorderedString(g, "<" + HelpInfo.helpTexts[0][page] + ">", cx, GameConfig.originY + 17,
                    Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
            parser.draw(g, HelpInfo.helpTexts[1][page], GameConfig.originX + 16, GameConfig.originY + 50, 208, 0, 0xFFFFFF,
                    0xFFFF00);
        }
        Effects.drawRightButton(g, 0);
    }

    public void onKeyPressed(int key) {
        // Page count comes from the titles in row 0, so row 1 needs at least as many texts.
        int pages = HelpInfo.helpTexts[0].length;
        // On a page the confirm keys do nothing; only turning pages and going back apply.
        boolean ok = key == GameConfig.keyFire || key == GameConfig.KEY_NUM5 || key == GameConfig.keyLeftSoft;
        if (page >= 0) {
            if (key == GameConfig.keyLeft || key == GameConfig.KEY_NUM4) {
                // Pages wrap: with 3 pages, left from page 0 gives (0 + 3 - 1) % 3 = 2.
                page = (page + pages - 1) % pages;
            } else if (key == GameConfig.keyRight || key == GameConfig.KEY_NUM6) {
                page = (page + 1) % pages;
            } else if (key == GameConfig.keyRightSoft) {
                page = -1;
            }
        } else if (key == GameConfig.keyUp || key == GameConfig.keyDown || key == GameConfig.KEY_NUM2
                || key == GameConfig.KEY_NUM8) {
            // Up and down both just flip between the two entries.
            selected = 1 - selected;
        } else if (ok && selected == 0) {
            page = 0;
        } else if (ok) {
            // Opens the engine's purchase screen for PurchaseTask.WING; the layer itself stays
            // open.
            game.showScreen(GameMain.PURCHASE, PurchaseTask.WING, 0, false);
        } else if (key == GameConfig.keyRightSoft) {
            closed = true;
        }
    }
}
