/*
 * Runs a turn-based fight as a state machine driven by paint once per frame and by input. phase
 * moves from TALK through the opening dialogue to ACT, where each action shows for ACT_FRAMES
 * frames before next picks the next fighter from queue; a hero's turn sets COMMAND for the
 * subclass menu, which calls beginTargeting, castSkill, useItem or special, and single-enemy
 * attacks pass through TARGET. Damage and healing change GameSettings HP and MP for heroes and
 * GameActor.life for enemies, each adding a floating number. When one side is gone, WIN or LOSE
 * shows a panel and a key sets result.
 */
package com.game.core.scene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.core.base.BaseMonster;
import com.game.core.base.GameActor;
import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.util.GameUtil;
import com.game.engine.sprite.AnimatedSprite;
import com.game.engine.state.GameState;

import kuleGame.main.GameMain;

/**
 * A fight: the party against the enemies, in rounds. Each round every living fighter acts once,
 * the fastest first. A hero's turn is the command phase (the subclass draws and runs the command
 * menu through render and the input hooks; attacks and single-target skills then choose a
 * target); an enemy attacks, or uses one of its skills. A win gives the enemies' rewards and the
 * level-ups; a loss shows the defeat lines.
 */
public abstract class BaseScene {
    /**
     * Values of result once the fight is over; 0 means it still runs.
     */
    public static final int WON = 1, LOST = 2;
    /**
     * Values of phase, which selects both what paint draws and how input reads keys.
     */
    static final int TALK = 0, COMMAND = 1, TARGET = 2, ACT = 3, WIN = 4, LOSE = 5;
    /**
     * Frames an action's label and effects stay on screen before next runs.
     */
    static final int ACT_FRAMES = 16;

    public GameMain game;
    public BaseMonster[] heroes = new BaseMonster[0];
    public GameActor[] enemies = new GameActor[0];
    public int activeHero;
    public boolean specialEnabled;
    public boolean shaking;
    public boolean flashing;
    public boolean bossFight;
    public boolean hardMode;
    public GameActor currentTarget;
    public int actionMode;
    public int state;
    public boolean actionStarted;
    public Object pendingEffect;
    public int previousScreen;
    public int currentScreen;
    public int turnCounter;
    public Image digitImage;
    public Image topImage;
    public Image tileImage;
    /** 0 while the fight runs, WON or LOST once it is over. */
    public int result;
    public int phase;
    /** The rewards of a win: experience, 魂力 and silver. */
    public int[] rewards = new int[3];

    String[][] dialogue;
    String[][] defeatDialogue;
    int[][] enemyTable;
    String defeatText = "";
    String[] rewardLabels = { "", "", "", "" };
    String[] phaseLabels = { "", "", "", "", "", "", "" };
    String[] levelUpLabels = { "", "" };
    /**
     * Index of the opening or defeat line being shown; next sets it to 0 on a loss.
     */
    int line;
    /**
     * Frames left in ACT; its parity also drives the shake offset.
     */
    int frames;
    /** Fighters still to act this round: hero i, or 100 + enemy j. */
    Vector queue = new Vector();
    /**
     * Active skill row of the hero's pending action, -1 for a plain attack.
     */
    int skillRow = -1;
    /**
     * Enemy index the TARGET arrow points at.
     */
    int cursor;
    String label = "";
    /**
     * Floating numbers, each an int[] of x, y, value, colour and frames left.
     */
    Vector numbers = new Vector();
    /**
     * Level-up lines shown under the rewards on the win panel.
     */
    Vector results = new Vector();
    AnimatedSprite[] heroSprites;
    AnimatedSprite[] enemySprites;

    public BaseScene(GameMain game) {
        this.game = game;
    }

