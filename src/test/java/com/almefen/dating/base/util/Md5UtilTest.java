/*
 * Checks Md5Util.md5 against two widely published digests, which must come back as lowercase hex,
 * and checks that empty or null input gives null.
 */
package com.almefen.dating.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Every request's sign is the MD5 of its parameters (ApiClientConfig), so the digest must be the standard one. */
public class Md5UtilTest {

    @Test
    public void md5IsLowercaseHexOfTheDigestAndEmptyGivesNull() {
        // 32 lowercase hex digits: 16 digest bytes at two digits each.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", Md5Util.md5("The quick brown fox jumps over the lazy dog"));
        assertNull(Md5Util.md5(""));
        assertNull(Md5Util.md5(null));
    }
}
