/*
 * Builds, for one year, a map from each holiday day to the names of the holidays that fall on it.
 * Fixed Gregorian ranges, a Qingming day estimated by formula, and three lunar festivals converted
 * through LunarDate are each expanded into a run of consecutive days by addHolidayRange. Each day
 * becomes a midnight Date in the system default zone and is merged into the shared result map,
 * where names on the same day are joined with commas. All methods are static and hold no state
 * between calls.
 */
package com.lorlalio.business.util;

import com.xkzhangsan.time.LunarDate;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HolidayUtil {

    /**
     * Runs seven blocks in a fixed order, and that order decides the name order on shared days.
     * For example, if Mid-Autumn falls on October 1, that key ends up as "国庆节,中秋节" because
     * National Day is processed first.
     */
    public static Map<Date, String>  getLegalHolidays(int year) {
        Map<Date, String> re = new HashMap<>();
        Set<LocalDate> holidays = new HashSet<>();
        // 1. 元旦 (新历1月1日-3日)
        addHolidayRange(holidays, LocalDate.of(year, 1, 1), 3);
        for (LocalDate date : holidays) {
            // Keys are midnight in the JVM's default zone, so the same year yields different Date
            // keys on machines with different zone settings.
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            // A day already present keeps its earlier names and gets this name appended after a
            // comma, so overlapping holidays never overwrite each other.
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",元旦";
                re.put(da,s);
            }else {
                re.put(da,"元旦");
            }
        }
        // The set is replaced before each block so the next loop walks only the new holiday's
        // days; reusing it would append the previous name again to days already stored.
        holidays= new HashSet<>();

        // 2. 劳动节 (5月1日-5日)
        addHolidayRange(holidays, LocalDate.of(year, 5, 1), 5);
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",劳动节";
                re.put(da,s);
            }else {
                re.put(da,"劳动节");
            }
        }
        holidays= new HashSet<>();

        // 3. 国庆节 (10月1日-7日)
        addHolidayRange(holidays, LocalDate.of(year, 10, 1), 7);
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",国庆节";
                re.put(da,s);
            }else {
                re.put(da,"国庆节");
            }
        }
        holidays= new HashSet<>();

        // 4. 清明节 (按公历规则计算，共3天)
        LocalDate qingmingDate = getQingmingDate(year);
        // The three days start on the computed Qingming day, for example April 5 to April 7 for
        // 2026.
        addHolidayRange(holidays, qingmingDate, 3);
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",清明节";
                re.put(da,s);
            }else {
                re.put(da,"清明节");
            }
        }
        holidays= new HashSet<>();
        // 5. 春节 (农历正月初一起，共7天)
        LocalDate springFestivalDate = getLunarDate(year, 1, 1);
        addHolidayRange(holidays, springFestivalDate, 7); // 只添加正月初一及之后
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",春节";
                re.put(da,s);
            }else {
                re.put(da,"春节");
            }
        }
        holidays= new HashSet<>();
        // 6. 端午节 (农历五月初五)
        LocalDate dragonBoatDate = getLunarDate(year, 5, 5);
        // The range starts on the festival day itself and runs two days after it, rather than
        // surrounding it.
        addHolidayRange(holidays, dragonBoatDate, 3);
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",端午节";
                re.put(da,s);
            }else {
                re.put(da,"端午节");
            }
        }
        holidays= new HashSet<>();
        // 7. 中秋节 (农历八月十五)
        LocalDate midAutumnDate = getLunarDate(year, 8, 15);
        addHolidayRange(holidays, midAutumnDate, 3);
        for (LocalDate date : holidays) {
            Date da = Date.from(date.atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant());
            if(re.get(da) != null){
                String s = re.get(da);
                s = s+",中秋节";
                re.put(da,s);
            }else {
                re.put(da,"中秋节");
            }
        }
        // A HashMap, so iteration order is not chronological.
        return re;
    }

    /**
     * 计算清明节日期 (公历)
     * 以2000年为基准，按每年0.2422天的偏移并扣除闰年修正计算4月的日期
     */
    public static LocalDate getQingmingDate(int year) {
        // For 2026: 26 * 0.2422 + 4.81 = 11.1072. The leap years 2004 to 2024 give 6, and
        // truncating 5.1072 gives April 5.
        double base = (year - 2000) * 0.2422 + 4.81;
        // 计算闰年的影响
        int leapYearCorrection = getLeapYearCorrection(year);
        // The cast truncates toward zero. For 1980 the base is 4.81 - 4.844 = -0.034 and the
        // correction is 0, giving 0, which the clamp below raises to 1.
        int day = (int) (base - leapYearCorrection);
        // 将日期限制在4月1日至10日之间
        day = Math.max(1, Math.min(10, day));
        return LocalDate.of(year, 4, day);
    }

    /**
     * 计算闰年修正
     */
    private static int getLeapYearCorrection(int year) {
        int correction = 0;
        // Counts leap years from 2001 up to and including year. The loop never runs for 2000 or
        // earlier, so the correction is 0 there.
        for (int y = 2001; y <= year; y++) {
            // Between 2001 and 2099 this adds one for every fourth year, and 2100 is skipped by
            // the century rule.
            if (isLeapYear(y)) {
                correction++;
            }
        }
        return correction;
    }

    /**
     * 判断闰年
     */
    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 2100 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 获取农历日期对应的公历日期
     * @param lunarYear 农历年份
     * @param lunarMonth 农历月（1-12）
     * @param lunarDay 农历日（1-30）
     * @return 对应的公历日期
     */
    private static LocalDate getLunarDate(int lunarYear, int lunarMonth, int lunarDay) {
        // The Date obtained from getDate() is turned back into a local date in the system default
        // zone, the same zone getLegalHolidays later uses.
        LunarDate lunarDate = LunarDate.of(lunarYear, lunarMonth, lunarDay);
        // 将 java.util.Date 转换为 LocalDate
        return lunarDate.getDate()
                .toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
    }

    /**
     * 添加指定天数的日期范围
     */
    private static void addHolidayRange(Set<LocalDate> holidays, LocalDate startDate, int days) {
        // A days value of zero or less adds nothing. plusDays rolls across month ends, and the set
        // ignores repeated dates.
        for (int i = 0; i < days; i++) {
            LocalDate date = startDate.plusDays(i);
            holidays.add(date);
        }
    }

    // 测试
    public static void main(String[] args) {
        int year = 2026; // 测试年份
        Map<Date, String> holidays = getLegalHolidays(year);
        System.out.println(year + "年法定节假日：");
        // Only the Date keys are printed, in hash order, without the holiday names.
        for (Date holiday : holidays.keySet()) {
            System.out.println(holiday);
        }
    }
}
