/*
 * A mapper with no base interface and so no generic CRUD. Its one query reads
 * MonthlyStatisticsEntity rows, and the parameter name ew lets its SQL use the wrapper's
 * conditions.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TaskMapper {

    /**
     * The monthly output values the wrapper selects.
     */
    List<MonthlyStatisticsEntity> getSumByOrgIdUnder(@Param("ew") QueryWrapper queryWrapper);
}
