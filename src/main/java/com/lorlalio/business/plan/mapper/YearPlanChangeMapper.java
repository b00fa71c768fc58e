package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 年进度计划变更Mapper接口
 */
@Mapper
public interface YearPlanChangeMapper extends BaseCrudMapper<YearPlanChangeEntity> {
}