    /** Sets the fight up for the current event; a story fight has its event in getEventIds. */
    public void start() {
        // The subclass hooks run in this order, and the sprites are built only after createHeroes
        // and loadEnemies have filled heroes and enemies.
        initBattle();
        initEnemyTable();
        bossFight = false;
        int[] ids = getEventIds();
        for (int i = 0; i < ids.length; i++) {
            bossFight |= ids[i] == GameState.currentEvent;
        }
        hardMode = bossFight;
        loadDialogues();
        createHeroes();
        loadEnemies();
        heroSprites = new AnimatedSprite[heroes.length];
        for (int i = 0; i < heroes.length; i++) {
            // A hero who enters with 0 HP starts dead and is skipped by turns and drawing.
            heroes[i].dead = GameSettings.currentHp[heroes[i].roleId] <= 0;
            heroSprites[i] = new AnimatedSprite("/hero/" + heroes[i].roleId + ".sprite", "/hero/" + heroes[i].roleId + ".png");
            heroSprites[i].setAnimation(6);
        }
        enemySprites = new AnimatedSprite[enemies.length];
        for (int j = 0; j < enemies.length; j++) {
            // Enemies always start at full life; one without a spriteId uses sprite set "1".
            enemies[j].life = enemies[j].maxLife;
            String id = enemies[j].spriteId == null ? "1" : enemies[j].spriteId;
            enemySprites[j] = new AnimatedSprite("/monster/" + id + ".sprite", "/monster/" + id + ".png");
        }
        topImage = GameUtil.loadImage("/fight/top" + getBackdrop());
        tileImage = GameUtil.loadImage("/fight/tile" + getBackdrop());
        game.audio.play(getMusicName(), true);
        resetFight();
        onShow();
        // With no dialogue the first ACT countdown runs with an empty label, after which next
        // starts the first round.
        phase = dialogue != null ? TALK : ACT;
        frames = ACT_FRAMES;
    }

    // Data from the subclass

    public void setDialogue(String[][] rows) {
        dialogue = rows;
    }

    public void setDefeatDialogue(String[][] rows) {
        defeatDialogue = rows;
    }

    public void setEnemyTable(int[][] rows) {
        enemyTable = rows;
    }

    public void setBattleTexts(String defeat, String[] flee, String[] rewards, String[] a, String[] b,
            String[] phases, String[] levelUp, String combo) {
        defeatText = defeat;
        rewardLabels = rewards;
        phaseLabels = phases;
        levelUpLabels = levelUp;
    }

    public int getMapId() {
        return game.screen.mapId;
    }

    public int getLevel() {
        return getMapId();
    }

    public void onHeadShown() {
    }

    // Commands of the active hero

    /** Attack (mode 1): choose a target among the living enemies. */
    public void beginTargeting(int mode) {
        actionMode = mode;
        skillRow = -1;
        startTargeting();
    }

    void startTargeting() {
        phase = TARGET;
        cursor = firstLiving(0, 1);
    }

    /** Casts the active hero's skill that costs mpCost: a single-target hit chooses a target. */
    public void castSkill(int mpCost) {
        // Finds the learnt skill whose cost equals mpCost; if two learnt skills share that cost,
        // the later slot wins. The MP is taken now and given back if targeting is cancelled.
        int role = heroes[activeHero].roleId;
        for (int s = 0; s < 6; s++) {
            int row = GameData.skillTable[role][s];
            if (Level.hasSkill(role, row) && Level.getSkillCost(role, row) == mpCost) {
                skillRow = row;
            }
        }
        GameSettings.currentMp[role] -= mpCost;
        int[] n = Level.numbers(skillRow);
        // Heals and skills hitting more than one enemy act at once with target -1; single-target
        // hits wait for a chosen enemy.
        if (Level.kind(skillRow) != 4 && n[0] == 1) {
            startTargeting();
        } else {
            act(activeHero, skillRow, -1);
        }
    }

    /** Uses a potion from the bag on the active hero; items with no effect are kept. */
    public void useItem(int itemRow) {
        int restored = ItemBag.use(itemRow, heroes[activeHero].roleId);
        // An item that restores nothing leaves the hero's turn open.
        if (restored == 0) {
            return;
        }
        label = GameData.itemTable[itemRow][1];
        number(heroes[activeHero].x, heroes[activeHero].y, restored, 0x40FF40);
        endTurn();
    }

    /** The special attack: every enemy falls at once. */
    public void special() {
        // Rewards still come from every enemy, since win adds them all up.
        for (int j = 0; j < enemies.length; j++) {
            enemies[j].life = 0;
            enemies[j].dead = true;
        }
        flashing = true;
        endTurn();
    }

    // Resolving actions

    int firstLiving(int from, int dir) {
        for (int k = 0; k < enemies.length; k++) {
            // Walks from index from in direction dir with wrap-around: with 3 enemies, from -1 and
            // dir -1 first tries ((-1 % 3) + 3) % 3 = 2. Answers 0 when every enemy is dead.
            int j = ((from + dir * k) % enemies.length + enemies.length) % enemies.length;
            if (!enemies[j].dead) {
                return j;
            }
        }
        return 0;
    }

