/*
 * Checks whether a string is an acceptable identity document number. Each call compiles four
 * patterns and accepts the input if the whole string matches any one of them.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证证件是否合法
 */
public class ChekIdCardUtils {
    /**
     * Nine characters: a 1, then 4 or 5, then seven digits, as in 140000000.
     */
    private static final String PASSPORT_REGEX_CHINA = "^1[45][0-9]{7}$"; // 中国大陆护照号码正则表达式
    private static final String PASSPORT_REGEX_HK_MACAU = "^[H|M]\\d{10}$|^\\d{6}$"; // 香港、澳门护照号码正则表达式
    private static final String PASSPORT_REGEX_TAIWAN = "^\\d{8}$|^\\d{9}$|^\\d{7}[a-zA-Z0-9]$"; // 台湾护照号码正则表达式
    /**
     * Accepts 15 digits, 18 digits, or 17 digits ending in X or x, so a resident ID number also
     * passes the passport check.
     */
    private static final String ID_CARD_PATTERN = "(^(\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$))"; // 身份证号码正则表达式

    /**
     * 判断用户输入的护照号码是否合法
     *
     * @param passport 用户输入的护照号码
     * @return 是否合法
     */
    public static boolean isValidPassportNumber(String passport) {
        // 判断中国大陆护照号码是否合法
        Pattern patternChina = Pattern.compile(PASSPORT_REGEX_CHINA);
        // 判断香港、澳门护照号码是否合法
        Pattern patternHKMacau = Pattern.compile(PASSPORT_REGEX_HK_MACAU);
        // 判断台湾护照号码是否合法
        Pattern patternTaiwan = Pattern.compile(PASSPORT_REGEX_TAIWAN);

        Pattern pattern = Pattern.compile(ID_CARD_PATTERN);

        // A null argument throws NullPointerException here.
        Matcher matcher = pattern.matcher(passport);
        Matcher matcherChina = patternChina.matcher(passport);
        Matcher matcherHKMacau = patternHKMacau.matcher(passport);
        Matcher matcherTaiwan = patternTaiwan.matcher(passport);

        // matches() requires the whole string to fit one pattern.
        return (matcherChina.matches() || matcherHKMacau.matches() || matcherTaiwan.matches() || matcher.matches());
    }
}
