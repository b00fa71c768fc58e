package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 执行计划明细
 */
@Mapper
public interface ExecPlanDetailMapper extends BaseCrudMapper<ExecPlanDetailEntity> {
}