    /** Hero h acts: a plain attack (row -1) or active skill row, on enemy target (-1: as the skill says). */
    void act(int h, int row, int target) {
        BaseMonster hero = heroes[h];
        int role = hero.roleId;
        int attack = GameSettings.getAttack(role);
        if (row < 0) {
            // A plain attack uses power 100, so damage starts from the hero's full attack.
            label = phaseLabels[2];
            hit(target, attack, 100, GameSettings.getStat(role, GameSettings.CRIT));
        } else {
            int[] n = Level.numbers(row);
            label = GameData.activeSkills[row][1];
            if (Level.kind(row) == 4) {
                for (int i = 0; i < heroes.length; i++) {
                    // n[0] above 1 heals every living hero, otherwise only the caster; the heal is
                    // a flat n[1], capped at the maximum HP.
                    if (!heroes[i].dead && (n[0] > 1 || i == h)) {
                        int r = heroes[i].roleId;
                        GameSettings.currentHp[r] = Math.min(GameSettings.getMaxHp(r), GameSettings.currentHp[r] + n[1]);
                        number(heroes[i].x, heroes[i].y, n[1], 0x40FF40);
                    }
                }
            } else {
                flashing = true;
                // A single-target skill (n[0] of 1) keeps t on the chosen enemy and stops after
                // one hit; a wider skill hits the first n[0] living enemies in order. For kind 1,
                // n[2] is the percent chance and n[3] the turns of the status.
                for (int j = 0, hits = 0; j < enemies.length && hits < n[0]; j++) {
                    int t = n[0] == 1 ? target : j;
                    if (!enemies[t].dead) {
                        hit(t, attack, n[1], GameSettings.getStat(role, GameSettings.CRIT));
                        hits++;
                        if (Level.kind(row) == 1 && GameUtil.randomInt(0, 100) < n[2]) {
                            enemies[t].status = n[3];
                        }
                    }
                }
            }
        }
        endTurn();
    }

    /** Damage of an attack with power percent on a defence, at least 1, give or take a tenth. */
    public static int damage(int attack, int power, int defense) {
        // Attack 50, power 120, defence 20 gives 60 - 10 = 50, which a factor of 100 leaves at 50.
        // A defence over twice the raw value makes the result negative, and it is raised to 1.
        int d = (attack * power / 100 - defense / 2) * GameUtil.randomInt(90, 111) / 100;
        return d < 1 ? 1 : d;
    }

    /** Damage d, half as much again when the critical chance (percent) comes up. */
    static int critical(int d, int chance) {
        // Integer arithmetic: 50 becomes 75, but 1 stays 1.
        return GameUtil.randomInt(0, 100) < chance ? d * 3 / 2 : d;
    }

    void hit(int target, int attack, int power, int crit) {
        GameActor e = enemies[target];
        // A dodge shows a value of 0, which paintFighters draws as miss.
        if (GameUtil.randomInt(0, 100) < e.dodgeChance) {
            number(e.x, e.y, 0, 0xFFFFFF);
            return;
        }
        // Heroes' hits pass a defence of 0, so enemy defence never lowers them.
        int d = critical(damage(attack, power, 0), crit);
        e.life = Math.max(0, e.life - d);
        e.dead = e.life == 0;
        shaking = true;
        number(e.x, e.y, d, 0xFFFF40);
    }

