package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.DelnyTrendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 交付趋势预测Mapper接口
 *
 */
@Mapper
public interface DelnyTrendMapper extends BaseCrudMapper<DelnyTrendEntity> {

    // 近七天的交付量， 含今天
    public List<DelnyTrendEntity> getNearTorday(@Param("ids") List<Long> ids, @Param("today") String today);

    // 当天所有的交付量
    public List<DelnyTrendEntity> getTodayTorday(@Param("ids") List<Long> ids, @Param("today") String today);

    // 当月的交付量
    public List<DelnyTrendEntity> monthTrend(@Param("id") Long id, @Param("thisMonth") String thisMonth);
}
