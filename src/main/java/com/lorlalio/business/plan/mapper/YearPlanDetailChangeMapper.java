package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 年进度计划明细变更Mapper接口
 */
@Mapper
public interface YearPlanDetailChangeMapper extends BaseCrudMapper<YearPlanDetailChangeEntity> {
}