    /** Enemy j attacks a living hero, or uses one of its skills on as many heroes as it names. */
    void enemyAct(int j) {
        GameActor e = enemies[j];
        int[] skills = e.skillIds;
        // An enemy with skills uses one 30 percent of the time; a passive skill row gives the
        // target count in field 3 and the power in field 4.
        int row = skills != null && skills.length > 0 && GameUtil.randomInt(0, 100) < 30
                ? skills[GameUtil.randomInt(0, skills.length)] : -1;
        String[] skill = row >= 0 ? GameData.passiveSkills[row] : null;
        int targets = skill == null ? 1 : Integer.parseInt(skill[3]);
        int power = skill == null ? 100 : Integer.parseInt(skill[4]);
        label = skill == null ? phaseLabels[2] : skill[1];
        int first = GameUtil.randomInt(0, heroes.length);
        // Targets start at a random hero and wrap around, skipping the dead; a hero who dodges
        // still uses up one of the targets.
        for (int k = 0, hits = 0; k < heroes.length && hits < targets; k++) {
            BaseMonster h = heroes[(first + k) % heroes.length];
            if (h.dead) {
                continue;
            }
            hits++;
            int role = h.roleId;
            if (GameUtil.randomInt(0, 100) < GameSettings.getStat(role, GameSettings.DODGE)) {
                number(h.x, h.y, 0, 0xFFFFFF);
                continue;
            }
            int d = damage(e.attack, power, GameSettings.getDefense(role));
            // Only plain attacks can be critical.
            if (skill == null) {
                d = critical(d, e.critChance);
            }
            GameSettings.currentHp[role] = Math.max(0, GameSettings.currentHp[role] - d);
            h.dead = GameSettings.currentHp[role] == 0;
            number(h.x, h.y, d, 0xFF4040);
            // A status skill (field 0 "1") lands with field 5 as the percent chance; the status
            // code is field 8 minus 100.
            if (skill != null && skill[0].equals("1") && GameUtil.randomInt(0, 100) < Integer.parseInt(skill[5])) {
                h.statusEffect = Integer.parseInt(skill[8]) - 100;
                h.statusFrame = h.statusEffect - 1;
            }
        }
        shaking = true;
        endTurn();
    }

    void number(int x, int y, int value, int color) {
        // Starts 50 pixels above the fighter and lives 20 frames; it is drawn at y plus frames
        // left, so it rises one pixel a frame.
        numbers.addElement(new int[] { x, y - 50, value, color, 20 });
    }

    void endTurn() {
        // Every action ends here; the outcome and the next fighter are settled by next once the
        // countdown in paint reaches 0.
        phase = ACT;
        frames = ACT_FRAMES;
    }

    /** After an action has shown: the fight's end, or the next fighter's turn. */
    void next() {
        boolean heroesLeft = false, enemiesLeft = false;
        for (int i = 0; i < heroes.length; i++) {
            heroesLeft |= !heroes[i].dead;
        }
        for (int j = 0; j < enemies.length; j++) {
            enemiesLeft |= !enemies[j].dead;
        }
        // Enemies are checked first, so if both sides fall together the fight is won.
        if (!enemiesLeft) {
            win();
            return;
        }
        if (!heroesLeft) {
            phase = LOSE;
            line = 0;
            return;
        }
        // Loops until one fighter starts a turn, refilling the queue with a new round whenever it
        // empties; dead fighters are skipped.
        while (true) {
            if (queue.isEmpty()) {
                newRound();
            }
            int who = ((Integer) queue.elementAt(0)).intValue();
            queue.removeElementAt(0);
            if (who >= 100 ? enemies[who - 100].dead : heroes[who].dead) {
                continue;
            }
            if (who >= 100) {
                GameActor e = enemies[who - 100];
                // An enemy with a status loses this turn and one turn of the status.
                if (e.status > 0) {
                    e.status--;
                    continue;
                }
                enemyAct(who - 100);
            } else {
                BaseMonster h = heroes[who];
                // A hero with any status loses one turn and the status is cleared.
                if (h.statusEffect != 0) {
                    h.statusEffect = 0;
                    continue;
                }
                activeHero = who;
                // resetFight lets the subclass prepare its command menu for the new hero.
                resetFight();
                phase = COMMAND;
            }
            return;
        }
    }

    /** Orders the living fighters by speed, fastest first. */
    void newRound() {
        turnCounter++;
        Vector order = new Vector();
        for (int i = 0; i < heroes.length + enemies.length; i++) {
            // Heroes keep their index as code; enemy j becomes 100 + j.
            int code = i < heroes.length ? i : 100 + i - heroes.length;
            int speed = speed(code);
            int at = 0;
            // A new fighter goes after every one at least as fast, so equal speeds keep code
            // order: heroes at 10 and 8 with an enemy at 10 give [0, 100, 1]. Dead fighters are
            // queued too and skipped by next.
            while (at < order.size() && speed(((Integer) order.elementAt(at)).intValue()) >= speed) {
                at++;
            }
            order.insertElementAt(new Integer(code), at);
        }
        queue = order;
    }

    int speed(int code) {
        return code >= 100 ? enemies[code - 100].speed : GameSettings.getStat(heroes[code].roleId, GameSettings.SPEED);
    }

