/*
 * Stand-in for the phone maker's MIDP helper library, which cannot be had here. Only the member
 * the game calls: d opens a resource of the game.
 */
package javax.microedition.enhance;

import java.io.InputStream;

public class MIDPHelper {
    /**
     * Opens the resource name. Classes of the runtime (such as String) find no resources of the
     * game, so the loader that holds the game is asked when the given class finds nothing.
     */
    public static InputStream d(Class c, String name) {
        InputStream in = c.getResourceAsStream(name);
        if (in == null) {
            in = MIDPHelper.class.getResourceAsStream(name);
        }
        if (in == null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name.substring(1));
        }
        return in;
    }
}
