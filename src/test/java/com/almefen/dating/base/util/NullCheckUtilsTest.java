/*
 * Pins the edges of NullCheckUtils.isNullOrEmpty: blank text, a list holding only null, a
 * one-element primitive array and a boxed number all count as values, not as empty.
 */
package com.almefen.dating.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** Every screen guards its data with isNullOrEmpty: null and empty text, lists, maps and arrays are empty, anything else is not. */
public class NullCheckUtilsTest {

    @Test
    public void nullAndEmptyContainersAreEmptyValuesAreNot() {
        assertTrue(NullCheckUtils.isNullOrEmpty(null));
        assertTrue(NullCheckUtils.isNullOrEmpty(""));
        assertTrue(NullCheckUtils.isNullOrEmpty(Collections.emptyList()));
        assertTrue(NullCheckUtils.isNullOrEmpty(Collections.emptyMap()));
        assertTrue(NullCheckUtils.isNullOrEmpty(new String[0]));
        // Whitespace is not trimmed, so a single space counts as content.
        assertFalse(NullCheckUtils.isNullOrEmpty(" "));
        // Only the size counts: a list whose one element is null is not empty.
        assertFalse(NullCheckUtils.isNullOrEmpty(Collections.singletonList(null)));
        assertFalse(NullCheckUtils.isNullOrEmpty(new int[]{0}));
        // A number, even zero, is never empty; the 0 is autoboxed to an Integer.
        assertFalse(NullCheckUtils.isNullOrEmpty(0));
    }
}
