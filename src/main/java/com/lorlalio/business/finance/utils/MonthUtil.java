/*
 * Month arithmetic on text months. Each public method that takes month text first runs it through
 * month(), which reads only its first seven characters as year and month. Results come from
 * Calendar comparisons and additions, and the results are formatted back to year-month text.
 */
package com.lorlalio.business.finance.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 月份计算；月份串为 yyyy-MM（yyyy-MM-dd 取其月份）
 */
public class MonthUtil {

    private static Calendar month(String month) {
        try {
            Calendar c = Calendar.getInstance();
            // Text shorter than seven characters throws StringIndexOutOfBoundsException. Parsing
            // only year and month sets the day to the first at midnight, so any two values compare
            // by month alone.
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month.substring(0, 7)));
            return c;
        } catch (ParseException e) {
            throw new IllegalArgumentException("月份格式错误：" + month, e);
        }
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** a 早于、同于、晚于 b 分别得负数、0、正数 */
    public static int compareTime(String a, String b) {
        // Calendar comparison is by instant, so days carried in the input text never affect the
        // result.
        return month(a).compareTo(month(b));
    }

    /** start 到 end（含）的各月份 */
    public static List<String> getMonthList(String start, String end) {
        List<String> list = new ArrayList<>();
        Calendar c = month(start);
        Calendar e = month(end);
        // The range includes both ends; a start later than end yields an empty list, and a start
        // two months before end yields three entries.
        while (!c.after(e)) {
            list.add(format(c));
            c.add(Calendar.MONTH, 1);
        }
        return list;
    }

    /** end 比 start 晚几个月 */
    public static Integer getSubMonth(String start, String end) {
        Calendar s = month(start);
        Calendar e = month(end);
        // Example: end one year after start, with end month index 1 and start month index 10,
        // gives 12 + 1 - 10 = 3. An earlier end gives a negative count.
        return (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
    }

    /** month 加 n 个月，按 sf 格式化 */
    public static String monthAdd(SimpleDateFormat sf, String month, int n) {
        Calendar c = month(month);
        c.add(Calendar.MONTH, n);
        // The caller's formatter decides the output pattern, so the result may differ from the
        // yyyy-MM input form.
        return sf.format(c.getTime());
    }

    /** date 加 n 个月 */
    public static Date monthFAdd(Date date, int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The day is kept, but Calendar clamps it, so the 31st plus one month lands on the last
        // day of a shorter month.
        c.add(Calendar.MONTH, n);
        return c.getTime();
    }

    /** flag 为 0 得最晚的月份，否则得最早的 */
    public static String mostDate(List<String> months, int flag) {
        if (months == null || months.isEmpty()) {
            return null;
        }
        // Ordering uses compareTime, so mixed yyyy-MM and yyyy-MM-dd entries compare by month
        // alone.
        return flag == 0 ? Collections.max(months, MonthUtil::compareTime) : Collections.min(months, MonthUtil::compareTime);
    }

    public static String dateFormatStrTMDHMS(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
