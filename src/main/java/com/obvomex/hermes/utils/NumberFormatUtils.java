/*
 * Converts amounts in cents to yuan strings and drops trailing zero decimals. formatNumber does
 * the division and the formatting; formatNumberRound and formatNumber0 reuse its output and then
 * cut or reformat the decimal part.
 */
package com.obvomex.hermes.utils;

import android.text.TextUtils;

import cn.buding.common.util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化工具
 */
public class NumberFormatUtils {
    private static final String TAG = "NumberFormatUtils";
    public static final String PATTERN_0_0 = "0.0";
    public static final String PATTERN_0_00 = "0.00";

    /**
     * 分 =保留小数点=》 元
     *
     * @param pattern 匹配的规则（如0.00）
     */
    public static String formatNumber(double amount, String... pattern) {
        //分 转 元
        amount = amount / 100;
        String[] defaultPattern = pattern;
        if (pattern == null || pattern.length == 0) {
            defaultPattern = new String[]{PATTERN_0_00};
        }
        // Locale.US fixes the decimal separator as '.', which the indexOf below relies on; only
        // the first pattern given is used.
        DecimalFormat df = new DecimalFormat(defaultPattern[0], DecimalFormatSymbols.getInstance(Locale.US));
        String formatted = df.format(amount);
        int index = formatted.indexOf(".");
        if (index != -1) {
            //保留两位
            String after = formatted.substring(index + 1);
            //取小数点前的数
            String before = formatted.substring(0, index);
            char[] num = after.toCharArray();
            char[] newArray = new char[num.length];
            // Only the first two fractional digits are examined: 1205 gives "12.05" and keeps both
            // digits, while 1250 gives "12.50" and keeps only "5", returning "12.5".
            if (num.length > 1 && num[1] != '0') {
                newArray[1] = num[1];
                newArray[0] = num[0];
            } else {
                if (num[0] != '0') {
                    newArray = new char[]{num[0]};
                }
            }
            if (StringUtils.isEmpty(new String(newArray))) {
                return before;
            }
            return before + "." + new String(newArray);
        } else {
            return formatted;
        }

    }

    /**
     * 格式化金额，去掉小数部分
     */
    public static String formatNumberRound(double amount) {
        // Cuts off the decimal part that formatNumber produced instead of rounding it: 1299 gives
        // "12.99" and then "12".
        String str = formatNumber(amount);
        int index = str.indexOf(".");
        if (index != -1) {
            str = str.substring(0, index);
        }
        return str;
    }

    /**
     * 将金额转成0.0格式
     */
    public static String formatNumber0(int amount) {
        String result = formatNumber(amount);
        if (!TextUtils.isEmpty(result)) {
            DecimalFormat df = new DecimalFormat(PATTERN_0_0);
            // Parses the yuan string again and formats it with one decimal: 1234 gives "12.34" and
            // then "12.3".
            result = df.format(Double.parseDouble(result));
        }
        return result;
    }
}
