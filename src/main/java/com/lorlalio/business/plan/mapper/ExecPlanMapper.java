package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 执行计划-主表 Mapper接口
 */
@Mapper
public interface ExecPlanMapper extends BaseCrudMapper<ExecPlanEntity> {
}
