/*
 * Turns a monetary amount into uppercase Chinese financial wording. The public entry rounds the
 * amount to fen and splits it into an integer and two decimal digits. The integer is cut into
 * four-digit sections from the lowest upward; each section is spelled by the section helper and
 * given 元, 万, 亿 or 兆, and the joined text is then cleared of surplus zeros. The decimal digits
 * become 角 and 分. The parts are joined with 负 for negatives, or with 整 when there are no decimals.
 */
package com.lorlalio.business.wpsofficeedit.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 金额转换为中文大写
 */
public class ChineseAmountConverter {

    private static final List<String> CN_NUMBERS = Arrays.asList("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖");
    private static final List<String> CN_INTEGER_UNITS = Arrays.asList("元", "万", "亿", "兆");
    private static final List<String> CN_DECIMAL_UNITS = Arrays.asList("角", "分");
    private static final List<String> CN_SECTION_UNITS = Arrays.asList("", "拾", "佰", "仟");

    /**
     * 将金额转换为中文大写
     * @param amount 金额（支持负数）
     * @return 中文大写金额
     */
    public static String convertToChineseAmount(BigDecimal amount) {
        if (amount == null) {
            return "零元整";
        }

        // 处理负数
        boolean isNegative = amount.compareTo(BigDecimal.ZERO) < 0;
        // The sign is recorded before taking the absolute value, so the helpers below only ever
        // receive non-negative numbers.
        BigDecimal absoluteAmount = amount.abs();

        // 四舍五入保留两位小数
        absoluteAmount = absoluteAmount.setScale(2, RoundingMode.HALF_UP);

        long integerPart = absoluteAmount.longValue();
        // Because the scale is already 2, this yields an exact whole number from 0 to 99; for
        // example, 123.45 gives 45.
        int decimalPart = absoluteAmount.remainder(BigDecimal.ONE)
                .multiply(new BigDecimal(100)).intValue();

        String chineseInteger = convertIntegerPart(integerPart);
        String chineseDecimal = convertDecimalPart(decimalPart);

        StringBuilder result = new StringBuilder();
        if (isNegative) {
            result.append("负");
        }
        // 整数部分为零且有角分时不写“零元”，如 0.12 -> 壹角贰分
        if (integerPart > 0 || chineseDecimal.isEmpty()) {
            result.append(chineseInteger);
        }

        if (!chineseDecimal.isEmpty()) {
            result.append(chineseDecimal);
        } else {
            result.append("整");
        }

        return result.toString();
    }

    private static String convertIntegerPart(long integerPart) {
        if (integerPart == 0) {
            return "零元";
        }

        StringBuilder result = new StringBuilder();
        int unitIndex = 0;

        // Sections are handled lowest first and prepended. For 100001 this builds 零壹元 and then
        // 壹拾万. After the loop, runs of 零 collapse and 零元 becomes 元, so 100000000 goes from 壹亿零元 to
        // 壹亿元.
        while (integerPart > 0) {
            long section = integerPart % 10000;
            String sectionStr = convertSection((int) section);

            if (!sectionStr.isEmpty()) {
                sectionStr += CN_INTEGER_UNITS.get(unitIndex);
            } else if (unitIndex == 0) {
                // 最低一节为零时仍需保留“元”
                sectionStr = CN_INTEGER_UNITS.get(0);
            } else {
                // 中间整节为零时补一个“零”，多余的零在下面合并
                sectionStr = CN_NUMBERS.get(0);
            }

            result.insert(0, sectionStr);
            integerPart /= 10000;
            unitIndex++;
        }

        // 处理中间零，例如 100001 -> 壹拾万零壹元
        String normalized = result.toString()
                .replaceAll("零+", "零")
                .replaceAll("零元", "元");

        // 处理开头可能的零
        if (normalized.startsWith("零")) {
            // A highest section below a thousand starts with 零; for example, 1 gives 零壹元, which
            // this trims to 壹元.
            normalized = normalized.substring(1);
        }

        return normalized;
    }

    /**
     * Spells a value from 0 to 9999 starting at the units digit. Zeros below the lowest nonzero
     * digit are dropped, and an empty string comes back for 0.
     */
    private static String convertSection(int section) {
        StringBuilder sectionStr = new StringBuilder();
        int unitIndex = 0;
        boolean zeroFlag = false;

        for (int i = 0; i < 4; i++) {
            int num = section % 10;
            section /= 10;

            if (num != 0) {
                // 添加数字单位（拾、佰、仟）
                if (unitIndex > 0) {
                    sectionStr.insert(0, CN_SECTION_UNITS.get(unitIndex));
                }
                sectionStr.insert(0, CN_NUMBERS.get(num));
                zeroFlag = false;
            } else if (!zeroFlag && sectionStr.length() > 0) {
                sectionStr.insert(0, CN_NUMBERS.get(num));
                zeroFlag = true;
            }

            unitIndex++;
        }

        return sectionStr.toString();
    }

    private static String convertDecimalPart(int decimalPart) {
        if (decimalPart == 0) {
            return "";
        }

        // A zero 角 is omitted rather than written as 零, so 0.05 gives 伍分.
        int jiao = decimalPart / 10;
        int fen = decimalPart % 10;

        StringBuilder result = new StringBuilder();
        if (jiao > 0) {
            result.append(CN_NUMBERS.get(jiao)).append("角");
        }
        if (fen > 0) {
            result.append(CN_NUMBERS.get(fen)).append("分");
        }

        return result.toString();
    }

    public static void main(String[] args) {
        test(0.00, "零元整");
        test(0.12, "壹角贰分");
        test(123.45, "壹佰贰拾叁元肆角伍分");
        test(1001.00, "壹仟零壹元整");
        test(1.0000000088E08, "壹亿元捌角捌分");
        test(-67890.56, "负陆万柒仟捌佰玖拾元伍角陆分");
    }

    private static void test(double value, String expected) {
        // valueOf goes through the double's shortest decimal text, so 0.12 arrives as exactly 0.12
        // before rounding.
        BigDecimal amount = BigDecimal.valueOf(value);
        String result = convertToChineseAmount(amount);
        System.out.printf("输入: %.2f\t输出: %s\t%s%n",
                value, result, result.equals(expected) ? "✓" : "✗");
    }
}
