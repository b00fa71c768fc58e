package com.lorlalio.business.plan.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Durations and constraints of plan nodes, with the constraint types of the scheduling tool:
 * 0 as soon as possible, 1 as late as possible, 2 must start on, 3 must finish on, 4 start no
 * earlier than, 5 start no later than, 6 finish no earlier than, 7 finish no later than.
 */
public final class DurationUtil {

    private DurationUtil() {
    }

    /**
     * The date a constraint of the given type holds the node to: its start for the start
     * constraints, its finish for the finish constraints; none for 0, 1 or no type.
     */
    public static Date getConstraintDate(Date start, Date finish, Integer constraintType) {
        if (constraintType == null) {
            return null;
        }
        switch (constraintType) {
            case 2:
            case 4:
            case 5:
                return start;
            case 3:
            case 6:
            case 7:
                return finish;
            default:
                return null;
        }
    }

    /**
     * The calendar of the uid among a plan's calendars (the Gantt page's JSON array of
     * {UID, WeekDays: [{DayType 1 Sunday … 7 Saturday, DayWorking 0/1}]}); none when there is none.
     */
    public static JSONObject getCalender(String calendars, String calendarUid) {
        if (calendars == null || calendars.trim().isEmpty()) {
            return null;
        }
        for (Object o : JSONArray.parseArray(calendars)) {
            JSONObject calendar = (JSONObject) o;
            if (String.valueOf(calendar.get("UID")).equals(calendarUid)) {
                return calendar;
            }
        }
        return null;
    }

    /**
     * The working days from the day of start to that of finish, both counted; with no calendar,
     * every day works. None when either date is missing.
     */
    public static Integer calculateDuration(Date start, Date finish, JSONObject calender) {
        if (start == null || finish == null) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = start.toInstant().atZone(zone).toLocalDate();
        LocalDate last = finish.toInstant().atZone(zone).toLocalDate();
        JSONArray weekDays = calender == null ? null : calender.getJSONArray("WeekDays");
        int days = 0;
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            int dayType = day.getDayOfWeek().getValue() % 7 + 1;
            boolean working = true;
            for (int i = 0; weekDays != null && i < weekDays.size(); i++) {
                JSONObject weekDay = weekDays.getJSONObject(i);
                if (Integer.valueOf(dayType).equals(weekDay.getInteger("DayType"))) {
                    working = Integer.valueOf(1).equals(weekDay.getInteger("DayWorking"));
                }
            }
            days += working ? 1 : 0;
        }
        return days;
    }
}
