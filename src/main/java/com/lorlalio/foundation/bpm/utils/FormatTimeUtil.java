/*
 * Converts between second counts and duration text marked with 天, 时, 分 and 秒, and offers small
 * date helpers: whole-day differences, yyyy-MM-dd formatting, year extraction, parsing of
 * yyyy-MM-dd HH:mm:ss text and look-back dates. formatTime produces the duration text that
 * formatTimeSecond reads back into seconds. All methods are static, and each one creates its own
 * SimpleDateFormat or Calendar per call, so no state is shared between calls.
 */
package com.lorlalio.foundation.bpm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 时间格式化工具
 */
public class FormatTimeUtil {

    public static String formatTime(long totalSeconds) {
        int mi = 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each unit is taken from what the larger units leave over. For example, 3725 gives 0
        // days, 1 hour, 2 minutes and 5 seconds.
        long day = totalSeconds / dd;
        long hour = (totalSeconds - day * dd) / hh;
        long minute = (totalSeconds - day * dd - hour * hh) / mi;
        long second = totalSeconds - day * dd - hour * hh - minute * mi;
        long milliSecond = totalSeconds - day * dd - hour * hh - minute * mi - second;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Day, hour and minute parts that are zero are dropped, but seconds are always shown, so
        // 3725 gives "01时02分05秒" and 0 gives "00秒".
        return (strDay.equals("00") ? "" : strDay+"天")+(strHour.equals("00") ? "" : strHour+"时")+(strMinute.equals("00") ? "" : strMinute+"分")+strSecond+"秒";
    }

    public static int getBetweenTime(Date beginDate,Date endDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String beging = format.format(beginDate);
        String end = format.format(endDate);
        // Formatting and then parsing back cuts both dates to midnight in the default time zone,
        // so the time of day does not change the count.
        beginDate =format.parse(beging);
        endDate = format.parse(end);
        // The result is begin minus end in whole days, so it is positive when beginDate is later,
        // for example 2 when it is two days after endDate.
        return (int) ((beginDate.getTime() - endDate.getTime()) / (24 * 60 * 60 * 1000));
    }

    public static String getStringTime(Date date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static int getYear(Date date) throws ParseException {
        Calendar cal=Calendar.getInstance();//使用日历类
        cal.setTime(date);//设置为传入的日期
        return cal.get(Calendar.YEAR);//传入日期中的年
    }

    public static Date getDate(String strdate) throws ParseException{
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//规定转换格式
        return simpleDateFormat.parse(strdate);
    }

    public static Date getTaskDue(String due) {
        Date date = null;
        Calendar curr = Calendar.getInstance();
        // An unknown key leaves the result null, and a null key makes the String switch throw
        // NullPointerException.
        switch (due){
            case "aweek":
                // The calendar is lenient, so subtracting 7 from a day of month of 3 gives -4,
                // which rolls back into the previous month.
                curr.set(Calendar.DAY_OF_MONTH,curr.get(Calendar.DAY_OF_MONTH) - 7);
                date = curr.getTime();
                break;
            case "amonth":
                curr.set(Calendar.MONTH,curr.get(Calendar.MONTH) - 1);
                date = curr.getTime();
                break;
            case "threemonth":
                curr.set(Calendar.MONTH,curr.get(Calendar.MONTH) - 3);
                date = curr.getTime();
                break;
        }
        return date;

    }

    /**
     * 时间字符串转秒
     * @param aveDuration
     * @return
     */
    public static String formatTimeSecond(String aveDuration){
        if(StringUtils.isBlank(aveDuration)){
            return null;
        }
        // Each unit is read from the text before its marker, and the text after that marker is
        // kept for the next unit. For example, "01时02分05秒" gives 3600 + 120 + 5 = 3725.
        Long seconds = 0L;
        if(aveDuration.contains("天")) {
            String day = aveDuration.split("天")[0];
            try {
                // If a number cannot be parsed, that unit adds nothing, and the remaining units
                // are still read.
                seconds = seconds + Long.parseLong(day) * 24 * 60 * 60;
            }catch (Exception e){
                //转换异常忽略
            }
            aveDuration = aveDuration.split("天")[1];
        }
        if(aveDuration.contains("时")) {
            String hour = aveDuration.split("时")[0];
            try {
                seconds = seconds + Long.parseLong(hour) * 60 * 60;
            }catch (Exception e){
                //转换异常忽略
            }
            aveDuration = aveDuration.split("时")[1];
        }
        if(aveDuration.contains("分")) {
            String minute = aveDuration.split("分")[0];
            try {
                seconds = seconds + Long.parseLong(minute) * 60;
            }catch (Exception e){
                //转换异常忽略
            }
            aveDuration = aveDuration.split("分")[1];
        }

        if(aveDuration.contains("秒")) {
            String second = aveDuration.split("秒")[0];
            try {
                seconds = seconds + Long.parseLong(second);
            }catch (Exception e){
                //转换异常忽略
            }
        }
        return seconds.toString();
    }


}
