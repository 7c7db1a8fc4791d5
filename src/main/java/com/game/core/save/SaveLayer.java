/*
 * Serialises the game into a single RecordStore record with DataOutputStream and restores it with
 * DataInputStream in exactly the same field order, so write, read and roleValues must change
 * together. save and load open the store named STORE, and once a record exists it is overwritten
 * rather than added again. As a layer it draws a yes/no prompt every frame; confirming saves and
 * then shows an alert until it reports done, while cancelling or a failed save closes the layer.
 */
package com.game.core.save;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import com.game.core.config.GameConfig;
import com.game.core.data.GameData;
import com.game.core.engine.GameEngine;
import com.game.core.model.Layout;
import com.game.core.player.GameSettings;
import com.game.core.player.ItemBag;
import com.game.core.player.Level;
import com.game.core.ui.AlertBox;
import com.game.core.ui.BaseLayer;
import com.game.core.ui.Effects;
import com.game.engine.state.PlayerStats;

import kuleGame.main.GameMain;

/**
 * The save, one record in the RecordStore STORE: the story step, the map and entry, the party,
 * each role's stats, levels, skills and equipment, the bag, the money and 魂力, the opened chests
 * and the purchases. At a save point the player is asked before the game is saved.
 */
public class SaveLayer extends BaseLayer {
    /**
     * Changing this name leaves existing saves unseen by hasSave and load.
     */
    public static final String STORE = "kmidlet_save";
    AlertBox alert = new AlertBox();
    /**
     * Set once save succeeds; from then on keys go to the alert instead of the prompt.
     */
    boolean saved;

    public SaveLayer(GameEngine game) {
        super(game);
    }

    /** True when the store holds a save. */
    public static boolean hasSave() {
        try {
            // Opening with false fails when the store was never created, which lands in the catch
            // and answers false.
            RecordStore rs = RecordStore.openRecordStore(STORE, false);
            int n = rs.getNumRecords();
            rs.closeRecordStore();
            return n > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The game as a record. */
    public static byte[] write(GameMain game) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The header holds the story step, map id and entry index, then the three party slots;
        // read treats a negative slot as empty.
        out.writeInt(GameData.storyStep);
        out.writeInt(game.screen.mapId);
        out.writeInt(game.screen.entryIndex);
        for (int k = 0; k < 3; k++) {
            out.writeInt(game.party.slots[k]);
        }
        for (int r = 0; r < 4; r++) {
            // Per role, one int per roleValues array, then 6 skill levels and 5 equipped slots: 12
            // + 6 + 5 = 23 ints, 92 for the four roles.
            int[][] values = roleValues();
            for (int i = 0; i < values.length; i++) {
                out.writeInt(values[i][r]);
            }
            for (int s = 0; s < 6; s++) {
                out.writeInt(Level.skillLevel[r][s]);
            }
            for (int s = 0; s < 5; s++) {
                out.writeInt(Layout.equipped[r][s]);
            }
        }
        out.writeInt(GameSettings.money);
        out.writeInt(GameSettings.soul);
        // The bag goes out as a count followed by id and count string pairs, mirroring its two
        // Vectors.
        out.writeInt(ItemBag.slots[0].size());
        for (int i = 0; i < ItemBag.slots[0].size(); i++) {
            out.writeUTF(ItemBag.slots[0].elementAt(i).toString());
            out.writeUTF(ItemBag.slots[1].elementAt(i).toString());
        }
        // Flags carry no length, so read relies on flags having the same length when loading.
        for (int i = 0; i < game.gameData.flags.length; i++) {
            out.writeInt(game.gameData.flags[i]);
        }
        out.writeBoolean(game.fullVersion);
        out.writeBoolean(game.flightEnabled);
        return bytes.toByteArray();
    }

    /** The per-role arrays the record holds, in its order. */
    static int[][] roleValues() {
        // The outer array is new, but its elements are the game's own arrays, so read can assign
        // values[i][r] and change the game state directly.
        return new int[][] { GameSettings.level, GameSettings.exp, GameSettings.nextExp, GameSettings.currentHp,
                GameSettings.currentMp, GameSettings.crit, GameSettings.dodge, PlayerStats.maxHp, PlayerStats.maxMp,
                PlayerStats.attack, PlayerStats.defense, PlayerStats.speed };
    }

    /** Restores a record into the game; the screen then enters the saved map at the saved entry. */
    public static void read(GameMain game, byte[] record) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
        GameData.storyStep = in.readInt();
        game.screen.mapId = in.readInt();
        game.screen.entryIndex = in.readInt();
        for (int k = 0; k < 3; k++) {
            int id = in.readInt();
            // Party slot k is member k + 1; a negative id empties that member.
            if (id >= 0) {
                game.party.setMember(k + 1, id);
            } else {
                game.party.removeMember(k + 1);
            }
        }
        for (int r = 0; r < 4; r++) {
            int[][] values = roleValues();
            for (int i = 0; i < values.length; i++) {
                values[i][r] = in.readInt();
            }
            for (int s = 0; s < 6; s++) {
                Level.skillLevel[r][s] = in.readInt();
            }
            for (int s = 0; s < 5; s++) {
                Layout.equipped[r][s] = in.readInt();
            }
        }
        GameSettings.money = in.readInt();
        GameSettings.soul = in.readInt();
        // The bag is cleared first so loaded entries replace what was held; counts go back as the
        // same text they were saved as.
        ItemBag.clear();
        for (int n = in.readInt(); n > 0; n--) {
            ItemBag.slots[0].addElement(in.readUTF());
            ItemBag.slots[1].addElement(in.readUTF());
        }
        for (int i = 0; i < game.gameData.flags.length; i++) {
            game.gameData.flags[i] = in.readInt();
        }
        game.fullVersion = in.readBoolean();
        game.flightEnabled = in.readBoolean();
    }

    /** Writes the game into the store. */
    public static void save(GameMain game) throws Exception {
        byte[] record = write(game);
        // true creates the store if needed; the first save adds a record, later ones overwrite the
        // id just below getNextRecordID().
        RecordStore rs = RecordStore.openRecordStore(STORE, true);
        if (rs.getNumRecords() == 0) {
            rs.addRecord(record, 0, record.length);
        } else {
            rs.setRecord(rs.getNextRecordID() - 1, record, 0, record.length);
        }
        rs.closeRecordStore();
    }

    /** Restores the save into the game; false when there is none. */
    public static boolean load(GameMain game) {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, false);
            // A missing store or a failing read, such as a record shorter than expected, answers
            // false.
            byte[] record = rs.getRecord(rs.getNextRecordID() - 1);
            rs.closeRecordStore();
            read(game, record);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void paint(Graphics g) {
        Effects.drawPrompt(g, "<提示>", "是否保存进度?", null, "确认", "返回");
        // The alert is asked only after a save; when it answers true the layer closes.
        if (saved && alert.show("保存成功!", g)) {
            closed = true;
        }
    }

    public void onKeyPressed(int key) {
        if (saved) {
            alert.onKeyPressed(key);
        } else if (key == GameConfig.keyLeftSoft || key == GameConfig.keyFire || key == GameConfig.KEY_NUM5) {
            try {
                save(game);
                saved = true;
            } catch (Exception e) {
                // A failed save closes the layer without the success alert.
                closed = true;
            }
        } else if (key == GameConfig.keyRightSoft) {
            closed = true;
        }
    }

}