    /** The rewards of the fallen enemies go to the party; living heroes gain the experience. */
    void win() {
        phase = WIN;
        rewards = new int[3];
        // Rewards add up every enemy; 魂力 and silver go to the party at once.
        for (int j = 0; j < enemies.length; j++) {
            rewards[0] += enemies[j].expReward;
            rewards[1] += enemies[j].soulReward;
            rewards[2] += enemies[j].gold;
        }
        GameSettings.soul += rewards[1];
        GameSettings.money += rewards[2];
        results.removeAllElements();
        // Fallen heroes get 1 HP back but keep their dead flag, so only heroes still standing gain
        // experience.
        raiseFallen();
        for (int i = 0; i < heroes.length; i++) {
            int role = heroes[i].roleId;
            // When gainExp answers above 0, a line with the role's name and new level is added to
            // results.
            if (!heroes[i].dead && GameSettings.gainExp(role, rewards[0]) > 0) {
                results.addElement(GameSettings.NAMES[role] + levelUpLabels[0] + GameSettings.level[role] + levelUpLabels[1]);
            }
        }
    }

    /** After a fight the story goes on from: the fallen heroes stand up again with 1 HP. */
    public void raiseFallen() {
        for (int i = 0; i < heroes.length; i++) {
            if (GameSettings.currentHp[heroes[i].roleId] <= 0) {
                GameSettings.currentHp[heroes[i].roleId] = 1;
            }
        }
    }

    // Frames

    public void paint(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        // paintScene still sees flashing set by the last action; it is cleared right after, so the
        // flash lasts one frame.
        paintScene(g);
        flashing = false;
        paintFighters(g);
        switch (phase) {
        case TALK:
            // When the dialogue runs out, frames of 1 makes next run on the following frame.
            if (line >= dialogue.length) {
                phase = ACT;
                frames = 1;
            } else {
                String[] row = dialogue[line];
                game.screen.drawDialog(g, row[0], row[1], -1);
            }
            break;
        case COMMAND:
            render(g);
            break;
        case TARGET:
            GameActor t = enemies[cursor];
            g.setColor(0xFF0000);
            g.fillTriangle(t.x - 6, t.y - 70, t.x + 6, t.y - 70, t.x, t.y - 62);
            drawLabel(g, phaseLabels[1]);
            break;
        case ACT:
            drawLabel(g, label);
            // Counts the action's frames down; at 0 the label clears and next settles the fight or
            // starts the next turn.
            if (--frames <= 0) {
                label = "";
                next();
            }
            break;
        case WIN:
            drawPanel(g, phaseLabels[5], new String[] { rewardLabels[0] + rewards[0], rewardLabels[1] + rewards[1],
                    rewardLabels[2] + rewards[2] });
            break;
        case LOSE:
            if (defeatDialogue != null && line < defeatDialogue.length) {
                game.screen.drawDialog(g, defeatDialogue[line][0], defeatDialogue[line][1], -1);
            } else {
                drawPanel(g, phaseLabels[6], new String[] { defeatText });
            }
            break;
        }
    }

    void paintFighters(Graphics g) {
        // Enemies shift sideways on even frames while shaking is set; it is cleared once the phase
        // leaves ACT.
        int shake = shaking && (frames & 1) == 0 ? GameConfig.shakeSize : 0;
        for (int j = 0; j < enemies.length; j++) {
            GameActor e = enemies[j];
            if (!e.dead) {
                enemySprites[j].setPosition(e.x + shake, e.y);
                enemySprites[j].paint(g);
                enemySprites[j].nextFrame();
                g.setColor(0xFF0000);
                // A 40-pixel life bar: life 30 of 60 draws 20 pixels; Math.max keeps a zero
                // maximum from dividing by 0.
                g.fillRect(e.x - 20, e.y + 4, 40 * e.life / Math.max(1, e.maxLife), 3);
            }
        }
        for (int i = 0; i < heroes.length; i++) {
            BaseMonster h = heroes[i];
            if (!h.dead) {
                // The hero choosing a command stands 6 pixels higher.
                heroSprites[i].setPosition(h.x, h.y - (phase == COMMAND && i == activeHero ? 6 : 0));
                heroSprites[i].paint(g);
                h.draw(g, h.x, h.y, 0, heroSprites[i].image);
            }
        }
        // Walks backwards so removing an expired number does not skip the next one.
        for (int k = numbers.size() - 1; k >= 0; k--) {
            int[] n = (int[]) numbers.elementAt(k);
            GameUtil.drawBorderedString(g, n[2] == 0 ? "miss" : String.valueOf(n[2]), n[0], n[1] + n[4],
                    Graphics.TOP | Graphics.HCENTER, n[3], 0);
            if (--n[4] <= 0) {
                numbers.removeElementAt(k);
            }
        }
        if (phase != ACT) {
            shaking = false;
        }
    }

