package com.lorlalio.business.pro.rmat.utils;

import java.util.Date;
import java.util.Map;

/**
 * 单据日期校验
 */
public class ValidateUtil {

    private ValidateUtil() {
    }

    /**
     * 单据日期早于最大单据日期时为真；同一天时比较创建时间与该日最晚单据的创建时间（maxTimeMap：单据日期 → 最晚创建时间）。
     */
    public static boolean compareDate(Date billDate, Date lastDate, Map<Date, Date> maxTimeMap, Date createTime) {
        int day = DateUtil.compareDay(billDate, lastDate);
        if (day != 0) {
            return day < 0;
        }
        Date maxTime = maxTimeMap == null ? null : maxTimeMap.get(lastDate);
        return maxTime != null && createTime != null && createTime.before(maxTime);
    }
}
