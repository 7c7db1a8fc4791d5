/*
 * Runs the command phase of a battle, the menu a player uses to choose each hero's action.
 * render() picks what to draw from subState: the sliding head panel with its command bar, the
 * skill list or the item grid, or a one-frame hand-off to the shop or to the attack. The key and
 * touch handlers only move selectedMenu or selectedSkill or set subState. A chosen skill or item
 * is carried out on the next render pass that sees the matching subState. The setup hooks build
 * heroes, texts and enemies from an EncounterTable: a random group keyed by map id, or a fixed
 * group keyed by the current event. initBattle must run before any method that reads battleData.
 */
package com.game.core.fight;

import com.game.monster.EncounterTable;
import com.game.monster.MonsterRoster;
import com.game.monster.NoOpMonster;
import com.game.core.data.GameData;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import com.game.core.player.GameSettings;
import com.game.engine.state.GameState;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.scene.BaseScene;
import com.game.core.ui.AlertBox;
import com.game.core.ui.Effects;
import com.game.core.ui.ItemGrid;
import com.game.core.ui.TextParser;
import com.game.core.util.GameUtil;
import kuleGame.main.GameMain;

import static com.game.core.config.GameConfig.*;

//战斗场景
public class FightScene extends BaseScene {
    // 战斗数据
    EncounterTable battleData;

    // 各角色头像显示区域的宽高
    int[][] headOffsets = {
            {134, 194},
            {123, 184},
            {135, 204},
            {131, 196}
    };
    /**
     * Indexed by selectedMenu, and the order matches subState = selectedMenu + 1: shop 1, skill 2,
     * attack 3, item 4, special 5.
     */
    String[] menuLabels = {"<进入商店>", "<使用技能>", "<普通攻击>", "<使用药品>", "<灭魂九天>"};
    /**
     * Counts 0 to 8; each of the three fill colours lasts three frames.
     */
    byte rainbowPhase = 0;
    /**
     * Direction flag for bobOffset, which swings between -2 and 2 to bob the menu slide bar.
     */
    boolean headBobDown = false;
    /**
     * Direction flag for flashPhase, which stays in the range 0 to 2 and sets the inset of the
     * pulsing selection box.
     */
    boolean flashUp = false;
    /**
     * Holds one of the mode constants below and selects both the drawing in render and the input
     * handler.
     */
    int subState = 0;
    byte flashPhase = 0;
    int selectedMenu;
    /**
     * Top of the bottom command bar: 44 pixels plus one text line and 2 pixels above the screen's
     * bottom edge.
     */
    int menuTop = screenHeight - 44 - (font.getHeight() + 2);
    /**
     * Alternates between 0 and shakeSize while the screen shakes.
     */
    int shakeOffset = 0;
    int shakeCount = 0;
    /**
     * Row 0 to 5 of the skill list; both handlers wrap it at these ends.
     */
    int selectedSkill = 0;
    /**
     * Starts at minus the head image width and grows toward 0 as the panel slides in. Input is
     * ignored while it is non-zero, and the bottom bar also sits lower by this amount.
     */
    int headSlideX = 0;
    int bobOffset = 0;

    /**
     * Values 1 to 5 are reached from the menu as selectedMenu + 1. Values 6 to 9 are pending
     * states that the panel drawing resolves on the next frame. render switches on the same
     * numbers as literals, so the two must stay in step.
     */
    final int modeMain = 0;
    final int modeShop = 1;
    final int modeSkill = 2;
    final int modeAttack = 3;
    final int modeItem = 4;
    final int modeSpecial = 5;
    final int modeCastSkill = 6;
    final int modeNoMp = 7;
    final int modeUseItem = 8;
    final int modeItemRefused = 9;

    Image imgUiTop;
    Image imgMemberFrame;
    Image imgWordFight;
    Image imgSlideBar;
    Image imgBar;
    Image imgHeadFrame;
    Image headImage;
    Image imgArrow;
    Image imgWordUi;
    Image imgNum3;
    Image imgNum2;
    Image imgMoney;
    Image imgWords;
    Image imgSkillIcon;
    Image imgWords1;

    TextParser textParser;
    AlertBox dialogBox;
    ItemGrid itemGrid;

