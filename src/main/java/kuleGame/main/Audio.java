/*
 * Keeps at most one MIDI Player, for the track named in track. play first closes any old player
 * through stop and records the new name. It opens a player only when the volume is nonzero and the
 * resource exists.
 */
package kuleGame.main;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays the music tracks "/music/<name>.mid" at the volume chosen in the settings (0 is off). A
 * track that has no file plays nothing.
 */
public class Audio {
    private final GameMidlet midlet;
    private Player player;
    public String track;

    public Audio(GameMidlet midlet) {
        this.midlet = midlet;
    }

    public void play(String name, boolean loop) {
        // The same track is kept playing only while a player exists. When nothing played, a repeat
        // call tries again.
        if (name.equals(track) && player != null) {
            return;
        }
        stop();
        track = name;
        if (midlet.volume == 0) {
            return;
        }
        try {
            InputStream in = getClass().getResourceAsStream("/music/" + name + ".mid");
            if (in == null) {
                return;
            }
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            // In MMAPI, a loop count of -1 repeats without end.
            player.setLoopCount(loop ? -1 : 1);
            VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
            if (vc != null) {
                // Maps the setting index onto 0..100. With five options, a volume of 2 gives
                // 2*100/4 = 50.
                vc.setLevel(midlet.volume * 100 / (midlet.options.length - 1));
            }
            player.start();
        } catch (Exception e) {
            // On any failure no player is kept, though track keeps the name.
            player = null;
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.close();
            } catch (Exception e) {
            }
            player = null;
        }
        track = null;
    }
}