    void drawLabel(Graphics g, String text) {
        if (text.length() > 0) {
            GameUtil.drawBorderedString(g, text, GameConfig.screenWidth >> 1, 8, Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        }
    }

    void drawPanel(Graphics g, String title, String[] lines) {
        // Height fits the lines, the level-up results and two more rows for the title and margin,
        // each row the font height plus 4; the panel is centred vertically.
        int h = (lines.length + results.size() + 2) * (GameConfig.font.getHeight() + 4);
        int y = (GameConfig.screenHeight - h) >> 1;
        GameUtil.fillAlphaRect(g, GameConfig.originX, y, 240, h, 0xC0000000);
        GameUtil.drawBorderedString(g, title, GameConfig.screenWidth >> 1, y + 4, Graphics.TOP | Graphics.HCENTER, 0xFFFF00, 0);
        for (int i = 0; i < lines.length + results.size(); i++) {
            String s = i < lines.length ? lines[i] : (String) results.elementAt(i - lines.length);
            GameUtil.drawBorderedString(g, s, GameConfig.screenWidth >> 1, y + 4 + (i + 1) * (GameConfig.font.getHeight() + 4),
                    Graphics.TOP | Graphics.HCENTER, 0xFFFFFF, 0);
        }
    }

    /** Input from the frame loop: 0 key pressed, 2 pointer pressed. */
    public void input(int type, int a, int b) {
        // In COMMAND all input goes to the subclass hooks.
        if (phase == COMMAND) {
            if (type == 0) {
                onKeyPressed(a);
            } else if (type == 2) {
                onPointerPressed(a, b);
            }
            return;
        }
        // Outside COMMAND a pointer press acts as the fire key; other non-key events are ignored.
        if (type != 0) {
            if (type == 2) {
                input(0, GameConfig.keyFire, 0);
            }
            return;
        }
        boolean ok = a == GameConfig.keyFire || a == GameConfig.KEY_NUM5 || a == GameConfig.keyLeftSoft;
        switch (phase) {
        case TALK:
            // Any key moves the opening dialogue on.
            line++;
            break;
        case TARGET:
            if (a == GameConfig.keyRightSoft) {
                // Cancelling a skill's target gives back the MP castSkill took.
                if (skillRow >= 0) {
                    GameSettings.currentMp[heroes[activeHero].roleId] += Level.getSkillCost(heroes[activeHero].roleId, skillRow);
                }
                phase = COMMAND;
            } else if (ok) {
                act(activeHero, skillRow, cursor);
            } else if (a == GameConfig.keyUp || a == GameConfig.keyLeft || a == GameConfig.KEY_NUM2 || a == GameConfig.KEY_NUM4) {
                cursor = firstLiving(cursor - 1, -1);
            } else if (a == GameConfig.keyDown || a == GameConfig.keyRight || a == GameConfig.KEY_NUM8 || a == GameConfig.KEY_NUM6) {
                cursor = firstLiving(cursor + 1, 1);
            }
            break;
        case WIN:
            // Any key on the win panel ends the fight.
            result = WON;
            break;
        case LOSE:
            // Defeat lines advance one per key before the last key sets LOST.
            if (defeatDialogue != null && line < defeatDialogue.length) {
                line++;
            } else {
                result = LOST;
            }
            break;
        }
    }

    public abstract void initBattle();

    public abstract void initEnemyTable();

    public abstract int[] getEventIds();

    public abstract boolean isFinalEvent();

    public abstract int getBackdrop();

    public abstract String getMusicName();

    public abstract void createHeroes();

    public abstract void loadEnemies();

    public abstract void loadDialogues();

    /**
     * Called at start and again each time a hero's turn begins.
     */
    public abstract void resetFight();

    public abstract void paintScene(Graphics g);

    /**
     * Draws the command menu; paint calls it only while phase is COMMAND.
     */
    public abstract void render(Graphics g);

    public abstract void onPointerPressed(int x, int y);

    public abstract void onKeyPressed(int key);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void releaseResources();
}
