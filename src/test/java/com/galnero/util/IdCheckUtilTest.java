/*
 * Tests IdCheckUtil.IDCardValidate on 18-character identity numbers: length, a check digit of X in
 * either case, and birth date.
 */
package com.galnero.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IdCheckUtilTest {
    @Test
    public void checksLengthBirthDateAndCheckDigit() {
        assertTrue(IdCheckUtil.IDCardValidate("11010519491231002X"));
        assertTrue(IdCheckUtil.IDCardValidate("11010519491231002x"));
        // The same number with its last character changed to 1, so the check digit fails.
        assertFalse(IdCheckUtil.IDCardValidate("110105194912310021"));
        assertFalse(IdCheckUtil.IDCardValidate("11010519491231002"));
        // right check digits, impossible birth dates: 30 February, and one still to come
        assertFalse(IdCheckUtil.IDCardValidate("110105194902300012"));
        assertFalse(IdCheckUtil.IDCardValidate("110105209912310010"));
    }
}
