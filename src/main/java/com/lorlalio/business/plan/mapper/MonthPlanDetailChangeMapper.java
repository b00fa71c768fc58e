package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月计划明细变更Mapper
 */
@Mapper
public interface MonthPlanDetailChangeMapper extends BaseCrudMapper<MonthPlanDetailChangeEntity> {
}
