package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.TotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 总进度计划Mapper接口
 */
@Mapper
public interface TotalPlanMapper extends BaseCrudMapper<TotalPlanEntity> {
}
