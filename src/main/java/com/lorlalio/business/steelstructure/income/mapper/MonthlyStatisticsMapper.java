/*
 * MyBatis mapper for monthly engineering statistics that adds a per-contract sum and list to
 * BaseCrudMapper. It also adds date-driven lookups that return lists of Long values.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 工程统计
 */
@Mapper
public interface MonthlyStatisticsMapper extends BaseCrudMapper<MonthlyStatisticsEntity> {

    BigDecimal getSumMny(Long contractId);

    List<MonthlyStatisticsEntity> getMonthlyStatistics(Long contractId);

    /**
     * Month and day come in as integers, while getImageByDate takes its start and end times as
     * strings.
     */
    public List<Long> getMonthlyStatisticsByDate(Integer month, Integer day);

    public List<Long> getMonthlyPlanByDate(Integer month, Integer day);

    public List<Long> getImageByDate(String startTime, String endTime);
}
