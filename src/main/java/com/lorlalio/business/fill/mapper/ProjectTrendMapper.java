package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.ProjectTrendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 项目交付趋势预测Mapper接口
 *
 */
@Mapper
public interface ProjectTrendMapper extends BaseCrudMapper<ProjectTrendEntity> {

    // 近七天的交付量， 含今天
    public List<ProjectTrendEntity> proNearToday(@Param("ids") List<Long> ids, @Param("today") String today);

    // 当天所有的交付量
    public List<ProjectTrendEntity> proTodayToday(@Param("ids") List<Long> ids, @Param("today") String today);

    //  获取当月的数据
    public List<ProjectTrendEntity> monthTrend(@Param("projectId") Long projectId, @Param("thisMonth") String thisMonth);

}
