/*
 * Spells a BigDecimal amount as uppercase Chinese RMB text: the absolute value is rounded to whole
 * fen, the yuan part is written in four-digit groups from lowest up, then jiao and fen follow,
 * with 负 in front of negative input.
 */
package com.lorlalio.business.finance.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转人民币大写，如 1234.56 得 壹仟贰佰叁拾肆元伍角陆分
 */
public class NumberToCN {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String number2CN(BigDecimal money) {
        if (money == null) {
            return "";
        }
        // Half-up rounding to fen means 0.005 reads 壹分, and an amount that rounds to zero returns
        // before the sign is checked, so -0.001 gives 零元整.
        long fen = money.abs().setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValue();
        if (fen == 0) {
            return "零元整";
        }
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            int section = 0;
            boolean needZero = false;
            StringBuilder integer = new StringBuilder();
            while (yuan > 0) {
                int part = (int) (yuan % 10000);
                if (part > 0) {
                    StringBuilder s = new StringBuilder();
                    boolean zero = false;
                    for (int i = 3; i >= 0; i--) {
                        int d = part / (int) Math.pow(10, i) % 10;
                        if (d == 0) {
                            // A zero only marks a pending 零 once a higher digit has been written,
                            // so leading and trailing zeros in a group produce nothing.
                            zero = s.length() > 0;
                        } else {
                            if (zero) {
                                s.append(DIGITS[0]);
                                zero = false;
                            }
                            s.append(DIGITS[d]).append(UNITS[i]);
                        }
                    }
                    s.append(SECTIONS[section]);
                    if (needZero) {
                        s.append(DIGITS[0]);
                    }
                    integer.insert(0, s);
                    // A group under 1000 makes the next group up append 零 after its section word:
                    // 100005 gives 伍, then 壹拾万零, joined as 壹拾万零伍.
                    needZero = part < 1000;
                } else {
                    needZero = integer.length() > 0;
                }
                yuan /= 10000;
                section++;
            }
            String text = integer.toString();
            sb.append(text.endsWith(DIGITS[0]) ? text.substring(0, text.length() - 1) : text).append("元");
        }
        if (jiao == 0 && cent == 0) {
            sb.append("整");
        } else {
            if (jiao > 0) {
                sb.append(DIGITS[jiao]).append("角");
            } else if (sb.length() > 0) {
                sb.append(DIGITS[0]);
            }
            if (cent > 0) {
                sb.append(DIGITS[cent]).append("分");
            }
        }
        return (money.signum() < 0 ? "负" : "") + sb;
    }
}
