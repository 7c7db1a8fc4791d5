/*
 * Wraps and draws text with in-line markup. wrap splits by the break character and by pixel width,
 * and the width methods count only drawn characters. draw paints the wrapped lines character by
 * character, switching colour at the markup characters.
 */
package com.game.core.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.game.core.config.GameConfig;

/**
 * Lays out the game's marked-up text: the break character starts a new line, and the text between
 * the highlight start and end characters (e.g. "+name#") is drawn in the highlight colour. Lines
 * also wrap at the given width.
 */
public class TextParser {
    private final char lineBreak;
    private final char highlightStart;
    private final char highlightEnd;

    public TextParser(char lineBreak, char highlightStart, char highlightEnd) {
        this.lineBreak = lineBreak;
        this.highlightStart = highlightStart;
        this.highlightEnd = highlightEnd;
    }

    /** Splits text into lines no wider than width; the markup characters stay in the lines. */
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int lineWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A break always closes the line, even an empty one, so "a//b" gives "a", "" and "b".
            if (c == lineBreak) {
                lines.addElement(line.toString());
                line.setLength(0);
                lineWidth = 0;
                continue;
            }
            int w = width(c);
            // A character that would overflow starts a new line only if the current one holds
            // something. So a single character wider than width still gets a line, and the loop
            // always advances.
            if (lineWidth + w > width && line.length() > 0) {
                lines.addElement(line.toString());
                line.setLength(0);
                lineWidth = 0;
            }
            line.append(c);
            lineWidth += w;
        }
        // The last line is always added, so empty text yields one empty line.
        lines.addElement(line.toString());
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }

    /** The width of a character; the markup characters take none. */
    int width(char c) {
        return c == highlightStart || c == highlightEnd ? 0 : GameConfig.font.charWidth(c);
    }

    /** The width of a line as drawn, without its markup. */
    public int width(String line) {
        int w = 0;
        for (int i = 0; i < line.length(); i++) {
            w += width(line.charAt(i));
        }
        return w;
    }

    /**
     * Draws the text from (x, y) downwards, at most maxLines lines (0 for all); returns the number
     * of lines the whole text takes.
     */
    public int draw(Graphics g, String text, int x, int y, int width, int maxLines, int color, int highlight) {
        String[] lines = wrap(text, width);
        Font f = GameConfig.font;
        g.setFont(f);
        // Declared outside the line loop so a highlight that wraps keeps its colour on the next
        // line.
        boolean marked = false;
        for (int l = 0; l < lines.length && (maxLines == 0 || l < maxLines); l++) {
            int cx = x;
            String s = lines[l];
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == highlightStart) {
                    marked = true;
                } else if (c == highlightEnd) {
                    marked = false;
                } else {
                    g.setColor(marked ? highlight : color);
                    // Rows are font height + 2 apart, the same spacing AlertBox uses to size its
                    // box.
                    g.drawChar(c, cx, y + l * (f.getHeight() + 2), Graphics.TOP | Graphics.LEFT);
                    cx += f.charWidth(c);
                }
            }
        }
        // Counts every line even when maxLines cut the drawing short, so a caller can see that
        // text was left out.
        return lines.length;
    }
}
