/*
 * Static helpers for masking, validating, formatting and converting strings. Most of them use
 * isNull for their empty checks, and they log parse or format failures through
 * YSLog.printStackTrack instead of throwing. The money formatters build a DecimalFormat with at
 * most two fraction digits and then pad the text to exactly two. The string variant reads its
 * input through strToDouble, which strips thousands separators first. The remaining methods are
 * small, separate conversions: map to JSON or query text, pay-type code to label, and the last dot
 * segment of a name.
 */
package com.galnero.util;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 操作String的工具类
 *
 *
 */
public class StringUtils {

    /**
     * 隐藏
     * @param left 前面留的
     * @param right 后面留的
     * @param value 要掩盖的字符
     * @return
     */
    public static String asteriskReplace(int left , int right , String value){

        // Because the check uses isNull, inputs such as "null", "{}" or "#" also come back
        // unchanged.
        if (StringUtils.isNull(value)) return value;

        // Input is returned unchanged only when it is shorter than either side. When left + right
        // exceeds the length, the kept parts overlap: left 3 and right 3 on "abcd" give
        // "abc****bcd".
        if (value.length() < left || value.length() < right){
            return value;
        }

        StringBuilder builder = new StringBuilder();
        try {
            // Example: left 3 and right 4 on "13812345678" keep "138", insert four asterisks and
            // keep "5678", giving "138****5678". A negative count makes substring throw; the
            // exception is logged and whatever was appended so far is returned.
            builder.append(value.substring(0 , left));
            builder.append("****");
            builder.append(value.substring(value.length() - right , value.length()));
        } catch (Exception e) {
            YSLog.printStackTrack(StringUtils.class, e.getMessage());
        }

        return builder.toString();
    }
    /**
     * Accepts only 18-character strings whose first 17 characters are digits and whose last
     * character, upper-cased, equals the check character computed from those digits. A non-digit
     * in the first 17 positions makes parseInt throw, and the method returns false.
     */
    public static boolean checkIdNo(String idCard) {

        // 判断字符串是否为空，""也为空
        if (StringUtils.isNull(idCard)) {
            return false;
        }

        // 判断身份证长度是否是18
        if (idCard.length() != 18) {
            return false;
        }

        char M = '@';

        try {
            // Upper-casing lets a lowercase trailing x match the 'X' entry in AiY.
            idCard = idCard.toUpperCase();
            M = idCard.charAt(17);

            int iS = 0;
            int[] iW = new int[18];
            iW[0] = 17;

            int[] W = new int[]{
                    1, 2, 4, 8, 5, 10, 9, 7, 3, 6, 1, 2, 4, 8, 5, 10, 9, 7
            };

            char[] AiY = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5',
                    '4', '3', '2'};
            // iW[i] holds the digit at position 17 - i, so iW[17] is the first character and iW[1]
            // is the seventeenth. iW[0] is never read by the sum.
            for (int i = 17; i >= 1; --i) {
                String a = String.valueOf(idCard.charAt(17 - i));
                iW[i] = Integer.parseInt(a);
                if ((i > 1) && (iW[i] < 0 ||
                        iW[i] > 10)) {
                    return false;
                }
            }

            // Each digit is multiplied by W at the same index, so the first character uses W[17]
            // and the seventeenth uses W[1]. W[0] is not used.
            for (int i = 1; i <= 17; i++) {
                iS += iW[i] * W[i];
            }

            // The remainder, 0 to 10, indexes AiY. For example, a sum of 23 gives 23 % 11 = 1, so
            // the eighteenth character must be '0'.
            int y = iS % 11;

            char aiY = AiY[y];

            return aiY == M;

        } catch (NumberFormatException e) {
            YSLog.printStackTrack(StringUtils.class , e.getMessage());
            return false;
        }

    }

    /**
     * 转钱数
     */
    public static String converToMoney(double number) {
        // Values within 0.0001 of zero, including tiny negatives, return "0.00" before any
        // formatting.
        if (number > -0.0001 && number < 0.0001) {
            return "0.00";
        }

        DecimalFormat myformat = null;
        try {
            myformat = new DecimalFormat("###,###,##0.##");
        } catch (Exception e) {
            YSLog.printStackTrack(StringUtils.class, e.getMessage());
        }
        if (myformat != null) {
            String result = myformat.format(number);
            // Pads to exactly two decimals. 1234.5 formats as "1,234.5", where length minus the
            // dot index is 2, so a "0" is appended, giving "1,234.50". 1234 formats as "1,234"
            // with no dot and gets ".00".
            if (result.contains(".")) {
                if ((result.length() - result.indexOf(".")) <= 2) {
                    return result + "0";
                }
            } else {
                result = result + ".00";
            }
            return result;
        }
        // Reached only if the format could not be built; returns the plain double text.
        return number + "";
    }

    /**
     * 转钱数
     *
     * @param pattern 金额模式, 例:"############0.00"
     */
    public static String converToMoney(String moneyStr, String pattern) {
        // Because isNull is used, a moneyStr of "null" or "#" also returns "0.00".
        if (StringUtils.isNull(moneyStr) || StringUtils.isNull(pattern)) {
            return "0.00";
        }

        DecimalFormat myformat = null;
        try {
            // An invalid pattern throws in the constructor; the exception is logged, myformat
            // stays null, and moneyStr is returned as given.
            myformat = new DecimalFormat(pattern);
        } catch (Exception e) {
            YSLog.printStackTrack(StringUtils.class, e.getMessage());
        }
        if (myformat != null) {
            // strToDouble strips commas and turns unparseable text into 0.0, so "abc" formats as
            // zero. With pattern "############0.00", "1,234.5" becomes 1234.5 and then "1234.50",
            // and no padding is needed.
            String result = myformat.format(strToDouble(moneyStr));
            if (result.contains(".")) {
                if ((result.length() - result.indexOf(".")) <= 2) {
                    return result + "0";
                }
            } else {
                result = result + ".00";
            }
            return result;
        }
        return moneyStr + "";
    }

    /**
     * 金额转换
     * 不补零, 0--显示0
     */
    public static String convertToMoneyWithNoZero(double money) {
        // No padding is applied: 0 gives "0", 12.30 gives "12.3", and 1234567 gives "1,234,567".
        DecimalFormat myformat = null;
        try {
            myformat = new DecimalFormat("###,###,##0.##");
        } catch (Exception e) {
            YSLog.printStackTrack(StringUtils.class, e.getMessage());
        }
        if (myformat != null) {
            return myformat.format(money);
        }
        return "0";

    }

	/**
     * 转换笔数为字符串
     * @param number double
     * @param pointCount 小数点后面显示的个数
     * @return 具有数字的字串，不可能是NULL.
     */
	public static String convertToString(double number, int pointCount) {
        // The pattern is "########0", plus "." and pointCount '#' characters when pointCount > 0.
        // Trailing zeros are therefore dropped: with pointCount 2, 3.14159 becomes "3.14" and 3.1
        // becomes "3.1".
        String result = "";
        StringBuilder builder = new StringBuilder();
        builder.append("########0");
        if (pointCount > 0) {
            // Zero is built by hand as "0." followed by pointCount zeros, e.g. "0.00" for 2,
            // because the '#' digits would drop them.
            if (number == 0) {
            	StringBuilder builder2 = new StringBuilder();
            	builder2.append("0.");
                for (int i = 0; i < pointCount; i++) {
                	builder2.append("0");
                }
                result = builder2.toString();
            }
            else {
                builder.append(".");
                for (int i = 0; i < pointCount; i++) {
                    builder.append("#");
                }
            }
        }

        DecimalFormat myformat = null;
        try {
            myformat = new DecimalFormat(builder.toString());
        } catch (Exception e) {
            YSLog.printStackTrack(StringUtils.class, e.getMessage());
        }

        // Zero is never passed to the format, so a zero input with pointCount of 0 or less returns
        // the empty string.
        if (myformat != null && number != 0) {
            result = myformat.format(number);
        }
        return result;
    }

	/**
     * 对付款类型进行解码
     * @param payType 付款类型
     * @return 具体的付款方式.
     */
    public static String decodePayType(String payType) {
        // Unknown or null codes fall back to the same label as "ALIPAY". Matching is
        // case-sensitive, so "wechat" also falls back.
        String ret = "支付宝扫码支付";
        if ("WECHAT".equals(payType)) {
            ret = "微信扫码支付";
        } else if ("ALIPAY".equals(payType)) {
            ret = "支付宝扫码支付";
        } else if ("UNION".equals(payType)) {
            ret = "银联扫码支付";
        } else if ("QUICK".equals(payType)){
            ret = "快捷支付(QUICK)";
        } else if ("QUICK2".equals(payType)){
            ret = "快捷支付(QUICK2)";
        } else if ("QQ".equals(payType)){
            ret = "腾讯QQ支付";
        } else if ("JD".equals(payType)){
            ret = "京东支付";
        }

        return ret;
    }

    /**
     * 转成JSON
     */
    public static String mapToJson(Map<String, Object> map) {
        // A new Gson with default settings is built on every call.
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * 判断列表是不是空指针或者空列表
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** 判定input是否符合regex正则表达式 */
    public static boolean isMatchPattern(String input, String regex) {
        if (StringUtils.isNull(input) || StringUtils.isNull(regex)) {
            return false;
        }

        // The regex is compiled on every call, and an invalid one throws PatternSyntaxException to
        // the caller. matches() requires the whole input to match, not just a substring.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(input).matches();
    }

    /**
     * 判空
     */
    public static boolean isNull(String str) {
        // True for null, for "" or whitespace-only text, for exactly "{}" or "null", and for "#"
        // with or without surrounding spaces. "{}" and "null" are compared untrimmed, so " null "
        // is false.
        return (str == null || "".equals(str) || "{}".equals(str) || "".equals(str.trim()) || "null".equals(str) || " ".equals(str.trim()) || "#".equals(str.trim())) ? true : false;
    }

    /**
     * 连接字符串
     */
    public static String mapToString(Map<?, ?> map) {
        String ret = "";
        if (map == null || map.isEmpty()) {
            return ret;
        }
        // Output starts with "?", and each entry adds "&key=value", so {a=1, b=2} becomes
        // "?&a=1&b=2", in the map's iteration order. Keys and values are not URL-encoded.
        ret = "?";

        Iterator<?> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            // 获得项目标签
            Object key = iterator.next();
            ret += "&" + key + "=" + map.get(key);
        }
        return ret;
    }

    /**
     * 截取字符串 用于分割点
     */
    public static String spliteString(String str) {
        // Returns the text after the last dot: "com.galnero.util.StringUtils" gives "StringUtils".
        // split drops trailing empty strings, so "abc." gives "abc", while "." yields an empty
        // array and comes back as ".". A null str throws NullPointerException.
        String[] spliter = str.split("\\.");
        if (spliter != null && spliter.length > 0) {
            return spliter[spliter.length - 1];
        }
        return str;
    }

    /**
     * 格式化字符串
     *
     * @return 如果参数为空则返回0.0
     */
    public static double strToDouble(String numberString) {
        if (!isNull(numberString)) {
            // Removing commas lets grouped text such as "1,234.56" parse as 1234.56. Unparseable
            // text is logged and yields 0.0.
            numberString = numberString.replaceAll(",", "");
            try {
                return Double.parseDouble(numberString);
            } catch (Exception e) {
                YSLog.printStackTrack(StringUtils.class, e.getMessage());
            }
        }

        return 0.0;
    }
}
