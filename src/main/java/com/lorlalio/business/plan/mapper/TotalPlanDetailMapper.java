package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.TotalPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 总进度计划明细Mapper接口
 */
@Mapper
public interface TotalPlanDetailMapper extends BaseCrudMapper<TotalPlanDetailEntity> {
}
