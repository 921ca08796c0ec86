/*
 * Checks an 18-character ID number in three steps: the pattern, then the birth date, then the
 * weighted check digit. Any failure returns false.
 */
package com.galnero.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：18 位，出生日期有效，末位校验码正确
 */
public class IdCheckUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean IDCardValidate(String idCard) {
        if (idCard == null || !idCard.matches("^[0-9]{17}[0-9Xx]$")) {
            return false;
        }
        // Characters 7 to 14 hold the birth date. Strict parsing rejects dates such as 19990230,
        // and a date in the future or a year before 1900 fails too.
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The first 17 digits, each times its weight, are summed mod 11 to index the code table. A
        // remainder of 2 requires X, in either case.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
