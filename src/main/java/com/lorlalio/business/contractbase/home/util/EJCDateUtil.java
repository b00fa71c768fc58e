package com.lorlalio.business.contractbase.home.util;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dates of the home portal: years, months ("yyyy-MM") and the months of a period.
 */
public class EJCDateUtil {

    private EJCDateUtil() {
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /** This year. */
    public static int getYear() {
        return YearMonth.now().getYear();
    }

    /** Last year. */
    public static int getLastYear() {
        return getYear() - 1;
    }

    /** The month ("yyyy-MM") that many months from this one (-2: two months ago). */
    public static String getMonth(int offset) {
        return YearMonth.now().plusMonths(offset).toString();
    }

    /** The months ("yyyy-MM") from the month of start to the month of end ("yyyy-MM…" each), both in. */
    public static List<String> getMonthBetween(String start, String end) {
        List<String> months = new ArrayList<>();
        YearMonth last = YearMonth.parse(end.substring(0, 7));
        for (YearMonth m = YearMonth.parse(start.substring(0, 7)); !m.isAfter(last); m = m.plusMonths(1)) {
            months.add(m.toString());
        }
        return months;
    }
}