    public FightScene(GameMain game) {
        super(game);
        imgUiTop = GameUtil.loadImage("/fight/ui1");
        imgMemberFrame = GameUtil.loadImage("/fight/ui2");
        imgWordFight = GameUtil.loadImage("/fight/word1");
        imgSlideBar = GameUtil.loadImage("/fight/word2");
        imgBar = GameUtil.loadImage("/fight/t");
        imgHeadFrame = GameUtil.loadImage("/fight/he");
        imgArrow = GameUtil.loadImage("/fight/fj");
        imgWordUi = GameUtil.loadImage("/ui/word");
        imgNum3 = GameUtil.loadImage("/ui/num3");
        imgNum2 = GameUtil.loadImage("/ui/num2");
        imgMoney = GameUtil.loadImage("/ui/mon");
        imgWords = GameUtil.loadImage("/ui/words");
        imgSkillIcon = GameUtil.loadImage("/ui/sicon");
        imgWords1 = GameUtil.loadImage("/ui/words1");
        textParser = new TextParser('/', '+', '#');
        dialogBox = new AlertBox();
        // The grid sits 36 and 64 pixels in from the layout origin. It takes touches and keys
        // before the item handlers check their own buttons.
        itemGrid = new ItemGrid(originX + 36, originY + 64, 7, 4);
    }

    /**
     * Draws the skill window and also resolves modeCastSkill and modeNoMp, so a confirmed cast
     * takes effect during drawing, not during input.
     */
    private void drawSkillPanel(Graphics g, int baseX, int baseY) {
        int role = heroes[activeHero].roleId;
        Effects.drawWindow(g);
        GameUtil.drawBorderedString(g, "<技能>", originX + 153, originY + 17, 17, 16777215, 0);

        Effects.drawFrame(g, baseX + 55, baseY + 64, 123, 131, true);

        // Six 21-pixel rows, one per selectedSkill value, so the highlight rectangle lines up with
        // row selectedSkill * 21.
        for (int i = 0; i < 6; i++) {
            GameUtil.fillAlphaRect(g, baseX + 58, baseY + 67 + i * 21, 117, 20, 1811939328);
        }
        Level.drawSkillList(g, role, imgWords, imgSkillIcon, imgWords1, imgNum3, baseX + 58, baseY + 67);
        drawPulseRect(g, baseX + 58, baseY + 67 + selectedSkill * 21, 117, 20);
        Effects.drawFrame(g, baseX + 55, baseY + 64, 123, 131, false);
        Effects.drawFrame(g, baseX + 23, baseY + 198, 194, 96, true);
        Level.drawSkillInfo(imgWords1, imgNum3, role, selectedSkill, baseX + 33, baseY + 207, 5);

        // The confirm button is drawn only when the hero has the highlighted skill.
        if (Level.hasSkill(role, GameData.skillTable[role][selectedSkill])) {
            Effects.drawLeftButton(g, 8);
        }

        Effects.drawRightButton(g, 0);

        // A confirm on a skill the hero lacks quietly goes back to the list. If the MP from
        // Level.getMpCost exceeds current MP, the code switches to the warning dialog. Otherwise
        // the skill is cast and the list is shown again.
        if (subState == modeCastSkill) {
            int skillId = GameData.skillTable[role][selectedSkill];
            int mpCost = Level.getSkillCost(role, skillId);
            if (Level.hasSkill(role, skillId)) {
                if (Level.getMpCost(skillId, role, mpCost) > GameSettings.currentMp[role]) {
                    // 技能消耗魔法大于现有魔法
                    subState = modeNoMp;
                } else {
                    castSkill(mpCost);
                    subState = modeSkill;
                }
            } else {
                subState = modeSkill;
            }
        } else if (subState == modeNoMp) {
            // show is called every frame until it reports the dialog closed. init then resets the
            // dialog so the next warning starts fresh.
            if (dialogBox.show("大侠~您人物的内力不够哦!", g)) {
                dialogBox.init();
                subState = modeSkill;
            }
        }
    }

    private void drawTopBar(Graphics g, int x, int y) {
        // Anchor 20 is TOP|LEFT. Five tiles of tileImage are laid edge to edge under topImage.
        g.drawImage(topImage, x, y, 20);
        for (int i = 0; i < 5; i++) {
            g.drawImage(tileImage, tileImage.getWidth() * i + x, topImage.getHeight() + y, 20);
        }
    }

    private void handleDialogTouch(int x, int y) {
        // When specialReady is true, drawWaitDialog starts the sequence at once and shows no
        // dialog, so touches are not forwarded then.
        if (!game.specialReady) {
            dialogBox.onPointerPressed(x, y);
        }
    }

    private void drawMenuScene(Graphics g) {
        // bobOffset runs 0, -1, -2, -1, 0, 1, 2, 1 and repeats, one step per frame.
        if (headBobDown) {
            bobOffset++;
            if (bobOffset == 2) {
                headBobDown = false;
            }
        } else {
            bobOffset--;
            if (bobOffset == -2) {
                headBobDown = true;
            }
        }

        drawHeadPanel(g);
        // With four options the bar starts at x 22, and with the special fifth option at x 11.
        // Each step is 18 pixels, so option 2 lands at x 58 or x 47.
        if (!specialEnabled) {
            drawSlideBar(g, selectedMenu * 18 + 22, menuTop + 7 - headSlideX + bobOffset, selectedMenu);
        } else {
            drawSlideBar(g, selectedMenu * 18 + 11, menuTop + 7 - headSlideX + bobOffset, selectedMenu);

        }
        // modeSpecial keeps the menu on screen and draws the wait dialog over it.
        if (subState == modeSpecial) {
            drawWaitDialog(g);
        }
    }

