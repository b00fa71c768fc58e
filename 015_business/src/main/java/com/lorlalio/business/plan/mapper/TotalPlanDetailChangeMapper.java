package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 总计划明细变更Mapper
 */
@Mapper
public interface TotalPlanDetailChangeMapper extends BaseCrudMapper<TotalPlanDetailChangeEntity> {
}
