/*
 * String keys for report time ranges: the last three months, the last six months, this year and
 * last year.
 */
package com.lorlalio.business.contractbase.report.consts;

/**
 * 日期拼接
 */
public class DateInConsts {
    public final static String TIME_RANGE_3_MONTH = "near3Mon";  //近三月
    public final static String TIME_RANGE_6_MONTH = "near6Mon";  //近六月
    public final static String TIME_RANGE_THIS_YEAR = "thisYear";  //今年
    public final static String TIME_RANGE_LAST_YEAR = "lastYear";  //去年
}
