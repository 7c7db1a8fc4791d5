/*
 * Keeps three party slots and their map sprites in step. setMember and removeMember change a slot
 * and then update recomputes the packed member ids and partySize. restore and paintMember drive
 * the sprites on the map and in stories. While running is set, the first member is drawn as a
 * separate runner sprite in its place.
 */
package kuleGame.main;

import javax.microedition.lcdui.Graphics;

import com.game.engine.sprite.AnimatedSprite;
import com.game.engine.sprite.MapSprite;

/**
 * The party: up to three slots, each holding a character id 0..3 or -1. member1..3 are the slots'
 * sprites (actor k is member k, member1 is the hero on the map); heroes lists them for the hero
 * layer. firstMemberId..thirdMemberId and partySize list the filled slots in order, for the fight.
 */
public class Party {
    public MapSprite member1;
    public MapSprite member2;
    public MapSprite member3;
    public MapSprite[] heroes;
    public int firstMemberId;
    public int secondMemberId = -1;
    public int thirdMemberId = -1;
    public int partySize = 1;
    public AnimatedSprite runnerSprite = new AnimatedSprite("/other/che.sprite", "/other/che.png");
    public boolean running;
    /** Character id per slot. */
    public int[] slots = { 0, -1, -1 };

    public Party(GameMain main) {
        member1 = new MapSprite(null, "/hero/0", 0, 0, 4);
        member2 = new MapSprite(null, "/hero/0", 0, 0, 4);
        member3 = new MapSprite(null, "/hero/0", 0, 0, 4);
        heroes = new MapSprite[] { member1, member2, member3 };
        // update runs before any setMember, so the defaults of one member with id 0 already hold.
        update();
    }

    /** Puts character charId into slot 1..3. */
    public void setMember(int slot, int charId) {
        slots[slot - 1] = charId;
        // Only this slot's sprite changes; slot is 1-based, so 0 or 4 falls outside the arrays.
        heroes[slot - 1].setSprite("/hero/" + charId);
        update();
    }

    public void removeMember(int slot) {
        // The slot's sprite is left as it was; only the id is cleared.
        slots[slot - 1] = -1;
        update();
    }

    /** Member 1 is drawn as the runner while running. */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean hasMember(int slot) {
        return slots[slot - 1] >= 0;
    }

    private void update() {
        int[] ids = { -1, -1, -1 };
        int n = 0;
        // Filled slots are packed to the front in slot order, e.g. slots {0, -1, 2} give ids 0, 2,
        // -1 and partySize 2.
        for (int i = 0; i < 3; i++) {
            if (slots[i] >= 0) {
                ids[n++] = slots[i];
            }
        }
        firstMemberId = ids[0];
        secondMemberId = ids[1];
        thirdMemberId = ids[2];
        partySize = n;
    }

    /** After a story: the slots' characters again, the hero alone on the map. */
    public void restore() {
        for (int k = 0; k < 3; k++) {
            if (slots[k] >= 0) {
                heroes[k].setSprite("/hero/" + slots[k]);
            }
            heroes[k].visible = k == 0;
        }
    }

    /** Draws member k (1..3): on the map if its slot is filled, in a story as the actor. */
    public void paintMember(Graphics g, int k, boolean inStory) {
        // On the map an empty slot is skipped, but in a story every member draws and its sprite
        // ticks, whatever its slot holds.
        if (!inStory && !hasMember(k)) {
            return;
        }
        MapSprite m = heroes[k - 1];
        if (inStory) {
            m.tick();
        }
        if (k == 1 && running && m.visible) {
            runnerSprite.setPosition(m.getX(), m.getY());
            runnerSprite.paint(g);
            // The runner advances one animation frame per paint.
            runnerSprite.nextFrame();
        } else {
            m.paint(g);
        }
    }
}
