/*
 * Shared static help and about texts, read by the title menu and the in-game help; setHelpTexts
 * swaps in the whole table, and row 1 needs an entry for every title in row 0.
 */
package com.app.config.data;

/**
 * The help and about texts: resText is the about line of /res; helpTexts row 0 holds the page
 * titles and row 1 their texts.
 */
public class HelpInfo {
    public static String resText = "";
    public static String[][] helpTexts = { {}, {} };

    public static void setHelpTexts(String[][] texts) {
        helpTexts = texts;
    }
}