    private void drawItemPanel(Graphics g) {
        Effects.drawWindow(g);
        GameUtil.drawBorderedString(g, "<药品>", originX + 153, originY + 17, 17, 16777215, 0);

        Effects.drawFrame(g, originX + 23, originY + 163, 194, 131, true);
        GameUtil.fillAlphaRect(g, originX + 23 + 3, originY + 163 + 3, 188, 21, 1677721600);
        itemGrid.drawBackground(g);
        itemGrid.drawItems(g);
        itemGrid.drawCursor(g);

        // ItemBag.slots[0] and slots[1] are parallel lists of item ids and counts, both read at
        // the grid's selected index.
        int selectedItemIdx = 0;
        if (ItemBag.slots[0].size() != 0) {
            selectedItemIdx = Integer.parseInt(ItemBag.slots[0].elementAt(itemGrid.getSelectedIndex()).toString());
            int itemCount = Integer.parseInt(ItemBag.slots[1].elementAt(itemGrid.getSelectedIndex()).toString());
            ItemBag.drawItemInfo(g, originX + 30, originY + 167, imgWordUi, imgNum3, selectedItemIdx, itemCount);
        } else {
            GameUtil.drawBorderedString(g, "<当前药品栏为空>", screenWidth >> 1, originY + 210, 17, 16711680, 0);
        }

        Effects.drawFrame(g, originX + 23, originY + 163, 194, 131, false);
        g.drawImage(imgMoney, originX + 66, originY + 293 + bottomOffset, 20);
        GameUtil.drawNumber(imgNum2, g, GameSettings.money, originX + 118, originY + 302 + bottomOffset, 7, 10, true, false, 0);
        Effects.drawLeftButton(g, 8);
        Effects.drawRightButton(g, 0);

        // The last entry of GameData.itemTable is always refused. Any other item is used and the
        // grid is shown again. The handlers enter modeUseItem only when the bag is not empty, so
        // the default index 0 is never used.
        if (subState == modeUseItem) {
            if (selectedItemIdx != (GameData.itemTable.length - 1)) {
                useItem(selectedItemIdx);
                subState = modeItem;
            } else {
                subState = modeItemRefused;
            }
        } else if (subState == modeItemRefused) {
            if (dialogBox.show("呃~这个目前不能使用哦!", g)) {
                dialogBox.init();
                subState = modeItem;
            }
        }
    }

    private void drawWaitDialog(Graphics g) {
        if (!game.specialReady) {
            if (dialogBox.show("时机未到,不能使用!", g)) {
                dialogBox.init();
                subState = modeMain;
            }
        } else {
            // If the special is ready, it starts sequence 7 right away and returns to the menu in
            // the same frame.
            game.startSequence(7, 3, 3, false);
            subState = modeMain;
        }
    }

