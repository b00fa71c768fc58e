package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 年进度计划明细Mapper接口
 */
@Mapper
public interface YearPlanDetailMapper extends BaseCrudMapper<YearPlanDetailEntity> {
}
