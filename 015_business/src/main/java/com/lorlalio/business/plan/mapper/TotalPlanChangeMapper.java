package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.TotalPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 总进度计划变更Mapper接口
 */
@Mapper
public interface TotalPlanChangeMapper extends BaseCrudMapper<TotalPlanChangeEntity> {
}