    private void drawHeadPanel(Graphics g) {
        // The first call after resetFight draws no portrait. It selects the attack option, loads
        // the portrait of the active hero's role, and places it one image width off the left edge.
        if (headImage == null) {
            selectedMenu = 2;
            headImage = GameUtil.loadImage(new StringBuffer().append("/head/").append(heroes[activeHero].roleId).toString());
            headSlideX = -headImage.getWidth();
            onHeadShown();
        } else {
            g.setClip(headSlideX, screenHeight - headImage.getHeight(), headOffsets[heroes[activeHero].roleId][0], headOffsets[heroes[activeHero].roleId][1]);
            g.drawImage(headImage, headSlideX, screenHeight - headImage.getHeight(), 20);
            g.setClip(0, 0, screenWidth, screenHeight);
        }

        // The slide adds 30 per frame and snaps to 0 once past it. For an image 134 wide, the
        // values are -104, -74, -44, -14, 16 and then 0, so input stays blocked until that last
        // frame.
        if (headSlideX < 0) {
            headSlideX += 30;
        } else {
            headSlideX = 0;
        }

        // Bottom-bar parts use menuTop - headSlideX, so they rise from below while the portrait
        // slides in.
        g.drawImage(imgUiTop, 0, menuTop - headSlideX, 20);
        if (!specialEnabled) {
            // In four-option mode the command artwork is clipped to 70 pixels at x 28. The
            // five-option layout shows it whole from x 17.
            g.setClip(28, menuTop + 13 - headSlideX, 70, imgWordFight.getHeight());
            g.drawImage(imgWordFight, 28, menuTop + 13 - headSlideX, 20);
            g.setClip(0, 0, screenWidth, screenHeight);
        } else {
            g.drawImage(imgWordFight, 17, menuTop + 13 - headSlideX, 20);
        }

        g.setColor(0);
        g.fillRect(11, (screenHeight - font.getHeight()) - 2 - headSlideX, 222, font.getHeight() + 2);

        // Index 4, the special command, is drawn in red and the others in white.
        if (selectedMenu == 4) {
            g.setColor(16711680);
        } else {
            g.setColor(16777215);
        }
        g.drawString(menuLabels[selectedMenu], 120, (screenHeight - font.getHeight()) - 2 - headSlideX + 1, 17);
        int displayIndex = 0;
        // The active hero's role gets the large readout on the bottom bar. Each other living hero
        // gets a small frame on the right, stacked 35 pixels apart. displayIndex counts only drawn
        // frames, so dead heroes leave no gaps.
        for (int i = 0; i < heroes.length; i++) {
            if (heroes[i].roleId == heroes[activeHero].roleId) {
                GameUtil.drawNumber(digitImage, g, GameSettings.currentHp[heroes[activeHero].roleId], 178, menuTop + 19 - headSlideX, 6, 7, false, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.getMaxHp(heroes[activeHero].roleId), 189, menuTop + 19 - headSlideX, 6, 7, true, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.currentMp[heroes[activeHero].roleId], 178, menuTop + 19 - headSlideX + 11, 6, 7, false, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.getMaxMp(heroes[activeHero].roleId), 189, menuTop + 19 - headSlideX + 11, 6, 7, true, false, 0);
                // Bar length is current / (max / 63), at most about 63 pixels. A max of 630 and
                // current of 315 give 315 / 10 = 31. The divisor must be non-zero, so maximums of
                // at least 63 are assumed.
                g.setClip(155, menuTop + 26 - headSlideX, GameSettings.currentHp[heroes[activeHero].roleId] / (GameSettings.getMaxHp(heroes[activeHero].roleId) / 63), 2);
                g.drawImage(imgBar, 155, menuTop + 26 - headSlideX, 20);
                g.setClip(155, menuTop + 26 - headSlideX + 11, GameSettings.currentMp[heroes[activeHero].roleId] / (GameSettings.getMaxMp(heroes[activeHero].roleId) / 63), 2);
                // The image is drawn 2 pixels higher than its clip, so the MP bar shows the lower
                // 2-pixel strip of imgBar.
                g.drawImage(imgBar, 155, (menuTop + 26 - headSlideX + 11) - 2, 20);
                if (heroes[activeHero].statusEffect != 0) {
                    g.setClip(129, menuTop - headSlideX - 1, 13, 13);
                    // imgArrow is a vertical strip of 13-pixel frames, and statusFrame picks which
                    // one shows through the clip.
                    g.drawImage(imgArrow, 129, (menuTop - headSlideX - 1) - heroes[activeHero].statusFrame * 13, 20);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
            } else if (!heroes[i].dead) {

                int frameY = font.getHeight() + 10 + displayIndex * 35;
                g.setClip(0, 0, screenWidth, screenHeight);
                int frameX = screenWidth - imgMemberFrame.getWidth();

                g.drawImage(imgMemberFrame, frameX - headSlideX, frameY, 20);
                g.setClip(frameX + 4 - headSlideX, frameY - 3, 22, 31);
                // imgHeadFrame holds 22-pixel-wide faces side by side, selected by roleId.
                g.drawImage(imgHeadFrame, (frameX + 4 - (heroes[i].roleId * 22)) - headSlideX, frameY - 3, 20);
                GameUtil.drawNumber(digitImage, g, GameSettings.currentHp[heroes[i].roleId], frameX + 52 - headSlideX, frameY + 5, 6, 7, false, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.getMaxHp(heroes[i].roleId), frameX + 52 + 11 - headSlideX, frameY + 5, 6, 7, true, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.currentMp[heroes[i].roleId], frameX + 52 - headSlideX, frameY + 5 + 11, 6, 7, false, false, 0);
                GameUtil.drawNumber(digitImage, g, GameSettings.getMaxMp(heroes[i].roleId), (frameX + 52) + 11 - headSlideX, frameY + 5 + 11, 6, 7, true, false, 0);
                g.setClip(frameX + 29 - headSlideX, frameY + 12, GameSettings.currentHp[heroes[i].roleId] / (GameSettings.getMaxHp(heroes[i].roleId) / 63), 2);
                g.drawImage(imgBar, frameX + 29 - headSlideX, frameY + 12, 20);
                g.setClip(frameX + 29 - headSlideX, frameY + 12 + 11, GameSettings.currentMp[heroes[i].roleId] / (GameSettings.getMaxMp(heroes[i].roleId) / 63), 2);
                g.drawImage(imgBar, frameX + 29 - headSlideX, (frameY + 12 + 11) - 2, 20);

                displayIndex++;
                if (heroes[i].statusEffect != 0) {
                    g.setClip(frameX - headSlideX - 13, frameY + 10, 13, 13);
                    g.drawImage(imgArrow, (frameX - headSlideX) - 13, (frameY + 10) - heroes[i].statusFrame * 13, 20);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
            }
        }
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    private void handleMenuTouch(int x, int y) {
        // Left and right wrap the selection through 0 to 3, or 0 to 4 when the special command is
        // on. Centre confirms by moving to the mode with number selectedMenu + 1.
        if (GameUtil.hitTest(x, y, touchRight, true)) {
            if (!specialEnabled) {
                selectedMenu++;
                if (selectedMenu > 3) {
                    selectedMenu = 0;
                }
            } else {
                selectedMenu++;
                if (selectedMenu > 4) {
                    selectedMenu = 0;
                }
            }
        } else if (GameUtil.hitTest(x, y, touchLeft, true)) {
            if (!specialEnabled) {
                selectedMenu--;
                if (selectedMenu < 0) {
                    selectedMenu = 3;
                }
            } else {
                selectedMenu--;
                if (selectedMenu < 0) {
                    selectedMenu = 4;
                }
            }
        } else if (GameUtil.hitTest(x, y, touchCenter, true)) {
            subState = selectedMenu + 1;
        }
    }

    private void handleItemTouch(int x, int y) {
        // The grid gets the touch first, so a tap can move the cursor and then be read as a button
        // press.
        itemGrid.onPointerPressed(x, y);

        if (GameUtil.hitTest(x, y, touchLeftSoft, true) || GameUtil.hitTest(x, y, touchCenter, true)) {
            // With an empty bag, confirm does nothing.
            if (ItemBag.slots[0].size() != 0) {
                subState = modeUseItem;
            }
        } else if (GameUtil.hitTest(x, y, touchRightSoft, true)) {
            subState = modeMain;
        }
    }

    private void handleSkillTouch(int x, int y) {
        if (GameUtil.hitTest(x, y, touchDown, true)) {
            selectedSkill++;
            if (selectedSkill > 5) {
                selectedSkill = 0;
            }
        } else if (GameUtil.hitTest(x, y, touchUp, true)) {
            selectedSkill--;
            if (selectedSkill < 0) {
                selectedSkill = 5;
            }
        } else if (GameUtil.hitTest(x, y, touchLeftSoft, true) || GameUtil.hitTest(x, y, touchCenter, true)) {
            // Only marks the cast; drawSkillPanel checks the skill and MP on the next frame.
            subState = modeCastSkill;
        } else if (GameUtil.hitTest(x, y, touchRightSoft, true)) {
            subState = modeMain;
        }
    }

    // 选中框来回收缩的闪烁效果
    private void drawPulseRect(Graphics g, int x, int y, int w, int h) {

        // flashPhase runs 0, 1, 2, 1, 0, 0 and repeats. Zero is held for two frames because
        // reaching 0 only flips the direction.
        if (flashUp) {
            flashPhase++;
            if (flashPhase == 2) {
                flashUp = false;
            }
        } else {
            if (flashPhase == 0) {
                flashUp = true;
            } else {
                flashPhase--;
            }
        }
        g.setColor(0xFF0000);
        // The box is inset by flashPhase on every side. At phase 2 a 117-wide box is drawn 4
        // pixels narrower and 2 pixels further in.
        g.drawRect(flashPhase + x, y - 1 + flashPhase, w - 1 - (flashPhase << 1), h + 1 - (flashPhase << 1));
    }

    private void drawSlideBar(Graphics g, int x, int y, int index) {
        // imgSlideBar holds five equal frames side by side. The clip shows one frame, and the
        // image is shifted left by index frame widths.
        g.setClip(x, y, imgSlideBar.getWidth() / 5, imgSlideBar.getHeight());
        g.drawImage(imgSlideBar, x - (imgSlideBar.getWidth() / 5) * index, y, 20);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /**
     * Mirrors handleMenuTouch. The number keys 6, 4 and 5 and the left soft key give the same
     * moves as the direction and fire keys.
     */
    private void handleMenuKey(int key) {
        // 右移选项
        if (key == keyRight || key == KEY_NUM6) {
            if (!specialEnabled) {
                if (++selectedMenu > 3) {
                    selectedMenu = 0;
                }
            } else {
                if (++selectedMenu > 4) {
                    selectedMenu = 0;
                }
            }
        }
        // 左移选项
        else if (key == keyLeft || key == KEY_NUM4) {
            if (!specialEnabled) {
                if (--selectedMenu < 0) {
                    selectedMenu = 3;
                }
            } else {
                if (--selectedMenu < 0) {
                    selectedMenu = 4;
                }
            }
        }
        // 确认选择
        else if (key == keyFire || key == KEY_NUM5 || key == keyLeftSoft) {
            subState = selectedMenu + 1;
        }
    }

    private void handleItemKey(int key) {
        // The grid reads the key first so its cursor can move; the right soft key also leaves the
        // panel.
        itemGrid.onKeyPressed(key);

        if (key == keyRightSoft) {
            subState = modeMain;
        } else if ((key == keyFire || key == KEY_NUM5 || key == keyLeftSoft) && ItemBag.slots[0].size() != 0) {
            subState = modeUseItem;
        }
    }

    private void handleSkillKey(int key) {
        // Keys 8 and 2 move down and up, wrapping through rows 0 to 5.
        if (key == keyDown || key == KEY_NUM8) {
            if (++selectedSkill > 5) {
                selectedSkill = 0;
            }
        } else if (key == keyUp || key == KEY_NUM2) {
            if (--selectedSkill < 0) {
                selectedSkill = 5;
            }
        }

        else if (key == keyLeftSoft || key == KEY_NUM5 || key == keyFire) {
            subState = modeCastSkill;
        } else if (key == keyRightSoft) {
            subState = modeMain;
        }
    }

    private void handleDialogKey(int key) {
        // Same rule as handleDialogTouch: input reaches the dialog only while the special is not
        // ready.
        if (!game.specialReady) {
            dialogBox.onKeyPressed(key);
        }
    }

    private void createEnemiesRandom(int[] ids) {
        // Each slot draws its id from ids on its own, so the same monster can appear more than
        // once. Layouts exist for one to three enemies.
        enemies = new MonsterRoster[GameUtil.randomInt(1, 4)];
        if (enemies.length == 1) {
            enemies[0] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 90, 270);
        } else if (enemies.length == 2) {
            enemies[0] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 90, 230);
            enemies[1] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 90, 310);
        } else if (enemies.length == 3) {
            // Three enemies form a column of y 215, 270 and 325, with the middle one at x 90 and
            // the outer two at x 55.
            enemies[0] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 55, 215);
            enemies[1] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 90, 270);
            enemies[2] = new MonsterRoster(this, ids[GameUtil.randomInt(0, ids.length)], 55, 325);
        }
    }

    /**
     * Keeps the order of ids and uses the same layout as createEnemiesRandom.
     */
    private void createEnemies(int[] ids) {
        enemies = new MonsterRoster[ids.length];
        if (enemies.length == 1) {
            enemies[0] = new MonsterRoster(this, ids[0], 90, 270);
        } else if (enemies.length == 2) {
            enemies[0] = new MonsterRoster(this, ids[0], 90, 230);
            enemies[1] = new MonsterRoster(this, ids[1], 90, 310);
        } else if (enemies.length == 3) {
            enemies[0] = new MonsterRoster(this, ids[0], 55, 215);
            enemies[1] = new MonsterRoster(this, ids[1], 90, 270);
            enemies[2] = new MonsterRoster(this, ids[2], 55, 325);
        }
    }

    private void startAttack() {
        // Sets up target selection and returns subState to the menu. render calls this once when
        // attack is chosen, so the menu shows again once the turn comes back.
        currentTarget = null;
        actionMode = 1;
        state = 2;
        beginTargeting(1);
        actionStarted = false;
        if (pendingEffect != null) {
            pendingEffect = null;
        }
        subState = 0;
    }

    private void openShop() {
        // Stores the current screen before switching the game to the shop. subState is reset so
        // the menu shows on return.
        previousScreen = currentScreen;
        game.state = GameMain.SHOP;
        subState = 0;
    }

    @Override
    public void onPointerPressed(int x, int y) {
        // Input is dropped while the portrait is sliding and while a cast or item use waits for
        // the next draw. Shop and attack need no case because render leaves those modes in the
        // same frame.
        if (headSlideX != 0 || subState == modeCastSkill || subState == modeUseItem) {
            return;
        }

        switch (subState) {
            case modeMain:
                handleMenuTouch(x, y);
                break;
            case modeSkill:
                handleSkillTouch(x, y);
                break;
            case modeItem:
                handleItemTouch(x, y);
                break;
            case modeSpecial:
                handleDialogTouch(x, y);
                break;
            case modeNoMp:
            case modeItemRefused:
                dialogBox.onPointerPressed(x, y);
                break;
        }
    }

    @Override
    public void onKeyPressed(int key) {
        // Same guards and dispatch as onPointerPressed, for keys.
        if (headSlideX != 0 || subState == modeCastSkill || subState == modeUseItem) {
            return;
        }

        switch (subState) {
            case modeMain:
                handleMenuKey(key);
                break;
            case modeSkill:
                handleSkillKey(key);
                break;
            case modeItem:
                handleItemKey(key);
                break;
            case modeSpecial:
                handleDialogKey(key);
                break;
            case modeNoMp:
            case modeItemRefused:
                dialogBox.onKeyPressed(key);
                break;
        }
    }

    public void drawRainbowFlash(Graphics g) {
        // Fills the whole screen red for phases 0 to 2, white for 3 to 5 and black for 6 to 8,
        // then wraps after phase 8.
        if (rainbowPhase >= 0 && rainbowPhase < 3) {
            g.setColor(16711680);
        }

        if (rainbowPhase >= 3 && rainbowPhase < 6) {
            g.setColor(16777215);
        }

        if (rainbowPhase >= 6 && rainbowPhase < 9) {
            g.setColor(0);
        }

        g.fillRect(0, 0, screenWidth, screenHeight);
        rainbowPhase++;

        if (rainbowPhase == 9) {
            rainbowPhase = 0;
        }
    }

    @Override
    public void paintScene(Graphics g) {
        if (shaking) {
            // The count is checked before it is incremented, so a shake lasts five frames: counts
            // 0 to 3 keep it going, and at 4 it stops while that frame still draws.
            if (shakeCount++ > 3) {
                shakeCount = 0;
                shaking = false;
            }
            // The offset alternates, so the bar is drawn at shakeSize and at 0 on alternate
            // frames.
            if (shakeOffset == 0) {
                shakeOffset = shakeSize;
                drawTopBar(g, 0, shakeOffset);
            } else {
                shakeOffset = 0;
                drawTopBar(g, 0, -shakeOffset);
            }
        } else {
            drawTopBar(g, 0, 0);
        }

        if (flashing) {
            drawRainbowFlash(g);
        }
    }

    @Override
    public void render(Graphics g) {
        // Cases 1 and 3 draw nothing and only start the shop or the attack. Case 5 draws the menu
        // with the wait dialog. Cases 6 and 7 reuse the skill panel and cases 8 and 9 the item
        // panel, which resolve their pending step while drawing.
        switch (subState) {
            case 0:
                drawMenuScene(g);
                break;
            case 1:
                openShop();
                break;
            case 2:
                drawSkillPanel(g, originX, originY);
                break;
            case 3:
                startAttack();
                break;
            case 4:
                drawItemPanel(g);
                break;
            case 5:
                drawMenuScene(g);
                break;
            case 6:
                drawSkillPanel(g, originX, originY);
                break;
            case 7:
                drawSkillPanel(g, originX, originY);
                break;
            case 8:
                drawItemPanel(g);
                break;
            case 9:
                drawItemPanel(g);
                break;
        }
    }

    @Override
    public void loadDialogues() {
        // Only non-null texts are set, so a missing defeat or dialogue text leaves the current one
        // in place.
        if (battleData.getDialogue() != null) {
            setDialogue(battleData.getDialogue());
        }
        if (battleData.getDefeatDialogue() != null) {
            setDefeatDialogue(battleData.getDefeatDialogue());
        }
    }

    @Override
    public void initBattle() {
        // A new table is built on every call. Every other method that reads battleData depends on
        // it.
        battleData = new EncounterTable();
        setBattleTexts("胜败乃兵家常事,大侠请重新来过~",
                new String[]{"逃跑成功!", "逃跑失败!", "null"},
                new String[]{"获得经验:", "获得魂力:", "获得银两:", "获得"},
                new String[]{"null", "null"},
                new String[]{"null", "内力不够!"},
                new String[]{"行动中", "选择目标", "攻击", "反击", "先制反击", "<战斗胜利>", "<战斗失败>"},
                new String[]{"升到", "级"},
                "连击");
    }

    @Override
    public int getBackdrop() {
        return battleData.getBackdrop(getMapId());
    }

    @Override
    public void createHeroes() {
        // Heroes stand at x 280 to 315, across from the enemies at x 55 to 90. With three heroes,
        // the first is in the middle at y 270.
        heroes = new NoOpMonster[game.party.partySize];
        if (heroes.length == 1) {
            heroes[0] = new NoOpMonster(this, game.party.firstMemberId, 280, 270);
        } else if (heroes.length == 2) {
            heroes[0] = new NoOpMonster(this, game.party.firstMemberId, 280, 230);
            heroes[1] = new NoOpMonster(this, game.party.secondMemberId, 280, 310);
        } else if (heroes.length == 3) {
            heroes[0] = new NoOpMonster(this, game.party.firstMemberId, 280, 270);
            heroes[1] = new NoOpMonster(this, game.party.secondMemberId, 315, 325);
            heroes[2] = new NoOpMonster(this, game.party.thirdMemberId, 315, 215);
        }
    }

    @Override
    public String getMusicName() {
        // Picks the boss track or the normal battle track based on bossFight.
        return bossFight ? "bszd" : "puzd";
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public int[] getEventIds() {
        return battleData.getEventIds();
    }

    @Override
    public boolean isFinalEvent() {
        boolean contains = false;
        // A linear scan with no early exit; an empty final-id list gives false.
        for (int i = 0; i < battleData.getFinalIds().length; i++) {
            if (GameState.currentEvent == battleData.getFinalIds()[i]) {
                contains = true;
            }
        }
        return contains;
    }

    @Override
    public void releaseResources() {
        // Drops every image, table and helper so they can be reclaimed, calling gc on the grid
        // first. The drawing and input methods read these fields, so the scene should not be drawn
        // or given input after this call.
        if (headOffsets != null) {
            for (int i = 0; i < headOffsets.length; i++) {
                headOffsets[i] = null;
            }
            headOffsets = null;
        }
        if (menuLabels != null) {
            for (int i = 0; i < menuLabels.length; i++) {
                menuLabels[i] = null;
            }
            menuLabels = null;
        }
        if (textParser != null) {
            textParser = null;
        }
        if (dialogBox != null) {
            dialogBox = null;
        }
        if (itemGrid != null) {
            itemGrid.gc();
            itemGrid = null;
        }
        if (imgUiTop != null) {
            imgUiTop = null;
        }
        if (imgMemberFrame != null) {
            imgMemberFrame = null;
        }
        if (imgWordFight != null) {
            imgWordFight = null;
        }
        if (imgSlideBar != null) {
            imgSlideBar = null;
        }
        if (imgBar != null) {
            imgBar = null;
        }
        if (imgHeadFrame != null) {
            imgHeadFrame = null;
        }
        if (headImage != null) {
            headImage = null;
        }
        if (imgArrow != null) {
            imgArrow = null;
        }
        if (imgWordUi != null) {
            imgWordUi = null;
        }
        if (imgNum3 != null) {
            imgNum3 = null;
        }
        if (imgNum2 != null) {
            imgNum2 = null;
        }
        if (imgMoney != null) {
            imgMoney = null;
        }
        if (imgWords != null) {
            imgWords = null;
        }
        if (imgSkillIcon != null) {
            imgSkillIcon = null;
        }
        if (imgWords1 != null) {
            imgWords1 = null;
        }
        if (battleData != null) {
            battleData = null;
        }
    }

    @Override
    public void loadEnemies() {
        // Boss fights use the fixed group of the current event. Other fights draw random enemies
        // from the current map's row.
        if (bossFight) {
            createEnemies(getEventRow());
        } else {
            createEnemiesRandom(getEnemyRow());
        }
    }

    @Override
    public void initEnemyTable() {
        // Fourteen rows, each holding only its own index from 0 to 13.
        setEnemyTable(new int[][]{
                {0},
                {1},
                {2},
                {3},
                {4},
                {5},
                {6},
                {7},
                {8},
                {9},
                {10},
                {11},
                {12},
                {13}
        });
    }

    @Override
    public void resetFight() {
        // Clearing headImage makes the next drawHeadPanel reload the active hero's portrait,
        // select attack again and replay the slide-in.
        itemGrid.init();
        selectedSkill = 0;
        selectedMenu = 2;
        if (headImage != null) {
            headImage = null;
        }
        turnCounter = 0;
        subState = 0;
    }

    public int[] getEnemyRow() {
        // Each map row is a map id followed by enemy ids, and row 0 is used when no map
        // matches. Example: row {5, 12, 13} returns {12, 13}.
        int rowIdx = 0;
        // The first matching row wins, so if a map id appears twice the earlier row is used.
        for (int i = 0; i < battleData.getMapRows().length; i++) {
            if (getMapId() == battleData.getMapRows()[i][0]) {
                rowIdx = i;
                break;
            }
        }
        int[] enemyIds = new int[battleData.getMapRows()[rowIdx].length - 1];
        for (int i = 0; i < enemyIds.length; i++) {
            enemyIds[i] = battleData.getMapRows()[rowIdx][i + 1];
        }
        return enemyIds;
    }

    /**
     * Same scheme as getEnemyRow, keyed by GameState.currentEvent with row 0 as the fallback. A
     * row {20, 3, 4, 5} returns {3, 4, 5}, which createEnemies places as three enemies.
     */
    public int[] getEventRow() {
        int row = 0;
        for (int i = 0; i < battleData.getEncounterRows().length; i++) {
            if (GameState.currentEvent == battleData.getEncounterRows()[i][0]) {
                row = i;
                break;
            }
        }
        int[] enemyIds = new int[battleData.getEncounterRows()[row].length - 1];
        for (int i = 0; i < enemyIds.length; i++) {
            enemyIds[i] = battleData.getEncounterRows()[row][i + 1];
        }
        return enemyIds;
    }
}
