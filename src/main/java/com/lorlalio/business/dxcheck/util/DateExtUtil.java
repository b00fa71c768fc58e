/*
 * Turns a year string into fixed calendar boundaries: the whole year as a start/end pair, or the
 * start and end of each of the four quarters in one holder object. Each boundary joins the year, a
 * hyphen and a month-day-time suffix, then parses the result with the inherited DateUtil parse and
 * the pattern yyyy-MM-dd HH:mm:ss. A blank year falls back to the current year.
 */
package com.lorlalio.business.dxcheck.util;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Extending DateUtil makes its static parse and year methods callable here without a class prefix.
 */
public class DateExtUtil  extends DateUtil {
    /**
     * 第一季度开始时间
     */
    private static final String Q1_START_TIME_OR_YEAR_START_TIME = "01-01 00:00:00";

    /**
     * 第一季度结束时间
     */
    private static final String Q1_END_TIME = "03-31 23:59:59";

    /**
     * 第二季度开始时间
     */
    private static final String Q2_START_TIME = "04-01 00:00:00";

    /**
     * 第二季度结束时间
     */
    private static final String Q2_END_TIME = "06-30 23:59:59";

    /**
     * 第三季度开始时间
     */
    private static final String Q3_START_TIME = "07-01 00:00:00";

    /**
     * 第三季度结束时间
     */
    private static final String Q3_END_TIME = "09-30 23:59:59";

    /**
     * 第四季度开始时间
     */
    private static final String Q4_START_TIME = "10-01 00:00:00";

    /**
     * 第四季度结束时间 || 年份结束时间
     */
    private static final String Q4_END_TIME_OR_YEAR_END_TIME = "12-31 23:59:59";

    /**
     * 时间拼接器
     */
    public static final String TIME_JOINER = "-";

    /**
     * 获取特定年份的开始时间、结束时间
     *
     * @param year 指定年份
     * @return 开始时间、结束时间
     */
    public static Pair<DateTime, DateTime> getYearStartEndTime(String year) {
        DateTime yearStartTime;
        DateTime yearEndTime;
        // isBlank also treats null and whitespace-only strings as missing, so these lines use the
        // year of the current date.
        if(StrUtil.isBlank(year)){
            yearStartTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q1_START_TIME_OR_YEAR_START_TIME, "yyyy-MM-dd HH:mm:ss");
            yearEndTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q4_END_TIME_OR_YEAR_END_TIME, "yyyy-MM-dd HH:mm:ss");
        }else {
            // A year Y becomes "Y-01-01 00:00:00" and "Y-12-31 23:59:59"; the end stops at the
            // last whole second, with zero milliseconds.
            yearStartTime = parse(year + TIME_JOINER + Q1_START_TIME_OR_YEAR_START_TIME, "yyyy-MM-dd HH:mm:ss");
            yearEndTime = parse(year + TIME_JOINER + Q4_END_TIME_OR_YEAR_END_TIME, "yyyy-MM-dd HH:mm:ss");
        }
        // Left holds the year start and right holds the year end.
        return Pair.of(yearStartTime, yearEndTime);
    }

    /**
     * 获取特定年份的四个季度的开始时间、结束时间
     *
     * @param year 指定年份
     * @return 四个季度的开始时间、结束时间
     */
    public static QuarterStartEndTime getQuarterStartEndTime(String year) {
        DateTime q1StartTime;
        DateTime q1EndTime;
        DateTime q2StartTime;
        DateTime q2EndTime;
        DateTime q3StartTime;
        DateTime q3EndTime;
        DateTime q4StartTime;
        DateTime q4EndTime;
        // Same fallback as the yearly method: a blank year uses the current year for all eight
        // boundaries.
        if(StrUtil.isBlank(year)){
             q1StartTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q1_START_TIME_OR_YEAR_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q1EndTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q1_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q2StartTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q2_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q2EndTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q2_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q3StartTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q3_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q3EndTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q3_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q4StartTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q4_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q4EndTime = parse(DateUtil.year(new Date()) + TIME_JOINER + Q4_END_TIME_OR_YEAR_END_TIME, "yyyy-MM-dd HH:mm:ss");
        }else {
             // The quarters tile the year without gaps at second precision. Each end is 23:59:59
             // on the last day of March, June, September or December, and the next quarter starts
             // at 00:00:00 on the following day.
             q1StartTime = parse(year + TIME_JOINER + Q1_START_TIME_OR_YEAR_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q1EndTime = parse(year + TIME_JOINER + Q1_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q2StartTime = parse(year + TIME_JOINER + Q2_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q2EndTime = parse(year + TIME_JOINER + Q2_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q3StartTime = parse(year + TIME_JOINER + Q3_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q3EndTime = parse(year + TIME_JOINER + Q3_END_TIME, "yyyy-MM-dd HH:mm:ss");
             q4StartTime = parse(year + TIME_JOINER + Q4_START_TIME, "yyyy-MM-dd HH:mm:ss");
             q4EndTime = parse(year + TIME_JOINER + Q4_END_TIME_OR_YEAR_END_TIME, "yyyy-MM-dd HH:mm:ss");
        }
        // Every field is set, so this method never returns a holder with null boundaries.
        return QuarterStartEndTime.builder()
                .q1StartTime(q1StartTime)
                .q1EndTime(q1EndTime)
                .q2StartTime(q2StartTime)
                .q2EndTime(q2EndTime)
                .q3StartTime(q3StartTime)
                .q3EndTime(q3EndTime)
                .q4StartTime(q4StartTime)
                .q4EndTime(q4EndTime)
                .build();
    }

    /**
     * Plain holder for the eight quarter boundaries; Lombok generates the accessors, the builder
     * and both constructors, and the no-argument constructor leaves every field null.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class QuarterStartEndTime {
        private DateTime q1StartTime;
        private DateTime q1EndTime;
        private DateTime q2StartTime;
        private DateTime q2EndTime;
        private DateTime q3StartTime;
        private DateTime q3EndTime;
        private DateTime q4StartTime;
        private DateTime q4EndTime;
    }
}
