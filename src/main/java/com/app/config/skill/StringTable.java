/*
 * Reads UTF-8 text resources opened with MIDPHelper.d into a Hashtable of strings. loadLines
 * creates the table and stores each line after the file's first under its zero-based position as a
 * decimal key, which getFirst and getAll read back. loadProperties adds trimmed key:value pairs
 * and lookup reads them, both relying on a table already made by loadLines. reset drops the table
 * and zeroes entryCount, the only place it is zeroed.
 */
package com.app.config.skill;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.enhance.MIDPHelper;

public class StringTable {

    int entryCount = 0;
    private Hashtable entries = null;

    static String valueAfter(String line, String key) {
        return line.substring(line.indexOf(key) + key.length(), line.indexOf('\n', line.indexOf(key) + key.length()));
    }

    /**
     * Collects bytes up to '\n', dropping CR and LF, and decodes them as UTF-8. It returns null at
     * end of stream, so a last line with no newline is never returned; a line over 1024 bytes
     * throws inside the loop, the exception is swallowed, and the null ends the caller's loop.
     */
    private static String readLine(InputStream is) {
        String text = null;
        byte[] line = new byte[1024];
        int count = 0;
        byte b;
        int c;
        try {
            do {
                c = is.read();
                b = (byte) c;
                if (b != '\r' && b != '\n') {
                    line[count++] = b;
                }
                if (c == '\n') {
                    text = new String(line, 0, count, "UTF-8");
                    break;
                }
            } while (c != -1);
        } catch (Exception e) {
        }
        return text;
    }

    public String lookup(String key, String defaultValue) {
        String value = (String) entries.get(key);

        return value != null ? value : defaultValue;
    }

    public void loadProperties(String filename) {
        InputStream instream = MIDPHelper.d("".getClass(), filename);
        DataInputStream dis = new DataInputStream(instream);

        String line = null;

        try {
            for (;;) {
                line = readLine(dis);

                if (line == null)
                    break;
                // Skips lines of two or fewer characters and lines starting with '/'; the rest
                // split at the first ':', so "a: b:c" gives key "a" and value "b:c".
                if (line.length() <= 2 || line.charAt(0) == '/') {
                    continue;
                }
                int index = line.indexOf(":");

                if (index == -1)
                    continue;
                String key = line.substring(0, index);
                String val = line.substring(index + 1, line.length());

                key = key.trim();
                val = val.trim();

                entries.put(key, val);
            }
        } catch (Exception ex) {
        }
        try {
            dis.close();
        } catch (Exception ex) {
        }
    }

    public void loadLines(String filename) {
        entries = new Hashtable();
        InputStream instream = MIDPHelper.d("".getClass(), filename);
        DataInputStream dis = new DataInputStream(instream);
        String line = null;

        try {
            // the first line is skipped
            line = readLine(dis);
            for (;;) {
                line = readLine(dis);
                if (line == null)
                    break;
                line = line.substring(0, line.length());
                entries.put(entryCount + "", line);
                entryCount++;
            }
        } catch (Exception ex) {
        }
        try {
            dis.close();
        } catch (Exception ex) {
        }
    }

    public void reset() {
        entryCount = 0;
        if (entries != null) {
            entries.clear();
            entries = null;
        }
    }

    public String getFirst() {
        return lookup("0", "");
    }

    public String[] getAll() {
        String[] all = new String[entryCount];
        for (int i = 0; i < entryCount; i++) {
            // Keys missing from the table come back as a single space.
            all[i] = lookup("" + i, " ");
        }
        return all;
    }

}
