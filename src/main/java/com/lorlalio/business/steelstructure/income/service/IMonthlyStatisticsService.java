/*
 * Adds to IBaseService for MonthlyStatisticsEntity a BigDecimal sum per main id, a lookup by a
 * sample entity, and three date queries that each return a list of Long.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

public interface IMonthlyStatisticsService extends IBaseService<MonthlyStatisticsEntity> {

    BigDecimal getSumMny(Long mainId);

    MonthlyStatisticsEntity getMonthlyStatistics(MonthlyStatisticsEntity data);

    List<Long> getMonthlyStatisticsByDate(Integer year, Integer month);

    List<Long> getMonthlyPlanByDate(Integer year, Integer month);

    /**
     * Takes its range as two Strings, unlike the Integer year and month of the two queries above.
     */
    List<Long> getImageByDate(String beginDate, String endDate);
}
