/*
 * Checks how TextPrefix advances list markers and what becomes of its index when the type changes.
 * next wraps a type and index in a TextPrefix, asks getNextTextPrefix for the following one and
 * returns its rendered text, while the second test changes the type and reads the text back.
 */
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
    public void lettersStepAndWrapAfterZAndDotsCarryNoIndex() {
        assertEquals("d. ", next(PrefixType.LETTER, "c"));
        // After "z" the letters start again at "a".
        assertEquals("a. ", next(PrefixType.LETTER, "z"));
        assertEquals("\u25cf ", next(PrefixType.DOT, null));
    }

    @Test
    public void switchingTypeKeepsAnIndexThatFitsAndRestartsOneThatDoesNot() {
        TextPrefix letters = new TextPrefix(PrefixType.LETTER, "c");
        letters.updatePrefixType(PrefixType.RECT);
        letters.updatePrefixType(PrefixType.LETTER);
        assertEquals("c. ", letters.getPrefixStr());
        TextPrefix numbers = new TextPrefix(PrefixType.NUMBER, "3");
        numbers.updatePrefixType(PrefixType.LETTER);
        assertEquals("a. ", numbers.getPrefixStr());
    }
}
