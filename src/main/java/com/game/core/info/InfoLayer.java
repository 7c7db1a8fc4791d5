/*
 * An overlay over the game with three pages that share one selected party member. On the stats
 * page, confirm on a slot fills choices with the bag's fitting equipment, and a second confirm
 * calls wear, which swaps items between bag and Layout and trims current HP and MP to the new
 * maxima. On the items page the grid takes keys first, and confirm uses the selected bag item on
 * the member. While choices is set, all keys go to that list.
 */
package com.game.core.info;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.engine.GameEngine;
import com.game.core.model.Layout;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.ui.BaseLayer;
import com.game.core.ui.Effects;
import com.game.core.ui.ItemGrid;
import com.game.core.util.GameUtil;

/**
 * The info menu of the left soft key, in three pages that the left soft key turns: a party
 * member's stats and equipment (choose a slot, then an item of the bag to wear, or take it off),
 * the items (a potion is used on the member), and the member's skills. Left and right change the
 * member on the stats and skills pages; the right soft key goes back.
 */
public class InfoLayer extends BaseLayer {
    static final String[] PAGES = { "属性", "物品", "技能" };
    static final String[] SLOTS = { "武器", "头部", "身体", "脚部", "饰品" };
    /**
     * 0 stats, 1 items, 2 skills; the left soft key cycles them.
     */
    public int page;
    /** Index of the member among the filled party slots. */
    public int member;
    /**
     * Equipment slot 0 to 4 highlighted on the stats page.
     */
    public int slot;
    /** While choosing what to wear: the bag rows that fit the slot, or null. */
    public Vector choices;
    /**
     * Row 0 of the list is "-" (take off); row i above 0 is choices[i - 1].
     */
    public int choice;
    /**
     * Skill row 0 to 5 on the skills page.
     */
    public int skill;
    ItemGrid grid = new ItemGrid(GameConfig.originX + 36, GameConfig.originY + 64, 7, 4);

    public InfoLayer(GameEngine game) {
        super(game);
    }

    /** The role id of the member shown. */
    public int role() {
        // member indexes this array, so it must stay below the number of filled party slots.
        int[] ids = { game.party.firstMemberId, game.party.secondMemberId, game.party.thirdMemberId };
        return ids[member];
    }

    /** The bag's equipment for a slot that the role may wear. */
    Vector fitting(int role, int slot) {
        Vector rows = new Vector();
        // Bag row i is the item id in slots[0] and its count in slots[1], both stored as text.
        for (int i = 0; i < ItemBag.slots[0].size(); i++) {
            int item = Integer.parseInt(ItemBag.slots[0].elementAt(i).toString());
            String[] row = GameData.itemTable[item];
            int who = Integer.parseInt(row[3]);
            // Kind "2" is equipment; column 4 is its slot and column 3 its wearer, where 6 lets
            // any role wear it.
            if (row[0].equals("2") && Integer.parseInt(row[4]) == slot && (who == role || who == 6)) {
                rows.addElement(new Integer(item));
            }
        }
        return rows;
    }

    /** Puts item on the role's slot (-1 takes it off); what it wore goes back to the bag. */
    public static void wear(int role, int slot, int item) {
        // The old item goes back to the bag before the new one leaves it, so swapping two items
        // keeps both.
        int old = Layout.equipped[role][slot];
        if (old >= 0) {
            ItemBag.add(String.valueOf(old));
        }
        if (item >= 0) {
            ItemBag.remove(item);
        }
        Layout.place(role, slot, item);
        // Trims current HP and MP to the new maxima, which include equipment: at 300 HP, removing
        // a +50 HP piece from a 320 maximum leaves 270 of 270.
        GameSettings.currentHp[role] = Math.min(GameSettings.currentHp[role], GameSettings.getMaxHp(role));
        GameSettings.currentMp[role] = Math.min(GameSettings.currentMp[role], GameSettings.getMaxMp(role));
    }

