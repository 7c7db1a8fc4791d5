/*
 * Runs a shop panel. initShop supplies the title and item ids, and paint lists them with their
 * prices and the money total. The OK keys call buy, and a refusal raises the alert. While the
 * alert is up it takes every key, and paint clears the refusal once the alert is dismissed.
 */
package com.game.core.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.util.GameUtil;

import kuleGame.main.GameMain;

/**
 * A shop: its items (item table rows) with their prices, a cursor, and the party's money. OK buys
 * one of the chosen item into the bag when the money covers its price; the right soft key leaves.
 */
public class StoreBase extends BaseLayer {
    public int type;
    public String title;
    /**
     * Empty until initShop supplies the list; the cursor keys and buy expect at least one item.
     */
    public int[] itemIds = new int[0];
    public int selected;
    AlertBox alert = new AlertBox();
    boolean refused;
    Image money;

    public StoreBase(GameMain game, int type) {
        super(game);
        this.type = type;
        money = GameUtil.loadImage("/ui/mon");
    }

    public void initShop(String title, int[] itemIds) {
        this.title = title;
        this.itemIds = itemIds;
    }

    /** Buys one of the chosen item; false, and nothing bought, when the money is short. */
    public boolean buy() {
        int item = itemIds[selected];
        int price = GameData.price(item);
        // The money is checked before any is taken, so a refused purchase changes neither the
        // money nor the bag.
        if (GameSettings.money < price) {
            return false;
        }
        GameSettings.money -= price;
        // The id goes in as text, the form ItemGrid parses back to a number.
        ItemBag.add(String.valueOf(item));
        return true;
    }

    public void paint(Graphics g) {
        Effects.drawWindow(g);
        int x = GameConfig.originX;
        int y = GameConfig.originY;
        GameUtil.drawBorderedString(g, title, x + 120, y + 17, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        int line = GameConfig.font.getHeight() + 4;
        // At most 11 rows show. Once the cursor passes row 10 the list scrolls so the cursor is
        // the last row; selected 13 shows rows 3 to 13.
        int first = Math.max(0, selected - 10);
        for (int i = first; i < itemIds.length && i < first + 11; i++) {
            int row = y + 50 + (i - first) * line;
            if (i == selected) {
                GameUtil.fillAlphaRect(g, x + 12, row - 2, 216, line, 0x80A00000);
            }
            GameUtil.drawBorderedString(g, GameData.itemTable[itemIds[i]][1], x + 20, row, Graphics.TOP | Graphics.LEFT,
                    GameData.itemColors[itemIds[i]][0], 0);
            GameUtil.drawBorderedString(g, String.valueOf(GameData.price(itemIds[i])), x + 220, row,
                    Graphics.TOP | Graphics.RIGHT, 0xFFFFFF, 0);
        }
        if (money != null) {
            g.drawImage(money, x + 66, y + 293, Graphics.TOP | Graphics.LEFT);
        }
        GameUtil.drawBorderedString(g, String.valueOf(GameSettings.money), x + 88, y + 293, Graphics.TOP | Graphics.LEFT,
                0xFFFF00, 0);
        Effects.drawLeftButton(g, 8);
        Effects.drawRightButton(g, 0);
        // The alert is drawn last so it covers the list. When show answers true the refusal ends
        // and the box is reset for the next one.
        if (refused && alert.show("银两不足!", g)) {
            refused = false;
            alert.init();
        }
    }

    public void onKeyPressed(int key) {
        if (refused) {
            alert.onKeyPressed(key);
        } else if (key == GameConfig.keyUp || key == GameConfig.KEY_NUM2) {
            // Adding length - 1 before the modulo keeps the result non-negative, so up from 0 with
            // 5 items goes to 4.
            selected = (selected + itemIds.length - 1) % itemIds.length;
        } else if (key == GameConfig.keyDown || key == GameConfig.KEY_NUM8) {
            selected = (selected + 1) % itemIds.length;
        } else if (key == GameConfig.keyFire || key == GameConfig.KEY_NUM5 || key == GameConfig.keyLeftSoft) {
            refused = !buy();
        } else if (key == GameConfig.keyRightSoft) {
            closed = true;
        }
    }

}
