package com.prilania.base;

import static org.junit.Assert.assertEquals;

import com.prilania.base.entitys.PrefixType;
import com.prilania.base.entitys.TextPrefix;

import org.junit.Test;

public class NoteTextPrefixTest {

    private static String next(PrefixType type, String index) {
        return TextPrefix.getNextTextPrefix(new TextPrefix(type, index)).getPrefixStr();
    }

    @Test
    public void lettersWrapAfterZAndNumbersCarry() {
        assertEquals("d. ", next(PrefixType.LETTER, "c"));
        assertEquals("a. ", next(PrefixType.LETTER, "z"));
        assertEquals("10. ", next(PrefixType.NUMBER, "9"));
        assertEquals("\u25cf ", next(PrefixType.DOT, null));
    }

    @Test
    public void switchingTypeRestartsAnIndexThatDoesNotFit() {
        TextPrefix prefix = new TextPrefix(PrefixType.NUMBER, "3");
        prefix.updatePrefixType(PrefixType.LETTER);
        assertEquals("a. ", prefix.getPrefixStr());
        prefix.updatePrefixType(PrefixType.RECT);
        prefix.updatePrefixType(PrefixType.LETTER);
        assertEquals("a. ", prefix.getPrefixStr());
    }
}