    public void paint(Graphics g) {
        Effects.drawWindow(g);
        int x = GameConfig.originX + 16;
        int y = GameConfig.originY + 40;
        // Row height is the font height plus 4 pixels.
        int line = GameConfig.font.getHeight() + 4;
        int r = role();
        GameUtil.drawBorderedString(g, "<" + PAGES[page] + ">", GameConfig.screenWidth >> 1, GameConfig.originY + 12,
                Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        if (page == 0) {
            String[] stats = { GameSettings.NAMES[r] + "  Lv" + GameSettings.level[r],
                    GameSettings.exp[r] + "/" + GameSettings.nextExp[r],
                    "HP " + GameSettings.currentHp[r] + "/" + GameSettings.getMaxHp(r),
                    "MP " + GameSettings.currentMp[r] + "/" + GameSettings.getMaxMp(r),
                    "攻击 " + GameSettings.getAttack(r) + "  防御 " + GameSettings.getDefense(r),
                    "身法 " + GameSettings.getStat(r, GameSettings.SPEED) };
            for (int i = 0; i < stats.length; i++) {
                GameUtil.drawBorderedString(g, stats[i], x, y + i * line, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
            }
            for (int s = 0; s < 5; s++) {
                int item = Layout.equipped[r][s];
                // Slot rows sit below the six stat rows, 6 pixels lower.
                int top = y + (stats.length + s) * line + 6;
                // The slot highlight is hidden while a wear list is open.
                if (s == slot && choices == null) {
                    GameUtil.fillAlphaRect(g, x - 4, top - 2, 216, line, 0x80A00000);
                }
                GameUtil.drawBorderedString(g, SLOTS[s] + " " + (item < 0 ? "-" : GameData.itemTable[item][1]), x, top,
                        Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
            }
            if (choices != null) {
                // The list starts below all 11 rows (6 stats plus 5 slots).
                int top = y + 11 * line + 12;
                // Runs to choices.size() inclusive because row 0 is the "-" entry.
                for (int i = 0; i <= choices.size(); i++) {
                    String name = i == 0 ? "-" : GameData.itemTable[((Integer) choices.elementAt(i - 1)).intValue()][1];
                    GameUtil.drawBorderedString(g, name, x + 20, top + i * line, Graphics.TOP | Graphics.LEFT,
                            i == choice ? 0xFF9100 : 0xFFFFFF, 0);
                }
            }
        } else if (page == 1) {
            grid.drawBackground(g);
            grid.drawItems(g);
            grid.drawCursor(g);
            // Nothing is described when the bag is empty, since the grid has no selection then.
            if (ItemBag.slots[0].size() > 0) {
                int i = grid.getSelectedIndex();
                ItemBag.drawItemInfo(g, GameConfig.originX + 30, GameConfig.originY + 167, null, null,
                        Integer.parseInt(ItemBag.slots[0].elementAt(i).toString()),
                        Integer.parseInt(ItemBag.slots[1].elementAt(i).toString()));
            }
            GameUtil.drawBorderedString(g, GameSettings.NAMES[r] + " HP " + GameSettings.currentHp[r] + " MP "
                    + GameSettings.currentMp[r], x, GameConfig.originY + 200, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
        } else {
            GameUtil.drawBorderedString(g, GameSettings.NAMES[r], x, y, Graphics.TOP | Graphics.LEFT, 0xFFFFFF, 0);
            // Each skill row is 21 pixels tall, so the highlight moves by that much per step.
            GameUtil.fillAlphaRect(g, x, y + line + skill * 21, 208, 20, 0x80A00000);
            Level.drawSkillList(g, r, null, null, null, null, x, y + line);
            Level.drawSkillInfo(null, null, r, skill, x, y + line + 140, 5);
        }
        Effects.drawRightButton(g, 0);
    }

    public void onKeyPressed(int key) {
        boolean ok = key == GameConfig.keyFire || key == GameConfig.KEY_NUM5;
        boolean up = key == GameConfig.keyUp || key == GameConfig.KEY_NUM2;
        boolean down = key == GameConfig.keyDown || key == GameConfig.KEY_NUM8;
        boolean left = key == GameConfig.keyLeft || key == GameConfig.KEY_NUM4;
        boolean right = key == GameConfig.keyRight || key == GameConfig.KEY_NUM6;
        // While choosing, keys act only on the list; the right soft key closes it without change.
        if (choices != null) {
            if (up || down) {
                // The list wraps over size + 1 rows: with 2 fitting items, up from row 0 gives (0
                // + 2) % 3 = 2.
                choice = (choice + (up ? choices.size() : 1)) % (choices.size() + 1);
            } else if (ok) {
                wear(role(), slot, choice == 0 ? -1 : ((Integer) choices.elementAt(choice - 1)).intValue());
                choices = null;
            } else if (key == GameConfig.keyRightSoft) {
                choices = null;
            }
        } else if (key == GameConfig.keyRightSoft) {
            closed = true;
        } else if (key == GameConfig.keyLeftSoft) {
            // Turning the page keeps member, slot and skill as they are.
            page = (page + 1) % PAGES.length;
        } else if (page == 1) {
            // The grid moves first, so confirm uses the item now under the cursor on the member
            // shown.
            grid.onKeyPressed(key);
            if (ok && ItemBag.slots[0].size() > 0) {
                ItemBag.use(Integer.parseInt(ItemBag.slots[0].elementAt(grid.getSelectedIndex()).toString()), role());
            }
        } else if (left || right) {
            // Reached only on the stats and skills pages. It wraps: with 3 members, left from 0
            // gives (0 + 2) % 3 = 2.
            member = (member + (left ? game.party.partySize - 1 : 1)) % game.party.partySize;
        } else if (page == 0 && (up || down)) {
            // Wraps over five slots; up adds 4, i.e. steps back one.
            slot = (slot + (up ? 4 : 1)) % 5;
        } else if (page == 2 && (up || down)) {
            // Wraps over six skills; up adds 5, i.e. steps back one.
            skill = (skill + (up ? 5 : 1)) % 6;
        } else if (page == 0 && ok) {
            choices = fitting(role(), slot);
            choice = 0;
        }
    }
}
