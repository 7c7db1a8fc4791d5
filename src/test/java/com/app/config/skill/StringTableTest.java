/*
 * Loads a table through StringTable.loadLines and checks getFirst and getAll: the test resource
 * must yield only the line "first", and an absent file must yield an empty array.
 */
package com.app.config.skill;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringTableTest {
    @Test
    public void skipsTheHeaderDropsCarriageReturnsAndLosesAnUnendedLastLine() {
        StringTable t = new StringTable();
        t.loadLines("/table");
        assertEquals("first", t.getFirst());
        assertArrayEquals(new String[] { "first" }, t.getAll());
    }

    @Test
    public void aMissingFileGivesAnEmptyTable() {
        StringTable t = new StringTable();
        t.loadLines("/no-such-file");
        assertEquals("", t.getFirst());
        assertEquals(0, t.getAll().length);
    }
}
