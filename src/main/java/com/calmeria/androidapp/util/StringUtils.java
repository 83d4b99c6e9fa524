/*
 * Static helpers for empty checks, form validation by regular expression, number and date
 * formatting and parsing, URL query strings and UTF-8 stream conversion. The methods stand alone,
 * except that the query pair shares the private UTF-8 encode and decode helpers. The parsing
 * helpers return 0 or false instead of throwing.
 */
package com.calmeria.androidapp.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字符串工具：判空、校验、格式化、查询串解析与拼接
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * "a=1&b=2" 解析为键值对，键和值已解码
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<String, String>();
        // Empty pairs are skipped, a key with no "=" gets an empty value, only the first "="
        // splits, and a repeated key keeps its last value: "a=1&&b&a=x=y" gives {a="x=y", b=""}.
        // query must not be null.
        for (String pair : query.split("&")) {
            if (pair.length() == 0)
                continue;
            int idx = pair.indexOf("=");
            String key = idx == -1 ? pair : pair.substring(0, idx);
            String value = idx == -1 ? "" : pair.substring(idx + 1);
            // URLDecoder also turns "+" into a space.
            map.put(decode(key), decode(value));
        }
        return map;
    }

    /**
     * 键值对拼成 "a=1&b=2"（不带 ?），键和值编码，null 值作空串
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in the map's iteration order, and URLEncoder writes a space as "+".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0)
                sb.append("&");
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(encode(entry.getKey())).append("=").append(encode(value));
        }
        return sb.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Bytes are gathered whole and decoded once, so a multibyte UTF-8 character split across two
     * reads still decodes correctly; the stream is closed at the end.
     */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * 把页面内容包装成输入流
     */
    public static InputStream openStream(String content) {
        try {
            return new ByteArrayInputStream(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new ByteArrayInputStream(content.getBytes());
        }
    }

    /**
     * 2-10个汉字
     */
    public static boolean isValidName(String name) {
        // The range is the CJK Unified Ideographs block, and matches() requires the whole string
        // to fit, so a single Latin letter anywhere fails.
        return name != null && name.matches("[\\u4e00-\\u9fa5]{2,10}");
    }

    /**
     * 15位或18位身份证号，末位可为X
     */
    public static boolean isValidIdCard(String idCard) {
        // Only the length and the character set are checked, not the date or the check digit.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 6-16位字母或数字
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 1开头的11位手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    /**
     * 138****5678
     */
    public static String maskPhone(String phone) {
        // Null input, or input shorter than 11 characters, comes back unchanged; longer input
        // keeps everything from index 7, so its length is kept.
        if (phone == null || phone.length() < 11)
            return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatMoney(double money) {
        // Groups thousands and always shows two decimals: 1234567.891 gives "1,234,567.89", and 0
        // gives "0.00".
        return new DecimalFormat("###,##0.00").format(money);
    }

    /**
     * 最多两位小数：0.5 → "0.5"，1.25 → "1.25"
     */
    public static String formatDecimal(double value) {
        // 2.0 gives "2", because # drops trailing zeros.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 已乘以100的利率：8.5 → "8.50"
     */
    public static String formatPercent(double percent) {
        return new DecimalFormat("0.00").format(percent);
    }

    /**
     * 小数利率：0.085 → "8.50"
     */
    public static String formatRate(double rate) {
        return formatPercent(rate * 100);
    }

    public static double toDouble(String str) {
        try {
            // Null, blank or unparsable input, including the NullPointerException from trim(),
            // yields 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str) {
        try {
            // A decimal such as "12.5" does not parse as an int and yields 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseAmount(Object value) {
        return value == null ? 0 : (int) toDouble(value.toString());
    }

    /**
     * 当前时间已过截止日期
     */
    public static boolean isExpired(String date) {
        if (isEmpty(date))
            return false;
        Date end;
        try {
            // The full date-time pattern is tried first; a date-only string fails it and is then
            // read as midnight at the start of that day, in the default time zone.
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            try {
                end = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            } catch (ParseException e1) {
                // An unparsable date counts as not expired, the same as an empty one.
                return false;
            }
        }
        return new Date().after(end);
    }

    /**
     * 以逗号连接
     */
    public static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The separator depends on the builder's length, so leading empty strings add no
            // comma: ["", "a"] gives "a".
            if (sb.length() > 0)
                sb.append(",");
            sb.append(s);
        }
        return sb.toString();
    }
}
